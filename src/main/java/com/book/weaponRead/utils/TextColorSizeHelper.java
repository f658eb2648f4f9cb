/*
 * Builds spannable text in which chosen substrings of a base string get a foreground color, a
 * pixel size, or a rounded background span. Each overload walks the substrings in order and
 * searches for each one starting just after the previous match, so substrings must appear in the
 * base string in the order given. A substring that is not found is skipped and does not move the
 * search start. A null context, base string or substring array returns null; the context is only
 * checked, never used.
 */
package com.book.weaponRead.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.book.weaponRead.view.RadiusBackgroundSpan;

public class TextColorSizeHelper {
    public static SpannableStringBuilder getTextSpan(Context context, int color, String basicStr, String... subStrSet) {
        if (context == null || basicStr == null || subStrSet == null) {
            return null;
        }
        SpannableStringBuilder style;
        int prePos = 0;
        style = new SpannableStringBuilder(basicStr);
        for (int i = 0; i < subStrSet.length; i++) {
            String subStr = subStrSet[i];
            // Example: base "a-b-a" with substrings "a","a" finds the first at 0, moves prePos to
            // 1, then finds the second at 4, so a repeated substring marks successive occurrences.
            int begin = basicStr.indexOf(subStr, prePos);
            if (begin < 0) continue;
            int end = begin + subStr.length();
            prePos = end;

            style.setSpan(new ForegroundColorSpan(color), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * Each found substring gets an AbsoluteSizeSpan in pixels plus a RadiusBackgroundSpan built
     * from textColor, bgColor and bgSize; emphasisStr is then handled separately.
     */
    public static SpannableStringBuilder getTextSpan(Context context,int textSize,int textColor, int bgColor,int bgSize, String basicStr, String emphasisStr, String... subStrSet) {
        if (context == null || basicStr == null || subStrSet == null) {
            return null;
        }
        SpannableStringBuilder style;
        int prePos = 0;
        style = new SpannableStringBuilder(basicStr);
        for (int i = 0; i < subStrSet.length; i++) {
            String subStr = subStrSet[i];
            int begin = basicStr.indexOf(subStr, prePos);
            if (begin < 0) continue;
            int end = begin + subStr.length();
            prePos = end;

            style.setSpan(new AbsoluteSizeSpan(textSize), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new RadiusBackgroundSpan(textColor, bgColor, bgSize), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The emphasis search starts at 0 and ignores prePos, so it marks the first occurrence in
        // red even if it overlaps a substring already styled.
        if(emphasisStr != null && basicStr.indexOf(emphasisStr) >= 0) {
            int e_begin = basicStr.indexOf(emphasisStr);
            int e_end = e_begin + emphasisStr.length();
            style.setSpan(new ForegroundColorSpan(Color.RED), e_begin, e_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * The argument order here is color then size, the reverse of the other size overload, so
     * swapping them still compiles but mixes the values.
     */
    public static SpannableStringBuilder getTextSpan(Context context, int textColor, int textSize, String basicStr, String... subStrSet) {
        if (context == null || basicStr == null || subStrSet == null) {
            return null;
        }
        SpannableStringBuilder style;
        int prePos = 0;
        style = new SpannableStringBuilder(basicStr);
        for (int i = 0; i < subStrSet.length; i++) {
            String subStr = subStrSet[i];
            int begin = basicStr.indexOf(subStr, prePos);
            if (begin < 0) continue;
            int end = begin + subStr.length();
            prePos = end;

            style.setSpan(new AbsoluteSizeSpan(textSize), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(textColor), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }
}

/*
 * Wires a TabLayout to a ViewPager by adding a selection listener that moves the pager to the
 * chosen tab and restyles that tab's custom view. All four helpers follow one pattern. On select
 * and unselect they inflate a custom tab layout if the tab has none, find its text view by
 * android.R.id.text1, and change its appearance, padding, background or indicator. Only the
 * tab-to-pager direction is wired here; pager swipes are not mirrored back to the tabs. Tabs keep
 * TabLayout's default view until a selection change first reaches them.
 */
package com.book.weaponRead.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class LayUtil {
    /**
     * Adds a listener instead of replacing one, so calling this twice on the same TabLayout makes
     * both listeners run on every change. The selected tab gets the TabLayoutTextSize appearance
     * and a visible tab_indicator view.
     */
    public static void setTabView(Context mContext, TabLayout ll_tab, ViewPager vp_content){
        ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_content.setCurrentItem(tab.getPosition());
                // The custom view is created lazily on the first callback for this tab, and the
                // lookups below assume tab_layout_text contains both text1 and tab_indicator.
                if (null == tab.getCustomView())
                tab.setCustomView(R.layout.tab_layout_text);
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                ltv_txt.setTextAppearance(mContext, R.style.TabLayoutTextSize);

                View       view    = tab.getCustomView().findViewById(R.id.tab_indicator);
                // Visibility toggles between VISIBLE and INVISIBLE rather than GONE, so the
                // indicator's space stays reserved and the tab height does not jump between
                // states.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView())
                tab.setCustomView(R.layout.tab_layout_text);
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                ltv_txt.setTextAppearance(mContext, R.style.TabLayoutTextSizeNormal);
                View       view    = tab.getCustomView().findViewById(R.id.tab_indicator);
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Pill-style variant: the selected text turns white over the selector_tag background with
     * padding, while unselected text turns color_666 and loses its background.
     */
    public static void setTabViewBg(Context mContext, TabLayout ll_tab, ViewPager vp_content){
        ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_content.setCurrentItem(tab.getPosition());
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tab_layout_text2);
                }
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                // dp2px scales by screen density; at density 2 this 5dp/10dp pair becomes 10px
                // vertical and 20px horizontal padding.
                int pad=SizeUtils.dp2px(5);
                int padh=SizeUtils.dp2px(10);
                ltv_txt.setPadding(padh,pad,padh,pad);
                ltv_txt.setTextColor(mContext.getResources().getColor(R.color.white));
                ltv_txt.setBackgroundResource(R.drawable.selector_tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tab_layout_text2);
                }
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                ltv_txt.setTextColor(mContext.getResources().getColor(R.color.color_666));
                // Resource id 0 removes the background drawable entirely.
                ltv_txt.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Like setTabViewBg, but with larger 8dp/15dp padding, a white background drawable, and text
     * appearances in place of explicit colours.
     */
    public static void setTabView2(Context mContext, TabLayout ll_tab, ViewPager vp_content){
        ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_content.setCurrentItem(tab.getPosition());
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tab_layout_text2);
                }
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                // At density 3 these become 24px vertical and 45px horizontal padding.
                int pad=SizeUtils.dp2px(8);
                int padh=SizeUtils.dp2px(15);
                ltv_txt.setPadding(padh,pad,padh,pad);
                ltv_txt.setBackgroundResource(R.drawable.bg_white_nopadding);
                ltv_txt.setTextAppearance(mContext, R.style.TabLayoutTextSize2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                ltv_txt.setBackgroundResource(R.color.transparent);
                ltv_txt.setTextAppearance(mContext, R.style.TabLayoutTextSizeNormal2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Instead of padding, this variant forces the selected text view into a fixed 90x30 dp box.
     * The cast requires the text view's parent in tab_layout_text2 to be a RelativeLayout, or it
     * throws ClassCastException.
     */
    public static void setTabView3(Context mContext, TabLayout ll_tab, ViewPager vp_content){
        ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_content.setCurrentItem(tab.getPosition());
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tab_layout_text2);
                }
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) ltv_txt.getLayoutParams();
                layoutParams.width=SizeUtils.dp2px(90);
                layoutParams.height=SizeUtils.dp2px(30);
                // Setting the params back is needed so the new width and height take effect on the
                // next layout pass.
                ltv_txt.setLayoutParams(layoutParams);
                ltv_txt.setBackgroundResource(R.drawable.bg_white_nopadding);
                ltv_txt.setTextAppearance(mContext, R.style.TabLayoutTextSize2);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView   ltv_txt = tab.getCustomView().findViewById(android.R.id.text1);
                // Only the background and text appearance are reset here; the 90x30 dp size set on
                // selection stays on the view.
                ltv_txt.setBackgroundResource(R.color.transparent);
                ltv_txt.setTextAppearance(mContext, R.style.TabLayoutTextSizeNormal2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}

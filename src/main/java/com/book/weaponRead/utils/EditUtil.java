package com.book.weaponRead.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.regex.Pattern;

public class EditUtil {
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~@#$%^&*+=|{}\\[\\]<>/\\\\￥【】‘’“”]|[\\x{1F300}-\\x{1FAFF}]|[\\x{2600}-\\x{27BF}]");

    /**
     * Refuses typed or pasted text that holds special characters or emoji. Existing filters,
     * such as a length limit, are kept.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) ->
                SPECIAL.matcher(source.subSequence(start, end)).find() ? "" : null;
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}

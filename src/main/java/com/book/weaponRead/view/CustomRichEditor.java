/*
 * Overrides the rich editor's image insert. The img tag is built in Java with HTML-encoded
 * attributes and a width of 100%, then escaped and passed to the editor page as a single-quoted
 * JavaScript string.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.text.TextUtils;

import jp.wasabeef.richeditor.RichEditor;

public class CustomRichEditor extends RichEditor {
    public CustomRichEditor(Context context) {
        super(context);
    }

    @Override
    public void insertImage(String url, String alt) {
        exec("javascript:RE.prepareInsert();");
        // String.valueOf turns a null url or alt into the text "null" rather than throwing.
        String img = "<img src=\"" + TextUtils.htmlEncode(String.valueOf(url)) + "\" alt=\""
                + TextUtils.htmlEncode(String.valueOf(alt)) + "\" width=\"100%\"" + ">";
        exec("javascript:RE.insertHTML('" + escapeJsString(img) + "');");
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

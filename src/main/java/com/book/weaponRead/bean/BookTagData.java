/*
 * A text position given as paragraph, element and character indexes, with the marks kept as one
 * string; the indexes read 0 when left out.
 */
package com.book.weaponRead.bean;

public class BookTagData {
    private int paragraphIndex;
    private int elementIndex;
    private int charIndex;
    private String androidMarks;

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public String getAndroidMarks() {
        return androidMarks;
    }
}

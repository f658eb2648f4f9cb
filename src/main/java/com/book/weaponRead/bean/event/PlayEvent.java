/*
 * Holds a playing flag fixed at construction and a mutable position, which stays 0 until
 * setPosition is called.
 */
package com.book.weaponRead.bean.event;

public class PlayEvent {
    private boolean isPlaying;
    private int position;

    public PlayEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

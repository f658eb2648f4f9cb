/*
 * Callback interface through which a chosen speed value is handed to its listener.
 */
package com.book.weaponRead.inter;

public interface SelectSpeed {
     void selectedSpeed(float speed);
}

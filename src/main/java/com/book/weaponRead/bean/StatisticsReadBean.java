package com.book.weaponRead.bean;

/**
 * A ranking row: the same fields as a search hit.
 */
public class StatisticsReadBean extends SearchBean {
}

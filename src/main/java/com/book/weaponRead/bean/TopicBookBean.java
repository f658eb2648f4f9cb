package com.book.weaponRead.bean;

/**
 * A book of a topic: the same item as EbookBean.
 */
public class TopicBookBean extends EbookBean {
}

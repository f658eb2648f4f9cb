package com.welveto.reader.presenter.bean;

import java.io.Serializable;

/**
 * 书签分页, 由 EbookTagPresenter 原样交给界面
 */
public class EbookTagData implements Serializable {
}

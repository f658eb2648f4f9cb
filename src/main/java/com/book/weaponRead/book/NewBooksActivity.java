package com.book.weaponRead.book;

import android.os.Bundle;

/**
 * The e-book screens' "hot"/"new" list. It is the bookcase list screen: the caller's
 * "recommendType" ("hot" or "new"; "hot" when absent) is handed on as that screen's "type".
 */
public class NewBooksActivity extends com.book.weaponRead.bookcase.NewBooksActivity {

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        String recommendType = extras == null ? null : extras.getString("recommendType");
        getIntent().putExtra("type", recommendType == null ? "hot" : recommendType);
        super.initData();
    }
}

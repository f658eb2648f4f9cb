package com.book.weaponRead.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments shown in a container outside the host. A tab's fragment is
 * created the first time the tab is shown and afterwards only hidden and shown again, so it keeps
 * its state. No fragment is added before showDataView() is called.
 */
public class FastFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    private TabInfo mLastTab;
    private boolean mShowData;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FastFragmentTabHost(Context context) {
        super(context, null);
    }

    public FastFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab content itself stays empty; fragments go to the container.
        tabSpec.setContent(tag -> new View(mContext));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // A fragment restored with the activity is reused, not added a second time.
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        mTabs.add(info);
        addTab(tabSpec);
        TabWidget tabWidget = getTabWidget();
        if (tabWidget.getChildCount() < mTabs.size()) {
            // Robolectric's TabHost puts the indicator on the host itself; it belongs in the
            // TabWidget, where callers look it up.
            View indicator = getChildAt(getChildCount() - 1);
            removeView(indicator);
            tabWidget.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Shows the current tab's fragment and from then on switches fragments on every tab change.
     */
    public void showDataView() {
        mShowData = true;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        TabInfo current = getTabInfo(getCurrentTabTag());
        for (TabInfo tab : mTabs) {
            if (tab != current && tab.fragment != null) {
                ft.hide(tab.fragment);
            }
        }
        mLastTab = null;
        doTabChanged(current, ft);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mShowData) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            doTabChanged(getTabInfo(tabId), ft);
            ft.commitAllowingStateLoss();
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private TabInfo getTabInfo(String tag) {
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) {
                return tab;
            }
        }
        return null;
    }

    private void doTabChanged(TabInfo newTab, FragmentTransaction ft) {
        if (newTab == null || mLastTab == newTab) {
            return;
        }
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.hide(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
    }
}

/*
 * Turns a RecyclerView into a vertical pager, one item per page, using a PagerSnapHelper. Both a
 * scroll coming to rest and the first layout that has children call checkSelected. That method
 * asks the snap helper for the view in place and tells a VideoPlayAdapter about it only when its
 * adapter position differs from mCurrentPosition, so the same page is not reported twice.
 */
package com.book.weaponRead.view.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical pager of full-screen items: one item a page, snapping to a page after each fling. When
 * a new page settles (and for the first page after layout), its VideoPlayAdapter is told through
 * onPageSelected.
 */
public class VideoPlayRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int mCurrentPosition = NO_POSITION;

    public VideoPlayRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Forgets the last page so that the new adapter's first page is reported after its next
        // layout.
        mCurrentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkSelected();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCurrentPosition == NO_POSITION && getChildCount() > 0) {
            // Posted instead of called directly, so the snap lookup runs after this layout pass
            // has finished.
            post(this::checkSelected);
        }
    }

    private void checkSelected() {
        View view = snapHelper.findSnapView(getLayoutManager());
        if (view == null || !(getAdapter() instanceof VideoPlayAdapter)) {
            return;
        }
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && position != mCurrentPosition) {
            mCurrentPosition = position;
            ((VideoPlayAdapter<?>) getAdapter()).onPageSelected(position, view);
        }
    }
}

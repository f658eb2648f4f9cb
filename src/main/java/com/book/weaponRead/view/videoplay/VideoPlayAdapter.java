package com.book.weaponRead.view.videoplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a VideoPlayRecyclerView, told which page has settled on screen.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void onPageSelected(int itemPosition, View itemView);
}

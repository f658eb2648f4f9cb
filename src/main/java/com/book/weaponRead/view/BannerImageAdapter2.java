/*
 * Supplies banner pages as ImageViews created in code. The base banner adapter keeps the item
 * list, asks this class for one holder per page, and passes each item to onBindView for binding.
 */
package com.book.weaponRead.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class BannerImageAdapter2<T> extends BannerImageAdapter<T> {


    public BannerImageAdapter2(List mData) {
        super(mData);
    }


    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Both axes are MATCH_PARENT so each page's image covers the whole banner, and FIT_XY
        // stretches the picture to that exact size without keeping its aspect ratio.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }


    @Override
    public void onBindView(BannerImageHolder holder, T data, int position, int size) {
    }
}

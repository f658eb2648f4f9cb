/*
 * Maps a numeric live-stream status to what list items show and to what a tap does. Status 0 is
 * handled as upcoming, 1 as live, 2 and 3 as replay, and any other value falls to a default
 * branch. The setStatus overloads apply this mapping to different layouts and bean types, and
 * setLiveJump uses the same codes to open LivePlayActivity or show a toast. Every method writes
 * straight into the views it is given, so calls belong on the UI thread. Any property a branch
 * does not set keeps whatever the view already held.
 */
package com.book.weaponRead.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.bean.LiveInfo;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.live.LivePlayActivity;

public class StaticUtil {
    /**
     * 设置直播状态
     * @param mContext
     * @param status
     * @param tv_status
     * @param tvOrder
     * @param bean
     */
    public static void setStatus(Context mContext, int status, TextView tv_status, TextView tvOrder, LiveBean bean) {
        // Status 0 puts the live time after the upcoming label and hides the button. Status 1
        // shows the live label with a join button. Statuses 2 and 3 share the replay label and a
        // watch-replay button. The default hides both views and still writes the live time and the
        // white style onto the hidden button.
        switch (status) {
            case 0:
                tv_status.setText("即将开始" + " | " + bean.getLiveTime());
                tv_status.setBackgroundResource(R.drawable.bg_live_herald);
                tv_status.setVisibility(View.VISIBLE);
                tvOrder.setVisibility(View.GONE);
                break;
            case 1:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setSelected(false);
                tv_status.setText("正在直播");
                tvOrder.setVisibility(View.VISIBLE);
                tv_status.setBackgroundResource(R.drawable.bg_live_end);
                tvOrder.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrder.setText("立即参加");
                tvOrder.setBackgroundResource(R.drawable.bg_live_herald);
                break;
            case 2:
            case 3:
                tvOrder.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setSelected(false);
                tv_status.setText("回放");
                tv_status.setBackgroundResource(R.drawable.bg_live_end);
                tvOrder.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrder.setText("观看回放");
                tvOrder.setBackgroundResource(R.drawable.bg_live_living);
                break;

            default:
                tvOrder.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                tvOrder.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrder.setText(bean.getLiveTime());
                tvOrder.setBackgroundResource(R.drawable.bg_live_living);
                tv_status.setSelected(false);
                break;
        }
    }

    /**
     * 设置直播状态
     * @param mContext
     * @param status
     * @param tv_status
     * @param tvOrder
     * @param bean
     */
    public static void setStatus(Context mContext, int status, TextView tv_status, TextView tvOrder, SearchBean bean) {
        // This overload handles search results with the same codes, but with these differences.
        // Status 1 does not touch the button's visibility. Statuses 2 and 3 leave the label
        // background and the button visibility unchanged. The default hides only the label, leaves
        // the button visible or hidden as before, and writes the live time on it in color_aaa.
        switch (status) {
            case 0:
                tv_status.setText("即将开始" + " | " + bean.getLiveTime());
                tv_status.setBackgroundResource(R.drawable.bg_live_herald);
                tv_status.setVisibility(View.VISIBLE);
                tvOrder.setVisibility(View.GONE);
                break;
            case 1:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setSelected(false);
                tv_status.setText("正在直播");
                tv_status.setBackgroundResource(R.drawable.bg_live_end);
                tvOrder.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrder.setText("立即参加");
                tvOrder.setBackgroundResource(R.drawable.bg_live_herald);
                break;
            case 2:
            case 3:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setSelected(false);
                tv_status.setText("回放");
                tvOrder.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrder.setText("观看回放");
                tvOrder.setBackgroundResource(R.drawable.bg_live_living);
                break;

            default:
                tv_status.setVisibility(View.GONE);
                tvOrder.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
                tvOrder.setText(bean.getLiveTime());
                tv_status.setSelected(false);
                break;
        }
    }

    /**
     * 设置直播状态
     * @param mContext
     * @param status
     * @param tvStatus
     * @param bean
     */
    public static void setStatus(Context mContext, int status, TextView tvStatus, LiveBean bean) {
        // For the single-label layout, each known status sets a left icon, drawn at its intrinsic
        // size, beside the text. Upcoming items show getStartTime, not getLiveTime. Statuses 1 and
        // 2/3 use string resources. Any other value changes nothing, so the view keeps its
        // previous text and icon.
        Drawable drawable;
        switch (status) {
            case 0:
                drawable = mContext.getResources().getDrawable(R.mipmap.logo_live_herald);
                tvStatus.setText(bean.getStartTime());
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 1:
                drawable = mContext.getResources().getDrawable(R.mipmap.logo_living);
                tvStatus.setText(R.string.liveing);
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 2:
            case 3:
                drawable = mContext.getResources().getDrawable(R.mipmap.logo_live_back);
                tvStatus.setText(R.string.live_end);
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;

            default:
                break;
        }
    }

    /**
     * 设置直播状态
     * @param status
     * @param tvStatus
     * @param bean
     */
    public static void setStatus(int status, TextView tvStatus, LiveInfo.SourcesBean bean) {
        // This is the text-only variant for a source entry. Status 0 shows the source's live time.
        // Status 1 and statuses 2/3 use the same string resources as the icon variant. Any other
        // value leaves the text unchanged.
        switch (status) {
            case 0:
                tvStatus.setText(bean.getLiveTime());
                break;
            case 1:
                tvStatus.setText(R.string.liveing);
                break;
            case 2:
            case 3:
                tvStatus.setText(R.string.live_end);
                break;

            default:
                break;
        }
    }

    /**
     * 设置视频跳转播放或者点击提示
     * @param mContext
     * @param status
     * @param url
     * @param id
     */
    public static void setLiveJump(Context mContext,int status,String url,String id) {
        // Only 1 and 3 open the player, with the url and id passed as extras under those keys.
        // Status 2 shows a replay label in setStatus, but here it only toasts that the replay is
        // still being generated. Every other value, including 0, toasts that the stream has not
        // started.
        if (1 == status || 3 == status) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("id", id);
            Intent intent = new Intent();
            intent.setClass(mContext, LivePlayActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if (2 == status) {
            ToastUtils.showLong("直播回放生成中。。。");
        } else {
            ToastUtils.showLong("直播未开始，敬请期待！");
        }
    }

    /**
     * 设置下载文件类型
     * @param iv
     * @param type
     */
    public static void setToolImgLogo(ImageView iv, String type) {
        // A String switch matches with equals, so matching is case-sensitive. Values such as "PDF"
        // or ".pdf" fall to the default, which leaves the image unchanged. A null type throws
        // NullPointerException.
        switch (type) {
            case "pdf":
                iv.setImageResource(R.mipmap.logo_pdf);
                break;
            case "doc":
            case "docx":
                iv.setImageResource(R.mipmap.logo_word);
                break;
            case "ppt":
            case "pptx":
                iv.setImageResource(R.mipmap.logo_ppt);
                break;
            case "xls":
            case "xlsx":
                iv.setImageResource(R.mipmap.logo_excel);
                break;

            default:
                break;
        }
    }



}

/*
 * Feeds a ListView with StarrySky SongInfo tracks, one item_play_list row per track, and reuses
 * rows through a ViewHolder kept in the view tag. A row is highlighted when its artist field
 * equals currName and the player is playing: spinning cover, play icon and main-color title.
 * setCurrName moves the highlight and redraws the list. Every row loads the same cover from the
 * url given to the constructor.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.book.weaponRead.R;
import com.book.weaponRead.utils.ImageUtil;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    private Context context;
    private List<SongInfo> list;
    /**
     * Compared with each track's getArtist() value by TextUtils.equals, which also counts two
     * nulls as equal.
     */
    private String currName;
    /**
     * One animation instance shared by all rows, loaded from R.anim.play; the linear interpolator
     * keeps its speed constant.
     */
    private Animation operatingAnim;
    private String url;

    public ListAdapter(Context context, List<SongInfo> list, String currName, String url) {
        this.context = context;
        this.list = list;
        this.currName = currName;
        this.url = url;
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.play);
        operatingAnim.setInterpolator(new LinearInterpolator());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views cached in a ViewHolder stored as the tag; recycled
        // rows read the holder back and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_play_list, parent, false);
            holder.item_song_name = (TextView) convertView.findViewById(R.id.item_song_name);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_status = convertView.findViewById(R.id.iv_status);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = list.get(position).getArtist();
        holder.tv_time.setText("时长：" + list.get(position).getTag());
        // Both the name match and isPlaying are needed, so a paused current track shows the pause
        // icon. Both branches set animation, icon and color because a recycled row may show the
        // track it held before.
        if (TextUtils.equals(currName, name) && StarrySky.with().isPlaying()) {
            holder.iv_img.startAnimation(operatingAnim);
            holder.iv_status.setImageResource(R.mipmap.logo_white_play);
            holder.item_song_name.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
        } else {
            holder.iv_img.clearAnimation();
            holder.iv_status.setImageResource(R.mipmap.logo_white_pause);
            holder.item_song_name.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        ImageUtil.loadImage(this.url, holder.iv_img);
        holder.item_song_name.setText(name);

        return convertView;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
        // The redraw is needed because getView reads currName only when rows are bound.
        notifyDataSetChanged();
    }


    static class ViewHolder {
        TextView item_song_name;
        TextView tv_time;
        ImageView iv_img;
        ImageView iv_status;
    }
}

/*
 * A picker for day, week or month that scales in and out, with the choices numbered 0, 1 and 2.
 * setTxtColor marks one of the three labels as selected, and the day label is marked when the view
 * is created. A click is mapped to its position and label text, the highlight is updated, the
 * listener from setOnTypeListener is told, and the popup is dismissed.
 */
package com.book.weaponRead.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.book.weaponRead.R;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;

public class RankTypePopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private TextView tv_day, tv_week, tv_month;

    public RankTypePopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onViewCreated() {
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_week = (TextView) findViewById(R.id.tv_week);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_week.setOnClickListener(this);

        // Day, position 0, is the choice highlighted at start.
        setTxtColor(0);
    }

    /**
     * All three labels are cleared first, so at most one stays selected. A value outside 0 to 2
     * leaves none selected.
     */
    private void setTxtColor(int pos) {
        tv_day.setSelected(false);
        tv_week.setSelected(false);
        tv_month.setSelected(false);

        if (pos == 0) {
            tv_day.setSelected(true);
        } else if (1 == pos) {
            tv_week.setSelected(true);
        } else if (2 == pos) {
            tv_month.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // If the clicked view matches none of the three ids, position stays 0 with the day text,
        // so the caller gets the day choice.
        String text = tv_day.getText().toString();

        int position = 0;
        switch (view.getId()) {
            case R.id.tv_day:
                position = 0;
                text = tv_day.getText().toString();
                break;
            case R.id.tv_week:
                position = 1;
                text = tv_week.getText().toString();
                break;

            case R.id.tv_month:
                position = 2;
                text = tv_month.getText().toString();
                break;


        }

        // The highlight changes only when a listener is set. Tapping week, for example, gives
        // position 1 with tv_week's text and selects tv_week. Without a listener nothing is
        // reported, but the popup is still dismissed.
        if (onClickListener != null) {
            setTxtColor(position);

            onClickListener.onTypeClick(position,text);
        }
        dismiss();
    }

    private OnTypeClickListener onClickListener;

    public void setOnTypeListener(OnTypeClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnTypeClickListener {
        void onTypeClick(int position,String text);
    }


    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_rank_type;
    }
}

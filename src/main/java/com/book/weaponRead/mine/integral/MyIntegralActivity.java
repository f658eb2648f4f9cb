/*
 * Shows the user's score total for one year, plus a list of score task templates. On every resume
 * the year resets to the current one. A year-only picker can choose another year. Both paths send
 * the four-digit year string to the presenter's getMyScore. The presenter answers through
 * OnMyScoreSuccess, which fills the total and stores the template list that item taps later read
 * from. The toolbar's right text opens the points detail screen, and the info text opens the help
 * list with type "scoreDesc".
 */
package com.book.weaponRead.mine.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.WorkAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.SignData;
import com.book.weaponRead.mine.HelpListActivity;
import com.book.weaponRead.presenter.IntegralPresenter;
import com.book.weaponRead.utils.JumpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyIntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralPresenter.IntegralView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_info)
    TextView tv_integral_info;
    @BindView(R.id.lv_work)
    RecyclerView lv_work;
    private WorkAdapter adapter;
    /**
     * Set only by OnMyScoreSuccess and read by item taps. It stays null until the first successful
     * load.
     */
    private List<SignData.ScoreTemplatesBean> list;
    @BindView(R.id.tv_year)
    TextView tv_year;
    /**
     * Built once in initData; the null check in onClick covers any tap before that.
     */
    private TimePickerView timePicker;

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_integral_info, R.id.tv_year})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                //积分明细
                startActivity(PointsDetailsActivity.class);
                break;
            case R.id.tv_year:
                if (null != timePicker) {
                    timePicker.show();
                }
                break;
            case R.id.tv_integral_info:
                Bundle bundle = new Bundle();
                bundle.putString("type", "scoreDesc");
                startActivity(HelpListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void initData() {
        tv_top_title.setText("我的积分");
        tv_right.setText("积分明细");
        tv_right.setVisibility(View.VISIBLE);

        adapter = new WorkAdapter(lv_work);
        lv_work.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_work.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_work.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Ignores taps that arrive before any score data has loaded, while list is still
                // null.
                if (list == null || list.size() < position)
                    return;
                // The position indexes list directly, which matches the rows because
                // OnMyScoreSuccess hands this same list to the adapter.
                JumpUtils.goTask(MyIntegralActivity.this,list.get(position).getKeyword());
            }
        });
        // Builds the picker that tv_year taps show.
        initTimePicker();
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 January 1900.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        int year = nowCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH);
        int day = nowCalendar.get(Calendar.DAY_OF_MONTH);
        // The upper bound is today, so no future year can be chosen.
        endDate.set(year, month, day);
        // Only the first setType flag is true, so the picker shows just a year wheel. Blank labels
        // hide the unit text.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The "yyyy" format keeps only the year, so every date in the chosen year yields
                // the same string for getMyScore.
                SimpleDateFormat format = new SimpleDateFormat("yyyy");
                String time3 = TimeUtils.date2String(date, format);
                tv_year.setText(time3 + "年");
                mPresenter.getMyScore(time3);
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_integral;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so a year picked earlier is replaced by the current year when the
        // user comes back from another screen.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        tv_year.setText(year + "年");
        mPresenter.getMyScore(year);
    }

    @Override
    public void OnMyScoreSuccess(SignData data) {
        // A null result leaves the previous total and list on screen.
        if (null != data) {
            tv_integral.setText(String.valueOf(data.getScore()));
            list = data.getScoreTemplates();
            adapter.setData(list);
        }
    }
}

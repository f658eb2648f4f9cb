/*
 * Shows a splash screen with the app name and version, then opens the main screen after a
 * three-second timer. On startup it always requests the organisation config and stores its style
 * setting. If the saved flag says the agreement has not been accepted, it first requests the
 * agreement text and shows it in a popup. Accepting the popup, or receiving no text, starts the
 * timer. The timer, the popup and the saved flag are shared by initData and the callbacks.
 */
package com.book.weaponRead.main;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.MainActivity;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.presenter.GetConfigPresenter;
import com.book.weaponRead.utils.DeviceUtil;
import com.book.weaponRead.view.popup.AgreementPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartActivity extends BaseActivity<GetConfigPresenter> implements GetConfigPresenter.GetConfigView {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    /**
     * Read from preferences with a default of true, so the agreement is requested on a first
     * launch.
     */
    private boolean isShowPri;
    private CountDownTimer timer;
    private AgreementPopup popup;

    @Override
    protected GetConfigPresenter createPresenter() {
        return new GetConfigPresenter(this);
    }

    @Override
    protected void initData() {
        isShowPri = SPUtils.getInstance().getBoolean(Contents.ISSHOWPRI, true);
        // The version text is the app name, then " V", then the value from DeviceUtil.packageCode.
        tv_version.setText(getResources().getString(R.string.app_name) + " V" + DeviceUtil.packageCode(mContext));
        // 3000 ms in all, ticking every 1000 ms; onTick does nothing, and only onFinish moves on.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startActivity(MainActivity.class);
                finish();
            }
        };
        // The timer starts here only if the agreement was accepted before. Otherwise the popup
        // button starts it, or onHelpSuccess does when there is no agreement text to show.
        if (isShowPri) {
            mPresenter.getAgreement("appDesc");
        } else {
            timer.start();
        }
        // The config request is sent whatever the agreement state.
        mPresenter.getOrgConfig();

        popup = new AgreementPopup(this);
        popup.setOnRetryClickListener(new AgreementPopup.OnRetryClickListener() {
            @Override
            public void onReportClick() {
                // On accept, the flag is saved as false so later launches skip the popup; the
                // timer then starts.
                EventBus.getDefault().post(Contents.PRIHIDE);
                SPUtils.getInstance().put(Contents.ISSHOWPRI,false);
                popup.dismiss();
                timer.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening the main screen after this one is gone; setting
        // it to null makes onHelpSuccess skip starting it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onConfigSuccess(BaseModel<OrgConfigData> data) {
        // The style setting from the config response is saved under Contents.SHOWTYPE.
        SPUtils.getInstance().put(Contents.SHOWTYPE, data.getData().getStyleConfig());
    }

    @Override
    public void onHelpSuccess(BaseModel<List<HelpData>> data) {
        // Only the first help entry is shown. If the list is null or empty, the popup is
        // skipped and the timer starts.
        if (popup != null && data.getData() != null && data.getData().size() > 0) {
            popup.setContent(data.getData().get(0).getContent());
            popup.show(ll_root);
        } else if (timer != null) {
            timer.start();
        }
    }
}

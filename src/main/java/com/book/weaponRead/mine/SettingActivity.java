/*
 * Settings screen: it shows the cache size, clears caches after confirmation, and opens the
 * change-password, agreement and about pages. It also logs out. Cache size is summed recursively
 * over the internal cache directory and, when storage is mounted, the external one, then formatted
 * into a unit. One CustomDialog serves both the clear-cache and logout confirmations, so each
 * opening re-sets its title, text and yes listener. Logout goes through MinePresenter, and
 * onLogoutSuccess closes the screen, posts a sticky LOGOUT event and clears the stored token and
 * organisation values.
 */
package com.book.weaponRead.mine;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.UserData;
import com.book.weaponRead.presenter.MinePresenter;
import com.book.weaponRead.presenter.view.MineView;
import com.book.weaponRead.view.CustomDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 设置的页面 */
public class SettingActivity extends BaseActivity<MinePresenter> implements MineView{

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_top_title) TextView tv_top_title;

    @BindView(R.id.tv_change) TextView tv_change;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.tv_clear) TextView tv_clear;
    @BindView(R.id.tv_privacy) TextView tv_privacy;
    @BindView(R.id.tv_user) TextView tv_user;
    @BindView(R.id.tv_about_us) TextView tv_about_us;

    @BindView(R.id.tv_exit_login) TextView tv_exit_login;

    /**
     * Shared by both confirmations. It is created in initData and recreated on demand if null;
     * each opening replaces its yes listener.
     */
    private CustomDialog dialog;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("设置");
        dialog = new CustomDialog(mContext);
        try {
            // On failure the stack trace is printed and tv_num keeps its layout text.
            tv_num.setText(getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Visibility is decided once when the screen opens and is not refreshed later.
        if (MainApplication.isLogin()){
            tv_exit_login.setVisibility(View.VISIBLE);
        }else {
            tv_exit_login.setVisibility(View.GONE);
        }
    }

    //获取缓存的方法
    public String getTotalCacheSize() throws Exception {
        long cacheSize = getFolderSize(getCacheDir());
        // External cache is added only when storage state is MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null. listFiles on null then throws inside
            // getFolderSize's try, which yields 0 for that part.
            cacheSize += getFolderSize(getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Walks the tree depth-first, adding file lengths and recursing into subdirectories. If
     * listFiles returns null, or anything throws mid-loop, the exception is printed and the sum so
     * far is returned.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Each unit is 1024 of the previous, and the first unit below 1 decides the suffix. For
     * example, 0 gives "0KB", 500 gives kiloByte 0.49 and "500.0B", and 1536 gives kiloByte 1.5,
     * megaByte below 1 and "1.50KB".
     */
    public String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte <= 0) {
            return "0KB";
        }

        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of kiloByte.
            // It is then rounded half-up to 2 places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    @OnClick({R.id.iv_back,R.id.tv_change,R.id.tv_num,R.id.tv_clear,R.id.tv_privacy,R.id.tv_user,R.id.tv_about_us,R.id.tv_exit_login})
    void onClick(View view){
        // Created for every click but filled only by the branches that start another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.iv_back:
                //退出页面
                finish();
                break;
            case R.id.tv_change:
                //跳转修改密码，传递不同的值处理不同场景
                bundle.putInt("type", 3);
                startActivity(ChangePswActivity.class,bundle);
                break;
            case R.id.tv_clear:
            case R.id.tv_num:
                //删除缓存
                if (dialog == null)
                    dialog = new CustomDialog(mContext);
                dialog.show();
                // Title and text are set on the shared dialog each time, replacing whatever the
                // logout prompt left.
                dialog.setTitle("确定要清除缓存吗？");
                dialog.setMyContent("清除缓存后部分数据会丢失！");
                dialog.setOnYesClickListener(new CustomDialog.OnYesClickListener() {
                    @Override
                    public void onYes() {
                        // Both caches are cleaned before the size is recomputed, so tv_num shows
                        // what remains afterwards.
                        CleanUtils.cleanInternalCache();
                        CleanUtils.cleanExternalCache();
                        try {
                            tv_num.setText(getTotalCacheSize());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_privacy:
                //隐私协议
                bundle.putString("type", "systemPrivacy");
                startActivity(AgreementActivity.class,bundle);
                break;
            case R.id.tv_user:
                //用户协议
                bundle.putString("type", "userPrivacy");
                startActivity(AgreementActivity.class,bundle);
                break;
            case R.id.tv_about_us:
                //进入关于我们的页面
                startActivity(SystemActivity.class);
                break;
            case R.id.tv_exit_login:
                //退出登录
                if (dialog == null)
                    dialog = new CustomDialog(mContext);
                dialog.show();
                // The title is set again: 清除缓存 may have left its own on the shared dialog.
                dialog.setTitle("提示");
                dialog.setMyContent(getString(R.string.is_exit_quit));
                dialog.setOnYesClickListener(new CustomDialog.OnYesClickListener() {
                    @Override
                    public void onYes() {
                        // The dialog is not dismissed here; onLogoutSuccess dismisses it when the
                        // presenter reports success.
                        mPresenter.goLogout();
                    }
                });
                break;
        }
    }



    /**
     * No action: this screen uses only the logout result from MineView.
     */
    @Override
    public void onUserSuccess(BaseModel<UserData> resp) {

    }

    @Override
    public void onLogoutSuccess(BaseModel<Object> resp) {
        // dialog is non-null here, because logout can only be started from the dialog's yes
        // button.
        dialog.dismiss();
        finish();
        // Sticky, so subscribers that register after this call still receive LOGOUT.
        EventBus.getDefault().postSticky(Contents.LOGOUT);
        // The token is removed, while the organisation values are overwritten with empty strings
        // instead of being removed.
        SPUtils.getInstance().remove(Contents.TOKEN);
        SPUtils.getInstance().put(Contents.ORGKEY,"");
        SPUtils.getInstance().put(Contents.ORGNAME,"");
        SPUtils.getInstance().put(Contents.ORGLOGO,"");
        LogUtils.e(MainApplication.isLogin()+"---");
    }

    /**
     * No action: this screen does not use this result.
     */
    @Override
    public void onGetSuccess(String resp) {

    }

    /**
     * No action: this screen does not use this result.
     */
    @Override
    public void onGetLastSuccess(List<EbookBean> resp) {

    }
}

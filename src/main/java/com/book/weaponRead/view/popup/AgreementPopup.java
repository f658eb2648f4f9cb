/*
 * Shows an agreement text in a popup that scales in and out. onViewCreated binds the web view and
 * the buttons from lay_agreement, and setContent later fills the web view with HTML, so it needs
 * onViewCreated to have run first. Accepting only notifies the listener registered through
 * setOnRetryClickListener. Declining posts Contents.PRISHOW on the default EventBus, asks the app
 * to exit and then dismisses the popup.
 */
package com.book.weaponRead.view.popup;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;

import org.greenrobot.eventbus.EventBus;

public class AgreementPopup extends BasePopupWindow {
    private Context context;
    private TextView tv_no, tv_yes, tv_title;
    private WebView wb_content;

    public AgreementPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onViewCreated() {
        wb_content = (WebView) findViewById(R.id.wb_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting does not dismiss the popup: the listener decides whether it closes.
                // With no listener set, tapping the button does nothing.
                if (onRetryClickListener != null) {
                    onRetryClickListener.onReportClick();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before the exit call so that subscribers are told about the
                // refusal while the app is still running.
                EventBus.getDefault().post(Contents.PRISHOW);
                AppUtils.exitApp();
                dismiss();
            }
        });
    }

    /**
     * The content must not be null, because getBytes on null throws. The HTML is rendered as
     * given, with no base URL on either path.
     */
    public void setContent(String content) {
        // From API 29 the HTML is base64-encoded, so characters such as '#' and '%' need no
        // percent-escaping. Older versions load the raw text with a null base URL, which takes
        // them as they are.
        if (Build.VERSION.SDK_INT >= 29) {
            // NO_PADDING leaves out the trailing '=' characters of the base64 text.
            String base64 = Base64.encodeToString(
                    content.getBytes(), Base64.NO_PADDING);
            wb_content.loadData(base64, "text/html; charset=UTF-8",
                    "base64");
        } else {
            wb_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    private OnRetryClickListener onRetryClickListener;

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public interface OnRetryClickListener {
        void onReportClick();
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
        return R.layout.lay_agreement;
    }
}

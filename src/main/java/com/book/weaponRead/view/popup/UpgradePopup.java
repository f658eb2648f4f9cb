/*
 * Shows an upgrade prompt in a popup that scales in and out. setTitle and setContent fill the
 * title and the HTML notes, and setNoShow hides the cancel button for a forced upgrade. Confirming
 * calls onReportClick without dismissing. Cancelling calls onCancel and then dismisses. The
 * setters use views bound in onViewCreated, so they must come after it.
 */
package com.book.weaponRead.view.popup;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import com.book.weaponRead.R;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;

public class UpgradePopup extends BasePopupWindow {
    private Context context;
    private TextView tv_no, tv_yes, tv_title;
    private WebView wb_content;

    public UpgradePopup(Context context) {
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
                // The popup stays open after confirming, so when cancel is hidden this button
                // cannot close it. The listener has to dismiss it if needed.
                if (onRetryClickListener != null) {
                    onRetryClickListener.onReportClick();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * The content must not be null. From API 29 the HTML is passed base64-encoded; older versions
     * load it raw with a null base URL.
     */
    public void setContent(String content) {
        if (Build.VERSION.SDK_INT >= 29) {
            String base64 = Base64.encodeToString(
                    content.getBytes(), Base64.NO_PADDING);
            wb_content.loadData(base64, "text/html; charset=UTF-8",
                    "base64");
        } else {
            wb_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }


    /**
     * Only the exact string "1" hides the cancel button; null or any other value shows it.
     * INVISIBLE keeps the button's space, so the layout does not shift.
     */
    public void setNoShow(String isForce) {
        if ("1".equals(isForce)) {
            tv_no.setVisibility(View.INVISIBLE);
        } else {
            tv_no.setVisibility(View.VISIBLE);
        }
    }

    private OnRetryClickListener onRetryClickListener;

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * onCancel is called only from the cancel button, not from any other way the popup may be
     * dismissed.
     */
    public interface OnRetryClickListener {
        void onReportClick();

        void onCancel();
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
        return R.layout.lay_upgrade;
    }
}

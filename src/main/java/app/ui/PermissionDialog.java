/*
 * Shows an explanation dialog for required permissions the app still lacks. show asks
 * PermissionHelper which of its REQUIRED_PERMISSIONS are missing, and does nothing more unless
 * some are. When some are, it replaces any dialog it holds with a new one that lists them and
 * offers a button opening the app's settings page. The single dialog field is shared by show and
 * dismiss, so one PermissionDialog instance keeps at most one dialog referenced at a time.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalralia.plug.tools.Tools;
import com.dalralia.plug.utils.PermissionHelper;

public class PermissionDialog {
    private android.app.AlertDialog dialog;

    /**
     * Builds the body as a vertical list: an intro line comes first. Each storage or phone-state
     * permission then adds a label line and an explanation line, and any other permission adds no
     * rows.
     */
    private View buildPermissionView(Context context, String[] permissions) {
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(Tools.dipToPixel(context, 24),
                Tools.dipToPixel(context, 16),
                Tools.dipToPixel(context, 24), 0);
        layout.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and this one params object is reused for
        // every row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        TextView textView = new TextView(context);
        textView.setText("需要以下权限才能正常使用\n");
        textView.setTextColor(0xa6222222);
        textView.setTextSize(16.0f);
        layout.addView(textView, layoutParams);

        for (String permission : permissions) {
            if (("android.permission.READ_EXTERNAL_STORAGE".equals(permission))
                    || ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission))) {
                textView = new TextView(context);
                textView.setText("• 存储权限：");
                textView.setTextColor(0xff101010);
                textView.setTextSize(16.0f);
                layout.addView(textView, layoutParams);

                textView = new TextView(context);
                textView.setText("下载书籍文件，降低流量消耗。\n");
                textView.setTextColor(0xa6222222);
                textView.setTextSize(16.0f);
                layout.addView(textView, layoutParams);
            } else if ("android.permission.READ_PHONE_STATE".equals(permission)) {
                textView = new TextView(context);
                textView.setText("• 手机电话权限：");
                textView.setTextColor(0xff101010);
                textView.setTextSize(16.0f);
                layout.addView(textView, layoutParams);

                textView = new TextView(context);
                textView.setText("检验IMEI码，保证账号安全，防止账号被盗。");
                textView.setTextColor(0xa6222222);
                textView.setTextSize(16.0f);
                layout.addView(textView, layoutParams);
            }
        }

        return layout;
    }

    public void dismiss() {
        if (dialog != null) {
            // Any throwable raised while dismissing is swallowed, so callers can invoke this
            // without checking the dialog's state.
            try {
                dialog.dismiss();
            } catch (Throwable throwable) {
            }
        }
    }

    public void show(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        String[] permissions = PermissionHelper.getMissingPermissions(activity, PermissionHelper.REQUIRED_PERMISSIONS);
        // With nothing missing, no dialog is created and dismissListener is never attached, so it
        // will not fire for this call.
        if (permissions != null && permissions.length != 0) {
            dismiss();
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setView(buildPermissionView(activity, permissions))
                    .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionHelper.openAppSettings(activity, activity.getPackageName());
                            dismiss();
                        }
                    })
                    .create();

            // The listener is attached after create and fires on any dismissal, including the one
            // that follows a tap on the settings button.
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
    }
}

/*
 * A modal spinner dialog: onCreate builds a horizontal row holding a square progress bar and a
 * black 16sp message label, pads it, centres both children vertically and installs the row as the
 * content view. setMessage writes into that label, which exists only once onCreate has run, so a
 * message set before the dialog is first shown is dropped.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalralia.plug.tools.Tools;

public class LoadingDialog extends AlertDialog {
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setOrientation(LinearLayout.HORIZONTAL);

        ProgressBar progressBar = new ProgressBar(getContext());
        // The same value is used for both width and height, which keeps the spinner square.
        int progressWidth = Tools.sp2px(getContext(), 40.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(progressWidth, progressWidth);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        contentView.addView(progressBar, layoutParams);

        messageView = new TextView(getContext());
        messageView.setTextColor(Color.parseColor("#000000"));
        messageView.setTextSize(16);

        // -2 is WRAP_CONTENT, so the label sizes to its text, and the left margin separates it
        // from the spinner.
        layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = Tools.sp2px(getContext(), 20.0F);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        contentView.addView(messageView, layoutParams);

        int leftPadding = Tools.sp2px(getContext(), 20.0F);
        int topPadding = Tools.sp2px(getContext(), 10.0F);
        contentView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        setContentView(contentView);
    }
}

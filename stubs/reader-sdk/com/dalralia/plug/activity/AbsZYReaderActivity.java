// Stand-in for the reader plug-in SDK's host activity, which no registry serves. The plug-in's
// reader itself (a renderer loaded separately) is not rebuilt: this screen shows the book or
// voice book a zyreaderplugin:// link asks for and calls the host's hooks from plain controls.
package com.dalralia.plug.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public abstract class AbsZYReaderActivity extends Activity {
    private String path = "";
    private String bookId = "";
    private long lastPauseTimestamp;
    private boolean voicePlaying;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            path = uri.getPath() == null ? "" : uri.getPath();
            bookId = uri.getQueryParameter(path.startsWith("/localbookreading") ? "id" : "bookid");
            if (bookId == null) bookId = uri.getQueryParameter("bookids");
        }
        if (path.startsWith("/bookdel")) {
            removeFromBookshelf(toIds(bookId), null);
            setResult(RESULT_OK);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(isVoice() ? "听书 " + bookId : "阅读 " + bookId);
        root.addView(title);
        if (path.startsWith("/localbookreading")) {
            TextView file = new TextView(this);
            String filePath = uri.getQueryParameter("filepath");
            file.setText(new File(filePath == null ? "" : filePath).getName() + "  位置: " + uri.getQueryParameter("readposition"));
            root.addView(file);
            addButton(root, "保存位置", () -> localEpubReadPosition(bookId, uri.getQueryParameter("readposition")));
        }
        if (isVoice()) {
            addButton(root, "播放/暂停", () -> {
                voicePlaying = !voicePlaying;
                if (voicePlaying) onVoicePlay(toInt(bookId), ""); else onVoicePause(toInt(bookId));
                tvStatus.setText(voicePlaying ? "正在播放" : "已暂停");
            });
        }
        addButton(root, "加入书架", () -> addToBookshelf(toInt(bookId), isVoice()));
        addButton(root, "移出书架", () -> removeFromBookshelf(isVoice() ? null : toIds(bookId), isVoice() ? toIds(bookId) : null));
        tvStatus = new TextView(this);
        tvStatus.setText("用户: " + getUid());
        root.addView(tvStatus);
        setContentView(root);
    }

    private boolean isVoice() {
        return path.startsWith("/voice");
    }

    private boolean isReading() {
        return path.startsWith("/bookreading") || path.startsWith("/localbookreading");
    }

    private void addButton(LinearLayout root, String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        root.addView(button);
    }

    private static int toInt(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static int[] toIds(String ids) {
        if (ids == null || ids.trim().isEmpty()) return new int[0];
        String[] parts = ids.replaceAll("[\\[\\]\\s]", "").split(",");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = toInt(parts[i]);
        return out;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isReading()) onBookReadingPageResume(bookId, lastPauseTimestamp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isReading()) {
            lastPauseTimestamp = System.currentTimeMillis();
            onBookReadingPagePause(bookId);
        }
    }

    protected void localEpubReadPosition(String bookId, String chapterId) {
    }

    protected void addToBookshelf(int bookId, boolean isAudio) {
        if (tvStatus != null) tvStatus.setText("已加入书架");
    }

    protected abstract void removeFromBookshelf(int[] eBookIds, int[] aBookIds);

    protected void onBookReadingPageResume(String bookId, long lastPauseTimestamp) {
    }

    protected void onBookReadingPagePause(String bookId) {
    }

    protected void onVoicePlay(int bookId, String coverUrl) {
    }

    protected abstract void onVoicePause(int bookId);

    public abstract void onPay(String orderId, String amount, String bookId, String bookName);

    protected void onPaySuccess() {
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    protected void onPayFailed(int code, String msg) {
        Toast.makeText(this, "支付失败 " + code + " " + msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract String getUid();

    protected abstract String getPlatform();

    protected abstract String getToken();

    protected abstract String getAccountExt();
}

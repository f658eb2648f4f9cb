/*
 * Connects the reader SDK's callbacks to the host app. Opening the reading page or starting audio
 * begins a timing window and a 30-second handler tick for that kind of book. Each tick, and each
 * pause, sends reading time to the server through readCountSave on a background thread. The static
 * pause flags isAPause and isEPause are read by both the handler and the upload callback, and they
 * decide whether the next tick is queued. Contents.startTime marks the start of the current
 * window. Bookshelf changes become EventBus posts, saved e-book positions go to saveEbookMark,
 * payment results arrive through onActivityResult, and account values come from SPUtils and
 * ZYReaderSdkHelper.
 */
package com.torbedor.plugin;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.application.ZYReaderSdkHelper;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.bean.event.SaveEvent;
import com.book.weaponRead.network.ApiRetrofit;
import com.dalralia.plug.activity.AbsZYReaderActivity;
import com.dalralia.plug.tools.LOG;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ZYReaderActivity extends AbsZYReaderActivity {

    /**
     * Request code that onActivityResult matches to recognise a returning payment screen.
     */
    private static final int CODE_PAY = 100;

    /**
     * Message what values for the audio (TIMEA) and e-book (TIMEE) 30-second upload ticks.
     */
    private static final int TIMEA = 2;
    private static final int TIMEE = 3;


    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity; ticks queued from readCountSave's observer are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.e(isEPause + "---" + isAPause);
            // A tick reports a fixed 30 seconds rather than measured time, and only while that
            // kind is unpaused; the next tick is queued by readCountSave's onNext, so a failed
            // upload ends the chain.
            if (msg.what == TIMEA) {
                if (!isAPause)
                    readCountSave(aBookId, ParamContent.ABOOK, 30 + "");
            } else if (msg.what == TIMEE) {
                if (!isEPause)
                    readCountSave(bookId, ParamContent.EBOOK, 30 + "");
            }


        }
    };

    @Override
    protected void localEpubReadPosition(String bookId, String chapterId) {
        super.localEpubReadPosition(bookId, chapterId);
        LogUtils.e("调用了保存位置方法" + chapterId);
        // Sends the chapter id the SDK reports as the server-side mark for this e-book.
        saveEbookMark(bookId, ParamContent.EBOOK, chapterId);
    }

    @Override
    protected void addToBookshelf(int bookId, boolean isAudio) {
        super.addToBookshelf(bookId, isAudio);
        // isAudio chooses which update signal and which SaveEvent type are posted; SaveEvent
        // carries 0 here for an addition and 1 in removeFromBookshelf for a removal.
        if (isAudio) {
            //A书
            EventBus.getDefault().post(Contents.UPDATEAUDIO);
            EventBus.getDefault().post(new SaveEvent(bookId + "", 0, ParamContent.ZYABOOK));

        } else {
            //E书
            EventBus.getDefault().post(Contents.UPDATEBOOK);
            EventBus.getDefault().post(new SaveEvent(bookId + "", 0, ParamContent.ZYEBOOK));
        }
        LogUtils.e(isAudio + "");
    }

    //移除
    @Override
    protected void removeFromBookshelf(int[] eBookIds, int[] aBookIds) {

        // bookIds only builds the log line, and each id gets a leading ", ", so e-books {5} and
        // audio {9} log ", 5, 9".
        String bookIds = "";
        if (eBookIds != null && eBookIds.length > 0) {
            for (int bookId : eBookIds) {
                //E书

                bookIds += ", " + bookId;

                // The update signal is posted once per removed book, not once per call.
                EventBus.getDefault().post(Contents.UPDATEBOOK);
                EventBus.getDefault().post(new SaveEvent(bookId + "", 1, ParamContent.ZYEBOOK));
            }
        }
        if (aBookIds != null && aBookIds.length > 0) {
            for (int bookId : aBookIds) {
                //A书

                bookIds += ", " + bookId;
                EventBus.getDefault().post(Contents.UPDATEAUDIO);
                EventBus.getDefault().post(new SaveEvent(bookId + "", 1, ParamContent.ZYABOOK));
            }
        }

        LogUtils.e("从书架移除书籍, " + bookIds);
    }

    /**
     * Static, so every instance shares the flags; both start true, so the handler does nothing
     * until a resume or play callback clears one.
     */
    private static boolean isAPause = true;
    private static boolean isEPause = true;
    private String bookId;
    private String aBookId;

    //进入电子书页面
    @Override
    protected void onBookReadingPageResume(String bookId, long lastPauseTimestamp) {
        super.onBookReadingPageResume(bookId, lastPauseTimestamp);
        LogUtils.e("" + bookId);
        // One start time serves both e-book and audio timing, and whichever of resume or play ran
        // last owns it.
        Contents.startTime = System.currentTimeMillis();
        isEPause = false;
        // The first upload comes after 30 s; later ones are queued by readCountSave after each
        // successful upload.
        mHandler.sendEmptyMessageDelayed(TIMEE, 30000);
        // Stored for the TIMEE tick, whose message carries no book id.
        this.bookId = bookId;
    }

    //离开电子书页面
    @Override
    protected void onBookReadingPagePause(String bookId) {
        super.onBookReadingPagePause(bookId);
        LogUtils.e("");
        isEPause = true;
        // Pending ticks are dropped before the final upload, so a queued 30-second report is not
        // sent on top of the measured time.
        mHandler.removeMessages(TIMEE);
        // Time is whole seconds since the last start or last successful upload; for example,
        // 75,400 ms elapsed is sent as "75".
        if (Contents.startTime > 0) {
            long time = (System.currentTimeMillis() - Contents.startTime) / 1000;
            readCountSave(bookId, ParamContent.EBOOK, time + "");
        }
    }

    //开始听音频的时候
    @Override
    protected void onVoicePlay(int bookId, String coverUrl) {
        super.onVoicePlay(bookId, coverUrl);
        LogUtils.e("" + bookId + "--" + coverUrl);
        // The cover URL and book id are kept in SPUtils, and the sticky PlayEvent(true) lets
        // subscribers that register later still see that audio is playing.
        SPUtils.getInstance().put(Contents.EBOOKIMAGE, coverUrl);
        SPUtils.getInstance().put(Contents.ZHANGYUEVOICEID, bookId);
        EventBus.getDefault().postSticky(new PlayEvent(true));
        Contents.startTime = System.currentTimeMillis();
        isAPause = false;
        aBookId = bookId + "";
        mHandler.sendEmptyMessageDelayed(TIMEA, 30000);
    }

    //停止播放
    @Override
    protected void onVoicePause(int bookId) {
        LogUtils.e("" + bookId);
        EventBus.getDefault().postSticky(new PlayEvent(false));
        isAPause = true;
        mHandler.removeMessages(TIMEA);
        // Sends the seconds since the shared start time for this audio book.
        long time = (System.currentTimeMillis() - Contents.startTime) / 1000;
        readCountSave(String.valueOf(bookId), ParamContent.ABOOK, time + "");
    }

    /**
     * Builds the request map on a new thread and subscribes; the observer's callbacks are empty,
     * so nothing is done with the response.
     */
    private void saveEbookMark(String bookId, String readType, String chapterId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sourceId", bookId);
                map.put("androidColumn", chapterId);
                map.put("type", readType);
                ApiRetrofit.getInstance().getApiService().saveEbookTag(map)
                        .subscribe(new DisposableObserver<BaseModel<Object>>() {

                            @Override
                            public void onNext(BaseModel<Object> model) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }).start();
    }

    /*
     * 阅读时长保存
     */
    private void readCountSave(String bookId, String readType, String time) {
        // Uploads readTimeTotal seconds for sourceId, with sourceType set to EBOOK or ABOOK.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sourceId", bookId);
                map.put("sourceType", readType);
                map.put("readTimeTotal", time);
                ApiRetrofit.getInstance().getApiService().readCountSave(map)
                        .subscribe(new DisposableObserver<BaseModel<Object>>() {

                            @Override
                            public void onNext(BaseModel<Object> model) {

                                // A successful upload starts a new timing window, so the next
                                // pause reports only the time since this upload.
                                Contents.startTime = System.currentTimeMillis();
                                LogUtils.e(isEPause + "电子书关了没" + isAPause);
                                if (isAPause || isEPause) {
                                    mHandler.removeMessages(0);
                                }
                                // The next 30-second tick is queued only for the type just
                                // uploaded, and only if that type is still unpaused; this keeps
                                // the periodic uploads going.
                                if (readType.equals(ParamContent.EBOOK) && !isEPause) {
                                    mHandler.sendEmptyMessageDelayed(TIMEE, 30000);
                                } else if (readType.equals(ParamContent.ABOOK) && !isAPause) {
                                    mHandler.sendEmptyMessageDelayed(TIMEA, 30000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }).start();
    }


    @Override
    public void onPay(String orderId, String amount, String bookId, String bookName) {
        // Only logs the order details.
        LOG.d("pay2", "onPay orderId=" + orderId + ", amount=" + amount + ", bookId=" + bookId + ", bookName=" + bookName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the payment request code is handled here; any other code is left to super.
        if (requestCode == CODE_PAY) {
            // A missing intent or a non-OK result counts as a failure with code 1 and an empty
            // message. In an OK result, extra "code" 0 means success; any other value, including
            // the -1 default when the extra is absent, is a failure carrying extra "msg".
            if (data != null && resultCode == RESULT_OK) {
                //支付结果返回
                int code = data.getIntExtra("code", -1);
                if (code == 0) {
                    //支付成功，传递支付结果
                    onPaySuccess();

                } else {
                    //支付失败由此返回
                    String payMsg = data.getStringExtra("msg");
                    onPayFailed(code, payMsg);
                }
            } else {
                //支付失败由此返回
                onPayFailed(1, "");
            }
        }

    }

    @Override
    protected String getUid() {
        // Returns an empty string when no user id is stored.
        return SPUtils.getInstance().getString(Contents.USERID, "");
    }

    @Override
    protected String getPlatform() {
        return ZYReaderSdkHelper.sPlatform;
    }


    @Override
    protected String getToken() {
        // The signing info is fetched only for the log line; the returned token comes from
        // ZYReaderSdkHelper using the uid.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        LogUtils.e(packageInfo.signatures[0].hashCode() + "---" + getPackageName());
        return ZYReaderSdkHelper.getToken(getUid());
    }

    @Override
    protected String getAccountExt() {
        return ZYReaderSdkHelper.sAccountExt;
    }
}

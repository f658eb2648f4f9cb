package com.book.weaponRead;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.mine.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubs.server.StubServer;

/**
 * Starts stubs/server on a free port of this machine and points the app's base URL at it; the app
 * (MainApplication from the manifest) runs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) server = StubServer.start(0);
        BaseContent.baseUrl = "http://localhost:" + server.getPort() + "/";
        // a new process sets these afresh: the org of the home page, this test's storage
        BaseContent.orgKey = BaseContent.orgKeyHome;
        String storage = Environment.getExternalStorageDirectory().getPath();
        BaseContent.bookDownPath = storage + "/weaponRead/book";
        BaseContent.pdfDownPath = storage + "/weaponRead/pdf/";
        BaseContent.apkDownPath = storage + "/weaponRead/apk";
        // what a sandbox keeps from the test before: SPUtils' cached preferences, EventBus
        // subscribers of earlier screens and applications, FileProvider's roots in an earlier
        // test's storage, and ButterKnife's click debounce
        SPUtils.getInstance().clear();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object o : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (o != RuntimeEnvironment.getApplication()) EventBus.getDefault().unregister(o);
        }
        EventBus.getDefault().removeAllStickyEvents();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the crash reporter would end the test JVM on a background thread's exception
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** a click as a user makes it: ButterKnife ignores a click until the main looper has run after the last one */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** a tap, then the server's answers arrive */
    static void tap(View v) {
        v.performClick();
        settle();
    }

    /** runs the main looper until the condition holds (answers arrive from OkHttp's threads) */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** lets pending answers arrive for a while */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** the activity the given one started last, set up */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** logs in through LoginActivity with phone and password, as a user does */
    public static void login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_login_type));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> !SPUtils.getInstance().getString(Contents.TOKEN, "").isEmpty());
    }

    /** the demo user of stubs/server */
    public static void loginDemoUser() {
        login("13800000000", "123456");
    }

    /** the list laid out tall enough that its rows exist as views */
    static RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv;
    }

    /** the row count of a list */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** the row count of a list once the server's answers have filled it with at least n rows */
    static int count(View root, int id, int n) {
        try {
            waitFor(() -> count(root, id) >= n);
        } catch (AssertionError timedOut) {
            // the assertion of the caller tells the count
        }
        return count(root, id);
    }

    /** a field SmartRefreshLayout keeps to itself */
    private static Object field(SmartRefreshLayout l, String name) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(l);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** whether SmartRefreshLayout lets the user pull up for more */
    static boolean loadMoreOn(View root, int id) {
        return (Boolean) field(root.findViewById(id), "mEnableLoadMore");
    }

    /** pulls up for the next page, which SmartRefreshLayout allows only while load-more is on; false at the end */
    static boolean loadMore(View root, int id) {
        if (!loadMoreOn(root, id)) return false;
        SmartRefreshLayout l = root.findViewById(id);
        ((OnLoadMoreListener) field(l, "mLoadMoreListener")).onLoadMore(l);
        settle();
        return true;
    }

    static boolean loadMore(View root) {
        return loadMore(root, R.id.ll_refresh);
    }

    /** the view of page i of the pager under root, shown as a tap on its tab shows it */
    static View page(View root, int i) {
        ViewPager vp = root.findViewById(R.id.vp_content);
        waitFor(() -> vp.getAdapter() != null);
        vp.setCurrentItem(i);
        settle();
        return ((Fragment) vp.getAdapter().instantiateItem(vp, i)).getView();
    }

    static View page(Activity a, int i) {
        return page(decor(a), i);
    }

    /** MainActivity after consent, on the bottom tab the user taps */
    static MainActivity mainTab(int tab) {
        SPUtils.getInstance().put(Contents.ISSHOWPRI, false);
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabHost) main.findViewById(R.id.tab_host)).getTabWidget().getChildAt(tab).performClick();
        settle();
        return main;
    }

    static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** the view of the first fragment of the class, searched through nested fragments */
    static View frag(FragmentActivity a, Class<? extends Fragment> cls) {
        View v = find(a.getSupportFragmentManager(), cls);
        if (v == null) throw new AssertionError("no " + cls.getSimpleName());
        return v;
    }

    private static View find(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f.getView();
            View v = find(f.getChildFragmentManager(), cls);
            if (v != null) return v;
        }
        return null;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(decor(a), id);
    }

    /** the latest toast's text once pending answers are in (blankj's ToastUtils puts it in the toast's own view) */
    static String toast() {
        settle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        return s != null && !s.isEmpty() ? s : texts(t.getView()).trim();
    }

    /** every visible text under the view */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** a server in front of stubs/server, now the app's, that fails the first request to path whose body holds inBody and passes on the rest */
    static HttpServer failingOnce(String path, String inBody) throws IOException {
        String stub = BaseContent.baseUrl;
        AtomicBoolean failed = new AtomicBoolean();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestURI().getPath().endsWith(path) && new String(body, StandardCharsets.UTF_8).contains(inBody)
                    && failed.compareAndSet(false, true)) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
                return;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(stub + ex.getRequestURI().toString().substring(1)).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            ex.getRequestHeaders().forEach((k, v) -> c.setRequestProperty(k, v.get(0)));
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            byte[] out = c.getInputStream().readAllBytes();
            ex.getResponseHeaders().set("Content-Type", c.getContentType());
            ex.sendResponseHeaders(c.getResponseCode(), out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        BaseContent.baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        return http;
    }
}

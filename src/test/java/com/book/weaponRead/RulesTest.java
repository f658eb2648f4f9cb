/*
 * Checks how server answers reach the screens. A success code goes to onGetSuccess; any other code
 * goes to onErrorCode and then showError with the server's message. An HTTP error becomes a fixed
 * timeout message, and an unparseable body becomes an empty message. Other tests cover the login
 * gate on notice rows and the end of paging. A proxy MineView writes each result callback into
 * calls as "name:argument", and tests compare that list exactly. Tests that need odd answers point
 * BaseContent.baseUrl at a local HttpServer from answering, which stopFake shuts after each test.
 */
package com.book.weaponRead;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.community.NoticeActivity;
import com.book.weaponRead.community.NoticeListActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.presenter.MinePresenter;
import com.book.weaponRead.presenter.view.MineView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: BaseObserver's codes and errors, JumpUtils' login gate, paging ends. */
public class RulesTest extends AppTestBase {
    /**
     * Results in the order the presenter delivered them. JUnit builds a new instance per test, so
     * the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set only by answering, so it stays null in tests that use the shared server; stopFake checks
     * for that.
     */
    private HttpServer fake;

    /** a MineView that records what the presenter hands it (loading calls left out) */
    private final MineView view = (MineView) Proxy.newProxyInstance(MineView.class.getClassLoader(), new Class[]{MineView.class},
            (p, m, a) -> {
                // Object methods are answered here so the proxy can be compared and hashed;
                // returning null for hashCode's int would throw on unboxing.
                if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "view";
                // A BaseModel argument is written as its code, so an error model with code 7777
                // becomes "onErrorCode:7777". Methods ending in Loading are skipped so that counts
                // cover results only.
                if (!m.getName().endsWith("Loading")) calls.add(m.getName() + ":" + (a == null ? "" : a[0] instanceof BaseModel ? ((BaseModel<?>) a[0]).getCode() : a[0]));
                return null;
            });

    @Before
    public void clearStatics() throws Exception {
        // Tests here and in other classes change statics such as BaseContent.baseUrl, so they are
        // reset before every test.
        AccountJobsTest.resetStatics();
    }

    @Test
    public void observerSuccessCodeGoesToOnSuccess() {
        new MinePresenter(view).getGateway("bqyx_link");
        waitFor(() -> !calls.isEmpty());
        assertEquals(1, calls.size());
        // Exactly one callback is expected: the gateway link on success, with no error calls
        // alongside it.
        assertTrue(calls.get(0), calls.get(0).matches("onGetSuccess:http://.*/files/walk.html"));
    }

    @Test
    public void observerOtherCodesGoToErrorCodeAndServerMessage() {
        // No one is logged in, so the server answers a non-success code; onErrorCode must come
        // before showError.
        new MinePresenter(view).getUserIndex();
        waitFor(() -> calls.size() == 2);
        assertEquals(Arrays.asList("onErrorCode:7777", "showError:请先登录"), calls);
    }

    @Test
    public void observerHttpErrorSaysNetworkTimeout() throws IOException {
        // Status 500 with a valid JSON body still ends in the fixed timeout text, and no
        // onErrorCode is recorded.
        BaseContent.baseUrl = answering(500, "{}");
        new MinePresenter(view).getUserIndex();
        waitFor(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("showError:网络超时"), calls);
    }

    @Test
    public void observerParseErrorGivesEmptyMessage() throws IOException {
        // Status 200, but code is an array rather than a value, so the body cannot be read into
        // the model.
        BaseContent.baseUrl = answering(200, "{\"code\":[\"200\"],\"msg\":\"\"}");
        new MinePresenter(view).getUserIndex();
        waitFor(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("showError:"), calls);
    }

    @Test
    public void loginGateSendsGuestToLoginAndOpensTargetWhenLoggedIn() throws Exception {
        NoticeListActivity list = start(NoticeListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.lv_content);
        tap(firstRow(rv));
        // Tapped as a guest, the row starts LoginActivity.
        Intent guest = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), guest.getComponent().getClassName());
        // Nothing else was started, so the notice itself did not open behind the login screen.
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        // Logs in through the login screen and waits until it closes, which marks a successful
        // login.
        waitFor(AccountJobsTest.loginWithPassword("13800000000", "123456")::isFinishing);
        tap(firstRow(rv));
        Intent member = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), member.getComponent().getClassName());
        assertFalse(member.getStringExtra("id").isEmpty());
    }

    // the server holds 11 notices, 10 a page
    @Test
    public void loadMoreStopsAtTheTotal() {
        NoticeListActivity list = start(NoticeListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.lv_content);
        SmartRefreshLayout refresh = list.findViewById(R.id.ll_refresh);
        // The first page holds 10 of the 11 notices.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // Lets the refresh layout finish its load-more state before the next attempt.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // All 11 are shown, so no further load is started.
        assertFalse(refresh.autoLoadMore());
    }

    private static android.view.View firstRow(RecyclerView rv) {
        // Measures with unspecified specs and lays out at a fixed size, so the RecyclerView
        // creates its rows; without this, getChildAt(0) returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(0);
    }

    @After
    public void stopFake() {
        // A delay of 0 stops at once, so the port is not held into the next test.
        if (fake != null) fake.stop(0);
    }

    /** a second server answering every path with this status and body; returns its base URL */
    private String answering(int status, String body) throws IOException {
        // Port 0 lets the system choose a free port. The server is also stored in fake so stopFake
        // closes it.
        HttpServer http = fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The length passed must equal the bytes written, so it comes from the UTF-8 bytes,
            // not from the string's length.
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        // The URL ends with "/" so the app's paths can follow it directly.
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }
}

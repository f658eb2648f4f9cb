/*
 * Drives the live screens under Robolectric the way a user would: it taps rows, tags and buttons,
 * then checks row counts, bean fields, icons, toasts and the intents that were started. The
 * reservation and follow tests check that state persists by starting a second instance of the same
 * activity and reading what it shows. Two static helpers at the end are shared by the tests:
 * `upcoming` switches a live list to its upcoming filter, and `live` reads the bean behind a row.
 */
package com.book.weaponRead;

import static com.book.weaponRead.VideoJobsTest.freshUser;
import static com.book.weaponRead.VideoJobsTest.icon;
import static com.book.weaponRead.VideoJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.book.weaponRead.activity.LiveActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.live.LiveDetailsActivity;
import com.book.weaponRead.live.LiveHomeActivity;
import com.book.weaponRead.live.LiveListActivity;
import com.book.weaponRead.live.LivePlayActivity;
import com.book.weaponRead.live.SearchLiveActivity;
import com.book.weaponRead.live.fragment.ActivityFragment;
import com.book.weaponRead.live.fragment.LiveListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

/** §6 Live (J44-J49). The live screens' own clock (watch time) is Robolectric's. */
@Config(instrumentedPackages = {"com.book.weaponRead.view.supervideoview", "com.book.weaponRead.live"})
public class LiveJobsTest extends AppTestBase {
    // J44: 直播讲座 shows replays first, 即将开播 the upcoming ones, and a reservation is kept
    @Test
    public void j44_upcomingLiveIsReservedAndStaysReserved() {
        freshUser();
        LiveListActivity list = start(LiveListActivity.class, new Intent());
        // The list starts with 5 rows for a new user, and the upcoming filter leaves 4 of them.
        assertEquals(5, count(decor(list), R.id.lv_content));
        upcoming(list);
        assertEquals(4, count(decor(list), R.id.lv_content));
        // A new user has no reservation yet, so the first upcoming live starts unreserved.
        assertFalse(live(list, 0).isHasApp());
        rows(decor(list), R.id.lv_content).getChildAt(0).findViewById(R.id.tv_order).performClick();
        settle();
        // A second, new instance has to load its data again, so `isHasApp` is only true here if
        // the reservation was stored rather than only drawn on the first screen.
        LiveListActivity again = start(LiveListActivity.class, new Intent());
        upcoming(again);
        assertTrue(live(again, 0).isHasApp());
    }

    // J45: a course live shows its lessons and stays followed when opened again
    @Test
    public void j45_courseLiveShowsLessonsAndStaysFollowed() {
        freshUser();
        LiveDetailsActivity detail = start(LiveDetailsActivity.class, new Intent().putExtra("id", "lv6"));
        assertEquals("班组长能力提升课", text(detail, R.id.tv_title));
        assertEquals(3, count(decor(detail), R.id.lv_live));
        assertEquals(R.mipmap.logo_collect_normal, icon(detail, R.id.iv_right));
        detail.findViewById(R.id.iv_right).performClick();
        settle();
        assertEquals(R.mipmap.logo_collect_press, icon(start(LiveDetailsActivity.class, new Intent().putExtra("id", "lv6")), R.id.iv_right));
    }

    // J46: a replay opens in the player page, and its watching time counts on 我的
    @Test
    public void j46_replayPlaysAndItsTimeCountsOnMine() {
        freshUser();
        LiveListActivity list = start(LiveListActivity.class, new Intent());
        rows(decor(list), R.id.lv_content).getChildAt(0).performClick();
        // Robolectric only records the intent the list tried to start, so the player is built from
        // that intent, and `setup` carries it to the resumed state.
        ActivityController<LivePlayActivity> play = Robolectric.buildActivity(LivePlayActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup();
        WebView web = play.get().findViewById(R.id.wb_content);
        assertEquals(BaseContent.baseUrl + "files/live.html", Shadows.shadowOf(web).getLastLoadedUrl());
        // Moving the main looper on by 120 seconds is what should show as 2分钟 (120 / 60) on the
        // fourth main tab.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        // The time on 我的 is read only after the player is paused and the queued work has run.
        play.pause();
        settle();
        assertEquals("2分钟", text(mainTab(4), R.id.tv_sex));
    }

    // J47: the hub's 直播活动 tab opens on 公开课, which lists the public lives on now, not the courses
    @Test
    public void j47_publicLessonTabListsPublicLives() {
        // Index 0 opens the hub on its first tab, which holds the `LiveListFragment`.
        LiveHomeActivity hub = start(LiveHomeActivity.class, new Intent().putExtra("index", 0));
        String lives = texts(rows(frag(hub, LiveListFragment.class), R.id.lv_content));
        assertTrue(lives.contains("安全生产月专题直播"));
        assertFalse(lives.contains("数控技术公开课"));
    }

    // Checks that an upcoming live does not open: the tap gives a toast, and `assertNull` proves
    // no activity was queued to start.
    @Test
    public void j46_upcomingLiveDoesNotOpen() {
        loginDemoUser();
        LiveListActivity list = start(LiveListActivity.class, new Intent());
        upcoming(list);
        rows(decor(list), R.id.lv_content).getChildAt(0).performClick();
        assertEquals("直播未开始，敬请期待！", toast());
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
    }

    // J47: 其他活动 pages all activities; a live activity opens its theme page
    @Test
    public void j47_otherActivitiesPageToLiveActivity() throws Exception {
        loginDemoUser();
        LiveHomeActivity hub = start(LiveHomeActivity.class, new Intent().putExtra("index", 1));
        View page = frag(hub, ActivityFragment.class);
        // The first page holds 10 rows. One `loadMore` adds 2 more, making 12, and a second
        // `loadMore` returns false because there are no further pages.
        assertEquals(10, count(page, R.id.lv_content));
        assertTrue(loadMore(page));
        assertEquals(12, count(page, R.id.lv_content));
        assertFalse(loadMore(page));
        // Row index 10 is the first row of the second page, and it carries the id `ac11` checked
        // below.
        rows(page, R.id.lv_content).getChildAt(10).performClick();
        Intent opened = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ac11", opened.getStringExtra("id"));
    }

    // J48: the theme page lists its past lives and its go button opens the live link
    @Test
    public void j48_liveThemeListsPastLivesAndGoesLive() throws Exception {
        loginDemoUser();
        LiveActivity theme = start(LiveActivity.class, new Intent().putExtra("id", "ac11"));
        click(theme.findViewById(R.id.tv_history_live));
        // The past-lives list only appears after loading, so the test polls until it is visible
        // before reading its rows.
        waitFor(() -> theme.findViewById(R.id.lv_live).getVisibility() == View.VISIBLE);
        assertTrue(texts(rows(decor(theme), R.id.lv_live)).contains("读书月开幕式"));
        theme.findViewById(R.id.tv_go).performClick();
        Intent go = Shadows.shadowOf(theme).getNextStartedActivity();
        // The go button passes the live link as the `url` extra and does not load it in place.
        assertEquals(BaseContent.baseUrl + "files/live.html", go.getStringExtra("url"));
    }

    // J49
    @Test
    public void j49_searchLivesOpensTheCourse() throws Exception {
        loginDemoUser();
        SearchLiveActivity search = start(SearchLiveActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("书法");
        search.findViewById(R.id.btn_search).performClick();
        settle();
        // The keyword 书法 matches exactly one live.
        assertEquals(1, count(decor(search), R.id.lv_content));
        rows(decor(search), R.id.lv_content).getChildAt(0).performClick();
        assertEquals("书法直播课", text(next(search), R.id.tv_title));
    }

    /** taps the 即将开播 status tag */
    static void upcoming(LiveListActivity list) {
        // The tag at index 1 of the status tag list is tapped. Waiting afterwards lets the
        // filtered list be in place before callers count or read its rows.
        rows(decor(list), R.id.lv_tag_3).getChildAt(1).performClick();
        settle();
    }

    static LiveBean live(LiveListActivity list, int i) {
        // `getItem(i)` works on adapter positions, not child views. The cast assumes the list's
        // adapter is a `BGARecyclerViewAdapter` whose items are `LiveBean`.
        return (LiveBean) ((BGARecyclerViewAdapter<?>) ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.lv_content)).getAdapter()).getItem(i);
    }
}

/*
 * Tests the search screens. Most tests open SearchAllActivity2 from the home screen's search bar,
 * type a key through search and read the rows of each results fragment. One test opens the
 * community search from BarMainActivity instead. The expected counts and titles come from the test
 * server's data for the keys 王, 读 and 书法. Before each test, HomeJobsTest.laterLaunch runs so that
 * home() gives the same start HomeJobsTest uses.
 */
package com.book.weaponRead;

import static com.book.weaponRead.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.book.weaponRead.community.SearchAllPostActivity;
import com.book.weaponRead.main.BarMainActivity;
import com.book.weaponRead.main.version2.HomeMainFragment;
import com.book.weaponRead.main.version2.SearchAllActivity2;
import com.book.weaponRead.main.version2.fragment.SearchAllFragment;
import com.book.weaponRead.main.version2.fragment.SearchBarFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

/** §14 Search (J100-J101). */
public class SearchJobsTest extends AppTestBase {

    /**
     * Each test passes through home() or other screens that depend on the launch state
     * HomeJobsTest sets up.
     */
    @Before
    public void setUp() {
        HomeJobsTest.laterLaunch();
    }

    /**
     * Static so other test classes can reuse it. It returns the activity started by tapping the
     * home screen's search bar.
     */
    static SearchAllActivity2 searchFromHome() throws Exception {
        MainActivity main = home();
        click(frag(main, HomeMainFragment.class).findViewById(R.id.ll_search));
        return next(main);
    }

    /**
     * Used for both SearchAllActivity2 and SearchAllPostActivity, which share the et_search and
     * btn_search ids.
     */
    static void search(Activity screen, String key) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(key);
        click(screen.findViewById(R.id.btn_search));
        // Waits for the results to arrive, so callers can count rows straight away.
        settle();
    }

    // J100: 王 finds one each of e-book, audio book, live, video and expert; the expert row opens
    // the expert; reopened, the screen lists 王 under history
    @Test
    public void j100_searchAllFindsEveryKindAndKeepsTheKey() throws Exception {
        // Logged in, so that the key is kept in the history checked at the end.
        loginDemoUser();
        SearchAllActivity2 screen = searchFromHome();
        search(screen, "王");
        RecyclerView found = rows(frag(screen, SearchAllFragment.class), R.id.lv_content);
        assertEquals(5, found.getAdapter().getItemCount());
        // The fifth row, index 4, is the expert row.
        click(found.getChildAt(4));
        Intent expert = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.book.weaponRead.organ.ExpertDetailsActivity", expert.getComponent().getClassName());
        // History shows only on a freshly opened screen. trim drops the padding around the joined
        // row texts.
        SearchAllActivity2 again = searchFromHome();
        assertEquals("王", texts(rows(again.getWindow().getDecorView(), R.id.lv_history)).trim());
    }

    // J100: the keyboard's search key, which comes without a key event, searches too
    @Test
    public void j100_keyboardSearchKeySearches() throws Exception {
        // No button is tapped here, so this checks the editor-action path alone.
        SearchAllActivity2 screen = searchFromHome();
        EditText key = screen.findViewById(R.id.et_search);
        key.setText("王");
        // Sends IME_ACTION_SEARCH without a KeyEvent, as a soft keyboard does.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(5, rows(frag(screen, SearchAllFragment.class), R.id.lv_content).getAdapter().getItemCount());
    }

    // J100: a guest's 订阅 on a found expert is refused, and the results stay
    @Test
    public void j100_refusedFollowKeepsTheResults() throws Exception {
        // No login, so the follow on the expert row is refused.
        SearchAllActivity2 screen = searchFromHome();
        search(screen, "王");
        View all = frag(screen, SearchAllFragment.class);
        click(rows(all, R.id.lv_content).getChildAt(4).findViewById(R.id.btn_follow));
        settle();
        // The results container stays visible and keeps all 5 rows after the refusal.
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_all).getVisibility());
        assertEquals(5, rows(all, R.id.lv_content).getAdapter().getItemCount());
    }

    // J100: results come ten at a time, and load-more stops at the total (读: 17)
    @Test
    public void j100_searchLoadsMoreUntilTheTotal() throws Exception {
        SearchAllActivity2 screen = searchFromHome();
        search(screen, "读");
        View all = frag(screen, SearchAllFragment.class);
        // 17 matches: the first page shows 10.
        assertEquals(10, rows(all, R.id.lv_content).getAdapter().getItemCount());
        // One load brings the last 7, giving 10 + 7 = 17.
        loadMore(all, R.id.ll_all);
        assertEquals(17, rows(all, R.id.lv_content).getAdapter().getItemCount());
        // Load-more is off once the total is reached.
        assertFalse(loadMoreOn(all, R.id.ll_all));
    }

    // J100: an empty key is refused and the hot words stay
    @Test
    public void j100_emptySearchIsRefused() throws Exception {
        SearchAllActivity2 screen = searchFromHome();
        // Two spaces count as empty, so the key is trimmed before the check.
        search(screen, "  ");
        assertEquals("搜索内容不能为空！", toast());
        // The panel with the hot words stays visible; no results view replaces it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_normal).getVisibility());
        assertTrue(rows(screen.getWindow().getDecorView(), R.id.lv_hot).getAdapter().getItemCount() > 0);
    }

    // J101: the bar square's search finds bars and posts; the 贴吧 tab lists the bars, one opens
    @Test
    public void j101_communitySearchFindsBarsAndPosts() throws Exception {
        loginDemoUser();
        BarMainActivity bars = start(BarMainActivity.class, new Intent());
        click(bars.findViewById(R.id.ll_search));
        SearchAllPostActivity screen = next(bars);
        search(screen, "书法");
        String all = texts(rows(frag(screen, SearchAllFragment.class), R.id.lv_content));
        assertTrue(all, all.contains("书法吧"));
        ((ViewPager) screen.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Lets the bar fragment load its own results before its rows are read.
        settle();
        RecyclerView barRows = rows(frag(screen, SearchBarFragment.class), R.id.lv_content);
        assertEquals(1, barRows.getAdapter().getItemCount());
        // The only bar row opens that bar's post list.
        click(barRows.getChildAt(0));
        Intent bar = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.book.weaponRead.community.BarPostListActivity", bar.getComponent().getClassName());
    }
}

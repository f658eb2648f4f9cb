package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.book.weaponRead.community.ArticleActivity;
import com.book.weaponRead.community.ArticleListActivity;
import com.book.weaponRead.community.BarPostListActivity;
import com.book.weaponRead.community.EditPostActivity;
import com.book.weaponRead.community.NoticeActivity;
import com.book.weaponRead.community.NoticeListActivity;
import com.book.weaponRead.community.PostActivity;
import com.book.weaponRead.main.BarMainActivity;
import com.book.weaponRead.main.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.wasabeef.richeditor.RichEditor;

/** §7 Articles, community, bar posts, messages (J50-J59). Its helpers serve AskJobsTest and ActivityJobsTest too. */
public class CommunityJobsTest extends AppTestBase {

    static Intent withId(String id) {
        return new Intent().putExtra("id", id);
    }

    /** asserts the view shows the text once the server's answer is in */
    static void assertShows(String expected, View root, int id) {
        try {
            waitFor(() -> expected.equals(text(root, id)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, text(root, id));
        }
    }

    /** asserts a row of the list shows the text once the server's answer is in */
    static void assertListed(String expected, View root, int id) {
        try {
            waitFor(() -> texts(rows(root, id)).contains(expected));
        } catch (AssertionError timedOut) {
            assertTrue(expected + " not in " + texts(rows(root, id)), false);
        }
    }
    // J50: a notice, then 更多公告 lists all 11 notices over two pages; a row opens its notice
    @Test
    public void j50_readNoticeAndBrowseAllNotices() throws Exception {
        loginDemoUser();
        NoticeActivity notice = start(NoticeActivity.class, withId("nt2"));
        assertShows("关于平台系统维护的公告", decor(notice), R.id.tv_title);
        tap(notice.findViewById(R.id.tv_right));
        NoticeListActivity list = next(notice);
        assertEquals(10, count(decor(list), R.id.lv_content, 10));
        loadMore(decor(list), R.id.ll_refresh);
        assertEquals(11, count(decor(list), R.id.lv_content, 11));
        assertFalse(loadMoreOn(decor(list), R.id.ll_refresh));
        tap(rows(decor(list), R.id.lv_content).getChildAt(3));
        assertShows("关于图书借阅规则调整的公告", decor(next(list)), R.id.tv_title);
    }

    // J51: news tabs are 全部 plus the article categories; a category tab lists its articles
    @Test
    public void j51_browseArticlesByCategory() throws Exception {
        loginDemoUser();
        ArticleListActivity a = start(ArticleListActivity.class, new Intent());
        View tab = page(a, 1);
        ViewPager vp = a.findViewById(R.id.vp_content);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals("行业动态", vp.getAdapter().getPageTitle(1).toString());
        assertEquals(4, count(tab, R.id.lv_content, 4));
        tap(rows(tab, R.id.lv_content).getChildAt(0));
        assertShows("青年技术骨干读书交流会举行", decor(next(a)), R.id.tv_title);
    }

    // J52: a comment posted on an article shows in its comment list
    @Test
    public void j52_commentOnArticleShowsInList() {
        loginDemoUser();
        ArticleActivity a = start(ArticleActivity.class, withId("ar5"));
        assertShows("一线班组开展读书打卡活动", decor(a), R.id.tv_title);
        String mine = "打卡第一天 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.et_content)).setText(mine);
        tap(a.findViewById(R.id.btn_reply));
        assertListed(mine, decor(a), R.id.lv_comment);
    }

    // J52: an article collected on its page shows collected when opened again; a second tap there undoes it
    @Test
    public void j52_collectedArticleShowsCollectedAndUndoes() {
        loginDemoUser();
        tap(start(ArticleActivity.class, withId("ar10")).findViewById(R.id.iv_right));
        ArticleActivity again = start(ArticleActivity.class, withId("ar10"));
        assertEquals(R.mipmap.icon_save_press, VideoJobsTest.icon(again, R.id.iv_right));
        tap(again.findViewById(R.id.iv_right));
        assertEquals(R.mipmap.icon_save_normal, VideoJobsTest.icon(start(ArticleActivity.class, withId("ar10")), R.id.iv_right));
    }

    // J52: an empty comment is refused before anything is sent
    @Test
    public void j52_emptyCommentRefused() {
        loginDemoUser();
        ArticleActivity a = start(ArticleActivity.class, withId("ar7"));
        ((EditText) a.findViewById(R.id.et_content)).setText("  ");
        tap(a.findViewById(R.id.btn_reply));
        assertEquals("评论内容不能为空", toast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_refresh).getVisibility());
    }

    // J53: the square's 综合 tab shows 4 recommended bars and the posts; liking a post changes its count, and the server keeps it
    @Test
    public void j53_squareListsBarsAndPostsAndLikeCounts() {
        loginDemoUser();
        View tab = page(start(BarMainActivity.class, new Intent()), 0);
        assertEquals(4, count(tab, R.id.lv_ba, 4));
        assertEquals(10, count(tab, R.id.lv_post, 10));
        String likes = text(rows(tab, R.id.lv_post).getChildAt(2), R.id.tv_zan_num);
        tap(rows(tab, R.id.lv_post).getChildAt(2).findViewById(R.id.ll_zan));
        waitFor(() -> !likes.equals(text(rows(tab, R.id.lv_post).getChildAt(2), R.id.tv_zan_num)));
        int now = Integer.parseInt(text(rows(tab, R.id.lv_post).getChildAt(2), R.id.tv_zan_num));
        assertEquals(1, Math.abs(now - Integer.parseInt(likes)));
        View again = page(start(BarMainActivity.class, new Intent()), 0);
        count(again, R.id.lv_post, 10);
        assertEquals(String.valueOf(now), text(rows(again, R.id.lv_post).getChildAt(2), R.id.tv_zan_num));
    }

    // J53: re-created by the system (as on turning the phone), the square's 综合 tab lists the bars and posts again
    @Test
    public void j53_squareIsReCreated() {
        loginDemoUser();
        ActivityController<BarMainActivity> bar = Robolectric.buildActivity(BarMainActivity.class, new Intent()).setup();
        settle();
        bar.recreate();
        settle();
        View tab = page(bar.get(), 0);
        assertEquals(4, count(tab, R.id.lv_ba, 4));
        assertEquals(10, count(tab, R.id.lv_post, 10));
    }

    // J54: 帖子 tab: two pinned posts, the post list pages to its end; a pinned post opens
    @Test
    public void j54_browsePinnedAndPagedPosts() throws Exception {
        loginDemoUser();
        BarMainActivity bar = start(BarMainActivity.class, new Intent());
        View tab = page(bar, 1);
        assertEquals(2, count(tab, R.id.lv_top, 2));
        assertEquals(10, count(tab, R.id.lv_content, 10));
        loadMore(tab, R.id.ll_refresh);
        assertTrue(count(tab, R.id.lv_content, 11) > 10);
        assertFalse(loadMoreOn(tab, R.id.ll_refresh));
        String title = text(rows(tab, R.id.lv_top).getChildAt(0), R.id.tv_title);
        tap(rows(tab, R.id.lv_top).getChildAt(0));
        assertShows(title, decor(next(bar)), R.id.tv_title);
    }

    // J55: 更多吧 switches to the 贴吧 tab; following a bar there is kept by the server
    @Test
    public void j55_followBarFromBarList() {
        loginDemoUser();
        BarMainActivity bar = start(BarMainActivity.class, new Intent());
        tap(page(bar, 0).findViewById(R.id.ll_ba_more));
        assertEquals(2, ((ViewPager) bar.findViewById(R.id.vp_content)).getCurrentItem());
        View tab = page(bar, 2);
        assertEquals(10, count(tab, R.id.lv_content, 10));
        String before = text(rows(tab, R.id.lv_content).getChildAt(4), R.id.btn_follow);
        tap(rows(tab, R.id.lv_content).getChildAt(4).findViewById(R.id.btn_follow));
        String after = "关注".equals(before) ? "已关注" : "关注";
        assertShows(after, rows(tab, R.id.lv_content).getChildAt(4), R.id.btn_follow);
        View again = page(start(BarMainActivity.class, new Intent()), 2);
        count(again, R.id.lv_content, 10);
        assertEquals(after, text(rows(again, R.id.lv_content).getChildAt(4), R.id.btn_follow));
    }

    // J56: a bar shows its name and its posts; following it is kept by the server
    @Test
    public void j56_openBarAndFollowIt() {
        loginDemoUser();
        BarPostListActivity bar = start(BarPostListActivity.class, withId("ba1"));
        assertShows("读书交流吧", decor(bar), R.id.tv_name);
        assertListed("最近读完了《铸剑者手记》，很受触动", page(bar, 0), R.id.lv_content);
        String after = "关注".equals(text(bar, R.id.btn_follow)) ? "已关注" : "关注";
        tap(bar.findViewById(R.id.btn_follow));
        assertShows(after, decor(bar), R.id.btn_follow);
        assertShows(after, decor(start(BarPostListActivity.class, withId("ba1"))), R.id.btn_follow);
    }

    // J57: a post written in a bar is listed there when the bar is opened again
    @Test
    public void j57_postInBarShowsInBar() throws Exception {
        loginDemoUser();
        BarPostListActivity bar = start(BarPostListActivity.class, withId("ba3"));
        tap(bar.findViewById(R.id.iv_post));
        EditPostActivity edit = next(bar);
        String title = "晨光里的厂房 " + System.nanoTime();
        ((EditText) edit.findViewById(R.id.et_title)).setText(title);
        ((RichEditor) ((ViewGroup) edit.findViewById(R.id.fl_content)).getChildAt(0)).setHtml("<p>今早拍的。</p>");
        tap(edit.findViewById(R.id.tv_right));
        waitFor(edit::isFinishing);
        assertListed(title, page(start(BarPostListActivity.class, withId("ba3")), 0), R.id.lv_content);
    }

    // J57: a post without a title is refused
    @Test
    public void j57_postWithoutTitleRefused() {
        loginDemoUser();
        EditPostActivity edit = start(EditPostActivity.class, withId("ba3"));
        ((RichEditor) ((ViewGroup) edit.findViewById(R.id.fl_content)).getChildAt(0)).setHtml("<p>只有内容</p>");
        tap(edit.findViewById(R.id.tv_right));
        assertEquals("请输入标题", toast());
        assertFalse(edit.isFinishing());
    }

    // J58: liking a post changes its count by one, and the server keeps it
    @Test
    public void j58_likePostCounts() {
        loginDemoUser();
        PostActivity post = start(PostActivity.class, withId("ps6"));
        assertShows("五公里打卡，配速进步了", decor(post), R.id.tv_title);
        String likes = text(post, R.id.tv_zan_num);
        tap(post.findViewById(R.id.ll_zan));
        waitFor(() -> !likes.equals(text(post, R.id.tv_zan_num)));
        int now = Integer.parseInt(text(post, R.id.tv_zan_num));
        assertEquals(1, Math.abs(now - Integer.parseInt(likes)));
        assertShows(String.valueOf(now), decor(start(PostActivity.class, withId("ps6"))), R.id.tv_zan_num);
    }

    // J59: notices list; a reply to an interaction message lands under the post it came from
    @Test
    public void j59_messagesAndReplyToComment() {
        loginDemoUser();
        MessageActivity msg = start(MessageActivity.class, new Intent());
        assertEquals(10, count(page(msg, 0), R.id.lv_content, 10));
        View acts = page(msg, 1);
        assertListed("谢谢推荐，我也去借来看看。", acts, R.id.lv_content);
        RecyclerView rv = rows(acts, R.id.lv_content);
        int i = 0;
        while (!texts(rv.getChildAt(i)).contains("谢谢推荐，我也去借来看看。")) i++;
        tap(rv.getChildAt(i).findViewById(R.id.btn_reply));
        Dialog d = ShadowDialog.getLatestDialog();
        String reply = "不客气 " + System.nanoTime();
        ((EditText) d.findViewById(R.id.et_content)).setText(reply);
        tap(d.findViewById(R.id.tv_send));
        assertListed(reply, decor(start(PostActivity.class, withId("ps1"))), R.id.lv_comment);
    }
}

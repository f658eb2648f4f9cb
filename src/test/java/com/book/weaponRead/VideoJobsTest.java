/*
 * Tests the video screens against the test server: paging the video tab, filtering by category,
 * collecting a course, resuming a lesson, commenting, the short-video feed, video search and watch
 * time reported around a speed change. Time moves only when ShadowLooper.idleMainLooper advances
 * Robolectric's clock, so watched seconds are exact. Reports are checked through server.lastBody
 * on readCount/save, and a changed report is spotted by a new body object appearing. The Config
 * line has Robolectric instrument the player and live packages. The helpers freshUser, tab, tap,
 * icon and watchThenPickSpeed are static so they can be reused.
 */
package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.organ.ExpertDetailsActivity;
import com.book.weaponRead.organ.fragment.ShortVideoFragment;
import com.book.weaponRead.video.SearchVideoActivity;
import com.book.weaponRead.video.VideoDetailActivity;
import com.book.weaponRead.video.VideoListActivity;
import com.book.weaponRead.video.VideoPlayActivity;
import com.book.weaponRead.video.fragment.ClassListFragment;
import com.book.weaponRead.video.fragment.CommentFragment;
import com.book.weaponRead.video.fragment.VideoList3Fragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/** §5 Video (J37-J43). The players' own clock (watch time) is Robolectric's. */
@Config(instrumentedPackages = {"com.book.weaponRead.view.supervideoview", "com.book.weaponRead.live"})
public class VideoJobsTest extends AppTestBase {
    // Used for both password fields at registration and again for the login in freshUser.
    static final String PSW = "Abc123!@";

    // J37: the 视频 page pages all 12 videos and opens a category's list
    @Test
    public void j37_videoTabPagesAllVideosAndOpensACategory() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(0);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        settle();
        View page = frag(main, VideoList3Fragment.class);
        // 12 videos, 10 to a page: 10 first, then 12 after one load; a second load finds nothing
        // more.
        assertEquals(10, count(page, R.id.lv_all_book));
        assertTrue(loadMore(page));
        assertEquals(12, count(page, R.id.lv_all_book));
        assertFalse(loadMore(page));
        // The third category chip opens the list for 安全生产, which holds 4 videos.
        rows(page, R.id.flexBox).getChildAt(2).performClick();
        VideoListActivity list = next(main);
        assertEquals("安全生产", text(list, R.id.tv_top_title));
        assertEquals(4, count(decor(list), R.id.lv_content));
    }

    // J38: 全部 offers category tags that filter the list
    @Test
    public void j38_videoListFiltersByCategoryTags() {
        loginDemoUser();
        // An empty recommendFlag opens the unfiltered list.
        VideoListActivity list = start(VideoListActivity.class, new Intent().putExtra("recommendFlag", ""));
        assertEquals(10, count(decor(list), R.id.lv_content));
        // The second tag, index 1, is the first category after 全部; it cuts the list from 10 to 5.
        rows(decor(list), R.id.lv_tag_1).getChildAt(1).performClick();
        settle();
        assertEquals(5, count(decor(list), R.id.lv_content));
        assertTrue(texts(rows(decor(list), R.id.lv_content)).contains("电子元器件识别"));
        assertFalse(texts(rows(decor(list), R.id.lv_content)).contains("消防器材的使用"));
        // the chosen category's sub-categories, after 全部
        assertEquals(3, count(decor(list), R.id.lv_tag_2));
    }

    // J39: a video course shows its lessons and stays collected when opened again
    @Test
    public void j39_collectVideoCourseIsKeptOnReopen() {
        // A new account starts with nothing collected, so the first icon is always the uncollected
        // one.
        freshUser();
        VideoDetailActivity detail = start(VideoDetailActivity.class, videoDetail("vd3"));
        assertEquals("电工安全用电常识", text(detail, R.id.tv_title));
        assertEquals(3, count(frag(detail, ClassListFragment.class), R.id.lv_content));
        assertEquals(R.mipmap.logo_save_white, icon(detail, R.id.iv_right));
        detail.findViewById(R.id.iv_right).performClick();
        settle();
        // A new activity instance reads the collected state again, so the pressed icon proves it
        // was kept.
        assertEquals(R.mipmap.logo_save_white_press, icon(start(VideoDetailActivity.class, videoDetail("vd3")), R.id.iv_right));
    }

    // J40: a lesson opened from the catalogue plays, and reopened it goes on where the user left
    @Test
    public void j40_lessonResumesWhereTheUserLeft() throws Exception {
        freshUser();
        // Gives the source cc021 a duration of 600000 ms, which is 10 minutes. The test then waits
        // for the total time to appear, which shows the player has read it.
        ShadowMediaMetadataRetriever.addMetadata("cc021", MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        VideoDetailActivity detail = start(VideoDetailActivity.class, videoDetail("vd2"));
        rows(frag(detail, ClassListFragment.class), R.id.lv_content).getChildAt(0).performClick();
        Intent lesson = Shadows.shadowOf(detail).getNextStartedActivity();
        // Built through a controller so the test can drive pause, stop and destroy later.
        ActivityController<VideoPlayActivity> play = Robolectric.buildActivity(VideoPlayActivity.class, lesson).setup();
        waitFor(() -> "09:59".equals(text(play.get(), R.id.tv_totalProgress)));
        assertEquals("第1讲 概述", text(play.get(), R.id.tv_title));
        JsonObject before = server.lastBody("readCount/save");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // != compares references: a new report is a new object, even if its content matches the
        // old one.
        waitFor(() -> server.lastBody("readCount/save") != before); // the 30-second report
        JsonObject periodic = server.lastBody("readCount/save");
        // 15 more seconds pass before leaving, giving 30 + 15 = 45 seconds watched.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        play.pause().stop().destroy();
        waitFor(() -> server.lastBody("readCount/save") != periodic); // the report on leaving
        settle();
        VideoPlayActivity again = start(VideoPlayActivity.class, lesson);
        // The reopened lesson starts from those 45 seconds, shown as 00:45.
        waitFor(() -> "00:45".equals(text(again, R.id.tv_currentProgress)));
    }

    // J41
    @Test
    public void j41_commentOnLessonShowsInItsList() {
        loginDemoUser();
        VideoPlayActivity play = start(VideoPlayActivity.class, new Intent().putExtra("id", "vd4-2"));
        tab(play, "评论");
        View comments = frag(play, CommentFragment.class);
        // A random suffix makes the text unique on a server kept between runs, so the contains
        // check finds this very comment.
        String text = "讲得清楚 " + new Random().nextInt(100000);
        ((EditText) comments.findViewById(R.id.et_content)).setText(text);
        comments.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> texts(comments.findViewById(R.id.lv_content)).contains(text));
        assertEquals("提交成功，待平台审核！", toast());
    }

    // J41: re-created by the system (as on turning the phone), the 评论 tab still comments on its lesson
    @Test
    public void j41_commentAfterReCreateStillOnTheLesson() {
        loginDemoUser();
        EventBus.getDefault().post(Contents.PRIHIDE); // the agreement accepted: the players' DRM server runs
        ActivityController<VideoPlayActivity> play = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("id", "vd4-2")).setup();
        settle();
        // Destroys and rebuilds the activity as a configuration change does.
        play.recreate();
        settle();
        View comments = frag(play.get(), CommentFragment.class);
        String text = "再看一遍 " + new Random().nextInt(100000);
        ((EditText) comments.findViewById(R.id.et_content)).setText(text);
        comments.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> texts(comments.findViewById(R.id.lv_content)).contains(text));
        // The comment is still linked to lesson vd4-2 after the rebuild.
        assertEquals("vd4-2", server.lastBody("act/saveComment").get("linkId").getAsString());
    }

    @Test
    public void j41_emptyCommentIsRefused() {
        loginDemoUser();
        VideoPlayActivity play = start(VideoPlayActivity.class, new Intent().putExtra("id", "vd4-2"));
        // The later assertEquals finds the same body only if no comment request was sent.
        JsonObject before = server.lastBody("act/saveComment");
        frag(play, CommentFragment.class).findViewById(R.id.btn_reply).performClick();
        settle();
        assertEquals("评论内容不能为空", toast());
        assertEquals(before, server.lastBody("act/saveComment"));
    }

    // J42 and X19a: an expert's 短视频 tab opens the feed of that expert at the tapped video
    @Test
    public void j42_shortVideoFeedOpensAtTheTappedVideo() throws Exception {
        loginDemoUser();
        ExpertDetailsActivity expert = start(ExpertDetailsActivity.class, new Intent().putExtra("id", "ex1"));
        tab(expert, "短视频");
        // Taps the second video, index 1; the feed must start at it, not at the first.
        rows(frag(expert, ShortVideoFragment.class), R.id.lv_content).getChildAt(1).performClick();
        Activity feed = next(expert);
        assertFalse(feed.isFinishing());
        RecyclerView pages = feed.findViewById(R.id.lv_play);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("消防栓使用演示", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The feed was requested for the expert source.
        assertEquals("experts", server.lastBody("smallVideo/getList").get("sourceType").getAsString());
    }

    // J43
    @Test
    public void j43_searchVideosOpensTheFoundCourse() throws Exception {
        loginDemoUser();
        SearchVideoActivity search = start(SearchVideoActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("书法");
        search.findViewById(R.id.btn_search).performClick();
        settle();
        assertEquals(1, count(decor(search), R.id.lv_content));
        rows(decor(search), R.id.lv_content).getChildAt(0).performClick();
        // The found course's detail screen shows its title.
        assertEquals("书法入门十讲", text(next(search), R.id.tv_title));
    }

    // X9 (SuperVideoView2, cc lessons): 20 s at 1.0X, then 2.0X is picked: 20 s are reported, not 40
    @Test
    public void x9_speedChangeReportsTimeAtTheOldSpeed_cc() {
        // The cc player finds the duration under the lesson's source name.
        ShadowMediaMetadataRetriever.addMetadata("cc051", MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        assertEquals("20", watchThenPickSpeed("vd5-1", R.id.tv_video));
    }

    // X9 (SuperVideoView4, qy lessons)
    @Test
    public void x9_speedChangeReportsTimeAtTheOldSpeed_qy() {
        // The qy player plays a URL, so its duration is keyed by the full file URL under baseUrl.
        ShadowMediaMetadataRetriever.addMetadata(BaseContent.baseUrl + "files/lesson.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        assertEquals("20", watchThenPickSpeed("vd12-3", R.id.ll_video));
    }

    // ---------------------------------------------------------------- helpers

    /** the readTimeTotal of the report sent when 2.0X is picked after 20 s of playing at 1.0X */
    static String watchThenPickSpeed(String lessonId, int playerId) {
        loginDemoUser();
        VideoPlayActivity play = start(VideoPlayActivity.class, new Intent().putExtra("id", lessonId));
        View player = play.findViewById(playerId);
        // The total time appearing means the duration was read and play has begun.
        waitFor(() -> "09:59".equals(text(player, R.id.tv_totalProgress)));
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        JsonObject before = server.lastBody("readCount/save");
        player.findViewById(R.id.tv_speed).performClick();
        // Picks 2.0X in the speed dialog. The report sent then should count 20 seconds at 1.0X,
        // not 40.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.0X");
        // Waits for a new report object, in the same way as the resume test.
        waitFor(() -> server.lastBody("readCount/save") != before);
        // Checks the report is for this lesson before reading its total.
        assertEquals(lessonId, server.lastBody("readCount/save").get("sourceId").getAsString());
        return server.lastBody("readCount/save").get("readTimeTotal").getAsString();
    }

    /** a new account made through RegisterActivity and logged in */
    static String freshUser() {
        // 10000000 plus a value in 0..89999999 always gives 8 digits, so every phone number has 11
        // digits, such as 13612345678.
        String phone = "136" + (10000000 + new Random().nextInt(90000000));
        Activity reg = start(com.book.weaponRead.mine.RegisterActivity.class, new Intent());
        ((EditText) reg.findViewById(R.id.et_phone)).setText(phone);
        reg.findViewById(R.id.btn_get).performClick();
        // Waits until the server has issued a code for this number, then enters that code.
        waitFor(() -> server.smsCode(phone) != null);
        ((EditText) reg.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        ((EditText) reg.findViewById(R.id.et_psw)).setText(PSW);
        ((EditText) reg.findViewById(R.id.et_confirm_psw)).setText(PSW);
        ((android.widget.CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        reg.findViewById(R.id.btn_sure).performClick();
        // The registration screen closes only after it succeeds.
        waitFor(reg::isFinishing);
        // Registration does not log in, so the new account is logged in here.
        login(phone, PSW);
        return phone;
    }

    static Intent videoDetail(String id) {
        // Intent the tests use to open a course detail, with type 1 added next to the course id.
        return new Intent().putExtra("id", id).putExtra("type", 1);
    }

    /** selects the tab with this title as a tap does */
    static void tab(Activity a, String title) {
        TabLayout tabs = a.findViewById(R.id.ll_tab);
        // Every tab is checked: no match selects nothing, and with several matches the last one
        // stays selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text without turning it into a String
            // first.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        settle();
    }

    /** taps the text view showing exactly this text */
    static void tap(View root, String label) {
        // Buttons are TextViews too, so a labelled button matches as well.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            // Searches depth-first and clicks every view showing the label, not just the first.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) tap(((android.view.ViewGroup) root).getChildAt(i), label);
        }
    }

    static int icon(Activity a, int id) {
        // Gives the resource id the shown drawable was made from, so it can be compared with
        // mipmap ids.
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}

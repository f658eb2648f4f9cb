/*
 * Drives the app's audio screens under Robolectric as a user would, against stubs/server. Each
 * test logs in, or starts as a fresh user through VideoJobsTest, then opens a screen by intent or
 * through MainActivity's tabs, clicks views and runs the main looper. It then checks shown texts,
 * list counts, the last body the server received, or the speed the player was given. A @Before
 * gives every media source a fixed length so ShadowMediaPlayer can prepare it, and one test
 * installs SpeedShadow to record the playback speed.
 */
package com.book.weaponRead;

import static com.book.weaponRead.VideoJobsTest.freshUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.book.weaponRead.audio.AudioDetail2Activity;
import com.book.weaponRead.audio.AudioList3Fragment;
import com.book.weaponRead.audio.AudioPlayActivity;
import com.book.weaponRead.audio.DanAudioActivity;
import com.book.weaponRead.audio.NewAudiosActivity;
import com.book.weaponRead.main.fragment.NewMineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** §4 Audio (J33-J36). */
public class AudioJobsTest extends AppTestBase {
    /** every song URL plays for two minutes */
    @Before
    public void songs() {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // provider answers for any source with a 120000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    // J33: the 有声书 page pages all 15 audio books and opens the newest ones
    @Test
    public void j33_audioTabPagesAllAudioBooksAndOpensTheNewest() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(0);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(2);
        settle();
        View page = frag(main, AudioList3Fragment.class);
        // Rows come in pages of ten: 10 at first, 15 after one load-more, and the second loadMore
        // returns false because load-more is then off.
        assertEquals(10, count(page, R.id.lv_all_book));
        assertTrue(loadMore(page));
        assertEquals(15, count(page, R.id.lv_all_book));
        assertFalse(loadMore(page));
        page.findViewById(R.id.ll_new_book_more).performClick();
        // next sets up and settles the activity the click started, so no settle is needed after
        // performClick.
        NewAudiosActivity newest = next(main);
        assertEquals("新书速递", text(newest, R.id.tv_top_title));
        assertTrue(texts(newest.findViewById(R.id.lv_content)).startsWith("专家说：材料的秘密"));
    }

    // J34: a category shows only its audio books
    @Test
    public void j34_categoryShowsOnlyItsAudioBooks() {
        loginDemoUser();
        DanAudioActivity list = start(DanAudioActivity.class, new Intent().putExtra("id", "ac2").putExtra("title", "历史故事"));
        assertEquals("历史故事", text(list, R.id.tv_top_title));
        // Three rows for ac2 means rows from other categories were left out.
        assertEquals(3, count(decor(list), R.id.lv_content));
        assertTrue(texts(list.findViewById(R.id.lv_content)).contains("丝绸之路漫谈"));
    }

    // J35: an audio book added to the shelf is still on it when opened again
    @Test
    public void j35_audioBookAddedToShelfIsKeptOnReopen() {
        freshUser();
        Intent intent = new Intent().putExtra("id", "ab2").putExtra("type", "abook");
        AudioDetail2Activity detail = start(AudioDetail2Activity.class, intent);
        assertEquals("西游记故事", text(detail, R.id.tv_title));
        assertEquals("共3章", text(detail, R.id.tv_num));
        assertEquals("加书架", text(detail, R.id.tv_save));
        // The detail is opened again from the same intent, so 已加书架 must come from what was stored,
        // not from a label changed on the open screen.
        detail.findViewById(R.id.ll_save).performClick();
        settle();
        assertEquals("已加书架", text(start(AudioDetail2Activity.class, intent), R.id.tv_save));
    }

    // J36: 开始播放 on the detail plays the first chapter; next plays the second
    @Test
    public void j36_playAudioBookThenNextChapter() throws Exception {
        loginDemoUser();
        AudioDetail2Activity detail = start(AudioDetail2Activity.class, new Intent().putExtra("id", "ab1").putExtra("type", "abook"));
        detail.findViewById(R.id.btn_read).performClick();
        // btn_read is the 开始播放 button, and next builds AudioPlayActivity from the intent it
        // started.
        AudioPlayActivity play = next(detail);
        assertEquals("第一集 三国演义精讲", text(play, R.id.tv_name));
        assertEquals("王建平", text(play, R.id.tv_author));
        play.findViewById(R.id.iv_next).performClick();
        settle();
        assertEquals("第二集 三国演义精讲", text(play, R.id.tv_name));
    }

    // J36: a new user's first seconds of listening are reported as played; starting the list adds nothing
    @Test
    public void j36_listeningTimeIsOnlyWhatWasPlayed() throws Exception {
        freshUser();
        AudioDetail2Activity detail = start(AudioDetail2Activity.class, new Intent().putExtra("id", "ab1").putExtra("type", "abook"));
        detail.findViewById(R.id.btn_read).performClick();
        AudioPlayActivity play = next(detail);
        // About 2.1 s pass before iv_play is clicked, so a readTimeTotal under 5 shows that only
        // the time actually played was reported, which the mine tab shows as 0分钟.
        Thread.sleep(2100); // the player's listener times by the wall clock
        play.findViewById(R.id.iv_play).performClick();
        settle();
        assertTrue(server.lastBody("readCount/save").get("readTimeTotal").getAsInt() < 5);
        assertEquals("0分钟", text(frag(mainTab(4), NewMineFragment.class), R.id.tv_sex));
    }

    // X1: choosing 1.5倍速 plays at 1.5
    @Test
    @Config(shadows = SpeedShadow.class)
    public void x1_speedPickerSetsTheChosenSpeed() {
        loginDemoUser();
        AudioPlayActivity play = start(AudioPlayActivity.class, new Intent().putExtra("id", "ab3"));
        play.findViewById(R.id.ll_speed).performClick();
        ListView speeds = ShadowDialog.getLatestDialog().findViewById(R.id.play_list_view);
        assertTrue(texts(speeds.getAdapter().getView(4, null, speeds)).contains("1.5倍速"));
        // Row 4 is checked to read 1.5倍速 before it is clicked, so a reordered list fails on the
        // text rather than on the speed; position and id are both 4.
        speeds.performItemClick(speeds.getAdapter().getView(4, null, speeds), 4, 4);
        assertEquals(1.5f, SpeedShadow.speed, 0);
    }

    /** Android's MediaPlayer, keeping the speed it is set to play at */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        /**
         * Static so the test reads it without the shadow instance; it holds the speed of the
         * latest setPlaybackParams call.
         */
        static float speed;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }
}

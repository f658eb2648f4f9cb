package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.audio.AudioPlayActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.book.BookDetail2Activity;
import com.book.weaponRead.community.ComprehensiveFragment;
import com.book.weaponRead.community.EssayDetailsActivity;
import com.book.weaponRead.gallery.GalleryActivity;
import com.book.weaponRead.gallery.GalleryFragment;
import com.book.weaponRead.main.BarMainActivity;
import com.book.weaponRead.main.CommWebViewActivity;
import com.book.weaponRead.main.NewOrgActivity;
import com.book.weaponRead.main.fragment.BookshelfFragment;
import com.book.weaponRead.main.version2.HomeMainFragment;
import com.book.weaponRead.main.version2.NewHomeFragment;
import com.book.weaponRead.toolkit.ToolkitListActivity;
import com.book.weaponRead.toolkit.ToolkitListFragment;
import com.lzx.starrysky.StarrySky;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

/** §2 Home (J11-J15). */
public class HomeJobsTest extends AppTestBase {

    @Before
    public void setUp() {
        laterLaunch();
    }

    /**
     * A launch after the agreement was accepted. The app's statics outlive a test under
     * Robolectric; a new process sets them afresh: the org of the home page, this test's storage.
     */
    static void laterLaunch() {
        SPUtils.getInstance().put(Contents.ISSHOWPRI, false);
        BaseContent.orgKey = BaseContent.orgKeyHome;
        BaseContent.pdfDownPath = Environment.getExternalStorageDirectory().getPath() + "/weaponRead/pdf/";
    }

    static MainActivity home() {
        return start(MainActivity.class, new Intent());
    }

    /** taps the banner whose link and source type are given, as the user swipes to it */
    static void tapBanner(Banner banner, String linkType, String sourceType) {
        RecyclerView rv = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int p = 0; p < banner.getItemCount(); p++) {
            banner.setCurrentItem(p, false);
            settle();
            for (int c = 0; c < rv.getChildCount(); c++) {
                BannerData d = (BannerData) rv.getChildAt(c).getTag(com.youth.banner.R.id.banner_data_key);
                if (d != null && linkType.equals(d.getLinkType()) && sourceType.equals(d.getSourceType())) {
                    rv.getChildAt(c).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no banner " + linkType + "/" + sourceType);
    }

    // J11: the dashboard fills its sections; a hot book opens its detail
    @Test
    public void j11_homeDashboardShowsSectionsAndOpensBook() throws Exception {
        loginDemoUser();
        MainActivity main = home();
        View root = frag(main, NewHomeFragment.class);
        assertTrue(texts(root).contains("关于开展全民阅读月活动的通知"));
        assertEquals(9, rows(root, R.id.lv_audio).getAdapter().getItemCount());
        assertEquals(8, rows(root, R.id.lv_video).getAdapter().getItemCount());
        assertEquals(6, rows(root, R.id.lv_info).getAdapter().getItemCount());
        RecyclerView books = rows(root, R.id.lv_book);
        assertEquals(9, books.getAdapter().getItemCount());
        String title = ((TextView) books.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        click(books.getChildAt(0));
        BookDetail2Activity detail = next(main);
        assertTrue(texts(detail.getWindow().getDecorView()).contains(title));
    }

    // J12 + X5: a STUDY banner opens the essay screen as a study (学习详情)
    @Test
    public void j12_studyBannerOpensStudyDetails() throws Exception {
        loginDemoUser();
        MainActivity main = home();
        View root = frag(main, NewHomeFragment.class);
        tapBanner(root.findViewById(R.id.banner), "activity", "study");
        EssayDetailsActivity essay = next(main);
        assertEquals("学习详情", ((TextView) essay.findViewById(R.id.tv_top_title)).getText().toString());
    }

    // J13 + N3: after listening, a fresh start shows the play icon on 首页 and 书架; it resumes the audio
    @Test
    public void j13_playIconOnFreshStartResumesAudio() throws Exception {
        loginDemoUser();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        start(AudioPlayActivity.class, new Intent().putExtra("id", "ab1").putExtra("position", 0));
        EventBus.getDefault().removeAllStickyEvents(); // a new process: no play event yet
        MainActivity main = home();
        View play = frag(main, HomeMainFragment.class).findViewById(R.id.iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
        Intent resume = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("ab1", resume.getStringExtra("id"));
        click(((TabHost) main.findViewById(R.id.tab_host)).getTabWidget().getChildAt(1));
        assertEquals(View.VISIBLE, frag(main, BookshelfFragment.class).findViewById(R.id.iv_play).getVisibility());
    }

    // J13: with leave to draw over other apps, the saved audio's player floats over the app and
    // pauses it; a play event still held from before the start sets 首页's play icon going
    @Test
    public void j13_floatingPlayerShowsWithSavedAudio() throws Exception {
        loginDemoUser();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        start(AudioPlayActivity.class, new Intent().putExtra("id", "ab1").putExtra("position", 0));
        EventBus.getDefault().postSticky(new PlayEvent(true));
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = home();
        Field field = MainActivity.class.getDeclaredField("ll_play");
        field.setAccessible(true);
        View player = (View) field.get(main);
        assertNotNull(player.getParent());
        assertEquals(View.VISIBLE, player.getVisibility());
        ImageView playing = frag(main, HomeMainFragment.class).findViewById(R.id.iv_play);
        assertTrue(((AnimationDrawable) playing.getDrawable()).isRunning());
        // its play button pauses the audio where it is, without opening the player again
        assertTrue(StarrySky.with().isPlaying());
        click(player.findViewById(R.id.iv_play));
        assertFalse(StarrySky.with().isPlaying());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    // J14: the user's organisation opens its own home with the org-only content, its articles and
    // topics and the tools of its config; 图库, 广场 and 工具包 open their lists; 返回 leaves it
    @Test
    public void j14_orgButtonOpensOrganisationHome() throws Exception {
        loginDemoUser();
        MainActivity main = home();
        click(frag(main, HomeMainFragment.class).findViewById(R.id.tv_new_org));
        NewOrgActivity org = next(main);
        assertEquals("北方机械研究院", ((TextView) org.findViewById(R.id.tv_name)).getText().toString());
        // the org-only banner comes with the org key
        tapBanner(org.findViewById(R.id.banner), "article", "");
        assertEquals("ar1", Shadows.shadowOf(org).getNextStartedActivity().getStringExtra("id"));
        // 资讯 lists the recommended articles, a row opens its article; the topic row opens a topic
        RecyclerView info = rows(org.getWindow().getDecorView(), R.id.lv_info);
        assertEquals(8, info.getAdapter().getItemCount());
        click(info.getChildAt(1));
        assertEquals("ar2", Shadows.shadowOf(org).getNextStartedActivity().getStringExtra("id"));
        RecyclerView topics = rows(org.getWindow().getDecorView(), R.id.lv_info_classify);
        click(topics.getChildAt(0));
        assertEquals("tp1", Shadows.shadowOf(org).getNextStartedActivity().getStringExtra("id"));
        RecyclerView tools = rows(org.getWindow().getDecorView(), R.id.rl_tools);
        assertEquals("图书馆\n大讲堂\n专栏\n主题\n图库\n广场\n工具包\n资讯\n", texts(tools));
        click(tools.getChildAt(4));
        GalleryActivity gallery = next(org);
        assertEquals(10, rows(frag(gallery, GalleryFragment.class), R.id.lv_content).getAdapter().getItemCount());
        click(tools.getChildAt(5));
        BarMainActivity square = next(org);
        RecyclerView posts = frag(square, ComprehensiveFragment.class).findViewById(R.id.lv_post);
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
        click(tools.getChildAt(6));
        ToolkitListActivity toolkit = next(org);
        assertEquals(10, rows(frag(toolkit, ToolkitListFragment.class), R.id.lv_content).getAdapter().getItemCount());
        click(org.findViewById(R.id.tv_back));
        assertTrue(org.isFinishing());
    }

    // J15: 网上书城 loads the mall address from the server config
    @Test
    public void j15_onlineBookstoreLoadsMallPage() throws Exception {
        MainActivity main = home();
        click(frag(main, NewHomeFragment.class).findViewById(R.id.tv_line_book));
        CommWebViewActivity web = next(main);
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.wb_content)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/files/mall.html"));
    }
}

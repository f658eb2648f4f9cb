package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.application.ZYReaderSdkHelper;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.audio.AudioDetailActivity;
import com.book.weaponRead.audio.AudioPlayActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.book.BookDetail2Activity;
import com.book.weaponRead.book.BookDetailActivity;
import com.book.weaponRead.book.BookFragment;
import com.book.weaponRead.book.BookList2Fragment;
import com.book.weaponRead.book.BookRankListFragment;
import com.book.weaponRead.book.EBookMainFragment;
import com.book.weaponRead.book.LibraryDetailActivity;
import com.book.weaponRead.book.LibraryListFragment;
import com.book.weaponRead.book.LibraryShowActivity;
import com.book.weaponRead.book.NewBookActivity;
import com.book.weaponRead.book.SearchBookActivity;
import com.book.weaponRead.book.topic.TopicDetailsActivity;
import com.book.weaponRead.book.topic.TopicList2Activity;
import com.book.weaponRead.community.PostActivity;
import com.book.weaponRead.main.LectureHallActivity;
import com.book.weaponRead.main.RankActivity;
import com.book.weaponRead.main.SearchAllActivity;
import com.book.weaponRead.main.fragment.ActivityFragment;
import com.book.weaponRead.main.fragment.HomeFragment;
import com.book.weaponRead.main.fragment.MineFragment;
import com.book.weaponRead.main.version2.ClassifyFragment;
import com.book.weaponRead.main.version2.LectureRoomActivity;
import com.book.weaponRead.mine.fragment.SavePostFragment;
import com.book.weaponRead.organ.ExhibitPicActivity;
import com.book.weaponRead.organ.ExpertMainActivity;
import com.book.weaponRead.organ.OrganHomeActivity;
import com.book.weaponRead.presenter.LivePlayPresenter;
import com.book.weaponRead.presenter.RankPresenter;
import com.book.weaponRead.special.SpecialActivity;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.video.VideoMainActivity;
import com.book.weaponRead.video.fragment.RecommendVideoFragment;
import com.book.weaponRead.video.fragment.VideoFragment;
import com.torbedor.plugin.ZYReaderActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** §16 Other unreachable legacy screens (J111-J125), started as their callers would start them. */
public class LegacyJobsTest extends AppTestBase {

    @Before
    public void consented() {
        SPUtils.getInstance().put(Contents.ISSHOWPRI, false);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        loginDemoUser();
    }

    /** an old fragment in a plain host, as its (gone) tab or page held it */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    /** the activity the given one started last, checked by class */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError("no activity started");
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    // J111: the old home shows its sections and the catalogue counts; live "more" opens the lecture hall on its live page
    @Test
    public void j111_oldHomeShowsCountsAndOpensLectureHall() {
        FragmentActivity a = host(new HomeFragment());
        String shown = texts(decor(a));
        assertTrue(shown.contains("11本图书"));
        assertTrue(shown.contains("12个视频"));
        assertTrue(shown.contains("31张图片"));
        assertEquals(8, count(decor(a), R.id.lv_live));
        click(a.findViewById(R.id.ll_live_more));
        assertEquals(1, started(a, LectureHallActivity.class).getIntExtra("index", -1));
    }

    // J112: the old mine page shows the profile from user/index; 退出登录 (confirmed) logs out
    @Test
    public void j112_oldMineShowsProfileAndLogsOut() {
        FragmentActivity a = host(new MineFragment());
        assertEquals("书友小王", text(decor(a), R.id.tv_name));
        assertTrue(text(decor(a), R.id.tv_info).matches("男 \\d+岁"));
        click(a.findViewById(R.id.tv_exit_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        settle();
        assertEquals("请登录", text(decor(a), R.id.tv_name));
        assertTrue(SPUtils.getInstance().getString(Contents.TOKEN, "").isEmpty());
    }

    // J112: the old mine page's 帮助中心 lists the help entries
    @Test
    public void j112_oldMineHelpListsEntries() throws Exception {
        FragmentActivity a = host(new MineFragment());
        click(a.findViewById(R.id.ll_help));
        assertEquals(3, count(decor(next(a)), R.id.lv_content));
    }

    // J113: 搜索 fills the sections from the server's e-books, audio books and videos of the word; one with none stays hidden
    @Test
    public void j113_oldSearchFillsSections() {
        SearchAllActivity search = start(SearchAllActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("兵器");
        click(search.findViewById(R.id.btn_search));
        settle();
        assertTrue(texts(rows(decor(search), R.id.lv_book)).contains("中国古代兵器图说"));
        assertTrue(texts(rows(decor(search), R.id.lv_audio)).contains("兵器里的中国史"));
        assertFalse(search.findViewById(R.id.tv_video).isShown());
    }

    // J113: the old search hands its text to the e-book search ("more"), which lists the matches
    @Test
    public void j113_oldSearchMoreOpensBookSearch() throws Exception {
        SearchAllActivity search = start(SearchAllActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("兵器");
        click(search.findViewById(R.id.tv_more_book));
        SearchBookActivity books = next(search);
        assertEquals("兵器", books.getIntent().getStringExtra("searchContent"));
        assertTrue(texts(decor(books)).contains("中国古代兵器图说"));
    }

    // J113 rule: an empty search is refused
    @Test
    public void j113_emptySearchIsRefused() {
        SearchAllActivity search = start(SearchAllActivity.class, new Intent());
        click(search.findViewById(R.id.btn_search));
        assertEquals("搜索内容不能为空！", toast());
    }

    // J114: the reading ranking pages through the 12 books the user may see, stopping at the total;
    // 月榜 lists the month's most read book first and pages on in that ranking
    @Test
    public void j114_readingRankPagesToTotal() throws Exception {
        RankActivity rank = start(RankActivity.class, new Intent().putExtra("pos", 0));
        View books = frag(rank, BookRankListFragment.class);
        assertEquals(10, count(books, R.id.lv_content));
        assertTrue(loadMoreOn(books, R.id.ll_refresh));
        loadMore(books);
        assertEquals(12, count(books, R.id.lv_content));
        assertFalse(loadMoreOn(books, R.id.ll_refresh));
        click(rank.findViewById(R.id.ll_type));
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_month));
        settle();
        assertEquals("金属材料与热处理", text(rows(books, R.id.lv_content).getChildAt(0), R.id.tv_title));
        assertEquals(10, count(books, R.id.lv_content));
        loadMore(books);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 12; i++) titles.add(text(rows(books, R.id.lv_content).getChildAt(i), R.id.tv_title));
        assertEquals(12, titles.size());
    }

    // J114: 日榜, 周榜 and 月榜 count the reads of today, the last 7 and the last 30 days (seeded 0, 3
    // and 20 days ago), most read first, the rest by views; a read now counts in each
    @Test
    public void rankingWindowsCountTheirOwnReads() {
        loginDemoUser();
        assertEquals("[班组管理实务, 金属材料与热处理, 近代海战纪实]", seeded(0));
        assertEquals("[近代海战纪实, 班组管理实务, 金属材料与热处理]", seeded(1));
        assertEquals("[金属材料与热处理, 近代海战纪实, 班组管理实务]", seeded(2));
        List<String> read = new ArrayList<>();
        new LivePlayPresenter((LivePlayPresenter.LivePlayView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LivePlayPresenter.LivePlayView.class}, (p, m, a) -> {
                    read.add(m.getName());
                    return null;
                })).readCountSave("eb3", ParamContent.EBOOK, "30");
        waitFor(() -> read.contains("onSaveSuccess"));
        assertEquals("[近代海战纪实, 班组管理实务, 金属材料与热处理]", seeded(0));
    }

    /** the seeded books in the order the ranking of the type lists them */
    private static String seeded(int type) {
        List<String> names = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            List<StatisticsReadBean> got = new ArrayList<>();
            new RankPresenter((RankPresenter.RankView) Proxy.newProxyInstance(LegacyJobsTest.class.getClassLoader(),
                    new Class[]{RankPresenter.RankView.class}, (p, m, a) -> {
                        if (m.getName().equals("onGetSuccess")) got.addAll(((StatisticsReadData) a[0]).getList());
                        return null;
                    })).statisticsRead(type, ParamContent.EBOOK, page);
            waitFor(() -> !got.isEmpty());
            for (StatisticsReadBean b : got) if (Arrays.asList("eb11", "eb3", "eb7").contains(b.getId())) names.add(b.getName());
        }
        return names.toString();
    }

    // J115: the old e-book home: a category tab lists that category's books; the ranking's "more" opens the ranking
    @Test
    public void j115_oldEbookHomeBrowsesCategoryAndRanking() {
        FragmentActivity a = host(new EBookMainFragment());
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(1);
        settle();
        View militaryTab = frag(a, BookFragment.class);
        assertEquals(2, count(militaryTab, R.id.lv_content));
        rows(militaryTab, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("eb1", started(a, BookDetail2Activity.class).getStringExtra("id"));
        click(a.findViewById(R.id.tv_rank_more));
        assertEquals(0, started(a, RankActivity.class).getIntExtra("pos", -1));
    }

    // J116 + J105: a position saved in the plug-in reader comes back on the old detail, which downloads the EPUB and opens it there
    @Test
    public void j116_oldDetailOpensPluginReaderAtSavedPosition() {
        String position = "p" + System.nanoTime() % 100000;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ZYReaderSdkHelper.enterLocalEpubBookReading(from, "eb10", "/sdcard/铸剑者手记.epub", position);
        ZYReaderActivity saving = Robolectric.buildActivity(ZYReaderActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        ReaderJobsTest.press(saving, "保存位置");
        settle();
        new File(BaseContent.bookDownPath, "铸剑者手记.epub").delete();
        BookDetailActivity detail = start(BookDetailActivity.class, new Intent().putExtra("id", "eb10"));
        click(detail.findViewById(R.id.rl_read));
        waitFor(() -> ((ProgressBar) detail.findViewById(R.id.bar_down)).getProgress() == 100 && new File(BaseContent.bookDownPath, "铸剑者手记.epub").isFile());
        click(detail.findViewById(R.id.rl_read));
        ZYReaderActivity reader = ReaderJobsTest.zyReader(detail).get();
        assertTrue(ReaderJobsTest.screen(reader).contains("铸剑者手记.epub  位置: " + position));
    }

    // J117: the library list's hot tab opens a document's detail, which collects it, downloads it and shows it
    @Test
    public void j117_libraryDocumentCollectDownloadAndShow() throws Exception {
        FragmentActivity a = host(new LibraryListFragment());
        View list = frag(a, LibraryListFragment.class);
        assertEquals(4, count(list, R.id.lv_content));
        rows(list, R.id.lv_content).getChildAt(0).performClick();
        LibraryDetailActivity detail = next(a);
        assertEquals("车间安全操作规程", text(decor(detail), R.id.tv_name));
        String before = text(decor(detail), R.id.btn_save);
        click(detail.findViewById(R.id.btn_save));
        settle();
        assertFalse(before.equals(text(decor(detail), R.id.btn_save)));
        File pdf = new File(BaseContent.bookDownPath, "车间安全操作规程.pdf");
        pdf.delete();
        click(detail.findViewById(R.id.rl_read));
        waitFor(() -> pdf.isFile() && ((ProgressBar) detail.findViewById(R.id.bar_down)).getProgress() == 100);
        click(detail.findViewById(R.id.rl_read));
        Intent show = started(detail, LibraryShowActivity.class);
        assertEquals("车间安全操作规程", show.getStringExtra("title"));
        assertTrue(new File(show.getStringExtra("url")).isFile());
    }

    // J117: the library list's category and hot/newest rows show, and a category narrows the list
    @Test
    public void j117_libraryCategoryNarrowsTheList() throws Exception {
        FragmentActivity a = host(new LibraryListFragment());
        View list = frag(a, LibraryListFragment.class);
        assertEquals(3, count(list, R.id.lv_tag_1));
        assertEquals(2, count(list, R.id.lv_tag_3));
        tap(rows(list, R.id.lv_tag_1).getChildAt(1));
        assertEquals(2, count(list, R.id.lv_content));
    }

    // J118: the old audio detail collects the book (held on reopening) and a chapter opens the player there
    @Test
    public void j118_oldAudioDetailCollectsAndPlaysChapter() {
        AudioDetailActivity detail = start(AudioDetailActivity.class, new Intent().putExtra("id", "ab4"));
        assertEquals("红楼梦导读", text(decor(detail), R.id.tv_name));
        String before = text(decor(detail), R.id.tv_save);
        click(detail.findViewById(R.id.tv_save));
        settle();
        AudioDetailActivity again = start(AudioDetailActivity.class, new Intent().putExtra("id", "ab4"));
        assertFalse(before.equals(text(decor(again), R.id.tv_save)));
        rows(decor(again), R.id.lv_content).getChildAt(1).performClick();
        Intent play = started(again, AudioPlayActivity.class);
        assertEquals("ab4", play.getStringExtra("id"));
        assertEquals(1, play.getIntExtra("position", -1));
    }

    // J119: the video main screen has the recommend tab plus a tab per video category; its ranking opens the course ranking
    @Test
    public void j119_videoMainTabsAndCourseRanking() {
        VideoMainActivity main = start(VideoMainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("专业技能", pager.getAdapter().getPageTitle(1).toString());
        click(frag(main, RecommendVideoFragment.class).findViewById(R.id.iv_rank));
        assertEquals(1, started(main, RankActivity.class).getIntExtra("pos", -1));
        pager.setCurrentItem(1);
        settle();
        assertEquals(2, count(frag(main, VideoFragment.class), R.id.lv_content));
    }

    // J120: new arrivals: the e-book tab lists the hot books and a row opens the book
    @Test
    public void j120_newArrivalsListAndOpenBook() {
        NewBookActivity arrivals = start(NewBookActivity.class, new Intent());
        View page = decor(arrivals);
        assertTrue(count(page, R.id.lv_content) > 0);
        String first = ((TextView) rows(page, R.id.lv_content).getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        rows(page, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("质量管理十讲", first);
        assertEquals("eb12", started(arrivals, BookDetail2Activity.class).getStringExtra("id"));
    }

    // J121: the organisation landing page follows a hot organisation
    @Test
    public void j121_organLandingFollowsOrganisation() {
        OrganHomeActivity home = start(OrganHomeActivity.class, new Intent());
        View row = rows(decor(home), R.id.lv_hot).getChildAt(0);
        String before = text(row, R.id.btn_follow);
        click(row.findViewById(R.id.btn_follow));
        settle();
        assertFalse(before.equals(text(rows(decor(home), R.id.lv_hot).getChildAt(0), R.id.btn_follow)));
    }

    // J121: the organisation landing lists the hot organisations, the expert landing the hot experts
    @Test
    public void j121_organAndExpertLandingsListTheirOwn() {
        String organs = texts(rows(decor(start(OrganHomeActivity.class, new Intent())), R.id.lv_hot));
        String experts = texts(rows(decor(start(ExpertMainActivity.class, new Intent())), R.id.lv_hot));
        assertTrue(organs.contains("北方机械研究院") && !organs.contains("王建平"));
        assertTrue(experts.contains("王建平") && !experts.contains("北方机械研究院"));
    }

    // J120: a resource category lists its items: the first one's e-books on 分类, its audio in the lecture room;
    // 取消 ends a search on 分类's video page; a category picked in the lecture room reaches its video and live pages
    @Test
    public void j120_resourceCategoryListsItsItems() {
        FragmentActivity classify = host(new ClassifyFragment());
        assertTrue(texts(frag(classify, BookList2Fragment.class)).contains("机械制图基础"));
        View videos = page(decor(classify), 3);
        assertEquals(2, count(videos, R.id.lv_content));
        type(classify, R.id.et_search, "钳工");
        tap(classify.findViewById(R.id.tv_search));
        assertEquals(1, count(videos, R.id.lv_content));
        tap(classify.findViewById(R.id.tv_search));
        assertEquals(2, count(videos, R.id.lv_content, 2));
        LectureRoomActivity room = start(LectureRoomActivity.class, new Intent());
        assertTrue(texts(frag(room, Audio2Fragment.class)).contains("专家说：材料的秘密"));
        tap(rows(decor(room), R.id.lv_classify).getChildAt(2));
        assertTrue(texts(rows(page(room, 1), R.id.lv_content)).contains("消防器材的使用"));
        assertTrue(texts(rows(page(room, 2), R.id.lv_content)).contains("安全生产月专题直播"));
    }

    // J122: the topic series screen searches its lists; a special shows the topic's e-books
    @Test
    public void j122_topicSeriesSearchAndSpecial() {
        TopicList2Activity topics = start(TopicList2Activity.class, new Intent());
        View page = decor(topics);
        assertEquals(3, count(page, R.id.lv_content));
        ((EditText) topics.findViewById(R.id.et_search)).setText("科学");
        click(topics.findViewById(R.id.tv_search));
        settle();
        assertEquals(1, count(page, R.id.lv_content));
        rows(page, R.id.lv_content).getChildAt(0).performClick();
        assertTrue(started(topics, TopicDetailsActivity.class).getStringExtra("id") != null);
        View lists = page(topics, 1);
        type(topics, R.id.et_search, "经典");
        tap(topics.findViewById(R.id.tv_search));
        assertEquals(1, count(lists, R.id.lv_content));
        SpecialActivity special = start(SpecialActivity.class, new Intent().putExtra("id", "tp2").putExtra("topicTitle", "安全生产系列课"));
        assertEquals(2, count(decor(special), R.id.lv_content));
        type(special, R.id.et_search, "海战");
        tap(special.findViewById(R.id.tv_search));
        assertEquals(1, count(decor(special), R.id.lv_content));
        tap(special.findViewById(R.id.tv_search));
        assertEquals(2, count(decor(special), R.id.lv_content, 2));
    }

    // a topic with categories, opened through JumpUtils.goTopic: its items' categories; a pick filters the e-book tab
    @Test
    public void topicCategoriesFilterTheTabs() throws Exception {
        TopicList2Activity topics = start(TopicList2Activity.class, new Intent());
        JumpUtils.goTopic(topics, 5, "tp2", "安全生产系列课");
        Activity special = next(topics);
        RecyclerView classify = rows(decor(special), R.id.lv_classify);
        assertEquals(6, classify.getAdapter().getItemCount());
        assertEquals(2, count(decor(special), R.id.lv_content));
        classify.scrollToPosition(2);
        rows(decor(special), R.id.lv_classify);
        click(classify.findViewHolderForAdapterPosition(2).itemView);
        settle();
        assertEquals(1, count(decor(special), R.id.lv_content));
    }

    // J123: a post collected on its page comes first among the saved posts; liking it there counts one more
    @Test
    public void j123_savedPostListedAndLiked() {
        PostActivity post = start(PostActivity.class, new Intent().putExtra("id", "ps12"));
        if (texts(decor(host(new SavePostFragment()))).contains("读书角新到了一批书")) { // saved by an earlier test
            click(post.findViewById(R.id.iv_right));
            settle();
        }
        click(post.findViewById(R.id.iv_right));
        settle();
        FragmentActivity saved = host(new SavePostFragment());
        View row = rows(decor(saved), R.id.lv_content).getChildAt(0);
        assertEquals("读书角新到了一批书", text(row, R.id.tv_title));
        int likes = Integer.parseInt(text(row, R.id.tv_zan_num));
        click(row.findViewById(R.id.ll_zan));
        settle();
        assertEquals(1, Math.abs(Integer.parseInt(text(rows(decor(saved), R.id.lv_content).getChildAt(0), R.id.tv_zan_num)) - likes));
    }

    // J124: the old community tab: 热门贴吧 "more" switches to the 贴吧 tab
    @Test
    public void j124_oldCommunityBarMoreSwitchesTab() {
        FragmentActivity a = host(new ActivityFragment());
        ViewPager pager = a.findViewById(R.id.vp_content);
        assertEquals(0, pager.getCurrentItem());
        click(a.findViewById(R.id.ll_ba_more));
        settle();
        assertEquals(2, pager.getCurrentItem());
    }

    // J125: the picture pager opens at the tapped picture
    @Test
    public void j125_picturePagerOpensAtTappedPicture() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(BaseContent.baseUrl + "files/pic1.png", BaseContent.baseUrl + "files/pic2.png"));
        ExhibitPicActivity pics = start(ExhibitPicActivity.class, new Intent().putExtra("index", 1).putStringArrayListExtra("urlList", urls));
        Banner<?, ?> banner = pics.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        assertEquals(2, banner.getCurrentItem());
        click(pics.findViewById(R.id.iv_back));
        assertTrue(pics.isFinishing());
    }
}

package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.book.AllCommentActivity;
import com.book.weaponRead.book.BookDetail2Activity;
import com.book.weaponRead.book.BookRelatedListActivity;
import com.book.weaponRead.book.DanBookListActivity;
import com.book.weaponRead.book.DanCommentActivity;
import com.book.weaponRead.book.LibraryListActivity;
import com.book.weaponRead.book.SearchBookActivity;
import com.book.weaponRead.book.topic.DanTopicListActivity;
import com.book.weaponRead.book.topic.SearchTopicActivity;
import com.book.weaponRead.book.topic.TopicDetailsActivity;
import com.book.weaponRead.book.topic.TopicListActivity;
import com.book.weaponRead.book.topic.TopicReadListActivity;
import com.book.weaponRead.bookcase.BookcaseDetailActivity;
import com.book.weaponRead.bookcase.BookcaseListActivity;
import com.book.weaponRead.bookcase.BorrowListActivity;
import com.book.weaponRead.bookcase.NewBooksActivity;
import com.book.weaponRead.main.fragment.BookcaseHomeFragment;
import com.book.weaponRead.main.fragment.NewMineFragment;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.video.VideoDetailActivity;
import com.book.weaponRead.view.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

/** §3 E-books, topics/columns and the 书柜 bookcase tab (J16-J32). */
public class EbookJobsTest extends AppTestBase {

    /** the demo user logs in with the password (LoginActivity opens in SMS-code mode) */
    static void loginDemo() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_login_type).performClick();
        settle();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> !SPUtils.getInstance().getString(Contents.TOKEN, "").isEmpty());
    }

    @SuppressWarnings("unchecked")
    static <T> T item(View root, int id, int i) {
        return (T) ((BGARecyclerViewAdapter<?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getItem(i);
    }

    static BookDetail2Activity detail(String id) {
        return start(BookDetail2Activity.class, extras("id", id));
    }

    // J16: the 电子书 page shows its categories behind 全部, pages all books to the end and opens one
    @Test
    public void j16_ebookTabPagesAllBooksAndOpensDetail() throws Exception {
        loginDemo();
        MainActivity main = mainTab(0);
        View page = page(main, 1);
        assertEquals(5, count(page, R.id.flexBox));
        assertEquals(10, count(page, R.id.lv_all_book));
        assertTrue(loadMore(page));
        assertEquals(12, count(page, R.id.lv_all_book));
        assertFalse(loadMore(page));
        String name = ((EbookBean) item(page, R.id.lv_all_book, 11)).getEbookName();
        rows(page, R.id.lv_all_book).getChildAt(11).performClick();
        assertEquals(name, text(next(main), R.id.tv_title));
    }

    // J16 + X6: 热门推荐 更多 lists the hot strip's e-books in its order and pages on; 最新上架 更多
    // lists the new strip's, newest first; a row opens that e-book
    @Test
    public void j16_hotAndNewMoreListEbooks() throws Exception {
        loginDemo();
        MainActivity main = mainTab(0);
        View tab = page(main, 1);
        tab.findViewById(R.id.ll_book_more).performClick();
        View hot = decor(next(main));
        assertEquals(ids(tab, R.id.lv_book, 9), ids(hot, R.id.lv_content, 9));
        assertTrue(loadMore(hot));
        assertEquals(12, count(hot, R.id.lv_content));
        tab.findViewById(R.id.ll_new_book_more).performClick();
        Activity fresh = next(main);
        assertEquals("最新上架", text(fresh, R.id.tv_top_title));
        assertEquals(ids(tab, R.id.lv_new_book, 10), ids(decor(fresh), R.id.lv_content, 10));
        String name = ((EbookBean) item(decor(fresh), R.id.lv_content, 1)).getEbookName();
        rows(decor(fresh), R.id.lv_content).getChildAt(1).performClick();
        assertEquals(name, text((BookDetail2Activity) next(fresh), R.id.tv_title));
    }

    /** the ids of the first n e-books of the list */
    static String ids(View root, int id, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(((EbookBean) item(root, id, i)).getId()).append(' ');
        return sb.toString();
    }

    // J17: the library narrows to a category, then to its sub-category
    @Test
    public void j17_libraryFiltersByCategoryAndSubCategory() {
        loginDemo();
        LibraryListActivity lib = start(LibraryListActivity.class, new Intent().putExtra("typeIndex", 0));
        assertEquals(10, count(decor(lib), R.id.lv_content));
        rows(decor(lib), R.id.lv_tag_2).getChildAt(2).performClick();
        settle();
        assertEquals(3, count(decor(lib), R.id.lv_tag_3));
        assertEquals(4, count(decor(lib), R.id.lv_content));
        rows(decor(lib), R.id.lv_tag_3).getChildAt(1).performClick();
        settle();
        assertEquals(2, count(decor(lib), R.id.lv_content));
        assertEquals("机械制图基础", ((EbookBean) item(decor(lib), R.id.lv_content, 0)).getEbookName());
    }

    // J18: a category of the 电子书 page lists its books under its name
    @Test
    public void j18_categoryFromEbookTabListsItsBooks() throws Exception {
        loginDemo();
        MainActivity main = mainTab(0);
        rows(page(main, 1), R.id.flexBox).getChildAt(1).performClick();
        DanBookListActivity list = next(main);
        assertEquals("军事历史", text(list, R.id.tv_top_title));
        assertEquals(4, count(decor(list), R.id.lv_content));
        rows(decor(list), R.id.lv_content).getChildAt(1).performClick();
        assertEquals("弓弩的演变", text(next(list), R.id.tv_title));
    }

    // J19: the detail shows the book; 加书架 is kept by the server, so the reopened detail shows it
    @Test
    public void j19_bookDetailAddToShelfIsKept() {
        loginDemo();
        BookDetail2Activity d = detail("eb4");
        assertEquals("抗战中的兵工厂", text(d, R.id.tv_title));
        assertEquals("刘振华", text(d, R.id.tv_author));
        assertEquals("新知出版社 | 2023-05-01", text(d, R.id.tv_desc));
        assertEquals("共3章", text(d, R.id.tv_num));
        String before = text(d, R.id.tv_save);
        d.findViewById(R.id.ll_save).performClick();
        settle();
        String after = text(d, R.id.tv_save);
        assertEquals("加书架".equals(before) ? "已加书架" : "加书架", after);
        assertEquals(after, text(detail("eb4"), R.id.tv_save));
    }

    // J20: 阅读 downloads the EPUB and opens the reader on it; leaving the reader reports the
    // position and the reading time, so the book reopens where it was left and shows under 我的
    @Test
    public void j20_readBookReopensAtSavedPosition() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        loginDemo();
        ActivityController<FBReader> reader = read("eb6");
        assertTrue(texts(decor(reader.get())).contains("远古时期，人们用石块和木棒狩猎与自卫"));
        ArrayList<View> next = new ArrayList<>();
        decor(reader.get()).findViewsWithText(next, "下一页", View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        reader.pause();
        settle();
        assertTrue(texts(decor(read("eb6").get())).contains("回顾兵器发展的历程"));
        View mine = frag(mainTab(4), NewMineFragment.class);
        assertEquals("精密加工技术入门", ((EbookBean) item(mine, R.id.lv_last_study, 0)).getName());
    }

    /** taps 阅读 on the book's detail and opens the reader it starts */
    static ActivityController<FBReader> read(String id) {
        BookDetail2Activity d = detail(id);
        d.findViewById(R.id.btn_read).performClick();
        waitFor(() -> Shadows.shadowOf(d).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(FBReader.class, Shadows.shadowOf(d).getNextStartedActivity()).setup();
    }

    // J20: 阅读 on a detail whose book did not come opens nothing
    @Test
    public void j20_readBeforeTheBookCameOpensNothing() {
        loginDemo();
        BookDetail2Activity d = detail("none");
        d.findViewById(R.id.btn_read).performClick();
        settle();
        assertNull(Shadows.shadowOf(d).peekNextStartedActivity());
    }

    // J21: a comment shows on the detail and first in 查看全部; its page takes a reply and a like
    @Test
    public void j21_commentOnBookThenReplyAndLike() throws Exception {
        loginDemo();
        BookDetail2Activity d = detail("eb3");
        d.findViewById(R.id.iv_comment).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String mine = "图表清楚 " + System.nanoTime();
        ((EditText) pop.findViewById(R.id.et_content)).setText(mine);
        pop.findViewById(R.id.btn_submit).performClick();
        settle();
        assertTrue(texts(rows(decor(d), R.id.lv_comment)).contains(mine));
        d.findViewById(R.id.tv_comment_more).performClick();
        AllCommentActivity all = next(d);
        assertEquals(mine, ((CommentBean) item(decor(all), R.id.lv_content, 0)).getContent());
        rows(decor(all), R.id.lv_content).getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent opened = Shadows.shadowOf(all).peekNextStartedActivity();
        DanCommentActivity one = next(all);
        one.findViewById(R.id.ll_like).performClick();
        settle();
        assertEquals("1", text(one, R.id.tv_like_num));
        ((EditText) one.findViewById(R.id.et_content)).setText("同意");
        one.findViewById(R.id.btn_reply).performClick();
        settle();
        assertEquals("评论  1", text(start(DanCommentActivity.class, opened), R.id.tv_tip));
    }

    // J21: an empty comment is refused before it is sent
    @Test
    public void j21_emptyCommentIsRefused() {
        loginDemo();
        BookDetail2Activity d = detail("eb3");
        d.findViewById(R.id.iv_comment).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("请输入评论内容", toast());
    }

    // J22: a paper-copy request is sent from the 纸质书 dialog
    @Test
    public void j22_requestPaperCopy() {
        loginDemo();
        BookDetail2Activity d = detail("eb7");
        d.findViewById(R.id.tv_paper_book).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("王工 13800000000 研发中心");
        dialog.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("提交成功", toast());
        assertFalse(dialog.isShowing());
    }

    // J23: 图书精讲 lists the videos related to the book; a row opens the video
    @Test
    public void j23_relatedVideosOfBook() throws Exception {
        loginDemo();
        BookDetail2Activity d = detail("eb5");
        d.findViewById(R.id.tv_related_book).performClick();
        BookRelatedListActivity rel = next(d);
        assertEquals("图书精讲", text(rel, R.id.tv_top_title));
        assertEquals(2, count(decor(rel), R.id.lv_content));
        rows(decor(rel), R.id.lv_content).getChildAt(1).performClick();
        Intent video = Shadows.shadowOf(rel).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(((CompanyBean) item(decor(rel), R.id.lv_content, 1)).getId(), video.getStringExtra("id"));
    }

    // J24: the library's search finds books by a word of their title; a result opens the book
    @Test
    public void j24_searchEbooks() throws Exception {
        loginDemo();
        LibraryListActivity lib = start(LibraryListActivity.class, new Intent().putExtra("typeIndex", 0));
        lib.findViewById(R.id.iv_right).performClick();
        SearchBookActivity search = next(lib);
        ((EditText) search.findViewById(R.id.et_search)).setText("管理");
        search.findViewById(R.id.btn_search).performClick();
        settle();
        assertEquals(2, count(decor(search), R.id.lv_content));
        rows(decor(search), R.id.lv_content).getChildAt(1).performClick();
        assertEquals("质量管理十讲", text(next(search), R.id.tv_title));
    }

    // J24: searching with nothing typed is refused
    @Test
    public void j24_emptySearchIsRefused() {
        loginDemo();
        SearchBookActivity search = start(SearchBookActivity.class, new Intent());
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入搜索内容", toast());
    }

    // J25: the 专栏 page pages all 13 columns to the end; a column opens its details
    @Test
    public void j25_columnsPageToTheEndAndOpen() throws Exception {
        loginDemo();
        MainActivity main = mainTab(0);
        View page = page(main, 4);
        assertEquals(10, count(page, R.id.lv_content));
        assertTrue(loadMore(page));
        assertEquals(13, count(page, R.id.lv_content));
        assertFalse(loadMore(page));
        rows(page, R.id.lv_content).getChildAt(1).performClick();
        assertEquals("安全生产系列课", text(next(main), R.id.tv_top_title));
    }

    // J25: when the next page of 专栏 fails, the pull-up ends, and the next pull asks for it again
    @Test
    public void j25_failedNextColumnPageCanBeAskedAgain() throws Exception {
        loginDemo();
        HttpServer flaky = failingOnce("bookTopic/getPage", "\"page\":2");
        try {
            View page = page(mainTab(0), 4);
            assertEquals(10, count(page, R.id.lv_content, 10));
            SmartRefreshLayout pull = page.findViewById(R.id.ll_refresh);
            pull.autoLoadMore();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            settle();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(RefreshState.None, pull.getState());
            assertTrue(loadMore(page));
            assertEquals(13, count(page, R.id.lv_content, 13));
        } finally {
            flaky.stop(0);
        }
    }

    // J26: a column shows a tab per kind of content it holds; its 电子书 tab lists its books
    @Test
    public void j26_columnTabsListTheirContent() throws Exception {
        loginDemo();
        TopicDetailsActivity t = start(TopicDetailsActivity.class, extras("id", "tp1", "title", "新员工入职培训"));
        ViewPager vp = t.findViewById(R.id.vp_content);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals("电子书", vp.getAdapter().getPageTitle(1).toString());
        View books = page(t, 1);
        assertEquals(2, count(books, R.id.lv_content));
        rows(books, R.id.lv_content).getChildAt(1).performClick();
        assertEquals("精密加工技术入门", text(next(t), R.id.tv_title));
    }

    // J27: 专题阅读 lists the reading topics; 更多 opens a topic's books and audio books
    @Test
    public void j27_readingTopicAndItsBooks() throws Exception {
        loginDemo();
        TopicReadListActivity list = start(TopicReadListActivity.class, new Intent());
        assertEquals(3, count(decor(list), R.id.lv_content));
        rows(decor(list), R.id.lv_content).getChildAt(0).findViewById(R.id.ll_more).performClick();
        DanTopicListActivity topic = next(list);
        assertEquals("读懂古代兵器", text(topic, R.id.tv_title));
        assertEquals(4, count(decor(topic), R.id.lv_content));
        int i = 0;
        while (!"ebook".equals(((EbookBean) item(decor(topic), R.id.lv_content, i)).getType())) i++;
        String id = ((EbookBean) item(decor(topic), R.id.lv_content, i)).getId();
        rows(decor(topic), R.id.lv_content).getChildAt(i).performClick();
        assertEquals(id, Shadows.shadowOf(topic).getNextStartedActivity().getStringExtra("id"));
    }

    // J27: a book in a reading topic's row opens that book's page
    @Test
    public void j27_bookInTopicRowOpensItsPage() throws Exception {
        loginDemo();
        TopicReadListActivity list = start(TopicReadListActivity.class, new Intent());
        View topic = rows(decor(list), R.id.lv_content).getChildAt(0);
        rows(topic, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("中国古代兵器图说", text((BookDetail2Activity) next(list), R.id.tv_title));
    }

    // J28: the column list pages to its end; the column search finds columns by name
    @Test
    public void j28_columnListAndColumnSearch() throws Exception {
        loginDemo();
        TopicListActivity list = start(TopicListActivity.class, new Intent());
        assertEquals(10, count(decor(list), R.id.lv_content));
        assertTrue(loadMore(decor(list)));
        assertEquals(13, count(decor(list), R.id.lv_content));
        assertFalse(loadMore(decor(list)));
        SearchTopicActivity search = start(SearchTopicActivity.class, extras("type", "column"));
        ((EditText) search.findViewById(R.id.et_search)).setText("安全");
        search.findViewById(R.id.btn_search).performClick();
        settle();
        assertEquals(1, count(decor(search), R.id.lv_content));
        rows(decor(search), R.id.lv_content).getChildAt(0).performClick();
        assertEquals("安全生产系列课", text(next(search), R.id.tv_top_title));
    }

    // J29: the 书柜 tab shows hot and new shelf books; a book opens its bookcase details, 更多 all hot books
    @Test
    public void j29_bookcaseTabBooksOpenDetails() throws Exception {
        loginDemo();
        MainActivity main = mainTab(2);
        View tab = bookcaseTab(main);
        assertEquals(6, count(tab, R.id.lv_book));
        assertEquals(6, count(tab, R.id.lv_new_book));
        EbookBean book = item(tab, R.id.lv_book, 0);
        rows(tab, R.id.lv_book).getChildAt(0).performClick();
        Activity details = next(main);
        assertEquals(book.getName(), text(details, R.id.tv_title));
        assertTrue(text(details, R.id.tv_isbn).startsWith("ISBN：978-"));
        tab.findViewById(R.id.tv_book_more).performClick();
        NewBooksActivity hot = next(main);
        assertEquals("热门书籍", text(hot, R.id.tv_top_title));
        assertEquals(book.getName(), ((EbookBean) item(decor(hot), R.id.lv_content, 0)).getName());
    }

    static View bookcaseTab(MainActivity main) {
        return frag(main, BookcaseHomeFragment.class);
    }

    // J30: a scanned bookcase code is sent to the server and the door opens
    @Test
    public void j30_scanBookcaseCode() throws Exception {
        assertEquals("扫码成功！", scan("https://bookcase.example/open?qrCode=CASE002"));
    }

    // J30: a code of no bookcase is refused
    @Test
    public void j30_unknownBookcaseCodeIsRefused() throws Exception {
        assertEquals("无效的书柜二维码", scan("https://bookcase.example/open?qrCode=NOCASE"));
    }

    /** taps 借书室, types the code on the scan screen and returns to the tab; the latest toast */
    static String scan(String code) throws Exception {
        loginDemo();
        MainActivity main = mainTab(2);
        bookcaseTab(main).findViewById(R.id.tv_book_room).performClick();
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivity();
        CaptureActivity capture = next(main);
        ((EditText) capture.findViewById(R.id.et_code)).setText(code);
        capture.findViewById(R.id.btn_confirm).performClick();
        Shadows.shadowOf(main).receiveResult(asked, Shadows.shadowOf(capture).getResultCode(),
                Shadows.shadowOf(capture).getResultIntent());
        settle();
        return toast();
    }

    // J31: the bookcase list pages to its end; a bookcase shows its details and its books by floor
    @Test
    public void j31_bookcasesAndTheirBooksByFloor() throws Exception {
        loginDemo();
        MainActivity main = mainTab(2);
        bookcaseTab(main).findViewById(R.id.tv_topic_read).performClick();
        BookcaseListActivity list = next(main);
        assertEquals(10, count(decor(list), R.id.lv_content));
        assertTrue(loadMore(decor(list)));
        assertEquals(11, count(decor(list), R.id.lv_content));
        assertFalse(loadMore(decor(list)));
        rows(decor(list), R.id.lv_content).getChildAt(0).performClick();
        BookcaseDetailActivity box = next(list);
        assertEquals("设备ID:dv1", text(box, R.id.tv_id));
        assertEquals("书籍列表（3）", text(box, R.id.tv_tip));
        ((Spinner) box.findViewById(R.id.sp_select)).setSelection(2);
        settle();
        assertEquals("书籍列表（1）", text(box, R.id.tv_tip));
        rows(decor(box), R.id.lv_content).getChildAt(0).performClick();
        assertEquals("青山作证", text(next(box), R.id.tv_title));
    }

    // J32: 借阅中 pages to its end; a record opens its borrowing details; 已归还 lists returned books
    @Test
    public void j32_borrowingRecords() throws Exception {
        loginDemo();
        MainActivity main = mainTab(2);
        bookcaseTab(main).findViewById(R.id.tv_activity).performClick();
        BorrowListActivity borrow = next(main);
        View lent = page(borrow, 0);
        assertEquals(10, count(lent, R.id.lv_content));
        assertTrue(loadMore(lent));
        assertEquals(11, count(lent, R.id.lv_content));
        assertFalse(loadMore(lent));
        assertTrue(texts(rows(lent, R.id.lv_content).getChildAt(0)).contains("借阅中"));
        rows(lent, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("借阅中", text(next(borrow), R.id.tv_type));
        View back = page(borrow, 1);
        assertEquals(3, count(back, R.id.lv_content));
        assertTrue(texts(rows(back, R.id.lv_content).getChildAt(0)).contains("已归还"));
    }
}

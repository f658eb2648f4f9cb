package com.book.weaponRead;

import static com.book.weaponRead.MineJobsTest.newUser;
import static com.book.weaponRead.MineJobsTest.row;
import static com.book.weaponRead.MineJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.organ.ExhibitDetailsActivity;
import com.book.weaponRead.organ.ExpertDetailsActivity;
import com.book.weaponRead.organ.ExpertListActivity;
import com.book.weaponRead.organ.FamousExpertActivity;
import com.book.weaponRead.organ.OrganDetailsActivity;
import com.book.weaponRead.organ.SearchExhibitActivity;
import com.book.weaponRead.organ.SearchExpertActivity;
import com.book.weaponRead.organ.ShowroomMainActivity;
import com.book.weaponRead.utils.MyImageGetter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of §10 (organisations, experts, exhibits), done as a user does them against stubs/server. */
public class OrganJobsTest extends AppTestBase {

    private static Intent experts() {
        return extras("companyType", ParamContent.EXPERTS);
    }

    private static String tabs(Activity a) {
        TabLayout t = a.findViewById(R.id.ll_tab);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) sb.append(t.getTabAt(i).getText()).append(' ');
        return sb.toString().trim();
    }

    // J72: follow an expert on the 领读人 list; the mark stays when the list opens again; a row opens the expert
    @Test
    public void j72_followExpertFromListAndOpenIt() throws Exception {
        newUser();
        ExpertListActivity list = start(ExpertListActivity.class, experts());
        assertFalse(row(decor(list), R.id.lv_content, 1).contains("已订阅"));
        rows(decor(list), R.id.lv_content).getChildAt(1).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> row(decor(list), R.id.lv_content, 1).contains("已订阅"));
        ExpertListActivity again = start(ExpertListActivity.class, experts());
        assertTrue(row(decor(again), R.id.lv_content, 1).contains("已订阅"));
        rows(decor(again), R.id.lv_content).getChildAt(1).performClick();
        assertEquals("李志强", text(next(again), R.id.tv_name));
    }

    // J72: the 12 experts come in two pages and load-more stops at the total
    @Test
    public void j72_expertListLoadsMoreUntilTotal() {
        ExpertListActivity list = start(ExpertListActivity.class, experts());
        assertEquals(10, count(decor(list), R.id.lv_content));
        assertTrue(loadMore(decor(list)));
        assertEquals(12, count(decor(list), R.id.lv_content));
        assertFalse(loadMore(decor(list)));
    }

    // N2: a picture in an expert's text is drawn by the list's image getter
    @Test
    public void n2_expertTextPictureUsesImageGetter() {
        ExpertListActivity list = start(ExpertListActivity.class, experts());
        RecyclerView rv = rows(decor(list), R.id.lv_content);
        TextView desc = rv.getChildAt(6).findViewById(R.id.tv_desc);
        assertTrue(texts(rv.getChildAt(6)).contains("周文"));
        ImageSpan[] img = ((Spanned) desc.getText()).getSpans(0, desc.length(), ImageSpan.class);
        assertTrue(img[0].getDrawable() instanceof MyImageGetter.URLDrawable);
    }

    // J73: 名家领读 shows the recommended readers and related videos; 更多 opens the whole 领读人 list
    @Test
    public void j73_famousReadersPage() throws Exception {
        FamousExpertActivity famous = start(FamousExpertActivity.class, new Intent());
        assertEquals(6, count(decor(famous), R.id.lv_expert));
        assertEquals(10, count(decor(famous), R.id.lv_video));
        famous.findViewById(R.id.ll_expert_more).performClick();
        assertEquals("领读人", text(next(famous), R.id.tv_top_title));
    }

    // J74: 展厅 lists the organisations; a row opens the organisation
    @Test
    public void j74_showroomListsOrgansAndOpensOne() throws Exception {
        loginDemoUser();
        ShowroomMainActivity room = start(ShowroomMainActivity.class, new Intent());
        View organs = page(decor(room), 0);
        assertEquals(10, count(organs, R.id.lv_content));
        rows(organs, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("北方机械研究院", text(next(room), R.id.tv_name));
    }

    // J75: an expert's page shows a tab for each kind of work; 订阅 is kept by the server
    @Test
    public void j75_expertProfileTabsAndSubscribe() {
        newUser();
        ExpertDetailsActivity expert = start(ExpertDetailsActivity.class, extras("id", "ex5"));
        assertEquals("赵明", text(expert, R.id.tv_name));
        assertEquals("著作 文章 音频 视频 直播", tabs(expert));
        expert.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "已订阅".equals(text(expert, R.id.tv_follow)));
        assertEquals("已订阅", text(start(ExpertDetailsActivity.class, extras("id", "ex5")), R.id.tv_follow));
    }

    // X19b: the expert's 视频 tab lists the expert's videos, asked for as expert videos (videoType 1)
    @Test
    public void x19b_expertVideoTabSendsVideoType() {
        loginDemoUser();
        ExpertDetailsActivity expert = start(ExpertDetailsActivity.class, extras("id", "ex5"));
        assertEquals(2, count(page(decor(expert), 3), R.id.lv_content));
        assertEquals(1, server.lastBody("video/getPage").get("videoType").getAsInt());
    }

    // J76: an organisation's 展品 tab lists its exhibits; one opens the exhibit page
    @Test
    public void j76_organExhibitsTabOpensExhibit() throws Exception {
        loginDemoUser();
        OrganDetailsActivity organ = start(OrganDetailsActivity.class, extras("id", "og7"));
        assertEquals("兵器科普馆", text(organ, R.id.tv_name));
        assertEquals("文章 短视频 展品", tabs(organ));
        View goods = page(decor(organ), 2);
        assertEquals(6, count(goods, R.id.lv_content));
        rows(goods, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("青铜剑复制品", text(next(organ), R.id.tv_name));
    }

    // J77: 展品 lists all exhibits; a category and a sub-category narrow them; a row opens the exhibit
    @Test
    public void j77_browseExhibitsByCategory() throws Exception {
        loginDemoUser();
        ShowroomMainActivity room = start(ShowroomMainActivity.class, new Intent());
        View goods = page(decor(room), 1);
        assertEquals(10, count(goods, R.id.lv_content));
        rows(goods, R.id.lv_tag_1).getChildAt(1).performClick();
        waitFor(() -> count(goods, R.id.lv_content) == 6);
        rows(goods, R.id.lv_tag_2).getChildAt(2).performClick();
        waitFor(() -> count(goods, R.id.lv_content) == 3);
        rows(goods, R.id.lv_content).getChildAt(1).performClick();
        ExhibitDetailsActivity exhibit = next(room);
        assertEquals("光学测距仪", text(exhibit, R.id.tv_name));
    }

    // J77: on an exhibit's page a paper-copy request is sent with what the user typed
    @Test
    public void j77_requestExhibitPaperCopy() {
        loginDemoUser();
        ExhibitDetailsActivity exhibit = start(ExhibitDetailsActivity.class, extras("id", "gd2"));
        assertEquals("早期蒸汽机模型", text(exhibit, R.id.tv_name));
        exhibit.findViewById(R.id.tv_paper_book).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("请寄到三号车间");
        dialog.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("提交成功", toast());
        assertFalse(dialog.isShowing());
        assertEquals("请寄到三号车间", server.lastBody("paperBook/save").get("content").getAsString());
    }

    // X16: the search bar above the exhibits opens the exhibit search
    @Test
    public void x16_exhibitListSearchOpensExhibitSearch() {
        ShowroomMainActivity room = start(ShowroomMainActivity.class, new Intent());
        page(decor(room), 1).findViewById(R.id.ll_search).performClick();
        assertEquals(SearchExhibitActivity.class.getName(), started(room).getComponent().getClassName());
    }

    // J78: a 领读人 found by name is subscribed from the result, which the server keeps; the row opens the expert
    @Test
    public void j78_searchExpertSubscribeAndOpen() throws Exception {
        newUser();
        SearchExpertActivity search = start(SearchExpertActivity.class, experts());
        type(search, R.id.et_search, "王建平");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(decor(search), R.id.lv_content) == 1);
        rows(decor(search), R.id.lv_content).getChildAt(0).findViewById(R.id.btn_follow).performClick();
        waitFor(() -> row(decor(search), R.id.lv_content, 0).contains("已订阅"));
        search.findViewById(R.id.btn_search).performClick();
        settle();
        assertTrue(row(decor(search), R.id.lv_content, 0).contains("已订阅"));
        rows(decor(search), R.id.lv_content).getChildAt(0).performClick();
        assertEquals("王建平", text(next(search), R.id.tv_name));
    }

    // J78: searching with an empty key asks for a key and lists nothing
    @Test
    public void j78_emptySearchKeyRefused() {
        SearchExpertActivity search = start(SearchExpertActivity.class, experts());
        search.findViewById(R.id.btn_search).performClick();
        settle();
        assertEquals("请输入搜索内容", toast());
        assertEquals(0, count(decor(search), R.id.lv_content));
    }

    // J79: searching exhibits by name lists the matches; a row opens the exhibit
    @Test
    public void j79_searchExhibitAndOpen() throws Exception {
        loginDemoUser();
        SearchExhibitActivity search = start(SearchExhibitActivity.class, new Intent());
        type(search, R.id.et_search, "模型");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(decor(search), R.id.lv_content) == 2);
        rows(decor(search), R.id.lv_content).getChildAt(1).performClick();
        assertEquals("雷达天线模型", text(next(search), R.id.tv_name));
    }
}

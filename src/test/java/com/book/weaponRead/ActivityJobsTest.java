/*
 * Robolectric tests for the activity zone, votes, quizzes, essay contests, questionnaires and the
 * older activity list. Most first log in as the demo user, then drive the screens by taps and
 * typed text. Lists are checked through count, rows and loadMore. Content is checked through
 * assertShows and assertListed, taken from CommunityJobsTest. A screen opened by a tap is reached
 * through next. The expected counts and texts follow from the data served for the ids used, such
 * as ac1 for a vote and ac4 for a quiz.
 */
package com.book.weaponRead;

import static com.book.weaponRead.CommunityJobsTest.assertListed;
import static com.book.weaponRead.CommunityJobsTest.assertShows;
import static com.book.weaponRead.VideoJobsTest.freshUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.book.weaponRead.activity.QuestionnaireActivity;
import com.book.weaponRead.bean.WorksBean;
import com.book.weaponRead.activity.QuestionnaireListActivity;
import com.book.weaponRead.activity.TalkArticleActivity;
import com.book.weaponRead.activity.VoteActivity;
import com.book.weaponRead.activity.VoteDetailsActivity;
import com.book.weaponRead.community.ActivityListActivity;
import com.book.weaponRead.community.ActivityTabListActivity;
import com.book.weaponRead.community.EditVoteActivity;
import com.book.weaponRead.community.EssayDetailsActivity;
import com.book.weaponRead.community.SearchActivityActivity;
import com.book.weaponRead.community.SurveyDetailsActivity;
import com.book.weaponRead.community.SurveyResultActivity;
import com.book.weaponRead.main.BarMainActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.sun.net.httpserver.HttpServer;

import jp.wasabeef.richeditor.RichEditor;

/** §9 Activities, votes, surveys (J62-J71). */
public class ActivityJobsTest extends AppTestBase {

    /**
     * Builds the extras the detail screens read: the activity id, and a type passed as given, null
     * included. Tests use survey and topic.
     */
    static Intent activity(String id, String type) {
        return new Intent().putExtra("id", id).putExtra("type", type);
    }

    /** taps option j of question i of a question list, as a finger does (pressed, then click) */
    static void choose(Activity a, int list, int i, int j) {
        // Options are nested: row i of the question list holds its own RecyclerView ll_choose, and
        // child j of that carries the checkbox.
        RecyclerView options = rows(decor(a), list).getChildAt(i).findViewById(R.id.ll_choose);
        View box = options.getChildAt(j).findViewById(R.id.cb_question_item);
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        settle();
    }

    // J62: 活动专区: 全部 pages to all 12 activities; 投票 lists the two votes and opens one
    @Test
    public void j62_activityZoneListsByType() throws Exception {
        loginDemoUser();
        ActivityTabListActivity a = start(ActivityTabListActivity.class, new Intent());
        View all = page(a, 0);
        // Ten items at first, twelve after one load-more, then no load-more left: pages of ten
        // over twelve activities.
        assertEquals(10, count(all, R.id.lv_content, 10));
        loadMore(all, R.id.ll_refresh);
        assertEquals(12, count(all, R.id.lv_content, 12));
        assertFalse(loadMoreOn(all, R.id.ll_refresh));
        View votes = page(a, 1);
        assertEquals(2, count(votes, R.id.lv_content, 2));
        tap(rows(votes, R.id.lv_content).getChildAt(0));
        // The first vote opens on a screen whose tv_join_num reads 11.
        assertShows("11", decor(next(a)), R.id.tv_join_num);
    }

    // X4 (J53 shortcut 征文): the activity list shows only the type its button sends
    @Test
    public void x4_shortcutListsOnlyItsType() throws Exception {
        loginDemoUser();
        BarMainActivity bar = start(BarMainActivity.class, new Intent());
        // The 征文 button on the bar screen's first page must open a list of only that type. It
        // holds two items, and the second opens a 征文详情 page.
        tap(page(bar, 0).findViewById(R.id.tv_essay));
        ActivityListActivity list = next(bar);
        assertEquals(2, count(decor(list), R.id.lv_content, 2));
        tap(rows(decor(list), R.id.lv_content).getChildAt(1));
        assertShows("征文详情", decor(next(list)), R.id.tv_top_title);
    }

    // J63: voting for an entry raises its count, and the ranking shows the new count
    @Test
    public void j63_voteRaisesCount() {
        loginDemoUser();
        VoteActivity vote = start(VoteActivity.class, activity("ac1", null));
        tap(vote.findViewById(R.id.tv_join));
        count(decor(vote), R.id.lv_entry, 10);
        // Row 5 must still read 投票 before the tap. Its name and count are noted so the row and the
        // ranking can be checked after one vote.
        View row = rows(decor(vote), R.id.lv_entry).getChildAt(5);
        String name = text(row, R.id.tv_title);
        // A count reads as a number followed by 票; removing 票 leaves the integer, so 7票 gives 7
        // and 8票 is expected afterwards.
        int votes = Integer.parseInt(text(row, R.id.tv_num).replace("票", ""));
        assertEquals("投票", text(row, R.id.tv_vote));
        tap(row.findViewById(R.id.tv_vote));
        assertShows("已投票", rows(decor(vote), R.id.lv_entry).getChildAt(5), R.id.tv_vote);
        assertEquals((votes + 1) + "票", text(rows(decor(vote), R.id.lv_entry).getChildAt(5), R.id.tv_num));
        tap(vote.findViewById(R.id.tv_rank));
        count(decor(vote), R.id.lv_rank, 11);
        int ranked = -1;
        // Reads the ranking from the adapter's data instead of the laid-out rows, so the entry is
        // found even if it is off screen. ranked stays -1 if the name is absent, which fails the
        // assertion.
        for (Object w : ((BGARecyclerViewAdapter<?>) rows(decor(vote), R.id.lv_rank).getAdapter()).getData()) {
            if (name.equals(((WorksBean) w).getName())) ranked = ((WorksBean) w).getVoteNum();
        }
        assertEquals(votes + 1, ranked);
    }

    // X2 (J63): the second page of vote entries adds each entry once, and load-more stops at the total
    @Test
    public void x2_voteEntriesSecondPageAddedOnce() throws Exception {
        loginDemoUser();
        VoteActivity vote = start(VoteActivity.class, activity("ac1", null));
        tap(vote.findViewById(R.id.tv_join));
        assertEquals(10, count(decor(vote), R.id.lv_entry, 10));
        loadMore(decor(vote), R.id.ll_refresh);
        // Eleven entries in all: ten from the first page and one added by load-more, none
        // repeated.
        assertEquals(11, count(decor(vote), R.id.lv_entry, 11));
        assertFalse(loadMoreOn(decor(vote), R.id.ll_refresh));
        // back from the description, the entries are not fetched and added again
        tap(vote.findViewById(R.id.tv_desc));
        tap(vote.findViewById(R.id.tv_join));
        assertEquals(11, count(decor(vote), R.id.lv_entry));
    }

    // J64: an entry opens from the vote; a comment on it shows in its list
    @Test
    public void j64_commentOnVoteEntry() throws Exception {
        loginDemoUser();
        VoteActivity vote = start(VoteActivity.class, activity("ac1", null));
        tap(vote.findViewById(R.id.tv_join));
        count(decor(vote), R.id.lv_entry, 10);
        tap(rows(decor(vote), R.id.lv_entry).getChildAt(2));
        VoteDetailsActivity entry = next(vote);
        assertShows("职工之家书屋", decor(entry), R.id.tv_top_title);
        // nanoTime makes the comment unique, so assertListed cannot match one left by an earlier
        // run.
        String mine = "很温馨 " + System.nanoTime();
        ((EditText) entry.findViewById(R.id.et_content)).setText(mine);
        tap(entry.findViewById(R.id.btn_reply));
        assertListed(mine, decor(entry), R.id.lv_comment);
    }

    // J65 and J66: answering a quiz all right gives full marks on the result screen, and the ranking shows the user
    @Test
    public void j65_answerQuizSeeResultAndRanking() throws Exception {
        loginDemoUser();
        SurveyDetailsActivity quiz = start(SurveyDetailsActivity.class, activity("ac4", "survey"));
        tap(quiz.findViewById(R.id.tv_join));
        tap(quiz.findViewById(R.id.btn_join));
        int q = R.id.lv_question;
        count(decor(quiz), q, 4);
        // Question 2 gets three ticks (options 0, 1 and 3); together with the single picks for
        // questions 0, 1 and 3, this set must score 得分：100分.
        choose(quiz, q, 0, 0);
        choose(quiz, q, 1, 0);
        choose(quiz, q, 2, 0);
        choose(quiz, q, 2, 1);
        choose(quiz, q, 2, 3);
        choose(quiz, q, 3, 1);
        tap(quiz.findViewById(R.id.btn_right));
        SurveyResultActivity result = next(quiz);
        assertShows("得分：100分", decor(result), R.id.tv_score);
        // A second screen for the same quiz opens the ranking. It must show the demo user's name
        // with 100分, also in tv_name_1.
        SurveyDetailsActivity again = start(SurveyDetailsActivity.class, activity("ac4", "survey"));
        tap(again.findViewById(R.id.tv_rank));
        assertShows("书友小王", decor(again), R.id.tv_name);
        assertEquals("100分", text(again, R.id.tv_score));
        assertEquals("书友小王", text(again, R.id.tv_name_1));
    }

    // J65: a quiz with unanswered questions is not submitted
    @Test
    public void j65_unansweredQuizRefused() {
        loginDemoUser();
        SurveyDetailsActivity quiz = start(SurveyDetailsActivity.class, activity("ac3", "survey"));
        tap(quiz.findViewById(R.id.tv_join));
        tap(quiz.findViewById(R.id.btn_join));
        // Quiz ac3 has five questions. Answering only the first must give the unfinished toast and
        // keep the screen open.
        count(decor(quiz), R.id.lv_question, 5);
        choose(quiz, R.id.lv_question, 0, 0);
        tap(quiz.findViewById(R.id.btn_right));
        assertEquals("您的问卷还未答完~", toast());
        assertFalse(quiz.isFinishing());
    }

    // J67: an essay contributed to a 征文 is kept: the button turns to 修改投稿 and opens the text
    @Test
    public void j67_contributeEssay() throws Exception {
        loginDemoUser();
        EssayDetailsActivity essay = start(EssayDetailsActivity.class, activity("ac7", "topic"));
        // Before contributing, the button reads 我要投稿; after saving, a new screen's button must
        // read 修改投稿 and open the editor with the saved title.
        assertShows("我要投稿", decor(essay), R.id.btn_join);
        tap(essay.findViewById(R.id.btn_join));
        EditVoteActivity edit = next(essay);
        ((EditText) edit.findViewById(R.id.et_title)).setText("我的第一本工具书");
        ((RichEditor) ((ViewGroup) edit.findViewById(R.id.fl_content)).getChildAt(0)).setHtml("<p>它陪我度过学徒期。</p>");
        // The body is set as HTML on the RichEditor, which is the first child of fl_content,
        // instead of being typed. tv_right saves, and the edit screen must then finish.
        tap(edit.findViewById(R.id.tv_right));
        waitFor(edit::isFinishing);
        EssayDetailsActivity again = start(EssayDetailsActivity.class, activity("ac7", "topic"));
        assertShows("修改投稿", decor(again), R.id.btn_join);
        tap(again.findViewById(R.id.btn_join));
        assertShows("我的第一本工具书", decor(next(again)), R.id.et_title);
    }

    // X2 (J67): the second page of essay entries adds each entry once, and load-more stops at the total
    @Test
    public void x2_essayEntriesSecondPageAddedOnce() throws Exception {
        loginDemoUser();
        EssayDetailsActivity essay = start(EssayDetailsActivity.class, activity("ac8", "topic"));
        tap(essay.findViewById(R.id.tv_join));
        assertEquals(10, count(decor(essay), R.id.lv_entry, 10));
        loadMore(decor(essay), R.id.ll_refresh);
        assertEquals(11, count(decor(essay), R.id.lv_entry, 11));
        assertFalse(loadMoreOn(decor(essay), R.id.ll_refresh));
        tap(essay.findViewById(R.id.tv_desc));
        tap(essay.findViewById(R.id.tv_join));
        assertEquals(11, count(decor(essay), R.id.lv_entry));
        // 搜索 keeps the entries of the author typed
        ((EditText) essay.findViewById(R.id.et_search)).setText("陈晨");
        tap(essay.findViewById(R.id.btn_search));
        // Filtering comes back asynchronously, so the test waits until one row is left and checks
        // that it is the matching essay.
        waitFor(() -> count(decor(essay), R.id.lv_entry) == 1);
        assertTrue(texts(rows(decor(essay), R.id.lv_entry).getChildAt(0)).contains("钢与火的对话"));
    }

    // J68: searching activities by name; a result opens its detail
    @Test
    public void j68_searchActivities() throws Exception {
        loginDemoUser();
        ActivityTabListActivity zone = start(ActivityTabListActivity.class, new Intent());
        tap(zone.findViewById(R.id.iv_right));
        SearchActivityActivity search = next(zone);
        ((EditText) search.findViewById(R.id.et_search)).setText("征文");
        tap(search.findViewById(R.id.btn_search));
        assertEquals(2, count(decor(search), R.id.lv_content, 2));
        tap(rows(decor(search), R.id.lv_content).getChildAt(0));
        assertShows("征文详情", decor(next(search)), R.id.tv_top_title);
    }

    // J69: the old questionnaire is answered once; a second try is refused
    @Test
    public void j69_oldQuestionnaireAnsweredOnce() throws Exception {
        // A separate fixed account is used here. After it submits, opening the same questionnaire
        // again must refuse it with 您已经参与过该问卷调查~.
        login("13900000000", "123456");
        QuestionnaireActivity intro = start(QuestionnaireActivity.class, activity("ac5", null));
        assertShows("阅读习惯调查问卷", decor(intro), R.id.tv_title);
        tap(intro.findViewById(R.id.btn_go));
        QuestionnaireListActivity form = next(intro);
        count(decor(form), R.id.rl_list, 3);
        // Questions 0 and 1 are answered by choice; question 2 is free text typed into et_info.
        choose(form, R.id.rl_list, 0, 1);
        choose(form, R.id.rl_list, 1, 2);
        ((EditText) rows(decor(form), R.id.rl_list).getChildAt(2).findViewById(R.id.et_info)).setText("多上新书");
        tap(form.findViewById(R.id.btn_submit));
        waitFor(form::isFinishing);
        QuestionnaireActivity again = start(QuestionnaireActivity.class, activity("ac5", null));
        assertShows("阅读习惯调查问卷", decor(again), R.id.tv_title);
        tap(again.findViewById(R.id.btn_go));
        assertEquals("您已经参与过该问卷调查~", toast());
    }

    // J69: a questionnaire with a question left open is not submitted
    @Test
    public void j69_unfinishedQuestionnaireRefused() throws Exception {
        freshUser();
        QuestionnaireActivity intro = start(QuestionnaireActivity.class, activity("ac5", null));
        tap(intro.findViewById(R.id.btn_go));
        QuestionnaireListActivity form = next(intro);
        count(decor(form), R.id.rl_list, 3);
        // Question 1 is left unanswered while 0 and 2 are filled, which must bring the unfinished
        // toast and keep the form open.
        choose(form, R.id.rl_list, 0, 1);
        ((EditText) rows(decor(form), R.id.rl_list).getChildAt(2).findViewById(R.id.et_info)).setText("多上新书");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("您的问卷还未答完~", toast());
        assertFalse(form.isFinishing());
    }

    // J70: the old list's first tab opens a book-talk topic; its article shows title and body and takes a comment
    @Test
    public void j70_bookTalkArticleShowsAndTakesComment() throws Exception {
        loginDemoUser();
        // Named in full because the imported ActivityListActivity is the one from the community
        // package.
        com.book.weaponRead.activity.ActivityListActivity list = start(com.book.weaponRead.activity.ActivityListActivity.class, new Intent());
        tap(rows(page(list, 0), R.id.lv_content).getChildAt(0));
        Activity talk = next(list);
        tap(rows(decor(talk), R.id.lv_content).getChildAt(0));
        TalkArticleActivity article = next(talk);
        assertShows("我和《铸剑者手记》的故事", decor(article), R.id.tv_title);
        // The article body goes into the WebView with a base URL, so the test reads the data of
        // the last loadDataWithBaseURL call.
        assertTrue(Shadows.shadowOf((WebView) article.findViewById(R.id.wb_content)).getLastLoadDataWithBaseURL().data.contains("读书角"));
        String mine = "我也想读这本书 " + System.nanoTime();
        ((EditText) article.findViewById(R.id.et_content)).setText(mine);
        tap(article.findViewById(R.id.btn_reply));
        assertListed(mine, decor(article), R.id.lv_comment);
    }

    // J70: when the old list's first page could not be fetched, the next pull-up fetches it
    @Test
    public void j70_oldListFetchesFirstPageAfterAFailure() throws Exception {
        loginDemoUser();
        // With the first topic page request failing, the tab starts empty; a pull-up must then
        // fetch two items. The server is stopped in finally, so it shuts down even when an
        // assertion fails.
        HttpServer flaky = failingOnce("topic/getTopicPage", "");
        try {
            com.book.weaponRead.activity.ActivityListActivity list = start(com.book.weaponRead.activity.ActivityListActivity.class, new Intent());
            View tab = page(list, 0);
            assertEquals(0, count(tab, R.id.lv_content));
            assertTrue(loadMore(tab));
            assertEquals(2, count(tab, R.id.lv_content, 2));
        } finally {
            flaky.stop(0);
        }
    }

    // J71: the old three-tab activity list: its 问卷 tab opens the old questionnaire screen
    @Test
    public void j71_oldActivityListOpensQuestionnaire() throws Exception {
        loginDemoUser();
        com.book.weaponRead.activity.ActivityListActivity list = start(com.book.weaponRead.activity.ActivityListActivity.class, new Intent());
        View tab = page(list, 2);
        assertEquals(2, count(tab, R.id.lv_content, 2));
        tap(rows(tab, R.id.lv_content).getChildAt(1));
        assertShows("图书馆服务满意度调查", decor(next(list)), R.id.tv_title);
    }
}

package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.book.BookDetail2Activity;
import com.book.weaponRead.book.BookUrlActivity;
import com.book.weaponRead.community.ArticleActivity;
import com.book.weaponRead.community.BarPostListActivity;
import com.book.weaponRead.main.version2.NewHomeFragment;
import com.book.weaponRead.mine.EditUserActivity;
import com.book.weaponRead.mine.FeedbackActivity;
import com.book.weaponRead.mine.HehuanActivity;
import com.book.weaponRead.mine.HelpDetailsActivity;
import com.book.weaponRead.mine.HelpListActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.mine.MyBarActivity;
import com.book.weaponRead.mine.MyCertificateActivity;
import com.book.weaponRead.mine.MyCollectActivity;
import com.book.weaponRead.mine.MyCommentActivity;
import com.book.weaponRead.mine.MyFollowActivity;
import com.book.weaponRead.mine.MyPostActivity;
import com.book.weaponRead.mine.RegisterActivity;
import com.book.weaponRead.mine.SettingActivity;
import com.book.weaponRead.mine.SystemActivity;
import com.book.weaponRead.mine.integral.MyIntegralActivity;
import com.book.weaponRead.mine.integral.MySignActivity;
import com.book.weaponRead.mine.integral.PointsDetailsActivity;
import com.book.weaponRead.organ.ExpertDetailsActivity;
import com.book.weaponRead.organ.OrganDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Jobs of §13 (mine, settings, points, collections), done as a user does them against stubs/server. */
public class MineJobsTest extends AppTestBase {
    private static final String PSW = "Read2024!";
    private static int users;

    /** registers a new phone through RegisterActivity and logs it in; returns the name the server gives it */
    static String newUser() {
        String phone = String.format("1766%07d", System.currentTimeMillis() / 1000 % 100000 * 100 + ++users);
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        type(reg, R.id.et_phone, phone);
        reg.findViewById(R.id.btn_get).performClick();
        waitFor(() -> server.smsCode(phone) != null);
        type(reg, R.id.et_code, server.smsCode(phone));
        type(reg, R.id.et_psw, PSW);
        type(reg, R.id.et_confirm_psw, PSW);
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        reg.findViewById(R.id.btn_sure).performClick();
        waitFor(reg::isFinishing);
        login(phone, PSW);
        return "用户" + phone.substring(7);
    }

    /** the view of the fragment MainActivity shows for its current tab */
    static View shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f.getView();
        return null;
    }

    static String row(View root, int id, int i) {
        return texts(rows(root, id).getChildAt(i));
    }

    static Intent started(Activity a) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    private static int points() {
        return Integer.parseInt(text(start(MyIntegralActivity.class, new Intent()), R.id.tv_integral));
    }

    // J82: after logging in, 我的 shows the user's name, points and reading time
    @Test
    public void j82_loginShowsNameOnMine() {
        loginDemoUser();
        View mine = shown(mainTab(4));
        waitFor(() -> "书友小王".equals(text(mine, R.id.tv_name)));
        assertTrue(text(mine, R.id.tv_my_integral).matches("\\d+"));
        assertTrue(text(mine, R.id.tv_sex).endsWith("分钟"));
    }

    // J82: a book read for half a minute shows under 最近学习 on 首页 when the user comes back, and
    // on 我的, and opens its page from there; logged out, 首页 no longer shows it
    @Test
    public void j82_recentlyReadBookOpensFromMine() {
        newUser();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View study = frag(home.get(), NewHomeFragment.class);
        assertEquals(View.GONE, study.findViewById(R.id.lv_last_study).getVisibility());
        home.pause();
        start(BookUrlActivity.class, extras("id", "eb2", "type", "ebook", "sourceType", ParamContent.ZYEBOOK));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        settle();
        home.resume();
        waitFor(() -> study.findViewById(R.id.lv_last_study).getVisibility() == View.VISIBLE);
        assertTrue(row(study, R.id.lv_last_study, 0).contains("弓弩的演变"));
        MainActivity main = mainTab(4);
        assertTrue(row(shown(main), R.id.lv_last_study, 0).contains("弓弩的演变"));
        rows(shown(main), R.id.lv_last_study).getChildAt(0).performClick();
        Intent book = started(main);
        assertEquals(BookDetail2Activity.class.getName(), book.getComponent().getClassName());
        assertEquals("eb2", book.getStringExtra("id"));
        // once logged out in 设置, 首页 shows no one's reading
        home.pause();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.tv_exit_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitFor(settings::isFinishing);
        home.resume();
        assertEquals(View.GONE, study.findViewById(R.id.lv_last_study).getVisibility());
    }

    // J82: a guest's tap on a 我的 entry goes to login instead
    @Test
    public void j82_guestTapOnMineOpensLogin() {
        MainActivity main = mainTab(4);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.ll_save).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    // J83: a new nickname saved on 编辑资料 shows on 我的
    @Test
    public void j83_editNicknameShowsOnMine() throws Exception {
        String name = newUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.rl_info).performClick();
        EditUserActivity edit = next(main);
        assertEquals(name, text(edit, R.id.et_name));
        type(edit, R.id.et_name, "阅读达人");
        edit.findViewById(R.id.tv_right).performClick();
        waitFor(edit::isFinishing);
        waitFor(() -> "阅读达人".equals(text(shown(main), R.id.tv_name)));
    }

    // J84: 我的积分 shows the year's points and the tasks; 规则 opens the points rules
    @Test
    public void j84_pointsTasksAndRules() throws Exception {
        newUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.rl_integral).performClick();
        MyIntegralActivity points = next(main);
        assertEquals("0", text(points, R.id.tv_integral));
        assertEquals(7, count(decor(points), R.id.lv_work));
        assertTrue(row(decor(points), R.id.lv_work, 0).contains("每日签到"));
        points.findViewById(R.id.tv_integral_info).performClick();
        HelpListActivity rules = next(points);
        assertEquals("积分规则", text(rules, R.id.tv_top_title));
        assertTrue(row(decor(rules), R.id.lv_content, 0).contains("积分规则"));
    }

    // J85: signing in from the 每日签到 task adds the day's points and marks the task done
    @Test
    public void j85_signInAddsPoints() throws Exception {
        newUser();
        MyIntegralActivity points = start(MyIntegralActivity.class, new Intent());
        rows(decor(points), R.id.lv_work).getChildAt(0).findViewById(R.id.btn_go).performClick();
        MySignActivity sign = next(points);
        assertEquals("已累计签到1天", text(sign, R.id.tv_num));
        assertEquals("平台积分+5", text(sign, R.id.tv_fraction));
        assertEquals(5, points());
        assertTrue(row(decor(start(MyIntegralActivity.class, new Intent())), R.id.lv_work, 0).contains("已完成"));
    }

    // J85: a second sign-in the same day is refused: the day count and the points stay
    @Test
    public void j85_secondSignInSameDayRefused() {
        newUser();
        start(MySignActivity.class, new Intent());
        MySignActivity again = start(MySignActivity.class, new Intent());
        assertEquals("已累计签到1天", text(again, R.id.tv_num));
        assertEquals(5, points());
    }

    // J85: on the third day in a row the 3-day reward is claimed once and adds its points
    @Test
    public void j85_claimThreeDayReward() {
        loginDemoUser();
        MySignActivity sign = start(MySignActivity.class, new Intent());
        int before = points();
        rows(decor(sign), R.id.lv_reward).getChildAt(0).findViewById(R.id.btn_get).performClick();
        settle();
        assertEquals(before + 10, points());
        View reward = rows(decor(start(MySignActivity.class, new Intent())), R.id.lv_reward).getChildAt(0);
        assertEquals("已领取", ((TextView) reward.findViewById(R.id.btn_get)).getText().toString());
    }

    // J86: 积分明细 pages through all records and stops at the last page; 兑换明细 lists the exchanges
    @Test
    public void j86_pointsHistoryPagesAndExchangeTab() {
        loginDemoUser();
        PointsDetailsActivity details = start(PointsDetailsActivity.class, new Intent());
        View all = page(decor(details), 0);
        assertEquals(10, count(all, R.id.lv_content));
        assertTrue(loadMore(all));
        assertTrue(count(all, R.id.lv_content) > 10);
        assertFalse(loadMore(all));
        View exchanged = page(decor(details), 2);
        assertEquals(1, count(exchanged, R.id.lv_content));
        assertTrue(row(exchanged, R.id.lv_content, 0).contains("积分兑换图书"));
    }

    // J87: an article collected on its page is listed under 我的收藏 资讯 and opens from there
    @Test
    public void j87_collectArticleShowsUnderMyCollections() throws Exception {
        newUser();
        start(ArticleActivity.class, extras("id", "ar1")).findViewById(R.id.iv_right).performClick();
        settle();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_save).performClick();
        MyCollectActivity saved = next(main);
        View news = page(decor(saved), 0);
        assertEquals(1, count(news, R.id.lv_content));
        assertTrue(row(news, R.id.lv_content, 0).contains("全民阅读月活动正式启动"));
        rows(news, R.id.lv_content).getChildAt(0).performClick();
        assertEquals("ar1", started(saved).getStringExtra("id"));
    }

    // J88: a book put on the shelf from its page shows on 书架; a long press removes it
    @Test
    public void j88_bookOnShelfAndRemoved() {
        newUser();
        start(BookDetail2Activity.class, extras("id", "eb1")).findViewById(R.id.ll_save).performClick();
        settle();
        MainActivity main = mainTab(1);
        View shelf = page(shown(main), 0);
        assertTrue(row(shelf, R.id.lv_content, 0).contains("中国古代兵器图说"));
        rows(shelf, R.id.lv_content).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_linear_sure).performClick();
        waitFor(() -> shelf.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
    }

    // J89: an organisation subscribed on its page shows under 订阅 机构; its button unsubscribes
    @Test
    public void j89_subscribedOrganShowsAndUnsubscribes() {
        newUser();
        OrganDetailsActivity organ = start(OrganDetailsActivity.class, extras("id", "og1"));
        organ.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "已订阅".equals(text(organ, R.id.tv_follow)));
        View organs = page(shown(mainTab(3)), 1);
        assertTrue(row(organs, R.id.lv_content, 0).contains("北方机械研究院"));
        rows(organs, R.id.lv_content).getChildAt(0).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> organs.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
    }

    // J90: a followed expert shows under 我的关注 and is unfollowed there; a followed bar shows under 我的贴吧
    @Test
    public void j90_myFollowedExpertsAndBars() throws Exception {
        newUser();
        start(ExpertDetailsActivity.class, extras("id", "ex1")).findViewById(R.id.tv_follow).performClick();
        start(BarPostListActivity.class, extras("id", "ba1")).findViewById(R.id.btn_follow).performClick();
        settle();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_follow).performClick();
        MyFollowActivity experts = next(main);
        assertTrue(row(decor(experts), R.id.lv_content, 0).contains("王建平"));
        rows(decor(experts), R.id.lv_content).getChildAt(0).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> experts.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ll_bar).performClick();
        MyBarActivity bars = next(main);
        assertTrue(row(decor(bars), R.id.lv_content, 0).contains("读书交流吧"));
    }

    // J91: 我的帖子 lists the user's own posts; 赞 on one is counted by the server
    @Test
    public void j91_myPostsAndLike() throws Exception {
        login("13900000000", "123456");
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_post).performClick();
        MyPostActivity posts = next(main);
        assertEquals(10, count(decor(posts), R.id.lv_content));
        int likes = firstPostLikes(posts);
        rows(decor(posts), R.id.lv_content).getChildAt(0).findViewById(R.id.ll_zan).performClick();
        settle();
        assertEquals(1, Math.abs(firstPostLikes(start(MyPostActivity.class, new Intent())) - likes));
    }

    private static int firstPostLikes(Activity posts) {
        return Integer.parseInt(text(rows(decor(posts), R.id.lv_content).getChildAt(0), R.id.tv_zan_num));
    }

    // J92: a comment on an article shows under 我的评论 and opens its article
    @Test
    public void j92_myCommentOpensItsArticle() throws Exception {
        newUser();
        ArticleActivity article = start(ArticleActivity.class, extras("id", "ar2"));
        type(article, R.id.et_content, "写得真好");
        article.findViewById(R.id.btn_reply).performClick();
        settle();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_comment).performClick();
        MyCommentActivity comments = next(main);
        assertTrue(row(decor(comments), R.id.lv_content, 0).contains("写得真好"));
        rows(decor(comments), R.id.lv_content).getChildAt(0).performClick();
        Intent open = started(comments);
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ar2", open.getStringExtra("id"));
    }

    // J93: 我的证书 lists the user's certificates; one opens full size
    @Test
    public void j93_certificateOpensFullSize() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.tv_certificate).performClick();
        MyCertificateActivity mine = next(main);
        View certs = page(decor(mine), 1);
        assertEquals(2, count(certs, R.id.lv_content));
        rows(certs, R.id.lv_content).getChildAt(1).performClick();
        assertTrue(started(mine).getStringExtra("url").endsWith("/files/pic2.png"));
    }

    // J94 (X3): 我要投稿 opens the submission form and sends a submission (type 1)
    @Test
    public void j94_contributionSentAsSubmission() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_contribute).performClick();
        FeedbackActivity form = next(main);
        assertEquals("我要投稿", text(form, R.id.tv_top_title));
        type(form, R.id.et_content, "推荐一本好书");
        form.findViewById(R.id.btn_sure).performClick();
        waitFor(form::isFinishing);
        assertEquals(1, server.lastBody("feedback/save").get("type").getAsInt());
    }

    // J94: feedback with only blanks is not sent
    @Test
    public void j94_blankFeedbackRefused() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity form = next(main);
        assertEquals("意见反馈", text(form, R.id.tv_top_title));
        type(form, R.id.et_content, "   ");
        form.findViewById(R.id.btn_sure).performClick();
        settle();
        assertEquals("内容不能为空！", toast());
        assertFalse(form.isFinishing());
    }

    // J95: 帮助中心 lists the help questions; one opens its answer
    @Test
    public void j95_helpCentre() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_help).performClick();
        HelpListActivity help = next(main);
        assertEquals(3, count(decor(help), R.id.lv_content));
        rows(decor(help), R.id.lv_content).getChildAt(0).performClick();
        HelpDetailsActivity answer = next(help);
        assertEquals("如何借阅纸质书？", text(answer, R.id.tv_title));
    }

    // J96: 视频医生's button opens the doctor service's address
    @Test
    public void j96_videoDoctorOpensGateway() throws Exception {
        loginDemoUser();
        MainActivity main = mainTab(4);
        main.findViewById(R.id.tv_doctor).performClick();
        HehuanActivity doctor = next(main);
        doctor.findViewById(R.id.btn_go).performClick();
        settle();
        Intent web = started(doctor);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/files/doctor.html"));
    }

    // J97: 健步 on 我的 opens the walking page's address
    @Test
    public void j97_walkingLinkOpens() {
        loginDemoUser();
        MainActivity main = mainTab(4);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.tv_walking).performClick();
        settle();
        assertTrue(started(main).getDataString().endsWith("/files/walk.html"));
    }

    // J98: 设置 shows the cache size and 清除缓存 empties it; 退出登录's dialog then has its own title
    @Test
    public void j98_clearCache() throws Exception {
        loginDemoUser();
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin"))) {
            out.write(new byte[4096]);
        }
        MainActivity main = mainTab(4);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = next(main);
        assertFalse("0KB".equals(text(settings, R.id.tv_num)));
        click(settings.findViewById(R.id.tv_clear));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals("0KB", text(settings, R.id.tv_num));
        settings.findViewById(R.id.tv_exit_login).performClick();
        assertEquals("提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    // J99: 关于我们 in 设置 shows the app's version and opens the user agreement
    @Test
    public void j99_aboutShowsVersion() throws Exception {
        loginDemoUser();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        settings.findViewById(R.id.tv_about_us).performClick();
        SystemActivity about = next(settings);
        assertEquals("V1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.tv_user).performClick();
        assertEquals("userPrivacy", started(about).getStringExtra("type"));
    }
}

package com.book.weaponRead;

import static com.book.weaponRead.CommunityJobsTest.assertListed;
import static com.book.weaponRead.CommunityJobsTest.assertShows;
import static com.book.weaponRead.CommunityJobsTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.book.weaponRead.answer.AnswerListActivity;
import com.book.weaponRead.answer.AskActivity;
import com.book.weaponRead.answer.AskDetailsActivity;
import com.book.weaponRead.answer.ReplyActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** §8 Q&A (J60-J61). Nothing in the app opens these screens any more, so they are started by intent. */
public class AskJobsTest extends AppTestBase {

    // J60: a question asked in the first category is listed under it; without a description it is refused first
    @Test
    public void j60_askQuestionListedInCategory() throws Exception {
        loginDemoUser();
        AnswerListActivity list = start(AnswerListActivity.class, new Intent());
        assertEquals(2, count(page(list, 0), R.id.lv_content, 2));
        tap(list.findViewById(R.id.tv_go_answer));
        AskActivity ask = next(list);
        String title = "图书馆周末开放吗？" + System.nanoTime();
        ((EditText) ask.findViewById(R.id.et_title)).setText(title);
        tap(ask.findViewById(R.id.btn_ask));
        assertEquals("请输入问题描述", toast());
        ((EditText) ask.findViewById(R.id.et_desc)).setText("想周末去借书。");
        tap(ask.findViewById(R.id.btn_ask));
        waitFor(ask::isFinishing);
        assertListed(title, page(start(AnswerListActivity.class, new Intent()), 0), R.id.lv_content);
    }

    // J60: a question without a title is refused
    @Test
    public void j60_questionWithoutTitleRefused() {
        loginDemoUser();
        AskActivity ask = start(AskActivity.class, new Intent());
        ((EditText) ask.findViewById(R.id.et_desc)).setText("没有标题");
        tap(ask.findViewById(R.id.btn_ask));
        assertEquals("请输入标题", toast());
        assertFalse(ask.isFinishing());
    }

    // J61: an answer written for a question shows in its answers when the reply screen returns
    @Test
    public void j61_answerQuestion() throws Exception {
        loginDemoUser();
        AskDetailsActivity details = start(AskDetailsActivity.class, withId("is1"));
        assertShows("哪里可以借到《机械制图基础》？", decor(details), R.id.tv_title);
        ShadowActivity shadow = Shadows.shadowOf(details);
        tap(details.findViewById(R.id.btn_right));
        Intent toReply = shadow.peekNextStartedActivity();
        ReplyActivity reply = next(details);
        String answer = "二楼自助借还机旁也有。" + System.nanoTime();
        ((EditText) reply.findViewById(R.id.et_content)).setText(answer);
        tap(reply.findViewById(R.id.tv_right));
        waitFor(reply::isFinishing);
        shadow.receiveResult(toReply, Activity.RESULT_OK, null);
        assertListed(answer, decor(details), R.id.lv_content);
    }

    // J61: a comment on an answer shows in the answer's comment sheet; a like raises the answer's count
    @Test
    public void j61_commentAndLikeAnswer() {
        loginDemoUser();
        AskDetailsActivity details = start(AskDetailsActivity.class, withId("is1"));
        count(decor(details), R.id.lv_content, 1);
        String likes = text(rows(decor(details), R.id.lv_content).getChildAt(0), R.id.tv_zan_num);
        tap(rows(decor(details), R.id.lv_content).getChildAt(0).findViewById(R.id.tv_zan_num));
        assertShows(String.valueOf(Integer.parseInt(likes) + 1), rows(decor(details), R.id.lv_content).getChildAt(0), R.id.tv_zan_num);
        tap(rows(decor(details), R.id.lv_content).getChildAt(0));
        View sheet = details.getSupportFragmentManager().findFragmentByTag("comment").getView();
        String mine = "谢谢指路 " + System.nanoTime();
        ((EditText) sheet.findViewById(R.id.et_content)).setText(mine);
        tap(sheet.findViewById(R.id.tv_send));
        assertListed(mine, sheet, R.id.lv_content);
    }
}

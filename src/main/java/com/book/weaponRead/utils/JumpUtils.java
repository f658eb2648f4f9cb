/*
 * Static helpers that open the app's screens with explicit Intents, either from an id or from a
 * data bean. Most go* methods first check the login state; when the user is not logged in they
 * open the login screen and return. Otherwise they pack their arguments into a Bundle under keys
 * such as "id", "type" or "position" and launch the target through the two startActivity helpers
 * at the end of the class, which every launch here goes through. goMyComment, goTask, goTopic and
 * jumpBanner choose a screen from a type string, a number or a banner's link type, and sometimes
 * delegate to other go* methods. goTask and one goTopic branch also post sticky EventBus
 * CommEvents. No state is kept between calls.
 */
package com.book.weaponRead.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.book.weaponRead.activity.QuestionnaireActivity;
import com.book.weaponRead.activity.TalkArticleActivity;
import com.book.weaponRead.activity.TalkDetailsActivity;
import com.book.weaponRead.activity.VoteActivity;
import com.book.weaponRead.activity.VoteDetailsActivity;
import com.book.weaponRead.answer.AskDetailsActivity;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.audio.AudioDetail2Activity;
import com.book.weaponRead.audio.AudioPlayActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.book.BookDetail2Activity;
import com.book.weaponRead.book.DanCommentActivity;
import com.book.weaponRead.book.LibraryDetailActivity;
import com.book.weaponRead.book.topic.DanTopicListActivity;
import com.book.weaponRead.book.topic.TopicDetailsActivity;
import com.book.weaponRead.book.topic.TopicList2Activity;
import com.book.weaponRead.bookcase.BookDetailsActivity;
import com.book.weaponRead.bookcase.BookcaseDetailActivity;
import com.book.weaponRead.community.ArticleActivity;
import com.book.weaponRead.community.BarPostListActivity;
import com.book.weaponRead.community.EssayDetailsActivity;
import com.book.weaponRead.community.NoticeActivity;
import com.book.weaponRead.community.PostActivity;
import com.book.weaponRead.community.SurveyDetailsActivity;
import com.book.weaponRead.community.SurveyResultActivity;
import com.book.weaponRead.live.LiveDetailsActivity;
import com.book.weaponRead.live.LiveListActivity;
import com.book.weaponRead.main.CommUrlActivity;
import com.book.weaponRead.mine.EditUserActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.mine.integral.MySignActivity;
import com.book.weaponRead.organ.ExhibitDetailsActivity;
import com.book.weaponRead.organ.ExpertDetailsActivity;
import com.book.weaponRead.organ.OrganDetailsActivity;
import com.book.weaponRead.organ.ShortVideoPlayActivity;
import com.book.weaponRead.special.ClassifyExpertActivity;
import com.book.weaponRead.special.ClassifySpecialActivity;
import com.book.weaponRead.special.SpecialActivity;
import com.book.weaponRead.video.VideoDetailActivity;
import com.book.weaponRead.video.VideoPlayActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static and the class has no fields, so callers use it without an instance and
 * each call depends only on its arguments and the login state.
 */
public class JumpUtils {

    //书籍详情
    public static void goBookDetail(Context context, String id) {
        // Login guard shared by most helpers: if isLogin() is false, LoginActivity opens instead,
        // the method returns before any bundle is built, and nothing about the requested screen is
        // passed to the login screen, so the user has to repeat the action after signing in.
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // This String overload opens BookDetailsActivity, while the EbookBean and three-argument
        // overloads open BookDetail2Activity; all three pass the id under the key "id".
        bundle.putString("id", id);
        startActivity(context, BookDetailsActivity.class, bundle);
    }

    //书籍详情
    public static void goBookDetail(Context context, EbookBean bean) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // Only the bean's id is passed on, not the bean; bean must be non-null, or getId() throws
        // NullPointerException once the login check has passed.
        bundle.putString("id", bean.getId());
        startActivity(context,BookDetail2Activity.class, bundle);
    }
    //书籍详情
    public static void goBookDetail(Context context, String id, String sourceType){
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // Same destination and bundle as the EbookBean overload, with the id supplied directly;
        // only "id" is written to the bundle.
        bundle.putString("id", id);
        startActivity(context, BookDetail2Activity.class, bundle);
    }

    //书籍详情
    public static void goBookcaseDetail(Context context, EbookBean bean) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // Here the whole bean goes in as a Serializable extra under "bean" instead of an id, which
        // requires EbookBean to implement Serializable for this call to compile.
        bundle.putSerializable("bean", bean);
        startActivity(context, BookcaseDetailActivity.class, bundle);
    }

    //听书详情
    public static void goAudioDetail(Context context, EbookBean bean) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        // The "type" extra comes from the bean's audio category; goMyComment and jumpBanner fill
        // the same key with the constants ParamContent.ABOOK or ParamContent.AUDIO instead.
        bundle.putString("type", bean.getAudioCategory());
        startActivity(context, AudioDetail2Activity.class, bundle);
    }

    //听书详情
    public static void goAudioDetail(Context context, String id, String sourceType, String type){
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // Same extras as the bean overload: id under "id" and the caller's type string under
        // "type".
        bundle.putString("id", id);
        bundle.putString("type", type);
        startActivity(context, AudioDetail2Activity.class, bundle);
    }

    //跳转到通告详情
    public static void goNoticeDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // Many helpers below, such as the notice, post, article, bar, organ, library, ask, live,
        // talk, vote and exhibit ones, have this same shape: login check, then the id alone under
        // "id".
        bundle.putString("id", id);
        startActivity(context, NoticeActivity.class, bundle);
    }

    //跳转到动态详情
    public static void goPostDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, PostActivity.class, bundle);
    }

    //跳转到弹幕
    public static void goDanCommentDetail(Context context, CommentBean bean) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // The comment travels whole as a Serializable extra under "bean", so CommentBean must
        // implement Serializable; no id extra is added.
        bundle.putSerializable("bean", bean);
        startActivity(context, DanCommentActivity.class, bundle);
    }

    //跳转到文章详情
    public static void goArticleDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, ArticleActivity.class, bundle);
    }

    //跳转到贴吧详情
    public static void goBarPostList(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, BarPostListActivity.class, bundle);
    }

    //影视详情
    public static void goVideoDetail(Context context, String id, int type) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Unlike the audio helpers, "type" is stored here as an int with putInt, so the receiver
        // has to read it with getInt; reading it as a String would not return this value.
        bundle.putInt("type", type);
        startActivity(context, VideoDetailActivity.class, bundle);
    }

    //影视播放
    public static void goVideoPlay(Context context, String id, int position) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Three extras: id, the int position, and the constant "Normal" under "jumpType".
        bundle.putInt("position", position);
        bundle.putString("jumpType", "Normal");
        startActivity(context, AudioPlayActivity.class, bundle);
    }

    //进入详情
    public static void goOrganDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, OrganDetailsActivity.class, bundle);
    }

    //进入详情
    public static void goExpertDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // This overload always sends showIndex 0; the three-argument overload below passes the
        // caller's value under the same key.
        bundle.putInt("showIndex", 0);
        startActivity(context, ExpertDetailsActivity.class, bundle);
    }

    //进入详情
    public static void goExpertDetail(Context context, String id, int showIndex) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("showIndex", showIndex);
        startActivity(context, ExpertDetailsActivity.class, bundle);
    }

    //短视频直接播放
    public static void goShortVideoPlay(Context context, String id, String sourceType,int mCurrentPosition){
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // sourceType is forwarded as a String; goMyComment passes the literal "comment" here.
        bundle.putString("sourceType", sourceType);
        // Only this four-argument overload writes "mCurrentPosition"; the three-argument version
        // omits the key, so a receiver calling getInt on it gets 0 unless it supplies its own
        // default.
        bundle.putInt("mCurrentPosition",mCurrentPosition);
        startActivity(context, ShortVideoPlayActivity.class, bundle);
    }

    public static void goShortVideoPlay(Context context, String id, String sourceType) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("sourceType", sourceType);
        startActivity(context, ShortVideoPlayActivity.class, bundle);
    }


    public static void goLibraryDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, LibraryDetailActivity.class, bundle);
    }

    //跳转到问答详情
    public static void goAskDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, AskDetailsActivity.class, bundle);
    }

    //直播详情
    public static void goLiveDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, LiveDetailsActivity.class, bundle);
    }

    public static void goTopicDetail(Context context, String id, String title) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // title travels next to id under "title" so the receiving screen gets both in one bundle.
        bundle.putString("title", title);
        startActivity(context, TopicDetailsActivity.class, bundle);
    }

    public static void goTalkDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, TalkDetailsActivity.class, bundle);
    }

    public static void goEssayDetails(Context context, String id, String type) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // type is forwarded unchanged; jumpBanner passes the banner's sourceType here for TOPIC
        // and STUDY sources.
        bundle.putString("type", type);
        startActivity(context, EssayDetailsActivity.class, bundle);
    }

    public static void goSurveyResult(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, SurveyResultActivity.class, bundle);
    }

    public static void goVoteDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // goVoteDetail opens VoteActivity and goVoteDetail2 opens VoteDetailsActivity, each with
        // only an id; jumpBanner uses the first and goMyComment the second.
        startActivity(context, VoteActivity.class, bundle);
    }

    public static void goVoteDetail2(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, VoteDetailsActivity.class, bundle);
    }

    public static void goQuestionnaireDetail(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, QuestionnaireActivity.class, bundle);
    }

    public static void goSurveyDetail(Context context, String id, String type) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // jumpBanner calls this for both SURVEY and QUESTIONNAIRE sources and passes the matching
        // sourceType as type.
        bundle.putString("type", type);
        startActivity(context, SurveyDetailsActivity.class, bundle);
    }

    public static void goTalkArticle(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, TalkArticleActivity.class, bundle);
    }

    public static void goExhibitDetails(Context context, String id) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(context, ExhibitDetailsActivity.class, bundle);
    }

    public static void goMyComment(Context context, String id, String type) {
        // The login check runs before the null check, so a logged-out user reaches the login
        // screen even when type is null.
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        // A switch on a null String throws NullPointerException, so a missing type returns here
        // without effect; a non-null type that matches no case also does nothing.
        if (type == null) {
            return;
        }
        // One bundle is created before the switch; only the branches that launch directly fill it,
        // while the delegating branches leave it unused because their helpers build their own.
        Bundle bundle = new Bundle();
        switch (type) {
            case "ebook":
                bundle.putString("id", id);
                startActivity(context, BookDetail2Activity.class, bundle);
                break;
            // Example: type "abook" with id "42" opens AudioDetail2Activity with id "42" and type
            // ParamContent.ABOOK, the same extras jumpBanner builds for an "abook" banner.
            case "abook":
                bundle.putString("id", id);
                bundle.putString("type", ParamContent.ABOOK);
                startActivity(context, AudioDetail2Activity.class,bundle);
                break;
            case "audio":
                bundle.putString("id", id);
                bundle.putString("type", ParamContent.AUDIO);
                startActivity(context, AudioDetail2Activity.class, bundle);
                break;
            case "video":
            case "videoSource":
                // Both video kinds open VideoPlayActivity with only the id, unlike goVideoDetail,
                // which opens VideoDetailActivity with an int type.
                bundle.putString("id", id);
                startActivity(context, VideoPlayActivity.class, bundle);
                break;
            case "article":
            case "writing":
                bundle.putString("id", id);
                startActivity(context, ArticleActivity.class, bundle);
                break;
            case "vote": //投票
            case "study": //课题研究
            case "topic": //话题
                // Delegating repeats the login check, which passes because it was just checked
                // above.
                goVoteDetail2(context, id);
                break;
            case "post":
                bundle.putString("id", id);
                startActivity(context, PostActivity.class, bundle);
                break;
            case "shortVideo":
                // Uses the three-argument overload, so "mCurrentPosition" is not set.
                goShortVideoPlay(context,id,"comment");
                break;
        }
    }

    /**
     * Takes an Activity rather than a Context because the tab branches call finish() on it.
     */
    public static void goTask(Activity context, String type) {
        if (!MainApplication.isLogin()) {
            startActivity(context, LoginActivity.class);
            return;
        }
        // type must be non-null: this method has no null guard, and a switch on a null String
        // throws NullPointerException.
        switch (type) {
            case "sign":
                startActivity(context, MySignActivity.class);
                break;
            case "publish":
                break;
            case "activity":
                break;
            case "live":
                startActivity(context, LiveListActivity.class);
                break;
            case "improve":
                startActivity(context, EditUserActivity.class);
                break;
            case "ebook":
                // Posts MAINTAB 0, then HOMETAB 1; the other tab branches differ only in the
                // HOMETAB index (abook 2, videoSource 3, comment 0). Subscribers already
                // registered receive both events in posting order. EventBus keeps only the newest
                // sticky event per event class, so a subscriber that registers later sees only the
                // HOMETAB event.
                EventBus.getDefault().postSticky(new CommEvent(Contents.MAINTAB, 0));
                EventBus.getDefault().postSticky(new CommEvent(Contents.HOMETAB, 1));
                // finish() comes after both posts, so the events are already delivered or stored
                // when this screen closes.
                context.finish();
                break;
            case "abook":
                EventBus.getDefault().postSticky(new CommEvent(Contents.MAINTAB, 0));
                EventBus.getDefault().postSticky(new CommEvent(Contents.HOMETAB, 2));
                context.finish();
                break;

            case "videoSource":
                EventBus.getDefault().postSticky(new CommEvent(Contents.MAINTAB, 0));
                EventBus.getDefault().postSticky(new CommEvent(Contents.HOMETAB, 3));
                context.finish();
                break;

            case "comment":
                EventBus.getDefault().postSticky(new CommEvent(Contents.MAINTAB, 0));
                EventBus.getDefault().postSticky(new CommEvent(Contents.HOMETAB, 0));
                context.finish();
                break;
        }
    }

    public static void goTopic(Context context, String id, String title, String desc) {
        // This overload has no login check; it always opens DanTopicListActivity with id, title
        // and desc.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        startActivity(context, DanTopicListActivity.class, bundle);
    }

    //专题首页进入专题列表
    public static void goTopic(Context context, int type, String id, String title) {
        // Only cases 3 to 6 fill the bundle; cases 0 to 2 start their screens without extras, and
        // any other number does nothing. Example: type 3 with id "7" and title "X" opens
        // ClassifySpecialActivity with id "7" and topicTitle "X"; type 5 produces the same Intent.
        // This overload has no login check.
        Bundle bundle = new Bundle();
        switch (type) {
            case 0: //听书专题列表
                // Cases 0 and 1 open the same screen; case 1 also posts SHOWTOPICTAB with index 1
                // after starting it.
                startActivity(context, TopicList2Activity.class);
                break;
            case 1: //影视专题列表
                startActivity(context, TopicList2Activity.class);
                // This post is sticky, so the new screen still gets it when it subscribes after
                // this call. Starting the activity does not register the new screen's
                // subscribers first.
                EventBus.getDefault().postSticky(new CommEvent(Contents.SHOWTOPICTAB, 1));
                break;
            case 2: //专家专题列表
                startActivity(context, ClassifyExpertActivity.class);
                break;
            case 3: //影视单专题列表
                bundle.putString("id", id);
                bundle.putString("topicTitle", title);
                startActivity(context, ClassifySpecialActivity.class, bundle);
                break;
            case 4: //影视单个专题列表
                bundle.putString("id", id);
                bundle.putString("topicTitle", title);
                startActivity(context, SpecialActivity.class, bundle);
                break;
            case 5: //资源单专题列表
                bundle.putString("id", id);
                bundle.putString("topicTitle", title);
                startActivity(context, ClassifySpecialActivity.class, bundle);
                break;
            case 6: //资源单个专题列表
                bundle.putString("id", id);
                bundle.putString("topicTitle", title);
                startActivity(context, SpecialActivity.class, bundle);
                break;
        }
    }

    public static void jumpBanner(Context context, BannerData data) {
        Bundle bundle = new Bundle();
        // linkType picks the destination and linkUrl carries its id or address. A null linkType
        // makes the String switch throw NullPointerException, and an unrecognised one opens
        // nothing.
        String linkType = data.getLinkType();
        String linkUrl = data.getLinkUrl();
        switch (linkType) {
            case "url":
                // The "url" branch is the only one here without a login check; linkUrl is passed
                // to CommUrlActivity under "url".
                bundle.putString("url", linkUrl);
                JumpUtils.startActivity(context, CommUrlActivity.class, bundle);
                break;
            case "live":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                // "course" live links open the live detail screen with linkUrl as its id, and
                // goLiveDetail repeats the login check. Any other sourceType goes to
                // StaticUtil.setLiveJump with the banner's status, linkUrl and linkId.
                if ("course".equals(data.getSourceType())) {
                    goLiveDetail(context, linkUrl);
                    return;
                }
                StaticUtil.setLiveJump(context, data.getStatus(), linkUrl, data.getLinkId());
                break;
            case "activity":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                // Writing the constant first in equals keeps a null sourceType from throwing. VOTE
                // opens VoteActivity, SURVEY or QUESTIONNAIRE open the survey screen and TOPIC or
                // STUDY open the essay screen, each with sourceType as type. Any other sourceType
                // opens nothing.
                if (ParamContent.VOTE.equals(data.getSourceType())) {
                    goVoteDetail(context, linkUrl);
                } else if (ParamContent.SURVEY.equals(data.getSourceType()) || ParamContent.QUESTIONNAIRE.equals(data.getSourceType())) {
                    goSurveyDetail(context, linkUrl, data.getSourceType());
                } else if (ParamContent.TOPIC.equals(data.getSourceType()) || ParamContent.STUDY.equals(data.getSourceType())) {
                    goEssayDetails(context, linkUrl, data.getSourceType());
                }
                break;
            case "bar":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                // In this branch and every later one, linkUrl is used as the "id" extra rather
                // than as an address.
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, BarPostListActivity.class, bundle);
                break;
            case "article":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, ArticleActivity.class, bundle);
                break;
            case "notice":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, NoticeActivity.class, bundle);
                break;
            case "ebook":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, BookDetail2Activity.class, bundle);
                break;
            case "abook":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                // Audio banners set a fixed type, ABOOK here and AUDIO in the next branch,
                // matching what goMyComment sends for the same link types.
                bundle.putString("type", ParamContent.ABOOK);
                JumpUtils.startActivity(context, AudioDetail2Activity.class, bundle);
                break;
            case "audio":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                bundle.putString("type", ParamContent.AUDIO);
                JumpUtils.startActivity(context, AudioDetail2Activity.class, bundle);
                break;
            case "video":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, VideoDetailActivity.class, bundle);
                break;
            case "experts":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, ExpertDetailsActivity.class, bundle);
                break;
            case "organ":
                if (!MainApplication.isLogin()) {
                    JumpUtils.startActivity(context, LoginActivity.class);
                    return;
                }
                bundle.putString("id", linkUrl);
                JumpUtils.startActivity(context, OrganDetailsActivity.class, bundle);
                break;
        }
    }


    /**
     * An explicit Intent naming clz; the bundle's entries are copied in as extras only when it is
     * non-null.
     */
    public static void startActivity(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // context should be an Activity: starting an activity from a non-Activity Context requires
        // FLAG_ACTIVITY_NEW_TASK, which is not set here, and the platform can reject the call
        // without it.
        context.startActivity(intent);
    }

    /**
     * Same launch without extras, used for screens that take no arguments, such as the login
     * screen.
     */
    public static void startActivity(Context context, Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        context.startActivity(intent);
    }

}

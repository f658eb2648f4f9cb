/*
 * Declares the backend endpoints as a Retrofit service: each method binds a path relative to the
 * Retrofit base URL and returns an RxJava Observable, and the request is sent when that Observable
 * is subscribed. Most methods POST a HashMap body serialized by the Retrofit converter and receive
 * BaseModel<T>, with T the payload type. The exceptions are logout with no body, upload as
 * multipart, readCountSave with a raw Map, stepRanking with a prebuilt RequestBody, and
 * downloadFile, a streamed GET to an absolute URL. Several paths are bound more than once with
 * different result types, so one server reply can be decoded into different shapes.
 */
package com.book.weaponRead.network;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.AudioDetailData;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.bean.BaData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.BookTagData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.ClassListData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.bean.ConfigData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.ExpertData;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.bean.ExpertListData;
import com.book.weaponRead.bean.FindData;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.bean.GalleryData;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.bean.IntegralData;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.bean.IssueData;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.LiveInfo;
import com.book.weaponRead.bean.LoginData;
import com.book.weaponRead.bean.NoticeData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.bean.SignData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.SurveyData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.UserData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.bean.VideoIndexData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WalkData;
import com.book.weaponRead.bean.WorksData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口文档
 */
public interface ApiServer {

    /**
     * 发送验证码
     * @param map
     * @return
     */
    @POST("login/sendValidateSms")
    Observable<BaseModel<Object>> sendValidateSms(@Body HashMap<String, Object> map);


    /**
     * 注册
     * @param map
     * @return
     */
    @POST("login/register")
    Observable<BaseModel<Object>> register(@Body HashMap<String, Object> map);

    /**
     * 登录
     * @param map
     * @return
     */
    @POST("login/login")
    Observable<BaseModel<LoginData>> goLogin(@Body HashMap<String, String> map);

    /**
     * 修改密码
     * @param map
     * @return
     */
    @POST("login/forgetPassword")
    Observable<BaseModel<Object>> forgetPassword(@Body HashMap<String, Object> map);

    /**
     * 上传头像
     * @param multipartBody
     * @return
     */
    @Multipart
    @POST("login/upload")
    Observable<BaseModel<String>> upload(@Part MultipartBody.Part multipartBody);

    /**
     * 修改用户信息
     * @param map
     * @return
     */
    @POST("user/updateInfo")
    Observable<BaseModel<Object>> updateInfo(@Body HashMap<String, Object> map);

    /**
     * 初始化SDK
     * @param map
     * @return
     */
    @POST("login/initSDK")
    Observable<BaseModel<String>> login(@Body HashMap<String, Object> map);

    /**
     * 首页配置
     * @param map
     * @return
     */
    @POST("index/getConfig")
    Observable<BaseModel<ConfigData>> getIndexConfig(@Body HashMap<String, String> map);

    /**
     * 获取网关地址
     * @param map
     * @return
     */
    @POST("index/getGateway")
    Observable<BaseModel<String>> getGateway(@Body HashMap<String, Object> map);

    /**
     * 个人中心
     * @param map
     * @return
     */
    @POST("user/index")
    Observable<BaseModel<UserData>> userIndex(@Body HashMap<String, String> map);


    /**
     * 帮助
     * @param map
     * @return
     */
    @POST("help/list")
    Observable<BaseModel<List<HelpData>>> helpList(@Body HashMap<String, Object> map);


    /**
     * 发现
     * @param map
     * @return
     */
    @POST("index/allInOne")
    Observable<BaseModel<FindData>> allInOne(@Body HashMap<String, Object> map);

    /**
     * Banner list request. The body is typed String to String, so every value must already be
     * text, and the reply decodes to a plain list of BannerData rather than a paged wrapper.
     */
    @POST("banner/list")
    Observable<BaseModel<List<BannerData>>> bannerList(@Body HashMap<String, String> map);

    /**
     * 登出
     * @return
     */
    @POST("login/logout")
    Observable<BaseModel<Object>> logout();

    /**
     * 我的积分
     * @return
     */
    @POST("score/getMyScore")
    Observable<BaseModel<SignData>> getMyScore(@Body HashMap<String, Object> map);

    /**
     * 积分记录
     * @return
     */
    @POST("score/recored")
    Observable<BaseModel<IntegralData>> recored(@Body HashMap<String, Object> map);

    /**
     * 获取积分签到列表
     * @param map
     * @return
     */
    @POST("score/getSignList")
    Observable<BaseModel<SignData>> getSignList(@Body HashMap<String, Object> map);

    /**
     * 我的关注
     * @param map
     * @return
     */
    @POST("act/getMyFollowPage")
    Observable<BaseModel<FollowData>> getMyFollowPage(@Body HashMap<String, Object> map);

    /**
     * 下载文件
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 动态点赞关注
     * like or follow
     * @param map
     * @return
     */
    @POST("act/saveApp")
    Observable<BaseModel<Object>> actSaveApp(@Body HashMap<String, Object> map);

    /**
     * Posts to act/follow, a separate path from actSaveApp above, whose comment covers both like
     * and follow. The payload is typed Object, so only the BaseModel wrapper carries typed fields.
     */
    @POST("act/follow")
    Observable<BaseModel<Object>> actFollow(@Body HashMap<String, Object> map);

    /**
     * 提交调查
     * @param map
     * @return
     */
    @POST("survey/commitSurvey")
    Observable<BaseModel<Object>> commitSurvey(@Body HashMap<String, Object> map);

    /**
     *查询配置信息（无需登录）
     * @param map
     * @return
     */
    @POST("configs/getConfig")
    Observable<BaseModel<ConfigData>> getConfig(@Body HashMap<String, String> map);

    /**
     * 获取调查 个人播报 人员名单
     * @param map
     * @return
     */
    @POST("survey/getUserSelectedResult")
    Observable<BaseModel<SurveyData>> getUserSelectedResult(@Body HashMap<String, Object> map);

    /**
     * 签到
     * @param map
     * @return
     */
    @POST("score/sign")
    Observable<BaseModel<Object>> sign(@Body HashMap<String, Object> map);
    /**
     * 签到领取积分
     * @param map
     * @return
     */
    @POST("score/receive")
    Observable<BaseModel<Object>> receive(@Body HashMap<String, Object> map);


    /**
     * 活动列表 活动回顾列表
     * @param map
     * @return
     */
    @POST("activity/getActivityPage")
    Observable<BaseModel<ActivityData>> getActivityPage(@Body HashMap<String, Object> map);

    /**
     *活动详情
     * @param map
     * @return
     */
    @POST("activity/getActivity")
    Observable<BaseModel<SurveyData>> getSurvey(@Body HashMap<String, Object> map);


    /**
     * 主题专栏
     * @param map
     * @return
     */
    @POST("topic/getTopicPage")
    Observable<BaseModel<ActivityData>> getTopicPage(@Body HashMap<String, Object> map);

    /**
     * 主题详情
     * @param map
     * @return
     */
    @POST("topic/getTopic")
    Observable<BaseModel<ActivityBean>> getTopic(@Body HashMap<String, Object> map);
    /**
     * Search request whose reply decodes into SearchData. indexSearch2 posts to the same
     * index/search path and differs only in decoding into SearchData2, so picking between them
     * chooses the result shape, not the server operation.
     */
    @POST("index/search")
    Observable<BaseModel<SearchData>> indexSearch(@Body HashMap<String, Object> map);

    /**
     * Second binding of index/search. If the endpoint path changes, it has to change here and in
     * indexSearch alike, because both reach one server operation.
     */
    @POST("index/search")
    Observable<BaseModel<SearchData2>> indexSearch2(@Body HashMap<String, Object> map);

    /**
     * E-book page request. bookGetPage further down posts to the same book/getEbookPage path with
     * the same body and result types, so the two are interchangeable and an edit to one definition
     * should be mirrored in the other.
     */
    @POST("book/getEbookPage")
    Observable<BaseModel<EBookData>> getEbookPage(@Body HashMap<String, Object> map);


    //阅读记录
    @POST("statistics/read")
    Observable<BaseModel<StatisticsReadData>> statisticsRead(@Body HashMap<String, Object> map);


    //修改阅读记录
    // Raw Map: callers send String or Object values, and Retrofit refuses a wildcard @Body type.
    @POST("readCount/save")
    Observable<BaseModel<Object>> readCountSave(@Body Map map);


    //赠送书籍
   @POST("bookshare/getBookList")
   Observable<BaseModel<List<EbookBean>>> getBookList(@Body HashMap<String, Object> map);

    //捐赠纸质书
    @POST("bookshare/getBookOrderPage")
    Observable<BaseModel<ActivityData>> getBookOrderPage(@Body HashMap<String, Object> map);


    //捐赠纸质书提交方法
    @POST("paperBook/save")
    Observable<BaseModel<Object>> paperBookSave(@Body HashMap<String, Object> map);


    //捐赠纸质项目详情
    @POST("bookshare/qrCode")
    Observable<BaseModel<Object>> qrCode(@Body HashMap<String, Object> map);

    //图书搜索提交
    @POST("issue/save")
    Observable<BaseModel<Object>> issueSave(@Body HashMap<String, Object> map);


    //图书搜索列表
    @POST("issue/getPage")
    Observable<BaseModel<IssueData>> getIssuePage(@Body HashMap<String, Object> map);


    //图书搜索详情
    @POST("issue/get")
    Observable<BaseModel<IssueBean>> issueGet(@Body HashMap<String, Object> map);


    //图书搜索回复
    @POST("issueReply/getPage")
    Observable<BaseModel<IssueData>> getIssueReplyPage(@Body HashMap<String, Object> map);

    //图书搜索回复
    @POST("issueReply/save")
    Observable<BaseModel<Object>> issueReplySave(@Body HashMap<String, Object> map);

    /**
     * 资源列表
     * @param map
     * @return
     */
    @POST("company/getPage")
    Observable<BaseModel<CompanyData>> getCompanyPage(@Body HashMap<String, Object> map);

    /**
     * Fetches a single company record as CompanyBean. getCompanyPage returns a paged CompanyData
     * and getCompanyList returns a plain list of CompanyBean; all three share the company/ prefix
     * and differ in result shape.
     */
    @POST("company/get")
    Observable<BaseModel<CompanyBean>> getCompany(@Body HashMap<String, Object> map);

    /**
     * Returns company records as an unpaged list. relatedResource also yields List<CompanyBean>,
     * so both results share one element type.
     */
    @POST("company/getList")
    Observable<BaseModel<List<CompanyBean>>> getCompanyList(@Body HashMap<String, Object> map);

    /**
     * Reads one companyGoods entry into CompanyBean, the same class used for company records.
     * companyGoods pages the same resource as CompanyData, the type getCompanyPage also returns.
     */
    @POST("companyGoods/get")
    Observable<BaseModel<CompanyBean>> getCompanyGoods(@Body HashMap<String, Object> map);



    /**
     * 附件列表
     * @param map
     * @return
     */
    @POST("company/getExpert")
    Observable<BaseModel<ExpertData>> getExpert(@Body HashMap<String, Object> map);


    //百科一级目录
    @POST("category/getList")
    Observable<BaseModel<List<CategoryData>>> getCategoryList(@Body HashMap<String, Object> map);


    /**
     * 图书点赞评论 预览
     * @param map
     * @return
     */
    @POST("act/getCommentPage")
    Observable<BaseModel<CommentData>> getCommentPage(@Body HashMap<String, Object> map);

    /**
     * Posts a new comment. It works with getCommentPage, which pages the comments, and with
     * actReply, which answers an existing one. The reply is typed Object, so success is read from
     * the BaseModel wrapper.
     */
    @POST("act/saveComment")
    Observable<BaseModel<Object>> saveComment(@Body HashMap<String, Object> map);

    /**
     * 图书评论点赞 回复点赞
     * @param map
     * @return
     */
    @POST("act/like")
    Observable<BaseModel<Object>> actLike(@Body HashMap<String, Object> map);


    /**
     * 图书评论回复 预览
     * @param map
     * @return
     */
    @POST("act/getReplyPage")
    Observable<BaseModel<CommentData>> getReplyPage(@Body HashMap<String, Object> map);

    /*
发送回复

*/
    @POST("act/reply")
    Observable<BaseModel<Object>> actReply(@Body HashMap<String, Object> map);

    /**
     * 百科资源
     * @param map
     * @return
     */
    @POST("book/getEbookPage")
    Observable<BaseModel<EBookData>> bookGetPage(@Body HashMap<String, Object> map);

    /**
     * 百科图书详情
     * @param map
     * @return
     */
    @POST("book/getEbook")
    Observable<BaseModel<BookData>> getEbook(@Body HashMap<String, Object> map);

    /**
     * Requests a URL for a book from book/getUrl. The result is typed Object rather than String,
     * so the caller has to cast or convert whatever the converter produced for the data field.
     */
    @POST("book/getUrl")
    Observable<BaseModel<Object>> bookGetUrl(@Body HashMap<String, Object> map);

    /**
     * 百科播客详情
     * @param map
     * @return
     */
    @POST("book/getAudio")
    Observable<BaseModel<AudioDetailData>> getAudio(@Body HashMap<String, Object> map);

    /**
     * 历史播放/当前播放/推荐列表
     * @param map
     * @return
     */
    @POST("book/getEbookLikeList")
    Observable<BaseModel<List<EbookBean>>> getEbookLikeList(@Body HashMap<String, Object> map);

    /**
     * 热门搜索
     * @param map
     * @return
     */
    @POST("index/searchHotword")
    Observable<BaseModel<List<String>>> searchHotword(@Body HashMap<String, String> map);

    /**
     * 最近阅读
     * @param map
     * @return
     */
    @POST("readCount/userReadRecords")
    Observable<BaseModel<List<EbookBean>>> userReadRecords(@Body HashMap<String, Object> map);


    /**
     * 反馈
     * @param map
     * @return
     */
    @POST("feedback/save")
    Observable<BaseModel<Object>> feedbackSave(@Body HashMap<String, Object> map);

    /**
     * 增值服务
     * @param map
     * @return
     */
    @POST("companyGoods/getPage")
    Observable<BaseModel<CompanyData>> companyGoods(@Body HashMap<String, Object> map);


    //精选图书
    @POST("book/getFeaturedBooks")
    Observable<BaseModel<List<CategoryData>>> getFeaturedBooks(@Body HashMap<String, Object> map);


    //批次
    @POST("library/getLibraryPage")
    Observable<BaseModel<EBookData>> getLibraryPage(@Body HashMap<String, Object> map);


    //外联资源
    @POST("library/getLibrary")
    Observable<BaseModel<EbookBean>> getLibrary(@Body HashMap<String, Object> map);


    //消息列表
    @POST("message/getPage")
    Observable<BaseModel<NoticeData>> messageGetPage(@Body HashMap<String, Object> map);

    //相关资源
    @POST("relatedResource/getList")
    Observable<BaseModel<List<CompanyBean>>> relatedResource(@Body HashMap<String, Object> map);

    //同类资源
    @POST("book/getAssociatedEbooks")
    Observable<BaseModel<List<EbookBean>>> getAssociatedEbooks(@Body HashMap<String, Object> map);

    //精品有声读物
    @POST("book/getAssociatedAudios")
    Observable<BaseModel<List<EbookBean>>> getAssociatedAudios(@Body HashMap<String, Object> map);


    //科学技能剧院
    @POST("book/getAudioPage")
    Observable<BaseModel<EBookData>> getAudioPage(@Body HashMap<String, Object> map);


    //统计
    @POST("index/totalSourceCount")
    Observable<BaseModel<SourceCountData>> totalSourceCount(@Body HashMap<String, Object> map);


    //专题详情页
    @POST("bookTopic/getTopicCateSourceList")
    Observable<BaseModel<List<EbookBean>>> getTopicCateSourceList(@Body HashMap<String, Object> map);


    //主题资源列表
    @POST("bookTopic/getPage")
    Observable<BaseModel<TopicData>> bookTopicGetPage(@Body HashMap<String, Object> map);


    //专题列表
    @POST("bookTopic/getList")
    Observable<BaseModel<List<TopicBean>>> bookTopicGetList(@Body HashMap<String, Object> map);


    //专题详情
    @POST("bookTopic/get")
    Observable<BaseModel<TopicBean>> bookTopicGet(@Body HashMap<String, Object> map);


    //主题详情页
    @POST("vote/getVoteItem")
    Observable<BaseModel<VoteBean>> getVoteTheme2(@Body HashMap<String, Object> map);


    //主题详情页
    @POST("activity/getActivity")
    Observable<BaseModel<VoteBean>> getVoteTheme(@Body HashMap<String, Object> map);


    //主题列表
    @POST("vote/getVoteItemPage")
    Observable<BaseModel<WorksData>> getVoteItemPage(@Body HashMap<String, Object> map);


    //排行榜
    @POST("vote/ranking")
    Observable<BaseModel<WorksData>> getVoteRanking(@Body HashMap<String, Object> map);


    //新闻列表
    @POST("article/getPage")
    Observable<BaseModel<ArticleData>> getArticlePage(@Body HashMap<String, Object> map);


    //新闻详情
    @POST("article/get")
    Observable<BaseModel<ArticleBean>> getArticle(@Body HashMap<String, Object> map);


    //经教专访列表
    @POST("video/getSourcePage")
    Observable<BaseModel<ClassListData>> getSourcePage(@Body HashMap<String, Object> map);


    //经教专访详情
    @POST("video/get")
    Observable<BaseModel<VideoDetailData>> getVideo(@Body HashMap<String, Object> map);


    //自媒体专访详情
    @POST("video/getSource")
    Observable<BaseModel<VideoDetailData>> getVideoSource(@Body HashMap<String, Object> map);

    /**
     * Unpaged video list decoded into List<VideoBean>. videoGetPage below returns the paged
     * VideoData wrapper for the same video/ resource.
     */
    @POST("video/getList")
    Observable<BaseModel<List<VideoBean>>> videoGetList(@Body HashMap<String, Object> map);

    /**
     * Paged counterpart of videoGetList. No query parameters are declared, so any paging keys
     * travel inside the body map.
     */
    @POST("video/getPage")
    Observable<BaseModel<VideoData>> videoGetPage(@Body HashMap<String, Object> map);

    /**
     * Loads video/index into VideoIndexData, a result type that no other method here returns.
     */
    @POST("video/index")
    Observable<BaseModel<VideoIndexData>> videoIndex(@Body HashMap<String, Object> map);

    //专家常规/专家专访列表
    @POST("smallVideo/getPage")
    Observable<BaseModel<ExpertListData>> getSmallVideoList(@Body HashMap<String, Object> map);

    //自媒体专访详情视频
    @POST("smallVideo/getList")
    Observable<BaseModel<List<ExpertListBean>>> getListSmallVideo(@Body HashMap<String, Object> map);


    //自媒体专访详情
    @POST("smallVideo/get")
    Observable<BaseModel<ExpertListBean>> getSmallVideo(@Body HashMap<String, Object> map);

    //我的纸质图书
    @POST("bookshare/getDevicePage")
    Observable<BaseModel<EBookData>> getDevicePage(@Body HashMap<String, Object> map);

    //我的纸质图书详情
    @POST("bookshare/getDeviceBookDetail")
    Observable<BaseModel<BookData>> getDeviceBookDetail(@Body HashMap<String, Object> map);

    //我的纸质图书详情
    @POST("bookshare/getDeviceBookList")
    Observable<BaseModel<List<EbookBean>>> getDeviceBookList(@Body HashMap<String, Object> map);


    //活动列表
    @POST("topic/getTopicArticlePage")
    Observable<BaseModel<ArticleData>> getTopicArticleList(@Body HashMap<String, Object> map);

     //精选活动
    @POST("topic/getTopicArticle")
    Observable<BaseModel<ArticleBean>> getTopicArticle(@Body HashMap<String, Object> map);


    /**
     * 获取调查顶部评论
     */
    @POST("survey/getList")
    Observable<BaseModel<List<SurveyData.QuestionListBean>>> getSurveyList(@Body HashMap<String, Object> map);

    /**
     * Survey ranking decoded into WorksData, the same result type as getVoteItemPage,
     * getVoteRanking and getStepRanking. One model class therefore covers the vote, survey and
     * step rankings.
     */
    @POST("survey/ranking")
    Observable<BaseModel<WorksData>> getSurveyRank(@Body HashMap<String, Object> map);

    /**
     * Paged eduPic request. eduPicCaseGetPage decodes into the same GalleryData type, so the two
     * feeds differ only by path.
     */
    @POST("eduPic/getPage")
    Observable<BaseModel<GalleryData>> eduPicGetPage(@Body HashMap<String, Object> map);

    /**
     * Case-gallery page, read with the same GalleryData handling as eduPicGetPage.
     */
    @POST("eduPicCase/getPage")
    Observable<BaseModel<GalleryData>> eduPicCaseGetPage(@Body HashMap<String, Object> map);

    /**
     * 上报数据
     */
    @POST("live/updateViewNum")
    Observable<BaseModel<Object>> updateViewNum(@Body HashMap<String, Object> map);
    /**
     * 获取直播详情
     */
    @POST("live/get")
    Observable<BaseModel<LiveInfo>> liveGet(@Body HashMap<String, Object> map);

    /**
     * 专家专访列表
     */
    @POST("live/getPage")
    Observable<BaseModel<LiveData>> getLivePage(@Body HashMap<String, Object> map);

    /**
     * Pages live/getLiveSourcePage into LiveData, the type getLivePage also returns, so one
     * LiveData handling path serves both requests.
     */
    @POST("live/getLiveSourcePage")
    Observable<BaseModel<LiveData>> getLiveSourcePage(@Body HashMap<String, Object> map);

    /**
     * 运动列表
     */
    @POST("step/ranking")
    Observable<BaseModel<WorksData>> getStepRanking(@Body HashMap<String, Object> map);

    /**
     * 文章标签
     */
    @POST("bookTopic/getTopicCateList")
    Observable<BaseModel<List<CategoryData>>> getItemCateList(@Body HashMap<String, Object> map);


    /**
     * 文章标签详情
     */
    @POST("bookTopic/getItemList")
    Observable<BaseModel<List<EbookBean>>> getItemList(@Body HashMap<String, Object> map);

    /**
     * 视频标签详情
     */
    @POST("bookTopic/getItemList")
    Observable<BaseModel<List<VideoBean>>> getItemList2(@Body HashMap<String, Object> map);

    /**
     * 新闻标签详情
     */
    @POST("bookTopic/getItemList")
    Observable<BaseModel<List<ArticleBean>>> getItemList3(@Body HashMap<String, Object> map);

    /**
     * 帖子发布
     */
    @POST("post/savePost")
    Observable<BaseModel<Object>> savePost(@Body HashMap<String, Object> map);

    /**
     * 帖子详情
     */
    @POST("post/getPost")
    Observable<BaseModel<ArticleBean>> getPost(@Body HashMap<String, Object> map);/**
     * 帖子列表
     */
    @POST("post/getPostPage")
    Observable<BaseModel<ArticleData>> getPostPage(@Body HashMap<String, Object> map);

    /**
     * 帖子列表
     */
    @POST("postBar/getPostBarPage")
    Observable<BaseModel<BaData>> getPostBarPage(@Body HashMap<String, Object> map);

    /**
     * 帖子详情
     */
    @POST("postBar/getPostBar")
    Observable<BaseModel<BaBean>> getPostBar(@Body HashMap<String, Object> map);

    /**
     * 保存进度
     */
    @POST("progress/save")
    Observable<BaseModel<Object>> saveEbookTag(@Body HashMap<String, Object> map);

    /**
     * 获取进度
     */
    @POST("progress/get")
    Observable<BaseModel<BookTagData>> getEbookTag(@Body HashMap<String, Object> map);

    /**
     * Submits a vote item to vote/saveVoteItem; getVoteItemPage and getVoteTheme2 read vote items
     * back. The reply is typed Object, so only the BaseModel wrapper is typed.
     */
    @POST("vote/saveVoteItem")
    Observable<BaseModel<Object>> saveVoteItem(@Body HashMap<String, Object> map);

    /**
     * Uses the same map body and untyped reply as saveVoteItem; only the path vote/saveVoteMember
     * tells the two apart.
     */
    @POST("vote/saveVoteMember")
    Observable<BaseModel<Object>> saveVoteMember(@Body HashMap<String, Object> map);

    /**
     * Fetches OrgConfigData from index/getOrgConfig. It is separate from getIndexConfig and
     * getConfig, which decode ConfigData from index/getConfig and configs/getConfig respectively.
     */
    @POST("index/getOrgConfig")
    Observable<BaseModel<OrgConfigData>> getOrgConfig(@Body HashMap<String, Object> map);

    //個人中心
    @POST("user/getUserCertPage")
    Observable<BaseModel<ActivityData>> getUserCertPage(@Body HashMap<String, Object> params);

    //个人播报列表
    @POST("bookTopic/getBookTopic")
    Observable<BaseModel<TopicBean>> getBookTopic(@Body HashMap<String, Object> map);

    /**
     * Reports steps with a prebuilt okhttp3 RequestBody instead of a map. Retrofit sends a
     * RequestBody as-is without the converter, so the caller sets the content type and encoding.
     * The path is step/reportSteps; rankings are read through getStepRanking.
     */
    @POST("step/reportSteps")
    Observable<BaseModel<Object>> stepRanking(@Body RequestBody body);

    //我的运动
    @POST("step/getUserStepsList")
    Observable<BaseModel<WalkData>> getUserStepsList(@Body HashMap<String, Object> map);
}

/*
 * A flat record of public fields covering profile text, status and counters, and media ids and
 * sizes, which Android can pass between components as a Parcelable. Every field is parcelled.
 * writeToParcel and the Parcel constructor must list the same fields in the same order, and that
 * order is not the order in which the fields are declared.
 */
package com.book.weaponRead.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertListBean implements Parcelable{
    public String signature;//个人签名
    public String email;//邮箱
    public String userInfo;//个人简介
    public String mobile;//电话号
    public String loginAccount;//用户名/手机号/邮箱
    public String groupId;//认证角色
    public String nickname;//昵称
    public int userId;//用户id
    public int userType;//用户类型
    public int hasPay;//查看权限
    public int status;//话题的状态：待领取 3,领取中 10 ,已过期 15（不展示），发布 20
    public String sourceImg;//	专家头像
    public String createDate;//	话题发布时间/文章的创建时间
    public String indexImg;//	背景图片
    public String sourceId;//	源标签id
    public String id;
    public String sourceName;//	来源名称
    public String title;//	话题标题
    public String sourceType;//	资源来源
    /**
     * isAttened (a String) and hasFollowed (a boolean) are independent fields. Neither is derived
     * from the other, and each is parcelled on its own.
     */
    public String isAttened;//	是否关注
    public boolean hasFollowed;//	是否关注
    public String month;//	月
    public String day;//	天
    public String dateTime;//	文章发布时间

    public int smallVideoNum;//	小视频数量
    public int videoNum;//	视频直播数
    public int liveNum;//	直播数
    public int topicNum;//	话题数
    public int audioNum;//	音频数
    public int followNum;//	粉丝数
    public int funNum;//	关注数

    public int viewNum;//	阅读数
    public int commentNum;//	评论数



    public String image;//	小视频封面图片
    public long smallVideoId;//	小视频id
    public String smallVideoTitle;//	标题
    public String smallvideoImg;//	小视频图片
    public int videoWidth;//	宽度
    public int videoHeight;//	高度

    /**
     * 赞赏相关字段
     */
    public String balance;//余额
    /**
     * createdate and createDate are two separate fields whose names differ only in letter case.
     * Each is written and read at its own position in the parcel.
     */
    public String createdate;//	话题发布时间
    public String reason;//失败原因
    public int isFree;
    public long duration;//视频时长
    public String ccId;//	cc云标识id
    public String videoTag;//私有云标识id

    public String createBy;//创建人
    public String userName;//用户名
    public int isCollected;//是否收藏 1: 已收藏,0:未收藏

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, only the values in sequence. Strings are written with
     * writeString, int counters with writeInt, duration and smallVideoId with writeLong, and
     * hasFollowed comes last with writeBoolean. The constructor below must read the same types in
     * the same sequence. A new field has to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.signature);
        dest.writeString(this.userInfo);
        dest.writeString(this.month);
        dest.writeString(this.day);
        dest.writeInt(this.hasPay);
        dest.writeInt(this.isFree);
        dest.writeString(this.groupId);
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.balance);
        dest.writeInt(this.userType);
        dest.writeString(this.sourceImg);
        dest.writeString(this.loginAccount);
        dest.writeString(this.indexImg);
        dest.writeString(this.sourceId);
        dest.writeInt(this.funNum);
        dest.writeString(this.sourceType);
        dest.writeString(this.isAttened);
        dest.writeString(this.createdate);
        dest.writeInt(this.smallVideoNum);
        dest.writeInt(this.videoNum);
        dest.writeInt(this.liveNum);
        dest.writeInt(this.topicNum);
        dest.writeInt(this.audioNum);
        dest.writeString(this.reason);
        // duration is a long and must be read back with readLong. Reading it as an int would shift
        // every value that comes after it.
        dest.writeLong(this.duration);
        dest.writeString(this.ccId);
        dest.writeInt(this.viewNum);
        dest.writeInt(this.commentNum);
        dest.writeString(this.videoTag);
        dest.writeString(this.userName);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.userId);
        dest.writeString(this.createBy);
        dest.writeString(this.createDate);
        dest.writeString(this.title);
        dest.writeString(this.sourceName);
        dest.writeString(this.dateTime);
        dest.writeInt(this.status);
        dest.writeString(this.image);
        dest.writeInt(this.followNum);
        dest.writeString(this.smallVideoTitle);
        dest.writeLong(this.smallVideoId);
        dest.writeString(this.smallvideoImg);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        // This pairs with the readBoolean at the end of the constructor. Both Parcel methods exist
        // from Android API level 29 onward.
        dest.writeBoolean(this.hasFollowed);
    }

    public ExpertListBean() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them: id first, then
     * signature, and so on, with hasFollowed last. If the two orders drift apart, values can
     * silently land in the wrong fields.
     */
    protected ExpertListBean(Parcel in) {
        this.id = in.readString();
        this.signature = in.readString();
        this.userInfo = in.readString();
        this.month = in.readString();
        this.day = in.readString();
        this.hasPay = in.readInt();
        this.isFree = in.readInt();
        this.groupId = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.balance = in.readString();
        this.userType = in.readInt();
        this.sourceImg = in.readString();
        this.loginAccount = in.readString();
        this.indexImg = in.readString();
        this.sourceId = in.readString();
        this.funNum = in.readInt();
        this.sourceType = in.readString();
        this.isAttened = in.readString();
        this.createdate = in.readString();
        this.smallVideoNum = in.readInt();
        this.videoNum = in.readInt();
        this.liveNum = in.readInt();
        this.topicNum = in.readInt();
        this.audioNum = in.readInt();
        this.reason = in.readString();
        this.duration = in.readLong();
        this.ccId = in.readString();
        this.viewNum = in.readInt();
        this.commentNum = in.readInt();
        this.videoTag = in.readString();
        this.userName = in.readString();
        this.isCollected = in.readInt();
        this.userId = in.readInt();
        this.createBy = in.readString();
        this.createDate = in.readString();
        this.title = in.readString();
        this.sourceName = in.readString();
        this.dateTime = in.readString();
        this.status = in.readInt();
        this.image = in.readString();
        this.followNum = in.readInt();
        this.smallVideoTitle = in.readString();
        this.smallVideoId = in.readLong();
        this.smallvideoImg = in.readString();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.hasFollowed = in.readBoolean();
    }

    /**
     * The framework's entry point for unparcelling. newArray returns an array of the requested
     * size with every element null.
     */
    public static final Creator<ExpertListBean> CREATOR = new Creator<ExpertListBean>() {
        @Override
        public ExpertListBean createFromParcel(Parcel source) {
            return new ExpertListBean(source);
        }

        @Override
        public ExpertListBean[] newArray(int size) {
            return new ExpertListBean[size];
        }
    };
}

/*
 * Per-video record holding title, likes, unlikes, views split into marketing and organic, time,
 * progress, subscribers and money gained, a comment, three percentage fields and a level-up flag.
 * The three public constructors chain from shortest to longest, each adding fields. The
 * percentages and the level-up flag are set only afterwards, through setters. It also implements
 * Parcelable, writing and reading the same seven fields in the same order.
 */
package neither.tubetycoon.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo extends BaseInfo implements Parcelable {
    private long mId;
    private String mVideoTitle;
    private long mLike;
    private long mUnlike;
    /**
     * Total views, including the marketing share held in mViewsMarketing; getOrganicViews
     * subtracts one from the other.
     */
    private long mViews;
    private long mTime;
    private long mViewsMarketing;
    private long mProgress;
    private long mSubcriber;
    private long mMoneyEarned;
    private String mComment;
    private float mPercentMarketingViews;
    private float mPercentSubscribers;
    private float mPercentMoney;
    private boolean mIsLevelUp = false;

    public VideoInfo(long id, String videoTitle, long like, long unlike, long views, long time, long progress) {
        mId = id;
        mVideoTitle = videoTitle;
        mLike = like;
        mUnlike = unlike;
        mViews = views;
        mTime = time;
        mProgress = progress;
    }

    /**
     * Reads the seven fields in the order writeToParcel writes them; every field it does not read
     * keeps its default of 0, null or false.
     */
    protected VideoInfo(Parcel in) {
        this.mId = in.readLong();
        this.mVideoTitle = in.readString();
        this.mLike = in.readLong();
        this.mUnlike = in.readLong();
        this.mViews = in.readLong();
        this.mTime = in.readLong();
        this.mViewsMarketing = in.readLong();
    }

    /**
     * Adds marketing views on top of the seven-argument constructor; fields not passed stay at
     * their defaults.
     */
    public VideoInfo(long id, String videoTitle, long like, long unlike, long views, long time, long progress,  long viewsMarketing) {
        this(id,videoTitle, like, unlike, views, time, progress);
        this.mViewsMarketing = viewsMarketing;
    }

    /**
     * subscriber and moneyEarned are taken as int and widened to long on assignment, so values
     * above Integer.MAX_VALUE cannot be passed here and must go through the setters.
     */
    public VideoInfo(long id, String videoTitle, long like, long unlike, long views, long time, long progress,  long viewsMarketing, int subscriber, int moneyEarned, String comment) {
        this(id, videoTitle, like, unlike, views, time, progress, viewsMarketing);
        mSubcriber = subscriber;
        mMoneyEarned = moneyEarned;
        mComment = comment;
    }

    public long getmTime() {
        return mTime;
    }

    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    public long getmViews() {
        return mViews;
    }

    public void setmViews(long mViews) {
        this.mViews = mViews;
    }

    public long getmUnlike() {
        return mUnlike;
    }

    public void setmUnlike(long mUnlike) {
        this.mUnlike = mUnlike;
    }

    public long getmLike() {
        return mLike;
    }

    public void setmLike(long mLike) {
        this.mLike = mLike;
    }

    public String getmVideoTitle() {
        return mVideoTitle;
    }

    public void setmVideoTitle(String mVideoTitle) {
        this.mVideoTitle = mVideoTitle;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeString(this.mVideoTitle);
        dest.writeLong(this.mLike);
        dest.writeLong(this.mUnlike);
        dest.writeLong(this.mViews);
        dest.writeLong(this.mTime);
        dest.writeLong(this.mViewsMarketing);
    }

    /**
     * Creator that Android uses to rebuild VideoInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public long getmProgress() {
        return mProgress;
    }

    public void setmProgress(long mProgress) {
        this.mProgress = mProgress;
    }

    public long getViewsMarketing() {
        return mViewsMarketing;
    }

    public void setViewsMarketing(long mViewsMarketing) {
        this.mViewsMarketing = mViewsMarketing;
    }

    /**
     * Organic views are total views minus marketing views: 1000 views with 250 from marketing give
     * 750. No bound is applied, so the result goes negative if marketing views exceed the total.
     */
    public long getOrganicViews() {
        return mViews - mViewsMarketing;
    }

    public long getSubscriber() {
        return mSubcriber;
    }

    public void setSubscriber(long mSubcriber) {
        this.mSubcriber = mSubcriber;
    }

    public long getMoneyEarned() {
        return mMoneyEarned;
    }

    public void setMoneyEarned(long mMoneyEarned) {
        this.mMoneyEarned = mMoneyEarned;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }

    public float getmPercentMarketingViews() {
        return mPercentMarketingViews;
    }

    public void setmPercentMarketingViews(float mPercentMarketingViews) {
        this.mPercentMarketingViews = mPercentMarketingViews;
    }

    public float getmPercentSubscribers() {
        return mPercentSubscribers;
    }

    public void setmPercentSubscribers(float mPercentSubscribers) {
        this.mPercentSubscribers = mPercentSubscribers;
    }

    public float getmPercentMoney() {
        return mPercentMoney;
    }

    public void setmPercentMoney(float mPercentMoney) {
        this.mPercentMoney = mPercentMoney;
    }

    public boolean isLevelUp() {
        return mIsLevelUp;
    }

    /**
     * Assigns the argument rather than flipping the current value; calling it twice with true
     * leaves the flag true.
     */
    public void toggleLevelUp(boolean levelUp) {
        mIsLevelUp = levelUp;
    }
}

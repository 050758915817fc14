/*
 * Event carrying a video id with its view, like and unlike counts, and optionally marketing views,
 * subscribers and money. The fields are public. Neither constructor sets mTotalVideo or mProgress,
 * so both stay 0 until assigned.
 */
package neither.tubetycoon.model;

public class EventProgressUpdate {
    public long mViews;
    public long mLike;
    public long mUnlike;
    public long mVideoId;
    public long mMarketingViews;
    public long mSubscriber;
    public long mMoney;
    public int mProgress;

    public long getmViews() {
        return mViews;
    }

    public void setmViews(long mViews) {
        this.mViews = mViews;
    }
    public long mTotalVideo;

    public long getmTotalVideo() {
        return mTotalVideo;
    }

    public void setmTotalVideo(long mTotalVideo) {
        this.mTotalVideo = mTotalVideo;
    }

    public EventProgressUpdate(long id,long view, long like, long unlike) {
        mViews = view;
        mLike = like;
        mUnlike = unlike;
        mVideoId = id;
    }

    /**
     * Calls the four-argument constructor first, so id, views, likes and unlikes are set before
     * the three extra totals.
     */
    public EventProgressUpdate(long id,long view, long like, long unlike, long marketingViews, long subscriber, long money) {
        this(id,view, like, unlike);
        mMarketingViews = marketingViews;
        mSubscriber = subscriber;
        mMoney = money;
    }
}

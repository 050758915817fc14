package neither.tubetycoon.model;

/**
 * Event carrying a finished video with its category; the views total is passed in through the
 * argument named totalSubscriber.
 */
public class EventComplete {
    long totalViews;
    VideoInfo mVideoInfo;

    CategoryInfo mInfo;

    public CategoryInfo getmInfo() {
        return mInfo;
    }

    public void setmInfo(CategoryInfo mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * The second argument is stored as the views total, not as a subscriber count.
     */
    public EventComplete(CategoryInfo info, long totalSubscriber, VideoInfo videoInfo) {
        this.totalViews = totalSubscriber;
        this.mInfo = info;
        mVideoInfo = videoInfo;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(long totalViews) {
        this.totalViews = totalViews;
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }
}

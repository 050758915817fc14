/*
 * Event object bundling a finished video, its category and a views total. The constructor sets all
 * three, and only the category and the total have setters.
 */
package neither.tubetycoon.model;

/**
 * Event carrying a finished video with its category and its views total.
 */
public class EventComplete {
    /**
     * The fields are package-private, so code in this package can read them without the getters.
     */
    long totalViews;
    VideoInfo mVideoInfo;

    CategoryInfo mInfo;

    public CategoryInfo getmInfo() {
        return mInfo;
    }

    public void setmInfo(CategoryInfo mInfo) {
        this.mInfo = mInfo;
    }

    public EventComplete(CategoryInfo info, long totalViews, VideoInfo videoInfo) {
        this.totalViews = totalViews;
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

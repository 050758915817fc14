/*
 * Event pairing an int progress value with a VideoInfo, exposed both as public fields and through
 * getters.
 */
package neither.tubetycoon.model;

public class EventProgressBarUpdate {

    public int mProgress;
    public VideoInfo mVideoInfo;

    public EventProgressBarUpdate(int progress, VideoInfo info) {
        mProgress = progress;
        mVideoInfo = info;
    }

    public int getProgress() {
        return mProgress;
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }
}

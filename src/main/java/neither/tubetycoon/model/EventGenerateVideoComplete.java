package neither.tubetycoon.model;

/**
 * Event wrapping a video whose generation finished.
 */
public class EventGenerateVideoComplete {
    public VideoInfo mVideoInfo;

    public EventGenerateVideoComplete(VideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }

    /**
     * Despite the name, returns the video itself rather than a progress value.
     */
    public VideoInfo getProgress() {
        return mVideoInfo;
    }
}

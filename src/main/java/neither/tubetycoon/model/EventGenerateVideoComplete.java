/*
 * Event wrapping one VideoInfo, readable through the public field or its getter.
 */
package neither.tubetycoon.model;

public class EventGenerateVideoComplete {
    public VideoInfo mVideoInfo;

    public EventGenerateVideoComplete(VideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }
}

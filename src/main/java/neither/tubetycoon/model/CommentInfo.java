package neither.tubetycoon.model;

/**
 * One viewer comment on a video: who wrote it and what it says.
 */
public class CommentInfo {
    private String mName;
    private String mContent;

    /**
     * Both values are kept as given. Neither is checked for null or empty.
     */
    public CommentInfo(String name, String content) {
        mName = name;
        mContent = content;
    }

    public String getmName() {
        return mName;
    }

    public String getmContent() {
        return mContent;
    }
}

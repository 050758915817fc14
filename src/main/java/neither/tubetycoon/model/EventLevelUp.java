package neither.tubetycoon.model;

/**
 * Event announcing a level change and the subscriber figure tied to the next level.
 */
public class EventLevelUp {
    private long mLevel;
    private long mNextSubscriptors;

    public EventLevelUp() {
    }

    /**
     * The second argument is stored as the next-level subscriber count although it is named for
     * the current one.
     */
    public EventLevelUp(long level, long currentSubscriptors) {
        this.mLevel = level;
        this.mNextSubscriptors = currentSubscriptors;
    }

    public long getLevel() {
        return mLevel;
    }

    public void setLevel(long level) {
        this.mLevel = level;
    }

    public long getmNextSubscriptors() {
        return mNextSubscriptors;
    }

    public void setmNextSubscriptors(long mNextSubscriptors) {
        this.mNextSubscriptors = mNextSubscriptors;
    }
}

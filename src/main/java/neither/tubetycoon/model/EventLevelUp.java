/*
 * Event carrying a level and a next-subscriber count. The no-argument constructor leaves both at 0
 * for the setters to fill.
 */
package neither.tubetycoon.model;

public class EventLevelUp {
    private long mLevel;
    private long mNextSubscriptors;

    public EventLevelUp() {
    }

    public EventLevelUp(long level, long nextSubscriptors) {
        this.mLevel = level;
        this.mNextSubscriptors = nextSubscriptors;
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

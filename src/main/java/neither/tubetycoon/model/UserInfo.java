/*
 * User entry with a name, subscriber total, money earned and a flag marking the current user. The
 * no-argument constructor leaves the name null, both totals 0 and the flag false. Only the
 * four-argument constructor sets the flag, after delegating the other three fields.
 */
package neither.tubetycoon.model;

public class UserInfo extends BaseInfo {
    private long mTotalSubscriber;
    private String mName;
    private long mMoneyEarned;
    /**
     * False unless it is set by the four-argument constructor or by setIsMe.
     */
    private boolean mIsMe = false;

    public UserInfo(String name, long mTotalSubscriber, long mMoneyEarned) {
        this.mName = name;
        this.mTotalSubscriber = mTotalSubscriber;
        this.mMoneyEarned = mMoneyEarned;

    }
    public UserInfo() {

    }

    public UserInfo(String name, long mTotalSubscriber, long mMoneyEarned, boolean isMe) {
        this(name, mTotalSubscriber, mMoneyEarned);
        mIsMe = isMe;
    }

    public long getmTotalSubscriber() {
        return mTotalSubscriber;
    }

    public void setmTotalSubscriber(long mTotalSubscriber) {
        this.mTotalSubscriber = mTotalSubscriber;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public long getmMoneyEarned() {
        return mMoneyEarned;
    }

    public void setmMoneyEarned(long mMoneyEarned) {
        this.mMoneyEarned = mMoneyEarned;
    }

    public boolean isMe() {
        return mIsMe;
    }

    public void setIsMe(boolean mIsMe) {
        this.mIsMe = mIsMe;
    }
}

/*
 * Describes a content category with a cost, target audience, viral percentage, partner share and
 * bought flag, and can travel through an Android Parcel. The floats are stored raw. The getters
 * for cost, viral percentage and partner share round them to long through MathUtils.round, while
 * target audience comes back as a float. SpecialCategory extends it with a subscriber count and
 * its own creator.
 */
package neither.tubetycoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import neither.tubetycoon.utils.MathUtils;

public class CategoryInfo extends BaseInfo implements Parcelable {

    /**
     * The four-argument constructor leaves mId, mCategoryType and mSubtitle at 0, 0 and null; the
     * long constructor fills them.
     */
    protected long mId;
    /**
     * Defaults to 1, but every constructor overwrites it with the given value.
     */
    protected float mPercentViral = 1;
    /**
     * No constructor sets the partner share, so it stays 0 until setParnerShare is called.
     */
    protected float mParnerShare;
    protected float mCost;
    protected float mTargetAudience;
    protected boolean mIsBought = false;
    protected int mCategoryType;
    protected String mTitle;
    protected String mSubtitle;
    public static final int TECH = 1;
    public static final int GAMING = 2;
    public static final int MUSIC = 3;
    public static final int PRANK = 4;
    public static final int BF = 5;
    public static final int VLOG = 6;
    public static final int SPECIAL = 7;

    public CategoryInfo(String title, float cost, float targetAudience, float percentViral) {
        mTitle = title;
        mCost = cost;
        mTargetAudience = targetAudience;
        mPercentViral = percentViral;
    }

    /**
     * Delegates title, cost, audience and viral percentage to the short constructor, then sets
     * subtitle, bought flag, id and type.
     */
    public CategoryInfo(long id, String title, String subtitle, float cost, float targetAudience, float percentViral, boolean isBought,
                        int category) {
        this(title, cost, targetAudience, percentViral);
        mSubtitle = subtitle;
        mIsBought = isBought;
        mId = id;
        mCategoryType = category;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    /**
     * Returns a long, while setPercentViral takes the unrounded float, so a get-then-set round
     * trip can lose the fraction.
     */
    public long getPercentViral() {
        return MathUtils.round(mPercentViral);
    }

    public void setPercentViral(float percentViral) {
        mPercentViral = percentViral;
    }

    public long getParnerShare() {
        return MathUtils.round(mParnerShare);
    }

    public void setParnerShare(float mParnerShare) {
        this.mParnerShare = mParnerShare;
    }

    public int getCategoryType() {
        return mCategoryType;
    }

    public void setCategoryType(int mCategoryType) {
        this.mCategoryType = mCategoryType;
    }

    public float getTargetAudience() {
        return mTargetAudience;
    }

    public void setTargetAudience(float mTargetAudience) {
        this.mTargetAudience = mTargetAudience;
    }

    public long getCost() {
        return MathUtils.round(mCost);
    }

    public void setBought(boolean bought) {
        mIsBought = bought;
    }

    /**
     * A cost of exactly 0 makes the category count as bought whatever the flag says: cost 0 with
     * mIsBought false still returns true.
     */
    public boolean isBought() {
        return mIsBought || mCost == 0;
    }

    public long getId() {
        return mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeInt(this.mCategoryType);
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubtitle);
        dest.writeFloat(this.mPercentViral);
        dest.writeFloat(this.mParnerShare);
        dest.writeFloat(this.mCost);
        dest.writeFloat(this.mTargetAudience);
        // The bought flag travels as one byte, 1 or 0, and is read back as true for any nonzero
        // byte.
        dest.writeByte(this.mIsBought ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads mirror writeToParcel field for field.
     */
    protected CategoryInfo(Parcel in) {
        this.mId = in.readLong();
        this.mCategoryType = in.readInt();
        this.mTitle = in.readString();
        this.mSubtitle = in.readString();
        this.mPercentViral = in.readFloat();
        this.mParnerShare = in.readFloat();
        this.mCost = in.readFloat();
        this.mTargetAudience = in.readFloat();
        this.mIsBought = in.readByte() != 0;
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel source) {
            return new CategoryInfo(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };
}

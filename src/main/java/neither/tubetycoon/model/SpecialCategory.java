/*
 * CategoryInfo variant with a subscriber count, built with zero cost, audience and viral
 * percentage and never reported as bought. It repeats the parent's parcel layout and supplies its
 * own creator, so objects rebuilt from a parcel come back as SpecialCategory.
 */
package neither.tubetycoon.model;

import android.os.Parcel;

public class SpecialCategory extends CategoryInfo {

    protected long mNumberSubcribe;

    /**
     * Leaves mId and mCategoryType at 0; the other constructor also sets the id.
     */
    public SpecialCategory(String title, String subtitle, long numberSubcribe) {
        super(title, 0f, 0f, 0f);
        mSubtitle = subtitle;
        mNumberSubcribe = numberSubcribe;
    }

    public SpecialCategory(long id, String title, String subtitle, long numberSubcribe) {
        super(title, 0f, 0f, 0f);
        mSubtitle = subtitle;
        mNumberSubcribe = numberSubcribe;
        mId = id;
    }

    public long getNumberSubcribe() {
        return mNumberSubcribe;
    }

    /**
     * Overrides the parent rule. The constructors pass a cost of 0, so the parent's check would
     * otherwise always return true.
     */
    @Override
    public boolean isBought() {
        return false;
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
        dest.writeByte(this.mIsBought ? (byte) 1 : (byte) 0);
    }

    /**
     * The parent constructor runs with an empty title and zeros. Every parcelled field is then
     * overwritten from the parcel in the order writeToParcel writes them.
     */
    protected SpecialCategory(Parcel in) {
        super("", 0f,0f, 0f);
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
            return new SpecialCategory(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };
}

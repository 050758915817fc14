/*
 * Shop item with a cost, target audience, viral increase, buy type and item type, plus an optional
 * drawable resource. The getters return the stored floats unrounded. isBought combines the buy
 * type with the stored flag, so a one-time item never reports as bought.
 */
package neither.tubetycoon.model;

public class ItemShopInfo extends BaseInfo {
    /**
     * A boxed Integer that no constructor sets, so it is null until setmDrawableRes is called;
     * unboxing it to an int before that would throw.
     */
    private Integer mDrawableRes;
    private long mId;
    private String mTitle;
    private float mCost;
    private float mTargetAudience;
    private float mIncreasedViral;
    private int mBuyType;
    /**
     * These are values for mBuyType. The ITEM_ constants below are for mItemType and also use 1
     * and 2, so the two groups must not be mixed.
     */
    public static final int BUY_ONE_TIME = 1;
    public static final int BUY_FOREVER = 2;
    public static final int ITEM_EQUIPMENT = 1;
    public static final int ITEM_PROMOTE = 2;
    public static final int ITEM_COLLABORATION = 3;
    public static final int ITEM_SPECIAL = 4;
    /**
     * Stays 0, which matches none of the ITEM_ constants, when the six-argument constructor is
     * used.
     */
    private int mItemType;
    private boolean mIsBought = false;

    public ItemShopInfo(long id, String title, float cost, float targetAudience, float increasedViral, int buyType) {
        mId = id;
        mTitle = title;
        mCost = cost;
        mTargetAudience = targetAudience;
        mIncreasedViral = increasedViral;
        mBuyType = buyType;
    }

    public ItemShopInfo(long id, String title, float cost, float targetAudience, float increasedViral, int buyType, int mItemType, boolean isBought) {
        this(id, title, cost, targetAudience, increasedViral, buyType);
        this.mIsBought = isBought;
        this.mItemType = mItemType;
    }

    public float getmIncreasedViral() {
        return mIncreasedViral;
    }

    public void setmIncreasedViral(float mIncreasedViral) {
        this.mIncreasedViral = mIncreasedViral;
    }

    public float getmTargetAudience() {
        return mTargetAudience;
    }

    public void setmTargetAudience(float mTargetAudience) {
        this.mTargetAudience = mTargetAudience;
    }

    public float getmCost() {
        return mCost;
    }

    public void setmCost(float mCost) {
        this.mCost = mCost;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public long getId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public int getmBuyType() {
        return mBuyType;
    }

    public void setmBuyType(int mBuyType) {
        this.mBuyType = mBuyType;
    }

    /**
     * True only for BUY_FOREVER items whose flag is set: a BUY_ONE_TIME item still returns false
     * after setBought(true).
     */
    public boolean isBought() {
        return mBuyType == BUY_FOREVER && mIsBought;
    }

    public void setBought(boolean bought) {
        mIsBought = bought;
    }

    public int getmItemType() {
        return mItemType;
    }

    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    public Integer getmDrawableRes() {
        return mDrawableRes;
    }

    public void setmDrawableRes(Integer mDrawableRes) {
        this.mDrawableRes = mDrawableRes;
    }
}

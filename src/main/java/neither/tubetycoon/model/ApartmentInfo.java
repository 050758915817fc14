/*
 * Mutable holder for an apartment entry's resource id, price, viral, marketing and sales points,
 * and an int flag, all set by one constructor and then changed through plain getters and setters.
 * VehicleInfo extends it to add a name.
 */
package neither.tubetycoon.model;

public class ApartmentInfo {
    private long mPointViral;
    private long mPointMarketing;
    private long mPrice;
    private int mResource;
    private long mPointSales;
    private int mFlag;

    /**
     * The arguments come in a different order from the field declarations (resource, price, viral,
     * marketing, sales, flag), so callers must pass them in this order; VehicleInfo forwards its
     * first six arguments unchanged.
     */
    public ApartmentInfo(int resource, long price, long viralPoint, long marketingPoint, long pointSales,int flag) {
        this.mPointViral = viralPoint;
        this.mPointMarketing = marketingPoint;
        this.mPrice = price;
        this.mResource = resource;
        this.mPointSales = pointSales;
        mFlag = flag;
    }

    public long getmPointViral() {
        return mPointViral;
    }

    public void setmPointViral(long mPointViral) {
        this.mPointViral = mPointViral;
    }

    public long getmPointMarketing() {
        return mPointMarketing;
    }

    public void setmPointMarketing(long mPointMarketing) {
        this.mPointMarketing = mPointMarketing;
    }

    public long getmPrice() {
        return mPrice;
    }

    public void setmPrice(long mPrice) {
        this.mPrice = mPrice;
    }

    public int getmResource() {
        return mResource;
    }

    public void setmResource(int mResource) {
        this.mResource = mResource;
    }

    public long getmPointSales() {
        return mPointSales;
    }

    public void setmPointSales(long mPointSales) {
        this.mPointSales = mPointSales;
    }

    public int getmFlag() {
        return mFlag;
    }

    public void setmFlag(int mFlag) {
        this.mFlag = mFlag;
    }
}

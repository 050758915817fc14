/*
 * ApartmentInfo with an added name. It passes its first six arguments to the parent in order and
 * keeps the name itself, exposed through getNameVehicle and setNameVehicle.
 */
package neither.tubetycoon.model;

public class VehicleInfo extends ApartmentInfo {
    private String mVehicleName;

    public VehicleInfo(int resource, long price, long viralPoint, long marketingPoint, long pointSales,int flag, String vehicleName) {
        super(resource, price, viralPoint, marketingPoint, pointSales, flag);
        this.mVehicleName = vehicleName;
    }
    public String getNameVehicle() {
        return mVehicleName;
    }

    public void setNameVehicle(String mNameVehicle) {
        this.mVehicleName = mNameVehicle;
    }
}

// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one location fix with its
// coordinates (bd09ll) and address parts.
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The whole address: province, city, district, street and number. */
    public String getAddrStr() {
        return province + city + district + street + streetNumber;
    }
}

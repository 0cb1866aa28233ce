// Part of the stand-in for the Baidu location SDK (com.baidu.location): where this device is. Not a
// Baidu class. The place comes from system properties, by default a street in Dalian:
//   baidu.location.lat, baidu.location.lon (decimal degrees), baidu.location.province,
//   baidu.location.city, baidu.location.district, baidu.location.street,
//   baidu.location.streetNumber.
// The stand-in LocationClient reports it and the stand-in GeoCoder answers with its coordinates.
package com.baidu.location;

public final class DeviceLocation {

    private static final String LAT = "baidu.location.lat";
    private static final String LON = "baidu.location.lon";
    private static final String PROVINCE = "baidu.location.province";
    private static final String CITY = "baidu.location.city";
    private static final String DISTRICT = "baidu.location.district";
    private static final String STREET = "baidu.location.street";
    private static final String STREET_NUMBER = "baidu.location.streetNumber";

    /** A fix of the place the properties name now. */
    public static BDLocation current() {
        BDLocation location = new BDLocation();
        location.latitude = number(LAT, 38.9146);
        location.longitude = number(LON, 121.6430);
        location.province = System.getProperty(PROVINCE, "辽宁省");
        location.city = System.getProperty(CITY, "大连市");
        location.district = System.getProperty(DISTRICT, "中山区");
        location.street = System.getProperty(STREET, "人民路");
        location.streetNumber = System.getProperty(STREET_NUMBER, "23号");
        return location;
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

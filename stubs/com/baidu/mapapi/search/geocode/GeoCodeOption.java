// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCodeOption): the city and
// address to look up. The stand-in GeoCoder answers every address alike, so neither is kept.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}

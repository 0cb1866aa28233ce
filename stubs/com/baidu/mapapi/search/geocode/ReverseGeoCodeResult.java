// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): the
// address of a point. The stand-in GeoCoder is never asked for one, so none is ever made; the app's
// listeners still take it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public LatLng getLocation() {
        return null;
    }
}

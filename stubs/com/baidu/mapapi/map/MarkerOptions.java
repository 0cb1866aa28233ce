// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MarkerOptions): a marker at a point with an
// image. Nothing is drawn here, so neither is kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}

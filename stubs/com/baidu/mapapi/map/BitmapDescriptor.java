// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor): a marker's image, by
// resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}

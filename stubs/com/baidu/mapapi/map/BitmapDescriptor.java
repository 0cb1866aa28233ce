// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor): a marker's image. Nothing
// is drawn here, so the image is not kept.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public void recycle() {
    }
}

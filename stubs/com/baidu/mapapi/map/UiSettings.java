// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.UiSettings): which gestures a map takes. The
// stand-in map takes none, so the settings are only kept.
package com.baidu.mapapi.map;

public final class UiSettings {

    boolean rotateGestures = true;
    boolean zoomGestures = true;
    boolean overlookingGestures = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}

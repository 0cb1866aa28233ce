// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.UiSettings): which gestures a map takes. The
// stand-in map takes none, so the settings are not kept.
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}

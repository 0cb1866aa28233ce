// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): the controller of a MapView. It
// keeps the status and the overlays it is given and draws nothing. It takes no gestures, so the status changes only through setMapStatus and the status-change listener (called
// on drags) is never called.
package com.baidu.mapapi.map;

import com.baidu.location.BDLocation;
import com.baidu.location.DeviceLocation;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;

    BaiduMap() {
        BDLocation here = DeviceLocation.current();
        mapStatus = new MapStatus.Builder()
                .target(new LatLng(here.getLatitude(), here.getLongitude())).build();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null && update.status.target != null) {
            mapStatus = update.status;
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }
}

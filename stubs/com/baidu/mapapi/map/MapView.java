// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a map view that draws nothing
// (an empty area) and holds the BaiduMap that keeps its status and markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();
    private boolean zoomControls = true;
    private boolean scaleControl = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    /** Life-cycle calls a map screen forwards; nothing runs in the background here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}

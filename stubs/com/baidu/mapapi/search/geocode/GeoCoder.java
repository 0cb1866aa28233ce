// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCoder): the geocoder. There is
// no map service here: every address is found at DeviceLocation's coordinates, answered on the main
// looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.DeviceLocation;
import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (option == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                BDLocation here = DeviceLocation.current();
                listener.onGetGeoCodeResult(new GeoCodeResult(
                        new LatLng(here.getLatitude(), here.getLongitude())));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatus): where a map is centred. Nothing
// is drawn here, so the zoom is not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }

    public static final class Builder {
        private LatLng target;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target);
        }
    }
}

// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient): a client of
// the APIs added to it. There is no Google Play services app here: connecting and disconnecting
// reach nobody. (See Api for why the served play-services-base is not used.)
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private static final String TAG = "GoogleApiClient";

    private final List<Api<?>> apis;

    GoogleApiClient(List<Api<?>> apis) {
        this.apis = apis;
    }

    public void connect() {
        Log.d(TAG, "connect " + apis);
    }

    public void disconnect() {
        Log.d(TAG, "disconnect " + apis);
    }

    public static final class Builder {
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(new ArrayList<>(apis));
        }
    }
}

// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient): a client of
// the APIs added to it. There is no Google Play services app here: connecting and disconnecting
// reach nobody. (See Api for why the served play-services-base is not used.)
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {

    private static final String TAG = "GoogleApiClient";

    private GoogleApiClient() {
    }

    public void connect() {
        Log.d(TAG, "connect");
    }

    public void disconnect() {
        Log.d(TAG, "disconnect");
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}

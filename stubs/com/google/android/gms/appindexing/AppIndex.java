// Stand-in for Google App Indexing (com.google.android.gms.appindexing.AppIndex): the API to add to
// a GoogleApiClient, and the AppIndexApi calls. There is no index service here: the calls only log.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {

    private static final String TAG = "AppIndex";

    public static final Api<Void> API = new Api<>();

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public void start(GoogleApiClient client, Action action) {
            Log.d(TAG, "start " + action);
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
            Log.d(TAG, "end " + action);
        }
    };
}

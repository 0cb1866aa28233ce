// Stand-in for Google App Indexing (com.google.android.gms.appindexing.AppIndexApi): reports the
// start and end of a user action to the index. There is no index service here; the calls only log.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {
    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}

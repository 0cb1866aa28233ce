// Stand-in for Google App Indexing (com.google.android.gms.appindexing.AppIndex): the API to add to
// a real play-services GoogleApiClient, and the AppIndexApi calls. Its client connects at once and
// needs no Google Play services app; nothing is sent anywhere.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class AppIndex {

    private static final String TAG = "AppIndex";

    private AppIndex() {
    }

    /** The client of this API: connected between connect and disconnect, talking to nobody. */
    static final class IndexClient implements Api.Client {
        private boolean connected;

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }
    }

    private static final Api.ClientKey<IndexClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<IndexClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<IndexClient, Api.ApiOptions.NoOptions>() {
                @Override
                public IndexClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks connectedListener,
                                               GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new IndexClient();
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("AppIndex.API", CLIENT_BUILDER, CLIENT_KEY);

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

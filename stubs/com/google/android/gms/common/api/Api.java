// Stand-in for Google Play services (com.google.android.gms.common.api.Api): names an API a
// GoogleApiClient connects to. The served play-services-base (17.x and later) cannot be used here:
// it needs the androidx core and fragment AARs, whose resources clash with the support library 28
// ones in aapt, and without them its GoogleApiClient does not load.
package com.google.android.gms.common.api;

public final class Api<O> {
}

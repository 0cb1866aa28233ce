// Stand-in for Google App Indexing (com.google.android.gms.appindexing.Thing): the content an
// indexing action is about, a name and a URL. There is no index here, so neither is kept.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {

    public static class Builder {

        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}

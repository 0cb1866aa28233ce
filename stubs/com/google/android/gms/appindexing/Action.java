// Stand-in for Google App Indexing (com.google.android.gms.appindexing.Action): a user action on a
// Thing, of a type and with a status, as reported to the index. There is no index here, so the
// parts are not kept.
package com.google.android.gms.appindexing;

public class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    public static class Builder {

        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}

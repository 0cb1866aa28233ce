package server;

import com.google.gson.JsonObject;

/** What a test reads from or sets on the stand-in backend: the phone's SMS and the released app version. */
public final class Backend {
    private Backend() {
    }

    public static String lastCode(BackendServer backend, String mobile) {
        return backend.ops.st.codes.get(mobile);
    }

    /** Releases a version; returns the one it replaces. */
    public static String[] release(BackendServer backend, String version, String minVersion) {
        JsonObject v = backend.ops.st.obj("appVersion");
        String[] old = {Store.str(v, "version"), Store.str(v, "minVersion")};
        v.addProperty("version", version);
        v.addProperty("minVersion", minVersion);
        return old;
    }
}

package server;

/** Reads the SMS code the stand-in backend "sent" to a phone, as its user would read the phone. */
public final class Sms {
    private Sms() {
    }

    public static String lastCode(BackendServer backend, String mobile) {
        return backend.ops.st.codes.get(mobile);
    }
}

package valdatia.photoview.log;

/**
 * @Class Name : Logger
 * @Description : Logging interface with Android Log style methods
 */
public interface Logger {

    /**
     * Each level has a Throwable overload, matching android.util.Log so an implementation can
     * delegate directly.
     */
    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

}

package com.solreren.familyservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.pay.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import server.BackendServer;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in backend runs in-process (one per JVM) and the JVM's proxy
 * points the app's own URLs at it; each test starts from a fresh preferences file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer backend;

    @Before
    public void backendAndFreshConfig() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            BackendServer.useAsProxy(backend.port());
        }
        Field instance = ConfigDao.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Waits for the replies to this test's calls and runs their callbacks here: a reply that came
     * later would run while the next test's app is still being made, and fail there.
     */
    @After
    public void repliesArriveWithinTheirTest() throws Exception {
        Object services = Proxy.getInvocationHandler(NetWorkUtil.requestServices);
        Field retrofit = services.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher retrofitCalls = ((OkHttpClient) ((Retrofit) retrofit.get(services)).callFactory()).dispatcher();
        Field client = LoginController.class.getSuperclass().getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher controllerCalls = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> retrofitCalls.runningCallsCount() + controllerCalls.runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Makes a controller call and returns what it hands its callback. */
    @SuppressWarnings("unchecked")
    protected static <T> T call(Consumer<SimpleCallback> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        request.accept(data -> {
            result.set(data);
            done.set(true);
        });
        waitFor(done::get);
        return (T) result.get();
    }

    /** Registers a user with the backend as the register screen does: an SMS code, then FsRegist. */
    protected static void register(String mobile, String password) throws Exception {
        call(cb -> new LoginController().reqValid(BuildConfig.serverURL + "callservice.do", mobile, null, "FsGetValidCode", cb));
        RequestEntity register = new RequestEntity();
        register.serviceId = "FsRegist";
        register.request.mobile = mobile;
        register.request.validCode = Backend.lastCode(backend, mobile);
        register.request.pwd = password;
        assertTrue(NetWorkUtil.requestServices.regUser(register).execute().body().success);
    }

    /** Registers a user who gives the invite code at registration, as the register screen sends it. */
    protected static void referred(String mobile, String inviteCode) throws Exception {
        register(mobile, "pass1234");
        String userId = Backend.userId(backend, mobile);
        UserEntity bound = call(cb -> new LoginController().bindUserIP(userId, inviteCode, cb));
        assertTrue(bound.success);
    }

    /** Logs in on the password screen as a user does, and waits until the app holds the user. */
    protected static void logIn(String mobile, String password) {
        LoginWithPwdActivity login = Robolectric.buildActivity(LoginWithPwdActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.login_btnLogin).performClick();
        waitFor(() -> !"9999999999".equals(ConfigDao.getInstance().getUserId()));
    }

    /** Opens the screen that the activity has just started, as the system would, and checks which it is. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A new user (password "pass1234"), registered and logged in, on the home screen. */
    protected static MainActivity homeOf(String mobile) throws Exception {
        register(mobile, "pass1234");
        logIn(mobile, "pass1234");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The screen the activity starts next, once it does (replies arrive on other threads); screens started
     * before and already dealt with (a picker opened for a result) are passed over.
     */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    next.set(i);
                    return true;
                }
            }
            return false;
        });
        return next.get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row of a list, once the list shows it. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The latest dialog, once it shows. */
    protected static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog whose message starts so, or null. */
    protected static Dialog showing(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View text = d.findViewById(android.R.id.message);
            if (d.isShowing() && text instanceof TextView && ((TextView) text).getText().toString().startsWith(message)) return d;
        }
        return null;
    }

    /** The first view pager under the view, or null. */
    protected static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    /** The shown text view under the view whose text is exactly this, or null. */
    protected static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView hit = shownText(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** An object's field (a screen's binding or view model, a widget's listener), as the object holds it. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name);
    }

    /** A picture in the phone's gallery, as the gallery hands it back: a file Uri. */
    protected static Uri galleryPicture(Activity activity, String name, int width, int height, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static void waitForToast(String toast) {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Forgets the screens started so far (the app's own record of started screens is shared by all its activities). */
    protected static void forgetStartedScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens nobody follows
        }
    }

    /** Holds a badge with the code in front of the camera: one preview frame (luminance plane) with the QR code. */
    protected static void showToCamera(CaptureActivity capture, String text) throws Exception {
        Camera camera = field(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Lets the screen talk to the backend for a while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

package com.solreren.familyservice.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the housework and decoration tests: what they look for on a screen (views by their text or hint, rows,
 * dialogs) and the address, time and photo pickers they go through.
 */
public abstract class HouseworkDecorationViews extends AppTest {

    protected static View find(View root, Predicate<View> match) {
        if (root == null) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with this text, or its nearest clickable parent. */
    protected static void tap(View root, String text) {
        View v = shownText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The field with this hint (a text input layout hands over its edit text). */
    protected static TextView hinted(View root, String hint) {
        View v = find(root, x -> (x instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) x).getHint())))
                || (x instanceof TextView && hint.equals(String.valueOf(((TextView) x).getHint()))));
        return v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v;
    }

    /** All texts under a view, joined with "|". */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of each row a recycler view shows. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The showing dialog fragment of this class. */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
        }
        return null;
    }

    protected static View content(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Picks an address on the address screen, which the form's address row opens, and hands it back. */
    protected static void address(Activity host, View row, TextView label, String street) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, asked.intent).setup().get();
        waitFor(() -> ((android.widget.Spinner) picker.findViewById(R.id.district)).getSelectedItem() != null);
        settle();
        ((TextView) picker.findViewById(R.id.address)).setText(street);
        picker.findViewById(R.id.ok).performClick();
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(label.getText().toString().endsWith(street));
    }

    /** Opens the time picker from the form, takes the first time of the last day and returns it as shown. */
    protected static String time(FragmentActivity host, View form) {
        hinted(form, "请选择时间").performClick();
        TimeSelectDialogFragment picker = dialog(host, TimeSelectDialogFragment.class);
        View sheet = content(picker);
        TabLayout days = (TabLayout) sheet.findViewById(R.id.tabLayout);
        days.getTabAt(days.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView times = (RecyclerView) sheet.findViewById(R.id.recyclerView);
        waitFor(() -> !times.isLayoutRequested() && times.getChildCount() > 0);
        String chosen = days.getTabAt(days.getTabCount() - 1).getText() + " " + ((TextView) times.getChildAt(0)).getText();
        times.getChildAt(0).performClick();
        same(chosen, () -> hinted(form, "请选择时间").getText().toString());
        return chosen;
    }

    /** Waits until the value shown is the expected one, and says what was shown when it never is. */
    protected static void same(Object expected, java.util.function.Supplier<Object> shown) {
        try {
            waitFor(() -> expected.equals(shown.get()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, shown.get());
        }
    }

    /**
     * Picks a photo for a slot by the gallery route: the slot opens the photo screen, whose 从相册选择 opens the
     * gallery; the gallery (played here) hands back a picture file, and the photo screen hands back its copy.
     */
    protected static void galleryPhoto(Activity host, View slot, int color) throws Exception {
        slot.performClick();
        IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PicOrCameraActivity.class.getName(), asked.intent.getComponent().getClassName());
        PicOrCameraActivity chooser = Robolectric.buildActivity(PicOrCameraActivity.class, asked.intent).setup().get();
        tap(chooser.getWindow().getDecorView(), "从相册选择");
        IntentForResult gallery = shadowOf(chooser).getNextStartedActivityForResult();
        Intent pick = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        shadowOf(chooser).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(host, "gallery" + color, 640, 480, color)));
        assertTrue(chooser.isFinishing());
        assertEquals(200, shadowOf(chooser).getResultCode());
        assertTrue(new File(shadowOf(chooser).getResultIntent().getStringExtra("fileName")).length() > 0);
        shadowOf(host).receiveResult(asked.intent, 200, shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

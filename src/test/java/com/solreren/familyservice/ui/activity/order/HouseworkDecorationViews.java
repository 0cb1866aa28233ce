package com.solreren.familyservice.ui.activity.order;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** What the housework and decoration tests look for on a screen: views by their text or hint, rows, dialogs. */
final class HouseworkDecorationViews {
    private HouseworkDecorationViews() {
    }

    static View find(View root, Predicate<View> match) {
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

    /** The shown view whose text is exactly this. */
    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the view with this text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = text(root, text);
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
    static TextView hinted(View root, String hint) {
        View v = find(root, x -> (x instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) x).getHint())))
                || (x instanceof TextView && hint.equals(String.valueOf(((TextView) x).getHint()))));
        return v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v;
    }

    /** All texts under a view, joined with "|". */
    static String texts(View v) {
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
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static RecyclerView recycler(View root) {
        return (RecyclerView) find(root, v -> v instanceof RecyclerView && v.isShown());
    }

    /** The showing dialog fragment of this class. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
        }
        return null;
    }

    static View content(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }
}

/*
 * Cycles through a copied list of strings on a TextSwitcher. start shows the first string.
 * scrollTask then runs on a main-thread handler and reposts itself every INTERVAL ms, each run
 * advancing currentIndex with wrap-around and calling setText, which plays the slide animations.
 * stop, and detaching from the window, remove the pending task, so the loop ends with the view.
 * makeView builds the two TextViews the switcher alternates between.
 */
package com.solreren.familyservice.ui.gui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: shows the given strings one after another, each sliding up into place, and
 * starts over after the last one.
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Time between switches, in ms. The 500 ms slide is part of each 3000 ms period.
     */
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private final ArrayList<String> texts = new ArrayList<>();
    /**
     * -1 means nothing has been shown yet; the first advance turns it into 0.
     */
    private int currentIndex = -1;
    private int textColor = Color.parseColor("#333333");
    /**
     * Bound to the main looper, so scrollTask and its view changes run on the UI thread whatever
     * thread built the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNextText();
            // Reposting from inside run keeps at most one pending task, so a single
            // removeCallbacks in start or stop cancels the loop.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Values are fractions of the view's own height: new text enters from one height below,
        // and old text leaves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(textColor);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTexts(List<String> list) {
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        // A running loop is not stopped. Its next tick shows the new list's first string, since -1
        // + 1 is 0; calling start shows it at once instead.
        currentIndex = -1;
    }

    public void setContentTextColor(int color) {
        textColor = color;
        // The existing children are recoloured directly, because makeView has already built them.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /**
     * Shows the first string at once and then moves on every few seconds. Calling it again
     * restarts from the first string.
     */
    public void start() {
        // Removing any pending task first means repeated calls never run two loops at once.
        handler.removeCallbacks(scrollTask);
        if (texts.isEmpty()) {
            return;
        }
        currentIndex = 0;
        // setCurrentText changes the text without playing the in and out animations.
        setCurrentText(texts.get(0));
        // With a single string no task is posted, so that string stays shown without any
        // animation.
        if (texts.size() > 1) {
            handler.postDelayed(scrollTask, INTERVAL);
        }
    }

    public void stop() {
        handler.removeCallbacks(scrollTask);
    }

    private void showNextText() {
        if (texts.isEmpty()) {
            return;
        }
        // Wraps to 0 after the last string; with 3 strings, the index goes 0, 1, 2, 0.
        currentIndex = (currentIndex + 1) % texts.size();
        setText(texts.get(currentIndex));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the handler would keep posting the task and holding the view after it
        // leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}

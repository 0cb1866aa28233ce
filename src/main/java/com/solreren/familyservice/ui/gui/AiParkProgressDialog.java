/*
 * Builds its whole view in code: a vertical panel holding a fixed-size image with the tip text
 * below it, on a rounded translucent background. The panel is the content of a title-less dialog
 * whose window is made transparent. For type 1 the resource is set as the image view's background
 * so it can run as an AnimationDrawable; show starts it after the dialog appears, and dismiss
 * stops it first. Any other type sets the resource as a still image, and the animation helpers
 * then find nothing to run.
 */
package com.solreren.familyservice.ui.gui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The loading dialog: a picture above a line of text on a dark rounded panel. Type 1 plays the
 * frame animation given as resId (R.anim.frame_didi); type 0 shows the picture resId as it is.
 */
public class AiParkProgressDialog extends Dialog {

    private final ImageView imageView;
    private final int type;

    public AiParkProgressDialog(Context context, String tips, int resId, int type) {
        super(context);
        this.type = type;
        // This must precede setContentView, as window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the panel leave the dialog open. Cancelability itself is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);

        // Sizes are given in dp and converted here. On a 2x-density screen, 16 dp gives 32 px of
        // padding and the image is 128 px square.
        int padding = dp(context, 16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        panel.setBackground(background);

        imageView = new ImageView(context);
        int size = dp(context, 64);
        panel.addView(imageView, new LinearLayout.LayoutParams(size, size));
        if (type == 1) {
            // An animation-list resource set as a background becomes an AnimationDrawable, which
            // animation() later finds through getBackground.
            imageView.setBackgroundResource(resId);
        } else {
            imageView.setImageResource(resId);
        }

        TextView textView = new TextView(context);
        textView.setText(tips);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, dp(context, 8), 0, 0);
        panel.addView(textView);

        setContentView(panel);
        if (getWindow() != null) {
            // The transparent window background leaves only the rounded panel visible instead of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        // The animation is started only after super.show, once the image is in a showing window.
        super.show();
        AnimationDrawable animation = animation();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void dismiss() {
        AnimationDrawable animation = animation();
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();
    }

    private AnimationDrawable animation() {
        Drawable drawable = imageView.getBackground();
        // Returns null for any type other than 1, or when the background is not a frame animation,
        // so show and dismiss skip it.
        return type == 1 && drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
    }

    private static int dp(Context context, int dp) {
        // The cast truncates; for example, 8 dp at 1.5 density gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

/*
 * Stand-in for android.databinding.adapters.RatingBarBindingAdapter of the data-binding adapters
 * library (not on Maven Central): sets the rating when it differs.
 */
package android.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}

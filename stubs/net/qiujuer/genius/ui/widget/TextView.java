// Stand-in for Genius-Android's net.qiujuer.genius.ui.widget.TextView: the platform TextView, inflatable
// from layouts; the library's own attributes and touch effects are left out.
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

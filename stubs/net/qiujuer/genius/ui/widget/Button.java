// Stand-in for Genius-Android's net.qiujuer.genius.ui.widget.Button: the platform Button, inflatable
// from layouts; the library's own attributes and touch effects are left out.
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

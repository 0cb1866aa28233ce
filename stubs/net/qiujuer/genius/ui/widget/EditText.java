// Stand-in for Genius-Android's net.qiujuer.genius.ui.widget.EditText: the platform EditText, inflatable
// from layouts; the library's own attributes and touch effects are left out.
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A RelativeLayout that inflates a layout holding a Toolbar and a TextView, blanks the Toolbar's
 * own title and shows a title in the TextView instead. The two-argument constructor styles that
 * text and sets the navigation icon from XML attributes. The three-argument constructor ignores
 * them. The setters then change the TextView directly.
 */
package valdatia.simpleCustomUI;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ToolBarWithCenterTitle extends RelativeLayout{

    Toolbar toolbar;
    TextView centerTitleText;

    /**
     * Toolbar Style
     */
    private String centerTitle;
    private int centerTextColor = -1;
    private float centerTextSize = -1f;

    /**
     * Constructor
     */
    public ToolBarWithCenterTitle(Context context) { this(context, null); }

    /**
     * This constructor inflates the layout, looks up the views and applies the XML attributes;
     * the three-argument one only inflates the layout and looks up the views.
     */
    public ToolBarWithCenterTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this view, so lookups on the
        // returned view find them.
        View myView = View.inflate(context, R.layout.layout, this);//1 level parent
        centerTitleText = (TextView) myView.findViewById(R.id.centerTitle);
        toolbar = (Toolbar) myView.findViewById(R.id.bar);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.toolBarWithCenterTitle);

        // 속성값 지정
        centerTitle = ta.getString(R.styleable.toolBarWithCenterTitle_centerTitle);
        // White is used when the XML gives no color.
        centerTextColor =
                ta.getColor(
                        R.styleable.toolBarWithCenterTitle_centerTextColor,
                        context.getResources().getColor(R.color.white) );
        // getDimension returns pixels, and 20 is the pixel fallback when the attribute is absent.
        centerTextSize = ta.getDimension(R.styleable.toolBarWithCenterTitle_centerTextSize,20);


        centerTitleText.setTextColor(centerTextColor);
        centerTitleText.setTextSize(centerTextSize);

        // The title is null when the attribute is absent, which leaves the layout's own text.
        if (centerTitle != null)
            centerTitleText.setText(centerTitle);

        // Pixel units are needed because the size is already in pixels; a 20px fallback stays 20px
        // rather than 20sp.
        centerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        centerTitleText.setTextColor(centerTextColor);

        // The title is emptied so only the centered text shows.
        toolbar.setTitle("");
        // 이미지 지정
        int navIconId = ta.getResourceId(R.styleable.toolBarWithCenterTitle_navIcon,0);
        // A resource id of 0 means no icon attribute was given.
        if (navIconId != 0)
            toolbar.setNavigationIcon(navIconId);

    }


    /**
     * The attributes are not read here, so the title keeps the layout's own styling.
     */
    public ToolBarWithCenterTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View myView = View.inflate(context, R.layout.layout, this);//1 level parent
        centerTitleText = (TextView) myView.findViewById(R.id.centerTitle);
        toolbar = (Toolbar) myView.findViewById(R.id.bar);
        toolbar.setTitle("");
    }
    /**
     * Set Center Title
     */
    public void setCenterTitle(String centerTitle){ centerTitleText.setText(centerTitle); }
    /**
     *  Set Center Title usually when using string.xml
     */
    public void setCenterTitle(int centerTitleId){ centerTitleText.setText(centerTitleId); }

    /**
     * Set Center Text Size
     */
    public void setCenterTextSizePX(int textSizePx){
        centerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
    public void setCenterTextSizeSP(int textSizeSp){
        // SP sizes scale with the user's font-size setting, unlike the PX variant.
        centerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }
    /**
     * Set Text Color
     */
    public void setCenterTextColor(int textColor){ centerTitleText.setTextColor(textColor); }

    /**
     * Exposes the inner Toolbar so callers can configure it directly.
     */
    public Toolbar getToolbar(){ return toolbar; }
}

/*
 * Holds typed references to each view with an id in the activity_shopping_used_main layout, so
 * screen code can reach the back and cart icons, the scroll view, the banner, four category cells
 * and ten hot-search cells directly. Every static inflate or bind entry point ends in the
 * constructor. The constructor has mapBindings fill an array using the slot numbers in
 * sViewsWithIds, then casts each slot into its field. The layout declares no variables, so
 * setVariable refuses every id and executeBindings only clears the dirty flags. The dirty flags in
 * mDirtyFlags are read and written only while holding this object's lock.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solreren.familyservice.R;

public class ActivityShoppingUsedMainBinding extends ViewDataBinding {
    /**
     * No included layouts are merged, so mapBindings gets null here and only walks the views of
     * this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id the slot in the bindings array where mapBindings stores that view; the
     * constructor reads the same slot numbers back, so a number changed here must change there
     * too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 1 because slot 0 holds the root view, which the constructor reads
        // without any entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_back, 1);
        sViewsWithIds.put(R.id.imageView_cart, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.linearLayout_category0, 5);
        sViewsWithIds.put(R.id.imageView_type_0, 6);
        sViewsWithIds.put(R.id.textView_type_0, 7);
        sViewsWithIds.put(R.id.linearLayout_category1, 8);
        sViewsWithIds.put(R.id.imageView_type_1, 9);
        sViewsWithIds.put(R.id.textView_type_1, 10);
        sViewsWithIds.put(R.id.linearLayout_category2, 11);
        sViewsWithIds.put(R.id.imageView_type_2, 12);
        sViewsWithIds.put(R.id.textView_type_2, 13);
        sViewsWithIds.put(R.id.linearLayout_category3, 14);
        sViewsWithIds.put(R.id.imageView_type_3, 15);
        sViewsWithIds.put(R.id.textView_type_3, 16);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_0, 17);
        sViewsWithIds.put(R.id.imageView_hotSearch_0, 18);
        sViewsWithIds.put(R.id.textView_hotSearch_0, 19);
        sViewsWithIds.put(R.id.textView_hotSearch_price_0, 20);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_1, 21);
        sViewsWithIds.put(R.id.imageView_hotSearch_1, 22);
        sViewsWithIds.put(R.id.textView_hotSearch_1, 23);
        sViewsWithIds.put(R.id.textView_hotSearch_price_1, 24);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_2, 25);
        sViewsWithIds.put(R.id.imageView_hotSearch_2, 26);
        sViewsWithIds.put(R.id.textView_hotSearch_2, 27);
        sViewsWithIds.put(R.id.textView_hotSearch_price_2, 28);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_3, 29);
        sViewsWithIds.put(R.id.imageView_hotSearch_3, 30);
        sViewsWithIds.put(R.id.textView_hotSearch_3, 31);
        sViewsWithIds.put(R.id.textView_hotSearch_price_3, 32);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_4, 33);
        sViewsWithIds.put(R.id.imageView_hotSearch_4, 34);
        sViewsWithIds.put(R.id.textView_hotSearch_4, 35);
        sViewsWithIds.put(R.id.textView_hotSearch_price_4, 36);
        // The sale label takes slot 37, between hot-search cells 4 and 5, so cells 5 to 9 start at
        // 38 rather than 37 (cell n of those uses 38 + 4·(n−5) for its container).
        sViewsWithIds.put(R.id.textView_has_sale, 37);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_5, 38);
        sViewsWithIds.put(R.id.imageView_hotSearch_5, 39);
        sViewsWithIds.put(R.id.textView_hotSearch_5, 40);
        sViewsWithIds.put(R.id.textView_hotSearch_price_5, 41);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_6, 42);
        sViewsWithIds.put(R.id.imageView_hotSearch_6, 43);
        sViewsWithIds.put(R.id.textView_hotSearch_6, 44);
        sViewsWithIds.put(R.id.textView_hotSearch_price_6, 45);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_7, 46);
        sViewsWithIds.put(R.id.imageView_hotSearch_7, 47);
        sViewsWithIds.put(R.id.textView_hotSearch_7, 48);
        sViewsWithIds.put(R.id.textView_hotSearch_price_7, 49);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_8, 50);
        sViewsWithIds.put(R.id.imageView_hotSearch_8, 51);
        sViewsWithIds.put(R.id.textView_hotSearch_8, 52);
        sViewsWithIds.put(R.id.textView_hotSearch_price_8, 53);
        sViewsWithIds.put(R.id.relativeLayout_hotSearch_9, 54);
        sViewsWithIds.put(R.id.imageView_hotSearch_9, 55);
        sViewsWithIds.put(R.id.textView_hotSearch_9, 56);
        sViewsWithIds.put(R.id.textView_hotSearch_price_9, 57);
    }

    /**
     * Each public view field is final and assigned once in the constructor from its slot, so it
     * stays valid for the life of the binding.
     */
    public final ConvenientBanner convenientBanner;
    public final ImageView imageViewBack;
    public final ImageView imageViewCart;
    public final ImageView imageViewHotSearch0;
    public final ImageView imageViewHotSearch1;
    public final ImageView imageViewHotSearch2;
    public final ImageView imageViewHotSearch3;
    public final ImageView imageViewHotSearch4;
    public final ImageView imageViewHotSearch5;
    public final ImageView imageViewHotSearch6;
    public final ImageView imageViewHotSearch7;
    public final ImageView imageViewHotSearch8;
    public final ImageView imageViewHotSearch9;
    public final ImageView imageViewType0;
    public final ImageView imageViewType1;
    public final ImageView imageViewType2;
    public final ImageView imageViewType3;
    public final LinearLayout linearLayoutCategory0;
    public final LinearLayout linearLayoutCategory1;
    public final LinearLayout linearLayoutCategory2;
    public final LinearLayout linearLayoutCategory3;
    public final RelativeLayout relativeLayoutHotSearch0;
    public final RelativeLayout relativeLayoutHotSearch1;
    public final RelativeLayout relativeLayoutHotSearch2;
    public final RelativeLayout relativeLayoutHotSearch3;
    public final RelativeLayout relativeLayoutHotSearch4;
    public final RelativeLayout relativeLayoutHotSearch5;
    public final RelativeLayout relativeLayoutHotSearch6;
    public final RelativeLayout relativeLayoutHotSearch7;
    public final RelativeLayout relativeLayoutHotSearch8;
    public final RelativeLayout relativeLayoutHotSearch9;
    public final ScrollView scrollView;
    public final TextView textViewHasSale;
    public final TextView textViewHotSearch0;
    public final TextView textViewHotSearch1;
    public final TextView textViewHotSearch2;
    public final TextView textViewHotSearch3;
    public final TextView textViewHotSearch4;
    public final TextView textViewHotSearch5;
    public final TextView textViewHotSearch6;
    public final TextView textViewHotSearch7;
    public final TextView textViewHotSearch8;
    public final TextView textViewHotSearch9;
    public final TextView textViewHotSearchPrice0;
    public final TextView textViewHotSearchPrice1;
    public final TextView textViewHotSearchPrice2;
    public final TextView textViewHotSearchPrice3;
    public final TextView textViewHotSearchPrice4;
    public final TextView textViewHotSearchPrice5;
    public final TextView textViewHotSearchPrice6;
    public final TextView textViewHotSearchPrice7;
    public final TextView textViewHotSearchPrice8;
    public final TextView textViewHotSearchPrice9;
    public final TextView textViewType0;
    public final TextView textViewType1;
    public final TextView textViewType2;
    public final TextView textViewType3;
    /**
     * The root LinearLayout from slot 0 is kept private; callers get it through the binding's root
     * accessor instead.
     */
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityShoppingUsedMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed here is the count of observed fields, which matches onFieldChange ignoring
        // every field id.
        super(bindingComponent, root, 0);
        // The array size 58 is slot 0 for the root plus the 57 slots mapped above; a view added to
        // the map needs this size raised to cover its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        convenientBanner = (ConvenientBanner) bindings[4];
        imageViewBack = (ImageView) bindings[1];
        imageViewCart = (ImageView) bindings[2];
        imageViewHotSearch0 = (ImageView) bindings[18];
        imageViewHotSearch1 = (ImageView) bindings[22];
        imageViewHotSearch2 = (ImageView) bindings[26];
        imageViewHotSearch3 = (ImageView) bindings[30];
        imageViewHotSearch4 = (ImageView) bindings[34];
        imageViewHotSearch5 = (ImageView) bindings[39];
        imageViewHotSearch6 = (ImageView) bindings[43];
        imageViewHotSearch7 = (ImageView) bindings[47];
        imageViewHotSearch8 = (ImageView) bindings[51];
        imageViewHotSearch9 = (ImageView) bindings[55];
        imageViewType0 = (ImageView) bindings[6];
        imageViewType1 = (ImageView) bindings[9];
        imageViewType2 = (ImageView) bindings[12];
        imageViewType3 = (ImageView) bindings[15];
        linearLayoutCategory0 = (LinearLayout) bindings[5];
        linearLayoutCategory1 = (LinearLayout) bindings[8];
        linearLayoutCategory2 = (LinearLayout) bindings[11];
        linearLayoutCategory3 = (LinearLayout) bindings[14];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root, so setRootTag below can link
        // the root to this binding instead.
        rootLayout.setTag(null);
        relativeLayoutHotSearch0 = (RelativeLayout) bindings[17];
        relativeLayoutHotSearch1 = (RelativeLayout) bindings[21];
        relativeLayoutHotSearch2 = (RelativeLayout) bindings[25];
        relativeLayoutHotSearch3 = (RelativeLayout) bindings[29];
        relativeLayoutHotSearch4 = (RelativeLayout) bindings[33];
        relativeLayoutHotSearch5 = (RelativeLayout) bindings[38];
        relativeLayoutHotSearch6 = (RelativeLayout) bindings[42];
        relativeLayoutHotSearch7 = (RelativeLayout) bindings[46];
        relativeLayoutHotSearch8 = (RelativeLayout) bindings[50];
        relativeLayoutHotSearch9 = (RelativeLayout) bindings[54];
        scrollView = (ScrollView) bindings[3];
        textViewHasSale = (TextView) bindings[37];
        textViewHotSearch0 = (TextView) bindings[19];
        textViewHotSearch1 = (TextView) bindings[23];
        textViewHotSearch2 = (TextView) bindings[27];
        textViewHotSearch3 = (TextView) bindings[31];
        textViewHotSearch4 = (TextView) bindings[35];
        textViewHotSearch5 = (TextView) bindings[40];
        textViewHotSearch6 = (TextView) bindings[44];
        textViewHotSearch7 = (TextView) bindings[48];
        textViewHotSearch8 = (TextView) bindings[52];
        textViewHotSearch9 = (TextView) bindings[56];
        textViewHotSearchPrice0 = (TextView) bindings[20];
        textViewHotSearchPrice1 = (TextView) bindings[24];
        textViewHotSearchPrice2 = (TextView) bindings[28];
        textViewHotSearchPrice3 = (TextView) bindings[32];
        textViewHotSearchPrice4 = (TextView) bindings[36];
        textViewHotSearchPrice5 = (TextView) bindings[41];
        textViewHotSearchPrice6 = (TextView) bindings[45];
        textViewHotSearchPrice7 = (TextView) bindings[49];
        textViewHotSearchPrice8 = (TextView) bindings[53];
        textViewHotSearchPrice9 = (TextView) bindings[57];
        textViewType0 = (TextView) bindings[7];
        textViewType1 = (TextView) bindings[10];
        textViewType2 = (TextView) bindings[13];
        textViewType3 = (TextView) bindings[16];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass runs even though no
        // variable has been set.
        invalidateAll();
    }

    public static ActivityShoppingUsedMainBinding bind(View view) {
        // Uses the default DataBindingComponent, which is the app-wide one set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShoppingUsedMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly the tag "layout/activity_shopping_used_main_0"; a view
        // inflated from any other layout, or one with no tag, fails with a RuntimeException.
        if (!"layout/activity_shopping_used_main_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityShoppingUsedMainBinding(bindingComponent, view);
    }

    public static ActivityShoppingUsedMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShoppingUsedMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent.
        return bind(inflater.inflate(R.layout.activity_shopping_used_main, null, false), bindingComponent);
    }

    public static ActivityShoppingUsedMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShoppingUsedMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id and attaches the view to root
        // only when attachToRoot is true.
        return (ActivityShoppingUsedMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shopping_used_main, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and reset under the lock so a concurrent invalidateAll is either seen
            // by this pass or left set for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the -1 start value, counts as pending.
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the only flag this binding uses; requestRebind then schedules
            // executeBindings to clear it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change notice applies, so false tells the framework that no
        // rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells callers that this layout has no variable of that id
        // to set.
        return false;
    }
}

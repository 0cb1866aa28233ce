/*
 * Binds a row showing a seller evaluation: it holds one SellerEvaluateBean as vm and, on each
 * rebind, writes the score as text to tvRate, half the score to the RatingBar, and the memo behind
 * a fixed prefix to tvCategoryName. setVm stores the bean, sets dirty bit 0 and schedules a
 * rebind, and invalidateAll sets bit 1. executeBindings reads and clears both bits under the lock
 * and writes the views only when either bit was set. Changes made inside the bean reach the views
 * only after setVm or invalidateAll runs again, because no field of it is observed.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.TaskEntity;

public class ItemBusinessTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    private TaskEntity.OutDTOBean.SellerEvaluateBean mVm;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView textViewUserName;
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView tvRate;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the user name view is found by id, at index 4; indexes 1 to 3 come from binding
        // tags on the rating bar, rate and category views.
        ItemBusinessTaskBinding.sViewsWithIds.put(R.id.textView_userName, 4);
    }

    public ItemBusinessTaskBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable slots: the bean is read directly and its internal changes are not
        // tracked.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ItemBusinessTaskBinding.sIncludes, ItemBusinessTaskBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (RatingBar)bindings[1];
        // Clears the binding tag used during mapping; the same happens for the rate and category
        // views, while textViewUserName, found by id, has no such tag.
        this.ratingBar.setTag(null);
        this.textViewUserName = (TextView)bindings[4];
        this.tvCategoryName = (TextView)bindings[3];
        this.tvCategoryName.setTag(null);
        this.tvRate = (TextView)bindings[2];
        this.tvRate.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) forces a full refresh; executeBindings treats it the same as bit 0
            // from setVm.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm: {
                // The cast throws ClassCastException for an object of another type; null passes
                // and clears the row.
                this.setVm((TaskEntity.OutDTOBean.SellerEvaluateBean)variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setVm(@Nullable final TaskEntity.OutDTOBean.SellerEvaluateBean vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that vm changed, then queues a rebind
        // instead of writing views immediately.
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public TaskEntity.OutDTOBean.SellerEvaluateBean getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false because the binding registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String stringTvRateAndroidStringJavaLangObjectString1 = null;
        String vmMemo = null;
        float vmEvaluatePoint = 0.0f;
        String stringTvCategoryTextAndroidStringVmMemo = null;
        final TaskEntity.OutDTOBean.SellerEvaluateBean vm = this.mVm;
        float VmgetEvaluatePoint2 = 0.0f;
        // Mask 0x3 covers both bits, so values are recomputed only when setVm or invalidateAll ran
        // since the last rebind.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (vm != null) {
                vmMemo = vm.getMemo();
                vmEvaluatePoint = vm.getEvaluatePoint();
            }
            // The memo follows a fixed prefix; a memo of Clean gives the prefix then Clean.
            stringTvCategoryTextAndroidStringVmMemo = "\u8bc4:" + vmMemo;
            // Concatenating with the empty string formats the float, so 8 becomes 8.0.
            stringTvRateAndroidStringJavaLangObjectString1 = "" + vmEvaluatePoint;
            // The bar shows half the point value: 8.0 becomes 4.0, and a null bean gives 0.0.
            VmgetEvaluatePoint2 = vmEvaluatePoint / 2.0f;
        }
        // Same mask; all three views are written together from the values just computed, so they
        // never show a mix of old and new data.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            RatingBarBindingAdapter.setRating(this.ratingBar, VmgetEvaluatePoint2);
            TextViewBindingAdapter.setText(this.tvCategoryName, stringTvCategoryTextAndroidStringVmMemo);
            TextViewBindingAdapter.setText(this.tvRate, stringTvRateAndroidStringJavaLangObjectString1);
        }
    }

    @NonNull
    public static ItemBusinessTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemBusinessTaskBinding)DataBindingUtil.<ItemBusinessTaskBinding>inflate(inflater, R.layout.item_business_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBusinessTaskBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_business_task, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemBusinessTaskBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessTaskBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws unless the view's tag equals this layout's marker exactly; a null tag or another
        // layout's tag fails.
        if (!"layout/item_business_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBusinessTaskBinding(bindingComponent, view);
    }
}

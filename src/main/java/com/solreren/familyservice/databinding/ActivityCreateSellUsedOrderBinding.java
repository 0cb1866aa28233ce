/*
 * Connects the sell-used-order screen's views to a CreateSellUsedOrderActivity_vm. Each
 * ObservableField the view model exposes is watched under a fixed local id, and each id owns one
 * bit in mDirtyFlags. A change sets its bit and asks for a rebind; executeBindings then takes and
 * clears the flags and refreshes only the views whose masks match. Three text inputs also write
 * edits back into the view model through inverse listeners. Click listeners are cached objects
 * re-pointed at the current view model, so setVm must be called before clicks or field values
 * reach the views.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.CreateSellUsedOrderActivity_vm;
import com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

import net.qiujuer.genius.ui.widget.Button;

/**
 * Holds every view reference for the layout, plus the view-model reference and the dirty-bit state
 * that decides what executeBindings refreshes on each pass.
 */
public class ActivityCreateSellUsedOrderBinding extends ViewDataBinding {
  /**
   * No included sub-layouts are declared, so mapBindings gets null and looks up views only by tag
   * and by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the views array that mapBindings returns. Slots 15 to 22 come from
   * this table; slots 0 to 14 are found by their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.onclickAddress, 15);
    sViewsWithIds.put(R.id.textView_address, 16);
    sViewsWithIds.put(R.id.textView_name, 17);
    sViewsWithIds.put(R.id.textView_tel, 18);
    sViewsWithIds.put(R.id.textView_planSum, 19);
    sViewsWithIds.put(R.id.spinner, 20);
    sViewsWithIds.put(R.id.linearLayout_shopping, 21);
    sViewsWithIds.put(R.id.editText_memo, 22);
  }
  // views
  public final Button buttonSubmit;
  public final EditText editTextMemo;
  public final RelativeLayout footBar;
  public final ImageView imageViewGuide;
  public final ImageView ivPhoto1;
  public final ImageView ivPhoto2;
  public final ImageView ivPhoto3;
  public final ImageView ivPhoto4;
  public final LinearLayout linearLayoutShopping;
  /**
   * Private views have no id of their own, so they are reachable only through the slot that
   * mapBindings filled from their tag.
   */
  private final RelativeLayout mboundView0;
  /**
   * Two-way bound to productName: setText fills it from the view model, and mProductNameWatcher
   * copies edits back.
   */
  private final TextInputEditText mboundView3;
  private final TextInputEditText mboundView4;
  private final TextInputEditText mboundView7;
  public final RelativeLayout onclickAddress;
  public final RelativeLayout relativeLayoutType;
  public final NestedScrollView scrollView;
  public final Spinner spinner;
  public final TextView textViewAddress;
  public final TextInputEditText textViewName;
  public final TextInputEditText textViewPlanSum;
  public final TextInputEditText textViewTel;
  public final TextView textViewType;
  public final ToolBarWithCenterTitle toolbar;
  // variables
  private CreateSellUsedOrderActivity_vm mVm;
  // listeners
  private OnClickListenerImpl mGuideListener;
  /**
   * Each listener object is created on the first bind that has a view model and is then reused,
   * with setValue re-pointing it at whatever view model is current.
   */
  private OnClickListenerImpl1 mSubmitListener;
  private OnClickListenerImpl2 mTypeListener;
  private OnClickListenerImpl3 mPhoto3Listener;
  private OnClickListenerImpl4 mPhoto4Listener;
  private OnClickListenerImpl5 mPhoto1Listener;
  private OnClickListenerImpl6 mPhoto2Listener;
  // Inverse Binding Event Handlers
  private InverseBindingListener mProductNameWatcher = new InverseBindingListener() {

      // Runs after each text change in mboundView3. It reads the current text and stores it into
      // productName. That set() then comes back through onChangeProductNameV as bit 0x200, which
      // drives the setText at the end of executeBindings.
      @Override
      public void onChange() {
          // Inverse of viewModel.productName.get()
          //         is viewModel.productName.set((java.lang.String) newValue)
          java.lang.String productNameVmGet = TextViewBindingAdapter.getTextString(mboundView3);
          // viewModel
          CreateSellUsedOrderActivity_vm viewModel = mVm;
          // With no view model, or a null productName field, the typed text is dropped and stays
          // only in the view.
          if (viewModel != null) {
              // viewModel.productName
              ObservableField<java.lang.String> viewModelProductName = viewModel.productName;
              if (viewModelProductName != null) {
                  viewModelProductName.set(productNameVmGet);
              }
          }
      }
  };
  /**
   * Same write-back as for productName, but for mboundView4 into productModel. The return trip
   * sets bit 0x1, which refreshes mboundView4 through the 0x441 mask.
   */
  private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {

      @Override
      public void onChange() {
          // Inverse of viewModel.productModel.get()
          //         is viewModel.productModel.set((java.lang.String) newValue)
          java.lang.String productModelVmGet = TextViewBindingAdapter.getTextString(mboundView4);
          // viewModel
          CreateSellUsedOrderActivity_vm viewModel = mVm;
          if (viewModel != null) {
              // viewModel.productModel
              ObservableField<java.lang.String> viewModelProductModel = viewModel.productModel;
              if (viewModelProductModel != null) {
                  viewModelProductModel.set(productModelVmGet);
              }
          }
      }
  };
  /**
   * Write-back for mboundView7 into productNum. The return trip sets bit 0x20, which triggers the
   * 0x460 mask.
   */
  private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {

      @Override
      public void onChange() {
          // Inverse of viewModel.productNum.get()
          //         is viewModel.productNum.set((java.lang.String) newValue)
          java.lang.String productNumVmGet = TextViewBindingAdapter.getTextString(mboundView7);
          // viewModel
          CreateSellUsedOrderActivity_vm viewModel = mVm;
          if (viewModel != null) {
              // viewModel.productNum
              ObservableField<java.lang.String> viewModelProductNum = viewModel.productNum;
              if (viewModelProductNum != null) {
                  viewModelProductNum.set(productNumVmGet);
              }
          }
      }
  };
  /**
   * Bit layout: 0x1 productModel, 0x2 configReady, 0x4 type, 0x8 imageLoc1, 0x10 imageLoc2, 0x20
   * productNum, 0x40 the view model itself, 0x80 imageLoc3, 0x100 imageLoc4, 0x200 productName,
   * 0x400 full refresh. The all-ones start value is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCreateSellUsedOrderBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 10 matches local field ids 0 to 9, the ids used by updateRegistration and
    // dispatched by onFieldChange.
    super(bindingComponent, root, 10);
    // The layout has 23 bound or id-carrying views, so the array has indices 0 to 22. Index 0 is
    // the root RelativeLayout.
    final Object[] views = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.buttonSubmit = (Button) views[12];
    // Clearing a binding tag once the view is captured keeps the tag free for other uses. Views
    // found only by id, such as editTextMemo, are left alone.
    this.buttonSubmit.setTag(null);
    this.editTextMemo = (EditText) views[22];
    this.footBar = (RelativeLayout) views[13];
    this.footBar.setTag(null);
    this.imageViewGuide = (ImageView) views[14];
    this.imageViewGuide.setTag(null);
    this.ivPhoto1 = (ImageView) views[8];
    this.ivPhoto1.setTag(null);
    this.ivPhoto2 = (ImageView) views[9];
    this.ivPhoto2.setTag(null);
    this.ivPhoto3 = (ImageView) views[10];
    this.ivPhoto3.setTag(null);
    this.ivPhoto4 = (ImageView) views[11];
    this.ivPhoto4.setTag(null);
    this.linearLayoutShopping = (LinearLayout) views[21];
    this.mboundView0 = (RelativeLayout) views[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextInputEditText) views[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextInputEditText) views[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (TextInputEditText) views[7];
    this.mboundView7.setTag(null);
    this.onclickAddress = (RelativeLayout) views[15];
    this.relativeLayoutType = (RelativeLayout) views[5];
    this.relativeLayoutType.setTag(null);
    this.scrollView = (NestedScrollView) views[2];
    this.scrollView.setTag(null);
    this.spinner = (Spinner) views[20];
    this.textViewAddress = (TextView) views[16];
    this.textViewName = (TextInputEditText) views[17];
    this.textViewPlanSum = (TextInputEditText) views[19];
    this.textViewTel = (TextInputEditText) views[18];
    this.textViewType = (TextView) views[6];
    this.textViewType.setTag(null);
    this.toolbar = (ToolBarWithCenterTitle) views[1];
    this.toolbar.setTag(null);
    // Tagging the root lets later lookups find this binding from the root view. invalidateAll then
    // schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing works because 0x400 appears in every mask that
        // executeBindings tests. That one bit therefore refreshes every view, listener and text
        // watcher, while any bits already pending are covered anyway.
        mDirtyFlags = 0x400L;
    }
    // Only schedules the rebind; executeBindings runs later, so calls made in the meantime simply
    // add more bits.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means at least one view is out of date with the view model.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only BR.vm is recognised. Any other id returns false, so a caller setting variables by id
    // can tell the binding ignored it.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((CreateSellUsedOrderActivity_vm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(CreateSellUsedOrderActivity_vm Vm) {
    // Registers the new view model as observable under id 6, replacing the previous one.
    // Whole-object change notices from it then set bit 0x40 through onChangeVm.
    updateRegistration(6, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x40 is part of every field mask except the plain 0x400 one. A new view model
      // therefore re-reads all its fields, re-registers them, and re-points the click listeners.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public CreateSellUsedOrderActivity_vm getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change notice by the id it was registered under in updateRegistration and returns
    // whether a rebind is needed. An id outside 0 to 9 returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeProductModel((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeConfigReadyV((ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeTypeVm((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeImageLoc1Vm((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeImageLoc2Vm((ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeProductNumVm((ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeVm((CreateSellUsedOrderActivity_vm) object, fieldId);
      case 7 :
        return onChangeImageLoc3Vm((ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeImageLoc4Vm((ObservableField<java.lang.String>) object, fieldId);
      case 9 :
        return onChangeProductNameV((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProductModel(ObservableField<java.lang.String> ProductModel, int fieldId) {
    // Only a BR._all notice (a whole-value change, which ObservableField.set sends) marks the bit.
    // A notice naming one specific property returns false and triggers nothing.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeConfigReadyV(ObservableField<java.lang.Integer> ConfigReadyV, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTypeVm(ObservableField<java.lang.String> TypeVm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeImageLoc1Vm(ObservableField<java.lang.String> ImageLoc1Vm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeImageLoc2Vm(ObservableField<java.lang.String> ImageLoc2Vm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProductNumVm(ObservableField<java.lang.String> ProductNumVm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Only a whole-object notice from the view model sets 0x40. A notifyPropertyChanged for a single
   * property of the view model is ignored here.
   */
  private boolean onChangeVm(CreateSellUsedOrderActivity_vm Vm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeImageLoc3Vm(ObservableField<java.lang.String> ImageLoc3Vm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeImageLoc4Vm(ObservableField<java.lang.String> ImageLoc4Vm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProductNameV(ObservableField<java.lang.String> ProductNameV, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a change that arrives during this pass
    // sets a fresh bit and forces another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<java.lang.String> viewModelProductModel = null;
    java.lang.String viewModelProductModelGet = null;
    ObservableField<java.lang.Integer> viewModelConfigReady = null;
    java.lang.Integer viewModelConfigReadyGet = null;
    boolean viewModelConfigReadyGetIsNull = false;
    boolean configReadyNot2 = false;
    int scrollViewVisibility = 0;
    ObservableField<java.lang.String> viewModelType = null;
    java.lang.String viewModelTypeGet = null;
    BaseActivity viewModelMActivity = null;
    View.OnClickListener viewModelOnClickGuideAndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnClickSubmitAndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnClickTypeAndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnClickImageSelect1AndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnClickImageSelect2AndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnClickImageSelect3AndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnClickImageSelect4AndroidViewViewOnClickListener = null;
    ObservableField<java.lang.String> viewModelImageLoc1 = null;
    java.lang.String viewModelImageLoc1Get = null;
    ObservableField<java.lang.String> viewModelImageLoc2 = null;
    java.lang.String viewModelImageLoc2Get = null;
    ObservableField<java.lang.String> viewModelImageLoc3 = null;
    java.lang.String viewModelImageLoc3Get = null;
    ObservableField<java.lang.String> viewModelImageLoc4 = null;
    java.lang.String viewModelImageLoc4Get = null;
    ObservableField<java.lang.String> viewModelProductNum = null;
    java.lang.String viewModelProductNumGet = null;
    ObservableField<java.lang.String> viewModelProductName = null;
    java.lang.String viewModelProductNameGet = null;
    // Read once into a local so the whole pass works on one view model, even if setVm runs
    // concurrently.
    CreateSellUsedOrderActivity_vm viewModel = mVm;

    // 0x7ff covers bits 0x1 to 0x400, that is every field bit plus the full-refresh bit. With none
    // of them set, all reads are skipped.
    if ((dirtyFlags & 0x7ffL) != 0) {
        // 0x441 is 0x400 | 0x40 | 0x1: a full refresh, a new view model, or a productModel change.
        // For example, if only imageLoc2 changed (flags 0x10), this block is skipped and only the
        // 0x450 block below runs.
        if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productModel
                    viewModelProductModel = viewModel.productModel;
                }
                // Runs even when the field is null, so a view model lacking productModel drops the
                // watch left over from an earlier view model.
                updateRegistration(0, viewModelProductModel);
                if (viewModelProductModel != null) {
                    // read viewModel.productModel.get()
                    viewModelProductModelGet = viewModelProductModel.get();
                }
        }
        // configReady is read for bits 0x442. Its null state is kept separately so the Integer is
        // never unboxed when it is absent.
        if ((dirtyFlags & 0x442L) != 0) {
                if (viewModel != null) {
                    // read viewModel.configReady
                    viewModelConfigReady = viewModel.configReady;
                }
                updateRegistration(1, viewModelConfigReady);
                if (viewModelConfigReady != null) {
                    // read viewModel.configReady.get()
                    viewModelConfigReadyGet = viewModelConfigReady.get();
                }
                // read (viewModel.configReady.get()) == (null)
                viewModelConfigReadyGetIsNull = (viewModelConfigReadyGet) == (null);
                // Bit 0x800 exists only in this local copy. It marks a non-null configReady for
                // the comparison further down.
                if ((dirtyFlags & 0x442L) != 0) {
                    if (viewModelConfigReadyGetIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // the value is only unboxed when it is not null
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Listener wiring requires a view model. Without one, every listener local and
        // viewModelMActivity stay null, so the clicks are cleared and the toolbar gets a null
        // activity.
        if ((dirtyFlags & 0x440L) != 0 && viewModel != null) {
                if (mGuideListener == null) {
                    mGuideListener = new OnClickListenerImpl();
                }
                // read viewModel.onClickGuide(_)
                viewModelOnClickGuideAndroidViewViewOnClickListener = mGuideListener.setValue(viewModel);
                // read viewModel.mActivity
                viewModelMActivity = viewModel.mActivity;
                if (mSubmitListener == null) {
                    mSubmitListener = new OnClickListenerImpl1();
                }
                // read viewModel.onClickSubmit(_)
                viewModelOnClickSubmitAndroidViewViewOnClickListener = mSubmitListener.setValue(viewModel);
                if (mTypeListener == null) {
                    mTypeListener = new OnClickListenerImpl2();
                }
                // read viewModel.onClickType(_)
                viewModelOnClickTypeAndroidViewViewOnClickListener = mTypeListener.setValue(viewModel);
                if (mPhoto3Listener == null) {
                    mPhoto3Listener = new OnClickListenerImpl3();
                }
                // read viewModel.onClickImageSelect3(_)
                viewModelOnClickImageSelect3AndroidViewViewOnClickListener = mPhoto3Listener.setValue(viewModel);
                if (mPhoto4Listener == null) {
                    mPhoto4Listener = new OnClickListenerImpl4();
                }
                // read viewModel.onClickImageSelect4(_)
                viewModelOnClickImageSelect4AndroidViewViewOnClickListener = mPhoto4Listener.setValue(viewModel);
                // The numbering differs here: mPhoto1Listener is an OnClickListenerImpl5, which
                // calls onClickImageSelect1, and mPhoto2Listener is an OnClickListenerImpl6, which
                // calls onClickImageSelect2.
                if (mPhoto1Listener == null) {
                    mPhoto1Listener = new OnClickListenerImpl5();
                }
                // read viewModel.onClickImageSelect1(_)
                viewModelOnClickImageSelect1AndroidViewViewOnClickListener = mPhoto1Listener.setValue(viewModel);
                if (mPhoto2Listener == null) {
                    mPhoto2Listener = new OnClickListenerImpl6();
                }
                // read viewModel.onClickImageSelect2(_)
                viewModelOnClickImageSelect2AndroidViewViewOnClickListener = mPhoto2Listener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x444L) != 0) {
                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.type;
                }
                updateRegistration(2, viewModelType);
                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }
        }
        // Each image block below uses its own bit together with 0x440: imageLoc1 0x448, imageLoc2
        // 0x450, imageLoc3 0x4c0, imageLoc4 0x540.
        if ((dirtyFlags & 0x448L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageLoc1
                    viewModelImageLoc1 = viewModel.imageLoc1;
                }
                updateRegistration(3, viewModelImageLoc1);
                if (viewModelImageLoc1 != null) {
                    // read viewModel.imageLoc1.get()
                    viewModelImageLoc1Get = viewModelImageLoc1.get();
                }
        }
        if ((dirtyFlags & 0x450L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageLoc2
                    viewModelImageLoc2 = viewModel.imageLoc2;
                }
                updateRegistration(4, viewModelImageLoc2);
                if (viewModelImageLoc2 != null) {
                    // read viewModel.imageLoc2.get()
                    viewModelImageLoc2Get = viewModelImageLoc2.get();
                }
        }
        if ((dirtyFlags & 0x460L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productNum
                    viewModelProductNum = viewModel.productNum;
                }
                updateRegistration(5, viewModelProductNum);
                if (viewModelProductNum != null) {
                    // read viewModel.productNum.get()
                    viewModelProductNumGet = viewModelProductNum.get();
                }
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageLoc3
                    viewModelImageLoc3 = viewModel.imageLoc3;
                }
                updateRegistration(7, viewModelImageLoc3);
                if (viewModelImageLoc3 != null) {
                    // read viewModel.imageLoc3.get()
                    viewModelImageLoc3Get = viewModelImageLoc3.get();
                }
        }
        if ((dirtyFlags & 0x540L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageLoc4
                    viewModelImageLoc4 = viewModel.imageLoc4;
                }
                updateRegistration(8, viewModelImageLoc4);
                if (viewModelImageLoc4 != null) {
                    // read viewModel.imageLoc4.get()
                    viewModelImageLoc4Get = viewModelImageLoc4.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productName
                    viewModelProductName = viewModel.productName;
                }
                updateRegistration(9, viewModelProductName);
                if (viewModelProductName != null) {
                    // read viewModel.productName.get()
                    viewModelProductNameGet = viewModelProductName.get();
                }
        }
    }

        // Runs only for a non-null configReady, so intValue() cannot throw here.
        if ((dirtyFlags & 0x800L) != 0) {
                // read viewModel.configReady.get() != 2
                configReadyNot2 = viewModelConfigReadyGet.intValue() != 2;
        }

        // Null hides the view directly. Otherwise the != 2 test decides: configReady 2 gives
        // VISIBLE, while 0, 1 or 3 give GONE.
        if ((dirtyFlags & 0x442L) != 0) {
                // the scroll view is only shown once configReady is 2
                boolean hideScrollView = viewModelConfigReadyGetIsNull ? true : configReadyNot2;
                if ((dirtyFlags & 0x442L) != 0) {
                    if (hideScrollView) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // GONE rather than INVISIBLE, so the hidden scroll view takes up no layout space.
                scrollViewVisibility = hideScrollView ? View.GONE : View.VISIBLE;
        }
        // Applies the listeners gathered in the 0x440 block. Null values detach any click handler
        // set by an earlier bind.
        if ((dirtyFlags & 0x440L) != 0) {
            this.buttonSubmit.setOnClickListener(viewModelOnClickSubmitAndroidViewViewOnClickListener);
            this.imageViewGuide.setOnClickListener(viewModelOnClickGuideAndroidViewViewOnClickListener);
            this.ivPhoto1.setOnClickListener(viewModelOnClickImageSelect1AndroidViewViewOnClickListener);
            this.ivPhoto2.setOnClickListener(viewModelOnClickImageSelect2AndroidViewViewOnClickListener);
            this.ivPhoto3.setOnClickListener(viewModelOnClickImageSelect3AndroidViewViewOnClickListener);
            this.ivPhoto4.setOnClickListener(viewModelOnClickImageSelect4AndroidViewViewOnClickListener);
            this.relativeLayoutType.setOnClickListener(viewModelOnClickTypeAndroidViewViewOnClickListener);
            // The toolbar gets the view model's mActivity, or null when there is no view model.
            BaseViewModel.setdefaultBack(this.toolbar, viewModelMActivity);
        }
        // Each photo slot is passed to the static setImageLocUrl of
        // CreateServiceOrderActivityV2_vm together with its imageLoc string, which may be null.
        if ((dirtyFlags & 0x448L) != 0) {
            CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto1, viewModelImageLoc1Get);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto2, viewModelImageLoc2Get);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto3, viewModelImageLoc3Get);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto4, viewModelImageLoc4Get);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelProductNameGet);
        }
        // The text watchers are attached only on a full refresh. They read mVm at change time, so
        // they need no re-attaching when the view model is swapped.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mProductNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelProductModelGet);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelProductNumGet);
        }
        // Uses the visibility worked out above, which is skipped unless 0x442 matched.
        if ((dirtyFlags & 0x442L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            TextViewBindingAdapter.setText(this.textViewType, viewModelTypeGet);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      /**
       * Stores the target and returns null when it is null, so the view gets no listener instead
       * of one that would call into null.
       */
      public OnClickListenerImpl setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        // Forwards to the view model held at the last bind. setValue is only called with a
        // non-null model, so value is set whenever this listener is attached.
        this.value.onClickGuide(arg0);
      }
  }
  public static class OnClickListenerImpl1 implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      public OnClickListenerImpl1 setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        this.value.onClickSubmit(arg0);
      }
  }
  public static class OnClickListenerImpl2 implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      public OnClickListenerImpl2 setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        this.value.onClickType(arg0);
      }
  }
  public static class OnClickListenerImpl3 implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      public OnClickListenerImpl3 setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        this.value.onClickImageSelect3(arg0);
      }
  }
  public static class OnClickListenerImpl4 implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      public OnClickListenerImpl4 setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        this.value.onClickImageSelect4(arg0);
      }
  }
  /**
   * Despite the class number, this listener serves the first photo slot.
   */
  public static class OnClickListenerImpl5 implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      public OnClickListenerImpl5 setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        this.value.onClickImageSelect1(arg0);
      }
  }
  /**
   * Serves the second photo slot.
   */
  public static class OnClickListenerImpl6 implements View.OnClickListener{
      // value = viewModel
      private CreateSellUsedOrderActivity_vm value;
      public OnClickListenerImpl6 setValue(CreateSellUsedOrderActivity_vm value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        this.value.onClickImageSelect2(arg0);
      }
  }
  /**
   * Inflates with the default DataBindingComponent and, when attachToRoot is true, adds the views
   * to the given parent.
   */
  public static ActivityCreateSellUsedOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCreateSellUsedOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityCreateSellUsedOrderBinding)DataBindingUtil.<ActivityCreateSellUsedOrderBinding>inflate(inflater, R.layout.activity_create_sell_used_order, root, attachToRoot, bindingComponent);
  }
  public static ActivityCreateSellUsedOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so root layout parameters are not resolved against a container. The
   * result then goes through bind and its tag check.
   */
  public static ActivityCreateSellUsedOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_create_sell_used_order, null, false), bindingComponent);
  }
  public static ActivityCreateSellUsedOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCreateSellUsedOrderBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the layout's own tag. A view from another layout, or one without a tag,
    // fails here rather than producing a wrong cast later in mapBindings.
    if (!"layout/activity_create_sell_used_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCreateSellUsedOrderBinding(bindingComponent, view);
  }
}

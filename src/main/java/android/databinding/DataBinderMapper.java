/*
 * Maps Android layout resource ids and root-view tag strings to per-layout data-binding classes,
 * and maps small integer property ids to property names. getDataBinder switches on a layout id and
 * hands the view and component to the static bind method of the matching binding class.
 * getLayoutId turns a tag of the form "layout/<name>_0" back into a layout id. Both methods cover
 * the same 47 layouts, so any nonzero id from getLayoutId has a case in getDataBinder.
 * convertBrIdToString reads names by position from the array in InnerBrLookup, with no state
 * shared between the three lookups.
 */
package android.databinding;

import android.view.View;

/**
 * Stateless dispatcher: it has no instance fields, so one instance can serve every lookup and
 * calls need no ordering among themselves.
 */
class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Resolves a single-root layout to its binding object by delegating to the per-layout class,
   * whose bind(view, component) builds the binding around the already-inflated view. The view is
   * expected to be the root of the layout named by layoutId; this method only picks the class and
   * does not check that the two match. bindingComponent is passed through unchanged to the chosen
   * bind call.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case returns directly, so there is no fall-through between cases and no break is
    // needed; ids outside the listed layouts skip the whole switch.
    switch(layoutId) {
                // Example: passing R.layout.activity_already_bind_phone selects
                // ActivityAlreadyBindPhoneBinding.bind and returns its result as a
                // ViewDataBinding. Adding a new bindable layout needs a case here and a matching
                // tag case in getLayoutId, or tag-based lookups will resolve to 0 and never reach
                // this switch.
                case com.solreren.familyservice.R.layout.activity_already_bind_phone:
                    return com.solreren.familyservice.databinding.ActivityAlreadyBindPhoneBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_already_bind_wx:
                    return com.solreren.familyservice.databinding.ActivityAlreadyBindWxBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_bind_phone:
                    return com.solreren.familyservice.databinding.ActivityBindPhoneBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_business_info:
                    return com.solreren.familyservice.databinding.ActivityBusinessInfoBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_business_info_map:
                    return com.solreren.familyservice.databinding.ActivityBusinessInfoMapBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_business_list:
                    return com.solreren.familyservice.databinding.ActivityBusinessListBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_business_setting_reg:
                    return com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_buy_used_order:
                    return com.solreren.familyservice.databinding.ActivityCreateBuyUsedOrderBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_decoration_order:
                    return com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_emergency_order:
                    return com.solreren.familyservice.databinding.ActivityCreateEmergencyOrderBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_house_work:
                    return com.solreren.familyservice.databinding.ActivityCreateHouseWorkBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_houseworker_order:
                    return com.solreren.familyservice.databinding.ActivityCreateHouseworkerOrderBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_sell_used_order:
                    return com.solreren.familyservice.databinding.ActivityCreateSellUsedOrderBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_create_service_order_v2:
                    return com.solreren.familyservice.databinding.ActivityCreateServiceOrderV2Binding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_decoration_type_select:
                    return com.solreren.familyservice.databinding.ActivityDecorationTypeSelectBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_housework:
                    return com.solreren.familyservice.databinding.ActivityHouseworkBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_housework_info:
                    return com.solreren.familyservice.databinding.ActivityHouseworkInfoBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_message:
                    return com.solreren.familyservice.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_message_info:
                    return com.solreren.familyservice.databinding.ActivityMessageInfoBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_order_list:
                    return com.solreren.familyservice.databinding.ActivityOrderListBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_order_seller_info:
                    return com.solreren.familyservice.databinding.ActivityOrderSellerInfoBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_recommend_list:
                    return com.solreren.familyservice.databinding.ActivityRecommendListBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_reg_activity_v2:
                    return com.solreren.familyservice.databinding.ActivityRegActivityV2Binding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_search:
                    return com.solreren.familyservice.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_setting:
                    return com.solreren.familyservice.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_share_qrcode:
                    return com.solreren.familyservice.databinding.ActivityShareQrcodeBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_shop_setting:
                    return com.solreren.familyservice.databinding.ActivityShopSettingBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_shopping_used_main:
                    return com.solreren.familyservice.databinding.ActivityShoppingUsedMainBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.activity_used_order_info:
                    return com.solreren.familyservice.databinding.ActivityUsedOrderInfoBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.dialog_decoration_style_select:
                    return com.solreren.familyservice.databinding.DialogDecorationStyleSelectBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.dialog_decoration_type_select:
                    return com.solreren.familyservice.databinding.DialogDecorationTypeSelectBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.dialog_housework_create:
                    return com.solreren.familyservice.databinding.DialogHouseworkCreateBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.dialog_list3x3select:
                    return com.solreren.familyservice.databinding.DialogList3x3selectBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.dialog_super_housework_create_dialog_fragment:
                    return com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.fragment_all_coupon:
                    return com.solreren.familyservice.databinding.FragmentAllCouponBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.fragment_housework_order_list:
                    return com.solreren.familyservice.databinding.FragmentHouseworkOrderListBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.fragment_recy_and_swipe:
                    return com.solreren.familyservice.databinding.FragmentRecyAndSwipeBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.fragment_used_order_list:
                    return com.solreren.familyservice.databinding.FragmentUsedOrderListBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_business_task:
                    return com.solreren.familyservice.databinding.ItemBusinessTaskBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_bussiness_list:
                    return com.solreren.familyservice.databinding.ItemBussinessListBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_checkbox_housework_sort_grade:
                    return com.solreren.familyservice.databinding.ItemCheckboxHouseworkSortGradeBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_checkbox_housework_sort_subject:
                    return com.solreren.familyservice.databinding.ItemCheckboxHouseworkSortSubjectBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_houserwork_create:
                    return com.solreren.familyservice.databinding.ItemHouserworkCreateBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_housework_orderlist:
                    return com.solreren.familyservice.databinding.ItemHouseworkOrderlistBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_houseworker_task:
                    return com.solreren.familyservice.databinding.ItemHouseworkerTaskBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_list3x3select:
                    return com.solreren.familyservice.databinding.ItemList3x3selectBinding.bind(view, bindingComponent);
                case com.solreren.familyservice.R.layout.item_used_orderlist:
                    return com.solreren.familyservice.databinding.ItemUsedOrderlistBinding.bind(view, bindingComponent);
        }
        // Any layout id without a case, including 0 from a failed getLayoutId lookup, yields null
        // rather than an exception, so callers must handle a null binding.
        return null;
  }
    /**
     * Overload for layouts bound from several root views at once; no layout id has a case here, so
     * the result is null for every input, whatever the array holds.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
    /**
     * Converts a view tag string into the layout resource id it names, or 0 when the tag is null
     * or unknown. Tags must match one of the listed strings exactly, including the "layout/"
     * prefix and the "_0" suffix; differences in case or suffix give 0.
     */
    int getLayoutId(String tag) {
        // Guards the hashCode call below, which would throw on a null tag; a view with no tag
        // therefore maps to the same 0 as an unrecognised tag.
        if (tag == null) {
            return 0;
        }
        // Switch on the tag's hash first, then confirm with equals() to rule out collisions
        final int code = tag.hashCode();
        // Switching on an int avoids comparing the tag against all 47 strings; at most one equals
        // call runs per lookup, because each hash constant appears once and each case body tests a
        // single string.
        switch(code) {
            // Example: "layout/activity_create_house_work_0" reaches this case because
            // String.hashCode of that text is this constant; equals then confirms the exact text
            // and the method returns R.layout.activity_create_house_work.
            case -2055214471: {
                if(tag.equals("layout/activity_create_house_work_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_house_work;
                }
                // A different string with the same hash fails equals and lands here; the break
                // leaves the switch and the method returns 0 instead of a wrong layout id.
                break;
            }
            // Every remaining case repeats the same pattern: a hash constant, one exact tag
            // string, its layout id and a break. A new entry must use the true hashCode of its tag
            // string, or the tag will never match.
            case -1973170187: {
                if(tag.equals("layout/dialog_decoration_type_select_0")) {
                    return com.solreren.familyservice.R.layout.dialog_decoration_type_select;
                }
                break;
            }
            case -1971963331: {
                if(tag.equals("layout/activity_recommend_list_0")) {
                    return com.solreren.familyservice.R.layout.activity_recommend_list;
                }
                break;
            }
            case -1923282377: {
                if(tag.equals("layout/activity_housework_0")) {
                    return com.solreren.familyservice.R.layout.activity_housework;
                }
                break;
            }
            case -1907625240: {
                if(tag.equals("layout/activity_create_decoration_order_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_decoration_order;
                }
                break;
            }
            case -1902544813: {
                if(tag.equals("layout/activity_business_info_0")) {
                    return com.solreren.familyservice.R.layout.activity_business_info;
                }
                break;
            }
            case -1825560734: {
                if(tag.equals("layout/activity_message_info_0")) {
                    return com.solreren.familyservice.R.layout.activity_message_info;
                }
                break;
            }
            case -1820882877: {
                if(tag.equals("layout/activity_business_list_0")) {
                    return com.solreren.familyservice.R.layout.activity_business_list;
                }
                break;
            }
            case -1775969810: {
                if(tag.equals("layout/item_business_task_0")) {
                    return com.solreren.familyservice.R.layout.item_business_task;
                }
                break;
            }
            case -1735729502: {
                if(tag.equals("layout/activity_business_setting_reg_0")) {
                    return com.solreren.familyservice.R.layout.activity_business_setting_reg;
                }
                break;
            }
            case -1715007989: {
                if(tag.equals("layout/dialog_list3x3select_0")) {
                    return com.solreren.familyservice.R.layout.dialog_list3x3select;
                }
                break;
            }
            case -1462834685: {
                if(tag.equals("layout/activity_order_seller_info_0")) {
                    return com.solreren.familyservice.R.layout.activity_order_seller_info;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.solreren.familyservice.R.layout.activity_setting;
                }
                break;
            }
            case -1368605433: {
                if(tag.equals("layout/activity_used_order_info_0")) {
                    return com.solreren.familyservice.R.layout.activity_used_order_info;
                }
                break;
            }
            case -1367341760: {
                if(tag.equals("layout/activity_create_service_order_v2_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_service_order_v2;
                }
                break;
            }
            case -1259250785: {
                if(tag.equals("layout/fragment_all_coupon_0")) {
                    return com.solreren.familyservice.R.layout.fragment_all_coupon;
                }
                break;
            }
            case -1010434361: {
                if(tag.equals("layout/activity_reg_activity_v2_0")) {
                    return com.solreren.familyservice.R.layout.activity_reg_activity_v2;
                }
                break;
            }
            case -996680544: {
                if(tag.equals("layout/activity_shopping_used_main_0")) {
                    return com.solreren.familyservice.R.layout.activity_shopping_used_main;
                }
                break;
            }
            case -993022174: {
                if(tag.equals("layout/item_houserwork_create_0")) {
                    return com.solreren.familyservice.R.layout.item_houserwork_create;
                }
                break;
            }
            case -964300010: {
                if(tag.equals("layout/item_list3x3select_0")) {
                    return com.solreren.familyservice.R.layout.item_list3x3select;
                }
                break;
            }
            case -744043016: {
                if(tag.equals("layout/fragment_used_order_list_0")) {
                    return com.solreren.familyservice.R.layout.fragment_used_order_list;
                }
                break;
            }
            case -648440346: {
                if(tag.equals("layout/activity_create_houseworker_order_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_houseworker_order;
                }
                break;
            }
            case -74154504: {
                if(tag.equals("layout/dialog_decoration_style_select_0")) {
                    return com.solreren.familyservice.R.layout.dialog_decoration_style_select;
                }
                break;
            }
            case -67825715: {
                if(tag.equals("layout/activity_message_0")) {
                    return com.solreren.familyservice.R.layout.activity_message;
                }
                break;
            }
            // Case constants run in ascending numeric order, negatives first then positives; the
            // order has no effect on matching and only keeps the list easy to extend.
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.solreren.familyservice.R.layout.activity_search;
                }
                break;
            }
            case 106027530: {
                if(tag.equals("layout/item_checkbox_housework_sort_grade_0")) {
                    return com.solreren.familyservice.R.layout.item_checkbox_housework_sort_grade;
                }
                break;
            }
            case 112196399: {
                if(tag.equals("layout/activity_already_bind_phone_0")) {
                    return com.solreren.familyservice.R.layout.activity_already_bind_phone;
                }
                break;
            }
            case 114567842: {
                if(tag.equals("layout/item_used_orderlist_0")) {
                    return com.solreren.familyservice.R.layout.item_used_orderlist;
                }
                break;
            }
            case 158308587: {
                if(tag.equals("layout/activity_order_list_0")) {
                    return com.solreren.familyservice.R.layout.activity_order_list;
                }
                break;
            }
            case 303268776: {
                if(tag.equals("layout/item_bussiness_list_0")) {
                    return com.solreren.familyservice.R.layout.item_bussiness_list;
                }
                break;
            }
            case 446046008: {
                if(tag.equals("layout/activity_housework_info_0")) {
                    return com.solreren.familyservice.R.layout.activity_housework_info;
                }
                break;
            }
            case 525323646: {
                if(tag.equals("layout/item_houseworker_task_0")) {
                    return com.solreren.familyservice.R.layout.item_houseworker_task;
                }
                break;
            }
            case 525376526: {
                if(tag.equals("layout/activity_create_buy_used_order_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_buy_used_order;
                }
                break;
            }
            case 591553951: {
                if(tag.equals("layout/item_checkbox_housework_sort_subject_0")) {
                    return com.solreren.familyservice.R.layout.item_checkbox_housework_sort_subject;
                }
                break;
            }
            case 621758056: {
                if(tag.equals("layout/item_housework_orderlist_0")) {
                    return com.solreren.familyservice.R.layout.item_housework_orderlist;
                }
                break;
            }
            case 655109544: {
                if(tag.equals("layout/activity_bind_phone_0")) {
                    return com.solreren.familyservice.R.layout.activity_bind_phone;
                }
                break;
            }
            case 701758146: {
                if(tag.equals("layout/activity_already_bind_wx_0")) {
                    return com.solreren.familyservice.R.layout.activity_already_bind_wx;
                }
                break;
            }
            case 772997656: {
                if(tag.equals("layout/fragment_housework_order_list_0")) {
                    return com.solreren.familyservice.R.layout.fragment_housework_order_list;
                }
                break;
            }
            case 1027111088: {
                if(tag.equals("layout/activity_business_info_map_0")) {
                    return com.solreren.familyservice.R.layout.activity_business_info_map;
                }
                break;
            }
            case 1082053443: {
                if(tag.equals("layout/activity_shop_setting_0")) {
                    return com.solreren.familyservice.R.layout.activity_shop_setting;
                }
                break;
            }
            case 1214359981: {
                if(tag.equals("layout/dialog_housework_create_0")) {
                    return com.solreren.familyservice.R.layout.dialog_housework_create;
                }
                break;
            }
            case 1231067097: {
                if(tag.equals("layout/activity_create_emergency_order_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_emergency_order;
                }
                break;
            }
            case 1705000270: {
                if(tag.equals("layout/activity_decoration_type_select_0")) {
                    return com.solreren.familyservice.R.layout.activity_decoration_type_select;
                }
                break;
            }
            // Long tags such as this one still reduce to a single int for the switch; the hash and
            // the equals check are both computed over the whole string.
            case 2060207769: {
                if(tag.equals("layout/dialog_super_housework_create_dialog_fragment_0")) {
                    return com.solreren.familyservice.R.layout.dialog_super_housework_create_dialog_fragment;
                }
                break;
            }
            case 2063623018: {
                if(tag.equals("layout/activity_share_qrcode_0")) {
                    return com.solreren.familyservice.R.layout.activity_share_qrcode;
                }
                break;
            }
            case 2119721426: {
                if(tag.equals("layout/activity_create_sell_used_order_0")) {
                    return com.solreren.familyservice.R.layout.activity_create_sell_used_order;
                }
                break;
            }
            // Last case, with the largest constant; a tag whose hash exceeds it, or falls between
            // listed values, drops straight to the final return.
            case 2146928663: {
                if(tag.equals("layout/fragment_recy_and_swipe_0")) {
                    return com.solreren.familyservice.R.layout.fragment_recy_and_swipe;
                }
                break;
            }
        }
        // 0 serves as the "no layout" result; Android resource ids are never 0, so it cannot be
        // mistaken for a real layout.
        return 0;
    }
    /**
     * Translates a numeric binding property id into its name by using the id directly as an index
     * into InnerBrLookup.sKeys. Example: 0 gives "_all", 2 gives "binding", 65 gives "workerYears"
     * (the last of the 66 entries), and 66 or -1 give null.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are checked because a negative index or one equal to the length would throw
        // ArrayIndexOutOfBoundsException; out-of-range ids return null instead.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }
    /**
     * Holding the array in a nested static class means, under standard JVM class initialisation,
     * the array is only built the first time convertBrIdToString reads sKeys, not when
     * DataBinderMapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Position is the contract: the index of each name is the id that convertBrIdToString
         * accepts, so inserting, removing or reordering an entry changes the name returned for
         * every later id. Entries are in ascending String.compareTo order after "_all" at index 0.
         * That ordering is why "givenName" (13) precedes "givenname" (14) and "mActivity" precedes
         * "mail". The two given-name spellings are separate entries with separate ids, because the
         * comparison is case-sensitive. Lookups go by index, so the ordering is never searched.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"addressInfo"
            ,"binding"
            ,"busyFlag"
            ,"categoryId"
            ,"categoryName"
            ,"coachTimes"
            ,"comInfo"
            ,"contactName"
            ,"contactTel"
            ,"data"
            ,"evaluatePoint"
            ,"gender"
            ,"givenName"
            ,"givenname"
            ,"gradeId"
            ,"gradeName"
            ,"imageUrl"
            ,"info"
            ,"isStayHome"
            ,"isVip"
            ,"latitude"
            ,"longitude"
            ,"mActivity"
            ,"mFragment"
            ,"mail"
            ,"measureId"
            ,"measureName"
            ,"memo"
            ,"messageEntity"
            ,"msgContext"
            ,"msgTitle"
            ,"nickname"
            ,"orderInfo"
            ,"orderNo"
            ,"orderStatus"
            ,"planSum"
            ,"productOrders"
            ,"selected"
            ,"sellerAdressInfo"
            ,"sellerName"
            ,"sellerTel"
            ,"serviceCategoryName"
            ,"servicePrice"
            ,"sign"
            ,"skillYears"
            ,"subjectName"
            ,"surname"
            ,"type"
            ,"userAddressInfo"
            ,"userGivenName"
            ,"userHdpic"
            ,"userId"
            ,"userName"
            ,"userSign"
            ,"userSurName"
            ,"userTel"
            ,"userType"
            ,"viewModel"
            ,"vm"
            ,"vm2"
            ,"workerId"
            ,"workerName"
            ,"workerStatus"
            ,"workerTel"
            ,"workerYears"
        };
    }
}

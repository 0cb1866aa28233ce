/*
 * Handles clicks and tab changes on a business detail screen, reading the seller data already set
 * on the binding. The contact action dials the appointment phone, the more-products action opens
 * BusinessProductActivity with category and seller ids, and the tab handler swaps between the two
 * content views.
 */
package com.solreren.familyservice.viewModel;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.solreren.familyservice.databinding.ActivityBusinessInfoBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.business.BusinessProductActivity;

public class BusinessInfoActivity_vm extends BaseViewModel {
    ActivityBusinessInfoBinding bindingView;

    public BusinessInfoActivity_vm(BaseActivity activity, ActivityBusinessInfoBinding activityBusinessInfoBinding) {
        super(activity);
        this.bindingView = activityBusinessInfoBinding;
    }

    public void onClickSetPic(View view) {

    }
    public void onClickContact(View view) {
        // ACTION_DIAL only fills in the dialer with the number; the user still has to place the
        // call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,  Uri.parse("tel:" +bindingView.getData().getAppointmentPhone()));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getmActivity().startActivity(phoneIntent);
    }
    public void onClickproductMore(View view){
        Intent intent = new Intent(getmActivity(), BusinessProductActivity.class);
        // BusinessProductActivity receives the category and seller ids under the keys "categoryId"
        // and "sellerId".
        intent.putExtra("categoryId",bindingView.getData().getCategoryId());
        intent.putExtra("sellerId",bindingView.getData().getUserId());
        getmActivity().startActivity(intent);
    }

    /**
     * Tab 0 shows the scroll view; any other tab position shows the recycler view instead.
     */
    public void onTabSelected(TabLayout.Tab tab){
        if (tab.getPosition() == 0) {
            bindingView.nestedScrollView.setVisibility(View.VISIBLE);
            bindingView.recyclerView.setVisibility(View.GONE);
        } else {
            bindingView.nestedScrollView.setVisibility(View.GONE);
            bindingView.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}

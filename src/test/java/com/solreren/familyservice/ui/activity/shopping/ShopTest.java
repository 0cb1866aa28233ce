package com.solreren.familyservice.ui.activity.shopping;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.databinding.ActivityCreateBuyUsedOrderBinding;
import com.solreren.familyservice.databinding.ActivityCreateServiceOrderV2Binding;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.order.CreateServiceOrderActivityV2;
import com.solreren.familyservice.ui.activity.shoppingUsed.CreateBuyUsedOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: its home, goods by sub-category, a product, the cart, an order line and a goods order. */
public class ShopTest extends ShopSteps {

    @Test
    public void shopHomeShowsCategoriesAndGoodsAndOpensThem() throws Exception {
        ShoppingMainActivity shop = shop(home("13713000001"));

        LinearLayout categories = (LinearLayout) shop.findViewById(R.id.ll_class);
        waitFor(() -> categories.getChildCount() == 3);
        assertEquals("家居清洁", ((TextView) ((LinearLayout) categories.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("积分商城", ((TextView) ((LinearLayout) categories.getChildAt(2)).getChildAt(1)).getText().toString());
        assertEquals("多功能清洁剂", text(shop, R.id.textView_hotSearch_0));
        assertEquals("优惠价:19.90元", text(shop, R.id.textView_hotSearch_price_0));
        assertEquals("超细纤维抹布", text(shop, R.id.textView_hotSearch_1));
        assertEquals("15.00元", text(shop, R.id.textView_hotSearch_price_1));
        assertEquals("多功能清洁剂", text(shop, R.id.textView_hotSearch_5));
        waitFor(() -> "保温杯".equals(text(shop, R.id.textView_bonus_0)));
        assertEquals("积分:100分", text(shop, R.id.textView_bonus_price_0));

        shop.findViewById(R.id.relativeLayout_hotSearch_1).performClick();
        Intent product = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShoppingItemActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1000102", product.getStringExtra("productId"));
        categories.getChildAt(1).performClick();
        assertEquals(1, open(shop, ShoppingTypeSelectActivity.class).getIntent().getIntExtra("flag", -1));
        shop.findViewById(R.id.imageView_cart).performClick();
        open(shop, ShoppingCartActivity.class);
    }

    @Test
    public void goodsBySubCategory() throws Exception {
        ShoppingMainActivity shop = shop(home("13713000002"));
        LinearLayout categories = (LinearLayout) shop.findViewById(R.id.ll_class);
        waitFor(() -> categories.getChildCount() == 3);
        categories.getChildAt(0).performClick();
        ShoppingTypeSelectActivity types = open(shop, ShoppingTypeSelectActivity.class);

        TabLayout tabs = (TabLayout) types.findViewById(R.id.tabLayout);
        RecyclerView goods = (RecyclerView) types.findViewById(R.id.recyclerView);
        waitFor(() -> tabs.getTabCount() == 2 && goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("清洁用品", tabs.getTabAt(0).getText().toString());
        assertEquals("多功能清洁剂", text(row(goods, 0), R.id.textView_title));

        types.findViewById(R.id.relativeLayout_more).performClick();
        assertEquals(View.VISIBLE, types.findViewById(R.id.frame_more).getVisibility());
        android.widget.GridView grid = (android.widget.GridView) types.findViewById(R.id.gridView_type);
        grid.performItemClick(null, 1, 1);
        assertEquals(View.GONE, types.findViewById(R.id.frame_more).getVisibility());
        assertEquals(1, tabs.getSelectedTabPosition());
        waitFor(() -> "收纳箱".equals(text(row(goods, 0), R.id.textView_title)));
        assertEquals("39.00元", text(row(goods, 0), R.id.textView_price));

        row(goods, 0).findViewById(R.id.imageView).performClick();
        assertEquals("1000103", open(types, ShoppingItemActivity.class).getIntent().getStringExtra("productId"));
    }

    @Test
    public void productDetailBuyNowAndIntoAServiceOrder() throws Exception {
        MainActivity home = home("13713000003");
        ShoppingItemActivity item = product(shop(home), R.id.relativeLayout_hotSearch_1);
        assertEquals("超细纤维抹布", text(item, R.id.textView_name));
        forgetToasts();
        item.findViewById(R.id.button_submit).performClick();
        toast("请选择购买商品数量");

        tap(item, R.id.imageView_order_count_plus, 2);
        item.findViewById(R.id.button_submit).performClick();
        CreateBuyUsedOrderActivity order = open(item, CreateBuyUsedOrderActivity.class);
        assertEquals("1000102", order.getIntent().getStringExtra("itemId"));
        ActivityCreateBuyUsedOrderBinding form = field(order, "bindingView");
        assertEquals("超细纤维抹布 * 2", form.textViewShoppingTitle.getText().toString());
        assertEquals("合计:30元", form.textViewShoppingPrice.getText().toString());

        try {
            home.findViewById(R.id.textView_serviceOrder).performClick();
            CreateServiceOrderActivityV2 serviceOrder = open(home, CreateServiceOrderActivityV2.class);
            ActivityCreateServiceOrderV2Binding serviceForm = field(serviceOrder, "bindingView");
            serviceForm.relativeLayoutGoShopping.performClick();
            ShoppingMainActivity shop = open(serviceOrder, ShoppingMainActivity.class);
            waitFor(() -> !text(shop, R.id.textView_hotSearch_1).isEmpty());
            ShoppingItemActivity goods = product(shop, R.id.relativeLayout_hotSearch_1);
            tap(goods, R.id.imageView_order_count_plus, 2);
            goods.findViewById(R.id.button_submit).performClick();
            assertEquals(CreateServiceOrderActivityV2.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
            waitFor(() -> serviceForm.textViewShoppingPrice.getVisibility() == View.VISIBLE);
            assertEquals("合计：30.00元", serviceForm.textViewShoppingPrice.getText().toString());
            assertEquals("2", ShoppingCart.Instance.getOrderCart().get(0).getProductNumber());
        } finally {
            ShoppingCart.Instance.getOrderCart().clear();
        }
    }
}

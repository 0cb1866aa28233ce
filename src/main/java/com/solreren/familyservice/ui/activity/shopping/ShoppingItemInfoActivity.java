/*
 * Lets the user pick a product's specification, and where it has them one of its patterns, plus a
 * quantity; it then checks stock and hands the filled order item on to other screens. onCreate
 * reads the product from the launching intent, fills orderProInfoListBean from the first
 * specification (or its first pattern), shows the price and wires two tag rows. Each tag tap then
 * rewrites that same bean and the price text. onClick changes buyCount through the plus and minus
 * icons. On submit it checks the selections, asks ShoppingController for the stock of the chosen
 * productId, and posts the bean on the default EventBus before finishing. typeList2 and
 * tagAdapter_type2 are shared by onCreate, the first tag listener and showPatterns, and
 * showPatterns must run only once typeList2 exists.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.shopping.ProductInfo;
import com.solreren.familyservice.entity.shopping.ProductSpecificationInfo;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;
import com.solreren.familyservice.ui.gui.flowlayout.FlowLayout;
import com.solreren.familyservice.ui.gui.flowlayout.TagAdapter;
import com.solreren.familyservice.ui.gui.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class ShoppingItemInfoActivity              extends BaseTransparentActivity
        implements View.OnClickListener {
    Button button_submit;
    TextView textView_name, textView_price, textView_type_1, textView_type_2, textView_order_num;
    ImageView imageView;
    ImageView imageView_order_count_plus, imageView_order_count_minus;
    /**
     * Quantity shown in textView_order_num. It starts at 0, and submit refuses to go on while it
     * is 0, so the user must tap plus at least once.
     */
    int buyCount = 0;
    TagAdapter tagAdapter_type1;
    TagAdapter tagAdapter_type2;
    /**
     * Specifications of the product, taken from the intent extra. They are the first tag row, and
     * index 0 is the default selection.
     */
    ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean> typeList1;
    ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean.PatternInfoListBean> typeList2;
    TagFlowLayout flowLayout_type1, flowLayout_type2;
    LinearLayout linearLayout_type2;
    ShoppingController controller;
    /**
     * Product passed in by the launcher under the extra key "productInfo". onCreate finishes at
     * once when it is absent.
     */
    ProductInfo.OutDTOBean.ProductInfoBean productInfo;
    /**
     * Order item built up from the current selection. It is the object posted on submit, so every
     * tag tap must keep its ids and prices in step with what is shown.
     */
    ShoppingCarList.OutDTOBean.OrderProInfoListBean orderProInfoListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_item_info);
        button_submit = (Button) findViewById(R.id.button_submit);
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_type_1 = (TextView) findViewById(R.id.textView_type_1);
        textView_type_2 = (TextView) findViewById(R.id.textView_type_2);
        textView_order_num = (TextView) findViewById(R.id.textView_order_num);
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView_order_count_plus = (ImageView) findViewById(R.id.imageView_order_count_plus);
        imageView_order_count_minus = (ImageView) findViewById(R.id.imageView_order_count_minus);
        flowLayout_type1 = (TagFlowLayout) findViewById(R.id.flowLayout_type1);
        flowLayout_type2 = (TagFlowLayout) findViewById(R.id.flowLayout_type2);
        linearLayout_type2 = (LinearLayout) findViewById(R.id.linearLayout_type2);
        controller = new ShoppingController();
        // The return after finish() is needed. Without it the rest of onCreate would dereference
        // the null productInfo.
        productInfo = (ProductInfo.OutDTOBean.ProductInfoBean) getIntent().getSerializableExtra("productInfo");
        if (productInfo == null) {
            showShortToast("商品信息获取失败");
            finish();
            return;
        }
        // Builds the nested specification DTO chain up front, so every later
        // getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO() call in
        // this class reaches a non-null object to set values on.
        orderProInfoListBean = new ShoppingCarList.OutDTOBean.OrderProInfoListBean();
        orderProInfoListBean.setProductSpecificationInfo(new ProductSpecificationInfo());
        orderProInfoListBean.getProductSpecificationInfo().setOutDTO(new ProductSpecificationInfo.OutDTOBean());
        orderProInfoListBean.getProductSpecificationInfo().getOutDTO().setProducterSpecificationInfoDTO(new ProductSpecificationInfo.OutDTOBean.ProducterSpecificationInfoDTOBean());
        // The cast needs the list returned by the getter to be an ArrayList at run time; any other
        // List type throws ClassCastException here. Index 0 is read below with no size check, so
        // the product must carry at least one specification.
        typeList1 = (ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean>) productInfo.getProducterSpecificationInfoList();
        // A non-null pattern list on the first specification means a second tag row. In that case
        // the bean and price come from its first pattern rather than from the specification
        // itself.
        if (typeList1.get(0).getPatternInfoList() != null) {//二级类别
            // typeList2 and tagAdapter_type2 are created here, or on the first tap of a
            // specification with patterns; until then they stay null.
            typeList2 = new ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean.PatternInfoListBean>();
            typeList2.addAll(typeList1.get(0).getPatternInfoList());
            linearLayout_type2.setVisibility(View.VISIBLE);
            textView_type_2.setText(typeList2.get(0).getPatternShotName());
            // Price choice is a plain string compare. Only the exact text "0.00" counts as "no
            // discount", so a favorable sum such as "0" or "0.0" takes the discount branch. For
            // example, favorable "0.00" with plan "12.50" shows the sign_rmb text, then 12.50,
            // then the measurement text.
            if (typeList2.get(0).getSpecificationFavorablesum().equals("0.00")) {//原价
                String priceString = typeList2.get(0).getSpecificationPlansum();
                textView_price.setText(getString(R.string.sign_rmb) + priceString + typeList2.get(0).getMeasurement());
            } else {//优惠价
                String priceString = typeList2.get(0).getSpecificationFavorablesum();
                textView_price.setText("优惠价:" + getString(R.string.sign_rmb) + priceString + typeList2.get(0).getMeasurement());
            }
            // The pattern id is written both as the product id and as the specification id, so the
            // later stock query uses the pattern's id.
            orderProInfoListBean.setProductId(typeList2.get(0).getProductPatternId());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationName(typeList2.get(0).getPatternShotName());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationPlansum(typeList2.get(0).getSpecificationPlansum());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationFavorablesum(typeList2.get(0).getSpecificationFavorablesum());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationMemo(typeList2.get(0).getPatternMemo());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setProductSpecificationId(typeList2.get(0).getProductPatternId());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationImgurl(typeList2.get(0).getPatternImgurl());
            // Pre-selects pattern 0 so the shown selection matches the bean filled just above.
            // showPatterns has to come first, because tagAdapter_type2 is still null before it
            // runs.
            int[] list_CustomSelected = {0};
            showPatterns();
            tagAdapter_type2.setSelectedList(list_CustomSelected);
        } else {
            linearLayout_type2.setVisibility(View.GONE);
            if (typeList1.get(0).getSpecificationFavorablesum().equals("0.00")) {//原价
                String priceString = typeList1.get(0).getSpecificationPlansum();
                textView_price.setText(getString(R.string.sign_rmb) + priceString + typeList1.get(0).getMeasurement());
            } else {//优惠价
                String priceString = typeList1.get(0).getSpecificationFavorablesum();
                textView_price.setText("优惠价:" + getString(R.string.sign_rmb) + priceString + typeList1.get(0).getMeasurement());
            }
            // Without patterns, the specification's own id becomes the product id used by the
            // stock query on submit.
            orderProInfoListBean.setProductId(typeList1.get(0).getProductSpecificationId());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationName(typeList1.get(0).getSpecificationName());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationPlansum(typeList1.get(0).getSpecificationPlansum());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationFavorablesum(typeList1.get(0).getSpecificationFavorablesum());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationMemo(typeList1.get(0).getSpecificationMemo());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setProductSpecificationId(typeList1.get(0).getProductSpecificationId());
            orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationImgurl(typeList1.get(0).getSpecificationImgurl());
        }
        // The heading shows the first specification's short name, and submit reuses this text in
        // its "please choose" toast. The tags themselves show the full specification name.
        textView_type_1.setText(typeList1.get(0).getSpecificationShortName());
        textView_name.setText(productInfo.getProductName());
        // The quantity text is set from buyCount here and after each change, so the two agree
        // until the stock dialog changes them.
        textView_order_num.setText("" + buyCount);
        Glide.with(getApplicationContext()).load(productInfo.getProductImage()).into(imageView);
        // One tag per specification, each inflated from item_textview_favorite and labelled with
        // getSpecificationName.
        tagAdapter_type1 = new TagAdapter<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean>(typeList1) {
            @Override
            public View getView(FlowLayout parent, int position, ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean s) {
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_textview_favorite, parent, false);
                tv.setText(s.getSpecificationName());
                return tv;
            }

        };
        // Selecting tag 0 by default matches the bean filled from index 0. It also lets submit's
        // first check pass without a tap.
        int[] list_CustomSelected = {0};
        flowLayout_type1.setAdapter(tagAdapter_type1);
        tagAdapter_type1.setSelectedList(list_CustomSelected);
        button_submit.setOnClickListener(this);
        imageView_order_count_plus.setOnClickListener(this);
        imageView_order_count_minus.setOnClickListener(this);

        flowLayout_type1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The pattern list is swapped here. The order bean and the price text follow a
                // pattern tag when the specification has patterns, else the specification itself.
                if (typeList1.get(position).getPatternInfoList() != null) {//二级类别
                    linearLayout_type2.setVisibility(View.VISIBLE);
                    // On the first tap of a specification with patterns, when onCreate built no
                    // pattern row, the list and its adapter are created now. The list is created
                    // before showPatterns because the adapter is built over it.
                    if (typeList2 == null) {
                        typeList2 = new ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean.PatternInfoListBean>();
                        showPatterns();
                    }
                    // Refills the shared list in place with the tapped specification's patterns
                    // and then notifies the adapter. The bean and price are left alone until a
                    // pattern tag is tapped.
                    typeList2.clear();
                    typeList2.addAll(typeList1.get(position).getPatternInfoList());
                    tagAdapter_type2.notifyDataChanged();
                } else {
                    linearLayout_type2.setVisibility(View.GONE);
                    // Empties any pattern row left from an earlier specification, so no stale
                    // pattern tags remain behind the hidden layout.
                    if (typeList2 != null) {
                        typeList2.clear();
                        tagAdapter_type2.notifyDataChanged();
                    }
                    // Copies the tapped specification into the bean field by field, the same way
                    // onCreate fills it from index 0.
                    orderProInfoListBean.setProductId(typeList1.get(position).getProductSpecificationId());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationName(typeList1.get(position).getSpecificationName());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationPlansum(typeList1.get(position).getSpecificationPlansum());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationFavorablesum(typeList1.get(position).getSpecificationFavorablesum());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationMemo(typeList1.get(position).getSpecificationMemo());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setProductSpecificationId(typeList1.get(position).getProductSpecificationId());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationImgurl(typeList1.get(position).getSpecificationImgurl());
                    // Same "0.00" string test as in onCreate, applied to the tapped specification.
                    if (typeList1.get(position).getSpecificationFavorablesum().equals("0.00")) {//原价
                        textView_price.setText(getString(R.string.sign_rmb) + typeList1.get(position).getSpecificationPlansum() + typeList1.get(position).getMeasurement());
                    } else {//优惠价
                        textView_price.setText("优惠价:" + getString(R.string.sign_rmb) + typeList1.get(position).getSpecificationFavorablesum() + typeList1.get(position).getMeasurement());
                    }
                }
                return false;
            }
        });
        flowLayout_type2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the pattern list as it is now, that is, the patterns of the
                // last specification that filled typeList2.
                orderProInfoListBean.setProductId(typeList2.get(position).getProductPatternId());
                // The name comes from getPatternName here, while onCreate fills the first
                // pattern's name from getPatternShotName.
                orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationName(typeList2.get(position).getPatternName());
                orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationPlansum(typeList2.get(position).getSpecificationPlansum());
                orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationFavorablesum(typeList2.get(position).getSpecificationFavorablesum());
                orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationMemo(typeList2.get(position).getPatternMemo());
                orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setProductSpecificationId(typeList2.get(position).getProductPatternId());
                orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationImgurl(typeList2.get(position).getPatternImgurl());
                if (typeList2.get(position).getSpecificationFavorablesum().equals("0.00")) {//原价
                    textView_price.setText(getString(R.string.sign_rmb) + typeList2.get(position).getSpecificationPlansum() + typeList2.get(position).getMeasurement());
                } else {//优惠价
                    textView_price.setText("优惠价:" + getString(R.string.sign_rmb) + typeList2.get(position).getSpecificationFavorablesum() + typeList2.get(position).getMeasurement());
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_order_count_plus:
                // After an increment the count is at least 1 whenever it was 0 or more, so the
                // minus icon switches to its enabled image.
                buyCount = buyCount + 1;
                textView_order_num.setText("" + buyCount);
                if (buyCount != 0) {
                    Bitmap bitMinus = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.canminus);
                    imageView_order_count_minus.setImageBitmap(bitMinus);
                }
                break;
            case R.id.imageView_order_count_minus:
                //减一
                if (buyCount != 0) {
                    buyCount = buyCount - 1;
                    if (buyCount == 0) {
                        Bitmap bitMinus = BitmapFactory.decodeResource(getResources(),
                                R.mipmap.cannotminus);
                        imageView_order_count_minus.setImageBitmap(bitMinus);
                    }
                    textView_order_num.setText("" + buyCount);
                }
                break;
            case R.id.button_submit:
                // The checks run in order: a specification must be selected, then a pattern if the
                // pattern row is visible, then a non-zero quantity. Only the first failing check
                // shows its toast.
                if (flowLayout_type1.getSelectedList().size() == 0) {
                    showShortToast("请选择商品" + textView_type_1.getText().toString());
                } else if (flowLayout_type2.getSelectedList().size() == 0 && linearLayout_type2.getVisibility() == View.VISIBLE) {
                    showShortToast("请选择商品" + textView_type_2.getText().toString());
                } else if (textView_order_num.getText().equals("0") || buyCount == 0) {
                    showShortToast("请选择商品数量");
                } else {
                    // The loading dialog is hidden in both callback branches, for a failed request
                    // and for a reply.
                    showLoadingDialog("请稍候");
                    // Asks for the stock of the product id the bean holds now, which is a pattern
                    // id or a specification id depending on the last tap.
                    controller.getProductNumber("http://www.shop-service.example/eservice/callservice.do", orderProInfoListBean.getProductId(), new SimpleCallback() {
                        @Override
                        public void onCallback(Object object) {
                            // A null result is treated as a network error. The toast shows and the
                            // screen stays open with the selection unchanged.
                            if (object == null) {
                                showShortToast(getString(R.string.neterror));
                                hideLoadingDialog();
                            } else {
                                final ProductSpecificationInfo entity = (ProductSpecificationInfo) object;
                                hideLoadingDialog();
                                // Stock minus quantity below zero means too many items. For
                                // example, stock 3 with buyCount 5 gives 3 - 5 = -2, so the dialog
                                // opens and nothing is posted.
                                if (entity.getOutDTO().getProductNumber() - buyCount < 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingItemInfoActivity.this);
                                    builder.setTitle("注意")
                                            .setMessage("当前库存为" + entity.getOutDTO().getProductNumber() + "\n" + "您无法购买此数量的商品")
                                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The dialog's button caps the quantity to the
                                                    // reported stock, so 5 becomes 3 in the example
                                                    // above. With a stock of 0 the count becomes 0 and
                                                    // the next submit stops at the quantity check. The
                                                    // minus icon image is not updated here.
                                                    buyCount = entity.getOutDTO().getProductNumber();
                                                    textView_order_num.setText("" + buyCount);
                                                }
                                            });
                                    builder.show();
                                } else {
                                    // The quantity is stored as a string, and the total as a float
                                    // built from the same string price the screen showed.
                                    orderProInfoListBean.setProductNumber("" + buyCount);
                                    // The total uses the plan price when the favorable sum is
                                    // exactly "0.00", else the favorable price. For example,
                                    // "12.50" with buyCount 3 gives 37.5.
                                    if (orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationFavorablesum().equals("0.00")) {//原价
                                        orderProInfoListBean.setProductPlansum(Float.parseFloat(orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationPlansum())*buyCount);
                                    } else {//优惠价
                                        orderProInfoListBean.setProductPlansum(Float.parseFloat(orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationFavorablesum())*buyCount);
                                    }
                                    // The bean is posted under the tag "event_SetShoppingInfo";
                                    // subscribers to that tag receive the finished order item. The
                                    // activity closes right after posting.
                                    EventBus.getDefault().post(orderProInfoListBean, "event_SetShoppingInfo");
                                    finish();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /** Shows the names in typeList2 as the pattern tags. */
    private void showPatterns() {
        // Builds a new adapter over typeList2 each time it is called. Callers must assign
        // typeList2 first, and the field then points at this new adapter.
        tagAdapter_type2 = new TagAdapter<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean.PatternInfoListBean>(typeList2) {
            @Override
            public View getView(FlowLayout parent, int position, ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean.PatternInfoListBean s) {
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_textview_favorite, parent, false);
                tv.setText(s.getPatternName());
                return tv;
            }

        };
        flowLayout_type2.setAdapter(tagAdapter_type2);
    }
}

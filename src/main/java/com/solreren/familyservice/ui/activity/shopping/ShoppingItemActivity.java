/*
 * Shows one shop product, lets the user choose a quantity, and then either adds it to the cart or
 * hands it on to an order screen. initData asks ShoppingController for the product named by the
 * "productId" extra, and its callback fills the views and sets productInfo, typeList1,
 * productPrice and productPatternId from the first specification. onMyClick works from that shared
 * state. Plus and minus change buyCount and mirror it into textView_order_num, add-to-cart sends
 * the count and total to the server, and submit builds an order for one of two screens depending
 * on isFromServiceOrder. setData, an EventBus subscriber, can instead fill the views from a cart
 * line.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.shopping.ProductInfo;
import com.solreren.familyservice.entity.shopping.ProductSpecificationInfo;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.order.CreateServiceOrderActivityV2;
import com.solreren.familyservice.ui.activity.shoppingUsed.CreateBuyUsedOrderActivity;
import com.solreren.familyservice.ui.gui.flowlayout.FlowLayout;
import com.solreren.familyservice.ui.gui.flowlayout.TagAdapter;
import com.solreren.familyservice.ui.gui.flowlayout.TagFlowLayout;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;

import net.qiujuer.genius.ui.widget.Button;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Submit and plus do nothing while productInfo is null, that is until the product request in
 * initData has succeeded.
 */
public class ShoppingItemActivity extends BaseActivity {

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shopping_item);
    }

    RelativeLayout relativeLayout_info;
    TextView textView_order_num;
    TagFlowLayout flowLayout_type1;
    Button button_addtoCart, button_submit;

    /**
     * Holds the last cart line received by setData.
     */
    ShoppingCarList.OutDTOBean.OrderProInfoListBean cartSingleBean;

    ImageView imageView_back, imageView, imageView_order_count_plus, imageView_order_count_minus;
    TextView textView_name, textView_count, textView_price, textView_memo;
    TextView textView_productNumber;
    TextView textView_rootPrice;
    String productId;
    /**
     * Specification id sent by add-to-cart. The first specification's id is written here in
     * initData, and setData overwrites it with a cart line's product id.
     */
    String productPatternId;
    ShoppingController shoppingController;

    ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean> typeList1;
    /**
     * Quantity chosen with the plus and minus buttons. It starts at 0, never goes below 0, and
     * plus stops it at the first specification's stock.
     */
    int buyCount = 0;
    TagAdapter tagAdapter_type1;
    /**
     * Both this field and productPlansum are written only by setData, from a cart line.
     */
    int productNumber;
    /**
     * productPrice is the unit price of the first specification, used to compute every order and
     * cart total.
     */
    float productPlansum, productPrice;
    ProductInfo.OutDTOBean.ProductInfoBean productInfo;
    ShoppingCarList.OutDTOBean.OrderProInfoListBean orderProInfoListBean;
    /**
     * 标记是否是来自 CreateServiceOrderActivity的跳转而来
     */

    boolean isFromServiceOrder = false;

    @Override
    protected void initViews() {
        // Binds every view field; the callback in initData and onMyClick both write to these
        // views, so this must run before either of them.
        relativeLayout_info = (RelativeLayout) findViewById(R.id.relativeLayout_info);
        textView_order_num = (TextView) findViewById(R.id.textView_order_num);
        flowLayout_type1 = (TagFlowLayout) findViewById(R.id.flowLayout_type1);
        button_addtoCart = (Button) findViewById(R.id.button_addtoCart);
        button_submit = (Button) findViewById(R.id.button_submit);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView_order_count_plus = (ImageView) findViewById(R.id.imageView_order_count_plus);
        imageView_order_count_minus = (ImageView) findViewById(R.id.imageView_order_count_minus);
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_count = (TextView) findViewById(R.id.textView_count);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_memo = (TextView) findViewById(R.id.textView_memo);
        textView_productNumber = (TextView) findViewById(R.id.textView_productNumber);
        textView_rootPrice = (TextView) findViewById(R.id.textView_rootPrice);
    }

    @Override
    protected void initData() {
        shoppingController = new ShoppingController();

        // The product to show comes only from the launching intent. isFromServiceOrder decides
        // which order screen submit leads to.
        productId = getIntent().getStringExtra("productId");
        isFromServiceOrder = getIntent().getBooleanExtra("isFromServiceOrder", false);

        // Asynchronous load. Until the callback succeeds, productInfo, typeList1 and productPrice
        // keep their defaults.
        shoppingController.getProductInfo("http://www.shop-api.example/eservice/callservice.do", getString(R.string.FsGetProductInfo), productId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // A null result is treated as a network failure, and the screen closes. A reply
                // with success false shows the server's message and also closes.
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    finish();
                } else {
                    ProductInfo entity = (ProductInfo) data;
                    if (entity.success) {
                        productInfo = entity.getOutDTO().getProductInfo();

                        // The code from here on reads index 0 of this list, so the product needs
                        // at least one specification.
                        typeList1 = (ArrayList) productInfo.getProducterSpecificationInfoList();

                        tagAdapter_type1 = new TagAdapter<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean>(typeList1) {
                            @Override
                            public View getView(FlowLayout parent, int position, ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean bean) {
                                // Each specification becomes one tag whose text is its name.
                                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_textview_favorite,
                                        parent, false);
                                tv.setText(bean.getSpecificationName());
                                return tv;
                            }
                        };

                        //表示：默认选择第一个类型
                        int list_CustomSelected[] = {0};

                        // The first tag is preselected, and the layout is made non-clickable, so
                        // the rest of the code always works with specification 0.
                        flowLayout_type1.setAdapter(tagAdapter_type1);
                        tagAdapter_type1.setSelectedList(list_CustomSelected);
                        flowLayout_type1.setClickable(false);
                        productPatternId = typeList1.get(0).getProductSpecificationId();
                        // Uses the favourable price unless it is exactly "0.00", in which case the
                        // plan price is used. For example, favourable "0.00" and plan "12.50" give
                        // productPrice 12.5.
                        productPrice = Float.valueOf(typeList1.get(0).getSpecificationFavorablesum().equals("0.00") ? typeList1.get(0).getSpecificationPlansum()
                                : typeList1.get(0).getSpecificationFavorablesum());
                        textView_name.setText(productInfo.getProductName());
                        // The stock shown here is the same value that the plus button checks
                        // against.
                        textView_productNumber.setText("库存数量:" + productInfo.getProducterSpecificationInfoList().get(0).getProductNumber());

                        // Without a pattern list, the labels depend on the product type. Type "2"
                        // hides the retail price, the info panel and the add-to-cart button and
                        // shows a points price. Type "1" shows only the price. Any other type
                        // shows both the discounted price and the retail price.
                        if (productInfo.getProducterSpecificationInfoList().get(0).getPatternInfoList() == null) {
                            if (productInfo.getProductType().equals("2")) {

                            }
                            if (productInfo.getProductType().equals("2")) {
                                textView_rootPrice.setVisibility(View.GONE);
                                relativeLayout_info.setVisibility(View.GONE);
                                button_addtoCart.setVisibility(View.GONE);
                                textView_price.setText("需要积分:" + getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum()
                                        + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());

                            } else if (productInfo.getProductType().equals("1")) {
                                textView_rootPrice.setVisibility(View.GONE);
                                textView_price.setText("价格:" + getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum()
                                        + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());

                            } else {
                                textView_price.setText("优惠价:" + getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum()
                                        + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());
                                textView_rootPrice.setText("零售价:" + getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationPlansum()
                                        + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());
                            }
                            // Submit later passes this label text on unchanged as "itemMemo".
                            textView_memo.setText("简介:" + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationMemo());

                        } else {
                            //有打包购买商品
                            if (productInfo.getProducterSpecificationInfoList().get(0).getPatternInfoList().get(0).getSpecificationFavorablesum().equals("0.00")) {
                                textView_price.setText(getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getPatternInfoList().get(0).getSpecificationPlansum()
                                        + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());
                            } else {
                                textView_price.setText("优惠价:" + getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getPatternInfoList().get(0).getSpecificationFavorablesum()
                                        + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());
                            }

                            textView_memo.setText(productInfo.getProducterSpecificationInfoList().get(0).getPatternInfoList().get(0).getPatternMemo());
                        }
                        // The image loads in every success branch, whether or not a pattern list
                        // is present.
                        Glide.with(getApplicationContext()).load(productInfo.getProductImage()).into(imageView);
                    } else {
                        showShortToast(entity.getErrorMsg());
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void initOnClick() {
        // The activity itself is the listener for all five views, and onMyClick switches on their
        // ids.
        imageView_order_count_plus.setOnClickListener(this);
        imageView_order_count_minus.setOnClickListener(this);
        button_addtoCart.setOnClickListener(this);
        button_submit.setOnClickListener(this);
        imageView_back.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                //提交
                if (!checkLoginStat()) {
                    startAnimActivity(LoginWithPwdActivity.class);
                    break;
                }
                if (productInfo == null) {
                    break;
                }

                // Points products (type "2") may be submitted with a count of 0; every other type
                // needs at least 1. The count is read from textView_order_num, not from buyCount.
                if (!productInfo.getProductType().equals("2")) {
                    if (Integer.valueOf(textView_order_num.getText().toString()) == 0) {
                        showShortToast("请选择购买商品数量");
                        break;
                    }
                }

                Intent shoppingUsed;

                //跳转的是CreateServiceOrderActivity 回传,
                if (isFromServiceOrder == true) {
                    // CLEAR_TOP together with SINGLE_TOP returns to an existing
                    // CreateServiceOrderActivityV2 in the task instead of stacking a new one,
                    // clearing this screen and anything above it.
                    shoppingUsed = new Intent(getApplicationContext(), CreateServiceOrderActivityV2.class);
                    shoppingUsed.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    shoppingUsed.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    /*填充数据*/
                    ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> orderProInfoList = new ArrayList<>();
                    // This local hides the field of the same name; only the one-item list built
                    // here is sent.
                    ShoppingCarList.OutDTOBean.OrderProInfoListBean orderProInfoListBean = new ShoppingCarList.OutDTOBean.OrderProInfoListBean();
                    orderProInfoListBean.setProductSpecificationInfo(new ProductSpecificationInfo());
                    orderProInfoListBean.getProductSpecificationInfo().setOutDTO(new ProductSpecificationInfo.OutDTOBean());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().setProducterSpecificationInfoDTO(new ProductSpecificationInfo.OutDTOBean.ProducterSpecificationInfoDTOBean());

                    // The total is count times unit price, for example "3" × 12.5 = 37.5.
                    orderProInfoListBean.setProductId(productInfo.getProductId());
                    orderProInfoListBean.setProductNumber("" + textView_order_num.getText().toString());
                    orderProInfoListBean.setProductPlansum(Integer.valueOf(textView_order_num.getText().toString()) * productPrice);


                    // This call replaces the product id set above, so the entry carries the first
                    // specification's id.
                    orderProInfoListBean.setProductId(typeList1.get(0).getProductSpecificationId());
                    // The specification fields copied here are those of typeList1.get(0), the only
                    // specification the screen lets the user choose.
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationName(typeList1.get(0).getSpecificationName());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationPlansum(typeList1.get(0).getSpecificationPlansum());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationFavorablesum(typeList1.get(0).getSpecificationFavorablesum());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationMemo(typeList1.get(0).getSpecificationMemo());


                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setProductSpecificationId(typeList1.get(0).getProductSpecificationId());
                    orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().setSpecificationImgurl(typeList1.get(0).getSpecificationImgurl());
                    orderProInfoList.add(orderProInfoListBean);

                    // The screen is started first, and the list is then posted under its tag to
                    // whatever subscriber is registered for it.
                    startAnimActivity(shoppingUsed);


                    EventBus.getDefault().post(orderProInfoList, "event_SetShoppingOrderListInCreateServiceOrderActivity");

                    // Returning here skips the extras below, which only CreateBuyUsedOrderActivity
                    // receives.
                    return;
                } else {
                    shoppingUsed = new Intent(this, CreateBuyUsedOrderActivity.class);
                }


                shoppingUsed.putExtra("itemId", productId);
                shoppingUsed.putExtra("itemTitle", textView_name.getText().toString());
                // This is the displayed label text, with its prefix and currency sign, not a bare
                // number.
                shoppingUsed.putExtra("itemPrice", textView_price.getText().toString());

                // Points products always order one unit at the unit price. Other types send count
                // × price, for example 2 × 8.0 = 16.0, with productNum 2.
                if (productInfo.getProductType().equals("2")) {
                    shoppingUsed.putExtra("productNum", Integer.valueOf(1));
                    shoppingUsed.putExtra("itemPlansum", Float.valueOf(productPrice));
                } else {
                    shoppingUsed.putExtra("itemPlansum", Float.valueOf(Integer.valueOf(textView_order_num.getText().toString()) * productPrice));
                    shoppingUsed.putExtra("productNum", Integer.valueOf(textView_order_num.getText().toString()));
                }


                // isBonus and newFlag 2 mark a points order; every other type gets newFlag 0 and
                // no isBonus extra.
                if (productInfo.getProductType().equals("2")) {
                    shoppingUsed.putExtra("isBonus", true);
                    shoppingUsed.putExtra("newFlag", 2);
                } else {
                    shoppingUsed.putExtra("newFlag", 0);

                }


                shoppingUsed.putExtra("itemMemo", textView_memo.getText().toString());
                startActivity(shoppingUsed);
                break;
            case R.id.imageView_order_count_minus:
                // At 0 a click does nothing. Reaching 0 swaps in the disabled minus icon, which
                // plus swaps back.
                if (buyCount != 0) {
                    buyCount--;
                    if (buyCount == 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cannotminus);
                        imageView_order_count_minus.setImageBitmap(bitmap);
                    }
                    textView_order_num.setText("" + buyCount);
                }
                break;
            case R.id.imageView_order_count_plus:
                if (productInfo == null) {
                    break;
                }
                // Compares against the first specification's stock, parsed as an integer. With
                // stock "2", the third click shows the out-of-stock toast and leaves buyCount at
                // 2.
                if (Integer.valueOf(productInfo.getProducterSpecificationInfoList().get(0).getProductNumber()) == buyCount) {
                    showShortToast("抱歉，库存数量不足");
                    break;
                }
                buyCount++;
                textView_order_num.setText("" + buyCount);
                if (buyCount != 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.canminus);
                    imageView_order_count_minus.setImageBitmap(bitmap);
                }


                break;
            case R.id.button_addtoCart:
                if (!checkLoginStat()) {
                    startAnimActivity(LoginWithPwdActivity.class);
                    break;
                }
                // Unlike submit, this check applies to every product type.
                if (Integer.valueOf(textView_order_num.getText().toString()) == 0) {
                    showShortToast("请选择购买商品数量");
                    break;
                }

                // The dialog is shown before the request, and the callback hides it first on every
                // outcome.
                showLoadingDialog("正在加入购物车中");
                shoppingController.addShoppingCar("http://www.shop-api.example/eservice/callservice.do", getString(R.string.FsAddShoppingCar), mConfigDao.getUserId(), productPatternId,
                        textView_order_num.getText().toString() + "", Integer.valueOf(textView_order_num.getText().toString()) * productPrice + "", new SimpleCallback() {
                            @Override
                            public void onCallback(Object data) {
                                hideLoadingDialog();
                                if (data == null) {
                                    showShortToast(getString(R.string.neterror));
                                } else {
                                    BaseEntity entity = (BaseEntity) data;
                                    // Success closes the screen. A failure leaves it open with the
                                    // server's message, so the user can retry.
                                    if (entity.success) {
                                        showShortToast("成功加入购物车");
                                        finish();
                                    } else {
                                        showShortToast(entity.getErrorMsg());
                                    }
                                }
                            }
                        });

                break;
            case R.id.imageView_back:
                finish();
                break;
        }

    }


    /**
     * Receives a cart line posted with this tag and shows its specification name, count, formatted
     * total and memo. productPatternId is set to the line's product id, so a later add-to-cart
     * uses it.
     */
    @Subscriber(tag = "event_SetShoppingInfo")
    private void setData(ShoppingCarList.OutDTOBean.OrderProInfoListBean singleBean) {
        textView_name.setText(singleBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationName());

        textView_count.setText("购买数量:" + singleBean.getProductNumber());
        // Throws if the count string is not an integer.
        productNumber = Integer.parseInt(singleBean.getProductNumber());

        productPlansum = singleBean.getProductPlansum();
        // The price text is built from the line's total, not from a unit price.
        String price = NumberUtil.formatFloatdiv2(productPlansum);
        textView_price.setText(getString(R.string.sign_rmb) + price + "元");
        textView_memo.setText(singleBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationMemo());
        productPatternId = singleBean.getProductId();
        cartSingleBean = singleBean;
    }

}

/*
 * Shows the detail screen for one product. On start it reads the product id and sold-out flag from
 * the launching Intent and asks ShoppingController for the product info. When that answer arrives
 * it fills the name, price, stock, memo and image from the first specification entry. The user
 * sets a purchase count with plus and minus icons, kept between zero and the stock. The submit
 * button then either opens the phone dialer with the seller's number or starts
 * CreateBuyUsedOrderActivity with the count and total. An event-bus subscriber can also fill the
 * same views from a shopping-cart entry.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.shopping.ProductInfo;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.gui.flowlayout.FlowLayout;
import com.solreren.familyservice.ui.gui.flowlayout.TagAdapter;
import com.solreren.familyservice.ui.gui.flowlayout.TagFlowLayout;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;

import net.qiujuer.genius.ui.widget.Button;

import org.simple.eventbus.Subscriber;

public class ShoppingUsedItemActivity extends BaseActivity {
    /**
     * UI对象等。。。。。。。。。。。。。
      */

    ImageView imageView,imageView_back;
    TextView textView_name, textView_count, textView_price;
    TextView textView_memo,textView_order_num;
    TextView textView_productNumber;
    Button button_submit;
    ImageView imageView_order_count_plus;
    ImageView imageView_order_count_minus;

    /**
     * 二级分类
     */

    TagAdapter tagAdapter_type1;
    /**
     * Specification entries of the fetched product. Every entry is shown as a tag, but only the
     * first one sets the price, stock and memo.
     */
    ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean> typeList1;
    TagFlowLayout flowLayout_type1;

    /**
     * 其他对象
     */
    ShoppingController shoppingController;
    ProductInfo.OutDTOBean.ProductInfoBean productInfo;
    String productId;
    /**
     * Set to the first specification's id after loading, or to a cart entry's product id in
     * setData.
     */
    String productPatternId;
    /**
     * Unit price, multiplied by the chosen count to give the total passed on submit.
     */
    float productPrice;
    /**
     * Written both by the network load and by setData, whichever runs last.
     */
    float productPlansum;
    /**
     * Only setData writes this, from the cart entry's count.
     */
    int productNumber;
    /**
     * Also makes the submit button show a toast instead of going on.
     */
    boolean isSoldOut=false;  //商品是否售完的标示
    /**
     * Stays in step with textView_order_num through the plus and minus handlers. Its range is zero
     * up to the first specification's stock.
     */
    int buyCount = 0;


    ShoppingCarList.OutDTOBean.OrderProInfoListBean cartSingleBean;//从购物车中点进来的时候，多一个这个参数


    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shopping_used_item);
    }

    @Override
    protected void initViews() {
        imageView_order_count_plus = (ImageView) findViewById(R.id.imageView_order_count_plus);
        imageView_order_count_minus  =(ImageView) findViewById(R.id.imageView_order_count_minus);
        button_submit = (Button) findViewById(R.id.button_submit);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageView = (ImageView) findViewById(R.id.imageView);
        textView_order_num = (TextView) findViewById(R.id.textView_order_num);
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_count = (TextView) findViewById(R.id.textView_count);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_memo = (TextView) findViewById(R.id.textView_memo);
        flowLayout_type1 = (TagFlowLayout) findViewById(R.id.flowLayout_type1);
        textView_productNumber = (TextView) findViewById(R.id.textView_productNumber);
    }

    @Override
    protected void initData() {
        // The same "isFromPingtai" extra is read again on submit to choose between dialing the
        // seller and creating an order.
        boolean is=getIntent().getBooleanExtra("isFromPingtai",false);

        if (is)
        {
            button_submit.setText("联系卖家");
        }

        //判断商品是否售完
        if (!TextUtils.isEmpty(getIntent().getStringExtra("flag"))) {
            // Only the exact value "1" marks the product as sold out. Any other non-empty value
            // leaves it available.
            if (getIntent().getStringExtra("flag").equals("1")) {
                isSoldOut = true;
                //商品已经售完
                textView_price.setText("暂时无货");
                textView_price.setTextColor(Color.RED);
            }
        }
        shoppingController = new ShoppingController();
        productId = getIntent().getStringExtra("productId");
        // The request runs asynchronously, so productInfo stays null until the callback runs. This
        // is why onMyClick checks productInfo for null before using it.
        shoppingController.getProductInfo("http://www.service.example/eservice/callservice.do", getString(R.string.FsGetProductInfo), productId, new SimpleCallback() {
            @Override
            public void onCallback(final Object data) {
                // A null result is treated as a network failure, and the screen closes after the
                // toast.
                if (data == null) {
                    //网络错误
                    showShortToast(getString(R.string.neterror));
                    finish();
                } else {
                    //获取到商品信息了
                    ProductInfo entity = (ProductInfo) data;
                    if (entity.success) {
                        productInfo = entity.getOutDTO().getProductInfo();
                        textView_name.setText(productInfo.getProductName());

                        // The cast requires the entity to return an ArrayList.
                        typeList1 = (ArrayList<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean>) productInfo.getProducterSpecificationInfoList();
                        tagAdapter_type1 = new TagAdapter<ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean>(typeList1) {


                            @Override
                            public View getView(FlowLayout parent, int position, ProductInfo.OutDTOBean.ProductInfoBean.ProducterSpecificationInfoListBean s) {
                                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_textview_favorite, parent, false);
                                tv.setText(s.getSpecificationName());
                                return tv;
                            }
                        };
                        // Preselects the first tag. The layout is made non-clickable below, so the
                        // selection stays on index 0, which matches the values read afterwards.
                        int[] list_CustomSelected = {0};
                        flowLayout_type1.setAdapter(tagAdapter_type1);
                        tagAdapter_type1.setSelectedList(list_CustomSelected);

                        flowLayout_type1.setClickable(false);
                        // Requires at least one specification entry, because index 0 is read
                        // unconditionally from here on.
                        productPatternId = productInfo.getProducterSpecificationInfoList().get(0).getProductSpecificationId();
                        // A favorable sum of "0.00" means there is no discount, so the plan sum is
                        // used. For example, favorable "0.00" and plan "12.50" give 12.5, while
                        // favorable "9.90" gives 9.9.
                        productPrice = Float.valueOf(typeList1.get(0).getSpecificationFavorablesum().equals("0.00") ? typeList1.get(0).getSpecificationPlansum()
                                : typeList1.get(0).getSpecificationFavorablesum());
                        textView_name.setText(productInfo.getProductName());
                        textView_memo.setText("简介:" + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationMemo());
                        textView_productNumber.setText("库存数量:" + productInfo.getProducterSpecificationInfoList().get(0).getProductNumber());

                        //没有优惠价时显示原价，否则显示优惠价
                        if (productInfo.getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum().equals("0.00"))
                        {
                            productPlansum = Float.parseFloat(productInfo.getProducterSpecificationInfoList().get(0).getSpecificationPlansum());//商品价格
                            textView_price.setText(getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationPlansum() + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());
                        }else
                        {
                            productPlansum = Float.parseFloat(productInfo.getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum());//商品价格
                            textView_price.setText("优惠价:"+getString(R.string.sign_rmb) + productInfo.getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum() + productInfo.getProducterSpecificationInfoList().get(0).getMeasurement());
                        }
                        textView_memo.setText(productInfo.getProducterSpecificationInfoList().get(0).getSpecificationMemo());
                        Glide.with(getApplicationContext()).load(productInfo.getProductImage()).into(imageView);

                        // The sold-out text set in initData is applied again here, because the
                        // price branch above has just overwritten it with the fetched price.
                        if (isSoldOut) {
                            textView_price.setText("暂时无货");
                            textView_price.setTextColor(Color.RED);
                            button_submit.setBackgroundResource(R.drawable.bg_green_dark_5r);
                        }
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
        //初始化
        imageView_order_count_plus.setOnClickListener(this);
        imageView_order_count_minus.setOnClickListener(this);
        button_submit.setOnClickListener(this);
        imageView_back.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_order_count_plus:
                // Clicks that arrive before the product info has loaded are ignored.
                if (productInfo == null) {
                    break;
                }
                //是否还有剩余数量
                if (Integer.valueOf(productInfo.getProducterSpecificationInfoList().get(0).getProductNumber()) == buyCount) {
                    showShortToast("抱歉，库存数量不足");
                    return;

                }
                buyCount++;
                textView_order_num.setText(buyCount + "");
                // Switches the minus icon to its enabled look once the count is above zero.
                if (buyCount != 0) {
                    Bitmap canMinus = BitmapFactory.decodeResource(getResources(), R.mipmap.canminus);
                    imageView_order_count_minus.setImageBitmap(canMinus);
                }
                break;
            case R.id.imageView_order_count_minus:
                // The count never goes below zero. The icon returns to its disabled look when the
                // count reaches zero.
                if (buyCount != 0) {
                    buyCount--;
                    if (buyCount == 0) {
                        Bitmap cannotMinus = BitmapFactory.decodeResource(getResources(), R.mipmap.cannotminus);
                        imageView_order_count_minus.setImageBitmap(cannotMinus);
                    }
                    textView_order_num.setText(buyCount + "");
                }
                break;
            case R.id.button_submit:
                if (isSoldOut) {
                    showShortToast("该商品暂时无货");
                    break;
                }
                if (productInfo == null) {
                    break;
                }
                // Product type "2" may be submitted with a count of zero. Every other type needs
                // at least one item.
                if (!productInfo.getProductType().equals("2")) //如果不是服务项目
                {
                    // Reads the count from the label rather than from buyCount. The two hold the
                    // same value because both handlers update them together.
                    if(Integer.valueOf(textView_order_num.getText().toString())==0)
                    {
                        showShortToast("请选择购买商品数量");
                        return;
                    }
                }
                //判断登录是否登录
                if(!checkLoginStat())
                {
                    startAnimActivity(LoginWithPwdActivity.class);
                    return;
                }
                //判断跳转到平台订单还是联系商家页面

                boolean is_from_xianxia=getIntent().getBooleanExtra("isFromPingtai",false);

                // Set when the screen was opened with "isFromPingtai", which also relabelled the
                // button in initData.
                if (is_from_xianxia)
                {
                    //直接拨打电话
                    Intent intent_call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + productInfo.getUserTel()));
                    intent_call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_call);
                }else
                {
                    Intent intent = new Intent(this, CreateBuyUsedOrderActivity.class);
                    intent.putExtra("itemId",productId);
                    intent.putExtra("itemTitle",textView_name.getText().toString());
                    // Passes the displayed label text, including any prefix and unit, not a bare
                    // number.
                    intent.putExtra("itemPrice",textView_price.getText().toString());
                    // The total is count times unit price. For example, a count of 3 at 12.5 gives
                    // 37.5.
                    intent.putExtra("itemPlansum",Float.valueOf(Integer.valueOf(textView_order_num.getText().toString())*productPrice));
                    intent.putExtra("productNum",Integer.valueOf(textView_order_num.getText().toString()));
                    intent.putExtra("newFlag",1);
                    intent.putExtra("itemMemo",textView_memo.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.imageView_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Receives shopping-cart entries posted on the event bus with this tag. It fills the views and
     * pricing fields from the cart's specification data.
     */
    @Subscriber(tag = "event_SetShoppingInfo")
    private void setData(ShoppingCarList.OutDTOBean.OrderProInfoListBean outDTOBean) {
        textView_name.setText(outDTOBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationName());
        textView_count.setText("数量:" + outDTOBean.getProductNumber());
        // The cart count must be a numeric string, or parseInt throws NumberFormatException.
        productNumber = Integer.parseInt(outDTOBean.getProductNumber());
        productPlansum = outDTOBean.getProductPlansum();
        String s = NumberUtil.formatFloatdiv2(productPlansum);
        textView_price.setText(getString(R.string.sign_rmb) + s+"元");
        textView_memo.setText(outDTOBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationMemo());
        productPatternId = outDTOBean.getProductId();
        cartSingleBean = outDTOBean;
    }

}

/*
 * Builds the used-goods shopping home screen: a rotating ad banner, up to four category tiles, and
 * two rows of five product tiles, one for recommended items and one for discounted items.
 * initViews collects the tile views into parallel lists in which index i of each list belongs to
 * the same tile. initData sends one ad request and three product requests, and each callback fills
 * those lists by index and stores its result in a field. initOnClick's handlers read the same
 * fields to pick the product or category behind a tile, and they do nothing until the matching
 * data has arrived.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.AdvertisementController;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.databinding.ActivityShoppingUsedMainBinding;
import com.solreren.familyservice.entity.ADInfoEntity;
import com.solreren.familyservice.entity.AdvertisementEntity;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.entity.shopping.ProCCategoryProList;
import com.solreren.familyservice.entity.shopping.ProFCategory;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.decoration.NetworkImageHolderView;
import com.solreren.familyservice.ui.activity.shopping.ShoppingCartActivity;
import com.solreren.familyservice.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingUsedMainActivity extends BaseActivity {
    /**
     * Sends the category, discounted-list and recommended-list requests; it is created in initData
     * before any of them.
     */
    ShoppingController shoppingController;
    AdvertisementController advertisement;
    /**
     * Category response, kept so a category tile click can look up its category id by tile index.
     */
    ProFCategory categoryList;
    /**
     * Banner entries from the ad response; initialize receives this list and uses it to map banner
     * positions back to products.
     */
    ArrayList<ADInfoEntity> picPath;
    /**
     * Recommended products; the recommended tile click handlers index it with the tile's tag and
     * return early while it is null.
     */
    List<ProductInfoInListBean> hotlist;
    /**
     * Discounted products; the discounted tile click handlers index it the same way as the
     * recommended list.
     */
    List<ProductInfoInListBean> favorableList;

    ImageView imageView_back;
    //轮播图
    private ConvenientBanner convenientBanner;

    public final int loadConut = 3;
    ImageView imageView_cart;//购物车
    TextView textView_has_sale;
    //产品分类
    ArrayList<LinearLayout> categoryLinearLayoutList = new ArrayList<>();
    /**
     * Parallel to categoryLinearLayoutList and textView_types: index i in all three is the same
     * category tile.
     */
    ArrayList<ImageView> categoryImageLayoutList = new ArrayList<>();
    /**
     * Category labels; besides showing names, their text is what the category click handler checks
     * to spot the two fixed tiles.
     */
    private List<TextView> textView_types = new ArrayList<TextView>();

    //热卖
    ArrayList<RelativeLayout> hotSearchRelativeLayoutList = new ArrayList<>();
    /**
     * Recommended tiles are split into four parallel lists (container, image, name, price), each
     * holding slots 0 to 4 in the same order.
     */
    ArrayList<ImageView> hotSearchImageLayoutList = new ArrayList<>();
    ArrayList<TextView> hotSearchTextLayoutList = new ArrayList<>();
    ArrayList<TextView> hotSearchPriceLayoutList = new ArrayList<>();
    //优惠
    ArrayList<RelativeLayout> favorableRelativeLayoutList = new ArrayList<>();
    /**
     * Discounted tiles use the same four-list layout as the recommended ones, also five slots.
     */
    ArrayList<ImageView> favorableImageLayoutList = new ArrayList<>();
    ArrayList<TextView> favorableTextLayoutList = new ArrayList<>();
    ArrayList<TextView> favorablePriceLayoutList = new ArrayList<>();
    /**
     * Refers to the same view as index 0 of hotSearchImageLayoutList, since both are looked up by
     * the same id.
     */
    ImageView imageView_hotSearch_0;
    ActivityShoppingUsedMainBinding bindingview;

    @Override
    public void onCreateMyView() {
        // Installs the layout through data binding, so the findViewById calls in initViews can
        // find its views.
        bindingview = DataBindingUtil.setContentView(this, R.layout.activity_shopping_used_main);

    }

    @Override
    protected void initViews() {
        // The add order in this method sets each tile's index, and the callbacks and click
        // handlers in initData and initOnClick rely on it.
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        textView_types.add((TextView) findViewById(R.id.textView_type_0));
        textView_types.add((TextView) findViewById(R.id.textView_type_1));
        textView_types.add((TextView) findViewById(R.id.textView_type_2));
        textView_types.add((TextView) findViewById(R.id.textView_type_3));
        categoryLinearLayoutList.add((LinearLayout) findViewById(R.id.linearLayout_category0));
        categoryLinearLayoutList.add((LinearLayout) findViewById(R.id.linearLayout_category1));
        categoryLinearLayoutList.add((LinearLayout) findViewById(R.id.linearLayout_category2));
        categoryLinearLayoutList.add((LinearLayout) findViewById(R.id.linearLayout_category3));

        categoryImageLayoutList.add((ImageView) findViewById(R.id.imageView_type_0));
        categoryImageLayoutList.add((ImageView) findViewById(R.id.imageView_type_1));
        categoryImageLayoutList.add((ImageView) findViewById(R.id.imageView_type_2));
        categoryImageLayoutList.add((ImageView) findViewById(R.id.imageView_type_3));

        //现已开通热卖
        imageView_hotSearch_0 = (ImageView) findViewById(R.id.imageView_hotSearch_0);
        //购物车
        imageView_cart = (ImageView) findViewById(R.id.imageView_cart);
        textView_has_sale = (TextView) findViewById(R.id.textView_has_sale);
        //返回键
        imageView_back = (ImageView) findViewById(R.id.imageView_back);


        // Recommended slots 0 to 4 come from the hotSearch ids 0 to 4.
        hotSearchRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_0));
        hotSearchRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_1));
        hotSearchRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_2));
        hotSearchRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_3));
        hotSearchRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_4));
        hotSearchImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_0));
        hotSearchImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_1));
        hotSearchImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_2));
        hotSearchImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_3));
        hotSearchImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_4));
        hotSearchTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_0));
        hotSearchTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_1));
        hotSearchTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_2));
        hotSearchTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_3));
        hotSearchTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_4));
        hotSearchPriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_0));
        hotSearchPriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_1));
        hotSearchPriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_2));
        hotSearchPriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_3));
        hotSearchPriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_4));
        //优惠
        favorableRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_5));
        // Together with the line above, the discounted row reuses the hotSearch ids 5 to 9, which
        // become discounted indexes 0 to 4.
        favorableRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_6));
        favorableRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_7));
        favorableRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_8));
        favorableRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_9));
        favorableImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_5));
        favorableImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_6));
        favorableImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_7));
        favorableImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_8));
        favorableImageLayoutList.add((ImageView) findViewById(R.id.imageView_hotSearch_9));
        favorableTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_5));
        favorableTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_6));
        favorableTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_7));
        favorableTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_8));
        favorableTextLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_9));
        favorablePriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_5));
        favorablePriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_6));
        favorablePriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_7));
        favorablePriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_8));
        favorablePriceLayoutList.add((TextView) findViewById(R.id.textView_hotSearch_price_9));


    }

    @Override
    protected void initData() {
        shoppingController = new ShoppingController();
        advertisement = new AdvertisementController();
        // The category and discounted callbacks hide this dialog when they finish; the recommended
        // callback does not touch it.
        showLoadingDialog("正在加载数据中");
        // The ad request is sent first; its callback builds the banner separately from the product
        // rows.
        advertisement();
        //获取分类列表
        shoppingController.getProFCategory("http://www.appserver.example/eservice/callservice.do", mConfigDao.getUserId(), "1", new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // A null result is handled as a network error: a toast is shown and no tiles
                // change.
                if (null == data) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    categoryList = (ProFCategory) data;
                    // Tiles past the number of returned categories are hidden, and the rest get
                    // the category image and name. With two categories, slots 0 and 1 are filled
                    // and slots 2 and 3 are hidden at this point.
                    for (int i = 0; i < textView_types.size(); i++) {
                        if (i >= categoryList.getOutDTO().getProCategoryInfo().size()) {
                            categoryLinearLayoutList.get(i).setVisibility(View.GONE);
                        } else {
                            categoryLinearLayoutList.get(i).setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(categoryList.getOutDTO().getProCategoryInfo().get(i).getProductCategoryImgurl()).placeholder
                                    (R.mipmap.logo).into(categoryImageLayoutList.get(i));
                            textView_types.get(i).setText(categoryList.getOutDTO().getProCategoryInfo().get(i).getProCategoryName());
                        }
                    }
                    // When a slot is free, the first one after the real categories becomes the
                    // fixed platform tile with a local image. With two categories, slot 2 is shown
                    // again with this tile, and slot 3 then gets the sell tile below. With three
                    // categories only slot 3 is used, and with four or more neither fixed tile
                    // appears.
                    if (categoryList.getOutDTO().getProCategoryInfo().size() < textView_types.size()) {
                        categoryLinearLayoutList.get(categoryList.getOutDTO().getProCategoryInfo().size()).setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.mipmap.pingtaijiaoyi3).into(categoryImageLayoutList.get(categoryList.getOutDTO()
                                .getProCategoryInfo()
                                .size()));
                        // The click handler finds this tile by this exact label text, so both
                        // strings must match.
                        textView_types.get(categoryList.getOutDTO().getProCategoryInfo().size()).setText("用户直售");
                        // only show the "sell" tile when a slot is left for it
                        if (categoryList.getOutDTO().getProCategoryInfo().size() + 1 < textView_types.size()) {
                            categoryLinearLayoutList.get(categoryList.getOutDTO().getProCategoryInfo().size() + 1).setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.mipmap.ic_sell_used).into(categoryImageLayoutList.get(categoryList.getOutDTO()
                                    .getProCategoryInfo()
                                    .size()+ 1));
                            // The click handler also finds this label by exact text to open the
                            // create-sell screen.
                            textView_types.get(categoryList.getOutDTO().getProCategoryInfo().size() + 1).setText("我要出售");
                        }

                    }
                }
                // Runs on both the success and the null branch, so the dialog closes either way.
                hideLoadingDialog();
            }
        });

        //优惠获取产品列表
        shoppingController.getFavorableProList("http://www.appserver.example/eservice/callservice.do", getString(R.string.FsGetFavorableProList), mConfigDao.getUserId(),
                "1", new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (null == data) {
                            showShortToast(getString(R.string.neterror));
                            // The dialog is closed here on the null branch; the shared call after
                            // the if-else closes it again.
                            hideLoadingDialog();
                        } else {
                            ProCCategoryProList entity = (ProCCategoryProList) data;
                            // The response can arrive but still carry success false; in that case
                            // its error message is shown and the row stays as it was.
                            if (entity.success) {
                                favorableList = entity.getOutDTO().getProductInfoDTO();
                                // The label is shown only when at least one discounted product
                                // came back.
                                if (favorableList.size() > 0) {
                                    textView_has_sale.setVisibility(View.VISIBLE);
                                } else {
                                    textView_has_sale.setVisibility(View.GONE);
                                }
                                // Shows slot i only when product i exists. With three products,
                                // slots 3 and 4 are hidden.
                                for (int i = 0; i < favorableRelativeLayoutList.size(); i++) {
                                    if (i >= entity.getOutDTO().getProductInfoDTO().size()) {
                                        favorableRelativeLayoutList.get(i).setVisibility(View.GONE);
                                    } else {
                                        favorableRelativeLayoutList.get(i).setVisibility(View.VISIBLE);

                                    }
                                }
                                // The loop stops at index 5 because only five discounted slots
                                // exist, so longer lists are cut to their first five products.
                                for (int i = 0; i < entity.getOutDTO().getProductInfoDTO().size(); i++) {
                                    if (i == 5) {
                                        break;
                                    }
                                    // The tag records the product's index so the click handler can
                                    // read it back and look up favorableList.
                                    favorableRelativeLayoutList.get(i).setTag(i);
                                    Glide.with(getApplicationContext()).load(entity.getOutDTO().getProductInfoDTO().get(i).getProductImage()).placeholder
                                            (R.mipmap.icon_stub).centerCrop().into(favorableImageLayoutList.get(i));
                                    favorableTextLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i).getProductName());
                                    // A discount sum of exactly the string 0.00 shows the plan
                                    // price with the yuan suffix. Any other value is shown as the
                                    // discounted price with a price prefix.
                                    if (entity.getOutDTO().getProductInfoDTO().get(i).getSpecificationFavorablesum().equals("0.00")) {
                                        favorablePriceLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i).getSpecificationPlansum() + "元");

                                    } else {
                                        favorablePriceLayoutList.get(i).setText("价格:" + entity.getOutDTO().getProductInfoDTO().get(i).getSpecificationFavorablesum() +
                                                "元");

                                    }
                                    // Flag 1 replaces whatever price text was just set with the
                                    // sold-out label in red.
                                    if (entity.getOutDTO().getProductInfoDTO().get(i).getFlag().equals("1")) {
                                        favorablePriceLayoutList.get(i).setText("已售罄");
                                        favorablePriceLayoutList.get(i).setTextColor(Color.RED);
                                    }

                                }
                            } else {
                                // Shows the server's error message when success is false.
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        hideLoadingDialog();
                    }
                }
        );

        shoppingController.getRecommendProList("http://www.appserver.example/eservice/callservice.do", mConfigDao.getUserId(), "1", new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                if (null == data) {

                    showShortToast(getString(R.string.neterror));
                } else {

                    ProCCategoryProList entity = (ProCCategoryProList) data;
                    if (entity.success) {
                        // Stored before the tiles are filled, so the click handlers can open the
                        // matching product once it is set.
                        hotlist = entity.getOutDTO().getProductInfoDTO();
                        // Same visibility rule as the discounted row: slot i is visible only when
                        // hotlist has an item i.
                        for (int i = 0; i < hotSearchRelativeLayoutList.size(); i++) {
                            if (i >= hotlist.size()) {

                                hotSearchRelativeLayoutList.get(i).setVisibility(View.GONE);
                            } else {
                                hotSearchRelativeLayoutList.get(i).setVisibility(View.VISIBLE);
                            }
                        }

                        for (int i = 0; i < hotlist.size(); i++) {

                            // Caps the loop at the five recommended slots.
                            if (i == 5) {
                                break;
                            }
                            // Tag i links this container to hotlist index i for the click handler.
                            hotSearchRelativeLayoutList.get(i).setTag(i);

                            Glide.with(getApplicationContext()).load(hotlist.get(i).getProductImage()).placeholder(R
                                    .mipmap.icon_stub).centerCrop().into(hotSearchImageLayoutList.get(i));

                            hotSearchTextLayoutList.get(i).setText(hotlist.get(i).getProductName());
                            // Same price rule as the discounted row: a 0.00 discount means the
                            // plan price is shown, otherwise the discount sum with a price prefix.
                            if (hotlist.get
                                    (i).getSpecificationFavorablesum().equals("0.00")) {
                                hotSearchPriceLayoutList.get(i).setText(hotlist
                                        .get(i).getSpecificationPlansum() + "元");

                            } else {
                                hotSearchPriceLayoutList.get(i).setText("价格:" + hotlist
                                        .get(i).getSpecificationFavorablesum() + "元");

                            }
                            // Flag 1 overrides the price with the red sold-out label.
                            if (hotlist.get(i).getFlag().equals("1")) {
                                hotSearchPriceLayoutList.get(i).setText("已售罄");
                                hotSearchPriceLayoutList.get(i).setTextColor(Color.RED);
                            }
                        }
                    } else {
                        showShortToast(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void initOnClick() {
        // These two views pass this activity as their listener, and onMyClick handles them by view
        // id.
        imageView_cart.setOnClickListener(this);
        imageView_back.setOnClickListener(this);
        // Five matches the number of slots added to each product list in initViews.
        for (int i = 0; i < 5; i++) {
            hotSearchRelativeLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early until the recommended response has set hotlist.
                    if (hotlist == null) return;
                    Intent intent = new Intent(mContext, ShoppingUsedItemActivity.class);
                    // The tag written by the callback gives the index into hotlist; the product id
                    // and flag are passed on as extras.
                    intent.putExtra("productId", hotlist.get((Integer) v.getTag()).getProductId());
                    intent.putExtra("flag", hotlist.get((Integer) v.getTag()).getFlag());
                    startAnimActivity(intent);
                }
            });
            favorableRelativeLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early until the discounted response has set favorableList.
                    if (favorableList == null) return;
                    Intent intent = new Intent(mContext, ShoppingUsedItemActivity.class);
                    intent.putExtra("productId", favorableList.get((Integer) v.getTag()).getProductId());
                    intent.putExtra("flag", favorableList.get((Integer) v.getTag()).getFlag());
                    startAnimActivity(intent);
                }
            });
        }
        for (int i = 0; i < categoryLinearLayoutList.size(); i++) {
            // Copied into a final local so the anonymous listener can capture the tile index.
            final int finalI = i;
            categoryLinearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two fixed tiles sit at changing indexes, so they are recognised by label
                    // text rather than by position.
                    if(textView_types.get( finalI).getText().toString().equals("用户直售")){
                        Intent intent = new Intent(mContext, UsedPlatformActivity.class);
                        startAnimActivity(intent);
                    }else if(textView_types.get( finalI).getText().toString().equals("我要出售")){
                        Intent intent = new Intent(mContext, CreateSellUsedOrderActivity.class);
                        startAnimActivity(intent);
                    }else if (categoryList != null) {
                        Intent intent = new Intent(mContext, ShoppingUsedTypeSelectActivity.class);
                        intent.putExtra("proCategoryId", categoryList.getOutDTO().getProCategoryInfo().get(finalI).getProCategoryId());
                        startAnimActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onMyClick(View view) {
        Intent intent;
        // Handles only the back and cart views that initOnClick registers with this activity.
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.imageView_cart:
                // The cart opens only when checkLogin2Activity returns true.
                if (checkLogin2Activity()) {
                    intent = new Intent(mContext, ShoppingCartActivity.class);
                    startAnimActivity(intent);
                }
                break;

        }
    }

    /**
     * Requests banner data using the app version name together with the fixed channel and type
     * strings, and builds the banner from a successful reply.
     */
    public void advertisement() {
        String version = AppUtil.getVersionName();
        String channel = "99";
        String type = "2";
        advertisement.getAdvertisement("http://www.appserver.example/eservice/callservice.do", version, channel, type, getString(R.string.FsGetAdvertisement), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (null == data) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    AdvertisementEntity entity = (AdvertisementEntity) data;
                    if (entity.success) {
                        // Kept in a field as well as being passed to initialize, which captures it
                        // for banner clicks.
                        picPath = entity.outDTO.picPath;
                        initialize(picPath);
                    } else {
                        showShortToast(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Copies each entry's image URL in list order, so banner position p shows piclist entry p. The
     * click listener depends on this to open the right product.
     */
    private void initialize(final ArrayList<ADInfoEntity> piclist) {
        ArrayList<String> networkImages = new ArrayList<String>();
        for (int i = 0; i < piclist.size(); i++) {
            networkImages.add(piclist.get(i).imageUrl);
        }
        //网络加载
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});

        // Pages advance every 2000 milliseconds.
        convenientBanner.startTurning(2000);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ShoppingUsedItemActivity.class);
                // The entry's title is passed as the product id, and its flag is passed through,
                // just as with the tile clicks.
                intent.putExtra("productId", piclist.get(position).title);
                intent.putExtra("flag", piclist.get(position).flag);
                startAnimActivity(intent);
            }
        });
    }
}

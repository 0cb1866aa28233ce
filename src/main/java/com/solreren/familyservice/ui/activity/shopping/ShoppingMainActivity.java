/*
 * Builds a shopping home screen: after the views are bound, initData fires several independent
 * asynchronous requests through a shopping controller and an advertisement controller. Their
 * replies fill a banner pager, a generated category strip and three fixed grids of five product
 * slots. Tapping a slot, category, banner image or the cart opens another screen and passes along
 * the isFromServiceOrder flag. That flag is read from the launching intent and can also be set by
 * an event-bus subscriber. It decides whether the points-product grid, its title and a draggable
 * floating button appear; the button is added straight to the WindowManager and removed in
 * onDestroy.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.AdvertisementController;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.lib.cycleview.CycleViewPager;
import com.solreren.familyservice.core.lib.cycleview.util.ImageViewGlideFactory;
import com.solreren.familyservice.entity.ADInfoEntity;
import com.solreren.familyservice.entity.AdvertisementEntity;
import com.solreren.familyservice.entity.shopping.ProCCategory;
import com.solreren.familyservice.entity.shopping.ProCCategoryProList;
import com.solreren.familyservice.entity.shopping.ProFCategory;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.shoppingUsed.ShoppingUsedMainActivity;
import com.solreren.familyservice.util.AppUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ShoppingMainActivity extends BaseActivity {

    ProFCategory categoryList;
    /**
     * Latest category reply, assigned inside the category callback and iterated there to build the
     * strip.
     */
    ProCCategory proCCategoryList;
    LinearLayout ll_class;
    ImageView imageView_hotSearch_0, imageView_back;
    ShoppingController shoppingController;
    TextView title_bonus, textView_has_sale;
    ImageView imageView_cart;
    private CycleViewPager cycleViewPager;
    AdvertisementController advertisement;
    /**
     * Banner entries from the advertisement reply; the banner click handler indexes into this
     * list, so its order must match the list passed to the pager.
     */
    ArrayList<ADInfoEntity> picPath;
    int p = 0;
    /**
     * Banner image views built in initialize, including one extra copy at each end for
     * wrap-around.
     */
    private List<ImageView> views = new ArrayList<ImageView>();
    /**
     * One generated column per category; its index equals the category's position in the reply and
     * is the value sent as the "flag" extra on click.
     */
    ArrayList<LinearLayout> categoryLinearLayoutList = new ArrayList<>();
    ArrayList<ImageView> categoryImageLayoutList = new ArrayList<>();
    private List<TextView> textView_types = new ArrayList<TextView>();
    /**
     * Parallel slot lists: index i in the relative-layout, image, text and price lists of one grid
     * always refers to the same slot, 0 to 4.
     */
    ArrayList<RelativeLayout> bonusRelativeLayoutList = new ArrayList<>();
    ArrayList<ImageView> bonusImageLayoutList = new ArrayList<>();
    ArrayList<TextView> bonusTextLayoutList = new ArrayList<>();
    ArrayList<TextView> bonusPriceLayoutList = new ArrayList<>();
    /**
     * Slots for the recommend list requested without a type, filled in both modes.
     */
    ArrayList<RelativeLayout> hotSearchRelativeLayoutList = new ArrayList<>();
    ArrayList<ImageView> hotSearchImageLayoutList = new ArrayList<>();
    ArrayList<TextView> hotSearchTextLayoutList = new ArrayList<>();
    ArrayList<TextView> hotSearchPriceLayoutList = new ArrayList<>();
    /**
     * Slots for the favorable list; they are bound to the hotSearch ids numbered 5 to 9 in
     * initViews.
     */
    ArrayList<RelativeLayout> favorableRelativeLayoutList = new ArrayList<>();
    ArrayList<ImageView> favorableImageLayoutList = new ArrayList<>();
    ArrayList<TextView> favorableTextLayoutList = new ArrayList<>();
    ArrayList<TextView> favorablePriceLayoutList = new ArrayList<>();
    /**
     * Category ids in the same order as categoryLinearLayoutList; replaced with a fresh list on
     * each category reply.
     */
    ArrayList<String> listId = new ArrayList<>();
    /**
     * Index of the category column to hide in service-order mode; -1 means no name matched.
     */
    int bonusPosition = 0;
    /**
     * Defaults to false; set from the launch intent in initData and possibly changed later by the
     * event subscriber.
     */
    boolean isFromServiceOrder = false;

    @Override
    public void onCreateMyView() {
        // Inflates the layout whose ids initViews looks up, so it must run before initViews.
        setContentView(R.layout.activity_shopping_main);
    }

    @Override
    protected void initViews() {

        // initData uses several of these views, such as title_bonus and ll_class, so initViews
        // must run before it.
        ll_class = (LinearLayout) findViewById(R.id.ll_class);
        // Same view object as hotSearchImageLayoutList.get(0), added again below.
        imageView_hotSearch_0 = (ImageView) findViewById(R.id.imageView_hotSearch_0);
        imageView_cart = (ImageView) findViewById(R.id.imageView_cart);
        textView_has_sale = (TextView) findViewById(R.id.textView_has_sale);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        title_bonus = (TextView) findViewById(R.id.title_bonus);

        // Five bonus slots in order; the loops in initData and initOnClick assume every slot list
        // holds exactly five entries.
        bonusRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_bonus_0));
        bonusRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_bonus_1));
        bonusRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_bonus_2));
        bonusRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_bonus_3));
        bonusRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_bonus_4));


        bonusImageLayoutList.add((ImageView) findViewById(R.id.imageView_bonus_0));
        bonusImageLayoutList.add((ImageView) findViewById(R.id.imageView_bonus_1));
        bonusImageLayoutList.add((ImageView) findViewById(R.id.imageView_bonus_2));
        bonusImageLayoutList.add((ImageView) findViewById(R.id.imageView_bonus_3));
        bonusImageLayoutList.add((ImageView) findViewById(R.id.imageView_bonus_4));

        bonusTextLayoutList.add((TextView) findViewById(R.id.textView_bonus_0));
        bonusTextLayoutList.add((TextView) findViewById(R.id.textView_bonus_1));
        bonusTextLayoutList.add((TextView) findViewById(R.id.textView_bonus_2));
        bonusTextLayoutList.add((TextView) findViewById(R.id.textView_bonus_3));
        bonusTextLayoutList.add((TextView) findViewById(R.id.textView_bonus_4));

        bonusPriceLayoutList.add((TextView) findViewById(R.id.textView_bonus_price_0));
        bonusPriceLayoutList.add((TextView) findViewById(R.id.textView_bonus_price_1));
        bonusPriceLayoutList.add((TextView) findViewById(R.id.textView_bonus_price_2));
        bonusPriceLayoutList.add((TextView) findViewById(R.id.textView_bonus_price_3));
        bonusPriceLayoutList.add((TextView) findViewById(R.id.textView_bonus_price_4));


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

        // The favorable grid reuses the hotSearch id family: favorable index i maps to layout ids
        // numbered i + 5, e.g. favorable slot 0 is relativeLayout_hotSearch_5.
        favorableRelativeLayoutList.add((RelativeLayout) findViewById(R.id.relativeLayout_hotSearch_5));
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
        // Missing extra yields false, giving the full screen with the points grid and floating
        // button.
        isFromServiceOrder = getIntent().getBooleanExtra("isFromServiceOrder", false);
        shoppingController = new ShoppingController();
        advertisement = new AdvertisementController();
        // The only hide calls are in the favorable-list callback, so that reply ends the loading
        // state whatever order the other replies arrive in.
        showLoadingDialog("正在加载数据中");

        advertisement();

        // The floating button and the points section title exist only outside service-order mode.
        if (!isFromServiceOrder) {
            createFloatView(80);
            title_bonus.setVisibility(View.VISIBLE);
        }

        // Category request; the callback runs after initData has returned, so the strip is filled
        // asynchronously.
        shoppingController.getProCCategory("http://www.service.example/eservice/callservice.do",
                getString(R.string.FsGetProCCategory), "100001", null, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A null reply is treated as a network failure: a toast is shown and the
                        // strip stays as it was.
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            proCCategoryList = (ProCCategory) data;
                            // A reply with no outDTO or no category list leaves the strip
                            // untouched.
                            if (proCCategoryList.getOutDTO() != null && proCCategoryList.getOutDTO().getProCategoryInfo() != null) {

                                categoryLinearLayoutList = new ArrayList<>();
                                listId = new ArrayList<>();
                                // Reset before scanning, so -1 remains when no category name
                                // matches.
                                bonusPosition = -1;
                                for (int i = 0; i < proCCategoryList.getOutDTO().getProCategoryInfo().size(); i++) {

                                    // Only in service-order mode, the category whose name equals
                                    // the fixed string is remembered; if several match, the last
                                    // one wins.
                                    if (isFromServiceOrder && proCCategoryList.getOutDTO().getProCategoryInfo().get(i).getProCategoryName().equals("积分商城")) {
                                        bonusPosition = i;
                                    }

                                    LinearLayout ll_used = new LinearLayout(getApplicationContext());
                                    ll_used.setOrientation(LinearLayout.VERTICAL);
                                    // Converts 10 dp to pixels with integer math: at 480 dpi, 480
                                    // * 10 / 160 = 30 px.
                                    int padding = getResources().getDisplayMetrics().densityDpi * 10 / 160;
                                    ll_used.setPadding(padding, padding, padding, padding);
                                    ll_used.setBackgroundColor(Color.WHITE);

                                    TextView used_textView = new TextView(getApplicationContext());
                                    used_textView.setText(proCCategoryList.getOutDTO().getProCategoryInfo().get(i).getProCategoryName()
                                            .toString());
                                    used_textView.setGravity(Gravity.CENTER);
                                    used_textView.setTextColor(Color.BLACK);
                                    used_textView.setTextSize(13);
                                    // The id is stored at the same index as the column added
                                    // below, keeping listId and categoryLinearLayoutList aligned.
                                    listId.add(proCCategoryList.getOutDTO().getProCategoryInfo().get(i).getProCategoryId()
                                            .toString());
                                    ImageView img_used = new ImageView(getApplicationContext());
                                    // Glide loads asynchronously, showing the logo placeholder
                                    // until the image arrives.
                                    Glide.with(getApplicationContext())
                                            .load(proCCategoryList.getOutDTO().getProCategoryInfo().get(i).getProductCategoryImgurl())
                                            .placeholder(R.mipmap.logo).centerCrop().into(img_used);
                                    // 60 dp square icon, e.g. 480 * 60 / 160 = 180 px at 480 dpi.
                                    int size = getResources().getDisplayMetrics().densityDpi * 60 / 160;
                                    img_used.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                                    ll_used.addView(img_used);
                                    ll_used.addView(used_textView);

                                    // Columns are appended in reply order, so the on-screen order
                                    // follows the server list.
                                    ll_class.addView(ll_used);
                                    categoryLinearLayoutList.add(ll_used);
                                }

                                for (int i = 0; i < categoryLinearLayoutList.size(); i++) {

                                    // Hides the matched column; it repeats on every iteration with
                                    // the same result.
                                    if (isFromServiceOrder && bonusPosition >= 0) {
                                        categoryLinearLayoutList.get(bonusPosition).setVisibility(View.GONE);
                                    }

                                    // Copy of i captured by the listener, since the anonymous
                                    // class needs an effectively final value; the index includes
                                    // any hidden column.
                                    final int finalI = i;
                                    categoryLinearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, ShoppingTypeSelectActivity.class);
                                            intent.putExtra("isFromServiceOrder", isFromServiceOrder);
                                            intent.putExtra("flag", finalI);
                                            startActivity(intent);
                                        }
                                    });

                                }

                            }
                        }
                    }
                });

        // Points recommendation request, using type "2", made only outside service-order mode;
        // otherwise the bonus slots keep their layout defaults.
        if (!isFromServiceOrder) {
            shoppingController.getRecommendProList("http://www.service.example/eservice/callservice.do", mConfigDao.getUserId(), "2", new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    if (data == null) {
                        showShortToast(getString(R.string.neterror));
                    } else {
                        ProCCategoryProList entity = (ProCCategoryProList) data;
                        // When success is false, the server's error message is toasted and no slot
                        // changes.
                        if (entity.success) {

                            if (entity.getOutDTO() != null && entity.getOutDTO().getProductInfoDTO() != null) {

                                // Slots past the number of returned products are hidden: 3
                                // products leave slots 0 to 2 visible and 3 to 4 gone.
                                for (int i = 0; i < bonusRelativeLayoutList.size(); i++) {
                                    if (i >= entity.getOutDTO().getProductInfoDTO().size()) {
                                        bonusRelativeLayoutList.get(i).setVisibility(View.GONE);
                                    } else {
                                        bonusRelativeLayoutList.get(i).setVisibility(View.VISIBLE);
                                    }
                                }

                                // At most five products are shown; the break at 5 keeps i inside
                                // the five-entry slot lists.
                                for (int i = 0; i < entity.getOutDTO().getProductInfoDTO().size(); i++) {
                                    if (i == 5) {
                                        break;
                                    }
                                    // The product id is kept as the view tag and read back by the
                                    // click listener set in initOnClick.
                                    bonusRelativeLayoutList.get(i).setTag(entity.getOutDTO().getProductInfoDTO().get(i)
                                            .getProductId());
                                    Glide.with(getApplicationContext())
                                            .load(entity.getOutDTO().getProductInfoDTO().get(i).getProductImage())
                                            .placeholder(R.mipmap.icon_stub).centerCrop().into(bonusImageLayoutList.get(i));
                                    bonusTextLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i).getProductName());
                                    // Exact string comparison: a favorable sum of "0.00" shows the
                                    // plan sum bare, anything else shows the prefixed favorable
                                    // sum. The unit suffix used here differs from the one in the
                                    // other two grids.
                                    if (entity.getOutDTO().getProductInfoDTO().get(i).getSpecificationFavorablesum()
                                            .equals("0.00")) {
                                        bonusPriceLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i)
                                                .getSpecificationPlansum() + "分");
                                    } else {
                                        bonusPriceLayoutList.get(i).setText("积分:" + entity.getOutDTO().getProductInfoDTO().get(i)
                                                .getSpecificationFavorablesum() + "分");
                                    }
                                }
                            } else {
                                // A reply without a product list hides the points section title.
                                title_bonus.setVisibility(View.GONE);
                            }
                        } else {
                            showShortToast(entity.getErrorMsg());
                        }
                    }
                }
            });
        }


        // Favorable-product request, made in both modes; its callback also ends the loading
        // dialog.
        shoppingController.getFavorableProList("http://www.service.example/eservice/callservice.do",
                getString(R.string.FsGetFavorableProList), mConfigDao.getUserId(), null, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                            // The failure path hides the dialog here and again at the end of the
                            // callback.
                            hideLoadingDialog();
                        } else {
                            ProCCategoryProList entity = (ProCCategoryProList) data;
                            if (entity.success) {

                                // Treats a missing outDTO or list as zero, so the loop below hides
                                // all five slots and the sale label is hidden.
                                int count = (entity.getOutDTO() != null && entity.getOutDTO().getProductInfoDTO() != null)
                                        ? entity.getOutDTO().getProductInfoDTO().size() : 0;
                                // The sale label is shown only when at least one favorable product
                                // came back.
                                if (count > 0) {
                                    textView_has_sale.setVisibility(View.VISIBLE);
                                } else {
                                    textView_has_sale.setVisibility(View.GONE);
                                }

                                for (int i = 0; i < favorableRelativeLayoutList.size(); i++) {
                                    if (i >= count) {
                                        favorableRelativeLayoutList.get(i).setVisibility(View.GONE);
                                    } else {
                                        favorableRelativeLayoutList.get(i).setVisibility(View.VISIBLE);
                                    }
                                }

                                // Same five-slot cap as the other grids; count may exceed five but
                                // only the first five are shown.
                                for (int i = 0; i < count; i++) {
                                    if (i == 5) {
                                        break;
                                    }
                                    favorableRelativeLayoutList.get(i).setTag(entity.getOutDTO().getProductInfoDTO().get(i)
                                            .getProductId());
                                    Glide.with(getApplicationContext())
                                            .load(entity.getOutDTO().getProductInfoDTO().get(i).getProductImage())
                                            .placeholder(R.mipmap.icon_stub).into(favorableImageLayoutList.get(i));
                                    favorableTextLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i)
                                            .getProductName());
                                    if (entity.getOutDTO().getProductInfoDTO().get(i).getSpecificationFavorablesum()
                                            .equals("0.00")) {
                                        favorablePriceLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i)
                                                .getSpecificationPlansum() + "元");
                                    } else {
                                        favorablePriceLayoutList.get(i).setText("优惠价:" + entity.getOutDTO().getProductInfoDTO()
                                                .get(i).getSpecificationFavorablesum() + "元");
                                    }
                                }
                            } else {
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        // Reached on every path, including null data and success false, so the
                        // dialog is always dismissed once this reply arrives.
                        hideLoadingDialog();
                    }
                });

        // General recommendation request with a null type, made in both modes and filling the
        // hotSearch slots.
        shoppingController.getRecommendProList("http://www.service.example/eservice/callservice.do", mConfigDao.getUserId(), null, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    ProCCategoryProList entity = (ProCCategoryProList) data;
                    if (entity.success) {

                        // Same visibility rule as the points grid, based on the size of the
                        // returned list.
                        for (int i = 0; i < hotSearchRelativeLayoutList.size(); i++) {
                            if (i >= entity.getOutDTO().getProductInfoDTO().size()) {
                                hotSearchRelativeLayoutList.get(i).setVisibility(View.GONE);
                            } else {
                                hotSearchRelativeLayoutList.get(i).setVisibility(View.VISIBLE);
                            }
                        }

                        // Fills at most five slots, breaking when i reaches 5.
                        for (int i = 0; i < entity.getOutDTO().getProductInfoDTO().size(); i++) {
                            if (i == 5) {
                                break;
                            }
                            hotSearchRelativeLayoutList.get(i).setTag(entity.getOutDTO().getProductInfoDTO().get(i)
                                    .getProductId());
                            Glide.with(getApplicationContext())
                                    .load(entity.getOutDTO().getProductInfoDTO().get(i).getProductImage())
                                    .placeholder(R.mipmap.icon_stub)
                                    .centerCrop()
                                    .into(hotSearchImageLayoutList.get(i));
                            hotSearchTextLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i).getProductName());
                            // Same "0.00" rule as the points grid: bare plan sum, or the favorable
                            // sum with a prefix.
                            if (entity.getOutDTO().getProductInfoDTO().get(i).getSpecificationFavorablesum()
                                    .equals("0.00")) {
                                hotSearchPriceLayoutList.get(i).setText(entity.getOutDTO().getProductInfoDTO().get(i)
                                        .getSpecificationPlansum() + "元");
                            } else {
                                hotSearchPriceLayoutList.get(i).setText("优惠价:" + entity.getOutDTO().getProductInfoDTO()
                                        .get(i).getSpecificationFavorablesum() + "元");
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
        // The activity itself is the listener; both ids appear in onMyClick's switch.
        imageView_cart.setOnClickListener(this);
        imageView_back.setOnClickListener(this);

        // The fixed count of 5 matches the lists built in initViews. Each listener reads the
        // product id from the tag at click time, so it works once a reply has set it; before that,
        // getTag returns null and the extra is null.
        for (int i = 0; i < 5; i++) {
            hotSearchRelativeLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShoppingItemActivity.class);
                    intent.putExtra("productId", (String) v.getTag());
                    intent.putExtra("isFromServiceOrder", isFromServiceOrder);
                    startAnimActivity(intent);
                }
            });
            favorableRelativeLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShoppingItemActivity.class);
                    intent.putExtra("productId", (String) v.getTag());
                    intent.putExtra("isFromServiceOrder", isFromServiceOrder);
                    startAnimActivity(intent);
                }
            });
            bonusRelativeLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShoppingItemActivity.class);
                    intent.putExtra("productId", (String) v.getTag());
                    intent.putExtra("isFromServiceOrder", isFromServiceOrder);
                    startAnimActivity(intent);
                }
            });
        }


    }

    @Override
    public void onMyClick(View view) {
        // Only the back and cart ids are handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.imageView_cart:
                // The cart opens only when checkLogin2Activity returns true.
                if (checkLogin2Activity()) {
                    Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                    intent.putExtra("isFromServiceOrder", isFromServiceOrder);
                    startAnimActivity(intent);
                }
                break;
        }
    }

    /**
     * Requests banner data with the app version name, a fixed channel "99" and type "0".
     */
    public void advertisement() {
        String version = AppUtil.getVersionName();
        String channel = "99";
        String type = "0";
        advertisement.getAdvertisement("http://www.service.example/eservice/callservice.do", version, channel, type,
                getString(R.string.FsGetAdvertisement), new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            AdvertisementEntity entity = (AdvertisementEntity) data;
                            // On success the pictures are stored for the click handler and the
                            // pager is built from them.
                            if (entity.success) {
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
     * Banner tap handler; it opens the product whose id is carried in the banner entry's title
     * field.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfoEntity info, int position, View imageView) {
            // Clicks act only while the pager is in cycle mode, which initialize turns on.
            if (cycleViewPager.isCycle()) {
                Intent intent = new Intent(mContext, ShoppingItemActivity.class);
                // The pager's current position is shifted by one because views starts with an
                // extra copy: position 1 shows piclist[0], so index 0 is used.
                intent.putExtra("productId", picPath.get(cycleViewPager.getCurrentPostion() - 1).title);
                intent.putExtra("isFromServiceOrder", isFromServiceOrder);
                startAnimActivity(intent);
            }
        }
    };

    /**
     * Builds the wrap-around image list: pictures A, B, C become views C, A, B, C, A, so the pager
     * can slide from last to first. An empty list throws on piclist.get(-1), and the catch leaves
     * the banner unset.
     */
    private void initialize(ArrayList<ADInfoEntity> piclist) {
        try {
            // The pager is a fragment declared in the layout, looked up by its id.
            cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.ft_cycle_viewpager);
            views.add(ImageViewGlideFactory.getImageView(this, piclist.get(piclist.size() - 1).imageUrl));
            for (int i = 0; i < piclist.size(); i++) {
                views.add(ImageViewGlideFactory.getImageView(this, piclist.get(i).imageUrl));
            }
            views.add(ImageViewGlideFactory.getImageView(this, piclist.get(0).imageUrl));
            cycleViewPager.setCycle(true);
            cycleViewPager.setData(views, piclist, mAdCycleViewListener);
            cycleViewPager.setWheel(true);
            cycleViewPager.setTime(2000);
            cycleViewPager.setIndicatorCenter();
        } catch (Exception e) {

        }


    }

    @Subscriber(tag = "event_SetIsFromServiceOrder")
    private void setIsFromServiceOrder(boolean b) {
        isFromServiceOrder = b;
    }


    /**
     * Blocking download on the calling thread: opens the URL with a 6000 ms connect timeout and no
     * cache, and decodes the body into a Bitmap. It returns null on any exception or when decoding
     * fails.
     */
    public static Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL myFileURL = new URL(url);
            //获得连接
            HttpURLConnection conn = (HttpURLConnection) myFileURL.openConnection();
            //设置超时时间为6000毫秒，conn.setConnectionTiem(0);表示没有时间限制
            conn.setConnectTimeout(6000);
            //连接设置获得数据流
            conn.setDoInput(true);
            //不使用缓存
            conn.setUseCaches(false);
            //得到数据流
            InputStream is = conn.getInputStream();
            //解析得到图片
            bitmap = BitmapFactory.decodeStream(is);
            //关闭数据流
            is.close();
        } catch (Exception e) {
            // Errors are only printed; the caller sees a null result.
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Floating button view and the window manager holding it; both are non-null only while the
     * button is attached and are nulled by removeFloatView.
     */
    private View view;
    private WindowManager wm;

    /**
     * Adds a draggable button over the activity; paddingBottom is in dp, and initData passes 80.
     */
    protected void createFloatView(int paddingBottom) {
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        view = getLayoutInflater().inflate(R.layout.footbarlayout, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // An application-level window; the flags keep the button from taking focus and let touches
        // outside it reach the activity window.
        params.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;

        // 45 dp square button, e.g. 480 * 45 / 160 = 135 px at 480 dpi.
        int w = getResources().getDisplayMetrics().densityDpi * 45 / 160;
        params.width = w;
        params.height = w;

        // Top-left gravity makes x and y offsets from the screen's top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Placed against the right edge and above the bottom: on a 1080x1920 screen at 480 dpi
        // with padding 80 dp (240 px), x = 945 and y = 1920 - 135 - 240 = 1545.
        params.x = screenWidth - w;
        params.y = screenHeight - w - getResources().getDisplayMetrics().densityDpi * paddingBottom / 160;

        view.setBackgroundColor(0x00000000);//弄成透明的颜色


        view.setVisibility(View.VISIBLE);//初始状态设置为可见
        view.setOnTouchListener(new View.OnTouchListener() {
            // Drag state lives in the listener, so it persists across the events of one gesture.
            float lastX, lastY;
            int oldOffsetX, oldOffsetY;
            int tag = 0;// 悬浮球 所需成员变量

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                // Coordinates are relative to the button, which itself moves as params change.
                float x = event.getX();
                float y = event.getY();

                // The start offset is captured only while tag is 0. The first move sets tag to 1,
                // so ACTION_UP compares against the position from before the drag. tag goes back
                // to 0 on every release.
                if (tag == 0) {
                    oldOffsetX = params.x; // 偏移量
                    oldOffsetY = params.y; // 偏移量
                }

                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // The delta is cast to int before dividing, e.g. 10.7 becomes 10 and then 3.
                    // lastX and lastY are set only on ACTION_DOWN, so each move adds a third of
                    // the offset from the touch-down point.
                    params.x += (int) (x - lastX) / 3; // 减小偏移量,防止过度抖动
                    params.y += (int) (y - lastY) / 3; // 减小偏移量,防止过度抖动

                    tag = 1;
                    wm.updateViewLayout(view, params); // 刷新显示
                } else if (action == MotionEvent.ACTION_UP) {
                    // The end position is compared with the start position captured while tag was
                    // 0.
                    int newOffsetX = params.x;
                    int newOffsetY = params.y;
                    // 移动不超过20像素视为点击
                    if (Math.abs(oldOffsetX - newOffsetX) <= 20
                            && Math.abs(oldOffsetY - newOffsetY) <= 20) {
                        onFloatViewClick();
                    }
                    tag = 0;
                }
                // Every event is consumed, so the button never passes touches on.
                return true;
            }

        });

        // The button is attached directly to the window and stays until removeFloatView runs.
        wm.addView(view, params);
    }

    /**
     * Tap action of the floating button; subclasses can override it.
     */
    protected void onFloatViewClick() {
        this.startAnimActivity(new Intent(mContext, ShoppingUsedMainActivity.class));
    }

    /**
     * Removes the button synchronously; nulling both fields makes a second call do nothing.
     */
    protected void removeFloatView() {
        if (wm != null && view != null) {
            wm.removeViewImmediate(view);
            view = null;
            wm = null;
        }
    }

    /**
     * Visibility toggles keep the button attached; they act only while it exists and only when the
     * state differs.
     */
    protected void hideFloatView() {
        if (wm != null && view != null && view.isShown()) {
            view.setVisibility(View.GONE);
        }
    }

    protected void showFloatView() {
        if (wm != null && view != null && !view.isShown()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The button is removed before the base class tears down the activity, since it was added
        // to the window manager outside the content view.
        removeFloatView();
        super.onDestroy();
    }

}

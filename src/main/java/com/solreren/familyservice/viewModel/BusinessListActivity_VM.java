/*
 * Drives a seller-list screen. It fills a left drawer with service categories from the server and
 * lets the user pick a category or subcategory, or a sort subcategory from a dialog. It then
 * reloads the seller list and an image banner for that choice. The constructor wires the drawer,
 * RecyclerView and pull-to-refresh, then starts the category request. Every reload goes through
 * onRefreshList, which also calls setLoop for the banner; the chosen filter reaches it through the
 * shared seachId, typeId and typeInfoId fields, and isPreferential decides whether type 1 or 0 is
 * sent.
 */
package com.solreren.familyservice.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityBusinessListBinding;
import com.solreren.familyservice.entity.ProCategoryInfoListEntity;
import com.solreren.familyservice.entity.SellerListEntity;
import com.solreren.familyservice.entity.bean.ProCategoryInfoBean;
import com.solreren.familyservice.entity.bean.SellerInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.business.BusinessInfoActivity;
import com.solreren.familyservice.ui.activity.order.decoration.NetworkImageHolderView;
import com.solreren.familyservice.ui.adapter.BusinessListAdapter;
import com.solreren.familyservice.util.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessListActivity_VM extends BaseViewModel implements AdapterView.OnItemClickListener {
    ActivityBusinessListBinding bindingView;
    //商家信息实体类
    ArrayList<SellerInfoBean> sellerInfo = new ArrayList<>();
    //RecyclerView相关
    BusinessListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * listLeftadapter shows menuList in the first drawer; listLeftadapter2 is replaced on every
     * drawer row click with an adapter over that row's subcategory names.
     */
    ArrayAdapter<String> listLeftadapter,listLeftadapter2;
    public ObservableField<String> title = new ObservableField<>();

    //技能类型实体列表
    List<ProCategoryInfoBean> menuDataList;
    List<ProCategoryInfoBean> subMenuDataList;
    /**
     * typeId holds the current drawer category id and is sent as proCaregory by the sort dialog
     * request; it starts empty, becomes the first category's id once categories load, and is
     * cleared again by the "全部" row. typeInfoId holds the id confirmed in the sort dialog.
     */
    public ObservableField<String> typeId = new ObservableField<>("");
    public ObservableField<String> typeInfoId = new ObservableField<>();
    public ObservableField<String> subTypeId = new ObservableField<>("");
    public boolean canNotLocation = false;
    public final ObservableInt configReady = new ObservableInt();
    /**
     * seachId is the id that onRefreshList sends as categoryId, and empty means no category
     * filter; it is copied from typeId on a subcategory tap or from typeInfoId after the sort
     * dialog.
     */
    String seachId = "";
    /**
     * Index picked in the sort dialog; -1 means the user confirmed without tapping an item.
     */
    int seleted = -1;
    ArrayList<String> menuList = new ArrayList<>();
    ArrayList<String> subMenuList = new ArrayList<>();
    ArrayList<String> subMenuIdList = new ArrayList<>();
    /**
     * arrayList and arrayIdList run parallel to menuList: entry i holds the subcategory names and
     * ids for drawer row i, and entry 0 is the single "全部" row whose placeholder id is never read,
     * because that row takes the "show all" branch.
     */
    ArrayList<ArrayList<String>> arrayList = new ArrayList<>();
    ArrayList<ArrayList<String>> arrayIdList = new ArrayList<>();
    /**
     * Coordinates sent with both the seller list and banner requests; they start at 0, so until
     * set they go out as "0.0".
     */
    public double locLat = 0D;
    public double locLon = 0D;

    //优惠列表标志位
    public boolean isPreferential = false;
    /**
     * Binds the views and starts only the category request; sellers are first fetched by
     * pull-to-refresh, a drawer choice or the sort dialog.
     */
    public BusinessListActivity_VM(BaseActivity activity, ActivityBusinessListBinding binding) {
        super(activity);
        this.bindingView = binding;
        this.listLeftadapter = new ArrayAdapter<String>(activity,android.R.layout.simple_expandable_list_item_1,menuList);
        bindingView.listLeftDrawer.setAdapter(listLeftadapter);
        // A transparent scrim keeps the list fully visible behind the open drawer.
        bindingView.drawerLayout.setScrimColor(Color.TRANSPARENT);
        bindingView.listLeftDrawer2.setAdapter(listLeftadapter2);
        bindingView.listLeftDrawer.setOnItemClickListener(this);
        //初始化列表
        adapter = new BusinessListAdapter(R.layout.item_bussiness_list,sellerInfo);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(view.getContext(), BusinessInfoActivity.class);
                // Position i indexes sellerInfo, the same list object the adapter displays.
                intent.putExtra("data", sellerInfo.get(i));
                view.getContext().startActivity(intent);
            }
        });
        linearLayoutManager = new LinearLayoutManager(activity);
        bindingView.recyclerView2.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView2.setAdapter(adapter);
        bindingView.swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with type 1 for the preferential list and 0 otherwise;
                // every reload path in this class makes the same choice.
                if(isPreferential){
                    onRefreshList(1);
                }else {
                    onRefreshList(0);
                }
            }
        });
        getSkillTypeList();
    }

    /**
     * Asks the server for the subcategories of the current typeId and shows their names in a
     * single-choice dialog; confirming stores the chosen id in typeInfoId and seachId and reloads
     * the list.
     */
    public void onClickMenuSort(final View view){
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.request.proCaregory = typeId.get();
        requestEntity.serviceId = "FsGetSubSelCategory";
        // Reset so a choice from an earlier dialog is not reused.
        seleted  = -1;
        Call<ProCategoryInfoListEntity> call = NetWorkUtil.requestServices.getSubSelCategory(requestEntity);
        call.enqueue(new Callback<ProCategoryInfoListEntity>() {
            @Override
            public void onResponse(Call<ProCategoryInfoListEntity> call, final Response<ProCategoryInfoListEntity> response) {
                if (response.isSuccessful()){
                    String [] items = new String[response.body().getOutDTO().getProCategoryInfo().size()];
                    for (int i = 0; i<response.body().getOutDTO().getProCategoryInfo().size();i++){
                        items[i] = response.body().getOutDTO().getProCategoryInfo().get(i).getProCategoryName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle("选择排序的类别");
                    // Item 0 is shown checked, but the listener only fires on a tap, so seleted
                    // stays -1 until the user touches an item; the positive button then falls back
                    // to item 0, matching what was shown.
                    builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            seleted = which;
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty response gives an empty dialog, and confirming it changes
                            // no filter and does not reload.
                            if (response.body().getOutDTO().getProCategoryInfo().isEmpty()){
                                return;
                            }
                            if (seleted==-1){
                                typeInfoId.set(response.body().getOutDTO().getProCategoryInfo().get(0).getProCategoryId());
                            }else {
                                typeInfoId.set(response.body().getOutDTO().getProCategoryInfo().get(seleted).getProCategoryId());
                            }
                            // Example: the dialog confirms id "31" while typeId is "12"; seachId
                            // becomes "31", fails the typeId check in onRefreshList, matches
                            // typeInfoId, and categoryId "31" is sent.
                            seachId = typeInfoId.get();
                            if(isPreferential){
                                onRefreshList(1);
                            }else {
                                onRefreshList(0);
                            }
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }else {
                    getmActivity().showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<ProCategoryInfoListEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }

    //刷新商家列表数据
    public  void onRefreshList(int type){
        canNotLocation = false;
        // The spinner starts here and stops in both callbacks of the seller request, so it clears
        // on success, server error and network failure.
        bindingView.swipeRefreshLayout2.setRefreshing(true);
        // Every list reload also reloads the banner, as a separate request whose result never
        // touches the spinner.
        setLoop();
        RequestEntity requestEntity = new RequestEntity();
        // An empty seachId asks for sellers with no categoryId. Otherwise categoryId is set only
        // when seachId equals typeId (drawer choice) or typeInfoId (sort dialog), with typeId
        // checked first. Example: after a subcategory tap with id "12", typeId and seachId are
        // both "12", so the first branch sends categoryId "12".
        if (seachId.equals("")){
            requestEntity.serviceId = "FsGetSellerList";
        }else {
            if (typeId.get().equals(seachId)) {
                requestEntity.serviceId = "FsGetSellerList";
                requestEntity.request.categoryId = seachId;
            }else if (typeInfoId.get().equals(seachId)){
                requestEntity.serviceId = "FsGetSellerList";
                requestEntity.request.categoryId = seachId;
            }
        }
        requestEntity.request.lat = String.valueOf(locLat);
        requestEntity.request.lon = String.valueOf(locLon);
        requestEntity.request.type = String.valueOf(type);
        // The city id comes from the stored config and is sent as addressId, as setLoop also does.
        requestEntity.request.addressId = mConfigDao.getCityId();
        Call<SellerListEntity> call = NetWorkUtil.requestServices.getSellerList(requestEntity);
        call.enqueue(new Callback<SellerListEntity>() {
            @Override
            public void onResponse(Call<SellerListEntity> call, Response<SellerListEntity> response) {
                if (response.isSuccessful()){
                    if (response.body().success){
                        // The list is cleared and refilled in place because the adapter holds this
                        // same list object; assigning a new list would leave the adapter showing
                        // the old data.
                        sellerInfo.clear();
                        sellerInfo.addAll(response.body().getOutDTO().getSellerInfo());
                        adapter.notifyDataSetChanged();
                    }else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                }else {
                    mActivity.showShortToast(R.string.neterror);
                }
                bindingView.swipeRefreshLayout2.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SellerListEntity> call, Throwable t) {
                bindingView.swipeRefreshLayout2.setRefreshing(false);
                mActivity.showShortToast(R.string.neterror);
            }
        });
    }

    //获取技能类型列表
    public  void getSkillTypeList(){
        // The loading dialog is hidden in both callbacks, on success, server error and failure
        // alike.
        mActivity.showLoadingDialog(null);
        final RequestEntity requestEntity = new RequestEntity();
        requestEntity.request.userId = getmActivity().mConfigDao.getUserId();
        requestEntity.serviceId = "FsGetPreSelCategory";
        Call<ProCategoryInfoListEntity> call = NetWorkUtil.requestServices.getPreSelCategory(requestEntity);
        call.enqueue(new Callback<ProCategoryInfoListEntity>() {
            @Override
            public void onResponse(Call<ProCategoryInfoListEntity> call, Response<ProCategoryInfoListEntity> response) {
                if (response.isSuccessful()){
                    menuList.clear();
                    subMenuList.clear();
                    menuDataList = response.body().getOutDTO().getProCategoryInfo();
                    //使用网络请求结果中的第一个种类ID作为默认值
                    if (menuDataList!=null && !menuDataList.isEmpty()){
                        typeId.set(menuDataList.get(0).getProCategoryId());
                    }
                    // Row 0 of the drawer is "全部"; its paired sub-lists hold one "全部" name and a
                    // placeholder id, and that first name is what onItemClick checks to treat the
                    // row as "show all".
                    menuList.add("全部");
                    // New list objects are made for each row, so each entry of arrayList and
                    // arrayIdList is its own list and refilling one row cannot change another.
                    subMenuList = new ArrayList<>();
                    subMenuIdList = new ArrayList<>();
                    subMenuList.add("全部");
                    arrayList.add(subMenuList);
                    subMenuIdList.add("9999999");
                    arrayIdList.add(subMenuIdList);
                    // Drawer row i+1 gets category i's name and its subcategory names and ids; a
                    // category whose subcategory list is null gets empty name and id lists, so its
                    // row opens an empty second drawer.
                    for(int i = 0 ; menuDataList != null && i < menuDataList.size() ; i++){
                        menuList.add(menuDataList.get(i).getProCategoryName());
                        subMenuDataList = response.body().getOutDTO().getProCategoryInfo().get(i).getCategoryInfo();
                        subMenuList = new ArrayList<>();
                        subMenuIdList = new ArrayList<>();
                        if (subMenuDataList!=null){
                            for (int z = 0 ; z<subMenuDataList.size(); z++){
                                subMenuList.add(subMenuDataList.get(z).getCategoryName());
                                subMenuIdList.add(subMenuDataList.get(z).getCategoryId());
                            }
                        }
                        arrayList.add(subMenuList);
                        arrayIdList.add(subMenuIdList);
                    }
                    // Only the first drawer's adapter is notified, since the second drawer gets a
                    // new adapter on each row click.
                    listLeftadapter.notifyDataSetChanged();
                }else {
                    getmActivity().showShortToast(R.string.neterror);
                }
                mActivity.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<ProCategoryInfoListEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
                mActivity.hideLoadingDialog();
            }
        });
    }
    ConvenientBanner convenientBanner;
    ArrayList<String> networkImages = new ArrayList<>();
    /**
     * Ensures the banner is built and added as a list header only once.
     */
    boolean isLoopAdded = false;
    /**
     * bannerSellers runs parallel to networkImages: both skip the same sellers, so banner position
     * n maps to bannerSellers entry n.
     */
    ArrayList<SellerInfoBean> bannerSellers = new ArrayList<>();

    //商家列表广告位展示
    public void setLoop(){
        RequestEntity requestEntity = new RequestEntity();
        // Uses the seller-list endpoint with a different serviceId; the request carries no type or
        // categoryId, so the drawer filter and the preferential flag are not sent.
        requestEntity.serviceId = "FsGetSecHandImageInfo";
        requestEntity.request.lat = String.valueOf(locLat);
        requestEntity.request.lon = String.valueOf(locLon);
        requestEntity.request.addressId = mConfigDao.getCityId();
        Call<SellerListEntity> call = NetWorkUtil.requestServices.getSellerList(requestEntity);
        call.enqueue(new Callback<SellerListEntity>() {
            @Override
            public void onResponse(Call<SellerListEntity> call, final Response<SellerListEntity> response) {
                if (response.isSuccessful()){
                    if (response.body().success){
                        networkImages.clear();
                        bannerSellers.clear();
                        for (int i = 0; i<response.body().getOutDTO().getSellerInfo().size();i++){
                            // Only each seller's first picture is shown; sellers without a
                            // picture are left out of the banner.
                            if (response.body().getOutDTO().getSellerInfo().get(i).getPicUrls().isEmpty()){
                                continue;
                            }
                            networkImages.add(response.body().getOutDTO().getSellerInfo().get(i).getPicUrls().get(0).getFileUrl());
                            bannerSellers.add(response.body().getOutDTO().getSellerInfo().get(i));
                        }
                        // Later loads refill networkImages, the same list object handed to
                        // setPages, so notifying the banner is enough. If the first successful
                        // load has no pictures, nothing is built and isLoopAdded stays false, so a
                        // later load can still create the banner.
                        if (isLoopAdded){
                            convenientBanner.notifyDataSetChanged();
                        }else {
                            if (networkImages.size()>0){
                                convenientBanner = new ConvenientBanner(getmActivity());
                                convenientBanner.setCanLoop(true);
                                // Pages loop and turn every 2000 ms; the two mipmap ids are the
                                // normal and focused indicator dots.
                                convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                    @Override
                                    public NetworkImageHolderView createHolder() {
                                        return new NetworkImageHolderView();
                                    }
                                },networkImages).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                        .startTurning(2000).setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Intent intent = new Intent(getmActivity(), BusinessInfoActivity.class);
                                        // A banner click opens the seller at the same position in
                                        // the banner's latest load.
                                        intent.putExtra("data", (Serializable) bannerSellers.get(position));
                                        getmActivity().startActivity(intent);
                                    }
                                });
                                try {
                                    // The transformer is created by reflection from its class; if
                                    // that fails, the stack trace is printed and the ViewPager
                                    // keeps its default page animation.
                                    Class transformerClass = TabletTransformer.class;
                                    ABaseTransformer transforemer = (ABaseTransformer)transformerClass.newInstance();
                                    convenientBanner.getViewPager().setPageTransformer(true,transforemer);
                                } catch ( InstantiationException e1 ) {
                                    e1.printStackTrace();
                                } catch ( IllegalAccessException e1 ) {
                                    e1.printStackTrace();
                                }
                                // 200 dp is converted to pixels for the current screen density.
                                convenientBanner.setMinimumHeight(DisplayUtils.dip2px(getmActivity(),200));
                                // Added as a header of the seller adapter, so the banner sits
                                // above the sellers and scrolls with the list.
                                adapter.addHeaderView(convenientBanner);
                                isLoopAdded = true;
                            }

                        }
                    }else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                }else {
                    mActivity.showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<SellerListEntity> call, Throwable t) {
                mActivity.showShortToast(R.string.neterror);
            }
        });
    }
    /**
     * Drawer row that last filled the second drawer; the subcategory listener reads it, so a tap
     * there refers to that row.
     */
    int p;

    // 筛选基础分类回调函数
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A row counts as "show all" when its first subcategory name is "全部", which row 0 always
        // is. Such a row clears typeId and seachId, so onRefreshList sends no categoryId.
        if (!arrayList.get(i).isEmpty() && arrayList.get(i).get(0).equals("全部")){
            title.set(menuList.get(i));
            typeId.set("");
            seachId ="";
            bindingView.drawerLayout.closeDrawers();
            if(isPreferential){
                onRefreshList(1);
            }else {
                onRefreshList(0);
            }
        }else {
            // Any other row, including one with no subcategories, opens the second drawer listing
            // arrayList entry i.
            p = i;
            listLeftadapter2 = new ArrayAdapter<String>(getmActivity(),android.R.layout.simple_expandable_list_item_1,arrayList.get(i));
            bindingView.listLeftDrawer2.setAdapter(listLeftadapter2);
            bindingView.listLeftDrawer2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    title.set(arrayList.get(p).get(position));
                    // Name and id are read at the same position in the parallel lists, so the
                    // shown title and the sent id belong to the same subcategory.
                    typeId.set(arrayIdList.get(p).get(position));
                    seachId = typeId.get();
                    bindingView.drawerLayout2.closeDrawers();
                    if(isPreferential){
                        onRefreshList(1);
                    }else {
                        onRefreshList(0);
                    }
                }
            });
            bindingView.drawerLayout.closeDrawers();
            // The first drawer is closed before the second opens from the left edge.
            bindingView.drawerLayout2.openDrawer(Gravity.LEFT);
        }
    }
}

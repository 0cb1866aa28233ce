/*
 * Drives the housework worker-list screen. The constructor wires the drawer list, the worker
 * RecyclerView, swipe refresh and two filter grids, then calls getSkillTypeList. That call loads
 * categories, grades and subjects; on success it picks the first category and calls onRefreshList.
 * Drawer taps, the two sort buttons and pull-to-refresh all go through onRefreshList, which sends
 * serviceCategoryId, sortFlag and the city id and fills the worker adapter. The filter menu, shown
 * through isShowSortMenu, sends the chosen grade, subject and sortFlagTeacher through a separate
 * query; gradeAdapter and subjectAdapter exist only after the first successful load, so that
 * confirm must not run earlier.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityHouseworkBinding;
import com.solreren.familyservice.entity.bean.GradeInfoBean;
import com.solreren.familyservice.entity.bean.SubjectBean;
import com.solreren.familyservice.entity.housework.HouseWorkServiceListEntity;
import com.solreren.familyservice.entity.housework.HouseWorkerQueryListEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.HouseWokerSortGradeAdapter;
import com.solreren.familyservice.ui.adapter.HouseWokerSortSubjectAdapter;
import com.solreren.familyservice.ui.adapter.HouseWorkerListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseworkActivity_VM extends BaseViewModel implements AdapterView.OnItemClickListener {

    /**
     * Bound to the filter menu's visibility; onClickMenuSort sets it true, and both confirm and
     * cancel set it false.
     */
    public ObservableBoolean isShowSortMenu = new ObservableBoolean();

    public ObservableField<String> title = new ObservableField<>();

    /**
     * Backing list of the drawer's ArrayAdapter; it is refilled in place and then
     * notifyDataSetChanged is called, so the adapter keeps the same list object.
     */
    ArrayList<String> menuList = new ArrayList<>();

    /**
     * Category entries from the last successful load; a drawer position indexes into it, so its
     * order must match menuList.
     */
    List<HouseWorkServiceListEntity.OutDTOBean.CategoryInfoBean> menuDataList;

    private ArrayList<GradeInfoBean> gradeList = new ArrayList<>();
    private ArrayList<SubjectBean> subjectList = new ArrayList<>();

    /**
     * Sent by onRefreshList: "0" initially and from the earnings button, "1" from the experience
     * button.
     */
    String sortFlag = "0";
    /**
     * Sent only by the filter query; null until one of the two checkboxes is clicked.
     */
    String sortFlagTeacher;
    /**
     * Empty until getSkillTypeList succeeds; afterwards it holds the selected category and is
     * passed on to the order screen.
     */
    String serviceCategoryId = "";
    String serviceCategoryName = "";

    ActivityHouseworkBinding bindingView;
    ArrayAdapter<String> listLeftadapter;
    HouseWokerSortGradeAdapter gradeAdapter;
    HouseWokerSortSubjectAdapter subjectAdapter;
    HouseWorkerListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager layoutManagerGrade;
    GridLayoutManager layoutManagerSubject;

    /**
     * Adapters and layout managers are attached before any network call, so the load callbacks
     * only have to supply data; the grade and subject adapters are built later, inside
     * getSkillTypeList.
     */
    public HouseworkActivity_VM(BaseActivity activity, ActivityHouseworkBinding bindingView) {
        super(activity);
        this.bindingView = bindingView;
        isShowSortMenu.set(false);

        listLeftadapter = new ArrayAdapter<String>(activity, android.R.layout.simple_expandable_list_item_1, menuList);
        bindingView.listLeftDrawer.setAdapter(listLeftadapter);
        bindingView.listLeftDrawer.setOnItemClickListener(this);

        adapter = new HouseWorkerListAdapter();
        linearLayoutManager = new LinearLayoutManager(activity);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(adapter);

        bindingView.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HouseworkActivity_VM.this.onRefreshList();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // A busy worker only gets a toast; any other opens the order creation screen with
                // the worker, the current category name and the category id as extras.
                if (adapter.getSelectItem(position).isBusyFlag()) {
                    getmActivity().showShortToast("该工人正在工作中");
                } else {
                    Intent intent = new Intent(view.getContext(), CreateHouseWorkerOrderActivity.class);
                    intent.putExtra("workerInfo", adapter.getSelectItem(position));
                    intent.putExtra("title", serviceCategoryName);
                    intent.putExtra("categoryId", serviceCategoryId);
                    view.getContext().startActivity(intent);
                }
            }
        });

        // Both filter grids use four columns; auto-measure lets them size to their content inside
        // the menu.
        layoutManagerGrade = new GridLayoutManager(activity, 4);
        layoutManagerGrade.setAutoMeasureEnabled(true);
        layoutManagerSubject = new GridLayoutManager(activity, 4);
        layoutManagerSubject.setAutoMeasureEnabled(true);

        bindingView.recyclerViewGrade.setLayoutManager(layoutManagerGrade);
        bindingView.recyclerViewSubject.setLayoutManager(layoutManagerSubject);
        // The worker list itself is requested only after this load succeeds.
        getSkillTypeList();
    }

    //筛选菜单按钮
    public void onClickMenuSort(View v) {
        isShowSortMenu.set(true);
    }

    //返回
    public void onClickBack(View view) {
        getmActivity().finish();
    }

    //列表刷新
    public void onRefreshList() {
        // Turns the spinner on even when the refresh did not come from a pull, for example after a
        // drawer tap.
        bindingView.swipeRefreshLayout.setRefreshing(true);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetWorkerListByCategory";
        // Before the first successful category load this is still the empty string.
        requestEntity.request.categoryId = serviceCategoryId;
        requestEntity.request.sortFlag = sortFlag;
        requestEntity.request.addressId = mConfigDao.getCityId();

        Call<HouseWorkerQueryListEntity> call = NetWorkUtil.requestServices.getWorkerListByCategory(requestEntity);
        call.enqueue(new Callback<HouseWorkerQueryListEntity>() {
            @Override
            public void onResponse(Call<HouseWorkerQueryListEntity> call, Response<HouseWorkerQueryListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Picks the row layout from the category name: one name gives type 1,
                        // another gives type 2, and anything else gives 0. The filter query always
                        // uses type 1.
                        if (serviceCategoryName.equals("家教")) {
                            adapter.setItemViewType(1);
                        } else if (serviceCategoryName.equals("保洁")) {
                            adapter.setItemViewType(2);
                        } else {
                            adapter.setItemViewType(0);
                        }
                        adapter.setDataList(response.body().getOutDTO().getWorkerInfoList());

                    } else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.showShortToast(R.string.neterror);
                }
                // The spinner is stopped on every response branch; onFailure stops it as well.
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HouseWorkerQueryListEntity> call, Throwable t) {
                bindingView.swipeRefreshLayout.setRefreshing(false);
                mActivity.showShortToast(R.string.neterror);
            }
        });
    }

    //按薪资排序
    public void onClickSortByEarn(View view) {
        // The refreshing flag set here is set again inside onRefreshList.
        sortFlag = "0";
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefreshList();
        Toast.makeText(view.getContext(), "按薪资", Toast.LENGTH_SHORT).show();
        // Swaps the button styles: the inactive button gets primary-colour text on balance_bg, and
        // the active one gets white text on the dark green background.
        bindingView.textViewSortByExp.setTextColor(getmActivity().getResources().getColor(R.color.colorPrimary));
        bindingView.textViewSortByExp.setBackgroundDrawable(getmActivity().getResources().getDrawable(R.mipmap.balance_bg));

        bindingView.textViewSortByEarn.setTextColor(Color.WHITE);
        bindingView.textViewSortByEarn.setBackgroundDrawable(getmActivity().getResources().getDrawable(R.drawable.bg_green_dark_5r));
    }

    //按经验排序
    public void onClickSortByExp(View view) {
        sortFlag = "1";
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefreshList();
        Toast.makeText(view.getContext(), "按经验", Toast.LENGTH_SHORT).show();
        bindingView.textViewSortByEarn.setTextColor(getmActivity().getResources().getColor(R.color.colorPrimary));
        bindingView.textViewSortByEarn.setBackgroundDrawable(getmActivity().getResources().getDrawable(R.mipmap.balance_bg));

        bindingView.textViewSortByExp.setTextColor(Color.WHITE);
        bindingView.textViewSortByExp.setBackgroundDrawable(getmActivity().getResources().getDrawable(R.drawable.bg_green_dark_5r));
    }

    //从高到低
    public void onClickH2l(View view) {
        // The two checkboxes act as a pair: clicking one unchecks the other and records its
        // direction, "1" here and "0" for low-to-high.
        bindingView.checkboxL2h.setChecked(false);
        sortFlagTeacher = "1";
    }

    //从低到高
    public void onClickL2h(View view) {
        bindingView.checkboxH2l.setChecked(false);
        sortFlagTeacher = "0";
    }

    //筛选确定
    public void onClickSortMenuConfirm(View view) {
        // The filter needs both a grade and a subject; the menu stays open until they are chosen.
        if (gradeAdapter.getSelectedItem() == null || subjectAdapter.getSelectedItem() == null) {
            mActivity.showShortToast("请选择年级和科目");
            return;
        }
        // The loading dialog and the spinner are both shown here, and both callbacks hide both.
        getmActivity().showLoadingDialog(null);

        bindingView.swipeRefreshLayout.setRefreshing(true);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsQueryCategoryByType";
        requestEntity.request.categoryId = serviceCategoryId;
        requestEntity.request.sortFlag = sortFlagTeacher;
        requestEntity.request.gradeId = gradeAdapter.getSelectedItem().getGradeId();
        requestEntity.request.categoryId = subjectAdapter.getSelectedItem().getSubjectId();
        requestEntity.request.addressId = mConfigDao.getCityId();

        Call<HouseWorkerQueryListEntity> call = NetWorkUtil.requestServices.queryCategoryByType(requestEntity);
        call.enqueue(new Callback<HouseWorkerQueryListEntity>() {
            @Override
            public void onResponse(Call<HouseWorkerQueryListEntity> call, Response<HouseWorkerQueryListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        adapter.setItemViewType(1);
                        adapter.setDataList(response.body().getOutDTO().getWorkerInfoList());
                    } else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.showShortToast(R.string.neterror);
                }
                bindingView.swipeRefreshLayout.setRefreshing(false);
                getmActivity().hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<HouseWorkerQueryListEntity> call, Throwable t) {
                bindingView.swipeRefreshLayout.setRefreshing(false);
                mActivity.showShortToast(R.string.neterror);
                getmActivity().hideLoadingDialog();
            }
        });

        // The menu closes as soon as the request is queued, not when the reply arrives.
        isShowSortMenu.set(false);
    }

    //筛选取消
    public void onClickSortMenuCancel(View view) {
        isShowSortMenu.set(false);
    }

    //获取技能标签
    public void getSkillTypeList() {
        // Both callbacks hide this dialog first, before any result is handled.
        mActivity.showLoadingDialog(null);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetMeasureInfo";
        requestEntity.request.userId = mActivity.mConfigDao.getUserId();
        Call<HouseWorkServiceListEntity> call = NetWorkUtil.requestServices.getHouseWorkServiceListInfo(requestEntity);
        call.enqueue(new Callback<HouseWorkServiceListEntity>() {
            @Override
            public void onResponse(Call<HouseWorkServiceListEntity> call, Response<HouseWorkServiceListEntity> response) {
                mActivity.hideLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        gradeList.addAll(response.body().getOutDTO().getHouseKeepingServiceInfo().getGradeInfo());
                        // Subjects come from the first grade only, so the subject grid starts with
                        // that grade's subjects.
                        subjectList.addAll(response.body().getOutDTO().getHouseKeepingServiceInfo().getGradeInfo().get(0).getSubject());
                        gradeAdapter = new HouseWokerSortGradeAdapter(gradeList, getmActivity());
                        subjectAdapter = new HouseWokerSortSubjectAdapter(subjectList, getmActivity());
                        bindingView.recyclerViewGrade.setAdapter(gradeAdapter);
                        bindingView.recyclerViewSubject.setAdapter(subjectAdapter);
                        menuList.clear();
                        menuDataList = response.body().getOutDTO().getHouseKeepingServiceInfo().getCategoryInfo();
                        for (int i = 0; i < menuDataList.size(); i++) {
                            menuList.add(menuDataList.get(i).categoryName);
                        }
                        // The first category becomes the default: with categories A and B, the
                        // title becomes A followed by the service suffix, and the list loads for
                        // A.
                        serviceCategoryId = menuDataList.get(0).categoryId;
                        setServiceCategoryName(menuDataList.get(0).categoryName);

                        title.set(getServiceCategoryName() + "服务");
                        listLeftadapter.notifyDataSetChanged();
                        // The first worker-list request is made here, once serviceCategoryId is
                        // known.
                        onRefreshList();
                    } else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<HouseWorkServiceListEntity> call, Throwable t) {
                mActivity.hideLoadingDialog();
                mActivity.showShortToast(R.string.neterror);
            }
        });

    }

    public ArrayList<GradeInfoBean> getGradeList() {
        return gradeList;
    }

    /**
     * Replaces the contents in place rather than swapping the list object; no adapter is notified
     * here.
     */
    public void setGradeList(ArrayList<GradeInfoBean> gradeList) {
        this.gradeList.clear();
        this.gradeList.addAll(gradeList);
    }

    public ArrayList<SubjectBean> getSubjectList() {
        return subjectList;
    }

    /**
     * Replaces the contents in place and, when the subject adapter already exists, passes it the
     * new list as well.
     */
    public void setSubjectList(ArrayList<SubjectBean> subjectList) {
        this.subjectList.clear();
        this.subjectList.addAll(subjectList);
        if (subjectAdapter != null) {
            subjectAdapter.setData(subjectList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the drawer, whose rows were built from menuDataList in the same
        // order.
        serviceCategoryId = menuDataList.get(position).categoryId;
        setServiceCategoryName(menuDataList.get(position).categoryName);
        title.set(getServiceCategoryName() + "服务");
        // The sort-menu button is visible only for one category name, the same one that gives row
        // type 1; all other categories hide it.
        if (menuDataList.get(position).categoryName.equals("家教")) {
            bindingView.menuSort.setVisibility(View.VISIBLE);
        } else {
            bindingView.menuSort.setVisibility(View.INVISIBLE);
        }
        bindingView.drawerLayout.closeDrawers();
        onRefreshList();
    }

    @Bindable
    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    /**
     * notifyPropertyChanged refreshes layout expressions bound to serviceCategoryName.
     */
    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
        notifyPropertyChanged(BR.serviceCategoryName);
    }
}

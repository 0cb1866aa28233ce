/*
 * Shows house worker search results as data-bound item_houserwork_create rows. Each row gets its
 * HouseWorkerQueryListBean as vm. Its three value fields and their labels are then filled by hand
 * according to itemViewType, and the avatar is loaded with Glide. setItemViewType only stores the
 * mode, and rows already drawn keep their old text until the list is refreshed. Set the mode
 * before setDataList, or follow it with a notify call.
 */
package com.solreren.familyservice.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemHouserworkCreateBinding;
import com.solreren.familyservice.entity.bean.HouseWorkerQueryListBean;
import com.solreren.familyservice.util.NumberUtil;

import java.util.List;

/**
 * 家务工list  数据适配带数据绑定技术
 */
public class HouseWorkerListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Row modes for setItemViewType. Any other value falls through to the default branch in
     * onBindViewHolder.
     */
    public static final int ViewType_default = 0;
    public static final int ViewType_teacher = 1;
    public static final int ViewType_superCleaning = 2;
    int itemViewType = ViewType_default;
    List<HouseWorkerQueryListBean> dataList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHouserworkCreateBinding itemHouserworkCreateBinding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_houserwork_create, parent, false));
        return new BindingViewHolder(itemHouserworkCreateBinding);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemHouserworkCreateBinding vm = (ItemHouserworkCreateBinding) ((BindingViewHolder) holder).getBinding();
        vm.setVm(dataList.get(position));
        // Teacher rows show the coaching count, the subject name, and the service price joined
        // with the measure name. For example, a coaching count of 12 becomes "12次".
        if(itemViewType ==ViewType_teacher) {
            //这种方式是修改控件的值
            vm.textViewInfo1.setText(dataList.get(position).getCoachTimes()+"次");//教授科目的次数
            vm.textViewInfo2.setText(dataList.get(position).getCategoryName());//科目的名称
            vm.textViewInfo3.setText(dataList.get(position).getServicePrice()+dataList.get(position).getMeasureName());
            //这种方式是修改控件的名称    例如  工作经验 、综合评价、薪资。三个名字都是可以修改的
            vm.textViewInfoName1.setText("辅导次数");
            vm.textViewInfoName2.setText("辅导科目");
            vm.textViewInfoName3.setText("薪资");
        }else if(itemViewType==ViewType_superCleaning){
            vm.textViewInfo1.setText(dataList.get(position).getSkillYears()+"年");
            vm.textViewInfo2.setText(NumberUtil.formatFloatdiv2(dataList.get(position).getEvaluatePoint()) +"分");
            vm.textViewInfo3.setText(dataList.get(position).getServicePrice()+dataList.get(position).getMeasureName()+"起");
            vm.textViewInfoName1.setText("工作经验");
            vm.textViewInfoName2.setText("综合评价");
            vm.textViewInfoName3.setText("薪资");
        }else {//这个是默认的显示
            vm.textViewInfo1.setText(dataList.get(position).getSkillYears()+"年");
            vm.textViewInfo2.setText(NumberUtil.formatFloatdiv2(dataList.get(position).getEvaluatePoint()) +"分");
            vm.textViewInfo3.setText(dataList.get(position).getServicePrice()+dataList.get(position).getMeasureName());
            vm.textViewInfoName1.setText("工作经验");
            vm.textViewInfoName2.setText("综合评价");
            vm.textViewInfoName3.setText("薪资");
        }
        // Glide loads the worker photo into the row, cropped to fill it. dontAnimate stops
        // recycled rows from fading in, and default_avatar_big is shown when the photo fails to
        // load.
        Glide.with(vm.getRoot().getContext()).load(dataList.get(position).getUserHdpic()).centerCrop().dontAnimate().error(R.mipmap.default_avatar_big).into(vm.imageViewWorkerImage);
        vm.executePendingBindings();
    }

    /**
     * The first list is kept by reference. After that, a different list is copied in after a
     * clear, which also changes the list the first caller passed. A null list at that point makes
     * addAll throw.
     */
    public void setDataList(List<HouseWorkerQueryListBean> list) {
        if (dataList == null) {
            dataList = list;
            notifyDataSetChanged();
        } else {
            if (dataList != list) {
                dataList.clear();
                dataList.addAll(list);
            }
            notifyDataSetChanged();
        }
    }
    //获取选中的item
    public HouseWorkerQueryListBean getSelectItem(int pos) {
        // pos must lie within the current list. There is no null check, so calling this before
        // setDataList throws.
        return dataList.get(pos);
    }
    //设置item  的类型  控制 item 中显示的字段
    public void setItemViewType(int type){
        itemViewType = type;
    }
}

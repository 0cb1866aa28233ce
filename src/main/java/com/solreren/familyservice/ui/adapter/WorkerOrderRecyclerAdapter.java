/*
 * Lists the candidate workers for one service category and lets the user mark workers for an
 * order. Each row shows avatar, name, a star rating, the given category name, other skills, a
 * short signature and a busy badge. Tapping the select button on a non-busy worker flips that
 * entity's selectFlg, records the row in selected, reports it through OnSelectWorker and rebinds
 * every row. Tapping a busy worker only opens a warning dialog. Selection state lives in the
 * WorkerInfoEntity objects, which are shared with the caller by reference.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.ui.activity.order.WorkerOrderSelectWorkerActivity;
import com.solreren.familyservice.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class WorkerOrderRecyclerAdapter extends RecyclerView.Adapter<WorkerOrderRecyclerAdapter.OrdersViewHolder> {

    private WorkerOrderSelectWorkerActivity mActivity;
    /**
     * Position of the last non-busy row whose select button was tapped, whether the tap selected
     * or cleared it; -1 until the first tap. Several rows can have selectFlg set at once, so this
     * value does not record the full selection.
     */
    private Integer selected = -1;

    List<WorkerInfoEntity> orders;
    String categoryName;
    LayoutInflater inflater;
    WorkerOrderRecyclerAdapter.OnItemClicklistener mClicklistener;
    /**
     * Called on every accepted select tap without a null check, so it must be set before a
     * non-busy worker's button can be tapped.
     */
    WorkerOrderRecyclerAdapter.OnSelectWorker mOnSelectWorker;

    public WorkerOrderRecyclerAdapter(WorkerOrderSelectWorkerActivity context, List<WorkerInfoEntity> lists,String category) {
        this.orders = lists;
        this.inflater = LayoutInflater.from(context);
        this.mActivity = context;
        this.categoryName = category;
    }

    public void setOnItemClickListener(WorkerOrderRecyclerAdapter.OnItemClicklistener listener) {
        this.mClicklistener = listener;
    }
    public void setOnSelectWorker(WorkerOrderRecyclerAdapter.OnSelectWorker listener) {
        this.mOnSelectWorker = listener;
    }


    /**
     * Inserts into the shared list and animates one row. Rows bound earlier keep their captured
     * selectRow until they are bound again.
     */
    public void addData(int position, WorkerInfoEntity object) {
        orders.add(position, object);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public WorkerOrderRecyclerAdapter.OrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkerOrderRecyclerAdapter.OrdersViewHolder(inflater.inflate(R.layout.item_workers, parent, false));
    }

    @Override
    public void onBindViewHolder(final WorkerOrderRecyclerAdapter.OrdersViewHolder holderView, int position) {

        //这里对事件进行监听
        if (mClicklistener != null) {
            holderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken at click time so the index matches the current adapter positions.
                    int pos = holderView.getLayoutPosition();
                    mClicklistener.onClick(v, pos);
                }
            });
            holderView.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holderView.getLayoutPosition();
                    mClicklistener.onItemLongClick(v, pos);
                    return false;
                }
            });
        }

        holderView.tv_categoryName.setText(categoryName);

        //绘制头像框
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.LTGRAY)
                .borderWidthDp(1)
                .cornerRadiusDp(30)
                .oval(false)
                .build();

        //绘制头像框
        Picasso.with(mActivity).load(orders.get(position).userHdpic).fit().transform(transformation).into(holderView.iv_photo1);
        // Surname and given name are joined with no separator.
        holderView.tv_workername.setText(orders.get(position).surname+orders.get(position).givenname);
        // A missing score shows 4 stars. Otherwise the score is parsed and halved, so "9" shows
        // 4.5 stars; a non-numeric score throws NumberFormatException.
        if (orders.get(position).evaluatePoint == null) {
            holderView.tv_rate.setRating(4);
        } else {
            holderView.tv_rate.setRating(Float.parseFloat(orders.get(position).evaluatePoint) / 2);
        }

        // The select handler uses this bound position, not getLayoutPosition. Each accepted tap
        // calls notifyDataSetChanged, which rebinds all rows and so refreshes it.
        final Integer selectRow = position;
        holderView.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断忙碌
                if(orders.get(selectRow).isBusyFlag){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("注意").setMessage("该工人正在忙碌，无法接单")
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.show();

                }else {
                    // Set before the toggle, so it records the row even when the tap deselects it.
                    selected = selectRow;
                    if (!orders.get(selectRow).selectFlg) {
                        holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_selected);
                        orders.get(selectRow).selectFlg = true;
                    } else {
                        holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_unselect);
                        orders.get(selectRow).selectFlg = false;
                    }
                    mOnSelectWorker.selectWorker(orders.get(selectRow).selectFlg,selectRow);
                    // Rebinds every row so that each select button is redrawn from its entity's
                    // selectFlg by the check further down.
                    notifyDataSetChanged();
                }
            }
        });
        // Lists the skills other than the current category, each followed by a space. For example,
        // skills A, B, C with category B give "其他经验:A C ", and if every skill matches only the
        // label shows. A null skill list hides the line.
        if (orders.get(position).skills != null) {
            holderView.tv_other.setVisibility(View.VISIBLE);
            holderView.tv_other.setText("");

            StringBuilder exp = new StringBuilder();
            for (int i = 0; i < orders.get(position).skills.size(); i++) {
                if (!orders.get(position).skills.get(i).shortName.equals(categoryName)) {
                    exp.append(orders.get(position).skills.get(i).shortName + " ");
                }
            }
            holderView.tv_other.setText("其他经验:" + exp.toString());
        } else {
            holderView.tv_other.setVisibility(View.GONE);
        }

        // Only the first 30 characters are shown. An empty signature clears tv_info.
        if (StringUtil.isNotEmpty(orders.get(position).userSign)) {
            if (orders.get(position).userSign.length() > 30) {
                holderView.tv_info.setText(orders.get(position).userSign.substring(0, 30));
            } else {
                holderView.tv_info.setText(orders.get(position).userSign);
            }
        } else {
            holderView.tv_info.setText("");
        }

        // Re-derives the button image from the entity on every bind, since a recycled holder would
        // otherwise keep the image of the row it showed before.
        if (orders.get(selectRow).selectFlg) {
            holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_selected);
        } else {
            holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_unselect);
        }

        //判断是否忙碌
        if(orders.get(position).isBusyFlag){
            holderView.textView_isBusy.setVisibility(View.VISIBLE);
        }else{
            holderView.textView_isBusy.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Always the single default type, matching onCreateViewHolder, which always inflates
     * item_workers.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public Integer getSelected() {
        return selected;
    }

    /**
     * Overwrites the stored position without touching any selectFlg, so the select buttons shown
     * do not change.
     */
    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public class OrdersViewHolder extends RecyclerView.ViewHolder {

        private TextView textView_isBusy;
        private RoundedImageView iv_photo1;
        private TextView tv_workername;
        private RatingBar tv_rate;
        private TextView tv_other;
        private TextView tv_info;
        private TextView tv_select;
        private TextView tv_categoryName;

        public OrdersViewHolder(View view) {
            super(view);

            this.textView_isBusy= view.findViewById(R.id.textView_isBusy);

            this.iv_photo1 = view.findViewById(R.id.iv_photo1);
            this.tv_workername = view.findViewById(R.id.tv_workername);
            this.tv_rate = view.findViewById(R.id.tv_rate);
            this.tv_other = view.findViewById(R.id.tv_other);
            this.tv_info = view.findViewById(R.id.tv_info);
            this.tv_select = view.findViewById(R.id.tv_select);
            this.tv_categoryName = view.findViewById(R.id.tv_categoryName);
        }

    }

    /**
     * ItemClick接口
     */
    public interface OnItemClicklistener {
        void onClick(View view, int position);

        void onItemLongClick(View view, int postion);
    }

    /**
     * selectWorker接口
     */
    public interface OnSelectWorker {
        /**
         * select is the row's new selectFlg and position is the row that was tapped.
         */
        void selectWorker(boolean select, int position);
    }
}

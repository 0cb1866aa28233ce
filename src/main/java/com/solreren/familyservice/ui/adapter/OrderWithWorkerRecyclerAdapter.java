/*
 * Lists workers for one service category and lets the user pick one of them. Each row shows the
 * worker's avatar, busy state, name, signature, optional distance, other skills and a star rating.
 * The selected field holds the chosen adapter position, or -1 when nothing is chosen. Tapping the
 * select control of a non-busy worker stores that position and redraws all rows so only that row
 * shows the selected image. Callers read or preset the choice with getSelected and setSelected,
 * and get whole-row taps through OnItemClicklistener.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class OrderWithWorkerRecyclerAdapter extends RecyclerView.Adapter<OrderWithWorkerRecyclerAdapter.OrdersViewHolder> {
	
    LayoutInflater inflater;
    List<WorkerInfoEntity> orders;
    OnItemClicklistener mClicklistener;
    Context mContext;
    /**
     * Shown on every row, and also used to leave this category out of the other-skills line.
     */
    String categoryName;  // 此服务项目名称
    /**
     * -1 means no choice, since no adapter position is negative.
     */
    private Integer selected = -1;// 当前选中项目
    private ArrayList<Integer> selectedList;// 已选择项目的集合
    
    public OrderWithWorkerRecyclerAdapter(Context context, List<WorkerInfoEntity> OrderEntities, String categoryName) {
        this.orders = OrderEntities;
        this.inflater = LayoutInflater.from(context);
        mContext = context;
        this.categoryName = categoryName;
    }
    
    public void setOnItemClickListener(OnItemClicklistener listener) {
    	mClicklistener=listener; //设置监听器
    }
    
    /**
     * No header or extra slot, so data index and adapter position are the same.
     */
    public void addData(int position, WorkerInfoEntity data) {
        orders.add(position, data);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
    }
    
    @Override
    public OrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrdersViewHolder(inflater.inflate(R.layout.item_workers, parent, false));
    }
    
    @Override
    public void onBindViewHolder(final OrdersViewHolder holderView, final int position) {
    	if (mClicklistener != null) {
    		holderView.itemView.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// Read at tap time so the row reports its current position.
    				int pos = holderView.getLayoutPosition();
    				mClicklistener.onClick(v, pos);
    			}
    		});
    		holderView.itemView.setOnLongClickListener(new View.OnLongClickListener() {
    			@Override
    			public boolean onLongClick(View v) {
    				int pos = holderView.getLayoutPosition();
    				mClicklistener.onItemLongClick(v, pos);
    				// The long press is not marked as consumed.
    				return false;
    			}
    		});
    	}
    	
    	
    	
    	 // Built again on every bind: a rounded rectangle (not an oval) with a 1dp light grey
    	 // border.
    	 Transformation transformation = new RoundedTransformationBuilder()
         .borderColor(Color.LTGRAY)
         .borderWidthDp(1)
         .cornerRadiusDp(30)
         .oval(false)
         .build();
    	 // fit() scales the avatar to the image view's laid-out size.
    	 Picasso.with(mContext)
    	 .load(orders.get(position).userHdpic)
    	 .fit()
    	 .transform(transformation)
    	 .into(holderView.iv_photo1);
    	
    	
    	// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
    	// between busy and idle workers.
    	if (orders.get(position).isBusyFlag) { // 忙碌 
    		holderView.textView_isBusy.setVisibility(View.VISIBLE);
		} else { // 空闲
			holderView.textView_isBusy.setVisibility(View.INVISIBLE);
		}
    	// Surname and given name are joined with no separator.
    	holderView.tv_workername.setText(orders.get(position).surname + orders.get(position).givenname);
    	holderView.tv_categoryName.setText(categoryName);
    	
    	// Compares int values; comparing the Integer to the int position with == would also unbox,
    	// but intValue makes that explicit.
    	if(this.selected.intValue()==position){
          holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_selected);
        }else{
          holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_unselect);
        }
    	final Integer selectRow = position;
    	holderView.tv_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps on a busy worker are ignored. notifyDataSetChanged rebinds every row, which
				// clears the previous row's selected image.
				if (!orders.get(position).isBusyFlag) {
					OrderWithWorkerRecyclerAdapter.this.selected = selectRow;
					holderView.tv_select.setBackgroundResource(R.mipmap.select_worker_selected);
					notifyDataSetChanged();//记得数据更新
				}
			}
		});
    	 
    	// The signature is cut to its first 30 characters; a missing or empty signature clears the
    	// text left by a recycled row.
    	if (StringUtil.isNotEmpty(orders.get(position).userSign)) {
    		if (orders.get(position).userSign.length()>30) {
    			holderView.tv_info.setText(orders.get(position).userSign.substring(0, 30));
			}else{
				holderView.tv_info.setText(orders.get(position).userSign);
			}
		}else{
			holderView.tv_info.setText("");
		}
    	
    	// Distance is shown only when ConfigDao's getIsServiceId flag is set, as metres, e.g. 350
    	// becomes "350米".
    	if (ConfigDao.getInstance().getIsServiceId()) {
    		holderView.tv_where.setVisibility(View.VISIBLE);
    		holderView.tv_where.setText(orders.get(position).distance + "米");
		}else{
			holderView.tv_where.setVisibility(View.GONE);
		}
    	
    	// Collects each skill shortName that differs from this category, each followed by a space;
    	// e.g. skills A, B and the current category give "A B ". A null skills list hides the
    	// line, while an empty list shows the label with nothing after it.
    	if (orders.get(position).skills != null) {
    		holderView.tv_other.setVisibility(View.VISIBLE);
    		holderView.tv_other.setText("");
    		StringBuilder exp = new StringBuilder();
    		for (int i = 0; i < orders.get(position).skills.size(); i++) {
				if (!orders.get(position).skills.get(i).shortName.equals(categoryName)) {
					 exp.append(orders.get(position).skills.get(i).shortName+" ");
				}
			}
    		holderView.tv_other.setText("其他经验:"+exp.toString());
		}else{
			holderView.tv_other.setVisibility(View.GONE);
		}
    	
    	if (orders.get(position).evaluatePoint==null) {
    		holderView.tv_rate.setRating(4.0f);
		}else{
			// The point string is halved for the star bar, e.g. "9" gives 4.5 stars; a missing
			// value shows 4.0. A non-numeric string makes parseFloat throw NumberFormatException.
			holderView.tv_rate.setRating(Float.parseFloat(orders.get(position).evaluatePoint)/2);
		}
    }

	@Override
	public int getItemCount() {
		return orders.size();
	}
	
	@Override
	public int getItemViewType(int position) {
	    return super.getItemViewType(position);
	}
    /**
     * Returns the chosen adapter position, or -1 if no worker is chosen.
     */
    public Integer getSelected() {
		return selected;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	/**
	 * Caches the row's views; the distance view is looked up under the id where.
	 */
	public class OrdersViewHolder extends RecyclerView.ViewHolder {
    	private TextView textView_isBusy;
    	private RoundedImageView iv_photo1;
    	private TextView tv_workername;
    	private RatingBar tv_rate;
    	private TextView tv_other;
    	private TextView tv_where;
    	private TextView tv_info;
    	private TextView tv_select;
    	private TextView tv_categoryName;
		
		public OrdersViewHolder(View view) {
            super(view);
            textView_isBusy = (TextView) view.findViewById(R.id.textView_isBusy);
			iv_photo1 = (RoundedImageView) view.findViewById(R.id.iv_photo1);
			tv_workername = (TextView) view.findViewById(R.id.tv_workername);
			tv_rate = (RatingBar) view.findViewById(R.id.tv_rate);
			tv_other = (TextView) view.findViewById(R.id.tv_other);
			tv_where = (TextView) view.findViewById(R.id.where);
			tv_info = (TextView) view.findViewById(R.id.tv_info);
			tv_select = (TextView) view.findViewById(R.id.tv_select);
			tv_categoryName = (TextView) view.findViewById(R.id.tv_categoryName);
        }
	}
    
    //自定义一个回调接口来实现Click和LongClick事件
   public  interface OnItemClicklistener{
    	void onClick(View view, int position);
    	void onItemLongClick(View view, int position);
   }

  
}

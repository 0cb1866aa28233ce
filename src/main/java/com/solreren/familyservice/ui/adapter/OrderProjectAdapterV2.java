/*
 * Binds a list of CategoryBean categories to rows, inserting a fixed "more options" cell at
 * adapter slot 7 whenever seven or more categories are present. Item count, binding, insertion and
 * removal share the offset: list index i appears at slot i below 7 and at slot i+1 from 7 upward.
 * Row taps and long presses go to one OnItemClicklistener with the adapter slot, not the list
 * index.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.CategoryBean;

import java.util.List;

public class OrderProjectAdapterV2 extends RecyclerView.Adapter<OrderProjectAdapterV2.ProjectsViewHolder> {

    LayoutInflater inflater;
    /**
     * Held by reference; addData and removeData edit the caller's list directly.
     */
    List<CategoryBean> projects;
    OnItemClicklistener mClicklistener;
    Context mContext;
    
    public OrderProjectAdapterV2(Context context, List<CategoryBean> industryEntities) {
        this.projects = industryEntities;
        this.inflater = LayoutInflater.from(context);
        mContext = context;
    }
    
    public void setOnItemClickListener(OnItemClicklistener listener) {
    	mClicklistener=listener; //设置监听器
    }
    
    /**
     * Inserts into the list and announces the shifted slot; e.g. inserting at index 7 announces
     * slot 8. If the list just reached 7 items, slot 7 is announced as well because the extra cell
     * now exists.
     */
    public void addData(int position, CategoryBean data) {
        projects.add(position, data);
        notifyItemInserted(position < 7 ? position : position + 1);
        if (projects.size() == 7) {
            notifyItemInserted(7);
        }
    }

    /**
     * If the list shrinks to 6, the extra cell at slot 7 disappears and is removed first; then the
     * item's slot is removed, e.g. index 8 maps to slot 9.
     */
    public void removeData(int position) {
        projects.remove(position);
        if (projects.size() == 6) {
            notifyItemRemoved(7);
        }
        notifyItemRemoved(position < 7 ? position : position + 1);
    }
    
    @Override
    public ProjectsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for every slot, including the extra cell.
        return new ProjectsViewHolder(inflater.inflate(R.layout.item_order_projects, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProjectsViewHolder holder, int position) {
    	 // Binding again replaces earlier handlers on a recycled row. The slot is read at tap time
    	 // rather than captured now.
    	 if (mClicklistener != null) {
             holder.itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                	 int pos = holder.getLayoutPosition();
                	 mClicklistener.onClick(v, pos);
                 }
             });
             holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                 @Override
                 public boolean onLongClick(View v) {
                	 int pos = holder.getLayoutPosition();
                	 mClicklistener.onItemLongClick(v, pos);
                     // The long press is reported as not consumed.
                     return false;
                 }
             });
         }
    	 
    	 // Slots below 7 map straight to the list, slot 7 is the fixed cell, and higher slots use
    	 // index position-1; e.g. slot 8 shows projects.get(7).
    	 if (position<7) {
    		 holder.tv_project.setText(projects.get(position).getCategoryName());
             Glide.with(mContext)
     		 .load(projects.get(position).getCategoryImgurl())
     		 .placeholder(R.mipmap.icon_stub)
     		 .into(holder.iv_project);
		}else if(position == 7){
	   		 // Fixed text and a bundled image, not taken from any CategoryBean.
	   		 holder.tv_project.setText("更多选项");
	   		 Glide.with(mContext)
	   		 .load(R.mipmap.more)
	   		 .placeholder(R.mipmap.icon_stub)
	   		 .into(holder.iv_project);
	   	 }else if(position > 7){
	   		 holder.tv_project.setText(projects.get(position-1).getCategoryName());
	   		 Glide.with(mContext)
	   		 .load(projects.get(position-1).getCategoryImgurl())
	   		 .placeholder(R.mipmap.icon_stub)
	   		 .into(holder.iv_project);
		}
    }

	@Override
	public int getItemCount() {
		// Reserves one extra slot from 7 items upward: 7 items give 8 slots, 6 items give 6.
		return projects.size()<7 ? projects.size() : projects.size()+1;
	}
	
	@Override
	public int getItemViewType(int position) {
	    return super.getItemViewType(position);
	}
	
    /**
     * Holds the text and image views looked up once per inflated row.
     */
    public class ProjectsViewHolder extends RecyclerView.ViewHolder {
    	TextView tv_project ;
		ImageView iv_project;
		
		public ProjectsViewHolder(View itemView) {
            super(itemView);
            tv_project=(TextView)itemView.findViewById(R.id.tv_project);
			iv_project=(ImageView)itemView.findViewById(R.id.iv_project);
			
        }
	}
    
    //自定义一个回调接口来实现Click和LongClick事件
   public  interface OnItemClicklistener{
    	/**
    	 * position is the adapter slot, one greater than the list index for slots past 7.
    	 */
    	void onClick(View view, int position);
    	void onItemLongClick(View view, int position);
   }
}

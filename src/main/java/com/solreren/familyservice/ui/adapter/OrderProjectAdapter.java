/*
 * Shows service categories from a list of ServiceEntity items, adding one fixed "more options"
 * cell at adapter position 7 once the list holds seven or more entries. getItemCount,
 * onBindViewHolder, addData and removeData all use the same mapping: a data index i sits at
 * position i below 7 and at i+1 from 7 on, so any change to the offset must be made in all four.
 * Taps go to the listener set through setOnItemClickListener, which receives the adapter position
 * (the extra cell included), not the data index.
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
import com.solreren.familyservice.entity.ServiceEntity;

import java.util.List;

@Deprecated
public class OrderProjectAdapter extends RecyclerView.Adapter<OrderProjectAdapter.ProjectsViewHolder> {
	
    LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so addData and removeData change the caller's list
     * in place.
     */
    List<ServiceEntity> projects;
    OnItemClicklistener mClicklistener;
    Context mContext;
    
    public OrderProjectAdapter(Context context, List<ServiceEntity> industryEntities) {
        this.projects = industryEntities;
        this.inflater = LayoutInflater.from(context);
        mContext = context;
    }
    
    public void setOnItemClickListener(OnItemClicklistener listener) {
    	mClicklistener=listener; //设置监听器
    }
    
    /**
     * Inserts at data index position and announces the shifted adapter slot; e.g. inserting at
     * index 8 announces position 9. When this insert brings the size to exactly 7, the extra cell
     * at 7 appears as well and is announced too, e.g. 6 items become 8 slots.
     */
    public void addData(int position, ServiceEntity data) {
        projects.add(position, data);
        notifyItemInserted(position < 7 ? position : position + 1);
        if (projects.size() == 7) {
            notifyItemInserted(7);
        }
    }

    /**
     * Reverses addData: dropping to 6 items removes the extra cell at 7, then the item's own slot
     * is removed; data index 9 maps to slot 10.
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
        // Every row, the extra cell included, uses the same layout; viewType is not used.
        return new ProjectsViewHolder(inflater.inflate(R.layout.item_order_projects, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProjectsViewHolder holder, int position) {
    	 // Handlers are attached only if a listener was set before this bind. The position is read
    	 // when the click happens so a moved row reports where it is now.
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
                     // False leaves the long press unconsumed.
                     return false;
                 }
             });
         }
    	 
    	 // Slots 0-6 read the list directly, slot 7 is the extra cell and later slots read index
    	 // position-1; e.g. slot 9 shows projects.get(8).
    	 if (position<7) {
    		 holder.tv_project.setText(projects.get(position).categoryName);
             Glide.with(mContext)
     		 .load(projects.get(position).categoryImgurl)
     		 .placeholder(R.mipmap.icon_stub)
     		 .into(holder.iv_project);
		}else if(position == 7){
	   		 // Label and image are fixed resources and do not come from the list.
	   		 holder.tv_project.setText("更多选项");
	   		 Glide.with(mContext)
	   		 .load(R.mipmap.more)
	   		 .placeholder(R.mipmap.icon_stub)
	   		 .into(holder.iv_project);
	   	 }else if(position > 7){
	   		 holder.tv_project.setText(projects.get(position-1).categoryName);
	   		 Glide.with(mContext)
	   		 .load(projects.get(position-1).categoryImgurl)
	   		 .placeholder(R.mipmap.icon_stub)
	   		 .into(holder.iv_project);
		}
    }

	@Override
	public int getItemCount() {
		// With 6 items this gives 6 slots; with 7 items it gives 8, the eighth being the extra
		// cell.
		return projects.size()<7 ? projects.size() : projects.size()+1;
	}
	
	@Override
	public int getItemViewType(int position) {
	    return super.getItemViewType(position);
	}
	
    /**
     * Caches the name and icon views of one inflated row.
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
    	 * position counts the extra cell, so for slots past 7 it is one more than the list index.
    	 */
    	void onClick(View view, int position);
    	void onItemLongClick(View view, int position);
   }
}

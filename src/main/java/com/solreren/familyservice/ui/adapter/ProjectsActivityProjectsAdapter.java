/*
 * Shows a list of ServiceEntity rows and picks one of two item layouts for the whole list by
 * testing only the first entry's categoryId. getItemViewType returns 1 when that id is
 * "2260000001", and onCreateViewHolder inflates item_chuju_projects for type 1 and
 * item_projectsactivity_projects otherwise. onBindViewHolder repeats the same first-entry test to
 * decide which fields to fill. addData and removeData edit the list and notify only the affected
 * row, and clicks go to an optional listener.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.ServiceEntity;

import java.util.List;

public class ProjectsActivityProjectsAdapter extends RecyclerView.Adapter<ProjectsActivityProjectsAdapter.ProjectsViewHolder> {

    /**
     * Held by reference, not copied, so addData and removeData change the caller's list, and any
     * outside edit needs its own notify call.
     */
    List<ServiceEntity>  projects;
    LayoutInflater inflater;
    Context mContext;
    /**
     * Optional; while it is null, onBindViewHolder attaches no click or long-click handlers to
     * rows.
     */
    OnItemClicklistener mClicklistener;

    public ProjectsActivityProjectsAdapter(Context context,  List<ServiceEntity> lists) {
        this.projects = lists;
        this.inflater = LayoutInflater.from(context);
        this.mContext=context;
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClicklistener {
        void onClick(View view, int position);

        void onItemLongClick(View view, int postion);
    }

    /**
     * 设置点击接口
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClicklistener listener) {
        this.mClicklistener = listener;
    }

    /**
     * position must lie between 0 and the current size inclusive, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void addData(int position, ServiceEntity object) {
        projects.add(position, object);
        notifyItemInserted(position);
    }

    /**
     * After removal the later rows shift down by one, which is why the click handlers read
     * getLayoutPosition instead of the bound position.
     */
    public void removeData(int position) {
        projects.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ProjectsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProjectsViewHolder holder;
        if (viewType == 1) {
            holder = new ProjectsViewHolder(inflater.inflate(R.layout.item_chuju_projects, parent, false));
        } else {
            holder = new ProjectsViewHolder(inflater.inflate(R.layout.item_projectsactivity_projects, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProjectsViewHolder holder, int position) {

        //这里对事件进行监听
        if (mClicklistener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported index follows inserts and removals made
                    // after this row was bound.
                    int  pos=holder.getLayoutPosition();
                    mClicklistener.onClick(v, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int  pos=holder.getLayoutPosition();
                    mClicklistener.onItemLongClick(v, pos);
                    // Returning false leaves the long press unconsumed, so a normal click may also
                    // be reported when the finger lifts.
                    return false;
                }
            });
        }


        // Same test as getItemViewType, so categoryInfo and the service row are filled only on
        // type-1 rows.
        if(projects.get(0).categoryId.equals("2260000001")){
            holder.tv_title.setText(projects.get(position).categoryName);
            // "面议" is shown alone; otherwise minPrice 80 with measureName "元/次" reads "80元/次(起)".
            // A null measureName throws NullPointerException.
            if(projects.get(position).measureName.equals("面议")){
                holder.tv_price.setText("面议");
            }else {
                holder.tv_price.setText(projects.get(position).minPrice+projects.get(position).measureName+"(起)");
            }
            holder.tv_categoryInfo.setText(projects.get(position).categoryInfo);
            // Null or empty serviceInfo hides ll_service. The other case sets it VISIBLE again
            // because a recycled holder keeps its last visibility.
            if(TextUtils.isEmpty(projects.get(position).serviceInfo)){
                holder.ll_service.setVisibility(View.GONE);
            }else {
                holder.ll_service.setVisibility(View.VISIBLE);
                holder.tv_serviceInfo.setText("保修"+projects.get(position).serviceInfo);
            }
        }else {
            holder.tv_title.setText(projects.get(position).categoryName);
            if(projects.get(position).measureName.equals("面议")){
                holder.tv_price.setText("面议");
            }else {
                holder.tv_price.setText(projects.get(position).minPrice+projects.get(position).measureName+"(起)");
            }
        }





    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, decided by entry 0; super returns 0, which selects the
        // other layout.
        if(projects.get(0).categoryId.equals("2260000001")){
            return 1;
        }

        return super.getItemViewType(position);
    }

    public class ProjectsViewHolder extends RecyclerView.ViewHolder {


        TextView tv_title,tv_price,tv_categoryInfo,tv_serviceInfo;
        LinearLayout ll_service;

        public ProjectsViewHolder(View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.tv_price = itemView.findViewById(R.id.tv_price);
            this.tv_categoryInfo = itemView.findViewById(R.id.tv_categoryInfo);
            this.tv_serviceInfo = itemView.findViewById(R.id.tv_serviceInfo);
            this.ll_service = itemView.findViewById(R.id.ll_service);
        }

    }

}

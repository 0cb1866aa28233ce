/*
 * Binds WorkerOrderEntity records to rows, each with up to two pictures taken from its comInfo
 * entries, a masked user name, the category name and the rating shown both as a number and as
 * stars. The BaseActivity passed in supplies the inflater context and Glide's lifecycle. One
 * OnItemClickListener set through setOnClickListener receives the tapped row's position.
 */
package com.solreren.familyservice.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.WorkerOrderEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import java.util.List;

public class OrderWorkerTaskAdapter extends RecyclerView.Adapter {
	private BaseActivity activity;
	private List<WorkerOrderEntity> data;
	OnItemClickListener mOnClickListener;
	
	public OrderWorkerTaskAdapter(BaseActivity activity, List<WorkerOrderEntity> data) {
		super();
		this.data = data;
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new HolderView(
				LayoutInflater.from(activity).inflate(R.layout.item_worker_task, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		HolderView holderView = (HolderView) holder;
		
		if (mOnClickListener != null) {
            holderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
               	   // Uses the position captured when this row was last bound.
               	   mOnClickListener.onItemClick(position);
                }
            });
        }
		
		// Clears both images first, so a recycled row does not keep the previous record's pictures
		// when this record lacks one type.
		Glide.clear(holderView.imageView);
		Glide.clear(holderView.imageView1);
		if(data.get(position).comInfo!=null && data.get(position).comInfo.size() > 0){
			boolean imageSeted = false;
			boolean imageSeted1 = false;
			// The first entry with userType 0 fills imageView and the first with userType 1 fills
			// imageView1. Once both are set, the next entry ends the loop; entries of other types
			// are skipped.
			for(int i = 0; i < data.get(position).comInfo.size(); i ++){
				if(data.get(position).comInfo.get(i).userType == 0 && !imageSeted){
					imageSeted = true;
					Glide.with(activity).load(data.get(position).comInfo.get(i).fileUrl)
					.placeholder(R.mipmap.icon_stub)
					.error(R.mipmap.icon_error)
					.into(holderView.imageView);
				}else if(data.get(position).comInfo.get(i).userType == 1 && !imageSeted1){
					imageSeted1 = true;
					Glide.with(activity).load(data.get(position).comInfo.get(i).fileUrl)
					.placeholder(R.mipmap.icon_stub)
					.error(R.mipmap.icon_error)
					.into(holderView.imageView1);
				}else if(imageSeted1 && imageSeted){
					break;
				}
			}
		}
		
		// Shows the surname followed by "**". A null surname, or the literal text "null", gives
		// "用户 ***".
		if(data.get(position).surname != null && !data.get(position).surname.equals("null")){
			holderView.textView_userName.setText("用户 "+data.get(position).surname+"**");
		}else{
			holderView.textView_userName.setText("用户 ***");
		}
		
		holderView.tv_category_name.setText(data.get(position).categoryName);
		// The raw value is shown as text and halved for the stars, e.g. 9 gives 4.5.
		holderView.tv_rate.setText(String.valueOf(data.get(position).evaluatePoint));
		holderView.ratingBar.setRating(data.get(position).evaluatePoint/2.0f);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return data == null ? 0 : data.size();
	}

	/**
	 * Holds the two image slots and the text and rating views of one row.
	 */
	public class HolderView extends RecyclerView.ViewHolder {
		private ImageView imageView;
		private ImageView imageView1;
		private TextView textView_userName;
		private TextView tv_rate;
		private RatingBar ratingBar;
		private TextView tv_category_name;

		public HolderView(View view) {
			super(view);
			imageView = (ImageView) view.findViewById(R.id.imageView);
			imageView1 = (ImageView) view.findViewById(R.id.imageView1);
			textView_userName = (TextView) view.findViewById(R.id.textView_userName);
			tv_rate = (TextView) view.findViewById(R.id.tv_rate);
			ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
			tv_category_name = (TextView) view.findViewById(R.id.tv_category_name);
		}
	}
	
    /**
     * Receives the position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    
    public void setOnClickListener(OnItemClickListener listener) {
		mOnClickListener = listener;
	}
}

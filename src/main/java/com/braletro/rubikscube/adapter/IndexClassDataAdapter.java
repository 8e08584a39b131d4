/*
 * Shows a list of video items in class_item rows, each with a cover, title, vote count, keywords
 * and duration. The adapter works on the caller's list in place: updateData replaces its contents
 * and addData appends, and both rebind every row. A tap on a row's container stores its adapter
 * position, reports it to the optional listener, then rebinds all rows.
 */
package com.braletro.rubikscube.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.util.EmptyUtils;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class IndexClassDataAdapter extends RecyclerView.Adapter<IndexClassDataAdapter.RecyclerViewHolder> {
    private int currentPosition = 0;
    private Activity mActivity;
    /**
     * Held by reference, so updateData and addData change the list the caller passed in.
     */
    private List<VideoInfoBean> mList;

    public IndexClassDataAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root layout params in class_item are not applied.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.itemContainer.setOnClickListener(v -> {
                // Read at tap time, so the index matches the row's current place; it is
                // NO_POSITION (-1) while an update is pending.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Holders are kept out of the recycle pool, so a row's views are not handed to another
        // position.
        holder.setIsRecyclable(false);
        try {
            // A null or empty cover URL loads the bundled default image instead.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity)
                        .load(R.mipmap.default_img)
                        .into(holder.imageView);
            } else {
                Glide.with(mActivity)
                        .load(mList.get(position).getCoverImage())
                        .into(holder.imageView);
            }

            holder.titleView.setText(mList.get(position).getTitle());
            String hot = mList.get(position).getUpVote();
            // An empty count shows as "0次观看"; "12" shows as "12次观看".
            if (EmptyUtils.isEmpty(hot)) {
                hot = "0";
            }
            holder.viewsView.setText(hot + "次观看");
            holder.descView.setText(mList.get(position).getKeywords());

            holder.dateView.setText(mList.get(position).getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(List<VideoInfoBean> dataList) {
        try {
            // Passing mList itself leaves it empty, since it is cleared before the copy; a null
            // dataList is caught after the clear, leaving an empty list and no refresh.
            mList.clear();
            mList.addAll(dataList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * No try block here, so any exception from addAll reaches the caller.
     */
    public void addData(List<VideoInfoBean> dataList) {
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView viewsView;
        private TextView descView;
        private TextView dateView;
        private ImageView imageView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.class_item_img);
            titleView = itemView.findViewById(R.id.class_item_title);
            viewsView = itemView.findViewById(R.id.class_item_views);
            descView = itemView.findViewById(R.id.class_item_desc);
            dateView = itemView.findViewById(R.id.class_item_date);

            itemContainer = itemView.findViewById(R.id.class_item_container);
        }
    }
}

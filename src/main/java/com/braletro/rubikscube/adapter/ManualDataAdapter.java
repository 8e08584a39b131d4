/*
 * Shows video items in manual_data_item rows with a cover and a title. The list given to the
 * constructor is edited in place by updateData and addData, and each change rebinds every row.
 * Tapping a row's container stores its adapter position, reports it to the optional listener and
 * redraws the list.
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
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class ManualDataAdapter extends RecyclerView.Adapter<ManualDataAdapter.RecyclerViewHolder> {
    private int currentPosition = 0;
    private Activity mActivity;
    private List<VideoInfoBean> mList;

    public ManualDataAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Optional; with none set a tap still rebinds every row.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params from the item root are dropped.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.manual_data_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.itemContainer.setOnClickListener(v -> {
                // Current position at tap time; NO_POSITION (-1) if an update has not been laid
                // out yet.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            // A layout without class_item_container makes the listener call throw here; the row is
            // then returned with no click handler.
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Holders here stay recyclable, so each bind resets both the image and the title for the
        // new position; a new Glide load into the same ImageView replaces the old request.
        try {
            // TextUtils.isEmpty covers null too, so a missing URL loads default_img.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list live, so in-place edits by the caller show after the next notify.
        return mList.size();
    }

    /**
     * Clears before adding, so dataList must be a different object from mList. A null dataList
     * throws after the list is already empty.
     */
    public void updateData(List<VideoInfoBean> dataList) {
        mList.clear();
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends and rebinds every row. A null dataList throws without changing the list.
     */
    public void addData(List<VideoInfoBean> dataList) {
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView imageView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.class_item_img);
            titleView = itemView.findViewById(R.id.class_item_title);
            itemContainer = itemView.findViewById(R.id.class_item_container);
        }
    }
}

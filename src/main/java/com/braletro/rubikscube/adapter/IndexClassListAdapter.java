/*
 * Shows ad material items in index_class_item rows with a cover image, title and view count. Like
 * the other list adapters here, it edits the caller's list in place through updateData and rebinds
 * every row. A tap on the container stores the row's adapter position, reports it to the optional
 * listener and redraws the whole list.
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
import com.zsxf.framework.bean.AdMaterialBean;

import java.util.List;

public class IndexClassListAdapter extends RecyclerView.Adapter<IndexClassListAdapter.RecyclerViewHolder> {
    private int currentPosition = 0;
    private Activity mActivity;
    /**
     * Not copied, so updateData changes the caller's list too.
     */
    private List<AdMaterialBean> mList;

    public IndexClassListAdapter(Activity mActivity, List<AdMaterialBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * May stay null; a tap then only rebinds the rows.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.index_class_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.itemContainer.setOnClickListener(v -> {
                // Taken at tap time; it can be NO_POSITION (-1) if the list changed and has not
                // been laid out again.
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
        // Turning off recycling keeps each row's views tied to one position.
        holder.setIsRecyclable(false);
        try {
            // Null or empty cover URLs fall back to default_img.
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
            // The count comes from getViews; an empty value shows as "0次观看", "305" as "305次观看".
            String hot = mList.get(position).getViews();
            if (EmptyUtils.isEmpty(hot)) {
                hot = "0";
            }
            holder.viewsView.setText(hot + "次观看");
        } catch (Exception e) {
            // A failure, such as a position past the end of the list, is printed and the row keeps
            // whatever was set before it.
            e.printStackTrace();
        }
    }

    public void updateData(List<AdMaterialBean> dataList) {
        try {
            // Clearing first means passing mList as dataList ends in an empty list.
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


    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView viewsView;
        private ImageView imageView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.class_item_img);
            titleView = itemView.findViewById(R.id.class_item_title);
            viewsView = itemView.findViewById(R.id.class_item_views);

            itemContainer = itemView.findViewById(R.id.class_item_container);
        }
    }
}

/*
 * Binds each free video into an index_free_item row with its title and a Glide-loaded cover, and
 * plays it on tap.
 */
package com.braletro.rubikscube.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.util.VideoListUtil;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class IndexFreeBaseAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {


    public IndexFreeBaseAdapter(List<VideoInfoBean> l) {
        super(R.layout.index_free_item, l);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean item) {
        holder.setText(R.id.tv_free_title,item.getTitle());
        Glide.with(mContext).load(item.getCoverImage()).into((ImageView)holder.getView(R.id.iv_free_logo));
        // The tap passes the row's adapter position, read at click time, together with the full
        // data list rather than the single item.
        holder.itemView.setOnClickListener(view ->
                VideoListUtil.StartPlay(holder.getAdapterPosition(), getData(), true, mContext,false));
    }
}

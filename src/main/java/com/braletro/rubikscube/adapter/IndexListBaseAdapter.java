package com.braletro.rubikscube.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.util.VideoListUtil;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Shows a title for each row. Only the logos at positions 1 and 2 differ from the layout's.
 */
public class IndexListBaseAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {


    public IndexListBaseAdapter(List<VideoInfoBean> l) {
        super(R.layout.index_list_item, l);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean item) {
        holder.setText(R.id.tv_index_list_title,item.getTitle());
        // Position 0 and positions 3 or later show the layout's logo again when a row is reused.
        if(holder.getLayoutPosition()==1){
            holder.setImageResource(R.id.iv_index_list_logo,R.mipmap.quick_twist2);
        }
        if(holder.getLayoutPosition()==2){
            holder.setImageResource(R.id.iv_index_list_logo,R.mipmap.quick_twist3);
        }else if(holder.getLayoutPosition()!=1){
            holder.setImageResource(R.id.iv_index_list_logo,R.mipmap.quick_twist2);
        }
        // The context comes from the item view, so no Activity cast is needed. The position is
        // read at click time.
        holder.itemView.setOnClickListener(view ->
                VideoListUtil.StartPlay(holder.getAdapterPosition(), getData(),false, holder.itemView.getContext(),false));
    }
}

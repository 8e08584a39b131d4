/*
 * List adapter for a course's episodes. Each row shows its title, and the row at playingPos is
 * drawn selected, with the highlight text colour. uploadPos moves the mark and redraws every row.
 */
package com.braletro.rubikscube.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braletro.rubikscube.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * A course's episodes; the playing one is marked.
 */
public class ClassDetailAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is marked until uploadPos is called.
     */
    private int playingPos = -1;

    public ClassDetailAdapter(List<VideoInfoBean> l) {
        super(R.layout.class_detail_item, l);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean item) {
        // Compares layout positions, so the mark stays on a position, not on an item.
        boolean playing = holder.getLayoutPosition() == playingPos;
        holder.setText(R.id.class_detail_title, item.getTitle());
        holder.itemView.setSelected(playing);
        holder.<android.widget.TextView>getView(R.id.class_detail_title).setTextColor(ContextCompat.getColor(mContext,
                playing ? R.color.color_tabTitle_selected : R.color.color_page_text));
    }

    /**
     * Marks the episode at pos as playing.
     */
    public void uploadPos(int pos) {
        playingPos = pos;
        // Rebinds every row, so the old mark is cleared while the new one is drawn.
        notifyDataSetChanged();
    }
}

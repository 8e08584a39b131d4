/*
 * Binds each video item into a class_list_item row for a BaseQuickAdapter list. convert writes the
 * title and the getParams1 text, picks a logo from the row's layout position, fills the prebuilt
 * TextViews under ll_tags with comma-separated tags, and sets a click that plays only this item.
 */
package com.braletro.rubikscube.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.util.VideoListUtil;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class HotClassBaseAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {


    /**
     * The base adapter keeps this list and calls convert once per bound row.
     */
    public HotClassBaseAdapter(List<VideoInfoBean> l) {
        super(R.layout.class_list_item, l);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean item) {
        holder.setText(R.id.tv_class_list_title, item.getTitle());
        holder.setText(R.id.tv_sub_cnt, item.getParams1());
        // Positions 0 to 4 each get a fixed logo. Rows at position 5 or later show the first one.
        if (holder.getLayoutPosition() == 0) {
            holder.setImageResource(R.id.iv_class_list_logo, R.mipmap.system1_pic);
        }
        if (holder.getLayoutPosition() == 1) {
            holder.setImageResource(R.id.iv_class_list_logo, R.mipmap.system2_pic);
        } else if (holder.getLayoutPosition() == 2) {
            holder.setImageResource(R.id.iv_class_list_logo, R.mipmap.system3_pic);
        } else if (holder.getLayoutPosition() == 3) {
            holder.setImageResource(R.id.iv_class_list_logo, R.mipmap.system4_pic);
        } else if (holder.getLayoutPosition() == 4) {
            holder.setImageResource(R.id.iv_class_list_logo, R.mipmap.system5_pic);
        } else {
            holder.setImageResource(R.id.iv_class_list_logo, R.mipmap.system1_pic);
        }

        // A reused row first hides the tags of the row it showed before.
        LinearLayout tagViews = holder.getView(R.id.ll_tags);
        for (int i = 0; i < tagViews.getChildCount(); i++) {
            tagViews.getChildAt(i).setVisibility(View.GONE);
        }
        String tags = item.getTags();
        if (!StringUtil.isBlank(tags)) {
            // Splits on an ASCII or a full-width comma, so "a,b，c" gives three tags; inner empty
            // tokens stay, so "a,,b" shows an empty middle tag.
            String ts[] = tags.split(",|，");
            if (ts != null && ts.length > 0) {
                LinearLayout viewGroup=holder.getView(R.id.ll_tags);
                for (int i = 0; i < ts.length; i++) {
                    // getChildAt returns null past the last child, so with three TextViews and
                    // five tags only the first three show. Every child is assumed to be a
                    // TextView.
                    TextView t=(TextView)viewGroup.getChildAt(i);
                    if(t!=null){
                        t.setText(ts[i]);
                        t.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // mContext must be an Activity, or the cast throws when the row is tapped.
        holder.itemView.setOnClickListener(view ->
                VideoListUtil.StartPlayExt(0, item, false, (Activity) (mContext)));
    }
}

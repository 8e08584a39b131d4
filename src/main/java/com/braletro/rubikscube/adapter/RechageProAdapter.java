/*
 * Lists recharge products in rechage_item_new rows and marks one as selected. The field position
 * holds the highlighted row: a tap sets it, tells the activity through selectPro, and rebinds
 * every row so only that row gets the frame. setNewData also asks the activity to select the first
 * product when the new list is not empty.
 */
package com.braletro.rubikscube.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.activity.RechangeActivity;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RechageProAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder> {


    private List<RechageBean> mList;
    private RechangeActivity ac;
    private Integer position=0;

    private static final String TAG="RechageProAdapter";
    public RechageProAdapter(List<RechageBean> l, RechangeActivity ac) {
        super(R.layout.rechage_item_new, l);
        this.ac=ac;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, RechageBean rechageBean) {
        // Both branches set the background, so a reused row never keeps another row's frame.
        if (position.intValue() == holder.getLayoutPosition()) {
            holder.getView(R.id.rechage_item_container).setBackgroundResource(R.mipmap.frame_s);
        }else {
            holder.getView(R.id.rechage_item_container).setBackground(null);
        }
        if(StringUtils.isEmpty(rechageBean.getTags())){
            // INVISIBLE keeps the tag line's space in the layout, unlike GONE.
            holder.getView(R.id.tag_line).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.tag_line).setVisibility(View.VISIBLE);
            holder.setText(R.id.tag_txt,rechageBean.getTags());
        }
        holder.setText(R.id.rechage_item_title, rechageBean.getName());
        // The empty-string prefix makes a String of the price whatever type getSalePrice returns.
        holder.setText(R.id.rechage_item_sale_price, "" + rechageBean.getSalePrice());
        holder.setText(R.id.tv_day_price, "  " + rechageBean.getDescription() + "  ");

        holder.itemView.setOnClickListener(view -> {
              position=holder.getAdapterPosition();
                ac.selectPro(holder.getLayoutPosition());
                notifyDataSetChanged();
        });
    }


    @Override
    public void setNewData(List<RechageBean> data) {
        super.setNewData(data);
        if(data.size()>0){
            ac.selectPro(0);
        }
    }
}

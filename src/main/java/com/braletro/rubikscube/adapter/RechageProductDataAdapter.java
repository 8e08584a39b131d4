/*
 * Lists recharge products in rechage_item rows, each with a name, a struck-through original price
 * and a sale price. currentPosition marks the selected row: a tap on a row's container sets it,
 * reports it to the optional listener, and rebinds all rows so the selected background moves.
 * updateData replaces the contents of the caller's list in place.
 */
package com.braletro.rubikscube.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletro.rubikscube.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {
    private List<RechageBean> mList;
    /**
     * Starts at 0, so the first product is drawn selected before any tap.
     */
    private int currentPosition = 0;
    private Activity mActivity;

    public RechageProductDataAdapter(Activity mActivity, List<RechageBean> mList) {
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
        // No parent is passed, so layout params from rechage_item's root are not applied.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.rechage_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        // No try block: a layout without rechage_item_container throws out of onCreateViewHolder.
        holder.itemContainer.setOnClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // Rebinding all rows is what moves the selected background off the old row.
            notifyDataSetChanged();
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // Logs every bound position under the tag "TAG---".
        Log.d("TAG---", String.valueOf(position));


        try {
            // Only the container background differs between the branches. After a tap on row 2,
            // currentPosition is 2, so row 2 gets the selected drawable and rows 0, 1 and 3 the
            // plain one.
            if (currentPosition == position) {
                holder.titleView.setText(mList.get(position).getName());
                // A price of 30 shows as "原价： ¥30".
                holder.priceView.setText("原价： ¥" + mList.get(position).getPrice());
                holder.salePriceView.setText("¥" + mList.get(position).getSalePrice());
                // setFlags replaces every paint flag with these two, so the old price is drawn
                // struck through and anti-aliased.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_page_text));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_price_def));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text));
            } else {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥" + mList.get(position).getPrice());
                holder.salePriceView.setText("¥" + mList.get(position).getSalePrice());
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_page_text));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_price_def));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text));
            }
        } catch (Exception e) {
            // A position past the list end is printed and the row keeps its earlier text.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateData(List<RechageBean> dataList) {
        // Clears first, so passing mList itself empties it; with no try, a null dataList throws
        // after the clear. currentPosition is left as it was.
        mList.clear();
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView priceView;
        private TextView salePriceView;
        private TextView titleView;

        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);

            itemContainer = itemView.findViewById(R.id.rechage_item_container);
        }
    }
}

/*
 * Lists reservoirs above their flood limit, one OverLimitE per row. Each row shows the name, a
 * city-town place, the water level, the limit, the excess and the update time.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.OverLimitE;

import java.util.List;

/**
 * 超汛限水库列表
 */
public class OverLimitListAdapter extends BaseListAdapter<OverLimitE, OverLimitListAdapter.ViewHolder> {

    public OverLimitListAdapter(Context ctx, List<OverLimitE> list) {
        super(ctx, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_over_limit;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, OverLimitE item, int position) {
        holder.name.setText(item.getReservoirName());
        // Plain string concatenation, so a null city or town prints as the text null.
        holder.place.setText(item.getCity() + "-" + item.getTown());
        // Doubles use Java's default formatting, so a level of 12.5 shows as 水位：12.5 m and 12
        // shows as 水位：12.0 m.
        holder.waterLevel.setText("水位：" + item.getWaterLevel() + " m");
        // The excess shown next is the item's own overLimit value; this code does not work it out
        // from waterLevel minus limit.
        holder.limit.setText("汛限：" + item.getLimit() + " m");
        // 超出部分，警示色见布局
        holder.overLimit.setText("超汛限：" + item.getOverLimit() + " m");
        holder.time.setText(item.getUpdateTime());
    }

    static class ViewHolder {
        TextView name;
        TextView place;
        TextView waterLevel;
        TextView limit;
        TextView overLimit;
        TextView time;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.item_name);
            place = (TextView) view.findViewById(R.id.item_place);
            waterLevel = (TextView) view.findViewById(R.id.item_water_level);
            limit = (TextView) view.findViewById(R.id.item_limit);
            overLimit = (TextView) view.findViewById(R.id.item_over_limit);
            time = (TextView) view.findViewById(R.id.item_time);
        }
    }
}

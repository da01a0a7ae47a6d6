/*
 * Lists reservoirs, one ReservoirE per row. Each row shows the name, a city-town place, the water
 * level with its flood limit in brackets, today's rainfall and the update time.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.ReservoirE;

import java.util.List;

/**
 * 水库列表
 */
public class ReservoirListAdapter extends BaseListAdapter<ReservoirE, ReservoirListAdapter.ViewHolder> {

    public ReservoirListAdapter(Context ctx, List<ReservoirE> list) {
        super(ctx, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_reservoir_list;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, ReservoirE item, int position) {
        holder.name.setText(item.getReservoirName());
        // Plain string concatenation, so a null city or town prints as the text null.
        holder.place.setText(item.getCity() + "-" + item.getTown());
        // One TextView carries both values: the limit sits in full-width brackets after the level,
        // as 水位：level m（汛限 limit m）.
        holder.waterLevel.setText("水位：" + item.getWaterLevel() + " m（汛限 " + item.getLimit() + " m）");
        holder.rainfall.setText("今日雨量：" + item.getTodayRainfall() + " mm");
        holder.time.setText(item.getUpdateTime());
    }

    static class ViewHolder {
        TextView name;
        TextView place;
        TextView waterLevel;
        TextView rainfall;
        TextView time;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.item_name);
            place = (TextView) view.findViewById(R.id.item_place);
            waterLevel = (TextView) view.findViewById(R.id.item_water_level);
            rainfall = (TextView) view.findViewById(R.id.item_rainfall);
            time = (TextView) view.findViewById(R.id.item_time);
        }
    }
}

package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.ReservoirE;

import java.util.List;

/**
 * 水库列表
 */
public class ReservoirListAdapter extends BaseAdapter {
    private Context ctx;
    private List<ReservoirE> list;

    public ReservoirListAdapter(Context ctx, List<ReservoirE> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReservoirE getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_reservoir_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReservoirE item = list.get(position);
        holder.name.setText(item.getReservoirName());
        holder.place.setText(item.getCity() + "-" + item.getTown());
        holder.waterLevel.setText("水位：" + item.getWaterLevel() + " m（汛限 " + item.getLimit() + " m）");
        holder.rainfall.setText("今日雨量：" + item.getTodayRainfall() + " mm");
        holder.time.setText(item.getUpdateTime());
        return convertView;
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

package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.OverLimitE;

import java.util.List;

/**
 * 超汛限水库列表
 */
public class OverLimitListAdapter extends BaseAdapter {
    private Context ctx;
    private List<OverLimitE> list;

    public OverLimitListAdapter(Context ctx, List<OverLimitE> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OverLimitE getItem(int position) {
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
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_over_limit, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OverLimitE item = list.get(position);
        holder.name.setText(item.getReservoirName());
        holder.place.setText(item.getCity() + "-" + item.getTown());
        holder.waterLevel.setText("水位：" + item.getWaterLevel() + " m");
        holder.limit.setText("汛限：" + item.getLimit() + " m");
        // 超出部分，警示色见布局
        holder.overLimit.setText("超汛限：" + item.getOverLimit() + " m");
        holder.time.setText(item.getUpdateTime());
        return convertView;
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

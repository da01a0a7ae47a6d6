package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.ui.activity.ReservoirTableActivity;

import java.util.List;

/**
 * 水库表格列表，flag 决定列（与表头一致）：
 * 水位 4 列，雨量 / 状态 3 列（第4列隐藏）。
 */
public class ReservoirTableAdapter extends BaseAdapter {
    private int flag;
    private Context ctx;
    private List<ReservoirTableE> list;

    public ReservoirTableAdapter(int flag, Context ctx, List<ReservoirTableE> list) {
        this.flag = flag;
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReservoirTableE getItem(int position) {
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
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_reservoir_table, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReservoirTableE item = list.get(position);
        holder.column1.setText(item.getReservoirName());
        holder.column4.setVisibility(View.GONE);
        switch (flag) {
            case ReservoirTableActivity.FLAG_WATER_LEVEL:
                holder.column2.setText(String.valueOf(item.getWaterLevel()));
                holder.column3.setText(String.valueOf(item.getLimit()));
                holder.column4.setText(String.valueOf(item.getCapacity()));
                holder.column4.setVisibility(View.VISIBLE);
                break;
            case ReservoirTableActivity.FLAG_RAINFALL:
                holder.column2.setText(String.valueOf(item.getTodayRainfall()));
                holder.column3.setText(String.valueOf(item.getYesterdayRainfall()));
                break;
            case ReservoirTableActivity.FLAG_STATUS:
                holder.column2.setText(String.valueOf(item.getVoltage()));
                holder.column3.setText(String.valueOf(item.getTemperature()));
                break;
            default:
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView column1;
        TextView column2;
        TextView column3;
        TextView column4;

        ViewHolder(View view) {
            column1 = (TextView) view.findViewById(R.id.item_column1);
            column2 = (TextView) view.findViewById(R.id.item_column2);
            column3 = (TextView) view.findViewById(R.id.item_column3);
            column4 = (TextView) view.findViewById(R.id.item_column4);
        }
    }
}

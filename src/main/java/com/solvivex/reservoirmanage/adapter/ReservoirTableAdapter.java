/*
 * Fills a table whose columns depend on flag, which is fixed in the constructor and matched
 * against ReservoirTableActivity's FLAG_ constants. The water-level flag shows level, limit and
 * capacity. The rainfall flag shows today's and yesterday's rainfall, and the status flag shows
 * voltage and temperature. Column one holds the reservoir name for every flag.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.ui.activity.ReservoirTableActivity;

import java.util.List;

/**
 * 水库表格列表，flag 决定列（与表头一致）：
 * 水位 4 列，雨量 / 状态 3 列（第4列隐藏）。
 */
public class ReservoirTableAdapter extends BaseListAdapter<ReservoirTableE, ReservoirTableAdapter.ViewHolder> {
    private int flag;

    public ReservoirTableAdapter(int flag, Context ctx, List<ReservoirTableE> list) {
        super(ctx, list);
        this.flag = flag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_reservoir_table;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, ReservoirTableE item, int position) {
        holder.column1.setText(item.getReservoirName());
        // Hidden on each bind and shown again only in the water-level case, so a recycled row
        // never keeps a fourth column that the rainfall or status table does not have.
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
            // An unmatched flag leaves columns two and three with whatever text the row view
            // already had: empty on a new row, or an earlier item's values on a recycled one.
            default:
                break;
        }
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

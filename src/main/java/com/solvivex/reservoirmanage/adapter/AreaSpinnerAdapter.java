package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;

import java.util.List;

/**
 * 区域下拉框基类：位置0为"全部"，位置i (i > 0) 显示列表第 i - 1 项。
 * The list is owned by the caller, which changes it in place and then calls notifyDataSetChanged.
 */
public abstract class AreaSpinnerAdapter<T> extends BaseAdapter {
    private static final String ALL = "全部";

    private Context ctx;
    private int resource;
    private List<T> list;

    public AreaSpinnerAdapter(Context ctx, int resource, List<T> list) {
        this.ctx = ctx;
        this.resource = resource;
        this.list = list;
    }

    // 显示名称
    protected abstract String getName(T item);

    @Override
    public int getCount() {
        return list.size() + 1;
    }

    /**
     * Returns list item i, not the spinner row: callers pass position - 1.
     */
    @Override
    public T getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(resource, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.spinner_text);
        text.setText(position == 0 ? ALL : getName(list.get(position - 1)));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}

/*
 * Gives ListView adapters one shared row path. getView inflates getLayoutId only for a new row,
 * lets createHolder look up its child views, and stores that holder as the row's tag; on reuse it
 * takes the holder back from the tag. bind then fills that holder with list item position.
 * Subclasses supply only these three methods, and getView is final, so every subclass uses the
 * same inflate, tag and reuse order.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：convertView 复用 + ViewHolder。
 * 保留调用方传入的 list 实例（调用方就地修改后 notifyDataSetChanged）。
 *
 * @param <T> 数据类型
 * @param <H> ViewHolder 类型
 */
public abstract class BaseListAdapter<T, H> extends BaseAdapter {
    protected final Context ctx;
    protected final List<T> list;

    public BaseListAdapter(Context ctx, List<T> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(getLayoutId(), parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on the recycled view having been tagged with an H at 117.
            holder = (H) convertView.getTag();
        }
        bind(holder, list.get(position), position);
        return convertView;
    }

    // item 布局
    protected abstract int getLayoutId();

    protected abstract H createHolder(View view);

    // 填充一行数据
    protected abstract void bind(H holder, T item, int position);
}

package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.PictureE;
import com.solvivex.reservoirmanage.http.ImageUtil;

import java.util.List;

/**
 * 单站图片列表
 */
public class Image1ListAdapter extends BaseAdapter {
    private Context ctx;
    private List<PictureE.PictureListBean> list;
    // 图片尺寸：全屏宽 x 固定高
    private int imgWidth;
    private int imgHeight;

    public Image1ListAdapter(Context ctx, List<PictureE.PictureListBean> list) {
        this.ctx = ctx;
        this.list = list;
        imgWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        imgHeight = ctx.getResources().getDimensionPixelSize(R.dimen.item_picture_height);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PictureE.PictureListBean getItem(int position) {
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
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_picture, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PictureE.PictureListBean item = list.get(position);
        ImageUtil.getInstance().displayImage(holder.image, item.getPicUrl(), imgWidth, imgHeight);
        holder.time.setText(item.getUpdateTime());
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView time;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.item_image);
            time = (TextView) view.findViewById(R.id.item_time);
        }
    }
}

/*
 * Lists the pictures of a PictureE. Each row loads picUrl through ImageUtil, sized to the full
 * screen width and the item_picture_height dimension, above its update time. The caller owns the
 * list and refreshes the adapter after changing it.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.PictureE;
import com.solvivex.reservoirmanage.http.ImageUtil;

import java.util.List;

/**
 * 单站图片列表
 */
public class Image1ListAdapter extends BaseListAdapter<PictureE.PictureListBean, Image1ListAdapter.ViewHolder> {
    // 图片尺寸：全屏宽 x 固定高
    private int imgWidth;
    private int imgHeight;

    public Image1ListAdapter(Context ctx, List<PictureE.PictureListBean> list) {
        super(ctx, list);
        // Measured once here, so a later screen-size change keeps the width taken at construction.
        imgWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        imgHeight = ctx.getResources().getDimensionPixelSize(R.dimen.item_picture_height);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_picture;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, PictureE.PictureListBean item, int position) {
        ImageUtil.getInstance().displayImage(holder.image, item.getPicUrl(), imgWidth, imgHeight);
        holder.time.setText(item.getUpdateTime());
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

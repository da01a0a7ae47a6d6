/*
 * Feeds a RecyclerView grid of reservoir pictures. Each card loads picUrl through ImageUtil at
 * half the screen width and the item_grid_image_height dimension, with the name and update time
 * beneath. Clicks go to the optional listener given to setListener, which receives the clicked
 * ReservoirE and its position. The caller owns the list.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.http.ImageUtil;

import java.util.List;

/**
 * 水库图像网格（两列瀑布流）
 */
public class ReservoirImageAdapter extends RecyclerView.Adapter<ReservoirImageAdapter.ViewHolder> {
    private Context ctx;
    private List<ReservoirE> list;
    private OnRecyclerItemClickListener listener;
    // 图片尺寸：半屏宽 x 固定高
    private int imgWidth;
    private int imgHeight;

    public ReservoirImageAdapter(Context ctx, List<ReservoirE> list) {
        this.ctx = ctx;
        this.list = list;
        // Half the screen width, measured once here; for example, 1080 px gives 540 px per column
        // image.
        imgWidth = ctx.getResources().getDisplayMetrics().widthPixels / 2;
        imgHeight = ctx.getResources().getDimensionPixelSize(R.dimen.item_grid_image_height);
    }

    public void setListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_reservoir_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ReservoirE item = list.get(position);
        ImageUtil.getInstance().displayImage(holder.image, item.getPicUrl(), imgWidth, imgHeight);
        holder.name.setText(item.getReservoirName());
        holder.time.setText(item.getUpdateTime());
        // A new click listener is attached on each bind, so a recycled card never keeps the
        // handler of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind argument, so
                // inserts or removals after binding still resolve to the right item. NO_POSITION
                // is reported, for example, while the item is being removed. A click is ignored in
                // that case and when no listener is set.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.OnItemClickListener(list.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView time;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image);
            name = (TextView) view.findViewById(R.id.item_name);
            time = (TextView) view.findViewById(R.id.item_time);
        }
    }

    public interface OnRecyclerItemClickListener {
        void OnItemClickListener(ReservoirE obj, int position);
    }
}

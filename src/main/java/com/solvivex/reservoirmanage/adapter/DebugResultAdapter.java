/*
 * Shows installation-debugging query results, and the row layout depends on the type given to
 * setType. Camera types show only the picture, which ImageUtil loads at full screen width and the
 * item_picture_height dimension. Other types show a value line and a voltage line. The adapter
 * owns its list, created empty in the constructor; setList replaces or appends and then refreshes.
 * bind reads type for each row and setType does not refresh, so calling setType before setList
 * keeps the visible rows in step with the type.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.QueryInfoE;
import com.solvivex.reservoirmanage.http.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装调试查询结果：雨量、水位显示数值和电压，摄像头显示图片。
 */
public class DebugResultAdapter extends BaseListAdapter<QueryInfoE, DebugResultAdapter.ViewHolder> {
    /**
     * Any value other than the two camera constants and DEBUG_RESULT_RAIN is shown as a water
     * level.
     */
    private int type;
    private int imgWidth;
    private int imgHeight;

    public DebugResultAdapter(Context ctx) {
        super(ctx, new ArrayList<QueryInfoE>());
        imgWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        imgHeight = ctx.getResources().getDimensionPixelSize(R.dimen.item_picture_height);
    }

    // 类型见 Constants.DEBUG_RESULT_*
    public void setType(int type) {
        this.type = type;
    }

    // isClear 为 true 时替换，否则追加
    public void setList(List<QueryInfoE> list, boolean isClear) {
        // The inherited list is final, so it is cleared and filled in place and stays the same
        // instance that getCount and getView read. An empty incoming list with isClear false
        // leaves the rows as they were but still refreshes.
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_debug_result;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, QueryInfoE item, int position) {
        holder.time.setText(item.getUpdateTime());
        boolean isCamera = type == Constants.DEBUG_RESULT_CAMERA1 || type == Constants.DEBUG_RESULT_CAMERA2;
        // Visibility is set both ways on each bind because a recycled row may still carry the
        // layout of the other type.
        holder.value.setVisibility(isCamera ? View.GONE : View.VISIBLE);
        holder.voltage.setVisibility(isCamera ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(isCamera ? View.VISIBLE : View.GONE);
        if (isCamera) {
            ImageUtil.getInstance().displayImage(holder.image, item.getPicUrl(), imgWidth, imgHeight);
        } else {
            if (type == Constants.DEBUG_RESULT_RAIN) {
                holder.value.setText("雨量：" + item.getRainfall() + " mm");
            } else {
                holder.value.setText("水位：" + item.getWaterLevel() + " m");
            }
            holder.voltage.setText("电压：" + item.getVoltage() + " V");
        }
    }

    static class ViewHolder {
        TextView time;
        TextView value;
        TextView voltage;
        ImageView image;

        ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.item_time);
            value = (TextView) view.findViewById(R.id.item_value);
            voltage = (TextView) view.findViewById(R.id.item_voltage);
            image = (ImageView) view.findViewById(R.id.item_image);
        }
    }
}

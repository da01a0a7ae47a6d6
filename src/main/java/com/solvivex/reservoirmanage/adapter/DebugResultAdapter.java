package com.solvivex.reservoirmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class DebugResultAdapter extends BaseAdapter {
    private Context ctx;
    private List<QueryInfoE> list = new ArrayList<>();
    private int type;
    private int imgWidth;
    private int imgHeight;

    public DebugResultAdapter(Context ctx) {
        this.ctx = ctx;
        imgWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        imgHeight = ctx.getResources().getDimensionPixelSize(R.dimen.item_picture_height);
    }

    // 类型见 Constants.DEBUG_RESULT_*
    public void setType(int type) {
        this.type = type;
    }

    // isClear 为 true 时替换，否则追加
    public void setList(List<QueryInfoE> list, boolean isClear) {
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QueryInfoE getItem(int position) {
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
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_debug_result, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QueryInfoE item = list.get(position);
        holder.time.setText(item.getUpdateTime());
        boolean isCamera = type == Constants.DEBUG_RESULT_CAMERA1 || type == Constants.DEBUG_RESULT_CAMERA2;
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
        return convertView;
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

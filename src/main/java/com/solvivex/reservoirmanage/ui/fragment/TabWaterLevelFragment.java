/*
 * Shows one reservoir's water data for a chosen day: a header with the name and date, info lines
 * with current level, flood-limit level, the amount over that limit and capacity, and a chart with
 * two lines, water level and capacity, against the hour of that day. When the lazy-loading base
 * calls onRealViewLoaded, views are bound, the code and name come from the arguments, the chart is
 * styled and today's data is requested. The shared listener fills the labels and both lines from
 * each reply or shows an error. Picking another date in the header sends the same request again
 * for that day.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.bean.WaterLevelE;
import com.solvivex.reservoirmanage.biz.SingleWaterLevelBiz;
import com.solvivex.reservoirmanage.biz.impl.SingleWaterLevelBizImpl;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.other.HourAxisValueFormatter;
import com.solvivex.reservoirmanage.ui.widget.ChartMarkerView;
import com.solvivex.reservoirmanage.utils.DateUtil;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TabWaterLevelFragment extends BaseLazyFragment {

    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.common_date)
    TextView commonDate;

    @BindView(R.id.water_level_chart)
    LineChart mChart;

    @BindView(R.id.zone)
    TextView zone;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.current_water)
    TextView currentWater;
    @BindView(R.id.limit_water)
    TextView limitWater;
    @BindView(R.id.over_limit_water)
    TextView overLimitWater;
    @BindView(R.id.capacity)
    TextView capacity;

    /**
     * Created in onRealViewLoaded; loadDatas relies on it being set.
     */
    private SingleWaterLevelBiz singleWaterLevelBiz;
    private String reservoirCode;
    private String reservoirName;

    /**
     * Read in initChart; colorWater and colorCapacity color the two lines built in setChartData.
     */
    private int colorBg;
    private int colorWater;
    private int colorCapacity;
    private int colorText;

    /**
     * Fragments re-created by the system use this constructor; reservoirCode and reservoirName
     * then come back from the arguments when the view loads.
     */
    public TabWaterLevelFragment(){
    }

    /**
     * The values are also kept as the fragment's arguments, which the system restores; the
     * ValidFragment lint check is suppressed for this constructor.
     */
    @SuppressLint("ValidFragment")
    public TabWaterLevelFragment(String reservoirCode, String reservoirName){
        this.reservoirCode = reservoirCode;
        this.reservoirName = reservoirName;
        Bundle args = new Bundle();
        args.putString("reservoirCode", reservoirCode);
        args.putString("reservoirName", reservoirName);
        setArguments(args);
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tab_water_level;
    }

    @Override
    protected void onRealViewLoaded(View view) {
         // The Unbinder is kept in the base class's unbinder field; binding must come before any
         // view access below.
         unbinder = ButterKnife.bind(this, view);
        // The arguments, unlike the fields, come back when the system re-creates this fragment.
        reservoirCode = getArguments().getString("reservoirCode");
        reservoirName = getArguments().getString("reservoirName");

        singleWaterLevelBiz = new SingleWaterLevelBizImpl();
        initView();
    }

    private void initView(){

        titleCenterText.setText(reservoirName);
        titleRightImg.setVisibility(View.INVISIBLE);

        String curData = DateUtil.getCurrentDateStr(false);
        commonDate.setText(curData);

        initChart();
        // Styling comes first, then the request for the header's date, which is today's date at
        // start.
        loadDatas(commonDate.getText().toString());

    }

    private void loadDatas(String str_date) {
        singleWaterLevelBiz.sendGetWaterLevelRequest(UserE.USERID, reservoirCode, str_date, listener);
    }

    /**
     * 填充固定不变信息
     */
    private void initInfoViews(WaterLevelE result) {
        // A null reply leaves the previous labels as they are.
        if(result == null){
            return;
        }
        zone.setText("所在区划：" + result.getCity() + "-" + result.getTown());
        updateTime.setText("更新时间：" + result.getUpdateTime());
        currentWater.setText("当前水位：" + result.getCurrentWaterLevel());
        limitWater.setText("汛限水位：" + result.getLimit());
        // Only the number is shown, with no label in front; -0.5, for example, shows as "-0.5".
        overLimitWater.setText(result.getOverLimit() + "");
        // A negative over-limit value is shown green, any other in the layout's danger color.
        if(result.getOverLimit() < 0){
            overLimitWater.setTextColor(ContextCompat.getColor(getContext(), R.color.google_green));
        } else {
            overLimitWater.setTextColor(ContextCompat.getColor(getContext(), R.color.text_danger));
        }
        // Capacity here is the single value of the reply, apart from the per-hour capacities on
        // the chart.
        capacity.setText("库容：" + result.getCapacity());
    }

    /**
     * 初始化图表设置
     */
    private void initChart(){

        colorBg = getResources().getColor(R.color.chart_bg);
        colorWater = getResources().getColor(R.color.chart_line_water);
        colorCapacity = getResources().getColor(R.color.chart_line_capacity);
        colorText = getResources().getColor(R.color.text_normal);

        mChart.setNoDataText(" "); // 无数据时的提示
        // no description text
        mChart.setDescription("");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setMaxVisibleValueCount(25);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        mChart.setBackgroundColor(colorBg);
        mChart.animateX(2000);

        XAxis xAxis;
        {   // // X-Axis Style // //
            HourAxisValueFormatter xValueFormatter = new HourAxisValueFormatter();

            xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(colorText);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);

            xAxis.setLabelRotationAngle(30f);  // 文字旋转

            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(xValueFormatter); // label turn form
        }
        YAxis leftAxis;
        { // // Y-Axis Style // //
            leftAxis = mChart.getAxisLeft();
            leftAxis.setTextColor(colorText);
            // No minimum is set here, so the axis range follows the data; a top value of 100, for
            // example, lets the axis reach about 120.
            leftAxis.setSpaceTop(20f);   // 上面约束值比最大值多20%

            leftAxis.setDrawGridLines(false);
        }

        YAxis rightAxis;
        {
            // // Y-Axis Style // //
            rightAxis = mChart.getAxisRight();
            // disable dual axis (only use LEFT axis)
            rightAxis.setEnabled(false);
        }

        // The marker shows details for a highlighted point; each Entry carries its time string as
        // data.
        ChartMarkerView mv = new ChartMarkerView(getContext());
        mChart.setMarkerView(mv);
    }

    /**
     *
     *  给图表填充数据
     * @param count 需显示的条数，实测无效
     * @param range        初始数据的范围, 实测无效
     */
    private void setChartData(int count, float range, List<WaterLevelE.WaterLevelListBean> list) {
        // A null list leaves the chart unchanged; an empty one leaves both lines with no points.
        if(list == null) {
            return;
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();

        for (int i = 0; i < list.size(); i++) {
            String date = list.get(i).getUpdateTime();
            float val1 = (float) list.get(i).getWaterLevel();
            float val2 = (float) list.get(i).getCapacity();

            // An item whose hour position is negative, -1 for example, adds a point to neither
            // line; both lists skip the same items, so their points stay paired by time.
            float index = DateUtil.getHourStr(date);
            if(index < 0){
                continue;  // 非时间段的点不绘制
            }

            yVals1.add(new Entry(index, val1, date));
            yVals2.add(new Entry(index, val2, date));
        }
        // 添加xy轴上的点
        // create a dataset and give it a type
        // y 轴的数据集合
        if(mChart.getData() != null && mChart.getData().getDataSetCount() > 0){
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {

            LineDataSet set1;
            // 创建一个数据集,并给它一个类型
            set1 = new LineDataSet(yVals1, null);

            set1.setColor(colorWater);
            set1.setCircleColor(colorWater);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            // Only the water-level line is filled below, with holo blue at alpha 65 out of 255.
            set1.setDrawFilled(true);

            LineDataSet set2;
            // The capacity line gets its own color and no fill.
            set2 = new LineDataSet(yVals2, null);
            set2.setColor(colorCapacity);
            set2.setCircleColor(colorCapacity);
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));

            // create a data object with the datasets
            LineData data = new LineData(set1, set2);
            data.setValueTextColor(colorText);
            data.setValueFormatter(new DefaultValueFormatter(2));
            data.setValueTextSize(9f);

            // set data
            mChart.setData(data);
        }

    }

    /**
     * 监听数据返回
     */
    private OnServerResponseListener<WaterLevelE> listener = new OnServerResponseListener<WaterLevelE>() {
        @Override
        public void onSucceed(WaterLevelE result) {

            // Both calls return early on null, so a null reply changes nothing on screen.
            initInfoViews(result);
            setChartData(12, 100.0f, result == null ? null : result.getWaterLevelList());
        }

        // The data on screen stays, so the error is shown: commonDate already shows the newly
        // picked date.
        @Override
        public void onFailed(String title, String desc) {
            // A hidden or detached fragment and a finishing activity get no dialog, so late
            // failures are dropped without a message.
            if (isVisible() && !getActivity().isFinishing()) {
                DialogUtils.getInstance().alertError(getActivity(), title, desc);
            }
        }
    };

    @OnClick(R.id.common_date_layout)
    void dateLayoutClick(){

        DialogUtils.getInstance()
            .alertDatePicker(new Dialog.Builder(){
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                    // The date is read as yyyy-MM-dd, written into the header and requested, after
                    // which the click goes on to the builder's own handling.
                    String date = dialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                    commonDate.setText(date);
                    loadDatas(date);  //再次获取数据
                    super.onPositiveActionClicked(fragment);
                }
            }).show(getFragmentManager(), null);
    }

    @OnClick(R.id.title_left_img)
    void returnClick() {
        // Closes the whole hosting activity, not only this fragment.
        getActivity().finish();
    }

}

/*
 * Shows one reservoir's rainfall for a chosen day: a header with the reservoir name and the date,
 * three info lines, and a line chart of rainfall against the hour of that day. When the
 * lazy-loading base calls onRealViewLoaded, the views are bound, the code and name are read from
 * the arguments, the chart is styled and a request for today's date is sent. The shared listener
 * fills the info lines and the chart from each reply, or shows an error dialog. Picking another
 * date in the header sends the same request for that date, and the reply rewrites the labels and
 * chart in place.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solvivex.reservoirmanage.bean.RainfallE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.SingleRainfallBiz;
import com.solvivex.reservoirmanage.biz.impl.SingleRainfallBizImpl;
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

public class TabRainfallFragment extends BaseLazyFragment {

    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.common_date)
    TextView commonDate;
    @BindView(R.id.common_date_layout)
    LinearLayout commonDateLayout;

    @BindView(R.id.rainfall_chart)
    LineChart mChart;

    @BindView(R.id.zone)
    TextView zone;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.today_rainfall)
    TextView todayRainfall;

    /**
     * Created in onRealViewLoaded, so loadDatas must not run before the view has loaded.
     */
    private SingleRainfallBiz singleRainfallBiz;
    private String reservoirCode;
    private String reservoirName;

    /**
     * Read from resources in initChart, before the first request goes out, so the dataset built in
     * setChartData already has its colors.
     */
    private int colorBg;
    private int colorWater;
    private int colorCapacity;
    private int colorText;


    /**
     * Fragments re-created by the system use this constructor; reservoirCode and reservoirName
     * then come back from the arguments when the view loads.
     */
    public TabRainfallFragment(){}

    /**
     * The values are also kept as the fragment's arguments, which the system restores; the
     * ValidFragment lint check is suppressed for this constructor.
     */
    @SuppressLint("ValidFragment")
    public TabRainfallFragment(String reservoirCode, String reservoirName){
        this.reservoirCode = reservoirCode;
        this.reservoirName = reservoirName;
        Bundle args = new Bundle();
        args.putString("reservoirCode", reservoirCode);
        args.putString("reservoirName", reservoirName);
        setArguments(args);
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tab_rainfall;
    }

    @Override
    protected void onRealViewLoaded(View view) {
        // Binding comes first because every later step writes into the bound views.
        ButterKnife.bind(this, view);
        // The arguments, unlike the fields, come back when the system re-creates this fragment.
        reservoirCode = getArguments().getString("reservoirCode");
        reservoirName = getArguments().getString("reservoirName");
        singleRainfallBiz = new SingleRainfallBizImpl();
        initView();
    }

    private void initView() {
        titleCenterText.setText(reservoirName);
        titleRightImg.setVisibility(View.INVISIBLE);

        String curData = DateUtil.getCurrentDateStr(false);
        commonDate.setText(curData);

        // The chart is styled before the request is sent, so a reply can only reach setChartData
        // after axes, marker and colors are in place.
        initChart();

        // The request date is read back from the header text, so the header and the first request
        // always show the same day.
        String str_date = commonDate.getText().toString();
        loadDatas(str_date);
    }

    /**
     * 填充固定不变信息
     */
    private void initInfoViews(RainfallE e) {
        // A null reply leaves the previous labels on screen.
        if(e == null){
            return;
        }
        // Each line is a fixed label followed by the reply's value; a city X and town Y, for
        // example, give "所在区划：X-Y".
        zone.setText("所在区划：" + e.getCity() + "-" + e.getTown());
        updateTime.setText("更新时间：" + e.getUpdateTime());
        todayRainfall.setText("今日雨量：" + e.getTodayRainfall());
    }

    private void loadDatas(String str_date) {
        // Asynchronous: the result comes back through listener, not as a return value, together
        // with the user id from UserE, the reservoir code and the date.
        singleRainfallBiz.sendGetRainfallRequest(UserE.USERID, reservoirCode, str_date, listener);
    }

    /**
     * 初始化图表设置
     */
    private void initChart(){

        colorBg = getResources().getColor(R.color.chart_bg);
        colorWater = getResources().getColor(R.color.chart_line_water);
        colorCapacity = getResources().getColor(R.color.chart_line_capacity);
        colorText = getResources().getColor(R.color.text_normal);

        // A single space replaces the chart's own no-data message while the request is pending.
        mChart.setNoDataText(" "); // 无数据时的提示
        // no description text
        mChart.setDescription("");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragDecelerationFrictionCoef(0.9f);
        // When more than 25 entries are visible, the values are not drawn over the points; zooming
        // in below that count shows them again.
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
            // Turns each x value, the hour position taken from DateUtil.getHourStr, into an axis
            // label.
            HourAxisValueFormatter xValueFormatter = new HourAxisValueFormatter();

            xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(colorText);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);

            xAxis.setLabelRotationAngle(30f);  // 文字旋转

            // A granularity of 1 keeps labels at least one hour position apart, so zooming in
            // never yields a label such as 3.5.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(xValueFormatter); // label turn form
        }
        YAxis leftAxis;
        { // // Y-Axis Style // //
            leftAxis = mChart.getAxisLeft();
            leftAxis.setTextColor(colorText);
            // The axis always starts at 0, whatever the smallest value in the data.
            leftAxis.setAxisMinValue(0f); // start at zero
            // For example, a largest value of 10 lets the axis reach about 12.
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

        // The marker view shows details for the highlighted point; each Entry carries its time
        // string as data.
        ChartMarkerView mv = new ChartMarkerView(getContext());
        mChart.setMarkerView(mv);
    }

    /**
     *
     *  给图表填充数据
     * @param count 需显示的条数，实测无效
     * @param range        初始数据的范围, 实测无效
     */
    private void setChartData(int count, float range, List<RainfallE.RainfallListBean> list) {
        // A null list leaves the chart as it is; an empty list still goes through and leaves a
        // dataset with no points.
        if(list == null) {
            return;
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // Each item becomes an Entry with x = hour position, y = rainfall and the raw time string
        // attached; negative positions are kept here.
        for (int i = 0; i < list.size(); i++) {
            String date = list.get(i).getUpdateTime();
            float val = (float) list.get(i).getRainfall();

            float index = DateUtil.getHourStr(date);

            yVals1.add(new Entry(index, val, date));
        }
        // create a dataset and give it a type
        // y 轴的数据集合
        if(mChart.getData() != null && mChart.getData().getDataSetCount() > 0){
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First reply: one styled dataset with an empty label.
            LineDataSet set1;
            // 创建一个数据集,并给它一个类型
            set1 = new LineDataSet(yVals1, "");

            set1.setColor(colorWater);
            set1.setCircleColor(colorWater);

            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(colorText);
            // Values are drawn with two decimals; 1.234, for example, becomes 1.23.
            data.setValueFormatter(new DefaultValueFormatter(2));
            data.setValueTextSize(9f);

            // set data
            mChart.setData(data);
        }
        // Redraws in both branches.
        mChart.invalidate();

    }

    /**
     * 监听数据返回
     */
    private OnServerResponseListener<RainfallE> listener = new OnServerResponseListener<RainfallE>() {
        @Override
        public void onSucceed(RainfallE result) {
            initInfoViews(result);
            setChartData(12, 20.0f, result == null ? null : result.getRainfallList());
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

        // The positive action reads the picked date as yyyy-MM-dd, writes it into the header and
        // requests that day.
        DialogUtils.getInstance()
                .alertDatePicker(new Dialog.Builder(){
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                        String date = dialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                        commonDate.setText(date);
                        loadDatas(date);  //再次获取数据
                        // Hands the click on to the builder's own handling after the new request
                        // has been sent.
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

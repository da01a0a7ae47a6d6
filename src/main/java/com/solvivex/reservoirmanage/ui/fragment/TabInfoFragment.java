/*
 * Shows the fixed details of one reservoir: its name as the title, and levels, area, capacity and
 * heights fetched once when the view loads. onRealViewLoaded binds the views and restores the code
 * and name from the arguments. It then fills the title and starts the single request, whose
 * success callback fills the text views. A failed request or a null result leaves the text views
 * as the layout defines them.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.SingleInfoBiz;
import com.solvivex.reservoirmanage.biz.impl.SingleInfoBizImpl;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

/**
 * 描述：信息
 */
public class TabInfoFragment extends BaseLazyFragment {

    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.zone)
    TextView zone;
    @BindView(R.id.check_water_level)
    TextView check_water_level;
    @BindView(R.id.set_water_level)
    TextView set_water_level;
    @BindView(R.id.normal_water_level)
    TextView normal_water_level;
    @BindView(R.id.died_water_level)
    TextView died_water_level;
    @BindView(R.id.collection_area)
    TextView collection_area;
    @BindView(R.id.all_capacity)
    TextView all_capacity;
    @BindView(R.id.ba_high)
    TextView ba_high;
    @BindView(R.id.yan_high)
    TextView yan_high;

    /**
     * Created in initView, so loadDatas must run after initView.
     */
    private SingleInfoBiz singleInfoBiz;
    private String reservoirCode;
    private String reservoirName;

    public TabInfoFragment() {
    }

    /**
     * Both values are also kept as the fragment's arguments, so a fragment the framework
     * recreates through the no-arg constructor gets them back when its view loads.
     */
    @SuppressLint("ValidFragment")
    public TabInfoFragment(String reservoirCode, String reservoirName) {
        this.reservoirCode = reservoirCode;
        this.reservoirName = reservoirName;
        Bundle args = new Bundle();
        args.putString("reservoirCode", reservoirCode);
        args.putString("reservoirName", reservoirName);
        setArguments(args);
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tab_info;
    }

    @Override
    protected void onRealViewLoaded(View view) {
        // Binding comes first because initView and setDatas write to the bound views.
        ButterKnife.bind(this, view);
        // The arguments, unlike the fields, come back when the system re-creates this fragment.
        reservoirCode = getArguments().getString("reservoirCode");
        reservoirName = getArguments().getString("reservoirName");
        initView();
        // The order matters: initView creates singleInfoBiz, which loadDatas uses.
        loadDatas();
    }

    /**
     * 初始化
     */
    private void initView() {
        titleCenterText.setText(reservoirName);
        // INVISIBLE hides the right title image but keeps its space in the title bar.
        titleRightImg.setVisibility(View.INVISIBLE);
        singleInfoBiz = new SingleInfoBizImpl();
    }

    private void loadDatas() {
        singleInfoBiz.sendGetInfoRequest(UserE.USERID, reservoirCode, new OnServerResponseListener<ReservoirE>() {
            @Override
            public void onSucceed(ReservoirE result) {
                // A null result is ignored, leaving the fields untouched.
                if (result != null) {
                    setDatas(result);
                }
            }

            @Override
            public void onFailed(String title, String desc) {

            }
        });
    }

    private void setDatas(ReservoirE e) {
        // City and town are joined with no separator.
        zone.setText(e.getCity() + e.getTown());
        // Appending "" turns each value into its string form, so a null object would show as
        // "null".
        check_water_level.setText(e.getCheckFlood() + "");
        set_water_level.setText(e.getDesignFlood() + "");
        normal_water_level.setText(e.getNormalStore() + "");
        died_water_level.setText(e.getDeadWaterLevel() + "");
        collection_area.setText(e.getRainArea() + "");
        all_capacity.setText(e.getAllCapacity() + "");
        ba_high.setText(e.getDamTopHeight() + "");
        yan_high.setText(e.getWeirTopHeight() + "");
    }

    /**
     * 监听：
     * 返回
     */

    @OnClick(R.id.title_left_img)
    void returnClick() {
        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}

/*
 * Collects search criteria for the reservoir list, either an area chosen through cascading city,
 * town and station spinners or a typed keyword, and hands them back to the calling activity as
 * result extras. The city tree comes from CityE's stored list or, when that is null or empty, from
 * CityListBiz behind a progress dialog. setAdapter then wires the three spinners: choosing a city
 * refills townList, and choosing a town refills stationList. The radio group decides which panel
 * is visible and which of getSelect or getKeyWord the search button runs, and both end in
 * returnResult, which sets RESULT_OK and finishes.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.CitySpinnerAdapter;
import com.solvivex.reservoirmanage.adapter.StationSpinnerAdapter;
import com.solvivex.reservoirmanage.adapter.TownSpinnerAdapter;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.CityE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.CityListBiz;
import com.solvivex.reservoirmanage.biz.impl.CityListBizImpl;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class ReservoirSearchActivity extends BaseFragmentActivity implements RadioGroup
        .OnCheckedChangeListener {
    /**
     * Spinner position 0 is the "all" entry, so a real position p maps to list index p - 1; for
     * example city position 3 reads city item 2.
     */
    private static final int SELECT_ALL = 0;

    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.rg_query_type)
    RadioGroup rgQueryType;
    @BindView(R.id.spinner_county)
    Spinner spinnerCounty;
    @BindView(R.id.spinner_town)
    Spinner spinnerTown;
    @BindView(R.id.spinner_station)
    Spinner spinnerStation;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    private CitySpinnerAdapter cityAdapter;
    private TownSpinnerAdapter townAdapter;
    private StationSpinnerAdapter stationAdapter;
    private SweetAlertDialog alertDialog;
    private List<CityE.CityListBean> cityList;

    /**
     * Both lists start empty and are refilled in place by the spinner listeners in setAdapter,
     * with the adapter notified after each change.
     */
    private List<CityE.CityListBean.TownListBean> townList = new ArrayList<>();
    private List<CityE.CityListBean.TownListBean.StationListBean> stationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservoir_search);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        titleCenterText.setText("信息检索");
        titleRightImg.setVisibility(View.INVISIBLE);

        rgQueryType.setOnCheckedChangeListener(this);
    }

    private void initData() {
        cityList = CityE.getCityList(ctx);

        if (cityList != null && cityList.size() != 0) {
            setAdapter();
        } else {
            // Only this fallback path opens a progress dialog; the callbacks below reuse the
            // alertDialog field.
            alertDialog = DialogUtils.getInstance().alertProgress(ctx, Constants.INFO_LOADING_DATA, false);

            CityListBiz cityListBiz = new CityListBizImpl();
            cityListBiz.sendGetCityListRequest(UserE.USERID, new CityListBiz.GetCityListResponseListener() {
                @Override
                public void onSucceed(CityE result) {
                    alertDialog.dismiss();
                    cityList = result.getCityList();
                    setAdapter();
                }

                @Override
                public void onFailed() {
                    if (alertDialog != null) {
                        alertDialog.setTitleText(Constants.FAILED_GET_DATA).setContentText(Constants.ERROR_NET_OR_SERVER).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                }
            });
        }

    }

    private void setAdapter(){
        // Stops here when the network returns an empty city tree, leaving the spinners without
        // adapters.
        if (cityList==null || cityList.size()==0){
            return;
        }

        cityAdapter = new CitySpinnerAdapter(ctx, R.layout.common_spinner_item, cityList);
        spinnerCounty.setAdapter(cityAdapter);

        townAdapter = new TownSpinnerAdapter(ctx, R.layout.common_spinner_item, townList);
        spinnerTown.setAdapter(townAdapter);

        stationAdapter = new StationSpinnerAdapter(ctx, R.layout.common_spinner_item, stationList);
        spinnerStation.setAdapter(stationAdapter);


        spinnerCounty.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner adapterView, View view, int position, long id) {
                // Every city change empties townList and stationList; only a real city (position >
                // 0) refills towns from its entry at position - 1, after the town spinner is reset
                // to its "all" entry.
                townList.clear();
                if (position > 0) {
                    spinnerTown.setSelection(0);
                    townList.addAll(cityList.get(position - 1).getTownList());
                }
                townAdapter.notifyDataSetChanged();

                stationList.clear();
                stationAdapter.notifyDataSetChanged();
            }
        });

        spinnerTown.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner adapterView, View view, int position, long id) {
                // Every town change empties stationList; only a real town refills it, from
                // townList at position - 1.
                stationList.clear();
                if (position > 0) {
                    spinnerStation.setSelection(0);
                    stationList.addAll(townList.get(position - 1).getStationList());
                }
                stationAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.title_left_img})
    void returnBtnClick() {
        finish();
    }

    @OnClick({R.id.btn_search})
    void search() {
        // If neither radio button is checked, the search button does nothing.
        switch (rgQueryType.getCheckedRadioButtonId()) {
            case R.id.rb_area:
                getSelect();
                break;
            case R.id.rb_keyword:
                getKeyWord();
                break;
            default:
                break;
        }
    }

    /**
     * Each level is read only when every level above it is set, and unset levels keep 0 or "0";
     * for example city position 2 with town position 0 returns city item 1's id, townId 0 and
     * staId "0".
     */
    private void getSelect() {
        int cityId = 0;
        int townId = 0;
        String staId = "0";
        if (spinnerCounty.getSelectedItemPosition() != SELECT_ALL) {
            CityE.CityListBean cityE = cityAdapter.getItem(spinnerCounty.getSelectedItemPosition
                    () - 1);
            cityId = cityE.getCityID();

            if (spinnerTown.getSelectedItemPosition() != SELECT_ALL) {
                CityE.CityListBean.TownListBean townE = townAdapter.getItem(spinnerTown
                        .getSelectedItemPosition() - 1);
                townId = townE.getTownID();

                if (spinnerStation.getSelectedItemPosition() != SELECT_ALL) {
                    CityE.CityListBean.TownListBean.StationListBean staE = stationAdapter.getItem
                            (spinnerStation.getSelectedItemPosition() - 1);
                    staId = staE.getStationCode();
                }
            }
        }

        returnResult(null,staId,cityId,townId);
    }

    /**
     * A keyword search sends zero ids and "0" for the station, so the spinners never narrow it;
     * the text may be empty.
     */
    private void getKeyWord() {
        int cityId = 0;
        int townId = 0;
        String staId = "0";

        returnResult(etSearch.getText().toString(),staId,cityId,townId);
    }

    /**
     * The extra keys must match those read by ReservoirListActivity.onActivityResult; keyWord is
     * null for an area search, and countyId carries the town id.
     */
    private void returnResult(String keyWord,String staId, int cityId,int countyId) {
        Intent it = new Intent();
        it.putExtra("keyWord",keyWord);
        it.putExtra("staId",staId);
        it.putExtra("cityId",cityId);
        it.putExtra("countyId",countyId);

        setResult(RESULT_OK,it);

        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Switching to area search clears the typed keyword. Switching to keyword search keeps the
        // spinner choices, which getKeyWord ignores.
        switch (checkedId) {
            case R.id.rb_area:
                llArea.setVisibility(View.VISIBLE);
                llSearchBar.setVisibility(View.GONE);
                etSearch.getText().clear();
                break;
            case R.id.rb_keyword:
                llArea.setVisibility(View.GONE);
                llSearchBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_searchClean})
    public void onViewClicked() {
        etSearch.getText().clear();
    }
}

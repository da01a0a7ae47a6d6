/*
 * Fills the station spinner from a list of stations. AreaSpinnerAdapter puts "全部" at row 0, and
 * row i shows the name that getName returns for list item i - 1.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;

import com.solvivex.reservoirmanage.bean.CityE;

import java.util.List;

/**
 * 站点下拉框
 */
public class StationSpinnerAdapter extends AreaSpinnerAdapter<CityE.CityListBean.TownListBean.StationListBean> {

    public StationSpinnerAdapter(Context ctx, int resource,
                                 List<CityE.CityListBean.TownListBean.StationListBean> list) {
        super(ctx, resource, list);
    }

    @Override
    protected String getName(CityE.CityListBean.TownListBean.StationListBean item) {
        return item.getStationName();
    }
}

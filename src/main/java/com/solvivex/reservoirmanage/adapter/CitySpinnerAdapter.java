/*
 * Fills the area spinner with city names. AreaSpinnerAdapter shows "全部" at row 0 and, through
 * getName, the city at list index row - 1.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;

import com.solvivex.reservoirmanage.bean.CityE;

import java.util.List;

/**
 * 县（市）下拉框
 */
public class CitySpinnerAdapter extends AreaSpinnerAdapter<CityE.CityListBean> {

    public CitySpinnerAdapter(Context ctx, int resource, List<CityE.CityListBean> list) {
        super(ctx, resource, list);
    }

    @Override
    protected String getName(CityE.CityListBean item) {
        return item.getCityName();
    }
}

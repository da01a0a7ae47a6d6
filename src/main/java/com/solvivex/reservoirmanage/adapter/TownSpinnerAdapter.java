/*
 * Fills the town spinner from a list of towns. AreaSpinnerAdapter shows "全部" at row 0 and, through
 * getName, the town name of list item i - 1 at row i.
 */
package com.solvivex.reservoirmanage.adapter;

import android.content.Context;

import com.solvivex.reservoirmanage.bean.CityE;

import java.util.List;

/**
 * 乡镇下拉框
 */
public class TownSpinnerAdapter extends AreaSpinnerAdapter<CityE.CityListBean.TownListBean> {

    public TownSpinnerAdapter(Context ctx, int resource, List<CityE.CityListBean.TownListBean> list) {
        super(ctx, resource, list);
    }

    @Override
    protected String getName(CityE.CityListBean.TownListBean item) {
        return item.getTownName();
    }
}

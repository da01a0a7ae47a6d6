/*
 * Callbacks that deliver reservoir lists, one for a plain list load and one for a query result,
 * plus a shared failure callback.
 */
package com.solvivex.reservoirmanage.ui.interf;

import com.solvivex.reservoirmanage.bean.ReservoirE;

import java.util.List;

public interface ReservoirListView {
    void getReservoirListSucceed(List<ReservoirE> reservoirEList);

    void getQueryReservoirListSucceed(List<ReservoirE> reservoirEList);

    void getReservoirListFailed(String status_code, String msg);
}

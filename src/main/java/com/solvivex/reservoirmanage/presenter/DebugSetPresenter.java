/*
 * Presenter contract for the station debug screen: query a station's settings, send changed
 * settings, query station info from a start day by type, and detach the screen on onDestroy.
 */
package com.solvivex.reservoirmanage.presenter;

import com.solvivex.reservoirmanage.bean.StationConfigE;

public interface DebugSetPresenter {

    void getDebugQueryResponse(String userId, String stCode);

    void getDebugConfigResponse(String userId, StationConfigE config);

    void getInfoQueryResponse(String userId, String stCode, String beginDay, int type);

    void onDestroy();
}

/*
 * Holds the user's city, town and station tree and caches it on the device. cacheCityList requests
 * the tree for UserE.USERID through CityListBizImpl. On success it stores the city list as JSON
 * and the total station count as text in the SP_CITY_FILE preferences, and getCityList and
 * getStationNum read those entries back. Before the first successful request, reads return an
 * empty list and "0". The nested beans mirror the tree, from city to towns to stations.
 */
package com.solvivex.reservoirmanage.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.app.DXLApplication;
import com.solvivex.reservoirmanage.biz.CityListBiz;
import com.solvivex.reservoirmanage.biz.impl.CityListBizImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's city, town and station tree. cacheCityList fetches it and keeps it with its station
 * count in SP_CITY_FILE, where getCityList and getStationNum read it.
 */
public class CityE extends BaseEntity {

    private List<CityListBean> cityList;

    /**
     * Returns before the request finishes, because the cache is written later in the callback. A
     * read made straight after this call may still see the old or empty data. Preferences come
     * from the DXLApplication instance rather than from the context argument.
     */
    public static void cacheCityList(Context context) {
        CityListBiz cityListBiz = new CityListBizImpl();
        cityListBiz.sendGetCityListRequest(UserE.USERID, new CityListBiz.GetCityListResponseListener() {
            @Override
            public void onSucceed(CityE cityE) {
                // A null result or a null city list leaves the earlier cache untouched.
                if (cityE == null || cityE.getCityList() == null) {
                    return;
                }
                // Counts stations across all towns and skips null town or station lists; for
                // example, two towns with 3 and 4 stations give 7.
                int stationNum = 0;
                for (CityListBean city : cityE.getCityList()) {
                    if (city.getTownList() == null) {
                        continue;
                    }
                    for (CityListBean.TownListBean town : city.getTownList()) {
                        if (town.getStationList() != null) {
                            stationNum += town.getStationList().size();
                        }
                    }
                }
                // Both keys go into one edit, so the list and its count are written together, and
                // commit writes them before it returns.
                getPreferences().edit()
                        .putString(Constants.SP_FILE_CITY_LIST_KEY, JSON.toJSONString(cityE.getCityList()))
                        .putString(Constants.SP_FILE_CITY_STATION_KEY, String.valueOf(stationNum))
                        .commit();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * The cached cities; an empty list when none are cached.
     */
    public static List<CityListBean> getCityList(Context context) {
        // A missing entry yields a new empty list; otherwise fastjson rebuilds the beans from the
        // JSON stored by cacheCityList.
        String listStr = getPreferences().getString(Constants.SP_FILE_CITY_LIST_KEY, null);
        if (listStr == null) {
            return new ArrayList<>();
        }
        return JSON.parseArray(listStr, CityListBean.class);
    }

    public static String getStationNum(Context context) {
        // The count is stored as a string and returned as one, with "0" when nothing is cached.
        return getPreferences().getString(Constants.SP_FILE_CITY_STATION_KEY, "0");
    }

    private static SharedPreferences getPreferences() {
        return DXLApplication.getInstance().getSharedPreferences(
                Constants.SP_CITY_FILE, Context.MODE_PRIVATE);
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * fastjson writes and reads the cached copy through these getters and setters, so renaming a
     * property changes the stored JSON keys and leaves earlier caches unreadable under the new
     * name.
     */
    public static class CityListBean {

        private int cityID;
        private String cityName;
        private List<TownListBean> townList;

        public int getCityID() {
            return cityID;
        }

        public void setCityID(int cityID) {
            this.cityID = cityID;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<TownListBean> getTownList() {
            return townList;
        }

        public void setTownList(List<TownListBean> townList) {
            this.townList = townList;
        }

        public static class TownListBean {

            private int townID;
            private String townName;
            private List<StationListBean> stationList;

            public int getTownID() {
                return townID;
            }

            public void setTownID(int townID) {
                this.townID = townID;
            }

            public String getTownName() {
                return townName;
            }

            public void setTownName(String townName) {
                this.townName = townName;
            }

            public List<StationListBean> getStationList() {
                return stationList;
            }

            public void setStationList(List<StationListBean> stationList) {
                this.stationList = stationList;
            }

            public static class StationListBean {

                private String stationCode;
                private String stationName;

                public String getStationCode() {
                    return stationCode;
                }

                public void setStationCode(String stationCode) {
                    this.stationCode = stationCode;
                }

                public String getStationName() {
                    return stationName;
                }

                public void setStationName(String stationName) {
                    this.stationName = stationName;
                }
            }
        }
    }
}

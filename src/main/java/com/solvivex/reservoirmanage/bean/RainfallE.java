/*
 * Carries a reservoir's rainfall: its city and town, code and name, today's total with its update
 * time, and a series of RainfallListBean readings, each a time paired with a rainfall amount.
 */
package com.solvivex.reservoirmanage.bean;

import java.util.List;

public class RainfallE extends BaseEntity {

    private String city;
    private String town;
    private String updateTime;
    /**
     * A double, so an absent value stays 0.0 rather than null.
     */
    private double todayRainfall;
    private String reservoirCode;
    private String reservoirName;
    /**
     * Null until set, unlike an empty series.
     */
    private List<RainfallListBean> rainfallList;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getTodayRainfall() {
        return todayRainfall;
    }

    public void setTodayRainfall(double todayRainfall) {
        this.todayRainfall = todayRainfall;
    }

    public String getReservoirCode() {
        return reservoirCode;
    }

    public void setReservoirCode(String reservoirCode) {
        this.reservoirCode = reservoirCode;
    }

    public String getReservoirName() {
        return reservoirName;
    }

    public void setReservoirName(String reservoirName) {
        this.reservoirName = reservoirName;
    }

    public List<RainfallListBean> getRainfallList() {
        return rainfallList;
    }

    public void setRainfallList(List<RainfallListBean> rainfallList) {
        this.rainfallList = rainfallList;
    }

    /**
     * One point of the series, pairing a time string with its rainfall value.
     */
    public static class RainfallListBean {

        private String updateTime;
        private double rainfall;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getRainfall() {
            return rainfall;
        }

        public void setRainfall(double rainfall) {
            this.rainfall = rainfall;
        }
    }
}

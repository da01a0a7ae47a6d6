/*
 * Carries one reservoir that is above its flood limit: its city and town, its code and name, the
 * water level, the limit, the amount over it and when it was read. OverLimitListAdapter shows
 * these fields as one row, with the three levels in metres.
 */
package com.solvivex.reservoirmanage.bean;

public class OverLimitE extends BaseEntity {

    private String city;
    private String town;
    private String reservoirCode;
    private String reservoirName;
    /**
     * Doubles default to 0.0, so an absent level shows as 0.0 rather than null.
     */
    private double waterLevel;
    private double limit;
    /**
     * Kept as its own value; this class does not derive it from waterLevel and limit.
     */
    private double overLimit;
    private String updateTime;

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

    public double getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(double waterLevel) {
        this.waterLevel = waterLevel;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getOverLimit() {
        return overLimit;
    }

    public void setOverLimit(double overLimit) {
        this.overLimit = overLimit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

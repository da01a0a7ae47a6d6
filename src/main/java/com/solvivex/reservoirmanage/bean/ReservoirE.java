/*
 * Plain data holder for one reservoir: location, code and name, current water level and storage,
 * rainfall, design figures such as dam and weir top heights and flood levels, and an update time
 * and picture URL kept as strings. Each getter returns its field and each setter stores the value
 * as given, with no checks or conversion. It is Serializable through BaseEntity, and every field
 * is a String or a double.
 */
package com.solvivex.reservoirmanage.bean;

public class ReservoirE extends BaseEntity {

    private String city;
    private String town;
    private String reservoirCode;
    private String reservoirName;
    /**
     * Unset doubles stay 0.0, so a reading of zero looks the same as one never set; unset Strings
     * stay null.
     */
    private double waterLevel;
    private double rainArea;
    private double capacity;
    private double damTopHeight;
    private double checkFlood;
    private double designFlood;
    private double normalStore;
    private double allCapacity;
    private double weirTopHeight;
    private double deadWaterLevel;
    private double todayRainfall;
    /**
     * Nothing here relates limit to waterLevel; any comparison is left to callers.
     */
    private double limit;
    /**
     * Stored as text; nothing here parses it as a date.
     */
    private String updateTime;
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * capacity and allCapacity are separate fields, and neither is derived from the other here.
     */
    public double getCapacity() {
        return capacity;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public String getReservoirCode() {
        return reservoirCode;
    }

    public void setReservoirCode(String reservoirCode) {
        this.reservoirCode = reservoirCode;
    }

    public double getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(double waterLevel) {
        this.waterLevel = waterLevel;
    }

    public String getReservoirName() {
        return reservoirName;
    }

    public void setReservoirName(String reservoirName) {
        this.reservoirName = reservoirName;
    }

    public double getTodayRainfall() {
        return todayRainfall;
    }

    public void setTodayRainfall(double todayRainfall) {
        this.todayRainfall = todayRainfall;
    }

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

    public double getCheckFlood() {
        return checkFlood;
    }

    public void setCheckFlood(double checkFlood) {
        this.checkFlood = checkFlood;
    }

    public double getDesignFlood() {
        return designFlood;
    }

    public void setDesignFlood(double designFlood) {
        this.designFlood = designFlood;
    }

    public double getNormalStore() {
        return normalStore;
    }

    public void setNormalStore(double normalStore) {
        this.normalStore = normalStore;
    }

    public double getDeadWaterLevel() {
        return deadWaterLevel;
    }

    public void setDeadWaterLevel(double deadWaterLevel) {
        this.deadWaterLevel = deadWaterLevel;
    }

    public double getRainArea() {
        return rainArea;
    }

    public void setRainArea(double rainArea) {
        this.rainArea = rainArea;
    }

    public double getAllCapacity() {
        return allCapacity;
    }

    public void setAllCapacity(double allCapacity) {
        this.allCapacity = allCapacity;
    }

    public double getDamTopHeight() {
        return damTopHeight;
    }

    public void setDamTopHeight(double damTopHeight) {
        this.damTopHeight = damTopHeight;
    }

    public double getWeirTopHeight() {
        return weirTopHeight;
    }

    public void setWeirTopHeight(double weirTopHeight) {
        this.weirTopHeight = weirTopHeight;
    }
}

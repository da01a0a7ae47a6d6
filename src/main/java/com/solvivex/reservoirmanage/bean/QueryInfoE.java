/*
 * Carries one installation-debugging reading: update time, rainfall, water level, voltage and
 * picture URL. DebugResultAdapter shows only the fields that match its type: the picture for
 * camera types, and the value with the voltage otherwise.
 */
package com.solvivex.reservoirmanage.bean;

public class QueryInfoE extends BaseEntity {

    private String updateTime;
    private double rainfall;
    private double waterLevel;
    private double voltage;
    private String picUrl;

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

    public double getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(double waterLevel) {
        this.waterLevel = waterLevel;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

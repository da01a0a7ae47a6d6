/*
 * Flat record for one reservoir row: water level, storage, limit, today's and yesterday's
 * rainfall, temperature and voltage. It repeats six field names from ReservoirE but does not
 * inherit from it, and it has no location or update-time fields. Accessors read and write fields
 * directly, without checks.
 */
package com.solvivex.reservoirmanage.bean;

public class ReservoirTableE extends BaseEntity {

    private double capacity;
    private double limit;
    private String reservoirCode;
    private String reservoirName;
    /**
     * temperature, voltage and yesterdayRainfall appear only in this class. Like the other
     * doubles, they read 0.0 until set.
     */
    private double temperature;
    private double todayRainfall;
    private double voltage;
    private double waterLevel;
    private double yesterdayRainfall;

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

    public String getReservoirName() {
        return reservoirName;
    }

    public void setReservoirName(String reservoirName) {
        this.reservoirName = reservoirName;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getTodayRainfall() {
        return todayRainfall;
    }

    public void setTodayRainfall(double todayRainfall) {
        this.todayRainfall = todayRainfall;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(double waterLevel) {
        this.waterLevel = waterLevel;
    }

    public double getYesterdayRainfall() {
        return yesterdayRainfall;
    }

    public void setYesterdayRainfall(double yesterdayRainfall) {
        this.yesterdayRainfall = yesterdayRainfall;
    }
}

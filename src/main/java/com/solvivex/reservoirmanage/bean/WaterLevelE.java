/*
 * Describes one reservoir's water level: location, reservoir code and name, current level, limit
 * and over-limit figures, capacity and an update time. It also holds a list of time-stamped level
 * and capacity entries in the nested WaterLevelListBean. Accessors read and write fields directly,
 * without checks; unset doubles read 0.0, and unset Strings and the list read null.
 */
package com.solvivex.reservoirmanage.bean;

import java.util.List;

public class WaterLevelE extends BaseEntity {

    private String city;
    private String town;
    private String updateTime;
    private double currentWaterLevel;
    private double limit;
    /**
     * overLimit is stored as given; nothing here computes it from currentWaterLevel and limit.
     */
    private double overLimit;
    private double capacity;
    private String reservoirCode;
    private String reservoirName;
    private List<WaterLevelListBean> waterLevelList;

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

    public double getCurrentWaterLevel() {
        return currentWaterLevel;
    }

    public void setCurrentWaterLevel(double currentWaterLevel) {
        this.currentWaterLevel = currentWaterLevel;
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

    public double getCapacity() {
        return capacity;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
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

    /**
     * Returns the held list itself, so changes made through it alter this object; it is null until
     * set.
     */
    public List<WaterLevelListBean> getWaterLevelList() {
        return waterLevelList;
    }

    public void setWaterLevelList(List<WaterLevelListBean> waterLevelList) {
        this.waterLevelList = waterLevelList;
    }

    /**
     * Does not extend BaseEntity and is not Serializable, so any entry in the list makes Java
     * serialization of the outer WaterLevelE fail.
     */
    public static class WaterLevelListBean {

        /**
         * updateTime is stored as raw text, and entries keep whatever order the list was given.
         */
        private String updateTime;
        private double capacity;
        private double waterLevel;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getCapacity() {
            return capacity;
        }

        public void setCapacity(double capacity) {
            this.capacity = capacity;
        }

        public double getWaterLevel() {
            return waterLevel;
        }

        public void setWaterLevel(double waterLevel) {
            this.waterLevel = waterLevel;
        }
    }
}

/*
 * Holds one station's configuration record on top of BaseEntity: reservoir code and name, a SIM
 * number and a position, each read and written through plain getters and setters with no checks.
 */
package com.solvivex.reservoirmanage.bean;

public class StationConfigE extends BaseEntity {

    private String reservoirCode;
    private String reservoirName;
    private String SIMNumber;
    /**
     * Longitude and latitude are primitive doubles, so a record whose position was never set reads
     * 0.0 for both, not null, and cannot be told apart from a real point at 0,0.
     */
    private double longitude;
    private double latitude;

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

    public String getSIMNumber() {
        return SIMNumber;
    }

    public void setSIMNumber(String SIMNumber) {
        this.SIMNumber = SIMNumber;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}

/*
 * Holds the identifying details of one gate pass (pass ID, mill ID and name, agreement, lot, truck
 * and center), set once through the constructor and editable through setters. Its toString returns
 * only the gate pass ID, so any code that renders it by toString shows just that ID.
 */
package com.Helper;

import java.io.Serializable;

public class GatePassIds implements Serializable {

    private String gatePassId;
    private String millId;
    private String millName;
    private String agreeMentNo;
    private String lotNo;
    private String truckNo;
    private String centerName;


    /**
     * Arguments are stored in declaration order with no validation; nulls are kept as given.
     */
    public GatePassIds(String gatePassId, String millId, String millName, String agreeMentNo, String lotNo, String truckNo, String centerName) {
        this.gatePassId = gatePassId;
        this.millId = millId;
        this.millName = millName;
        this.agreeMentNo = agreeMentNo;
        this.lotNo = lotNo;
        this.truckNo = truckNo;
        this.centerName = centerName;
    }

    public String getGatePassId() {
        return gatePassId;
    }

    public void setGatePassId(String gatePassId) {
        this.gatePassId = gatePassId;
    }

    public String getMillId() {
        return millId;
    }

    public void setMillId(String millId) {
        this.millId = millId;
    }

    public String getMillName() {
        return millName;
    }

    public void setMillName(String millName) {
        this.millName = millName;
    }

    public String getAgreeMentNo() {
        return agreeMentNo;
    }

    public void setAgreeMentNo(String agreeMentNo) {
        this.agreeMentNo = agreeMentNo;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    /**
     * Returns the ID alone, and null when the ID is null; other fields never appear in the text.
     */
    @Override
    public String toString(){
        return gatePassId;
    }
}

/*
 * Holds one locally kept gate-pass record: the pass and mill identifiers, agreement and lot
 * numbers, truck and center, entry date, coordinates as text, raw image bytes, and upload and
 * verify status strings. All thirteen fields are set through the constructor in its parameter
 * order, then read or replaced through plain getters and setters. Every field is a String or byte
 * array, so the whole object can be written with Java serialization.
 */
package com.Helper;

import java.io.Serializable;

public class GatePassCMR implements Serializable{

    private String gatePassID;
    private String millId;
    private String millName;
    private String aggreementNo;
    private String lotNo;
    private String truckNo;
    private String centerName;
    private String entryDate;
    private String lat;
    private String lon;
    private byte[] img;
    private String uploadStatus;
    private String verifyStatus;

    /**
     * The thirteen arguments are stored in order with no checks, so swapping two adjacent String
     * arguments compiles yet puts values in the wrong fields.
     */
    public GatePassCMR(String gatePassID, String millId, String millName, String aggreementNo, String lotNo,
                       String truckNo, String centerName, String entryDate, String lat, String lon, byte[] img,
                       String uploadStatus, String verifyStatus) {
        this.gatePassID = gatePassID;
        this.millId = millId;
        this.millName = millName;
        this.aggreementNo = aggreementNo;
        this.lotNo = lotNo;
        this.truckNo = truckNo;
        this.centerName = centerName;
        this.entryDate = entryDate;
        this.lat = lat;
        this.lon = lon;
        // The image array is stored by reference, not copied, so later changes to the caller's
        // array show through getImg.
        this.img = img;
        this.uploadStatus = uploadStatus;
        this.verifyStatus = verifyStatus;

    }

    public String getGatePassID() {
        return gatePassID;
    }

    public void setGatePassID(String gatePassID) {
        this.gatePassID = gatePassID;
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

    public String getAggreementNo() {
        return aggreementNo;
    }

    public void setAggreementNo(String aggreementNo) {
        this.aggreementNo = aggreementNo;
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

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Returns the stored array itself; writes into it alter this record.
     */
    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    /**
     * Status values are free text; nothing here limits them to a fixed set.
     */
    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }


}

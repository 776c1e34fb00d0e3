/*
 * A serializable record for one gate-pass entry: mill, delivery order, truck, driver, entry time,
 * upload state, and optionally location, image and verification state. Every value is kept as a
 * String. Three constructors fill more or fewer fields, and any field a constructor skips stays
 * null until its setter is called. The getters and setters read and write the fields directly,
 * with no checks or conversion.
 */
package com.Database;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization; every field is a
 * String, so the whole record serializes as is.
 */
public class DBHelperGatePass implements Serializable {

    private String gateID;
    private String SKName;
    private String Millid;
    private String Millname;
    private String dono;
    private String truckNo;
    private String drivername;
    private String entrydate;
    private String uploadStatus;
    /**
     * These four fields are never set by the nine-argument constructor, and verifyStatus is not
     * set by the twelve-argument one, so callers must expect null from their getters.
     */
    private String lat,lon,img,verifyStatus;

    /**
     * Shortest constructor; the ninth argument is uploadStatus, and location, image and
     * verification state stay null.
     */
    public DBHelperGatePass(String gateID, String SKName, String millid, String millname, String dono, String truckNo, String drivername, String entrydate,String uploadStatus) {
        this.gateID = gateID;
        this.SKName = SKName;
        // No this. is needed because the parameter millid differs in case from the field Millid,
        // and Java names are case-sensitive; the same holds for Millname.
        Millid = millid;
        Millname = millname;
        this.dono = dono;
        this.truckNo = truckNo;
        this.drivername = drivername;
        this.entrydate = entrydate;
        this.uploadStatus = uploadStatus;
    }
    /**
     * Here uploadStatus moves to the last position, after lat, lon and img; all arguments are
     * Strings, so a call with the nine-argument order shifted still compiles with values in the
     * wrong fields.
     */
    public DBHelperGatePass(String gateID, String SKName, String millid, String millname, String dono, String truckNo, String drivername, String entrydate,String lat,String lon,String img,String uploadStatus) {
        this.gateID = gateID;
        this.SKName = SKName;
        Millid = millid;
        Millname = millname;
        this.dono = dono;
        this.truckNo = truckNo;
        this.drivername = drivername;
        this.entrydate = entrydate;
        this.lat=lat;
        this.lon=lon;
        this.img=img;
        this.uploadStatus = uploadStatus;
    }
    /**
     * The only constructor that sets every field, with verifyStatus appended after uploadStatus.
     */
    public DBHelperGatePass(String gateID, String SKName, String millid, String millname,
                            String dono, String truckNo, String drivername, String entrydate,
                            String lat, String lon, String img, String uploadStatus,String verifyStatus) {
        this.gateID = gateID;
        this.SKName = SKName;
        Millid = millid;
        Millname = millname;
        this.dono = dono;
        this.truckNo = truckNo;
        this.drivername = drivername;
        this.entrydate = entrydate;
        this.lat=lat;
        this.lon=lon;
        this.img=img;
        this.uploadStatus = uploadStatus;
        this.verifyStatus = verifyStatus;
    }

    public String getImg() {
        return img;
    }

    /**
     * The image is stored as a String; nothing here encodes or decodes it.
     */
    public void setImg(String img) {
        this.img = img;
    }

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

    public String getSKName() {
        return SKName;
    }

    public void setSKName(String SKName) {
        this.SKName = SKName;
    }

    public String getGateID() {
        return gateID;
    }

    public void setGateID(String gateID) {
        this.gateID = gateID;
    }

    public String getMillid() {
        return Millid;
    }

    public void setMillid(String millid) {
        Millid = millid;
    }

    public String getMillname() {
        return Millname;
    }

    public void setMillname(String millname) {
        Millname = millname;
    }

    public String getDono() {
        return dono;
    }

    public void setDono(String dono) {
        this.dono = dono;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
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
}

/*
 * A serializable record of one registration: identity, device, phone, version, coordinates, name,
 * year, mill, key, range, mode and registration date. All fourteen fields are Strings filled
 * positionally by the single constructor. Each field has a plain getter and setter with no
 * validation.
 */
package com.Database;

import java.io.Serializable;

public class DBHelperRegistration implements Serializable {

    /**
     * Field names mix cases; where a constructor or setter parameter has exactly the same name as
     * a field (SKID, CheckLatLongStatus, Year, Range, Mode, RegistrationDate), the assignment must
     * use this., or it would assign the parameter to itself.
     */
    private String SKID,DeviceID,MobileNo,VersionNo,Latitude,Longitude,Name,CheckLatLongStatus,Year,millName,googleApiKey,Range,Mode,RegistrationDate;

    /**
     * All fourteen arguments are Strings, so swapping two adjacent ones, for example latitude and
     * longitude, compiles and silently stores them in the wrong fields.
     */
    public DBHelperRegistration(String SKID, String deviceID, String mobileNo, String versionNo, String latitude, String longitude, String name,String CheckLatLongStatus, String Year,String millName,String googleApiKey,String Range, String Mode,String RegistrationDate) {
        this.SKID = SKID;
        DeviceID = deviceID;
        MobileNo = mobileNo;
        VersionNo = versionNo;
        Latitude = latitude;
        Longitude = longitude;
        Name = name;
        this.CheckLatLongStatus = CheckLatLongStatus;
        this.Year = Year;
        this.millName = millName;
        this.googleApiKey = googleApiKey;
        this.Range=Range;
        this.Mode=Mode;
        this.RegistrationDate=RegistrationDate;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    /**
     * The lowercase parameter does not shadow the field RegistrationDate, so a bare assignment
     * reaches the field.
     */
    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public String getSKID() {
        return SKID;
    }

    public void setSKID(String SKID) {
        this.SKID = SKID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCheckLatLongStatus() {
        return CheckLatLongStatus;
    }

    public void setCheckLatLongStatus(String checkLatLongStatus) {
        CheckLatLongStatus = checkLatLongStatus;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getMillName() {
        return millName;
    }

    public void setMillName(String millName) {
        this.millName = millName;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    /**
     * The key is an ordinary non-transient field, so it is included whenever the object is
     * serialized.
     */
    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }
}

/*
 * Holds five String values for a gate-pass request (a mill ID and name, skName, doNumber and an
 * entry date), set together by the constructor and changed one at a time through setters. Because
 * it is Serializable and holds only String fields, it can be written whole by Java serialization.
 */
package com.Helper;

import java.io.Serializable;

public class HelperGetPassRequest implements Serializable {

    private String milId;
    private String millName;
    private String skName;
    private String doNumber;
    private String entryDate;

    /**
     * Stores each argument as given, with no checks, so null or empty values pass through.
     */
    public HelperGetPassRequest(String milId, String millName, String skName, String doNumber, String entryDate) {
        this.milId = milId;
        this.millName = millName;
        this.skName = skName;
        this.doNumber = doNumber;
        this.entryDate = entryDate;
    }

    public String getMilId() {
        return milId;
    }

    public void setMilId(String milId) {
        this.milId = milId;
    }

    public String getMillName() {
        return millName;
    }

    public void setMillName(String millName) {
        this.millName = millName;
    }

    public String getSkName() {
        return skName;
    }

    public void setSkName(String skName) {
        this.skName = skName;
    }

    public String getDoNumber() {
        return doNumber;
    }

    public void setDoNumber(String doNumber) {
        this.doNumber = doNumber;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}

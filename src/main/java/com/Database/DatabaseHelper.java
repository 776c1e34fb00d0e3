/*
 * An SQLiteOpenHelper for the local database, giving its file name and version number. It also
 * holds shared constants for table names, column names and CREATE TABLE statements.
 * SQLiteOpenHelper opens the file and calls the lifecycle hooks here when a readable or writable
 * database is first requested.
 */
package com.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opening is lazy, so constructing this class does not touch the disk; the file is opened on the
 * first getReadableDatabase or getWritableDatabase call.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Logcat tag
    public static final String LOG = DatabaseHelper.class.getName();

    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "GETPASSREQ";

    // Table Names
    public static final String TABLE_GATEPASS_IN_MILLER = "GatePassMiller";
    public static final String TABLE_GATEPASS_CMR = "GatePassCMR";
    public static final String TABLE_GATEPASS_VERIFY = "GatePassVerify";
    public static final String TABLE_SK_REGISTRATION = "SKRegistration";

    // Common column names
    public static final String KEY_SK_NAME = "SKName";

    // GATEPASS_IN_MILLER Table - column names
    public static final String KEY_GATEPASS_ID_Miller = "DMID";
    /**
     * Several constants share one column string: KEY_MILLID and KEY_CMR_MILLID are both "MillID",
     * and KEY_MILLNAME, KEY_CMR_MILLNAME and KEY_MILL_NAME are all "MillName". Changing one
     * constant does not change the others.
     */
    public static final String KEY_MILLID = "MillID";
    public static final String KEY_MILLNAME = "MillName";
    public static final String KEY_DONUMBER__Miller = "DONo";
    public static final String KEY_TRUCKNO__Miller = "TruckNo";
    public static final String KEY_DRIVERNAME__Miller = "DriverName";
    public static final String KEY_DATETIMESTAMP_MILLER = "EntryDate";
    public static final String KEY_UPLOADSTATUS_MILLER = "UploadStatus";
    public static final String KEY_LATITUDE = "Latitude";
    public static final String KEY_LONGITUDE = "Longitude";
    public static final String KEY_FROM_IMAGE = "FromImage";
    public static final String KEY_VERIFY_STATUS = "VerifyStatus";
    public static final String KEY_UNKNOWN_A = "ColA";
    public static final String KEY_UNKNOWN_B = "ColB";
    public static final String KEY_UNKNOWN_C = "ColC";
    public static final String KEY_DM_TYPE = "DMType";

    // GATEPASS_CMR Table - column names
    public static final String KEY_GATEPASS_ID_CMR = "GatePassID";
    public static final String KEY_CMR_AGGREMENTN_NO = "AggrementNo";
    public static final String KEY_CMR_LOT_NO = "LotNo";
    public static final String KEY_CMR_TRUCKNO = "TruckNo";
    public static final String KEY_CMR_CENTER_NAME = "CenterName";
    public static final String KEY_CMR_MILLID = "MillID";
    public static final String KEY_CMR_MILLNAME = "MillName";
    public static final String KEY_MILL_NAME = "MillName";
    public static final String KEY_DATETIMESTAMP_CMR = "EntryDate";
    public static final String KEY_UPLOADSTATUS_CMR = "UploadStatus";
    public static final String KEY_TO_DATE = "ToEntryDate";
    public static final String KEY_TO_EXIT_DATE = "ToExitDate";
    public static final String KEY_TO_IMAGE = "ToImage";
    public static final String KEY_TO_LATITUDE = "ToLatitude";
    public static final String KEY_TO_LONGITUDE = "ToLongitude";

    // SK_REGISTRATION Table - column names
    public static final String KEY_SK_ID = "SKID";
    public static final String KEY_DEVICE_ID = "DeviceID";
    public static final String KEY_MOBILENO = "MobileNo";
    public static final String KEY_VERSION = "VersionNo";

    /**
     * These map to "Latitude" and "Longitude", the same as KEY_LATITUDE and KEY_LONGITUDE, not to
     * KEY_TO_LATITUDE's "ToLatitude".
     */
    public static final String KEY_TO_CMR_LATITUDE = "Latitude";
    public static final String KEY_TO_CMR_LONGITUDE  = "Longitude";
    public static final String KEY_TO_CMR_TO_IMAGE = "ToImage";
    public static final String KEY_YEAR = "Year";

    public static final String KEY_NAME = "RepName";
    public static final String KEY_GOOGLE_API = "google_api_key";
    public static final String KEY_RANGE = "range";

    // Table Create Statements
    public static final String CREATE_TABLE_GATEPASS_VERIFY="CREATE TABLE "
            + TABLE_GATEPASS_VERIFY + "(" + KEY_GATEPASS_ID_Miller + " VARCHAR(20) PRIMARY KEY,"+KEY_SK_NAME+" VARCHAR(100),"
            + KEY_MILLID + " VARCHAR(25)," + KEY_MILLNAME + " VARCHAR(100)," + KEY_DONUMBER__Miller + " VARCHAR(20)," +
            KEY_TRUCKNO__Miller + " VARCHAR(25),"+KEY_DRIVERNAME__Miller+" VARCHAR(50)," +
            KEY_DATETIMESTAMP_MILLER+" DATETIME,"+KEY_UPLOADSTATUS_MILLER+" VARCHAR(2),"+KEY_DM_TYPE+" VARCHAR(10),"+KEY_TO_LATITUDE+" VARCHAR(50),"+KEY_TO_LONGITUDE+" VARCHAR(50),"+KEY_TO_IMAGE+" BLOB,"
            +KEY_UNKNOWN_A+" VARCHAR(50),"+KEY_UNKNOWN_B+" VARCHAR(50),"+KEY_UNKNOWN_C+" VARCHAR(100),"
            +KEY_TO_EXIT_DATE+" DATETIME " + ")";

    /**
     * The first nine columns, from DMID through UploadStatus, match the verify table. After them
     * this table has Latitude, Longitude, FromImage and VerifyStatus, where the verify table has
     * ToLatitude, ToLongitude, ToImage and ToExitDate. SQLite gives VARCHAR(n) TEXT affinity and
     * does not enforce the length. A non-INTEGER primary key such as DMID rejects duplicate values
     * but accepts NULL.
     */
    public static final String CREATE_TABLE_GATEPASS_MILLERIN = "CREATE TABLE "
            + TABLE_GATEPASS_IN_MILLER + "(" + KEY_GATEPASS_ID_Miller + " VARCHAR(20) PRIMARY KEY,"+KEY_SK_NAME+" VARCHAR(100),"
            + KEY_MILLID + " VARCHAR(25)," + KEY_MILLNAME + " VARCHAR(100)," + KEY_DONUMBER__Miller + " VARCHAR(20)," +
            KEY_TRUCKNO__Miller + " VARCHAR(25),"+KEY_DRIVERNAME__Miller+" VARCHAR(50)," +
            KEY_DATETIMESTAMP_MILLER+" DATETIME,"+KEY_UPLOADSTATUS_MILLER+" VARCHAR(2),"+KEY_LATITUDE+" VARCHAR(50),"+KEY_LONGITUDE+" VARCHAR(50),"+KEY_FROM_IMAGE+" BLOB,"+KEY_DM_TYPE+" VARCHAR(10),"
            +KEY_VERIFY_STATUS+" VARCHAR(2),"+KEY_UNKNOWN_A+" VARCHAR(50),"+KEY_UNKNOWN_B+" VARCHAR(50),"+KEY_UNKNOWN_C+" VARCHAR(100)" + ")";

    /**
     * SQLite accepts NVARCHAR2 and VARCHAR2 as type names; both contain "CHAR", so they get TEXT
     * affinity like VARCHAR. The name column is stored as "RepName" via KEY_NAME.
     */
    public static final String CREATE_TABLE_SK_REGISTRATION = "CREATE TABLE "
            + TABLE_SK_REGISTRATION + "(" + KEY_SK_ID + " VARCHAR(10) PRIMARY KEY,"+ KEY_DEVICE_ID + " VARCHAR(200)," + KEY_MOBILENO + " VARCHAR(20)," +
            KEY_VERSION + " VARCHAR(5)," + KEY_LATITUDE + " VARCHAR(50)," + KEY_LONGITUDE + " VARCHAR(50)," + KEY_NAME + " NVARCHAR2(100)," + KEY_YEAR + " VARCHAR(50)," +
            KEY_MILL_NAME + " NVARCHAR2(100)," +KEY_GOOGLE_API + " VARCHAR2(200)" +")";

    private static DatabaseHelper mInstance = null;

    /**
     * A null CursorFactory means default cursors. The log line is written on every construction,
     * before any database file is opened.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d(LOG, "Database Created");

    }


    /**
     * SQLiteOpenHelper calls this once, inside a transaction, when the database file does not yet
     * exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }



    /**
     * SQLiteOpenHelper calls this when the stored version is lower than DATABASE_VERSION; for
     * example, raising the constant from 1 to 2 makes existing installs call it with oldVersion 1
     * and newVersion 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

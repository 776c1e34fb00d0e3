/*
 * Keeps a prebuilt SQLite file of gate-pass records and gives the app typed reads and writes over
 * its GatePassMiller, GatePassVerify, SKRegistration and GatePassCMR tables. getInstance builds
 * one shared adapter from the application context. It copies the asset into the app's files folder
 * when no copy exists there, then opens that file read-write into the database field. Every query
 * method uses that field directly, so this sequence must run before any query. ArrayList readers
 * return null when no row matches, while readers returning VectorGatePassMasterMiller or
 * VectorGatePassMillerOut return an empty container. myclose ends the shared handle and clears the
 * singleton, so the next getInstance starts over.
 */
package com.Database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.Helper.GatePassCMR;
import com.Evbevex.GatePassMasterMiller;
import com.Evbevex.GatePassMasterMillerOut;
import com.Evbevex.VectorByte;
import com.Evbevex.VectorGatePassMasterMiller;
import com.Evbevex.VectorGatePassMillerOut;
import com.app.nic.getpassreqyeartwenty.utility.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBAdapter extends SQLiteOpenHelper {
    /**
     * Passed to the helper's constructor only; onUpgrade is empty and the queries use a handle
     * opened by path, so raising this number changes no table.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String TAG = "GETPASSREQ_DATA_SOURCE";

    /**
     * The same name is used to open the asset and to build the target path under getFilesDir, so
     * the bundled asset must carry exactly this file name.
     */
    public static final String DATABASE_NAME= Constant.SK_DATABASENAME_WITH_FORMATE;

    /**
     * The one shared adapter. getInstance fills it and myclose sets it back to null.
     */
    private static DBAdapter mInstance = null;
    private final Context context;
    /**
     * Handle that every insert, query, update and delete below uses without a null check, so it is
     * null until openDataBase has run.
     */
    private SQLiteDatabase database;

    /**
     * Building an adapter directly skips the copy and the open, so a caller doing this must call
     * createDataBase and then openDataBase before any query.
     */
    public DBAdapter(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
        context = ctx;
    }

    /**
     * Lazily creates the singleton and prepares its file. The application context is stored so the
     * adapter does not hold on to an activity. The method is not synchronized, so two threads that
     * both see null could each build an adapter.
     */
    public static DBAdapter getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DBAdapter(ctx.getApplicationContext());
            try {
                // Copy must come before open, because openDataBase passes no create flag and fails
                // if the file is absent.
                mInstance.createDataBase();
                mInstance.openDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    /**
     * Checks if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        // Checks only that the file exists, not its size or contents. This is the same path that
        // copyDataBase writes and openDataBase opens.
        File dbFile = new File(context.getFilesDir() + "/" + DATABASE_NAME);
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the app's files folder,
     * from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    private void copyDataBase() throws IOException {
        // Overwrites getFilesDir/DATABASE_NAME with the asset of the same name. An IOException
        // inside is logged, the partial file is deleted so that the next start copies again, and
        // the exception goes on to createDataBase.
        try {
            //Open your local db as the input stream
            AssetManager asset_manager = context.getAssets();
            InputStream input = asset_manager.open(DATABASE_NAME);

            // Path to the just created empty db
            String outPutFileName = context.getFilesDir().getPath() + "/" + DATABASE_NAME;

            //Open the empty db as the output stream
            OutputStream output = new FileOutputStream(outPutFileName);

            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read, so the last partial buffer is copied exactly.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            //Close the streams
            output.flush();
            output.close();
            input.close();

        } catch (IOException ex) {
            Log.v("error", ex.toString());
            new File(context.getFilesDir(), DATABASE_NAME).delete();
            throw ex;
        }
    }


    /**
     * Runs the copy only on the first start, or after a failed copy deleted the partial file. Once
     * the file exists, later calls do nothing.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            //By calling this method an empty database will be created into the default system path
            this.getReadableDatabase();
            try {
                //Copy the database from assets
                copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown as an unchecked Error, so the throws clause never
                // fires for a copy failure and callers catching IOException do not see it.
                throw new Error("Error copying database");
            }
        }
    }

    public void openDataBase() throws SQLException, IOException {
        // Opens the copied file directly by path, read-write and without a create flag, so the
        // file must already exist. An open handle is kept; a new one replaces it once closed.
        if (database == null || !database.isOpen())
            database = SQLiteDatabase.openDatabase(context.getFilesDir().getPath() + "/" + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Reopens the shared field when it is closed and returns it. If the open fails, the previous
     * value is returned, which may be null.
     */
    public SQLiteDatabase getDB() {
        try {
            openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return database;
    }


    /**
     * Left empty so that code holding this helper can call close without closing the shared
     * handle. The real shutdown is myclose.
     */
    public synchronized void close() {
    }

    /**
     * Closes the field handle, then the helper, then drops the singleton. The next getInstance
     * therefore builds a new adapter, whose createDataBase skips the copy because the file is
     * still there.
     */
    public synchronized void myclose() {
        if (database != null)
            database.close();
        super.close();
        mInstance = null;
    }


    /**
     * Empty because all tables come from the copied asset file rather than from SQL run here.
     */
    public synchronized void onCreate(SQLiteDatabase db) {
    }


    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds one GatePassMiller row from the given strings, with image stored as a blob in
     * FromImage. The status strings are stored as passed, and the read methods later filter on
     * them. Returns the new row id, or -1 when SQLiteDatabase.insert reports an error.
     */
    public long insertIntoGatePassMillerIN(String gateID, String skName, String Millid, String Millname, String dono,
                                           String truckNo, String drivername, String entrydate, String lat, String lon,
                                           byte[] image, String dmType, String uploadStaus, String verifyStatus) {
        ContentValues values = new ContentValues();
        values.put("DMID", gateID);
        values.put("SKName", skName);
        values.put("MillID", Millid);
        values.put("MillName", Millname);
        values.put("DONo", dono);
        values.put("TruckNo", truckNo);
        values.put("DriverName", drivername);
        values.put("EntryDate", entrydate);
        values.put("Latitude", lat);
        values.put("Longitude", lon);
        values.put("FromImage", image);
        values.put("DMType", dmType);
        values.put("UploadStatus", uploadStaus);

        values.put("VerifyStatus", verifyStatus);

        // Uses the field directly, so openDataBase must have run or this throws a
        // NullPointerException.
        long value = database.insert("GatePassMiller", null, values);
        Log.d("GETPASSREQ_DATA_SOURCE", "Data Inserted");
        return value;
    }

    /**
     * Writes one SKRegistration row. chkRegister, getLatLon and the range and status readers later
     * read the first row of this table. Returns the row id, or -1 on an insert error.
     */
    public long insertIntoRegister(String SKID, String deviceID, String mobileNo, String Version, String lati,
                                   String longi, String name, String year, String checkLatLongStatus,
                                   String millName, String googleApi, String range, String mode, String RegistrationDate) {
        ContentValues values = new ContentValues();
        values.put("SKID", SKID);
        values.put("DeviceID", deviceID);
        values.put("MobileNo", mobileNo);
        values.put("VersionNo", Version);
        values.put("Latitude", lati);
        values.put("Longitude", longi);
        values.put("range", range);
        values.put("RepName", name);
        values.put("Year", year);
        values.put("MillName", millName);
        values.put("google_api_key", googleApi);
        values.put("CheckLatLongStatus", checkLatLongStatus);
        values.put("Mode", mode);
        values.put("RegistrationDate", RegistrationDate);

        long value = database.insert("SKRegistration", null, values);
        Log.d("GETPASSREQ_DATA_SOURCE", "Data Inserted");
        return value;
    }

    /**
     * Same parameter list as insertIntoGatePassMillerIN, but the date, coordinates and image go
     * into the To-prefixed columns of GatePassVerify. exitDate fills ToExitDate in place of a
     * VerifyStatus. Returns the row id, or -1 on error.
     */
    public long insertIntoGatePassVerify(String gateID, String skName, String Millid, String Millname, String dono,
                                         String truckNo, String drivername, String entrydate, String lat, String lon,
                                         byte[] image, String dmType, String uploadStauts, String exitDate) {
        ContentValues values = new ContentValues();
        values.put("DMID", gateID);
        values.put("SKName", skName);
        values.put("MillID", Millid);
        values.put("MillName", Millname);
        values.put("DONo", dono);
        values.put("TruckNo", truckNo);
        values.put("DriverName", drivername);
        values.put("ToEntryDate", entrydate);
        values.put("ToLatitude", lat);
        values.put("ToLongitude", lon);
        values.put("ToImage", image);
        values.put("DMType", dmType);
        values.put("UploadStatus", uploadStauts);
        values.put("ToExitDate", exitDate);
        long value = database.insert("GatePassVerify", null, values);
        Log.d("GETPASSREQ_DATA_SOURCE", "Data Inserted");
        return value;
    }


    /**
     * Reads every SKRegistration row into DBHelperRegistration objects, looking columns up by name
     * so the SELECT order does not matter. Returns null, not an empty list, when the table has no
     * rows.
     */
    public ArrayList<DBHelperRegistration> getUserDetails() {

        ArrayList<DBHelperRegistration> list = new ArrayList();
        String rq = "SELECT SKID , DeviceID ,MobileNo,VersionNo,Latitude,Longitude,range,RepName,CheckLatLongStatus,Year,MillName" +
                ",google_api_key,Mode,RegistrationDate FROM SKRegistration ";

        Cursor c = database.rawQuery(rq, null);

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String SKID = c.getString(c.getColumnIndex("SKID"));
            String DeviceID = c.getString(c.getColumnIndex("DeviceID"));
            String MobileNo = c.getString(c.getColumnIndex("MobileNo"));
            String VersionNo = c.getString(c.getColumnIndex("VersionNo"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            String Range = c.getString(c.getColumnIndex("range"));
            String Name = c.getString(c.getColumnIndex("RepName"));
            String CheckLatLongStatus = c.getString(c.getColumnIndex("CheckLatLongStatus"));
            String Year = c.getString(c.getColumnIndex("Year"));
            String millName = c.getString(c.getColumnIndex("MillName"));
            String google_api_key = c.getString(c.getColumnIndex("google_api_key"));
            String mode = c.getString(c.getColumnIndex("Mode"));
            String RegistrationDate = c.getString(c.getColumnIndex("RegistrationDate"));


            // The constructor's argument order differs from the SELECT order: Range is passed
            // after google_api_key. Any change to the DBHelperRegistration constructor must keep
            // this call aligned.
            DBHelperRegistration reg = new DBHelperRegistration(SKID, DeviceID, MobileNo, VersionNo, Latitude, Longitude,
                    Name, CheckLatLongStatus, Year,millName, google_api_key,Range,mode,RegistrationDate);
            list.add(reg);

        }
        c.close();
        return list;
    }

    /**
     * Lists GatePassMiller rows whose VerifyStatus equals the argument, as nine-field
     * DBHelperGatePass objects. Returns null when none match.
     */
    public ArrayList<DBHelperGatePass> getRequestDetails(String verifyStatus) {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        // EntryDate is compared as stored text, so the order is chronological only if all dates
        // share one sortable format.
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,UploadStatus FROM GatePassMiller where VerifyStatus=? order by EntryDate";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(verifyStatus)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));

            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, UploadStatus);
            list.add(pass);
        }
        c.close();
        return list;
    }

    /**
     * Lists GatePassMiller rows with the given UploadStatus, oldest EntryDate first. Returns null
     * when none match.
     */
    public ArrayList<DBHelperGatePass> getUnUploadedData(String uploadStatus) {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,Latitude,Longitude,FromImage,VerifyStatus,UploadStatus FROM GatePassMiller where UploadStatus=? order by EntryDate";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(uploadStatus)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            // FromImage is selected but not read. Every object gets an empty string here, so the
            // image blob is not loaded into memory for the list.
            String FromImage = "";
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            // The 13-argument constructor takes UploadStatus before VerifyStatus, the reverse of
            // the SELECT column order.
            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, Latitude, Longitude, FromImage, UploadStatus, VerifyStatus);
            list.add(pass);

        }
        c.close();
        return list;
    }


    /**
     * Same mapping as getUnUploadedData but with no WHERE clause, so it lists every GatePassMiller
     * row. Returns null only when the table is empty.
     */
    public ArrayList<DBHelperGatePass> getUnUploadedDataAll() {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,Latitude,Longitude,FromImage,VerifyStatus,UploadStatus FROM GatePassMiller order by EntryDate";

        Cursor c = database.rawQuery(rq, null);

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            String FromImage = "";
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, Latitude, Longitude, FromImage, UploadStatus, VerifyStatus);
            list.add(pass);

        }
        c.close();
        return list;

    }

    /**
     * Lists GatePassVerify rows with the given UploadStatus, ordered by ToEntryDate. Returns null
     * when none match.
     */
    public ArrayList<DBHelperGatePass> getUnUploadedVerifyData(String uploadStatus) {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,ToEntryDate,UploadStatus,ToLatitude,ToLongitude,ToImage FROM GatePassVerify where UploadStatus=? order by ToEntryDate";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(uploadStatus)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String ToEntryDate = c.getString(c.getColumnIndex("ToEntryDate"));
            String ToLatitude = c.getString(c.getColumnIndex("ToLatitude"));
            String ToLongitude = c.getString(c.getColumnIndex("ToLongitude"));
            String ToImage = "";
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            // Uses the 12-argument constructor, which has no VerifyStatus. ToEntryDate and the To
            // coordinates take the entry-date and coordinate positions.
            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, ToEntryDate, ToLatitude, ToLongitude, ToImage, UploadStatus);
            list.add(pass);

        }
        c.close();
        return list;
    }


    /**
     * Lists GatePassMiller rows matching both DMID and DONo, so one DMID with several DO numbers
     * yields only the row for the DO number given. Returns null on no match.
     */
    public ArrayList<DBHelperGatePass> getPASSDMRequest(String dmID, String doId) {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,UploadStatus FROM " +
                "GatePassMiller where DMID=? and DONo=? order by EntryDate";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(dmID), String.valueOf(doId)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));

            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, UploadStatus);
            list.add(pass);
        }
        c.close();
        return list;
    }

    /**
     * Sets the lat-long check flag, range and key on every SKRegistration row whose MobileNo
     * matches. Returns the number of rows changed, 0 when no row matches.
     */
    public int updateAPIStatus(String status, String range, String api, String mobileNO) {
        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("CheckLatLongStatus", status);
        values.put("range", range);
        values.put("google_api_key", api);
        String whereClause = "MobileNo=?";
        rowsUpdtd = database.update("SKRegistration", values, whereClause, new String[]{String.valueOf(mobileNO)});
        return rowsUpdtd;
    }

    /**
     * Sets VerifyStatus on the GatePassMiller row or rows matching both DMID and DONo. Returns the
     * count changed.
     */
    public int updateMillerGatePass(String dmId, String doNo, String verifyStatus) {
        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("VerifyStatus", verifyStatus);
        String whereClause = "DMID=? and DONo=?";
        rowsUpdtd = database.update("GatePassMiller", values, whereClause, new String[]{String.valueOf(dmId), String.valueOf(doNo)});
        return rowsUpdtd;
    }

    /**
     * Takes a comma-separated DMID list, not a status, and sets VerifyStatus to 'Y' on each
     * matching GatePassMiller row. It returns nothing, so the caller cannot tell how many rows
     * matched.
     */
    public void updateUploadMillerInVarifyStatus(String status){
        String[] ids = splitIdList(status);
        // The ids are bound through one ? per entry, so quote characters inside an id are stored
        // as data and cannot end the SQL string. Null or blank input gives zero ids and an empty
        // IN list.
        String sqlQuery = "Update GatePassMiller SET VerifyStatus='Y' where DMID in (" + placeholders(ids.length) + ")";
        database.execSQL(sqlQuery, ids);
    }

    /**
     * Turns a comma-separated list into bind values. Each part is trimmed, and a part wrapped in
     * matching single or double quotes loses them, with a doubled quote of that kind inside
     * reduced to one. Null or blank input returns an empty array.
     */
    private static String[] splitIdList(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        // String.split drops trailing empty parts, so "A,B," gives two ids, while "A,,B" keeps an
        // empty middle id. Splitting happens before any quote is looked at, so a comma inside
        // quotes still splits the value.
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            // Both ends must carry the same quote character and the part must be at least two
            // characters long, so a lone quote or a mismatched pair such as 'A" is left as is.
            if (p.length() >= 2 && ((p.startsWith("'") && p.endsWith("'"))
                    || (p.startsWith("\"") && p.endsWith("\"")))) {
                char q = p.charAt(0);
                // Example: the input  'A1', 'B''2' ,C3  splits into three parts and becomes A1,
                // B'2 and C3.
                p = p.substring(1, p.length() - 1).replace("" + q + q, "" + q);
            }
            parts[i] = p;
        }
        return parts;
    }

    /**
     * Builds one ? per bind value joined by commas. For example, 3 gives "?,?,?" and 0 gives an
     * empty string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Sets UploadStatus on the GatePassMiller row or rows matching both DMID and DONo. Returns the
     * count changed.
     */
    public int updateMillerGatePassUpdateStatus(String dmId, String doNo, String UploadStatus) {
        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("UploadStatus", UploadStatus);
        String whereClause = "DMID=? and DONo=?";
        rowsUpdtd = database.update("GatePassMiller", values, whereClause, new String[]{String.valueOf(dmId), String.valueOf(doNo)});
        return rowsUpdtd;
    }

    /**
     * Sets UploadStatus on every GatePassVerify row with this DMID, whatever its DONo. Returns the
     * count changed.
     */
    public int updateGatePassVarifyUpdateStatus(String dmId, String UploadStatus) {
        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("UploadStatus", UploadStatus);
        String whereClause = "DMID=?";
        rowsUpdtd = database.update("GatePassVerify", values, whereClause, new String[]{String.valueOf(dmId)});
        return rowsUpdtd;
    }

    /**
     * Marks each GatePassVerify row whose DMID is in the comma-separated list as uploaded ('Y').
     * The list is parsed by splitIdList as described there.
     */
    public void updateUploadVerifyStatus(String status) {
        String[] ids = splitIdList(status);
        String sqlQuery = "Update GatePassVerify SET UploadStatus='Y' where DMID in (" + placeholders(ids.length) + ")";
        database.execSQL(sqlQuery, ids);
    }

    /**
     * Sets UploadStatus on all GatePassMiller rows with this DMID. Unlike
     * updateMillerGatePassUpdateStatus, DONo is not checked.
     */
    public int updateGatePassMillerIn(String dmId, String UploadStatus) {
        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("UploadStatus", UploadStatus);
        String whereClause = "DMID=?";
        rowsUpdtd = database.update("GatePassMiller", values, whereClause, new String[]{String.valueOf(dmId)});
        return rowsUpdtd;
    }

    /**
     * Bulk form of the upload flag for GatePassMiller: every DMID in the list gets UploadStatus
     * 'Y'.
     */
    public void updateUploadStatusMillerIn_(String status) {
        String[] ids = splitIdList(status);
        String sqlQuery = "Update GatePassMiller SET UploadStatus='Y' where DMID in (" + placeholders(ids.length) + ")";
        // The logged text holds only placeholders, so the ids themselves do not appear in the log.
        Log.d("Update Query", sqlQuery);
        database.execSQL(sqlQuery, ids);
    }


    /**
     * Removes the GatePassMiller row or rows matching both DMID and DONo. Returns how many were
     * deleted, 0 when none matched.
     */
    public int deleteGatePassMiller(String dmId, String doNo) {
        int rowsUpdtd = 0;
        String whereClause = "DMID=? and DONo=?";
        rowsUpdtd = database.delete("GatePassMiller", whereClause, new String[]{String.valueOf(dmId), String.valueOf(doNo)});
        Log.d("TB GatePassVarify", "Deleted Row From GatPassVarify");
        return rowsUpdtd;
    }

    /**
     * Removes GatePassVerify rows matching both DMID and DONo. Returns the number deleted.
     */
    public int deleteGatePassVarify(String dmId, String doNo) {
        int rowsUpdtd = 0;
        String whereClause = "DMID=? and DONo=?";
        rowsUpdtd = database.delete("GatePassVerify", whereClause, new String[]{String.valueOf(dmId), String.valueOf(doNo)});
        Log.d("TB GatePassVarify", "Deleted Row From GatPassVarify");
        return rowsUpdtd;
    }

    /**
     * Returns true when at least one GatePassMiller row has this DMID. The ORDER BY does not
     * affect the result, since only the count is used.
     */
    public boolean getDMPresentOrNot(String DMID) {
        String sqlQuery = "SELECT * FROM GatePassMiller WHERE DMID = ? ORDER BY EntryDate";
        Cursor cursor = database.rawQuery(sqlQuery, new String[]{String.valueOf(DMID)});
        Log.d(TAG, " Returned " + cursor.getCount() + " rows from TABLE_RSPV_MASTER ");
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Returns the SKID of the first SKRegistration row, or null when the table is empty. Callers
     * can use null as "not registered yet".
     */
    public String chkRegister() {
        String sqlQuery = "SELECT SKID" + " from SKRegistration";
        Cursor cursor = database.rawQuery(sqlQuery, null);
        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        // On an empty cursor moveToFirst returns false, which is harmless here because the count
        // check below returns before any column is read.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {

            String skId = cursor.getString(cursor.getColumnIndex("SKID"));
            cursor.close();
            return skId;
        } else {
            cursor.close();
            return null;
        }

    }

    /**
     * Returns the stored coordinates for this SKID as one "lat,lon" string, for example "21.2" and
     * "81.6" give "21.2,81.6". Returns null when no row has that SKID.
     */
    public String getLatLon(String skId) {

        String sqlQuery = "SELECT Latitude, Longitude" + " from SKRegistration where SKID=?";
        Cursor cursor = database.rawQuery(sqlQuery, new String[]{String.valueOf(skId)});
        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Reads by position, which works because the SELECT lists Latitude first and Longitude
            // second. A NULL column becomes the text "null" in the joined string.
            String latlon = cursor.getString(0) + "," + cursor.getString(1);
            cursor.close();
            return latlon;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Returns the CheckLatLongStatus value of the first SKRegistration row, despite the method's
     * name. Returns an empty string when the table is empty.
     */
    public String getRangeFromSKRegistration() {

        String status = "";

        String sqlQuery = "Select CheckLatLongStatus from SKRegistration";
        Cursor cursor = database.rawQuery(sqlQuery, null);

        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            status = cursor.getString(0);

        }
        cursor.close();
        return status;


    }

    /**
     * Returns the range column of the first SKRegistration row, or an empty string when there are
     * no rows. The value is text and the caller must parse it.
     */
    public String checkRangeFromSKRegistration() {

        String status = "";

        String sqlQuery = "Select range from SKRegistration";
        Cursor cursor = database.rawQuery(sqlQuery, null);

        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            status = cursor.getString(0);

        }
        cursor.close();
        return status;


    }

    /**
     * Sets CheckLatLongStatus for this SKID and discards the update count, so a missing SKID goes
     * unnoticed.
     */
    public void UpdateLatGetLongStatus(String status, String SKID) {

        ContentValues values = new ContentValues();

        values.put("CheckLatLongStatus", status);
        database.update("SKRegistration", values, "SKID=?", new String[]{String.valueOf(SKID)});

    }

    /**
     * Sets Mode for this SKID and returns the number of rows changed.
     */
    public int UpdateWorkMode(String mode, String SKID) {

        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("Mode", mode);

        String whereClause = "SKID = ?";
        rowsUpdtd = database.update("SKRegistration", values, whereClause, new String[]{String.valueOf(SKID)});
        return rowsUpdtd;
    }

    /**
     * Sets Mode and CheckLatLongStatus together in one update for this SKID. Returns the rows
     * changed.
     */
    public int updateWorkModeLatLong_(String mode, String chkLatLongStatus, String SKID) {
        int rowsUpdtd = 0;
        ContentValues values = new ContentValues();
        values.put("Mode", mode);
        values.put("CheckLatLongStatus", chkLatLongStatus);

        String whereClause = "SKID = ?";
        rowsUpdtd = database.update("SKRegistration", values, whereClause, new String[]{String.valueOf(SKID)});
        return rowsUpdtd;

    }

    /**
     * Builds upload objects from GatePassMiller rows with this DMID. Returns an empty container
     * rather than null when none match.
     */
    public VectorGatePassMasterMiller getALLDataMillerIN(String IssueNo) {
        VectorGatePassMasterMiller val = new VectorGatePassMasterMiller();
        String sqlQuery = "Select * from GatePassMiller where DMID=?";
        Cursor cursor = database.rawQuery(sqlQuery, new String[]{String.valueOf(IssueNo)});
        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                GatePassMasterMiller gpMasterIN = new GatePassMasterMiller();
                // SELECT * is read by column position, so these indexes (0, 4 to 7, 9 to 11)
                // depend on the column order of GatePassMiller in the asset file. Reordering that
                // table would silently mix the fields.
                gpMasterIN._IssueNo = cursor.getString(0);
                gpMasterIN._TruckNo = cursor.getString(5);
                gpMasterIN._DriverName = cursor.getString(6);
                gpMasterIN._DONumber = cursor.getString(4);
                gpMasterIN._EntryDate = cursor.getString(7);
                // Index 11 is read as a blob and wrapped in a VectorByte, so the full entry image
                // is loaded for each row.
                gpMasterIN._EntryImage = new VectorByte(cursor.getBlob(11));
                gpMasterIN._PCLat = cursor.getString(9);
                gpMasterIN._PCLong = cursor.getString(10);

                val.add(gpMasterIN);
            }

        } else {

            Log.d(TAG, " No Records Found");
        }


        cursor.close();
        return val;
    }

    /**
     * Same positional mapping as getALLDataMillerIN, but selects by UploadStatus.
     */
    public VectorGatePassMasterMiller getAllDataOfflineMillinerIN(String UploadStatus) {
        VectorGatePassMasterMiller val = new VectorGatePassMasterMiller();
        // LIMIT 5 caps each call at five rows, which bounds how many images are loaded at once.
        // With no ORDER BY, which five rows come back is not fixed by the query.
        String sqlQuery = "Select * from GatePassMiller where UploadStatus=? LIMIT 5";
        Cursor cursor = database.rawQuery(sqlQuery, new String[]{String.valueOf(UploadStatus)});
        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                GatePassMasterMiller gpMasterIN = new GatePassMasterMiller();
                gpMasterIN._IssueNo = cursor.getString(0);
                gpMasterIN._TruckNo = cursor.getString(5);
                gpMasterIN._DriverName = cursor.getString(6);
                gpMasterIN._DONumber = cursor.getString(4);
                gpMasterIN._EntryDate = cursor.getString(7);
                gpMasterIN._EntryImage = new VectorByte(cursor.getBlob(11));
                gpMasterIN._PCLat = cursor.getString(9);
                gpMasterIN._PCLong = cursor.getString(10);

                val.add(gpMasterIN);
            }

        } else {

            Log.d(TAG, " No Records Found");
        }


        cursor.close();
        return val;
    }
    /**
     * Builds exit records from GatePassVerify rows with this DMID. Returns an empty container when
     * none match.
     */
    public VectorGatePassMillerOut getALLDataMillerOut(String dmid) {
        VectorGatePassMillerOut valOut = new VectorGatePassMillerOut();
        String sqlQueryOut = "Select * from GatePassVerify where DMID=?";
        Cursor cursor = database.rawQuery(sqlQueryOut, new String[]{String.valueOf(dmid)});
        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                GatePassMasterMillerOut gpMasterOut = new GatePassMasterMillerOut();
                gpMasterOut._GatePassID = cursor.getString(0);
                gpMasterOut._EntryDate = cursor.getString(7);
                // Positional reads again: index 16 is taken as the exit date and 12 as the image
                // blob, so they depend on GatePassVerify's column order in the asset.
                gpMasterOut._ExitDate = cursor.getString(16);
                gpMasterOut._ExitImage = new VectorByte(cursor.getBlob(12));
                gpMasterOut._Lat = cursor.getString(10);
                gpMasterOut._Long = cursor.getString(11);
                valOut.add(gpMasterOut);
            }

        } else {

            Log.d(TAG, " No Records Found");
        }


        cursor.close();
        return valOut;
    }
    /**
     * Same mapping as getALLDataMillerOut, selected by UploadStatus. There is no LIMIT, so every
     * matching row and its image is loaded in one call.
     */
    public VectorGatePassMillerOut getALLDataMillerOutToServer(String UploadStatus) {
        VectorGatePassMillerOut valOut = new VectorGatePassMillerOut();
        String sqlQueryOut = "Select * from GatePassVerify where UploadStatus=?";
        Cursor cursor = database.rawQuery(sqlQueryOut, new String[]{String.valueOf(UploadStatus)});
        Log.d(TAG, " Returned " + cursor.getCount() + " rows");
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                GatePassMasterMillerOut gpMasterOut = new GatePassMasterMillerOut();
                gpMasterOut._GatePassID = cursor.getString(0);
                gpMasterOut._EntryDate = cursor.getString(7);
                gpMasterOut._ExitDate = cursor.getString(16);
                gpMasterOut._ExitImage = new VectorByte(cursor.getBlob(12));
                gpMasterOut._Lat = cursor.getString(10);
                gpMasterOut._Long = cursor.getString(11);
                valOut.add(gpMasterOut);
            }

        } else {

            Log.d(TAG, " No Records Found");
        }


        cursor.close();
        return valOut;
    }

    //CMR

    public long insertIntoGatePassCMR(String gateID, String Millid, String Millname, String agrementNo, String lotNo,
                                      String truckNo, String centerName,
                                      String entrydate, String lat, String lon,
                                      byte[] toImage, String uploadStaus, String verifyStatus) {
        // Adds one GatePassCMR row, with toImage stored as a blob in ToImage. Returns the new row
        // id, or -1 on an insert error.
        ContentValues values = new ContentValues();
        values.put("GatePassID", gateID);
        values.put("MillID", Millid);
        values.put("MillName", Millname);
        values.put("AggrementNo", agrementNo);
        values.put("LotNo", lotNo);
        values.put("TruckNo", truckNo);
        values.put("CenterName", centerName);
        values.put("EntryDate", entrydate);
        values.put("UploadStatus", uploadStaus);
        values.put("Latitude", lat);
        values.put("Longitude", lon);
        values.put("ToImage", toImage);
        values.put("VerifyStatus", verifyStatus);

        long value = database.insert("GatePassCMR", null, values);
        Log.d(TAG, "Data Inserted TO CMR");
        return value;
    }

    /**
     * Lists the CMR rows entered on the given day, newest first, including the image blob. Returns
     * null when that day has none.
     */
    public ArrayList<GatePassCMR> getCMRDATA(String entryDate) {

        ArrayList<GatePassCMR> list = new ArrayList();
        String rq = "SELECT " +
                "GatePassID , MillID ,TruckNo,MillName,AggrementNo,LotNo,CenterName,EntryDate,Latitude,Longitude,ToImage,VerifyStatus,UploadStatus FROM GatePassCMR where " +
                " date(EntryDate)=date(?) order by EntryDate desc";

        // date() on both sides compares only the calendar day, so a stored value with a time part
        // matches an argument holding just that day. A value SQLite cannot parse as a date gives
        // NULL and never matches.
        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(entryDate)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("GatePassID"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String agreementNo = c.getString(c.getColumnIndex("AggrementNo"));
            String lotNo = c.getString(c.getColumnIndex("LotNo"));
            String truckNo = c.getString(c.getColumnIndex("TruckNo"));
            String centerName = c.getString(c.getColumnIndex("CenterName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            // Unlike the GatePassMiller lists, this reader loads the image bytes into every
            // object.
            byte[] ToImage = c.getBlob(c.getColumnIndex("ToImage"));
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            // As in the DBHelperGatePass lists, UploadStatus is passed before VerifyStatus.
            GatePassCMR cmr = new GatePassCMR(GatePassID, MillID, MillName, agreementNo, lotNo,
                    truckNo, centerName, EntryDate, Latitude, Longitude, ToImage, UploadStatus, VerifyStatus);
            list.add(cmr);

        }
        c.close();
        return list;
    }

    /**
     * Lists GatePassMiller rows matching both UploadStatus and DMType, oldest first. Returns null
     * when none match. DMType is selected but not copied into the objects.
     */
    public ArrayList<DBHelperGatePass> getUnUploaded(String status,String dmType) {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,Latitude,Longitude,FromImage,VerifyStatus,UploadStatus,DMType FROM GatePassMiller where UploadStatus=? and DMType=? order by EntryDate ";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(status), String.valueOf(dmType)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            String FromImage = "";
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, Latitude, Longitude, FromImage, UploadStatus, VerifyStatus);
            list.add(pass);

        }
        c.close();
        return list;
    }

    // dmtype and entry date selection based
    public ArrayList<DBHelperGatePass> getUnUploadedDataAllNEW(String filter, String entryDate) {

        // Lists GatePassMiller rows of one DMType entered on the given day, whatever their upload
        // state. Returns null when none match. The date match uses date() on both sides, as in
        // getCMRDATA.
        ArrayList<DBHelperGatePass> list = new ArrayList();

        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,Latitude,Longitude,FromImage,VerifyStatus,UploadStatus,DMType FROM GatePassMiller " +
                "where DMType= ? and date(EntryDate)=date(?) order by EntryDate";


        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(filter), String.valueOf(entryDate)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            String FromImage = "";
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, Latitude, Longitude, FromImage, UploadStatus, VerifyStatus);
            list.add(pass);

        }
        c.close();
        return list;
    }

    /**
     * Runs the same query and mapping as getUnUploaded, with UploadStatus and DMType as filters,
     * and returns null on no match.
     */
    public ArrayList<DBHelperGatePass> getUnUploadedDataIM(String uploadStatus, String dmType) {

        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,Latitude,Longitude,FromImage,VerifyStatus,UploadStatus,DMType FROM GatePassMiller where UploadStatus=? and DMType=? order by EntryDate";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(uploadStatus), String.valueOf(dmType)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            String FromImage = "";
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, Latitude, Longitude, FromImage, UploadStatus, VerifyStatus);
            list.add(pass);

        }
        c.close();
        return list;
    }



    // dmtype selection based
    public ArrayList<DBHelperGatePass> getUnUploadedDataIL(String uploadStatus, String dmType) {

        // Same query and result as getUnUploadedDataIM. The second ? takes the DMType to select.
        ArrayList<DBHelperGatePass> list = new ArrayList();
        String rq = "SELECT DMID ,SKName, MillID ,MillName,DONo,TruckNo,DriverName,EntryDate,Latitude,Longitude,FromImage,VerifyStatus,UploadStatus,DMType FROM GatePassMiller where UploadStatus=?  and DMType=? order by EntryDate";

        Cursor c = database.rawQuery(rq, new String[]{String.valueOf(uploadStatus), String.valueOf(dmType)});

        if (c.getCount() == 0) {

            c.close();
            return null;
        }

        while (c.moveToNext()) {

            String GatePassID = c.getString(c.getColumnIndex("DMID"));
            String SKName = c.getString(c.getColumnIndex("SKName"));
            String MillID = c.getString(c.getColumnIndex("MillID"));
            String MillName = c.getString(c.getColumnIndex("MillName"));
            String DONo = c.getString(c.getColumnIndex("DONo"));
            String TruckNo = c.getString(c.getColumnIndex("TruckNo"));
            String DriverName = c.getString(c.getColumnIndex("DriverName"));
            String EntryDate = c.getString(c.getColumnIndex("EntryDate"));
            String Latitude = c.getString(c.getColumnIndex("Latitude"));
            String Longitude = c.getString(c.getColumnIndex("Longitude"));
            String FromImage = "";
            String VerifyStatus = c.getString(c.getColumnIndex("VerifyStatus"));
            String UploadStatus = c.getString(c.getColumnIndex("UploadStatus"));


            DBHelperGatePass pass = new DBHelperGatePass(GatePassID, SKName, MillID, MillName, DONo, TruckNo, DriverName, EntryDate, Latitude, Longitude, FromImage, UploadStatus, VerifyStatus);
            list.add(pass);

        }
        c.close();
        return list;
    }


    /**
     * Deletes every GatePassMiller row with this DMID, whatever its DONo. Returns the number
     * removed.
     */
    public int deleteGatePassMillerWhenContainMSG(String imNumber) {
        int rowsUpdtd = 0;
        String whereClause = "DMID=?";
        rowsUpdtd = database.delete("GatePassMiller", whereClause, new String[]{String.valueOf(imNumber)});
        Log.d("TB GatePassMiller", "Deleted Row From GatePassMiller");
        return rowsUpdtd;
    }

}

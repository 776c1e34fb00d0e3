package com.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Evbevex.GatePassMasterMiller;
import com.Evbevex.GatePassMasterMillerOut;
import com.Evbevex.VectorByte;
import com.Helper.GatePassCMR;
import com.app.nic.getpassreqyeartwenty.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
    /**
     * Three-byte image stored in every inserted row. It is compared back either as raw bytes or
     * through VectorByte's string form.
     */
    private static final byte[] IMAGE = {1, 2, 3};
    private DBAdapter db;

    @Before
    public void setUp() {
        // Robolectric supplies the application context. The adapter is fetched again in each test,
        // after the previous test's tearDown has called TestSupport.closeDb.
        db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    /**
     * Inserts a pass with both status arguments set to "N" and with the DO number and truck number
     * derived from the id. For example, dmid D2 gives DO-D2 and CG04-D2, which later lookups
     * check.
     */
    private void insertPass(String dmid, String dmType, String entryDate) {
        db.insertIntoGatePassMillerIN(dmid, "Society", "SK101", "Mill", "DO-" + dmid, "CG04-" + dmid, "Driver",
                entryDate, "21.1", "81.2", IMAGE, dmType, "N", "N");
    }

    @Test
    public void gatePassesAreReadByPositionFilteredAndMarked() {
        insertPass("D1", "IM", "2020-10-01 09:00:00");
        insertPass("D2", "IL", "2020-10-02 09:00:00");
        // A second insert of D1, even with null fields, returns -1: a repeated DMID is refused.
        // The reads below show the first D1 row is unchanged.
        assertEquals(-1, db.insertIntoGatePassMillerIN("D1", null, null, null, null, null, null, null, null, null, null, "IM", "N", "N"));
        assertTrue(db.getDMPresentOrNot("D1"));
        assertFalse(db.getDMPresentOrNot("D9"));

        // The row is read back into the SOAP record by column position. Each assertion pins one
        // field to its column, so a reordered SELECT or table fails here.
        GatePassMasterMiller in = db.getALLDataMillerIN("D1").get(0);
        assertEquals("D1", in._IssueNo);
        assertEquals("DO-D1", in._DONumber);
        assertEquals("CG04-D1", in._TruckNo);
        assertEquals("2020-10-01 09:00:00", in._EntryDate);
        assertEquals(new VectorByte(IMAGE).toString(), in._EntryImage.toString());
        assertEquals("21.1", in._PCLat);
        assertEquals("81.2", in._PCLong);

        // Both rows carry "N", so the unfiltered list holds two. The IL and IM variants also
        // narrow by DMType, and getUnUploadedDataAllNEW also narrows by the day of EntryDate: D2,
        // entered 2020-10-02, matches that day, while 2020-10-01 gives null rather than an empty
        // list.
        assertEquals(2, db.getUnUploadedData("N").size());
        assertEquals("D2", db.getUnUploadedDataIL("N", "IL").get(0).getGateID());
        assertEquals("D1", db.getUnUploadedDataIM("N", "IM").get(0).getGateID());
        assertEquals("D2", db.getUnUploadedDataAllNEW("IL", "2020-10-02").get(0).getGateID());
        assertNull(db.getUnUploadedDataAllNEW("IL", "2020-10-01"));
        assertEquals("DO-D2", db.getPASSDMRequest("D2", "DO-D2").get(0).getDono());

        // The id is passed with its own single quotes. After D1 is marked uploaded, only the IL
        // pass D2 is still listed, and the IM query returns null for no rows.
        db.updateUploadStatusMillerIn_("'D1'");
        assertEquals(1, db.getUnUploaded("N", "IL").size());
        assertNull(db.getUnUploaded("N", "IM"));
        assertEquals(1, db.getAllDataOfflineMillinerIN("N").size());
        // The verify update takes a comma-joined list whose second id is double-quoted.
        // getRequestDetails("N") then finds nothing, so both D1 and D2 were matched.
        // updateMillerGatePass puts D2 back under "N" and reports one changed row.
        db.updateUploadMillerInVarifyStatus("D1,\"D2\"");
        assertNull(db.getRequestDetails("N"));
        assertEquals(1, db.updateMillerGatePass("D2", "DO-D2", "N"));
        assertEquals("D2", db.getRequestDetails("N").get(0).getGateID());

        // Each delete reports one removed row: D2 by DMID and DONo, D1 by DMID alone. With both
        // gone, getUnUploadedDataAll returns null.
        assertEquals(1, db.deleteGatePassMiller("D2", "DO-D2"));
        assertEquals(1, db.deleteGatePassMillerWhenContainMSG("D1"));
        assertNull(db.getUnUploadedDataAll());
    }

    @Test
    public void checkedPassesKeepTheirExitColumns() {
        // The last argument is the exit time, which must come back as _ExitDate, while the eighth
        // argument stays the entry time.
        db.insertIntoGatePassVerify("D1", "Society", "SK101", "Mill", "DO-D1", "CG04", "Driver", "2020-10-01 09:00:00",
                "21.5", "81.5", IMAGE, "IM", "N", "2020-10-01 11:00:00");
        DBHelperGatePass listed = db.getUnUploadedVerifyData("N").get(0);
        assertEquals("2020-10-01 09:00:00", listed.getEntrydate());
        assertEquals("21.5", listed.getLat());

        // The verify row maps onto the outgoing record, with the entry date, exit date, image and
        // both coordinates each read from its own column.
        GatePassMasterMillerOut out = db.getALLDataMillerOut("D1").get(0);
        assertEquals("D1", out._GatePassID);
        assertEquals("2020-10-01 09:00:00", out._EntryDate);
        assertEquals("2020-10-01 11:00:00", out._ExitDate);
        assertEquals(new VectorByte(IMAGE).toString(), out._ExitImage.toString());
        assertEquals("21.5", out._Lat);
        assertEquals("81.5", out._Long);
        assertEquals(1, db.getALLDataMillerOutToServer("N").size());

        // Marking D1 uploaded empties the "N" list, which comes back as null rather than empty.
        // The status update and the delete by DMID and DONo each report one row.
        db.updateUploadVerifyStatus("D1");
        assertNull(db.getUnUploadedVerifyData("N"));
        assertEquals(1, db.updateGatePassVarifyUpdateStatus("D1", "N"));
        assertEquals(1, db.deleteGatePassVarify("D1", "DO-D1"));
    }

    @Test
    public void registrationIsReadAndUpdated() {
        // Before registration both reads give null. TestSupport.register writes the registration
        // row whose values (SK101, range 100, key-1, "21.25,81.63") the assertions then expect.
        assertNull(db.getUserDetails());
        assertNull(db.chkRegister());
        TestSupport.register("0");
        assertEquals("SK101", db.chkRegister());
        DBHelperRegistration reg = db.getUserDetails().get(0);
        assertEquals("100", reg.getRange());
        assertEquals("key-1", reg.getGoogleApiKey());
        assertEquals("21.25,81.63", db.getLatLon("SK101"));

        // updateWorkModeLatLong_ makes getRangeFromSKRegistration return "0". The later calls
        // change mode, status, range and key, and the row read again afterwards shows the last
        // values, such as range 250 and key-2 from updateAPIStatus.
        db.updateWorkModeLatLong_("1", "0", "SK101");
        assertEquals("0", db.getRangeFromSKRegistration());
        db.UpdateLatGetLongStatus("1", "SK101");
        assertEquals(1, db.UpdateWorkMode("0", "SK101"));
        assertEquals(1, db.updateAPIStatus("0", "250", "key-2", TestSupport.MOBILE));
        reg = db.getUserDetails().get(0);
        assertEquals("0", reg.getMode());
        assertEquals("0", reg.getCheckLatLongStatus());
        assertEquals("250", db.checkRangeFromSKRegistration());
        assertEquals("key-2", reg.getGoogleApiKey());
    }

    @Test
    public void tableStatementsCreateTheNamedColumns() {
        // A null path gives an in-memory database, so the CREATE statements run on empty tables
        // without touching the app's database file.
        SQLiteDatabase memory = SQLiteDatabase.create(null);
        memory.execSQL(DatabaseHelper.CREATE_TABLE_GATEPASS_MILLERIN);
        memory.execSQL(DatabaseHelper.CREATE_TABLE_GATEPASS_VERIFY);
        memory.execSQL(DatabaseHelper.CREATE_TABLE_SK_REGISTRATION);
        // Names are compared in declaration order and joined by spaces, so adding, dropping or
        // reordering a column fails the test.
        assertEquals("DMID SKName MillID MillName DONo TruckNo DriverName EntryDate UploadStatus Latitude Longitude"
                + " FromImage DMType VerifyStatus ColA ColB ColC", columns(memory, "GatePassMiller"));
        assertEquals("DMID SKName MillID MillName DONo TruckNo DriverName EntryDate UploadStatus DMType ToLatitude"
                + " ToLongitude ToImage ColA ColB ColC ToExitDate", columns(memory, "GatePassVerify"));
        assertEquals("SKID DeviceID MobileNo VersionNo Latitude Longitude RepName Year MillName google_api_key",
                columns(memory, "SKRegistration"));
        memory.close();
    }

    private static String columns(SQLiteDatabase memory, String table) {
        StringBuilder names = new StringBuilder();
        try (Cursor c = memory.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.append(names.length() == 0 ? "" : " ").append(c.getString(1));
            }
        }
        return names.toString();
    }

    @Test
    public void cmrEntriesAreListedByDay() {
        // getCMRDATA filters by the day of the entry date: 2020-10-01 finds G1, while 2020-10-02
        // gives null. The last insert argument, "N", comes back as the verify status.
        db.insertIntoGatePassCMR("G1", "SK101", "Mill", "AG1", "L1", "CG04", "Centre", "2020-10-01 09:00:00", "21.1", "81.2", IMAGE, "", "N");
        GatePassCMR cmr = db.getCMRDATA("2020-10-01").get(0);
        assertEquals("G1", cmr.getGatePassID());
        assertEquals("N", cmr.getVerifyStatus());
        assertEquals("AG1", cmr.getAggreementNo());
        assertArrayEquals(IMAGE, cmr.getImg());
        assertNull(db.getCMRDATA("2020-10-02"));
    }
}

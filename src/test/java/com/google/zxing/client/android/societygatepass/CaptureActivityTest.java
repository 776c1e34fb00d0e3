/*
 * Tests QR capture of gate passes, end to end from the camera result to the local database. setUp
 * registers a user and a fake camera activity, so that the capture screen's ACTION_IMAGE_CAPTURE
 * intent resolves. scan starts CaptureActivity, renders the text as a QR code into a bitmap,
 * writes it as a JPEG to the camera intent's EXTRA_OUTPUT path and delivers RESULT_OK. NATIVE
 * graphics mode gives real pixel access and JPEG encoding, so the saved picture holds the drawn QR
 * code. The tests cover a society pass and a storage-centre pass captured from home, a transporter
 * pass that opens its check screen, and a duplicate pass or a picture without a QR code, neither
 * of which stores anything.
 */
package com.google.zxing.client.android.societygatepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.activity.CheckValueForTransporterActivity;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    /**
     * Nine newline-separated fields: the gate pass id goes third via %s, and the last field is
     * read back as the driver name.
     */
    private static final String PASS = "2020\nGATEPASS\n%s\nSeva Sahkari Samiti\nSK101\nShri Ram Rice Mill\nDO-11\nCG04AB1234\nसुरेश";
    private DBAdapter db;

    @Before
    public void setUp() {
        // db is the adapter that TestSupport.register returns; tearDown closes it.
        db = TestSupport.register("0");
        // A camera activity with a filter for ACTION_IMAGE_CAPTURE in CATEGORY_DEFAULT, added to
        // Robolectric's package manager.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(camera);
        pm.addIntentFilterForActivity(camera, filter);
    }

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    @Test
    public void capturesSocietyAndStorageCentrePassesFromHome() throws Exception {
        // AUTO_TIME is set to "1", and a last known GPS fix of 21.25, 81.63 is provided before
        // home is built. The stored IM pass is later expected to carry latitude 21.25.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, "1");
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(21.25);
        location.setLongitude(81.63);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.btnSociety).performClick();
        // The Intent that home's button started is passed to scan, which retargets it at
        // CaptureActivity and keeps its extras.
        scan(shadowOf(home).getNextStartedActivity(), String.format(PASS, "DM1001"));
        // The confirmation dialog names the scanned gate pass.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("DM1001"));
        home.findViewById(R.id.btnSangrahanKendra).performClick();
        scan(shadowOf(home).getNextStartedActivity(), String.format(PASS, "DL2001"));

        // The society button stores an IM pass and the storage-centre button stores an IL pass.
        // Each keeps the scanned id, the driver name, the fixed latitude and status "N".
        DBHelperGatePass im = db.getUnUploadedDataIM("N", "IM").get(0);
        assertEquals("DM1001 सुरेश 21.25 N", im.getGateID() + " " + im.getDrivername() + " " + im.getLat() + " " + im.getVerifyStatus());
        assertEquals("DL2001", db.getUnUploadedDataIL("N", "IL").get(0).getGateID());
        assertEquals(2, db.getUnUploadedData("N").size());
    }

    @Test
    public void transporterPassOpensItsCheck() throws Exception {
        // A transporter QR code has seven fields, with the TO number third and the transporter
        // name sixth.
        Activity capture = scan(new Intent().putExtra("ID", "SOC"),
                "2017\nTRANS\nTO-77\nSeva Sahkari Samiti\nTR-5\nGupta Transport\n44003301");
        Intent started = shadowOf(capture).getNextStartedActivity();
        assertEquals(CheckValueForTransporterActivity.class.getName(), started.getComponent().getClassName());
        Activity check = Robolectric.buildActivity(CheckValueForTransporterActivity.class, started).setup().get();
        assertEquals("TO-77", ((TextView) check.findViewById(R.id.txtTransTONumber)).getText().toString());
        assertEquals("Gupta Transport", ((TextView) check.findViewById(R.id.txtTranspterName)).getText().toString());

        // The "value" extra is replaced by a text of only three fields, and the check screen is
        // built again. It then shows the invalid-request alert instead of the details.
        started.putExtra("value", "2017\nTRANS\nTO-78");
        Robolectric.buildActivity(CheckValueForTransporterActivity.class, started).setup();
        assertEquals("गेट पास अनुरोध  हेतु ट्रक ट्रांसपोर्टर का अनुरोध वैद्य का नहीं  है",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void repeatedPassAndPictureWithoutQrInsertNothing() throws Exception {
        Intent soc = new Intent().putExtra("ID", "SOC");
        scan(soc, String.format(PASS, "DM1001"));
        // Scanning the same gate pass id a second time raises a duplicate alert and inserts no
        // second row.
        scan(soc, String.format(PASS, "DM1001"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("पहले ही"));
        // A null text gives a plain white picture, and the capture_no_qr message is shown. Only
        // the first scan's row is stored.
        scan(soc, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.capture_no_qr),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, db.getUnUploadedData("N").size());
    }

    /**
     * Starts the capture screen with the given Intent and answers its camera Intent with a picture
     * of a QR code of the text (a blank picture for null).
     */
    private Activity scan(Intent intent, String text) throws Exception {
        // setClass overrides any component, so home's intent and a bare Intent both open
        // CaptureActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // The capture screen asks for the camera during setup, and its EXTRA_OUTPUT Uri supplies
        // the file to write.
        Intent cameraIntent = shadowOf(capture).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // A white background with black QR modules. The 400 by 400 matrix matches the bitmap one
        // pixel per cell, so x and y index both.
        picture.eraseColor(0xFFFFFFFF);
        if (text != null) {
            // The UTF-8 hint keeps the Devanagari driver name intact through encoding.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
        }
        Uri output = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries null data, so the activity has to read the picture from the file
        // written above.
        shadowOf(capture).receiveResult(cameraIntent, Activity.RESULT_OK, null);
        return capture;
    }
}

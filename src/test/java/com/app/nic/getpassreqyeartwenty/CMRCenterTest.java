/*
 * Drives the CMR centre screens under Robolectric, with the local SOAP service of ServiceTestBase
 * behind them. It covers entries saved from HomeActivity's CMR button, save checks that name the
 * first missing input, the CMR report's day filter, and MapsActivity's result. setUp gives the
 * location manager a GPS location and registers a camera activity so the photo Intent resolves.
 * The helpers play the user and the other apps in turn: openHome dismisses the first dialog,
 * openCmr waits for the gate pass spinner to fill, pickLocation answers the location request with
 * MapsActivity's result, and takePhoto writes a JPEG where the capture Intent asks.
 */
package com.app.nic.getpassreqyeartwenty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nic.getpassreqyeartwenty.activity.cmrcenter.CMRCenterActivity;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.activity.map.MapsActivity;
import com.app.nic.getpassreqyeartwenty.activity.report.CMRCenterReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/** CMR centre entry from Home's CMR button (against the SOAP stand-in), the CMR report and MapsActivity. */
@RunWith(RobolectricTestRunner.class)
public class CMRCenterTest extends ServiceTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() {
        // Both providers are enabled, but only GPS gets a last known location. Its 21.25, 81.63 is
        // what the screens below report back.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 21.25, 81.63));
        // A made-up camera component is registered with an ACTION_IMAGE_CAPTURE filter in the
        // DEFAULT category, so the capture Intent resolves to an activity.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);
    }

    @Test
    public void j11TwoEntriesSavedFromHomeThenJ12ListsThem() throws Exception {
        HomeActivity home = openHome();
        // Each pass opens a fresh CMR screen. Position 1 holds GP5001 the first time and GP5002
        // the second, so the saved id no longer shows. Position 0 is not a gate pass: the save
        // test gets its no-selection message there.
        for (String gatePass : new String[]{"GP5001", "GP5002"}) {
            CMRCenterActivity cmr = openCmr(home);
            Spinner ids = cmr.findViewById(R.id.spnGatePassId);
            assertEquals(gatePass, ids.getItemAtPosition(1).toString());
            ids.setSelection(1);
            // The selection's details arrive through the main looper, so the looper is idled
            // before the centre name is read.
            ShadowLooper.idleMainLooper();
            assertEquals("Raipur", text(cmr, R.id.tvCenterName));
            pickLocation(cmr);
            takePhoto(cmr);
            cmr.findViewById(R.id.btnCMR).performClick();
            // The success alert ends with the saved id, and the service holds the entry with the
            // latitude picked from MapsActivity. Tapping OK finishes the screen.
            AlertDialog done = awaitDialog();
            assertTrue(shadowOf(done).getMessage().toString().endsWith("गेट पास आईडी : " + gatePass));
            assertEquals("21.25", service.cmrEntries.get(gatePass)._PCLat);
            done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(cmr.isFinishing());
        }

        // CMR report: both rows today; an older row only on its picked date.
        db.insertIntoGatePassCMR("GP4001", "SK101", "Shri Ram Rice Mill", "AG09", "L1",
                "CG04XY0001", "Raipur", "2020-03-05 11:00:00", "21.2", "81.6", new byte[]{1}, "", "");
        // The report opens on today's date, so only the two entries just saved appear. GP4001,
        // inserted with a 2020 date, does not.
        CMRCenterReportActivity report = Robolectric.buildActivity(CMRCenterReportActivity.class).setup().get();
        String today = rows(report);
        assertTrue(today.contains("GP5001") && today.contains("GP5002") && !today.contains("GP4001"));
        assertTrue(today.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        report.findViewById(R.id.tvGetCalender).performClick();
        // DatePickerDialog months count from zero, so updateDate(2020, 2, 5) picks 5 March 2020.
        // The label shows this as "05-03-2020" with a trailing space, and submitting reloads the
        // list for that day.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        report.findViewById(R.id.btnSubmitCMR).performClick();
        assertEquals("05-03-2020 ", text(report, R.id.txtDate));
        String picked = rows(report);
        assertTrue(picked.contains("GP4001") && !picked.contains("GP5001"));
    }

    @Test
    public void saveNamesTheFirstMissingInput() throws Exception {
        // Each saveMessage call taps save and returns the alert text. Every step adds one input,
        // so the next message names the next missing one, in this order: gate pass, location,
        // photo, network.
        CMRCenterActivity cmr = openCmr(openHome());
        assertEquals("कृपया गेट पास आईडी का चयन करे", saveMessage(cmr));
        ((Spinner) cmr.findViewById(R.id.spnGatePassId)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("कृपया अपनी स्थिती(लोकेशन) जांचे ", saveMessage(cmr));
        pickLocation(cmr);
        assertEquals("कृपया फोटो लेवे ", saveMessage(cmr));
        takePhoto(cmr);
        // With location and photo in place, dropping the active network leaves only the connection
        // check to fail, and the service receives no entry.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(saveMessage(cmr).startsWith("आपके डिवाइस में इन्टरनेट नहीं है"));
        assertTrue(service.cmrEntries.isEmpty());
    }

    @Test
    public void mapsReturnsTheLocationSaysWhenThereIsNoneAndBackCancels() {
        // With setUp's GPS location, the button returns RESULT_OK with the coordinates as string
        // extras.
        Activity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        maps.findViewById(R.id.btnUseLocation).performClick();
        ShadowActivity shadow = shadowOf(maps);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("21.25", shadow.getResultIntent().getStringExtra("LATITUDE"));
        assertEquals("81.63", shadow.getResultIntent().getStringExtra("LONGITUDE"));

        // A null last location keeps the screen open with the no-location text. A later
        // network-provider update at 22.5, 82.1 reaches the text once the looper runs, and back
        // then returns RESULT_CANCELED.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        maps.findViewById(R.id.btnUseLocation).performClick();
        assertFalse(maps.isFinishing());
        assertEquals(app.getString(R.string.maps_no_location), text(maps, R.id.tvMapLocation));
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 22.5, 82.1));
        ShadowLooper.idleMainLooper();
        assertTrue(text(maps, R.id.tvMapLocation).contains("22.5"));
        maps.onBackPressed();
        assertTrue(maps.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(maps).getResultCode());
    }

    /** Home's CMR button, then the CMR screen with the stand-in's gate pass ids in its spinner. */
    private CMRCenterActivity openCmr(HomeActivity home) throws Exception {
        // Robolectric records but does not launch the started activity, so the test checks Home's
        // Intent and then builds the CMR screen from it.
        home.findViewById(R.id.btnCMRCenter).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CMRCenterActivity.class.getName(), started.getComponent().getClassName());
        CMRCenterActivity cmr = Robolectric.buildActivity(CMRCenterActivity.class, started).setup().get();
        Spinner ids = cmr.findViewById(R.id.spnGatePassId);
        // The spinner gets its adapter only after the service answers. The loop sleeps and idles
        // the main looper up to 500 times, about five seconds, before the assertion fails.
        for (int i = 0; i < 500 && ids.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ids.getAdapter());
        return cmr;
    }

    private void pickLocation(CMRCenterActivity cmr) {
        cmr.findViewById(R.id.imgBtnGetLocation).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cmr).getNextStartedActivityForResult();
        // The location request uses code 200. A real MapsActivity's result is passed back through
        // receiveResult, and the longitude text shows it arrived.
        assertEquals(200, request.requestCode);
        Activity maps = Robolectric.buildActivity(MapsActivity.class, request.intent).setup().get();
        maps.findViewById(R.id.btnUseLocation).performClick();
        shadowOf(cmr).receiveResult(request.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        assertEquals("81.63", text(cmr, R.id.tvLiveLongitude));
    }

    /** The camera answers the Intent: a JPEG in the EXTRA_OUTPUT file, RESULT_OK. */
    private void takePhoto(CMRCenterActivity cmr) throws Exception {
        cmr.findViewById(R.id.imgBtnImage).performClick();
        Intent capture = shadowOf(cmr).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 640 by 480 single-colour bitmap is written as JPEG at quality 90 into the file named
        // by EXTRA_OUTPUT. RESULT_OK is then sent with no data Intent, after which the preview
        // must hold a drawable.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 40));
        try (FileOutputStream out = new FileOutputStream(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(cmr).receiveResult(capture, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) cmr.findViewById(R.id.imgPreviewImage)).getDrawable());
    }

    private static String saveMessage(CMRCenterActivity cmr) {
        cmr.findViewById(R.id.btnCMR).performClick();
        // The alert is dismissed so it does not stay showing over the next tap.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    /** The dashboard, once its fetch of the GPS lock settings has answered. */
    private static HomeActivity openHome() throws InterruptedException {
        // Setting up HomeActivity starts its fetch, whose answer shows a dialog. awaitDialog waits
        // for that dialog, which is dismissed before the screen is used.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitDialog().dismiss();
        return home;
    }

    /** Gate pass id and entry date of every row the report's adapter binds. */
    private static String rows(Activity report) {
        // Rows are built by creating and binding one view holder per adapter position directly,
        // without depending on what is laid out. Each row adds its gate pass number and entry
        // date, space-separated.
        RecyclerView list = report.findViewById(R.id.rcViewCMR);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            all.append(((TextView) row.itemView.findViewById(R.id.txtGatePassNoCMR)).getText()).append(' ')
                    .append(((TextView) row.itemView.findViewById(R.id.tvEntryDateCMR)).getText()).append(' ');
        }
        return all.toString();
    }

    /**
     * Builds a Location for the given provider with only latitude and longitude set.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }
}

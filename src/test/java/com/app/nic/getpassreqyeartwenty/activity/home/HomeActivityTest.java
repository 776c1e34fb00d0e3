/*
 * Exercises the dashboard after registration: its heading and version, the intent each button
 * starts, and the rules that refuse a capture. A capture is refused when automatic time is off, in
 * online mode with no network, and once the count of un-uploaded passes reaches the upload limit.
 * A warning appears when the count reaches the warning level, as counted again on resume. Exit
 * backs up the database to external storage. open() registers the mill in the requested mode and
 * writes the auto-time setting before building the activity. Each test closes the adapter
 * singleton afterwards.
 */
package com.app.nic.getpassreqyeartwenty.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.Database.DBAdapter;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.activity.cmrcenter.CMRCenterActivity;
import com.app.nic.getpassreqyeartwenty.activity.info.AppInfoActivity;
import com.app.nic.getpassreqyeartwenty.activity.report.ReportHomeActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.SyncActivity;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.google.zxing.client.android.societygatepass.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    private HomeActivity start(String mode, String autoTime) {
        return open(mode, autoTime).get();
    }

    /**
     * The auto-time value is written before the activity is built, so it is already in place when
     * a capture button is clicked.
     */
    private ActivityController<HomeActivity> open(String mode, String autoTime) {
        TestSupport.register(mode);
        Context context = RuntimeEnvironment.getApplication();
        Settings.System.putString(context.getContentResolver(), Settings.Global.AUTO_TIME, autoTime);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Returns and removes the next started intent, or null if none, so each call must follow the
     * click it checks.
     */
    private static Intent next(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The heading joins mill name and ID as "name (id)", and the version shows the registered
     * "3.4" with the release date. The capture buttons open CaptureActivity and differ only in the
     * ID extra, SOC or SAN.
     */
    @Test
    public void dashboardShowsTheMillAndLeadsToEachScreen() {
        HomeActivity home = start("0", "1");
        assertEquals(TestSupport.MILL_NAME + " (" + TestSupport.SKID + ")", ((TextView) home.findViewById(R.id.heading)).getText().toString());
        assertEquals("v3.4-" + Constant.RELEASED_DATE, ((TextView) home.findViewById(R.id.tvVersion)).getText().toString());

        home.findViewById(R.id.btnSociety).performClick();
        Intent capture = next(home);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("SOC", capture.getStringExtra("ID"));
        assertEquals(TestSupport.SKID, capture.getStringExtra("MILL_ID"));
        assertEquals("1", capture.getStringExtra("STAUTS"));
        home.findViewById(R.id.btnSangrahanKendra).performClick();
        assertEquals("SAN", next(home).getStringExtra("ID"));

        home.findViewById(R.id.btnSync).performClick();
        assertEquals(SyncActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.btnReport).performClick();
        assertEquals(ReportHomeActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.btnCMRCenter).performClick();
        Intent cmr = next(home);
        assertEquals(CMRCenterActivity.class.getName(), cmr.getComponent().getClassName());
        assertEquals(TestSupport.MOBILE, cmr.getStringExtra("MOBILE_NO"));
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        assertEquals(AppInfoActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /**
     * With auto-time "0" the Society button starts nothing and shows the if_time_not_auto_zone
     * alert.
     */
    @Test
    public void captureIsRefusedWhenTimeIsNotAutomatic() {
        HomeActivity home = start("0", "0");
        home.findViewById(R.id.btnSociety).performClick();
        assertNull(next(home));
        assertEquals(home.getString(R.string.if_time_not_auto_zone), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * The network is removed before the activity is built in online mode "1", so the Sangrahan
     * Kendra click is refused with a showing alert.
     */
    @Test
    public void captureIsRefusedInOnlineModeWithoutNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = start("1", "1");
        home.findViewById(R.id.btnSangrahanKendra).performClick();
        assertNull(next(home));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Builds the backlog in three steps whose ranges join end to end: WARNING_COUNT − 1 passes
     * keep the warning hidden. Adding exactly one, then pausing and resuming, shows it animated
     * with the count. Filling up to UPLOAD_COUNT blocks capture with an alert naming that limit.
     */
    @Test
    public void backlogWarningShowsOnReturnAndThenCaptureIsBlocked() {
        pending(0, Constant.WARNING_COUNT - 1);
        ActivityController<HomeActivity> dashboard = open("0", "1");
        HomeActivity home = dashboard.get();
        View warning = home.findViewById(R.id.tvUploadWarning);
        assertEquals(View.GONE, warning.getVisibility());

        // one more capture, then the return to the dashboard
        pending(Constant.WARNING_COUNT - 1, Constant.WARNING_COUNT);
        // The warning only changes on return to the dashboard, so the activity is paused and
        // resumed rather than rebuilt.
        dashboard.pause().resume();
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertNotNull(warning.getAnimation());
        assertEquals(String.valueOf(Constant.WARNING_COUNT), ((TextView) home.findViewById(R.id.tvOfflineDataCount)).getText().toString());

        pending(Constant.WARNING_COUNT, Constant.UPLOAD_COUNT);
        home.findViewById(R.id.btnSociety).performClick();
        assertNull(next(home));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(String.valueOf(Constant.UPLOAD_COUNT)));
    }

    /** Passes from..to-1 captured and not uploaded. */
    private static void pending(int from, int to) {
        // Pass IDs are "DM" plus the index, so consecutive calls with adjoining ranges never
        // repeat an ID.
        DBAdapter db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        for (int i = from; i < to; i++) {
            db.insertIntoGatePassMillerIN("DM" + i, "SK", TestSupport.SKID, TestSupport.MILL_NAME, "DO" + i, "CG04", "Driver",
                    "2020-10-01 10:00:00", "0.0", "0.0", null, "IM", "N", "N");
        }
    }

    /**
     * The exit dialog's positive button triggers the backup, and idling the main looper runs
     * whatever work was posted after the click.
     */
    @Test
    public void exitBacksUpTheDatabaseProtectedAndCloses() throws Exception {
        HomeActivity home = start("0", "1");
        shadowOf(home).clickMenuItem(R.id.menu_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.isFinishing());
        File backup = new File(Environment.getExternalStorageDirectory(), "GETPASSREQ/" + Constant.SK_DATABASENAME_WITH_FORMATE + ".bak");
        // ISO-8859-1 maps each byte to one char, so the checks see the file's raw bytes. Neither
        // the SQLite header text nor the table name appears in them, though the file exceeds 1000
        // bytes.
        String content = new String(Files.readAllBytes(backup.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.length() > 1000);
        assertFalse(content.contains("SQLite format") || content.contains("SKRegistration"));
    }
}

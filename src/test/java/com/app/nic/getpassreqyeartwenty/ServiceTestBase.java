package com.app.nic.getpassreqyeartwenty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.Database.DBAdapter;
import com.Evbevex.WebService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import soapservice.SocietyMobileService;

/**
 * Base of the tests of screens that talk to the server: the mill of TestSupport registered, and the
 * SOAP service stand-in on a free port of this machine with gatepass.soap.url pointing at it.
 */
public abstract class ServiceTestBase {
    protected static final String NOW = "2020-11-05 10:15:00";
    protected SocietyMobileService service;
    protected DBAdapter db;
    private final String runUrl = System.getProperty(WebService.URL_PROPERTY);

    @Before
    public void startService() throws IOException {
        service = new SocietyMobileService(null).start(0);
        System.setProperty(WebService.URL_PROPERTY, "http://127.0.0.1:" + service.getPort() + "/SocietyMobileService.asmx");
        db = TestSupport.register("0");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopService() {
        service.stop();
        // back to the address the run was given
        if (runUrl == null) {
            System.clearProperty(WebService.URL_PROPERTY);
        } else {
            System.setProperty(WebService.URL_PROPERTY, runUrl);
        }
        TestSupport.closeDb();
    }

    /** A gate pass of type IM or IL, not uploaded nor checked, as CaptureActivity stores it. */
    protected void insertPass(String id, String type, String entryDate) {
        db.insertIntoGatePassMillerIN(id, "Society A", TestSupport.SKID, TestSupport.MILL_NAME, "DO-" + id,
                "CG04AB1234", "Driver " + id, entryDate, "21.25", "81.63", new byte[]{1, 2, 3}, type, "N", "N");
    }

    /** Runs the main looper until a dialog other than a progress dialog shows. */
    protected static AlertDialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                return dialog;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Starts a task with the network up, drops the network before the task's background work runs,
     * lets the task end and returns the no-internet alert that it showed.
     */
    protected static AlertDialog loseNetworkBeforeTask(Runnable start) throws InterruptedException {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Thread[] worker = new Thread[1];
        ShadowPausedAsyncTask.overrideExecutor(work -> {
            shadowOf(connectivity).setActiveNetworkInfo(null);
            worker[0] = new Thread(work);
            worker[0].start();
        });
        try {
            start.run();
            worker[0].join();
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        String noInternet = RuntimeEnvironment.getApplication().getString(R.string.no_internet_connection);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && noInternet.equals(message((AlertDialog) dialog))) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no alert: " + noInternet);
    }

    protected static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Taps the dialog's button and returns its message. */
    protected static String ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message(dialog);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the Intent of the screen it starts. */
    protected static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}

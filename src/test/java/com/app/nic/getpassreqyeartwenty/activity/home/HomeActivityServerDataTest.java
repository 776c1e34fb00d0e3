/*
 * Checks that HomeActivity asks the server for the GPS lock settings of the registered mobile
 * number only when a network is active. On success it stores the returned range, status and API
 * key and reports them in a dialog; AppInfoActivity then shows the new values. An unregistered
 * number gets a retry toast and leaves the values written at registration untouched.
 */
package com.app.nic.getpassreqyeartwenty.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.Database.DBHelperRegistration;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.activity.info.AppInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard fetches the GPS lock settings of the representative's mobile number. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityServerDataTest extends ServiceTestBase {

    @Test
    public void dashboardFetchesTheLockSettingsOnlyWithNetwork() throws Exception {
        // The original network info is saved so it can be restored after the offline half of the
        // test.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // With no active network the fetch is skipped, so no dialog appears at all.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(cm).setActiveNetworkInfo(network);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("सफलता पूर्वक सर्वर से डाटा प्राप्त किया गया|", message(awaitDialog()));
        Activity info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        // These values come from the server reply, replacing the "100 मी.-1" shown right after
        // registration.
        assertEquals("250 मी.-0", text(info, R.id.tvCheckLatLongStatusInfo));
        assertEquals("KEY-43210", db.getUserDetails().get(0).getGoogleApiKey());
    }

    @Test
    public void anUnknownMobileIsAskedToRetryAndStoresNothing() throws Exception {
        // Rewrites the stored mobile number to one the service does not recognise, for every
        // registration row.
        ContentValues unknown = new ContentValues();
        unknown.put("MobileNo", "9000000000");
        db.getDB().update("SKRegistration", unknown, null, null);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls for up to 1000 × 10 ms = 10 seconds, idling the main looper on each pass so posted
        // results run, and stops as soon as a toast exists.
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("पुनः प्रयास करें |", ShadowToast.getTextOfLatestToast());
        // "100" and "key-1" are the values TestSupport.register wrote, so equality shows the
        // failed fetch stored nothing.
        DBHelperRegistration registration = db.getUserDetails().get(0);
        assertEquals("100", registration.getRange());
        assertEquals("key-1", registration.getGoogleApiKey());
    }
}

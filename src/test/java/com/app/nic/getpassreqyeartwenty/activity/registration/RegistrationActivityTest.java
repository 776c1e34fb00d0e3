/*
 * Follows a new user from the launcher splash through the permission request and the registration
 * form to Home. It then checks that later launches skip the form. Registration writes the mill row
 * and the user session; the splash and RegistrationActivity both read them back. A blank mobile
 * number is refused and saves nothing until a real number is entered. With no GPS fix the location
 * is stored as 0.0.
 */
package com.app.nic.getpassreqyeartwenty.activity.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.Database.DBAdapter;
import com.Database.DBHelperRegistration;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.activity.splash.SplashActivity;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    /**
     * Application shared by the system services, the session and the adapter singleton used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    /** A new user: splash, permissions, the form, Home; later starts skip the form. */
    @Test
    public void newUserRegistersFromLauncherAndLandsOnHome() {
        // The GPS fix is placed before the splash starts, so registration stores 21.25, 81.63 as
        // the mill location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(21.25);
        here.setLongitude(81.63);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ((TextView) splash.findViewById(R.id.tvRegister)).performClick();
        // Robolectric records the permission request without answering it, so the test grants all
        // four and calls the result callback itself.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        assertEquals(4, asked.length);
        shadowOf(app).grantPermissions(asked);
        int granted = PackageManager.PERMISSION_GRANTED;
        splash.onRequestPermissionsResult(request.requestCode, asked, new int[]{granted, granted, granted, granted});

        Intent toRegistration = shadowOf(splash).getNextStartedActivity();
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, toRegistration).setup().get();
        fill(reg, "SK202", "Laxmi Rice Mill", "Sita Devi", "9123456780");
        reg.findViewById(R.id.btnRegister).performClick();

        // A successful registration starts Home and finishes the form, so Back cannot return to
        // it.
        Intent toHome = shadowOf(reg).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(reg.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        assertEquals("Laxmi Rice Mill (SK202)", ((TextView) home.findViewById(R.id.heading)).getText().toString());
        assertEquals("Sita Devi", new SessionManager(app).getUserDetails().get("NAME"));
        assertEquals("9123456780", new SessionManager(app).getUserDetails().get("MOBILE"));
        DBHelperRegistration row = DBAdapter.getInstance(app).getUserDetails().get(0);
        // Version "3.4" and year "2020" are not typed in the form; they are filled in by
        // registration itself.
        assertEquals("21.25,81.63,3.4,2020", row.getLatitude() + "," + row.getLongitude() + ","
                + row.getVersionNo() + "," + row.getYear());
        // Mode, status and range start at "0", and the API key starts empty.
        assertEquals("0,0,0,", row.getMode() + "," + row.getCheckLatLongStatus() + "," + row.getRange() + ","
                + row.getGoogleApiKey());

        // With a registration stored, opening the form forwards straight to Home and finishes. The
        // splash then shows the representative's name on the register text.
        Activity again = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        SplashActivity splashAgain = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals("Sita Devi", ((TextView) splashAgain.findViewById(R.id.tvRegister)).getText().toString());
    }

    /** An empty mobile number is refused with its message; nothing is saved until it is given. */
    @Test
    public void emptyMobileIsRefusedThenSavedWithoutLocation() {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // A mobile number of a single space is treated as empty, just like no input.
        fill(reg, "SK303", "Ganga Mill", "Mohan Lal", " ");
        reg.findViewById(R.id.btnRegister).performClick();

        assertEquals(reg.getString(R.string.enter_mobile_no),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // chkRegister returns null while no mill row exists, and the session has no name yet.
        assertNull(DBAdapter.getInstance(app).chkRegister());
        assertNull(new SessionManager(app).getUserDetails().get("NAME"));
        assertNull(shadowOf(reg).getNextStartedActivity());

        ((EditText) reg.findViewById(R.id.etMobileNo)).setText("9000000001");
        reg.findViewById(R.id.btnRegister).performClick();
        DBHelperRegistration row = DBAdapter.getInstance(app).getUserDetails().get(0);
        // No GPS fix was set in this test, so the location is stored as 0.0, 0.0.
        assertEquals("SK303,0.0,0.0", row.getSKID() + "," + row.getLatitude() + "," + row.getLongitude());
    }

    /**
     * Fills the four form fields by ID; the order does not matter because nothing is validated
     * until Register is clicked.
     */
    private static void fill(Activity reg, String millId, String millName, String repName, String mobile) {
        ((EditText) reg.findViewById(R.id.etMillId)).setText(millId);
        ((EditText) reg.findViewById(R.id.etMillName)).setText(millName);
        ((EditText) reg.findViewById(R.id.etRepName)).setText(repName);
        ((EditText) reg.findViewById(R.id.etMobileNo)).setText(mobile);
    }
}

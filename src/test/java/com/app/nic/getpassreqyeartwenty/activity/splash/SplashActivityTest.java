/*
 * Robolectric tests of the splash screen, run against the app's real layouts. One test taps the
 * register label, then feeds permission results back by hand and checks that registration opens
 * only after a full grant. The other saves a user session before the activity is built and expects
 * the label to show that name. TestSupport.closeDb runs after each test so the next one starts
 * with a fresh database.
 */
package com.app.nic.getpassreqyeartwenty.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.activity.registration.RegistrationActivity;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    @Test
    public void tapAsksThePermissionsAndOpensRegistrationOnlyWhenAllAreGranted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView register = splash.findViewById(R.id.tvRegister);
        assertEquals("रजिस्टर करे", register.getText().toString());
        // The version label is "v3.4-" followed by Constant.RELEASED_DATE.
        assertEquals("v3.4-" + Constant.RELEASED_DATE, ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());

        register.performClick();
        ShadowActivity shadow = shadowOf(splash);
        // Robolectric records a runtime permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, and getLastRequestedPermission gives the names that were
        // asked for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        assertEquals(4, asked.length);

        int granted = PackageManager.PERMISSION_GRANTED;
        // The results go in the same order as the asked names. With one denial among the four
        // (here the second), no activity may be started.
        splash.onRequestPermissionsResult(200, asked, new int[]{granted, PackageManager.PERMISSION_DENIED, granted, granted});
        assertNull(shadow.getNextStartedActivity());

        // Only when all four entries are PERMISSION_GRANTED does the splash start
        // RegistrationActivity.
        splash.onRequestPermissionsResult(200, asked, new int[]{granted, granted, granted, granted});
        assertEquals(RegistrationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheRegisteredName() {
        // The session has to exist before setup(), because the label is read when the activity is
        // created, not when it is tapped.
        new SessionManager(RuntimeEnvironment.getApplication()).createUserSession(TestSupport.REP_NAME, TestSupport.MOBILE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TestSupport.REP_NAME, ((TextView) splash.findViewById(R.id.tvRegister)).getText().toString());
    }
}

package com.app.nic.getpassreqyeartwenty.activity.home;

import static org.junit.Assert.assertEquals;

import com.Database.DBHelperRegistration;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15: the GPS lock settings fetched by HomeActivity.AsyncGetServerData. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityServerDataTest extends ServiceTestBase {

    @Test
    public void storesTheServersLockStatusRangeAndKey() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.new AsyncGetServerData().execute();
        assertEquals("सफलता पूर्वक सर्वर से डाटा प्राप्त किया गया|", message(awaitDialog()));
        DBHelperRegistration registration = db.getUserDetails().get(0);
        assertEquals("0", registration.getCheckLatLongStatus());
        assertEquals("250", registration.getRange());
        assertEquals("KEY-43210", registration.getGoogleApiKey());
    }
}

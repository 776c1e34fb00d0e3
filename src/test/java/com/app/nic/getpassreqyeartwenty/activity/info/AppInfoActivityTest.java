/*
 * Registers an offline mill with TestSupport and checks each field AppInfoActivity shows: mill ID
 * and name, representative, stored location, range and status, mode, upload limit, the three year
 * constants joined with hyphens, and the device ID. Every expected value traces back to an
 * argument of TestSupport.register or a Constant.
 */
package com.app.nic.getpassreqyeartwenty.activity.info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.utility.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    @Test
    public void showsTheRegistrationCountsAndYears() {
        TestSupport.register("0");
        Activity info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        assertEquals(TestSupport.SKID, text(info, R.id.tvMillIdInfo));
        assertEquals(TestSupport.MILL_NAME, text(info, R.id.tvMillNameInfo));
        assertEquals(TestSupport.REP_NAME, text(info, R.id.tvRepresentativeName));
        assertEquals("21.25,81.63", text(info, R.id.tvLocationInfo));
        // Joins the registered range "100" and the "1" passed just before the mill name.
        assertEquals("100 मी.-1", text(info, R.id.tvCheckLatLongStatusInfo));
        // Mode "0", as passed to register, is shown as "Offline".
        assertEquals("Offline", text(info, R.id.tvModeInfo));
        assertEquals(String.valueOf(Constant.UPLOAD_COUNT), text(info, R.id.tvUplodadCountInfo));
        assertEquals(Constant.MILL_YEAR + "-" + Constant.MILL_PC_YEAR + "-" + Constant.MILL_SK_YEAR, text(info, R.id.tvFinancialYearInfo));
        assertEquals("device-1", text(info, R.id.tvDeviceIdInfo));
    }

    /**
     * Reads a TextView's text by ID, so each assertion compares plain strings.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Tests uploading passes checked at the mill premises. A row inserted into the verify table shows
 * in VerifyUploadActivity's ListView, and tapping it sends that pass, with its exit date, to the
 * service's passesOut map.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Upload of the passes checked at the mill premises. */
@RunWith(RobolectricTestRunner.class)
public class VerifyUploadActivityTest extends ServiceTestBase {

    /** The upload list with one pass checked at the mill premises. */
    private ListView listWithCheckedPass() {
        // One verify row with upload status "N" and exit date 2020-11-05 11:00:00, which is the
        // value expected at the service.
        db.insertIntoGatePassVerify("IM7", "Society A", TestSupport.SKID, TestSupport.MILL_NAME, "DO-7", "CG04AB1234",
                "Driver", NOW, "21.25", "81.63", new byte[]{5}, "IM", "N", "2020-11-05 11:00:00");
        return Robolectric.buildActivity(VerifyUploadActivity.class).setup().get().findViewById(R.id.lvFromUpload);
    }

    private static void tapFirst(ListView list) {
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void tappingACheckedPassUploadsItAndMarksIt() throws Exception {
        tapFirst(listWithCheckedPass());
        assertEquals("सफलतापूर्वक सुरक्षित किया गया |", ok(awaitDialog()));
        assertNull(db.getUnUploadedVerifyData("N"));
        // The exit date sent for IM7 is the one stored in the verify row.
        assertEquals("2020-11-05 11:00:00", service.passesOut.get("IM7")._ExitDate);
    }

    @Test
    public void aPassGoneBeforeTheTapOrTheNetworkLostIsNotReportedAsSaved() throws Exception {
        ListView list = listWithCheckedPass();
        // With the network gone, confirming the alert leaves the pass pending.
        ok(loseNetworkBeforeTask(() -> tapFirst(list)));

        // The row is deleted after the list was built, so the tap refers to a pass the database no
        // longer has. The screen then reports no data and uploads nothing.
        db.deleteGatePassVarify("IM7", "DO-7");
        tapFirst(list);
        assertEquals("कोई जानकारी उपलब्ध नहीं है |", ok(awaitDialog()));
        assertEquals(0, service.passesOut.size());
    }
}

/*
 * Tests the sync hub against the SOAP service that ServiceTestBase runs. The test reads the
 * uploaded passes from its passesIn map and reads local state through db. The tests cover the
 * pending counts and the extras passed to each list screen, uploading all pending passes, fetching
 * the user's settings, the range update, and the failure paths: nothing to send, service stopped
 * and network lost. Each server reply is shown in a dialog, which awaitDialog waits for and
 * message or ok reads.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.Database.DBHelperRegistration;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** Sync against the SOAP service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest extends ServiceTestBase {

    @Test
    public void uploadAllSendsThePendingPassesAndMarksTheIdsReturned() throws Exception {
        insertPass("IM1", "IM", NOW);
        insertPass("IM2", "IM", NOW);
        insertPass("IL1", "IL", NOW);
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // The upload-all count covers every pending pass (3), while the one-by-one counts split
        // them by type: IM has 2 and IL has 1.
        assertEquals("3", text(activity, R.id.tvFromUpload));
        assertEquals("2", text(activity, R.id.tvUploadOneByone));
        assertEquals("1", text(activity, R.id.tvStorageCenterOneByOne));
        // tap clicks the view and returns the Intent it started. The IM and IL lists get their
        // type as MODE, and the report gets CENTER IM.
        assertEquals("IM", tap(activity, R.id.tvUploadOneByone).getStringExtra("MODE"));
        assertEquals("IL", tap(activity, R.id.tvStorageCenterOneByOne).getStringExtra("MODE"));
        assertEquals("IM", tap(activity, R.id.tvToUpload).getStringExtra("CENTER"));

        activity.findViewById(R.id.tvFromUpload).performClick();

        assertEquals("सफलतापूर्वक  डाटा सुरक्षित किया गया |", message(awaitDialog()));
        // Every pending pass of both types reaches the service in one run. Afterwards
        // getUnUploadedData returns null rather than an empty list.
        assertEquals(new HashSet<>(Arrays.asList("IM1", "IM2", "IL1")), service.passesIn.keySet());
        assertNull(db.getUnUploadedData("N"));
    }

    @Test
    public void getDataAndUpdateRangeStoreTheServersValues() throws Exception {
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();

        activity.findViewById(R.id.tvGetData).performClick();
        // ok confirms the dialog, and after that the user row holds the values the service
        // returned: mode "1" and range status "0".
        assertEquals("सफलतापूर्वक डाटा प्राप्त किया गया | ", ok(awaitDialog()));
        DBHelperRegistration registration = db.getUserDetails().get(0);
        assertEquals("1", registration.getMode());
        assertEquals("0", registration.getCheckLatLongStatus());

        // AsyncTaskUpdateRange is an inner class, so it is built on the activity and executed
        // directly.
        activity.new AsyncTaskUpdateRange().execute();
        // The success text ends with the fetched range, 150, which is also written to the user
        // row's CheckLatLongStatus.
        assertEquals("सफलतापूर्वक डाटा प्राप्त किया गया | 150", message(awaitDialog()));
        assertEquals("150", db.getUserDetails().get(0).getCheckLatLongStatus());
    }

    @Test
    public void uploadAllWithNothingPendingOrNoServerSaysSo() throws Exception {
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        TextView uploadAll = activity.findViewById(R.id.tvFromUpload);
        uploadAll.performClick();
        assertEquals("अपलोड के लिए डाटा नहीं है ", ok(awaitDialog()));

        insertPass("IM1", "IM", NOW);
        // With the service stopped, the upload reports that it cannot connect, and the pass stays
        // pending with status "N".
        service.stop();
        uploadAll.performClick();
        assertEquals(activity.getString(R.string.unable_to_connect_to_server), ok(awaitDialog()));
        assertEquals(1, db.getUnUploadedData("N").size());
    }

    @Test
    public void networkLostBeforeATaskRunsShowsTheNoInternetAlert() throws Exception {
        insertPass("IM1", "IM", NOW);
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // loseNetworkBeforeTask runs the action with the network gone before the task starts and
        // returns the alert it raises. The checks below show that neither local data nor mode
        // changed.
        ok(loseNetworkBeforeTask(() -> activity.findViewById(R.id.tvFromUpload).performClick()));
        ok(loseNetworkBeforeTask(() -> activity.findViewById(R.id.tvGetData).performClick()));
        loseNetworkBeforeTask(() -> activity.new AsyncTaskUpdateRange().execute());
        assertEquals(1, db.getUnUploadedData("N").size());
        assertEquals("0", db.getUserDetails().get(0).getMode());
    }
}

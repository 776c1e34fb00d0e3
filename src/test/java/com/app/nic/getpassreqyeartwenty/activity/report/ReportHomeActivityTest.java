/*
 * Covers ReportHomeActivity: the count of pending passes, the intent each report entry starts and
 * its extras, and uploading every pending pass at once. It also covers the range update task,
 * which stores the server's value as the check status. Passes are inserted through
 * ServiceTestBase, whose service records what was uploaded. The second test drops the network just
 * before each task runs and expects the no-internet alert, with the pending pass still waiting.
 */
package com.app.nic.getpassreqyeartwenty.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.FromUploadActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.UploadListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Report home. */
@RunWith(RobolectricTestRunner.class)
public class ReportHomeActivityTest extends ServiceTestBase {

    @Test
    public void opensTheReportsUploadsAllPendingPassesAndUpdatesTheRange() throws Exception {
        // One IM and one IL pass, both pending, give the count "2" on the upload-all entry.
        insertPass("IM1", "IM", NOW);
        insertPass("IL1", "IL", NOW);
        ReportHomeActivity activity = Robolectric.buildActivity(ReportHomeActivity.class).setup().get();
        assertEquals("2", text(activity, R.id.tvFromUpload));

        // Both upload report entries open FromUploadActivity and differ only in the CENTER extra,
        // IM or IL.
        Intent intent = tap(activity, R.id.tvToUpload);
        assertEquals(FromUploadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("IM", intent.getStringExtra("CENTER"));
        assertEquals("IL", tap(activity, R.id.tvStorageCenter).getStringExtra("CENTER"));
        intent = tap(activity, R.id.tvUploadOneByone);
        assertEquals(UploadListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("IM", intent.getStringExtra("MODE"));
        assertEquals(CMRCenterReportActivity.class.getName(), tap(activity, R.id.tvCMRData).getComponent().getClassName());

        // After the upload-all click, the service holds both passes and getUnUploadedData returns
        // null because none remain.
        activity.findViewById(R.id.tvFromUpload).performClick();
        assertEquals("सफलतापूर्वक  डाटा सुरक्षित किया गया |", ok(awaitDialog()));
        assertEquals(2, service.passesIn.size());
        assertNull(db.getUnUploadedData("N"));

        // The task stores the server's "150" as the check status and shows it in the success
        // message.
        activity.new AsyncTaskUpdateRange().execute();
        assertEquals("सफलतापूर्वक डाटा प्राप्त किया गया | 150", message(awaitDialog()));
        assertEquals("150", db.getUserDetails().get(0).getCheckLatLongStatus());
    }

    @Test
    public void networkLostBeforeATaskRunsShowsTheNoInternetAlert() throws Exception {
        insertPass("IM1", "IM", NOW);
        ReportHomeActivity activity = Robolectric.buildActivity(ReportHomeActivity.class).setup().get();
        // Each task reports the no-internet alert instead of calling the server, so the single IM
        // pass is still pending afterwards.
        ok(loseNetworkBeforeTask(() -> activity.findViewById(R.id.tvFromUpload).performClick()));
        loseNetworkBeforeTask(() -> activity.new AsyncTaskUpdateRange().execute());
        assertEquals(1, db.getUnUploadedData("N").size());
    }
}

/*
 * Tests one-by-one upload. Each screen opens with a MODE extra for IM or IL and lists the pending
 * passes of that type. Tapping a row's status sends that single pass to the service from
 * ServiceTestBase. On success the pass is marked and leaves the pending set. If the server already
 * holds the pass, or does not know the session's mobile number, it stays pending and a message
 * says why.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.Evbevex.GatePassMasterMiller;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/** Upload one by one, IM and IL. */
@RunWith(RobolectricTestRunner.class)
public class UploadListActivityTest extends ServiceTestBase {

    /** Opens the list of that type and taps the status of its only row. */
    private static void uploadOnlyRow(String mode) {
        // Each call builds a fresh activity, so the list reflects what is still pending at that
        // moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadListActivity.class).putExtra("MODE", mode);
        UploadListActivity activity = Robolectric.buildActivity(UploadListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcViewMiller);
        // Exactly one pending row of that type is required. The list is then laid out so a view
        // holder exists to click.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus).performClick();
    }

    @Test
    public void tappingARowsStatusUploadsThatPassAndMarksIt() throws Exception {
        insertPass("IM1", "IM", NOW);
        insertPass("IL1", "IL", NOW);

        uploadOnlyRow("IM");
        assertEquals("सफलतापूर्वक सुरक्षित किया गया |", ok(awaitDialog()));
        // Once nothing of a type is pending, getUnUploaded returns null, while the IL pass is
        // untouched.
        assertNull(db.getUnUploaded("N", "IM"));
        assertEquals(1, db.getUnUploaded("N", "IL").size());

        uploadOnlyRow("IL");
        ok(awaitDialog());
        assertNull(db.getUnUploadedData("N"));
        assertEquals(new HashSet<>(Arrays.asList("IM1", "IL1")), service.passesIn.keySet());
    }

    @Test
    public void aPassTheServerHasOrAnUnknownMobileStaysPending() throws Exception {
        insertPass("IM1", "IM", NOW);
        // Putting IM1 into passesIn in advance makes the service answer that this pass was already
        // applied for.
        service.passesIn.put("IM1", new GatePassMasterMiller());
        uploadOnlyRow("IM");
        assertEquals("गेट पास के लिये आवेदन किया जा चूका है |", ok(awaitDialog()));

        // The session is replaced with a mobile number the service does not know, and passesIn is
        // cleared so only the unknown number can cause the refusal.
        new SessionManager(RuntimeEnvironment.getApplication()).createUserSession("Other", "9000000000");
        service.passesIn.clear();
        uploadOnlyRow("IM");
        assertEquals("कोई जानकारी उपलब्ध नहीं है |", ok(awaitDialog()));
        assertEquals(1, db.getUnUploaded("N", "IM").size());
    }
}

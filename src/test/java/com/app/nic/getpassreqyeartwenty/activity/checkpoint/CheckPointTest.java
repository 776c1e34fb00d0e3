/*
 * Walks one captured pass from the dashboard's Miller Parisar button through the request list into
 * CheckPoint, where it is checked at the mill. setUp registers an offline mill and inserts a
 * single pass, so the list always holds exactly one row to click. openFromHome chains the three
 * activities, building each one from the intent its predecessor started. The tests then either
 * supply a photo and a GPS fix and expect a verify record plus a hand-over to
 * VerifyUploadActivity, or save with no photo and expect nothing stored. tearDown releases the
 * adapter singleton after every test.
 */
package com.app.nic.getpassreqyeartwenty.activity.checkpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Adapter.CustomReqAdapter;
import com.Database.DBAdapter;
import com.Evbevex.GatePassMasterMillerOut;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.activity.millerparisar.DMRequestActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.VerifyUploadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

/** A captured pass checked at the mill premises, from Home's Miller Parisar button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckPointTest {
    /**
     * Adapter returned by TestSupport.register; setUp fills it and the tests read from it to check
     * what CheckPoint and the list wrote.
     */
    private DBAdapter db;

    /**
     * Offline mode "0" with both trailing flags "N" leaves IM1001 as the one pending request the
     * list shows and that getRequestDetails("N") returns.
     */
    @Before
    public void setUp() {
        db = TestSupport.register("0");
        db.insertIntoGatePassMillerIN("IM1001", "Raipur", TestSupport.SKID, TestSupport.MILL_NAME, "DO501",
                "CG04AB1234", "Mohan", "2020-10-02 09:30:00", "21.25", "81.63", new byte[]{1}, "IM", "N", "N");
    }

    @After
    public void tearDown() {
        TestSupport.closeDb();
    }

    /**
     * setup() runs the activity up to resumed and visible; a null intent leaves Robolectric to
     * supply its default launch intent.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Kept after openFromHome so a test can later check that saving in CheckPoint finishes the
     * list it came from.
     */
    private DMRequestActivity list;

    /**
     * Each step consumes the next started intent of the previous activity, so the clicks must come
     * in this order; the count check makes a missing or doubled setUp row fail here, not deeper in
     * the flow.
     */
    private CheckPoint openFromHome() {
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.btnMillerParisar).performClick();
        list = start(DMRequestActivity.class, shadowOf(home).getNextStartedActivity());
        ListView listView = list.findViewById(R.id.listViewGatePassRequest);
        assertEquals(1, listView.getAdapter().getCount());
        shadowOf(listView).performItemClick(0);
        return start(CheckPoint.class, shadowOf(list).getNextStartedActivity());
    }

    /**
     * The camera component and its ACTION_IMAGE_CAPTURE filter with the DEFAULT category let the
     * capture intent resolve, so the image button can start it. The GPS fix (21.5, 81.75)
     * deliberately differs from the registered and entry location (21.25, 81.63), so the exit
     * record shows it took the current fix.
     */
    @Test
    public void checksPassAndLeadsToUpload() throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(21.5);
        here.setLongitude(81.75);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        CheckPoint check = openFromHome();
        check.findViewById(R.id.imgBtnImage).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(check).getNextStartedActivityForResult();
        // The activity names its own output file through EXTRA_OUTPUT; the test writes a 40×30
        // JPEG there, as a camera app would, before reporting success.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // Passing back the same intent lets the result match the request code CheckPoint used when
        // it started the capture.
        shadowOf(check).receiveResult(shot.intent, Activity.RESULT_OK, null);
        check.findViewById(R.id.btnSave).performClick();

        // The out record keeps the entry's date but takes the GPS fix as its location, and stamps
        // the exit time as yyyy-MM-dd HH:mm:ss.
        assertEquals(VerifyUploadActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        GatePassMasterMillerOut out0 = db.getALLDataMillerOut("IM1001").get(0);
        assertEquals("2020-10-02 09:30:00", out0._EntryDate);
        assertEquals("21.5", out0._Lat);
        assertEquals("81.75", out0._Long);
        assertTrue(out0._ExitImage.toString().startsWith("/9j/")); // JPEG
        assertTrue(out0._ExitDate.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // With the only pass checked, getRequestDetails returns null rather than an empty list,
        // and a freshly opened list sets no adapter at all.
        assertEquals(1, db.getUnUploadedVerifyData("N").size());
        assertNull(db.getRequestDetails("N"));
        assertTrue(list.isFinishing());
        ListView listView = start(DMRequestActivity.class, null).findViewById(R.id.listViewGatePassRequest);
        assertNull(listView.getAdapter());
    }

    /**
     * The row is built with no convertView and no parent, so getView has to inflate its own
     * layout; the setUp pass shows its ID, and its upload layout is visible.
     */
    @Test
    public void listRowWithoutASourceShowsItsUploadStatus() {
        CustomReqAdapter adapter = new CustomReqAdapter(start(DMRequestActivity.class, null),
                R.layout.custom_get_pass_req_listview, db.getRequestDetails("N"));
        View row = adapter.getView(0, null, null);
        assertEquals("IM1001", ((TextView) row.findViewById(R.id.tvDMID)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutUpload).getVisibility());
    }

    /**
     * Without a photo, Save only raises the photo_required alert. getUnUploadedVerifyData returns
     * null because nothing was written, the request stays listed, and no activity starts.
     */
    @Test
    public void saveWithoutPhotoSavesNothing() {
        CheckPoint check = openFromHome();
        check.findViewById(R.id.btnSave).performClick();

        assertEquals(check.getString(R.string.photo_required),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(db.getUnUploadedVerifyData("N"));
        assertEquals(1, db.getRequestDetails("N").size());
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}

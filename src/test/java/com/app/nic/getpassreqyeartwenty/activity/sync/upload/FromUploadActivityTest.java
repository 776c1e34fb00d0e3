/*
 * Tests the date-wise gate pass report opened with a CENTER extra. Passes are seeded through
 * ServiceTestBase.insertPass with a type and a timestamp, and the screen is read back row by row
 * from its RecyclerView. By default it lists only the passes of that type stamped today. Picking a
 * date and pressing submit relists that day, and a day with no passes shows the no-data image.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The date-wise gate pass report. */
@RunWith(RobolectricTestRunner.class)
public class FromUploadActivityTest extends ServiceTestBase {

    /**
     * Returns the gate pass numbers of the visible rows in adapter order. The loop checks
     * visibility first, so a hidden list yields an empty list.
     */
    private static List<String> rows(FromUploadActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcViewMiller);
        List<String> ids = new ArrayList<>();
        // Robolectric does not lay views out by itself, so without this measure and layout,
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            ids.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtGatePassNo)).getText().toString());
        }
        return ids;
    }

    /**
     * Opens the date picker, sets the date and confirms it. The main looper is then idled so the
     * dialog's callback has stored the date before submit is clicked.
     */
    private static void pickAndSubmit(FromUploadActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.btnDatePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (2020, 10, 5) is 5 November 2020.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void listsThePassesOfTheTypeForTodayOrThePickedDate() {
        // A timestamp for the current moment in the same format insertPass takes, so IM1 counts as
        // today's pass.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        insertPass("IM1", "IM", now);
        insertPass("IL1", "IL", now);
        // IM2 carries NOW, which the test expects to fall on 5 November 2020 and not today, so it
        // shows only after that date is picked.
        insertPass("IM2", "IM", NOW);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FromUploadActivity.class).putExtra("CENTER", "IM");
        FromUploadActivity activity = Robolectric.buildActivity(FromUploadActivity.class, intent).setup().get();
        // IL1 is also today's, but it is left out because the screen was opened for type IM.
        assertEquals(Arrays.asList("IM1"), rows(activity));

        pickAndSubmit(activity, 2020, 10, 5);
        assertEquals(Arrays.asList("IM2"), rows(activity));

        pickAndSubmit(activity, 2020, 10, 6);
        // 6 November has no pass, so the rows are empty and the no-data image is shown.
        assertEquals(Collections.emptyList(), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNoDataFound).getVisibility());
    }
}

/*
 * Lists locally stored gate-pass records that are not yet uploaded, filtered by the source passed
 * in the CENTER extra and by a date the user can change. A date picker rewrites the shared date
 * field, and the submit button reloads the list with it. The list shows either the records in a
 * RecyclerView or a no-data image. An AsyncTask uploads the records for the gate ID of the last
 * tapped lvFromUpload row, so a row must be tapped before the task runs. The task loads them into
 * val, sends them with the session mobile number and ANDROID_ID, and keeps the reply in
 * strServerResponse. onPostExecute turns that reply into a retry dialog, or marks the record
 * uploaded and returns to HomeActivity.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Adapter.CustomReqAdapter;
import com.Adapter.MilerReportClickListener;
import com.Adapter.MillerReportAdapter;
import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.Evbevex.IWsdl2CodeEvents;
import com.Evbevex.VectorGatePassMasterMiller;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityFromUploadBinding;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FromUploadActivity extends AppCompatActivity implements IWsdl2CodeEvents {
    /**
     * Rows returned for the current source and date; rebuilt on every loadList call.
     */
    private ArrayList<DBHelperGatePass> listFromUpload;
    private ListView lvFormUpload;
    private ProgressDialog pdSave;
    private CustomReqAdapter customReqAdapter;
    private DBAdapter myDB;
    private SessionManager sessionManager;
    /**
     * Records fetched for the selected gate ID in doInBackground and sent as they are by
     * callWebService, so it must be filled before the web call.
     */
    VectorGatePassMasterMiller val;
    /**
     * strServerResponse carries the upload reply from the background thread to onPostExecute,
     * since doInBackground returns null.
     */
    private String strResponseDoNo, strResponseDMNumber, strServerResponse, strFromImage, strTruckNo, strDriverName, strLat, strLon, strEntryDate, strStatus, strMillId, strSkName, strMillName, strDoNo;
    private ConnectionDetector connectionDetector;
    /**
     * Gate ID of the row last tapped in lvFromUpload; the upload task looks up records by it.
     */
    private String strIMNumber;
    private LinearLayout lLayoutSyncBtn;
    private LinearLayout layoutActionBarBackBtn;
    private TextView tvActionBarTitle;
    /**
     * Selected date as year-month-day with a two-digit month and day, used as the database filter;
     * set by setCurrentDateOnView and replaced by the date picker.
     */
    private StringBuilder date;
    private MillerReportAdapter millerReportAdapter;
    private MilerReportClickListener milerReportClickListener;
    /**
     * mobileNumber comes from the session and device_id from Settings.Secure.ANDROID_ID; both go
     * with every upload.
     */
    private String mobileNumber, device_id, sourceInput;
    ActivityFromUploadBinding mBindig;

    //************** DATE PICK
    private int day;
    /**
     * Month holds Calendar's zero-based index (0 for January), so the display and query strings
     * add one.
     */
    private int month;
    private int year;
    private String dayString;
    private String monthString;
    /**
     * Id shared by showDialog in the date button and the switch in onCreateDialog; only this value
     * produces a dialog.
     */
    static final int DATE_DIALOG_ID = 999;

    /**
     * Runs synchronously on the calling thread, which is why doInBackground calls it. The reply is
     * taken from the send call's return value, and any exception is left to the caller.
     */
    public void callWebService() throws Exception {

        WebService service = new WebService(this, "https://gatepass.example/societymbws25/SocietyMobileService.asmx?WSDL");
        this.strServerResponse = service.sendMillerGatePassIN(mobileNumber, device_id, val);
        Log.d("SRV_RESPONSE", strServerResponse);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindig = DataBindingUtil.setContentView(this, R.layout.activity_from_upload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        mobileNumber = user.get("MOBILE");


        // The CENTER extra selects whose records are listed and is passed unchanged to every
        // loadList call.
        sourceInput = getIntent().getStringExtra("CENTER");

        // initObject must run before loadList because loadList reads myDB. setCurrentDateOnView
        // must also come first, since it sets date, which loadList reads.
        initObject();
        setCurrentDateOnView();

        // The report adapter gets a listener whose click does nothing, so tapping rows inside the
        // recycler has no effect here.
        milerReportClickListener = new MilerReportClickListener() {
            @Override
            public void click(String index) {

            }
        };

        loadList(sourceInput, date.toString());


        mBindig.lvFromUpload.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This only records the gate ID; no upload starts from this click.
                DBHelperGatePass fromMap = (DBHelperGatePass) parent.getItemAtPosition(position);
                strIMNumber = fromMap.getGateID();
            }
        });

        mBindig.btnDatePicker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Picking a date only updates date and the shown text; the list reloads when the
                // submit button is pressed.
                showDialog(DATE_DIALOG_ID);

            }

        });

        mBindig.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadList(sourceInput, date.toString());
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow closes this screen and returns to whatever launched it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // The picker opens on the year, month and day fields, which start as today's date.
            case DATE_DIALOG_ID:

                // set date picker as current date
                return new DatePickerDialog(this, datePickerListener,
                        year, month, day);
        }
        // Any other id gets no dialog.
        return null;
    }

    // ******************* Set dynamic Date
    public void setCurrentDateOnView() {

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // set current date into textview

        if (day < 10) {
            dayString = "0" + day;
        } else {
            dayString = String.valueOf(day);
        }
        // Day and month are padded to two digits: day 5 becomes 05, and month index 8 is below 9,
        // so it becomes 09, while index 9 becomes 10.
        if (month < 9) {
            monthString =  "0" + (month + 1);
        } else {
            monthString = String.valueOf(month + 1);
        }

        // The shown text is day-month-year with a trailing space, while date below is
        // year-month-day for the query; both use the same padded parts.
        mBindig.txtDate.setText(

                new StringBuilder()
                        .append(dayString).append("-")

                        .append(monthString).append("-")
                        .append(year).append(" "));

        date = new StringBuilder()
                .append(year).append("-")
                .append(monthString).append("-")
                .append(dayString);
        System.out.print(date);
        Log.d("Date", date.toString());

    }

    /**
     * Repeats setCurrentDateOnView's padding and formatting for the chosen date; the two must stay
     * identical for the query key to match.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear,

                              int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            if (day < 10) {
                dayString = "0" + day;
            } else {
                dayString = String.valueOf(day);
            }
            if (month < 9) {
                monthString =  "0" + (month + 1);
            } else {
                monthString = String.valueOf(month + 1);
            }

            // set selected date into textview

            mBindig.txtDate.setText(

                    new StringBuilder()
                            .append(dayString).append("-")

                            .append(monthString).append("-")
                            .append(year).append(" "));


            date = new StringBuilder()
                    .append(year).append("-")
                    .append(monthString).append("-")
                    .append(dayString);
            System.out.print(date);
            Log.d("Date", date.toString());
        }
    };

    private void initObject() {

        myDB = DBAdapter.getInstance(this);
        connectionDetector = new ConnectionDetector(this);
    }


    /**
     * Queries un-uploaded records for the source and date. A null or empty result swaps the list
     * for the no-data image; otherwise a new adapter is attached.
     */
    private void loadList(String strSourceInput, String strDate) {
        try {

            listFromUpload = myDB.getUnUploadedDataAllNEW(strSourceInput, strDate);
            if (listFromUpload == null || listFromUpload.size() == 0) { // validating empty
                mBindig.rcViewMiller.setVisibility(View.GONE);
                mBindig.imgNoDataFound.setVisibility(View.VISIBLE);

            } else {

                mBindig.rcViewMiller.setVisibility(View.VISIBLE);
                mBindig.imgNoDataFound.setVisibility(View.GONE);

                millerReportAdapter = new MillerReportAdapter(listFromUpload, this, "SOURCE_FROM", milerReportClickListener);
                mBindig.rcViewMiller.setAdapter(millerReportAdapter);
                // reverseLayout true lays items out from the bottom, so the first row returned
                // appears at the bottom of the list.
                mBindig.rcViewMiller.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
                millerReportAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A database or view error is only logged, and the visible state stays as it was
            // before the call.
            e.printStackTrace();
        }
    }

    /**
     * The web-service event callbacks are empty; the upload result is read from callWebService's
     * return value instead.
     */
    @Override
    public void Wsdl2CodeStartedRequest() {

    }

    @Override
    public void Wsdl2CodeFinished(String methodName, Object Data) {

    }

    @Override
    public void Wsdl2CodeFinishedWithException(Exception ex) {

    }

    @Override
    public void Wsdl2CodeEndedRequest() {

    }

    //***********************************************CUSTOM- DIALOG**********************************************************/
    public void alertDialogCancel(String strTitle, String strMessage, int icon) {

        // Back and outside taps do not close this dialog; OK only dismisses it, leaving the user
        // on this screen.
        final AlertDialog alertDialog = new AlertDialog.Builder(FromUploadActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(icon);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    public void alertDialogFinish(String strTitle, String strMessage, int icon) {

        // OK closes this screen and opens HomeActivity with CLEAR_TOP and NEW_TASK, removing
        // activities above an existing HomeActivity instance.
        final AlertDialog alertDialog = new AlertDialog.Builder(FromUploadActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);

        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                Intent i = new Intent(FromUploadActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Called after a successful upload with the server reply as strDMNumber; OK marks that record
     * uploaded with flag Y.
     */
    public void alertDialogFinishUpdate(String strTitle, String strMessage, int icon, final String strDMNumber) {

        final AlertDialog alertDialog = new AlertDialog.Builder(FromUploadActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);

        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // updateGatePassMillerIn returns -1 on failure, but both branches finish and open
                // HomeActivity, so the result affects only the record, not navigation.
                long IsUpdated = myDB.updateGatePassMillerIn(strDMNumber, "Y");

                if (IsUpdated != -1) {
                    finish();
                    Intent i = new Intent(FromUploadActivity.this, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    finish();
                    Intent i = new Intent(FromUploadActivity.this, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


//***********************************************SEND UNSENT INWARD DATA TO SERVER**********************************************************

    public class AsyncTaskSendFromDataToServer extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // The progress dialog is kept in pdSave so onPostExecute can dismiss it, and it cannot
            // be cancelled while the upload runs.
            pdSave = new ProgressDialog(FromUploadActivity.this);
            pdSave.setTitle("जानकारी सर्वर को भेजा जा रहा है |");
            pdSave.setIcon(R.drawable.ic_sync_data);
            pdSave.setMessage(getResources().getString(R.string.please_wait));
            pdSave.setCancelable(false);
            pdSave.setIndeterminate(true);
            pdSave.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Offline, nothing is fetched or sent; only the no-connection dialog is posted.
            if (connectionDetector.isConnectedToInternet()) {

                try {
                    // Loads every local record for the tapped gate ID; an empty result sets NODATA
                    // instead of calling the server.
                    val = myDB.getALLDataMillerIN(strIMNumber);
                    if (val.size() > 0) {

                        callWebService();
                    } else {

                        strServerResponse = "NODATA";
                        Log.d("RESPONS IN", strServerResponse);
                    }
                } catch (Exception e) {
                    // Database or network errors are only logged, and strServerResponse is not set
                    // here.
                    e.printStackTrace();
                }
            } else {
                // dialogs must be created on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                    }
                });

            }
            // Returns null; the outcome travels through strServerResponse.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pdSave != null)
                pdSave.dismiss();
            try {
                // Known failure codes are matched without regard to case, and each shows a retry
                // or no-data message. Any other non-null reply counts as success and is passed on
                // as the record number to mark uploaded.
                if (strServerResponse.equalsIgnoreCase("FAIL")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करें |" + strServerResponse, R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("WSFAIL")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करें |" + strServerResponse, R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("ALREADYENTERED")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "गेट पास के लिये आवेदन किया जा चूका है |", R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("NOTFOUND")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "कोई जानकारी उपलब्ध नहीं है |", R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("NODATA")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "कोई जानकारी उपलब्ध नहीं है |", R.drawable.ic_warning);
                } else if (strServerResponse != null) {

                    // The raw reply is added to the success message and also used as the key for
                    // updateGatePassMillerIn.
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक सुरक्षित किया गया |" + strServerResponse, R.drawable.ic_success, strServerResponse);
                }
            } catch (Exception e) {
                // Any error while reading the reply or building a dialog is only logged, so no
                // result dialog appears.
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Replaces the action bar with custom_action_bar. The sync button is made INVISIBLE, which
     * keeps its space, and the back button finishes this screen.
     */
    public void getCustomActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        View view = getSupportActionBar().getCustomView();
        layoutActionBarBackBtn = (LinearLayout) view.findViewById(R.id.layoutActionBarBackBtn);
        lLayoutSyncBtn = (LinearLayout) view.findViewById(R.id.lLayoutSync);
        tvActionBarTitle = (TextView) view.findViewById(R.id.tvActionBarTitleM);

        lLayoutSyncBtn.setVisibility(View.INVISIBLE);

        layoutActionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

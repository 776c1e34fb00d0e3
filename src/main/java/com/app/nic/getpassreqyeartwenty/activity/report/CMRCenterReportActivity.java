/*
 * Shows the locally stored CMR gate-pass records for one chosen day, read from
 * DBAdapter.getCMRDATA with a year-month-day string kept in the field date. setCurrentDateOnView
 * seeds year, month, day and date with today before the first load. The date picker overwrites
 * those same fields, and the submit button reloads with whatever date then holds. A nested
 * AsyncTask reads miller-in records, posts them through WebService off the UI thread and leaves
 * the reply in strServerResponse. onPostExecute turns that reply into an alert, and one kind of
 * reply also updates the local record before returning to HomeActivity.
 */
package com.app.nic.getpassreqyeartwenty.activity.report;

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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Adapter.GatePassCMRAdapter;
import com.Adapter.GatePassCMRReportAdapter;
import com.Database.DBAdapter;
import com.Helper.GatePassCMR;
import com.Evbevex.IWsdl2CodeEvents;
import com.Evbevex.VectorGatePassMasterMiller;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityCmrReportBinding;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CMRCenterReportActivity extends AppCompatActivity implements IWsdl2CodeEvents {

    private SessionManager sessionManager;
    private ConnectionDetector connectionDetector;
    private LinearLayout layoutActionBarBackBtn;
    private  LinearLayout lLayoutSyncBtn;
    private TextView tvActionBarTitle;
    private String device_id;
    private ProgressDialog pdSave;
    private DBAdapter myDB;
    private String strFromImage, strMillId, strDriverName, strTruckNo, strMillName, strStatus,
            strSkName, strDoNo, strServerResponse, strResponseDoNo,strResponseDMNumber, strEntryDate, strIMNumber
            , mobileNumber, strLat, strLon;
    GatePassCMRReportAdapter cmrReportAdapter;

    private GatePassCMRAdapter gatePassCMRAdapter;
    private ArrayList<GatePassCMR> listCMRData;

    private ListView lvFormUpload;

    /**
     * Calendar-style parts of the selected day; month is zero-based (0 to 11), so display and
     * query strings add one to it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Request code passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 999;
    private String dayString;
    private String monthString;

    /**
     * Query date as year-month-day with zero-padded month and day, rebuilt by setCurrentDateOnView
     * and by the picker listener; loadList and the submit button read it.
     */
    private StringBuilder date;

    ActivityCmrReportBinding mBindig;

    /**
     * Records loaded in doInBackground and handed to callWebService, so the two share this field
     * rather than a parameter.
     */
    VectorGatePassMasterMiller val;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindig = DataBindingUtil.setContentView(this, R.layout.activity_cmr_report);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The device's ANDROID_ID, sent with mobileNumber on each web-service call.
        device_id = android.provider.Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(CMRCenterReportActivity.this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        mobileNumber = user.get("MOBILE");
        // Must run before loadList, which reads through myDB.
        initObject();


        // Order matters: date is null until setCurrentDateOnView builds it, and
        // loadList(date.toString()) would throw before that.
        setCurrentDateOnView();
        loadList(date.toString());

        mBindig.tvGetCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity caches the dialog per id after the first onCreateDialog call, so year,
                // month and day only seed its first showing; later showings keep the picker's own
                // last choice.
                showDialog(DATE_DIALOG_ID);
            }
        });

        mBindig.btnSubmitCMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a date does not reload the list by itself; the list changes only when
                // this button is pressed.
                loadList(date.toString());
            }
        });
    }

    /**
     * Any exception here propagates to the catch in doInBackground, which leaves strServerResponse
     * null, and onPostExecute then reports that the server could not be reached.
     */
    public void callWebService() throws Exception {

        WebService ws = new WebService(CMRCenterReportActivity.this
                , "https://ws.example/societymbws25/SocietyMobileService.asmx?WSDL");
        // The service's raw reply string is stored in the shared field for onPostExecute to
        // interpret.
        strServerResponse = ws.sendMillerGatePassIN(mobileNumber, device_id, val);
        Log.d("RESPONS IN", strServerResponse);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Any id other than DATE_DIALOG_ID gets null, so no dialog is shown for it.
        switch (id) {
            case DATE_DIALOG_ID:

                // set date picker as current date
                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // Updates the shared fields and the on-screen label but does not query the database.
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
            // The month arrives zero-based, so index 8 is padded to "09" while index 9 gives "10"
            // without padding; a day of 5 becomes "05".
            if (month < 9) {
                monthString = "0" + (month + 1);
            } else {
                monthString = String.valueOf(month + 1);
            }
            // set selected date into textview
            mBindig.txtDate.setText(new StringBuilder().append(dayString)
                    .append("-").append(monthString).append("-").append(year)
                    .append(" "));
            // Builds the query form year-month-day, unlike the day-month-year label above, so the
            // list query and the on-screen text use different orders.
            date = new StringBuilder().append(year).append("-").append(monthString)
                    .append("-").append(dayString);
            System.out.print(date);
            Log.d("Date", date.toString());
        }
    };

    /**
     * Same padding rules as the picker listener, applied to today's date from the device clock and
     * time zone.
     */
    public void setCurrentDateOnView() {

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        if (day < 10) {
            dayString = "0" + day;
        } else {
            dayString = String.valueOf(day);
        }
        if (month < 9) {
            monthString = "0" + (month + 1);
        } else {
            monthString = String.valueOf(month + 1);
        }
        mBindig.txtDate.setText(new StringBuilder().append(dayString)
                .append("-").append(monthString).append("-").append(year)
                .append(" "));
        // Replaces date with a new builder instead of editing the old one.
        date = new StringBuilder().append(year).append("-").append(monthString)
                .append("-").append(dayString);
        System.out.print(date);
        Log.d("Date", date.toString());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen;
        // other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the home-arrow event as handled.
        return true;
    }

    private void initObject() {
        // Shared database helper obtained through getInstance; the detector is used by the upload
        // task to check connectivity.
        myDB = DBAdapter.getInstance(this);
        connectionDetector = new ConnectionDetector(CMRCenterReportActivity.this);
    }


    private void loadList(String date) {
        try {
            listCMRData = myDB.getCMRDATA(date);
            // A null or empty result hides the list and shows the no-data image; exceptions from
            // the query are caught below and leave the views unchanged.
            if (listCMRData == null || listCMRData.size() == 0) {
                mBindig.rcViewCMR.setVisibility(View.GONE);
                mBindig.imgNoDataFound.setVisibility(View.VISIBLE);
            } else {
                mBindig.rcViewCMR.setVisibility(View.VISIBLE);
                mBindig.imgNoDataFound.setVisibility(View.GONE);
                // A new adapter is built on every load, so older lists are dropped rather than
                // merged.
                cmrReportAdapter = new GatePassCMRReportAdapter(listCMRData, this, "SOURCE_FROM");
                mBindig.rcViewCMR.setAdapter(cmrReportAdapter);
                // reverseLayout is true, so the last record of the list is drawn at the top.
                mBindig.rcViewCMR.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
                cmrReportAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The IWsdl2CodeEvents callbacks have empty bodies; results are read from the direct return of
     * ws.sendMillerGatePassIN instead.
     */
    @Override
    public void Wsdl2CodeFinished(String s, Object o) {

    }

    @Override
    public void Wsdl2CodeFinishedWithException(Exception e) {

    }

    @Override
    public void Wsdl2CodeEndedRequest() {

    }

    @Override
    public void Wsdl2CodeStartedRequest() {

    }

    /**
     * Shows a non-cancelable alert whose OK button only closes it, leaving this screen in place.
     */
    public void alertDialogCancel(String strTitle, String strMessage, int imgsuccess) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(imgsuccess);

        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Same alert shape, but OK closes this screen and opens HomeActivity.
     */
    public void alertDialogFinish(String strTitle, String strMessage, int imgsuccess) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(imgsuccess);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CMRCenterReportActivity.this.finish();
                Intent i = new Intent(CMRCenterReportActivity.this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task stack, so Back from
                // HomeActivity does not come back here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        alertDialog.show();

    }

    /**
     * strDMNumber is the raw server reply, used as the key when marking the local record.
     */
    public void alertDialogFinishUpdate(String strTitle, String strMessage, int imgsuccess, String strDMNumber) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(imgsuccess);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sets the local gate-pass record for strDMNumber to "Y"; a return of -1 and any
                // other value both lead to the same navigation below.
                long dbInsertGP = myDB.updateGatePassMillerIn(strDMNumber, "Y");
                if (dbInsertGP != -1) {
                    CMRCenterReportActivity.this.finish();
                    Intent i = new Intent(CMRCenterReportActivity.this, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else {
                    CMRCenterReportActivity.this.finish();
                    Intent i = new Intent(CMRCenterReportActivity.this, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }

            }
        });

        alertDialog.show();

    }

    /**
     * Replaces the standard title with custom_action_bar and wires its back button to close this
     * screen.
     */
    public void getCustomActionBar() {

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setCustomView(R.layout.custom_action_bar);

        View view = getSupportActionBar().getCustomView();

        layoutActionBarBackBtn = (LinearLayout) view
                .findViewById(R.id.layoutActionBarBackBtn);
        lLayoutSyncBtn = (LinearLayout) view
                .findViewById(R.id.lLayoutSync);
        tvActionBarTitle = (TextView) view
                .findViewById(R.id.tvActionBarTitleM);
        // INVISIBLE hides the sync button but keeps its space in the custom bar layout.
        lLayoutSyncBtn.setVisibility(View.INVISIBLE);

        layoutActionBarBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                CMRCenterReportActivity.this.finish();

            }
        });

    }

    /**
     * Runs the upload: onPreExecute shows a blocking progress dialog, doInBackground sets
     * strServerResponse, and onPostExecute maps it to an alert; results travel through fields, not
     * the AsyncTask return value.
     */
    public class AsyncTaskSendFromDataToServer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The dialog is stored in a field so onPostExecute can dismiss it.
            pdSave = new ProgressDialog(CMRCenterReportActivity.this);
            pdSave.setTitle("जानकारी सर्वर को भेजा जा रहा है |");
            pdSave.setIcon(R.drawable.ic_app_icon);
            pdSave.setMessage(getResources().getString(R.string.please_wait));
            pdSave.setCancelable(false);
            pdSave.setIndeterminate(true);
            pdSave.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // With no connection no request is made. Only the alert is shown, and
            // strServerResponse stays null.
            strServerResponse = null;
            if (connectionDetector.isConnectedToInternet()) {
                try {

                    // Loads the records tied to strIMNumber; an empty result skips the network
                    // call and sets "NODATA".
                    val = myDB.getALLDataMillerIN(strIMNumber);
                    if (val.size() > 0) {
                        callWebService();
                    } else {
                        strServerResponse = "NODATA";
                        Log.d("RESPONS IN", strServerResponse);
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                // dialogs can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialogCancel(getResources().getString(R.string.app_name),
                                getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                    }
                });
            }

            // Always null; callers read strServerResponse instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // Closed first so the result alert is not covered by the progress dialog.
            if (pdSave != null) {
                pdSave.dismiss();
            }
            try {

                // Null covers both a failed call and the no-connection path, so offline users see
                // this alert in addition to the no-internet alert queued from doInBackground.
                if (strServerResponse == null) {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.unable_to_connect_to_server), R.drawable.ic_server_warning);
                } else if (strServerResponse.equalsIgnoreCase("FAIL")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करें |"
                            + strServerResponse, R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("WSFAIL")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करें |"
                            + strServerResponse, R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("ALREADYENTERED")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "गेट पास के लिये आवेदन किया जा चूका है |", R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("NOTFOUND")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "कोई जानकारी उपलब्ध नहीं है |", R.drawable.ic_warning);
                } else if (strServerResponse.equalsIgnoreCase("NODATA")) {
                    alertDialogCancel(getResources().getString(R.string.app_name), "कोई जानकारी उपलब्ध नहीं है |", R.drawable.ic_warning);
                } else if (strServerResponse != null) {
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक सुरक्षित किया गया |"
                            + strServerResponse, R.drawable.ic_success, strServerResponse);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called after the alert is shown; errors while building alerts are caught and logged
            // above so this still runs.
            super.onPostExecute(s);
        }
    }


}

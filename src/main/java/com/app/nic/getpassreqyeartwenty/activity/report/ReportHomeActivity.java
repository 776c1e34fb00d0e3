/*
 * Serves as a report and sync hub for gate-pass records kept in the local database. onCreate wires
 * the views, shows counts of records whose upload flag is "N", and fills in the heading and the
 * version label. Tapping the upload count sends every pending IN record to the SOAP service in one
 * blocking call from AsyncTaskAllFromData, then marks the ids the server returns as uploaded.
 * Other tiles open list and report screens, while AsyncTaskUpdateRange fetches a numeric range for
 * the stored SKID and saves it. The background tasks and the dialogs share the activity's response
 * fields, so each task's onPostExecute reads what its doInBackground wrote.
 */
package com.app.nic.getpassreqyeartwenty.activity.report;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.Database.DBHelperRegistration;
import com.Evbevex.IWsdl2CodeEvents;
import com.Evbevex.VectorGatePassMasterMiller;
import com.Evbevex.VectorGatePassMillerOut;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.FromUploadActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.UploadListActivity;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityReportHomeBinding;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.app.nic.getpassreqyeartwenty.utility.Security;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.ArrayList;

/**
 * Implements IWsdl2CodeEvents only to satisfy WebService's constructor; results are read from the
 * return values of the blocking calls below.
 */
public class ReportHomeActivity extends AppCompatActivity implements View.OnClickListener, IWsdl2CodeEvents {
    VectorGatePassMasterMiller val;
    private LinearLayout layoutActionBarBackBtn;
    private TextView tvUploadOneByone;
    private DBAdapter myDB;
    private int uploadCounter = 0;
    private ArrayList<DBHelperRegistration> listLoginTbStatus;
    private ArrayList<DBHelperGatePass> listToUpload;
    private ArrayList<DBHelperGatePass> listFromUpload;
    private String mobileNumber;
    private String device_id;
    private ConnectionDetector connectionDetector;
    private ProgressDialog pdSave;
    private String strServerResponse;
    private TextView tvActionBarTitle;
    private LinearLayout lLayoutSyncBtn;
    String strDMResponse;
    private String SKID;
    private ProgressDialog pdUpdateRange;
    private String strUpdateRange;
    private SessionManager sessionManager;
    private TextView tvVersion;
    private int uploadCounterOut = 0;
    private String strServerResponseOut;
    private ProgressDialog pdSaveOut;
    VectorGatePassMillerOut valOut;
    String strDMResponseOut;
    ActivityReportHomeBinding mBinding;


    /**
     * Blocking network call, so it must run off the main thread, as it does in
     * AsyncTaskAllFromData.doInBackground. The reply is kept in strServerResponse and also
     * returned, so the caller can store it in strDMResponse.
     */
    public String callWebService(String mobileNumber, String device_id, VectorGatePassMasterMiller val) throws Exception {
        WebService client = new WebService(this, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strServerResponse = client.sendMillerGatePassIN(mobileNumber, device_id, val);
        Log.d("RESPONS IN",strServerResponse);
        return strServerResponse;
    }

    /**
     * Unlike callWebService, this takes no arguments and reads mobileNumber, device_id and valOut
     * from fields, so those must be set before it is called.
     */
    public String callWebServiceOut() throws Exception {
        WebService client = new WebService(this, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strServerResponseOut = client.sendMillerGatePassOut(mobileNumber, device_id, valOut);
        Log.d("RESPONS IN",strServerResponseOut);
        return strServerResponseOut;
    }
    /**
     * Sends SKID, which onCreate loads from the database, and leaves the reply in strUpdateRange
     * for AsyncTaskUpdateRange.onPostExecute to check.
     */
    public String callWebServiceUpdateRange() throws Exception {
        WebService client = new WebService(this, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strUpdateRange = client.updateMillerRange(SKID);
        Log.d("RESPONS UPDATE",strUpdateRange);
        return strUpdateRange;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and exposes its views as mBinding fields, so the layout
        // must be set before any mBinding access below.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_report_home);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        uploadCounter = 0;
        uploadCounterOut = 0;
        // Order matters: initObject creates myDB and the session values that loadList, getData and
        // chkRegister rely on.
        initObject();
        loadList();
        callSetListener();
        getData();
        try
        {
        // Any exception is swallowed, leaving SKID null, and that null is then what
        // callWebServiceUpdateRange sends.
        SKID = myDB.chkRegister();
            System.out.println("SKID"+SKID);
        }
        catch (Exception e){}
        // Builds a label such as "v1.2-" followed by Constant.RELEASED_DATE, where 1.2 is the
        // installed versionName.
        mBinding.tvVersion.setText("v" + getAppVerison() + "-" + Constant.RELEASED_DATE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate simply closes this screen rather than navigating to
            // a parent.
            case android.R.id.home:
                finish();


                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onResume both run when the screen first appears, so the database backup runs
        // twice on a fresh start and once each time the screen returns.
        Security.backupDB(getFilesDir().getPath(), this, "DB_PASSWORD_PLACEHOLDER");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Security.backupDB(getFilesDir().getPath(), this, "DB_PASSWORD_PLACEHOLDER");
    }


    private void initObject() {
        myDB = DBAdapter.getInstance(this);
        connectionDetector = new ConnectionDetector(this);
        // ANDROID_ID and the session mobile number are sent with each upload call to identify the
        // device and the user.
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(this);
        mobileNumber = sessionManager.getUserDetails().get("MOBILE");
    }

    private void loadList() {
        try {
            listFromUpload = myDB.getUnUploadedData("N");


            // With zero pending records both labels keep whatever text the layout gives them,
            // because no count is written.
            if(listFromUpload.size() != 0) {
                mBinding.tvFromUpload.setText(String.valueOf(listFromUpload.size()));
                mBinding.tvUploadOneByone.setText(String.valueOf(listFromUpload.size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callSetListener() {
        mBinding.tvFromUpload.setOnClickListener(this);
        mBinding.tvToUpload.setOnClickListener(this);
        mBinding.tvReport.setOnClickListener(this);
        mBinding.tvCMRData.setOnClickListener(this);
        mBinding.tvUploadOneByone.setOnClickListener(this);
        mBinding.tvStorageCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFromUpload:
                // This load on the UI thread is repeated inside doInBackground, which reads the
                // table again before sending.
                val = myDB.getAllDataOfflineMillinerIN("N");
                if (connectionDetector.isConnectedToInternet()) {
                    new AsyncTaskAllFromData().execute();
                } else {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                }

                break;

            case R.id.tvToUpload:
                // FromUploadActivity and UploadListActivity tell the center or mode apart only by
                // these extras, "IM" here and "IL" for tvStorageCenter.
                Intent intent = new Intent(this,FromUploadActivity.class);
                intent.putExtra("CENTER","IM");
                startActivity(intent);
                break;
            case R.id.tvUploadOneByone:
                Intent intentFromData = new Intent(this, UploadListActivity.class);
                intentFromData.putExtra("MODE","IM");
                startActivity(intentFromData);
            break;
            case R.id.tvCMRData:

                Intent intentCMR = new Intent(this,CMRCenterReportActivity.class);
                startActivity(intentCMR);
            break;
            case R.id.tvStorageCenter:
                Intent intentStorageCenter = new Intent(this,FromUploadActivity.class);
                intentStorageCenter.putExtra("CENTER","IL");
                startActivity(intentStorageCenter);
            break;
        }
    }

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

    /**
     * Runs the bulk upload of pending IN records. pdSave blocks the screen until onPostExecute,
     * which picks a dialog from the value doInBackground left in strDMResponse.
     */
    public class AsyncTaskAllFromData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pdSave = new ProgressDialog(ReportHomeActivity.this);
            pdSave.setTitle("जानकारी सर्वर को भेजा जा रहा है |");
            pdSave.setIcon(R.drawable.ic_app_icon);
            pdSave.setMessage(getResources().getString(R.string.please_wait));
            pdSave.setCancelable(false);
            pdSave.setIndeterminate(true);
            pdSave.show();
            super.onPreExecute();
        }

        protected String doInBackground(String... params) {
            // Reset on every run so each upload starts counting from zero, with no earlier reply.
            uploadCounter = 0;
            strDMResponse = null;
            // When connectivity is lost after the tap, this branch posts a no-internet dialog, and
            // onPostExecute then also shows the unable-to-connect dialog because strDMResponse
            // stays null.
            if (connectionDetector.isConnectedToInternet()) {
                try {
                    val = myDB.getAllDataOfflineMillinerIN("N");
                    if (val.size() > 0) {
                        strDMResponse = callWebService(mobileNumber, device_id, val);

                        // the server returns the uploaded record ids as a comma-separated list
                        String[]update=strDMResponse.split(",");
                        // The database is opened once around the loop so every returned id is
                        // marked in one session. For a reply of "12,15" the loop passes "12" and
                        // then "15" to updateUploadStatusMillerIn_.
                        myDB.openDataBase();
                        for(int i=0;i<update.length;i++) {
                            myDB.updateUploadStatusMillerIn_(update[i]);
                        }
                        myDB.close();
                    } else {
                        // This marker takes the place of a server reply so onPostExecute can show
                        // the no-data message rather than an error.
                        strDMResponse = "NODATA";
                        Log.d("RESPONS IN",strDMResponse);
                    }
                } catch (Exception e) {
                    // A failure in the call, in the split or in the database update is caught
                    // here, so the value left in strDMResponse decides what onPostExecute shows.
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
            return null;
        }

        protected void onPostExecute(String result) {
            if (pdSave != null)
                pdSave.dismiss();
            try {
                // A null, empty or literal "null" response counts as a connection failure.
                // "NODATA" and "WSFAIL" get warning dialogs, and any other text is treated as
                // success.
                if (strDMResponse != null && !strDMResponse.isEmpty() && !strDMResponse.equals("null"))
                {
                    if(strDMResponse.equalsIgnoreCase("NODATA"))
                        alertDialogCancel(getResources().getString(R.string.app_name), "अपलोड के लिए डाटा नहीं है ", R.drawable.ic_server_warning);
                    else if(strDMResponse.equalsIgnoreCase("WSFAIL"))
                        alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करे|| ", R.drawable.ic_server_warning);
                    else
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक  डाटा सुरक्षित किया गया |", R.drawable.ic_success);
                } else {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.unable_to_connect_to_server), R.drawable.ic_server_warning);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches a range value from the server for the stored SKID and saves it locally. It uses its
     * own dialog and its own response field, apart from the upload task.
     */
    public class AsyncTaskUpdateRange extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pdUpdateRange = new ProgressDialog(ReportHomeActivity.this);
            pdUpdateRange.setTitle("जानकारी सर्वर से प्राप्त किया जा रहा है |");
            pdUpdateRange.setIcon(R.drawable.ic_app_icon);
            pdUpdateRange.setMessage(getResources().getString(R.string.please_wait));
            pdUpdateRange.setCancelable(false);
            pdUpdateRange.setIndeterminate(true);
            pdUpdateRange.show();
            super.onPreExecute();
        }

        protected String doInBackground(String... params) {
            if (connectionDetector.isConnectedToInternet()) {
                try {
                    callWebServiceUpdateRange();
                } catch (Exception e) {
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
            return null;
        }

        protected void onPostExecute(String result) {
            if (pdUpdateRange != null)
                pdUpdateRange.dismiss();
            try {
                // Only an all-digit reply such as "250" is saved against SKID. Any other text
                // shows the retry dialog, and a null reply throws here and is caught, so no dialog
                // appears.
                if (strUpdateRange.matches("[0-9]+")) {
                        myDB.openDataBase();
                    myDB.UpdateLatGetLongStatus(strUpdateRange,SKID);

                        myDB.close();
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक डाटा प्राप्त किया गया | "+strUpdateRange, R.drawable.ic_success);
                } else {
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "पुनः प्रयास करे", R.drawable.ic_warning);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * The OK button only dismisses the dialog, and cancelable is false, so back-press cannot close
     * it.
     */
    public void alertDialogCancel(String strTitle, String strMessage, int icon) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(icon);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }
    public void alertDialogFinishUpdate(String strTitle, String strMessage, int icon) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);
        // OK finishes this activity and starts HomeActivity with NEW_TASK and CLEAR_TASK, which
        // removes every activity in the task's back stack.
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                Intent i = new Intent(ReportHomeActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        alertDialog.show();
    }

    /**
     * Replaces the default title with custom_action_bar. The sync button is made INVISIBLE, so it
     * keeps its space in the layout, and the custom back button closes the screen.
     */
    public void getCustomActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        View view = getSupportActionBar().getCustomView();

        layoutActionBarBackBtn = view.findViewById(R.id.layoutActionBarBackBtn);
        lLayoutSyncBtn = view.findViewById(R.id.lLayoutSync);
        tvActionBarTitle = view.findViewById(R.id.tvActionBarTitleM);
        lLayoutSyncBtn.setVisibility(View.INVISIBLE);
        layoutActionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Reads versionName from the package manager. If the package lookup fails, it returns
     * Constant.APP_VERSION instead.
     */
    public String getAppVerison() {
        String version;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = Constant.APP_VERSION;
        }
        return version;

    }
    public void getData() {
        try {
            listLoginTbStatus = myDB.getUserDetails();
            // Only the first row is used. An empty list throws in get(0), and the catch leaves the
            // heading unset. For a mill named Alpha with SKID 101 the heading reads "Alpha (101)".
            if (listLoginTbStatus != null) {
                String strMillName = listLoginTbStatus.get(0).getMillName();
                String strMillId = listLoginTbStatus.get(0).getSKID();
                mBinding.heading.setText(strMillName+" ("+strMillId+")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

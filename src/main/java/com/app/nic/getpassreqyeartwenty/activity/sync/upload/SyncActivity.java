/*
 * Shows a sync screen for a mill's gate-pass records and drives the upload of pending entries and
 * the download of work-mode settings. onCreate opens the local DBAdapter, reads the session mobile
 * number and the ANDROID_ID, shows counts of unsent rows, reads SKID and wires the tap handlers.
 * Tapping the upload-all view runs AsyncTaskAllFromData, which sends every unsent IN record in one
 * SOAP call and marks the ids it gets back as uploaded. Tapping get-data runs
 * AsyncTaskUpdateWorkMode, which stores a two-part status against SKID. Each background task
 * writes its reply into a field that its onPostExecute then reads to choose a dialog.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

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
import com.app.nic.getpassreqyeartwenty.activity.report.CMRCenterReportActivity;
import com.app.nic.getpassreqyeartwenty.databinding.ActivitySyncBinding;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.app.nic.getpassreqyeartwenty.utility.Constant;

import com.app.nic.getpassreqyeartwenty.utility.Security;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles every tap on the screen through onClick; the four IWsdl2CodeEvents callbacks are empty,
 * so replies reach the tasks only through the return values of the callWebService methods.
 */
public class SyncActivity extends AppCompatActivity implements View.OnClickListener, IWsdl2CodeEvents {
    /**
     * Holds the unsent IN records read with getAllDataOfflineMillinerIN("N"); both onClick and
     * AsyncTaskAllFromData.doInBackground reassign it.
     */
    VectorGatePassMasterMiller val;
    VectorGatePassMillerOut valOut;
    /**
     * Reply of the last upload-all run: null means no reply came back, and "NODATA" is set locally
     * when there was nothing to send.
     */
    String strDMResponse;
    String strDMResponseOut;
    private TextView tvStorageCenterOneByOne, tvUploadOneByone, tvActionBarTitle, tvVersion;
    private LinearLayout layoutActionBarBackBtn, lLayoutSyncBtn;
    private ProgressDialog pdSave,pdSaveOut,pdUpdateRange;
    /**
     * device_id, mobileNumber and SKID are filled during onCreate; strUpdateRange and
     * responseWorkMode are written on a background thread and read afterwards in onPostExecute.
     */
    private String strServerResponse,strServerResponseOut,device_id,mobileNumber,strUpdateRange,SKID,responseWorkMode;
    private ConnectionDetector connectionDetector;
    private SessionManager sessionManager;
    private DBAdapter myDB;
    TextView tvGetData,tvCMRData,tvReport,tvFromUpload, tvToUpload;
    private int uploadCounter = 0,uploadCounterOut=0;
    private ArrayList<DBHelperGatePass> listToUpload;
    private ArrayList<DBHelperGatePass> listOfflineILDATA;
    private ArrayList<DBHelperGatePass> listFromUpload;

    /**
     * Unsent rows of every kind, counted onto tvFromUpload.
     */
    private ArrayList<DBHelperGatePass> listAllOfflineData; //1- offline All Gate Pass List
    private ArrayList<DBHelperRegistration>listLoginTbStatus;

    /**
     * Blocking SOAP call that must run off the UI thread; any exception reaches the caller's
     * catch, and the reply is also kept in strServerResponse.
     */
    public String callWebService(String mobileNo,String hardwareSerial,VectorGatePassMasterMiller val) throws Exception {
        WebService web = new WebService(SyncActivity.this, "https://gatepass.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strServerResponse = web.sendMillerGatePassIN(mobileNo,hardwareSerial,val);
        Log.d("RESPONS IN", strServerResponse);
        return strServerResponse;
    }
    /**
     * Reads mobileNumber, device_id and valOut from fields rather than parameters, so those fields
     * have to be set before it is called.
     */
    public String callWebServiceOut() throws Exception {
        WebService web = new WebService(SyncActivity.this, "https://gatepass.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strServerResponseOut = web.sendMillerGatePassOut(mobileNumber,device_id,valOut);
        Log.d("RESPONS IN", strServerResponseOut);
        return strServerResponseOut;
    }
    /**
     * Sends SKID and keeps the reply in strUpdateRange, which AsyncTaskUpdateRange.onPostExecute
     * expects to be all digits.
     */
    public String callWebServiceUpdateRange() throws Exception {
        WebService web = new WebService(SyncActivity.this, "https://gatepass.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strUpdateRange = web.updateMillerRange(SKID);
        Log.d("RESPONS UPDATE", strUpdateRange);
        return strUpdateRange;
    }
    /**
     * Passes the SOAP method name to updateWorkMode; AsyncTaskUpdateWorkMode splits the reply on a
     * hyphen.
     */
    public String callWebServiceUpdateWorkMode() throws Exception {
        String METHOD_NAME = "getMillerAppStatusNew";

        WebService web = new WebService(SyncActivity.this, "https://gatepass.example/societymbws25/SocietyMobileService.asmx?WSDL");
        responseWorkMode = web.updateWorkMode(SKID, METHOD_NAME);
        Log.d("RESPONSE_WORK_MODE", responseWorkMode);
        return responseWorkMode;
    }

    ActivitySyncBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding must exist before loadList and getData run, because both of them write into its
        // views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sync);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        uploadCounter = 0;
        uploadCounterOut=0;
        // initObject has to come first, since it creates myDB, which loadList, getData and
        // chkRegister use.
        initObject();
        loadList();
        callSetListener();
        getData();
        // If chkRegister throws, SKID stays null, and the later server calls and database updates
        // receive null.
        try {
            SKID = myDB.chkRegister();
            System.out.println("SKID" + SKID);
        } catch (Exception e) {
        }
        // Builds "v" plus the version name, a hyphen and Constant.RELEASED_DATE; for example,
        // version 2.1 gives "v2.1-" followed by that constant.
        mBinding.tvVersion.setText("v" + getAppVerison()+"-"+ Constant.RELEASED_DATE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow, enabled in onCreate, closes this screen.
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
        // The backup runs on both onStart and onResume, so a first launch triggers it twice.
        Security.backupDB(getFilesDir().getPath(), SyncActivity.this, "<DB_BACKUP_PASSWORD>");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Security.backupDB(getFilesDir().getPath(), SyncActivity.this, "<DB_BACKUP_PASSWORD>");
    }

    private void initObject() {


        myDB =DBAdapter.getInstance(SyncActivity.this);
        connectionDetector = new ConnectionDetector(SyncActivity.this);
        // The ANDROID_ID is sent to the server as the hardware serial with each IN upload.
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(SyncActivity.this);
        HashMap<String, String> user =sessionManager.getUserDetails();
        // HashMap.get returns null if the session has no "MOBILE" entry, and that null is then
        // sent with uploads.
        mobileNumber = user.get("MOBILE");

    }

    private void loadList() {
        try{
            // The "N" status selects rows not yet uploaded; the IM and IL queries narrow it by
            // type, and each count goes onto the view that opens that list.
            listAllOfflineData = myDB.getUnUploadedData("N");
            listFromUpload=myDB.getUnUploadedDataIM("N","IM");
            listOfflineILDATA=myDB.getUnUploadedDataIL("N","IL");

            // A null list leaves that view showing its layout text; an exception skips any counts
            // after it.
            if (listFromUpload!=null){
                mBinding.tvUploadOneByone.setText(String.valueOf(listFromUpload.size()));
            }
            if (listAllOfflineData!=null){
                mBinding.tvFromUpload.setText(String.valueOf(listAllOfflineData.size()));
            }
            if (listOfflineILDATA!=null){
                mBinding.tvStorageCenterOneByOne.setText(String.valueOf(listOfflineILDATA.size()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Every clickable view reports to onClick, which tells them apart by view id.
     */
    private void callSetListener(){
        mBinding.tvFromUpload.setOnClickListener(this);
        mBinding.tvToUpload.setOnClickListener(this);
        mBinding.tvReport.setOnClickListener(this);
        mBinding.tvCMRData.setOnClickListener(this);
        mBinding.tvUploadOneByone.setOnClickListener(this);
        mBinding.tvGetData.setOnClickListener(this);
        mBinding.tvStorageCenterOneByOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCMRData:
                Intent intentCMR=new Intent(SyncActivity.this,CMRCenterReportActivity.class);
                startActivity(intentCMR);
                break;

            case R.id.tvFromUpload:
                // Loaded here on the UI thread; the task reads it again in the background, so the
                // vector it sends is the one read there.
                val=myDB.getAllDataOfflineMillinerIN("N");
                // Connectivity is checked here and again inside the task, because the connection
                // can drop in between.
                if (connectionDetector.isConnectedToInternet()) {
                    new SyncActivity.AsyncTaskAllFromData().execute();
                } else {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                }
                break;
            case R.id.tvGetData:
                if (connectionDetector.isConnectedToInternet()) {
                    new SyncActivity.AsyncTaskUpdateWorkMode().execute();
                } else {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                }
                break;
            case R.id.tvStorageCenterOneByOne:
                // The same list screen serves both types, selected by the "MODE" extra, which is
                // "IL" here and "IM" for tvUploadOneByone.
                Intent intentSangrahanKendra=new Intent(SyncActivity.this,UploadListActivity.class);
                intentSangrahanKendra.putExtra("MODE","IL");
                startActivity(intentSangrahanKendra);
                break;
            case R.id.tvToUpload:
                // The destination reads the type from a "CENTER" extra instead of "MODE".
                Intent intent = new Intent(SyncActivity.this, FromUploadActivity.class);
                intent.putExtra("CENTER","IM");
                startActivity(intent);
                break;
            case R.id.tvUploadOneByone:
                Intent intentFromData=new Intent(SyncActivity.this,UploadListActivity.class);
                intentFromData.putExtra("MODE","IM");
                startActivity(intentFromData);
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
     * Its OK button only closes the dialog, so the user stays on this screen and can try again.
     */
    public void alertDialogCancel(String strTitle, String strMessage, int icon) {
        final AlertDialog alertDialog = new AlertDialog.Builder(SyncActivity.this).create();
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

    /**
     * Its OK button finishes this screen and starts HomeActivity with CLEAR_TASK and NEW_TASK, so
     * the back stack is dropped and Back cannot return here.
     */
    public void alertDialogFinishUpdate(String strTitle, String strMessage, int icon) {
        final AlertDialog alertDialog = new AlertDialog.Builder(SyncActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                Intent i = new Intent(SyncActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        alertDialog.show();
    }

    /**
     * Replaces the toolbar with custom_action_bar, hides its sync button and makes its back button
     * finish this screen.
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
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns the installed versionName, or Constant.APP_VERSION if the package lookup throws.
     */
    public String getAppVerison() {
        PackageInfo pInfo = null;
        String version = Constant.APP_VERSION;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(),
                    0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
    public void getData(){
        try {
            // Only the first registration row is used; an empty list throws, the catch logs it,
            // and the heading is left unchanged.
            listLoginTbStatus = myDB.getUserDetails();
            if (listLoginTbStatus != null) {
                String strMillName = listLoginTbStatus.get(0).getMillName();
                String strMillId = listLoginTbStatus.get(0).getSKID();


                mBinding.heading.setText(strMillName + " (" + strMillId + ")");


            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the work mode for SKID and saves it locally, then always ends on a dialog that goes
     * back to home.
     */
    public class AsyncTaskUpdateWorkMode extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pdUpdateRange = new ProgressDialog(SyncActivity.this);
            pdUpdateRange.setTitle("जानकारी सर्वर से प्राप्त किया जा रहा है |");
            pdUpdateRange.setIcon(R.drawable.ic_sync_data);
            pdUpdateRange.setMessage(getResources().getString(R.string.please_wait));
            pdUpdateRange.setCancelable(false);
            pdUpdateRange.setIndeterminate(true);
            pdUpdateRange.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // If there is no connection, only the dialog is posted and responseWorkMode keeps
            // whatever value it already had.
            if (connectionDetector.isConnectedToInternet()) {
                try {
                    callWebServiceUpdateWorkMode();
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
            // The result is handed over through responseWorkMode, not through the return value.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The progress dialog is dismissed before any result dialog is shown, so the two never
            // stack.
            if (pdUpdateRange != null) {
                pdUpdateRange.dismiss();
            }
            try {
                if (responseWorkMode!=null) {

                    // expected response: "<workStatus>-<latLongCheckStatus>"
                    if (responseWorkMode.matches("[0-9]+-[0-9]+")) {

                        // With a reply of "1-0", workStatus is "1" and latLongCheckStatus is "0".
                        // Both are stored against SKID.
                        String[] response = responseWorkMode.split("-");
                        String workStatus = response[0];
                        String latLongCheckStatus = response[1];
                        // The database is opened just for this update and closed right after it.
                        myDB.openDataBase();
                        myDB.updateWorkModeLatLong_(workStatus,latLongCheckStatus, SKID);
                        myDB.close();
                        alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक डाटा प्राप्त किया गया | ", R.drawable.ic_success);
                    } else {
                        // Because matches needs the whole string to fit, replies such as "1-0-2"
                        // or "ERROR" arrive here and show the raw text; "12-3" would pass and
                        // store "12" and "3".
                        alertDialogFinishUpdate(getResources().getString(R.string.app_name), "पुनः प्रयास करे\n"+"Error response:" + responseWorkMode, R.drawable.ic_warning);
                    }
                    } else {
                    // Null means no reply has been received, for example because the call threw
                    // before assigning it.
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "पुनः प्रयास करे\n"+"Error response:" + responseWorkMode, R.drawable.ic_warning);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches a single numeric value for SKID, stores it with UpdateLatGetLongStatus, and then
     * ends on a home-returning dialog.
     */
    public class AsyncTaskUpdateRange extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pdUpdateRange = new ProgressDialog(SyncActivity.this);
            pdUpdateRange.setTitle("जानकारी सर्वर से प्राप्त किया जा रहा है |");
            pdUpdateRange.setIcon(R.drawable.ic_sync_data);
            pdUpdateRange.setMessage(getResources().getString(R.string.please_wait));
            pdUpdateRange.setCancelable(false);
            pdUpdateRange.setIndeterminate(true);
            pdUpdateRange.show();
            super.onPreExecute();
        }

        @Override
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

        @Override
        protected void onPostExecute(String result) {
            if (pdUpdateRange != null) {
                pdUpdateRange.dismiss();
            }
            try {
                // Only an all-digit reply, for example "25", is stored and shown after the success
                // text; "25a" or an empty reply leads to the retry dialog.
                if (strUpdateRange.matches("[0-9]+")) {
                    myDB.openDataBase();
                    myDB.UpdateLatGetLongStatus(strUpdateRange, SKID);
                    myDB.close();
                    alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक डाटा प्राप्त किया गया | " + strUpdateRange, R.drawable.ic_success);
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
     * Uploads all unsent IN records in one request, marks the returned ids as uploaded, and
     * reports the outcome.
     */
    public class AsyncTaskAllFromData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pdSave = new ProgressDialog(SyncActivity.this);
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
            // The counter and the reply are reset at the start of every run, so repeated taps don't
            // carry counts or an earlier reply over.
            uploadCounter = 0;
            strDMResponse = null;
            if (connectionDetector.isConnectedToInternet()) {
                try {
                    // Read again here so that the vector sent reflects the table at the moment of
                    // upload.
                    val = myDB.getAllDataOfflineMillinerIN("N");

                    // An empty vector skips the server call, and the local "NODATA" marker leads
                    // to the no-data dialog.
                    if (val.size() > 0) {
                        strDMResponse = callWebService(mobileNumber,device_id, val);
                        // server returns the uploaded record ids separated by commas
                        String[] update = strDMResponse.split(",");
                        // The database is opened once around the whole loop rather than once for
                        // each id.
                        myDB.openDataBase();
                        for (int i = 0; i < update.length; i++) {
                            myDB.updateUploadStatusMillerIn_(update[i]);
                        }
                        myDB.close();
                    }else {
                        strDMResponse="NODATA";
                        Log.d("RESPONS IN", strDMResponse);
                    }
                } catch (Exception e) {
                    // After an exception, strDMResponse is either still null or holds the reply
                    // received before the failure, and onPostExecute decides from that value.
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

        @Override
        protected void onPostExecute(String result) {
            if (pdSave != null) {
                pdSave.dismiss();
            }
            try {
                // A null, empty or literal "null" reply counts as no contact with the server.
                if (strDMResponse!=null&&!strDMResponse.isEmpty()&&!strDMResponse.equals("null")) {
                    // "NODATA" comes from the local check above, while "WSFAIL" is a server reply;
                    // both keep the user on this screen.
                    if (strDMResponse.equalsIgnoreCase("NODATA")){

                        alertDialogCancel(getResources().getString(R.string.app_name), "अपलोड के लिए डाटा नहीं है ", R.drawable.ic_server_warning);

                    } else if(strDMResponse.equalsIgnoreCase("WSFAIL")){
                        alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करे|| ", R.drawable.ic_server_warning);
                    }else {
                        // Any other reply is taken as success and leads back to home through
                        // alertDialogFinishUpdate.
                        alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक  डाटा सुरक्षित किया गया |", R.drawable.ic_success);
                    }
                } else {
                    // Covers being offline, an exception thrown before a reply arrived, and an
                    // empty reply.
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.unable_to_connect_to_server), R.drawable.ic_server_warning);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }
}

/*
 * Lists locally stored gate-pass records whose upload flag is "N" for the mode passed in the
 * launching intent, and sends a chosen record to a SOAP web service. A tap on a row stores that
 * row's gate ID in strIMNumber and, if online, starts AsyncTaskSendFromDataToServer. The task
 * loads the record's data into val, calls callWebService on a background thread, and onPostExecute
 * maps strServerResponse to a dialog. A non-null reply that matches none of the known error codes
 * counts as success: it is split on commas, each part is marked uploaded locally, and the app
 * returns to HomeActivity. strIMNumber, val and strServerResponse are shared instance fields, so
 * each upload overwrites the previous one's values.
 */
package com.app.nic.getpassreqyeartwenty.activity.sync.upload;

import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.app.nic.getpassreqyeartwenty.databinding.ActivityListUploadBinding;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;

import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadListActivity extends AppCompatActivity implements IWsdl2CodeEvents {

    ActivityListUploadBinding mBindig;

    // TODO DATABASE OBJECT
    private DBAdapter myDB;


    /**
     * Record data for the selected gate ID, filled in doInBackground and passed unchanged to
     * sendMillerGatePassIN.
     */
    VectorGatePassMasterMiller val;

    private ProgressDialog pdSave;

    /**
     * Rows returned by loadList; the recycler adapter is built directly on this list.
     */
    private ArrayList<DBHelperGatePass> listFromUpload;

    /**
     * Secure ANDROID_ID of the device, sent with the mobile number on every upload.
     */
    private String device_id;
    /**
     * Gate ID of the row last tapped; both click handlers set it before starting the upload task,
     * which reads it in the background.
     */
    private String strIMNumber;

    private ConnectionDetector connectionDetector;
    private SessionManager sessionManager;

    private String mobileNumber;

    /**
     * Reply text from the service, or a local code such as "NODATA"; doInBackground resets it to
     * null, so null in onPostExecute means no reply was obtained.
     */
    private String strServerResponse;

    /**
     * Value of the "MODE" intent extra, used with the "N" flag to filter which records loadList
     * shows.
     */
    private String MODE;


    private RecyclerView rcViewMiller;

    private ListView lvFormUpload;
    private TextView tvActionBarTitle;
    private LinearLayout layoutActionBarBackBtn, lLayoutSyncBtn;




    private String strFromImage;
    private String strMillId;
    private String strTruckNo;
    private String strMillName;
    private String strSkName;
    private String strDriverName;

    private String strDoNo;
    private String strLat;
    private String strLon;

    private String strEntryDate;

    private String strResponseDoNo;
    private String strResponseDMNumber;

    private MillerReportAdapter millerReportAdapter;
    private MilerReportClickListener milerReportClickListener;

    private String strStatus;

    private CustomReqAdapter customReqAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindig= DataBindingUtil.setContentView(this,R.layout.activity_list_upload);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        mobileNumber = user.get("MOBILE");

        MODE = getIntent().getStringExtra("MODE");

        // Must run before loadList and before any click, since both use myDB and
        // connectionDetector.
        initObject();



        // Built before loadList is called because loadList hands this listener to the adapter;
        // creating it later would give the adapter a null listener.
        milerReportClickListener = new MilerReportClickListener() {
            @Override
            public void click(String strGateId) {
                strIMNumber= strGateId;
                // Checked here to show the no-internet dialog at once without opening the progress
                // dialog; doInBackground checks again.
                if (connectionDetector.isConnectedToInternet())
                {

                    // A new task object is needed for each upload because an AsyncTask instance
                    // can be executed only once.
                    new AsyncTaskSendFromDataToServer().execute();

                } else {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                }
            }
        };



        // TODO LOAD DATA
        loadList();

        //TODO UPLOAD SELECTED GATE PASS
        mBindig.lvFromUpload.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DBHelperGatePass objHelperRequest = (DBHelperGatePass) parent.getItemAtPosition(position);
                // Same upload flow as the recycler listener, but for rows of the ListView binding.
                strIMNumber = objHelperRequest.getGateID();

                if (connectionDetector.isConnectedToInternet())
                {

                    new AsyncTaskSendFromDataToServer().execute();

                } else {
                    alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection), R.drawable.ic_internet_off);
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * TODO INITIALIZE DATABASE OBJECT
     */
    private void initObject() {

        myDB = DBAdapter.getInstance(UploadListActivity.this);
        connectionDetector=new ConnectionDetector(UploadListActivity.this);

    }

    /**
     * TODO LOAD NOT YET UPLOADED LIST DATA
     */
    private void loadList() {
        try {
            // "N" selects records not yet uploaded; an empty or null result shows the no-data
            // image instead of the list.
            listFromUpload = myDB.getUnUploaded("N",MODE);
            if (listFromUpload == null || listFromUpload.size() == 0) {
                mBindig.rcViewMiller.setVisibility(View.GONE);
                mBindig.imgNoDataFound.setVisibility(View.VISIBLE);
            } else {
                mBindig.rcViewMiller.setVisibility(View.VISIBLE);
                mBindig.imgNoDataFound.setVisibility(View.GONE);

                millerReportAdapter= new MillerReportAdapter(listFromUpload,UploadListActivity.this,"SOURCE_UPLOAD",milerReportClickListener);
                mBindig.rcViewMiller.setAdapter(millerReportAdapter);
                // reverseLayout is true, so item 0 of listFromUpload is drawn at the bottom and
                // the last item at the top.
                mBindig.rcViewMiller.setLayoutManager(new LinearLayoutManager(UploadListActivity.this,LinearLayoutManager.VERTICAL,true));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blocking network call, reached only from doInBackground; an exception here propagates to
     * that method's catch, leaving strServerResponse null so onPostExecute shows the
     * unable-to-connect message.
     */
    public void callWebService() throws Exception {
        String url = "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL";

        WebService webService = new WebService(this, url);


        strServerResponse = webService.sendMillerGatePassIN(mobileNumber, device_id, val);

        Log.d("SRV_RESPONSE", strServerResponse);

    }


    //TODO WEBSERVICE CALL BACK METHOD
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
     * Informational dialog that is not cancelable, so only its OK button closes it and the screen
     * stays open.
     */
    public void alertDialogCancel(String strTitle, String strMessage, int icon) {
        final AlertDialog alertDialog = new AlertDialog.Builder(UploadListActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(icon);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * On OK this screen finishes and HomeActivity starts with CLEAR_TASK and NEW_TASK, so the
     * whole back stack is replaced.
     */
    public void alertDialogFinish(String strTitle, String strMessage, final int icon) {
        final AlertDialog alertDialog = new AlertDialog.Builder(UploadListActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                UploadListActivity.this.finish();

                Intent i = new Intent(UploadListActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        alertDialog.show();
    }

    /**
     * Success dialog; strDMNumber is the raw server reply. For "12,15" the split gives ["12","15"]
     * and updateUploadStatusMillerIn_ runs for "12" and then "15"; a reply with no comma gives one
     * part. If an update throws, the remaining parts are skipped, but the screen still goes home.
     */
    public void alertDialogFinishUpdate(String strTitle, String strMessage, final int icon, final String strDMNumber) {
        final AlertDialog alertDialog = new AlertDialog.Builder(UploadListActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                alertDialog.cancel();
                try {
                    String parts[] = strDMNumber.split(",");


                    for (int i = 0; i < parts.length; i++) {
                        myDB.updateUploadStatusMillerIn_(parts[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UploadListActivity.this.finish();

                Intent i = new Intent(UploadListActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        alertDialog.show();
    }


    //TODO CUSTOM ACTION BAR DEFINITION
    public void getCustomActionBar() {
        // Sets up a custom action bar view whose back button finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);

        View view = getSupportActionBar().getCustomView();

        layoutActionBarBackBtn = (LinearLayout) view.findViewById(R.id.layoutActionBarBackBtn);
        lLayoutSyncBtn = (LinearLayout) view.findViewById(R.id.lLayoutSync);

        tvActionBarTitle = (TextView) view.findViewById(R.id.tvActionBarTitleM);

        // INVISIBLE rather than GONE, so the hidden sync button still keeps its space in the bar.
        lLayoutSyncBtn.setVisibility(View.INVISIBLE);

        layoutActionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


       /**
        * One background upload of the record named by strIMNumber; progress is shown from
        * onPreExecute until onPostExecute.
        */
       public class AsyncTaskSendFromDataToServer extends AsyncTask<String, String, String>
        {

            /**
             * Before starting background thread Show Progress Dialog
             */
            @Override
            protected void onPreExecute() {

                // Kept in a field so onPostExecute, which runs on the UI thread, can dismiss the
                // same dialog.
                pdSave = new ProgressDialog(UploadListActivity.this);
                pdSave.setTitle("जानकारी सर्वर को भेजा जा रहा है |");
                pdSave.setIcon(R.drawable.ic_sync_data);
                pdSave.setMessage(getResources().getString(R.string.please_wait));
                pdSave.setCancelable(false);
                pdSave.setIndeterminate(true);

                pdSave.show();
                super.onPreExecute();
            }

            /**
             * Sending gate pass data to server in background thread
             * */
            @Override
            protected String doInBackground(String... f_url) {

                // Cleared first so a reply from an earlier upload cannot be reported for this one.
                strServerResponse = null;
                // When offline, strServerResponse stays null, so onPostExecute also shows the
                // unable-to-connect dialog after the no-internet one.
                if (connectionDetector.isConnectedToInternet()) {

                    try {

                                    val= myDB.getALLDataMillerIN(strIMNumber);
                                  // An empty result means no local data for the gate ID; the local
                                  // code "NODATA" is set instead of calling the service.
                                  if(val.size()>0)
                                  {
                                      callWebService();
                                  }
                                  else
                                  {
                                      strServerResponse = "NODATA";
                                      Log.d("RESPONS IN", strServerResponse);
                                  }

                    } catch (Exception e) {
                        // Any database or network exception is only printed; strServerResponse
                        // keeps whatever value it had, null unless the call returned.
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

                // The return value is unused; onPostExecute reads strServerResponse instead.
                return null;
            }

            /**
             * After completing background task Dismiss the progress dialog
             * **/
            @Override
            protected void onPostExecute(String file_url) {

                if (pdSave != null) {
                    pdSave.dismiss();
                }

                try {

                    // The constant is on the left of equalsIgnoreCase, so a null reply falls
                    // through every branch without throwing. FAIL and WSFAIL append the code to a
                    // retry message, and NOTFOUND and NODATA show the same text.
                    if ("FAIL".equalsIgnoreCase(strServerResponse)) {
                        alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करें |" + strServerResponse, R.drawable.ic_warning);

                    } else if ("WSFAIL".equalsIgnoreCase(strServerResponse)) {
                        alertDialogCancel(getResources().getString(R.string.app_name), "पुनः प्रयास करें |" + strServerResponse, R.drawable.ic_warning);
                    } else if ("ALREADYENTERED".equalsIgnoreCase(strServerResponse)) {
                        alertDialogCancel(getResources().getString(R.string.app_name), "गेट पास के लिये आवेदन किया जा चूका है |", R.drawable.ic_warning);
                    } else if ("NOTFOUND".equalsIgnoreCase(strServerResponse)) {
                        alertDialogCancel(getResources().getString(R.string.app_name), "कोई जानकारी उपलब्ध नहीं है |", R.drawable.ic_warning);
                    }
                    else if ("NODATA".equalsIgnoreCase(strServerResponse)) {
                        alertDialogCancel(getResources().getString(R.string.app_name), "कोई जानकारी उपलब्ध नहीं है |", R.drawable.ic_warning);
                    }
                    else {

                        // Any other non-null reply, for example "12,15", is passed on as the list
                        // of IDs to mark uploaded.
                        if(strServerResponse!=null) {

                            alertDialogFinishUpdate(getResources().getString(R.string.app_name), "सफलतापूर्वक सुरक्षित किया गया |", R.drawable.ic_success, strServerResponse);
                        }
                        else
                        {
                            // Reached when the reply is null: offline, an exception, or no value
                            // returned.
                            alertDialogCancel(getResources().getString(R.string.app_name), getResources().getString(R.string.unable_to_connect_to_server), R.drawable.ic_server_warning);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onPostExecute(file_url);
            }

        }



}

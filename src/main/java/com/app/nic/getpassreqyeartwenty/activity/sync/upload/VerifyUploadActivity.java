/*
 * Lists locally stored verification records that are still flagged "N" and uploads the one the
 * user taps to a SOAP web service. A tap copies that row's fields into activity fields and starts
 * AsyncTaskSendVerifyDataToServer. Its background step loads the miller-out data for the row's
 * gate ID and calls callWebService, which writes the reply into the shared field
 * strServerResponse. onPostExecute turns that reply into a dialog: known codes get an alert that
 * only closes, and any other reply counts as success. Confirming success marks the record "Y" and
 * restarts HomeActivity in a fresh task. initObject must run before loadList and before any tap,
 * since both use myDB and connectionDetector.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.Adapter.CustomReqAdapter;
import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.Evbevex.IWsdl2CodeEvents;
import com.Evbevex.VectorGatePassMillerOut;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityVerifyUploadBinding;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyUploadActivity extends AppCompatActivity implements IWsdl2CodeEvents
{
    /**
     * Set in onCreate; its lvFromUpload list view gets both the adapter and the row click
     * listener.
     */
    ActivityVerifyUploadBinding mBindig;

    /**
     * Records read with flag "N"; when it is empty no adapter is attached and the list stays
     * blank.
     */
    private ArrayList<DBHelperGatePass> listFromUpload;

    private CustomReqAdapter customReqAdapter;
    ListView lvFormUpload;
    /**
     * Shared database instance set by initObject; it is null until onCreate has called initObject.
     */
    private DBAdapter myDB;
    /**
     * A new dialog is built for each upload in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog pdSave;
    private ConnectionDetector connectionDetector;

    /**
     * mobileNumber comes from the session's "MOBILE" entry and device_id from ANDROID_ID; both are
     * sent with every upload.
     */
    private String mobileNumber,device_id;
    private SessionManager sessionManager;
    private String strFromImage;
    /**
     * Filled from the tapped row; of these, the upload path reads only strIMNumber, as the key for
     * getALLDataMillerOut.
     */
    private String strIMNumber,strSkName,strMillId,strMillName,strTruckNo,strDriverName,strEntryDate,strLat,strLon;

    /**
     * strServerResponse carries the result between threads: doInBackground and callWebService
     * write it, and onPostExecute reads it on the UI thread.
     */
    private String strResponseDoNo,strServerResponse,strDoNo,strServerDMNo,strStatus;
    /**
     * Loaded in doInBackground for the selected gate ID, then read by callWebService; it must be
     * set before the service call.
     */
    VectorGatePassMillerOut val;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBindig = DataBindingUtil.setContentView(this,R.layout.activity_verify_upload);

        device_id = android.provider.Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        mobileNumber = user.get("MOBILE");

        // initObject comes first because loadList queries myDB.
        initObject();
        loadList();
        mBindig.lvFromUpload.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Each getter fetches the same DBHelperGatePass row from the adapter at the tapped
                // position.
                strIMNumber = ((DBHelperGatePass) parent.getItemAtPosition(position)).getGateID();
                strDoNo = ((DBHelperGatePass) parent.getItemAtPosition(position)).getDono();
                strSkName = ((DBHelperGatePass) parent.getItemAtPosition(position)).getSKName();
                strMillId = ((DBHelperGatePass) parent.getItemAtPosition(position)).getMillid();
                strMillName = ((DBHelperGatePass) parent.getItemAtPosition(position)).getMillname();
                strTruckNo = ((DBHelperGatePass) parent.getItemAtPosition(position)).getTruckNo();
                strDriverName = ((DBHelperGatePass) parent.getItemAtPosition(position)).getGateID();
                strEntryDate = ((DBHelperGatePass) parent.getItemAtPosition(position)).getEntrydate();
                strLat = ((DBHelperGatePass) parent.getItemAtPosition(position)).getLat();
                strLon = ((DBHelperGatePass) parent.getItemAtPosition(position)).getLon();
                strFromImage = ((DBHelperGatePass) parent.getItemAtPosition(position)).getImg();

                // Connectivity is checked here and again in doInBackground, because the connection
                // can drop between the tap and the background run.
                if (connectionDetector.isConnectedToInternet())
                {
                    new AsyncTaskSendVerifyDataToServer().execute();
                }else
                {
                    alertDialogCancel(getResources().getString(R.string.app_name),getResources().getString(R.string.no_internet_connection),R.drawable.ic_internet_off);
                }
            }
        });
    }

    private void initObject()
    {
        myDB = DBAdapter.getInstance(this);
        connectionDetector = new ConnectionDetector(this);
    }

    private void loadList()
    {
        try
        {
            // "N" selects records not yet marked as uploaded; a successful upload later writes
            // "Y", so that record drops out of this query next time.
            listFromUpload = myDB.getUnUploadedVerifyData("N");
            if(listFromUpload.size() != 0)
            {
                customReqAdapter = new CustomReqAdapter(this, R.layout.custom_get_pass_req_listview, listFromUpload,"DESTINATION");
                mBindig.lvFromUpload.setAdapter(customReqAdapter);
                customReqAdapter.setNotifyOnChange(true);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public class AsyncTaskSendVerifyDataToServer extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            pdSave = new ProgressDialog(VerifyUploadActivity.this);
            pdSave.setTitle("\u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0938\u0930\u094d\u0935\u0930 \u0915\u094b \u092d\u0947\u091c\u093e \u091c\u093e \u0930\u0939\u093e \u0939\u0948 |");
            pdSave.setIcon(R.drawable.ic_app_icon);
            pdSave.setMessage(getResources().getString(R.string.please_wait));
            // Keeps the dialog up until onPostExecute dismisses it, which also blocks further taps
            // on the list while the upload runs.
            pdSave.setCancelable(false);
            pdSave.setIndeterminate(true);
            pdSave.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params)
        {
            // Reset on each run so a reply from an earlier tap is never reused; if it stays null,
            // onPostExecute shows the unable-to-connect alert.
            strServerResponse = null;
            if (connectionDetector.isConnectedToInternet())
            {
                try
                {
                    val = myDB.getALLDataMillerOut(strIMNumber);

                    // An empty vector skips the service call and sets the local code "NODATA",
                    // which shares the no-information message with the server's "NOTFOUND".
                    if(val.size()>0)
                    {
                        callWebService();
                    }else
                    {
                        strServerResponse = "NODATA";
                        Log.d("RESPONS IN", "" + strServerResponse);
                    }

                } catch (Exception e)
                {
                    // An exception thrown before the reply is assigned leaves strServerResponse
                    // null, so it is reported as a connection failure.
                    e.printStackTrace();
                }
            }else
            {
                // dialogs must be created on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialogCancel(getResources().getString(R.string.app_name),getResources().getString(R.string.no_internet_connection),R.drawable.ic_internet_off);
                    }
                });
            }
            // The return value is ignored; onPostExecute reads strServerResponse instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (pdSave != null)
            {
                pdSave.dismiss();
            }

            try
            {
                // Null covers three cases: no connection during the background step, an exception,
                // or a service call that returned null.
                if(strServerResponse == null)
                {
                    alertDialogCancel(getResources().getString(R.string.app_name),getResources().getString(R.string.unable_to_connect_to_server),R.drawable.ic_server_warning);
                }else if(strServerResponse.equalsIgnoreCase("FAIL"))
                {
                    // "FAIL" and "WSFAIL" show the same fixed retry message.
                    alertDialogCancel(getResources().getString(R.string.app_name),"\u092a\u0941\u0928\u0903 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 |",R.drawable.ic_warning);
                }else if(strServerResponse.equalsIgnoreCase("WSFAIL"))
                {
                    alertDialogCancel(getResources().getString(R.string.app_name),"\u092a\u0941\u0928\u0903 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 |",R.drawable.ic_warning);
                }else if(strServerResponse.equalsIgnoreCase("ALREADYENTERED"))
                {
                    // "ALREADYENTERED" gets its own fixed message and leaves the local record
                    // unchanged.
                    alertDialogCancel(getResources().getString(R.string.app_name),"\u0917\u0947\u091f \u092a\u093e\u0938 \u0915\u0947 \u0932\u093f\u092f\u0947 \u0906\u0935\u0947\u0926\u0928 \u0915\u093f\u092f\u093e \u091c\u093e \u091a\u0942\u0915\u093e \u0939\u0948 |",R.drawable.ic_warning);
                }else if(strServerResponse.equalsIgnoreCase("NOTFOUND") || strServerResponse.equalsIgnoreCase("NODATA"))
                {
                    alertDialogCancel(getResources().getString(R.string.app_name),"\u0915\u094b\u0908 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0928\u0939\u0940\u0902 \u0939\u0948 |",R.drawable.ic_warning);
                }else
                {
                    // Any reply other than the codes above counts as success, and its text becomes
                    // the key for the local status update.
                    if(strServerResponse != null)
                    {
                        alertDialogFinish(getResources().getString(R.string.app_name), "\u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u0915\u093f\u092f\u093e \u0917\u092f\u093e |", R.drawable.ic_success, strServerResponse);
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    public void callWebService() throws Exception
    {
        // The session's mobile number fills the first parameter of the service call and ANDROID_ID
        // the second.
        String IMEI = mobileNumber;
        String DeviceID = device_id;

        // A new client is built for each upload; sendMillerGatePassOut returns its reply directly,
        // so this blocks the background thread until the service answers.
        WebService webService = new WebService(VerifyUploadActivity.this, "https://mobile-service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        strServerResponse = webService.sendMillerGatePassOut(IMEI, DeviceID, val);
        Log.d("RESPONS IN", strServerResponse);
    }
    @Override
    public void Wsdl2CodeStartedRequest()
    {

    }

    @Override
    public void Wsdl2CodeFinished(String methodName, Object Data)
    {

    }

    @Override
    public void Wsdl2CodeFinishedWithException(Exception ex)
    {

    }

    @Override
    public void Wsdl2CodeEndedRequest()
    {

    }

    /**
     * Non-cancelable alert whose single OK button only closes it; every failure and no-connection
     * case uses it. It must be called on the UI thread.
     */
    public void alertDialogCancel(String strTitle, String strMessage, int img)
    {
        final AlertDialog alertDialog = new AlertDialog.Builder(VerifyUploadActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(img);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                alertDialog.cancel();

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shown only for a success reply; strDMNumber is that reply text, used as the key when the
     * local record is marked uploaded.
     */
    public void alertDialogFinish(String strTitle, String strMessage, int img, final String strDMNumber) {

        final AlertDialog alertDialog = new AlertDialog.Builder(VerifyUploadActivity.this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(img);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                // This local val shadows the vector field of the same name; it holds the update's
                // return value, with -1 checked separately.
                long val = myDB.updateGatePassVarifyUpdateStatus(strDMNumber, "Y");
                if (val != -1) {
                    // Both update outcomes close this screen and go home, so the user leaves
                    // either way once OK is pressed.
                    finish();
                    Intent intent = new Intent(VerifyUploadActivity.this, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the existing task, so pressing
                    // Back from home cannot return to this upload list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    finish();
                    Intent intent = new Intent(VerifyUploadActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
}

/*
 * Runs the home dashboard of a gate-pass app. It reads the logged-in representative's details from
 * the local database, shows the mill name, version and online/offline mode, and routes taps to the
 * scanner, sync, report, mill-premises and CMR screens. onCreate builds helpers, binds views,
 * loads pending-upload counts and user details, and, when a connection exists, starts
 * AsyncGetServerData to fetch a status, range and key for the user's mobile number and store them
 * through DBAdapter. Opening the scanner passes three checks in order: work mode with
 * connectivity, the automatic-time setting cached in onStart, and the count of rows still marked
 * "N". Both exit paths back up the files directory with Security.backupDB before leaving for the
 * home screen.
 */
package com.app.nic.getpassreqyeartwenty.activity.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.Database.DBHelperRegistration;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.cmrcenter.CMRCenterActivity;
import com.app.nic.getpassreqyeartwenty.activity.info.AppInfoActivity;
import com.app.nic.getpassreqyeartwenty.activity.millerparisar.DMRequestActivity;
import com.app.nic.getpassreqyeartwenty.activity.report.ReportHomeActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.SyncActivity;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.app.nic.getpassreqyeartwenty.utility.Security;
import com.google.zxing.client.android.societygatepass.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own click listener, so each view registered in setListener reaches onClick, which
 * dispatches on the view id.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView btnSociety, btnSangrahanKendra, btnSync, btnCMRCenter, btnReport, btnMillerParisar;
    private LinearLayout layoutActionBarBackBtn, lLayoutSyncBtn, layoutClosedApp;
    private TextView tvActionBarTitle, tvSystemDate, tvMillSKNameH, tvVersion, heading, tvMillIDH;
    /**
     * Created in onPreExecute and dismissed in onPostExecute of the server task; null until the
     * first fetch starts.
     */
    private ProgressDialog pd;
    /**
     * Raw server reply, written on the background thread in doInBackground and parsed only in
     * onPostExecute on the UI thread; stays null if no fetch has run.
     */
    String strGetData;

    private TextView tvUploadWarning;
    DBAdapter myDb;
    /**
     * listFromUpload is reassigned from getUnUploadedData("N") by loadList, checkOfflineData,
     * checkOfflineDataDASHBOARD and the scan-blocking branches, so its size is that of whichever
     * of these queries ran last.
     */
    private ArrayList<DBHelperGatePass> listFromUpload, listToUpload;
    private ArrayList<DBHelperRegistration> listLoginTbStatus;
    /**
     * Raw automatic-date-and-time setting, refreshed in onStart; the scan methods treat "0" as
     * automatic time switched off and refuse to open the scanner.
     */
    private String timeSettings;
    private LinearLayout layoutOfflineData;
    private TextView tvUploadDataOff, tvOfflineDataCount, tvRepName, tvRepMobileNumber, tvWorkMode;

    /**
     * Filled from the first user row in getData; strMillId and strRepMobileNumber are passed to
     * the scanner and CMR screens, and strRepMobileNumber keys the server fetch.
     */
    String strRepName, strRepMobileNumber, strMillName, strMillId;
    String strGetStatus;
    private ConnectionDetector connectionDetector;
    /**
     * "1" means online mode and "0" offline mode, as loaded by getData; onClick compares the
     * trimmed value ignoring case.
     */
    String mode;
    private String strLattitude, strLongitude;

    String version;

    private  LinearLayout cardViewCMRCenter,cardViewReport,cardViewSociety,cardViewSynce,cardViewWarehouse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initObject();
        initWidgets();
        loadList();
        setListener();
        // get app version
        version = getAppVerison();
        getData();
        if (connectionDetector.isConnectedToInternet()) {
            // The fetch runs only when a connection is detected at creation; starting offline
            // skips it and keeps whatever status is already stored.
            new AsyncGetServerData().execute();
        }
        setTextView();
        getSystemDate();  // get system date
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Exit and the action-bar up arrow both lead to the backup-and-exit confirmation; settings
        // opens the app info screen. The up case returns true so the superclass does not also
        // handle it, while the other two fall through to super.
        switch (item.getItemId()) {
            case R.id.menu_exit:
                showAlertDialog();
                break;
            case R.id.menu_settings:
                Intent intent = new Intent(HomeActivity.this, AppInfoActivity.class);
                startActivity(intent);
                break;
            case android.R.id.home:
                showBackupDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, such as after SyncActivity, so the offline-data
        // banner and count are recomputed from the database each time.
        super.onResume();
        checkOfflineDataDASHBOARD();
    }


    @Override
    public void onClick(View view) {
        // Both scanning buttons depend on mode: in online mode ("1") they need a live connection,
        // else a warning dialog says the centre is not valid for offline processing; in offline
        // mode ("0") they go straight to the capture checks; any other mode value does nothing.
        // Sync and the offline-data text both open SyncActivity.
        switch (view.getId()) {
            case R.id.btnSociety: // get start info activity class
                Log.d("Time Info", this.timeSettings);
                if (mode.trim().equalsIgnoreCase("1")) { // online
                    if (connectionDetector.isConnectedToInternet()) {
                        captureActivitySociety();
                    } else {
                        alertDialog(getResources().getString(R.string.app_name),
                                "यह उपार्जन केंद्र ऑफलाइन प्रक्रिया के लिए वैध नहीं है | ", R.drawable.ic_warning);
                    }

                } else if (mode.trim().equalsIgnoreCase("0")) {
                    captureActivitySociety();
                }
                break;

            case R.id.btnSangrahanKendra://get start info
                if (mode.trim().equalsIgnoreCase("1")) { // online
                    if (connectionDetector.isConnectedToInternet()) {
                        captureActivitySangrahanKendra();
                    } else {
                        alertDialog(getResources().getString(R.string.app_name),
                                "यह संग्रहण केंद्र ऑफलाइन प्रक्रिया के लिए वैध नहीं है | ", R.drawable.ic_warning);
                    }
                } else if (mode.trim().equalsIgnoreCase("0")) {
                    captureActivitySangrahanKendra();
                }
                break;

            case R.id.btnSync:/// check for unupload data
            case R.id.tvUploadDataOff:// unloaded data list
                Intent intentSync = new Intent(HomeActivity.this, SyncActivity.class);
                startActivity(intentSync);
                break;
            case R.id.btnReport:// open reports
                Intent intenteReport = new Intent(HomeActivity.this, ReportHomeActivity.class);
                startActivity(intenteReport);
                break;
            case R.id.btnMillerParisar:// check passes at the mill premises
                startActivity(new Intent(HomeActivity.this, DMRequestActivity.class));
                break;
            case R.id.btnCMRCenter:// open CMR center
                // The CMR screen needs the network; without it the user gets a dialog whose OK
                // button opens the system settings.
                if (connectionDetector.isConnectedToInternet()) {// check for network connection
                    Intent intentCMR = new Intent(HomeActivity.this, CMRCenterActivity.class);
                    intentCMR.putExtra("MILL_ID", strMillId);
                    intentCMR.putExtra("MOBILE_NO", strRepMobileNumber);
                    startActivity(intentCMR);
                } else {
                    alertDialogNetwork("आपके डिवाइस में इंटरनेट सेवा उपलब्ध नहीं है | कृपया इंटरनेट ऑन कर पुन: प्रयास करे |");

                }

                break;

        }
    }


    /**
     * Opens the QR capture screen tagged "SOC", but only when automatic time is on and the
     * pending-upload count is below Constant.UPLOAD_COUNT; otherwise a blocking dialog tells the
     * user why.
     */
    private void captureActivitySociety() {
        // contentEquals("0") matches only that exact string, checked against the value cached in
        // onStart rather than a fresh read.
        if (timeSettings.contentEquals("0")) {
            alertDialog(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.if_time_not_auto_zone), R.drawable.ic_warning);
        } else {
            if (!checkOfflineData()) {
                // start capture activity
                Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
                intent.putExtra("ID", "SOC");
                intent.putExtra("MILL_ID", strMillId);
                // The receiving screen must read this exact key to get the lock/unlock status.
                intent.putExtra("STAUTS", strGetStatus); // gps status lock/unlock
                startActivity(intent);
            } else {
                // Reloads the list so the dialog shows the current pending count; if the query
                // throws, the list loaded by checkOfflineData is kept.
                try {
                    listFromUpload = myDb.getUnUploadedData("N");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog(getResources().getString(R.string.app_name), "आपके डिवाइस में ऑफलाइन डाटा  की संख्या " +
                        listFromUpload.size() + " हो चुकी है , कृपया ऑफलाइन की जानकारी  पहले अपलोड करे |", R.drawable.ic_warning);
            }
        }
    }

    /**
     * Same gating as captureActivitySociety; only the "SAN" tag passed to the capture screen
     * differs.
     */
    private void captureActivitySangrahanKendra() {

        if (timeSettings.contentEquals("0")) {
            alertDialog(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.if_time_not_auto_zone), R.drawable.ic_warning);

        } else {
            if (!checkOfflineData()) {
                // start capture activity
                Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
                intent.putExtra("ID", "SAN");
                intent.putExtra("MILL_ID", strMillId);
                intent.putExtra("STAUTS", strGetStatus); // gps status lock/unlock
                startActivity(intent);
            } else {
                try {
                    listFromUpload = myDb.getUnUploadedData("N");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog(getResources().getString(R.string.app_name), "आपके डिवाइस में ऑफलाइन डाटा  की संख्या " +
                        listFromUpload.size() + " हो चुकी है , कृपया ऑफलाइन की जानकारी  पहले अपलोड करे |", R.drawable.ic_warning);
            }
        }

    }

    /**
     * Picks the sync icon: the offline-sync image when at least one row is pending, the online
     * image when none or when the query returns null. Any exception leaves the icon as defined in
     * the layout. Also loads listToUpload from getUnUploadedVerifyData.
     */
    private void loadList() {

        try {
            listFromUpload = myDb.getUnUploadedData("N");
            listToUpload = myDb.getUnUploadedVerifyData("N");

            if (listFromUpload != null && listFromUpload.size() > 0) {
                btnSync.setImageResource(R.drawable.ic_offline_sync);
            } else {
                btnSync.setImageResource(R.drawable.ic_online_sync);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation shown from the exit menu item; not cancelable, so the user must press yes or
     * no.
     */
    public void showAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setIcon(R.drawable.ic_app_icon);
        alertDialogBuilder
                .setMessage("क्या आप एप्लीकेशन बंद करना चाहते है ?")
                .setCancelable(false)
                .setPositiveButton("हां", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //DB Path to backup
                        String currentDBPath =
                                getFilesDir().getPath();
                        // Backs up the app's files directory before leaving, passing a fixed
                        // password string to Security.backupDB.
                        Security.backupDB(currentDBPath, HomeActivity.this, "<BACKUP_PASSWORD>");

                        // Launching the home category with a new-task flag brings the launcher
                        // forward; finishAffinity then closes this activity and those below it in
                        // the task, so back does not return here.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finishAffinity();
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Settings.Global.AUTO_TIME is read through Settings.System; the value is "1" when
        // automatic time is on and "0" when off. Reading it in onStart picks up a change made in
        // system settings once the user returns.
        timeSettings = Settings.System.getString(getContentResolver(), Settings.Global.AUTO_TIME);
    }

    // Initiate widget
    public void initWidgets() {
        // Binds views by id; must run before setListener, loadList and getData, which dereference
        // these fields.
        btnSociety = (ImageView) findViewById(R.id.btnSociety);
        btnSangrahanKendra = (ImageView) findViewById(R.id.btnSangrahanKendra);
        btnSync = (ImageView) findViewById(R.id.btnSync);
        btnCMRCenter = (ImageView) findViewById(R.id.btnCMRCenter);
        heading = (TextView) findViewById(R.id.heading);
        layoutOfflineData = (LinearLayout) findViewById(R.id.layoutOfflineData);
        tvUploadDataOff = (TextView) findViewById(R.id.tvUploadDataOff);
        this.tvVersion = (TextView) findViewById(R.id.tvVersion);
        this.btnReport = (ImageView) findViewById(R.id.btnReport);
        this.btnMillerParisar = (ImageView) findViewById(R.id.btnMillerParisar);

        this.tvUploadWarning = (TextView) findViewById(R.id.tvUploadWarning);
        this.tvWorkMode = (TextView) findViewById(R.id.tvWorkMode);

        this.cardViewCMRCenter = (LinearLayout) findViewById(R.id.cardViewCMRCenter);
        this.cardViewReport = (LinearLayout) findViewById(R.id.cardViewReport);
        this.cardViewSociety = (LinearLayout) findViewById(R.id.cardViewSociety);
        cardViewSynce = (LinearLayout) findViewById(R.id.cardViewSync);
        this.cardViewWarehouse= (LinearLayout) findViewById(R.id.cardViewWarehouse);

        this.tvOfflineDataCount = (TextView) findViewById(R.id.tvOfflineDataCount);

    }

    // End initiate widget

    // Initiate object
    public void initObject() {
        connectionDetector = new ConnectionDetector(HomeActivity.this);
        myDb = DBAdapter.getInstance(HomeActivity.this);
    } // End initiate object

    /**
     * Returns the versionName from the package manager, falling back to Constant.APP_VERSION if
     * the package lookup fails.
     */
    public String getAppVerison() {
        String version;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = Constant.APP_VERSION;
        }
        return version;
    }

    public void getCustomActionBar() {


    }

    public void setTextView() {
        // With mill name "X" and id "12" the heading reads "X (12)"; version "2.1" shows as
        // "v2.1-" followed by Constant.RELEASED_DATE. If getData loaded nothing, name and id print
        // as "null".
        heading.setText(strMillName + " (" + strMillId + ")");
        tvVersion.setText("v" + version + "-" + Constant.RELEASED_DATE);

    }

    public void setListener() {
        // Registers this activity for each tappable view so onClick can dispatch by id.
        this.btnSociety.setOnClickListener(this);
        this.btnSangrahanKendra.setOnClickListener(this);
        this.btnSync.setOnClickListener(this);
        this.btnCMRCenter.setOnClickListener(this);
        tvUploadDataOff.setOnClickListener(this);
        btnReport.setOnClickListener(this);
        btnMillerParisar.setOnClickListener(this);

        this.cardViewWarehouse.setOnClickListener(this);
        this.cardViewSynce.setOnClickListener(this);
        this.cardViewSociety.setOnClickListener(this);
        this.cardViewReport.setOnClickListener(this);
        this.cardViewCMRCenter.setOnClickListener(this);

    }


    public void getSystemDate() {
        try {
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = df.format(c);
        } catch (Exception e) {
            e.printStackTrace();
            tvSystemDate.setText("");
        }
    }


    public void getData() {
        try {
            // Copies fields from the first user row only; a null list leaves them all unset, and
            // an exception such as an empty list is caught by the outer handler with the same
            // result.
            listLoginTbStatus = myDb.getUserDetails();//Get user detail

            if (listLoginTbStatus != null) {
                // This status becomes the "STAUTS" extra sent to the scanner.
                strGetStatus = listLoginTbStatus.get(0).getCheckLatLongStatus();//Get gate pass lock unlock status
                strRepMobileNumber = listLoginTbStatus.get(0).getMobileNo();//Get mobile no
                strRepName = listLoginTbStatus.get(0).getName();//Get rep name
                strMillName = listLoginTbStatus.get(0).getMillName();//Get mill name where he is working
                strMillId = listLoginTbStatus.get(0).getSKID();//Get mill id
                mode = listLoginTbStatus.get(0).getMode();
                try {
                    // Puts a green dot beside tvWorkMode for "1" and a red one for "0"; other
                    // values leave the layout's drawable unchanged.
                    if (mode.trim().equalsIgnoreCase("1")) {//Set green icon for online mode
                        Drawable img = getResources().getDrawable(R.drawable.ic_circle_online);
                        this.tvWorkMode.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    } else if (mode.trim().equalsIgnoreCase("0")) {//Set red icon for offline mode
                        Drawable img = getResources().getDrawable(R.drawable.ic_circle_offline);
                        this.tvWorkMode.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic non-cancelable dialog whose single OK button closes it; used for mode, time and
     * offline-count warnings.
     */
    public void alertDialog(String strTitle, String strMessage, int icon) {
        AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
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
     * Cancelable network alert; OK also opens the system settings, while dismissing with back just
     * leaves the user here.
     */
    public void alertDialogNetwork(String strMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
        alertDialog.setTitle("अलर्ट");
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(R.drawable.ic_internet_off);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        alertDialog.show();
    }

    /**
     * Same as alertDialog except the OK text comes from R.string.ok_eng; used to report the server
     * fetch result.
     */
    public void alertDialogUpdate(String strTitle, String strMessage, int icon) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strMessage);
        alertDialog.setIcon(icon);
        alertDialog.setButton(getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Fetches a comma-separated reply for the user's mobile number using the
     * "getMillerGPSLockOpen" method name and stores its three parts through updateAPIStatus. A
     * non-cancelable progress dialog stays up from onPreExecute until onPostExecute.
     */
    public class AsyncGetServerData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(HomeActivity.this);
            pd.setTitle(R.string.sync);
            pd.setIcon(R.drawable.ic_app_icon);
            pd.setMessage(getResources().getString(R.string.please_wait));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; the reply is kept in strGetData rather than returned, so
            // the result argument of onPostExecute is always null.
            strGetData = WebService.getServerData(strRepMobileNumber,"getMillerGPSLockOpen");
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }
            try {
                // A reply of "FAIL", in any case, counts as failure; a null reply throws here and
                // the catch swallows it, showing no message.
                if (strGetData.equalsIgnoreCase("FAIL")) {
                    Toast toast = Toast.makeText(HomeActivity.this, "पुनः प्रयास करें |", Toast.LENGTH_LONG);
                    toast.show();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    // response: status,range,api key
                    String[] arr = strGetData.split(",");
                    // A reply "1,500,k" splits into status "1", range "500" and key "k". With
                    // fewer than three parts an index exception is caught below, so nothing is
                    // saved or shown.
                    String checkStaus = arr[0];
                    String range = arr[1];
                    String apiKey = arr[2];

                    int value = myDb.updateAPIStatus(checkStaus, range, apiKey, strRepMobileNumber);
                    Log.d("Update Value", String.valueOf(value));
                    // Only -1 from updateAPIStatus is treated as failure; any other value,
                    // including 0, shows the success dialog.
                    if (value != -1) {
                        alertDialogUpdate("मिलेर गेट पास", "सफलता पूर्वक सर्वर से डाटा प्राप्त किया गया|", R.drawable.ic_warning);
                    } else {
                        alertDialogUpdate("मिलेर गेट पास", "दोबारा प्रयास करे |", R.drawable.ic_warning);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Same backup-and-exit confirmation as showAlertDialog, opened by the action-bar up arrow
     * instead of the exit menu item.
     */
    public void showBackupDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setIcon(R.drawable.ic_app_icon);
        alertDialogBuilder
                .setMessage("क्या आप एप्लीकेशन बंद करना चाहते है ?")
                .setCancelable(false)
                .setPositiveButton("हां", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //DB Path to backup
                        String currentDBPath =
                                getFilesDir().getPath();
                        Security.backupDB(currentDBPath, HomeActivity.this, "<BACKUP_PASSWORD>");

                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finishAffinity();
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Returns true once pending "N" rows reach Constant.UPLOAD_COUNT; since the test is >=,
     * hitting the limit exactly already blocks scanning. A null list or a query exception yields
     * false, so scanning proceeds.
     */
    private boolean checkOfflineData() {

        boolean isOfflineData = false;

        try {
            listFromUpload = myDb.getUnUploadedData("N");

            if (listFromUpload != null && listFromUpload.size() >= Constant.UPLOAD_COUNT) {
                isOfflineData = true;
            } else {
                isOfflineData = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isOfflineData;
    }

    // show upload warning when offline data count reaches the warning limit
    private void checkOfflineDataDASHBOARD() {

        try {

            listFromUpload = myDb.getUnUploadedData("N");

            // Uses Constant.WARNING_COUNT, a threshold separate from the UPLOAD_COUNT that blocks
            // scanning, to show the blinking banner and count. Below it, or with a null list, the
            // banner and offline layout are hidden.
            if (listFromUpload != null && listFromUpload.size() >= Constant.WARNING_COUNT) {
                try {

                    layoutOfflineData.setVisibility(View.VISIBLE);
                    tvUploadWarning.setVisibility(View.VISIBLE);
                    // The blink animation is loaded from resources on each call, and the banner
                    // text repeats the pending count.
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                    tvOfflineDataCount.setText(String.valueOf(listFromUpload.size()));
                    tvUploadWarning.startAnimation(animation);
                    tvUploadWarning.setText("कृपया आवक -जावक की जानकारी अपलोड करे | ऑफलाइन डाटा की संख्या " + listFromUpload.size() + " हो चुकी है |");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvUploadWarning.setText("No Offline Data");
                tvUploadWarning.setVisibility(View.GONE);
                layoutOfflineData.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

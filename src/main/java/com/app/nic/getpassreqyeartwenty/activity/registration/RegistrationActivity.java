/*
 * Collects mill id, mill name, representative name and mobile number. It stores them with the
 * device id, app version and last known location as the registration row, then opens the
 * dashboard. onCreate checks chkRegister first and skips the form when a row exists. register
 * validates the input, inserts the row, and only on success writes the session and leaves.
 */
package com.app.nic.getpassreqyeartwenty.activity.registration;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.Database.DBAdapter;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.BaseActivity;
import com.app.nic.getpassreqyeartwenty.activity.home.HomeActivity;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

/**
 * Registers the device for a mill: writes the SKRegistration row that the dashboard, sync and
 * report screens read, and the session (NAME, MOBILE) that the splash and the uploads read. A
 * device that is registered already goes straight to the dashboard.
 */
public class RegistrationActivity extends BaseActivity {
    private EditText etMillId, etMillName, etRepName, etMobileNo;
    private Button btnRegister;
    DBAdapter myDb;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDb = DBAdapter.getInstance(this);
        // Returns before setContentView, so the views and sessionManager stay unset; openHome
        // finishes this screen at once.
        if (myDb.chkRegister() != null) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_registration);
        // Created only on the unregistered path, since only register uses it.
        sessionManager = new SessionManager(this);

        etMillId = (EditText) findViewById(R.id.etMillId);
        etMillName = (EditText) findViewById(R.id.etMillName);
        etRepName = (EditText) findViewById(R.id.etRepName);
        etMobileNo = (EditText) findViewById(R.id.etMobileNo);
        btnRegister = (Button) findViewById(R.id.btnRegister);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
    }

    private void register() {
        String millId = etMillId.getText().toString().trim();
        String millName = etMillName.getText().toString().trim();
        String repName = etRepName.getText().toString().trim();
        String mobileNo = etMobileNo.getText().toString().trim();

        // Fields are checked in form order and only the first empty one is reported. Input is
        // trimmed, so a field holding only spaces counts as empty.
        if (millId.isEmpty()) {
            alertDialog(getResources().getString(R.string.enter_mill_id));
        } else if (millName.isEmpty()) {
            alertDialog(getResources().getString(R.string.enter_mill_name));
        } else if (repName.isEmpty()) {
            alertDialog(getResources().getString(R.string.enter_rep_name));
        } else if (mobileNo.isEmpty()) {
            alertDialog(getResources().getString(R.string.enter_mobile_no));
        } else {
            // ANDROID_ID is the device id written into the registration row.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String[] latLon = getLastLocation();
            // Offline mode "0", lock status "0", range "0" and no map key until Sync's "get data"
            // and HomeActivity.AsyncGetServerData store the mill's own from the server.
            long value = myDb.insertIntoRegister(millId, deviceId, mobileNo, getAppVersion(), latLon[0], latLon[1],
                    repName, Constant.MILL_YEAR, "0", millName, "", "0", "0", getSystemDateTime());
            // -1 is the failure value checked. The session is written only after the row is
            // stored, so a failed insert leaves the session untouched.
            if (value == -1) {
                alertDialog(getResources().getString(R.string.register_failed));
            } else {
                sessionManager.createUserSession(repName, mobileNo);
                openHome();
            }
        }
    }

    /**
     * Reads versionName from the installed package; if the package can't be found, it returns
     * Constant.APP_VERSION instead.
     */
    private String getAppVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Constant.APP_VERSION;
        }
    }

    private void openHome() {
        // finish removes this screen from the back stack, so Back from the dashboard does not
        // return to the form.
        startActivity(new Intent(RegistrationActivity.this, HomeActivity.class));
        finish();
    }
}

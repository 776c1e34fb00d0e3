/*
 * Shows the splash screen and gates entry to registration behind four runtime permissions.
 * onCreate labels the register button with the saved user name, or a fixed prompt when none is
 * stored, and shows the app version with the release constant. Tapping that label checks location,
 * camera and external-storage read and write. When all are granted it opens RegistrationActivity
 * and closes itself. Otherwise it requests them, and onRequestPermissionsResult either continues
 * the same way or offers to ask again.
 */
package com.app.nic.getpassreqyeartwenty.activity.splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Database.DBAdapter;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.registration.RegistrationActivity;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import java.util.HashMap;

public class SplashActivity extends Activity {

    private TextView TitleView, tvUserName, tvHeadingBottom, tvHeadingMiddle;
    private LinearLayout layoutCGLogo;
    final Handler handler = new Handler();
    private final int SPLASH_TIMEOUT = 2000; // 2 sec
    private AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
    private LinearLayout imgBtnStart;
    private TextView tvRegister, tvVersion;
    private String strRegUserName, version, strimeiNumber, density;
    private SessionManager sessionManager;

    DBAdapter myDb;
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 999;
    private TelephonyManager mTelephonyManager;
    /**
     * Request code sent with the four-permission request; onRequestPermissionsResult acts only
     * when the returned code equals it, so both places must use this constant.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_splash);

        tvRegister = (TextView) findViewById(R.id.tvRegister);
        myDb = DBAdapter.getInstance(this);
        tvVersion = (TextView) findViewById(R.id.tvVersion);

        sessionManager = new SessionManager(this);

        // The stored NAME decides the label: a saved name means the user registered before and is
        // shown as is; null means no registration, so a fixed registration prompt is used.
        HashMap<String, String> user = sessionManager.getUserDetails();
        strRegUserName = user.get("NAME");

        try {
            if (strRegUserName != null) {
                tvRegister.setText(strRegUserName);
            } else {
                tvRegister.setText("रजिस्टर करे");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // versionName from the package manager is preferred; if the package lookup fails,
            // Constant.APP_VERSION is used so the label still gets a version.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = Constant.APP_VERSION;
        }

        // The label reads v, the version, a hyphen, then Constant.RELEASED_DATE; version 2.1 gives
        // v2.1- followed by the release constant.
        tvVersion.setText("v" + version + "-" + Constant.RELEASED_DATE);

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this activity, tapping the label is the only way forward: with every
                // permission granted it opens registration at once, otherwise it asks for them and
                // the result callback decides whether to continue.
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    Intent toIntroClass = new Intent(SplashActivity.this, RegistrationActivity.class);
                    startActivity(toIntroClass);
                    // finish removes the splash from the back stack, so Back from registration
                    // does not return here.
                    finish();
                }
            }
        });
    }

    /**
     * Returns true only when location, camera, external-storage write and read are all granted; a
     * single denial fails the whole check and leads to a new request.
     */
    private boolean checkPermission() {
        int location = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int media_write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int media_read = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);


        return location == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && media_write == PackageManager.PERMISSION_GRANTED && media_read == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // This order is the order of grantResults in onRequestPermissionsResult (location, camera,
        // write, read); changing it means changing the index checks there too.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array means the request was cancelled, so nothing happens and
                // the user stays on the splash screen.
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean camra = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean media_write = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean media_read = grantResults[3] == PackageManager.PERMISSION_GRANTED;

                    if (locationAccepted && camra && media_write && media_read) {
                        Toast.makeText(this, "Permission Granted, Now you can access location, Camera,external storage", Toast.LENGTH_LONG).show();
                        Intent toIntroClass = new Intent(SplashActivity.this, RegistrationActivity.class);
                        startActivity(toIntroClass);
                        finish();
                    } else {

                        // After a denial, a dialog appears only on API 23 and above and only when
                        // the system says a rationale for location should be shown. Otherwise, for
                        // example after the user chose not to be asked again, the callback ends
                        // silently and the splash stays open.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to all  permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // OK sends the same four-permission request with the
                                                    // same code, which brings control back to this
                                                    // method.
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }
                        }

                    }
                }

                break;
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog and leaves the user on the splash
     * screen.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(SplashActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

}

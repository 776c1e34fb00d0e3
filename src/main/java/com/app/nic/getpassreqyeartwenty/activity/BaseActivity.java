package com.app.nic.getpassreqyeartwenty.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.utility.CameraUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date, location and camera helpers and the alert dialogs shared by the screens built on it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The form the database's date() queries and the list adapters read.
     */
    public String getSystemDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public String getDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    public String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Latitude and longitude of the device's last known location, GPS first, then network; "0.0"
     * each when none is known.
     */
    public String[] getLastLocation() {
        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = locManager.getLastKnownLocation(provider);
                if (location != null) {
                    return new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return new String[]{"0.0", "0.0"};
    }

    /**
     * Starts the device's camera app on a new output file, as CMRCenterActivity does. Returns the
     * file's path, or null when there is no camera app or no file.
     */
    public String startCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = CameraUtils.getOutputMediaFile(CameraUtils.MEDIA_TYPE_IMAGE);
        if (intent.resolveActivity(getPackageManager()) == null || photoFile == null) {
            return null;
        }
        // The camera is handed a file:// Uri.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getApplicationContext(), photoFile));
        startActivityForResult(intent, requestCode);
        return photoFile.getAbsolutePath();
    }

    public void alertDialog(String message) {
        showAlert(message, R.drawable.ic_warning, false);
    }

    public void alertDialogError(String message) {
        showAlert(message, R.drawable.ic_server_warning, false);
    }

    /**
     * After a successful save: OK closes this screen and returns to the dashboard.
     */
    public void alertDialogHome(String message) {
        showAlert(message, R.drawable.ic_success, true);
    }

    /**
     * OK opens the system settings so that the user can turn the internet on.
     */
    public void alertDialogNetwork(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.ic_internet_off);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        alertDialog.show();
    }

    private void showAlert(String message, int icon, final boolean finishOnOk) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setIcon(icon);
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok_eng), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (finishOnOk) {
                    finish();
                }
            }
        });
        alertDialog.show();
    }
}

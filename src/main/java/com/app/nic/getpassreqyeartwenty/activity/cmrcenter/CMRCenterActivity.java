/*
 * Drives a screen where the user picks a gate-pass entry, attaches a camera photo and a map
 * location, and submits the record through CMRCenterViewModel. onCreate hands the web service,
 * database, connection detector, device id and intent extras to the view model, registers this
 * activity as its listener and asks it for the gate-pass list. The view model reports back through
 * the CMRCenterListener callbacks, which this class runs on the UI thread to fill the spinner,
 * show or hide the progress dialog and display results. The chosen entry, the coordinates from the
 * map screen and the photo (as Base64 and as bytes) are written into view-model fields, which the
 * save button then sends.
 */
package com.app.nic.getpassreqyeartwenty.activity.cmrcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.Database.DBAdapter;
import com.Helper.GatePassIds;
import com.Evbevex.IWsdl2CodeEvents;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.BaseActivity;
import com.app.nic.getpassreqyeartwenty.activity.map.MapsActivity;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityCmrcenterBinding;
import com.app.nic.getpassreqyeartwenty.utility.CameraUtils;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class CMRCenterActivity extends BaseActivity implements CMRCenterListener, IWsdl2CodeEvents {


    WebService webService;
    private LocationManager locManager;
    /**
     * Both provider flags are cached fields written only by checkLocationEnabled; when a provider
     * check throws, the flag keeps its earlier value.
     */
    private boolean gps_enabled = false;
    private boolean network_enabled = false;
    /**
     * Last coordinates returned by the map screen, or "0.0" after the user cancels it.
     */
    private String liveLatitude, liveLongitude;
    // Activity request codes
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;

    // Uri
    private Uri fileUri; // file url to store image/video

    /**
     * Static, so the path outlives this instance within the process: captureImage sets it before
     * the camera opens and previewCapturedImage reads it when the result arrives, even if the
     * activity was recreated in between.
     */
    private static String imageStoragePath;
    ActivityCmrcenterBinding cmrcenterBinding;
    private CMRCenterViewModel cmrCenterViewModel;

    private ConnectionDetector connectionDetector;
    private DBAdapter myDb;
    private String intentMillId, intentMobileNo;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cmrcenterBinding = DataBindingUtil.setContentView(this, R.layout.activity_cmrcenter);
        // Scoped to this activity, so the same view model, and the form data in its fields,
        // survives configuration changes.
        cmrCenterViewModel = new ViewModelProvider(this).get(CMRCenterViewModel.class);

        locManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        webService = new WebService(this, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        myDb = DBAdapter.getInstance(this);
        connectionDetector = new ConnectionDetector(this);

        // The listener must be set before the getPassId call below, because results from the view
        // model are delivered only through it.
        cmrCenterViewModel.cmrCenterListener = this;
        cmrCenterViewModel.systemDateTime = getSystemDateTime();
        intentMillId = getIntent().getStringExtra("MILL_ID");
        intentMobileNo = getIntent().getStringExtra("MOBILE_NO");

        cmrCenterViewModel.intentMillId = intentMillId;
        cmrCenterViewModel.mobileNo = intentMobileNo;

        // If reading the device id fails, the exception is only logged and the view model's
        // deviceId is left as it was.
        try {
            cmrCenterViewModel.deviceId = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }


        cmrcenterBinding.tvCurrentDate.setText("दिनांक:" + getDate());
        cmrcenterBinding.tvCurrentTime.setText("समय:" + getTime());
        // Gate-pass ids are fetched once when the screen opens; the tvGetIDs click below repeats
        // the same request on demand.
        cmrCenterViewModel.getPassId(webService, connectionDetector);
        cmrcenterBinding.tvGetIDs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmrCenterViewModel.getPassId(webService, connectionDetector);
            }
        });

        // The map opens only when both GPS and network location are on; otherwise the user is sent
        // to the settings prompt instead.
        cmrcenterBinding.imgBtnGetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLocationEnabled()) {
                    Intent intentMap = new Intent(CMRCenterActivity.this, MapsActivity.class);
                    // Request code 200 is matched by the second branch of onActivityResult.
                    startActivityForResult(intentMap, 200);
                } else {
                    displayPromptForEnablingGPS(CMRCenterActivity.this);
                }
            }
        });
        cmrcenterBinding.imgBtnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Installs a VM policy with no checks, which clears any VM policy checks set
                    // earlier in the process before the camera intent is sent.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    captureImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cmrcenterBinding.spnGatePassId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as a placeholder and ignored, so selecting it leaves the
                // previous entry's values in the view model and on screen.
                if (position != 0) {
                    String gatePassId = ((GatePassIds) parent.getItemAtPosition(position)).getGatePassId();
                    String millId = ((GatePassIds) parent.getItemAtPosition(position)).getMillId();
                    String millName = ((GatePassIds) parent.getItemAtPosition(position)).getMillName();
                    String agrementNo = ((GatePassIds) parent.getItemAtPosition(position)).getAgreeMentNo();
                    String lotNo = ((GatePassIds) parent.getItemAtPosition(position)).getLotNo();
                    String truckNo = ((GatePassIds) parent.getItemAtPosition(position)).getTruckNo();
                    String centerName = ((GatePassIds) parent.getItemAtPosition(position)).getCenterName();

                    // Copying every field into the view model is what makes the selection part of
                    // the record sent by saveCMRDetails.
                    cmrCenterViewModel.gatePassId = gatePassId;

                    cmrCenterViewModel.millId = millId;
                    cmrCenterViewModel.millName = millName;
                    cmrCenterViewModel.agreementNumber = agrementNo;
                    cmrCenterViewModel.lotNo = lotNo;
                    cmrCenterViewModel.truckNo = truckNo;
                    cmrCenterViewModel.centerName = centerName;


                    cmrcenterBinding.tvMillId.setText(millId);
                    cmrcenterBinding.tvMillName.setText(millName);
                    cmrcenterBinding.tvAgreementNo.setText(agrementNo);
                    cmrcenterBinding.tvLotNo.setText(lotNo);
                    cmrcenterBinding.tvTruckNo.setText(truckNo);
                    cmrcenterBinding.tvCenterName.setText(centerName);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cmrcenterBinding.btnCMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmrCenterViewModel.saveCMRDetails(webService, connectionDetector, myDb);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The home item finishes the activity and still passes the event to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is read from imageStoragePath rather than from the returned intent, because
        // the camera was told to write into that file.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // if the result is capturing Image
            if (resultCode == RESULT_OK) {
                previewCapturedImage();
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {

                // These extra keys must match the ones the map screen puts in its result intent.
                liveLatitude = data.getStringExtra("LATITUDE");
                liveLongitude = data.getStringExtra("LONGITUDE");

                cmrcenterBinding.tvLiveLatitude.setText(liveLatitude);
                cmrcenterBinding.tvLiveLongitude.setText(liveLongitude);
                cmrCenterViewModel.lattitude = liveLatitude;
                cmrCenterViewModel.longitude = liveLongitude;
            }
            // A cancel overwrites any earlier coordinates with "0.0", both on screen and in the
            // view model.
            if (resultCode == RESULT_CANCELED) {
                liveLatitude = "0.0";
                liveLongitude = "0.0";
                cmrcenterBinding.tvLiveLatitude.setText(liveLatitude);
                cmrcenterBinding.tvLiveLongitude.setText(liveLongitude);
                cmrCenterViewModel.lattitude = liveLatitude;
                cmrCenterViewModel.longitude = liveLongitude;
            }
        }
    }

    /*
     * Display image from a path to ImageView
     */
    private void previewCapturedImage() {
        try {
            cmrcenterBinding.imgPreviewImage.setVisibility(View.VISIBLE);
            // A photo that fails to convert leaves no photo, not the previous one, so Save asks
            // for a new one.
            cmrCenterViewModel.base64Image = null;
            cmrCenterViewModel.byteImage = null;
            try {
                // The file is compressed twice, once for the Base64 string and once for the raw
                // bytes, both as JPEG at quality 80.
                String base64Image = convertImageToBase64(imageStoragePath);
                byte[] byteImage = convertImageToByte(imageStoragePath);
                cmrCenterViewModel.base64Image = base64Image;
                cmrCenterViewModel.byteImage = byteImage;
                Bitmap bitmap = CameraUtils.optimizeBitmap(8, imageStoragePath);
                cmrcenterBinding.imgPreviewImage.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns true only when both providers are on; for example, GPS on with network location off
     * gives false and triggers the settings prompt.
     */
    private boolean checkLocationEnabled() {

        try {
            gps_enabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return gps_enabled && network_enabled;
    }

    /**
     * Static and takes any Activity; OK opens the system location settings without waiting for a
     * result, so the user must tap the location button again on return.
     */
    public static void displayPromptForEnablingGPS(final Activity activity) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        final String message = "आपके मोबाइल में लोकेशन सर्विसेज बंद है कृपया जीपीएस को चालू करे |";

        builder.setMessage(message)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int id) {
                                activity.startActivity(new Intent(action));
                                d.dismiss();
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int id) {
                                d.cancel();
                            }
                        });
        builder.create().show();
    }


    /*
     * Capturing Camera Image will launch camera app request image capture
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // When no app can handle the capture intent, the method does nothing and the user gets no
        // feedback.
        if (intent.resolveActivity(CMRCenterActivity.this.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = CameraUtils
                    .getOutputMediaFile(MEDIA_TYPE_IMAGE);
            // If no output file could be created, imageStoragePath keeps whatever path an earlier
            // capture left.
            if (photoFile != null) {

                imageStoragePath = photoFile.getAbsolutePath();

            }
            fileUri = CameraUtils.getOutputMediaFileUri(
                    getApplicationContext(),
                    photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    fileUri);

            // start the image capture Intent
            startActivityForResult(intent,
                    CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        }
    }


    /**
     * The four web-service event callbacks are empty; results for this screen arrive through the
     * CMRCenterListener methods instead.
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

    @Override
    public void onAlertdDialog(String message) {
        // The view model may call listener methods off the main thread, so each dialog or view
        // update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog(message);
            }
        });
    }

    @Override
    public void onHideProgressBar(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the dialog most recently created by onShowProgressBar, since each show
                // replaces the field.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onShowProgressBar(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is built on every call and cannot be cancelled by the user, so each
                // show needs a matching onHideProgressBar.
                progressDialog = new ProgressDialog(CMRCenterActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.setTitle(getResources().getString(R.string.app_name));
                progressDialog.show();
            }
        });
    }

    @Override
    public void onLoadGatePassId(List<GatePassIds> gatePassIdsList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onHideProgressBar("");
                // A null or empty list leaves the spinner's current adapter and entries in place.
                if (gatePassIdsList != null) {
                    if (gatePassIdsList.size() > 0) {
                        ArrayAdapter<GatePassIds> gatePassIdsArrayAdapter = new ArrayAdapter<GatePassIds>(CMRCenterActivity.this, R.layout.support_simple_spinner_dropdown_item, gatePassIdsList);
                        cmrcenterBinding.spnGatePassId.setAdapter(gatePassIdsArrayAdapter);
                        gatePassIdsArrayAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onSaveCMRDetails(String response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onHideProgressBar("");
                String getPassId;
                try {
                    // The id is taken from after the first colon: "OK:1234" shows "1234"; a
                    // response with no colon throws on index 1 and the whole response is shown
                    // instead.
                    getPassId = response.split(":")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                    getPassId = response;
                }

                alertDialogHome("सफलतापूर्वक डाटा सुरक्षित किया गया |\n गेट पास आईडी : " + getPassId);
            }
        });
    }

    @Override
    public void onAlertNoNetwork(String message) {
        // Unlike the other callbacks, this one is not posted to the UI thread and runs on the
        // caller's thread.
        alertDialogNetwork(message);
    }

    @Override
    public void onError(String response) {
        // The progress dialog is hidden before the error text is parsed and shown.
        onHideProgressBar("");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String errorMsg;
                try {
                    // Same rule as the save message: "ERR:Invalid lot" shows "Invalid lot", and
                    // text without a colon is shown whole.
                    errorMsg = response.split(":")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = response;
                }
                alertDialogError(errorMsg);
            }
        });
    }

    @Override
    public void onErrorWSFAIL(String response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resets the spinner, the entry fields, the coordinates and the photo preview so
                // the next attempt starts from an empty form before the message is shown.
                cmrcenterBinding.spnGatePassId.setSelection(0);
                cmrcenterBinding.tvMillId.setText("");
                cmrcenterBinding.tvMillName.setText("");
                cmrcenterBinding.tvAgreementNo.setText("");
                cmrcenterBinding.tvLotNo.setText("");
                cmrcenterBinding.tvTruckNo.setText("");
                cmrcenterBinding.tvCenterName.setText("");
                cmrcenterBinding.tvLiveLatitude.setText("0.0");
                cmrcenterBinding.tvLiveLongitude.setText("0.0");
                cmrcenterBinding.imgPreviewImage.setImageBitmap(null);
                cmrCenterViewModel.lattitude = null;
                cmrCenterViewModel.longitude = null;
                cmrCenterViewModel.gatePassId = null;
                cmrCenterViewModel.base64Image = null;
                alertDialog(response);
            }
        });
    }

    /**
     * Re-compresses the image as JPEG at quality 80; NO_WRAP produces one Base64 line without line
     * breaks.
     */
    public String convertImageToBase64(final String fileName) {
        Bitmap bitmap = CameraUtils.compressImage(fileName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imagebyte = baos.toByteArray();
        return Base64.encodeToString(imagebyte, Base64.NO_WRAP);
    }

    /**
     * Same compression as convertImageToBase64 but returns the raw JPEG bytes, so each call
     * decodes and compresses the file again.
     */
    public byte[] convertImageToByte(final String fileName) {
        Bitmap bitmap = CameraUtils.compressImage(fileName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imagebyte = baos.toByteArray();
        return imagebyte;
    }
}

/*
 * Shows one gate pass, chosen by the DMID and DOID extras, and lets the user photograph it with
 * the device camera. It then saves a check row with the photo bytes and the last known location.
 * onCreate reads the extras and loads the pass. The camera button goes through startCamera, and
 * onActivityResult turns the picture into byteImage. The save button writes the row only once
 * byteImage is set. A stored check marks the pass "Y" and hands over to VerifyUploadActivity.
 */
package com.app.nic.getpassreqyeartwenty.activity.checkpoint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Adapter.CustomReqAdapter;
import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.BaseActivity;
import com.app.nic.getpassreqyeartwenty.activity.sync.upload.VerifyUploadActivity;
import com.app.nic.getpassreqyeartwenty.utility.CameraUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Checks a gate pass at the mill premises: shows the pass picked in DMRequestActivity (extras DMID,
 * DOID, ENTRY_DATE), takes the exit photo with the device camera and on save records the check in
 * GatePassVerify, marks the pass verified and opens VerifyUploadActivity to upload it.
 */
public class CheckPoint extends BaseActivity {
    /**
     * Request code handed to startCamera and matched in onActivityResult to recognise the camera's
     * result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    private DBAdapter myDB;
    private DBHelperGatePass pass;
    /**
     * imageStoragePath carries the camera output file from captureImage to onActivityResult.
     */
    private String strDMID, strDOID, strEntryDate, imageStoragePath;
    /**
     * JPEG bytes of the last successful capture; null until one succeeds, and saveCheck refuses to
     * save while it is null.
     */
    private byte[] byteImage;
    private ImageView imgPreviewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_point);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        strDMID = getIntent().getStringExtra("DMID");
        strDOID = getIntent().getStringExtra("DOID");
        strEntryDate = getIntent().getStringExtra("ENTRY_DATE");
        myDB = DBAdapter.getInstance(this);

        // The pass is shown as in the request list, without its upload status ("SOURCE_FROM").
        ArrayList<DBHelperGatePass> listPass = myDB.getPASSDMRequest(strDMID, strDOID);
        // Assumes the query returns at least one row; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        pass = listPass.get(0);
        LinearLayout layoutPass = (LinearLayout) findViewById(R.id.layoutPass);
        // The adapter's row view for position 0 is built directly and added to the layout, so the
        // pass appears as a single row rather than inside a list.
        layoutPass.addView(new CustomReqAdapter(this, R.layout.custom_get_pass_req_listview, listPass, "SOURCE_FROM")
                .getView(0, null, layoutPass));
        ((TextView) findViewById(R.id.tvTruckNo)).setText(pass.getTruckNo());
        ((TextView) findViewById(R.id.tvDriverName)).setText(pass.getDrivername());

        imgPreviewImage = (ImageView) findViewById(R.id.imgPreviewImage);
        findViewById(R.id.imgBtnImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCheck();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void captureImage() {
        String path = startCamera(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        // With no camera app or no output file nothing starts, and any earlier path is kept.
        if (path != null) {
            imageStoragePath = path;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves byteImage and the preview as they were.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            Bitmap bitmap = CameraUtils.compressImage(imageStoragePath);
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 80 sets the size of the bytes that are stored; the preview is decoded
                // separately from the file on disk.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byteImage = baos.toByteArray();
                imgPreviewImage.setImageBitmap(CameraUtils.optimizeBitmap(8, imageStoragePath));
                imgPreviewImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveCheck() {
        if (byteImage == null) {
            alertDialog(getResources().getString(R.string.photo_required));
            return;
        }
        // Both values are "0.0" when the device knows no location.
        String[] location = getLastLocation();
        // The gate pass id starts with its type, IM or IL, as CustomReqAdapter reads it.
        long value = myDB.insertIntoGatePassVerify(pass.getGateID(), pass.getSKName(), pass.getMillid(),
                pass.getMillname(), pass.getDono(), pass.getTruckNo(), pass.getDrivername(), strEntryDate,
                location[0], location[1], byteImage, strDMID.trim().substring(0, 2), "N", getSystemDateTime());
        // -1 is the failure value checked. Only a stored check marks the pass and leaves the
        // screen, so a failed save keeps the pass unmarked and the form open.
        if (value != -1) {
            myDB.updateMillerGatePass(strDMID, strDOID, "Y");
            startActivity(new Intent(CheckPoint.this, VerifyUploadActivity.class));
            finish();
        } else {
            alertDialog(getResources().getString(R.string.try_again));
        }
    }
}

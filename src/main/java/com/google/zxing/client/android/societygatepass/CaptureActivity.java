/*
 * Takes a camera picture, decodes the QR code in it and stores the gate pass it describes.
 * onCreate picks dmType from the intent and opens the camera on a fresh start, and captureImage
 * keeps the output path in the static imageStoragePath. onActivityResult decodes that file through
 * decodeQR and passes the text to handleQR. handleQR checks the fields, refuses a DMID that is
 * already stored, and inserts the row with the picture, the time and the last location;
 * startCamera, getLastLocation, getSystemDateTime and the dialogs come from BaseActivity.
 */
package com.google.zxing.client.android.societygatepass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Database.DBAdapter;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.BaseActivity;
import com.app.nic.getpassreqyeartwenty.activity.CheckValueForTransporterActivity;
import com.app.nic.getpassreqyeartwenty.utility.CameraUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans the QR code of a gate pass from a camera picture. Extra ID "SOC" (society) stores the pass
 * as DMType "IM", "SAN" (storage centre) as "IL". The QR text has one field a line: year, kind,
 * DMID, SKName, MillID, MillName, DONo, TruckNo, DriverName; a kind of "TRANS" is a transporter
 * pass, handed on to CheckValueForTransporterActivity.
 */
public class CaptureActivity extends BaseActivity {

    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    // Static, as in CMRCenterActivity, so the path outlives an activity recreated by the camera.
    private static String imageStoragePath;
    private String dmType;
    private DBAdapter myDb;
    private TextView tvCaptureResult;
    private ImageView imgCapturePreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Any other ID, including a missing extra, falls to the storage-centre type.
        boolean society = "SOC".equals(getIntent().getStringExtra("ID"));
        dmType = society ? "IM" : "IL";
        setTitle(society ? R.string.capture_title_im : R.string.capture_title_il);
        myDb = DBAdapter.getInstance(this);
        tvCaptureResult = (TextView) findViewById(R.id.tvCaptureResult);
        imgCapturePreview = (ImageView) findViewById(R.id.imgCapturePreview);
        Button btnCaptureScan = (Button) findViewById(R.id.btnCaptureScan);
        btnCaptureScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage();
            }
        });
        // Runs only on a fresh start, because after a recreation a second camera launch would
        // replace the pending imageStoragePath.
        if (savedInstanceState == null) {
            captureImage();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void captureImage() {
        String path = startCamera(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        // A null path is shown as no camera, and the previous imageStoragePath stays unchanged.
        if (path == null) {
            tvCaptureResult.setText(R.string.capture_no_camera);
        } else {
            imageStoragePath = path;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, meaning any result other than RESULT_OK, leaves the screen as it
        // was.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // For a 3264 x 2448 photo, compressImage raises sampleSize to 2, then 4, and stops
            // because 3264/8 = 408 < 816 and 2448/8 = 306 < 612, which decodes the photo at about
            // 816 x 612.
            Bitmap bitmap = CameraUtils.compressImage(imageStoragePath);
            imgCapturePreview.setImageBitmap(bitmap);
            // A null bitmap, from a missing or non-image file, takes the same path as an
            // unreadable code.
            String text = bitmap == null ? null : decodeQR(bitmap);
            if (text == null) {
                tvCaptureResult.setText(R.string.capture_no_qr);
                alertDialog(getString(R.string.capture_no_qr));
            } else {
                handleQR(text, bitmap);
            }
        }
    }

    /**
     * The text of the QR code in the picture, or null when none can be read.
     */
    private String decodeQR(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The row stride equals the width, so pixels holds the image row after row as
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time for a better chance of reading a photographed, possibly
        // skewed code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void handleQR(String text, Bitmap bitmap) {
        // Splits on LF or CRLF, so the field indices hold for either line ending.
        String[] value = text.split("\r?\n");
        // This check comes before the length test, so a transporter pass is forwarded whatever its
        // field count, the raw text is passed unchanged, and this screen closes.
        if (value.length > 1 && value[1].trim().equals("TRANS")) {
            Intent intent = new Intent(this, CheckValueForTransporterActivity.class);
            intent.putExtra("value", text);
            startActivity(intent);
            finish();
            return;
        }
        // At least nine lines are needed because index 8 is read below, and any extra lines are
        // ignored.
        if (value.length < 9) {
            tvCaptureResult.setText(text);
            alertDialog(getString(R.string.capture_not_gate_pass));
            return;
        }
        for (int i = 0; i < value.length; i++) {
            value[i] = value[i].trim();
        }
        String details = getString(R.string.capture_details, value[2], value[3], value[4], value[5], value[6],
                value[7], value[8]);
        tvCaptureResult.setText(details);
        // The duplicate check is on DMID (value[2]), so the same pass is not stored twice.
        if (myDb.getDMPresentOrNot(value[2])) {
            alertDialog(getString(R.string.capture_already, value[2]));
            return;
        }
        // The stored image is the downsampled bitmap, re-encoded at JPEG quality 80, not the
        // original file.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        String[] location = getLastLocation();
        // value[0] and value[1] are not stored, and location[0] and location[1] follow the capture
        // time.
        long id = myDb.insertIntoGatePassMillerIN(value[2], value[3], value[4], value[5], value[6], value[7],
                value[8], getSystemDateTime(), location[0], location[1], baos.toByteArray(), dmType, "N", "N");
        // An id of -1 is treated as a failed insert.
        if (id == -1) {
            alertDialogError(getString(R.string.capture_not_saved));
        } else {
            alertDialogHome(getString(R.string.capture_saved) + "\n" + details);
        }
    }
}

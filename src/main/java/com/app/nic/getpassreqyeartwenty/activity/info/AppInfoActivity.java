/*
 * Shows a read-only summary of the device's registration. onCreate first runs initObject, which
 * binds the text views and gets the DBAdapter handle. It then runs getData, which reads the first
 * row returned by getUserDetails and copies its fields into the views. The upload and warning
 * counts and the joined year values come from Constant, but they are shown only when a
 * registration list is returned. The Up button in the action bar closes the screen.
 */
package com.app.nic.getpassreqyeartwenty.activity.info;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Database.DBAdapter;
import com.Database.DBHelperRegistration;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.utility.Constant;

import java.util.ArrayList;

public class AppInfoActivity extends AppCompatActivity {
    /**
     * Database handle set in initObject; getData reads the registration rows through it, so it is
     * null until initObject has run.
     */
    DBAdapter myDb;
    TextView tvMillId, tvMillName,tvMobileNo,tvVersion,tvLocation,tvMode,
    tvCheckLatLongStatus, tvKmsYear, tvUplodadCount, tvWaringCount,tvFinancialYear,
    tvInstallationDate, tvDeviceId,tvRepresentativeName;
    /**
     * Rows from getUserDetails; only the first element is ever displayed and any further rows are
     * ignored.
     */
    private ArrayList<DBHelperRegistration> listLoginTbStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // Shows the Up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: getData writes to the views and queries myDb, and initObject assigns
        // both.
        initObject();
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (Up) item is handled, by finishing the activity; every item is still
        // passed on to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initObject(){
        tvMillId = (TextView)findViewById(R.id.tvMillIdInfo);
        tvMillName = (TextView)findViewById(R.id.tvMillNameInfo);
        tvMobileNo = (TextView)findViewById(R.id.tvMobileNoInfo);
        tvVersion = (TextView)findViewById(R.id.tvVersionInfo);
        tvLocation = (TextView)findViewById(R.id.tvLocationInfo);
        tvCheckLatLongStatus = (TextView)findViewById(R.id.tvCheckLatLongStatusInfo);
        tvMode = (TextView)findViewById(R.id.tvModeInfo);
        tvKmsYear = (TextView)findViewById(R.id.tvKmsYearInfo);
        tvUplodadCount = (TextView)findViewById(R.id.tvUplodadCountInfo);
        tvWaringCount = (TextView)findViewById(R.id.tvWaringCountInfo);
        tvFinancialYear = (TextView)findViewById(R.id.tvFinancialYearInfo);
        tvInstallationDate = (TextView)findViewById(R.id.tvInstallationDateInfo);
        tvDeviceId = (TextView)findViewById(R.id.tvDeviceIdInfo);
        tvRepresentativeName = (TextView)findViewById(R.id.tvRepresentativeName);

        myDb = DBAdapter.getInstance(this);
    }

    public void getData(){
        String millId, millName, repName, repMobileNumber;
        String latitude, longitude,range,version,mode,strGetStatus;
        String kmsYear,installationDate,deviceId;
        // With no registration row the views keep their defaults. Any exception is caught and
        // only logged; views set before the failing line keep their values.
        try{
            listLoginTbStatus = myDb.getUserDetails();
            if(listLoginTbStatus != null){
                strGetStatus = listLoginTbStatus.get(0).getCheckLatLongStatus();
                repMobileNumber = listLoginTbStatus.get(0).getMobileNo();
                repName = listLoginTbStatus.get(0).getName();
                millName = listLoginTbStatus.get(0).getMillName();
                millId = listLoginTbStatus.get(0).getSKID();
                version = listLoginTbStatus.get(0).getVersionNo();
                latitude = listLoginTbStatus.get(0).getLatitude();
                longitude = listLoginTbStatus.get(0).getLongitude();
                range = listLoginTbStatus.get(0).getRange();
                kmsYear = listLoginTbStatus.get(0).getYear();
                installationDate = listLoginTbStatus.get(0).getRegistrationDate();
                deviceId = listLoginTbStatus.get(0).getDeviceID();
                mode = listLoginTbStatus.get(0).getMode();

                tvMillId.setText(millId);
                tvMillName.setText(millName);
                tvMobileNo.setText(repMobileNumber);
                tvRepresentativeName.setText(repName);
                tvVersion.setText(version);
                // Latitude and longitude are joined with a comma, e.g. 28.6 and 77.2 give
                // "28.6,77.2".
                tvLocation.setText(latitude+","+longitude);
                // The range, the fixed suffix "मी.-" and the lat-long check status, e.g. range 500
                // and status Y give "500 मी.-Y".
                tvCheckLatLongStatus.setText(range+" मी.-"+strGetStatus);

                // Only the string "1" means Online; every other value, empty included, shows
                // Offline.
                if (mode.equalsIgnoreCase("1")){
                    tvMode.setText("Online");
                }else {
                    tvMode.setText("Offline");
                }

                tvKmsYear.setText(kmsYear);
                // These values come from static Constant fields, not from the database row, yet
                // they are filled in only inside this branch.
                tvUplodadCount.setText(String.valueOf(Constant.UPLOAD_COUNT));
                tvWaringCount.setText(String.valueOf(Constant.WARNING_COUNT));
                // Three year constants joined by hyphens, e.g. values A, B and C become "A-B-C".
                tvFinancialYear.setText(Constant.MILL_YEAR + "-" + Constant.MILL_PC_YEAR + "-" + Constant.MILL_SK_YEAR);
                tvInstallationDate.setText(installationDate);
                tvDeviceId.setText(deviceId);
            }
        }catch (Exception io){
            io.printStackTrace();
        }
    }

}

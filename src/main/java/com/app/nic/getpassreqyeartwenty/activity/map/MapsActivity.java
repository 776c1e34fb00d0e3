package com.app.nic.getpassreqyeartwenty.activity.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nic.getpassreqyeartwenty.R;

/**
 * Stand-in for the map screen: a map renderer and its key can't be had, so no map tiles are drawn.
 * It reads the device's current location from LocationManager (last known fix, then updates),
 * shows it, and on the button returns it as LATITUDE and LONGITUDE (strings) with RESULT_OK.
 * With no location known it says so; Back returns RESULT_CANCELED.
 */
public class MapsActivity extends AppCompatActivity implements LocationListener {

    private LocationManager locationManager;
    private Location location;
    private TextView tvMapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        tvMapLocation = (TextView) findViewById(R.id.tvMapLocation);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000, 0, this);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        showLocation();

        findViewById(R.id.btnUseLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (location != null) {
                    Intent result = new Intent();
                    result.putExtra("LATITUDE", String.valueOf(location.getLatitude()));
                    result.putExtra("LONGITUDE", String.valueOf(location.getLongitude()));
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        showLocation();
    }

    private void showLocation() {
        tvMapLocation.setText(location == null ? getString(R.string.maps_no_location)
                : getString(R.string.lbl_latitude) + " " + location.getLatitude() + "\n"
                + getString(R.string.lbl_longitude) + " " + location.getLongitude());
    }

    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}

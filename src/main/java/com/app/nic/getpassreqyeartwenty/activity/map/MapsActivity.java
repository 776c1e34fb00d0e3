package com.app.nic.getpassreqyeartwenty.activity.map;

import androidx.appcompat.app.AppCompatActivity;

// Shell so that the build compiles; its issue writes the screen.
public class MapsActivity extends AppCompatActivity {
}

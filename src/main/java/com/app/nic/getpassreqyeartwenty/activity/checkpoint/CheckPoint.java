package com.app.nic.getpassreqyeartwenty.activity.checkpoint;

import androidx.appcompat.app.AppCompatActivity;

// Shell so that the build compiles; its issue writes the screen.
public class CheckPoint extends AppCompatActivity {
}

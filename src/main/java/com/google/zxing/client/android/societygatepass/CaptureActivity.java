package com.google.zxing.client.android.societygatepass;

import androidx.appcompat.app.AppCompatActivity;

// Shell so that the build compiles; its issue writes the screen.
public class CaptureActivity extends AppCompatActivity {
}

package com.app.nic.getpassreqyeartwenty.activity.registration;

import androidx.appcompat.app.AppCompatActivity;

// Shell so that the build compiles; its issue writes the screen.
public class RegistrationActivity extends AppCompatActivity {
}

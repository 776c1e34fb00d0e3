/*
 * Reads newline-separated text from the "value" intent extra and splits it into fields. When the
 * leading fields and field 6 match fixed values, it shows fields 2 to 5 in four text views. When
 * they don't match, a warning dialog is shown instead, and pressing its button closes the
 * activity. widgets() must run before the fields are read, because it finds the views they are
 * written into. The custom action bar hides its sync button, and its back area finishes the
 * activity.
 */
package com.app.nic.getpassreqyeartwenty.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.nic.getpassreqyeartwenty.R;

public class CheckValueForTransporterActivity extends AppCompatActivity {

    private String strQrValue;
    private EditText txtTransDriverName,txtTransTruckNo;
    private TextView tvTransSKName, tvTranspoterNumber, tvTranspterName, tvTransTONumber ,tvActionBarTitle;
    private Button btnTransGatePass;
    /**
     * Holds the split fields in order, one entry per line of the extra, filled in onCreate.
     */
    private String Value[];
    //Widgets of Custom Action Bar
    private LinearLayout layoutActionBarBackBtn, lLayoutSyncBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_value_for_transporter);

        getCustomActionBar();
        widgets();

        strQrValue = getIntent().getStringExtra("value");
        // Splits on \n only, so seven lines give Value.length 7, the minimum the check below
        // accepts. Fields keep any surrounding spaces, since only the print trims them, so the
        // equals checks see the raw text.
        String[] arr = strQrValue.split("\n");
        Value = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            Value[i] = arr[i];
            System.out.println("Value[" + i + "] = " + Value[i].trim());

        }

        // The text needs seven fields, and fields 0 and 1 must match exactly before field 6 is
        // read. Only when field 6 also matches are fields 2 to 5 shown.
        if (Value.length > 6 && Value[1].equals("TRANS") && Value[0].equals("2017")) {
            if (Value[6].equals("44003301")) {
                tvTransTONumber.setText(Value[2]);
                tvTransSKName.setText(Value[3]);
                tvTranspoterNumber.setText(Value[4]);
                tvTranspterName.setText(Value[5]);

            } else {
                // Field 6 differs, so no fields are shown and the activity closes when OK is
                // pressed.
                displayAlertQR("गेट पास अनुरोध हेतु ट्रक आपके सोसाइटी के लिये  नही   हैं, अत: ट्रक का  गेट पास अनुरोध नहीं किया जा सकता");

            }
        } else {
            // Reached when there are fewer than seven fields, or when field 0 or field 1 differs.
            displayAlertQR("गेट पास अनुरोध  हेतु ट्रक ट्रांसपोर्टर का अनुरोध वैद्य का नहीं  है");

        }

    }

    /**
     * Must run after setContentView, or findViewById returns null for these views.
     */
    public void widgets()
    {
        tvTransSKName =(TextView)findViewById(R.id.txtTransSKName);
        tvTranspoterNumber=(TextView)findViewById(R.id.txtTranspoterNumber);
        tvTranspterName = (TextView)findViewById(R.id.txtTranspterName);
        tvTransTONumber=(TextView)findViewById(R.id.txtTransTONumber);
        txtTransDriverName=(EditText)findViewById(R.id.txtTransDriverName);
        txtTransTruckNo=(EditText)findViewById(R.id.txtTransTruckNo);

    }

    public void displayAlertQR(String msg)
    {
        // The dialog is cancelable, so Back dismisses it without calling finish(). Only the
        // neutral button closes the activity.
        new AlertDialog.Builder(CheckValueForTransporterActivity.this)
                .setMessage(msg)
                .setTitle("सोसाइटी")
                .setIcon(R.drawable.ic_warning)
                .setCancelable(true)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener()   {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .show();
    }



    public void getCustomActionBar() {
        // getSupportActionBar() returns null when the theme has no action bar, so this method
        // needs a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setDisplayOptions with a single flag replaces the whole option set, which clears the
        // home-as-up flag set just above and leaves only the custom view shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        View view = getSupportActionBar().getCustomView();

        //Widgets of Custom Action Bar
        layoutActionBarBackBtn = (LinearLayout) view.findViewById(R.id.layoutActionBarBackBtn);
        lLayoutSyncBtn = (LinearLayout) view.findViewById(R.id.lLayoutSync);
        tvActionBarTitle = (TextView) view.findViewById(R.id.tvActionBarTitleM);

        // INVISIBLE keeps the sync button's space in the layout, unlike GONE.
        lLayoutSyncBtn.setVisibility(View.INVISIBLE);

        layoutActionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Lists gate-pass requests fetched with getRequestDetails("N") and opens CheckPoint for the one
 * tapped. onCreate sets up a custom action bar and loads the list once. It attaches a
 * CustomReqAdapter only when the list is non-empty. The tap handler takes the tapped item's
 * getGateID, getDono and getEntrydate values and passes them to CheckPoint as the DMID, DOID and
 * ENTRY_DATE extras. The custom action bar hides its sync control and closes the screen through
 * its own back button.
 */
package com.app.nic.getpassreqyeartwenty.activity.millerparisar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.Adapter.CustomReqAdapter;
import com.Database.DBAdapter;
import com.Database.DBHelperGatePass;
import com.app.nic.getpassreqyeartwenty.R;
import com.app.nic.getpassreqyeartwenty.activity.checkpoint.CheckPoint;

import java.util.ArrayList;

public class DMRequestActivity extends AppCompatActivity {
private static String TAG = DMRequestActivity.class.getSimpleName();
    private ListView listViewGatePassRequest;
    private CustomReqAdapter customReqAdapter;
    private DBAdapter myDB;
    private ArrayList<DBHelperGatePass> listGetPassReq;
    /**
     * Values of the most recently tapped pass, kept only to fill the CheckPoint intent.
     */
    private String strDMID,strDOID,strEntryDate;
    private LinearLayout lLayoutSyncBtn;
    private LinearLayout layoutActionBarBackBtn;
    private TextView tvActionBarTitle;
    private String strType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pass_request);
        getCustomActionBar();

        listViewGatePassRequest = (ListView)findViewById(R.id.listViewGatePassRequest);

        myDB = DBAdapter.getInstance(this);
        try {
            // If this call throws, listGetPassReq keeps its previous value, which is null on a
            // first creation.
            listGetPassReq = myDB.getRequestDetails("N");
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null list makes size() throw into the empty catch below, so a failed query leaves the
        // list view without an adapter, just as an empty result does.
        try {
            if (listGetPassReq.size() != 0) {
                // The last argument, "SOURCE", is handed to CustomReqAdapter as is; how it changes
                // the rows is decided inside that adapter.
                customReqAdapter = new CustomReqAdapter(this, R.layout.custom_get_pass_req_listview, listGetPassReq,"SOURCE");
                listViewGatePassRequest.setAdapter(customReqAdapter);
                customReqAdapter.setNotifyOnChange(true);
            }
        }catch (Exception e){
        }

        listViewGatePassRequest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are cast to DBHelperGatePass because that is the element type the adapter
                // was built from.
                strDMID = ((DBHelperGatePass) parent.getItemAtPosition(position)).getGateID();
                strDOID = ((DBHelperGatePass) parent.getItemAtPosition(position)).getDono();
                strEntryDate = ((DBHelperGatePass) parent.getItemAtPosition(position)).getEntrydate();

                Log.d(TAG,strDMID);
                Log.d(TAG,strDOID);
                // CheckPoint must read the three values under exactly these keys: DMID, DOID and
                // ENTRY_DATE.
                Intent intentCheckPoint = new Intent(DMRequestActivity.this,CheckPoint.class);
                intentCheckPoint.putExtra("DMID",strDMID);
                intentCheckPoint.putExtra("DOID",strDOID);
                intentCheckPoint.putExtra("ENTRY_DATE",strEntryDate);
                startActivity(intentCheckPoint);
                finish(); // the list is read in onCreate only, so a checked pass must not stay listed

            }
        });

    }

    public void getCustomActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setDisplayOptions with this single flag replaces all earlier options, so the Up flag set
        // on the line before is cleared and only the custom view shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        View view = getSupportActionBar().getCustomView();

        layoutActionBarBackBtn = (LinearLayout) view.findViewById(R.id.layoutActionBarBackBtn);
        lLayoutSyncBtn = (LinearLayout) view.findViewById(R.id.lLayoutSync);
        tvActionBarTitle = (TextView) view.findViewById(R.id.tvActionBarTitleM);

        // INVISIBLE hides the sync control but keeps its space, so the title and back button stay
        // in place.
        lLayoutSyncBtn.setVisibility(View.INVISIBLE);

        // This back button stands in for the Up arrow that the display options above removed.
        layoutActionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}

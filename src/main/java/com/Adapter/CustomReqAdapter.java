/*
 * Turns each gate pass request record in a list into a row view for an AdapterView such as a
 * ListView. For every position, getView inflates a fresh row and shows or hides the upload section
 * by the optional source string. It then reformats the entry date, tints the row by the first two
 * letters of the gate ID, and writes the fields and a Hindi upload status label. The list passed
 * to a constructor is both handed to ArrayAdapter and kept here for getView to read, so both see
 * the same records.
 */
package com.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Database.DBHelperGatePass;
import com.app.nic.getpassreqyeartwenty.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CustomReqAdapter extends ArrayAdapter<DBHelperGatePass> {
    private Context context;
    /**
     * strEntryDate is a field rather than a local, so its value carries over from one getView call
     * to the next.
     */
    private String strEntryDate,strSource;
    private ArrayList<DBHelperGatePass> listGetpassReq;
    private TextView tvDMID,tvReqEntryDate,tvDONumber,tvMillNumber,tvMillName,tvUploadStatus,tvLable,tvUploadTitle,tvSkCenter;
    private LinearLayout layoutGetPassReq,layoutUpload;

    public CustomReqAdapter(Context context, int resource, ArrayList<DBHelperGatePass> listGetpaasReq) {
        super(context, resource, listGetpaasReq);
        this.context = context;
        this.listGetpassReq = listGetpaasReq;
    }

    public CustomReqAdapter(Context context, int resource, ArrayList<DBHelperGatePass> listGetpaasReq,String strSource) {
        super(context, resource, listGetpaasReq);
        this.context = context;
        this.listGetpassReq = listGetpaasReq;
        this.strSource=strSource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context must be an Activity; any other Context makes this cast throw.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // A new row is inflated on every call and convertView is not reused.
        View rootView = inflater.inflate(R.layout.custom_get_pass_req_listview, null,true);
        tvReqEntryDate = (TextView)rootView.findViewById(R.id.tvReqEntryDate);
        tvSkCenter = (TextView)rootView.findViewById(R.id.tvSkCenter);
        tvDONumber = (TextView)rootView.findViewById(R.id.tvDONumber);
        tvMillNumber = (TextView)rootView.findViewById(R.id.tvMillNumber);
        tvMillName = (TextView)rootView.findViewById(R.id.tvMillerName);
        tvDMID = (TextView)rootView.findViewById(R.id.tvDMID);
        tvUploadStatus = (TextView)rootView.findViewById(R.id.tvUploadStatus);
        layoutGetPassReq = (LinearLayout)rootView.findViewById(R.id.layoutGetPassReq);
        tvLable = (TextView)rootView.findViewById(R.id.tvLable);
        tvUploadTitle = (TextView)rootView.findViewById(R.id.tvUploadTitle);
        layoutUpload = (LinearLayout)rootView.findViewById(R.id.layoutUpload);
        // With the source "SOURCE_FROM" (any case) the upload section is hidden. Any other source,
        // or none, shows it.
        if("SOURCE_FROM".equalsIgnoreCase(strSource))
        {
            layoutUpload.setVisibility(View.GONE);
        }
        else {
            layoutUpload.setVisibility(View.VISIBLE);
        }
        final DBHelperGatePass list = listGetpassReq.get(position);
        try {
            // Example: an entry date of "2020-05-14 3:07:09" becomes "14-05-2020 3:07:09". If
            // parsing fails, only a stack trace is printed and strEntryDate keeps the value left
            // by an earlier call, or null on the first call.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd h:mm:ss").parse(list.getEntrydate());
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy h:mm:ss");
            strEntryDate = df.format(date1);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        // Takes the first two letters of the trimmed gate ID, so the ID must have at least two
        // characters. IM gives style a, IL gives style b, and any other prefix keeps the layout's
        // own background.
        if(list.getGateID().trim().substring(0,2).equalsIgnoreCase("IM")){
            layoutGetPassReq.setBackgroundResource(R.drawable.border_rec_style_a);
        }
        else if(list.getGateID().trim().substring(0,2).equalsIgnoreCase("IL")){
            layoutGetPassReq.setBackgroundResource(R.drawable.border_rec_style_b);
        }
        tvDMID.setText(list.getGateID());
        tvReqEntryDate.setText(strEntryDate);
        tvMillName.setText(list.getMillname());
        tvMillNumber.setText(list.getMillid());
        tvDONumber.setText(list.getDono());
        tvSkCenter.setText(list.getSKName());

        // Only an upload status of Y, in any case, counts as uploaded and shows in green; anything
        // else shows the not-uploaded label in red.
        if (list.getUploadStatus().equalsIgnoreCase("Y")) {
            tvUploadStatus.setText("अपलोड किया जा चूका है ");
            tvUploadStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));

        } else {
            tvUploadStatus.setText("अपलोड नहीं किया गया है ");
            tvUploadStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
        }
        return rootView;
    }
}

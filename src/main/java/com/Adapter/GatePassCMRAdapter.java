/*
 * Builds one row view per gate pass CMR record for an AdapterView. getView inflates a fresh row,
 * stripes it by position and reformats the entry date without seconds. It shows the record's truck
 * image if it has one, and fills the gate pass, mill, agreement, lot, center, truck and coordinate
 * text. The list given to a constructor is shared with ArrayAdapter and read here by position.
 */
package com.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Helper.GatePassCMR;
import com.app.nic.getpassreqyeartwenty.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GatePassCMRAdapter extends ArrayAdapter<GatePassCMR> {
    private Context context;
    private String strEntryDate,strSource;
    private ArrayList<GatePassCMR> listGetpassReq;
    private TextView tvGatePassId,tvReqEntryDate,tvAgreementNo,tvMillNumber,tvMillName,tvUploadStatus,tvCenterName,tvLotNo,tvVarifiStatusCMR,tvUploadStatusCMR,tvTruckNo,tvlatlong;
    private LinearLayout layoutGetPassReq;
    private ImageView imageViewTruck;

    public GatePassCMRAdapter(Context context, int resource, ArrayList<GatePassCMR> listGetpaasReq) {
        super(context, resource, listGetpaasReq);
        this.context = context;
        this.listGetpassReq = listGetpaasReq;
    }

    public GatePassCMRAdapter(Context context, int resource, ArrayList<GatePassCMR> listGetpaasReq,String strSource) {
        super(context, resource, listGetpaasReq);
        this.context = context;
        this.listGetpassReq = listGetpaasReq;
        this.strSource=strSource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context must be an Activity for this cast to succeed, and no convertView is reused.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View rootView = inflater.inflate(R.layout.custom_get_pass_cmr_listview, null,true);
        tvGatePassId = (TextView)rootView.findViewById(R.id.tvGatePassId);
        tvAgreementNo = (TextView)rootView.findViewById(R.id.tvAgreementNo);
        tvLotNo = (TextView)rootView.findViewById(R.id.tvLotNo);
        tvTruckNo=(TextView)rootView.findViewById(R.id.tvTruckNo);
        tvCenterName = (TextView)rootView.findViewById(R.id.tvCenterName);
        tvMillNumber = (TextView)rootView.findViewById(R.id.tvMillNumber);
        tvMillName = (TextView)rootView.findViewById(R.id.tvMillerName);
        tvUploadStatus = (TextView)rootView.findViewById(R.id.tvUploadStatusCMR);
        layoutGetPassReq = (LinearLayout)rootView.findViewById(R.id.layoutGetPassCMR);
        tvReqEntryDate = (TextView)rootView.findViewById(R.id.tvReqEntryDateCMR);
        imageViewTruck=(ImageView)rootView.findViewById(R.id.imageViewTruckCMR);
        tvlatlong=(TextView)rootView.findViewById(R.id.tvlatlong);
        final GatePassCMR list = listGetpassReq.get(position);
        // Even positions (0, 2, 4) get style a and odd positions get style c, so row backgrounds
        // alternate.
        if(position%2==0)
            layoutGetPassReq.setBackgroundResource(R.drawable.border_rec_style_a);
        else
            layoutGetPassReq.setBackgroundResource(R.drawable.border_rec_style_c);
        try {
            // Example: "2020-05-14 3:07:09" is shown as "14-05-2020 3:07". On a parse failure,
            // strEntryDate keeps the value from an earlier row, or null if there is none.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd h:mm:ss").parse(list.getEntryDate());
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy h:mm");
            strEntryDate = df.format(date1);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        if(list.getImg()!=null)
        {
            try
            {
                // decodeByteArray returns null for bytes that are not an image, and the scaling
                // call then throws; the catch leaves the image view as inflated. Images are
                // stretched to 200 by 200 pixels without keeping their aspect ratio.
                Bitmap bmp  = BitmapFactory.decodeByteArray(list.getImg(), 0, list.getImg().length);
                imageViewTruck.setImageBitmap(Bitmap.createScaledBitmap(bmp, 200,200, false));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        // The Hindi label is prefixed to the ID, so this field shows more than the bare ID.
        tvGatePassId.setText("गेट पास आईडी :"+list.getGatePassID());
        tvReqEntryDate.setText(strEntryDate);
        tvMillName.setText(list.getMillName());
        tvMillNumber.setText(list.getMillId());
        tvAgreementNo.setText(list.getAggreementNo());
        tvLotNo.setText(list.getLotNo());
        tvCenterName.setText(list.getCenterName());
        tvTruckNo.setText(list.getTruckNo());
        // Latitude and longitude are joined with a comma, e.g. 25.6,85.1; string concatenation
        // writes null for a missing value.
        tvlatlong.setText(list.getLat()+","+list.getLon());
        return rootView;
    }
}

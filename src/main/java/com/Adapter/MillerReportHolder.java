/*
 * Caches the text views and root layout of one miller report row, found once when the row is
 * created, so MillerReportAdapter can rebind recycled rows quickly.
 */
package com.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nic.getpassreqyeartwenty.R;

public class MillerReportHolder extends RecyclerView.ViewHolder {


    TextView txtGatePassNo,tvMillNo,tvMillName,tvDoToNumber,tvStatus,tvTransporterName;
    ConstraintLayout rootLayout;
    View view;
    public MillerReportHolder(View itemView) {
        super(itemView);
        txtGatePassNo= (TextView) itemView.findViewById(R.id.txtGatePassNo);
        tvMillNo= (TextView) itemView.findViewById(R.id.tvMillNo);
        tvMillName= (TextView) itemView.findViewById(R.id.tvMillName);
        tvDoToNumber= (TextView) itemView.findViewById(R.id.tvDoToNumber);
        // tvStatus doubles as the tap target whose click reports the row's gate ID.
        tvStatus= (TextView) itemView.findViewById(R.id.tvStatus);
        rootLayout= (ConstraintLayout) itemView.findViewById(R.id.rootLayout);

        view= itemView;
    }
}

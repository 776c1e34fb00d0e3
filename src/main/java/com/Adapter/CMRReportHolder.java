/*
 * Holds direct references to one CMR report row's six text views and its root layout. They are
 * looked up once when the row is created, so GatePassCMRReportAdapter can fill and stripe a
 * recycled row on each bind without searching its view tree again.
 */
package com.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nic.getpassreqyeartwenty.R;

public class CMRReportHolder extends RecyclerView.ViewHolder {
    TextView txtGatePassNoCMR,tvMillNoCMR,tvMillNameCMR,tvAgreementNO,tvLotNumber,tvEntryDateCMR;
    ConstraintLayout rootLayout;
    View view;
    public CMRReportHolder(View itemView) {
        super(itemView);
        txtGatePassNoCMR = (TextView) itemView.findViewById(R.id.txtGatePassNoCMR);
        tvMillNoCMR = (TextView) itemView.findViewById(R.id.tvMillNoCMR);
        tvMillNameCMR = (TextView) itemView.findViewById(R.id.tvMillNameCMR);
        tvAgreementNO = (TextView) itemView.findViewById(R.id.tvAgreementNO);
        tvLotNumber = (TextView) itemView.findViewById(R.id.tvLotNumber);
        tvEntryDateCMR = (TextView) itemView.findViewById(R.id.tvEntryDateCMR);
        // The layout must give rootLayout a ConstraintLayout, or this cast throws when the holder
        // is built.
        rootLayout = (ConstraintLayout) itemView.findViewById(R.id.rootLayout);
        view = itemView;
    }
}

/*
 * Binds a list of gate pass CMR records to CMRReportHolder rows in a RecyclerView.
 * onCreateViewHolder inflates the report row layout and wraps it in a holder. onBindViewHolder
 * copies the record at each position into the holder's text views and colours rows white and grey
 * in turn. The row count is the list size.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Helper.GatePassCMR;
import com.app.nic.getpassreqyeartwenty.R;

import java.util.ArrayList;
import java.util.List;

public class GatePassCMRReportAdapter extends RecyclerView.Adapter<CMRReportHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference. Later changes to
     * that list show once the adapter is notified.
     */
    List<GatePassCMR> list = new ArrayList<>();
    Context context;
    String source;
    MilerReportClickListener milerReportClickListener;
    public GatePassCMRReportAdapter(List<GatePassCMR> list, Context context, String source){
        this.list = list;
        this.context=context;
        this.source=source;
    }
    @Override
    public CMRReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View photoView = inflater.inflate(R.layout.layout_report_cmr, parent, false);
        CMRReportHolder viewHolder = new CMRReportHolder(photoView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CMRReportHolder holder, final int position) {
        holder.txtGatePassNoCMR.setText(list.get(position).getGatePassID());
        holder.tvMillNoCMR.setText(list.get(position).getMillId());
        holder.tvMillNameCMR.setText(list.get(position).getMillName());
        holder.tvAgreementNO.setText(list.get(position).getAggreementNo());
        holder.tvLotNumber.setText(list.get(position).getLotNo());
        // The entry date is shown as stored, without the reformatting the list adapters apply.
        holder.tvEntryDateCMR.setText(list.get(position).getEntryDate());

        if(position%2 ==0){
            holder.rootLayout.setBackgroundResource(R.color.colorWhite);
        }else{
            holder.rootLayout.setBackgroundResource(R.color.colorGrey);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}

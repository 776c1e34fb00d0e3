/*
 * Binds gate pass request records to MillerReportHolder rows in a RecyclerView. Taps on a row's
 * status text are reported to a MilerReportClickListener with that row's gate ID. Rows alternate
 * white and grey by position, and the status field ends up showing the entry date whichever source
 * is given.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Database.DBHelperGatePass;
import com.app.nic.getpassreqyeartwenty.R;

import java.util.ArrayList;
import java.util.List;

public class MillerReportAdapter extends RecyclerView.Adapter<MillerReportHolder> {

    List<DBHelperGatePass> list = new ArrayList<>();
    Context context;
    String source;
    MilerReportClickListener milerReportClickListener;
    public MillerReportAdapter(List<DBHelperGatePass> list, Context context, String source, MilerReportClickListener milerReportClickListener){
        this.list = list;
        this.context=context;
        this.source=source;
        this.milerReportClickListener = milerReportClickListener;
    }
    @Override
    public MillerReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View photoView = inflater.inflate(R.layout.layout_report_mill, parent, false);
        MillerReportHolder viewHolder = new MillerReportHolder(photoView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MillerReportHolder holder, final int position) {
        holder.txtGatePassNo.setText(list.get(position).getGateID());
        holder.tvMillName.setText(list.get(position).getMillname());
        holder.tvMillNo.setText(list.get(position).getMillid());
        holder.tvDoToNumber.setText(list.get(position).getDono());
        // This upload status is replaced by the entry date further down in both source branches.
        holder.tvStatus.setText(list.get(position).getUploadStatus());

        if(position%2 ==0){
            holder.rootLayout.setBackgroundResource(R.color.colorWhite);
       }else{
            holder.rootLayout.setBackgroundResource(R.color.colorGrey);
        }
        // source must not be null, since equalsIgnoreCase is called on it; SOURCE_FROM also
        // removes any drawables around the status text.
        if(source.equalsIgnoreCase("SOURCE_FROM")){
            holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            holder.tvStatus.setText(list.get(position).getEntrydate());
        }else{
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(list.get(position).getEntrydate());
        }

        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so the ID matches
                // the row's current place in the adapter.
                String gatePassId= list.get(holder.getAdapterPosition()).getGateID();
                // The listener given to the constructor must not be null, or the tap throws.
                milerReportClickListener.click(gatePassId);
            }
        });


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

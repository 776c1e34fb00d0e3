/*
 * Callback that receives the gate pass ID of a tapped miller report row.
 */
package com.Adapter;

public interface MilerReportClickListener {
    void click(String gatePassId);
}

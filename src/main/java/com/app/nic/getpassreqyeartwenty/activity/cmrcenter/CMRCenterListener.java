/*
 * Callbacks through which CMRCenterViewModel reports progress, loaded gate-pass entries, save
 * results, network loss and errors to the screen registered as its listener.
 */
package com.app.nic.getpassreqyeartwenty.activity.cmrcenter;

import com.Helper.GatePassIds;

import java.util.List;

public interface CMRCenterListener {
    void onAlertdDialog(String message);

    void onHideProgressBar(String message);

    void onShowProgressBar(String message);

    void onLoadGatePassId(List<GatePassIds> GatePassIds);

    void onSaveCMRDetails(String response);

    void onAlertNoNetwork(String message);

    void onError(String response);

    void onErrorWSFAIL(String response);
}

/*
 * Records the outgoing CMR dispatch at a centre. It fetches the gate passes available for a mill
 * and parses them into a pick list. It then checks and submits the chosen gate pass with location
 * and photo, and keeps a local copy when the server accepts it. Callers fill in the public fields
 * and assign cmrCenterListener before calling getPassId or saveCMRDetails. Every outcome goes back
 * through that listener, and no value is returned. setCMRData packages the same fields into a
 * single-entry vector.
 */
package com.app.nic.getpassreqyeartwenty.activity.cmrcenter;

import androidx.lifecycle.ViewModel;

import com.Database.DBAdapter;
import com.Helper.GatePassIds;
import com.Evbevex.GatePassCMR;
import com.Evbevex.VectorByte;
import com.Evbevex.VectorGatePassCMR;
import com.Evbevex.WebService;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CMRCenterViewModel extends ViewModel {
    /**
     * intentMillId is the id sent when fetching gate passes and starts as null. millId starts
     * empty and is sent with the save.
     */
    public String intentMillId,millId = "";
    public String millName;
    public String centerName;
    public String agreementNumber;
    /**
     * gatePassId must be non-empty before saveCMRDetails does anything. The parsing loop in
     * getPassId uses locals of the same names, so it never changes these fields.
     */
    public String lotNo, truckNo, gatePassId;
    /**
     * Both coordinates must be non-empty for a save. systemDateTime goes only to local storage and
     * to setCMRData, never to the web call.
     */
    public String lattitude, longitude, systemDateTime, deviceId, mobileNo;
    /**
     * base64Image is what the server receives, while byteImage is what is stored locally and
     * wrapped in setCMRData. Nothing in this class keeps the two in step.
     */
    public String base64Image;
    public byte[] byteImage;

    /**
     * Receives every progress, alert, list and result callback. It is dereferenced without a
     * check, so it must be assigned first.
     */
    public CMRCenterListener cmrCenterListener;


    /**
     * Shows the progress bar only once connectivity is confirmed. It then calls getGatePassIds off
     * the calling thread and sorts the raw string reply into an alert or a parsed list.
     */
    public void getPassId(WebService webService, ConnectionDetector connectionDetector) {
        if (connectionDetector.isConnectedToInternet()) {
            cmrCenterListener.onShowProgressBar("");

            // A fresh single-thread executor is made per call. Calling shutdown right after
            // execute still lets the queued task run, after which the thread ends. Listener
            // callbacks therefore fire on that worker thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    String response = webService.getGatePassIds(intentMillId, "getMillCMRGatePassData");
                    if (response != null) {
                        cmrCenterListener.onHideProgressBar("");
                        // A reply equal to SUCCESS (ignoring case) only hides the progress bar and
                        // loads no list.
                        if (!response.equalsIgnoreCase("SUCCESS")) {
                            // Error replies are recognised by substring, and the first matching
                            // branch wins. A reply containing both ENETUNREACH and START_TAG is
                            // handled as ENETUNREACH.
                            if (response.contains("ENETUNREACH")) {
                                // hide the server address from the user
                                cmrCenterListener.onAlertdDialog(response.replace("https://paddy-portal.example", "XXX.XXX.XXX.X"));
                            } else if (response.contains("START_TAG")) {

                                cmrCenterListener.onAlertdDialog(response);
                            } else if (response.contains("java.net.SocketTimeoutException")) {

                                cmrCenterListener.onAlertdDialog(response);
                            }else if (response.contains("Server did not recognize the value of HTTP Header SOAPAction")) {

                                cmrCenterListener.onAlertdDialog(response.replace("https://paddy-portal.example", "XXX.XXX.XXX.X"));
                            } else if (response.equalsIgnoreCase("NODATA")) {
                                cmrCenterListener.onAlertdDialog("सी.एम्.आर (जावक ) के लिये अभी कोई गेट पास आईडी उपलब्ध नहीं|\nError:" + response);

                            } else if (response.equalsIgnoreCase("WSFAIL")) {
                                cmrCenterListener.onAlertdDialog("सर्वर से वैध प्रतिक्रिया नहीं मिली \nError:" + response);

                            } else {
                                // Any reply not matched above is treated as data. Index 0 is a
                                // prompt entry with empty fields, so the first real gate pass sits
                                // at index 1.
                                List<GatePassIds> gatePassIds = new ArrayList<>();
                                gatePassIds.add(new GatePassIds("गेट पास आईडी चुने", "", "", "", "", "", ""));

                                // entries are comma separated, fields within an entry dash separated
                                if (response != null && !response.isEmpty() ) {
                                // Entries are split on commas and fields on dashes. For example,
                                // "101-M1-MillA-AG9-L3-TR7-C2,102-M1-MillA-AG9-L4-TR8-C2" yields
                                // two entries after the prompt. Pieces past the seventh are
                                // ignored, so field values must not contain a dash.
                                String[] cResponse = response.split(",");
                                String gatePassId ="", millId ="", millName ="", aggreNo ="", lotNo ="", truckNo ="", centerName ="";


                                for (int i = 0; i < cResponse.length; i++) {
                                    String[] values = cResponse[i].split("-");
                                     gatePassId = values[0];
                                     millId = values[1];
                                     millName = values[2];
                                     aggreNo = values[3];
                                     lotNo = values[4];
                                     truckNo = values[5];
                                     centerName = values[6];
                                    GatePassIds ids = new GatePassIds(gatePassId, millId, millName, aggreNo, lotNo, truckNo,
                                            centerName);

                                    gatePassIds.add(ids);

                                }
                                    // The complete list is delivered in one callback after every
                                    // entry is parsed.
                                    cmrCenterListener.onLoadGatePassId(gatePassIds);
                                }

                            }
                        }


                    } else {
                        cmrCenterListener.onHideProgressBar("");
                        cmrCenterListener.onAlertdDialog("सर्वर से वैध प्रतिक्रिया नहीं मिली");
                    }

                }
            });
            executor.shutdown();

        } else {
            // Without a network, only this alert is raised and no progress bar is shown.
            cmrCenterListener.onAlertNoNetwork("आपके डिवाइस में इन्टरनेट नहीं है कृपया इंटरनेट ऑन कर पुनः प्रयास करे ");
        }

    }

    /**
     * Checks run in this order: gate pass, then location, then photo, then network. The first
     * failure shows its own alert and stops.
     */
    public void saveCMRDetails (WebService webService, ConnectionDetector connectionDetector, DBAdapter dbAdapter){
        if (gatePassId != null && !gatePassId.isEmpty()) {
            if (lattitude != null && longitude != null && !lattitude.isEmpty() && !longitude.isEmpty()) {
                if (base64Image != null && !base64Image.isEmpty()) {
                    if (connectionDetector.isConnectedToInternet()) {
                        cmrCenterListener.onShowProgressBar("");

                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                // deviceId and mobileNo are sent as-is and are not checked here.
                                String response = webService.saveCMRDetails(gatePassId, millId, lattitude, longitude,
                                        base64Image, deviceId, mobileNo, "setMillerGatePassCMR");
                                System.out.println("RESPONSE_OK"+response);

                                if (response != null) {
                                    cmrCenterListener.onHideProgressBar("");
                                    // As in getPassId, an exact SUCCESS reply just hides the
                                    // progress bar.
                                    if (!response.equalsIgnoreCase("SUCCESS")) {
                                        if (response.contains("ENETUNREACH")) {
                                            cmrCenterListener.onAlertdDialog(response.replace("https://paddy-portal.example", "XXX.XXX.XXX.X"));
                                        } else if (response.contains("START_TAG")) {

                                            cmrCenterListener.onAlertdDialog(response);
                                        } else if (response.contains("java.net.SocketTimeoutException")) {

                                            cmrCenterListener.onAlertdDialog(response);
                                        }else if (response.contains("Server did not recognize the value of HTTP Header SOAPAction")) {

                                            cmrCenterListener.onAlertdDialog(response.replace("https://paddy-portal.example", "XXX.XXX.XXX.X"));
                                        }else if (response.contains("MSG")) {
                                            // For an "MSG" reply, only the second dash-separated
                                            // piece is shown. For example, "MSG-Already saved-x"
                                            // displays "Already saved".
                                            String[] arry = response.split("-");
                                            String msg = arry[1];
                                            cmrCenterListener.onAlertdDialog(msg);
                                        } else if (response.contains("OK")) {

                                            // Any reply containing "OK" that passed the earlier
                                            // checks counts as accepted. The record is stored
                                            // locally with byteImage and two trailing empty
                                            // values, the listener is told, and dbAdapter is then
                                            // closed.
                                            dbAdapter.insertIntoGatePassCMR(gatePassId, millId, millName, agreementNumber, lotNo,
                                                    truckNo, centerName, systemDateTime, lattitude, longitude, byteImage, "","");
                                            cmrCenterListener.onSaveCMRDetails(response);
                                            dbAdapter.close();

                                        }  else if (response.equalsIgnoreCase("WSFAIL")) {
                                            // This branch is reached only for an exact WSFAIL
                                            // reply, which is trimmed before being reported.
                                            cmrCenterListener.onErrorWSFAIL("सर्वर से वैध प्रतिक्रिया नहीं मिली Error:" + response.trim());
                                           }
                                        else if (response.contains("Error")) {
                                            // Replies containing "Error" go to onError. A reply
                                            // matching none of the branches only hides the
                                            // progress bar.
                                            cmrCenterListener.onError(response);
                                         }
                                     }

                                } else {
                                    cmrCenterListener.onHideProgressBar("");
                                    cmrCenterListener.onAlertdDialog("सर्वर से वैध प्रतिक्रिया नहीं मिली");
                                }
                            }

                        });
                        executor.shutdown();

                    } else {
                        cmrCenterListener.onAlertNoNetwork("आपके डिवाइस में इन्टरनेट नहीं है कृपया इंटरनेट ऑन कर पुनः प्रयास करे ");
                    }

                } else {
                    cmrCenterListener.onAlertdDialog("कृपया फोटो लेवे ");
                }
            } else {
                cmrCenterListener.onAlertdDialog("कृपया अपनी स्थिती(लोकेशन) जांचे ");
            }
        } else {
            cmrCenterListener.onAlertdDialog("कृपया गेट पास आईडी का चयन करे");
        }
    }

    /**
     * Builds a single-entry vector from gatePassId, systemDateTime, byteImage and the coordinates,
     * with byteImage wrapped in a VectorByte. It reads only the current fields and makes no
     * network or database call.
     */
    public VectorGatePassCMR setCMRData() {
        VectorGatePassCMR val = new VectorGatePassCMR();
        GatePassCMR gatePassCMROut = new GatePassCMR();
        gatePassCMROut._GatePassID = gatePassId;
        gatePassCMROut._EntryDate = systemDateTime;
        gatePassCMROut._EntryImage = new VectorByte(byteImage);
        gatePassCMROut._PCLat = lattitude;
        gatePassCMROut._PCLong = longitude;
        val.add(gatePassCMROut);

        return val;
    }


}

/*
 * Drives CMRCenterViewModel's two server calls, fetching the open gate pass list and saving a CMR
 * entry, against the service ServiceTestBase provides. Every listener callback is recorded as a
 * prefixed string in a blocking queue, so results delivered off the test thread are awaited one at
 * a time, in order, with next(). fillForm gives the model a complete entry for GP5001. The tests
 * check each server reply: success, a duplicate, a bad value, a failed call, no data, a non-SOAP
 * page and no server at all. Each reply must land on its own listener method with its message.
 */
package com.app.nic.getpassreqyeartwenty.activity.cmrcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Evbevex.WebService;
import com.Helper.GatePassIds;
import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.utility.ConnectionDetector;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The CMR centre's server part: the gate pass list and the save of a CMR entry. */
@RunWith(RobolectricTestRunner.class)
public class CMRCenterViewModelTest extends ServiceTestBase {
    /**
     * Callbacks may arrive on another thread; the queue hands them to the test in the order they
     * happened.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    private final CMRCenterViewModel model = new CMRCenterViewModel();
    private WebService webService;
    private ConnectionDetector connection;

    @Before
    public void fillForm() {
        connection = new ConnectionDetector(RuntimeEnvironment.getApplication());
        webService = new WebService(null, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        model.cmrCenterListener = new CMRCenterListener() {
            public void onAlertdDialog(String message) { calls.add("alert:" + message); }
            public void onHideProgressBar(String message) { }
            public void onShowProgressBar(String message) { }
            // The first list entry is skipped, so a reply listing GP5001 and GP5002 after it is
            // recorded as "ids: GP5001 GP5002".
            public void onLoadGatePassId(List<GatePassIds> ids) {
                StringBuilder sb = new StringBuilder("ids:");
                for (GatePassIds id : ids.subList(1, ids.size())) {
                    sb.append(' ').append(id.getGatePassId());
                }
                calls.add(sb.toString());
            }
            public void onSaveCMRDetails(String response) { calls.add("saved:" + response); }
            public void onAlertNoNetwork(String message) { }
            public void onError(String response) { calls.add("error:" + response); }
            public void onErrorWSFAIL(String response) { calls.add("wsfail:" + response); }
        };
        // Each field saveCMRDetails sends is set, so a test can break exactly one of them
        // (latitude, millId) and check that reply alone.
        model.intentMillId = TestSupport.SKID;
        model.gatePassId = "GP5001";
        model.millId = TestSupport.SKID;
        model.lattitude = "21.25";
        model.longitude = "81.63";
        model.base64Image = "AQID";
        model.systemDateTime = NOW;
    }

    /**
     * Waits up to 10 seconds and returns null on timeout, so a missing callback fails the
     * assertion instead of hanging the test.
     */
    private String next() throws InterruptedException {
        return calls.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Saving GP5001 stores it locally under its date and removes it from the next fetched list,
     * leaving only GP5002.
     */
    @Test
    public void loadsTheOpenGatePassesAndSavesAnEntry() throws Exception {
        model.getPassId(webService, connection);
        assertEquals("ids: GP5001 GP5002", next());

        model.saveCMRDetails(webService, connection, db);
        assertEquals("saved:OK:GP5001", next());
        assertEquals("GP5001", db.getCMRDATA("2020-11-05").get(0).getGatePassID());
        model.getPassId(webService, connection);
        assertEquals("ids: GP5002", next());
    }

    /**
     * Calls run in sequence on the one model, and each step changes a single field, so each
     * expected message belongs to exactly one server outcome.
     */
    @Test
    public void eachServerReplyGivesItsMessage() throws Exception {
        model.saveCMRDetails(webService, connection, db);
        // Discards the first, successful save so the repeat save produces the duplicate alert.
        next();
        model.saveCMRDetails(webService, connection, db);
        assertEquals("alert:CMR is already entered for gate pass GP5001", next());
        model.gatePassId = "GP5002";
        model.lattitude = "north";
        model.saveCMRDetails(webService, connection, db);
        assertEquals("error:Error:the location is not a number", next());
        model.millId = null;
        model.saveCMRDetails(webService, connection, db);
        assertEquals("wsfail:सर्वर से वैध प्रतिक्रिया नहीं मिली Error:WSFAIL", next());
        model.intentMillId = "SK999";
        model.getPassId(webService, connection);
        assertEquals("alert:सी.एम्.आर (जावक ) के लिये अभी कोई गेट पास आईडी उपलब्ध नहीं|\nError:NODATA", next());

        // Port 0 lets the system choose a free port; the handler replies 404 with a plain-text
        // body instead of a SOAP envelope.
        HttpServer notSoap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notSoap.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, 9);
            exchange.getResponseBody().write("Not Found".getBytes());
            exchange.close();
        });
        notSoap.start();
        // The property is set before the new WebService is built, and the assertion relies on that
        // to reach the local server rather than the URL given in fillForm.
        System.setProperty(WebService.URL_PROPERTY, "http://127.0.0.1:" + notSoap.getAddress().getPort() + "/");
        model.getPassId(new WebService(null, ""), connection);
        String reply = next();
        // A non-SOAP body surfaces as an alert carrying the parser's START_TAG complaint; once the
        // server is stopped, the same call yields the generic alert with no detail.
        assertTrue(reply, reply.startsWith("alert:") && reply.contains("START_TAG"));
        notSoap.stop(0);
        model.getPassId(new WebService(null, ""), connection);
        assertEquals("alert:सर्वर से वैध प्रतिक्रिया नहीं मिली", next());
    }
}

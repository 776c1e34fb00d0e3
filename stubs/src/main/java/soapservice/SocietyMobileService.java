// Stand-in for the SOAP service behind SocietyMobileService.asmx, which can't be had: a small
// SOAP 1.1 server on 127.0.0.1 answering the operations that com.Evbevex.WebService calls. Its
// replies are computed from what it has been sent (gate passes in and out, CMR entries) and from
// its data file (soapservice/data.properties, or a file named on the command line).
// Run: java -cp target/classes soapservice.SocietyMobileService <port> [data.properties]
package soapservice;

import com.Evbevex.GatePassCMR;
import com.Evbevex.GatePassMasterMiller;
import com.Evbevex.GatePassMasterMillerOut;
import com.Evbevex.VectorByte;
import com.Evbevex.VectorGatePassMasterMiller;
import com.Evbevex.VectorGatePassMillerOut;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TreeSet;

public class SocietyMobileService {
    public static final String NAMESPACE = "http://tempuri.org/";

    private final Properties data = new Properties();
    /** Gate passes received by sendMillerGatePassIN, by issue number. */
    public final Map<String, GatePassMasterMiller> passesIn = new LinkedHashMap<>();
    /** Checked passes received by sendMillerGatePassOut, by gate pass id. */
    public final Map<String, GatePassMasterMillerOut> passesOut = new LinkedHashMap<>();
    /** CMR entries received by setMillerGatePassCMR, by gate pass id. */
    public final Map<String, GatePassCMR> cmrEntries = new LinkedHashMap<>();
    private HttpServer server;

    /** Reads the data file, or the bundled soapservice/data.properties when dataFile is null. */
    public SocietyMobileService(String dataFile) throws IOException {
        try (InputStream in = dataFile == null
                ? SocietyMobileService.class.getResourceAsStream("data.properties")
                : new FileInputStream(dataFile)) {
            data.load(in);
        }
    }

    public static void main(String[] args) throws IOException {
        SocietyMobileService service = new SocietyMobileService(args.length > 1 ? args[1] : null)
                .start(Integer.parseInt(args[0]));
        System.out.println("SocietyMobileService stand-in on http://127.0.0.1:" + service.getPort()
                + "/SocietyMobileService.asmx");
    }

    /** Listens on 127.0.0.1; port 0 takes a free port. */
    public SocietyMobileService start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String operation = action.substring(action.lastIndexOf('/') + 1);
        String result = answer(operation, exchange.getRequestBody());
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
        if (result != null) {
            envelope.setOutputSoapObject(new SoapObject(NAMESPACE, operation + "Response")
                    .addProperty(operation + "Result", result));
        } else {
            envelope.setOutputSoapObject(new SoapObject(SoapSerializationEnvelope.ENV, "Fault")
                    .addProperty("faultcode", "soap:Client")
                    .addProperty("faultstring", "Server did not recognize the value of HTTP Header SOAPAction: " + action + "."));
        }
        byte[] reply = envelope.write();
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(result != null ? 200 : 500, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The reply text of an operation, "WSFAIL" for a request it can't read, null for an unknown operation. */
    synchronized String answer(String operation, InputStream body) {
        SoapObject request;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
            envelope.parse(body);
            request = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            request = null;
        }
        try {
            switch (operation) {
                case "getMillerGPSLockOpen":
                    return data.getProperty("mobile." + text(request, "MobileNo"), "FAIL");
                case "getMillerAppStatusNew":
                case "updateMillerRange":
                    String mill = data.getProperty("sk." + text(request, "SKID"));
                    if (mill == null) {
                        return "NOTFOUND";
                    }
                    String[] values = mill.split(",");
                    return operation.equals("updateMillerRange") ? values[2] : values[0] + "-" + values[1];
                case "getMillCMRGatePassData":
                    return openCMRPasses(text(request, "MillID"));
                case "setMillerGatePassCMR":
                    return saveCMR(request);
                case "sendMillerGatePassIN":
                case "sendMillerGatePassOut":
                    return receivePasses(operation, request);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return "WSFAIL";
        }
    }

    private static String text(SoapObject request, String name) {
        Object value = request.getProperty(name);
        if (value == null) {
            throw new IllegalArgumentException("no " + name);
        }
        return value.toString();
    }

    /** "id-mill-name-agreement-lot-truck-centre" for each pass of the mill with no CMR entry yet. */
    private String openCMRPasses(String millId) {
        List<String> entries = new ArrayList<>();
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            String id = key.substring(key.indexOf('.') + 1);
            if (key.startsWith("cmr.") && data.getProperty(key).startsWith(millId + "-") && !cmrEntries.containsKey(id)) {
                entries.add(id + "-" + data.getProperty(key));
            }
        }
        return entries.isEmpty() ? "NODATA" : String.join(",", entries);
    }

    private String saveCMR(SoapObject request) {
        String id = text(request, "GatePassID");
        String millId = text(request, "MillID");
        String pass = data.getProperty("cmr." + id);
        if (pass == null || !pass.startsWith(millId + "-")) {
            return "MSG-Gate pass " + id + " is not open for CMR at mill " + millId;
        }
        if (cmrEntries.containsKey(id)) {
            return "MSG-CMR is already entered for gate pass " + id;
        }
        GatePassCMR entry = new GatePassCMR();
        entry._GatePassID = id;
        entry._EntryDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            entry._PCLat = String.valueOf(Double.parseDouble(text(request, "Lat")));
            entry._PCLong = String.valueOf(Double.parseDouble(text(request, "Long")));
        } catch (NumberFormatException e) {
            return "Error:the location is not a number";
        }
        try {
            entry._EntryImage = new VectorByte((SoapPrimitive) request.getProperty("Image"));
        } catch (IllegalArgumentException e) {
            return "Error:the photo is not Base64";
        }
        cmrEntries.put(id, entry);
        return "OK:" + id;
    }

    /**
     * Stores the passes it doesn't have yet and answers their ids, comma separated;
     * "ALREADYENTERED" when it has every pass sent, "NOTFOUND" for an unregistered mobile number.
     */
    private String receivePasses(String operation, SoapObject request) {
        String mobile = text(request, "IMEI");
        text(request, "DeviceID");
        SoapObject val = (SoapObject) Objects.requireNonNull(request.getProperty("val"));
        if (!data.containsKey("mobile." + mobile)) {
            return "NOTFOUND";
        }
        List<String> stored = new ArrayList<>();
        if (operation.equals("sendMillerGatePassIN")) {
            for (GatePassMasterMiller pass : new VectorGatePassMasterMiller(val)) {
                if (passesIn.putIfAbsent(Objects.requireNonNull(pass._IssueNo), pass) == null) {
                    stored.add(pass._IssueNo);
                }
            }
        } else {
            for (GatePassMasterMillerOut pass : new VectorGatePassMillerOut(val)) {
                if (passesOut.putIfAbsent(Objects.requireNonNull(pass._GatePassID), pass) == null) {
                    stored.add(pass._GatePassID);
                }
            }
        }
        return !stored.isEmpty() ? String.join(",", stored) : "ALREADYENTERED";
    }
}

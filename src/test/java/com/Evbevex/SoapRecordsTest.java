/*
 * Sends gate-pass records through WebService to the local SOAP service started by ServiceTestBase,
 * then checks what that service received. It also writes ksoap2 envelopes by hand to see how the
 * record classes serialize. The first test reads rows with DBAdapter and sends them in and out.
 * The second checks which elements are written for records with only an id set. The third builds a
 * CMR record through CMRCenterViewModel, writes and parses it in one envelope, and reads it back
 * through VectorGatePassCMR.
 */
package com.Evbevex;

import static org.junit.Assert.assertEquals;

import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.TestSupport;
import com.app.nic.getpassreqyeartwenty.activity.cmrcenter.CMRCenterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The SOAP records, as DBAdapter and CMRCenterViewModel build them, written and read back. */
@RunWith(RobolectricTestRunner.class)
public class SoapRecordsTest extends ServiceTestBase {

    @Test
    public void gatePassesInAndOutReachTheServiceWithEveryField() {
        // The sends are checked on the records the local service holds. ServiceTestBase sets that
        // service's address in the system property before each test.
        WebService webService = new WebService(null, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        // The driver name holds & and angle brackets, so the assertion below shows they survive
        // the XML writing and reading intact.
        db.insertIntoGatePassMillerIN("IM1", "Society A", TestSupport.SKID, TestSupport.MILL_NAME, "DO1", "CG04AB1234",
                "R&K <Transport>", NOW, "21.25", "81.63", new byte[]{1, 2, 3}, "IM", "N", "N");
        assertEquals("IM1", webService.sendMillerGatePassIN(TestSupport.MOBILE, "device-1", db.getALLDataMillerIN("IM1")));
        GatePassMasterMiller in = service.passesIn.get("IM1");
        // "AQID" is how VectorByte prints the image bytes {1, 2, 3} on the service side.
        assertEquals(Arrays.asList("IM1", "DO1", "CG04AB1234", "R&K <Transport>", NOW, "AQID", "21.25", "81.63"),
                Arrays.asList(in._IssueNo, in._DONumber, in._TruckNo, in._DriverName, in._EntryDate,
                        in._EntryImage.toString(), in._PCLat, in._PCLong));

        // This exit row has a null image, which the service receives as an empty exit image
        // string; both the entry and exit dates arrive.
        db.insertIntoGatePassVerify("IM1", "Society A", TestSupport.SKID, TestSupport.MILL_NAME, "DO1", "CG04AB1234",
                "Driver", NOW, "21.26", "81.64", null, "IM", "N", "2020-11-05 11:00:00");
        assertEquals("IM1", webService.sendMillerGatePassOut(TestSupport.MOBILE, "device-1", db.getALLDataMillerOut("IM1")));
        GatePassMasterMillerOut out = service.passesOut.get("IM1");
        assertEquals(Arrays.asList("IM1", NOW, "2020-11-05 11:00:00", "", "21.26", "81.64"),
                Arrays.asList(out._GatePassID, out._EntryDate, out._ExitDate, out._ExitImage.toString(), out._Lat, out._Long));
    }

    @Test
    public void recordsWithoutAnImageAreWrittenWithoutIt() {
        GatePassMasterMiller in = new GatePassMasterMiller();
        in._IssueNo = "IM2";
        GatePassMasterMillerOut out = new GatePassMasterMillerOut();
        out._GatePassID = "IM3";
        GatePassCMR cmr = new GatePassCMR();
        cmr._GatePassID = "GP4";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
        envelope.setOutputSoapObject(new SoapObject("http://tempuri.org/", "send")
                .addProperty("in", in).addProperty("out", out).addProperty("cmr", cmr));
        // The regex drops everything up to the opening send tag and from the closing send tag on,
        // leaving only the three properties. No image elements appear for these records.
        assertEquals("<in><_IssueNo>IM2</_IssueNo></in><out><_IssueNo>IM3</_IssueNo></out><cmr><_GatePassID>GP4</_GatePassID></cmr>",
                new String(envelope.write(), StandardCharsets.UTF_8).replaceAll(".*<send[^>]*>|</send>.*", ""));
    }

    @Test
    public void aCMREntryReadsBackWithEveryField() throws Exception {
        CMRCenterViewModel model = new CMRCenterViewModel();
        model.gatePassId = "GP5001";
        model.systemDateTime = NOW;
        model.byteImage = new byte[]{7, 8};
        model.lattitude = "21.25";
        model.longitude = "81.63";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
        envelope.setOutputSoapObject(new SoapObject("http://tempuri.org/", "reply").addProperty("val", model.setCMRData()));
        // Parsing the written bytes back into the same envelope fills bodyIn, which is then read
        // as a reply.
        envelope.parse(new ByteArrayInputStream(envelope.write()));

        GatePassCMR got = new VectorGatePassCMR((SoapObject) ((SoapObject) envelope.bodyIn).getProperty("val")).get(0);
        // "Bwg=" is VectorByte's text for the bytes {7, 8}.
        assertEquals(Arrays.asList("GP5001", NOW, "Bwg=", "21.25", "81.63"),
                Arrays.asList(got._GatePassID, got._EntryDate, got._EntryImage.toString(), got._PCLat, got._PCLong));
    }
}

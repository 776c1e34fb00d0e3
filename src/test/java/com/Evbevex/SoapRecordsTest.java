package com.Evbevex;

import static org.junit.Assert.assertEquals;

import com.app.nic.getpassreqyeartwenty.ServiceTestBase;
import com.app.nic.getpassreqyeartwenty.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/** J19: the SOAP records written to the service and read back from its SoapObject. */
@RunWith(RobolectricTestRunner.class)
public class SoapRecordsTest extends ServiceTestBase {
    @Test
    public void gatePassesInAndOutReachTheServiceWithEveryField() {
        WebService webService = new WebService(null, "https://service.example/societymbws25/SocietyMobileService.asmx?WSDL");
        GatePassMasterMiller in = new GatePassMasterMiller();
        in._IssueNo = "IM1";
        in._DONumber = "DO<1>&2";
        in._TruckNo = "CG04AB1234";
        in._DriverName = "Driver";
        in._EntryDate = NOW;
        in._EntryImage = new VectorByte(new byte[]{1, 2, 3});
        in._PCLat = "21.25";
        in._PCLong = "81.63";
        GatePassMasterMiller noPhoto = new GatePassMasterMiller();
        noPhoto._IssueNo = "IL1";
        noPhoto._EntryImage = new VectorByte((byte[]) null);
        VectorGatePassMasterMiller passes = new VectorGatePassMasterMiller();
        passes.addAll(Arrays.asList(in, noPhoto));
        assertEquals("IM1,IL1", webService.sendMillerGatePassIN(TestSupport.MOBILE, "device-1", passes));
        GatePassMasterMiller got = service.passesIn.get("IM1");
        assertEquals(Arrays.asList("IM1", "DO<1>&2", "CG04AB1234", "Driver", NOW, "AQID", "21.25", "81.63"),
                Arrays.asList(got._IssueNo, got._DONumber, got._TruckNo, got._DriverName, got._EntryDate,
                        got._EntryImage.toString(), got._PCLat, got._PCLong));
        assertEquals("", service.passesIn.get("IL1")._EntryImage.toString());

        GatePassMasterMillerOut out = new GatePassMasterMillerOut();
        out._GatePassID = "IM1";
        out._EntryDate = NOW;
        out._ExitDate = "2020-11-05 11:00:00";
        out._ExitImage = new VectorByte(new byte[]{4});
        out._Lat = "21.26";
        out._Long = "81.64";
        VectorGatePassMillerOut checked = new VectorGatePassMillerOut();
        checked.add(out);
        assertEquals("IM1", webService.sendMillerGatePassOut(TestSupport.MOBILE, "device-1", checked));
        GatePassMasterMillerOut gotOut = service.passesOut.get("IM1");
        assertEquals(Arrays.asList("IM1", NOW, "2020-11-05 11:00:00", "BA==", "21.26", "81.64"),
                Arrays.asList(gotOut._GatePassID, gotOut._EntryDate, gotOut._ExitDate, gotOut._ExitImage.toString(),
                        gotOut._Lat, gotOut._Long));
    }

    @Test
    public void aCMREntryReadsBackWithEveryField() throws Exception {
        GatePassCMR cmr = new GatePassCMR();
        cmr._GatePassID = "GP5001";
        cmr._EntryDate = NOW;
        cmr._EntryImage = new VectorByte(new byte[]{7, 8});
        cmr._PCLat = "21.25";
        cmr._PCLong = "81.63";
        VectorGatePassCMR entries = new VectorGatePassCMR();
        entries.add(cmr);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
        envelope.setOutputSoapObject(new SoapObject("http://tempuri.org/", "reply").addProperty("val", entries));
        envelope.parse(new ByteArrayInputStream(envelope.write()));

        GatePassCMR got = new VectorGatePassCMR((SoapObject) ((SoapObject) envelope.bodyIn).getProperty("val")).get(0);
        assertEquals(Arrays.asList("GP5001", NOW, "Bwg=", "21.25", "81.63"),
                Arrays.asList(got._GatePassID, got._EntryDate, got._EntryImage.toString(), got._PCLat, got._PCLong));
    }
}

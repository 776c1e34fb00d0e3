package com.Evbevex;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client of SocietyMobileService.asmx. Each method sends one SOAP 1.1 request and returns the
 * text of the service's reply, or null when the reply has no result. When the Java system property
 * gatepass.soap.url is set, it is the address used in place of the URL handed in.
 *
 * A failure (no connection, timeout, a reply that is not a SOAP envelope, a fault) goes to the
 * IWsdl2CodeEvents handler. The methods that take the server method's name return its text when
 * it is one their callers look for (KNOWN_FAILURES); every other failure returns null, which the
 * callers show as no reply.
 */
public class WebService {

public static final String URL_PROPERTY = "gatepass.soap.url";
public static final String DEFAULT_URL = "https://service.example/societymbws25/SocietyMobileService.asmx";

private static final String[] KNOWN_FAILURES = {"ENETUNREACH", "java.net.SocketTimeoutException",
		"START_TAG", "Server did not recognize the value of HTTP Header SOAPAction"};

public String NAMESPACE = "http://tempuri.org/";
public String url = "";
public int timeOut = 60000;
public IWsdl2CodeEvents eventHandler;

public WebService(IWsdl2CodeEvents eventHandler, String url)
{
	this.eventHandler = eventHandler;
	this.url = System.getProperty(URL_PROPERTY, url);
}

/**
 * Reply: "status,range,key" for the mobile number, or "FAIL".
 */
public static String getServerData(String MobileNo, String methodName) {
	WebService service = new WebService(null, DEFAULT_URL);
	return service.call(new SoapObject(service.NAMESPACE, methodName).addProperty("MobileNo", MobileNo), true);
}

/**
 * Reply: "id-mill-name-agreement-lot-truck-centre" entries, comma separated, or "NODATA".
 */
public String getGatePassIds(String MillID, String methodName) {
	return call(new SoapObject(NAMESPACE, methodName).addProperty("MillID", MillID), true);
}

/**
 * Reply: "OK:gatePassId", "MSG-text" or "Error:text".
 */
public String saveCMRDetails(String GatePassID, String MillID, String Lat, String Long, String Image,
		String DeviceID, String MobileNo, String methodName) {
	SoapObject soapReq = new SoapObject(NAMESPACE, methodName);
	soapReq.addProperty("GatePassID", GatePassID);
	soapReq.addProperty("MillID", MillID);
	soapReq.addProperty("Lat", Lat);
	soapReq.addProperty("Long", Long);
	soapReq.addProperty("Image", Image);
	soapReq.addProperty("DeviceID", DeviceID);
	soapReq.addProperty("MobileNo", MobileNo);
	return call(soapReq, true);
}

/**
 * Reply: "workMode-latLongCheck", for example "1-0".
 */
public String updateWorkMode(String SKID, String methodName) {
	return call(new SoapObject(NAMESPACE, methodName).addProperty("SKID", SKID), true);
}

/**
 * Reply: the ids of the passes stored, comma separated, or a code such as "ALREADYENTERED".
 */
public String sendMillerGatePassIN(String IMEI, String DeviceID, VectorGatePassMasterMiller val) {
	return sendPasses("sendMillerGatePassIN", IMEI, DeviceID, val);
}

public String sendMillerGatePassOut(String IMEI, String DeviceID, VectorGatePassMillerOut val) {
	return sendPasses("sendMillerGatePassOut", IMEI, DeviceID, val);
}

private String sendPasses(String methodName, String IMEI, String DeviceID, KvmSerializable val) {
	SoapObject soapReq = new SoapObject(NAMESPACE, methodName);
	soapReq.addProperty("IMEI", IMEI);
	soapReq.addProperty("DeviceID", DeviceID);
	soapReq.addProperty("val", val);
	return call(soapReq, false);
}

/**
 * Reply: the range of the mill, a number.
 */
public String updateMillerRange(String SKID) {
	return call(new SoapObject(NAMESPACE, "updateMillerRange").addProperty("SKID", SKID), false);
}

private String call(SoapObject soapReq, boolean failureAsText) {
	if (eventHandler != null)
		eventHandler.Wsdl2CodeStartedRequest();
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
	envelope.setOutputSoapObject(soapReq);
	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
	try {
		httpTransport.call(NAMESPACE + soapReq.getName(), envelope);
		Object response = envelope.getResponse();
		String result = response == null ? null : response.toString();
		if (eventHandler != null)
			eventHandler.Wsdl2CodeFinished(soapReq.getName(), result);
		return result;
	} catch (Exception e) {
		if (eventHandler != null)
			eventHandler.Wsdl2CodeFinishedWithException(e);
		e.printStackTrace();
		for (String failure : KNOWN_FAILURES) {
			if (failureAsText && e.toString().contains(failure))
				return e.toString();
		}
		return null;
	} finally {
		if (eventHandler != null)
			eventHandler.Wsdl2CodeEndedRequest();
	}
}

}

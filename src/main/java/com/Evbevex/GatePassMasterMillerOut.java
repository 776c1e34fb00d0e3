/*
 * Maps a mill gate-pass exit record (gate pass ID, entry and exit dates, exit image, coordinates)
 * between ksoap2 SOAP messages and public fields. Several wire names differ from the field names:
 * the _IssueNo element fills _GatePassID, and _MILLLat and _MILLLong fill _Lat and _Long.
 * getPropertyInfo writes those same wire names back, so incoming and outgoing element names agree.
 * getProperty and getPropertyInfo must keep indexes 0 to 5 in the same order as the fields they
 * name.
 */
package com.Evbevex;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GatePassMasterMillerOut implements KvmSerializable {
public String _GatePassID;
public String _EntryDate;
public String _ExitDate;
public VectorByte _ExitImage;
public String _Lat;
public String _Long;

public GatePassMasterMillerOut(){}

public GatePassMasterMillerOut(SoapObject soapObject)
{
	if (soapObject == null)
		return;
	// The gate pass ID is read from the _IssueNo element, not one named after the field.
	if (soapObject.hasProperty("_IssueNo"))
	{
		Object obj = soapObject.getProperty("_IssueNo");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_GatePassID = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_GatePassID = (String)obj;
		}
	}
	if (soapObject.hasProperty("_EntryDate"))
	{
		Object obj = soapObject.getProperty("_EntryDate");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_EntryDate = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_EntryDate = (String)obj;
		}
	}
	if (soapObject.hasProperty("_ExitDate"))
	{
		Object obj = soapObject.getProperty("_ExitDate");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_ExitDate = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_ExitDate = (String)obj;
		}
	}
	if (soapObject.hasProperty("_ExitImage"))
	{
		// Cast without a type check; a non-primitive image value throws ClassCastException.
		SoapPrimitive j=(SoapPrimitive) soapObject.getProperty("_ExitImage");
		_ExitImage=new VectorByte(j);
	}
	// Latitude and longitude arrive under the _MILLLat and _MILLLong names.
	if (soapObject.hasProperty("_MILLLat"))
	{
		Object obj = soapObject.getProperty("_MILLLat");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_Lat = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_Lat = (String)obj;
		}
	}
	if (soapObject.hasProperty("_MILLLong"))
	{
		Object obj = soapObject.getProperty("_MILLLong");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_Long = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_Long = (String)obj;
		}
	}
}

public Object getProperty(int index) {
	switch(index){
	case 0:
		return _GatePassID;
	case 1:
		return _EntryDate;
	case 2:
		return _ExitDate;
	case 3:
		// The exit image is sent in string form, matching its string declaration at index 3.
		return _ExitImage == null ? null : _ExitImage.toString();
	case 4:
		return _Lat;
	case 5:
		return _Long;
	}
	return null;
}

public int getPropertyCount() {
	return 6;
}

/**
 * Does nothing, so serializer-driven deserialization leaves the fields unchanged.
 */
public void setProperty(int index, Object value) {}

public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	switch(index){
	case 0:
		info.type = PropertyInfo.STRING_CLASS;
		// Index 0 is written as _IssueNo to mirror the name the constructor reads it from.
		info.name = "_IssueNo";
		break;
	case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_EntryDate";
		break;
	case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_ExitDate";
		break;
	case 3:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_ExitImage";
		break;
	case 4:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_MILLLat";
		break;
	case 5:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_MILLLong";
		break;
	}
}

public String getInnerText() {
	return null;
}

public void setInnerText(String pInnerText) {}

}

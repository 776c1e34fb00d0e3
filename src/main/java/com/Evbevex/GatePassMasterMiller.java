/*
 * Maps a miller gate-pass record (issue number, _DONumber, truck, driver, entry date, image,
 * latitude and longitude) between ksoap2 SOAP messages and public fields. The SoapObject
 * constructor reads each property it finds by name. getProperty and getPropertyInfo then describe
 * the same eight fields by index 0 to 7 for outgoing requests, and getPropertyCount bounds the
 * indexes the serializer visits. Adding a field means extending the constructor, both switches and
 * the count together, keeping the index order identical in the two switches.
 */
package com.Evbevex;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GatePassMasterMiller implements KvmSerializable {
public String _IssueNo;
public String _DONumber;
public String _TruckNo;
public String _DriverName;
public String _EntryDate;
public VectorByte _EntryImage;
public String _PCLat;
public String _PCLong;

public GatePassMasterMiller(){}

public GatePassMasterMiller(SoapObject soapObject)
{
	// With no response object every field stays null.
	if (soapObject == null)
		return;
	if (soapObject.hasProperty("_IssueNo"))
	{
		Object obj = soapObject.getProperty("_IssueNo");
		// Only a value whose class is exactly SoapPrimitive, or a String, is copied; a present
		// property of any other type leaves the field null.
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_IssueNo = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_IssueNo = (String)obj;
		}
	}
	if (soapObject.hasProperty("_DONumber"))
	{
		Object obj = soapObject.getProperty("_DONumber");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_DONumber = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_DONumber = (String)obj;
		}
	}
	if (soapObject.hasProperty("_TruckNo"))
	{
		Object obj = soapObject.getProperty("_TruckNo");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_TruckNo = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_TruckNo = (String)obj;
		}
	}
	if (soapObject.hasProperty("_DriverName"))
	{
		Object obj = soapObject.getProperty("_DriverName");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_DriverName = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_DriverName = (String)obj;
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
	if (soapObject.hasProperty("_EntryImage"))
	{
		// The image property is cast straight to SoapPrimitive with no null or type check, so a
		// non-primitive value throws ClassCastException.
		SoapPrimitive j=(SoapPrimitive) soapObject.getProperty("_EntryImage");
		_EntryImage=new VectorByte(j);
	}
	if (soapObject.hasProperty("_PCLat"))
	{
		Object obj = soapObject.getProperty("_PCLat");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_PCLat = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_PCLat = (String)obj;
		}
	}
	if (soapObject.hasProperty("_PCLong"))
	{
		Object obj = soapObject.getProperty("_PCLong");
		if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
		{
			SoapPrimitive j =(SoapPrimitive) obj;
			_PCLong = j.toString();
		}
		else if (obj!= null && obj instanceof String){
			_PCLong = (String)obj;
		}
	}
}

/**
 * Returns the value for the serializer by position; an index outside 0 to 7 yields null.
 */
public Object getProperty(int index) {
	switch(index){
	case 0:
		return _IssueNo;
	case 1:
		return _DONumber;
	case 2:
		return _TruckNo;
	case 3:
		return _DriverName;
	case 4:
		return _EntryDate;
	case 5:
		// The binary image is sent as text, so index 5 is declared a string in getPropertyInfo.
		return _EntryImage == null ? null : _EntryImage.toString();
	case 6:
		return _PCLat;
	case 7:
		return _PCLong;
	}
	return null;
}

public int getPropertyCount() {
	return 8;
}

/**
 * No-op: values set by index during deserialization are discarded, leaving the fields as the
 * constructor filled them.
 */
public void setProperty(int index, Object value) {}

/**
 * Every index is declared as a string; an unknown index leaves info untouched.
 */
public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	switch(index){
	case 0:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_IssueNo";
		break;
	case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_DONumber";
		break;
	case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_TruckNo";
		break;
	case 3:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_DriverName";
		break;
	case 4:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_EntryDate";
		break;
	case 5:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_EntryImage";
		break;
	case 6:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_PCLat";
		break;
	case 7:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_PCLong";
		break;
	}
}

public String getInnerText() {
	return null;
}

public void setInnerText(String pInnerText) {}

}

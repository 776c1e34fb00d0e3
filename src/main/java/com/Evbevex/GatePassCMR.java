/*
 * Maps a gate-pass entry record (ID, entry date, image, latitude and longitude) to and from ksoap2
 * SOAP messages. The SoapObject constructor copies each named property it finds in a response into
 * the public fields. getProperty, getPropertyCount and getPropertyInfo expose the same five fields
 * by index 0 to 4 so the ksoap2 serializer can write them as string elements. These three methods
 * must stay in step: index n in getProperty has to be the field named at index n in
 * getPropertyInfo, and the count has to cover every case.
 */
package com.Evbevex;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GatePassCMR implements KvmSerializable {
public String _GatePassID;
public String _EntryDate;
public VectorByte _EntryImage;
public String _PCLat;
public String _PCLong;

public GatePassCMR(){}

public GatePassCMR(SoapObject soapObject)
{
	// A null response leaves every field null, as the no-argument constructor does.
	if (soapObject == null)
		return;
	if (soapObject.hasProperty("_GatePassID"))
	{
		Object obj = soapObject.getProperty("_GatePassID");
		// The exact class test, not instanceof, accepts only a plain SoapPrimitive; any other
		// value type, such as a nested SoapObject, leaves the field null.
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
	if (soapObject.hasProperty("_EntryImage"))
	{
		// Unlike the text fields, the image value is cast without a type check, so a value that is
		// not a SoapPrimitive throws ClassCastException here.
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

public Object getProperty(int index) {
	switch(index){
	case 0:
		return _GatePassID;
	case 1:
		return _EntryDate;
	case 2:
		// The image is sent as its string form, matching the string type declared for index 2.
		return _EntryImage == null ? null : _EntryImage.toString();
	case 3:
		return _PCLat;
	case 4:
		return _PCLong;
	}
	return null;
}

public int getPropertyCount() {
	return 5;
}

/**
 * Does nothing, so values the serializer hands back by index are dropped.
 */
public void setProperty(int index, Object value) {}

public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	switch(index){
	case 0:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_GatePassID";
		break;
	case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_EntryDate";
		break;
	case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_EntryImage";
		break;
	case 3:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "_PCLat";
		break;
	case 4:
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

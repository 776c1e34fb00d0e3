package com.Evbevex;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * ksoap2 mapping for a list of GatePassMasterMiller records, each written as one GatePassMasterMiller element.
 */
public class VectorGatePassMasterMiller extends Vector<GatePassMasterMiller> implements KvmSerializable {

public VectorGatePassMasterMiller(){}

/**
 * Reads every child element of the SoapObject as a GatePassMasterMiller.
 */
public VectorGatePassMasterMiller(SoapObject soapObject)
{
	if (soapObject == null)
		return;
	for (int i = 0; i < soapObject.getPropertyCount(); i++)
	{
		add(new GatePassMasterMiller((SoapObject) soapObject.getProperty(i)));
	}
}

public Object getProperty(int index) {
	return this.get(index);
}

public int getPropertyCount() {
	return this.size();
}

public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	info.name = "GatePassMasterMiller";
	info.type = GatePassMasterMiller.class;
}

}

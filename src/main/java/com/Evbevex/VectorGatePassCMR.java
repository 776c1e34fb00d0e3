package com.Evbevex;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * ksoap2 mapping for a list of GatePassCMR records, each written as one GatePassCMR element.
 */
public class VectorGatePassCMR extends Vector<GatePassCMR> implements KvmSerializable {

public VectorGatePassCMR(){}

/**
 * Reads every child element of the SoapObject as a GatePassCMR.
 */
public VectorGatePassCMR(SoapObject soapObject)
{
	if (soapObject == null)
		return;
	for (int i = 0; i < soapObject.getPropertyCount(); i++)
	{
		add(new GatePassCMR((SoapObject) soapObject.getProperty(i)));
	}
}

public Object getProperty(int index) {
	return this.get(index);
}

public int getPropertyCount() {
	return this.size();
}

public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	info.name = "GatePassCMR";
	info.type = GatePassCMR.class;
}

}

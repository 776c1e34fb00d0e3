// Stand-in for ksoap2's KvmSerializable (org.ksoap2.serialization): a record that
// SoapSerializationEnvelope writes as one element per indexed property.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    /** Fills info.name (the element name) and info.type for the property at index. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}

// Stand-in for ksoap2's SoapObject (org.ksoap2.serialization): an element of a SOAP message with
// named child properties (SoapObject, SoapPrimitive, String or KvmSerializable values), in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SoapObject implements KvmSerializable {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        info.type = value == null ? PropertyInfo.STRING_CLASS : value.getClass();
        properties.add(info);
        return this;
    }

    public boolean hasProperty(String name) {
        return getProperty(name) != null;
    }

    /** The first property of that name, or null when there is none. */
    public Object getProperty(String name) {
        for (PropertyInfo info : properties) {
            if (info.name.equals(name)) {
                return info.value;
            }
        }
        return null;
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        info.name = properties.get(index).name;
        info.type = properties.get(index).type;
    }
}

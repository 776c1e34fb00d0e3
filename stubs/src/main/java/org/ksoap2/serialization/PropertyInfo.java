// Stand-in for ksoap2's PropertyInfo (org.ksoap2.serialization): name, type and value of one
// property of a KvmSerializable or SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;

    public String name;
    public Object type;
    public Object value;
}

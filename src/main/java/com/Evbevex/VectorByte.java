package com.Evbevex;

import java.util.Base64;

import org.ksoap2.serialization.SoapPrimitive;

/**
 * The bytes of an image sent to the service. Its text form, which the records put on the wire, is
 * the Base64 of the bytes; null bytes give the empty text.
 */
public class VectorByte {
private final byte[] data;

public VectorByte(byte[] data) {
	this.data = data == null ? new byte[0] : data;
}

/**
 * Decodes the Base64 text of the element.
 */
public VectorByte(SoapPrimitive soapPrimitive) {
	this(soapPrimitive == null ? null : Base64.getDecoder().decode(soapPrimitive.toString()));
}

@Override
public String toString() {
	return Base64.getEncoder().encodeToString(data);
}

}

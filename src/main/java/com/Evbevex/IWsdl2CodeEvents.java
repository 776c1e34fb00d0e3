/*
 * Callbacks for a SOAP call: request start, result with its method name, request end, and failure.
 */
package com.Evbevex;

public interface IWsdl2CodeEvents
{
// Events Start and End
	public abstract void Wsdl2CodeStartedRequest();
	public abstract void Wsdl2CodeFinished(String MethodName, Object Data);
	public abstract void Wsdl2CodeEndedRequest();
	public abstract void Wsdl2CodeFinishedWithException(Exception ex);
}

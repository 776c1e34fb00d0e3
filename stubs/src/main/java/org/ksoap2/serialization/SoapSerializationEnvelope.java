// Stand-in for ksoap2's SoapSerializationEnvelope (org.ksoap2.serialization): writes a SOAP 1.1
// envelope around bodyOut (KvmSerializable records and vectors as nested elements, other values
// as text, null values left out) and parses a reply envelope into bodyIn: a SoapObject whose
// children are SoapObject (elements with child elements) or SoapPrimitive (text), or a SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope {
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyOut;
    public Object bodyIn;

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The envelope of bodyOut as UTF-8 XML. */
    public byte[] write() {
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
                .append('<').append(body.getName()).append(" xmlns=\"").append(body.getNamespace()).append("\">");
        writeProperties(sb, body);
        sb.append("</").append(body.getName()).append("></soap:Body></soap:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void writeProperties(StringBuilder sb, KvmSerializable object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            Object value = object.getProperty(i);
            if (value == null) {
                continue;
            }
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, null, info);
            sb.append('<').append(info.name).append('>');
            if (value instanceof KvmSerializable) {
                writeProperties(sb, (KvmSerializable) value);
            } else {
                sb.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
            }
            sb.append("</").append(info.name).append('>');
        }
    }

    /**
     * Reads a reply. Anything that is not a SOAP envelope fails with the "expected: START_TAG"
     * text that the callers look for.
     */
    public void parse(InputStream in) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("expected: START_TAG {" + ENV + "}Envelope (" + e.getMessage() + ")");
        }
        Element body = ENV.equals(root.getNamespaceURI()) && "Envelope".equals(root.getLocalName())
                ? firstChild(root) : null;
        Element content = body == null ? null : firstChild(body);
        if (content == null) {
            throw new IOException("expected: START_TAG {" + ENV + "}Body, found <" + root.getNodeName() + ">");
        }
        SoapObject object = toSoapObject(content);
        bodyIn = "Fault".equals(content.getLocalName())
                ? new SoapFault(String.valueOf(object.getProperty("faultcode")), String.valueOf(object.getProperty("faultstring")))
                : object;
    }

    /** The first child of the reply element (its result), null when it has none. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject object = (SoapObject) bodyIn;
        return object.getPropertyCount() == 0 ? null : object.getProperty(0);
    }

    private static SoapObject toSoapObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element child = firstChild(element); child != null; child = nextSibling(child)) {
            object.addProperty(child.getLocalName(), firstChild(child) != null ? toSoapObject(child)
                    : new SoapPrimitive(child.getNamespaceURI(), child.getLocalName(), child.getTextContent()));
        }
        return object;
    }

    private static Element firstChild(Element element) {
        Node node = element.getFirstChild();
        return node == null || node instanceof Element ? (Element) node : nextSibling(node);
    }

    private static Element nextSibling(Node node) {
        do {
            node = node.getNextSibling();
        } while (node != null && !(node instanceof Element));
        return (Element) node;
    }
}

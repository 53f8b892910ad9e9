/*
 * Stand-in server, part of the small local server that stands in for the app's
 * directory XML API, its per-application endpoints and its status service. Own code.
 * This file: a compact XML writer (no whitespace between elements: the app's SAX handlers
 * read the element text as it comes) and a DOM reader for the documents the app sends.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class Xml {
    private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

    Xml open(String tag) {
        sb.append('<').append(tag).append('>');
        return this;
    }

    Xml close(String tag) {
        sb.append("</").append(tag).append('>');
        return this;
    }

    /** A null value leaves the element out. */
    Xml tag(String tag, Object value) {
        if (value != null) {
            open(tag);
            sb.append(esc(String.valueOf(value)));
            close(tag);
        }
        return this;
    }

    /** validRequest and responseMessage: the flag and text every handler of the app reads. */
    Xml status(boolean ok, String message) {
        return tag("validRequest", ok).tag("responseMessage", message);
    }

    /** Appends another writer's elements (without its XML declaration). */
    Xml append(Xml other) {
        sb.append(other.sb, other.sb.indexOf("?>") + 2, other.sb.length());
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }

    static String esc(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    static Document parse(String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Text of the first element with this name below el (any depth), or null; "null" counts as absent. */
    static String text(Element el, String name) {
        NodeList l = el.getElementsByTagName(name);
        if (l.getLength() == 0) return null;
        String t = l.item(0).getTextContent().trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    static Long num(Element el, String name) {
        String t = text(el, name);
        try {
            return t == null ? null : Long.valueOf(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static java.util.List<Element> children(Element el, String name) {
        java.util.List<Element> out = new java.util.ArrayList<>();
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || ((Element) n).getTagName().equals(name))) out.add((Element) n);
        }
        return out;
    }
}

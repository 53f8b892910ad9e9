package app.sync.xml;

import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

import app.model.AppType;
import app.credentials.Credentials;

/**
 * A handler is filled during SAX parsing, and getMessage, isValid and getComments are read
 * afterwards.
 */
public abstract class BaseXmlHandler extends DefaultHandler {
    protected AppType listener;
    protected Credentials request;

    /**
     * XmlHandlerFactory.createHandler sets both request and listener right after creating the
     * handler.
     */
    public void setRequest(Credentials r) {
        request = r;
    }

    public void setListener(AppType l) {
        listener = l;
    }

    /*
     * Returns the message reported by the end point.
     */
    public abstract String getMessage();

    /*
     * Return the data fetched from the website
     */
    public abstract List getComments();

    /*
     * Returns true when the response reports a failure.
     */
    public abstract boolean isValid();
}

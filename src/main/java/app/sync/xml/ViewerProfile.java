package app.sync.xml;

/**
 * An item of an application's profile list (the request class that XmlHandlerFactory maps to
 * SimpleXmlHandler). No profile fields are read.
 */
public class ViewerProfile {
}

package app.sync.xml;

/**
 * This adds nothing to BaseXmlHandler and stays abstract.
 */
public abstract class SimpleXmlHandler extends BaseXmlHandler {}

/*
 * Parses an end point's XML reply with a SAX parser that feeds the handler passed in. Read
 * failures become OutsideConnectionException, and any other parse failure becomes
 * OutsideParsingException. The handler is then asked whether the reply reported a failure before
 * its collected list is returned. All parse state lives in the handler; this class keeps none.
 */
package app.sync.endpoint;

import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.EndpointExpiredException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideConnectionException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideParsingException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import app.sync.xml.BaseXmlHandler;

public class EndpointResponseParser {
    /**
     * The handlers' isValid() is true when the reply reports a failure, that is, no true success
     * flag or any message, so this returns quietly only for a success. A failure whose message is
     * "Wrong hash", compared ignoring case, becomes EndpointExpiredException. Any other failure
     * becomes an OutsideParsingException carrying the message, or a fixed text when there is no
     * message.
     */
    private void checkEndpointStatus(BaseXmlHandler handler) throws EndpointExpiredException, OutsideParsingException{
        if(!handler.isValid())
            return;

        String msg = handler.getMessage();
        if(msg == null)
            throw new OutsideParsingException("End point returned failure response. ");

        if(msg.equalsIgnoreCase("Wrong hash")) {
            throw new EndpointExpiredException();
        } else {
           throw new OutsideParsingException("Received error message from end point: " + msg );
        }

    }
    public List parseResponse(InputStream data, BaseXmlHandler handler) throws EndpointExpiredException, OutsideConnectionException, OutsideParsingException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Handlers match element names by localName, which is filled only when namespace aware.
            factory.setNamespaceAware(true);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException | SAXException ignored) {
                // the parser does not support these features
            }
            SAXParser parser = factory.newSAXParser();
            parser.parse(data, handler);
        } catch(IOException e) {
            throw new OutsideConnectionException("Error while checking for end point data fetch status code. ", e);
        } catch (SAXException |ParserConfigurationException e) {
            throw new OutsideParsingException("Error while checking for end point data fetch status code or parsing. ", e);
        } catch (Exception e) {
            throw new OutsideParsingException(e);
        }

        // Runs only after the whole document was parsed, so the handler's status fields hold their
        // final values.
        checkEndpointStatus(handler);
        return handler.getComments();
    }
}

/*
 * Feeds literal directory reply XML through the app's SAX handlers (ValuesParser and
 * FavoriteModifyParser) and checks what they expose: the validRequest flag, the responseMessage
 * text and the named values.
 */
package app.contacts.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

/**
 * Directory API replies read by the app's SAX handlers, parsed the way BaseRequest parses them.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryXmlReplyTest {

    /**
     * The string is encoded to UTF-8 bytes and the source declares UTF-8, so the parser reads the
     * same characters the test wrote. Parsing is namespace-aware.
     */
    private static void parse(String xml, BaseXmlHandler handler) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        InputSource source = new InputSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        source.setEncoding("UTF-8");
        factory.newSAXParser().parse(source, handler);
    }

    /** The application-hash reply that signs an app's URLs (fetchAppHashes). */
    @Test
    public void appHashReplyGivesHashTimestampAndExpiry() throws Exception {
        // The handler gets the reply's root tag and the element names to collect. A listed name
        // missing from the reply reads as null, as with result here.
        ValuesParser handler = new ValuesParser(ResponseTag.APP_HASH_REQUEST_TAG_NAME,
                new String[]{"timestamp", "hash", "expirationtime", "result"});
        // The elements arrive in a different order from the list given to the handler; lookup is
        // by name, not by position.
        parse("<?xml version='1.0' encoding='UTF-8'?><directoryApplicationHashResponse>"
                + "<validRequest>true</validRequest><responseMessage>OK</responseMessage>"
                + "<hash>5f2b9c</hash><timestamp>1765886400</timestamp>"
                + "<expirationtime>2030-01-01 00:00:00</expirationtime>"
                + "</directoryApplicationHashResponse>", handler);

        // The flag comes from validRequest and the text from responseMessage.
        assertTrue(handler.getBooleanValue());
        assertEquals("OK", handler.getTextValue());
        assertEquals("5f2b9c", handler.getValue("hash"));
        assertEquals("1765886400", handler.getValue("timestamp"));
        assertEquals("2030-01-01 00:00:00", handler.getValue("expirationtime"));
        assertNull(handler.getValue("result"));
    }

    /** A refused request: any validRequest other than "true" reads as not valid, with the server's message. */
    @Test
    public void refusedReplyIsNotValidAndKeepsMessage() throws Exception {
        FavoriteModifyParser handler = new FavoriteModifyParser();
        // This reply has no XML declaration; the parser still reads it.
        parse("<directoryModifyFavoriteResponse><validRequest>no</validRequest>"
                + "<responseMessage>Invalid token</responseMessage></directoryModifyFavoriteResponse>", handler);

        assertFalse(handler.getBooleanValue());
        assertEquals("Invalid token", handler.getTextValue());
        // With no favourite id in the reply, the id stays null and exists stays false.
        assertNull(handler.getFavoriteId());
        assertFalse(handler.isExists());
    }
}

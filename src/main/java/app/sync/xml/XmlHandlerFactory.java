/*
 * Creates XML handlers keyed by the record class they parse. A static map, filled when the class
 * loads, links each record class to a BaseXmlHandler subclass. createHandler instantiates the
 * mapped class and hands it the credentials and the listener.
 */
package app.sync.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.handlers.EndpointSAXCheckInHandler;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.handlers.EndpointSAXHandler;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import app.model.AppType;
import app.credentials.Credentials;
import app.feed.FeedItem;
import app.util.ErrorReporter;

public abstract class XmlHandlerFactory {
    private static Map handlerClasses = new HashMap();

    static {
        // maps each request type to its handler class
        registerHandler(ViewerProfile.class, SimpleXmlHandler.class);
        registerHandler(AppSubItem.class, EndpointSAXHandler.class);
        registerHandler(CheckInItem.class, EndpointSAXCheckInHandler.class);
        registerHandler(FeedItem.class, CommentXmlHandler.class);
    }

    /**
     * Returns null, after logging and reporting, when handlerType has no mapping, since the null
     * class then throws NullPointerException, or when the class cannot be instantiated. Callers
     * must check for null.
     */
    public static BaseXmlHandler createHandler(Class handlerType, AppType l, Credentials r) {
        BaseXmlHandler handler = null;

        try {
            Class c = (Class) handlerClasses.get(handlerType);
            // Class.newInstance needs an accessible no-argument constructor.
            handler = (BaseXmlHandler) c.newInstance();
            handler.setRequest(r);
            handler.setListener(l);

        } catch (NullPointerException | IllegalAccessException | InstantiationException e) {
            Logger.w("Exception in XMLHandlerFactory: " + e);
            Log.d("cheetah", handlerClasses.toString());
            ErrorReporter.recordException2(e);
        }

        return handler;
    }

    /**
     * A later registration for the same request class replaces the earlier handler.
     */
    public static void registerHandler(Class request, Class handler) {
        handlerClasses.put(request, handler);
    }
}

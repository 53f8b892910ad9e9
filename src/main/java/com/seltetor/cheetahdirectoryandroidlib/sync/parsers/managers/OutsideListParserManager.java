/*
 * Fetches a list from an endpoint by building an XML handler, loading the hash, opening a stream
 * with it and parsing the response. If the parser reports that the endpoint expired the data, the
 * hash is refreshed once, the stream is reopened and a new handler parses it; a second expiry
 * becomes a parsing error. Once a stream is open, it is closed and the fetcher released whether
 * parsing succeeds or throws. A null parse result is returned as an empty list.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.orhanobut.logger.Logger;

import app.credentials.Credentials;
import app.sync.endpoint.EndpointResponseParser;
import app.network.HttpStreamFetcher;
import app.network.StreamFetcher;
import app.util.ErrorReporter;
import app.sync.xml.BaseXmlHandler;
import app.sync.xml.XmlHandlerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

public class OutsideListParserManager extends BaseOutsideParserManager {

    /**
     * Created in the constructor as an HttpStreamFetcher; the same fetcher serves the first
     * request and the retry and is released at the end of each fetch.
     */
    protected StreamFetcher connector;

    public OutsideListParserManager(Credentials parsingConfig, RApplication projectType) {
        super(parsingConfig, projectType);
        this.connector = new HttpStreamFetcher();
    }

    /**
     * Hash, connection and parsing failures reach the caller as the declared exceptions.
     */
    public List fetchList(String endpoint, Class handler) throws HashRequestException, OutsideConnectionException, OutsideParsingException {
        EndpointResponseParser parser = new EndpointResponseParser();

        // A null handler for this handler class and application type ends the fetch with an empty
        // list before any hash is loaded or connection opened.
        BaseXmlHandler xmlHandler = XmlHandlerFactory.createHandler(handler, application.getApplicationType(), parsingConfig);
        if (xmlHandler == null) {
            return new ArrayList();
        }

        // hashPair is null until loadHash runs, so it must come before openStream; hash or config
        // failures here propagate before any stream exists, and the finally block below is not
        // entered.
        loadHash();
        InputStream is = connector.openStream(endpoint, parsingConfig, (String) hashPair.first, (String) hashPair.second);

        List result;

        try {
        try {
            result = parser.parseResponse(is, xmlHandler);
        } catch (EndpointExpiredException e) {
            String w = "Endpoint " + endpoint + " said the request data is expired. Will try to refresh it.";
            Log.w("OutsideParserManager", w);
            Logger.d(w);

            // The hash is refreshed and read again, and the old stream is closed before the retry
            // opens a new one; the finally block then closes whichever stream is current.
            this.parsingConfig.fallbackUid.refreshHash();
            this.hashPair = this.parsingConfig.fallbackUid.getHash();

            try {
                is.close();
            } catch (IOException e2) {
                Log.d("OutsideParserManager", "" + e2);
            }
            is = this.connector.openStream(endpoint, this.parsingConfig, (String) this.hashPair.first, (String) this.hashPair.second);
            // A fresh handler: the first one still holds the "Wrong hash" status.
            xmlHandler = XmlHandlerFactory.createHandler(handler, application.getApplicationType(), parsingConfig);
            try {
                result = parser.parseResponse(is, xmlHandler);
            } catch (EndpointExpiredException e3) {
                throw new OutsideParsingException("The enpoint says hash data is expired even though we tried refreshing it. ", e3);
            }
        }
        } finally {
        // Runs after success and after any exception from parsing. A close failure is logged and
        // reported, and any other failure while closing or releasing is logged as a warning;
        // neither replaces the result or the exception already in flight.
        try {
            try {
                is.close();
            } catch (IOException e22) {
                Logger.e(e22 + "");
                ErrorReporter.recordException(e22);
            }
            this.connector.release();
        } catch (Exception e4) {
            Log.w("OutsideParserManager", "Failed to disconnect gracefully from endpoint " + endpoint);
        }
        }
        // The parser may return null; callers always receive a list from this method.
        if (result == null) {
            return new ArrayList();
        }
        return result;
    }
}

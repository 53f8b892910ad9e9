package com.seltetor.cheetahdirectoryandroidlib.sync.parsers;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.OutsideListParserManager;

import java.io.IOException;
import java.io.InputStream;

import app.credentials.Credentials;
import app.sync.endpoint.EndpointResponseParser;
import app.sync.xml.CommentXmlHandler;
import app.util.HttpMethod;

/**
 * Reads an application's comments list ({@link #fetchList}) and posts to it: comments, uploads
 * and likes ({@link #fetchEndpointPair}).
 */
public class CommentsParser extends OutsideListParserManager {

    /** The endpoint reports that the posted item is already there. */
    public static class AlreadyExistsException extends Exception {
        public AlreadyExistsException(String message) {
            super(message);
        }
    }

    public CommentsParser(Credentials parsingConfig, RApplication application) {
        super(parsingConfig, application);
    }

    /**
     * POSTs to the signed endpoint URL; when the endpoint says the hash expired, the hash is
     * refreshed and the post sent once more.
     *
     * @return whether the endpoint accepted the post, and the item id it gave back (may be null)
     */
    public Pair<Boolean, String> fetchEndpointPair(String endpoint) throws HashRequestException,
            OutsideConnectionException, OutsideParsingException, AlreadyExistsException {
        EndpointResponseParser parser = new EndpointResponseParser();
        CommentXmlHandler handler = newHandler();

        loadHash();
        InputStream is = connector.openPostStream(endpoint, parsingConfig, (String) hashPair.first, (String) hashPair.second, HttpMethod.POST);
        try {
            parse(parser, is, handler);
        } catch (EndpointExpiredException e) {
            close(is);
            parsingConfig.fallbackUid.refreshHash();
            hashPair = parsingConfig.fallbackUid.getHash();
            handler = newHandler();
            is = connector.openPostStream(endpoint, parsingConfig, (String) hashPair.first, (String) hashPair.second, HttpMethod.POST);
            try {
                parse(parser, is, handler);
            } catch (EndpointExpiredException e2) {
                throw new OutsideParsingException("The endpoint says hash data is expired even though we tried refreshing it. ", e2);
            }
        } finally {
            close(is);
            connector.release();
        }
        return new Pair<>(handler.isSuccess(), handler.getFilebucketItemId());
    }

    private CommentXmlHandler newHandler() {
        CommentXmlHandler handler = new CommentXmlHandler();
        handler.setRequest(parsingConfig);
        handler.setListener(application.getApplicationType());
        return handler;
    }

    /** A refusal whose message says the item already exists becomes AlreadyExistsException. */
    private void parse(EndpointResponseParser parser, InputStream is, CommentXmlHandler handler) throws EndpointExpiredException,
            OutsideConnectionException, OutsideParsingException, AlreadyExistsException {
        try {
            parser.parseResponse(is, handler);
        } catch (OutsideParsingException e) {
            String message = handler.getMessage();
            if (message != null && message.toLowerCase().contains("already exist")) {
                throw new AlreadyExistsException(message);
            }
            throw e;
        }
    }

    private static void close(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
            Log.d("CommentsParser", "" + e);
        }
    }
}

/*
 * Holds the credentials and application that a parser manager works with, and loads a pair of hash
 * strings from the credentials' fallback source before a request. The list manager calls loadHash
 * and then reads hashPair for the connection. The nested exceptions separate connection failures,
 * an endpoint that reports expired hash data, and parsing or configuration failures.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.credentials.Credentials;

public abstract class BaseOutsideParserManager
{
    public static class OutsideConnectionException extends Exception
    {
        public OutsideConnectionException(String message, Exception e)
        {
            super(message, e);
        }

        public OutsideConnectionException(String s)
        {
            super(s);
        }

        public OutsideConnectionException()
        {
        }
    }

    /**
     * Thrown from response parsing when the endpoint reports expired request data; the list
     * manager answers it by refreshing the hash and retrying once.
     */
    public static class EndpointExpiredException extends Exception
    {
    }

    public static class OutsideParsingException extends Exception
    {
        public OutsideParsingException(String message)
        {
            super(message);
        }

        public OutsideParsingException(Exception e)
        {
            super(e);
        }

        public OutsideParsingException(String message, Exception e)
        {
            super(message, e);
        }
    }

    protected Credentials parsingConfig;
    protected RApplication application;

    /**
     * Raw pair whose first and second values are cast to String and passed to the stream fetcher;
     * it is null until loadHash succeeds.
     */
    protected Pair hashPair;

    public BaseOutsideParserManager(Credentials config, RApplication projectType)
    {
        this.parsingConfig = config;
        this.application = projectType;
    }

    /**
     * Requires gid, uid and fallbackUid to be set, though only fallbackUid is used here; a null in
     * either half of the returned pair becomes an OutsideParsingException.
     */
    protected void loadHash() throws HashRequestException, OutsideParsingException
    {
        if (this.parsingConfig.gid == null || this.parsingConfig.uid == null || this.parsingConfig.fallbackUid == null)
        {
            throw new OutsideParsingException("Invalid parsing config.");
        }

        this.hashPair = this.parsingConfig.fallbackUid.getHash();

        if (this.hashPair.first == null || this.hashPair.second == null)
        {
            throw new OutsideParsingException("Hash Provider gave us no hash.");
        }
    }
}

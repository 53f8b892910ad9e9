/*
 * Creates one Authenticator when the service starts and gives its binder to every client that
 * binds, so the platform's account framework reaches the authenticator only through this service.
 * The static getAccount builds the sync account from the application singleton and needs no
 * running service. Every authenticator request either returns null or throws
 * UnsupportedOperationException.
 */
package com.seltetor.cheetahdirectoryandroidlib.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/**
 * The account service of the sync account (res/xml/authenticator.xml). The account only carries
 * the sync adapter: it has no password and no tokens, so the authenticator supports nothing.
 */
public class GenericAccountService extends Service {

    /**
     * Set in onCreate and read in onBind; the platform calls onCreate before any onBind, so it is
     * never null there.
     */
    private Authenticator authenticator;

    /**
     * The one sync account, named after the app, of the application's account type.
     */
    public static Account getAccount() {
        // A new Account object is built on each call, but Account compares by name and type, so
        // two results are equal to each other.
        DCApplication app = DCApplication.getInstance();
        return new Account(app.getAppName(), app.accountTypeName());
    }

    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets the binder of the same authenticator instance.
        return authenticator.getIBinder();
    }

    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Editing properties, fetching tokens, token labels, updating credentials and feature
            // checks all throw for any input.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // Adding an account returns null instead of throwing, so the request gets no result
            // bundle and no exception from here.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
                throws NetworkErrorException {
            // Like addAccount, answers with null and performs no credential check.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
                throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }
    }
}

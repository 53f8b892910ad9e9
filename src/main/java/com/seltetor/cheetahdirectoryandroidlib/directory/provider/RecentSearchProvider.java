package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent-search suggestions provider, set up in its constructor with a fixed authority and in the
 * mode that records query strings only.
 */
public class RecentSearchProvider extends SearchRecentSuggestionsProvider {
    public RecentSearchProvider() {
        setupSuggestions(getAuthority(), DATABASE_MODE_QUERIES);
    }

    public static String getAuthority() {
        return "com.seltetor.cheetahdirectoryandroidlib.directory.provider.RecentSearchProvider";
    }
}

/*
 * Stores recent search queries, one line per query, for the search suggestion UI.
 */
package org.elmelix.volunteerconnection.provider

import android.content.SearchRecentSuggestionsProvider

class RedRecentSearchProvider : SearchRecentSuggestionsProvider() {
    companion object {
        /**
         * Must match the authority declared for this provider in the manifest.
         */
        private const val AUTHORITY = "org.elmelix.volunteerconnection.provider.RedRecentSearchProvider"
        private const val MODE: Int = DATABASE_MODE_QUERIES
    }

    init {
        setupSuggestions(AUTHORITY, MODE)
    }
}

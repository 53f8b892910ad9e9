package app.network

import app.credentials.Credentials
import app.util.HttpMethod
import java.io.InputStream

/**
 * Opens the reply stream of a signed per-application endpoint.
 */
interface StreamFetcher {

    fun release()

    fun openStream(endpoint: String, config: Credentials, hash: String, timestamp: String): InputStream

    fun openPostStream(endpoint: String, config: Credentials, hash: String, timestamp: String, method: HttpMethod): InputStream
}

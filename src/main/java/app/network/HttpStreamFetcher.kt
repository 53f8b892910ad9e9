package app.network

import app.credentials.Credentials
import app.util.HttpMethod
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideConnectionException
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideParsingException
import com.orhanobut.logger.Logger
import java.io.InputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Opens HTTP streams to endpoints using OkHttp.
 */
public class HttpStreamFetcher : StreamFetcher {

    private fun createClient(config: Credentials): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()

        val connectTimeout = config.connectTimeout
        val readTimeout = config.readTimeout

        // Both config values are read as milliseconds.
        clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)

        return clientBuilder.build()
    }

    /**
     * No resources are held, so there is nothing to release.
     *
     */
    override fun release() {
    }

    /**
     * Open stream to the specified endpoint using the provided credentials.
     *
     * @param endpoint The endpoint to open the stream to.
     * @param config The credentials to use when opening the stream.
     * @param hash The request hash.
     * @param timestamp The request timestamp.
     *
     * @return `InputStream` created for the endpoint.
     *
     * @throws OutsideParsingException If the request fails.
     *
     */
    override fun openStream(endpoint: String, config: Credentials, hash: String, timestamp: String): InputStream {
        // buildUrl runs inside the try, so URL errors are wrapped as well.
        try {
            val urlString = buildUrl(endpoint, config, hash, timestamp)
            Logger.d("Making request to URL: %s", urlString.toString())

            if (config.groups?.containsKey("blockUserId") == true) {
                Logger.i("Blocking Member: %s", config.groups?.get("blockUserId") as String?)
            }

            val client = createClient(config)
            val request = Request.Builder().url(urlString).build()

            val response = client.newCall(request).execute()
            // Error statuses do not throw, so their body is returned too. A null body fails
            // requireNotNull and becomes OutsideParsingException. The caller owns the stream and
            // must close it to free the connection.
            return requireNotNull(response.body).byteStream()

        } catch (e: OutsideConnectionException) {
            // Directly throw the OutsideParserManager.OutsideConnectionException
            throw e
        } catch (e: Exception) {
            // Wrap any other exceptions into an OutsideParsingException
            throw OutsideParsingException(e)
        }
    }

    /**
     * Open stream to the specified endpoint using the provided credentials.
     *
     * @param endpoint The endpoint to open the stream to.
     * @param config The credentials to use when opening the stream.
     * @param hash The request hash.
     * @param timestamp The request timestamp.
     * @param method The HTTP method to use; POST sends an empty body.
     *
     * @return `InputStream` created for the endpoint.
     *
     * @throws OutsideParsingException If the request fails.
     *
     */
    @Throws(OutsideConnectionException::class, OutsideParsingException::class)
    override fun openPostStream(
        endpoint: String,
        config: Credentials,
        hash: String,
        timestamp: String,
        method: HttpMethod
    ): InputStream {
        try {

            val baseUrl = buildUrl(endpoint, config, hash, timestamp)

            val client = createClient(config)
            // Any method other than POST goes out as GET, the builder default. POST sends an empty
            // body.
            val request = if (method == HttpMethod.POST) {
                Request.Builder()
                    .url(baseUrl)
                    .post(
                        "".toRequestBody()
                    ).build()
            } else {
                Request.Builder()
                    .url(baseUrl)
                    .build()
            }

            val response = client.newCall(request).execute()
            return requireNotNull(response.body).byteStream()

        } catch (e: OutsideConnectionException) {
            // Rethrow as a new OutsideConnectionException with the same message
            throw OutsideConnectionException(e.message)
        } catch (e: Exception) {
            // Wrap any other exceptions into an OutsideParsingException
            throw OutsideParsingException(e)
        }
    }

    fun buildUrl(endpoint: String, config: Credentials, hash: String, timestamp: String): URL {
        val baseUrl = if (!endpoint.lowercase(DCApplication.locale).startsWith("http")) {
            "https://$endpoint"
        } else {
            endpoint
        }

        var urlString =
            "&gid=${config.gid}&uid=${config.uid}&timestamp=$timestamp&hash=$hash"

        // filebucket_item_id is added only when seInfo is non-null.
        config.seInfo?.let {
            urlString += "&filebucket_item_id=$it"
        }

        // A non-String value under "blockUserId" throws ClassCastException here. block_account_id
        // is appended only when a String is present.
        val blockUserId = config.groups?.get("blockUserId") as String?
        val finalUrlString = if (blockUserId != null) "$urlString&block_account_id=$blockUserId" else urlString

        return URL(baseUrl + finalUrlString)
    }
}

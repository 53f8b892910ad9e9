/*
 * Opens an HTTP connection to one address with OkHttp and hands the raw response stream to
 * subclasses. The constructor parses the address and keeps the form parameters. openStream reads
 * both timeouts from configuration, builds a client, and sends a POST form or a plain GET request
 * synchronously. It returns either the stream or the exception. Failures are logged, and an error
 * dialog is shown when showing is allowed and the context is an Activity.
 */
package app.contacts.xml

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.core.util.Pair
import app.util.DialogHelper
import app.util.ErrorReporter
import app.util.HttpMethod
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import prefs.ConfigLoader

/**
 * The context is optional. Without it, both timeouts are 2000 ms and no error dialog can be shown.
 */
abstract class FeedParser protected constructor(
    address: String,
    paramMap: Map<String, String>?,
    private val context: Context?
) {
    private lateinit var responseURL: URL
    private var params: Map<String, String>? = null

    init {
        try {
            responseURL = URL(address)
            params = paramMap
        } catch (e: MalformedURLException) {
            // A malformed address is passed to handleError with showing allowed, and responseURL
            // is left unassigned.
            handleError(e, true)
        }
    }

    /**
     * Copies every parameter into a URL-encoded form body. A null map yields an empty body.
     */
    private fun buildFormBody() : RequestBody {
        val formParams = params
        val builder : FormBody.Builder = FormBody.Builder()

        if (formParams != null) {
            val iterator: Iterator<Map.Entry<String, String>> = formParams.entries.iterator()
            while (iterator.hasNext()) {
                val e: Map.Entry<String, String> = iterator.next()
                builder.add(e.key, e.value)
            }
        }

        return builder.build()
    }

    private fun createClient(connectTO: Long, responseTO: Long): OkHttpClient {
        val builder : OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(connectTO, TimeUnit.MILLISECONDS)
        builder.readTimeout(responseTO, TimeUnit.MILLISECONDS)
        return builder.build()
    }

    /**
     * Converts the configured value with toLong, so non-numeric text throws NumberFormatException.
     * With no context it returns 2000, which createClient uses as milliseconds.
     */
    private fun readLongParam(name: String): Long {
        val context = this.context
        return if (context != null) {
            ConfigLoader.loadParamExt(context, name).toLong()
        } else 2000
    }

    /**
     * Does nothing when allowShowError is false. Otherwise it logs the error, and only an Activity
     * context gets the dialog through DialogHelper.showDialogAndFinish. A failure while showing
     * the dialog is only printed.
     */
    private fun handleError(exception: Throwable, allowShowError: Boolean) {
        if (allowShowError) {
            Log.e("FeedParser", "Feed Parser Exception: " + exception.message, exception)
            val context = this.context
            if (context != null) {
                try {
                    if (context is Activity) {
                        val errStr: CharSequence = context.resources.getText(R.string.feed_parser_connection_err)
                        DialogHelper.showDialogAndFinish(context, errStr, "FeedParser")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun release() {}

    /**
     * The pair holds the exception first on failure and the body stream second on success. The
     * stream is null if the response has no body. The HTTP status is not checked, so an error
     * response also returns its body.
     */
    protected fun openStream(
        allowShowError: Boolean,
        httpMethod: HttpMethod
    ): Pair<Exception?, InputStream?> {
        try {
            val connectTO: Long
            val responseTO: Long
            try {
                connectTO = readLongParam("api_connection_timeout")
                responseTO = readLongParam("api_read_timeout")
            } catch (e: CheetahException) {
                ErrorReporter.logThrowableWithCode(e, "At getInputStream 135", e.code)
                Log.e("FeedParser", "Cannot load configuration [connection timeouts: " + if (e.message != null) e.message else "null")
                throw Exception(e.cause)
            }
            val connectionLocal : RequestBody = buildFormBody()
            val proceedLocal: Long = System.currentTimeMillis()
            val client : OkHttpClient = createClient(connectTO, responseTO)
            val req : Request

            // Only POST sends the form parameters. Any other method is a GET to the same address
            // without them.
            if(httpMethod == HttpMethod.POST) {
                req = Request.Builder().url(responseURL).post(connectionLocal).build()
            } else {
                req = Request.Builder().url(responseURL).build()
            }

            val resp : Response = client.newCall(req).execute()
            val body : ResponseBody? = resp.body
            val ins : InputStream? = body?.byteStream()

            Log.d("FeedParser", "Data connection init took " + (System.currentTimeMillis() - proceedLocal))

            return Pair.create(null, ins)
        } catch (e: Exception) {
            ErrorReporter.logThrowableEvent(e, "At getInputStream 237")
            handleError(e, allowShowError)
            return Pair.create(e, null)
        }
    }

    companion object {


    }
}

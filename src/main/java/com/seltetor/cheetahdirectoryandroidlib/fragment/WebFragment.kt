/*
 * Shows a WebView screen inside the directory fragment framework. It loads either a URL passed in
 * the arguments or one obtained from a background task for an application model. onActivityCreated
 * picks the start path: a known URL (from arguments, retained state, or the model's unexpired
 * hashed URL) goes straight to initWebView. Otherwise requestAppData launches a task whose result
 * reaches onTaskCompleted, which adds a scheme if needed and then calls initWebView. initWebView
 * builds the WebView once and wires a WebViewClient for page events and tel/sms/mailto links, plus
 * the nested MyChromeClient for progress, popups and file uploads; pending upload callbacks and
 * the camera file path are shared between that client and onActivityResult. The URL, progress and
 * model survive configuration changes through ApplicationState, while the WebView itself is
 * destroyed in onStop and rebuilt.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider

import app.model.BaseModel
import app.model.ScreenType
import app.groupsync.AppHashAsyncCallable
import app.network.request.AppSubRequest
import app.network.request.TaskResult
import app.fragments.DirectoryFragment
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.ErrorReporter
import app.util.WebDownloadHelper

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper

import files.FileNameUtils

import dialogs.DialogListener

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class WebFragment : DirectoryFragment<ApplicationState>(), DialogListener {

    /**
     * Stays false until the first touch on the WebView. While false, the back key does not walk
     * history, and the first touch clears it, so pages loaded before the user interacts (such as
     * redirects) cannot be reached with back.
     */
    private var historyCleared = false
    /**
     * Content URI string of the file the camera capture writes to, set by takeAPictureIntent.
     * onActivityResult falls back to it when the result carries no data string.
     */
    private var cameraImagePath: String? = null
    /**
     * Pending callback from onShowFileChooser. A new chooser cancels any previous one with null,
     * and onActivityResult answers it and resets it to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Single-URI counterpart of filePathCallback, used by openFileChooser. onActivityResult
     * answers it only when filePathCallback is null.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Read from the "webview_hide_navigation" argument (default false); when true, initWebView
     * hides the back/forward/refresh bar.
     */
    private var hideNavigation: Boolean = false
    private var logInOnCreate = false
    private var webViewContainer: FrameLayout? = null
    private var webView: WebView? = null
    private var backButton: View? = null
    private var forwardButton: View? = null
    private var refreshButton: View? = null
    private var navigationBar: View? = null
    private var progressBar: ProgressBar? = null
    /**
     * Last progress percentage from the chrome client. It is kept in retained state so initWebView
     * can show the bar again when a load was part-way through.
     */
    private var progressValue = 0
    /**
     * Model given in the arguments or restored from retained state. requestAppData does nothing
     * without it, and onActivityCreated reads its hashed URL and expiration.
     */
    private var appModel: RApplication? = null
    /**
     * URL to load. It comes from the arguments, retained state, the model's hashed URL or the task
     * result, and onStop refreshes it from the WebView so a rebuilt view reopens the current page.
     */
    private var url: String? = null
    /**
     * Assigned in initWebView only when a WebView is created. onDownloadStart reads it to forward
     * the page's cookies; while it is null, downloads carry no cookie.
     */
    private var cookieManager: CookieManager? = null

    /**
     * Retry path: the empty placeholder becomes visible after a failed task result, and tapping it
     * repeats the request.
     */
    private fun onEmptyViewClick(view: View?) {
        requestAppData()
    }

    private fun onBackClick(view: View?) {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        }
    }

    private fun onForwardClick(view: View?) {
        if (webView?.canGoForward() == true) {
            webView?.goForward()
        }
    }

    private fun onRefreshClick(view: View?) {
        webView?.reload()
    }

    /**
     * Touch listener on the WebView; returning false lets the WebView still handle the touch
     * normally.
     */
    private fun onWebViewTouch(view: View?, event: MotionEvent?): Boolean {
        // remove flicker to url history right after start loading
        if (!historyCleared) {
            historyCleared = true
            webView?.clearHistory()
        }
        return false
    }

    /**
     * Hands a WebView download to the system DownloadManager and passes on the page's cookies and
     * user agent. Without storage permission it returns silently, and nothing happens once the
     * fragment has no activity. Any exception while building or enqueueing the request is recorded
     * and shown as a generic error toast.
     */
    private fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (!AppUtils.hasStoragePermissions(fragmentController?.getHostActivity())) {
            return
        }
        val activity: android.app.Activity? = getActivity()
        if (activity != null) {
            try {
                // Download Manager is disabled: open its settings
                if (!WebDownloadHelper.isDownloadManagerEnabled()) {
                    WebDownloadHelper.showDownloadManagerSettings(requireActivity())
                } else {
                    val request = DownloadManager.Request(Uri.parse(url))
                    // Cookies are looked up for the download URL itself, so only cookies scoped to
                    // that URL are attached.
                    val cookie = cookieManager?.getCookie(url)
                    if (cookie != null) {
                        request.addRequestHeader("Cookie", cookie)
                    }
                    // Use same browser's User Agent and pass it to download module
                    if (userAgent != null) {
                        request.addRequestHeader("User-Agent", userAgent)
                    }
                    // Update request mime type
                    if (mimetype != null) {
                        request.setMimeType(mimetype)
                    }
                    request.allowScanningByMediaScanner()
                    // Show a notification while downloading and when done
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The saved name comes from FileNameUtils.getFileName on the URL. The file
                    // goes into the public Downloads directory, and the same name appears in the
                    // toast.
                    val fileName: String? = FileNameUtils.getFileName(url)
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                    Toast.makeText(activity, "Downloading: " + fileName, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                ErrorReporter.recordException2(e)
                Toast.makeText(activity, R.string.file_download_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * True only when the package manager finds the package id checked below. A missing context or
     * NameNotFoundException gives false. initWebView installs MyChromeClient only when this is
     * true, so without it progress, popups and file choosers are not handled by this class.
     */
    private val isChromeInstalled: Boolean
        private get() {
            var available = false
            try {
                var pInfo: PackageInfo? = null
                val ctx: Context? = getContext()
                if (ctx != null) {
                    pInfo = ctx.getPackageManager()?.getPackageInfo("com.android.chrome", 0)
                }
                if (pInfo != null) {
                    available = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return available
        }

    /**
     * Starts the task that yields the URL for appModel. It is a silent no-op when there is no
     * model or the controller is not resumed. It shows a loading dialog that onTaskCompleted
     * dismisses, and it passes the fragment name, the model, its external group id, the
     * controller's sequence number and the auth token.
     */
    private fun requestAppData() {
        if (appModel == null) {
            return
        }
        fragmentController?.let {
            if (it.isResumed) {
                appModel?.let { app ->
                    val asyncCallable: AppHashAsyncCallable = AppHashAsyncCallable(getName(),
                        app, app.getExtGroupID(), it.sequenceNumber, authToken)
                    initDialog(R.string.hash_loading)
                    fragmentController?.launchTask(asyncCallable)
                }
            }
        }

    }

    /**
     * Restores the retained state: the inherited label field holds the URL and position holds the
     * progress value. This must stay in step with packNonConfigurationData.
     */
    override fun loadNonConfigurationData(nonConfigurationData: BaseModel?) {
        super.loadNonConfigurationData(nonConfigurationData)
        (nonConfigurationData as ApplicationState?)?.let { that ->
            url = that.label
            progressValue = that.position
            appModel = that.application
        }
    }

    /**
     * Packs URL, progress and model into the same ApplicationState fields that
     * loadNonConfigurationData reads back.
     */
    override fun packNonConfigurationData(): ApplicationState {
        val result: ApplicationState = super.packNonConfigurationData() as ApplicationState
        result.label = url
        result.position = progressValue
        result.application = appModel
        return result
    }

    /**
     * These setters and the getters further down let the inner MyChromeClient and onActivityResult
     * share the upload state.
     */
    protected fun setCameraImagePath(cameraImagePath: String?) {
        this.cameraImagePath = cameraImagePath
    }

    protected fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
    }

    protected fun setUploadMessage(uploadMessage: ValueCallback<Uri>?) {
        this.uploadMessage = uploadMessage
    }

    override fun createStateWrapper(): ApplicationState {
        return ApplicationState()
    }

    /**
     * Screen name used for analytics logging in initWebView; it contains the subtitle, which is
     * empty when none was set.
     */
    override fun getScreenName(): String {
        return "WebView: " + getSubtitle()
    }

    override fun getTitleMaxWidth(): Int {
        return super.getTitleMaxWidth() - 55
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_web
    }

    /**
     * State is looked up by getName, which includes the subtitle, so web screens with different
     * subtitles keep separate state.
     */
    override fun fetchState(): BaseModel? {
        return fragmentController?.getState(getName())
    }

    /**
     * Registers WebAppInterface for page JavaScript under the name "MobileInterface". It is open
     * so subclasses can register a different object, and initWebView calls it before the first
     * load.
     */
    open fun addJavascriptInterface() {
        webView?.addJavascriptInterface(WebAppInterface(getActivity()), "MobileInterface")
    }

    /**
     * Reads the model, URL and hide-navigation flag from the arguments. Absent keys leave the
     * model and URL null and the flag false.
     */
    override fun readTitleArgument(args: Bundle?) {
        super.readTitleArgument(args)
        appModel = args?.getParcelable("appModel")
        url = args?.getString("url")
        hideNavigation = args?.getBoolean("webview_hide_navigation", false) ?: false
    }

    /**
     * Only the URL is written back into the fragment arguments, and it is the current value of
     * url, which onStop may have updated.
     */
    override fun getFragmentArgs(): Bundle {
        val result: Bundle = super.getFragmentArgs()
        result.putString("url", url)
        return result
    }

    override fun getFragmentType(): ScreenType = ScreenType.WebFragment

    fun getLogInOnCreate(): Boolean {
        return logInOnCreate
    }

    /**
     * The fixed prefix plus the subtitle; for example, subtitle "Help" gives "WebFragmentHelp",
     * and no subtitle gives "WebFragment".
     */
    override fun getName(): String {
        return "WebFragment" + getSubtitle()
    }

    /**
     * Reads the bar's progress and returns 0 when no bar is bound.
     */
    fun getProgress(): Int {
        return if (progressBar != null) progressBar!!.progress else 0
    }

    /**
     * A null subtitle becomes an empty string, so getName and getScreenName never contain the text
     * "null".
     */
    override fun getSubtitle(): String {
        return if (super.getSubtitle() != null) super.getSubtitle() else ""
    }

    /**
     * Resetting progressValue to 0 keeps the restore check in initWebView from showing the bar
     * again after a finished load.
     */
    fun hideProgressBar() {
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
        progressValue = 0
    }

    /**
     * Detaches the WebView from its container, blanks it and destroys it, then drops the
     * reference. A second call with no WebView only clears the field. It is called from
     * onDestroyView, onDestroy and onStop during configuration changes, and a later initWebView
     * builds a fresh instance.
     */
    protected fun destroyWebView() {
        if (webViewContainer != null) {
            webViewContainer!!.removeAllViews()
            if (webView != null) {
                webViewContainer!!.removeView(webView)
            }
        }
        if (webView != null) {
            webViewContainer = null
            webView!!.loadUrl("about:blank")
            webView!!.removeAllViews()
            webView!!.destroy()
        }
        webView = null
    }

    protected fun getFilePathCallback(): ValueCallback<Array<Uri>>? {
        return filePathCallback
    }

    protected fun getUploadMessage(): ValueCallback<Uri>? {
        return uploadMessage
    }

    /**
     * The progress bar is bound before the base call and the screen is locked to sensor portrait,
     * which onDestroy undoes. The start path then depends on whether a URL is already known.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        bindProgressBar()
        super.onActivityCreated(savedInstanceState)
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        requireView()!!.findViewById<View>(R.id.empty_webview)!!.setOnClickListener { onEmptyViewClick(it) }
        // no state, url is not known yet
        if (url == null) {
            // check for fresh appModel hash instead
            appModel?.let {
                // The model's hashed URL is used only while the current time is before its
                // expiration date. A missing or past date leaves url null and leads to
                // requestAppData.
                val d = it.getExpirationTimeAsDate()
                if (d != null && Date().before(d)) {
                    url = it.getUrlWithHash()
                }
            }
        }
        if (url != null) {
            initWebView()
        } else {
            // check hash
            requestAppData()
        }
    }

    /**
     * Handles only INPUT_FILE_REQUEST_CODE while an upload callback is pending; every other result
     * goes to the base class. With RESULT_OK, a data string becomes the single result; with no
     * data, the camera path is used; any other result code gives null. filePathCallback receives
     * the array, uploadMessage its first element, and each is cleared after being answered so the
     * next chooser starts fresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if ((requestCode == INPUT_FILE_REQUEST_CODE) && (filePathCallback != null || uploadMessage != null)) {
            val dataString: String? = intent?.getDataString()
            var results: Array<Uri>? = null
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // Camera captures write to EXTRA_OUTPUT and may return no data, so an empty result
                // means the stored camera path is used. If that path is null too, the callback
                // receives null.
                if (intent == null || dataString == null) {
                    // If there is not data, then we may have taken a photo
                    if (cameraImagePath != null) {
                        results = arrayOf<Uri>(Uri.parse(cameraImagePath))
                    }
                } else {
                    results = arrayOf<Uri>(Uri.parse(dataString))
                }
            }
            // When both callbacks are set, only filePathCallback is answered, and uploadMessage
            // remains pending.
            if (filePathCallback != null) {
                if (results != null && results.size > 0) {
                    filePathCallback!!.onReceiveValue(results)
                } else {
                    filePathCallback!!.onReceiveValue(null)
                }
                filePathCallback = null
            } else if (uploadMessage != null) {
                if (results != null && results.size > 0) {
                    uploadMessage!!.onReceiveValue(results[0])
                } else {
                    uploadMessage!!.onReceiveValue(null)
                }
                uploadMessage = null
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Restores unspecified orientation, undoing the portrait lock from onActivityCreated, before
     * the WebView is released.
     */
    override fun onDestroy() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        destroyWebView()
        super.onDestroy()
    }

    /**
     * The WebView lives in this view's container, so it is destroyed together with the view, and
     * the view-bound progress bar and dialog references are dropped.
     */
    override fun onDestroyView() {
        destroyWebView()
        super.onDestroyView()
        progressBar = null
        progressDialog = null
    }

    override fun onInfoDialogGetHelpClick() {
        System.out.print("onInfoDialogGetHelpClick")
    }

    override fun onInfoDialogOkClick(changeFragment: Boolean) {
        System.out.print("onInfoDialogOkClick")
    }

    /**
     * The back key first stops any load. If history is enabled (default true; the two-argument URL
     * newInstance sets it false) and the user has touched the page, it goes back in the page and
     * consumes the key. Otherwise it clears history and hands the key to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            webView!!.stopLoading()
            val useHistory: Boolean = getArguments()?.getBoolean("webview_use_history", true) ?: true
            if (useHistory) {
                if (webView!!.canGoBack() && historyCleared) {
                    webView!!.goBack()
                    return true
                }
            }
            webView!!.clearHistory()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Requests a sub-item sync using two argument flags, both default false. Only the
     * four-argument newInstance sets them.
     */
    override fun onReplace() {
        super.onReplace()
        val refreshAppSubItemsOnReplace: Boolean = getArguments()?.getBoolean("refresh_appsubitems_on_replace", false) ?: false
        val refreshCheckInItemsOnReplace: Boolean = getArguments()?.getBoolean("refresh_checkin_items_on_replace", false) ?: false
        SyncHelper.requestSubItemsSync(fragmentController, refreshAppSubItemsOnReplace, refreshCheckInItemsOnReplace)
    }

    override fun onStart() {
        super.onStart()
        // resize the layout while the soft keyboard is shown
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Saves the WebView's current URL so a later initWebView reopens that page, and switches soft
     * input back to pan, pairing with onStart. During a configuration change the WebView and view
     * references are released here, while URL and progress travel in the retained state.
     */
    override fun onStop() {
        super.onStop()
        if (webView != null && webView!!.getUrl() != null) {
            url = webView!!.getUrl()
        }
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (requireActivity().isChangingConfigurations()) {
            destroyWebView()
            progressBar = null
            progressDialog = null
        }
    }

    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)
    }

    override fun onTaskCompleted(handler: TaskResult) {
        val `val` = (handler as AppSubRequest).getHash()
        url = `val`
        if (`val` != null) {
            requireView()!!.findViewById<View>(R.id.empty_webview)!!.setVisibility(View.GONE)
            if (!`val`.startsWith("http://") && !`val`.startsWith("https://")) {
                url = "https://" + `val`
            }
            initWebView()
        } else {
            requireView()!!.findViewById<View>(R.id.empty_webview)!!.setVisibility(View.VISIBLE)
            if (!AppUtils.isConnectedToNetwork()) {
                Toast.makeText(getActivity(), requireActivity().getResources().getString(R.string.error_check_connection),
                    Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(getActivity(), requireActivity().getResources().getString(R.string.hash_error),
                    Toast.LENGTH_LONG).show()
            }
        }
        dismissPDialog()
    }

    override fun onUserSelected(which: Int) {
        System.out.print("onUserSelected")
    }

    protected fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    protected fun getWebView(): WebView? {
        return webView
    }

    /**
     * Binds the navigation buttons on every call but creates and configures the WebView only when
     * none exists, so a retained instance keeps its page and settings. After that it restores the
     * progress bar, attaches the WebView if it has no parent, sets the download listener and, in
     * debuggable builds, turns on WebView contents debugging.
     */
    protected fun initWebView() {
        navigationBar = requireView()!!.findViewById(R.id.web_navigation)
        if (hideNavigation && navigationBar != null) {
            navigationBar!!.setVisibility(View.GONE)
        }
        backButton = requireView()!!.findViewById(R.id.arrow_back)
        backButton?.setOnClickListener{ onBackClick(it) }
        forwardButton = requireView()!!.findViewById(R.id.arrow_forward)
        forwardButton?.setOnClickListener{ onForwardClick(it) }
        refreshButton = requireView()!!.findViewById(R.id.refresh_web)
        refreshButton?.setOnClickListener{ onRefreshClick(it) }
        webViewContainer = requireView()!!.findViewById<FrameLayout>(R.id.webViewPlaceholder)
        if (webView == null) {
            try {
                // Creating a WebView throws a RuntimeException when no WebView implementation is
                // installed.
                webView = WebView(requireActivity()!!)
            } catch (e: RuntimeException) {
                val m: String? = e.message
                // Only a message containing "No WebView installed" is swallowed; initWebView then
                // returns and the screen has no WebView. Any other RuntimeException is rethrown.
                if (m == null || !m.contains("No WebView installed")) {
                    throw e
                } else {
                    return
                }
            }
            // remove flicker to url history right after start loading
            webView?.setOnTouchListener { view, motionEvent -> onWebViewTouch(view, motionEvent) }
            AppUtils.enableHardwareLayer(webView)
            webView?.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            webView?.setScrollbarFadingEnabled(true)
            webView?.setHorizontalScrollBarEnabled(true)
            webView?.getSettings()?.setSupportZoom(true)
            // With multiple windows enabled, window.open and target=_blank links are routed to
            // onCreateWindow in MyChromeClient.
            webView?.getSettings()?.setSupportMultipleWindows(true)
            webView?.getSettings()?.setBuiltInZoomControls(true)
            webView?.getSettings()?.setDisplayZoomControls(false)
            webView?.getSettings()?.setJavaScriptEnabled(true)
            webView?.getSettings()?.setDomStorageEnabled(true)
            webView?.getSettings()?.setLoadsImagesAutomatically(true)
            webView?.getSettings()?.setLoadWithOverviewMode(true)
            webView?.getSettings()?.setUseWideViewPort(true)
            // Compatibility mode lets an HTTPS page load some HTTP subresources such as images
            // instead of blocking all of them.
            webView?.getSettings()?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            webView?.getSettings()?.setCacheMode(WebSettings.LOAD_DEFAULT)
            // Set User Agent (browser spoof)
            var userAgent: String? =
                "android-webview-" + DCApplication.getInstance().getAppId() + "-api-" + Build.VERSION.SDK_INT
            // A subtitle containing "website" in any case replaces the generated user agent with a
            // fixed short string.
            if (getSubtitle().lowercase().contains("website")) {
                userAgent = "Chrome"
            }
            // Spaces are stripped from the user agent; for example, app id "My App" on API 33
            // gives "android-webview-MyApp-api-33".
            userAgent = userAgent!!.replace(" ", "")
            webView?.getSettings()?.setUserAgentString(userAgent)
            addJavascriptInterface()
            webView?.setWebViewClient(object : WebViewClient() {
                // When a page finishes, the bar is hidden and the back/forward buttons are
                // refreshed from the new history.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    getProgressBar()?.setVisibility(View.GONE)
                    updateButtons()
                    Log.d("url finished", url.orEmpty())
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    getProgressBar()?.setVisibility(View.VISIBLE)
                    super.onPageStarted(view, url, favicon)
                    updateButtons()
                    Log.d("url started:", url.orEmpty())
                }

                // Takes the scheme as the text before the first colon; "tel:123" splits into "tel"
                // and "123". tel opens the dialer without placing a call, and sms and mailto open
                // ACTION_SENDTO; both return true and reload the current page. A missing handler
                // app is only logged. Any other scheme returns false so the WebView loads the URL
                // itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val protocol: Array<String>? = url?.split(":")?.toTypedArray()
                    protocol?.apply {
                        if (size > 0) {
                            when (get(0)) {
                                "tel" -> {
                                    val dialIntent: Intent? = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                    try {
                                        startActivity(dialIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        Log.e(TAG, "No app to open $url", e)
                                    }
                                    // Reloading returns the WebView to the current page after the
                                    // external app is started.
                                    view?.reload()
                                    return true
                                }

                                "sms", "mailto" -> {
                                    val mailIntent: Intent? = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                                    try {
                                        startActivity(mailIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        Log.e(TAG, "No app to open $url", e)
                                    }
                                    view?.reload()
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            })
            // Load chrome (extended WebView) only if we can
            if (isChromeInstalled) {
                // Without this client, onProgressChanged never runs, so the progress bar is hidden
                // only by onPageFinished.
                webView?.setWebChromeClient(MyChromeClient())
            }
            // The download handler reads cookies through this instance.
            cookieManager = CookieManager.getInstance()
            Log.i("webview_url", url.orEmpty())
            webView?.loadUrl(url.orEmpty())
            // Screen-view analytics are logged once per WebView creation, not when an existing
            // WebView is reattached.
            AnalyticsLogger()
                    .logScreenView(
                            requireContext(),
                            getScreenName(),
                            this.javaClass.simpleName,
                            url
                    )
        }
        // if load was running, restore
        if (1 <= progressValue && progressValue < 95) {
            // A saved progress of 1 to 94 shows the bar at that value; 0 or 95 and above hide it.
            // For example, a rotation at 40 percent brings the bar back at 40.
            if (progressBar != null) {
                progressBar!!.visibility = View.VISIBLE
                progressBar!!.setProgress(progressValue)
            }
        } else {
            if (progressBar != null) {
                progressBar!!.visibility = View.GONE
            }
        }
        // Adding a view that already has a parent throws IllegalStateException, so a WebView that
        // is still attached is left as it is.
        if (webView?.getParent() == null) {
            webViewContainer?.addView(webView)
        }
        // Forwards every WebView download request to onDownloadStart. The listener is set again on
        // each call, including for a reused WebView.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
        // Contents debugging is enabled only when the host app's ApplicationInfo has
        // FLAG_DEBUGGABLE set.
        if ((requireActivity().getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun setLogInOnCreate(logInOnCreate: Boolean) {
        this.logInOnCreate = logInOnCreate
    }

    /**
     * Called by the chrome client on each progress update; it keeps the bar and the retained value
     * in step.
     */
    fun setProgressValue(value: Int) {
        progressBar?.setProgress(value)
        progressValue = value
    }

    /**
     * Update web nav buttons according to history availability.
     */
    fun updateButtons() {
        // Hidden buttons use INVISIBLE rather than GONE, so the navigation bar keeps its layout.
        if (webView?.canGoBack() == true) {
            backButton?.setVisibility(View.VISIBLE)
        } else {
            backButton?.setVisibility(View.INVISIBLE)
        }
        if (webView?.canGoForward() == true) {
            forwardButton?.setVisibility(View.VISIBLE)
        } else {
            forwardButton?.setVisibility(View.INVISIBLE)
        }
    }

    protected fun bindProgressBar() {
        // Requires the fragment's view; the cast throws if the layout has no ProgressBar with this
        // id.
        progressBar = requireView().findViewById<View>(R.id.progress_bar) as ProgressBar
    }

    /**
     * Installed only when isChromeInstalled is true. It feeds progress into the fragment, logs
     * console output, opens popup links in a Custom Tab and builds file choosers that offer a
     * camera capture beside a content picker, whose result returns through onActivityResult.
     */
    protected inner class MyChromeClient : WebChromeClient() {
        @Throws(IOException::class)
        fun createImageFile(): File {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val imageFileName = "PNG_" + timeStamp + "_"
            // The name starts with "PNG_", the yyyyMMdd_HHmmss time in Locale.US digits and an
            // underscore, and createTempFile adds a unique suffix and ".png" in the app files
            // directory. It throws IOException if the file cannot be created.
            val file: File = File.createTempFile(imageFileName, ".png", DCApplication.getInstance().getFilesDir())
            return file
        }

        val chooserIntent: Intent
            get() {
                // Check camera permissions
                if (DCApplication.getInstance().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                    // The permission request is asynchronous; the chooser is built right away,
                    // whatever the user answers.
                    this@WebFragment.requireActivity().requestPermissions(arrayOf(Manifest.permission.CAMERA), MY_CAMERA_REQUEST_CODE)
                }
                val cameraIntent: Intent? = takeAPictureIntent
                val i: Intent = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.setType("*/*")
                val cameraIntents: Array<Parcelable?>
                // The camera entry is added only when a capture intent with an output file could
                // be built; otherwise the chooser offers just the generic picker.
                if (cameraIntent != null) {
                    cameraIntents = arrayOf<Parcelable?>(cameraIntent)
                } else {
                    cameraIntents = arrayOfNulls(0)
                }
                val chooserIntent: Intent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose a file")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents)
                return chooserIntent
            }

        // Create the File where the photo should go
        val fileUri: Uri?
            get() {
                // Each read creates a new temp file and returns its FileProvider content URI, or
                // null (after logging) when the file cannot be created.
                var image: File? = null
                try {
                    image = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Unable to create Image File", ex)
                }
                var fileUri: Uri? = null
                if (image != null) {
                    fileUri = FileProvider.getUriForFile(this@WebFragment.requireActivity(),
                        DCApplication.getInstance().getFileProviderAuthority(),
                        image)
                }
                return fileUri
            }

        val takeAPictureIntent: Intent?
            get() {
                val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // When no camera app resolves, a toast is shown, but the intent is still returned
                // if the output file exists.
                if (takePictureIntent.resolveActivity(this@WebFragment.requireActivity().getPackageManager()) == null) {
                    Toast.makeText(this@WebFragment.requireContext(), R.string.no_activity, Toast.LENGTH_LONG).show()
                }
                val fileUri: Uri? = this.fileUri
                // Continue only if the File was successfully created
                if (fileUri != null) {
                    // Side effect: the path is recorded for onActivityResult before the intent is
                    // returned, so every read of this property replaces the stored camera path.
                    setCameraImagePath(fileUri.toString())
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        fileUri)
                } else {
                    return null
                }
                return takePictureIntent
            }

        /**
         * Page console output is logged verbose, tagged with its source id, and also printed.
         * Returning true marks the message handled, and a null message returns false.
         */
        override fun onConsoleMessage(cmsg: ConsoleMessage?): Boolean {
            if (cmsg == null) {
                return false
            }
            val msg: String = cmsg.message()
            Log.v(cmsg.sourceId(), msg)
            System.out.print(msg)
            return true
        }

        /**
         * Reads the link under the last touch from the hit test and opens it in a Custom Tab.
         * Returning false means no new WebView window is created. If no app can show the tab, a
         * toast formats the app id into a string resource, or shows just the app id once the
         * context is gone.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            val result: WebView.HitTestResult = view.getHitTestResult()
            val data: String? = result.getExtra()
            if (data != null) {
                try {
                    val customTabsIntent: CustomTabsIntent = WebDownloadHelper.createCustomTabsBuilder().build()
                    customTabsIntent.launchUrl(view.getContext(), Uri.parse(data))
                } catch (e: ActivityNotFoundException) {
                    var format: String
                    getContext()?.apply {
                        format = getString(R.string.enable_webbrowser_manager)
                    } ?: run {
                        format = "%s"
                    }
                    Toast.makeText(getContext(),
                        String.format(format, DCApplication.getInstance().getAppId()),
                            Toast.LENGTH_LONG).show()
                }
            }
            return false
        }

        /**
         * Stores each update; at 100 the bar is hidden and the stored progress resets to 0.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            setProgressValue(newProgress)
            if (getProgress() >= 100) {
                hideProgressBar()
            }
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Any pending callback is first cancelled with null, then the new one is stored. Without a
         * controller it returns false. With camera permission it starts the chooser for
         * INPUT_FILE_REQUEST_CODE; without it, the request is cancelled at once and true is still
         * returned.
         */
        override fun onShowFileChooser(
            mWebView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // already open
            getFilePathCallback()?.onReceiveValue(null)
            setFilePathCallback(filePathCallback)
            if (fragmentController == null) {
                return false
            }
            // If android.permission.CAMERA given, allow photo intent.
            if (AppUtils.hasCameraPermissions(this@WebFragment)) {
                startActivityForResult(this.chooserIntent, INPUT_FILE_REQUEST_CODE)
            } else {
                // cancel the pending request
                getFilePathCallback()?.onReceiveValue(null)
                setFilePathCallback(null)
            }
            return true
        }

        /**
         * Single-URI counterpart of onShowFileChooser, following the same steps with
         * uploadMessage; it is a plain method rather than an override.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
            // already open
            getUploadMessage()?.onReceiveValue(null)
            setUploadMessage(uploadMsg)
            if (fragmentController == null) {
                return
            }
            // If android.permission.CAMERA given, allow photo intent.
            if (AppUtils.hasCameraPermissions(this@WebFragment)) {
                startActivityForResult(this.chooserIntent, INPUT_FILE_REQUEST_CODE)
            } else {
                // cancel the pending request
                getUploadMessage()?.onReceiveValue(null)
                setUploadMessage(null)
            }
        }

    }

    /** Instantiate the interface and set the context  */
    class WebAppInterface(private val mContext: Context?) {
        /** Show a toast from the web page  */
        @JavascriptInterface
        fun showMessage(message: String?) {
            // The context is the activity at registration time and may be null if the fragment had
            // no activity then.
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
        }

        /** Notify the profile has been saved  */
        @JavascriptInterface
        fun notifyProfileSaved() {
            // Requests a profile sync, then confirms with a long toast.
            SyncHelper.requestProfileUpdateSync(mContext)
            Toast.makeText(mContext, R.string.profile_updated, Toast.LENGTH_LONG).show()
        }
    }


    companion object {
        /**
         * Log tag for the link handling and image file errors above.
         */
        const val TAG: String = "WebViewFragment"
        /**
         * Request code that onActivityResult matches to answer pending upload callbacks.
         */
        const val INPUT_FILE_REQUEST_CODE: Int = 1
        /**
         * Request code passed with the camera permission request in chooserIntent.
         */
        const val MY_CAMERA_REQUEST_CODE: Int = 2

        /**
         * Create instance of WebView Fragment.
         *
         * @param subtitle
         * Fragment subtitle.
         * @param application
         * Application model that will be used to request hash.
         */
        @JvmStatic
        fun newInstance(subtitle: String?, application: RApplication?): WebFragment {
            // The subtitle is converted from HTML to plain text. No URL is stored, so the start
            // goes through the model's hashed URL or requestAppData.
            val f: WebFragment = WebFragment()
            val args: Bundle = bundleWithTitle(if (subtitle != null) AppUtils.fromHtml(subtitle).toString() else null)
            args.putParcelable("appModel", application)
            f.setArguments(args)
            return f
        }

        /**
         * Creates instance of WebFragment.
         *
         * @param subtitle full screen subtitle
         *
         * @param url url to be displayed
         */
        @JvmStatic
        fun newInstance(subtitle: String?, url: String?): WebFragment {
            // Stores the URL and turns off history navigation on back, so the back key never walks
            // this page's history.
            val f: WebFragment = WebFragment()
            val args: Bundle = bundleWithTitle(if (subtitle != null) AppUtils.fromHtml(subtitle).toString() else null)
            args.putString("url", url)
            args.putBoolean("webview_use_history", false)
            f.setArguments(args)
            return f
        }

        @JvmStatic
        fun newInstance(
            subtitle: String?,
            url: String?,
            refreshAppSubItemsOnReplace: Boolean,
            refreshCheckInItemsOnReplace: Boolean
        ): WebFragment {
            // Stores the URL plus the two flags that onReplace reads to decide which sub-item
            // syncs to request; back history stays enabled by default.
            val f: WebFragment = WebFragment()
            val args: Bundle = bundleWithTitle(if (subtitle != null) AppUtils.fromHtml(subtitle).toString() else null)
            args.putString("url", url)
            args.putBoolean("refresh_appsubitems_on_replace", refreshAppSubItemsOnReplace)
            args.putBoolean("refresh_checkin_items_on_replace", refreshCheckInItemsOnReplace)
            f.setArguments(args)
            return f
        }
    }

}

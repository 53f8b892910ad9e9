/*
 * Supplies the branding and configuration that the DCApplication base reads through overrides:
 * colors, drawables, host names, account and sync authorities, an email pattern and a session
 * timeout. Every override returns a resource lookup or a private field, so the values are fixed
 * per build; only the colors and the logo description are resolved from resources at call time.
 */
package org.elmelix.volunteerconnection

import androidx.core.content.ContextCompat
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import app.directory.DirectoryBrand
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class RedCrossApplication: DCApplication() {
    override fun primaryColor(): Int {
        return ContextCompat.getColor(this, R.color.md_blue_500)
    }

    override fun logoResId(): Int {
        return R.drawable.app_logo
    }

    override fun secondaryColor(): Int {
        return ContextCompat.getColor(this, R.color.md_blue_500)
    }

    override fun placeholderImageResId(): Int {
        return R.drawable.event_place_hd
    }

    override fun recentSearchProviderClassName(): String {
        return "org.elmelix.volunteerconnection.provider.RedRecentSearchProvider"
    }

    override fun themeResId(): Int {
        // Returns a raw resource id rather than an R reference.
        return 2132017461
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun serverHostName(): String {
        return serverHost
    }

    override fun logoDescription(): String {
        return getString(R.string.headerLogoDescription)
    }

    override fun fileProviderAuthorityName(): String {
        return fileProviderAuthority
    }

    override fun accountTypeName(): String {
        return accountType
    }

    override fun syncAuthorityName(): String {
        return syncAuthority
    }

    override fun emailValidationPattern(): Pattern {
        return emailPattern
    }

    override fun apiHostName(): String {
        return apiHost
    }

    override fun allowedDomains(): Array<String> {
        return domains
    }

    override fun orgSuffixTag(): String {
        return orgSuffix
    }

    override fun sessionTimeoutMillis(): Long {
        return timeoutMillis
    }

    override fun shortAppName(): String {
        return shortName
    }

    override fun appDisplayName(): String {
        return appName
    }

    /**
     * Backs isEnabled; starts false and no code in this class changes it.
     */
    private var enabled = false

    private val defaultHost = "portal.example"
    private val serverHost = "portal.example"
    private val apiHost = "portal.example"
    private val accountType = "volunteerconnection.redcross.org.account"
    private val syncAuthority = "volunteerconnection.redcross.org.sync"
    private val emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+(((##STG)((##DC)|(##RC)))|(((##DC)|(##RC))?+(##STG)?))")
    /**
     * One of the tags the email pattern accepts after an address.
     */
    private val orgSuffix = "##RC"
    private val domain = defaultHost
    /**
     * A single-entry array holding defaultHost.
     */
    private val domains = arrayOf(domain)
    private val fileProviderAuthority = "org.elmelix.volunteerconnection.fileprovider"
    private val appName = "Volunteer Connection"
    /**
     * Ten minutes, converted to 600000 milliseconds.
     */
    private val timeoutMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES)
    private val brand = DirectoryBrand.VC
    private val shortName = "VC"
    private val productName = "VolunteerConnection"

    companion object
}

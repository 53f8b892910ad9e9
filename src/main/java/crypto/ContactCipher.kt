/*
 * Encrypts and decrypts strings, choosing a scheme by the prefix on the value. Values starting
 * with encryptedPrefix use AesCbcWithIntegrity keys kept in a password-protected KeyStore, which
 * is serialized to a private app file. Other values go through one of two PBEWithMD5AndDES
 * decryptors salted per device. encrypt with forceNew regenerates and rewrites the stored keys
 * before use, while decrypt and plain encrypt only read them. Every failure path logs to
 * Crashlytics with the stored contactId and turns into null or an empty string instead of
 * throwing.
 */
package crypto

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.filestack.internal.Hash
import com.tozny.crypto.android.AesCbcWithIntegrity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import handlers.AddressHandler
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import okio.ByteString
import prefs.PreferencesManager

class ContactCipher {

    private val password = "PASSWORD_PLACEHOLDER"
    private val salt = "SALT_PLACEHOLDER"
    /**
     * Values with this prefix are routed by decrypt to decryptPbeFallback.
     */
    private val legacyPrefix = "fallback_"
    /**
     * Marks values encrypted with the stored keys; decrypt strips it before parsing the rest.
     */
    private val encryptedPrefix = "fallback2_"

    /**
     * The primary alias holds the integrity key and the secondary alias holds the confidentiality
     * key, and loadStoredKeys must read them back in these same roles.
     */
    private val primaryAlias = "a"
    private val secondaryAlias = "b"
    /**
     * Private app file holding the serialized KeyStore; loadStoredKeys reads it and
     * createStoredKeys rewrites it.
     */
    private val fileName = "my_contacts"
    private val storePassword = "STORE_PASSWORD_PLACEHOLDER"
    private val entryPassword = "ENTRY_PASSWORD_PLACEHOLDER"
    private val charsetName = "UTF-8"
    private val pbePassword = "PBE_PASSWORD_PLACEHOLDER".toCharArray()

    /**
     * Base64-decodes the value (null becomes an empty array), derives a key from pbePassword and
     * decrypts with the device salt and an iteration count of 20; any exception is logged and
     * gives null.
     */
    private fun decryptPbe(value: String?): String? {
        try {
            val encrypted = if (value != null) Base64.decode(value.toByteArray(Charset.forName(charsetName)), Base64.DEFAULT) else ByteArray(
                0
            )
            val keySpec = PBEKeySpec(pbePassword)
            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val key = keyFactory.generateSecret(keySpec)

            val paramSpec = PBEParameterSpec(deviceSalt(), 20)
            val cipher = Cipher.getInstance("PBEWithMD5AndDES")
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec)
            val deobfuscated = cipher.doFinal(encrypted)

            return String(deobfuscated, Charset.forName(charsetName))
        } catch (e: Exception) {
            logError(e)
        }

        return null
    }

    /**
     * Same steps as decryptPbe, applied to the full input string with its prefix still on it.
     */
    private fun decryptPbeFallback(value: String?): String? {
        try {
            val encrypted = if (value != null) {
                Base64.decode(value.toByteArray(Charset.forName(charsetName)), Base64.DEFAULT)
            } else {
                ByteArray(0)
            }

            val keySpec = PBEKeySpec(pbePassword)
            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val key = keyFactory.generateSecret(keySpec)

            val paramSpec = PBEParameterSpec(deviceSalt(), 20)
            val cipher = Cipher.getInstance("PBEWithMD5AndDES")
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec)
            val deobfuscated = cipher.doFinal(encrypted)

            return String(deobfuscated, Charset.forName(charsetName))
        } catch (e: Exception) {
            logError(e)
        }

        return null
    }

    /**
     * Encrypts through AddressHandler with the fixed password and salt and prepends legacyPrefix;
     * any failure becomes a RuntimeException.
     */
    private fun encryptFallback(contactData: String): String {
        try {
            val seed = ByteArray(16)
            val indecipherable = AddressHandler.create(password, salt, seed).encrypt(contactData)
            return legacyPrefix + indecipherable
        } catch (e: Exception) {
            throw RuntimeException()
        }
    }

    private fun openKeyStore(): KeyStore {
        try {
            return KeyStore.getInstance(KeyStore.getDefaultType())
        } catch (e: KeyStoreException) {
            val type = KeyStore.getDefaultType()
            val store = KeyStore.getInstance(type)
            FirebaseCrashlytics.getInstance().setCustomKey("KeyStore Type", type)
            return store
        }
    }

    /**
     * From API 29 the salt is the device model string, and below that it is the ANDROID_ID, both
     * UTF-8 encoded; changing either source changes the parameters used by both PBE decryptors.
     */
    private fun deviceSalt(): ByteArray {
        return if (Build.VERSION.SDK_INT >= 29) Build.MODEL.toByteArray(Charset.forName(charsetName))
        else Settings.Secure.getString(DCApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID).toByteArray(Charset.forName(charsetName))
    }

    /**
     * Loads the store from fileName with storePassword and rebuilds SecretKeys from both entries
     * under entryPassword; a missing file, a wrong password or an absent entry (which fails the
     * cast) is logged and gives null.
     */
    private fun loadStoredKeys(): AesCbcWithIntegrity.SecretKeys?
    {
        return try {
            val protection = KeyStore.PasswordProtection(entryPassword.toCharArray())
            val keyStore = openKeyStore()
            DCApplication.getInstance().openFileInput(fileName).use {

                keyStore.load(it, storePassword.toCharArray())
            }

            val oldEntry = keyStore.getEntry(secondaryAlias, protection) as KeyStore.SecretKeyEntry
            val newEntry = keyStore.getEntry(primaryAlias, protection) as KeyStore.SecretKeyEntry
            val old = oldEntry.secretKey
            val new = newEntry.secretKey

            AesCbcWithIntegrity.SecretKeys(old, new)
        } catch (e: Exception) {
            logError(e)

            null
        }
    }

    /**
     * The !! requires a stored contactId, and it throws if none is set.
     */
    private fun logError(e: Exception) {
        val contactId = PreferencesManager().contactId

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("contactId", contactId!!)

        crashlytics.recordException(e)
    }

    /**
     * Generates fresh keys, loads any existing store, overwrites both aliases and saves the store,
     * so values encrypted under the previous keys no longer decrypt.
     */
    private fun createStoredKeys(): AesCbcWithIntegrity.SecretKeys?
    {
        return try {
            val random = AesCbcWithIntegrity.generateKey()
            val protection = KeyStore.PasswordProtection(entryPassword.toCharArray())
            val keyStore = openKeyStore()
            var fis: FileInputStream? = null
            try {
                fis = DCApplication.getInstance().openFileInput(fileName)
                keyStore.load(fis, storePassword.toCharArray())
            } catch (e: FileNotFoundException) {
                // With no file yet, load(null) creates an empty store so that entries can be set.
                keyStore.load(null)
            } catch (e: IOException) {
                // an unreadable key store file is discarded and a new store is started
                DCApplication.getInstance().deleteFile(fileName)
                keyStore.load(null)
            } finally {
                fis?.close()
            }

            val oldEntry = KeyStore.SecretKeyEntry(random.confidentialityKey)
            val newEntry = KeyStore.SecretKeyEntry(random.integrityKey)
            keyStore.setEntry(secondaryAlias, oldEntry, protection)
            keyStore.setEntry(primaryAlias, newEntry, protection)
            // MODE_PRIVATE replaces the whole file with the updated store.
            DCApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE).use { keyStore.store(it, storePassword.toCharArray()) }

            random
        } catch (e: Exception) {
            logError(e)

            null
        }
    }

    /**
     * encryptedPrefix values use the stored keys, legacyPrefix values use decryptPbeFallback, and
     * anything else uses decryptPbe; every failure gives null.
     */
    fun decrypt(value: String): String? {
        return if (value.startsWith(encryptedPrefix)) {
            try {
                val keys = loadStoredKeys()
                if (keys != null) {
                    // For example, "fallback2_abc" becomes "abc", which CipherTextIvMac then
                    // parses.
                    val contactData = value.substring(encryptedPrefix.length, value.length)
                    AesCbcWithIntegrity.decryptString(AesCbcWithIntegrity.CipherTextIvMac(contactData), keys)
                } else {
                    null
                }
            } catch (e: Exception) {
                logError(e)
                null
            }
        } else {
            if (value.startsWith(legacyPrefix)) decryptPbeFallback(value) else decryptPbe(value)
        }
    }

    /**
     * The output is encryptedPrefix followed by the CipherTextIvMac string form, which decrypt
     * strips and parses back; when no keys are available the result is an empty string.
     */
    fun encrypt(value: String, forceNew: Boolean): String {
        val keys = if (forceNew) createStoredKeys() else loadStoredKeys()
        return try {
            if (keys == null) ""
            else encryptedPrefix + AesCbcWithIntegrity.encrypt(value, keys).toString()
        } catch (e: Exception) {
            // On an encryption error the failure is logged and encryptFallback runs, but the value
            // returned is still an empty string.
            logError(e)
            encryptFallback(value)
            ""
        }
    }

    /**
     * Returns the lowercase hex of the MD5 digest of the UTF-8 bytes, which is always 32
     * characters long.
     */
    fun hashMd5(value: String): String {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val hash = Hash.md5(bytes)!!
        return ByteString.of(*hash).hex()
    }
}

package handlers

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The legacy string cipher: AES/CBC with a key derived from a password and salt (PBKDF2) and the
 * given IV; the result is Base64 text.
 */
class AddressHandler private constructor(private val key: SecretKeySpec, private val iv: ByteArray) {

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    companion object {
        @JvmStatic
        fun create(password: String, salt: String, iv: ByteArray): AddressHandler {
            val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(Charsets.UTF_8), 1000, 128)
            val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            return AddressHandler(SecretKeySpec(keyBytes, "AES"), iv)
        }
    }
}

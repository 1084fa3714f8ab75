package crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts a password with the shop server's RSA public key before it is sent: the key comes as
 * Base64 of its X.509 encoding, the result is Base64 of the RSA (PKCS#1 v1.5) cipher text.
 */
class RsaEncryptor {

    /** The key, or null when the text is no RSA public key. */
    fun getPublicKey(publicKey: String): PublicKey? = try {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey.trim(), Base64.DEFAULT)))
    } catch (e: Exception) {
        null
    }

    fun parsePublicKey(publicKey: String): PublicKey? = getPublicKey(publicKey)

    /** The cipher text, or null when the key can't encrypt. */
    fun encrypt(text: String, publicKey: PublicKey): String? = try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }
}

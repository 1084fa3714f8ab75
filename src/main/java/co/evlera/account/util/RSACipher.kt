/*
 * Wraps JCA key generation and asymmetric encryption around a single transformation string.
 * encrypt and decrypt exchange Base64 text without line breaks, so the output of one feeds the
 * other when the matching private key is used. getPublicKey turns PEM-like text into a PublicKey
 * that encrypt can use.
 */
package co.evlera.account.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class RSACipher(private val transformation: String) {

    /**
     * The key algorithm is the text before the first slash, so RSA/ECB/PKCS1Padding gives RSA; a
     * string with no slash is used whole.
     */
    private val algorithm: String = transformation.substringBefore("/")

    /**
     * size is the key length in bits and is passed straight to the generator.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun generateKeyPair(size: Int) : KeyPair {
        val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(algorithm)
        kpg.initialize(size)
        return kpg.genKeyPair()
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(plain: String, publicKey: PublicKey) : String {
        val cipher: Cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // A single doFinal call means the UTF-8 plaintext must fit in one block; a 2048-bit RSA
        // key with PKCS1 padding takes at most 245 bytes, and larger input throws
        // IllegalBlockSizeException.
        val bytePlain: ByteArray = cipher.doFinal(plain.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(bytePlain, Base64.NO_WRAP)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(result: String, privateKey: PrivateKey) : String {
        val cipher: Cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val byteEncrypted: ByteArray = Base64.decode(result, Base64.NO_WRAP)
        val bytePlain: ByteArray = cipher.doFinal(byteEncrypted)
        // The bytes are decoded with the platform default charset.
        return String(bytePlain)
    }

    fun getPublicKey(keyString: String) : PublicKey? {
        try {
            // The header and footer are removed only in this exact form: the algorithm name
            // inside, a newline after the header and a newline before the footer.
            val key = keyString.replace("-----BEGIN $algorithm PUBLIC KEY-----\n", "")
                .replace("\n-----END $algorithm PUBLIC KEY-----", "")
            val decodedKey: ByteArray = Base64.decode(key, Base64.NO_WRAP)
            val x509Key = X509EncodedKeySpec(decodedKey)
            val keyFactory: KeyFactory = KeyFactory.getInstance(algorithm)
            return keyFactory.generatePublic(x509Key)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        }
        // Null is returned only for these two failures; malformed Base64 throws out of the method
        // instead.
        return null
    }

    companion object {
        @JvmStatic
        fun getInstance(transformation: String) = RSACipher(transformation)
    }
}

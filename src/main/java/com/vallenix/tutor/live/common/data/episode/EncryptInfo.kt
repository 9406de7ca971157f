/*
 * Decrypts bytes with AES in CBC mode with PKCS5 padding, using a Base64-encoded key and IV. It
 * decrypts only when encryptType is 1 and both key and IV are non-blank. In every other case, and
 * when any step throws, the input array is returned unchanged, so the caller cannot tell from the
 * result whether decryption happened.
 */
package com.vallenix.tutor.live.common.data.episode

import android.util.Base64

import com.elmedor.pigeon.common.model.IData

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptInfo(
    private val encryptType: Int = 0,
    private val encryptKey: String? = null,
    private val iv: String? = null
) : IData {
    companion object {
        private const val DECRYPT_METHOD = "AES/CBC/PKCS5Padding"
    }

    fun decrypt(bs: ByteArray): ByteArray {
        var result = bs
        if (encryptType != 1) {
            return result
        }
        if (encryptKey.isNullOrBlank()) {
            return result
        }
        if (iv.isNullOrBlank()) {
            return result
        }
        try {
            val decodedIV = Base64.decode(
                iv.toByteArray(),
                Base64.DEFAULT
            )

            val decodedEncryptKey = Base64.decode(
                encryptKey.toByteArray(),
                Base64.DEFAULT
            )
            val cipher: Cipher
            // Cipher.getInstance runs while holding a lock on the Cipher class, so concurrent
            // decrypt calls create their instances one at a time; each call still gets its own
            // Cipher.
            synchronized(Cipher::class.java) {
                cipher = Cipher.getInstance(DECRYPT_METHOD)
            }
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(decodedEncryptKey, "AES"),
                IvParameterSpec(decodedIV)
            )
            return cipher.doFinal(bs).also {
                result = it
            }
        } catch (e: Exception) {
            return result
        }
    }
}

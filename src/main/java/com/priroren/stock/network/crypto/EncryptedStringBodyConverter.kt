/*
 * Turns a String into a form body that holds the encrypted text and a signature.
 */
package com.priroren.stock.network.crypto

import com.bramevan.library.utils.EncryptUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import java.nio.charset.Charset

class EncryptedStringBodyConverter<T> : Converter<T, RequestBody> {

    private val mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8")
    private val charset = Charset.forName("UTF-8")

    override fun convert(value: T): RequestBody {
        if (value is String) {
            // The signature is taken from the plain text, not the ciphertext.
            val content = "param=" + EncryptUtils.encrypt(value) +
                "&sign=" + EncryptUtils.sign(value)
            return RequestBody.create(mediaType, content)
        } else {
            // Any value that is not a String throws here, but the factory only hands this
            // converter String bodies.
            throw RuntimeException("error convert")
        }
    }
}

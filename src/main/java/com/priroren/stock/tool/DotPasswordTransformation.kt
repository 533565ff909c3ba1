/*
 * Masks password text with a different dot. The platform's password transformation runs first, and
 * its bullet characters are then swapped for ● by a wrapping sequence.
 */
package com.priroren.stock.tool

import android.text.method.PasswordTransformationMethod
import android.view.View

class DotPasswordTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val transformation = super.getTransformation(source, view)
        return DotMaskedSequence(transformation)
    }

    /**
     * The replacement happens on read, so no copy of the text is made, and the length always
     * matches the source.
     */
    private class DotMaskedSequence(private val source: CharSequence) : CharSequence {
        private val bullet = '•'   // PasswordTransformationMethod 默认的掩码字符，替换为 mask
        private val mask = '●'

        override operator fun get(index: Int): Char {
            // Characters other than the bullet pass through as they are, for example the briefly
            // visible last typed character.
            return if (source[index] == bullet) mask else source[index]
        }

        override val length: Int
            get() = source.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Subsequences wrap the matching slice of the source, so they show the mask as get() does.
            return DotMaskedSequence(source.subSequence(startIndex, endIndex))
        }
    }
}

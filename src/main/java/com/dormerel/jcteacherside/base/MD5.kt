/*
 * Returns the MD5 of the UTF-8 bytes of text as 32 lowercase hex characters, two per byte.
 */
package com.dormerel.jcteacherside.base

import java.security.MessageDigest

object MD5 {
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }
}

/*
 * Builds the signed parameter map that goes with each request. Both methods take the current time
 * in seconds and MD5-hash the endpoint path, that time, a user id, the payload and a secret part
 * into one signature. They return that signature alongside those values under "version", "guid",
 * "code", "signatures", "param" and "time". When the stored token is "0", encryption uses a fixed
 * guid and code. Otherwise the secret part is six characters taken from the stored token, followed
 * by the stored code. encryption serialises a JsonObject with toString, while encryption1 signs
 * the given string as is and always takes the token path.
 */
package com.dormerel.jcteacherside.base

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject

object UtilEncryption {

    fun encryption(url: String, js: JsonObject, context: Context): Map<String, String> {
        var m = ""
        // Seconds, not milliseconds; the same value goes into the hash and into "time", so the two
        // always agree.
        val timestamp: Long = System.currentTimeMillis() / 1000

        // Only the exact token "0" selects the fixed-guid path; any other token goes through the
        // character indexing below.
        if (SharedPreferencesUtils.getToken(context) == "0") {
            val uid = "99999999999999999999999999999999"
            val code = "samplecode"
            val signatures = MD5.md5(url + timestamp + uid + js.toString() + "SIGNING_SALT_PLACEHOLDER")
            val params = HashMap<String, String>()
            params["version"] = "2"
            params["guid"] = uid
            params["code"] = code
            params["signatures"] = signatures
            params["param"] = js.toString()
            params["time"] = timestamp.toString()
            return params
        } else {
            val permutation = arrayOf(
                arrayOf(11, 4, 1, 17, 22, 29),
                arrayOf(2, 12, 19, 23, 30, 31),
                arrayOf(4, 12, 8, 1, 5, 10),
                arrayOf(6, 16, 31, 15, 12, 18),
                arrayOf(8, 20, 12, 18, 22, 20),
                arrayOf(10, 24, 17, 27, 1, 23),
                arrayOf(12, 28, 13, 19, 20, 21),
                arrayOf(14, 0, 20, 29, 18, 20)
            )
            // The token must be at least 32 characters long, because the rows index up to 31, and
            // its characters 2, 5 and 8 must be hex digits, or substring, toInt(16) or indexing
            // throws; for example, "a", "1", "f" give 0xa1f = 2591, and 2591 % 8 = 7 picks the
            // last row.
            val token: String = SharedPreferencesUtils.getToken(context)
            val code = SharedPreferencesUtils.getCode(context)
            // Three hex digits of the token pick a row; that row lists the token characters to sign with
            val arr: Array<Int> =
                permutation[("" + token.substring(2, 3) + token.substring(5, 6) + token.substring(8, 9)).toInt(
                    16
                ) % 8]
            // Characters are appended in row order, repeats included (one row lists 20 twice), so
            // m is always six characters.
            for (i in arr) {
                m += token[i]
            }
            // The hash input is a plain concatenation with no separators, in this order: url,
            // time, uid, payload, m, code.
            val signatures =
                MD5.md5(url + timestamp + SharedPreferencesUtils.getUid(context) + js.toString() + m + code)
            val params = HashMap<String, String>()
            params["version"] = "2"
            params["guid"] = SharedPreferencesUtils.getUid(context)
            params["code"] = code
            params["signatures"] = signatures
            params["param"] = js.toString()
            params["time"] = timestamp.toString()
            Log.d("cxzckxkzcx", SharedPreferencesUtils.getUid(context))
            Log.d("cxzckxkzcx", url)
            Log.d("cxzckxkzcx", js.toString())
            Log.d("cxzckxkzcx", timestamp.toString())
            return params
        }
    }

    /**
     * This is the token path of encryption with the payload taken as a ready string, and it has no
     * "0" check, so a valid stored token is always required.
     */
    fun encryption1(url: String, js: String, context: Context): Map<String, String> {
        var m = ""
        val timestamp: Long = System.currentTimeMillis() / 1000
        val permutation = arrayOf(
            arrayOf(11, 4, 1, 17, 22, 29),
            arrayOf(2, 12, 19, 23, 30, 31),
            arrayOf(4, 12, 8, 1, 5, 10),
            arrayOf(6, 16, 31, 15, 12, 18),
            arrayOf(8, 20, 12, 18, 22, 20),
            arrayOf(10, 24, 17, 27, 1, 23),
            arrayOf(12, 28, 13, 19, 20, 21),
            arrayOf(14, 0, 20, 29, 18, 20)
        )
        val token: String = SharedPreferencesUtils.getToken(context)
        val code = SharedPreferencesUtils.getCode(context)
        // Three hex digits of the token pick a row; that row lists the token characters to sign with
        val arr: Array<Int> =
            permutation[("" + token.substring(2, 3) + token.substring(5, 6) + token.substring(8, 9)).toInt(
                16
            ) % 8]
        for (i in arr) {
            m += token[i]
        }
        val signatures =
            MD5.md5(url + timestamp + SharedPreferencesUtils.getUid(context) + js + m + code)
        val params = HashMap<String, String>()
        params["version"] = "2"
        params["guid"] = SharedPreferencesUtils.getUid(context)
        params["code"] = code
        params["signatures"] = signatures
        params["param"] = js
        params["time"] = timestamp.toString()
        Log.d("cxzckxkzcx", SharedPreferencesUtils.getUid(context))
        Log.d("cxzckxkzcx", js)
        Log.d("cxzckxkzcx", timestamp.toString())
        return params

    }
}

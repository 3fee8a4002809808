/*
 * Sends each request as a url-encoded form POST on OkHttp's threads and returns to the main thread
 * through one Handler before touching the dialog or the callback. The four public forms differ
 * only in two switches passed to post. With parse, Gson decodes the body into callback.type;
 * otherwise the raw body string is handed over. A message shows a ProgressDialog over front, while
 * null shows none. One client, handler and Gson are shared by every call.
 */
package com.dormerel.jcteacherside.http

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Posts the params map as a form and calls back on the main thread. postAsync and postAsync1 show
 * a loading dialog over the activity in front while the request runs; the NoDialog forms show none.
 */
@Suppress("DEPRECATION")
object OkHttpManagerKt {
    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /** The activity in front, set by BaseKtActivity.onResume; the loading dialog shows over it. */
    var front: WeakReference<Activity>? = null

    fun <T> postAsync(url: String, params: Map<String, String>, callback: ResultCallback<T>, message: String = "加载中") {
        post(url, params, callback, true, message)
    }

    fun <T> postAsyncNoDialog(url: String, params: Map<String, String>, callback: ResultCallback<T>) {
        post(url, params, callback, true, null)
    }

    fun postAsync1(url: String, params: Map<String, String>, callback: ResultCallback<String>, message: String = "加载中") {
        post(url, params, callback, false, message)
    }

    fun postAsync1NoDialog(url: String, params: Map<String, String>, callback: ResultCallback<String>) {
        post(url, params, callback, false, null)
    }

    private fun <T> post(url: String, params: Map<String, String>, callback: ResultCallback<T>, parse: Boolean, message: String?) {
        // With no live front activity, or one that is finishing, showDialog returns null and the
        // request still runs without a dialog.
        val dialog = message?.let { showDialog(it) }
        val form = FormBody.Builder()
        for ((key, value) in params) form.add(key, value)
        val request = Request.Builder().url(url).post(form.build()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    dialog?.dismiss()
                    callback.onError(request, e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the OkHttp thread before posting, so the main thread never
                // waits on the network; a missing body becomes "". Any HTTP status reaches this
                // path.
                val body = response.body()?.string() ?: ""
                handler.post {
                    dialog?.dismiss()
                    val result: T
                    // A body that Gson cannot decode into callback.type goes to onError and skips
                    // onResponse; the dialog has already been dismissed in either case.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        result = if (parse) gson.fromJson<T>(body, callback.type) else body as T
                    } catch (e: Exception) {
                        callback.onError(request, e)
                        return@post
                    }
                    callback.onResponse(result)
                }
            }
        })
    }

    private fun showDialog(message: String): ProgressDialog? {
        // front is only a weak reference, so an activity that has been collected means no dialog.
        val activity = front?.get() ?: return null
        if (activity.isFinishing) return null
        val dialog = ProgressDialog(activity)
        dialog.setMessage(message)
        dialog.show()
        return dialog
    }
}

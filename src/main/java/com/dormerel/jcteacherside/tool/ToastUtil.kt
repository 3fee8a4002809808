/*
 * Shows short toasts through one shared context and converts dp to pixels; showShortToast throws
 * if context was never assigned.
 */
package com.dormerel.jcteacherside.tool

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

object ToastUtil {
    /** The application context, set by BaseKtActivity when the app starts. */
    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context

    fun showShortToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun dip2px(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 is 4.5, which gives
        // 5.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

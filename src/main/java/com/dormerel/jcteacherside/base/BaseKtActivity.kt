/*
 * Base for the app's activities. onCreate sets the content view from setLayout(), then runs
 * initView() before initData(), so data loading can use views that are already found. Each resume
 * records the activity as front for OkHttpManagerKt's loading dialog.
 */
package com.dormerel.jcteacherside.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.tool.ToastUtil
import java.lang.ref.WeakReference

abstract class BaseKtActivity : AppCompatActivity() {

    abstract fun setLayout(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastUtil.context = applicationContext
        setContentView(setLayout())
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        OkHttpManagerKt.front = WeakReference(this)
    }
}

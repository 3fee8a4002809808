/*
 * Base for the app's fragments. The layout from setLayout() is inflated without attaching it to
 * the container, and once the view exists initView() runs, then initData(). Unlike the activity
 * base, it sets no front activity for dialogs.
 */
package com.dormerel.jcteacherside.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseKtFragment : Fragment() {

    abstract fun setLayout(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}

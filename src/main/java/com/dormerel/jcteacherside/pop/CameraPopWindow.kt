/*
 * A popup with three text items, for camera, photo and cancel, all wired to the single click
 * listener the caller passes in. Building it inflates the layout, attaches that listener and sizes
 * the popup to full width and 129dp height. It also dims the host activity window to half alpha
 * right away; only the dismiss listener sets the alpha back to 1.
 */
package com.dormerel.jcteacherside.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.tool.ToastUtil

class CameraPopWindow(context: Activity, itemsOnClick: View.OnClickListener) : PopupWindow(context) {

    init {
        initView(context, itemsOnClick)
    }

    private fun initView(context: Activity, itemsOnClick: View.OnClickListener) {
        val mView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.pop_upload, null)
        val tvCamera = mView.findViewById<TextView>(R.id.item_pop_camera)
        val tvPhoto = mView.findViewById<TextView>(R.id.item_pop_photo)
        val tvCancel = mView.findViewById<TextView>(R.id.item_pop_cancel)
        // All three items share one listener, so the caller tells them apart by the clicked view's
        // id; this class never dismisses itself on a click.
        tvCamera .setOnClickListener(itemsOnClick)
        tvPhoto .setOnClickListener(itemsOnClick)
        tvCancel.setOnClickListener (itemsOnClick)
        this.setContentView(mView)
        //设置弹出窗体的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        this.height = ToastUtil.dip2px(context, 129F)
        backgroundAlpha(context,0.5f)
        setOnDismissListener {
            backgroundAlpha(context,1f)
        }
        //设置弹出窗体可点击
        this.isFocusable = true
        this.isTouchable = true
        // A fully transparent, non-null background lets the outside-touch setting take effect, so
        // a tap outside the popup closes it.
        val dw = ColorDrawable(0)
        this.setBackgroundDrawable(dw)
        //设置外部可点击
        this.isOutsideTouchable = true
        this.update()
    }

    /**
     * 弹出框弹出后背景变暗
     */
    private fun backgroundAlpha(context: Activity, bgAlpha: Float) {
        // The attributes are changed and then assigned back, since that assignment is what makes
        // the window apply the new alpha; FLAG_DIM_BEHIND is added on every call and never
        // cleared.
        val lp = context.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }
}

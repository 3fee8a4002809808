/*
 * A popup form that sends a name and a mobile number for the class given by guid. A tap on the
 * button builds a JSON body and passes it through UtilEncryption.encryption, keyed by
 * Constant.teaAddStu, then posts it asynchronously to Constant.mainUrl + Constant.teaAddStu. When
 * a response arrives, the caller's CallBack gets action 6 and the popup dismisses; when the
 * request fails, only a toast is shown. Building the popup sizes it to 240dp and dims the host
 * window until it is dismissed.
 */
package com.dormerel.jcteacherside.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.tool.ToastUtil

import okhttp3.Request

class InvitationPopWindow(context: Activity, call: CallBack, guid: String) : PopupWindow(context) {

    /**
     * Callers subclass this abstract class, for example with object : CallBack(); the only action
     * code this class ever passes is 6.
     */
    abstract class CallBack {
        abstract fun callBack(action:Int)
    }

    init {
        initView(context,call,guid)
    }

    private fun initView(context: Activity, call: CallBack, guid: String) {
        val mView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.pop_invitation, null)
        val etPhone = mView.findViewById<EditText>(R.id.et_pop_invitation_phone)
        val etName = mView.findViewById<EditText>(R.id.et_pop_invitation_name)
        val btn = mView.findViewById<Button>(R.id.btn_pop_invitation)
        btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?){
                // The fields are read when the button is tapped, not when the popup is built, so
                // the request holds whatever was typed then; empty fields go out as empty strings
                // with no check.
                val js = JsonObject()
                js.addProperty("class_guid", guid)
                js.addProperty("class_user_name", etName.text.toString())
                js.addProperty("mobile", etPhone.text.toString())
                OkHttpManagerKt.postAsync1(Constant.mainUrl + Constant.teaAddStu,
                        UtilEncryption.encryption(Constant.teaAddStu, js, context),
                        object : ResultCallback<String>() {
                            // A failure shows a message; the popup stays open and the callback is
                            // not called.
                            override fun onError(request: Request, exception: Exception) {
                                ToastUtil.showShortToast("网络异常，请重试")
                            }

                            // The response body is not read here, so every delivered response
                            // reports 6 to the caller; dismiss() then fires the dismiss listener,
                            // which restores the window alpha.
                            override fun onResponse(response: String) {
                                call.callBack(6)
                                dismiss()
                            }
                        })
            }
        })
        this.setContentView(mView)
        //设置弹出窗体的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        this.height = ToastUtil.dip2px(context, 240F)
        backgroundAlpha(context,0.5f)
        setOnDismissListener {
            backgroundAlpha(context,1f)
        }
        //设置弹出窗体可点击
        this.isFocusable = true
        this.isTouchable = true
        // Being focusable lets the EditTexts take keyboard input, and the transparent background
        // with outside touch enabled lets a tap outside close the popup.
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
        // Assigning the modified attributes back is what applies the alpha: 0.5 dims the host
        // while the popup is open and 1 restores it.
        val lp = context.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }
}

package com.dormerel.jcteacherside.pop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.login.bean.Login2Bean
import com.dormerel.jcteacherside.tool.ToastUtil

class LoginPopWindow(context: Activity, bean: Login2Bean) : PopupWindow(context) {

    init {
        val mView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.pop_window_login, null)
        val tvTitle = mView.findViewById<TextView>(R.id.tv_pop_agreement_title)
        val tvContent = mView.findViewById<TextView>(R.id.tv_pop1)
        val tvMobile = mView.findViewById<TextView>(R.id.tv_pop2)
        val btnCall = mView.findViewById<TextView>(R.id.btn_login1)
        val btnClose = mView.findViewById<TextView>(R.id.btn_login2)
        // All texts come from resultData, and the mobile string shown here is the same one dialed
        // by btnCall.
        tvContent.text = bean.resultData.content
        tvMobile.text = bean.resultData.mobile.toString()
        tvTitle.text = bean.resultData.title
        btnCall.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                callPhone(context, bean.resultData.mobile.toString())
            }
        })
        btnClose.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        // Dimming happens at construction, and btnClose's dismiss triggers the listener that
        // restores alpha 1.
        backgroundAlpha(context,0.5f)
        this.contentView = mView
        //设置宽高
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ToastUtil.dip2px(context,420f)
        this.setOnDismissListener {
            backgroundAlpha(context,1.0f)
        }
        // With a null background, no focus and no outside touch, neither outside taps nor the back
        // key close the popup, so within this class only btnClose dismisses it.
        this.setBackgroundDrawable(null)
        this.isTouchable = true
        this.isFocusable = false
        this.isOutsideTouchable = false
        this.update()
    }

    /**
     * 弹出框弹出后背景变暗
     */
    private fun backgroundAlpha(context: Activity, bgAlpha: Float) {
        val lp = context.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }


    /**
     * 拨打电话
     */
    fun callPhone(context:Activity,phoneNum:String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed and no
        // call permission is needed.
        val intent =  Intent(Intent.ACTION_DIAL)
        val data =  Uri.parse("tel:" + phoneNum)
        intent.data = data
        context.startActivity(intent)
    }
}

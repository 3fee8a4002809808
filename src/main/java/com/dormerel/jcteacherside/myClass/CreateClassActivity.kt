/*
 * Collects a new class's name, year, introduction and two switch flags, and posts them as an
 * encrypted request to the create-class endpoint. The screen closes as soon as any response
 * arrives. On a network error it stays open with the input kept.
 */
package com.dormerel.jcteacherside.myClass

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.tool.ToastUtil
import kotlinx.android.synthetic.main.activity_create_class.*

import okhttp3.Request

class CreateClassActivity:BaseKtActivity(){
    override fun setLayout(): Int {
        return R.layout.activity_create_class
    }

    override fun initView() {
        iv_create_back.setOnClickListener {
            finish()
        }
        btn_add_sub.setOnClickListener {
                // The flags are sent as "Y" or "N" strings. sw_input2 drives join_check_flag and
                // sw_input drives can_quit_flag, so swapping the switches in the layout changes
                // which flag each sets.
                val joinCheckFlag = if(sw_input2.isChecked) "Y" else  "N"
                val canQuitFlag = if(sw_input.isChecked) "Y" else  "N"
                val name = et_name_input.text.toString()
                val year = et_year_input.text.toString()
                val introduction = et_bz_input.text.toString()
                // Only the name is required. Year and introduction go out as empty strings when
                // left blank.
                if (name.isNotEmpty()) {
                    var js = JsonObject()
                    js.addProperty("class_name", name)
                    js.addProperty("year", year)
                    js.addProperty("join_check_flag", joinCheckFlag)
                    js.addProperty("can_quit_flag", canQuitFlag)
                    js.addProperty("introduction", introduction)
                    // The request goes through postAsync1 with a String callback, so the raw body
                    // is never parsed or checked. onResponse finishes the screen whatever the
                    // server returned.
                    OkHttpManagerKt.postAsync1(Constant.mainUrl+Constant.createClass,UtilEncryption.encryption(
                        Constant.createClass,js,this@CreateClassActivity),object : ResultCallback<String>(){
                        override fun onError(
                            request: Request,
                            exception: Exception
                        ) {
                            // The toast reads "network error, please retry". The form stays filled
                            // so the teacher can tap the button again.
                            ToastUtil.showShortToast("网络异常，请重试")
                        }

                        override fun onResponse(response: String) {
                            finish()
                        }

                    })
                }else{
                    // The toast asks the teacher to enter a class name, and nothing is sent.
                    ToastUtil.showShortToast("请输入班级名称")
                }
            }
    }

    override fun initData() {
    }
}

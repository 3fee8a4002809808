/*
 * Lets the user edit a personal signature. The current signature arrives in the launching intent
 * under "sign" and is shown as the input's hint. On submit, non-empty text is wrapped in a
 * JsonObject under "signature" and passed through UtilEncryption.encryption. It is then posted
 * with OkHttpManagerKt.postAsync1 to Constant.mainUrl plus updateUserBaseData, and the screen
 * closes once a response arrives. initView wires every listener; initData does nothing.
 */
package com.dormerel.jcteacherside.my.activity

import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.tool.ToastUtil
import com.dormerel.jcteacherside.view.ContainsEmojiEditText
import okhttp3.Request

class PersonSignActivity : BaseKtActivity() {
    private var sign = ""
    override fun setLayout(): Int {
        return R.layout.activity_person_sign
    }

    override fun initView() {
        // The !! throws NullPointerException if the intent lacks a "sign" string extra, so every
        // caller must supply one.
        sign = intent.getStringExtra("sign")!!
        // The old signature is set as a hint, so the field starts with no text, and submitting
        // requires typing a new value.
        findViewById<ContainsEmojiEditText>(R.id.et_nickname_input).hint= sign
        findViewById<TextView>(R.id.tv_nickname_sub).setOnClickListener {

        }
        findViewById<ImageView>(R.id.iv_nickname_delete).setOnClickListener {
            findViewById<ContainsEmojiEditText>(R.id.et_nickname_input).setText("")
        }

        findViewById<ImageView>(R.id.iv_person_back).setOnClickListener {
            this@PersonSignActivity.finish()
        }
        findViewById<TextView>(R.id.tv_nickname_sub).setOnClickListener {
            var input = findViewById<ContainsEmojiEditText>(R.id.et_nickname_input)
            // Only an empty string is rejected and gets the toast; whitespace-only input has
            // nonzero length and is sent.
            if (input.text.toString().length>0){
                var js = JsonObject()
                js.addProperty("signature",findViewById<ContainsEmojiEditText>(R.id.et_nickname_input).text.toString())
                OkHttpManagerKt.postAsync1(
                    Constant.mainUrl + Constant.updateUserBaseData,
                    UtilEncryption.encryption(
                        Constant.updateUserBaseData,
                        js,
                        this
                    ),
                    object :
                        ResultCallback<String>() {
                        override fun onError(request: Request, exception: Exception) {


                        }

                        // Only a response closes the screen; onError leaves the activity open with
                        // the typed text and shows nothing.
                        override fun onResponse(response: String) {
                            finish()
                        }
                    })
            }else{
                ToastUtil.showShortToast("请输入签名")
            }

        }
    }

    override fun initData() {

    }

}

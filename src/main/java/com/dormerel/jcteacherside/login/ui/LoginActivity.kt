/*
 * Runs the teacher login screen, which logs in by SMS code. The send-code button posts the mobile
 * number and area code, remembers the number in phoneCallNumber and starts a 60-second countdown
 * that HandlerTime paints onto the button. The login button requires the consent checkbox and a
 * code sent to the same number, then posts an encrypted login request. On success it stores the
 * uid, code and token in SharedPreferencesUtils and opens MainActivity; on failure it shows
 * LoginPopWindow. The country picker returns through onActivityResult and replaces areaCode.
 */
package com.dormerel.jcteacherside.login.ui

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.CountDownTimer
import android.view.Gravity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.MainActivity
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.SharedPreferencesUtils
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.login.bean.CodeBean
import com.dormerel.jcteacherside.login.bean.Login1Bean
import com.dormerel.jcteacherside.login.bean.Login2Bean
import com.dormerel.jcteacherside.login.bean.LoginBean
import com.dormerel.jcteacherside.pop.AgreementPopWindow
import com.dormerel.jcteacherside.pop.LoginPopWindow
import com.dormerel.jcteacherside.tool.ToastUtil

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_login.*

import okhttp3.Request

class LoginActivity : BaseKtActivity() {
    /**
     * Created first in initView because the countdown timer posts a message to it on every tick.
     */
    lateinit var handlerTime: HandlerTime
    private lateinit var pop: AgreementPopWindow
    /**
     * Sent with both the send-code and login requests; onActivityResult replaces it with the code
     * the user picks.
     */
    var areaCode = "86"
    /**
     * Empty until send-code is tapped, so the normal login path fails its number check until a
     * code has been requested.
     */
    var phoneCallNumber = ""
    /**
     * Seconds left in the countdown; the timer callbacks and HandlerTime both read and write it.
     */
    var time = 60
    /**
     * Overwritten with the send-code response's resultData.
     */
    var loginCode = "yzm"

    override fun setLayout(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        handlerTime = HandlerTime(this)
        //登录功能
        btn_login.setOnClickListener {

            //测试账号登录
            if (ck_login.isChecked && et_login_mobile.text.toString() == "13000000000" && et_login_code.text.toString() == "9999") {
                // Test-account branch: with consent checked and the fixed mobile and code pair
                // typed in, it logs in with hard-coded values. It skips the phoneCallNumber check
                // and omits roleName.
                val jsonObject = JsonObject()
                jsonObject.addProperty("login_type", "YZM")
                jsonObject.addProperty("mobile", "13000000000")
                jsonObject.addProperty("phone_category", "android")
                jsonObject.addProperty("area_code", "86")
                jsonObject.addProperty("code", "9999")
                // The body is built by UtilEncryption from the endpoint path and the JSON, and the
                // same path is appended to mainUrl for the target URL.
                OkHttpManagerKt.postAsync1(Constant.mainUrl+ Constant.loginNewUrl, UtilEncryption.encryption(Constant.loginNewUrl,jsonObject,
                        this@LoginActivity), object: ResultCallback<String>() {
                    override fun onError(request: Request, exception: Exception) {
                        ToastUtil.showShortToast("网络异常，请重试")
                    }
                    override fun onResponse(response: String) {
                        // The response is parsed twice: first only to read serverNo, where 200
                        // means success, then into the bean that matches the outcome.
                        var loginBean = Gson().fromJson(response, LoginBean::class.java)
                        if (loginBean.serverNo == 200) {
                            var loginNewBean = Gson().fromJson(response, Login1Bean::class.java)
                            SharedPreferencesUtils.setUid(
                                    this@LoginActivity,
                                    loginNewBean.resultData.guid
                            )
                            SharedPreferencesUtils.setCode(
                                    this@LoginActivity,
                                    loginNewBean.resultData.code
                            )
                            SharedPreferencesUtils.setToken(
                                    this@LoginActivity,
                                    loginNewBean.resultData.crested_ibis_token
                            )
                            val intent = Intent(
                                    this@LoginActivity,
                                    MainActivity::class.java
                            )
                            startActivity(intent)
                            // The mobile is saved after MainActivity is started but before this
                            // screen finishes.
                            SharedPreferencesUtils.SaveMobile(this@LoginActivity, "13000000000")
                            finish()
                        } else {
                            // A non-200 reply is re-read as Login2Bean, whose resultData.content
                            // fills both the popup and the toast.
                            val loginBean = Gson().fromJson(
                                    response,
                                    Login2Bean::class.java
                            )
                            //设置对话框
                            val pop: LoginPopWindow = LoginPopWindow(this@LoginActivity, loginBean)
                            // it is the tapped login button, used only as the popup's anchor view.
                            pop.showAtLocation(it, Gravity.CENTER, 0, 0)
                            ToastUtil.showShortToast(loginBean.resultData.content)
                        }
                    }
                },"加载中")
                // Returning here stops the normal path below from sending a second login request.
                return@setOnClickListener

            }
            // Consent is checked before the fields, so an unchecked box blocks login even when the
            // fields are empty.
            if (!ck_login.isChecked) {
                ToastUtil.showShortToast("请先勾选同意下方的隐私政策")
                return@setOnClickListener
            }
            // Both fields must be non-empty; otherwise only the toast in the else branch runs.
            if (et_login_mobile.text.toString().length > 0 && et_login_code.text.toString().length > 0)  {
                // The server checks the code; here only that it was sent to this number.
                if (phoneCallNumber != et_login_mobile.text.toString()) {
                    ToastUtil.showShortToast("验证码错误")
                    return@setOnClickListener
                }
                val jsonObject = JsonObject()
                jsonObject.addProperty("login_type", "YZM")
                // After the check above, phoneCallNumber equals the typed mobile. It is sent
                // together with roleName TEACHER, unlike the test branch.
                jsonObject.addProperty("mobile", phoneCallNumber)
                jsonObject.addProperty("phone_category", "android")
                jsonObject.addProperty("area_code", areaCode)
                jsonObject.addProperty("roleName", "TEACHER")
                jsonObject.addProperty("code", et_login_code.text.toString())
                OkHttpManagerKt.postAsync1(Constant.mainUrl+ Constant.loginNewUrl, UtilEncryption.encryption(Constant.loginNewUrl,jsonObject,
                    this@LoginActivity),object : ResultCallback<String>() {
                    override fun onError(request: Request, exception: Exception) {
                        ToastUtil.showShortToast("网络异常，请重试")
                    }
                    override fun onResponse(response: String) {
                        var loginBean = Gson().fromJson(response, LoginBean::class.java)
                        if (loginBean.serverNo == 200) {
                            var loginNewBean = Gson().fromJson(response, Login1Bean::class.java)
                            SharedPreferencesUtils.setUid(
                                this@LoginActivity,
                                loginNewBean.resultData.guid
                            )
                            SharedPreferencesUtils.setCode(
                                this@LoginActivity,
                                loginNewBean.resultData.code
                            )
                            SharedPreferencesUtils.setToken(
                                this@LoginActivity,
                                loginNewBean.resultData.crested_ibis_token
                            )
                            //跳转主页面
                            val intent = Intent(
                                this@LoginActivity,
                                MainActivity::class.java
                            )
                            startActivity(intent)
                            // Stores the number the code was sent to, which matches the typed one
                            // at this point.
                            SharedPreferencesUtils.SaveMobile(this@LoginActivity, phoneCallNumber)
                            finish()
                        } else {
                            val loginBean = Gson().fromJson(
                                    response,
                                    Login2Bean::class.java
                            )
                            //设置对话框
                            val pop: LoginPopWindow = LoginPopWindow(this@LoginActivity, loginBean)
                            pop.showAtLocation(it, Gravity.CENTER, 0, 0)
                            ToastUtil.showShortToast(loginBean.resultData.content)
                        }
                    }
                },"加载中")
            } else {
                ToastUtil.showShortToast("手机号或验证码不能为空")
            }

        }
        //选择国家
        tv_select_country.setOnClickListener {
            val intent = Intent(this@LoginActivity, CountryActivity::class.java)
            // Request code 12 is the only one onActivityResult acts on.
            startActivityForResult(intent, 12)
        }
        //发送验证码
        btn_login_send_code.setOnClickListener {
            if (et_login_mobile.text.toString().length > 0) {
                // Set before the request goes out, so it keeps the new number even when onError
                // runs.
                phoneCallNumber = et_login_mobile.text.toString()
                val paramObject = JsonObject()
                paramObject.addProperty("mobile", phoneCallNumber)
                paramObject.addProperty("area_code", areaCode)
                OkHttpManagerKt.postAsync(Constant.mainUrl +Constant.crestedIbisLoginCode , UtilEncryption.encryption(Constant.crestedIbisLoginCode,paramObject,
                    this@LoginActivity),object :ResultCallback<CodeBean> (){
                    override fun onError(request: Request, exception: java.lang.Exception) {
                        ToastUtil.showShortToast("输入的手机号码有误")
                    }
                    override fun onResponse(response: CodeBean) {
                        // A 60000 ms timer ticking every 1000 ms drives the label. time starts at
                        // 60, the first tick makes it 59 and shows 59s, and later ticks count down
                        // until onFinish.
                        val timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Decremented before the message is posted, so the handler always
                                // shows the already-reduced value.
                                time--
                                btn_login_send_code.isClickable = false
                                // The handler does the label update, and it holds the activity
                                // only through a weak reference.
                                handlerTime.sendEmptyMessage(0)
                            }

                            // Resetting time to 60 lets the next send-code tap start a fresh
                            // countdown.
                            override fun onFinish() {
                                time = 60
                                btn_login_send_code.text = "重新发送"
                                btn_login_send_code.isClickable = true
                            }
                        }
                        timer.start()
                        // Runs after the timer starts, so a successful response both starts the
                        // countdown and stores resultData.
                        loginCode = response.resultData.toString()
                    }
                })

            } else {
                ToastUtil.showShortToast("请输入手机号")
            }
        }
        //显示用户协议和隐私政策
        ll_agreement.setOnClickListener {
            // Dims the window to half opacity before showing the agreement popup.
            pop.backgroundAlpha(this@LoginActivity, 0.5f)
            pop.showAtLocation(it, Gravity.CENTER, 0, 0)
        }
        //弹框点击回调
        pop = AgreementPopWindow(this@LoginActivity,object :AgreementPopWindow.PopCallBack(){
            override fun onCallBack(id: String) {
                // Id 1 closes the login screen entirely, and any other id only hides the popup.
                if (id == "1") {
                    //退出界面
                    finish()
                } else {
                    pop.dismiss()
                }
            }
        })

    }

    // Shows the remaining countdown seconds on the send-code button
    class HandlerTime(activity: LoginActivity) : Handler() {
        /**
         * Holding the activity only weakly means a queued message does not keep it reachable.
         */
        private val activityWeakReference: WeakReference<LoginActivity>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference.get()!!
            // For example, when time is 42 the button reads 42s.
            activity.btn_login_send_code.text = activity.time.toString() + "s"
        }

        init {
            activityWeakReference = WeakReference(activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a cancelled picker, leave the area code unchanged.
        if(requestCode == 12 && resultCode == RESULT_OK){
            var countryName = data!!.extras!!.getString("countryName")
            var countryNumber = data.extras!!.getString("countryNumber")
            tv_select_country.text = countryNumber + "  " + countryName
            // Drops the first character of the returned number, so a value such as +44 becomes 44
            // for the requests.
            areaCode = countryNumber!!.substring(1,countryNumber.length)
        }
    }

    override fun initData() {
    }
}

/*
 * Decides where the app goes at launch. A stored uid other than "0" goes straight to
 * WelcomeActivity. Uid "0" builds the agreement popup, and the first focus change then either
 * shows that popup or goes to login. In the popup callback, id "1" closes the activity and any
 * other id goes to login.
 */
package com.dormerel.jcteacherside

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.SharedPreferencesUtils
import com.dormerel.jcteacherside.login.ui.LoginActivity
import com.dormerel.jcteacherside.pop.AgreementPopWindow

class GuideActivity : BaseKtActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_guide
    }

    private lateinit var guideView: View

    private lateinit var pop: AgreementPopWindow

    /**
     * Guards onWindowFocusChanged so the popup or the login redirect happens once, not on every
     * later focus gain.
     */
    private var isFirst = true
    override fun initView() {
    }

    override fun initData() {
        if (SharedPreferencesUtils.getUid(this) == "0") {
            // This view is used only as the view passed to showAtLocation.
            guideView = LayoutInflater.from(this).inflate(R.layout.activity_guide, null)
            pop = AgreementPopWindow(this,
                object : AgreementPopWindow.PopCallBack() {
                    override fun onCallBack(id: String) {
                        if (id == "1") {
                            finish()
                        } else {
                            toLogin()
                        }
                    }
                }
            )
        } else {
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

    /**
     * Acts on the first focus change only. It uses pop and guideView, which initData
     * sets only on the uid "0" path. With the first-agreement flag set, it dims the window to half
     * alpha and centers the popup.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!isFirst) return
        isFirst = false
        if (SharedPreferencesUtils.getFirstAgreement(this)) {
            pop.backgroundAlpha(this, .5f)
            pop.showAtLocation(guideView, Gravity.CENTER, 0, 0)
        } else {
            toLogin()
        }
    }

    /**
     * Finishing here takes the guide out of the back stack, so Back from login does not return to
     * it.
     */
    private fun toLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }


}

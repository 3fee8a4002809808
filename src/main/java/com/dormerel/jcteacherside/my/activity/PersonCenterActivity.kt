/*
 * The profile loads in onResume rather than initData, so returning from the signature screen shows
 * a changed signature. The request shows no dialog and ignores errors, leaving the last shown
 * values. The form params come from UtilEncryption.encryption1 with the endpoint name and "js".
 */
package com.dormerel.jcteacherside.my.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.my.bean.PersonBean
import okhttp3.Request

/**
 * The personal centre: the profile from getStuUserInfo, reloaded on every resume, and the entry to
 * the signature screen, which gets the current signature in its "sign" extra.
 */
class PersonCenterActivity : BaseKtActivity() {
    /**
     * Starts empty and is replaced on each successful load, so opening the signature screen before
     * the first answer passes an empty string.
     */
    private var sign = ""

    override fun setLayout(): Int = R.layout.activity_person_center

    override fun initView() {
        findViewById<ImageView>(R.id.iv_pc_back).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.rl_pc_sign).setOnClickListener {
            startActivity(Intent(this, PersonSignActivity::class.java).putExtra("sign", sign))
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.getStuUserInfo,
            UtilEncryption.encryption1(Constant.getStuUserInfo, "js", this),
            object : ResultCallback<PersonBean>() {
                override fun onError(request: Request, exception: Exception) {
                }

                // OkHttpManagerKt posts this to the main thread, so the views are set directly; a
                // null signature is shown and passed on as empty.
                override fun onResponse(response: PersonBean) {
                    sign = response.resultData.signature ?: ""
                    // The avatar is loaded from Constant.mainImageUrl followed by the returned
                    // avatar value, exactly as sent.
                    Glide.with(this@PersonCenterActivity)
                        .load(Constant.mainImageUrl + response.resultData.avatar)
                        .into(findViewById<ImageView>(R.id.iv_pc_avatar))
                    findViewById<TextView>(R.id.tv_pc_name).text = response.resultData.nickname
                    findViewById<TextView>(R.id.tv_pc_sign).text = sign
                }
            })
    }
}

/*
 * Shows the signed-in user's profile card and a menu of actions. initView wires the clicks: open
 * the profile, grade, class and school screens, open the app's page in a market app, or log out
 * after a confirmation dialog. onResume requests the user info again every time the fragment
 * becomes visible and fills the avatar and text views from the reply, so the card is refreshed
 * after returning from any of the opened screens.
 */
package com.dormerel.jcteacherside.my

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri

import com.bumptech.glide.Glide
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtFragment
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.SharedPreferencesUtils
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.login.ui.LoginActivity
import com.dormerel.jcteacherside.my.activity.MyClassesActivity
import com.dormerel.jcteacherside.my.activity.MyGradeActivity
import com.dormerel.jcteacherside.my.activity.PersonCenterActivity
import com.dormerel.jcteacherside.my.activity.SchoolActivity
import com.dormerel.jcteacherside.my.bean.PersonBean
import com.dormerel.jcteacherside.tool.ToastUtil

import kotlinx.android.synthetic.main.fragment_my.*

import okhttp3.Request

class MyFragment : BaseKtFragment() {
    override fun setLayout(): Int = R.layout.fragment_my

    override fun initView() {

        // Logging out needs two taps: the button only builds the dialog, and the stored state
        // changes only in the positive-button handler.
        btn_my_exit.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("提示")
            builder.setMessage("确定要退出登陆吗")
            builder.setNegativeButton("取消"
            ) { dialog, _ -> dialog.cancel() }
            builder.setPositiveButton("确定"
            ) { _, _ ->
                SharedPreferencesUtils.setUid(activity!!, "0")
                startActivity(Intent(activity!!, LoginActivity::class.java))
                activity!!.finish()
            }
            val dialog: AlertDialog = builder.create()

            dialog.show()
        }

        rl_my_person.setOnClickListener {
            startActivity(
                Intent(
                    activity!!,
                    PersonCenterActivity::class.java
                )
            )
        }
        rl_my_grade.setOnClickListener {
            startActivity(
                Intent(
                    activity!!,
                    MyGradeActivity::class.java
                )
            )
        }
        rl_my_classes.setOnClickListener {
            startActivity(
                Intent(
                    activity!!,
                    MyClassesActivity::class.java
                )
            )
        }

        rl_my_school.setOnClickListener {
            startActivity(
                Intent(
                    activity!!,
                    SchoolActivity::class.java
                )
            )
        }
        rl_good_chat.setOnClickListener {
            try {
                // The market scheme is handled only if an app store is installed. Without one,
                // startActivity throws, and the catch below shows a toast instead of crashing.
                val uri = Uri.parse("market://details?id=com.dormerel.jcteacherside")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The flag starts the store in a task of its own rather than stacking it on this
                // app's task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showShortToast("未检测到应用商店")
            }
        }

    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not once in initData. A failed request leaves the views with
        // whatever they last showed.
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.getStuUserInfo,
            UtilEncryption.encryption1(Constant.getStuUserInfo, "js", activity!!),
            object : ResultCallback<PersonBean>() {
                override fun onError(request: Request, exception: Exception) {

                }

                override fun onResponse(response: PersonBean) {
                    // The reply can arrive after the fragment's view is destroyed, for example
                    // after leaving the screen. The synthetic view lookups below would then have
                    // no views to write to, so the update is skipped.
                    if (view == null) return
                    Glide.with(activity!!)
                        .load(Constant.mainImageUrl + response.resultData.avatar)
                        .into(civ_my)
                    tv_my_name.text = response.resultData.nickname
                    tv_my_school_name.text = response.resultData.school_name
                    tv_my_grade_name.text = response.resultData.grade_name
                    tv_my_class_name.text = response.resultData.class_name
                    tv_my_sign.text = response.resultData.signature
                }
            })

    }
}

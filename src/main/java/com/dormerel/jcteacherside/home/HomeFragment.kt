/*
 * Shows the home screen for the current book and opens the related screens from it. initView wires
 * four controls to start activities, passing the current bid and detailGuid as extras. onResume
 * posts a request signed through UtilEncryption.encryption1. Its response stores bid and
 * detailGuid and fills the school name, book name, lesson button text, cover image and counts. A
 * tap before the first response arrives sends empty strings as the extras.
 */
package com.dormerel.jcteacherside.home

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtFragment
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.home.activity.ChangeBookActivity
import com.dormerel.jcteacherside.home.activity.HomeWorkListActivity
import com.dormerel.jcteacherside.home.activity.LearningContentActivity
import com.dormerel.jcteacherside.home.activity.TestingActivity
import com.dormerel.jcteacherside.home.bean.NewHomeBean
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.tool.ToastUtil

import okhttp3.Request

class HomeFragment : BaseKtFragment() {
    /**
     * Stays empty until a home-page response is received; each onResume response overwrites it.
     */
    private var bid: String = ""
    private var detailGuid: String = ""
    /**
     * Assigned only inside onResponse and read only there after the assignment, so it is never
     * read uninitialised.
     */
    private lateinit var userData: NewHomeBean.ResultDataBean.UserDataBean
    private lateinit var bookData: NewHomeBean.ResultDataBean.BookDataBean
    override fun setLayout(): Int {
        return R.layout.fragment_home
    }

    /**
     * view!! depends on this running after the fragment's view has been created.
     */
    override fun initView() {
        view!!.findViewById<Button>(R.id.btn_home_book)
            .setOnClickListener {
                startActivity(Intent(activity!!, ChangeBookActivity::class.java))
            }
        view!!.findViewById<Button>(R.id.btn_home_lesson)
            .setOnClickListener {
                startActivity(Intent(
                    activity!!, LearningContentActivity::class.java
                ).putExtra("bid", bid))
            }
        view!!.findViewById<ImageView>(R.id.iv_home_testing_click4)
            .setOnClickListener {
                startActivity(
                    Intent(
                        activity!!, HomeWorkListActivity::class.java
                    ).putExtra("bid", bid).putExtra("detail_guid", detailGuid)
                )
            }
        view!!.findViewById<ImageView>(R.id.iv_home_grammar_click3)
            .setOnClickListener {
                startActivity(
                    Intent(
                        activity!!, TestingActivity::class.java
                    ).putExtra("bid", bid).putExtra("detail_guid", detailGuid)
                )
            }
    }

    /**
     * The request runs on every resume, so the screen is refetched each time the fragment comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.newHomePage,
            UtilEncryption.encryption1(Constant.newHomePage, "js", activity!!),
            object : ResultCallback<NewHomeBean>() {
                override fun onError(request: Request, exception: Exception) {
                    // On failure the fields keep their previous values, so the buttons still pass
                    // whatever bid was last loaded.
                    ToastUtil.showShortToast("网络异常，请重试")
                }

                override fun onResponse(response: NewHomeBean) {
                    // The reply is asynchronous and the view may be gone by then, so returning
                    // early keeps the view!! calls below from throwing.
                    if (view == null) return
                    userData = response.resultData.user_data
                    bookData = response.resultData.book_data
                    bid = bookData.book_guid
                    detailGuid = bookData.detail_guid
                    // An empty school name shows a greeting instead of a blank label.
                    if (userData.school_name == "") {
                        view!!.findViewById<TextView>(R.id.tv_home_school_name).text =
                            "こんにちは!"
                    } else {
                        view!!.findViewById<TextView>(R.id.tv_home_school_name).text =
                            userData.school_name
                    }
                    view!!.findViewById<TextView>(R.id.tv_home_book_name).text =
                        bookData.book_name
                    view!!.findViewById<Button>(R.id.btn_home_lesson).text =
                        bookData.user_check_content
                    // The cover URL is the base image URL followed by the relative book_image
                    // path.
                    Glide.with(activity!!)
                        .load(Constant.mainImageUrl + bookData.book_image)
                        .into(view!!.findViewById<ImageView>(R.id.iv_home_book))
                    // For example, a source_count of 12 and a word_count of 300 give "微课：12节
                    // 单词：300个".
                    view!!.findViewById<TextView>(R.id.tv_home_content1).text =
                        "微课：${bookData.source_count}节       单词：${bookData.word_count}个"
                }
            })
    }

    /**
     * Nothing is loaded here; all fetching happens in onResume.
     */
    override fun initData() {
    }
}

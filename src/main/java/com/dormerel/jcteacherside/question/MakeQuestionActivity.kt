/*
 * Shows the questions picked for a new homework and passes them on with their scores. initData
 * sends the js extra, encrypted with encryption1. On response it stores question_map in
 * dataQuestionList and hands that list to the adapter. The next button reads dataQuestionList at
 * click time, builds a questionData array of question_guid and score pairs, and starts
 * NextMakeQuestionActivity with it and the work_category_id extra.
 */
package com.dormerel.jcteacherside.question

import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.question.adapter.MakeQuestionAdapter
import com.dormerel.jcteacherside.question.bean.QestionDataByGuidBean

import okhttp3.Request

class MakeQuestionActivity : BaseKtActivity() {
    /**
     * Stays empty until the response arrives, so pressing next before then sends an empty
     * questionData array.
     */
    private var dataQuestionList = listOf<QestionDataByGuidBean.ResultDataBean.QuestionMapBean>()
    override fun initView() {
        findViewById<ImageView>(R.id.iv_mq_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            val js = JsonObject()
            val jA = JsonArray()
            for (i in 0..(dataQuestionList.size - 1)) {
                val j1 = JsonObject()
                j1.addProperty("question_guid", dataQuestionList[i].question_guid)
                j1.addProperty("score", dataQuestionList[i].score)
                jA.add(j1)
            }
            // The resulting extra has the form {"questionData":[{"question_guid":…,"score":…},…]},
            // with one entry per question in list order.
            js.add("questionData", jA)
            startActivity(
                Intent(this, NextMakeQuestionActivity::class.java)
                    .putExtra("work_category_id", intent.getStringExtra("work_category_id"))
                    .putExtra("js", js.toString())
            )
        }
    }

    override fun initData() {
        // The js extra must be present, because the !! on the next line throws if getStringExtra
        // returned null.
        val js = intent.getStringExtra("js")
        Log.d("xczcxczck", js!!)
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.getQestionDataByGuid,
            UtilEncryption.encryption1(Constant.getQestionDataByGuid, js, this),
            object : ResultCallback<QestionDataByGuidBean>() {
                override fun onError(request: Request, exception: Exception) {
                }

                override fun onResponse(response: QestionDataByGuidBean) {
                    dataQuestionList = response.resultData.question_map
                    findViewById<RecyclerView>(R.id.rv_mq).adapter =
                        MakeQuestionAdapter(dataQuestionList, this@MakeQuestionActivity)
                }
            })
    }

    override fun setLayout(): Int {
        return R.layout.activity_make_question
    }
}

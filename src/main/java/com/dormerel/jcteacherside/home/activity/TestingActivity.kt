/*
 * Shows the tests for one book section and lets the teacher turn them into an assignment. initData
 * calls getData, which posts the "bid" and "detail_guid" intent extras. onResponse stores the
 * returned lessons in myData, fills the header views and binds them to HwlAdapter. The next button
 * builds its JSON only from myData. If the response has not yet arrived, it sends an empty
 * questionData array.
 */
package com.dormerel.jcteacherside.home.activity

import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.home.adapter.hwl.HwlAdapter
import com.dormerel.jcteacherside.home.bean.HomeWorkListBean
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.question.MakeQuestionActivity
import android.content.Intent
import kotlinx.android.synthetic.main.activity_testing.*
import okhttp3.Request

class TestingActivity : BaseKtActivity() {
    private var adapter: HwlAdapter? = null
    // 试题数据
    private var myData: MutableList<HomeWorkListBean.ResultDataBean.LessonBean> = ArrayList()
    override fun setLayout(): Int {
        return R.layout.activity_testing
    }

    override fun initView() {
        iv_tt_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //跳转到创建作业
                val js = JsonObject()
                val jsonArray = JsonArray()
                // Only entries whose parent_guid is "-1" are used, and a null questionData counts
                // as empty. For example, two lessons with one root entry of three questions each
                // produce six objects.
                for (i in myData.indices){
                    for (j in  myData[i].list_data!!.indices){
                        if (myData[i].list_data!![j].parent_guid == "-1"){
                            for (k in myData[i].list_data!![j].questionData.orEmpty().indices){
                                val js1 = JsonObject()
                                js1.addProperty("book_detail_guid", myData[i].list_data!![j].questionData!![k].book_detail_guid)
                                js1.addProperty("question_guid", myData[i].list_data!![j].questionData!![k].question_guid)
                                js1.addProperty("score", myData[i].list_data!![j].questionData!![k].score)
                                jsonArray.add(js1)
                            }
                        }
                    }
                }
                js.add("questionData", jsonArray)
                val intent = Intent(this@TestingActivity, MakeQuestionActivity::class.java)
                // Same category string "4" that is passed to HwlAdapter.
                intent.putExtra("work_category_id", "4")
                // The whole payload is passed as one JSON string under the "js" extra.
                intent.putExtra("js", js.toString())
                startActivity(intent)
            }
        })
    }

    override fun initData() {
        getData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getData() {
        val js = JsonObject()
        // Intent.getStringExtra returns null for a missing extra, so that property is sent as JSON
        // null.
        js.addProperty("book_guid", intent.getStringExtra("bid"))
        js.addProperty("detail_guid", intent.getStringExtra("detail_guid"))
        // The body is encrypted with the endpoint name and no dialog is shown. onError does
        // nothing, so a failed request leaves the views and myData unchanged.
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.teaClassTestListByGuid,
            UtilEncryption.encryption(Constant.teaClassTestListByGuid, js, this),
            object : ResultCallback<HomeWorkListBean>() {
                override fun onError(request: Request, exception: Exception) {}
                override fun onResponse(response: HomeWorkListBean) {
                    myData = response.resultData.lesson
                    try {
                        // An empty unit list throws here; the exception is swallowed and the unit
                        // text keeps its previous value.
                        tv_tt_unit.text = response.resultData.unit[0].detail_name
                    } catch (e: Exception) {
                    }
                    Glide.with(this@TestingActivity).load(Constant.mainImageUrl + response.resultData.bookContent.image).into(iv_tt_book)
                    tv_tt_name.text = response.resultData.bookContent.name
                    // Counts of 3, 12 and 5 display as "单元：3     课节：12     语法：5".
                    tv_tt_content.text = "单元：" + response.resultData.bookContent.unitCount + "     课节：" + response.resultData.bookContent.lessonCount + "     语法：" + response.resultData.bookContent.knowledgeCount
                    // The first response creates the adapter; later responses hand the new list to
                    // reData.
                    if (adapter == null) {
                        adapter = HwlAdapter(this@TestingActivity, response.resultData.lesson, "4")
                        rv_tt.adapter = adapter
                    } else {
                        adapter!!.reData(response.resultData.lesson)
                    }
                }
            })
    }


}

/*
 * Loads one book's homework lesson list from the server and passes the chosen questions on to
 * question creation. On start, initData calls getData, which posts the encrypted book_guid and
 * detail_guid taken from the intent extras. The response fills the header views and the
 * RecyclerView, and replaces myData. The next button then walks myData and packs the questions of
 * top-level entries into a JSON string sent as the "js" extra. Before any response arrives, myData
 * is empty and the button sends an empty questionData array.
 */
package com.dormerel.jcteacherside.home.activity

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import okhttp3.Request

class HomeWorkListActivity : BaseKtActivity() {

    /**
     * Lessons from the latest response, which the next button reads when building its payload.
     */
    private var myData: MutableList<HomeWorkListBean.ResultDataBean.LessonBean> = mutableListOf()
    /**
     * Created on the first response and refilled through reData on later ones.
     */
    private var adapter: HwlAdapter? = null

    override fun initView() {
        // 返回键
        findViewById<ImageView>(R.id.iv_hwl_back).setOnClickListener {
            finish()
        }
        // 下一步
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            val js = JsonObject()
            val jsonArray = JsonArray()
            for (i in 0 until myData.size) {
                val data = myData[i] // 课节列表
                for (ii in 0 until data.list_data.size) {
                    val datas = data.list_data[ii]
                    // Only entries whose parent_guid is "-1" add questions. For example, a lesson
                    // with one such entry holding 3 questions plus one child entry adds 3 objects
                    // to the array.
                    if (datas.parent_guid == "-1") {
                        // orEmpty lets a null questionData give an empty range, so the index
                        // lookup below never runs for it.
                        for (iii in datas.questionData.orEmpty().indices) {
                            val js1 = JsonObject()
                            val questionDataBean = datas.questionData[iii]
                            js1.addProperty("book_detail_guid", questionDataBean.book_detail_guid)
                            js1.addProperty("question_guid", questionDataBean.question_guid)
                            js1.addProperty("score", questionDataBean.score)
                            jsonArray.add(js1)
                        }
                    }
                }
            }
            js.add("questionData", jsonArray)
            // The "2" category sent here matches the "2" passed to HwlAdapter below.
            startActivity(Intent(this, MakeQuestionActivity::class.java).putExtra("js", js.toString()).putExtra("work_category_id", "2"))
        }
    }

    override fun initData() {
        getData()
    }

    override fun setLayout(): Int {
        return R.layout.activity_home_work_list
    }

    // 获取数据
    private fun getData() {
        val bodyJs = JsonObject()
        bodyJs.addProperty("book_guid", intent.getStringExtra("bid"))
        bodyJs.addProperty("detail_guid", intent.getStringExtra("detail_guid"))
        OkHttpManagerKt.postAsyncNoDialog(Constant.mainUrl + Constant.teaHomeworkListByGuid, UtilEncryption.encryption(Constant.teaHomeworkListByGuid, bodyJs, this),
                object : ResultCallback<HomeWorkListBean>() {
                    // Failures are ignored, so the screen keeps whatever it showed before.
                    override fun onError(request: Request, exception: Exception) {
                    }

                    override fun onResponse(response: HomeWorkListBean) {
                        // myData now refers to the response's lesson list, the same list that is
                        // handed to the adapter below.
                        myData = response.resultData.lesson
                        // Indexing unit[0] throws when the unit list is empty. The catch leaves
                        // the unit label unchanged and lets the rest of the screen still fill.
                        try {
                            // 单元
                            findViewById<TextView>(R.id.tv_hwl_unit).text = response.resultData.unit[0].detail_name
                        } catch (e: Exception) {
                        }
                        Glide.with(this@HomeWorkListActivity).load(Constant.mainImageUrl + response.resultData.bookContent.image).into(findViewById<ImageView>(R.id.iv_hwl_book)) // 封面
                        findViewById<TextView>(R.id.tv_hwl_name).text = response.resultData.bookContent.name // 名称
                        // 内容
                        findViewById<TextView>(R.id.tv_hwl_content).text = ("单元：${response.resultData.bookContent.unitCount}     课节："
                                + "${response.resultData.bookContent.lessonCount}     语法：${response.resultData.bookContent.knowledgeCount}")
                        // 课节列表
                        if (adapter == null) {
                            // Only the first response creates and attaches the adapter. Later
                            // responses reuse it.
                            adapter = HwlAdapter(this@HomeWorkListActivity, response.resultData.lesson, "2")
                            findViewById<RecyclerView>(R.id.rv_hwl).adapter = adapter
                        } else {
                            adapter!!.reData(response.resultData.lesson)
                        }
                    }
                })
    }
}

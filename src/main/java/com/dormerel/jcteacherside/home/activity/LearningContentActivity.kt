/*
 * Shows one book's units and lessons, then posts the lesson the user picks back as the book's new
 * learning schedule. The book guid comes from the "bid" intent extra and is sent both when the
 * detail is fetched and when the choice is submitted. The fetch fills the header views and groups
 * each unit's lessons into myData. It then sets up a top list of units and a bottom list of one
 * unit's rows. Tapping a unit rebuilds the bottom rows from myData, tapping a lesson stores its
 * guid in detailGuid, and the submit button posts that guid.
 */
package com.dormerel.jcteacherside.home.activity

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.dormerel.jcstudentside.adapter.home.LearningContentTopAdapter
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.home.adapter.LearningContentBottomAdapter
import com.dormerel.jcteacherside.home.bean.LearningContentBean
import com.dormerel.jcteacherside.home.bean.MyLearningContentBean
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.tool.ToastUtil
import okhttp3.Request

class LearningContentActivity : BaseKtActivity() {

    private lateinit var adapter:LearningContentBottomAdapter
    private var units:MutableList<LearningContentBean.ResultDataBean.UnitBean> = ArrayList()
    private var lessons:MutableList<LearningContentBean.ResultDataBean.LessonBean> = ArrayList()
    private lateinit var bookData:LearningContentBean.ResultDataBean.BookContentBean
    /**
     * One flag per bottom row, passed to the bottom adapter; it is built once in the response and
     * the same list is kept when the user switches units.
     */
    private val dataChoose:MutableList<Boolean> = ArrayList()
    /**
     * Bottom rows: a header row made from the unit, followed by that unit's lessons; with no
     * units, just the flat lesson list.
     */
    private var dataNew:MutableList<LearningContentBean.ResultDataBean.LessonBean> = ArrayList()
    /**
     * Units with their own lessons attached, built from the fetch response.
     */
    private var myData:MutableList<MyLearningContentBean.UnitBean> = ArrayList()
    /**
     * Holds the guid of the last lesson tapped in the bottom list; submit sends whatever it holds
     * at that moment, including the initial empty value if nothing was tapped.
     */
    private var detailGuid = ""

    override fun setLayout()= R.layout.activity_learning_content

    override fun initView() {
        findViewById<ImageView>(R.id.iv_learn_content_back).setOnClickListener { finish() }
        // Submit posts the book guid together with the chosen detail guid.
        findViewById<Button>(R.id.btn_lc_sub).setOnClickListener {
            val js = JsonObject()
            js.addProperty("book_guid",intent.getStringExtra("bid"))
            js.addProperty("detail_guid",detailGuid)
            // The endpoint name and the JSON are both handed to UtilEncryption, which produces the
            // request body.
            OkHttpManagerKt.postAsync1NoDialog(Constant.mainUrl+Constant.userChangeBookLearnSchedule,
                    UtilEncryption.encryption(Constant.userChangeBookLearnSchedule,js,this@LearningContentActivity),object : ResultCallback<String>(){
                // On failure a toast shows and the screen stays open; only a response closes it.
                override fun onError(request: Request, exception: Exception) {
                    ToastUtil.showShortToast("网络异常，请重试")
                }

                override fun onResponse(response: String) {
                    finish()
                }
            })
        }
    }

    override fun initData() {
        val js = JsonObject()
        js.addProperty("book_guid",intent.getStringExtra("bid"))
        OkHttpManagerKt.postAsyncNoDialog(Constant.mainUrl+Constant.getBookDetailData,
                UtilEncryption.encryption(Constant.getBookDetailData,js,this),object : ResultCallback<LearningContentBean>(){
            // Errors are dropped silently, so the header views keep their layout content and
            // neither list gets an adapter.
            override fun onError(request: Request, exception: Exception) {}

            override fun onResponse(response: LearningContentBean) {
                units = response.resultData.unit
                lessons = response.resultData.lesson
                bookData = response.resultData.bookContent

                Glide.with(this@LearningContentActivity).load(Constant.mainImageUrl+bookData.image).into(findViewById<ImageView>(R.id.iv_learning_book))
                findViewById<TextView>(R.id.tv_lc_book_name).text = bookData.name
                findViewById<TextView>(R.id.tv_lc_content).text = "单元：${bookData.unitCount}" +
                        "     课节：${bookData.lessonCount}     语法：${bookData.knowledgeCount}"

                //Top
                for (a in 0 until units.size){
                    val unId = units[a].detail_guid
                    val unitBean = MyLearningContentBean.UnitBean()
                    unitBean.book_guid = units[a].book_guid
                    unitBean.detail_guid = units[a].detail_guid
                    unitBean.parent_guid = units[a].parent_guid
                    unitBean.detail_name = units[a].detail_name

                    val list = ArrayList<LearningContentBean.ResultDataBean.LessonBean>()
                    for (b in 0 until lessons.size){
                        if (unId == lessons[b].parent_guid){
                            list.add(lessons[b])
                        }
                    }
                    unitBean.lesson = list
                    // myData is only appended to, so its indexes line up with units as long as
                    // this response is handled once.
                    myData.add(unitBean)
                }

                findViewById<RecyclerView>(R.id.rv_learning_top).adapter =
                        LearningContentTopAdapter(this@LearningContentActivity,units,object :LearningContentTopAdapter.UnitCallBack(){
                            // id indexes units; myData was filled in the same order, so the same
                            // index picks the same unit.
                            override fun call(id: Int) {
                                // Swapped for a fresh list rather than cleared, so the first
                                // unit's rows are not mutated in place; dataChoose is sized for
                                // the unit with the most lessons.
                                dataNew = ArrayList()
                                // The header row is a LessonBean copying the unit's four fields,
                                // so one bottom adapter can show the unit and its lessons in a
                                // single list.
                                val bean = LearningContentBean.ResultDataBean.LessonBean()
                                bean.book_guid = myData[id].book_guid
                                bean.detail_guid = myData[id].detail_guid
                                bean.parent_guid = myData[id].parent_guid
                                bean.detail_name = myData[id].detail_name
                                dataNew.add(bean)
                                dataNew.addAll(myData[id].lesson)
                                adapter.reData(dataNew)
                            }
                        })

                //Bottom
                if (units.size != 0){
                    val bean = LearningContentBean.ResultDataBean.LessonBean()
                    bean.book_guid = myData[0].book_guid
                    bean.detail_guid = myData[0].detail_guid
                    bean.parent_guid = myData[0].parent_guid
                    bean.detail_name = myData[0].detail_name
                    dataNew.add(bean)
                    dataNew.addAll(myData[0].lesson)

                    // one flag for the unit header plus one per lesson of the largest unit
                    for (e in 0..myData.maxOf { it.lesson.size }){
                        dataChoose.add(false)
                    }
                }else{
                    // Without units there is no header row, so the flag count equals the lesson
                    // count.
                    dataNew.addAll(lessons)
                    for (e in 0 until lessons.size){
                        dataChoose.add(false)
                    }
                }
                adapter = LearningContentBottomAdapter(this@LearningContentActivity,dataNew,dataChoose,
                        object : LearningContentBottomAdapter.LessonCallBack(){
                            override fun call(id: String) {
                                // A later tap overwrites an earlier one; nothing here clears the
                                // value when the unit changes.
                                detailGuid = id
                            }
                        })
                // The bottom adapter is attached last because the top adapter's unit handler calls
                // adapter.reData, which needs the adapter assigned above.
                findViewById<RecyclerView>(R.id.rv_learning_bottom).adapter = adapter

            }

        })

    }
}

/*
 * Loads the questions of one homework, named by the work_guid extra, and shows them one at a time.
 * initData posts the encrypted request. On response it stores question_map in questions, shows the
 * first question and fills a horizontal list of question-number labels whose callback calls
 * addData. addData reads questions to rebuild the options, title, category, explanation and
 * correct-answer letters, so questions must be filled before it runs.
 */
package com.dormerel.jcteacherside.question

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.question.adapter.ErrorBookDetailHAdapter
import com.dormerel.jcteacherside.question.adapter.ErrorBookDetailVAdapter
import com.dormerel.jcteacherside.question.bean.LDBean

import okhttp3.Request

class LookDetailActivity : BaseKtActivity() {
    /**
     * Letters that label options by position: option i gets optionAs[i], so the first option reads
     * "A：" followed by its content.
     */
    private val optionAs = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J")
    private val tabLabels = mutableListOf<String>()
    /**
     * Stays empty until the homework response arrives, then is replaced as a whole by
     * question_map.
     */
    private var questions = listOf<LDBean.ResultDataBean.QuestionMapBean>()
    override fun initView() {
        findViewById<ImageView>(R.id.iv_ld_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val js = JsonObject()
        js.addProperty("work_guid", intent.getStringExtra("work_guid"))
        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.getHomeworkQestionData,
            UtilEncryption.encryption(Constant.getHomeworkQestionData, js, this),
            object : ResultCallback<LDBean>() {
                override fun onError(request: Request, exception: Exception) {
                }

                override fun onResponse(response: LDBean) {
                    questions = response.resultData.question_map
                    // addData indexes questions directly, so question 0 is shown only when the list
                    // has at least one entry.
                    if (questions.isNotEmpty())
                        addData(0)
                    // With an empty questions list the range 0..-1 has no steps, so no labels are
                    // added. With three questions the labels are "1", "2" and "3".
                    for (i in 0..(questions.size - 1)) {
                        tabLabels.add((i + 1).toString())
                    }
                    // The adapter is set only after questions and tabLabels are filled, so a tab
                    // callback always reaches addData with the list already in place.
                    findViewById<RecyclerView>(R.id.rv_error_book_detail).adapter =
                        ErrorBookDetailHAdapter(tabLabels, this@LookDetailActivity, object :
                            ErrorBookDetailHAdapter.ErrorBookDetailHCallBack() {
                            // addData uses id as the index into questions.
                            override fun call(id: Int) {
                                addData(id)
                            }
                        })
                }
            })
    }

    /**
     * Shows question number position in the answer views; position must be a valid index into
     * questions.
     */
    fun addData(position: Int) {
        val dataAnswer = mutableListOf<String>()
        for (i in 0..(questions[position].option_data.size - 1)) {
            dataAnswer.add(optionAs[i] + "：" + questions[position].option_data[i].content)
        }
        // Each call sets a new adapter, which replaces the previous question's option list.
        findViewById<RecyclerView>(R.id.rv_ebd_answer).adapter =
            ErrorBookDetailVAdapter(dataAnswer, this@LookDetailActivity)
        findViewById<TextView>(R.id.tv_ebd_title).text = questions[position].title
        findViewById<TextView>(R.id.tv_type).text = questions[position].category_name
        findViewById<TextView>(R.id.tv_detail).text = questions[position].answer_detail
        // Collects one letter per correct option. If right_option_data holds the guids of options
        // 0 and 2, show becomes "AC". A guid that matches no option adds nothing.
        var show = ""
        if (questions[position].right_option_data.isNotEmpty()) {
            for (i in 0..(questions[position].right_option_data.size - 1)) {
                val answer = questions[position].right_option_data[i].option_guid
                for (j in 0..(questions[position].option_data.size - 1)) {
                    if (answer == questions[position].option_data[j].option_guid) {
                        show += optionAs[j]
                    }
                }
            }
            findViewById<TextView>(R.id.tv_ebd_answer_right).text = show
        } else {
            // With no correct options, the answer view shows fixed placeholder text instead of an
            // empty string.
            findViewById<TextView>(R.id.tv_ebd_answer_right).text = "暂无"
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_look_detail
    }
}

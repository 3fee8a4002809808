/*
 * Collects the remaining details of a homework assignment and posts it to the server. initView
 * fills in a default name made from the current time plus a label chosen by the work_category_id
 * extra. It also wires two time pickers that write formatted times into the start and end fields,
 * and opens SelectClassActivity with request code 12. onActivityResult replaces dataGuid with the
 * chosen class guids and shows their names. The submit button merges the question list from the
 * "js" extra, dataGuid and the form fields into one JSON object, which is sent only when a name is
 * entered and at least one class is picked.
 */
package com.dormerel.jcteacherside.question

import android.content.Intent
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.MainActivity
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.question.bean.Js1Bean
import com.dormerel.jcteacherside.question.bean.JsBean
import com.dormerel.jcteacherside.tool.TimeUtil
import com.dormerel.jcteacherside.tool.ToastUtil
import kotlinx.android.synthetic.main.activity_next_mq.*
import okhttp3.Request
import java.util.Calendar

class NextMakeQuestionActivity : BaseKtActivity() {
    /**
     * Guids of the classes picked in SelectClassActivity; replaced as a whole on each OK result
     * and read only by the submit handler.
     */
    var dataGuid:MutableList<String> = ArrayList()
    override fun setLayout(): Int {
        return R.layout.activity_next_mq
    }

    override fun initView() {
        var type=intent.getStringExtra("work_category_id")
        var name:String=""
        // Category "2" gets the class-homework label; any other value, including a missing extra,
        // gets the in-class-test label.
        if(type=="2"){
            name="班级作业"
        }else {
            name="随堂检测"
        }
        et_name_input.setText(TimeUtil.getStrTime(System.currentTimeMillis().toString())+name)
        //时间选择器
        // All six columns are shown, matching the six labels year through second.
        val timeType = booleanArrayOf(true, true, true, true, true, true)// 默认全部显示
        //选择时间范围
        val startTimePicker = TimePickerBuilder(this,
            OnTimeSelectListener { date, v -> tv_start_time.setText(TimeUtil.getChangeDateToMilliscond(date) ) })
            .setType(timeType)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        val endTimePicker = TimePickerBuilder(this,
            OnTimeSelectListener { date, v -> tv_end_time.setText(TimeUtil.getChangeDateToMilliscond(date) )
            })
            .setType(timeType)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()

        iv_nmq_back.setOnClickListener {
            finish()
        }
        tv_end_time.setOnClickListener {
            // Each opening resets the picker to the current time, so an earlier pick is not
            // preselected.
            endTimePicker.setDate(Calendar.getInstance())
            endTimePicker.show()
        }
        tv_start_time.setOnClickListener {
            startTimePicker.setDate(Calendar.getInstance())
            startTimePicker.show()
        }
        btn_sub.setOnClickListener {
            var str=intent.getStringExtra("js")
            var gson= Gson()
            // The "js" extra is parsed again on every tap, and only question_guid and score of
            // each question are forwarded.
            var bean=gson.fromJson(str,JsBean::class.java)
            var jsArr_info=JsonArray()
            // With an empty questionData the range 0..-1 has no elements, so questionData is sent
            // as an empty array.
            for (i in 0..bean.questionData.size-1){
                var jsq=JsonObject()
                jsq.addProperty("question_guid",bean.questionData.get(i).question_guid)
                jsq.addProperty("score",bean.questionData.get(i).score)
                jsArr_info.add(jsq)
            }
            var jsArr_class=JsonArray()
            for (i in 0..dataGuid.size-1){
                jsArr_class.add(dataGuid.get(i))
            }

            var work_name=et_name_input.text.toString()
            var describe=et_bz_input.text.toString()

            // The name is checked before the class selection; whichever check fails first shows
            // its toast and nothing is sent.
            if(work_name.length>0){
                if(jsArr_class.size()!=0){
                    var js2=JsonObject()
                    js2.addProperty("work_name",work_name)

                    js2.addProperty("work_category_id",intent.getStringExtra("work_category_id"))
                    js2.addProperty("describe",describe)
                    // Both times are sent as whatever text the fields hold, so if no time was
                    // picked the field's initial text is sent.
                    js2.addProperty("start_time", tv_start_time.text.toString())
                    js2.addProperty("end_time",tv_end_time.text.toString())
                    js2.add("class_guids",jsArr_class)
                    js2.add("questionData",jsArr_info)

                    // The body goes through UtilEncryption together with the endpoint name; any
                    // successful response string opens MainActivity without its content being
                    // inspected.
                    OkHttpManagerKt.postAsync1NoDialog(Constant.mainUrl+Constant.createHomework,UtilEncryption.encryption(Constant.createHomework,js2,this@NextMakeQuestionActivity),object : ResultCallback<String>() {
                        override fun onError(request: Request, exception: Exception) {
                            ToastUtil.showShortToast("网络异常，请重试")
                        }
                        override fun onResponse(response: String) {
                            var intent = Intent(this@NextMakeQuestionActivity, MainActivity::class.java)
                            startActivity(intent)
                        }
                    })

                }else
                    ToastUtil.showShortToast("请选择班级")
            }else
                ToastUtil.showShortToast("输入作业名称")

        }
        tv_nmq_class.setOnClickListener {
            var intent = Intent(this, SelectClassActivity::class.java)
            // Request code 12 is the value onActivityResult matches before reading the selection.
            startActivityForResult(intent,12)

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SelectClassActivity always sets RESULT_OK; a cancelled pick leaves the
        // previous selection in place.
        if(requestCode==12&&resultCode==RESULT_OK){
            // A new list is created, so an earlier selection is discarded rather than merged with
            // the new one.
            dataGuid= ArrayList()
            var extras=data!!.extras
            var js=extras!!.getString("js")
            var gson=Gson()
            var js1Bean=gson.fromJson(js,Js1Bean::class.java)
            var ts=""
            for (i in 0..js1Bean.class_guids.size-1){
               // Each name is followed by a comma, so classes A and B show as "A,B," and an empty
               // pick shows an empty string.
               ts= ts+js1Bean.class_guids.get(i).name+","
                dataGuid.add(js1Bean.class_guids.get(i).guid)
            }
            tv_nmq_class.text=ts
        }
    }
    override fun initData() {
    }
}

/*
 * Lets the user tick classes from a list fetched from the server, then hands the ticked ones back
 * to the caller. initData posts a request for page 1 with a limit of 99. The first response fills
 * checkList with one false per class and passes that same list object to SelectClassAdapter. Both
 * the back icon and the submit button build {"class_guids":[{"name","guid"},...]} from the classes
 * whose flag is set. They return it under the "js" extra with result code -1 and then finish.
 */
package com.dormerel.jcteacherside.question

import android.content.Intent
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.bean.ClassListBean
import com.dormerel.jcteacherside.question.adapter.SelectClassAdapter
import com.dormerel.jcteacherside.tool.ToastUtil
import kotlinx.android.synthetic.main.activit_select_class.*
import okhttp3.Request
import java.util.ArrayList

class SelectClassActivity : BaseKtActivity() {
    /**
     * Current class list; entry i is paired with checkList[i].
     */
    private var data: List<ClassListBean.ResultDataBean.DataBean> = ArrayList()
    private var adapter: SelectClassAdapter?=null
    /**
     * One flag per class; the adapter receives this same list object, so flags it sets are the
     * ones read when building the result.
     */
    private var checkList:MutableList<Boolean> = ArrayList()
    override fun setLayout(): Int {
        return R.layout.activit_select_class
    }

    override fun initView() {
        // The back icon returns the selection exactly as the submit button does, so leaving this
        // way still counts as a confirmed pick.
        iv_sc_back.setOnClickListener {
            var jsArr=JsonArray()
            for (i in 0..data.size-1){
                if(checkList.get(i)){
                    var js1=JsonObject()
                    js1.addProperty("name",data.get(i).class_name)
                    js1.addProperty("guid",data.get(i).class_guid)
                    jsArr.add(js1)
                }
            }
            var js=JsonObject()
            js.add("class_guids",jsArr)
            var intent= Intent()
            // The component set on a result intent plays no part in delivery; the caller receives
            // only the extras and the result code.
            intent.setClass(this@SelectClassActivity,NextMakeQuestionActivity::class.java)
            intent.putExtra("js",js.toString())
            // -1 is Activity.RESULT_OK, which NextMakeQuestionActivity checks before it reads the
            // selection.
            setResult(-1,intent)
            finish()
        }
        btn_sub.setOnClickListener {
            var jsArr=JsonArray()
            for (i in 0..data.size-1){
                if(checkList.get(i)){
                    var js1=JsonObject()
                    js1.addProperty("name",data.get(i).class_name)
                    js1.addProperty("guid",data.get(i).class_guid)
                    jsArr.add(js1)
                }
            }
            var js=JsonObject()
            js.add("class_guids",jsArr)
            var intent= Intent()
            intent.setClass(this@SelectClassActivity,NextMakeQuestionActivity::class.java)
            intent.putExtra("js",js.toString())
            setResult(-1,intent)
            finish()


        }
    }

    override fun initData() {
        var js=JsonObject()
        js.addProperty("page",1)
        // A single request for page 1 with a limit of 99, so at most one page of classes is
        // listed.
        js.addProperty("limit",99)
        OkHttpManagerKt.postAsync(Constant.mainUrl + Constant.classList, UtilEncryption.encryption(Constant.classList,js,this),
            object : ResultCallback<ClassListBean>() {
                override fun onError(request: Request, exception: Exception) {
                    Log.d("clzxclzc","@@@@@@")
                    ToastUtil.showShortToast("网络异常，请重试")
                }

                override fun onResponse(response: ClassListBean) {
                     data=response.resultData.data
                    // Only the first response builds checkList and the adapter; later responses
                    // are passed to reData and leave checkList unchanged.
                    if(adapter==null){
                        for (i in 0..response.resultData.data.size-1){
                            checkList.add(false)
                        }
                        adapter= SelectClassAdapter(response.resultData.data,this@SelectClassActivity,checkList)
                        rv_sc.adapter=adapter
                    }else{
                        adapter!!.reData(response.resultData.data)
                    }
                }
            })
    }
}

/*
 * Shows the list of classes and lets the user pick one. initData posts one request for the class
 * list: page 1, at most 99 entries, with an empty filter array. It copies the class names in reply
 * order into MyGradeAdapter. Tapping a row posts that entry's class_guid to the user-update
 * endpoint and closes the screen once a reply comes back.
 */
package com.dormerel.jcteacherside.my.activity

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.my.adapter.MyGradeAdapter
import com.dormerel.jcteacherside.my.bean.ClassMemberListBean

import kotlinx.android.synthetic.main.activity_my_classes.*

import okhttp3.Request

class MyClassesActivity : BaseKtActivity() {

    /**
     * This holds the full entries behind the displayed names. It starts empty and is replaced by
     * each reply.
     */
    var myData: List<ClassMemberListBean.ResultDataBean.DataBean> = mutableListOf()
    /**
     * It is assigned only inside the reply callback, so reading it before the first reply would
     * throw.
     */
    private lateinit var classNames: MutableList<String>

    override fun setLayout(): Int = R.layout.activity_my_classes

    override fun initView() {
        iv_classes_back.setOnClickListener { finish() }
    }

    override fun initData() {

        val js = JsonObject()
        js.addProperty("page", 1)
        // Only the first 99 classes are requested. Any beyond that never appear in the list.
        js.addProperty("limit", 99)
        js.add("where", JsonArray())
        OkHttpManagerKt.postAsyncNoDialog(Constant.mainUrl + Constant.classMemberList,
            UtilEncryption.encryption(Constant.classMemberList, js, this),
            object : ResultCallback<ClassMemberListBean>() {
                override fun onError(request: Request, exception: Exception) {
                }

                override fun onResponse(response: ClassMemberListBean) {
                    // The tap callback indexes myData by position. classNames is built in the same
                    // order, so a row's position maps to its own class entry.
                    myData = response.resultData.data
                    // A fresh list is built for each reply instead of appending, so reloading
                    // never duplicates rows.
                    classNames = mutableListOf()
                    for (i in myData.indices) {
                        classNames.add(myData[i].class_name)
                    }
                    rv_my_classes.adapter = MyGradeAdapter(classNames, this@MyClassesActivity,
                        object : MyGradeAdapter.MyGradeCallBack() {
                            override fun callBack(position: Int) {

                                val js = JsonObject()
                                js.addProperty("class_guid", myData[position].class_guid)
                                OkHttpManagerKt.postAsync1NoDialog(Constant.mainUrl + Constant.updateUserBaseData,
                                    UtilEncryption.encryption(Constant.updateUserBaseData, js, this@MyClassesActivity),
                                    object : ResultCallback<String>() {
                                        override fun onError(request: Request, exception: Exception) {
                                        }

                                        override fun onResponse(response: String) {
                                            // The screen closes only after the update returns a
                                            // reply. On error nothing happens and the list stays
                                            // open.
                                            finish()
                                        }
                                    })

                            }
                        })
                }
            })
    }
}

/*
 * Loads the list of grade types from the server and lets the user pick the grade they teach, in
 * two steps. The response fills `data`, and its grade type names are shown in `rv_my_grade`.
 * Tapping a type hides that list and shows the type's grades in `rv_my_grade1`. Tapping a grade
 * posts its `grade_guid` to the user-data endpoint and closes the screen once a response arrives.
 * Both tap callbacks read `data`, which exists only after the first request succeeds.
 */
package com.dormerel.jcteacherside.my.activity

import android.view.View
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.my.adapter.MyGradeAdapter
import com.dormerel.jcteacherside.my.adapter.MyGradeAdapter1
import com.dormerel.jcteacherside.my.bean.MyGradeBean
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_my_grade.*
import okhttp3.Request

class MyGradeActivity : BaseKtActivity(){

    /**
     * Set only in the grade-list response; the tap callbacks can run only after it is assigned,
     * because the adapters are created after that assignment.
     */
    lateinit var data:List<MyGradeBean.ResultDataBean>
    /**
     * Filled in `data` order, so a row position from `MyGradeAdapter` is also an index into
     * `data`.
     */
    lateinit var gradeTypeNames:MutableList<String>
    lateinit var gradeNames:MutableList<String>

    override fun initView() {
        iv_grade_back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The response is parsed into `MyGradeBean`; on error nothing is assigned and both lists
        // stay empty.
        OkHttpManagerKt.postAsync(
            Constant.mainUrl+Constant.getGradeListData,
            UtilEncryption.encryption1(Constant.getGradeListData,"js",this),
            object : ResultCallback<MyGradeBean>() {
                override fun onError(request: Request, exception: Exception) {
                }

                override fun onResponse(response: MyGradeBean) {
                    data = response.resultData
                    gradeTypeNames = ArrayList()
                    for (i in data.indices){
                        gradeTypeNames.add(data[i].grade_type_name)
                    }
                    // The position passed back is the tapped type's index, and it is used directly
                    // in `data`.
                    rv_my_grade.adapter = MyGradeAdapter(gradeTypeNames,this@MyGradeActivity,object : MyGradeAdapter.MyGradeCallBack(){
                        override fun callBack(position: Int) {
                            // Swapping visibility replaces the type list with the grade list
                            // inside the same screen.
                            rv_my_grade.visibility = View.GONE
                            rv_my_grade1.visibility = View.VISIBLE
                            // A fresh list on each tap, in grade_data order, so gradePosition
                            // indexes data[position].grade_data directly.
                            gradeNames = ArrayList()
                            for (i in data[position].grade_data.indices){
                                gradeNames.add(data[position].grade_data[i].grade_name)
                            }

                            rv_my_grade1.adapter = MyGradeAdapter1(gradeNames,this@MyGradeActivity,object : MyGradeAdapter1.MyGradeCallBackSub(){
                                override fun callBack(gradePosition: Int) {
                                    //修改所教年级
                                    val jsonObject = JsonObject()
                                    // The outer `position` and the inner `gradePosition` pick the
                                    // grade; for example, type 1 and row 2 send
                                    // `data[1].grade_data[2].grade_guid`.
                                    jsonObject.addProperty("grade_guid",data[position].grade_data[gradePosition].grade_guid)
                                    OkHttpManagerKt.postAsync1NoDialog(Constant.mainUrl+Constant.updateUserBaseData,
                                        UtilEncryption.encryption(Constant.updateUserBaseData,jsonObject,this@MyGradeActivity),
                                        object : ResultCallback<String>(){
                                            override fun onError(request: Request, exception: Exception) {
                                            }
                                            override fun onResponse(response: String) {
                                                // The screen closes on any successful response; the
                                                // body string is not inspected.
                                                finish()
                                            }
                                        })
                                }
                            })
                        }
                    })
                }
            })
    }

    /**
     * Supplies the layout that holds the back icon and both lists.
     */
    override fun setLayout(): Int {
        return R.layout.activity_my_grade
    }
}

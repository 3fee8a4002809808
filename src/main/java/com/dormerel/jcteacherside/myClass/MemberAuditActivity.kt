/*
 * Shows pending join requests for one class, identified by the "uid" intent extra. reData posts an
 * encrypted apply-list request filtered to status "1". The first response creates
 * ClassApplyAdapter and binds it to rv_ma, and later ones refresh its data. Any adapter action
 * reloads the list.
 */
package com.dormerel.jcteacherside.myClass

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.adapter.ClassApplyAdapter
import com.dormerel.jcteacherside.myClass.bean.ClassApplyListBean
import kotlinx.android.synthetic.main.activity_member_audit.*

import okhttp3.Request

class MemberAuditActivity : BaseKtActivity(){
    override fun setLayout(): Int {
        return R.layout.activity_member_audit
    }
    /**
     * Created lazily on the first response and then reused for refreshes.
     */
    var adapter: ClassApplyAdapter? = null

    override fun initView() {
        iv_ma_back.setOnClickListener {
            finish()
        }
    }
    fun reData(){
        var js = JsonObject()
        js.addProperty("page", 1)
        js.addProperty("limit", 99)
        // The class guid comes from the "uid" extra. If the extra is absent, the property is added
        // with a null value.
        js.addProperty("class_guid", intent.getStringExtra("uid"))
        // Only applications whose status is "1" are requested, so handled ones drop out on the
        // next reload.
        js.addProperty("status", "1")
        OkHttpManagerKt.postAsync(Constant.mainUrl+Constant.classApplyList,
            UtilEncryption.encryption(
                Constant.classApplyList,
                js, this
            ), object : ResultCallback<ClassApplyListBean>() {
                // Failures are silently ignored, leaving the current list and showing no message.
                override fun onError(request: Request, exception: Exception) {

                }

                override fun onResponse(response: ClassApplyListBean) {
                    if (adapter != null) {
                        adapter!!.reData(response.resultData.data)
                    } else {
                        adapter = ClassApplyAdapter(response.resultData.data,this@MemberAuditActivity,object : ClassApplyAdapter.CallBack(){
                            override fun callBack(action: Int) {
                                // Every adapter action, whatever its number, refetches the whole
                                // list.
                                reData()
                            }

                        })
                        rv_ma.adapter = adapter
                    }
                }

            })
    }
    override fun initData() {
        // The list loads once when data is initialised, not on each resume.
        reData()
    }
}

/*
 * Lists the members of one class, identified by the "uid" intent extra. reData posts an encrypted
 * member-list request. The first response builds MmAdapter, which also receives the class guid,
 * and binds it to rv_mm. Later responses refresh the adapter's data, and any adapter action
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
import com.dormerel.jcteacherside.myClass.adapter.MmAdapter
import com.dormerel.jcteacherside.myClass.bean.ClassMemberListBean
import kotlinx.android.synthetic.main.activity_member_managemen.*

import okhttp3.Request

class MemberManagementActivity : BaseKtActivity(){
    override fun setLayout(): Int {
        return R.layout.activity_member_managemen
    }
    /**
     * Null until the first response arrives. Afterwards the same instance is updated through
     * reData.
     */
    var adapter: MmAdapter? = null

    override fun initView() {
        iv_mm_back.setOnClickListener {
            finish()
        }
    }
    fun reData(){
        var js = JsonObject()
        js.addProperty("page", 1)
        js.addProperty("limit", 99)
        // The same "uid" extra is read again when the adapter is built, so both must refer to the
        // same class.
        js.addProperty("class_guid", intent.getStringExtra("uid"))
        OkHttpManagerKt.postAsync(Constant.mainUrl+Constant.classMemberListT,
            UtilEncryption.encryption(
                Constant.classMemberListT,
                js, this
            ), object : ResultCallback<ClassMemberListBean>() {
                // Errors are swallowed, so the list keeps its previous contents and no toast
                // appears.
                override fun onError(request: Request, exception: Exception) {

                }

                override fun onResponse(response: ClassMemberListBean) {
                    if (adapter != null) {
                        adapter!!.reData(response.resultData.data)
                    } else {
                        // Construction requires the "uid" extra: the !! throws a
                        // NullPointerException when it is missing.
                        adapter = MmAdapter(
                            response.resultData.data,
                            this@MemberManagementActivity,
                            object : MmAdapter.CallBack() {
                                override fun callBack(action: Int) {
                                    // Any action reported by the adapter, such as a change to a
                                    // member, refetches the full member list.
                                    reData()
                                }

                            }, intent.getStringExtra("uid")!!
                        )
                        rv_mm.adapter = adapter
                    }
                }

            })
    }
    override fun initData() {
        // The member list is fetched once here. Returning to this screen does not reload it.
        reData()
    }
}

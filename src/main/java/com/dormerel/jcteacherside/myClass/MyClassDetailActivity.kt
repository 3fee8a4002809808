/*
 * Shows one class's detail screen: its header info, its member list, and controls to delete the
 * class or change two of its flags. initView reads the "uid" extra into classGuid and wires the
 * click handlers. onResume fetches the class details and fills the text views and both switches.
 * initData calls reData, which loads members into an MmAdapter that calls reData again after
 * member actions. Every request builds a JsonObject, passes it through UtilEncryption.encryption
 * with the endpoint constant, and posts it with OkHttpManagerKt; every onError is empty, so
 * failures leave the screen unchanged.
 */
package com.dormerel.jcteacherside.myClass

import android.app.AlertDialog
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.adapter.MmAdapter
import com.dormerel.jcteacherside.myClass.bean.ClassMemberListBean
import com.dormerel.jcteacherside.myClass.bean.UserClassDetailBean
import kotlinx.android.synthetic.main.activity_my_class_detail.*
import okhttp3.Request

class MyClassDetailActivity : BaseKtActivity() {
    private var adapter: MmAdapter? = null
    /**
     * Set from the intent in initView; onResume and the click handlers rely on it having been set
     * there first.
     */
    private var classGuid = ""

    override fun initView() {
        iv_my_class_detail.setOnClickListener { finish() }
        // The !! throws if the activity is started without a "uid" extra.
        classGuid = intent.getStringExtra("uid")!!
        iv_my_class_exit.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("确定删除吗")
            builder.setNegativeButton("取消") { dialog, _ -> dialog.cancel() }
            // The delete request is sent only when the confirm button is pressed.
            builder.setPositiveButton("确定") { _, _ ->
                val js = JsonObject()
                js.addProperty("class_guid", classGuid)
                val url = Constant.mainUrl + Constant.delClass
                OkHttpManagerKt.postAsync1(url, UtilEncryption.encryption(Constant.delClass, js, this),
                    object : ResultCallback<String>() {
                        override fun onError(request: Request, exception: Exception) {}

                        override fun onResponse(response: String) {
                            // Closes the screen on any response without checking its content.
                            finish()
                        }
                    })
            }
            val dialog = builder.create()
            dialog.show()
        }
        sw_input2.setOnClickListener {
            // By the time a click listener runs, the switch has already toggled, so this reads the
            // new state and sends it as "Y" or "N".
            val canQuitFlag = if (sw_input2.isChecked) "Y" else "N"
            val js = JsonObject()
            js.addProperty("class_guid", classGuid)
            js.addProperty("join_check_flag", canQuitFlag)
            val url = Constant.mainUrl + Constant.updateClass
            OkHttpManagerKt.postAsync1(url, UtilEncryption.encryption(Constant.updateClass, js, this),
                object : ResultCallback<String>() {
                    override fun onError(request: Request, exception: Exception) {}

                    override fun onResponse(response: String) {

                    }
                })
        }
        sw_input.setOnClickListener {
            // Same pattern as sw_input2, but sets can_quit_flag instead of join_check_flag.
            val canQuitFlag = if (sw_input.isChecked) "Y" else "N"
            val js = JsonObject()
            js.addProperty("class_guid", classGuid)
            js.addProperty("can_quit_flag", canQuitFlag)
            val url = Constant.mainUrl + Constant.updateClass
            OkHttpManagerKt.postAsync1(url, UtilEncryption.encryption(Constant.updateClass, js, this),
                object : ResultCallback<String>() {
                    override fun onError(request: Request, exception: Exception) {}

                    override fun onResponse(response: String) {}
                })
        }


    }

    fun reData() {
        val js = JsonObject()
        // Requests a single page of up to 99 members; any members beyond that are not shown.
        js.addProperty("page", 1)
        js.addProperty("limit", 99)
        // Reads the extra directly instead of classGuid; both hold the same value.
        js.addProperty("class_guid", intent.getStringExtra("uid"))
        val url = Constant.mainUrl + Constant.classMemberListT
        OkHttpManagerKt.postAsync(url, UtilEncryption.encryption(Constant.classMemberListT, js, this),
            object : ResultCallback<ClassMemberListBean>() {
                override fun onError(request: Request, exception: Exception) {}

                override fun onResponse(response: ClassMemberListBean) {
                    // Later reloads reuse the existing adapter, so the RecyclerView is not given a
                    // new one.
                    if (adapter != null) {
                        adapter!!.reData(response.resultData.data)
                    } else {
                        adapter = MmAdapter(response.resultData.data, this@MyClassDetailActivity, object : MmAdapter.CallBack() {
                            // Any action reported by the adapter reloads the whole member list,
                            // whatever the action code.
                            override fun callBack(action: Int) {
                                reData()
                            }
                        }, intent.getStringExtra("uid")!!)
                        // Inside run, the bare adapter is the RecyclerView's property, so this
                        // assigns the activity's adapter field to it.
                        rv_mm.run { adapter = this@MyClassDetailActivity.adapter }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        val js = JsonObject()
        js.addProperty("class_guid", classGuid)
        val url = Constant.mainUrl + Constant.classFirst
        OkHttpManagerKt.postAsync(url, UtilEncryption.encryption(Constant.classFirst, js, this),
            object : ResultCallback<UserClassDetailBean>() {
                override fun onError(request: Request, exception: Exception) {}

                override fun onResponse(response: UserClassDetailBean) {
                    tv_class_title.text = response.resultData.class_name
                    tv_class_name.text = response.resultData.real_name
                    tv_class_content.text = response.resultData.introduction
                    tv_class_code.text = "邀请码: " + response.resultData.invitation_code
                    // Setting isChecked in code does not fire the click listeners, so filling the
                    // switches here sends no update requests.
                    sw_input2.isChecked = response.resultData.join_check_flag == "Y"
                    sw_input.isChecked = response.resultData.can_quit_flag == "Y"
                }
            })
    }

    override fun initData() {
        reData()
    }

    override fun setLayout(): Int {
        return R.layout.activity_my_class_detail
    }
}

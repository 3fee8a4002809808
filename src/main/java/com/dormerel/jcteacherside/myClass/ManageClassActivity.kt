/*
 * Lists the teacher's classes and lets them create a class or act on one. reData posts an
 * encrypted class-list request. The first response builds the adapter and binds it to rv_mc, and
 * later responses only swap the adapter's data. reData runs on every onResume, so the list
 * refreshes after returning from CreateClassActivity. Adapter callbacks either reload directly or
 * open an InvitationPopWindow for the chosen class guid, whose own callback reloads too.
 */
package com.dormerel.jcteacherside.myClass

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.adapter.ManageClassAdapter
import com.dormerel.jcteacherside.myClass.bean.ClassListBean
import com.dormerel.jcteacherside.pop.InvitationPopWindow
import com.dormerel.jcteacherside.tool.ToastUtil
import kotlinx.android.synthetic.main.activity_manage_class.*

import okhttp3.Request

class ManageClassActivity : BaseKtActivity(){

    /**
     * Stays null until the first successful response. After that it is reused, so the RecyclerView
     * keeps one adapter instance across reloads.
     */
    var adapter : ManageClassAdapter? = null

    override fun setLayout(): Int {
        return R.layout.activity_manage_class
    }

    override fun initView() {
        iv_mc_back.setOnClickListener {
            finish()
        }
        iv_add_class.setOnClickListener {
            startActivity(Intent(this@ManageClassActivity,CreateClassActivity::class.java))
        }
    }

    /**
     * Reloading here rather than in initData picks up a class created on CreateClassActivity once
     * that screen finishes.
     */
    override fun onResume() {
        super.onResume()
        reData()
    }

    /**
     * Asks for page 1 with a limit of 99, so only one page is ever requested and there is no
     * paging.
     */
    fun reData(){
        var js =JsonObject()
        js.addProperty("page",1)
        js.addProperty("limit",99)
        OkHttpManagerKt.postAsync(Constant.mainUrl+Constant.classList,UtilEncryption.encryption(
            Constant.classList,js,this),object : ResultCallback<ClassListBean>(){
            override fun onError(
                request: Request,
                exception: Exception
            ) {
                // Besides the debug log, the user sees a network-error toast and the current list
                // is left as it was.
                Log.d("clzxclzc","@@@@@@")
                ToastUtil.showShortToast("网络异常，请重试")
            }

            override fun onResponse(response: ClassListBean) {
                // This null check picks between first binding and refreshing. Without it each
                // reload would build a new adapter and lose the callback wiring.
                if (adapter==null){
                    adapter = ManageClassAdapter(response.resultData.data,this@ManageClassActivity,object :ManageClassAdapter.CallBack(){
                        override fun callBack(action: Int, guid: String) {
                            // Action 6 from the adapter reloads the list directly. Any other
                            // action opens the invitation popup for that class guid, and the
                            // popup's callback reloads the list.
                            if (action==6){
                                reData()
                            }else{
                                var invitationPopWindow = InvitationPopWindow(this@ManageClassActivity,object : InvitationPopWindow.CallBack(){
                                    // The popup's action value is ignored, and any popup action
                                    // triggers a full reload.
                                    override fun callBack(action: Int) {
                                        reData()
                                    }
                                },guid)
                                // A newly inflated copy of the activity layout is passed as the
                                // parent view, and the popup is centred with zero offset.
                                invitationPopWindow.showAtLocation(
                                    LayoutInflater.from(this@ManageClassActivity).inflate(
                                        R.layout.activity_manage_class,
                                        null
                                    ), Gravity.CENTER,0,0
                                )
                            }
                        }

                    })
                    rv_mc.adapter = adapter
                }else{
                    // Later responses reuse the existing adapter and only hand it the new list.
                    adapter!!.reData(response.resultData.data)
                }
            }

        })
    }

    override fun initData() {
    }
}

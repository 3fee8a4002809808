/*
 * Fetches the knowledge-point breakdown of a homework for the work and class ids in the host
 * activity's intent, and lists it in a RecyclerView. The request body is built, encrypted with the
 * endpoint name, and posted without a dialog. A success replaces the list's adapter with one built
 * from resultData. A failure only shows a short toast.
 */
package com.dormerel.jcteacherside.report.fragment

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtFragment
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.report.adapter.Report2Adapter
import com.dormerel.jcteacherside.report.bean.GetHomeworKnowledgeBean
import com.dormerel.jcteacherside.tool.ToastUtil
import okhttp3.Request

/*
* 知识点
* */
class ReportFragment2 : BaseKtFragment() {

    override fun setLayout(): Int {
        return R.layout.fragment_report2
    }

    override fun initView() {

    }

    override fun initData() {


        var postMsg = JsonObject()

        postMsg.addProperty("work_guid",requireActivity().intent.getStringExtra("work_guid"))
        postMsg.addProperty("class_guid",requireActivity().intent.getStringExtra("class_guid"))

        // activity!! throws if the fragment is detached at this point. The endpoint constant both
        // keys the encryption and completes the URL.
        val params = UtilEncryption.encryption(Constant.getHomeworKnowledge,postMsg,activity!!)

        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.getHomeworKnowledge,
            params,
            object : ResultCallback<GetHomeworKnowledgeBean>() {
                // A failure is logged and shown; the list stays empty.
                override fun onError(request: Request, exception: Exception) {
                    Log.d("cxzlkcxkz", "!!!!!!!")
                    ToastUtil.showShortToast("网络异常，请重试")
                }

                override fun onResponse(response: GetHomeworKnowledgeBean) {
                    // Each response installs a new adapter. A reply after the view is gone is
                    // dropped.
                    if (view == null) return
                    // The adapter gets the host activity as well as the data, so it lives only as
                    // long as that activity does.
                    requireView().findViewById<RecyclerView>(R.id.rv_re2).adapter = Report2Adapter(response.resultData,requireActivity())
                }
            }
        )

    }

}

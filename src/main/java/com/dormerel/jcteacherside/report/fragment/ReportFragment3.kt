/*
 * Fetches each student's homework detail list for the work and class ids in the host activity's
 * intent, and shows it in a RecyclerView. The JSON body is encrypted with the endpoint name and
 * posted asynchronously without a dialog. On success, a new adapter is built from the data inside
 * resultData. On failure, a short network-error toast is shown.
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
import com.dormerel.jcteacherside.report.adapter.Report3Adapter
import com.dormerel.jcteacherside.report.bean.GetStuHomeworkDetailListBean
import com.dormerel.jcteacherside.tool.ToastUtil
import okhttp3.Request

/*
* 作业明细
* */
class ReportFragment3 : BaseKtFragment() {

    override fun setLayout(): Int {
        return R.layout.fragment_report3
    }

    override fun initView() {

    }

    override fun initData() {

        var postMsg = JsonObject()

        postMsg.addProperty("work_guid",requireActivity().intent.getStringExtra("work_guid"))
        postMsg.addProperty("class_guid",requireActivity().intent.getStringExtra("class_guid"))


        // activity!! throws if the fragment has no activity when initData runs. The same endpoint
        // constant is passed to the encryption and appended to the base URL.
        val params = UtilEncryption.encryption(Constant.getStuHomeworkDetailList,postMsg,activity!!)

        OkHttpManagerKt.postAsyncNoDialog(Constant.mainUrl + Constant.getStuHomeworkDetailList,
            params,
            object : ResultCallback<GetStuHomeworkDetailListBean>() {
                override fun onError(request: Request, exception: java.lang.Exception) {
                    // A failure is logged and shown; the detail list stays empty.
                    Log.d("DSADSAD", "@@@@@@@@")
                    ToastUtil.showShortToast("网络异常，请重试")
                }

                override fun onResponse(response: GetStuHomeworkDetailListBean) {
                    // Only resultData.data reaches the adapter. A reply after the view is gone is
                    // dropped.
                    if (view == null) return
                    // Setting a new adapter drops any rows shown before, so a repeated load shows
                    // only the latest reply.
                    requireView().findViewById<RecyclerView>(R.id.rv_re3).adapter = Report3Adapter(response.resultData.data,requireActivity())
                }
            }
        )

    }


}

/*
 * Shows a teacher's classes as RecyclerView rows with name, invitation code and year, plus delete,
 * detail and invitation controls. Deleting asks for confirmation, posts the class guid to the
 * delete endpoint and, once a response arrives, reports action 6 with that guid through the
 * CallBack; the invitation button reports 9 directly. The adapter never edits its own list, so
 * rows change only when the caller passes new data to reData.
 */
package com.dormerel.jcteacherside.myClass.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.MyClassDetailActivity
import com.dormerel.jcteacherside.myClass.bean.ClassListBean
import com.dormerel.jcteacherside.tool.ToastUtil

import okhttp3.Request

/**
 * context inflates rows, builds AlertDialogs and calls startActivity, so it needs to be an
 * Activity context.
 */
class ManageClassAdapter(
    private var data: MutableList<ClassListBean.ResultDataBean.DataBean>,
    private val context: Context, private val call: CallBack

) :
    RecyclerView.Adapter<ManageClassAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_manage_class, parent, false)
        return ViewHolder(view)
    }
    /*
                          '6'删除
                          '9'邀请码
                           **/
    abstract class CallBack() {
        abstract fun callBack(action: Int, guid: String)
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row because no diff is computed;
     * an empty list shows no rows.
     */
    fun reData(data1: MutableList<ClassListBean.ResultDataBean.DataBean>) {
        data = data1
        notifyDataSetChanged()
    }

    /**
     * Listeners are set again on each bind, replacing those left on a recycled view from its
     * previous row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tv.text = data[position].class_name
        holder.tv1.text = "班级邀请码：${data[position].invitation_code}"
        // A year of 2020 reads "年份：2020届".
        holder.tv2.text = "年份：${data[position].year}届"

        holder.ivDelete.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle("提示")
            builder.setMessage("确定删除吗")
            builder.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }
            // Wraps the guid in a JSON object and passes it, with the delete path, through
            // UtilEncryption.encryption before the asynchronous post to mainUrl plus that path.
            builder.setPositiveButton("确定") { dialog: DialogInterface, i: Int ->
                val js = JsonObject()
                js.addProperty("class_guid", data[position].class_guid)
                OkHttpManagerKt.postAsync1(
                    Constant.mainUrl + Constant.delClass,
                    UtilEncryption.encryption(Constant.delClass, js, context),
                    object : ResultCallback<String>() {
                        // Only a toast is shown and no callback fires, so the row stays in place.
                        override fun onError(request: Request, exception: Exception) {
                            ToastUtil.showShortToast("网络异常，请重试")
                        }

                        // The response text is not parsed, so any delivered reply reaches the
                        // caller as action 6.
                        override fun onResponse(response: String) {
                            call.callBack(6, data[position].class_guid)
                            dialog.cancel()
                        }
                    })
            }
            val dialog = builder.create()
            dialog.show()
        }
        holder.btnDetail.setOnClickListener {
            val intent=Intent(context,MyClassDetailActivity::class.java)

            //传班级guid实现逻辑
            intent.putExtra("uid",data[position].class_guid)
            context.startActivity(intent)
        }
        holder.btnInvitation.setOnClickListener {
            call.callBack(9, data[position].class_guid)
        }
    }

    override fun getItemCount(): Int {
        return data.size;
    }

    /**
     * Each view is looked up once per inflated row, so later binds reuse these references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_class_m1)
        var tv1: TextView = itemView.findViewById(R.id.tv_class_m2)
        var tv2: TextView = itemView.findViewById(R.id.tv_class_m3)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        var btnInvitation: Button = itemView.findViewById(R.id.btn_mc_invitation)
        var btnDetail: Button = itemView.findViewById(R.id.btn_detail)
    }

}

/*
 * Lists the members of one class, showing name and phone per row, each with a remove button.
 * Removing asks for confirmation, posts the class guid and the member's uid to the member-delete
 * endpoint and, once a response arrives, reports action 6 through the CallBack. The list is never
 * edited here; the caller shows the change by handing a new list to reData.
 */
package com.dormerel.jcteacherside.myClass.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.bean.ClassMemberListBean
import com.dormerel.jcteacherside.tool.ToastUtil

import okhttp3.Request

/**
 * Members of a single class. classGuid is fixed for the adapter's lifetime, so every removal
 * targets that class.
 */
class MmAdapter(
    private var data: MutableList<ClassMemberListBean.ResultDataBean.DataBean>,
    private val context: Context, private val call: CallBack, private val classGuid: String
) :
    RecyclerView.Adapter<MmAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mm_class, parent, false)
        return ViewHolder(view)
    }

    /**
     * Action 6 is the only code this adapter sends, and no guid is passed because the caller
     * already knows which class it opened.
     */
    abstract class CallBack() {
        abstract fun callBack(action: Int)
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row; an empty list shows nothing.
     */
    fun reData(data1: MutableList<ClassMemberListBean.ResultDataBean.DataBean>) {
        data = data1
        notifyDataSetChanged()
    }

    /**
     * Listeners are replaced on each bind, so a recycled view no longer acts for its previous row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = data[position].class_user_name
        holder.tv1.text = data[position].phone

        holder.btn.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle("提示")
            builder.setMessage("确定删除吗")
            builder.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }
            // The payload pairs the fixed classGuid with this row's uid and goes through
            // UtilEncryption.encryption with the member-delete path before the asynchronous post.
            builder.setPositiveButton("确定") { dialog: DialogInterface, i: Int ->
                val js = JsonObject()
                js.addProperty("class_guid", classGuid)
                js.addProperty("uid", data[position].uid)
                OkHttpManagerKt.postAsync1(
                    Constant.mainUrl + Constant.delClassMember,
                    UtilEncryption.encryption(Constant.delClassMember, js, context),
                    object : ResultCallback<String>() {
                        // A failed request only shows a toast; no callback fires and the member
                        // stays listed.
                        override fun onError(request: Request, exception: Exception) {
                            ToastUtil.showShortToast("网络异常，请重试")
                        }

                        // The reply is not parsed, so any delivered response reaches the caller as
                        // action 6.
                        override fun onResponse(response: String) {
                            call.callBack(6)
                            dialog.cancel()
                        }
                    })
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun getItemCount(): Int {
        return data.size;
    }

    /**
     * Views are looked up once per inflated row and reused on every later bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_ca1)
        var tv1: TextView = itemView.findViewById(R.id.tv_ca2)
        var btn: Button = itemView.findViewById(R.id.btn_ca4)
    }

}

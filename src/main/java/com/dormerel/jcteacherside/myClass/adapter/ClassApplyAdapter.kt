/*
 * Shows a list of requests to join a class, one row per request with the applicant's name, the
 * class and the request time, plus two buttons that approve or reject that request on the server.
 * Rows come from the constructor or from reData, which swaps in a new list and redraws every row.
 * Each button builds a JSON body holding the row's apply_id and a status code. It encrypts the
 * body with UtilEncryption and posts it asynchronously to Constant.mainUrl plus the endpoint
 * constant. The adapter never edits its own list after a decision; the owner learns of it through
 * CallBack and must hand back fresh rows with reData.
 */
package com.dormerel.jcteacherside.myClass.adapter

import android.content.Context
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
import com.dormerel.jcteacherside.myClass.bean.ClassApplyListBean.ResultDataBean.DataBean
import com.dormerel.jcteacherside.tool.ToastUtil

import okhttp3.Request

class ClassApplyAdapter : RecyclerView.Adapter<ClassApplyAdapter.ViewHolder> {

    private val context: Context
    /**
     * A var so reData can replace it; getItemCount and onBindViewHolder both read whatever list is
     * current.
     */
    private var data: List<DataBean>
    /**
     * The only way a decision leaves the adapter; it receives 1 once the server has answered
     * either button.
     */
    private val call: CallBack

    constructor(
        data: List<DataBean>,
        context: Context,
        call: CallBack
    ) : super() {
        this.data = data
        this.context = context
        this.call = call
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text and
     * listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView
        var tv1: TextView
        var tv2: TextView
        var btnAgree: Button
        var btnRefuse: Button
        init {
            tv = itemView.findViewById(R.id.tv_ca1)
            tv1 = itemView.findViewById(R.id.tv_ca2)
            tv2 = itemView.findViewById(R.id.tv_ca3)
            btnAgree = itemView.findViewById(R.id.btn_ca5)
            btnRefuse = itemView.findViewById(R.id.btn_ca4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing parent with attachToRoot false lets the item take the parent's layout params
        // while RecyclerView does the attaching itself.
        val view = inflater.inflate(
            R.layout.item_class_apply,
            parent, false
        )
        return ViewHolder(view)
    }

    /**
     * Keeps the given list by reference and rebinds all visible rows at once, with no per-item
     * animation.
     */
    fun reData(data1: List<DataBean>) {
        this.data = data1
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = "姓名：${data[position].class_user_name}"
        holder.tv1.text = "加入班级：${data[position].class_name}"
        holder.tv2.text = "申请时间：${data[position].createtime}"
        // The handler reads data[position] when clicked, using the position captured in this bind.
        holder.btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val js = JsonObject()
                // The server identifies the request by apply_id, not by any user or class id.
                js.addProperty("id",data[position].apply_id)
                // btnAgree (btn_ca5) sends status 2 and btnRefuse (btn_ca4) sends status 3. Nothing
                // else differs between the two requests.
                js.addProperty("status",2)
                // The same endpoint constant serves as the URL suffix and as the first argument to
                // the encryption.
                OkHttpManagerKt.postAsync1(Constant.mainUrl+Constant.passORrefusedClassApply,
                    UtilEncryption.encryption(Constant.passORrefusedClassApply,js,context),object : ResultCallback<String>(){
                        // A failure shows a message; callBack is not run.
                        override fun onError(request: Request, exception: Exception) {
                            ToastUtil.showShortToast("网络异常，请重试")
                        }

                        // The body is not inspected, so any answer counts as done. Both buttons
                        // pass 1, so the owner cannot tell approval from rejection.
                        override fun onResponse(response: String) {
                            call.callBack(1)
                        }

                    })
            }
        })
        holder.btnRefuse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val js = JsonObject()
                js.addProperty("id",data[position].apply_id)
                js.addProperty("status",3)
                OkHttpManagerKt.postAsync1(Constant.mainUrl+Constant.passORrefusedClassApply,
                    UtilEncryption.encryption(Constant.passORrefusedClassApply,js,context),object : ResultCallback<String>(){
                        override fun onError(request: Request, exception: Exception) {
                            ToastUtil.showShortToast("网络异常，请重试")
                        }

                        override fun onResponse(response: String) {
                            call.callBack(1)
                        }

                    })
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * An abstract class rather than an interface, so callers subclass it with object : CallBack().
     */
    abstract class CallBack {
        abstract fun callBack(action: Int)
    }
}

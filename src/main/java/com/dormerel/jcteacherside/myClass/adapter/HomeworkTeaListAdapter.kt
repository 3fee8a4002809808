/*
 * Lists homework assignments, each row showing the assignment name, submitted count over total,
 * the classes it was set for, and its start and end times. Each row has a detail button and a
 * report link, and both open other screens keyed by the row's work_guid. classGuid is fixed when
 * the adapter is made and is sent only with the report. The report opens only when at least one
 * student has submitted; otherwise a toast is shown. reData replaces the list and redraws every
 * row.
 */
package com.dormerel.jcteacherside.myClass.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.myClass.bean.HomeworkTeaListBean.ResultDataBean.DataBean
import com.dormerel.jcteacherside.question.LookDetailActivity
import com.dormerel.jcteacherside.report.ReportActivity
import com.dormerel.jcteacherside.tool.ToastUtil

class HomeworkTeaListAdapter : RecyclerView.Adapter<HomeworkTeaListAdapter.ViewHolder> {

    private val context: Context
    private var data: List<DataBean>
    /**
     * The same for every row, unlike work_guid, which comes from each row's data.
     */
    private val classGuid: String

    constructor(
        data: List<DataBean>,
        context: Context,
        classGuid: String
    ) : super() {
        this.data = data
        this.context = context
        this.classGuid = classGuid
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView
        var tv1: TextView
        var tv2: TextView
        var tvStart :TextView
        var tvEnd : TextView
        var btn: Button
        var tvLook : TextView
        init {
            tv = itemView.findViewById(R.id.tv_hl1)
            tv1 = itemView.findViewById(R.id.tv_hl2)
            tv2 = itemView.findViewById(R.id.tv_hl3)
            tvStart = itemView.findViewById(R.id.tv_start_time)
            tvEnd = itemView.findViewById(R.id.tv_end_time)
            btn = itemView.findViewById(R.id.btn_detail)
            tvLook = itemView.findViewById(R.id.tv_look_report)
        }
    }

    /**
     * Inflated against parent without attaching, so the row keeps the RecyclerView's layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.item_home_list,
            parent, false
        )
        return ViewHolder(view)
    }

    /**
     * Keeps the list by reference and rebinds every visible row.
     */
    fun reData(data1: List<DataBean>) {
        this.data = data1
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = data[position].work_name
        // For example, complete_count 3 and user_count 20 show as "提交：3/20".
        holder.tv1.text = "提交：${data[position].complete_count}/${data[position].user_count}"
        var name = ""
        // Appends each class_name followed by a space, so classes A and B give "A B " with a
        // trailing space. Empty class_data gives the empty range 0..-1, and the text stays "".
        for (i in 0..(data[position].class_data.size-1)) {
            name = "${name}${data[position].class_data[i].class_name} "
        }
        holder.tv2.text = "$name"
        holder.tvStart.text = "开始时间：${data[position].start_time}"
        holder.tvEnd.text = "结束时间：${data[position].end_time}"
        // The detail screen gets only work_guid, with no class id.
        holder.btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(context,LookDetailActivity::class.java)
                intent.putExtra("work_guid",data[position].work_guid)
                context.startActivity(intent)
            }

        })
        holder.tvLook.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // With zero submissions the report screen is never started; only the toast
                // appears.
                if (data[position].complete_count == 0){
                    ToastUtil.showShortToast("暂无学生提交作业，无法查看报告！")
                }else{
                    val intent = Intent(context,ReportActivity::class.java)
                    intent.putExtra("work_guid",data[position].work_guid)
                    // The class chosen in My Class is sent, so the report matches the row's count.
                    intent.putExtra("class_guid",classGuid)
                    context.startActivity(intent)
                }
            }

        })
    }

    /**
     * One row per assignment in the current list.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}

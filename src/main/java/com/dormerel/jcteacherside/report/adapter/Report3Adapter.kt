/*
 * Binds per-student homework entries (DataBean) to RecyclerView rows. Each row shows
 * class_user_name, score_rate with "%", use_time with "s" and createtime. Rows alternate between
 * two background shapes by position parity. The ViewHolder looks up the row's five views once at
 * inflation.
 */
package com.dormerel.jcteacherside.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.report.bean.GetStuHomeworkDetailListBean

class Report3Adapter(private var data: List<GetStuHomeworkDetailListBean.ResultDataBean.DataBean>, private val context: Context) : RecyclerView.Adapter<Report3Adapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = data[position].class_user_name
        // score_rate and use_time are joined as text with no parsing or rounding, so "90" becomes
        // "90%" and "45" becomes "45s".
        holder.tv2.text = data[position].score_rate + "%"
        holder.tv3.text = data[position].use_time + "s"
        // createtime is shown exactly as delivered, without date formatting.
        holder.tv4.text = data[position].createtime

        // alternate row backgrounds
        if (position % 2 != 0) {
            // Position 0 gets shape2, position 1 gets shape1, and so on.
            holder.ll2.setBackgroundResource(R.drawable.shape1)
        } else {
            holder.ll2.setBackgroundResource(R.drawable.shape2)
        }
    }

    override fun getItemCount(): Int = this.data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report3, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv: TextView = itemView.findViewById(R.id.tv_item_re1)
        var tv2: TextView = itemView.findViewById(R.id.tv_item_re2)
        var tv3: TextView = itemView.findViewById(R.id.tv_item_re3)
        var tv4: TextView = itemView.findViewById(R.id.tv_item_re4)
        var ll2: LinearLayout = itemView.findViewById(R.id.ll_re2)

    }
}

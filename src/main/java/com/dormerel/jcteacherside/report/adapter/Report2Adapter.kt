/*
 * Binds knowledge-point results to RecyclerView rows, one row per ResultDataBean, showing
 * detail_name, total_score and score_rate. Each row gets one of two background shapes by position
 * parity. The ViewHolder finds the row's four views once at inflation, so binding only sets text
 * and background.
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
import com.dormerel.jcteacherside.report.bean.GetHomeworKnowledgeBean

class Report2Adapter(private var data: List<GetHomeworKnowledgeBean.ResultDataBean>, private val context: Context) : RecyclerView.Adapter<Report2Adapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = data[position].detail_name
        holder.tv2.text = data[position].total_score.toString()
        // score_rate is shown as delivered with "%" appended, e.g. 85.0 becomes "85.0%".
        holder.tv3.text = data[position].score_rate.toString() + "%"

        // alternate row backgrounds
        if (position % 2 != 0) {
            // Odd positions (1, 3, …) use shape1 and even positions (0, 2, …) use shape2, so the
            // first row always gets shape2.
            holder.ll2.setBackgroundResource(R.drawable.shape1)
        } else {
            holder.ll2.setBackgroundResource(R.drawable.shape2)
        }
    }

    override fun getItemCount(): Int = this.data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report2, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv: TextView = itemView.findViewById(R.id.tv_item_re1)
        var tv2: TextView = itemView.findViewById(R.id.tv_item_re2)
        var tv3: TextView = itemView.findViewById(R.id.tv_item_re3)
        var ll2: LinearLayout = itemView.findViewById(R.id.ll_re2)

    }
}

/*
 * Lists unit names from data, drawing the one at index choose in blue and the others in black. A
 * tap on a name stores its position in choose, reports that position to the UnitCallBack, and then
 * rebinds every row so the highlight moves to the tapped name.
 */
package com.dormerel.jcstudentside.adapter.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.home.bean.LearningContentBean

class LearningContentTopAdapter(private val context: Context, private val data: MutableList<LearningContentBean.ResultDataBean.UnitBean>, private val call: UnitCallBack) :
    RecyclerView.Adapter<LearningContentTopAdapter.ViewHolder>() {


    /**
     * Starts at 0, so the first unit is highlighted before any tap.
     */
    private var choose = 0
    abstract class UnitCallBack {
        abstract fun call(id: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_error_book_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_learing_top, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (choose == position) {
            holder.tv.setTextColor(Color.parseColor("#448AF2"))
        } else {
            holder.tv.setTextColor(Color.parseColor("#000000"))
        }
        holder.tv.text = data[position].detail_name
        holder.tv.setOnClickListener {
            choose = position
            call.call(position)
            // Rebinding all rows is what turns the previously chosen name back to black, since
            // only onBindViewHolder sets the colors.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

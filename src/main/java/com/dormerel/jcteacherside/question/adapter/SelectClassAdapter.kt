/*
 * Lists classes with their name, invitation code and year, each row carrying a checkbox. Tick
 * state lives in checkList by position, not in the views, and getCheck hands that same list back
 * to the caller to read the selections. reData swaps the class list but leaves checkList
 * untouched, so checkList must hold at least as many entries as data.
 */
package com.dormerel.jcteacherside.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.myClass.bean.ClassListBean

class SelectClassAdapter(
    private var data: List<ClassListBean.ResultDataBean.DataBean>,
    private val context: Context,
    private var checkList:MutableList<Boolean>
) : RecyclerView.Adapter<SelectClassAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_class_m1)
        var tv1: TextView = itemView.findViewById(R.id.tv_class_m2)
        var tv2: TextView = itemView.findViewById(R.id.tv_class_m3)
        var ck: CheckBox = itemView.findViewById(R.id.ck_ms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_manage_select, parent, false
            )
        )
    }

    /**
     * Only data is replaced; checkList keeps its old size and values, and each position keeps its
     * old tick.
     */
    fun reData(data1:List<ClassListBean.ResultDataBean.DataBean>){
        data = data1
        notifyDataSetChanged()
    }

    /**
     * Returns the same list object that taps write into, so its contents reflect later taps too.
     */
    fun getCheck():List<Boolean>{
        return checkList
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = data[position].class_name
        holder.tv1.text = "班级邀请码：" + data[position].invitation_code
        holder.tv2.text = "年份：" + data[position].year +"届"
        // Reads the tick by position; a checkList shorter than data throws here.
        holder.ck.isChecked = checkList[position]

        // A click listener, not a change listener, so setting isChecked during bind writes nothing
        // back; by the time a click arrives the box has already toggled, so the stored value is
        // the new state.
        holder.ck.setOnClickListener {
            checkList.set(position,holder.ck.isChecked)
        }

    }

    override fun getItemCount(): Int = data.size
}

/*
 * Shows a single-choice list of lessons. dataChoose is a caller-supplied list of flags parallel to
 * data, and it decides which row is highlighted and checked. A tap on the text, the checkbox or
 * the row calls clickThing. clickThing rewrites the flags, reports the lesson through
 * LessonCallBack and redraws every row. reData swaps in new lessons and clears the flags.
 */
package com.dormerel.jcteacherside.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.home.bean.LearningContentBean

class LearningContentBottomAdapter(private val context: Context,
                                   private var data: List<LearningContentBean.ResultDataBean.LessonBean>,
                                   private var dataChoose: MutableList<Boolean>, private val call: LessonCallBack) : RecyclerView.Adapter<LearningContentBottomAdapter.ViewHolder>() {

    /**
     * dataChoose must hold at least data1.size entries. Flags past that length are left as they
     * were.
     */
    fun reData(data1: List<LearningContentBean.ResultDataBean.LessonBean>){
        data = data1
        for (i in 0..data1.size-1){
            dataChoose[i] = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_learing_bottom,null))
    }

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var tv = itemView.findViewById<TextView>(R.id.tv_lc_bottom)
        var rl = itemView.findViewById<RelativeLayout>(R.id.rl_lc)
        val ck = itemView.findViewById<CheckBox>(R.id.ck_lc_bottom)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set the color and the checked state, so a recycled view never keeps the
        // state of the row it showed before.
        if (dataChoose[position]){
            holder.tv.setTextColor(Color.parseColor("#448AF2"))
            holder.ck.isChecked = true
        }else{
            holder.tv.setTextColor(Color.parseColor("#000000"))
            holder.ck.isChecked = false
        }
        holder.tv.text = data[position].detail_name
        holder.tv.setOnClickListener {
            clickThing(position)
        }
        // The checkbox toggles itself before this runs, but clickThing then sets the flag and
        // rebinds. For example, tapping the already checked box at position 2 unchecks it, sets
        // dataChoose[2] to true, and the rebind checks it again.
        holder.ck.setOnClickListener {
            clickThing(position)
        }
        holder.rl.setOnClickListener {
            clickThing(position)
        }
    }

    // Selects only the clicked item and reports its guid
    private fun clickThing(position: Int) {
        for (i in 0..data.size - 1) {
            dataChoose[i] = (i == position)
        }
        // The callback fires on every tap, including a repeat tap on the row that is already
        // selected, and it runs before the redraw.
        call.call(data[position].detail_guid)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    /**
     * Used the same way as FinishCallBackAddBook: callers subclass it and implement call.
     */
    abstract class LessonCallBack(){
        abstract fun call(id: String)
    }
}

/*
 * Shows school names as item_my_grade rows and forwards tapped indices to a MySchoolCallBack.
 * Unlike the grade adapters, reData lets the host swap in a new list after creation. The swap
 * triggers a full rebind, so labels and click positions follow the new data. Each bind reads
 * data[position] and attaches a listener for that index.
 */
package com.dormerel.jcteacherside.my.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerel.jcteacherside.R

class SchoolAdapter(
    private var data: List<String>,
    private val context: Context,
    private val call: MySchoolCallBack
) : RecyclerView.Adapter<SchoolAdapter.ViewHolder>() {

    abstract class MySchoolCallBack {
        abstract fun callBack(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_my_grade, parent, false)
        )
    }

    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to that list show
     * up on the next bind.
     */
    fun reData(data1:List<String>){
        data= ArrayList()
        data = data1
        // A full rebind is needed because the old and new lists may differ in size and content, so
        // each row's text and index must be redone.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = data[position]
        // If reData shrinks the list, the notify call rebinds the remaining rows, and their
        // listeners then carry the new positions.
        holder.rl.setOnClickListener {
            call.callBack(position)
        }

    }

    override fun getItemCount(): Int {
        return data.size

    }

    @SuppressLint("CutPasteId")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_item_my_grade_name)
        var rl: RelativeLayout = itemView.findViewById(R.id.rl_my_grade)


    }
}

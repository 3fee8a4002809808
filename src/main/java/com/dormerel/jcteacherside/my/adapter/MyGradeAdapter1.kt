/*
 * Shows a list of strings as item_my_grade rows, like MyGradeAdapter, but reports taps through
 * MyGradeCallBackSub. onCreateViewHolder inflates the row, and ViewHolder caches its label and
 * container. onBindViewHolder writes data[position] and sets a listener that forwards that index.
 * The list given to the constructor is the only data source, since nothing here reassigns it.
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

class MyGradeAdapter1(
    private var data: List<String>,
    private val context: Context,
    private val call: MyGradeCallBackSub
) : RecyclerView.Adapter<MyGradeAdapter1.ViewHolder>() {

    /**
     * The host implements this to learn which row was tapped; the index arrives as gradePosition.
     */
    abstract class MyGradeCallBackSub {
        abstract fun callBack(gradePosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_my_grade, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing is in range because getItemCount returns data.size.
        holder.tv.text = data[position]

        holder.rl.setOnClickListener {
            // A recycled holder gets a new listener on each bind, so the reported index always
            // matches its latest binding.
            call.callBack(position)
        }

    }

    override fun getItemCount(): Int {
        return data.size

    }

    @SuppressLint("CutPasteId")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder rather than on every bind.
         */
        var tv: TextView = itemView.findViewById(R.id.tv_item_my_grade_name)
        var rl: RelativeLayout = itemView.findViewById(R.id.rl_my_grade)


    }
}

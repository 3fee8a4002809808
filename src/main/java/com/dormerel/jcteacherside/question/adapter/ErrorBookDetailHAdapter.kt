/*
 * Draws one numbered circle for each entry of data and highlights the circle at index choose in
 * blue and the rest in gray; only the list's size is used, never its strings. Tapping a circle
 * stores its index in choose, passes that index to the callback and then rebinds every row so the
 * highlight moves.
 */
package com.dormerel.jcteacherside.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R

class ErrorBookDetailHAdapter(private var data:List<String>,
                              private val context: Context,
                              private val call:ErrorBookDetailHCallBack)
    : RecyclerView.Adapter<ErrorBookDetailHAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_error_book_detail_h)
    }

    /**
     * Starts at 0, so the first circle is blue before any tap.
     */
    private var choose = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorBookDetailHAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_error_book_detail_h, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ErrorBookDetailHAdapter.ViewHolder, position: Int) {
        if(position == choose){
            holder.tv.setBackgroundResource(R.drawable.circular_blue)
        }else{
            holder.tv.setBackgroundResource(R.drawable.circular_gray2)
        }
        // Labels are 1-based: position 2 shows "3".
        holder.tv.text = "${position+1}"
        holder.tv.setOnClickListener {
            choose = position
            call.call(position)
            // Rebinds every row, not just the tapped one, because the circle that was blue before
            // must be redrawn gray.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = data.size


    /**
     * Callers subclass this to receive the tapped zero-based position.
     */
    abstract class ErrorBookDetailHCallBack{
        abstract fun call(id:Int)
    }

}

/*
 * Shows each string of data as one text row from item_error_book_detail_v. It has no click
 * handling and no state besides the list it was built with, and this class offers no way to swap
 * that list, so new content needs a new adapter.
 */
package com.dormerel.jcteacherside.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R

class ErrorBookDetailVAdapter(
    private var data: List<String>,
    private val context: Context
)
    : RecyclerView.Adapter<ErrorBookDetailVAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_error_book_detail_v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorBookDetailVAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_error_book_detail_v, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ErrorBookDetailVAdapter.ViewHolder, position: Int) {
        // The string is shown exactly as given; MakeQuestionAdapter passes lines that are already
        // formatted as "letter：content".
        holder.tv.text = data[position]
    }

    override fun getItemCount(): Int = data.size



}

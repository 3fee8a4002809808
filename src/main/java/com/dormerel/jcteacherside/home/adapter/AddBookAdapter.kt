/*
 * Binds a list of public book beans to rows, each showing the book's name and a cover that Glide
 * loads from Constant.mainImageUrl joined with the bean's image path. A click listener on the
 * cover reports the book to a FinishCallBackAddBook object that the caller supplies.
 */
package com.dormerel.jcteacherside.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.home.bean.HomeBookBean

/**
 * Shows one cover per book. Tapping a cover passes that book's book_guid to the callback.
 */
class AddBookAdapter(private val context: Context, private val data: List<HomeBookBean.ResultDataBean.PublicBookBean>, private val callback: FinishCallBackAddBook) :
    RecyclerView.Adapter<AddBookAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_add_book, null)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNumber = itemView.findViewById<TextView>(R.id.tv_add_book_number)
        val tvName = itemView.findViewById<TextView>(R.id.tv_add_book_name)
        val iv = itemView.findViewById<ImageView>(R.id.iv_add_book)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].name
        // The URL is a plain string concatenation, so any separator between the base and the image
        // path must already be in one of the two strings.
        Glide.with(context).load(Constant.mainImageUrl + data[position].image).into(holder.iv)
        holder.iv.setOnClickListener {
            // position is the value captured when this row was bound.
            callback.callBack(data[position].book_guid)
        }
    }

    override fun getItemCount() = data.size

    /**
     * Callers subclass this abstract class and implement callBack; a Kotlin lambda cannot be
     * passed because it is not an interface.
     */
    abstract class FinishCallBackAddBook() {
        abstract fun callBack(bookGuid: String)
    }
}

package com.dormerel.jcteacherside.home.adapter.hwl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.home.bean.HomeWorkListBean

/**
 * This is an expandable lesson list where at most one row shows its nested HwlSonAdapter list.
 * workCategoryId is handed to every child adapter.
 */
class HwlAdapter(private val context: Context, private var data: List<HomeWorkListBean.ResultDataBean.LessonBean> , private val workCategoryId: String):
    RecyclerView.Adapter<HwlAdapter.ViewHolder>() {
    // Position of the expanded item, -1 when none is expanded
    private var expandedPosition = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvName = itemView.findViewById<TextView>(R.id.tv_gl_name)
        val rv = itemView.findViewById<RecyclerView>(R.id.rv_gl_list)
        val iv = itemView.findViewById<ImageView>(R.id.iv_grammar_arrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val  view = LayoutInflater.from(context).inflate(R.layout.item_preview_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * expandedPosition is kept, so the same position stays expanded after new data arrives.
     */
    fun reData(data1:  List<HomeWorkListBean.ResultDataBean.LessonBean>){
        data = data1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches reset visibility and the arrow because holders are recycled.
        if (expandedPosition == position){
            holder.rv.visibility = View.VISIBLE
            Glide.with(context).load(R.mipmap.arrow_up).into(holder.iv)
        }else{
            holder.rv.visibility = View.GONE
            Glide.with(context).load(R.mipmap.arrow_down).into(holder.iv)
        }
        holder.tvName.text = data[position].detail_name
        holder.rv.adapter = HwlSonAdapter(context, data[position].list_data,workCategoryId)
        holder.iv.setOnClickListener {
            // Tapping the open row collapses it, and tapping another row moves the expansion
            // there. Refreshing everything redraws the old row collapsed.
            expandedPosition = if (expandedPosition == position) -1 else position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = data.size
}

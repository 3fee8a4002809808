/*
 * Lists the question groups of one lesson. When a checkbox changes, the adapter edits the bean
 * objects in place, and these are the same objects HwlAdapter holds in list_data. The selection
 * therefore survives when HwlAdapter builds a new HwlSonAdapter on a later bind. A row click turns
 * the group's questionData into a Gson JsonObject and passes it as a string extra, together with
 * the category id, when it starts the activity from the adapter's context.
 */
package com.dormerel.jcteacherside.home.adapter.hwl

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.home.bean.HomeWorkListBean
import com.dormerel.jcteacherside.question.MakeQuestionActivity

/**
 * Each row shows a detail with its question counts. The checkbox state is stored in the shared
 * bean's parent_guid. Tapping the row opens MakeQuestionActivity with that detail's questions and
 * workCategoryId.
 */
class HwlSonAdapter(private val context: Context, private val data: List<HomeWorkListBean.ResultDataBean.LessonBean.ListDataBean>, private val workCategoryId: String):
    RecyclerView.Adapter<HwlSonAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvName = itemView.findViewById<TextView>(R.id.tv_grammar_son_name)
        val tvNumber = itemView.findViewById<TextView>(R.id.tv_grammar_son_number)
        val btn = itemView.findViewById<Button>(R.id.iv_grammar_son_lock)
        val rl = itemView.findViewById<RelativeLayout>(R.id.rl_wp)
        val ck = itemView.findViewById<CheckBox>(R.id.ck_son)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val  view = LayoutInflater.from(context).inflate(R.layout.item_hwl_son, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, detail_name "Unit 1" with counts 5 and 20 gives "Unit 1(推荐5题 共20题)".
        holder.tvName.text = "${data[position].detail_name}(推荐${data[position].recommend_count}题 共${data[position].total_count}题)"
        holder.btn.text = "出题"
        // parent_guid "-1" marks the item as checked, "-2" as unchecked
        holder.ck.isChecked = (data[position].parent_guid == "-1")
        // Inside the listener, isChecked already reflects the toggle from this click, so the new
        // state is what gets written. Any parent_guid other than "-1" displays as unchecked.
        holder.ck.setOnClickListener {
            if (holder.ck.isChecked){
                data[position].parent_guid = "-1"
                // Rebinds every row from the beans, so the views match the stored values.
                notifyDataSetChanged()
            }else{
                data[position].parent_guid = "-2"
                notifyDataSetChanged()
            }
        }
        holder.rl.setOnClickListener {
            // This builds {"questionData":[{"book_detail_guid":…,"question_guid":…,"score":…},…]}
            // in list order. An empty or absent questionData gives an empty array.
            val js = JsonObject()
            val jsonArray = JsonArray()
            // orEmpty turns a null list into size 0, which makes the range 0..-1 empty, so the
            // indexing of questionData inside the loop only runs when the list exists.
            for (i in 0..data[position].questionData.orEmpty().size-1){
                val js1 = JsonObject()
                js1.addProperty("book_detail_guid",data[position].questionData[i].book_detail_guid)
                js1.addProperty("question_guid",data[position].questionData[i].question_guid)
                js1.addProperty("score",data[position].questionData[i].score)
                jsonArray.add(js1)
            }
            js.add("questionData",jsonArray)
            val intent = Intent(context, MakeQuestionActivity::class.java)
            // The JSON travels as a string under "js", so the receiving activity has to parse it
            // back.
            intent.putExtra("js",js.toString())
            intent.putExtra("work_category_id",workCategoryId)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = data.size
}

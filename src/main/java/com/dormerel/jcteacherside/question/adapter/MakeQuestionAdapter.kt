/*
 * Builds one card per question with its title, category, score, options and right-answer letters,
 * plus a detail section that folds open and shut. Option i is labelled with optionAs[i], and the
 * options are rendered by a nested ErrorBookDetailVAdapter. The plus and minus buttons write the
 * new score back into the question bean as text and rebind the whole list, so the data list itself
 * holds the edited scores.
 */
package com.dormerel.jcteacherside.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.question.bean.QestionDataByGuidBean
import com.dormerel.jcteacherside.tool.ToastUtil

import java.util.ArrayList

class MakeQuestionAdapter(
    private var data:List<QestionDataByGuidBean.ResultDataBean.QuestionMapBean>,
    private val context: Context)
    : RecyclerView.Adapter<MakeQuestionAdapter.ViewHolder>() {

    /**
     * Maps option index to letter; a question with more than ten options would run past this
     * array.
     */
    private var optionAs = arrayOf("A","B","C","D","E","F","G","H","I","J")

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_ebd_title)
        var rv: RecyclerView = itemView.findViewById(R.id.rv_ebd_answer)
        var type: TextView = itemView.findViewById(R.id.tv_type)
        var ivAdd: ImageView = itemView.findViewById(R.id.iv_add)
        var ivCut: ImageView = itemView.findViewById(R.id.iv_cut)
        var tvScore: TextView = itemView.findViewById(R.id.tv_score)
        var tvDetail: TextView = itemView.findViewById(R.id.tv_detail)
        val ll: LinearLayout = itemView.findViewById(R.id.ll_vis)
        val llDetail: LinearLayout = itemView.findViewById(R.id.ll_detail)
        val tvAnswer: TextView = itemView.findViewById(R.id.tv_ebd_answer_right)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_mq, parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Builds the option lines, e.g. a second option with content "x" becomes "B：x".
        val dataAnswer = ArrayList<String>()
        var i = 0
        val size = data[position].option_data.size
        while(i < size){
            dataAnswer.add("${optionAs[i]}："+data[position].option_data[i].content)
            i++
        }

        // A fresh nested adapter is set on every bind, so a recycled card shows only this
        // question's options.
        holder.rv.adapter = ErrorBookDetailVAdapter(
            dataAnswer,
            context
        )

        holder.tv.text = data[position].title
        holder.type.text = data[position].category_name
        holder.tvScore.text = data[position].score

        holder.ivAdd.setOnClickListener {
            // The score must be integer text, because toInt throws otherwise; e.g. "3" becomes
            // "4".
            var score = data[position].score.toInt()
            score +=1
            data[position].score = score.toString()
            notifyDataSetChanged()

        }
        
        holder.ivCut.setOnClickListener {
            var score = data[position].score.toInt()
            // The lower bound is 1: at "1" only a toast is shown and the score stays put, while
            // "2" drops to "1".
            if(score<=1){
                ToastUtil.showShortToast("分数不能小于1")
            }else{
                score -=1
                data[position].score = score.toString()
                notifyDataSetChanged()
            }

        }

        holder.tvDetail.text = data[position].answer_detail

        // Collect the letters of the options whose guid matches a right answer
        var show = ""
        // Every right-answer guid is compared with every option guid, and the letter of each match
        // is appended in right_option_data order; e.g. matches at options 0 and 2 give "AC". A
        // guid that matches no option adds nothing, and a repeated guid adds its letter twice.
        val size1 = data[position].right_option_data.size
        if(size1 != 0){
            var i = 0
            while(i < size1){
                val answer = data[position].right_option_data[i].option_guid
                var k = 0
                val size = data[position].option_data.size-1
                while (k <= size){
                    if(answer == data[position].option_data[k].option_guid){
                        show += optionAs[k]
                    }
                    k++
                }
                i++
            }

            holder.tvAnswer.text = show

        }else{
            // With no right options listed, placeholder text is shown instead of letters.
            holder.tvAnswer.text = "暂无"
        }

        holder.llDetail.setOnClickListener {
            // Any state other than GONE, INVISIBLE included, is switched to GONE.
            if(holder.ll.visibility == View.GONE){
                holder.ll.visibility = View.VISIBLE
            }else{
                holder.ll.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

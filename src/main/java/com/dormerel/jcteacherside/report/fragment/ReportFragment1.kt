/*
 * Loads a homework report for the work and class ids found in the host activity's intent, then
 * fills score text fields and a pie chart of score bands. initData builds a JSON body, runs it
 * through UtilEncryption together with the endpoint name, and posts it asynchronously without a
 * dialog. All visible work happens in the success callback. A failed request is ignored, so the
 * views keep their layout defaults. The chart is built only when the four band counts add up to
 * more than zero.
 */
package com.dormerel.jcteacherside.report.fragment

import android.graphics.Color
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtFragment
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.report.bean.TeaHomeworkReportBean
import okhttp3.Request
import java.util.ArrayList

/*
* 作业报告1
* */
class ReportFragment1 : BaseKtFragment() {

    override fun setLayout(): Int {
        return R.layout.fragment_report
    }

    override fun initView() {

    }

    override fun initData() {

        var postMsg = JsonObject()

        postMsg.addProperty("work_guid",requireActivity().intent.getStringExtra("work_guid"))
        postMsg.addProperty("class_guid",requireActivity().intent.getStringExtra("class_guid"))

        // The activity!! assertion throws if the fragment is not attached when initData runs. The
        // same endpoint constant is used for the encryption and for the URL.
        val params = UtilEncryption.encryption(Constant.teaHomeworkReport,postMsg,activity!!)

        OkHttpManagerKt.postAsyncNoDialog(
            Constant.mainUrl + Constant.teaHomeworkReport,
            params,
            object : ResultCallback<TeaHomeworkReportBean>() {
                override fun onError(request: Request, exception: java.lang.Exception) {  }

                // This runs later; a reply that arrives after the fragment's view is gone is dropped.
                override fun onResponse(response: TeaHomeworkReportBean) {
                    if (view == null) return

                    var statistical = response.resultData.score_area
                    var stat = response.resultData.statistical_data

                    // These two fields are set without a fallback, so an exception here ends
                    // onResponse before the chart is drawn.
                    requireView().findViewById<TextView>(R.id.tv_re1).text = stat.avg_score.toString()
                    requireView().findViewById<TextView>(R.id.tv_re2).text = "/" + response.resultData.total_score


                    // Any exception while reading or assigning the maximum leaves "0" in its
                    // place. The minimum below works the same way.
                    try {
                        requireView().findViewById<TextView>(R.id.tv_re3).text = stat.max_score
                    }catch (e:Exception){
                        requireView().findViewById<TextView>(R.id.tv_re3).text = "0"
                    }

                    try {
                        requireView().findViewById<TextView>(R.id.tv_re4).text = stat.min_score
                    }catch (e:Exception){
                        requireView().findViewById<TextView>(R.id.tv_re4).text = "0"
                    }

                    try {
                        // The average time is read as a double and truncated toward zero, so 12.8
                        // shows as "12s". On failure the fallback is "0" with no "s" suffix.
                        requireView().findViewById<TextView>(R.id.tv_re5).text = stat.avg_use_time.toDouble().toInt().toString() + "s"
                    }catch (e:Exception){
                        requireView().findViewById<TextView>(R.id.tv_re5).text = "0"
                    }

                    //区域划分  优秀 90-100  良好 80-90  达标 60-80  不及格 <60

                    var total = (statistical.area_90_100 + statistical.area_80_90 + statistical.area_60_80 + statistical.area_0_60)

                    // When all counts are zero, each share would be 0f/0f, which gives NaN, so the
                    // chart is left untouched instead.
                    if (total != 0) {
                        val yVals = ArrayList<PieEntry>()
                        val colors = java.util.ArrayList<Int>()


                        // Float division, so counts 1, 1, 1 give 33.33 each and 1 of 200 gives 0.5.
                        val area_90_100 = (statistical.area_90_100*100f/total)
                        val area_80_90 =   (statistical.area_80_90*100f/total)
                        val area_60_80 =   (statistical.area_60_80*100f/total)
                        val area_0_60 =   (statistical.area_0_60*100f/total)

                        // Zero shares are skipped.
                        // The color is added in the same branch so colors stay index-aligned with
                        // entries.
                        if(area_90_100 != 0f){
                            yVals.add(PieEntry(area_90_100, "优秀"))
                            colors.add(Color.parseColor("#92C161"))
                        }

                        if(area_80_90 != 0f){
                            yVals.add(PieEntry(area_80_90, "良好"))
                            colors.add(Color.parseColor("#0096FF"))
                        }

                        if(area_60_80 != 0f){
                            yVals.add(PieEntry(area_60_80, "达标"))
                            colors.add(Color.parseColor("#FFB202"))
                        }

                        if(area_0_60 != 0f){
                            yVals.add(PieEntry(area_0_60, "不及格"))
                            colors.add(Color.parseColor("#FA735D"))
                        }


                        // Every call looks the chart up again through R.id.pc, and they all reach
                        // the same view.
                        requireView().findViewById<PieChart>(R.id.pc).setEntryLabelTextSize(10f)
                        requireView().findViewById<PieChart>(R.id.pc).centerText = "成绩分布"
                        // The center text size is one third of holeRadius, so a radius of 50 gives
                        // about 16.67.
                        requireView().findViewById<PieChart>(R.id.pc).centerTextSize = requireView().findViewById<PieChart>(R.id.pc).holeRadius / 3
                        requireView().findViewById<PieChart>(R.id.pc).setDrawEntryLabels(true)

                        // The empty label leaves the data set without a name in the legend.
                        val dataSet:PieDataSet = PieDataSet(yVals, "")

                        dataSet.setColors(colors)

                        //创建饼图数据对象
                        val data = PieData(dataSet)

                        //描述设置
                        val str = "成绩分布"
                        val description: Description = Description()
                        description.setText(str)
                        description.setTextColor(Color.WHITE)
                        description.setTextSize(16f)
                        requireView().findViewById<PieChart>(R.id.pc).description = description

                        //饼图内容区域设置
                        requireView().findViewById<PieChart>(R.id.pc).holeColor = Color.parseColor("#FFFFFF")
                        // The top and bottom padding is holeRadius / 8.5, so a radius of 50 gives
                        // about 5.88. The left and right padding stays 0.
                        val offset: Float = (requireView().findViewById<PieChart>(R.id.pc).holeRadius / 8.5).toFloat()
                        requireView().findViewById<PieChart>(R.id.pc).setExtraOffsets(0f, offset, 0f, offset)

                        // The chart holds this same Description object, so this call replaces the
                        // 16f set above, and the text is drawn at 10.
                        description.setTextSize(10f)

                        data.setDrawValues(true) //设置是否显示数据实体(百分比，true:以下属性才有意义)

                        // The values are already percentages, so the formatter only changes how
                        // they are printed.
                        data.setValueFormatter(PercentFormatter())

                        // The data is attached only after all styling is done, and invalidate
                        // forces a redraw with it.
                        requireView().findViewById<PieChart>(R.id.pc).data = data
                        requireView().findViewById<PieChart>(R.id.pc).invalidate()
                    }

                }
            }
        )


    }

}

/*
 * Fetches a province, city and school tree from the server once, lets the user walk it one step at
 * a time, and then posts the chosen school's guid back. initData's response fills myData and
 * builds the adapter. The adapter's single callback moves level forward and refills the list from
 * myData using the stored positions. The header tabs set up in initView move level back the same
 * way. Because each list is built from positions stored on earlier taps, the taps must come in
 * province, city, school order before the confirm dialog can read a guid.
 */
package com.dormerel.jcteacherside.my.activity

import android.app.AlertDialog
import android.view.View
import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.my.adapter.SchoolAdapter
import com.dormerel.jcteacherside.my.bean.SchoolBean
import com.dormerel.jcteacherside.tool.ToastUtil
import kotlinx.android.synthetic.main.activity_school.*
import okhttp3.Request

/**
 * Province → city → school picker. `level` is the current step: 0 shows provinces, 1 cities of
 * `provincePosition`, 2 schools of `cityPosition`, 3 a school has been picked.
 */
class SchoolActivity : BaseKtActivity() {

    /**
     * Assigned only inside initData's response, after myData is filled, so the list and the
     * callbacks always read the same data.
     */
    private lateinit var adapter: SchoolAdapter
    /**
     * Index into myData, set by a tap at level 0 and read by every later level and by the city
     * tab.
     */
    private var provincePosition = 0
    /**
     * Index into the city_data of provincePosition; it is only overwritten by the next city tap,
     * so it is meaningful only for the province that was current when it was set.
     */
    private var cityPosition = 0
    /**
     * Index into the school_data of the current city; the confirm button reads it to pick the
     * guid.
     */
    private var schoolPosition = 0
    /**
     * Only the adapter callback raises this above 0, so the header handlers that check `level`
     * can touch `adapter` only after the list has loaded.
     */
    private var level = 0
    private var provinceName = ""
    private var cityName = ""
    private var schoolName = ""
    /**
     * Names currently shown. Every level change assigns a fresh list and passes it to
     * adapter.reData instead of clearing the old one in place; only the first list object is the
     * one given to the SchoolAdapter constructor.
     */
    private var stringNameList = mutableListOf<String>()
    /**
     * Full tree from the response. It stays empty until that response arrives, and it is never
     * changed after that.
     */
    private var myData = listOf<SchoolBean.ResultDataBean>()
    override fun setLayout(): Int {
        return R.layout.activity_school
    }

    /**
     * Wires the back arrow and the three step tabs. The tabs only move backward; moving forward
     * happens through list taps.
     */
    override fun initView() {
        iv_school_back.setOnClickListener {
            finish()
        }
        // Returns to the province list from any deeper level. The stored positions are kept but
        // are replaced by the next taps, and the label is reset to a single space.
        tv_school_p.setOnClickListener {
            if (level >= 1) {
                level = 0
                iv_school_point1.visibility = View.GONE
                iv_school_point2.visibility = View.GONE
                tv_school_p.setBackgroundResource(R.drawable.circular_blue)
                tv_school_s.setBackgroundResource(R.drawable.circular_white)
                tv_school_l.setBackgroundResource(R.drawable.circular_white)
                stringNameList = mutableListOf()
                // On an empty myData, lastIndex is -1, so 0..-1 is an empty range and nothing is
                // added.
                for (num in 0..myData.lastIndex) {
                    stringNameList.add(myData[num].province_name)
                }
                adapter.reData(stringNameList)
                tv_school_name.text = " "
            }

        }
        // Returns to the city list of the province held in provincePosition, from level 2 or 3
        // only, and shows that province's name alone in the label.
        tv_school_s.setOnClickListener {
            if (level >= 2) {
                iv_school_point1.visibility = View.VISIBLE
                iv_school_point2.visibility = View.GONE
                tv_school_p.setBackgroundResource(R.drawable.circular_blue)
                tv_school_s.setBackgroundResource(R.drawable.circular_blue)
                tv_school_l.setBackgroundResource(R.drawable.circular_white)
                level = 1
                stringNameList = mutableListOf()
                for (num in 0..myData[provincePosition].city_data.lastIndex) {
                    stringNameList.add(myData[provincePosition].city_data[num].city_name)
                }
                adapter.reData(stringNameList)
                provinceName = myData[provincePosition].province_name
                tv_school_name.text = provinceName
            }

        }

        // Only repaints the step markers; `level` and the list stay as they are.
        tv_school_l.setOnClickListener {
            iv_school_point1.visibility = View.VISIBLE
            iv_school_point2.visibility = View.VISIBLE
            tv_school_p.setBackgroundResource(R.drawable.circular_blue)
            tv_school_s.setBackgroundResource(R.drawable.circular_blue)
            tv_school_l.setBackgroundResource(R.drawable.circular_blue)

        }
    }

    /**
     * Requests the tree with school_type 1, with the body built by UtilEncryption for this
     * endpoint. If the request fails, only a toast is shown: the adapter is never created and
     * level stays 0, so the tabs do nothing.
     */
    override fun initData() {
        val js = JsonObject()
        js.addProperty("school_type", 1)
        OkHttpManagerKt.postAsync(Constant.mainUrl + Constant.getSchoolListData,
            UtilEncryption.encryption(Constant.getSchoolListData, js, this@SchoolActivity), object : ResultCallback<SchoolBean>() {
                override fun onError(request: Request, exception: Exception) { ToastUtil.showShortToast("网络异常，请重试") }
                override fun onResponse(response: SchoolBean) {
                    myData = response.resultData
                    // stringNameList is still the initial empty list here, so after this loop it
                    // holds exactly one name per province, in server order.
                    for (num in 0..myData.lastIndex) {
                        stringNameList.add(myData[num].province_name)
                    }
                    // One callback serves every level; `position` means a province, city or school
                    // row depending on `level` at tap time.
                    adapter = SchoolAdapter(stringNameList, this@SchoolActivity, object : SchoolAdapter.MySchoolCallBack() {
                        override fun callBack(position: Int) {
                            when (level) {
                                // A province row was tapped: store its index and replace the list
                                // with that province's city names.
                                0 -> {    //点击省
                                    level = 1
                                    provincePosition = position
                                    stringNameList = mutableListOf()
                                    for (num in 0..myData[provincePosition].city_data.lastIndex) {
                                        stringNameList.add(myData[provincePosition].city_data[num].city_name)
                                    }
                                    adapter.reData(stringNameList)
                                    provinceName = myData[provincePosition].province_name
                                    tv_school_name.text = provinceName
                                    iv_school_point1.visibility = View.VISIBLE
                                    iv_school_point2.visibility = View.GONE
                                    tv_school_p.setBackgroundResource(R.drawable.circular_blue)
                                    tv_school_s.setBackgroundResource(R.drawable.circular_white)
                                    tv_school_l.setBackgroundResource(R.drawable.circular_white)
                                }
                                1 -> {    //点击市
                                    level = 2
                                    cityPosition = position
                                    // Defaults to 0 if the lookup throws. For example, a city with
                                    // three schools gives lastIndex 2 and three names. A city with
                                    // an empty school_data gives -1 and no names. A failed lookup
                                    // leaves 0, so the loop makes one guarded attempt at index 0.
                                    var lastIndex = 0
                                    try {
                                        lastIndex = myData[provincePosition].city_data[cityPosition].school_data.lastIndex
                                    } catch (e: Exception) {
                                    }
                                    stringNameList = mutableListOf()
                                    for (num in 0..lastIndex) {
                                        // Each add is guarded separately, so a failing entry is
                                        // skipped and the remaining names are still added.
                                        try {
                                            stringNameList.add(myData[provincePosition].city_data[cityPosition].school_data[num].school_name)
                                        } catch (e: Exception) {
                                        }
                                    }
                                    adapter.reData(stringNameList)
                                    // Unlike the school lookups above, this read is not guarded.
                                    cityName = myData[provincePosition].city_data[cityPosition].city_name
                                    tv_school_name.text = "$provinceName  $cityName"
                                    iv_school_point1.visibility = View.VISIBLE
                                    iv_school_point2.visibility = View.GONE
                                    tv_school_p.setBackgroundResource(R.drawable.circular_blue)
                                    tv_school_s.setBackgroundResource(R.drawable.circular_blue)
                                    tv_school_l.setBackgroundResource(R.drawable.circular_white)
                                }
                                2 -> {    //点击学校
                                    level = 3
                                    schoolPosition = position
                                    // If this lookup throws, schoolName keeps whatever value it
                                    // held before, which is an empty string on the first pick.
                                    try {
                                        schoolName = myData[provincePosition].city_data[cityPosition].school_data[schoolPosition].school_name
                                    } catch (e: Exception) {
                                    }
                                    // Joins the three names with two spaces, e.g. provinceName
                                    // "A", cityName "B" and schoolName "C" give "A  B  C".
                                    tv_school_name.text = "$provinceName  $cityName  $schoolName"
                                    iv_school_point1.visibility = View.VISIBLE
                                    iv_school_point2.visibility = View.VISIBLE
                                    tv_school_p.setBackgroundResource(R.drawable.circular_blue)
                                    tv_school_s.setBackgroundResource(R.drawable.circular_blue)
                                    tv_school_l.setBackgroundResource(R.drawable.circular_blue)
                                    // Asks the user to confirm. The negative button only cancels
                                    // the dialog; the positive button sends the guid.
                                    val builder = AlertDialog.Builder(this@SchoolActivity)
                                    builder.setTitle("提示")
                                    builder.setMessage("确定设置为我的学校吗")
                                    builder.setNegativeButton("取消") { dialog, which -> dialog.cancel() }
                                    builder.setPositiveButton("确定") { dialog, which ->
                                        val schoolGuid = myData[provincePosition].city_data[cityPosition].school_data[schoolPosition].school_guid
                                        val js = JsonObject()
                                        js.addProperty("school_guid", schoolGuid)
                                        // The screen closes only on a successful response; on
                                        // error it stays open with a message.
                                        OkHttpManagerKt.postAsync1NoDialog(Constant.mainUrl + Constant.updateUserBaseData,
                                            UtilEncryption.encryption(Constant.updateUserBaseData, js, this@SchoolActivity), object : ResultCallback<String>() {
                                                override fun onError(request: Request, exception: Exception) { ToastUtil.showShortToast("网络异常，请重试") }
                                                override fun onResponse(response: String) {
                                                    finish()
                                                }
                                            })
                                    }
                                    val dialog = builder.create()
                                    dialog.show()
                                }
                                // The list still shows the schools of the same city, so position
                                // indexes the same school_data. schoolName and the label are not
                                // refreshed here.
                                3 -> {   //设置我的学校
                                    // At this level the dialog asks about the school tapped now.
                                    level = 3
                                    schoolPosition = position
                                    val builder = AlertDialog.Builder(this@SchoolActivity)
                                    builder.setTitle("提示")
                                    builder.setMessage("确定设置为我的学校吗")
                                    builder.setNegativeButton("取消") { dialog, which -> dialog.cancel() }
                                    builder.setPositiveButton("确定") { dialog, which ->
                                        val schoolGuid = myData[provincePosition].city_data[cityPosition].school_data[schoolPosition].school_guid
                                        val js = JsonObject()
                                        js.addProperty("school_guid", schoolGuid)
                                        // Same request as in the level-2 branch; only the outcome
                                        // of the call decides whether the screen closes.
                                        OkHttpManagerKt.postAsync1NoDialog(Constant.mainUrl + Constant.updateUserBaseData,
                                            UtilEncryption.encryption(Constant.updateUserBaseData, js, this@SchoolActivity), object : ResultCallback<String>() {
                                                override fun onError(request: Request, exception: Exception) { ToastUtil.showShortToast("网络异常，请重试") }
                                                override fun onResponse(response: String) {
                                                    finish()
                                                }
                                            })
                                    }
                                    val dialog = builder.create()
                                    dialog.show()
                                }
                            }
                        }
                    })
                    // The list appears only now, once the adapter exists and holds the province
                    // names.
                    rv_school.adapter = adapter
                }
            })
    }
}

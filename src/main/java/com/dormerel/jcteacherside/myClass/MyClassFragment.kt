/*
 * Shows a teacher's class screen. On every resume it fetches the class list, fills a spinner with
 * class names and restores the last chosen index from shared preferences. It then loads either
 * homework or class-test records for the chosen class into a RecyclerView. Two toggle buttons set
 * selectUrl, which picks the endpoint addSonData posts to, and the spinner listener updates
 * classGuid and the saved index before reloading. classGuid and myData are shared between the
 * network callbacks, the listener and the click handlers.
 */
package com.dormerel.jcteacherside.myClass

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtFragment
import com.dormerel.jcteacherside.base.Constant
import com.dormerel.jcteacherside.base.SharedPreferencesUtils
import com.dormerel.jcteacherside.base.UtilEncryption
import com.dormerel.jcteacherside.http.OkHttpManagerKt
import com.dormerel.jcteacherside.http.ResultCallback
import com.dormerel.jcteacherside.myClass.adapter.HomeworkTeaListAdapter
import com.dormerel.jcteacherside.myClass.bean.ClassListBean
import com.dormerel.jcteacherside.myClass.bean.HomeworkTeaListBean

import java.lang.ref.WeakReference

import okhttp3.Request

class MyClassFragment : BaseKtFragment() {
    /**
     * Replaced wholesale by each addData response; MySelectedListener indexes it by spinner
     * position, which works because the spinner adapter is built from this list in the same order.
     */
    private var myData: MutableList<ClassListBean.ResultDataBean.DataBean> = ArrayList()
    /**
     * Guid of the selected class, sent as class_guid and passed as "uid" to the member screens; it
     * stays "" until a class list response sets it.
     */
    private var classGuid: String = ""
    // 0 = homework list, 1 = class test list
    private var selectUrl = 0

    override fun initView() {
        kotlin.run {
            requireView().findViewById<LinearLayout>(R.id.ll_my_class_m).setOnClickListener {
                startActivity(Intent(activity!!, ManageClassActivity::class.java))
            }
            // classGuid is read at click time, so a tap before the class list arrives passes "" as
            // the extra.
            requireView().findViewById<ImageView>(R.id.iv_green1).setOnClickListener {
                val intent = Intent(activity!!, MemberAuditActivity::class.java)
                intent.putExtra("uid", classGuid)
                startActivity(intent)
            }
            requireView().findViewById<ImageView>(R.id.iv_red1).setOnClickListener {
                val intent = Intent(activity!!, MemberManagementActivity::class.java)
                intent.putExtra("uid", classGuid)
                startActivity(intent)
            }
            // Each toggle restyles both buttons, switches selectUrl and reloads for the same
            // classGuid, so changing tabs keeps the selected class.
            requireView().findViewById<Button>(R.id.btn_hw).setOnClickListener {
                requireView().findViewById<Button>(R.id.btn_hw).setBackgroundResource(R.drawable.shape_button_green)
                requireView().findViewById<Button>(R.id.btn_hw).setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<Button>(R.id.btn_tt).setBackgroundResource(R.drawable.shape_button_gray)
                requireView().findViewById<Button>(R.id.btn_tt).setTextColor(Color.parseColor("#000000"))
                selectUrl = 0
                addSonData(classGuid)
            }
            requireView().findViewById<Button>(R.id.btn_tt).setOnClickListener {
                requireView().findViewById<Button>(R.id.btn_hw).setBackgroundResource(R.drawable.shape_button_gray)
                requireView().findViewById<Button>(R.id.btn_tt).setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<Button>(R.id.btn_hw).setTextColor(Color.parseColor("#000000"))
                requireView().findViewById<Button>(R.id.btn_tt).setBackgroundResource(R.drawable.shape_button_green)
                selectUrl = 1
                addSonData(classGuid)
            }

        }
    }

    override fun initData() {

    }

    /**
     * Posts page 1 with limit 99, with the body produced by UtilEncryption.encryption from the
     * endpoint name and JSON; onError does nothing, so a failed request leaves the spinner as it
     * was.
     */
    private fun addData() {
        val js = JsonObject()
        js.addProperty("page", 1)
        js.addProperty("limit", 99)
        val url = Constant.mainUrl + Constant.classList
        OkHttpManagerKt.postAsync(url, UtilEncryption.encryption(Constant.classList, js, requireActivity()), object : ResultCallback<ClassListBean>() {
            override fun onError(request: Request, exception: Exception) {

            }

            override fun onResponse(response: ClassListBean) {
                myData = response.getResultData().getData()
                if (myData.size != 0) {
                    val dataSp: MutableList<String> = ArrayList()
                    for (i in 0..(myData.size - 1)) {
                        val str = myData[i].getClass_name()
                        dataSp.add(str)
                    }
                    val spinnerAdapter = ArrayAdapter(activity!!, R.layout.item_selete, dataSp)
                    spinnerAdapter.setDropDownViewResource(R.layout.item_dropdown)
                    // The prompt always shows the first class's name, whatever index is restored
                    // below.
                    requireView().findViewById<Spinner>(R.id.spinner).setPrompt(response.getResultData().getData().get(0).getClass_name())
                    requireView().findViewById<Spinner>(R.id.spinner).setAdapter(spinnerAdapter)
                    // Restore the previously selected class, falling back to the first one
                    val number = SharedPreferencesUtils.getMyClassNumber(requireActivity())
                    // With no saved index (-1) neither the selection nor classGuid changes, so
                    // addSonData below requests with whatever classGuid is already held, which
                    // starts as "".
                    if (number != -1) {
                        // A saved index beyond the current list, e.g. 3 when only two classes come
                        // back, makes myData[number] throw, and the catch falls back to index 0.
                        try {
                            requireView().findViewById<Spinner>(R.id.spinner).setSelection(number)
                            classGuid = myData[number].getClass_guid()
                        } catch (e: Exception) {
                            requireView().findViewById<Spinner>(R.id.spinner).setSelection(0)
                            classGuid = myData[0].getClass_guid()
                        }
                    }
                    addSonData(classGuid)
                    // Registered after the restore and first load; from then on, user selections
                    // go through MySelectedListener.
                    requireView().findViewById<Spinner>(R.id.spinner).setOnItemSelectedListener(MySelectedListener(this@MyClassFragment))
                } else {
                    // With no classes an empty adapter and a fixed prompt are set and addSonData
                    // is not called, so the RecyclerView keeps whatever it last showed.
                    val dataSp: MutableList<String> = ArrayList()
                    val spinnerAdapter = ArrayAdapter(activity!!, R.layout.item_selete, dataSp)
                    spinnerAdapter.setDropDownViewResource(R.layout.item_dropdown)
                    requireView().findViewById<Spinner>(R.id.spinner).setPrompt("未加入班级")
                    requireView().findViewById<Spinner>(R.id.spinner).setAdapter(spinnerAdapter)

                }
            }

        })

    }

    /**
     * Holds the fragment only weakly. On each selection it saves the position to shared
     * preferences, which addData reads on the next resume, then sets classGuid from myData and
     * reloads the list.
     */
    class MySelectedListener(fragment: MyClassFragment) : AdapterView.OnItemSelectedListener {
        private val fragmentWeakReference: WeakReference<MyClassFragment>
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
            val fragment: MyClassFragment = fragmentWeakReference.get()!!
            // Position maps straight into myData because the spinner items were added from it in
            // order.
            fragment.classGuid = fragment.myData.get(position).getClass_guid()
            SharedPreferencesUtils.saveMyClassNumber(fragment.requireActivity(), position)
            fragment.addSonData(fragment.classGuid)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}

        init {
            fragmentWeakReference = WeakReference(fragment)
        }
    }

    /**
     * Sends {"page":1,"limit":99,"where":{"time_type":365,"class_guid":...}}. When selectUrl is 0
     * the endpoint is homeworkTeaList, otherwise classTestTeaList. The same endpoint name goes
     * both to encryption and onto mainUrl.
     */
    fun addSonData(classGuid: String) {
        val js = JsonObject()
        js.addProperty("page", 1)
        js.addProperty("limit", 99)
        val where = JsonObject()
        where.addProperty("time_type", 365)
        where.addProperty("class_guid", classGuid)
        js.add("where", where)
        // This initial value is overwritten on the next statement.
        var str = Constant.homeworkTeaList
        str =
            if (selectUrl == 0) Constant.homeworkTeaList else Constant.classTestTeaList

        val url = Constant.mainUrl + str

        // Every response installs a new HomeworkTeaListAdapter built with the parameter classGuid;
        // because requests are asynchronous, if two overlap the one that returns last decides what
        // is shown.
        OkHttpManagerKt.postAsync(url, UtilEncryption.encryption(str, js, requireActivity()), object : ResultCallback<HomeworkTeaListBean>() {
            override fun onError(request: Request, exception: Exception) {

            }

            override fun onResponse(response: HomeworkTeaListBean) {
                requireView().findViewById<RecyclerView>(R.id.rv_my_class).setAdapter(HomeworkTeaListAdapter(response
                    .getResultData().getData(),requireActivity(),classGuid))
            }

        })
    }

    /**
     * Refetches the class list each time the fragment resumes, for example after one of the
     * launched activities closes, which also re-runs the restore and the list load.
     */
    override fun onResume() {
        super.onResume()
        addData()
    }

    /**
     * Layout that every findViewById call in this fragment resolves against.
     */
    override fun setLayout(): Int {
        return R.layout.fragment_my_class
    }
}

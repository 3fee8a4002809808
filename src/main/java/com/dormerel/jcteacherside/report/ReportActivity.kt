/*
 * Shows a three-page report screen with a back button that finishes the activity. initData builds
 * the three report fragments, passes them in list order to ReportViewPagerAdapter, and binds the
 * pager to the tab layout, which then takes each tab's label from the adapter's page titles.
 */
package com.dormerel.jcteacherside.report

import androidx.fragment.app.Fragment
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.report.adapter.ReportViewPagerAdapter
import com.dormerel.jcteacherside.report.fragment.ReportFragment1
import com.dormerel.jcteacherside.report.fragment.ReportFragment2
import com.dormerel.jcteacherside.report.fragment.ReportFragment3
import kotlinx.android.synthetic.main.activit_report.*

class ReportActivity : BaseKtActivity() {

    private lateinit var overallFragment: ReportFragment1
    private lateinit var studentsFragment: ReportFragment3
    private lateinit var knowledgeFragment: ReportFragment2

    override fun initView() {
        iv_rp_back.setOnClickListener { finish() }
    }

    override fun initData() {
        val  fragmentList= mutableListOf<Fragment>()
        overallFragment = ReportFragment1()
        knowledgeFragment = ReportFragment2()
        studentsFragment = ReportFragment3()
        fragmentList.add(overallFragment)
        // List order decides the tab, not the field name: index 1 holds ReportFragment3, so it
        // gets the adapter's second title.
        fragmentList.add(studentsFragment)
        fragmentList.add(knowledgeFragment)

        val adapter = ReportViewPagerAdapter(supportFragmentManager, fragmentList)
        vp_re.offscreenPageLimit = 6
        vp_re.adapter = adapter
        tb_re.setupWithViewPager(vp_re)

    }

    override fun setLayout(): Int = R.layout.activit_report

}

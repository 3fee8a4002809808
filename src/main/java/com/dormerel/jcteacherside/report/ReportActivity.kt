package com.dormerel.jcteacherside.report

import androidx.fragment.app.Fragment
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.report.adapter.ReportViewPagerAdapter
import com.dormerel.jcteacherside.report.fragment.ReportFragment1
import com.dormerel.jcteacherside.report.fragment.ReportFragment2
import com.dormerel.jcteacherside.report.fragment.ReportFragment3
import com.dormerel.jcteacherside.report.fragment.ReportFragment4
import kotlinx.android.synthetic.main.activit_report.*

class ReportActivity : BaseKtActivity() {

    private lateinit var fragment1: ReportFragment1
    private lateinit var fragment2: ReportFragment3
    private lateinit var fragment3: ReportFragment2
    private lateinit var fragment4: ReportFragment4

    override fun initView() {
        iv_rp_back.setOnClickListener { finish() }
    }

    override fun initData() {
        val  fragmentList= mutableListOf<Fragment>()
        fragment1 = ReportFragment1()
        fragment3 = ReportFragment2()
        fragment2 = ReportFragment3()
        fragmentList.add(fragment1)
        fragmentList?.add(fragment2)
        fragmentList?.add(fragment3)

        // Adapter order sets tab order: page 0 is ReportFragment1, page 1 ReportFragment3, page 2
        // ReportFragment2, matched by index to the adapter's titles.
        val adapter = ReportViewPagerAdapter(supportFragmentManager, fragmentList)
        // A limit of 6 is above the three pages, so every page stays alive when switching tabs.
        vp_re.offscreenPageLimit = 6
        vp_re.adapter = adapter
        // Must run after the adapter is set so the tabs take their labels from getPageTitle.
        tb_re.setupWithViewPager(vp_re)

    }

    override fun setLayout(): Int = R.layout.activit_report

}

/*
 * Pager adapter that returns fragments from a fixed list by position and labels each page from
 * titles at the same index. A fourth fragment would make getPageTitle index past the array.
 */
package com.dormerel.jcteacherside.report.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ReportViewPagerAdapter(fm: FragmentManager?, private val data: List<Fragment>) : FragmentPagerAdapter(fm!!) {

    var titles = arrayOf("整体分析", "学生学情", "知识点盘点")

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}

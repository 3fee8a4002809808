/*
 * Hosts three tab fragments (home, my class, my) in nav_host_fragment behind a bottom navigation
 * bar. initData creates the fragments and shows home. The selection listener then calls
 * switchFragment, which hides the fragment at currentFragment and shows the chosen one, adding it
 * on first use. Fragments are hidden rather than replaced, so each keeps its view while another
 * tab is shown. initView also clears the bar's icon tint and sizes every icon to 24dp.
 */
package com.dormerel.jcteacherside

import android.util.TypedValue
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.home.HomeFragment
import com.dormerel.jcteacherside.my.MyFragment
import com.dormerel.jcteacherside.myClass.MyClassFragment

import kotlin.math.roundToInt

class MainActivity : BaseKtActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_main
    }

    //fragment的集合
    private lateinit var fragmentArray: Array<Fragment>

    //当前fragment的索引
    private var currentFragment = 0

    override fun initView() {
        findViewById<BottomNavigationView>(R.id.nav_view)
            .setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // A null tint list lets icons draw in their own drawable colors instead of the bar's tint
        // colors.
        findViewById<BottomNavigationView>(R.id.nav_view).itemIconTintList = null
        adjustNavigationIcoSize(findViewById<BottomNavigationView>(R.id.nav_view))
    }

    override fun initData() {
        val homeFragment: Fragment = HomeFragment()
        val myClassFragment: Fragment = MyClassFragment()
        val myFragment: Fragment = MyFragment()
        fragmentArray = arrayOf(homeFragment, myClassFragment, myFragment)
        // Only home is committed here, so it is the visible fragment at start, which matches
        // currentFragment = 0.
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, homeFragment).show(homeFragment).commit()
        for (i in 0 until fragmentArray.size - 1) {
            val mBeginTransaction = this@MainActivity.supportFragmentManager.beginTransaction()
            if (!fragmentArray[i].isAdded) {
                mBeginTransaction.add(R.id.nav_host_fragment, fragmentArray[i])
            }
        }
    }

    /**
     * Maps navigation1, navigation2 and navigation3 to indices 0, 1 and 2. Choosing the tab
     * already shown does nothing beyond returning true, which keeps it marked as selected. Any
     * other id returns false, and the bar then leaves its selection unchanged.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.navigation1 -> {
                    if (currentFragment != 0) {
                        switchFragment(currentFragment, 0)
                        currentFragment = 0
                    }
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation2 -> {
                    if (currentFragment != 1) {
                        switchFragment(currentFragment, 1)
                        currentFragment = 1
                    }
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation3 -> {
                    if (currentFragment != 2) {
                        switchFragment(currentFragment, 2)
                        currentFragment = 2
                    }
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    /**
     * Reaches the menu view as child 0 of the bar and sets each item's R.id.icon view to 24 x 24
     * dp, converted to pixels with the screen density. For example, at density 2.0, 24dp becomes
     * 48 px.
     */
    private fun adjustNavigationIcoSize(navigation: BottomNavigationView) {
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            val iconView = menuView.getChildAt(i).findViewById<View>(R.id.icon)
            val layoutParams = iconView.layoutParams
            val displayMetrics = resources.displayMetrics
            // 这里可以设置图片尺寸
            val height = 24
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height.toFloat(),
                displayMetrics
            ).roundToInt()
            val width = 24
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                width.toFloat(),
                displayMetrics
            ).roundToInt()
            iconView.layoutParams = layoutParams
        }
    }

    /**
     * Does everything in one transaction: hide the outgoing fragment, add the incoming one if it
     * was never added, and show it. commitAllowingStateLoss lets the switch commit even after the
     * activity state is saved, at the cost that the change may not survive a state restore.
     */
    private fun switchFragment(CurrentPosition: Int, NextShowPosition: Int) {
        val mBeginTransaction = supportFragmentManager.beginTransaction()
        mBeginTransaction.hide(fragmentArray[CurrentPosition])
        if (!fragmentArray[NextShowPosition].isAdded) {
            mBeginTransaction.add(R.id.nav_host_fragment, fragmentArray[NextShowPosition])
        }
        mBeginTransaction.show(fragmentArray[NextShowPosition]).commitAllowingStateLoss()
    }
}

/*
 * The list is built once in initData. Each array entry is split at commas into name, number and
 * sort key, then sorted. Rows are shown through a SimpleAdapter that maps "name" and "number" to
 * the two text views. The sorted list and the rows share positions, so a tapped position indexes
 * countries directly.
 */
package com.dormerel.jcteacherside.login.ui

import android.content.Intent
import android.widget.ImageView
import android.widget.ListView
import android.widget.SimpleAdapter
import com.dormerel.jcteacherside.R
import com.dormerel.jcteacherside.base.BaseKtActivity
import com.dormerel.jcteacherside.login.ui.country.CountryComparator
import com.dormerel.jcteacherside.login.ui.country.CountrySortModel

/**
 * Lists the countries of R.array.country_code_list ("name,+code,sort key") in CountryComparator
 * order; a tap returns the country's name and number to the caller.
 */
class CountryActivity : BaseKtActivity() {

    override fun setLayout(): Int = R.layout.activity_country

    override fun initView() {
        findViewById<ImageView>(R.id.iv_country_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val countries = resources.getStringArray(R.array.country_code_list).map {
            // An entry with fewer than three comma parts throws IndexOutOfBoundsException, and a
            // comma inside a name shifts the parts. E.g. "Chile,+56,zhili" gives number "+56" and
            // key "zhili".
            val parts = it.split(",")
            CountrySortModel(parts[0], parts[1], parts[2])
        }.sortedWith(CountryComparator())
        val rows = countries.map { mapOf("name" to it.countryName, "number" to it.countryNumber) }
        val list = findViewById<ListView>(R.id.lv_country)
        list.adapter = SimpleAdapter(this, rows, R.layout.item_country, arrayOf("name", "number"),
            intArrayOf(R.id.tv_country_name, R.id.tv_country_number))
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("countryName", countries[position].countryName)
                .putExtra("countryNumber", countries[position].countryNumber))
            finish()
        }
    }
}

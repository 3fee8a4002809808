/*
 * A plain holder for a name, a number, its stripped copy and a sort key, all filled by the
 * constructor; contactPhoto is left null there.
 */
package com.dormerel.jcteacherside.login.ui.country;

import android.graphics.drawable.Drawable;

public class CountryModel {
	/**
	 * 名字
	 */
	public String countryName;
	/**
	 * 电话号码
	 */
	public String countryNumber;
	/**
	 * 电话号码
	 */
	public String simpleCountryNumber;
	/**
	 * 排序键
	 */
	public String countrySortKey;
	/**
	 * 联系人头像
	 */
	public Drawable contactPhoto;

	public CountryModel(String name, String number,String key)
	{
		countryName = name;
		countryNumber = number;
		countrySortKey = key;
		// For "+86 138-0000 0000" this yields "+8613800000000"; a null number leaves
		// simpleCountryNumber null.
		if(countryNumber!=null)
			simpleCountryNumber = number.replaceAll("\\-|\\s", "");   // 去除 "-"号，空格
	}
}

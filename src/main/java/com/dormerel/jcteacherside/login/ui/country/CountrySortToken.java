/*
 * Groups three string forms of one name; the constructor starts each as an empty string rather
 * than null.
 */
package com.dormerel.jcteacherside.login.ui.country;

public class CountrySortToken {
	/**
	 * 简拼
	 */
	public String simpleSpell;
	/**
	 * 全拼
	 */
	public String wholeSpell;
	/**
	 * 中文
	 */
	public String chName;

	public CountrySortToken() {
		simpleSpell = "";
		wholeSpell = "";
		chName = "";
	}
}

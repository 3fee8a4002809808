/*
 * sortLetters is the key's first character, uppercased: "zhongguo" gives "Z", while "1abc", an
 * empty key or null gives "#".
 */
package com.dormerel.jcteacherside.login.ui.country;

/**
 * A country with the letter it is sorted and grouped under: "A" to "Z", or "#" for any other start.
 */
public class CountrySortModel extends CountryModel {
	/**
	 * 排序字母
	 */
	public String sortLetters;

	public CountrySortModel(String name, String number, String key) {
		super(name, number, key);
		String first = key == null || key.isEmpty() ? "#" : key.substring(0, 1).toUpperCase();
		sortLetters = first.matches("[A-Z]") ? first : "#";
	}
}

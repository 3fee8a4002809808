/*
 * Ranks CountrySortModel entries by their sortLetters string alone; no other part of the model
 * affects the order.
 */
package com.dormerel.jcteacherside.login.ui.country;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> {

	public int compare(CountrySortModel o1, CountrySortModel o2) {
		// 按字母排序，@ 放最前，# 放最后
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		} else if (o1.sortLetters.equals("@")
				|| o2.sortLetters.equals("#")) {
			return -1;
		} else if (o1.sortLetters.equals("#")
				|| o2.sortLetters.equals("@")) {
			return 1;
		} else {
			// Neither side is a marker, so plain String order applies: "B" against "A" gives a
			// positive result.
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
		
	}

}

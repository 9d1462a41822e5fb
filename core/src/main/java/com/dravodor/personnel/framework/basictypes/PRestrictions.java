package com.dravodor.personnel.framework.basictypes;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * IN restrictions over long value lists: the values are split into blocks of at most
 * {@link #MAX_VALUES} so that no single IN list grows beyond what the database takes; a row
 * matches when it matches one of the returned criteria. An empty value list gives one criterion
 * that matches nothing.
 */
public class PRestrictions {

	public static final int MAX_VALUES = 1000;

	public static List<Criterion> in(String property, String[] values) {
		return in(property, Arrays.asList(values));
	}

	public static List<Criterion> in(String property, Collection<String> values) {
		// The values are copied first, so slicing works on a list of fixed size and order.
		List<String> all = new ArrayList<>(values);
		List<Criterion> result = new ArrayList<>();
		if (all.isEmpty()) {
			// A single empty IN is returned, not an empty list, so the result still matches
			// nothing.
			result.add(Restrictions.in(property, all));
			return result;
		}
		for (int from = 0; from < all.size(); from += MAX_VALUES) {
			// 2500 values give three blocks: 0..999, 1000..1999 and 2000..2499. Each block is
			// copied out of the subList view.
			result.add(Restrictions.in(property, new ArrayList<>(all.subList(from, Math.min(all.size(), from + MAX_VALUES)))));
		}
		return result;
	}
}

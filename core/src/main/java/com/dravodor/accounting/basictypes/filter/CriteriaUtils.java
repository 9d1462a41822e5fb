/*
 * Each add method appends at most one criterion to the junction and adds nothing when the value is
 * absent or empty, so an unset search field leaves the query unrestricted. The eq, ne, ge and le
 * overloads convert booleans, dates and enums to their stored text before building the
 * restriction.
 */
package com.dravodor.accounting.basictypes.filter;

import com.branerix.igf.core.types.PersistableEnum;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import java.time.LocalDate;
import java.util.Date;
import java.util.Optional;
import java.util.function.Function;

/**
 * Small helpers that add filter conditions of the search models to a junction. Dates are
 * compared as stored ("yyyy-MM-dd"), booleans as "T"/"F", enums by their stored value.
 */
public class CriteriaUtils {

	/**
	 * Only static helpers, so no instances are made.
	 */
	private CriteriaUtils() {
	}

	/**
	 * An empty string counts as absent, so clearing a field removes its condition.
	 */
	public static void addEqualsIfPresent(Junction elements, String property, Optional<String> value) {
		value.filter(v -> !v.isEmpty()).ifPresent(v -> elements.add(Restrictions.eq(property, v)));
	}

	public static void addWildcardIfPresent(Junction elements, String property, Optional<String> value) {
		// Delegates, so the empty check and wildcard translation of the String overload apply here
		// too.
		value.ifPresent(v -> addWildcardIfPresent(elements, property, v));
	}

	/** Adds a LIKE condition for a non-empty value; "*" and "?" of the user become "%" and "_". */
	public static void addWildcardIfPresent(Junction elements, String property, String value) {
		if (value == null || value.isEmpty()) {
			return;
		}
		// Without any of the four wildcard characters plain equality is used; otherwise LIKE,
		// where a typed "%" or "_" also acts as a wildcard. Example: "AB*1?" becomes "AB%1_",
		// while "AB1" stays an equality.
		if (value.indexOf('*') < 0 && value.indexOf('?') < 0 && value.indexOf('%') < 0 && value.indexOf('_') < 0) {
			elements.add(Restrictions.eq(property, value));
		} else {
			elements.add(Restrictions.like(property, value.replace('*', '%').replace('?', '_')));
		}
	}

	public static void addBoolean(Junction elements, String property, boolean value) {
		elements.add(eq(property, value));
	}

	public static void addGeIfPresent(Junction elements, String property, Optional<String> value) {
		// Compares as text, which for stored "yyyy-MM-dd" dates gives date order because the
		// fixed-width parts run from year down to day.
		value.filter(v -> !v.isEmpty()).ifPresent(v -> elements.add(Restrictions.ge(property, v)));
	}

	public static void addLeIfPresent(Junction elements, String property, Optional<String> value) {
		value.filter(v -> !v.isEmpty()).ifPresent(v -> elements.add(Restrictions.le(property, v)));
	}

	public static <T> void addIfPresent(Junction elements, Optional<T> value, Function<T, Criterion> criterion) {
		// The criterion function runs only for a present value, so it need not handle absence.
		value.ifPresent(v -> elements.add(criterion.apply(v)));
	}

	public static Criterion eq(String property, boolean value) {
		return Restrictions.eq(property, BooleanMapper.toString(value));
	}

	public static Criterion eq(String property, Boolean value) {
		// A null Boolean yields an IS NULL condition rather than no condition.
		return value == null ? Restrictions.isNull(property) : eq(property, value.booleanValue());
	}

	public static Criterion eq(String property, LocalDate value) {
		// LocalDate.toString yields the ISO "yyyy-MM-dd" text the dates are stored in; a null date
		// throws NullPointerException.
		return Restrictions.eq(property, value.toString());
	}

	public static Criterion eq(String property, PersistableEnum value) {
		return Restrictions.eq(property, PersistableEnumUtils.toSQLPropertyValue(value));
	}

	public static Criterion ne(String property, OpenItemType value) {
		return Restrictions.ne(property, PersistableEnumUtils.toSQLPropertyValue(value));
	}

	public static Criterion ge(String property, Date value) {
		return Restrictions.ge(property, DateMapper.toString(value));
	}

	public static Criterion ge(String property, LocalDate value) {
		return Restrictions.ge(property, value.toString());
	}

	public static Criterion le(String property, Date value) {
		return Restrictions.le(property, DateMapper.toString(value));
	}

	public static Criterion le(String property, LocalDate value) {
		return Restrictions.le(property, value.toString());
	}
}

package com.dravodor.accounting.basictypes.filter;

import com.dravodor.base.persistency.criterion.Criterion;
import java.util.Date;
import com.dravodor.base.persistency.criterion.Junction;
import java.time.LocalDate;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import java.util.Optional;
import com.branerix.igf.core.types.PersistableEnum;

public class CriteriaUtils {

	public static void addEqualsIfPresent(Junction arg0, String arg1, Optional<String> arg2) {
		throw new UnsupportedOperationException("CriteriaUtils.addEqualsIfPresent");
	}

	public static void addWildcardIfPresent(Junction arg0, String arg1, Optional<String> arg2) {
		throw new UnsupportedOperationException("CriteriaUtils.addWildcardIfPresent");
	}

	public static Criterion eq(String arg0, boolean arg1) {
		throw new UnsupportedOperationException("CriteriaUtils.eq");
	}

	public static Criterion eq(String arg0, LocalDate arg1) {
		throw new UnsupportedOperationException("CriteriaUtils.eq");
	}

	public static void addBoolean(Junction arg0, String arg1, boolean arg2) {
		throw new UnsupportedOperationException("CriteriaUtils.addBoolean");
	}

	public static Criterion eq(String arg0, PersistableEnum arg1) {
		throw new UnsupportedOperationException("CriteriaUtils.eq");
	}

	public static void addGeIfPresent(Junction arg0, String arg1, Optional<String> arg2) {
		throw new UnsupportedOperationException("CriteriaUtils.addGeIfPresent");
	}

	public static void addLeIfPresent(Junction arg0, String arg1, Optional<String> arg2) {
		throw new UnsupportedOperationException("CriteriaUtils.addLeIfPresent");
	}

	public static Object addIfPresent(Junction arg0, Optional<LocalDate> arg1, Object arg2) {
		throw new UnsupportedOperationException("CriteriaUtils.addIfPresent");
	}

	public static Criterion ge(String arg0, Date arg1) {
		throw new UnsupportedOperationException("CriteriaUtils.ge");
	}

	public static Criterion eq(String arg0, Boolean arg1) {
		throw new UnsupportedOperationException("CriteriaUtils.eq");
	}

	public static Criterion ne(String arg0, OpenItemType arg1) {
		throw new UnsupportedOperationException("CriteriaUtils.ne");
	}
}

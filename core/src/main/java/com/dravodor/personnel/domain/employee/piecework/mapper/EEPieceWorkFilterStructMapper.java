/*
 * Turns EEPieceWorkFilterStructs into a Criterion. Each struct becomes a conjunction on the
 * current row version with optional employee and date-overlap terms, and several structs are
 * joined by OR.
 */
package com.dravodor.personnel.domain.employee.piecework.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkFilterStruct;
import com.dravodor.serverbase.basictypes.VDate;

public final class EEPieceWorkFilterStructMapper {

	private EEPieceWorkFilterStructMapper() {
	}

	/** Rows matching any of the structs; no struct at all selects the current (open-ended) rows. */
	public static Criterion toFilter(EEPieceWorkFilterStruct[] filters) {
		// A null array and an empty array are treated alike.
		if (filters == null || filters.length == 0) {
			return Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString());
		}
		Disjunction disjunction = Restrictions.disjunction();
		for (EEPieceWorkFilterStruct fs : filters) {
			disjunction.add(toFilter(fs));
		}
		return disjunction;
	}

	/** The rows of the employee whose validity overlaps the range. */
	public static Criterion toFilter(EEPieceWorkFilterStruct fs) {
		Junction list = Restrictions.conjunction();
		// This term is always present, so a struct with every field empty selects the same rows as
		// no struct.
		list.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
		if (!isEmpty(fs.oidEmployee)) {
			list.add(Restrictions.eq("oidemployee", fs.oidEmployee));
		}
		// Overlap test: validfrom must be at or before untilDate and validuntil at or after
		// fromDate, and either bound may be left out.
		if (!isEmpty(fs.untilDate)) {
			list.add(Restrictions.le("validfrom", fs.untilDate));
		}
		if (!isEmpty(fs.fromDate)) {
			list.add(Restrictions.ge("validuntil", fs.fromDate));
		}
		return list;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}

/*
 * Builds the criterion for searching allocation foundations. The two end-date restrictions are
 * always included, plus an equality test for each given field, all joined with AND.
 */
package com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

/** Criterion of the allocation-foundations query: current rows, filtered by each non-empty field. */
public class CompanyAllocationFoundationsFilterStructMapper {

	public static Criterion toFilter(String oidPCompany, String location, String trade, String postalCode, String city) {
		List<Criterion> list = new ArrayList<Criterion>();
		// Only rows whose effectiveuntil and validuntil both equal VDate's maximum date string
		// match, so rows with a set end drop out.
		list.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
		list.add(Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
		add(list, "oidpcompany", oidPCompany);
		add(list, "location", location);
		add(list, "trade", trade);
		add(list, "postalcode", postalCode);
		add(list, "city", city);
		return Restrictions.conjunction(list.toArray(new Criterion[list.size()]));
	}

	private static void add(List<Criterion> list, String column, String value) {
		// Values that StringMapper.isNullString accepts add no restriction, so they do not narrow
		// the result.
		if (!StringMapper.isNullString(value)) {
			list.add(Restrictions.eq(column, value));
		}
	}
}

package com.dravodor.personnel.domain.pcompany.foundations.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CCompanyFoundationsFilterStruct;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns the company filter into a criterion over the time-dependent company tables (all of which
 * carry oidpcompany and the four period columns): the company of the given key, and either the
 * current rows or the rows in effect and valid at the given time points.
 */
public class CompanyFoundationsFilterStructMapper {

	/** the current rows (effective and valid until the maximum date) of the filtered companies */
	public static Criterion toFilter(CCompanyFoundationsFilterStruct[] filters) {
		// Without any key filter only the two current-row restrictions remain, so every company
		// matches.
		List<Criterion> list = companies(filters);
		list.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
		list.add(Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
		return Restrictions.conjunction(list.toArray(new Criterion[list.size()]));
	}

	/** the rows of the filtered companies in effect at effective and valid at valid */
	public static Criterion toFilter(CCompanyFoundationsFilterStruct[] filters, Date effective, Date valid) {
		List<Criterion> list = companies(filters);
		// Both bounds are inclusive, so a period whose until-day equals the given time point still
		// matches.
		list.add(Restrictions.le("effectivefrom", DateMapper.toString(effective)));
		list.add(Restrictions.ge("effectiveuntil", DateMapper.toString(effective)));
		list.add(Restrictions.le("validfrom", DateMapper.toString(valid)));
		list.add(Restrictions.ge("validuntil", DateMapper.toString(valid)));
		return Restrictions.conjunction(list.toArray(new Criterion[list.size()]));
	}

	private static List<Criterion> companies(CCompanyFoundationsFilterStruct[] filters) {
		List<Criterion> list = new ArrayList<Criterion>();
		List<Criterion> keys = new ArrayList<Criterion>();
		if (filters != null) {
			for (CCompanyFoundationsFilterStruct filter : filters) {
				if (!StringMapper.isNullString(filter.pCompanyKey)) {
					// One lookup and one equality per filter entry. A duplicate key adds a
					// duplicate equality that leaves the result unchanged.
					keys.add(Restrictions.eq("oidpcompany",
							PCompany.getPCompanyByPCompanyKey(filter.pCompanyKey).getObjectid()));
				}
			}
		}
		// An empty disjunction is never added, so no keys means no company restriction at all.
		if (!keys.isEmpty()) {
			list.add(Restrictions.disjunction(keys.toArray(new Criterion[keys.size()])));
		}
		return list;
	}
}

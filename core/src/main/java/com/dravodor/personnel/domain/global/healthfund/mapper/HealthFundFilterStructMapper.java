/*
 * Builds the persistence Criterion for health fund searches. Each public toFilter and-s a period
 * restriction with the criterion that filters() builds from the filter structs. filters() turns
 * each struct into one alternative through toCriterion, which collects the set fields and, through
 * like(), the non-blank texts. When there is nothing to restrict at either level, the result is
 * the always-true SQL restriction 1 = 1.
 */
package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStruct;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns the health fund filters into a criterion over HEALTHFUNDALL_V: the filters are or-ed, the
 * fields of one filter and-ed; texts match as prefix.
 */
public class HealthFundFilterStructMapper {

	/** the filters on the current periods (open in effect and validity) */
	public static Criterion toFilter(HealthFundFilterStruct[] filters) {
		// Open periods are those whose effectiveuntil and validuntil equal VDate's maximum date
		// string.
		return Restrictions.conjunction(
			Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
			Restrictions.eq("validuntil", VDate.getDateMaxAsString()),
			filters(filters));
	}

	/** the filters on the periods in effect at effectiveTimePoint and valid at validTimePoint */
	public static Criterion toFilter(HealthFundFilterStruct[] filters, Date effectiveTimePoint, Date validTimePoint) {
		// Both bounds are inclusive, so a period matches when a time point equals its from or
		// until date.
		return Restrictions.conjunction(
			Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
			Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
			Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
			Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
			filters(filters));
	}

	private static Criterion filters(HealthFundFilterStruct[] filters) {
		if (filters == null || filters.length == 0) {
			// With no filters, only the period bounds restrict the rows.
			return Restrictions.sqlRestriction("1 = 1");
		}
		Criterion[] alternatives = new Criterion[filters.length];
		for (int i = 0; i < filters.length; i++) {
			alternatives[i] = toCriterion(filters[i]);
		}
		return Restrictions.disjunction(alternatives);
	}

	private static Criterion toCriterion(HealthFundFilterStruct f) {
		List<Criterion> and = new ArrayList<>();
		// A field counts only when its discriminator is true; a null field or a false
		// discriminator leaves the column unrestricted.
		if (f.typeOfHealthFund != null && f.typeOfHealthFund.discriminator()) {
			and.add(Restrictions.eq("typeofhealthfund", f.typeOfHealthFund.typeOfHealthFund().value()));
		}
		if (f.answerBack != null && f.answerBack.discriminator()) {
			and.add(Restrictions.eq("answerback", AnswerBackEnumMapper.toString(f.answerBack.answerBack())));
		}
		if (f.administrateByUser != null && f.administrateByUser.discriminator()) {
			// The flag is stored as the text T or F.
			and.add(Restrictions.eq("administratebyuser", f.administrateByUser.administrateByUser() ? "T" : "F"));
		}
		like(and, "healthfundkey", f.healthFundKey);
		like(and, "shortdescription", f.shortDescription);
		like(and, "longdescription", f.longDescription);
		like(and, "stdcompanyno", f.standardCompanyNumber);
		like(and, "postalcode", f.postalCode);
		like(and, "city", f.city);
		if (and.isEmpty()) {
			// A struct with nothing set matches every row, so one such struct makes the whole
			// disjunction match all rows of the period.
			return Restrictions.sqlRestriction("1 = 1");
		}
		return Restrictions.conjunction(and.toArray(new Criterion[0]));
	}

	private static void like(List<Criterion> and, String column, String value) {
		// Blank values are skipped and the others trimmed: " Ber " becomes the pattern Ber%.
		if (value != null && !value.trim().isEmpty()) {
			and.add(Restrictions.like(column, value.trim() + "%"));
		}
	}
}

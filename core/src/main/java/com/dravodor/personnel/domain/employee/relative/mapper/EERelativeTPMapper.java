/*
 * Copies a client's history struct into an EERelativeTP through its setters. Date texts are parsed
 * by DateMapper, and a blank until date becomes VDate's maximal date, so the period is open-ended.
 */
package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.personnel.domain.employee.relative.EERelativeHistoryStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Bean {@code eeRelativeTPIdlMapper}. */
public class EERelativeTPMapper implements IEERelativeTPMapper {

	/** Copies the client's values into the period; an open end (blank until date) is the maximal date. */
	@Override
	public void fillEERelativeTP(EERelativeTP tp, EERelativeHistoryStruct s) {
		if (s.timePeriod != null) {
			tp.setEffectiveFrom(DateMapper.toDate(s.timePeriod.effectiveFrom));
			tp.setEffectiveUntil(untilDate(s.timePeriod.effectiveUntil));
			// Without its valid part the valid dates stay as they were, and a missing time period
			// leaves all four dates untouched; the remaining values are always overwritten.
			if (s.timePeriod.tps != null) {
				tp.setValidFrom(DateMapper.toDate(s.timePeriod.tps.validFrom));
				tp.setValidUntil(untilDate(s.timePeriod.tps.validUntil));
			}
		}
		tp.setSurName(StringMapper.toString(s.surName));
		tp.setFirstName(StringMapper.toString(s.firstName));
		tp.setDateOfBirth(DateMapper.toDate(s.dateOfBirth));
		tp.setDegreeRelationShip(s.degreeRelationShip);
		tp.setCAFlagCalculation(s.caFlagCalculation);
		tp.setDoPayment(s.doPayment);
		tp.setCAPaymentUntil(DateMapper.toDate(s.caPaymentUntil));
		tp.setCACertProvided(s.caCertProvided);
	}

	/**
	 * Blank or null text means no end, so the maximal date is returned instead of parsing.
	 */
	private static java.util.Date untilDate(String text) {
		return StringMapper.isNullString(text) ? VDate.getDateMax() : DateMapper.toDate(text);
	}
}

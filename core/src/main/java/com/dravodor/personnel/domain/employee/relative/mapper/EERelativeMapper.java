/*
 * Converts between a relative's period and its transfer struct. map builds an EERelativeStruct
 * from a root part, which holds the relative and a summary of its employee, and a history part,
 * which holds the period's dates and values. Dates leave as text through DateMapper, and strings
 * pass through StringMapper. fillEERelative works the other way but only attaches the employee
 * named in the struct. The array form maps the periods element by element.
 */
package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.personnel.domain.employee.EERootStruct;
import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeHistoryStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeRootStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** Bean {@code eeRelativeIdlMapper}. */
public class EERelativeMapper implements IEERelativeMapper {

	/** The relative's only own value is its employee: taken from the struct when not yet set. */
	@Override
	public void fillEERelative(EERelative eeRelative, EERelativeStruct struct) {
		// Each link of the chain root, ee, oidTs is checked, so a partial struct leaves the
		// relative unchanged; an employee that is already set is never replaced.
		if (eeRelative.getEmployee() == null && struct.root != null && struct.root.ee != null && struct.root.ee.oidTs != null
				&& !StringMapper.isNullString(struct.root.ee.oidTs.objectid)) {
			eeRelative.setEmployee(IEmployeePersistencyManager.getInstance().getEmployee(struct.root.ee.oidTs.objectid));
		}
	}

	/** The period with its relative and employee; null gives null. */
	@Override
	public EERelativeStruct map(EERelativeTP tp) {
		if (tp == null) {
			return null;
		}
		EERelative relative = tp.getEERelative();
		Employee ee = tp.getEmployee();
		// Without an employee the root still carries a placeholder: a null object reference,
		// personnel number 0 and an empty company id. An employee without a company also gets an
		// empty company id.
		EERootStruct eeStruct = ee == null ? new EERootStruct(ObjectMapper.toIdl(null), 0, "")
				: new EERootStruct(ObjectMapper.toIdl(ee), ee.getPersonnelnumber(),
						ee.getPCompany() == null ? "" : ee.getPCompany().getObjectid());
		EERelativeRootStruct root = new EERelativeRootStruct(ObjectMapper.toIdl(relative), eeStruct);

		EERelativeHistoryStruct h = new EERelativeHistoryStruct();
		h.oidTs = ObjectMapper.toIdl(tp);
		// Both periods are copied; the valid period is nested inside the effective period's
		// struct.
		h.timePeriod = new EETimePeriodStruct(DateMapper.toString(tp.getEffectiveFrom()), DateMapper.toString(tp.getEffectiveUntil()),
				new TimePeriodStruct(DateMapper.toString(tp.getValidFrom()), DateMapper.toString(tp.getValidUntil())));
		h.surName = StringMapper.toString(tp.getSurName());
		h.firstName = StringMapper.toString(tp.getFirstName());
		h.dateOfBirth = DateMapper.toString(tp.getDateOfBirth());
		h.degreeRelationShip = tp.getDegreeRelationShip();
		h.caFlagCalculation = tp.getCAFlagCalculation();
		h.doPayment = tp.getDoPayment();
		h.caPaymentUntil = DateMapper.toString(tp.getCAPaymentUntil());
		h.caCertProvided = tp.getCACertProvided();
		return new EERelativeStruct(root, h);
	}

	@Override
	public EERelativeStruct[] map(EERelativeTP[] tps) {
		// A null array gives an empty result, but null elements stay null in the result, as
		// map(EERelativeTP) returns null for them.
		if (tps == null) {
			return new EERelativeStruct[0];
		}
		EERelativeStruct[] result = new EERelativeStruct[tps.length];
		for (int i = 0; i < tps.length; i++) {
			result[i] = map(tps[i]);
		}
		return result;
	}
}

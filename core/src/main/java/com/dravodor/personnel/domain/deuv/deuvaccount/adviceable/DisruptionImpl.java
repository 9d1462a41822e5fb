package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAttendance;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import java.util.Date;

/**
 * Interruption of the paid employment by an absence (DEUVEmployee.makeAbsenttime puts
 * UNTERBRECHUNG_BEGINN on the first day of the absence, valid until its end, and
 * UNTERBRECHUNG_ENDE on the day after it, or on the day after journalizing while it lasts).
 * <p>
 * At the begin the interruption message is made and held hidden (read-only) as the disruption of
 * the employee: from the payment start of the current state up to the day before the absence,
 * with its payment. Reason 51 (wage-replacement benefit) for the keys of the absences an EEL
 * certificate is made for (DEUVAttendance.isEelKey) that belong to the calendar-month
 * group (DEUVEmployee.isCalendary), except 1.1, which DEUVEmployee.makeAbsenceUntil never lets
 * move the payment start; the code names no long reason for it, so 51.01. No key is known for
 * 52 (parental leave) or 53 (statutory service): other keys make no interruption.
 * <p>
 * A withdrawal during the absence sends the hidden message (DEUVEmployee.makeLeave). At the end
 * it is sent if the absence covers a full calendar month or ends on the withdrawal day
 * (DEUVEmployee.isDisruption), with the ATZ difference (56) for the absence, and the payment
 * start moves to the day after the absence; otherwise it is dropped and the payment goes on.
 */
public class DisruptionImpl extends Adviceable {
	/** the interruption reasons 51, 52 and 53, which count by calendar months */
	public static boolean isCalendarymonth(int iValue) {
		return iValue == 51 || iValue == 52 || iValue == 53;
	}

	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN, TypeOfDeuvTriggerEnum.UNTERBRECHUNG_ENDE);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// isAdviceable lets only the two interruption types through, so every trigger that is not
		// the begin is the end.
		if (trigger.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN) {
			makeBegin(de, trigger);
		} else {
			makeEnd(de, trigger);
		}
	}

	private static void makeBegin(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		String key = trigger.getDEUVAbsentTimeKey();
		// nothing to interrupt without a current state (see WithdrawalImpl)
		if (de.isLeavedOrInvalid() || !de.isCalendary(key) || "1.1".equals(key) || !DEUVAttendance.isEelKey(key)) {
			return;
		}
		// The period runs from the payment start up to the day before the absence. An absence from
		// the 10th gives a period until the 9th.
		DEUVAccount disruption = newLeave(de, DateHelper.yesterday(trigger.getValidFrom()), DEUVAccount._51_01, 51);
		// an absence from the payment start on leaves an empty period: nothing paid, never sent
		if (!DateHelper.after(disruption.getValidFrom(), disruption.getValidUntil())) {
			disruption.computePayment();
		}
		// It is stored first and then made read-only. It stays unsent until makeEnd or a
		// withdrawal makes it saveable.
		disruption.updateDbme();
		disruption.makeReadOnly();
		de.setDisruption(disruption);
		// makeEnd needs the end of the absence for the ATZ difference and for the new payment
		// start.
		de.setAbsenceUntil(trigger.getValidUntil());
	}

	static void makeEnd(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		DEUVAccount disruption = de.getDisruption();
		Date absenceUntil = de.getAbsenceUntil();
		// An end with no matching begin, for example a key without an interruption or no current
		// state at the begin, only clears what is held.
		if ((disruption == null) || (absenceUntil == null)) {
			de.clearDisruption();
			return;
		}
		if (de.isAbsenceHidden()) {
			if (!de.isDisruption(trigger.getValidFrom())) {
				de.clearDisruption();
				de.clearAbsenceUntil();
				return;
			}
			// not sent when empty or already reported by a later message (the annual message moved the payment start past it)
			if (DateHelper.after(disruption.getValidAfter(), de.getPaymentFrom())) {
				disruption.makeSaveable();
				de.addCurrent(disruption);
			}
		}
		// The clearing comes last, after both steps that work from the end of the absence.
		de.makeDifferenceATZ(absenceUntil);
		de.setPaymentFromByAbsenceUntil();
		de.clearDisruption();
		de.clearAbsenceUntil();
	}
}

package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAbsentTime;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAttendance;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import java.util.Date;

/**
 * Entry after sickness (trigger EINTRITT_NACH_KRANK): an absence of key 4.7 may only begin on the
 * entry day (EEAbsentTimeTP.checkEL); DEUVEmployee.makeAbsenttime puts this trigger on the day after
 * it (makeAbsenceUntil also moves the payment start there), and DEUVTrigger.isEntry counts it as an
 * entry. The employment is reported from that day: EntryImpl makes no registration on an entry day
 * a 4.7 absence begins on (isSickAtEntry), and this class makes the registration the entry would
 * have made (EntryImpl.register with the start of the absence as the entry day: 10, 13 or the
 * successor's and insolvency reasons, or only the state), from the day after the absence. Only
 * where no registration stands (none yet, or after a de-registration).
 */
public class DiseasedEntryImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.EINTRITT_NACH_KRANK);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// This runs only where no registration stands. An entry that EntryImpl already registered,
		// on a day without a 4.7 absence, makes nothing here.
		if (!de.isLeavedOrInvalid()) {
			return;
		}
		Date sickFrom = getSickFrom(de, trigger.getValidFrom());
		// no such absence any more (changed after the trigger was stored): the trigger day counts as the entry
		EntryImpl.register(de, trigger, sickFrom != null ? sickFrom : trigger.getValidFrom());
	}

	/**
	 * The start of the absence of key 4.7 that ends the day before the day (adjacent ones joined, as
	 * DEUVEmployee.initEEAbsenttimes joins them into the block the trigger follows).
	 */
	private static Date getSickFrom(DEUVEmployee de, Date day) {
		// The joining needs the absences in ascending order of start. Example: 4.7 from the 3rd to
		// the 5th and from the 6th to the 9th form one block, so a trigger on the 10th gives the
		// 3rd.
		Date begin = null;
		Date next = null;
		for (DEUVAbsentTime each : new DEUVAttendance(de).getDEUVAbsentTimes()) {
			if (!DEUVAttendance.FZ_EL_4_7.equals(each.getDEUVAbsentTimeKey())) {
				continue;
			}
			// A 4.7 absence that does not begin on the day after the previous one's end starts a
			// new block. next is null before the first one.
			if (!DateHelper.equal(each.getValidFrom(), next)) {
				begin = each.getValidFrom();
			}
			next = DateHelper.tomorrow(each.getValidUntil());
			// Only a block ending the day before the trigger counts. Blocks ending earlier are
			// passed over.
			if (DateHelper.equal(next, day)) {
				return begin;
			}
		}
		return null;
	}

	/** an absence of key 4.7 begins on the entry day: the registration waits for the day after it */
	static boolean isSickAtEntry(DEUVEmployee de, Date entry) {
		// Only the start is compared, so a 4.7 absence that begins after the entry day does not
		// hold back the registration.
		for (DEUVAbsentTime each : new DEUVAttendance(de).getDEUVAbsentTimes()) {
			if (DEUVAttendance.FZ_EL_4_7.equals(each.getDEUVAbsentTimeKey()) && DateHelper.equal(each.getValidFrom(), entry)) {
				return true;
			}
		}
		return false;
	}
}

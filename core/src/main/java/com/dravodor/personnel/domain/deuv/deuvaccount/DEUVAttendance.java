package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.eel.EelAdvice;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The absences of an employee as the DEUV messages see them: the periods of the absences whose
 * absent time type carries a DEUV absent time key ("4.1", "10.9", ...), oldest first.
 */
public class DEUVAttendance {
	/** absence from the entry day on (EEAbsentTimeTP.checkEL): the registration follows on the day after it (EINTRITT_NACH_KRANK) */
	public static final String FZ_EL_4_7 = "4.7";
	public static final String FZ_EO_10_10 = "10.10";
	/** leave of the month-limit group (counted from one month after its start) */
	public static final String FZ_FUQ_1_9_4 = "1.9.4";
	public static final String FZ_KGK_4_11 = "4.11";
	/** sickness benefit (Krankengeld) */
	public static final String FZ_KKG_10_9 = "10.9";
	/** death of the employee */
	public static final String FZ_T_9_9 = "9.9";

	/**
	 * Keys whose absence ends the insured employment at its first day (withdrawal without waiting
	 * for a month): none is known in the absent time keys the code names, so no key counts.
	 */
	private static final Set<String> WITHDRAWAL_KEYS = new HashSet<>();
	/** keys reported at once: those ending the insured employment */
	private static final Set<String> UNDELAYED_KEYS = WITHDRAWAL_KEYS;
	/** the keys of the absences an EEL certificate (Entgeltersatzleistung) is made for */
	private static final Set<String> EEL_KEYS = new HashSet<>(Arrays.asList(EelAdvice.getDeuvAbsentTimeKeys(0)));

	/**
	 * Null with the default constructor. Then there are no absences and isReason34 is always
	 * false.
	 */
	private final DEUVEmployee mDEUVEmployee;
	/**
	 * Built once on first access and then kept, so later changes to the employee's absences are
	 * not seen.
	 */
	private DEUVAbsentTime[] mAbsentTimes;

	public DEUVAttendance() {
		this(null);
	}

	public DEUVAttendance(DEUVEmployee dEUVEmployee) {
		mDEUVEmployee = dEUVEmployee;
	}

	/** the DEUV-relevant absences of the employee, valid at the current state, by their start */
	public DEUVAbsentTime[] getDEUVAbsentTimes() {
		if (mAbsentTimes == null) {
			List<DEUVAbsentTime> result = new ArrayList<>();
			if (mDEUVEmployee != null) {
				// Asks for the whole range from 1900-01-01 up to the maximum date.
				for (EEAbsentTimeTP tp : mDEUVEmployee.getEmployee().getEffectiveEEAbsentTimes(VDate.getDateMax(),
						DateMapper.toDate("1900-01-01"))) {
					// An entry without an absence or an absent time is skipped, as is one whose
					// type has no DEUV key.
					AbsentTime absentTime = tp.getEEAbsentTime() == null ? null : tp.getEEAbsentTime().getAbsentTime();
					String key = absentTime == null ? null : absentTime.getDEUVAbsentTimeKey();
					if (!StringMapper.isNullString(key)) {
						result.add(new DEUVAbsentTime(tp.getValidFrom(), tp.getValidUntil(), key));
					}
				}
			}
			// Sorted by start, so getAbsentTime returns the earliest absence covering a day when
			// periods overlap.
			result.sort((a, b) -> DateHelper.compare(a.getValidFrom(), b.getValidFrom()));
			mAbsentTimes = result.toArray(new DEUVAbsentTime[0]);
		}
		return mAbsentTimes;
	}

	/** the absence valid on the day, or null */
	private DEUVAbsentTime getAbsentTime(Date date) {
		// The first match wins.
		for (DEUVAbsentTime each : getDEUVAbsentTimes()) {
			if (DateHelper.between(date, each.getValidFrom(), each.getValidUntil())) {
				return each;
			}
		}
		return null;
	}

	/** an absence of this key is reported at once (withdrawal at its start, entry after it) */
	public static boolean isUndelayed(String string) {
		return string != null && UNDELAYED_KEYS.contains(string);
	}

	/** an absence of this key ends the insured employment for its duration */
	public static boolean isWithdrawalByAbsence(String string) {
		return string != null && WITHDRAWAL_KEYS.contains(string);
	}

	/** the employee is withdrawn on the day by an absence of a withdrawal key */
	public boolean isWithdrawalByAbsence(Date date) {
		DEUVAbsentTime absentTime = getAbsentTime(date);
		return absentTime != null && isWithdrawalByAbsence(absentTime.getDEUVAbsentTimeKey());
	}

	/**
	 * Reason 34 (end of the insured employment after an interruption of more than one month): the
	 * day lies in an absence of the month-limit group after its first month.
	 */
	public boolean isReason34(Date date) {
		DEUVAbsentTime absentTime = getAbsentTime(date);
		// Only keys of the month-limit group count, and without an employee nothing counts.
		if (absentTime == null || mDEUVEmployee == null || !mDEUVEmployee.isMonthlimit(absentTime.getDEUVAbsentTimeKey())) {
			return false;
		}
		try {
			return mDEUVEmployee.isAfterTimeMonth(date);
		} catch (com.dravodor.base.exception.BusinessDomainException e) {
			return false;
		}
	}

	/** the day lies in an absence an EEL certificate is made for */
	public boolean isEelAbsence(Date date) {
		DEUVAbsentTime absentTime = getAbsentTime(date);
		return absentTime != null && isEelKey(absentTime.getDEUVAbsentTimeKey());
	}

	/** an EEL certificate (Entgeltersatzleistung) is made for an absence of this key */
	public static boolean isEelKey(String key) {
		// The keys are those EelAdvice gives for 0, read once when the class is loaded.
		return EEL_KEYS.contains(key);
	}
}

package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import java.util.Date;
import java.util.List;

/**
 * Values of the DBVO block (Vorerkrankungen): the earlier incapacities of the same kind (same DEUV
 * absence key) as the absence of the advice.
 */
public class EelDbvoHelper {
	/** the number of earlier incapacities of the last twelve months */
	public static int getAnzahlAu(EelEmployee eelEmployee) {
		return earlier(eelEmployee, 12).size();
	}

	/** the i-th earlier incapacity of the last twelve months (oldest first) */
	public static EEAbsentTimeTP getFehlzeit(EelEmployee eelEmployee, int i) {
		// Each call queries the absences anew. An i not below getAnzahlAu throws
		// IndexOutOfBoundsException.
		return earlier(eelEmployee, 12).get(i);
	}

	/**
	 * The incapacities of the same kind that end within the given number of months before the
	 * absence of the advice, together with that absence itself (oldest first).
	 */
	public static EEAbsentTimeTP[] getFehlzeiten(EelEmployee eelEmployee, int months) {
		List<EEAbsentTimeTP> result = earlier(eelEmployee, months);
		// The absence of the advice is appended last. EelDbltHelper.getAnrechenbareVorerkrankungen
		// relies on this by starting at length - 2.
		result.add(eelEmployee.getEEAbsentTimeTP());
		return result.toArray(new EEAbsentTimeTP[0]);
	}

	private static List<EEAbsentTimeTP> earlier(EelEmployee eelEmployee, int months) {
		EEAbsentTimeTP own = eelEmployee.getEEAbsentTimeTP();
		Date until = DateHelper.yesterday(own.getValidFrom());
		// The window counts back from the day before the absence. An absence from 15 March with 6
		// months gives 14 September to 14 March.
		Date from = DateHelper.addMonths(until, -months);
		String key = own.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey();
		List<EEAbsentTimeTP> result = EelValues.absences(eelEmployee, from, until, new String[] { key });
		// This drops the absence itself and any absence starting on or after its start.
		result.removeIf(tp -> !DateHelper.before(tp.getValidFrom(), own.getValidFrom()));
		return result;
	}
}

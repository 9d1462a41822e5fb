package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;

public class EelDbvoHelper {
	public static Object getAnzahlAu(EelEmployee eelEmployee) {
		return null;
	}

	public static EEAbsentTimeTP getFehlzeit(EelEmployee eelEmployee, int iValue) {
		return null;
	}

	public static String getFehlzeiten(EelEmployee eelEmployee, int iValue) {
		return null;
	}
}

package com.dravodor.personnel.domain.eel.eeldbfr;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbfrHelper {
	public static Object getTage(EelEmployee eelEmployee) {
		return null;
	}

	public static Object getFehlzeitFreiSt(EelEmployee eelEmployee) {
		return null;
	}

	public static Object getBezFreiStJahr(EelEmployee eelEmployee) {
		return null;
	}

	public static boolean getFreiStEz(EelEmployee eelEmployee, EelCompany eelCompany, Date date, int iValue, int iValue2) {
		return false;
	}

	public static BigDecimal[] getFreiStResults(EelEmployee eelEmployee, Object aobject, Object aobject2) {
		return null;
	}
}

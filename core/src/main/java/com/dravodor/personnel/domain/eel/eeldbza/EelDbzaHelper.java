package com.dravodor.personnel.domain.eel.eeldbza;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import java.util.Date;

public class EelDbzaHelper {
	public static Object getRegAz(EelEmployee eelEmployee, Date date) {
		return null;
	}

	public static Object getAnzahlStd(EelEmployee eelEmployee, EelCompany eelCompany, Date date) {
		return null;
	}

	public static Object getMazrForMu(EelEmployee eelEmployee, StatisticalValue statisticalValue, StatisticalValue statisticalValue2, Date date, Date date2) {
		return null;
	}

	public static Object getMazr(EelEmployee eelEmployee, StatisticalValue statisticalValue, Date date, Date date2) {
		return null;
	}
}

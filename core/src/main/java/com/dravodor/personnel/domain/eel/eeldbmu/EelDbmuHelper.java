package com.dravodor.personnel.domain.eel.eeldbmu;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbmuHelper {
	public static Object getLetztSvTag(EelEmployee eelEmployee) {
		return null;
	}

	public static Object getFehlzeit1(EelEmployee eelEmployee) {
		return null;
	}

	public static boolean isAeUeber(EelEmployee eelEmployee, EelCompany eelCompany, int iValue, Date date, int iValue2) {
		return false;
	}

	public static BigDecimal getUnbezStunden(EelEmployee eelEmployee, Object aobject, Object aobject2, String[] strings) {
		return null;
	}

	public static Object getStunden(EelEmployee eelEmployee, StatisticalValue statisticalValue, Object aobject, Object aobject2) {
		return null;
	}
}

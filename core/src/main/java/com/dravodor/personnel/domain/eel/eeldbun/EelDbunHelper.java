package com.dravodor.personnel.domain.eel.eeldbun;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import java.util.Date;

public class EelDbunHelper {
	public static Object getEzuv(EelEmployee eelEmployee, EelCompany eelCompany, Date date, boolean bValue, int iValue, int iValue2) {
		return null;
	}

	public static Object getZuschl(EelEmployee eelEmployee, StatisticalValue statisticalValue, Object aobject, Date date) {
		return null;
	}

	public static Object getZuschl(EelEmployee eelEmployee, StatisticalValue statisticalValue, Object aobject, Object aobject2) {
		return null;
	}
}

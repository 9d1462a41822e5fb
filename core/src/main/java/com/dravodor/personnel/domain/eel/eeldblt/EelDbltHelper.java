package com.dravodor.personnel.domain.eel.eeldblt;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbltHelper {
	public static boolean getAusbVerh(EelEmployee eelEmployee) {
		return false;
	}

	public static EelAccount getAnrechenbareVorerkrankungen(EelEmployee eelEmployee) {
		return null;
	}

	public static BigDecimal getBruttoSb(EelEmployee eelEmployee, BigDecimal bigDecimal) {
		return null;
	}

	public static boolean getMmVerzichtBeitrags(EelEmployee eelEmployee) {
		return false;
	}

	public static boolean getAeGleitzone(EelEmployee eelEmployee, EelCompany eelCompany, Date date) {
		return false;
	}

	public static BigDecimal getVwl(ValueType valueType, EelEmployee eelEmployee, EelCompany eelCompany, Date date) {
		return null;
	}
}

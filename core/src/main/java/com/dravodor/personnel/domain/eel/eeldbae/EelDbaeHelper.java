package com.dravodor.personnel.domain.eel.eeldbae;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbaeHelper {
	public static Object getWaehreEelBrutto(EelEmployee eelEmployee) {
		return null;
	}

	public static Object getEazBeginn(EelEmployee eelEmployee, EelCompany eelCompany, int iValue, Date date, boolean bValue, int iValue2, int iValue3) {
		return null;
	}

	public static Date getEazBeginnWithEntry(EelEmployee eelEmployee, EelCompany eelCompany, int iValue, Date date, boolean bValue, int iValue2, int iValue3) {
		return null;
	}

	public static Date getEazEndeWithDrawal(EelEmployee eelEmployee, int iValue, Date date, boolean bValue, int iValue2, int iValue3) {
		return null;
	}

	public static Object getEazEnde(EelEmployee eelEmployee, int iValue, Date date, boolean bValue, int iValue2, int iValue3) {
		return null;
	}

	public static BigDecimal[] getEzValues(EelEmployee eelEmployee, EelCompany eelCompany, Date date, boolean bValue, int iValue, int iValue2, String[] strings) {
		return null;
	}

	public static String[] getParentValues(Employee employee, Object aobject, Object aobject2, Object aobject3, int[] ints) {
		return null;
	}

	public static Object getUmgewae(EelEmployee eelEmployee, EelCompany eelCompany, Date date, boolean bValue, int iValue, int iValue2, StatisticalValue statisticalValue) {
		return null;
	}
}

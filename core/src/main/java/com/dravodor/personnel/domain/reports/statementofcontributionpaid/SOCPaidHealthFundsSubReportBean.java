package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.math.BigDecimal;
import java.util.Date;

public class SOCPaidHealthFundsSubReportBean {
	public SOCPaidHealthFundsSubReportBean() {
	}

	public SOCPaidHealthFundsSubReportBean(String string, Object aobject, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10, String string11, String string12, String string13, String string14, String string15, String string16, String string17, String string18, String string19, Date date, PCompany pCompany, String string20, String string21, String string22, String string23, String string24, IPersonalAccount iPersonalAccount, BigDecimal bigDecimal, String string25) {
	}

	public SOCPaidHealthFundsSubReportBean(String string, Object aobject, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, Object aobject2, String string10, String string11, String string12, String string13, String string14, String string15, String string16, String string17, String string18, Date date, PCompany pCompany, String string19, String string20, String string21, String string22, String string23, IPersonalAccount iPersonalAccount, BigDecimal bigDecimal, String string24) {
	}

	public String getFpageChange() {
		return null;
	}

	public String getFbetriebsbeitragsnrAG() {
		return null;
	}
}

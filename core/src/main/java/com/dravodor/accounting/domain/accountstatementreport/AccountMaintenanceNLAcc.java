package com.dravodor.accounting.domain.accountstatementreport;

import java.math.BigDecimal;

public class AccountMaintenanceNLAcc extends AccountMaintenanceAcc {

	public String getPrintNumber() {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.getPrintNumber");
	}

	public static void setNLItem(Object arg0) {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.setNLItem");
	}

	public static void setOCNetBalance(BigDecimal arg0) {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.setOCNetBalance");
	}

	public static void setOCAmountBegin(BigDecimal arg0) {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.setOCAmountBegin");
	}

	public static void setOCAmountDebit(BigDecimal arg0) {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.setOCAmountDebit");
	}

	public static void setOCAmountCredit(BigDecimal arg0) {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.setOCAmountCredit");
	}

	public static Object setOCAmountTotal(BigDecimal arg0) {
		throw new UnsupportedOperationException("AccountMaintenanceNLAcc.setOCAmountTotal");
	}
}

package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;

public class AccountStatementsReportSortContainer {

	public Object mPrintNo;

	public Object mSortAttr1;

	public AccountStatementsReportSortContainer(Object[] arg0, String arg1, AccountStatementsReportPresetData arg2, Language arg3, ICurrency arg4, boolean arg5) {
	}

	public AccountStatementsReportSortContainer(Object[] arg0, int arg1, AccountStatementsReportPresetData arg2, Language arg3, ICurrency arg4, boolean arg5) {
	}

	public AccountStatementsReportSortContainer(Object[] arg0, String arg1, AccountStatementsReportPresetData arg2, Language arg3, Object arg4, boolean arg5) {
	}

	public AccountStatementsReportSortContainer(Object[] arg0, int arg1, AccountStatementsReportPresetData arg2, Language arg3, Object arg4, boolean arg5) {
	}

	public static Object getComparator() {
		throw new UnsupportedOperationException("AccountStatementsReportSortContainer.getComparator");
	}

	public static void setIsPrintAllowed(boolean arg0) {
		throw new UnsupportedOperationException("AccountStatementsReportSortContainer.setIsPrintAllowed");
	}
}

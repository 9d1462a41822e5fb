package com.dravodor.accounting.domain.bankstatementposting;

import java.math.BigDecimal;

public class BankStatementPostingSession {

	public static String getName() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getName");
	}

	public BigDecimal getDiscountToleranceAmount() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getDiscountToleranceAmount");
	}

	public BigDecimal getDiscountTolerancePercent() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getDiscountTolerancePercent");
	}

	public Object getBankStatementFormat() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getBankStatementFormat");
	}

	public boolean checkDiscountTolerance(BigDecimal arg0, Object arg1) {
		throw new UnsupportedOperationException("BankStatementPostingSession.checkDiscountTolerance");
	}

	public static String getCurrentYear() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getCurrentYear");
	}

	public static Object getAccountingCompany() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getAccountingCompany");
	}

	public static Object getBankAccount() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getBankAccount");
	}

	public static Object getASCIITransferFormat() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getASCIITransferFormat");
	}

	public static Object getTransferFormatType() {
		throw new UnsupportedOperationException("BankStatementPostingSession.getTransferFormatType");
	}
}

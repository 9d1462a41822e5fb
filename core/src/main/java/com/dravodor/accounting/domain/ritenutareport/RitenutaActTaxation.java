package com.dravodor.accounting.domain.ritenutareport;

import java.math.BigDecimal;
import java.util.Date;

/** The amounts and tax date reported for one act taxation on a ritenuta report. */
public class RitenutaActTaxation {
	private final String mOidActTaxation;
	private final ReportedAmounts mReportedAmounts;
	private final Date mTaxDate;

	public RitenutaActTaxation(String oidActTaxation, Date taxDate, ReportedAmounts reportedAmounts) {
		mOidActTaxation = oidActTaxation;
		mTaxDate = taxDate;
		mReportedAmounts = reportedAmounts;
	}

	public String getOidActTaxation() {
		return mOidActTaxation;
	}

	public ReportedAmounts getReportedAmounts() {
		return mReportedAmounts;
	}

	public Date getTaxDate() {
		return mTaxDate;
	}

	/** The unsigned amounts reported for an act taxation. */
	public static class ReportedAmounts {
		private final BigDecimal mNetAmount;
		private final BigDecimal mRitenutaAmount;
		private final BigDecimal mInvoiceAmount;
		private final BigDecimal mNotForRitenutaAmount;

		public ReportedAmounts(BigDecimal netAmount, BigDecimal ritenutaAmount, BigDecimal invoiceAmount,
				BigDecimal notForRitenutaAmount) {
			mNetAmount = netAmount;
			mRitenutaAmount = ritenutaAmount;
			mInvoiceAmount = invoiceAmount;
			mNotForRitenutaAmount = notForRitenutaAmount;
		}

		public BigDecimal getNetAmount() {
			return mNetAmount;
		}

		public BigDecimal getRitenutaAmount() {
			return mRitenutaAmount;
		}

		public BigDecimal getInvoiceAmount() {
			return mInvoiceAmount;
		}

		public BigDecimal getNotForRitenutaAmount() {
			return mNotForRitenutaAmount;
		}
	}
}

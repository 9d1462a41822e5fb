package de.dravodor.accounting.domain.cwtcheck.report;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import java.math.BigDecimal;
import java.util.Date;

public class CwtCheckContainer {
	private BigDecimal mAbsorbtionAmount;
	private Object mCertificateAvailable;
	private boolean mCheckedResult;
	private Object mRemainingDays;


	public CwtCheckContainer(Language language, Object object, FinancialYear financialYear, ICurrency iCurrency, Date date, Object object5, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("CwtCheckContainer.<init>");
	}

	public BigDecimal getAbsorbtionAmount() {
		return mAbsorbtionAmount;
	}

	public Object getCertificateAvailable() {
		return mCertificateAvailable;
	}

	public boolean getCheckedResult() {
		return mCheckedResult;
	}

	public Object getRemainingDays() {
		return mRemainingDays;
	}
}

package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.framework.basictypes.addresses.ElectronicAddress;
import com.dravodor.framework.domain.company.AddressPositionType;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.domain.language.Language;
import java.util.Date;
import java.util.Map;

public class AccountingCompany extends Company implements IAccountingCompany {
	private AddressPositionType mAddressPositionType;
	private Map<String,Integer> mAllPeriodsOfCompany;
	private String mCUCNumber;
	private Object mECTax;
	private ElectronicAddress mElectronicAddress;
	private FinanceSetup mFinanceSetup;
	private Language mLanguageForReport;
	private byte[] mLetterTemplate;
	private byte[] mLogoAsPicture;
	private String mParticipantNumber;
	private Object mUKTax;
	private String mUKTaxNumber;
	private String mUniqueCreditorIdent;


	public AddressPositionType getAddressPositionType() {
		return mAddressPositionType;
	}

	public Map<String,Integer> getAllPeriodsOfCompany() {
		return mAllPeriodsOfCompany;
	}

	public String getCUCNumber() {
		return mCUCNumber;
	}

	public Object getECTax() {
		return mECTax;
	}

	public ElectronicAddress getElectronicAddress() {
		return mElectronicAddress;
	}

	public FinanceSetup getFinanceSetup() {
		return mFinanceSetup;
	}

	public FinancialYear getFinancialYear(Date date) {
		throw new UnsupportedOperationException("AccountingCompany.getFinancialYear");
	}

	public Language getLanguageForReport() {
		return mLanguageForReport;
	}

	public byte[] getLetterTemplate() {
		return mLetterTemplate;
	}

	public byte[] getLogoAsPicture() {
		return mLogoAsPicture;
	}

	public String getParticipantNumber() {
		return mParticipantNumber;
	}

	public FinancialYear getPreviousFinancialYear(FinancialYear financialYear) {
		throw new UnsupportedOperationException("AccountingCompany.getPreviousFinancialYear");
	}

	public Object getUKTax() {
		return mUKTax;
	}

	public String getUKTaxNumber() {
		return mUKTaxNumber;
	}

	public String getUniqueCreditorIdent() {
		return mUniqueCreditorIdent;
	}

	@Override
	public boolean hasFinanceSetup(Date date) {
		throw new UnsupportedOperationException("AccountingCompany.hasFinanceSetup");
	}
}

package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.framework.basictypes.addresses.ElectronicAddress;
import com.dravodor.framework.domain.company.AddressPositionType;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.domain.language.Language;
import java.util.Date;
import java.util.Map;

/**
 * Every lookup builds a new instance per object id, so the lazily filled fields below are cached
 * only on that instance.
 */
public class AccountingCompany extends Company implements IAccountingCompany {
	private AddressPositionType mAddressPositionType;
	private Map<String,Integer> mAllPeriodsOfCompany;
	private String mCUCNumber;
	private CompanyTaxNumber mECTax;
	/**
	 * This separate flag lets a company without a finance setup, where the value is null, be
	 * looked up only once.
	 */
	private boolean mFinanceSetupRead;
	private ElectronicAddress mElectronicAddress;
	// columns of COMPANY_T (phone, fax, e-mail, homepage of the company)
	private String mPhoneNumber;
	private String mFax;
	private String mEMail;
	private String mHomepageURL;
	private FinanceSetup mFinanceSetup;
	private Language mLanguageForReport;
	private byte[] mLetterTemplate;
	private byte[] mLogoAsPicture;
	private String mParticipantNumber;
	private CompanyTaxNumber mUKTax;
	private String mUKTaxNumber;
	private String mUniqueCreditorIdent;


	public AccountingCompany(String objectid) {
		super(objectid);
	}

	/** A tax registration number of the company. */
	public static class CompanyTaxNumber {
		private final String mTaxNumber;

		CompanyTaxNumber(String taxNumber) {
			mTaxNumber = taxNumber;
		}

		public String getTaxNumber() {
			return mTaxNumber;
		}
	}

	/** where the address window of the company's letters sits; left unless set */
	public AddressPositionType getAddressPositionType() {
		return mAddressPositionType == null ? AddressPositionType.LEFT : mAddressPositionType;
	}

	/** object id of every financial period of the company -> its position in date order (from 0) */
	public Map<String,Integer> getAllPeriodsOfCompany() {
		// Computed once per instance. Years added later are not seen until a new instance is made.
		if (mAllPeriodsOfCompany == null) {
			Map<String,Integer> order = new java.util.LinkedHashMap<>();
			for (FinancialYear year : FinancialYear.PM.query(new com.dravodor.base.persistency.criterion.Order[] {
					com.dravodor.base.persistency.criterion.Order.asc("validfrom") },
					com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", getObjectid()), new FinancialYear[0])) {
				for (FinancialPeriod period : year.getFinancialPeriodDistribution().getFinancialPeriods()) {
					// The index is the map size before insertion. Numbering runs on across years,
					// so with two years of 12 periods the second year's first period gets 12.
					order.put(period.getObjectid(), order.size());
				}
			}
			mAllPeriodsOfCompany = order;
		}
		return mAllPeriodsOfCompany;
	}

	public String getCUCNumber() {
		requireLoaded();
		return mCUCNumber;
	}

	/** the EC VAT registration (number with country prefix), null when the company has none */
	public CompanyTaxNumber getECTax() {
		// When there is no number, mECTax stays null, so the number is fetched again on every
		// call.
		if (mECTax == null) {
			String number = getECTaxNumber(true);
			mECTax = number == null || number.isEmpty() ? null : new CompanyTaxNumber(number);
		}
		return mECTax;
	}

	/** phone, fax, e-mail and homepage of the company (fields null where not given) */
	public ElectronicAddress getElectronicAddress() {
		// Built once from the loaded columns and then reused.
		if (mElectronicAddress == null) {
			requireLoaded();
			mElectronicAddress = new ElectronicAddress(mPhoneNumber, mFax, mEMail, mHomepageURL);
		}
		return mElectronicAddress;
	}

	public FinanceSetup getFinanceSetup() {
		if (!mFinanceSetupRead) {
			mFinanceSetup = FinanceSetup.getFinanceSetup(getObjectid());
			mFinanceSetupRead = true;
		}
		return mFinanceSetup;
	}

	public FinancialYear getFinancialYear(Date date) {
		return FinancialYearPersistencyManager.getFinancialYearByDate(this, date);
	}

	/** the financial year holding the date; for a date after all years, the latest year of the company (null if it has none) */
	public FinancialYear getFinancialYearForDateOrLastFY(Date date) {
		FinancialYear year = getFinancialYear(date);
		if (year != null) {
			return year;
		}
		// Any date that no year holds falls back to the year ending latest. This includes a date
		// before the first year or one in a gap between years.
		return FinancialYear.PM.queryFirst(new com.dravodor.base.persistency.criterion.Order[] {
				com.dravodor.base.persistency.criterion.Order.desc("validuntil") },
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", getObjectid()),
				new FinancialYear[0]);
	}

	public Language getLanguageForReport() {
		return mLanguageForReport;
	}

	public byte[] getLetterTemplate() {
		return mLetterTemplate;
	}

	/** the company logo for letters; empty when the company has none */
	public byte[] getLogoAsPicture() {
		// Returns a new empty array each call, so callers cannot tell a missing logo from an empty
		// one.
		return mLogoAsPicture == null ? new byte[0] : mLogoAsPicture;
	}

	public String getParticipantNumber() {
		requireLoaded();
		return mParticipantNumber;
	}

	/** the year of this company ending latest before the given year starts, null if none */
	public FinancialYear getPreviousFinancialYear(FinancialYear financialYear) {
		// The comparison is strictly before the start. The given year itself is never returned,
		// and neither is a year overlapping its start.
		return FinancialYear.PM.queryFirst(new com.dravodor.base.persistency.criterion.Order[] {
				com.dravodor.base.persistency.criterion.Order.desc("validuntil") },
				com.dravodor.base.persistency.criterion.Restrictions.and(
						com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", getObjectid()),
						com.dravodor.base.persistency.criterion.Restrictions.lt("validuntil", financialYear.getValidFrom())),
				new FinancialYear[0]);
	}

	public CompanyTaxNumber getUKTax() {
		requireLoaded();
		// A number is wrapped only when non-empty. A null or empty number gives null.
		if (mUKTax == null && mUKTaxNumber != null && !mUKTaxNumber.isEmpty()) {
			mUKTax = new CompanyTaxNumber(mUKTaxNumber);
		}
		return mUKTax;
	}

	public String getUKTaxNumber() {
		requireLoaded();
		return mUKTaxNumber;
	}

	public String getUniqueCreditorIdent() {
		requireLoaded();
		return mUniqueCreditorIdent;
	}

	@Override
	/** true when the company has accounting settings and a financial year holding the date */
	public boolean hasFinanceSetup(Date date) {
		// A setup without a year holding the date still gives false.
		return getFinanceSetup() != null && getFinancialYear(date) != null;
	}
}

package com.dravodor.personnel.domain.pcompany.account;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

/**
 * A bank account of a payroll company (table COMPANYACCOUNT_T); its periods (IBAN, holder, standard account
 * flag, transfer type) form the history (COMPANYACCOUNTTP_T).
 */
public class CompanyAccount extends PersonnelPersistenceObject<CompanyAccountTP> {
	private PCompany mPCompany;
	private Bank mBank;

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public Bank getBank() {
		requireLoaded();
		return mBank;
	}

	public CompanyAccountTP getCompanyAccountTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	/** the account whose period at the time points is the company's standard account, null when there is none */
	public static CompanyAccount getStandardBankAccount(PCompany pCompany, Date effectiveTimePoint, Date validTimePoint) {
		CompanyAccountTP tp = getStandardBankAccountTP(pCompany.getObjectid(), effectiveTimePoint, validTimePoint);
		return tp == null ? null : tp.getCompanyAccount();
	}

	/** the periods of all accounts of the company in force at the time points */
	public static CompanyAccountTP[] getCompanyAccounts(PCompany pCompany, Date effectiveTimePoint, Date validTimePoint) {
		// The periods are read-only, and each is filled with its own account object.
		return CompanyAccountTPPersistencyManager.query(inForce(pCompany.getObjectid(), effectiveTimePoint, validTimePoint));
	}

	/** the number of standard account periods of the company in force at the time points */
	public static long existsStandardBankAccount(PCompany pCompany, Date effectiveTimePoint, Date validTimePoint) {
		return CompanyAccountTPPersistencyManager.getRowCount(Restrictions.conjunction(
				inForce(pCompany.getObjectid(), effectiveTimePoint, validTimePoint), Restrictions.eq("standardaccount", "T")));
	}

	/** the standard account period of the company in force at the time points, null when there is none */
	public static CompanyAccountTP getStandardBankAccountTP(String oidPCompany, Date effectiveTimePoint, Date validTimePoint) {
		CompanyAccountTP[] tps = CompanyAccountTPPersistencyManager.query(Restrictions.conjunction(
				inForce(oidPCompany, effectiveTimePoint, validTimePoint), Restrictions.eq("standardaccount", "T")));
		return tps.length == 0 ? null : tps[0];
	}

	/**
	 * A period is in force when each time point lies within its bounds, both ends included; the
	 * dates are compared in the string form DateMapper gives them, as held in the columns.
	 */
	private static Criterion inForce(String oidPCompany, Date effectiveTimePoint, Date validTimePoint) {
		String e = DateMapper.toString(effectiveTimePoint);
		String v = DateMapper.toString(validTimePoint);
		return Restrictions.conjunction(Restrictions.eq("oidpcompany", oidPCompany), Restrictions.le("effectivefrom", e),
				Restrictions.ge("effectiveuntil", e), Restrictions.le("validfrom", v), Restrictions.ge("validuntil", v));
	}

	public CompanyAccount() {
		super(1);
	}

	protected CompanyAccount(boolean readOnly) {
		super(1, readOnly);
	}

	CompanyAccount(String objectid) {
		super(1, objectid);
	}

	void setData(PCompany pCompany, Bank bank) {
		mPCompany = pCompany;
		mBank = bank;
	}

	@Override
	protected void load() {
		CompanyAccountPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyAccountPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyAccountPersistencyManager.delete(this);
	}

	/** the stored periods of this account; a new one starts with an empty history */
	@Override
	public PersonnelHistory<CompanyAccountTP> getHistory() {
		requireLoaded();
		// The history is read once and then kept; a new account gets an empty one without a query.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CompanyAccountTP>(isNew() ? new CompanyAccountTP[0]
					: CompanyAccountTPPersistencyManager.query(Restrictions.eq("oidcompanyaccount", getObjectid()), this));
		}
		return mHistory;
	}

	void setPCompany(PCompany value) {
		mPCompany = value;
	}
}

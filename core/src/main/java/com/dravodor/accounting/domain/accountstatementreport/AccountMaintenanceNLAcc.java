package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/** The print record of the account statement of a nominal ledger account setting (ACCMAINTNLACC_T). */
public class AccountMaintenanceNLAcc extends AccountMaintenanceAcc {

	/**
	 * Creates read-only instances for query results. Records to be saved come from the public
	 * constructor.
	 */
	static final DomainPersistencyManager<AccountMaintenanceNLAcc, AccmaintnlaccContainer> PM =
			new DomainPersistencyManager<>("accmaintnlaccDao", () -> new AccountMaintenanceNLAcc(true));

	private String mOidNLItem;
	private BigDecimal mOCNetBalance;
	private BigDecimal mOCAmountBegin;
	private BigDecimal mOCAmountDebit;
	private BigDecimal mOCAmountCredit;
	private BigDecimal mOCAmountTotal;

	public AccountMaintenanceNLAcc() {
	}

	private AccountMaintenanceNLAcc(boolean readOnly) {
		super(readOnly);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** the account the record is of (a nominal ledger account setting, or its object id) */
	public void setNLItem(Object account) {
		// Accepts an object or its id. A persistent object gives its object id, anything else its
		// toString(), and null clears the account.
		mOidNLItem = account instanceof PersistentObject ? ((PersistentObject) account).getObjectid()
				: account == null ? null : account.toString();
	}

	/** the account's printed record of the year with the highest print number, or null */
	static AccountMaintenanceNLAcc last(FinancialYear year, String oidAccount) {
		// Only printed records count. The highest print number sorts first, so queryFirst returns
		// the latest one.
		Junction filter = Restrictions.conjunction(Restrictions.eq("oidnlitem", oidAccount),
				Restrictions.eq("isprinted", BooleanMapper.toString(true)));
		// Without a year, the last printed record over all years is taken.
		if (year != null) {
			filter.add(Restrictions.eq("oidfinyear", year.getObjectid()));
		}
		return PM.queryFirst(new Order[] { Order.desc("printnumber") }, filter, new AccountMaintenanceNLAcc[0]);
	}

	/**
	 * The records of the account in the year whose printed span overlaps {@code from} to
	 * {@code until}, printed ones or not, by print number.
	 */
	static AccountMaintenanceNLAcc[] query(FinancialYear year, Date from, Date until, boolean printed, String oidAccount) {
		// Year is required here, as its object id is read. Spans overlap when the record starts on
		// or before until and ends on or after from: a record from day 10 to 20 matches a request
		// from day 15 to 30, but not one from day 21 to 30.
		return PM.query(new Order[] { Order.asc("printnumber") }, Restrictions.conjunction(
				Restrictions.eq("oidfinyear", year.getObjectid()),
				Restrictions.eq("oidnlitem", oidAccount),
				Restrictions.eq("isprinted", BooleanMapper.toString(printed)),
				Restrictions.le("printedfromdate", until),
				Restrictions.ge("printeduntildate", from)), new AccountMaintenanceNLAcc[0]);
	}

	public void setOCNetBalance(BigDecimal value) {
		mOCNetBalance = value;
	}

	public void setOCAmountBegin(BigDecimal value) {
		mOCAmountBegin = value;
	}

	public void setOCAmountDebit(BigDecimal value) {
		mOCAmountDebit = value;
	}

	public void setOCAmountCredit(BigDecimal value) {
		mOCAmountCredit = value;
	}

	public void setOCAmountTotal(BigDecimal value) {
		mOCAmountTotal = value;
	}
}

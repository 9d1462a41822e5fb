/*
 * Moves company bank account periods between CompanyAccountTP objects and COMPANYACCOUNTTP_T rows.
 * query reads the matching rows sorted by valid-from and then effective-from, builds read-only
 * periods, and fills each with the given account or, when none is given, with an account made from
 * the row's oidcompanyaccount. load does the same for a single row found by object id. save writes
 * the dates as strings through DateMapper, the flag as "T" or "F" and the transfer type as its
 * number. It also copies the account's company id into the row, which is what CompanyAccount's
 * in-force searches filter on.
 */
package com.dravodor.personnel.domain.pcompany.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.company.companyaccounttp.CompanyaccounttpContainer;
import com.dravodor.personnel.persistency.company.companyaccounttp.ICompanyaccounttpDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of company bank accounts to and from COMPANYACCOUNTTP_T (each row also carries oidpcompany). */
public class CompanyAccountTPPersistencyManager {

	private static ICompanyaccounttpDao dao() {
		return (ICompanyaccounttpDao) UtilitiesManager.getApplicationContext().getBean("companyaccounttpDao");
	}

	/**
	 * Counts rows without building objects; CompanyAccount uses this to count standard-account
	 * periods.
	 */
	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the periods matching the criterion (read-only), each with its account */
	static CompanyAccountTP[] query(Criterion criterion) {
		return query(criterion, null);
	}

	static CompanyAccountTP[] query(Criterion criterion, CompanyAccount account) {
		CompanyaccounttpContainer[] rows;
		try {
			// The fixed order puts the earliest valid-from first and breaks ties by
			// effective-from, so a caller taking element 0 gets the earliest-recorded matching
			// period.
			rows = dao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyAccountTP[] result = new CompanyAccountTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Query results are always read-only, unlike the copies made by createNew.
			result[i] = new CompanyAccountTP(true);
			result[i].setObjectid(rows[i].getObjectid());
			// CompanyAccount.getHistory passes itself, so all its periods share that one account
			// object. With null, each row gets its own account object from its id, and a blank id
			// gives null.
			fill(result[i], rows[i], account != null ? account : CompanyAccountPersistencyManager.getCompanyAccount(rows[i].oidcompanyaccount));
		}
		return result;
	}

	static void load(CompanyAccountTP tp) {
		CompanyaccounttpContainer c;
		try {
			c = dao().getRowByObjectID(tp.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// A loaded period always gets a fresh account object from the row's id, not the one it was
		// created with.
		fill(tp, c, CompanyAccountPersistencyManager.getCompanyAccount(c.oidcompanyaccount));
	}

	static void save(CompanyAccountTP tp) {
		CompanyaccounttpContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		CompanyAccount account = tp.getCompanyAccount();
		// The account is dereferenced without a check, so a period needs an account before it is
		// saved; a null account throws NullPointerException.
		c.oidcompanyaccount = account.getObjectid();
		c.oidpcompany = account.getPCompany() == null ? null : account.getPCompany().getObjectid();
		c.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		c.validfrom = DateMapper.toString(tp.getValidFrom());
		c.validuntil = DateMapper.toString(tp.getValidUntil());
		c.standardaccount = tp.getStandardAccount() ? "T" : "F";
		// A missing transfer type is stored as 0, which from_int reads back as the first constant,
		// TTE_SEPA.
		c.transfertype = tp.getTransferType() == null ? 0 : tp.getTransferType().value();
		c.iban = tp.getIban();
		c.accountholder = tp.getAccountHolder();
		c.accountnumber = tp.getAccountNumber();
		try {
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		tp.setLastuser(c.getLastUserid());
		tp.setObjectid(c.getObjectid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
	}

	static void delete(CompanyAccountTP tp) {
		try {
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(CompanyAccountTP tp, CompanyaccounttpContainer c, CompanyAccount account) {
		tp.setLastuser(c.getLastUserid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		// from_int indexes values() directly, so a stored number outside the enum's range throws
		// ArrayIndexOutOfBoundsException here.
		tp.setData(account, DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil), DateMapper.toDate(c.validfrom),
				DateMapper.toDate(c.validuntil), "T".equals(c.standardaccount), TransferTypeEnum.from_int(c.transfertype), c.iban,
				c.accountholder, c.accountnumber);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}

/*
 * Moves ZAHLS accounts between ZahlsAccount objects and rows of the zahlsaccount DAO, which is
 * looked up by name in the application context on every call. query turns each row into a new
 * ZahlsAccount through fill, and the company lookups and delete are built on it. The
 * package-private load, save and deleteRow methods work on a single account. save copies the
 * fields into a fresh container, inserts or updates it under the session's user code, and writes
 * the returned id, version, last user and timestamp back onto the account. Any exception is
 * rethrown as an application exception through ExceptionMapper.
 */
package com.dravodor.personnel.domain.zahls.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.zahls.dsvz.ZahlsDsvz;
import com.dravodor.personnel.persistency.zahls.zahlsaccount.IZahlsaccountDao;
import com.dravodor.personnel.persistency.zahls.zahlsaccount.ZahlsaccountContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps ZAHLS accounts to and from ZAHLSACCOUNT_T. */
public class ZahlsAccountPersistencyManager {
	/**
	 * Property names used in Restrictions and Order criteria; each matches a field of the row
	 * container, e.g. OIDEMPLOYEE matches oidemployee.
	 */
	public static final String OIDEMPLOYEE = "oidemployee";
	public static final String OIDPCOMPANY = "oidpcompany";
	public static final String OIDDEUVSENDER = "oiddeuvsender";
	public static final String ADVICESTATE = "advicestate";
	public static final String PERSONNELNUMBER = "personnelnumber";
	public static final String AZVU = "azvu";
	public static final String VALIDFROM = "validfrom";

	private static IZahlsaccountDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("zahlsaccountDao", IZahlsaccountDao.class);
	}

	/** Deletes all accounts of an employee (and their DSVZ records) on the next flush. */
	public static void delete(String oidEmployee) {
		// Accounts are read writable (readOnly false), so destroy can act on them; when the
		// employee has no accounts the loop does nothing.
		for (ZahlsAccount each : query(null, Restrictions.eq(OIDEMPLOYEE, oidEmployee), false)) {
			try {
				each.destroy();
			} catch (Exception e) {
				// The first destroy that fails ends the loop, so the accounts after it are not
				// destroyed.
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
	}

	/**
	 * Keeps the DAO's row order and gives an empty array when getRows returns no rows; each
	 * account is created with the readOnly flag before fill copies its row in.
	 */
	public static ZahlsAccount[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			ZahlsaccountContainer[] rows = dao().getRows(sort, filters);
			ZahlsAccount[] result = new ZahlsAccount[rows.length];
			for (int i = 0; i < rows.length; i++) {
				result[i] = new ZahlsAccount(readOnly);
				fill(result[i], rows[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the accounts of a company not yet transmitted */
	public static ZahlsAccount[] getUntransmitted(String oidPCompany, boolean readOnly) {
		// Filters on company and advice state AUFGEBAUT and sorts by personnel number, then
		// valid-from date, so one employee's accounts come together in date order.
		return query(new Order[] { Order.asc(PERSONNELNUMBER), Order.asc(VALIDFROM) },
			Restrictions.and(Restrictions.eq(OIDPCOMPANY, oidPCompany),
				Restrictions.eq(ADVICESTATE, AdviceStateEnum.AUFGEBAUT.value())), readOnly);
	}

	/** all accounts of a company */
	public static ZahlsAccount[] getOfPCompany(String oidPCompany, boolean readOnly) {
		// Same sort as getUntransmitted, without the advice-state filter.
		return query(new Order[] { Order.asc(PERSONNELNUMBER), Order.asc(VALIDFROM) },
			Restrictions.eq(OIDPCOMPANY, oidPCompany), readOnly);
	}

	static void load(ZahlsAccount x) {
		ZahlsaccountContainer c;
		try {
			c = dao().getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises a data-not-found exception carrying the object id instead of
		// leaving the account unfilled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fill(x, c);
	}

	static void save(ZahlsAccount x) {
		ZahlsaccountContainer c = dao().getInitializedInstance();
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.oidemployee = x.getOidEmployee();
		c.oidpcompany = x.getOidPCompany();
		c.oiddeuvsender = x.getOidDEUVSender();
		c.oidhealthfund = x.getOidHealthFund();
		ZahlsDsvz dsvz = x.getZahlsDsvz();
		// A DSVZ record that is absent or already destroyed is stored as a null id.
		c.oidzahlsdsvz = dsvz == null || dsvz.isDestroyed() ? null : dsvz.getObjectid();
		c.oidcanceled = x.getOidCanceled();
		c.personnelnumber = x.getPersonnelNumber();
		c.name = x.getName();
		c.azvu = x.getAzVu();
		c.kvnr = x.getKvnr();
		c.zahlnummer = x.getZahlNummer();
		c.bbnrrecipient = x.getBbnrRecipient();
		c.reason = x.getReason();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
		c.duemonth = x.getDueMonth();
		// Booleans are stored as T or F; fill reads back anything other than T as false.
		c.capitalpayment = x.isCapitalPayment() ? "T" : "F";
		c.advicestate = x.getAdviceState().value();
		c.filenumber = x.getFileNumber();
		c.createdon = x.getCreatedOn();
		c.transmittedon = x.getTransmittedOn();
		c.errormessage = x.getErrorMessage();
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses between insert and update, and the container the DAO returns carries
			// the values it assigned.
			c = x.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the new id and version back means a later update or deleteRow sends the stored
		// version.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
	}

	static void deleteRow(ZahlsAccount x) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(ZahlsAccount x, ZahlsaccountContainer c) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setOidEmployee(c.oidemployee);
		x.setOidPCompany(c.oidpcompany);
		x.setOidDEUVSender(c.oiddeuvsender);
		x.setOidHealthFund(c.oidhealthfund);
		// Only the DSVZ id is set here; fill builds no ZahlsDsvz object.
		x.setOidZahlsDsvz(c.oidzahlsdsvz);
		x.setOidCanceled(c.oidcanceled);
		x.setPersonnelNumber(c.personnelnumber);
		x.setName(c.name);
		x.setAzVu(c.azvu);
		x.setKvnr(c.kvnr);
		x.setZahlNummer(c.zahlnummer);
		x.setBbnrRecipient(c.bbnrrecipient);
		x.setReason(c.reason);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
		x.setDueMonth(c.duemonth);
		x.setCapitalPayment("T".equals(c.capitalpayment));
		// The stored int goes back through AdviceStateEnum.from_int, the counterpart of value() in
		// save.
		x.setAdviceState(AdviceStateEnum.from_int(c.advicestate));
		x.setFileNumber(c.filenumber);
		x.setCreatedOn(c.createdon);
		x.setTransmittedOn(c.transmittedon);
		x.setErrorMessage(c.errormessage);
	}
}

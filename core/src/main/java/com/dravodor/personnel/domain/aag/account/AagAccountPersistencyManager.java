/*
 * Reads and writes AagAccount objects through the aagaccountDao bean, one container row per
 * account. save copies the account fields, then the DSER record and each present block into
 * prefixed columns along with has-flags. It then inserts or updates and copies id, version, user
 * and timestamp back. fill reverses this: it sets the account fields, creates a fresh DSER and
 * creates only the blocks whose has-flag is set. Block fields move by reflection, so a block field
 * of a mapped type needs a public container field with the derived name, or save and load fail
 * with an application exception.
 */
package com.dravodor.personnel.domain.aag.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.aag.dbaa.AagDbaa;
import com.dravodor.personnel.domain.aag.dser.AagDser;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.persistency.aag.aagaccount.AagaccountContainer;
import com.dravodor.personnel.persistency.aag.aagaccount.IAagaccountDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps AagAccount (with its DSER record and data blocks) to one row of AAGACCOUNT_T. The fields of
 * the record and of each block go to the columns named by the block prefix and the field name
 * (e.g. AagDbau.mFortBruttoAE to DBAU_FORTBRUTTOAE).
 */
public class AagAccountPersistencyManager {
	private static IAagaccountDao dao() {
		return UtilitiesManager.getBean("aagaccountDao", IAagaccountDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** All accounts matching the filter, ordered by employee and period. */
	public static AagAccount[] queryAll(Order[] order, Criterion filter, boolean readOnly) {
		// Without an order, rows come sorted by employee, then start of validity, then creation
		// date.
		Order[] sort = order != null ? order : new Order[] { Order.asc("OIDEMPLOYEE"), Order.asc("VALIDFROM"), Order.asc("CREATEDON") };
		AagaccountContainer[] rows;
		try {
			rows = dao().getRows(sort, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AagAccount[] result = new AagAccount[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Only id and version are taken from the row; load fetches the full row again by
			// object id to fill the fields.
			result[i] = new AagAccount(rows[i].getObjectid(), rows[i].getVersion(), readOnly);
			// loaded through requireLoaded, so that a later getter does not load again over a change
			result[i].requireLoaded();
		}
		return result;
	}

	/** Deletes all accounts of the employee (when the employee is deleted). */
	public static void delete(String oidEmployee) {
		// Exceptions from the dao pass through unwrapped here; when no rows match, nothing is
		// deleted.
		AagaccountContainer[] rows = dao().getRows(null, Restrictions.eq("OIDEMPLOYEE", oidEmployee));
		for (AagaccountContainer row : rows) {
			// Each row is deleted with the version read just before.
			dao().delete(user(), row.getObjectid(), row.getVersion());
		}
	}

	static void load(AagAccount account) {
		AagaccountContainer c = dao().getRowByObjectID(account.getObjectid());
		// A missing row is reported as data not found instead of leaving the account empty.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(account.getObjectid());
		}
		fill(account, c);
	}

	static void deleteRow(AagAccount account) {
		try {
			dao().delete(user(), account.getObjectid(), account.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static void save(AagAccount a) {
		// Columns of absent blocks are left as this fresh container has them.
		AagaccountContainer c = dao().getInitializedInstance();
		c.oidemployee = a.getOidEmployee();
		c.oidpcompany = a.getOidPCompany();
		c.validfrom = a.getValidFrom();
		c.validuntil = a.getValidUntil();
		c.effectivefrom = a.getEffectiveFrom();
		c.createdon = a.getCreatedOn();
		c.canceled = a.getCanceled();
		c.reasonofdelivery = a.getReasonOfDelivery();
		c.newcalculated = BooleanMapper.toString(a.isNewCalculated());
		c.insuranceno = a.getInsuranceNo();
		c.errormessage = a.getErrorMessage();
		c.transmitted = BooleanMapper.toString(a.getTransmitted());
		c.advicestate = AdviceStateEnum.toDBString(a.getAdviceState());
		c.filenumber = a.getFileNumber();
		// Raw keys are written, so a sender or recipient that was never resolved is still stored.
		c.oiddeuvsender = a.getOidDEUVSender();
		c.oiddeuvrecipient = a.getOidDEUVRecipient();
		AagDser d = a.getAagDser();
		if (d != null) {
			toRow(d, "dser_", c);
			c.hasdbau = flag(d.hasMDbau());
			c.hasdbbt = flag(d.hasMDbbt());
			c.hasdbzu = flag(d.hasMDbzu());
			c.hasdbbv = flag(d.hasMDbbv());
			c.hasdbaa = flag(d.hasMDbaa());
			// DBNA counts as present only when it also carries name data; otherwise fill does not
			// recreate it.
			c.hasdbna = flag(d.hasMDbna() && d.getAagDbna().getDbnaData() != null);
			toRow(d.getAagDbau(), "dbau_", c);
			toRow(d.getAagDbbt(), "dbbt_", c);
			toRow(d.getAagDbzu(), "dbzu_", c);
			toRow(d.getAagDbbv(), "dbbv_", c);
			AagDbaa dbaa = d.getAagDbaa();
			toRow(dbaa, "dbaa_", c);
			// Communication and address are not mapped field types, so toRow skips them and they
			// are written here; str turns each part into a String or null.
			if (dbaa != null && dbaa.getCommunicationAag() != null) {
				Communication com = dbaa.getCommunicationAag();
				c.dbaa_telephone = str(com.getTelephoneNumber());
				c.dbaa_fax = str(com.getFaxNumber());
				c.dbaa_email = str(com.getEMailAddress());
				c.dbaa_contact = str(com.getContactPerson());
			}
			if (dbaa != null && dbaa.getAdresse() != null) {
				PostalAddress adr = dbaa.getAdresse();
				c.dbaa_street = str(adr.getStreet());
				c.dbaa_postalcode = str(adr.getPostalCode());
				c.dbaa_city = str(adr.getCity());
			}
			// If getDbnaData is null, toRow writes nothing.
			if (d.hasMDbna()) {
				toRow(d.getAagDbna().getDbnaData(), "dbna_", c);
			}
		}
		// Identity and audit values go on the container so that update addresses this row.
		c.setObjectid(a.getObjectid());
		c.setVersion(a.getVersion());
		c.setLastUserid(a.getLastuser());
		c.setObjectTS(a.getTimestamp());
		try {
			// isNew picks insert or update; the container returned by the dao replaces the local
			// one.
			c = a.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies back the id, version, user and timestamp returned by the dao, so the next save
		// works with the stored row's values.
		a.setObjectid(c.getObjectid());
		a.setVersion(c.getVersion());
		a.setLastuser(c.getLastUserid());
		a.setTimestamp(c.getObjectTS());
	}

	private static void fill(AagAccount a, AagaccountContainer c) {
		a.setOidEmployee(c.oidemployee);
		a.setOidPCompany(c.oidpcompany);
		a.setValidFrom(c.validfrom);
		a.setValidUntil(c.validuntil);
		a.setEffectiveFrom(c.effectivefrom);
		a.setCreatedOn(c.createdon);
		a.setCanceled(c.canceled);
		a.setReasonOfDelivery(c.reasonofdelivery);
		a.setNewCalculated(BooleanMapper.toBoolean(c.newcalculated));
		a.setInsuranceNo(c.insuranceno);
		a.setErrorMessage(c.errormessage);
		a.setTransmitted(BooleanMapper.toBoolean(c.transmitted));
		// Uses setAdviceStateLoaded instead of setAdviceState, so loading does not call
		// makeSaveable.
		a.setAdviceStateLoaded(AdviceStateEnum.toAdviceStateEnum(c.advicestate));
		a.setFileNumber(c.filenumber);
		a.setOidDEUVSender(c.oiddeuvsender);
		a.setOidDEUVRecipient(c.oiddeuvrecipient);
		// createDser replaces any earlier DSER, so a repeated load starts again from empty blocks.
		AagDser d = a.createDser();
		fromRow(d, "dser_", c);
		if (isSet(c.hasdbau)) {
			fromRow(d.createDbau(), "dbau_", c);
		}
		if (isSet(c.hasdbbt)) {
			fromRow(d.createDbbt(), "dbbt_", c);
		}
		if (isSet(c.hasdbzu)) {
			fromRow(d.createDbzu(), "dbzu_", c);
		}
		if (isSet(c.hasdbbv)) {
			fromRow(d.createDbbv(), "dbbv_", c);
		}
		if (isSet(c.hasdbaa)) {
			AagDbaa dbaa = d.createDbaa();
			fromRow(dbaa, "dbaa_", c);
			// The empty strings fill constructor slots that have no column.
			dbaa.setCommunicationAag(new Communication(c.dbaa_telephone, "", c.dbaa_fax, c.dbaa_email, "", c.dbaa_contact));
			dbaa.setAdresse(new PostalAddress(c.dbaa_street, c.dbaa_postalcode, c.dbaa_city, ""));
		}
		if (isSet(c.hasdbna)) {
			Dbna dbna = new Dbna();
			fromRow(dbna, "dbna_", c);
			d.createDbna().setDbnaData(dbna);
		}
	}

	private static String flag(boolean b) {
		return BooleanMapper.toString(b);
	}

	private static boolean isSet(String flag) {
		return BooleanMapper.toBoolean(flag);
	}

	private static String str(Object o) {
		return o == null ? null : o.toString();
	}

	/**
	 * Mapped fields are non-static, start with "m" and have the exact type String, int, Date or
	 * BigDecimal; boolean and other object fields are skipped.
	 */
	private static boolean isColumnField(Field f) {
		Class<?> t = f.getType();
		return !Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("m")
				&& (t == String.class || t == int.class || t == Date.class || t == BigDecimal.class);
	}

	private static Field column(String prefix, Field f) throws NoSuchFieldException {
		// Example: prefix "dbau_" and field mEzeitVom give the public container field
		// dbau_ezeitvom; a missing field throws NoSuchFieldException.
		return AagaccountContainer.class.getField(prefix + f.getName().substring(1).toLowerCase());
	}

	/** Copies the simple fields of a record or block into the prefixed columns. */
	private static void toRow(Object block, String prefix, AagaccountContainer c) {
		// An absent block leaves its columns untouched.
		if (block == null) {
			return;
		}
		try {
			// getDeclaredFields returns only the block class's own fields, not those of
			// superclasses.
			for (Field f : block.getClass().getDeclaredFields()) {
				if (isColumnField(f)) {
					f.setAccessible(true);
					column(prefix, f).set(c, f.get(block));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fromRow(Object block, String prefix, AagaccountContainer c) {
		try {
			for (Field f : block.getClass().getDeclaredFields()) {
				// Final fields are never set on load.
				if (isColumnField(f) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					Object value = column(prefix, f).get(c);
					// A null column is skipped for primitive fields, because Field.set cannot
					// store null into an int, so such a field keeps its prior value; object fields
					// receive the null.
					if (value != null || !f.getType().isPrimitive()) {
						f.set(block, value);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}

package com.dravodor.accounting.domain.taxcode;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import cz.dravodor.accounting.domain.taxcode.TaxCodeCZ;
import cz.dravodor.accounting.domain.taxcode.TaxCodeCZPersistencyManager;
import es.dravodor.accounting.domain.taxcode.TaxCodeES;
import es.dravodor.accounting.domain.taxcode.TaxCodeESPersistencyManager;
import pl.dravodor.accounting.domain.taxcode.TaxCodePL;

/**
 * Maps the tax codes to TAXCODE_T. A row is read into the kind of its jurisdiction (CZ, ES and PL
 * have their own classes); the managers of those kinds use {@link #fillBase} / {@link #write}.
 */
public class TaxCodePersistencyManager {

	/**
	 * The bean is looked up again on every call.
	 */
	private static ITaxcodeDao dao() {
		return UtilitiesManager.getBean("taxcodeDao", ITaxcodeDao.class);
	}

	private static String user() {
		// Writes and deletes are stamped with the user of the current session, so they need one.
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** the row of the code; fails if there is none */
	public static TaxcodeContainer getRow(TaxCode taxCode) {
		TaxcodeContainer c = dao().getRowByObjectID(taxCode.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(taxCode.getObjectid());
		}
		return c;
	}

	/** a code read from its row: the kind of its jurisdiction, read-only */
	public static TaxCode buildObjectFromContainer(TaxcodeContainer c) {
		// The stored number is the ordinal of JurisdictionType (getTaxCodes writes ordinal()), so
		// reordering or inserting enum constants changes how existing rows are read. A number past
		// the end throws ArrayIndexOutOfBoundsException.
		switch (JurisdictionType.values()[c.jurisdiction]) {
			case CZ: {
				TaxCodeCZ taxCode = new TaxCodeCZ(true, false);
				TaxCodeCZPersistencyManager.fill(taxCode, c);
				return taxCode;
			}
			case ES: {
				TaxCodeES taxCode = new TaxCodeES(true, false);
				TaxCodeESPersistencyManager.fill(taxCode, c);
				return taxCode;
			}
			case PL: {
				TaxCodePL taxCode = new TaxCodePL(true, false);
				taxCode.fill(c);
				return taxCode;
			}
			// Every other jurisdiction gets the base class, which holds only the base columns.
			default: {
				TaxCode taxCode = new TaxCode(true, false);
				fillBase(taxCode, c);
				return taxCode;
			}
		}
	}

	/** the base columns (and the object id, version) of the row into the code */
	public static void fillBase(TaxCode taxCode, TaxcodeContainer c) {
		// The object id, version, last user and timestamp are set before setBaseData copies the
		// remaining base columns.
		taxCode.setObjectid(c.getObjectid());
		taxCode.setVersion(c.getVersion());
		taxCode.setLastuser(c.getLastUserid());
		taxCode.setTimestamp(c.getObjectTS());
		taxCode.setBaseData(c);
	}

	/** a row with the base columns of the code; the kinds add their own columns before {@link #write} */
	public static TaxcodeContainer toContainer(TaxCode taxCode) {
		// Last user and timestamp are not put into the row; write takes them back from the stored
		// row instead.
		TaxcodeContainer c = dao().getInitializedInstance();
		c.setObjectid(taxCode.getObjectid());
		c.setVersion(taxCode.getVersion());
		taxCode.fillBaseContainer(c);
		return c;
	}

	/** inserts or updates the row of the code */
	public static void write(TaxCode taxCode, TaxcodeContainer c) {
		// isNew picks insert or update. Object id, version, last user and timestamp are then
		// copied back from the stored row, so the object matches what was written.
		TaxcodeContainer stored = taxCode.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		taxCode.setObjectid(stored.getObjectid());
		taxCode.setVersion(stored.getVersion());
		taxCode.setLastuser(stored.getLastUserid());
		taxCode.setTimestamp(stored.getObjectTS());
	}

	public static void load(TaxCode taxCode) {
		fillBase(taxCode, getRow(taxCode));
	}

	public static void save(TaxCode taxCode) {
		write(taxCode, toContainer(taxCode));
	}

	/** deletes the code with its rates */
	public static void delete(TaxCode taxCode) {
		// The rates are deleted one by one before the code row, so no rate is left pointing at a
		// deleted code.
		for (TaxRate rate : TaxRatePersistencyManager.getTaxRates(taxCode)) {
			TaxRatePersistencyManager.PM.delete(rate);
		}
		// The version is passed along with the object id.
		dao().delete(user(), taxCode.getObjectid(), taxCode.getVersion());
	}

	/** the code of the object id, of the kind of its jurisdiction, or null for null */
	public static TaxCode getTaxCode(String objectid) {
		if (objectid == null) {
			return null;
		}
		TaxcodeContainer c = dao().getRowByObjectID(objectid);
		// Unlike getTaxCodeByImportCode, an unknown id throws instead of returning null.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		return buildObjectFromContainer(c);
	}

	private static TaxCode[] query(Criterion criterion) {
		// Always sorted by code ascending, so "first" in callers means the lowest code.
		TaxcodeContainer[] rows = dao().getRows(new Order[] { Order.asc("code") }, criterion);
		TaxCode[] result = new TaxCode[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = buildObjectFromContainer(rows[i]);
		}
		return result;
	}

	/** the codes of the jurisdiction, by code */
	public static TaxCode[] getTaxCodes(JurisdictionType jurisdictionType) {
		// Matches the ordinal, the same number buildObjectFromContainer indexes values() with.
		return query(Restrictions.eq("jurisdiction", jurisdictionType.ordinal()));
	}

	/** the code of the jurisdiction whose import code (or, without a match, whose code) is the given one, or null */
	public static TaxCode getTaxCodeByImportCode(String importCode, JurisdictionType jurisdictionType) {
		if (importCode == null) {
			return null;
		}
		Criterion ofJurisdiction = Restrictions.eq("jurisdiction", jurisdictionType.ordinal());
		TaxCode[] found = query(Restrictions.and(ofJurisdiction, Restrictions.eq("importcode", importCode)));
		// Fallback: if no code of the jurisdiction has import code "V19", a code whose code is
		// "V19" is returned.
		if (found.length == 0) {
			found = query(Restrictions.and(ofJurisdiction, Restrictions.eq("code", importCode)));
		}
		// With several matches, the one with the lowest code is returned.
		return found.length == 0 ? null : found[0];
	}
}

/*
 * Reads and writes open items of nominal ledger accounts through a DAO bean that is looked up on
 * every call, converting between item objects and NlaccountopenitemContainer rows. load and fill
 * rebuild an item from a row, resolving the account, the financial year and the currency through
 * other persistency managers. save copies every field into a fresh container, inserts or updates
 * it depending on isNew, and then takes back the identity and version that the DAO returns. The
 * update methods push one changed transaction header value to every row of that transaction in a
 * single attribute update.
 */
package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Maps the open items of nominal ledger accounts to NLACCOUNTOPENITEM_T. The header values of the
 * transaction copied into the rows are updated when the transaction changes them.
 */
public class NLAccountOpenItemPersistencyManager {

	/**
	 * The bean is fetched anew on every call; nothing is cached in this class.
	 */
	private static INlaccountopenitemDao dao() {
		return UtilitiesManager.getBean("nlaccountopenitemDao", INlaccountopenitemDao.class);
	}

	/**
	 * Supplies the last-user value for insert, update and delete, so these calls need a current
	 * session.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	private static String oid(PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}

	/**
	 * A missing row raises a data-not-found exception carrying the objectid, rather than leaving
	 * the item empty.
	 */
	public static void load(NLAccountOpenItem item) {
		NlaccountopenitemContainer c = dao().getRowByObjectID(item.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(item.getObjectid());
		}
		fill(item, c);
	}

	private static void fill(NLAccountOpenItem item, NlaccountopenitemContainer c) {
		item.setObjectid(c.getObjectid());
		item.setVersion(c.getVersion());
		item.setLastuser(c.getLastUserid());
		item.setTimestamp(c.getObjectTS());
		// Any flag value other than "T", including null, reads as false. The main rate is rebuilt
		// as a ConversionRate with its inverse flag only when a rate is stored. The secondary
		// rates come back as plain BigDecimal factors.
		item.setEntryData(c.oidtransaction, c.oidcompany, NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidaccount),
				FinancialYearPersistencyManager.getFinancialYear(c.oidfinancialyear), c.referencenumber, c.sequencenumber, c.processid,
				c.documentdate, c.transactiondate, c.oiddocumenttype, c.documentcategory, "T".equals(c.isdebit),
				c.oidenteredcurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidenteredcurrency),
				c.conversionrate == null ? null : new ConversionRate(c.conversionrate, "T".equals(c.inverserate)), c.originalamount,
				c.baseoriginalamount,
				new java.math.BigDecimal[] { c.seccurr1originalamount, c.seccurr2originalamount, c.seccurr3originalamount, c.seccurr4originalamount },
				new java.math.BigDecimal[] { c.seccurr1conversionrate, c.seccurr2conversionrate, c.seccurr3conversionrate, c.seccurr4conversionrate });
		// This restores the part that changes after creation: the entry link, the open amounts and
		// the allocation state.
		item.setStoredData(c.oidnlentry, c.openamount, c.baseopenamount,
				new java.math.BigDecimal[] { c.seccurr1openamount, c.seccurr2openamount, c.seccurr3openamount, c.seccurr4openamount },
				"T".equals(c.isallocated), c.completeallocdate, FinancialYearPersistencyManager.getFinancialYear(c.oidcomplallocyear));
	}

	public static void save(NLAccountOpenItem item) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		c.setObjectid(item.getObjectid());
		c.setVersion(item.getVersion());
		c.oidnlentry = item.getOidNLEntry();
		c.oidtransaction = item.getOidTransaction();
		c.oidcompany = item.getOidCompany();
		c.oidaccount = oid(item.getNLAccount());
		c.oidfinancialyear = oid(item.getFinancialYear());
		c.referencenumber = item.getReferenceNumber();
		c.sequencenumber = item.getSequenceNumber();
		c.processid = item.getProcessID();
		c.documentdate = item.getDocumentDate();
		c.transactiondate = item.getTransactionDate();
		c.oiddocumenttype = item.getOidDocumentType();
		c.documentcategory = item.getDocumentCategory();
		// Boolean flags are written as "T" or "F", matching the "T".equals checks in fill.
		c.isdebit = item.getIsDebit() ? "T" : "F";
		c.oidenteredcurrency = item.getEnteredCurrency() == null ? null : item.getEnteredCurrency().getObjectid();
		ConversionRate rate = item.getConversionRate();
		c.conversionrate = rate == null ? null : rate.rate;
		// With no rate, the flag is written as "F", so a row with a null rate never reads back as
		// inverse.
		c.inverserate = rate != null && rate.isInverseRate ? "T" : "F";
		c.originalamount = item.getOriginalAmount();
		c.baseoriginalamount = item.getBaseOriginalAmount();
		c.openamount = item.getOpenAmount();
		c.baseopenamount = item.getBaseOpenAmount();
		// Item indexes 0 to 3 map to columns 1 to 4.
		c.seccurr1originalamount = item.getSeccurrOriginalAmount(0);
		c.seccurr2originalamount = item.getSeccurrOriginalAmount(1);
		c.seccurr3originalamount = item.getSeccurrOriginalAmount(2);
		c.seccurr4originalamount = item.getSeccurrOriginalAmount(3);
		c.seccurr1openamount = item.getSeccurrOpenAmount(0);
		c.seccurr2openamount = item.getSeccurrOpenAmount(1);
		c.seccurr3openamount = item.getSeccurrOpenAmount(2);
		c.seccurr4openamount = item.getSeccurrOpenAmount(3);
		c.seccurr1conversionrate = item.getSeccurrRate(0);
		c.seccurr2conversionrate = item.getSeccurrRate(1);
		c.seccurr3conversionrate = item.getSeccurrRate(2);
		c.seccurr4conversionrate = item.getSeccurrRate(3);
		c.isallocated = item.getIsAllocated() ? "T" : "F";
		c.completeallocdate = item.getCompleteAllocationDate();
		c.oidcomplallocyear = oid(item.getCompleteAllocationYear());
		// The objectid, version, user and timestamp are copied back from the stored row, so that
		// the version later passed to update or delete matches the row.
		NlaccountopenitemContainer stored = item.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		item.setObjectid(stored.getObjectid());
		item.setVersion(stored.getVersion());
		item.setLastuser(stored.getLastUserid());
		item.setTimestamp(stored.getObjectTS());
	}

	public static void delete(NLAccountOpenItem item) {
		// Deletes by the objectid and version that the item holds, so save or load must have set
		// them first.
		dao().delete(user(), item.getObjectid(), item.getVersion());
	}

	/**
	 * The item of the account that carries the entries posted before the account was kept by open
	 * items forward (a row without entry), or null.
	 */
	public static NLAccountOpenItem getCarriedForwardOpenItem(com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting account) {
		// Matches rows of the account that have no entry oid. If several rows match, only the
		// first is used.
		NlaccountopenitemContainer[] rows = dao().getRows(null, Restrictions.and(Restrictions.eq("oidaccount", account.getObjectid()),
				Restrictions.isNull("oidnlentry")));
		if (rows.length == 0) {
			return null;
		}
		NLAccountOpenItem item = new NLAccountOpenItem(false);
		fill(item, rows[0]);
		return item;
	}

	// ------------------------------------------------------------------ header values pushed down

	private static void update(NominalTransactionBase transaction, NlaccountopenitemContainer c, String column) {
		// A new transaction has no stored rows yet, so nothing is written. Only the named column
		// of the container is written, to every row whose oidtransaction matches.
		if (!transaction.isNew()) {
			dao().updateAttributes(c, new String[] { column }, Restrictions.eq("oidtransaction", transaction.getObjectid()));
		}
	}

	public static void updateDocumentCategory(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		// A missing category is written as 0, the same as in
		// NLAccountOpenItemHelper.fillDataFromEntry.
		c.documentcategory = transaction.getDocumentCategory() == null ? 0 : transaction.getDocumentCategory().persistentValue();
		update(transaction, c, "documentcategory");
	}

	public static void updateDocumentDate(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		c.documentdate = transaction.getDocumentDate();
		update(transaction, c, "documentdate");
	}

	public static void updateDocumentType(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		// A missing document type is written as a null oid.
		c.oiddocumenttype = transaction.getDocumentType() == null ? null : transaction.getDocumentType().getObjectid();
		update(transaction, c, "oiddocumenttype");
	}

	public static void updateFinancialYear(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		// A missing financial year is written as a null oid through oid().
		c.oidfinancialyear = oid(transaction.getFinancialYear());
		update(transaction, c, "oidfinancialyear");
	}

	public static void updateProcessId(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		c.processid = transaction.getProcessId();
		update(transaction, c, "processid");
	}

	public static void updateReferenceNumber(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		c.referencenumber = transaction.getReferenceNumber();
		update(transaction, c, "referencenumber");
	}

	public static void updateSequenceNumber(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		c.sequencenumber = transaction.getSequenceNumber();
		update(transaction, c, "sequencenumber");
	}

	public static void updateTransactionDate(NominalTransactionBase transaction) {
		NlaccountopenitemContainer c = dao().getInitializedInstance();
		c.transactiondate = transaction.getTransactionDate();
		update(transaction, c, "transactiondate");
	}
}

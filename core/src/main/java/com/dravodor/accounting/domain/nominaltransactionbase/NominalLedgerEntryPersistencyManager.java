/*
 * Maps ledger entry objects to their rows through a DAO bean that is looked up on each call. On
 * reading, rows are fetched by id, by transaction (ordered by entry number) or by criterion.
 * newEntry picks the entry subclass from the stored entry type, and fill copies the columns and
 * resolves the objects they reference through other persistency managers. On saving, a fresh
 * container is filled from the entry and its transaction. An update keeps three print-number
 * columns from the existing row, and id, version, user and timestamp of the stored row are copied
 * back. The update* methods write one header column to the rows of a stored transaction in a
 * single attribute update, keeping those copies in step after the transaction changes.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.ageddatatransaction.AgedDataEntry;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps the entries (lines) of posted transactions to NLENTRY_T. The kind of entry is stored in
 * ENTRYTYPE (see {@link EntryTypeEnum}); the header values of the transaction (date, year,
 * reference, process id, flags) are copied into every row so that entry queries need no join.
 */
public class NominalLedgerEntryPersistencyManager {

	/**
	 * There is no field caching the DAO, so each method uses the bean the utilities manager
	 * returns at the moment of the call.
	 */
	private static INlentryDao dao() {
		return UtilitiesManager.getBean("nlentryDao", INlentryDao.class);
	}

	/**
	 * The user code written with insert, update and delete comes from the current session, so
	 * these calls need a session in SessionContext.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * Gives the object id for the three handled kinds; anything else, null included, yields null,
	 * so an absent reference is stored as a null column (oid(null) gives null).
	 */
	private static String oid(Object object) {
		if (object instanceof PersistentObject) {
			return ((PersistentObject) object).getObjectid();
		}
		if (object instanceof com.dravodor.interfaces.ICurrency) {
			return ((com.dravodor.interfaces.ICurrency) object).getObjectid();
		}
		if (object instanceof TaxRate) {
			return ((TaxRate) object).getObjectid();
		}
		return null;
	}

	/**
	 * Selects every row whose oidtransaction is the transaction's id; it is shared by getEntries
	 * and the bulk header updates.
	 */
	private static Criterion ofTransaction(NominalTransactionBase transaction) {
		return Restrictions.eq("oidtransaction", transaction.getObjectid());
	}

	// ------------------------------------------------------------------ reading

	/** A new, empty entry object of the kind stored in the row. */
	private static NominalLedgerEntry newEntry(int entryType, NominalTransactionBase transaction, boolean readOnly, int type) {
		// An entry type with no case below falls to the plain NominalLedgerEntry, so fill then
		// reads none of the subtype-specific columns for it.
		switch (EntryTypeMapper.toEntryType(entryType)) {
			case ETE_PERSONALACCOUNTENTRY:
				return new PersonalAccountEntry(readOnly, transaction, type);
			case ETE_TAXENTRY:
				return new NominalTaxEntry(readOnly, transaction, type);
			case ETE_BANKACCOUNTENTRY:
				return new BankAccountEntry(readOnly, transaction, type);
			case ETE_BASEDIFFERENCEENTRY:
				return new BaseDifferenceEntry(readOnly, transaction, type);
			case ETE_AGEDDATAENTRY:
				return new AgedDataEntry(readOnly, transaction, type);
			default:
				return new NominalLedgerEntry(readOnly, transaction, type);
		}
	}

	/**
	 * Public callers always read with the regular transaction persistency type.
	 */
	public static NominalLedgerEntry buildObjectFromContainer(NlentryContainer container, NominalTransactionBase transaction, boolean readOnly) {
		return buildObjectFromContainer(NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR, container, transaction, readOnly);
	}

	/** an entry of the given transaction persistency type read from its row */
	static NominalLedgerEntry buildObjectFromContainer(int type, NlentryContainer container, NominalTransactionBase transaction, boolean readOnly) {
		NominalTransactionBase tx = transaction;
		// Single-entry reads pass no transaction, so the owning transaction is looked up by the
		// row's oidtransaction; when the row has none, the entry is built with a null transaction.
		if (tx == null && container.oidtransaction != null) {
			tx = NominalTransactionBase.getNominalTransactionBase(container.oidtransaction, type);
		}
		// The object must exist before fill, because fill decides by instanceof on it which
		// subtype columns to read.
		NominalLedgerEntry entry = newEntry(container.entrytype, tx, readOnly, type);
		fill(entry, container, type);
		return entry;
	}

	/** A stored entry; the row is read at once to find its kind. */
	public static NominalLedgerEntry getNominalLedgerEntry(String objectid) {
		return getNominalLedgerEntry(objectid, 0);
	}

	public static NominalLedgerEntry getNominalLedgerEntry(String objectid, int transactionPersistencyType) {
		if (objectid == null) {
			return null;
		}
		// Any type other than 0 throws before the DAO is touched; a null id returns null even
		// before this check.
		if (transactionPersistencyType != 0) {
			throw ExceptionMapper.makeApplicationException("Entries of persistency type " + transactionPersistencyType
					+ " are not stored in NLENTRY_T");
		}
		NlentryContainer c = dao().getRowByObjectID(objectid);
		// A missing row throws a data-not-found exception instead of returning null.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		// Entries read singly are read-only, and their transaction is resolved from the row.
		return buildObjectFromContainer(c, null, true);
	}

	/** Object id of the transaction a stored entry belongs to. */
	static String getTransactionOid(NominalLedgerEntry entry) {
		// The whole row is read only for its transaction id; a row that no longer exists gives
		// null.
		NlentryContainer c = dao().getRowByObjectID(entry.getObjectid());
		return c == null ? null : c.oidtransaction;
	}

	public static void load(NominalLedgerEntry entry) {
		load(dao(), NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR, entry);
	}

	static void load(INlentryDao dao, int type, NominalLedgerEntry entry) {
		// Refreshes an existing entry object in place from its row, so all persisted fields are
		// replaced; a row that no longer exists throws.
		NlentryContainer c = dao.getRowByObjectID(entry.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(entry.getObjectid());
		}
		fill(entry, c, type);
	}

	public static NominalLedgerEntry[] getEntries(NominalTransactionBase transaction) {
		return getEntries(dao(), NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR, transaction);
	}

	static NominalLedgerEntry[] getEntries(INlentryDao dao, int type, NominalTransactionBase transaction) {
		// A new transaction has no rows yet, so no query is run and an empty array is returned.
		if (transaction.isNew()) {
			return new NominalLedgerEntry[0];
		}
		// Ordering by entry number makes the array follow the entry order; every entry shares the
		// given transaction and takes over its read-only flag.
		NlentryContainer[] rows = dao.getRows(new Order[] { Order.asc("entryno") }, ofTransaction(transaction));
		NominalLedgerEntry[] result = new NominalLedgerEntry[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = buildObjectFromContainer(type, rows[i], transaction, transaction.isReadOnly());
		}
		return result;
	}

	public static PersonalAccountEntry[] getPersonalAccountEntries(Criterion criterion) {
		// The filter is always restricted to personal account rows, which newEntry turns into
		// PersonalAccountEntry objects, so the cast below holds; a given criterion is combined
		// with AND.
		Criterion filter = Restrictions.eq("entrytype", EntryTypeMapper.toString(EntryTypeEnum.ETE_PERSONALACCOUNTENTRY));
		if (criterion != null) {
			filter = Restrictions.and(filter, criterion);
		}
		List<PersonalAccountEntry> result = new ArrayList<>();
		for (NlentryContainer c : dao().getRows(new Order[] { Order.asc("oidtransaction"), Order.asc("entryno") }, filter)) {
			// No transaction is passed, so each entry resolves its own transaction from its row.
			result.add((PersonalAccountEntry) buildObjectFromContainer(c, null, true));
		}
		return result.toArray(new PersonalAccountEntry[0]);
	}

	/**
	 * The entries of the personal account posted by cash transactions (payments and receipts) with a
	 * document date up to the date, newest first.
	 */
	public static PersistencyDataSet getPaymentTransactionsForPersonalAccounts(java.util.Date asOf,
			com.dravodor.accounting.domain.personalaccount.PersonalAccount personalAccount) {
		// Rows of this personal account from cash transactions; with asOf null there is no date
		// limit. Equal document dates are ordered by row timestamp, newest first.
		Criterion criterion = com.dravodor.base.persistency.criterion.Restrictions.and(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidpersonalacc", personalAccount.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.eq("transactiontype", TransactionType.CASH_TRANSACTION.persistentValue()));
		if (asOf != null) {
			criterion = com.dravodor.base.persistency.criterion.Restrictions.and(criterion,
					com.dravodor.base.persistency.criterion.Restrictions.le("documentdate", asOf));
		}
		return getDataSetNLEntries(new Order[] { Order.desc("documentdate"), Order.desc("objectts") }, criterion);
	}

	/**
	 * Returns the DAO's data set as is; no entry objects are built.
	 */
	public static PersistencyDataSet getDataSetNLEntries(Order[] order, Criterion criterion) {
		return dao().getDataSet(order, criterion);
	}

	/**
	 * Identity and version come first, then a new data object is built and replaces the entry's
	 * data as a whole via setData, so no data value set before the load survives.
	 */
	private static void fill(NominalLedgerEntry entry, NlentryContainer c, int type) {
		entry.setObjectid(c.getObjectid());
		entry.setVersion(c.getVersion());
		entry.setLastuser(c.getLastUserid());
		entry.setTimestamp(c.getObjectTS());

		NominalLedgerEntryData d = new NominalLedgerEntryData();
		NominalEntryBaseData b = d.mNominalEntryBaseData;
		b.mAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidaccount);
		b.mIsDebit = c.debit;
		b.mIsGross = c.gross;
		b.mQuantity = c.quantity;
		b.mRelatedCompany = c.oidrelatedcompany == null ? null : AccountingCompanyPersistencyManager.getAccountingCompany(c.oidrelatedcompany);
		// The ten analysis code columns become a ten-element array in column order; save reads
		// indices 0 to 9 back.
		b.mAnalysisCodes = new String[] { c.ac0, c.ac1, c.ac2, c.ac3, c.ac4, c.ac5, c.ac6, c.ac7, c.ac8, c.ac9 };
		b.mDescription = c.description;
		b.mEntryNumber = c.entryno;

		d.mIsDiscountable = c.isdiscountable;
		d.mOidJournal = c.oidjournal;
		d.mJournalNo = c.journalno;
		d.mOidSecondJournal = c.oidsecondjournal;
		d.mSecondaryJournalNo = c.secjournalno;
		d.mIsDownPayment = c.isdownpayment;
		// The row holds one tax rate id, so the array read back has zero or one element; save
		// likewise stores only rates[0].
		d.mTaxRates = c.oidtaxrate == null ? new TaxRate[0] : new TaxRate[] { TaxRatePersistencyManager.getTaxRate(c.oidtaxrate) };
		d.mNLAccountOpenItem = c.oidnlaccopenitem == null ? null : NLAccountOpenItem.getNLAccountOpenItem(c.oidnlaccopenitem);
		d.mIsNonDeductibleInputTax = c.isnondeductinputtax;
		d.mUseTaxNetAmount = c.usetaxnetamount;
		d.mJournalRowNo = c.journalrownumber;
		d.mEnteredAmount = c.enteredamount;
		d.mBaseAmount = c.baseamount;
		d.mSeccurr1Amount = c.seccurr1amount;
		d.mSeccurr2Amount = c.seccurr2amount;
		d.mSeccurr3Amount = c.seccurr3amount;
		d.mSeccurr4Amount = c.seccur4amount;
		d.mNoNetBalance = c.nonetbalance;
		d.mContraBankAccount = c.oidcontrabankacc == null ? null : BankAccountPersistencyManager.getBankAccount(c.oidcontrabankacc);
		d.mContraPersonalAccount = c.oidcontrapersacc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(c.oidcontrapersacc);
		d.mContraNLAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidcontranlaccount);
		d.mContraOneOffAddress = CustSupAddressPersistencyManagerBase.getCustSupAddress(c.oidcompany, c.oidcontroneoffadr);
		d.mTaxDate = c.taxdate;
		d.mIsFixedAssetPreDiscount = c.isfixassetprediscount;
		// The reference number and process id columns hold the cheque values when the flag is set,
		// because save wrote them from the cheque data in that case.
		d.mChequeDepositData = c.ischequedeposit ? new ChequeDepositData(c.referencenumber, c.processid) : null;
		d.mAccStatemNumber = c.accstatemnumber;
		d.mPaymentEffectiveDate = c.paymenteffectivedate;
		// Costing is found by the entry's own id and the persistency type, the same pair save
		// passes to setEntry once the id is known.
		d.mCosting = com.dravodor.costing.base.domain.actcostingdata.ActCostingPersistencyManager.getActCosting(c.getObjectid(), type);
		entry.setData(d);

		if (entry instanceof PersonalAccountEntry) {
			PersonalAccountEntry pa = (PersonalAccountEntry) entry;
			// For personal account rows the processid column is also the entry's own process id,
			// which save writes over the header value when it is set.
			pa.setPersonalAccount(c.oidpersonalacc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc));
			pa.setProcessId(c.processid);
			// The isinputtax column is read as down payment input tax for every personal account
			// row; save writes the down payment value there only for down payment entries,
			// otherwise the column holds the transaction's flag.
			pa.setDownPaymentData(c.downpaymprocessid, c.isinputtax, c.downpaymdiscount);
			pa.setDownPaymentTaxCode(c.oiddownpaymtaxcode == null ? null : TaxCodePersistencyManager.getTaxCode(c.oiddownpaymtaxcode));
			pa.setStoredOneOffAccountAddress(CustSupAddressPersistencyManagerBase.getCustSupAddress(c.oidcompany, c.oidoneoffadr));
		} else if (entry instanceof BankAccountEntry) {
			((BankAccountEntry) entry).setBankAccount(c.oidbankaccount == null ? null : BankAccountPersistencyManager.getBankAccount(c.oidbankaccount));
		} else if (entry instanceof NominalTaxEntry) {
			NominalTaxEntry tax = (NominalTaxEntry) entry;
			// For tax rows the same isinputtax column is the tax entry's own input tax flag.
			tax.setIsInputTax(c.isinputtax);
			tax.setCorrespondingEntry(c.iscorrespondingentry);
			tax.setEnteredBaseNetAmount(c.enteredbasenetamount);
		}
	}

	// ------------------------------------------------------------------ writing

	public static void save(NominalLedgerEntry entry) {
		save(dao(), NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR, entry);
	}

	static void save(INlentryDao dao, int type, NominalLedgerEntry entry) {
		// A fresh container is filled entirely from the entry and its transaction; apart from the
		// three print numbers below, nothing is taken from the stored row.
		NlentryContainer c = dao.getInitializedInstance();
		c.setObjectid(entry.getObjectid());
		c.setVersion(entry.getVersion());
		// The transaction must not be null: the tax date fallback and all header columns read from
		// it.
		NominalTransactionBase tx = entry.getTransaction();

		// The type is derived from the entry object through EntryTypeMapper, the counterpart of
		// newEntry on reading.
		c.entrytype = EntryTypeMapper.toEntryType(entry).value();
		c.oidaccount = oid(entry.getAccount());
		c.debit = entry.getIsDebit();
		c.gross = entry.getIsGross();
		c.quantity = entry.getQuantity();
		c.oidrelatedcompany = oid(entry.getRelatedCompany());
		// The codes array needs at least ten elements, or the indexing below throws
		// ArrayIndexOutOfBoundsException.
		String[] codes = entry.getAnalysisCodes();
		c.ac0 = codes[0];
		c.ac1 = codes[1];
		c.ac2 = codes[2];
		c.ac3 = codes[3];
		c.ac4 = codes[4];
		c.ac5 = codes[5];
		c.ac6 = codes[6];
		c.ac7 = codes[7];
		c.ac8 = codes[8];
		c.ac9 = codes[9];
		c.description = entry.getDescription();
		c.entryno = entry.getEntryNumber();

		c.isdiscountable = entry.getIsDiscountable();
		c.oidjournal = entry.getOidJournal();
		c.journalno = entry.getJournalNo();
		c.oidsecondjournal = entry.getOidSecondJournal();
		c.secjournalno = entry.getSecondaryJournalNo();
		c.isdownpayment = entry.getIsDownPayment();
		TaxRate[] rates = entry.getTaxRates();
		// Only the first tax rate is stored; an empty array stores null.
		c.oidtaxrate = rates.length == 0 ? null : oid(rates[0]);
		c.oidnlaccopenitem = oid(entry.getNLAccountOpenItem());
		c.isnondeductinputtax = entry.getIsNonDeductibleInputTax();
		c.usetaxnetamount = entry.getUseTaxNetAmount();
		c.journalrownumber = entry.getJournalRowNumber();
		c.enteredamount = entry.getEnteredAmount();
		c.baseamount = entry.getBaseAmount();
		c.seccurr1amount = entry.getSeccurr1Amount();
		c.seccurr2amount = entry.getSeccurr2Amount();
		c.seccurr3amount = entry.getSeccurr3Amount();
		c.seccur4amount = entry.getSeccurr4Amount();
		c.nonetbalance = entry.getNoNetBalance();
		c.oidcontrabankacc = oid(entry.getContraBankAccount());
		c.oidcontrapersacc = oid(entry.getContraPersonalAccount());
		c.oidcontranlaccount = oid(entry.getContraNLAccount());
		c.oidcontroneoffadr = oid(entry.getContraOneOffAddress());
		// The entry's own tax date wins; without one the transaction's tax date is stored.
		c.taxdate = entry.getTaxDate() != null ? entry.getTaxDate() : tx.getTaxDate();
		c.isfixassetprediscount = entry.getIsFixedAssetPreDiscount();
		c.accstatemnumber = entry.getAccStatemNumber();
		c.paymenteffectivedate = entry.getPaymentEffectiveDate();

		// header values of the transaction
		c.oidtransaction = tx.getObjectid();
		c.oidcompany = oid(tx.getCompany());
		c.oidfinancialyear = oid(tx.getFinancialYear());
		c.transactiondate = tx.getTransactionDate();
		c.documentdate = tx.getDocumentDate();
		c.creationdate = tx.getCreationDate();
		c.sequencenumber = tx.getSequenceNumber();
		c.transactiontype = tx.getTransactionType().value();
		// A transaction without a document category is stored as 0.
		c.documentcategory = tx.getDocumentCategory() == null ? 0 : tx.getDocumentCategory().persistentValue();
		c.oidenteredcurrency = oid(tx.getEnteredCurrency());
		ConversionRate rate = tx.getConversionRate();
		// Without a conversion rate the rate column is null and the inverse flag false; the tax
		// office rate is handled the same way.
		c.conversionrate = rate == null ? null : rate.rate;
		c.inverseconversrate = rate != null && rate.isInverseRate;
		ConversionRate taxOfficeRate = tx.getTaxOfficeRate();
		c.taxofficerate = taxOfficeRate == null ? null : taxOfficeRate.rate;
		c.inversetaxoffrate = taxOfficeRate != null && taxOfficeRate.isInverseRate;
		c.isinputtax = tx.getIsInputTax();
		c.isjournalized = tx.getIsJournalized();
		c.isunfinished = tx.getIsUnfinished();
		c.ispostedinvoice = tx.getIsPostedInvoice();
		// the entries of a reversed transaction are marked cancelled (see updateIsCancelled)
		c.iscanceled = !tx.isCancellation() && tx.getReverseTransactionBase() != null;
		ChequeDepositData cheque = entry.getChequeDepositData();
		c.ischequedeposit = cheque != null;
		// Cheque deposit data replace the transaction's reference number and process id on this
		// row only.
		c.referencenumber = cheque != null ? cheque.getReferenceNumber() : tx.getReferenceNumber();
		c.processid = cheque != null ? cheque.getProcessId() : tx.getProcessId();

		if (entry instanceof PersonalAccountEntry) {
			PersonalAccountEntry pa = (PersonalAccountEntry) entry;
			c.oidpersonalacc = oid(pa.getPersonalAccount());
			// The entry's own process id overrides the value chosen above; when it is null the
			// cheque or transaction value stays (transaction process "A", entry process null
			// stores "A").
			if (pa.getProcessId() != null) {
				c.processid = pa.getProcessId();
			}
			c.oidoneoffadr = oid(pa.getOneOffAccountAddress());
			c.downpaymprocessid = pa.getDownPaymentProcessId();
			c.downpaymdiscount = pa.getDownPaymentDiscountAmount();
			c.oiddownpaymtaxcode = oid(pa.getDownPaymentTaxCode());
			// Only down payment entries replace the transaction's input tax flag with their down
			// payment input tax.
			if (pa.getIsDownPayment()) {
				c.isinputtax = pa.getDownPaymentInputTax();
			}
		} else if (entry instanceof BankAccountEntry) {
			c.oidbankaccount = oid(((BankAccountEntry) entry).getBankAccount());
		} else if (entry instanceof NominalTaxEntry) {
			NominalTaxEntry tax = (NominalTaxEntry) entry;
			// A tax entry stores its own input tax flag instead of the transaction's.
			c.isinputtax = tax.getIsInputTax();
			c.iscorrespondingentry = tax.isCorrespondingEntry();
			c.enteredbasenetamount = tax.getEnteredBaseNetAmount();
		}

		if (!entry.isNew()) {
			// the account statement numbers are stamped on the row by the account statements audit trail
			// (AccountStatementsReportContainer), the entry does not hold them: an update keeps them
			NlentryContainer old = dao.getRowByObjectID(entry.getObjectid());
			// When the stored row cannot be found, the three print numbers keep the values of the
			// initialized container.
			if (old != null) {
				c.cashbookprintno = old.cashbookprintno;
				c.accstmtprintno = old.accstmtprintno;
				c.inaccstatementno = old.inaccstatementno;
			}
		}
		// The choice between insert and update follows isNew; id, version, user and timestamp of
		// the returned row are copied back so that a later update or delete sends the current
		// values.
		NlentryContainer stored = entry.isNew() ? dao.insert(user(), c) : dao.update(user(), c);
		entry.setObjectid(stored.getObjectid());
		entry.setVersion(stored.getVersion());
		entry.setLastuser(stored.getLastUserid());
		entry.setTimestamp(stored.getObjectTS());
		// The costing is linked after writing because a new entry's id is known only from the
		// stored row.
		if (entry.getCosting() != null) {
			entry.getCosting().setEntry(stored.getObjectid(), type);
		}
	}

	public static void delete(NominalLedgerEntry entry) {
		delete(dao(), entry);
	}

	static void delete(INlentryDao dao, NominalLedgerEntry entry) {
		// The entry's current version is passed with the id, so the entry should hold the version
		// of its last load or save.
		dao.delete(user(), entry.getObjectid(), entry.getVersion());
	}

	// ------------------------------------------------------------------ header values pushed down

	private static void updateOfTransaction(NominalTransactionBase transaction, NlentryContainer c, String... columns) {
		// Rows of a new transaction do not exist yet, so nothing is written; otherwise only the
		// named columns of c are written to all rows of the transaction.
		if (!transaction.isNew()) {
			dao().updateAttributes(c, columns, ofTransaction(transaction));
		}
	}

	/**
	 * Each header update below fills one field of an initialized container from the transaction's
	 * current value and writes that column alone.
	 */
	public static void updateFinancialYear(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.oidfinancialyear = oid(transaction.getFinancialYear());
		updateOfTransaction(transaction, c, "oidfinancialyear");
	}

	/**
	 * Unlike the other header updates, the flag comes from the caller and not from the
	 * transaction, and only invoice transactions are accepted.
	 */
	public static void updateIsCancelled(InvoiceTransaction transaction, boolean cancelled) {
		NlentryContainer c = dao().getInitializedInstance();
		c.iscanceled = cancelled;
		updateOfTransaction(transaction, c, "iscanceled");
	}

	public static void updateIsJournalized(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.isjournalized = transaction.getIsJournalized();
		updateOfTransaction(transaction, c, "isjournalized");
	}

	public static void updateIsPostedInvoice(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.ispostedinvoice = transaction.getIsPostedInvoice();
		updateOfTransaction(transaction, c, "ispostedinvoice");
	}

	public static void updateIsUnfinished(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.isunfinished = transaction.getIsUnfinished();
		updateOfTransaction(transaction, c, "isunfinished");
	}

	/** Writes the reference to the NL account open item of the entry (null removes it). */
	public static void updateNLAccountOpenItem(NominalLedgerEntry entry, NLAccountOpenItem item) {
		// A new entry has no row, so nothing is written; the reference is stored with the entry's
		// first save.
		if (entry.isNew()) {
			return;
		}
		NlentryContainer c = dao().getInitializedInstance();
		c.oidnlaccopenitem = oid(item);
		// The update is limited to this entry's row by its object id; a null item writes a null
		// reference.
		dao().updateAttributes(c, new String[] { "oidnlaccopenitem" }, Restrictions.eq("objectid", entry.getObjectid()));
	}

	/** Sets the payment effective date on the personal account entries (of the down payment kind given) of a transaction. */
	public static void updatePaymentEffectiveDate(NominalTransactionBase transaction, Date date, boolean isDownPayment) {
		// Unlike updateOfTransaction, only personal account rows whose isdownpayment equals the
		// flag are changed (false changes the regular personal account lines), and the
		// transaction's other lines keep their date.
		NlentryContainer c = dao().getInitializedInstance();
		c.paymenteffectivedate = date;
		if (!transaction.isNew()) {
			// Nothing is written for a new transaction, which has no rows yet.
			dao().updateAttributes(c, new String[] { "paymenteffectivedate" }, Restrictions.and(ofTransaction(transaction),
					Restrictions.and(Restrictions.eq("entrytype", EntryTypeMapper.toString(EntryTypeEnum.ETE_PERSONALACCOUNTENTRY)),
							Restrictions.eq("isdownpayment", isDownPayment))));
		}
	}

	public static void updateProcessId(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.processid = transaction.getProcessId();
		updateOfTransaction(transaction, c, "processid");
	}

	public static void updateReferenceNumber(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.referencenumber = transaction.getReferenceNumber();
		updateOfTransaction(transaction, c, "referencenumber");
	}

	public static void updateTaxDate(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.taxdate = transaction.getTaxDate();
		updateOfTransaction(transaction, c, "taxdate");
	}

	public static void updateTransactionDate(NominalTransactionBase transaction) {
		NlentryContainer c = dao().getInitializedInstance();
		c.transactiondate = transaction.getTransactionDate();
		updateOfTransaction(transaction, c, "transactiondate");
	}
}

/*
 * Reads, writes and queries transaction headers through the nltransactionDao bean. Reading looks
 * up the class for the stored transaction type in a static registry and builds it by reflection.
 * It then copies the common columns into a NominalTransactionBaseData, adds the fields of the
 * transaction's kind, and for regular invoices links the reversal, which is read under a
 * per-thread flag. Writing goes the other way: it copies the object's fields into a fresh
 * container, inserts or updates it, and copies the stored id, version, user and timestamp back.
 * The registry is shared by all threads, and both reading and registering lock the class object.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoicePayableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.sequenceno.SequenceNoPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.jpkvat.IJPKVAT;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the headers of the regular (posted or unfinished) transactions to NLTRANSACTION_T. The kind
 * of transaction is stored in TRANSACTIONTYPE ({@link TransactionType}); a row is read into the class
 * of its kind. Kinds whose class lives in another module (cheque deposit, cash transfer) are
 * announced with {@link #registerTransactionClass}.
 */
public class NominalTransactionBasePersistencyManager {

	/**
	 * Maps each kind of transaction to the class its rows are read into; a kind with no entry here
	 * makes buildObjectFromContainer throw an application exception. The EnumMap is not
	 * thread-safe, so it is read and written only under the lock on this class.
	 */
	private static final Map<TransactionType, Class<? extends NominalTransactionBase>> CLASSES = new EnumMap<>(TransactionType.class);

	static {
		CLASSES.put(TransactionType.INVOICE_PAYABLE, InvoicePayableTransaction.class);
		CLASSES.put(TransactionType.INVOICE_RECEIVABLE, InvoiceReceivableTransaction.class);
		CLASSES.put(TransactionType.NOMINAL_LEDGER_TRANSACTION, NominalLedgerTransaction.class);
		CLASSES.put(TransactionType.CASH_TRANSACTION, CashTransaction.class);
		CLASSES.put(TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT, PersonalAccountAdjustmentTransaction.class);
		CLASSES.put(TransactionType.PURCHASE_REGISTER_INVOICE, com.dravodor.accounting.domain.purchaseregister.PurchaseRegisterInvoice.class);
	}

	/** the class to read rows of the kind into; it needs a constructor (boolean readOnly, int transactionPersistencyType) */
	public static synchronized void registerTransactionClass(TransactionType type, Class<? extends NominalTransactionBase> transactionClass) {
		// A later call for the same type replaces the earlier class. Because the method is static
		// synchronized, it holds the same class lock that buildObjectFromContainer takes before it
		// reads the map.
		CLASSES.put(type, transactionClass);
	}

	/**
	 * The bean is looked up again on every call. The public methods fetch it here and pass it on
	 * to the package-private overloads that take a dao.
	 */
	static INltransactionDao dao() {
		return UtilitiesManager.getBean("nltransactionDao", INltransactionDao.class);
	}

	/**
	 * The user code of the current session; insert, update and delete record it as the acting
	 * user.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * Gives the object id of the references a header can hold: persistent objects, currencies and
	 * terms of payment. Null, or an object of any other type, yields null, so an unset reference
	 * is stored as a null column.
	 */
	private static String oid(Object object) {
		if (object instanceof PersistentObject) {
			return ((PersistentObject) object).getObjectid();
		}
		if (object instanceof ICurrency) {
			return ((ICurrency) object).getObjectid();
		}
		if (object instanceof com.dravodor.accounting.domain.termsofpayment.ITermOfPayment) {
			return ((com.dravodor.accounting.domain.termsofpayment.ITermOfPayment) object).getObjectid();
		}
		return null;
	}

	// ------------------------------------------------------------------ reading

	/** a new read-only (or writable) transaction of the row's kind, filled from the row */
	public static NominalTransactionBase buildObjectFromContainer(NltransactionContainer container, Batch batch, boolean readOnly,
			boolean loadEntries) {
		// Public reads always build a regular transaction; recurring and bank statement kinds go
		// through the package-private overload.
		return buildObjectFromContainer(NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR, container, batch, readOnly, loadEntries);
	}

	/** a transaction of the given persistency type (regular, recurring, bank statement posting) read from its row */
	static NominalTransactionBase buildObjectFromContainer(int persistencyType, NltransactionContainer container, Batch batch,
			boolean readOnly, boolean loadEntries) {
		// TRANSACTIONTYPE is used as an index into values(). For example, a stored 2 reads as the
		// third constant, and a value outside the range throws ArrayIndexOutOfBoundsException.
		TransactionType type = TransactionType.values()[container.transactiontype];
		Class<? extends NominalTransactionBase> transactionClass;
		// This takes the same lock as registerTransactionClass, so a registration made on another
		// thread is seen here.
		synchronized (NominalTransactionBasePersistencyManager.class) {
			transactionClass = CLASSES.get(type);
		}
		if (transactionClass == null) {
			throw ExceptionMapper.makeApplicationException("No transaction class is registered for transaction type " + type);
		}
		NominalTransactionBase transaction;
		try {
			// getConstructor finds only public constructors, so each registered class needs a
			// public (boolean, int) constructor. A missing constructor, or an exception thrown
			// inside it, becomes an application exception.
			Constructor<? extends NominalTransactionBase> constructor = transactionClass.getConstructor(boolean.class, int.class);
			transaction = constructor.newInstance(readOnly, persistencyType);
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The header is filled and the reversal linked before the entries are touched.
		// getAllEnteredEntries is called only so that the entries load, and its result is dropped.
		fill(transaction, container, batch);
		linkReverse(transaction, container, persistencyType);
		if (loadEntries) {
			transaction.getAllEnteredEntries();
		}
		return transaction;
	}

	/** the stored transaction of the object id (read-only, of its kind), or null if there is none */
	public static NominalTransactionBase getTransaction(String objectid) {
		// The transaction is read-only and without entries. No batch is passed, so fill builds a
		// Batch from the stored OIDBATCH alone.
		return getTransaction(dao(), NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR, objectid);
	}

	/**
	 * A null id returns null without querying the dao, and so does an id that has no row.
	 */
	static NominalTransactionBase getTransaction(INltransactionDao dao, int persistencyType, String objectid) {
		if (objectid == null) {
			return null;
		}
		NltransactionContainer c = dao.getRowByObjectID(objectid);
		return c == null ? null : buildObjectFromContainer(persistencyType, c, null, true, false);
	}

	public static void load(NominalTransactionBase transaction) {
		load(dao(), transaction);
	}

	static void load(INltransactionDao dao, NominalTransactionBase transaction) {
		// This refreshes an existing object in place rather than building a new one. A row that is
		// gone raises a data-not-found exception naming the object id.
		NltransactionContainer c = dao.getRowByObjectID(transaction.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(transaction.getObjectid());
		}
		fill(transaction, c, null);
		// The reversal link is made with the object's own persistency type, so only regular
		// invoices get it.
		linkReverse(transaction, c, transaction.getTransactionPersistencyType());
	}

	/** set while the reversal of a transaction is read, so that the reversal does not read its own reversal again */
	private static final ThreadLocal<Boolean> READING_REVERSE = ThreadLocal.withInitial(() -> Boolean.FALSE);

	/**
	 * Links an invoice and its reversal: the row of the reversal (a cancellation) names the reversed
	 * transaction in OIDTANSACTCANCEL; the reversed transaction is found as the one so named. The
	 * linked transaction is read without its own link.
	 */
	private static void linkReverse(NominalTransactionBase transaction, NltransactionContainer c, int persistencyType) {
		// Only regular invoices, receivable or payable, are linked. While the flag is set, the
		// reversal being read returns here at once; it does not read its original again, which
		// would recurse without end. The flag is per thread, so reads on other threads still link
		// normally.
		if (!(transaction instanceof InvoiceReceivableTransaction || transaction instanceof InvoicePayableTransaction)
				|| READING_REVERSE.get() || persistencyType != NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_REGULAR) {
			return;
		}
		// A cancellation row names its original directly. For an original, a query finds the row
		// whose OIDTANSACTCANCEL holds this id, and if several match, the first is taken. Example:
		// reversal B of invoice A stores A's id. Reading B links A directly, and reading A finds B
		// by that query.
		String oidReverse = c.oidtansactcancel;
		if (!c.iscancellation) {
			NltransactionContainer[] rows = dao().getRows(null, Restrictions.eq("oidtansactcancel", c.getObjectid()));
			oidReverse = rows.length == 0 ? null : rows[0].getObjectid();
		}
		if (oidReverse == null) {
			return;
		}
		NominalTransactionBase reverse;
		// The flag is cleared in finally, so a failed read does not leave this thread skipping
		// every later link.
		READING_REVERSE.set(Boolean.TRUE);
		try {
			// This goes through getTransaction with the looked-up dao. If the named row no longer
			// exists, null is handed to the setter below.
			reverse = getTransaction(oidReverse);
		} finally {
			READING_REVERSE.set(Boolean.FALSE);
		}
		if (transaction instanceof InvoiceReceivableTransaction) {
			((InvoiceReceivableTransaction) transaction).setReverseTransaction((InvoiceReceivableTransaction) reverse);
		} else {
			((InvoicePayableTransaction) transaction).setData((InvoicePayableTransaction) reverse, false);
		}
	}

	/**
	 * A null stored rate stays null, whatever the inverse flag says.
	 */
	private static ConversionRate rate(BigDecimal rate, boolean inverse) {
		return rate == null ? null : new ConversionRate(rate, inverse);
	}

	/**
	 * The persistence metadata is set first. The common columns are then gathered in one data
	 * object and handed over in a single setData call, and the fields of the transaction's kind
	 * follow.
	 */
	private static void fill(NominalTransactionBase transaction, NltransactionContainer c, Batch batch) {
		transaction.setObjectid(c.getObjectid());
		transaction.setVersion(c.getVersion());
		transaction.setLastuser(c.getLastUserid());
		transaction.setTimestamp(c.getObjectTS());

		NominalTransactionBaseData d = new NominalTransactionBaseData();
		// A batch passed in by the caller wins. Otherwise a Batch is built from its id alone, and
		// a row without a batch id gets null.
		d.mBatch = batch != null ? batch : c.oidbatch == null ? null : new Batch(c.oidbatch);
		d.mTransactionDate = c.transactiondate;
		// Each referenced object (financial year, document type, tax register, tax rate) is
		// fetched by its stored id through its own persistency manager.
		d.mFinancialYear = FinancialYearPersistencyManager.getFinancialYear(c.oidfinancialyear);
		d.mDocumentDate = c.documentdate;
		d.mValueDate = c.valuedate;
		d.mReferenceNumber = c.referencenumber;
		d.mSequenceNumber = c.sequencenumber;
		d.mNote = c.note;
		d.mIsUnfinished = c.isunfinished;
		d.mIsJournalized = c.isjournalized;
		d.mIsCancellation = c.iscancellation;
		d.mProcessId = c.processid;
		d.mTotal = c.total;
		d.mBaseTotal = c.basetotal;
		d.mIsPayment = c.payment;
		// Gives an empty array, never null, when no fixed tax codes are stored.
		d.mFixedTaxCodes = fixedTaxCodes(c.oidfixtaxcodes);
		d.mDateOfReceipt = c.dateofreceipt;
		d.mTaxDate = c.taxdate;
		d.mDocumentType = DocumentTypePersistencyManager.getDocumentType(c.oiddocumenttype);
		d.mIsInputTax = c.isinputtax;
		d.mTaxRegister = SequenceNoPersistencyManager.getSequenceNo(c.oidtaxregister);
		d.mJournalNumber = c.journalno;
		d.mOidJournal = c.oidjournal;
		d.mTaxRegisterNumber = c.taxregisterno;
		d.mOidTaxRegisterJournal = c.oidtaxregjournal;
		// The column is used as an index into values(). A header saved without a category stores
		// 0, so it reads back as the first constant, not as null.
		d.mDocumentCategory = DocumentCategoryType.values()[c.documentcategory];
		d.mImportApplication = c.importapplication;
		d.mEnteredCurrency = c.oidenteredcurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidenteredcurrency);
		d.mConversionRate = rate(c.conversionrate, c.inverseconversrate);
		// This is built only when an entered currency is stored, and it may carry a null rate.
		d.mForeignCurrencyRate = d.mEnteredCurrency == null ? null : new ForeignCurrencyRate(d.mEnteredCurrency, d.mConversionRate);
		d.mMultipleTaxCodes = c.multipletaxcodes;
		d.mFixedTaxRate = TaxRatePersistencyManager.getTaxRate(c.oidfixtaxrate);
		d.mCostingAlreadyPosted = c.costingalreadyposted;
		d.mIsCorrection = c.iscorrection;
		d.mSeccurr1ConversionRate = rate(c.seccurr1rate, c.seccurr1inverse);
		d.mSeccurr2ConversionRate = rate(c.seccurr2rate, c.seccurr2inverse);
		d.mSeccurr3ConversionRate = rate(c.seccurr3rate, c.seccurr3inverse);
		d.mSeccurr4ConversionRate = rate(c.seccurr4rate, c.seccurr4inverse);
		d.mTaxOfficeRate = rate(c.taxofficerate, c.inversetaxoffrate);
		d.mTransactionUseType = TransactionUseTypeEnum.from_int(c.transactionusetype);
		d.mCreatorID = c.creatorid;
		d.mCreationDate = c.creationdate;
		d.mIsCreatedByTransfer = c.iscreatedbytransfer;
		d.mIsConsolidationTransaction = c.isconsolidation;
		transaction.setData(d);
		// The stored OIDCOMPANY is applied only to a header without a batch; when a batch is
		// present, the company column is not read here.
		if (d.mBatch == null && c.oidcompany != null) {
			transaction.setCompany(AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany));
		}

		if (transaction instanceof InvoiceTransaction) {
			InvoiceTransaction invoice = (InvoiceTransaction) transaction;
			// The invoice named in OIDPURAIVATO is fully read through getTransaction, with its own
			// reversal link unless the flag is set. The discount type column is used as an index
			// into DiscountType.values().
			invoice.setData(c.oidpuraivato == null ? null : (InvoiceTransaction) getTransaction(c.oidpuraivato),
					c.isdpayfinalinvoice, c.nonetbalance, DiscountType.values()[c.discounttype],
					PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc), c.taxtotal, c.basetaxtotal,
					c.oidinsttermofpay == null ? null : TermOfPaymentPersistencyManager.getTermOfPayment(c.oidinsttermofpay),
					c.hasdpreqopenitems, c.deliverydate, jpkVAT(c.jpkvatcodes));
		} else if (transaction instanceof CashTransaction) {
			CashTransaction cash = (CashTransaction) transaction;
			cash.setChequeNumber(c.chequenumber);
			// The ledger type column is converted with from_int; save writes 0 when the cash
			// transaction has no ledger type.
			cash.setLedgerType(LedgerTypeEnum.from_int(c.ledgertype));
		} else if (transaction instanceof PersonalAccountAdjustmentTransaction) {
			PersonalAccountAdjustmentTransaction adjustment = (PersonalAccountAdjustmentTransaction) transaction;
			// Allocation number and the two adjustment flags are the only extra columns an
			// adjustment reads.
			adjustment.setAdjustmentData(c.allocationnumber, c.isconversionadj, c.issuppdiscountadj);
		} else if (transaction instanceof com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction
				&& c.oidpersonalacc != null) {
			((com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction) transaction)
					.setPersonalAccount(PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc));
		}
	}

	/**
	 * The ids are comma-separated and looked up in order; for example, "a,b" gives two tax codes,
	 * a first. save writes null for an empty array, so an empty array survives the round trip.
	 */
	private static TaxCode[] fixedTaxCodes(String oids) {
		if (oids == null || oids.isEmpty()) {
			return new TaxCode[0];
		}
		// Each id is looked up on its own, one call per tax code.
		return Arrays.stream(oids.split(",")).map(TaxCodePersistencyManager::getTaxCode).toArray(TaxCode[]::new);
	}

	/**
	 * The codes are split on the separator constant, which String.split treats as a regular
	 * expression. The result is an IJPKVAT lambda that returns that fixed list. No stored codes
	 * gives null.
	 */
	private static IJPKVAT jpkVAT(String codes) {
		if (codes == null || codes.isEmpty()) {
			return null;
		}
		List<String> list = Arrays.asList(codes.split(JPKVATPersistentUtils.SEPARATOR));
		return () -> list;
	}

	// ------------------------------------------------------------------ writing

	public static void save(NominalTransactionBase transaction) {
		// The header is saved first, because a new transaction gets its object id from the stored
		// row, and the correction link needs that id.
		save(dao(), transaction);
		// a correction keeps the link to the document it corrects
		if (transaction.getIsCorrection()) {
			NLTransactionCorrectionToTransactionPersistencyManager.save(transaction, transaction.getCorrectionToDocument());
		}
	}

	static void save(INltransactionDao dao, NominalTransactionBase transaction) {
		// The container starts fresh, so any column not set below keeps its initial value. This
		// includes the columns that belong to other kinds of transaction.
		NltransactionContainer c = dao.getInitializedInstance();
		c.setObjectid(transaction.getObjectid());
		c.setVersion(transaction.getVersion());
		// This writes persistentValue(), while reading turns the column back into a constant by
		// indexing values().
		c.transactiontype = transaction.getTransactionType().persistentValue();
		c.oidbatch = oid(transaction.getBatch());
		c.oidcompany = oid(transaction.getCompany());
		c.transactiondate = transaction.getTransactionDate();
		c.oidfinancialyear = oid(transaction.getFinancialYear());
		c.documentdate = transaction.getDocumentDate();
		c.valuedate = transaction.getValueDate();
		c.referencenumber = transaction.getReferenceNumber();
		c.sequencenumber = transaction.getSequenceNumber();
		c.note = transaction.getNote();
		c.isunfinished = transaction.getIsUnfinished();
		c.isjournalized = transaction.getIsJournalized();
		c.iscancellation = transaction.isCancellation();
		// only the reversal names the other transaction (see linkReverse)
		c.oidtansactcancel = transaction.isCancellation() ? oid(transaction.getReverseTransactionBase()) : null;
		c.processid = transaction.getProcessId();
		c.total = transaction.getTotal();
		c.basetotal = transaction.getBaseTotal();
		c.payment = transaction.getIsPayment();
		TaxCode[] fixed = transaction.getFixedTaxCodes();
		// The ids are joined with commas, the format fixedTaxCodes splits when reading. A null or
		// empty array is stored as null.
		c.oidfixtaxcodes = fixed == null || fixed.length == 0 ? null
				: String.join(",", Arrays.stream(fixed).map(TaxCode::getObjectid).toArray(String[]::new));
		c.dateofreceipt = transaction.getDateOfReceipt();
		c.taxdate = transaction.getTaxDate();
		c.oiddocumenttype = oid(transaction.getDocumentType());
		c.isinputtax = transaction.getIsInputTax();
		c.oidtaxregister = oid(transaction.getTaxRegister());
		c.journalno = transaction.getJournalNumber();
		c.oidjournal = transaction.getOidJournal();
		c.taxregisterno = transaction.getTaxRegisterNumber();
		c.oidtaxregjournal = transaction.getOidTaxRegisterJournal();
		// a new transaction with a personal account line has no category of its own yet: the one its
		// kind and side make
		DocumentCategoryType category = transaction.getDocumentCategory();
		// When the transaction has neither a category of its own nor any personal account entries,
		// the category stays null and is stored as 0.
		if (category == null && transaction.getAllPersonalAccountEntries() != null && transaction.getAllPersonalAccountEntries().length > 0) {
			category = transaction.getDocumentCategory_New();
		}
		c.documentcategory = category == null ? 0 : category.persistentValue();
		c.importapplication = transaction.getImportApplication();
		c.oidenteredcurrency = oid(transaction.getEnteredCurrency());
		ConversionRate rate = transaction.getConversionRate();
		c.conversionrate = rate == null ? null : rate.rate;
		// The inverse flag is stored as false when there is no rate.
		c.inverseconversrate = rate != null && rate.isInverseRate;
		c.multipletaxcodes = transaction.getMultipleTaxCodes();
		c.oidfixtaxrate = transaction.getFixedTaxRate() == null ? null : transaction.getFixedTaxRate().getObjectid();
		c.costingalreadyposted = transaction.getCostingAlreadyPosted();
		c.iscorrection = transaction.getIsCorrection();
		// The four secondary currency rates are each stored as a rate column plus an inverse flag;
		// a null rate gives a null rate and false.
		ConversionRate[] seccurr = { transaction.getSeccurr1ConversionRate(), transaction.getSeccurr2ConversionRate(),
				transaction.getSeccurr3ConversionRate(), transaction.getSeccurr4ConversionRate() };
		c.seccurr1rate = seccurr[0] == null ? null : seccurr[0].rate;
		c.seccurr1inverse = seccurr[0] != null && seccurr[0].isInverseRate;
		c.seccurr2rate = seccurr[1] == null ? null : seccurr[1].rate;
		c.seccurr2inverse = seccurr[1] != null && seccurr[1].isInverseRate;
		c.seccurr3rate = seccurr[2] == null ? null : seccurr[2].rate;
		c.seccurr3inverse = seccurr[2] != null && seccurr[2].isInverseRate;
		c.seccurr4rate = seccurr[3] == null ? null : seccurr[3].rate;
		c.seccurr4inverse = seccurr[3] != null && seccurr[3].isInverseRate;
		ConversionRate taxOfficeRate = transaction.getTaxOfficeRate();
		c.taxofficerate = taxOfficeRate == null ? null : taxOfficeRate.rate;
		c.inversetaxoffrate = taxOfficeRate != null && taxOfficeRate.isInverseRate;
		// With no use type, 0 is stored.
		c.transactionusetype = transaction.getUseType() == null ? 0 : transaction.getUseType().value();
		c.creatorid = transaction.getCreatorID();
		c.creationdate = transaction.getCreationDate();
		c.iscreatedbytransfer = transaction.isCreatedByTransfer();
		c.isconsolidation = transaction.getIsConsolidationTransaction();
		c.postedinvoice = transaction.getIsPostedInvoice();

		if (transaction instanceof InvoiceTransaction) {
			InvoiceTransaction invoice = (InvoiceTransaction) transaction;
			c.oidpuraivato = oid(invoice.getPuraIvaTo());
			c.isdpayfinalinvoice = invoice.getIsDownPaymentFinalInvoice();
			c.nonetbalance = invoice.getNoNetBalance();
			// The discount type is stored as its ordinal, which fill indexes back. A missing type
			// is stored as 0 and reads back as the first constant.
			c.discounttype = invoice.getDiscountType() == null ? 0 : invoice.getDiscountType().ordinal();
			c.oidpersonalacc = oid(invoice.getPersonalAccount());
			c.taxtotal = invoice.getTaxTotal();
			c.basetaxtotal = invoice.getBaseTaxTotal();
			c.oidinsttermofpay = oid(invoice.getInstalmentTermOfPayment());
			c.hasdpreqopenitems = invoice.getHasDownPaymentRequestOpenItems();
			c.deliverydate = invoice.getDeliveryDate();
			c.jpkvatcodes = JPKVATPersistentUtils.toPersistentValue(invoice.getJpkVAT());
		} else if (transaction instanceof CashTransaction) {
			CashTransaction cash = (CashTransaction) transaction;
			c.chequenumber = cash.getChequeNumber();
			c.ledgertype = cash.getLedgerType() == null ? 0 : cash.getLedgerType().value();
			// The bank account is taken from the bank account entry; a cash transaction without
			// that entry stores null.
			c.oidbankaccount = cash.getBankAccountEntry() == null ? null : oid(cash.getBankAccountEntry().getBankAccount());
		} else if (transaction instanceof PersonalAccountAdjustmentTransaction) {
			PersonalAccountAdjustmentTransaction adjustment = (PersonalAccountAdjustmentTransaction) transaction;
			c.allocationnumber = adjustment.getAllocationNumber();
			c.isconversionadj = adjustment.getIsConversionAdjustment();
			c.issuppdiscountadj = adjustment.getIsSupplierDiscountAdjustment();
			// For an adjustment, the personal account comes from its personal account entry, not
			// from the header.
			c.oidpersonalacc = adjustment.getPersonalAccountEntry() == null ? null
					: oid(adjustment.getPersonalAccountEntry().getPersonalAccount());
		} else if (transaction instanceof com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction) {
			c.oidpersonalacc = oid(((com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction) transaction)
					.getPersonalAccount());
		}

		// A new transaction is inserted and an existing one updated, each under the session user.
		// The stored container's id, version, user and timestamp are then copied back onto the
		// object.
		NltransactionContainer stored = transaction.isNew() ? dao.insert(user(), c) : dao.update(user(), c);
		transaction.setObjectid(stored.getObjectid());
		transaction.setVersion(stored.getVersion());
		transaction.setLastuser(stored.getLastUserid());
		transaction.setTimestamp(stored.getObjectTS());
		// a purchase invoice whose transitory transactions were created (or reversed) links them once they are saved too
		if (transaction instanceof InvoicePayableTransaction && ((InvoicePayableTransaction) transaction).mCreateTransitoryTransactions) {
			com.dravodor.accounting.domain.invoiceorcreditnotetransaction.TransitoryTransactionPersistencyManager
					.saveAfterFlush((InvoicePayableTransaction) transaction);
		}
	}

	public static void delete(NominalTransactionBase transaction) {
		// Deleting runs in the reverse order of saving: the correction link goes first, then the
		// header.
		if (transaction.getIsCorrection()) {
			NLTransactionCorrectionToTransactionPersistencyManager.delete(transaction);
		}
		delete(dao(), transaction);
	}

	static void delete(INltransactionDao dao, NominalTransactionBase transaction) {
		// The row is deleted by object id together with the version the object holds.
		dao.delete(user(), transaction.getObjectid(), transaction.getVersion());
	}

	// ------------------------------------------------------------------ queries

	/**
	 * How many invoices of the same kind and personal account carry the invoice's reference number
	 * in its financial year (the invoice itself counted when stored).
	 */
	public static long checkReferenceNumberOfInvoice(InvoiceTransaction invoice) {
		// Matches on reference number, transaction type and personal account, plus the financial
		// year when the invoice has one. A missing personal account compares against null.
		Criterion criterion = Restrictions.and(Restrictions.eq("referencenumber", invoice.getReferenceNumber()),
				Restrictions.eq("transactiontype", invoice.getTransactionType().persistentValue()));
		criterion = Restrictions.and(criterion, Restrictions.eq("oidpersonalacc", oid(invoice.getPersonalAccount())));
		if (invoice.getFinancialYear() != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("oidfinancialyear", invoice.getFinancialYear().getObjectid()));
		}
		long count = dao().getRowCount(criterion);
		// A new invoice is not stored yet, so it is added to the count. Example: two stored
		// invoices carry the reference and the invoice is new, giving 3. A stored invoice with one
		// other match gives 2, because it counts itself. Either way, a result above 1 means the
		// reference number is used more than once.
		return invoice.isNew() ? count + 1 : count;
	}

	/** how many stored transactions the batch holds, those with the given object ids not counted */
	public static long getTransactionCount(Batch batch, Collection<String> exceptObjectids) {
		// Rows of the batch whose object id is in the given collection are left out of the count.
		return dao().getRowCount(Restrictions.and(Restrictions.eq("oidbatch", batch.getObjectid()),
				Restrictions.not(Restrictions.in("objectid", exceptObjectids))));
	}

	/**
	 * The transactions of the financial year posted with the reference number on the personal account
	 * on the given side (debit or credit), of the document date when one is given.
	 */
	public static NominalTransactionBase[] getTransactions(FinancialYear financialYear, PersonalAccount personalAccount, boolean isDebit,
			String referenceNumber, Date documentDate) {
		// These criteria apply to personal account entries, which is where the debit side and the
		// down payment flag are checked. Down payment entries never match.
		Criterion criterion = Restrictions.and(Restrictions.eq("oidpersonalacc", personalAccount.getObjectid()),
				Restrictions.and(Restrictions.eq("debit", isDebit), Restrictions.eq("referencenumber", referenceNumber)));
		criterion = Restrictions.and(criterion, Restrictions.eq("oidfinancialyear", financialYear.getObjectid()));
		criterion = Restrictions.and(criterion, Restrictions.eq("isdownpayment", false));
		if (documentDate != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("documentdate", documentDate));
		}
		// A transaction with several matching entries is read only once. The LinkedHashMap keeps
		// the order in which each transaction was first matched, and entries without a transaction
		// id are skipped.
		Map<String, NominalTransactionBase> result = new LinkedHashMap<>();
		for (PersonalAccountEntry entry : NominalLedgerEntryPersistencyManager.getPersonalAccountEntries(criterion)) {
			String oidTransaction = NominalLedgerEntryPersistencyManager.getTransactionOid(entry);
			if (oidTransaction != null && !result.containsKey(oidTransaction)) {
				result.put(oidTransaction, getTransaction(oidTransaction));
			}
		}
		return result.values().toArray(new NominalTransactionBase[0]);
	}

	/** the transfer (import) session that created the transaction, or null */
	public static String getTransferSessionOID(NominalTransactionBase transaction) {
		// A new transaction has no row, so null is returned without a query; a row that is gone
		// also gives null.
		if (transaction.isNew()) {
			return null;
		}
		NltransactionContainer c = dao().getRowByObjectID(transaction.getObjectid());
		return c == null ? null : c.oidtransfersession;
	}

	/** notes the transfer (import) session that created the stored transaction */
	public static void setTransferSessionOID(NominalTransactionBase transaction, String oidTransferSession) {
		NltransactionContainer c = dao().getInitializedInstance();
		c.oidtransfersession = oidTransferSession;
		// Only the OIDTRANSFERSESSION column of the row with this object id is written; the other
		// columns of the fresh container are left out.
		dao().updateAttributes(c, new String[] { "oidtransfersession" }, Restrictions.eq("objectid", transaction.getObjectid()));
	}

	/** the transactions matching the criterion on NLTRANSACTION_T, read-only, in the given order */
	public static NominalTransactionBase[] getTransactions(Order[] order, Criterion criterion) {
		List<NominalTransactionBase> result = new ArrayList<>();
		for (NltransactionContainer c : dao().getRows(order, criterion)) {
			// Each row becomes a read-only transaction without entries, with its batch built from
			// the stored id.
			result.add(buildObjectFromContainer(c, null, true, false));
		}
		return result.toArray(new NominalTransactionBase[0]);
	}
}

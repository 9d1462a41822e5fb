/*
 * Gathers the head data of one posting row's transaction for a report. The constructor does all
 * the work: it reads the NLTRANSACTION_T row and resolves the document type code and the entered
 * currency. It then takes the due date and term of payment from the first open item found on an
 * entry that has a personal account. The getters only return these values. If the transaction row
 * is missing, only the posting row's transaction date is kept. Database failures surface as
 * application exceptions.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report;

import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

public class TransactionBaseDataForReport {
	/**
	 * The base currency comes from the caller and is not read from the transaction.
	 */
	private ICurrency mBaseCurrency;
	private String mBaseCurrencyCode;
	private BigDecimal mBaseGrossAmount;
	private Date mDocumentDate;
	private String mDocumentType;
	private Date mDueDate;
	/**
	 * The entered currency of the transaction is kept even when it equals the base currency. It is
	 * null when the transaction has no entered currency id.
	 */
	private ICurrency mForeignCurrency;
	private String mForeignCurrencyCode;
	private BigDecimal mForeignGrossAmount;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private Date mTaxDate;
	private ITermOfPayment mTermOfPayment;
	private Date mTransactionDate;
	private Date mValueDate;
	/**
	 * The payment flag of the transaction row; it stays false when the row is missing.
	 */
	private boolean mPayment;


	/**
	 * The head data of the transaction of the row (NLTRANSACTION_T, by t_objectid): dates, reference and sequence
	 * number, document type code, entered currency, gross totals in base and entered currency, and the due date and
	 * term of payment of the open item of its personal account entry (if it has one).
	 */
	public TransactionBaseDataForReport(NlacctransactContainer nlacctransactContainer, ICurrency iCurrency) {
		mBaseCurrency = iCurrency;
		// A null currency gives a null code instead of failing.
		mBaseCurrencyCode = iCurrency == null ? null : iCurrency.getCode();
		NltransactionContainer transaction;
		// Runtime failures of the DAO lookup are rethrown as application exceptions, as are those
		// of the open item search below.
		try {
			transaction = UtilitiesManager.getBean("nltransactionDao", INltransactionDao.class)
					.getRowByObjectID(nlacctransactContainer.t_objectid);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// With no transaction row, only the posting row's own transaction date is reported and all
		// other values keep their defaults.
		if (transaction == null) {
			mTransactionDate = nlacctransactContainer.transactiondate;
			return;
		}
		mDocumentDate = transaction.documentdate;
		mTransactionDate = transaction.transactiondate;
		mTaxDate = transaction.taxdate;
		mValueDate = transaction.valuedate;
		mReferenceNumber = transaction.referencenumber;
		mSequenceNumber = transaction.sequencenumber;
		mPayment = transaction.payment;
		// The gross totals: basetotal in base currency, total in the entered currency.
		mBaseGrossAmount = transaction.basetotal;
		mForeignGrossAmount = transaction.total;
		// Null or empty ids count as no document type, so no lookup is made.
		if (transaction.oiddocumenttype != null && !transaction.oiddocumenttype.isEmpty()) {
			mDocumentType = DocumentTypePersistencyManager.getDocumentType(transaction.oiddocumenttype).getCode();
		}
		if (transaction.oidenteredcurrency != null && !transaction.oidenteredcurrency.isEmpty()) {
			mForeignCurrency = CurrencyPersistencyManager.getCurrency(transaction.oidenteredcurrency);
			mForeignCurrencyCode = mForeignCurrency.getCode();
		}
		// the open item of the personal account entry of the transaction
		try {
			// Only entries with a personal account are searched, since the open item is looked up
			// by the personal account entry's id.
			NlentryContainer[] entries = UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(null,
					Restrictions.and(Restrictions.eq("oidtransaction", transaction.getObjectid()), Restrictions.isNotNull("oidpersonalacc")));
			for (NlentryContainer entry : entries) {
				OpenitemContainer[] items = UtilitiesManager.getBean("openitemDao", IOpenitemDao.class).getRows(null,
						Restrictions.eq("oidpersaccentry", entry.getObjectid()));
				// The first entry that has any open item wins and the loop stops there. When it
				// has several items, no order is requested, so the first row returned is used.
				if (items.length > 0) {
					mDueDate = items[0].duedate;
					// An empty term of payment id leaves the term null, while the due date is
					// still taken.
					if (items[0].oidtermofpayment != null && !items[0].oidtermofpayment.isEmpty()) {
						mTermOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(items[0].oidtermofpayment);
					}
					break;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public ICurrency getBaseCurrency() {
		return mBaseCurrency;
	}

	public String getBaseCurrencyCode() {
		return mBaseCurrencyCode;
	}

	public BigDecimal getBaseGrossAmount() {
		return mBaseGrossAmount;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public String getDocumentType() {
		return mDocumentType;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public ICurrency getForeignCurrency() {
		return mForeignCurrency;
	}

	public String getForeignCurrencyCode() {
		return mForeignCurrencyCode;
	}

	public BigDecimal getForeignGrossAmount() {
		return mForeignGrossAmount;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public Date getTaxDate() {
		return mTaxDate;
	}

	public ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public Date getValueDate() {
		return mValueDate;
	}

	public boolean isPayment() {
		return mPayment;
	}
}

package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerTaxAccounts;
import com.dravodor.accounting.domain.nominaltransactionbase.INominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NLAccountSplit;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBaseManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver.TaxEntryMatcher;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Italian EU acquisitions (tax code "EU-Erwerb", no reverse charge method): the purchase invoice
 * posts the input tax against the transitory purchase account of the tax rate, and the same tax
 * is registered as output tax by a receivable invoice on the company's transitory customer, one
 * per EU acquisition tax entry of the purchase invoice. That invoice debits the transitory
 * customer with the tax and credits the output tax; its taxable base (the net amount the purchase
 * invoice taxes at the rate) stands on the transitory purchase account, credited with the tax rate
 * and debited back without it, so that the sales register shows base and tax while only the tax
 * is posted.
 */
public class TransitoryTransactionManager {

	private final InvoicePayableTransaction mPayable;

	public TransitoryTransactionManager(InvoicePayableTransaction invoicePayableTransaction) {
		mPayable = invoicePayableTransaction;
	}

	/**
	 * The transitory invoices of the purchase invoice, posted (reworked); with bValue in a batch of
	 * their own, else in the batch of the purchase invoice. Their links to the purchase invoice are
	 * saved with it.
	 */
	public InvoiceReceivableTransaction[] createTransitoryTransactions(boolean bValue) throws BusinessDomainException {
		Batch batch = mPayable.getBatch();
		// With bValue the company gets a new batch for the session user, and the transitory
		// invoices are added to that batch instead of the purchase invoice's.
		if (bValue) {
			batch = Batch.ofSessionUser(mPayable.getFinancialYear().getCompany());
		}
		PersonalAccount customer = getTransitoryCustomer();
		List<InvoiceReceivableTransaction> result = new ArrayList<>();
		// One invoice per EU acquisition tax entry, in tax entry order. A purchase invoice without
		// such entries yields an empty array.
		for (NominalTaxEntry taxEntry : getEuAcquisitionTaxEntries()) {
			InvoiceReceivableTransaction transitory = new InvoiceReceivableTransaction(batch, 0);
			fill(transitory, customer, taxEntry);
			batch.addTransaction(transitory);
			result.add(transitory);
		}
		return result.toArray(new InvoiceReceivableTransaction[0]);
	}

	/**
	 * The transitory invoices follow the changed purchase invoice: each takes over again the
	 * dates, reference and amounts of its EU acquisition tax entry (in the same order).
	 */
	public void updateTransitoryTransactions(InvoiceReceivableTransaction[] invoiceReceivableTransaction) throws BusinessDomainException {
		List<NominalTaxEntry> taxEntries = getEuAcquisitionTaxEntries();
		PersonalAccount customer = getTransitoryCustomer();
		// Pairs by position: the i-th invoice follows the i-th tax entry. Surplus invoices or tax
		// entries are left as they are; nothing is created or removed here.
		for (int i = 0; i < invoiceReceivableTransaction.length && i < taxEntries.size(); i++) {
			InvoiceReceivableTransaction transitory = invoiceReceivableTransaction[i];
			// Stored invoices can be read-only, so they are made saveable before fill changes
			// them.
			transitory.makeSaveable();
			fill(transitory, customer, taxEntries.get(i));
		}
	}

	private List<NominalTaxEntry> getEuAcquisitionTaxEntries() {
		List<NominalTaxEntry> result = new ArrayList<>();
		for (NominalTaxEntry taxEntry : mPayable.getTaxEntries()) {
			// A tax entry without a tax rate has no tax code to test and is skipped.
			if (taxEntry.getTaxRate() != null && taxEntry.getTaxRate().getTaxCode().isEuErwerb()) {
				result.add(taxEntry);
			}
		}
		return result;
	}

	/** the customer of the company marked as transitory customer */
	private PersonalAccount getTransitoryCustomer() {
		PersonalAccount[] customers = PersonalAccountPersistencyManager.query(null, Restrictions.conjunction(
				Restrictions.eq(PersonalAccountPersistencyManager.OIDCOMPANY, mPayable.getCompany().getObjectid()),
				Restrictions.eq(PersonalAccountPersistencyManager.ISCUSTOMER, Boolean.TRUE), Restrictions.eq("transitorycustomer", Boolean.TRUE)), true);
		// With several transitory customers the first one returned is used. With none, an
		// application exception naming the company code is thrown.
		if (customers.length == 0) {
			throw ExceptionMapper.makeApplicationException("No transitory customer in company " + mPayable.getCompany().getCode());
		}
		return customers[0];
	}

	/** the net amount the purchase invoice taxes with the tax entry (its lines at the rate, in entered currency) */
	private BigDecimal getTaxableAmount(NominalTaxEntry taxEntry) {
		BigDecimal result = BigDecimal.ZERO;
		for (INominalLedgerEntry line : TaxEntryMatcher.getCorrespondingEntries(taxEntry, mPayable.getNominalEntries(), taxEntry.getIsInputTax())) {
			NominalLedgerEntry entry = (NominalLedgerEntry) line;
			// A line without an entered amount counts as zero.
			BigDecimal amount = entry.getEnteredAmount() == null ? BigDecimal.ZERO : entry.getEnteredAmount();
			if (entry.getIsGross() && entry.getTaxRates().length > 0) {
				// Gross lines contribute their net: for example, 122 gross at a 22% rate gives
				// 100.
				amount = entry.calculateTax(amount, true, mPayable.getEnteredCurrency(), entry.getTaxRates()).getNetAmount();
			}
			// Lines on the tax entry's side add and lines on the other side subtract. abs then
			// makes the base positive. For example, debit 500 and credit 100 against a debit tax
			// entry give 400.
			result = entry.getIsDebit() == taxEntry.getIsDebit() ? result.add(amount) : result.subtract(amount);
		}
		return result.abs();
	}

	private void fill(InvoiceReceivableTransaction transitory, PersonalAccount customer, NominalTaxEntry taxEntry) throws BusinessDomainException {
		TaxRate rate = taxEntry.getTaxRate();
		NominalLedgerTaxAccounts taxAccounts = mPayable.getFinanceSetup().getNominalLedger().getTaxAccounts(rate);
		NominalLedgerAccount transitoryAccount = taxAccounts == null ? null : taxAccounts.getTransitoryPurchaseAccount();
		// A tax rate with no tax accounts or no transitory purchase account fails here, before the
		// transitory invoice is changed.
		if (transitoryAccount == null) {
			throw TransactionExceptionMapper.makeNoTransitoryPurchaseAccountDomainException();
		}
		NLAccountCompanySetting account = transitoryAccount.getNLAccountCompanySetting(mPayable.getCompany());
		BigDecimal net = getTaxableAmount(taxEntry);

		// The transitory invoice takes the purchase invoice's dates, reference, entered currency
		// and conversion rate, and is categorised as a sales invoice.
		NominalTransactionBaseManager.fillTransactionBase(transitory, mPayable.getTransactionDate(), mPayable.getDocumentDate(),
				mPayable.getTaxDate(), mPayable.getReferenceNumber(), mPayable.getFinanceSetup(), mPayable.getFinancialYear(), null,
				mPayable.getEnteredCurrency(), mPayable.getConversionRate(), false, false, false, null, null, null,
				DocumentCategoryType.SALESINVOICES, mPayable.getProcessId(), CurrencyType.BASE_CURRENCY);
		// the output tax of the net amount at the rate, credited, against the net amount on the transitory purchase account
		NLAccountSplit split = NominalLedgerEntryManager.createNLEntries(transitory, rate.getTaxCode(), mPayable.getTaxDate(), false, false,
				taxEntry.getDescription(), account, Boolean.FALSE, net, false, true, true, false, null, null, null, false);
		// The first tax entry of the split is the tax. With net 1000 at a 22% rate that is 220,
		// which also becomes the invoice total and the amount on the customer.
		BigDecimal tax = split.getTaxEntries()[0].getEnteredAmount();
		transitory.setTotal(tax);
		transitory.setPersonalAccount(customer);

		PersonalAccountEntry paEntry = transitory.getPersonalAccountEntry();
		// On the first fill a personal account entry is created with one INVOICE open item due on
		// the purchase document date. On a refill only its amount follows the new tax.
		if (paEntry == null) {
			paEntry = new PersonalAccountEntry(transitory);
			PersonalAccountEntryManager.fillPersonalAccountEntry(paEntry, customer, null, true, tax, taxEntry.getDescription(), new String[0],
					false, null, null, null, mPayable.getTransactionDate(), mPayable.getFinancialYear(), false);
			OpenItem openItem = new OpenItem(paEntry, customer.getAccountingCompany());
			openItem.setOpenItemType(OpenItemType.INVOICE, true);
			openItem.setDueDate(mPayable.getDocumentDate());
			paEntry.setOpenItems(new OpenItem[] { openItem });
			transitory.setPersonalAccountEntry(paEntry);
		} else {
			paEntry.setEnteredAmount(tax);
		}

		// Counter-entry: debits the net back on the transitory purchase account. With net 1000 and
		// tax 220, the debits (220 customer, 1000 back) equal the credits (1000 base, 220 tax), so
		// the account nets to zero.
		NominalLedgerEntry back = new NominalLedgerEntry(transitory);
		back.setAccount(account);
		back.setIsDebit(true);
		back.setEnteredAmount(net);
		back.setDescription(taxEntry.getDescription());
		back.setAnalysisCodes(new String[0]);
		// Replaces the nominal entries entirely, so a refill on update does not pile up lines.
		transitory.setNominalEntries(new NominalLedgerEntry[] { split.getNominalEntries()[0], back });
		transitory.setTaxEntries(split.getTaxEntries());
		transitory.setInvoiceIsUnfinished(false);
		// Reworked only after the entries, taxes and personal account entry are all set.
		transitory.rework();
	}
}

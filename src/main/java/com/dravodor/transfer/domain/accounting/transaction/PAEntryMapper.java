/*
 * Builds personal account entries and their open items from imported transfer data, for invoice or
 * credit note transactions and for cash transactions. fillPersonalAccountEntry sets the control
 * account and ledger fields, then maps one open item from the import. Depending on the term of
 * payment, it adds instalment open items derived from payment conditions or from imported
 * instalments. fillCashPersonalAccountEntry resolves the personal account, down payment settings
 * and control account, then creates a single payment or receipt open item. Both public methods end
 * by replacing the entry's open item array, and the class holds no state.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryOpenItemMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.address.AddressMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferPersonalAccountEntry;
import com.dravodor.transfer.domain.accounting.openitem.OIMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides convenience functions for mapping purposes.
 */
public class PAEntryMapper {

	/**
	 * The entry must already have its transaction and personal account, and imp must carry an
	 * invoice. The control account is always the non-down-payment one, and the entry is always
	 * marked as not a down payment.
	 */
	public static void fillPersonalAccountEntry(PersonalAccountEntry entry, TransferPersonalAccountEntry imp) throws BusinessDomainException {
		NominalTransactionBase transaction = entry.getTransaction();
		boolean isDownPayment = false;
		NLAccountCompanySetting controlAccount = entry.getPersonalAccount().getControlAccount(isDownPayment, transaction.getTransactionDate(), transaction.getFinancialYear());
		entry.setAccount(controlAccount);
		entry.setIsDownPayment(false);
		NLEntryMapper.fillNominalLedgerEntry(entry, imp, "");
		TransferOpenItem oi = imp.getOpenItem();
		// The open item is checked only after the ledger fields are filled. A missing one aborts
		// an already partly filled entry with an application exception.
		if (oi == null) {
			throw ExceptionMapper.makeApplicationException("no openitem");
		}
		// The type is decided from the invoice before the import fields are mapped. The one-off
		// address is then copied from the filled open item to the entry.
		OpenItem openItem = new OpenItem(entry, transaction.getCompany());
		setOpenItemType(openItem, imp.getInvoice());
		new OIMapper().fillOpenItem(openItem, oi);
		entry.setOneOffAccountAddress(openItem.getOneOffAccountAddress(), false);
		openItem.setIsDownPaymentFinalInvoice(imp.getInvoice().isFinalInvoice());
		List<OpenItem> oiList = new ArrayList<>();
		oiList.add(openItem);

		ITermOfPayment termOfPayment = openItem.getTermOfPayment();
		// Instalment by amount is tested first, so a term that also counts as instalment takes the
		// imported-amounts path. Instalment by conditions adds one open item per further
		// condition. Without a term, the single item is marked with Integer.MIN_VALUE.
		if (termOfPayment != null && termOfPayment.isInstalmentByAmount()) {
			NLTransactionHelper helper = new NLTransactionHelper();
			createInstalmentOpenItems(imp, helper.isForeignCurrency(entry.getTransaction()), openItem, oiList);
		} else if (termOfPayment != null && termOfPayment.isInstalment()) {
			createInstalmentOpenItem(openItem, oiList);
		} else {
			// no instalment: marked with Integer.MIN_VALUE
			openItem.setInstalmentNumber(Integer.MIN_VALUE);
		}
		// The array holds the first open item first, followed by any instalments in
		// instalment-number order.
		entry.setOpenItems(oiList.toArray(new OpenItem[oiList.size()]));
	}

	/**
	 * Example: for a term with three conditions, the original item becomes instalment 0 and two
	 * new items, numbered 1 and 2, are filled from conditions 1 and 2 with the original item
	 * passed in. With one condition, only instalment 0 exists.
	 */
	private static void createInstalmentOpenItem(OpenItem openItem, List<OpenItem> oiList) throws BusinessDomainException {
		openItem.setInstalmentNumber(0);
		IInstalmentPaymentCondition[] instalmentConditions = openItem.getTermOfPayment().getInstalmentPaymentConditions();
		PersonalAccountEntryOpenItemMapper personalAccountEntryOpenItemMapper = new PersonalAccountEntryOpenItemMapper();
		for (int pos = 1; pos < instalmentConditions.length; pos++) {
			OpenItem o = new OpenItem(openItem.getPersonalAccountEntry(), openItem.getCompany());
			o.setInstalmentNumber(pos);
			o.setIsCreatedByTransfer(true);
			personalAccountEntryOpenItemMapper.fillInvoiceOrCreditNote(o, instalmentConditions[pos], null, openItem, true);
			oiList.add(o);
		}
	}

	/**
	 * Only TransferInvoice transactions are split here; any other transaction returns with the
	 * single open item unchanged.
	 */
	private static void createInstalmentOpenItems(TransferPersonalAccountEntry imp, boolean isForeignCurrency, OpenItem openItem, List<OpenItem> oiList) throws BusinessDomainException {
		if (!(imp.getTransaction() instanceof TransferInvoice)) {
			return;
		}

		// check import fields
		if (!((TransferInvoice) imp.getTransaction()).getImportIndividualInstalment() && (imp.getInstalmentOIs() == null || imp.getInstalmentOIs().length == 0)) {
			throw TransferExceptionMapper.makeEnterInstalmentAmountsManuallyDomainException();
		}

		PersonalAccountEntry entry = openItem.getPersonalAccountEntry();
		NominalTransactionBase transaction = entry.getTransaction();
		// The instalment term moves from the open item to the invoice transaction, so the item
		// itself no longer carries it. The original amount defaults to the absolute entry amount,
		// e.g. -250.00 becomes 250.00, and stays so when no instalments were imported.
		if (transaction.isInvoiceTransaction()) {
			// we remove the instalment term of payment from the open item, we want split it into single open items
			((InvoiceTransaction) transaction).setInstalmentTermOfPayment(openItem.getTermOfPayment());
			openItem.setTermOfPayment(null);

			// the original amount is per default the overall amount of the entry
			openItem.setOriginalAmount(entry.getAmount().abs());

			// if instalments were imported, fill the open items from them
			TransferOpenItem[] openItems = imp.getInstalmentOIs();
			// The first imported instalment refills the existing open item as number 0. Each
			// further one becomes a new item numbered by its index and copies the first item's
			// analysis codes. Example: three imported items give numbers 0, 1 and 2.
			if (openItems != null && openItems.length > 0) {
				// fill the first new open item
				setOpenItemType(openItem, imp.getInvoice());
				OIMapper mapper = new OIMapper();
				mapper.fillOpenItem(openItem, openItems[0]);
				fillInstalmentOI(isForeignCurrency, openItem, openItems[0]);
				openItem.setInstalmentNumber(0);

				// create additional new openitems
				for (int i = 1; i < openItems.length; i++) {
					OpenItem o = new OpenItem(entry, transaction.getCompany());
					setOpenItemType(o, imp.getInvoice());
					mapper.fillOpenItem(o, openItems[i]);
					fillInstalmentOI(isForeignCurrency, o, openItems[i]);
					o.setAnalysisCodes(openItem.getAnalysisCodes());
					o.setInstalmentNumber(i);
					oiList.add(o);
				}
			}
		}
	}

	/**
	 * Foreign-currency transactions take the foreign amount, others the base amount. Details and
	 * note overwrite only when non-blank, so values mapped earlier survive blank import fields.
	 */
	private static void fillInstalmentOI(boolean isForeignCurrency, OpenItem openItem, TransferOpenItem imp) throws BusinessDomainException {
		if (isForeignCurrency) {
			openItem.setOriginalAmount(imp.getForeignAmount());
		} else {
			openItem.setOriginalAmount(imp.getBaseAmount());
		}

		if (!StringMapper.isNullString(imp.getDetails())) {
			openItem.setDirectDebitOrPaymentDetails(imp.getDetails());
		}
		if (!StringMapper.isNullString(imp.getNote())) {
			openItem.setNote(imp.getNote());
		}
	}

	/**
	 * Requires an open item in the transfer entry. The personal account is resolved from its id
	 * and control account id, and is looked up as a customer only for the cash-customer
	 * transaction type.
	 */
	public static void fillCashPersonalAccountEntry(PersonalAccountEntry paEntry, TransferPersonalAccountEntry transferPaEntry) throws BusinessDomainException {
		TransferOpenItem tOpenItem = transferPaEntry.getOpenItem();
		if (tOpenItem == null) {
			throw ExceptionMapper.makeApplicationException("No open item");
		}
		PersonalAccount personalAccount = TransferHelper.getPersonalAccount(paEntry.getAccountingCompany(), transferPaEntry.getOpenItem().getPersonalaccountID(),
				TransferTransactionTypeEnum.TTTE_CASHTRANSACTION_CUSTOMER.equals(transferPaEntry.getTransaction().getType()), transferPaEntry.getOpenItem().getControlAccountID());
		paEntry.setPersonalAccount(personalAccount, transferPaEntry.isDebit());

		// Transitory customers are rejected, but only after the account has already been set on
		// the entry.
		if (personalAccount.isCustomer() && ((Customer) personalAccount).getIsTransitoryCustomer()) {
			throw TransactionExceptionMapper.makeNoTransitoryCustomerRequiredDomainException();
		}
		paEntry.setIsDownPayment(transferPaEntry.getIsDownPayment());
		// The down payment tax code is optional: a blank id leaves it null. A non-blank id that
		// does not resolve for the company's jurisdiction aborts the import.
		if (transferPaEntry.getIsDownPayment()) {
			TaxCode downPaymentTaxCode = null;
			if (!StringMapper.isNullString(transferPaEntry.getDownPaymentTaxCodeID())) {
				downPaymentTaxCode = TaxCode.getTaxCodeByImportCode(transferPaEntry.getDownPaymentTaxCodeID(), paEntry.getTransaction().getCompany().getJurisdictionType());
				if (downPaymentTaxCode == null) {
					throw FileImportExceptionMapper.makeTaxCodeNotFoundDomainException(transferPaEntry.getDownPaymentTaxCodeID());
				}
			}
			paEntry.setDownPaymentTaxCode(downPaymentTaxCode);
			paEntry.setDownPaymentDiscountAmount(transferPaEntry.getDownPaymentDiscountAmount());
		}

		boolean isDownPayment = paEntry.getIsDownPayment();
		// The control account follows the entry's down payment flag. A missing account is an error
		// only for down payments; otherwise a null result is set as is.
		NLAccountCompanySetting controlAccount = personalAccount.getControlAccount(isDownPayment, paEntry.getTransaction().getTransactionDate(), paEntry.getTransaction().getFinancialYear());
		if (isDownPayment && controlAccount == null) {
			throw TransactionExceptionMapper.makeNoDownPaymentAccountFoundDomainException(personalAccount.getCode());
		}
		paEntry.setAccount(controlAccount);

		paEntry.setDescription(transferPaEntry.getDescription());
		// The entered amount is the transaction's total, not a value taken from the transfer
		// entry.
		paEntry.setEnteredAmount(paEntry.getTransaction().getTotal());
		paEntry.setIsDebit(transferPaEntry.isDebit());

		OpenItem openItem = new OpenItem(paEntry, paEntry.getTransaction().getCompany());

		// A debit entry yields a PAYMENT open item and a credit entry a RECEIPT.
		OpenItemType oiType = paEntry.getIsDebit() ? OpenItemType.PAYMENT : OpenItemType.RECEIPT;
		openItem.setOpenItemType(oiType, paEntry.getIsDebit());

		CustSupAddress address = null;
		// An address is built only for one-off accounts. For any other account, null is set on
		// both the open item and the entry, clearing an earlier address.
		if (personalAccount.getOneOffAccount())
		{
			address = new CustSupAddress(personalAccount.getAccountingCompany().getObjectid());
			AddressMapper.fillCustSupAddress(tOpenItem, address, personalAccount.getAccountingCompany(), false);
		}

		openItem.setOneOffAccountAddress(address);
		paEntry.setOneOffAccountAddress(address, false);

		openItem.setIsDownPayment(paEntry.getIsDownPayment());
		openItem.setNote(transferPaEntry.getDescription());

		// A missing or unmappable mode of payment falls back to PTE_UNKNOWN, so the enum
		// conversion never receives null.
		PaymentTypeEnum paymentType = null;
		if (tOpenItem.getModeOfPayment() != null) {
			paymentType = PaymentTypeMapper.toPaymentType(tOpenItem.getModeOfPayment());
		}
		if (paymentType == null) {
			paymentType = PaymentTypeEnum.PTE_UNKNOWN;
		}
		ModeOfPayment modeOfPayment = CorbaEnumMapper.getInstance().toJavaEnum(ModeOfPayment.class, paymentType);
		openItem.setPaymentType(modeOfPayment);

		// Imported analysis codes are combined with the personal account's presets through
		// TransferHelper before being set on the open item.
		String[] analysisCodes = TransferHelper.replaceAsteriskWithPreset(personalAccount.getAnalPresets(), transferPaEntry.getAnalysisCodes());
		openItem.setAnalysisCodes(analysisCodes);
		
		openItem.setImportApplication(transferPaEntry.getTransaction().getSession().getImportApplication());

		// The single open item replaces any open items the entry held before.
		paEntry.setOpenItems(new OpenItem[]{openItem});
	}

	/**
	 * A credit note gives CREDITNOTE and anything else INVOICE, while a down payment request
	 * overrides both. The debit side is read from the item's entry, so the item must already
	 * belong to an entry.
	 */
	private static void setOpenItemType(OpenItem openItem, TransferInvoice invoice) throws BusinessDomainException {
		OpenItemType oiType = invoice.getIsCreditnote() ? OpenItemType.CREDITNOTE : OpenItemType.INVOICE;
		if (invoice.isDownPaymentRequest()) {
			oiType = OpenItemType.DOWN_PAYMENT_REQUEST;
		}
		boolean isDebit = TransactionHelper.getIsDebit(openItem.getPersonalAccountEntry());
		openItem.setOpenItemType(oiType, isDebit);
	}

}

/*
 * Turns the open items of a payment or collection session into GeneratePayment objects, each with
 * its remittances, and stores them on the session. createGeneratePayments validates the selected
 * accounts, associations and open items into check lists, then loads the matching open items and
 * groups them per payer. Each payer's items are then grouped again by currency, payment type, bank
 * address, session bank account and due date, and credit notes with the same key are attached as
 * negative remittances. The instance keeps state for one run: an account-to-association map filled
 * while associations are validated and read while items load, a conversion-rate cache per
 * currency, and credit notes left over from the first pass. Check-list entries that no payment
 * removed come back as errors.
 */
package com.dravodor.accounting.domain.payment;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.nominaltransactionbase.VatAmounts;
import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.openitem.IOpenItemDiscount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.SwissReferenceType;
import com.dravodor.accounting.domain.openitem.SwissReferenceTypeBuilder;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressUtils;
import com.dravodor.accounting.domain.personalaccount.ReverseFactoring;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.payment.GeneratePaymentErrorlistStruct;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ConversionRateMapper;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryHelper;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ExchangeRatePersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.PaymentTransferType;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneratePaymentManager {

	/**
	 * Within this class it only logs, at debug level, the open items that matchesDueDateCriteria
	 * skips.
	 */
	protected static final Logger LOGGER = LoggerFactory.getLogger(GeneratePaymentManager.class.getName());

	/**
	 * Fetched by bean name in the constructor and used only to resolve each payment's transfer
	 * type in createPayment.
	 */
	private final Configuration configuration;
	/**
	 * Checks and assigns session bank accounts for single payments; manual payments are handed to
	 * it whole.
	 */
	private final GeneratePaymentBankAccountManager bankAccountManager;
	/**
	 * Supplies the VAT and foreign-currency amounts that handleSplitPayment writes onto a
	 * single-invoice remittance.
	 */
	private final SplitPaymentCalculator splitPaymentCalculator;
	private final GeneratePaymentSession session;
	/**
	 * Fixed at construction. It turns on the second, credit-note-only pass in createPaymentList.
	 * It also makes addCreditNotes take a credit-note group away once an invoice group has used
	 * it, and makes createPayments record groups nobody used.
	 */
	private final boolean generatePaymentsWithCreditNotes;
	/**
	 * Keyed by open item objectid. Holds credit-note groups that no invoice group matched in the
	 * first pass; validateCreditNote then accepts these notes without further checks in the second
	 * pass.
	 */
	private final Map<String, OpenItem> ignoredCreditNotes;
	/**
	 * Keyed by currency objectid so that each foreign currency's rate is loaded at most once per
	 * run.
	 */
	private final Map<String, ConversionRate> conversionRateCache;
	/**
	 * Maps each member account's objectid to the association that claimed it first.
	 * registerAssociationAccounts fills it, findPaymentAssociation reads it, and
	 * validateAssociation uses it to reject a head office that is already taken.
	 */
	private final Map<String, PaymentAssociation> paymentAssociations;
	/**
	 * Wraps settings read for this session, such as grouping per due date, credit-note handling in
	 * collections and automatic blocking.
	 */
	private final GeneratePaymentISoftware iSoftware;

	public GeneratePaymentManager(GeneratePaymentSession session) {
		this.configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
		this.splitPaymentCalculator = new DefaultSplitPaymentCalculator();
		this.bankAccountManager = new GeneratePaymentBankAccountManager();
		this.conversionRateCache = new HashMap<>();
		this.session = session;
		this.paymentAssociations = new HashMap<>();
		this.ignoredCreditNotes = new HashMap<>();
		// All five session conditions must hold. As an example, a customer session or an
		// association session never gets the second pass, even when it checks the balance.
		this.generatePaymentsWithCreditNotes = session.getCheckBalance()
				&& !session.isCustomerSession()
				&& session.isPayment()
				&& !session.getIsAssociation()
				&& session.getNoDownPaymentRequests();
		iSoftware = new GeneratePaymentISoftware(session);
	}

	/**
	 * Entry point. Each check list is null when the user selected nothing of that kind, and a null
	 * list turns off both the per-item error reporting and the leftover reporting. Validation and
	 * selection problems come back in the returned list rather than as exceptions; only
	 * BusinessDomainException from the called managers escapes.
	 */
	public List<GeneratePaymentErrorlistStruct> createGeneratePayments() throws BusinessDomainException {
		session.setNewFilter(true);
		final List<GeneratePaymentErrorlistStruct> errorList = new ArrayList<>();

		final Map<String, PersonalAccount> personalAccountCheckList = validatePersonalAccounts(errorList);
		// Worked out before association validation because it decides whether association errors
		// and leftovers are reported at all. Associations loaded from the company because none
		// were selected are never reported.
		final boolean hasAssociationSelection = hasAssociationSelection();
		// This must run before createPaymentList, because validation fills paymentAssociations,
		// which getOpenItems and loadCreditNotesByAccount read.
		final Map<String, PersonalAccountAssociation> associationCheckList = validateAssociations(errorList, hasAssociationSelection);
		final Map<String, OpenItem> openItemCheckList = validateOpenItems(errorList);

		final List<GeneratePayment> paymentList = createPaymentList(
				personalAccountCheckList, associationCheckList, openItemCheckList, errorList);

		// This comes after payment creation, which removes every matched account, association and
		// open item from the check lists; what is left produced no payment.
		reportUnmatchedSelections(personalAccountCheckList, associationCheckList, hasAssociationSelection, openItemCheckList, errorList);

		finalizePayments(paymentList);

		return errorList;
	}

	/**
	 * The payments become an array before the blocking check so that the same array is stored on
	 * the session; only direct-debit sessions mark payments as stopped.
	 */
	private void finalizePayments(final List<GeneratePayment> paymentList) throws BusinessDomainException {
		final GeneratePayment[] result = paymentList.toArray(new GeneratePayment[0]);
		if (session.getIsDirectDebit()) {
			applyDirectDebitBlocking(result);
		}
		session.setPayments(result);
	}

	/**
	 * The first pass pays invoices together with matching credit notes. The second pass runs only
	 * when generatePaymentsWithCreditNotes is set, and it treats the credit notes themselves as
	 * the items to pay. It passes withoutCreditNotes as true so that they are not attached a
	 * second time, and it leaves out payers that already got a payment.
	 */
	private List<GeneratePayment> createPaymentList(
			final Map<String, PersonalAccount> personalAccountCheckList,
			final Map<String, PersonalAccountAssociation> associationCheckList,
			final Map<String, OpenItem> openItemCheckList,
			final List<GeneratePaymentErrorlistStruct> errorList) throws BusinessDomainException {
		final List<GeneratePayment> paymentList = new ArrayList<>();
		final Map<String, PersonalAccountOpenItems> openItemsByAccount = getOpenItems(associationCheckList, openItemCheckList, errorList);
		createPaymentsPerAccount(paymentList, openItemsByAccount,
				personalAccountCheckList, associationCheckList, openItemCheckList, errorList, false);
		if (generatePaymentsWithCreditNotes) {
			final Map<String, PersonalAccountOpenItems> creditNotesByAccount = getAllCreditNotes(paymentList, openItemCheckList, errorList);
			createPaymentsPerAccount(paymentList, creditNotesByAccount, personalAccountCheckList,
					associationCheckList, openItemCheckList, errorList, true);
		}
		return paymentList;
	}

	/**
	 * Accounts left over get GPET_HAS_NO_OPENITEMS, and so do associations, but only when the user
	 * chose them. Open items left over get the "does not correspond to other criteria" error,
	 * because they were neither paid nor reported by their own validation.
	 */
	private void reportUnmatchedSelections(
			final Map<String, PersonalAccount> personalAccountCheckList,
			final Map<String, PersonalAccountAssociation> associationCheckList,
			final boolean hasAssociationSelection,
			final Map<String, OpenItem> openItemCheckList,
			final List<GeneratePaymentErrorlistStruct> errorList) {
		if (personalAccountCheckList != null) {
			for (final PersonalAccount account : personalAccountCheckList.values()) {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(account, GeneratePaymentErrormessageEnum.GPET_HAS_NO_OPENITEMS));
			}
		}

		if (hasAssociationSelection && associationCheckList != null) {
			for (final PersonalAccountAssociation association : associationCheckList.values()) {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(association, GeneratePaymentErrormessageEnum.GPET_HAS_NO_OPENITEMS));
			}
		}

		if (openItemCheckList != null) {
			for (final OpenItem openItem : openItemCheckList.values()) {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(openItem, GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_SELECTION_DOES_NOT_CORRESPOND_TO_OTHER_SELECTED_CRITERIA));
			}
		}
	}

	/**
	 * Each selected open item either goes into the check list by objectid or gets an error from
	 * validateOpenItem. A duplicate selection simply overwrites its map entry.
	 */
	private Map<String, OpenItem> validateOpenItems(final List<GeneratePaymentErrorlistStruct> errorList) {
		final OpenItem[] selectedOpenItems = session.getOpenItems();

		if (selectedOpenItems == null || selectedOpenItems.length == 0) {
			return null;
		}

		final Map<String, OpenItem> openItemCheckList = new HashMap<>();
		for (final OpenItem openItem : selectedOpenItems) {
			final GeneratePaymentErrormessageEnum error = validateOpenItem(openItem);
			if (error == null) {
				openItemCheckList.put(openItem.getObjectid(), openItem);
			} else {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(openItem, error));
			}
		}

		return openItemCheckList;
	}

	/**
	 * Returns null outside association sessions. When the user picked none, every association of
	 * the accounting company is checked instead. Associations are handled in array order, so when
	 * two share a head office the first one registers it and the second fails with
	 * GPET_HEADOFFICE_ALREADY_IN_ANOTHER_ASSOCIATION.
	 */
	private Map<String, PersonalAccountAssociation> validateAssociations(
			final List<GeneratePaymentErrorlistStruct> errorList, final boolean hasAssociationSelection) {
		if (!session.getIsAssociation()) {
			return null;
		}

		PersonalAccountAssociation[] associations = session.getPersonalAccountAssociations();
		if (associations == null || associations.length == 0) {
			associations = PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociations(session.getAccountingCompany());
		}
		// The persistency lookup may itself return null, and then there is nothing to check or
		// register.
		if (associations == null) {
			return null;
		}

		final Map<String, PersonalAccountAssociation> associationCheckList = new HashMap<>();
		for (final PersonalAccountAssociation association : associations) {
			final PaymentAssociation paymentAssociation = new PaymentAssociation(association, session.isCustomerSession());
			final GeneratePaymentErrormessageEnum error = validateAssociation(paymentAssociation);
			if (error == null) {
				associationCheckList.put(association.getObjectid(), association);
				// Only valid associations claim their member accounts, so items of accounts in
				// rejected associations are skipped later in getOpenItems.
				registerAssociationAccounts(paymentAssociation);
			} else if (hasAssociationSelection) {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(association, error));
			}
		}

		return associationCheckList;
	}

	/**
	 * True only in association sessions where the session carries at least one explicitly selected
	 * association.
	 */
	private boolean hasAssociationSelection() {
		if (!session.getIsAssociation()) {
			return false;
		}

		final PersonalAccountAssociation[] associations = session.getPersonalAccountAssociations();
		return associations != null && associations.length > 0;
	}

	/**
	 * Same pattern as validateOpenItems: null without a selection; otherwise valid accounts are
	 * keyed by objectid and invalid ones become errors.
	 */
	private Map<String, PersonalAccount> validatePersonalAccounts(final List<GeneratePaymentErrorlistStruct> errorList) {
		final PersonalAccount[] selectedAccounts = session.getPersonalAccounts();
		if (selectedAccounts == null || selectedAccounts.length == 0) {
			return null;
		}

		final Map<String, PersonalAccount> personalAccountCheckList = new HashMap<>();
		for (final PersonalAccount account : selectedAccounts) {
			final GeneratePaymentErrormessageEnum error = validateAccount(account);
			if (error == null) {
				personalAccountCheckList.put(account.getObjectid(), account);
			} else {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(account, error));
			}
		}
		return personalAccountCheckList;
	}


	/**
	 * Public so that manual payments can use it with isManualPayment set. Items are split into
	 * groups and credit notes are keyed the same way, and each group becomes one payment. The
	 * BACS-to-cheque switch comes before the bank account check, because the switch clears bank
	 * data and may drop the session bank account. addOrDiscardPayment then decides on the final
	 * state.
	 */
	public void createPayments(PersonalAccount personalAccount, PersonalAccountAssociation association, OpenItem[] openItems,
			OpenItem[] creditNotes, List<GeneratePayment> paymentList,
			Map<String, PersonalAccount> personalAccountCheckList,
			Map<String, PersonalAccountAssociation> associationCheckList,
			Map<String, OpenItem> openItemCheckList, boolean isManualPayment) throws BusinessDomainException {
		final Map<String, CurrencyPaymentTypeOpenItems> openItemGroups = splitOpenItems(openItems, creditNotes, personalAccount, isManualPayment);
		final Map<String, CurrencyPaymentTypeCreditNotes> creditNoteGroups = splitCreditNotes(creditNotes,
				personalAccount, isManualPayment);

		for (final CurrencyPaymentTypeOpenItems openItemGroup : openItemGroups.values()) {
			final GeneratePayment payment = createPaymentWithRemittances(personalAccount, association, openItemGroup,
					creditNoteGroups, openItemCheckList, isManualPayment);
			applyBacsTransferLimit(payment, isManualPayment);
			validateAndAssignBankAccount(payment, isManualPayment);
			addOrDiscardPayment(payment, paymentList, personalAccountCheckList, associationCheckList);
		}

		// This runs after every group is done, so only credit-note groups that no invoice group
		// took are still in the map.
		rememberIgnoredCreditNotes(creditNoteGroups);
	}

	private void applyBacsTransferLimit(final GeneratePayment payment, final boolean isManualPayment) throws BusinessDomainException {
		// Only domestic sessions apply the cheque switch; foreign sessions keep BACS whatever the
		// amount.
		if (!session.getIsForeignPayment() && payment.getTypeOfPayment() == ModeOfPayment.BACS) {
			applyBacsToCheckSwitch(payment, isManualPayment);
		}
	}

	/**
	 * Because && binds tighter than ||, a payment is destroyed when it has no remittances, or when
	 * it has no bank account and the session is not reverse factoring. A kept payment may be split
	 * into several by item count. Its account and association then leave the check lists, so they
	 * are not reported as having no open items.
	 */
	private void addOrDiscardPayment(
			final GeneratePayment payment,
			final List<GeneratePayment> paymentList,
			final Map<String, PersonalAccount> personalAccountCheckList,
			final Map<String, PersonalAccountAssociation> associationCheckList) throws BusinessDomainException {
		if (payment.hasNoRemittances() || payment.getBankAccount() == null && !session.getIsReverseFactoring()) {
			payment.destroy();
		} else {
			paymentList.addAll(new SplitAsOfNumberOfItemsManager().split(payment));
			if (personalAccountCheckList != null && !personalAccountCheckList.isEmpty()) {
				personalAccountCheckList.remove(payment.getPersonalAccount().getObjectid());
			}
			if (associationCheckList != null && !associationCheckList.isEmpty()) {
				associationCheckList.remove(payment.getPersonalAccountAssociation().getObjectid());
			}
		}
	}

	/**
	 * Does nothing unless the second pass is on. In that case addCreditNotes has already taken
	 * every used key out of the map, so what is recorded here are groups whose key matched no
	 * invoice group.
	 */
	private void rememberIgnoredCreditNotes(final Map<String, CurrencyPaymentTypeCreditNotes> creditNoteGroups) {
		if (generatePaymentsWithCreditNotes) {
			for (final CurrencyPaymentTypeCreditNotes creditNoteGroup : creditNoteGroups.values()) {
				addToIgnoredCreditNotes(creditNoteGroup.getOpenItems());
			}
		}
	}

	/**
	 * Manual payments leave the bank account handling to the bank account manager. Generated ones
	 * are checked against the minimum amount and the session bank account. Bills with a bank
	 * account then get a due date from resolveDueDateForBill.
	 */
	private void validateAndAssignBankAccount(final GeneratePayment payment, final boolean isManualPayment)
			throws BusinessDomainException {
		if (isManualPayment) {
			bankAccountManager.addGeneratePayment(session, payment);
		} else {
			validatePayment(payment);
			if (payment.getBankAccount() != null && (payment.isReverseBill() || payment.isBill())) {
				final Date dueDate = resolveDueDateForBill(payment, session.getBaseDatePayment());
				payment.setDueDate(dueDate);
				payment.setZ5a(false);
			}
		}
	}

	/**
	 * Builds the payment header from the group's key values, then adds one remittance per invoice,
	 * then the matching credit notes. The split-payment check needs exactly one invoice and no
	 * credit notes added, which is why the remittance count is checked again after addCreditNotes.
	 * calculatePaymentDetails comes last so that the totals include credit notes and split-payment
	 * amounts.
	 */
	private GeneratePayment createPaymentWithRemittances(PersonalAccount account, PersonalAccountAssociation association,
			CurrencyPaymentTypeOpenItems openItemGroup,
			Map<String, CurrencyPaymentTypeCreditNotes> creditNoteGroups,
			Map<String, OpenItem> openItemCheckList, boolean isManualPayment) throws BusinessDomainException {
		final GeneratePayment payment = createPayment(account, association, openItemGroup.getPaymentType(),
				openItemGroup.getBankAddress(), openItemGroup.getCurrency(),
				openItemGroup.getPaymentSessionBankAccount(), isManualPayment,
				openItemGroup.getEsrPayment(), openItemGroup.getDueDate());

		final OpenItem[] openItems = openItemGroup.getOpenItems();

		if (account.getOneOffAccount()) {
			// A group is created together with its first item, so openItems[0] always exists. For
			// one-off accounts it also supplies the address and bank data of the whole payment.
			fillAddress (payment, openItems[0]);
		}

		final GeneratePaymentRemittance[] invoiceRemittances = new GeneratePaymentRemittance[openItems.length];
		for (int i = 0; i < invoiceRemittances.length; i++) {
			invoiceRemittances[i] = createRemittance(payment, openItems[i]);
		}
		payment.setGeneratePaymentRemittances(invoiceRemittances);

		// Add credit notes
		addCreditNotes(creditNoteGroups, openItemGroup, payment, openItemCheckList);

		if (invoiceRemittances.length == 1 && payment.getGeneratePaymentRemittances().length == 1
				&& isSplitPayment(payment, invoiceRemittances[0])) {
			handleSplitPayment(invoiceRemittances[0], payment);
		}

		payment.calculatePaymentDetails();
		return payment;
	}

	/**
	 * The lookup key repeats the group's five key values without the process-ID or cost-unit
	 * suffixes. Invoice groups that differ only in those suffixes therefore look up the same
	 * credit-note group. When the second pass is on, the first of them takes the group out of the
	 * map. Otherwise each note added is removed from the group, so later groups see only what is
	 * left.
	 */
	private void addCreditNotes(Map<String, CurrencyPaymentTypeCreditNotes> creditNoteGroups,
			CurrencyPaymentTypeOpenItems openItemGroup, final GeneratePayment payment,
			Map<String, OpenItem> openItemCheckList) {
		OpenItem[] paymentCreditNotes;

		boolean stop = false;
		CurrencyPaymentTypeCreditNotes creditNoteGroup = null;

		// ESR payments get no credit notes
		if (openItemGroup.getEsrPayment() != null) {
			paymentCreditNotes = new OpenItem[] {};
		} else {
			final String creditNoteKey = buildOpenItemSplitKey(
					openItemGroup.getPaymentType(),
					openItemGroup.getCurrency(),
					openItemGroup.getBankAddress(),
					openItemGroup.getPaymentSessionBankAccount(),
					openItemGroup.getDueDate());
			creditNoteGroup = creditNoteGroups.get(creditNoteKey);
			if (creditNoteGroup == null) {
				paymentCreditNotes = new OpenItem[] {};
			} else {
				paymentCreditNotes = creditNoteGroup.getOpenItems();
				if (generatePaymentsWithCreditNotes) {
					creditNoteGroups.remove(creditNoteKey);
				}
			}
		}

		final Date groupDueDate = openItemGroup.getDueDate();
		for (int i = 0; i < paymentCreditNotes.length; i++) {
			if (paymentCreditNotes[i] != null) {
				Date dueDateCN;
				if (groupDueDate != null) {
					dueDateCN = groupDueDate;
				} else {
					dueDateCN = paymentCreditNotes[i].getDueDate();
					if (dueDateCN == null) {
						dueDateCN = paymentCreditNotes[i].getDocumentDate();
					}
				}
				if (groupDueDate == null || DateHelper.beforeOrEqual(dueDateCN, groupDueDate)) {
					// The remittance created for a credit note carries negated amounts, so adding
					// it lowers the payment total. The note also leaves the selection check list,
					// so it is not reported later.
					final GeneratePaymentRemittance creditNoteRemittance = createRemittance(payment, paymentCreditNotes[i]);
					payment.addRemittance(creditNoteRemittance);
					if (openItemCheckList != null) {
						openItemCheckList.remove(paymentCreditNotes[i].getObjectid());
					}
					if (creditNoteGroup != null) {
						creditNoteGroup.remove(paymentCreditNotes[i]);
					}
					paymentCreditNotes[i] = null;
				}
			}
		}
	}

	/**
	 * The VAT part comes from the calculator using the remittance's settlement amount, and it is
	 * marked on both the remittance and the payment. Only foreign-currency split payments also get
	 * net and discount amounts and a separate SplitPayment in base currency for the VAT amount.
	 */
	private void handleSplitPayment(GeneratePaymentRemittance remittance, GeneratePayment payment)
			throws BusinessDomainException {
		final IOpenItem openItem = remittance.getOpenItem();
		VatAmounts vatAmounts = splitPaymentCalculator.getSplitPaymentVatAmounts(openItem, remittance.getSettlementAmount());
		remittance.setSplitPaymentBaseVatAmount(vatAmounts.getTaxAmountBC());
		remittance.setIsSplitPayment(true);
		payment.setIsSplitPayment(true);
		if (SplitPaymentUtils.isForeignCurrencySplitPayment(session, openItem)) {
			SplitPaymentForeignCurrencyAmounts splitPaymentAmounts = splitPaymentCalculator.getSplitPaymentForeignCurrencyAmounts(openItem, vatAmounts, remittance.getDiscountPercent());
			remittance.setSplitPaymentNetAmount(splitPaymentAmounts.getNetAmount());
			remittance.setSplitPaymentNetDiscountAmount(splitPaymentAmounts.getNetDiscountAmount());
			remittance.setSplitPaymentBaseVatDiscountAmount(splitPaymentAmounts.getBaseVatDiscountAmount());
			remittance.setPaymentAmountType(SplitPaymentType.FOREIGN_CURRENCY.getPaymentAmountType());
			payment.setSplitPayment(createSplitPayment(payment, splitPaymentAmounts.getAmountOfVatPayment()));
		}
	}

	/**
	 * Credit notes are keyed exactly like non-individual invoice groups, but without the
	 * process-ID and cost-unit suffixes. Each note lands in the group for its payment type,
	 * currency, bank address, session bank account and due date.
	 */
	private Map<String, CurrencyPaymentTypeCreditNotes> splitCreditNotes(OpenItem[] creditNotes,
			PersonalAccount personalAccount, boolean isManualPayment) {
		final Map<String, CurrencyPaymentTypeCreditNotes> creditNoteGroups = new HashMap<>();
		for (final OpenItem creditNote : creditNotes) {
			final ModeOfPayment paymentType = resolvePaymentType(creditNote, personalAccount);
			final IPersonalAccountBankAddress bankAddress = resolveBankAddress(paymentType, creditNote, personalAccount,
					isManualPayment);
			final Date dueDate = getDueDate(creditNote, paymentType);

			final String key = buildOpenItemSplitKey(paymentType, creditNote.getEnteredCurrency(),
					bankAddress, creditNote.getPaymentSessionBankAccount(), dueDate);
			CurrencyPaymentTypeCreditNotes existingGroup = creditNoteGroups.get(key);
			if (existingGroup == null) {
				existingGroup = new CurrencyPaymentTypeCreditNotes();
				creditNoteGroups.put(key, existingGroup);
			}
			existingGroup.add(creditNote);
		}
		return creditNoteGroups;
	}

	/**
	 * An item gets a group of its own, keyed by its objectid, when it is paid per item with no
	 * credit notes, is ESR, carries a Swiss structured reference, or is a split payment with no
	 * credit notes. Otherwise it shares a composite key. For example, two invoices with the same
	 * currency, type, bank address, session account sort number and due date share one payment,
	 * while an ESR invoice beside them gets its own.
	 */
	private Map<String, CurrencyPaymentTypeOpenItems> splitOpenItems(OpenItem[] openItems,
			OpenItem[] creditNotes, PersonalAccount account, boolean isManualPayment) {
		final Map<String, CurrencyPaymentTypeOpenItems> openItemGroups = new HashMap<>();
		for (final OpenItem openItem : openItems) {
			final ModeOfPayment paymentType = resolvePaymentType(openItem, account);
			final IPersonalAccountBankAddress bankAddress = resolveBankAddress(paymentType, openItem, account, isManualPayment);

			EsrPayment esrPayment = null;
			final boolean hasEsrPayment = isEsrPayment(paymentType, openItem);
			if (hasEsrPayment) {
				esrPayment = resolveEsrPaymentWithCountry(openItem);
			}

			String key;
			// This stays null for items with their own group, so those payments get no grouping
			// due date and no execute date from it.
			Date dueDate = null;

			if ((session.getPaymentPerOpenItem() && creditNotes.length == 0)
					|| hasEsrPayment
					|| isSwissStructuredReference(paymentType, openItem, bankAddress)
					|| creditNotes.length == 0 && SplitPaymentUtils.isSplitPayment(session, account, openItem, PersonalAccountBankAddressUtils.getBankCountry(bankAddress), paymentType)) {
				key = openItem.getObjectid();
			} else {
				dueDate = getDueDate(openItem, paymentType);

				key = buildOpenItemSplitKey(paymentType, openItem.getEnteredCurrency(),
						bankAddress, openItem.getPaymentSessionBankAccount(), dueDate);

				// When down payment requests are processed, the process ID is appended so that
				// requests of different processes never share a payment.
				if (!session.getNoDownPaymentRequests()) {
					key += "/" + StringMapper.toString(openItem.getProcessID());
				}

				if (session.getFinanceSetup().getCostingForConstructionWork(account)) {
					key += "/" + PersistentObjectUtils.getObjectidForIDLMapper(openItem.getCostUnit());
				}
			}
			CurrencyPaymentTypeOpenItems existingGroup = openItemGroups.get(key);
			if (existingGroup == null) {
				existingGroup = new CurrencyPaymentTypeOpenItems(openItem.getEnteredCurrency(),
						paymentType, bankAddress, dueDate, openItem.getPaymentSessionBankAccount(), esrPayment);
				openItemGroups.put(key, existingGroup);
			}
			existingGroup.add(openItem);
		}
		return openItemGroups;
	}

	/**
	 * Returns null when payments go per open item, or when no grouping by due date applies; items
	 * with different due dates then share a group. Italian direct-debit sessions use the item's
	 * own due date only for the types isRibaCash accepts or when a global setting asks for it.
	 */
	private Date getDueDate(final OpenItem openItem, final ModeOfPayment paymentType) {
		if (session.getPaymentPerOpenItem()) {
			return null;
		}
		Date dueDate = null;
		if (session.getIsDirectDebit() && session.isIT()) {
			// specific logic for italy
			if (isRibaCash(paymentType) || ISoftware.getGroupOpenItemsByDueDateInCollectPaymentsIT()) {
				dueDate = openItem.getDueDate();
			}
		} else if (iSoftware.getGeneratePaymentPerDueDate(paymentType)) {
			dueDate = calculateDueDate(openItem);
		}
		return dueDate;
	}

	/**
	 * The discount due date wins over the plain due date, and a missing or past date becomes the
	 * session execute date. For example, an item whose discount date has passed gets the execute
	 * date rather than its later plain due date, because the plain date is only used when there is
	 * no discount date.
	 */
	private Date calculateDueDate(final OpenItem openItem) {
		Date dueDate = getDiscountDueDate(openItem);
		if (dueDate == null) {
			dueDate = openItem.getDueDate();
		}
		if (dueDate == null || DateHelper.before(dueDate, DateHelper.today())) {
			dueDate = session.getExecuteDate();
		}
		return dueDate;
	}

	/**
	 * Items of accounts that belong to no valid association are skipped in association sessions.
	 * The payer is set before validation because validateOpenItemForPayment reads it. Errors are
	 * reported only when the user selected open items. Every item looked at leaves the check list,
	 * so an invalid one is reported once, with its own error, and not again as a leftover.
	 */
	private Map<String, PersonalAccountOpenItems> getOpenItems(Map<String, PersonalAccountAssociation> associationCheckList, Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList) {
		final OpenItem[] openItems = GeneratePaymentDataSelector.getOpenItems(session, associationCheckList);
		final Map<String, PersonalAccountOpenItems> result = new HashMap<>();

		for (final OpenItem openItem : openItems) {
			final PaymentAssociation association = findPaymentAssociation(openItem);
			if (!session.getIsAssociation() || association != null) {
				final PersonalAccount payer = resolvePayer(openItem, association);
				openItem.setPayer(payer);

				final GeneratePaymentErrormessageEnum error = validateOpenItemForPayment(openItem, true);
				if (error == null) {
					final PersonalAccountOpenItems items = getOrCreatePersonalAccountOpenItems(result, payer, association);
					items.add(openItem);
				} else if (openItemCheckList != null) {
					errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(openItem, error));
				}

				if (openItemCheckList != null) {
					openItemCheckList.remove(openItem.getObjectid());
				}
			}
		}

		return result;
	}

	/**
	 * Reloads credit notes for the second pass. A note is rejected when its payer group already
	 * got a payment in the first pass. Accepted notes are grouped under their own account without
	 * parent or association mapping, and that account becomes the payer.
	 */
	private Map<String, PersonalAccountOpenItems> getAllCreditNotes(List<GeneratePayment> paymentList, Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList) throws BusinessDomainException {
		final OpenItem[] allCreditNotes = GeneratePaymentDataSelector.getOpenItems(session, false, iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession());
		final Map<String, String> accountsWithExistingPayments = createPersonalAccountPaymentMap(paymentList);
		final Map<String, PersonalAccountOpenItems> result = new HashMap<>();

		for (final OpenItem creditNote : allCreditNotes) {
			final GeneratePaymentErrormessageEnum error = validateCreditNote(creditNote, accountsWithExistingPayments);
			if (error == null) {
				final PersonalAccount account = creditNote.getPersonalAccount();
				final PersonalAccountOpenItems items = getOrCreatePersonalAccountOpenItems(result, account, null);
				items.add(creditNote);
				creditNote.setPayer(account);
			} else if (openItemCheckList != null) {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(creditNote, error));
			}
			if (openItemCheckList != null) {
				openItemCheckList.remove(creditNote.getObjectid());
			}
		}

		return result;
	}

	/**
	 * Groups are keyed by the payer's objectid; the association is stored only when a group is
	 * first created.
	 */
	private PersonalAccountOpenItems getOrCreatePersonalAccountOpenItems(Map<String, PersonalAccountOpenItems> result, PersonalAccount account, PaymentAssociation association) {
		final String objectId = account.getObjectid();
		PersonalAccountOpenItems openItems = result.get(objectId);
		if (openItems == null) {
			openItems = new PersonalAccountOpenItems(account, association);
			result.put(objectId, openItems);
		}
		return openItems;
	}

	/**
	 * Records which payer groups got a payment in the first pass. One-off accounts are keyed per
	 * address, so an address without a payment can still be paid from its credit notes.
	 */
	private Map<String, String> createPersonalAccountPaymentMap(List<GeneratePayment> paymentList) {
		final Map<String, String> result = new HashMap<>();
		for (final GeneratePayment payment : paymentList) {
			CustSupAddress oneOffAddress = null;
			if (payment.getPersonalAccount().getOneOffAccount()) {
				oneOffAddress = payment.getOneOffAddress();
			}
			final String key = buildPayerGroupKey(payment.getPersonalAccount(), oneOffAddress);
			result.put(key, payment.getPersonalAccount().getObjectid());
		}
		return result;
	}

	/**
	 * Credit notes left over from the first pass are accepted at once. Notes of payer groups that
	 * already got a payment are rejected. All others go through the normal validation without the
	 * invoice-only filters.
	 */
	private GeneratePaymentErrormessageEnum validateCreditNote(OpenItem creditNote, Map<String, String> accountsWithExistingPayments) throws BusinessDomainException {
		if (isIgnoredCreditNote(creditNote)) {
			return null;
		}
		if (accountsWithExistingPayments.get(buildPayerGroupKey(creditNote.getPersonalAccount(), creditNote.getOneOffAccountAddress())) != null) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_SELECTION_DOES_NOT_CORRESPOND_TO_OTHER_SELECTED_CRITERIA;
		}
		return validateOpenItemForPayment(creditNote, false);
	}

	/**
	 * Credit notes are loaded once per pass and shared by all payers; the map is null when
	 * withoutCreditNotes is set. One-off accounts are handled per address and all other accounts
	 * per payer.
	 */
	private void createPaymentsPerAccount(List<GeneratePayment> paymentList,
			Map<String, PersonalAccountOpenItems> openItemsByAccount,
			Map<String, PersonalAccount> personalAccountCheckList,
			Map<String, PersonalAccountAssociation> associationCheckList,
			Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList,
			boolean withoutCreditNotes) throws BusinessDomainException {
		final Map<String, PersonalAccountOpenItems> creditNotesByAccount = loadCreditNotesByAccount(withoutCreditNotes);

		for (final PersonalAccountOpenItems items : openItemsByAccount.values()) {
			final PersonalAccount account = items.getPersonalAccount();
			if (account.getOneOffAccount()) {
				createOneOffAccountPayments(account, items, creditNotesByAccount, paymentList, personalAccountCheckList,
						associationCheckList, openItemCheckList, errorList, withoutCreditNotes);
			} else {
				createStandardPayments(account, items, creditNotesByAccount, paymentList, personalAccountCheckList,
						associationCheckList, openItemCheckList, errorList, withoutCreditNotes);
			}
		}
	}

	/**
	 * Credit notes are collected from every account the payer stands for and are then validated
	 * with the group's payer set on them, so invalid ones never reach createPayments.
	 */
	private void createStandardPayments(PersonalAccount account, PersonalAccountOpenItems items,
			Map<String, PersonalAccountOpenItems> creditNotesPyPayer, List<GeneratePayment> paymentList,
			Map<String, PersonalAccount> personalAccountCheckList,
			Map<String, PersonalAccountAssociation> associationCheckList,
			Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList,
			boolean withoutCreditNotes) throws BusinessDomainException {
		OpenItem[] creditNotes;
		if (withoutCreditNotes) {
			creditNotes = new OpenItem[0];
		} else {
			creditNotes = getCreditNotesForAccount(account, items.getPaymentAssociation(), creditNotesPyPayer);
			creditNotes = validateAndFilterCreditNotes(creditNotes, items.getPayer(), errorList, openItemCheckList);
		}
		createPayments(account, items.getPersonalAccountAssociation(), items.getOpenItems(), creditNotes, paymentList,
				personalAccountCheckList, associationCheckList, openItemCheckList, false);
	}

	/**
	 * One payment run per one-off address. Unifying the bank addresses before createPayments
	 * matters because the grouping key uses the bank address objectid. Items with the same bank
	 * details but different address objects would otherwise end up in separate payments.
	 */
	private void createOneOffAccountPayments(PersonalAccount account, PersonalAccountOpenItems items,
			Map<String, PersonalAccountOpenItems> creditNotesByAccount, List<GeneratePayment> paymentList,
			Map<String, PersonalAccount> personalAccountCheckList,
			Map<String, PersonalAccountAssociation> associationCheckList,
			Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList,
			boolean withoutCreditNotes) throws BusinessDomainException {
		final Map<String, List<OpenItem>> addressMap = groupByAddress(items.getOpenItems());
		for (final List<OpenItem> openItemsPerAddress : addressMap.values()) {
			final OpenItem[] openItems = openItemsPerAddress.toArray(new OpenItem[0]);
			final CustSupAddress address = openItems[0].getOneOffAccountAddress();
			OpenItem[] creditNotes;
			if (withoutCreditNotes) {
				creditNotes = new OpenItem[0];
			} else {
				creditNotes = getCreditNotesForAddress(account, address, creditNotesByAccount);
				creditNotes = validateAndFilterCreditNotes(creditNotes, account, errorList, openItemCheckList);
			}
			unifyOneOffAccountBankAddresses(openItems, creditNotes);
			createPayments(account, null, openItems, creditNotes, paymentList, personalAccountCheckList,
					associationCheckList, openItemCheckList, false);
		}
	}

	private OpenItem[] getCreditNotesForAccount(final PersonalAccount account, final PaymentAssociation association,
			final Map<String, PersonalAccountOpenItems> creditNotesByAccount) {
		final PersonalAccount[] accounts = resolvePersonalAccounts(account, association);
		return extractCreditNotes(accounts, creditNotesByAccount);
	}

	/**
	 * An association covers all its registered accounts. A parent account in a sub-account session
	 * covers itself and its children. Otherwise only the account itself counts.
	 */
	private PersonalAccount[] resolvePersonalAccounts(final PersonalAccount account, final PaymentAssociation association) {
		if (association != null) {
			return association.getAccounts();
		}
		if (session.getWithSubAccounts() && account.getIsParentAccount()) {
			final List<PersonalAccount> accounts = new ArrayList<>();
			accounts.add(account);
			accounts.addAll(account.getChildAccounts());
			return accounts.toArray(new PersonalAccount[0]);
		}
		return new PersonalAccount[] {account};
	}

	/**
	 * Only credit notes whose one-off address objectid matches after trimming are kept. Notes
	 * without a one-off address are never attached to a one-off payment.
	 */
	private OpenItem[] getCreditNotesForAddress(final PersonalAccount account, final CustSupAddress oneOffAddress,
			Map<String, PersonalAccountOpenItems> creditNotesPyPayer) {
		final OpenItem[] creditNotes = extractCreditNotes(new PersonalAccount[] {account}, creditNotesPyPayer);
		final List<OpenItem> matchingCreditNotes = new ArrayList<>();
		for (final OpenItem creditNote : creditNotes) {
			if (creditNote.getOneOffAccountAddress() != null
					&& StringMapper.equalWithTrim(oneOffAddress.getObjectid(), creditNote.getOneOffAccountAddress().getObjectid())) {
				matchingCreditNotes.add(creditNote);
			}
		}
		return matchingCreditNotes.toArray(new OpenItem[0]);
	}

	/**
	 * A null map, from a pass without credit notes, gives an empty array, so callers never need a
	 * null check.
	 */
	private OpenItem[] extractCreditNotes(final PersonalAccount[] accounts, final Map<String, PersonalAccountOpenItems> creditNotesByAccount) {
		if (creditNotesByAccount == null) {
			return new OpenItem[0];
		}

		final List<OpenItem> creditNotes = new ArrayList<>();
		for (final PersonalAccount account : accounts) {
			final PersonalAccountOpenItems items = creditNotesByAccount.get(account.getObjectid());
			if (items != null) {
				final OpenItem[] openItems = items.getOpenItems();
				for (final OpenItem openItem : openItems) {
					creditNotes.add(openItem);
				}
			}
		}
		return creditNotes.toArray(new OpenItem[0]);
	}

	/**
	 * A payment below the session minimum loses its session bank account instead of being checked.
	 * With a minimum of 50 and a base amount of 30, compareTo gives a positive result and the
	 * account is cleared. A minimum of null turns the rule off.
	 */
	private void validatePayment(GeneratePayment payment) throws BusinessDomainException {
		if (session.getMinAmountPayment() != null && session.getMinAmountPayment().compareTo(payment.getBaseAmount()) > 0) {
			payment.setPaymentSessionBankAccount(null);
		} else {
			bankAccountManager.checkPaymentSessionBankAccount(session, payment);
		}
	}

	/**
	 * Uses the same association and payer mapping as getOpenItems but does no validation here;
	 * validateAndFilterCreditNotes checks each payer's notes later.
	 */
	private Map<String, PersonalAccountOpenItems> loadCreditNotesByAccount(boolean withoutCreditNotes)
			throws BusinessDomainException {
		if (withoutCreditNotes) {
			return null;
		}

		final OpenItem[] creditNotes = GeneratePaymentDataSelector.getOpenItems(session, false, iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession());
		final Map<String, PersonalAccountOpenItems> result = new HashMap<>();
		for (final OpenItem creditNote : creditNotes) {
			final PaymentAssociation association = findPaymentAssociation(creditNote);
			if (!session.getIsAssociation() || association != null) {
				final PersonalAccount payer = resolvePayer(creditNote, association);
				creditNote.setPayer(payer);
				final PersonalAccountOpenItems items = getOrCreatePersonalAccountOpenItems(result, payer, association);
				items.add(creditNote);
			}
		}

		return result;
	}

	/**
	 * True only for Italian sessions that are not anticipated, and only for the two direct-debit
	 * types.
	 */
	private boolean isRibaCash(ModeOfPayment modeOfPayment) {
		return session.isIT() && !session.getIsDirectDebitAnticipated()
				&& (modeOfPayment == ModeOfPayment.DIRECT_DEBIT
				|| modeOfPayment == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED);
	}

	/**
	 * Starts from cleared values, then sets the payment type, rate, addresses and bank data. A
	 * missing type falls back to BACS for ESR, or else to the account's type. Purpose code and
	 * transfer type are resolved last, because both depend on the bank country and currency set
	 * before them.
	 */
	private GeneratePayment createPayment(PersonalAccount personalAccount, PersonalAccountAssociation association, ModeOfPayment paymentType,
			IPersonalAccountBankAddress bankAddress, ICurrency currency, PaymentSessionBankAccount paymentSessionBankAccount, boolean isManualPayment,
			EsrPayment esrPayment, Date dueDate) throws BusinessDomainException {
		final GeneratePayment payment = new GeneratePayment(session);
		payment.setPaymentSessionBankAccount(paymentSessionBankAccount);
		payment.setPersonalAccountBankAddress(bankAddress);
		payment.setPersonalAccount(personalAccount);
		payment.setPersonalAccountAssociation(association);
		final boolean withSubAccounts = session.getWithSubAccounts() && personalAccount.getIsParentAccount();
		payment.setWithSubAccounts(withSubAccounts);
		payment.setDocumentDate(session.getBaseDatePayment());
		payment.setSequenceNumber(null);
		payment.setNote(null);
		payment.setAmount(null);
		payment.setBaseAmount(null);
		payment.setForcedPayment(false);
		payment.setDueDate(null);
		payment.setPostalAddress(null);
		payment.setEsrPayment(esrPayment);
		// The resolvers in this class always return a type, so null only comes from callers
		// passing one directly.
		if (paymentType == null) {
			if (esrPayment != null) {
				paymentType = ModeOfPayment.BACS;
			} else {
				paymentType = personalAccount.getPaymentType();
			}
		}
		payment.setTypeOfPayment(paymentType);
		payment.setCurrency(currency);
		final ConversionRate conversionRate = resolveConversionRate(currency, isManualPayment);
		payment.setConversionRate(conversionRate);
		payment.setPaymentNote(null);
		payment.setStop(false);
		// One-off accounts start with an empty postal address and no bank data;
		// createPaymentWithRemittances fills both from the first item afterwards.
		if (personalAccount.getOneOffAccount()) {
			fillPostalAddress(payment, null);
			clearBankData(payment);
		} else {
			fillPostalAddress(payment);
			if (bankAddress == null) {
				bankAddress = resolveDefaultBankAddress(personalAccount, paymentType, currency,
						payment.getBankAccount());
			}
			// Cheques carry no bank data. The bank's own postal address replaces the payee's only
			// for the two bill types.
			if (bankAddress != null && !payment.isCheque()) {
				final IBankData bankData = bankAddress.getBankData();
				final IPostalAddress postalAddress = bankData.getPostalAddress();
				if (postalAddress != null && (payment.getTypeOfPayment() == ModeOfPayment.BILL_OF_EXCHANGE
						|| payment.getTypeOfPayment() == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE)) {
					payment.setPostalAddress(postalAddress);
				}
				fillBankAddress(payment, bankAddress);
			} else {
				clearBankData(payment);
			}
		}

		// An ESR payment drops any bank data filled above but keeps the country that
		// resolveEsrPaymentWithCountry stored on the ESR object.
		if (esrPayment != null) {
			clearBankData(payment);
			payment.setBankCountry(esrPayment.getCountry());
		}

		payment.setFactoringSupplier(null);
		payment.setNumberAtFactoringCompany(null);
		// With grouping per due date, the group's due date becomes the execute date; it stays null
		// for groups that have their own key.
		if (iSoftware.getGeneratePaymentPerDueDate(paymentType)) {
			payment.setExecuteDate(dueDate);
		}
		if (session.getIsReverseFactoring() && personalAccount.isSupplier()) {
			final ReverseFactoring reverseFactoring = ((Supplier) personalAccount).getReverseFactoring();
			if (reverseFactoring != null) {
				payment.setFactoringSupplier(reverseFactoring.getFactoringSupplier());
				payment.setNumberAtFactoringCompany(reverseFactoring.getNumberAtFactoringCompany());
			}
		}

		payment.setPurposeCode(resolvePurposeCode(payment.getBankCountry(), payment.getCurrency(), payment.getPersonalAccount()));
		payment.setTransferType(PaymentTransferTypeHelper.resolveTransferType(session.getTransferType(), payment, configuration));

		return payment;
	}

	/**
	 * Only foreign payments to a bank in "AE" in currency "AED" get the account's payment details
	 * code; all other payments get null.
	 */
	private String resolvePurposeCode(final ICountry bankCountry, final ICurrency paymentCurrency, final PersonalAccount personalAccount) {
		if (session.getIsForeignPayment() && isAE(bankCountry) && isAED(paymentCurrency)) {
			return personalAccount.getPaymentDetailsCode();
		}
		return null;
	}

	private boolean isAE(final ICountry bankCountry) {
		return bankCountry != null && StringMapper.equalWithTrim(bankCountry.getIsoCode(), "AE");
	}

	private boolean isAED(final ICurrency currency) {
		return currency != null && StringMapper.equalWithTrim(currency.getCode(), "AED");
	}

	/**
	 * Resets every bank and SEPA field. The SEPA type returns to the company default and the
	 * transfer type to STANDARD, so a later resolve starts from known values.
	 */
	private void clearBankData(GeneratePayment payment) throws BusinessDomainException {
		payment.setBankName(null);
		payment.setBankSortingCode(null, null);
		payment.setBankAccountNumber(null, null);
		payment.setShortAddressOwner(null);
		payment.setSwift(null);
		payment.setPostChequeAccount(null);
		payment.setBIC(null);
		payment.setBankCountry(null);
		payment.setSepaMandate(null);
		payment.setSepaMandateDate(null);
		payment.setSepaDirectDebitType(SepaDirectDebitTypeEnum.SDDTE_COMPANY);
		payment.setIsSepaOneOffDirectDebit(false);
		payment.setSepaLastUsage(null);
		payment.setValidUntil(null);
		payment.setPurposeCode(null);
		payment.setTransferType(PaymentTransferType.STANDARD);
	}

	/**
	 * Used only when the group had no bank address. It applies only when the payment type equals
	 * the account's own type and the account is a supplier or the type is a bill. A
	 * currency-specific address wins over the default. The address is kept only when its country
	 * fits the session: the same country as the paying bank account for domestic sessions, a
	 * different one for foreign sessions.
	 */
	private IPersonalAccountBankAddress resolveDefaultBankAddress(
			PersonalAccount personalAccount, ModeOfPayment paymentType, ICurrency currency,
			BankAccount bankAccount) {
		if (session.getIsReverseFactoring()) {
			return null;
		}

		IPersonalAccountBankAddress bankAddress = null;
		if (paymentType == personalAccount.getPaymentType()
				&& (personalAccount.isSupplier()
				|| paymentType == ModeOfPayment.BILL_OF_EXCHANGE
				|| paymentType == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE)) {
			bankAddress = personalAccount.getBankAddress(currency);
			if (bankAddress == null) {
				bankAddress = personalAccount.getDefaultBankAddress();
			}
			if (bankAddress != null) {
				final IBankData bankData = bankAddress.getBankData();
				if (bankData != null) {
					if (bankAccount.getBankData().getCountry().equals(bankData.getCountry())) {
						if (session.getIsForeignPayment()) {
							bankAddress = null;
						}
					} else if (!session.getIsForeignPayment()) {
						bankAddress = null;
					}
				} else {
					bankAddress = null;
				}
			}
		}
		return bankAddress;
	}

	/**
	 * The settlement amount is the full open amount, with the discount worked out from it. Credit
	 * notes negate both, so an open amount of 100 with a discount of 2 becomes -100 and -2 and
	 * lowers the payment total.
	 */
	private GeneratePaymentRemittance createRemittance(GeneratePayment payment, OpenItem openItem) {
		final GeneratePaymentRemittance result = new GeneratePaymentRemittance(payment);
		result.setOpenItem(openItem);

		BigDecimal settlementAmount = openItem.getOpenAmount();
		final BigDecimal discountPercent = getDiscountPercent(openItem);
		BigDecimal discountAmount = calculateDiscountAmount(openItem, settlementAmount, discountPercent);

		final boolean isCreditNote = PaymentHelper.isCreditNote(session, openItem);
		if (isCreditNote) {
			settlementAmount = settlementAmount.negate();
			discountAmount = discountAmount.negate();
		}

		result.setSettlementAmount(settlementAmount);
		result.setDiscountAmount(discountAmount);
		result.setDiscountPercent(discountPercent);
		return result;
	}

	/**
	 * Payment receipts never get a discount. Other items get the percent valid at the session's
	 * discount base date, or zero when none applies.
	 */
	private BigDecimal getDiscountPercent(IOpenItem openItem) {
		if (!openItem.isPaymentReceipt()) {
			IOpenItemDiscount discount = OpenItemDiscountManager.getOpenItemDiscount(openItem,
					session.getBaseDateSettlementDiscount());
			if (discount != null) {
				return discount.getPercent();
			}
		}
		return BigDecimalMapper.ZERO;
	}

	/**
	 * The discount amount is looked up only when a percent applies; otherwise it is zero.
	 */
	private BigDecimal calculateDiscountAmount(IOpenItem openItem,
			BigDecimal settlementAmount, BigDecimal discountPercent) {
		return !BigDecimalMapper.isZeroOrNull(discountPercent) ?
				calculateDiscountAmount(openItem, settlementAmount) : BigDecimalMapper.ZERO;
	}

	/**
	 * When rounding is on, any rounding difference is moved into the discount so that the paid
	 * amount is round. With whole-unit rounding, settlement 1000.00 and discount 20.37 give a
	 * payment of 979.63. That is cut to 979, the difference of 0.63 is added, and the discount
	 * becomes 21.00.
	 */
	private BigDecimal calculateDiscountAmount(IOpenItem openItem, BigDecimal settlementAmount) {
		BigDecimal discountAmount = OpenItemDiscountManager.calculateSettlementDiscount(
				openItem, session.getBaseDateSettlementDiscount());
		if (session.getRoundPaymentAmount().value() != 0 && !BigDecimalMapper.isZeroOrNull(discountAmount)) {
			final BigDecimal paymentAmount = settlementAmount.subtract(discountAmount);
			final BigDecimal paymentAmountAfterRound = roundPaymentAmount(paymentAmount);
			final BigDecimal diff = paymentAmount.subtract(paymentAmountAfterRound);
			discountAmount = discountAmount.add(diff);
		}
		return discountAmount;
	}

	/**
	 * Value 1 cuts the amount down to one decimal (979.63 becomes 979.6) and value 2 to whole
	 * units (979). Any other value raises an IllegalArgumentException, but calculateDiscountAmount
	 * calls this only when the value is nonzero.
	 */
	private BigDecimal roundPaymentAmount(BigDecimal paymentAmount) {
		switch (session.getRoundPaymentAmount().value()) {
		case 1:
			return paymentAmount.setScale(1, RoundingMode.DOWN);
		case 2:
			return paymentAmount.setScale(0, RoundingMode.DOWN);
		default:
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(session.getRoundPaymentAmount()
					.value()));
		}
	}

	/**
	 * For one-off accounts. The postal address comes from the item's one-off address, and the bank
	 * data from the bank address resolved for the item. When bank data is present, the ESR link is
	 * dropped.
	 */
	private void fillAddress(final GeneratePayment payment, final IOpenItem openItem) throws BusinessDomainException {
		fillPostalAddress(payment, openItem);
		final IPersonalAccountBankAddress bankAddress = openItem.getPaymentBankAddress();
		if (bankAddress == null) {
			clearBankData(payment);
		} else {
			fillBankAddress(payment, bankAddress);
			payment.setEsrPayment(null);
		}
	}


	/**
	 * Takes FinancePayment so that it serves both generated payments and the SplitPayment built in
	 * createSplitPayment. SEPA mandate fields are copied only for direct debits; other payments
	 * keep the company default type.
	 */
	private void fillBankAddress(final FinancePayment payment, final IPersonalAccountBankAddress bankAddress) throws BusinessDomainException {
		final IBankData bankData = bankAddress.getBankData();
		payment.setBankName(bankData.getBankName());
		payment.setBankSortingCode(bankData.getBankSortingCode(), null);
		payment.setShortAddressOwner(bankData.getOtherReference(), false);
		payment.setSwift(bankData.getSwift());
		payment.setBIC(bankData.getBIC());
		payment.setBankCountry(bankData.getCountry());
		payment.setPostChequeAccount(bankAddress.getPostChequeAccount());
		payment.setBankAccountNumber(bankAddress.getAccountNumber(), null);
		payment.setSepaDirectDebitType(SepaDirectDebitTypeEnum.SDDTE_COMPANY); // default in case there is no Sepa mandate
		payment.setValidUntil(bankAddress.getValidUntil());
		payment.setDeviatingOwner(bankAddress.getDeviatingOwner());
		if (payment.isDirectDebit()) {
			payment.setSepaMandate(bankAddress.getSepaMandate());
			payment.setSepaMandateDate(bankAddress.getSepaMandateDate());
			payment.setSepaDirectDebitType(bankAddress.getSepaDirectDebitType());
			payment.setIsSepaOneOffDirectDebit(bankAddress.getOneOffDirectDebit());
			payment.setSepaLastUsage(bankAddress.getSepaLastUsage());
		}
	}

	/**
	 * Cheques go to the account's deviating address when it has one; everything else uses the main
	 * address, or null when there is none.
	 */
	private void fillPostalAddress(GeneratePayment payment) {
		PostalAddress paymentAddress = null;
		PersonalAccount account = payment.getPersonalAccount();
		if (payment.isCheque() && account.getDeviatingAddress() != null) {
			paymentAddress = account.getDeviatingAddress().getPostalAddress();
		} else if (account.getAddress() != null) {
			paymentAddress = account.getAddress().getPostalAddress();
		}
		payment.setPostalAddress(paymentAddress);
	}

	/**
	 * When there is no one-off address, the payment gets a PostalAddress with all fields null
	 * rather than null itself.
	 */
	private void fillPostalAddress(final GeneratePayment payment, final IOpenItem openItem) {
		if (openItem != null && openItem.getOneOffAccountAddress() != null) {
			payment.setPostalAddress(openItem.getOneOffAccountAddress().getPostalAddress());
		} else {
			payment.setPostalAddress(new PostalAddress(null, null, null, null, null, null, null, null));
		}
	}

	/**
	 * ESR items and reverse-factoring sessions get no bank address. Otherwise the first matching
	 * case decides: a Swiss structured reference, then a one-off account, then the standard rules.
	 * Most paths also write the result to the item's payment bank address, which later steps read.
	 */
	private IPersonalAccountBankAddress resolveBankAddress(final ModeOfPayment paymentType, final OpenItem openItem,
			final PersonalAccount account, final boolean isManualPayment) {

		IPersonalAccountBankAddress bankAddress = null;
		if (!isEsrPayment(paymentType, openItem) && !session.getIsReverseFactoring()) {
			if (isSwissStructuredReference(paymentType, openItem, openItem.getBankAddress())) {
				bankAddress = resolveSwissReferenceBankAddress(openItem);
			} else if (account.getOneOffAccount()) {
				bankAddress = resolveOneOffAccountBankAddress(openItem, isManualPayment);
			} else {
				bankAddress = resolveStandardBankAddress(paymentType, openItem, account);
			}
		}
		return bankAddress;
	}

	/**
	 * Only the bank-based payment types look for an address. The item's own address is replaced by
	 * the account's currency-specific or default address when currency assignment, a parent
	 * account with sub-accounts or credit notes in bank collections call for it. Other types get
	 * null, and null is also written to the item.
	 */
	private IPersonalAccountBankAddress resolveStandardBankAddress(final ModeOfPayment paymentType,
			final OpenItem openItem, final PersonalAccount account) {
		IPersonalAccountBankAddress bankAddress = null;
		if (paymentType == ModeOfPayment.BACS
				|| paymentType == ModeOfPayment.BANK_COLLECTION
				|| paymentType == ModeOfPayment.DIRECT_DEBIT
				|| paymentType == ModeOfPayment.BILL_OF_EXCHANGE
				|| paymentType == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE
				|| paymentType == ModeOfPayment.BACS_CHECK
				|| paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED
				|| paymentType == ModeOfPayment.BACS_BILL_OF_EXCHANGE) {
			bankAddress = openItem.getBankAddress();

			if (iSoftware.getAssignmentAccordingToOriginalCurrency()
					|| (session.getWithSubAccounts() && account.getIsParentAccount())
					|| (paymentType == ModeOfPayment.BANK_COLLECTION && iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession())) {
				bankAddress = null;
			}
			if (bankAddress == null) {
				bankAddress = account.getBankAddress(openItem.getEnteredCurrency());
				if (bankAddress == null) {
					bankAddress = account.getDefaultBankAddress();
				}
			}
		}
		openItem.setPaymentBankAddress(bankAddress);
		return bankAddress;
	}

	/**
	 * Manual runs take the item's own bank address and record it. Generated runs reuse the address
	 * already recorded, which unifyOneOffAccountBankAddresses set for the payer's address group.
	 */
	private IPersonalAccountBankAddress resolveOneOffAccountBankAddress(OpenItem openItem, boolean isManualPayment) {
		IPersonalAccountBankAddress bankAddress = null;
		if (isManualPayment) {
			bankAddress = openItem.getBankAddress();
			openItem.setPaymentBankAddress(bankAddress);
		} else {
			bankAddress = openItem.getPaymentBankAddress();
		}
		return bankAddress;
	}

	/**
	 * Structured-reference items keep the bank address entered on the item itself, because the
	 * reference belongs to that account.
	 */
	private IPersonalAccountBankAddress resolveSwissReferenceBankAddress(final OpenItem openItem) {
		final IPersonalAccountBankAddress bankAddress = openItem.getBankAddress();
		openItem.setPaymentBankAddress(bankAddress);
		return bankAddress;
	}

	/**
	 * The cascade stops at the first Swiss country. When none is Swiss, the last non-null country
	 * found is returned, and the company country is used only when every lookup gave null.
	 */
	private ICountry resolveCountryForEsrPayment(final OpenItem openItem) {
		ICountry result = session.getAccountingCompany().getCountry(); // case 1: the company is Swiss
		if (CountryHelper.isCH(result)) {
			return result;
		} else {
			final PersonalAccount personalAccount = openItem.getPersonalAccount();
			CustSupAddress persAccAddress;
			if (personalAccount.getOneOffAccount()) {
				persAccAddress = openItem.getCustSupAddress();
			} else {
				persAccAddress = personalAccount.getAddress();
			}
			if (persAccAddress != null && persAccAddress.getPostalAddress() != null) {
				result = persAccAddress.getPostalAddress().getCountry(); // case 2: country of the personal account's postal address
			}
			if (CountryHelper.isCH(result)) {
				return result;
			} else { // case 3: country of the personal account's default bank address
				final IPersonalAccountBankAddress bankAddress = personalAccount.getDefaultBankAddress();
				if (bankAddress != null && bankAddress.getBankData() != null) {
					result = bankAddress.getBankData().getCountry();
				}
				if (result == null) { // case 4: fall back to the company's country
					result = session.getAccountingCompany().getCountry();
				}
			}
		}
		return result;
	}

	/**
	 * Used to match session bank accounts. The order is: ESR country, then the bank country, then,
	 * for cheque types, the deviating address, then the one-off or main postal address. The last
	 * step expects the payer to have an address.
	 */
	private ICountry resolvePersonalAccountCountry(final PersonalAccount payer, final ModeOfPayment paymentType,
			final IPersonalAccountBankAddress bankAddress, final OpenItem openItem) {
		if (isEsrPayment(paymentType, openItem)) {
			return resolveCountryForEsrPayment(openItem);
		}
		ICountry result = null;
		if (bankAddress != null && bankAddress.getBankData() != null) {
			result = bankAddress.getBankData().getCountry();
		}
		if (result == null && (paymentType == ModeOfPayment.CHECK || paymentType == ModeOfPayment.CHECK_BILL_OF_EXCHANGE)
				&& payer.getDeviatingAddress() != null && payer.getDeviatingAddress().getPostalAddress() != null) {
			result = payer.getDeviatingAddress().getPostalAddress().getCountry();
		}
		if (result == null) {
			CustSupAddress address;
			if (payer.getOneOffAccount()) {
				address = openItem.getOneOffAccountAddress();
			} else {
				address = payer.getAddress();
			}
			result = address.getPostalAddress().getCountry();
		}
		return result;
	}

	/**
	 * Five parts joined by slashes. A missing session bank account counts as sort number 0, so
	 * items without one group together. For example, the same currency, type and bank address with
	 * sort numbers 1 and 2 give two different keys and so two payments.
	 */
	private String buildOpenItemSplitKey(ModeOfPayment paymentType, ICurrency currency,
			IPersonalAccountBankAddress bankAddress, PaymentSessionBankAccount paymentSessionBankAccount,
			Date dueDate) {
		int sortNo = 0;
		if (paymentSessionBankAccount != null) {
			sortNo = paymentSessionBankAccount.getSortNo();
		}
		return currency.getObjectid() + '/' + PersistableEnumUtils.toSQLPropertyValue(paymentType) + '/'
				+ PersistentObjectUtils.getObjectidForContainer(bankAddress) + '/' + sortNo
				+ '/' + DateMapper.toString(dueDate);
	}

	/**
	 * ESR applies only to domestic BACS payments of supplier invoices that carry ESR data and a
	 * personal account entry.
	 */
	private boolean isEsrPayment(ModeOfPayment paymentType, final OpenItem openItem) {
		return openItem.getEsrPayment() != null && !session.getIsForeignPayment()
				&& paymentType == ModeOfPayment.BACS && openItem.getPersonalAccount().isSupplier()
				&& openItem.getPersonalAccountEntry() != null && openItem.getOpenItemType() == OpenItemType.INVOICE;
	}

	/**
	 * A BACS payment to an account whose own type is BACS_CHECK becomes a cheque once its base
	 * amount reaches the limit. With a limit of 10000, a base of 12000 or exactly 10000 switches
	 * and 9999 does not. The postal address is rebuilt and bank data cleared, and a generated
	 * payment loses a session bank account that does not accept cheques.
	 */
	private void applyBacsToCheckSwitch(final GeneratePayment payment, final boolean isManualPayment)
			throws BusinessDomainException {
		if (session.getShiftAmountForCheque() != null
				&& payment.getPersonalAccount().getPaymentType() == ModeOfPayment.BACS_CHECK
				&& payment.getTypeOfPayment() == ModeOfPayment.BACS
				&& payment.getBaseAmount().compareTo(session.getShiftAmountForCheque()) >= 0) {
			payment.setTypeOfPayment(ModeOfPayment.CHECK);
			if (payment.getPersonalAccount().getOneOffAccount()) {
				final GeneratePaymentRemittance[] remittances = payment.getGeneratePaymentRemittances();
				OpenItem openItem = null;
				if (remittances != null && remittances.length > 0) {
					openItem = remittances[0].getOpenItem();
				}
				fillPostalAddress(payment, openItem);
			} else {
				fillPostalAddress(payment);
			}
			payment.setEsrPayment(null);
			clearBankData(payment);
			if (!isManualPayment && !bankAccountManager.isValidBankAccount(
					payment.getPaymentSessionBankAccount(), session, payment)) {
				payment.setPaymentSessionBankAccount(null);
			}
		}
	}

	/**
	 * Starts from the item's or the account's type and adjusts it to the session's form type.
	 * Cases 3 and 4 share the bill rule, case 5 always gives REVERSE_FACTORING, and other values
	 * keep the base type.
	 */
	private ModeOfPayment resolvePaymentType(final OpenItem openItem, final PersonalAccount account) {
		final ModeOfPayment paymentType = getBasePaymentType(openItem, account);
		switch (session.getGeneratePaymentFormType().value()) {
		case 0:
			return resolvePaymentTypeForPayment(paymentType, account);
		case 1:
			return resolvePaymentTypeForDirectDebit(paymentType, account, openItem);
		case 2:
			return resolvePaymentTypeForRepayment(account, openItem);
		case 3:
		case 4:
			return resolvePaymentTypeForBill(paymentType);
		case 5:
			return ModeOfPayment.REVERSE_FACTORING;
		default:
			return paymentType;
		}
	}

	/**
	 * Any type other than the two bill types becomes BILL_OF_EXCHANGE.
	 */
	private ModeOfPayment resolvePaymentTypeForBill(ModeOfPayment paymentType) {
		if (paymentType != ModeOfPayment.BILL_OF_EXCHANGE && paymentType != ModeOfPayment.BILL_WITHOUT_ACCEPTANCE) {
			paymentType = ModeOfPayment.BILL_OF_EXCHANGE;
		}
		return paymentType;
	}

	/**
	 * Only the collection types survive. A credit note keeps BANK_COLLECTION when its account
	 * collects that way and all credit notes are to be considered; every other type becomes
	 * UNKNOWN. The anticipated type always ends up as DIRECT_DEBIT.
	 */
	private ModeOfPayment resolvePaymentTypeForDirectDebit(ModeOfPayment paymentType, PersonalAccount account,
			OpenItem openItem) {
		if (paymentType == ModeOfPayment.UNKNOWN) {
			paymentType = account.getPaymentType();
		}
		if (paymentType != ModeOfPayment.BANK_COLLECTION
				&& paymentType != ModeOfPayment.DIRECT_DEBIT
				&& paymentType != ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
			if (PaymentHelper.isCreditNote(session, openItem)
					&& account.getPaymentType() == ModeOfPayment.BANK_COLLECTION
					&& iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession()) {
				paymentType = ModeOfPayment.BANK_COLLECTION;
			} else {
				paymentType = ModeOfPayment.UNKNOWN;
			}
		}
		if (paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
			paymentType = ModeOfPayment.DIRECT_DEBIT;
		}
		return paymentType;
	}

	/**
	 * Ignores the item's type and starts from the account's. Collection types become BACS, and
	 * anything other than BACS or CHECK is decided by whether the account has a bank address. An
	 * account with no type but a default bank address gets BACS; without one it gets CHECK.
	 */
	private ModeOfPayment resolvePaymentTypeForRepayment(PersonalAccount account, OpenItem openItem) {
		ModeOfPayment paymentType = account.getPaymentType();
		if (paymentType == ModeOfPayment.BANK_COLLECTION
				|| paymentType == ModeOfPayment.DIRECT_DEBIT
				|| paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
			paymentType = ModeOfPayment.BACS;
		}
		if (paymentType != ModeOfPayment.BACS && paymentType != ModeOfPayment.CHECK) {
			paymentType = ModeOfPayment.UNKNOWN;
		}
		if (paymentType == ModeOfPayment.UNKNOWN) {
			IPersonalAccountBankAddress bankAddress = account.getBankAddress(openItem.getEnteredCurrency());
			if (bankAddress == null) {
				bankAddress = account.getDefaultBankAddress();
			}
			if (bankAddress != null) {
				paymentType = ModeOfPayment.BACS;
			} else {
				paymentType = ModeOfPayment.CHECK;
			}
		}
		return paymentType;
	}

	/**
	 * UNKNOWN falls back to the account type. Foreign sessions then allow only BACS, CHECK and the
	 * two bill variants, and domestic sessions also allow BACS_CHECK, which is sent on as BACS.
	 * Any other type becomes UNKNOWN.
	 */
	private ModeOfPayment resolvePaymentTypeForPayment(ModeOfPayment paymentType, PersonalAccount account) {
		if (paymentType == ModeOfPayment.UNKNOWN) {
			paymentType = account.getPaymentType();
		}
		if (session.getIsForeignPayment()) {
			if (paymentType != ModeOfPayment.BACS
					&& paymentType != ModeOfPayment.CHECK
					&& paymentType != ModeOfPayment.BACS_BILL_OF_EXCHANGE
					&& paymentType != ModeOfPayment.CHECK_BILL_OF_EXCHANGE) {
				paymentType = ModeOfPayment.UNKNOWN;
			}
		} else {
			if (paymentType != ModeOfPayment.BACS
					&& paymentType != ModeOfPayment.CHECK
					&& paymentType != ModeOfPayment.BACS_CHECK
					&& paymentType != ModeOfPayment.BACS_BILL_OF_EXCHANGE
					&& paymentType != ModeOfPayment.CHECK_BILL_OF_EXCHANGE) {
				paymentType = ModeOfPayment.UNKNOWN;
			}
			if (paymentType == ModeOfPayment.BACS_CHECK) {
				// will be determined later dependent on shift amount in
				// applyBacsToCheckSwitch
				paymentType = ModeOfPayment.BACS;
			}
		}
		return paymentType;
	}

	/**
	 * Association sessions and parent accounts with sub-accounts use the account's type instead of
	 * the item's; a missing type becomes UNKNOWN so the resolvers need no null checks.
	 */
	private ModeOfPayment getBasePaymentType(final OpenItem openItem, final PersonalAccount account) {
		ModeOfPayment paymentType = null;

		if (session.getIsAssociation() || (session.getWithSubAccounts() && account.getIsParentAccount())) {
			paymentType = account.getPaymentType();
		} else {
			paymentType = openItem.getPaymentType();
		}

		if (paymentType == null) {
			paymentType = ModeOfPayment.UNKNOWN;
		}
		return paymentType;
	}

	/**
	 * Returns the first session bank account, in session order, that is not a split-payment
	 * account and accepts the item's currency, country and payment type. Because it passes
	 * isManualPayment as true, one-off items get their own bank address written as their payment
	 * bank address.
	 */
	private PaymentSessionBankAccount findMatchingBankAccount(final OpenItem openItem) {
		final PersonalAccount payer = openItem.getPayer();
		final ModeOfPayment paymentType = resolvePaymentType(openItem, payer);
		final IPersonalAccountBankAddress bankAddress = resolveBankAddress(paymentType, openItem, payer, true);
		final ICountry openItemCountry = resolvePersonalAccountCountry(payer, paymentType, bankAddress, openItem);
		final ICurrency openItemCurrency = openItem.getEnteredCurrency();

		PaymentSessionBankAccount result = null;
		final PaymentSessionBankAccount[] sessionBankAccounts = session.getPaymentSessionBankAccounts();
		for (int i = 0; i < sessionBankAccounts.length; i++) {
			if (!sessionBankAccounts[i].isSplitPayment()) {
				if (bankAccountManager.isValidBankAccount(sessionBankAccounts[i], openItemCurrency, openItemCountry, session, paymentType)) {
					result = sessionBankAccounts[i];
					break;
				}
			}
		}
		return result;
	}

	/**
	 * The down-payment rules mean that only requests pass when the session processes them, and
	 * only non-requests pass otherwise. Checks run in a fixed order, so an item breaking several
	 * rules reports the first one.
	 */
	private GeneratePaymentErrormessageEnum validateOpenItem(OpenItem openItem) {
		if (session.getNoDownPaymentRequests() && openItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_A_DOWN_PAYMENT_REQUEST;
		}
		if (!session.getNoDownPaymentRequests() && openItem.getOpenItemType() != OpenItemType.DOWN_PAYMENT_REQUEST) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_NOT_A_DOWN_PAYMENT_REQUEST;
		}
		if (openItem.getInProcessing()) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_IN_PROGRESS;
		}
		if (openItem.getPurchaseInvoiceRegisterStatus() == PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION
				&& session.getFinanceSetup().getBlockPurchaseRegisterInvoices()) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_POSTED_WHITOUT_VERIFICATION_IS_BLOCKED;
		}
		if (BigDecimalMapper.isZeroOrNull(openItem.getOpenAmount())) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_BALANCED;
		}
		return null;
	}

	/**
	 * The payer must already be set. When it passes, the item is given its matching session bank
	 * account, which splitOpenItems later uses in the grouping key. Reverse-factoring sessions
	 * skip the bank account check.
	 */
	private GeneratePaymentErrormessageEnum validateOpenItemForPayment(final OpenItem openItem, final boolean isInvoice) {
		if (session.getFinanceSetup().getBlockPurchaseRegisterInvoices()
				&& openItem.getPurchaseInvoiceRegisterStatus() == PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_POSTED_WHITOUT_VERIFICATION_IS_BLOCKED;
		}
		final GeneratePaymentErrormessageEnum errorPayer = validateAccount(openItem.getPayer());
		if (errorPayer != null) {
			return errorPayer;
		}
		if (!matchesSelectedCriteria(openItem, isInvoice)) {
			return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_SELECTION_DOES_NOT_CORRESPOND_TO_OTHER_SELECTED_CRITERIA;
		}
		if (!session.getIsReverseFactoring()) {
			final PaymentSessionBankAccount matchingBankAccount = findMatchingBankAccount(openItem);
			if (matchingBankAccount == null) {
				return GeneratePaymentErrormessageEnum.GPET_NO_MATCHING_BANK_ACCOUNT_FOUND;
			}
			openItem.setPaymentSessionBankAccount(matchingBankAccount);
		}
		return null;
	}

	/**
	 * When both the overdue and the discount filters are set, an invoice passes if it is overdue
	 * or has a discount. With only one filter set it must satisfy that one. Credit notes skip the
	 * forced-payment and overdue filters but still go through the due-date criteria.
	 */
	private boolean matchesSelectedCriteria(final OpenItem openItem, final boolean isInvoice) {
		if (session.getIgnorePayments() && !isInvoice && openItem.isPaymentReceipt()) {
			return false;
		}
		final PersonalAccount payer = openItem.getPayer();
		if (session.getIsDirectDebit() && openItem.getPaymentType() == ModeOfPayment.UNKNOWN
				&& payer.getPaymentType() != ModeOfPayment.DIRECT_DEBIT
				&& payer.getPaymentType() != ModeOfPayment.BANK_COLLECTION) {
			return false;
		}
		// In association sessions an item that names a bank address must belong to the head office
		// itself and use the head office's default bank address.
		if (session.getIsAssociation() && (openItem.getBankAddress() != null)) {
			if (!openItem.getPersonalAccount().equals(payer)) {
				return false;
			}
			final IPersonalAccountBankAddress defaultBankAddress = payer.getDefaultBankAddress();
			if (defaultBankAddress == null || !defaultBankAddress.equals(openItem.getBankAddress())) {
				return false;
			}
		}
		if (isInvoice && session.getForcedPayments() && !openItem.getForcedPayment()) {
			return false;
		}

		final BigDecimal percentDiscount = getDiscountPercent(openItem);

		if (isInvoice) {
			if (session.getInvoicesOverdue() && !isInvoiceOverdue(openItem, isInvoice)
					&& (!session.getInvoicesDueWithDiscount()
					|| (session.getInvoicesDueWithDiscount() && !isInvoiceWithDiscount(percentDiscount, isInvoice)))) {
				return false;
			}
			if (session.getInvoicesDueWithDiscount() && !isInvoiceWithDiscount(percentDiscount, isInvoice)
					&& (!session.getInvoicesOverdue()
					|| (session.getInvoicesOverdue() && !isInvoiceOverdue(openItem, isInvoice)))) {
				return false;
			}
		}
		if (!matchesDueDateCriteria(openItem, isInvoice, percentDiscount)) {
			return false;
		}
		// Reverse factoring accepts only items in the base currency.
		if (session.getIsReverseFactoring()
				&& !openItem.getEnteredCurrency().equals(session.getFinanceSetup().getBaseCurrency())) {
			return false;
		}
		return true;
	}

	private Date getDiscountDueDate(OpenItem openItem) {
		final IOpenItemDiscount discount = OpenItemDiscountManager.getOpenItemDiscount(
				openItem, session.getBaseDateSettlementDiscount());
		return discount != null ? discount.getDueDate() : null;
	}

	/**
	 * Applies to invoices, and to credit notes unless these are due at once. When there is a next
	 * payment date, a discounted item is skipped if its percent on that date is at least as high
	 * as today. For example, 3% now and 3% then skips it, while 3% now and 0% then keeps it. An
	 * item without a discount is skipped if it falls due on or after the next date. The from/to
	 * range then applies only to items that have a due date.
	 */
	private boolean matchesDueDateCriteria(final OpenItem openItem, final boolean isInvoice,
			final BigDecimal percentDiscount) {
		final Date dueDate = openItem.getDueDate();
		if (isInvoice || !session.getCreditNotesDueImmediately()) {
			if (session.getNextDatePayment() != null) {
				if (!BigDecimalMapper.isZero(percentDiscount)) {
					BigDecimal percentNext = OpenItemDiscountManager.getPercentDiscount(openItem,
							session.getNextDatePayment());
					if (percentDiscount.compareTo(percentNext) <= 0) {
						LOGGER.debug("---openitem skipped due to discount {}/{} ---",
								openItem.getObjectid(), openItem.getReferenceNumber());
						return false;
					}
				} else if (dueDate != null && DateHelper.beforeOrEqual(session.getNextDatePayment(), dueDate)) {
					LOGGER.debug("---openitem skipped due to not due {}/{} ---",
							openItem.getObjectid(), openItem.getReferenceNumber());
					return false;
				}
			}
			if (dueDate != null && (session.getDueFromDate() != null || session.getDueToDate() != null)) {
				if ((session.getDueFromDate() != null && DateHelper.before(dueDate, session.getDueFromDate()))
						|| (session.getDueToDate() != null && DateHelper.after(dueDate, session.getDueToDate()))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * An item without a due date never counts as overdue.
	 */
	private boolean isInvoiceOverdue(final OpenItem openItem, final boolean isInvoice) {
		return isInvoice && openItem.getDueDate() != null
				&& DateHelper.before(openItem.getDueDate(), session.getBaseDatePayment());
	}

	private boolean isInvoiceWithDiscount(final BigDecimal percentDiscount, final boolean isInvoice) {
		return isInvoice && !BigDecimalMapper.isZero(percentDiscount);
	}

	/**
	 * Each note is given the group's payer before validation. Rejected notes are reported and
	 * removed from the check list only when the user selected open items; otherwise they are
	 * silently dropped. When nothing is rejected, the input array is returned unchanged.
	 */
	private OpenItem[] validateAndFilterCreditNotes(OpenItem[] creditNotes, PersonalAccount personalAccount,
			List<GeneratePaymentErrorlistStruct> errorList, Map<String, OpenItem> openItemCheckList) throws BusinessDomainException {
		if (creditNotes == null || creditNotes.length == 0) {
			return creditNotes;
		}

		final List<OpenItem> creditNoteList = new ArrayList<>();
		for (final OpenItem creditNote : creditNotes) {
			creditNote.setPayer(personalAccount);
			final GeneratePaymentErrormessageEnum error = validateOpenItemForPayment(creditNote, false);
			if (error == null) {
				creditNoteList.add(creditNote);
			} else if (openItemCheckList != null) {
				errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(creditNote, error));
				openItemCheckList.remove(creditNote.getObjectid());
			}
		}
		if (creditNoteList.size() == creditNotes.length) {
			return creditNotes;
		}
		final OpenItem[] result = new OpenItem[creditNoteList.size()];
		creditNoteList.toArray(result);
		return result;
	}

	/**
	 * One remittance gives its item's due date. Several use the account's bill term of payment
	 * from the base date when there is one. Otherwise the latest due date among the invoice
	 * remittances is used, and a missing date is replaced by the next invoice's date.
	 */
	private Date resolveDueDateForBill(GeneratePayment payment, Date baseDatePayment) throws BusinessDomainException {
		final GeneratePaymentRemittance[] remittances = payment.getGeneratePaymentRemittances();
		if (remittances == null || remittances.length == 0) {
			return null;
		}
		if (remittances.length == 1) {
			return remittances[0].getOpenItem().getDueDate();
		}
		final ITermOfPayment term = payment.getPersonalAccount().getTermOfPaymentForBillOfExchange();
		if (term != null) {
			return payment.getPersonalAccount().getDueDate(term, baseDatePayment);
		}

		Date dueDate = null;
		for (int i = 0; i < remittances.length; i++) {
			final OpenItem item = remittances[i].getOpenItem();
			if (!remittances[i].isCreditNote()) {
				if (dueDate == null || (item.getDueDate() != null && DateHelper.after(item.getDueDate(), dueDate))) {
					dueDate = item.getDueDate();
				}
			}
		}
		return dueDate;
	}

	/**
	 * For example, an account with id A1 gives "A1/" on its own and "A1/X" for one-off address X.
	 * Both producer and reader use this method, so the strings match.
	 */
	private String buildPayerGroupKey(final PersonalAccount account, final CustSupAddress oneOffAddress) {
		if (oneOffAddress != null) {
			return account.getObjectid() + '/' + oneOffAddress.getObjectid();
		}
		return account.getObjectid() + '/';

	}

	/**
	 * A direct-debit payment is stopped when any of its credit notes is a receipt, unless
	 * automatic blocking is turned off. It is also stopped when a credit note has a payment type
	 * outside the collection types and not all credit notes are to be considered. The inner loop
	 * ends at the first credit note that calls for a block.
	 */
	private void applyDirectDebitBlocking(GeneratePayment[] payments) {
		for (GeneratePayment payment : payments) {
			final GeneratePaymentRemittance[] remittances = payment.getGeneratePaymentRemittances();
			boolean mustBlock = false;
			for (int i = 0; i < remittances.length && !mustBlock; i++) {
				if (remittances[i].isCreditNote()) {
					final OpenItem openItem = remittances[i].getOpenItem();
					final OpenItemType openItemType = openItem.getOpenItemType();
					if (openItemType == OpenItemType.RECEIPT
							|| openItemType == OpenItemType.REPOSTED_RECEIPT) {
						mustBlock = !iSoftware.getDoNotSetAutomaticBlock();
					} else {
						final ModeOfPayment paymentType = openItem.getPaymentType();
						mustBlock =
								paymentType != ModeOfPayment.DIRECT_DEBIT
										&& paymentType != ModeOfPayment.BANK_COLLECTION
										&& paymentType != ModeOfPayment.VIA_GROUP_ACCOUNTS
										&& paymentType != ModeOfPayment.DIRECT_DEBIT_ANTICIPATED
										&& !iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession();
					}
				}
			}
			if (mustBlock) {
				payment.setStop(true);
			}
		}
	}

	/**
	 * Groups one-off items by address objectid; every item is expected to carry a one-off address.
	 */
	private Map<String, List<OpenItem>> groupByAddress(final OpenItem[] openItems) {
		final Map<String, List<OpenItem>> addressMap = new HashMap<>();
		for (final OpenItem openItem : openItems) {
			final CustSupAddress address = openItem.getOneOffAccountAddress();
			List<OpenItem> addressList = addressMap.get(address.getObjectid());
			if (addressList == null) {
				addressList = new ArrayList<>();
				addressMap.put(address.getObjectid(), addressList);
			}
			addressList.add(openItem);
		}
		return addressMap;
	}

	/**
	 * Checks run in order and the first failure is returned. A withhold block does not count in
	 * customer repayment sessions. Those sessions, when they check the balance, also require a
	 * negative base balance.
	 */
	private GeneratePaymentErrormessageEnum validateAccount(PersonalAccount account) {
		if (session.isCustomerSession() && !account.isCustomer()) {
			return GeneratePaymentErrormessageEnum.GPET_THIS_IS_NOT_A_CUSTOMER;
		}
		if (!session.isCustomerSession() && !account.isSupplier()) {
			return GeneratePaymentErrormessageEnum.GPET_THIS_IS_NOT_A_SUPPLIER;
		}
		if (session.getWithSubAccounts() && account.getIsChildAccount()) {
			return GeneratePaymentErrormessageEnum.GPET_IT_IS_A_SUBACCOUNT;
		}
		if (account.getWithhold() && !session.getIsCustomerRepayment()) {
			if (account.isCustomer()) {
				return GeneratePaymentErrormessageEnum.GPET_CUSTOMER_BLOCKED;
			}
			return GeneratePaymentErrormessageEnum.GPET_SUPPLIER_BLOCKED;
		}
		if (session.getIsCustomerRepayment() && session.getCheckBalance()
				&& account.isCustomer() && !hasNegativeBalance(account)) {
			return GeneratePaymentErrormessageEnum.GPET_HAS_POSITIVE_BALANCE;
		}
		if (account.isDateInPeriodFreeFromPayments(session.getBaseDatePayment())) {
			return GeneratePaymentErrormessageEnum.GPET_BASEDATEPAYMENT_NOT_IN_FREEPERIOD;
		}
		return null;
	}

	/**
	 * The head office must exist, belong to the session's company, match the session side, be free
	 * of withhold and free periods, and not already be registered by an earlier association.
	 */
	private GeneratePaymentErrormessageEnum validateAssociation(PaymentAssociation association) {
		PersonalAccount payer = association.getPayer();
		if (payer == null) {
			return GeneratePaymentErrormessageEnum.GPET_ASSOCIATION_HAS_NO_HEADOFFICE;
		}
		if (!payer.getAccountingCompany().equals(session.getAccountingCompany())) {
			return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_NOT_IN_COMPANY;
		}
		if (payer.isCustomer() && !session.isCustomerSession()) {
			return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_NO_SUPPLIER;
		}
		if (payer.isSupplier() && session.isCustomerSession()) {
			return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_NO_CUSTOMER;
		}
		if (payer.getWithhold() && !session.getIsCustomerRepayment()) {
			return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_BLOCKED;
		}
		if (payer.isDateInPeriodFreeFromPayments(session.getBaseDatePayment())) {
			return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_FREE_FROM_PAYMENTS;
		}
		if (paymentAssociations.get(payer.getObjectid()) != null) {
			return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_ALREADY_IN_ANOTHER_ASSOCIATION;
		}
		return null;
	}

	/**
	 * Reverse factoring gets no rate and the base currency gets ONE. A manual payment reuses the
	 * rate of an existing session payment in the same currency whose account has no negotiated
	 * rate; failing that, the cached or loaded rate is used.
	 */
	private ConversionRate resolveConversionRate(ICurrency currency, boolean isManualPayment)
			throws BusinessDomainException {
		ConversionRate result = null;
		if (!session.getIsReverseFactoring()) {
			if (currency.equals(session.getFinanceSetup().getBaseCurrency())) {
				result = ConversionRateMapper.ONE;
			} else {
				if (isManualPayment) {
					final GeneratePayment[] payments = session.getGeneratePayments();
					for (int i = 0; i < payments.length; i++) {
						if (!payments[i].getPersonalAccount().getNegotiatedExchangeRate()
								&& currency.equals(payments[i].getCurrency())) {
							result = payments[i].getConversionRate();
							break;
						}
					}
				}
				if (result == null) {
					result = getOrLoadConversionRate(currency);
				}
			}
		}
		return result;
	}

	/**
	 * A failed balance lookup counts as not negative, so validateAccount then reports
	 * GPET_HAS_POSITIVE_BALANCE.
	 */
	private boolean hasNegativeBalance(PersonalAccount account) {
		BigDecimal result;
		try {
			result = account.getBaseBalance(session.getFinancialYear(), session.getFinanceSetup().getBaseCurrency());
		} catch (BusinessDomainException de) {
			result = null;
		}
		return result != null && result.signum() < 0;
	}

	/**
	 * One map is shared by invoices and credit notes, so both end up with the same bank address
	 * object when the details are the same.
	 */
	private void unifyOneOffAccountBankAddresses(OpenItem[] openItems, OpenItem[] creditNotes) {
		final Map<String, IPersonalAccountBankAddress> bankAddressMap = new HashMap<>();
		unifyOneOffAccountBankAddresses(openItems, bankAddressMap);
		unifyOneOffAccountBankAddresses(creditNotes, bankAddressMap);
	}

	/**
	 * The first item with a given set of details supplies the address object; later items with the
	 * same key get that object as their payment bank address.
	 */
	private void unifyOneOffAccountBankAddresses(OpenItem[] openItems, Map<String, IPersonalAccountBankAddress> bankAddressMap) {
		if (openItems == null || openItems.length == 0) {
			return;
		}
		for (OpenItem openItem : openItems) {
			final IPersonalAccountBankAddress openItemBankAddress = openItem.getBankAddress();
			if (openItemBankAddress != null) {
				final String key = buildOneOffAccountBankAddressKey(openItemBankAddress);
				IPersonalAccountBankAddress bankAddress = bankAddressMap.get(key);
				if (bankAddress == null) {
					bankAddress = openItemBankAddress;
					bankAddressMap.put(key, openItemBankAddress);
				}
				openItem.setPaymentBankAddress(bankAddress);
			}
		}
	}

	/**
	 * The key covers every bank and SEPA detail, trimmed, with the bank name upper-cased, so bank
	 * names that differ only in case or surrounding spaces count as the same.
	 */
	private String buildOneOffAccountBankAddressKey(IPersonalAccountBankAddress address) {
		String oidBankCountry = "";
		if (address.getBankData().getCountry() != null) {
			oidBankCountry = address.getBankData().getCountry().getObjectid();
		}
		return oidBankCountry + '/' +
				StringMapper.toStringWithTrim(address.getBankData().getBankSortingCode()) + '/' +
				StringMapper.toStringWithTrim(address.getAccountNumber()) + '/' +
				StringMapper.toStringWithTrim(address.getBankData().getSwift()) + '/' +
				StringMapper.toStringWithTrim(address.getBankData().getOtherReference()) + '/' +
				StringMapper.toStringWithTrim(StringMapper.toUpperCase(address.getBankData().getBankName())) + '/' +
				StringMapper.toStringWithTrim(address.getDeviatingOwner()) + '/' +
				StringMapper.toStringWithTrim(address.getSepaMandate()) + '/' +
				DateMapper.toString(address.getSepaMandateDate()) + '/' +
				BooleanMapper.toString(address.getBasicDirectDebit()) + '/' +
				BooleanMapper.toString(address.getOneOffDirectDebit()) + '/' +
				StringMapper.toStringWithTrim(address.getCreditorIdentifier()) + '/' +
				StringMapper.toString(address.getBankData().getPcCode());
	}

	/**
	 * In associations the head office pays. In sub-account sessions a child account's parent pays.
	 * Otherwise the item's own account pays.
	 */
	private PersonalAccount resolvePayer(OpenItem openItem, PaymentAssociation association) {
		if (association != null) {
			return association.getPayer();
		}
		PersonalAccount account = openItem.getPersonalAccount();
		if (session.getWithSubAccounts() && account.getIsChildAccount()) {
			return account.getParentAccount();
		}
		return account;
	}

	private PaymentAssociation findPaymentAssociation(OpenItem openItem) {
		if (session.getIsAssociation()) {
			return paymentAssociations.get(openItem.getPersonalAccount().getObjectid());
		}
		return null;
	}

	/**
	 * Each account is claimed by the first association that registers it; later associations
	 * neither take it over nor list it among their accounts.
	 */
	private void registerAssociationAccounts(PaymentAssociation association) {
		PersonalAccount[] accounts = association.getAssociation().getPersonalAccounts();
		for (PersonalAccount account : accounts) {
			if (paymentAssociations.get(account.getObjectid()) == null) {
				paymentAssociations.put(account.getObjectid(), association);
				association.addAccount(account);
			}
		}
	}

	private void addToIgnoredCreditNotes(OpenItem[] creditNotes) {
		for (OpenItem creditNote : creditNotes) {
			ignoredCreditNotes.put(creditNote.getObjectid(), creditNote);
		}
	}

	/**
	 * A note counts as ignored only if the first pass recorded it.
	 */
	private boolean isIgnoredCreditNote(OpenItem creditNote) {
		return ignoredCreditNotes != null && ignoredCreditNotes.get(creditNote.getObjectid()) != null;
	}

	/**
	 * A rate loaded once, from the session's bank rates table, is reused for every later payment
	 * in that currency.
	 */
	private ConversionRate getOrLoadConversionRate(ICurrency currency) throws BusinessDomainException {
		ConversionRate conversionRate = conversionRateCache.get(currency.getObjectid());
		if (conversionRate == null) {
			conversionRate = ExchangeRatePersistencyManager.getConversionRate(true,
					session.getFinanceSetup().getBankRatesTable(),
					currency, session.getFinanceSetup().getBaseCurrency(), resolveExchangeRateDate());
			conversionRateCache.put(currency.getObjectid(), conversionRate);
		}
		return conversionRate;
	}

	/**
	 * The transaction date is used only when it is set and a global setting asks for it; otherwise
	 * the payment base date is used.
	 */
	private Date resolveExchangeRateDate() {
		if (session.getTransactionDate() != null && ISoftware.getUseTransactionDateToCalculateExchangeRatesInPaymentSession()) {
			return session.getTransactionDate();
		}
		return session.getBaseDatePayment();
	}

	/**
	 * Stores the resolved country on the item's own ESR object; createPayment later reads it back
	 * as the payment's bank country.
	 */
	private EsrPayment resolveEsrPaymentWithCountry(final OpenItem openItem) {
		final EsrPayment esrPayment = openItem.getEsrPayment();
		if (esrPayment != null) {
			final ICountry country = resolveCountryForEsrPayment(openItem);
			esrPayment.setCountry(country);
		}
		return esrPayment;
	}

	/**
	 * Uses the bank country and payment type already set on the payment, so it must run after
	 * createPayment has filled them.
	 */
	private boolean isSplitPayment(GeneratePayment payment, GeneratePaymentRemittance remittance) {
		return SplitPaymentUtils.isSplitPayment(session, payment.getPersonalAccount(), remittance.getOpenItem(),
				payment.getBankCountry(), payment.getTypeOfPayment());
	}

	/**
	 * Builds a reference description from the item, its account's company, the bank address, type,
	 * currency and session, and lets SwissReferenceType decide.
	 */
	private boolean isSwissStructuredReference(final ModeOfPayment modeOfPayment, final IOpenItem openItem,
			final IPersonalAccountBankAddress bankAddress) {
		final SwissReferenceTypeBuilder builder = new SwissReferenceTypeBuilder(openItem.getPersonalAccount().getAccountingCompany())
				.withBankAddress(bankAddress)
				.withModeOfPayment(modeOfPayment)
				.withReference(openItem)
				.withOpenItemType(openItem)
				.withCurrency(openItem.getEnteredCurrency())
				.withPaymentSession(session);
		return SwissReferenceType.isStructuredReference(builder.build());
	}

	/**
	 * The VAT part is paid separately in base currency at rate ONE and as BACS. The bank address
	 * comes from SplitPaymentUtils, and the bank account is derived from the net payment's bank
	 * account. The net payment's document date and postal address are reused.
	 */
	private SplitPayment createSplitPayment(GeneratePayment paymentOfNetAmount, BigDecimal baseTaxAmount)
			throws BusinessDomainException {
		final SplitPayment result = new SplitPayment(paymentOfNetAmount);
		final PersonalAccount personalAccount = paymentOfNetAmount.getPersonalAccount();
		result.setPersonalAccount(personalAccount);
		result.setAmount(baseTaxAmount);
		result.setBaseAmount(baseTaxAmount);
		result.setCurrency(session.getFinanceSetup().getBaseCurrency());
		result.setConversionRate(ConversionRateMapper.ONE);
		result.setDocumentDate(paymentOfNetAmount.getDocumentDate());

		final IPersonalAccountBankAddress splitPaymentBankAddress = SplitPaymentUtils.getBankAddressForSplitPayment(
				paymentOfNetAmount.getPersonalAccount(), paymentOfNetAmount.getPersonalAccountBankAddress());
		if (splitPaymentBankAddress != null) {
			fillBankAddress(result, splitPaymentBankAddress);
		}

		result.setPostalAddress(paymentOfNetAmount.getPostalAddress());
		result.setBankAccount(SplitPaymentUtils.getBankAccountForSplitPayment(paymentOfNetAmount.getBankAccount()));
		result.setTypeOfPayment(ModeOfPayment.BACS);
		result.setWhitelistCheckRequired();
		return result;
	}
}

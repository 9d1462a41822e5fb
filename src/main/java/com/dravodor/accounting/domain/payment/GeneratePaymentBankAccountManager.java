/*
 * Assigns generate payments and their split payments to the bank accounts of a payment session,
 * keeping each account's running total of payments. An account is valid for a payment when its
 * foreign status, currency, payment mode and country suit the session's domestic or foreign
 * setting, or the SEPA criteria when the session considers the SEPA area. The first valid account
 * in sort order is taken, and later ones are tried while the payment would push the current one
 * past its maximum total. reassignBankAccounts rebuilds every total; the other public methods
 * adjust totals one payment at a time.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.payment.BankAccountModeOfPaymentEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.country.CountryHelper;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Objects;

public class GeneratePaymentBankAccountManager {

	public GeneratePaymentBankAccountManager() {
	}


	public void reassignBankAccounts(GeneratePaymentSession session) throws BusinessDomainException {
		this.reassignBankAccounts(session, session.getGeneratePayments());
	}


	/**
	 * All session accounts are marked saveable here and their totals cleared, so the later
	 * setTotalOfPayments and addToTotalOfPayments calls in this method rebuild each total from
	 * only the given payments and their split payments.
	 */
	public void reassignBankAccounts(GeneratePaymentSession session, GeneratePayment[] generatePayments)
		throws BusinessDomainException {
		PaymentSessionBankAccount[] paymentSessionBankAccounts = session.getPaymentSessionBankAccounts();

		for (PaymentSessionBankAccount paymentSessionBankAccount : paymentSessionBankAccounts) {
			paymentSessionBankAccount.makeSaveable();
			paymentSessionBankAccount.setTotalOfPayments(null);
		}

		for (GeneratePayment generatePayment : generatePayments) {
			BankAccount oldBankAccount = generatePayment.getBankAccount();

			// Passing null as the previous account makes the search start from the first account
			// in sort order. The payment's current account is not preferred.
			PaymentSessionBankAccount sessionBankAccount = this.getValidBankAccount(session, null, generatePayment);
			if (sessionBankAccount == null)
				throw makeNoBankAccountAvailableException(generatePayment);

			BigDecimal newTotal;
			boolean stop;
			// Walks forward through later valid accounts while the new total exceeds the current
			// account's maximum. For example, with a maximum of 1000, a total of 900 and a payment
			// of 200, the new total is 1100, so the next valid account is tried. If no later valid
			// account exists, the payment stays on the last one tried even though it is over its
			// maximum. A null maximum ends the walk at once.
			do {
				newTotal = this.getNewTotalOfPayments(sessionBankAccount, generatePayment);
				stop = sessionBankAccount.getMaxTotalOfPayments() == null
					|| newTotal.compareTo(sessionBankAccount.getMaxTotalOfPayments()) <= 0;

				if (!stop) {
					PaymentSessionBankAccount next = this.getValidBankAccount(session, sessionBankAccount,
						generatePayment);
					if (next != null)
						sessionBankAccount = next;
					else
						stop = true;
				}
			} while (!stop);

			// No makeSaveable call is needed here, because every session account was made saveable
			// at the start of this method.
			sessionBankAccount.setTotalOfPayments(newTotal);

			// The payment is only marked saveable and rewritten when the chosen account's bank
			// account differs from the one it had, so unchanged payments are not saved.
			boolean bankAccountHasChanged = !Objects.equals(oldBankAccount, sessionBankAccount.getBankAccount());
			if (bankAccountHasChanged) {
				generatePayment.makeSaveable();
				generatePayment.setPaymentSessionBankAccount(sessionBankAccount);
			}

			reassignBankAccountOfSplitPayment(session, generatePayment, bankAccountHasChanged);
		}
	}

	/**
	 * The split payment's amount is always added to a split-payment session account, even when
	 * nothing changed, because the totals were cleared at the start of reassignBankAccounts.
	 */
	private void reassignBankAccountOfSplitPayment(GeneratePaymentSession session,
	                                               GeneratePayment generatePayment,
	                                               boolean bankAccountOfNetPaymentHasChanged)
		throws BusinessDomainException {
		if (generatePayment.getSplitPayment() == null)
			return;

		// If the net payment moved, SplitPaymentUtils derives the split bank account from the
		// payment's bank account as read at this point. Otherwise the split payment keeps the bank
		// account it already has.
		BankAccount splitPaymentBankAccount = bankAccountOfNetPaymentHasChanged ?
			SplitPaymentUtils.getBankAccountForSplitPayment(generatePayment.getBankAccount()) :
			generatePayment.getSplitPayment().getBankAccount();

		if (splitPaymentBankAccount == null)
			throw FinancePaymentExceptionMapper.makeMissingBankAccountForSplitPaymentDomainException();

		// Reuses the session's split-payment account for this bank account, or creates and appends
		// one.
		PaymentSessionBankAccount paymentSessionBankAccount = getSplitPaymentBankAccountWithCreation(session,
			splitPaymentBankAccount);

		paymentSessionBankAccount.addToTotalOfPayments(generatePayment.getSplitPayment());

		// Accounts are compared by objectid, so the split payment is only marked saveable and
		// updated when it actually points to another account.
		if (!PersistentObjectUtils.haveEqualObjectids(splitPaymentBankAccount,
			generatePayment.getSplitPayment().getBankAccount())) {
			generatePayment.getSplitPayment().makeSaveable();
			generatePayment.getSplitPayment().setBankAccount(splitPaymentBankAccount);
		}
	}

	/**
	 * Picks the exception message by payment type. Bill-of-exchange variants of BACS and cheque,
	 * and anticipated direct debit, share the message of their base type; any other type gets the
	 * unknown-type message.
	 */
	private BusinessDomainException makeNoBankAccountAvailableException(GeneratePayment payment) {
		String persAccCode = StringMapper.toString(payment.getPersonalAccount().getCode());
		switch (payment.getTypeOfPayment()) {
			case BACS:
				return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaBacsDomainException(persAccCode);
			case BACS_BILL_OF_EXCHANGE:
				return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaBacsDomainException(persAccCode);
			case BANK_COLLECTION:
				return FinancePaymentExceptionMapper
					.makeNoBankAccountForPaymentsViaBankCollectionDomainException(persAccCode);
			case DIRECT_DEBIT:
				return FinancePaymentExceptionMapper
					.makeNoBankAccountForPaymentsViaDirectDebitDomainException(persAccCode);
			case DIRECT_DEBIT_ANTICIPATED:
				return FinancePaymentExceptionMapper
					.makeNoBankAccountForPaymentsViaDirectDebitDomainException(persAccCode);
			case CHECK:
				return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaChequeDomainException(persAccCode);
			case CHECK_BILL_OF_EXCHANGE:
				return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaChequeDomainException(persAccCode);
			case BILL_OF_EXCHANGE:
				return FinancePaymentExceptionMapper
					.makeNoBankAccountForBillOfExchangeDomainException(persAccCode);
			case BILL_WITHOUT_ACCEPTANCE:
				return FinancePaymentExceptionMapper
					.makeNoBankAccountForBillOfExchangeAcceptedDomainException(persAccCode);
			default:
				return FinancePaymentExceptionMapper
					.makeNoBankAccountForPaymentsWithPaymentTypeUnknownDomainException(persAccCode);
		}
	}

	/**
	 * DIRECT_DEBIT_ANTICIPATED maps to the same mode as DIRECT_DEBIT, and every type not listed
	 * falls back to BAMPE_ALL.
	 */
	private BankAccountModeOfPaymentEnum toBankAccountModeOfPayment(ModeOfPayment paymentType) {
		switch (paymentType) {
			case BACS:
				return BankAccountModeOfPaymentEnum.BAMPE_BACS;
			case BACS_BILL_OF_EXCHANGE:
				return BankAccountModeOfPaymentEnum.BAMPE_BACS_BILLOFEXCHANGE;
			case BANK_COLLECTION:
				return BankAccountModeOfPaymentEnum.BAMPE_BANKCOLLECTION;
			case DIRECT_DEBIT:
				return BankAccountModeOfPaymentEnum.BAMPE_DIRECTDEBIT;
			case DIRECT_DEBIT_ANTICIPATED:
				return BankAccountModeOfPaymentEnum.BAMPE_DIRECTDEBIT;
			case CHECK:
				return BankAccountModeOfPaymentEnum.BAMPE_CHEQUE;
			case CHECK_BILL_OF_EXCHANGE:
				return BankAccountModeOfPaymentEnum.BAMPE_CHEQUE_BILLOFEXCHANGE;
			case BILL_OF_EXCHANGE:
				return BankAccountModeOfPaymentEnum.BAMPE_BILLOFEXCHANGE;
			case BILL_WITHOUT_ACCEPTANCE:
				return BankAccountModeOfPaymentEnum.BAMPE_BILLOFEXCHANGE_ACCEPTED;
			default:
				return BankAccountModeOfPaymentEnum.BAMPE_ALL;
		}
	}

	/**
	 * Returns the amount alone when the account has no total yet, and the unchanged total when the
	 * amount is null. For example, a null total and an amount of 200 give 200, and a total of 900
	 * with that amount gives 1100.
	 */
	private BigDecimal getNewTotalOfPayments(PaymentSessionBankAccount sessionBankAccount, GeneratePayment payment) {
		BigDecimal amountOfPayment = sessionBankAccount.getAmountOfPayment(payment);
		BigDecimal result = sessionBankAccount.getTotalOfPayments();
		if (result == null)
			result = amountOfPayment;
		else if (amountOfPayment != null)
			result = result.add(amountOfPayment);
		return result;
	}

	public void checkPaymentSessionBankAccount(GeneratePaymentSession session, GeneratePayment payment)
		throws BusinessDomainException {
		PaymentSessionBankAccount sessionBankAccount = payment.getPaymentSessionBankAccount();

		// The payment keeps its current account only if that account's mode fits the payment type.
		// Otherwise the search resumes after the current account, or from the start when there is
		// none, and the result, which may be null, is stored on the payment.
		if (sessionBankAccount == null
			|| !matchesBankAccountPaymentMode(sessionBankAccount.getBankAccountModeOfPayment(),
			payment.getTypeOfPayment())) {
			PaymentSessionBankAccount next = this.getValidBankAccount(session, sessionBankAccount, payment);
			payment.setPaymentSessionBankAccount(next);
			sessionBankAccount = next;
		}

		// When no valid account was found, totals are left untouched and the split payment is not
		// added either.
		if (sessionBankAccount != null) {
			BigDecimal newTotal;
			boolean stop;
			do {
				// The payment's amount is added to the account's current total, so each call
				// counts it once more. The walk to later accounts follows the same maximum-total
				// rule as in reassignBankAccounts.
				newTotal = this.getNewTotalOfPayments(sessionBankAccount, payment);
				stop = sessionBankAccount.getMaxTotalOfPayments() == null
					|| newTotal.compareTo(sessionBankAccount.getMaxTotalOfPayments()) <= 0;

				if (!stop) {
					PaymentSessionBankAccount next = this.getValidBankAccount(session, sessionBankAccount, payment);
					if (next != null)
						sessionBankAccount = next;
					else
						stop = true;
				}
			} while (!stop);

			sessionBankAccount.makeSaveable();
			sessionBankAccount.setTotalOfPayments(newTotal);
			payment.setPaymentSessionBankAccount(sessionBankAccount);

			if (payment.getSplitPayment() != null)
				addSplitPayment(session, payment.getSplitPayment());
		}
	}

	/**
	 * Checks if the currency of the payment currency is allowed by a given session bank account.
	 *
	 * @param sessionBankAccount the session bank account to check
	 * @param paymentCurrency    the payment currency to check
	 * @param isForeignPayment   a flag indicating if this payment was made to a foreign account
	 * @return true is the payment currency is allowed for the session bank account otherwise false
	 */
	private boolean isCurrencyAllowed(
		PaymentSessionBankAccount sessionBankAccount,
		ICurrency paymentCurrency,
		boolean isForeignPayment) {

		BankAccount bankAccount = sessionBankAccount.getBankAccount();
		ICurrency bankCurrency = bankAccount.getCurrency();
		boolean isForeignBankAccount = bankAccount.isForeignBankAccount();

		// A foreign bank account accepts only payments in its own currency, whatever the session
		// type.
		if (isForeignBankAccount && !paymentCurrency.equals(bankCurrency))
			return false;

		// For a foreign payment, a domestic bank account defers to the currency of its open items,
		// if one is set. For a domestic payment, the currencies must match, or the Swiss euro case
		// must apply: for example, a domestic account in CH with another currency still accepts a
		// EUR payment.
		if (isForeignPayment)
			if (isForeignBankAccount)
				return paymentCurrency.equals(bankCurrency);
			else
				return matchesOpenItemCurrency(sessionBankAccount, paymentCurrency);
		else
			return paymentCurrency.equals(bankCurrency)
				|| isSwissEuroPayment(sessionBankAccount, paymentCurrency);
	}

	/**
	 * True only for a domestic bank account located in CH, via CountryHelper.isCH, when the
	 * payment is in euro.
	 */
	private boolean isSwissEuroPayment(
		PaymentSessionBankAccount sessionBankAccount, ICurrency paymentCurrency) {
		return !sessionBankAccount.getBankAccount().isForeignBankAccount() && paymentCurrency
			.isTheEuro()
			&& CountryHelper.isCH(sessionBankAccount.getBankAccount().getCountry());
	}

	/**
	 * Returns the first valid account after the given one, or null when none is left. The loop
	 * index starts one past the old account's sort number, so sort numbers are used directly as
	 * positions in the array of generate-payment accounts.
	 */
	private PaymentSessionBankAccount getValidBankAccount(GeneratePaymentSession paymentSession,
	                                                      PaymentSessionBankAccount oldSessionBankAccount,
	                                                      GeneratePayment generatePayment) {
		PaymentSessionBankAccount result = null;
		PaymentSessionBankAccount[] sessionBankAccounts = PaymentSessionBankAccountUtils
			.getPaymentSessionBankAccounts(paymentSession, Payment.PaymentType.GENERATE_PAYMENT);

		int i = 0;
		if (oldSessionBankAccount != null)
			i = oldSessionBankAccount.getSortNo() + 1;

		for (; i < sessionBankAccounts.length; ++i) {
			if (isValidBankAccount(sessionBankAccounts[i], paymentSession, generatePayment)) {
				result = sessionBankAccounts[i];
				break;
			}
		}

		return result;
	}

	/**
	 * This overload skips the payment-mode check, so it answers for a currency and country before
	 * any payment type is considered.
	 */
	public boolean isValidBankAccount(PaymentSessionBankAccount sessionBankAccount,
	                                  ICurrency openItemCurrency, ICountry openItemCountry,
	                                  GeneratePaymentSession paymentSession, ModeOfPayment paymentType) {
		return isBankAccountValidForPayment(sessionBankAccount, openItemCurrency, paymentSession,
			paymentType, openItemCountry, false);
	}

	/**
	 * Takes currency, payment type and bank country from the payment and also checks the account's
	 * payment mode.
	 */
	public boolean isValidBankAccount(PaymentSessionBankAccount sessionBankAccount,
	                                  GeneratePaymentSession paymentSession, GeneratePayment payment) {
		return isBankAccountValidForPayment(sessionBankAccount, payment.getCurrency(),
			paymentSession, payment.getTypeOfPayment(), payment.getBankCountry(), true);
	}

	/**
	 * Checks run from cheapest to broadest. The foreign-currency, payment-mode and
	 * open-item-currency checks reject outright. The session-type check accepts outright. SEPA is
	 * consulted only as a fallback, when the session considers the SEPA area.
	 */
	private boolean isBankAccountValidForPayment(PaymentSessionBankAccount sessionBankAccount,
	                                             ICurrency openItemCurrency, GeneratePaymentSession paymentSession,
	                                             ModeOfPayment paymentType, ICountry openItemCountry,
	                                             boolean validatePaymentType) {
		BankAccount bankAccount = sessionBankAccount.getBankAccount();
		if (bankAccount.isForeignBankAccount() && !openItemCurrency.equals(bankAccount.getCurrency()))
			return false;

		if (validatePaymentType && !matchesBankAccountPaymentMode(sessionBankAccount.getBankAccountModeOfPayment(),
			paymentType))
			return false;

		if (!matchesOpenItemCurrency(sessionBankAccount, openItemCurrency))
			return false;

		if (isValidForSessionType(sessionBankAccount, openItemCurrency, paymentSession, openItemCountry))
			return true;

		if (paymentSession.getConsiderSepaArea() &&
			meetsBasicSepaCriteriaForAcceptedPaymentTypes(paymentSession, openItemCurrency, bankAccount, openItemCountry,
				paymentType)
		)
			return true;

		return false;
	}

	/**
	 * Both the payment-type rule and PaymentHelper.meetsBasicSepaCriteria must hold.
	 */
	private boolean meetsBasicSepaCriteriaForAcceptedPaymentTypes(GeneratePaymentSession paymentSession,
	                                                              ICurrency openItemCurrency, BankAccount bankAccount,
	                                                              ICountry openItemCountry, ModeOfPayment paymentType) {
		return isSepaPaymentTypeAllowedForSessionIncludingUnknown(paymentSession, paymentType) &&
			PaymentHelper
				.meetsBasicSepaCriteria(paymentSession, openItemCurrency, bankAccount, openItemCountry);
	}

	private boolean isSepaPaymentTypeAllowedForSessionIncludingUnknown(GeneratePaymentSession session,
	                                                                   ModeOfPayment paymentType) {
		// UNKNOWN is accepted without further checks; any other type must be an export payment
		// type that the session allows.
		if (paymentType == ModeOfPayment.UNKNOWN)
			return true;
		return PaymentTypeUtils.isExportPaymentType(paymentType)
			&& PaymentTypeUtils.isPaymentTypeAllowedForSession(session, paymentType);
	}

	public boolean isValidForSessionType(PaymentSessionBankAccount sessionBankAccount,
	                                     ICurrency openItemCurrency, GeneratePaymentSession paymentSession,
	                                     ICountry openItemCountry) {
		ICountry bankCountry = sessionBankAccount.getBankAccount().getBankData().getCountry();

		// A foreign session needs either a country mismatch between the open item and the bank, or
		// a currency other than the base currency. For example, with a EUR base currency, an open
		// item in the bank's own country and in EUR fails this check.
		if (paymentSession.getIsForeignPayment()) {
			boolean countryMismatch = !openItemCountry.equals(bankCountry);
			boolean isForeignCurrency = !openItemCurrency.equals(paymentSession.getFinanceSetup().getBaseCurrency());

			return (countryMismatch || isForeignCurrency)
				&& isCurrencyAllowed(sessionBankAccount, openItemCurrency, true);
		}

		// A domestic session needs the countries to match, or the direct-debit exception in
		// PaymentHelper to apply, and the currency must also be allowed without the foreign flag.
		return isDomesticPaymentCountry(bankCountry, openItemCountry, openItemCurrency,
			paymentSession)
			&& isCurrencyAllowed(sessionBankAccount, openItemCurrency, false);
	}

	private boolean isDomesticPaymentCountry(ICountry bankCountry, ICountry openItemCountry,
	                                         ICurrency openItemCurrency, GeneratePaymentSession paymentSession) {
		if (openItemCountry.equals(bankCountry)) {
			return true;
		}

		return paymentSession.getIsDirectDebit() &&
			PaymentHelper
				.isSwissDirectDebitForLiechtenstein(bankCountry, openItemCountry, openItemCurrency);
	}

	/**
	 * A session account with no currency of open items set accepts any currency.
	 */
	private boolean matchesOpenItemCurrency(PaymentSessionBankAccount sessionBankAccount,
	                                        ICurrency paymentCurrency) {
		return sessionBankAccount.getCurrencyOfOpenItems() == null || paymentCurrency
			.equals(sessionBankAccount.getCurrencyOfOpenItems());
	}

	/**
	 * An account mode whose value is 0 accepts every payment type; otherwise the numeric values
	 * must match, so a direct-debit account takes both DIRECT_DEBIT and DIRECT_DEBIT_ANTICIPATED
	 * payments.
	 */
	private boolean matchesBankAccountPaymentMode(BankAccountModeOfPaymentEnum bankAccountModeOfPayment,
	                                              ModeOfPayment paymentType) {
		return bankAccountModeOfPayment.value() == 0 || bankAccountModeOfPayment.value() == toBankAccountModeOfPayment(
			paymentType)
			.value();
	}

	/**
	 * A null split payment, or one without a bank account, leaves every total unchanged.
	 */
	public void addSplitPayment(GeneratePaymentSession paymentSession, SplitPayment splitPayment)
		throws BusinessDomainException {
		if (splitPayment == null)
			return;

		PaymentSessionBankAccount sessionBankAccount = getSplitPaymentBankAccountWithCreation(paymentSession,
			splitPayment.getBankAccount());

		if (sessionBankAccount != null) {
			sessionBankAccount.makeSaveable();
			sessionBankAccount.addToTotalOfPayments(splitPayment);
		}
	}

	/**
	 * Looks up the session account for this bank account among the split-payment accounts; a null
	 * bank account yields null.
	 */
	private PaymentSessionBankAccount getSplitPaymentBankAccountWithCreation(GeneratePaymentSession paymentSession,
	                                                                         BankAccount splitPaymentBankAccount)
		throws BusinessDomainException {
		if (splitPaymentBankAccount == null)
			return null;

		PaymentSessionBankAccount result = PaymentSessionBankAccountUtils
			.getPaymentSessionBankAccount(paymentSession, splitPaymentBankAccount,
				Payment.PaymentType.SPLIT_PAYMENT);

		if (result == null) {
			result = new PaymentSessionBankAccount(paymentSession, splitPaymentBankAccount,
				paymentSession
					.getUseOpenItemStatus());
			result.setIsSplitPayment(true);
			// The new account's sort number is the count of accounts before it is added, which
			// places it after every existing account in sort order.
			result.setSortNo(paymentSession.getPaymentSessionBankAccounts().length);
			// Statistics are calculated before the account joins the session, so it is complete
			// when it is added.
			result.calculateStatistics();

			paymentSession.addPaymentSessionBankAccount(result);
		}
		return result;
	}

	/**
	 * Subtracts each finance payment derived from the generate payment from its own session
	 * account; payments with no matching session account are skipped.
	 */
	public void removeGeneratePayment(GeneratePaymentSession paymentSession, GeneratePayment generatePayment) {
		FinancePaymentUtils.getFinancePayments(generatePayment).stream()
			.forEach(p -> removeFromTotalOfPayments(paymentSession, p));
	}

	private void removeFromTotalOfPayments(GeneratePaymentSession paymentSession, FinancePayment financePayment) {
		PaymentSessionBankAccount sessionBankAccount = PaymentSessionBankAccountUtils
			.getPaymentSessionBankAccount(paymentSession, financePayment);

		if (sessionBankAccount != null) {
			sessionBankAccount.makeSaveable();
			sessionBankAccount.removeFromTotalOfPayments(financePayment);
		}
	}

	/**
	 * Counts the net payment first, then its split payment, each on its own session account.
	 */
	public void addGeneratePayment(GeneratePaymentSession paymentSession, GeneratePayment generatePayment)
		throws BusinessDomainException {
		addToTotalOfPayments(paymentSession, generatePayment);
		addSplitPayment(paymentSession, generatePayment.getSplitPayment());
	}

	/**
	 * Does nothing when no session account matches the finance payment.
	 */
	public void addToTotalOfPayments(GeneratePaymentSession paymentSession, FinancePayment financePayment) {
		PaymentSessionBankAccount sessionBankAccount = PaymentSessionBankAccountUtils
			.getPaymentSessionBankAccount(paymentSession, financePayment);

		if (sessionBankAccount != null) {
			sessionBankAccount.makeSaveable();
			sessionBankAccount.addToTotalOfPayments(financePayment);
		}
	}
}

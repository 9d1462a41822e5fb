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

/**
 * Bank Account assignment to Generate Payment.
 */
public class GeneratePaymentBankAccountManager
{

	/**
	 * reassign the selected bank accounts to the generate payments of the session.
	 * 
	 * @param generatePaymentSession
	 * @throws BusinessDomainException
	 */
	public void reassignBankAccounts(GeneratePaymentSession generatePaymentSession) throws BusinessDomainException
	{
		reassignBankAccounts(generatePaymentSession, generatePaymentSession.getGeneratePayments());
	}

	/**
	 * reassign the selected bank accounts to the payments.
	 * 
	 * @param generatePaymentSession
	 * @param payments
	 * @throws BusinessDomainException
	 */
	public void reassignBankAccounts(GeneratePaymentSession generatePaymentSession, GeneratePayment[] payments) throws BusinessDomainException
	{
		// Totals of every session account are cleared first, so the loop below rebuilds them only
		// from the given payments; payments not in the array no longer count toward any account.
		PaymentSessionBankAccount[] accounts = generatePaymentSession.getPaymentSessionBankAccounts();

		// Reset the totals of payments for all.
		for (PaymentSessionBankAccount account : accounts)
		{
			account.makeSaveable();
			account.setTotalOfPayments(null);
		}
		for (GeneratePayment payment : payments)
		{
			BankAccount oldBankAccount = payment.getBankAccount_2();
			// The search always starts from the first session account, so an earlier assignment is
			// not kept as a preference.
			PaymentSessionBankAccount currentAccount = getValidBankAccount(generatePaymentSession, null, payment);
			if (currentAccount == null)
			{
				throw makeNoBankAccountAvailableException(payment);
			}
			else
			{
				// Calculate the new total of payments with the current amount
				boolean readyToStore = false;
				BigDecimal newTotalOfPayments = null;
				// Walks forward through the valid accounts until one can take the payment within
				// its maximum; a null maximum means no limit. If none can, the payment stays on
				// the last valid account, even if that exceeds its maximum.
				do
				{
					// The total is recomputed for each candidate, because each account holds its
					// own running total and may value the payment differently.
					newTotalOfPayments = getNewTotalOfPayments(currentAccount, payment);
					// Is the new total of payments smaller than the maximum
					readyToStore = (currentAccount.getMaxTotalOfPayments() == null || newTotalOfPayments.compareTo(currentAccount.getMaxTotalOfPayments()) <= 0);
					if (!readyToStore)
					{
						PaymentSessionBankAccount nextAccount = getValidBankAccount(generatePaymentSession, currentAccount, payment);
						if (nextAccount != null)
						{
							currentAccount = nextAccount;
						}
						else
						{
							// No other valid account found, ready to save it to this account.
							readyToStore = true;
						}
					}
				}
				while (!readyToStore);
				// Ready to save the total of payments for this one.
				currentAccount.setTotalOfPayments(newTotalOfPayments);
				// A payment without a bank account yet always counts as changed.
				boolean bankAccountHasChanged = oldBankAccount == null || !oldBankAccount.equals(currentAccount.getBankAccount());
				// Update the "new" bank account if this has changed.
				if (bankAccountHasChanged)
				{
					payment.makeSaveable();
					payment.setPaymentSessionBankAccount(currentAccount);
				}

				// If a payment has been assigned to a different bank account, re-assign also its split payment.
				reassignBankAccountOfSplitPayment(generatePaymentSession, payment, bankAccountHasChanged);
			}
		}
	}

	/**
	 * Retrieve or create the bank account to use for the split payment.
	 * If a payment has been assigned to a different bank account, re-assign also its split payment.
	 * @throws BusinessDomainException
	 */
	private void reassignBankAccountOfSplitPayment(GeneratePaymentSession generatePaymentSession, GeneratePayment payment, boolean bankAccountOfNetPaymentHasChanged) throws BusinessDomainException
	{
		if (payment.getSplitPayment() == null)
		{
			// No split payment to reassign.
			return;
		}
		// If the net payment moved, the split payment's bank account is derived again from the new
		// net bank account; otherwise its current one is kept.
		BankAccount splitPaymentBankAccount = bankAccountOfNetPaymentHasChanged ? SplitPaymentHelper.getBankAccountForSplitPayment(payment.getBankAccount_2()) : payment.getSplitPayment()
				.getBankAccount_2();
		if (splitPaymentBankAccount == null)
		{
			throw FinancePaymentExceptionMapper.makeMissingBankAccountForSplitPaymentDomainException();
		}
		// Search for a bank account with equal data or create a new one.
		PaymentSessionBankAccount splitPaymentSessionBankAccount = getSplitPaymentBankAccountWithCreation(generatePaymentSession, splitPaymentBankAccount);

		// Split payments are always added to a split-payment session account, found or created,
		// never to the generate-payment accounts searched above.
		splitPaymentSessionBankAccount.addToTotalOfPayments(payment.getSplitPayment());
		// Compared by object id, so the split payment is only marked for saving when its bank
		// account really changes.
		if (!PersistentObjectUtils.haveEqualObjectids(splitPaymentBankAccount, payment.getSplitPayment().getBankAccount_2()))
		{
			payment.getSplitPayment().makeSaveable();
			payment.getSplitPayment().setBankAccount(splitPaymentBankAccount);
		}
	}

	/**
	 * Several payment types share one message: both BACS kinds, both direct debit kinds, and both
	 * cheque kinds. Any type not listed gets the unknown-type message.
	 */
	private BusinessDomainException makeNoBankAccountAvailableException(GeneratePayment payment)
	{
		String persAccCode = StringMapper.toString(payment.getPersonalAccount_2().getCode());
		switch (payment.getTypeOfPayment())
		{
		case BACS:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaBacsDomainException(persAccCode);
		case BACS_BILL_OF_EXCHANGE:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaBacsDomainException(persAccCode);
		case BANK_COLLECTION:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaBankCollectionDomainException(persAccCode);
		case DIRECT_DEBIT:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaDirectDebitDomainException(persAccCode);
                case DIRECT_DEBIT_ANTICIPATED:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaDirectDebitDomainException(persAccCode);
                case CHECK:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaChequeDomainException(persAccCode);
		case CHECK_BILL_OF_EXCHANGE:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsViaChequeDomainException(persAccCode);
		case BILL_OF_EXCHANGE:
			return FinancePaymentExceptionMapper.makeNoBankAccountForBillOfExchangeDomainException(persAccCode);
		case BILL_WITHOUT_ACCEPTANCE:
			return FinancePaymentExceptionMapper.makeNoBankAccountForBillOfExchangeAcceptedDomainException(persAccCode);
		default:
			return FinancePaymentExceptionMapper.makeNoBankAccountForPaymentsWithPaymentTypeUnknownDomainException(persAccCode);
		}
	}

	/**
	 * DIRECT_DEBIT_ANTICIPATED maps to the same bank mode as DIRECT_DEBIT, so the same accounts
	 * serve both. Unlisted types map to BAMPE_ALL.
	 */
	private BankAccountModeOfPaymentEnum toBankAccountModeOfPayment(ModeOfPayment paymentType)
	{
		switch (paymentType)
		{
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
	 * Returns the account's current total of payments increased by the amount of the given payment.
	 */
	private BigDecimal getNewTotalOfPayments(PaymentSessionBankAccount account, GeneratePayment payment)
	{
		// Either value may be null. A null current total takes the payment amount as it is, which
		// may itself be null. A null amount leaves the total unchanged, e.g. total 100 and amount
		// null gives 100.
		BigDecimal amountOfPayment = account.getAmountOfPayment(payment);
		BigDecimal totalOfPayments = account.getTotalOfPayments();
		if (totalOfPayments == null)
		{
			totalOfPayments = amountOfPayment;
		}
		else if (amountOfPayment != null)
		{
			totalOfPayments = totalOfPayments.add(amountOfPayment);
		}
		return totalOfPayments;
	}

	/**
	 * Keeps the payment's current account if its mode still fits. Otherwise it searches forward
	 * from that account, or from the start when there is none, and may set null when nothing fits.
	 * Unlike reassignBankAccounts, totals are not reset, so this adds on top of what has been
	 * collected so far.
	 */
	public void checkPaymentSessionBankAccount(GeneratePaymentSession generatePaymentSession, GeneratePayment payment) throws BusinessDomainException
	{
		// Get the current bank account.
		PaymentSessionBankAccount currentAccount = payment.getPaymentSessionBankAccount();
		if (currentAccount == null || !matchesBankAccountPaymentMode(currentAccount.getBankAccountModeOfPayment(), payment.getTypeOfPayment()))
		{
			// The search starts after the current account, so accounts before it are not
			// reconsidered.
			currentAccount = getValidBankAccount(generatePaymentSession, currentAccount, payment);
			payment.setPaymentSessionBankAccount(currentAccount);
		}

		if (currentAccount != null)
		{
			// Calculate the new total of payments with the current amount
			boolean readyToStore = false;
			BigDecimal newTotalOfPayments = null;
			do
			{
				newTotalOfPayments = getNewTotalOfPayments(currentAccount, payment);
				// Is the new total of payments smaller than the maximum
				readyToStore = (currentAccount.getMaxTotalOfPayments() == null || newTotalOfPayments.compareTo(currentAccount.getMaxTotalOfPayments()) <= 0);
				if (!readyToStore)
				{
					PaymentSessionBankAccount nextAccount = getValidBankAccount(generatePaymentSession, currentAccount, payment);
					if (nextAccount != null)
					{
						currentAccount = nextAccount;
					}
					else
					{
						// No other valid account found, ready to save it to this account.
						readyToStore = true;
					}
				}
			}
			while (!readyToStore);
			// Ready to save the total of payments for this one.
			currentAccount.makeSaveable();
			currentAccount.setTotalOfPayments(newTotalOfPayments);
			payment.setPaymentSessionBankAccount(currentAccount);

			if (payment.getSplitPayment() != null)
			{
				// This payment must be added also to the total of the bank account chosen for the split payment.
				addSplitPayment(generatePaymentSession, payment.getSplitPayment());
			}
		}
	}

	/**
	 * Method to check to see if the incoming paymentCurrency is respected by the bank account itself and by the session.
	 * EUR is allowed for a non-foreign Swiss bank account.
	 * 
	 * @param sessionBankAccount The session bank account
	 * @param paymentCurrency The currency to check against the bank account and session
	 * @param isForeignPayment Whether the payment currency is foreign or not
	 * @return A boolean denoting whether the currency is allowed or not.
	 */
	private boolean isCurrencyAllowed(PaymentSessionBankAccount sessionBankAccount, ICurrency paymentCurrency, boolean isForeignPayment)
	{
		// Get the bank account's currency.
		BankAccount bankAccount = sessionBankAccount.getBankAccount();
		ICurrency bankCurrency = bankAccount.getCurrency();
		boolean isForeignBankAccount = bankAccount.isForeignBankAccount();
		
		// If a foreign bank account and the incoming payment currency is NOT equal to the currency of the bank account, 
		// then bank account cannot be used.
		if (isForeignBankAccount && !paymentCurrency.equals(bankCurrency))
			return false;
		
		// The foreign-account test above already returned false on a currency mismatch, so the
		// foreign branch below can only return true.
		if (isForeignPayment)
		{
			// The payment is a foreign payment thus the bank account should ideally be a foreign bank account BUT if not we should
			// check the open item status setting which allows other currencies. If a foreign bank account, then currency needs to
			// match the bank account currency.
			if (isForeignBankAccount)
				return paymentCurrency.equals(bankCurrency);
			else
				return matchesOpenItemCurrency(sessionBankAccount, paymentCurrency);
		}
		else
		{
			// The payment is NOT a foreign payment thus the currency must match the bank account's currency, unless it is a Swiss account that is being used with the Euro currency.
			return paymentCurrency.equals(bankCurrency) || isSwissEuroPayment(sessionBankAccount, paymentCurrency);
		}
	}
	
	
	/**
	 * Method to check whether the incoming account is swiss account and payment currency euro.
	 * 
	 * @param sessionBankAccount
	 * @param paymentCurrency
	 * @return True if the bank account belongs to Switzerland and concerned payment currency is Euro. Otherwise, false.
	 */
	private boolean isSwissEuroPayment(PaymentSessionBankAccount sessionBankAccount, ICurrency paymentCurrency)
	{
		// Only a domestic account in Switzerland accepts the Euro in place of its own currency.
		return !sessionBankAccount.getBankAccount().isForeignBankAccount() && paymentCurrency.isTheEuro() && CountryHelper.isCH(sessionBankAccount.getBankAccount().getCountry());
	}

	/**
	 * This method returns the first valid PaymentSessionBankAccount after the given one to use for this payment.
	 * Do not call this method if you want to search a PaymentSessionBankAccount for a split-payment.
	 */
	private PaymentSessionBankAccount getValidBankAccount(GeneratePaymentSession paymentSession, PaymentSessionBankAccount oldSessionBankAccount, GeneratePayment generatePayment)
	{
		PaymentSessionBankAccount result = null;
		// Only generate-payment session accounts are searched; split-payment accounts are left
		// out.
		PaymentSessionBankAccount[] sessionBankAccounts = PaymentSessionBankAccountUtils.getPaymentSessionBankAccounts(paymentSession, Payment.PaymentType.GENERATE_PAYMENT);

		// Start at the beginning if it is empty otherwise from the one that is here.
                int i = 0;
                if (oldSessionBankAccount != null) {
                    // The sort number is used as an index into this array, so the search resumes
                    // right after the old account. This relies on sort numbers matching array
                    // positions in the filtered list.
                    i = oldSessionBankAccount.getSortNo() + 1;
                }
                for (; i < sessionBankAccounts.length; i++)
		{
			if (isValidBankAccount(sessionBankAccounts[i], paymentSession, generatePayment))
			{
				result = sessionBankAccounts[i];
				break;
			}
		}

		return result;
	}

	/**
	 * Check if this is a valid payment session bank account to be used for the open item.
	 * 
	 * @param sessionBankAccount
	 * @param openItemCurrency
	 * @param openItemCountry
	 * @param paymentSession
	 * @return true if the bank account can be used otherwise false.
	 */
	public boolean isValidBankAccount(PaymentSessionBankAccount sessionBankAccount, ICurrency openItemCurrency, ICountry openItemCountry, GeneratePaymentSession paymentSession, ModeOfPayment paymentType)
	{
		// The payment-mode check is skipped here, so an account's mode does not restrict open-item
		// matching.
		return isBankAccountValidForPayment(sessionBankAccount, openItemCurrency, paymentSession, paymentType, openItemCountry, false);
	}

	/**
	 * Check if this is a valid payment session bank account to be used for the payment.
	 * 
	 * @param sessionBankAccount
	 * @param paymentSession
	 * @param payment
	 * @return true if the bank account can be used otherwise false.
	 */
	public boolean isValidBankAccount(PaymentSessionBankAccount sessionBankAccount, GeneratePaymentSession paymentSession, GeneratePayment payment)
	{
		return isBankAccountValidForPayment(sessionBankAccount, payment.getCurrency(), paymentSession, payment.getTypeOfPayment(), payment.getBankCountry(), true);
	}

	/**
	 * Validates if a bank account can be used for a given payment.
	 * 
	 * @param sessionBankAccount The session bank account to validate.
	 * @param openItemCurrency The currency of the open item.
	 * @param paymentSession The payment session.
	 * @param paymentType The type of payment.
	 * @param openItemCountry The country of the open item.
	 * @param validatePaymentType Whether to validate the payment type.
	 * @return True if the bank account is valid, false otherwise.
	 */
	private boolean isBankAccountValidForPayment(PaymentSessionBankAccount sessionBankAccount, 
	                                             ICurrency openItemCurrency, 
	                                             GeneratePaymentSession paymentSession,
	                                             ModeOfPayment paymentType, 
	                                             ICountry openItemCountry, 
	                                             boolean validatePaymentType)
	{
	    BankAccount bankAccount = sessionBankAccount.getBankAccount();

	    // If the bank account is a foreign bank account, then it should never combine with another currency than its own.
	    if (bankAccount.isForeignBankAccount() && !openItemCurrency.equals(bankAccount.getCurrency()))
	    {
	        return false;
	    }
	    // The bank account must have same payment type defined.
	    if (validatePaymentType && !matchesBankAccountPaymentMode(sessionBankAccount.getBankAccountModeOfPayment(), paymentType))
	    {
	        return false;
	    }
	    // The currency of the bank account must or may match the currency of the current payment/open item.
	    if (!matchesOpenItemCurrency(sessionBankAccount, openItemCurrency))
	    {
	        return false;
	    }
	    // First the normal checks and the checks depending on the type of the payment session.
	    if (isValidForSessionType(sessionBankAccount, openItemCurrency, paymentSession, openItemCountry))
	    {
	        return true;
	    }
	    else
	    {
	        // Else match against SEPA Area if allowed for the paymentType
	        if (paymentSession.getConsiderSepaArea() && meetsBasicSepaCriteriaForAcceptedPaymentTypes(paymentSession, openItemCurrency, bankAccount, openItemCountry, paymentType))
	        {
	            return true;
	        }

	        return false;
	    }
	}

	/**
	 * Validates whether the bank account meets basic SEPA criteria for accepted payment types.
	 * This method checks if the payment type is allowed for the given session and whether
	 * the basic SEPA criteria of the given payment parameters are met.
	 *
	 * @param paymentSession The instance of the payment session object.
	 * @param openItemCurrency The currency of the open item being assessed.
	 * @param bankAccount The source bank account to be checked against SEPA criteria.
	 * @param openItemCountry The country of the open item to be verified for SEPA regions.
	 * @param paymentType The type of payment to be checked for SEPA compliance.
	 * @return True if the payment type is allowed for the session and the bank account 
	 *         meets the basic SEPA criteria, otherwise false.
	 */
	private boolean meetsBasicSepaCriteriaForAcceptedPaymentTypes(GeneratePaymentSession paymentSession, 
	                                                            ICurrency openItemCurrency,
	                                                            BankAccount bankAccount,
	                                                            ICountry openItemCountry, 
	                                                            ModeOfPayment paymentType)
	{
	    return isSepaPaymentTypeAllowedForSessionIncludingUnknown(paymentSession, paymentType) &&
	           PaymentHelper.meetsBasicSepaCriteria(paymentSession, openItemCurrency, bankAccount, openItemCountry);
	}

	/**
	 * Check if a given payment type is allowed for the session. This includes the SEPA
	 * payment types as well as also unknown payment types. If the passed payment type
	 * is unknown, it will return true.
	 * 
	 * @param session The payment session to check if the payment type is allowed.
	 * @param paymentType The payment type to be checked.
	 * @return True if the payment type is allowed for the session, otherwise false.
	 */
	private boolean isSepaPaymentTypeAllowedForSessionIncludingUnknown(GeneratePaymentSession session, ModeOfPayment paymentType)
	{
	    // UNKNOWN is accepted here whatever the session setup is, so a payment with no type can
	    // still match through the SEPA rules.
	    if (paymentType == ModeOfPayment.UNKNOWN)
	    {
	        return true;
	    }
	    else
	    {
	        return PaymentTypeUtils.isExportPaymentType(paymentType) && PaymentTypeUtils.isPaymentTypeAllowedForSession(session, paymentType);
	    }
	}

	/**
	 * Check if the values are correct for the type of payment session.
	 * 
	 * @param sessionBankAccount
	 * @param openItemCurrency
	 * @param paymentSession
	 * @param openItemCountry
	 */
	public boolean isValidForSessionType(PaymentSessionBankAccount sessionBankAccount, ICurrency openItemCurrency, GeneratePaymentSession paymentSession, ICountry openItemCountry)
	{
		ICountry bankCountry = sessionBankAccount.getBankAccount().getBankData().getCountry();
		if(paymentSession.getIsForeignPayment())
		{
		        // The country of the open item must be different as the country of the bank account, this ensures only the
		        // Foreign payments are selected
		        boolean countryMismatch = !openItemCountry.equals(bankCountry);
		        // The currency of the open item must be different to the base currency, this also ensures that only the foreign
                        // payments are selected
		        boolean isForeignCurrency = !openItemCurrency.equals(paymentSession.getFinanceSetup().getBaseCurrency());
		        return (countryMismatch || isForeignCurrency) && isCurrencyAllowed(sessionBankAccount, openItemCurrency, true);
		        
		}
		else
		{
			// The country must be the same as the country of the bank account otherwise not allowed for non-foreign sessions.
			if (!openItemCountry.equals(bankCountry))
				return false;
			// The currency must be the same as the currency of the bank account, or the currency is the Euro and a Swiss bank account is to be used.
			return isCurrencyAllowed(sessionBankAccount, openItemCurrency, false);
		}
	}

	/**
	 * Check if the account matches the open item currency for the payment.
	 * 
	 * @param sessionBankAccount
	 * @param paymentCurrency
	 * @return true if a match on the currency
	 */
	private boolean matchesOpenItemCurrency(PaymentSessionBankAccount sessionBankAccount, ICurrency paymentCurrency)
	{
		// A session account with no currency of open items set accepts every currency.
		return (sessionBankAccount.getCurrencyOfOpenItems() == null || paymentCurrency.equals(sessionBankAccount.getCurrencyOfOpenItems()));
	}

	/**
	 * Check if the account matches the payment type.
	 * 
	 * @param bankAccountModeOfPayment
	 * @param paymentType
	 * @return true if a match on the payment mode
	 */
	private boolean matchesBankAccountPaymentMode(BankAccountModeOfPaymentEnum bankAccountModeOfPayment, ModeOfPayment paymentType)
	{
		// The modes are compared by their numeric values, not by identity.
		return bankAccountModeOfPayment.value() == 0 // <-- A mode value of 0 accepts any payment type.
				|| bankAccountModeOfPayment.value() == toBankAccountModeOfPayment(paymentType).value();
	}

	/**
	 * Add the given split payment to the total of payments of the session bank account for its bank account; if there isn't an already created account
	 * with the same bank account, a new PSBA with the same detail of the split payment is created to add to this entry.
	 * 
	 * @param generatePaymentSession
	 * @param splitPayment
	 * @throws BusinessDomainException 
	 */
	public void addSplitPayment(GeneratePaymentSession generatePaymentSession, SplitPayment splitPayment) throws BusinessDomainException
	{
		// Nothing to add without a split payment.
		if (splitPayment == null)
		{
			return;
		}

		// Search for a bank account with equal data or create a new one.
		PaymentSessionBankAccount splitPaymentSessionBankAccount = getSplitPaymentBankAccountWithCreation(generatePaymentSession, splitPayment.getBankAccount_2());

		// There is no session account if the split payment has no bank account.
		if (splitPaymentSessionBankAccount != null)
		{
			splitPaymentSessionBankAccount.makeSaveable();
			splitPaymentSessionBankAccount.addToTotalOfPayments(splitPayment);
		}
	}

	/**
	 * Search a PSBA for a split-payment with the given bank account, or create a new one if none is found.
	 * Do not call this method if you want to search a PSBA for a generate-payment.
	 * @throws BusinessDomainException
	 */
	private PaymentSessionBankAccount getSplitPaymentBankAccountWithCreation(GeneratePaymentSession paymentSession, BankAccount splitPaymentBankAccount) throws BusinessDomainException
	{
		// A null bank account yields null, and callers must handle it; addSplitPayment skips it,
		// while reassignBankAccountOfSplitPayment checks for it beforehand.
		if (splitPaymentBankAccount == null){
			return null;
		}

		// Search for an already existing session bank account for split payments with this bank account.
		PaymentSessionBankAccount result = PaymentSessionBankAccountUtils.getPaymentSessionBankAccount(paymentSession, splitPaymentBankAccount, Payment.PaymentType.SPLIT_PAYMENT);

		// If there is no such bank account for a split payment.
		if (result == null)
		{
			// Create one for the split payment and add it at the end of the session's accounts.
			result = new PaymentSessionBankAccount(paymentSession, splitPaymentBankAccount, paymentSession.getUseOpenItemStatus());
			result.setIsSplitPayment(true);
			// The sort number is the array length before adding, so the new account goes last and
			// keeps sort numbers equal to positions.
			result.setSortNo(paymentSession.getPaymentSessionBankAccounts().length);
			// Make sure all the totals etc are set.
			result.calculateStatistics();
			paymentSession.addPaymentSessionBankAccount(result);
		}
		return result;
	}

	/**
	 * Remove the values for a to-be deleted generate payment.
	 * 
	 * @param paymentSession The generate payment session the remove the values from.
	 * @param generatePayment The generate payment to be removed.
	 */
	public void removeGeneratePayment(GeneratePaymentSession paymentSession, GeneratePayment generatePayment)
	{
		// Covers the payment itself and its split payment, each removed from the session account
		// it belongs to. Payments without a session account are skipped.
		FinancePaymentUtils.getFinancePayments(generatePayment).stream().forEach(financePayment -> removeFromTotalOfPayments(paymentSession, financePayment));
	}

	/**
	 * Removes the amount of a pls-payment/split-payment from the total of payments of the PSBA.
	 */
	private void removeFromTotalOfPayments(GeneratePaymentSession paymentSession, FinancePayment financePayment)
	{
		PaymentSessionBankAccount sessionBankAccount = PaymentSessionBankAccountUtils.getPaymentSessionBankAccount(paymentSession, financePayment);
		if (sessionBankAccount != null)
		{
			sessionBankAccount.makeSaveable();
			sessionBankAccount.removeFromTotalOfPayments(financePayment);
		}
	}

	/**
	 * Add the given generate payment and its split payment to the payments of the PaymentSessionBankAccount.
	 * 
	 * @param paymentSession
	 * @param generatePayment
	 * @throws BusinessDomainException 
	 */
	public void addGeneratePayment(GeneratePaymentSession paymentSession, GeneratePayment generatePayment) throws BusinessDomainException
	{
		addToTotalOfPayments(paymentSession, generatePayment);
		addSplitPayment(paymentSession, generatePayment.getSplitPayment());
	}

	/**
	 * Adds the amount of a pls-payment/split-payment to the total of payments of the PSBA.
	 */
	public void addToTotalOfPayments(GeneratePaymentSession paymentSession, FinancePayment financePayment)
	{
		// A null result means no matching session account, and the amount is then silently not
		// counted.
		PaymentSessionBankAccount sessionBankAccount = PaymentSessionBankAccountUtils.getPaymentSessionBankAccount(paymentSession, financePayment);
		if (sessionBankAccount != null)
		{
			sessionBankAccount.makeSaveable();
			sessionBankAccount.addToTotalOfPayments(financePayment);
		}
	}
}

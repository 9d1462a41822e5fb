package com.dravodor.accounting.domain.payment.validators;

import ch.dravodor.accounting.domain.payment.iso.ISO20022PaymentExporter;

import com.dravodor.accounting.domain.openitem.SwissReferenceType;
import com.dravodor.accounting.domain.openitem.SwissReferenceUtil;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.ibp.IbpPaymentExporter;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.country.CountryHelper;
import com.dravodor.framework.domain.paymentbase.BankDataChecker;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.ibancheck.IBANCheck;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class containing all requested checks for payment
 *
 */
public class BankDetailsValidatorImpl implements BankDetailsValidator {
    
    
    /**
     * Check the finance payment data for BACS
     * 
     * @param payment  Is the internal payment to check the data for
     * @return         list of messages
     */
    public List<GeneratePaymentErrormessageEnum> checkBacs(FinancePayment payment) {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();
        
        // Order matters: a payment with no account data at all stops here, then ESR wins over a
        // Swiss reference type, which wins over a post cheque account, and only the rest falls
        // through to the general bank data check. Each payment gets exactly one of these checks.
        if (isBacsTransferDataMissing(payment)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
        } else if (payment.getEsrPayment() != null) {
            errorMessages.addAll(checkEsrPayment(payment));
        } else if (payment.getSwissReferenceType() == SwissReferenceType.QR_REFERENCE
                || payment.getSwissReferenceType() == SwissReferenceType.ISO_CREDITOR_REFERENCE) {
            // Payments carrying a QR or ISO creditor reference currently produce no messages at
            // all.
            errorMessages.addAll(checkSwissPaymentWithReference());
        } else if (!StringMapper.isNullString(payment.getPostChequeAccount())) {
            errorMessages.addAll(checkPostChequeAccount(payment));
        } else {
            errorMessages.addAll(checkBankData(payment));
        }

        return errorMessages;
    }

    
    /**
     * This method checks the bank data for the payment
     * @param payment  Is the payment to check the data for
     * @return         > 0 if errors were added, this depends on the rules which are
     *                   active for the used payment format and bank country
     */
    private List<GeneratePaymentErrormessageEnum> checkBankData(FinancePayment payment) {
        // Keyed by the message itself so each error appears at most once, even when several rules
        // below report the same missing-transfer-data message; the result order is whatever the
        // HashMap yields, not the order the rules ran.
        Map<GeneratePaymentErrormessageEnum, GeneratePaymentErrormessageEnum> errorMessages =
        		new HashMap<GeneratePaymentErrormessageEnum, GeneratePaymentErrormessageEnum>();
        
        if (useSwiftIban(payment)) {
            // With neither SWIFT nor IBAN present, the payment can still pass on an account
            // number, but a domestic Swiss bank then also needs its sorting code; foreign payments
            // are not held to that.
            if (StringMapper.isNullString(payment.getSwift()) &&
                    StringMapper.isNullString(payment.getShortAddressOwner())) {
                if (StringMapper.isNullString(payment.getBankAccountNumber())) {
                    errorMessages.put(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING, 
                                      GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
                } else if (StringMapper.isNullString(payment.getBankSortingCode()) &&
                           isBankCountryCH(payment) && !payment.getIsForeignPayment()) {
                    errorMessages.put(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING, 
                                      GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
                }
            }
        } else {
            if (StringMapper.isNullString(payment.getBankAccountNumber())) {
                errorMessages.put(GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_MISSING, 
                                  GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_MISSING);
            }
    
            // Dutch and Danish banks are exempt from the sorting code; every other country in this
            // branch needs one.
            if (StringMapper.isNullString(payment.getBankSortingCode()) &&
                !isBankCountryNL(payment) && !isBankCountryDK(payment)) {
                errorMessages.put(GeneratePaymentErrormessageEnum.GPET_BANKACSORTINGCODE_MISSING, 
                                  GeneratePaymentErrormessageEnum.GPET_BANKACSORTINGCODE_MISSING);
            }
        }
        
        // These ISO 20022 rules run on top of the SWIFT/IBAN or sorting-code branch above, so one
        // payment can collect messages from both; the map absorbs repeats.
        if (isIso20022CHPaymentFormat(payment)) {
            if (StringMapper.isNullString(payment.getSwift()) &&
                    StringMapper.isNullString(payment.getBankSortingCode())) {
                errorMessages.put(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING, 
                                  GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
            }

            // Outside Switzerland a sorting code cannot stand in for the SWIFT code, so the SWIFT
            // code alone decides here.
            if (StringMapper.isNullString(payment.getSwift()) &&
                    !isBankCountryCH(payment)) {
                errorMessages.put(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING, 
                                  GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
            }
            
            // A QR-IBAN in the IBAN field only passes when the Swiss reference is itself a QR
            // reference, whatever other bank data is present.
            if (SwissReferenceUtil.isQRIban(payment.getShortAddressOwner())&&
                    !SwissReferenceUtil.isQRReference(payment.getSwissReference())) {
	                errorMessages.put(GeneratePaymentErrormessageEnum.GPET_A_QR_REFERNCE_IS_REQUIRED_WHEN_USING_A_QR_IBAN, 
	                                  GeneratePaymentErrormessageEnum.GPET_A_QR_REFERNCE_IS_REQUIRED_WHEN_USING_A_QR_IBAN);
            }

        }

        return new ArrayList<>(errorMessages.values());
    }


    /**
     * Check a payment with a QR or ISO creditor reference
     * @return  empty list
     */
    private List<GeneratePaymentErrormessageEnum> checkSwissPaymentWithReference() {
        return new ArrayList<>();    // No errors sofar
    }


    /**
     * Check if the post cheque account has the correct format
     * @param payment  Is the payment to check for the post cheque account
     * @return         > 0 if errors were added
     */
    private List<GeneratePaymentErrormessageEnum> checkPostChequeAccount(FinancePayment payment) {
    	
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();

        // In case of wrong mixture of account types create errormessage        
        if (!StringMapper.isNullString(payment.getBankAccountNumber()) ||
            !StringMapper.isNullString(payment.getShortAddressOwner())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_ONE_OF_THREE_OPTIONS_ALLOWED_FOR_BACS);
        }
        
        // The checker hands back the account in its valid form, or an empty or null string when
        // the value cannot be accepted.
        String validPostChequeAccount =  getValidPostChequeAccount(payment);
        if(StringMapper.isNullString(validPostChequeAccount)) {
        	errorMessages.add(GeneratePaymentErrormessageEnum.GPET_INVALID_POSTCHEQUEACCOUNT);
        }

        return errorMessages;
    }

    /**
     * Gets a valid post cheque account or null
     * @param payment
     * @return valid post cheque account or null
     */
    private String  getValidPostChequeAccount(FinancePayment payment) {
    	return BankDataChecker.checkPostChequeAccount(payment.getPostChequeAccount());
    }
    
    /**
     * Checks if the payment is configured correctly for ESR, only applicable if an ESR is found
     * @param payment  Is the payment to check the ESR addresses for
     * @return         > 0 if any errors were found
     */
    private List<GeneratePaymentErrormessageEnum> checkEsrPayment(FinancePayment payment) {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();

        // In case of wrong mixture of account types create errormessage        
	        if (!StringMapper.isNullString(payment.getPostChequeAccount()) ||
	            !StringMapper.isNullString(payment.getBankAccountNumber()) ||
	            !StringMapper.isNullString(payment.getShortAddressOwner())) {
	            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_ONE_OF_THREE_OPTIONS_ALLOWED_FOR_BACS);
	        }
        
        // Check the country of the bank account which is used for esr payments       
        if (!isBankAccountCountryCH(payment)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
        }
        
        // Check if esr number is invalid
        if (StringMapper.isNullString(payment.getEsrPayment().getEsrNumber())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ESRNUMBER_MISSING);
        } else if (!payment.getEsrPayment().checkEsrNumber()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_INVALID_ESRNUMBER);
        }

        // Check if usernumber is missing
        if (StringMapper.isNullString(payment.getEsrPayment().getMemberNumber())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_USERNUMBER_MISSING);
        } else if (!payment.getEsrPayment().checkMemberNumber()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_INVALID_USERNUMBER);
        }

        return errorMessages;
    }


    /**
     * Checks if all the elements required for doing BACS are missing
     * @param payment  Is the payment to perform the check on
     * @return         true if no BACS data are present in payment
     */
    private boolean isBacsTransferDataMissing(FinancePayment payment) {
        // True only when all four kinds of account data are absent; any single one is enough to go
        // on to the detailed checks.
        return StringMapper.isNullString(payment.getBankAccountNumber()) &&
               StringMapper.isNullString(payment.getPostChequeAccount()) &&
               payment.getEsrPayment() == null &&
               StringMapper.isNullString(payment.getShortAddressOwner());
    }


    /**
     * Checks if post cheque accounts are used in the jurisdiction of the company
     * @param payment  Is the payment to check if a post cheque account is used
     * @return         true if the jurisdiction of the company has post cheque accounts
     */
    private boolean usePostChequeAccount(FinancePayment payment) {
        return JurisdictionFactory
            .getJurisdiction(payment.getFinancePaymentSession().getCompany().getJurisdictionType())
          .hasPostChequeAccount();
    }

    
    /**
     * In some cases a swift/BIC code is mandatory, this
     * checks if this is (would be) the case
     * @param payment  Is the payment to check for mandatory SWIFT code
     * @return         true if the SWIFT (or IBAN when applicable) is required
     */
    private boolean useSwiftIban(FinancePayment payment) {
        // Any one condition is enough: foreign or SEPA payments, Swiss, Latvian or Danish banks,
        // or an IBP export format all switch to the SWIFT/IBAN rules.
        return payment.getIsForeignPayment() || payment.isSepaPayment() ||
               isBankCountryCH(payment) || isBankCountryLV(payment) || isBankCountryDK(payment) ||
               isIbpPymentFormat(payment);
    }


    /**
     * Check if the countrycode of the bank is Denmark
     * @param payment  Is the payment to check the countrycode of
     * @return         true if bank countrycode is Denmark
     */
    private boolean isBankCountryDK(FinancePayment payment) {
        return CountryHelper.isDK(payment.getBankCountry());
    }


    /**
     * Check if the countrycode of the bank is Italy
     * @param payment  Is the payment to check the countrycode of
     * @return         true if bank countrycode is Italy
     */
    private boolean isBankCountryIT(FinancePayment payment) {
        return CountryHelper.isIT(payment.getBankCountry());
    }

    
    /**
     * Check if the countrycode of the bank is Switzerland
     * @param payment  Is the payment to check the countrycode of
     * @return         true if bank countrycode is Switzerland
     */
    private boolean isBankCountryCH(FinancePayment payment) {
        return CountryHelper.isCH(payment.getBankCountry());
    }


    /**
     * Check if the countrycode of the bank is Latvia
     * @param payment  Is the payment to check the countrycode of
     * @return         true if bank countrycode is Latvia
     */
    private boolean isBankCountryLV(FinancePayment payment) {
        return CountryHelper.isLV(payment.getBankCountry());
    }


    /**
     * Check if the countrycode of the bank is The Netherlands
     * @param payment  Is the payment to check the countrycode of
     * @return         true if bank countrycode is Netherlands
     */
    private boolean isBankCountryNL(FinancePayment payment) {
        return CountryHelper.isNL(payment.getBankCountry());
    }

    /**
     * Check if the countrycode of the account is Switzerland
     * @param payment  Is the payment to check the countrycode of
     * @return         true if account countrycode is Switzerland
     */
    private boolean isBankAccountCountryCH(FinancePayment payment) {
        return CountryHelper.isCH(payment.getBankAccount().getCountry());
    }

    
    /**
     * Tests if the payment has the ibp-payment format
     * @param payment
     * @return 
     */
    private boolean isIbpPymentFormat(FinancePayment payment) {
    	boolean result = false;
    	// Without a bank account or export format the format is simply not IBP, rather than
    	// failing.
    	if (payment.getBankAccount()!=null && payment.getBankAccount().getExportFormat()!=null) {
	    	result = StringMapper.equalWithTrim(
	    			payment.getBankAccount().getExportFormat().getExporterClass(),
	    			IbpPaymentExporter.class.getName());
    	}
    	return result;
    }

    /**
     * Tests if the payment has the ISO20022CH-payment format
     * @param payment
     * @return 
     */
    private boolean isIso20022CHPaymentFormat(FinancePayment payment) {
    	return (payment.getBankAccount()!=null && payment.getBankAccount().getExportFormat()!=null &&
    			StringMapper.equalWithTrim(
    			payment.getBankAccount().getExportFormat().getExporterClass(),
    			ISO20022PaymentExporter.class.getName()));
    }

    //-----------------------------------------------------------------------------------
    //
    //- Check methods for direct debit
    //
    /**
     * Checks the payment on direct debit in a basic form
     * @param payment  Is the payment to check for direct debit errors
     * @return         > 0 if any errors were found
     */
    private List<GeneratePaymentErrormessageEnum> checkDirectDebit(FinancePayment payment) {
    	List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();

        // Only jurisdictions with post cheque accounts take this branch; there a bank account
        // number and a post cheque account together are rejected, while having neither is only
        // reported when no IBAN is present either.
        if (usePostChequeAccount(payment)) {
            if (!StringMapper.isNullString(payment.getBankAccountNumber()) &&
                !StringMapper.isNullString(payment.getPostChequeAccount())) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_BANK_OR_POST_CHEQUE_ACCOUNT_ALLOWED);
            } else if (StringMapper.isNullString(payment.getBankAccountNumber()) &&
                       StringMapper.isNullString(payment.getPostChequeAccount()) &&
                       StringMapper.isNullString(payment.getShortAddressOwner())) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_OR_POSTCHEQUEDACCOUNT_MISSING);
            }
            // The ISO 20022 format for Switzerland always needs a sorting code, and an IBAN unless
            // a post cheque account is given instead.
            if (isIso20022CHPaymentFormat(payment)) {
	            if (StringMapper.isNullString(payment.getBankSortingCode())) {
	                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACSORTINGCODE_MISSING);
	            }
	            if (StringMapper.isNullString(payment.getPostChequeAccount()) && StringMapper.isNullString(payment.getShortAddressOwner())) {
	                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_IBAN_IS_MISSING);
	            }
            }
        } else {
            if (StringMapper.isNullString(payment.getBankSortingCode()) &&
                !isBankCountryNL(payment) && !isIbpPymentFormat(payment) && !isBankCountryDK(payment)) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACSORTINGCODE_MISSING);
            }
            
            // For Italian banks a missing account number only matters for bank collection; other
            // direct debit types pass without one.
            if (isBankCountryIT(payment)){
            	if ((payment.getTypeOfPayment() == ModeOfPayment.BANK_COLLECTION) && (StringMapper.isNullString(payment.getBankAccountNumber()))){
            		errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_MISSING);
            	}
            } else if (StringMapper.isNullString(payment.getBankAccountNumber())&& !isIbpPymentFormat(payment)) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_MISSING);
            }
        }

        return errorMessages;
    }
    

    private List<GeneratePaymentErrormessageEnum> checkDirectDebitData(GeneratePayment payment) {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();

        // A SEPA direct debit checks only the mandate; the other branches first report that SEPA
        // is required and then list what is still missing for it.
        boolean isSepaDirectDebit = payment.isSepaPayment();

        if (isSepaDirectDebit) {
            errorMessages.addAll(checkSepaMandate(payment));
        } else if (useSepaFormat(payment)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED);
            errorMessages.addAll(checkSepaDirectDebit(payment));
        } else if (payment.isForeignAccount()){
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_FOR_FOREIGN_CUSTOMERS_ONLY_SEPA_DIRECT_DEBIT_IS_ALLOWED);
            if (meetsBasicSepaCriteria(payment)) {
                errorMessages.addAll(checkSepaDirectDebit(payment));
            }
        } else {
            errorMessages.addAll(checkDirectDebit(payment));
        }


        return errorMessages;
    }
    
    
    private List<GeneratePaymentErrormessageEnum> checkSepaMandate(GeneratePayment payment) {
        List<GeneratePaymentErrormessageEnum> errorList = new ArrayList<GeneratePaymentErrormessageEnum>();

        // Check Sepa Mandate
        if (payment.getSepaLastUsage() != null) {

            // last usage already registered
            if (payment.getIsSepaOneOffDirectDebit()) {
                errorList.add(GeneratePaymentErrormessageEnum.GPET_ONE_OFF_DIRECT_DEBIT_HAS_ALREADY_BEEN_USED);
            } else {
                // calculate validity of mandate
                VDate baseDate = new VDate(payment.getSepaLastUsage());
                // A mandate lapses 36 months after its base date: last used on 15 March of one
                // year, an execution date after 15 March three years later is rejected. Without an
                // execution date nothing is reported.
                VDate validUntil = baseDate.addMonths(36);
                Date executeDate = payment.getSepaDirectDebitExecuteDate();
                if ((executeDate != null)  && (DateHelper.after(executeDate, validUntil.getDate()))) {
                    errorList.add(GeneratePaymentErrormessageEnum.GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO);
                }
            }


        } else if ((payment.getSepaMandateDate() != null)){
            // last usage not known, check sepa mandate date
            VDate baseDate = new VDate(payment.getSepaMandateDate());
            VDate validUntil = baseDate.addMonths(36);
            Date executeDate = payment.getSepaDirectDebitExecuteDate();
            if ((executeDate != null)  && (DateHelper.after(executeDate, validUntil.getDate()))) {
                errorList.add(GeneratePaymentErrormessageEnum.GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO);
            }
        }

        return errorList;
    }

    /**
     * Checking for sepa direct debit (SDD)
     * @param payment  Is the payment to check for sepa direct debit data
     * @return         > 0 if any errors were found
     */
    private List<GeneratePaymentErrormessageEnum> checkSepaDirectDebit(GeneratePayment payment) {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();
        
        errorMessages.addAll(checkSepaBacs(payment));

        // The creditor identifier comes from the accounting company of the session, so both must
        // be present.
        if (StringMapper.isNullString(payment.getGeneratePaymentSession().getAccountingCompany().getUniqueCreditorIdent())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SEPA_DIRECT_DEBIT_NUMBER_IS_MISSING_IN_COMPANY_MASTER_DATA);
        }

        if (StringMapper.isNullString(payment.getSepaMandate())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SEPA_MANDATE_IS_MISSING_IN_BANK_ADDRESS);
        }

        if (payment.getSepaMandateDate() == null) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SEPA_MANDATE_DATE_IS_MISSING_IN_BANK_ADDRESS);
        }

        return errorMessages;
    }


    /**
    * @param payment
    * @return true when all basic SEPA criteria are met (see PaymentHelper.meetsBasicSepaCriteria
     * for more info), the payment is not foreign and the national payment format is ignored
    */
    private boolean useSepaFormat(GeneratePayment payment) {
        // SEPA is forced only when the basic criteria hold, the payment is domestic and the
        // session ignores the national format.
        return meetsBasicSepaCriteria(payment) && !payment.getIsForeignPayment() &&
                payment.getGeneratePaymentSession().getIgnoreNationalPaymentFormat();
    }


    private GeneratePaymentErrormessageEnum makeOnlySepaPaymentAllowedErrorMessage(GeneratePayment payment) {
        // Foreign accounts are told apart by customer or supplier; every domestic account gets the
        // supplier message.
        if (payment.isForeignAccount()) {
                return payment.getPersonalAccount().isCustomer()
                        ? GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_CUSTOMER
                        : GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_SUPPLIER;
        } else {
            return GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_DOMESTIC_SUPPLIER;
        }
    }

    /**
     * @param payment
     * @return false when basic criteria for creating a Sepa file are not met
     * (see PaymentHelper.meetsBasicSepaCriteria)
     */
    private boolean meetsBasicSepaCriteria(FinancePayment payment) {
        return PaymentHelper.meetsBasicSepaCriteria(
            payment.getFinancePaymentSession(),
            payment.getCurrency(),
            payment.getBankAccount(),
            payment.getBankCountry());
    }    

	   /**
		* @param payment
		* @return errors for a missing SEPA SWIFT code or a missing IBAN
		*/
		private List<GeneratePaymentErrormessageEnum> checkSepaBacs(GeneratePayment payment) {
			List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();
			
			// The SWIFT rule depends on the bank account and country, so PaymentHelper decides it;
			// the IBAN is always required here.
			if (!PaymentHelper.checkSepaSwift(
					payment.getSwift(), 
					payment.getBankAccount(), 
					payment.getBankCountry())){
				errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SWIFT_IS_MISSING);
			}

			if (StringMapper.isNullString(payment.getShortAddressOwner())) {
				errorMessages.add(GeneratePaymentErrormessageEnum.GPET_IBAN_IS_MISSING);
			}
			
	        return errorMessages;
	    }    


	   /**
		* @param payment
		* @return all error-messages from performing all checks
		*/
	    private List<GeneratePaymentErrormessageEnum> checkBacsData(GeneratePayment payment) {
	        // The scenario for which SEPA needs to be used instead of BACS,
	        // depends on what the input is
	    	
	    	if (payment.isSepaPayment()) {
	    		return new ArrayList<GeneratePaymentErrormessageEnum>(); 
	    	}

	        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();

	        // ESR payments skip the SEPA decision and go straight to the domestic checks.
	        if (payment.getEsrPayment() != null) {
	            errorMessages.addAll(checkBacs(payment));

	        } else if (useSepaFormat(payment)) {
	            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED);
	            errorMessages.addAll(checkSepaBacs(payment));

	        } else if ((!payment.getIsForeignPayment() && payment.isForeignAccount()) ||
	                   (payment.getIsForeignPayment() && !payment.isForeignAccount() &&
	                    payment.getCurrency().equals(payment.getBaseCurrency()))) {
	                // Domestic payment for a foreign account, or foreign payment in base
	                // currency for a domestic account: only SEPA is allowed
	            errorMessages.add(makeOnlySepaPaymentAllowedErrorMessage(payment));

	            if (meetsBasicSepaCriteria(payment)) {
	                errorMessages.addAll(checkSepaBacs(payment));
	            }
	        } else {
	            // Domestic bank data required
	            errorMessages.addAll(checkBacs(payment));
	        }


	        return errorMessages;
	    }


	    /**
	     * Checks the payment on bank details depending on the selected type of payment
	     * @param payment  Is the payment to check for bank details (which depend on the type)
	     * @return         List with messages, all validation applied
	     */
	    public List<GeneratePaymentErrormessageEnum> checkBankDetails(GeneratePayment payment) {
	        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<GeneratePaymentErrormessageEnum>();

	    	// Payment types not listed get no type-specific checks, but the IBAN check below still
	    	// applies.
	    	switch (payment.getTypeOfPayment()) {
	            case BACS:
	            case BACS_BILL_OF_EXCHANGE: {
	                errorMessages.addAll(checkBacsData(payment));
	                break;
	            }
	            case DIRECT_DEBIT:
	            case DIRECT_DEBIT_ANTICIPATED:
	            case BANK_COLLECTION:
	                errorMessages.addAll(checkDirectDebitData(payment));
	                break;
	            case BILL_OF_EXCHANGE:
	            case BILL_WITHOUT_ACCEPTANCE:
	                if (isBillBankDataMissing(payment)) {
	                    errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANK_DATA_FOR_BILL_MISSING);
	                }
	                break;
	            case CHECK:
	            case CHECK_BILL_OF_EXCHANGE:
	                if (!payment.getPostalAddress().isComplete()) {
	                    errorMessages.add(GeneratePaymentErrormessageEnum.GPET_CHEQUEADDRESS_NOT_COMPLETE);
	                }
	                break;
	            default:
	                break;
	        }

	        // Runs for every payment type: an IBAN, when given, must be valid even if the chosen
	        // type does not use it.
	        if (!StringMapper.isNullString(payment.getShortAddressOwner()) && !IBANCheck.validIBAN(payment.getShortAddressOwner())) {
	            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_IBAN_IS_INCORRECT);
	        }

	        return errorMessages;
	    }

	    /**
	     * Checks if bank data required for a bill are missing
	     * @param payment  Is the payment check for the bill data
	     * @return         true if account number, sorting code or bank name is missing
	     */
	    private boolean isBillBankDataMissing(FinancePayment payment) {
	        // Any one missing field of the three is enough to fail a bill.
	        return StringMapper.isNullString(payment.getBankAccountNumber()) ||
	               StringMapper.isNullString(payment.getBankSortingCode()) ||
	               StringMapper.isNullString(payment.getBankName());
	    }

    
}

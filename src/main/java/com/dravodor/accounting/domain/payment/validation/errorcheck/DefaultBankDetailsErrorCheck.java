/*
 * Validates a payment's bank details and returns error message constants, picking the checks by
 * type of payment. checkBankDetails is the entry point: bills need account number, sorting code
 * and bank name; BACS payments go through checkBacsData, which routes to SEPA checks or to
 * checkBacs; direct debits go through checkDirectDebitData; cheques need a complete postal
 * address. After the type checks, any non-blank value in getShortAddressOwner, which the code
 * treats as the IBAN, must pass IBANCheck. The class holds no state, and every method builds a new
 * list, so calls need no order.
 */
package com.dravodor.accounting.domain.payment.validation.errorcheck;

import com.dravodor.accounting.domain.openitem.SwissReferenceUtil;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.paymentbase.BankDataChecker;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.ibancheck.IBANCheck;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.dravodor.accounting.domain.openitem.SwissReferenceType.ISO_CREDITOR_REFERENCE;
import static com.dravodor.accounting.domain.openitem.SwissReferenceType.QR_REFERENCE;
import static com.dravodor.accounting.domain.payment.PaymentFormatHelper.isIbpPaymentFormat;
import static com.dravodor.accounting.domain.payment.PaymentFormatHelper.isIso20022CHPaymentFormat;
import static com.dravodor.accounting.domain.payment.PaymentHelper.checkSepaSwift;
import static com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum.*;
import static com.dravodor.framework.domain.country.CountryHelper.isCH;
import static com.dravodor.framework.domain.country.CountryHelper.isDK;
import static com.dravodor.framework.domain.country.CountryHelper.isIT;
import static com.dravodor.framework.domain.country.CountryHelper.isLV;
import static com.dravodor.framework.domain.country.CountryHelper.isNL;

/**
 * Has no fields, so one instance can serve any number of calls; each public method returns a new
 * ArrayList owned by the caller.
 */
public class DefaultBankDetailsErrorCheck implements BankDetailsErrorCheck {

   @Override
   public List<GeneratePaymentErrormessageEnum> checkBacs(FinancePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // The branches are exclusive and their order matters: a payment with no account number, post
      // cheque account, ESR payment or IBAN stops at the first branch, so every later branch has
      // at least one of these set.
      if (isBacsTransferDataMissing(payment)) {
         messages.add(GPET_BACSTRANSFERDATA_MISSING);
      } else if (payment.getEsrPayment() != null) {
         messages.addAll(checkEsrPayment(payment));
      } else if (payment.getSwissReferenceType() == QR_REFERENCE || payment.getSwissReferenceType() == ISO_CREDITOR_REFERENCE) {
         messages.addAll(checkSwissPaymentWithReference());
      } else if (!isBlank(payment.getPostChequeAccount())) {
         messages.addAll(checkPostChequeAccount(payment));
      } else {
         messages.addAll(checkBankData(payment));
      }
      return messages;
   }

   private List<GeneratePaymentErrormessageEnum> checkBankData(FinancePayment payment) {
      // A LinkedHashSet, because GPET_BACSTRANSFERDATA_MISSING can be added up to three times
      // below; the set keeps it once, in the order first added.
      Set<GeneratePaymentErrormessageEnum> messages = new LinkedHashSet<>();
      boolean swiftMissing = isBlank(payment.getSwift());
      boolean bankSortingMissing = isBlank(payment.getBankSortingCode());
      boolean bankAccountNumberMissing = isBlank(payment.getBankAccountNumber());

      // International-style accounts (foreign, SEPA, bank country CH, LV or DK, or IBP format) are
      // satisfied by a SWIFT code or an IBAN; only when both are blank does the account number
      // fall back into play.
      if (requiresSwiftAndIban(payment)) {
         String iban = payment.getShortAddressOwner();
         if (swiftMissing && isBlank(iban)) {
            if (bankAccountNumberMissing) {
               messages.add(GPET_BACSTRANSFERDATA_MISSING);
            } else if (bankSortingMissing && isPersonalAccountBankCountryCH(payment) && !payment.getIsForeignPayment()) {
               messages.add(GPET_BACSTRANSFERDATA_MISSING);
            }
         }
      } else {
         if (bankAccountNumberMissing) {
            messages.add(GPET_BANKACCOUNTNUMBER_MISSING);
         }
         // National accounts need both account number and sorting code, except that NL and DK bank
         // countries skip the sorting code.
         if (bankSortingMissing && !isPersonalAccountBankCountryNL(payment) && !isPersonalAccountBankCountryDK(payment)) {
            messages.add(GPET_BANKACSORTINGCODE_MISSING);
         }
      }
      if (isIso20022CHPaymentFormat(payment.getBankAccount())) {
         if (swiftMissing && bankSortingMissing) {
            messages.add(GPET_BACSTRANSFERDATA_MISSING);
         }
         if (swiftMissing && !isPersonalAccountBankCountryCH(payment)) {
            messages.add(GPET_BACSTRANSFERDATA_MISSING);
         }
         // A QR IBAN must be paired with a QR reference; any other reference, or none, is
         // rejected.
         if (SwissReferenceUtil.isQRIban(payment.getShortAddressOwner()) && !SwissReferenceUtil.isQRReference(payment.getSwissReference())) {
            messages.add(GPET_A_QR_REFERNCE_IS_REQUIRED_WHEN_USING_A_QR_IBAN);
         }
      }
      return new ArrayList<>(messages);
   }

   private List<GeneratePaymentErrormessageEnum> checkPostChequeAccount(FinancePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // The post cheque account must be the only payment route, so an account number or IBAN
      // alongside it is an error.
      if (!isBlank(payment.getBankAccountNumber())
         || !isBlank(payment.getShortAddressOwner())) {
         messages.add(GPET_ONLY_ONE_OF_THREE_OPTIONS_ALLOWED_FOR_BACS);
      }
      String postChequeAccount = getValidPostChequeAccount(payment);
      // BankDataChecker hands back the checked account; a blank result counts as invalid, and this
      // is reported even when the exclusivity error above was already added.
      if (isBlank(postChequeAccount)) {
         messages.add(GPET_INVALID_POSTCHEQUEACCOUNT);
      }
      return messages;
   }

   private String getValidPostChequeAccount(FinancePayment payment) {
      return BankDataChecker.checkPostChequeAccount(payment.getPostChequeAccount());
   }

   private List<GeneratePaymentErrormessageEnum> checkEsrPayment(FinancePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // An ESR payment excludes post cheque account, account number and IBAN, and requires the
      // company's own bank account to be in Switzerland.
      if (!isBlank(payment.getPostChequeAccount())
         || !isBlank(payment.getBankAccountNumber())
         || !isBlank(payment.getShortAddressOwner())) {
         messages.add(GPET_ONLY_ONE_OF_THREE_OPTIONS_ALLOWED_FOR_BACS);
      }
      if (!isCompanyBankCountryCH(payment)) {
         messages.add(GPET_BACSTRANSFERDATA_MISSING);
      }
      // Number and member number are each checked in two steps: blank gives a missing error,
      // otherwise the ESR payment's own check decides validity, so at most one error per field.
      if (isBlank(payment.getEsrPayment().getEsrNumber())) {
         messages.add(GPET_ESRNUMBER_MISSING);
      } else if (!payment.getEsrPayment().checkEsrNumber()) {
         messages.add(GPET_INVALID_ESRNUMBER);
      }
      if (isBlank(payment.getEsrPayment().getMemberNumber())) {
         messages.add(GPET_USERNUMBER_MISSING);
      } else if (!payment.getEsrPayment().checkMemberNumber()) {
         messages.add(GPET_INVALID_USERNUMBER);
      }
      return messages;
   }

   private boolean isBacsTransferDataMissing(FinancePayment payment) {
      return isBlank(payment.getBankAccountNumber())
         && isBlank(payment.getPostChequeAccount())
         && payment.getEsrPayment() == null
         && isBlank(payment.getShortAddressOwner());
   }

   private boolean canUsePostChequeAccount(FinancePayment payment) {
      // Decided by the jurisdiction of the company owning the payment session, not by the payee's
      // bank country.
      return JurisdictionFactory.getJurisdiction(payment.getFinancePaymentSession().getCompany().getJurisdictionType()).hasPostChequeAccount();
   }

   /**
    * True for any one of six conditions; for example a domestic payment to a bank in LV takes the
    * SWIFT/IBAN branch of checkBankData.
    */
   private boolean requiresSwiftAndIban(FinancePayment payment) {
      return payment.getIsForeignPayment()
         || payment.isSepaPayment()
         || isPersonalAccountBankCountryCH(payment)
         || isPersonalAccountBankCountryLV(payment)
         || isPersonalAccountBankCountryDK(payment)
         || isIbpPaymentFormat(payment.getBankAccount());
   }

   private boolean isPersonalAccountBankCountryDK(FinancePayment payment) {
      return isDK(payment.getBankCountry());
   }

   private boolean isPersonalAccountBankCountryIT(FinancePayment payment) {
      return isIT(payment.getBankCountry());
   }

   private boolean isPersonalAccountBankCountryCH(FinancePayment payment) {
      return isCH(payment.getBankCountry());
   }

   private boolean isPersonalAccountBankCountryLV(FinancePayment payment) {
      return isLV(payment.getBankCountry());
   }

   private boolean isPersonalAccountBankCountryNL(FinancePayment payment) {
      return isNL(payment.getBankCountry());
   }

   /**
    * Unlike the personal-account helpers above, this looks at the country of the payment's own
    * bank account.
    */
   private boolean isCompanyBankCountryCH(FinancePayment payment) {
      return isCH(payment.getBankAccount().getCountry());
   }

   private List<GeneratePaymentErrormessageEnum> checkDirectDebit(FinancePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      IBankAccount bankAccount = payment.getBankAccount();
      // In jurisdictions with post cheque accounts the payee may give an account number or a post
      // cheque account but not both; an IBAN alone also avoids the missing error.
      if (canUsePostChequeAccount(payment)) {
         if (!isBlank(payment.getBankAccountNumber()) && !isBlank(payment.getPostChequeAccount())) {
            messages.add(GPET_ONLY_BANK_OR_POST_CHEQUE_ACCOUNT_ALLOWED);
         } else if (isBlank(payment.getBankAccountNumber()) && isBlank(payment.getPostChequeAccount()) && isBlank(payment.getShortAddressOwner())) {
            messages.add(GPET_BANKACCOUNTNUMBER_OR_POSTCHEQUEDACCOUNT_MISSING);
         }
         // Swiss ISO 20022 direct debits also need a sorting code and either a post cheque account
         // or an IBAN.
         if (isIso20022CHPaymentFormat(bankAccount)) {
            if (isBlank(payment.getBankSortingCode())) {
               messages.add(GPET_BANKACSORTINGCODE_MISSING);
            }
            if (isBlank(payment.getPostChequeAccount()) && isBlank(payment.getShortAddressOwner())) {
               messages.add(GPET_IBAN_IS_MISSING);
            }
         }
      } else {
         // Elsewhere the sorting code is required unless the bank country is NL or DK or the
         // account uses IBP format.
         if (isBlank(payment.getBankSortingCode())
            && !isPersonalAccountBankCountryNL(payment)
            && !isIbpPaymentFormat(bankAccount)
            && !isPersonalAccountBankCountryDK(payment)) {
            messages.add(GPET_BANKACSORTINGCODE_MISSING);
         }
         // For an Italian bank the account number is required only for BANK_COLLECTION; other
         // direct debit types to Italy pass without it.
         if (isPersonalAccountBankCountryIT(payment)) {
            if (payment.getTypeOfPayment() == ModeOfPayment.BANK_COLLECTION && isBlank(payment.getBankAccountNumber())) {
               messages.add(GPET_BANKACCOUNTNUMBER_MISSING);
            }
         } else if (isBlank(payment.getBankAccountNumber()) && !isIbpPaymentFormat(bankAccount)) {
            messages.add(GPET_BANKACCOUNTNUMBER_MISSING);
         }
      }
      return messages;
   }

   private List<GeneratePaymentErrormessageEnum> checkSwissPaymentWithReference() {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // Payments with a Swiss reference are not checked further
      return messages;
   }

   private List<GeneratePaymentErrormessageEnum> checkBacsData(GeneratePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages;
      // SEPA payments get no BACS checks here; only the IBAN check in checkBankDetails still
      // applies to them.
      if (payment.isSepaPayment()) {
         // No additional validation
         messages = new ArrayList<>();
      } else {
         messages = new ArrayList<>();
         // ESR payments skip the SEPA rules and go straight to checkBacs.
         if (payment.getEsrPayment() != null) {
            messages.addAll(checkBacs(payment));
         } else if (isSepaFormatRequired(payment)) {
            messages.add(GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED);
            messages.addAll(checkSepaBacs(payment));
         } else if ((!payment.getIsForeignPayment() && payment.isForeignAccount())
            || (payment.getIsForeignPayment() && !payment.isForeignAccount() && payment.getCurrency().equals(payment.getBaseCurrency()))) {
            messages.add(makeOnlySepaPaymentAllowedErrorMessage(payment));
            if (meetsBasicSepaCriteria(payment)) {
               messages.addAll(checkSepaBacs(payment));
            }
         } else {
            messages.addAll(checkBacs(payment));
         }
      }
      return messages;
   }

   private List<GeneratePaymentErrormessageEnum> checkSepaBacs(GeneratePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // checkSepaSwift gets the company bank account and bank country as well, so whether a blank
      // SWIFT passes is decided there.
      if (!checkSepaSwift(payment.getSwift(), payment.getBankAccount(), payment.getBankCountry())) {
         messages.add(GPET_SWIFT_IS_MISSING);
      }
      if (isBlank(payment.getShortAddressOwner())) {
         messages.add(GPET_IBAN_IS_MISSING);
      }
      return messages;
   }

   private List<GeneratePaymentErrormessageEnum> checkSepaDirectDebit(GeneratePayment payment) {

      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      messages.addAll(checkSepaBacs(payment));
      // A SEPA direct debit needs the creditor identifier from company master data and a mandate
      // with its date from the payee's bank address, on top of SWIFT and IBAN.
      if (isBlank(payment.getGeneratePaymentSession().getAccountingCompany().getUniqueCreditorIdent())) {
         messages.add(GPET_SEPA_DIRECT_DEBIT_NUMBER_IS_MISSING_IN_COMPANY_MASTER_DATA);
      }
      if (isBlank(payment.getSepaMandate())) {
         messages.add(GPET_SEPA_MANDATE_IS_MISSING_IN_BANK_ADDRESS);
      }
      if (payment.getSepaMandateDate() == null) {
         messages.add(GPET_SEPA_MANDATE_DATE_IS_MISSING_IN_BANK_ADDRESS);
      }
      return messages;

   }

   private List<GeneratePaymentErrormessageEnum> checkSepaMandate(GeneratePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // A recorded last usage takes precedence over the mandate date. A one-off mandate that has
      // been used once is rejected whatever the dates.
      if (payment.getSepaLastUsage() != null) {
         if (payment.getIsSepaOneOffDirectDebit()) {
            messages.add(GPET_ONE_OFF_DIRECT_DEBIT_HAS_ALREADY_BEEN_USED);
         } else {
            VDate date = new VDate(payment.getSepaLastUsage());
            // Example: last usage plus 36 months gives the limit; an execute date 37 months after
            // last usage is after the limit and fails, while a null execute date skips the check.
            VDate additionalThreeYearsDate = date.addMonths(36);
            Date executeDate = payment.getSepaDirectDebitExecuteDate();
            if (executeDate != null
               && DateHelper.after(executeDate, additionalThreeYearsDate.getDate())) {
               messages.add(GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO);
            }
         }
      } else if (payment.getSepaMandateDate() != null) {
         VDate date = new VDate(payment.getSepaMandateDate());
         VDate additionalThreeYearsDate = date.addMonths(36);
         Date executeDate = payment.getSepaDirectDebitExecuteDate();
         if (executeDate != null
            && DateHelper.after(executeDate, additionalThreeYearsDate.getDate())) {
            messages.add(GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO);
         }
      }
      return messages;
   }

   private List<GeneratePaymentErrormessageEnum> checkDirectDebitData(GeneratePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();

      // Mirrors checkBacsData: SEPA payments only get the mandate age check, forced SEPA adds the
      // error plus full SEPA checks, and foreign accounts need SEPA direct debit.
      if (payment.isSepaPayment()) {
         messages.addAll(checkSepaMandate(payment));
      } else if (isSepaFormatRequired(payment)) {
         messages.add(GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED);
         messages.addAll(checkSepaDirectDebit(payment));
      } else if (payment.isForeignAccountForDirectDebit()) {
         messages.add(GPET_FOR_FOREIGN_CUSTOMERS_ONLY_SEPA_DIRECT_DEBIT_IS_ALLOWED);
         if (meetsBasicSepaCriteria(payment)) {
            messages.addAll(checkSepaDirectDebit(payment));
         }
      } else {
         messages.addAll(checkDirectDebit(payment));
      }
      return messages;
   }

   private GeneratePaymentErrormessageEnum makeOnlySepaPaymentAllowedErrorMessage(GeneratePayment payment) {
      // The message names the party: foreign customer or foreign supplier by whether the personal
      // account is a customer, otherwise domestic supplier.
      if (payment.isForeignAccount()) {
         return payment.getPersonalAccount().isCustomer() ? GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_CUSTOMER :
            GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_SUPPLIER;
      } else {
         return GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_DOMESTIC_SUPPLIER;
      }
   }

   @Override
   public List<GeneratePaymentErrormessageEnum> checkBankDetails(GeneratePayment payment) {
      List<GeneratePaymentErrormessageEnum> messages = new ArrayList<>();
      // Payment types not listed fall to default and only get the IBAN check below.
      switch (payment.getTypeOfPayment()) {
         case BILL_OF_EXCHANGE:
         case BILL_WITHOUT_ACCEPTANCE:
            if (isBillBankDataMissing(payment)) {
               messages.add(GPET_BANK_DATA_FOR_BILL_MISSING);
            }
            break;
         case BACS:
         case BACS_BILL_OF_EXCHANGE:
            messages.addAll(checkBacsData(payment));
            break;
         case DIRECT_DEBIT:
         case BANK_COLLECTION:
         case DIRECT_DEBIT_ANTICIPATED:
            messages.addAll(checkDirectDebitData(payment));
            break;
         case CHECK:
         case CHECK_BILL_OF_EXCHANGE:
            if (!payment.getPostalAddress().isComplete()) {
               messages.add(GPET_CHEQUEADDRESS_NOT_COMPLETE);
            }
            break;
         default:
            break;
      }
      // Runs after the switch for every type, so a malformed IBAN is reported even where the type
      // checks did not look at it.
      if (!StringMapper.isNullString(payment.getShortAddressOwner()) && !IBANCheck.validIBAN(payment.getShortAddressOwner())) {
         messages.add(GPET_IBAN_IS_INCORRECT);
      }
      return messages;
   }

   private boolean isSepaFormatRequired(GeneratePayment payment) {
      // SEPA is forced only for domestic payments whose session ignores the national payment
      // format, and only if basic SEPA criteria are met.
      return meetsBasicSepaCriteria(payment) &&
         (!payment.getIsForeignPayment() && payment.getGeneratePaymentSession().getIgnoreNationalPaymentFormat());

   }

   private boolean isBillBankDataMissing(FinancePayment payment) {
      // Any one of the three blank fields makes the bill's bank data missing.
      return isBlank(payment.getBankAccountNumber()) || isBlank(payment.getBankSortingCode()) || isBlank(payment.getBankName());
   }

   private boolean meetsBasicSepaCriteria(FinancePayment payment) {
      // Delegates with the session, currency, company bank account and payee bank country, so the
      // same criteria serve both BACS and direct debit.
      return PaymentHelper.meetsBasicSepaCriteria(payment.getFinancePaymentSession(), payment.getCurrency(), payment.getBankAccount(), payment.getBankCountry());
   }

   private boolean isBlank(String input) {
      // Blank means whatever StringMapper.isNullString accepts, used for every field test in this
      // class.
      return StringMapper.isNullString(input);
   }
}

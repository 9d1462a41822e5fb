/*
 * Prepares payment data for export and printing through static functions. It builds
 * payment-details text (reference rows, advice rows, or free-text rows from a
 * PaymentDetailsHolder) and cuts it to line-length and line-count limits. It also picks the
 * personal-account bank address that matches a payment's bank fields, decides SEPA eligibility,
 * splits generate payments by AWV code, and gathers sums, dates and sequence numbers across
 * payment sessions. Type checks such as isGeneratePayment, isFinancePayment and instanceof on
 * sessions choose which cast and branch applies. The only static state is the logger and a
 * translatable list of three texts, which getDTA_VerwZweck reads by position.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.payment.export.PaymentDetailsHolder;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountExceptionMapper;
import com.dravodor.accounting.domain.refusalreason.IRefusalReason;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonExceptionMapper;
import com.dravodor.accounting.domain.sequenceno.ISequenceNo;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.iban.IBAN;
import com.dravodor.base.iban.IBANFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.country.CountryHelper;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.payment.sepa.base.UnicodeCharacterEscapeHandler;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentExceptionMapper;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentHelper
{
    private static Logger LOGGER = LoggerFactory.getLogger(PaymentHelper.class.getName());
    /**
     * Three default texts addressed by index through getDTA_VerwZweck. Within this class, index 0
     * prefixes the own number at the partner and index 1 precedes the session base date in an
     * advice row; nothing here reads index 2. The list object is shared by every caller, including
     * those that get it from getGeneratePaymentTextList.
     */
    private static TranslateableResourceList mGeneratePaymentTextList = TranslateableResourceList.createTranslateableResourceList("GeneratePaymentTextList", new String[]{ "Konto", "s. Avis zur Zahlung vom", "Bill Number"});

    /**
     * Returns the fixed payment details of a payment as lines.
     *
     * @param payment
     * @param maxLines
     * @param maxLineLength
     * @return
     */
    private static String[] getFixedPaymentDetailsAsArray(Payment payment, int maxLines, int maxLineLength)
    {
        // Returns at most maxLines rows. A generate payment yields its open items' reference
        // numbers joined with '/' and shortened with "..." by getReferencesRows. Any other payment
        // yields its note, split by StringMapper.split at maxLineLength.
        String[] result;

        String reference;
        String[] strings;
        int extensionCount;

        // The cast is only reached after isGeneratePayment has confirmed the type, so it cannot
        // fail on the type.
        if (payment.isGeneratePayment())
        {
            GeneratePayment gp = (GeneratePayment) payment;
            result = getReferencesRows(gp, maxLines, maxLineLength);
        }
        else
        {
            reference = payment.getNote();
            strings = StringMapper.split(reference, maxLineLength);

            extensionCount = strings.length;

            // Anzahl der Ergebniszeilen auf die übergebene Maximalanzahl begrenzen.
            extensionCount = Math.min(extensionCount, maxLines);

            // When the split already fits, the array is returned unchanged. Otherwise the trailing
            // pieces are dropped without an ellipsis: with 4 pieces and maxLines 2, extensionCount
            // becomes 2 and only pieces 0 and 1 are copied.
            if (extensionCount == strings.length)
            {
                result = strings;
            }
            else
            {
                // Ergebnis-Array initialisieren.
                result = new String[extensionCount];

                // Referenzen in das Ergebnis-Array umkopieren.
                System.arraycopy(strings, 0, result, 0, extensionCount);
            }
        }

        return result;
    }

    /**
     * Get the referenceNumbers for each remittance.
     *
     * @param generatePayment
     * @param checkOPPaymentDetails
     * @return
     */
    public static String getReferencesRowWithCheckPaymentDetails(GeneratePayment generatePayment, boolean checkOPPaymentDetails)
    {
        // Per remittance, takes the open item's direct-debit or payment details when
        // checkOPPaymentDetails is set and the details are not empty; otherwise it takes the
        // reference number. The ksef number is not consulted here, unlike getReference. Every '/'
        // inside a value becomes '-', so that '/' is left free to act as the separator.
        String[] referenceIDs;
        StringBuilder line;
        String paymentDetails;

        GeneratePaymentRemittance[] remittances = generatePayment.getGeneratePaymentRemittances();

        referenceIDs = new String[remittances.length];

        for (int i = 0; i < remittances.length; i++)
        {
            paymentDetails = remittances[i].getOpenItem().getDirectDebitOrPaymentDetails();
            if (checkOPPaymentDetails && (!StringMapper.isNullString(paymentDetails)))
            {
                referenceIDs[i] = StringMapper.replaceAllSubString(paymentDetails, "/", "-");
            }
            else
            {
                referenceIDs[i] = StringMapper.replaceAllSubString(remittances[i].getOpenItem().getReferenceNumber(), "/", "-");
            }
        }
        // Generate a single line string from the collection!
        line = new StringBuilder();
        // Joins all values with '/' and applies no length limit. For example, "A/1" and "B" become
        // "A-1/B". A payment without remittances yields the empty string.
        for (int i = 0; i < referenceIDs.length; i++)
        {
            line.append(referenceIDs[i]);
            if (i < (referenceIDs.length - 1))
            {
                line.append('/');
            }
        }
        return line.toString();
    }


    /**
     * Returns the payment details (references of the remittances) as a single line, limited by maxLineLength.
     *
     * @param gp
     * @param maxLineLength
     * @return
     */
    public static String getFixedPaymentDetailsAsString(GeneratePayment gp, int maxLineLength, boolean checkAdvice)
    {
        // Row 0 is the own-number row ending in a space; formatRemittancesToString then appends as
        // many following rows as fit into maxLineLength.
        String[] references = getReferencesRowsWithCheckAdvice(gp, checkAdvice);

        return formatRemittancesToString(references, maxLineLength);
    }

    /**
     * Get the references of a payment as String Array
     *
     * @param generatePayment
     * @param checkAdvice
     * @return
     */
    public static String[] getReferencesRowsWithCheckAdvice(GeneratePayment generatePayment, boolean checkAdvice)
    {
        // Always returns rows where row 0 holds the own number at the partner. The remaining rows
        // are either a single advice row or one row per remittance. The language used is the
        // default language of the personal account's company, not the language chosen by
        // getPaymentDetailsLanguage.
        GeneratePaymentRemittance[] remittances = generatePayment.getGeneratePaymentRemittances();

        // wenn die Zahlung als Avis behandelt wird, dann enthaelt Zeile 2: "s. Avis zur Zahlung vom <Datum>".
        Language language = generatePayment.getPersonalAccount().getAccountingCompany().getDefaultLanguage();
        // Advice stays false unless checkAdvice is set. With checkAdvice false, every remittance
        // gets its own row even when the entry limit is reached.
        boolean advice = false;

        if (checkAdvice)
        {
            advice = isAdvice(generatePayment);
        }

        // If the account has no own number at the partner, row 0 is built from the empty string
        // plus the trailing space.
        String ownNumberAtPartner = "";
        if (!StringMapper.isNullString(generatePayment.getPersonalAccount().getOwnNumberAtPartner()))
        {
            ownNumberAtPartner = getDTA_VerwZweck(language, 0) + " " + generatePayment.getPersonalAccount().getOwnNumberAtPartner();
        }
        String[] result;
        // Two rows in advice mode (own number plus advice text); otherwise one row per remittance
        // plus the own-number row, so the array always has at least one element.
        if (advice)
        {
            result = new String[2];
        }
        else
        {
            result = new String[remittances.length + 1];
        }

        result[0] = StringMapper.toString(ownNumberAtPartner + " ");
        if (advice)
        {
            // The advice row names the session's base payment date, formatted for the company
            // language, instead of listing the individual references.
            result[1] = getDTA_VerwZweck(language, 1) + " " + DateMapper.toString(language, generatePayment.getGeneratePaymentSession().getBaseDatePayment());
        }
        else
        {
            StringBuilder tmp = new StringBuilder();
            for (int i = 0; i < remittances.length; i++)
            {
                // A non-empty payment-details text replaces the whole row. Without it the row is
                // built as "reference discount settlement", separated by spaces, with both amounts
                // rounded to the payment currency. A reference "R/7" therefore starts the row as
                // "R-7".
                String paymentDetails = remittances[i].getOpenItem().getDirectDebitOrPaymentDetails();
                if (!StringMapper.isNullString(paymentDetails))
                {
                    tmp.append(StringMapper.replaceAllSubString(paymentDetails, "/", "-"));
                }
                else
                {
                    tmp.append(StringMapper.replaceAllSubString(getReference(remittances[i]), "/", "-"));
                    tmp.append(' ');
                    tmp.append(PaymentHelper.getFormattedAmount(remittances[i].getDiscountAmount(), generatePayment.getCurrency()));
                    tmp.append(' ');
                    tmp.append(PaymentHelper.getFormattedAmount(remittances[i].getSettlementAmount(), generatePayment.getCurrency()));
                }
                result[i + 1] = tmp.toString();
                // The builder is reused across the loop, so it must be emptied before the next
                // remittance; otherwise each row would repeat all earlier ones.
                tmp.delete(0, tmp.length());
                LOGGER.debug("ID  {}", result[i + 1]);
            }
        }
        return result;
    }

    /**
     * Returns the ksefNumer, if set. If no ksefNumber is set the referenceNumber of the open item will be returned.
     *
     * @param remittance
     * @return ksefNumber or referenceNumber
     */
    public static String getReference(GeneratePaymentRemittance remittance)
    {
        // The ksef number wins whenever it is non-empty. Only otherwise is the open item's
        // reference number used, so this method never returns payment-details text.
        String ksefNumber = remittance.getOpenItem().getKsefNumber();
        if (!StringMapper.isNullString(ksefNumber))
        {
            return ksefNumber;
        }
        return remittance.getOpenItem().getReferenceNumber();
    }

    /**
     * Checks if the payment should be printed as advice
     *
     * @param generatePayment
     * @return true, if the payment should be printed as advice, <br> otherwise false
     */
    public static boolean isAdvice(GeneratePayment generatePayment)
    {
        // Advice requires all of the following: a non-null split payment type with value 0, a
        // positive entry limit, and at least that many remittances. Every other split type gives
        // false without looking at the count.
        boolean result = false;

        GeneratePaymentSession gps = generatePayment.getGeneratePaymentSession();

        // Only for split payment type 0: advice if the number of remittances reaches the entry limit
        if (gps.getSplitPaymentType() != null && gps.getSplitPaymentType().value() == 0)
        {
            int entryLimit = generatePayment.getGeneratePaymentSession().getEntryLimit();

            // With an entry limit of 10, a payment with 12 remittances is an advice and one with 9
            // is not. An entry limit of 0 or less switches advice off entirely.
            if ((entryLimit > 0) && (generatePayment.getGeneratePaymentRemittances().length >= entryLimit))
            {
                result = true;
            }

        }
        return result;
    }


    /**
     * Get the referenceNumbers for a payment.
     *
     * @param payment
     * @return
     */
    private static String[] getReferencesRows(GeneratePayment payment, int maxLines, int maxLineLength)
    {
        // Uses only reference numbers: it ignores the ksef number and payment details, and turns
        // each '/' into '-'. The joined text is then cut to maxLines times maxLineLength, ending
        // in "...", and split into rows.
        String[] referenceIDs;

        GeneratePaymentRemittance[] remittances = payment.getGeneratePaymentRemittances();

        referenceIDs = new String[remittances.length];

        for (int i = 0; i < remittances.length; i++)
        {
            referenceIDs[i] = StringMapper.replaceAllSubString(remittances[i].getOpenItem().getReferenceNumber(), "/", "-");
        }

        return formatRemittancesToArray(referenceIDs, maxLineLength, maxLines, "/", "...");
    }

    /**
     * Format and transform an array of remittances to a string.
     *
     * @param references
     * @param maxLineLength
     * @return
     */

    private static String formatRemittancesToString(String[] references, int maxLineLength)
    {
        // Needs at least one element in references, because element 0 is always taken first even
        // if it alone exceeds maxLineLength; in that case the loop is skipped. A later reference
        // that does not fit is passed over, and the loop goes on with the next one.
        String reference;
        StringBuilder line;
        boolean nextIsLast;

        // move all references to a single line string!
        line = new StringBuilder();
        line.append(references[0]);
        // move as many references as possible into the single line buffer!
        if (line.length() < maxLineLength)
        {
            for (int i = 1; i < references.length; i++)
            {
                reference = references[i];
                // Worked example with limit 20 and references "K 1 ", "AAAA", "BBBB", "CCCC". "K 1
                // AAAA" has length 8, and the look-ahead check 8+4+4=16 fits, so '/' is added.
                // "BBBB" reaches 13, and the last-element check 13+4+1=18 fits, so '/' is added.
                // "CCCC" ends at 18, giving "K 1 AAAA/BBBB/CCCC".
                if ((line.length() + reference.length()) <= maxLineLength)
                {
                    line.append(reference);
                    if (line.length() < maxLineLength)
                    {
                        // allowed to add more than one referencenumber !!
                        if (i < (references.length - 1))
                        {
                            // The look-ahead reserves 1 character for a plain '/' when the next
                            // reference is the last one, and 4 characters for a possible "/..."
                            // otherwise. If the next reference would not fit, "/..." is appended
                            // and packing stops.
                            nextIsLast = (i + 1) == (references.length - 1);
                            // append INTERPUNCTION or END String
                            if ((line.length() + references[i + 1].length() + (nextIsLast ? 1 : 4)) > maxLineLength)
                            {
                                line.append("/...");

                                break;
                            }
                            else
                            {
                                line.append('/');
                            }
                        }
                    }
                }
            }
        }
        // Trimming removes the trailing space left by the own-number row when no reference
        // followed it.
        return StringMapper.toStringWithTrim(line.toString());
    }

    /**
     * Format and transform an array of remittances to an array of strings and each string own line.
     *
     * @param references
     * @param maxLineLength
     * @return
     */

    public static String[] formatRemittancesToArray(String[] references, int maxLineLength, int maxLines, String referenceSeparator, String endString)
    {
        String[] result;
        StringBuilder sb;
        String resultString;
        // The budget for the whole text is maxLineLength times maxLines. For example, 35 times 2
        // gives 70 characters, which are later cut into rows of maxLineLength.
        int maxLength = (maxLineLength * maxLines);

        sb = new StringBuilder();
        for (int i = 0; i < references.length; i++)
        {
            sb.append(references[i]);
            if (i < references.length - 1)
            {
                // No separator is added after an element that already ends with it. For this
                // reason the free-text first line, which gets its own '/', is not followed by
                // "//".
                if (!references[i].endsWith(referenceSeparator))
                {
                    sb.append(referenceSeparator);
                }
            }
        }
        resultString = sb.toString();
        // if the length is greater that maxLength reduce it ...
        if (resultString.length() > maxLength)
        {
            // Overlong text is cut so that, after endString is added, it is exactly maxLength
            // long. A 90-character text with budget 70 keeps its first 67 characters and gains
            // "...".
            resultString = resultString.substring(0, maxLength - endString.length()).concat(endString);
        }

        result = StringMapper.split(resultString, maxLineLength);
        return result;
    }


    /* ------------------------------------------------------------------------ */
    /* --- BankData, PostalAddress, IBAN, BIC collection from payment. -------- */
    /* ------------------------------------------------------------------------ */

    public static IBankData getBankData(Payment payment)
    {
        // Returns null unless the payment is a finance payment with a matching bank address of its
        // personal account.
        IBankData bankdata = null;
        IPersonalAccountBankAddress pabankadress = getPersonalAccountBankAddress(payment);

        if (pabankadress != null)
        {
            bankdata = getPersonalAccountBankAddress(payment).getBankData();
        }

        return bankdata;
    }

    public static String getBankDataBIC(Payment payment)
    {
        // Returns the empty string instead of null when no matching bank address or no bank data
        // is found, so callers can concatenate the result directly.
        String bic = "";
        IPersonalAccountBankAddress pabankadress = getPersonalAccountBankAddress(payment);

        if (pabankadress != null)
        {
            if (pabankadress.getBankData() != null)
            {
                bic = pabankadress.getBankData().getBIC();
            }
        }
        return bic;
    }

    public static IPostalAddress getPersonalAccountBankAddressAsPostalAddress(Payment payment)
    {
        // Returns null when no bank address matches. A matching address must carry bank data,
        // because getBankData is dereferenced without a check.
        IPostalAddress result = null;

        IPersonalAccountBankAddress personalAccountBankAddress = getPersonalAccountBankAddress(payment);
        if (personalAccountBankAddress != null)
        {
            result = personalAccountBankAddress.getBankData().getPostalAddress();
        }
        return result;
    }

    /**
     * Get a IPersonalAccountBankAddress entity from the payment data.
     *
     * @param payment
     * @return null if the payment is no finance payment or no bank address matches.
     */
    public static IPersonalAccountBankAddress getPersonalAccountBankAddress(Payment payment)
    {

        // Only finance payments have a personal account to match against. Arguments are passed by
        // position: getShortAddressOwner fills the ibanPayment parameter, so that value is what
        // gets compared with the bank data's getOtherReference.
        if (!payment.isFinancePayment())
        {
            return null;
        }
        FinancePayment financePayment = (FinancePayment) payment;

        return getPersonalAccountBankAddress(financePayment.getPersonalAccount(),
                payment.getBankAccountNumber(),
                payment.getShortAddressOwner(),
                payment.getSwift(),
                payment.getBankSortingCode(),
                payment.getPostChequeAccount(), financePayment.getSepaMandate(),
                financePayment.getSepaMandateDate());
    }

    /**
     * Matches the payment's bank fields against each bank address of the personal account, keeping
     * the matching address for each of seven criteria, and returns one by fixed priority. It
     * returns null for a null account, for no addresses, or when nothing matches. A null or empty
     * payment field never matches, because existentAndEqual checks it first.
     */
    public static IPersonalAccountBankAddress getPersonalAccountBankAddress
            (IPersonalAccount personalAccount,
             String bankAccountNumberPayment, String ibanPayment, String swiftPayment,
             String bankSortingCodePayment, String postChequeAccountPayment,
             String sepaMandatePayment, Date sepaMandateDatePayment)
    {
        IPersonalAccountBankAddress[] addresses = null;
        if (personalAccount != null)
        {
            addresses = personalAccount.getAllBankAddresses();
        }
        if ((addresses == null) || (addresses.length == 0))
        {
            return null;
        }
        IPersonalAccountBankAddress result = null, addressWithIbanAndAccountNumber = null, addressWithBankSortingCodeAndAccountNumber = null,
                addressWithSwiftAndAccountNumber = null, addressWithIban = null, addressWithIbanAndSwift = null, addressWithSepaMandatAndIban = null, addressWithPostChequeAccount = null;
        // Later addresses overwrite earlier ones for the same criterion, so when two addresses
        // share an IBAN the one later in getAllBankAddresses order is kept.
        for (IPersonalAccountBankAddress bankAddress : addresses)
        {

            if (existentAndEqual(ibanPayment, bankAddress.getBankData().getOtherReference()))
            {
                if (existentAndEqual(bankAccountNumberPayment, bankAddress.getAccountNumber()))
                {
                    addressWithIbanAndAccountNumber = bankAddress;
                }
            }
            if (existentAndEqual(bankSortingCodePayment, bankAddress.getBankData().getBankSortingCode()))
            {
                if (existentAndEqual(bankAccountNumberPayment, bankAddress.getAccountNumber()))
                {
                    addressWithBankSortingCodeAndAccountNumber = bankAddress;
                }
            }
            if (existentAndEqual(swiftPayment, bankAddress.getBankData().getSwift()))
            {
                if (existentAndEqual(bankAccountNumberPayment, bankAddress.getAccountNumber()))
                {
                    addressWithSwiftAndAccountNumber = bankAddress;
                }
            }
            if (existentAndEqual(ibanPayment, bankAddress.getBankData().getOtherReference()))
            {
                {
                    addressWithIban = bankAddress;
                }
            }

            if (existentAndEqual(swiftPayment, bankAddress.getBankData().getSwift()))
            {
                if (existentAndEqual(ibanPayment, bankAddress.getBankData().getOtherReference()))
                {
                    {
                        addressWithIbanAndSwift = bankAddress;
                    }
                }
            }

            if (existentAndEqual(sepaMandatePayment, bankAddress.getSepaMandate()))
            {
                if (existentAndEqual(ibanPayment, bankAddress.getBankData().getOtherReference()))
                {
                    // A mandate match also needs an equal IBAN and mandate date, as compared by
                    // DateHelper.equal. A payment without a mandate date still reaches that
                    // comparison when mandate and IBAN agree.
                    if (DateHelper.equal(bankAddress.getSepaMandateDate(), sepaMandateDatePayment))
                    {
                        addressWithSepaMandatAndIban = bankAddress;
                    }
                }
            }

            if (existentAndEqual(postChequeAccountPayment, bankAddress.getPostChequeAccount()))
            {
                {
                    addressWithPostChequeAccount = bankAddress;
                }
            }

        }
        // The priority order is: post cheque account, SEPA mandate with IBAN, IBAN with SWIFT,
        // IBAN alone, SWIFT with account number, sorting code with account number, and finally
        // IBAN with account number.
        if (addressWithPostChequeAccount != null)
        {
            result = addressWithPostChequeAccount;
        }
        else if (addressWithSepaMandatAndIban != null)
        {
            result = addressWithSepaMandatAndIban;
        }
        else if (addressWithIbanAndSwift != null)
        {
            result = addressWithIbanAndSwift;
        }
        else if (addressWithIban != null)
        {
            result = addressWithIban;
        }
        else if (addressWithSwiftAndAccountNumber != null)
        {
            result = addressWithSwiftAndAccountNumber;
        }
        else if (addressWithBankSortingCodeAndAccountNumber != null)
        {
            result = addressWithBankSortingCodeAndAccountNumber;
        }
        else if (addressWithIbanAndAccountNumber != null)
        {
            result = addressWithIbanAndAccountNumber;
        }
        return result;
    }


    private static boolean existentAndEqual(String value1, String value2)
    {
        // The check is asymmetric: only value1 is tested for being empty. So an empty payment
        // value gives false, while a non-empty one is compared with value2 through
        // StringMapper.equalWithTrim.
        boolean result = false;
        if (!StringMapper.isNullString(value1))
        {
            result = StringMapper.equalWithTrim(value1, value2);
        }
        return result;
    }


    /* -------------------------------------------------------------- */
    /* --- data related payment interface stuff.   ------------------ */
    /* -------------------------------------------------------------- */

    public static IBankAccount getIBankAccount(PaymentSession paymentSession)
    {
        return paymentSession.getIBankAccount();
    }

    /**
     * Get the personal accounts default bank address(es).
     *
     * @param pa may be null.
     * @return may be null if <code>pa</code> was null as well.
     */
    public static IPersonalAccountBankAddress getPersonalAccountDefaultBankAddress(PersonalAccount pa) throws
            BusinessDomainException
    {
        // A null account yields null. For a non-null account a default bank address is mandatory,
        // and its absence raises a domain exception naming the account code.
        IPersonalAccountBankAddress result = null;

        if (pa != null)
        {
            if (pa.getDefaultBankAddress() == null)
            {
                throw PersonalAccountExceptionMapper.makeDefaultBankAddressRequiredDomainException(pa.getCode());
            }
            result = pa.getDefaultBankAddress();
        }
        return result;
    }

    public static IPostalAddress getPersonalAccountDefaultBankAddressAsPostalAddress(PersonalAccount pa) throws
            BusinessDomainException
    {
        // Unlike getPersonalAccountDefaultBankAddress, pa must not be null here. The default
        // address must also have bank data for its postal address to be read.
        if (pa.getDefaultBankAddress() == null)
        {
            throw PersonalAccountExceptionMapper.makeDefaultBankAddressRequiredDomainException(pa.getCode());
        }
        return pa.getDefaultBankAddress().getBankData().getPostalAddress();
    }

    public static boolean isDirectDebit(PaymentSession paymentSession)
    {
        // Advance payment sessions are never direct debits. Every other session is cast to
        // GeneratePaymentSession, so any other session type passed here throws ClassCastException.
        boolean result = true;
        if (isAdvancePaymentSession(paymentSession))
        {
            result = false;
        }
        else
        {
            result = ((GeneratePaymentSession) paymentSession).getIsDirectDebit();
        }
        return result;
    }

    public static Payment[] getPayments(PaymentSession paymentSession, boolean isDirectDebit)
    {
        Payment[] result = null;
        if (isDirectDebit)
        {
            result = paymentSession.getPaymentsForDirectDebit();
        }
        else
        {
            result = paymentSession.getPaymentsForBacs();
        }
        return result;
    }


    public static Number[] getNoticeData(Payment[] payments)
    {

        // Returns three sums in fixed order: the payment amounts as a BigDecimal, then the sorting
        // codes and the account numbers, each as a BigInteger. For example, sorting codes "100"
        // and "250" give 350. BigInteger avoids overflow for long account numbers, but a string
        // that is not a plain decimal number after makeDecimalString makes new BigInteger throw
        // NumberFormatException.
        Number[] numbers = new Number[3];
        BigDecimal paymentSum = BigDecimal.ZERO;
        BigInteger bankSortingCodeSum = BigInteger.ZERO;
        BigInteger bankAccountNumberSum = BigInteger.ZERO;
        for (int j = 0; j < payments.length; j++)
        {

            paymentSum = paymentSum.add(payments[j].getAmount());
            bankSortingCodeSum = bankSortingCodeSum.add(new BigInteger(StringMapper.makeDecimalString(payments[j].getBankSortingCode())));
            bankAccountNumberSum = bankAccountNumberSum.add(new BigInteger(StringMapper.makeDecimalString(payments[j].getBankAccountNumber())));
        }
        numbers[0] = paymentSum;
        numbers[1] = bankSortingCodeSum;
        numbers[2] = bankAccountNumberSum;

        return numbers;

    }

    private static GeneratePaymentRemittance[] getRemittances(GeneratePayment payment)
    {
        // Returns null for a null payment, so getCustSupAddress can test the result instead of the
        // payment.
        if (payment == null)
        {
            return null;
        }
        return payment.getGeneratePaymentRemittances();
    }

    public static GeneratePayment getGeneratePayment(Payment payment)
    {
        if (payment.isGeneratePayment())
        {
            return (GeneratePayment) payment;
        }
        return null;
    }


    public static PersonalAccount getPersonalAccount(Payment payment)
    {
        if (payment.isFinancePayment())
        {
            return ((FinancePayment) payment).getPersonalAccount();
        }
        return null;
    }

    /**
     * Acquire the address from data related schema.
     *
     * @param payment
     * @return the deviating address if it is set, otherwise the default address.
     */
    public static CustSupAddress getCustSupAddress(Payment payment)
    {
        // Returns null for non-finance payments and for payments without a personal account. A
        // regular account yields its deviating address if set, otherwise its main address. A
        // one-off account yields an address only for generate payments, taken from the first
        // remittance's open item.
        CustSupAddress result = null;

        PersonalAccount pa = getPersonalAccount(payment);
        if (pa != null)
        {
            if (!pa.getOneOffAccount())
            {
                if (pa.getDeviatingAddress() == null)
                {
                    result = pa.getAddress();
                }
                else
                {
                    result = pa.getDeviatingAddress();
                }
            }
            else if (payment.isGeneratePayment())
            {
                GeneratePaymentRemittance[] remittances = getRemittances((GeneratePayment) payment);
                if (remittances != null)
                {
                    // Requires at least one remittance, because index 0 is read without a length
                    // check.
                    result = remittances[0].getOpenItem().getOneOffAccountAddress();
                }
            }
        }

        return result;
    }


    public static String getPaymentBankDeviatingOwner(Payment payment)
    {
        // Advance payments carry the deviating owner themselves. For all other payments it comes
        // from the bank address matched by getPersonalAccountBankAddress, or is the empty string
        // when none matches.
        if (payment.isAdvancePayment())
        {
            return ((AdvancePayment) payment).getDeviatingOwner();
        }
        else
        {
            IPersonalAccountBankAddress bankAddress = getPersonalAccountBankAddress(payment);
            return (bankAddress != null) ? bankAddress.getDeviatingOwner() : "";
        }
    }

    public static String getDTA_VerwZweck(Language language, int pos)
    {
        // Reads the text at index pos from the shared list in the given language. Positions 0 and
        // 1 are used by getReferencesRowsWithCheckAdvice.
        return mGeneratePaymentTextList.getString(language, pos);
    }


    /**
     * Builds the free payment details lines from the PaymentDetailsHolder.
     *
     * @param gp
     * @param paymentDetailsHolder
     * @param maxLineLength
     * @throws BusinessDomainException
     */
    public static String[] getFreePaymentDetailsAsArray(GeneratePayment gp, PaymentDetailsHolder paymentDetailsHolder, int maxLineLength, int maxLines) throws
            BusinessDomainException
    {
        // Builds the rows in this order. First comes line1, with placeholders filled from the
        // first remittance and '/' appended. Then comes exactly one of three blocks: the advice
        // note, the open items' own payment details, or line2n filled once per remittance. Finally
        // the rows are joined with '/' and cut to maxLines times maxLineLength.
        List<String> lineList = new ArrayList<String>();
        GeneratePaymentRemittance[] remittances = gp.getGeneratePaymentRemittances();
        Language language = getPaymentDetailsLanguage(gp);
        boolean advice = PaymentHelper.isAdvice(gp);
        String line1 = "";
        String line2n = "";
        String noteOnRemittanceAdvice = "";
        String resultString = "";
        // This delimiter is both appended to line1 and passed to formatRemittancesToArray, which
        // then skips adding a second '/' after line1.
        String DELIMITER = "/";

        if (paymentDetailsHolder != null)
        {
            if (paymentDetailsHolder.getLine1() != null)
            {
                // Each text is checked for a description in the chosen language before use, so a
                // missing translation stops the export with a domain exception instead of
                // producing empty details.
                checkLanguage(paymentDetailsHolder.getLine1(), language);
                line1 = paymentDetailsHolder.getLine1().getDescription(language);
                // Placeholders in line1 are always filled from the first remittance, so the
                // payment needs at least one remittance.
                resultString = PaymentDetailsHolder.replacePlaceholder(line1, remittances[0]);
                resultString = resultString.concat(DELIMITER);
                lineList.add(resultString);
            }
            // Advice is always evaluated here, not gated by a checkAdvice flag. The advice note
            // replaces all per-remittance rows only when a note is configured; otherwise the next
            // branches apply even for an advice.
            if (advice && paymentDetailsHolder.getNoteOnRemittanceAdvice() != null)
            {

                checkLanguage(paymentDetailsHolder.getNoteOnRemittanceAdvice(), language);
                noteOnRemittanceAdvice = paymentDetailsHolder.getNoteOnRemittanceAdvice().getDescription(language);
                lineList.add(PaymentDetailsHolder.replacePlaceholder(noteOnRemittanceAdvice, remittances[0]));
            }
            else if (paymentDetailsHolder.getAsPerOpenItem())
            {
                for (int i = 0; i < remittances.length; i++)
                {
                    resultString = remittances[i].getOpenItem().getDirectDebitOrPaymentDetails();
                    lineList.add(resultString);
                }
            }
            else if (paymentDetailsHolder.getLine2n() != null)
            {
                checkLanguage(paymentDetailsHolder.getLine2n(), language);
                line2n = paymentDetailsHolder.getLine2n().getDescription(language);
                for (int i = 0; i < remittances.length; i++)
                {
                    resultString = PaymentDetailsHolder.replacePlaceholder(line2n, remittances[i]);
                    lineList.add(resultString);
                }
            }
        }

        String[] result = new String[lineList.size()];
        lineList.toArray(result);
        return formatRemittancesToArray(result, maxLineLength, maxLines, DELIMITER, "...");
    }

    private static void checkLanguage(IRefusalReason line, Language language) throws BusinessDomainException
    {
        // Passes only when the description for the language is non-null and not an empty string.
        // Otherwise a domain exception naming the language code is thrown.
        if (line.getDescription(language) != null && !StringMapper.isNullString(line.getDescription(language)))
        {
            return;
        }
        throw RefusalReasonExceptionMapper.makeMissingDescriptionForLanguageDomainException(language.getCode());
    }

    /**
     * Uses the correspondence language of the address if it is used for localized strings,
     * otherwise the company's default language.
     *
     * @param gp
     * @return
     */
    public static Language getPaymentDetailsLanguage(GeneratePayment gp)
    {
        // Starts from the payment session company's default language. The correspondence language
        // of the address replaces it only when that language is set and marked as used for
        // localized strings.
        Language result = gp.getPaymentSession().getCompany().getDefaultLanguage();
        CustSupAddress custSupAddress = getCustSupAddress(gp);
        if ((custSupAddress == null) || (custSupAddress.getCorrespondenceLanguage() == null)
                || !custSupAddress.getCorrespondenceLanguage().isUsedForLocalizedString())
        {
            return result;
        }
        return custSupAddress.getCorrespondenceLanguage();
    }

    public static String getFreePaymentDetailsAsString(GeneratePayment payment, PaymentDetailsHolder paymentDetailsHolder, int maxLineLengthFreetext) throws
            BusinessDomainException
    {
        // Passing 1 as maxLines limits the whole free text to maxLineLengthFreetext characters,
        // with "..." at the end if it is longer. The rows are joined with a trailing space each,
        // which getFixedOrFreePaymentDetailsAsString trims away.
        String[] detalStrings = getFreePaymentDetailsAsArray(
                payment,
                paymentDetailsHolder,
                maxLineLengthFreetext,
                1);

        StringBuilder sb = new StringBuilder();
        for (String detail : detalStrings)
        {
            sb.append(detail).append(' ');
        }
        return sb.toString();
    }


    public static String getFixedOrFreePaymentDetailsAsString(
            Payment payment, int maxLineLength, boolean checkAdvice, PaymentDetailsHolder paymentDetailsHolder) throws BusinessDomainException
    {
        // Generate payments use fixed details when no holder is given and free details otherwise.
        // Any other payment uses its payment note. The result is trimmed in every case.
        String result = "";

        if (payment.isGeneratePayment())
        {
            GeneratePayment gp = (GeneratePayment) payment;
            if (paymentDetailsHolder == null)
            {
                result = getFixedPaymentDetailsAsString(gp, maxLineLength, checkAdvice);
            }
            else
            {
                result = getFreePaymentDetailsAsString(
                        gp, paymentDetailsHolder, maxLineLength);
            }
        }
        else
        {
            result = payment.getPaymentNote();
        }

        return StringMapper.toStringWithTrim(result);
    }


    public static String[] getFixedOrFreePaymentDetailsAsArray(
            Payment payment,
            int maxLineLength,
            int maxLines,
            PaymentDetailsHolder paymentDetailsHolder) throws BusinessDomainException
    {
        // When a holder is given but the payment is not a generate payment, neither branch runs,
        // and the initial one-element array is returned with a null entry.
        String[] result = new String[1];
        if (paymentDetailsHolder == null)
        {
            result = getFixedPaymentDetailsAsArray(payment, maxLines, maxLineLength);
        }
        else if (payment.isGeneratePayment())
        {
            result = getFreePaymentDetailsAsArray(
                    (GeneratePayment) payment, paymentDetailsHolder, maxLineLength, maxLines);
        }
        return result;
    }


    /**
     * Get the PaymentDetailsHolder defined in the options of the payment session.
     *
     * @param paymentSession
     * @return the PaymentDetailsHolder of the options, or null for other sessions,
     * bill sessions or sessions without options.
     */
    public static PaymentDetailsHolder getPaymentDetailsHolder(PaymentSession paymentSession)
    {
        // Returns a holder only for generate payment sessions that are neither bill payable nor
        // bill receivable and that have options. All other cases give null, which callers treat as
        // the fixed-details format.
        PaymentDetailsHolder result = null;


        if (isGeneratePaymentSession(paymentSession))
        {
            GeneratePaymentSession gps = (GeneratePaymentSession) paymentSession;
            if (gps.getIsBillPayable() || gps.getIsBillReceivable())
            {
                // do nothing
            }
            else
            {
                PaymentSessionOptions options =
                        ((GeneratePaymentSession) paymentSession).getOptions();
                if (options != null)
                {
                    result = options.getPaymentDetailsHolder();
                }
            }
        }
        return result;
    }


    /**
     * Returns the split EC transfer flag of a generate payment session.
     *
     * @param paymentSession
     * @return false if the session is no generate payment session.
     */
    public static boolean getSplitEcTransfer(PaymentSession paymentSession)
    {
        // Non-generate sessions have no split EC transfer flag, so false is returned for them.
        if (isGeneratePaymentSession(paymentSession))
        {
            return ((GeneratePaymentSession) paymentSession).getSplitEcTransfer();
        }
        else return false;
    }


    /**
     * Throws an exception if the current and the first payment session differ in being foreign payments.
     *
     * @param paymentSession : current payment session
     * @param firstPaymentSession : first payment session
     */
    public static void checkIsForeignPayment(PaymentSession paymentSession, PaymentSession firstPaymentSession)
    {
        // Used to keep all sessions of one export consistent. A session whose foreign-payment flag
        // differs from the first session's throws an application exception.
        if (paymentSession.getIsForeignPayment() != firstPaymentSession.getIsForeignPayment())
        {
            throw ExceptionMapper.makeApplicationException("Wrong payment type");
        }
    }

    public static String getFormattedAmount(BigDecimal amount, ICurrency currency)
    {
        // The amount is rounded by the currency first, so the text has the currency's precision.
        // currency must not be null.
        return BigDecimalMapper.toString(currency.round(amount));
    }


    /**
     * Get the first <code>GeneratePaymentRemittance</code>.... if the payment
     * contains remittances...
     *
     * @param payment
     * @return
     */
    public static GeneratePaymentRemittance getFirstRemittance(Payment payment)
    {
        // Returns null for non-generate payments and for payments whose remittance array is null
        // or empty.
        GeneratePaymentRemittance result = null;
        GeneratePayment gp = PaymentHelper.getGeneratePayment(payment);
        if (gp != null)
        {
            GeneratePaymentRemittance[] remittances = gp.getGeneratePaymentRemittances();
            if (remittances != null && remittances.length > 0)
            {
                result = remittances[0];
            }
        }
        return result;
    }

    /**
     * Test if the exported payments are foreign.
     * A split payment is not treated as foreign payment.
     *
     * @param exportPaymentSession
     * @return false if not a GeneratePaymentSession.
     */
    public static boolean isForeignPayment(PaymentSession exportPaymentSession)
    {
        // Evaluation stops at the instanceof test, so the casts below only run on generate payment
        // sessions.
        return isGeneratePaymentSession(exportPaymentSession) &&
                ((GeneratePaymentSession) exportPaymentSession).getIsForeignPayment() &&
                !(((GeneratePaymentSession) exportPaymentSession).isSplitPayment());
    }

    /**
     * A direct debit from a Swiss bank account to a payer in Liechtenstein in Swiss francs runs
     * through the Swiss system and is not foreign.
     */
    public static boolean isSwissDirectDebitForLiechtenstein(ICountry bankCountry, ICountry otherCountry, ICurrency currency)
    {
        // All three arguments must be non-null. The country and currency codes are compared
        // without regard to case.
        return bankCountry != null && otherCountry != null && currency != null
                && "CH".equalsIgnoreCase(bankCountry.getIsoCode())
                && "LI".equalsIgnoreCase(otherCountry.getIsoCode())
                && "CHF".equalsIgnoreCase(currency.getCode());
    }

    public static boolean isGeneratePaymentSession(PaymentSession paymentSession)
    {
        // instanceof is false for null, so a null session counts as neither session type.
        return (paymentSession instanceof GeneratePaymentSession);
    }

    public static boolean isAdvancePaymentSession(PaymentSession paymentSession)
    {
        return (paymentSession instanceof AdvancePaymentSession);
    }

    /**
     * Builds an output line from the given fields.
     *
     * @param fieldList not null
     * @return the output line containing the fields.
     */
    public static OutputLine getOutputLine(List<OutputField> fieldList)
    {
        // Copies the fields into an array in list order; the OutputLine is built from that array.
        OutputField[] result = new OutputField[fieldList.size()];
        fieldList.toArray(result);
        return new OutputLine(result);
    }

    /**
     * The company's base currency serving as source currency for the
     * requested amount precision.
     *
     * @param paymentSession
     * @return
     */
    public static ICurrency getBaseCurrency(PaymentSession paymentSession)
    {
        // Only generate and advance payment sessions have an accounting company here. Any other
        // session, including null, yields null.
        if (isGeneratePaymentSession(paymentSession))
        {
            AccountingCompany company =
                    ((GeneratePaymentSession) paymentSession).getAccountingCompany();
            return company.getFinanceSetup().getBaseCurrency();
        }
        else if (isAdvancePaymentSession(paymentSession))
        {
            AccountingCompany company =
                    ((AdvancePaymentSession) paymentSession).getAccountingCompany();
            return company.getFinanceSetup().getBaseCurrency();
        }
        else
        {
            return null;
        }

    }

    public static String formatSWIFTForMulticash(String swift)
    {
        // Both branches aim at a width of 12 characters: a code of up to 8 characters goes into an
        // 8-wide TextField followed by the four characters "AXXX", and a longer code goes into a
        // 12-wide TextField. Null or empty input gives the empty string.
        String result = "";
        if (!StringMapper.isNullString(swift))
        {
            if (swift.length() <= 8)
            {
                result = new TextField(8, 'X', true, 0, swift).getAsString();
                result = result.concat("AXXX");
            }
            else
            {
                result = new TextField(12, 'X', true, 0, swift).getAsString();
            }
        }
        return result;
    }


    // Dieser Code splittet die Payments in Gruppen nach AWV Code auf

    public static Payment[] splitAWVCodes(Payment[] payments) throws BusinessDomainException
    {

        // An empty array is returned as the same instance, without building a new one.
        if (payments.length <= 0)
        {
            return payments;
        }

        Payment[] result;
        List<Payment> resultList = new ArrayList<Payment>();

        for (Payment payment : payments)
        {
            if (payment.isGeneratePayment())
            {
                // The map is a TreeMap, so each payment produces one new payment per AWV code in
                // ascending code order. The blank key used for remittances without a code sorts
                // before any code starting with a character above a space.
                Map<String, List<GeneratePaymentRemittance>> serviceTypeAWVMap = getAWVRemittancesMap(payment);
                Iterator<Map.Entry<String, List<GeneratePaymentRemittance>>> iter = serviceTypeAWVMap.entrySet().iterator();
                Map.Entry<String, List<GeneratePaymentRemittance>> entry = null;
                List<GeneratePaymentRemittance> newRemittanceList = null;
                GeneratePaymentRemittance[] newRemittances = null;
                GeneratePayment newPayment = null;
                BigDecimal newAmount = null;
                while (iter.hasNext())
                {
                    entry = iter.next();

                    // Each group gets a read-only copy of the original payment without
                    // remittances, which is then given only that group's remittances. The original
                    // payment itself is not added to the result.
                    newPayment = ((GeneratePayment) payment).getAReadOnlyCopyWithoutRemittances();
                    newRemittanceList = entry.getValue();
                    newRemittances = new GeneratePaymentRemittance[newRemittanceList.size()];
                    newRemittances = newRemittanceList.toArray(newRemittances);
                    newPayment.setGeneratePaymentRemittances(newRemittances);

                    // The EC amount of each new payment is the sum of settlement minus discount
                    // over its group. For example, remittances with code A at 100 (discount 2) and
                    // A at 30, plus B at 50, give payments of 128 for A and 50 for B.
                    newAmount = BigDecimal.ZERO;
                    for (GeneratePaymentRemittance remittance : newRemittances)
                    {
                        newAmount = newAmount.add(remittance.getSettlementAmount());
                        // A null or zero discount is skipped, so null discounts do not reach
                        // subtract.
                        if (!BigDecimalMapper.isZeroOrNull(remittance.getDiscountAmount()))
                        {
                            newAmount = newAmount.subtract(remittance.getDiscountAmount());
                        }
                    }

                    newPayment.setECAmount(newAmount);
                    resultList.add(newPayment);

                }
            }
            else
            {
                // a payment that is not a generate payment has no remittances to split and is kept as it is
                resultList.add(payment);
            }
        }
        result = new Payment[resultList.size()];
        result = resultList.toArray(result);

        return result;

    }

    private static void updateAWVTotalAmountsMap(Map<String, BigDecimal> map, GeneratePaymentRemittance remittance) throws BusinessDomainException
    {
        // Remittances whose open item has no AWV service type, or an empty code, are collected
        // under a key of three spaces.
        String key = "   ";
        if (remittance.getOpenItem().getServiceTypeAWV() != null &&
                !StringMapper.isNullString(remittance.getOpenItem().getServiceTypeAWV().getAWVCode()))
        {
            key = remittance.getOpenItem().getServiceTypeAWV().getAWVCode();
        }
        // Each remittance contributes its settlement amount minus any non-zero discount to the
        // running total of its AWV code.
        BigDecimal paymentAmount = remittance.getSettlementAmount();
        if (!BigDecimalMapper.isZeroOrNull(remittance.getDiscountAmount()))
        {
            paymentAmount = paymentAmount.subtract(remittance.getDiscountAmount());
        }
        BigDecimal amount = null;
        if (map.containsKey(key))
        {
            amount = map.get(key);
            amount = amount.add(paymentAmount);
            map.remove(key);
            map.put(key, amount);
        }
        else
        {
            map.put(key, paymentAmount);
        }

    }

    private static void updateAWVRemittanceMap(Map<String, List<GeneratePaymentRemittance>> map, GeneratePaymentRemittance remittance)
            throws BusinessDomainException
    {
        // Uses the same three-space key as the totals map, so both maps group remittances
        // identically. The list stored in the map is extended in place, which keeps remittances in
        // payment order.
        String key = "   ";
        if (remittance.getOpenItem().getServiceTypeAWV() != null &&
                !StringMapper.isNullString(remittance.getOpenItem().getServiceTypeAWV().getAWVCode()))
        {
            key = remittance.getOpenItem().getServiceTypeAWV().getAWVCode();
        }
        List<GeneratePaymentRemittance> remittances = null;
        if (map.containsKey(key))
        {
            remittances = map.get(key);
            remittances.add(remittance);
        }
        else
        {
            remittances = new ArrayList<GeneratePaymentRemittance>();
            remittances.add(remittance);
            map.put(key, remittances);
        }

    }

    public static Map<String, BigDecimal> getAWVTotalAmountsMap(Payment payment) throws BusinessDomainException
    {
        // Returns per-code totals in ascending code order. A payment that is not a generate
        // payment yields an empty map.
        Map<String, BigDecimal> result = new TreeMap<String, BigDecimal>();
        GeneratePaymentRemittance[] remittances = null;

        if (payment.isGeneratePayment())
        {
            remittances = getGeneratePayment(payment).getGeneratePaymentRemittances();
            for (GeneratePaymentRemittance remittance : remittances)
            {
                updateAWVTotalAmountsMap(result, remittance);
            }
        }
        return result;
    }

    public static Map<String, List<GeneratePaymentRemittance>> getAWVRemittancesMap(Payment payment) throws BusinessDomainException
    {
        // Returns the remittances grouped by AWV code in ascending code order. A payment that is
        // not a generate payment yields an empty map, so splitAWVCodes produces no payments from
        // it.
        Map<String, List<GeneratePaymentRemittance>> result = new TreeMap<String, List<GeneratePaymentRemittance>>();
        GeneratePaymentRemittance[] remittances = null;

        if (payment.isGeneratePayment())
        {
            remittances = getGeneratePayment(payment).getGeneratePaymentRemittances();
            for (GeneratePaymentRemittance remittance : remittances)
            {
                updateAWVRemittanceMap(result, remittance);
            }
        }
        return result;
    }

    public static TranslateableResourceList getGeneratePaymentTextList()
    {
        // Returns the shared list object itself, not a copy.
        return mGeneratePaymentTextList;
    }

    /* --- Konversion der Eingabetexte ---------------------------- */

    public static String convertChar(String stringValue)
    {
        // Passes the characters of the text to UnicodeCharacterEscapeHandler.checkField. A null
        // stringValue throws NullPointerException at toCharArray.
        return new UnicodeCharacterEscapeHandler().checkField(stringValue.toCharArray());
    }

    /**
     * Get the iban in print format.
     *
     * @param validIBAN valid IBAN
     * @return the valid iban in print format if an valid iban exists, otherwise the validIBAN
     */
    public static String getIbanForPrintFormat(String validIBAN)
    {
        // The input is returned unchanged when it is null, empty or not accepted by the IBAN
        // factory.
        String result = validIBAN;
        if (!StringMapper.isNullString(validIBAN))
        {
            IBAN iban = getIban(validIBAN);
            if (iban != null)
            {
                result = iban.toPrintFormat();
            }
        }
        return result;
    }

    /**
     * Get the iban in electronic format.
     *
     * @param validIBAN valid IBAN
     * @return the valid iban in electronic format if an valid iban exists, otherwise the validIBAN
     */
    public static String getIbanForElectronicFormat(String validIBAN)
    {
        // Same fallback as the print format: the raw input comes back when it cannot be parsed.
        String result = validIBAN;
        if (!StringMapper.isNullString(validIBAN))
        {
            IBAN iban = getIban(validIBAN);
            if (iban != null)
            {
                result = iban.toElectronicFormat();
            }
        }
        return result;
    }

    private static IBAN getIban(String ibanString)
    {
        // The factory is looked up as a bean on every call. Any exception from lookup or parsing
        // is printed and turned into null, which makes the format methods fall back to the raw
        // string.
        try
        {
            IBANFactory factory = UtilitiesManager.getBean("ibanFactory", IBANFactory.class);
            return factory.create(ibanString, false);
        }
        catch (Exception e)
        {
            ExceptionMapper.printException(e);
            return null;
        }
    }

    public static boolean checkSepaSwift(String swift, BankAccount bankAccountMachine, ICountry paymentBank)
    {
        // A non-empty SWIFT code always passes. Without one, the payment is accepted only if both
        // the payment bank country and the machine bank country are known and are equal or both
        // belong to SEPA; a missing country gives false.
        boolean result = true;
        if (StringMapper.isNullString(swift))
        {
            result = false;
            // bankAccountMachine is only read when the SWIFT code is empty, and must then be
            // non-null.
            ICountry machineBank = bankAccountMachine.getCountry();
            if (paymentBank == null || machineBank == null)
            {
                result = false;
            }
            else
            {
                if (paymentBank.equals(machineBank))
                {
                    result = true;
                }
                else if (isSepaCountry(paymentBank) && isSepaCountry(machineBank))
                {
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean isSepaPayment(FinancePaymentSession paymentSession, BankAccount bankAccountMachine, ICurrency paymentCurrency, ICountry paymentBank, String paymentIban, String paymentSwift, String paymentSepaMandate, Date paymentSepaMandateDate)
    {
        // A SEPA payment needs the basic criteria, a non-empty IBAN and a passing SWIFT check. A
        // direct debit additionally needs the company's unique creditor ident, a mandate date and
        // a mandate reference, or it is treated as not SEPA.
        boolean isSEPA = meetsBasicSepaCriteria(paymentSession, paymentCurrency, bankAccountMachine, paymentBank) && !StringMapper.isNullString(paymentIban)
                && checkSepaSwift(paymentSwift, bankAccountMachine, paymentBank);

        if (isSEPA && isDirectDebit(paymentSession) &&
                (StringMapper.isNullString(paymentSession.getAccountingCompany().getUniqueCreditorIdent()) || paymentSepaMandateDate == null || StringMapper.isNullString(paymentSepaMandate)))
        {
            isSEPA = false;
        }
        return isSEPA;
    }

    public static boolean meetsBasicSepaCriteria(FinancePaymentSession paymentSession, ICurrency paymentCurrency,
                                                 BankAccount bankAccountMachine, ICountry paymentBank)
    {
        // Extract conditions into named variables for better readability
        boolean isEuro = paymentCurrency.isTheEuro();
        // All five values are computed before they are combined, so paymentCurrency and
        // bankAccountMachine must be non-null even when the session flag alone would decide false.
        // A payment from a Swiss machine bank to a Swiss bank is excluded even when everything
        // else fits.
        boolean machineGeneratesSepa = bankAccountMachine.getGenerateSepa();
        boolean paymentBankIsSepaCountry = isSepaCountry(paymentBank);
        boolean isNotSwissDomesticPayment = !isSwissDomesticPayment(bankAccountMachine, paymentBank);
        boolean paymentSessionGeneratesSepa = paymentSession.getGenerateSepa();

        // Combine conditions in a more readable way
        return paymentSessionGeneratesSepa && isEuro && machineGeneratesSepa && paymentBankIsSepaCountry && isNotSwissDomesticPayment;
    }

    /**
     * Check if the given <code>country</code> is belonging to the SEPA area.
     *
     * @param country
     * @return true if the Countryfield SepaCode is filled for the <code>country</code>.
     */
    public static boolean isSepaCountry(ICountry country)
    {
        // A null country is never a SEPA country. Otherwise membership depends only on the
        // country's SEPA code being set.
        return country != null && country.hasSepaCodeSet();
    }

    // A payment is Swiss domestic if both the machine bank and the payment bank are in Switzerland
    private static boolean isSwissDomesticPayment(BankAccount bankAccountMachine, ICountry paymentBank)
    {
        return CountryHelper.isCH(bankAccountMachine.getCountry()) && CountryHelper.isCH(paymentBank);
    }

    /**
     * Checks whether the open item is a credit note for the given session:
     * a debit item in a payment session, or a credit item otherwise.
     */
    public static boolean isCreditNote(final GeneratePaymentSession session, final OpenItem openItem)
    {
        final boolean isDebit = openItem.getIsDebit();
        boolean isCreditNote;

        // The session type inverts the meaning of the debit flag. In a payment session a debit
        // item is the credit note; in any other session a credit item is.
        if (session.isPayment())
        {
            isCreditNote = isDebit;
        }
        else
        {
            isCreditNote = !isDebit;
        }

        return isCreditNote;
    }

    /**
     * return the fileUnique reference from sequenceNumber
     * for direct debit instruction files
     *
     * @param paymentSession
     * @return
     */
    public static String getFileUniqueReferenceViaSequenceNumber(PaymentSession paymentSession) throws BusinessDomainException
    {
        // The bank account is reloaded by object id to read its direct-debit file sequence. A
        // missing sequence is reported with the bank account code before the financial year is
        // looked up.
        BankAccountPersistencyManager bankAccountPersistencyManager = UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class);
        ISequenceNo sequenceNo = bankAccountPersistencyManager.getBankAccount(paymentSession.getIBankAccount().getObjectid()).getSequenceNoDirectDebitFile();

        // sequenceNo may be null
        if (sequenceNo == null)
        {
            throw FinancePaymentExceptionMapper.makeMissingSequenceNoForDirectDebitInstructionFileDomainException(paymentSession.getIBankAccount().getCode());
        }
        // The financial year is the one of the accounting company that contains the session's
        // creation date. Without such a year a domain exception is thrown; otherwise getNextNumber
        // returns the reference for that year and date.
        Date referenceDate = paymentSession.getCreationDate();
        AccountingCompany ac = AccountingCompanyPersistencyManager.getAccountingCompany(paymentSession.getIBankAccount().getCompany().getObjectid());
        FinancialYear fy = ac.getFinancialYear(referenceDate);
        if (fy == null)
        {
            throw PaymentExceptionMapper.makeNoFinancialYearDomainException();
        }
        return sequenceNo.getNextNumber(fy, referenceDate, false);
    }

    public static ICustSupAddress getAddress(Payment payment)
    {
        // Differs from getCustSupAddress in two ways: a regular account always yields its main
        // address, with any deviating address ignored, and a one-off account yields the generate
        // payment's one-off address rather than the first remittance's open item address.
        if (!payment.isFinancePayment())
        {
            return null;
        }

        PersonalAccount personalAccount = ((FinancePayment) payment).getPersonalAccount();

        if (personalAccount == null)
        {
            return null;

        }

        else if (!personalAccount.getOneOffAccount())
        {
            return personalAccount.getAddress();
        }

        else if (payment.isGeneratePayment())
        {
            return ((GeneratePayment) payment).getOneOffAddress();
        }
        return null;
    }

    /* ---- Handle Payments Distribution on Payment Sessions ---- */

    /**
     * Collects the direct debit or bacs payments of all given payment sessions.
     *
     * @param paymentSessions
     * @return the payments of all sessions.
     */
    public static List<Payment> getPayments(PaymentSession[] paymentSessions, boolean directDebit)
    {
        // Concatenates the payments in session order and, within each session, in the order
        // returned by the direct-debit or bacs accessor.
        return Arrays.stream(paymentSessions)
                .flatMap(paymentSession -> Arrays.stream(getPayments(paymentSession, directDebit)))
                .collect(Collectors.toList());
    }


    /**
     * sums the amount of payments - utility method
     *
     * @param payments
     * @return
     */
    public static BigDecimal getTotalOfPayments(List<Payment> payments)
    {
        // Adds each amount through BigDecimalMapper.add. An empty list yields zero.
        BigDecimal totalOfPayments = BigDecimal.ZERO;
        for (Payment payment : payments)
        {
            totalOfPayments = BigDecimalMapper.add(totalOfPayments, payment.getAmount());
        }
        return totalOfPayments;
    }

    /**
     * Return the execution date.
     * In present, current date if not defined.
     *
     * @param paymentSessions sessions with the same execution date.
     * @return execution date.
     */
    public static Date getExecuteDate(PaymentSession[] paymentSessions)
    {
        // Only the first session is consulted, since all sessions are expected to share the
        // execution date. Without a set date, today is returned; a null or empty array gives null.
        if (paymentSessions == null || paymentSessions.length == 0)
        {
            return null;
        }
        return paymentSessions[0].getExecuteDate() != null ? paymentSessions[0].getExecuteDate() : DateHelper.today();
    }
}

/*
 * Builds one comma-separated output line per payment for a bank transfer or direct debit file from
 * one or more payment sessions. The constructor reads the shared settings from the first session:
 * the direct debit flag, the execution date and the company bank account with its ledger code. It
 * then collects the payments of all sessions, sorts them with PliPaymentSessionComparator and
 * turns each into an OutputLine through createPaymentLine. Text fields are wrapped in double
 * quotes, and their sub-lines are joined with "|". getDataLines returns the finished lines; the
 * headline and endline are always null.
 */
package pl.dravodor.accounting.domain.payment.pli;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.AdvancePayment;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.SplitPaymentPLHelper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.domain.textoutput.BigDecimalField;
import com.dravodor.serverbase.domain.textoutput.IntegerField;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PliPaymentSessionLineGeneratorImpl implements LineGenerator {

    /**
     * Maximum length of one sub-line in names, reference lists and split payment details.
     */
    private static final int MAX_LENGHT_OF_PAYMENT_DETAILS_LINE = 35;
    /**
     * Split payment details are padded with separators up to this many sub-lines, counted as
     * separators rather than pieces.
     */
    private static final int NUMBER_OF_SPLIT_PAYMENT_DETAILS_LINES = 4;
    private static final String QUOTATION_MARK = String.valueOf('"');
    private static final String LINE_SEPARATOR = "|";
    private static final LineSeparator FIELD_SEPARATOR = new LineSeparator(',');
    /**
     * Text placed after each reference number; a space is used instead when isKronospanPL is true.
     */
    private static final String REFERENCE_NO_SEPARATOR_DEFAULT = ";";
    private static final String REFERENCE_NO_SEPARATOR_KRONOSPAN_PL = " ";
    /**
     * One line per payment in sorted order; stays null when the sessions hold no payments.
     */
    private OutputLine[] mDataLines;
    private final boolean mIsDirectDebit;
    private Date mExecutionDate;
    private final AccountingCompany mCompany;
    private final String mCompanyBankSortingCode;
    private final String mCompanyBankAccountNumber;
    private final String mCompanyBankAccountCode;
    private BigDecimal mPaymentSum;
    private BigInteger mBLZSum;
    private BigInteger mKontoSum;
    private final OutputCharacterConverter characterConverter = new PliCharacterConverter();
    private final boolean isKronospanPL;

    /**
     * Settings come only from paymentSessions[0], so an empty array throws
     * ArrayIndexOutOfBoundsException. Later sessions contribute only their payments.
     */
    public PliPaymentSessionLineGeneratorImpl(PaymentSession[] paymentSessions) {

        mIsDirectDebit = PaymentHelper.isDirectDebit(paymentSessions[0]);

        // The execution date falls back to the session's creation date when none is set; every
        // line uses this single date.
        mExecutionDate = paymentSessions[0].getExecuteDate();
        if (mExecutionDate == null) {
            mExecutionDate = paymentSessions[0].getCreationDate();
        }

        mPaymentSum = BigDecimalMapper.ZERO;
        mBLZSum = BigInteger.ZERO;
        mKontoSum = BigInteger.ZERO;

        IBankAccount bankAccount = paymentSessions[0].getIBankAccount();
        mCompany = (AccountingCompany)bankAccount.getCompany();
        isKronospanPL = bankAccount.getCompany().getJurisdictionType() == JurisdictionType.PL && ISoftware.isKronospan();

        // confirm origin bank accounts data
        mCompanyBankSortingCode = new TextField(8, '0', true, 0, bankAccount.getBankSortingCode()).getAsString();
        mCompanyBankAccountNumber = bankAccount.getBankAccountNumber();

        // The persisted BankAccount is loaded by object id only to reach its nominal ledger
        // account code. That code appears in parentheses in the payment details.
        BankAccount ba = (
            UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class)).
            getBankAccount(bankAccount.getObjectid());
        mCompanyBankAccountCode = ba.getNominalAccount().getNominalLedgerAccount().getCode();

        List<Payment> paymentList = new ArrayList<Payment>();

        for (int i = 0; i < paymentSessions.length; i++) {
            // The direct debit flag of the first session decides which payments are taken from
            // every session.
            Payment[] payments = PaymentHelper.getPayments(paymentSessions[i], mIsDirectDebit);
            for (int j = 0; j < payments.length; j++) {
                paymentList.add(payments[j]);

                // update sums
                for (int k = 0; k < payments.length; k++) {
                    mPaymentSum = mPaymentSum.add(payments[k].getAmount());
                    mBLZSum = mBLZSum.add(new BigInteger(StringMapper.makeDecimalString(payments[k].getBankSortingCode())));
                    mKontoSum = mKontoSum.add(new BigInteger(StringMapper.makeDecimalString(payments[k].getBankAccountNumber())));
                }
            }
        }
        // With no payments, mDataLines is never created and getDataLines returns null.
        if (!paymentList.isEmpty()) {

            paymentList = sortPaymentList(paymentList);


            mDataLines = new OutputLine[paymentList.size()];


            Iterator<Payment> it = paymentList.iterator();

            int i = 0;

            while (it.hasNext()) {
                Payment payment = it.next();
                mDataLines[i] = createPaymentLine(payment);
                i++;
            }
        }
    }



    /**
     * Sorts the given list in place and returns the same list instance.
     */
    private List<Payment> sortPaymentList(List<Payment> paymentList) {

        Collections.sort(paymentList, PliPaymentSessionComparator.getPliPaymentSessionComparator());

        return paymentList;
    }



    /**
     * Null strings, as judged by StringMapper.isNullString, become "". Double quotes become
     * apostrophes and commas become spaces, because fields are quoted and comma-separated. A
     * newline becomes the "|" sub-line separator. Other control characters and backslashes become
     * spaces. For example, A "B", C turns into A 'B'  C before the character conversion.
     */
    private String getCheckedFieldValue(String value) {

        if (StringMapper.isNullString(value)) {
            return "";
        }

        value = value.replace(String.valueOf('\"'), "'");
        value = value.replace(',', ' ');
        value = value.replace('\b', ' ');
        value = value.replace('\t', ' ');
        value = value.replace('\n', '|');
        value = value.replace('\f', ' ');
        value = value.replace('\r', ' ');
        value = value.replace('\\', ' ');

        return characterConverter.convert(value);
    }



    /**
     * Fields are added in a fixed order with a separator between them. The transaction type is 110
     * for transfers and 220 for direct debits, and it also selects the code written after the
     * booking text.
     */
    private OutputLine createPaymentLine(Payment payment) {

        List<OutputField> fieldList = new LinkedList<OutputField>();

        int transactionType = 110;
        if (mIsDirectDebit) {
            transactionType = 220;
        }

        // Transaktionstyp
        fieldList.add(new IntegerField(3, '0', false, transactionType));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Datum
        String s = new SimpleDateFormat("yyyyMMdd").format(mExecutionDate);
        fieldList.add(new TextField(8, ' ', true, 0, s));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Betrag

        BigDecimalField amount = new BigDecimalField(15, '0', false, 0, ' ',
                                                     payment.getAmount().setScale(2).
                                                     multiply(BigDecimal.valueOf(100)));
        // The amount is written in minor units: setScale(2) then multiply by 100, so 12.5 becomes
        // 1250.00. setScale(2) without a rounding mode throws ArithmeticException if the amount
        // has more than two decimal places.
        fieldList.add(amount);

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Bankleitzahl (Auftraggeberseite)
        fieldList.add(new TextField(8, '0', true, 0, mCompanyBankSortingCode));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Kontoart (0 bei IBAN, 1 sonst)
        fieldList.add(new IntegerField(1, '0', false, 0));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Kontonummer/IBAN (Auftraggeberseite)
        s = QUOTATION_MARK.concat(mCompanyBankAccountNumber).concat(QUOTATION_MARK);
        // The account number is wrapped in quotes with concat, so it must not be null; the same
        // holds for the payee account below.
        fieldList.add(new TextField(s));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Kontonumemr (Empfängerseite)
        s = QUOTATION_MARK.concat(payment.getBankAccountNumber()).concat(QUOTATION_MARK);
        fieldList.add(new TextField(s));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Name und Adresse (Auftraggeber)
        fieldList.add(new TextField(getAddressString(mCompany.getCurrentAddress().getPostalAddress())));

        // Trennzeichen
        fieldList.add(FIELD_SEPARATOR);

        // Name und Adresse (Begünstigter)
        fieldList.add(new TextField(getAddressString(payment.getPostalAddress())));

        // Trennzeichen
        fieldList.add(FIELD_SEPARATOR);

        // IBAN
        fieldList.add(new IntegerField(1, '0', false, 0));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Bankleitzahl
        fieldList.add(new TextField(8, '0', true, 0, payment.getBankSortingCode()));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Referenznummer, Zahlungszweck
        fieldList.add(new TextField(getPaymentDetails(payment)));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Kontobezeichnung (Auftraggeberseite)
        fieldList.add(new TextField(2,'"',true, 0, QUOTATION_MARK));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Kontobezeichnung (Begünstigter)
        fieldList.add(new TextField(2,'"',true, 0, QUOTATION_MARK));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Buchungstext
        s = "";
        fieldList.add(new TextField(s));

        // Data/Code/Feld nach der Buchungstext
        if (transactionType == 110) {
            // A transfer gets code 53 when it is a split payment and 51 otherwise; a direct debit
            // gets 01.
            if (isSplitPayment(payment)) {
                s = "53"; //Split payment                
            } else {
                s = "51";
            }
        } else if (transactionType == 220) {
            s = "01";
        }
        fieldList.add(new TextField(QUOTATION_MARK.concat(s).concat(QUOTATION_MARK)));

        // Trennzeichen (,)
        fieldList.add(FIELD_SEPARATOR);

        // Data/Code/Feld nach der Buchungstext
        fieldList.add(new TextField(2,'"',true, 0, QUOTATION_MARK));        

        // OutputLine takes an array, so the list is copied into one of exactly its size.
        OutputField[] result = new OutputField[fieldList.size()];
        fieldList.toArray(result);

        return new OutputLine(result);
    }



    /**
     * Produces four "|"-joined sub-lines: the first 35 characters of the name, the rest of the
     * name, the street, and the postal code plus town. The whole string is cleaned and quoted. A
     * 40-character name, for example, yields a 35-character first part and a 5-character second
     * part. The second part is not shortened here.
     */
    private String getAddressString(PostalAddress postalAddress) {

        // name (split into two lines), street, postal code and town
        String name = postalAddress.getName();
        String name1 = name;
        String name2 = "";
        if (name.length() > MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
            name1 = name.substring(0, MAX_LENGHT_OF_PAYMENT_DETAILS_LINE);
            name2 = name.substring(MAX_LENGHT_OF_PAYMENT_DETAILS_LINE);
        }

        String street = new TextField(35, '0', true, 0, postalAddress.
            getStreet()).getText();
        String postalCodeAndTown = new TextField(35, '0', true, 0, postalAddress.
            getPostalCode() + " " + postalAddress.getTown()).getText();

        // The separators are joined before cleaning; getCheckedFieldValue leaves "|" untouched, so
        // the sub-line breaks survive.
        String result = getCheckedFieldValue(name1.
            concat(LINE_SEPARATOR).concat(name2).concat(LINE_SEPARATOR).concat(street).
            concat(LINE_SEPARATOR).concat(postalCodeAndTown));

        return formatTextField(result);
    }



    /**
     * Any payment that is not a GeneratePayment is cast to AdvancePayment, which throws
     * ClassCastException for other types.
     */
    private String getPaymentPurpose(Payment payment) {

        String vzString;

        if (payment.isGeneratePayment()) {
            GeneratePayment gp = (GeneratePayment)payment;
            vzString = getReferenceNos(gp);
        } else {
            AdvancePayment ap = (AdvancePayment)payment;
            vzString = getReferenceNos(ap);

        }

        return vzString;
    }



    private String getReferenceNos(GeneratePayment gp) {

        GeneratePaymentRemittance[] remittances = gp.getGeneratePaymentRemittances();
        final String endString = "...";

        String referenceNoSeparator =
            isKronospanPL ? REFERENCE_NO_SEPARATOR_KRONOSPAN_PL : REFERENCE_NO_SEPARATOR_DEFAULT;

        // first line: short address and bank account code, then up to three lines of reference numbers
        String[] referenceIDs = new String[4];
        referenceIDs[0] = gp.getPersonalAccount().getShortAddress() +
            referenceNoSeparator + '(' + mCompanyBankAccountCode + ')';
        referenceIDs[1] = "";
        referenceIDs[2] = "";
        referenceIDs[3] = "";

        String refno = "";
        for (int i = 0; i < remittances.length; i++) {
            refno = remittances[i].getOpenItem().getReferenceNumber().concat(referenceNoSeparator);
            if ((referenceIDs[1].length() + refno.length()) < MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
                referenceIDs[1] = referenceIDs[1].concat(refno);
            } else if ((referenceIDs[2].length() + refno.length()) < MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
                referenceIDs[2] = referenceIDs[2].concat(refno);
            } else {
                if ((referenceIDs[3].length() + refno.length() + endString.length()) >=
                    MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
                    referenceIDs[3] = referenceIDs[3].concat(endString);
                    break;
                }
                referenceIDs[3] = referenceIDs[3].concat(refno);
            }
        }

        return getReferenceLine(referenceIDs);
    }



    /**
     * Uses three sub-lines. The first is the personal account short address when the ledger type
     * value is 1, otherwise the nominal account short name. The second is the ledger code in
     * parentheses, and the third is the advance payment's reference number.
     */
    private String getReferenceNos(AdvancePayment ap) {

        String[] referenceIDs = new String[3];
        if (ap.getLedgerType().value() == 1) {
            referenceIDs[0] = ap.getPersonalAccount().getShortAddress();
        } else {
            referenceIDs[0] = ap.getNominalAccount().getShortName();
        }
        referenceIDs[1] = '(' + mCompanyBankAccountCode + ')';
        referenceIDs[2] = ap.getReferenceNumber();

        return getReferenceLine(referenceIDs);
    }



    /**
     * Cuts each element to 35 characters, writing the cut value back into the array, and joins the
     * elements with "|" without a trailing separator. For example, {"ABC", "(1200)", "R1"} gives
     * ABC|(1200)|R1. Every element must be non-null, or length() throws.
     */
    private String getReferenceLine(String[] referenceIDs) {

        // build reference number and payment details
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < referenceIDs.length; i++) {
            if (referenceIDs[i].length() > MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
                referenceIDs[i] = referenceIDs[i].substring(0, MAX_LENGHT_OF_PAYMENT_DETAILS_LINE);
            }
            line.append(referenceIDs[i]);
            if (i < (referenceIDs.length -1)) {
                line.append(LINE_SEPARATOR);
            }

        }

        return line.toString();
    }



    /**
     * Returns the internal array itself, or null when no payments were found.
     */
    @Override
    public OutputLine[] getDataLines() {
        return mDataLines;
    }



    /**
     * The format uses no trailer line.
     */
    @Override
    public OutputLine getEndline() {
        return null;
    }



    /**
     * The format uses no header line.
     */
    @Override
    public OutputLine getHeadline() {
        return null;
    }

    /**
     * Only a GeneratePayment can be a split payment; every other payment type yields false.
     */
    private boolean isSplitPayment(Payment payment) {
        return payment.isGeneratePayment() ? ((GeneratePayment)payment).isSplitPayment() : false;
    }

    /**
     * Reached only through getPaymentDetails after isSplitPayment returned true, which makes the
     * GeneratePayment cast hold.
     */
    private String getSplitPaymentDetails(Payment payment) {
        String splitPaymentDetails = getSplitPaymentDetails((GeneratePayment)payment);
        splitPaymentDetails = formatSplitPaymentDetails(splitPaymentDetails);
        return splitPaymentDetails;
    }

    /**
     * Builds the tagged string /VAT/amount/IDC/tax number/INV/invoice/TXT/text. The tax number and
     * invoice number come from the first remittance only, so at least one remittance is required.
     * The VAT amount is the only part not passed through getCheckedFieldValue.
     */
    private String getSplitPaymentDetails(GeneratePayment generatePayment) {
        StringBuilder paymentDetails = new StringBuilder();
        paymentDetails.append("/VAT/");
        paymentDetails.append(getSplitPaymentVAT(generatePayment));
        paymentDetails.append("/IDC/");
        paymentDetails.append(getCheckedFieldValue(getTaxNumber(generatePayment)));
        paymentDetails.append("/INV/");
        paymentDetails.append(getCheckedFieldValue(getSplitPaymentInvoiceNumber(generatePayment)));
        paymentDetails.append("/TXT/");
        paymentDetails.append(getCheckedFieldValue(getTxtSubfieldValue(generatePayment)));
        return paymentDetails.toString();
    }

    private String getTaxNumber(GeneratePayment generatePayment) {
        return SplitPaymentPLHelper.getTaxNumber(generatePayment.
            getGeneratePaymentRemittances()[0].getOpenItem());
    }

    /**
     * Each piece returned by StringMapper.split for length 35 is followed by "|". Separators are
     * then added until three have been written. For example, two pieces a and b give a|b||, while
     * four or more pieces get no padding and keep their trailing "|".
     */
    private String formatSplitPaymentDetails(String paymentDetails) {
        String[] splittedPaymentDetails = StringMapper.
            split(paymentDetails, MAX_LENGHT_OF_PAYMENT_DETAILS_LINE);
        StringBuilder paymentDetailsSection = new StringBuilder();
        int currentNumberOfLines = 0;
        for (String paymentDetail : splittedPaymentDetails) {
            paymentDetailsSection.append(paymentDetail);
            paymentDetailsSection.append(LINE_SEPARATOR);
            currentNumberOfLines++;
        }
        for (int i = currentNumberOfLines; i < NUMBER_OF_SPLIT_PAYMENT_DETAILS_LINES - 1; i++) {
            paymentDetailsSection.append(LINE_SEPARATOR);
        }
        return paymentDetailsSection.toString();
    }

    private String getSplitPaymentInvoiceNumber(GeneratePayment generatePayment) {
        return generatePayment.getGeneratePaymentRemittances()[0].getOpenItem().getReferenceNumber();
    }

    /**
     * The base VAT amount is scaled to two decimals, and the '.' in its text is replaced by a
     * decimal comma, so 1234.5 is written with ",50" as its fraction.
     */
    private String getSplitPaymentVAT(GeneratePayment generatePayment) {
        String splitPaymentVAT = BigDecimalMapper.toString(generatePayment.getSplitPaymentBaseVatAmount().setScale(2));
        return StringMapper.replaceSubString(splitPaymentVAT, ".", ",");
    }

    /**
     * Split payments use the tagged form, whose parts were already cleaned one by one. Other
     * payments clean their whole reference string. Both results are then quoted.
     */
    private String getPaymentDetails(Payment payment) {
        String paymentDetails = isSplitPayment(payment) ? getSplitPaymentDetails(payment)
            : getCheckedFieldValue(getPaymentPurpose(payment));
        return formatTextField(paymentDetails);
    }

    /**
     * A null string, as judged by StringMapper.isNullString, yields an empty unquoted field; any
     * other text is wrapped in double quotes.
     */
    private String formatTextField(String textField) {
        return StringMapper.isNullString(textField) ? "" : QUOTATION_MARK.concat(textField).concat(QUOTATION_MARK);
    }

    /**
     * Gives the trimmed short address followed by the trimmed ledger code in parentheses, for
     * example SHORT (1200).
     */
    private String getTxtSubfieldValue(GeneratePayment generatePayment) {
        return StringMapper.toStringWithTrim(generatePayment.getPersonalAccount().getShortAddress()) + " (" +
            StringMapper.toStringWithTrim(mCompanyBankAccountCode) + ')';
    }
}

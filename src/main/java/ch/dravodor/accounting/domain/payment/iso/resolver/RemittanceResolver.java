/*
 * Builds the RemittanceInformation for one ISO 20022 payment, either as a structured reference
 * with an optional note or as unstructured text. resolveRemittance splits on
 * transactionType.isDebitTransfer(). Debit transfers read the direct debit or payment details, the
 * note and the reference number from the first remittance's open item. Credit transfers take the
 * ESR number or the Swiss reference straight from the payment. Any path that finds no usable
 * reference ends in createDefaultUnstructured, which builds text from the payment itself, and all
 * output text passes through the injected formatter.
 */
package ch.dravodor.accounting.domain.payment.iso.resolver;

import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.ReferenceType.ESR;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.ReferenceType.UNSTRUCTURED;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_1;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_3;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_DD;
import static ch.dravodor.accounting.domain.payment.iso.util.Iso20022ChPaymentUtils.getRemittances;

import ch.dravodor.accounting.domain.payment.iso.data.RemittanceInformation;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType.LocalInstrument;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType.ReferenceType;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChFieldFormatter;
import ch.dravodor.accounting.domain.payment.iso.util.Iso20022ChPaymentUtils;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.SwissReferenceType;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Optional;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class RemittanceResolver {
    /**
     * Maximum digit count for an ESR reference; shorter numeric details are left-padded with zeros
     * to exactly this length.
     */
    private static final int ESR_REFERENCE_LENGTH = 27;
    /**
     * Exact length a payment-details string must have to be sent as an IPI structured reference;
     * any other length becomes unstructured text.
     */
    private static final int IPI_REFERENCE_LENGTH = 20;

    /**
     * Selects which open item getter resolveValueFromRemittance reads.
     */
    private enum RemittanceField {
        PAYMENT_DETAILS,
        REFERENCE_NUMBER,
        NOTE
    }

    /**
     * Must match the whole string, so an empty string or any letter, space or sign makes
     * resolveEsrReference return empty.
     */
    private static final Pattern NUMERIC = Pattern.compile("\\d+");
    private final Iso20022ChFieldFormatter formatter;

    public RemittanceResolver(Iso20022ChFieldFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * bankAccount, localInstrument and session matter only on the debit path; credit resolution
     * reads the payment alone.
     */
    public RemittanceInformation resolveRemittance(TransactionType transactionType, FinancePayment payment, IBankAccount bankAccount, LocalInstrument localInstrument, FinancePaymentSession session) throws BusinessDomainException {
        return transactionType.isDebitTransfer()
                ? resolveDebitRemittance(transactionType, payment, bankAccount, localInstrument, session)
                : resolveCreditRemittance(transactionType, payment);
    }

    private RemittanceInformation resolveDebitRemittance(TransactionType transactionType, FinancePayment payment,
                                                         IBankAccount bankAccount, LocalInstrument localInstrument, FinancePaymentSession session) throws BusinessDomainException {
        // TYPE_DD never looks at open item fields and always yields the default unstructured text.
        if(transactionType == TYPE_DD) {
            return createDefaultUnstructured(payment);
        }
        // The longer fallback order applies only when all three hold: LSV_PLUS, a bank accepted by
        // the utility's bank check, and per-open-item payment enabled in the session.
        boolean lsvRaiffeisen = isLsvPlusRaiffeisenPerOpenItem(bankAccount, localInstrument, session);
        if (lsvRaiffeisen) {
            // For Raiffeisen LSV+ per-OpenItem payments, prefer reference: payment details > note > reference number
            var remittanceOpt = resolveLsvRaiffeisenRemittance(payment, bankAccount);
            if (remittanceOpt.isPresent()) {
                return remittanceOpt.get();
            } else {
                // Reached when details, note and reference number are all missing, so this path
                // ends in the payment-derived default text.
                return resolveDefaultDebitRemittance(payment, bankAccount);
            }
        }
        return resolveDefaultDebitRemittance(payment, bankAccount);
    }

    /**
     * Returns empty only when all three open item fields are missing or blank, which lets the
     * caller fall back; a note or reference number found here is always sent as unstructured text,
     * never as a structured reference.
     */
    private Optional<RemittanceInformation> resolveLsvRaiffeisenRemittance(FinancePayment payment, IBankAccount bankAccount) {
        var paymentDetailsOpt = resolvePaymentDetails(payment);
        if (paymentDetailsOpt.isPresent()) {
            var noteOpt = resolveNote(payment); // Note as additional field if paymentDetails exists
            return Optional.of(resolveRemittanceFromPaymentDetails(bankAccount, paymentDetailsOpt.get(), noteOpt));
        }

        // Fallback: Note > Reference Number
        var noteOpt = resolveNote(payment);
        if (noteOpt.isPresent()) {
            return Optional.of(createUnstructured(noteOpt.get()));
        }

        // Read from the first remittance even when there are several, unlike the note.
        var referenceNumberOpt = resolveReferenceNumber(payment);
        if (referenceNumberOpt.isPresent()) {
            return Optional.of(createUnstructured(referenceNumberOpt.get()));
        }

        return Optional.empty();
    }

    /**
     * Payment details become a structured or unstructured reference with no note attached; without
     * details, the payment-derived default text is used.
     */
    private RemittanceInformation resolveDefaultDebitRemittance(FinancePayment payment, IBankAccount bankAccount) throws BusinessDomainException {
        var paymentDetailsOpt = resolvePaymentDetails(payment);
        if (paymentDetailsOpt.isPresent()) {
            return resolveRemittanceFromPaymentDetails(bankAccount, paymentDetailsOpt.get(), Optional.empty());
        }
        return createDefaultUnstructured(payment);
    }

    private Optional<String> resolveNote(FinancePayment payment) {
        GeneratePaymentRemittance[] remittances = Iso20022ChPaymentUtils.getRemittances(payment);
        // A note is taken only when the payment covers exactly one remittance, so with several
        // open items no note is used; a null or empty array also gives empty.
        if (remittances != null && remittances.length == 1) {
            return resolveFromFirstRemittance(payment, RemittanceField.NOTE);
        }
        return Optional.empty();
    }

    private boolean isLsvPlusRaiffeisenPerOpenItem(IBankAccount bankAccount, LocalInstrument localInstrument, FinancePaymentSession session) {
        return localInstrument == LocalInstrument.LSV_PLUS
                && Iso20022ChPaymentUtils.isRaiffeisen(bankAccount)
                && Iso20022ChPaymentUtils.isPaymentPerOpenItemEnabled(session);
    }

    private Optional<String> resolvePaymentDetails(FinancePayment payment) {
        return resolveFromFirstRemittance(payment, RemittanceField.PAYMENT_DETAILS);
    }

    private Optional<String> resolveReferenceNumber(FinancePayment payment) {
        return resolveFromFirstRemittance(payment, RemittanceField.REFERENCE_NUMBER);
    }

    /**
     * Reads the field from the first remittance's open item only and trims it; a null array, an
     * empty array or a value that isNullString flags all give Optional.empty.
     */
    private Optional<String> resolveFromFirstRemittance(FinancePayment payment, RemittanceField field) {
        GeneratePaymentRemittance[] remittances = getRemittances(payment);
        if (remittances == null || remittances.length == 0) {
            return Optional.empty();
        }
        String value = resolveValueFromRemittance(remittances[0], field);
        if (!StringMapper.isNullString(value)) {
            return Optional.of(value.trim());
        }
        return Optional.empty();
    }

    private String resolveValueFromRemittance(GeneratePaymentRemittance remittance, RemittanceField field) {
        OpenItem openItem = remittance.getOpenItem();
        return switch (field) {
            case PAYMENT_DETAILS -> openItem.getDirectDebitOrPaymentDetails();
            case REFERENCE_NUMBER -> openItem.getReferenceNumber();
            case NOTE -> openItem.getNote();
            default -> null;
        };
    }

    /**
     * Whether getReferenceApplicationBACS holds a value decides if payment details are read as ESR
     * or as IPI references.
     */
    private boolean isEsrMemberNumberPresent(IBankAccount bankAccount) {
        return !StringMapper.isNullString(bankAccount.getReferenceApplicationBACS());
    }

    private RemittanceInformation resolveRemittanceFromPaymentDetails(IBankAccount bankAccount, String paymentDetails, Optional<String> noteOpt) {
        if (isEsrMemberNumberPresent(bankAccount)) {
            return resolveEsrRemittance(paymentDetails, noteOpt);
        }
        return resolveIpiRemittance(paymentDetails, noteOpt);
    }

    private RemittanceInformation resolveEsrRemittance(String paymentDetails, Optional<String> noteOpt) {
        var esrOpt = resolveEsrReference(paymentDetails);
        if (esrOpt.isPresent()) {
            return createStructuredDebit(ESR, esrOpt.get(), noteOpt);
        }
        return createUnstructured(paymentDetails);
    }

    /**
     * Example: "12345" is padded with 22 zeros to 27 digits. A 28-digit value or "12 345" returns
     * empty, so resolveEsrRemittance sends the raw details as unstructured text and drops the
     * note.
     */
    private Optional<String> resolveEsrReference(String value) {
        if (!NUMERIC.matcher(value).matches()) {
            return Optional.empty();
        }
        if (value.length() > ESR_REFERENCE_LENGTH) {
            return Optional.empty();
        }
        return Optional.of(StringUtils.leftPad(value, ESR_REFERENCE_LENGTH, '0'));
    }

    private RemittanceInformation resolveIpiRemittance(String paymentDetails, Optional<String> noteOpt) {
        // Only the length is checked, not the characters. A 20-character string is passed on as
        // the reference, while 19 or 21 characters give unstructured text without the note.
        if (paymentDetails.length() == IPI_REFERENCE_LENGTH) {
            return createStructuredDebit(TransactionType.ReferenceType.IPI, paymentDetails, noteOpt);
        }
        return createUnstructured(paymentDetails);
    }

    /**
     * The note is attached only to structured references, formatted as unstructured remittance
     * text alongside the formatted reference.
     */
    private RemittanceInformation createStructuredDebit(ReferenceType referenceType, String reference, Optional<String> noteOpt) {
        String formattedReference = formatter.formatStructuredReference(reference);
        Optional<String> formattedNote = formatNote(noteOpt);
        return new RemittanceInformation(referenceType, formattedReference, formattedNote);
    }

    private Optional<String> formatNote(Optional<String> noteOpt) {
        if (noteOpt.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(formatter.formatUnstructuredRemittance(noteOpt.get()));
    }

    /**
     * Only TYPE_1 and TYPE_3 can yield a structured reference; every other credit type, such as
     * TYPE_4 or TYPE_6, gets the default unstructured text.
     */
    private RemittanceInformation resolveCreditRemittance(TransactionType transactionType, FinancePayment payment) throws BusinessDomainException {
        if (transactionType == TYPE_1) {
            return resolveEsrCredit(payment);
        }
        if (transactionType.equals(TYPE_3)) {
            return resolveSwissCredit(payment);
        }
        return createDefaultUnstructured(payment);
    }

    private RemittanceInformation resolveEsrCredit(FinancePayment payment) {
        // Relies on getEsrPayment being non-null; TransactionTypeResolver.resolveCredit returns
        // TYPE_1 only in that case.
        String esrNumber = payment.getEsrPayment().getEsrNumber();
        return createStructuredCredit(ReferenceType.ESR, esrNumber);
    }

    private RemittanceInformation resolveSwissCredit(FinancePayment payment) throws BusinessDomainException {
        SwissReferenceType swissReferenceType = payment.getSwissReferenceType();
        // A Swiss reference type that is not structured skips the reference entirely and uses the
        // payment-derived text.
        if (!SwissReferenceType.isStructuredReference(swissReferenceType)) {
            return createDefaultUnstructured(payment);
        }
        ReferenceType referenceType = toReferenceType(swissReferenceType);
        String swissReference = payment.getSwissReference();
        return createStructuredCredit(referenceType, swissReference);
    }

    /**
     * QR_REFERENCE maps to QRR and ISO_CREDITOR_REFERENCE maps to SCOR; the UNSTRUCTURED default
     * covers any other value.
     */
    private ReferenceType toReferenceType(SwissReferenceType swissReferenceType) {
        return switch (swissReferenceType) {
            case QR_REFERENCE -> ReferenceType.QRR;
            case ISO_CREDITOR_REFERENCE -> ReferenceType.SCOR;
            default -> ReferenceType.UNSTRUCTURED;
        };
    }

    /**
     * Advance payments use the payment note. Other payments get details assembled by PaymentHelper
     * from the session's details holder, with the arguments 140 and true. A result that
     * isNullString flags is replaced by a single dot, so the unstructured remittance is never null
     * or empty.
     */
    private String defaultUnstructured(FinancePayment payment) throws BusinessDomainException {
        String remInfo;
        if (payment.isAdvancePayment()) {
            remInfo = payment.getPaymentNote();
        } else {
            remInfo = PaymentHelper.getFixedOrFreePaymentDetailsAsString(payment, 140, true, PaymentHelper.getPaymentDetailsHolder(payment.getFinancePaymentSession()));
        }
        if(StringMapper.isNullString(remInfo)) {
            remInfo = ".";
        }
        return remInfo;
    }

    private RemittanceInformation createUnstructured(String remittance) {
        String formatted = formatter.formatUnstructuredRemittance(remittance);
        return new RemittanceInformation(UNSTRUCTURED, formatted, Optional.empty());
    }

    private RemittanceInformation createDefaultUnstructured(FinancePayment payment) throws BusinessDomainException {
        return createUnstructured(defaultUnstructured(payment));
    }

    private RemittanceInformation createStructuredCredit(ReferenceType referenceType, String reference) {
        // Credit references go through formatEsrNumber whatever the reference type, and never
        // carry a note.
        String formatted = formatter.formatEsrNumber(reference);
        return new RemittanceInformation(referenceType, formatted, Optional.empty());
    }
}

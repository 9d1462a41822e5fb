/*
 * Produces the semicolon-separated lines of a Credit Agricole reverse factoring file for one
 * payment: a header line of type 01 with contract data and totals, and a line of type 02 for each
 * remittance. The base ReverseFactoringLineGeneratorImpl receives the Credit Agricole formatter
 * and gets its field lists from the two overridden create methods. Contract number, supplier id,
 * upload date and contract type come from the shared CreditAgricolePaymentContext. Header amounts
 * use the payment currency, while item amounts use each open item's entered currency.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.creditagricole;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringLineGeneratorImpl;
import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormatType;
import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormatterFactory;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.FieldSeparatorType;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class CreditAgricoleReverseFactoringLineGeneratorImpl extends ReverseFactoringLineGeneratorImpl {
    /**
     * One shared blank placeholder, used at the seventh header column and the third item column.
     */
    private static final OutputField EMPTY_FIELD = new TextField("");
    /**
     * Limit passed to createLimitedTextField for the debitor number and the reference number.
     */
    private static final int MAX_TEXT_LENGTH = 20;

    private final CreditAgricolePaymentContext context;
    private final ICurrency currency;

    public CreditAgricoleReverseFactoringLineGeneratorImpl(GeneratePayment payment, CreditAgricolePaymentContext context) {
        super(payment, FieldSeparatorType.SEMICOLON, ReverseFactoringFormatterFactory.createFormatter(ReverseFactoringFormatType.CREDIT_AGRICOLE));
        this.context = context;
        // The payment currency feeds the header currency column and both header totals.
        this.currency = payment.getCurrency();
    }

    @Override
    protected List<OutputField> createHeaderLineFields() {
        // The order of these eleven fields is the header column layout, so moving one shifts every
        // later column.
        return List.of(
                createHeaderLineTypeField(),
                createContractTypeField(),
                createCountryTypeField(),
                createContractNumberField(),
                createClientIDNumberField(),
                createCurrencyField(),
                EMPTY_FIELD,
                createUploadDateField(),
                createNumberOfLinesField(),
                createTotalOfInvoicesField(),
                createTotalOfCreditNotesField()
        );
    }

    private OutputField createClientIDNumberField() {
        return new TextField(context.getSupplierId());
    }

    private OutputField createNumberOfLinesField() {
        return new TextField(String.valueOf(getNumberOfLines()));
    }

    private OutputField createTotalOfInvoicesField() {
        return createAmountField(calculateTotalOfInvoices(), currency);
    }

    private OutputField createTotalOfCreditNotesField() {
        return createAmountField(calculateTotalOfCreditNotes(), currency);
    }

    /**
     * Counts the header line plus one line per remittance, so three remittances give 4.
     */
    private int getNumberOfLines() {
        return payment.getGeneratePaymentRemittances().length + 1;
    }

    private OutputField createHeaderLineTypeField() {
        return createFixedTextField("01");
    }

    private OutputField createOpenItemLineTypeField() {
        return createFixedTextField("02");
    }

    private OutputField createCurrencyField() {
        return createTextField(this.currency.getSwift());
    }

    private OutputField createContractTypeField() {
        return createFixedTextField(context.getContractType().exportValue());
    }

    private OutputField createCountryTypeField() {
        return createFixedTextField("EFAG-REV");
    }

    private OutputField createContractNumberField() {
        return new TextField(this.context.getContractNumber());
    }

    private OutputField createUploadDateField() {
        return createDateField(this.context.getUploadDate());
    }


    @Override
    protected List<OutputField> createOpenItemExportFields(GeneratePaymentRemittance remittance) {
        // Ten columns per remittance in fixed order. The last column marks credit notes with C and
        // every other remittance with D.
        return List.of(
                createOpenItemLineTypeField(),
                createDebitorNumberField(remittance),
                EMPTY_FIELD,
                createReferenceNumberField(remittance),
                createDocumentDateField(remittance),
                createDueDateField(remittance),
                createOpenItemCurrencyField(remittance),
                createGrossAmountField(remittance),
                createPaymentAmountField(remittance),
                createOpenItemTypeField(remittance)
        );
    }

    private OutputField createOpenItemTypeField(GeneratePaymentRemittance remittance) {
        String value = remittance.isCreditNote() ? "C" : "D";
        return createFixedTextField(value);
    }

    private OutputField createOpenItemCurrencyField(GeneratePaymentRemittance remittance) {
        return createTextField(getOriginalCurrency(remittance).getSwift());
    }

    private OutputField createDebitorNumberField(GeneratePaymentRemittance remittance) {
        return createLimitedTextField(getDebitorNumber(remittance), MAX_TEXT_LENGTH);
    }

    private String getDebitorNumber(GeneratePaymentRemittance remittance) {
        // The debitor number is taken from the payment the remittance belongs to, not from its
        // open item.
        return remittance.getGeneratePayment().getNumberAtFactoringCompany();
    }

    private OutputField createDueDateField(GeneratePaymentRemittance remittance) {
        return createDateField(getDueDate(remittance));
    }

    private OutputField createReferenceNumberField(GeneratePaymentRemittance remittance) {
        return createLimitedTextField(remittance.getOpenItem().getReferenceNumber(), MAX_TEXT_LENGTH);
    }

    private OutputField createGrossAmountField(GeneratePaymentRemittance remittance) {
        // The gross amount is the open item's original amount and the payment amount is the
        // remittance's amount of payment, both made absolute and tied to the entered currency.
        return createAmountField(getOriginalAmount(remittance), getOriginalCurrency(remittance));
    }

    private OutputField createPaymentAmountField(GeneratePaymentRemittance remittance) {
        return createAmountField(getPaymentAmount(remittance), getOriginalCurrency(remittance));
    }

    private OutputField createDocumentDateField(GeneratePaymentRemittance remittance) {
        return createDateField(remittance.getOpenItem().getDocumentDate());
    }

    private ICurrency getOriginalCurrency(GeneratePaymentRemittance remittance) {
        return remittance.getOpenItem().getEnteredCurrency();
    }

    @Override
    protected Date getDueDate(GeneratePaymentRemittance paymentRemittance) {
        // Credit notes pass null as their due date, while other remittances keep the due date from
        // the base class.
        return paymentRemittance.isCreditNote() ? null : super.getDueDate(paymentRemittance);
    }

    private BigDecimal calculateTotalOfCreditNotes() {
        return calculateTotalOfPaymentRemittances(isCreditNote());
    }

    private BigDecimal calculateTotalOfPaymentRemittances(Predicate<GeneratePaymentRemittance> predicate) {
        // Sums the absolute amounts of the remittances that match the predicate and skips null
        // amounts. With no remittances or no matches, the result is zero.
        return Stream.of(payment.getGeneratePaymentRemittances())
                .filter(predicate)
                .map(this::getAmountByContractType)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private Predicate<GeneratePaymentRemittance> isCreditNote() {
        return GeneratePaymentRemittance::isCreditNote;
    }

    private BigDecimal calculateTotalOfInvoices() {
        // Invoices are every remittance that is not a credit note, so the two totals split the
        // remittances without overlap.
        return calculateTotalOfPaymentRemittances(Predicate.not(isCreditNote()));
    }

    private BigDecimal getAmountByContractType(GeneratePaymentRemittance paymentRemittance) {
        // INHOUSE totals use the amount of payment, and FULL totals use the open item's original
        // amount. For example, invoice payments of -100 and 50 plus a credit note of -30 give an
        // invoice total of 150 and a credit note total of 30.
        return context.getContractType() == CreditAgricoleReverseFactoringContractType.INHOUSE
                ? getPaymentAmount(paymentRemittance) : getOriginalAmount(paymentRemittance);
    }

    private BigDecimal getOriginalAmount(GeneratePaymentRemittance paymentRemittance) {
        return BigDecimalMapper.abs(paymentRemittance.getOpenItem().getOriginalAmount());
    }

    private BigDecimal getPaymentAmount(GeneratePaymentRemittance paymentRemittance) {
        return BigDecimalMapper.abs(paymentRemittance.getAmountOfPayment());
    }
}

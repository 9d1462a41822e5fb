/*
 * Builds the rows of a Eurofactor reverse-factoring file for one payment: a header row holding
 * only the deposit date, then one row per remittance. Each remittance row holds the deposit
 * number, the number at the factoring company, the reference number, the document and due dates,
 * and three amounts. Fields are joined with semicolons. The formatter comes from the EUROFACTOR
 * entry of the formatter factory, which maps to the default strategy. The amounts, however, are
 * formatted here through FactoringHelper, with the sign turned for credit notes.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.eurofactor;

import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.ReverseFactoringHelper;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringLineGeneratorImpl;
import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormatType;
import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormatterFactory;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.FieldSeparatorType;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.List;

public class EurofactorReverseFactoringLineGeneratorImpl extends ReverseFactoringLineGeneratorImpl
{
    public EurofactorReverseFactoringLineGeneratorImpl(GeneratePayment generatePayment)
    {
        super(generatePayment, FieldSeparatorType.SEMICOLON,
                ReverseFactoringFormatterFactory.createFormatter(ReverseFactoringFormatType.EUROFACTOR));
    }

    @Override
    protected List<OutputField> createHeaderLineFields()
    {
        return List.of(createDateField(ReverseFactoringHelper.getDepositDate(payment)));
    }

    @Override
    protected List<OutputField> createOpenItemExportFields(GeneratePaymentRemittance remittance)
    {
        // The order of this list is the column order of every remittance row, so adding or moving
        // a field changes the layout of each line.
        return List.of(
            createDepositNumberField(remittance),
            createNumberAtFactoringCompanyField(),
            createReferenceNumberField(remittance),
            createDocumentDateField(remittance),
            createDueDateField(remittance),
            createGrossAmountField(remittance),
            createDiscountAmountField(remittance),
            createPaymentAmountField(remittance)
        );
    }

    private OutputField createDocumentDateField(GeneratePaymentRemittance remittance)
    {
        return createDateField(remittance.getOpenItem().getDocumentDate());
    }

    private OutputField createDepositNumberField(GeneratePaymentRemittance remittance)
    {
        // Reads the deposit number through the remittance's own payment rather than the
        // generator's payment field, and trims it.
        return new TextField(StringMapper.toStringWithTrim(ReverseFactoringHelper.getDepositNumber(remittance.getGeneratePayment())));
    }

    private OutputField createNumberAtFactoringCompanyField()
    {
        return new TextField(payment.getNumberAtFactoringCompany());
    }

    private OutputField createReferenceNumberField(GeneratePaymentRemittance remittance)
    {
        return new TextField(remittance.getOpenItem().getReferenceNumber());
    }

    private OutputField createDueDateField(GeneratePaymentRemittance remittance)
    {
        return createDateField(getDueDate(remittance));
    }

    private OutputField createGrossAmountField(GeneratePaymentRemittance remittance)
    {
        // The original amount is used as stored, without taking its absolute value, so getAmount
        // flips whatever sign it already has for credit notes.
        BigDecimal grossAmount = remittance.getOpenItem().getOriginalAmount();

        return new TextField(getAmount(grossAmount, getCurrency(remittance), remittance.isCreditNote()));
    }

    private OutputField createDiscountAmountField(GeneratePaymentRemittance remittance)
    {
        // absolute value; the sign is applied by getAmount for credit notes
        BigDecimal discountAmount = BigDecimalMapper.abs(remittance.getDiscountAmount());

        return new TextField(getAmount(discountAmount, getCurrency(remittance), remittance.isCreditNote()));
    }

    private OutputField createPaymentAmountField(GeneratePaymentRemittance remittance)
    {
        // absolute value; the sign is applied by getAmount for credit notes
        BigDecimal paymentAmount = BigDecimalMapper.abs(remittance.getAmountOfPayment());

        return new TextField(getAmount(paymentAmount, getCurrency(remittance), remittance.isCreditNote()));
    }

    private String getAmount(BigDecimal amount, ICurrency currency, boolean isCreditNote)
    {
        // Calls the helper directly instead of the formatter's formatAmount; the default strategy
        // makes the same call. Example: a credit note with a payment amount of -80.00 becomes
        // 80.00 after abs and -80.00 here, while an invoice keeps 80.00.
        return FactoringHelper.getFormatAmountWithComma(currency, (isCreditNote ? amount.negate() : amount));
    }

    private ICurrency getCurrency(GeneratePaymentRemittance remittance)
    {
        // All three amounts use the open item's entered currency, not a payment-level currency.
        return remittance.getOpenItem().getEnteredCurrency();
    }
}

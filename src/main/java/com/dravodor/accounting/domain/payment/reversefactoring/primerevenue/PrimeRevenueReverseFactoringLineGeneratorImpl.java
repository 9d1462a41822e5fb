/*
 * Builds the rows of a PrimeRevenue reverse-factoring file: a header row of nine column names,
 * then one comma-separated row per remittance in the same column order. The formatter comes from
 * the PRIME_REVENUE factory entry, whose strategy quotes text that contains the separator and
 * writes amounts with two decimals and no grouping. The buyer id is passed in from the session,
 * while the supplier reference comes from the payment.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.primerevenue;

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
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PrimeRevenueReverseFactoringLineGeneratorImpl
        extends ReverseFactoringLineGeneratorImpl
{
    private final String buyerId;

    public PrimeRevenueReverseFactoringLineGeneratorImpl(GeneratePayment payment, String buyerId)
    {
        super(payment, FieldSeparatorType.COMMA,
                ReverseFactoringFormatterFactory.createFormatter(ReverseFactoringFormatType.PRIME_REVENUE));
        this.buyerId = buyerId;
    }

    @Override
    protected List<OutputField> createHeaderLineFields()
    {
        // These names must stay in the same order as the fields in createOpenItemExportFields,
        // since each header column labels the value at that position.
        return Stream.of("BuyerID", "SupplierRefNumber", "DocType", "OrgInvDate", "Currency",
                "MaturityDate", "Amount", "Reference", "BuyerUniqueDocID")
                .map(TextField::new)
                .collect(Collectors.toList());
    }

    @Override
    protected List<OutputField> createOpenItemExportFields(GeneratePaymentRemittance remittance)
    {
        return List.of(
                createBuyerId(),
                createSupplierRefNumber(),
                createDocType(remittance),
                createOrgInvDate(remittance),
                createCurrency(remittance),
                createMaturityDate(remittance),
                createAmount(remittance),
                createReference(remittance),
                createBuyerUniqueDocId(remittance)
        );
    }

    private OutputField createReference(GeneratePaymentRemittance remittance)
    {
        // The reference number is given a limit of 50 characters. The other limits used below are
        // 100 for the document id, 14 for the currency code and 35 for the supplier reference.
        return createLimitedTextField(remittance.getOpenItem().getReferenceNumber(), 50);
    }

    private OutputField createBuyerUniqueDocId(GeneratePaymentRemittance remittance)
    {
        return createLimitedTextField(remittance.getOpenItem().getSequenceNumber(), 100);
    }

    private OutputField createAmount(GeneratePaymentRemittance remittance)
    {
        // remember, we have to export a positive amount!
        BigDecimal amount = BigDecimalMapper.abs(remittance.getAmountOfPayment());

        // Because the sign is dropped, the document type carries the direction. A credit note
        // paying -120.50 is written with DocType CM and amount 120.50, and an invoice with PO.
        return createAmountField(amount, getOriginalCurrency(remittance));
    }

    private OutputField createMaturityDate(GeneratePaymentRemittance remittance)
    {
        return createDateField(getDueDate(remittance));
    }

    private OutputField createOrgInvDate(GeneratePaymentRemittance remittance)
    {
        return createDateField(remittance.getOpenItem().getDocumentDate());
    }

    private OutputField createCurrency(GeneratePaymentRemittance remittance)
    {
        return createLimitedTextField(getOriginalCurrency(remittance).getSwift(), 14);
    }

    private OutputField createDocType(GeneratePaymentRemittance remittance)
    {
        return createFixedTextField(remittance.isCreditNote() ? "CM" : "PO");
    }

    private OutputField createSupplierRefNumber()
    {
        return createLimitedTextField(payment.getNumberAtFactoringCompany(), 35);
    }

    private OutputField createBuyerId()
    {
        // Written without a length limit here; toBuyerId has already cut the id to 15 characters.
        return createTextField(buyerId);
    }

    private ICurrency getOriginalCurrency(GeneratePaymentRemittance remittance)
    {
        // The currency column and the amount both use the open item's entered currency.
        return remittance.getOpenItem().getEnteredCurrency();
    }
}

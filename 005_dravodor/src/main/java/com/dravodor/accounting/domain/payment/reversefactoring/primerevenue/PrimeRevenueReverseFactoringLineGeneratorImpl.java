/*
 * Builds the comma-separated export for a reverse factoring payment: one header line of nine
 * column names and, for each remittance, a row of nine fields in the same order. The constructor
 * hands the comma separator and a formatter for this format type to the superclass, whose helpers
 * build each text, date and amount field. Row values come from the payment (the number at the
 * factoring company), from the buyer id given at construction, and from each remittance's open
 * item (dates, currency, reference, amount).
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
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PrimeRevenueReverseFactoringLineGeneratorImpl extends ReverseFactoringLineGeneratorImpl {

	/**
	 * Written unchanged into the first column of every row; unlike the other text columns it goes
	 * through createTextField with no length limit.
	 */
	private final String buyerId;

	public PrimeRevenueReverseFactoringLineGeneratorImpl(GeneratePayment payment, String buyerId) {
		super(payment, FieldSeparatorType.COMMA,
				ReverseFactoringFormatterFactory.createFormatter(ReverseFactoringFormatType.PRIME_REVENUE));
		this.buyerId = buyerId;
	}

	@Override
	protected List<OutputField> createHeaderLineFields() {
		// Columns are positional, so reordering these names without reordering
		// createOpenItemExportFields puts every value under the wrong heading.
		return Stream.of("BuyerID", "SupplierRefNumber", "DocType", "OrgInvDate", "Currency", "MaturityDate", "Amount",
				"Reference", "BuyerUniqueDocID")
				.map(TextField::new)
				.collect(Collectors.toList());
	}

	@Override
	protected List<OutputField> createOpenItemExportFields(GeneratePaymentRemittance remittance) {
		return List.of(
				createBuyerId(),
				createSupplierRefNumber(),
				createDocType(remittance),
				createOrgInvDate(remittance),
				createCurrency(remittance),
				createMaturityDate(remittance),
				createAmount(remittance),
				createReference(remittance),
				createBuyerUniqueDocId(remittance));
	}

	private OutputField createReference(GeneratePaymentRemittance remittance) {
		return createLimitedTextField(
				remittance.getOpenItem().getReferenceNumber(),
				50);
	}

	private OutputField createBuyerUniqueDocId(GeneratePaymentRemittance remittance) {
		// Joins the trimmed payment number at the factoring company and the trimmed open-item
		// reference with an underscore, e.g. "F12 " and " R7" give "F12_R7", then limits the
		// result to 100 characters; the payment part is the same on every row, so only the
		// reference tells rows apart.
		return createLimitedTextField(
				StringMapper.toStringWithTrim(payment.getNumberAtFactoringCompany()) + "_" +
						StringMapper.toStringWithTrim(remittance.getOpenItem().getReferenceNumber()),
				100);
	}

	private OutputField createAmount(GeneratePaymentRemittance remittance) {
		// The amount is made non-negative and formatted in the open item's entered currency, the
		// same currency the Currency column shows; whether the row is a credit note is carried
		// only by DocType.
		BigDecimal amount = BigDecimalMapper.abs(remittance.getAmountOfPayment());
		return createAmountField(amount, getOriginalCurrency(remittance));
	}

	private OutputField createMaturityDate(GeneratePaymentRemittance remittance) {
		return createDateField(getDueDate(remittance));
	}

	private OutputField createOrgInvDate(GeneratePaymentRemittance remittance) {
		return createDateField(remittance.getOpenItem().getDocumentDate());
	}

	private OutputField createCurrency(GeneratePaymentRemittance remittance) {
		return createLimitedTextField(
				getOriginalCurrency(remittance).getSwift(),
				14);
	}

	private OutputField createDocType(GeneratePaymentRemittance remittance) {
		// Credit notes are tagged CM, every other remittance PO.
		return createFixedTextField(
				remittance.isCreditNote() ? "CM" : "PO");
	}

	private OutputField createSupplierRefNumber() {
		// Unlike BuyerUniqueDocID, this column passes the payment number untrimmed, with a limit
		// of 35.
		return createLimitedTextField(
				payment.getNumberAtFactoringCompany(),
				35);
	}

	private OutputField createBuyerId() {
		return createTextField(buyerId);
	}

	private ICurrency getOriginalCurrency(GeneratePaymentRemittance remittance) {
		return remittance.getOpenItem().getEnteredCurrency();
	}
}

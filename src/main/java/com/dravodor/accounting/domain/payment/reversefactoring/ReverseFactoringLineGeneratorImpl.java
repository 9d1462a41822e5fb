package com.dravodor.accounting.domain.payment.reversefactoring;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.ReverseFactoringHelper;
import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormatter;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.FieldSeparatorType;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.OutputLineUtils;
import com.dravodor.serverbase.domain.textoutput.TextField;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Base for reverse factoring exports: one header line and one data line per remittance of the
 * payment. Fields are joined with the configured separator.
 */
public abstract class ReverseFactoringLineGeneratorImpl
        implements
        LineGenerator {

	protected final GeneratePayment payment;
	private final ReverseFactoringFormatter formatter;
	private final FieldSeparatorType separatorType;

	protected ReverseFactoringLineGeneratorImpl(GeneratePayment payment, FieldSeparatorType separatorType, ReverseFactoringFormatter formatter) {
		this.payment = payment;
		this.separatorType = separatorType;
		this.formatter = formatter;
	}

	public OutputLine getHeadline() {
		// The separator goes between fields only, as produced by OutputLineUtils.separate.
		return new OutputLine(OutputLineUtils.separate(createHeaderLineFields(), separatorType.toOutputField()));
	}

	public OutputLine[] getDataLines() {
		// The data lines follow the remittance array order, and an empty array gives no data
		// lines.
		return Arrays.stream(payment.getGeneratePaymentRemittances()).map(this::createExportLine).toArray(OutputLine[]::new);
	}

	private OutputLine createExportLine(GeneratePaymentRemittance remittance) {
		return new OutputLine(OutputLineUtils.separate(createOpenItemExportFields(remittance), separatorType.toOutputField()));
	}

	/**
	 * creates the header fields
	 *
	 * @return List of the OutputFields of the header
	 */
	protected abstract List<OutputField> createHeaderLineFields();

	/**
	 * creates the open item lines fields
	 *
	 * @param remittance  for witch the fields are created from
	 * @return List of the OutputFields of the open item line
	 */
	protected abstract List<OutputField> createOpenItemExportFields(GeneratePaymentRemittance remittance);

	/**
	 * Create an OutputField for the given date.
	 *
	 * @param date the date
	 * @return formatted OutputField
	 */
	protected OutputField createDateField(Date date) {
		return new TextField(formatter.formatDate(date));
	}

	/**
	 * Create an OutputField for the given text.
	 * If text is too long -> cut it
	 *
	 * @param value     the text
	 * @param maxLength the max length the text can have
	 * @return formatted OutputField
	 */
	protected OutputField createLimitedTextField(String value, int maxLength) {
		// The separator character is passed so the formatter can handle text that contains it and
		// would otherwise split the field.
		return new TextField(formatter.formatLimitedText(value, maxLength, separatorType.getCharacter()));
	}

	/**
	 * Creates OutputField for the given text.
	 *
	 * @param value the text
	 * @return formatted OutputField
	 */
	protected OutputField createTextField(String value) {
		return new TextField(formatter.formatText(value, separatorType.getCharacter()));
	}

	/**
	 * Creates OutputField for the given text.
	 * no formatting
	 *
	 * @param value the text
	 * @return formatted OutputField
	 */
	protected OutputField createFixedTextField(String value) {
		// Written as given, with no separator handling or truncation; only for values known to fit
		// the format.
		return new TextField(value);
	}

	/**
	 * Creates OutputField for the given amount in the given currency.
	 *
	 * @param amount   the value that will formated
	 * @param currency the currency of the amount
	 * @return formatted OutputField
	 */
	protected OutputField createAmountField(BigDecimal amount, ICurrency currency) {
		return new TextField(formatter.formatAmount(amount, currency));
	}

	/**
	 * Returns null when the helper throws a BusinessDomainException, so callers and the date
	 * formatter have to accept a null due date.
	 */
	protected Date getDueDate(GeneratePaymentRemittance remittance) {
		Date dueDate;
		try {
			dueDate = ReverseFactoringHelper.getDueDate(remittance);
		} catch (BusinessDomainException de) {
			dueDate = null;
		}
		return dueDate;
	}
}

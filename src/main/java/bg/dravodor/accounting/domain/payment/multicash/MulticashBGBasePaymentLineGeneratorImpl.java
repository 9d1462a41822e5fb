/*
 * Builds the text of a Multicash payment file as SWIFT-style messages: one summary message with
 * the payment count and total, and one message per payment as either a credit transfer or a direct
 * debit. Each method collects OutputFields in order, puts lineSeparator after each line, closes
 * with "-}" and an optional form feed, and wraps the fields in one OutputLine. Subclasses choose
 * the credit-transfer :52D:/:57D: values and whether page breaks are written.
 */
package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.domain.textoutput.DateField;
import com.dravodor.serverbase.domain.textoutput.IntegerField;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

import sk.dravodor.accounting.domain.payment.multicash.MultiCashSKCharacterConverter;

public abstract class MulticashBGBasePaymentLineGeneratorImpl
	extends
		MulticashBGBasePaymentLineGenerator {

	/**
	 * Form feed written after a message's closing "-}" when withPageSeparator() is true, so each
	 * message starts a new page.
	 */
	private final static LineSeparator	PAGE_SEPARATOR	= new LineSeparator('\f');

	public MulticashBGBasePaymentLineGeneratorImpl (PaymentSession[] paymentSessions, LineSeparator lineSeparator) throws BusinessDomainException {
		super(paymentSessions, lineSeparator, new MultiCashSKCharacterConverter());
	}

	/**
	 * Builds one direct-debit message. Its :52D: and :57D: lines are written inline from the
	 * sorting codes, so the getOutputField52D and getOutputField57D hooks do not affect direct
	 * debits.
	 */
	@Override
	public OutputLine createPaymentLineForDirectDebit (Payment payment, int paymentNumber)
		throws BusinessDomainException {

		List<OutputField> fields = new ArrayList<OutputField>();

		// Fixed opening text. The three headers differ only in the three digits after "I", and
		// "{4:" opens the block that "-}" closes.
		fields.add(new TextField("{1:F01RZBB9155XXXX0000000000}{2:I104RZBB9155XXXXN0000}{4:"));
		fields.add(lineSeparator);

		// Computed once because the same value is written as :20: here and again as :21: below.
		String valueField20 = MulticashBGPaymentHelper.getField20(creationDate, paymentCountForDate, paymentNumber);
		fields.add(new TextField(":20:".concat(valueField20)));
		fields.add(lineSeparator);

		fields.add(new TextField(":23E:RFDD"));
		fields.add(lineSeparator);

		fields.add(new TextField(":30:".concat(new DateField("yyMMdd", creationDate).getAsString())));
		fields.add(lineSeparator);

		fields.add(new TextField(":50K:/"
			.concat(PaymentHelper.getIbanForElectronicFormat(bankAccount.getOtherReference()))));
		fields.add(lineSeparator);

		fields.add(new TextField(toAddressField(companyAddress.getName())));
		fields.add(lineSeparator);

		fields.add(new TextField(":52D:".concat(bankAccount.getBankSortingCode())));
		fields.add(lineSeparator);

		fields.add(new TextField(toAddressField(bankAccount.getBankName())));
		fields.add(lineSeparator);

		fields.add(new TextField(":21:".concat(valueField20)));
		fields.add(lineSeparator);

		// The currency's SWIFT code is followed directly by the formatted amount, with no
		// separator between them.
		fields.add(new TextField(":32B:".concat(
			payment.getCurrency().getSwift()).concat(MulticashBGPaymentHelper.formatAmount(payment.getAmount()))));
		fields.add(lineSeparator);

		fields.add(new TextField(":57D:".concat(payment.getBankSortingCode())));
		fields.add(lineSeparator);

		fields.add(new TextField(toAddressField(payment.getBankName())));
		fields.add(lineSeparator);

		fields.add(new TextField(":59:/"
			.concat(PaymentHelper.getIbanForElectronicFormat(payment.getShortAddressOwner()))));
		fields.add(lineSeparator);

		// May be null; the name line and its separator are then left out, so no blank line
		// follows :59:.
		CustSupAddress paAddress = PaymentHelper.getCustSupAddress(payment);

		if (paAddress != null) {

			fields.add(new TextField(toAddressField(paAddress.getPostalAddress().getName())));
			fields.add(lineSeparator);
		}

		// getOutputField70DD, like getOutputField70, ends without a separator, so the caller adds
		// it.
		fields.addAll(getOutputField70DD(payment));
		fields.add(lineSeparator);

		fields.add(new TextField(":71A:".concat(MulticashBGPaymentHelper.getExpenseArrangementType(payment))));
		fields.add(lineSeparator);

		// No separator follows "-}", so the optional page break comes right after it.
		fields.add(new TextField("-}"));

		if (withPageSeparator()) {

			fields.add(PAGE_SEPARATOR);
		}

		return new OutputLine(fields.toArray(new OutputField[] {}));
	}

	/**
	 * Builds the single summary message. Precondition: paymentList is not empty, because the
	 * currency is read from paymentList.get(0), which throws IndexOutOfBoundsException on an empty
	 * list.
	 */
	@Override
	public OutputLine createHeaderLine () {

		List<OutputField> fields = new ArrayList<OutputField>();

		fields.add(new TextField("{1:F01RZBB9155XXXX0000000000}{2:I198RZBB9155XXXXN0000}{4:"));
		fields.add(lineSeparator);

		String reference = MulticashBGPaymentHelper.getField20(creationDate, paymentCountForDate);
		fields.add(new TextField(":20:".concat(reference)));
		fields.add(lineSeparator);

		fields.add(new TextField(":12:151"));
		fields.add(lineSeparator);

		fields.add(new TextField(":77E::B01:".concat(new DateField("yyMMdd", creationDate).getAsString())));
		fields.add(lineSeparator);

		// Three parts are joined with no gaps: the payment count in a 10-character '0'-filled
		// IntegerField, the currency of the first payment only, and the formatted paymentSum in a
		// 15-character '0'-filled TextField.
		fields.add(
			new TextField(":B1T:".concat(new IntegerField(10, '0', false, paymentList.size()).getAsString().concat(
				paymentList.get(0).getCurrency().getSwift()
					.concat(new TextField(15, '0', false, 0, MulticashBGPaymentHelper.formatAmount(paymentSum))
						.getAsString())))));

		fields.add(lineSeparator);

		fields.add(new TextField("-}"));

		if (withPageSeparator()) {

			fields.add(PAGE_SEPARATOR);
		}

		return new OutputLine(fields.toArray(new OutputField[] {}));
	}

	/**
	 * Builds one credit-transfer message. Unlike the direct debit, it uses :32A: from getField32A
	 * instead of :30: and :32B:, has no :21:, and takes :52D: and :57D: from the subclass hooks.
	 */
	@Override
	public OutputLine createPaymentLine (Payment payment, int paymentNumber) throws BusinessDomainException {

		List<OutputField> fields = new ArrayList<OutputField>();

		fields.add(new TextField("{1:F01RZBB9155XXXX0000000000}{2:I103RZBB9155XXXXN0000}{4:"));
		fields.add(lineSeparator);

		String referenceNumber = MulticashBGPaymentHelper.getField20(creationDate, paymentCountForDate, paymentNumber);
		fields.add(new TextField(":20:".concat(referenceNumber)));
		fields.add(lineSeparator);

		fields.add(new TextField(":23B:CRED"));
		fields.add(lineSeparator);

		fields.add(new TextField(":32A:".concat(MulticashBGPaymentHelper.getField32A(creationDate, payment))));
		fields.add(lineSeparator);

		fields.add(new TextField(":50K:/"
			.concat(PaymentHelper.getIbanForElectronicFormat(bankAccount.getOtherReference()))));
		fields.add(lineSeparator);

		fields.add(new TextField(toAddressField(companyAddress.getName())));
		fields.add(lineSeparator);

		fields.add(getOutputField52D());
		fields.add(lineSeparator);

		fields.add(new TextField(toAddressField(bankAccount.getBankName())));
		fields.add(lineSeparator);

		fields.add(getOutputField57D(payment));
		fields.add(lineSeparator);

		fields.add(new TextField(toAddressField(payment.getBankName())));
		fields.add(lineSeparator);

		fields.add(new TextField(":59:/"
			.concat(PaymentHelper.getIbanForElectronicFormat(payment.getShortAddressOwner()))));
		fields.add(lineSeparator);

		CustSupAddress personalAccountAddress = PaymentHelper.getCustSupAddress(payment);

		// As in the direct debit, the separator is added only with the address, so no blank line
		// appears when there is none.
		if (personalAccountAddress != null) {

			fields.add(new TextField(toAddressField(personalAccountAddress.getPostalAddress().getName())));
			fields.add(lineSeparator);
		}

		fields.addAll(getOutputField70(payment));
		fields.add(lineSeparator);

		// The :71A: and :72: lines are fixed here, whereas the direct debit asks
		// MulticashBGPaymentHelper for its :71A: value.
		fields.add(new TextField(":71A:SHA"));
		fields.add(lineSeparator);

		fields.add(new TextField(":72:/DTYPE/PORD/OPER/BISER"));
		fields.add(lineSeparator);

		fields.add(new TextField("/BAEREF/000000000000000000"));
		fields.add(lineSeparator);

		fields.add(new TextField("/PROL/NORM"));
		fields.add(lineSeparator);

		fields.add(new TextField("-}"));

		if (withPageSeparator()) {

			fields.add(PAGE_SEPARATOR);
		}

		return new OutputLine(fields.toArray(new OutputField[] {}));
	}

	/**
	 * Returns the whole :52D: line, tag included, for credit transfers only. getOutputField57D
	 * does the same for :57D:, built from the payment.
	 */
	protected abstract OutputField getOutputField52D ();

	protected abstract OutputField getOutputField57D (Payment payment);

	/**
	 * When true, each message built here ends with PAGE_SEPARATOR.
	 */
	protected abstract boolean withPageSeparator ();

	/**
	 * Builds the credit-transfer :70: lines from the first two detail entries. The first entry
	 * follows ":70:" and is empty if there is none. The second gets its own line, or " /" when it
	 * is null or empty, so the line count stays fixed. The last field has no trailing separator.
	 * Example: details {"INV 12"} give ":70:INV 12", " /", then the two fixed lines.
	 */
	protected List<OutputField> getOutputField70 (Payment payment) throws BusinessDomainException {

		List<OutputField> fields = new ArrayList<OutputField>();

		String referenceStrings[] = PaymentHelper.getFixedOrFreePaymentDetailsAsArray(payment, 140, 2,
			paymentDetailsHolder);

		String pd1 = "";
		String pd2 = "";

		if (referenceStrings.length != 0) {
			if (referenceStrings.length >= 1) {
				pd1 = referenceStrings[0];
			}
			if (referenceStrings.length >= 2) {
				pd2 = referenceStrings[1];
			}
		}

		fields.add(new TextField(":70:".concat(pd1)));
		fields.add(lineSeparator);

		if (!StringMapper.isNullString(pd2)) {
			fields.add(new TextField(pd2));
		} else {
			fields.add(new TextField(" /"));
		}
		fields.add(lineSeparator);

		fields.add(new TextField("/NTYPE/000000000000"));
		fields.add(lineSeparator);

		fields.add(new TextField("/OPNAT/J"));

		return fields;
	}

	/**
	 * Direct-debit :70: lines: two fixed lines, then the first entry only when it is non-empty,
	 * then the second entry or " /". Only two entries are written, although 4 is passed. Example:
	 * {"INV 12"} gives the fixed lines, "INV 12" and " /"; no details give the fixed lines and "
	 * /".
	 */
	private List<OutputField> getOutputField70DD (Payment payment) throws BusinessDomainException {

		List<OutputField> fields = new ArrayList<OutputField>();

		String pd1 = "";
		String pd2 = "";

		String referenceStrings[] = PaymentHelper.getFixedOrFreePaymentDetailsAsArray(payment, 140,
			4, paymentDetailsHolder);

		if (referenceStrings.length != 0) {
			if (referenceStrings.length >= 1) {
				pd1 = referenceStrings[0];
			}
			if (referenceStrings.length >= 2) {
				pd2 = referenceStrings[1];
			}
		}

		fields.add(new TextField(":70:/BAEREF/000000000000000000"));
		fields.add(lineSeparator);

		fields.add(new TextField("/OPER/BISER/PROL/NORM"));
		fields.add(lineSeparator);

		// Unlike getOutputField70, an empty first entry drops both the line and its separator
		// rather than leaving the line blank.
		if (!StringMapper.isNullString(pd1)) {
			fields.add(new TextField(pd1));
			fields.add(lineSeparator);
		}

		if (!StringMapper.isNullString(pd2)) {
			fields.add(new TextField(pd2));
		} else {
			fields.add(new TextField(" /"));
		}

		return fields;
	}
}

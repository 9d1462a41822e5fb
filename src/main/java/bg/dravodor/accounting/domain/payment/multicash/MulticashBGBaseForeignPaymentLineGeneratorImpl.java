/*
 * Builds the text of a foreign-payment Multicash file: one header block with file-level tags :01:
 * to :07:, then one block per payment with tags :20:, :32A:, optional :50:, :52A:, :57A: or :57D:,
 * :59:, :70:, :71A: and :72:. Each block is a single OutputLine whose fields alternate text with
 * the shared separator, so every tag starts on its own line. The base class constructor calls
 * these builders while it collects payments, and subclasses supply field 52A and the account part
 * of field 59. Address and bank text goes through the Multicash character converter.
 */
package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Базов генератор на редовете за чуждестранни плащания във формат Multicash.
 * Полетата 52A и 59 се дефинират в имплементациите.
 */
public abstract class MulticashBGBaseForeignPaymentLineGeneratorImpl extends
		MulticashBGBasePaymentLineGenerator {

	public MulticashBGBaseForeignPaymentLineGeneratorImpl(
			PaymentSession[] paymentSessions, LineSeparator lineSeparator)
			throws BusinessDomainException {
		// Fixes the converter to MulticashBGCharacterConverter; the base constructor then builds
		// every line at once, so the overrides below run before any subclass constructor body.
		super(paymentSessions, lineSeparator,
				new MulticashBGCharacterConverter());
	}

	// Дефиниране на структурата
	// **************************

	@Override
	public OutputLine createHeaderLine() {
		List<OutputField> fields = new ArrayList<OutputField>();

		// The reference uses the same getField20 helper as each payment's :20: tag but without a
		// payment index.
		String referenceNumber = MulticashBGPaymentHelper.getField20(this.creationDate,
				this.paymentCountForDate);

		fields.add(new TextField(":01:".concat(referenceNumber)));
		fields.add(this.lineSeparator);

		// The :02: total and :03: count come from paymentSum and paymentList, which the base
		// constructor fills completely before it calls this method.
		fields.add(new TextField(":02:"
				.concat(MulticashBGPaymentHelper
						.formatAmount(this.paymentSum))));
		fields.add(this.lineSeparator);

		fields.add(new TextField(":03:".concat(String
				.valueOf(this.paymentList.size()))));
		fields.add(this.lineSeparator);

		// SWIFT code of the ordering account taken from the first payment session.
		fields.add(new TextField(":04:".concat(this.bankAccount.getSwift())));
		fields.add(this.lineSeparator);

		// Name, street and town take one line each, the first after the :05: tag; toAddressField
		// converts each value and caps it at 35 characters.
		fields.add(new TextField(":05:".concat(this
				.toAddressField(this.companyAddress.getName()))));
		fields.add(this.lineSeparator);

		fields.add(new TextField(this.toAddressField(this.companyAddress
				.getStreet())));
		fields.add(this.lineSeparator);

		fields.add(new TextField(this.toAddressField(this.companyAddress
				.getTown())));
		fields.add(this.lineSeparator);

		// :06: and :07: are written as bare tags with no value.
		fields.add(new TextField(":06:"));
		fields.add(this.lineSeparator);

		fields.add(new TextField(":07:"));
		fields.add(this.lineSeparator);

		return new OutputLine(fields.toArray(new OutputField[0]));
	}

	@Override
	public OutputLine createPaymentLine(Payment payment, int paymentNumber)
			throws BusinessDomainException {
		List<OutputField> fields = new ArrayList<OutputField>();

		// paymentNumber is the zero-based position in the payment list, so the first payment gets
		// index 0.
		fields.add(new TextField(":20:".concat(MulticashBGPaymentHelper.getField20(
				this.creationDate, this.paymentCountForDate, paymentNumber))));
		fields.add(this.lineSeparator);

		fields.add(new TextField(":32A:".concat(MulticashBGPaymentHelper.getField32A(this.creationDate,
				payment))));
		fields.add(this.lineSeparator);

		if (this.withField50()) {
			fields.addAll(this.getOutputField50());
			fields.add(this.lineSeparator);
		}

		fields.addAll(this.getOutputField52A());
		fields.add(this.lineSeparator);

		// No separator follows field 57 here because getOutputField57 ends each of its lines with
		// one itself, unlike the other field helpers.
		fields.addAll(this.getOutputField57(payment));

		fields.addAll(this.getOutputField59(payment));
		fields.add(this.lineSeparator);

		fields.addAll(this.getOutputField70(payment));
		fields.add(this.lineSeparator);

		fields.add(new TextField(":71A:"
				.concat(MulticashBGPaymentHelper
						.getExpenseArrangementType(payment))));
		fields.add(this.lineSeparator);

		fields.add(new TextField(":72:SPOT"));
		fields.add(this.lineSeparator);

		return new OutputLine(fields.toArray(new OutputField[0]));
		
	}

	/**
	 * По подразбиране полето 50 се включа.
	 */
	protected boolean withField50() {
		return true;
	}

	@Override
	public OutputLine createPaymentLineForDirectDebit(Payment payment,
			int paymentNumber) throws BusinessDomainException {
		// The base constructor calls this for every payment when the first session is a direct
		// debit, so building this generator for direct-debit sessions fails with this exception.
		throw new IllegalArgumentException(
				TextFactory.makeArgumentNotSupported("DD"));
	}

	/**
	 * Writes the ordering party as name, street, postal code and town on four lines with no
	 * trailing separator; the caller adds that separator.
	 */
	private List<OutputField> getOutputField50() {
		List<OutputField> fields = new ArrayList<OutputField>();

		fields.add(new TextField(":50:".concat(this
				.toAddressField(this.companyAddress.getName()))));
		fields.add(this.lineSeparator);

		fields.add(new TextField(this.toAddressField(this.companyAddress
				.getStreet())));
		fields.add(this.lineSeparator);

		fields.add(new TextField(this.toAddressField(this.companyAddress
				.getPostalCode())));
		fields.add(this.lineSeparator);

		fields.add(new TextField(this.toAddressField(this.companyAddress
				.getTown())));

		return fields;
	}

	abstract protected List<OutputField> getOutputField52A();

	private List<OutputField> getOutputField57(Payment payment) {
		List<OutputField> fields = new ArrayList<OutputField>();

		// With a beneficiary bank SWIFT code the bank is named by 57A on one line; otherwise 57D
		// carries the bank name plus whichever parts of the bank's postal address are present.
		if (!StringMapper.isNullString(payment.getSwift())) {
			fields.add(new TextField(":57A:".concat(this.characterConverter
					.convert(payment.getSwift()))));
			fields.add(this.lineSeparator);
		}
		else {
			fields.add(new TextField(":57D:".concat(this.characterConverter
					.convert(payment.getBankName()))));
			fields.add(this.lineSeparator);

			IBankData bankData = PaymentHelper.getBankData(payment);
			// Missing bank data or address leaves 57D with only the bank name; street, postal code
			// and town are each skipped on their own when StringMapper.isNullString rejects them.
			if ((bankData != null) && (bankData.getPostalAddress() != null)) {

				if (!StringMapper.isNullString(bankData.getPostalAddress()
						.getStreet())) {
					fields.add(new TextField(this.characterConverter
							.convert(bankData.getPostalAddress().getStreet())));
					fields.add(this.lineSeparator);
				}

				if (!StringMapper.isNullString(bankData.getPostalAddress()
						.getPostalCode())) {
					fields.add(new TextField(this.characterConverter
							.convert(bankData.getPostalAddress()
									.getPostalCode())));
					fields.add(this.lineSeparator);
				}

				if (!StringMapper.isNullString(bankData.getPostalAddress()
						.getTown())) {
					fields.add(new TextField(this.characterConverter
							.convert(bankData.getPostalAddress().getTown())));
					fields.add(this.lineSeparator);
				}
			}
		}
		return fields;
	}

	abstract protected String getValueOfField59(Payment payment);

	protected List<OutputField> getOutputField70(Payment payment)
			throws BusinessDomainException {
		List<OutputField> fields = new ArrayList<OutputField>();

		String pd1 = "";
		String pd2 = "";
		String pd3 = "";
		String pd4 = "";

		// монтирам paymentDetails като резервирам 4 реда
		String[] referenceStrings = PaymentHelper
				.getFixedOrFreePaymentDetailsAsArray(payment, 140, 4,
						this.paymentDetailsHolder);

		// Example: four returned parts A, B, C and D give the lines :70:A, :70:B, C and D, so only
		// the first two carry the tag; an empty result still writes the :70: tag line.
		if (referenceStrings.length != 0) {
			if (referenceStrings.length >= 1) {
				pd1 = referenceStrings[0];
			}
			if (referenceStrings.length >= 2) {
				pd2 = referenceStrings[1];
			}
			if (referenceStrings.length >= 3) {
				pd3 = referenceStrings[2];
			}
			if (referenceStrings.length >= 4) {
				pd4 = referenceStrings[3];
			}
		}

		fields.add(new TextField(MulticashBGBaseForeignPaymentLineGeneratorImpl.FIELD_70_IDENTIFIER
				.concat(pd1)));

		if (!StringMapper.isNullString(pd2)) {
			fields.add(this.lineSeparator);
			fields.add(new TextField(
					MulticashBGBaseForeignPaymentLineGeneratorImpl.FIELD_70_IDENTIFIER
							.concat(pd2)));
		}

		if (!StringMapper.isNullString(pd3)) {
			fields.add(this.lineSeparator);
			fields.add(new TextField(pd3));
		}

		if (!StringMapper.isNullString(pd4)) {
			fields.add(this.lineSeparator);
			fields.add(new TextField(pd4));
		}

		return fields;
	}

	private List<OutputField> getOutputField59(Payment payment) {
		List<OutputField> fields = new ArrayList<OutputField>();

		// The subclass value follows ':59:/' on the first line; address lines are added only when
		// getBeneficiaryAddress returns any.
		fields.add(new TextField(":59:/".concat(this
				.getValueOfField59(payment))));

		List<OutputField> beneficiaryAddress = this.getBeneficiaryAddress(payment);

		if (!beneficiaryAddress.isEmpty()) {
			fields.add(this.lineSeparator);
			fields.addAll(beneficiaryAddress);
		}

		return fields;
	}

	/**
	 * Returns the CustSupAddress as four converted lines (name, street, postal code, town), or an
	 * empty list when PaymentHelper finds no such address. It is protected, so subclasses can
	 * replace it.
	 */
	protected List<OutputField> getBeneficiaryAddress(Payment payment) {
		List<OutputField> fields = new ArrayList<OutputField>();

		CustSupAddress personalAccountAddress = 
				PaymentHelper.getCustSupAddress(payment);
		if (personalAccountAddress != null) {
			fields.add(new TextField(this.toAddressField(personalAccountAddress
					.getPostalAddress().getName())));
			fields.add(this.lineSeparator);

			fields.add(new TextField(this.toAddressField(personalAccountAddress
					.getPostalAddress().getStreet())));
			fields.add(this.lineSeparator);

			fields.add(new TextField(this.toAddressField(personalAccountAddress
					.getPostalAddress().getPostalCode())));
			fields.add(this.lineSeparator);

			fields.add(new TextField(this.toAddressField(personalAccountAddress
					.getPostalAddress().getTown())));
		}
		return fields;
	}

}

/*
 * Shared base for Multicash line generators. The constructor reads the bank account, details
 * holder, creation date, daily payment count and company address from the first payment session.
 * It then gathers the payments of all sessions with their total and builds the header and one data
 * line per payment through the abstract create methods. Because this constructor calls those
 * methods, a subclass override runs before that subclass's own fields are initialised. The writer
 * reads the result through getHeadline, getDataLines and getEndline.
 */
package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.accounting.domain.payment.export.PaymentDetailsHolder;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.framework.domain.paymentbase.PaymentSessionPersistencyManager;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class MulticashBGBasePaymentLineGenerator implements LineGenerator {
	protected static final String FIELD_70_IDENTIFIER = ":70:";

	private OutputLine headLine;
	private OutputLine[] dataLines;

	protected final List<Payment> paymentList;
	protected final Date creationDate;
	/**
	 * Not final because the constructor adds to it payment by payment, starting from zero.
	 */
	protected BigDecimal paymentSum;
	protected final PostalAddress companyAddress;
	protected final LineSeparator lineSeparator;
	protected final IBankAccount bankAccount;
	protected final PaymentDetailsHolder paymentDetailsHolder;
	protected final String paymentCountForDate;
	protected OutputCharacterConverter characterConverter;
	
	public MulticashBGBasePaymentLineGenerator(
			PaymentSession[] paymentSessions,
			LineSeparator lineSeparator,
			OutputCharacterConverter characterConverter)
					throws BusinessDomainException {
		this.lineSeparator = lineSeparator;
		this.characterConverter = characterConverter;
		this.bankAccount = PaymentHelper.getIBankAccount(paymentSessions[0]);
		this.paymentDetailsHolder = PaymentHelper.getPaymentDetailsHolder(paymentSessions[0]);

		
		this.creationDate = paymentSessions[0].getCreationDate();
		// The persistency manager supplies this count, and it feeds the field 20 references built
		// by subclasses.
		this.paymentCountForDate =PaymentSessionPersistencyManager
				.getPaymentCountForDate(paymentSessions[0]);
		this.companyAddress = paymentSessions[0].getCompany().getCurrentAddress()
				.getPostalAddress();
		
		this.paymentSum = BigDecimalMapper.ZERO;
		this.paymentList = new ArrayList<Payment>();

		// Whether the first session is a direct debit decides, for all sessions, which payments
		// are fetched and which line builder is used.
		boolean directDebit = PaymentHelper.isDirectDebit(paymentSessions[0]);

		for (int i = 0; i < paymentSessions.length; i++) {
			Payment[] payments = PaymentHelper.getPayments(
					paymentSessions[i], directDebit);
			for (Payment payment : payments) {
				this.paymentList.add(payment);
				this.paymentSum = this.paymentSum.add(payment.getAmount());
			}
		}
	
		// With no payments no lines are built, so getHeadline and getDataLines return null.
		if (!this.paymentList.isEmpty()) {
			this.headLine = createHeaderLine();
			this.dataLines = new OutputLine[this.paymentList.size() + 1];
			int i = 0;
			Iterator<Payment> it = this.paymentList.iterator();
			while (it.hasNext()) {
				if (directDebit) {
					this.dataLines[i] = createPaymentLineForDirectDebit(
							it.next(), i);
				}
				else {
					this.dataLines[i] = createPaymentLine(it.next(), i);
				}
				i++;
			}
		}
	}

	public OutputLine getEndline() {
		return null;
	}

	public OutputLine getHeadline() {
		return this.headLine;
	}

	public OutputLine[] getDataLines() {
		return this.dataLines;
	}

	protected abstract OutputLine createHeaderLine();

	protected abstract OutputLine createPaymentLine(Payment payment,
			int paymentNumber) throws BusinessDomainException;

	protected abstract OutputLine createPaymentLineForDirectDebit(
			Payment payment, int paymentNumber) throws BusinessDomainException;

	protected String toAddressField(String addressField) {
		// Conversion happens first and the cap second, so the 35-character limit applies to the
		// converted text.
		return StringMapper.maxLength(
				this.characterConverter.convert(addressField), 35);
	}
	
	protected List<OutputField> getUnicreditOutputField70(Payment payment)
			throws BusinessDomainException {
		// детайлите на плащането (до 2 реда по 35 знака) се слепват след
		// идентификатора на полето и се разделят отново на части от 35 знака
		String[] paymentDetails = PaymentHelper
				.getFixedOrFreePaymentDetailsAsArray(payment, 35, 2,
						this.paymentDetailsHolder);

		// Example: two 35-character detail parts plus the 4-character tag make 74 characters,
		// which split into pieces of 35, 35 and 4. Only the first two pieces are emitted, so the
		// tag shares the first line and the last 4 characters are not written.
		StringBuilder builder = new StringBuilder(
				MulticashBGBasePaymentLineGenerator.FIELD_70_IDENTIFIER);

		if (paymentDetails.length >= 1) {
			builder.append(paymentDetails[0]);
		}

		if (paymentDetails.length >= 2) {
			builder.append(paymentDetails[1]);
		}

		String[] references = StringMapper.split(builder.toString(), 35);
		
		List<OutputField> fields = new ArrayList<OutputField>();
		
		fields.add(new TextField(references[0]));
		
		if(references.length >= 2) {
			fields.add(this.lineSeparator);
			fields.add(new TextField(references[1]));
		}
		
		return fields;
	}
}

package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.framework.domain.paymentbase.Payment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Field values of the Bulgarian MultiCash (MT101-like) payment files. */
public final class MulticashBGPaymentHelper {

	private MulticashBGPaymentHelper() {
	}

	/** the amount with two decimals and a decimal comma, e.g. "1234,50" */
	public static String formatAmount(BigDecimal amount) {
		// A null amount gives "0,00" and the sign is dropped; HALF_UP turns -12.345 into "12,35".
		BigDecimal value = amount == null ? BigDecimal.ZERO : amount.abs();
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}

	/** field 71A: OUR (payer bears charges), BEN (payee) or SHA (shared, also without arrangement) */
	public static String getExpenseArrangementType(Payment payment) {
		PersonalAccount pa = PaymentHelper.getPersonalAccount(payment);
		if (pa == null || pa.getExpenseArrangementType() == null) {
			return "SHA";
		}
		// Matches the constant names as text; any other name falls back to SHA.
		switch (pa.getExpenseArrangementType().name()) {
			case "SENDER":
			case "ORDERING_PARTY":
				return "OUR";
			case "RECEIVER":
			case "BENEFICIARY":
				return "BEN";
			default:
				return "SHA";
		}
	}

	/** field 20 of a file: creation date (yyMMdd) and the session's number of the day */
	public static String getField20(Date date, String paymentCountForDate) {
		// SimpleDateFormat is built per call because it is not thread-safe; it uses the default
		// time zone.
		return new SimpleDateFormat("yyMMdd").format(date) + paymentCountForDate;
	}

	/** field 20 of a payment: the file's reference and the payment's number (16 characters at most) */
	public static String getField20(Date date, String paymentCountForDate, int paymentNumber) {
		String result = getField20(date, paymentCountForDate) + String.format("%05d", paymentNumber);
		// Keeps the last 16 characters: "2403150312" plus "00042" is 15 and passes whole, while
		// longer values lose leading date digits.
		return result.length() > 16 ? result.substring(result.length() - 16) : result;
	}

	/** field 32A: value date (yyMMdd), currency code and amount */
	public static String getField32A(Date date, Payment payment) {
		return new SimpleDateFormat("yyMMdd").format(date) + payment.getCurrency().getSwift() + formatAmount(payment.getAmount());
	}
}

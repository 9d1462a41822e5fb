package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/**
 * The cash discounts of open items: set from the term of payment (discount 1 and 2, counted from
 * the document date, on the discountable amount) and the discount that applies when paying on a
 * date.
 */
public class OpenItemDiscountManager {

	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

	private static BigDecimal round(BigDecimal value, ICurrency currency) {
		// Without a currency, rounds to two decimals half up: 12.345 becomes 12.35.
		return currency == null ? value.setScale(2, RoundingMode.HALF_UP) : currency.round(value);
	}

	private static BigDecimal percentOf(BigDecimal amount, BigDecimal percent, ICurrency currency) {
		if (amount == null || percent == null) {
			return BigDecimal.ZERO;
		}
		// The sign is dropped, so the discount is never negative. Example: 250.00 at 2 percent
		// gives 5.00.
		return round(amount.abs().multiply(percent).divide(HUNDRED, 10, RoundingMode.HALF_UP), currency);
	}

	/**
	 * The discount for paying the amount on the date: the percent of the discount due on the date of
	 * the amount, at most of the discountable amount of the item.
	 */
	public static BigDecimal calculateDiscount(OpenItem openItem, BigDecimal amount, Date date, ICurrency currency) {
		BigDecimal percent = getPercentDiscount(openItem, date);
		if (percent.signum() == 0 || amount == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal base = amount.abs();
		BigDecimal discountable = openItem.getDiscountableBaseAmount();
		// The discountable amount in entered currency is used only when the currency is the item's
		// entered currency. Otherwise the base amount is used.
		if (currency != null && openItem.getEnteredCurrency() != null && currency.equals(openItem.getEnteredCurrency())) {
			discountable = openItem.getDiscountableAmount();
		}
		// The discount is capped at the discountable amount. Example: paying 1000 with 800
		// discountable at 3 percent gives 24.
		if (discountable != null && discountable.abs().compareTo(base) < 0) {
			base = discountable.abs();
		}
		return percentOf(base, percent, currency);
	}

	/** the discount allowed on a partial payment (the settlement amount) made on the date */
	public static BigDecimal calculateDiscountAllowed(OpenItem openItem, BigDecimal settlementAmount, Date date, ICurrency currency) {
		BigDecimal percent = getPercentDiscount(openItem, date);
		if (percent.signum() == 0 || settlementAmount == null) {
			return BigDecimal.ZERO;
		}
		// the settlement is the payment after discount: discount = settlement * p / (100 - p)
		BigDecimal discount = settlementAmount.abs().multiply(percent).divide(HUNDRED.subtract(percent), 10, RoundingMode.HALF_UP);
		return round(discount, currency);
	}

	/**
	 * The discount amount of the item when its open amount is paid on the date: the amount of the
	 * discount due then, in proportion of the open to the original amount.
	 */
	public static BigDecimal calculateSettlementDiscount(IOpenItem openItem, Date date) {
		IOpenItemDiscount discount = getOpenItemDiscount(openItem, date);
		if (discount == null || discount.getAmount() == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal original = openItem.getOriginalAmount();
		BigDecimal open = openItem.getOpenAmount();
		// Without a usable ratio, or when nothing is paid off yet, the full discount amount
		// applies. Example: a discount of 20 with 250 of 1000 open gives 5.
		if (original == null || open == null || original.signum() == 0 || open.abs().compareTo(original.abs()) >= 0) {
			return discount.getAmount();
		}
		return round(discount.getAmount().multiply(open.abs()).divide(original.abs(), 10, RoundingMode.HALF_UP),
				openItem.getEnteredCurrency());
	}

	/** the percent of the first discount of the item (0 without one) */
	public static BigDecimal getFirstPercentDiscount(OpenItem openItem) {
		OpenItemDiscount[] discounts = openItem.getDiscounts();
		return discounts.length == 0 || discounts[0].getPercent() == null ? BigDecimal.ZERO : discounts[0].getPercent();
	}

	/** the first discount of the item still due on the date (in the order 1, 2, 3), or null */
	public static IOpenItemDiscount getOpenItemDiscount(IOpenItem openItem, Date date) {
		for (OpenItemDiscount discount : openItem.getDiscounts()) {
			// A null date takes the first discount that has a due date. The due day itself still
			// counts.
			if (discount.getDueDate() != null && (date == null || !DateHelper.after(date, discount.getDueDate()))) {
				return discount;
			}
		}
		return null;
	}

	/**
	 * The discount percentage the open item grants when paid on the date: that of the first of its
	 * discounts (in the order 1, 2, 3) still due on the date; zero when none is.
	 */
	public static BigDecimal getPercentDiscount(OpenItem openItem, Date date) {
		for (OpenItemDiscount discount : openItem.getDiscounts()) {
			// The due day itself still counts as due.
			if (discount.getDueDate() != null && !DateHelper.after(date, discount.getDueDate())) {
				return discount.getPercent() == null ? BigDecimal.ZERO : discount.getPercent();
			}
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Sets the discounts of the item from its term of payment: discount 1 and 2 with their percents,
	 * due the term's discount days after the document date, on the discountable amount (the original
	 * amount if none is set). Items without term of payment, or payments, get none.
	 */
	public static void setDiscount(OpenItem openItem) throws BusinessDomainException {
		ITermOfPayment term = openItem.getTermOfPayment();
		OpenItemDiscount first = null;
		OpenItemDiscount second = null;
		// A null term or another ITermOfPayment implementation gives no discounts.
		if (term instanceof TermOfPayment && !openItem.isPaymentReceipt()) {
			TermOfPayment terms = (TermOfPayment) term;
			Date baseDate = openItem.getDocumentDate();
			BigDecimal amount = openItem.getDiscountableAmount() != null ? openItem.getDiscountableAmount() : openItem.getOriginalAmount();
			BigDecimal baseAmount = openItem.getDiscountableBaseAmount() != null ? openItem.getDiscountableBaseAmount()
					: openItem.getBaseOriginalAmount();
			ICurrency currency = openItem.getEnteredCurrency();
			BigDecimal percent1 = terms.getPercentDiscount1(baseDate);
			if (percent1 != null && percent1.signum() != 0) {
				first = new OpenItemDiscount(percent1, terms.getDiscountDate1(baseDate), percentOf(amount, percent1, currency),
						percentOf(baseAmount, percent1, null));
			}
			BigDecimal percent2 = terms.getPercentDiscount2();
			// Discount 2 is dated from the document date, so it is skipped without one.
			if (percent2 != null && percent2.signum() != 0 && baseDate != null) {
				Calendar c = Calendar.getInstance();
				c.setTime(baseDate);
				c.add(Calendar.DAY_OF_MONTH, terms.getDiscountDays2());
				second = new OpenItemDiscount(percent2, c.getTime(), percentOf(amount, percent2, currency), percentOf(baseAmount, percent2, null));
			}
		}
		// All three discounts are always overwritten, so discounts from an earlier term are
		// cleared and discount 3 is always removed.
		openItem.setDiscount1(first);
		openItem.setDiscount2(second);
		openItem.setDiscount3(null);
	}
}

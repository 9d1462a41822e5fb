package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * One class of risk (Gefahrtarifstelle) of an employee in a period with the UV remuneration and
 * working hours that fall on it. Entries of the same fund, membership, fund of the class of risk
 * and class of risk are equal and are merged with {@link #add(COR)}.
 */
public class COR {
	/**
	 * Period, amounts, description and flags change when equal entries are merged; the final
	 * identity fields never change.
	 */
	private Date mValidFrom;
	private Date mValidUntil;
	private final AccidentInsuranceFund mAif;
	private final String mMembershipNr;
	private final String mUnrs;
	private final AccidentInsuranceFund mAifCor;
	private final String mCor;
	private final BigDecimal mPercentage;
	private BigDecimal mPayment;
	private BigDecimal mWorktime;
	private String mPaymentDescription;
	private String mUvReason;
	private boolean mReducedByYearlyLimit;

	/** A class of risk without remuneration (the virtual classes A07, A08, A09). */
	public COR(Date validFrom, Date validUntil, AccidentInsuranceFund aif, String membershipNr, String unrs,
			AccidentInsuranceFund aifCor, String cor, BigDecimal percentage) {
		this(validFrom, validUntil, aif, membershipNr, unrs, aifCor, cor, percentage, null, null);
	}

	/** A class of risk with the remuneration calculated for it. */
	public COR(Date validFrom, Date validUntil, AccidentInsuranceFund aif, String membershipNr, String unrs,
			AccidentInsuranceFund aifCor, String cor, BigDecimal percentage, BigDecimal payment) {
		this(validFrom, validUntil, aif, membershipNr, unrs, aifCor, cor, percentage, payment, null);
	}

	/** A class of risk with remuneration and working hours (carried forward from a former system). */
	public COR(Date validFrom, Date validUntil, AccidentInsuranceFund aif, String membershipNr, String unrs,
			AccidentInsuranceFund aifCor, String cor, BigDecimal percentage, BigDecimal payment, BigDecimal worktime) {
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mAif = aif;
		mMembershipNr = membershipNr;
		mUnrs = unrs;
		mAifCor = aifCor;
		mCor = cor;
		mPercentage = percentage;
		mPayment = payment;
		mWorktime = worktime;
		// Formatted with German grouping, e.g. 1234.5 becomes "1.234,50". With no payment the
		// description is empty.
		mPaymentDescription = payment == null ? "" : String.format(Locale.GERMAN, "%,.2f", payment);
	}

	/** Adds remuneration and hours of an equal entry and widens the period to cover both. */
	public void add(COR other) {
		// A null on one side counts as absent, not zero, so two nulls stay null.
		mPayment = sum(mPayment, other.mPayment);
		mWorktime = sum(mWorktime, other.mWorktime);
		mValidFrom = DateHelper.min(mValidFrom, other.mValidFrom);
		mValidUntil = DateHelper.max(mValidUntil, other.mValidUntil);
		// Once either entry is reduced by the yearly limit, the merged entry stays marked.
		mReducedByYearlyLimit |= other.mReducedByYearlyLimit;
	}

	/** Like {@link #add(COR)}; the other entry's description is appended with {@code prefix}. */
	public void add(COR other, String prefix) {
		// add(other) alone leaves this description unchanged; it is never rebuilt from the summed
		// payment.
		add(other);
		String description = prefix + other.getPaymentDescription();
		// E.g. "1.000,00" merged with prefix "+" and other "500,00" gives "1.000,00, +500,00"; an
		// empty description is replaced.
		mPaymentDescription = mPaymentDescription == null || mPaymentDescription.isEmpty() ? description
				: mPaymentDescription + ", " + description;
	}

	private static BigDecimal sum(BigDecimal a, BigDecimal b) {
		if (a == null) {
			return b;
		}
		return b == null ? a : a.add(b);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof COR)) {
			return false;
		}
		COR other = (COR) obj;
		// Period, percentage and amounts are not compared, so entries of different periods are
		// equal and can be merged. hashCode uses the same five fields.
		return Objects.equals(mAif, other.mAif) && Objects.equals(mMembershipNr, other.mMembershipNr)
				&& Objects.equals(mUnrs, other.mUnrs) && Objects.equals(mAifCor, other.mAifCor)
				&& Objects.equals(mCor, other.mCor);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mAif, mMembershipNr, mUnrs, mAifCor, mCor);
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public AccidentInsuranceFund getAif() {
		return mAif;
	}

	public String getMembershipNr() {
		return mMembershipNr;
	}

	public String getUnrs() {
		return mUnrs;
	}

	public AccidentInsuranceFund getAifCor() {
		return mAifCor;
	}

	public String getCor() {
		return mCor;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	public BigDecimal getPayment() {
		return mPayment;
	}

	/**
	 * This does not change the payment description.
	 */
	public void setPayment(BigDecimal payment) {
		mPayment = payment;
	}

	public BigDecimal getWorktime() {
		return mWorktime;
	}

	public String getPaymentDescription() {
		return mPaymentDescription;
	}

	public void setPaymentDescription(String description) {
		mPaymentDescription = description;
	}

	public String getUvReason() {
		return mUvReason;
	}

	public void setUvReason(String uvReason) {
		mUvReason = uvReason;
	}

	public boolean isReducedByYearlyLimit() {
		return mReducedByYearlyLimit;
	}

	public void setReducedByYearlyLimit(boolean reduced) {
		mReducedByYearlyLimit = reduced;
	}
}

package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The dues of a voluntarily insured member for one contribution rate: the monthly assessment
 * ceiling of health insurance times (rate + additional dues) / 100, the employer's grant (half of
 * it) and the employee / employer shares of the rate (half each).
 */
public class DuesHI {
	private static final BigDecimal HUNDRED = new BigDecimal("100");
	private static final BigDecimal TWO = new BigDecimal("2");

	private final SocialInsuranceTP mSocialInsuranceTP;
	private final BigDecimal mAdditionalDues;
	private BigDecimal mPercentage;
	private BigDecimal mDuesVHI;
	private BigDecimal mDuesVHIGrant;
	private BigDecimal mPercentageEE;
	private BigDecimal mPercentageER;

	public DuesHI(SocialInsuranceTP socialInsuranceTP, BigDecimal percentage, BigDecimal additionalDues) {
		mSocialInsuranceTP = socialInsuranceTP;
		mAdditionalDues = additionalDues == null ? BigDecimal.ZERO : additionalDues;
		setPercentage(percentage);
	}

	/** computes the dues for another rate */
	public void setPercentage(BigDecimal percentage) {
		mPercentage = percentage == null ? BigDecimal.ZERO : percentage;
		// Without a social insurance period, a west law area or a ceiling, the ceiling counts as
		// zero. All dues then come out as 0.00, while the employee and employer shares still
		// follow the rate.
		BigDecimal ceiling = mSocialInsuranceTP == null || mSocialInsuranceTP.getLawAreaWest() == null ? null
			: mSocialInsuranceTP.getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance();
		if (ceiling == null) {
			ceiling = BigDecimal.ZERO;
		}
		// The additional dues are charged on top of the rate, rounded half up to cents. Example:
		// ceiling 5000, rate 14.6, additional 1.3 gives 5000 * 15.9 / 100 = 795.00.
		mDuesVHI = ceiling.multiply(mPercentage.add(mAdditionalDues)).divide(HUNDRED, 2, RoundingMode.HALF_UP);
		// The grant is half of the dues, rounded half up: 795.01 / 2 = 397.505 becomes 397.51.
		mDuesVHIGrant = mDuesVHI.divide(TWO, 2, RoundingMode.HALF_UP);
		mPercentageEE = mPercentage.divide(TWO, 2, RoundingMode.HALF_UP);
		// The employer share is the remainder, so the two shares always add up to the rate
		// exactly. Example: 14.55 gives 7.28 for the employee and 7.27 for the employer.
		mPercentageER = mPercentage.subtract(mPercentageEE);
	}

	public BigDecimal getDuesVHI() {
		return mDuesVHI;
	}

	public BigDecimal getDuesVHIGrant() {
		return mDuesVHIGrant;
	}

	public BigDecimal getPercentageEE() {
		return mPercentageEE;
	}

	public BigDecimal getPercentageER() {
		return mPercentageER;
	}
}

package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One assessment (Umlage U1/U2/U3 rate) of a health fund period: its key, its serial number, the
 * contribution percentage submitted and the refund percentage. Stored in ASSESSMENT_T with the
 * period it belongs to.
 */
public class Assessment extends PersistentObject {

	private static final int PRIORITY = 3;
	private static final BigDecimal BD100 = new BigDecimal("100");

	private HealthFundTP mHealthFundTP;
	private String mAssessmentKey;
	private int mSerialNumber;
	private BigDecimal mSubmitPercentage;
	private BigDecimal mRefundPercentage;

	/**
	 * For a new assessment of the given period. The key and percentages start null and the serial
	 * number 0 until they are set.
	 */
	public Assessment(HealthFundTP healthFundTP) {
		super(PRIORITY);
		mHealthFundTP = healthFundTP;
	}

	/**
	 * For stored rows; the data follows through setData.
	 */
	Assessment(String objectid, int version, HealthFundTP healthFundTP) {
		super(PRIORITY, objectid, version);
		mHealthFundTP = healthFundTP;
	}

	@Override
	protected void load() {
		// loaded with its health fund period
	}

	@Override
	protected void saveImpl() {
		AssessmentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AssessmentPersistencyManager.delete(this);
	}

	void setData(String assessmentKey, int serialNumber, BigDecimal submitPercentage, BigDecimal refundPercentage) {
		mAssessmentKey = assessmentKey;
		mSerialNumber = serialNumber;
		mSubmitPercentage = submitPercentage;
		mRefundPercentage = refundPercentage;
	}

	public HealthFundTP getHealthFundTP() {
		return mHealthFundTP;
	}

	public String getAssessmentKey() {
		return mAssessmentKey;
	}

	public void setAssessmentKey(String assessmentKey) {
		mAssessmentKey = assessmentKey;
	}

	public int getSerialNumber() {
		return mSerialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		mSerialNumber = serialNumber;
	}

	public BigDecimal getSubmitPercentage() {
		return mSubmitPercentage;
	}

	public void setSubmitPercentage(BigDecimal submitPercentage) {
		mSubmitPercentage = submitPercentage;
	}

	public BigDecimal getRefundPercentage() {
		return mRefundPercentage;
	}

	public void setRefundPercentage(BigDecimal refundPercentage) {
		mRefundPercentage = refundPercentage;
	}

	/** no percentages entered */
	public boolean isEmpty() {
		// Zero and null both count as not entered, so an assessment with 0 and 0 is empty.
		return BigDecimalMapper.isZeroOrNull(mSubmitPercentage) && BigDecimalMapper.isZeroOrNull(mRefundPercentage);
	}

	/** both percentages lie between 0 and 100 */
	public void checkValues() throws BusinessDomainException {
		// Null passes. Both bounds are inclusive, so 0 and 100 are accepted, while -0.01 or 100.01
		// throws.
		if (outOfRange(mSubmitPercentage) || outOfRange(mRefundPercentage)) {
			throw HealthFundExceptionMapper.makeRefundPercentageOfAssessmentMissingDomainException();
		}
	}

	private static boolean outOfRange(BigDecimal value) {
		return value != null && (value.signum() < 0 || value.compareTo(BD100) > 0);
	}

	/** a copy for the given new period */
	public Assessment createNew(HealthFundTP healthFundTP) {
		// The copy has no object id and belongs to healthFundTP, not to this assessment's period.
		Assessment copy = new Assessment(healthFundTP);
		copy.setData(mAssessmentKey, mSerialNumber, mSubmitPercentage, mRefundPercentage);
		return copy;
	}

	/** true when this assessment differs from the old one */
	public boolean compareToOld(Assessment old) {
		// A new assessment counts as a change only if it holds a percentage.
		if (old == null) {
			return !isEmpty();
		}
		// The key, the serial number and both percentages count; the owning period does not.
		return !Objects.equals(mAssessmentKey, old.mAssessmentKey) || mSerialNumber != old.mSerialNumber
			|| BigDecimalMapper.compareTo(mSubmitPercentage, old.mSubmitPercentage) != 0
			|| BigDecimalMapper.compareTo(mRefundPercentage, old.mRefundPercentage) != 0;
	}

	/** the values as one text (for the difference list), empty for no assessment */
	public static String valueStringOf(Assessment a) {
		if (a == null) {
			return "";
		}
		// Null percentages appear as "null", and toPlainString avoids exponent form. Example: key
		// U1, serial 1, 2.5 and 80 give "U1/1/2.5/80".
		return a.mAssessmentKey + "/" + a.mSerialNumber + "/" + (a.mSubmitPercentage == null ? null : a.mSubmitPercentage.toPlainString()) + "/"
			+ (a.mRefundPercentage == null ? null : a.mRefundPercentage.toPlainString());
	}
}

package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofassessment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The assessment rates (key U1 or U2: contribution rate and refund rate) valid for one paid-contribution row ({@link InsuranceDues}); saved with that row.
 */
public class PercentOfAssessment extends PersistentObject {

	private static final int PRIORITY = 2;

	private InsuranceDues mInsuranceDues;
	private Date mValidFrom;
	private BigDecimal mSubmitPercentage;
	private BigDecimal mRefundPercentage;
	private String mAssessmentKey;

	public PercentOfAssessment() {
		super(PRIORITY);
	}

	public PercentOfAssessment(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query for each row; readOnly goes to the base class.
	 */
	protected PercentOfAssessment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Looked up by bean name on every call; the name must match the persistency manager's bean.
	 */
	private static PercentOfAssessmentPersistencyManager getPM() {
		return UtilitiesManager.getBean("percentOfAssessmentPersistencyManager", PercentOfAssessmentPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public InsuranceDues getInsuranceDues() {
		// Getters call requireLoaded first; setters never do, so fill can set every field while
		// load is running.
		requireLoaded();
		return mInsuranceDues;
	}

	public void setInsuranceDues(InsuranceDues value) {
		mInsuranceDues = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public BigDecimal getSubmitPercentage() {
		requireLoaded();
		return mSubmitPercentage;
	}

	public void setSubmitPercentage(BigDecimal value) {
		mSubmitPercentage = value;
	}

	public BigDecimal getRefundPercentage() {
		requireLoaded();
		return mRefundPercentage;
	}

	public void setRefundPercentage(BigDecimal value) {
		mRefundPercentage = value;
	}

	public String getAssessmentKey() {
		requireLoaded();
		return mAssessmentKey;
	}

	public void setAssessmentKey(String value) {
		mAssessmentKey = value;
	}

	/** Takes the valid-from date as the report prints it (dd.MM.yyyy or yyyy-MM-dd); unreadable text gives null. */
	public void setValidFrom(String text) {
		// The overload is chosen by the argument's static type; a literal null matches both
		// setValidFrom versions and does not compile without a cast.
		mValidFrom = DateMapper.toDateOrNull(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setSubmitPercentage(String text) {
		mSubmitPercentage = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setRefundPercentage(String text) {
		mRefundPercentage = parsePercent(text);
	}

	private static BigDecimal parsePercent(String text) {
		if (StringMapper.isNullString(text)) {
			return null;
		}
		// Every "%" is dropped and a decimal comma becomes a point: " 14,6 % " gives 14.6. Text
		// like "1.234,5" or "n/a" throws NumberFormatException rather than giving null.
		return new BigDecimal(text.trim().replace("%", "").trim().replace(',', '.'));
	}
}

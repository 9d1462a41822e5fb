package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofhealthfund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The health insurance rates (general 1000, increased 2000, reduced 3000) valid for one paid-contribution row ({@link InsuranceDues}); saved with that row.
 */
public class PercentOfHealthFund extends PersistentObject {

	/**
	 * Passed to every PersistentObject constructor below; all instances of this class share it.
	 */
	private static final int PRIORITY = 2;

	private InsuranceDues mInsuranceDues;
	private Date mValidFrom;
	private BigDecimal mPCGeneral;
	private BigDecimal mPCIncreased;
	private BigDecimal mPCReduced;

	public PercentOfHealthFund() {
		super(PRIORITY);
	}

	public PercentOfHealthFund(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by PercentOfHealthFundPersistencyManager.query to create each object it fills from a
	 * row.
	 */
	protected PercentOfHealthFund(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Looked up in the application context on every call; nothing is cached here.
	 */
	private static PercentOfHealthFundPersistencyManager getPM() {
		return UtilitiesManager.getBean("percentOfHealthFundPersistencyManager", PercentOfHealthFundPersistencyManager.class);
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

	/**
	 * The object id doubles as domain key; there is no natural key.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	public InsuranceDues getInsuranceDues() {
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

	public BigDecimal getPCGeneral() {
		requireLoaded();
		return mPCGeneral;
	}

	public void setPCGeneral(BigDecimal value) {
		mPCGeneral = value;
	}

	public BigDecimal getPCIncreased() {
		requireLoaded();
		return mPCIncreased;
	}

	public void setPCIncreased(BigDecimal value) {
		mPCIncreased = value;
	}

	public BigDecimal getPCReduced() {
		requireLoaded();
		return mPCReduced;
	}

	public void setPCReduced(BigDecimal value) {
		mPCReduced = value;
	}

	/** Takes the valid-from date as the report prints it (dd.MM.yyyy or yyyy-MM-dd); unreadable text gives null. */
	public void setValidFrom(String text) {
		// Overloads the Date setter, so a bare setValidFrom(null) does not compile; the same holds
		// for the rate setters. Callers pass a typed null.
		mValidFrom = DateMapper.toDateOrNull(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPCGeneral(String text) {
		mPCGeneral = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPCIncreased(String text) {
		mPCIncreased = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPCReduced(String text) {
		mPCReduced = parsePercent(text);
	}

	/**
	 * Outer blanks and a percent sign go, then the decimal comma becomes a point: " 14,6 % " gives
	 * 14.6. Text that is still no number throws NumberFormatException.
	 */
	private static BigDecimal parsePercent(String text) {
		if (StringMapper.isNullString(text)) {
			return null;
		}
		return new BigDecimal(text.trim().replace("%", "").trim().replace(',', '.'));
	}
}

package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The general social insurance rates (health 5000/6000, pension, unemployment, nursing care and its surcharge) valid for one paid-contribution row ({@link InsuranceDues}); saved with that row.
 */
public class PercentOfGlobalSocialInsurance extends PersistentObject {

	private static final int PRIORITY = 2;

	private InsuranceDues mInsuranceDues;
	private Date mValidFrom;
	private BigDecimal mPercentHI5000;
	private BigDecimal mPercentHI6000;
	private BigDecimal mPercentPI0500;
	private BigDecimal mPercentPI;
	private BigDecimal mPercentPIaddOn;
	private BigDecimal mPercentUI;
	private BigDecimal mPercentNI;
	private BigDecimal mPercentNIaddOn;

	public PercentOfGlobalSocialInsurance() {
		super(PRIORITY);
	}

	public PercentOfGlobalSocialInsurance(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query for each row; readOnly goes to the base class.
	 */
	protected PercentOfGlobalSocialInsurance(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Looked up by bean name on every call; the name must match the persistency manager's bean.
	 */
	private static PercentOfGlobalSocialInsurancePersistencyManager getPM() {
		return UtilitiesManager.getBean("percentOfGlobalSocialInsurancePersistencyManager", PercentOfGlobalSocialInsurancePersistencyManager.class);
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
		// The object id doubles as the domain key; no business field is part of it.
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

	public BigDecimal getPercentHI5000() {
		requireLoaded();
		return mPercentHI5000;
	}

	/**
	 * Each rate has a BigDecimal and a String setter. A literal null matches both and needs a
	 * cast, and in fill the container field's declared type picks which one runs.
	 */
	public void setPercentHI5000(BigDecimal value) {
		mPercentHI5000 = value;
	}

	public BigDecimal getPercentHI6000() {
		requireLoaded();
		return mPercentHI6000;
	}

	public void setPercentHI6000(BigDecimal value) {
		mPercentHI6000 = value;
	}

	public BigDecimal getPercentPI0500() {
		requireLoaded();
		return mPercentPI0500;
	}

	public void setPercentPI0500(BigDecimal value) {
		mPercentPI0500 = value;
	}

	public BigDecimal getPercentPI() {
		requireLoaded();
		return mPercentPI;
	}

	public void setPercentPI(BigDecimal value) {
		mPercentPI = value;
	}

	public BigDecimal getPercentPIaddOn() {
		requireLoaded();
		return mPercentPIaddOn;
	}

	public void setPercentPIaddOn(BigDecimal value) {
		mPercentPIaddOn = value;
	}

	public BigDecimal getPercentUI() {
		requireLoaded();
		return mPercentUI;
	}

	public void setPercentUI(BigDecimal value) {
		mPercentUI = value;
	}

	public BigDecimal getPercentNI() {
		requireLoaded();
		return mPercentNI;
	}

	public void setPercentNI(BigDecimal value) {
		mPercentNI = value;
	}

	public BigDecimal getPercentNIaddOn() {
		requireLoaded();
		return mPercentNIaddOn;
	}

	public void setPercentNIaddOn(BigDecimal value) {
		mPercentNIaddOn = value;
	}

	/** Takes the valid-from date as the report prints it (dd.MM.yyyy or yyyy-MM-dd); unreadable text gives null. */
	public void setValidFrom(String text) {
		// Unreadable text quietly gives null, unlike the rate setters, which throw on unreadable
		// text.
		mValidFrom = DateMapper.toDateOrNull(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentHI5000(String text) {
		mPercentHI5000 = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentHI6000(String text) {
		mPercentHI6000 = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentPI0500(String text) {
		mPercentPI0500 = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentPI(String text) {
		mPercentPI = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentPIaddOn(String text) {
		mPercentPIaddOn = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentUI(String text) {
		mPercentUI = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentNI(String text) {
		mPercentNI = parsePercent(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentNIaddOn(String text) {
		mPercentNIaddOn = parsePercent(text);
	}

	private static BigDecimal parsePercent(String text) {
		// Blank means only what StringMapper.isNullString accepts; anything else goes on to
		// BigDecimal.
		if (StringMapper.isNullString(text)) {
			return null;
		}
		// Every "%" is dropped and a decimal comma becomes a point: " 14,6 % " gives 14.6. Text
		// like "1.234,5" or "n/a" throws NumberFormatException rather than giving null.
		return new BigDecimal(text.trim().replace("%", "").trim().replace(',', '.'));
	}
}

/*
 * Holds one lump-sum tax rate, its valid-from date and the InsuranceDues row it belongs to.
 * Loading, saving and deleting are handed to the PercentOfTaxPersistencyManager bean. Getters call
 * requireLoaded before returning, while setters only store the value. The String setters accept
 * report text and turn it into a Date or a BigDecimal.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The lump-sum tax rate valid for one paid-contribution row ({@link InsuranceDues}); saved with that row.
 */
public class PercentOfTax extends PersistentObject {

	/**
	 * Every constructor passes this value to the superclass.
	 */
	private static final int PRIORITY = 2;

	private InsuranceDues mInsuranceDues;
	private Date mValidFrom;
	private BigDecimal mPercentST;

	public PercentOfTax() {
		super(PRIORITY);
	}

	/**
	 * Refers to a stored row by id and version.
	 */
	public PercentOfTax(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query, which sets the flag for each object it builds.
	 */
	protected PercentOfTax(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	private static PercentOfTaxPersistencyManager getPM() {
		return UtilitiesManager.getBean("percentOfTaxPersistencyManager", PercentOfTaxPersistencyManager.class);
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
	 * The object id serves as the domain key.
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

	public BigDecimal getPercentST() {
		requireLoaded();
		return mPercentST;
	}

	public void setPercentST(BigDecimal value) {
		mPercentST = value;
	}

	/** Takes the valid-from date as the report prints it (dd.MM.yyyy or yyyy-MM-dd); unreadable text gives null. */
	public void setValidFrom(String text) {
		mValidFrom = DateMapper.toDateOrNull(text);
	}

	/** Takes the rate as the report prints it ("14,6" or "14.6"); null or blank gives null. */
	public void setPercentST(String text) {
		mPercentST = parsePercent(text);
	}

	private static BigDecimal parsePercent(String text) {
		if (StringMapper.isNullString(text)) {
			return null;
		}
		// Parsing trims, drops "%", trims again and turns commas into dots, so " 14,6 % " becomes
		// "14.6" and gives 14.6. Text such as "1.234,5" becomes "1.234.5" and throws
		// NumberFormatException.
		return new BigDecimal(text.trim().replace("%", "").trim().replace(',', '.'));
	}
}

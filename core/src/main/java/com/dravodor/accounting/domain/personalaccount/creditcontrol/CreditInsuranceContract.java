/*
 * Persistent credit insurance contract recording its insurer's oid, a contract number and a
 * retention, handled through the PM manager. A new contract takes its insurer at construction and
 * has no setter to change it later; getCreditInsurance rebuilds an insurer handle from that oid.
 * getCreditInsuranceContractByCode finds a stored contract by insurer and number.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;
import java.util.Date;

/** A contract with a credit insurer, by its number, with the retention (deductible) in percent (CREDITINSCONTRACT_T). */
public class CreditInsuranceContract extends PersistentObject implements ICreditInsuranceContract {

	/**
	 * Binds this class to the creditinscontractDao bean with a read-only factory.
	 */
	static final DomainPersistencyManager<CreditInsuranceContract, CreditinscontractContainer> PM =
			new DomainPersistencyManager<>("creditinscontractDao", () -> new CreditInsuranceContract(true));

	private String mOidCreditInsurance;
	private String mContractNumber;
	private BigDecimal mRetention;

	protected CreditInsuranceContract(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new contract with the insurer; saved on the next flush */
	public CreditInsuranceContract(CreditInsurance creditInsurance) {
		super(6);
		mOidCreditInsurance = creditInsurance.getObjectid();
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** the contract of the insurer with the number, or null */
	public static CreditInsuranceContract getCreditInsuranceContractByCode(CreditInsurance creditInsurance, String contractNumber) {
		// An insurer that is still new has no stored row for contracts to reference, so null comes
		// back without running a query.
		if (creditInsurance.isNew()) {
			return null;
		}
		// Both the insurer oid and the contract number must match; with several matches,
		// queryFirst picks the first.
		return PM.queryFirst(null, Restrictions.conjunction(Restrictions.eq("oidcreditinsurance", creditInsurance.getObjectid()),
				Restrictions.eq("contractnumber", contractNumber)), new CreditInsuranceContract[0]);
	}

	public CreditInsurance getCreditInsurance() {
		requireLoaded();
		// Builds a fresh handle on each call, so two calls give different objects for the same
		// insurer.
		return mOidCreditInsurance == null ? null : new CreditInsurance(mOidCreditInsurance);
	}

	public String getContractNumber() {
		requireLoaded();
		return mContractNumber;
	}

	public void setContractNumber(String value) {
		mContractNumber = value;
	}

	public BigDecimal getRetention() {
		requireLoaded();
		return mRetention;
	}

	public void setRetention(BigDecimal value) {
		mRetention = value;
	}
}

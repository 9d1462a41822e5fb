/*
 * Persistent credit insurer holding a code and a name, loaded, saved and deleted through the
 * shared PM manager. getCreditInsuranceByCode filters on the code column and hands back the first
 * row the query yields. Getters call requireLoaded, while setters write the fields directly.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;
import java.util.Date;

/** A credit insurer, by its code (CREDITINSURANCE_T). */
public class CreditInsurance extends PersistentObject implements ICreditInsurance {

	/**
	 * Binds this class to the creditinsuranceDao bean; the lambda supplies read-only instances to
	 * the manager.
	 */
	static final DomainPersistencyManager<CreditInsurance, CreditinsuranceContainer> PM =
			new DomainPersistencyManager<>("creditinsuranceDao", () -> new CreditInsurance(true));

	private String mCode;
	private String mName;

	protected CreditInsurance(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new insurer; saved on the next flush */
	public CreditInsurance() {
		super(6);
	}

	/**
	 * A stored insurer by oid only, with no version argument.
	 */
	public CreditInsurance(String objectid) {
		super(6, objectid);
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

	/** the insurer of the code, or null */
	public static CreditInsurance getCreditInsuranceByCode(String code) {
		return PM.queryFirst(null, Restrictions.eq("code", code), new CreditInsurance[0]);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}
}

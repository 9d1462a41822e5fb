package com.dravodor.personnel.domain.global.socialinsurance;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;

/** The social insurance master data (contribution rates and assessment ceilings) over time. */
public class SocialInsurance extends PersonnelPersistenceObject<SocialInsuranceTP> {

	/** object id of the one social insurance object */
	public static final String OBJECTID = "SOCIALINSURANCE";

	public SocialInsurance() {
		// The public constructor always uses OBJECTID, so every instance stands for the same
		// stored object.
		super(1, OBJECTID);
	}

	SocialInsurance(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		// The history becomes every row of SOCIALINSURANCETP_T. Any periods held before are
		// replaced.
		mHistory = new PersonnelHistory<SocialInsuranceTP>(SocialInsurancePersistencyManager.loadHistory(this));
	}

	@Override
	protected void saveImpl() {
		// the periods are saved one by one
	}

	@Override
	protected void deleteImpl() {
		// Every period in the history is deleted, because all rows of the table belong to this one
		// object.
		for (SocialInsuranceTP each : getHistory().getAll()) {
			SocialInsurancePersistencyManager.delete(each);
		}
	}

	/** the period in effect at effectiveTimePoint and valid at validTimePoint; a history exception when there is none */
	public static SocialInsuranceTP getSocialInsuranceHistory(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		// This goes through the per-unit-of-work instance, so repeated calls in one unit share one
		// loaded history.
		return SocialInsurancePersistencyManager.getInstance().getSocialInsurance(effectiveTimePoint, validTimePoint);
	}

	/** the period in effect at effectiveTimePoint and valid at validTimePoint; a history exception when there is none */
	public SocialInsuranceTP getSocialInsurance(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	@Override
	public PersonnelHistory<SocialInsuranceTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<SocialInsuranceTP>(new SocialInsuranceTP[0]);
		}
		return mHistory;
	}
}

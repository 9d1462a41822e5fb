/*
 * Holds the eleven amounts of one contribution period of a federal state or region; the period
 * dates are kept in PersonnelTimedPersistenceObject. FStateRegionPersistencyManager fills it when
 * it loads the owner's periods, and saveImpl and deleteImpl hand it back to that manager, which is
 * why load does nothing. New periods come from the owner-only constructor or from createNew.
 * Stored periods are built with an id and a version and get their owner and amounts through
 * setData.
 */
package com.dravodor.personnel.domain.global.fstateregion.contributions;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegionPersistencyManager;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

import java.math.BigDecimal;

/** One period of the contribution (nursing insurance employer rate, church tax limits and rates) of a federal state or region. */
public class FStateRegionContributionsTP extends PersonnelTimedPersistenceObject {

	/**
	 * The owner; its object id becomes the stored oidfstateregion and the root domain key.
	 */
	private FStateRegion mFStateRegion;
	private BigDecimal mERContribRateNI;
	private BigDecimal mContributionRate;
	private BigDecimal mDuesMinLimit;
	private BigDecimal mDuesMaxLimit;
	private BigDecimal mBruttoMinLimit;
	private BigDecimal mBruttoMaxLimit;
	private BigDecimal mChurchTax;
	private BigDecimal mMinAmountMM;
	private BigDecimal mMinAmountDD;
	private BigDecimal mLumpSumCTForest;
	private BigDecimal mLumpSumChurchTax;

	/**
	 * For a new period: the owner is set here, and all amounts stay null until they are set.
	 */
	public FStateRegionContributionsTP(FStateRegion fStateRegion) {
		super(1);
		mFStateRegion = fStateRegion;
	}

	/**
	 * For a stored period: the owner stays null until setData is called, and until then
	 * getRootDomainKey returns null.
	 */
	public FStateRegionContributionsTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		// loaded with the history of FStateRegion
	}

	@Override
	protected void saveImpl() {
		FStateRegionPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		FStateRegionPersistencyManager.delete(this);
	}

	/**
	 * Replaces the owner and all eleven amounts at once; any of them may be null.
	 */
	public void setData(FStateRegion fStateRegion, BigDecimal erContribRateNI, BigDecimal contributionRate, BigDecimal duesMinLimit, BigDecimal duesMaxLimit, BigDecimal bruttoMinLimit, BigDecimal bruttoMaxLimit, BigDecimal churchTax, BigDecimal minAmountMM, BigDecimal minAmountDD, BigDecimal lumpSumCTForest, BigDecimal lumpSumChurchTax) {
		mFStateRegion = fStateRegion;
		mERContribRateNI = erContribRateNI;
		mContributionRate = contributionRate;
		mDuesMinLimit = duesMinLimit;
		mDuesMaxLimit = duesMaxLimit;
		mBruttoMinLimit = bruttoMinLimit;
		mBruttoMaxLimit = bruttoMaxLimit;
		mChurchTax = churchTax;
		mMinAmountMM = minAmountMM;
		mMinAmountDD = minAmountDD;
		mLumpSumCTForest = lumpSumCTForest;
		mLumpSumChurchTax = lumpSumChurchTax;
	}

	public FStateRegion getFStateRegion() {
		return mFStateRegion;
	}

	public BigDecimal getERContribRateNI() {
		return mERContribRateNI;
	}

	public void setERContribRateNI(BigDecimal value) {
		mERContribRateNI = value;
	}

	public BigDecimal getContributionRate() {
		return mContributionRate;
	}

	public void setContributionRate(BigDecimal value) {
		mContributionRate = value;
	}

	public BigDecimal getDuesMinLimit() {
		return mDuesMinLimit;
	}

	public void setDuesMinLimit(BigDecimal value) {
		mDuesMinLimit = value;
	}

	public BigDecimal getDuesMaxLimit() {
		return mDuesMaxLimit;
	}

	public void setDuesMaxLimit(BigDecimal value) {
		mDuesMaxLimit = value;
	}

	public BigDecimal getBruttoMinLimit() {
		return mBruttoMinLimit;
	}

	public void setBruttoMinLimit(BigDecimal value) {
		mBruttoMinLimit = value;
	}

	public BigDecimal getBruttoMaxLimit() {
		return mBruttoMaxLimit;
	}

	public void setBruttoMaxLimit(BigDecimal value) {
		mBruttoMaxLimit = value;
	}

	public BigDecimal getChurchTax() {
		return mChurchTax;
	}

	public void setChurchTax(BigDecimal value) {
		mChurchTax = value;
	}

	public BigDecimal getMinAmountMM() {
		return mMinAmountMM;
	}

	public void setMinAmountMM(BigDecimal value) {
		mMinAmountMM = value;
	}

	public BigDecimal getMinAmountDD() {
		return mMinAmountDD;
	}

	public void setMinAmountDD(BigDecimal value) {
		mMinAmountDD = value;
	}

	public BigDecimal getLumpSumCTForest() {
		return mLumpSumCTForest;
	}

	public void setLumpSumCTForest(BigDecimal value) {
		mLumpSumCTForest = value;
	}

	public BigDecimal getLumpSumChurchTax() {
		return mLumpSumChurchTax;
	}

	public void setLumpSumChurchTax(BigDecimal value) {
		mLumpSumChurchTax = value;
	}

	@Override
	protected FStateRegionContributionsTP createNew() {
		// The copy has the same owner, period dates and amounts but no id. BigDecimal is
		// immutable, and the setters replace references, so sharing the values does not link the
		// two objects.
		FStateRegionContributionsTP copy = new FStateRegionContributionsTP(mFStateRegion);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mERContribRateNI = mERContribRateNI;
		copy.mContributionRate = mContributionRate;
		copy.mDuesMinLimit = mDuesMinLimit;
		copy.mDuesMaxLimit = mDuesMaxLimit;
		copy.mBruttoMinLimit = mBruttoMinLimit;
		copy.mBruttoMaxLimit = mBruttoMaxLimit;
		copy.mChurchTax = mChurchTax;
		copy.mMinAmountMM = mMinAmountMM;
		copy.mMinAmountDD = mMinAmountDD;
		copy.mLumpSumCTForest = mLumpSumCTForest;
		copy.mLumpSumChurchTax = mLumpSumChurchTax;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// None of the amounts is checked here; a negative or null rate passes.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The owner's object id, or null when the period has no owner yet.
		return mFStateRegion == null ? null : mFStateRegion.getObjectid();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Contributions of federal state or region";
	}
}

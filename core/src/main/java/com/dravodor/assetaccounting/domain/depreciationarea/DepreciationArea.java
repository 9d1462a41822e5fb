package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.assetaccounting.depreciationarea.DepreciationFrequencyEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.RoundingEnum;
import com.dravodor.assetaccounting.depreciationarea.TransferAssetUnderConstructionEnum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class DepreciationArea extends PersistentObject {

	private int mAddAcquisitions;
	private boolean mAverage;
	private boolean mBelongsToBalanceSheet;
	private boolean mCalcRemLifeForPostCapitalization;
	private boolean mCalculative;
	private String mCode;
	private int mCompleteRetirement;
	private ICurrency mCurrency;
	private boolean mDayExact;
	private boolean mDecPlacesNetValue;
	private boolean mDepBelowZero;
	private boolean mDeprToResValueFullDisposal;
	private DepreciationFrequencyEnum mDepreciationFrequencies;
	private boolean mDispInYearOfAcqu;
	private boolean mImputedInterest;
	private JurisdictionType mJurisdictionType;
	private String mLandOfDepreciation;
	private BigDecimal mLimit;
	private String mNote;
	private int mPartitialRetirement;
	private boolean mRestDepreciation;
	private RoundingEnum mRoundingDep;
	private boolean mSpecialDep;
	private boolean mTransferDataCost;
	private boolean mTransferDataFin;
	private int mTransferFAUnderConstruction;

	public DepreciationArea() {
		super(3);
	}

	public DepreciationArea(String objectid) {
		super(3, objectid);
	}

	public DepreciationArea(boolean readOnly) {
		super(3, readOnly);
	}

	public DepreciationFromUntilEnum getAddAcquisitions() {
		requireLoaded();
		return DepreciationFromUntilEnum.from_int(mAddAcquisitions);
	}

	public void setAddAcquisitions(DepreciationFromUntilEnum value) {
		requireLoaded();
		mAddAcquisitions = value.value();
	}

	public boolean getAverage() {
		requireLoaded();
		return mAverage;
	}

	public void setAverage(boolean value) {
		requireLoaded();
		mAverage = value;
	}

	public boolean getBelongsToBalanceSheet() {
		requireLoaded();
		return mBelongsToBalanceSheet;
	}

	public void setBelongsToBalanceSheet(boolean value) {
		requireLoaded();
		mBelongsToBalanceSheet = value;
	}

	public boolean getCalcRemLifeForPostCapitalization() {
		requireLoaded();
		return mCalcRemLifeForPostCapitalization;
	}

	public void setCalcRemLifeForPostCapitalization(boolean value) {
		requireLoaded();
		mCalcRemLifeForPostCapitalization = value;
	}

	public boolean getCalculative() {
		requireLoaded();
		return mCalculative;
	}

	public void setCalculative(boolean value) {
		requireLoaded();
		mCalculative = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public FullDisposDeprecUntilEnum getCompleteRetirement() {
		requireLoaded();
		return FullDisposDeprecUntilEnum.from_int(mCompleteRetirement);
	}

	public void setCompleteRetirement(FullDisposDeprecUntilEnum value) {
		requireLoaded();
		mCompleteRetirement = value.value();
	}

	public ICurrency getCurrency() {
		requireLoaded();
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		requireLoaded();
		mCurrency = value;
	}

	public boolean getDayExact() {
		requireLoaded();
		return mDayExact;
	}

	public void setDayExact(boolean value) {
		requireLoaded();
		mDayExact = value;
	}

	public boolean getDecPlacesNetValue() {
		requireLoaded();
		return mDecPlacesNetValue;
	}

	public void setDecPlacesNetValue(boolean value) {
		requireLoaded();
		mDecPlacesNetValue = value;
	}

	public boolean getDepBelowZero() {
		requireLoaded();
		return mDepBelowZero;
	}

	public void setDepBelowZero(boolean value) {
		requireLoaded();
		mDepBelowZero = value;
	}

	public boolean getDeprToResValueFullDisposal() {
		requireLoaded();
		return mDeprToResValueFullDisposal;
	}

	public void setDeprToResValueFullDisposal(boolean value) {
		requireLoaded();
		mDeprToResValueFullDisposal = value;
	}

	public DepreciationFrequencyEnum getDepreciationFrequencies() {
		requireLoaded();
		return mDepreciationFrequencies;
	}

	public void setDepreciationFrequencies(DepreciationFrequencyEnum value) {
		requireLoaded();
		mDepreciationFrequencies = value;
	}

	public boolean getDispInYearOfAcqu() {
		requireLoaded();
		return mDispInYearOfAcqu;
	}

	public void setDispInYearOfAcqu(boolean value) {
		requireLoaded();
		mDispInYearOfAcqu = value;
	}

	public boolean getImputedInterest() {
		requireLoaded();
		return mImputedInterest;
	}

	public void setImputedInterest(boolean value) {
		requireLoaded();
		mImputedInterest = value;
	}

	public JurisdictionType getJurisdictionType() {
		requireLoaded();
		return mJurisdictionType;
	}

	public void setJurisdictionType(JurisdictionType value) {
		requireLoaded();
		mJurisdictionType = value;
	}

	public String getLandOfDepreciation() {
		requireLoaded();
		return mLandOfDepreciation;
	}

	public void setLandOfDepreciation(String value) {
		requireLoaded();
		mLandOfDepreciation = value;
	}

	public BigDecimal getLimit() {
		requireLoaded();
		return mLimit;
	}

	public void setLimit(BigDecimal value) {
		requireLoaded();
		mLimit = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	public DepreciationFromUntilEnum getPartitialRetirement() {
		requireLoaded();
		return DepreciationFromUntilEnum.from_int(mPartitialRetirement);
	}

	public void setPartitialRetirement(DepreciationFromUntilEnum value) {
		requireLoaded();
		mPartitialRetirement = value.value();
	}

	public boolean getRestDepreciation() {
		requireLoaded();
		return mRestDepreciation;
	}

	public void setRestDepreciation(boolean value) {
		requireLoaded();
		mRestDepreciation = value;
	}

	public RoundingEnum getRoundingDep() {
		requireLoaded();
		return mRoundingDep;
	}

	public void setRoundingDep(RoundingEnum value) {
		requireLoaded();
		mRoundingDep = value;
	}

	public boolean getSpecialDep() {
		requireLoaded();
		return mSpecialDep;
	}

	public void setSpecialDep(boolean value) {
		requireLoaded();
		mSpecialDep = value;
	}

	public boolean getTransferDataCost() {
		requireLoaded();
		return mTransferDataCost;
	}

	public void setTransferDataCost(boolean value) {
		requireLoaded();
		mTransferDataCost = value;
	}

	public boolean getTransferDataFin() {
		requireLoaded();
		return mTransferDataFin;
	}

	public void setTransferDataFin(boolean value) {
		requireLoaded();
		mTransferDataFin = value;
	}

	public TransferAssetUnderConstructionEnum getTransferFAUnderConstruction() {
		requireLoaded();
		return TransferAssetUnderConstructionEnum.from_int(mTransferFAUnderConstruction);
	}

	public void setTransferFAUnderConstruction(TransferAssetUnderConstructionEnum value) {
		requireLoaded();
		mTransferFAUnderConstruction = value.value();
	}

}

/*
 * Holds one fixed set of company or plant settings: twelve values passed to the constructor and
 * read back through getters, with no setters and no checks on the values. SettingsColumns copies
 * an instance into a SettingsContainer and builds a new one from it, so a field added here needs
 * handling on both sides there.
 */
package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import java.math.BigDecimal;

/** The settings that a company and its plants share (kept in the settings rows of both). */
public class Settings {
	private final boolean mAssessable;
	private final boolean mInsolvencyAssessable;
	private final boolean mPromptDEUVAccount;
	private final boolean mERPaysNISurcharge;
	/**
	 * May be null; SettingsColumns then stores a null object id.
	 */
	private final HealthFund mRateAssessmentAccomplishingHealthFund;
	private final boolean mAnnualIncomeTaxReturn;
	private final AgePartTimeModel mAgePartTimeModel;
	/**
	 * Both rates go to the container unchanged, with no scale, range or ordering applied here.
	 */
	private final BigDecimal mMaxlLaborUtilizationRate;
	private final BigDecimal mMinLaborUtilizationRate;
	/**
	 * Null means no choice; SettingsColumns stores it as -1 and reads any negative number back as
	 * null.
	 */
	private final PensionschemeSettingsEnum mPensionshemeSettingsEnum;
	private final ZvkSettingsEnum mZvkSettings;
	/**
	 * Copied to and from the container as is, null included.
	 */
	private final String mLawArea;

	/**
	 * fromContainer passes its arguments in this order. The boolean parameters sit side by side,
	 * so swapping two of them still compiles and silently mixes up the settings.
	 */
	public Settings(boolean assessable, boolean insolvencyAssessable, boolean promptDEUVAccount, boolean erPaysNISurcharge,
			HealthFund rateAssessmentAccomplishingHealthFund, boolean annualIncomeTaxReturn, AgePartTimeModel agePartTimeModel,
			BigDecimal maxlLaborUtilizationRate, BigDecimal minLaborUtilizationRate, PensionschemeSettingsEnum pensionshemeSettingsEnum,
			ZvkSettingsEnum zvkSettings, String lawArea) {
		mAssessable = assessable;
		mInsolvencyAssessable = insolvencyAssessable;
		mPromptDEUVAccount = promptDEUVAccount;
		mERPaysNISurcharge = erPaysNISurcharge;
		mRateAssessmentAccomplishingHealthFund = rateAssessmentAccomplishingHealthFund;
		mAnnualIncomeTaxReturn = annualIncomeTaxReturn;
		mAgePartTimeModel = agePartTimeModel;
		mMaxlLaborUtilizationRate = maxlLaborUtilizationRate;
		mMinLaborUtilizationRate = minLaborUtilizationRate;
		mPensionshemeSettingsEnum = pensionshemeSettingsEnum;
		mZvkSettings = zvkSettings;
		mLawArea = lawArea;
	}

	public boolean getPromptDEUVAccount() {
		return mPromptDEUVAccount;
	}

	public boolean getAssessable() {
		return mAssessable;
	}

	public boolean getInsolvencyAssessable() {
		return mInsolvencyAssessable;
	}

	public boolean getERPaysNISurcharge() {
		return mERPaysNISurcharge;
	}

	public HealthFund getRateAssessmentAccomplishingHealthFund() {
		return mRateAssessmentAccomplishingHealthFund;
	}

	public boolean getAnnualIncomeTaxReturn() {
		return mAnnualIncomeTaxReturn;
	}

	public AgePartTimeModel getAgePartTimeModel() {
		return mAgePartTimeModel;
	}

	public BigDecimal getMaxlLaborUtilizationRate() {
		return mMaxlLaborUtilizationRate;
	}

	public BigDecimal getMinLaborUtilizationRate() {
		return mMinLaborUtilizationRate;
	}

	public PensionschemeSettingsEnum getPensionshemeSettingsEnum() {
		return mPensionshemeSettingsEnum;
	}

	public ZvkSettingsEnum getZvkSettings() {
		return mZvkSettings;
	}

	public String getLawArea() {
		return mLawArea;
	}
}

package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.personnel.domain.global.healthfund.AnswerBackEnum;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.RefundSIEREnum;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import java.math.BigDecimal;
import java.util.Date;

public class HealthFundTPItsg {
	private HealthFundItsg mArg0_0;
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mStandardCompanyNumber;
	private String mLongDescription;
	private AnswerBackEnum mAnswerBackEnum;
	private TypeOfHealthFundEnum mTypeOfHealthFundEnum;
	private Object mStandardCompanyNumberSuccessor;
	private PostalAddress mAddress;
	private BigDecimal mPercentageGeneral;
	private BigDecimal mPercentageGeneralEE;
	private BigDecimal mPercentageGeneralER;
	private BigDecimal mPercentageReduced;
	private BigDecimal mPercentageReducedEE;
	private BigDecimal mPercentageReducedER;
	private BigDecimal mPercentageIncreased;
	private BigDecimal mPercentageIncreasedEE;
	private BigDecimal mPercentageIncreasedER;
	private Object mAdditionalDues;
	private BigDecimal mContributionForPensionersPercentage;
	private BigDecimal mContributionForPensionersPercentageEE;
	private boolean mU1Limitation;
	private BigDecimal mU1RefundPercentageFact;
	private boolean mU2LimittationMother;
	private boolean mU2LimitationProhibitionToEmploy;
	private BigDecimal mU2RefundPercentageFact;
	private Assessment[] mAssessments;
	private HealthFundItsg mHealthFundItsg;
	private Date mStandardCompanyNumberValidUntil;
	private HealthFund mHealthFund;
	private RefundSIEREnum mU1RefundSocialInsuranceER;
	private RefundSIEREnum mU2RefundSocialInsuranceER;

	public HealthFundTPItsg(HealthFundItsg p0) {
		mArg0_0 = p0;
	}

	public void setEffectiveFrom(Date p0) {
		mEffectiveFrom = (Date) p0;
	}

	public void setEffectiveUntil(Date p0) {
		mEffectiveUntil = (Date) p0;
	}

	public void setValidFrom(Date p0) {
		mValidFrom = (Date) p0;
	}

	public void setValidUntil(Date p0) {
		mValidUntil = (Date) p0;
	}

	public void setStandardCompanyNumber(String p0) {
		mStandardCompanyNumber = (String) p0;
	}

	public void setLongDescription(String p0) {
		mLongDescription = (String) p0;
	}

	public void setAnswerBackEnum(AnswerBackEnum p0) {
		mAnswerBackEnum = (AnswerBackEnum) p0;
	}

	public void setTypeOfHealthFundEnum(TypeOfHealthFundEnum p0) {
		mTypeOfHealthFundEnum = (TypeOfHealthFundEnum) p0;
	}

	public void setStandardCompanyNumberSuccessor(Object p0) {
		mStandardCompanyNumberSuccessor = (Object) p0;
	}

	public void setAddress(PostalAddress p0) {
		mAddress = (PostalAddress) p0;
	}

	public void setPercentageGeneral(BigDecimal p0) {
		mPercentageGeneral = (BigDecimal) p0;
	}

	public void setPercentageGeneralEE(BigDecimal p0) {
		mPercentageGeneralEE = (BigDecimal) p0;
	}

	public void setPercentageGeneralER(BigDecimal p0) {
		mPercentageGeneralER = (BigDecimal) p0;
	}

	public void setPercentageReduced(BigDecimal p0) {
		mPercentageReduced = (BigDecimal) p0;
	}

	public void setPercentageReducedEE(BigDecimal p0) {
		mPercentageReducedEE = (BigDecimal) p0;
	}

	public void setPercentageReducedER(BigDecimal p0) {
		mPercentageReducedER = (BigDecimal) p0;
	}

	public void setPercentageIncreased(BigDecimal p0) {
		mPercentageIncreased = (BigDecimal) p0;
	}

	public void setPercentageIncreasedEE(BigDecimal p0) {
		mPercentageIncreasedEE = (BigDecimal) p0;
	}

	public void setPercentageIncreasedER(BigDecimal p0) {
		mPercentageIncreasedER = (BigDecimal) p0;
	}

	public TypeOfHealthFundEnum getTypeOfHealthFundEnum() {
		return (TypeOfHealthFundEnum) mTypeOfHealthFundEnum;
	}

	public void setAdditionalDues(Object p0) {
		mAdditionalDues = (Object) p0;
	}

	public void setContributionForPensionersPercentage(BigDecimal p0) {
		mContributionForPensionersPercentage = (BigDecimal) p0;
	}

	public void setContributionForPensionersPercentageEE(BigDecimal p0) {
		mContributionForPensionersPercentageEE = (BigDecimal) p0;
	}

	public void setU1Limitation(boolean p0) {
		mU1Limitation = (boolean) p0;
	}

	public void setU1RefundPercentageFact(BigDecimal p0) {
		mU1RefundPercentageFact = (BigDecimal) p0;
	}

	public void setU2LimittationMother(boolean p0) {
		mU2LimittationMother = (boolean) p0;
	}

	public void setU2LimitationProhibitionToEmploy(boolean p0) {
		mU2LimitationProhibitionToEmploy = (boolean) p0;
	}

	public void setU2RefundPercentageFact(BigDecimal p0) {
		mU2RefundPercentageFact = (BigDecimal) p0;
	}

	public Assessment[] getAssessments() {
		return (Assessment[]) mAssessments;
	}

	public HealthFundTP getFor(HealthFund p0) {
		throw new UnsupportedOperationException("HealthFundTPItsg.getFor is not implemented");
	}

	public String getStandardCompanyNumber() {
		return (String) mStandardCompanyNumber;
	}

	public HealthFundItsg getHealthFundItsg() {
		return (HealthFundItsg) mHealthFundItsg;
	}

	public Date getStandardCompanyNumberValidUntil() {
		return (Date) mStandardCompanyNumberValidUntil;
	}

	public HealthFund getHealthFund() {
		return (HealthFund) mHealthFund;
	}

	public void fillDues(BigDecimal p0) {
		throw new UnsupportedOperationException("HealthFundTPItsg.fillDues is not implemented");
	}

	public void setU1RefundSocialInsuranceER(RefundSIEREnum p0) {
		mU1RefundSocialInsuranceER = (RefundSIEREnum) p0;
	}

	public void setU2RefundSocialInsuranceER(RefundSIEREnum p0) {
		mU2RefundSocialInsuranceER = (RefundSIEREnum) p0;
	}
}

package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOffice;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import java.util.Date;

/**
 * The employment office data of a company or plant for one period; fields are set only by the
 * constructors, and dates are kept and returned by reference, not copied.
 */
public class GeneralEmploymentOffice {
	private Date mBeginKugBezug;
	private Date mEndKugBezug;
	private String mDifferentMainEmployerNumber;
	private String mEmployerNumber;
	private String mStandardPaymentPointNumberPensionersHealthInsurance;
	private boolean mPaymentPointPensionersHealthInsurance;
	private EmploymentOffice mEmploymentOffice;
	private String mWorkingLossNumber;
	private CompanyAccount mAssignedCompanyAccount;

	/** the employment office (Agentur für Arbeit) in charge */
	public EmploymentOffice getEmploymentOffice() {
		return mEmploymentOffice;
	}

	/** the working-loss number (Stammnummer Kurzarbeit) given by the employment office */
	public String getWorkingLossNumber() {
		return mWorkingLossNumber;
	}

	/** the company account the employment office pays refunds to */
	public CompanyAccount getAssignedCompanyAccount() {
		return mAssignedCompanyAccount;
	}

	public Date getBeginKugBezug() {
		return mBeginKugBezug;
	}

	public Date getEndKugBezug() {
		return mEndKugBezug;
	}

	public String getEmployerNumber() {
		return mEmployerNumber;
	}

	public String getDifferentMainEmployerNumber() {
		return mDifferentMainEmployerNumber;
	}

	public String getStandardPaymentPointNumberPensionersHealthInsurance() {
		return mStandardPaymentPointNumberPensionersHealthInsurance;
	}

	public boolean getPaymentPointPensionersHealthInsurance() {
		return mPaymentPointPensionersHealthInsurance;
	}

	/**
	 * Leaves every reference null and the pensioners' health insurance flag false.
	 */
	public GeneralEmploymentOffice() {
	}

	/** the employment office data of a company or plant for one period */
	public GeneralEmploymentOffice(String employerNumber, String differentMainEmployerNumber, boolean paymentPointPensionersHealthInsurance,
			String standardPaymentPointNumberPensionersHealthInsurance, Date beginKugBezug, Date endKugBezug) {
		mEmployerNumber = employerNumber;
		mDifferentMainEmployerNumber = differentMainEmployerNumber;
		mPaymentPointPensionersHealthInsurance = paymentPointPensionersHealthInsurance;
		mStandardPaymentPointNumberPensionersHealthInsurance = standardPaymentPointNumberPensionersHealthInsurance;
		// The Date objects are stored as given, so a caller that changes one later changes this
		// period too.
		mBeginKugBezug = beginKugBezug;
		mEndKugBezug = endKugBezug;
	}

	/** the employment office data of a company or plant for one period, with the office, working-loss number and refund account */
	public GeneralEmploymentOffice(String employerNumber, String differentMainEmployerNumber, boolean paymentPointPensionersHealthInsurance,
			String standardPaymentPointNumberPensionersHealthInsurance, Date beginKugBezug, Date endKugBezug, EmploymentOffice employmentOffice,
			String workingLossNumber, CompanyAccount assignedCompanyAccount) {
		// Sets the six shared fields in one place. With the shorter constructor, the office,
		// working-loss number and refund account stay null.
		this(employerNumber, differentMainEmployerNumber, paymentPointPensionersHealthInsurance, standardPaymentPointNumberPensionersHealthInsurance,
				beginKugBezug, endKugBezug);
		mEmploymentOffice = employmentOffice;
		mWorkingLossNumber = workingLossNumber;
		mAssignedCompanyAccount = assignedCompanyAccount;
	}
}

package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundFilterStruct;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundExceptionMapper;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.framework.ICustomerControls;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.checkup.KVNumber;
import com.dravodor.personnel.framework.checkup.MembershipNumberOfPpRecipient;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InsuranceCheckUp {

	private static Logger LOGGER = LoggerFactory.getLogger(InsuranceCheckUp.class);

	private static final Date START_OF_OCCOPATION_LONG = DateMapper.toDate("2011-12-01");

	private final Employee mEmployee;

	private final Insurance mInsurance;

	private final Insurance mOld;

	private void checkIsSameInsolvencyHealthFund() throws BusinessDomainException {
		// Applies only to records valid from 2009-01-01 on; earlier records skip the whole
		// insolvency fund check. Nothing is checked when no insolvency fund is set.
		if (!(DateHelper.before(mInsurance.getValidFrom(), DateMapper.toDate("2009-01-01")))) {
			// Wenn die Insolvenzumlage gesetzt ist...
			if (mInsurance.getInsolvencyHealthFund() != null) {
				// Wenn die Krankenkasse GfB ist...
				boolean isHealthFundBkn = isGfbHealthFund(mInsurance.getHealthFund());

				// Wenn KK nicht GBF darf PGS 109 ebenfalls nicht GBF sein...
				if (!(isGfbPgs109()) && mInsurance.getPersonGroup() != 110 || isHealthFundBkn) {
					//	Wenn die Beitragskasse GfB (und nur diese) ist, darf die Umlagekasse ebenfalls GfB sein,
					// sonst ist es ein bekannter Sonderfall
					if (isGfbMixedCase() && isHealthFundBkn) {
						// Reached only when the contribution fund itself is GfB and the mixed case
						// holds; a GfB contribution fund with a non-GfB insolvency fund is
						// rejected here.
						throw EmployeeExceptionMapper.makeMixedCaseGfBAssessmentHealthFundDomainException();
					}

					// PGS 109 und 110 verlangen eine GfB-Umlagekasse
					if ((mInsurance.getPersonGroup() == 109 || mInsurance.getPersonGroup() == 110) && !(isGfbHealthFund(mInsurance.getInsolvencyHealthFund()))) {
						throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
					}

					// Unterschiedliche Kassen
					if (!StringMapper.equal(getStandardCompanyNumber(mInsurance.getHealthFund()),
						getStandardCompanyNumber(mInsurance.getInsolvencyHealthFund()))) {
						// With differing company numbers, an LKK contribution fund ends the check
						// without error, so the LKK case must be tested before the transition-area
						// exception.
						if (mInsurance.isHealthFundLKK()) {
							return;
						}

						// im Übergangsbereich bis 31.12.2023 keine Fehlermeldung
						if (isTransitionAreaBy31122023()) {
							return;
						}

						throw EmployeeExceptionMapper.makeInsolvencyHealthFundMustSameDomainException();
					}
				} else {
					// The else branch covers a GfB person group 109 setup or group 110 while the
					// contribution fund is not GfB; both need a GfB fund on each side.
					throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
				}
			}
		}
	}

	private void checkProcessNo() throws BusinessDomainException {
		if (!(StringMapper.isNullString((mInsurance.getProcessNo())))) {
			CheckUp.ProcessNoCheckup(mInsurance);
		}
	}

	private void checkBaseRatePrivateInsurance() throws BusinessDomainException {
		// Before 2010-01-01 a base rate for private insurance must be zero or absent; from that
		// date on any value passes this check.
		if (DateHelper.before(mInsurance.getValidFrom(), new VDate(2010, Calendar.JANUARY, 1).getDate())) {
			if (!(BigDecimalMapper.isZeroOrNull(mInsurance.getBaseRatePrivateInsurance()))) {
				throw EmployeeExceptionMapper.makeBaseRatePHINotAllowedDomainException();
			}
		}
	}

	private void checkRecipientAssignment() throws BusinessDomainException {
		// checks the recipient assignment
		if (mInsurance.getRecipient() != null) {
			if (!(CheckUp.checkRecipientAssignment(mEmployee, mInsurance.getRecipient(), mInsurance.getEffectiveFrom(),
				mInsurance.getValidFrom()))) {
				throw EmployeeExceptionMapper.makeRecipientIsNotAssignedDomainException();
			}
		}
	}

	private void checkHealthFundForDeuv() throws BusinessDomainException {
		if (mInsurance.isDEUVAdviceable()) {
			if (mInsurance.getHealthFund() == null) {
				throw EmployeeExceptionMapper.makeMissedHealthfundForDeuvDomainException();
			}
		}
	}

	private void checkPpMembershipNumber() throws BusinessDomainException {
		// If a recipient was selected, then check if a pension was choosen too.
		if (mInsurance.getRecipient() != null) {
			// A recipient requires a mode of pension other than none and a membership number, in
			// that order, so a missing mode is reported before a missing number.
			if (mInsurance.getModeOfPension() == ModeOfPensionEnum.MOPE_KEINE) {
				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Versorgungsart");
			} else if (StringMapper.isNullString(mInsurance.getPpMembershipNumber())) {
				throw FrameWorkExceptionMapper
					.makeInputIsMissingDomainException("Mitgliedsnummer bei der Versorgungseinrichtung");
			}

			// Employees flagged with noCheckForEvPT keep the presence checks above but skip the
			// format check of the membership number.
			if (mInsurance.getEmployee().noCheckForEvPT()) {
				return;
			}

			// The membership number is validated against the standard company number of the
			// recipient's active TP; the checker reports errors through getError instead of
			// throwing.
			MembershipNumberOfPpRecipient checker = new MembershipNumberOfPpRecipient(
				mInsurance.getRecipient().getActiveRecipientTP().getStandardCompanyNumber(),
				mInsurance.getPpMembershipNumber());
			checker.checkMembershipNumber();
			if (checker.getError()) {
				throw EmployeeExceptionMapper.makePpMembershipNumberInvalidDomainException(checker.getErrorMessage());
			}
		}
	}

	private void checkModeOfPensionAndTotalDues() throws BusinessDomainException {
		// Total dues are rejected only for the professional pension scheme mode; zero or null dues
		// always pass.
		if (!(BigDecimalMapper.isZeroOrNull(mInsurance.getTotalDues())) && mInsurance
			.getModeOfPension() == ModeOfPensionEnum.MOPE_BERUFSSTAENDISCHE_VERSORGUNG) {
			throw EmployeeExceptionMapper.makeTotalDuesNotAllowedException();
		}
	}

	private void checkKvNumberNumber() throws BusinessDomainException {
		// Prüfziffer der KV-Nummer
		if (new KVNumber(mInsurance.getMembershipKVdR()).isInvalidCheckDigit()) {
			throw FrameWorkExceptionMapper.makeKvNumberInvalidDomainException();
		}
	}

	private void checkDuesGroupHIAndERAllowanceVHI() throws BusinessDomainException {
		// Meldegrund und,Mitteilung zur Krankenversicherung
		if (!(StringMapper.isNullString(mInsurance.getGroupKeyOfOther()))) {
			// Mitteilung zur Krankenversicherung
			// und es muss ein gesonderter Beitragsgruppenschlüssel für die Krankenversicherung
			// eingegeben werden
			if (Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(0, 1)) == 9 && mInsurance
				.getDuesGroupHI() == 9) {
				if (mInsurance.getERAllowanceVHI() == 99) {
					throw EmployeeExceptionMapper.makeERAllowanceVHIFalseDomainException();
				}

				if (mInsurance.getERAllowanceVNI() == 9) {
					throw EmployeeExceptionMapper.makeERAllowanceVNIFalseDomainException();
				}
			}
		}
	}

	private void checkPersonGroupAgainstAssessment() throws BusinessDomainException {
		// Person group 122 with promotion under §76 SGB III must have no assessment duty; any
		// other 122 case needs a duty other than none or U1 alone.
		if (mInsurance.getPersonGroup() == 122) {
			if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_FOERDERUNG_NACH_PAR_76_SGB_III) {
				if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
					throw EmployeeExceptionMapper.makePgs122OnlyAssessmentDutyAllowedDomainException();
				}
			} else {
				if (mInsurance.getAssessmentDuty() == AssessmentDutyEnum.ADE_KEINE || mInsurance
					.getAssessmentDuty() == AssessmentDutyEnum.ADE_U1) {
					throw EmployeeExceptionMapper.makePgs122OnlyAssessmentDutyAllowedDomainException();
				}
			}
		}

		// The && binds tighter than ||, so this reads as (group 102 with HI dues group 4) or group
		// 112; group 112 is checked regardless of dues group.
		if (mInsurance.getPersonGroup() == 102 && mInsurance.getDuesGroupHI() == 4 || mInsurance
			.getPersonGroup() == 112) {
			if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
				throw EmployeeExceptionMapper.makePgs102and112AgainstAssessmetDutyFalseDomainException();
			}
		}
	}

	/**
	 * Returns true if the plant settings say assessable; a false plant flag, missing plant,
	 * settings or history entry falls back to the company settings. Returns false when there is no
	 * employee.
	 */
	private boolean getPlantOrCompanyAssessable() throws BusinessDomainException {
		boolean assessable = false;

		if (mEmployee != null) {
			Employment employment = null;
			PlantSettings plantSettings = null;

			// Die Betriebsstättenzugehörigkeit bestimmen.
			// Falls diese nicht existiert, entscheiden die Firmeneinstellungen.
			// --- get the employment

			try {
				employment = mEmployee.getEmployment(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
			} catch (BusinessDomainException e) {
				// A history exception means no employment at that time point and leaves employment
				// null so the company fallback applies; any other error propagates.
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}

			if (employment != null && employment.getPlant() != null) {
				// --- get the plant settings
				try {
					plantSettings = employment.getPlant()
						.getPlantSettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
				} catch (BusinessDomainException e) {
					if (!FrameWorkExceptionMapper.isHistoryException(e)) {
						throw e;
					}
				}

				if (plantSettings != null) {
					if (plantSettings.getSettings() != null) {
						assessable = plantSettings.getSettings().getAssessable();

						if (!(assessable)) {
							assessable = getCompanyAssessable();
						}
					} else {
						assessable = getCompanyAssessable();
					}
				} else {
					assessable = getCompanyAssessable();
				}
			} else {
				assessable = getCompanyAssessable();
			}
		} else {
			LOGGER.debug("this.getEmployee() = null");
		}

		return assessable;
	}

	/**
	 * Defaults to false whenever employee, company, settings or a history entry is missing;
	 * missing pieces are only logged at debug level.
	 */
	private boolean getCompanyAssessable() throws BusinessDomainException {
		boolean assessable = false;

		if (this.mEmployee != null) {
			if (this.mEmployee.getPCompany() != null) {
				CompanySettings companySettings = null;

				// --- get the company settings
				try {
					companySettings = mEmployee.getPCompany()
						.getCompanySettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
				} catch (BusinessDomainException e) {
					if (!FrameWorkExceptionMapper.isHistoryException(e)) {
						throw e;
					}
				}

				if (companySettings != null) {
					if (companySettings.getSettings() != null) {
						assessable = companySettings.getSettings().getAssessable();
					} else {
						LOGGER.debug("companySettings.getSettings() = null");
					}
				} else {
					LOGGER.debug("companySettings = null");
				}
			} else {
				LOGGER.debug("this.getEmployee().getPCompany() = null");
			}
		} else {
			LOGGER.debug("this.getEmployee() = null");
		}

		return assessable;
	}

	private void checkRemittance() throws BusinessDomainException {
		// Without a previous version there is nothing to compare, so remittance is checked only on
		// updates.
		if (mOld != null) {
			mEmployee.checkRemittance(mOld, mInsurance);
		}
	}

	public void specialcheckCompleteOccupationLong() throws BusinessDomainException {
		// check as of the day after the journalized period
		checkCompleteOccupationLong(DateHelper.tomorrow(mEmployee.getJournalizedUntil()));
	}

	public void specialcheckKVdRandVBZ(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		mInsurance.specialcheckKVdRandVBZ(effectiveTimePoint, validTimePoint);
	}

	public void checkNIChildEducationAndChildRelief() throws BusinessDomainException {
		// Person groups 981 to 999 and HI dues groups 0 and 6 are exempt. A child relief from the
		// tax record valid at the insurance validFrom then requires NI child education to be set.
		if (mInsurance.getPersonGroup() >= 981 && mInsurance.getPersonGroup() <= 999 || mInsurance
			.getDuesGroupHI() == 0 || mInsurance.getDuesGroupHI() == 6) {
			return;
		}

		Tax taxacationForValidTimePoint = (Tax) mEmployee
			.getTaxHistory()
			.getItemOrNull(VDate.getDateMax(), mInsurance.getValidFrom());

		BigDecimal childRelief = null;
		if (taxacationForValidTimePoint != null) {
			childRelief = taxacationForValidTimePoint.getChildRelief();
		}

		if (!mInsurance.getNIChildEducation() && !BigDecimalMapper.isZeroOrNull(childRelief)) {
			// taxacationForValidTimePoint cannot be null here, because a non-zero child relief
			// only comes from it.
			throw EmployeeExceptionMapper
				.makeChildReliefExistsDomainException(mInsurance.getValidFrom(), taxacationForValidTimePoint.getValidFrom());
		}
	}

	public void postCheckHIInWorkExemption() throws BusinessDomainException {
		// er hat keinen alten Magar, den können wir nicht prüfen, und muss auch nicht geprüft werden
		if (mOld == null) {
			return;
		}

		// er muss neu gesetzt worden sein
		if (mInsurance.getBeginWorkExemption() == null) {
			return;
		}

		// wurde gegenüber der letzten Version neu gesetzt
		if ((mOld.getBeginWorkExemption() == null) && mInsurance.getBeginWorkExemption() != null) {
			// dann darf BGS != 3 ("Übriger Bereich") nicht ausgewählt sein
			if (mInsurance.getDuesGroupHI() != 3) {
				throw EmployeeExceptionMapper.makeCheckDuesGroupNecessaryDomainException();
			}
		}
	}

	public void specialCheckLumpSumAndPersongroup(Date checkDate) throws BusinessDomainException {
		try {
			if (mInsurance.getEmployee().noCheckForEvPT()) {
				return;
			}

			// A history exception, for example no tax record at checkDate, skips the check
			// silently; other errors propagate.
			Tax tax = mEmployee.getTax(VDate.getDateMax(), checkDate);
			TaxacationEnum taxacation = tax.getTaxacation();
			mEmployee.specialCheckLumpSumAndPersongroup(mInsurance, taxacation, checkDate);
		} catch (BusinessDomainException e) {
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}
	}

	public void checkPersonGroupAndInsolvencyDuty() throws BusinessDomainException {
		// Person groups 900 to 999, 107 and 111 are exempt. Otherwise an insolvency-assessable
		// employee must have insolvency duty set.
		if (mInsurance.getPersonGroup() >= 900 && mInsurance.getPersonGroup() <= 999 || mInsurance
			.getPersonGroup() == 107 || mInsurance.getPersonGroup() == 111) {
			return;
		}

		if (!mEmployee.isInsolvencyAssessable() || mInsurance.getInsolvencyDuty()) {
			return;
		}

		throw EmployeeExceptionMapper.makeCheckInsolvencyDomainException();
	}

	public void checkHealthFundMerger(String healthFundType, HealthFund hf, Date validTimePoint)
		throws BusinessDomainException {
		if (hf == null) {
			return;
		}

		// The TP is read at validTimePoint on both time axes. A fund whose company number stopped
		// being valid on or before that date counts as merged, and the error names the successor
		// number.
		HealthFundTP hftp = hf.getHealthFundTP(validTimePoint, validTimePoint);
		if (hftp.getStandardCompanyNumberValidUntil() == null) {
			return;
		}

		if (DateHelper.beforeOrEqual(hftp.getStandardCompanyNumberValidUntil(), validTimePoint)) {
			throw HealthFundExceptionMapper
				.makeMergedHealthfundDomainException(healthFundType, hftp.getStandardCompanyNumber(),
					hftp.getStandardCompanyNumberValidUntil(), hftp.getStandardCompanyNumberSuccessor());
		}
	}

	public void checkAssessmentHealthFundPostCondition() throws BusinessDomainException {
		// fachliche Bedingungen für die Umlagekasse
		if (DateHelper.equal(mInsurance.getValidUntil(), VDate.getDateMax()) && DateHelper
			.equal(mInsurance.getEffectiveUntil(), VDate.getDateMax())) {
			// Only the open-ended version, with validUntil and effectiveUntil both at the max
			// date, is checked, and only when an assessment fund or a duty is given.
			if ((mInsurance.getAssessmentHealthFund() != null) || (mInsurance.getAssessmentDuty().value() != 0)) {
				// Bestimmen der Betriebsstätte und holen des Umlageverfahrens kann dauern
				if (getPlantOrCompanyAssessable()) {
					// keine Umlagepflicht angegeben
					if (mInsurance.getAssessmentDuty().value() == 0) {
						throw EmployeeExceptionMapper.makeAssessmentDutyEnumAndAssessmentHealthFundDomainException();
					}

					HealthFund appurtenantHF = null;
					Plant appurtenantP = null;
					AssignmentPCompanyHealthFundTP[] appurtenantHFtp = null;

					appurtenantHF = mEmployee.getAssessmentHealthFund(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
					if (appurtenantHF == null) {
						throw EmployeeExceptionMapper.makeAssessmentHealthFundMissingDomainException();
					}

					appurtenantP = mEmployee.getAppurtenantPlant(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
					if (appurtenantP != null) {
						appurtenantHFtp = AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFunds(
							new AssignmentPCompanyHealthFundFilterStruct[] { new AssignmentPCompanyHealthFundFilterStruct(
								mEmployee.getPCompany().getObjectid(), appurtenantP.getObjectid(),
								appurtenantHF.getObjectid()) }, null, mInsurance.getEffectiveFrom(),
							mInsurance.getValidFrom());
					}

					// The plant-specific assignment is tried first. If none exists and the
					// customer controls do not demand plant assignment, a company-wide assignment
					// with an empty plant id is looked up instead.
					if (appurtenantHFtp == null || (appurtenantHFtp.length < 1)) {
						if (((ICustomerControls) UtilitiesManager
							.getBean("customerControls", ICustomerControls.class))
							.healthFundAssignmentToPlantIsNecessary()) {
							throw EmployeeExceptionMapper.makeAssessmentHealthFundIsNotAssignedToPlantDomainException();
						} else {
							appurtenantHFtp = AssignmentPCompanyHealthFund
								.getAssignmentPCompanyHealthFunds(new AssignmentPCompanyHealthFundFilterStruct[] {
									new AssignmentPCompanyHealthFundFilterStruct(mEmployee.getPCompany().getObjectid(),
										"", appurtenantHF.getObjectid()) }, null, mInsurance.getEffectiveFrom(),
									mInsurance.getValidFrom());
						}
					}

					if (appurtenantHFtp.length < 1) {
						// Umlagekasse nicht zugewiesen
						throw EmployeeExceptionMapper.makeAssessmentHealthFundIsNotAssignedDomainException();
					}

					// Only the first assignment is inspected. Duty 1 needs assessment 1, duty 2
					// needs both, and duty 3 needs assessment 2 in the assigned fund.
					switch (mInsurance.getAssessmentDuty().value()) {
					case 0:
						break;
					case 1:
						if (appurtenantHFtp[0].getAssessment1() == 0) {
							throw EmployeeExceptionMapper.makeAssessment1IsNotInHealthFundDomainException();
						}
						break;
					case 2:
						if ((appurtenantHFtp[0].getAssessment1() == 0) || (appurtenantHFtp[0].getAssessment2() == 0)) {
							throw EmployeeExceptionMapper.makeAssessment1or2IsNotInHealthFundDomainException();
						}
						break;
					case 3:
						if (appurtenantHFtp[0].getAssessment2() == 0) {
							throw EmployeeExceptionMapper.makeAssessment2IsNotInHealthFundDomainException();
						}
						break;
					}
				} else { // PlantOrCompanyNotAssessable
					// For a non-assessable plant and company, from 2006-01-01 a duty without an
					// assessment fund is rejected.
					if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), new VDate(2006, Calendar.JANUARY, 1).getDate())
						&& (mInsurance.getAssessmentHealthFund() == null) && (mInsurance.getAssessmentDuty().value() != 0)) {
						throw EmployeeExceptionMapper.makeNoAssessmentHelthfundForEmployeeDomainException();
					}
				}
			}

			// also check the assessment healthfund healthfundTPs
			if (mInsurance.getAssessmentHealthFund() != null) {
				try {
					mInsurance.getAssessmentHealthFund()
						.getHealthFundTP(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
				} catch (BusinessDomainException e) {
					// A missing TP of the assessment fund at the insurance time points is reported
					// as its own error; other failures propagate unchanged.
					if (FrameWorkExceptionMapper.isHistoryException(e)) {
						throw EmployeeExceptionMapper.makeAssessmentHealthfundTPmissingDomainException();
					} else {
						throw e;
					}
				}

				if (mInsurance.getSpecialChecks()) {
					this.checkHealthFundMerger("Die ausgew\u00e4hlte Umlagekasse", mInsurance.getAssessmentHealthFund(),
						mInsurance.getValidFrom());
				}
			}
		}
	}

	public void checkCompleteOccupationLong(Date testDate) throws BusinessDomainException {
		// Occupation codes are demanded only from START_OF_OCCOPATION_LONG, 2011-12-01. The
		// time-period check at the end runs for any test date.
		if (DateHelper.afterOrEqual(testDate, START_OF_OCCOPATION_LONG)) {
			// check DEUV occupation codes
			if (mInsurance.isDEUVAdviceable()) {
				boolean occupationNeeded = true;

				// Person groups 108 and 116 must not carry a long occupation; all other groups
				// outside 107, 111 and 204 must.
				if (mInsurance.getPersonGroup() == 108 || mInsurance.getPersonGroup() == 116) {
					occupationNeeded = false;
				}
				// im Falle von Pgs 107, 111 und 204:
				// OccupationExt: gesonderte Prüfung
				if (mInsurance.getPersonGroup() == 107 || mInsurance.getPersonGroup() == 111 || mInsurance
					.getPersonGroup() == 204) {
					// Groups 107, 111 and 204 return early, so the trailing occupation check is
					// done inside the branch instead, to avoid running it twice.
					checkOccupationExt(true);
					if (mInsurance.getOccupationLong() != null) {
						if (mInsurance.getSpecialChecks()) {
							checkValidityAfter2018();
						}
						mInsurance.getOccupationLong().checkTimePeriod(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
					}
					return;
				}

				if (occupationNeeded) {
					if (mInsurance.getOccupationLong() == null) {
						throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("ausge\u00fcbte T\u00e4tigkeit");
					}
				} else {
					if (mInsurance.getOccupationLong() != null) {
						throw EmployeeExceptionMapper.makeOccupationLongNotAllowedNotAllowedDomainException();
					}
				}
				checkOccupationExt(occupationNeeded);
			}
		}
		if (mInsurance.getOccupationLong() != null) {
			if (mInsurance.getSpecialChecks()) {
				checkValidityAfter2018();
			}
			mInsurance.getOccupationLong().checkTimePeriod(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
		}
	}

	public void checkRetirementPension() throws BusinessDomainException {
		// bei journalisiertem Austrittsdatum nur im Rahmen der Sonderprüfungen
		if ((mInsurance.getSpecialChecks()) || !(mEmployee.isLastDateOfWithdrawalJournalized())) {
			checkPensionFirst();
			checkPensionSecond();
			checkPensionFourth();
		}
	}

}

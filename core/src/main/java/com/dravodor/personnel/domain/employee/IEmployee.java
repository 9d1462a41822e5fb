/*
 * Declares what callers can do with an employee and its dated records: master, employment, tax,
 * insurance, education, dismissal and further histories, predecessor and successor links, checks,
 * plant, company and office lookups, and MFA settings. Many members take two dates, one on the
 * effective axis and one on the valid axis, and some take one date or none. Members that declare
 * the checked BusinessDomainException make callers catch or declare it; the others can be called
 * without a try.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCode;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContact;
import com.dravodor.personnel.domain.employee.dataera.ChoiceOfERAPaymentEnum;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTP;
import com.dravodor.personnel.domain.employee.education.Education;
import com.dravodor.personnel.domain.employee.elena.dismissal.Dismissal;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.TotalEmploymentRelationship;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.notes.EmployeeNote;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkTP;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import java.math.BigDecimal;
import java.util.Date;

/**
 * What the employee offers to its callers; {@link Employee} implements it.
 */
public interface IEmployee extends ISpecialAccess {


	/**
	 * JournalizeBean handles a null result here by leaving the surname and first name null, and
	 * lets a thrown BusinessDomainException pass on to its own caller.
	 */
	Master getActiveMaster() throws BusinessDomainException;

	Employment getActiveEmployment() throws BusinessDomainException;

	Date[] checkDates(boolean firstOfHistorie, Date validFrom);

	/**
	 * Takes one point on each time axis. EmployeePersistencyManagerImpl.atPoints uses the same
	 * pair to pick periods whose effective range contains the first point and whose valid range
	 * contains the second, both bounds included.
	 */
	FStateRegion getFStateRegionForCalendar(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException;

	EmployeeNote[] getEmployeeNote();

	/**
	 * Takes the whole array of notes and can reject it with a BusinessDomainException, while the
	 * getter above declares no exception.
	 */
	void setEmployeeNote(EmployeeNote[] notes) throws BusinessDomainException;

	EmployeeContact[] getEmployeeContact();

	void setEmployeeContact(EmployeeContact[] contacts) throws BusinessDomainException;

	Date getMinimumDateOfEntry();

	Date getLastDateOfWithdrawal();

	Date getNextDateOfWithdrawal(Date refDate, Date effectiveTimePoint) throws BusinessDomainException;

	Employment getEmploymentWithLastDateOfWithdrawal(Date effectiveTimePoint);

	Date getMaximumDateOfEntry();

	Date getDateOfWithdrawalToDateOfEntry(Date dateOfEntry);

	Date getStartOfHistory();

	boolean isInEmployment(Date effectiveTimePoint, Date validTimePoint);

	/**
	 * The second overload takes an Employment instead of an effective time point. A null literal
	 * as second argument matches both overloads and does not compile, so cast it to Date or
	 * Employment.
	 */
	boolean isMonthOfEmployment(Date month, Date effectiveTimePoint);

	boolean isMonthOfEmployment(Date month, Employment employment);

	/**
	 * Returns a single Date, while checkAndCorrectStartOfCalculation below returns a Date array
	 * for the same two inputs.
	 */
	Date checkAndCorrectValidFromStartOfValuate(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	Date[] checkAndCorrectStartOfCalculation(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	void restoreInValuation();

	boolean getIsFirstEntry();

	/**
	 * The exists checks return nothing, so their only outcomes are a normal return or a
	 * BusinessDomainException, and callers test them by catching.
	 */
	void existsMaster() throws BusinessDomainException;

	void existsTax() throws BusinessDomainException;

	void existsInsurance() throws BusinessDomainException;

	void existsEmployment() throws BusinessDomainException;

	void existsEEWork() throws BusinessDomainException;

	/**
	 * Takes the company explicitly even though it is called on one employee, and its result is an
	 * EEDisabilityTP array, not an Employee array.
	 */
	EEDisabilityTP[] getDisabledEmployeesOfYear(PCompany pCompany, Date timePoint);

	/**
	 * This general check declares no exception, whereas the four branch checks below (HI, PI, UI,
	 * NI) declare BusinessDomainException.
	 */
	boolean isContributory(Date effectiveFrom, Date validfrom);

	boolean isContributoryHI(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	boolean isContributoryPI(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	boolean isContributoryUI(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	boolean isContributoryNI(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	void resolveDuesAccountNumber(InsuranceDues insuranceDues, Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	EEPieceWorkTP[] getEffectiveEEPieceWorkTP(Date effectiveTimePoint, Date validTimePoint);

	/**
	 * The add methods take a record and a removeNew flag, and the matching set methods also take
	 * the old effective start. EEAbsentTime.addHistoryInternal passes such a flag directly to
	 * PersonnelHistory.addItem. Education, Dismissal and EEVBLU repeat this shape.
	 */
	void addEEZVKHistory(EEZVK eeZVK, boolean removeNew) throws BusinessDomainException;

	EEZVK getActiveEEZVK();

	void setEEZVKHistory(EEZVK eeZVK, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException;

	EEZVK[] getActiveEffectiveEEZVKHistory();

	/**
	 * Unlike getActiveEffectiveEEZVKHistory, this variant takes an explicit effective time point
	 * and declares BusinessDomainException, and the Education and Dismissal versions below follow
	 * the same split.
	 */
	EEZVK[] getEffectiveZVKHistory(Date effectivTimePoint) throws BusinessDomainException;

	EEZVK getEEZVK(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	EEZVK getEEZVKOrNull(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	Education getActiveEducation();

	Education[] getActiveEffectiveEducationHistory();

	Education[] getEffectiveEducationHistory(Date effectivTimePoint) throws BusinessDomainException;

	Education getEducation(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	void addEducationHistory(Education tax, boolean removeNew) throws BusinessDomainException;

	void setEducationHistory(Education tax, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException;

	/**
	 * Takes one record of a type and returns an array of that same type, and
	 * getDismissalTimePeriods has the same shape.
	 */
	Education[] getEducationTimePeriods(Education ptpo);

	void existsEducation() throws BusinessDomainException;

	Dismissal getActiveDismissal();

	Dismissal[] getActiveEffectiveDismissalHistory();

	Dismissal[] getEffectiveDismissalHistory(Date effectivTimePoint) throws BusinessDomainException;

	Dismissal getDismissal(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	void addDismissalHistory(Dismissal tax, boolean removeNew) throws BusinessDomainException;

	void setDismissalHistory(Dismissal tax, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException;

	Dismissal[] getDismissalTimePeriods(Dismissal ptpo);

	void existsDismissal() throws BusinessDomainException;

	Date getApprenticeFrom();

	void deleteEducation() throws BusinessDomainException;

	void deleteDismissal() throws BusinessDomainException;

	EEMaterialExpensesTP[] getEffectiveEEMaterialExpenses(Date effectiveTimePoint, Date validTimePoint);

	EERelativeTP[] getEffectiveEERelativesForEvaluation(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException;

	/**
	 * Returns a BigDecimal, so the result is not limited to whole numbers.
	 */
	BigDecimal getEffectiveNumberOfChildrenForNI(Date effectiveTimePoint, Date validTimePoint , boolean ignoreEmptyDateOfBirth) throws BusinessDomainException;

	EEVBLU getActiveEEVBLU();

	void addEEVBLUHistory(EEVBLU eeVBLu, boolean removeNew) throws BusinessDomainException;

	void setEEVBLUHistory(EEVBLU eeVBLU, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException;

	EEVBLU getEEVBLU(Date effectiveFrom, Date validFrom) throws BusinessDomainException;

	void addEEAnalysisCodeHistory(EEAnalysisCode code, boolean removeNew) throws BusinessDomainException;

	boolean isInsolvencyAssessable() throws BusinessDomainException;

	void deleteEEVBLUHistory() throws BusinessDomainException;

	void deleteEEZVKHistory() throws BusinessDomainException;

	boolean isLastDateOfWithdrawalAfter(Date date);

	/**
	 * Receives both the old and the new insurance record and returns nothing, so it signals only
	 * by returning normally or throwing.
	 */
	void checkRemittance(Insurance oldObject, Insurance newObject) throws BusinessDomainException;

	/**
	 * Three overloads differ only by parameter type. Calling isDateOfWithdrawalJournalized(null)
	 * is ambiguous between Employment and Date and fails to compile, so cast the argument.
	 */
	boolean isDateOfWithdrawalJournalized(Date effectiveTimePoint, Date validTimePoint);

	boolean isDateOfWithdrawalJournalized(Employment employment);

	boolean isLastDateOfWithdrawalJournalized();

	boolean isDateOfWithdrawalJournalized(Date dateOfWithdrawal);

	/**
	 * None of the predecessor and successor members declares BusinessDomainException. The single
	 * getters return one Employee and the getAll variants return arrays.
	 */
	Employee getPredecessor();

	Employee[] getAllPredecessor();

	Employee getSuccessor();

	Employee[] getAllSuccessor();

	Employee getLastSuccessor();

	Employee getFirstPredecessor();

	Employee[] getAllPredecessorAndSuccessor();

	boolean isSuccessor();

	boolean isPredecessor();

	/**
	 * Master, Employment, Tax and Insurance each get a pair here, an ActiveEffective history and
	 * an All history, both returned as arrays and both without checked exceptions.
	 */
	Master[] getLinkedActiveEffectiveMasterHistory();

	Master[] getLinkedAllMasterHistory();

	Employment[] getLinkedActiveEffectiveEmploymentHistory();

	Employment[] getLinkedAllEmploymentHistory();

	Tax[] getLinkedActiveEffectiveTaxHistory();

	Tax[] getLinkedAllTaxHistory();

	Insurance[] getLinkedActiveEffectiveInsuranceHistory();

	Insurance[] getLinkedAllInsuranceHistory();

	TotalEmploymentRelationship[] getTotalEmploymentRelationship() throws BusinessDomainException;

	TotalEmploymentRelationship[] getTotalEmploymentRelationship(Date pEffectiveTimePoint) throws BusinessDomainException;

	/**
	 * Month and years arrive as separate ints rather than dates, and the old and new Tax come
	 * together. Like the other void checks, it reports only through BusinessDomainException.
	 */
	void taxChangeNotAllowed(int pMonthOfJournalizedUntil, int pYearOfValidFrom, int pYearOfJournalizedUntil, Tax pOldTax, Tax pNewTax) throws BusinessDomainException;

	void specialCheckLumpSumAndPersongroup(Insurance pInsurance, TaxacationEnum pTaxacation, Date pCheckDate) throws BusinessDomainException;

	boolean isUseMfaRequired() throws BusinessDomainException;

	boolean isUseMfa() throws BusinessDomainException;

	String getMfaSecret() throws BusinessDomainException;

	/**
	 * Overloaded: one form takes the flag and a string, the other takes only the flag.
	 */
	void saveMfa(boolean pActiv, String pMfaSecret) throws BusinessDomainException;

	void saveMfa(boolean pActiv) throws BusinessDomainException;

	void resetMfaSecret() throws BusinessDomainException;

	boolean isSelfserviceAdmin() throws BusinessDomainException;

	/**
	 * getAppurtenantWorkingTime and getAssociatedWorkingTime share one signature, as do
	 * getWorkingTimeTP and getAssociatedWorkingTimeTP, so only the method name chooses between
	 * them.
	 */
	WorkingTime getAppurtenantWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	WorkingTimeTP getWorkingTimeTP(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	WorkingTime getAssociatedWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	WorkingTimeTP getAssociatedWorkingTimeTP(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	BigDecimal getWeeklyWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	GeneralEmploymentOffice getAppurtenantEmploymentOffice(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	GeneralEmploymentOffice getAppurtenantEmploymentOfficeForKug(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	GeneralCommunity getAppurtenantCommunity(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	Foundations getAppurtenantFoundations(Date pEffectiveFrom, Date pValidFrom) throws BusinessDomainException;

	void checkAssociationEE(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	void checkNIChildEducationAndChildRelief(Tax pTax, Date pValidFrom) throws BusinessDomainException;

	Plant getAppurtenantPlant(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	String getAppurtenantLawArea(Date pEffectiveFrom, Date pValidFrom) throws BusinessDomainException;

	ERAModel getAppurtenantERAModel(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	/**
	 * Besides the two dates, this lookup needs a ChoiceOfERAPaymentEnum and returns an array of
	 * pay scale levels.
	 */
	PayScaleLevel[] getAppurtenantERAPayScaleLevels(Date pEffectiveTimePoint, Date pValidTimePoint, ChoiceOfERAPaymentEnum pChoiceOfERAPayment) throws BusinessDomainException;

	Settings getAppurtenantSettings(Date pEffectiveFrom, Date pValidFrom) throws BusinessDomainException;

	HealthFund getAssessmentHealthFund(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException;

	boolean noCheckForEvPT() throws BusinessDomainException;

	boolean noCheckForInsolvencyCompany() throws BusinessDomainException;

	/**
	 * The two comparisons and the getter below concern one reference date. The comparison names
	 * differ only by OrEqual, and all three declare BusinessDomainException.
	 */
	boolean isBeforeOrEqualMinDateOfRetroactiveCalculation(Date pComparisonDate) throws BusinessDomainException;

	boolean isBeforeMinDateOfRetroactiveCalculation(Date pComparisonDate) throws BusinessDomainException;

	Date getMinDateOfRetroactiveCalculation() throws BusinessDomainException;
}

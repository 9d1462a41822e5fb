package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTPPersistencyManager;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.zahls.mapper.ZahlsExceptionMapper;
import com.dravodor.personnel.framework.ICustomerControls;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

/*
 * Validation routines that check an insurance record's dues, allowances,
 * occupation, replacer, health fund and special-category data.
 */
public class InsuranceCheckUp {
  private static final Date START_OF_NEU_MINIJOB = DateMapper.toDate("2013-01-01");
  private static final Date END_OF_MIDIJOB = DateMapper.toDate("2015-01-01");
  
  private final Employee mEmployee;
  private final Insurance mInsurance;
  private final Insurance mOld;

  /**
   * From the marginal date on, the individual-amount choice is refused outright. Before it, that
   * choice still needs a non-zero amount.
   */
  private void checkDuesHI() throws BusinessDomainException {
  Date dateMarginal = (new VDate(2011, 0, 1)).getDate();
    
  if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal))
    if (mInsurance.getChoiseOfDuesHI().value() == 3) {
      throw EmployeeExceptionMapper.makeIndividualAmountNotAllowedException();

    }  
   
   if (BigDecimalMapper.isZero(mInsurance.getDuesHI())
    && mInsurance.getChoiseOfDuesHI().value() == 3) {
    throw EmployeeExceptionMapper.makeDuesHIAndChoiseOfDuesHIDontCorrespondingDomainException();

   }
  }

  /**
   * Same rule as for the health insurance dues, applied to the nursing insurance choice code.
   */
  private void checkDuesNI() throws BusinessDomainException {
  Date dateMarginal = (new VDate(2011, 0, 1)).getDate();

  if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal))
    if (mInsurance.getChoiseOfDuesNI().value() == 5) {
      throw EmployeeExceptionMapper.makeIndividualAmountNotAllowedException();
    }
  
  if (BigDecimalMapper.isZero(mInsurance.getDuesNI())
    && mInsurance.getChoiseOfDuesNI().value() == 5) {
    throw EmployeeExceptionMapper.makeDuesNIAndChoiseOfDuesNIDontCorrespondingDomainException();

  }
 }

  private void checkNIChildEducationKVdR() throws BusinessDomainException {
  if (!mInsurance.getNIChildOfEducKVdR() && (mInsurance.getDateOfReceiptKVdR() != null))
    throw EmployeeExceptionMapper.makeDateOfReceiptKVdRFalseDomainException();

 }
 
 private void checkAgePartTime() throws BusinessDomainException {
  if ((mInsurance.getPersonGroup() == 103)
    && (mInsurance.getBeginAgePartTime() == null))
    throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Beginn der Altersteilzeit");
  
  // Begin and end of age part-time must be given together. Either both are null or both are set.
  if (((mInsurance.getBeginAgePartTime() != null)
    && (mInsurance.getEndAgePartTime() == null))
    || ((mInsurance.getBeginAgePartTime() == null)
    && (mInsurance.getEndAgePartTime() != null)))
    throw EmployeeExceptionMapper.makeBeginAndEndOfAgePartTimeDontCorrespondingDomainException();

  // A model on the insurance itself is enough. The plant/company lookup runs only when the
  // insurance has none, so the database is not hit for most records.
  if (mInsurance.getUseAgePartTime() && mInsurance.getAgePartTimeModel() == null && this.existsAgePartTimeModel() == null)
    throw EmployeeExceptionMapper.makeAgePartTimeIsMissingDomainException();

  if ((mInsurance.getTypeAgePartTime().value() == 1)
    && (mInsurance.getBeginWorkExemption() == null))
    throw EmployeeExceptionMapper.makeBlockzeitWithoutDateOfWorkExemptionDomainException();
 }
 
 /**
  * Returns the age part-time model configured for the employee's plant, otherwise for the company,
  * or null when neither defines one. Missing history entries at either level count as "not
  * configured"; any other domain exception propagates.
  */
 private AgePartTimeModel existsAgePartTimeModel() throws BusinessDomainException {
   AgePartTimeModel agePartTimeModel = null;
   Plant plant = null;
   PlantSettings plantSettings = null;
   PCompany company = null;
   CompanySettings companySettings = null;
   
   // The employment is looked up for the insurance record's own effective/valid dates, so the
   // plant found is the one valid at that point in the history, not the current one.
   Employment employment = (Employment) mEmployee.getEmploymentHistory().getItemOrNull(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
   if (employment != null)
     plant = employment.getPlant();
   
   if (plant != null) {
     try {
       plantSettings = plant.getPlantSettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
       agePartTimeModel = plantSettings.getSettings().getAgePartTimeModel();
       if (agePartTimeModel != null)
         return agePartTimeModel;
     }
     catch (BusinessDomainException e) {
       if (FrameWorkExceptionMapper.isHistoryException(e))
         ;
       else
         throw e;
     }
   }
     
   // Plant settings take precedence; the company settings are consulted only when the plant gave
   // no model or had no settings for the dates.
   company = mEmployee.getPCompany();
   
   try {
    companySettings = company.getCompanySettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
    agePartTimeModel = companySettings.getSettings().getAgePartTimeModel(); 
    if (agePartTimeModel != null)
      return agePartTimeModel;
   }
   catch (BusinessDomainException e) {
    if (FrameWorkExceptionMapper.isHistoryException(e))
     ;
    else
     throw e;
   }
  
   // This is reached only when neither level supplied a model, so the result is null here unless
   // an exception was raised.
   return agePartTimeModel;
 }
 
 /**
  * The replacer is identified by company key plus personnel number. Both empty means no replacer;
  * exactly one given is rejected as incomplete.
  */
 private void checkReplacer() throws BusinessDomainException {
  if (StringMapper.isNullString(mInsurance.getCompanyKeyOfReplacer())
    && (mInsurance.getPersonnelnumberReplacer() == 0))
    return;
  
  if ((!StringMapper.isNullString(mInsurance.getCompanyKeyOfReplacer())
    && (mInsurance.getPersonnelnumberReplacer() == 0))
    || (StringMapper.isNullString(mInsurance.getCompanyKeyOfReplacer())
    && (mInsurance.getPersonnelnumberReplacer() != 0))) {
    throw EmployeeExceptionMapper.makeDataOfReplacerAreUncompletedDomainException();

  }
  PCompany pCompany = PCompany.getPCompanyByPCompanyKey(mInsurance.getCompanyKeyOfReplacer());
  
  // Personnel numbers are stored as strings, so the int is converted before querying within the
  // replacer's company.
  Employee[] employeeReplacer = getIEmployeePM().query(null,
    Restrictions.and(Restrictions.eq("oidpcompany", pCompany.getObjectid()),
    Restrictions.eq("personnelnumber", Integer.toString(mInsurance.getPersonnelnumberReplacer()))), true);
  // Zero matches and several matches are both reported as "not found", because the replacer must
  // be unambiguous.
  if (employeeReplacer.length != 1)
    throw EmployeeExceptionMapper.makePersonnelnumberReplacerNotFound();
  
  // The check uses the person group of the replacer's active insurance, not the insurance valid at
  // this record's dates.
  int personGroup = employeeReplacer[0].getActiveInsurance().getPersonGroup();
  if ((personGroup != 101) && (personGroup != 102))
    throw EmployeeExceptionMapper.makePersonGroupOfReplacerIsFalse();

 }
 
 /**
  * This does not reject anything. When the health fund has changed compared with the previous
  * state, it clears both reference numbers, because they belong to the old fund. It does nothing
  * for a new record (no previous state) or when no reference number is set.
  */
 private void checkReferenceNumberHealthFund() {
  if (mOld == null)
    return;
   
  if (StringMapper.isNullString(mInsurance.getReferenceNumberHealthFund()))
    return;
  
  if (PersonnelPersistenceObject.isEqual(mOld.getHealthFundKVdR(), mInsurance.getHealthFundKVdR()))
    return;
  
  if (!PersonnelPersistenceObject.isEqual(mOld.getHealthFundKVdR(), mInsurance.getHealthFundKVdR())) {
    mInsurance.setReferenceNumberHealthFund("");
    mInsurance.setReferenceNumberHealthFundCapitalPayment("");
  }
 }
 
 /**
  * The national and the EU insurance number are mutually exclusive. An EU number alone
  * additionally requires the nationality to be an EU/EEA state at the record's dates. If the
  * nationality has no history entry for those dates, the nationality check is skipped.
  */
 private void checkEuInsuranceNo() throws BusinessDomainException {
  if (!StringMapper.isNullString(mInsurance.getInsuranceNo()))
   if (!StringMapper.isNullString(mInsurance.getEuInsuranceNo()))
    throw EmployeeExceptionMapper.makeInsuranceNoAndEuInsuranceNoDontCorrespondingDomainException();
   else;
  else
   if (!StringMapper.isNullString(mInsurance.getEuInsuranceNo())) {
    StateTP stateTP = null;
    try {
     stateTP = mInsurance.getNationality().getObjectFromObjectId(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
     if (!stateTP.getEuEeaCountryOfBirth())
      throw EmployeeExceptionMapper.makeEuInsuranceNoAndNationalityDontCorrespondingDomainException();
    }
    catch (BusinessDomainException e) {
     if (FrameWorkExceptionMapper.isHistoryException(e))
      ;
     else
      throw e;
    }
   }
 }
 
 /**
  * An EU insurance number always requires the EU state of birth.
  */
 private void checkEuStateOfBirth() throws BusinessDomainException {
  if (!StringMapper.isNullString(mInsurance.getEuInsuranceNo()))
   if (mInsurance.getEuStateOfBirth() == null)
    throw EmployeeExceptionMapper.makeEuStateOfBirthMissingDomainException();
 }
 
 /**
  * A "+" may stand for a missing first name or surname. It is allowed only from the date checked
  * below, and never for both names at once.
  */
 private void checkFeaturePlus() throws BusinessDomainException {
  if (StringMapper.equal(mInsurance.getFirstname(), "+")
    || StringMapper.equal(mInsurance.getSurname(), "+")) {
    if (DateHelper.before(mInsurance.getValidFrom(), DateMapper.toDate("2014-06-01"))) {
      throw EmployeeExceptionMapper.makeFeaturePlusNotAllowedDomainException();
    }
    if (StringMapper.equal(mInsurance.getFirstname(), "+") && StringMapper.equal(mInsurance.getSurname(), "+"))
      throw EmployeeExceptionMapper.makeFeaturePlusNotDuplicateAllowedDomainException();
  }
 }
 
 private void checkERAllowance() throws BusinessDomainException {
   if ((mInsurance.getERAllowanceVHI() != 1)
    && (mInsurance.getERAllowanceVHI() != 11)
     && (mInsurance.getERAllowanceVHI() != 21)
     && (mInsurance.getERAllowanceVHI() != 99))
     FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss freiw. KV");
   
   if ((mInsurance.getERAllowanceVNI() != 1)
     && (mInsurance.getERAllowanceVNI() != 2)
     && (mInsurance.getERAllowanceVNI() != 3)
     && (mInsurance.getERAllowanceVNI() != 9))
     FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss freiw. PV");
   
   if ((mInsurance.getERAllowancePHI() != 1)
     && (mInsurance.getERAllowancePHI() != 2)
     && (mInsurance.getERAllowancePHI() != 9))
     FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss private KV");
   
   if ((mInsurance.getERAllowancePNI() != 1)
     && (mInsurance.getERAllowancePNI() != 2)
     && (mInsurance.getERAllowancePNI() != 9))
     FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss private PV");

 }
 
 /**
  * The annual earnings must be entered only when all of these hold: the record is valid within the
  * minijob/midijob period bounded by the two constants, the person is in the sliding-zone
  * category, and contribution sharing applies. A null amount counts as missing, the same as zero.
  */
 private void checkAnnaulEarningsGLZ() throws BusinessDomainException {
   if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_NEU_MINIJOB) 
     && DateHelper.before(mInsurance.getValidFrom(), END_OF_MIDIJOB) 
      && mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG 
      && (mInsurance.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG 
           || mInsurance.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS)
        && BigDecimalMapper.isZeroOrNull(mInsurance.getAnnaulEarningsGLZ()) )
        throw EmployeeExceptionMapper.makeAnnaulEarningsGLZisMissingDomainException();
 }
 
 /**
  * From the minijob start onward, a record in the old low-wage area without a recipient must not
  * have pension dues group 0.
  */
 private void checkDuesGroupPIAndGLZ() throws BusinessDomainException {
  if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_NEU_MINIJOB)
    &&  mInsurance.isOldLowWageArea() && mInsurance.getRecipient() == null 
    && mInsurance.getDuesGroupPI() == 0)
    throw EmployeeExceptionMapper.makeDuesGroupPIAandGLZFalseDomainException();
 }
 
 /**
  * Reduced dues in short hours are accepted only together with HI dues group 9 and the two
  * employer allowance codes checked below.
  */
 private void checkDecreaseOfDuesInReducedHours() throws BusinessDomainException {
  if (mInsurance.isDecreaseOfDuesInReducedHours()) {
    if (mInsurance.getDuesGroupHI() != 9)
      throw EmployeeExceptionMapper.makeInvalidDecreaseOfDuesInReducedHours();
    if (mInsurance.getERAllowanceVHI() != 21 || mInsurance.getERAllowanceVNI() != 3)
     throw EmployeeExceptionMapper.makeInvalidDecreaseOfDuesInReducedHours();
  }
  
 }
 
 /**
  * The two Zahls references must differ, compared after trimming. This applies only when the main
  * reference is set.
  */
 private void ckeckReferenceZahls() throws BusinessDomainException {
  if (!StringMapper.isNullString(mInsurance.getReferenceNumberZahls()) 
    && StringMapper.equalWithTrim(mInsurance.getReferenceNumberZahlsCapitalPayment(), mInsurance.getReferenceNumberZahls()))
    throw ZahlsExceptionMapper.makeReferenceMustBeDifferentException();

 }
 
 /**
  * When the extended occupation data is needed, each field must hold one of its listed codes; 0 is
  * not among them. When it is not needed, every field must stay 0.
  */
 private void checkOccupationExt(boolean needed) throws BusinessDomainException {
  if (needed) {
   if (mInsurance.getSchoolLeaving() != 1
     && mInsurance.getSchoolLeaving() != 2
     && mInsurance.getSchoolLeaving() != 3
     && mInsurance.getSchoolLeaving() != 4
     && mInsurance.getSchoolLeaving() != 9)
    throw EmployeeExceptionMapper.makeSchollLeavingFalseException();
    
   if (mInsurance.getProfessionalEducation() != 1
     && mInsurance.getProfessionalEducation() != 2
     && mInsurance.getProfessionalEducation() != 3
     && mInsurance.getProfessionalEducation() != 4
     && mInsurance.getProfessionalEducation() != 5
     && mInsurance.getProfessionalEducation() != 6 
     && mInsurance.getProfessionalEducation() != 9)
    throw EmployeeExceptionMapper.makeProfessionalEductionFalseException();
   
   if (mInsurance.getManPowerProvision() != 1
     && mInsurance.getManPowerProvision() != 2)
    throw EmployeeExceptionMapper.makeManPowerProvisionFalseException();

   if (mInsurance.getTypeOfContract() != 1
     && mInsurance.getTypeOfContract() != 2
     && mInsurance.getTypeOfContract() != 3
     && mInsurance.getTypeOfContract() != 4)
    throw EmployeeExceptionMapper.makeTypeOfContractFalseException();
    
   return;
  }
   
   // without the need, none of the extended occupation fields may be set
   if ((mInsurance.getSchoolLeaving() != 0)
     || mInsurance.getProfessionalEducation() != 0
    || mInsurance.getManPowerProvision() != 0
    || mInsurance.getTypeOfContract() != 0)
    throw EmployeeExceptionMapper.makeOccupationLongNotAllowedNotAllowedDomainException();
 }
 
 /**
  * Public entry point. The check is skipped for employees whose last withdrawal is already
  * journalized, unless special checks are requested.
  */
 public void checkValidityAfter2018() throws BusinessDomainException {
   OccupationLongTP[] tps = null;
  
  if (!mInsurance.getSpecialChecks()
    && (mEmployee.isLastDateOfWithdrawalJournalized()))
    return;
  
  if (mInsurance.getOccupationLong().getNotUse()) {
    
    // Only the current version of the replacement occupation counts, meaning the row whose
    // effective-until and valid-until both equal the maximum date.
    tps = OccupationLongTPPersistencyManager.queryAll(null, 
        Restrictions.conjunction(new Criterion[] {
        Restrictions.eq("objectidroot", String.valueOf(mInsurance.getOccupationLong().getOccupationNew())),
          Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
            Restrictions.eq("validuntil", VDate.getDateMaxAsString())}));
    
    if (tps.length > 0) {
      // Without special checks, any existing replacement blocks the old occupation. With special
      // checks, it is blocked only from the replacement's valid-from date on.
      if (!mInsurance.getSpecialChecks())
        throw EmployeeExceptionMapper.makeUseNewOccupationDomainException(tps[0].getOccupationLong().getOccupationKey(),
            tps[0].getLongDescription(),
            tps[0].getValidFrom());
    
      if (mInsurance.getSpecialChecks()
        && DateHelper.afterOrEqual(mInsurance.getValidFrom(), tps[0].getValidFrom()))
        throw EmployeeExceptionMapper.makeUseNewOccupationDomainException(tps[0].getOccupationLong().getOccupationKey(),
            tps[0].getLongDescription(),
            tps[0].getValidFrom());
    }
  }
 }
 
 /**
  * Each special category restricts which dues groups, scales and allowances may be combined with
  * it. A mismatch raises the exception specific to that category.
  */
 private void checkSpecialCategoryOfPersons() throws BusinessDomainException {
  if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_FOERDERUNG_NACH_PAR_16A_SGB_II 
    && mInsurance.getDuesGroupUI() != 0)
    throw EmployeeExceptionMapper.makeSpecialCategoryAndDuesgroupUIDontCorrespondingDomainException();
  
  if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V) {
    if (!DateHelper.after(mInsurance.getValidFrom(), (new VDate(2007, 3, 1)).getDate()) 
      || mInsurance.getDuesGroupHI() != 0 || (mInsurance.getContScaleVHI() !=  ContributionScaleVHIEnum.CSE_ALLGEMEIN)
        || mInsurance.getERAllowanceVHI() != 21 || (mInsurance.getDuesGroupNI() != 0 
          && mInsurance.getDuesGroupNI() != 1) || mInsurance.getContScaleVNI() != ContributionScaleVNIEnum.CSVNIE_ALLGEMEIN
            || mInsurance.getERAllowanceVNI() != 3)
     throw EmployeeExceptionMapper.makeSpecialCategoryAndDuesgroupHIDontCorrespondingDomainException();
  }
  if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_AV_BEITRAG_1_PROZENT_BEZUGSGROESSE) {
    if (!DateHelper.afterOrEqual(mInsurance.getValidFrom(), (new VDate(2016, 6, 1)).getDate())
      || mInsurance.getPersonGroup() != 111)
      throw EmployeeExceptionMapper.makeAvBeitragEinProzentNotAllowedDomainException();
  }
 }
 
 /**
  * The insolvency duty and the insolvency health fund must be set together or both be absent.
  */
 private void checkInsolvencyHealthFund() throws BusinessDomainException {
  if ((mInsurance.getInsolvencyDuty() && mInsurance.getInsolvencyHealthFund() == null)
    || (!mInsurance.getInsolvencyDuty() && mInsurance.getInsolvencyHealthFund() != null))
    throw EmployeeExceptionMapper.makeInsolvencyHealthfundMissingDomainException();
  
  if (mInsurance.getInsolvencyHealthFund() == null)
    return;
  
  // The customer configuration decides whether the fund must be assigned to the employee's plant
  // or only assigned at all.
  if (((ICustomerControls) UtilitiesManager.getBean("customerControls", ICustomerControls.class)).healthFundAssignmentToPlantIsNecessary()) {
    if (!CheckUp.checkHealthFundAssignmentToPlant(mEmployee, mInsurance.getInsolvencyHealthFund(), mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
      throw EmployeeExceptionMapper.makeInsolvencyHealthFundIsNotAssignedToPlantDomainException();
    }
  }
  else
    if (!CheckUp.checkHealthFundAssignment(mEmployee, mInsurance.getInsolvencyHealthFund(), mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
     throw EmployeeExceptionMapper.makeInsolvencyHealthFundIsNotAssignedDomainException();
    }
  
  mInsurance.getInsolvencyHealthFund().getHealthFundTP(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
  
  // The fund-merger check runs only with special checks. The text passed in is the subject of the
  // resulting message.
  if (mInsurance.getSpecialChecks())
   this.checkHealthFundMerger ("Die ausgew\u00e4hlte InsG-Umlagekasse ", mInsurance.getInsolvencyHealthFund(),
      mInsurance.getValidFrom());
  
 }
 
 /**
  * The pension balance date, when set, is meant to be the last day of its month. Null means there
  * is nothing to check.
  */
 private void checkDateOfPensionBalance() {
   if (mInsurance.getDateOfPensionBalance() != null
     && !DateHelper.equal(mInsurance.getDateOfPensionBalance(),
       DateHelper.getLastDayOfMonth(mInsurance.getDateOfPensionBalance())))
       FrameWorkExceptionMapper.makeOnlyLastDayOfMonthAllowedDomainException();
 }
}

package com.dravodor.personnel.domain.employee;
import com.branerix.igf.core.scheduler.SchedulerService;
import com.branerix.igf.core.util.crypt.PasswordHelper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.aag.dsra.IAagDsraPersistencyManager;
import com.dravodor.personnel.domain.aeins.account.IAEinsAccountPersistencyManager;
import com.dravodor.personnel.domain.bea.account.BeaAccountPersistencyManager;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager;
import com.dravodor.personnel.domain.eel.eelaccount.IEelAccountPersistencyManager;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.IEEAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.employee.bankdetails.IEEBankDetailsPersistencyManager;
import com.dravodor.personnel.domain.employee.bankdetails.IEEBankDetailsTPPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.IEECarriedForwardZVKPersisitencyManager;
import com.dravodor.personnel.domain.employee.dataera.ChoiceOfERAPaymentEnum;
import com.dravodor.personnel.domain.employee.eeskill.IEESkillPersistencyManager;
import com.dravodor.personnel.domain.employee.eewagefactor.IEEWageFactorPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentComparator;
import com.dravodor.personnel.domain.employee.employment.IEmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.TotalEmploymentRelationship;
import com.dravodor.personnel.domain.employee.fixedpayment.IFixedPaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.InsuranceCheckUp;
import com.dravodor.personnel.domain.employee.insurancechild.IInsuranceChildPersistencyManager;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.IMasterPersistencyManager;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.relative.IEERelativePersistencyManager;
import com.dravodor.personnel.domain.employee.successor.IEESuccessorPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.ITaxPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.lstb.lstbaccount.ILStBAccountPersistencyManager;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * <P>
 * The class represents personnel master data.
 * </P>
 */
public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee
  {

    private int mPersonnelnumber;

    /**
     * This utility method returns an array of TotalEmploymentRelationship objects for all EE's which have the same
     * master.id as this EE. The Array contains an TotalEmploymentRelationship object for each time space of an assoc.
     * EE, for which an "zusammenhängendes Arbeitsverhältnis wiederholungsweise" exist.
     */
    @Override
    public TotalEmploymentRelationship[] getTotalEmploymentRelationship(Date pEffectiveTimePoint)
        throws BusinessDomainException
      {
        // Gathers one TotalEmploymentRelationship per distinct stretch of employment for this EE
        // and every predecessor and successor returned by getAllPredecessorAndSuccessor. An EE
        // with no effective employment history at pEffectiveTimePoint adds nothing, so the result
        // may be an empty array but never null.
        List<TotalEmploymentRelationship> result = new ArrayList<TotalEmploymentRelationship>();
        Employee[] assEEs;
        assEEs = this.getAllPredecessorAndSuccessor();
        for (Employee assEE : assEEs)
          {
            Employment[] employment = assEE.getEffectiveEmploymentHistory(pEffectiveTimePoint);
            if (employment.length != 0)
              {
                // The loop below compares each record only with its direct neighbour, so records
                // that share an entry date have to end up next to each other. This relies on the
                // ordering that EmploymentComparator produces.
                Arrays.sort(employment, new EmploymentComparator());
                if (employment.length == 1)
                  {
                    result.add(new TotalEmploymentRelationship(assEE.getPersonnelnumber(),
                        employment[0].getDateOfEntry(), employment[0].getDateOfWithDrawal()));
                  }
                else
                  {
                    // Record i-1 is added only when record i has a different entry date. In a run
                    // of records with the same entry date, only the last one counts. Example:
                    // entries 1 Jan, 1 Jan, 1 Jul give two relationships, the second 1 Jan record
                    // and the 1 Jul record.
                    for (int i = 1; i < employment.length; i++)
                      {
                        if (!DateHelper.equal(employment[i - 1].getDateOfEntry(), employment[i].getDateOfEntry()))
                          {
                            result.add(new TotalEmploymentRelationship(assEE.getPersonnelnumber(),
                                employment[i - 1].getDateOfEntry(), employment[i - 1].getDateOfWithDrawal()));
                          }
                      }
                    // The last record has no successor to compare with, so it is always added.
                    // Without this line the newest stretch would be lost.
                    result.add(new TotalEmploymentRelationship(assEE.getPersonnelnumber(),
                        employment[employment.length - 1].getDateOfEntry(),
                        employment[employment.length - 1].getDateOfWithDrawal()));
                  }
              }
          }

        // Converts the list to an array of the exact size, keeping the order in which the EEs and
        // their stretches were added.
        TotalEmploymentRelationship[] temp = new TotalEmploymentRelationship[result.size()];
        result.toArray(temp);
        return temp;
      }

    @Override
    public void taxChangeNotAllowed(int pMonthOfJournalizedUntil, int pYearOfValidFrom, int pYearOfJournalizedUntil,
        Tax pOldTax, Tax pNewTax)
        throws BusinessDomainException
      {
        // Rejects the change only when the valid-from year lies before the journalized-until year
        // and taxChangedAllowed refuses it. The month parameter plays no part in this check.
        if (pYearOfValidFrom < pYearOfJournalizedUntil && !(this.taxChangedAllowed(pOldTax, pNewTax)))
          {
            throw EmployeeExceptionMapper.makeChangeOfTaxNotAllowedDomainException();
          }

      }

    /**
     * Returns false here for every pair of tax records, so in this class every change caught by
     * the year condition in taxChangeNotAllowed throws.
     */
    public boolean taxChangedAllowed(Tax pOld, Tax pTax)
      {
        return false;

      }

    /**
     * Has no body here, so calling it never throws.
     */
    public void specialCheckLowWageUpperLimit()
        throws BusinessDomainException
      {

      }

    @Override
    public void specialCheckLumpSumAndPersongroup(Insurance pInsurance, TaxacationEnum pTaxacation, Date pCheckDate)
        throws BusinessDomainException
      {
        // For the flat-rate GfB taxation, person group 109 is required.
        if (pTaxacation == TaxacationEnum.TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB)
          {
            // Any other person group is rejected at once, before the health fund is looked at.
            if (pInsurance.getPersonGroup() != 109)
              {
                throw EmployeeExceptionMapper.makePauschsteuerGfBNotAllowedDomainException();
              }
            // A PGS 109 insurance with a health fund is accepted only when the fund's standard
            // company number, taken at the maximum effective date and pCheckDate, matches one of
            // the two literals. Otherwise the next check throws.
            if (InsuranceCheckUp.isActuallyPgs109(pInsurance) && pInsurance.getHealthFund() != null)
              {
                HealthFundTP hftp = pInsurance.getHealthFund().getHealthFundTP(VDate.getDateMax(), pCheckDate);
                // StringMapper.equal compares the strings exactly as written, so the trailing
                // blank in the second literal is part of the value it is compared with.
                if (StringMapper.equal(hftp.getStandardCompanyNumber(), "98000006")
                    || StringMapper.equal(hftp.getStandardCompanyNumber(), "99300933 "))
                  {
                    return;
                  }
              }
            // Reached for PGS 109 insurances without a health fund, or whose fund did not match.
            // Insurances for which isActuallyPgs109 is false pass.
            if (InsuranceCheckUp.isActuallyPgs109(pInsurance))
              {
                throw EmployeeExceptionMapper.makePauschsteuerGfBNotAllowedDomainException();
              }
          }
        // Short-term and marginal flat-rate taxation are not allowed together with a PGS 109
        // insurance. This check runs independently of the GfB branch above.
        if ((pTaxacation == TaxacationEnum.TE_PAUSCHAL_KURZFRISTIGE_BESCHAEFTIGUNG
            || pTaxacation == TaxacationEnum.TE_PAUSCHAL_GERINGFUEGIGE_BESCHAEFTIGUNG)
            && InsuranceCheckUp.isActuallyPgs109(pInsurance))
          {
            throw EmployeeExceptionMapper.makePauschsteuer20Or25NotAllowedDomainException();
          }

      }

    @Override
    public boolean isUseMfaRequired()
        throws BusinessDomainException
      {
        // The checks run in order of scope: the global switch, then the company setting, then the
        // employee's own choice. The first "off" wins.
        Configuration pConfiguration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
        if (!pConfiguration.isEnableMFASelfService())
          {
            return false;
          }
        // Uses the company's currently active settings, not settings as of a given date.
        CompanySettings pCompanySettings = getPCompany().getActiveCompanySettings();
        if (!pCompanySettings.getUseMfaForService())
          {
            return false;
          }
        // Only when employee self-service MFA is switched on does the employee's own flag in
        // Master decide.
        if (pConfiguration.isEnableMFASelfServiceEmployee())
          {
            return isUseMfa();
          }
        // Company and configuration require MFA, and the employee cannot opt out.
        return true;
      }

    @Override
    public boolean isUseMfa()
        throws BusinessDomainException
      {
        // Reads the Master valid at the maximum effective and valid date. The stored flag is
        // negated, so "no use" being false means MFA is in use.
        return !(getMaster(VDate.getDateMax(), VDate.getDateMax()).getNoUseMfaForService());
      }

    @Override
    public String getMfaSecret()
        throws BusinessDomainException
      {
        return getMaster(VDate.getDateMax(), VDate.getDateMax()).getMfaSecret();
      }

    @Override
    public void saveMfa(boolean pActiv, String pMfaSecret)
        throws BusinessDomainException
      {
        // Changes the active Master in place and writes it back under its own effective-from date,
        // so no new history entry with a new date is opened.
        Master pMaster = getActiveMaster();
        pMaster.setNoUseMfaForService(!pActiv);
        // The stored value is not the bare secret. The personnel number and a separator containing
        // a non-breaking space are prepended before Blowfish encryption, so anything that reads it
        // back has to strip the same prefix after decrypting.
        pMaster.setMfaSecret(PasswordHelper.encrypt(PasswordHelper.EncryptionType.BLOWFISH,
            (this.mPersonnelnumber + "|@\u00a0@|" + pMfaSecret)));
        pMaster.makeSaveable();
        // makeSaveable has to come before setMasterHistory so that the changed Master is persisted
        // with the history.
        setMasterHistory(pMaster, false, pMaster.getEffectiveFrom());
      }

    @Override
    public void saveMfa(boolean pActiv)
        throws BusinessDomainException
      {
        Master pMaster = getActiveMaster();
        pMaster.setNoUseMfaForService(!pActiv);
        pMaster.makeSaveable();
        setMasterHistory(pMaster, false, pMaster.getEffectiveFrom());

      }

    @Override
    public void resetMfaSecret()
        throws BusinessDomainException
      {
        // Clearing the secret leaves the MFA on/off flag unchanged.
        Master pMaster = getActiveMaster();
        pMaster.setMfaSecret(null);
        pMaster.makeSaveable();
        setMasterHistory(pMaster, false, pMaster.getEffectiveFrom());

      }

    @Override
    public boolean isSelfserviceAdmin()
        throws BusinessDomainException
      {
        PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
        // With no self-service admin configured, no employee is admin. Otherwise only the employee
        // whose ID string matches exactly is.
        if (StringMapper.isNullString(pb.getEmployeeSelfServiceAdmin()))
          {
            return false;
          }
        else if (StringMapper.equal(pb.getEmployeeSelfServiceAdmin(), getIDString()))
          {
            return true;
          }
        return false;
      }

    @Override
    public WorkingTime getAppurtenantWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantWorkingTime(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public WorkingTimeTP getWorkingTimeTP(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantWorkingTimeTP(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public WorkingTime getAssociatedWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAssociatedWorkingTime(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public WorkingTimeTP getAssociatedWorkingTimeTP(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAssociatedWorkingTimeTP(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public BigDecimal getWeeklyWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getWeeklyWorkingTime(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public GeneralEmploymentOffice getAppurtenantEmploymentOffice(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantEmploymentOffice(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public GeneralEmploymentOffice getAppurtenantEmploymentOfficeForKug(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantEmploymentOfficeForKug(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public GeneralCommunity getAppurtenantCommunity(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantCommunity(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public Foundations getAppurtenantFoundations(Date pEffectiveFrom, Date pValidFrom)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantFoundations(this, pEffectiveFrom, pValidFrom);
      }

    @Override
    public void checkAssociationEE(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        EmployeeHelper.checkAssociationEE(this, pEffectiveTimePoint, pValidTimePoint);
      }

    public void specialCheckAssociationEE(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {

      }

    @Override
    public void checkNIChildEducationAndChildRelief(Tax pTax, Date pValidFrom)
        throws BusinessDomainException
      {
        // Uses the insurance valid at pValidFrom under the maximum effective date. Without such an
        // insurance, no check takes place.
        Insurance insurance = this.getInsuranceHistory().getItemOrNull(VDate.getDateMax(), pValidFrom);
        if (insurance != null)
          {
            // Person groups 981 to 999 and HI dues groups 0 or 6 are exempt from the check.
            if ((insurance.getPersonGroup() >= 981 && insurance.getPersonGroup() <= 999)
                || (insurance.getDuesGroupHI() == 0) || (insurance.getDuesGroupHI() == 6))
              {
                // Für private Versicherte / PG 98- nicht gültig
                return;
              }
            else
              {
                // A child relief of zero or null is always accepted. A non-zero relief needs NI
                // child education on the insurance.
                if (!insurance.getNIChildEducation() && !BigDecimalMapper.isZeroOrNull(pTax.getChildRelief()))
                  {
                    throw EmployeeExceptionMapper.makeChildReliefExistsDomainException(insurance.getValidFrom(),
                        pTax.getValidFrom());
                  }
              }
          }

      }

    @Override
    public Plant getAppurtenantPlant(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantPlant(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public String getAppurtenantLawArea(Date pEffectiveFrom, Date pValidFrom)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantLawArea(this, pEffectiveFrom, pValidFrom);
      }

    @Override
    public ERAModel getAppurtenantERAModel(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantERAModel(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public PayScaleLevel[] getAppurtenantERAPayScaleLevels(Date pEffectiveTimePoint, Date pValidTimePoint,
        ChoiceOfERAPaymentEnum pChoiceOfERAPayment)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantERAPayScaleLevels(this, pEffectiveTimePoint, pValidTimePoint,
            pChoiceOfERAPayment);
      }

    @Override
    public Settings getAppurtenantSettings(Date pEffectiveFrom, Date pValidFrom)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantSettings(this, pEffectiveFrom, pValidFrom);
      }

    @Override
    public HealthFund getAssessmentHealthFund(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAssessmentHealthFund(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public boolean noCheckForEvPT()
        throws BusinessDomainException
      {
        // True only for a test sender. A missing sender counts as a real one, so the check is not
        // skipped.
        DEUVSender pSender = DeuvHelper.getDeuvSender(this.getPCompany());
        if (pSender != null)
          {
            if (pSender.isTestSender())
              {
                return true;
              }
            else
              {
                return false;
              }
          }
        else
          {
            return false;
          }

      }

    @Override
    public boolean noCheckForInsolvencyCompany()
        throws BusinessDomainException
      {
        // Uses the company foundations at the maximum effective and valid date. Only the two
        // "released" insolvency states skip the check.
        StatusByInsolvencyEnum pEnum = this.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax())
            .getFoundations().getStatusByInsolvency();
        if (pEnum == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN
            || pEnum == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN)
          {
            return true;
          }
        else
          {
            return false;
          }
      }

    @Override
    public boolean isBeforeOrEqualMinDateOfRetroactiveCalculation(Date pComparisonDate)
        throws BusinessDomainException
      {
        // Both comparisons use the same boundary from getMinDateOfRetroactiveCalculation. This one
        // includes the boundary day itself, and the next method excludes it.
        if (DateHelper.beforeOrEqual(pComparisonDate, this.getMinDateOfRetroactiveCalculation()))
          {
            return true;
          }
        return false;
      }

    @Override
    public boolean isBeforeMinDateOfRetroactiveCalculation(Date pComparisonDate)
        throws BusinessDomainException
      {
        if (DateHelper.before(pComparisonDate, this.getMinDateOfRetroactiveCalculation()))
          {
            return true;
          }
        return false;
      }

    @Override
    public Date getMinDateOfRetroactiveCalculation()
        throws BusinessDomainException
      {
        // The boundary lies the company's months of calculation before the journalized-until date,
        // snapped to the first day of that month.
        int months = this.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax())
            .getMonthsOfCalculation();
        // Negated so that addMonths steps back in time. Example: journalized until 15 Mar with 3
        // months gives 15 Dec of the prior year, and so 1 Dec.
        months = months * (-1);
        return DateHelper.getFirstDayOfMonth(
            (new VDate(this.getJournalizedUntil()).addMonths(months)).getDate());
      }

    /**
     * getIEmployeePM
     * 
     * @return IEmployeePersistencyManager
     */
    private IEmployeePersistencyManager getIEmployeePM()
      {
        // The persistency manager accessors below look up their beans by name on every call. Each
        // name has to match the bean registration.
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
      }

    /**
     * getIMasterPM
     * 
     * @return IMasterPersistencyManager
     */
    private IMasterPersistencyManager getIMasterPM()
      {
        return UtilitiesManager.getBean("masterPersistencyManager", IMasterPersistencyManager.class);
      }

    /**
     * getITaxPM
     * 
     * @return ITaxPersistencyManager
     */
    private ITaxPersistencyManager getITaxPM()
      {
        return UtilitiesManager.getBean("taxPersistencyManager", ITaxPersistencyManager.class);
      }

    /**
     * getIInsurancePM
     * 
     * @return IInsurancePersistencyManager
     */
    private IInsurancePersistencyManager getIInsurancePM()
      {
        return UtilitiesManager.getBean("insurancePersistencyManager", IInsurancePersistencyManager.class);
      }

    /**
     * getIInsuranceChildPM
     * 
     * @return IInsuranceChildPersistencyManager
     */
    private IInsuranceChildPersistencyManager getIInsuranceChildPM()
      {
        return UtilitiesManager.getBean("insuranceChildPersistencyManager", IInsuranceChildPersistencyManager.class);
      }

    /**
     * getIFixedPaymentPM
     * 
     * @return IFixedPaymentPersistencyManager
     */
    private IFixedPaymentPersistencyManager getIFixedPaymentPM()
      {
        return UtilitiesManager.getBean("fixedPaymentPersistencyManager", IFixedPaymentPersistencyManager.class);
      }

    /**
     * getIEEBankDetailsPM
     * 
     * @return IEEBankDetailsPersistencyManager
     */
    private IEEBankDetailsPersistencyManager getIEEBankDetailsPM()
      {
        return UtilitiesManager.getBean("eeBankDetailsPersistencyManager", IEEBankDetailsPersistencyManager.class);
      }

    /**
     * getIEEBankDetailsTPPM
     * 
     * @return IEEBankDetailsTPPersistencyManager
     */
    private IEEBankDetailsTPPersistencyManager getIEEBankDetailsTPPM()
      {
        return UtilitiesManager.getBean("eeBankDetailsTPPersistencyManager",
            IEEBankDetailsTPPersistencyManager.class);
      }

    /**
     * getIEEWageFactorPM
     * 
     * @return IEEWageFactorPersistencyManager
     */
    private IEEWageFactorPersistencyManager getIEEWageFactorPM()
      {
        return UtilitiesManager.getBean("eeWageFactorPersistencyManager", IEEWageFactorPersistencyManager.class);
      }

    /**
     * getEmploymentPM
     * 
     * @return IEmploymentPersistencyManager
     */
    private IEmploymentPersistencyManager getEmploymentPM()
      {
        // This accessor and the ZVK accessor go through the generic accessor instead of the direct
        // UtilitiesManager lookup.
        return UtilitiesManager.getGenericAccessor().getBean("employmentPersistencyManager",
            IEmploymentPersistencyManager.class);
      }

    /**
     * getIEESkillPM
     * 
     * @return IEESkillPersistencyManager
     */
    private IEESkillPersistencyManager getIEESkillPM()
      {
        return UtilitiesManager.getBean("eeSkillPersistencyManager", IEESkillPersistencyManager.class);
      }

    /**
     * getIEERelativePM
     * 
     * @return IEERelativePersistencyManager
     */
    private IEERelativePersistencyManager getIEERelativePM()
      {
        return UtilitiesManager.getBean("eeRelativePersistencyManager", IEERelativePersistencyManager.class);
      }

    /**
     * getIAagDsraPM
     * 
     * @return IAagDsraPersistencyManager
     */
    private static IAagDsraPersistencyManager getIAagDsraPM()
      {
        return UtilitiesManager.getBean("aagDsraPersistencyManager", IAagDsraPersistencyManager.class);
      }

    /**
     * getIEelAccountPM
     * 
     * @return IEelAccountPersistencyManager
     */
    private static IEelAccountPersistencyManager getIEelAccountPM()
      {
        return UtilitiesManager.getBean("eelAccountPersistencyManager", IEelAccountPersistencyManager.class);
      }

    /**
     * getILStBAccountPM
     * 
     * @return ILStBAccountPersistencyManager
     */
    private static ILStBAccountPersistencyManager getILStBAccountPM()
      {
        return UtilitiesManager.getBean("lStBAccountPersistencyManager", ILStBAccountPersistencyManager.class);
      }

    /**
     * getEEAccidentInsuranceFundPM
     * 
     * @return IEEAccidentInsuranceFundPersistencyManager
     */
    private IEEAccidentInsuranceFundPersistencyManager getEEAccidentInsuranceFundPM()
      {
        return UtilitiesManager.getBean("eeAccidentInsuranceFundPersistencyManager",
            IEEAccidentInsuranceFundPersistencyManager.class);
      }

    /**
     * getIEESuccessorPM
     * 
     * @return IEESuccessorPersistencyManager
     */
    private IEESuccessorPersistencyManager getIEESuccessorPM()
      {
        return UtilitiesManager.getBean("eeSuccessorPersistencyManager", IEESuccessorPersistencyManager.class);
      }

    /**
     * getEECarriedForwardZVKPM
     * 
     * @return IEECarriedForwardZVKPersisitencyManager
     */
    private IEECarriedForwardZVKPersisitencyManager getEECarriedForwardZVKPM()
      {
        return UtilitiesManager.getGenericAccessor().getBean("eeCarriedForwardZVKPersisitencyManager",
            IEECarriedForwardZVKPersisitencyManager.class);
      }

    /**
     * getSchedulerService
     * 
     * @return SchedulerService
     */
    private SchedulerService getSchedulerService()
      {
        return UtilitiesManager.getBean("schedulerService", SchedulerService.class);
      }

    /**
     * getIAEinsAccountPM
     * 
     * @return IAEinsAccountPersistencyManager
     */
    private static IAEinsAccountPersistencyManager getIAEinsAccountPM()
      {
        return UtilitiesManager.getBean("aEinsAccountPersistencyManager", IAEinsAccountPersistencyManager.class);
      }

    /**
     * getIEauAccountPM
     * 
     * @return IEauAccountPersistencyManager
     */
    private static IEauAccountPersistencyManager getIEauAccountPM()
      {
        return UtilitiesManager.getBean("eauAccountPersistencyManager", IEauAccountPersistencyManager.class);
      }

    /**
     * getBeaAccountPM
     * 
     * @return BeaAccountPersistencyManager
     */
    private static BeaAccountPersistencyManager getBeaAccountPM()
      {
        return UtilitiesManager.getBean("beaAccountPersistencyManager", BeaAccountPersistencyManager.class);
      }

  }

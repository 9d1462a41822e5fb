package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.personnel.domain.calculation.CalculationBasicPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.mapper.EmploymentCategoryEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.AssessmentDutyEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.ModeOfCalculationEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.MultiplyEmploymentEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.RemittanceEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.SpecialCategoryEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.StatusCodeEnumMapper;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.mapper.CivilStatusEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.PAYETaxFindingsEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.employee.vblu.mapper.ImplementationPathEnumMapper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import com.dravodor.personnel.domain.global.community.CommunityTP;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEAnalyseCode;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEVblu;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEWork;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCInsurance;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCTax;
import com.dravodor.personnel.persistency.employee.eeaccidentinsall.EeaccidentinsallContainer;
import com.dravodor.personnel.persistency.employee.eeaccidentinsall.IEeaccidentinsallDao;
import com.dravodor.personnel.persistency.employee.eeanalysiscodall.EeanalysiscodallContainer;
import com.dravodor.personnel.persistency.employee.eeanalysiscodall.IEeanalysiscodallDao;
import com.dravodor.personnel.persistency.employee.eevbluall.EevbluallContainer;
import com.dravodor.personnel.persistency.employee.eevbluall.IEevbluallDao;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.IEeworkallDao;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.IInsuranceallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.employee.masterall.IMasterallDao;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.taxall.ITaxallDao;
import com.dravodor.personnel.persistency.employee.taxall.TaxallContainer;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the flat rows of the personnel cost report: each employee's time-dependent sections are
 * merged into periods, and one row is produced per period.
 */
public class ReportingOfPersonnelCosts {

  /**
   * The DAOs are looked up once, when the class is loaded, so the application context must already
   * be available at that point.
   */
  static private IMasterallDao daoMasterall = (IMasterallDao)UtilitiesManager.getApplicationContext().getBean("masterallDao");
  static private IEmploymentallDao daoEmploymentall = (IEmploymentallDao)UtilitiesManager.getApplicationContext().getBean("employmentallDao");
  static private ITaxallDao daoTaxall = (ITaxallDao)UtilitiesManager.getApplicationContext().getBean("taxallDao");
  static private IInsuranceallDao daoInsuranceall = (IInsuranceallDao)UtilitiesManager.getApplicationContext().getBean("insuranceallDao");
  static private IEeworkallDao daoEeworkall = (IEeworkallDao)UtilitiesManager.getApplicationContext().getBean("eeworkallDao");
  static private IEeanalysiscodallDao daoEeanalysecodeall = (IEeanalysiscodallDao)UtilitiesManager.getApplicationContext().getBean("eeanalysiscodallDao");
  static private IEeaccidentinsallDao daoEeaccidentinsall = (IEeaccidentinsallDao)UtilitiesManager.getApplicationContext().getBean("eeaccidentinsallDao");
  static private IEevbluallDao daoEevbluall = (IEevbluallDao)UtilitiesManager.getApplicationContext().getBean("eevbluallDao");

  /**
   * Get a list of all employees based on the given selection criteria.
   *
   * @param pSortInfo while retrieving the entities, they may be sorted
   *                  by using the sort info array.
   * @param pSelectionTree while retrieving the entities, they may be
   *                       filtered by using the selection tree.
   * @param pEffectiveTimePoint the effective time point at which the
   *                            referenced master data is read.
   * @return The method returns the list of all employees based on the
   *  given selection criteria.
   * @throws BusinessDomainException If an error occurs, an exception
   *  is thrown.
   */
  public List<RPCEmployeeStruct> getEmployees(Order[] pSortInfo, Criterion pSelectionTree, Date pEffectiveTimePoint) throws BusinessDomainException {
    // Each section loop below compares a row only with the row before it. That works only if the
    // data set returns all rows of one employee one after another, ordered by validfrom.
    RPCEmployee rpcEmployee = null;
    RPCEmployee previousRPCemployee = null;
    RPCEmployee myRPCemployee = null;
    Map<String, RPCEmployee> employees = new HashMap<String, RPCEmployee>();
    RPCMaster rpcMaster = null;
    RPCMaster previousRPCmaster = null;
    // The master data set decides which employees exist. The later sections skip any row whose
    // employee was not read here.
    PersistencyDataSet datas = daoMasterall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      MasterallContainer masterAllContainer = (MasterallContainer)datas.getNext();
      rpcEmployee = new RPCEmployee(masterAllContainer.oidemployee);
      // A new employee starts here. The previous master is cleared so that the employee's first
      // master record is never merged into the record of the employee before.
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        // If an employee's rows came back in more than one block, this put would replace the
        // earlier RPCEmployee under the same key.
        employees.put(masterAllContainer.oidemployee, myRPCemployee);
        previousRPCmaster = null;
      }
      rpcMaster = new RPCMaster(masterAllContainer.validfrom,
                                masterAllContainer.validuntil,
                                masterAllContainer.oidpcompany,
                                masterAllContainer.personnelnumber,
                                masterAllContainer.journalizeduntil,
                                masterAllContainer.specialaccess,
                                masterAllContainer.surname,
                                masterAllContainer.firstname,
                                masterAllContainer.street,
                                masterAllContainer.streetnumber,
                                masterAllContainer.postalcode,
                                masterAllContainer.domicile,
                                masterAllContainer.addressaddendum,
                                masterAllContainer.oidstate,
                                masterAllContainer.dateofbirth,
                                masterAllContainer.sex,
                                masterAllContainer.telephonenumber,
                                masterAllContainer.telephonenumber2,
                                masterAllContainer.formofaddress,
                                masterAllContainer.formofletter,
                                masterAllContainer.civilstatus,
                                masterAllContainer.mobilenumber,
                                masterAllContainer.emailaddress,
                                masterAllContainer.internetaddress);
      // A master row that differs from the one before opens a new period. Its validfrom also
      // becomes a period boundary for the whole employee.
      if (!rpcMaster.equals(previousRPCmaster)) {
        myRPCemployee.addValidFrom(masterAllContainer.validfrom);
        myRPCemployee.addRPCmaster(rpcMaster);
        // Only the master section cuts the previous record short. Its validUntil is set to the day
        // before the new validfrom, so master periods never overlap. For example, a record valid
        // from day 1 to day 100 followed by a new one from day 91 is shortened to end at day 90.
        if (previousRPCmaster != null) {
          previousRPCmaster.setValidUntil(DateHelper.yesterday(masterAllContainer.validfrom));
        }
        previousRPCmaster = rpcMaster;
      } else {
        // An identical row only extends the record already stored, and no new boundary is added.
        // For example, with day 1 to day 90 followed by an identical day 91 to day 180, the record
        // is looked up at day 90 (the day before 91) and then ends at day 180. This lookup depends
        // on the rows being contiguous.
        rpcMaster = myRPCemployee.getRPCMaster(DateHelper.yesterday(masterAllContainer.validfrom));
        rpcMaster.setValidUntil(masterAllContainer.validuntil);
      }
    }

    // The previous employee is reset before each section, so the first row of every section starts
    // a new group even for the employee last seen above.
    previousRPCemployee = null;
    RPCEmployment rpcEmployment = null;
    RPCEmployment previousRPCemployment = null;
    datas = daoEmploymentall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      EmploymentallContainer employmentAllContainer = (EmploymentallContainer)datas.getNext();
      rpcEmployee = employees.get(employmentAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCemployment = null;
      }
      rpcEmployment = new RPCEmployment(employmentAllContainer.validfrom,
                                        employmentAllContainer.validuntil,
                                        employmentAllContainer.oidplant,
                                        employmentAllContainer.oidemployeecircle,
                                        employmentAllContainer.oidemployeegroup,
                                        employmentAllContainer.oidemploymentgroup,
                                        employmentAllContainer.oidcostcenter,
                                        employmentAllContainer.oidcostunit,
                                        employmentAllContainer.oiddepartment,
                                        employmentAllContainer.oidorgunit,
                                        employmentAllContainer.oidpersonincharge1,
                                        employmentAllContainer.oidpersonincharge2,
                                        employmentAllContainer.employmentcategory,
                                        employmentAllContainer.dateofentry,
                                        employmentAllContainer.contractstart,
                                        employmentAllContainer.allowableentrydate,
                                        employmentAllContainer.oidentryreason,
                                        employmentAllContainer.dateofwithdrawal,
                                        employmentAllContainer.oidwithdrawalrsn,
                                        employmentAllContainer.datedsmrgn,
                                        employmentAllContainer.dsmrgnby,
                                        employmentAllContainer.oiddsmrgnreason,
                                        employmentAllContainer.probationstart,
                                        employmentAllContainer.probationend,
                                        employmentAllContainer.limitedemployment,
                                        employmentAllContainer.employmentltdby,
                                        employmentAllContainer.ltdresidencepermit,
                                        employmentAllContainer.residpermitltdby,
                                        employmentAllContainer.limitedworkpermit,
                                        employmentAllContainer.workpermitltdby,
                                        employmentAllContainer.oidplantplace,
                                        employmentAllContainer.employeeidcard);
      // A changed employment row adds a period boundary. Unlike the master section, the previous
      // record's validUntil is left as read.
      if (!rpcEmployment.equals(previousRPCemployment)) {
        myRPCemployee.addValidFrom(employmentAllContainer.validfrom);
        myRPCemployee.addRPCEmployment(rpcEmployment);
        previousRPCemployment = rpcEmployment;
      } else {
        // The merge works as in the master section: the earlier record is found at the day before
        // this validfrom and extended to this row's validuntil.
        rpcEmployment = myRPCemployee.getRPCEmployment(DateHelper.yesterday(employmentAllContainer.validfrom));
        rpcEmployment.setValidUntil(employmentAllContainer.validuntil);
      }
    }

    previousRPCemployee = null;
    RPCEEAccidentInsuranceFund rpcEEAccidentInsuranceFund = null;
    RPCEEAccidentInsuranceFund previousRPCEEAccidentInsuranceFund = null;
    datas = daoEeaccidentinsall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      EeaccidentinsallContainer eeAccidentInsuranceFundAllContainer = (EeaccidentinsallContainer)datas.getNext();
      rpcEmployee = employees.get(eeAccidentInsuranceFundAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCEEAccidentInsuranceFund = null;
      }
      rpcEEAccidentInsuranceFund = new RPCEEAccidentInsuranceFund(eeAccidentInsuranceFundAllContainer.validfrom,
                                                                  eeAccidentInsuranceFundAllContainer.validuntil,
                                                                  eeAccidentInsuranceFundAllContainer.oidaccidentins,
                                                                  eeAccidentInsuranceFundAllContainer.classofrisk,
                                                                  eeAccidentInsuranceFundAllContainer.serialnumberalpha);
      // Same grouping and merging as employment, applied to accident insurance fund assignments.
      if (!rpcEEAccidentInsuranceFund.equals(previousRPCEEAccidentInsuranceFund)) {
        myRPCemployee.addValidFrom(eeAccidentInsuranceFundAllContainer.validfrom);
        myRPCemployee.addRPCEEAccidentInsuranceFund(rpcEEAccidentInsuranceFund);
        previousRPCEEAccidentInsuranceFund = rpcEEAccidentInsuranceFund;
      } else {
        rpcEEAccidentInsuranceFund = myRPCemployee.getRPCEEAccidentInsuranceFund(DateHelper.yesterday(eeAccidentInsuranceFundAllContainer.validfrom));
        rpcEEAccidentInsuranceFund.setValidUntil(eeAccidentInsuranceFundAllContainer.validuntil);
      }
    }

    previousRPCemployee = null;
    RPCTax rpcTax = null;
    RPCTax previousRPCtax = null;
    datas = daoTaxall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      TaxallContainer taxAllContainer = (TaxallContainer)datas.getNext();
      rpcEmployee = employees.get(taxAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCtax = null;
      }
      rpcTax = new RPCTax(taxAllContainer.validfrom,
                          taxAllContainer.validuntil,
                          taxAllContainer.oidcommunity,
                          taxAllContainer.oidtaxoffice,
                          taxAllContainer.taxbracket,
                          taxAllContainer.churchtaxee,
                          taxAllContainer.churchtaxspouse,
                          taxAllContainer.taxacation,
                          taxAllContainer.payetaxfindings,
                          taxAllContainer.churchtaxdeduction,
                          taxAllContainer.tin,
                          taxAllContainer.percentagesplit,
                          taxAllContainer.childrelief,
                          taxAllContainer.freeallowanceyy,
                          taxAllContainer.freeallowancemm,
                          taxAllContainer.freeallowanceweekl,
                          taxAllContainer.freeallowancedaily,
                          taxAllContainer.addamountyy,
                          taxAllContainer.addamountmm,
                          taxAllContainer.addamountweekly,
                          taxAllContainer.addamountdaily,
                          taxAllContainer.associationee);
      // Same grouping and merging, applied to tax records.
      if (!rpcTax.equals(previousRPCtax)) {
        myRPCemployee.addValidFrom(taxAllContainer.validfrom);
        myRPCemployee.addRPCTax(rpcTax);
        previousRPCtax = rpcTax;
      } else {
        rpcTax = myRPCemployee.getRPCTax(DateHelper.yesterday(taxAllContainer.validfrom));
        rpcTax.setValidUntil(taxAllContainer.validuntil);
      }
    }

    previousRPCemployee = null;
    RPCInsurance rpcInsurance = null;
    RPCInsurance previousRPCinsurance = null;
    datas = daoInsuranceall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      InsuranceallContainer insuranceAllContainer = (InsuranceallContainer)datas.getNext();
      rpcEmployee = employees.get(insuranceAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCinsurance = null;
      }
      rpcInsurance = new RPCInsurance(insuranceAllContainer.validfrom,
                                      insuranceAllContainer.validuntil,
                                      insuranceAllContainer.oidnationality,
                                      insuranceAllContainer.persongroup,
                                      insuranceAllContainer.oidoccupation,
                                      insuranceAllContainer.positionofjob,
                                      insuranceAllContainer.education,
                                      insuranceAllContainer.statuscode,
                                      insuranceAllContainer.oideustateofbirth,
                                      insuranceAllContainer.typeofpension,
                                      insuranceAllContainer.specialcategory,
                                      insuranceAllContainer.duesgrouphi,
                                      insuranceAllContainer.duesgrouppi,
                                      insuranceAllContainer.duesgroupui,
                                      insuranceAllContainer.duesgroupni,
                                      insuranceAllContainer.oidhealthfund,
                                      insuranceAllContainer.assessmentduty,
                                      insuranceAllContainer.nichildeducation,
                                      insuranceAllContainer.multiplyemployment,
                                      insuranceAllContainer.privatehi,
                                      insuranceAllContainer.privateni,
                                      insuranceAllContainer.contscalevhi > 0,
                                      insuranceAllContainer.contscalevni > 0,
                                      insuranceAllContainer.oidhealthfundkvdr != null,
                                      insuranceAllContainer.oidhealthfundkvdr,
                                      insuranceAllContainer.oidrecipient,
                                      insuranceAllContainer.insuranceno,
                                      insuranceAllContainer.oidoccupationlong,
                                      insuranceAllContainer.schoolleaving,
                                      insuranceAllContainer.profeducation,
                                      insuranceAllContainer.manpowerprovision,
                                      insuranceAllContainer.typeofcontract,
                                      insuranceAllContainer.groupkeyofother,
                                      insuranceAllContainer.placeofbirth,
                                      insuranceAllContainer.managingdirector,
                                      insuranceAllContainer.siidcard,
                                      insuranceAllContainer.registrsiidcard,
                                      ModeOfCalculationEnumMapper.toModeOfCalculationEnum(insuranceAllContainer.modeofcalculation),
                                      RemittanceEnumMapper.toRemittanceEnum(insuranceAllContainer.remittance));
      // Same grouping and merging, applied to insurance records.
      if (!rpcInsurance.equals(previousRPCinsurance)) {
        myRPCemployee.addValidFrom(insuranceAllContainer.validfrom);
        myRPCemployee.addRPCInsurance(rpcInsurance);
        previousRPCinsurance = rpcInsurance;
      } else {
        rpcInsurance = myRPCemployee.getRPCInsurance(DateHelper.yesterday(insuranceAllContainer.validfrom));
        rpcInsurance.setValidUntil(insuranceAllContainer.validuntil);
      }
    }

    previousRPCemployee = null;
    RPCEEWork rpcEEWork = null;
    RPCEEWork previousRPCeeWork = null;
    datas = daoEeworkall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      EeworkallContainer eeworkAllContainer = (EeworkallContainer)datas.getNext();
      rpcEmployee = employees.get(eeworkAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCeeWork = null;
      }
      rpcEEWork = new RPCEEWork(eeworkAllContainer.validfrom,
                                eeworkAllContainer.validuntil,
                                eeworkAllContainer.oidworkingtime,
                                eeworkAllContainer.parttimework,
                                eeworkAllContainer.percparttimework);
      // Same grouping and merging, applied to working time records.
      if (!rpcEEWork.equals(previousRPCeeWork)) {
        myRPCemployee.addValidFrom(eeworkAllContainer.validfrom);
        myRPCemployee.addRPCEEWork(rpcEEWork);
        previousRPCeeWork = rpcEEWork;
      } else {
        rpcEEWork = myRPCemployee.getRPCEEWork(DateHelper.yesterday(eeworkAllContainer.validfrom));
        rpcEEWork.setValidUntil(eeworkAllContainer.validuntil);
      }
    }

    previousRPCemployee = null;
    RPCEEAnalyseCode rpcEEAnalyseCode = null;
    RPCEEAnalyseCode previousRPCeeAnalyseCode = null;
    datas = daoEeanalysecodeall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      EeanalysiscodallContainer eeanalysecodeAllContainer = (EeanalysiscodallContainer)datas.getNext();
      rpcEmployee = employees.get(eeanalysecodeAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCeeAnalyseCode = null;
      }
      rpcEEAnalyseCode = new RPCEEAnalyseCode(eeanalysecodeAllContainer.validfrom,
                                              eeanalysecodeAllContainer.validuntil,
                                              eeanalysecodeAllContainer.ac0,
                                              eeanalysecodeAllContainer.ac1,
                                              eeanalysecodeAllContainer.ac2,
                                              eeanalysecodeAllContainer.ac3,
                                              eeanalysecodeAllContainer.ac4,
                                              eeanalysecodeAllContainer.ac5,
                                              eeanalysecodeAllContainer.ac6,
                                              eeanalysecodeAllContainer.ac7,
                                              eeanalysecodeAllContainer.ac8,
                                              eeanalysecodeAllContainer.ac9);
      // Analysis code records are compared with isEqualContent rather than equals, so periods are
      // merged whenever the ten values are the same.
      if (!rpcEEAnalyseCode.isEqualContent(previousRPCeeAnalyseCode)) {
        myRPCemployee.addValidFrom(eeanalysecodeAllContainer.validfrom);
        myRPCemployee.addRPCEEAnalyseCode(rpcEEAnalyseCode);
        previousRPCeeAnalyseCode = rpcEEAnalyseCode;
      } else {
        rpcEEAnalyseCode = myRPCemployee.getRPCEEAnalyseCode(DateHelper.yesterday(eeanalysecodeAllContainer.validfrom));
        rpcEEAnalyseCode.setValidUntil(eeanalysecodeAllContainer.validuntil);
      }
    }

    previousRPCemployee = null;
    RPCEEVblu rpcEEVblu = null;
    RPCEEVblu previousRPCeeVblu = null;
    datas = daoEevbluall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      EevbluallContainer eeVbluAllContainer = (EevbluallContainer)datas.getNext();
      rpcEmployee = employees.get(eeVbluAllContainer.oidemployee);
      if (rpcEmployee == null) {
        continue;
      }
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
        previousRPCeeVblu = null;
      }
      rpcEEVblu = new RPCEEVblu(eeVbluAllContainer.validfrom,
                                eeVbluAllContainer.validuntil,
                                eeVbluAllContainer.oidrecipient,
                                ImplementationPathEnumMapper.toImplementationPathEnum(eeVbluAllContainer.implemantationpath),
                                eeVbluAllContainer.dateofentry,
                                eeVbluAllContainer.eedateofwithdrawal,
                                eeVbluAllContainer.cutexemptionlimit,
                                eeVbluAllContainer.truncationofcont);
      // Same grouping and merging, applied to VBLU records.
      if (!rpcEEVblu.equals(previousRPCeeVblu)) {
        myRPCemployee.addValidFrom(eeVbluAllContainer.validfrom);
        myRPCemployee.addRPCEEVblu(rpcEEVblu);
        previousRPCeeVblu = rpcEEVblu;
      } else {
        rpcEEVblu = myRPCemployee.getRPCEEVblu(DateHelper.yesterday(eeVbluAllContainer.validfrom));
        rpcEEVblu.setValidUntil(eeVbluAllContainer.validuntil);
      }
    }

    List<RPCEmployeeStruct> result = new LinkedList<RPCEmployeeStruct>();
    Set<String> oidEmployees = employees.keySet();
    // The keys come from a HashMap, so employees appear in the result in no particular order,
    // whatever pSortInfo requested. Within one employee, periods follow the sorted validfrom
    // dates.
    Iterator<String> iterator = oidEmployees.iterator();
    Date[] validFroms;
    Date[] validUntils;
    int length;
    Date myValidFrom;
    RPCMasterStruct masterStruct;
    RPCEmploymentStruct employmentStruct;
    RPCTaxStruct taxStruct;
    RPCInsuranceStruct insuranceStruct;
    RPCEEWorkStruct eeWorkStruct;
    RPCEmployeeStruct employeeStruct;
    RPCEEAnalyseCodeStruct eeAnalyseCodeStruct;
    RPCEEVbluStruct eeVbluStruct;
    OptRPCTax optRPCTaxExists;
    OptRPCInsurance optRPCInsuranceExists;
    OptRPCEEWork optRPCEEWorkExists;
    OptRPCEEAnalyseCode optRPCEEAnalyseCodeExists;
    OptRPCEEVblu optRPCEEVbluExists;

    String accidentInsuranceFundKey;
    String accidentInsuranceFundDescription;
    String classOfRisk;
    String corporateSector;
    String percentage;
    AccidentInsuranceFundTP aifTP;
    ClassOfRisk classOfRiskComplete;

    String generalCommunityKey;
    String communityDescription;
    CommunityTP communityTP;
    String taxOfficeKey;
    String taxOfficeDescription;
    TaxOfficeTP taxOfficeTP;

    String occupationKey;
    String occupationDescription;
    OccupationTP occupationTP;
    String occupationLongKey;
    String occupationLongDescription;
    OccupationLongTP occupationLongTP;

    String recipientName;
    Recipient recipient;

    AnalysisCodeTable[] mAnalysisCodeTable = new AnalysisCodeTable[0];
    // Analysis code short names are always taken in German.
    Language language = LanguageManager.getInstance().getLanguageByCode("de");

    // the analysis code tables are taken from the company of the last read master record
    if (rpcMaster != null) {
      PCompany pcompany = PCompanyPersistencyManager.getPCompany(rpcMaster.mOidPCompany);
      if (pcompany.getCompany() != null) {
        AnalysisCodeManager analysisCodeManager = AnalysisCodeManager.getInstance();
        AnalysisCodeCategory analysisCodeCategory = analysisCodeManager.getCategory(pcompany.getCompany(), AnalysisCodeCategoryType.EMPLOYEE);
        if (analysisCodeCategory != null) {
          mAnalysisCodeTable = analysisCodeCategory.getAnalysisCodeTables();
        }
      }
    }

    while (iterator.hasNext()) {
      rpcEmployee = employees.get(iterator.next());
      // The validfroms collected from all sections must be sorted before use. Every distinct date
      // is a boundary, so a change in any one section produces a new report row.
      rpcEmployee.sortValidFroms();
      validFroms = rpcEmployee.getSortedValidFroms();
      validUntils = rpcEmployee.getSortedValidUntils();
      length = validFroms.length;
      for (int i = 0; i < length; i++) {
        // At each boundary, each section contributes the record valid on that date, or null when
        // the section has no record then.
        myValidFrom = validFroms[i];
        rpcMaster = rpcEmployee.getRPCMaster(myValidFrom);
        rpcEmployment = rpcEmployee.getRPCEmployment(myValidFrom);
        rpcEEAccidentInsuranceFund = rpcEmployee.getRPCEEAccidentInsuranceFund(myValidFrom);
        rpcInsurance = rpcEmployee.getRPCInsurance(myValidFrom);
        rpcTax = rpcEmployee.getRPCTax(myValidFrom);
        rpcEEWork = rpcEmployee.getRPCEEWork(myValidFrom);
        rpcEEAnalyseCode = rpcEmployee.getRPCEEAnalyseCode(myValidFrom);
        rpcEEVblu = rpcEmployee.getRPCEEVblu(myValidFrom);

        masterStruct = new RPCMasterStruct(rpcMaster.mSurname,
                                           rpcMaster.mFirstname,
                                           rpcMaster.mStreet.trim().concat(" ").concat(rpcMaster.mStreetNumber),
                                           rpcMaster.mPostalCode,
                                           rpcMaster.mDomicile,
                                           rpcMaster.mAddressAddendum,
                                           StringMapper.toString(rpcMaster.mOidState),
                                           DateMapper.toString(rpcMaster.mDateOfBirth),
                                           SexEnumMapper.toSexEnum(rpcMaster.mSex),
                                           StringMapper.toString(rpcMaster.mTelephoneNumberPrivat),
                                           StringMapper.toString(rpcMaster.mTelephoneNumberCompany),
                                           StringMapper.toString(rpcMaster.mFormOfAddress),
                                           StringMapper.toString(rpcMaster.mFormOfLetter),
                                           CivilStatusEnumMapper.toCivilStatusEnum(rpcMaster.mCivilStatus),
                                           StringMapper.toString(rpcMaster.mMobileNumberPrivate),
                                           StringMapper.toString(rpcMaster.mEmailAddressPrivate),
                                           StringMapper.toString(rpcMaster.mInternetAddressPrivate));

        // The accident insurance fields default to "" so that a period without a fund still
        // produces a complete employment struct.
        accidentInsuranceFundKey = "";
        accidentInsuranceFundDescription = "";
        classOfRisk = "";
        corporateSector = "";
        percentage = "";
        if ((rpcEEAccidentInsuranceFund != null) && (!StringMapper.isNullString(rpcEEAccidentInsuranceFund.mOidAccidentInsuranceFund))) {
          // Reference data is resolved using both the requested effective time point and the start
          // of the period.
          aifTP = getAccidentInsuranceFund(rpcEEAccidentInsuranceFund.mOidAccidentInsuranceFund, pEffectiveTimePoint, myValidFrom);
          accidentInsuranceFundKey = aifTP.getAccidentInsuranceFund().getAccidentInsuranceFundKey();
          accidentInsuranceFundDescription = aifTP.getLongDescription();
          classOfRisk = rpcEEAccidentInsuranceFund.mClassOfRisk;
          // The class of risk is resolved together with the serial number, and it supplies the
          // corporate sector and the percentage.
          classOfRiskComplete = aifTP.getClassOfRisk(rpcEEAccidentInsuranceFund.mClassOfRisk, rpcEEAccidentInsuranceFund.mSerialNumberAlpha);
          corporateSector = classOfRiskComplete.getCorporateSector();
          percentage = BigDecimalMapper.toString(classOfRiskComplete.getPercentage());
        }

        employmentStruct = new RPCEmploymentStruct(StringMapper.toString(rpcEmployment.mOidPlant),
                                                   StringMapper.toString(rpcEmployment.mOidEmployeeCircle),
                                                   StringMapper.toString(rpcEmployment.mOidEmployeeGroup),
                                                   StringMapper.toString(rpcEmployment.mOidEmployeeFunction),
                                                   StringMapper.toString(rpcEmployment.mOidCostCenter),
                                                   StringMapper.toString(rpcEmployment.mOidCostUnit),
                                                   StringMapper.toString(rpcEmployment.mOidDepartment),
                                                   StringMapper.toString(rpcEmployment.mOidOrgUnit),
                                                   StringMapper.toString(rpcEmployment.mOidPersonInCharge1),
                                                   StringMapper.toString(rpcEmployment.mOidPersonInCharge2),
                                                   accidentInsuranceFundKey,
                                                   accidentInsuranceFundDescription,
                                                   classOfRisk,
                                                   corporateSector,
                                                   percentage,
                                                   EmploymentCategoryEnumMapper.toEmploymentCategoryEnum(rpcEmployment.mEmploymentCategory),
                                                   DateMapper.toString(rpcEmployment.mDateOfEntry),
                                                   DateMapper.toString(rpcEmployment.mContractStart),
                                                   DateMapper.toString(rpcEmployment.mAllowableEntryDate),
                                                   StringMapper.toString(rpcEmployment.mOidEntryReason),
                                                   DateMapper.toString(rpcEmployment.mDateOfWithDrawal),
                                                   StringMapper.toString(rpcEmployment.mOidWithDrawalReason),
                                                   DateMapper.toString(rpcEmployment.mDateDsmRgn),
                                                   DateMapper.toString(rpcEmployment.mDsmRgnBy),
                                                   StringMapper.toString(rpcEmployment.mOidDsmRgnReason),
                                                   DateMapper.toString(rpcEmployment.mProbationStart),
                                                   DateMapper.toString(rpcEmployment.mProbationEnd),
                                                   rpcEmployment.mLimitedEmployment,
                                                   DateMapper.toString(rpcEmployment.mEmploymentLtdBy),
                                                   rpcEmployment.mLtdResidencePermit,
                                                   DateMapper.toString(rpcEmployment.mResidPermitLtdBy),
                                                   rpcEmployment.mLimitedWorkPermit,
                                                   DateMapper.toString(rpcEmployment.mWorkPermitLtdBy),
                                                   StringMapper.toString(rpcEmployment.mOidPlantPlace),
                                                   StringMapper.toString(rpcEmployment.mEmployeeIdCard));

        // Tax, insurance, work, VBLU and analysis code are optional sections. Their struct stays
        // null when no record covers the period.
        taxStruct = null;
        if (rpcTax != null) {
          generalCommunityKey = "";
          communityDescription = "";
          if (!StringMapper.isNullString(rpcTax.mOidCommunity)) {
            communityTP = getCommunity(rpcTax.mOidCommunity, pEffectiveTimePoint, myValidFrom);
            generalCommunityKey = communityTP.getCommunity().getGeneralCommunityKey();
            communityDescription = communityTP.getLongDescription();
          }
          taxOfficeKey = "";
          taxOfficeDescription = "";
          if (!StringMapper.isNullString(rpcTax.mOidTaxoffice)) {
            taxOfficeTP = getTaxOffice(rpcTax.mOidTaxoffice, pEffectiveTimePoint, myValidFrom);
            taxOfficeKey = taxOfficeTP.getTaxOffice().getTaxOffice();
            taxOfficeDescription = taxOfficeTP.getLongDescription();
          }
          taxStruct = new RPCTaxStruct(generalCommunityKey,
                                       communityDescription,
                                       taxOfficeKey,
                                       taxOfficeDescription,
                                       rpcTax.mTaxBracket,
                                       ChurchTaxEnumMapper.toChurchTaxEnum(rpcTax.mChurchTaxEE),
                                       ChurchTaxEnumMapper.toChurchTaxEnum(rpcTax.mChurchTaxSpouse),
                                       TaxacationEnumMapper.toTaxacationEnum(rpcTax.mTaxacation),
                                       PAYETaxFindingsEnumMapper.toPAYETaxFindingsEnum(rpcTax.mPayeTaxFindings),
                                       rpcTax.mChurchTaxDomicile,
                                       rpcTax.mTin,
                                       BigDecimalMapper.toString(rpcTax.mPercentageSplit),
                                       BigDecimalMapper.toString(rpcTax.mChildRelief),
                                       BigDecimalMapper.toString(rpcTax.mFreeAllowanceYY),
                                       BigDecimalMapper.toString(rpcTax.mFreeAllowanceMM),
                                       BigDecimalMapper.toString(rpcTax.mFreeAllowanceWeekly),
                                       BigDecimalMapper.toString(rpcTax.mFreeAllowanceDaily),
                                       BigDecimalMapper.toString(rpcTax.mAddAmountYY),
                                       BigDecimalMapper.toString(rpcTax.mAddAmountMM),
                                       BigDecimalMapper.toString(rpcTax.mAddAmountWeekly),
                                       BigDecimalMapper.toString(rpcTax.mAddAmountDaily),
                                       rpcTax.mAssociationEE);
        }

        insuranceStruct = null;
        if (rpcInsurance != null) {
          occupationKey = "";
          occupationDescription = "";
          if (!StringMapper.isNullString(rpcInsurance.mOidOccupation)) {
            occupationTP = getOccupation(rpcInsurance.mOidOccupation, pEffectiveTimePoint, myValidFrom);
            occupationKey = occupationTP.getOccupation().getAKey();
            occupationDescription = occupationTP.getMaleLongDescription();
          }
          occupationLongKey = "";
          occupationLongDescription = "";
          if (!StringMapper.isNullString(rpcInsurance.mOidOccupationLong)) {
            occupationLongTP = getOccupationLong(rpcInsurance.mOidOccupationLong, pEffectiveTimePoint, myValidFrom);
            // The long occupation lookup may return null, in which case its key and description
            // stay "".
            if (occupationLongTP != null) {
              occupationLongKey = occupationLongTP.getOccupationLong().getOccupationKey();
              occupationLongDescription = occupationLongTP.getLongDescription();
            }
          }
          insuranceStruct = new RPCInsuranceStruct(StringMapper.toString(rpcInsurance.mOidState),
                                                   rpcInsurance.mPersonGroup,
                                                   occupationKey,
                                                   occupationDescription,
                                                   rpcInsurance.mPositionOfJob,
                                                   rpcInsurance.mEducation,
                                                   StatusCodeEnumMapper.toStatusCodeEnum(rpcInsurance.mStatusCode),
                                                   StringMapper.toString(rpcInsurance.mOidEuStateOfBirth),
                                                   rpcInsurance.mTypeOfPension,
                                                   SpecialCategoryEnumMapper.toSpecialCategoryEnum(rpcInsurance.mSpecialCategoryOfPersons),
                                                   rpcInsurance.mDuesGroupHI,
                                                   rpcInsurance.mDuesGroupPI,
                                                   rpcInsurance.mDuesGroupUI,
                                                   rpcInsurance.mDuesGroupNI,
                                                   StringMapper.toString(rpcInsurance.mOidHealthFund),
                                                   AssessmentDutyEnumMapper.toAssessmentDutyEnum(rpcInsurance.mAssessmentDuty),
                                                   rpcInsurance.mNIChildEducation,
                                                   MultiplyEmploymentEnumMapper.toMultiplyEmploymentEnum(rpcInsurance.mMultiplyEmployment),
                                                   rpcInsurance.mPrivateHI,
                                                   rpcInsurance.mPrivateNI,
                                                   rpcInsurance.mVoluntaryHI,
                                                   rpcInsurance.mVoluntaryNI,
                                                   rpcInsurance.mKVDR,
                                                   StringMapper.toString(rpcInsurance.mOidHealthFundKVdR),
                                                   StringMapper.toString(rpcInsurance.mOidRecipient),
                                                   rpcInsurance.mInsuranceNo,
                                                   StringMapper.toString(occupationLongKey),
                                                   StringMapper.toString(occupationLongDescription),
                                                   rpcInsurance.mSchoolLeaving,
                                                   rpcInsurance.mProfessionalEducation,
                                                   rpcInsurance.mManPowerProvision,
                                                   rpcInsurance.mTypeOfContract,
                                                   rpcInsurance.mGroupKeyOfOther,
                                                   StringMapper.toString(rpcInsurance.mPlaceOfBirth),
                                                   rpcInsurance.mMangingDirector,
                                                   rpcInsurance.mSIidCard,
                                                   DateMapper.toString(rpcInsurance.mRegistrSIidCard),
                                                   rpcInsurance.mModeOfCalculation,
                                                   rpcInsurance.mRemittance);
        }

        eeWorkStruct = null;
        if (rpcEEWork != null) {
          eeWorkStruct = new RPCEEWorkStruct(StringMapper.toString(rpcEEWork.mOidWorkingTime),
                                             rpcEEWork.mPartTimeWork,
                                             BigDecimalMapper.toString(rpcEEWork.mPercentageOfPartimeWork));
        }

        eeVbluStruct = null;
        if (rpcEEVblu != null) {
          recipientName = "";
          // Without a recipient oid, the recipient name is left as "".
          if (rpcEEVblu.mOidRecipient != null) {
            recipient = Recipient.getRecipient(rpcEEVblu.mOidRecipient);
            recipientName = recipient.getRecipientKey();
          }
          eeVbluStruct = new RPCEEVbluStruct(recipientName,
                                             rpcEEVblu.mImplementationPath,
                                             DateMapper.toString(rpcEEVblu.mDateOfEntry),
                                             DateMapper.toString(rpcEEVblu.mDateOfWithDrawal),
                                             rpcEEVblu.mConsumptionExemtionLimit,
                                             rpcEEVblu.mTruncationOfContribution);
        }

        eeAnalyseCodeStruct = null;
        if (rpcEEAnalyseCode != null) {
          // There are ten slots, each pairing the short name of analysis code table n with value
          // n. Slots beyond the number of available tables get "" as their label but still carry
          // their value.
          eeAnalyseCodeStruct = new RPCEEAnalyseCodeStruct((mAnalysisCodeTable.length > 0) ? StringMapper.toString(mAnalysisCodeTable[0].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[0]),
                                                           (mAnalysisCodeTable.length > 1) ? StringMapper.toString(mAnalysisCodeTable[1].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[1]),
                                                           (mAnalysisCodeTable.length > 2) ? StringMapper.toString(mAnalysisCodeTable[2].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[2]),
                                                           (mAnalysisCodeTable.length > 3) ? StringMapper.toString(mAnalysisCodeTable[3].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[3]),
                                                           (mAnalysisCodeTable.length > 4) ? StringMapper.toString(mAnalysisCodeTable[4].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[4]),
                                                           (mAnalysisCodeTable.length > 5) ? StringMapper.toString(mAnalysisCodeTable[5].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[5]),
                                                           (mAnalysisCodeTable.length > 6) ? StringMapper.toString(mAnalysisCodeTable[6].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[6]),
                                                           (mAnalysisCodeTable.length > 7) ? StringMapper.toString(mAnalysisCodeTable[7].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[7]),
                                                           (mAnalysisCodeTable.length > 8) ? StringMapper.toString(mAnalysisCodeTable[8].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[8]),
                                                           (mAnalysisCodeTable.length > 9) ? StringMapper.toString(mAnalysisCodeTable[9].getShortName(language)) : "",
                                                           StringMapper.toString(rpcEEAnalyseCode.mAnlysisValues[9]));
        }

        // Each optional section is wrapped in a union that holds either the struct or the default
        // branch when the section is missing for the period.
        optRPCTaxExists = new OptRPCTax();
        if (rpcTax != null) {
          optRPCTaxExists.rpcTax(taxStruct);
        } else {
          optRPCTaxExists.__default();
        }

        optRPCInsuranceExists = new OptRPCInsurance();
        if (rpcInsurance != null) {
          optRPCInsuranceExists.rpcInsurance(insuranceStruct);
        } else {
          optRPCInsuranceExists.__default();
        }

        optRPCEEWorkExists = new OptRPCEEWork();
        if (rpcEEWork != null) {
          optRPCEEWorkExists.rpcEEWork(eeWorkStruct);
        } else {
          optRPCEEWorkExists.__default();
        }

        optRPCEEAnalyseCodeExists = new OptRPCEEAnalyseCode();
        if (rpcEEAnalyseCode != null) {
          optRPCEEAnalyseCodeExists.rpcEEAnalyseCode(eeAnalyseCodeStruct);
        } else {
          optRPCEEAnalyseCodeExists.__default();
        }

        optRPCEEVbluExists = new OptRPCEEVblu();
        if (rpcEEVblu != null) {
          optRPCEEVbluExists.rpcEEVblu(eeVbluStruct);
        } else {
          optRPCEEVbluExists.__default();
        }

        // The retroactive calculation date is derived from the employee and the master's
        // journalized-until date of this period.
        Date dateRetroactiveCalculation = CalculationBasicPersistencyManager.getDateOfReverseProjection(rpcEmployee.getOidEmployee(), rpcMaster.mJournalizedUntil);
        employeeStruct = new RPCEmployeeStruct(rpcEmployee.getOidEmployee(),
                                               StringMapper.toString(rpcMaster.mOidPCompany),
                                               rpcMaster.mPersonnelnumber,
                                               DateMapper.toString(rpcMaster.mJournalizedUntil),
                                               rpcMaster.mSpecialAccess,
                                               DateMapper.toString(dateRetroactiveCalculation),
                                               new TimePeriodStruct(DateMapper.toString(validFroms[i]),
                                                                    DateMapper.toString(validUntils[i])),
                                               masterStruct,
                                               employmentStruct,
                                               optRPCTaxExists,
                                               optRPCInsuranceExists,
                                               optRPCEEWorkExists,
                                               optRPCEEAnalyseCodeExists,
                                               optRPCEEVbluExists);

        result.add(employeeStruct);
      }
    }
    return result;
  }

}

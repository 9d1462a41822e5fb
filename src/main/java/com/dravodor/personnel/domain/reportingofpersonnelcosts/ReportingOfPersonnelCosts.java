/*
 * Builds the report structures for personnel cost reporting out of persistency rows that are
 * versioned over time. Each public getRPC method fixes a sort order, hands it with the caller's
 * filters to a list builder, and turns any exception into an application exception. Each builder
 * reads one data set from a DAO bean. Some builders copy every row through unchanged. The
 * versioned builders collapse consecutive rows with unchanged content into one validity period,
 * either in a flat loop or through root objects that collect the periods of each object id.
 * getEmployees lays eight employee sections onto one shared timeline and resolves referenced
 * master data through caches held by the instance.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.interfaces.INLAccountCompanySetting;
import com.dravodor.interfaces.factory.NLAccountCompanySettingFactory;
import com.dravodor.personnel.domain.calculation.CalculationBasicPersistencyManager;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddressStruct;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.disability.mapper.OfficeEnumMapper;
import com.dravodor.personnel.domain.employee.disability.mapper.PersonGroupDisabilityEnumMapper;
import com.dravodor.personnel.domain.employee.disability.mapper.WorkingTimeEnumMapper;
import com.dravodor.personnel.domain.employee.employment.mapper.EmploymentCategoryEnumMapper;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTP;
import com.dravodor.personnel.domain.employee.holidayyear.holidaydemand.EEHolidayDemand;
import com.dravodor.personnel.domain.employee.insurance.mapper.AssessmentDutyEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.ModeOfCalculationEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.MultiplyEmploymentEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.RemittanceEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.SpecialCategoryEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.StatusCodeEnumMapper;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.mapper.CivilStatusEnumMapper;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.materialexpenses.car.EEMaterialExpensesCar;
import com.dravodor.personnel.domain.employee.materialexpenses.mapper.MEOwnerEnumMapper;
import com.dravodor.personnel.domain.employee.paymentdeduction.mapper.ModeEnumMapper;
import com.dravodor.personnel.domain.employee.pensionscheme.mapper.ContractTypeEnumMapper;
import com.dravodor.personnel.domain.employee.pensionscheme.mapper.ImplementationWayEnumMapper;
import com.dravodor.personnel.domain.employee.relative.mapper.DegreeRelationShipEnumMapper;
import com.dravodor.personnel.domain.employee.relative.mapper.FlagCalculationEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.PAYETaxFindingsEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.employee.vblu.mapper.ImplementationPathEnumMapper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.global.bank.BankPersistencyManager;
import com.dravodor.personnel.domain.global.bank.BankTP;
import com.dravodor.personnel.domain.global.community.Community;
import com.dravodor.personnel.domain.global.community.CommunityPersistencyManager;
import com.dravodor.personnel.domain.global.community.CommunityTP;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.recipient.RecipientTP;
import com.dravodor.personnel.domain.global.recipient.mapper.ModeOfPaymentEnumMapper;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountPersistencyManager;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.domain.pcompany.allocation.assignment.mapper.AccountingSymbolEnumMapper;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.AssignmentCriteriaEnumMapper;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.TreatmentNegativeEnumMapper;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEAnalyseCode;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEVblu;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEWork;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCInsurance;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCTax;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.CategoryEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.TypeOfValueTypeEnumMapper;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.personnel.framework.mapper.TypeOfBankTransferEnumMapper;
import com.dravodor.personnel.persistency.company.compallocall.CompallocallContainer;
import com.dravodor.personnel.persistency.company.compallocall.ICompallocallDao;
import com.dravodor.personnel.persistency.company.compallocextend.CompallocextendContainer;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.company.compallocfdt.CompallocfdtContainer;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.company.compfoundall.CompfoundallContainer;
import com.dravodor.personnel.persistency.company.compfoundall.ICompfoundallDao;
import com.dravodor.personnel.persistency.designationtype.categoryall.CategoryallContainer;
import com.dravodor.personnel.persistency.designationtype.categoryall.ICategoryallDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.designationtype.departmentall.DepartmentallContainer;
import com.dravodor.personnel.persistency.designationtype.departmentall.IDepartmentallDao;
import com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall.DsmrgnrsnallContainer;
import com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall.IDsmrgnrsnallDao;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.EmployeecirclallContainer;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.IEmployeecirclallDao;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.EmployeegroupallContainer;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.IEmployeegroupallDao;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.EmploymentgroallContainer;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.IEmploymentgroallDao;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.EntryrsnallContainer;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.IEntryrsnallDao;
import com.dravodor.personnel.persistency.designationtype.materialexpenall.IMaterialexpenallDao;
import com.dravodor.personnel.persistency.designationtype.materialexpenall.MaterialexpenallContainer;
import com.dravodor.personnel.persistency.designationtype.orgunitall.IOrgunitallDao;
import com.dravodor.personnel.persistency.designationtype.orgunitall.OrgunitallContainer;
import com.dravodor.personnel.persistency.designationtype.personinchargall.IPersoninchargallDao;
import com.dravodor.personnel.persistency.designationtype.personinchargall.PersoninchargallContainer;
import com.dravodor.personnel.persistency.designationtype.smcriterionall.ISmcriterionallDao;
import com.dravodor.personnel.persistency.designationtype.smcriterionall.SmcriterionallContainer;
import com.dravodor.personnel.persistency.designationtype.smspecificityall.ISmspecificityallDao;
import com.dravodor.personnel.persistency.designationtype.smspecificityall.SmspecificityallContainer;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.IValuetypegrouallDao;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.ValuetypegrouallContainer;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.IWithdrawalrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.WithdrawalrsnallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.eeaccidentinsall.EeaccidentinsallContainer;
import com.dravodor.personnel.persistency.employee.eeaccidentinsall.IEeaccidentinsallDao;
import com.dravodor.personnel.persistency.employee.eeanalysiscodall.EeanalysiscodallContainer;
import com.dravodor.personnel.persistency.employee.eeanalysiscodall.IEeanalysiscodallDao;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.EebankdetailsallContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.IEebankdetailsallDao;
import com.dravodor.personnel.persistency.employee.eedisabilityall.EedisabilityallContainer;
import com.dravodor.personnel.persistency.employee.eedisabilityall.IEedisabilityallDao;
import com.dravodor.personnel.persistency.employee.eeholidayyearall.EeholidayyearallContainer;
import com.dravodor.personnel.persistency.employee.eeholidayyearall.IEeholidayyearallDao;
import com.dravodor.personnel.persistency.employee.eematerialexpall.EematerialexpallContainer;
import com.dravodor.personnel.persistency.employee.eematerialexpall.IEematerialexpallDao;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.employee.eepensschemeall.IEepensschemeallDao;
import com.dravodor.personnel.persistency.employee.eerelativeall.EerelativeallContainer;
import com.dravodor.personnel.persistency.employee.eerelativeall.IEerelativeallDao;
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
import com.dravodor.personnel.persistency.employee.partcostcentrall.IPartcostcentrallDao;
import com.dravodor.personnel.persistency.employee.partcostcentrall.PartcostcentrallContainer;
import com.dravodor.personnel.persistency.employee.partcostunitall.IPartcostunitallDao;
import com.dravodor.personnel.persistency.employee.partcostunitall.PartcostunitallContainer;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.employee.scalepaymentall.IScalepaymentallDao;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.smeeskillall.ISmeeskillallDao;
import com.dravodor.personnel.persistency.employee.smeeskillall.SmeeskillallContainer;
import com.dravodor.personnel.persistency.employee.taxall.ITaxallDao;
import com.dravodor.personnel.persistency.employee.taxall.TaxallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.healthfundall.HealthfundallContainer;
import com.dravodor.personnel.persistency.global.healthfundall.IHealthfundallDao;
import com.dravodor.personnel.persistency.global.recipientall.IRecipientallDao;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.personnel.persistency.global.stateall.IStateallDao;
import com.dravodor.personnel.persistency.global.stateall.StateallContainer;
import com.dravodor.personnel.persistency.plant.plantfoundall.IPlantfoundallDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.PlantfoundallContainer;
import com.dravodor.personnel.persistency.plant.plantplaceall.IPlantplaceallDao;
import com.dravodor.personnel.persistency.plant.plantplaceall.PlantplaceallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads plant, value type, company allocation and value type allocation records from the
 * persistency layer and turns them into report structures, grouped by their root object.
 */
/**
 * Reads employee disability, bank, pay scale, absence, payment deduction, skill and
 * material expense records into report structs.
 */
public class ReportingOfPersonnelCosts {

    /**
     * The DAO beans are looked up by name once, when the class is initialized, and every instance
     * shares them. The application context returned by UtilitiesManager must be ready before this
     * class is first used. A bean of another type fails its cast while the class is being
     * initialized.
     */
    private static IEmployeecirclallDao daoEmployeecirclall =
            (IEmployeecirclallDao) UtilitiesManager.getApplicationContext().getBean("employeecirclallDao");

    /**
     * Supplies the employee group rows that getEmployeeGroups merges into designation periods
     * keyed by employeegroupkey.
     */
    private static IEmployeegroupallDao daoEmployeegroupall =
            (IEmployeegroupallDao) UtilitiesManager.getApplicationContext().getBean("employeegroupallDao");

    /**
     * Supplies the employment group rows; getEmploymentGroups tags their periods
     * DTE_MITARBEITERFUNKTION.
     */
    private static IEmploymentgroallDao daoEmploymentgroall =
            (IEmploymentgroallDao) UtilitiesManager.getApplicationContext().getBean("employmentgroallDao");

    /**
     * Supplies the cost unit rows that getCostUnits merges by costunitkey.
     */
    private static ICostunitallDao daoCostunitall =
            (ICostunitallDao) UtilitiesManager.getApplicationContext().getBean("costunitallDao");

    private static IDepartmentallDao daoDepartmentall =
            (IDepartmentallDao) UtilitiesManager.getApplicationContext().getBean("departmentallDao");

    /**
     * Supplies the organizational unit rows; their key comes from the organizationalunit column,
     * not from a column ending in key.
     */
    private static IOrgunitallDao daoOrgunitall =
            (IOrgunitallDao) UtilitiesManager.getApplicationContext().getBean("orgunitallDao");

    private static IPersoninchargallDao daoPersoninchargall =
            (IPersoninchargallDao) UtilitiesManager.getApplicationContext().getBean("personinchargallDao");

    private static IEntryrsnallDao daoEntryrsnall =
            (IEntryrsnallDao) UtilitiesManager.getApplicationContext().getBean("entryrsnallDao");

    private static IWithdrawalrsnallDao daoWithdrawalrsnall =
            (IWithdrawalrsnallDao) UtilitiesManager.getApplicationContext().getBean("withdrawalrsnallDao");

    private static IDsmrgnrsnallDao daoDsmrgnrsnall =
            (IDsmrgnrsnallDao) UtilitiesManager.getApplicationContext().getBean("dsmrgnrsnallDao");

    /**
     * Supplies the recipient rows that getRecipients turns into DTE_EMPFAENGER designations.
     */
    private static IRecipientallDao daoRecipientall =
            (IRecipientallDao) UtilitiesManager.getApplicationContext().getBean("recipientallDao");

    private static IValuetypegrouallDao daoValuetypegrouall =
            (IValuetypegrouallDao) UtilitiesManager.getApplicationContext().getBean("valuetypegrouallDao");

    /**
     * Supplies the cost center rows; getCostCenters builds a combined key from company id and cost
     * center key before merging.
     */
    private static ICostcenterallDao daoCostcenterall =
            (ICostcenterallDao) UtilitiesManager.getApplicationContext().getBean("costcenterallDao");

    /**
     * Supplies the state rows, which getStates copies one by one without merging.
     */
    private static IStateallDao daoStateall =
            (IStateallDao) UtilitiesManager.getApplicationContext().getBean("stateallDao");

    /**
     * Supplies the health fund rows, which getHealthFunds groups per root object.
     */
    private static IHealthfundallDao daoHealthfundall =
            (IHealthfundallDao) UtilitiesManager.getApplicationContext().getBean("healthfundallDao");

    private static ICompfoundallDao daoCompfoundall =
            (ICompfoundallDao) UtilitiesManager.getApplicationContext().getBean("compfoundallDao");

    private static IPlantfoundallDao daoPlantfoundall =
            (IPlantfoundallDao) UtilitiesManager.getApplicationContext().getBean("plantfoundallDao");

    private static IValuetypesallDao daoValuetypesall =
            (IValuetypesallDao) UtilitiesManager.getApplicationContext().getBean("valuetypesallDao");

    /**
     * Read with getRows rather than a data set. getCompanyAllocations needs all matching
     * foundation rows in one array up front, because findTimePeriod searches it once for every
     * allocation row.
     */
    private static ICompallocfdtDao daoCompallocfdt =
            (ICompallocfdtDao) UtilitiesManager.getApplicationContext().getBean("compallocfdtDao");

    /**
     * Streams the company allocation rows themselves. Each row takes its treatment of negatives
     * from the compallocfdt array.
     */
    private static ICompallocallDao daoCompallocall =
            (ICompallocallDao) UtilitiesManager.getApplicationContext().getBean("compallocallDao");

    /**
     * Supplies rows per allocation and value type, grouped by getValueTypeAndAllocations into
     * subtotal and accounting periods.
     */
    private static ICompallocextendDao daoCompallocextend =
            (ICompallocextendDao) UtilitiesManager.getApplicationContext().getBean("compallocextendDao");

    /**
     * Drives getEmployees. Only employees found in these master rows get a report entry. The other
     * employee DAOs below are read with the same sort and filters, and their rows for employees
     * not found here are skipped.
     */
    private static IMasterallDao daoMasterall =
            (IMasterallDao) UtilitiesManager.getApplicationContext().getBean("masterallDao");

    private static IEmploymentallDao daoEmploymentall =
            (IEmploymentallDao) UtilitiesManager.getApplicationContext().getBean("employmentallDao");

    private static ITaxallDao daoTaxall =
            (ITaxallDao) UtilitiesManager.getApplicationContext().getBean("taxallDao");

    private static IInsuranceallDao daoInsuranceall =
            (IInsuranceallDao) UtilitiesManager.getApplicationContext().getBean("insuranceallDao");

    private static IEeworkallDao daoEeworkall =
            (IEeworkallDao) UtilitiesManager.getApplicationContext().getBean("eeworkallDao");

    private static IPartcostcentrallDao daoPartcostcentrall =
            (IPartcostcentrallDao) UtilitiesManager.getApplicationContext().getBean("partcostcentrallDao");

    private static IPartcostunitallDao daoPartcostunitall =
            (IPartcostunitallDao) UtilitiesManager.getApplicationContext().getBean("partcostunitallDao");

    /**
     * Supplies the value position rows, which getValuePositions copies one by one.
     */
    private static IValuepositionDao daoValueposition =
            (IValuepositionDao) UtilitiesManager.getApplicationContext().getBean("valuepositionDao");

    /**
     * Supplies one row per employee holiday year; getHolidays expands each row into one struct per
     * holiday demand.
     */
    private static IEeholidayyearallDao daoEeholidayyearall =
            (IEeholidayyearallDao) UtilitiesManager.getApplicationContext().getBean("eeholidayyearallDao");

    /**
     * Supplies the analysis code section of getEmployees: ten values per row, compared with
     * isEqualContent.
     */
    private static IEeanalysiscodallDao daoEeanalysecodeall =
            (IEeanalysiscodallDao) UtilitiesManager.getApplicationContext().getBean("eeanalysiscodallDao");

    private static IEeaccidentinsallDao daoEeaccidentinsall =
            (IEeaccidentinsallDao) UtilitiesManager.getApplicationContext().getBean("eeaccidentinsallDao");

    /**
     * Supplies the material expense designation rows used by getMaterialExpenses.
     */
    private static IMaterialexpenallDao daoMaterialexpenall =
            (IMaterialexpenallDao) UtilitiesManager.getApplicationContext().getBean("materialexpenallDao");

    private static ISmspecificityallDao daoSmspecificityall =
            (ISmspecificityallDao) UtilitiesManager.getApplicationContext().getBean("smspecificityallDao");

    private static ISmcriterionallDao daoSmcriterionall =
            (ISmcriterionallDao) UtilitiesManager.getApplicationContext().getBean("smcriterionallDao");

    private static IEedisabilityallDao daoEedisabilityall =
            (IEedisabilityallDao) UtilitiesManager.getApplicationContext().getBean("eedisabilityallDao");

    /**
     * Supplies the employee bank detail rows; getRPCEEBankDetails sorts them by ranking number in
     * descending order within each employee.
     */
    private static IEebankdetailsallDao daoEebankdetailsall =
            (IEebankdetailsallDao) UtilitiesManager.getApplicationContext().getBean("eebankdetailsallDao");

    private static IScalepaymentallDao daoScalepaymentall =
            (IScalepaymentallDao) UtilitiesManager.getApplicationContext().getBean("scalepaymentallDao");

    /**
     * Supplies the absence rows, which getAbsentTimes copies as employee, key and dates only.
     */
    private static IEeabsenttimeallDao daoEeabsenttimeall =
            (IEeabsenttimeallDao) UtilitiesManager.getApplicationContext().getBean("eeabsenttimeallDao");

    private static IPaydeductionallDao daoPaydeductionall =
            (IPaydeductionallDao) UtilitiesManager.getApplicationContext().getBean("paydeductionallDao");

    private static ISmeeskillallDao daoSmeeskillall =
            (ISmeeskillallDao) UtilitiesManager.getApplicationContext().getBean("smeeskillallDao");

    /**
     * Supplies the employee material expense rows; each row also loads its EEMaterialExpensesTP to
     * reach the car data.
     */
    private static IEematerialexpallDao daoEematerialexpall =
            (IEematerialexpallDao) UtilitiesManager.getApplicationContext().getBean("eematerialexpallDao");

    private static IEerelativeallDao daoEerelativeall =
            (IEerelativeallDao) UtilitiesManager.getApplicationContext().getBean("eerelativeallDao");

    private static ICategoryallDao daoCategoryall =
            (ICategoryallDao) UtilitiesManager.getApplicationContext().getBean("categoryallDao");

    private static IPlantplaceallDao daoPlantplaceall =
            (IPlantplaceallDao) UtilitiesManager.getApplicationContext().getBean("plantplaceallDao");

    /**
     * Supplies the fifth optional section of getEmployees, carrying a recipient, an implementation
     * path and entry and withdrawal dates.
     */
    private static IEevbluallDao daoEevbluall =
            (IEevbluallDao) UtilitiesManager.getApplicationContext().getBean("eevbluallDao");

    private static IEepensschemeallDao daoEepensschemeall =
            (IEepensschemeallDao) UtilitiesManager.getApplicationContext().getBean("eepensschemeallDao");

    /**
     * Caches of global reference objects, keyed by object id, to reduce the number of instances loaded.
     */
    Map<String, AccidentInsuranceFund> mAccidentInsuranceFundCache = new HashMap<String, AccidentInsuranceFund>();

    /**
     * These caches are instance fields, so each ReportingOfPersonnelCosts object keeps its own,
     * for as long as it lives, and never clears them. A lookup that finds nothing stores null,
     * which reads back as a miss, so that id is fetched again on its next use.
     */
    Map<String, Community> mCommunityCache = new HashMap<String, Community>();

    Map<String, TaxOffice> mTaxOfficeCache = new HashMap<String, TaxOffice>();

    Map<String, Occupation> mOccupationCache = new HashMap<String, Occupation>();

    Map<String, OccupationLong> mOccupationLongCache = new HashMap<String, OccupationLong>();

    /**
     * Concatenates the merged periods of fourteen designation kinds in a fixed order, employee
     * circles first and categories last. Each kind is read with the same filters and sorted by
     * root id, then valid-from. The TypeOfRPCDesignationEnum value in each struct tells the kinds
     * apart in the flat array. All lists are complete before the array is built, so a failure in
     * any one kind yields no array at all.
     */
    public RPCDesignationStruct[] getRPCDesignations(Criterion filters) {
        // Stays null only on the failing path, and that path throws instead of returning.
        RPCDesignationStruct[] ret = null;
        try {
            List<RPCDesignationStruct> allRPCDesignations = new LinkedList<RPCDesignationStruct>();
            List<RPCDesignationStruct> rpcDesignations = new LinkedList<RPCDesignationStruct>();
            // The sort by root id and then valid-from is what the merge loops rely on: it brings
            // all rows of one object together in date order.
            rpcDesignations =
                    getEmployeeCircles(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getEmployeeGroups(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getEmploymentGroups(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getCostUnits(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getDepartments(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getOrgunits(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getPersonincharges(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getEntryReasons(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getWithdrawalReasons(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getDsmrgnReasons(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getRecipients(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getValueTypeGroups(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getMaterialExpenses(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getCategorys(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            // The array is sized from the list, so its length equals the total number of merged
            // periods over all kinds.
            ret = allRPCDesignations.toArray(new RPCDesignationStruct[allRPCDesignations.size()]);
        }
        catch (Exception e) {
            // Checked and unchecked exceptions alike are converted by ExceptionMapper and thrown
            // again; callers never receive a partial array.
            throw ExceptionMapper.makeApplicationException(e);
        }
        return ret;
    }

    // Consecutive rows with the same key and description are merged into one validity period.
    private List<RPCDesignationStruct> getCategorys(Order[] sort, Criterion filters) {
        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;
        // The merge below trusts the caller's sort order. With root id then valid-from, the rows
        // of one key arrive together and in date order; with another order, periods of one key
        // would be split or unrelated rows joined.
        PersistencyDataSet datas = daoCategoryall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();
        // The first row seeds the running period. An empty data set leaves it null, and the method
        // returns an empty list before the loop.
        if ((datas.hasNext())) {
            CategoryallContainer container = ((CategoryallContainer) (Object) (datas.getNext()));
            previousRPCDesignation =
                    new RPCDesignation(container.objectidroot, container.objecttsroot, container.versionroot,
                            container.lastuseridroot, container.validfrom, container.validuntil,
                            container.categorykey, container.longdescription);
        }
        if ((previousRPCDesignation == null)) {
            return result;
        }
        // A row equal to the running period in both key and description matches neither branch and
        // is discarded. The merged period therefore keeps the object id, version, timestamp and
        // start date of its first row.
        while ((datas.hasNext())) {
            CategoryallContainer container = ((CategoryallContainer) (Object) (datas.getNext()));
            rpcDesignation =
                    new RPCDesignation(container.objectidroot, container.objecttsroot, container.versionroot,
                            container.lastuseridroot, container.validfrom, container.validuntil,
                            container.categorykey, container.longdescription);
            // A new key closes the running period at VDate.getDateMax(). The last period of each
            // key is open-ended whatever validuntil its rows carried.
            if ((!(StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)))) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);
                previousRPCDesignation = rpcDesignation;
            }
            else if ((!(StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)))) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
                designations.add(previousRPCDesignation);
                previousRPCDesignation = rpcDesignation;
            }
        }
        // The loop closes periods only when a successor arrives, so the final running period is
        // closed here and added.
        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);
        // Each merged period becomes one struct tagged DTE_KATEGORIE. The timestamp is converted
        // to its IDL string, and both period dates to strings.
        for (int i = 0; (i < designations.size()); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                    TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_KATEGORIE, rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)), rpcDesignation.mDescription));
        }
        return result;
    }

   /**
    * Runs the same merge as getCategorys over material expense rows, keyed by materialexpenkey and
    * tagged DTE_SACHMITTEL.
    */
   private List<RPCDesignationStruct> getMaterialExpenses(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoMaterialexpenall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      // The first row opens the running period; without rows the empty result is returned at once.
      if (datas.hasNext()) {
         MaterialexpenallContainer container = (MaterialexpenallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.materialexpenkey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         MaterialexpenallContainer container = (MaterialexpenallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.materialexpenkey, container.longdescription);
         // A changed key ends the run open-ended. Example: keys M1, M1, M2 with equal descriptions
         // give one M1 period from the first M1 row to the maximum date, then an M2 period.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // For one key, a description change on day 200 ends the earlier description on day
            // 199.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      // The final running period is open-ended as well.
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_SACHMITTEL,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
      
   /**
    * Cost centers get their own struct, which reports company and cost center key separately. The
    * root-id then valid-from order feeds the merge in getCostCenters.
    */
   public RPCCostCenterStruct[] getRPCCostCenters(Criterion filters) {
      try {
         List<RPCCostCenterStruct> rpcCostCenters = new LinkedList<RPCCostCenterStruct>();

         // Replaces the empty list created above; the result is the merged list as returned.
         rpcCostCenters = getCostCenters(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcCostCenters.toArray(new RPCCostCenterStruct[rpcCostCenters.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * States are copied row by row without merging, so this sort only fixes the output order.
    */
   public RPCStateStruct[] getRPCStates(Criterion filters) {
      try {
         List<RPCStateStruct> rpcStates = new LinkedList<RPCStateStruct>();

         rpcStates = getStates(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcStates.toArray(new RPCStateStruct[rpcStates.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * getHealthFunds collapses equal consecutive versions per root object; the sort must keep each
    * root's rows together.
    */
   public RPCHealthFundStruct[] getRPCHealthFunds(Criterion filters) {
      try {
         List<RPCHealthFundStruct> rpcHealthFunds = new LinkedList<RPCHealthFundStruct>();

         rpcHealthFunds = getHealthFunds(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcHealthFunds.toArray(new RPCHealthFundStruct[rpcHealthFunds.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Companies are collapsed per root in getCompanys, which also depends on this root-id grouping.
    */
   public RPCCompanyStruct[] getRPCCompanys(Criterion filters) {
      try {
         List<RPCCompanyStruct> rpcCompanys = new LinkedList<RPCCompanyStruct>();

         rpcCompanys = getCompanys(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcCompanys.toArray(new RPCCompanyStruct[rpcCompanys.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * getPlants applies its own fixed sort, so only the filters are passed on.
    */
   public RPCPlantStruct[] getRPCPlants(Criterion filters) {
      try {
         List<RPCPlantStruct> rpcPlants = new LinkedList<RPCPlantStruct>();

         rpcPlants = getPlants(filters);
         return rpcPlants.toArray(new RPCPlantStruct[rpcPlants.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Value types are grouped per root in getValueTypes, using this ordering.
    */
   public RPCValueTypeStruct[] getRPCValueTypes(Criterion filters) {
      try {
         List<RPCValueTypeStruct> rpcValueTypes = new LinkedList<RPCValueTypeStruct>();

         rpcValueTypes = getValueTypes(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcValueTypes.toArray(new RPCValueTypeStruct[rpcValueTypes.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * oidPcompany and effectiveTimePoint only select the allocation foundation rows that supply the
    * treatment of negatives. Which allocation rows are read is decided by the filters alone.
    */
   public RPCCompanyAllocationStruct[] getRPCCompanyAllocations(String oidPcompany, String effectiveTimePoint, Criterion filters) {
      try {
         List<RPCCompanyAllocationStruct> rpcCompanyAllocations = new LinkedList<RPCCompanyAllocationStruct>();

         rpcCompanyAllocations = getCompanyAllocations(oidPcompany, effectiveTimePoint, new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcCompanyAllocations.toArray(new RPCCompanyAllocationStruct[rpcCompanyAllocations.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * The sort puts oidvaluetype between root id and valid-from. That keeps each allocation and
    * value type pair contiguous, which the grouping in getValueTypeAndAllocations needs.
    */
   public RPCValueTypeAndAllocationStruct[] getRPCValueTypeAndAllocations(Criterion filters) {
      try {
         List<RPCValueTypeAndAllocationStruct> rpcValueTypeAndAllocations = new LinkedList<RPCValueTypeAndAllocationStruct>();

         rpcValueTypeAndAllocations = getValueTypeAndAllocations(new Order[] { Order.asc("objectidroot"), Order.asc("oidvaluetype"), Order.asc("validfrom") }, filters);
         return rpcValueTypeAndAllocations.toArray(new RPCValueTypeAndAllocationStruct[rpcValueTypeAndAllocations.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * The sort by oidemployee then validfrom applies to all eight employee data sets read by
    * getEmployees. effectiveTimePoint picks the versions of the referenced master data, such as
    * funds, communities and occupations.
    */
   public RPCEmployeeStruct[] getRPCEmployees(Criterion filters, Date effectiveTimePoint) {
      try {
         List<RPCEmployeeStruct> rpcEmployees = new LinkedList<RPCEmployeeStruct>();

         rpcEmployees = getEmployees(new Order[] { Order.asc("oidemployee"), Order.asc("validfrom") }, filters, effectiveTimePoint);
         return rpcEmployees.toArray(new RPCEmployeeStruct[rpcEmployees.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Sorting by employee, then cost center, then valid-from keeps each employee and cost center
    * pair contiguous for the root grouping in getPartCostCenters.
    */
   public RPCEEPartCostCenterStruct[] getRPCPartCostCenters(Criterion filters) {
      try {
         List<RPCEEPartCostCenterStruct> rpcPartCostCenters = new LinkedList<RPCEEPartCostCenterStruct>();

         rpcPartCostCenters = getPartCostCenters(new Order[] { Order.asc("oidemployee"), Order.asc("oidcostcenter"), Order.asc("validfrom") }, filters);
         return rpcPartCostCenters.toArray(new RPCEEPartCostCenterStruct[rpcPartCostCenters.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Same ordering idea as for cost centers, with the cost unit as the second level.
    */
   public RPCEEPartCostUnitStruct[] getRPCPartCostUnits(Criterion filters) {
      try {
         List<RPCEEPartCostUnitStruct> rpcPartCostUnits = new LinkedList<RPCEEPartCostUnitStruct>();

         rpcPartCostUnits = getPartCostUnits(new Order[] { Order.asc("oidemployee"), Order.asc("oidcostunit"), Order.asc("validfrom") }, filters);
         return rpcPartCostUnits.toArray(new RPCEEPartCostUnitStruct[rpcPartCostUnits.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Value positions are copied without merging, so this four-level sort only decides the output
    * order.
    */
   public RPCEEValuePositionStruct[] getRPCEEValuePositions(Criterion filters) {
      try {
         List<RPCEEValuePositionStruct> rpcValuePositions = new LinkedList<RPCEEValuePositionStruct>();

         rpcValuePositions = getValuePositions(new Order[] { Order.asc("oidemployee"), Order.asc("oidvaluetype"), Order.asc("effectivefrom"), Order.asc("validfrom") }, filters);
         return rpcValuePositions.toArray(new RPCEEValuePositionStruct[rpcValuePositions.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * One holiday year row can produce several structs, one per holiday demand.
    */
   public RPCEEHolidayStruct[] getRPCEEHolidays(Criterion filters) {
      try {
         List<RPCEEHolidayStruct> rpcHolidays = new LinkedList<RPCEEHolidayStruct>();

         rpcHolidays = getHolidays(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcHolidays.toArray(new RPCEEHolidayStruct[rpcHolidays.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Public variant of the designation merge for employee circles, keyed by employeecirclekey and
    * tagged DTE_MITARBEITERKREIS. The caller supplies the sort, and the merge only works if it
    * groups keys and orders them by date.
    */
   public List<RPCDesignationStruct> getEmployeeCircles(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoEmployeecirclall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      // Seeds the running period from the first employee circle row.
      if (datas.hasNext()) {
         EmployeecirclallContainer container = (EmployeecirclallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.employeecirclekey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         EmployeecirclallContainer container = (EmployeecirclallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.employeecirclekey, container.longdescription);
         // A new circle key closes the previous circle with the maximum date, not with its own
         // validuntil.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // A renamed circle: the old name ends the day before the new name begins. Example: a
            // rename starting on day 31 ends the old name on day 30.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      // The last circle period is left open-ended.
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_MITARBEITERKREIS,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
      
   /**
    * Public variant of the merge for employee groups, keyed by employeegroupkey and tagged
    * DTE_MITARBEITERGRUPPE.
    */
   public List<RPCDesignationStruct> getEmployeeGroups(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoEmployeegroupall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      // Without a first row, the empty list returns before any merging.
      if (datas.hasNext()) {
         EmployeegroupallContainer container = (EmployeegroupallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.employeegroupkey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         EmployeegroupallContainer container = (EmployeegroupallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.employeegroupkey, container.longdescription);
         // Groups with the same key and description over several rows end up as one period
         // starting at the first row's validfrom.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // Three rows of one group with descriptions A, A, B starting on days 1, 40 and 90
            // yield A from day 1 to day 89 and B from day 90 on.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_MITARBEITERGRUPPE,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
      
   /**
    * Same merge for employment groups, keyed by employmentgroupkey; the output tag is
    * DTE_MITARBEITERFUNKTION.
    */
   private List<RPCDesignationStruct> getEmploymentGroups(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoEmploymentgroall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      if (datas.hasNext()) {
         EmploymentgroallContainer container = (EmploymentgroallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.employmentgroupkey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         EmploymentgroallContainer container = (EmploymentgroallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.employmentgroupkey, container.longdescription);
         // The key comparison uses StringMapper.equal, so the two keys are compared as strings by
         // that helper rather than with ==.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // Only a description change inside one key produces a closed period with a real end
            // date.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_MITARBEITERFUNKTION,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }

    /**
     * Same merge for cost units, written with continue instead of else-if. The result is
     * identical: a key change skips the description test.
     */
    private List<RPCDesignationStruct> getCostUnits(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        CostunitallContainer costUnitContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoCostunitall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            // The first cost unit row opens the running period.
            costUnitContainer = (CostunitallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(costUnitContainer.objectidroot,
                    costUnitContainer.objecttsroot,
                    costUnitContainer.versionroot,
                    costUnitContainer.lastuseridroot,
                    costUnitContainer.validfrom,
                    costUnitContainer.validuntil,
                    costUnitContainer.costunitkey,
                    costUnitContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            costUnitContainer = ((CostunitallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(costUnitContainer.objectidroot,
                    costUnitContainer.objecttsroot,
                    costUnitContainer.versionroot,
                    costUnitContainer.lastuseridroot,
                    costUnitContainer.validfrom,
                    costUnitContainer.validuntil,
                    costUnitContainer.costunitkey,
                    costUnitContainer.longdescription);

            // A new cost unit key ends the previous run at the maximum date; continue skips the
            // description check for this row.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Reached only for an unchanged key. Different text ends the old run the day before;
            // equal text drops the row.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(costUnitContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        // Closes and stores the last cost unit run.
        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_KOSTENTRAEGER,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same merge for departments, keyed by departmentkey and tagged DTE_ABTEILUNG.
     */
    private List<RPCDesignationStruct> getDepartments(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        DepartmentallContainer departmentContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoDepartmentall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            departmentContainer = (DepartmentallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(departmentContainer.objectidroot,
                    departmentContainer.objecttsroot,
                    departmentContainer.versionroot,
                    departmentContainer.lastuseridroot,
                    departmentContainer.validfrom,
                    departmentContainer.validuntil,
                    departmentContainer.departmentkey,
                    departmentContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            departmentContainer = ((DepartmentallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(departmentContainer.objectidroot,
                    departmentContainer.objecttsroot,
                    departmentContainer.versionroot,
                    departmentContainer.lastuseridroot,
                    departmentContainer.validfrom,
                    departmentContainer.validuntil,
                    departmentContainer.departmentkey,
                    departmentContainer.longdescription);

            // Departments change runs on a new departmentkey; the previous run is then left
            // open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // A department renamed from day 120 ends its previous text on day 119.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(departmentContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_ABTEILUNG,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same merge for organizational units. The key is the organizationalunit column itself, and
     * the output tag is DTE_ORGANISATIONSEINHEIT.
     */
    private List<RPCDesignationStruct> getOrgunits(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        OrgunitallContainer orgUnitContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoOrgunitall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            orgUnitContainer = (OrgunitallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(orgUnitContainer.objectidroot,
                    orgUnitContainer.objecttsroot,
                    orgUnitContainer.versionroot,
                    orgUnitContainer.lastuseridroot,
                    orgUnitContainer.validfrom,
                    orgUnitContainer.validuntil,
                    orgUnitContainer.organizationalunit,
                    orgUnitContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            orgUnitContainer = ((OrgunitallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(orgUnitContainer.objectidroot,
                    orgUnitContainer.objecttsroot,
                    orgUnitContainer.versionroot,
                    orgUnitContainer.lastuseridroot,
                    orgUnitContainer.validfrom,
                    orgUnitContainer.validuntil,
                    orgUnitContainer.organizationalunit,
                    orgUnitContainer.longdescription);

            // Unit rows with the same organizationalunit value but different root ids still count
            // as one key, because runs are split by key, not by root id.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                // A description change within one unit closes the older text the day before.
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(orgUnitContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_ORGANISATIONSEINHEIT,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same merge for person-in-charge rows, keyed by personinchargekey and tagged
     * DTE_SACHBEARBEITER.
     */
    private List<RPCDesignationStruct> getPersonincharges(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        PersoninchargallContainer personinchargeContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoPersoninchargall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            personinchargeContainer = (PersoninchargallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(personinchargeContainer.objectidroot,
                    personinchargeContainer.objecttsroot,
                    personinchargeContainer.versionroot,
                    personinchargeContainer.lastuseridroot,
                    personinchargeContainer.validfrom,
                    personinchargeContainer.validuntil,
                    personinchargeContainer.personinchargekey,
                    personinchargeContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            personinchargeContainer = ((PersoninchargallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(personinchargeContainer.objectidroot,
                    personinchargeContainer.objecttsroot,
                    personinchargeContainer.versionroot,
                    personinchargeContainer.lastuseridroot,
                    personinchargeContainer.validfrom,
                    personinchargeContainer.validuntil,
                    personinchargeContainer.personinchargekey,
                    personinchargeContainer.longdescription);

            // A new person-in-charge key ends the running period at the maximum date.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // The same person-in-charge key with new text closes the old period on the day before
            // the new row's validfrom.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(personinchargeContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_SACHBEARBEITER,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same merge for entry reasons, keyed by entryreasonkey and tagged DTE_EINTRITTSGRUND.
     */
    private List<RPCDesignationStruct> getEntryReasons(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        EntryrsnallContainer entryReasonContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoEntryrsnall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            entryReasonContainer = (EntryrsnallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(entryReasonContainer.objectidroot,
                    entryReasonContainer.objecttsroot,
                    entryReasonContainer.versionroot,
                    entryReasonContainer.lastuseridroot,
                    entryReasonContainer.validfrom,
                    entryReasonContainer.validuntil,
                    entryReasonContainer.entryreasonkey,
                    entryReasonContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            entryReasonContainer = ((EntryrsnallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(entryReasonContainer.objectidroot,
                    entryReasonContainer.objecttsroot,
                    entryReasonContainer.versionroot,
                    entryReasonContainer.lastuseridroot,
                    entryReasonContainer.validfrom,
                    entryReasonContainer.validuntil,
                    entryReasonContainer.entryreasonkey,
                    entryReasonContainer.longdescription);

            // A new entry reason key ends the previous reason's run open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // A reworded entry reason splits the run: old wording up to the day before, new
            // wording from the row's start.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(entryReasonContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_EINTRITTSGRUND,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same merge for withdrawal reasons, keyed by withdrawalrsnkey and tagged DTE_AUSTRITTSGRUND.
     */
    private List<RPCDesignationStruct> getWithdrawalReasons(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        WithdrawalrsnallContainer withdrawalReasonContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoWithdrawalrsnall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            withdrawalReasonContainer = (WithdrawalrsnallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(withdrawalReasonContainer.objectidroot,
                    withdrawalReasonContainer.objecttsroot,
                    withdrawalReasonContainer.versionroot,
                    withdrawalReasonContainer.lastuseridroot,
                    withdrawalReasonContainer.validfrom,
                    withdrawalReasonContainer.validuntil,
                    withdrawalReasonContainer.withdrawalrsnkey,
                    withdrawalReasonContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            withdrawalReasonContainer = ((WithdrawalrsnallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(withdrawalReasonContainer.objectidroot,
                    withdrawalReasonContainer.objecttsroot,
                    withdrawalReasonContainer.versionroot,
                    withdrawalReasonContainer.lastuseridroot,
                    withdrawalReasonContainer.validfrom,
                    withdrawalReasonContainer.validuntil,
                    withdrawalReasonContainer.withdrawalrsnkey,
                    withdrawalReasonContainer.longdescription);

            // A new withdrawal reason key closes the previous one at the maximum date.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Rewording within one withdrawal reason ends the old text the day before the new row
            // begins.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(withdrawalReasonContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_AUSTRITTSGRUND,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same merge for the dsmrgn reason rows, keyed by dsmrgnreasonkey and tagged
     * DTE_KUENDIGUNGSGRUND.
     */
    private List<RPCDesignationStruct> getDsmrgnReasons(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        DsmrgnrsnallContainer dsmgnReasonContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoDsmrgnrsnall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            dsmgnReasonContainer = (DsmrgnrsnallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(dsmgnReasonContainer.objectidroot,
                    dsmgnReasonContainer.objecttsroot,
                    dsmgnReasonContainer.versionroot,
                    dsmgnReasonContainer.lastuseridroot,
                    dsmgnReasonContainer.validfrom,
                    dsmgnReasonContainer.validuntil,
                    dsmgnReasonContainer.dsmrgnreasonkey,
                    dsmgnReasonContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            dsmgnReasonContainer = ((DsmrgnrsnallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(dsmgnReasonContainer.objectidroot,
                    dsmgnReasonContainer.objecttsroot,
                    dsmgnReasonContainer.versionroot,
                    dsmgnReasonContainer.lastuseridroot,
                    dsmgnReasonContainer.validfrom,
                    dsmgnReasonContainer.validuntil,
                    dsmgnReasonContainer.dsmrgnreasonkey,
                    dsmgnReasonContainer.longdescription);

            // A new dsmrgn reason key ends the previous run open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // A changed text for the same dsmrgn key closes the old text the day before.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(dsmgnReasonContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_KUENDIGUNGSGRUND,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

	/**
	 * Same merge for recipients, keyed by recipientkey and tagged DTE_EMPFAENGER.
	 */
	private List<RPCDesignationStruct> getRecipients(Order[] sort, Criterion filters)
	{
					RPCDesignation          rpcDesignation = null;
					RPCDesignation previousRPCDesignation = null;

					PersistencyDataSet                                     datas = daoRecipientall.getDataSet(sort, filters);
					List<RPCDesignationStruct>                             result = new LinkedList<RPCDesignationStruct>();
					List< RPCDesignation >                              designations = new LinkedList<RPCDesignation>();
					RecipientallContainer container;
					
					// Nimm den ersten Eintrag
					if (datas.hasNext()){
						container = (RecipientallContainer) datas.getNext();
						previousRPCDesignation = new RPCDesignation(container.objectidroot,
																	container.objecttsroot,
																	container.versionroot,
																	container.lastuseridroot,
																	container.validfrom,
																	container.validuntil,
																	container.recipientkey,
																	container.longdescription );

					}
					
					// With no recipient rows, the empty list is returned.
					if (previousRPCDesignation == null ) return result;
					
					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (RecipientallContainer) datas.getNext();
						rpcDesignation = new RPCDesignation(container.objectidroot,
															container.objecttsroot,
															container.versionroot,
															container.lastuseridroot,
															container.validfrom,
															container.validuntil,
															container.recipientkey,
															container.longdescription );
						
						// Neuer Key
						if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
							// The previous recipient's last period becomes open-ended when the key
							// changes.
							previousRPCDesignation.mValidUntil = VDate.getDateMax();
							designations.add( previousRPCDesignation );
							previousRPCDesignation = rpcDesignation;
						
						}else{ // Gleicher Key, geaenderte Beschreibung
							
							if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)){
								// A recipient whose description changes from day 45 gets its
								// earlier description ending on day 44.
								previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
								designations.add( previousRPCDesignation );
								previousRPCDesignation = rpcDesignation;
							}
						}
				      
					}
					previousRPCDesignation.mValidUntil = VDate.getDateMax();
					designations.add(previousRPCDesignation);
					
					for (int i = 0; i < designations.size(); i++){
						rpcDesignation = designations.get(i);
						// The struct's object data comes from the first row of each merged run.
						result.add( new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,rpcDesignation.mVersion,TimestampMapper.toIdlString(rpcDesignation.mObjectts ),rpcDesignation.mLastuserid),TypeOfRPCDesignationEnum.DTE_EMPFAENGER,rpcDesignation.mKey,new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),DateMapper.toString(rpcDesignation.mValidUntil)),rpcDesignation.mDescription));
					}

					return result;
	}

	/**
	 * Same merge for value type groups, keyed by valuetypegroupkey and tagged DTE_WERTARTENGRUPPE.
	 */
	private List<RPCDesignationStruct> getValueTypeGroups(Order[] sort, Criterion filters)
	{
					RPCDesignation          rpcDesignation = null;
					RPCDesignation previousRPCDesignation = null;

					PersistencyDataSet                                     datas = daoValuetypegrouall.getDataSet(sort, filters);
					List<RPCDesignationStruct>                             result = new LinkedList<RPCDesignationStruct>();
					List< RPCDesignation >                              designations = new LinkedList<RPCDesignation>();
					ValuetypegrouallContainer container;
					
					// Nimm den ersten Eintrag
					if (datas.hasNext()){
						container = (ValuetypegrouallContainer) datas.getNext();
						previousRPCDesignation = new RPCDesignation(container.objectidroot,
																	container.objecttsroot,
																	container.versionroot,
																	container.lastuseridroot,
																	container.validfrom,
																	container.validuntil,
																	container.valuetypegroupkey,
																	container.longdescription );

					}
					
					if (previousRPCDesignation == null ) return result;
					
					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (ValuetypegrouallContainer) datas.getNext();
						rpcDesignation = new RPCDesignation(container.objectidroot,
															container.objecttsroot,
															container.versionroot,
															container.lastuseridroot,
															container.validfrom,
															container.validuntil,
															container.valuetypegroupkey,
															container.longdescription );
						
						// Neuer Key
						if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
							// A new value type group key leaves the previous group's last period
							// open-ended.
							previousRPCDesignation.mValidUntil = VDate.getDateMax();
							designations.add( previousRPCDesignation );
							previousRPCDesignation = rpcDesignation;
						
						}else{ // Gleicher Key, geaenderte Beschreibung
							
							if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)){
								// Within one value type group, a new description ends the old one
								// the day before.
								previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
								designations.add( previousRPCDesignation );
								previousRPCDesignation = rpcDesignation;
							}
						}
				      
					}
					previousRPCDesignation.mValidUntil = VDate.getDateMax();
					designations.add(previousRPCDesignation);
					
					for (int i = 0; i < designations.size(); i++){
						rpcDesignation = designations.get(i);
						// One struct is built per merged value type group period.
						result.add( new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,rpcDesignation.mVersion,TimestampMapper.toIdlString(rpcDesignation.mObjectts ),rpcDesignation.mLastuserid),TypeOfRPCDesignationEnum.DTE_WERTARTENGRUPPE,rpcDesignation.mKey,new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),DateMapper.toString(rpcDesignation.mValidUntil)),rpcDesignation.mDescription));
					}

					return result;
	}

	/**
	 * Same merge for cost centers, but over a combined key: company id, a question mark, then cost
	 * center key. The same cost center key under two companies therefore forms two separate runs,
	 * and the result is a cost center struct instead of a designation struct.
	 */
	private List<RPCCostCenterStruct> getCostCenters(Order[] sort, Criterion filters)
	{
					RPCDesignation          rpcDesignation = null;
					RPCDesignation previousRPCDesignation = null;

					PersistencyDataSet                                     datas = daoCostcenterall.getDataSet(sort, filters);
					List<RPCCostCenterStruct>                              result = new LinkedList<RPCCostCenterStruct>();
					List< RPCDesignation >                              designations = new LinkedList<RPCDesignation>();
					CostcenterallContainer container;
					
					// Nimm den ersten Eintrag
					if (datas.hasNext()){
						container = (CostcenterallContainer) datas.getNext();
						// The question mark joins the company id and cost center key into the
						// merge key; it is split again when the structs are built.
						previousRPCDesignation = new RPCDesignation(container.objectidroot,
																	container.objecttsroot,
																	container.versionroot,
																	container.lastuseridroot,
																	container.validfrom,
																	container.validuntil,
																	container.oidpcompany + "?" +container.costcenterkey,
																	container.longdescription );

					}
					
					if (previousRPCDesignation == null ) return result;
					
					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (CostcenterallContainer) datas.getNext();
						rpcDesignation = new RPCDesignation(container.objectidroot,
															container.objecttsroot,
															container.versionroot,
															container.lastuseridroot,
															container.validfrom,
															container.validuntil,
															container.oidpcompany + "?" +container.costcenterkey,
															container.longdescription );
						
						// Neuer Key
						if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
							previousRPCDesignation.mValidUntil = VDate.getDateMax();
							designations.add( previousRPCDesignation );
							previousRPCDesignation = rpcDesignation;
						
						}else{ // Gleicher Key, geaenderte Beschreibung
							
							if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)){
								// The same company and cost center key with new text ends the old
								// text the day before the new row.
								previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
								designations.add( previousRPCDesignation );
								previousRPCDesignation = rpcDesignation;
							}
						}
				      
					}
					previousRPCDesignation.mValidUntil = VDate.getDateMax();
					designations.add(previousRPCDesignation);
					
					for (int i = 0; i < designations.size(); i++){
						// indexOf finds the first question mark. Everything before it becomes the
						// company id and everything after it the cost center key. For P1?4711 the
						// struct gets P1 and 4711.
						rpcDesignation = designations.get(i);
						
						// setze voranstehenden Schlüssel als Company key, und dahinter den Costcenter key
						result.add( new RPCCostCenterStruct(new ObjectStruct(rpcDesignation.mObjectid,rpcDesignation.mVersion,TimestampMapper.toIdlString(rpcDesignation.mObjectts ),rpcDesignation.mLastuserid),
															rpcDesignation.mKey.substring(0,rpcDesignation.mKey.indexOf("?")),
															rpcDesignation.mKey.substring(rpcDesignation.mKey.indexOf("?")+1),
															new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),DateMapper.toString(rpcDesignation.mValidUntil)),
															rpcDesignation.mDescription));
					}

					return result;
	}


	/**
	 * One struct per state row, with dates, key, description and tag copied as read. Unlike the
	 * designation lists, neither periods nor consecutive equal rows are changed.
	 */
	private List<RPCStateStruct> getStates(Order[] sort, Criterion filters)
	{
					// Hole State entsprechend der Filter
					PersistencyDataSet                               datas = daoStateall.getDataSet(sort,filters);
					List<RPCStateStruct> result = new LinkedList<RPCStateStruct>();
					StateallContainer container;

					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (StateallContainer) datas.getNext();
						
						result.add( new RPCStateStruct(new ObjectStruct(container.objectidroot,container.versionroot,TimestampMapper.toIdlString(container.objecttsroot ),container.lastuseridroot),container.statekey,new TimePeriodStruct(DateMapper.toString(container.validfrom),DateMapper.toString(container.validuntil)),container.longdescription,container.statetag));
					}
					return result;
	}

	/**
	 * Groups health fund versions per root object. Within each root, consecutive rows with equal
	 * content collapse into the first of them. Each kept version is registered under its start
	 * date, and the output periods come from the root's sorted start and end dates. Rows of one
	 * root must be contiguous in the caller's sort.
	 */
	public List<RPCHealthFundStruct> getHealthFunds(Order[] sort, Criterion filters)
	{
		RPCHealthFundRoot  	 rpcHealthFundRoot = null;
		RPCHealthFundRoot previousRPChealthFundRoot = null;
		RPCHealthFundRoot         myRPChealthFundRoot = null;
		Map<String,RPCHealthFundRoot> 
	                                healthFundRoots = new HashMap<String,RPCHealthFundRoot>();
		

		RPCHealthFund  	 rpcHealthFund = null;
		RPCHealthFund previousRPChealthFund = null;

			PersistencyDataSet datas = daoHealthfundall.getDataSet(sort, filters);

			HealthfundallContainer container;

			// Über alle selektierten Krankenkassen
			while (datas.hasNext())
			{
				container = (HealthfundallContainer) datas.getNext();
				
				// A root object is built for each row only to compare it with the previous one.
				// When they differ, a new run starts and becomes the target for the following
				// rows.
				rpcHealthFundRoot = new RPCHealthFundRoot(container.objectidroot);
				
				if (!rpcHealthFundRoot.equals(previousRPChealthFundRoot)){
					previousRPChealthFundRoot = rpcHealthFundRoot;
					myRPChealthFundRoot = rpcHealthFundRoot;
					// The root object id is the map key. If one id's rows were not contiguous, the
					// id would be put again and the earlier root, with its collected versions,
					// would be replaced.
					healthFundRoots.put(container.objectidroot, myRPChealthFundRoot);
					// Resetting the previous fund guarantees that the first row of each root is
					// always kept.
					previousRPChealthFund = null;
				}
				
				// Erzeuge neue Krankenkasse
				rpcHealthFund = new RPCHealthFund(	container.objectidroot,
													container.objecttsroot,
													container.versionroot,
						                            container.lastuseridroot,
													container.validfrom,
													container.validuntil,
													container.healthfundkey,
													container.longdescription,
						                            container.stdcompanyno);
				  
			    // nur bei geaendertem Inhalt uebernehmen
			    if (!rpcHealthFund.isEqualContent(previousRPChealthFund)){
			    
			    	// Each kept version registers its start date on the root and is stored with
			    	// it. The version's own validuntil is not used below, because period ends come
			    	// from getSortedValidUntils.
			    	myRPChealthFundRoot.addValidFrom(container.validfrom);
			    	myRPChealthFundRoot.addRPChealthFund(rpcHealthFund);
			    	previousRPChealthFund = rpcHealthFund;
			    }
			}
			
			List<RPCHealthFundStruct> result = new LinkedList<RPCHealthFundStruct>();
			// HashMap key order is unspecified, so funds appear in no guaranteed order across
			// roots. Only the periods within one root follow the order set by sortValidFroms.
			Set<String>             oidHealthFundRoots = healthFundRoots.keySet();
			Iterator<String> iterator = oidHealthFundRoots.iterator();
			while(iterator.hasNext()){
				rpcHealthFundRoot = healthFundRoots.get(iterator.next());
				// Sorting must run before the two getter calls, which return the start and end
				// dates in that sorted order.
				rpcHealthFundRoot.sortValidFroms();
				Date[] validFroms =  rpcHealthFundRoot.getSortedValidFroms();
				Date[] validUntils = rpcHealthFundRoot.getSortedValidUntils();
				for(int i=0, length=validFroms.length; i<length; i++){
					// The version is looked up by its start date. The ObjectStruct takes the id
					// from the root, and version, timestamp and last user from that version.
					rpcHealthFund = rpcHealthFundRoot.getRPChealthFund(validFroms[i]);
					result.add( new RPCHealthFundStruct(new ObjectStruct(rpcHealthFundRoot.getOidHealthFund(),
																		 rpcHealthFund.mVersion,
																		 TimestampMapper.toIdlString(rpcHealthFund.mObjectts),
																		 rpcHealthFund.mLastuserid),
														rpcHealthFund.mKey,
														new TimePeriodStruct(DateMapper.toString(validFroms[i]), 
																			 DateMapper.toString(validUntils[i])),
														rpcHealthFund.mDescription,
														rpcHealthFund.mStandardCompanyNumber));
				}
			}

				return result;
	}

	/**
	 * Groups company versions per root object as getHealthFunds does, but compares versions with
	 * equals. It also ends each replaced version the day before its successor starts. The two
	 * consolidation fields are fixed at construction to false and an empty string, so every
	 * company is reported that way.
	 */
	private List<RPCCompanyStruct> getCompanys(Order[] sort, Criterion filters)
	{
		RPCCompanyRoot  	 rpcCompanyRoot = null;
		RPCCompanyRoot previousRPCcompanyRoot = null;
		RPCCompanyRoot         myRPCcompanyRoot = null;
		Map<String,RPCCompanyRoot> 
	                                companyRoots = new HashMap<String,RPCCompanyRoot>();
		

		RPCCompany  	 rpcCompany = null;
		RPCCompany previousRPCcompany = null;

		PersistencyDataSet datas = daoCompfoundall.getDataSet(sort, filters);
		CompfoundallContainer container;
		while (datas.hasNext())
		{
			container = (CompfoundallContainer) datas.getNext();
			// The new root is compared with the previous one; a different root starts a new map
			// entry and clears the previous company.
			rpcCompanyRoot = new RPCCompanyRoot(container.objectidroot);
			
			if (!rpcCompanyRoot.equals(previousRPCcompanyRoot)){
				previousRPCcompanyRoot = rpcCompanyRoot;
				myRPCcompanyRoot = rpcCompanyRoot;
				companyRoots.put(container.objectidroot, myRPCcompanyRoot);
				
				// Setze den Vorherigen auf null!
				previousRPCcompany = null;
			}
				
			// Erzeuge neuen Betrieb
			rpcCompany = new RPCCompany(container.objectidroot,
					 			        container.objecttsroot,
					 			        container.versionroot,
					 			        container.lastuseridroot,
			 				            container.validfrom,
										container.validuntil,
										container.pcompanykey,
										container.longdescription,
										container.oidfederalstate,
										container.oidworkingtime,
										false,"",container.differentcompnofa,container.differentcompnoco,
										container.street,
										container.postalcode,
										container.city,
										container.district,
										container.postcodepigeonhole,
										container.pigeonhole);
			// Vergleiche den neuen mit dem alten
			if (!rpcCompany.equals(previousRPCcompany)){
				
				// A company version that differs from the previous one registers its start date
				// and is stored under it; an equal one is dropped and the earlier version covers
				// its span.
				myRPCcompanyRoot.addValidFrom(container.validfrom);
				myRPCcompanyRoot.addRPCcompany(rpcCompany);
				if (previousRPCcompany != null){
					// Versions starting on day 1 and day 91 give the first one an mValidUntil of
					// day 90.
					previousRPCcompany.mValidUntil = DateHelper.yesterday(container.validfrom);
				}
				previousRPCcompany = rpcCompany;
			
			}	
		}
		
		List<RPCCompanyStruct> result = new LinkedList<RPCCompanyStruct>();
		// The companies come out in the unspecified order of the map keys; within one company they
		// follow the sorted start dates.
		Set<String>             oidCompanyRoots = companyRoots.keySet();
		Iterator<String> iterator = oidCompanyRoots.iterator();
		while(iterator.hasNext()){
			rpcCompanyRoot = companyRoots.get(iterator.next());
			rpcCompanyRoot.sortValidFroms();
			Date[] validFroms =  rpcCompanyRoot.getSortedValidFroms();
			Date[] validUntils = rpcCompanyRoot.getSortedValidUntils();
			for(int i=0, length=validFroms.length; i<length; i++){
				rpcCompany = rpcCompanyRoot.getRPCcompany(validFroms[i]);
				// The postal address struct receives the pigeonhole before the postal code of the
				// pigeonhole, which is the reverse of the order they were read in.
				result.add( new RPCCompanyStruct(new ObjectStruct(rpcCompanyRoot.getOidCompany(),
																	 rpcCompany.mVersion,
																	 TimestampMapper.toIdlString(rpcCompany.mObjectts),
																	 rpcCompany.mLastuserid),
													rpcCompany.mKey,
													new TimePeriodStruct(DateMapper.toString(validFroms[i]), 
																		 DateMapper.toString(validUntils[i])),
													rpcCompany.mDescription,
                            						StringMapper.toString(rpcCompany.mOidFstateRegion),
                            						StringMapper.toString(rpcCompany.mOidWorkingTime),
													rpcCompany.mIsSuperordinatedForConsolidation,
                                                    StringMapper.toString(rpcCompany.mOidSuperordinatedCompanyForConsolidation),
                                                    StringMapper.toString(rpcCompany.mCompanyKeyFinancialAccounting),
                                                    StringMapper.toString(rpcCompany.mCompanyKeyCosting),
                                                    new CompanyPlantPostalAddressStruct(StringMapper.toString(rpcCompany.mStreet),StringMapper.toString(rpcCompany.mPostalCode),StringMapper.toString(rpcCompany.mCity),StringMapper.toString(rpcCompany.mDistrict),
											           								 StringMapper.toString(rpcCompany.mPigeonHole),StringMapper.toString(rpcCompany.mPostalCodeOfPigeonHole))));
			}
		}
		
		return result;
	}

  /**
   * Groups plant versions per root object with the same root-and-version pattern, using a fixed
   * sort by root id and valid-from, so callers only choose the filters. Consecutive versions with
   * equal content are dropped, and the head company id is reported as the plant's company.
   */
  private List<RPCPlantStruct> getPlants(Criterion filters) {
    RPCPlantRoot rpcPlantRoot = null;
    RPCPlantRoot previousRPCplantRoot = null;
    RPCPlantRoot myRPCplantRoot = null;
    Map<String, RPCPlantRoot> plantRoots = new HashMap<>();

    RPCPlant rpcPlant = null;
    RPCPlant previousRPCplant = null;
    PersistencyContainer container;

    // This fixed order is what makes each plant's rows contiguous for the root grouping below.
    PersistencyDataSet datas = daoPlantfoundall.getDataSet(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      rpcPlantRoot = new RPCPlantRoot(((PlantfoundallContainer) container).objectidroot);
      // A plant root that differs from the previous one starts a new map entry, and the next row
      // is compared against nothing.
      if (!rpcPlantRoot.equals(previousRPCplantRoot)) {
        previousRPCplantRoot = rpcPlantRoot;
        myRPCplantRoot = rpcPlantRoot;
        plantRoots.put(((PlantfoundallContainer) container).objectidroot, myRPCplantRoot);
        previousRPCplant = null;

      }

      rpcPlant = new RPCPlant(
          ((PlantfoundallContainer) container).objectidroot,
          ((PlantfoundallContainer) container).objecttsroot,
          ((PlantfoundallContainer) container).versionroot,
          ((PlantfoundallContainer) container).lastuseridroot,
          ((PlantfoundallContainer) container).validfrom,
          ((PlantfoundallContainer) container).validuntil,

          ((PlantfoundallContainer) container).oidheadcompany,
          ((PlantfoundallContainer) container).plantkey,
          ((PlantfoundallContainer) container).longdescription,
          ((PlantfoundallContainer) container).oidfederalstate,
          ((PlantfoundallContainer) container).oidworkingtime,
          ((PlantfoundallContainer) container).street,
          ((PlantfoundallContainer) container).postalcode,
          ((PlantfoundallContainer) container).city,
          ((PlantfoundallContainer) container).district,

          ((PlantfoundallContainer) container).pcodeofpigeonhole,
          ((PlantfoundallContainer) container).pigeonhole);

      // isEqualContent decides whether a row carries a real change; an unchanged row adds neither
      // a start date nor a version.
      if (!rpcPlant.isEqualContent(previousRPCplant)) {
        myRPCplantRoot.addValidFrom(((PlantfoundallContainer) container).validfrom);
        myRPCplantRoot.addRPCplant(rpcPlant);
        previousRPCplant = rpcPlant;
      }
    }

    List<RPCPlantStruct> result = new LinkedList<>();
    Set<String> oidPlantRoots = plantRoots.keySet();
    RPCPlantStruct theStruct;
    Iterator<String> iterator = oidPlantRoots.iterator();
    while (iterator.hasNext()) {
      rpcPlantRoot = plantRoots.get(iterator.next());
      rpcPlantRoot.sortValidFroms();

      // Start and end dates are read only after sortValidFroms, so the i-th start matches the i-th
      // end.
      Date[] validFroms = rpcPlantRoot.getSortedValidFroms();
      Date[] validUntils = rpcPlantRoot.getSortedValidUntils();

      for (int i = 0, length = validFroms.length; i < length; i++) {
        rpcPlant = rpcPlantRoot.getRPCplant(validFroms[i]);

        // Ids, the address parts and the company reference pass through StringMapper.toString
        // before going into the struct.
        theStruct = new RPCPlantStruct(
            new ObjectStruct(
                rpcPlantRoot.getOidPlant(),
                rpcPlant.mVersion,
                TimestampMapper.toIdlString(rpcPlant.mObjectts),
                rpcPlant.mLastuserid),
            StringMapper.toString(rpcPlant.moidPcompany),
            rpcPlant.mKey,
            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            rpcPlant.mDescription,
            StringMapper.toString(rpcPlant.mOidFstateRegion),
            StringMapper.toString(rpcPlant.mOidWorkingTime),
            new CompanyPlantPostalAddressStruct(
                StringMapper.toString(rpcPlant.mStreet),
                StringMapper.toString(rpcPlant.mPostalCode),
                StringMapper.toString(rpcPlant.mCity),
                StringMapper.toString(rpcPlant.mDistrict),
                StringMapper.toString(rpcPlant.mPigeonHole),
                StringMapper.toString(rpcPlant.mPostalCodeOfPigeonHole)));

        result.add(theStruct);
      }
    }
    return result;
  }

  /**
   * Groups value type versions per root object like getPlants, but with the caller's sort.
   * Category and type of value type are kept raw while merging and mapped to their enums only when
   * the structs are built.
   */
  private List<RPCValueTypeStruct> getValueTypes(Order[] sort, Criterion filters) {
    RPCValueTypeRoot rpcValueTypeRoot = null;
    RPCValueTypeRoot previousRPCvalueTypeRoot = null;
    RPCValueTypeRoot myRPCvalueTypeRoot = null;
    Map<String, RPCValueTypeRoot> valueTypeRoots = new HashMap<>();

    RPCValueType rpcValueType = null;
    RPCValueType previousRPCvalueType = null;
    PersistencyContainer container;

    PersistencyDataSet datas = daoValuetypesall.getDataSet(sort, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      rpcValueTypeRoot = new RPCValueTypeRoot(((ValuetypesallContainer) container).objectidroot);
      // A different value type root starts a new entry and resets the version comparison.
      if (!rpcValueTypeRoot.equals(previousRPCvalueTypeRoot)) {
        previousRPCvalueTypeRoot = rpcValueTypeRoot;
        myRPCvalueTypeRoot = rpcValueTypeRoot;
        valueTypeRoots.put(((ValuetypesallContainer) container).objectidroot, myRPCvalueTypeRoot);
        previousRPCvalueType = null;

      }

      rpcValueType = new RPCValueType(
          ((ValuetypesallContainer) container).objectidroot,
          ((ValuetypesallContainer) container).objecttsroot,
          ((ValuetypesallContainer) container).versionroot,
          ((ValuetypesallContainer) container).lastuseridroot,
          ((ValuetypesallContainer) container).validfrom,
          ((ValuetypesallContainer) container).validuntil,

          ((ValuetypesallContainer) container).valuetypenumber,
          ((ValuetypesallContainer) container).shortdescription,
          ((ValuetypesallContainer) container).category,
          ((ValuetypesallContainer) container).typeofvaluetype,

          ((ValuetypesallContainer) container).oidvaluetypegroup,
          ((ValuetypesallContainer) container).costjournalfactor1,
          ((ValuetypesallContainer) container).costjournalresult);

      // Only value type versions whose content differs from the previous kept one are registered,
      // so runs of identical rows leave a single start date.
      if (!rpcValueType.isEqualContent(previousRPCvalueType)) {
        myRPCvalueTypeRoot.addValidFrom(((ValuetypesallContainer) container).validfrom);
        myRPCvalueTypeRoot.addRPCvalueType(rpcValueType);
        previousRPCvalueType = rpcValueType;
      }
    }

    List<RPCValueTypeStruct> result = new LinkedList<>();
    Set<String> oidValueTypeRoots = valueTypeRoots.keySet();
    RPCValueTypeStruct theStruct;
    Iterator<String> iterator = oidValueTypeRoots.iterator();
    while (iterator.hasNext()) {
      rpcValueTypeRoot = valueTypeRoots.get(iterator.next());
      rpcValueTypeRoot.sortValidFroms();

      Date[] validFroms = rpcValueTypeRoot.getSortedValidFroms();
      Date[] validUntils = rpcValueTypeRoot.getSortedValidUntils();

      for (int i = 0, length = validFroms.length; i < length; i++) {
        // The version is looked up by its start date; the cost journal factor and result go into
        // the struct unconverted.
        rpcValueType = rpcValueTypeRoot.getRPCvalueType(validFroms[i]);

        theStruct = new RPCValueTypeStruct(
            new ObjectStruct(
                rpcValueTypeRoot.getOidValueType(),
                rpcValueType.mVersion,
                TimestampMapper.toIdlString(rpcValueType.mObjectts),
                rpcValueType.mLastuserid),
            rpcValueType.mValueTypeNumber,
            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            rpcValueType.mDescription,
            CategoryEnumMapper.toCategoryEnum(rpcValueType.mCategory),
            TypeOfValueTypeEnumMapper.toTypeOfValueTypeEnum(rpcValueType.mTypeOfValueType),
            StringMapper.toString(rpcValueType.mOidValueTypeGroup),
            rpcValueType.mCostJournalFactor1,
            rpcValueType.mCostJournalResult
        );

        result.add(theStruct);
      }
    }
    return result;
  }

  /**
   * Builds company allocation periods per root object. For each allocation row it resolves the
   * assigned object's id from the column that matches the assignment criteria. It resolves the
   * account number and short description from the NL account proxy or the accounting account
   * designation. It takes the treatment of negatives from the foundation row whose validity
   * contains the allocation row's start date. Consecutive versions with equal content collapse as
   * in the other root-based builders.
   */
  private List<RPCCompanyAllocationStruct> getCompanyAllocations(String oidPcompany, String effectiveTimePoint, Order[] sort, Criterion filters) {
    // The le and ge restrictions keep foundation rows whose effective range includes
    // effectiveTimePoint, both ends inclusive. Because they are sorted by validfrom ascending,
    // findTimePeriod meets the earliest validity first.
    CompallocfdtContainer[] compallocfdtContainers = daoCompallocfdt.getRows(new Order[]{Order.asc("validfrom")},
        Restrictions.conjunction(new Criterion[]{
            Restrictions.eq("oidpcompany", oidPcompany),
            Restrictions.le("effectivefrom", effectiveTimePoint),
            Restrictions.ge("effectiveuntil", effectiveTimePoint)}));

    RPCCompanyAllocationRoot rpcCompanyAllocationRoot = null;
    RPCCompanyAllocationRoot previousRPCcompanyAllocationRoot = null;
    RPCCompanyAllocationRoot myRPCcompanyAllocationRoot = null;
    Map<String, RPCCompanyAllocationRoot> companyAllocationRoots = new HashMap<>();

    RPCCompanyAllocation rpcCompanyAllocation = null;
    RPCCompanyAllocation previousRPCcompanyAllocation = null;
    PersistencyContainer container;

    PersistencyDataSet datas = daoCompallocall.getDataSet(sort, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      rpcCompanyAllocationRoot = new RPCCompanyAllocationRoot(((CompallocallContainer) container).objectidroot);
      // A new allocation root starts a new map entry and clears the previous allocation, so the
      // first row of each allocation is always kept.
      if (!rpcCompanyAllocationRoot.equals(previousRPCcompanyAllocationRoot)) {
        previousRPCcompanyAllocationRoot = rpcCompanyAllocationRoot;
        myRPCcompanyAllocationRoot = rpcCompanyAllocationRoot;
        companyAllocationRoots.put(((CompallocallContainer) container).objectidroot, myRPCcompanyAllocationRoot);
        previousRPCcompanyAllocation = null;
      }
      // the assigned object's oid comes from the column that matches the assignment criteria
      AssignmentCriteriaEnum criteria = AssignmentCriteriaEnumMapper.toAssignmentCriteriaEnum(((CompallocallContainer) container).assignmentcriteria);
      String oidAssignment = "";
      // Values 1 to 7 each select one reference column; any other value leaves oidAssignment as an
      // empty string. Example: criteria value 4 takes oiddepartment.
      switch (criteria.value()) {
        case 1: {
          oidAssignment = ((CompallocallContainer) container).oidemployeecircle;
          break;
        }
        case 2: {
          oidAssignment = ((CompallocallContainer) container).oidcostcenter;
          break;
        }
        case 3: {
          oidAssignment = ((CompallocallContainer) container).oidcostunit;
          break;
        }
        case 4: {
          oidAssignment = ((CompallocallContainer) container).oiddepartment;
          break;
        }
        case 5: {
          oidAssignment = ((CompallocallContainer) container).oidorgunit;
          break;
        }
        case 6: {
          oidAssignment = ((CompallocallContainer) container).oidpersonincharge1;
          break;
        }
        case 7: {
          oidAssignment = ((CompallocallContainer) container).oidpersonincharge2;
          break;
        }
      }

      String accountNumber = "";
      String accountShortDescription = "";
      // The NL account proxy takes precedence over oidaccount. With neither set, the number and
      // short description stay empty strings.
      if (!StringMapper.isNullString(((CompallocallContainer) container).oidnlaccountproxy)) {
        INLAccountCompanySetting nlAccountCompanySetting = NLAccountCompanySettingFactory.getFactory().getNLAccountCompanySetting(((CompallocallContainer) container).oidnlaccountproxy);
        accountNumber = nlAccountCompanySetting.getNominalLedgerItemCode();
        accountShortDescription = nlAccountCompanySetting.getNominalLedgerAccountInterface().getShortName();
      } else if (!StringMapper.isNullString(((CompallocallContainer) container).oidaccount)) {
        // The accounting account is read as a designation of type TODE_ACCOUNTINGACCOUNT; its
        // short description comes from its active version.
        Designation account = Designation.getDesignation(((CompallocallContainer) container).oidaccount, TypeOfDesignationEnum.TODE_ACCOUNTINGACCOUNT);
        accountNumber = account.getDesignation();
        accountShortDescription = account.getActiveDesignationTP().getShortDescription();
      }

      int treatmentNegative;
      // findTimePeriod returns the first foundation row whose validity contains this row's
      // validfrom, or the last row when none does. If no foundation rows matched the query at all,
      // that fallback indexes -1 and throws ArrayIndexOutOfBoundsException, which the public
      // wrapper turns into an application exception.
      treatmentNegative = this.<CompallocfdtContainer>findTimePeriod(compallocfdtContainers, ((CompallocallContainer) container).validfrom).treatmentnegative;

      rpcCompanyAllocation = new RPCCompanyAllocation(
          ((CompallocallContainer) container).objectidroot,
          ((CompallocallContainer) container).objecttsroot,
          ((CompallocallContainer) container).versionroot,
          ((CompallocallContainer) container).lastuseridroot,
          ((CompallocallContainer) container).validfrom,
          ((CompallocallContainer) container).validuntil,

          ((CompallocallContainer) container).oidpcompany,

          ((CompallocallContainer) container).assignmentcriteria,
          oidAssignment,
          ((CompallocallContainer) container).allocationkey,

          ((CompallocallContainer) container).shortdescription,

          ((CompallocallContainer) container).accountingtext,
          ((CompallocallContainer) container).accountigsymbol,

          accountNumber,
          accountShortDescription,

          treatmentNegative);

      // The resolved account data and treatment of negatives are part of the compared content, so
      // a change in them alone starts a new version.
      if (!rpcCompanyAllocation.isEqualContent(previousRPCcompanyAllocation)) {
        myRPCcompanyAllocationRoot.addValidFrom(((CompallocallContainer) container).validfrom);
        myRPCcompanyAllocationRoot.addRPCcompanyAllocation(rpcCompanyAllocation);
        previousRPCcompanyAllocation = rpcCompanyAllocation;
      }
    }

    List<RPCCompanyAllocationStruct> result = new LinkedList<>();
    Set<String> oidCompanyAllocationRoots = companyAllocationRoots.keySet();
    RPCCompanyAllocationStruct theStruct;
    Iterator<String> iterator = oidCompanyAllocationRoots.iterator();
    while (iterator.hasNext()) {
      rpcCompanyAllocationRoot = companyAllocationRoots.get(iterator.next());
      rpcCompanyAllocationRoot.sortValidFroms();

      Date[] validFroms = rpcCompanyAllocationRoot.getSortedValidFroms();
      Date[] validUntils = rpcCompanyAllocationRoot.getSortedValidUntils();

      for (int i = 0, length = validFroms.length; i < length; i++) {
        rpcCompanyAllocation = rpcCompanyAllocationRoot.getRPCcompanyAllocation(validFroms[i]);

        // Assignment criteria, accounting symbol and treatment of negatives are stored raw and
        // mapped to enums only here.
        theStruct = new RPCCompanyAllocationStruct(
            new ObjectStruct(
                rpcCompanyAllocationRoot.getOidCompanyAllocation(),
                rpcCompanyAllocation.mVersion,
                TimestampMapper.toIdlString(rpcCompanyAllocation.mObjectts),
                rpcCompanyAllocation.mLastuserid),
            StringMapper.toString(rpcCompanyAllocation.mOidPCompany),

            AssignmentCriteriaEnumMapper.toAssignmentCriteriaEnum(rpcCompanyAllocation.mAssignmentCriteria),
            StringMapper.toString(rpcCompanyAllocation.mOidAssignment),
            StringMapper.toString(rpcCompanyAllocation.mAllocationKey),

            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            rpcCompanyAllocation.mDescription,

            StringMapper.toString(rpcCompanyAllocation.mAccountingText),
            AccountingSymbolEnumMapper.toAccountingSymbolEnum(rpcCompanyAllocation.mAccountingSymbol),

            StringMapper.toString(rpcCompanyAllocation.mAccountNumber),
            StringMapper.toString(rpcCompanyAllocation.mAccountShortDescription),

            TreatmentNegativeEnumMapper.toTreatmentNegativeEnum(rpcCompanyAllocation.mTreatmentNegative));

        result.add(theStruct);
      }
    }
    return result;
  }

  /**
   * Groups rows per pair of allocation id and value type. Consecutive equal rows of a pair
   * collapse, and each kept version ends the day before the next kept version of the same pair.
   * Output is one struct per kept version with its subtotal and accounting values.
   */
  private List<RPCValueTypeAndAllocationStruct> getValueTypeAndAllocations(Order[] sort, Criterion filters) {
    Set<RPCCompanyAllocationValueTypeRoot> companyAllocationValueTypeRoots = new HashSet<>();
    RPCCompanyAllocationValueTypeRoot currentRPCcompanyAllocationValueTypeRoot = null;

    RPCCompanyAllocationValueType rpcCompanyAllocationValueType = null;
    RPCCompanyAllocationValueType previousRPCcompanyAllocationValueType = null;
    PersistencyContainer container;

    PersistencyDataSet datas = daoCompallocextend.getDataSet(sort, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      RPCCompanyAllocationValueTypeRoot rpcCompanyAllocationValueTypeRoot = new RPCCompanyAllocationValueTypeRoot(((CompallocextendContainer) container).objectidroot,
          ((CompallocextendContainer) container).oidvaluetype);
      // A differing pair starts a new root and resets the comparison. The roots are held in a
      // HashSet, so whether a repeated pair collapses into an existing entry depends on the root's
      // equals and hashCode.
      if (!rpcCompanyAllocationValueTypeRoot.equals(currentRPCcompanyAllocationValueTypeRoot)) {
        currentRPCcompanyAllocationValueTypeRoot = rpcCompanyAllocationValueTypeRoot;
        companyAllocationValueTypeRoots.add(currentRPCcompanyAllocationValueTypeRoot);
        previousRPCcompanyAllocationValueType = null;
      }
      // Overwritten by every row of the pair, so after the loop it holds the validuntil of the
      // pair's last row in sort order.
      currentRPCcompanyAllocationValueTypeRoot.mMaxValidUntil = ((CompallocextendContainer) container).validuntil;

      rpcCompanyAllocationValueType = new RPCCompanyAllocationValueType(
          ((CompallocextendContainer) container).validfrom,
          ((CompallocextendContainer) container).validuntil,
          ((CompallocextendContainer) container).subtotal,
          ((CompallocextendContainer) container).accounting);

      // Versions here are compared with equals over start, end, subtotal and accounting as
      // constructed; an equal row adds nothing.
      if (!rpcCompanyAllocationValueType.equals(previousRPCcompanyAllocationValueType)) {
        currentRPCcompanyAllocationValueTypeRoot.addValidFrom(((CompallocextendContainer) container).validfrom);
        currentRPCcompanyAllocationValueTypeRoot.addRPCcompanyAllocationValueType(rpcCompanyAllocationValueType);
        // the previous period ends the day before the new one starts
        if (previousRPCcompanyAllocationValueType != null) {
          previousRPCcompanyAllocationValueType.mValidUntil = DateHelper.yesterday(((CompallocextendContainer) container).validfrom);
        }
        previousRPCcompanyAllocationValueType = rpcCompanyAllocationValueType;
      }
    }

    List<RPCValueTypeAndAllocationStruct> result = new LinkedList<RPCValueTypeAndAllocationStruct>();
    RPCCompanyAllocationValueType valueType;
    // HashSet iteration order is unspecified, so pairs come out in no fixed order; only the
    // periods within one pair are sorted.
    for (RPCCompanyAllocationValueTypeRoot valueTypeRoot : companyAllocationValueTypeRoots) {
      valueTypeRoot.sortValidFroms();

      java.util.Date[] validFroms = valueTypeRoot.getSortedValidFroms();
      java.util.Date[] validUntils = valueTypeRoot.getSortedValidUntils();

      for (int i = 0; i < validFroms.length; i++) {
        valueType = valueTypeRoot.getRPCcompanyAllocationValueType(validFroms[i]);

        // Allocation id and value type are taken straight from the root fields, without
        // StringMapper conversion.
        result.add(new RPCValueTypeAndAllocationStruct(
            valueTypeRoot.mOidCompAlloc,
            valueTypeRoot.mOidValueType,
            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            valueType.mSubtotal,
            valueType.mAccounting));
      }
    }

    return result;
  }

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
    RPCEmployee rpcEmployee = null;
    RPCEmployee previousRPCemployee = null;
    RPCEmployee myRPCemployee = null;
    Map<String, RPCEmployee> employees = new HashMap<String, RPCEmployee>();
    RPCMaster rpcMaster = null;
    RPCMaster previousRPCmaster = null;
    // Master rows are read first and alone decide which employees exist. Every later section skips
    // rows whose oidemployee was not put into this map.
    PersistencyDataSet datas = daoMasterall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      MasterallContainer masterAllContainer = (MasterallContainer)datas.getNext();
      rpcEmployee = new RPCEmployee(masterAllContainer.oidemployee);
      // A change of employee starts a new RPCEmployee keyed by oidemployee and resets the master
      // comparison, so each employee's first master row is always taken.
      if (!rpcEmployee.equals(previousRPCemployee)) {
        previousRPCemployee = rpcEmployee;
        myRPCemployee = rpcEmployee;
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
      // A master version that differs from the previous one adds its start date to the employee's
      // timeline and ends the previous version the day before.
      if (!rpcMaster.equals(previousRPCmaster)) {
        myRPCemployee.addValidFrom(masterAllContainer.validfrom);
        myRPCemployee.addRPCmaster(rpcMaster);
        if (previousRPCmaster != null) {
          previousRPCmaster.setValidUntil(DateHelper.yesterday(masterAllContainer.validfrom));
        }
        previousRPCmaster = rpcMaster;
      } else {
        // An equal row extends the version valid on the day before this row starts and takes over
        // this row's validuntil. Example: equal rows for days 1 to 180 and 181 to 365 leave one
        // version for days 1 to 365 and no new timeline date. The lookup needs the two rows to be
        // adjacent.
        rpcMaster = myRPCemployee.getRPCMaster(DateHelper.yesterday(masterAllContainer.validfrom));
        rpcMaster.setValidUntil(masterAllContainer.validuntil);
      }
    }

    // previousRPCemployee is cleared before each section, so the first row of the section starts a
    // new employee run; myRPCemployee is then taken from the map built by the master pass.
    previousRPCemployee = null;
    RPCEmployment rpcEmployment = null;
    RPCEmployment previousRPCemployment = null;
    datas = daoEmploymentall.getDataSet(pSortInfo, pSelectionTree);
    while (datas.hasNext()) {
      EmploymentallContainer employmentAllContainer = (EmploymentallContainer)datas.getNext();
      rpcEmployee = employees.get(employmentAllContainer.oidemployee);
      // Rows of employees without master data are ignored.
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
      // Every section adds its change dates to the same timeline, so the employee's output periods
      // split at any change in any section. A master change on day 60 and an employment change on
      // day 120 give periods starting at both days.
      if (!rpcEmployment.equals(previousRPCemployment)) {
        myRPCemployee.addValidFrom(employmentAllContainer.validfrom);
        myRPCemployee.addRPCEmployment(rpcEmployment);
        previousRPCemployment = rpcEmployment;
      } else {
        // An unchanged employment row stretches the employment version valid the day before to
        // this row's end.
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
      // An accident insurance fund version is kept when fund, class of risk or serial value differ
      // from the previous kept version.
      if (!rpcEEAccidentInsuranceFund.equals(previousRPCEEAccidentInsuranceFund)) {
        myRPCemployee.addValidFrom(eeAccidentInsuranceFundAllContainer.validfrom);
        myRPCemployee.addRPCEEAccidentInsuranceFund(rpcEEAccidentInsuranceFund);
        previousRPCEEAccidentInsuranceFund = rpcEEAccidentInsuranceFund;
      } else {
        // An unchanged accident insurance row lengthens the version valid the day before instead
        // of adding a timeline date.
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
      // A changed tax version adds its start date to the employee's timeline.
      if (!rpcTax.equals(previousRPCtax)) {
        myRPCemployee.addValidFrom(taxAllContainer.validfrom);
        myRPCemployee.addRPCTax(rpcTax);
        previousRPCtax = rpcTax;
      } else {
        // Equal tax rows merge by moving the end of the version valid the day before this row.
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
      // The two contscalev values become booleans, true when greater than zero. oidhealthfundkvdr
      // is passed both as a non-null flag and as the id itself. Calculation mode and remittance
      // are mapped to enums here, while reading, rather than when the output is built.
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
      // An insurance version that differs from the previous kept one is added with its start date.
      if (!rpcInsurance.equals(previousRPCinsurance)) {
        myRPCemployee.addValidFrom(insuranceAllContainer.validfrom);
        myRPCemployee.addRPCInsurance(rpcInsurance);
        previousRPCinsurance = rpcInsurance;
      } else {
        // Equal insurance rows extend the version valid the day before.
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
      // A changed working time or part-time setting adds a work version and a timeline date.
      if (!rpcEEWork.equals(previousRPCeeWork)) {
        myRPCemployee.addValidFrom(eeworkAllContainer.validfrom);
        myRPCemployee.addRPCEEWork(rpcEEWork);
        previousRPCeeWork = rpcEEWork;
      } else {
        // Unchanged work rows only move the end of the version valid the day before.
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
      // Analysis codes are compared with isEqualContent rather than equals, so only the ten values
      // decide whether a new version starts.
      if (!rpcEEAnalyseCode.isEqualContent(previousRPCeeAnalyseCode)) {
        myRPCemployee.addValidFrom(eeanalysecodeAllContainer.validfrom);
        myRPCemployee.addRPCEEAnalyseCode(rpcEEAnalyseCode);
        previousRPCeeAnalyseCode = rpcEEAnalyseCode;
      } else {
        // An unchanged analysis code row stretches the version valid the day before to this row's
        // end.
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
      // The implementation path is mapped to its enum while reading, so a new version starts only
      // when the mapped values differ.
      rpcEEVblu = new RPCEEVblu(eeVbluAllContainer.validfrom,
                                eeVbluAllContainer.validuntil,
                                eeVbluAllContainer.oidrecipient,
                                ImplementationPathEnumMapper.toImplementationPathEnum(eeVbluAllContainer.implemantationpath),
                                eeVbluAllContainer.dateofentry,
                                eeVbluAllContainer.eedateofwithdrawal,
                                eeVbluAllContainer.cutexemptionlimit,
                                eeVbluAllContainer.truncationofcont);
      // A changed section row adds its start date and version; an equal one extends the previous
      // version below.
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

    // Empty by default. Without a master row, a company, or an employee analysis code category,
    // every analysis code label stays an empty string.
    AnalysisCodeTable[] mAnalysisCodeTable = new AnalysisCodeTable[0];
    // The German language entry is used for all analysis code short names, whatever language the
    // caller uses.
    Language language = LanguageManager.getInstance().getLanguageByCode("de");

    // the analysis code tables are taken from the company of the last read master record
    if (rpcMaster != null) {
      // Because only one company is read, all employees in the result share one set of labels,
      // even when the filters span several companies.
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
      // Sorting the combined timeline first pairs each start date with its end date in the arrays
      // read next.
      rpcEmployee.sortValidFroms();
      validFroms = rpcEmployee.getSortedValidFroms();
      validUntils = rpcEmployee.getSortedValidUntils();
      length = validFroms.length;
      for (int i = 0; i < length; i++) {
        myValidFrom = validFroms[i];
        // Each section's version valid at the period start is looked up. Master and employment are
        // used below without null checks, so every timeline date must fall inside a master and an
        // employment version. The other sections may be absent.
        rpcMaster = rpcEmployee.getRPCMaster(myValidFrom);
        rpcEmployment = rpcEmployee.getRPCEmployment(myValidFrom);
        rpcEEAccidentInsuranceFund = rpcEmployee.getRPCEEAccidentInsuranceFund(myValidFrom);
        rpcInsurance = rpcEmployee.getRPCInsurance(myValidFrom);
        rpcTax = rpcEmployee.getRPCTax(myValidFrom);
        rpcEEWork = rpcEmployee.getRPCEEWork(myValidFrom);
        rpcEEAnalyseCode = rpcEmployee.getRPCEEAnalyseCode(myValidFrom);
        rpcEEVblu = rpcEmployee.getRPCEEVblu(myValidFrom);

        // The street is trimmed and joined to the street number with one space: Ring with trailing
        // spaces and number 5 gives Ring 5.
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

        accidentInsuranceFundKey = "";
        accidentInsuranceFundDescription = "";
        classOfRisk = "";
        corporateSector = "";
        percentage = "";
        // Accident insurance data is filled in only for a version with a fund id. The fund version
        // is chosen by effectiveTimePoint and the period start, and class of risk and serial value
        // select the risk entry.
        if ((rpcEEAccidentInsuranceFund != null) && (!StringMapper.isNullString(rpcEEAccidentInsuranceFund.mOidAccidentInsuranceFund))) {
          aifTP = getAccidentInsuranceFund(rpcEEAccidentInsuranceFund.mOidAccidentInsuranceFund, pEffectiveTimePoint, myValidFrom);
          accidentInsuranceFundKey = aifTP.getAccidentInsuranceFund().getAccidentInsuranceFundKey();
          accidentInsuranceFundDescription = aifTP.getLongDescription();
          classOfRisk = rpcEEAccidentInsuranceFund.mClassOfRisk;
          classOfRiskComplete = aifTP.getClassOfRisk(rpcEEAccidentInsuranceFund.mClassOfRisk, rpcEEAccidentInsuranceFund.mSerialNumberAlpha);
          corporateSector = classOfRiskComplete.getCorporateSector();
          percentage = BigDecimalMapper.toString(classOfRiskComplete.getPercentage());
        }

        // Employment ids pass through StringMapper.toString and dates through DateMapper.toString
        // before going into the struct.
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

        // taxStruct stays null when no tax version covers the period start; the optional wrapper
        // below then takes its default branch.
        taxStruct = null;
        if (rpcTax != null) {
          generalCommunityKey = "";
          communityDescription = "";
          // Community and tax office are resolved only for a set id; each defaults to empty key
          // and description.
          if (!StringMapper.isNullString(rpcTax.mOidCommunity)) {
            communityTP = getCommunity(rpcTax.mOidCommunity, pEffectiveTimePoint, myValidFrom);
            generalCommunityKey = communityTP.getCommunity().getGeneralCommunityKey();
            communityDescription = communityTP.getLongDescription();
          }
          taxOfficeKey = "";
          taxOfficeDescription = "";
          if (!StringMapper.isNullString(rpcTax.mOidTaxoffice)) {
            // The tax office version is read through the per-instance cache at the effective time
            // point and the period start.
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
          // The occupation key and male long description are filled only when an occupation id is
          // set.
          if (!StringMapper.isNullString(rpcInsurance.mOidOccupation)) {
            occupationTP = getOccupation(rpcInsurance.mOidOccupation, pEffectiveTimePoint, myValidFrom);
            occupationKey = occupationTP.getOccupation().getAKey();
            occupationDescription = occupationTP.getMaleLongDescription();
          }
          occupationLongKey = "";
          occupationLongDescription = "";
          if (!StringMapper.isNullString(rpcInsurance.mOidOccupationLong)) {
            occupationLongTP = getOccupationLong(rpcInsurance.mOidOccupationLong, pEffectiveTimePoint, myValidFrom);
            // The long occupation lookup is checked for a null result, so an unresolvable id
            // leaves its key and description empty.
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
          // The recipient key is looked up only for a non-null id; otherwise an empty name is
          // reported.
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
          // A label is read only where the table array is long enough. With three tables,
          // positions 0 to 2 get short names and positions 3 to 9 empty labels. The values array
          // is read at all ten indices.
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

        // Each optional section is wrapped in a holder. Its setter is called when the section
        // version exists, and __default() marks it absent otherwise.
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

        // The retroactive calculation date is derived per period from the employee id and that
        // period's journalized-until date.
        Date dateRetroactiveCalculation = CalculationBasicPersistencyManager.getDateOfReverseProjection(rpcEmployee.getOidEmployee(), rpcMaster.mJournalizedUntil);
        // The struct's period is the combined timeline slice, not the validity of any single
        // section version.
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

	/**
	 * Pair key for the part cost maps. It does not override equals or hashCode, so map keys
	 * compare by identity: each new run gets its own entry, even for equal strings.
	 */
	class TwoString {
		public String firstString;
		public String secondString;
		public TwoString(String first, String second) {
			firstString = first;
			secondString = second;
		}
	}

	/* ---------------------------------------Kostenstellenanteile */
	public List <RPCEEPartCostCenterStruct> getPartCostCenters(
		Order[] sort, Criterion filters) {

		// Collects every part cost center row per employee and cost center pair without merging.
		// The output keeps each row's own validfrom, validuntil and percentage, ordered by start
		// date within each pair.
		PartcostcentrallContainer	container;
		RPCPartCostCenterRoot		rpcPartCostCenterRoot=null;
		RPCPartCostCenterRoot		myRPCpartCostCenterRoot=null;
		Map							partCostCenterRoots = new HashMap();
		RPCPartCostCenter			rpcPartCostCenter=null;

		PersistencyDataSet datas = daoPartcostcentrall.getDataSet(sort, filters);

		while (datas.hasNext()) {
			container = (PartcostcentrallContainer) datas.getNext();
			rpcPartCostCenterRoot = new RPCPartCostCenterRoot(container.oidemployee,container.oidcostcenter);
			// A pair that differs from the current one starts a new root under a fresh TwoString
			// key. A pair that returns later, after another pair, therefore forms a second,
			// separate root rather than replacing the first.
			if (!rpcPartCostCenterRoot.equals(myRPCpartCostCenterRoot)) {
				myRPCpartCostCenterRoot = rpcPartCostCenterRoot;
				myRPCpartCostCenterRoot = rpcPartCostCenterRoot;
				partCostCenterRoots.put(new TwoString(container.oidemployee,container.oidcostcenter),myRPCpartCostCenterRoot);
			}
			// Every row is kept, even when consecutive rows carry the same percentage.
			rpcPartCostCenter = new RPCPartCostCenter(container.validfrom,container.validuntil,container.percentage);
			myRPCpartCostCenterRoot.addValidFrom(container.validfrom);
			myRPCpartCostCenterRoot.addRPCpartCostCenter(rpcPartCostCenter);
		}

		List <RPCEEPartCostCenterStruct> result = new LinkedList<RPCEEPartCostCenterStruct>();
		Set oidPartCostCenterRoots = partCostCenterRoots.keySet();
		Iterator iterator = oidPartCostCenterRoots.iterator();
		while(iterator.hasNext()) {
			// Map iteration order is unspecified, so pairs come out in no fixed order.
			rpcPartCostCenterRoot =(RPCPartCostCenterRoot)partCostCenterRoots.get(iterator.next());
			rpcPartCostCenterRoot.sortValidFroms();
			Date vFroms[] = rpcPartCostCenterRoot.getSortedValidFroms();
			int len = vFroms.length;
			for(int i=0; i<len; i++) {
				rpcPartCostCenter = rpcPartCostCenterRoot.getRPCpartCostCenter(vFroms[i]);

				// The period comes from the part's own mValidFrom and mValidUntil, not from end
				// dates derived by the root.
				result.add(new RPCEEPartCostCenterStruct(
					rpcPartCostCenterRoot.mOidEmployee, rpcPartCostCenterRoot.mOidPartCostCenter,
					new TimePeriodStruct(DateMapper.toString(rpcPartCostCenter.mValidFrom), DateMapper.toString(rpcPartCostCenter.mValidUntil)),
					BigDecimalMapper.toString(rpcPartCostCenter.mPercentage)));
			}
		}
		return result;
	}
	/* --------------------------------------/Kostenstellenanteile */


	/* -------------------------------------Kostentr\u00e4geranteile */
	public List <RPCEEPartCostUnitStruct> getPartCostUnits(
		Order[] sort, Criterion filters) {

		// Same row-per-period collection as getPartCostCenters, for employee and cost unit pairs.
		PartcostunitallContainer	container;
		RPCPartCostUnitRoot			rpcPartCostUnitRoot=null;
		RPCPartCostUnitRoot			myRPCpartCostUnitRoot=null;
		Map							partCostUnitRoots = new HashMap();
		RPCPartCostUnit				rpcPartCostUnit=null;

		PersistencyDataSet datas = daoPartcostunitall.getDataSet(sort, filters);

		while (datas.hasNext()) {
			container = (PartcostunitallContainer) datas.getNext();
			rpcPartCostUnitRoot = new RPCPartCostUnitRoot(container.oidemployee,container.oidcostunit);
			// A new employee and cost unit pair opens a fresh root keyed by a new TwoString.
			if (!rpcPartCostUnitRoot.equals(myRPCpartCostUnitRoot)) {
				myRPCpartCostUnitRoot = rpcPartCostUnitRoot;
				myRPCpartCostUnitRoot = rpcPartCostUnitRoot;
				partCostUnitRoots.put(new TwoString(container.oidemployee,container.oidcostunit),myRPCpartCostUnitRoot);
			}
			// Each cost unit row is added with its own period and percentage; nothing is merged.
			rpcPartCostUnit = new RPCPartCostUnit(container.validfrom,container.validuntil,container.percentage);
			myRPCpartCostUnitRoot.addValidFrom(container.validfrom);
			myRPCpartCostUnitRoot.addRPCpartCostUnit(rpcPartCostUnit);
		}

		List <RPCEEPartCostUnitStruct> result = new LinkedList<RPCEEPartCostUnitStruct>();
		Set oidPartCostUnitRoots = partCostUnitRoots.keySet();
		Iterator iterator = oidPartCostUnitRoots.iterator();
		while(iterator.hasNext()) {
			rpcPartCostUnitRoot =(RPCPartCostUnitRoot)partCostUnitRoots.get(iterator.next());
			rpcPartCostUnitRoot.sortValidFroms();
			Date vFroms[] = rpcPartCostUnitRoot.getSortedValidFroms();
			int len = vFroms.length;
			for(int i=0; i<len; i++) {
				rpcPartCostUnit = rpcPartCostUnitRoot.getRPCpartCostUnit(vFroms[i]);

				result.add(new RPCEEPartCostUnitStruct(
					rpcPartCostUnitRoot.mOidEmployee, rpcPartCostUnitRoot.mOidPartCostUnit,
					new TimePeriodStruct(DateMapper.toString(rpcPartCostUnit.mValidFrom), DateMapper.toString(rpcPartCostUnit.mValidUntil)),
					BigDecimalMapper.toString(rpcPartCostUnit.mPercentage)));
			}
		}
		return result;
	}
	/* ------------------------------------/Kostentr\u00e4geranteile */


	/*--------------------------------------------------Wertstellen */
	private List<RPCEEValuePositionStruct> getValuePositions(
		Order[] sort, Criterion filters) {

		ValuepositionContainer			container;

		// Value positions are copied row by row. Factors, results, percentage and perform factor
		// are converted to strings, and ids pass through StringMapper.toString.
		PersistencyDataSet datas = daoValueposition.getDataSet(sort, filters);
		List<RPCEEValuePositionStruct> result = new LinkedList<RPCEEValuePositionStruct>();

		while (datas.hasNext()) {
			container = (ValuepositionContainer) datas.getNext();
			result.add(new RPCEEValuePositionStruct(
				container.oidemployee,container.oidvaluetype,new TimePeriodStruct(DateMapper.toString(container.validfrom), DateMapper.toString(container.validuntil)),
				BigDecimalMapper.toString(container.factor1),BigDecimalMapper.toString(container.factor2),
				BigDecimalMapper.toString(container.results),
				StringMapper.toString(container.oidcostcenter),StringMapper.toString(container.oidcostunit),
				BigDecimalMapper.toString(container.percentage),BigDecimalMapper.toString(container.performfactor)));
		}
		return result;
	}
	/*-------------------------------------------------/Wertstellen */

	/*--------------------------------------------------Feiertage */
	/**
	 * Retrieves the holiday demands and their remainings for each employee holiday year.
	 * @param sort array of Order objects
	 * @param filters object of PersistencyCriterion classes added by logical instances
	 * @return List of RPCEEHolidayStruct objects
	 */
	public List <RPCEEHolidayStruct> getHolidays(
		Order[] sort, Criterion filters) throws BusinessDomainException {

		// Each holiday year row reloads its EEHolidayYearTP by object id to reach the holiday
		// demands.
		PersistencyDataSet datas = daoEeholidayyearall.getDataSet(sort, filters);
		List <RPCEEHolidayStruct> result = new LinkedList<RPCEEHolidayStruct>();

		while(datas.hasNext()) {
			EeholidayyearallContainer eeHolidayYearContainer = (EeholidayyearallContainer)datas.getNext();
			EEHolidayYearTP eeHolidayYearTP = EEHolidayYearTP.getEEHolidayYearTP(eeHolidayYearContainer.getObjectid());
			EEHolidayDemand[] eeHolidayDemands = eeHolidayYearTP.getEEHolidayDemands();

			// A holiday year without demands contributes no struct at all.
			int i, n=eeHolidayDemands.length;
			EEHolidayDemand eeHolidayDemand;
			for(i=0;i<n;++i) {
				eeHolidayDemand = eeHolidayDemands[i];
				// requireLoaded and then fillRemainings must run before the remaining values are
				// read; fillRemainings computes them over the holiday year's valid-from to
				// valid-until span.
				eeHolidayDemand.requireLoaded();
				eeHolidayDemand.fillRemainings(eeHolidayYearTP.getValidFrom(),eeHolidayYearTP.getValidUntil());

				// Year, period and expiry come from the holiday year row; the absence id and the
				// four amounts come from the demand.
				result.add(new RPCEEHolidayStruct(
					eeHolidayYearContainer.oidemployee,eeHolidayYearContainer.foryear,
					new TimePeriodStruct(DateMapper.toString(eeHolidayYearContainer.validfrom),DateMapper.toString(eeHolidayYearContainer.validuntil)),
					DateMapper.toString(eeHolidayYearContainer.expiryat),
					StringMapper.toString(eeHolidayDemand.getAbsentTime().getObjectid()),
					BigDecimalMapper.toString(eeHolidayDemand.getDemandCurrentYear()),
					BigDecimalMapper.toString(eeHolidayDemand.getDemandPreviousYear()),
					BigDecimalMapper.toString(eeHolidayDemand.getRemainingCurrentYear()),
					BigDecimalMapper.toString(eeHolidayDemand.getRemainingPreviousYear())));
			}
		}
		return result;
	}
	/*-------------------------------------------------Feiertage */



	/* Looks up the public validfrom/validuntil fields by reflection; falls back to the last container. */
	private <T extends PersistencyContainer> T findTimePeriod(T[] objects, Date timePoint) {
		// Searches by reflection, because the generic container type has no common accessor for
		// the validity fields.
		Field validfrom, validuntil;
		// The field lookup uses the array's runtime component type. getField finds only public
		// fields, inherited ones included; a missing field raises IllegalArgumentException.
		Class<?> clss = objects.getClass().getComponentType();
		try {
			validfrom = clss.getField("validfrom");
			validuntil = clss.getField("validuntil");

			for (int i = 0; i < objects.length; ++i) {
				T object = objects[i];
				// Both ends are inclusive and the first match in array order wins. A row valid
				// from day 10 to day 20 matches time points 10 and 20.
				if (DateHelper.beforeOrEqual((Date) validfrom.get(object), timePoint) && DateHelper.afterOrEqual((Date) validuntil.get(object), timePoint))
					return object;
			}
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
		// Without a match, the last element is returned. For a foundation array sorted ascending,
		// that is the latest validity.
		return objects[objects.length - 1];
	}


	/**
	 * Loads the fund once per id and instance. Any failure is printed through ExceptionMapper and
	 * yields null instead of an exception.
	 */
	private AccidentInsuranceFundTP getAccidentInsuranceFund(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			AccidentInsuranceFund aif = mAccidentInsuranceFundCache.get(objectid);
			if (aif == null) {
				aif = com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund.getAccidentInsuranceFund(objectid);
				mAccidentInsuranceFundCache.put(objectid, aif);
			}
			if (aif == null) return null;
			// The version is chosen by both time points: the effective one passed in and the
			// period start of the employee row.
			return aif.getAccidentInsuranceFundTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	/**
	 * Same cached lookup for communities; errors are printed and return null.
	 */
	private CommunityTP getCommunity(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			Community aif = mCommunityCache.get(objectid);
			if (aif == null) {
				aif = CommunityPersistencyManager.getCommunity(objectid);
				mCommunityCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getCommunityTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	/**
	 * Same cached lookup for tax offices, returning the version valid at both time points.
	 */
	private TaxOfficeTP getTaxOffice(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			TaxOffice aif = mTaxOfficeCache.get(objectid);
			if (aif == null) {
				aif = TaxOfficePersistencyManager.getTaxOffice(objectid);
				mTaxOfficeCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getTaxOfficeTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	/**
	 * Cached occupation lookup with the same printing of errors and null result.
	 */
	private OccupationTP getOccupation(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			Occupation aif = mOccupationCache.get(objectid);
			if (aif == null) {
				aif = com.dravodor.personnel.domain.global.occupation.Occupation.getOccupation(objectid);
				mOccupationCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getOccupationTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	/**
	 * Cached long occupation lookup. Its null result is the only one that getEmployees checks.
	 */
	private OccupationLongTP getOccupationLong(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			OccupationLong aif = mOccupationLongCache.get(objectid);
			if (aif == null) {
				aif = com.dravodor.personnel.domain.global.occupationlong.OccupationLong.getOccupationLong(objectid);
				mOccupationLongCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getOccupationLongTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

    /**
     * Returns the ids of a company's employees that are in calculation at effectiveTimePoint:
     * journalized strictly before it and passing isValuated. An employee journalized exactly up to
     * that time point is left out.
     */
    public String[] getRPCEmployeeInCalculation(String oidPcompany, Date effectiveTimePoint) {
        List<String> oidEmployees = new LinkedList<String>();
        Employee[] employees = getIEmployeePM().getAllEEPCompany(oidPcompany);
        for (Employee employee : employees) {
            if (DateHelper.after(effectiveTimePoint, employee.getJournalizedUntil()) && isValuated(employee)) {
                oidEmployees.add(employee.getObjectid());
            }
        }
        return oidEmployees.toArray(new String[oidEmployees.size()]);
    }

    /**
     * Single-employee form of the same test used by getRPCEmployeeInCalculation.
     */
    public boolean isEmployeeInCalculation(String oidEmployee, Date effectiveTimePoint) {
        Employee employee = getIEmployeePM().getEmployee(oidEmployee);

        if (DateHelper.after(effectiveTimePoint, employee.getJournalizedUntil()) && isValuated(employee)) return true;
        return false;
    }


    /**
     * True when the valuation state is off, or valuation is running, or a calculation is
     * scheduled; only an employee with valuation state on and neither of the other two flags
     * fails.
     */
    private boolean isValuated(Employee employee) {
        return !employee.getStateOfValuation() || employee.getInValuation() || employee.isCalculationScheduled();
    }


    /**
     * Looked up from the application context on every call rather than held in a field.
     */
    private IEmployeePersistencyManager getIEmployeePM() {
        return UtilitiesManager.getBean("employeePersistencyManager",IEmployeePersistencyManager.class);
    }


	/* ----------------------------------------SM-Spezifit\u00e4ten */
	public RPCSpecificityStruct[] getRPCSmspecificitys(Criterion filters) {
		// Specificities are copied row by row without merging; the sort fixes output order only.
		try {
			List<RPCSpecificityStruct> rpcSmspecificitys = new LinkedList<RPCSpecificityStruct>();
			rpcSmspecificitys = getSmspecificitys(
				new Order[] {Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
			return rpcSmspecificitys.toArray(new RPCSpecificityStruct[rpcSmspecificitys.size()]);
		} catch (Exception ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	public List<RPCSpecificityStruct> getSmspecificitys(Order[] sort, Criterion filters) {
		SmspecificityallContainer container;

		// Every specificity row becomes one struct, with the quality rating converted to a string.
		PersistencyDataSet datas = daoSmspecificityall.getDataSet(sort, filters);
		List<RPCSpecificityStruct> result = new LinkedList<RPCSpecificityStruct>();

		while (datas.hasNext()) {
			container = (SmspecificityallContainer) datas.getNext();

			result.add(new RPCSpecificityStruct(
				new ObjectStruct(	container.objectidroot,container.versionroot
					,TimestampMapper.toIdlString(container.objecttsroot),container.lastuseridroot),
				StringMapper.toString(container.oidcategory),StringMapper.toString(container.smspecificitykey),
				new TimePeriodStruct(DateMapper.toString(container.validfrom),DateMapper.toString(container.validuntil)),
				StringMapper.toString(container.longdescription),BigDecimalMapper.toString(container.qualityrating)));

		}
		return result;
	}
	/* --------------------------------------- SM-Spezifit\u00e4ten */


	/* ---------------------------------------SM-Eignungskriterien */
	public RPCCriterienStruct[] getRPCSmcriterions(Criterion filters) {
		// Criteria are copied row by row, ordered by root id then valid-from.
		try {
			List<RPCCriterienStruct> rpcSmcriterions = new LinkedList<RPCCriterienStruct>();
			rpcSmcriterions = getSmcriterions(
				new Order[] {Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
			return rpcSmcriterions.toArray(new RPCCriterienStruct[rpcSmcriterions.size()]);
		} catch (Exception ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	public List<RPCCriterienStruct> getSmcriterions(Order[] sort, Criterion filters) {
		SmcriterionallContainer container;

		// One struct per criterion row, with category, key and description converted by
		// StringMapper.
		PersistencyDataSet datas = daoSmcriterionall.getDataSet(sort, filters);
		List<RPCCriterienStruct> result = new LinkedList<RPCCriterienStruct>();

		while (datas.hasNext()) {
			container = (SmcriterionallContainer) datas.getNext();
			result.add(new RPCCriterienStruct(
				new ObjectStruct(	container.objectidroot,container.versionroot
					,TimestampMapper.toIdlString(container.objecttsroot),container.lastuseridroot),
				StringMapper.toString(container.oidcategory),StringMapper.toString(container.smcriterionkey),
				new TimePeriodStruct(DateMapper.toString(container.validfrom),DateMapper.toString(container.validuntil)),
				StringMapper.toString(container.longdescription)));

		}
		return result;
	}
	/* ---------------------------------------/SM-Eignungskriterien */

	public RPCEEDisabilityStruct[] getRPCEEDisabilitys(Criterion filters) {
		// Disabilities are sorted by employee, then root id, then valid-from and copied without
		// merging.
		try {
			List<RPCEEDisabilityStruct> rpcDisabilitys = new LinkedList<RPCEEDisabilityStruct>();
			rpcDisabilitys = getDisabilitys(
				new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
			return rpcDisabilitys.toArray(new RPCEEDisabilityStruct[rpcDisabilitys.size()]);
		} catch (Exception ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

    /**
     * Maps each disability row directly. Working time, person group and issuing office are
     * converted to enums; the three place values pass unconverted.
     */
    @SuppressWarnings("unchecked")
    public List<RPCEEDisabilityStruct> getDisabilitys( Order[] sort , Criterion filters ) throws BusinessDomainException {

        PersistencyDataSet datas = daoEedisabilityall.getDataSet(sort, filters);

        List<RPCEEDisabilityStruct> result = new LinkedList<RPCEEDisabilityStruct>();

        while (datas.hasNext()) {
            EedisabilityallContainer container = (EedisabilityallContainer)datas.getNext();

            result.add(
                new RPCEEDisabilityStruct(
                    container.objectidroot,
                    container.oidemployee,
                    StringMapper.toString( container.referencenoproof ),
                    new TimePeriodStruct(
                        DateMapper.toString(container.validfrom ),
                        DateMapper.toString(container.validuntil )
                    ),
                    WorkingTimeEnumMapper.toWorkingTimeEnum(container.weeklyworkingtime),
                    PersonGroupDisabilityEnumMapper.toPersonGroupDisabilityEnum(container.groupdisability),
                    OfficeEnumMapper.toOfficeEnum(container.issueofficeofproof),
                    StringMapper.toString( container.domicileoffice ),
                    StringMapper.toString( container.idcardno ),
                    container.placecollective,
                    container.placeofapprentice,
                    container.placeofparagraph
                )
            );

        }

        return result;
    }

    /**
     * Bank details are ordered by employee, then ranking number in descending order, then
     * valid-from.
     */
    public RPCEEBankDetailStruct[] getRPCEEBankDetails (Criterion filters) {
        try {
            List<RPCEEBankDetailStruct> rpcBankDetails = new LinkedList<RPCEEBankDetailStruct>();

            rpcBankDetails = getBankDetails(new Order[] {Order.asc("oidemployee"), Order.desc("rankingnumber"), Order.asc("validfrom")}, filters);

            return rpcBankDetails.toArray(new RPCEEBankDetailStruct[rpcBankDetails.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Builds one struct per employee bank detail row. It adds the employee bank's codes and the
     * company account paid from, which is either the explicit company account or the company's
     * standard account.
     */
    @SuppressWarnings("unchecked")
    public List<RPCEEBankDetailStruct> getBankDetails(
            Order[] sort,
            Criterion filters) throws BusinessDomainException {

        PersistencyDataSet datas = daoEebankdetailsall.getDataSet(sort, filters);

        List<RPCEEBankDetailStruct> result = new LinkedList<RPCEEBankDetailStruct>();

        while (datas.hasNext()) {
            EebankdetailsallContainer container = (EebankdetailsallContainer)datas.getNext();

            BankTP bankTP = null;

            // The employee bank's BIC and bank code come from the bank's active version, not one
            // dated to the row; without a bank id both stay empty.
            if (!StringMapper.isNullString(container.oidbank)) {
                Bank bank = BankPersistencyManager.getBank(container.oidbank);

                bankTP = bank.getActiveBankTP();
            }

            BankTP bankTPOfCompanyAccount = null;

            CompanyAccount companyAccount = null;
            CompanyAccountTP companyAccountTP = null;

            // An explicit company account is read at the row's effective and valid dates; its bank
            // codes again come from the bank's active version.
            if (!StringMapper.isNullString(container.oidcompanyaccount)) {
                companyAccount = CompanyAccountPersistencyManager.getCompanyAccount(container.oidcompanyaccount);

                companyAccountTP = companyAccount.getCompanyAccountTP(container.effectivefrom, container.validfrom);

                if (companyAccount.getBank() != null) {
                    bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                }
            }
            else {
                // Without an explicit account, the company's standard bank account at the row's
                // dates is used; a null result leaves all company account fields empty.
                companyAccountTP = CompanyAccount.getStandardBankAccountTP(container.oidpcompany, container.effectivefrom, container.validfrom);

                if (companyAccountTP != null) {
                    companyAccount = companyAccountTP.getCompanyAccount();
                    if (companyAccount.getBank() != null) {
                        bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                    }
                }
            }

            // The retention flags are true when amount or percentage is non-zero, or when a value
            // type id is set. The single retention value is the percentage when the amount is
            // zero, otherwise the amount. Amount 0 with percentage 10 reports the percentage;
            // amount 50 reports 50 whatever the percentage.
            result.add(
                    new RPCEEBankDetailStruct(
                            container.objectidroot,
                            container.oidemployee,
                            new TimePeriodStruct(
                                DateMapper.toString(container.validfrom),
                                DateMapper.toString(container.validuntil)
                            ),
                            ModeOfPaymentEnumMapper.toModeOfPaymentEnum(container.modeofpayment),
                            TypeOfBankTransferEnumMapper.toTypeOfBankTransferEnum(container.typeofbanktransfer),
                            container.rankingnumber,
                            bankTP == null ? "" : StringMapper.toString(bankTP.getBicCode()),
                            StringMapper.toString( container.iban ),
                            bankTP == null ? "" : StringMapper.toString(bankTP.getBankCodeNumber()),
                            StringMapper.toString( container.accountnumber ),
                            bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBicCode()),
                            companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getIban()),
                            bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBankCodeNumber()),
                            companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getAccountNumber()),
                            container.repetitionofname,
                            container.forsalary,
                            container.foranticipation,
                            !PBigDecimalMapper.isZero(container.retentionamtntpay),
                            !PBigDecimalMapper.isZero(container.retentionpercntpay),
                            !StringMapper.isNullString(container.oidvtretentionnpay),
                            PBigDecimalMapper.isZero(container.retentionamtntpay) == true
                                ? BigDecimalMapper.toString(container.retentionpercntpay)
                                : BigDecimalMapper.toString(container.retentionamtntpay),
                            StringMapper.toString( container.oidvtretentionnpay ),
                            container.deductionfromnet,
                            container.includedretroactiv
                    )
            );

        }

        return result;
    }



    /**
     * The effective and valid time points are passed through unchanged and apply to every pay
     * scale row alike.
     */
    public RPCEEScalepaymentStruct[] getRPCEEScalePayments (Criterion filters, Date effectiveTimePoint, Date validTimePoint) {
        try {
            List<RPCEEScalepaymentStruct> rpcScalepayments = new LinkedList<RPCEEScalepaymentStruct>();

            rpcScalepayments = getScalepayments(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters, effectiveTimePoint, validTimePoint );

            return rpcScalepayments.toArray(new RPCEEScalepaymentStruct[rpcScalepayments.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Resolves pay scale and pay scale group keys per row. The level and its value come from the
     * group version valid at the time points passed in, not at each row's own dates.
     */
    @SuppressWarnings("unchecked")
    public List<RPCEEScalepaymentStruct> getScalepayments(
            Order[] sort,
            Criterion filters,
            Date effectiveTimePoint,
            Date validTimePoint) throws BusinessDomainException {

        PersistencyDataSet datas = daoScalepaymentall.getDataSet(sort, filters);

        List<RPCEEScalepaymentStruct> result = new LinkedList<RPCEEScalepaymentStruct>();

        while (datas.hasNext()) {
            ScalepaymentallContainer container = (ScalepaymentallContainer)datas.getNext();

            PayScale payScale = null;

            // A missing pay scale id leaves the pay scale key empty.
            if (!StringMapper.isNullString(container.oidpayscale)) {
                payScale = PayScale.getPayScale(container.oidpayscale);
            }

            PayScaleGroup payScaleGroup = null;
            PayScaleGroupTP payScaleGroupTP = null;
            PayScaleLevel payScaleLevel = null;


            // Group, group version and level are resolved only when a group id is set; the level
            // is selected by the row's payscalelevel value.
            if (!StringMapper.isNullString(container.oidpayscalegroup)) {
                payScaleGroup = PayScaleGroup.getPayScaleGroup(container.oidpayscalegroup);
                payScaleGroupTP = payScaleGroup.getPayScaleGroupTP(effectiveTimePoint, validTimePoint);
                payScaleLevel = payScaleGroupTP.getPayScaleLevel(container.payscalelevel);
            }

            // The value type id is reported only when both a level and its value type exist;
            // otherwise it is an empty string.
            result.add(
                    new RPCEEScalepaymentStruct(
                            container.objectidroot,
                            container.oidemployee,
                            payScale == null ? "" : StringMapper.toString(payScale.getPayScaleKey()),
                            payScaleGroup == null ? "" : StringMapper.toString(payScaleGroup.getPayScaleGroupKey()),
                            container.payscalelevel,
                            new TimePeriodStruct(
                                DateMapper.toString(container.validfrom),
                                DateMapper.toString(container.validuntil)
                            ),
                            payScaleLevel == null ? "" : BigDecimalMapper.toString(payScaleLevel.getPayScaleValue()),
                            payScaleLevel == null ? "" : payScaleLevel.getValueType() == null ? "" : payScaleLevel.getValueType().getObjectid(),
                            container.january,
                            container.february,
                            container.march,
                            container.april,
                            container.may,
                            container.june,
                            container.july,
                            container.august,
                            container.september,
                            container.october,
                            container.november,
                            container.december,
                            DateMapper.toString(container.lastupgrading),
                            DateMapper.toString(container.nextupgrading)
                    )
            );

        }
        return result;
    }


    public RPCEEAbsentTimeStruct[] getRPCEEAbsentTimes (Criterion filters) {
        try {
            List<RPCEEAbsentTimeStruct> rpcAbsentTimes = new LinkedList<RPCEEAbsentTimeStruct>();

            // Absences are sorted by employee and valid-from only.
            rpcAbsentTimes = getAbsentTimes(new Order[] {Order.asc("oidemployee"), Order.asc("validfrom")}, filters );

            return rpcAbsentTimes.toArray(new RPCEEAbsentTimeStruct[rpcAbsentTimes.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }



    /**
     * Copies absence rows as employee id, absence key and the two dates; no root or version data
     * is reported.
     */
    @SuppressWarnings("unchecked")
    public List<RPCEEAbsentTimeStruct> getAbsentTimes(Order[] sort, Criterion filters) throws BusinessDomainException {

        PersistencyDataSet datas = daoEeabsenttimeall.getDataSet(sort, filters);

        List<RPCEEAbsentTimeStruct> result = new LinkedList<RPCEEAbsentTimeStruct>();

        while (datas.hasNext()) {
            EeabsenttimeallContainer container = (EeabsenttimeallContainer)datas.getNext();

            result.add(
                new RPCEEAbsentTimeStruct(
                    container.oidemployee,
                    container.absenttimekey,
                    DateMapper.toString(container.validfrom),
                    DateMapper.toString(container.validuntil)
                )
            );
        }
        return result;
    }


    public RPCEEPaymentDeductionVLStruct[] getRPCEEPaymentDeductionVLs (Criterion filters) {
        try {
            List<RPCEEPaymentDeductionVLStruct> rpcPaymentDeductionVLs = new LinkedList<RPCEEPaymentDeductionVLStruct>();

            // Payment deductions are sorted by employee, root id and valid-from.
            rpcPaymentDeductionVLs = getrpcPaymentDeductionVLs(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);

            return rpcPaymentDeductionVLs.toArray(new RPCEEPaymentDeductionVLStruct[rpcPaymentDeductionVLs.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Builds one struct per payment deduction row. Values from a referenced recipient override the
     * row's own payee data, and the company account is resolved as in getBankDetails.
     */
    @SuppressWarnings("unchecked")
    public List<RPCEEPaymentDeductionVLStruct> getrpcPaymentDeductionVLs( Order[] sort , Criterion filters ) throws BusinessDomainException {

        PersistencyDataSet datas = daoPaydeductionall.getDataSet(sort, filters);

        List<RPCEEPaymentDeductionVLStruct> result = new LinkedList<RPCEEPaymentDeductionVLStruct>();

        while (datas.hasNext()) {
            PaydeductionallContainer container = (PaydeductionallContainer)datas.getNext();

            // The payee name, payment mode, transfer type, IBAN, account number and transfer
            // reason start from the row and may be replaced from the recipient below.
            String recipientName = container.recipient;

            ModeOfPaymentEnum modeOfpayment = ModeOfPaymentEnumMapper.toModeOfPaymentEnum(container.modeofpayment);
            TypeOfBankTransferEnum typeOfBankTransfer = TypeOfBankTransferEnumMapper.toTypeOfBankTransferEnum(container.typeofbanktransfer);

            String iban = container.iban;
            String accountNumber = container.accountnumber;
            String reasonOfTransfer = container.reasonfortransfer;

            Recipient recipient = null;
            RecipientTP recipientTP = null;

            Bank bank = null;
            BankTP bankTP = null;

            CompanyAccount companyAccount = null;
            CompanyAccountTP companyAccountTP = null;
            BankTP bankTPOfCompanyAccount = null;

            // With a recipient, its key replaces the row's name. Payment mode and transfer type
            // are then always taken from the recipient version valid at the row's dates, even when
            // that version has no bank account.
            if (!StringMapper.isNullString(container.oidrecipient)) {
                recipient = Recipient.getRecipient(container.oidrecipient);
                recipientName = recipient.getRecipientKey();
                recipientTP = recipient.getRecipientTP(container.effectivefrom, container.validfrom);

                // Only a recipient bank account replaces the transfer reason, IBAN and account
                // number; the bank codes come from that account's bank.
                if (recipientTP.getBankAccount() != null) {
                    bank = recipientTP.getBankAccount().getBank();

                    if (bank != null) {
                        bankTP = bank.getActiveBankTP();
                    }

                    reasonOfTransfer = recipientTP.getBankAccount().getReasonForTransfer();
                    iban = recipientTP.getBankAccount().getIban();
                    accountNumber = recipientTP.getBankAccount().getAccountNumber();
                }

                modeOfpayment = recipientTP.getModeOfPaymentEnum();
                typeOfBankTransfer = recipientTP.getTypeOfBankTransfer();
            }
            else if (!StringMapper.isNullString(container.oidbank)) {
                bank = BankPersistencyManager.getBank(container.oidbank);

                bankTP = bank.getActiveBankTP();
            }

            // The company account is chosen as in getBankDetails: an explicit id first, otherwise
            // the company's standard account at the row's dates.
            if (!StringMapper.isNullString(container.oidcompanyaccount)) {
                companyAccount = CompanyAccountPersistencyManager.getCompanyAccount(container.oidcompanyaccount);

                companyAccountTP = companyAccount.getCompanyAccountTP(container.effectivefrom, container.validfrom);

                if (companyAccount.getBank() != null) {
                    bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                }
            }
            else {
                companyAccountTP = CompanyAccount.getStandardBankAccountTP(container.oidpcompany, container.effectivefrom, container.validfrom);

                if (companyAccountTP != null) {
                    companyAccount = companyAccountTP.getCompanyAccount();
                    if (companyAccount.getBank() != null) {
                        bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                    }
                }
            }

            // The struct's bank codes are empty strings wherever no bank version was found.
            result.add(
                new RPCEEPaymentDeductionVLStruct(
                    container.objectidroot,
                    container.oidemployee,
                    StringMapper.toString( container.oidvaluetype ),
                    new TimePeriodStruct(
                        DateMapper.toString(container.validfrom),
                        DateMapper.toString(container.validuntil)
                    ),
                    container.january,
                    container.february,
                    container.march,
                    container.april,
                    container.may,
                    container.june,
                    container.july,
                    container.august,
                    container.september,
                    container.october,
                    container.november,
                    container.december,
                    ModeEnumMapper.toModeEnum(container.modetype),
                    BigDecimalMapper.toString(container.amount),
                    StringMapper.toString(recipientName),
                    modeOfpayment,
                    typeOfBankTransfer,
                    bankTP == null ? "" : StringMapper.toString(bankTP.getBicCode()),
                    StringMapper.toString(iban),
                    bankTP == null ? "" : StringMapper.toString(bankTP.getBankCodeNumber()),
                    StringMapper.toString(accountNumber),
                    bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBicCode()),
                    companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getIban()),
                    bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBankCodeNumber()),
                    companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getAccountNumber()),
                    StringMapper.toString(reasonOfTransfer)
                )
            );
        }
        return result;
    }

    
    public RPCEESkillStruct[] getRPCEESkills (Criterion filters) {
        try {
            List<RPCEESkillStruct> rpcEESkills = new LinkedList<RPCEESkillStruct>();

            // Skills are sorted by employee, root id and valid-from and copied without merging.
            rpcEESkills = getrpcEESkills(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);

            return rpcEESkills.toArray(new RPCEESkillStruct[rpcEESkills.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * One struct per skill row, with category, criterion and specificity ids converted by
     * StringMapper.
     */
    @SuppressWarnings("unchecked")
    public List<RPCEESkillStruct> getrpcEESkills( Order[] sort , Criterion filters ) throws BusinessDomainException {

        PersistencyDataSet datas = daoSmeeskillall.getDataSet(sort, filters);

        List<RPCEESkillStruct> result = new LinkedList<RPCEESkillStruct>();

        while (datas.hasNext()) {
            SmeeskillallContainer container = (SmeeskillallContainer)datas.getNext();

            result.add(
                new RPCEESkillStruct(
                    container.objectidroot,
                    container.oidemployee,
                    StringMapper.toString( container.oidcategory ),
                    StringMapper.toString( container.oidsmcriterion ),
                    StringMapper.toString( container.oidsmspecificity ),
                    new TimePeriodStruct(
                        DateMapper.toString(container.validfrom),
                        DateMapper.toString(container.validuntil)
                    ),
                    StringMapper.toString( container.description ),
                    DateMapper.toString(container.lastpractice)
                )
            );
        }

        return result;
    }


    public RPCEEMaterialExpensesStruct[] getRPCEEMaterialExpenses (Criterion filters) {
        try {
            List<RPCEEMaterialExpensesStruct> rpcEEMaterialExpenses = new LinkedList<RPCEEMaterialExpensesStruct>();

            // Material expenses use the same employee, root id and valid-from ordering.
            rpcEEMaterialExpenses = getrpcEEMaterialExpenses(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);

            return rpcEEMaterialExpenses.toArray(new RPCEEMaterialExpensesStruct[rpcEEMaterialExpenses.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
  /**
   * Builds one struct per employee material expense row. The car data comes from the row's
   * EEMaterialExpensesTP; when it has no car, the car amounts become empty strings and the two car
   * flags false.
   */
  public List<RPCEEMaterialExpensesStruct> getrpcEEMaterialExpenses(Order[] sort, Criterion filters)
    throws BusinessDomainException {
    	
	  PersistencyDataSet datas = daoEematerialexpall.getDataSet(sort, filters);
	  List<RPCEEMaterialExpensesStruct> result = new LinkedList<RPCEEMaterialExpensesStruct>();
	
	  while (datas.hasNext()) {
		  EematerialexpallContainer container = (EematerialexpallContainer)datas.getNext();
	      // The version is reloaded by the row's object id for each row, so every row costs one
	      // extra domain lookup.
	      EEMaterialExpensesCar car = EEMaterialExpensesTP.getEEMaterialExpensesTP(container.getObjectid()).getCar();
	      result.add(new RPCEEMaterialExpensesStruct(container.objectidroot,
	    		container.oidemployee,
	    		StringMapper.toString(container.oidmaterialexpen),
	    		new TimePeriodStruct(DateMapper.toString(container.validfrom),
	    				DateMapper.toString(container.validuntil)),
	    		StringMapper.toString(container.identnumber),
	    		StringMapper.toString(container.serialnumber),
	    		DateMapper.toString(container.issuedate),
	    		DateMapper.toString(container.returndate),
	    		MEOwnerEnumMapper.toMEOwnerEnum(container.owner),
	    		container.privateuse,
	    		StringMapper.toString(container.description),
	    		container.monetarybenefit,
	    		car == null ? "" : BigDecimalMapper.toString(car.getListPrice()),
	    		car == null ? "" : BigDecimalMapper.toString(car.getOwnShare()),
	    		car == null ? false : car.getVehicleLog(),
	    		car == null ? "" : BigDecimalMapper.toString(car.getDistance()),
	    		car == null ? "" : BigDecimalMapper.toString(car.getCommutersTaxAllowance()),
	    		car == null ? false : car.getPercentRegulation(),
	    		car == null ? "" : car.getMonetaryBenefitValueType() == null ? "" : StringMapper.toString(car.getMonetaryBenefitValueType().getObjectid()),
	    		car == null ? "" : BigDecimalMapper.toString(car.getMonetaryBenefitContribution())));
	    }
	    return result;
  }
  public RPCEERelativeStruct[] getRPCEERelatives(Criterion filters) {
	try {
      List<RPCEERelativeStruct> rpcEERelatives = new LinkedList<RPCEERelativeStruct>();
      // Relatives are ordered by employee, root id and valid-from.
      rpcEERelatives = getrpcEERelatives(new Order[]{
                                                                Order.asc("oidemployee"),
                                                                Order.asc("objectidroot"),
                                                                Order.asc("validfrom")},
                                                                filters);
      return rpcEERelatives.toArray(new RPCEERelativeStruct[rpcEERelatives.size()]);
	}catch (Exception e){
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Copies relative rows. Degree of relationship and calculation flag become enums, and the
   * remaining values pass through unconverted or as strings.
   */
  public List<RPCEERelativeStruct> getrpcEERelatives(Order[] sort, Criterion filters)
    throws BusinessDomainException {
    	
	  PersistencyDataSet datas = daoEerelativeall.getDataSet(sort, filters);
	  List<RPCEERelativeStruct> result = new LinkedList<RPCEERelativeStruct>();
	
	  while (datas.hasNext()) {
		  EerelativeallContainer container = (EerelativeallContainer)datas.getNext();     
	      result.add(new RPCEERelativeStruct(container.objectidroot,
	    		container.oidemployee,
	    		new TimePeriodStruct(DateMapper.toString(container.validfrom),
	    				DateMapper.toString(container.validuntil)),
	    		StringMapper.toString(container.surname),
	    		StringMapper.toString(container.firstname),
	    		DegreeRelationShipEnumMapper.toDegreeRelationShipEnum(container.degreerelationship),
	    		container.sequence,
	    		DateMapper.toString(container.dateofbirth),
	    		FlagCalculationEnumMapper.toFlagCalculationEnum(container.cacalculation),
	    		DateMapper.toString(container.capaymentuntil),
	    		container.capayment,
	    		container.cacertificate,
	    		container.parentalleave));
	    }
	    return result;
  }

  public RPCEEBavStruct[] getRPCEEPensionSchemes(Criterion filters){
    try{
      List<RPCEEBavStruct> rpcEEPensionSchemes = new LinkedList<RPCEEBavStruct>();
      // Pension schemes are ordered by employee, root id and valid-from.
      rpcEEPensionSchemes = getrpcEEPensionSchemes(new Order[]{
                                                           Order.asc("oidemployee"),
                                                           Order.asc("objectidroot"),
                                                           Order.asc("validfrom")},
                                                           filters);
      return rpcEEPensionSchemes.toArray(new RPCEEBavStruct[rpcEEPensionSchemes.size()]);
	} 
    catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * One struct per pension scheme row, with implementation way and contract type mapped to enums.
   */
  public List<RPCEEBavStruct> getrpcEEPensionSchemes(Order[] sort, Criterion filters)
    throws BusinessDomainException {
	  
	  PersistencyDataSet datas = daoEepensschemeall.getDataSet(sort, filters);
	  List<RPCEEBavStruct> result = new LinkedList<RPCEEBavStruct>();
	
	  while (datas.hasNext()) {
		  EepensschemeallContainer container = (EepensschemeallContainer)datas.getNext();
		  result.add(new RPCEEBavStruct(container.objectidroot,
		     container.oidemployee,
		     ImplementationWayEnumMapper.toImplementationWayEnum(container.implementationway),
		     new TimePeriodStruct(DateMapper.toString(container.validfrom),
		    		 DateMapper.toString(container.validuntil)),
		     ContractTypeEnumMapper.toContractTypeEnum(container.contracttype),
		     DateMapper.toString(container.dateofentry),
		     DateMapper.toString(container.dateofwithdrawal)));
	  }
	  return result;
  }  
	
  public RPCPlantPlaceStruct[] getRPCPlantPlaces(Criterion filters) {
    try {
      List<RPCPlantPlaceStruct> rpcPlantPlaces = new LinkedList<RPCPlantPlaceStruct>();
      // getPlantPlaces applies its own fixed sort, so only the filters are passed.
      rpcPlantPlaces = getPlantPlaces(filters);
      return rpcPlantPlaces.toArray(new RPCPlantPlaceStruct[rpcPlantPlaces.size()]);
    } 
    catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Copies plant place rows in root id then valid-from order, one struct per row, without merging
   * versions.
   */
  public List<RPCPlantPlaceStruct> getPlantPlaces(Criterion filters) {

    PersistencyDataSet datas = daoPlantplaceall.getDataSet(new Order[]
      {Order.asc("objectidroot"),
       Order.asc("validfrom")},
       filters);


    List<RPCPlantPlaceStruct> result = new LinkedList<RPCPlantPlaceStruct>();
    while (datas.hasNext() ) {
      PlantplaceallContainer container = (PlantplaceallContainer)datas.getNext();
      result.add(new RPCPlantPlaceStruct(new ObjectStruct(
        container.objectidroot,
        container.versionroot,
        TimestampMapper.toIdlString(container.objecttsroot),
        container.lastuseridroot
        ),
        StringMapper.toString(container.oidheadcompany),
        StringMapper.toString(container.oidplant),
        StringMapper.toString(container.stdcompanyno),
        new TimePeriodStruct(DateMapper.toString(container.validfrom),
                         DateMapper.toString(container.validuntil)),
        StringMapper.toString(container.shortdescription),
        StringMapper.toString(container.oidfederalstate),
        StringMapper.toString(container.postalcode),
        StringMapper.toString(container.domicile),
        DateMapper.toString(container.closingdate)));
    }
    return result;
  }

}

package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.branerix.igf.core.util.CloneUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.deuv.deuvsending.TypeOfSendingEnum;
import com.dravodor.personnel.domain.deuv.mapper.TypeOfSendingEnumMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfBeitragEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfStatusEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfBeitragEnumMapper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfStatusEnumMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.attributive.AttributiveCompany;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.SortCriteriaEnum;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportDateComparator;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.StatementOfContributionTypeEnumMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.IComphealthfunallDao;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.deuv.deuvsending.DeuvsendingContainer;
import com.dravodor.personnel.persistency.deuv.deuvsending.IDeuvsendingDao;
import com.dravodor.personnel.persistency.global.healthfundall.HealthfundallContainer;
import com.dravodor.personnel.persistency.global.healthfundall.IHealthfundallDao;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.AssessmentContainer;
import com.dravodor.personnel.persistency.global.lumpsumitaxall.LumpsumitaxallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

	private static IComphealthfunallDao daoComphealthfunall = UtilitiesManager
			.getBean("comphealthfunallDao", IComphealthfunallDao.class);

	private static IDeuvsendingDao daoDeuvsending = UtilitiesManager
			.getBean("deuvsendingDao", IDeuvsendingDao.class);
	
	private static IHealthfundallDao daoHealthfundall = UtilitiesManager
			.getBean("healthfundallDao", IHealthfundallDao.class);

	private static IPlantPersistencyManager pm = UtilitiesManager
			.getBean("plantPersistencyManager", IPlantPersistencyManager.class);

	private static ICalculationbasicDao daoCalculationbasic = UtilitiesManager
			.getBean("calculationbasicDao", ICalculationbasicDao.class);

	private static Logger LOGGER = LoggerFactory.getLogger(StatementOfContributionReportDataSource.class.getName());

	/**
	 * All reports has functions in common.<br>
	 * Use the <b>reportHelper</b> for all these common needed functions.
	 */
	private final ReportHelper mReportHelper = UtilitiesManager
			.getBean("reportHelper", ReportHelper.class);


	protected boolean FIELD_kk_unterschrift = false;

	protected boolean mGoExit = false;

	/**
	 * true if way trough Zeitsteuerungsmodul, else false
	 */
	protected boolean mBeitragssollermittlungVormonat = false;


	// header
	protected String Temp_FIELD_firma_bezeichnung = "";

	protected String Temp_FIELD_betriebsstaette_bezeichnung = "";

	protected String Temp_FIELD_kk_bezeichnung = "";

	protected String Temp_FIELD_oidHealthfund = "";

	protected String Temp_FIELD_kk_taxcode = "";


	protected String Temp_FIELD_zeitraumvon = "";

	protected String Temp_FIELD_zeitraumbis = "";

	protected String Temp_FIELD_field_fortsetzung = "";


	protected String Temp_FIELD_firma_nr = "";

	protected String Temp_FIELD_firma_betriebs_nr = "";

	protected String Temp_FIELD_betriebsstaette_nr = "";

	protected String Temp_FIELD_betriebsstaette_steuernummer = "";

	protected String Temp_FIELD_betriebsstaette_betriebs_nr = "";

	protected String Temp_FIELD_kk_nr = "";

	protected String Temp_FIELD_kk_str_nr = "";

	protected String Temp_FIELD_kk_plz_ort = "";

	protected String Temp_FIELD_kk_betriebs_nr = "";

	protected String Temp_FIELD_AG_str_nr = "";

	protected String Temp_FIELD_AG_plz_ort = "";

	protected String Temp_FIELD_AG_land = "";

	protected String Temp_FIELD_AG_beitragskontonummer = "";

	protected String Temp_FIELD_AG_Key = "";

	protected String Temp_FIELD_firma_steuernummer = "";
	
	protected String Temp_FIELD_rk_header = "";
	
	protected String Temp_FIELD_summe_beitrag = "";

	protected String Temp_FIELD_AG_bezeichnung = "";

	// wird über gesamten Report besetzt (Betriebsslevel ermittelt)
	protected String mAG_Betriebsnummer = "";

	protected String Temp_FIELD_AG_steuernummer = "";


	/**
	 * if the settings for the report are set to pro Company, instead of pro plant, the
	 * legarea will be overridden by the oidplant in EFR
	 */
	private boolean mStatementOfContributionProCompany = false;

	// kv
	protected BigDecimal f_summe_kv_1000_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_entgelt = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_entgelt = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_entgelt = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_entgelt = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_entgelt = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_entgelt = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_entgelt = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_entgelt = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_entgelt = BigDecimal.ZERO;
	// st
	protected BigDecimal f_summe_st_entgelt = BigDecimal.ZERO;

	// Entgelt Gesamt
	protected BigDecimal f_summe_entgelt = BigDecimal.ZERO;

	// kv
	protected BigDecimal f_summe_kv_1000_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_beitrag = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_beitrag = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_beitrag = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_beitrag = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_beitrag = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_beitrag = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_beitrag = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_beitrag = BigDecimal.ZERO;

	// st
	protected BigDecimal f_summe_st_beitrag = BigDecimal.ZERO;

	// Beitrag Gesamt
	protected BigDecimal f_summe_beitrag = BigDecimal.ZERO;

	// u1
	protected BigDecimal f_summe_u1_erstattung = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_erstattung = BigDecimal.ZERO;
	protected BigDecimal f_summe_u1_u2_erstattung = BigDecimal.ZERO;

	protected BigDecimal f_summe_kv_1000_SAG_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_SAG_beitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_frw_SAG_beitrag = BigDecimal.ZERO;

	// kv zusatzbeitrag
	protected BigDecimal f_summe_kv_zusatzbeitrag = BigDecimal.ZERO;
	// kv frw zusatzbeitrag
	protected BigDecimal f_summe_kv_frw_zusatzbeitrag = BigDecimal.ZERO;





	// kv
	protected BigDecimal f_summe_kv_1000_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_entgelt_bsvm = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_entgelt_bsvm = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_entgelt_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_entgelt_bsvm = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_entgelt_bsvm = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_entgelt_bsvm = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_entgelt_bsvm = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_entgelt_bsvm = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_entgelt_bsvm = BigDecimal.ZERO;
	// st
	protected BigDecimal f_summe_st_entgelt_bsvm = BigDecimal.ZERO;

	// Entgelt Gesamt
	protected BigDecimal f_summe_entgelt_bsvm = BigDecimal.ZERO;

	// kv
	protected BigDecimal f_summe_kv_1000_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_beitrag_bsvm = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_beitrag_bsvm = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_beitrag_bsvm = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_beitrag_bsvm = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_beitrag_bsvm = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_beitrag_bsvm = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_beitrag_bsvm = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_beitrag_bsvm = BigDecimal.ZERO;

	// st
	protected BigDecimal f_summe_st_beitrag_bsvm = BigDecimal.ZERO;

	// u1
	protected BigDecimal f_summe_u1_erstattung_bsvm = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_erstattung_bsvm = BigDecimal.ZERO;

	// Beitrag Gesamt
	protected BigDecimal f_summe_beitrag_bsvm = BigDecimal.ZERO;

	protected BigDecimal f_summe_kv_1000_SAG_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_SAG_beitrag_bsvm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_frw_SAG_beitrag_bsvm = BigDecimal.ZERO;

	// kv zusatzbeitrag
	protected BigDecimal f_summe_kv_zusatzbeitrag_bsvm = BigDecimal.ZERO;
	// kv frw zusatzbeitrag
	protected BigDecimal f_summe_kv_frw_zusatzbeitrag_bsvm = BigDecimal.ZERO;






	//-------------------------- Summe(BIVM)------------------------------------
	// kv
	protected BigDecimal f_summe_kv_1000_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_entgelt_bivm = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_entgelt_bivm = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_entgelt_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_entgelt_bivm = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_entgelt_bivm = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_entgelt_bivm = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_entgelt_bivm = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_entgelt_bivm = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_entgelt_bivm = BigDecimal.ZERO;
	// st
	protected BigDecimal f_summe_st_entgelt_bivm = BigDecimal.ZERO;

	// Entgelt Gesamt
	protected BigDecimal f_summe_entgelt_bivm = BigDecimal.ZERO;

	// kv
	protected BigDecimal f_summe_kv_1000_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_beitrag_bivm = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_beitrag_bivm = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_beitrag_bivm = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_beitrag_bivm = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_beitrag_bivm = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_beitrag_bivm = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_beitrag_bivm = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_beitrag_bivm = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_beitrag_bivm = BigDecimal.ZERO;

	// st
	protected BigDecimal f_summe_st_beitrag_bivm = BigDecimal.ZERO;

	// u1
	protected BigDecimal f_summe_u1_erstattung_bivm = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_erstattung_bivm = BigDecimal.ZERO;

	// Beitrag Gesamt
	protected BigDecimal f_summe_beitrag_bivm = BigDecimal.ZERO;

	protected BigDecimal f_summe_kv_1000_SAG_beitrag_bivm = BigDecimal.ZERO;;
	protected BigDecimal f_summe_kv_3000_SAG_beitrag_bivm = BigDecimal.ZERO;;
	protected BigDecimal f_summe_kv_frw_SAG_beitrag_bivm = BigDecimal.ZERO;;

	// kv zusatzbeitrag
	protected BigDecimal f_summe_kv_zusatzbeitrag_bivm = BigDecimal.ZERO;;
	// kv frw zusatzbeitrag
	protected BigDecimal f_summe_kv_frw_zusatzbeitrag_bivm = BigDecimal.ZERO;;







	// kv
	protected BigDecimal f_summe_kv_1000_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_entgelt_sv_diff = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_entgelt_sv_diff = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_entgelt_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_entgelt_sv_diff = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_entgelt_sv_diff = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_entgelt_sv_diff = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_entgelt_sv_diff = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_entgelt_sv_diff = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_entgelt_sv_diff = BigDecimal.ZERO;
	// st
	protected BigDecimal f_summe_st_entgelt_sv_diff = BigDecimal.ZERO;

	// Entgelt Gesamt
	protected BigDecimal f_summe_entgelt_sv_diff = BigDecimal.ZERO;

	// kv
	protected BigDecimal f_summe_kv_1000_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_2000_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_6000_beitrag_sv_diff = BigDecimal.ZERO;

	// rv
	protected BigDecimal f_summe_rv_0100_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0200_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0300_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0400_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0500_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_rv_0600_beitrag_sv_diff = BigDecimal.ZERO;

	// av
	protected BigDecimal f_summe_av_0010_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0020_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_av_0050_beitrag_sv_diff = BigDecimal.ZERO;

	// pv
	protected BigDecimal f_summe_pv_0001_beitrag_sv_diff = BigDecimal.ZERO;
	// u1
	protected BigDecimal f_summe_u1_beitrag_sv_diff = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_beitrag_sv_diff = BigDecimal.ZERO;
	// kv frw
	protected BigDecimal f_summe_kv_frw_beitrag_sv_diff = BigDecimal.ZERO;
	// pv frw
	protected BigDecimal f_summe_pv_frw_beitrag_sv_diff = BigDecimal.ZERO;

	// st
	protected BigDecimal f_summe_st_beitrag_sv_diff = BigDecimal.ZERO;

	// u1
	protected BigDecimal f_summe_u1_erstattung_sv_diff = BigDecimal.ZERO;
	// u2
	protected BigDecimal f_summe_u2_erstattung_sv_diff = BigDecimal.ZERO;

	// Beitrag Gesamt
	protected BigDecimal f_summe_beitrag_sv_diff = BigDecimal.ZERO;

	protected BigDecimal f_summe_kv_1000_SAG_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_3000_SAG_beitrag_sv_diff = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_frw_SAG_beitrag_sv_diff = BigDecimal.ZERO;

	// kv zusatzbeitrag
	protected BigDecimal f_summe_kv_zusatzbeitrag_diff = BigDecimal.ZERO;

    /**
     * Data source for the statement of contribution report. Collects the employees of the
     * selected company, checks the contribution data and prepares the report beans.
     */

    /**
     * reportvalues garantees the current state of the reporting
     */
    /**
     * the ReportValues object for the report
     */
    /** an additional reportvalues to give the reportblocks more flexibility in getting the data */
    protected ReportValues mReportValues;
    protected boolean mRerun = false;
    protected final ProgressBarUpdater mProgressBar;
    /**
     * Date for which the valid Date when retro calculation
     */
    /**
     * Valid date for validation
     */
    /**
     * valid date for report
     */
    protected Date mForValidDate;
    /**
     * end date of the reporting period
     */
    /**
     * Last day of the listed month
     */
    /**
     * last date for report
     */
    protected Date mListEndDate;
    /**
     * Date for which the effective when retro calculation
     */
    /**
     * Effektive date for validation
     */
    /**
     * effective date for report
     */
    protected Date mForEffectiveDate;
    protected String mUser = "";
    /**
     * Used for informations for the company
     */
    /**
     * Foundations of the applied company
     */
    protected PCompany mPCompanyForSettings;
    protected List<StatementOfContributionHealthFundBean> mHealthFundCollection = new LinkedList<>();
    protected List<StatementOfContributionTaxBean> mTaxCollection = new LinkedList<>();
    /**
     * first date of the reporting period
     */
    /**
     * First day of the listed month
     */
    protected Date mListFirstDate;
    /**
     * enum object holding type of the sod report
     */
    protected StatementOfContributionTypeEnum typeOfStatementReportEnum;
    protected boolean mPayment = false;
    /**
     * List of all employee from the report
     */
    protected EmployeeForReport[] mEmployees;
    /*
     * Hilfes KZ's, über die Zustand im lesen eines SCTypeBDBeans vorgangs wird gehalten
     */
    protected Iterator<StatementOfContributionTypeBDBean> mStatementOfContributionTypeBDBeanIt;
    protected StatementOfContributionTypeBDBean mSOCTypeBDBean;
    /**
     * Used to filter only one company
     */
    protected String mOidPCompany;
    /**
     * This attribute must be set when the report is used for a
     * consolidation company.
     *
     */
    protected boolean mIsConsolidation;
    protected BigDecimal f_summe_kv_frw_zusatzbeitrag_diff = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_1000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_2000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_3000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_6000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0100_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0200_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0300_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0400_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0500_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0600_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_av_0010_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_av_0020_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_av_0050_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_pv_0001_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u1_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u2_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_frw_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_pv_frw_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_st_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_entgelt_bs = BigDecimal.ZERO;
    protected  BigDecimal f_summe_kv_1000_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_2000_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_6000_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0100_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0200_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0300_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0400_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0500_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0600_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0010_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0020_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0050_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_0001_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_frw_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_st_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u1_erstattung_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u2_erstattung_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_1000_SAG_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_3000_SAG_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_frw_SAG_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_zusatzbeitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_zusatzbeitrag_bs = BigDecimal.ZERO;
    // parameter die mit gereicht werden müssen
    protected String mStaticText_internalUse = "";
    protected String mVersion;
    private List<String> mNoInsuranceDataErrorList;
    /** Used company */
    protected PCompany mPCompany;
    /**
     * Companies used for the health fund assignments
     */
    private String[] mUsedOidPCompanies;
    /**
     * Long description of the company
     */
    private String mPCompanyLongDescription;
    private final AllCallback callback;
    /**
     * Date from which the data is calculated
     */
    /**
     * Attribute <b>mCalculationStartDate</b> for start date calculation
     */
    /**
     * calculation start date used for retroactive corrections
     */
    protected Date mCalculationStartDate;
    private Date mKleinsteRueckrechnungsmonatKrankenkasse;
    private String mMinijobZentraleDescription = "";
    private String mMinijobZDesBetriebsnummer = "";
    protected String mMinijobZentraleDescriptionSpace = "";
    protected String mMinijobZDesBetriebsnummerSpace = "";
    /**
     * Health Fund "Minijobzentrale" oid
     */
    /** oid of the Minijobzentrale for this customer depending on oidpcompany */
    protected String mMinijobZentraleOidHealthFund = "";
    /**
     * contains the standardcompanynumber of BuGfw of the healthfund for minijobzentrale.
     */
    protected String mMinijobZentraleNumber = "";
    /**
     * selected healthfund from the print filterscreen
     */
    private String mFFSOidHealthFund = "";
    /**
     * description of the selected healthfund
     */
    private String mSelHFDes = "";
    private final Map<String, HealthFundTP> mHealthFundTPMap = new HashMap<>();
    private final Map<String, String> mStandardCompanyNumberMap = new HashMap<>();
    private Map<String, List<AssessmentContainer>> mAssessmentMap  = new HashMap<>();
    private final Map<String, AssignmentPCompanyHealthFund> mCompHealthfundMap = new HashMap<>();
    private final Map<String, AssignmentPCompanyHealthFundTP> mCompHealthfundTPMap = new HashMap<>();
    private List<ComphealthfunallContainer> mCompHealthFundAllList = new LinkedList<>();
    private final Map<String, BigDecimal> mGleitzoneObergrenzenHM = new HashMap<>();
    protected AssignmentPCompanyHealthFundTP mAPCHFTP;
    protected StatementOfContributionTypeBDBean mSOCTypeBDBeanNext;
    private String FIELD_seitenwechsel = "Seitenwechesl_1";
    protected List<StatementOfContributionHealthFundAssessmentBean> mHealthFundAssessmentCollection = new LinkedList<>();
    protected List<StatementOfContributionGlobalSocialInsuranceBean> mGlobalSocialInsuranceCollection = new LinkedList<>();
    /*
     * Kollektionen der Bewegungsdaten
     */
    private final List<StatementOfContributionTypeBean> mTypeInsuredCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeLowIncomeEarnerInsuredCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageMIT_VERZICHTCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageNUR_AVCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeInsignificatnEmploymentCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeVoluntaryInsuranceCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeLibleAssessmentCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeInsGUmlageCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeExemptFromCompulsaryInsuranceCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeNoIncomeEmployeeCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeKUGCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeVortragBeitragsdifferenzCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeAltersteilzeittCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaNUR_AVCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFiktive100AGCollection = new LinkedList<>();
    private final List<StatementOfContributionSummBean> mSummCollection = new LinkedList<>();
    /*
     * Summenbean Kollectionen
     */
    private final StatementOfContributionTotalSumBean mTotalSumBean = new StatementOfContributionTotalSumBean();
    private final List<SOCHealthFundsSubReportBean> mSOCHealthFundsSubReportCollection = new LinkedList<>();
    private BigDecimal mSOCHealthFundsSummeBSVMBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBIVMBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBSBIDifferenzBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBSAktuellBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeGesamtBeitrag = BigDecimal.ZERO;
    /*
     * seitenzählerung der reports intern
     */
    private int FIELD_seitenzahl_int;
    private final Map<String, String> mEmployeeCorrectionMap = new HashMap<>();
    private boolean mWithCorrection = true;
    /**
     * if only the current months report is desired
     */
    private boolean mOnlyCurrentMonth = false;
    /**
     * The <b>mEmployerBean</b> resolves the employer data.<br>
     * <br>
     * Used values <b>oidPCompany</b>, <b>oidPlant</b>, <b>oidEmployee</b>
     * <b>effectiveDate</b> and <b>validDate</b>, then
     * <b>createEmployerBean()</b> is called.
     */
    /**
     * bean to get employer informations
     */
    protected EmployerBean mEmployerBean = UtilitiesManager.getBean("employerBean", EmployerBean.class);
    private EmployeeForReportGenerator generator;
    private int mCountIterations;
    private ReportSortStruct[] mSorts;
    private final boolean mIgnoreErrors;

    public StatementOfContributionReportDataSource(AllCallback callback,
                                                   ISpecialAccessPersistencyContext specialAccessPersistencyContext,
                                                   ReportFirstFilterStruct firstFilter,
                                                   ReportSecondFilterStruct[] secondFilters,
                                                   ReportThirdFilterStruct thirdFilter,
                                                   ReportSortStruct[] sorts,
                                                   Date forEffectiveDate,
                                                   Date forValidDate,
                                                   boolean payment,
                                                   boolean withCorrection,
                                                   boolean isTransfer,
                                                   StatementOfContributionTypeEnum typeOfStatementReport,
                                                   boolean rerun,
                                                   List<String> errorList,
                                                   ProgressBarUpdater progressBar)
            throws BusinessDomainException, PutDataException {
        this.mRerun = rerun;
        this.callback = callback;
        this.mProgressBar = progressBar;
        mIgnoreErrors = false;
        startWorking(callback, specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter,
                sorts, forEffectiveDate, forValidDate, payment, withCorrection, isTransfer, typeOfStatementReport, errorList, false);
    }

    public StatementOfContributionReportDataSource(AllCallback callback,
                                                   ISpecialAccessPersistencyContext specialAccessPersistencyContext,
                                                   ReportFirstFilterStruct firstFilter,
                                                   ReportSecondFilterStruct[] secondFilters,
                                                   ReportThirdFilterStruct thirdFilter,
                                                   ReportSortStruct[] sorts,
                                                   Date forEffectiveDate,
                                                   Date forValidDate,
                                                   boolean payment,
                                                   boolean withCorrection,
                                                   boolean isTransfer,
                                                   StatementOfContributionTypeEnum typeOfStatementReport,
                                                   List<String> errorList,
                                                   ProgressBarUpdater progressBar,
                                                   boolean isPostHealthfund,
                                                   boolean ignoreErrors)

            throws BusinessDomainException, PutDataException {
        this.callback = callback;
        this.mProgressBar = progressBar;
        mIgnoreErrors = ignoreErrors;
        startWorking(callback, specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter, sorts,
                forEffectiveDate, forValidDate, payment, withCorrection, isTransfer, typeOfStatementReport, errorList, isPostHealthfund);
    }

    private void startWorking(AllCallback callback,
                              ISpecialAccessPersistencyContext specialAccessPersistencyContext,
                              ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
                              ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts, Date forEffectiveDate,
                              Date forValidDate, boolean payment, boolean withCorrection, boolean isTransfer,
                              StatementOfContributionTypeEnum typeOfStatementReport, List<String> errorList, boolean isPostHealthfund)
            throws BusinessDomainException, PutDataException {
        List<StatementOfContributionTypeBDBean> reportTypeBeansLi;
        List<StatementOfContributionTypeBDBean> reportTypeBeansAllLi;
        this.mUser = getUserID();
        this.mSorts = sorts;
        this.mVersion = Version.getVersion();
        this.mPayment = payment;
        this.typeOfStatementReportEnum = typeOfStatementReport;
        this.mNoInsuranceDataErrorList = new LinkedList<>();
        this.mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
        this.mForValidDate = DateHelper.getLastDayOfMonth(forValidDate);
        this.mWithCorrection = withCorrection;
        this.mListFirstDate = DateHelper.getFirstDayOfMonth(mForValidDate);
        this.mListEndDate = DateHelper.getLastDayOfMonth(mForValidDate);
        this.mReportValues = new ReportValues();
        if(typeOfStatementReportEnum==StatementOfContributionTypeEnum.SOCT_Beitragsuebermittlung) {
            CompanySettings companySettings = mReportValues.getCompanySettings(firstFilter.oidPCompany, this.mForEffectiveDate, this.mForValidDate);
            this.mBeitragssollermittlungVormonat = companySettings.getPaymentOfContributionWithpreviousMonth();
        }
        ReportRespectValuateEnum reportRespectValuateEnum = initReportRespectValuateEnum();

        generator = new EmployeeForReportGenerator(
                specialAccessPersistencyContext,
                firstFilter,
                secondFilters,
                thirdFilter,
                sorts,
                forEffectiveDate,
                this.mListFirstDate,
                this.mListEndDate,
                errorList,
                reportRespectValuateEnum,
        mProgressBar);

        mIsConsolidation = generator.isSuperiorForConsolidation();
        mPCompany = generator.getPCompany();
        mOidPCompany = generator.getPCompany().getObjectid();
        mUsedOidPCompanies = getUsedOidPCompanies(mOidPCompany);

        mPCompanyForSettings = generator.getPCompanyForSettings();
        String oidPCompanyForSettings = generator.getPCompanyForSettings().getObjectid();
        CompanySettings companySettings = mReportValues.getCompanySettings(oidPCompanyForSettings, this.mForEffectiveDate, this.mForValidDate);
        this.mBeitragssollermittlungVormonat = companySettings.getPaymentOfContributionWithpreviousMonth();

        EmployeeForReport[] efrs = generator.getEmployeesForReport();
        if(mProgressBar!=null) {
            mProgressBar.setTotal(efrs.length);
        }
        List<EmployeeForReport> employeeList = new ArrayList<>();
        for (EmployeeForReport lEfr : efrs) {
            if (relevantForThisReport(lEfr)) {
                employeeList.add(lEfr);
            }
        }
        this.mEmployees = employeeList.toArray(new EmployeeForReport[employeeList.size()]);
        this.mStatementOfContributionProCompany = companySettings.getStatementOfContributionProCompany();

        initReportFields();

        checkBeitragssollVormonat();

        if (checkBeitragssollExistent()) {
            BusinessDomainException de = SOCRExceptionMapper.makeDEUVSendigRepairMsg();
            callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));

        }else {
            checkFirstFilterHealthFund(firstFilter);

            if (!errorList.isEmpty()) {
                String[] temp = errorList.toArray(new String[errorList.size()]);
                BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(temp);
                errorList.clear();
                if(!mIgnoreErrors) {
                    if (typeOfStatementReport == StatementOfContributionTypeEnum.SOCT_Beitragsuebermittlung) {
                        throw de;
                    } else {
                        callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
                    }
                }
            }
            if (isPostHealthfund) {
                mOnlyCurrentMonth = true;
                if (!journalizedAll(mEmployees, mForValidDate)) {
                    throw ReportExceptionMapper.makeEmployeeNotJournalized();
                }
            }
            this.mReportValues = new ReportValues();
            reportTypeBeansLi = new LinkedList<>();

            getOverSteuerungsModulEmployeeBeans(reportTypeBeansLi);
            if (reportTypeBeansLi.isEmpty() && !isTransfer) {
                throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
            }

            reportTypeBeansLi = checkList(reportTypeBeansLi);

            reportTypeBeansAllLi = setForPropperEmployeeSOCBean(reportTypeBeansLi.iterator());

            this.mStatementOfContributionTypeBDBeanIt = reportTypeBeansAllLi.iterator();
            this.mCountIterations = getCountIterations(reportTypeBeansAllLi);
            if (LOGGER.isDebugEnabled()) {
                while (mStatementOfContributionTypeBDBeanIt.hasNext()) {
                    mSOCTypeBDBeanNext = mStatementOfContributionTypeBDBeanIt.next();
                    mSOCTypeBDBeanNext.printBeanValues();
                    LOGGER.debug("++++++++++++++++++++++++++++++++++++++++++++++");
                }
                mStatementOfContributionTypeBDBeanIt = reportTypeBeansAllLi.iterator();
            }
            if (mStatementOfContributionTypeBDBeanIt.hasNext()) {
                mSOCTypeBDBeanNext = mStatementOfContributionTypeBDBeanIt.next();
                mKleinsteRueckrechnungsmonatKrankenkasse = mSOCTypeBDBeanNext.getValidFromDate();
            }
            buildReportHeaderSubreportTaxCollection();
        }
    }
    private ReportRespectValuateEnum initReportRespectValuateEnum() {
        ReportRespectValuateEnum reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck;
        switch (typeOfStatementReportEnum.value()) {
            case 0:
                reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt;
                break;
            case 1:
                reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck;
                break;
            case 2:
                reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt;
                break;
            case 3:
                reportRespectValuateEnum = mBeitragssollermittlungVormonat
                        ? ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt
                        : ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck;

                break;
            default:
                break;
        }
        return reportRespectValuateEnum;
    }

    /**
     * Builds the data rows for the statement of contribution report.
     */

    private void checkBeitragssollVormonat() throws BusinessDomainException {
        if (!mBeitragssollermittlungVormonat
                && typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_VorschauBeitragssollAufBasisVormonat) {
            throw SOCRExceptionMapper.makeNoCombinedSelectionVorschauAusBaisVMWithoutFlag();
        }
    }

    private void checkFirstFilterHealthFund(ReportFirstFilterStruct firstFilter)
            throws BusinessDomainException {
        if (firstFilter != null && !StringMapper.isNullString(firstFilter.oidHealthFund)) {
            mFFSOidHealthFund = firstFilter.oidHealthFund;
            HealthFundTP hFTP = getHealthFundTP(mFFSOidHealthFund, mForEffectiveDate, mForValidDate);
            if (hFTP == null) {
                throw SOCRExceptionMapper.makeNoHealthfundExistent();
            } else {
                mSelHFDes = hFTP.getShortDescription();
                if (StringMapper.isNullString(mSelHFDes)) {
                    throw SOCRExceptionMapper.makeNoHealthfundShortDescriptionExistent();
                }
                if (StringMapper.isNullString(hFTP.getStandardCompanyNumber())) {
                    throw SOCRExceptionMapper.makeNoHealthfundStandardCompanyNumberExistent();
                }
                mSelHFDes += hFTP.getStandardCompanyNumber();
            }
        }
    }

    protected boolean checkBeitragssollExistent() throws BusinessDomainException {
        if (typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll) {
            String message = isCompanyExsitentInDEUVSending(mUsedOidPCompanies, DateHelper.getFirstDayOfMonth(mForValidDate));
            if (message.length() > 0) {
                throw SOCRExceptionMapper.makeNoBeitragssollExistent(message);
            }
        }
        return false;
    }

    protected void setBSDescriptionTypeBDBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            Date forValidDate) {
        Iterator<StatementOfContributionTypeBDBean> reportTypeBDBeansIt = reportTypeBDBeansLi.iterator();
        while (reportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean typeBDBean = reportTypeBDBeansIt.next();
            if (!StringMapper.equal(typeBDBean.getBeitragsSollIstDescription(), "BSV")) {
                typeBDBean.setBeitragsSollIstDescription("BS ");
            }
            typeBDBean.setTypeOfBeitragEnum(TypeOfBeitragEnum.TOBE_B_SOLL);
            typeBDBean.setSortDateBSBI(forValidDate);
        }
    }

    protected void setBIDescriptionTypeBDBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            Date forValidDate) {
        Iterator<StatementOfContributionTypeBDBean> reportTypeBDBeansIt = reportTypeBDBeansLi.iterator();
        while (reportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean typeBDBean = reportTypeBDBeansIt.next();
            typeBDBean.setBeitragsSollIstDescription("BI " + ReportHelper.getMonthDescription(new VDate(forValidDate).getMonth()));
            typeBDBean.setTypeOfBeitragEnum(TypeOfBeitragEnum.TOBE_B_IST);
            typeBDBean.setSortDateBSBI(forValidDate);
        }
    }

    private String isCompanyExsitentInDEUVSending(String[] oidPCompanies, Date monatValidDate) {
        String message = "";

        Criterion filterStructs = Restrictions.conjunction(new Criterion[]{
                                Restrictions.le("DATEOFSENDING", DateMapper.toString(DateHelper.getLastDayOfMonth(monatValidDate))),
                                Restrictions.ge("DATEOFSENDING", DateMapper.toString(DateHelper.getFirstDayOfMonth(monatValidDate))),
                                Restrictions.eq("TYPEOFSENDING", TypeOfSendingEnumMapper.toString(TypeOfSendingEnum.TOSE_BEITRAGSNACHWEIS)),
                                Restrictions.in("oidpcompany", oidPCompanies)});

        List<String> deuvSendingsList = new ArrayList<>();
        DeuvsendingContainer[] deuvSendings = daoDeuvsending.getRows(null, filterStructs);
        for (DeuvsendingContainer deuvSending : deuvSendings) {
            deuvSendingsList.add(deuvSending.oidpcompany);
        }
        for (String oidPCompany : oidPCompanies) {
            if (!deuvSendingsList.contains(oidPCompany)) {
                PCompany pCompany = new PCompany(oidPCompany);
                if (message.isBlank()) {
                    message = pCompany.getActiveCompanyFoundation().getFoundations().getShortDescription();
                } else {
                    message += "\n" + pCompany.getActiveCompanyFoundation().getFoundations().getShortDescription();
                }
            }
        }
        return message;
    }

    protected void getOverSteuerungsModulEmployeeBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi)
            throws BusinessDomainException, PutDataException {
        setClassVariablesForWorking();
        Date vorMonatEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
        Date vorMonatValidDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForValidDate));
        Date vorMonatListFirstDate = DateHelper.getFirstDayOfMonth(vorMonatValidDate);
        vorMonatListFirstDate = DateHelper.before(vorMonatListFirstDate, mCalculationStartDate) ? mCalculationStartDate : vorMonatListFirstDate;
        Date vorMonatListEndDate = DateHelper.getLastDayOfMonth(vorMonatListFirstDate);


        if (typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll) {
            Date monatValidDate = DateHelper.getFirstDayOfMonth(mForValidDate);
            if (journalizedAll(mEmployees, vorMonatValidDate)) {
                if (DateHelper.between(vorMonatValidDate, vorMonatValidDate, mCalculationStartDate)) {
                    List<StatementOfContributionTypeBDBean> cfoeReportTypeBDBeansLi = new LinkedList<>();
                    getBSVMKrk(mEmployees, cfoeReportTypeBDBeansLi, vorMonatValidDate);
                    cfoeReportTypeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(cfoeReportTypeBDBeansLi);
                    reportTypeBDBeansLi.addAll(cfoeReportTypeBDBeansLi);
                }
                for (int i = 0; i < mEmployees.length; ++i) {
                    EmployeeForReport currentEmployee = mEmployees[i];
                    if (mProgressBar != null) {
                        mProgressBar.update();
                    }
                    List<StatementOfContributionTypeBDBean> bsvmReportTypeBDBeansLi = new LinkedList<>();
                    if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)) {
                        Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatListEndDate);
                        filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), currentEmployee.getOidPCompany());
                        bsvmReportTypeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);

                        bsvmReportTypeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(bsvmReportTypeBDBeansLi);
                        bsvmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bsvmReportTypeBDBeansLi);
                        List<StatementOfContributionTypeBDBean> bivmReportTypeBDBeansLi = new LinkedList<>();
                        if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)) {
                            Employee employee = mReportValues.getEmployee(currentEmployee.getOidEmployee());
                            if (DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(vorMonatListFirstDate), employee.getMinimumDateOfEntry())) {
                                getEmployeeBeansBI(bivmReportTypeBDBeansLi, currentEmployee,
                                        vorMonatEffectiveDate, vorMonatListFirstDate, vorMonatListEndDate);
                                getRueckrechnungsBeans(bivmReportTypeBDBeansLi, currentEmployee,
                                        vorMonatEffectiveDate, vorMonatValidDate, vorMonatListFirstDate, true);
                                setBIDescriptionTypeBDBeans(bivmReportTypeBDBeansLi, vorMonatValidDate);
                                bivmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bivmReportTypeBDBeansLi);
                            }
                        }
                        if (!(bsvmReportTypeBDBeansLi.isEmpty() || bivmReportTypeBDBeansLi.isEmpty())) {
                            List<StatementOfContributionTypeBDBean> bsbiVMLi = keepNotEqualBiBsVmSOCTypeBDBeans(
                                    bsvmReportTypeBDBeansLi, bivmReportTypeBDBeansLi);
                            reportTypeBDBeansLi.addAll(bsbiVMLi);
                        } else {
                            reportTypeBDBeansLi.addAll(bsvmReportTypeBDBeansLi);
                            reportTypeBDBeansLi.addAll(bivmReportTypeBDBeansLi);
                        }
                    }
                    Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(monatValidDate);
                    filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), currentEmployee.getOidPCompany());
                    List<StatementOfContributionTypeBDBean> typeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);
                    if (mBeitragssollermittlungVormonat) {
                        setLfdBSVFromInsuranceDues(typeBDBeansLi);
                    }
                    typeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(typeBDBeansLi);
                    reportTypeBDBeansLi.addAll(typeBDBeansLi);
                }
            } else {
                throw SOCRExceptionMapper.makeEmployeeNotJournalizedLastMonth();
            }
        } else {
            if (DateHelper.between(vorMonatValidDate, vorMonatValidDate, mCalculationStartDate)
                    && !mOnlyCurrentMonth) {
                getBSVMKrk(mEmployees, reportTypeBDBeansLi, vorMonatValidDate);
            }
            for (int i = 0; i < mEmployees.length; ++i) {
                EmployeeForReport currentEmployee = mEmployees[i];
                if (mProgressBar != null) {
                    mProgressBar.update();
                }
                if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)
                        && !mOnlyCurrentMonth) {
                    Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatListEndDate);
                    filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), currentEmployee.getOidPCompany());
                    List<StatementOfContributionTypeBDBean> bsvmReportTypeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);

                    bsvmReportTypeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(bsvmReportTypeBDBeansLi);
                    bsvmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bsvmReportTypeBDBeansLi);
                    Employee employee = mReportValues.getEmployee(currentEmployee.getOidEmployee());
                    if (DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(vorMonatListFirstDate), employee.getMinimumDateOfEntry())) {
                        List<StatementOfContributionTypeBDBean> bivmReportTypeBDBeansLi = new LinkedList<>();
                        getEmployeeBeansBI(bivmReportTypeBDBeansLi, currentEmployee,
                                vorMonatEffectiveDate, vorMonatListFirstDate, vorMonatListEndDate);
                        getRueckrechnungsBeans(bivmReportTypeBDBeansLi, currentEmployee,
                                vorMonatEffectiveDate, vorMonatValidDate, vorMonatListFirstDate, true);
                        setBIDescriptionTypeBDBeans(bivmReportTypeBDBeansLi, vorMonatValidDate);
                        bivmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bivmReportTypeBDBeansLi);
                        List<StatementOfContributionTypeBDBean> bsbiVMLi = keepNotEqualBiBsVmSOCTypeBDBeans(
                                bsvmReportTypeBDBeansLi, bivmReportTypeBDBeansLi);
                        reportTypeBDBeansLi.addAll(bsbiVMLi);
                    }
                }
                List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi = new LinkedList<>();
                if (mBeitragssollermittlungVormonat
                        && typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_VorschauBeitragssollAufBasisVormonat
                        && DateHelper.before(currentEmployee.getDateOfEntry(), mListFirstDate)) {
                    managePaymentOfContributionWithPreviousMonth(aktualMonthReportTypeBDBeansLi, currentEmployee);
                } else {
                    getEmployeeBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                            mForEffectiveDate, mListFirstDate, mListEndDate, false);
                    getRueckrechnungsBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                            mForEffectiveDate, mForValidDate, mListFirstDate, false);
                }
                setBSDescriptionTypeBDBeans(aktualMonthReportTypeBDBeansLi, mForValidDate);
                reportTypeBDBeansLi.addAll(keepNotEqualStornoNeuSOCTypeBDBeans(aktualMonthReportTypeBDBeansLi));
            }
        }
    }

    protected void managePaymentOfContributionWithPreviousMonth(List<StatementOfContributionTypeBDBean> beansList,
            EmployeeForReport currentEmployee) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi = new LinkedList<>();
        if (DateHelper.beforeOrEqual(currentEmployee.getDateOfEntry(), mListEndDate)
                && (currentEmployee.getDateOfWithDrawal() == null
                || DateHelper.beforeOrEqual(mListFirstDate, currentEmployee.getDateOfWithDrawal()))) {
            getEmployeeBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                    mForEffectiveDate, mListFirstDate, mListEndDate, true);
            manageBSVBeans(beansList, aktualMonthReportTypeBDBeansLi);
        }
        aktualMonthReportTypeBDBeansLi = new LinkedList<>();
        getEmployeeBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                mForEffectiveDate, mListFirstDate, mListEndDate, false);
        includeOnlyEGABeans(beansList, aktualMonthReportTypeBDBeansLi);

        aktualMonthReportTypeBDBeansLi = new LinkedList<>();
        getRueckrechnungsBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                mForEffectiveDate, mForValidDate, mListFirstDate, false);
        beansList.addAll(aktualMonthReportTypeBDBeansLi);
    }

    private void setLfdBSVFromInsuranceDues(List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi) {
        Iterator<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansIt = aktualMonthReportTypeBDBeansLi.iterator();
        while (aktualMonthReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTypeBDBean = aktualMonthReportTypeBDBeansIt.next();
            if (sOCTypeBDBean.getTypeOfPaymentEnum() != TypeOfPaymentEnum.TOPE_EGA) {
                if (DateHelper.between(sOCTypeBDBean.getValidFromDate(), DateHelper.getFirstDayOfMonth(mCalculationStartDate),
                        DateHelper.getLastDayOfMonth(mCalculationStartDate))) {
                    sOCTypeBDBean.setBeitragsSollIstDescription("BS");
                }
                else {
                    sOCTypeBDBean.setBeitragsSollIstDescription("BSV");
                }
            }
        }
    }

    private void manageBSVBeans(List<StatementOfContributionTypeBDBean> beansList,
            List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi) {
        Iterator<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansIt = aktualMonthReportTypeBDBeansLi.iterator();
        while (aktualMonthReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTypeBDBean = aktualMonthReportTypeBDBeansIt.next();
            Date validFromDate = DateHelper.getLastDayOfMonth(sOCTypeBDBean.getValidFromDate());
            String month = ReportHelper.getMonthDescription(new VDate(validFromDate).getMonth());
            String year = Integer.toString(new VDate(validFromDate).getYear());
            sOCTypeBDBean.setMonat_bezeichnung(month + " / " + year);
            sOCTypeBDBean.setMonth(validFromDate);
            sOCTypeBDBean.setSortDate(validFromDate);
            sOCTypeBDBean.setBeitragsSollIstDescription("BSV");
            beansList.add(sOCTypeBDBean);
        }
    }

    private void includeOnlyEGABeans(List<StatementOfContributionTypeBDBean> beansList,
            List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi) {
        Iterator<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansIt = aktualMonthReportTypeBDBeansLi.iterator();
        while (aktualMonthReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTypeBDBean = aktualMonthReportTypeBDBeansIt.next();
            if (sOCTypeBDBean.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_EGA || sOCTypeBDBean.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_MW_SW) {
                beansList.add(sOCTypeBDBean);
            }
        }
    }

    private void getBSVMKrk(EmployeeForReport[] efrs, List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            Date vorMonatValidDate) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> bsvmKrKReportTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        Criterion filterBeitragsdifferenz = Restrictions
                .eq("typeoflist", Integer.toString(12));

        List<String> employeeList = new LinkedList<String>();
        List<String> pCompanyList = new LinkedList<String>();

        for (int i = 0; i < efrs.length; i++) {

            String oidEmployee = efrs[i].getOidEmployee();
            if (!employeeList.contains(oidEmployee)) {

                Criterion filterStructsOidEmployee = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatValidDate);
                filterStructsOidEmployee = SOCDataSourceHelper.getPCompanyFilterStructs(filterStructsOidEmployee,
                        efrs[i].getOidPCompany());
                filterStructsOidEmployee = Restrictions.and(filterStructsOidEmployee, Restrictions.eq("oidemployee", oidEmployee));
                filterStructsOidEmployee = Restrictions.and(filterStructsOidEmployee, filterBeitragsdifferenz);

                /*
                 * Fetch the beans for the employee and add into this list
                 */
                bsvmKrKReportTypeBDBeansLi.addAll(getTypeBDBeanFromInsuranceDues(filterStructsOidEmployee));

                filterStructsOidEmployee = null;

                employeeList.add(oidEmployee);
                if (!pCompanyList.contains(efrs[i].getOidPCompany())) {
                    pCompanyList.add(efrs[i].getOidPCompany());
                }
            }
        }

        Criterion filterStructsNoPersonnelNumber = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatValidDate);
        String[] oidPCompanies = new String[pCompanyList.size()];
        oidPCompanies = pCompanyList.toArray(oidPCompanies);
        filterStructsNoPersonnelNumber = SOCDataSourceHelper.getPCompanyFilterStructs(filterStructsNoPersonnelNumber,
                oidPCompanies);
        filterStructsNoPersonnelNumber = Restrictions.and(filterStructsNoPersonnelNumber, Restrictions.eq("personnelnumber", "0"));
        filterStructsNoPersonnelNumber = Restrictions.and(filterStructsNoPersonnelNumber, filterBeitragsdifferenz);

        /*
         * Fetch the beans for the insurance dues with no personnel number
         * by "Beitragsdifferenz" and add into this list
         */
        bsvmKrKReportTypeBDBeansLi.addAll(getTypeBDBeanFromInsuranceDues(filterStructsNoPersonnelNumber));

        Iterator<StatementOfContributionTypeBDBean> bsvmKrKReportTypeBDBeansIt = bsvmKrKReportTypeBDBeansLi.iterator();
        while (bsvmKrKReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTBDBean = bsvmKrKReportTypeBDBeansIt.next();
            sOCTBDBean.setBeitragsSollIstDescription("BD");

            if (StringMapper.equal("0", sOCTBDBean.getPers_nr())) {
                sOCTBDBean.setPers_nr("");
                sOCTBDBean.setPersonnelNumber("");
            }

            if (DateHelper.before(sOCTBDBean.getValidFromDate(), mCalculationStartDate)) {
                sOCTBDBean.setValidFromDate(mCalculationStartDate);
                sOCTBDBean.setValidUntilDate(mCalculationStartDate);
            }
        }

        reportTypeBDBeansLi.addAll(bsvmKrKReportTypeBDBeansLi);
    }

    private String getOidPlantForInsuranceDues(Date vorMonatListEndDate, String oidEmployee) throws BusinessDomainException {
        Employment employment = getEmployment(oidEmployee, vorMonatListEndDate, vorMonatListEndDate);
        String oidPlant = "";
        if (employment != null) {
            Plant plant = employment.getPlant();
            if (plant != null) {
                oidPlant = plant.getObjectid();
            }
        }
        return oidPlant;
    }

    protected List<StatementOfContributionTypeBDBean> getTypeBDBeanFromInsuranceDues(Criterion filterStructs)
            throws BusinessDomainException {

        LinkedList<StatementOfContributionTypeBDBean> typeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        InsuranceDues[] insuranceDueses = InsuranceDuesPersistencyManager.query(null, filterStructs);

        if (insuranceDueses != null && insuranceDueses.length > 0) {

            for (int j = 0; j < insuranceDueses.length; j++) {
                InsuranceDues insuranceDues = insuranceDueses[j];
                StatementOfContributionTypeBDBean sOCTBDBean = SOCDataSourceHelper.getSOCTypeBDBeanFromInsuranceDues(insuranceDues);

                setSOCTBDBeanHeaderSettingsFromInsuranceDues(insuranceDues, sOCTBDBean);

                typeBDBeansLi.add(sOCTBDBean);
            }
        }

        return typeBDBeansLi;
    }

    protected void setKrKBezeichnungFromInsuranceDuesForBuKnaBN(InsuranceDues insuranceDues,
            StatementOfContributionTypeBDBean sOCTBDBean) throws BusinessDomainException {
        setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);
    }

    private void setSOCTBDBeanHeaderSettingsFromInsuranceDues(InsuranceDues insuranceDues,
            StatementOfContributionTypeBDBean sOCTBDBean) throws BusinessDomainException {


        sOCTBDBean.setTypeOfListEnum(insuranceDues.getTypeOfListEnum());
        sOCTBDBean.setTypeOfPaymentEnum(insuranceDues.getTypeOfPaymentEnum());

        sOCTBDBean.setTypeOfStatusEnum(TypeOfStatusEnumMapper.toTypeOfStatusEnum(insuranceDues.getAdditionalInteger()));
        sOCTBDBean.setStatus(TypeOfStatusEnumMapper.toEnumDescription(
                TypeOfStatusEnumMapper.toInt(sOCTBDBean.getTypeOfStatusEnum())));


        sOCTBDBean.setTypeOfBeitragEnum(TypeOfBeitragEnum.TOBE_B_SOLL);
        sOCTBDBean.setBeitragsSollIstDescription(TypeOfBeitragEnumMapper.toEnumDescription(2));


        sOCTBDBean.setSortDateBSBI(insuranceDues.getValidUntil());
        sOCTBDBean.setSortDate(insuranceDues.getDateOfList());

        // Personalien
        sOCTBDBean.setOidEmployee(insuranceDues.getOidEmployee());
        sOCTBDBean.setPersonnelNumberInt(insuranceDues.getPersonnelnumber());
        sOCTBDBean.setPersonnelNumber(ReportHelper.changeToCompare(Integer.toString(insuranceDues.getPersonnelnumber())));
        sOCTBDBean.setSurname(insuranceDues.getSurname());
        sOCTBDBean.setFirstName(insuranceDues.getFirstname());
        // Arbeitgeber
        sOCTBDBean.setOidPCompany(insuranceDues.getOidPCompany());




        String actualOidHealthfund = SOCDataSourceHelper.getActualOidHealthfund(this, insuranceDues.getOidHealthFund());

        String rechtskreis = "";
        String betriebsnummer = "";
        String arbeitgeberCode = "";
        String arbeitgeberBezeichnung = "";
        String arbeitgeber_plz_ort = "";
        String arbeitgeber_str_nr = "";
        String arbeitgeber_land = "";

        if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_VORTRAG_BEITRAGSDIFFERENZ) {

            rechtskreis = StringMapper.equal(insuranceDues.getLawArea(), "W") ? "West" : "Ost";
            if (BigDecimalMapper.isZeroOrNull(insuranceDues.getErHi5000())
                    && BigDecimalMapper.isZeroOrNull(insuranceDues.getErPi0500())
                    || !StringMapper.equal(insuranceDues.getOidHealthFund(), mMinijobZentraleOidHealthFund)) {

                setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);
            } else {
                setKrKBezeichnungFromInsuranceDuesForBuKnaBN(insuranceDues, sOCTBDBean);
            }
        } else {
            setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);
        }

        String oidPlant = insuranceDues.getOidPlant();
        if (StringMapper.isNullString(oidPlant) && !StringMapper.isNullString(insuranceDues.getOidEmployee())) {
            oidPlant = getOidPlantForInsuranceDues(insuranceDues.getDateOfList(), insuranceDues.getOidEmployee());
        }
        sOCTBDBean.setOidPlant(oidPlant);


        mEmployerBean.setOidPCompany(insuranceDues.getOidPCompany());
        mEmployerBean.setEffectiveDate(insuranceDues.getEffectiveFrom());
        mEmployerBean.setValidDate(insuranceDues.getDateOfList());
        mEmployerBean.setOidEmployee(insuranceDues.getOidEmployee());
        mEmployerBean.setOidPlant(oidPlant);
        mEmployerBean.createEmployerBean();


        if (!StringMapper.isNullString(oidPlant)) {
            rechtskreis = StringMapper.isNullString(rechtskreis) ? getLawAreaPlant() : rechtskreis;
            betriebsnummer = getPlantStdCompanyNumber();
            arbeitgeberCode = getPlantCode();
            arbeitgeberBezeichnung = getPlantDescription();
            arbeitgeber_plz_ort = getPlantPlzOrt();
            arbeitgeber_str_nr = getPlantStrNr();
            arbeitgeber_land = getPlantLand();

            if (StringMapper.isNullString(betriebsnummer) || StringMapper.isNullString(rechtskreis)) {
                Plant plant = pm.getPlant(oidPlant);

                if (plant != null) {
                    if (StringMapper.isNullString(betriebsnummer)) {
                        PlantEmploymentOffice employmentOffice = plant.getPlantEmploymentOffice(mForEffectiveDate, mForValidDate);
                        if (employmentOffice != null) {
                            Foundations foundations = plant.getPlantFoundations(mForEffectiveDate, mForValidDate).getFoundations();
                            CompanyPlantPostalAddress postalAddress = foundations.getPostalAddress();

                            betriebsnummer = employmentOffice.getGeneralEmploymentOffice().getEmployerNumber();
                            arbeitgeberCode = plant.getPlantKey();
                            arbeitgeberBezeichnung = foundations.getLongDescription();
                            arbeitgeber_plz_ort = postalAddress.getPostalCode() + " " + postalAddress.getCity();
                            arbeitgeber_str_nr = postalAddress.getStreet();
                            arbeitgeber_land = foundations.getState().getStateTP(mForEffectiveDate, mForValidDate).getStateTag();
                        }
                    }
                    if (StringMapper.isNullString(rechtskreis)) {
                        PlantFoundations foundations = plant.getPlantFoundations(mForEffectiveDate, mForValidDate);
                        FederalState federalState = foundations.getFoundations().getFederalState();
                        if (federalState != null) {
                            FederalStateTP federalStateTP = federalState.getFederalStateTP(mForEffectiveDate, mForValidDate);
                            if (federalStateTP != null) {
                                rechtskreis = StringMapper.equal(federalStateTP.getLawArea(), "W") ? "West" : "Ost";
                            }
                        }
                    }
                }
            }
        } else {
            rechtskreis = StringMapper.isNullString(rechtskreis) ? getLawAreaCompany() : rechtskreis;
            betriebsnummer = getCompanyStdCompanyNumber();
            arbeitgeberCode = getCompanyCode();
            arbeitgeberBezeichnung = getCompanyDescription();
            arbeitgeber_plz_ort = getCompanyPlzOrt();
            arbeitgeber_land = getCompanyLand();

            if (StringMapper.isNullString(betriebsnummer) || StringMapper.isNullString(rechtskreis)) {
                PCompany pCompany = PCompanyPersistencyManager.getPCompany(insuranceDues.getOidPCompany());

                if (pCompany != null) {
                    if (StringMapper.isNullString(betriebsnummer)) {
                        CompanyEmploymentOffice employmentOffice = pCompany.getCompanyEmploymentOffice(mForEffectiveDate, mForValidDate);
                        if (employmentOffice != null) {
                            Foundations foundations = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidDate).getFoundations();
                            CompanyPlantPostalAddress postalAddress = foundations.getPostalAddress();

                            betriebsnummer = employmentOffice.getGeneralEmploymentOffice().getEmployerNumber();
                            arbeitgeberCode = pCompany.getPCompanyKey();
                            arbeitgeberBezeichnung = foundations.getLongDescription();
                            arbeitgeber_plz_ort = postalAddress.getPostalCode() + " " + postalAddress.getCity();
                            arbeitgeber_str_nr = postalAddress.getStreet();
                            arbeitgeber_land = foundations.getState().getStateTP(mForEffectiveDate, mForValidDate).getStateTag();
                        }
                    }
                    if (StringMapper.isNullString(rechtskreis)) {
                        CompanyFoundations foundations = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidDate);
                        FederalState federalState = foundations.getFoundations().getFederalState();
                        if (federalState != null) {
                            FederalStateTP federalStateTP = federalState.getFederalStateTP(mForEffectiveDate, mForValidDate);
                            if (federalStateTP != null) {
                                rechtskreis = StringMapper.equal(federalStateTP.getLawArea(), "W") ? "West" : "Ost";
                            }
                        }
                    }
                }
            }
        }

        sOCTBDBean.setRechtskreis(rechtskreis);
        sOCTBDBean.setPlantLawArea(rechtskreis);
        sOCTBDBean.setPlantStdCompanyNumber(betriebsnummer);
        sOCTBDBean.setSVAccountnumber(betriebsnummer);
        sOCTBDBean.setAssessmentAccountnumber(betriebsnummer);
        sOCTBDBean.setArbeitgeber_code(arbeitgeberCode);
        sOCTBDBean.setArbeitgeber_bezeichnung(arbeitgeberBezeichnung);
        sOCTBDBean.setArbeitgeber_plz_ort(arbeitgeber_plz_ort);
        sOCTBDBean.setArbeitgeber_str_nr(arbeitgeber_str_nr);
        sOCTBDBean.setArbeitgeber_land(arbeitgeber_land);

        // KrankenKasse
        sOCTBDBean.setRefereToOidHealthFund(actualOidHealthfund);
        sOCTBDBean.setReferToOidCompHealthFund(actualOidHealthfund);

        if (StringMapper.equal(insuranceDues.getOidHealthFund(), actualOidHealthfund)) {
            sOCTBDBean.setReferToHealthFundStdCompanyNr(insuranceDues.getHfStdCompanyNo());
        } else {
            sOCTBDBean.setReferToHealthFundStdCompanyNr(SOCDataSourceHelper.getHealthFundStandardCompanyNumber(this,
                    actualOidHealthfund));
        }

        if (insuranceDues.getPlantIsEmployer()) {
            String employerDescription = mReportValues.getPlantShortDescription(insuranceDues.getOidPlant(), mForEffectiveDate, mForValidDate);

            sOCTBDBean.setReferToArbeitgeberDescription(employerDescription);

            sOCTBDBean.setReferToOidArbeitgeber(insuranceDues.getOidPlant());

            // For case in "insuranceDues" is a health fund placed in a plant.
            sOCTBDBean.setSvHealthFundToPlant(true);
            sOCTBDBean.setAssessmentHealthFundToPlan(true);
            sOCTBDBean.setPlantDescription(employerDescription);
        } else {
            sOCTBDBean.setReferToArbeitgeberDescription(getCompanyLongDescription(sOCTBDBean.getOidPCompany()));
            sOCTBDBean.setPlantDescription(insuranceDues.getPlantDescription());

            sOCTBDBean.setReferToOidArbeitgeber(insuranceDues.getOidPCompany());
        }

        sOCTBDBean.setReferToPLant(insuranceDues.getPlantIsEmployer());

        sOCTBDBean.setEffectiveDate(insuranceDues.getEffectiveUntil());
        sOCTBDBean.setValidFromDate(insuranceDues.getValidFrom());
        sOCTBDBean.setValidUntilDate(insuranceDues.getValidUntil());
    }

    protected void setKrKBezeichnungFromInsuranceDues(InsuranceDues insuranceDues, StatementOfContributionTypeBDBean sOCTBDBean)
            throws BusinessDomainException {
        String actualOidHealthfund = SOCDataSourceHelper.getActualOidHealthfund(this, insuranceDues.getOidHealthFund());
        String hfDescription = insuranceDues.getHfDescription();
        // Strip a trailing "-" from the description
        if (!hfDescription.isEmpty() && StringMapper.equal("-",
                hfDescription.substring(hfDescription.length() - 1, hfDescription.length()))) {
            hfDescription = hfDescription.substring(0, hfDescription.length() - 1);
        }

        HealthFund hf = mReportValues.getHealthFund(actualOidHealthfund);

        if (StringMapper.equal(insuranceDues.getOidHealthFund(), actualOidHealthfund)) {
            sOCTBDBean.setKk_bezeichnung(hfDescription);

            sOCTBDBean.setRefereToHealthFundDescription(hfDescription);

            sOCTBDBean.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey()
                    + insuranceDues.getHfStdCompanyNo());
        } else {
            hfDescription = SOCDataSourceHelper.getHealthFundDescription(this, actualOidHealthfund);
            sOCTBDBean.setKk_bezeichnung(hfDescription);

            sOCTBDBean.setRefereToHealthFundDescription(hfDescription);

            sOCTBDBean.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey()
                    + SOCDataSourceHelper.getHealthFundStandardCompanyNumber(this, actualOidHealthfund));
        }
    }

    protected void setClassVariablesForWorking() throws BusinessDomainException {

        mCalculationStartDate = mReportHelper.getCalculationStartDate(mPCompanyForSettings.getCompanyFoundations(mForEffectiveDate,
                mListEndDate));
        mListFirstDate = DateHelper.before(mListFirstDate, mCalculationStartDate) ? mCalculationStartDate : mListFirstDate;
        mListEndDate = DateHelper.getLastDayOfMonth(mListFirstDate);
        mPCompanyLongDescription = getCompanyLongDescription(mOidPCompany);

        getHealthFundAllMinijobzentrale(mForEffectiveDate, mListEndDate);

        mCompHealthFundAllList = getListCompHealthFundAll(mUsedOidPCompanies, mForEffectiveDate, mCalculationStartDate,
                mListEndDate);

        mAssessmentMap = SOCDataSourceHelper.getHashMapAssessment();
    }

    /**
     * Fill the list reportTypeBDBeansLi with the wanted report beans
     *
     * @param reportTypeBDBeansLi
     * @param currentEmployee
     * @param reportEffectiveDate
     * @param reportListFirstDate
     * @param reportListEndDate
     * @throws BusinessDomainException
     */
    protected void getEmployeeBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            EmployeeForReport currentEmployee, Date reportEffectiveDate, Date reportListFirstDate,
            Date reportListEndDate, boolean basisVormonat) throws BusinessDomainException {
        // set start and end dates of the employee
        Date currentEmployeeFirstDate = currentEmployee.getDateOfEntry();
        Date currentEmployeeLastDate = currentEmployee.getDateOfWithDrawal();
        // set valid from date of employee
        Date currentValidFromDate = (DateHelper.before(reportListFirstDate, currentEmployeeFirstDate)
                ? currentEmployeeFirstDate : reportListFirstDate);
        // no end date - use the max date for further calculations
        currentEmployeeLastDate = (currentEmployeeLastDate == null) ? VDate.getDateMax() : currentEmployeeLastDate;
        // the employee had been withdrawn before the start date - so exit
        if (DateHelper.afterOrEqual(currentEmployeeLastDate, reportListFirstDate)) {
            String currentOidEmployee = currentEmployee.getOidEmployee();
            Date currentValidUntilDate = reportListEndDate;
            currentValidUntilDate = (DateHelper.before(currentValidUntilDate, currentEmployeeLastDate)
                    ? currentValidUntilDate : currentEmployeeLastDate);
            // some dates of the employee have the valid day as first day
            currentValidUntilDate = DateHelper.before(currentValidUntilDate, currentValidFromDate)
                    ? DateHelper.getLastDayOfMonth(currentValidFromDate) : currentValidUntilDate;
            // insurance data with valid from = employee.validFrom
            Insurance insurance = mReportValues.getInsurance(currentOidEmployee, reportEffectiveDate, currentValidFromDate);
            if (insurance == null) {
                // add error to list for printing after report run
                mNoInsuranceDataErrorList.add("Personalnummer: " //$NON-NLS-1$
                        + (mIsConsolidation ? currentEmployee.getPersonnelNumberForPrint() : currentEmployee.getPersonnelNumber())
                        + " Name: " + currentEmployee.getSurname()); //$NON-NLS-1$
            } else {
                // initiate employer bean
                mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
                mEmployerBean.setEffectiveDate(mForEffectiveDate);
                mEmployerBean.setValidDate(currentValidUntilDate);
                mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
                mEmployerBean.setOidPlant(currentEmployee.getOidPlant());
                mEmployerBean.createEmployerBean();
                // create here the employee specific report beans list
                LinkedList<EmployeeForSOCBean> sOCBansLi = new LinkedList<>();
                // initiate the boolean that controls the while loop
                boolean createSecondBean = false;
                do {
                    // short description of the employment plant
                    String plantShortDescrition = "";
                    // get plant for description
                    if (!StringMapper.isNullString(currentEmployee.getOidPlant())) {
                        // get the employee plant data at the start of the day
                        plantShortDescrition = mReportValues.getPlantShortDescription(
                                currentEmployee.getOidPlant(), mForEffectiveDate, mForValidDate);
                    }
                    // get next report bean
                    EmployeeForSOCBean employeeForSOCBean = new EmployeeForSOCBean(currentEmployee.getPersonnelNumber(),
                            currentEmployee.getSurname(), currentEmployee.getFirstname(), currentOidEmployee,
                            currentEmployee.getOidPCompany(), currentEmployee.getOidPlant(),
                            plantShortDescrition, reportEffectiveDate,
                            currentValidFromDate, currentValidUntilDate, currentValidFromDate,
                            currentValidFromDate, currentEmployee.getDateOfWithDrawal(),
                            currentEmployee.getDateOfEntry());
                    employeeForSOCBean.setBasisVormonat(basisVormonat);
                    // add the plant's oid to report bean for further calculations
                    if (!StringMapper.isNullString(currentEmployee.getOidPlant())) {
                        employeeForSOCBean.setOidPlantForLawArea(currentEmployee.getOidPlant());
                    }
                    // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                    if (insurance.getUseTransitionBy31122022()
                            && DateHelper.afterOrEqual(currentValidFromDate, new VDate(2022, 9, 1).getDate())
                            && DateHelper.beforeOrEqual(currentValidFromDate, new VDate(2023, 11, 1).getDate())) {
                        employeeForSOCBean.setUseTransitionBy31122022(true);
                    } // end if
                    getEmployeeProperties(employeeForSOCBean, insurance, createSecondBean);
                    // check if employee is to be respected in the proper report bean list
                    if (employeeToBeRespected(employeeForSOCBean)) {
                        // add proper list to employee
                        setForPropperEmployeeSOCBeanLi(employeeForSOCBean, sOCBansLi);
                    } // end if
                    if (!createSecondBean && employeeForSOCBean.isUseTransitionBy31122022()) {
                        createSecondBean = true;
                    } else {
                        createSecondBean = false;
                    } // end if
                    // end while, go through loop a second time if necessary
                } while (createSecondBean);
                // now add employee specific list to report list
                if (!sOCBansLi.isEmpty()) {
                    List<StatementOfContributionTypeBDBean> reportBeanLi =
                            getStatementOfContributionBDBeanList(sOCBansLi, false);
                    if (!reportBeanLi.isEmpty()) {
                        reportTypeBDBeansLi.addAll(reportBeanLi);
                    } // end if
                } // end if
            } // end if insurance is not null
        } // end if
    }

    /**
     * Method, that creates for the BI-report (report of payroll arrears for month)
     * the list of employee-beans
     *
     * @param reportTypeBDBeansLi
     * @param employeeForReport
     * @param reportEffectiveDate
     * @param reportListFirstDate
     * @param reportListEndDate
     * @throws BusinessDomainException
     */
    protected void getEmployeeBeansBI(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            EmployeeForReport employeeForReport, Date reportEffectiveDate, Date reportListFirstDate,
            Date reportListEndDate) throws BusinessDomainException {
        // date, from which Arrears are created
        Date calculationStartDate = mPCompanyForSettings
                .getCompanyFoundations(mForEffectiveDate, mListEndDate)
                .getCalculationStart();
        // only report from the calculation start on
        if (DateHelper.afterOrEqual(reportListFirstDate, calculationStartDate)) {
            Date dateOfEntry = employeeForReport.getDateOfEntry();
            // check employment dateOfEntry
            Employment employment = getEmployment(employeeForReport.getOidEmployee(), reportEffectiveDate,
                    reportListFirstDate);
            if (employment != null) {
                dateOfEntry = employment.getDateOfEntry();
            }
            // set start and end dates of the employee
            Date currentEmployeeFirstDate = DateHelper.before(reportListFirstDate, dateOfEntry)
                    ? dateOfEntry : reportListFirstDate;
            Date currentEmployeeLastDate = VDate.getDateMax();
            if ((employeeForReport.getDateOfWithDrawal() != null)
                    && DateHelper.afterOrEqual(employeeForReport.getDateOfWithDrawal(), reportListFirstDate)) {
                currentEmployeeLastDate = employeeForReport.getDateOfWithDrawal();
            }
            // set valid from date of employee
            Date currentValidFromDate = reportListFirstDate;
            // only employees not withdrawn before the list start
            if (DateHelper.afterOrEqual(currentEmployeeLastDate, reportListFirstDate)) {
                // set end date of employee
                Date currentValidUntilDate = reportListEndDate;
                currentValidUntilDate = (DateHelper.before(currentValidUntilDate, currentEmployeeLastDate)
                        ? currentValidUntilDate : currentEmployeeLastDate);
                // insurance data with validfrom = employee.validFrom
                Insurance insurance = mReportValues.getInsurance(employeeForReport.getOidEmployee(),
                        reportEffectiveDate, currentEmployeeFirstDate);
                String oidPlant = "";
                employment = mReportValues.getEmployeeEmploymentTP(employeeForReport.getOidEmployee(),
                        reportEffectiveDate, currentEmployeeFirstDate);
                if (employment != null) {
                    Plant plant = employment.getPlant();
                    if (plant != null) {
                        oidPlant = plant.getObjectid();
                    }
                }
                // check if insurance is not null
                if (insurance == null) {
                    // add error to list for printing after report run
                    mNoInsuranceDataErrorList.add("Personalnummer: " //$NON-NLS-1$
                            + (mIsConsolidation ? employeeForReport.getPersonnelNumberForPrint() : employeeForReport.getPersonnelNumber())
                            + " Name: " + employeeForReport.getSurname()); //$NON-NLS-1$
                } else {
                    // initiate employer bean
                    mEmployerBean.setOidPCompany(employeeForReport.getOidPCompany());
                    mEmployerBean.setEffectiveDate(reportEffectiveDate);
                    mEmployerBean.setValidDate(currentValidUntilDate);
                    mEmployerBean.setOidEmployee(employeeForReport.getOidEmployee());
                    mEmployerBean.setOidPlant(oidPlant);
                    mEmployerBean.createEmployerBean();
                    // create here the employee specific report beans list
                    LinkedList<EmployeeForSOCBean> sOCBansLi = new LinkedList<>();
                    // initiate the boolean that controls the while loop
                    boolean createSecondBean = false;
                    do {
                        // short description of the employment plant
                        String plantShortDescrition = "";
                        // get plant for description
                        if (!StringMapper.isNullString(oidPlant)) {
                            // get the employee plant data at the start of the day
                            plantShortDescrition = mReportValues.getPlantShortDescription(
                                    oidPlant, mForEffectiveDate, mForValidDate);
                        }
                        // get next report bean
                        EmployeeForSOCBean employeeForSOCBean = new EmployeeForSOCBean(
                                employeeForReport.getPersonnelNumber(),
                                employeeForReport.getSurname(), employeeForReport.getFirstname(),
                                employeeForReport.getOidEmployee(), employeeForReport.getOidPCompany(),
                                oidPlant, plantShortDescrition, reportEffectiveDate,
                                currentValidFromDate, currentValidUntilDate,
                                currentValidFromDate, currentEmployeeFirstDate,
                                employeeForReport.getDateOfWithDrawal(),
                                employeeForReport.getDateOfEntry());
                        // add the plant's oid to employee bean for further calculations
                        if (!StringMapper.isNullString(oidPlant)) {
                            employeeForSOCBean.setOidPlantForLawArea(oidPlant);
                        }
                        // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                        if (insurance.getUseTransitionBy31122022()
                                && DateHelper.afterOrEqual(currentValidFromDate, new VDate(2022, 9, 1).getDate())
                                && DateHelper.beforeOrEqual(currentValidFromDate, new VDate(2023, 11, 1).getDate())) {
                            employeeForSOCBean.setUseTransitionBy31122022(true);
                        } // end if
                        getEmployeeProperties(employeeForSOCBean, insurance, createSecondBean);

                        // check if employee is to be respected in the proper report bean list
                        if (employeeToBeRespected(employeeForSOCBean)) {
                            // add proper list to employee
                            setForPropperEmployeeSOCBeanLi(employeeForSOCBean, sOCBansLi);
                        } // end if
                        // end while, go through loop a second time if necessary
                        if (!createSecondBean && employeeForSOCBean.isUseTransitionBy31122022()) {
                            createSecondBean = true;
                        } else {
                            createSecondBean = false;
                        } // end if
                    } while (createSecondBean);
                    // now add employee specific list to report list
                    if (!sOCBansLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> reportBeanLi =
                                getStatementOfContributionBDBeanList(sOCBansLi, true);
                        if (!reportBeanLi.isEmpty()) {
                            reportTypeBDBeansLi.addAll(reportBeanLi);
                        } // end if
                    } // end if
                } // end if insurance is not null
            } // end if employee still working
        } // end if after calculation start
    }

    /**
     * Extra special method for getting the Rueckrechnungs-beans (The retroactive corrections) for
     * the employee
     *
     * @param reportTypeBDBeansLi
     * @param currentEmployee
     * @param reportEffectiveDate
     * @param reportValidDate
     * @param listFirstDate
     * @param isBI
     * @throws BusinessDomainException
     */
    protected void getRueckrechnungsBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            EmployeeForReport currentEmployee, Date reportEffectiveDate, Date reportValidDate,
            Date listFirstDate, boolean isBI) throws BusinessDomainException {
        /*
         * First check if effective date and valid date differ, if yes
         * no Rueckrechnungen possible
         */
        if (DateHelper.equal(reportEffectiveDate, reportValidDate)) {
            // get possible RR-date
            Date retroactiveCorrectionDate =
                    ReportEmployeesHandlingHelper.getRetroactiveCorrectionDate(
                            new String[]{currentEmployee.getOidEmployee()},
                            reportEffectiveDate, listFirstDate, mCalculationStartDate);

            if (retroactiveCorrectionDate != null) {
                // possible start date of RR
                Date retroactiveCorrectionValidFrom = DateHelper.getFirstDayOfMonth(retroactiveCorrectionDate);
                // end of RR
                Date lastRRMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(reportValidDate));
                // effective date of the old values
                Date oldEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(reportEffectiveDate));
                while (DateHelper.beforeOrEqual(retroactiveCorrectionValidFrom, lastRRMonth)) {
                    // create two lists for the employee-beans
                    LinkedList<EmployeeForSOCBean> sOCBeansNewLi = new LinkedList<>();
                    LinkedList<EmployeeForSOCBean> sOCBeansOldLi = new LinkedList<>();
                    // get all necessary dates of RR
                    RetroActiveDates retroActiveDates = getRetroActiveDates(currentEmployee.getOidEmployee(),
                            oldEffectiveDate, reportEffectiveDate, retroactiveCorrectionValidFrom);
                    if (retroActiveDates.getNewValidFrom() != null) {
                        // insurance of the new values
                        Insurance insuranceRA = mReportValues.getInsurance(currentEmployee.getOidEmployee(),
                                reportEffectiveDate, retroActiveDates.getNewValidFrom());
                        // check if insurance is not null
                        if (insuranceRA != null) {
                            // the boolean to control a second while loop
                            boolean createSecondBean = false;
                            do {
                                // oid of retroactive plant
                                String newOidPlant = "";
                                // description of retroactive plant
                                String newPlantDescription = "";
                                // employment of retroactive correction
                                Employment newEmploymnet = retroActiveDates.getNewEmployment();
                                Plant plant = null;
                                plant = newEmploymnet.getPlant();
                                if (plant != null) {
                                    newOidPlant = plant.getObjectid();
                                    newPlantDescription = mReportValues.getPlantShortDescription(
                                            newOidPlant, mForEffectiveDate, mForValidDate);
                                }
                                // employee-bean with all necessary values
                                EmployeeForSOCBean employeeForSOCBeanNew = new EmployeeForSOCBean(
                                        currentEmployee.getPersonnelNumber(), currentEmployee.getSurname(),
                                        currentEmployee.getFirstname(), currentEmployee.getOidEmployee(),
                                        currentEmployee.getOidPCompany(), newOidPlant, newPlantDescription,
                                        reportEffectiveDate, retroActiveDates.getNewValidFrom(),
                                        retroActiveDates.getNewValidUntil(), listFirstDate,
                                        retroActiveDates.getNewValidFrom(),
                                        currentEmployee.getDateOfWithDrawal(),
                                        currentEmployee.getDateOfEntry());
                                mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
                                mEmployerBean.setEffectiveDate(mForEffectiveDate);
                                mEmployerBean.setValidDate(retroActiveDates.getNewValidUntil());
                                mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
                                mEmployerBean.setOidPlant(newOidPlant);
                                mEmployerBean.createEmployerBean();
                                if (plant != null) {
                                    employeeForSOCBeanNew.setOidPlantForLawArea(plant.getObjectid());
                                }
                                // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                                if (insuranceRA.getUseTransitionBy31122022()
                                        && DateHelper.afterOrEqual(retroActiveDates.getNewValidFrom(), new VDate(2022, 9, 1).getDate())
                                        && DateHelper.beforeOrEqual(retroActiveDates.getNewValidFrom(), new VDate(2023, 11, 1).getDate())) {
                                    employeeForSOCBeanNew.setUseTransitionBy31122022(true);
                                } // end if
                                getEmployeeProperties(employeeForSOCBeanNew, insuranceRA, createSecondBean);
                                // check if employee is to be respected in the proper report bean list
                                if (employeeToBeRespected(employeeForSOCBeanNew)) {
                                    // add proper list to employee
                                    setForPropperEmployeeSOCBeanLi(employeeForSOCBeanNew, sOCBeansNewLi);
                                } // end if

                                // end while, go through loop a second time if necessary
                                if (!createSecondBean && employeeForSOCBeanNew.isUseTransitionBy31122022()) {
                                    createSecondBean = true;
                                } else {
                                    createSecondBean = false;
                                } // end if
                            } while (createSecondBean);
                        } // end if
                    } // end if new validfrom != null

                    // second list of reportBeanes
                    if (retroActiveDates.getOldValidFrom() != null) {
                        // insurance of the old values
                        Insurance insuranceRA = mReportValues.getInsurance(currentEmployee.getOidEmployee(),
                                oldEffectiveDate, retroActiveDates.getOldValidFrom());
                        // check if insurance is not null
                        if (insuranceRA != null) {
                            // the boolean to control a second while loop
                            boolean createSecondBean = false;
                            do {
                                // oid of old plant
                                String oldOidPlant = "";
                                // description of old plant
                                String oldPlantDescription = "";
                                // employment of old values
                                Employment oldEmploymnet = retroActiveDates.getOldEmployment();
                                Plant plant = null;
                                plant = oldEmploymnet.getPlant();
                                if (plant != null) {
                                    oldOidPlant = plant.getObjectid();
                                    oldPlantDescription = mReportValues.getPlantShortDescription(
                                            oldOidPlant, mForEffectiveDate, mForValidDate);
                                }
                                // employee-bean with all necessary values
                                EmployeeForSOCBean employeeForSOCBeanOld = new EmployeeForSOCBean(
                                        currentEmployee.getPersonnelNumber(), currentEmployee.getSurname(),
                                        currentEmployee.getFirstname(), currentEmployee.getOidEmployee(),
                                        currentEmployee.getOidPCompany(), oldOidPlant, oldPlantDescription,
                                        oldEffectiveDate, retroActiveDates.getOldValidFrom(),
                                        retroActiveDates.getOldValidUntil(), listFirstDate,
                                        retroActiveDates.getOldValidFrom(),
                                        currentEmployee.getDateOfWithDrawal(),
                                        currentEmployee.getDateOfEntry());
                                mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
                                mEmployerBean.setEffectiveDate(oldEffectiveDate);
                                mEmployerBean.setValidDate(retroActiveDates.getOldValidUntil());
                                mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
                                mEmployerBean.setOidPlant(oldOidPlant);
                                mEmployerBean.createEmployerBean();
                                if (plant != null) {
                                    employeeForSOCBeanOld.setOidPlantForLawArea(plant.getObjectid());
                                }
                                // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                                if (insuranceRA.getUseTransitionBy31122022()
                                        && DateHelper.afterOrEqual(retroActiveDates.getOldValidFrom(), new VDate(2022, 9, 1).getDate())
                                        && DateHelper.beforeOrEqual(retroActiveDates.getOldValidFrom(), new VDate(2023, 11, 1).getDate())) {
                                    employeeForSOCBeanOld.setUseTransitionBy31122022(true);
                                } // end if
                                getEmployeeProperties(employeeForSOCBeanOld, insuranceRA, createSecondBean);
                                // check if employee is to be respected in the proper report bean list
                                if (employeeToBeRespected(employeeForSOCBeanOld)) {
                                    // add proper list to employee
                                    setForPropperEmployeeSOCBeanLi(employeeForSOCBeanOld, sOCBeansOldLi);
                                } // end if
                                // end while, go through loop a second time if necessary
                                if (!createSecondBean && employeeForSOCBeanOld.isUseTransitionBy31122022()) {
                                    createSecondBean = true;
                                } else {
                                    createSecondBean = false;
                                } // end if
                            } while (createSecondBean);
                        } // end if insuranceRA != null
                    } // end if old validfrom != null

                    // now create the real report-beans with the lists of EmployeeForSOCBeans
                    // first give new-report-bean to report list
                    if (!sOCBeansNewLi.isEmpty() && sOCBeansOldLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> newReportBeanLi = getStatementOfContributionBDBeanList(sOCBeansNewLi, isBI);
                        // set the type of bean to end for report
                        setNewTypeBean(newReportBeanLi);
                        reportTypeBDBeansLi.addAll(newReportBeanLi);
                    } // end if
                    // second give old-report-bean to report list
                    if (sOCBeansNewLi.isEmpty() && !sOCBeansOldLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> oldReportBeanLi = getStatementOfContributionBDBeanList(sOCBeansOldLi, isBI);
                        // set the type of bean to end for report
                        setOldTypeBean(oldReportBeanLi);
                        reportTypeBDBeansLi.addAll(oldReportBeanLi);
                    }
                    // third compare new- and old-report-beans and give all to report list
                    if (!sOCBeansNewLi.isEmpty() && !sOCBeansOldLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> newReportTypeBeanLi = getStatementOfContributionBDBeanList(sOCBeansNewLi, isBI);
                        List<StatementOfContributionTypeBDBean> oldReportTypeBeanLi = getStatementOfContributionBDBeanList(sOCBeansOldLi, isBI);
                        List<StatementOfContributionTypeBDBean> reportTypeBeanAllLi = comperatorOldNew(newReportTypeBeanLi, oldReportTypeBeanLi);
                        if (!reportTypeBeanAllLi.isEmpty()) {
                            reportTypeBDBeansLi.addAll(reportTypeBeanAllLi);
                        } // end if
                    }
                    // move on to the first day of the next month
                    retroactiveCorrectionValidFrom = DateHelper.tomorrow(
                            DateHelper.getLastDayOfMonth(retroactiveCorrectionValidFrom));
                } // end while
            } // end if retroactiveCorrectionDate is not null
        } // end if effectivedate equal validdate
    }

	private void setEECarriedForwardSystemSI(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		Employee eE = mReportValues.getEmployee(employeeForSOCBean.getOidEmployee());
		EECarriedForwardSystemSI[] eECFSystemSIs = eE.getEECarriedForwardSystemSI();
		if (eECFSystemSIs != null && eECFSystemSIs.length > 0) {
			Date tempDate = eECFSystemSIs[0].getValidUntil();
			for (int i = 0; i < eECFSystemSIs.length; i++) {
				EECarriedForwardSystemSI eECFSystemSI =  eECFSystemSIs[i];
				if (eECFSystemSI != null) {
					int year = new VDate(eECFSystemSI.getValidUntil()).getYear();
					if (new VDate(employeeForSOCBean.getValidFromDate()).getYear() - year == 1) {
                        if (eECFSystemSI.getHealthFund() == null) {
                            String personnelNumber =  ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber());
                            String message = "Personalnummer: " +
                                checkPNRForConsolidation(personnelNumber, employeeForSOCBean.getOidPCompany()) +
                                "; Name, Vorname: " + employeeForSOCBean.getSurname() + ", " + employeeForSOCBean.getFirstName();
                            throw SOCRExceptionMapper.makeNoEECarriedForwardSystemSI_MissingHealthFund(message);
                        }
						if (DateHelper.afterOrEqual(eECFSystemSI.getValidUntil(), tempDate)) {
							String oidHF = eECFSystemSI.getHealthFund().getObjectid();
							employeeForSOCBean.setOidMW_SWHealthFund(oidHF);
							employeeForSOCBean.setMK_SWhi(eECFSystemSI.getDuesGroupHI());
							employeeForSOCBean.setMK_SWni(eECFSystemSI.getDuesGroupNI());
							employeeForSOCBean.setMK_SWpi(eECFSystemSI.getDuesGroupPI());
							employeeForSOCBean.setMK_SWui(eECFSystemSI.getDuesGroupUI());
                            employeeForSOCBean.setMK_SWyear(year);
							employeeForSOCBean.setJustForMW_SW(true);
							tempDate = eECFSystemSI.getValidUntil();
						}
					}
				}
			}
		}
	}

	private RetroActiveDates getRetroActiveDates(String oidEmployee,
                                                 Date oldEffectiveDate,
                                                 Date newEffectiveDate,
                                                 Date retroactiveCorrectionValidFrom) throws BusinessDomainException {
			RetroActiveDates retroActiveDates = new RetroActiveDates();
			Date retroactiveCorrectionValidUntil = DateHelper.getLastDayOfMonth(retroactiveCorrectionValidFrom);
            Employment newEEmployment = getEmployment(oidEmployee, newEffectiveDate, retroactiveCorrectionValidFrom);
            Employment oldEEmployment = getEmployment(oidEmployee, oldEffectiveDate, retroactiveCorrectionValidFrom);

            if(newEEmployment == null && oldEEmployment == null) {
                retroActiveDates.setNewValidFrom(null);
                retroActiveDates.setOldValidFrom(null);
                retroActiveDates.setNewValidUntil(null);
                retroActiveDates.setOldValidUntil(null);
                retroActiveDates.setRetroActiveDate(retroactiveCorrectionValidFrom);
                retroActiveDates.setOldEmployment(null);
                retroActiveDates.setNewEmployment(null);
                return retroActiveDates;
            }

            if (newEEmployment != null) {
                Date newDateOfEntray        = newEEmployment.getDateOfEntry();
                Date newEmployeeEndDateRA   = newEEmployment.getDateOfWithDrawal(); // ends with this date
                if (DateHelper.beforeOrEqual(newDateOfEntray, retroactiveCorrectionValidUntil)
                && (newEmployeeEndDateRA == null || DateHelper.afterOrEqual(newEmployeeEndDateRA, retroactiveCorrectionValidFrom))) {
                    // employee will be included in the retroactive correction
                    Date newEmployeeStartDateRA = DateHelper.max(retroactiveCorrectionValidFrom, newDateOfEntray);
                    if (newEmployeeEndDateRA != null) {
                        if(DateHelper.after(newEmployeeEndDateRA, retroactiveCorrectionValidUntil)){
                            newEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                        }
                    }
                    else {
                        newEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                    }
                    retroActiveDates.setNewValidFrom(newEmployeeStartDateRA);
                    retroActiveDates.setNewValidUntil(newEmployeeEndDateRA);
                    retroActiveDates.setNewEmployment (newEEmployment);
                }
            }
            if (oldEEmployment != null) {
                Date oldDateOfEntry = oldEEmployment.getDateOfEntry();
                Date oldEmployeeEndDateRA   = oldEEmployment.getDateOfWithDrawal(); // ends with this date
                if (DateHelper.beforeOrEqual(oldDateOfEntry, retroactiveCorrectionValidUntil)
                && (oldEmployeeEndDateRA == null || DateHelper.afterOrEqual(oldEmployeeEndDateRA, retroactiveCorrectionValidFrom))) {
                    // employee will be included in the retroactive correction
                    Date oldEmployeeStartDateRA = DateHelper.max(retroactiveCorrectionValidFrom, oldDateOfEntry);
                    if (oldEmployeeEndDateRA != null) {
                        if(DateHelper.after(oldEmployeeEndDateRA, retroactiveCorrectionValidUntil)){
                            oldEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                        }
                    }
                    else {
                        oldEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                    }
                    retroActiveDates.setOldValidFrom(oldEmployeeStartDateRA);
                    retroActiveDates.setOldValidUntil(oldEmployeeEndDateRA);
                    retroActiveDates.setOldEmployment (oldEEmployment);
                }
            }
            retroActiveDates.setRetroActiveDate(retroactiveCorrectionValidFrom);
			return retroActiveDates;
			}

    private Employment getEmployment(String oidEmployee,
                                     Date effectiveDate,
                                     Date validDate) throws BusinessDomainException {
        Employment eEmployment=null;
        if (!StringMapper.isNullString(oidEmployee)) {
            Employee eEmployee = getIEmployeePM().getEmployee(oidEmployee);

            Date lastEffectiveDate  = DateHelper.getLastDayOfMonth(effectiveDate);
            Date firstValidDate     = DateHelper.getFirstDayOfMonth(validDate);

            Date dateOfEntryTemp = ReportEmployeesHandlingHelper.getDateOfEntry(
                oidEmployee,
                lastEffectiveDate,
                firstValidDate);

            if (dateOfEntryTemp == null) {
                return null;
            }

            firstValidDate = DateHelper.before(dateOfEntryTemp, firstValidDate) ? firstValidDate : dateOfEntryTemp;

            if (eEmployee != null) {
                try {
                    eEmployment = eEmployee.getEmployment(effectiveDate, firstValidDate);
                } catch (BusinessDomainException e) {
                    if (FrameWorkExceptionMapper.isHistoryException(e)) {
                        // zum Betrachtungszeitpunkt kein aktives Beschäftigungsverhältnis
                        ExceptionMapper.printException(e);
                    } else {
                        throw e;
                    }
                }
            }
        }
        return eEmployment;
    }

	protected boolean journalizedAll(EmployeeForReport[] employees, Date refrenceMonth) {
		refrenceMonth = DateHelper.getLastDayOfMonth(refrenceMonth);
		// alle Monate / Mitarb. / Firmen jour..
		List<String> oidEmployees = ReportEmployeesHandlingHelper.getOidUniqueOidEmployeeList(employees);
		Iterator<String> oidEmployeeIt = oidEmployees.iterator();
		while (oidEmployeeIt.hasNext()) {
			String oidEmployee = oidEmployeeIt.next().toString();
			Employee employee = mReportValues.getEmployee(oidEmployee);
			Date journalizedUntil = DateHelper.getLastDayOfMonth(employee.getJournalizedUntil());
			if (DateHelper.before(journalizedUntil, refrenceMonth)) {
				return false;
			}
		}
		return true;
	}

    private boolean employeeToBeRespected(EmployeeForSOCBean eFSOCBean) {
        if (StringMapper.isNullString(eFSOCBean.getOidhealthfund()) &&
            StringMapper.isNullString(eFSOCBean.getOidAssesmentHealthFund())) {
            return false;
        } else {
            return true;
        }
    }

	private List<StatementOfContributionTypeBDBean> getStatementOfContributionBDBeanList(
            List<EmployeeForSOCBean> beansLi, boolean isBI) throws BusinessDomainException {
        List<EmployeeForSOCBean> currentEmployeeSONewBeanLi = filterHF_EmployeeForReport(beansLi);
        return getStatementOfContributionTypeBDBeanLi(currentEmployeeSONewBeanLi, isBI);
    }

    private List<StatementOfContributionTypeBDBean> getStatementOfContributionTypeBDBeanLi(
            List<EmployeeForSOCBean> employeeForSOCBeanLi, boolean isBI) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> statementOfContributionTypeBDBeanLi =
            new LinkedList<StatementOfContributionTypeBDBean>();

        Iterator<EmployeeForSOCBean> employeeForSOCBeanIt = employeeForSOCBeanLi.iterator();
        while (employeeForSOCBeanIt.hasNext()) {
            EmployeeForSOCBean employeeForSOCBean = employeeForSOCBeanIt.next();

            StatementOfContributionReportLists sOCReportLists =
                new StatementOfContributionReportLists(
                    employeeForSOCBean, mCalculationStartDate, isBI);

            statementOfContributionTypeBDBeanLi.addAll(
                getReportListsOfEmployeeBean(sOCReportLists));
            sOCReportLists = null;
        }
        return statementOfContributionTypeBDBeanLi;
    }

    protected List<StatementOfContributionTypeBDBean> getReportListsOfEmployeeBean(StatementOfContributionReportLists sOCReportLists) {

        List<StatementOfContributionTypeBDBean> li = new LinkedList<StatementOfContributionTypeBDBean>();

        if (sOCReportLists.getTypeInsuredboolean()) {
            li.addAll(sOCReportLists.getTypeInsuredCollection());
        }
        if (sOCReportLists.getTypeLowIncomeEarnerInsuredboolean()) {  // Low Income Earners
            li.addAll(sOCReportLists.getTypeLowIncomeEarnerInsuredCollection());
        }
        if (sOCReportLists.getTypeFlexibleZoneLowWageboolean()) {  // Flex Zone
            li.addAll(sOCReportLists.getTypeFlexibleZoneLowWageCollection());
        }
        if (sOCReportLists.getTypeInsignificatnEmploymentboolean()) {  // geringgfügige
            li.addAll(sOCReportLists.getTypeInsignificatnEmploymentCollection());
        }
        if (sOCReportLists.getTypeVoluntaryInsuranceboolean()) {  // freiwillig
            li.addAll(sOCReportLists.getTypeVoluntaryInsuranceCollection());
        }
        if (sOCReportLists.getTypeLibleAssessmentboolean()) {
            li.addAll(sOCReportLists.getTypeLibleAssessmentCollection());
        }
        if (sOCReportLists.getTypeExemptFromCompulsaryInsuranceboolean()) {
            li.addAll(sOCReportLists.getTypeExemptFromCompulsaryInsuranceCollection());
        }
        if (sOCReportLists.getTypeNoIncomeEmployeeboolean()) {
            li.addAll(sOCReportLists.getTypeNoIncomeEmployeeCollection());
        }

        if (sOCReportLists.getTypeKUGboolean()) {
            li.addAll(sOCReportLists.getTypeKUGCollection());
        }
        if (sOCReportLists.getTypeAltersteilzeitboolean()) {  //  "Altersteilzeit"
            li.addAll(sOCReportLists.getTypeAltersteilzeittCollection());
        }
        if (sOCReportLists.getTypeInsGUmlageboolean()) {
            li.addAll(sOCReportLists.getTypeInsGUmlageCollection());
        }

        if (sOCReportLists.getTypeTransitionAreaboolean()) {  // Transition Area = "Übergangsbereich"
            li.addAll(sOCReportLists.getTypeTransitionAreaCollection());
        }

        if (sOCReportLists.getTypeFiktive100AGboolean()) {
            li.addAll(sOCReportLists.getTypeFiktive100AGCollection());
        }

        return li;
    }

	/**
	 * Adds the amounts of the current line to the sums of the contribution difference carried
	 * forward from the previous month.
	 */
	private void addSummFieldsSVDifferenz() {
		StatementOfContributionSummBDBean sOCSummDBBean = mSOCTypeBDBean.getStatementOfContributionSummBDBean();
		f_summe_kv_1000_entgelt_sv_diff = f_summe_kv_1000_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_kv_1000_entgelt());
		f_summe_kv_2000_entgelt_sv_diff = f_summe_kv_2000_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_kv_2000_entgelt());
		f_summe_kv_3000_entgelt_sv_diff = f_summe_kv_3000_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_kv_3000_entgelt());
		f_summe_kv_6000_entgelt_sv_diff = f_summe_kv_6000_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_kv_6000_entgelt());
		f_summe_rv_0100_entgelt_sv_diff = f_summe_rv_0100_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_rv_0100_entgelt());
		f_summe_rv_0200_entgelt_sv_diff = f_summe_rv_0200_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_rv_0200_entgelt());
		f_summe_rv_0300_entgelt_sv_diff = f_summe_rv_0300_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_rv_0300_entgelt());
		f_summe_rv_0400_entgelt_sv_diff = f_summe_rv_0400_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_rv_0400_entgelt());
		f_summe_rv_0500_entgelt_sv_diff = f_summe_rv_0500_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_rv_0500_entgelt());
		f_summe_rv_0600_entgelt_sv_diff = f_summe_rv_0600_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_rv_0600_entgelt());
		f_summe_av_0010_entgelt_sv_diff = f_summe_av_0010_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_av_0010_entgelt());
		f_summe_av_0020_entgelt_sv_diff = f_summe_av_0020_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_av_0020_entgelt());
		f_summe_av_0050_entgelt_sv_diff = f_summe_av_0050_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_av_0050_entgelt());
		f_summe_pv_0001_entgelt_sv_diff = f_summe_pv_0001_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_pv_0001_entgelt());
		f_summe_u1_entgelt_sv_diff = f_summe_u1_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_u1_entgelt());
		f_summe_u2_entgelt_sv_diff = f_summe_u2_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_u2_entgelt());
		f_summe_kv_frw_entgelt_sv_diff = f_summe_kv_frw_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_kv_frw_entgelt());
		f_summe_pv_frw_entgelt_sv_diff = f_summe_pv_frw_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_pv_frw_entgelt());
		f_summe_st_entgelt_sv_diff = f_summe_st_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_st_entgelt());
		f_summe_entgelt_sv_diff = f_summe_entgelt_sv_diff.add(sOCSummDBBean.getF_summe_entgelt());
		f_summe_kv_1000_beitrag_sv_diff = f_summe_kv_1000_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_kv_1000_beitrag());
		f_summe_kv_2000_beitrag_sv_diff = f_summe_kv_2000_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_kv_2000_beitrag());
		f_summe_kv_3000_beitrag_sv_diff = f_summe_kv_3000_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_kv_3000_beitrag());
		f_summe_kv_6000_beitrag_sv_diff = f_summe_kv_6000_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_kv_6000_beitrag());
		f_summe_rv_0100_beitrag_sv_diff = f_summe_rv_0100_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_rv_0100_beitrag());
		f_summe_rv_0200_beitrag_sv_diff = f_summe_rv_0200_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_rv_0200_beitrag());
		f_summe_rv_0300_beitrag_sv_diff = f_summe_rv_0300_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_rv_0300_beitrag());
		f_summe_rv_0400_beitrag_sv_diff = f_summe_rv_0400_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_rv_0400_beitrag());
		f_summe_rv_0500_beitrag_sv_diff = f_summe_rv_0500_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_rv_0500_beitrag());
		f_summe_rv_0600_beitrag_sv_diff = f_summe_rv_0600_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_rv_0600_beitrag());
		f_summe_av_0010_beitrag_sv_diff = f_summe_av_0010_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_av_0010_beitrag());
		f_summe_av_0020_beitrag_sv_diff = f_summe_av_0020_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_av_0020_beitrag());
		f_summe_av_0050_beitrag_sv_diff = f_summe_av_0050_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_av_0050_beitrag());
		f_summe_pv_0001_beitrag_sv_diff = f_summe_pv_0001_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_pv_0001_beitrag());
		f_summe_u1_beitrag_sv_diff = f_summe_u1_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_u1_beitrag());
		f_summe_u2_beitrag_sv_diff = f_summe_u2_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_u2_beitrag());
		f_summe_kv_frw_beitrag_sv_diff = f_summe_kv_frw_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_kv_frw_beitrag());
		f_summe_pv_frw_beitrag_sv_diff = f_summe_pv_frw_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_pv_frw_beitrag());
		f_summe_st_beitrag_sv_diff = f_summe_st_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_st_beitrag());
		f_summe_u1_erstattung_sv_diff = f_summe_u1_erstattung_sv_diff.add(sOCSummDBBean.getF_summe_u1_erstattung());
		f_summe_u2_erstattung_sv_diff = f_summe_u2_erstattung_sv_diff.add(sOCSummDBBean.getF_summe_u2_erstattung());
		f_summe_beitrag_sv_diff = f_summe_beitrag_sv_diff.add(sOCSummDBBean.getF_summe_beitrag());
		f_summe_kv_1000_SAG_beitrag_sv_diff = f_summe_kv_1000_SAG_beitrag_sv_diff.add(sOCSummDBBean.getF_sag_1000());
		f_summe_kv_3000_SAG_beitrag_sv_diff = f_summe_kv_3000_SAG_beitrag_sv_diff.add(sOCSummDBBean.getF_sag_3000());
		f_summe_kv_frw_SAG_beitrag_sv_diff = f_summe_kv_frw_SAG_beitrag_sv_diff.add(sOCSummDBBean.getF_sag_freiwillig_kv());
		f_summe_kv_zusatzbeitrag_diff = f_summe_kv_zusatzbeitrag_diff.add(sOCSummDBBean.getF_summe_kv_zusatzbeitrag());
		f_summe_kv_frw_zusatzbeitrag_diff = f_summe_kv_frw_zusatzbeitrag_diff.add(sOCSummDBBean.getF_summe_kv_fw_zusatzbeitrag());
	}

	/**
	 * Adds the amounts of the current line to the sums of the contribution target of the previous
	 * month (Beitragssoll Vormonat).
	 */
	private void addSummFieldsBSVM() {
		StatementOfContributionSummBDBean sOCSummDBBean = mSOCTypeBDBean.getStatementOfContributionSummBDBean();
		f_summe_kv_1000_entgelt_bsvm = f_summe_kv_1000_entgelt_bsvm.add(sOCSummDBBean.getF_summe_kv_1000_entgelt());
		f_summe_kv_2000_entgelt_bsvm = f_summe_kv_2000_entgelt_bsvm.add(sOCSummDBBean.getF_summe_kv_2000_entgelt());
		f_summe_kv_3000_entgelt_bsvm = f_summe_kv_3000_entgelt_bsvm.add(sOCSummDBBean.getF_summe_kv_3000_entgelt());
		f_summe_kv_6000_entgelt_bsvm = f_summe_kv_6000_entgelt_bsvm.add(sOCSummDBBean.getF_summe_kv_6000_entgelt());
		f_summe_rv_0100_entgelt_bsvm = f_summe_rv_0100_entgelt_bsvm.add(sOCSummDBBean.getF_summe_rv_0100_entgelt());
		f_summe_rv_0200_entgelt_bsvm = f_summe_rv_0200_entgelt_bsvm.add(sOCSummDBBean.getF_summe_rv_0200_entgelt());
		f_summe_rv_0300_entgelt_bsvm = f_summe_rv_0300_entgelt_bsvm.add(sOCSummDBBean.getF_summe_rv_0300_entgelt());
		f_summe_rv_0400_entgelt_bsvm = f_summe_rv_0400_entgelt_bsvm.add(sOCSummDBBean.getF_summe_rv_0400_entgelt());
		f_summe_rv_0500_entgelt_bsvm = f_summe_rv_0500_entgelt_bsvm.add(sOCSummDBBean.getF_summe_rv_0500_entgelt());
		f_summe_rv_0600_entgelt_bsvm = f_summe_rv_0600_entgelt_bsvm.add(sOCSummDBBean.getF_summe_rv_0600_entgelt());
		f_summe_av_0010_entgelt_bsvm = f_summe_av_0010_entgelt_bsvm.add(sOCSummDBBean.getF_summe_av_0010_entgelt());
		f_summe_av_0020_entgelt_bsvm = f_summe_av_0020_entgelt_bsvm.add(sOCSummDBBean.getF_summe_av_0020_entgelt());
		f_summe_av_0050_entgelt_bsvm = f_summe_av_0050_entgelt_bsvm.add(sOCSummDBBean.getF_summe_av_0050_entgelt());
		f_summe_pv_0001_entgelt_bsvm = f_summe_pv_0001_entgelt_bsvm.add(sOCSummDBBean.getF_summe_pv_0001_entgelt());
		f_summe_u1_entgelt_bsvm = f_summe_u1_entgelt_bsvm.add(sOCSummDBBean.getF_summe_u1_entgelt());
		f_summe_u2_entgelt_bsvm = f_summe_u2_entgelt_bsvm.add(sOCSummDBBean.getF_summe_u2_entgelt());
		f_summe_kv_frw_entgelt_bsvm = f_summe_kv_frw_entgelt_bsvm.add(sOCSummDBBean.getF_summe_kv_frw_entgelt());
		f_summe_pv_frw_entgelt_bsvm = f_summe_pv_frw_entgelt_bsvm.add(sOCSummDBBean.getF_summe_pv_frw_entgelt());
		f_summe_st_entgelt_bsvm = f_summe_st_entgelt_bsvm.add(sOCSummDBBean.getF_summe_st_entgelt());
		f_summe_entgelt_bsvm = f_summe_entgelt_bsvm.add(sOCSummDBBean.getF_summe_entgelt());
		f_summe_kv_1000_beitrag_bsvm = f_summe_kv_1000_beitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_1000_beitrag());
		f_summe_kv_2000_beitrag_bsvm = f_summe_kv_2000_beitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_2000_beitrag());
		f_summe_kv_3000_beitrag_bsvm = f_summe_kv_3000_beitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_3000_beitrag());
		f_summe_kv_6000_beitrag_bsvm = f_summe_kv_6000_beitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_6000_beitrag());
		f_summe_rv_0100_beitrag_bsvm = f_summe_rv_0100_beitrag_bsvm.add(sOCSummDBBean.getF_summe_rv_0100_beitrag());
		f_summe_rv_0200_beitrag_bsvm = f_summe_rv_0200_beitrag_bsvm.add(sOCSummDBBean.getF_summe_rv_0200_beitrag());
		f_summe_rv_0300_beitrag_bsvm = f_summe_rv_0300_beitrag_bsvm.add(sOCSummDBBean.getF_summe_rv_0300_beitrag());
		f_summe_rv_0400_beitrag_bsvm = f_summe_rv_0400_beitrag_bsvm.add(sOCSummDBBean.getF_summe_rv_0400_beitrag());
		f_summe_rv_0500_beitrag_bsvm = f_summe_rv_0500_beitrag_bsvm.add(sOCSummDBBean.getF_summe_rv_0500_beitrag());
		f_summe_rv_0600_beitrag_bsvm = f_summe_rv_0600_beitrag_bsvm.add(sOCSummDBBean.getF_summe_rv_0600_beitrag());
		f_summe_av_0010_beitrag_bsvm = f_summe_av_0010_beitrag_bsvm.add(sOCSummDBBean.getF_summe_av_0010_beitrag());
		f_summe_av_0020_beitrag_bsvm = f_summe_av_0020_beitrag_bsvm.add(sOCSummDBBean.getF_summe_av_0020_beitrag());
		f_summe_av_0050_beitrag_bsvm = f_summe_av_0050_beitrag_bsvm.add(sOCSummDBBean.getF_summe_av_0050_beitrag());
		f_summe_pv_0001_beitrag_bsvm = f_summe_pv_0001_beitrag_bsvm.add(sOCSummDBBean.getF_summe_pv_0001_beitrag());
		f_summe_u1_beitrag_bsvm = f_summe_u1_beitrag_bsvm.add(sOCSummDBBean.getF_summe_u1_beitrag());
		f_summe_u2_beitrag_bsvm = f_summe_u2_beitrag_bsvm.add(sOCSummDBBean.getF_summe_u2_beitrag());
		f_summe_kv_frw_beitrag_bsvm = f_summe_kv_frw_beitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_frw_beitrag());
		f_summe_pv_frw_beitrag_bsvm = f_summe_pv_frw_beitrag_bsvm.add(sOCSummDBBean.getF_summe_pv_frw_beitrag());
		f_summe_st_beitrag_bsvm = f_summe_st_beitrag_bsvm.add(sOCSummDBBean.getF_summe_st_beitrag());
		f_summe_u1_erstattung_bsvm = f_summe_u1_erstattung_bsvm.add(sOCSummDBBean.getF_summe_u1_erstattung());
		f_summe_u2_erstattung_bsvm = f_summe_u2_erstattung_bsvm.add(sOCSummDBBean.getF_summe_u2_erstattung());
		f_summe_beitrag_bsvm = f_summe_beitrag_bsvm.add(sOCSummDBBean.getF_summe_beitrag());
		f_summe_kv_1000_SAG_beitrag_bsvm = f_summe_kv_1000_SAG_beitrag_bsvm.add(sOCSummDBBean.getF_sag_1000());
		f_summe_kv_3000_SAG_beitrag_bsvm = f_summe_kv_3000_SAG_beitrag_bsvm.add(sOCSummDBBean.getF_sag_3000());
		f_summe_kv_frw_SAG_beitrag_bsvm = f_summe_kv_frw_SAG_beitrag_bsvm.add(sOCSummDBBean.getF_sag_freiwillig_kv());
		f_summe_kv_zusatzbeitrag_bsvm = f_summe_kv_zusatzbeitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_zusatzbeitrag());
		f_summe_kv_frw_zusatzbeitrag_bsvm = f_summe_kv_frw_zusatzbeitrag_bsvm.add(sOCSummDBBean.getF_summe_kv_fw_zusatzbeitrag());
	}

	/** Sets all sums of the report back to zero (start of a new health fund / employer). */
	private void resetSummVariables() {
		f_summe_kv_1000_entgelt = BigDecimal.ZERO;
		f_summe_kv_2000_entgelt = BigDecimal.ZERO;
		f_summe_kv_3000_entgelt = BigDecimal.ZERO;
		f_summe_kv_6000_entgelt = BigDecimal.ZERO;
		f_summe_rv_0100_entgelt = BigDecimal.ZERO;
		f_summe_rv_0200_entgelt = BigDecimal.ZERO;
		f_summe_rv_0300_entgelt = BigDecimal.ZERO;
		f_summe_rv_0400_entgelt = BigDecimal.ZERO;
		f_summe_rv_0500_entgelt = BigDecimal.ZERO;
		f_summe_rv_0600_entgelt = BigDecimal.ZERO;
		f_summe_av_0010_entgelt = BigDecimal.ZERO;
		f_summe_av_0020_entgelt = BigDecimal.ZERO;
		f_summe_av_0050_entgelt = BigDecimal.ZERO;
		f_summe_pv_0001_entgelt = BigDecimal.ZERO;
		f_summe_u1_entgelt = BigDecimal.ZERO;
		f_summe_u2_entgelt = BigDecimal.ZERO;
		f_summe_kv_frw_entgelt = BigDecimal.ZERO;
		f_summe_pv_frw_entgelt = BigDecimal.ZERO;
		f_summe_st_entgelt = BigDecimal.ZERO;
		f_summe_entgelt = BigDecimal.ZERO;
		f_summe_kv_1000_beitrag = BigDecimal.ZERO;
		f_summe_kv_2000_beitrag = BigDecimal.ZERO;
		f_summe_kv_3000_beitrag = BigDecimal.ZERO;
		f_summe_kv_6000_beitrag = BigDecimal.ZERO;
		f_summe_rv_0100_beitrag = BigDecimal.ZERO;
		f_summe_rv_0200_beitrag = BigDecimal.ZERO;
		f_summe_rv_0300_beitrag = BigDecimal.ZERO;
		f_summe_rv_0400_beitrag = BigDecimal.ZERO;
		f_summe_rv_0500_beitrag = BigDecimal.ZERO;
		f_summe_rv_0600_beitrag = BigDecimal.ZERO;
		f_summe_av_0010_beitrag = BigDecimal.ZERO;
		f_summe_av_0020_beitrag = BigDecimal.ZERO;
		f_summe_av_0050_beitrag = BigDecimal.ZERO;
		f_summe_pv_0001_beitrag = BigDecimal.ZERO;
		f_summe_u1_beitrag = BigDecimal.ZERO;
		f_summe_u2_beitrag = BigDecimal.ZERO;
		f_summe_kv_frw_beitrag = BigDecimal.ZERO;
		f_summe_pv_frw_beitrag = BigDecimal.ZERO;
		f_summe_st_beitrag = BigDecimal.ZERO;
		f_summe_beitrag = BigDecimal.ZERO;
		f_summe_u1_erstattung = BigDecimal.ZERO;
		f_summe_u2_erstattung = BigDecimal.ZERO;
		f_summe_u1_u2_erstattung = BigDecimal.ZERO;
		f_summe_kv_1000_SAG_beitrag = BigDecimal.ZERO;
		f_summe_kv_3000_SAG_beitrag = BigDecimal.ZERO;
		f_summe_kv_frw_SAG_beitrag = BigDecimal.ZERO;
		f_summe_kv_zusatzbeitrag = BigDecimal.ZERO;
		f_summe_kv_frw_zusatzbeitrag = BigDecimal.ZERO;
		f_summe_kv_1000_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_kv_2000_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_kv_3000_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_kv_6000_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_rv_0100_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_rv_0200_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_rv_0300_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_rv_0400_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_rv_0500_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_rv_0600_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_av_0010_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_av_0020_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_av_0050_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_pv_0001_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_u1_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_u2_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_kv_frw_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_pv_frw_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_st_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_entgelt_bsvm = BigDecimal.ZERO;
		f_summe_kv_1000_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_2000_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_3000_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_6000_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_rv_0100_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_rv_0200_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_rv_0300_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_rv_0400_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_rv_0500_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_rv_0600_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_av_0010_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_av_0020_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_av_0050_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_pv_0001_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_u1_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_u2_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_frw_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_pv_frw_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_st_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_u1_erstattung_bsvm = BigDecimal.ZERO;
		f_summe_u2_erstattung_bsvm = BigDecimal.ZERO;
		f_summe_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_1000_SAG_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_3000_SAG_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_frw_SAG_beitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_zusatzbeitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_frw_zusatzbeitrag_bsvm = BigDecimal.ZERO;
		f_summe_kv_1000_entgelt_bivm = BigDecimal.ZERO;
		f_summe_kv_2000_entgelt_bivm = BigDecimal.ZERO;
		f_summe_kv_3000_entgelt_bivm = BigDecimal.ZERO;
		f_summe_kv_6000_entgelt_bivm = BigDecimal.ZERO;
		f_summe_rv_0100_entgelt_bivm = BigDecimal.ZERO;
		f_summe_rv_0200_entgelt_bivm = BigDecimal.ZERO;
		f_summe_rv_0300_entgelt_bivm = BigDecimal.ZERO;
		f_summe_rv_0400_entgelt_bivm = BigDecimal.ZERO;
		f_summe_rv_0500_entgelt_bivm = BigDecimal.ZERO;
		f_summe_rv_0600_entgelt_bivm = BigDecimal.ZERO;
		f_summe_av_0010_entgelt_bivm = BigDecimal.ZERO;
		f_summe_av_0020_entgelt_bivm = BigDecimal.ZERO;
		f_summe_av_0050_entgelt_bivm = BigDecimal.ZERO;
		f_summe_pv_0001_entgelt_bivm = BigDecimal.ZERO;
		f_summe_u1_entgelt_bivm = BigDecimal.ZERO;
		f_summe_u2_entgelt_bivm = BigDecimal.ZERO;
		f_summe_kv_frw_entgelt_bivm = BigDecimal.ZERO;
		f_summe_pv_frw_entgelt_bivm = BigDecimal.ZERO;
		f_summe_st_entgelt_bivm = BigDecimal.ZERO;
		f_summe_entgelt_bivm = BigDecimal.ZERO;
		f_summe_kv_1000_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_2000_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_3000_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_6000_beitrag_bivm = BigDecimal.ZERO;
		f_summe_rv_0100_beitrag_bivm = BigDecimal.ZERO;
		f_summe_rv_0200_beitrag_bivm = BigDecimal.ZERO;
		f_summe_rv_0300_beitrag_bivm = BigDecimal.ZERO;
		f_summe_rv_0400_beitrag_bivm = BigDecimal.ZERO;
		f_summe_rv_0500_beitrag_bivm = BigDecimal.ZERO;
		f_summe_rv_0600_beitrag_bivm = BigDecimal.ZERO;
		f_summe_av_0010_beitrag_bivm = BigDecimal.ZERO;
		f_summe_av_0020_beitrag_bivm = BigDecimal.ZERO;
		f_summe_av_0050_beitrag_bivm = BigDecimal.ZERO;
		f_summe_pv_0001_beitrag_bivm = BigDecimal.ZERO;
		f_summe_u1_beitrag_bivm = BigDecimal.ZERO;
		f_summe_u2_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_frw_beitrag_bivm = BigDecimal.ZERO;
		f_summe_pv_frw_beitrag_bivm = BigDecimal.ZERO;
		f_summe_st_beitrag_bivm = BigDecimal.ZERO;
		f_summe_u1_erstattung_bivm = BigDecimal.ZERO;
		f_summe_u2_erstattung_bivm = BigDecimal.ZERO;
		f_summe_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_1000_SAG_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_3000_SAG_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_frw_SAG_beitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_zusatzbeitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_frw_zusatzbeitrag_bivm = BigDecimal.ZERO;
		f_summe_kv_1000_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_kv_2000_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_kv_3000_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_kv_6000_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0100_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0200_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0300_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0400_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0500_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0600_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_av_0010_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_av_0020_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_av_0050_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_pv_0001_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_u1_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_u2_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_kv_frw_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_pv_frw_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_st_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_entgelt_sv_diff = BigDecimal.ZERO;
		f_summe_kv_1000_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_2000_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_3000_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_6000_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0100_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0200_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0300_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0400_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0500_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_rv_0600_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_av_0010_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_av_0020_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_av_0050_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_pv_0001_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_u1_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_u2_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_frw_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_pv_frw_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_st_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_u1_erstattung_sv_diff = BigDecimal.ZERO;
		f_summe_u2_erstattung_sv_diff = BigDecimal.ZERO;
		f_summe_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_1000_SAG_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_3000_SAG_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_frw_SAG_beitrag_sv_diff = BigDecimal.ZERO;
		f_summe_kv_zusatzbeitrag_diff = BigDecimal.ZERO;
		f_summe_kv_frw_zusatzbeitrag_diff = BigDecimal.ZERO;
		f_summe_kv_1000_entgelt_bs = BigDecimal.ZERO;
		f_summe_kv_2000_entgelt_bs = BigDecimal.ZERO;
		f_summe_kv_3000_entgelt_bs = BigDecimal.ZERO;
		f_summe_kv_6000_entgelt_bs = BigDecimal.ZERO;
		f_summe_rv_0100_entgelt_bs = BigDecimal.ZERO;
		f_summe_rv_0200_entgelt_bs = BigDecimal.ZERO;
		f_summe_rv_0300_entgelt_bs = BigDecimal.ZERO;
		f_summe_rv_0400_entgelt_bs = BigDecimal.ZERO;
		f_summe_rv_0500_entgelt_bs = BigDecimal.ZERO;
		f_summe_rv_0600_entgelt_bs = BigDecimal.ZERO;
		f_summe_av_0010_entgelt_bs = BigDecimal.ZERO;
		f_summe_av_0020_entgelt_bs = BigDecimal.ZERO;
		f_summe_av_0050_entgelt_bs = BigDecimal.ZERO;
		f_summe_pv_0001_entgelt_bs = BigDecimal.ZERO;
		f_summe_u1_entgelt_bs = BigDecimal.ZERO;
		f_summe_u2_entgelt_bs = BigDecimal.ZERO;
		f_summe_kv_frw_entgelt_bs = BigDecimal.ZERO;
		f_summe_pv_frw_entgelt_bs = BigDecimal.ZERO;
		f_summe_st_entgelt_bs = BigDecimal.ZERO;
		f_summe_entgelt_bs = BigDecimal.ZERO;
		f_summe_kv_1000_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_2000_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_3000_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_6000_beitrag_bs = BigDecimal.ZERO;
		f_summe_rv_0100_beitrag_bs = BigDecimal.ZERO;
		f_summe_rv_0200_beitrag_bs = BigDecimal.ZERO;
		f_summe_rv_0300_beitrag_bs = BigDecimal.ZERO;
		f_summe_rv_0400_beitrag_bs = BigDecimal.ZERO;
		f_summe_rv_0500_beitrag_bs = BigDecimal.ZERO;
		f_summe_rv_0600_beitrag_bs = BigDecimal.ZERO;
		f_summe_av_0010_beitrag_bs = BigDecimal.ZERO;
		f_summe_av_0020_beitrag_bs = BigDecimal.ZERO;
		f_summe_av_0050_beitrag_bs = BigDecimal.ZERO;
		f_summe_pv_0001_beitrag_bs = BigDecimal.ZERO;
		f_summe_u1_beitrag_bs = BigDecimal.ZERO;
		f_summe_u2_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_frw_beitrag_bs = BigDecimal.ZERO;
		f_summe_pv_frw_beitrag_bs = BigDecimal.ZERO;
		f_summe_st_beitrag_bs = BigDecimal.ZERO;
		f_summe_u1_erstattung_bs = BigDecimal.ZERO;
		f_summe_u2_erstattung_bs = BigDecimal.ZERO;
		f_summe_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_1000_SAG_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_3000_SAG_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_frw_SAG_beitrag_bs = BigDecimal.ZERO;
		f_summe_kv_zusatzbeitrag_bs = BigDecimal.ZERO;
		f_summe_kv_frw_zusatzbeitrag_bs = BigDecimal.ZERO;
	}

	/** Builds the bean of the summary page from the sums and adds it to the summary collection. */
	protected void getSummBean() {
		StatementOfContributionSummBean summBean = new StatementOfContributionSummBean();
		summBean.setF_summe_kv_1000_beitrag(ReportHelper.toCurrencyFormat(f_summe_kv_1000_beitrag));
		summBean.setF_summe_kv_1000_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_kv_1000_beitrag_bs));
		summBean.setF_summe_kv_1000_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_kv_1000_beitrag_bivm));
		summBean.setF_summe_kv_1000_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_kv_1000_beitrag_bsvm));
		summBean.setF_summe_kv_1000_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_kv_1000_beitrag_sv_diff));
		summBean.setF_summe_kv_3000_beitrag(ReportHelper.toCurrencyFormat(f_summe_kv_3000_beitrag));
		summBean.setF_summe_kv_3000_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_kv_3000_beitrag_bs));
		summBean.setF_summe_kv_3000_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_kv_3000_beitrag_bivm));
		summBean.setF_summe_kv_3000_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_kv_3000_beitrag_bsvm));
		summBean.setF_summe_kv_3000_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_kv_3000_beitrag_sv_diff));
		summBean.setF_summe_pv_0001_beitrag(ReportHelper.toCurrencyFormat(f_summe_pv_0001_beitrag));
		summBean.setF_summe_pv_0001_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_pv_0001_beitrag_bs));
		summBean.setF_summe_pv_0001_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_pv_0001_beitrag_bivm));
		summBean.setF_summe_pv_0001_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_pv_0001_beitrag_bsvm));
		summBean.setF_summe_pv_0001_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_pv_0001_beitrag_sv_diff));
		summBean.setF_summe_rv_0100_beitrag(ReportHelper.toCurrencyFormat(f_summe_rv_0100_beitrag));
		summBean.setF_summe_rv_0100_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_rv_0100_beitrag_bs));
		summBean.setF_summe_rv_0100_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_rv_0100_beitrag_bivm));
		summBean.setF_summe_rv_0100_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_rv_0100_beitrag_bsvm));
		summBean.setF_summe_rv_0100_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_rv_0100_beitrag_sv_diff));
		summBean.setF_summe_kv_zusatzbeitrag(ReportHelper.toCurrencyFormat(f_summe_kv_zusatzbeitrag));
		summBean.setF_summe_kv_zusatzbeitrag_bs(ReportHelper.toCurrencyFormat(f_summe_kv_zusatzbeitrag_bs));
		summBean.setF_summe_kv_zusatzbeitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_kv_zusatzbeitrag_bivm));
		summBean.setF_summe_kv_zusatzbeitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_kv_zusatzbeitrag_bsvm));
		summBean.setF_summe_kv_zusatzbeitrag_diff(ReportHelper.toCurrencyFormat(f_summe_kv_zusatzbeitrag_diff));
		summBean.setF_summe_av_0010_beitrag(ReportHelper.toCurrencyFormat(f_summe_av_0010_beitrag));
		summBean.setF_summe_av_0010_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_av_0010_beitrag_bs));
		summBean.setF_summe_av_0010_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_av_0010_beitrag_bivm));
		summBean.setF_summe_av_0010_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_av_0010_beitrag_bsvm));
		summBean.setF_summe_av_0010_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_av_0010_beitrag_sv_diff));
		summBean.setF_summe_rv_0300_beitrag(ReportHelper.toCurrencyFormat(f_summe_rv_0300_beitrag));
		summBean.setF_summe_rv_0300_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_rv_0300_beitrag_bs));
		summBean.setF_summe_rv_0300_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_rv_0300_beitrag_bivm));
		summBean.setF_summe_rv_0300_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_rv_0300_beitrag_bsvm));
		summBean.setF_summe_rv_0300_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_rv_0300_beitrag_sv_diff));
		summBean.setF_summe_av_0050_beitrag(ReportHelper.toCurrencyFormat(f_summe_av_0050_beitrag));
		summBean.setF_summe_av_0050_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_av_0050_beitrag_bs));
		summBean.setF_summe_av_0050_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_av_0050_beitrag_bivm));
		summBean.setF_summe_av_0050_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_av_0050_beitrag_bsvm));
		summBean.setF_summe_av_0050_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_av_0050_beitrag_sv_diff));
		summBean.setF_summe_av_0020_beitrag(ReportHelper.toCurrencyFormat(f_summe_av_0020_beitrag));
		summBean.setF_summe_av_0020_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_av_0020_beitrag_bs));
		summBean.setF_summe_av_0020_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_av_0020_beitrag_bivm));
		summBean.setF_summe_av_0020_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_av_0020_beitrag_bsvm));
		summBean.setF_summe_av_0020_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_av_0020_beitrag_sv_diff));
		summBean.setF_summe_u1_beitrag(ReportHelper.toCurrencyFormat(f_summe_u1_beitrag));
		summBean.setF_summe_u1_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_u1_beitrag_bs));
		summBean.setF_summe_u1_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_u1_beitrag_bivm));
		summBean.setF_summe_u1_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_u1_beitrag_bsvm));
		summBean.setF_summe_u1_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_u1_beitrag_sv_diff));
		summBean.setF_summe_u2_beitrag(ReportHelper.toCurrencyFormat(f_summe_u2_beitrag));
		summBean.setF_summe_u2_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_u2_beitrag_bs));
		summBean.setF_summe_u2_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_u2_beitrag_bivm));
		summBean.setF_summe_u2_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_u2_beitrag_bsvm));
		summBean.setF_summe_u2_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_u2_beitrag_sv_diff));
		summBean.setF_summe_kv_6000_beitrag(ReportHelper.toCurrencyFormat(f_summe_kv_6000_beitrag));
		summBean.setF_summe_kv_6000_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_kv_6000_beitrag_bs));
		summBean.setF_summe_kv_6000_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_kv_6000_beitrag_bivm));
		summBean.setF_summe_kv_6000_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_kv_6000_beitrag_bsvm));
		summBean.setF_summe_kv_6000_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_kv_6000_beitrag_sv_diff));
		summBean.setF_summe_rv_0500_beitrag(ReportHelper.toCurrencyFormat(f_summe_rv_0500_beitrag));
		summBean.setF_summe_rv_0500_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_rv_0500_beitrag_bs));
		summBean.setF_summe_rv_0500_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_rv_0500_beitrag_bivm));
		summBean.setF_summe_rv_0500_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_rv_0500_beitrag_bsvm));
		summBean.setF_summe_rv_0500_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_rv_0500_beitrag_sv_diff));
		summBean.setF_summe_kv_frw_beitrag(ReportHelper.toCurrencyFormat(f_summe_kv_frw_beitrag));
		summBean.setF_summe_kv_frw_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_kv_frw_beitrag_bs));
		summBean.setF_summe_kv_frw_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_kv_frw_beitrag_bivm));
		summBean.setF_summe_kv_frw_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_kv_frw_beitrag_bsvm));
		summBean.setF_summe_kv_frw_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_kv_frw_beitrag_sv_diff));
		summBean.setF_summe_pv_frw_beitrag(ReportHelper.toCurrencyFormat(f_summe_pv_frw_beitrag));
		summBean.setF_summe_pv_frw_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_pv_frw_beitrag_bs));
		summBean.setF_summe_pv_frw_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_pv_frw_beitrag_bivm));
		summBean.setF_summe_pv_frw_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_pv_frw_beitrag_bsvm));
		summBean.setF_summe_pv_frw_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_pv_frw_beitrag_sv_diff));
		summBean.setF_summe_kv_fw_zusatzbeitrag(ReportHelper.toCurrencyFormat(f_summe_kv_frw_zusatzbeitrag));
		summBean.setF_summe_kv_fw_zusatzbeitrag_bs(ReportHelper.toCurrencyFormat(f_summe_kv_frw_zusatzbeitrag_bs));
		summBean.setF_summe_kv_fw_zusatzbeitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_kv_frw_zusatzbeitrag_bivm));
		summBean.setF_summe_kv_fw_zusatzbeitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_kv_frw_zusatzbeitrag_bsvm));
		summBean.setF_summe_kv_fw_zusatzbeitrag_diff(ReportHelper.toCurrencyFormat(f_summe_kv_frw_zusatzbeitrag_diff));
		summBean.setF_summe_st_beitrag(ReportHelper.toCurrencyFormat(f_summe_st_beitrag));
		summBean.setF_summe_st_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_st_beitrag_bs));
		summBean.setF_summe_st_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_st_beitrag_bivm));
		summBean.setF_summe_st_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_st_beitrag_bsvm));
		summBean.setF_summe_st_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_st_beitrag_sv_diff));
		summBean.setF_summe_beitrag(ReportHelper.toCurrencyFormat(f_summe_beitrag));
		summBean.setF_summe_beitrag_bs(ReportHelper.toCurrencyFormat(f_summe_beitrag_bs));
		summBean.setF_summe_beitrag_bivm(ReportHelper.toCurrencyFormat(f_summe_beitrag_bivm));
		summBean.setF_summe_beitrag_bsvm(ReportHelper.toCurrencyFormat(f_summe_beitrag_bsvm));
		summBean.setF_summe_beitrag_diff(ReportHelper.toCurrencyFormat(f_summe_beitrag_sv_diff));
		summBean.setF_summe_u1_erstattung(ReportHelper.toCurrencyFormat(f_summe_u1_erstattung));
		summBean.setF_summe_u1_erstattung_bs(ReportHelper.toCurrencyFormat(f_summe_u1_erstattung_bs));
		summBean.setF_summe_u1_erstattung_bivm(ReportHelper.toCurrencyFormat(f_summe_u1_erstattung_bivm));
		summBean.setF_summe_u1_erstattung_bsvm(ReportHelper.toCurrencyFormat(f_summe_u1_erstattung_bsvm));
		summBean.setF_summe_u1_erstattung_diff(ReportHelper.toCurrencyFormat(f_summe_u1_erstattung_sv_diff));
		summBean.setF_summe_u2_erstattung(ReportHelper.toCurrencyFormat(f_summe_u2_erstattung));
		summBean.setF_summe_u2_erstattung_bs(ReportHelper.toCurrencyFormat(f_summe_u2_erstattung_bs));
		summBean.setF_summe_u2_erstattung_bivm(ReportHelper.toCurrencyFormat(f_summe_u2_erstattung_bivm));
		summBean.setF_summe_u2_erstattung_bsvm(ReportHelper.toCurrencyFormat(f_summe_u2_erstattung_bsvm));
		summBean.setF_summe_u2_erstattung_diff(ReportHelper.toCurrencyFormat(f_summe_u2_erstattung_sv_diff));
		mSummCollection.add(summBean);
	}

    protected void initReportFields() {
        mStaticText_internalUse = StatementOfContributionTypeEnumMapper.toString(typeOfStatementReportEnum);
    }

	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();
		try {

			if (fieldName.equals("version")) {
				return mVersion;
			}
			else if (fieldName.equals("monat_bezeichnung")) {
				return ReportHelper.getMonthDescription(new VDate(mForValidDate).getMonth());
			}
			else if (fieldName.equals("jahr")) {
				return Integer.toString(new VDate(mForValidDate).getYear());
			}
			else if (fieldName.equals("firma_nr_bezeichnung")) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_firma_nr);
				stringBuffer.append(" / ");
				stringBuffer.append(Temp_FIELD_firma_bezeichnung);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("betriebsstaette_nr_bezeichnung")) {
				if (StringMapper.isNullString(Temp_FIELD_betriebsstaette_nr) && StringMapper.isNullString(Temp_FIELD_betriebsstaette_bezeichnung)) {
					return "";
				}
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_betriebsstaette_nr);
				stringBuffer.append(" / ");
				stringBuffer.append(Temp_FIELD_betriebsstaette_bezeichnung);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("kk_bezeichnung")) {
				return Temp_FIELD_kk_bezeichnung;
			}
			else if (fieldName.equals("kk_str_nr")) {
				return Temp_FIELD_kk_str_nr;
			}
			else if (fieldName.equals("kk_plz_ort")) {
				return Temp_FIELD_kk_plz_ort;
			}
			else if (fieldName.equals("kk_betriebs_nr")) {
				return Temp_FIELD_kk_betriebs_nr;
			}
			else if (fieldName.equals("AGKrKZuordnungAnschrift")) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_AG_str_nr);
				stringBuffer.append(", ");
				stringBuffer.append(Temp_FIELD_AG_plz_ort);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("AGKrKZuordnung")) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_AG_Key);
				stringBuffer.append("  ");
				stringBuffer.append(Temp_FIELD_AG_bezeichnung);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("ag_betriebsnummer")) {
				return mAG_Betriebsnummer;
			}
			else if (fieldName.equals("ag_beitragskontonummer")) {
				return Temp_FIELD_AG_beitragskontonummer;
			}
			else if (fieldName.equals("seitenwechsel")) {
				FIELD_seitenwechsel = (FIELD_seitenwechsel.equals("Seitenwechesl_1")) ? "Seitenwechesl_2" : "Seitenwechesl_1";
				return FIELD_seitenwechsel;
			}
			else if (fieldName.equals("seitenzahl")) {
				FIELD_seitenzahl_int = FIELD_seitenzahl_int / 7 + 2;
				return FIELD_seitenzahl_int;
			}
			else if (fieldName.equals("rk_header")) {
				return Temp_FIELD_rk_header;
			}
            else if (fieldName.equals("subreport_health_fund_bean")) {
                return mHealthFundCollection;
            }
            else if (fieldName.equals("subreport_health_fund_bean_SummierungsBlatt")) {
                if (mHealthFundCollection.size() > 1) {
                    List<StatementOfContributionHealthFundBean> li = new LinkedList<StatementOfContributionHealthFundBean>();
                    li.add(mHealthFundCollection.get(mHealthFundCollection.size()-1));
                    return li;
                }
                return mHealthFundCollection;
            }
            else if (fieldName.equals("subreport_health_fund_assessment_bean")) {
                return mHealthFundAssessmentCollection;
            }
            else if (fieldName.equals("subreport_health_fund_assessment_bean_SummierungsBlatt")) {
                if (mHealthFundAssessmentCollection.size() > 1) {
                    List<StatementOfContributionHealthFundAssessmentBean> li = new LinkedList<StatementOfContributionHealthFundAssessmentBean>();
                    li.add(mHealthFundAssessmentCollection.get(mHealthFundAssessmentCollection.size()-1));
                    return li;
                }
                return  mHealthFundAssessmentCollection;
            }
            else if (fieldName.equals("subreport_global_social_insurance_bean")) {
                return mGlobalSocialInsuranceCollection;
            }
            else if (fieldName.equals("subreport_global_social_insurance_bean_SummierungsBlatt")) {
                if (mGlobalSocialInsuranceCollection.size() > 1) {
                    List<StatementOfContributionGlobalSocialInsuranceBean> li = new LinkedList<StatementOfContributionGlobalSocialInsuranceBean>();
                    li.add(mGlobalSocialInsuranceCollection.get(mGlobalSocialInsuranceCollection.size()-1));
                    return li;
                }
                return mGlobalSocialInsuranceCollection;
            }
            else if (fieldName.equals("subreport_tax_bean")) {
                return mTaxCollection;
            }
            else if (fieldName.equals("subreport_tax_bean_SummierungsBlatt")) {
                if (mTaxCollection.size() > 1) {
                    List<StatementOfContributionTaxBean> li = new LinkedList<StatementOfContributionTaxBean>();
                    li.add(mTaxCollection.get(mTaxCollection.size()-1));
                    return li;
                }
                return mTaxCollection;
            }
            else if (fieldName.equals("subreport_type_insured_bean")) {
                return mTypeInsuredCollection;
            }
            else if (fieldName.equals("subreport_summ_bean")) {
                return mSummCollection;
            }
            else if (mGoExit && fieldName.equals("subreprt_soc_healthFunds_bean")) {
                return mSOCHealthFundsSubReportCollection;
            }
			else if(fieldName.equals("archi_string")){
				ArchivingMetadata am = new ArchivingMetadata();
				am.setPCompany(mPCompany);
				am.setValidFrom(DateHelper.getFirstDayOfMonth(mForValidDate));
				am.setValidUntil(DateHelper.getLastDayOfMonth(mForValidDate));
				am.setName(Temp_FIELD_kk_bezeichnung);
				am.setHealthFundNo(Temp_FIELD_kk_betriebs_nr);
				am.setReportName(getReportName());
				am.setUserID(getUserID());

				return am.getArchiString();
			}
			else if(fieldName.equals("archi_string_summary")){
				ArchivingMetadata am = new ArchivingMetadata();
				am.setPCompany(mPCompany);
				am.setValidFrom(DateHelper.getFirstDayOfMonth(mForValidDate));
				am.setValidUntil(DateHelper.getLastDayOfMonth(mForValidDate));
				am.setName("Summenblätter");
				am.setHealthFundNo("99999999");
				am.setReportName(getReportName());
				am.setUserID(getUserID());
				return am.getArchiString().trim()+"Summen";
			}

		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new JRException(e);
		}
		return null;
	}

	/**
	 * @return report name
	 */
	private String getReportName()
	{
		return "Beitragsabrechnung";
	}

	/**
	 * @return the user ID of the user which invokes the report;
	 */
	protected String getUserID()
	{
		return SessionContext.getInstance().getSession().getUserCode();
	}

	protected boolean getHasNext()
	{
		if (    mStatementOfContributionTypeBDBeanIt != null
				&& (
						mStatementOfContributionTypeBDBeanIt.hasNext()
						|| mSOCTypeBDBeanNext != null ))
		{
			return true;
		}

		return false;
	}

	protected boolean isChangeInTypeBeans()
	{
		if ( LOGGER.isDebugEnabled() )
		{
			LOGGER.debug( 
					" mSOCTypeBDBean getReferToArbeitgeberDescription    = {}"+
							"getReferForSortHealthFundDescritionStdCompanyNr ={}"+
							"getRechtskreis                   ={}"+
							"getFirma_bezeichnung             ={},"+
							"getBetriebsstaette_bezeichnung   = {}"+
							"getArbeitgeber_bezeichnung       ={}"+
							"getKk_bezeichnung                = {}"+	
							"getRefereToHealthFundDescription ={}"+
							"getRefereToOidHealthFund         ={}"+
							"mSOCTypeBDBean.getPers_nr        ={}"+
							"mSOCTypeBDBean.getSortDateBSBI   ={}"+
							"mSOCTypeBDBean.getSortDate       ={}"+
							"mSOCTypeBDBean.getArbeitsentgelt ={}"
					,
					new Object[]{ 
							mSOCTypeBDBean.getReferToArbeitgeberDescription(),
							mSOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr(),
							mSOCTypeBDBean.getRechtskreis(),
							mSOCTypeBDBean.getFirma_bezeichnung(),
							mSOCTypeBDBean.getBetriebsstaette_bezeichnung(),
							mSOCTypeBDBean.getArbeitgeber_bezeichnung(),
							mSOCTypeBDBean.getKk_bezeichnung(),
							mSOCTypeBDBean.getRefereToHealthFundDescription(),
							mSOCTypeBDBean.getRefereToOidHealthFund(),
							mSOCTypeBDBean.getPers_nr(),
							mSOCTypeBDBean.getSortDateBSBI(),
							mSOCTypeBDBean.getSortDate(),
							mSOCTypeBDBean.getArbeitsentgelt() });

			if ( mSOCTypeBDBeanNext != null )
			{
				LOGGER.debug( 
						" mSOCTypeBDBeanNext getReferToArbeitgeberDescription    ={}"+
								"getReferForSortHealthFundDescritionStdCompanyNr ={}"+
								"getRechtskreis                   ={}"+
								"getFirma_bezeichnung             ={}"+
								"getBetriebsstaette_bezeichnung   ={}"+
								"getArbeitgeber_bezeichnung       = {}"+
								"getKk_bezeichnung                ={}"+
								"getRefereToHealthFundDescription ={}"+
								"getRefereToOidHealthFund         ={}"+
								"mSOCTypeBDBean.getPers_nr        ={}"+
								"mSOCTypeBDBean.getSortDateBSBI   ={}"+
								"mSOCTypeBDBean.getSortDate       ={}"+
								"mSOCTypeBDBean.getArbeitsentgelt={}"
						,
						new Object[]{  
								mSOCTypeBDBeanNext.getReferToArbeitgeberDescription(),
								mSOCTypeBDBeanNext.getReferForSortHealthFundDescritionStdCompanyNr(),
								mSOCTypeBDBeanNext.getRechtskreis(),
								mSOCTypeBDBeanNext.getFirma_bezeichnung(),
								mSOCTypeBDBeanNext.getBetriebsstaette_bezeichnung(),
								mSOCTypeBDBeanNext.getArbeitgeber_bezeichnung(),
								mSOCTypeBDBeanNext.getKk_bezeichnung(),
								mSOCTypeBDBeanNext.getRefereToHealthFundDescription(),
								mSOCTypeBDBeanNext.getRefereToOidHealthFund(),
								mSOCTypeBDBeanNext.getPers_nr(),
								mSOCTypeBDBeanNext.getSortDateBSBI(),
								mSOCTypeBDBeanNext.getSortDate(),
								mSOCTypeBDBeanNext.getArbeitsentgelt()  });
			}


		}

		if ( mSOCTypeBDBeanNext == null )
			return true;

		if ( isChangeInTypeBeans( mSOCTypeBDBean, mSOCTypeBDBeanNext ) )
		{
			LOGGER.debug( "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );

			return true;
		}

		return false;
	}

	private boolean isChangeInTypeBeans( StatementOfContributionTypeBDBean pBean1, StatementOfContributionTypeBDBean pBean2 )
	{
		//1. Betriebsstätte
		if ( !StringMapper.equal( pBean1.getPlantStdCompanyNumber(), pBean2.getPlantStdCompanyNumber() ) )
		{
			return true;
		}

		//2. GKV
		if ( !StringMapper.equal( pBean1.getReferForSortHealthFundDescritionStdCompanyNr(),
				pBean2.getReferForSortHealthFundDescritionStdCompanyNr() ) )
		{
			return true;
		}

		//3. Rechtskreis
		if ( !StringMapper.equal( pBean1.getRechtskreis(), pBean2.getRechtskreis() ) )
		{
			return true;
		}

		return false;
	}

	public Map<String, Object> getParameters()
	{
		Map<String, Object> parameters = new JasperParameterHashMap();

		parameters.put("Parameter_User", mUser);
		parameters.put("zusatzText_1", mStaticText_internalUse);
		parameters.put("sichtDatum", DateMapper.toDDMMYYYYPointSeparationString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)));

		List<StatementOfContributionTotalSumBean> tTotalSummCollection = new LinkedList<StatementOfContributionTotalSumBean>();
		tTotalSummCollection.add( mTotalSumBean );

		parameters.put("subreport_totalsumm_bean", tTotalSummCollection);
		
		return parameters;
	}
	
	private int getCountIterations( List<StatementOfContributionTypeBDBean> pList)
	{
		int tCount = 0;
		
		StatementOfContributionTypeBDBean pBean1 = null;
		
		for (Iterator<StatementOfContributionTypeBDBean> iterator = pList.iterator(); iterator.hasNext();) 
		{
			StatementOfContributionTypeBDBean pBean2 =  iterator.next();
			
			if ( pBean1 == null || isChangeInTypeBeans( pBean1, pBean2 ) )
			{
				pBean1 = pBean2;
				tCount++;
			}
		}
		
		return tCount;
	}
	
	public int getCountIterations()
	{
		return mCountIterations;
	}

	public boolean next() throws JRException
	{
		try
		{
			resetComponents();

			while( getHasNext() )
			{
				mSOCTypeBDBean      = mSOCTypeBDBeanNext;
				mSOCTypeBDBeanNext  = null;

				if ( mStatementOfContributionTypeBDBeanIt.hasNext() )
					mSOCTypeBDBeanNext  = mStatementOfContributionTypeBDBeanIt.next();

				if ( mSOCTypeBDBean != null )
				{
					mSOCTypeBDBean.setPers_nr( checkPNRForConsolidation( mSOCTypeBDBean.getPers_nr(), mSOCTypeBDBean.getOidPCompany() ) );
				}

				boolean tLeaveNaxt = isChangeInTypeBeans();

				if( tLeaveNaxt )
				{
					if ( mSOCTypeBDBeanNext == null )
					{
						mGoExit = true;
					}

					setHeaderFields();
					setFiledsFromBeanFieldsInReportLists();
					setCounterInBeans();

					steuerungAddSummFields();

					buildHeaderSubReports();
					buildSummCollection();

					return true;
				}

				setFiledsFromBeanFieldsInReportLists();
				steuerungAddSummFields();
			}

			return false;
		}
		catch( RuntimeException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new JRException( e );
		}
	}

	private void setCounterInBeans()
	{
		int tCounter = 0;
		
		//Zähler für Untergruppen einer Kasse setzen
		
		tCounter = setCounter( mTypeInsuredCollection, tCounter );
		tCounter = setCounter( mTypeLowIncomeEarnerInsuredCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageMIT_VERZICHTCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageNUR_AVCollection, tCounter );
		tCounter = setCounter( mTypeInsignificatnEmploymentCollection, tCounter );
		tCounter = setCounter( mTypeVoluntaryInsuranceCollection, tCounter );
		tCounter = setCounter( mTypeLibleAssessmentCollection, tCounter );
		tCounter = setCounter( mTypeExemptFromCompulsaryInsuranceCollection, tCounter );
		tCounter = setCounter( mTypeNoIncomeEmployeeCollection, tCounter );
		tCounter = setCounter( mTypeKUGCollection, tCounter );
		tCounter = setCounter( mTypeVortragBeitragsdifferenzCollection, tCounter );
		tCounter = setCounter( mTypeAltersteilzeittCollection, tCounter );
		tCounter = setCounter( mTypeInsGUmlageCollection, tCounter );
		tCounter = setCounter( mTypeTransitionAreaCollection, tCounter );
		tCounter = setCounter( mTypeTransitionAreaNUR_AVCollection, tCounter );
		tCounter = setCounter( mTypeFiktive100AGCollection, tCounter );

		//Alle in Beiträge pflichtv. Versichte verschieben
		mTypeInsuredCollection.addAll( mTypeTransitionAreaCollection );
		mTypeInsuredCollection.addAll( mTypeTransitionAreaNUR_AVCollection );
		
		mTypeInsuredCollection.addAll( mTypeLowIncomeEarnerInsuredCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageMIT_VERZICHTCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageNUR_AVCollection );
		
		mTypeInsuredCollection.addAll( mTypeInsignificatnEmploymentCollection );		
		mTypeInsuredCollection.addAll( mTypeVoluntaryInsuranceCollection );
		mTypeInsuredCollection.addAll( mTypeLibleAssessmentCollection );
		mTypeInsuredCollection.addAll( mTypeExemptFromCompulsaryInsuranceCollection );
		mTypeInsuredCollection.addAll( mTypeNoIncomeEmployeeCollection );
		
		mTypeInsuredCollection.addAll( mTypeKUGCollection );
		mTypeInsuredCollection.addAll( mTypeFiktive100AGCollection );

		mTypeInsuredCollection.addAll( mTypeVortragBeitragsdifferenzCollection );
		mTypeInsuredCollection.addAll( mTypeAltersteilzeittCollection );
		
		mTypeInsuredCollection.addAll( mTypeInsGUmlageCollection );
		
		//Alle entleeren, da nun in pflichtv. Bechäftigte
		mTypeLowIncomeEarnerInsuredCollection.clear();
		mTypeFlexibleZoneLowWageCollection.clear();
		mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.clear();
		mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.clear();
		mTypeFlexibleZoneLowWageNUR_AVCollection.clear();
		
		mTypeInsignificatnEmploymentCollection.clear();
		mTypeVoluntaryInsuranceCollection.clear();
		mTypeLibleAssessmentCollection.clear();
		mTypeExemptFromCompulsaryInsuranceCollection.clear();
		mTypeNoIncomeEmployeeCollection.clear();

		mTypeKUGCollection.clear();
		mTypeVortragBeitragsdifferenzCollection.clear();
		mTypeAltersteilzeittCollection.clear();
		mTypeInsGUmlageCollection.clear();
		
		mTypeTransitionAreaCollection.clear();
        mTypeTransitionAreaNUR_AVCollection.clear();
        mTypeFiktive100AGCollection.clear();
	}

    private int setCounter( List<StatementOfContributionTypeBean> pBeanTypeLi, int pCounter )
    {
        int tCounter = pCounter;
        
        Iterator<StatementOfContributionTypeBean> tBeanTypeIt = pBeanTypeLi.iterator();
        while ( tBeanTypeIt.hasNext() )
		{
			tCounter++;
			StatementOfContributionTypeBean tBean = tBeanTypeIt.next();
			
			tBean.setF_employeeSerialNumber( Integer.toString( tCounter ) );
		}
        
        return tCounter;
    }

	protected void buildHeaderSubReports() throws BusinessDomainException
	{
		buildHealthFundCollection( mSOCTypeBDBean.getRefereToOidHealthFund() );
		buildHealthFundAssessmentCollection( mSOCTypeBDBean );
		buildSocialInsuranceCollection( StringMapper.equal( Temp_FIELD_rk_header, "West" ) ? "W" : "O" );

        // Seitenzahl
        FIELD_seitenzahl_int  = mTypeInsuredCollection.size() +
                mTypeLowIncomeEarnerInsuredCollection.size() +
                mTypeFlexibleZoneLowWageCollection.size()+
                mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.size()+
                mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.size()+
                mTypeFlexibleZoneLowWageNUR_AVCollection.size()+
                
                mTypeInsignificatnEmploymentCollection.size() +
                mTypeVoluntaryInsuranceCollection.size() +
                mTypeLibleAssessmentCollection.size()+
                mTypeExemptFromCompulsaryInsuranceCollection.size()+
                mTypeNoIncomeEmployeeCollection.size()+ 
                
                mTypeKUGCollection.size() +
                mTypeFiktive100AGCollection.size() +
                mTypeVortragBeitragsdifferenzCollection.size()+
                mTypeAltersteilzeittCollection.size() +
                
                mTypeTransitionAreaCollection.size() +
                mTypeTransitionAreaNUR_AVCollection.size();
	}
	
	protected void setHeaderFields() throws BusinessDomainException
	{
		Temp_FIELD_firma_bezeichnung        = mPCompanyLongDescription;
		Temp_FIELD_firma_nr                 =  mReportValues.getPCompanyKey( mOidPCompany );

		if ( mSOCTypeBDBean.getReferToPLant() && !  mStatementOfContributionProCompany )
		{
			Temp_FIELD_betriebsstaette_bezeichnung  = mSOCTypeBDBean.getReferToArbeitgeberDescription();
			Temp_FIELD_betriebsstaette_nr           = mReportValues.getPlantKey(mSOCTypeBDBean.getReferToOidArbeitgeber());
		}

		setHealthFundAdress();
		setArbeitgeberFiledValues();
	}

	private void setArbeitgeberFiledValues() throws BusinessDomainException
	{
		if ( mSOCTypeBDBean.getReferToPLant() && !mStatementOfContributionProCompany )
		{
			Temp_FIELD_rk_header  = mSOCTypeBDBean.getPlantLawArea();
			Temp_FIELD_AG_bezeichnung   = mSOCTypeBDBean.getArbeitgeber_bezeichnung();
			Temp_FIELD_AG_str_nr        = mSOCTypeBDBean.getArbeitgeber_str_nr();
			Temp_FIELD_AG_plz_ort       = mSOCTypeBDBean.getArbeitgeber_plz_ort();
			Temp_FIELD_AG_land          = mSOCTypeBDBean.getArbeitgeber_land();

			mAG_Betriebsnummer              = mSOCTypeBDBean.getPlantStdCompanyNumber();

			Temp_FIELD_betriebsstaette_steuernummer = mReportValues.getPlantTaxNumber( mSOCTypeBDBean.getOidPlant(), mForEffectiveDate, mForValidDate );
			if ( StringMapper.isNullString( Temp_FIELD_betriebsstaette_steuernummer ) )
			{
				Temp_FIELD_betriebsstaette_steuernummer = mReportValues.getCompanyTaxNumber( mSOCTypeBDBean.getOidPCompany(), mForEffectiveDate, mForValidDate );
				if ( StringMapper.isNullString( Temp_FIELD_betriebsstaette_steuernummer ) )
				{
					throw ReportExceptionMapper.makePlantCompanyTaxNumberMissingDomainException();
				}

			}

			Temp_FIELD_AG_steuernummer=Temp_FIELD_betriebsstaette_steuernummer;
			Temp_FIELD_AG_Key          = mSOCTypeBDBean.getArbeitgeber_code();

			mSOCTypeBDBean.setEmployerKey( Temp_FIELD_AG_Key );
			mSOCTypeBDBean.setEmployerDescription(Temp_FIELD_AG_bezeichnung);

			if( mSOCTypeBDBean.getNurUmlage() )
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getAssessmentAccountnumber();
			}
			else
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getSVAccountnumber();
			}
		}
		else
		{
			Temp_FIELD_rk_header        = mSOCTypeBDBean.getPlantLawArea();
			Temp_FIELD_AG_bezeichnung   = mSOCTypeBDBean.getArbeitgeber_bezeichnung();
			Temp_FIELD_AG_str_nr        = mSOCTypeBDBean.getArbeitgeber_str_nr();
			Temp_FIELD_AG_plz_ort       = mSOCTypeBDBean.getArbeitgeber_plz_ort();
			Temp_FIELD_AG_land          = mSOCTypeBDBean.getArbeitgeber_land();

			mAG_Betriebsnummer              = mSOCTypeBDBean.getPlantStdCompanyNumber();


			Temp_FIELD_AG_Key          = mSOCTypeBDBean.getArbeitgeber_code();

			mSOCTypeBDBean.setEmployerKey( Temp_FIELD_AG_Key );
			mSOCTypeBDBean.setEmployerDescription(Temp_FIELD_AG_bezeichnung);

			Temp_FIELD_firma_steuernummer = mReportValues.getCompanyTaxNumber( mSOCTypeBDBean.getOidPCompany(), mForEffectiveDate, mForValidDate );

			Temp_FIELD_AG_steuernummer = Temp_FIELD_firma_steuernummer;

			if( mSOCTypeBDBean.getNurUmlage() )
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getAssessmentAccountnumber();
			}
			else
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getSVAccountnumber();
			}
		}
	}

	private void setHealthFundAdress() throws BusinessDomainException
	{
		if (!StringMapper.isNullString(this.mSOCTypeBDBean.getRefereToOidHealthFund()))// die Krankenkasse muss bekannt sein
		{
			HealthFundTP healthFundTP = getHealthFundTP(mSOCTypeBDBean.getRefereToOidHealthFund(), mForEffectiveDate, mForValidDate);
			Temp_FIELD_kk_betriebs_nr = this.mSOCTypeBDBean.getReferToHealthFundStdCompanyNr();// wir übernehmen die Betriebs- nr

			mAPCHFTP = null;

			if (this.mSOCTypeBDBean.getReferToPLant())
			{
				mAPCHFTP = getAssignmentCompHealthFundTP(mSOCTypeBDBean.getRefereToOidHealthFund(), mSOCTypeBDBean.getOidPlant(), mSOCTypeBDBean.getOidPCompany(), mForEffectiveDate,
						mForValidDate);
			} else
			{
				mAPCHFTP = getAssignmentCompHealthFundTP(mSOCTypeBDBean.getRefereToOidHealthFund(), "", mSOCTypeBDBean.getOidPCompany(), mForEffectiveDate, mForValidDate);
			}
			FIELD_kk_unterschrift = mAPCHFTP.getSignatureAtProof();

			if (mAPCHFTP.getTaxCodeDE() != null)
			{
				Temp_FIELD_kk_taxcode = StringMapper.isNullString(mAPCHFTP.getTaxCodeDE().getImportCode()) ? mAPCHFTP.getTaxCodeDE().getCode() : mAPCHFTP.getTaxCodeDE().getImportCode();
			}
			Temp_FIELD_oidHealthfund = this.mSOCTypeBDBean.getReferToOidCompHealthFund();

			if (mAPCHFTP.getDiffAddressHF())
			{
				PostalAddress pAdress = mAPCHFTP.getAddress();
				if (pAdress != null)
				{
					Temp_FIELD_kk_bezeichnung = this.mAPCHFTP.getNameOfHealthfund();
					Temp_FIELD_kk_str_nr = pAdress.getStreet();
					Temp_FIELD_kk_plz_ort = pAdress.getPostalCode() + " " + pAdress.getCity() + " " + pAdress.getDistrict();
				}
			} else
			{
				PostalAddress postalAdress = healthFundTP.getAddress();
				if (postalAdress != null)
				{
					Temp_FIELD_kk_str_nr = postalAdress.getStreet();
					Temp_FIELD_kk_plz_ort = postalAdress.getPostalCode() + " " + postalAdress.getCity();
					Temp_FIELD_kk_bezeichnung = this.mSOCTypeBDBean.getRefereToHealthFundDescription();
				}
			}
		}
	}

	protected void steuerungAddSummFields()
	{
		if (mSOCTypeBDBean.getTypeOfBeitragEnum().value() == 2)
		{
			// Prüfen, ob der Beitragsvortrag gewählt wurde und die Beitragsdifferenz zum Vormonat errechnet werden muss
			Date vorMonat = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(this.mForValidDate));
			if (DateHelper.between(this.mSOCTypeBDBean.getSortDateBSBI(), DateHelper.getFirstDayOfMonth(vorMonat), DateHelper.getLastDayOfMonth(vorMonat)))
			{
				if (this.mSOCTypeBDBean.getTypeOfListEnum() == TypeOfListEnum.TOLE_VORTRAG_BEITRAGSDIFFERENZ)
				{
					addSummFieldsSVDifferenz();// die Summenfelder setzen, die für die Differenz benötigt werden
				} else
				{
					addSummFieldsBSVM();// die Summenfelder setzen, die für die die Beitrags-Sondermeldung benötigt werden
				}
			} else
			{
				addSummFieldsBS();// die Beitragsfelder vom BS setzen, diese werden in allen Feldern außer Beitragsdifferenz benötigt
				addSummFields();// die Summenfelder setzen, die immer gleiche sind
			}
		}

		if (mSOCTypeBDBean.getTypeOfBeitragEnum().value() == 1)
		{
			addSummFieldsBIVM();// die Summenfelder setzen, die für die die Beitrags-Sondermeldung benötigt werden
		}

	}

	private void addSummFieldsBS()
	{
		StatementOfContributionSummBDBean sOCSummDBBean = this.mSOCTypeBDBean.getStatementOfContributionSummBDBean();

		f_summe_kv_1000_entgelt_bs = f_summe_kv_1000_entgelt_bs.add(sOCSummDBBean.getF_summe_kv_1000_entgelt());
		f_summe_kv_2000_entgelt_bs = f_summe_kv_2000_entgelt_bs.add(sOCSummDBBean.getF_summe_kv_2000_entgelt());
		f_summe_kv_3000_entgelt_bs = f_summe_kv_3000_entgelt_bs.add(sOCSummDBBean.getF_summe_kv_3000_entgelt());
		f_summe_kv_6000_entgelt_bs = f_summe_kv_6000_entgelt_bs.add(sOCSummDBBean.getF_summe_kv_6000_entgelt());
		f_summe_rv_0100_entgelt_bs = f_summe_rv_0100_entgelt_bs.add(sOCSummDBBean.getF_summe_rv_0100_entgelt());
		f_summe_rv_0200_entgelt_bs = f_summe_rv_0200_entgelt_bs.add(sOCSummDBBean.getF_summe_rv_0200_entgelt());
		f_summe_rv_0300_entgelt_bs = f_summe_rv_0300_entgelt_bs.add(sOCSummDBBean.getF_summe_rv_0300_entgelt());
		f_summe_rv_0400_entgelt_bs = f_summe_rv_0400_entgelt_bs.add(sOCSummDBBean.getF_summe_rv_0400_entgelt());
		f_summe_rv_0500_entgelt_bs = f_summe_rv_0500_entgelt_bs.add(sOCSummDBBean.getF_summe_rv_0500_entgelt());
		f_summe_rv_0600_entgelt_bs = f_summe_rv_0600_entgelt_bs.add(sOCSummDBBean.getF_summe_rv_0600_entgelt());
		f_summe_av_0010_entgelt_bs = f_summe_av_0010_entgelt_bs.add(sOCSummDBBean.getF_summe_av_0010_entgelt());
		f_summe_av_0020_entgelt_bs = f_summe_av_0020_entgelt_bs.add(sOCSummDBBean.getF_summe_av_0020_entgelt());
		f_summe_av_0050_entgelt_bs = f_summe_av_0050_entgelt_bs.add(sOCSummDBBean.getF_summe_av_0050_entgelt());
		f_summe_pv_0001_entgelt_bs = f_summe_pv_0001_entgelt_bs.add(sOCSummDBBean.getF_summe_pv_0001_entgelt());
		f_summe_u1_entgelt_bs = f_summe_u1_entgelt_bs.add(sOCSummDBBean.getF_summe_u1_entgelt());
		f_summe_u2_entgelt_bs = f_summe_u2_entgelt_bs.add(sOCSummDBBean.getF_summe_u2_entgelt());
		f_summe_kv_frw_entgelt_bs = f_summe_kv_frw_entgelt_bs.add(sOCSummDBBean.getF_summe_kv_frw_entgelt());
		f_summe_pv_frw_entgelt_bs = f_summe_pv_frw_entgelt_bs.add(sOCSummDBBean.getF_summe_pv_frw_entgelt());
		f_summe_st_entgelt_bs = f_summe_st_entgelt_bs.add(sOCSummDBBean.getF_summe_st_entgelt());
		f_summe_entgelt_bs = f_summe_entgelt_bs.add(sOCSummDBBean.getF_summe_entgelt());

		f_summe_kv_1000_beitrag_bs = f_summe_kv_1000_beitrag_bs.add(sOCSummDBBean.getF_summe_kv_1000_beitrag());
		f_summe_kv_2000_beitrag_bs = f_summe_kv_2000_beitrag_bs.add(sOCSummDBBean.getF_summe_kv_2000_beitrag());
		f_summe_kv_3000_beitrag_bs = f_summe_kv_3000_beitrag_bs.add(sOCSummDBBean.getF_summe_kv_3000_beitrag());
		f_summe_kv_6000_beitrag_bs = f_summe_kv_6000_beitrag_bs.add(sOCSummDBBean.getF_summe_kv_6000_beitrag());
		f_summe_rv_0100_beitrag_bs = f_summe_rv_0100_beitrag_bs.add(sOCSummDBBean.getF_summe_rv_0100_beitrag());
		f_summe_rv_0200_beitrag_bs = f_summe_rv_0200_beitrag_bs.add(sOCSummDBBean.getF_summe_rv_0200_beitrag());
		f_summe_rv_0300_beitrag_bs = f_summe_rv_0300_beitrag_bs.add(sOCSummDBBean.getF_summe_rv_0300_beitrag());
		f_summe_rv_0400_beitrag_bs = f_summe_rv_0400_beitrag_bs.add(sOCSummDBBean.getF_summe_rv_0400_beitrag());
		f_summe_rv_0500_beitrag_bs = f_summe_rv_0500_beitrag_bs.add(sOCSummDBBean.getF_summe_rv_0500_beitrag());
		f_summe_rv_0600_beitrag_bs = f_summe_rv_0600_beitrag_bs.add(sOCSummDBBean.getF_summe_rv_0600_beitrag());
		f_summe_av_0010_beitrag_bs = f_summe_av_0010_beitrag_bs.add(sOCSummDBBean.getF_summe_av_0010_beitrag());
		f_summe_av_0020_beitrag_bs = f_summe_av_0020_beitrag_bs.add(sOCSummDBBean.getF_summe_av_0020_beitrag());
		f_summe_av_0050_beitrag_bs = f_summe_av_0050_beitrag_bs.add(sOCSummDBBean.getF_summe_av_0050_beitrag());
		f_summe_pv_0001_beitrag_bs = f_summe_pv_0001_beitrag_bs.add(sOCSummDBBean.getF_summe_pv_0001_beitrag());
		f_summe_u1_beitrag_bs = f_summe_u1_beitrag_bs.add(sOCSummDBBean.getF_summe_u1_beitrag());
		f_summe_u2_beitrag_bs = f_summe_u2_beitrag_bs.add(sOCSummDBBean.getF_summe_u2_beitrag());
		f_summe_kv_frw_beitrag_bs = f_summe_kv_frw_beitrag_bs.add(sOCSummDBBean.getF_summe_kv_frw_beitrag());

		f_summe_pv_frw_beitrag_bs = f_summe_pv_frw_beitrag_bs.add(sOCSummDBBean.getF_summe_pv_frw_beitrag());
		f_summe_st_beitrag_bs = f_summe_st_beitrag_bs.add(sOCSummDBBean.getF_summe_st_beitrag());

		f_summe_u1_erstattung_bs = f_summe_u1_erstattung_bs.add(sOCSummDBBean.getF_summe_u1_erstattung());
		f_summe_u2_erstattung_bs = f_summe_u2_erstattung_bs.add(sOCSummDBBean.getF_summe_u2_erstattung());

		f_summe_beitrag_bs = f_summe_beitrag_bs.add(sOCSummDBBean.getF_summe_beitrag());

		f_summe_kv_1000_SAG_beitrag_bs = f_summe_kv_1000_SAG_beitrag_bs.add(sOCSummDBBean.getF_sag_1000());
		f_summe_kv_3000_SAG_beitrag_bs = f_summe_kv_3000_SAG_beitrag_bs.add(sOCSummDBBean.getF_sag_3000());
		f_summe_kv_frw_SAG_beitrag_bs = f_summe_kv_frw_SAG_beitrag_bs.add(sOCSummDBBean.getF_sag_freiwillig_kv());
		f_summe_kv_zusatzbeitrag_bs = f_summe_kv_zusatzbeitrag.add(sOCSummDBBean.getF_summe_kv_zusatzbeitrag());
		f_summe_kv_frw_zusatzbeitrag_bs = f_summe_kv_frw_zusatzbeitrag.add(sOCSummDBBean.getF_summe_kv_fw_zusatzbeitrag());
	}

	/**
     * felder mit den summen der obigen Bereiche
     * 
     */
    private void addSummFieldsBIVM(){
    	StatementOfContributionSummBDBean sOCSummDBBean = mSOCTypeBDBean.getStatementOfContributionSummBDBean();
    	this.f_summe_kv_1000_entgelt_bivm  = this.f_summe_kv_1000_entgelt_bivm.add(sOCSummDBBean.getF_summe_kv_1000_entgelt());    
    	this.f_summe_kv_2000_entgelt_bivm = this.f_summe_kv_2000_entgelt_bivm.add(sOCSummDBBean.getF_summe_kv_2000_entgelt());
    	this.f_summe_kv_3000_entgelt_bivm = this.f_summe_kv_3000_entgelt_bivm.add(sOCSummDBBean.getF_summe_kv_3000_entgelt());
    	this.f_summe_kv_6000_entgelt_bivm = this.f_summe_kv_6000_entgelt_bivm.add(sOCSummDBBean.getF_summe_kv_6000_entgelt());
    	this.f_summe_rv_0100_entgelt_bivm = this.f_summe_rv_0100_entgelt_bivm.add(sOCSummDBBean.getF_summe_rv_0100_entgelt());
    	this.f_summe_rv_0200_entgelt_bivm = this.f_summe_rv_0200_entgelt_bivm.add(sOCSummDBBean.getF_summe_rv_0200_entgelt());
    	this.f_summe_rv_0300_entgelt_bivm = this.f_summe_rv_0300_entgelt_bivm.add(sOCSummDBBean.getF_summe_rv_0300_entgelt());
    	this.f_summe_rv_0400_entgelt_bivm = this.f_summe_rv_0400_entgelt_bivm.add(sOCSummDBBean.getF_summe_rv_0400_entgelt());
    	this.f_summe_rv_0500_entgelt_bivm = this.f_summe_rv_0500_entgelt_bivm.add(sOCSummDBBean.getF_summe_rv_0500_entgelt());
    	this.f_summe_rv_0600_entgelt_bivm = this.f_summe_rv_0600_entgelt_bivm.add(sOCSummDBBean.getF_summe_rv_0600_entgelt());
    	this.f_summe_av_0010_entgelt_bivm = this.f_summe_av_0010_entgelt_bivm.add(sOCSummDBBean.getF_summe_av_0010_entgelt());
    	this.f_summe_av_0020_entgelt_bivm = this.f_summe_av_0020_entgelt_bivm.add(sOCSummDBBean.getF_summe_av_0020_entgelt());
    	this.f_summe_av_0050_entgelt_bivm = this.f_summe_av_0050_entgelt_bivm.add(sOCSummDBBean.getF_summe_av_0050_entgelt());
    	this.f_summe_pv_0001_entgelt_bivm = this.f_summe_pv_0001_entgelt_bivm.add(sOCSummDBBean.getF_summe_pv_0001_entgelt());
    	this.f_summe_u1_entgelt_bivm = this.f_summe_u1_entgelt_bivm.add(sOCSummDBBean.getF_summe_u1_entgelt());
    	this.f_summe_u2_entgelt_bivm = this.f_summe_u2_entgelt_bivm.add(sOCSummDBBean.getF_summe_u2_entgelt());
    	this.f_summe_kv_frw_entgelt_bivm = this.f_summe_kv_frw_entgelt_bivm.add(sOCSummDBBean.getF_summe_kv_frw_entgelt());
    	this.f_summe_pv_frw_entgelt_bivm = this.f_summe_pv_frw_entgelt_bivm.add(sOCSummDBBean.getF_summe_pv_frw_entgelt());
    	this.f_summe_st_entgelt_bivm = this.f_summe_st_entgelt_bivm.add(sOCSummDBBean.getF_summe_st_entgelt());
    	this.f_summe_entgelt_bivm = this.f_summe_entgelt_bivm.add(sOCSummDBBean.getF_summe_entgelt());
    	
    	this.f_summe_kv_1000_beitrag_bivm = this.f_summe_kv_1000_beitrag_bivm.add(sOCSummDBBean.getF_summe_kv_1000_beitrag());
    	this.f_summe_kv_2000_beitrag_bivm = this.f_summe_kv_2000_beitrag_bivm.add(sOCSummDBBean.getF_summe_kv_2000_beitrag());
    	this.f_summe_kv_3000_beitrag_bivm = this.f_summe_kv_3000_beitrag_bivm.add(sOCSummDBBean.getF_summe_kv_3000_beitrag());
    	this.f_summe_kv_6000_beitrag_bivm = this.f_summe_kv_6000_beitrag_bivm.add(sOCSummDBBean.getF_summe_kv_6000_beitrag());
    	this.f_summe_rv_0100_beitrag_bivm = this.f_summe_rv_0100_beitrag_bivm.add(sOCSummDBBean.getF_summe_rv_0100_beitrag());
    	this.f_summe_rv_0200_beitrag_bivm = this.f_summe_rv_0200_beitrag_bivm.add(sOCSummDBBean.getF_summe_rv_0200_beitrag());
    	this.f_summe_rv_0300_beitrag_bivm = this.f_summe_rv_0300_beitrag_bivm.add(sOCSummDBBean.getF_summe_rv_0300_beitrag());
    	this.f_summe_rv_0400_beitrag_bivm = this.f_summe_rv_0400_beitrag_bivm.add(sOCSummDBBean.getF_summe_rv_0400_beitrag());
    	this.f_summe_rv_0500_beitrag_bivm = this.f_summe_rv_0500_beitrag_bivm.add(sOCSummDBBean.getF_summe_rv_0500_beitrag());
    	this.f_summe_rv_0600_beitrag_bivm = this.f_summe_rv_0600_beitrag_bivm.add(sOCSummDBBean.getF_summe_rv_0600_beitrag());
    	this.f_summe_av_0010_beitrag_bivm = this.f_summe_av_0010_beitrag_bivm.add(sOCSummDBBean.getF_summe_av_0010_beitrag());
    	this.f_summe_av_0020_beitrag_bivm = this.f_summe_av_0020_beitrag_bivm.add(sOCSummDBBean.getF_summe_av_0020_beitrag());
    	this.f_summe_av_0050_beitrag_bivm = this.f_summe_av_0050_beitrag_bivm.add(sOCSummDBBean.getF_summe_av_0050_beitrag());
    	this.f_summe_pv_0001_beitrag_bivm = this.f_summe_pv_0001_beitrag_bivm.add(sOCSummDBBean.getF_summe_pv_0001_beitrag());
    	this.f_summe_u1_beitrag_bivm = this.f_summe_u1_beitrag_bivm.add(sOCSummDBBean.getF_summe_u1_beitrag());
    	this.f_summe_u2_beitrag_bivm = this.f_summe_u2_beitrag_bivm.add(sOCSummDBBean.getF_summe_u2_beitrag());
    	this.f_summe_kv_frw_beitrag_bivm = this.f_summe_kv_frw_beitrag_bivm.add(sOCSummDBBean.getF_summe_kv_frw_beitrag());
    	this.f_summe_pv_frw_beitrag_bivm = this.f_summe_pv_frw_beitrag_bivm.add(sOCSummDBBean.getF_summe_pv_frw_beitrag());
    	this.f_summe_st_beitrag_bivm = this.f_summe_st_beitrag_bivm.add(sOCSummDBBean.getF_summe_st_beitrag());
    	this.f_summe_u1_erstattung_bivm = this.f_summe_u1_erstattung_bivm.add(sOCSummDBBean.getF_summe_u1_erstattung());
    	this.f_summe_u2_erstattung_bivm = this.f_summe_u2_erstattung_bivm.add(sOCSummDBBean.getF_summe_u2_erstattung());
    	this.f_summe_beitrag_bivm = this.f_summe_beitrag_bivm.add(sOCSummDBBean.getF_summe_beitrag());
    	
    	this.f_summe_kv_1000_SAG_beitrag_bivm = this.f_summe_kv_1000_SAG_beitrag_bivm.add(sOCSummDBBean.getF_sag_1000());
    	this.f_summe_kv_3000_SAG_beitrag_bivm = this.f_summe_kv_3000_SAG_beitrag_bivm.add(sOCSummDBBean.getF_sag_3000());
    	this.f_summe_kv_frw_SAG_beitrag_bivm = this.f_summe_kv_frw_SAG_beitrag_bivm.add(sOCSummDBBean.getF_sag_freiwillig_kv());
    	
    	this.f_summe_kv_zusatzbeitrag_bivm = this.f_summe_kv_zusatzbeitrag_bivm.add(sOCSummDBBean.getF_summe_kv_zusatzbeitrag());
    	this.f_summe_kv_frw_zusatzbeitrag_bivm = this.f_summe_kv_frw_zusatzbeitrag_bivm.add(sOCSummDBBean.getF_summe_kv_fw_zusatzbeitrag());
    }
    /**
     * felder mit den summen der obigen Bereiche
     * 
     */
    private void addSummFields(){
    	StatementOfContributionSummBDBean sOCSummDBBean = mSOCTypeBDBean.getStatementOfContributionSummBDBean();
    	this.f_summe_kv_1000_entgelt = this.f_summe_kv_1000_entgelt.add(sOCSummDBBean.getF_summe_kv_1000_entgelt());    
    	this.f_summe_kv_2000_entgelt = this.f_summe_kv_2000_entgelt.add(sOCSummDBBean.getF_summe_kv_2000_entgelt());
    	this.f_summe_kv_3000_entgelt = this.f_summe_kv_3000_entgelt.add(sOCSummDBBean.getF_summe_kv_3000_entgelt());
    	this.f_summe_kv_6000_entgelt = this.f_summe_kv_6000_entgelt.add(sOCSummDBBean.getF_summe_kv_6000_entgelt());
    	this.f_summe_rv_0100_entgelt = this.f_summe_rv_0100_entgelt.add(sOCSummDBBean.getF_summe_rv_0100_entgelt());
    	this.f_summe_rv_0200_entgelt = this.f_summe_rv_0200_entgelt.add(sOCSummDBBean.getF_summe_rv_0200_entgelt());
    	this.f_summe_rv_0300_entgelt = this.f_summe_rv_0300_entgelt.add(sOCSummDBBean.getF_summe_rv_0300_entgelt());
    	this.f_summe_rv_0400_entgelt = this.f_summe_rv_0400_entgelt.add(sOCSummDBBean.getF_summe_rv_0400_entgelt());
    	this.f_summe_rv_0500_entgelt = this.f_summe_rv_0500_entgelt.add(sOCSummDBBean.getF_summe_rv_0500_entgelt());
    	this.f_summe_rv_0600_entgelt = this.f_summe_rv_0600_entgelt.add(sOCSummDBBean.getF_summe_rv_0600_entgelt());
    	this.f_summe_av_0010_entgelt = this.f_summe_av_0010_entgelt.add(sOCSummDBBean.getF_summe_av_0010_entgelt());
    	this.f_summe_av_0020_entgelt = this.f_summe_av_0020_entgelt.add(sOCSummDBBean.getF_summe_av_0020_entgelt());
    	this.f_summe_av_0050_entgelt = this.f_summe_av_0050_entgelt.add(sOCSummDBBean.getF_summe_av_0050_entgelt());
    	this.f_summe_pv_0001_entgelt = this.f_summe_pv_0001_entgelt.add(sOCSummDBBean.getF_summe_pv_0001_entgelt());
    	this.f_summe_u1_entgelt = this.f_summe_u1_entgelt.add(sOCSummDBBean.getF_summe_u1_entgelt());
    	this.f_summe_u2_entgelt = this.f_summe_u2_entgelt.add(sOCSummDBBean.getF_summe_u2_entgelt());
    	this.f_summe_kv_frw_entgelt = this.f_summe_kv_frw_entgelt.add(sOCSummDBBean.getF_summe_kv_frw_entgelt());
    	this.f_summe_pv_frw_entgelt = this.f_summe_pv_frw_entgelt.add(sOCSummDBBean.getF_summe_pv_frw_entgelt());
    	this.f_summe_st_entgelt = this.f_summe_st_entgelt.add(sOCSummDBBean.getF_summe_st_entgelt());
    	this.f_summe_entgelt = this.f_summe_entgelt.add(sOCSummDBBean.getF_summe_entgelt());
    	
    	this.f_summe_kv_1000_beitrag = this.f_summe_kv_1000_beitrag.add(sOCSummDBBean.getF_summe_kv_1000_beitrag());
    	this.f_summe_kv_2000_beitrag = this.f_summe_kv_2000_beitrag.add(sOCSummDBBean.getF_summe_kv_2000_beitrag());
    	this.f_summe_kv_3000_beitrag = this.f_summe_kv_3000_beitrag.add(sOCSummDBBean.getF_summe_kv_3000_beitrag());
    	this.f_summe_kv_6000_beitrag = this.f_summe_kv_6000_beitrag.add(sOCSummDBBean.getF_summe_kv_6000_beitrag());
    	this.f_summe_rv_0100_beitrag = this.f_summe_rv_0100_beitrag.add(sOCSummDBBean.getF_summe_rv_0100_beitrag());
    	this.f_summe_rv_0200_beitrag = this.f_summe_rv_0200_beitrag.add(sOCSummDBBean.getF_summe_rv_0200_beitrag());
    	this.f_summe_rv_0300_beitrag = this.f_summe_rv_0300_beitrag.add(sOCSummDBBean.getF_summe_rv_0300_beitrag());
    	this.f_summe_rv_0400_beitrag = this.f_summe_rv_0400_beitrag.add(sOCSummDBBean.getF_summe_rv_0400_beitrag());
    	this.f_summe_rv_0500_beitrag = this.f_summe_rv_0500_beitrag.add(sOCSummDBBean.getF_summe_rv_0500_beitrag());
    	this.f_summe_rv_0600_beitrag = this.f_summe_rv_0600_beitrag.add(sOCSummDBBean.getF_summe_rv_0600_beitrag());
    	this.f_summe_av_0010_beitrag = this.f_summe_av_0010_beitrag.add(sOCSummDBBean.getF_summe_av_0010_beitrag());
    	this.f_summe_av_0020_beitrag = this.f_summe_av_0020_beitrag.add(sOCSummDBBean.getF_summe_av_0020_beitrag());
    	this.f_summe_av_0050_beitrag = this.f_summe_av_0050_beitrag.add(sOCSummDBBean.getF_summe_av_0050_beitrag());
    	this.f_summe_pv_0001_beitrag = this.f_summe_pv_0001_beitrag.add(sOCSummDBBean.getF_summe_pv_0001_beitrag());
    	this.f_summe_u1_beitrag = this.f_summe_u1_beitrag.add(sOCSummDBBean.getF_summe_u1_beitrag());
    	this.f_summe_u2_beitrag = this.f_summe_u2_beitrag.add(sOCSummDBBean.getF_summe_u2_beitrag());
    	this.f_summe_kv_frw_beitrag = this.f_summe_kv_frw_beitrag.add(sOCSummDBBean.getF_summe_kv_frw_beitrag());
    	this.f_summe_pv_frw_beitrag = this.f_summe_pv_frw_beitrag.add(sOCSummDBBean.getF_summe_pv_frw_beitrag());
    	this.f_summe_st_beitrag = this.f_summe_st_beitrag.add(sOCSummDBBean.getF_summe_st_beitrag());
    	this.f_summe_beitrag = this.f_summe_beitrag.add(sOCSummDBBean.getF_summe_beitrag());
    	this.f_summe_u1_erstattung = this.f_summe_u1_erstattung.add(sOCSummDBBean.getF_summe_u1_erstattung());
    	this.f_summe_u2_erstattung = this.f_summe_u2_erstattung.add(sOCSummDBBean.getF_summe_u2_erstattung());
    	this.f_summe_u1_u2_erstattung = this.f_summe_u1_u2_erstattung.add(sOCSummDBBean.getF_summe_u1_erstattung()).add(sOCSummDBBean.getF_summe_u2_erstattung());
    	
    	this.f_summe_kv_1000_SAG_beitrag = this.f_summe_kv_1000_SAG_beitrag.add(sOCSummDBBean.getF_sag_1000());
    	this.f_summe_kv_3000_SAG_beitrag = this.f_summe_kv_3000_SAG_beitrag.add(sOCSummDBBean.getF_sag_3000());
    	this.f_summe_kv_frw_SAG_beitrag = this.f_summe_kv_frw_SAG_beitrag.add(sOCSummDBBean.getF_sag_freiwillig_kv());
    	
    	this.f_summe_kv_zusatzbeitrag = this.f_summe_kv_zusatzbeitrag.add(sOCSummDBBean.getF_summe_kv_zusatzbeitrag());
    	this.f_summe_kv_frw_zusatzbeitrag = this.f_summe_kv_frw_zusatzbeitrag.add(sOCSummDBBean.getF_summe_kv_fw_zusatzbeitrag());
    	
    }

	
	protected void setFiledsFromBeanFieldsInReportLists() throws BusinessDomainException {
		if (!mSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans()) {
		    StatementOfContributionTypeBean sOCTBean = getReportTypeBeanFromReportTypeBDBean();
			if (DateHelper.before(mSOCTypeBDBean.getValidFromDate(), mKleinsteRueckrechnungsmonatKrankenkasse)) {
                mKleinsteRueckrechnungsmonatKrankenkasse = mSOCTypeBDBean.getValidFromDate();
			}

			// Nur der erste Eintrag einer Liste behaelt den Listentyp
			switch (mSOCTypeBDBean.getTypeOfListEnum().value()) {
				case 0:
					if (!mTypeInsuredCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeInsuredCollection.add(sOCTBean);
					break;

				case 1:
					if (!mTypeLowIncomeEarnerInsuredCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeLowIncomeEarnerInsuredCollection.add(sOCTBean);
					break;

				case 2:
					if (!mTypeFlexibleZoneLowWageCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeFlexibleZoneLowWageCollection.add(sOCTBean);
					break;

                case 3:
                    if (!mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.add(sOCTBean);
                    break;

                case 4:
                    if (!mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.add(sOCTBean);
                    break;

                case 5:
                    if (!mTypeFlexibleZoneLowWageNUR_AVCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeFlexibleZoneLowWageNUR_AVCollection.add(sOCTBean);
                    break;
                    
				case 6:
					if (!mTypeInsignificatnEmploymentCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeInsignificatnEmploymentCollection.add(sOCTBean);
					break;

				case 7:
					if (!mTypeVoluntaryInsuranceCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeVoluntaryInsuranceCollection.add(sOCTBean);
					break;

				case 8:
					if (!mTypeLibleAssessmentCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeLibleAssessmentCollection.add(sOCTBean);
					break;

				case 9:
					if (!mTypeExemptFromCompulsaryInsuranceCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeExemptFromCompulsaryInsuranceCollection.add(sOCTBean);
					break;

				case 10:
					if (!mTypeNoIncomeEmployeeCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeNoIncomeEmployeeCollection.add(sOCTBean);
					break;

				case 11:
					if (!mTypeKUGCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeKUGCollection.add(sOCTBean);
					break;

				case 12:
					if (!mTypeVortragBeitragsdifferenzCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeVortragBeitragsdifferenzCollection.add(sOCTBean);
					break;

				case 13:
					if (!mTypeAltersteilzeittCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeAltersteilzeittCollection.add(sOCTBean);
					break;

				case 14:
					if (!mTypeInsGUmlageCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeInsGUmlageCollection.add(sOCTBean);
					break;

				case 15:
					if (!mTypeTransitionAreaCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeTransitionAreaCollection.add(sOCTBean);
					break;
					
				case 16:
                    if (!mTypeTransitionAreaNUR_AVCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeTransitionAreaNUR_AVCollection.add(sOCTBean);
                    break;
					
				case 17:
					if (!mTypeFiktive100AGCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeFiktive100AGCollection.add(sOCTBean);
					break;

				default:
					break;
			}
		}
	}
	
	protected StatementOfContributionTypeBean getReportTypeBeanFromReportTypeBDBean() throws BusinessDomainException {

	    String name = StringMapper.isNullString(mSOCTypeBDBean.getVorname() + mSOCTypeBDBean.getFamilienname()) ? "" :
	        mSOCTypeBDBean.getFamilienname() + ", " + mSOCTypeBDBean.getVorname();
	    
		StatementOfContributionTypeBean sOCTBean = new StatementOfContributionTypeBean(
				mSOCTypeBDBean.getListen_typ(),
				mSOCTypeBDBean.getMonat_jahr_abrechnung(),
				mSOCTypeBDBean.getPers_nr(),
		        name,
				mSOCTypeBDBean.getBgs_kv(),
				mSOCTypeBDBean.getBgs_rv(),
				mSOCTypeBDBean.getBgs_av(),
				mSOCTypeBDBean.getBgs_pv(),
				mSOCTypeBDBean.getBgs_kv_tage(),
				mSOCTypeBDBean.getBgs_rv_tage(),
				mSOCTypeBDBean.getBgs_av_tage(),
				mSOCTypeBDBean.getBgs_pv_tage(),
				mSOCTypeBDBean.getParent(),
				mSOCTypeBDBean.getPgs(),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getArbeitsentgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getSfnZuschlaege()),
				mSOCTypeBDBean.getArbeitsentgelt_typ(),
				mSOCTypeBDBean.getVersicherungsnummer(),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getUmlageentgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getRv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getPv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_1000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_2000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_3000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0100()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0200()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0010()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0020()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0001()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0002()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_st()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_1000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_2000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_3000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0100()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0200()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0010()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0020()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0001()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0002()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_st()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_5000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_6000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0300()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0400()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0500()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0600()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_u1()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_u2()),
				
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_freiwillig_kv()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_freiwillig_pv()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getRv_unterschied()),
				mSOCTypeBDBean.getBeitragsSollIstDescription(),
				mSOCTypeBDBean.getKug(),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0050()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_ana_zusatzbeitrag()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_aga_zusatzbeitrag()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_fw_zusatzbeitrag())
        );

		if (StringMapper.isNullString(mSOCTypeBDBean.getStatus())) {
			sOCTBean.setF_status("");
		} else {
			sOCTBean.setF_status(mSOCTypeBDBean.getStatus() + " - " + mSOCTypeBDBean.getMonat_jahr());
		}

		return sOCTBean;
	}

	private List<ComphealthfunallContainer> getListCompHealthFundAll(final String[] resultOidPCompany,
			final Date forEffectiveDate, Date listFirstDate, Date listEndDate) {

		PersistencyDataSet compHealthFundallDatas;
		compHealthFundallDatas = daoComphealthfunall.getDataSet(new Order[] {
		    			Order.asc("oidpcompany"),
		    			Order.asc("validfrom")
		    		},
		    		Restrictions.conjunction(new Criterion[] {
		    			Restrictions.in("oidpcompany", resultOidPCompany),
		    			Restrictions.le("effectivefrom",DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
		    			Restrictions.ge("effectiveuntil",DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
		    			Restrictions.le("validfrom",DateMapper.toString(listEndDate)),
		    			Restrictions.ge("validuntil",DateMapper.toString(listFirstDate))
					})
				);
		ComphealthfunallContainer comphealthfunallContainer = new ComphealthfunallContainer();
		List<ComphealthfunallContainer> liste = null;
		if(null != compHealthFundallDatas) {
			liste = new LinkedList<ComphealthfunallContainer>();
			while (compHealthFundallDatas.hasNext()) {
				comphealthfunallContainer = (ComphealthfunallContainer) compHealthFundallDatas
						.getNext();
				liste.add(comphealthfunallContainer);
			}
		}

		if (null != compHealthFundallDatas) {
			compHealthFundallDatas.dispose();
		}
		return liste;
	}
	
	/**
	 * @return HealthFundTP, gesucht über eine Map
	 * nach der objectid der Krankenkasse und
	 * dem effektiv- und valid-Datum.
	 * Key: objectId Krankenkasse + effectiveDate + validDate
	 * 
	 * @throws BusinessDomainException wenn keine passende Krankenkasse existiert
	 */
	protected HealthFundTP getHealthFundTP(final String healthFundOid, final Date effectiveDate, 
    												final Date validDate) throws BusinessDomainException {
		
		HealthFundTP hFTP;
		HealthFund   hF;
		String healthfundEffectiveValid = healthFundOid + 
		DateMapper.toDDMMYYYYPointSeparationString(effectiveDate) +
		DateMapper.toDDMMYYYYPointSeparationString(validDate);

		hFTP = mHealthFundTPMap.get(healthfundEffectiveValid);
		if (hFTP == null) {
			hF = getHealthFund(healthFundOid);
			try {
				hFTP = hF.getHealthFundTP(effectiveDate, validDate);
			}	catch (BusinessDomainException e) {
			    throw SOCRExceptionMapper.makeNoHealthfundExistent();
			}
			mHealthFundTPMap.put(healthfundEffectiveValid, hFTP);
		}
		return hFTP;
	}
	
	protected HealthFund getHealthFund(final String healthFundOid) {
		return mReportValues.getHealthFund(healthFundOid);
	}

	private String getLawAreaPlant(){
        String lawArea;
        if(!StringMapper.isNullString(mEmployerBean.getPlantLawareaLong())){
            lawArea = mEmployerBean.getPlantLawareaLong();
        }else {
            lawArea = mEmployerBean.getCompanyLawareaLong();
        }
		return lawArea;
	}

	private String getLawAreaCompany() {
		return mEmployerBean.getCompanyLawareaLong();
	}

	private String getPlantStdCompanyNumber() {
	    String betriebsnummer;
	    if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
            betriebsnummer = mEmployerBean.getPlantBetriebsnummer();
        } else{
            betriebsnummer = mEmployerBean.getCompanyBetriebsnummer();
        }
		return betriebsnummer;
	}

	private String getPlantCode() {
		String plantCode;
		if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
            plantCode = mEmployerBean.getPlantCode();
        } else{
            plantCode = mEmployerBean.getCompanyCode();
        }
		return plantCode;
	}

	 private String getPlantDescription() {
		 String plantDescription;
		 if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
		     plantDescription = mEmployerBean.getPlantLongDescription();
		 } else{
             plantDescription = mEmployerBean.getCompanyLongDescription();
        }
		 return plantDescription;
	 }


	private String getPlantPlzOrt() {
		String plantPlzOrt;
		if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
		    plantPlzOrt = mEmployerBean.getPlantPostalcode()+" "+ mEmployerBean.getPlantCity();
		} else{
            plantPlzOrt = mEmployerBean.getCompanyPostalcode()+" "+ mEmployerBean.getCompanyCity();
        }
		return plantPlzOrt;
	}

	private String getPlantStrNr() {
		String plantStrNr;
        if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
            plantStrNr = mEmployerBean.getPlantStreet();
        } else{
            plantStrNr = mEmployerBean.getCompanyStreet();
        }
		return plantStrNr;
	}

	private String getPlantLand() {
		String plantLand;
		if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
		    plantLand = mEmployerBean.getCompanyCountry();
		} else{
		    plantLand = mEmployerBean.getCompanyCountry();
		}
		return plantLand;
	}

	private String getCompanyStdCompanyNumber() {
		return mEmployerBean.getCompanyBetriebsnummer();
	}

	private String getCompanyCode() {
		return mEmployerBean.getCompanyCode();
	}

	private String getCompanyDescription() {
		return mEmployerBean.getCompanyLongDescription();
	}

	private String getCompanyPlzOrt() {
		return mEmployerBean.getCompanyPostalcode()+" "+ mEmployerBean.getCompanyCity();
	}

	private String getCompanyLand() {
		return mEmployerBean.getCompanyCountry();
	}

	private String getCompanyStrNr() {
		return mEmployerBean.getCompanyStreet();
	}
	
	private String getCompanyLongDescription(String oidPCompany) throws BusinessDomainException {
		if (StringMapper.isNullString(mPCompanyLongDescription)) {
			mPCompanyLongDescription =
					mReportValues.getCompanyLongDescription(oidPCompany, mForEffectiveDate, mForValidDate);
		}
		if (mPCompanyLongDescription.length() > 80) {
			mPCompanyLongDescription = mPCompanyLongDescription.substring(0, 80);
		}
		return mPCompanyLongDescription;
	}

	/**
	 * Liefert die Kurzbezeichnung der Krankenkasse
	 * @throws BusinessDomainException 
	 */
	protected String getHFShortDescription(String hfObjectId, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
		return mReportValues.getHealthFundFShortDescription(hfObjectId, forEffectiveDate, forValidDate);
	}


    protected String getStandardCompanyNumber(String hfObjectId, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
        String key = hfObjectId;
        String standardCompanyNumber = mStandardCompanyNumberMap.get(key);
        if (standardCompanyNumber == null) {
            HealthFundTP healthFundTP = null;
            try {
                healthFundTP = getHealthFundTP(hfObjectId, mForEffectiveDate, mForValidDate);
            } catch (BusinessDomainException e) {
                // ignoriert, danach wird mit den uebergebenen Stichtagen gesucht
            }
            try {
                if (healthFundTP == null)
                    healthFundTP = getHealthFundTP(hfObjectId, forEffectiveDate, forValidDate);
                standardCompanyNumber = healthFundTP.getStandardCompanyNumber();
            } catch (BusinessDomainException e) {
                ExceptionMapper.printException(e);
                throw e;
            }
            if (StringMapper.isNullString(standardCompanyNumber))
                throw SOCRExceptionMapper.makeNoHealthfundStandardCompanyNumberExistent();
            mStandardCompanyNumberMap.put(key, standardCompanyNumber);
        }
        return standardCompanyNumber;
    }

    private void getEmployeeProperties(EmployeeForSOCBean employeeForSOCBean, Insurance insurance, boolean setBundesknappschaft) throws BusinessDomainException {
        Date forEffectiveDate = employeeForSOCBean.getEffectiveDate();
        Date forValidDate = employeeForSOCBean.getValidFromDate();
        HealthFund hf;
        if (setBundesknappschaft)
            hf = HealthFund.getByStdCompanyNo("98000006");
        else
            hf = insurance.getHealthFund();
        if (hf != null) {
            String actualOidHealthFund = SOCDataSourceHelper.getActualOidHealthfund(this, hf.getObjectid());
            if (!StringMapper.equal(hf.getObjectid(), actualOidHealthFund))
                hf = mReportValues.getHealthFund(actualOidHealthFund);
        }
        if (hf != null && insurance.getHealthFundKVdR() == null) {
            if (!StringMapper.equal(hf.getObjectid(), insurance.getHealthFund().getObjectid()))
                getEmployeeSVHealthFundSettings(employeeForSOCBean, mForEffectiveDate, mForValidDate, hf);
            else
                getEmployeeSVHealthFundSettings(employeeForSOCBean, forEffectiveDate, forValidDate, hf);
        }

        if (insurance.getAssessmentDuty() != null && insurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
            Date umlageEffectiveDate = forEffectiveDate;
            Date umlageValidDate = forValidDate;

            HealthFund assessmentHF;
            if (setBundesknappschaft) {
                assessmentHF = HealthFund.getByStdCompanyNo("98000006");
            } else {
                assessmentHF = insurance.getAssessmentHealthFund();
            }

            if (assessmentHF != null) {
                String actualHealthFund = SOCDataSourceHelper.getActualOidHealthfund(this, assessmentHF.getObjectid());
                if (!StringMapper.equal(assessmentHF.getObjectid(), actualHealthFund)) {
                    assessmentHF = mReportValues.getHealthFund(actualHealthFund);
                    umlageEffectiveDate = mForEffectiveDate;
                    umlageValidDate = mForValidDate;
                }
            }

            getEmployeeAssessmentSettinges(employeeForSOCBean, umlageEffectiveDate, umlageValidDate, insurance, assessmentHF);
        }

        if (employeeToBeRespected(employeeForSOCBean)) {
            setEmplloyeeListValues(employeeForSOCBean, insurance);
        }

        if (DateHelper.between(employeeForSOCBean.getValidFromDate(), DateHelper.getFirstDayOfYear(employeeForSOCBean.getValidFromDate()), new VDate(new VDate(employeeForSOCBean.getValidFromDate()).getYear(), 2, 31).getDate())) {
            setEECarriedForwardSystemSI(employeeForSOCBean);
            if (!StringMapper.isNullString(employeeForSOCBean.getOidMW_SWHealthFund()))
                getEmployeeMK_SWHealthFundSettings(employeeForSOCBean, forEffectiveDate, forValidDate);
        }
    }

    private void setEmplloyeeListValues(EmployeeForSOCBean employeeForSOCBean, Insurance insurance) throws BusinessDomainException {
        employeeForSOCBean.setDuesgrouphiInt(insurance.getDuesGroupHI());
        employeeForSOCBean.setDuesgrouppiInt(insurance.getDuesGroupPI());
        employeeForSOCBean.setDuesgroupuiInt(insurance.getDuesGroupUI());
        employeeForSOCBean.setDuesgroupniInt(insurance.getDuesGroupNI());
        employeeForSOCBean.setElternEigenschaft(insurance.getNIChildEducation());
        employeeForSOCBean.setPersongroup(insurance.getPersonGroup());
        employeeForSOCBean.setEmployeeVersicherungsNr(insurance.getInsuranceNo());
        employeeForSOCBean.setGeringVerdiener(insurance.getSpecialCategoryOfPersons().value());
        employeeForSOCBean.setSpecialCategoryOfPersonsInt(insurance.getSpecialCategoryOfPersons().value());
        // gleitzone
        employeeForSOCBean.setGleitzoneObergrenze(getGleitzoneObergrenze(employeeForSOCBean.getEffectiveDate(), employeeForSOCBean.getValidFromDate()));
        employeeForSOCBean.setVerzichtAufRVReduzierung(insurance.getNoExemptionPF());
        employeeForSOCBean.setRvRehabResponsible(insurance.getPIRehabResponsible());
    }

    private BigDecimal getGleitzoneObergrenze(Date effectiveDate, Date validDate) throws BusinessDomainException {
        String key = DateMapper.toDDMMYYYYString(effectiveDate) + DateMapper.toDDMMYYYYString(validDate);
        BigDecimal bg = mGleitzoneObergrenzenHM.get(key);
        if (bg == null) {
            SocialInsuranceTP socialInsuranceTP = SocialInsurance.getSocialInsuranceHistory(effectiveDate, validDate);
            if (socialInsuranceTP != null) {
                bg = SocialInsurance.getSocialInsuranceHistory(effectiveDate, validDate).getGlobal().getLowWageUntil();
                mGleitzoneObergrenzenHM.put(key, bg);
            }
        }
        return bg;
    }

    /**
     * beitragsweiterschreibung / systemeinstellung
     */
    private void getEmployeeMK_SWHealthFundSettings(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
        setEmployeeForSOCBeanMK_SWHealthFundSettings(employeeForSOCBean, forEffectiveDate, forValidDate);
        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {

            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, employeeForSOCBean.getOidPlant(), employeeForSOCBean.getOidMW_SWHealthFund(), forValidDate);

            if (comphealthfunallData != null) {
                if (StringMapper.isNullString(comphealthfunallData.duesaccountnumber))
                    throw ReportExceptionMapper.makeComphealthdundAccountNumberMissingDomainException();

                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
                employeeForSOCBean.setMK_SWAccountnumber(comphealthfunallData.duesaccountnumber);
                employeeForSOCBean.setMK_SWHealthFundToPlant(true);
                employeeForSOCBean.setOidArbeitgeberMK_SW(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setMK_SWArbeitgeberDescription(employeeForSOCBean.getPlantDescription());
                employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

            }
        }

        if (!employeeForSOCBean.getMK_SWHealthFundToPlant()) { //wenn außerhalb hauptmandat nix gefunden
            if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {
                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
            }
            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "", employeeForSOCBean.getOidMW_SWHealthFund(), forValidDate);
            if (comphealthfunallData == null) {
                String personnelNumber = ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber());
                throw ReportExceptionMapper.makeNoComphealthdundForHealthfundDomainException("Pers.-Nr.: " + checkPNRForConsolidation(personnelNumber, employeeForSOCBean.getOidPCompany()) + ";   " + employeeForSOCBean.getSurname() + ", " + employeeForSOCBean.getFirstName());
            }


            employeeForSOCBean.setMK_SWAccountnumber(comphealthfunallData.duesaccountnumber);
            employeeForSOCBean.setMK_SWHealthFundToPlant(false);
            employeeForSOCBean.setOidArbeitgeberMK_SW(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean.setMK_SWArbeitgeberDescription(getCompanyLongDescription(employeeForSOCBean.getOidPCompany()));
            employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

        }
        if (mStatementOfContributionProCompany && !StringMapper.isNullString(employeeForSOCBean.getOidPlantForLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
            employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
        }

        if (StringMapper.isNullString(employeeForSOCBean.getPlantLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaCompany());
            employeeForSOCBean.setPlantStdCompanyNumber(getCompanyStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getCompanyDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getCompanyCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getCompanyPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getCompanyStrNr());
        }

    }

    private void getEmployeeSVHealthFundSettings(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate, Date forValidDate, HealthFund hf) throws BusinessDomainException {

        SOCDataSourceHelper.setEmployeeForSOCBeanHealthFundSettings(this, employeeForSOCBean, forEffectiveDate, forValidDate, hf);

        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {

            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, employeeForSOCBean.getOidPlant(), hf.getObjectid(), forValidDate);

            if (comphealthfunallData != null) {
                if (StringMapper.isNullString(comphealthfunallData.duesaccountnumber))
                    throw ReportExceptionMapper.makeComphealthdundAccountNumberMissingDomainException();

                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
                employeeForSOCBean.setSVAccountnumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setSvHealthFundToPlant(true);
                employeeForSOCBean.setOidArbeitgeberSVHealthFund(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setSVArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

            }
        }

        if (!employeeForSOCBean.getSvHealthFundToPlant()) { //wenn außerhalb hauptmandat nix gefunden
            if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {
                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
            }
            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "", hf.getObjectid(), forValidDate);
            if (comphealthfunallData == null) {
                String personnelNumber = ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber());
                throw ReportExceptionMapper.makeNoComphealthdundForHealthfundDomainException("Pers.-Nr.: " + checkPNRForConsolidation(personnelNumber, employeeForSOCBean.getOidPCompany()) + ";   " + employeeForSOCBean.getSurname() + ", " + employeeForSOCBean.getFirstName() + ";  KK: " + hf.getHealthFund());
            }

            employeeForSOCBean.setSVAccountnumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setSvHealthFundToPlant(false);
            employeeForSOCBean.setOidArbeitgeberSVHealthFund(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean.setSVArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

        }

        if (mStatementOfContributionProCompany && !StringMapper.isNullString(employeeForSOCBean.getOidPlantForLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
            employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
        }

        if (StringMapper.isNullString(employeeForSOCBean.getPlantLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaCompany());
            employeeForSOCBean.setPlantStdCompanyNumber(getCompanyStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getCompanyDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getCompanyCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getCompanyPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getCompanyStrNr());
        }
    }


    private void setEmployeeForSOCBeanMK_SWHealthFundSettings(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
        String oidHealthFund = employeeForSOCBean.getOidMW_SWHealthFund();
        String hFShortDescription = getHFShortDescription(oidHealthFund, forEffectiveDate, forValidDate);
        HealthFund hF = getHealthFund(oidHealthFund);
        String hFKey = hF.getDomainKey();
        String standardCompanyNumber = getStandardCompanyNumber(oidHealthFund, forEffectiveDate, forValidDate);
        employeeForSOCBean.setMK_SWHealthFundDescription(hFShortDescription);
        employeeForSOCBean.setMK_SWHealthFundStandardCompanyNumber(standardCompanyNumber);
        employeeForSOCBean.setForSortMK_SWHealthFundDesriptionStdCompanyNumber(hFKey + standardCompanyNumber);
    }

    /**
     * Data source for the statement of contribution report.
     */

    class StringComparator implements Comparator<String>
    {
        private final boolean mAscSort;

        public StringComparator(boolean asc)
        {
            mAscSort = asc;
        }

        @Override
        public int compare(String vpk1, String vpk2)
        {
            int comp = 0;

            comp = StringMapper.compareTo(vpk1, vpk2);

            if (!mAscSort)
            {
                comp *= -1;
            }

            return comp;
        }
    }

    /**
     * Gets all leh assessment settinges for one employee.<br>
     * Determines for employee number which beside : ArbeitgeberUmlage and
     * HealthFundAssessment has to be used.<br> Also determines the standarcompanynumber
     * which is needed.
     * <br>  BE CAREFUL: in Some cases this method sets empty values for mandatory fields
     * of the employeeForSocBean<br>
     *
     * @param employeeForSOCBean
     * @param forEffectiveDate   minimum effective date of this leh
     * @param forValidDate       maximum effective date of this leh
     * @param insurance          according to employeeForSOCBean
     * @param assessmentHF       according to employeeForSOCBean+insurance
     *
     * @throws BusinessDomainException
     */

    private void getEmployeeAssessmentSettinges(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate,
                                                Date forValidDate, Insurance insurance, HealthFund assessmentHF)
        throws BusinessDomainException
    {
        if (assessmentHF != null)
        {
            if (!StringMapper.equal(assessmentHF.getObjectid(), employeeForSOCBean.getInsuranceOidhealthfund()))
            {
                getEmployeeAssessmentComhealthFund(employeeForSOCBean, forValidDate, assessmentHF.getObjectid());
            }

            setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate, forValidDate,
                                                              assessmentHF);
            employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                .value());
        }
        else
        {
            ComphealthfunallContainer comphealthfunallData = null;
            HealthFund plantAssessmentHF = null;

            if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
            {
                PlantSettings plantSettings = mReportValues.getPlantSettings(employeeForSOCBean.getOidPlant(),
                                                                             forEffectiveDate, forValidDate);

                if (plantSettings == null)
                {
                    throw ReportExceptionMapper.makePlantSettingsMissingDomainException();
                }

                plantAssessmentHF = mReportValues.getRateAssessmentAccomplishingHealthFund(employeeForSOCBean
                                                                                               .getOidPlant(),
                                                                                           forEffectiveDate,
                                                                                           forValidDate);

                // getting from comphealthfundall with assessments
                if (plantAssessmentHF != null)
                {
                    comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList,
                                                                                          employeeForSOCBean
                                                                                              .getOidPlant(),
                                                                                          plantAssessmentHF
                                                                                              .getObjectid(),
                                                                                          forValidDate);

                    if (comphealthfunallData != null)
                    {
                        employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                        employeeForSOCBean.setAssessmentHealthFundToPlan(true);
                        employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPlant());
                        setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate,
                                                                          forValidDate, plantAssessmentHF);
                        employeeForSOCBean.setAssessmentArbeitgeberDescription(employeeForSOCBean.getPlantDescription());

                        employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                            .value());
                        employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
                    }
                }

                // getting from comphealthfund
                if (StringMapper.isNullString(employeeForSOCBean.getAssessmentAccountnumber()) && plantAssessmentHF
                                                                                                     != null)
                {
                    comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "",
                                                                                          plantAssessmentHF
                                                                                              .getObjectid(),
                                                                                          forValidDate);

                    if (comphealthfunallData != null)
                    {
                        // there are no standard company numbers for health funds, but we need
                        //every time in the jasper design a complete string, so the standardcompanynumber
                        //will always be the one from the plant as we know that in this case one of
                        // both has a standardcompanynumber on a propper localfs

                        employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                        employeeForSOCBean.setAssessmentHealthFundToPlan(false);
                        employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPCompany());
                        setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate,
                                                                          forValidDate, plantAssessmentHF);
                        employeeForSOCBean
                            .setAssessmentArbeitgeberDescription(getCompanyLongDescription(
                                employeeForSOCBean.getOidPCompany()));

                        employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                            .value());
                        employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
                    }
                }
            }

            if (StringMapper.isNullString(employeeForSOCBean.getOidPlant()) || StringMapper.isNullString(
                employeeForSOCBean.getAssessmentAccountnumber()))
            {
                HealthFund pCompanyAssessmentHF = null;
                comphealthfunallData = null;

                if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
                {
                    // if not for zvt it will be referto anyway
                    employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                    employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                    employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                    employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                    employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                    employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
                }

                CompanySettings companySettings = mReportValues.getCompanySettings(employeeForSOCBean.getOidPCompany(),
                                                                                   forEffectiveDate, forValidDate);

                if (companySettings == null)
                {
                    throw ReportExceptionMapper.makeCompanySettingsMissingDomainException();
                }

                pCompanyAssessmentHF = mReportValues.getCompanyRateAssessmentAccomplishingHealthFund(
                    employeeForSOCBean.getOidPCompany(), forEffectiveDate, forValidDate);

                if (pCompanyAssessmentHF != null)
                {
                    comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "",
                                                                                          pCompanyAssessmentHF
                                                                                              .getObjectid(), forValidDate);

                    if (comphealthfunallData != null)
                    {
                        employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                        employeeForSOCBean.setAssessmentHealthFundToPlan(false);
                        employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPCompany());
                        setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate,
                                                                          forValidDate, pCompanyAssessmentHF);
                        employeeForSOCBean
                            .setAssessmentArbeitgeberDescription(getCompanyLongDescription(
                                employeeForSOCBean.getOidPCompany()));
                        employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                            .value());
                        employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
                    }
                }

                if (comphealthfunallData == null)
                {
                    //healtfund assessment and/or the employers standardcompanynumber is missing
                    throw ReportExceptionMapper.makeHealthfundAssessmentMissingDomainException(employeeForSOCBean,
                                                                                               forValidDate);
                }
            }
        }

        // for pro plant and pro company list

        if (mStatementOfContributionProCompany && !StringMapper.isNullString(
            employeeForSOCBean.getOidPlantForLawArea()))
        {
            employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
            employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
        }

        if (StringMapper.isNullString(employeeForSOCBean.getPlantLawArea()))
        {
            employeeForSOCBean.setPlantLawArea(getLawAreaCompany());

            employeeForSOCBean.setPlantStdCompanyNumber(getCompanyStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getCompanyDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getCompanyCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getCompanyPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getCompanyStrNr());
        }
    }

    /** gets the data for comphealthfundall to set the settings for whom to pay and on */

    private void getEmployeeAssessmentComhealthFund(EmployeeForSOCBean employeeForSOCBean, Date forValidDate,
                                                    String oidHealthFund)
        throws BusinessDomainException
    {
        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
        {
            ComphealthfunallContainer comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(
                mCompHealthFundAllList, employeeForSOCBean.getOidPlant(), oidHealthFund, forValidDate);

            if (comphealthfunallData != null)
            {
                employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                employeeForSOCBean.setAssessmentHealthFundToPlan(true);
                employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setAssessmentArbeitgeberDescription(employeeForSOCBean.getPlantDescription());
                employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
            }
        }

        if (StringMapper.isNullString(employeeForSOCBean.getAssessmentAccountnumber()))
        {
            ComphealthfunallContainer comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(
                mCompHealthFundAllList, "", oidHealthFund, forValidDate);

            if (comphealthfunallData == null)
            {
                throw ReportExceptionMapper.makeHealthfundAssessmentMissingDomainException(employeeForSOCBean,
                                                                                           forValidDate);
            }

            employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
            employeeForSOCBean.setAssessmentHealthFundToPlan(false);
            employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean
                .setAssessmentArbeitgeberDescription(getCompanyLongDescription(employeeForSOCBean.getOidPCompany()));
            employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
        }
    }

    /**
     * gets the data from comphealthfundall with respect to the BuGA: the employer to refer to
     * is the plant if an entry for the plant exists, otherwise the company.
     *
     * @param employeeForSOCBean
     * @param forValidDate
     * @param oidHealthFund
     *
     * @throws BusinessDomainException
     */

    private void getBundesKnappschaftComhealthFund(EmployeeForSOCBean employeeForSOCBean, Date forValidDate,
                                                   String oidHealthFund)
        throws BusinessDomainException
    {
        ComphealthfunallContainer comphealthfunallData = null;

        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
        {
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList,
                                                                                  employeeForSOCBean.getOidPlant(),
                                                                                  oidHealthFund, forValidDate);

            if (comphealthfunallData != null)
            {
                employeeForSOCBean.setReferToPLant(true);
                employeeForSOCBean.setReferToOidArbeitgeber(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setReferToArbeitgeberDescription(employeeForSOCBean.getPlantDescription());
            }
        }

        if (comphealthfunallData == null)
        {
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "",
                                                                                  oidHealthFund, forValidDate);

            if (comphealthfunallData == null)
            {
                throw ReportExceptionMapper.makeHealthfundAssessmentMissingDomainException(employeeForSOCBean,
                                                                                           forValidDate);
            }

            employeeForSOCBean.setReferToPLant(false);
            employeeForSOCBean.setReferToOidArbeitgeber(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean
                .setReferToArbeitgeberDescription(getCompanyLongDescription(employeeForSOCBean.getOidPCompany()));
        }
    }

    /**
     * Sets the refer-to settings of the Minijobzentrale for the employee.
     *
     * @param employeeForSOCBean
     * @param forValidDate
     *
     * @throws BusinessDomainException
     */
    private void getEmployeeGfBSettings(EmployeeForSOCBean employeeForSOCBean, Date forValidDate)
        throws BusinessDomainException
    {
        getBundesKnappschaftComhealthFund(employeeForSOCBean, forValidDate, mMinijobZentraleOidHealthFund);
        employeeForSOCBean.setReferToHealthFundStdCompanyNr(mMinijobZentraleNumber);
        employeeForSOCBean.setRefereToOidHealthFund(mMinijobZentraleOidHealthFund);
        getForOverrideGfBBuKnaDescription(employeeForSOCBean);
    }

    protected void getForOverrideGfBBuKnaDescription(EmployeeForSOCBean employeeForSOCBean)
    {
        employeeForSOCBean.setRefereToHealthFundDescription(mMinijobZentraleDescription);
        employeeForSOCBean.setReferForSortHealthFundDescritionStdCompanyNr(mMinijobZDesBetriebsnummer);
    }

    /** helperstuff to set the shortdescription for sorting and everything else according to the assessementHF */

    private void setEmployeeForSOCBeanHealthFundAssessmentSettings(EmployeeForSOCBean employeeForSOCBean,
                                                                   Date forEffectiveDate, Date forValidDate,
                                                                   HealthFund assessmentHF)
        throws BusinessDomainException
    {
        String oidHealthFund = assessmentHF.getObjectid();
        String shortdescription = getHFShortDescription(oidHealthFund, forEffectiveDate, forValidDate);
        String hFKey = assessmentHF.getDomainKey();
        String standardcompanynumber = getStandardCompanyNumber(oidHealthFund, forEffectiveDate, forValidDate);

        employeeForSOCBean.setAssessmentHealthFundDesciption(shortdescription);
        employeeForSOCBean.setAssessmentStandardCompanyNumber(standardcompanynumber);
        employeeForSOCBean.setForSortAssessmentHFDescritionStdCompanyNr(hFKey + standardcompanynumber);
        employeeForSOCBean.setOidAssesmentHealthFund(oidHealthFund);
    }

    /**
     * because the tryrgroups are not collected just at the employeenumber the whole
     * employees assigned to the documents has to be processed to a list which can be given to the jasperdesign<br>
     * structure : pcompany plant healthfund eressionkey datemonthbsbi statuscategory effectivedateemployee list of
     * those comprehenstill
     */
    private List<StatementOfContributionTypeBDBean> setForPropperEmployeeSOCBean(Iterator<StatementOfContributionTypeBDBean> sOCTypeBeanIt)
        throws BusinessDomainException
    {
        Map<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>> pCompanyPlantEFRMap
            = new HashMap<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>>();

        setForPropperEmployeeHashMap(sOCTypeBeanIt, pCompanyPlantEFRMap);

        List<StatementOfContributionTypeBDBean> pCompanyPlantEFRLi = new LinkedList<StatementOfContributionTypeBDBean>();
        setForPropperEmployeeList(pCompanyPlantEFRMap, pCompanyPlantEFRLi);

        return pCompanyPlantEFRLi;
    }

    /**
     * transfers the hash map structure to a list which can be transfered to the jasper design and is resort in all possible ways
     * @see #setForPropperEmployeeSOCBean(java.util.Iterator) for structure
     *
     *  @param pCompanyPlantEFRMap structure : pcompany plant healthfund eressionkey
     *        datemonthbsbi statuscategory effectivedateemployee list of those
     *        comprehenstill
     *  @param pCompanyPlantEFRLi out param for the output
     */
    private void setForPropperEmployeeList(Map<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>> pCompanyPlantEFRMap,
                                           List<StatementOfContributionTypeBDBean> pCompanyPlantEFRLi)
    {
        Iterator<String> plantMapIt = ReportHelper.getIteratorFromHashMap(pCompanyPlantEFRMap.keySet());

        while (plantMapIt.hasNext())
        {
            String key0 = plantMapIt.next();
            Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>> healthFundMap = pCompanyPlantEFRMap
                .get(key0);
            Iterator<String> healthFundIt = ReportHelper.getIteratorFromHashMap(healthFundMap.keySet());

            while (healthFundIt.hasNext())
            {
                String key1 = healthFundIt.next();
                Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>> listTypeMap = healthFundMap
                    .get(key1);
                Iterator<String> listTypeIt = ReportHelper.getIteratorFromHashMap(listTypeMap.keySet());

                while (listTypeIt.hasNext())
                {
                    String key2 = listTypeIt.next();
                    Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>> personnelNumberMap = listTypeMap
                        .get(key2);
                    List<String> personnelNumberIntegerLi = new LinkedList<String>(personnelNumberMap.keySet());
                    Collections.sort(personnelNumberIntegerLi, new StringComparator(true));
                    Iterator<String> personnelNumberIt = personnelNumberIntegerLi.iterator();

                    while (personnelNumberIt.hasNext())
                    {
                        String key3 = personnelNumberIt.next();
                        Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>> monthBSBIMap = personnelNumberMap
                            .get(key3);
                        List<Date> dateMonthBSBILi = new LinkedList<Date>(monthBSBIMap.keySet());
                        Collections.sort(dateMonthBSBILi, new ReportDateComparator(true));
                        Iterator<Date> dateMonthBSBIIt = dateMonthBSBILi.iterator();

                        while (dateMonthBSBIIt.hasNext())
                        {
                            Date keyMonthBSBI = dateMonthBSBIIt.next();
                            Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>> typeBIBSMap = monthBSBIMap
                                .get(keyMonthBSBI);
                            List<String> liLi = new LinkedList<String>(typeBIBSMap.keySet());
                            Collections.sort(liLi, new StringComparator(false));
                            Iterator<String> typeBIBSIt = liLi.iterator();

                            while (typeBIBSIt.hasNext())
                            {
                                String keyType = typeBIBSIt.next();
                                Map<Date, List<StatementOfContributionTypeBDBean>> dateMap = typeBIBSMap.get(keyType);
                                List<Date> dateLi = new LinkedList<Date>(dateMap.keySet());
                                Collections.sort(dateLi, new ReportDateComparator(true));
                                Iterator<Date> dateIt = dateLi.iterator();

                                while (dateIt.hasNext())
                                {
                                    Date keySortDate = dateIt.next();
                                    List<StatementOfContributionTypeBDBean> statusLi = dateMap.get(keySortDate);

                                    if (statusLi.size() > 1)
                                    {
                                        Collections.sort(statusLi,
                                                         new SOCTypeBeanComparator(new int[] {7, 8}));
                                        pCompanyPlantEFRLi.addAll(CloneUtils.clone(statusLi));
                                    }
                                    else
                                    {
                                        pCompanyPlantEFRLi.addAll(CloneUtils.clone(statusLi));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

	private void setForPropperEmployeeHashMap(Iterator<StatementOfContributionTypeBDBean> sOCTypeBeanIt,
			Map<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>> pCompanyPlantEFRMap)
			throws BusinessDomainException {
		while (sOCTypeBeanIt.hasNext()) {
			StatementOfContributionTypeBDBean sOCTypeBDBean = sOCTypeBeanIt.next();
			String plantDescription = "";
			if (mStatementOfContributionProCompany) {
				plantDescription = "";
			}
			else {
				plantDescription = sOCTypeBDBean.getOidPlant();
			}
			plantDescription = StringMapper.isNullString(plantDescription) ? (sOCTypeBDBean.getPlantStdCompanyNumber() + sOCTypeBDBean.getPlantLawArea()) : sOCTypeBDBean.getPlantStdCompanyNumber() + sOCTypeBDBean.getPlantLawArea() + plantDescription;
			Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>> healthFundMap = pCompanyPlantEFRMap.get(plantDescription);
			if (healthFundMap == null) {
				healthFundMap = new HashMap<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>();
				pCompanyPlantEFRMap.put(plantDescription, healthFundMap);
			}
			Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>> listTypeMap = healthFundMap.get(sOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr() + sOCTypeBDBean.getRechtskreis());
			if (listTypeMap == null) {
				listTypeMap = new HashMap<>();
				healthFundMap.put(sOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr() + sOCTypeBDBean.getRechtskreis(), listTypeMap);
			}
			Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>> personnelNumberMap = listTypeMap.get(Integer.toString(sOCTypeBDBean.getTypeOfListEnum().value()));
			if (personnelNumberMap == null) {
				personnelNumberMap = new HashMap<>();
				listTypeMap.put(Integer.toString(sOCTypeBDBean.getTypeOfListEnum().value()), personnelNumberMap);
			}
			boolean sortierenNachPnr = true;
			for (int i = 0; i < mSorts.length; i++) {
				ReportSortStruct sort = mSorts[i];
				if (sort.criteria == SortCriteriaEnum.SCE_employee) {
					sortierenNachPnr = sort.key;
				}
			}

			String personnelNumber = "";
			if (sortierenNachPnr) {
				personnelNumber = checkPNRForConsolidation(sOCTypeBDBean.getPersonnelNumber(), sOCTypeBDBean.getOidPCompany());
			}
			else {
				personnelNumber = checkPNRForConsolidation(sOCTypeBDBean.getSurname() + ", " + sOCTypeBDBean.getFirstName(), sOCTypeBDBean.getOidPCompany()) + sOCTypeBDBean.getPersonnelNumber();
			}
			Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>> monthBSBIMap = personnelNumberMap.get(personnelNumber);
			if (monthBSBIMap == null) {
				monthBSBIMap = new HashMap<>();
				personnelNumberMap.put(personnelNumber, monthBSBIMap);
			}
			Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>> typeBIBSMap = monthBSBIMap.get(sOCTypeBDBean.getSortDateBSBI());
			if (typeBIBSMap == null) {
				typeBIBSMap = new HashMap<>();
				monthBSBIMap.put(sOCTypeBDBean.getSortDateBSBI(), typeBIBSMap);
			}
			Map<Date, List<StatementOfContributionTypeBDBean>> monthMap = typeBIBSMap.get(Integer.toString(sOCTypeBDBean.getTypeOfBeitragEnum().value()));
			if (monthMap == null) {
				monthMap = new HashMap<>();
				typeBIBSMap.put(Integer.toString(sOCTypeBDBean.getTypeOfBeitragEnum().value()), monthMap);
			}
			List<StatementOfContributionTypeBDBean> statusList = monthMap.get(sOCTypeBDBean.getSortDate());
			if (statusList == null) {
				statusList = new LinkedList();
				monthMap.put(sOCTypeBDBean.getSortDate(), statusList);
			}
			statusList.add(sOCTypeBDBean);
		}
	}

	private void setForPropperEmployeeSOCBeanLi(EmployeeForSOCBean employeeForSOCBean, List<EmployeeForSOCBean> beansLi) throws BusinessDomainException {
		if (!StringMapper.isNullString(employeeForSOCBean.getOidhealthfund()) && !StringMapper.isNullString(employeeForSOCBean.getOidAssesmentHealthFund())) {
			if (StringMapper.equal(employeeForSOCBean.getOidhealthfund(), employeeForSOCBean.getOidAssesmentHealthFund())) {

				EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperNormalOidHealthFundsEqual(employeeForSOCBean);
				beansLi.add(employeeForSOCBeanCopy);

				if (!employeeForSOCBean.isUseTransitionBy31122022() && isBGS_KV_6_or_RV_65(employeeForSOCBean) && !isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund())) {
					EmployeeForSOCBean employeeForSOCBeanCopy2 = getEmployeeForPropperGfB(employeeForSOCBean);
					beansLi.add(employeeForSOCBeanCopy2);
				}
			}
			if (!StringMapper.equal(employeeForSOCBean.getOidhealthfund(), employeeForSOCBean.getOidAssesmentHealthFund())) {
				EmployeeForSOCBean employeeForSOCBeanSVCopy = getEmployeeForPropperNurNichtUmlage(employeeForSOCBean);
				beansLi.add(employeeForSOCBeanSVCopy);

				if (isBGS_KV_6_or_RV_65(employeeForSOCBean)) {
					if (!isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund()) && !isHealthfundEqualBukna(employeeForSOCBean.getOidAssesmentHealthFund())) {
						EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperGfB(employeeForSOCBean);
						employeeForSOCBeanCopy.setTypeOfAssessmentDuty(0);
						beansLi.add(employeeForSOCBeanCopy);

						EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
						beansLi.add(employeeForSOCBeanUmlageCopy);
					}

					else if (isHealthfundEqualBukna(employeeForSOCBean.getOidAssesmentHealthFund())) {
						EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperUmlage(employeeForSOCBean);
						getForOverrideGfBBuKnaDescription(employeeForSOCBeanUmlageCopy);
						employeeForSOCBeanUmlageCopy.setRVZero(true);
						beansLi.add(employeeForSOCBeanUmlageCopy);
					}
					else {
						EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
						beansLi.add(employeeForSOCBeanUmlageCopy);
					}
				}
				else {
					EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
					beansLi.add(employeeForSOCBeanUmlageCopy);
				}
			}

		}
		else if (StringMapper.isNullString(employeeForSOCBean.getOidhealthfund()) && !StringMapper.isNullString(employeeForSOCBean.getOidAssesmentHealthFund())) {
			EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
			beansLi.add(employeeForSOCBeanUmlageCopy);
		}
		else {
			if (isBGS_KV_6_or_RV_65(employeeForSOCBean)) {
				EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperGfB(employeeForSOCBean);
				employeeForSOCBeanCopy.setTypeOfAssessmentDuty(0);
				if (!isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund())) {
					employeeForSOCBeanCopy.setRVZero(true);
				}
				beansLi.add(employeeForSOCBeanCopy);

				if (!isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund())) {
					EmployeeForSOCBean employeeForSOCBeanCopy2 = getEmployeeForPropperNormal(employeeForSOCBean);
					beansLi.add(employeeForSOCBeanCopy2);
				}
			}
			else {
				EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperNormal(employeeForSOCBean);
				beansLi.add(employeeForSOCBeanCopy);
			}

		}

		if (!StringMapper.isNullString(employeeForSOCBean.getOidMW_SWHealthFund())) {
			EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperMK_SW(employeeForSOCBean);
			beansLi.add(employeeForSOCBeanCopy);
		}

	}

	private boolean isHealthfundEqualBukna(String oidhealthfund) {
		return StringMapper.equal(oidhealthfund, mMinijobZentraleOidHealthFund);
	}

	private boolean isBGS_KV_6_or_RV_65(EmployeeForSOCBean employeeForSOCBean) {
		return employeeForSOCBean.getDuesgrouphiInt() == 6 || employeeForSOCBean.getDuesgrouppiInt() == 5 || employeeForSOCBean.getDuesgrouppiInt() == 6;
	}

	protected EmployeeForSOCBean getEmployeeForPropperNormalOidHealthFundsEqual(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperNormal(employeeForSOCBean);

		return employeeForSOCBeanCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperNurNichtUmlage(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanSVCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanSVCopy.setRefereToHealthFundDescription(employeeForSOCBeanSVCopy.getHealthFundDesciption());
		employeeForSOCBeanSVCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidhealthfund());
		employeeForSOCBeanSVCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBeanSVCopy.getHealthFundStandardCompanyNumber());
		employeeForSOCBeanSVCopy.setReferToOidArbeitgeber(employeeForSOCBeanSVCopy.getOidArbeitgeberSVHealthFund());
		employeeForSOCBeanSVCopy.setReferToArbeitgeberDescription(employeeForSOCBeanSVCopy.getSVArbeitgeberDescription());
		HealthFund hf = getHealthFund(employeeForSOCBeanSVCopy.getOidhealthfund());
		employeeForSOCBeanSVCopy.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey() + employeeForSOCBeanSVCopy.getHealthFundStandardCompanyNumber());

		if (employeeForSOCBean.getSvHealthFundToPlant()) {
			employeeForSOCBeanSVCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanSVCopy.setReferToPLant(false);
		}
		employeeForSOCBeanSVCopy.setTypeOfAssessmentDuty(0);
		return employeeForSOCBeanSVCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperGfB(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanGfBCopy = employeeForSOCBean.createNew();
		getEmployeeGfBSettings(employeeForSOCBeanGfBCopy, employeeForSOCBeanGfBCopy.getValidFromDate());
		return employeeForSOCBeanGfBCopy;
	}

	private EmployeeForSOCBean getEmployeeForPropperNurUmlage(EmployeeForSOCBean employeeForSOCBean) {
		EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperUmlage(employeeForSOCBean);
		employeeForSOCBeanUmlageCopy.setNurUmlage(true);
		return employeeForSOCBeanUmlageCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperUmlage(EmployeeForSOCBean employeeForSOCBean) {
		EmployeeForSOCBean employeeForSOCBeanUmlageCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanUmlageCopy.setRefereToHealthFundDescription(employeeForSOCBean.getAssessmentHealthFundDesciption());
		employeeForSOCBeanUmlageCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidAssesmentHealthFund());
		employeeForSOCBeanUmlageCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBean.getAssessmentStandardCompanyNumber());
		employeeForSOCBeanUmlageCopy.setReferForSortHealthFundDescritionStdCompanyNr(employeeForSOCBean.getForSortAssessmentHFDescritionStdCompanyNr());
		employeeForSOCBeanUmlageCopy.setReferToOidArbeitgeber(employeeForSOCBeanUmlageCopy.getOidArbeitgeberAssessment());
		employeeForSOCBeanUmlageCopy.setReferToArbeitgeberDescription(employeeForSOCBeanUmlageCopy.getAssessmentArbeitgeberDescription());
		if (employeeForSOCBean.getAssessmentHealthFundToPlan()) {
			employeeForSOCBeanUmlageCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanUmlageCopy.setReferToPLant(false);
		}

		return employeeForSOCBeanUmlageCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperNormal(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanCopy.setRefereToHealthFundDescription(employeeForSOCBeanCopy.getHealthFundDesciption());
		employeeForSOCBeanCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidhealthfund());
		employeeForSOCBeanCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBeanCopy.getHealthFundStandardCompanyNumber());
		employeeForSOCBeanCopy.setReferToOidArbeitgeber(employeeForSOCBeanCopy.getOidArbeitgeberSVHealthFund());
		employeeForSOCBeanCopy.setReferToArbeitgeberDescription(employeeForSOCBeanCopy.getSVArbeitgeberDescription());
		HealthFund hf = getHealthFund(employeeForSOCBeanCopy.getOidhealthfund());
		employeeForSOCBeanCopy.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey() + employeeForSOCBeanCopy.getHealthFundStandardCompanyNumber());

		if (employeeForSOCBean.getSvHealthFundToPlant()) {
			employeeForSOCBeanCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanCopy.setReferToPLant(false);
		}
		return employeeForSOCBeanCopy;
	}

	private EmployeeForSOCBean getEmployeeForPropperMK_SW(EmployeeForSOCBean employeeForSOCBean) {
		EmployeeForSOCBean employeeForSOCBeanCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanCopy.setRefereToHealthFundDescription(employeeForSOCBeanCopy.getMK_SWHealthFundDescription());
		employeeForSOCBeanCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidMW_SWHealthFund());
		employeeForSOCBeanCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBeanCopy.getMK_SWHealthFundStandardCompanyNumber());
		employeeForSOCBeanCopy.setReferToOidArbeitgeber(employeeForSOCBeanCopy.getOidArbeitgeberMK_SW());
		employeeForSOCBeanCopy.setReferToArbeitgeberDescription(employeeForSOCBeanCopy.getMK_SWArbeitgeberDescription());
		HealthFund hf = getHealthFund(employeeForSOCBeanCopy.getOidMW_SWHealthFund());
		employeeForSOCBeanCopy.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey() + employeeForSOCBeanCopy.getMK_SWHealthFundStandardCompanyNumber());

		if (employeeForSOCBean.getMK_SWHealthFundToPlant()) {
			employeeForSOCBeanCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanCopy.setReferToPLant(false);
		}
		employeeForSOCBeanCopy.setJustForMW_SW(true);
		employeeForSOCBeanCopy.setTypeOfAssessmentDuty(0);
		return employeeForSOCBeanCopy;
	}

    private void getHealthFundAllMinijobzentrale( Date forEffectiveDate,
                                                  Date forValidDate ) throws BusinessDomainException {

        PersistencyDataSet healthfundallDatas = null;

        healthfundallDatas = daoHealthfundall.getDataSet( null,
                                                          Restrictions.conjunction( new Criterion[] { Restrictions.eq( "stdcompanyno",
                                                                                                     "99300933" ),
                                                                                    Restrictions.eq( "answerback",
                                                                                                     Integer.toString( 0 ) ),
                                                                                    Restrictions.le( "effectivefrom",
                                                                                                     DateMapper.toString( DateHelper.getLastDayOfMonth( forEffectiveDate ) ) ),
                                                                                    Restrictions.ge( "effectiveuntil",
                                                                                                     DateMapper.toString( DateHelper.getFirstDayOfMonth( forEffectiveDate ) ) ),
                                                                                    Restrictions.le( "validfrom",
                                                                                                     DateMapper.toString( DateHelper.getLastDayOfMonth( forValidDate ) ) ),
                                                                                    Restrictions.ge( "validuntil",
                                                                                                     DateMapper.toString( DateHelper.getFirstDayOfMonth( forValidDate ) ) ) } ) );
        if ( !healthfundallDatas.hasNext() ) // Minijob Zentrale nicht gefunden,
                                             // suche alternative Betriebsnummer
        {
            healthfundallDatas = daoHealthfundall.getDataSet( null,
                                                              Restrictions.conjunction( new Criterion[] { Restrictions.eq( "stdcompanyno",
                                                                                                         "98000006" ),
                                                                                        Restrictions.eq( "answerback",
                                                                                                         Integer.toString( 0 ) ),
                                                                                        Restrictions.le( "effectivefrom",
                                                                                                         DateMapper.toString( DateHelper.getLastDayOfMonth( forEffectiveDate ) ) ),
                                                                                        Restrictions.ge( "effectiveuntil",
                                                                                                         DateMapper.toString( DateHelper.getFirstDayOfMonth( forEffectiveDate ) ) ),
                                                                                        Restrictions.le( "validfrom",
                                                                                                         DateMapper.toString( DateHelper.getLastDayOfMonth( forValidDate ) ) ),
                                                                                        Restrictions.ge( "validuntil",
                                                                                                         DateMapper.toString( DateHelper.getFirstDayOfMonth( forValidDate ) ) ) } ) );
        }
        if ( healthfundallDatas.hasNext() ) {
            String objectIDRoot = "";
            while ( healthfundallDatas.hasNext() ) {

                HealthfundallContainer healthfundallContainer = (HealthfundallContainer) healthfundallDatas.getNext();

                HealthFund hf = getHealthFund( healthfundallContainer.oidhealthfund );

                HealthFundTP hFTP = getHealthFundTP( healthfundallContainer.oidhealthfund,
                                                     healthfundallContainer.effectivefrom,
                                                     healthfundallContainer.validfrom );

                if ( hFTP.getAnswerBackEnum().value() == 0 ) {
                    if ( !StringMapper.isNullString( mMinijobZentraleDescription )
                                   && !StringMapper.equal( healthfundallContainer.objectidroot, objectIDRoot ) ) {
                        throw SOCRExceptionMapper.makeBundesknappschaftDoppeltDomainException();
                    }
                    objectIDRoot = healthfundallContainer.objectidroot;
                    mMinijobZentraleNumber = healthfundallContainer.stdcompanyno;
                    mMinijobZentraleDescription = StringMapper.isNullString( healthfundallContainer.shortdescription ) ? ""
                                    : healthfundallContainer.shortdescription;
                    mMinijobZDesBetriebsnummer = hf.getDomainKey() + hFTP.getStandardCompanyNumber();
                    mMinijobZentraleOidHealthFund = healthfundallContainer.oidhealthfund;
                    mMinijobZentraleDescriptionSpace = hf.getDomainKey() + "-";
                    mMinijobZDesBetriebsnummerSpace = mMinijobZDesBetriebsnummer + "-";
                }
            }
            healthfundallDatas.dispose();
        }
    }

    private List<EmployeeForSOCBean> filterHF_EmployeeForReport( List<EmployeeForSOCBean> beansLi ) {

        List<EmployeeForSOCBean> employeeForReportListAll = new LinkedList<EmployeeForSOCBean>();

        if ( StringMapper.isNullString( mSelHFDes ) ) {
            employeeForReportListAll.addAll( CloneUtils.clone( beansLi ) );
        } else {
            Iterator<EmployeeForSOCBean> beansIt = beansLi.iterator();
            EmployeeForSOCBean employeeForSOCBean = null;
            while ( beansIt.hasNext() ) {
                employeeForSOCBean = beansIt.next();

                if ( StringMapper.equal( employeeForSOCBean.getRefereToOidHealthFund(), mFFSOidHealthFund ) ) {
                    employeeForReportListAll.add( employeeForSOCBean );
                }
            }
        }
        return ( employeeForReportListAll );
    }

    private List<StatementOfContributionTypeBDBean> filterHF_EmployeeBDBeanFromInsuranceDuesForReport( List<StatementOfContributionTypeBDBean> beansLi ) {

        List<StatementOfContributionTypeBDBean> employeeForReportListAll = new LinkedList<StatementOfContributionTypeBDBean>();

        if ( StringMapper.isNullString( mSelHFDes ) ) {
            employeeForReportListAll.addAll( CloneUtils.clone( beansLi ) );
        } else {

            Iterator<StatementOfContributionTypeBDBean> beansIt = beansLi.iterator();
            StatementOfContributionTypeBDBean employeeForBDBean = null;
            while ( beansIt.hasNext() ) {
                employeeForBDBean = beansIt.next();
                if ( StringMapper.equal( employeeForBDBean.getRefereToOidHealthFund(), mFFSOidHealthFund ) ) {
                    employeeForReportListAll.add( employeeForBDBean );
                }
            }
        }
        return ( employeeForReportListAll );
    }

    private List<StatementOfContributionTypeBDBean> comperatorOldNew( List<StatementOfContributionTypeBDBean> newReportTypeBeanLi,
                                                                      List<StatementOfContributionTypeBDBean> oldReportTypeBeanLi ) {

        if ( newReportTypeBeanLi.isEmpty() && oldReportTypeBeanLi.isEmpty() ) {
            return new LinkedList<StatementOfContributionTypeBDBean>();
        }

        if ( oldReportTypeBeanLi.isEmpty() ) {
            // alle Neu
            setNewTypeBean( newReportTypeBeanLi );
            return newReportTypeBeanLi;
        } else if ( newReportTypeBeanLi.isEmpty() ) {
            // alle Storno
            setOldTypeBean( oldReportTypeBeanLi );
            return oldReportTypeBeanLi;

        } else if ( newReportTypeBeanLi.size() != oldReportTypeBeanLi.size() ) {

            setNewTypeBean( newReportTypeBeanLi );
            setOldTypeBean( oldReportTypeBeanLi );

            newReportTypeBeanLi.addAll( oldReportTypeBeanLi );

            return newReportTypeBeanLi;

        } else { // jetzt gleich Liste new Beans gleich old Beans

            if ( !areEqualReportLists( newReportTypeBeanLi, oldReportTypeBeanLi ) ) {

                List<StatementOfContributionTypeBDBean> newTypeBeanLi = extractBeansWhichAreNotEqual( newReportTypeBeanLi );

                List<StatementOfContributionTypeBDBean> oldTypeBeanLi = extractBeansWhichAreNotEqual( oldReportTypeBeanLi );

                setNewTypeBean( newTypeBeanLi );
                setOldTypeBean( oldTypeBeanLi );

                newTypeBeanLi.addAll( oldTypeBeanLi );

                return newTypeBeanLi;
            }
        }
        return new LinkedList<StatementOfContributionTypeBDBean>();
    }

    private List<StatementOfContributionTypeBDBean> extractBeansWhichAreNotEqual( List<StatementOfContributionTypeBDBean> reportTypeBeanLi ) {

        List<StatementOfContributionTypeBDBean> pureList = new LinkedList<StatementOfContributionTypeBDBean>();

        Iterator<StatementOfContributionTypeBDBean> reportTypeBeanIt = reportTypeBeanLi.iterator();

        StatementOfContributionTypeBDBean newSOfCTypeBean = null;
        while ( reportTypeBeanIt.hasNext() ) {
            newSOfCTypeBean = reportTypeBeanIt.next();
            pureList.add( newSOfCTypeBean );
        }
        return pureList;
    }

    private void setNewTypeBean( List<StatementOfContributionTypeBDBean> newTypeBeanLi ) {

        Iterator<StatementOfContributionTypeBDBean> newTypeBeanIt = newTypeBeanLi.iterator();

        StatementOfContributionTypeBDBean bean = null;
        while ( newTypeBeanIt.hasNext() ) {
            bean = newTypeBeanIt.next();
            bean.setStatus( TypeOfStatusEnumMapper.toEnumDescription( 1 ) );
            bean.setTypeOfStatusEnum( TypeOfStatusEnum.TOSE_NEU );
        }
    }

    private void setOldTypeBean( List<StatementOfContributionTypeBDBean> oldTypeBeanLi ) {

        Iterator<StatementOfContributionTypeBDBean> oldTypeBeanIt = oldTypeBeanLi.iterator();

        StatementOfContributionTypeBDBean bean = null;
        while ( oldTypeBeanIt.hasNext() ) {
            bean = oldTypeBeanIt.next();
            bean.setStatus( TypeOfStatusEnumMapper.toEnumDescription( 2 ) );
            bean.setTypeOfStatusEnum( TypeOfStatusEnum.TOSE_STORNO );
            bean.makeNegativeValues();
        }
    }

    private boolean areEqualBeansForValueCompare( StatementOfContributionTypeBDBean newTypeBean,
                                                  StatementOfContributionTypeBDBean oldBean ) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( newTypeBean.getListen_typ() ).append( newTypeBean.getArbeitsentgelt_typ() ).append( newTypeBean.getRechtskreis() ).append( newTypeBean.getEmployeeForSOCBean().getReferToHealthFundStdCompanyNr() ).append( newTypeBean.getEmployeeForSOCBean().getReferToOidArbeitgeber() );
        String newBeanString = stringBuffer.toString();

        stringBuffer = new StringBuffer();
        stringBuffer.append( oldBean.getListen_typ() ).append( oldBean.getArbeitsentgelt_typ() ).append( oldBean.getRechtskreis() ).append( oldBean.getEmployeeForSOCBean().getReferToHealthFundStdCompanyNr() ).append( oldBean.getEmployeeForSOCBean().getReferToOidArbeitgeber() );
        String oldBeanString = stringBuffer.toString();
        if ( StringMapper.equal( newBeanString, oldBeanString ) ) {
            return true;
        }
        return false;
    }

    private boolean areEqualBSBIBeansForValueCompare( StatementOfContributionTypeBDBean bsvmBDTypeBean,
                                                      StatementOfContributionTypeBDBean bivmBDTypeBean ) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( bsvmBDTypeBean.getTypeOfListEnum().value() ).append( bsvmBDTypeBean.getArbeitsentgelt_typ() ).append( bsvmBDTypeBean.getRechtskreis() ).append( bsvmBDTypeBean.getReferToHealthFundStdCompanyNr() ).append( bsvmBDTypeBean.getReferToOidArbeitgeber() );
        String newBeanString = stringBuffer.toString();

        stringBuffer = new StringBuffer();
        stringBuffer.append( bivmBDTypeBean.getTypeOfListEnum().value() ).append( bivmBDTypeBean.getArbeitsentgelt_typ() ).append( bivmBDTypeBean.getRechtskreis() ).append( bivmBDTypeBean.getReferToHealthFundStdCompanyNr() ).append( bivmBDTypeBean.getReferToOidArbeitgeber() );
        String oldBeanString = stringBuffer.toString();

        Date bsvmSortDate = DateHelper.getFirstDayOfMonth( bsvmBDTypeBean.getSortDate() );
        Date bivmSortDate = DateHelper.getFirstDayOfMonth( bivmBDTypeBean.getSortDate() );
        if ( DateHelper.equal( bsvmSortDate, bivmSortDate ) && StringMapper.equal( newBeanString, oldBeanString ) ) {
            return true;
        }
        return false;
    }

    private boolean areEqualValuesOfBeans( StatementOfContributionTypeBDBean newBean,
                                           StatementOfContributionTypeBDBean oldBean ) {

        String[] newValues = newBean.getFieldValues();
        String[] oldValues = oldBean.getFieldValues();

        for ( int i = 0; i < newValues.length; i++ ) {
            if ( !StringMapper.equal( newValues[i], oldValues[i] ) ) {
                return false;
            }
        }
        return true;
    }

    private boolean areEqualReportLists( List<StatementOfContributionTypeBDBean> newReportTypeBeanLi,
                                         List<StatementOfContributionTypeBDBean> oldReportTypeBeanLi ) {

        StatementOfContributionTypeBDBean newSOfCTypeBean = null;
        StatementOfContributionTypeBDBean oldSOfCTypeBean = null;
        boolean foundEqualBean = false;
        boolean equalBeansForValueCompare = false;
        Iterator<StatementOfContributionTypeBDBean> newReportTypeBeanIt = newReportTypeBeanLi.iterator();
        while ( newReportTypeBeanIt.hasNext() ) {
            newSOfCTypeBean = newReportTypeBeanIt.next();

            foundEqualBean = false; // pro newBean ein old
            Iterator<StatementOfContributionTypeBDBean> oldReportTypeBeanIt = oldReportTypeBeanLi.iterator();
            while ( oldReportTypeBeanIt.hasNext() ) {
                oldSOfCTypeBean = oldReportTypeBeanIt.next();

                equalBeansForValueCompare = areEqualBeansForValueCompare( newSOfCTypeBean, oldSOfCTypeBean );
                if ( equalBeansForValueCompare ) {
                    foundEqualBean = true;
                    boolean areEqual = areEqualValuesOfBeans( newSOfCTypeBean, oldSOfCTypeBean );
                    if ( areEqual ) {
                        newSOfCTypeBean.setExcludeBecauseEqualTypeBDBeans( true );
                        oldSOfCTypeBean.setExcludeBecauseEqualTypeBDBeans( true );
                    }
                    if ( !areEqual ) {
                        return false;
                    }
                    break; // old Beans Loop verlassen
                } else if ( !foundEqualBean && !oldReportTypeBeanIt.hasNext() )// pro
                                                                               // newBean
                                                                               // ein
                                                                               // old
                {
                    return false;
                }
            }
        }
        return true;
    }

    private List<StatementOfContributionTypeBDBean> keepNotEqualStornoNeuSOCTypeBDBeans( List<StatementOfContributionTypeBDBean> sOCTypeBDBeanLi ) {

        List<StatementOfContributionTypeBDBean> keineSOCTypeBDBeanLi = new LinkedList<StatementOfContributionTypeBDBean>(); // keine
                                                                                                                            // output
        List<StatementOfContributionTypeBDBean> stornoSOCTypeBDBeanLi = new LinkedList<StatementOfContributionTypeBDBean>(); // Storno
        // unbearbeitet
        List<StatementOfContributionTypeBDBean> newSOCTypeBDBeanLi = new LinkedList<StatementOfContributionTypeBDBean>(); // Neu
        // unbearbeitet

        // vorarbeit erzeuge
        Iterator<StatementOfContributionTypeBDBean> sOCTypeBDBeanIt = sOCTypeBDBeanLi.iterator();

        StatementOfContributionTypeBDBean sOCTypeBDBean = null;
        while ( sOCTypeBDBeanIt.hasNext() ) {
            sOCTypeBDBean = sOCTypeBDBeanIt.next();

            switch ( sOCTypeBDBean.getTypeOfStatusEnum().value() ) {
            case 0:
                keineSOCTypeBDBeanLi.add( sOCTypeBDBean );
                break;
            case 1:
                newSOCTypeBDBeanLi.add( sOCTypeBDBean );
                break;
            case 2:
                stornoSOCTypeBDBeanLi.add( sOCTypeBDBean );
                break;
            default:
                break;
            }
        }

        LinkedList<StatementOfContributionTypeBDBean> relevantBiBsVmSOCTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();
        relevantBiBsVmSOCTypeBDBeansLi.addAll( keineSOCTypeBDBeanLi ); // bewahre
        // BiBsVm
        // ohne
        // status

        // reduziere Storno/New
        Iterator<StatementOfContributionTypeBDBean> stornoSOCTypeBDBeanIt = stornoSOCTypeBDBeanLi.iterator();
        Iterator<StatementOfContributionTypeBDBean> newSOCTypeBDBeanIt = newSOCTypeBDBeanLi.iterator();

        StatementOfContributionTypeBDBean stornoSOCTypeBDBean = null;
        StatementOfContributionTypeBDBean newSOCTypeBDBean = null;
        boolean equalBeansForValueCompare = false;
        boolean areEqual = false;

        while ( stornoSOCTypeBDBeanIt.hasNext() ) {
            stornoSOCTypeBDBean = stornoSOCTypeBDBeanIt.next();

            if ( !stornoSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                newSOCTypeBDBeanIt = newSOCTypeBDBeanLi.iterator();
                while ( newSOCTypeBDBeanIt.hasNext() ) {
                    newSOCTypeBDBean = newSOCTypeBDBeanIt.next();

                    if ( newSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans()
                                    && stornoSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                        continue;
                    }

                    equalBeansForValueCompare = areEqualBSBIBeansForValueCompare( stornoSOCTypeBDBean, newSOCTypeBDBean );
                    if ( equalBeansForValueCompare ) {
                        areEqual = SOCDataSourceHelper.areBSBIDVMValuesNegativeEquals( stornoSOCTypeBDBean, newSOCTypeBDBean );
                        if ( areEqual ) {
                            stornoSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                            newSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                        }
                    }
                }
            }
        }

        // bewahre Liste unbearbeitet
        stornoSOCTypeBDBeanIt = stornoSOCTypeBDBeanLi.iterator();
        while ( stornoSOCTypeBDBeanIt.hasNext() ) {
            stornoSOCTypeBDBean = stornoSOCTypeBDBeanIt.next();
            if ( !stornoSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                relevantBiBsVmSOCTypeBDBeansLi.add( stornoSOCTypeBDBean );
            }
        }

        // bewahre Liste unbearbeitet
        newSOCTypeBDBeanIt = newSOCTypeBDBeanLi.iterator();
        while ( newSOCTypeBDBeanIt.hasNext() ) {
            newSOCTypeBDBean = newSOCTypeBDBeanIt.next();
            if ( !newSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                relevantBiBsVmSOCTypeBDBeansLi.add( newSOCTypeBDBean );
            }
        }
        return relevantBiBsVmSOCTypeBDBeansLi;
    }

    private List<StatementOfContributionTypeBDBean> keepNotEqualBiBsVmSOCTypeBDBeans( List<StatementOfContributionTypeBDBean> bsvmSOCTypeBDBeanLi,
                                                                                      List<StatementOfContributionTypeBDBean> bivmSOCTypeBDBeanLi ) {

        List<StatementOfContributionTypeBDBean> relevantBiBsVmSOCTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        Iterator<StatementOfContributionTypeBDBean> bsvmSOCTypeBDBeanIt = bsvmSOCTypeBDBeanLi.iterator();
        Iterator<StatementOfContributionTypeBDBean> bivmSOCTypeBDBeanIt = null;

        StatementOfContributionTypeBDBean bsvmSOCTypeBDBean = null;
        StatementOfContributionTypeBDBean bivmSOCTypeBDBean = null;
        boolean equalBeansForValueCompare = false;
        boolean areEqual = false;

        while ( bsvmSOCTypeBDBeanIt.hasNext() ) {
            bsvmSOCTypeBDBean = bsvmSOCTypeBDBeanIt.next();

            bivmSOCTypeBDBeanIt = bivmSOCTypeBDBeanLi.iterator();
            while ( bivmSOCTypeBDBeanIt.hasNext() ) {
                bivmSOCTypeBDBean = bivmSOCTypeBDBeanIt.next();
                equalBeansForValueCompare = areEqualBSBIBeansForValueCompare( bsvmSOCTypeBDBean, bivmSOCTypeBDBean );
                if ( equalBeansForValueCompare ) {
                    areEqual = false;
                    if ( bsvmSOCTypeBDBean.getTypeOfStatusEnum().value() == 0
                                    && bivmSOCTypeBDBean.getTypeOfStatusEnum().value() == 0 ) {
                        areEqual = SOCDataSourceHelper.areBSBIDVMValuesEquals( bsvmSOCTypeBDBean, bivmSOCTypeBDBean );
                    }
                    if ( areEqual ) {
                        bsvmSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                        bivmSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                    }
                }
            }
        }

        // bewahre Liste unbearbeitet
        bsvmSOCTypeBDBeanIt = bsvmSOCTypeBDBeanLi.iterator();
        while ( bsvmSOCTypeBDBeanIt.hasNext() ) {
            bsvmSOCTypeBDBean = bsvmSOCTypeBDBeanIt.next();
            relevantBiBsVmSOCTypeBDBeansLi.add( bsvmSOCTypeBDBean );
        }

        // bewahre Liste unbearbeitet
        bivmSOCTypeBDBeanIt = bivmSOCTypeBDBeanLi.iterator();
        while ( bivmSOCTypeBDBeanIt.hasNext() ) {
            bivmSOCTypeBDBean = bivmSOCTypeBDBeanIt.next();
            relevantBiBsVmSOCTypeBDBeansLi.add( bivmSOCTypeBDBean );
        }
        return relevantBiBsVmSOCTypeBDBeansLi;
    }

    /**
     * @pre [oidHealthFund != null, oidPlant != null, oidPCompany != null, effectiveDate != null, validDate != null]
     */
    private AssignmentPCompanyHealthFundTP getAssignmentCompHealthFundTP(String oidHealthFund,String oidPlant,
                                                                         String oidPCompany,java.util.Date effectiveDate,java.util.Date validDate) throws BusinessDomainException{
        String hFundPlantEffectiveValid = oidHealthFund+oidPlant+VDate.toString(effectiveDate)+VDate.toString(validDate);
        AssignmentPCompanyHealthFundTP aPCHFTP = mCompHealthfundTPMap.get(hFundPlantEffectiveValid);
        if (aPCHFTP == null){
            String oidHFoidPlant = oidHealthFund+oidPlant;
            AssignmentPCompanyHealthFund aPCHF = mCompHealthfundMap.get(oidHFoidPlant);
            if (aPCHF == null){
                aPCHF = getAssignmentCompHealthFund(oidHealthFund,oidPlant,oidPCompany);
            }
            aPCHFTP = aPCHF.getAssignmentPCompanyHealthFundTP(effectiveDate,validDate);
            mCompHealthfundTPMap.put(hFundPlantEffectiveValid,aPCHFTP);
        }
        return aPCHFTP;
    }
    /**
     * @pre [oidHealthFund != null, oidPlant != null, oidPCompany != null]
     * @post [return != null]
     */
    private AssignmentPCompanyHealthFund getAssignmentCompHealthFund(String oidHealthFund,String oidPlant,
                                                                     String oidPCompany) throws BusinessDomainException{
        String oidHFoidPlant = oidHealthFund+oidPlant;
        PCompany pCompany = PCompanyPersistencyManager.getPCompany(oidPCompany);
        AssignmentPCompanyHealthFund aPCHF = mCompHealthfundMap.get(oidHFoidPlant);
        if (aPCHF == null){
            HealthFund hF = getHealthFund(oidHealthFund);
            Plant pt = null;
            String plantKey = "";
            if (!StringMapper.isNullString(oidPlant)){
                pt = pm.getPlant(oidPlant);
                if (pt != null){
                    plantKey = pt.getPlantKey();
                }
            }
            AssignmentPCompanyHealthFund[] aPCHFArray = AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFund(mReportValues.getPCompany(oidPCompany),hF);
            if (aPCHFArray.length > 0){
                if (!StringMapper.isNullString(oidPlant)){

                    for (int i=0;i<aPCHFArray.length;i++){
                        if (aPCHFArray[i].getPlant() != null && StringMapper.equal(aPCHFArray[i].getPlant().getPlantKey(),plantKey) ){
                            aPCHF = aPCHFArray[i];
                        }
                    }
                }
                if (aPCHF == null){
                    for (int i=0;i<aPCHFArray.length;i++){
                        if (aPCHFArray[i].getPlant() == null){
                            aPCHF = aPCHFArray[i];
                        }
                    }
                }
            }
            if (aPCHF == null){
                throw ReportExceptionMapper.makeNoComphealthdundForHealthfundDomainException("\nfür Krankenkasse: "
                        +hF.getActiveHealthFundTP().getStandardCompanyNumber()+" / "+hF.getActiveHealthFundTP().getShortDescription()
                        +"\nfür Firma Betriebsstätte: "+pCompany.getPCompanyKey()+" / "+((pt==null)?"":pt.getPlantKey()));
            }
            mCompHealthfundMap.put(oidHFoidPlant,aPCHF);
        }
        return aPCHF;
    }

    // Berechnen der Ergebnissummen !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    /* Addiert Positionsbeitr. zur Summe auf */
    private void buildSummCollection() {

        f_summe_beitrag = BigDecimal.ZERO;

        f_summe_beitrag = f_summe_beitrag.add(f_summe_kv_1000_beitrag)
                .add(f_summe_kv_2000_beitrag)
                .add(f_summe_kv_3000_beitrag)
                .add(f_summe_kv_6000_beitrag)
                .add(f_summe_rv_0100_beitrag)
                .add(f_summe_rv_0200_beitrag)
                .add(f_summe_rv_0300_beitrag)
                .add(f_summe_rv_0400_beitrag)
                .add(f_summe_rv_0500_beitrag)
                .add(f_summe_rv_0600_beitrag)
                .add(f_summe_av_0010_beitrag)
                .add(f_summe_av_0020_beitrag)
                .add(f_summe_av_0050_beitrag)
                .add(f_summe_pv_0001_beitrag)
                .add(f_summe_u1_beitrag)
                .add(f_summe_u2_beitrag)
                .add(f_summe_kv_frw_beitrag)
                .add(f_summe_pv_frw_beitrag)
                .add(f_summe_st_beitrag)
                .subtract(f_summe_u1_erstattung)
                .subtract(f_summe_u2_erstattung)
                .add(f_summe_kv_1000_SAG_beitrag)
                .add(f_summe_kv_3000_SAG_beitrag)
                .add(f_summe_kv_frw_SAG_beitrag)
                .add(f_summe_kv_zusatzbeitrag)
                .add(f_summe_kv_frw_zusatzbeitrag);

        getSummBean();

        buildHealthFundsSubReportBeans();
    }

    private void buildSOCHFsSubReportBean(String employerReportDescription,String pageChange){
        SOCHealthFundsSubReportBean sOCHealthFundsSubReportBean =
            new SOCHealthFundsSubReportBean(
                "Beitragslisten",mStaticText_internalUse,mUser,mVersion,"",pageChange,
                "Arbeitgeber","","","",employerReportDescription,
                "","","","","","","","","Summe zu zahlende Beiträge",
                mForValidDate,mPCompany);
        mSOCHealthFundsSubReportCollection.add(sOCHealthFundsSubReportBean);
        sOCHealthFundsSubReportBean.setValues(ReportHelper.toCurrencyFormatIfNullString(mSOCHealthFundsSummeBSVMBeitrag),
                                              ReportHelper.toCurrencyFormatIfNullString(mSOCHealthFundsSummeBIVMBeitrag),
                                              ReportHelper.toCurrencyFormatIfNullString(mSOCHealthFundsSummeBSBIDifferenzBeitrag),
                                              ReportHelper.toCurrencyFormatIfNullString(mSOCHealthFundsSummeBSAktuellBeitrag),
                                              ReportHelper.toCurrencyFormatIfNullString(mSOCHealthFundsSummeGesamtBeitrag));
    }

    private void buildHealthFundsSubReportBeans(){

        String employerReportDescription = Temp_FIELD_AG_Key + " / " +Temp_FIELD_AG_bezeichnung;
        String employerBbnr = Temp_FIELD_AG_beitragskontonummer;

        String pageChange = "";
        if (!mSOCHealthFundsSubReportCollection.isEmpty()){
            SOCHealthFundsSubReportBean SOCPaidDeatilSubReportBeanTemp =
                mSOCHealthFundsSubReportCollection.get(mSOCHealthFundsSubReportCollection.size()-1);
            pageChange = SOCPaidDeatilSubReportBeanTemp.getFpageChange();
            String employerReportDescriptionTemp = SOCPaidDeatilSubReportBeanTemp.getFcompany();
            String arbeitgeberBbnrTemp = SOCPaidDeatilSubReportBeanTemp.getFbetriebsbeitragsnrAG();
            if (!StringMapper.equal(employerBbnr+employerReportDescription,arbeitgeberBbnrTemp+employerReportDescriptionTemp)){

                buildSOCHFsSubReportBean(employerReportDescription,pageChange);
                pageChange = (pageChange.equals("pageChange_1")?"pageChange_2":"pageChange_1");
                mSOCHealthFundsSummeBSVMBeitrag = BigDecimal.ZERO;
                mSOCHealthFundsSummeBIVMBeitrag = BigDecimal.ZERO;
                mSOCHealthFundsSummeBSBIDifferenzBeitrag = BigDecimal.ZERO;
                mSOCHealthFundsSummeBSAktuellBeitrag = BigDecimal.ZERO;
                mSOCHealthFundsSummeGesamtBeitrag = BigDecimal.ZERO;
            }
        }else{
            pageChange = "pageChange_1";
        }

        BigDecimal bSBIDifferenzBeitrag = f_summe_beitrag_bivm.subtract(f_summe_beitrag_bsvm).add(f_summe_beitrag_sv_diff);

        BigDecimal summeGesamtBeitrag = f_summe_beitrag.add(f_summe_beitrag_bivm.subtract(f_summe_beitrag_bsvm)).add(f_summe_beitrag_sv_diff);

        mSOCHealthFundsSummeBSVMBeitrag = mSOCHealthFundsSummeBSVMBeitrag.add(f_summe_beitrag_bsvm);
        mSOCHealthFundsSummeBIVMBeitrag = mSOCHealthFundsSummeBIVMBeitrag.add(f_summe_beitrag_bivm);
        mSOCHealthFundsSummeBSBIDifferenzBeitrag = mSOCHealthFundsSummeBSBIDifferenzBeitrag.add(f_summe_beitrag_bivm.subtract(f_summe_beitrag_bsvm).add(f_summe_beitrag_sv_diff));
        mSOCHealthFundsSummeBSAktuellBeitrag = mSOCHealthFundsSummeBSAktuellBeitrag.add(f_summe_beitrag_bs);
        mSOCHealthFundsSummeGesamtBeitrag = mSOCHealthFundsSummeGesamtBeitrag.add(summeGesamtBeitrag);

        SOCHealthFundsSubReportBean sOCHealthFundsSubReportBean =
            new SOCHealthFundsSubReportBean(
                "Beitragslisten",mStaticText_internalUse,mUser,mVersion,"",pageChange,
                "Arbeitgeber","","","",employerReportDescription,
                "",Integer.toString(mSOCHealthFundsSubReportCollection.size()+1),
                Temp_FIELD_kk_bezeichnung,
                DateMapper.toDDMMYYYYPointSeparationString(mListFirstDate),
                DateMapper.toDDMMYYYYPointSeparationString(mListEndDate),
                Temp_FIELD_rk_header,
                Temp_FIELD_AG_beitragskontonummer,
                "","",mForValidDate,mPCompany);
        sOCHealthFundsSubReportBean.setValues(ReportHelper.toCurrencyFormatIfNullString(f_summe_beitrag_bsvm),
                                              ReportHelper.toCurrencyFormatIfNullString(f_summe_beitrag_bivm),
                                              ReportHelper.toCurrencyFormatIfNullString(bSBIDifferenzBeitrag),
                                              ReportHelper.toCurrencyFormatIfNullString(f_summe_beitrag_bs),
                                              ReportHelper.toCurrencyFormatIfNullString(summeGesamtBeitrag));
        mSOCHealthFundsSubReportCollection.add(sOCHealthFundsSubReportBean);

        if (mGoExit){
            buildSOCHFsSubReportBean(employerReportDescription,pageChange);
        }
    }

    private void buildHealthFundCollection(final String currentOidHealthFund) {
        final Date validFromDate = (DateHelper.before(mKleinsteRueckrechnungsmonatKrankenkasse, mForValidDate))
            ? mKleinsteRueckrechnungsmonatKrankenkasse
            : mForValidDate;
        final HealthFundTP[] healthFundTP =
            ReportEmployeesHandlingHelper.getHealthFundsTP(currentOidHealthFund, mForEffectiveDate, validFromDate, mForEffectiveDate);

        final Map<String,StatementOfContributionHealthFundBean> healthFundHashMap = new HashMap<String,StatementOfContributionHealthFundBean>();
        StatementOfContributionHealthFundBean socHealthFundBean = null;
        String hfKey = "";
        for (int i = 0; i < healthFundTP.length; i++) {
                /*
                 * The row shall not be shown, if the valid period of the health fund ends before the
                 * earliest recalculation month.
                 */
            if (DateHelper.afterOrEqual(healthFundTP[i].getValidUntil(), mKleinsteRueckrechnungsmonatKrankenkasse)) {
                hfKey =
                    healthFundTP[i].getHealthFund().getObjectid() + healthFundTP[i].getPercentageGeneral() + healthFundTP[i].getPercentageIncreased()
                        + healthFundTP[i].getPercentageReduced() + healthFundTP[i].getAdditionalDues();
                socHealthFundBean = healthFundHashMap.get(hfKey);

                if (socHealthFundBean == null) {
                    socHealthFundBean =
                        new StatementOfContributionHealthFundBean(DateMapper.toDDMMYYYYPointSeparationString(healthFundTP[i].getValidFrom()),
                            (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getPercentageGeneral())) ? "0,00" : ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i]
                                .getPercentageGeneral())), (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getPercentageIncreased()))) ? "0,00" : ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i]
                                .getPercentageIncreased()), (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getPercentageReduced()))) ? "0,00" : ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i]
                                .getPercentageReduced()), (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getAdditionalDues()))) ? "0,00" :
                                (DateHelper.afterOrEqual(healthFundTP[i].getValidFrom(), new VDate(2015, 0, 1).getDate()))
                                ? ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getAdditionalDues())
                                : "0,00",
                            healthFundTP[i].getValidFrom(), healthFundTP[i].getPercentageGeneral(), healthFundTP[i].getPercentageIncreased(), healthFundTP[i].getPercentageReduced(), healthFundTP[i].getAdditionalDues());
                    healthFundHashMap.put(hfKey, socHealthFundBean);
                } else {
                    if (DateHelper.afterOrEqual(socHealthFundBean.getDate_from_1000_u(), healthFundTP[i].getValidUntil())) {
                        socHealthFundBean.setDate_from_1000_u(healthFundTP[i].getValidUntil());
                        socHealthFundBean.setF_date_from_1000_u(DateMapper.toDDMMYYYYPointSeparationString(healthFundTP[i].getValidFrom()));
                    }
                }
            }

        }
        mHealthFundCollection.addAll(healthFundHashMap.values());
    }

    private void buildHealthFundAssessmentCollection(final StatementOfContributionTypeBDBean typeBDBean) throws BusinessDomainException {
        int assessment1 = -1;
        int assessment2 = -1;
        String hfKey = "";
        final Map<String,StatementOfContributionHealthFundAssessmentBean> assessmentHashMap = new HashMap<String,StatementOfContributionHealthFundAssessmentBean>();

        final Date validFromDate = (DateHelper.before(mKleinsteRueckrechnungsmonatKrankenkasse, mForValidDate))
            ? mKleinsteRueckrechnungsmonatKrankenkasse
            : mForValidDate;

        Date validUntilDate = mForValidDate;

        AssignmentPCompanyHealthFundTP aPCHFTP = null;
        if (typeBDBean.getReferToPLant()) {
            aPCHFTP =
                getAssignmentCompHealthFundTP(typeBDBean.getRefereToOidHealthFund(), typeBDBean.getOidPlant(), typeBDBean.getOidPCompany(), mForEffectiveDate, validUntilDate);
        } else {

            aPCHFTP =
                getAssignmentCompHealthFundTP(typeBDBean.getRefereToOidHealthFund(), "", typeBDBean.getOidPCompany(), mForEffectiveDate, validUntilDate);
        }

        assessment1 = aPCHFTP.getAssessment1();
        assessment2 = aPCHFTP.getAssessment2();

        final HealthFundTP[] healthFundTP =
            ReportEmployeesHandlingHelper.getHealthFundsTP(typeBDBean.getRefereToOidHealthFund(), mForEffectiveDate, validFromDate, validUntilDate);
        StatementOfContributionHealthFundAssessmentBean sOCHFABean = null;
        String FIELD_date_from_u1_u2 = "";
        BigDecimal FIELD_u1_factor = BigDecimal.ZERO;
        BigDecimal FIELD_u2_factor = BigDecimal.ZERO;
        BigDecimal FIELD_u1_percentage = BigDecimal.ZERO;
        BigDecimal FIELD_u2_percentage = BigDecimal.ZERO;
        String objectIdHealthFundTP = "";
        for (int i = 0; i < healthFundTP.length; i++) {
            /*
             * Take the U1 and U2 values of the assessments of this health fund rate
             * whose serial numbers match the assigned assessments.
             */
            objectIdHealthFundTP = healthFundTP[i].getObjectid();
            FIELD_date_from_u1_u2 = DateMapper.toDDMMYYYYPointSeparationString(healthFundTP[i].getValidFrom());
            List<AssessmentContainer> listeAssessmentMap = null;
            listeAssessmentMap = mAssessmentMap.get(objectIdHealthFundTP);
            if (listeAssessmentMap != null) {
                final Iterator<AssessmentContainer> itlisteAssessmentMap = listeAssessmentMap.iterator();
                while (itlisteAssessmentMap.hasNext()) {
                    final AssessmentContainer assessmentContainer = itlisteAssessmentMap.next();
                    if ((assessmentContainer.serialnumber == assessment1) || (assessmentContainer.serialnumber == assessment2)) {
                        if ((StringMapper.equal(assessmentContainer.assessmentkey, "U1")) && (assessmentContainer.serialnumber == assessment1)) {
                            FIELD_u1_factor = assessmentContainer.submitpercentage;
                            FIELD_u1_percentage = assessmentContainer.refundpcgenerale;
                        } else if ((StringMapper.equal(assessmentContainer.assessmentkey, "U2")) && (assessmentContainer.serialnumber == assessment2)) {
                            FIELD_u2_factor = assessmentContainer.submitpercentage;
                            FIELD_u2_percentage = assessmentContainer.refundpcgenerale;
                        }

                        String u2_factor_Str = "";
                        if (BigDecimalMapper.isZeroOrNull(FIELD_u2_factor) && (StringMapper.equal(mSOCTypeBDBean.getReferToHealthFundStdCompanyNr(), mMinijobZentraleNumber))) {
                            u2_factor_Str = ReportHelper.toCurrencyFormat(FIELD_u2_factor);
                        } else {
                            u2_factor_Str = ReportHelper.toCurrencyFormatIfNullString(FIELD_u2_factor);
                        }

                        if ((BigDecimalMapper.isZeroOrNull(FIELD_u1_factor)) && (BigDecimalMapper.isZeroOrNull(FIELD_u2_factor)) && (BigDecimalMapper.isZeroOrNull(FIELD_u1_percentage)) && (BigDecimalMapper.isZeroOrNull(FIELD_u2_percentage))) {
                            continue;
                        }

                        hfKey = healthFundTP[i].getHealthFund().getObjectid() + FIELD_u1_factor + FIELD_u2_factor + FIELD_u1_percentage + FIELD_u2_percentage;
                        sOCHFABean = assessmentHashMap.get(hfKey);
                        if (sOCHFABean == null) {
                            assessmentHashMap.put(hfKey, new StatementOfContributionHealthFundAssessmentBean(FIELD_date_from_u1_u2,
                                ReportHelper.toCurrencyFormatIfNullString(FIELD_u1_factor), u2_factor_Str,
                                ReportHelper.toCurrencyFormatIfNullString(FIELD_u1_percentage), ReportHelper.toCurrencyFormatIfNullString(FIELD_u2_percentage), healthFundTP[i].getValidFrom(), FIELD_u1_factor, FIELD_u2_factor, FIELD_u1_percentage, FIELD_u2_percentage));
                        } else {
                            if (DateHelper.afterOrEqual(sOCHFABean.getDate_from_u1_u2(), healthFundTP[i].getValidUntil())) {
                                sOCHFABean.setDate_from_u1_u2(healthFundTP[i].getValidFrom());
                                sOCHFABean.setF_date_from_u1_u2(FIELD_date_from_u1_u2);
                            }
                        }
                    }
                }
            }
        }
        mHealthFundAssessmentCollection.addAll(assessmentHashMap.values());
    }

    private void buildSocialInsuranceCollection(final String rechtskreis) {
        final Date validFromDate = (DateHelper.before(mKleinsteRueckrechnungsmonatKrankenkasse, DateHelper.getFirstDayOfYear(mListFirstDate)))
            ? mKleinsteRueckrechnungsmonatKrankenkasse
            : DateHelper.getFirstDayOfYear(mListFirstDate);

        mGlobalSocialInsuranceCollection =
            SOCDataSourceHelper.buildSocialInsuranceBeitragsabrechnungCollection(rechtskreis, mForEffectiveDate, validFromDate, DateHelper.getLastDayOfYear(mListEndDate));
    }

    private void buildReportHeaderSubreportTaxCollection() {

        final List<LumpsumitaxallContainer> lumpSumITaxAllList = ReportEmployeesHandlingHelper.getLumpsumiTaxallLi(mForEffectiveDate, DateHelper.getFirstDayOfYear(mListFirstDate));
        if (lumpSumITaxAllList != null) {
            final Iterator<LumpsumitaxallContainer> itlumpSumITaxAllList = lumpSumITaxAllList.iterator();
            while (itlumpSumITaxAllList.hasNext()) {
                final LumpsumitaxallContainer lumpsumitaxallContainer = itlumpSumITaxAllList.next();
                String FIELD_date_from_tax = "";
                BigDecimal FIELD_tax = BigDecimal.ZERO;

                if (DateHelper.afterOrEqual(lumpsumitaxallContainer.validuntil, DateHelper.getFirstDayOfYear(mForValidDate))) {
                    FIELD_date_from_tax = DateMapper.toDDMMYYYYPointSeparationString(lumpsumitaxallContainer.validfrom);
                    FIELD_tax = lumpsumitaxallContainer.percentage;
                }
                mTaxCollection.add(new StatementOfContributionTaxBean(FIELD_date_from_tax, ReportHelper.toCurrencyFormatIfNullString(FIELD_tax), lumpsumitaxallContainer.validfrom, FIELD_tax));
            }
        }

    }

    private List<StatementOfContributionTypeBDBean> checkList(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> tempReportTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        if (reportTypeBDBeansLi != null) {
            final Iterator<StatementOfContributionTypeBDBean> tempReportTypeBDBeanIterator = reportTypeBDBeansLi.iterator();
            while (tempReportTypeBDBeanIterator.hasNext()) {
                final StatementOfContributionTypeBDBean tempBean = tempReportTypeBDBeanIterator.next();

                /*
                 * With corrections, months before 01.01.2009 are not listed; only the
                 * company of the employee is remembered per personnel number.
                 */
                if (DateHelper.afterOrEqual(tempBean.getMonth(), new VDate(2009, 0, 1).getDate()) || (!mWithCorrection)) {
                    tempBean.setSortDate(tempBean.getMonth());
                    tempReportTypeBDBeansLi.add(tempBean);
                } else {
                    String personnelnumber = checkPNRForConsolidation(tempBean.getPersonnelNumber(), tempBean.getOidPCompany());

                    final String oidPCompany = mEmployeeCorrectionMap.get(personnelnumber);
                    if (StringMapper.isNullString(oidPCompany)) {
                        mEmployeeCorrectionMap.put(personnelnumber, tempBean.getOidPCompany());
                    }
                }
            }
        }
        return tempReportTypeBDBeansLi;
    }

    private String checkPNRForConsolidation(String personnelNumber, String oidPCompany) throws BusinessDomainException {
        String tempPersonnelNumber = personnelNumber;

        if (mIsConsolidation) {
            final String pCompanyKey = mReportValues.getPCompany(oidPCompany).getPCompanyKey();
            tempPersonnelNumber = pCompanyKey + "/" + tempPersonnelNumber;

        }
        return tempPersonnelNumber;
    }

    /**
     Filters the relevant employees for this report by date of withdrawal.
     If the EE has no date of withdrawal or this date is not before the start of the prior month,
     the employee is relevant. If the date of withdrawal is before the start of this prior month, we check
     if the employee has return calculations between the start of prior month and the calculation month.
     */
    private boolean relevantForThisReport(EmployeeForReport employee) {
        if (employee.getDateOfWithDrawal() != null) {
            // calculation month
            final Date aktuellerMonat = mForValidDate;
            // start of prior month
            final Date vormonat = DateHelper.getFirstDayOfMonth(new VDate(aktuellerMonat).addMonths(-1).getDate());

            if (DateHelper.before(employee.getDateOfWithDrawal(), vormonat)) {
                return hasReturnCalculations(employee.getOidEmployee(), vormonat, aktuellerMonat, employee.getDateOfWithDrawal());
            }
        }

        return true;
    }

    /**
     We look for a basic calculation that is effective between the prior and the current month,
     valid from before the current month and not after the employee's date of withdrawal.
     If such basic calculation exists, the employee has return calculations.
     */
    private boolean hasReturnCalculations(String oidEmployee, Date fromDate, Date untilDate, Date dateOfWithDrawal) {
        boolean hasReturnCalculations = false;
        PersistencyDataSet CalculationbasicDatas = null;
        try {
            CalculationbasicDatas = daoCalculationbasic.getDataSet(null, Restrictions
                    .conjunction(new Criterion[]{Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(fromDate)))
                        , Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(untilDate)))
                        , Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(untilDate)))
                        , Restrictions.eq("oidemployee", oidEmployee)
                    }));
            while (CalculationbasicDatas.hasNext()) {
                final CalculationbasicContainer calculationbasicContainer = (CalculationbasicContainer) CalculationbasicDatas.getNext();
                if (DateHelper.afterOrEqual(dateOfWithDrawal, calculationbasicContainer.validfrom)) {
                    hasReturnCalculations = true;
                    break;
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        } finally {
            if (CalculationbasicDatas != null) {
                CalculationbasicDatas.dispose();
            }
        }
        return hasReturnCalculations;
    }

    protected void resetComponents() {
        mHealthFundCollection.clear();
        mHealthFundAssessmentCollection.clear();
        mGlobalSocialInsuranceCollection.clear();
        mTypeInsuredCollection.clear();
        mTypeLowIncomeEarnerInsuredCollection.clear();
        mTypeFlexibleZoneLowWageCollection.clear();
        mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.clear();
        mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.clear();
        mTypeFlexibleZoneLowWageNUR_AVCollection.clear();
        mTypeInsignificatnEmploymentCollection.clear();
        mTypeVoluntaryInsuranceCollection.clear();
        mTypeLibleAssessmentCollection.clear();
        mTypeExemptFromCompulsaryInsuranceCollection.clear();
        mTypeNoIncomeEmployeeCollection.clear();
        mTypeKUGCollection.clear();
        mTypeVortragBeitragsdifferenzCollection.clear();
        mTypeAltersteilzeittCollection.clear();
        mTypeTransitionAreaCollection.clear();
        mTypeTransitionAreaNUR_AVCollection.clear();
        mTypeFiktive100AGCollection.clear();

        mSummCollection.clear();

        mKleinsteRueckrechnungsmonatKrankenkasse = mForValidDate;
        resetSummVariables();
        resetHeaderFields();
    }

    private void resetHeaderFields()
    {
        FIELD_kk_unterschrift                   = false;
        Temp_FIELD_firma_bezeichnung            = "";
        Temp_FIELD_betriebsstaette_bezeichnung  = "";
        Temp_FIELD_oidHealthfund                = "";
        Temp_FIELD_kk_taxcode                   = "";
        Temp_FIELD_zeitraumvon                  = "";
        Temp_FIELD_zeitraumbis                  = "";
        Temp_FIELD_field_fortsetzung            = "";
        Temp_FIELD_firma_nr                     = "";
        Temp_FIELD_firma_betriebs_nr            = "";
        Temp_FIELD_betriebsstaette_nr           = "";
        Temp_FIELD_betriebsstaette_steuernummer = "";
        Temp_FIELD_betriebsstaette_betriebs_nr  = "";
        Temp_FIELD_kk_nr                        = "";
        Temp_FIELD_kk_str_nr                    = "";
        Temp_FIELD_kk_plz_ort                   = "";
        Temp_FIELD_kk_betriebs_nr               = "";
        Temp_FIELD_AG_str_nr                    = "";
        Temp_FIELD_AG_plz_ort                   = "";
        Temp_FIELD_AG_beitragskontonummer       = "";
        Temp_FIELD_AG_Key                       = "";
        Temp_FIELD_kk_bezeichnung               = "";
        Temp_FIELD_firma_steuernummer           = "";
        Temp_FIELD_rk_header                    = "";
        Temp_FIELD_summe_beitrag                = "";
        Temp_FIELD_AG_bezeichnung               = "";
        mAG_Betriebsnummer                      = "";
        Temp_FIELD_AG_steuernummer              = "";
    }

	/**
	 * DataSource for Jasper.
	 * 
	 */

	/**
	 * @param de
	 */
	protected void setDomainException(BusinessDomainException de) {
		this.callback.setDomainException(CorbaExceptionMapper
				.toDomainExceptionStruct(de));
	}

	@Override
	public PCompany getPCompany() {
		return this.mPCompany;
	}

	/**
	 * Für Konzerne mit Tochterunternehmen, welche verbunden sein können, müssen
	 * die Daten der verbundenen Firmen ebenfalls herangezogen werden.
	 * 
	 * mit dieser Methode erhält man für alle Firmen, welche verbunden (zur Ab-
	 * erechnung zusammengefasst) sind, deren Object-Id, falls die als Parameter
	 * übergebene Firma Hauptfirma ist. Ist diese keine Hauptfirma und soll
	 * trotzdem abgerechnet werden, muss diese Firma dem Konzern zur Abrechnung
	 * angehängt werden. Dies gilt auch für Nur-Tochter-Unternehmen ohne
	 * Mitarbeiter, da wird nicht automatisch verbundene Firmen herangegeben,
	 * sondern nur die direkt ausgewählte
	 * 
	 * @param oidPcompany
	 * @return
	 * @throws BusinessDomainException
	 */
	private String[] getUsedOidPCompanies(String oidPcompany)
			throws BusinessDomainException {

		final PCompany rootCompany = PCompanyPersistencyManager
				.getPCompany(oidPcompany);

		String[] companySeq;
		// Hat die Firma ein Tochterunternehmen?
		// Und ist die Hauptfirma nun auch eine Superior Firma?? Dann nehme eine
		// Reihe auf;
		if (rootCompany.getIsSuperiorForConsolidation()) {
			final AttributiveCompany[] attributiveCompanySeq = rootCompany
					.getAttributiveCompany();

			// Sind da Hauptfirma auch Tochterfirmen, so muessen diese auch
			// beruecksichtigt werden?
			if (attributiveCompanySeq.length > 0) {
				companySeq = new String[attributiveCompanySeq.length];
				for (int i = 0; i < attributiveCompanySeq.length; i++) {
					companySeq[i] = attributiveCompanySeq[i]
							.getAttributiveCompany().getObjectid();
				}
			} else {
				// Nur die Hauptfirma selbst hat Mitarbeiter, aber verbindet
				// keine andere Firma,
				companySeq = new String[] { oidPcompany };
			}

		} else {
			companySeq = new String[] { oidPcompany };
		}

		return companySeq;
	}

	/**
	 * Bean lookup for the employee persistency manager
	 * 
	 * @return
	 */
	private IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager
				.getBean("employeePersistencyManager",
						IEmployeePersistencyManager.class);
	}

	class SOCTypeBeanListeTypComparatorASC implements
			Comparator<StatementOfContributionTypeBDBean> {

		private final boolean mAscSort;

		public SOCTypeBeanListeTypComparatorASC(boolean ascSort) {
			this.mAscSort = ascSort;
		}

		@Override
		public int compare(StatementOfContributionTypeBDBean ebb1,
				StatementOfContributionTypeBDBean ebb2) {
			int comp = 0;

			if (ebb1.getTypeOfListEnum().value() != ebb2.getTypeOfListEnum()
					.value()) {
				comp = ebb1.getTypeOfListEnum().value() > ebb2
						.getTypeOfListEnum().value() ? 1 : -1;
			}

			if (!this.mAscSort) {
				comp *= -1;
			}

			return comp;
		}
	}

	class SOCTypeBeanDateComparatorASC implements
			Comparator<StatementOfContributionTypeBDBean> {

		private final boolean mAscSort;

		public SOCTypeBeanDateComparatorASC(boolean ascSort) {
			this.mAscSort = ascSort;
		}

		@Override
		public int compare(StatementOfContributionTypeBDBean ebb1,
				StatementOfContributionTypeBDBean ebb2) {
			int comp = 0;

			comp = DateHelper.compare(ebb1.getSortDate(), ebb2.getSortDate());

			if (!this.mAscSort) {
				comp *= -1;
			}

			return comp;
		}
	}

}

package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.IComphealthfunallDao;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.deuv.deuvsending.IDeuvsendingDao;
import com.dravodor.personnel.persistency.global.healthfundall.IHealthfundallDao;

import java.math.BigDecimal;

import net.sf.jasperreports.engine.JRDataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

	private static IComphealthfunallDao daoComphealthfunall = (IComphealthfunallDao) UtilitiesManager
			.getBean("comphealthfunallDao", IComphealthfunallDao.class);

	private static IDeuvsendingDao daoDeuvsending = (IDeuvsendingDao) UtilitiesManager
			.getBean("deuvsendingDao", IDeuvsendingDao.class);
	
	private static IHealthfundallDao daoHealthfundall = (IHealthfundallDao) UtilitiesManager
			.getBean("healthfundallDao", IHealthfundallDao.class);

	private static IPlantPersistencyManager pm = (IPlantPersistencyManager) UtilitiesManager
			.getBean("plantPersistencyManager", IPlantPersistencyManager.class);

	private static ICalculationbasicDao daoCalculationbasic = (ICalculationbasicDao) UtilitiesManager
			.getBean("calculationbasicDao", ICalculationbasicDao.class);

	private static Logger LOGGER = LoggerFactory.getLogger(StatementOfContributionReportDataSource.class.getName());

	private final ReportHelper mReportHelper = (ReportHelper) UtilitiesManager
			.getBean("reportHelper", ReportHelper.class);


	protected boolean FIELD_kk_unterschrift = false;

	protected boolean mGoExit = false;

	protected boolean mBeitragssollermittlungVormonat = false;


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

	protected String mAG_Betriebsnummer = "";

	protected String Temp_FIELD_AG_steuernummer = "";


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

}

/*
 * Builds the monthly contribution statements for one company, one summary per group of
 * contribution beans, and feeds them to a JasperReports data source. Each call to next() walks the
 * sorted type beans through the inherited sum fields until isChangeInTypeBeans reports a group
 * change. It then calls buildSummCollection, which writes one DEUVSOCDataTransferBean from those
 * sums and from the health fund's current DEUV recipient. Between one next() that returns true and
 * the following next(), callers must use saveSOCPDataTransferBean and saveSummCollection to keep
 * the group's bean and an InsuranceDsbn record, because next() clears the group list when it
 * starts. For beans dated in the valid month, getReportTypeBeanFromReportTypeBDBean also creates
 * InsuranceDues rows with their rate children and marks them saveable.
 */
package com.dravodor.personnel.domain.reports.deuvstatementofcontribution;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.deuvsending.DEUVSending;
import com.dravodor.personnel.domain.deuv.deuvsending.DEUVSendingPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvsending.TypeOfSendingEnum;
import com.dravodor.personnel.domain.deuv.mapper.TypeOfSendingEnumMapper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbn;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofassessment.PercentOfAssessment;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance.PercentOfGlobalSocialInsurance;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofhealthfund.PercentOfHealthFund;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax.PercentOfTax;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.reportdatatransfer.DEUVDataTransferHelper;
import com.dravodor.personnel.domain.reports.statementofcontribution.SOCDataSourceHelper;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionGlobalSocialInsuranceBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionHealthFundAssessmentBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionHealthFundBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTaxBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeBDBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeEnum;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.StatementOfContributionPaidReportDataSource;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.employee.insurancedues.IInsuranceduesDao;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

/**
 * Adds the DEUV transfer, InsuranceDues and InsuranceDsbn steps on top of the paid-statement data
 * source, whose fields (mSOCTypeBDBean, the f_summe_* sums, the Temp_FIELD_* header values) it
 * reads and partly overwrites.
 */
public class DEUVStatementOfContributionPaidDataSource extends StatementOfContributionPaidReportDataSource {

	/**
	 * Looked up by bean name once, when the class is initialized, and shared by every instance, so
	 * the application context must already exist by then.
	 */
	private static IInsuranceduesDao daoInsurancedues = (IInsuranceduesDao) UtilitiesManager.getApplicationContext().getBean("insuranceduesDao");
	
	/**
	 * U1/U2 refund total of the current group, copied from f_summe_u1_u2_erstattung in
	 * getDEUVSOCDataTransferBeanAmounts and subtracted from the amount payable.
	 */
	private BigDecimal f_summe_erstattung = BigDecimal.ZERO;
	/**
	 * Amount payable for the current group. It is computed in getDEUVSOCDataTransferBeanAmounts
	 * and read again in saveSummCollection, so its value belongs to the last group built.
	 */
	private BigDecimal f_summe_zahlender_beitrag =  BigDecimal.ZERO;
	/**
	 * True until the header fields have been set for the current group; resetComponents sets it
	 * back at the start of each next().
	 */
	private boolean mNewKrKFirstPurchase = true;
	
	/**
	 * Holds the transfer beans of all groups the caller has kept with saveSOCPDataTransferBean; it
	 * is never cleared here and is handed out by reference.
	 */
	private final List<DEUVSOCDataTransferBean> mSOCPDataTransferBeanLi = new LinkedList<DEUVSOCDataTransferBean>();
	/**
	 * Holds at most the one transfer bean of the current group; it is cleared at each next() and
	 * replaced in buildSummCollection.
	 */
	private List<DEUVSOCDataTransferBean> mDEUVSOCDataTransferBeanLi = new LinkedList<DEUVSOCDataTransferBean>();
	
	/**
	 * Collects one InsuranceDsbn per call of saveSummCollection; it is handed out by reference
	 * through getInsuranceDsbnList.
	 */
	private final List<InsuranceDsbn> mInsuranceDsbnLi = new LinkedList<InsuranceDsbn>();
	
	/**
	 * Sender number written as the sender in the V, B and N parts of every transfer bean.
	 */
	private final String mDEUVSenderStdCompanyNumber;
	private final String mDEUVSenderDescription;
	/**
	 * Used to build the DEUVSender whose recipient map resolves each health fund to its DEUV
	 * recipient.
	 */
	private final String mDEUVSenderOid;
	
	/**
	 * Set in buildSummCollection; it is null until the first group has been built, so
	 * getFileNumberOfStatementOfContributions depends on that call.
	 */
	private DEUVRecipientTP mDEUVRecipientTP;
	
	
	/**
	 * Konstruktor.
	 */
	public DEUVStatementOfContributionPaidDataSource(	final AllCallback callback
			,final ISpecialAccessPersistencyContext sapc
			,final ReportFirstFilterStruct firstFilter
			,final ReportSortStruct[] reportSortStruct
			,final Date forEffectiveDate
			,final Date forValidDate
			,final String dEUVSenderOid
			,final String dEUVSenderStdCompanyNumber
			,final String dEUVSenderDescription
			,final boolean rerun
			,final ProgressBarUpdater progressBar
			, final List<String> errorList
	) throws BusinessDomainException, PutDataException {
		// Fixes the report type to SOCT_Beitragsuebermittlung and passes null for the two
		// arguments after firstFilter; rerun, errorList and progressBar go through unchanged.
		super(callback, sapc, firstFilter, null, null, reportSortStruct, forEffectiveDate, forValidDate, "", false, true, true, StatementOfContributionTypeEnum.SOCT_Beitragsuebermittlung, false, rerun, errorList, progressBar);
		mDEUVSenderOid = dEUVSenderOid;
		mDEUVSenderStdCompanyNumber = dEUVSenderStdCompanyNumber;
		mDEUVSenderDescription = dEUVSenderDescription;
		
		// The company oid from the filter scopes every query here (InsuranceDues count,
		// DEUVSending lookup, previous-month beans) and is stamped on each transfer bean.
		mOidPCompany = firstFilter.oidPCompany;
	}
	
	/**
	 * Liefert den TypeBean und legt für Beiträge im Gültigkeitsmonat zusätzlich die InsuranceDues an.
	 * @return StatementOfContributionTypeBean
	 * @throws BusinessDomainException
	 */
	@Override
	protected StatementOfContributionTypeBean getReportTypeBeanFromReportTypeBDBean() throws BusinessDomainException {
		
		// The parent builds the returned bean first; the InsuranceDues side effect below runs only
		// after that and does not change what is returned.
		StatementOfContributionTypeBean typeBean = super.getReportTypeBeanFromReportTypeBDBean();
		
		// Beans whose contribution-type enum has the value 1 never create InsuranceDues.
		if (mSOCTypeBDBean.getTypeOfBeitragEnum().value() != 1) {
			// Only contributions whose BS/BI sort date falls in the month of mForValidDate are
			// written. For example, with a valid date of 15 March, a bean sorted into February
			// creates no row.
			if (DateHelper.between(mSOCTypeBDBean.getSortDateBSBI(), DateHelper.getFirstDayOfMonth(mForValidDate), DateHelper.getLastDayOfMonth(mForValidDate))) {
				getInsuranceDuesFromEmployeeBean();
			}
		}
		
		return typeBean;
	}
	
	
	/**
	 * Befüllt InsuranceDues mit Daten aus mSOCTypeBDBean.
	 * @throws BusinessDomainException
	 */
	private void getInsuranceDuesFromEmployeeBean() throws BusinessDomainException {
		
		final InsuranceDues insuranceDues = new InsuranceDues();
		
		insuranceDues.isNew();
		
		insuranceDues.setTypeOfListEnum(mSOCTypeBDBean.getTypeOfListEnum());
		
		// The effective and valid periods are widened to whole months. An effective date of 17 May
		// gives the range 1 May to 31 May.
		insuranceDues.setEffectiveFrom(DateHelper.getFirstDayOfMonth(mSOCTypeBDBean.getEffectiveDate()));
		insuranceDues.setEffectiveUntil(DateHelper.getLastDayOfMonth(mSOCTypeBDBean.getEffectiveDate()));
		insuranceDues.setValidFrom(DateHelper.getFirstDayOfMonth(mSOCTypeBDBean.getSortDateBSBI()));					//Monat des Beitrags (BD) bzw. Vormonat für BS/BI.
		insuranceDues.setValidUntil(DateHelper.getLastDayOfMonth(mSOCTypeBDBean.getSortDateBSBI()));
		insuranceDues.setPCompany(mPCompany);
		insuranceDues.setCompanyDescription(Temp_FIELD_firma_bezeichnung);
		if (!StringMapper.isNullString(mSOCTypeBDBean.getOidPlant())) {
			insuranceDues.setPlant(mReportValues.getPlant(mSOCTypeBDBean.getOidPlant()));
		}
		insuranceDues.setPlantDescription(Temp_FIELD_betriebsstaette_bezeichnung);
		insuranceDues.setDravodorShortString(Temp_FIELD_AG_bezeichnung);					//Bezeichnung des Arbeitgebers
		insuranceDues.setStreet(Temp_FIELD_AG_str_nr);									//Straße und Hausnummer in einem String
		insuranceDues.setCity(Temp_FIELD_AG_plz_ort);									//Postleitzahl und Ort in einem String
		insuranceDues.setStdCompanyNumber(mSOCTypeBDBean.getPlantStdCompanyNumber());	//AG oder BSB StdCompanyNo.
		// The dues account number receives the same plant company number as setStdCompanyNumber.
		insuranceDues.setDuesAccountNumber(mSOCTypeBDBean.getPlantStdCompanyNumber());
		insuranceDues.setHealthFund(mReportValues.getHealthFund(mSOCTypeBDBean.getRefereToOidHealthFund()));
		
		insuranceDues.setHfStdCompanyNo(Temp_FIELD_kk_betriebs_nr);
		insuranceDues.setHfDescription(mSOCTypeBDBean.getRefereToHealthFundDescription());
		insuranceDues.setHfStreet(Temp_FIELD_kk_str_nr);
		insuranceDues.setHfCity(Temp_FIELD_kk_plz_ort);
		
		// Law area becomes "" when the plant value is null or empty, "W" when it equals "West",
		// and "O" for any other text.
		if (StringMapper.isNullString(mSOCTypeBDBean.getPlantLawArea())) {
			insuranceDues.setLawArea("");
		} else {
			insuranceDues.setLawArea((StringMapper.equal("West", mSOCTypeBDBean.getPlantLawArea())? "W" : "O"));		//Rechtskreis aus BSB
		}
		insuranceDues.setEmployee(mReportValues.getEmployee(mSOCTypeBDBean.getOidEmployee()));
		insuranceDues.setFirstname(mSOCTypeBDBean.getFirstName());
		insuranceDues.setSurname(mSOCTypeBDBean.getSurname());
		insuranceDues.setPersonnelnumber(mSOCTypeBDBean.getPersonnelNumberInt());
		insuranceDues.setInsuranceNo(StringMapper.isNullString(mSOCTypeBDBean.getVersicherungsnummer())?"":mSOCTypeBDBean.getVersicherungsnummer());
		// Null or empty group, day and person-group strings become 0; any other text goes through
		// Integer.parseInt, which throws NumberFormatException if it is not numeric.
		insuranceDues.setDuesGroupHI(StringMapper.isNullString(mSOCTypeBDBean.getBgs_kv())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_kv()));
		insuranceDues.setDuesGroupPI(StringMapper.isNullString(mSOCTypeBDBean.getBgs_rv())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_rv()));
		insuranceDues.setDuesGroupUI(StringMapper.isNullString(mSOCTypeBDBean.getBgs_av())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_av()));
		insuranceDues.setDuesGroupNI(StringMapper.isNullString(mSOCTypeBDBean.getBgs_pv())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_pv()));
		insuranceDues.setNumberOfHIDay(StringMapper.isNullString(mSOCTypeBDBean.getBgs_kv_tage())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_kv_tage()));
		insuranceDues.setNumberOfPIDay(StringMapper.isNullString(mSOCTypeBDBean.getBgs_rv_tage())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_rv_tage()));
		insuranceDues.setNumberOfUIDay(StringMapper.isNullString(mSOCTypeBDBean.getBgs_av_tage())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_av_tage()));
		insuranceDues.setNumberOfNIDay(StringMapper.isNullString(mSOCTypeBDBean.getBgs_pv_tage())? 0 : Integer.parseInt(mSOCTypeBDBean.getBgs_pv_tage()));
		insuranceDues.setPersonGroup(StringMapper.isNullString(mSOCTypeBDBean.getPgs())? 0 : Integer.parseInt(mSOCTypeBDBean.getPgs()));
		insuranceDues.setPayment(mSOCTypeBDBean.getArbeitsentgelt());
		insuranceDues.setTypeOfPaymentEnum(mSOCTypeBDBean.getTypeOfPaymentEnum());
		insuranceDues.setHiPayment(mSOCTypeBDBean.getKv_entgelt());
		insuranceDues.setPiPayment(mSOCTypeBDBean.getRv_entgelt());
		insuranceDues.setEeHi1000(mSOCTypeBDBean.getAna_1000());
		insuranceDues.setEeHi2000(mSOCTypeBDBean.getAna_2000());
		insuranceDues.setEeHi3000(mSOCTypeBDBean.getAna_3000());
		insuranceDues.setEePi0100(mSOCTypeBDBean.getAna_0100());
		insuranceDues.setEePi0200(mSOCTypeBDBean.getAna_0200());
		insuranceDues.setEeUi0010(mSOCTypeBDBean.getAna_0010());
		insuranceDues.setEeUi0020(mSOCTypeBDBean.getAna_0020());
		insuranceDues.setEeNi0001(mSOCTypeBDBean.getAna_0001());
		insuranceDues.setEeNi0002(mSOCTypeBDBean.getAna_0002());
		
		// When the list type is 0 and the payment type is 1, the lump-sum tax field carries the
		// surcharge amount from getSfnZuschlaege instead of the tax.
		if (mSOCTypeBDBean.getTypeOfListEnum().value() == 0 && mSOCTypeBDBean.getTypeOfPaymentEnum().value() == 1) {
			insuranceDues.setEeLumpSumIncomeTax(mSOCTypeBDBean.getSfnZuschlaege());		//Hier wird der Zuschlag eingetragen.
		} else {
			insuranceDues.setEeLumpSumIncomeTax(mSOCTypeBDBean.getAna_st());	//Ansonsten wird die Steuer eingetragen.
		}
		
		insuranceDues.setUiPayment(mSOCTypeBDBean.getAv_entgelt());
		insuranceDues.setNiPayment(mSOCTypeBDBean.getPv_entgelt());
		insuranceDues.setErHi1000(mSOCTypeBDBean.getAga_1000());
		insuranceDues.setErHi2000(mSOCTypeBDBean.getAga_2000());
		insuranceDues.setErHi3000(mSOCTypeBDBean.getAga_3000());
		insuranceDues.setErPi0100(mSOCTypeBDBean.getAga_0100());
		insuranceDues.setErPi0200(mSOCTypeBDBean.getAga_0200());
		insuranceDues.setErUi0010(mSOCTypeBDBean.getAga_0010());
		insuranceDues.setErUi0020(mSOCTypeBDBean.getAga_0020());
		insuranceDues.setErNi0001(mSOCTypeBDBean.getAga_0001());
		insuranceDues.setErNi0002(mSOCTypeBDBean.getAga_0002());
		insuranceDues.setErLumpSumIncomeTax(mSOCTypeBDBean.getAga_st());
		insuranceDues.setInsolvencyAssessmentDues(mSOCTypeBDBean.getAga_0050());
		
		// With no or zero insolvency contribution, the insolvency payment is stored as 0.00 (scale
		// 2); otherwise it repeats the assessment payment that setAssessmentPayment also receives.
		if (BigDecimalMapper.isZeroOrNull(mSOCTypeBDBean.getAga_0050())) {
			insuranceDues.setInsolvencyAssessmentPayment(BigDecimal.ZERO.setScale(2));
		} else {
			insuranceDues.setInsolvencyAssessmentPayment(mSOCTypeBDBean.getUmlageentgelt()); //Insolvenzumlage-Entgelt
		}
		insuranceDues.setAssessmentPayment(mSOCTypeBDBean.getUmlageentgelt());
		insuranceDues.setPiDifference(mSOCTypeBDBean.getRv_unterschied());
		insuranceDues.setErHi5000(mSOCTypeBDBean.getAga_5000());
		insuranceDues.setErHi6000(mSOCTypeBDBean.getAga_6000());
		insuranceDues.setErPi0300(mSOCTypeBDBean.getAga_0300());
		insuranceDues.setErPi0400(mSOCTypeBDBean.getAga_0400());
		insuranceDues.setErPi0500(mSOCTypeBDBean.getAga_0500());
		insuranceDues.setErPi0600(mSOCTypeBDBean.getAga_0600());
		insuranceDues.setU1(mSOCTypeBDBean.getAga_u1());
		insuranceDues.setU2(mSOCTypeBDBean.getAga_u2());
		insuranceDues.setVhi(mSOCTypeBDBean.getAga_freiwillig_kv());
		insuranceDues.setVni(mSOCTypeBDBean.getAga_freiwillig_pv());
		insuranceDues.setDateOfList(mSOCTypeBDBean.getSortDate());
		insuranceDues.setNiChildEducation(StringMapper.equal(mSOCTypeBDBean.getParent(), "E"));
		insuranceDues.setAdditionalInteger(mSOCTypeBDBean.getTypeOfStatusEnum().value());
		insuranceDues.setPlantIsEmployer(mSOCTypeBDBean.getReferToPLant());
		insuranceDues.setAddititionalDuesHI(mSOCTypeBDBean.getKv_ana_zusatzbeitrag());
		insuranceDues.setAdditionalDuesHIER(mSOCTypeBDBean.getKv_aga_zusatzbeitrag());
		insuranceDues.setAddititionalDuesVHI(mSOCTypeBDBean.getKv_fw_zusatzbeitrag());
		
		if (mSOCTypeBDBean.getStatementOfContributionSummBDBean() != null) {
			// The dots are removed from the U1 refund's decimal string, so 123.45 is stored as
			// "12345".
			final String value = StringMapper.replaceSubString(mSOCTypeBDBean.getStatementOfContributionSummBDBean().getF_summe_u1_erstattung().toString(), ".", "");
					
			insuranceDues.setAdditionalString(value);
			insuranceDues.setAdditionalDecimal(mSOCTypeBDBean.getStatementOfContributionSummBDBean().getF_summe_u2_erstattung());
			
		} else {
			// With no summary bean, the U1 value is the fixed string "000" and the U2 value is
			// zero.
			insuranceDues.setAdditionalString("000");
			insuranceDues.setAdditionalDecimal(BigDecimal.ZERO);
		}
		
		// Only list type 11 sets the KUG payment, again taken from the surcharge field.
		if (mSOCTypeBDBean.getTypeOfListEnum().value() == 11) {
			insuranceDues.setKUGPayment(mSOCTypeBDBean.getSfnZuschlaege());
		}
		
		// Each rate record below is attached to the new InsuranceDues through setInsuranceDues and
		// marked saveable on its own; the dues record itself is marked last.
		if (mHealthFundCollection != null && !mHealthFundCollection.isEmpty()) {
			final Iterator<StatementOfContributionHealthFundBean> healthFundIt = mHealthFundCollection.iterator();
			while (healthFundIt.hasNext()) {
				final StatementOfContributionHealthFundBean bean = healthFundIt.next();
				//Prozentsätze der Krankenkasse zu den InsuranceDues.
				final PercentOfHealthFund percentOfHealthFund = new PercentOfHealthFund();
				percentOfHealthFund.setInsuranceDues(insuranceDues);
				percentOfHealthFund.setValidFrom(bean.getDate_from_1000_u());
				percentOfHealthFund.setPCGeneral(bean.getKv_1000_percentage());
				percentOfHealthFund.setPCIncreased(bean.getKv_2000_percentage());
				percentOfHealthFund.setPCReduced(bean.getKv_3000_percentage());
				percentOfHealthFund.makeSaveable();
			}
		}
		
		if (mHealthFundAssessmentCollection != null && !mHealthFundAssessmentCollection.isEmpty()) {
			final Iterator<StatementOfContributionHealthFundAssessmentBean> healthFundAssessmentIt = mHealthFundAssessmentCollection.iterator();
			while (healthFundAssessmentIt.hasNext()) {
				final StatementOfContributionHealthFundAssessmentBean bean = healthFundAssessmentIt.next();
				
				// Each assessment bean gives two records, keyed "U1" and "U2", that share the same
				// valid-from date and differ only in factor and percentage.
				final PercentOfAssessment percentOfAssessment1 = new PercentOfAssessment();
				percentOfAssessment1.setInsuranceDues(insuranceDues);
				percentOfAssessment1.setValidFrom(bean.getDate_from_u1_u2());
				percentOfAssessment1.setAssessmentKey("U1");
				percentOfAssessment1.setSubmitPercentage(bean.getU1_factor());
				percentOfAssessment1.setRefundPercentage(bean.getU1_percentage());
				percentOfAssessment1.makeSaveable();
				
				final PercentOfAssessment percentOfAssessment2 = new PercentOfAssessment();
				percentOfAssessment2.setInsuranceDues(insuranceDues);
				percentOfAssessment2.setValidFrom(bean.getDate_from_u1_u2());
				percentOfAssessment2.setAssessmentKey("U2");
				percentOfAssessment2.setSubmitPercentage(bean.getU2_factor());
				percentOfAssessment2.setRefundPercentage(bean.getU2_percentage());
				percentOfAssessment2.makeSaveable();
				
			}
		}
		
		if (mGlobalSocialInsuranceCollection != null && !mGlobalSocialInsuranceCollection.isEmpty()) {
			final Iterator<StatementOfContributionGlobalSocialInsuranceBean> globalSocialInsuranceIt = mGlobalSocialInsuranceCollection.iterator();
			while (globalSocialInsuranceIt.hasNext()) {
				final StatementOfContributionGlobalSocialInsuranceBean bean = globalSocialInsuranceIt.next();
				//Allgemeine Sozialversicherungssätze zu den InsuranceDues.
				final PercentOfGlobalSocialInsurance percentOfGlobalSocialInsurance = new PercentOfGlobalSocialInsurance();
				percentOfGlobalSocialInsurance.setInsuranceDues(insuranceDues);
				percentOfGlobalSocialInsurance.setValidFrom(bean.getDate_from_5000_6000());
				percentOfGlobalSocialInsurance.setPercentHI5000(bean.getKv5000_percentage());
				percentOfGlobalSocialInsurance.setPercentHI6000(bean.getKv6000_percentage());
				percentOfGlobalSocialInsurance.setPercentPI0500(bean.getRv0500_0600_percentage());
				percentOfGlobalSocialInsurance.setPercentPI(bean.getRv_reduced_percentage());
				percentOfGlobalSocialInsurance.setPercentPIaddOn(bean.getRv_full_percentage());
				percentOfGlobalSocialInsurance.setPercentUI(bean.getAv_percentage());
				percentOfGlobalSocialInsurance.setPercentNI(bean.getPv_percentage());
				percentOfGlobalSocialInsurance.setPercentNIaddOn(bean.getPv_ana_beitragszuschlag());
				percentOfGlobalSocialInsurance.makeSaveable();
			}
		}
		
		if (mTaxCollection != null && !mTaxCollection.isEmpty()) {
			final Iterator<StatementOfContributionTaxBean> taxIt = mTaxCollection.iterator();
			while (taxIt.hasNext()) {
				final StatementOfContributionTaxBean bean = taxIt.next();
				//Steuersätze zu den InsuranceDues.
				final PercentOfTax percentOfTax = new PercentOfTax();
				percentOfTax.setInsuranceDues(insuranceDues);
				percentOfTax.setValidFrom(bean.getDate_from_tax());
				percentOfTax.setPercentST(bean.getTax());
				percentOfTax.makeSaveable();
			}
		}
		// Marked saveable only after all child rate records have been attached.
		insuranceDues.makeSaveable();
	}
	
	@Override
	protected void resetComponents() {
		super.resetComponents();	
		
		mNewKrKFirstPurchase = true;
		
		//Liste immer neu einlesen.
		mDEUVSOCDataTransferBeanLi.clear();
	}
	
	/**
	 * Übergibt die gesammelten DEUV-Beans.
	 * @return List
	 */
	public List<DEUVSOCDataTransferBean> getSOCPDataTransferBeanLi() {
		return mSOCPDataTransferBeanLi;
	}
	
	@Override
	public void buildSummCollection() throws BusinessDomainException {
		super.buildSummCollection();
		
		// A fresh list per group, so after this method it holds only the bean built below.
		mDEUVSOCDataTransferBeanLi = new LinkedList<DEUVSOCDataTransferBean>();
		final DEUVSOCDataTransferBean dEUVSOCDataTransferBean = new DEUVSOCDataTransferBean();
		
		dEUVSOCDataTransferBean.setVKennung("VOSZ");
		dEUVSOCDataTransferBean.setVVverfIntMerkmal("BWNAC");	//Verfahrensinterne Merkmale
		dEUVSOCDataTransferBean.setVAbsenderNr(mDEUVSenderStdCompanyNumber);	//Absender
		// The health fund is taken from mSOCTypeBDBean, which at this point is the last bean that
		// next() read into the ending group.
		final HealthFundTP healthFundTP = getHealthFundTP(mSOCTypeBDBean.getRefereToOidHealthFund(), mForEffectiveDate, mForValidDate);
		
		final DEUVSender deuvSender = new DEUVSender(mDEUVSenderOid); 
		final DeuvRecipientMap deuvRecipientMap = new DeuvRecipientMap(deuvSender);
		final DEUVRecipient dEUVRecipient = deuvRecipientMap.getDeuvRecipient(healthFundTP.getHealthFund());
		// This must come before setVDateiNr, which reads the file number from this recipient
		// version.
		mDEUVRecipientTP = dEUVRecipient.getCurrentDEUVRecipientTP();
		final int typeOfHealthFundInt = healthFundTP.getTypeOfHealthFundEnum().value();
		// The sort key comes from the health-fund type enum's integer value passed as a string.
		dEUVSOCDataTransferBean.setDEUVEmpfaengerForSort(DEUVDataTransferHelper.getNeededDEUVRecipientKey(Integer.toString(typeOfHealthFundInt)));	//Für den Sortierbegriff.
		dEUVSOCDataTransferBean.setVEmpfaengerNr(mDEUVRecipientTP.getStdCompanyNumber());
		dEUVSOCDataTransferBean.setDEUVRecipientName(mDEUVRecipientTP.getName());
		// The creation date is today's date in yyyyMMdd form, and the N part repeats the same
		// form.
		dEUVSOCDataTransferBean.setVErstDatumDati(DateMapper.toYYYYMMDDString(new Date()));
		//Dateinummer aus DEUVRecipientTP besorgen.
		dEUVSOCDataTransferBean.setVDateiNr(Integer.toString((getFileNumberOfStatementOfContributions() + 1)));
		
		dEUVSOCDataTransferBean.setVAbsender(mDEUVSenderDescription);				//Bezeichnung Absender
		dEUVSOCDataTransferBean.setVReserve(" ");
		dEUVSOCDataTransferBean.setVVersionNr("01");
		dEUVSOCDataTransferBean.setVSatzEnde("E");
		
		dEUVSOCDataTransferBean.setBKennung("BW02");
		dEUVSOCDataTransferBean.setBVerfIntMerkmal("BWNAC");	//Verfahrensinterne Merkmale
		dEUVSOCDataTransferBean.setBAbsenderNr(mDEUVSenderStdCompanyNumber);				//Absender
		dEUVSOCDataTransferBean.setBKrKEmpfaengerBetriebsNr(healthFundTP.getStandardCompanyNumber());	//Empfangende Krankenkasse
		dEUVSOCDataTransferBean.setKrankenkasseBezeichnung(healthFundTP.getShortDescription());
		dEUVSOCDataTransferBean.setBKennzeichen1("0");
		
		// The insolvency flag is read from the company foundations for the range from the
		// effective date to mListEndDate.
		final Foundations companyFoundations = mPCompanyForSettings.getCompanyFoundations(mForEffectiveDate, mListEndDate).getFoundations();
		// Only the two released-employee insolvency statuses give "1"; any other status gives "0".
		if (companyFoundations.getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN || companyFoundations.getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN) {
			dEUVSOCDataTransferBean.setBKennzeichenInsolvenz("1");					//Kennzeichen Insolvenz
		} else {
			dEUVSOCDataTransferBean.setBKennzeichenInsolvenz("0");					//Kennzeichen Insolvenz
		}
		
		dEUVSOCDataTransferBean.setBKennzeichen2("0");
		dEUVSOCDataTransferBean.setBKennzeichen3("0");
		dEUVSOCDataTransferBean.setBArbeitgeberBetriebsnummerNr(mAG_Betriebsnummer);		//AG-Betriebsnummer
		dEUVSOCDataTransferBean.setArbeitgeberVWENr(Temp_FIELD_AG_Key);						//AG-VWE-Nummer
		// The reporting period is always the full calendar month of mForValidDate, written as
		// yyyyMMdd.
		dEUVSOCDataTransferBean.setBZeitraumBeginn(DateMapper.toYYYYMMDDString(DateHelper.getFirstDayOfMonth(mForValidDate)));
		dEUVSOCDataTransferBean.setBZeitraumEnde(DateMapper.toYYYYMMDDString(DateHelper.getLastDayOfMonth(mForValidDate)));
		dEUVSOCDataTransferBean.setForValidDate(mForValidDate);
		dEUVSOCDataTransferBean.setMonat(DateMapper.toMMYYYYPointSeparationString(mForValidDate));
		
		// Must run before setBPauschStBD and the tax number below, and before the summary is
		// saved, because it sets f_summe_beitrag and f_summe_zahlender_beitrag.
		getDEUVSOCDataTransferBeanAmounts(dEUVSOCDataTransferBean);
		
		dEUVSOCDataTransferBean.setBAGName1(Temp_FIELD_AG_bezeichnung);						//AG-Name
		dEUVSOCDataTransferBean.setBAGName2("");									//AG-Name
		dEUVSOCDataTransferBean.setBAGStrassePostfach(Temp_FIELD_AG_str_nr);				//AG-Straße
		dEUVSOCDataTransferBean.setBNationalitaetAnschrift(Temp_FIELD_AG_land);				//AG-Land
		// Postcode and town come from one combined string: the first five characters, then
		// everything after them, so "12345 Town" gives "12345" and " Town". A shorter string
		// throws StringIndexOutOfBoundsException.
		dEUVSOCDataTransferBean.setBAGPLZ(Temp_FIELD_AG_plz_ort.substring(0, 5));		//AG-Postleitzahl
		dEUVSOCDataTransferBean.setBAGOrt(Temp_FIELD_AG_plz_ort.substring(5, Temp_FIELD_AG_plz_ort.length()));						//AG-Ort
		
		dEUVSOCDataTransferBean.setBAbrechnnungsstelle1(Temp_FIELD_AG_Key);			//Abrechnungsstelle 1
		dEUVSOCDataTransferBean.setBAbrechnnungsstelle2("");						//Abrechnungsstelle 2
		dEUVSOCDataTransferBean.setBOrdnungsmerkmal("");
		dEUVSOCDataTransferBean.setBVerarbeitungsmerkmal("");
		// Each rate is the percentage plus the additional dues; 14.6 and 1.3 give "15.9". The
		// increased rate is always "0".
		dEUVSOCDataTransferBean.setBKVBeitragSatzAllg(healthFundTP.getPercentageGeneral().add(healthFundTP.getAdditionalDues()).toString());
		dEUVSOCDataTransferBean.setBKVBeitragSatzErh(BigDecimal.ZERO.toString());
		dEUVSOCDataTransferBean.setBKVBeitragSatzErm(healthFundTP.getPercentageReduced().add(healthFundTP.getAdditionalDues()).toString());
		dEUVSOCDataTransferBean.setBRechtskreis(mSOCTypeBDBean.getRechtskreis());
		dEUVSOCDataTransferBean.setBKennzeichenU12("0");
		dEUVSOCDataTransferBean.setBErstellungsdatum(DeuvBasics.getCurrentDeuvDateString());
		dEUVSOCDataTransferBean.setBLfdNummer("0");
		dEUVSOCDataTransferBean.setBVersion("12");
		dEUVSOCDataTransferBean.setBWaehrung("E");
		dEUVSOCDataTransferBean.setBPauschStBD(f_summe_st_beitrag);						//Pauschsteuer gesamt
		
		// The employer's tax number is filled only when the flat-rate tax total is not zero;
		// otherwise it stays empty.
		final String agSteuernummer = (BigDecimalMapper.compareTo(f_summe_st_beitrag, BigDecimal.valueOf(0)) != 0 ? Temp_FIELD_firma_steuernummer : "");	//Steuernummer wird nur bei Pauschsteuer benutzt.
		dEUVSOCDataTransferBean.setBSteuernummer(agSteuernummer);										//Steuernummer beim Finanzamt des Arbeitgebers
		dEUVSOCDataTransferBean.setBSatzende("E");
		
		dEUVSOCDataTransferBean.setNKennung("NCSZ");
		dEUVSOCDataTransferBean.setNVerfIntMerkmal("BWNAC");
		dEUVSOCDataTransferBean.setNAbsenderNr(mDEUVSenderStdCompanyNumber);
		dEUVSOCDataTransferBean.setNEmpfaengerNr(mDEUVRecipientTP.getStdCompanyNumber());
		dEUVSOCDataTransferBean.setNErstDatDatei(DateMapper.toYYYYMMDDString(new Date()));
		// The N part reuses the V part's file number, so both carry the same value.
		dEUVSOCDataTransferBean.setNDateiNr(dEUVSOCDataTransferBean.getVDateiNr());

		dEUVSOCDataTransferBean.setNAnzahlSaetze("");
		dEUVSOCDataTransferBean.setNVorzeichenSummeZahlbetrag("");
		dEUVSOCDataTransferBean.setNSummeZahlbetrag("");
		dEUVSOCDataTransferBean.setNReserve("");
		//Satzabschluss.
		dEUVSOCDataTransferBean.setNVersion("01");
		dEUVSOCDataTransferBean.setNSatzende("E");
		
		
		dEUVSOCDataTransferBean.setOidHealthFund(mSOCTypeBDBean.getRefereToOidHealthFund());
		
		// GfB is true only when the bean's health-fund sort key compares equal to
		// mMinijobZDesBetriebsnummerSpace.
		if (StringMapper.compareTo(mSOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr(), mMinijobZDesBetriebsnummerSpace) == 0) {
			dEUVSOCDataTransferBean.setGfB(true);
		} else {
			dEUVSOCDataTransferBean.setGfB(false);
		}
		
		dEUVSOCDataTransferBean.setOidPCompany(mOidPCompany);
		mDEUVSOCDataTransferBeanLi.add(dEUVSOCDataTransferBean);
	}
	
	/**
	 * Sums the group's contribution totals into f_summe_beitrag and the amount payable, then
	 * copies them onto the bean. For example, a total of 1000, voluntary amounts of 150 (KV), 40
	 * (PV) and 10 (additional), and a refund of 50 give 1000 + 150 + 40 + 10 − 50 = 1150 payable.
	 */
	private void getDEUVSOCDataTransferBeanAmounts(final DEUVSOCDataTransferBean dEUVSOCDataTransferBean) {
		//Gesamtsumme setzen.
		f_summe_beitrag =  BigDecimal.ZERO;
		f_summe_zahlender_beitrag =  BigDecimal.ZERO;
		
		// The KV 5000 sum and the voluntary sums are not in the total; the voluntary KV, PV and
		// additional sums are added only to the amount payable.
		f_summe_beitrag = f_summe_beitrag.add(f_summe_kv_1000_beitrag).add(f_summe_kv_2000_beitrag).add(f_summe_kv_3000_beitrag)
			.add(f_summe_kv_zusatzbeitrag).add(f_summe_kv_6000_beitrag);
		f_summe_beitrag = f_summe_beitrag.add(f_summe_rv_0100_beitrag).add(f_summe_rv_0200_beitrag).add(f_summe_rv_0300_beitrag)
			.add(f_summe_rv_0400_beitrag).add(f_summe_rv_0500_beitrag).add(f_summe_rv_0600_beitrag);
		f_summe_beitrag = f_summe_beitrag.add(f_summe_av_0010_beitrag).add(f_summe_av_0020_beitrag)
			.add(f_summe_av_0050_beitrag);
		f_summe_beitrag = f_summe_beitrag.add(f_summe_pv_0001_beitrag).add(f_summe_u1_beitrag).add(f_summe_u2_beitrag)	//Pauschsteuer wird in die Gesamtsumme eingerechnet.
			.add(f_summe_st_beitrag);
		f_summe_erstattung = f_summe_u1_u2_erstattung;
		// The start is the zeroed field above, so the result does not depend on earlier groups.
		f_summe_zahlender_beitrag = f_summe_zahlender_beitrag.add(f_summe_beitrag).add(f_summe_kv_frw_beitrag).add(f_summe_pv_frw_beitrag).add(f_summe_kv_frw_zusatzbeitrag).subtract(f_summe_erstattung);	//Erstattung wird vom Zahlbetrag abgezogen.
		
		// Zeroed after the total is formed: the total still contains these three sums, but
		// BD_0200, BD_0600 and any later reader of these fields see zero.
		f_summe_rv_0200_beitrag = BigDecimal.ZERO;
		f_summe_rv_0400_beitrag = BigDecimal.ZERO;
		f_summe_rv_0600_beitrag = BigDecimal.ZERO;	//Hier Minijobzentrale
		
		dEUVSOCDataTransferBean.setBD_1000(f_summe_kv_1000_beitrag);
		dEUVSOCDataTransferBean.setBD_2000(f_summe_kv_2000_beitrag);
		dEUVSOCDataTransferBean.setBD_3000(f_summe_kv_3000_beitrag);
		dEUVSOCDataTransferBean.setBD_0001(f_summe_pv_0001_beitrag);
		dEUVSOCDataTransferBean.setBD_0100(f_summe_rv_0100_beitrag);
		dEUVSOCDataTransferBean.setBD_0200(f_summe_rv_0200_beitrag);
		dEUVSOCDataTransferBean.setBD_0010(f_summe_av_0010_beitrag);
		dEUVSOCDataTransferBean.setBD_0300(f_summe_rv_0300_beitrag);
		dEUVSOCDataTransferBean.setBD_0020(f_summe_av_0020_beitrag);
		dEUVSOCDataTransferBean.setBD_0050(f_summe_av_0050_beitrag);
		dEUVSOCDataTransferBean.setBD_U1(f_summe_u1_beitrag);
		dEUVSOCDataTransferBean.setBD_U2(f_summe_u2_beitrag);
		dEUVSOCDataTransferBean.setBD_6000(f_summe_kv_6000_beitrag);
		dEUVSOCDataTransferBean.setBD_0500(f_summe_rv_0500_beitrag);
		dEUVSOCDataTransferBean.setBD_0600(f_summe_rv_0600_beitrag);
		dEUVSOCDataTransferBean.setBD_Gesamtsumme(f_summe_beitrag);
		dEUVSOCDataTransferBean.setBD_FreiwKV(f_summe_kv_frw_beitrag);
		dEUVSOCDataTransferBean.setBD_FreiwPV(f_summe_pv_frw_beitrag);
		dEUVSOCDataTransferBean.setBD_LFZG(f_summe_erstattung); //Erstattungsbetrag an den Arbeitgeber
		dEUVSOCDataTransferBean.setBD_Betrag1(BigDecimal.ZERO);
		dEUVSOCDataTransferBean.setBD_Betrag2(BigDecimal.ZERO);
		dEUVSOCDataTransferBean.setBD_Betrag3(BigDecimal.ZERO);
		// The same payable value goes to both amount-payable fields; the three extra amounts are
		// always zero.
		dEUVSOCDataTransferBean.setBD_Zahlbetrag(f_summe_zahlender_beitrag);
		dEUVSOCDataTransferBean.setBZahlbetragBD(f_summe_zahlender_beitrag);
		dEUVSOCDataTransferBean.setBD_Zusatzbeitrag(f_summe_kv_zusatzbeitrag);
		dEUVSOCDataTransferBean.setBD_FwZusatzbeitrag(f_summe_kv_frw_zusatzbeitrag);
		dEUVSOCDataTransferBean.setBD_PauschSt(f_summe_st_beitrag);
	}
	
	/**
	 * Insert in InsuranceDsbn.
	 */
	public void saveSummCollection() {
		
		//Prepare
	    final String bbnr_abs = Temp_FIELD_AG_beitragskontonummer;
	    final String bbnr_kk = Temp_FIELD_kk_betriebs_nr;
	    final String stnr = Temp_FIELD_AG_steuernummer;
	    final Date zrbeg = DateHelper.getFirstDayOfMonth(mForValidDate);
	    final Date zrend = DateHelper.getLastDayOfMonth(mForValidDate);
	    // Law area is "W" when the header field equals "West" and "O" for any other value.
	    final String kennzrk = StringMapper.equal(Temp_FIELD_rk_header, "West") ? "W" : "O";
	    
	    final BigDecimal kvbeitr1 = f_summe_kv_1000_beitrag;
	    final BigDecimal kvbeitr3 = f_summe_kv_3000_beitrag;
	    final BigDecimal pvbeitr = f_summe_pv_0001_beitrag;
	    final BigDecimal rvbeitr1 = f_summe_rv_0100_beitrag;
	    final BigDecimal zbp = f_summe_kv_zusatzbeitrag;
	    final BigDecimal avbeitr1 = f_summe_av_0010_beitrag;
	    final BigDecimal rvbeitr3 = f_summe_rv_0300_beitrag;
	    final BigDecimal insgu = f_summe_av_0050_beitrag;
	    final BigDecimal avbeitr2 = f_summe_av_0020_beitrag;
	    final BigDecimal u1 = f_summe_u1_beitrag;
	    final BigDecimal u2 = f_summe_u2_beitrag;
	    final BigDecimal kvbeitr6 = f_summe_kv_6000_beitrag;
	    final BigDecimal rvbeitr5 = f_summe_rv_0500_beitrag;
	    final BigDecimal kvbeitrf = f_summe_kv_frw_beitrag;
	    final BigDecimal pvbeitrf = f_summe_pv_frw_beitrag;
	    // The employer refund here adds the separate U1 and U2 refund sums, while the amount
	    // payable was reduced by the combined f_summe_u1_u2_erstattung.
	    final BigDecimal erstaag = f_summe_u1_erstattung.add(f_summe_u2_erstattung);
	    
	    // The sum for InsuranceDsbn takes the amount payable, which already has the U1/U2 refund
	    // deducted, and subtracts the flat-rate tax. Example: 1200 − 30 = 1170.
	    final BigDecimal sum = f_summe_zahlender_beitrag.subtract(f_summe_st_beitrag);
	    final BigDecimal beitr = f_summe_st_beitrag;
	    final BigDecimal beitr2 = BigDecimal.ZERO;
	    final BigDecimal beitr3 = BigDecimal.ZERO;
	    final BigDecimal zbf = f_summe_kv_frw_zusatzbeitrag;
	    
	    // Rates come from the first health-fund bean only, so the collection must be non-null and
	    // non-empty or this line throws.
	    final StatementOfContributionHealthFundBean healthFundBean = mHealthFundCollection.get(0);
	    // BigDecimalMapper converts both values before they are added; 14.6 and 1.3 give a stored
	    // rate of 15.9.
	    final BigDecimal beitrsa = BigDecimalMapper.toBigDecimal(healthFundBean.getKv_1000_percentage()).add(BigDecimalMapper.toBigDecimal(healthFundBean.getKv_additional_dues()));
	    final BigDecimal beitrsh = BigDecimalMapper.toBigDecimal(healthFundBean.getKv_3000_percentage()).add(BigDecimalMapper.toBigDecimal(healthFundBean.getKv_additional_dues()));
	    
	    final BigDecimal kv1schaetz = f_summe_kv_1000_beitrag_bs;
	    final BigDecimal kv3schaetz = f_summe_kv_3000_beitrag_bs;
	    final BigDecimal pvschaetz = f_summe_pv_0001_beitrag_bs;
	    final BigDecimal rv1schaetz = f_summe_rv_0100_beitrag_bs;
	    final BigDecimal zbpschaetz = f_summe_kv_zusatzbeitrag_bs;
	    final BigDecimal av1schaetz = f_summe_av_0010_beitrag_bs;
	    final BigDecimal rv3schaetz = f_summe_rv_0300_beitrag_bs;
	    final BigDecimal insoschaetz = f_summe_av_0050_beitrag_bs;
	    final BigDecimal av2schaetz = f_summe_av_0020_beitrag_bs;
	    final BigDecimal u1schaetz = f_summe_u1_beitrag_bs;
	    final BigDecimal u2schaetz = f_summe_u2_beitrag_bs;
	    final BigDecimal kv6schaetz = f_summe_kv_6000_beitrag_bs;
	    final BigDecimal rv5schaetz = f_summe_rv_0500_beitrag_bs;
	    final BigDecimal kvfschaetz = f_summe_kv_frw_beitrag_bs;
	    final BigDecimal pvfschaetz = f_summe_pv_frw_beitrag_bs;
	    final BigDecimal zbfschaetz = f_summe_kv_frw_zusatzbeitrag_bs;
	    
	    final BigDecimal beitr2schaetz = BigDecimal.ZERO;
	    final BigDecimal beitr3schaetz = BigDecimal.ZERO;
	    final BigDecimal beitrschaetz = f_summe_st_beitrag_bs;
	    
	    // Each remainder is the previous month's BI sum minus its BS sum plus the difference sum;
	    // 500 − 480 + 5 gives 25. The two additional-dues lines use the _diff sums instead of
	    // _sv_diff.
	    final BigDecimal kv1rest = f_summe_kv_1000_beitrag_bivm.subtract(f_summe_kv_1000_beitrag_bsvm).add(f_summe_kv_1000_beitrag_sv_diff);
	    final BigDecimal kv3rest = f_summe_kv_3000_beitrag_bivm.subtract(f_summe_kv_3000_beitrag_bsvm).add(f_summe_kv_3000_beitrag_sv_diff);
	    final BigDecimal pvrest = f_summe_pv_0001_beitrag_bivm.subtract(f_summe_pv_0001_beitrag_bsvm).add(f_summe_pv_0001_beitrag_sv_diff);
	    final BigDecimal rv1rest = f_summe_rv_0100_beitrag_bivm.subtract(f_summe_rv_0100_beitrag_bsvm).add(f_summe_rv_0100_beitrag_sv_diff);
	    final BigDecimal zbprest = f_summe_kv_zusatzbeitrag_bivm.subtract(f_summe_kv_zusatzbeitrag_bsvm).add(f_summe_kv_zusatzbeitrag_diff);
	    final BigDecimal av1rest = f_summe_av_0010_beitrag_bivm.subtract(f_summe_av_0010_beitrag_bsvm).add(f_summe_av_0010_beitrag_sv_diff);
	    final BigDecimal rv3rest = f_summe_rv_0300_beitrag_bivm.subtract(f_summe_rv_0300_beitrag_bsvm).add(f_summe_rv_0300_beitrag_sv_diff);
	    final BigDecimal insorest = f_summe_av_0050_beitrag_bivm.subtract(f_summe_av_0050_beitrag_bsvm).add(f_summe_av_0050_beitrag_sv_diff);
	    final BigDecimal av2rest = f_summe_av_0020_beitrag_bivm.subtract(f_summe_av_0020_beitrag_bsvm).add(f_summe_av_0020_beitrag_sv_diff);
	    final BigDecimal u1rest = f_summe_u1_beitrag_bivm.subtract(f_summe_u1_beitrag_bsvm).add(f_summe_u1_beitrag_sv_diff);
	    final BigDecimal u2rest = f_summe_u2_beitrag_bivm.subtract(f_summe_u2_beitrag_bsvm).add(f_summe_u2_beitrag_sv_diff);
	    final BigDecimal kv6rest = f_summe_kv_6000_beitrag_bivm.subtract(f_summe_kv_6000_beitrag_bsvm).add(f_summe_kv_6000_beitrag_sv_diff);
	    final BigDecimal rv5rest = f_summe_rv_0500_beitrag_bivm.subtract(f_summe_rv_0500_beitrag_bsvm).add(f_summe_rv_0500_beitrag_sv_diff);
	    final BigDecimal kvfrest = f_summe_kv_frw_beitrag_bivm.subtract(f_summe_kv_frw_beitrag_bsvm).add(f_summe_kv_frw_beitrag_sv_diff);
	    final BigDecimal pvfrest = f_summe_pv_frw_beitrag_bivm.subtract(f_summe_pv_frw_beitrag_bsvm).add(f_summe_pv_frw_beitrag_sv_diff);
	    final BigDecimal zbfrest = f_summe_kv_frw_zusatzbeitrag_bivm.subtract(f_summe_kv_frw_zusatzbeitrag_bsvm).add(f_summe_kv_frw_zusatzbeitrag_diff);

	    final BigDecimal beitr2rest = BigDecimal.ZERO;
	    final BigDecimal beitr3rest = BigDecimal.ZERO;
	    final BigDecimal beitrrest = f_summe_st_beitrag_bivm.subtract(f_summe_st_beitrag_bsvm).add(f_summe_st_beitrag_sv_diff);
		
		//Insert einen Satz in InsuranceDsbn.
		final InsuranceDsbn insDsbn = new InsuranceDsbn();
		// The 69 arguments are positional, and the numbered comments track their order; a value
		// moved or dropped shifts every later column. Position 2 is passed as null.
		insDsbn.setData(	mPCompany						//1
							,null							//2
							,bbnr_abs						//3
							,bbnr_kk						//4
							,zrbeg							//5
							,zrend							//6
							,kvbeitr1						//7
							,kvbeitr3						//8
							,pvbeitr						//9
							,rvbeitr1						//10
							,zbp							//11
							,avbeitr1						//12
							,rvbeitr3						//13
							,insgu							//14
							,avbeitr2						//15
							,u1								//16
							,u2								//17
							,kvbeitr6						//18
							,rvbeitr5						//19
							,kvbeitrf						//20
							,pvbeitrf						//21
							,erstaag						//22
							,zbf							//23
							,beitr2							//24
							,beitr3							//25
							,sum							//26
							,beitrsa						//27
							,beitrsh						//28
							,kennzrk						//29
							,beitr							//30
							,stnr							//31
							,kv1schaetz						//32
							,kv3schaetz						//33
							,pvschaetz						//34
							,rv1schaetz						//35
							,zbpschaetz						//36
							,av1schaetz						//37
							,rv3schaetz						//38
							,insoschaetz					//39
							,av2schaetz						//40
							,u1schaetz						//41
							,u2schaetz						//42
							,kv6schaetz						//43
							,rv5schaetz						//44
							,kvfschaetz						//45
							,pvfschaetz						//46
							,zbfschaetz						//47
							,beitr2schaetz					//48
							,beitr3schaetz					//49
							,beitrschaetz					//50
							,kv1rest						//51
							,kv3rest						//52
							,pvrest							//53
							,rv1rest						//54
							,zbprest						//55
							,av1rest						//56
							,rv3rest						//57
							,insorest						//58
							,av2rest						//59
							,u1rest							//60
							,u2rest							//61
							,kv6rest						//62
							,rv5rest						//63
							,kvfrest						//64
							,pvfrest						//65
							,zbfrest						//66
							,beitr2rest						//67
							,beitr3rest						//68
							,beitrrest);					//69
		
		mInsuranceDsbnLi.add(insDsbn);
	}
	
	/**
	 * Liste mit allen InsuranceDsbn.
	 * @return List
	 */
	public List<InsuranceDsbn> getInsuranceDsbnList() {
		return mInsuranceDsbnLi;
	}
	/**
	 * Übernimmt die aktuellen DEUV-Beans in die Gesamtliste.
	 */
	public void saveSOCPDataTransferBean() {
		mSOCPDataTransferBeanLi.addAll(mDEUVSOCDataTransferBeanLi);
	}
	
	/**
	 * Letzte Dateinummer der Beitragsnachweise beim DEUV-Empfänger.
	 * @return int aktuelle Dateinummer
	 */
	private int getFileNumberOfStatementOfContributions() {
		return mDEUVRecipientTP.getFileNumberOfStatementOfContributions(); 
	}
	
	
	/**
	 * Prüft, ob schon Einträge in INSURANCEDues zum jetzigen Monat vorhanden sind.
	 * Lässt sich die DEUV-Sendung nicht reparieren, wird eine Exception geworfen.
	 * @return true, wenn die DEUV-Sendung repariert wurde
	 * @throws BusinessDomainException
	 */
	protected boolean checkBeitragssollExistent() throws BusinessDomainException {
		boolean deuvSendingRepaired = false;
		if (!mRerun) {
			Criterion filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(DateHelper.getFirstDayOfMonth(mForValidDate));
			filterStructs = Restrictions.and(filterStructs, Restrictions.eq("oidpcompany", mOidPCompany));
			
			long count;
			try {
				// Any failure of the count is wrapped by ExceptionMapper, so callers only see the
				// application exception.
				count = daoInsurancedues.getRowCount(filterStructs);
			} catch (Exception e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
			
			if (count != 0) {
				deuvSendingRepaired = tryToRepairDUEVSending();
				if (!deuvSendingRepaired) {
					throw SOCRExceptionMapper.makeBeitragssollExistent();
				}
			}
		}
		return deuvSendingRepaired;
	}
	
	
	/**
	 * Looks for a contribution-statement DEUV sending for the company dated the last day of the
	 * valid month. It returns false when at least one is found and true when none exists.
	 */
	private boolean tryToRepairDUEVSending() {
		final Criterion filterStructs = Restrictions.conjunction(
										 Restrictions.eq("oidpcompany", mOidPCompany)
										,Restrictions.eq("DATEOFSENDING", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidDate)))
										,Restrictions.eq("TYPEOFSENDING", TypeOfSendingEnumMapper.toString(TypeOfSendingEnum.TOSE_BEITRAGSNACHWEIS))
										);
		
		// The date filter compares against DateMapper's string form of the month end, so it
		// matches only sendings stored with that exact value.
		final DEUVSending[] dEUVSendings = DEUVSendingPersistencyManager.query(null, filterStructs);
		
		if (dEUVSendings.length > 0) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Sammelt die TypeBDBeans aller Mitarbeiter für den aktuellen Monat und den Vormonat.
	 * @param reportTypeBDBeansLi Ergebnisliste
	 * @throws BusinessDomainException 
	 */
	protected void getOverSteuerungsModulEmployeeBeans(final List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi) throws BusinessDomainException {
		
		setClassVariablesForWorking();
		boolean firstMonat = false;
		
		// The first day of the month minus one day is the previous month's last day; for 15 March
		// this is the end of February.
		final Date vorMonatEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
		final Date vorMonatValidDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForValidDate));
		Date vorMonatListFirstDate = DateHelper.getFirstDayOfMonth(vorMonatValidDate);
		
		// When previous-month determination is on, the previous month's start is moved up to the
		// calculation start. With a start of 10 Feb, the list runs 10 Feb to end of February and
		// firstMonat becomes true.
		if (mBeitragssollermittlungVormonat) {
			if (DateHelper.before(vorMonatListFirstDate, mCalculationStartDate)) {
				firstMonat = true;
			}
			vorMonatListFirstDate = DateHelper.before(vorMonatListFirstDate, mCalculationStartDate) ? mCalculationStartDate : vorMonatListFirstDate;
		}
		
		final Date vorMonatListEndDate = DateHelper.getLastDayOfMonth(vorMonatListFirstDate);
		
		// Unless rerunning, every employee must be journalized for the previous month; otherwise
		// the whole collection stops.
		if (!mRerun && !journalizedAll(mEmployees, vorMonatValidDate)) {
			throw SOCRExceptionMapper.makeEmployeeNotJournalizedLastMonth();
		}
		
		//1. Schritt.
		if (DateHelper.between(vorMonatValidDate, vorMonatValidDate, mCalculationStartDate)) {
			Criterion filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatValidDate);
			filterStructs = SOCDataSourceHelper.getPCompanyFilterStructs(filterStructs, mOidPCompany);
			final List<StatementOfContributionTypeBDBean> bsvmKrKReportTypeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);
			
			final Iterator<StatementOfContributionTypeBDBean> bsvmKrKReportTypeBDBeansIt = bsvmKrKReportTypeBDBeansLi.iterator();
			while (bsvmKrKReportTypeBDBeansIt.hasNext()) { 
				final StatementOfContributionTypeBDBean sOCTBDBean = bsvmKrKReportTypeBDBeansIt.next();
				// Stored rows that start before the calculation start have both validity dates set
				// to the calculation start.
				if (DateHelper.before(sOCTBDBean.getValidFromDate(), mCalculationStartDate)) {
					sOCTBDBean.setValidFromDate(mCalculationStartDate);
					sOCTBDBean.setValidUntilDate(mCalculationStartDate);
				}
			}
			
			reportTypeBDBeansLi.addAll(bsvmKrKReportTypeBDBeansLi);
		}
		
		// Progress failures are swallowed, so reporting progress never stops the collection; the
		// same holds for the per-employee update below.
		try {
			mProgressBar.nextStep("Ermittle Beitragsnachweise");
			mProgressBar.setTotal(mEmployees.length);
		} catch (PutDataException e) {
		}
		
		for(int i= 0; i < mEmployees.length; i++) {
			
			final EmployeeForReport currentEmployee = mEmployees[i];
			
			// One shared employer bean is reloaded for each employee, and createEmployerBean must
			// follow these setters.
			mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
			
			mEmployerBean.setEffectiveDate(mForEffectiveDate);
			mEmployerBean.setValidDate(mForValidDate);
			mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
			mEmployerBean.setOidPlant(currentEmployee.getOidPlant());
			
			mEmployerBean.createEmployerBean();
			
			// Stored previous-month rows are read per employee only when the calculation start
			// lies before the previous month's end, and not in a rerun whose previous month was
			// clamped.
			if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)) {
				if (!mRerun || !firstMonat) {
					Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatListEndDate);
					filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), mOidPCompany);
					final List<StatementOfContributionTypeBDBean> typeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);
					setBSDescriptionTypeBDBeans(typeBDBeansLi, vorMonatListEndDate);
					reportTypeBDBeansLi.addAll(typeBDBeansLi);
				}
			}
			
			List<StatementOfContributionTypeBDBean> timeReportTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();
			// Employees who entered before the list's first day follow the previous-month path
			// when that determination is on; all others get steps 2 and 3.
			if (mBeitragssollermittlungVormonat && DateHelper.before(currentEmployee.getDateOfEntry(), mListFirstDate)) {
				managePaymentOfContributionWithPreviousMonth(timeReportTypeBDBeansLi, currentEmployee);
			} else {
				
				//2. Schritt.
				getEmployeeBeans(timeReportTypeBDBeansLi, currentEmployee, mForEffectiveDate, mListFirstDate, mListEndDate, false);
				
				//3. Schritt.
				getRueckrechnungsBeans(timeReportTypeBDBeansLi, currentEmployee, mForEffectiveDate, mForValidDate, mListFirstDate, false);
			}
			
			// The BS description is set before the current-month beans join the result list.
			setBSDescriptionTypeBDBeans(timeReportTypeBDBeansLi, mForValidDate);
			reportTypeBDBeansLi.addAll(timeReportTypeBDBeansLi);
			
			// Same condition as above; the previous-month BI beans are built with the previous
			// month's effective date and list bounds, and their back calculation is flagged true.
			if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)) {
				timeReportTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();
				
				getEmployeeBeansBI(timeReportTypeBDBeansLi, currentEmployee, vorMonatEffectiveDate, vorMonatListFirstDate, vorMonatListEndDate);

				getRueckrechnungsBeans(timeReportTypeBDBeansLi, currentEmployee, vorMonatEffectiveDate, vorMonatValidDate, vorMonatListFirstDate, true);
				
				setBIDescriptionTypeBDBeans(timeReportTypeBDBeansLi, vorMonatValidDate);
				reportTypeBDBeansLi.addAll(timeReportTypeBDBeansLi);
			}
			
			try {
				mProgressBar.update();
			} catch (PutDataException e) {
			}
		}
	}
	
	/**
	 * Each call returns true once per finished group and false when the bean iterator is
	 * exhausted. Runtime exceptions pass through unchanged, and checked ones are wrapped in
	 * JRException.
	 */
	public boolean next() throws JRException {
		
		try {
			resetComponents();
			
			while (getHasNext()) {
				
				// Shifts the one-bean lookahead: the current bean takes the previous next-bean,
				// and the next bean is read only if the iterator has one, so it becomes null at
				// the end.
				mSOCTypeBDBean = mSOCTypeBDBeanNext;
				mSOCTypeBDBeanNext = null;
				if (mStatementOfContributionTypeBDBeanIt.hasNext()) {
					mSOCTypeBDBeanNext = mStatementOfContributionTypeBDBeanIt.next();
				}
				
				// isChangeInTypeBeans decides whether the current bean closes its group; both
				// branches add it to the sums first.
				final boolean leaveNext = isChangeInTypeBeans();
				
				if (leaveNext) {
					// The header is built once per group, for the group's first bean, because
					// resetComponents has set the flag back at the start of this call.
					if (mNewKrKFirstPurchase) {
						setHeaderFields();	
						buildHeaderSubReports();
						mNewKrKFirstPurchase = false;
					}
					
					setFiledsFromBeanFieldsInReportLists();
					steuerungAddSummFields();
					
					// Runs only when a group closes, after the bean's sums were added, so the
					// summary includes the last bean.
					buildSummCollection();
					return true;
				} else {
					if (mNewKrKFirstPurchase) {
						setHeaderFields();	
						buildHeaderSubReports();
						mNewKrKFirstPurchase = false;
					}
					
					setFiledsFromBeanFieldsInReportLists();
					steuerungAddSummFields();
				}
			}
			return false;
			
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new JRException(e);
		}   
    }
	
	/**
	 * Hilfsklasse.
	 */
	private class NewDEUVSending {
		
		String oidPCompany;
		String oidHealthFund;
		DEUVSending dEUVSending;
		
		NewDEUVSending(	final String oidPCompany
				,final String oidHealthfund
				,final DEUVSending dEUVSending
		) {
			this.oidPCompany = oidPCompany;
			this.oidHealthFund = oidHealthfund;
			this.dEUVSending = dEUVSending;
		}
		
		@Override
		public boolean equals(final Object object) {
			// The argument is cast without a type check, so it must be a non-null NewDEUVSending
			// whose oids are also non-null.
			final NewDEUVSending other = (NewDEUVSending) object;
			return oidPCompany.equals(other.oidPCompany) && oidHealthFund.equals(other.oidHealthFund);
		}
	}
	
}

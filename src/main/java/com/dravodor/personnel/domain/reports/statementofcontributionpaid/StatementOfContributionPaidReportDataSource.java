/*
 * Turns a stream of contribution type beans into JasperReports records for a paid contribution
 * statement, on top of StatementOfContributionReportDataSource. next() walks the parent's bean
 * iterator and accumulates sums until the parent reports a group change. At each change it folds
 * the correction sums in, builds one summary bean for either the GfB path or the normal path, and,
 * in payment mode, records a payment entry. getFieldValue hands the current summary collections to
 * the report and appends rows to a detail list that is only exposed once mGoExit marks the last
 * group. After the iterator is exhausted, makePayment passes the collected entries to the
 * healthfundsPayment bean.
 */
package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.PaymentModeEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountPersistencyManager;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.domain.pcompany.account.TransferTypeEnum;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.mapper.PaymentExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontribution.EmployeeForSOCBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionReportDataSource;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeBDBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeEnum;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.StatementOfContributionTypeEnumMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionkvdr.PaymentCompHealthFundBean;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Inherits the bean iterator, the running f_summe_* fields, mAPCHFTP, mPayment, mGoExit and the
 * Temp_FIELD_* header values from the parent. This class only reads, adjusts and resets those
 * inherited values.
 */
public class StatementOfContributionPaidReportDataSource extends StatementOfContributionReportDataSource{
    /**
     * These hold the first and the last day of the month of mForValidDate and are set in
     * setSOCPaidRDSFields. Every summary bean takes them as its period, and they also fill the
     * from/to date boxes.
     */
    private Date FIELD_aktual_date_from;
	private Date FIELD_aktual_date_till;
	/**
	 * Holds the amount to pay for the current group: the contribution total plus the separately
	 * listed parts, minus refunds. It is recomputed from zero in getSummBeansNotGfB or
	 * getSummBeanGfB, copied onto the summary bean, and read by addPaymentHM.
	 */
	protected BigDecimal f_summe_zahlender_beitrag = BigDecimal.ZERO;

	/**
	 * Holds the running sum of paid amounts for the current employer across detail rows.
	 * buildDetailSubReportBean resets it to zero when the employer number changes, and emits it as
	 * a total row at that change or at the end.
	 */
	private BigDecimal detailSubreportBean_summe_zahlender_beitrag = BigDecimal.ZERO;

	/**
	 * Recomputed from FIELD_kk_unterschrift each time a summary bean is built. It holds either a
	 * signature line or a text stating the document was produced by machine.
	 */
	private String FIELD_unterschrift = "";

	/**
	 * When true, every summary bean gets "X" in the slot that follows the Ost/West markers.
	 */
	private boolean mPaidFor25ofMonth = false;

	/**
	 * These two lists hold only the current group's summary bean, because resetComponents clears
	 * them at the start of every next() call. buildSummCollection fills exactly one of them per
	 * group.
	 */
	private final List<StatementOfContributionPaidBean> mStatementOfContributionPaidCollection = new LinkedList<StatementOfContributionPaidBean>();
	private final List<StatementOfContributionPaidBean> mStatementOfContributionPaidInsignificantEmploymentCollection = new LinkedList<StatementOfContributionPaidBean>();
	/**
	 * Collects detail and total rows for the whole run. resetComponents never clears it, so rows
	 * from every group accumulate here until getFieldValue returns the list after mGoExit is set.
	 */
	private final List<SOCPaidHealthFundsSubReportBean> mSOCPaidDetailSubReportCollection = new LinkedList<SOCPaidHealthFundsSubReportBean>();

	private String mNameForPayment;
	/**
	 * Maps a key of health fund root oid plus a running index to a two-element array:
	 * [PaymentCompHealthFundBean, BigDecimal amount to pay]. addPaymentHM fills it, and
	 * makePayment hands it over as a whole.
	 */
	private final Map<String,Object[]> mCompHealthFundAllPaymentHashMap = new HashMap<String,Object[]>();
	/**
	 * Collects one message per group whose fund assignment or amount was missing. makePayment
	 * turns the whole list into a single exception at the end.
	 */
	private List<String> noAuszahlungsbetragOrCompHFErrorList;


	 /**
	  * This variant forwards isPostHealthfund and a fixed false to the parent. In payment mode it
	  * then calls ReportHelper.getPaymentSessionName with the payment name and company oid.
	  */
	 public StatementOfContributionPaidReportDataSource(AllCallback allCallback,
              ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFS,
             ReportSecondFilterStruct[] qfsArray, ReportThirdFilterStruct thirdFQ, ReportSortStruct[] rssArray,
             Date forEffectiveDate, Date forValidDate, String name, boolean payment, boolean withCorrection,
             boolean isTransfer, StatementOfContributionTypeEnum statementOfContributionTypeReport,
             boolean paidFor25ofMonth,
             List<String> errorList, ProgressBarUpdater progressBar, boolean isPostHealthfund) throws BusinessDomainException, PutDataException {
       super(allCallback, sapc, firstFS, qfsArray, thirdFQ, rssArray,
             forEffectiveDate, forValidDate, payment, withCorrection, isTransfer, statementOfContributionTypeReport, errorList, progressBar, isPostHealthfund,false);
       // This class never assigns mForValidDate, so setSOCPaidRDSFields depends on the parent
       // constructor having set it first.
       setSOCPaidRDSFields(name, paidFor25ofMonth);
       if(mPayment){
          ReportHelper.getPaymentSessionName(mNameForPayment, mOidPCompany);
       }
    }

	/**
	 * This variant carries a rerun flag to the parent and does no payment-session lookup. Apart
	 * from that, it sets up the same fields as the first constructor.
	 */
	public StatementOfContributionPaidReportDataSource(AllCallback allCallback,
              ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFS,
             ReportSecondFilterStruct[] qfsArray, ReportThirdFilterStruct thirdFQ, ReportSortStruct[] rssArray,
             Date forEffectiveDate, Date forValidDate, String name, boolean payment, boolean withCorrection,
             boolean isTransfer, StatementOfContributionTypeEnum statementOfContributionTypeReport,
             boolean paidFor25ofMonth, boolean rerun,
             List<String> errorList, ProgressBarUpdater progressBar) throws BusinessDomainException, PutDataException {
       super(allCallback, sapc, firstFS, qfsArray, thirdFQ, rssArray,
             forEffectiveDate, forValidDate, payment, withCorrection, isTransfer, statementOfContributionTypeReport, rerun, errorList, progressBar);
       setSOCPaidRDSFields(name, paidFor25ofMonth);
    }

    private void setSOCPaidRDSFields(String name, boolean paidFor25ofMonth){
       mNameForPayment = name;

       // Example: a valid date on the 17th of a 30-day month gives day 1 and day 30 of that month
       // as the report period.
       this.FIELD_aktual_date_from = DateHelper.getFirstDayOfMonth(mForValidDate);
       this.FIELD_aktual_date_till = DateHelper.getLastDayOfMonth(mForValidDate);
       // Each data source instance starts with an empty error list, so messages never carry over
       // between report runs.
       noAuszahlungsbetragOrCompHFErrorList = new LinkedList<String>();
       mPaidFor25ofMonth = paidFor25ofMonth;
    }

    @Override
    protected void initReportFields(){
       if (mPayment)
          mStaticText_internalUse = "Zahlungslauf / Übermitteltes Beitragssoll";
       else
          mStaticText_internalUse = StatementOfContributionTypeEnumMapper.toString(typeOfStatementReportEnum);
    }

    @Override
    protected EmployeeForSOCBean getEmployeeForPropperNormalOidHealthFundsEqual(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
       EmployeeForSOCBean employeeForSOCBeanCopy = null;
       if (((employeeForSOCBean.getPersongroup() == 109) || (employeeForSOCBean.getPersongroup() == 110))
                && StringMapper.equal(employeeForSOCBean.getOidhealthfund(), mMinijobZentraleOidHealthFund) ) {
          employeeForSOCBeanCopy = getEmployeeForPropperGfB(employeeForSOCBean);
       } else {
          employeeForSOCBeanCopy = getEmployeeForPropperNormal(employeeForSOCBean);
       }
       return employeeForSOCBeanCopy;
    }

    @Override
    protected EmployeeForSOCBean getEmployeeForPropperNurNichtUmlage(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
       if (((employeeForSOCBean.getPersongroup() == 109) || (employeeForSOCBean.getPersongroup() == 110))
                && StringMapper.equal(employeeForSOCBean.getOidhealthfund(), mMinijobZentraleOidHealthFund) ) {
          EmployeeForSOCBean employeeForSOCBeanSVCopy = getEmployeeForPropperGfB(employeeForSOCBean);
          employeeForSOCBeanSVCopy.setTypeOfAssessmentDuty(0);
          return employeeForSOCBeanSVCopy;
       }
       return super.getEmployeeForPropperNurNichtUmlage(employeeForSOCBean);
    }

    @Override
    protected void getForOverrideGfBBuKnaDescription(EmployeeForSOCBean employeeForSOCBean) {
       employeeForSOCBean.setRefereToHealthFundDescription(mMinijobZentraleDescriptionSpace);
       employeeForSOCBean.setReferForSortHealthFundDescritionStdCompanyNr(mMinijobZDesBetriebsnummerSpace);
    }

    @Override
    protected void setKrKBezeichnungFromInsuranceDuesForBuKnaBN(InsuranceDues insuranceDues, StatementOfContributionTypeBDBean sOCTBDBean) {
       sOCTBDBean.setKk_bezeichnung(mMinijobZentraleDescriptionSpace);
       sOCTBDBean.setRefereToHealthFundDescription(mMinijobZentraleDescriptionSpace);
       sOCTBDBean.setReferForSortHealthFundDescritionStdCompanyNr(mMinijobZDesBetriebsnummerSpace);
    }

    @Override
    protected void setKrKBezeichnungFromInsuranceDues(InsuranceDues insuranceDues, StatementOfContributionTypeBDBean sOCTBDBean) throws BusinessDomainException {
       // The parent fills the bean first. This override only adds the sort key and description for
       // one special case on top of that.
       super.setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);

       String hfDescription = insuranceDues.getHfDescription();
       HealthFund hf = getHealthFund(insuranceDues.getOidHealthFund());
       // The sort key is the fund's domain key followed by the dues' company number. For example,
       // "K1" and "123" give "K1123". It is only written to the bean inside the branch below.
       String referForSortHealthFundDescritionStdCompanyNr = hf.getDomainKey() + insuranceDues.getHfStdCompanyNo();
       // Checks whether the description's last character is "-". An empty description makes
       // substring throw StringIndexOutOfBoundsException.
       if (StringMapper.equal("-", hfDescription.substring(hfDescription.length() - 1, hfDescription.length()))) {
          if (StringMapper.equal(insuranceDues.getHfStdCompanyNo(), mMinijobZentraleNumber)) {
             // When the company number also equals mMinijobZentraleNumber, the key gains a
             // trailing "-", so "K1123" becomes "K1123-". The description then switches to the
             // mMinijobZentrale text.
             referForSortHealthFundDescritionStdCompanyNr += "-";
             sOCTBDBean.setRefereToHealthFundDescription(mMinijobZentraleDescriptionSpace);
             sOCTBDBean.setReferForSortHealthFundDescritionStdCompanyNr(referForSortHealthFundDescritionStdCompanyNr);
          }
       }
    }

    protected void buildSummCollection() throws BusinessDomainException{
       // getSummBean must run first and only once per group. It overwrites the main sums with
       // their corrected values, and both branches below read those corrected sums.
       this.getSummBean();
        // The branch is chosen by the current bean's description. Groups carrying the
        // mMinijobZentrale description go to the insignificant-employment list, and all others go
        // to the normal list.
        if (StringMapper.equal(this.mSOCTypeBDBean.getRefereToHealthFundDescription(), mMinijobZentraleDescriptionSpace))
           this.getSummBeanGfB();
        else {
           getSummBeansNotGfB();
        }
    }

    private void getSummBeansNotGfB() {
	    StatementOfContributionPaidBean socPaidBean = null;
    	// Both running totals restart from zero, so nothing from the previous group leaks into
    	// this statement.
    	FIELD_unterschrift = FIELD_kk_unterschrift ? "Datum, Unterschrift":"Dieser Beleg wurde maschinell erstellt und gilt als unterschrieben";
    	f_summe_beitrag = BigDecimal.ZERO;
    	f_summe_zahlender_beitrag = BigDecimal.ZERO;

    	// The contribution total is the sum of the health, pension, unemployment, care, U1, U2 and
    	// tax parts. The frw parts stay out of it and are only added to the amount to pay below.
    	f_summe_beitrag = f_summe_beitrag.add(f_summe_kv_1000_beitrag)
    			.add(f_summe_kv_2000_beitrag)
    			.add(f_summe_kv_3000_beitrag)
    			.add(f_summe_kv_6000_beitrag)
    			.add(f_summe_kv_zusatzbeitrag);
    	f_summe_beitrag = f_summe_beitrag.add(f_summe_rv_0100_beitrag)
    			.add(f_summe_rv_0200_beitrag)
    			.add(f_summe_rv_0300_beitrag)
    			.add(f_summe_rv_0400_beitrag)
    			.add(f_summe_rv_0500_beitrag)
    			.add(f_summe_rv_0600_beitrag);

    	f_summe_beitrag = f_summe_beitrag.add(f_summe_av_0010_beitrag)
    			.add(f_summe_av_0020_beitrag)
    			.add(f_summe_av_0050_beitrag);


    	f_summe_beitrag = f_summe_beitrag.add(f_summe_pv_0001_beitrag)
    			.add(f_summe_u1_beitrag)
    			.add(f_summe_u2_beitrag)
    			.add(f_summe_st_beitrag);

    	// The amount to pay is the contribution total plus the frw health and care parts and the
    	// frw additional contribution, minus the U1/U2 refunds. Example: 100 + 20 + 5 − 10 + 0 =
    	// 115.
    	f_summe_zahlender_beitrag = f_summe_zahlender_beitrag
    			.add(f_summe_beitrag)
    			.add(f_summe_kv_frw_beitrag)
    			.add(f_summe_pv_frw_beitrag)
    			.subtract(f_summe_u1_u2_erstattung)
    			.add(f_summe_kv_frw_zusatzbeitrag);

    	socPaidBean = getSummBeanNotGfB();
		mStatementOfContributionPaidCollection.add(socPaidBean);
    }

    @Override
    protected void getSummBean(){
        BigDecimal f_summe_rv_0100_entgelt_2005_bsvm = f_summe_rv_0100_entgelt_bsvm.add(f_summe_rv_0200_entgelt_bsvm);
        BigDecimal f_summe_rv_0300_entgelt_2005_bsvm = f_summe_rv_0300_entgelt_bsvm.add(f_summe_rv_0400_entgelt_bsvm);
        BigDecimal f_summe_rv_0500_entgelt_2005_bsvm = f_summe_rv_0500_entgelt_bsvm.add(f_summe_rv_0600_entgelt_bsvm);

        BigDecimal f_summe_rv_0100_beitrag_2005_bsvm = f_summe_rv_0100_beitrag_bsvm.add(f_summe_rv_0200_beitrag_bsvm);
        BigDecimal f_summe_rv_0300_beitrag_2005_bsvm = f_summe_rv_0300_beitrag_bsvm.add(f_summe_rv_0400_beitrag_bsvm);
        BigDecimal f_summe_rv_0500_beitrag_2005_bsvm = f_summe_rv_0500_beitrag_bsvm.add(f_summe_rv_0600_beitrag_bsvm);

        BigDecimal f_summe_rv_0100_entgelt_2005_bivm = f_summe_rv_0100_entgelt_bivm.add(f_summe_rv_0200_entgelt_bivm);
        BigDecimal f_summe_rv_0300_entgelt_2005_bivm = f_summe_rv_0300_entgelt_bivm.add(f_summe_rv_0400_entgelt_bivm);
        BigDecimal f_summe_rv_0500_entgelt_2005_bivm = f_summe_rv_0500_entgelt_bivm.add(f_summe_rv_0600_entgelt_bivm);

        BigDecimal f_summe_rv_0100_beitrag_2005_bivm = f_summe_rv_0100_beitrag_bivm.add(f_summe_rv_0200_beitrag_bivm);
        BigDecimal f_summe_rv_0300_beitrag_2005_bivm = f_summe_rv_0300_beitrag_bivm.add(f_summe_rv_0400_beitrag_bivm);
        BigDecimal f_summe_rv_0500_beitrag_2005_bivm = f_summe_rv_0500_beitrag_bivm.add(f_summe_rv_0600_beitrag_bivm);

        BigDecimal f_summe_rv_0100_entgelt_2005 = f_summe_rv_0100_entgelt.add(f_summe_rv_0200_entgelt);
        BigDecimal f_summe_rv_0300_entgelt_2005 = f_summe_rv_0300_entgelt.add(f_summe_rv_0400_entgelt);
        BigDecimal f_summe_rv_0500_entgelt_2005 = f_summe_rv_0500_entgelt.add(f_summe_rv_0600_entgelt);


        BigDecimal f_summe_rv_0100_beitrag_2005 = f_summe_rv_0100_beitrag.add(f_summe_rv_0200_beitrag);
        BigDecimal f_summe_rv_0300_beitrag_2005 = f_summe_rv_0300_beitrag.add(f_summe_rv_0400_beitrag);
        BigDecimal f_summe_rv_0500_beitrag_2005 = f_summe_rv_0500_beitrag.add(f_summe_rv_0600_beitrag);


        f_summe_kv_1000_entgelt = f_summe_kv_1000_entgelt.add(f_summe_kv_1000_entgelt_bivm.subtract(f_summe_kv_1000_entgelt_bsvm)).add(f_summe_kv_1000_entgelt_sv_diff);
        f_summe_kv_2000_entgelt = f_summe_kv_2000_entgelt.add(f_summe_kv_2000_entgelt_bivm.subtract(f_summe_kv_2000_entgelt_bsvm)).add(f_summe_kv_2000_entgelt_sv_diff);
        f_summe_kv_3000_entgelt = f_summe_kv_3000_entgelt.add(f_summe_kv_3000_entgelt_bivm.subtract(f_summe_kv_3000_entgelt_bsvm)).add(f_summe_kv_3000_entgelt_sv_diff);
        f_summe_kv_6000_entgelt = f_summe_kv_6000_entgelt.add(f_summe_kv_6000_entgelt_bivm.subtract(f_summe_kv_6000_entgelt_bsvm)).add(f_summe_kv_6000_entgelt_sv_diff);

        // Only the 0100, 0300 and 0500 pension fields are overwritten. Their partner fields 0200,
        // 0400 and 0600 keep their accumulated values.
        f_summe_rv_0100_entgelt = f_summe_rv_0100_entgelt_2005.add(f_summe_rv_0100_entgelt_2005_bivm.subtract(f_summe_rv_0100_entgelt_2005_bsvm)).add(f_summe_rv_0100_entgelt_sv_diff);
        f_summe_rv_0300_entgelt = f_summe_rv_0300_entgelt_2005.add(f_summe_rv_0300_entgelt_2005_bivm.subtract(f_summe_rv_0300_entgelt_2005_bsvm)).add(f_summe_rv_0300_entgelt_sv_diff);
        f_summe_rv_0500_entgelt = f_summe_rv_0500_entgelt_2005.add(f_summe_rv_0500_entgelt_2005_bivm.subtract(f_summe_rv_0500_entgelt_2005_bsvm)).add(f_summe_rv_0500_entgelt_sv_diff);

        f_summe_av_0010_entgelt = f_summe_av_0010_entgelt.add(f_summe_av_0010_entgelt_bivm.subtract(f_summe_av_0010_entgelt_bsvm)).add(f_summe_av_0010_entgelt_sv_diff);
        f_summe_av_0020_entgelt = f_summe_av_0020_entgelt.add(f_summe_av_0020_entgelt_bivm.subtract(f_summe_av_0020_entgelt_bsvm)).add(f_summe_av_0020_entgelt_sv_diff);
        f_summe_av_0050_entgelt = f_summe_av_0050_entgelt.add(f_summe_av_0050_entgelt_bivm.subtract(f_summe_av_0050_entgelt_bsvm)).add(f_summe_av_0050_entgelt_sv_diff);

        f_summe_pv_0001_entgelt = f_summe_pv_0001_entgelt.add(f_summe_pv_0001_entgelt_bivm.subtract(f_summe_pv_0001_entgelt_bsvm)).add(f_summe_pv_0001_entgelt_sv_diff);
        f_summe_u1_entgelt = f_summe_u1_entgelt.add(f_summe_u1_entgelt_bivm.subtract(f_summe_u1_entgelt_bsvm)).add(f_summe_u1_entgelt_sv_diff);
        f_summe_u2_entgelt = f_summe_u2_entgelt.add(f_summe_u2_entgelt_bivm.subtract(f_summe_u2_entgelt_bsvm)).add(f_summe_u2_entgelt_sv_diff);

        f_summe_kv_frw_entgelt = f_summe_kv_frw_entgelt.add(f_summe_kv_frw_entgelt_bivm.subtract(f_summe_kv_frw_entgelt_bsvm)).add(f_summe_kv_frw_entgelt_sv_diff);
        f_summe_pv_frw_entgelt = f_summe_pv_frw_entgelt.add(f_summe_pv_frw_entgelt_bivm.subtract(f_summe_pv_frw_entgelt_bsvm)).add(f_summe_pv_frw_entgelt_sv_diff);
        f_summe_st_entgelt = f_summe_st_entgelt.add(f_summe_st_entgelt_bivm.subtract(f_summe_st_entgelt_bsvm)).add(f_summe_st_entgelt_sv_diff);


        f_summe_kv_1000_beitrag = f_summe_kv_1000_beitrag.add(f_summe_kv_1000_beitrag_bivm.subtract(f_summe_kv_1000_beitrag_bsvm)).add(f_summe_kv_1000_beitrag_sv_diff);
        f_summe_kv_2000_beitrag = f_summe_kv_2000_beitrag.add(f_summe_kv_2000_beitrag_bivm.subtract(f_summe_kv_2000_beitrag_bsvm)).add(f_summe_kv_2000_beitrag_sv_diff);
        f_summe_kv_3000_beitrag = f_summe_kv_3000_beitrag.add(f_summe_kv_3000_beitrag_bivm.subtract(f_summe_kv_3000_beitrag_bsvm)).add(f_summe_kv_3000_beitrag_sv_diff);
        f_summe_kv_6000_beitrag = f_summe_kv_6000_beitrag.add(f_summe_kv_6000_beitrag_bivm.subtract(f_summe_kv_6000_beitrag_bsvm)).add(f_summe_kv_6000_beitrag_sv_diff);

        f_summe_rv_0100_beitrag = f_summe_rv_0100_beitrag_2005.add(f_summe_rv_0100_beitrag_2005_bivm.subtract(f_summe_rv_0100_beitrag_2005_bsvm)).add(f_summe_rv_0100_beitrag_sv_diff);
        f_summe_rv_0300_beitrag = f_summe_rv_0300_beitrag_2005.add(f_summe_rv_0300_beitrag_2005_bivm.subtract(f_summe_rv_0300_beitrag_2005_bsvm)).add(f_summe_rv_0300_beitrag_sv_diff);
        f_summe_rv_0500_beitrag = f_summe_rv_0500_beitrag_2005.add(f_summe_rv_0500_beitrag_2005_bivm.subtract(f_summe_rv_0500_beitrag_2005_bsvm)).add(f_summe_rv_0500_beitrag_sv_diff);

        f_summe_av_0010_beitrag = f_summe_av_0010_beitrag.add(f_summe_av_0010_beitrag_bivm.subtract(f_summe_av_0010_beitrag_bsvm)).add(f_summe_av_0010_beitrag_sv_diff);
        f_summe_av_0020_beitrag = f_summe_av_0020_beitrag.add(f_summe_av_0020_beitrag_bivm.subtract(f_summe_av_0020_beitrag_bsvm)).add(f_summe_av_0020_beitrag_sv_diff);
        f_summe_av_0050_beitrag = f_summe_av_0050_beitrag.add(f_summe_av_0050_beitrag_bivm.subtract(f_summe_av_0050_beitrag_bsvm)).add(f_summe_av_0050_beitrag_sv_diff);

        f_summe_pv_0001_beitrag = f_summe_pv_0001_beitrag.add(f_summe_pv_0001_beitrag_bivm.subtract(f_summe_pv_0001_beitrag_bsvm)).add(f_summe_pv_0001_beitrag_sv_diff);
        f_summe_u1_beitrag = f_summe_u1_beitrag.add(f_summe_u1_beitrag_bivm.subtract(f_summe_u1_beitrag_bsvm)).add(f_summe_u1_beitrag_sv_diff);
        f_summe_u2_beitrag = f_summe_u2_beitrag.add(f_summe_u2_beitrag_bivm.subtract(f_summe_u2_beitrag_bsvm)).add(f_summe_u2_beitrag_sv_diff);

        f_summe_kv_frw_beitrag = f_summe_kv_frw_beitrag.add(f_summe_kv_frw_beitrag_bivm.subtract(f_summe_kv_frw_beitrag_bsvm)).add(f_summe_kv_frw_beitrag_sv_diff);
        f_summe_pv_frw_beitrag = f_summe_pv_frw_beitrag.add(f_summe_pv_frw_beitrag_bivm.subtract(f_summe_pv_frw_beitrag_bsvm)).add(f_summe_pv_frw_beitrag_sv_diff);
        f_summe_st_beitrag = f_summe_st_beitrag.add(f_summe_st_beitrag_bivm.subtract(f_summe_st_beitrag_bsvm)).add(f_summe_st_beitrag_sv_diff);

        f_summe_u1_erstattung = f_summe_u1_erstattung.add(f_summe_u1_erstattung_bivm.subtract(f_summe_u1_erstattung_bsvm)).add(f_summe_u1_erstattung_sv_diff);
        f_summe_u2_erstattung = f_summe_u2_erstattung.add(f_summe_u2_erstattung_bivm.subtract(f_summe_u2_erstattung_bsvm)).add(f_summe_u2_erstattung_sv_diff);
        // The combined refund gets the U1 and the U2 corrections, each as bivm − bsvm plus
        // sv_diff, on top of its running value.
        f_summe_u1_u2_erstattung = f_summe_u1_u2_erstattung.add(f_summe_u1_erstattung_bivm.subtract(f_summe_u1_erstattung_bsvm)).add(f_summe_u1_erstattung_sv_diff)
        		.add(f_summe_u2_erstattung_bivm.subtract(f_summe_u2_erstattung_bsvm)).add(f_summe_u2_erstattung_sv_diff);
       // The two additional-contribution sums use the _diff fields instead of the _sv_diff fields
       // that every other sum above uses.
       f_summe_kv_zusatzbeitrag = f_summe_kv_zusatzbeitrag.add(f_summe_kv_zusatzbeitrag_bivm.subtract(f_summe_kv_zusatzbeitrag_bsvm)).add(f_summe_kv_zusatzbeitrag_diff);
       f_summe_kv_frw_zusatzbeitrag = f_summe_kv_frw_zusatzbeitrag.add(f_summe_kv_frw_zusatzbeitrag_bivm.subtract(f_summe_kv_frw_zusatzbeitrag_bsvm)).add(f_summe_kv_frw_zusatzbeitrag_diff);
    }

    private StatementOfContributionPaidBean getSummBeanNotGfB(){
	    // Combines each pension pair from the already corrected fields for the three pension slots
	    // of the form.
	    BigDecimal f_summe_rv_0100_beitrag_2005 = this.f_summe_rv_0100_beitrag.add(this.f_summe_rv_0200_beitrag);
	    BigDecimal f_summe_rv_0300_beitrag_2005 = this.f_summe_rv_0300_beitrag.add(this.f_summe_rv_0400_beitrag);
	    BigDecimal f_summe_rv_0500_beitrag_2005 = this.f_summe_rv_0500_beitrag.add(this.f_summe_rv_0600_beitrag);

	    // The argument order must match StatementOfContributionPaidBean's constructor. Empty
	    // strings fill slots this form leaves blank, including the tax number, which only the GfB
	    // bean carries. Each date part passes through toStringPartDate. The Ost/West slots get "X"
	    // only when Temp_FIELD_rk_header equals that exact text.
	    StatementOfContributionPaidBean socPaidBean = new StatementOfContributionPaidBean(
									Temp_FIELD_AG_Key,
									Temp_FIELD_AG_bezeichnung,
									Temp_FIELD_AG_str_nr,
									Temp_FIELD_AG_plz_ort,
									Temp_FIELD_AG_beitragskontonummer,
									"",
									Temp_FIELD_kk_bezeichnung,
									Temp_FIELD_kk_str_nr,
									Temp_FIELD_kk_plz_ort,

									toStringPartDate(new VDate(DateHelper.getFirstDayOfMonth(FIELD_aktual_date_from)).getDay()),
									toStringPartDate(new VDate(DateHelper.getFirstDayOfMonth(FIELD_aktual_date_from)).getMonth()+1),
									toStringPartDate(new VDate(DateHelper.getFirstDayOfMonth(FIELD_aktual_date_from)).getYear()),
									toStringPartDate(new VDate(DateHelper.getLastDayOfMonth(FIELD_aktual_date_till)).getDay()),
									toStringPartDate(new VDate(DateHelper.getLastDayOfMonth(FIELD_aktual_date_till)).getMonth()+1),
									toStringPartDate(new VDate(DateHelper.getLastDayOfMonth(FIELD_aktual_date_till)).getYear()),

									StringMapper.equal("Ost", this.Temp_FIELD_rk_header)?"X":"",
									StringMapper.equal("West", this.Temp_FIELD_rk_header)?"X":"",
                                    this.mPaidFor25ofMonth?"X":"",
									ReportHelper.toCurrencyFormatSeperatedCents(this.f_summe_kv_1000_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(this.f_summe_kv_1000_beitrag.add(this.f_summe_kv_1000_SAG_beitrag)),
									ReportHelper.toCurrencyFormatSeperatedCents(this.f_summe_kv_2000_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(this.f_summe_kv_3000_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(this.f_summe_kv_3000_beitrag.add(this.f_summe_kv_3000_SAG_beitrag)),
									ReportHelper.toCurrencyFormatSeperatedCents(this.f_summe_kv_6000_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_rv_0100_beitrag_2005),
									"",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_rv_0300_beitrag_2005),
									"",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_rv_0500_beitrag_2005),
									"",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_av_0010_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_av_0020_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_av_0050_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_pv_0001_beitrag),

                                    ReportHelper.toCurrencyFormatSeperatedCents(f_summe_u1_beitrag),
                                    ReportHelper.toCurrencyFormatSeperatedCents(f_summe_u2_beitrag),

									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_st_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_beitrag),
                                    ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_frw_beitrag.add(f_summe_kv_frw_SAG_beitrag)),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_frw_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_pv_frw_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_u1_u2_erstattung),
                                    ReportHelper.toCurrencyFormatSeperatedCents(f_summe_zahlender_beitrag),
									FIELD_unterschrift,
									mStaticText_internalUse,
									Temp_FIELD_kk_betriebs_nr,
                                    Temp_FIELD_oidHealthfund,
                                    this,
                                    Temp_FIELD_kk_taxcode,ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_zusatzbeitrag),ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_frw_zusatzbeitrag)
									);

    	// The raw dates and the unformatted amount are set after construction.
    	// buildDetailSubReportBean reads them for the period columns and the employer totals.
    	socPaidBean.setZeitraum_dat_von(this.FIELD_aktual_date_from);
    	socPaidBean.setZeitraum_dat_bis(this.FIELD_aktual_date_till);
    	socPaidBean.setSumme_zahlender_beitrag(f_summe_zahlender_beitrag);
           return socPaidBean;
    }

    private void getSummBeanGfB(){
    	// The GfB total covers only kv_6000, pension 0100/0200/0500/0600, av_0050, U1, U2 and tax.
    	// None of the frw parts take part.
    	f_summe_beitrag = BigDecimal.ZERO;
    	f_summe_beitrag = f_summe_beitrag.add(f_summe_kv_6000_beitrag);
    	f_summe_beitrag = f_summe_beitrag.add(f_summe_rv_0100_beitrag)
    									.add(f_summe_rv_0200_beitrag)
    									.add(f_summe_rv_0500_beitrag)
            							.add(f_summe_av_0050_beitrag)
            							.add(f_summe_rv_0600_beitrag);
    	f_summe_beitrag = f_summe_beitrag.add(f_summe_u1_beitrag).add(f_summe_u2_beitrag).add(f_summe_st_beitrag);

    	f_summe_zahlender_beitrag = BigDecimal.ZERO;
    	// The GfB amount to pay is the contribution total minus the refunds. Example: 80 − 12 =
    	// 68.
    	f_summe_zahlender_beitrag = f_summe_zahlender_beitrag.add(f_summe_beitrag).subtract(f_summe_u1_u2_erstattung);
    	FIELD_unterschrift = FIELD_kk_unterschrift ? "Datum, Unterschrift":"Dieser Beleg wurde maschinell erstellt und gilt als unterschrieben";

		StatementOfContributionPaidBean socPaidBean = null;
		socPaidBean = getSummBeanGfB2005();
		String hfDescription = socPaidBean.getF_kk_bez();
		// A trailing "-" on the fund name is dropped for display, so "Fund-" becomes "Fund". An
		// empty name makes substring throw.
		if (StringMapper.equal("-", hfDescription.substring(hfDescription.length() -1, hfDescription.length()))) {
			socPaidBean.setF_kk_bez(hfDescription.substring(0,hfDescription.length()-1));
		}
		mStatementOfContributionPaidInsignificantEmploymentCollection.add(socPaidBean);

    }

    private StatementOfContributionPaidBean getSummBeanGfB2005(){
    	// The employer's tax number is printed only when the tax sum is not zero. Otherwise its
    	// slot stays empty.
    	String agSteuernummer = BigDecimalMapper.compareTo(f_summe_st_beitrag, BigDecimal.valueOf(0)) != 0?Temp_FIELD_AG_steuernummer: "";

	    BigDecimal f_summe_rv_0100_beitrag_2005 = this.f_summe_rv_0100_beitrag.add(this.f_summe_rv_0200_beitrag);
	    BigDecimal f_summe_rv_0500_beitrag_2005 = this.f_summe_rv_0500_beitrag.add(this.f_summe_rv_0600_beitrag);

        // The empty strings blank out every slot that does not apply on the GfB path. That
        // includes the general health, pension 0300, unemployment 0010/0020, care and frw slots.
        StatementOfContributionPaidBean socPaidBean = new StatementOfContributionPaidBean(
									Temp_FIELD_AG_Key,
									Temp_FIELD_AG_bezeichnung,
									Temp_FIELD_AG_str_nr,
									Temp_FIELD_AG_plz_ort,
									Temp_FIELD_AG_beitragskontonummer,
									agSteuernummer,
									Temp_FIELD_kk_bezeichnung,
									Temp_FIELD_kk_str_nr,
									Temp_FIELD_kk_plz_ort,

									toStringPartDate(new VDate(DateHelper.getFirstDayOfMonth(FIELD_aktual_date_from)).getDay()),
									toStringPartDate(new VDate(DateHelper.getFirstDayOfMonth(FIELD_aktual_date_from)).getMonth()+1),
									toStringPartDate(new VDate(DateHelper.getFirstDayOfMonth(FIELD_aktual_date_from)).getYear()),
									toStringPartDate(new VDate(DateHelper.getLastDayOfMonth(FIELD_aktual_date_till)).getDay()),
									toStringPartDate(new VDate(DateHelper.getLastDayOfMonth(FIELD_aktual_date_till)).getMonth()+1),
									toStringPartDate(new VDate(DateHelper.getLastDayOfMonth(FIELD_aktual_date_till)).getYear()),

									StringMapper.equal("Ost", this.Temp_FIELD_rk_header)?"X":"",
									StringMapper.equal("West", this.Temp_FIELD_rk_header)?"X":"",
                                    this.mPaidFor25ofMonth?"X":"",
                                    "",
									"",
									"",
									"",
		                            "",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_6000_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_rv_0100_beitrag_2005),
									"",
									"",
		                            "",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_rv_0500_beitrag_2005),
									"",
		                            "",
		                            "",

									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_av_0050_beitrag),
									"",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_u1_beitrag),
                                    ReportHelper.toCurrencyFormatSeperatedCents(f_summe_u2_beitrag),

									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_st_beitrag),
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_beitrag),
		                            "",
									"",
									"",
									ReportHelper.toCurrencyFormatSeperatedCents(f_summe_u1_u2_erstattung),
                                    ReportHelper.toCurrencyFormatSeperatedCents(f_summe_zahlender_beitrag),
									FIELD_unterschrift,
									mStaticText_internalUse,
                                    Temp_FIELD_kk_betriebs_nr,
                                    Temp_FIELD_oidHealthfund,
                                    this,
                                    Temp_FIELD_kk_taxcode,ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_zusatzbeitrag),ReportHelper.toCurrencyFormatSeperatedCents(f_summe_kv_frw_zusatzbeitrag)
									);

    	socPaidBean.setZeitraum_dat_von(this.FIELD_aktual_date_from);
    	socPaidBean.setZeitraum_dat_bis(this.FIELD_aktual_date_till);
    	socPaidBean.setSumme_zahlender_beitrag(f_summe_zahlender_beitrag);

        return socPaidBean;
    }

	/**
	 * Appends rows to the detail list for one summary bean. If the employer number differs from
	 * the last row's, it first closes the previous employer with a total row. It then adds a
	 * detail row for this bean and, when mGoExit is set, a final total row.
	 */
	private void buildDetailSubReportBean(StatementOfContributionPaidBean socpPaidBean) throws BusinessDomainException{
		// The detail row shows "West" when the bean's Ost marker is empty and "Ost" otherwise.
		String rk = StringMapper.isNullString(socpPaidBean.getF_rechtskreis_o()) ? "West" : "Ost";
		String pageChange = "";
		String summe_zahlender_beitrag = "0,00";
		BigDecimal summe_zahlender_beitrag_BD = BigDecimal.ZERO;
		String krk_blz = "";
		String krk_konto = "";
		String krk_bank_bez = "";
		String krk_zahlungsart = "";
		// The very first row of the run always starts on pageChange_1.
		if(!mSOCPaidDetailSubReportCollection.isEmpty()){
			SOCPaidHealthFundsSubReportBean SOCPaidDeatilSubReportBeanTemp = mSOCPaidDetailSubReportCollection.get(mSOCPaidDetailSubReportCollection.size()-1);

			pageChange = SOCPaidDeatilSubReportBeanTemp.getFpageChange();
			String arbeitgeberTemp = SOCPaidDeatilSubReportBeanTemp.getFbetriebsbeitragsnrAG();
			String arbeitgeber = socpPaidBean.getF_betrieb_beitrag_nr_ag();
			// employer changed: close the previous employer's block with its total
			if(!StringMapper.equal(arbeitgeber, arbeitgeberTemp)){
				// Example: rows of 100 and 50 for employer A, followed by a bean for employer B.
				// A's total row shows 150, then the running sum resets to 0 before B's amount is
				// added.
				summe_zahlender_beitrag = ReportHelper.toCurrencyFormatIfNullString(detailSubreportBean_summe_zahlender_beitrag);
				summe_zahlender_beitrag_BD = detailSubreportBean_summe_zahlender_beitrag;
				mSOCPaidDetailSubReportCollection.add(new SOCPaidHealthFundsSubReportBean("Beitragslisten", socpPaidBean.getF_internaluse(), mUser, mVersion,
						"", pageChange, "Arbeitgeber", "", "", "",
						arbeitgeberTemp, "", "", "", "", "", "", "",
						summe_zahlender_beitrag, "Summe zu zahlende Beiträge", mForValidDate, mPCompany, "", "", "", "", "", mAPCHFTP.getPersonalAccount(), summe_zahlender_beitrag_BD, ""));
				// pageChange alternates between pageChange_1 and pageChange_2 at each employer
				// change, giving each employer its own page marker.
				pageChange = pageChange.equals("pageChange_1")?"pageChange_2":"pageChange_1";
				detailSubreportBean_summe_zahlender_beitrag = BigDecimal.ZERO;
			}
		}else{
			pageChange = "pageChange_1";
		}
		// The current bean's amount is added after the possible reset, so it always counts toward
		// its own employer's total.
		detailSubreportBean_summe_zahlender_beitrag = detailSubreportBean_summe_zahlender_beitrag.add(socpPaidBean.getSumme_zahlender_beitrag());
		summe_zahlender_beitrag = ReportHelper.toCurrencyFormatIfNullString(socpPaidBean.getSumme_zahlender_beitrag());
		summe_zahlender_beitrag_BD = socpPaidBean.getSumme_zahlender_beitrag();

			// Bank and payment-type columns are filled only in payment mode. Without it they stay
			// empty.
			if (mPayment) {
				krk_blz = "";
				krk_konto = "";
				krk_bank_bez = "";

				// The mode's numeric value picks the payment label. For value 0, bank details are
				// added only when the assignment has a bank.
				switch (mAPCHFTP.getModeOfPaymentOfSocialInsurance().value()) {
					case 0:

						if (mAPCHFTP.getBank() != null) {
							// The company account comes from readOidCompAccount. The transfer type
							// of that account on the effective and valid dates decides between the
							// SEPA layout and the DTAUS layout.
							CompanyAccount companyAccount = CompanyAccountPersistencyManager.getCompanyAccount(readOidCompAccount());
							TransferTypeEnum transferTypeEnum = companyAccount.getCompanyAccountTP(mForEffectiveDate, mForValidDate).getTransferType();

							// The SEPA layout also needs an IBAN on the assignment. Without one,
							// the bank code and account number layout is used even for a SEPA
							// account.
							if ((transferTypeEnum == TransferTypeEnum.TTE_SEPA) && !StringMapper.isNullString(mAPCHFTP.getIban())) {
								krk_blz = "BIC: " + mAPCHFTP.getBank().getBankTP(mForEffectiveDate, mForValidDate).getBicCode();
								krk_konto = "IBAN: " + ReportHelper.toIbanFormat(mAPCHFTP.getIban());
								krk_bank_bez = mAPCHFTP.getBank().getBankTP(mForEffectiveDate, mForValidDate).getShortDescription();
								krk_zahlungsart = "Überweisung SEPA";
							} else {
								krk_blz = "BLZ: " + mAPCHFTP.getBank().getBankTP(mForEffectiveDate, mForValidDate).getBankCodeNumber();
								krk_konto = "Konto: " + mAPCHFTP.getAccountNumber();
								krk_bank_bez = mAPCHFTP.getBank().getBankTP(mForEffectiveDate, mForValidDate).getShortDescription();
								krk_zahlungsart = "Überweisung DTAUS";
							}
						}

						break;
					case 1:
						krk_zahlungsart = "Scheck-Zahlung";
						break;
					case 2:
						krk_zahlungsart = "Bar-Zahlung";
						break;
					case 3:
						krk_zahlungsart = "Bankeinzug";
						break;
					// Any other mode value leaves the payment type empty.
					default:
						break;
				}
			}

		    // The row number is the list size plus one, taken before the add. Total rows also
		    // count toward that position.
		    mSOCPaidDetailSubReportCollection.add(new SOCPaidHealthFundsSubReportBean("Beitragslisten", socpPaidBean.getF_internaluse(), mUser, mVersion,
		    		"", pageChange, "Arbeitgeber", "", "", "",
		                socpPaidBean.getF_ag_bez(), "", Integer.toString(this.mSOCPaidDetailSubReportCollection.size()+1), socpPaidBean.getF_kk_bez(),
		    		DateMapper.toDDMMYYYYPointSeparationString(socpPaidBean.getZeitraum_dat_von()),
		    		DateMapper.toDDMMYYYYPointSeparationString(socpPaidBean.getZeitraum_dat_bis()),
		    		rk, socpPaidBean.getF_betrieb_beitrag_nr_ag(),
		    		summe_zahlender_beitrag,
		    		"",
					mForValidDate, mPCompany, socpPaidBean.getF_betriebsnr_krk(), krk_blz, krk_konto, krk_bank_bez, krk_zahlungsart,
					mAPCHFTP.getPersonalAccount(), summe_zahlender_beitrag_BD,socpPaidBean.getTaxCode()));
		// mGoExit is set by next() for the last group. The closing total already includes this
		// bean's amount, which was added above.
		if(mGoExit){
			summe_zahlender_beitrag = ReportHelper.toCurrencyFormatIfNullString(detailSubreportBean_summe_zahlender_beitrag);
			summe_zahlender_beitrag_BD = detailSubreportBean_summe_zahlender_beitrag;
			mSOCPaidDetailSubReportCollection.add(new SOCPaidHealthFundsSubReportBean("Beitragslisten", socpPaidBean.getF_internaluse(), mUser, mVersion,
					"", pageChange, "Arbeitgeber", "", "", "",
					socpPaidBean.getF_ag_bez(), "", "", "", "", "", "", "",
					summe_zahlender_beitrag, "Summe zu zahlende Beiträge", mForValidDate, mPCompany, "", "", "", "", "", mAPCHFTP.getPersonalAccount(), summe_zahlender_beitrag_BD,socpPaidBean.getTaxCode()));
		}
	}

	/**
	 * Both inputs missing, or one of them missing, gives a matching message. When both are present
	 * no message is added.
	 */
	private void addNoAuszahlungsbetragOrCompHFErrorList(AssignmentPCompanyHealthFundTP aPCHFTP, BigDecimal f_summe_zahlender_beitrag){
		String message = "";
		if(aPCHFTP == null){
			if(f_summe_zahlender_beitrag == null){
				message = "Ein Datensatz aus der Zuordnungstabbele Firmea/Krankenkasse fehlt sowie der Auszahlungsbetrag";
			}else{
				message = "Zum Auszahlungsbetrag: " + f_summe_zahlender_beitrag + "fehlt der Datensatz aus der Zuordnungstabelle Firma/Krankenkasse.";
			}
		}else if(f_summe_zahlender_beitrag == null){
				message = "Zur Beitragskontonummer: " + aPCHFTP.getNameOfHealthfund() + "fehlt der Auszahlungsbetrag.";
		}
		if(!StringMapper.isNullString(message)) noAuszahlungsbetragOrCompHFErrorList.add(message);
	}

	private void addPaymentHM() throws BusinessDomainException{
		// A payment entry is considered only in payment mode and only when at least one of these
		// four sums is not zero.
		if(
			(!BigDecimalMapper.isZero(f_summe_beitrag)
					|| !BigDecimalMapper.isZero(f_summe_kv_frw_beitrag)
					|| !BigDecimalMapper.isZero(f_summe_pv_frw_beitrag)
					|| !BigDecimalMapper.isZero(f_summe_u1_u2_erstattung)
			)
			&& mPayment
		    ){
			if(this.mAPCHFTP != null && this.f_summe_zahlender_beitrag != null){
				// Only positive amounts paid by transfer or cheque create an entry. Other modes
				// and zero or negative amounts are left out silently.
				if (BigDecimalMapper.compareTo(f_summe_zahlender_beitrag, BigDecimal.ZERO) > 0
				      && (mAPCHFTP.getModeOfPaymentOfSocialInsurance() == PaymentModeEnum.PME_UEBERWEISUNG
				           || mAPCHFTP.getModeOfPaymentOfSocialInsurance() == PaymentModeEnum.PME_SCHECK)) {

						String oidBank = "";
						if (mAPCHFTP.getModeOfPaymentOfSocialInsurance() == PaymentModeEnum.PME_UEBERWEISUNG && mAPCHFTP.getBank() != null)
							oidBank = mAPCHFTP.getBank().getObjectid();

						String oidCompAccount = readOidCompAccount();
						// A missing company account throws here. next() wraps that exception in a
						// JRException, which stops the report.
						if (StringMapper.isNullString(oidCompAccount)){
							throw PaymentExceptionMapper.makeNoCompHealthFundSVBankDomainException(mAPCHFTP.getAssignmentPCompanyHealthFund().getDomainKey());
						}

						String gfbZusatz;
                       // The suffix is empty unless the reference company number parses to
                       // 98000006. In that case it is "FKMJ" for the mMinijobZentrale description
                       // and "FKAG" otherwise. A non-numeric number makes Integer.parseInt throw
                       // NumberFormatException.
                       if (StringMapper.isNullString(this.mSOCTypeBDBean.getReferToHealthFundStdCompanyNr())) {
                          gfbZusatz = "";
                       }else if(Integer.parseInt(this.mSOCTypeBDBean.getReferToHealthFundStdCompanyNr()) == 98000006) {
                             gfbZusatz = StringMapper.equal(this.mSOCTypeBDBean.getRefereToHealthFundDescription(), mMinijobZentraleDescriptionSpace) ? "FKMJ" : "FKAG";
                        } else {
                          gfbZusatz = "";
                       }

						PaymentCompHealthFundBean paymentCompHealthFundBean =
						   new PaymentCompHealthFundBean(oidCompAccount,
	                               this.mSOCTypeBDBean.getRefereToOidHealthFund(),
	                               oidBank,
	                               this.mSOCTypeBDBean.getRefereToHealthFundDescription(),
	                               mAPCHFTP.getReasonOfSocialInsuranceDues(),
	                               Temp_FIELD_AG_beitragskontonummer,
	                               "",
	                               mAPCHFTP.getAccountNumber(),
	                               mAPCHFTP.getModeOfPaymentOfSocialInsurance(),
	                               mAPCHFTP.getSignatureAtProof(),
	                               mAPCHFTP.getTypeOfBankTransferOfSocialInsuranceDues(),
	                               mAPCHFTP.getIban(),
	                               gfbZusatz,
	                               mForValidDate,
								   this.mSOCTypeBDBean.getEmployerKey(),
								   this.mSOCTypeBDBean.getEmployerDescription(),
								   mReportValues.getPCompanyKey(this.mSOCTypeBDBean.getOidPCompany()),
								   mReportValues.getPlantKey(this.mSOCTypeBDBean.getOidPlant())
	                               );
						// key is made unique by appending the current map size
						Object[] object = new Object[2];
						// Appending the size before the put gives keys "oid 0", "oid 1" and so on.
						// Two entries for the same fund therefore never overwrite each other. The
						// array is filled after the put, and the map holds that same array, so the
						// entry is complete.
						mCompHealthFundAllPaymentHashMap.put(paymentCompHealthFundBean.getOidHealthFundRoot() + " " + mCompHealthFundAllPaymentHashMap.size(), object);

						object[0] = paymentCompHealthFundBean;
						object[1] = f_summe_zahlender_beitrag;
				}
			}else{
				// Reached when the assignment or the amount is missing. The group gets a message
				// instead of a payment entry.
				this.addNoAuszahlungsbetragOrCompHFErrorList(mAPCHFTP, f_summe_zahlender_beitrag);
			}
		}
	}

	/**
	 * Called once, after next() has used up the iterator in payment mode. Collected messages
	 * become a single domain exception that is stored through setDomainException rather than
	 * thrown. Any entries in the payment map are still handed to the healthfundsPayment bean.
	 */
	private void makePayment() throws BusinessDomainException{
		if(!noAuszahlungsbetragOrCompHFErrorList.isEmpty()){
			String[] messageArray = new String[noAuszahlungsbetragOrCompHFErrorList.size()];
			noAuszahlungsbetragOrCompHFErrorList.toArray(messageArray);
			BusinessDomainException de = PaymentExceptionMapper.makeMissingAuszahlungsbetragOrCompHF(messageArray);
			this.setDomainException(de);
	 	}
		if(!this.mCompHealthFundAllPaymentHashMap.isEmpty()){
		 	HealthfundsPayment healthfundsPayment = UtilitiesManager.getBean("healthfundsPayment", HealthfundsPayment.class);

			healthfundsPayment.setForValidDate(mForValidDate);
			healthfundsPayment.setOidPCompany(mPCompanyForSettings.getObjectid());
			healthfundsPayment.setName(mNameForPayment);
			healthfundsPayment.setCompHealthFundAllPaymentHashMap(mCompHealthFundAllPaymentHashMap);

			// startWorking runs only after the date, company, name and payment map are set on the
			// bean.
			healthfundsPayment.startWorking();
		}
	}

	/**
	 * Prefers the assignment's own social-insurance account, unless it is missing or this is a
	 * consolidation run. Otherwise it scans the company's accounts and keeps the last one marked
	 * as standard. It returns "" when nothing matches.
	 */
	private String readOidCompAccount(){
		String tmpOidCompAccount = "";
		CompanyAccount companySVAccount = null;
		companySVAccount = mAPCHFTP.getCompanyAccountForSocialInsuranceAndKVdRDues();
		if(companySVAccount != null && !mIsConsolidation){
	    	tmpOidCompAccount = companySVAccount.getObjectid();
	    }else{
			CompanyAccountTP[] companyAccountTPArray = CompanyAccount.getCompanyAccounts(mPCompanyForSettings, mForEffectiveDate, mForValidDate);
			for (int i = 0; i < companyAccountTPArray.length; i++) {
				if(companyAccountTPArray[i].getStandardAccount()){
					tmpOidCompAccount = companyAccountTPArray[i].getCompanyAccount().getObjectid();
				}
			}
	   }
	   return tmpOidCompAccount;
	}

        @Override
        protected void resetComponents(){
                super.resetComponents();
            mStatementOfContributionPaidCollection.clear();
            mStatementOfContributionPaidInsignificantEmploymentCollection.clear();
        }

    @Override
    public boolean next() throws JRException {
        try {
            resetComponents();
                // Each pass moves the prefetched bean into the current slot and fetches the one
                // after it. That lookahead lets isChangeInTypeBeans detect the end of a group.
                while (getHasNext()) {
    			this.mSOCTypeBDBean = this.mSOCTypeBDBeanNext;
           			mSOCTypeBDBeanNext = null;
           			if (this.mStatementOfContributionTypeBDBeanIt.hasNext())
    				this.mSOCTypeBDBeanNext = this.mStatementOfContributionTypeBDBeanIt.next();
           			boolean leaveNext = isChangeInTypeBeans();
    			// At a group boundary, the current bean's fields and sums are added first, then
    			// the summary and payment entry are built. next() returns true, which gives the
    			// report exactly one record per group.
    			if (leaveNext) {
                           this.setHeaderFields();
                           this.setFiledsFromBeanFieldsInReportLists();
                           this.steuerungAddSummFields();
                           this.buildSummCollection();
            this.addPaymentHM();
    				// No bean follows, so this is the last record. mGoExit lets getFieldValue
    				// close the detail list and return it.
    				if (this.mSOCTypeBDBeanNext == null)
                               mGoExit = true;
                           return true;
                        }
                        // Within a group, the bean's values are only added to the running fields
                        // and sums, and the loop continues.
                        this.setFiledsFromBeanFieldsInReportLists();
                        this.steuerungAddSummFields();
    		}
    		// Once the loop ends there are no more records, so the payments collected for all
    		// groups are started here.
    		if(mPayment){
    			makePayment();
    		}
            return false;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JRException(e);
        }
    }

	@Override
    public Object getFieldValue(JRField field) throws JRException {
      Object value = null;
      String fieldName = field.getName();

	  try {
		  if(fieldName.equals("subreprt_statement_of_contribution_paid_bean")){
			value = this.mStatementOfContributionPaidCollection;
			if(!this.mStatementOfContributionPaidCollection.isEmpty())
				this.buildDetailSubReportBean(this.mStatementOfContributionPaidCollection.get(0));
		  }
		  if(fieldName.equals("subreprt_statement_of_contribution_paid_ins_emp_bean")){
			  	value = this.mStatementOfContributionPaidInsignificantEmploymentCollection;
			  	if(!this.mStatementOfContributionPaidInsignificantEmploymentCollection.isEmpty())
					this.buildDetailSubReportBean(this.mStatementOfContributionPaidInsignificantEmploymentCollection.get(0));
		  }

		if(mGoExit){
			// The detail field gets its list only for the last record. For earlier records it
			// returns null.
			if(fieldName.equals("subreprt_soc_paid_detail_bean")) value = this.mSOCPaidDetailSubReportCollection;
		}
	} catch (RuntimeException e) {
            throw e;
	} catch (Exception e) {
 	    throw new JRException(e);
	}
        return value;
    }

    // spreads the digits of a day, month or year over the form's character boxes
    private String toStringPartDate(int number){
    	// Example: 7 gives "0   7", and 12 gives "1   2". A four-digit year such as 1234 gives "1
    	// 2   3    4". The last branch reads exactly four characters, so it expects four-digit
    	// years.
    	String tempZero = "0   ";
    	String temp = Integer.toString(number);
    	if(number < 10){
    		temp = tempZero + temp;
    	}else if(number <= 31){
    		temp = temp.substring(0,1)+"   "+temp.substring(1,2);
    	}else{
    		temp = temp.substring(0,1)+"    "+temp.substring(1,2)+"   "+temp.substring(2,3)+"    "+temp.substring(3,4);
    	}
    	return temp;
    }

}

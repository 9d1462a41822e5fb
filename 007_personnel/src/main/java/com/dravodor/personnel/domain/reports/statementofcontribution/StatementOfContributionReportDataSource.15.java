package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource,IPCompanyDataSource {

    private static IPlantPersistencyManager pm =  (IPlantPersistencyManager)UtilitiesManager.getBean("plantPersistencyManager",IPlantPersistencyManager.class);

    protected boolean mGoExit                       = false;

    protected String Temp_FIELD_kk_bezeichnung      = "";
    protected String Temp_FIELD_AG_beitragskontonummer = "";
    protected String Temp_FIELD_AG_Key              = "";
    protected String Temp_FIELD_rk_header           = "";
    protected String Temp_FIELD_AG_bezeichnung      = "";

    protected BigDecimal f_summe_kv_1000_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_2000_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_6000_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0100_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0200_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0300_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0400_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0500_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0600_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0010_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0020_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0050_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_0001_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_beitrag         = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_beitrag         = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_beitrag     = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_frw_beitrag     = BigDecimal.ZERO;
    protected BigDecimal f_summe_st_beitrag         = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag            = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_erstattung      = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_erstattung      = BigDecimal.ZERO;

    protected BigDecimal f_summe_kv_1000_SAG_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_SAG_beitrag    = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_SAG_beitrag     = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_zusatzbeitrag        = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_zusatzbeitrag    = BigDecimal.ZERO;

    protected BigDecimal f_summe_beitrag_bsvm       = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag_bivm       = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag_sv_diff    = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag_bs         = BigDecimal.ZERO;
    protected String mStaticText_internalUse   = "";

    protected String mVersion;
    protected String mUser                     = "";
    protected PCompany mPCompany;

    protected Date mForValidDate;
    protected Date mListFirstDate;
    protected Date mListEndDate;

    private final Map<String,AssignmentPCompanyHealthFund> mCompHealthfundMap = new HashMap<>();
    private final Map<String,AssignmentPCompanyHealthFundTP> mCompHealthfundTPMap = new HashMap<>();

    private final List<SOCHealthFundsSubReportBean> mSOCHealthFundsSubReportCollection = new LinkedList<>();
    private BigDecimal mSOCHealthFundsSummeBSVMBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBIVMBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBSBIDifferenzBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBSAktuellBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeGesamtBeitrag = BigDecimal.ZERO;
    protected ReportValues mReportValues;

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
}

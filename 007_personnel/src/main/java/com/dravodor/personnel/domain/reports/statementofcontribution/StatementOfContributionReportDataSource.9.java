package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;

import java.math.BigDecimal;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {
	
	//-------------------------- Summe(BIVM)------------------------------------
    protected BigDecimal f_summe_kv_1000_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_2000_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_6000_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0100_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0200_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0300_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0400_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0500_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0600_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0010_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0020_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0050_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_0001_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_frw_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_st_entgelt_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_entgelt_bivm = BigDecimal.ZERO;
	
    protected BigDecimal f_summe_kv_1000_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_2000_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_6000_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0100_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0200_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0300_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0400_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0500_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0600_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0010_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0020_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0050_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_0001_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_frw_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_st_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_erstattung_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_erstattung_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag_bivm = BigDecimal.ZERO;
    
    
    protected BigDecimal f_summe_kv_1000_SAG_beitrag_bivm= BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_SAG_beitrag_bivm = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_SAG_beitrag_bivm= BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_zusatzbeitrag_bivm= BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_zusatzbeitrag_bivm= BigDecimal.ZERO;
    
    protected StatementOfContributionTypeBDBean mSOCTypeBDBean = null;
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
    
    
	
	
}

package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource
{
	protected boolean FIELD_kk_unterschrift = false;
	protected String Temp_FIELD_kk_bezeichnung = "";
	protected String Temp_FIELD_oidHealthfund = "";
	protected String Temp_FIELD_kk_taxcode = "";
	protected String Temp_FIELD_kk_str_nr = "";
	protected String Temp_FIELD_kk_plz_ort = "";
	protected String Temp_FIELD_kk_betriebs_nr = "";

	protected BigDecimal f_summe_kv_zusatzbeitrag = BigDecimal.ZERO;
	protected BigDecimal f_summe_kv_frw_zusatzbeitrag = BigDecimal.ZERO;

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

	protected BigDecimal f_summe_kv_1000_beitrag_bs = BigDecimal.ZERO;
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

	protected Date mForEffectiveDate;
	protected Date mForValidDate;
	protected AssignmentPCompanyHealthFundTP mAPCHFTP;
	protected StatementOfContributionTypeBDBean mSOCTypeBDBean;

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

}

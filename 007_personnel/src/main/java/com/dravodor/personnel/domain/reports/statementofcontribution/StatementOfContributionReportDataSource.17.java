package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource
{
    protected boolean FIELD_kk_unterschrift = false;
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
    protected String Temp_FIELD_AG_beitragskontonummer = "";
    protected String Temp_FIELD_AG_Key = "";
    protected String Temp_FIELD_firma_steuernummer = "";
    protected String Temp_FIELD_rk_header = "";
    protected String Temp_FIELD_summe_beitrag = "";
    protected String Temp_FIELD_AG_bezeichnung = "";
    protected String mAG_Betriebsnummer = "";
    protected String Temp_FIELD_AG_steuernummer = "";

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
}

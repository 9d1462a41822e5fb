package com.dravodor.personnel.domain.reports.wageaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTP;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.UVRiskPeriod;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.personnel.domain.deuv.mapper.ReasonOfDeliveryStringMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.global.community.CommunityTP;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroupTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.framework.DateComparator;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.deuv.deuvaccount.DeuvaccountContainer;
import com.dravodor.personnel.persistency.employee.cfofentryall.CfofentryallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemcomall.CfofsystemcomallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsiall.CfofsystemsiallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.CfofsystemsibContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.parttimemodelall.ParttimemodelallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Jasper data source for the wage account report of one employee. getData fills the scalar FIELD_
 * values and the FIELD_...DATAS collections that feed the report's sub-lists. Fields not reached
 * by a branch keep their previous value or stay null.
 */
public class WageAccountReportDataSource implements JRDataSource {
    private static Date MAX_DATE = VDate.getDateMax();
    private MasterallContainer mMasterallContainer;
    private String FIELD_AG_NAME, FIELD_BETRIEBSSTAETTE, FIELD_PERSONAL_NR, FIELD_AN_NAME, FIELD_AN_VORNAME;
    private String FIELD_GEBURTSDATUM, FIELD_VERSICH_NR, FIELD_AN_TITEL, FIELD_AN_STRASSE, FIELD_AN_ORT, FIELD_AN_ANREDE;
    private String FIELD_AN_WOHNHAFT, FIELD_MITARBEITERKREIS;
    private String FIELD_NAMENSZUSATZ, FIELD_VORSATZWORT, FIELD_GEBURTSORT, FIELD_FAMILIENSTAND, FIELD_AN_HAUSNUMMER;
    private String FIELD_GEBURTSNAME, FIELD_LAENDERKENNZEICHEN, FIELD_AN_PLZ;
    private String FIELD_GEBURTS_VORSATZWORT, FIELD_GEBURTS_NAMENSZUSATZ, FIELD_GESCHLECHT;
    private String FIELD_SV_AUSWEIS;
    private String FIELD_TEXT_TS_1, FIELD_TEXT_TS_2, FIELD_TEXT_TS_3, FIELD_TEXT_TS_4, FIELD_TEXT_TS_5, FIELD_WERT_TS_1, FIELD_WERT_TS_2, FIELD_WERT_TS_3, FIELD_WERT_TS_4, FIELD_WERT_TS_5;
    private String FIELD_STAATSANGEHOERIGKEIT, FIELD_BESCHAEFTIGUNGSORT, FIELD_BUNDESLAND, FIELD_EU_VERSICH_NR, FIELD_EU_GEBURTSLAND;
    private String FIELD_FINANZAMTS_NR, FIELD_FINANZAMTS_BEZ, FIELD_AGS, FIELD_GEMEINDE;
    private String FIELD_DBA_FINANZAMTS_NR, FIELD_DBA_FINANZAMTS_BEZ, FIELD_DBA_DATUM_DER_BESCHEINIGUNG, FIELD_DBA_GILT_VOM, FIELD_DBA_GILT_BIS;
    private String FIELD_JOURNALISIERT_BIS;

    private String FIELD_ETIN;
    private String FIELD_STEUERID;
    private Collection<WageAccountPersonnelNumberBean> FIELD_PERSONNELNUMBERDATAS;
    private Collection<WageAccountNewCalculationBean> FIELD_NEWCALCULATIONDATAS;
    private Collection<WageAccountCFofEntryBean> FIELD_CFOFENTRYDATAS;
    private Collection<WageAccountCFofSystemSIBean> FIELD_CFOFSYSTEMSIDATAS;
    private Collection<WageAccountCFofSystemSIBBean> FIELD_CFOFSYSTEMSIBDATAS;
    private Collection<WageAccountCFofSystemCOMBean> FIELD_CFOFSYSTEMCOMDATAS;
    private Collection<WageAccountEntryBean> FIELD_ENTRYDATAS;
    private Collection<WageAccountAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
    private Collection<WageAccountDEUEVBean> FIELD_DEUEVDATAS;
    private Collection<WageAccountAgePartTimeBean> FIELD_AGEPARTTIMEDATAS;
    private Boolean FIELD_DBA=Boolean.FALSE;

    private String FIELD_BETRIEBSNR_KRK, FIELD_NAME_KRK;

    private final Date mForValidDate;
    private Date mBeginOfEmployment, mEndOfEmployment, mJournalizeduntil;
    private final Language mLanguage;
    private final String mOidPCompany;
    private boolean mReturnCalculation = false;
    private final boolean mInternalUse;
    private EmployerBean mEmployerBean;
    private int mPersonnelNumber;

    /**
     * Loads everything for one employee. pForValidDate is the key date used for every master-data
     * lookup. pValidFromDate and pValidUntilDate bound the reporting window and are narrowed in
     * place as the employment and journal data are read. The order of steps matters: the employer
     * bean must exist before plant or company texts are read, and the window must be narrowed
     * before the list queries use it.
     */
    @SuppressWarnings("unused")
    private void getData(Date pForValidDate, Date pValidFromDate, Date pValidUntilDate, String pOidEmployee)
            throws BusinessDomainException {

        // Separate upper bound for the DEÜV account query. It starts equal to the window end but
        // is not narrowed with it. It may be widened to MAX_DATE below.
        Date lValidUntilForDeuv = pValidUntilDate;

        HashMap<Date, Date[]> lReturnCalculationHashMap = new HashMap<Date, Date[]>();

        //collection
        Collection<WageAccountPersonnelNumberBean> lPersonnelnumberDatas = new ArrayList<WageAccountPersonnelNumberBean>();
        Collection<WageAccountNewCalculationBean> lNewCalculationDatas = new ArrayList<WageAccountNewCalculationBean>();
        Collection<WageAccountCFofEntryBean> lCFofEntryDatas = new ArrayList<WageAccountCFofEntryBean>();
        Collection<WageAccountCFofSystemSIBean> lCFofSystemSIDatas = new ArrayList<WageAccountCFofSystemSIBean>();
        Collection<WageAccountCFofSystemSIBBean> lCFofSystemSIBDatas = new ArrayList<WageAccountCFofSystemSIBBean>();
        Collection<WageAccountCFofSystemCOMBean> lCFofSystemCOMDatas = new ArrayList<WageAccountCFofSystemCOMBean>();
        Collection<WageAccountEntryBean> lEntryDatas = new ArrayList<WageAccountEntryBean>();
        Collection<WageAccountAbsenttimeBean> lAbsenttimeDatas = new ArrayList<WageAccountAbsenttimeBean>();
        Collection<WageAccountDEUEVBean> lDEUEVDatas = new ArrayList<WageAccountDEUEVBean>();
        Collection<WageAccountAgePartTimeBean> lAgePartTimeDatas = new ArrayList<WageAccountAgePartTimeBean>();


        EmploymentContainer employmentContainer = getEmployment(pForValidDate, pValidUntilDate, pOidEmployee);

        // The employer bean is loaded before any plant or company text is read. It needs the plant
        // oid from the employment, which is empty when no employment is found.
        mEmployerBean = (EmployerBean)UtilitiesManager.getBean("employerBean", EmployerBean.class);
        mEmployerBean.setOidPCompany(mOidPCompany);

        mEmployerBean.setEffectiveDate(pForValidDate);
        mEmployerBean.setValidDate(pValidUntilDate);
        mEmployerBean.setOidEmployee(pOidEmployee);
        // An empty plant oid makes the bean resolve company-level data only.
        mEmployerBean.setOidPlant(employmentContainer != null ? employmentContainer.oidplant : "");

        mEmployerBean.createEmployerBean();

        if (employmentContainer != null) {

            // If the withdrawal date lies inside the window, the DEÜV query is opened up to
            // MAX_DATE. Reports sent after leaving then still appear, while the other lists stay
            // limited to the window.
            if (PDateHelper.between(employmentContainer.dateofwithdrawal, pValidFromDate, pValidUntilDate)) lValidUntilForDeuv = MAX_DATE;

            //Betriebsstätte
            if (!StringMapper.isNullString(employmentContainer.oidplant)) {
                FIELD_BETRIEBSSTAETTE = mEmployerBean.getPlantCode() + " " + mEmployerBean.getPlantShortDescription();
                FIELD_BESCHAEFTIGUNGSORT = mEmployerBean.getPlantCity();
            }
            else {
                FIELD_BETRIEBSSTAETTE = "";
                FIELD_BESCHAEFTIGUNGSORT = "";
            }

            //Mitarbeiterkreis
            if (!StringMapper.isNullString(employmentContainer.oidemployeecircle)) {
                DesignationTP employeeCircle = getEmployeeCircle(employmentContainer.oidemployeecircle, pForValidDate, pValidUntilDate);
                FIELD_MITARBEITERKREIS = employeeCircle.getDesignation().getDesignation() + " " + employeeCircle.getShortDescription();
            }
            else {
                FIELD_MITARBEITERKREIS = "";
            }


            mBeginOfEmployment = getDateOfEntry(pForValidDate, pValidUntilDate, pOidEmployee);

            // If there is no withdrawal, employment is treated as running to the window end.
            if (employmentContainer.dateofwithdrawal == null) mEndOfEmployment = pValidUntilDate;
            else mEndOfEmployment = employmentContainer.dateofwithdrawal;

            // The window starts at the date of entry when that date lies inside the window.
            // Example: window 01.01.2012–31.12.2012 with entry 15.04.2012 starts at 15.04.2012. An
            // entry before the window leaves the start unchanged.
            pValidFromDate = (DateHelper.between(mBeginOfEmployment, pValidFromDate, pValidUntilDate)) ? mBeginOfEmployment : pValidFromDate;

            // The window end is only clamped to the end of employment when employment ends after 1
            // January of the reporting year. Example: withdrawal 30.06.2012 in a 2012 window gives
            // 30.06.2012. A withdrawal in 2011 leaves the end unchanged.
            if (DateHelper.after(mEndOfEmployment, DateHelper.getFirstDayOfYear(pValidUntilDate))) {
                pValidUntilDate = DateHelper.min(pValidUntilDate, mEndOfEmployment);
            }

            // The federal state comes from the plant if one is set, otherwise from the company. It
            // may be overwritten later by the tax data.
            FIELD_BUNDESLAND = (!StringMapper.isNullString(employmentContainer.oidplant)) ? mEmployerBean.getPlantFederalstateLongdescription() + " / " + mEmployerBean.getPlantLawareaLong() :
                               mEmployerBean.getCompanyFederalstateLongdescription() + " / " + mEmployerBean.getCompanyLawareaLong();
        }


        mMasterallContainer = getMasterall(pForValidDate, pValidUntilDate, pOidEmployee);

        if (mMasterallContainer != null) {

            //journalisiert bis
            mJournalizeduntil = mMasterallContainer.journalizeduntil;
            FIELD_JOURNALISIERT_BIS = DateMapper.toString(mLanguage, mJournalizeduntil);
            // For internal use the journal limit is replaced by 31.12 of the reporting year. The
            // date shown in FIELD_JOURNALISIERT_BIS still comes from the container, because it was
            // formatted above.
            if (mInternalUse) {
                mJournalizeduntil = DateHelper.getLastDayOfYear(pValidUntilDate);
            }
            // Cuts the window at the journalized-until date, but only if employment began on or
            // before it. Example: journal limit 31.05.2012 with window end 31.12.2012 gives
            // 31.05.2012. A journal limit on or before 01.01.2012 collapses the end to 01.01.2012.
            if (DateHelper.beforeOrEqual(mBeginOfEmployment, mJournalizeduntil)) {
                if (DateHelper.before(DateHelper.getFirstDayOfYear(pValidUntilDate), mJournalizeduntil))
                    pValidUntilDate = DateHelper.min(pValidUntilDate, mJournalizeduntil);
                else
                    pValidUntilDate = DateHelper.getFirstDayOfYear(pValidUntilDate);
            }


            //Stammdaten
            if (!StringMapper.isNullString(mMasterallContainer.oidpcompany)) {
                FIELD_AG_NAME = mEmployerBean.getCompanyCode() + " / " + mEmployerBean.getCompanyShortDescription();
                //falls in BS kein Ort eingetragen ist in AG-Ort eintragen
                if (StringMapper.isNullString(FIELD_BESCHAEFTIGUNGSORT))
                    FIELD_BESCHAEFTIGUNGSORT = mEmployerBean.getCompanyCity();

            }
            else {
                FIELD_AG_NAME = "";
            }
            FIELD_PERSONAL_NR = Integer.toString(mMasterallContainer.personnelnumber);
            mPersonnelNumber = mMasterallContainer.personnelnumber;

            FIELD_GEBURTSDATUM = DateMapper.toString(mLanguage, mMasterallContainer.dateofbirth);
            FIELD_AN_NAME = mMasterallContainer.surname;
            FIELD_AN_VORNAME = mMasterallContainer.firstname;
            FIELD_AN_TITEL = mMasterallContainer.title;
            FIELD_AN_STRASSE = mMasterallContainer.street;
            // Covers the case with no employment row, where FIELD_BUNDESLAND was never set.
            if (FIELD_BUNDESLAND == null) {
                FIELD_BUNDESLAND = mEmployerBean.getCompanyFederalstateLongdescription();
                FIELD_BUNDESLAND = FIELD_BUNDESLAND + " / " + mEmployerBean.getCompanyLawareaLong();
            }
            FIELD_AN_ORT = mMasterallContainer.domicile;
            FIELD_AN_ANREDE = mMasterallContainer.formofaddress;
            FIELD_ETIN = mMasterallContainer.etinnumber;
            FIELD_NAMENSZUSATZ = mMasterallContainer.nameprefix;
            FIELD_VORSATZWORT = mMasterallContainer.nameaffix;
            // Only 0 counts as single. Every other value prints "verheiratet".
            FIELD_FAMILIENSTAND = mMasterallContainer.civilstatus == 0 ? "ledig" : "verheiratet";
            FIELD_AN_HAUSNUMMER = mMasterallContainer.streetnumber;
            FIELD_AN_PLZ = mMasterallContainer.postalcode;
            FIELD_AN_WOHNHAFT = mMasterallContainer.addressaddendum;
            FIELD_LAENDERKENNZEICHEN = StringMapper.isNullString(mMasterallContainer.oidstate)
                    ? "" : getStateTP(mMasterallContainer.oidstate, pForValidDate, pValidUntilDate).getStateTag();
            FIELD_GESCHLECHT = SexEnumMapper.toLongString(SexEnumMapper.toSexEnum(mMasterallContainer.sex));
        }

        //Sozialversicherungsdaten
        InsuranceContainer lInsuranceContainer = getInsurance(pForValidDate, pValidUntilDate, pOidEmployee);

        if (lInsuranceContainer != null) {
            FIELD_VERSICH_NR = lInsuranceContainer.insuranceno;
            FIELD_GEBURTS_VORSATZWORT = lInsuranceContainer.nameaffixatbirth;
            FIELD_GEBURTS_NAMENSZUSATZ = lInsuranceContainer.nameprefixatbirth;
            FIELD_GEBURTSNAME = lInsuranceContainer.nameatbirth;
            FIELD_GEBURTSORT = lInsuranceContainer.placeofbirth;
            FIELD_EU_VERSICH_NR = lInsuranceContainer.euinsuranceno;
            FIELD_EU_GEBURTSLAND = "";
            FIELD_STAATSANGEHOERIGKEIT = "";

            if (!StringMapper.isNullString(lInsuranceContainer.oidhealthfund)) {
                HealthFundTP healthFundTP = HealthFundPersistencyManager.getHealthFund(lInsuranceContainer.oidhealthfund).getHealthFundTP(pForValidDate, pValidUntilDate);
                FIELD_BETRIEBSNR_KRK = healthFundTP.getStandardCompanyNumber();
                FIELD_NAME_KRK = healthFundTP.getShortDescription();
            }
            else {
                FIELD_BETRIEBSNR_KRK = "";
                FIELD_NAME_KRK = "";
            }

            if (!StringMapper.isNullString(lInsuranceContainer.oideustateofbirth)) {
                StateTP stateTP = getStateTP(lInsuranceContainer.oideustateofbirth, pForValidDate, pValidUntilDate);
                FIELD_EU_GEBURTSLAND = stateTP.getState().getState() + " " + stateTP.getLongDescription();
            }
            if (!StringMapper.isNullString(lInsuranceContainer.oidnationality)) {
                StateTP stateTP = getStateTP(lInsuranceContainer.oidnationality, pForValidDate, pValidUntilDate);
                FIELD_STAATSANGEHOERIGKEIT = stateTP.getState().getState() + " " + stateTP.getNationality();
            }

            if (lInsuranceContainer.siidcard)
                FIELD_SV_AUSWEIS = "Ja / " + DateMapper.toString(mLanguage, lInsuranceContainer.registrsiidcard);
            else
                FIELD_SV_AUSWEIS = "Nein";

            // Key dates before the VDate built from 2011, 11, 1 use the old activity key:
            // occupation group, activity, position, education. Later dates use the long occupation
            // key, school leaving, vocational qualification, agency work and contract form. Both
            // variants fill the same five TEXT/WERT slots.
            if (DateHelper.before(mForValidDate, new VDate(2011, 11, 1).getDate())) {
                if (!StringMapper.isNullString(lInsuranceContainer.oidoccupationgroup)) {
                    OccupationGroupTP lOccupationGroupTP = getOccupationGroupTP(lInsuranceContainer.oidoccupationgroup, pForValidDate, pValidUntilDate);
                    FIELD_TEXT_TS_1 = "Berufsgruppe";
                    FIELD_WERT_TS_1 = lOccupationGroupTP.getOccupationGroup().getAKey();
                    // Value 1 selects the male description. Any other value, including unknown,
                    // selects the female description.
                    if (mMasterallContainer.sex == 1)
                        FIELD_WERT_TS_1 = FIELD_WERT_TS_1 + " " + lOccupationGroupTP.getMaleLongDescription();
                    else
                        FIELD_WERT_TS_1 = FIELD_WERT_TS_1 + " " + lOccupationGroupTP.getFemaleLongDescription();
                }

                if (!StringMapper.isNullString(lInsuranceContainer.oidoccupation)) {
                    OccupationTP lOccupationTP = getOccupationTP(lInsuranceContainer.oidoccupation, pForValidDate, pValidUntilDate);
                    FIELD_TEXT_TS_2 = "Tätigkeit";
                    FIELD_WERT_TS_2 = lOccupationTP.getOccupation().getAKey();
                    if (mMasterallContainer.sex == 1)
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " " + lOccupationTP.getMaleLongDescription();
                    else
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " " + lOccupationTP.getFemaleLongDescription();
                }

                FIELD_TEXT_TS_3 = "Stellung im Beruf";
                FIELD_WERT_TS_3 = Integer.toString(lInsuranceContainer.positionofjob);
                // Unlisted codes print just the number without a text.
                switch (lInsuranceContainer.positionofjob) {
                    case 0:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Auszubildender";
                        break;
                    case 1:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Arbeiter";
                        break;
                    case 2:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Facharbeiter";
                        break;
                    case 3:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Meister";
                        break;
                    case 4:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Angestellter";
                        break;
                    case 5:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Jugendhilfe";
                        break;
                    case 6:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Rehabilitation";
                        break;
                    case 7:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Heimarbeiter";
                        break;
                    case 8:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " unter 18 Wochenstunden";
                        break;
                    case 9:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Teilzeit über 18 WoStd";
                        break;
                }

                FIELD_TEXT_TS_4 = "Ausbildung";
                FIELD_WERT_TS_4 = Integer.toString(lInsuranceContainer.education);
                switch (lInsuranceContainer.education) {
                    case 1:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " ohne Berufsausbildung";
                        break;
                    case 2:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " mit Berufsausbildung";
                        break;
                    case 3:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Abitur ohne Berufsausb.";
                        break;
                    case 4:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Abitur mit Berufsausb.";
                        break;
                    case 5:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Fachhochschule";
                        break;
                    case 6:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Hochschule / Uni.";
                        break;
                    case 7:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Ausbildung unbekannt";
                        break;
                }

                FIELD_TEXT_TS_5 = "";
                FIELD_WERT_TS_5 = "";
            }
            else {
                if (!StringMapper.isNullString(lInsuranceContainer.oidoccupationlong)) {
                    OccupationLongTP lOccupationLongTP = getOccupationLongTP(lInsuranceContainer.oidoccupationlong, pForValidDate, pValidUntilDate);
                    FIELD_TEXT_TS_1 = "ausgeübte Tätigkeit";
                    FIELD_WERT_TS_1 = lOccupationLongTP.getOccupationLong().getOccupationKey();
                    FIELD_WERT_TS_1 = FIELD_WERT_TS_1 + " " + lOccupationLongTP.getLongDescription();
                }

                FIELD_TEXT_TS_2 = "Schulabschluss";
                FIELD_WERT_TS_2 = Integer.toString(lInsuranceContainer.schoolleaving);
                switch (lInsuranceContainer.schoolleaving) {
                    case 1:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " ohne Schulabschluss";
                        break;
                    case 2:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Haupt-/Volksschulabschluss";
                        break;
                    case 3:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Mittlere Reife oder gleichwertiger Abschluss";
                        break;
                    case 4:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Abitur/Fachabitur";
                        break;
                    case 9:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Abschluss unbekannt";
                        break;
                }

                FIELD_TEXT_TS_3 = "Ausbildungsabschluss";
                FIELD_WERT_TS_3 = Integer.toString(lInsuranceContainer.profeducation);
                switch (lInsuranceContainer.profeducation) {
                    case 1:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Ohne beruflichen Ausbildungsabschluss";
                        break;
                    case 2:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Abschluss einer anerkannten Berufsausbildung";
                        break;
                    case 3:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Meister/Techniker oder gleichwertiger Fachschulabschluss";
                        break;
                    case 4:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Bachelor";
                        break;
                    case 5:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Diplom/Magister/Master/Staatsexamen";
                        break;
                    case 6:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Promotion";
                        break;
                    case 9:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Abschluss unbekannt";
                        break;
                }

                FIELD_TEXT_TS_4 = "Arbeitnehmerüberlassung";
                // Only 2 prints "Ja". Every other value prints "1 Nein".
                FIELD_WERT_TS_4 = lInsuranceContainer.manpowerprovision == 2 ? "2 Ja" : "1 Nein";

                FIELD_TEXT_TS_5 = "Vertragsform";
                FIELD_WERT_TS_5 = Integer.toString(lInsuranceContainer.typeofcontract);
                switch (lInsuranceContainer.typeofcontract) {
                    case 1:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Vollzeit - unbefristet";
                        break;
                    case 2:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Teilzeit - unbefristet";
                        break;
                    case 3:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Vollzeit - befristet";
                        break;
                    case 4:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Teilzeit - befristet";
                        break;

                }
            }

        }

        //Lohnsteuerdaten
        TaxContainer lTaxContainer = getTax(pForValidDate, pValidUntilDate, pOidEmployee);
        if (lTaxContainer != null) {

            if (!StringMapper.isNullString(lTaxContainer.oidtaxoffice)) {
                TaxOfficeTP lTaxOfficeTP = getTaxOfficeTP(lTaxContainer.oidtaxoffice, pForValidDate, pValidUntilDate);
                FIELD_FINANZAMTS_NR = lTaxOfficeTP.getTaxOffice().getTaxOffice();
                FIELD_FINANZAMTS_BEZ = lTaxOfficeTP.getLongDescription();
            }
            else {
                FIELD_FINANZAMTS_NR = "";
                FIELD_FINANZAMTS_BEZ = "";
            }
            // A federal state stored in the tax data overrides the one from plant or company.
            if (!StringMapper.isNullString(lTaxContainer.oidfederalstate)) {
                FederalStateTP lFederalstateTP = getFederalStateTP(lTaxContainer.oidfederalstate, pForValidDate, pValidUntilDate);
                FIELD_BUNDESLAND =
                lFederalstateTP.getLongDescription() + " / " + lFederalstateTP.getLawArea();
            }
            if (!StringMapper.isNullString(lTaxContainer.oidcommunity)) {
                CommunityTP lCommunityTP = getCommunityTP(lTaxContainer.oidcommunity, pForValidDate, pValidUntilDate);
                FIELD_AGS = lCommunityTP.getCommunity().getGeneralCommunityKey();
                FIELD_GEMEINDE = lCommunityTP.getLongDescription();
            }
            else {
                FIELD_AGS = "";
                FIELD_GEMEINDE = "";
            }
            // FIELD_DBA is true only when a separate tax office is stored for the exemption. The
            // three exemption dates are formatted either way.
            if (!StringMapper.isNullString(lTaxContainer.oidtaxofdbawouttax)) {
                TaxOfficeTP lTaxOfficeTP = getTaxOfficeTP(lTaxContainer.oidtaxofdbawouttax, pForValidDate, pValidUntilDate);
                FIELD_DBA_FINANZAMTS_NR = lTaxOfficeTP.getTaxOffice().getTaxOffice();
                FIELD_DBA_FINANZAMTS_BEZ = lTaxOfficeTP.getLongDescription();
                FIELD_DBA=Boolean.TRUE;
            } else {
                FIELD_DBA_FINANZAMTS_NR = "";
                FIELD_DBA_FINANZAMTS_BEZ = "";
                FIELD_DBA=Boolean.FALSE;


            }
            FIELD_DBA_DATUM_DER_BESCHEINIGUNG = DateMapper.toString(mLanguage, lTaxContainer.datectfcdbawouttax);
            FIELD_DBA_GILT_VOM = DateMapper.toString(mLanguage, lTaxContainer.fromdbawouttax);
            FIELD_DBA_GILT_BIS = DateMapper.toString(mLanguage, lTaxContainer.untildbawouttax);
            FIELD_STEUERID = lTaxContainer.tin;

        }
        // Formats the key date in the report language and reads characters 3–5 as the month. This
        // relies on a day-first, two-digit format such as "15.03.2012", which gives "03", then 3,
        // then "März". Any other layout makes parseInt fail or read the wrong part.
        String lJahr = DateMapper.toString(mLanguage, pForValidDate);

        String lMonat = lJahr.substring(3, 5);

        int lMon = Integer.parseInt(lMonat);
        switch (lMon) {
            case 1:
                lMonat = "Januar";
                break;
            case 2:
                lMonat = "Februar";
                break;
            case 3:
                lMonat = "März";
                break;
            case 4:
                lMonat = "April";
                break;
            case 5:
                lMonat = "Mai";
                break;
            case 6:
                lMonat = "Juni";
                break;
            case 7:
                lMonat = "Juli";
                break;
            case 8:
                lMonat = "August";
                break;
            case 9:
                lMonat = "September";
                break;
            case 10:
                lMonat = "Oktober";
                break;
            case 11:
                lMonat = "November";
                break;
            case 12:
                lMonat = "Dezember";
                break;
        }


        //Ausgabe PersonalNUmmern ///////////////////////////////////////////////////////
        Employee[] lEmployees = getIEmployeePM().getEmployee(pOidEmployee).getAllPredecessorAndSuccessor();
        // Predecessor and successor personnel numbers are listed only when the employee is linked
        // to at least one other record. A single record gives an empty list.
        if (lEmployees.length > 1) {
            for (Employee employee : lEmployees) {
                lPersonnelnumberDatas.add(new WageAccountPersonnelNumberBean(employee.getPersonnelnumber(), employee.getMinimumDateOfEntry(), employee.getLastDateOfWithdrawal()));
            }
        }
        // Nur Abrechnung
        if (!mReturnCalculation) {

            //CF40//////////////////////////////////////////////////////////////////////////////////////////////
            List<CfofentryallContainer> lEECFofEntryList = new ArrayList<CfofentryallContainer>();

            lEECFofEntryList = getCFofEntrys(pOidEmployee);

            for (CfofentryallContainer leeCFofEntryContainer : lEECFofEntryList) {

                String buchstaben = "";
                buchstaben = leeCFofEntryContainer.additionalboolean1 ? "S" : "";
                buchstaben = leeCFofEntryContainer.additionalboolean1 ? " B" : buchstaben;
                buchstaben = leeCFofEntryContainer.additionalboolean1 ? " V" : buchstaben;
                buchstaben = leeCFofEntryContainer.additionalboolean1 ? " F" : buchstaben;

                lCFofEntryDatas.add(new WageAccountCFofEntryBean(
                        Integer.toString(leeCFofEntryContainer.yearofcertificate),
                        DateMapper.toString(mLanguage, leeCFofEntryContainer.employmentfrom),
                        DateMapper.toString(mLanguage, leeCFofEntryContainer.employmentuntil),
                        Integer.toString(leeCFofEntryContainer.additionalint),
                        (leeCFofEntryContainer.additionalamount17 != null) ? toPrintFormat(leeCFofEntryContainer.additionalamount17, 1) : "0,0",
                        ChurchTaxEnumMapper.valueToString(leeCFofEntryContainer.typeofchurchtaxee),
                        ChurchTaxEnumMapper.valueToString(leeCFofEntryContainer.typeofchurchtaysp),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount18),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount19),
                        leeCFofEntryContainer.exclusionaitreturn ? "Ja" : "Nein",
                        toCurrencyFormat(leeCFofEntryContainer.grosspay),
                        toCurrencyFormat(leeCFofEntryContainer.incometax),
                        toCurrencyFormat(leeCFofEntryContainer.solidaritycharge),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxee),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxspouse),
                        toCurrencyFormat(leeCFofEntryContainer.taxprivilegedpen1y),
                        toCurrencyFormat(leeCFofEntryContainer.taxprivilegedpendy),
                        toCurrencyFormat(leeCFofEntryContainer.reducedtaxedpaydy),
                        toCurrencyFormat(leeCFofEntryContainer.incometaxdy),
                        toCurrencyFormat(leeCFofEntryContainer.solidaritychargedy),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxeedy),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxspousedy),
                        Integer.toString(leeCFofEntryContainer.additionalint1),
                        buchstaben,
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount1),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount2),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount3),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount4),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount5),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount6),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount7),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount8),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount9),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount10),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount24),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount25),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount11),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount12),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount14),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount15),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount16),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount23),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount20),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount21),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount22)
                                                                  ));
            }

            //CF13///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<CfofsystemcomallContainer> lEECFofSystemComList = getCFofSystemComs(pOidEmployee);

            for (CfofsystemcomallContainer leeCFofSystemComContainer : lEECFofSystemComList) {

                // Rows without a health fund print an empty fund name.
                HealthFundTP hftp = !StringMapper.isNullString(leeCFofSystemComContainer.oidhealthfund) ? getHealthFundTP(leeCFofSystemComContainer.oidhealthfund, pForValidDate, pValidUntilDate) : null;

                lCFofSystemCOMDatas.add(new WageAccountCFofSystemCOMBean(
                        Integer.toString(leeCFofSystemComContainer.foryear),
                        Integer.toString(leeCFofSystemComContainer.persongroup),
                        leeCFofSystemComContainer.occupation,
                        hftp != null ? hftp.getShortDescription() : "",
                        "",
                        Integer.toString(leeCFofSystemComContainer.duesgrouphi) + " " + Integer.toString(leeCFofSystemComContainer.duesgrouppi) + " " + Integer.toString(leeCFofSystemComContainer.duesgroupui) + " " + Integer.toString(leeCFofSystemComContainer.duesgroupni),
                        Integer.toString(leeCFofSystemComContainer.numberofhiday),
                        Integer.toString(leeCFofSystemComContainer.numberofpiday),
                        Integer.toString(leeCFofSystemComContainer.numberofuiday),
                        Integer.toString(leeCFofSystemComContainer.numberofniday),
                        "W".equals(leeCFofSystemComContainer.lawarea) ? "West" : "Ost",
                        toCurrencyFormat(leeCFofSystemComContainer.hipayment),
                        toCurrencyFormat(leeCFofSystemComContainer.pipayment),
                        toCurrencyFormat(leeCFofSystemComContainer.uipayment),
                        toCurrencyFormat(leeCFofSystemComContainer.nipayment)
                                                                     ));
            }
            //CF70///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<CfofsystemsiallContainer> lEECFofSystemSiList = getCFofSystemSis(pOidEmployee);

            for (CfofsystemsiallContainer leeCFofSystemSiContainer : lEECFofSystemSiList) {

                HealthFundTP hftp = !StringMapper.isNullString(leeCFofSystemSiContainer.oidhealthfund) ? getHealthFundTP(leeCFofSystemSiContainer.oidhealthfund, pForValidDate, pValidUntilDate) : null;

                lCFofSystemSIDatas.add(new WageAccountCFofSystemSIBean(
                        DateMapper.toString(mLanguage, leeCFofSystemSiContainer.validfrom),
                        DateMapper.toString(mLanguage, leeCFofSystemSiContainer.validuntil),
                        Integer.toString(leeCFofSystemSiContainer.persongroup),
                        leeCFofSystemSiContainer.occupation,
                        hftp != null ? hftp.getShortDescription() : "",
                        Integer.toString(leeCFofSystemSiContainer.duesgrouphi) + " " + Integer.toString(leeCFofSystemSiContainer.duesgrouppi) + " " + Integer.toString(leeCFofSystemSiContainer.duesgroupui) + " " + Integer.toString(leeCFofSystemSiContainer.duesgroupni),
                        Integer.toString(leeCFofSystemSiContainer.numberofhiday),
                        Integer.toString(leeCFofSystemSiContainer.numberofpiday),
                        Integer.toString(leeCFofSystemSiContainer.numberofuiday),
                        Integer.toString(leeCFofSystemSiContainer.numberofniday),
                        "W".equals(leeCFofSystemSiContainer.lawarea) ? "West" : "Ost",
                        toCurrencyFormat(leeCFofSystemSiContainer.hipayment),
                        toCurrencyFormat(leeCFofSystemSiContainer.pipayment),
                        toCurrencyFormat(leeCFofSystemSiContainer.uipayment),
                        toCurrencyFormat(leeCFofSystemSiContainer.nipayment),
                        getCFPartClassRisks(leeCFofSystemSiContainer.getObjectid())
                                                                    ));
            }
            //CF90///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<CfofsystemsibContainer> lEECFofSystemSibList = new ArrayList<CfofsystemsibContainer>();
            lEECFofSystemSibList = getCFofSystemSibs(pOidEmployee);

            for (CfofsystemsibContainer leeCFofSystemSibContainer : lEECFofSystemSibList) {

                // The absence-type master data is read as of the row's valid-until date, for both
                // the from and until date. The result is used without a null check.
                AbsenttimeallContainer at_container = getAbsenttime(leeCFofSystemSibContainer.validuntil, leeCFofSystemSibContainer.validuntil, leeCFofSystemSibContainer.oidabsenttime);

                lCFofSystemSIBDatas.add(new WageAccountCFofSystemSIBBean(
                        (DateMapper.toString(mLanguage, leeCFofSystemSibContainer.validfrom)),
                        (DateMapper.toString(mLanguage, leeCFofSystemSibContainer.validuntil)),
                        at_container.absenttimekey + " / " + at_container.deuvabsenttimekey,
                        at_container.shortdescription

                                                                     ));
            }

            //Beschäftigungszeiten///////////////////////////////////////////////////////////////////////////////////////////////////////

            //HashMap für das mehrfache Vorkommen der gleichen Ab- bzw. Anmeldedaten
            Map<Date, String[]> lEntryHashMap = new HashMap<Date, String[]>();

            // List queries run to the last day of the window's end month, so the whole final month
            // is included.
            List<EmploymentContainer> lEmploymentList = getEntries(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), pOidEmployee);
            if (!lEmploymentList.isEmpty()) {
                for (EmploymentContainer lEntryContainer : lEmploymentList) {

                    //Daten des Container in objektbezogenen Formaten bereitstellen
                    String lDateofentry = DateMapper.toString(mLanguage, lEntryContainer.dateofentry);
                    String lDateofentrysi = DateMapper.toString(mLanguage, lEntryContainer.dateofentrysi);
                    String lEntryreason = StringMapper.isNullString(lEntryContainer.oidentryreason) ?
                                          "" : getEntryReason(lEntryContainer.validuntil, lEntryContainer.validuntil, lEntryContainer.oidentryreason).shortdescription;
                    String lDateofwithdrawal = DateMapper.toString(mLanguage, lEntryContainer.dateofwithdrawal);
                    String lDateofwithdrawalsi = DateMapper.toString(mLanguage, lEntryContainer.dateofwithdrawalsi);
                    String lWithdrawalrsn = StringMapper.isNullString(lEntryContainer.oidwithdrawalrsn) ?
                                            "" : getWithdrawalReason(lEntryContainer.effectiveuntil, lEntryContainer.validuntil, lEntryContainer.oidwithdrawalrsn).shortdescription;


                    // Employment rows are merged per date of entry. The first row for a date
                    // stores its six formatted values and continues. Later rows with the same date
                    // fill empty slots, and any non-empty value they carry replaces the stored
                    // one. As a result, the last non-empty value per slot wins.
                    String[] tempArray = lEntryHashMap.get(lEntryContainer.dateofentry);

                    if (tempArray == null) {
                        //das Array mit den Ab- bzw. Anmeldedaten in das HashMap schreiben
                        tempArray = new String[] {lDateofentry, lDateofentrysi, lEntryreason,
                                                  lDateofwithdrawal, lDateofwithdrawalsi, lWithdrawalrsn};
                        lEntryHashMap.put(lEntryContainer.dateofentry, tempArray);
                        continue;
                    } else {
                        if (tempArray[0].compareTo(DateMapper.toString(mLanguage, lEntryContainer.dateofentry)) != 0) {
                            tempArray = new String[] {lDateofentry, lDateofentrysi, lEntryreason,
                                                      lDateofwithdrawal, lDateofwithdrawalsi, lWithdrawalrsn};
                            lEntryHashMap.put(lEntryContainer.dateofentry, tempArray);
                            continue;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[1])) tempArray[1] = lDateofentrysi;
                    else {
                        if (!StringMapper.isNullString(lDateofentrysi)) {
                            if (tempArray[1].compareTo(lDateofentrysi) != 0) tempArray[1] = lDateofentrysi;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[2])) tempArray[2] = lEntryreason;
                    else {
                        if (!StringMapper.isNullString(lEntryreason)) {
                            if (tempArray[2].compareTo(lEntryreason) != 0) tempArray[2] = lEntryreason;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[3])) tempArray[3] = lDateofwithdrawal;
                    else {
                        if (!StringMapper.isNullString(lDateofwithdrawal)) {
                            if (tempArray[3].compareTo(lDateofwithdrawal) != 0) tempArray[3] = lDateofwithdrawal;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[4])) tempArray[4] = lDateofwithdrawalsi;
                    else {
                        if (!StringMapper.isNullString(lDateofwithdrawalsi)) {
                            if (tempArray[4].compareTo(lDateofwithdrawalsi) != 0) tempArray[4] = lDateofwithdrawalsi;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[5])) tempArray[5] = lWithdrawalrsn;
                    else {
                        if (!StringMapper.isNullString(lWithdrawalrsn)) {
                            if (tempArray[5].compareTo(lWithdrawalrsn) != 0) tempArray[5] = lWithdrawalrsn;
                        }
                    }
                }

                //Rausholen der Daten aus dem HashMap
                List<Date> dateList = new ArrayList<Date>(lEntryHashMap.keySet());
                for (Date date : dateList) {
                    String[] tmp = lEntryHashMap.get(date);
                    lEntryDatas.add(new WageAccountEntryBean(tmp[0], tmp[1], tmp[2], tmp[3], tmp[4], tmp[5]));
                }

                //Fehltage///////////////////////////////////////////////////////////////////////////////////////////////////////////

                List<EeabsenttimeallContainer> lAbsenttimeList = getEEAbsenttimes(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), pOidEmployee);
                for (EeabsenttimeallContainer absenttimeContainer : lAbsenttimeList) {

                    AbsenttimeallContainer absenttimeallContainer = getAbsenttime(absenttimeContainer.validuntil, absenttimeContainer.validuntil, absenttimeContainer.oidabsenttime);
                    //Daten des Container in objektbezogenen Formaten bereitstellen
                    String validfrom = DateMapper.toString(mLanguage, absenttimeContainer.validfrom);
                    String validuntil = DateMapper.toString(mLanguage, absenttimeContainer.validuntil);
                    String absenttimekey = absenttimeContainer.absenttimekey + " / " + absenttimeContainer.deuvabsenttimekey;
                    String shortdescription = absenttimeallContainer.shortdescription;
                    String deleted = absenttimeContainer.deleted ? "J" : "N";
                    String vergleichsnetto = toCurrencyFormat(absenttimeContainer.comparisonnet);
                    String krankengeld = toCurrencyFormat(absenttimeContainer.sickpay);

                    lAbsenttimeDatas.add(new WageAccountAbsenttimeBean(validfrom, validuntil, absenttimekey, shortdescription, deleted, vergleichsnetto, krankengeld));
                }
            }

            // Sentinel meaning "no end date". While datum_bis still equals it, the DEÜV period
            // text shows only the start date.
            String datum_bis = "31.12.2099";

            //DEÜV-Konten///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<DeuvaccountContainer> lDeuvAccountList = getDeuvAccounts(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(lValidUntilForDeuv), pOidEmployee);
            if (!lDeuvAccountList.isEmpty()) {
                // The year end is taken from the window start, not the window end.
                Date lastOfYear = DateHelper.getLastDayOfYear(pValidFromDate);
                for (DeuvaccountContainer deuvaccountContainer : lDeuvAccountList) {

                    // Because this is a break, the first account starting after that year end ends
                    // the loop, and every following row is dropped as well. Accounts with reason
                    // of delivery 54 do not trigger the stop.
                    if (DateHelper.after(deuvaccountContainer.validfrom, lastOfYear) && deuvaccountContainer.reasonofdelivery != 54) {
                        break;
                    }
                    DEUVAccount deuvAccount = new DEUVAccount(deuvaccountContainer.getObjectid());
                    DEUVDbuv deuvDbuv = deuvAccount.getDEUVDbuv();

                    List<WageAccountDBUVRiskPeriodsBean> wageAccountDBUVRiskPeriodsList = new ArrayList<WageAccountDBUVRiskPeriodsBean>();
                    // An account without DBUV data gets an empty risk-period list rather than
                    // null.
                    if (deuvDbuv != null) {
                        UVRiskPeriod[] uVRiskPeriods = deuvDbuv.getUVRiskPeriods();

                        for (UVRiskPeriod lUVRiskPeriod : uVRiskPeriods) {
                            wageAccountDBUVRiskPeriodsList.add(new WageAccountDBUVRiskPeriodsBean(
                                    lUVRiskPeriod.getBbnrUV(),
                                    StringMapper.isNullString(lUVRiskPeriod.getMitgliedsNr()) ?
                                            lUVRiskPeriod.getUnrs() : lUVRiskPeriod.getMitgliedsNr(),
                                    lUVRiskPeriod.getBbnrGTS(),
                                    lUVRiskPeriod.getGtStelle(),

                                    toPrintFormat(lUVRiskPeriod.getUvEntgelt(),0),
                                    lUVRiskPeriod.getArbStd() == null ? toPrintFormat(BigDecimal.ZERO) : toPrintFormat(lUVRiskPeriod.getArbStd(),0),
                                    lUVRiskPeriod.getUVGrund(),
                                    lUVRiskPeriod.getPaymentDescription()
                                                                                               ));
                        }
                    }

                    DEUVDsme lDeuvDsme = deuvAccount.getDEUVDsme();
                    DEUVDbme lDeuvDbme = lDeuvDsme.getDEUVDbme();

                    // datum_bis is overwritten only when the account has a valid-until date.
                    // Otherwise it keeps the value from an earlier loop pass.
                    if (deuvAccount.getValidUntil() != null)
                        datum_bis = DateMapper.toString(mLanguage, deuvAccount.getValidUntil());

                    String lTmpRechtskreis = "";
                    if (lDeuvDbme != null) {
                        switch (lDeuvDbme.getRechtskreis()) {
                            case "W":
                                lTmpRechtskreis = "West";
                                break;
                            case "O":
                                lTmpRechtskreis = "Ost";
                                break;

                        }
                    }

                    Date validFrom = deuvAccount.getValidFrom();
                    // For reason of delivery 92 with DBME data, the shown start is moved to 1
                    // January of its year. Example: 17.08.2012 is shown as 01.01.2012.
                    if (deuvAccount.getReasonOfDelivery() == 92 && lDeuvDbme != null)
                        validFrom = DateHelper.getFirstDayOfYear(validFrom);

                    String reasonOfDelivery = Integer.toString(deuvAccount.getReasonOfDelivery());
                    String mehrfachbesch = "";

                    // "N" prints "Nein". Any other non-empty value prints "Ja", and an empty value
                    // leaves the text blank.
                    if (lDeuvDbme != null && !StringMapper.isNullString(lDeuvDbme.getMehrfachbesch()))
                        mehrfachbesch = lDeuvDbme.getMehrfachbesch().equals("N") ? "Nein" : "Ja";


                    lDEUEVDatas.add(new WageAccountDEUEVBean(
                            DateMapper.toString(mLanguage, validFrom) + (datum_bis.equals("31.12.2099") ? "" : " - " + datum_bis),
                            reasonOfDelivery + " " + ReasonOfDeliveryStringMapper.getReasonOfDeliverString(reasonOfDelivery),
                            deuvAccount.getDuesgroups(),
                            Integer.toString(deuvAccount.getPersongroup()),
                            mehrfachbesch,
                            (lDeuvDbme != null) ? toAmountString(lDeuvDbme.getEntgelt()) : "",
                            (lDeuvDbme != null) ? toAmountString(lDeuvDbme.getEntgeltRb()) : "",
                            lDeuvDsme.getStaat(),
                            lDeuvDbme != null ? lDeuvDbme.getTaetigkeitssl() : "",
                            lDeuvDsme.getBbnrKrankenkasse(),
                            lDeuvDsme.getBbnrVerursacher(),
                            lTmpRechtskreis,
                            deuvAccount.getCreatedOn(),
                            lDeuvDsme.getBbnrEmpfaenger(),
                            deuvAccount.getCanceled(),
                            lDeuvDbme != null ? lDeuvDbme.getGleitzone() : "",
                            wageAccountDBUVRiskPeriodsList
                                                           ));
                }
            }

            //Altersteilzeit//////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<InsuranceContainer> lAgePartTimeList = getAgePartTimes(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), pOidEmployee);

            for (InsuranceContainer agePartTimeContainer : lAgePartTimeList) {
                String atz_modell;
                String aufstockungsbetrag;
                String rv_aufstockung;
                String mindestnettoentgelt;
                String begrenzung;
                String modellbezeichnung;
                String vertragsart;
                // With a part-time model, its key, amounts and flags are shown. Without one, the
                // block or part-time type and the percentages stored on the insurance row are
                // shown, and the model-only columns stay blank.
                if (!StringMapper.isNullString(agePartTimeContainer.oidparttimemodel)) {
					ParttimemodelallContainer agePartTimeModelContainer = getAgePartTimeModel(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), agePartTimeContainer.oidparttimemodel);

					atz_modell = agePartTimeModelContainer.parttimemodelkey;
					aufstockungsbetrag = toPrintFormat(agePartTimeModelContainer.minimumincrease);
					rv_aufstockung = toPrintFormat(agePartTimeModelContainer.increasepi);
					mindestnettoentgelt = toPrintFormat(agePartTimeModelContainer.minimumnetwage);
					begrenzung = agePartTimeModelContainer.limitationofdues ? "Ja" : "Nein";
					modellbezeichnung = agePartTimeModelContainer.longdescription;
					// Contract type 0 is shown as a new contract. Every other value is shown as an
					// old contract.
					vertragsart = agePartTimeModelContainer.typeofcontract == 0 ? "Neuvertrag" : "Altvertrag";

				} else {
					atz_modell = agePartTimeContainer.typeofageparttime == 0 ? "Teilzeit" : "Blockzeit";
					aufstockungsbetrag = toPrintFormat(agePartTimeContainer.percincreasedues);
					rv_aufstockung = toPrintFormat(agePartTimeContainer.percpiincrease);
					mindestnettoentgelt = toPrintFormat(agePartTimeContainer.percminnetincome);
					begrenzung = "";
					modellbezeichnung = "";
					vertragsart = "";

				}

				lAgePartTimeDatas.add(new WageAccountAgePartTimeBean(
						DateMapper.toString(mLanguage, agePartTimeContainer.beginageparttime),
						DateMapper.toString(mLanguage, agePartTimeContainer.endageparttime),
						(agePartTimeContainer.persnoofreplacer == 0 ? "" : Integer.toString(agePartTimeContainer.persnoofreplacer) + " ") + agePartTimeContainer.nameofreplacer,
						agePartTimeContainer.compkeyofreplacer,
						aufstockungsbetrag,
						mindestnettoentgelt,
						rv_aufstockung,
						atz_modell,
						DateMapper.toString(mLanguage, agePartTimeContainer.beginworkexemption),
						begrenzung,
						modellbezeichnung,
						agePartTimeContainer.useparttimeage ? "Ja" : "Nein",
						vertragsart
				));

			}
		}


		// Collects return-calculation value positions per effective-from date. Each date keeps one
		// pair: [effective-from, earliest valid-from seen]. Example: two positions with
		// effective-from 01.03.2012 and valid-from 10.03. and 05.03. give [01.03.2012,
		// 05.03.2012].
		if (!mReturnCalculation) {
			List<ValuepositionContainer> lRRVPList = getRRValuePositions(pValidUntilDate, pOidEmployee);

			for (ValuepositionContainer rrVPContainer : lRRVPList) {
				Date[] lReturnCalculationDates = lReturnCalculationHashMap.get(rrVPContainer.effectivefrom);
				if (lReturnCalculationDates == null) {
					lReturnCalculationDates = new Date[2];
					lReturnCalculationDates[0] = rrVPContainer.effectivefrom;
					lReturnCalculationDates[1] = rrVPContainer.validfrom;
					lReturnCalculationHashMap.put(rrVPContainer.effectivefrom, lReturnCalculationDates);
				} else {
					lReturnCalculationDates[1] = DateHelper.min(lReturnCalculationDates[1], rrVPContainer.validfrom);
					lReturnCalculationHashMap.put(rrVPContainer.effectivefrom, lReturnCalculationDates);
				}
			}

				// Neubuchungen nach Rückrechnungen
			if (!lReturnCalculationHashMap.isEmpty()) {
				List<Date> tempList = new ArrayList<Date>(lReturnCalculationHashMap.keySet());
				// The keys are sorted so that new bookings print in date order, unlike the
				// unsorted HashMap.
				Collections.sort(tempList, new DateComparator());
				for (Date date : tempList) {
					Date[] rrDates = lReturnCalculationHashMap.get(date);
					// For each pair the bean shows: the key date; the last day of the
					// effective-from month; the earliest valid-from; and the day before
					// effective-from. Example: 01.03.2012 gives 31.03.2012 and 29.02.2012.
					lNewCalculationDatas.add(new WageAccountNewCalculationBean(
							DateMapper.toString(mLanguage, pForValidDate),
							DateMapper.toString(mLanguage, DateHelper.getLastDayOfMonth(rrDates[0])),
							DateMapper.toString(mLanguage, rrDates[1]),
							DateMapper.toString(mLanguage, DateHelper.yesterday(rrDates[0]))
					));
				}
			}
		}

		// The collections are published only after all of them are built, so the report fields
		// change together.
		FIELD_PERSONNELNUMBERDATAS = lPersonnelnumberDatas;
            FIELD_NEWCALCULATIONDATAS = lNewCalculationDatas;
            FIELD_CFOFENTRYDATAS = lCFofEntryDatas;
            FIELD_CFOFSYSTEMSIDATAS = lCFofSystemSIDatas;
            FIELD_CFOFSYSTEMSIBDATAS = lCFofSystemSIBDatas;
            FIELD_CFOFSYSTEMCOMDATAS = lCFofSystemCOMDatas;
            FIELD_ENTRYDATAS = lEntryDatas;
            FIELD_ABSENTTIMEDATAS = lAbsenttimeDatas;
            FIELD_DEUEVDATAS = lDEUEVDatas;
            FIELD_AGEPARTTIMEDATAS = lAgePartTimeDatas;

    }


    /**
     * Valid only after getData has found a master record. Otherwise mMasterallContainer is null.
     */
    private PCompany getPCompany() {
        return getPCompany(mMasterallContainer.oidpcompany);
    }

    /**
     * Returns a fresh parameter map on every call. This class adds no entries to it.
     */
    public Map<String, Object> getParameters() {
        return new JasperParameterHashMap();
    }
}

//eof: WageAccountReportDataSource

/*
 * Builds the field values of certificate 102 for one employee and one release period, starting
 * from the input held in a Requirements102 object. getDataCertificate102 runs a fixed sequence of
 * steps. It checks the input and loads the employee, copies the inputs and derives the settlement
 * periods and master data, then computes the section 2.3, 2.6, 3.1 and 3.2 values and the signer.
 * All intermediate state lives in instance fields, and each step reads fields written by earlier
 * ones, so the steps must run in that order. Absence records are read through
 * EEAbsentTimeTPPersistencyManager, always filtered by employee, non-deleted rows, effectivity at
 * mEffectiveTimePoint and a set of DEÜV absence keys.
 */
package com.dravodor.personnel.domain.reports.certificate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CertificateCalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.reports.certificate.certificate102.FreistellungsanspruchEnum;
import com.dravodor.personnel.domain.reports.certificate.mapper.CertificateExceptionMapper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

public class Certificate102 extends Certificate {
    /**
     * Day after the employee's journalized-until date, set in checkRequirements; it is the
     * effective time point for every history read and absence query that follows.
     */
    private Date                                        mEffectiveTimePoint;
    /**
     * Validity date for reading company foundations, master and insurance data: the end of the
     * last settlement month, or the start of history when that month ends earlier.
     */
    private Date                                        mValidTimePoint;
    private Date                                        mStartOfHistory;
    private Date                                        mDateOfEntry;
    private Date                                        mStartOfCalculation;
    /**
     * Day before the release start, moved further back past any directly preceding absences with
     * keys 9.7, 10.3, 10.31, 10.32 or 10.33.
     */
    private Date                                        mLetzterArbeitstag;
    /**
     * Number of distinct settlement months found, from 1 to 3; it stays 0 when the corrected start
     * of the last month is null.
     */
    private int                                         mAnzAbrZeitraeume;
    private Date                                        mLetzterAbrMonatVon;
    private Date                                        mLetzterAbrMonatBis;
    private Date                                        mLetzterAbrMonatMinus1Von;
    private Date                                        mLetzterAbrMonatMinus1Bis;
    private Date                                        mLetzterAbrMonatMinus2Von;
    private Date                                        mLetzterAbrMonatMinus2Bis;
    private Date                                        mLetzterAbrMonatMinus11Von;
    /**
     * Days for the gross pay earned: 30 when the input enum value is 3, otherwise the entered day
     * count (checked to be 1..31).
     */
    private int                                         mBruttoErzieltTage;
    /**
     * Days for the gross pay reduction: 30 when the input enum value is 2, otherwise the entered
     * day count (checked to be 1..31).
     */
    private int                                         mBruttoKuerzungTage;
    /**
     * Additional info of the 1.1/2.4 absence that starts on the release date; in section 2.6 only
     * earlier absences with the same value are counted.
     */
    private String                                      mVornameKind;

    /**
     * Current employment, read at the maximum date for both time axes; it supplies the withdrawal
     * date, the entry date and the plant.
     */
    private Employment                                  mEmployment;
    /**
     * Resolved lazily by the first getArbeitstage call and then reused for all later date ranges,
     * even ranges in other periods.
     */
    private WorkingTime                                 mWorkingTime;
    private final Requirements102                       mRequirements102;

    /**
     * Foundations read at the computed time points; null when that read raised a history
     * exception.
     */
    private CompanyFoundations                          mCompanyFoundations;
    /**
     * Foundations read at the maximum date on both axes; also null after a history exception.
     */
    private CompanyFoundations                          mCompanyFoundationsActive;
    private PlantFoundations                            mPlantFoundations;
    private PlantFoundations                            mPlantFoundationsActive;
    private Master                                      mMaster;
    private Insurance                                   mInsurance;
    private HealthFundTP                                mHealthFundTP;

    /** 2.1 Beendigung Arbeitsverhältnis am */
    private Date                                        mBeendigungAvZum;
    /** 2.2 Freistellung vom */
    private Date                                        mFreiVom;
    /** 2.2 Freistellung bis */
    private Date                                        mFreiBis;
    /** 2.3 Im Anspruchszeitraum ist ZT gearbeitet worden */
    private boolean                                     mZtGearbeitet;
    /** 2.3 Anzahl A-Tage */
    private int                                         mAnzAt;
    /** 2.4 Freistellungsanspruch ist ausgeschlossen durch */
    private FreistellungsanspruchEnum                   mFreiAussschlussDurch;
    /** 2.4 Freistellungsanspruch ist ausgeschlossen durch (Tage)*/
    private int                                         mFreiAussschlussDurchTage;
    /** 2.5 zwischenzeitliche Freistellung - vom */
    private Date                                        mFreiVomBez;
    /** 2.5 zwischenzeitliche Freistellung - bis */
    private Date                                        mFreiBisBez;
    /** 2.6 Anzahl Arbeitstage bezahlt */
    private int                                         mAnzAtBezFreiBisher;
    /** 3.1 Brutto-Arbeitsentgelt */
    private BigDecimal                                  mArbEntgeltBrutto;
    /** 3.1 Netto-Arbeitsentgelt */
    private BigDecimal                                  mArbEntgeltNetto;
    /** 3.2 EGAS-Beitrag an EZ im Bezugszeitr. abgerechnet */
    private boolean                                     mEgas;
    /** 3.3 Es liegen Informationen zur Entgeltfortzahlung nach EEL vor */
    private boolean                                     mInfosZurEel;
    /** 3.4 Steuerfreie Zuschlaege */
    private BigDecimal                                  mStfreieZuschlaege;
    /** Kopie Daten an die Unfallversicherung */
    private boolean                                     mUnfall;
    /** Name des Unterzeichners */
    private String                                      mUnterzeichner;
    /** Telefonnummer des Unterzeichners */
    private String                                      mTelefonUnterzeichner;

    /**
     * Looked up once through UtilitiesManager when the class is initialised, and shared by all
     * instances.
     */
    private static IValuepositionDao                    daoValueposition                   = UtilitiesManager
                                                                                                     .getBean("valuepositionDao", IValuepositionDao.class);

    public Requirements102 getRequirements102() {
        return mRequirements102;
    }

    public CompanyFoundations getCompanyFoundations() {
        return mCompanyFoundations;
    }

    public CompanyFoundations getCompanyFoundationsActive() {
        return mCompanyFoundationsActive;
    }

    public PlantFoundations getPlantFoundations() {
        return mPlantFoundations;
    }

    public PlantFoundations getPlantFoundationsActive() {
        return mPlantFoundationsActive;
    }

    public Master getMaster() {
        return mMaster;
    }

    public Insurance getInsurance() {
        return mInsurance;
    }

    public HealthFundTP getHealthFundTP() {
        return mHealthFundTP;
    }

    public Date getBeendigungAvZum() {
        return mBeendigungAvZum;
    }

    public Date getFreiVom() {
        return mFreiVom;
    }

    public Date getFreiBis() {
        return mFreiBis;
    }

    public boolean isZtGearbeitet() {
        return mZtGearbeitet;
    }

    public int getAnzAt() {
        return mAnzAt;
    }

    public FreistellungsanspruchEnum getFreiAussschlussDurch() {
        return mFreiAussschlussDurch;
    }

    public int getFreiAussschlussDurchTage() {
        return mFreiAussschlussDurchTage;
    }

    public Date getFreiVomBez() {
        return mFreiVomBez;
    }

    public Date getFreiBisBez() {
        return mFreiBisBez;
    }

    public int getAnzAtBezFreiBisher() {
        return mAnzAtBezFreiBisher;
    }

    public BigDecimal getArbEntgeltBrutto() {
        return mArbEntgeltBrutto;
    }

    public BigDecimal getArbEntgeltNetto() {
        return mArbEntgeltNetto;
    }

    public boolean isEgas() {
        return mEgas;
    }

    public boolean isUnfall() {
        return mUnfall;
    }

    public BigDecimal getStfreieZuschlaege() {
        return mStfreieZuschlaege;
    }

    public boolean isInfosZurEel() {
        return mInfosZurEel;
    }

    public String getUnterzeichner() {
        return mUnterzeichner;
    }

    public String getTelefonUnterzeichner() {
        return mTelefonUnterzeichner;
    }

    /**
     * mPCompany comes from the Certificate superclass; mEmployee is not loaded here but in
     * checkRequirements.
     */
    public Certificate102(PCompany pCompany, Requirements102 req) {
        super();
        mPCompany = pCompany;
        mRequirements102 = req;
    }

    /**
     * Every step needs fields set by the steps before it: initialize needs mEmployee and
     * mEffectiveTimePoint, 2.6 subtracts mAnzAt from 2.3, and 3.1 and 3.2 need mFreiBis and the
     * derived periods. The method returns this so callers can read the results through the
     * getters.
     */
    public Certificate102 getDataCertificate102() throws BusinessDomainException {
        checkRequirements();
        initialize();
        erzeugeWerteFuer2Punkt3();
        erzeugeWerteFuer2Punkt6();
        erzeugeWerteFuer3Punkt1();
        erzeugeWerteFuer3Punkt2();
        erzeugeWerteFuerPunktG();
        return this;
    }

    /* Anforderungen pruefen */
    public void checkRequirements() throws BusinessDomainException {
        // Freistellung vom ist Pflichteingabe

        if (mRequirements102.getFreiVom() == null) {
            // The release start is checked before the employee is loaded, so a missing date fails
            // without any database reads.
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Freistellung vom");
        }

        // mEffectiveTimePoint must be set before checkConditionPrecedent runs, because that query
        // filters on it; for a journalized-until date at the end of a month it becomes the first
        // day of the next month.
        mEmployee = getIEmployeePM().getEmployee(mRequirements102.getOidEmployee());
        mEffectiveTimePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());

        // existiert zum Parameter Freistellung vom in der DEÜV eine Fehlzeit 1.1 oder 2.4 ?
        if (!checkConditionPrecedent(mRequirements102.getFreiVom())) {
            // Besides this check, checkConditionPrecedent also sets mVornameKind and, when no end
            // date was entered, mFreiBis.
            throw FrameWorkExceptionMapper.makeInputNotValidDomainException("keine DEÜV-Fehlzeit 1.1 für übergebene Gültigkeit");
        }

        // Freistellungsanspruch ausgeschlossen durch Tage
        if (mRequirements102.getFreiAusschlussDurch().value() != 0) {
            // The exclusion day count is only checked when an exclusion reason is selected (enum
            // value not 0); in that case 0..31 is accepted, so 0 passes here.
            if ((mRequirements102.getFreiAusschlussDurchTage() < 0) || (mRequirements102.getFreiAusschlussDurchTage() > 31)) {
                throw CertificateExceptionMapper.makeDaysFalseDomainException("2.4 Freistellungsanspruch ausgeschlossen durch Tage");
            }
        }

        if (mRequirements102.getBruttoArbentgeltErzielt().value() != 3) {
            // Unless enum value 3 is chosen (mapped to 30 days later), the earned-pay day count
            // must be between 1 and 31.
            if ((mRequirements102.getBruttoArbEntgeltErzieltTage() <= 0) || (mRequirements102.getBruttoArbEntgeltErzieltTage() > 31)) {
                throw CertificateExceptionMapper.makeDaysFalseDomainException("3.1 Bruttoarbeitsentgelt erzielt Tage");
            }
        }

        if (mRequirements102.getBruttoArbEntgeltKuerzung().value() != 2) {
            // Unless enum value 2 is chosen (mapped to 30 days later), the reduction day count
            // must be between 1 and 31.
            if ((mRequirements102.getBruttoArbentgeltKuerzungTage() <= 0) || (mRequirements102.getBruttoArbentgeltKuerzungTage() > 31)) {
                throw CertificateExceptionMapper.makeDaysFalseDomainException("3.1 Bruttoarbeitsentgelt Kürzung Tage");
            }
        }
    }

    public void initialize() throws BusinessDomainException {
        // Bruttoarbeitsentgelt in Tage conv.
        setBruttoArbentgeltErzieltTage();
        // Both day counts are resolved here from the enum values and the entered days checked in
        // checkRequirements.
        setBruttoArbEntgeltKuerzungTage();

        mFreiVom = mRequirements102.getFreiVom();
        if (mRequirements102.getFreiBis() != null) {
            //manuelle Kontrolle Freistellung vor oder nach Freistellung bis
            if (DateHelper.before(mRequirements102.getFreiBis(), mFreiVom)) {
                // Only an end date strictly before the start is rejected; a one-day release with
                // both dates equal is allowed.
                throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Freistellung vom darf nicht nach Freistellung bis liegen");
            }
            // Without an entered end date, mFreiBis keeps the valid-until date taken from the
            // absence found by checkConditionPrecedent.
            mFreiBis = mRequirements102.getFreiBis();
        }
        
        //aktueller Stand der Beschäftigung
        mEmployment = mEmployee.getEmployment(VDate.getDateMax(), VDate.getDateMax());

        // The withdrawal date comes from the current employment, not from the employment valid
        // during the release.
        mBeendigungAvZum = mEmployment.getDateOfWithDrawal();
        mZtGearbeitet = mRequirements102.isZtGearbeitet();

        mFreiAussschlussDurch = mRequirements102.getFreiAusschlussDurch();
        mFreiAussschlussDurchTage = mRequirements102.getFreiAusschlussDurchTage();

        mFreiVomBez = mRequirements102.getFreiVomBez();
        mFreiBisBez = mRequirements102.getFreiBisBez();
        mArbEntgeltBrutto = mRequirements102.getArbEntgeltBrutto();
        mArbEntgeltNetto = mRequirements102.getArbEntgeltNetto();
        mUnfall = mRequirements102.isUnfall();
        mStfreieZuschlaege = mRequirements102.getStfreieZuschlaege();
        mInfosZurEel = mRequirements102.isInfosZurEel();

        // Runs last because it needs mFreiVom, mEmployment and mEffectiveTimePoint, all set above.
        checkAndSetDatesAndObjects();
    }

    /*
     * Prüfungen und Festlegungen
     */
    private void checkAndSetDatesAndObjects() throws BusinessDomainException {
        // Sets mLetzterArbeitstag, which fixes the last settlement month below.
        ermittleLetzterArbeitstag();

        // A last working day on the month's last day counts that month as settled; otherwise the
        // previous month is the last settled one. For example, the 15th of May gives the last day
        // of April, and the 31st of May gives the 31st of May.
        if (DateHelper.equal(mLetzterArbeitstag, DateHelper.getLastDayOfMonth(mLetzterArbeitstag))) {
            mLetzterAbrMonatBis = mLetzterArbeitstag; //ultimo
        } else {
            mLetzterAbrMonatBis = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mLetzterArbeitstag)); //Ende Vormonat
        }

        // The valid time point is clamped so it is never before the employee's start of history.
        mValidTimePoint = mLetzterAbrMonatBis;
        mStartOfHistory = mEmployee.getStartOfHistory();
        if (DateHelper.before(mLetzterAbrMonatBis, mStartOfHistory)) {
            mValidTimePoint = mStartOfHistory;
        }

        try {
            // A history exception leaves mCompanyFoundations null and is otherwise ignored; any
            // other domain exception is rethrown.
            mCompanyFoundations = mPCompany.getCompanyFoundations(mEffectiveTimePoint, mValidTimePoint);
        }
        catch (BusinessDomainException de) {
            if (FrameWorkExceptionMapper.isHistoryException(de)) {
                //we will return mCompanyFoundations = null and call code does handle it correct
            } else {
                throw de;
            }
        }
        try {
            // Same handling as above, but read at the maximum date on both axes to get the
            // currently active foundations.
            mCompanyFoundationsActive = mPCompany.getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax());
        }

        catch (BusinessDomainException de) {
            if (FrameWorkExceptionMapper.isHistoryException(de)) {
                //we will return mCompanyFoundationsActive = null and call code does handle it correct
            } else {
                throw de;
            }
        }

        // Master and insurance data use the same time points as the company foundations.
        mMaster = mEmployee.getMaster(mEffectiveTimePoint, mValidTimePoint);

        mInsurance = mEmployee.getInsurance(mEffectiveTimePoint, mValidTimePoint);

        mDateOfEntry = mEmployment.getDateOfEntry();
        // Berechnungsanfang für das Bescheinigungsjahr erzeugen
        mStartOfCalculation = mReportHelper.getCalculationStartDate(mCompanyFoundations);

        // 1. Auswertungsperiode
        mLetzterAbrMonatVon = DateHelper.getFirstDayOfMonth(mLetzterAbrMonatBis);
        // The start is corrected against the entry date and the calculation start; the null check
        // below covers a null result.
        mLetzterAbrMonatVon = correctionFrom(mLetzterAbrMonatVon, mDateOfEntry, mStartOfCalculation);
        // The end is recomputed from the corrected start, so it is the last day of the month that
        // contains the corrected start.
        mLetzterAbrMonatBis = DateHelper.getLastDayOfMonth(mLetzterAbrMonatVon);

        // 2. Auswertungsperiode
        mAnzAbrZeitraeume = 0;

        if (mLetzterAbrMonatVon != null) {
            // The previous period ends on the day before the first day of the last period's month,
            // even when the corrected start is mid-month.
            mLetzterAbrMonatMinus1Bis = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mLetzterAbrMonatVon));
            mLetzterAbrMonatMinus1Bis = correctionUntil(mLetzterAbrMonatMinus1Bis, mDateOfEntry, mStartOfCalculation);
            mLetzterAbrMonatMinus1Von = DateHelper.getFirstDayOfMonth(mLetzterAbrMonatMinus1Bis);
            mLetzterAbrMonatMinus1Von = correctionFrom(mLetzterAbrMonatMinus1Von, mDateOfEntry, mStartOfCalculation);

            // 3. Auswertungsperiode
            mLetzterAbrMonatMinus2Bis = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mLetzterAbrMonatMinus1Von));
            // The same correction pair is applied to the third period, which is built back from
            // the corrected start of the second one.
            mLetzterAbrMonatMinus2Bis = correctionUntil(mLetzterAbrMonatMinus2Bis, mDateOfEntry, mStartOfCalculation);
            mLetzterAbrMonatMinus2Von = DateHelper.getFirstDayOfMonth(mLetzterAbrMonatMinus2Bis);
            mLetzterAbrMonatMinus2Von = correctionFrom(mLetzterAbrMonatMinus2Von, mDateOfEntry, mStartOfCalculation);

            // When an earlier period's corrected start equals the last period's start, the
            // corrections moved it onto the same month and it adds nothing, giving 1 or 2;
            // otherwise all 3 are distinct.
            if (DateHelper.equal(mLetzterAbrMonatVon, mLetzterAbrMonatMinus1Von)) {
                mAnzAbrZeitraeume = 1;
            } else if (DateHelper.equal(mLetzterAbrMonatVon, mLetzterAbrMonatMinus2Von)) {
                mAnzAbrZeitraeume = 2;
            } else {
                mAnzAbrZeitraeume = 3;
            }

            // Minus 11 Monate bis Abrech Zeitr von
            mLetzterAbrMonatMinus11Von = new VDate(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(mLetzterAbrMonatBis))).addYears(-1).getDate();
            mLetzterAbrMonatMinus11Von = correctionFrom(mLetzterAbrMonatMinus11Von, mDateOfEntry, mStartOfCalculation);
        }

        // Without a plant, mPlantFoundations stays null; a history exception also leaves it null,
        // and other exceptions are rethrown.
        if (mEmployment.getPlant() != null) {
            try {
                mPlantFoundations = mEmployment.getPlant().getPlantFoundations(mEffectiveTimePoint, mValidTimePoint);
            }
            catch (BusinessDomainException de) {
                if (FrameWorkExceptionMapper.isHistoryException(de)) {
                    //we will return mPlantFoundations = null and call code does handle it correct
                } else {
                    throw de;
                }
            }
        }

        // The active plant foundations are read at the maximum date, with the same null and
        // exception handling as above.
        if (mEmployment.getPlant() != null) {
            try {
                mPlantFoundationsActive = mEmployment.getPlant().getPlantFoundations(VDate.getDateMax(), VDate.getDateMax());
            }
            catch (BusinessDomainException de) {
                if (FrameWorkExceptionMapper.isHistoryException(de)) {
                    //we will return mPlantFoundationsActive = null and call code does handle it correct
                } else {
                    throw de;
                }
            }
        }

        try {
            // A domain exception here is only printed, which leaves mHealthFundTP null and lets
            // processing go on.
            mHealthFundTP = mInsurance.getHealthFund().getHealthFundTP(mEffectiveTimePoint, mValidTimePoint);
        }
        catch (BusinessDomainException e) {
            ExceptionMapper.printException(e);
        }

    }

    /*
     * 2.3 Im Anspruchszeitraum wurde ZT gearbeitet
     * 2.3 Anzahl A-Tage im Freistellungszeitraum, bei ZT gearbeitet um einen Tag vermindert
     */
    public void erzeugeWerteFuer2Punkt3() throws BusinessDomainException {
        // Working days between the release dates come from the employee's working time; this first
        // call also fixes mWorkingTime for later calls.
        mAnzAt = getArbeitstage(mEffectiveTimePoint, mFreiVom, mFreiBis);
        // Working part-time during the period removes one day, but only when at least one day was
        // counted, so the count never goes below 0. For example, 5 days with ZT worked gives 4.
        if (mZtGearbeitet && (mAnzAt > 0)) {
            mAnzAt = mAnzAt - 1;
        }
    }

    /* 
     * 2.6 Anzahl bezahlte Arbeitstage
     */
    public void erzeugeWerteFuer2Punkt6() throws BusinessDomainException {
        // The returned count is not used here; the method stores it in mAnzAtBezFreiBisher itself.
        setAnzAtBezFreiBisher();
    }

    /* 
     * 3.1 Arbeitsentgelt brutto 
     * 
     */
    public void erzeugeWerteFuer3Punkt1() throws BusinessDomainException {
        //ohne Brutto-Eingabe wird die Differenz je Monat aus zwei Berechnungen ermittelt
        if (BigDecimalMapper.isZeroOrNull(mArbEntgeltBrutto)) {
            // Without an entered gross amount, both totals restart at zero and are built month by
            // month over the release period.
            mArbEntgeltBrutto = BigDecimal.ZERO;
            mArbEntgeltNetto = BigDecimal.ZERO;
            BigDecimal arbEntgeltBrutto = BigDecimal.ZERO;
            BigDecimal arbEntgeltNetto = BigDecimal.ZERO;

            //Aufsummierung je Monat der Freistellung
            Date zeitraumVon = mFreiVom;
            // The first month runs from the release start, which may be mid-month, to that month's
            // end; later months start on their first day.
            Date zeitraumBis = DateHelper.getLastDayOfMonth(mFreiVom);
            // The loop stops once the month start passes mFreiBis, so it covers every month from
            // mFreiVom's month through mFreiBis's month.
            while (DateHelper.beforeOrEqual(zeitraumVon, mFreiBis)) {
                //pro Monat eine Ergebnisposition abholen
                //große Ergebnisposition
                CertificateCalculationCase calcBruttoNetto1 = new CertificateCalculationCase();
                // Both calculations run for the first day of the month whatever the release start
                // is, and they differ only in the calculation type; the month's amount is their
                // difference.
                calcBruttoNetto1.init(this, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(zeitraumVon), BigDecimal.ZERO, TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank);
                calcBruttoNetto1.start();
                BigDecimal brutto1 = calcBruttoNetto1.getGrossWage();
                BigDecimal netto1 = calcBruttoNetto1.getNetWage();
                // The results are read before removeValuesOfCalculation, and the same happens for
                // the second calculation.
                calcBruttoNetto1.removeValuesOfCalculation();

                //kleine Ergebnisposition
                CertificateCalculationCase calcBruttoNetto2 = new CertificateCalculationCase();
                calcBruttoNetto2.init(this, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(zeitraumVon), BigDecimal.ZERO, TypeOfCalculationCase.BescheinigungOhneGleitzone);
                calcBruttoNetto2.start();
                BigDecimal brutto2 = calcBruttoNetto2.getGrossWage();
                BigDecimal netto2 = calcBruttoNetto2.getNetWage();
                calcBruttoNetto2.removeValuesOfCalculation();

                //differenz wird berechnet
                arbEntgeltBrutto = brutto1.subtract(brutto2);
                arbEntgeltNetto = netto1.subtract(netto2);

                //bei mehreren Fehlzeiten im Monat wird die Differenz anteilig nach Tagen aufgeteilt
                EEAbsentTimeTP[] eeAbsentTimeTPSeq = getAllEEAbsentTimeTPs(zeitraumVon);
                // With only one overlapping 1.1/2.4 absence in the month, the full difference is
                // used. With several, it is scaled by the release days in the month divided by the
                // days of all overlapping absences, each clipped to the month.
                if (eeAbsentTimeTPSeq.length > 1) {
                    int anzahlTageGesamt = 0;
                    Date fehlzeitAb = (DateHelper.after(zeitraumVon, mFreiVom) ? zeitraumVon : mFreiVom);
                    Date fehlzeitBis = (DateHelper.before(zeitraumBis, mFreiBis) ? zeitraumBis : mFreiBis);
                    // The release days are clipped to both the month and the release dates. For
                    // example, a release from the 11th to the 20th gives 10 days.
                    int anzahlTageAktuell = DateHelper.getDiffInDays(fehlzeitBis, fehlzeitAb) + 1;
                    for (EEAbsentTimeTP eeAbsentTimeTP : eeAbsentTimeTPSeq) {
                        fehlzeitAb = (DateHelper.after(eeAbsentTimeTP.getValidFrom(), zeitraumVon) ? eeAbsentTimeTP.getValidFrom() : zeitraumVon);
                        fehlzeitBis = (DateHelper.before(eeAbsentTimeTP.getValidUntil(), zeitraumBis)) ? eeAbsentTimeTP.getValidUntil() : zeitraumBis;
                        anzahlTageGesamt = anzahlTageGesamt + DateHelper.getDiffInDays(fehlzeitBis, fehlzeitAb) + 1;
                    }
                    // For example, 10 release days out of 20 absence days gives half the
                    // difference, rounded to 2 places half-up; gross and net are scaled the same
                    // way.
                    arbEntgeltBrutto = arbEntgeltBrutto.multiply(BigDecimal.valueOf(anzahlTageAktuell))
                            .divide(BigDecimal.valueOf(anzahlTageGesamt), 2, BigDecimal.ROUND_HALF_UP);
                    arbEntgeltNetto = arbEntgeltNetto.multiply(BigDecimal.valueOf(anzahlTageAktuell))
                            .divide(BigDecimal.valueOf(anzahlTageGesamt), 2, BigDecimal.ROUND_HALF_UP);
                }

                //nächster monat wird berechnet
                zeitraumVon = DateHelper.tomorrow(zeitraumBis);
                zeitraumBis = DateHelper.getLastDayOfMonth(zeitraumVon);
                mArbEntgeltBrutto = mArbEntgeltBrutto.add(arbEntgeltBrutto);
                mArbEntgeltNetto = mArbEntgeltNetto.add(arbEntgeltNetto);
            }
        }

        /*
         * Brutto eingegeben, Netto fehlt: Netto-Differenz wird berechnet
         */
        else if (BigDecimalMapper.isZeroOrNull(mArbEntgeltNetto)) {
            // This branch runs for an entered gross with no entered net: net is derived from two
            // runs for the month of mFreiBis, one with the current gross plus the entered gross
            // and one with the current gross alone.
            BigDecimal aktuellesBrutto = getAktuellesBrutto();
            //großen Wert des Netto errechnen
            CertificateCalculationCase calcBruttoNetto1 = new CertificateCalculationCase();
            calcBruttoNetto1.init(this, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(mFreiBis), aktuellesBrutto.add(mRequirements102.getArbEntgeltBrutto()), TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank);
            calcBruttoNetto1.start();
            BigDecimal netto1 = calcBruttoNetto1.getNetWage();
            calcBruttoNetto1.removeValuesOfCalculation();

            //kleinen Wert des Netto errechnen
            CertificateCalculationCase calcBruttoNetto2 = new CertificateCalculationCase();
            calcBruttoNetto2.init(this, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(mFreiBis), aktuellesBrutto, TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank);
            calcBruttoNetto2.start();
            BigDecimal netto2 = calcBruttoNetto2.getNetWage();
            calcBruttoNetto2.removeValuesOfCalculation();

            //errechnete Differenz in Netto
            mArbEntgeltNetto = netto1.subtract(netto2);
        }
    }

    /**
     * Sums the results of value positions of type 130510 from the month end of mEffectiveTimePoint
     * to the month end of mFreiBis. It skips positions whose parent's genesis parent is an
     * EEPensionSchemeTP, and wraps any exception in an application exception.
     */
    private BigDecimal getAktuellesBrutto() {
        BigDecimal result = BigDecimal.ZERO;
        try {
            ValuePosition[] vpArray = ValuePosition.getValuePositionen(mEmployee.getObjectid(), ValueType.getValueType(130510).getObjectid(),
                    DateHelper.getLastDayOfMonth(mEffectiveTimePoint), DateHelper.getLastDayOfMonth(mFreiBis));
            for (ValuePosition element : vpArray) {
                ValuePosition parent = (ValuePosition) element.getGenesisOfParentObjects();
                if (!(parent.getGenesisOfParentObjects() instanceof EEPensionSchemeTP)) {
                    result = result.add(element.getResult());
                }
            }
            return result;
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Returns the 1.1/2.4 absences that overlap the calendar month of validFrom, in order of
     * effective-from and then valid-from.
     */
    private EEAbsentTimeTP[] getAllEEAbsentTimeTPs(Date validFrom) throws BusinessDomainException {
        // lese die relevanten Einträge
        EEAbsentTimeTP eeAbsentTimeTPs[] = EEAbsentTimeTPPersistencyManager.queryAll(new Order[] {
                Order.asc("effectivefrom"),
                Order.asc("validfrom") },
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("oidemployee", mEmployee.getObjectid()),
                        Restrictions.eq("deleted", "F"),
                        Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validFrom))),
                        Restrictions.disjunction(new Criterion[] {
                                Restrictions.eq("deuvabsenttimekey", "1.1"),
                                Restrictions.eq("deuvabsenttimekey", "2.4")
                        })
                }),
                true);

        return eeAbsentTimeTPs;
    }

    /*
     * 3.2 EGAS-Beitrag an EZ im Anspruchszeitraum abgerechnet
     */
    public void erzeugeWerteFuer3Punkt2() throws BusinessDomainException {
        // Wenn beitragspflichtige EZ12 MonateKV > 0
        mEgas = false;
        // EGAS is true when the 12-month contribution sum for value type 321200 over the last
        // twelve settled months is non-zero. If mLetzterAbrMonatMinus11Von is null, the helper
        // returns zero and this yields false.
        mEgas = !BigDecimalMapper.isZeroOrNull(getBeitragspflEZ12MonateKV(mEffectiveTimePoint, mLetzterAbrMonatMinus11Von, mLetzterAbrMonatBis));
        if (!mEgas) {
            // The second sum, for value type 327200, is only checked when the first one was zero.
            mEgas = !BigDecimalMapper.isZeroOrNull(getBeitragspflEZ12MonateRVAV(mEffectiveTimePoint, mLetzterAbrMonatMinus11Von, mLetzterAbrMonatBis));

        }

    }

    /*
     * Erzeugung der Werte für Punkt G "Abweichender Unterzeichner"
     */
    private void erzeugeWerteFuerPunktG() {
        // The signer's name and phone come from the user of the current session, found by its user
        // code.
        User user = getUser(SessionContext.getInstance().getSession().getUserCode());
        mUnterzeichner = user.getName();
        mTelefonUnterzeichner = user.getPhone();
    }

    /**
     * Ermittelt den letzten Arbeitstag vor der Freistellung, vorgelagerte Fehlzeiten werden übersprungen.
     */
    private boolean ermittleLetzterArbeitstag() {
        boolean result = false;

        //Tag vor Freistellung
        Date suchDatum = DateHelper.yesterday(mFreiVom);
        // The starting guess is the day before the release; it stays there when no matching
        // absence covers that day.
        mLetzterArbeitstag = suchDatum;
        // Each pass looks for an absence with one of the listed keys covering suchDatum, and then
        // jumps to the day before that absence starts. For example, a release from the 10th with a
        // 9.7 absence from the 3rd to the 9th moves to the 2nd and checks again; the loop ends
        // when no absence is found.
        while (suchDatum != null) {
            //vorherige Fehlzeit finden
            EEAbsentTimeTP[] vorherigeFehlzeit = EEAbsentTimeTPPersistencyManager.queryAll(
                    null,
                    Restrictions.conjunction(new Criterion[] {
                            Restrictions.eq("oidemployee", mEmployee.getObjectid()),
                            Restrictions.eq("deleted", "F"),
                            Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
                            Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
                            Restrictions.le("validfrom", DateMapper.toString(suchDatum)),
                            Restrictions.ge("validuntil", DateMapper.toString(suchDatum)),
                            Restrictions.disjunction(new Criterion[] {
                                    Restrictions.eq("deuvabsenttimekey", "9.7"),
                                    Restrictions.eq("deuvabsenttimekey", "10.3"),
                                    Restrictions.eq("deuvabsenttimekey", "10.31"),
                                    Restrictions.eq("deuvabsenttimekey", "10.32"),
                                    Restrictions.eq("deuvabsenttimekey", "10.33")
                            })
                    }),
                    true);

            if (vorherigeFehlzeit.length == 0) {
                suchDatum = null;
            } else {
                //weitere Fehlzeiten davor suchen
                suchDatum = DateHelper.yesterday(vorherigeFehlzeit[0].getValidFrom());
                mLetzterArbeitstag = suchDatum;
            }
        }
        return result;
    }

    /**
     * Looks for a 1.1 or 2.4 absence that starts exactly on validFrom; absences that only overlap
     * the date do not count.
     */
    private boolean checkConditionPrecedent(Date validFrom) throws BusinessDomainException {
        EEAbsentTimeTP eeAbsentTimeTPs[] = EEAbsentTimeTPPersistencyManager.queryAll(new Order[] {
                Order.asc("effectivefrom"),
                Order.asc("validfrom") },
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("oidemployee", mEmployee.getObjectid()),
                        Restrictions.eq("deleted", "F"),
                        Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
                        Restrictions.eq("validfrom", DateMapper.toString(validFrom)),
                        Restrictions.disjunction(new Criterion[] {
                                Restrictions.eq("deuvabsenttimekey", "1.1"),
                                Restrictions.eq("deuvabsenttimekey", "2.4")
                        })
                }),
                true);

        if (eeAbsentTimeTPs.length == 0) {
            return false;
        }

        //wenn kein Datum mitgeliefert wird
        if (mRequirements102.getFreiBis() == null) {
            // The first row in effective-from and then valid-from order supplies the end date;
            // this only happens when the user left the end date empty.
            mFreiBis = eeAbsentTimeTPs[0].getValidUntil();
        }
        //Vorname aus DEÜV-Fehlzeit übernehmen
        mVornameKind = eeAbsentTimeTPs[0].getAdditionalInfo();
        return true;
    }

    /*
     * 2.5 Besonderheit - wenn zwischenzeitlich Freistellung
     * 2.6 Anzahl bezahlte Arbeitstage
     */
    private int setAnzAtBezFreiBisher() throws BusinessDomainException {
        //Starte anzahl bezahlter Arbeitstage 0
        mAnzAtBezFreiBisher = 0;
        // Counting starts at the later of the start of history and the first of January in the
        // release start's year.
        Date validFrom = mStartOfHistory;
        Date firstCalendarDay = DateHelper.getFirstDayOfYear(mFreiVom);
        if (DateHelper.after(firstCalendarDay, validFrom)) {
            validFrom = firstCalendarDay;
        }
        // The query widens the range to whole months, from the first day of validFrom's month to
        // the last day of mFreiBis's month, so it also returns the current release.
        EEAbsentTimeTP eeAbsentTimeTPs[] = getSpecialActiveEEAbsentTimeTPs(validFrom, mFreiBis);
        for (int i = 0; i < eeAbsentTimeTPs.length; i++) {
            // Only absences whose additional info matches that of the current release count toward
            // the paid days.
            if (StringMapper.equal(mVornameKind, eeAbsentTimeTPs[i].getAdditionalInfo())) {
                mAnzAtBezFreiBisher = mAnzAtBezFreiBisher + getArbeitstage(mEffectiveTimePoint, eeAbsentTimeTPs[i].getValidFrom(), eeAbsentTimeTPs[i].getValidUntil());
            }
        }
        //Arbeitstage der aktuellen Freistellung abziehen
        int aktTage = mAnzAt;
        // Adds back the day removed in section 2.3, so the current release's full working days are
        // subtracted.
        if (mRequirements102.isZtGearbeitet()) {
            aktTage = aktTage + 1;
        }
        // The current release is subtracted only when the total covers it; otherwise the total
        // stays as counted. For example, 12 counted and 5 current gives 7.
        if (mAnzAtBezFreiBisher >= aktTage) {
            mAnzAtBezFreiBisher = mAnzAtBezFreiBisher - aktTage;
        }
        return mAnzAtBezFreiBisher;
    }

    private EEAbsentTimeTP[] getSpecialActiveEEAbsentTimeTPs(Date validFrom, Date validUntil) throws BusinessDomainException {
        // lese die relevanten Einträge
        EEAbsentTimeTP eeAbsentTimeTPs[] = EEAbsentTimeTPPersistencyManager.queryAll(new Order[] {
                Order.asc("effectivefrom"),
                Order.asc("validfrom") },
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("oidemployee", mEmployee.getObjectid()),
                        Restrictions.eq("deleted", "F"),
                        Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validUntil))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validFrom))),
                        Restrictions.disjunction(new Criterion[] {
                                Restrictions.eq("deuvabsenttimekey", "1.1"),
                                Restrictions.eq("deuvabsenttimekey", "2.4")
                        })
                }),
                true);

        return eeAbsentTimeTPs;
    }

    private BigDecimal getBeitragspflEZ12MonateKV(Date effectiveTimePoint, Date from, Date until) {
        BigDecimal result = BigDecimal.ZERO;
        // Returns zero when either bound is null, which happens when no settlement periods were
        // derived.
        if ((from != null) && (until != null)) {
            // Beitragspflichtige Einnahmen KV - 12 Monate
            result = sumOfValueTypeByResult(mEmployee, effectiveTimePoint, from, until, 321200);
        }
        return result;
    }

    private BigDecimal getBeitragspflEZ12MonateRVAV(Date effectiveTimePoint, Date from, Date until) {
        BigDecimal result = BigDecimal.ZERO;
        // Same null handling as the health-insurance sum above, here for value type 327200.
        if ((from != null) && (until != null)) {
            // Beitragspflichtige Einnahmen RV/AV - 12 Monate
            result = sumOfValueTypeByResult(mEmployee, effectiveTimePoint, from, until, 327200);
        }
        return result;
    }

    private int getArbeitstage(Date effectiveTimePoint, Date from, Date until) throws BusinessDomainException {
        int result = 0;
        // The working time is resolved only on the first call, at that call's from date; later
        // calls reuse it for other ranges.
        if (mWorkingTime == null) {
            mWorkingTime = mEmployee.getAppurtenantWorkingTime(effectiveTimePoint, from);
        }
        if (mWorkingTime != null) {
            // Returns 0 when the employee has no working time; a fractional day count is truncated
            // by intValue.
            result = mWorkingTime.getConcreteTargetDays(from, until, mEmployee, effectiveTimePoint, from, true).intValue();
        }
        return result;
    }

    public void setBruttoArbentgeltErzieltTage() {
        mBruttoErzieltTage = 0;
        // Enum value 3 stands for a flat 30 days; any other value takes the entered day count.
        if (mRequirements102.getBruttoArbentgeltErzielt().value() == 3) {
            mBruttoErzieltTage = 30;
        } else {
            mBruttoErzieltTage = mRequirements102.getBruttoArbEntgeltErzieltTage();
        }
    }

    public void setBruttoArbEntgeltKuerzungTage() {
        mBruttoKuerzungTage = 0;
        // Enum value 2 stands for a flat 30 days; any other value takes the entered day count.
        if (mRequirements102.getBruttoArbEntgeltKuerzung().value() == 2) {
            mBruttoKuerzungTage = 30;
        } else {
            mBruttoKuerzungTage = mRequirements102.getBruttoArbentgeltKuerzungTage();
        }
    }

    protected BigDecimal getSteuerfreieZuschlaege(StatisticalValue statisticalValue, Date effectiveTimePoint, Date from, Date until) throws BusinessDomainException {
        // Starts from a pair of zeros, so a null statistical value or date bound returns zero
        // without a lookup.
        BigDecimal results[] = new BigDecimal[] {
                BigDecimal.ZERO,
                BigDecimal.ZERO
        };
        if ((statisticalValue != null) && (from != null) && (until != null)) {
            results = getValueOfStatisticalValue(statisticalValue, mEmployee, effectiveTimePoint, from, until);
        }
        // Returns the second element of the pair from getValueOfStatisticalValue.
        return results[1];
    }

    public String getClassName() {
        return getClass().getName();
    }

    private IEmployeePersistencyManager getIEmployeePM() {
        // The bean is looked up again on each call rather than cached.
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

}

/*
 * Builds EEL records for one employee absence and manages the EelAccount objects that hold them. A
 * constructor captures the company, the absence period and the admin's presets into fields.
 * createSuggestion checks the input, builds a header EelDslw and picks the part builders by the
 * reason-of-delivery code, and createAccount wraps the filled record in an account. The create*
 * builders share state through the fields and through the EelDslw itself: later parts read parts
 * built earlier, so the call order inside each layout matters. Other methods build cancellation
 * records for existing accounts, run the Kernpruefung checks, and list accounts still waiting to
 * be sent.
 */
package com.dravodor.personnel.domain.eel;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CertificateCalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.DeuvDbapFillHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.deuvmessaging.SiVersionCheck;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import com.dravodor.personnel.domain.eel.eelaccount.EelAdviceStateEnum;
import com.dravodor.personnel.domain.eel.eelaccount.IEelAccountPersistencyManager;
import com.dravodor.personnel.domain.eel.eeldbae.EelDbae;
import com.dravodor.personnel.domain.eel.eeldbae.EelDbaeHelper;
import com.dravodor.personnel.domain.eel.eeldbal.DateFromBean;
import com.dravodor.personnel.domain.eel.eeldbal.EelDbal;
import com.dravodor.personnel.domain.eel.eeldbal.EelDbalHelper;
import com.dravodor.personnel.domain.eel.eeldban.EelDban;
import com.dravodor.personnel.domain.eel.eeldbap.EelDbap;
import com.dravodor.personnel.domain.eel.eeldbaw.EelDbaw;
import com.dravodor.personnel.domain.eel.eeldbaw.EelDbawHelper;
import com.dravodor.personnel.domain.eel.eeldbbe.EelDbbe;
import com.dravodor.personnel.domain.eel.eeldbbe.EelDbbeHelper;
import com.dravodor.personnel.domain.eel.eeldbee.EelDbee;
import com.dravodor.personnel.domain.eel.eeldbfr.EelDbfr;
import com.dravodor.personnel.domain.eel.eeldbfr.EelDbfrHelper;
import com.dravodor.personnel.domain.eel.eeldbid.EelDbid;
import com.dravodor.personnel.domain.eel.eeldblt.EelDblt;
import com.dravodor.personnel.domain.eel.eeldblt.EelDbltHelper;
import com.dravodor.personnel.domain.eel.eeldbmu.EelDbmu;
import com.dravodor.personnel.domain.eel.eeldbmu.EelDbmuHelper;
import com.dravodor.personnel.domain.eel.eeldbna.EelDbna;
import com.dravodor.personnel.domain.eel.eeldbsd.EelDbsd;
import com.dravodor.personnel.domain.eel.eeldbun.EelDbun;
import com.dravodor.personnel.domain.eel.eeldbun.EelDbunHelper;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvo;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvoHelper;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvoPart;
import com.dravodor.personnel.domain.eel.eeldbza.EelDbza;
import com.dravodor.personnel.domain.eel.eeldbza.EelDbzaHelper;
import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.dravodor.personnel.domain.eel.ikdata.IKData;
import com.dravodor.personnel.domain.eel.ikdata.IKDataUtil;
import com.dravodor.personnel.domain.eel.mapper.EelExceptionMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.aoksystems.da.kernpruefung.eel13.KernpruefungEEL13Impl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Instances hold mutable state that the public methods overwrite: makeCancellation() and
 * makeCancellation(EelAccount) replace mEelEmployee, mEelCompany, mValidFrom and mReasonOfDelivery
 * for each account they handle. The fields therefore describe only the record currently being
 * built, and a builder must not be called after another account has been processed unless these
 * fields are set again.
 */
public class EelAdvice {

    /**
     * Wraps the PCompany given to the base constructor; makeCancellation() replaces it with the
     * company of each account it rebuilds.
     */
    private EelCompany mEelCompany;
    /**
     * Null after the single-argument constructor. Every record builder and createDslw dereference
     * it, so a constructor with an employee or makeCancellation must set it before any record is
     * built.
     */
    private EelEmployee mEelEmployee;
    /**
     * Text form of mCreatedOnDate in DEUV timestamp format; used as DatumErstellung in each
     * header, as CreatedOn of new accounts and as the timestamp for the DSKO check.
     */
    private String mCreatedOnString;
    /**
     * Creation moment in local time; createDbal uses it to limit reported employment ends to 36
     * months ahead, and getDays counts open absences up to it.
     */
    private Date mCreatedOnDate;
    /**
     * Set to true by getUntransmitteds when the special-access filter hid at least one account;
     * nothing in this class resets it to false.
     */
    private boolean mAffectedBySpecialAccess;
    /**
     * Reason code that selects the layout in createSuggestion and the receiver in getRecipient.
     * The preset constructor sets it, createAccount copies it from a record, makeCancellation sets
     * 88, and the makeCancellation() loop sets 51 for its follow-up records.
     */
    private int mReasonOfDelivery = 0;
    /**
     * Mirrors the J/N value RueckEntgeltErsatz written by createDslw; createAccount reads it back
     * from an existing record.
     */
    private boolean mResponseEel = false;
    /**
     * When true, isHealthFund returns false, so codes 21 and 23 go to an accident insurer instead
     * of the health fund.
     */
    private boolean mWorkDisease = false;
    private Date mValidFrom;
    private Date mValidUntil;
    /**
     * Statistical values chosen in the presets, each null when its oid is empty. createDbza uses
     * value 0 or, without it, value 1, and values 3 and 4 for code 3; createDbun uses value 2;
     * createDbmu uses values 3 to 6; createDbae passes value 7 to getUmgewae.
     */
    private StatisticalValue mStatValue0;
    private StatisticalValue mStatValue1;
    private StatisticalValue mStatValue2;
    private StatisticalValue mStatValue3;
    private StatisticalValue mStatValue4;
    private StatisticalValue mStatValue5;
    private StatisticalValue mStatValue6;
    /**
     * Preset release values copied into Dbfr by createDbfr for every code except 73; mKeineFreiSt
     * of 0 also makes createDbfr fill the paid release period from the helper.
     */
    private int mKeineFreiSt;
    private int mBegrzFreiSt;
    /**
     * Accident reference, IK and accident day copied into Dbun. For codes 42 and 51 getRecipient
     * overwrites them from the latest account's Dbun, and isSVLFG checks the IK stored in mIkuv.
     */
    private String mUnfallAz;
    private Date mVtag;
    private String mIkuv;
    /**
     * Release supplement written into Dbun only for code 23.
     */
    private BigDecimal mFreistZu;
    private int mGrundAv;
    /**
     * Value type resolved from the preset oid, or null when the oid is empty; createDblt passes it
     * to the VWL helper.
     */
    private ValueType mVwlValueType;
    /**
     * Preset receiver choice read only for code 99 with absence key 4.3: 1, 2 and 3 pick DSRV,
     * DGUV and BA, and 0 is rejected by isCreateOfSuggestionPossible.
     */
    private int mRecipient;
    /**
     * Fixed receiver numbers returned by getRecipient and kept as they are by getUpdatedRecipient;
     * any other receiver number is treated there as a health fund number and updated.
     */
    private static final String DGUV = "22672327";
    private static final String DSRV = "66667777";
    private static final String BA = "76641777";
    private static final String SVLFG = "47056789";

    /**
     * Replace DGUV and BA in getRecipient when the company's DEUV sender is a test sender.
     */
    private static final String DGUV_EVPT = "99300900";
    private static final String BA_EVPT = "99300330";
    /**
     * createDblt reads the waiver flag from master data only when the first pay period begins
     * before this date; later periods report N.
     */
    private static final Date DATE_MMVERZBEITRAGS = DateMapper.toDate("2019-07-01");
    /**
     * Built once from the company's DEUV sender in the base constructor; resolves the
     * DEUVRecipient of new accounts and updates it for cancellations.
     */
    private final DeuvRecipientMap mRecipientMap;
    /**
     * Preset pay type. 1 adds the Dbza part and takes extra periods from Dbza; 2 and 3 take extra
     * periods from Dbae; 2 also sets AeFest to J in Dbmu and enables the agreed gross in
     * createDbae.
     */
    private int mEntgeltart;
    /**
     * Agreed gross for pay type 2; with mBruttoAbw set, isCreateOfSuggestionPossible requires it
     * to be non-zero.
     */
    private BigDecimal mVereinbBrutto;
    /**
     * Deviating-gross flag; for pay types other than 1 it enables periods 2 and 3 in createDbae,
     * and for pay type 2 it enables the agreed-gross comparison.
     */
    private boolean mBruttoAbw;
    /**
     * Supplements reused by createDbun for code 51. Only getRecipient fills them, for codes 42 and
     * 51 and only when the latest account has a Dbun; otherwise they stay null.
     */
    private BigDecimal mZuschlag1;
    private BigDecimal mZuschlag2;
    private BigDecimal mZuschlag3;
    /**
     * Deviating period from the presets. It is kept only when it does not lie before the
     * calculation start and is cleared in periods-before mode. Nearly every helper that locates
     * pay periods receives it.
     */
    private Date mAbwZeitraum;
    /**
     * Calculation start of the active company foundation, set only by the preset constructor;
     * createDbae, createDbmu and isCreateOfSuggestionPossible compare against it.
     */
    private Date mCalcStart;
    /**
     * Preset request to report earlier illnesses; createDblt turns it into the Vorer flag and a
     * Dbvo part.
     */
    private boolean mAnrVorErk = false;
    /**
     * When true, createDbae and createDbmu drop the computed periods and rebuild up to three from
     * mMonat1..3 and mBrutto1..3; isCreateOfSuggestionPossible rejects it in the month of entry.
     */
    private boolean mDauEntgErh;
    /**
     * Month strings for the admin periods, parsed with DateMapper.toDate; a period is used only
     * when both its month and its gross string are non-empty.
     */
    private String mMonat1;
    private String mMonat2;
    private String mMonat3;
    private String mBrutto1;
    private String mBrutto2;
    private String mBrutto3;
    /**
     * Periods-before mode reports a single period before the absence. createDbae can switch it on
     * during building, which then changes what createDbza and createDbaw produce, so Dbae must be
     * built before both.
     */
    private boolean mOnlyPeriodsBefore = false;
    private StatisticalValue mStatValue7;
    /**
     * Inclusive bounds used by shrinkEEAbsentTimeTPListForReason04 to select absences touching
     * this window.
     */
    public static final Date DATE_REASON_04_BEGIN = DateMapper.toDate("2022-11-01");
    public static final Date DATE_REASON_04_END = DateMapper.toDate("2022-12-31");

    /**
     * Constructor used for new suggestions. It chains to the absence constructor, then copies the
     * preset struct into fields, resolving statistical value and value type oids to objects and
     * mapping strings to dates and decimals. The creation timestamp is taken again at the end, so
     * it replaces the one set by the base constructor.
     */
    public EelAdvice(final PCompany pCompany, final Employee employee, final EEAbsentTimeTP eeAbsentimeTP, final int reasonOfDelivery, final EelPresetStruct preset) throws BusinessDomainException {
        this(pCompany, employee, eeAbsentimeTP);
        mReasonOfDelivery = reasonOfDelivery;

        mResponseEel = preset.responseEel;
        mWorkDisease = preset.workDisease; // Arbeitskrankheit
        mStatValue0 = getStatisticalValue(preset.oidStatValue0);
        mStatValue1 = getStatisticalValue(preset.oidStatValue1);
        mStatValue2 = getStatisticalValue(preset.oidStatValue2);
        mStatValue3 = getStatisticalValue(preset.oidStatValue3);
        mStatValue4 = getStatisticalValue(preset.oidStatValue4);
        mStatValue5 = getStatisticalValue(preset.oidStatValue5);
        mStatValue6 = getStatisticalValue(preset.oidStatValue6);
        mStatValue7 = getStatisticalValue(preset.oidStatValue7);
        mKeineFreiSt = preset.keineFreiSt;
        mBegrzFreiSt = preset.begrzFreiSt;
        mUnfallAz = preset.unfallAz;
        mVtag = DateMapper.toDate(preset.vtag);
        mIkuv = preset.ikuv;
        mFreistZu = BigDecimalMapper.toBigDecimal(preset.freistZuschl);
        mGrundAv = preset.grundAv;
        mVwlValueType = getValueType(preset.oidValueType);
        mEntgeltart = preset.entgeltart;
        mBruttoAbw = preset.bruttoAbw;
        mVereinbBrutto = BigDecimalMapper.toBigDecimal(preset.vereinbBrutto);
        // Read here because the deviating-period test below compares against it.
        mCalcStart = mEelCompany.getPCompany().getActiveCompanyFoundation().getCalculationStart();
        // abweichender Zeitraum nur, wenn nicht vor dem Abrechnungsbeginn
        if (!StringMapper.isNullString(preset.abwZeitraumAel) && !DateHelper.before(DateMapper.toDate(preset.abwZeitraumAel), mCalcStart)) {
            // A deviating period before the calculation start, or an empty preset string, leaves
            // mAbwZeitraum null.
            mAbwZeitraum = DateMapper.toDate(preset.abwZeitraumAel);
        }
        mRecipient = preset.recipient;
        mAnrVorErk = preset.anrVorErk;
        mDauEntgErh = preset.dauEntgErh;
        mMonat1 = preset.monat1;
        mMonat2 = preset.monat2;
        mMonat3 = preset.monat3;
        mBrutto1 = preset.brutto1;
        mBrutto2 = preset.brutto2;
        mBrutto3 = preset.brutto3;
        mOnlyPeriodsBefore = preset.onlyPeriodsBefore;
        // Periods-before mode and a deviating period exclude each other, so the deviating period
        // is cleared even when it passed the test above.
        if (mOnlyPeriodsBefore)
        {
            mAbwZeitraum = null;
        }
        // Taken last so the stored timestamp and its text come from the same moment.
        mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
        mCreatedOnString = DeuvBasics.formatDEUVTimestamp(mCreatedOnDate);
    }

    /**
     * Erzeugt einen EEL-Advice für einen Mitarbeiter und eine Fehlzeit.
     *
     * @param pCompany Firma
     * @param employee Mitarbeiter
     * @param eeAbsentimeTP Abwesenheitszeitraum
     * @throws BusinessDomainException wenn Fehler auftritt
     */
    public EelAdvice(final PCompany pCompany, final Employee employee, final EEAbsentTimeTP eeAbsentimeTP) throws BusinessDomainException {
        this(pCompany);
        mEelEmployee = new EelEmployee(employee, eeAbsentimeTP);
        // The absence start becomes mValidFrom, the reference date for employment, insurance,
        // health fund and company plant lookups in all builders.
        mValidFrom = mEelEmployee.getEEAbsentTimeTP().getValidFrom();
    }

    /**
     * Erzeugt einen EEL-Advice für eine Firma.
     *
     * @param pCompany Firma
     * @throws BusinessDomainException wenn Fehler auftritt
     */
    public EelAdvice(final PCompany pCompany) throws BusinessDomainException {
        // Base constructor: no employee is set, so only company-level work such as
        // getUntransmitteds or makeCancellation() can run until an employee is assigned.
        mEelCompany = new EelCompany(pCompany);
        mEelEmployee = null;
        mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime(); // lokale Zeit
        mCreatedOnString = DeuvBasics.formatDEUVTimestamp(mCreatedOnDate);
        mValidFrom = null;
        // mRecipientMap is final, so this is its only assignment; every other constructor reaches
        // it through this chain.
        mRecipientMap = new DeuvRecipientMap(mEelCompany.getDeuvSender());
    }

    /**
     * Entry point for a new record. It checks that the EEL version is valid, runs
     * isCreateOfSuggestionPossible, which throws on the first failed rule, builds the header with
     * createDslw and hands it to the builder for mReasonOfDelivery. Codes without a case throw
     * IllegalArgumentException. The record is returned without an account; createAccount adds one.
     */
    public EelDslw createSuggestion() throws BusinessDomainException {
        SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.EEL);
        isCreateOfSuggestionPossible();
        // 0 means no cancellation reason, so getRecipient chooses by mReasonOfDelivery; null makes
        // createDslw compute the receiver.
        EelDslw dslw = createDslw(0, null);
        switch (mReasonOfDelivery) {
            case 1:
                createKVKrankengeld(dslw);
                break;
            case 2:
                createKVKinderpflegeKrankengeld(dslw);
                break;
            case 3:
                createKVMutterschaftsgeld(dslw);
                break;
            case 4:
                createKVMitaufnahmeKrankenhaus(dslw);
                break;
            case 11:
                createRVUebergangsgeldReha(dslw);
                break;
            case 12:
                createRVUebergangsgeldTeilhabe(dslw);
                break;
            case 21:
                createUVVerletztengeld(dslw);
                break;
            case 22:
                createUVUebergangsgeld(dslw);
                break;
            case 23:
                createUVKinderpflegeVerletztengeld(dslw);
                break;
            case 31:
                createBAUebergangsgeld(dslw);
                break;
            case 41:
                createAnforderungVorerkrankung(dslw);
                break;
            case 42:
                createAnforderungEndeEEL(dslw);
                break;
            case 51:
                createHoeheBeitragspflEinnahmen(dslw, null);
                break;
            case 73:
                createAnzahlFreigesellterTage(dslw, null);
                break;
            case 99:
                createSystemwechsel(dslw);
                break;
            default:
                throw new IllegalArgumentException("The reason of delivery " + mReasonOfDelivery + " is not supported.");
        }
        return dslw;
    }

    /**
     * Dbna comes first; Dban is added only when createDslw found no insurance number in the
     * personal data. Dbal, Dbae and Dbza must precede Dbaw, because createDbaw reads the period
     * starts recorded in Dbza for pay type 1 and in Dbae for pay types 2 and 3.
     */
    private void createKVKrankengeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Child-care layout: release days in Dbfr take the place of the pay parts, so no Dbal, Dbae,
     * Dbza or Dbaw is built.
     */
    private void createKVKinderpflegeKrankengeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbfr(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Dbmu is built before the pay parts because they are chosen from its values: Dbae only when
     * the employment has a withdrawal date, Dbza and Dbaw only when the termination code in
     * BvgeKuend is above 0. In periods-before mode createDbae also reads Dbmu's last day when no
     * Dbal exists.
     */
    private void createKVMutterschaftsgeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbmu(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
        if (dslw.getDbmu().getEndebvzUm() != null) {
            createDbae(dslw);
        }
        if ((mEntgeltart == 1) && (dslw.getDbmu().getBvgeKuend() > 0)) {
            createDbza(dslw);
        }
        if (dslw.getDbmu().getBvgeKuend() > 0) {
            createDbaw(dslw);
        }
    }

    /**
     * Same part sequence as createKVKrankengeld; the code itself reaches the helpers through
     * mReasonOfDelivery.
     */
    private void createKVMitaufnahmeKrankenhaus(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * The sick-pay sequence plus Dblt between Dbaw and Dbap. Dblt may create or remove a Dbvo part
     * when earlier illnesses are requested.
     */
    private void createRVUebergangsgeldReha(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDblt(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Same sequence as createRVUebergangsgeldReha; codes 11 and 12 share the end-of-pay rule in
     * createDbal and the DSRV receiver.
     */
    private void createRVUebergangsgeldTeilhabe(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDblt(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Adds Dbun after Dbaw; createDbun reads the period-2 and period-3 starts of Dbae and Dbza, so
     * it must follow them.
     */
    private void createUVVerletztengeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDbun(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Dbun and Dblt both follow Dbaw. For code 22 createDblt leaves out the employment dates, the
     * earlier-illness flag and the waiver fields.
     */
    private void createUVUebergangsgeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDbun(dslw);
        createDblt(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Accident-insurer child-care layout: Dbfr plus Dbun, which for code 23 carries only the
     * accident data and the release supplement mFreistZu.
     */
    private void createUVKinderpflegeVerletztengeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbfr(dslw);
        createDbun(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Same parts as the pension layouts. Code 31 makes createDbal use the transition-payment end
     * date and makes createDblt skip the earlier-illness and waiver fields.
     */
    private void createBAUebergangsgeld(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbal(dslw);
        createDbae(dslw);
        if (mEntgeltart == 1) {
            createDbza(dslw);
        }
        createDbaw(dslw);
        createDblt(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
    }

    /**
     * Request for earlier illnesses, listed in Dbvo. Dbun is added only when the receiver chosen
     * by createDslw is the DGUV number or its test variant.
     */
    private void createAnforderungVorerkrankung(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbvo(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
        if (isDGUV(dslw)) {
            createDbun(dslw);
        }
    }

    /**
     * Request for the end of the absence; Dbee carries the absence start. The receiver comes from
     * the latest account for the absence, see getRecipient.
     */
    private void createAnforderungEndeEEL(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbee(dslw);
        createDbap(dslw);
        createDbid(dslw, null);
        if (isDGUV(dslw)) {
            createDbun(dslw);
        }
    }

    /**
     * Without a given reference, the record id of the employee's youngest code-71 account becomes
     * the reference, if such an account exists. makeCancellation() passes the id of the code-71
     * account it answers instead. Dbun here takes the supplements that getRecipient loaded from
     * the latest account.
     */
    private void createHoeheBeitragspflEinnahmen(final EelDslw dslw, String reference) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbbe(dslw);
        createDbap(dslw);
        if (reference == null) {
            EelAccount origin = getOrigin71(mEelEmployee.getEmployee());
            if (origin != null) {
                reference = origin.getEelDslw().getDatensatzId();
            }
        }
        createDbid(dslw, reference);
        if (isDGUV(dslw)) {
            createDbun(dslw);
        }
    }

    /**
     * Same reference rule as createHoeheBeitragspflEinnahmen, but looking up the youngest code-72
     * account.
     */
    private void createAnzahlFreigesellterTage(final EelDslw dslw, String reference) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbfr(dslw);
        createDbap(dslw);
        if (reference == null) {
            EelAccount origin = getOrigin72(mEelEmployee.getEmployee());
            if (origin != null) {
                reference = origin.getEelDslw().getDatensatzId();
            }
        }
        createDbid(dslw, reference);
        if (isDGUV(dslw)) {
            createDbun(dslw);
        }
    }

    /**
     * System change: only the identification, address and reference parts, plus Dbun for the DGUV
     * receiver.
     */
    private void createSystemwechsel(final EelDslw dslw) throws BusinessDomainException {
        createDbna(dslw);
        if (StringMapper.isNullString(dslw.getVersicherungsnr())) {
            createDban(dslw);
        }
        createDbap(dslw);
        createDbid(dslw, null);
        if (isDGUV(dslw)) {
            createDbun(dslw);
        }
    }

    /**
     * Erzeugt einen EelAccount zum Datensatz.
     *
     * @param dslw DEUV-Dateisatz
     * @return EelAccount
     * @throws BusinessDomainException wenn Fehler auftritt
     */
    public EelAccount createAccount(final EelDslw dslw) throws BusinessDomainException {
        // Reason and response flag are taken from the record itself, so the account matches the
        // record even when this instance was built for another code. Any value other than J leaves
        // the response flag false.
        mReasonOfDelivery = dslw.getAbgabegrund();
        mResponseEel = false;
        if (dslw.getRueckEntgeltErsatz().equals("J")) {
            mResponseEel = true;
        }
        EelAccount account = createEelAccount(dslw, dslw.getDbid().getAktenzeichenVu());
        dslw.setEelAccount(account);
        return account;
    }

    /**
     * Builds the header. A reasonForCancelation above 0 makes getRecipient choose by that code
     * instead of mReasonOfDelivery; a non-null recipientBBNR skips the lookup altogether. Company
     * plant and health fund numbers are read at mValidFrom.
     */
    private EelDslw createDslw(final int reasonForCancelation, final String recipientBBNR) throws BusinessDomainException {
        EelDslw result = new EelDslw();

        result.setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(mEelCompany.getDeuvSender()));
        String recipient = recipientBBNR;
        if (recipient == null) {
            // For codes 42 and 51 this call also loads accident data and supplements into fields
            // that createDbun reads later, so the header must be built before the parts.
            recipient = getRecipient(reasonForCancelation);
        }
        result.setBbnrEmpfaenger(recipient);
        result.setDatumErstellung(getCreatedOnString());
        result.setFehlerKennz("0"); // Fehler nicht gekennzeichnet
        result.setFehlerAnzahl(0); // keine Fehler
        result.setVersicherungsnr(mEelEmployee.getPersonalData().getInsuranceNo());
        result.setGeburtsDat(mEelEmployee.getPersonalData().getDateOfBirth());
        result.setBbnrVU(getEECompanyPlant(mValidFrom).getCompanyNumber()); // StdCompNo
        result.setProdId(DeuvBasics.getProdId());
        result.setModId(DeuvBasics.getModId());
        result.setBbnrKK(getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom)); // StdCompNo
        // Setzen von der Datensatz-ID  // uuid ist 36 zeichen; global unique identifier
        final UUID uuid = UUID.randomUUID();
        // The random id identifies this record; createDbsd stores it as the origin id of a
        // cancellation, and createDbid stores it as the reference of follow-up records.
        result.setDatensatzId(uuid.toString());
        result.setRueckEntgeltErsatz(mResponseEel ? "J" : "N");
        result.setAbgabegrund(mReasonOfDelivery);
        result.setAbrechnungsprogramm(1);
        // createDslw always writes N here; makeCancellation switches it to J after the header is
        // built.
        result.setKennzStorno("N");
        return result;
    }

    private EelDbna createDbna(final EelDslw dslw) throws BusinessDomainException {
        EelDbna result = dslw.createDbna();
        // The EelDslw creates and registers the part; EelEmployee fills it from the employee's
        // data.
        return mEelEmployee.fillDbna(result);
    }

    private EelDban createDban(final EelDslw dslw) throws BusinessDomainException {
        EelDban result = dslw.createDban();
        return mEelEmployee.fillDban(result);
    }

    private EelDbal createDbal(final EelDslw dslw) throws BusinessDomainException {
        EelDbal dbal = dslw.createDbal();
        DateFromBean bean = EelDbalHelper.getDatumAB(mEelEmployee);
        // With a waiting day the start moves one day back and AeErstTag becomes J. Example: an
        // absence starting on the 10th with a waiting day reports the 9th.
        if (bean.getWaitingDay()) {
            dbal.setAeErstTag("J");
            dbal.setDatumAb(DateHelper.add(bean.getDateFrom(), -1));
        } else {
            dbal.setAeErstTag("N");
            dbal.setDatumAb(bean.getDateFrom());
        }
        // Default end of pay; codes 11, 12, 22 and 31 replace it with the helper result for
        // transition payments.
        dbal.setDatumEgzBis(EelDbmuHelper.getLetztSvTag(mEelEmployee));

        // bei 11, 12, 22, 31 wird das Ende der Entgeltzahlung eigens ermittelt
        if ((mReasonOfDelivery == 11) || (mReasonOfDelivery == 12) || (mReasonOfDelivery == 22) || (mReasonOfDelivery == 31)) {
            dbal.setDatumEgzBis(EelDbalHelper.getDatumBisForGO(mEelEmployee));
        }

        // Termination data is reported only when the end date lies no more than 36 months after
        // mCreatedOnDate; a later or missing end leaves all three fields empty.
        Date endeZum = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDsmRgnBy();
        if ((endeZum != null) && !DateHelper.after(endeZum, DateHelper.addMonths(mCreatedOnDate, 36))) {
            dbal.setEndeBvAm(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateDsmRgn());
            dbal.setEndeBvZum(endeZum);
            // The termination reason is added only when a notice date exists.
            if (dbal.getEndeBvAm() != null) {
                dbal.setGrundBeend(EelDbalHelper.getGrundBeend(mEelEmployee.getEmployment(mEelEmployee.
                        getEffectiveTimePoint(), mValidFrom).getDsmRgnOnPartOf()));
            }

        }
        // PflZuschlag depends on the end-of-pay date, so it must run after that date has its final
        // value.
        dbal.setPflZuschlag(EelDbalHelper.getPflZuschlag(mEelEmployee, dbal.getDatumEgzBis()));
        dbal.setArbzeitMod(EelDbalHelper.getArbzeitMod(mEelEmployee, mAbwZeitraum));
        dbal.setMmKug(EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum)));
        // KUG start and end are reported only when MmKug is 1; otherwise they stay unset.
        if (dbal.getMmKug() == 1) {
            dbal.setKugBeginn(EelDbalHelper.getBeginKugBezug(mEelEmployee, mValidFrom));
            dbal.setKugEnde(EelDbalHelper.getEndKugBezug(mEelEmployee, mValidFrom));
        }
        dbal.setKinderunter25(0);
        Date effectiveTimepoint = mEelEmployee.getEffectiveTimePoint();
        Date validTimepoint = mValidFrom;
        BigDecimal kinderUnter25 = BigDecimal.ZERO;
        // Children under 25 are counted only for absences starting on or after the date given to
        // VDate here; earlier absences keep 0.
        if (DateHelper.afterOrEqual(validTimepoint, new VDate(2023, 6, 1).getDate())) {
            kinderUnter25 = mEelEmployee.getEmployee().getEffectiveNumberOfChildrenForNI(effectiveTimepoint, validTimepoint, false);
            // Sicherheitsprüfung 
            if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) > 0) {
                kinderUnter25 = BigDecimal.valueOf(5);
            }
        }
        // Only counts from 2 to 5 are reported, anything else stays 0. Example: 7 children are
        // capped at 5 and reported as 5; 1 child is reported as 0. intValue drops any fraction.
        if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(2)) >= 0 && BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) <= 0) {
            dbal.setKinderunter25(kinderUnter25.intValue());
        }
        return dbal;
    }

    /**
     * Fills gross and net pay periods. It runs trial calculations per period index: the first
     * index with non-zero gross becomes period 1, and for pay types other than 1 with a deviating
     * gross the next two such indices become periods 2 and 3. Later blocks may override this: the
     * agreed gross for pay type 2, a fresh period 1 when entry, deviating period and absence share
     * a month, and admin months when mDauEntgErh is set. It can switch mOnlyPeriodsBefore on.
     */
    private EelDbae createDbae(final EelDslw dslw) throws BusinessDomainException {
        EelDbae dbae = dslw.createDbae();
        dbae.setWaehrEelBrutto(EelDbaeHelper.getWaehreEelBrutto(mEelEmployee));
        // A continuing payment is open-ended with the maximum date; the same-month block below may
        // shorten it to the day before the absence.
        if (dbae.getWaehrEelBrutto() != null) {
            dbae.setDatumAeBis(VDate.getDateMax());
        }

        dbae.setEntgArt(mEntgeltart);
        Date entry = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry();
        int i = 0;

        // Without an entry date, the calculation start is the lower bound of the scan.
        Date maxDate = entry;
        if (maxDate == null)
            maxDate = mCalcStart;
        Employee emp = mEelEmployee.getEmployee();
        // Month of the index-0 period; the loop limit is the month distance between this month and
        // the start month.
        Date eazBeginn = DateHelper.getFirstDayOfMonth(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
        Date start = DateHelper.getFirstDayOfMonth(maxDate);
        // A first period before the start month is allowed only when the deviating period lies in
        // the entry month and that month had KUG. Then a single period is reported; otherwise the
        // builder throws because no month without KUG exists.
        if (DateHelper.before(eazBeginn, start)) {
            if (mAbwZeitraum != null && DateHelper.equal(DateHelper.getFirstDayOfMonth(entry), DateHelper.getFirstDayOfMonth(mAbwZeitraum)) && EelDbalHelper.getMmKug(mEelEmployee,
                    mEelCompany, null, mAbwZeitraum) == 1) {
                mOnlyPeriodsBefore = true;
            } else {
                throw EelExceptionMapper.makeNoMonthWithoutKugException();
            }
        }
        // Bounds the period index. Example: if getDiffInMonths returns 2, indices 0, 1 and 2 are
        // tried; in periods-before mode only index 0 is tried.
        int max = 0;
        if (mOnlyPeriodsBefore) {
            max = 0;
        } else {
            max = DateHelper.getDiffInMonths(eazBeginn, start);
        }
        // The loop leaves i one past the index it used, so the second and third loops continue
        // with later indices and never reuse a period. If no index yields a non-zero gross, i ends
        // above max and the later loops do not run.
        while (i <= max) {
            // Brutto ermitteln für die erste AE Periode bis die Gesamtsumme größer 0 wird 
            CertificateCalculationCase calc = new CertificateCalculationCase();
            calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                    BigDecimal.ZERO);
            calc.start();

            BigDecimal brutto1 = calc.getGrossWage();
            BigDecimal netto1 = calc.getNetWage();
            // Each trial calculation is followed by removeValuesOfCalculation once its gross and
            // net have been read, here and in the other builders.
            calc.removeValuesOfCalculation();
            if (!BigDecimalMapper.isZeroOrNull(brutto1)) {
                dbae.setBrutto1(brutto1);
                dbae.setNetto1(netto1);

                // Wenn es Zeitraum auf oder vor dem Eintrittdatum ist, stampeln wir das Eintrittdatum
                Date begin = EelDbaeHelper.getEazBeginnWithEntry(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
                dbae.setEazBeginn1(begin);

                // stampeln wir Austrittsdatum
                Date end = EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
                // In periods-before mode the period ends the day before the Dbal start or, without
                // Dbal, on Dbmu's last day, so one of them must be built first.
                if (mOnlyPeriodsBefore) {
                    if (dslw.getDbal() != null && dslw.getDbal().getDatumAb() != null) {
                        end = DateHelper.yesterday(dslw.getDbal().getDatumAb());
                    } else if (dslw.getDbmu() != null && dslw.getDbmu().getLetztTag() != null) {
                        end = dslw.getDbmu().getLetztTag();
                    }

                    // Gültigkeitsende vor dem letzten Tag des Monats: Werte anteilig nach Tagen
                    if ((mEelEmployee.getEEAbsentTimeTP().getValidUntil() != null) && !DateHelper.afterOrEqual(mEelEmployee.getEEAbsentTimeTP().getValidUntil(),
                            DateHelper.getLastDayOfMonth(begin))) {
                        // Prorates by days: gross divided by the calculation's SV days at 4
                        // places, times the reported days, rounded to cents. Example: gross 3000,
                        // 30 SV days and a 10-day period give 3000/30 = 100.0000, times 10 =
                        // 1000.00. The same factor applies to net.
                        BigDecimal daysWithoutInterrupt = calc.getSVTage();
                        BigDecimal days = new BigDecimal(DateHelper.getDiffInDays(end, begin) + 1);
                        dbae.setBrutto1(brutto1.divide(daysWithoutInterrupt, 4, RoundingMode.HALF_UP).multiply(days).setScale(2, RoundingMode.HALF_UP));
                        dbae.setNetto1(netto1.divide(daysWithoutInterrupt, 4, RoundingMode.HALF_UP).multiply(days).setScale(2, RoundingMode.HALF_UP));
                    }
                }
                dbae.setEazEnde1(end);
                // Step past the used index before leaving, so period 2 starts its search at the
                // next one.
                i++;
                break;
            }
            i++;
        }

        // Umgewae is set whatever periods were found above.
        dbae.setUmgewae(EelDbaeHelper.getUmgewae(mEelEmployee, mEelCompany, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart, mStatValue7));
        // Only pay types other than 1 with a deviating gross take periods 2 and 3 from
        // calculations; pay type 1 reports its other periods through Dbza.
        if (mEntgeltart != 1 && mBruttoAbw) {
            while (i <= max) {
                // Brutto ermitteln für die zweite AE Periode bis die Gesamtsumme größer 0 wird
                CertificateCalculationCase calc = new CertificateCalculationCase();
                calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                        EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                        BigDecimal.ZERO);
                calc.start();

                BigDecimal brutto2 = calc.getGrossWage();
                BigDecimal netto2 = calc.getNetWage();
                calc.removeValuesOfCalculation();
                if (!BigDecimalMapper.isZeroOrNull(brutto2)) {
                    dbae.setBrutto2(brutto2);
                    dbae.setNetto2(netto2);
                    dbae.setEazBeginn2(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                    dbae.setEazEnde2(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                    i++;
                    break;
                }
                i++;
            }

            while (i <= max) {
                // Brutto ermitteln für die dritte AE Periode bis die Gesamtsumme größer 0 wird
                CertificateCalculationCase calc = new CertificateCalculationCase();
                calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                        EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                        BigDecimal.ZERO);
                calc.start();

                BigDecimal brutto3 = calc.getGrossWage();
                BigDecimal netto3 = calc.getNetWage();
                calc.removeValuesOfCalculation();
                if (!BigDecimalMapper.isZeroOrNull(brutto3)) {
                    dbae.setBrutto3(brutto3);
                    dbae.setNetto3(netto3);
                    dbae.setEazBeginn3(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                    dbae.setEazEnde3(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                    i++;
                    break;
                }
                i++;
            }

        }

        if ((mEntgeltart == 2) && mBruttoAbw) {
            // When the agreed gross matches none of the three found values, it is reported as
            // BruttoAe with a net for a complete month at index 0. When it matches one of them,
            // periods 2 and 3 are dropped, and BruttoAe is set only if period 1 differs.
            if ((BigDecimalMapper.compareTo(dbae.getBrutto1(), mVereinbBrutto) != 0) && (BigDecimalMapper.compareTo(dbae.getBrutto2(), mVereinbBrutto) != 0) && (BigDecimalMapper.compareTo(dbae.getBrutto3(), mVereinbBrutto) != 0)) {
                dbae.setBruttoAe(mVereinbBrutto); // Bruttowert
                // A zero or missing agreed gross is reported without computing a net.
                if (!BigDecimalMapper.isZeroOrNull(dbae.getBruttoAe())) {
                    // Netto bei Entgeltform 02 ermitteln
                    CertificateCalculationCase calcAe2 = new CertificateCalculationCase();
                    calcAe2.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                            mVereinbBrutto, // vereinbartes Brutto
                            TypeOfCalculationCase.BescheinigungKompletterMonat);
                    calcAe2.start();
                    dbae.setNettoAe(calcAe2.getNetWage());
                    calcAe2.removeValuesOfCalculation();
                }

            } else {
                dbae.setBrutto2(null);
                dbae.setBrutto3(null);
                dbae.setNetto2(null);
                dbae.setNetto3(null);
                dbae.setEazBeginn2(null);
                dbae.setEazBeginn3(null);
                dbae.setEazEnde2(null);
                dbae.setEazEnde3(null);
                if (BigDecimalMapper.compareTo(dbae.getBrutto1(), mVereinbBrutto) != 0) {
                    dbae.setBruttoAe(mVereinbBrutto); // Bruttowert
                    if (!BigDecimalMapper.isZeroOrNull(dbae.getBruttoAe())) {
                        // Netto bei Entgeltform 02 ermitteln
                        CertificateCalculationCase calcAe2 = new CertificateCalculationCase();
                        calcAe2.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                                EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                                mVereinbBrutto, // vereinbartes Brutto
                                TypeOfCalculationCase.BescheinigungKompletterMonat);
                        calcAe2.start();
                        dbae.setNettoAe(calcAe2.getNetWage());
                        calcAe2.removeValuesOfCalculation();
                    }
                }
            }
        }
        // Zero defaults stay when no parent values are found; the array order is KV, RV, ALV as
        // noted.
        BigDecimal[] ezResults = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO}; // ezkv, ezrv, ezalv

        // Parent values are searched from the start of index 11 to the end of index 0, twelve
        // periods in all, for four fixed value codes; a null result keeps the zero defaults.
        String[] oidsParentValues = EelDbaeHelper.getParentValues(mEelEmployee.getEmployee(), mEelEmployee.getEffectiveTimePoint(), EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 11, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart), EelDbaeHelper.getEazEnde(mEelEmployee, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart), new int[]{130610, 130620, 130630, 130650});
        if (oidsParentValues != null) {
            ezResults = EelDbaeHelper.getEzValues(mEelEmployee, mEelCompany, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart, oidsParentValues);
        }

        BigDecimal ezkv = ezResults[0];
        BigDecimal ezrv = ezResults[1];
        BigDecimal ezalv = ezResults[2];

        dbae.setEzkv(ezkv);
        dbae.setEzrv(ezrv);
        dbae.setEzalv(ezalv);

        // Entgeltart 1 oder 2 und abweichender Zeitraum im Monat des Eintritts und des Fehlzeitbeginns
        if ((mEntgeltart == 1 || mEntgeltart == 2) && (mAbwZeitraum != null) && (DateHelper.equal(DateHelper.getFirstDayOfMonth(mAbwZeitraum), DateHelper.getFirstDayOfMonth(entry)))
                && (DateHelper.equal(DateHelper.getFirstDayOfMonth(mAbwZeitraum), DateHelper.getFirstDayOfMonth(mValidFrom)))) {
            // Recalculates period 1 at index 0 and replaces what the scan chose; a continuing
            // payment then ends the day before the absence instead of at the maximum date.
            CertificateCalculationCase calc = new CertificateCalculationCase();
            calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart), BigDecimal.ZERO);
            calc.start();

            BigDecimal brutto1 = calc.getGrossWage();
            BigDecimal netto1 = calc.getNetWage();
            calc.removeValuesOfCalculation();
            if (!BigDecimalMapper.isZeroOrNull(brutto1)) {
                dbae.setBrutto1(brutto1);
                dbae.setNetto1(netto1);
                dbae.setEazBeginn1(EelDbaeHelper.getEazBeginnWithEntry(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));

                // stampeln wir Austrittsdatum
                Date end = EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
                dbae.setEazEnde1(end);
                if (dbae.getWaehrEelBrutto() != null) {
                    dbae.setDatumAeBis(DateHelper.yesterday(mValidFrom));
                }
            }
        }

        // Admin hat dauEntgErh gesetzt dann alle Werte löschen und neu setzten
        if (mDauEntgErh) {
            // alles löschen
            dbae.setBrutto1(null);
            // Every period field is cleared first, so periods without admin input stay empty.
            dbae.setBrutto2(null);
            dbae.setBrutto3(null);
            dbae.setNetto1(null);
            dbae.setNetto2(null);
            dbae.setNetto3(null);
            dbae.setEazBeginn1(null);
            dbae.setEazBeginn2(null);
            dbae.setEazBeginn3(null);
            dbae.setEazEnde1(null);
            dbae.setEazEnde2(null);
            dbae.setEazEnde3(null);

            // und neu setzen
            if (!StringMapper.isNullString(mMonat1) && !StringMapper.isNullString(mBrutto1)) {
                // Each admin month is widened to its first and last day. A gross of zero skips the
                // calculation and reports net zero; any other gross gets its net from a
                // calculation for that month.
                dbae.setEazBeginn1(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat1)));
                dbae.setEazEnde1(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat1)));
                BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto1);
                BigDecimal net = BigDecimalMapper.ZERO;
                if (!gross.equals(BigDecimalMapper.ZERO)) {
                    CertificateCalculationCase calc = new CertificateCalculationCase();
                    calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            dbae.getEazBeginn1(), gross);
                    calc.start();
                    net = calc.getNetWage();
                    calc.removeValuesOfCalculation();
                }
                dbae.setBrutto1(gross);
                dbae.setNetto1(net);
            }
            if (!StringMapper.isNullString(mMonat2) && !StringMapper.isNullString(mBrutto2)) {
                dbae.setEazBeginn2(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat2)));
                dbae.setEazEnde2(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat2)));
                BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto2);
                BigDecimal net = BigDecimalMapper.ZERO;
                if (!gross.equals(BigDecimalMapper.ZERO)) {
                    CertificateCalculationCase calc = new CertificateCalculationCase();
                    calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            dbae.getEazBeginn2(), gross);
                    calc.start();
                    net = calc.getNetWage();
                    calc.removeValuesOfCalculation();
                }
                dbae.setBrutto2(gross);
                dbae.setNetto2(net);
            }

            if (!StringMapper.isNullString(mMonat3) && !StringMapper.isNullString(mBrutto3)) {
                dbae.setEazBeginn3(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat3)));
                dbae.setEazEnde3(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat3)));
                BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto3);
                BigDecimal net = BigDecimalMapper.ZERO;
                if (!gross.equals(BigDecimalMapper.ZERO)) {
                    CertificateCalculationCase calc = new CertificateCalculationCase();
                    calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            dbae.getEazBeginn3(), gross);
                    calc.start();
                    net = calc.getNetWage();
                    calc.removeValuesOfCalculation();
                }
                dbae.setBrutto3(gross);
                dbae.setNetto3(net);
            }
        }
        return dbae;
    }

    private EelDbza createDbza(final EelDslw dslw) throws BusinessDomainException {
        // Hour values per period. Reason 3 uses statistical values 3 and 4; other codes use value
        // 0 or, when it is missing, value 1.
        EelDbza dbza = dslw.createDbza();
        // ohne StatV0 wird StatV1 genommen
        StatisticalValue statValue = mStatValue0;
        if ((mStatValue1 != null) && (mStatValue0 == null)) {
            statValue = mStatValue1;
        }
        // Last settled month from the Dbal helpers, or Dbae period 1 in periods-before mode, which
        // makes Dbae a precondition there.
        Date begin = EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum);
        Date end = EelDbalHelper.getLetzterAbrMonatBis(mEelEmployee, mAbwZeitraum);
        if (mOnlyPeriodsBefore && (dslw.getDbae() != null)) {
            begin = dslw.getDbae().getEazBeginn1();
            end = dslw.getDbae().getEazEnde1();
        }
        if (mReasonOfDelivery == 3) {
            dbza.setMazr1(EelDbzaHelper.getMazrForMu(mEelEmployee, mStatValue3, mStatValue4, begin, end));
        } else {
            dbza.setMazr1(EelDbzaHelper.getMazr(mEelEmployee, statValue, begin, end));
        }
        // Without value 0 the regular and counted hours come from helpers; with it the counted
        // hours equal Mazr1.
        if (mStatValue0 == null) {
            dbza.setRegAz(EelDbzaHelper.getRegAz(mEelEmployee, mAbwZeitraum));
            dbza.setAnzahlStd(EelDbzaHelper.getAnzahlStd(mEelEmployee, mEelCompany, mAbwZeitraum));
        } else {
            dbza.setAnzahlStd(dbza.getMazr1());
        }
        // weitere Perioden nur, wenn nicht nur Perioden davor
        if (!mOnlyPeriodsBefore) {
            // Periods 2 and 3 are added only when their start differs from the previous one. Their
            // dates are stored only when the hours are non-null and non-zero, and createDbaw and
            // createDbun test these dates to decide whether their own second and third values
            // exist.
            Date abrMonatMinus1 = EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
            if ((DateHelper.compareDate(begin, abrMonatMinus1) != 0)) {
                Date abrMonatBisMinus1 = EelDbaeHelper.getEazEnde(mEelEmployee, 1, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
                if (mReasonOfDelivery == 3) {
                    dbza.setMazr2(EelDbzaHelper.getMazrForMu(mEelEmployee, mStatValue3, mStatValue4, abrMonatMinus1, abrMonatBisMinus1));
                } else {
                    dbza.setMazr2(EelDbzaHelper.getMazr(mEelEmployee, statValue, abrMonatMinus1, abrMonatBisMinus1));
                }
                if ((dbza.getMazr2() != null) && !dbza.getMazr2().equals(BigDecimal.ZERO)) {
                    dbza.setAzBeginn2(abrMonatMinus1);
                    dbza.setAzEnde2(abrMonatBisMinus1);
                }
                Date abrMonatMinus2 = EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
                if (DateHelper.compareDate(abrMonatMinus1, abrMonatMinus2) != 0) {
                    Date abrMonatBisMinus2 = EelDbaeHelper.getEazEnde(mEelEmployee, 2, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart);
                    if (mReasonOfDelivery == 3) {
                        dbza.setMazr3(EelDbzaHelper.getMazrForMu(mEelEmployee, mStatValue3, mStatValue4, abrMonatMinus2, abrMonatBisMinus2));
                    } else {
                        dbza.setMazr3(EelDbzaHelper.getMazr(mEelEmployee, statValue, abrMonatMinus2, abrMonatBisMinus2));
                    }
                    if ((dbza.getMazr3() != null) && !dbza.getMazr3().equals(BigDecimal.ZERO)) {
                        dbza.setAzBeginn3(abrMonatMinus2);
                        dbza.setAzEnde3(abrMonatBisMinus2);
                    }
                }
            }
        }
        return dbza;
    }

    private EelDbee createDbee(final EelDslw dslw) {
        EelDbee dbee = dslw.createDbee();
        // Dbee reports only the absence start.
        dbee.setEelAbAg(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
        return dbee;
    }

    /**
     * Day counts per period. Period 1 uses the last settled month; periods 2 and 3 exist only when
     * Dbza (pay type 1) or Dbae (pay types 2 and 3) recorded them. For pay type 1 createDbza must
     * run first, since its part is read here. In periods-before mode the part stays empty.
     */
    private EelDbaw createDbaw(final EelDslw dslw) throws BusinessDomainException {
        EelDbaw dbaw = dslw.createDbaw();
        if (!mOnlyPeriodsBefore) {
            dbaw.setTage1(EelDbawHelper.getTage(mEelEmployee, EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum)));
            // Dbza gibt es nur bei Entgeltart 1
            if (mEntgeltart == 1) {
                if ((dslw.getDbza().getAzBeginn2() != null)) {
                    dbaw.setTage2(EelDbawHelper.getTage(mEelEmployee, EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart)));
                }
                if ((dslw.getDbza().getAzBeginn3() != null)) {
                    dbaw.setTage3(EelDbawHelper.getTage(mEelEmployee, EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart)));
                }
            }

            if (((mEntgeltart == 2) || (mEntgeltart == 3)) && (dslw.getDbae() != null)) {
                if ((dslw.getDbae().getEazBeginn2() != null)) {
                    dbaw.setTage2(EelDbawHelper.getTage(mEelEmployee, EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart)));
                }
                if ((dslw.getDbae().getEazBeginn3() != null)) {
                    dbaw.setTage3(EelDbawHelper.getTage(mEelEmployee, EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart)));
                }
            }
        }
        return dbaw;
    }

    /**
     * Release days. The defaults 5, N and N are what code 73 reports; every other code overwrites
     * KeineFreiSt with the preset and adds termination, paid release, limits, year, pay values,
     * the Ez flag and the child count.
     */
    private EelDbfr createDbfr(final EelDslw dslw) throws BusinessDomainException {
        EelDbfr dbfr = dslw.createDbfr();
        dbfr.setFreiStVom(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
        dbfr.setFreiStBis(mEelEmployee.getEEAbsentTimeTP().getValidUntil());
        dbfr.setTage(EelDbfrHelper.getTage(mEelEmployee));
        dbfr.setKeineFreiSt(5);
        dbfr.setFreiStEz("N");
        dbfr.setVaeErstTag("N");
        if (mReasonOfDelivery != 73) {
            dbfr.setKeineFreiSt(mKeineFreiSt);
            Date endeBv = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfWithDrawal();
            // The end of employment is reported only when it lies within the release period.
            if ((endeBv != null) && DateHelper.between(endeBv, dbfr.getFreiStVom(), dbfr.getFreiStBis())) {
                dbfr.setEndeBvZum(endeBv);
            }
            // Only a preset KeineFreiSt of 0 reports the paid release period found by the helper.
            if (mKeineFreiSt == 0) {
                dbfr.setBezFreiStVom(EelDbfrHelper.getFehlzeitFreiSt(mEelEmployee).getValidFrom());
                dbfr.setBezFreiStBis(EelDbfrHelper.getFehlzeitFreiSt(mEelEmployee).getValidUntil());
            }
            dbfr.setBegrzFreiSt(mBegrzFreiSt);
            dbfr.setBezFreiStJahr(EelDbfrHelper.getBezFreiStJahr(mEelEmployee));
            // Index 0 of the helper result is gross and index 1 net.
            BigDecimal[] results = EelDbfrHelper.getFreiStResults(mEelEmployee, dbfr.getFreiStVom(), dbfr.getFreiStBis());
            dbfr.setFreiStBrutto(results[0]);
            dbfr.setFreiStNetto(results[1]);
            dbfr.setFreiStEz(EelDbfrHelper.getFreiStEz(mEelEmployee, mEelCompany, mAbwZeitraum, mReasonOfDelivery, mEntgeltart) ? "J" : "N");

            dbfr.setKinderunter25(0);
            Date effectiveTimepoint = mEelEmployee.getEffectiveTimePoint();
            Date validTimepoint = mValidFrom;
            BigDecimal kinderUnter25 = BigDecimal.ZERO;
            // Same child rule as in createDbal: counted only from the VDate cut-off, capped at 5,
            // reported only between 2 and 5.
            if (DateHelper.afterOrEqual(validTimepoint, new VDate(2023, 6, 1).getDate())) {
                kinderUnter25 = mEelEmployee.getEmployee().getEffectiveNumberOfChildrenForNI(effectiveTimepoint, validTimepoint, false);
                // Sicherheitsprüfung dass nur 5 gemeldet werden
                if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) > 0) {
                    kinderUnter25 = BigDecimal.valueOf(5);
                }
            }
            if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(2)) >= 0 && BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) <= 0) {
                dbfr.setKinderunter25(kinderUnter25.intValue());
            }
        }
        return dbfr;
    }

    private EelDbun createDbun(final EelDslw dslw) throws BusinessDomainException {
        // Accident data comes from the fields. Codes 41, 42 and 23 skip supplements and Ezuv; code
        // 51 reuses the supplements loaded by getRecipient instead of calculating them; code 23
        // alone adds the release supplement.
        EelDbun dbun = dslw.createDbun();
        dbun.setUnfallAz(mUnfallAz);
        dbun.setIkuv(mIkuv);
        dbun.setVtag(mVtag);

        if ((dslw.getAbgabegrund() != 41) && (dslw.getAbgabegrund() != 42) && (dslw.getAbgabegrund() != 23)) {
            if (dslw.getAbgabegrund() == 51) {
                dbun.setZuschl1(mZuschlag1);
            } else {
                // Supplement 1 covers the last settled month, computed from statistical value 2.
                dbun.setZuschl1(EelDbunHelper.getZuschl(mEelEmployee, mStatValue2, EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum), EelDbalHelper.getLetzterAbrMonatBis(mEelEmployee, mAbwZeitraum)));
            }

            // The && binds tighter than ||. Either Dbae period 2 exists for Entgeltart 2 or 3, or
            // Dbza period 2 exists for Entgeltart 1. Each side dereferences only its own record,
            // and only when that record was built.
            if (((mEntgeltart == 2) || (mEntgeltart == 3)) && (dslw.getDbae() != null) && (dslw.getDbae().getEazBeginn2() != null) || ((mEntgeltart == 1) && (dslw.getDbza() != null) && (dslw.getDbza().getAzBeginn2() != null))) {
                // The period-3 test sits inside the period-2 branch, so a third supplement never
                // appears without a second.
                if (dslw.getAbgabegrund() == 51) {
                    dbun.setZuschl2(mZuschlag2);
                } else {
                    dbun.setZuschl2(EelDbunHelper.getZuschl(mEelEmployee, mStatValue2, EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart), EelDbaeHelper.getEazEnde(mEelEmployee, 1, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart)));
                }
                if (((mEntgeltart == 2) || (mEntgeltart == 3)) && (dslw.getDbae().getEazBeginn3() != null) || ((mEntgeltart == 1) && (dslw.getDbza().getAzBeginn3() != null))) {
                    if (dslw.getAbgabegrund() == 51) {
                        dbun.setZuschl3(mZuschlag3);
                    } else {
                        dbun.setZuschl3(EelDbunHelper.getZuschl(mEelEmployee, mStatValue2, EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart), EelDbaeHelper.getEazEnde(mEelEmployee, 2, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart)));
                    }
                }
            }
            // Ezuv is computed for every code that reaches this block.
            dbun.setEzuv(EelDbunHelper.getEzuv(mEelEmployee, mEelCompany, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
        }

        if (dslw.getAbgabegrund() == 23) {
            dbun.setFreistZuschl(mFreistZu);
        }
        return dbun;
    }

    private EelDbmu createDbmu(final EelDslw dslw) throws BusinessDomainException {
        // Maternity part. It fills employment dates, termination, the continuing-pay net and up to
        // three pay periods found by scanning indices from 0 to the month distance to the latest
        // entry date. A period qualifies when its gross is non-zero or the whole month is covered
        // by an absence with key 2.20; a 2.20 month reports net 0. Hours or days per period
        // follow, depending on AeFest.
        EelDbmu dbmu = dslw.createDbmu();
        dbmu.setSchutzfrBeginn(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
        dbmu.setBvBeginn(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry());
        dbmu.setLetztTag(EelDbmuHelper.getLetztSvTag(mEelEmployee));
        dbmu.setEndebvAm(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateDsmRgn());
        dbmu.setEndebvzUm(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfWithDrawal());
        // BvgeKuend holds the termination reason code; createKVMutterschaftsgeld adds Dbza and
        // Dbaw when it is above 0.
        dbmu.setBvgeKuend(EelDbalHelper.getGrundBeend(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDsmRgnOnPartOf()));
        BigDecimal brutto = EelDbaeHelper.getWaehreEelBrutto(mEelEmployee);
        // The continuing gross is converted to a maternity net for the absence's first month;
        // DatumAeBis becomes the maximum date only when that net exists.
        if (brutto != null) {
            CertificateCalculationCase calc = new CertificateCalculationCase();
            calc.init(mEelEmployee.getEmployee(), mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    DateHelper.getFirstDayOfMonth(mEelEmployee.getEEAbsentTimeTP().getValidFrom()), brutto);
            calc.start();
            dbmu.setWaehrEelNetto(calc.getNetWageMUG());
        }
        if (dbmu.getWaehrEelNetto() != null) {
            dbmu.setDatumAeBis(VDate.getDateMax());
        }
        dbmu.setFehlZeit(EelDbmuHelper.getFehlzeit1(mEelEmployee));
        dbmu.setAeUeber(EelDbmuHelper.isAeUeber(mEelEmployee, mEelCompany, mEntgeltart, mAbwZeitraum, mReasonOfDelivery) ? "J" : "N");
        dbmu.setAeFest(mEntgeltart == 2 ? "J" : "N");

        int i = 0;
        // Latest entry over all employments bounds the scan, with the calculation start as
        // fallback.
        Date maxDate = mEelEmployee.getEmployee().getMaximumDateOfEntry(); // letzter Eintrittstag von allen
        if (maxDate == null)
            maxDate = mCalcStart;

        // erste Periode mit Brutto größer 0 oder ganzem Monat Fehlzeit 2.20
        Employee emp = mEelEmployee.getEmployee();
        Date eazBeginn = DateHelper.getFirstDayOfMonth(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
        // Example: if the index-0 month lies three months after the latest entry month, indices 0
        // to 3 are tried.
        int max = DateHelper.getDiffInMonths(DateHelper.getFirstDayOfMonth(eazBeginn), DateHelper.getFirstDayOfMonth(maxDate));
        while (i <= max) {
            // Trials here use the CertificateCalculationCase constructor with 103 and read
            // getNetWageMUG instead of getNetWage.
            CertificateCalculationCase calc = new CertificateCalculationCase(103);
            calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                    BigDecimal.ZERO);
            calc.start();

            BigDecimal brutto1 = calc.getGrossWage();
            BigDecimal netto1 = calc.getNetWageMUG();
            calc.removeValuesOfCalculation();
            if (!BigDecimalMapper.isZeroOrNull(brutto1) || isFullAbsentTime220(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart))) {
                if (BigDecimalMapper.isZeroOrNull(brutto1)) {
                    dbmu.setNetto1(BigDecimal.ZERO);
                } else {
                    dbmu.setNetto1(netto1);
                }
                dbmu.setBeginn1(EelDbaeHelper.getEazBeginnWithEntry(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                dbmu.setEnde1(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                i++;
                break;
            }
            i++;
        }

        // Periods 2 and 3 start at the maximum date. Each later loop clears its period on every
        // pass, so a loop that runs without a match leaves null, while a loop that never runs,
        // because i is already past max, leaves the maximum date.
        dbmu.setBeginn2(VDate.getDateMax());
        dbmu.setEnde2(VDate.getDateMax());
        dbmu.setBeginn3(VDate.getDateMax());
        dbmu.setEnde3(VDate.getDateMax());
        while (i <= max) {
            dbmu.setBeginn2(null);
            dbmu.setEnde2(null);
            // zweite Periode mit Brutto größer 0 oder ganzem Monat Fehlzeit 2.20
            CertificateCalculationCase calc = new CertificateCalculationCase(103);
            calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                    BigDecimal.ZERO);
            calc.start();

            BigDecimal brutto2 = calc.getGrossWage();
            BigDecimal netto2 = calc.getNetWageMUG();
            calc.removeValuesOfCalculation();
            if (!BigDecimalMapper.isZeroOrNull(brutto2) || isFullAbsentTime220(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart))) {
                if (BigDecimalMapper.isZeroOrNull(brutto2)) {
                    dbmu.setNetto2(BigDecimal.ZERO);
                } else {
                    dbmu.setNetto2(netto2);
                }
                // Unlike period 1, periods 2 and 3 use the plain period start, not the
                // entry-adjusted one.
                dbmu.setBeginn2(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                dbmu.setEnde2(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                i++;
                break;
            }
            i++;
        }

        while (i <= max) {
            dbmu.setBeginn3(null);
            dbmu.setEnde3(null);
            // dritte Periode mit Brutto größer 0 oder ganzem Monat Fehlzeit 2.20
            CertificateCalculationCase calc = new CertificateCalculationCase(103);
            calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart),
                    BigDecimal.ZERO);
            calc.start();

            BigDecimal brutto3 = calc.getGrossWage();
            BigDecimal netto3 = calc.getNetWageMUG();
            calc.removeValuesOfCalculation();
            if (!BigDecimalMapper.isZeroOrNull(brutto3) || isFullAbsentTime220(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart))) {
                if (BigDecimalMapper.isZeroOrNull(brutto3)) {
                    dbmu.setNetto3(BigDecimal.ZERO);
                } else {
                    dbmu.setNetto3(netto3);
                }
                dbmu.setBeginn3(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                dbmu.setEnde3(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery, mEntgeltart));
                i++;
                break;
            }
            i++;
        }

        // Admin hat dauEntgErh gesetzt dann Werte aus den Vorgaben
        if (mDauEntgErh) {
            // alles löschen
            dbmu.setNetto1(null);
            // Nets are cleared and all dates reset to the maximum date, so admin periods left
            // blank keep the maximum date.
            dbmu.setNetto2(null);
            dbmu.setNetto3(null);
            dbmu.setBeginn1(VDate.getDateMax());
            dbmu.setEnde1(VDate.getDateMax());
            dbmu.setBeginn2(VDate.getDateMax());
            dbmu.setEnde2(VDate.getDateMax());
            dbmu.setBeginn3(VDate.getDateMax());
            dbmu.setEnde3(VDate.getDateMax());

            // und neu setzen
            if (!StringMapper.isNullString(mMonat1) && !StringMapper.isNullString(mBrutto1)) {
                // Admin months are rebuilt as in createDbae, but nets come from getNetWageMUG.
                dbmu.setBeginn1(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat1)));
                dbmu.setEnde1(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat1)));
                BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto1);
                BigDecimal net = BigDecimalMapper.ZERO;
                if (!gross.equals(BigDecimalMapper.ZERO)) {
                    CertificateCalculationCase calc = new CertificateCalculationCase();
                    calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            dbmu.getBeginn1(), gross);
                    calc.start();
                    net = calc.getNetWageMUG();
                    calc.removeValuesOfCalculation();
                }
                dbmu.setNetto1(net);
            }
            if (!StringMapper.isNullString(mMonat2) && !StringMapper.isNullString(mBrutto2)) {
                dbmu.setBeginn2(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat2)));
                dbmu.setEnde2(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat2)));
                BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto2);
                BigDecimal net = BigDecimalMapper.ZERO;
                if (!gross.equals(BigDecimalMapper.ZERO)) {
                    CertificateCalculationCase calc = new CertificateCalculationCase();
                    calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            dbmu.getBeginn2(), gross);
                    calc.start();
                    net = calc.getNetWageMUG();
                    calc.removeValuesOfCalculation();
                }
                dbmu.setNetto2(net);
            }
            if (!StringMapper.isNullString(mMonat3) && !StringMapper.isNullString(mBrutto3)) {
                dbmu.setBeginn3(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat3)));
                dbmu.setEnde3(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat3)));
                BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto3);
                BigDecimal net = BigDecimalMapper.ZERO;
                if (!gross.equals(BigDecimalMapper.ZERO)) {
                    CertificateCalculationCase calc = new CertificateCalculationCase();
                    calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                            dbmu.getBeginn3(), gross);
                    calc.start();
                    net = calc.getNetWageMUG();
                    calc.removeValuesOfCalculation();
                }
                dbmu.setNetto3(net);
            }
            // After admin values, AeUeber becomes J when net 1 exceeds its month's comparison
            // value and nets 2 and 3 are each null or above theirs; otherwise the earlier flag
            // stays.
            if (((BigDecimalMapper.compareTo(dbmu.getNetto3(), EelDbmuHelper.getCompareValue(DateHelper.getMonth(dbmu.getBeginn3()), mEntgeltart)) > 0) || (dbmu.getNetto3() == null))
                    && ((BigDecimalMapper.compareTo(dbmu.getNetto2(), EelDbmuHelper.getCompareValue(DateHelper.getMonth(dbmu.getBeginn2()), mEntgeltart)) > 0) || (dbmu.getNetto2() == null))
                    && (BigDecimalMapper.compareTo(dbmu.getNetto1(), EelDbmuHelper.getCompareValue(DateHelper.getMonth(dbmu.getBeginn1()), mEntgeltart)) > 0)) {
                dbmu.setAeUeber("J");
            }
        }

        // AeFest N reports hours per period from statistical values 3 to 6; AeFest J reports days
        // from absence hours divided by the daily target hours.
        if (dbmu.getAeFest().equals("N")) {
            dbmu.setBezAz1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue3, dbmu.getBeginn1(), dbmu.getEnde1()));
            dbmu.setMaStd1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue4, dbmu.getBeginn1(), dbmu.getEnde1()));
            dbmu.setAzunEntStd1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue5, dbmu.getBeginn1(), dbmu.getEnde1()));
            dbmu.setAzEntschStd1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue6, dbmu.getBeginn1(), dbmu.getEnde1()));

            dbmu.setBezAz2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue3, dbmu.getBeginn2(), dbmu.getEnde2()));
            dbmu.setMaStd2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue4, dbmu.getBeginn2(), dbmu.getEnde2()));
            dbmu.setAzunEntStd2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue5, dbmu.getBeginn2(), dbmu.getEnde2()));
            dbmu.setAzEntschStd2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue6, dbmu.getBeginn2(), dbmu.getEnde2()));

            dbmu.setBezAz3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue3, dbmu.getBeginn3(), dbmu.getEnde3()));
            dbmu.setMaStd3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue4, dbmu.getBeginn3(), dbmu.getEnde3()));
            dbmu.setAzunEntStd3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue5, dbmu.getBeginn3(), dbmu.getEnde3()));
            dbmu.setAzEntschStd3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue6, dbmu.getBeginn3(), dbmu.getEnde3()));
        } else {
            // Sollstunden pro Tag aus den Stammdaten
            BigDecimal sollStundenTag = mEelEmployee.getDailyWorkingTime(mValidFrom);

            // Keys for the AzunEnt days; the longer list below feeds the AzEntsch days.
            String[] keysUnbezUnent = {"2.3", "2.20"};
            // Hours are divided by the daily target at 2 places with HALF_UP, then intValue
            // truncates. Example: 20 hours at 8 a day give 2.50, reported as 2 days.
            dbmu.setAzunEntTage1(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn1(), dbmu.getEnde1(), keysUnbezUnent).divide(sollStundenTag, 2, RoundingMode.HALF_UP).intValue());
            dbmu.setAzunEntTage2(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn2(), dbmu.getEnde2(), keysUnbezUnent).divide(sollStundenTag, 2, RoundingMode.HALF_UP).intValue());
            dbmu.setAzunEntTage3(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn3(), dbmu.getEnde3(), keysUnbezUnent).divide(sollStundenTag, 2, RoundingMode.HALF_UP).intValue());
            String[] keysUnbezEnt = {"3.1", "3.2", "2.1", "2.4", "2.5", "8.1", "2.10", "6.4", "1.5", "1.1", "4.2", "4.3", "2.5", "4.4", "4.2", "4.3", "4.1", "4.6", "2.21", "10.10"};
            dbmu.setAzEntschTage1(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn1(), dbmu.getEnde1(), keysUnbezEnt).divide(sollStundenTag, 2, RoundingMode.HALF_UP).intValue());
            dbmu.setAzEntschTage2(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn2(), dbmu.getEnde2(), keysUnbezEnt).divide(sollStundenTag, 2, RoundingMode.HALF_UP).intValue());
            dbmu.setAzEntschTage3(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn3(), dbmu.getEnde3(), keysUnbezEnt).divide(sollStundenTag, 2, RoundingMode.HALF_UP).intValue());
        }
        // Weekly working time is reported only when period 1 has non-zero BezAz hours, which only
        // the AeFest N branch sets.
        if ((dbmu.getBezAz1() != null) && !dbmu.getBezAz1().equals(BigDecimal.ZERO)) {
            dbmu.setAzwWoech(mEelEmployee.getEmployee().getWeeklyWorkingTime(mEelEmployee.getEffectiveTimePoint(), mValidFrom));
        }
        dbmu.setEntgArt(mEntgeltart);

        return dbmu;
    }

    private EelDbvo createDbvo(final EelDslw dslw) throws BusinessDomainException {
        // Lists earlier absences: the count comes from getAnzahlAu and part i from getFehlzeit(i),
        // so the array has exactly that many parts.
        EelDbvo dbvo = dslw.createDbvo();
        dbvo.setGrundAv(mGrundAv);
        dbvo.setAuAbag(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
        // Zeigt die Anzahl der zu liefernden Ausfallzeiten an, 
        // zu denen Sie nachfolgend im Anschluss Angaben machen.
        dbvo.setAnzahlAu(EelDbvoHelper.getAnzahlAu(mEelEmployee));

        EelDbvoPart[] parts = new EelDbvoPart[dbvo.getAnzahlAu()];
        for (int i = 0; i < dbvo.getAnzahlAu(); i++) {
            EelDbvoPart part = new EelDbvoPart(dbvo);
            EEAbsentTimeTP absenTimeTP = EelDbvoHelper.getFehlzeit(mEelEmployee, i);
            // Beginn höchstens 12 Monate zurück
            Date maxDate = DateHelper.addMonths(DateHelper.yesterday(mEelEmployee.getEEAbsentTimeTP().getValidFrom()), -12);
            // A waiting day moves the start back one day before clipping.
            Date from = absenTimeTP.getWaitingDay() ? DateHelper.add(absenTimeTP.getValidFrom(), -1) : absenTimeTP.getValidFrom();
            part.setEndeAu(absenTimeTP.getValidUntil());
            if (DateHelper.before(from, maxDate)) {
                from = maxDate;
            }
            part.setBeginnAu(from);
            parts[i] = part;
        }
        dbvo.setEelDbvoParts(parts);
        return dbvo;
    }

    private EelDbbe createDbbe(final EelDslw dslw) throws BusinessDomainException {
        EelDbbe dbbe = dslw.createDbbe();
        dbbe.setZahlBeginn(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
        BigDecimal brutto = EelDbbeHelper.getBeitrPflBrutto(mEelEmployee);
        dbbe.setBeitrPflBrutto(brutto);
        BigDecimal netto = BigDecimal.ZERO;
        // Net is computed only for a positive gross; zero or negative gross reports net 0.
        if (BigDecimalMapper.compareTo(brutto, BigDecimal.ZERO) == 1) {
            netto = EelDbbeHelper.getBeitrPflNetto(mEelEmployee, brutto);
        }
        dbbe.setBeitrPflNetto(netto);
        return dbbe;
    }

    private EelDblt createDblt(final EelDslw dslw) throws BusinessDomainException {
        // Codes other than 22 report employment start, end and job title. For codes other than 22
        // and 31 the earlier-illness flag follows the preset: private health insurance creates a
        // new Dbvo with GrundAv 3, otherwise the Dbvo of the latest creditable earlier illness is
        // copied. The part is removed and the flag set to N when nothing can be copied.
        EelDblt dblt = dslw.createDblt();

        if (dslw.getAbgabegrund() != 22) {
            dblt.setBvSeit(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry());
            Date withdrawal = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfWithDrawal();
            if (withdrawal != null) {
                dblt.setBvBis(withdrawal);
            }
            dblt.setBvAls(mEelEmployee.getInsurance(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getOccupationDescription(mEelEmployee.getEffectiveTimePoint(), mValidFrom));
        }
        dblt.setAusbVerh((EelDbltHelper.getAusbVerh(mEelEmployee) ? "J" : "N"));
        if (dslw.getAbgabegrund() != 22 && dslw.getAbgabegrund() != 31) {
            if (mAnrVorErk) {
                dblt.setVorer("J");
                if (mEelEmployee.getInsurance(mValidFrom).getPrivateHI()) {
                    // createDbvo nochmal
                    dslw.createDbvo();
                    dslw.getDbvo().setGrundAv(3);
                    dslw.getDbvo().setAuAbag(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
                    dslw.getDbvo().setAuAbsv(null);
                } else {
                    EelAccount vorErk = EelDbltHelper.getAnrechenbareVorerkrankungen(mEelEmployee);
                    if (vorErk != null) {
                        EelDbvo newDbvo = vorErk.getEelDslw().getDbvo().createNewForReason11and12(dslw);
                        if (newDbvo != null) {
                            dslw.getDbvo().setAuAbag(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
                            dslw.getDbvo().setAuAbsv(null);
                        } else {
                            // destroy plus setMmDbvo(false) take the Dbvo out of the record.
                            dslw.getDbvo().destroy();
                            dslw.setMmDbvo(false);
                            dblt.setVorer("N");
                        }
                    } else {
                        dblt.setVorer("N");
                    }

                }
            } else {
                dblt.setVorer("N");
            }
        }

        // VWL feeds the gross for the SB fields; net is calculated for the absence's first month
        // only when that gross exists.
        BigDecimal vwl = EelDbltHelper.getVwl(mVwlValueType, mEelEmployee, mEelCompany, mAbwZeitraum);
        dblt.setVwl(vwl);
        BigDecimal brutto = EelDbltHelper.getBruttoSb(mEelEmployee, vwl);
        dblt.setBruttoSb(brutto);
        if (brutto != null) {
            CertificateCalculationCase calc = new CertificateCalculationCase();
            calc.init(mEelEmployee.getEmployee(), mEelEmployee.getEffectiveTimePointForCalculation(), // Effektivzeitpunkt
                    DateHelper.getFirstDayOfMonth(mEelEmployee.getEEAbsentTimeTP().getValidFrom()), brutto);
            calc.start();
            dblt.setNettoSb(calc.getNetWage());
        }
        // Verzicht auf Entgeltabrechnungsszeitraum und Beitragsnachweis entfällt bei 22, 31
        if (dslw.getAbgabegrund() != 22 && dslw.getAbgabegrund() != 31) {
            // nur bei Beginn vor DATE_MMVERZBEITRAGS aus den Stammdaten, sonst N
            if (DateHelper.before(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum, EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
                            mReasonOfDelivery, mEntgeltart), DATE_MMVERZBEITRAGS)) {
                // The waiver flag comes from master data only before DATE_MMVERZBEITRAGS; later
                // periods report N.
                dblt.setMmVerzichtBeitrags(EelDbltHelper.getMmVerzichtBeitrags(mEelEmployee) ? "J" : "N");
            } else {
                dblt.setMmVerzichtBeitrags("N");
            }

            dblt.setAeUebergangsbereich(EelDbltHelper.getAeGleitzone(mEelEmployee, mEelCompany, mAbwZeitraum) ? "J" : "N");
        }

        return dblt;
    }

    private EelDbap createDbap(final EelDslw dslw) throws BusinessDomainException {
        EelDbap result = dslw.createDbap();

        // Sender and employment are read with the maximum date as effective point, for validity at
        // mValidFrom; DeuvDbapFillHelper fills the address data.
        DEUVSenderTP senderTP = mEelCompany.getDeuvSender().getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax());
        Employment employment = mEelEmployee.getEmployment(VDate.getDateMax(), mValidFrom);
        getHelper().fillDbap(result.getDbapData(), senderTP, employment, mValidFrom, DeuvHelper.TypeOfCommunication.EEL);
        return result;
    }

    private EelDbid createDbid(final EelDslw dslw, final String reference) {
        EelDbid dbid = dslw.createDbid();
        // The file reference comes from getAzvu; a null or empty reference leaves ReferenzId
        // unset.
        dbid.setAktenzeichenVu(getAzvu());
        if (!StringMapper.isNullString(reference)) {
            dbid.setReferenzId(reference);
        }
        return dbid;
    }

    private EelDbsd createDbsd(final EelDslw dslw, final EelDslw dslwOrigin) throws BusinessDomainException {
        EelDbsd dbsd = dslw.createDbsd();
        // Links the cancellation to the original record by its record id.
        dbsd.setDatensatzidursprung(dslwOrigin.getDatensatzId());

        // Namensdaten nur lesend ermitteln, der Dbna wird nicht in den Datensatz übernommen
        EelDbna temp = dslw.createDbna();
        // Names are read through a temporary Dbna marked read-only, and setMmDbna(false) keeps
        // that part out of the cancellation record.
        temp = mEelEmployee.fillDbna(temp);
        temp.makeReadOnly();
        dslw.setMmDbna(false);

        dbsd.setVorname(temp.getDbnaData().getVorname());
        dbsd.setFamilienname(temp.getDbnaData().getFamilienname());
        dbsd.setAktenzeichenVu(dslwOrigin.getDbid().getAktenzeichenVu());
        return dbsd;
    }

    private EelAccount createEelAccount(final EelDslw dslw, final String azVu) throws BusinessDomainException {
        // New account in state AUFGEBAUT, not cancelled and without errors. The absence dates come
        // from the current absence when one exists, otherwise from mValidFrom and mValidUntil.
        EelAccount account = new EelAccount(mEelEmployee.getEmployee());
        account.setEelEmployee(mEelEmployee);
        account.setEelDslw(dslw);
        Date effectiveFrom = new Date();
        Date validFromAbsentTime = mValidFrom;
        Date validUntilAbsentTime = mValidUntil;
        if (mEelEmployee.getEEAbsentTimeTP() != null) {
            validFromAbsentTime = mEelEmployee.getEEAbsentTimeTP().getValidFrom();
            validUntilAbsentTime = mEelEmployee.getEEAbsentTimeTP().getValidUntil();
        }
        Date effectiveFromMaster = mEelEmployee.getEmployee().getMaster(mEelEmployee.getEffectiveTimePoint(), validFromAbsentTime).getEffectiveFrom();
        // effectiveFrom starts at now and is raised to the master record's effective date when
        // that lies later.
        if (DateHelper.before(effectiveFrom, effectiveFromMaster)) {
            effectiveFrom = effectiveFromMaster;
        }
        account.setEffectiveFrom(effectiveFrom);
        account.setCreatedOn(getCreatedOnString());
        account.setValidFrom(validFromAbsentTime);
        account.setValidUntil(validUntilAbsentTime);
        account.setReasonOfDelivery(dslw.getAbgabegrund());
        account.setCanceled("N");
        account.setErrorMessage("");
        account.setAktenzeichenVU(azVu);
        account.setAdviceState(EelAdviceStateEnum.AUFGEBAUT);

        // The receiver object is resolved from the health fund at mValidFrom, independent of the
        // receiver number in the record.
        account.setDEUVRecipient(getDEUVRecipient(mValidFrom));
        return account;
    }

    /**
     * Löscht den Vorschlag oder erzeugt je nach Meldestatus einen Storno.
     *
     * @param account der zu löschende Account
     * @throws BusinessDomainException wenn Fehler auftritt
     */
    public void deleteAccount(final EelAccount account) throws BusinessDomainException {
        // Codes 61, 62, 66 and 71 cannot be deleted here. Accounts in AUFGEBAUT or BEREIT are
        // destroyed, processed ones get a cancellation, and a pending cancellation suggestion is
        // undone: an origin marked X returns to VERARBEITET with N, while the cancellation record
        // becomes VORSCHLAG_STORNO_GELOESCHT. Any other state throws.
        if ((account.getReasonOfDelivery() == 61) || (account.getReasonOfDelivery() == 62) || (account.getReasonOfDelivery()
                == 66) || (account.getReasonOfDelivery() == 71)) {
            throw new IllegalArgumentException("The reason of delivery " + account.getReasonOfDelivery() + " is not supported.");
        }
        if (account.getAdviceState().equals(EelAdviceStateEnum.AUFGEBAUT) || account.getAdviceState().equals(EelAdviceStateEnum.BEREIT)) {
            account.makeSaveable();
            account.destroy();
        } else if (account.getAdviceState().equals(EelAdviceStateEnum.VERARBEITET)) {
            makeCancellation(account);
        } else if (account.getAdviceState().equals(EelAdviceStateEnum.VORSCHLAG_STORNO)) {
            account.makeSaveable();
            if (account.getCanceled().equals("X")) {
                account.setAdviceState(EelAdviceStateEnum.VERARBEITET);
                account.setCanceled("N");
            } else {
                account.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT);
            }
        } else {
            throw EelExceptionMapper.makeNoDeleteOrCancellationAllowedDomainException(account.getAktenzeichenVU()+ " " + account.getValidFrom());
        }
    }

    public EelAccount makeCancellation(final EelAccount accountOrigin) throws BusinessDomainException {
        // Builds a cancellation for an existing account. The fields are reset to the account's
        // employee, absence and dates first, because createDslw and createEelAccount read them.
        // The header gets KennzStorno J and a Dbsd pointing to the original record; both accounts
        // move to VORSCHLAG_STORNO.
        mReasonOfDelivery = 88;
        mEelEmployee = new EelEmployee(accountOrigin.getEmployee(), accountOrigin.getEEAbsentTimeTP());
        mValidFrom = accountOrigin.getValidFrom();
        mValidUntil = accountOrigin.getValidUntil();

        // Empfänger ggf. aktualisieren
        String recipientBBNR = getUpdatedRecipient(accountOrigin.getEelDslw().getBbnrEmpfaenger(), accountOrigin.getValidFrom());
        // The original code is passed for getRecipient, but the updated receiver number is given
        // too, so the lookup runs only when that number is null.
        EelDslw dslw = createDslw(accountOrigin.getReasonOfDelivery(), recipientBBNR);
        EelAccount storno = createEelAccount(dslw, accountOrigin.getEelDslw().getDbid().getAktenzeichenVu());
        dslw.setEelAccount(storno);

        dslw.setKennzStorno("J");
        createDbsd(dslw, accountOrigin.getEelDslw());

        // X marks the origin as cancelled pending; deleteAccount reverses it, and
        // getUntransmittedsWithoutError skips such accounts.
        accountOrigin.setCanceled("X");
        accountOrigin.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO);
        accountOrigin.makeSaveable();

        storno.setCanceled("J");
        storno.setLastuser(SessionContext.getInstance().getSession().getUserCode());
        storno.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO);
        // The receiver object is updated from the origin's receiver and health fund number, not
        // looked up afresh from the employee.
        DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(accountOrigin.getDEUVRecipient(), accountOrigin.getEelDslw().getBbnrKK());
        storno.setDEUVRecipient(deuvRecipient);

        checkAttributes(storno);
        return storno;
    }

    public EelAccount makeCancellationOld(final EelAccount account) throws BusinessDomainException {
        // Older path: the account builds its own cancellation copy, which is converted to version
        // 12 and then refreshed with current header values before checking.
        mReasonOfDelivery = account.getReasonOfDelivery();
        EelAccount storno = account.makeCancelation();
        storno.makeSaveable();

        // Conversion runs before the header refresh, so the refreshed values are not changed by
        // the converters.
        checkConvertToV12(storno);

        storno.setCreatedOn(mCreatedOnString);
        storno.getEelDslw().setDatumErstellung(getCreatedOnString());
        storno.getEelDslw().setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(mEelCompany.getDeuvSender()));
        storno.getEelDslw().setBbnrEmpfaenger(getUpdatedRecipient(storno.getEelDslw().getBbnrEmpfaenger(), account.getValidFrom()));
        String stdCompNoKK = account.getEelDslw().getBbnrKK();
        // Health fund number updated for the account's validFrom; company plant data is read in
        // its current state for that date.
        String updatedStdCompNoKK = DeuvRecipientMap.updateStdCompNoHealthFund(stdCompNoKK, account.getValidFrom());
        storno.getEelDslw().setBbnrKK(updatedStdCompNoKK); // BBNRKK Zeitpunkt beim Storno
        storno.getEelDslw().setBbnrVU(getEECompanyPlantCancel(storno.getEmployee(), account.getValidFrom()).getCompanyNumber()); // Zeitpunkt beim Storno
        storno.getEelDslw().setProdId(DeuvBasics.getProdId());
        storno.getEelDslw().setModId(DeuvBasics.getModId());
        // Insurance number from the employee's active insurance, not from the old record.
        storno.getEelDslw().setVersicherungsnr(storno.getEmployee().getActiveInsurance().getInsuranceNo());
        storno.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO);

        DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(account.getDEUVRecipient(), account.getEelDslw().getBbnrKK());
        storno.setDEUVRecipient(deuvRecipient);

        checkAttributes(storno);
        return storno;
    }

    public void checkAttributes(final EelAccount eelAccount) throws BusinessDomainException {
        // Runs the Kernpruefung twice with the same VOSZ content: once on the DSKO header built
        // with this instance's timestamp, once on the record text. Each result goes to addIfError
        // on the account.
        Kernpruefung kp = new KernpruefungEEL13Impl();
        String vosz = EelComponents.getContentVoszForCheck(eelAccount, mEelCompany);

        String dsko = EelComponents.getDskoForCheck(eelAccount, mEelCompany, getCreatedOnString());

        StringBuffer dslw = new StringBuffer();

        dslw.append(EelComponents.getContentEelDslw(eelAccount.getEelDslw()));

        Rueckgabe rueckgabe = kp.pruefe(dsko, vosz);
        eelAccount.addIfError(rueckgabe);
        rueckgabe = kp.pruefe(dslw.toString(), vosz);
        eelAccount.addIfError(rueckgabe);
    }

    /**
     * Version 9 records get their pay type from AeFest, J giving 2 and anything else 1.
     * Earlier-illness dates move from Dblt into a new Dbvo with up to two parts, KzAu 1 and
     * GrundAv 3.
     */
    private void checkConvertToV10(final EelAccount storno) throws BusinessDomainException {
        // Auf Version 10 setzen falls notwendig
        if (storno.getEelDslw().getEelVersion() == 9) {
            storno.getEelDslw().setEelVersion(10);

            if (storno.getEelDslw().hasMmDbmu()) {
                EelDbmu dbmu = storno.getEelDslw().getDbmu();
                if ("J".equals(dbmu.getAeFest())) {
                    // Monatsentgelt
                    dbmu.setEntgArt(2);
                } else {
                    // LSV
                    dbmu.setEntgArt(1);
                }
            }

            if (storno.getEelDslw().hasMmDblt()) {
                EelDblt dblt = storno.getEelDslw().getDblt();
                if ("J".equals(dblt.getVorer())) {
                    EelDbvo dbvo = storno.getEelDslw().createDbvo();
                    List<EelDbvoPart> parts = new ArrayList<>();
                    if (dblt.getVorerBeginn1() != null) {
                        EelDbvoPart part = new EelDbvoPart(dbvo);
                        part.setBeginnAu(dblt.getVorerBeginn1());
                        part.setEndeAu(dblt.getVorerEnde1());
                        part.setKzAu(1);
                        parts.add(part);
                    }
                    if (dblt.getVorerBeginn2() != null) {
                        EelDbvoPart part = new EelDbvoPart(dbvo);
                        part.setBeginnAu(dblt.getVorerBeginn2());
                        part.setEndeAu(dblt.getVorerEnde2());
                        part.setKzAu(1);
                        parts.add(part);
                    }

                    dbvo.setEelDbvoParts(parts.toArray(new EelDbvoPart[parts.size()]));
                    dbvo.setAnzahlAu(parts.size());
                    dbvo.setGrundAv(3);
                    if (storno.getEelDslw().hasMmDblt()) {
                        dbvo.setAuAbag(storno.getEelDslw().getDbal().getDatumAb());
                    }
                }
            }
        }
    }

    private void checkConvertToV11(final EelAccount storno) throws BusinessDomainException {
        // Each converter first calls the previous one, so a version 9 record passes through 10 and
        // 11 to 12 in one call.
        checkConvertToV10(storno);
        // Auf Version 11 setzen falls notwendig
        if (storno.getEelDslw().getEelVersion() == 10) {
            storno.getEelDslw().setEelVersion(11);
            storno.getEelDslw().setAbrechnungsprogramm(1);
        }
    }

    private void checkConvertToV12(final EelAccount storno) throws BusinessDomainException {
        // Version 12 adds the child count; converted records report 0 in Dbal and Dbfr.
        checkConvertToV11(storno);
        // Auf Version 12 setzen falls notwendig
        if (storno.getEelDslw().getEelVersion() == 11) {
            storno.getEelDslw().setEelVersion(12);

            if (storno.getEelDslw().hasMmDbal()) {
                EelDbal dbal = storno.getEelDslw().getDbal();
                dbal.setKinderunter25(0);
            }

            if (storno.getEelDslw().hasMmDbfr()) {
                EelDbfr dbfr = storno.getEelDslw().getDbfr();
                dbfr.setKinderunter25(0);
            }
        }
    }

    private String getRecipient(final int reasonForCancelation) throws BusinessDomainException {
        // Maps a code to a receiver number. Health-fund codes use the employee's health fund
        // number at mValidFrom, pension codes use DSRV, accident codes prefer the health fund (21
        // and 23 only), then SVLFG by the IK in mIkuv, then DGUV or its test variant; code 31 uses
        // BA. Codes 42 and 51 reuse the latest account, and 99 decides by absence key.
        int reason = mReasonOfDelivery;
        if (reasonForCancelation > 0) {
            reason = reasonForCancelation;
        }
        // Read before the switch, so every code requires an absence with a DEUV key.
        String key = mEelEmployee.getEEAbsentTimeTP().getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey();

        switch (reason) {
            case 1: // Krankengeld
            case 2: // Kinderpflege KG
            case 3: // Mutterschaftsgeld
            case 4: // Mitaufnahme im Krankenhaus
            case 41: // Anforderung Vorerkrankungen
            case 73: // Anzahl freigest. Tage Voraufenthalt
                return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
            case 11: // RV Übergangsgeld Reha
            case 12: // RV Übergangsgeld Teilhabe
                return DSRV;
            case 21: // UV Verletztengeld
            case 23: // UV Kinderpflege für Kind VHG
                // The health fund receives codes 21 and 23 unless the preset marks a work disease
                // or the employee has private health insurance.
                if (isHealthFund()) {
                    return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
                }
                if (isSVLFG(mIkuv)) {
                    return SVLFG;
                }
                if (isTestSender()) {
                    return DGUV_EVPT;
                }
                return DGUV;
            case 31: // BA Übergangsgeld
                if (isTestSender()) {
                    return BA_EVPT;
                }
                return BA;
            case 22: // UV Übergangsgeld
                if (isSVLFG(mIkuv)) {
                    return SVLFG;
                }
                if (isTestSender()) {
                    return DGUV_EVPT;
                }
                return DGUV;
            case 51: // Höhe beitragspflichtiger Einnahmen
            case 42: // Anforderungen Ende EEL
                if (mEelEmployee == null) {
                    return null;
                }
                String recipient;
                // Keys 4.1 and 4.5 go to the health fund without reading earlier accounts.
                if (key.equals("4.1") || key.equals("4.5")) {
                    recipient = getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
                    return recipient;
                }
                // Nur das letzte
                EelAccount[] results = EelAccount.getEelAccountByEeAbsentTimeAI(mEelEmployee.getEmployee().getObjectid(),
                        DateMapper.toString(mEelEmployee.getEEAbsentTimeTP().getValidFrom()));
                // results[0] is used as the latest account; with none the request cannot be made
                // and a domain exception is thrown.
                if ((results == null) || (results.length == 0)) {
                    throw EelExceptionMapper.makeNoNewMessagesCreatedDomainException();
                }
                // Accident data and supplements are copied into fields for createDbun only when
                // that account has a Dbun.
                if (results[0].getEelDslw().hasMmDbun()) {
                    mUnfallAz = results[0].getEelDslw().getDbun().getUnfallAz();
                    mVtag = results[0].getEelDslw().getDbun().getVtag();
                    mIkuv = results[0].getEelDslw().getDbun().getIkuv();
                    mZuschlag1 = results[0].getEelDslw().getDbun().getZuschl1();
                    mZuschlag2 = results[0].getEelDslw().getDbun().getZuschl2();
                    mZuschlag3 = results[0].getEelDslw().getDbun().getZuschl3();
                }
                recipient = results[0].getEelDslw().getBbnrEmpfaenger();

                return recipient;
            case 99: // Systemwechsel
                switch (key) {
                    case "1.1":
                    case "4.1":
                    case "4.2":
                    case "4.5":
                    case "10.9":
                        return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
                    case "4.3":
                        // Preset recipient 1, 2 or 3 selects DSRV, DGUV or BA;
                        // isCreateOfSuggestionPossible rejects 0 for key 4.3.
                        switch (mRecipient) {
                            case 1:
                                return DSRV;
                            case 2:
                                if (isTestSender()) {
                                    return DGUV_EVPT;
                                }
                                return DGUV;
                            case 3:
                                if (isTestSender()) {
                                    return BA_EVPT;
                                }
                                return BA;
                            default:
                                throw new IllegalArgumentException("The reason of delivery " + mReasonOfDelivery + " is not supported.");
                        }
                    default:
                        throw new IllegalArgumentException("The recipient " + mRecipient + " for reason 99 is not supported.");
                }
            default:
                throw new IllegalArgumentException("The reason of delivery " + mReasonOfDelivery + " is not supported.");
        }
    }

    private String getUpdatedRecipient(final String bbnr, final Date validTimePoint) throws BusinessDomainException {
        // Fixed receivers are returned unchanged; any other number is updated as a health fund
        // number for validTimePoint.
        switch (bbnr) {
            case DSRV:
            case SVLFG:
            case DGUV_EVPT:
            case DGUV:
            case BA_EVPT:
            case BA:
                return bbnr;
            default:
                return DeuvRecipientMap.updateStdCompNoHealthFund(bbnr, validTimePoint);
        }
    }

    private boolean isHealthFund() throws BusinessDomainException {
        // True only when neither a work disease is preset nor private health insurance applies at
        // mValidFrom.
        if (mWorkDisease) {
            return false;
        }
        if (mEelEmployee.getInsurance(mValidFrom).getPrivateHI()) {
            return false;
        }
        return true;
    }

    private boolean isSVLFG(final String ikuv) {
        // IK data is looked up by the full number; a first name starting with SVLFG selects that
        // receiver, and an unknown number gives false.
        IKData ikdata = IKDataUtil.getIKDatasByFullIKnummer(ikuv);
        if ((ikdata != null) && ikdata.getName1().startsWith("SVLFG")) {
            return true;
        }
        return false;
    }

    private String getHealthFundStdCompNo(final Employee emp, final Date validTimePoint) throws BusinessDomainException {
        // Health fund data is read at the latest effective point for validity at validTimePoint.
        return getHealthFund(emp, validTimePoint).getHealthFundTP(VDate.getDateMax(), validTimePoint).getStandardCompanyNumber();
    }

    private HealthFund getHealthFund(final Employee emp, final Date validTimePoint) throws BusinessDomainException {
        // Person groups 109, 110 and 190 use the legal health fund instead of the insurance's own;
        // the result then goes through getHealthFundConsiderFusions for validTimePoint.
        Insurance ins = emp.getInsurance(VDate.getDateMax(), validTimePoint);
        HealthFund hf = ins.getHealthFund();
        // bei PGS 109, 110, 190 die gesetzliche Krankenkasse
        int pgs = ins.getPersonGroup();
        if ((pgs == 109) || (pgs == 110) || (pgs == 190)) {
            hf = ins.getLegalHealthFund();
        }
        return HealthFund.getHealthFundConsiderFusions(hf, validTimePoint);
    }

    /**
     * Liefert den Erstellungszeitpunkt als String.
     *
     * @return createdOn
     */
    public String getCreatedOnString() {
        return mCreatedOnString;
    }

    public Date getCreatedOnDate() {
        return mCreatedOnDate;
    }

    public Date getEelStartDate() throws BusinessDomainException {
        // The later of the company's EEL start and the DEUV calculation start; makeCancellation()
        // uses it as cut-off date.
        return DateHelper.max(mEelCompany.getDateOfEelStart(), DeuvHelper.getCalculationStart(mEelCompany.getPCompany()));
    }

    public boolean isAffectedBySpecialAccess() {
        return mAffectedBySpecialAccess;
    }

    public void setAffectedBySpecialAccess(final boolean affectedBySpecialAccess) {
        mAffectedBySpecialAccess = affectedBySpecialAccess;
    }

    /**
     * Check if the admin has entered all needed informations to create the request.
     *
     * @throws BusinessDomainException wenn Fehler auftritt
     */
    public boolean isCreateOfSuggestionPossible() throws BusinessDomainException {
        // Throws a domain exception for the first failed rule and returns true otherwise. The
        // three employee calculation-state checks are skipped for code 41.
        if (mReasonOfDelivery != 41) {
            if (mEelEmployee.getEmployee().getStateOfValuation() == false) {
                throw EelExceptionMapper.makeEmployeeWithCalculationStateException(mEelEmployee.getEmployee().getIDString());
            }
            if (mEelEmployee.getEmployee().getInValuation()) {
                throw EelExceptionMapper.makeEmployeeInValuationException(mEelEmployee.getEmployee().getIDString());
            }
            if (mEelEmployee.getEmployee().isCalculationScheduled()) {
                throw EelExceptionMapper.makeEmployeeWaitingForCalculationException(mEelEmployee.getEmployee().getIDString());
            }
        }
        if (mReasonOfDelivery == 42) {
            // Code 42 needs an origin with one of these codes that was transmitted or processed.
            String[] reasons = {"01", "04", "11", "12", "21", "22"};
            String[] states = {"" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.UEBERMITTELT), "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VERARBEITET)};
            EelAccount[] origins = EelAccount.getEelAccountOrigins(mEelEmployee.getEmployee().getObjectid(), mEelEmployee.getEEAbsentTimeTP().getValidFrom(), reasons, states);
            if ((origins == null) || (origins.length < 1)) {
                // 42 nur mit übermittelter oder verarbeiteter Ursprungsmeldung
                throw EelExceptionMapper.makeReason42NotAllowedException();
            }
        }

        String key = mEelEmployee.getEEAbsentTimeTP().getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey();

        // letzter Abrechnungsmonat darf nicht vor dem Abrechnungsbeginn liegen
        Date calcStart = mCalcStart;
        Date lastPeriod = EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum);
        // The last settled month may not lie before the calculation start.
        if (DateHelper.before(lastPeriod, calcStart)) {
            throw EelExceptionMapper.makeNoMonthCalculatedException();
        }

        // Kinderpflege: Zusatzinfo zum Kind muss angegeben sein
        if (((mReasonOfDelivery == 2) || (mReasonOfDelivery == 23)) && StringMapper.isNullString(mEelEmployee.getEEAbsentTimeTP().getAdditionalInfo())) {
            throw EelExceptionMapper.makeNoChildDomainException("1.1");
        }

        // Entgeltart 2 mit abweichendem Brutto braucht ein vereinbartes Brutto
        if (mBruttoAbw && BigDecimalMapper.isZeroOrNull(mVereinbBrutto) && (mEntgeltart == 2)) {
            throw EelExceptionMapper.makeAgreedGrossNeededDomainException();
        }

        // Code 41 needs an absence within the last six months. Unless the key is 4.3, it also
        // needs at least 30 days, and with 30 to 42 days the absence must not have ended before
        // now. Example: 35 days with an end date already past throws the not-necessary exception.
        if (mReasonOfDelivery == 41) {
            if (EelDbvoHelper.getFehlzeiten(mEelEmployee, 6).length == 0) {
                throw EelExceptionMapper.makeNoAUInLastSixMonthDomainException();
            }
            if (!StringMapper.equal("4.3", key)) {
                if (getDays() < 30) {
                    throw EelExceptionMapper.makeNotEnoughDaysDomainException();
                }
                if (getDays() <= 42) {
                    Date validUntil = mEelEmployee.getEEAbsentTimeTP().getValidUntil();
                    if ((validUntil != null) && DateHelper.before(validUntil, VDate.getCurrentLocalizedDateAndTime())) {
                        throw EelExceptionMapper.makeNotNecessaryDomainException();
                    }
                }
            }
        }
        Insurance ins = mEelEmployee.getInsurance(mValidFrom);
        int pgs = ins.getPersonGroup();

        // PGS 9XX nicht erlaubt
        if (pgs >= 900) {
            throw EelExceptionMapper.makePGS9XXNotAllowedException();
        }

        // Krankengeld, Kinderpflege, Mutterschaftsgeld, Anforderung Vorerkrankung: PGS 110 und 190 nicht erlaubt
        if (((mReasonOfDelivery == 1) || (mReasonOfDelivery == 2) || (mReasonOfDelivery == 3) || (mReasonOfDelivery == 41))
                && ((pgs == 110) || (pgs == 190))
                && !((pgs == 109)
                && (((mReasonOfDelivery == 41) && (ins.getDuesGroupHI() == 3)) || (ins.getDuesGroupPI() == 1))
                && ins.getUseTransitionBy31122022())
                ) {
            throw EelExceptionMapper.makePGSNotAllowedDomainException();
        }

        // Krankengeld, Kinderpflege, Anforderung Vorerkrankung bei PGS 109:
        // nur mit passenden Beitragsgruppen, Übergangsregelung bis 31.12.2022 und gesetzlicher Krankenkasse
        if (((mReasonOfDelivery == 1) || (mReasonOfDelivery == 2) || (mReasonOfDelivery == 41))
                && (pgs == 109)) {
            // For PGS 109 the request passes only with the transition flag and either dues group
            // HI 3 for code 41 or dues group PI 1, and a legal health fund must exist.
            if (!((pgs == 109)
                    && (((mReasonOfDelivery == 41) && (ins.getDuesGroupHI() == 3)) || (ins.getDuesGroupPI() == 1))
                    && ins.getUseTransitionBy31122022())) {
                throw EelExceptionMapper.makePGS109NotAllowedDomainException();
            }
            if (ins.getLegalHealthFund() == null) {
                throw EelExceptionMapper.makeLegalHealthfundIsMissingException();
            }
        }

        // bei PGS 109, 110, 190 muss eine gesetzliche Krankenkasse eingetragen sein
        if (((pgs == 109) || (pgs == 110) || (pgs == 190))&& (ins.getLegalHealthFund() == null)) {
            throw EelExceptionMapper.makeDiffHealthFundNeededException();
        }

        // PGS 110 ist bei diesen Abgabegründen nicht erlaubt
        if (((mReasonOfDelivery == 1)
                || (mReasonOfDelivery == 2)
                || (mReasonOfDelivery == 3)
                || (mReasonOfDelivery == 41)
                || (mReasonOfDelivery == 21)
                || (mReasonOfDelivery == 22)
                || (mReasonOfDelivery == 23)
                || (mReasonOfDelivery == 31))
                && (pgs == 110)) {
            throw EelExceptionMapper.makePGS110NotAllowedDomainException();
        }

        // privat Versicherte ohne KV-Beitragsgruppe nicht erlaubt
        if (((mReasonOfDelivery == 1) || (mReasonOfDelivery == 2) || (mReasonOfDelivery == 3) || (mReasonOfDelivery== 41)) && ins.getPrivateHI() && (ins.getDuesGroupHI() <= 0)) {
            throw EelExceptionMapper.makePrivateHiNotAllowedDomainException();
        }

        // RV Übergangsgeld: PV-Beitragsgruppe muss gesetzt sein
        if (((mReasonOfDelivery == 11) || (mReasonOfDelivery == 12)) && (ins.getDuesGroupPI() <= 0)) {
            throw EelExceptionMapper.makePiFreeNotAllowedDomainException();
        }

        // Systemwechsel
        if (mReasonOfDelivery == 99) {
            if (StringMapper.equal("4.3", key) && (mRecipient == 0)) {
                // Bitte wählen Sie den Empfänger der Korrektur/Stornomeldung aus.
                throw EelExceptionMapper.makeReceipientNeededDomainException();
            }
            if (!isAdviceableFor99()) {
                throw EelExceptionMapper.makeReason99NotAllowedDomainException();
            }
        }

        // Beginn am Eintrittstag nur beim Abrechnungsbeginn oder bei Vorgänger
        Date entry = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry();
        // For codes 1, 3, 11, 12 and 23, an absence starting on the entry day is rejected unless
        // that day is also the calculation start or the employee has a predecessor.
        if (((mReasonOfDelivery == 1) || (mReasonOfDelivery == 11)
                || (mReasonOfDelivery == 12)
                || (mReasonOfDelivery == 23)
                || (mReasonOfDelivery == 3))
                && DateHelper.equal(entry, mValidFrom) && !DateHelper.equal(mCalcStart, mValidFrom) && !mEelEmployee.getEmployee().isPredecessor()) {
            throw EelExceptionMapper.makeReceipientNeededDomainException();
        }

        // dauEntgErh nicht im Eintrittsmonat
        if (mDauEntgErh && DateHelper.getFirstDayOfMonth(entry).equals(DateHelper.getFirstDayOfMonth(mValidFrom))) {
            throw EelExceptionMapper.makeCompensationIncreaseDomainException();
        }

        return true;
    }

    private boolean isAdviceableFor99() {
        // True when a carried-forward break ends the day before the employee's calculation start,
        // has the same absence key as the current absence, and the current absence starts on the
        // calculation start.
        EECarriedForwardSystemSIBreak[] breaks = mEelEmployee.getEmployee().getEECarriedForwardSystemSIBreak();
        Date calcStart = mEelEmployee.getEmployee().getCalculationStart();
        EEAbsentTimeTP actualAT = mEelEmployee.getEEAbsentTimeTP();
        for (EECarriedForwardSystemSIBreak each : breaks) {
            if (DateHelper.equal(DateHelper.tomorrow(each.getValidUntil()), calcStart) && actualAT.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey().equals(each.getAbsentTime().getDEUVAbsentTimeKey())
                    && DateHelper.equal(actualAT.getValidFrom(), calcStart)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Summiert die Tage der Fehlzeiten der letzten 12 Monate und der aktuellen Fehlzeit.
     * Offene Fehlzeiten zählen bis zum Erstellungsdatum plus 7 Tage.
     *
     * @return die Anzahl der Tage
     */
    public int getDays() {
        int result = 0;
        // Example: a closed absence whose day difference is 9 counts 10 days; an open one whose
        // start lies 4 days before creation counts 4 + 1 + 7 = 12.
        for (EEAbsentTimeTP each : EelDbvoHelper.getFehlzeiten(mEelEmployee, 12)) {
            if (each.getValidUntil().equals(VDate.getDateMax())) {
                result += DateHelper.getDiffInDays(mCreatedOnDate, each.getValidFrom()) + 1 + 7;
            } else {
                result += DateHelper.getDiffInDays(each.getValidUntil(), each.getValidFrom()) + 1;
            }
        }
        EEAbsentTimeTP tp = mEelEmployee.getEEAbsentTimeTP();
        // +7 wie oben.
        if (tp.getValidUntil().equals(VDate.getDateMax())) {
            result += DateHelper.getDiffInDays(mCreatedOnDate, tp.getValidFrom()) + 1 + 7;
        } else {
            result += DateHelper.getDiffInDays(tp.getValidUntil(), tp.getValidFrom()) + 1;
        }
        return result;
    }

    /**
     * Liefert IEECompanyPlant bei Storno Meldung.
     *
     * @param emp Employee
     * @param validFrom Gültigkeitsdatum
     * @return IEECompanyPlant
     */
    private IEECompanyPlant getEECompanyPlantCancel(final Employee emp, final Date validFrom) {
        // The maximum effective date makes the cancellation read current company plant data for
        // validity at validFrom, not historic data.
        IEECompanyPlant mEECompanyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
        mEECompanyPlant.setEmployee(emp);
        mEECompanyPlant.setEffectiveFrom(VDate.getDateMax()); // Daten aktuell für Storno, nicht historisch
        mEECompanyPlant.setValidFrom(validFrom);
        return mEECompanyPlant;
    }

    /**
     * Liefert IEECompanyPlant.
     *
     * @param validFrom Gültigkeitsdatum
     * @return IEECompanyPlant
     */
    private IEECompanyPlant getEECompanyPlant(final Date validFrom) {
        // Reads company plant data at the employee's effective time point for validity at
        // validFrom.
        IEECompanyPlant mEECompanyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
        mEECompanyPlant.setEmployee(mEelEmployee.getEmployee());
        mEECompanyPlant.setEffectiveFrom(mEelEmployee.getEffectiveTimePoint());
        mEECompanyPlant.setValidFrom(validFrom);
        return mEECompanyPlant;
    }

    // Aktenzeichen VU des Datensatzes ist PCompanyKey + Personalnummer des Employees
    private String getAzvu() {
        // Example: company key K1 and personnel number 4711 give "K1 / 4711".
        StringBuffer sb = new StringBuffer();
        sb.append(mEelCompany.getPCompany().getPCompanyKey());
        sb.append(" / ");
        sb.append(mEelEmployee.getEmployee().getPersonnelnumber());
        return sb.toString();
    }

    private StatisticalValue getStatisticalValue(String oidStatisticalValue) {
        // A null or empty oid gives null without a lookup; getValueType follows the same rule.
        if (StringMapper.isNullString(oidStatisticalValue)) {
            return null;
        }
        return StatisticalValue.getStatisticalValue(oidStatisticalValue);
    }

    private ValueType getValueType(String oidValueType) {
        if (StringMapper.isNullString(oidValueType)) {
            return null;
        }
        return ValueType.getValueType(oidValueType);
    }

    public static Criterion getFilter() {
        // Matches accounts in state BEREIT or VORSCHLAG_STORNO.
        return Restrictions.disjunction(new Criterion[]{Restrictions.eq("advicestate", "" + EelAdviceStateEnum.toInt(
                EelAdviceStateEnum.BEREIT)),
                Restrictions.eq("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO))});
    }

    public List<EelAccount> getUntransmitteds(final SpecialAccess specialAccess) throws BusinessDomainException {
        // Lists accounts ready to send for the company: one query per employee filter, combined,
        // then reduced by special access, stripped of marked or failed accounts and sorted by
        // EelAccountComparator.
        Criterion filter = getFilter();
        List<EelAccount> accounts = new ArrayList<>();
        for (Criterion empFilter : EelAccount.getEmployeeFilter(mEelCompany.getPCompany().getObjectid(), null,
                null)) {
            EelAccount[] rows = getIEelAccountPM().query(null, Restrictions.and(filter, empFilter), true);
            accounts.addAll(Arrays.asList(rows));
        }
        EelAccount[] filtered = specialAccess.filter(accounts.toArray(new EelAccount[accounts.size()]));

        // A size difference means the special-access filter hid accounts.
        if (accounts.size() != filtered.length) {
            setAffectedBySpecialAccess(true);
        }
        List<EelAccount> untransmittedsList = getUntransmittedsWithoutError(filtered);
        Collections.sort(untransmittedsList, getEelAccountComparator());
        return untransmittedsList;
    }

    public static List<EelAccount> getUntransmittedsWithoutError(final EelAccount[] accounts) throws BusinessDomainException {
        List<EelAccount> untransmittedsList = new ArrayList<>();
        for (EelAccount account : accounts) {
            // Accounts marked X are skipped; accounts with errors are kept only when their error
            // message begins with the given prefix.
            if (!account.getCanceled().equals("X") && (!account.hasErrors() || account.getErrorMessage().startsWith("NCSZH10"))) {
                untransmittedsList.add(account);
            }
        }
        return untransmittedsList;
    }

    protected Comparator<EelAccount> getEelAccountComparator() {
        // Protected so a subclass can change the order of getUntransmitteds.
        return new EelAccountComparator();
    }

    /**
     * Liefert die EelCompany.
     *
     * @return EelCompany
     */
    public EelCompany getEelCompany() {
        return mEelCompany;
    }

    /**
     * Liefert den Namen der PCompany zurück.
     *
     * @return Beschreibung
     * @throws BusinessDomainException wenn Fehler auftritt
     */
    public String getCompanyDescription() throws BusinessDomainException {
        return mEelCompany.getPCompanyName();
    }

    private DEUVRecipient getDEUVRecipient(final Date validTimePoint) throws BusinessDomainException {
        return mRecipientMap.getDeuvRecipient(getHealthFund(mEelEmployee.getEmployee(), validTimePoint));
    }

    // muss GMT sein
    public static final String formatEelTimestampForQuery(Date d) {
        // Fourteen digits from year to second. Example: a moment at 13:05:09 GMT ends in 130509. A
        // new formatter per call avoids sharing a SimpleDateFormat between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss"); // ohne Millisekunden
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(d);
    }

    /**
     * Erzeugt Storno-Meldungen für geänderte oder gelöschte Fehlzeiten.
     *
     * @throws BusinessDomainException Fehler beim Erzeugen
     */
    public void makeCancellation() throws BusinessDomainException {
        // Cancels changed or deleted absences since the EEL cut-off date and adds code-51
        // follow-ups for code-71 accounts. Throws when there is nothing to check or when no
        // cancellation was created.
        Date eelStart = getEelStartDate(); // Grenzdatum Meldungen
        EelAccount[] accountToCheck = EelAccount.getEelAccountsForCancelCheck(eelStart, mEelCompany.getPCompany().getObjectid());
        if (accountToCheck.length < 1) {
            throw EelExceptionMapper.makeNoMessagesForCancellationDomainException();
        }

        List<EelAccount> created = new ArrayList<>();
        for (EelAccount account : accountToCheck) {
            boolean storno = false;
            // Accounts already cancelled or deleted since the cut-off and code-71 accounts are not
            // cancelled here.
            if (!account.isCancelDeleted(eelStart)  && (account.getReasonOfDelivery() != 71)) {
                EEAbsentTimeTP absentTimeTP = account.getEEAbsentTimeTP();
                // A missing absence means it was removed: a plain cancellation is built, and
                // makeCancellation rebuilds mEelEmployee from the account.
                if (absentTimeTP == null) {
                    // Stornieren
                    mEelEmployee = null;
                    created.add(makeCancellation(account));
                } else if (account.isCancelationNewReason()) {
                    // For changed data both a cancellation and a new record are produced; the new
                    // record copies the old one, is converted to version 12, gets new release
                    // dates and values, and is checked before being saved.
                    if (account.hasModifications(absentTimeTP)) { // nur bei geänderten Daten
                        // The fields are reset to this account before any builder runs, because
                        // makeCancellation and setNewValues read them.
                        mEelEmployee = new EelEmployee(account.getEmployee(), absentTimeTP);
                        mEelCompany = new EelCompany(account.getEmployee().getPCompany());
                        mValidFrom = absentTimeTP.getValidFrom();

                        EelAccount newAcc = account.createNew();
                        newAcc.setLastuser(SessionContext.getInstance().getSession().getUserCode());
                        checkConvertToV12(newAcc);

                        created.add(makeCancellation(account));
                        setNewValues(newAcc, absentTimeTP);
                        newAcc.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO);

                        checkAttributes(newAcc);
                        newAcc.makeSaveable();
                        created.add(newAcc);
                        storno = true;
                    }
                }
            }
            // A code-71 account without a code-51 follow-up gets one when its origin's Dbae has a
            // non-zero BruttoAe. It becomes BEREIT only when the checks find no errors, and it is
            // saved but not added to created, so it does not count for the empty check below.
            if (!storno && (account.getReasonOfDelivery() == 71) && !account.hasReason51(eelStart)) {
                EEAbsentTimeTP absentTimeTP = account.getEEAbsentTimeTP();
                if (absentTimeTP != null) {
                    EelAccount origin = getOrigin(account);
                    if (origin != null && origin.getEelDslw().hasMmDbae() && !BigDecimalMapper.isZeroOrNull(origin.getEelDslw().getDbae().getBruttoAe())) {
                        // Höhe beitragspflichtiger Einnahmen
                        mReasonOfDelivery = 51;
                        mEelEmployee = new EelEmployee(account.getEmployee(), absentTimeTP);
                        mEelCompany = new EelCompany(account.getEmployee().getPCompany());
                        mValidFrom = absentTimeTP.getValidFrom();
                        EelDslw dslw = createDslw(0, null);
                        createHoeheBeitragspflEinnahmen(dslw, account.getEelDslw().getDatensatzId());
                        EelAccount newAccount = createAccount(dslw);
                        checkAttributes(newAccount);
                        if (!newAccount.hasErrors()) {
                            newAccount.setAdviceState(EelAdviceStateEnum.BEREIT);
                        }
                        newAccount.makeSaveable();
                    }
                }
            }
        }
        // No cancellation at all is reported as an error, even when code-51 records were saved
        // above.
        if (created.isEmpty()) {
            throw EelExceptionMapper.makeNoMessagesForCancellationDomainException();
        }
    }

    private void setNewValues(final EelAccount newAcc, final EEAbsentTimeTP tp) throws BusinessDomainException {
        // Only the release part and the valid-until date are refreshed from the changed absence;
        // other parts keep the copied values.
        EelDslw dslw = newAcc.getEelDslw();
        if (dslw.hasMmDbfr()) {
            dslw.getDbfr().setFreiStVom(tp.getValidFrom());
            dslw.getDbfr().setFreiStBis(tp.getValidUntil());
            BigDecimal[] results = EelDbfrHelper.getFreiStResults(mEelEmployee, dslw.getDbfr().getFreiStVom(), dslw.getDbfr().getFreiStBis());
            dslw.getDbfr().setFreiStBrutto(results[0]);
            dslw.getDbfr().setFreiStNetto(results[1]);
        }
        newAcc.setValidUntil(tp.getValidUntil());
    }

    public static String[] getDeuvAbsentTimeKeys(final int reasonOfDelivery) {
        String[] keys = null;
        // Absence keys allowed per code; 0 and 100 have their own lists, and unknown codes throw.
        switch (reasonOfDelivery) {
            case 0:
                keys = new String[]{"1.1", "4.1", "4.2", "4.3", "4.5", "4.11", "4.12", "10.9"};
                break;
            case 1: // Krankengeld
                keys = new String[]{"4.1", "10.9", "10.31"};
                break;
            case 2: // Kinderpflege
            case 23: // UV Kinderpflege für Kind VHG
                keys = new String[]{"1.1", "4.12"};
                break;
            case 3: // Mutterschaftsgeld
                keys = new String[]{"4.5"};
                break;
            case 4: // Mitaufnahme Krankenhaus
                keys = new String[]{"4.1", "10.9", "4.11"};
                break;
            case 11: // RV Übergangsgeld Reha
            case 12: // RV Übergangsgeld Teilhabe am Arbeitsleben
            case 22: // UV Übergangsgeld
            case 31: // BA Übergangsgeld
                keys = new String[]{"4.3"};
                break;
            case 21: // UV Verletztengeld
                keys = new String[]{"4.2"};
                break;
            case 41: // Anforderung Vorerkrankungen            
            case 61:
                keys = new String[]{"10.31", "10.32", "10.33", "4.3", "4.1", "4.10", "10.10"};
                break;
            case 42: // Anforderung Ende EEL
            case 62:
                keys = new String[]{"4.1", "4.2", "4.3", "4.5", "1.1"};
                break;
            case 51: // Höhe beitragspflichtiger Einnahmen
                keys = new String[]{"4.1", "4.5"};
                break;
            case 71:
                keys = new String[]{"4.1", "4.2", "4.3", "1.1"};
                break;
            case 73: // Anzahl freigestellter Tage in Voraufenthalt
                keys = new String[]{"1.1"};
                break;
            case 99: // Systemwechsel
                keys = new String[]{"1.1", "4.1", "4.2", "4.3", "4.5", "10.9"};
                break;
            case 100:
                keys = new String[]{"10.31", "10.32", "10.33"};
                break;
            default:
                throw new IllegalArgumentException("The reason of delivery " + reasonOfDelivery + " is not supported.");
        }
        return keys;
    }

    private boolean isDGUV(final EelDslw dslw) {
        // Both the real and the test DGUV numbers count.
        if (dslw.getBbnrEmpfaenger().equals(DGUV) || dslw.getBbnrEmpfaenger().equals(DGUV_EVPT)) {
            return true;
        }
        return false;
    }

    private boolean isTestSender() throws BusinessDomainException {
        // The sender is read again from the company through DeuvHelper on each call.
        if (DeuvHelper.getDeuvSender(mEelCompany.getPCompany()).isTestSender()) {
            return true;
        }
        return false;
    }

    private boolean isFullAbsentTime220(final Date from) {
        // True when an effective absence with key 2.20 starts on or before from and lasts at least
        // to the end of that month. Example: an absence from the 1st to the month's last day
        // qualifies, one ending a day earlier does not.
        EEAbsentTimeTP[] tps = mEelEmployee.getEmployee().getEffectiveEEAbsentTimes(mEelEmployee.getEffectiveTimePoint(), from);
        for (EEAbsentTimeTP tp : tps) {
            if (tp.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey().equals("2.20")
                    && DateHelper.beforeOrEqual(tp.getValidFrom(), from) && DateHelper.afterOrEqual(tp.getValidUntil(), DateHelper.getLastDayOfMonth(from))) {
                return true;
            }
        }
        return false;
    }

    private EelAccount getOrigin(final EelAccount account) {
        // Single origin with one of these codes at the account's valid-from date, or null.
        return EelAccount.getEelAccountOneOriginOrNull(account.getEmployee().getObjectid(), account.getValidFrom(), new String[]{"1", "3", "11", "12", "21", "22", "31"});
    }

    private EelAccount getOrigin71(final Employee emp) {
        // Youngest code-71 account of the employee, or null.
        return EelAccount.getEelAccountYoungestOriginOrNull(emp.getObjectid(), new String[]{"71"});
    }

    private EelAccount getOrigin72(final Employee emp) {
        return EelAccount.getEelAccountYoungestOriginOrNull(emp.getObjectid(), new String[]{"72"});
    }

    /**
     * Liefert die Fehlzeiten mit Schlüssel 4.11 oder die den Zeitraum vom 01.11.2022 bis 31.12.2022 berühren.
     *
     * @param tps die liste der AU
     * @return die passenden Fehlzeiten
     */
    public static EEAbsentTimeTP[] shrinkEEAbsentTimeTPListForReason04(EEAbsentTimeTP[] tps) {
        List<EEAbsentTimeTP> tpList = new ArrayList<>();
        // An absence qualifies when its key is 4.11 or its range overlaps the window, both ends
        // inclusive.
        for (EEAbsentTimeTP tp : tps) {
            if (("4.11".equals(tp.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey()))
                    || ((DateHelper.beforeOrEqual(tp.getValidFrom(), EelAdvice.DATE_REASON_04_END))
                    && (DateHelper.afterOrEqual(tp.getValidUntil(), EelAdvice.DATE_REASON_04_BEGIN)))) {
                tpList.add(tp);
            }
        }
        return tpList.toArray(new EEAbsentTimeTP[tpList.size()]);
    }

    private static IEelAccountPersistencyManager getIEelAccountPM() {
        // Beans are fetched from the application context on each call instead of being kept in
        // fields.
        return UtilitiesManager.getBean("eelAccountPersistencyManager", IEelAccountPersistencyManager.class);
    }

    private DeuvDbapFillHelper getHelper() {
        return (DeuvDbapFillHelper) UtilitiesManager.getApplicationContext().getBean("deuvDbapFillHelper");
    }
}

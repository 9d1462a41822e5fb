/*
 * Builds EEL messages for one employee absence, turns them into EelAccount records, and handles
 * cancelling, deleting, core-checking and listing those accounts. The constructors collect
 * company, employee and preset values into fields. createSuggestion checks preconditions, builds
 * the main EelDslw record through createDslw, then runs one builder per reason of delivery, which
 * adds the sub-records in a fixed order. That order matters because later builders read records
 * made earlier: createDbaw reads the dbza or dbae periods, and createDbun reads both. The fields
 * are shared, mutable state: getRecipient can overwrite the accident fields, and the batch
 * makeCancellation replaces employee, company, valid-from and reason for each account it handles.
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

import de.aoksystems.da.kernpruefung.eel12.KernpruefungEEL12Impl;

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

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * The construction of the eel advice. The messages are constructed from a {@link EelDslw}
 * with all of his 'Mitgliedsmeldungen' (mm's).
 */
public class EelAdvice {

	// All of them should only be accessable via the getter.
	// No one outside the class should modify them.
	private EelCompany mEelCompany;
	/**
	 * Null when the instance is built with the company-only constructor. The builders,
	 * getRecipient and the suggestion checks dereference it, so they need one of the employee
	 * constructors. The batch makeCancellation reassigns it, or sets it to null, for each account
	 * it processes.
	 */
	private EelEmployee mEelEmployee;
	/**
	 * Taken once in the company constructor. Every message, cancellation and account built by this
	 * instance therefore carries the same DEUV timestamp, even when the batch cancellation handles
	 * many accounts.
	 */
	private final String mCreatedOnString;
	/**
	 * Raw form of the creation time. getDays uses it as "today" when it measures an absence that
	 * has no end.
	 */
	private final Date mCreatedOnDate;
	/**
	 * Set to true by getUntransmitteds when the special-access filter removed accounts. Only the
	 * public setter can clear it again.
	 */
	private boolean mAffectedBySpecialAccess;

	// The primary attributes of the advice, used to create the mms
	private int mReasonOfDelivery = 0;
	/**
	 * Written to the main record as "J" or "N". createAccount rebuilds it from an existing record.
	 */
	private boolean mResponseEel = false;
	/**
	 * When true, isHealthFund returns false, which moves reasons 21 and 23 away from the health
	 * fund as recipient.
	 */
	private boolean mWorkDisease = false;
	/**
	 * Start of the absence. It is the valid time point for the employment, insurance, health-fund
	 * and company-plant lookups, and it gates the child count in dbal and dbfr.
	 */
	private Date mValidFrom;
	/**
	 * Statistical values 0 to 6 are resolved from preset OIDs and are null for an empty OID. 0 and
	 * 1 feed the dbza hours, 2 feeds the dbun supplements, and 3 to 6 feed the dbmu hour fields.
	 */
	private StatisticalValue mStatValue0;
	private StatisticalValue mStatValue1;
	private StatisticalValue mStatValue2;
	private StatisticalValue mStatValue3;
	private StatisticalValue mStatValue4;
	private StatisticalValue mStatValue5;
	private StatisticalValue mStatValue6;
	/**
	 * Copied into dbfr. 0 also makes createDbfr look up the release absence for the paid release
	 * period.
	 */
	private int mKeineFreiSt;
	private int mBegrzFreiSt;
	/**
	 * The accident fields go into dbun. For reasons 42 and 51, getRecipient can replace them with
	 * the values of an earlier account.
	 */
	private String mUnfallAz;
	private Date mVtag;
	private String mIkuv;
	/**
	 * Used only for reason 23, in createDbun.
	 */
	private BigDecimal mFreistZu;
	private int mGrundAv;
	private ValueType mVwlValueType;
	/**
	 * Chooses the recipient for reason 99 with absence key 4.3: 1, 2 and 3 select one of three
	 * fixed recipients. isCreateOfSuggestionPossible rejects 0 in that case.
	 */
	private int mRecipient;
	/**
	 * Fixed recipient company numbers. getUpdatedRecipient and isDGUV compare against them by
	 * value. The _EVPT variants replace DGUV and BA when the company's DEUV sender is a test
	 * sender.
	 */
	private static final String DGUV = "22672327";
	private static final String DSRV = "66667777";
	private static final String BA = "76641777";
	private static final String SVLFG = "47056789";
	private static final String DGUV_EVPT = "99300900";
	private static final String BA_EVPT = "99300330";
	/**
	 * createDblt asks the helper for MmVerzichtBeitrags only when the first settlement period
	 * starts before this cut-off. Otherwise it writes "N".
	 */
	private static final Date DATE_MMVERZBEITRAGS = DateMapper.toDate("2019-07-01");
	/**
	 * Built from the company's DEUV sender in the constructor. makeCancellation uses it to map the
	 * recipient of a cancellation, and getDEUVRecipient uses it to map a health fund.
	 */
	private final DeuvRecipientMap mRecipientMap;

	/**
	 * Type of pay, taken from the preset. The code branches on 1, 2 and 3. Type 1 adds dbza, and
	 * its period presence is read from dbza. Types 2 and 3 read period presence from dbae, and
	 * type 2 makes dbmu use fixed days.
	 */
	private int mEntgeltart;
	/**
	 * Agreed gross. With type 2 and mBruttoAbw it becomes dbae's BruttoAe unless a calculated
	 * period already matches it.
	 */
	private BigDecimal mVereinbBrutto;
	private boolean mBruttoAbw;
	/**
	 * Only getRecipient fills these, from the dbun of an earlier account. createDbun uses them for
	 * reason 51 instead of recalculating supplements.
	 */
	private BigDecimal mZuschlag1;
	private BigDecimal mZuschlag2;
	private BigDecimal mZuschlag3;
	/**
	 * Preset date that is kept only when it is not before the calculation start. It is cleared
	 * when mOnlyPeriodsBefore is set. It is passed to almost every helper, so null means the
	 * helpers decide without it.
	 */
	private Date mAbwZeitraum;
	/**
	 * Calculation start from the company foundation. Only the preset constructor sets it.
	 * createDbae, createDbmu and the suggestion checks use it, createDbae and createDbmu as a
	 * fallback when the employee has no entry date.
	 */
	private Date mCalcStart;
	private boolean mAnrVorErk = false;

	/**
	 * When true, createDbae and createDbmu discard the computed periods and use the up to three
	 * months and gross amounts below, which were entered by hand as strings.
	 */
	private boolean mDauEntgErh;
	private String mMonat1;
	private String mMonat2;
	private String mMonat3;
	private String mBrutto1;
	private String mBrutto2;
	private String mBrutto3;
	/**
	 * Restricts dbae, dbza and dbaw to the period before the absence. It also forces mAbwZeitraum
	 * to null.
	 */
	private boolean mOnlyPeriodsBefore = false;

	/**
	 * Passed only to EelDbaeHelper.getUmgewae.
	 */
	private StatisticalValue mStatValue7;
	/**
	 * Public window read by shrinkEEAbsentTimeTPListForReason04. An absence is kept when it
	 * overlaps these bounds, inclusive on both ends.
	 */
	public static final Date DATE_REASON_04_BEGIN = DateMapper.toDate("2022-11-01");
	public static final Date DATE_REASON_04_END = DateMapper.toDate("2022-12-31");

	/**
	 * Creates the advice for the employee with the given reason of delivery and
	 * the preset values.
	 *
	 * @param pCompany
	 * @param employee
	 * @param eeAbsentimeTP
	 * @param reasonOfDelivery
	 * @param preset
	 * @throws BusinessDomainException
	 */
	public EelAdvice(PCompany pCompany, Employee employee, EEAbsentTimeTP eeAbsentimeTP, int reasonOfDelivery,
			EelPresetStruct preset) throws BusinessDomainException {
		// Chaining first sets up company, employee, timestamp and mValidFrom, so the preset values
		// below can rely on mEelCompany.
		this(pCompany, employee, eeAbsentimeTP);
		mReasonOfDelivery = reasonOfDelivery;
		mResponseEel = preset.responseEel;
		mWorkDisease = preset.workDisease;
		// An empty OID yields null instead of a lookup, so any of these values may be null later.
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
		// Must come before the check below, which compares the preset date against it. For
		// example, if the preset date lies one month before the calculation start, mAbwZeitraum
		// stays null.
		mCalcStart = mEelCompany.getPCompany().getActiveCompanyFoundation().getCalculationStart();
		if (!StringMapper.isNullString(preset.abwZeitraumAel)
				&& !DateHelper.before(DateMapper.toDate(preset.abwZeitraumAel), mCalcStart)) {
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
		// Overrides the check above: with only-periods-before set, the preset deviation period is
		// always dropped.
		if (mOnlyPeriodsBefore) {
			mAbwZeitraum = null;
		}
	}

	/**
	 * Creates a new instance for the employee. The {@link EEAbsentTimeTP} object
	 * needs to be given.
	 *
	 * @throws BusinessDomainException
	 */
	public EelAdvice(PCompany pCompany, Employee employee, EEAbsentTimeTP eeAbsentimeTP)
			throws BusinessDomainException {
		this(pCompany);
		mEelEmployee = new EelEmployee(employee, eeAbsentimeTP);
		// The employee wrapper must exist first, because mValidFrom comes from its absence.
		mValidFrom = mEelEmployee.getEEAbsentTimeTP().getValidFrom();
	}

	/**
	 * Does only the company-related construction of the eel advice.
	 */
	public EelAdvice(PCompany pCompany) throws BusinessDomainException {
		mEelCompany = new EelCompany(pCompany);
		mEelEmployee = null;
		// The timestamp is taken once here and formatted into the DEUV string form.
		// getCreatedOnString returns the same value for every message of this instance.
		mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
		mCreatedOnString = DeuvBasics.formatDEUVTimestamp(mCreatedOnDate);
		mValidFrom = null;
		// The recipient map is tied to the sender of this company. The batch cancellation swaps
		// mEelCompany but keeps this map.
		mRecipientMap = new DeuvRecipientMap(mEelCompany.getDeuvSender());
	}

	/**
	 * Creates and returns an {@link EelDslw} for the employee with the given data
	 * for the employee.
	 *
	 * @throws BusinessDomainException
	 */
	public EelDslw createSuggestion() throws BusinessDomainException {
		// The version check runs before anything else. isCreateOfSuggestionPossible reports
		// failure only by throwing, so its true result is ignored here.
		SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.EEL);
		isCreateOfSuggestionPossible();
		// The main record comes first. Building it runs getRecipient, which may load accident data
		// into fields used later by createDbun, and sets the recipient that isDGUV reads.
		EelDslw dslw = createDslw();

		// Each reason code selects one builder. All builders add the name, address, dbap and dbid
		// records, and createAccount later depends on dbid being present.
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
			createHoeheBeitragspflEinnahmen(dslw);
			break;
		case 99:
			createSystemwechsel(dslw);
			break;
		default:
			// Any code not listed, including the default 0, ends here.
			throw new IllegalArgumentException("The reason of delivery " + mReasonOfDelivery + " is not supported.");
		}

		return dslw;
	}

	/**
	 * Order matters: dbae must exist before dbza and dbaw read its periods, and dbza, created only
	 * for pay type 1, must exist before createDbaw reads its periods for that type.
	 */
	private void createKVKrankengeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createKVKinderpflegeKrankengeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbfr(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	/**
	 * dbmu is built first because the three optional records below depend on its withdrawal date
	 * and its termination value. A positive termination value adds dbaw, plus dbza for pay type 1.
	 */
	private void createKVMutterschaftsgeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbmu(dslw);
		createDbap(dslw);
		createDbid(dslw);
		if (dslw.getDbmu().getEndebvzUm() != null) {
			createDbae(dslw);
		}
		if (mEntgeltart == 1 && dslw.getDbmu().getBvgeKuend() > 0) {
			createDbza(dslw);
		}
		if (dslw.getDbmu().getBvgeKuend() > 0) {
			createDbaw(dslw);
		}
	}

	private void createKVMitaufnahmeKrankenhaus(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createRVUebergangsgeldReha(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		// dblt follows dbaw. createDblt may create or destroy a dbvo on the record depending on
		// prior illnesses.
		createDblt(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createRVUebergangsgeldTeilhabe(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		createDblt(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createUVVerletztengeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		// dbun comes after dbae and dbza, because createDbun reads their second and third period
		// starts to decide which supplements to fill.
		createDbun(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createUVUebergangsgeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		createDbun(dslw);
		createDblt(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createUVKinderpflegeVerletztengeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbfr(dslw);
		createDbun(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createBAUebergangsgeld(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbal(dslw);
		createDbae(dslw);
		if (mEntgeltart == 1)
			createDbza(dslw);
		createDbaw(dslw);
		createDblt(dslw);
		createDbap(dslw);
		createDbid(dslw);
	}

	private void createAnforderungVorerkrankung(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbvo(dslw);
		createDbap(dslw);
		createDbid(dslw);
		// dbun is added only when the recipient chosen in createDslw is DGUV or its test variant.
		if (isDGUV(dslw))
			createDbun(dslw);

	}

	private void createAnforderungEndeEEL(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbee(dslw);
		createDbap(dslw);
		createDbid(dslw);
		if (isDGUV(dslw))
			createDbun(dslw);
	}

	private void createHoeheBeitragspflEinnahmen(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbbe(dslw);
		createDbap(dslw);
		createDbid(dslw);
		if (isDGUV(dslw))
			createDbun(dslw);
	}

	private void createSystemwechsel(EelDslw dslw) throws BusinessDomainException {
		createDbna(dslw);
		createDban(dslw);
		createDbap(dslw);
		createDbid(dslw);
		if (isDGUV(dslw))
			createDbun(dslw);

	}

	/**
	 * Create a new eel account for the given eel advice.
	 */
	public EelAccount createAccount(EelDslw dslw) throws BusinessDomainException {
		// Reason and response flag are read back from the given record, so an account can be built
		// for a record this instance did not create.
		mReasonOfDelivery = dslw.getAbgabegrund();
		mResponseEel = false;
		// Only the exact value "J" turns the flag on. Any other value leaves it false.
		if (dslw.getRueckEntgeltErsatz().equals("J")) {
			mResponseEel = true;
		}

		EelAccount account = createEelAccount(dslw);
		// Links both ways: the account holds the record, and the record holds the account.
		dslw.setEelAccount(account);

		return account;
	}

	// ///////////////////////////////
	// Hauptnachrichtentyp
	// ///////////////////////////////

	private EelDslw createDslw() throws BusinessDomainException {
		EelDslw result = new EelDslw();

		// The sender number comes from the company's DEUV sender. The recipient comes from
		// getRecipient, which switches on mReasonOfDelivery, so the reason must be set before this
		// call.
		result.setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(mEelCompany.getDeuvSender()));
		result.setBbnrEmpfaenger(getRecipient());
		result.setDatumErstellung(getCreatedOnString());
		// A new record starts with no errors: flag "0" and count 0.
		result.setFehlerKennz("0");
		result.setFehlerAnzahl(0);
		result.setVersicherungsnr(mEelEmployee.getPersonalData().getInsuranceNo());
		result.setGeburtsDat(mEelEmployee.getPersonalData().getDateOfBirth());
		// The company plant is resolved at the absence start, using the employee's effective time
		// point.
		result.setBbnrVU(getEECompanyPlant(mValidFrom).getCompanyNumber());
		result.setProdId(DeuvBasics.getProdId());
		result.setModId(DeuvBasics.getModId());
		result.setBbnrKK(getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom));
		result.setRueckEntgeltErsatz(mResponseEel ? "J" : "N");
		result.setAbgabegrund(mReasonOfDelivery);
		// Both marker values are fixed for every new record: program 1 and cancellation flag "N".
		result.setAbrechnungsprogramm(1);
		result.setKennzStorno("N");

		return result;
	}

	// ///////////////////////////////
	// MMs zum Hauptnachrichtentyp
	// ///////////////////////////////

	private EelDbna createDbna(EelDslw dslw) throws BusinessDomainException {
		EelDbna result = dslw.createDbna();
		// The record is created on the main record, and EelEmployee fills its fields.
		return mEelEmployee.fillDbna(result);
	}

	private EelDban createDban(EelDslw dslw) throws BusinessDomainException {
		EelDban result = dslw.createDban();
		return mEelEmployee.fillDban(result);
	}

	private EelDbal createDbal(EelDslw dslw) throws BusinessDomainException {
		EelDbal dbal = dslw.createDbal();
		DateFromBean bean = EelDbalHelper.getDatumAB(mEelEmployee);
		// With a waiting day, the absence date moves back one day. For example, a helper date of
		// the 10th becomes DatumAb on the 9th with AeErstTag "J".
		if (bean.getWaitingDay()) {
			dbal.setAeErstTag("J");
			dbal.setDatumAb(DateHelper.add(bean.getDateFrom(), -1));
		} else {
			dbal.setAeErstTag("N");
			dbal.setDatumAb(bean.getDateFrom());
		}
		// The default end date is the last SV day. Reasons 11, 12, 22 and 31 replace it with the
		// helper's GO end date.
		dbal.setDatumEgzBis(EelDbmuHelper.getLetztSvTag(mEelEmployee));
		if (mReasonOfDelivery == 11 || mReasonOfDelivery == 12 || mReasonOfDelivery == 22 || mReasonOfDelivery == 31) {
			dbal.setDatumEgzBis(EelDbalHelper.getDatumBisForGO(mEelEmployee));
		}
		// The employment is looked up at the employee's effective time point and the absence
		// start. The same lookup repeats for the next two fields.
		dbal.setEndeBvAm(mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateDsmRgn());
		dbal.setEndeBvZum(
				mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDsmRgnBy());
		// A reason for the end is filled only when both end dates exist.
		if (dbal.getEndeBvAm() != null && dbal.getEndeBvZum() != null) {
			dbal.setGrundBeend(EelDbalHelper.getGrundBeend(
					mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDsmRgnOnPartOf()));
		}
		dbal.setPflZuschlag(EelDbalHelper.getPflZuschlag(mEelEmployee, mValidFrom));
		dbal.setArbzeitMod(EelDbalHelper.getArbzeitMod(mEelEmployee, mAbwZeitraum));
		// mmKug needs the start of the last settlement month. Kug begin and end are filled only
		// when it is 1.
		dbal.setMmKug(EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum,
				EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum)));
		if (dbal.getMmKug() == 1) {
			dbal.setKugBeginn(EelDbalHelper.getBeginKugBezug(mEelEmployee, mValidFrom));
			dbal.setKugEnde(EelDbalHelper.getEndKugBezug(mEelEmployee, mValidFrom));
		}

		// Kinderfreibeträge unter 25
		dbal.setKinderunter25(0);
		Date effectiveTimepoint = mEelEmployee.getEffectiveTimePoint();
		Date validTimepoint = mValidFrom;
		BigDecimal kinderUnter25 = BigDecimal.ZERO;
		// Before the cut-off built here, the count stays zero and the field stays 0.
		if (DateHelper.afterOrEqual(validTimepoint, new VDate(2023, 6, 1).getDate())) {
			kinderUnter25 = mEelEmployee.getEmployee().getEffectiveNumberOfChildrenForNI(effectiveTimepoint,
					validTimepoint, false);
			// Counts above 5 are capped at 5. For example, 6 children become 5.
			if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) > 0) {
				kinderUnter25 = BigDecimal.valueOf(5);
			}
		}
		// Only counts from 2 to 5 are written, truncated to an integer. For example, 2.5 gives 2
		// and 1.5 leaves 0.
		if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(2)) >= 0
				&& BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) <= 0) {
			dbal.setKinderunter25(kinderUnter25.intValue());
		}

		return dbal;
	}

	private EelDbae createDbae(EelDslw dslw) throws BusinessDomainException {
		EelDbae dbae = dslw.createDbae();
		dbae.setWaehrEelBrutto(EelDbaeHelper.getWaehreEelBrutto(mEelEmployee));
		// The end date is set to the maximum date only when a current gross exists, which marks an
		// open-ended value. A later branch may close it.
		if (dbae.getWaehrEelBrutto() != null) {
			dbae.setDatumAeBis(VDate.getDateMax());
		}
		dbae.setEntgArt(mEntgeltart);
		Date entry = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry();
		// Without an entry date, the earliest month considered is the calculation start.
		Date maxDate = entry;
		if (maxDate == null) {
			maxDate = mCalcStart;
		}

		Employee emp = mEelEmployee.getEmployee();

		int i = 0;
		// First day of the month of period index 0, which is the most recent period the helper
		// offers.
		Date eazBeginn = DateHelper
				.getFirstDayOfMonth(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));

		Date start = DateHelper.getFirstDayOfMonth(maxDate);
		// A first period that starts before the entry or start month leaves no usable month, so
		// the method throws.
		if (DateHelper.before(eazBeginn, start)) {
			throw EelExceptionMapper.makeNoMonthWithoutKugException();
		}
		// max bounds the period index i. For example, if the helper returns 3, the loops try
		// indices 0 to 3. All three loops share i, so periods 2 and 3 begin after the index used
		// for period 1.
		int max = DateHelper.getDiffInMonths(eazBeginn, start);

		// With only-periods-before, the search looks at index 0 alone.
		if (mOnlyPeriodsBefore) {
			max = 0;
		}

		while (i <= max) {

			// aktuelles Entgelt für diesen Monat
			CertificateCalculationCase calc1 = new CertificateCalculationCase();
			// Runs a payroll calculation for the settlement month of index i with a given amount
			// of zero, then reads gross and net from it.
			calc1.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc1.start();

			BigDecimal brutto1 = calc1.getGrossWage();
			BigDecimal netto1 = calc1.getNetWage();
			// The calculation values are removed right after reading, before the next case is
			// built.
			calc1.removeValuesOfCalculation();
			// A month with zero or missing gross is skipped and the next index tried. If none has
			// gross, period 1 stays empty.
			if (BigDecimalMapper.isZeroOrNull(brutto1)) {
				i++;
				continue; // skip this month and try the next one
			}
			dbae.setBrutto1(brutto1);
			dbae.setNetto1(netto1);
			// Begin and end take the entry and withdrawal dates into account, so a partial first
			// or last month is shown exactly.
			Date begin = EelDbaeHelper.getEazBeginnWithEntry(mEelEmployee, mEelCompany, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart);
			dbae.setEazBeginn1(begin);

			Date end = EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart);
			if (mOnlyPeriodsBefore) {
				// only the period before the absence: end on the day before it starts
				if (dslw.getDbal() != null && dslw.getDbal().getDatumAb() != null) {
					end = DateHelper.yesterday(dslw.getDbal().getDatumAb());
				} else if (dslw.getDbmu() != null && dslw.getDbmu().getLetztTag() != null) {
					end = dslw.getDbmu().getLetztTag();
				}

				// Scaling applies only when the absence ends before the last day of the period's
				// month.
				if (mEelEmployee.getEEAbsentTimeTP().getValidUntil() != null) {
					if (!DateHelper.afterOrEqual(mEelEmployee.getEEAbsentTimeTP().getValidUntil(),
							DateHelper.getLastDayOfMonth(begin))) {
						// partial month: scale gross and net to the days up to the end
						BigDecimal daysWithoutInterrupt = calc1.getSVTage();
						// Example: gross 3000 over 30 SV days is 100.0000 per day. An end 15 days
						// after begin, inclusive, gives 1500.00.
						BigDecimal days = new BigDecimal(DateHelper.getDiffInDays(end, begin) + 1);

						dbae.setBrutto1(
								brutto1.divide(daysWithoutInterrupt, 4, RoundingMode.HALF_UP).multiply(days).setScale(2,
										RoundingMode.HALF_UP));
						dbae.setNetto1(
								netto1.divide(daysWithoutInterrupt, 4, RoundingMode.HALF_UP).multiply(days).setScale(2,
										RoundingMode.HALF_UP));
					}
				}
			}

			dbae.setEazEnde1(end);
			i++;
			// Stops after the first month with gross. The index already points past it for the
			// next loop.
			break;
		}

		// Computed whatever happened in the loop, from mStatValue7 and the same period settings.
		dbae.setUmgewae(EelDbaeHelper.getUmgewae(mEelEmployee, mEelCompany, mAbwZeitraum,
				EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1, mReasonOfDelivery,
				mEntgeltart, mStatValue7));

		// Brutto-Netto-Werte der folgenden Abrechnungsperioden
		if (mEntgeltart != 1 && mBruttoAbw) {
			// berechne Entgelt fuer (naechste) Abrechnungsperiode
			while (i <= max) {

			// aktuelles Entgelt für diesen Monat
			CertificateCalculationCase calc2 = new CertificateCalculationCase();
			// The second loop runs only for pay types other than 1 with mBruttoAbw set. It resumes
			// at the index after period 1 and takes the next month with gross as period 2.
			calc2.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc2.start();

			BigDecimal brutto2 = calc2.getGrossWage();
			BigDecimal netto2 = calc2.getNetWage();
			calc2.removeValuesOfCalculation();
			if (BigDecimalMapper.isZeroOrNull(brutto2)) {
				i++;
				continue; //skip this month and try the next one
			}
				dbae.setBrutto2(brutto2);
				dbae.setNetto2(netto2);
				dbae.setEazBeginn2(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));
				dbae.setEazEnde2(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));
	
				i++;
				break;
			}

			// berechne Entgelt fuer darauffolgende Abrechnungsperiode
			while (i <= max) {

			// aktuelles Entgelt für diesen Monat
			CertificateCalculationCase calc3 = new CertificateCalculationCase();
			// The third loop continues from the index after period 2 and takes the next month with
			// gross as period 3. An index beyond max leaves periods 2 and 3 empty.
			calc3.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc3.start();

			BigDecimal brutto3 = calc3.getGrossWage();
			BigDecimal netto3 = calc3.getNetWage();
			calc3.removeValuesOfCalculation();
			if (BigDecimalMapper.isZeroOrNull(brutto3)) {
				i++;
				continue; //skip this month and try the next one
			} else {
				dbae.setBrutto3(brutto3);
				dbae.setNetto3(netto3);
				dbae.setEazBeginn3(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));
				dbae.setEazEnde3(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));

				i++;
				break;
			}
			}
		}
		// If any calculated gross equals the agreed gross, only period 1 is kept. Example: agreed
		// 2500 and period 1 gross 2500 clears periods 2 and 3. Otherwise the agreed gross is
		// reported as BruttoAe with its own net.
		if (mEntgeltart == 2 && mBruttoAbw) {
			if (BigDecimalMapper.compareTo(dbae.getBrutto1(),
					mVereinbBrutto) == 0
					|| BigDecimalMapper.compareTo(dbae.getBrutto2(),
					mVereinbBrutto) == 0
					|| BigDecimalMapper.compareTo(dbae.getBrutto3(),
					mVereinbBrutto) == 0) {
				dbae.setBrutto2(null);
				dbae.setBrutto3(null);
				dbae.setNetto2(null);
				dbae.setNetto3(null);
				dbae.setEazBeginn2(null);
				dbae.setEazBeginn3(null);
				dbae.setEazEnde2(null);
				dbae.setEazEnde3(null);
				
			} else {
				dbae.setBruttoAe(mVereinbBrutto);
			
				if (!BigDecimalMapper.isZeroOrNull(dbae.getBruttoAe())) {
				CertificateCalculationCase calcAe = new CertificateCalculationCase();
				// A full-month calculation of the agreed gross gives the net for BruttoAe, based
				// on the month of index 0.
				calcAe.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
						EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum,
								EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
								mReasonOfDelivery, mEntgeltart),
						mVereinbBrutto, TypeOfCalculationCase.BescheinigungKompletterMonat);
				calcAe.start();
				dbae.setNettoAe(calcAe.getNetWage());
						calcAe.removeValuesOfCalculation();
					}
			}
		}

		// Entgeltersatzgerechte EZ-Summen
		// fasst KV-, Renten- und Arbeitslosenversicherungsanteil zusammen (nicht UV)
		BigDecimal[] ezResults = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };

		// Looks for parent values of the four listed value types in the range from the start of
		// period index 11 to the end of index 0. A null result keeps all three EZ sums at zero.
		String[] oidsParentValues = EelDbaeHelper.getParentValues(
				mEelEmployee.getEmployee(), mEelEmployee.getEffectiveTimePoint(),
				EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 11, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart),
				EelDbaeHelper.getEazEnde(mEelEmployee, 0, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart), new int[] {
						130610,
						130620,
						130630,
						130650
						});
		if (oidsParentValues != null) {
			ezResults = EelDbaeHelper.getEzValues(mEelEmployee, mEelCompany, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart, oidsParentValues);
		}
		// The helper returns three values in a fixed order, matching the KV, RV and ALV setters.
		BigDecimal ezkv = ezResults[0];
		BigDecimal ezrv = ezResults[1];
		BigDecimal ezalv = ezResults[2];
		dbae.setEzkv(ezkv);
		dbae.setEzrv(ezrv);
		dbae.setEzalv(ezalv);

		// Eintritt und Beginn im Abweichungszeitraum: Wert fuer 1. Abrechnungsperiode
		// uebersteuern
		if ((mEntgeltart == 1 || mEntgeltart == 2)
				&& mAbwZeitraum != null &&
				DateHelper.equal(DateHelper.getFirstDayOfMonth(mAbwZeitraum),
						DateHelper.getFirstDayOfMonth(entry))
				&& DateHelper.equal(DateHelper.getFirstDayOfMonth(mAbwZeitraum),
						DateHelper.getFirstDayOfMonth(mValidFrom))) {
			// aktuelles Entgelt für diesen Monat
			CertificateCalculationCase calc = new CertificateCalculationCase();
			// This override runs only for pay types 1 and 2, when the deviation month equals both
			// the entry month and the absence start month. Period 1 is then recalculated for index
			// 0 with entry and withdrawal dates.
			calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc.start();

			BigDecimal brutto1 = calc.getGrossWage();
			BigDecimal netto1 = calc.getNetWage();
			calc.removeValuesOfCalculation();
			if (!BigDecimalMapper.isZeroOrNull(brutto1)) {
				dbae.setBrutto1(brutto1);
				dbae.setNetto1(netto1);
				dbae.setEazBeginn1(EelDbaeHelper.getEazBeginnWithEntry(mEelEmployee, mEelCompany, 0,
						mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));
				dbae.setEazEnde1(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, 0, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));
				// lets close the old Dbae Beginn 1
				if (dbae.getWaehrEelBrutto() != null) { // only if we set future wage
					// The open-ended value set at the top is closed on the day before the absence
					// starts.
					dbae.setDatumAeBis(DateHelper.yesterday(mValidFrom));
				}
			}

		}

		// The hand-entered months replace every computed period, including any override above. A
		// month is used only when both its month string and its gross string are non-empty.
		if (mDauEntgErh) {
			dbae.setBrutto1(null);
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
			if (!StringMapper.isNullString(mMonat1) && !StringMapper.isNullString(mBrutto1)) {
				dbae.setEazBeginn1(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat1)));
				dbae.setEazEnde1(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat1)));
				BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto1);
				BigDecimal net = BigDecimalMapper.ZERO;
				// A gross equal to zero skips the calculation and reports a net of zero. A
				// non-zero gross is calculated for the first day of the entered month.
				if (!gross.equals(BigDecimalMapper.ZERO)) {
				CertificateCalculationCase calc = new CertificateCalculationCase();
				calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
						dbae.getEazBeginn1(),
						gross);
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
				calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
						dbae.getEazBeginn2(),
						gross);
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
				calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
						dbae.getEazBeginn3(),
						gross);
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

	private EelDbza createDbza(EelDslw dslw) throws BusinessDomainException {
		EelDbza dbza = dslw.createDbza();

		// Statistical value 0 is preferred. Value 1 is used only when 0 is missing.
		StatisticalValue statValue = mStatValue0;
		if (mStatValue1 != null && mStatValue0 == null) {
			statValue = mStatValue1;
		}
		Date begin = EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum);
		Date end = EelDbalHelper.getLetzterAbrMonatBis(mEelEmployee, mAbwZeitraum);
		// Uses period 1 from dbae, which the builders create before dbza.
		if (mOnlyPeriodsBefore && dslw.getDbae() != null) {
			begin = dslw.getDbae().getEazBeginn1();
			end = dslw.getDbae().getEazEnde1();
		}

		// Reason 3 computes hours from statistical values 3 and 4. Other reasons use the value
		// chosen above.
		if (mReasonOfDelivery == 3) {
			dbza.setMazr1(EelDbzaHelper.getMazrForMu(mEelEmployee, mStatValue3,
					mStatValue4, begin, end));
		} else {
			dbza.setMazr1(EelDbzaHelper.getMazr(mEelEmployee, statValue, begin,
					end));
		}
		// Without value 0, regular and total hours come from helpers. With value 0, the hours of
		// period 1 count as the total.
		if (mStatValue0 == null) {
			dbza.setRegAz(EelDbzaHelper.getRegAz(mEelEmployee, mAbwZeitraum));
			dbza.setAnzahlStd(EelDbzaHelper.getAnzahlStd(mEelEmployee, mEelCompany, mAbwZeitraum));
		} else {
			dbza.setAnzahlStd(dbza.getMazr1());
		}
		// Earlier periods are added only when the period-1 start differs from the start of index
		// 1, so the same month is not reported twice.
		if (!mOnlyPeriodsBefore) {
			Date abrMonatMinus1 = EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart);
			if (DateHelper.compareDate(begin, abrMonatMinus1) != 0) {
				Date abrMonatBisMinus1 = EelDbaeHelper.getEazEnde(mEelEmployee, 1, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart);
				if (mReasonOfDelivery == 3) {
					dbza.setMazr2(EelDbzaHelper.getMazrForMu(mEelEmployee, mStatValue3,
							mStatValue4, abrMonatMinus1, abrMonatBisMinus1));

				} else {
					dbza.setMazr2(EelDbzaHelper.getMazr(mEelEmployee, statValue,
							abrMonatMinus1, abrMonatBisMinus1));
				}
				// A period start and end are set only for non-zero hours. createDbaw and
				// createDbun use a non-null AzBeginn2 or AzBeginn3 as the sign that the period
				// exists.
				if (dbza.getMazr2() != null && !dbza.getMazr2().equals(BigDecimal.ZERO)) {
					dbza.setAzBeginn2(abrMonatMinus1);
					dbza.setAzEnde2(abrMonatBisMinus1);
				}
				Date abrMonatMinus2 = EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart);
				// The third period is filled only when index 2 starts on a different date from
				// index 1.
				if (DateHelper.compareDate(abrMonatMinus1, abrMonatMinus2) != 0) {
					Date abrMonatBisMinus2 = EelDbaeHelper.getEazEnde(mEelEmployee, 2, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart);
					if (mReasonOfDelivery == 3) {
						dbza.setMazr3(EelDbzaHelper.getMazrForMu(mEelEmployee, mStatValue3,
								mStatValue4, abrMonatMinus2, abrMonatBisMinus2));
					} else {
						dbza.setMazr3(EelDbzaHelper.getMazr(mEelEmployee, statValue,
								abrMonatMinus2, abrMonatBisMinus2));
					}
					if (dbza.getMazr3() != null && !dbza.getMazr3().equals(BigDecimal.ZERO)) {
						dbza.setAzBeginn3(abrMonatMinus2);
						dbza.setAzEnde3(abrMonatBisMinus2);
					}
				}
			}
		}
		return dbza;
	}

	private EelDbee createDbee(EelDslw dslw) {
		EelDbee dbee = dslw.createDbee();

		// Only the absence start is reported.
		dbee.setEelAbAg(mEelEmployee.getEEAbsentTimeTP().getValidFrom());

		return dbee;
	}

	private EelDbaw createDbaw(EelDslw dslw) throws BusinessDomainException {
		EelDbaw dbaw = dslw.createDbaw();
		// With only-periods-before, dbaw stays empty.
		if (!mOnlyPeriodsBefore) {
			dbaw.setTage1(EelDbawHelper.getTage(mEelEmployee,
					EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum)));
			// For pay type 1, the periods in dbza decide which day counts are filled. createDbza
			// runs before this, so getDbza is present.
			if (mEntgeltart == 1) {
				if (dslw.getDbza().getAzBeginn2() != null) {
					dbaw.setTage2(EelDbawHelper.getTage(mEelEmployee,
							EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum,
									EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
									mReasonOfDelivery, mEntgeltart)));
				}
				if (dslw.getDbza().getAzBeginn3() != null) {
					dbaw.setTage3(EelDbawHelper.getTage(mEelEmployee,
							EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum,
									EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
									mReasonOfDelivery, mEntgeltart)));
				}
			}
			// For pay types 2 and 3, the periods in dbae decide, if dbae exists.
			if ((mEntgeltart == 2 || mEntgeltart == 3) && dslw.getDbae() != null) {
				if (dslw.getDbae().getEazBeginn2() != null) {
					dbaw.setTage2(EelDbawHelper.getTage(mEelEmployee,
							EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum,
									EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
									mReasonOfDelivery, mEntgeltart)));
				}
				if (dslw.getDbae().getEazBeginn3() != null) {
					dbaw.setTage3(EelDbawHelper.getTage(mEelEmployee,
							EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum,
									EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
									mReasonOfDelivery, mEntgeltart)));
				}
			}
		}

		return dbaw;
	}

	private EelDbfr createDbfr(EelDslw dslw) throws BusinessDomainException {
		EelDbfr dbfr = dslw.createDbfr();

		// The end of employment is the withdrawal date of the employment at the absence start.
		dbfr.setEndeBvZum(
				mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfWithDrawal());
		dbfr.setFreiStVom(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
		dbfr.setFreiStBis(mEelEmployee.getEEAbsentTimeTP().getValidUntil());
		dbfr.setVaeErstTag("N");
		// A paid release period is looked up only when mKeineFreiSt is 0. The helper is called
		// once for each date.
		if (mKeineFreiSt == 0) {
			dbfr.setBezFreiStVom(EelDbfrHelper.getFehlzeitFreiSt(mEelEmployee).getValidFrom());
			dbfr.setBezFreiStBis(EelDbfrHelper.getFehlzeitFreiSt(mEelEmployee).getValidUntil());
		}

		dbfr.setTage(EelDbfrHelper.getTage(mEelEmployee));
		dbfr.setKeineFreiSt(mKeineFreiSt);
		dbfr.setBegrzFreiSt(mBegrzFreiSt);
		dbfr.setBezFreiStJahr(EelDbfrHelper.getBezFreiStJahr(mEelEmployee));
		// Gross and net of the release period are computed over the absence's own validity, at
		// indices 0 and 1.
		BigDecimal[] results = EelDbfrHelper
				.getFreiStResults(mEelEmployee, dbfr.getFreiStVom(), dbfr.getFreiStBis());
		dbfr.setFreiStBrutto(results[0]);
		dbfr.setFreiStNetto(results[1]);
		// The helper's boolean is written as "J" or "N".
		dbfr.setFreiStEz(EelDbfrHelper.getFreiStEz(mEelEmployee, mEelCompany, mAbwZeitraum,
				mReasonOfDelivery, mEntgeltart) ? "J"
						: "N");

		// Kinderfreibeträge unter 25
		dbfr.setKinderunter25(0);
		Date effectiveTimepoint = mEelEmployee.getEffectiveTimePoint();
		Date validTimepoint = mValidFrom;
		BigDecimal kinderUnter25 = BigDecimal.ZERO;
		// The same child-count rule as in createDbal: zero before the cut-off, capped at 5, and
		// written only in the range 2 to 5.
		if (DateHelper.afterOrEqual(validTimepoint, new VDate(2023, 6, 1).getDate())) {
			kinderUnter25 = mEelEmployee.getEmployee().getEffectiveNumberOfChildrenForNI(effectiveTimepoint,
					validTimepoint, false);
			if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) > 0) {
				kinderUnter25 = BigDecimal.valueOf(5);
			}
		}
		if (BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(2)) >= 0
				&& BigDecimalMapper.compareTo(kinderUnter25, BigDecimal.valueOf(5)) <= 0) {
			dbfr.setKinderunter25(kinderUnter25.intValue());
		}

		return dbfr;
	}

	private EelDbun createDbun(EelDslw dslw) throws BusinessDomainException {
		EelDbun dbun = dslw.createDbun();

		dbun.setUnfallAz(mUnfallAz);
		dbun.setIkuv(mIkuv);
		dbun.setVtag(mVtag);
		// Reasons 41, 42 and 23 get no supplements and no EZ value. Reason 23 only gets the
		// release supplement below.
		if (dslw.getAbgabegrund() != 41 && dslw.getAbgabegrund() != 42 && dslw.getAbgabegrund() != 23) {

			// Reason 51 reuses the supplements getRecipient copied from an earlier account instead
			// of recalculating them.
			if (dslw.getAbgabegrund() == 51) {
				dbun.setZuschl1(mZuschlag1);
			} else {
				dbun.setZuschl1(EelDbunHelper.getZuschl(mEelEmployee, mStatValue2,
						EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum),
						EelDbalHelper.getLetzterAbrMonatBis(mEelEmployee, mAbwZeitraum)));
			}
			// The second supplement is filled only when a second period exists: in dbae for pay
			// types 2 and 3, in dbza for type 1.
			if (((mEntgeltart == 2 || mEntgeltart == 3) && dslw.getDbae() != null
					&& dslw.getDbae().getEazBeginn2() != null)
					|| (mEntgeltart == 1 && dslw.getDbza() != null && dslw.getDbza().getAzBeginn2() != null)) {
				if (dslw.getAbgabegrund() == 51) {
					dbun.setZuschl2(mZuschlag2);
				} else {
					dbun.setZuschl2(EelDbunHelper.getZuschl(mEelEmployee, mStatValue2,
							EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 1, mAbwZeitraum,
									EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
									mReasonOfDelivery, mEntgeltart),
							EelDbaeHelper.getEazEnde(mEelEmployee, 1, mAbwZeitraum,
									EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
									mReasonOfDelivery, mEntgeltart)));
				}

				// Nested inside the second, so a third supplement needs both the second and third
				// period.
				if (((mEntgeltart == 2 || mEntgeltart == 3) && dslw.getDbae() != null
						&& dslw.getDbae().getEazBeginn3() != null)
						|| (mEntgeltart == 1 && dslw.getDbza() != null && dslw.getDbza().getAzBeginn3() != null)) {
					if (dslw.getAbgabegrund() == 51) {
						dbun.setZuschl3(mZuschlag3);
					} else {
						dbun.setZuschl3(EelDbunHelper.getZuschl(mEelEmployee, mStatValue2,
								EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 2, mAbwZeitraum,
										EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
										mReasonOfDelivery, mEntgeltart),
								EelDbaeHelper.getEazEnde(mEelEmployee, 2, mAbwZeitraum,
										EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
										mReasonOfDelivery, mEntgeltart)));

					}
				}
			}
			dbun.setEzuv(EelDbunHelper.getEzuv(mEelEmployee, mEelCompany, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));
		}

		if (dslw.getAbgabegrund() == 23) {
			dbun.setFreistZuschl(mFreistZu);
		}

		return dbun;
	}

	private EelDbmu createDbmu(EelDslw dslw) throws BusinessDomainException {
		EelDbmu dbmu = dslw.createDbmu();
		dbmu.setSchutzfrBeginn(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
		dbmu.setBvBeginn(
				mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry());
		dbmu.setLetztTag(EelDbmuHelper.getLetztSvTag(mEelEmployee));

		dbmu.setEndebvAm(
				mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateDsmRgn());
		dbmu.setEndebvzUm(
				mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfWithDrawal());
		// The termination value read by createKVMutterschaftsgeld comes from the employment's
		// reason for ending.
		dbmu.setBvgeKuend(EelDbalHelper.getGrundBeend(
				mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDsmRgnOnPartOf()));

		// When a current gross exists, its MUG net is calculated for the month of the absence
		// start, and the end date is opened to the maximum date.
		BigDecimal brutto = EelDbaeHelper.getWaehreEelBrutto(mEelEmployee);
		if (brutto != null) {
			CertificateCalculationCase calc = new CertificateCalculationCase();
			calc.init(mEelEmployee.getEmployee(), mEelEmployee.getEffectiveTimePointForCalculation(),
					DateHelper
							.getFirstDayOfMonth(mEelEmployee.getEEAbsentTimeTP().getValidFrom()),
					brutto);
			calc.start();

			dbmu.setWaehrEelNetto(calc.getNetWageMUG());
		}


		if (dbmu.getWaehrEelNetto() != null) {
			dbmu.setDatumAeBis(VDate.getDateMax());
		}
		dbmu.setFehlZeit(EelDbmuHelper.getFehlzeit1(mEelEmployee));
		dbmu.setAeUeber(EelDbmuHelper.isAeUeber(mEelEmployee, mEelCompany, mEntgeltart,
				mAbwZeitraum, mReasonOfDelivery) ? "J"
						: "N");
		// "J" only for pay type 2. That decides between hours and days further down.
		dbmu.setAeFest(mEntgeltart == 2 ? "J" : "N");

		int i = 0;
		// The search range runs from index 0 down to the latest entry month, or to the calculation
		// start when there is no entry.
		Date maxDate = mEelEmployee.getEmployee().getMaximumDateOfEntry();
		if (maxDate == null) {
			maxDate = mCalcStart;
		}
		Employee emp = mEelEmployee.getEmployee();
		Date eazBeginn = DateHelper
				.getFirstDayOfMonth(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum,
						EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart));
		int max = DateHelper.getDiffInMonths(DateHelper.getFirstDayOfMonth(eazBeginn),
				DateHelper.getFirstDayOfMonth(maxDate));
		while (i <= max) {

			// aktuelles Entgelt für diesen Monat
			CertificateCalculationCase calc1 = new CertificateCalculationCase(103);
			calc1.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc1.start();

			BigDecimal brutto1 = calc1.getGrossWage();
			BigDecimal netto1 = calc1.getNetWageMUG();
			calc1.removeValuesOfCalculation();
			// A month with zero gross is skipped unless a 2.20 absence covers the whole month.
			// Such a month is kept with a net of zero.
			if (BigDecimalMapper.isZeroOrNull(brutto1)) {
				if (!isFullAbsentTime220(
						EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
								EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
								mReasonOfDelivery, mEntgeltart))) {
					i++;
					continue; // skip this month and try the next one
				}
				// in next step we will set them to zero
			}
			if (BigDecimalMapper.isZeroOrNull(brutto1)) {
				dbmu.setNetto1(BigDecimal.ZERO);
			} else {
				dbmu.setNetto1(netto1);
			}
			dbmu.setBeginn1(EelDbaeHelper.getEazBeginnWithEntry(mEelEmployee, mEelCompany, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));
			dbmu.setEnde1(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));
			i++;
			break;
		}

		// Periods 2 and 3 default to the maximum date. Each later loop sets them to null as soon
		// as it runs. Example: with max 1 and period 1 at index 0, the second loop starts at index
		// 1; if that month is skipped, Beginn2 stays null, and the third loop never runs, so
		// Beginn3 stays at the maximum date.
		dbmu.setBeginn2(VDate.getDateMax());
		dbmu.setEnde2(VDate.getDateMax());
		dbmu.setBeginn3(VDate.getDateMax());
		dbmu.setEnde3(VDate.getDateMax());

		while (i <= max) {
			dbmu.setBeginn2(null);
			dbmu.setEnde2(null);
			CertificateCalculationCase calc2 = new CertificateCalculationCase(103);
			calc2.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc2.start();

			BigDecimal brutto2 = calc2.getGrossWage();
			BigDecimal netto2 = calc2.getNetWageMUG();
			calc2.removeValuesOfCalculation();
			if (BigDecimalMapper.isZeroOrNull(brutto2)) {
				if (!isFullAbsentTime220(EelDbaeHelper.getEazBeginn(mEelEmployee,
						mEelCompany, i, mAbwZeitraum, EelDbalHelper
								.getMmKug(mEelEmployee, mEelCompany,
										mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart))) {
					i++;
					continue; //skip this month and try the next one
				}
			}
			if (BigDecimalMapper.isZeroOrNull(brutto2)) {
				dbmu.setNetto2(BigDecimal.ZERO);
			} else {
				dbmu.setNetto2(netto2);
			}
			// Unlike period 1, the start of periods 2 and 3 ignores the entry date. Only the end
			// takes the withdrawal into account.
			dbmu.setBeginn2(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));
			dbmu.setEnde2(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));

			i++;
			break;
		}

		while (i <= max) {
			dbmu.setBeginn3(null);
			dbmu.setEnde3(null);

			CertificateCalculationCase calc3 = new CertificateCalculationCase(103);
			calc3.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(),
					EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
							EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
							mReasonOfDelivery, mEntgeltart),
					BigDecimal.ZERO);
			calc3.start();

			BigDecimal brutto3 = calc3.getGrossWage();
			BigDecimal netto3 = calc3.getNetWageMUG();
			calc3.removeValuesOfCalculation();
			if (BigDecimalMapper.isZeroOrNull(brutto3)) {
				if (!isFullAbsentTime220(EelDbaeHelper.getEazBeginn(mEelEmployee,
						mEelCompany, i, mAbwZeitraum, EelDbalHelper
								.getMmKug(mEelEmployee, mEelCompany,
										mAbwZeitraum, null) == 1,
						mReasonOfDelivery, mEntgeltart))) {
					i++;
					continue; //skip this month and try the next one
				}
			}
			if (BigDecimalMapper.isZeroOrNull(brutto3)) {
				dbmu.setNetto3(BigDecimal.ZERO);
			} else {
				dbmu.setNetto3(netto3);
			}
			dbmu.setBeginn3(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));
			dbmu.setEnde3(EelDbaeHelper.getEazEndeWithDrawal(mEelEmployee, i, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart));

			i++;
			break;
		}

		// The hand-entered months replace the computed periods. Months not entered keep the
		// maximum date as begin and end.
		if (mDauEntgErh) {
			dbmu.setNetto1(null);
			dbmu.setNetto2(null);
			dbmu.setNetto3(null);
			dbmu.setBeginn1(VDate.getDateMax());
			dbmu.setEnde1(VDate.getDateMax());
			dbmu.setBeginn2(VDate.getDateMax());
			dbmu.setEnde2(VDate.getDateMax());
			dbmu.setBeginn3(VDate.getDateMax());
			dbmu.setEnde3(VDate.getDateMax());
			if (!StringMapper.isNullString(mMonat1) && !StringMapper.isNullString(mBrutto1)) {
				dbmu.setBeginn1(DateHelper.getFirstDayOfMonth(DateMapper.toDate(mMonat1)));
				dbmu.setEnde1(DateHelper.getLastDayOfMonth(DateMapper.toDate(mMonat1)));
				BigDecimal gross = BigDecimalMapper.toBigDecimal(mBrutto1);
				BigDecimal net = BigDecimalMapper.ZERO;
				if (!gross.equals(BigDecimalMapper.ZERO)) {
				CertificateCalculationCase calc = new CertificateCalculationCase();
				calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), dbmu.getBeginn1(),
						gross);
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
				calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), dbmu.getBeginn2(),
						gross);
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
				calc.init(emp, mEelEmployee.getEffectiveTimePointForCalculation(), dbmu.getBeginn3(),
						gross);
				calc.start();
				net = calc.getNetWageMUG();
				calc.removeValuesOfCalculation();
				}
				dbmu.setNetto3(net);
			}

			// AeUeber becomes "J" only when net 1 exceeds the compare value for its month and pay
			// type, and nets 2 and 3 each exceed theirs or are missing.
			if (BigDecimalMapper.compareTo(dbmu.getNetto3(), EelDbmuHelper.getCompareValue(
					DateHelper.getMonth((dbmu.getBeginn3())),
					mEntgeltart)) > 0 || dbmu.getNetto3() == null) {
				if (BigDecimalMapper.compareTo(dbmu.getNetto2(), EelDbmuHelper.getCompareValue(
						DateHelper.getMonth((dbmu.getBeginn2())),
						mEntgeltart)) > 0 || dbmu.getNetto2() == null) {
					if (BigDecimalMapper.compareTo(dbmu.getNetto1(),
							EelDbmuHelper.getCompareValue(
									DateHelper.getMonth((dbmu.getBeginn1())),
									mEntgeltart)) > 0) {
						// all compensation was reached
						dbmu.setAeUeber("J");
					}
				}
			}

		}

		// When the pay is not fixed, the four hour fields for each period come from statistical
		// values 3 to 6.
		if (dbmu.getAeFest().equals("N")) {

			dbmu.setBezAz1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue3,
					dbmu.getBeginn1(), dbmu.getEnde1()));
			dbmu.setMaStd1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue4,
					dbmu.getBeginn1(), dbmu.getEnde1()));
			dbmu.setAzunEntStd1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue5,
					dbmu.getBeginn1(), dbmu.getEnde1()));
			dbmu.setAzEntschStd1(EelDbmuHelper.getStunden(mEelEmployee, mStatValue6,
					dbmu.getBeginn1(), dbmu.getEnde1()));
			dbmu.setBezAz2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue3,
					dbmu.getBeginn2(), dbmu.getEnde2()));
			dbmu.setMaStd2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue4,
					dbmu.getBeginn2(), dbmu.getEnde2()));
			dbmu.setAzunEntStd2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue5,
					dbmu.getBeginn2(), dbmu.getEnde2()));
			dbmu.setAzEntschStd2(EelDbmuHelper.getStunden(mEelEmployee, mStatValue6,
					dbmu.getBeginn2(), dbmu.getEnde2()));
			dbmu.setBezAz3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue3,
					dbmu.getBeginn3(), dbmu.getEnde3()));
			dbmu.setMaStd3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue4,
					dbmu.getBeginn3(), dbmu.getEnde3()));
			dbmu.setAzunEntStd3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue5,
					dbmu.getBeginn3(), dbmu.getEnde3()));
			dbmu.setAzEntschStd3(EelDbmuHelper.getStunden(mEelEmployee, mStatValue6,
					dbmu.getBeginn3(), dbmu.getEnde3()));
		} else {
			// festes Entgelt -> Tage besetzen
			BigDecimal sollStundenTag = mEelEmployee.getDailyWorkingTime(mValidFrom);
			String[] keysUnbezUnent =
					new String[] { "2.3", "2.20" };
			// The quotient is rounded to two places and then truncated. For example, 12 hours over
			// 8 gives 1.50, so 1 day.
			dbmu.setAzunEntTage1(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn1(),
					dbmu.getEnde1(), keysUnbezUnent).divide(sollStundenTag, 2,
							RoundingMode.HALF_UP).intValue());
			dbmu.setAzunEntTage2(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn2(),
					dbmu.getEnde2(), keysUnbezUnent).divide(sollStundenTag, 2,
							RoundingMode.HALF_UP).intValue());
			dbmu.setAzunEntTage3(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn3(),
					dbmu.getEnde3(), keysUnbezUnent).divide(sollStundenTag, 2,
							RoundingMode.HALF_UP).intValue());
			String[] keysUnbezEnt =
					new String[] { "3.1", "3.2", "2.1", "2.4", "2.5", "8.1", "2.10", "6.4", "1.5", "1.1", "4.2",
							"4.3", "2.5",
							"4.4", "4.2", "4.3", "4.1", "4.6", "2.21", "10.10" };
			dbmu.setAzEntschTage1(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn1(),
					dbmu.getEnde1(), keysUnbezEnt).divide(sollStundenTag, 2,
							RoundingMode.HALF_UP).intValue());
			dbmu.setAzEntschTage2(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn2(),
					dbmu.getEnde2(), keysUnbezEnt).divide(sollStundenTag, 2,
							RoundingMode.HALF_UP).intValue());
			dbmu.setAzEntschTage3(EelDbmuHelper.getUnbezStunden(mEelEmployee, dbmu.getBeginn3(),
					dbmu.getEnde3(), keysUnbezEnt).divide(sollStundenTag, 2,
							RoundingMode.HALF_UP).intValue());

		}
		// Weekly working time is reported only when period 1 has hours paid.
		if (dbmu.getBezAz1() != null && !dbmu.getBezAz1().equals(BigDecimal.ZERO)) {
			dbmu.setAzwWoech(mEelEmployee.getEmployee().getWeeklyWorkingTime(
					mEelEmployee.getEffectiveTimePoint(), mValidFrom));
		}

		dbmu.setEntgArt(mEntgeltart);

		return dbmu;
	}

	private EelDbvo createDbvo(EelDslw dslw) throws BusinessDomainException {
		EelDbvo dbvo = dslw.createDbvo();

		dbvo.setGrundAv(mGrundAv);
		dbvo.setAuAbag(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
		dbvo.setAnzahlAu(EelDbvoHelper.getAnzahlAu(mEelEmployee));
		// One part per absence that the helper counts, filled in index order.
		EelDbvoPart[] parts = new EelDbvoPart[dbvo.getAnzahlAu()];
		for (int i = 0; i < dbvo.getAnzahlAu(); i++) {
			EelDbvoPart part = new EelDbvoPart(dbvo);
			EEAbsentTimeTP absenTimeTP = EelDbvoHelper.getFehlzeit(mEelEmployee, i);
			// A waiting day shifts the start one day back, as in createDbal.
			part.setBeginnAu(
					absenTimeTP.getWaitingDay() ? DateHelper.add(absenTimeTP.getValidFrom(), -1)
							: absenTimeTP.getValidFrom());
			part.setEndeAu(absenTimeTP.getValidUntil());
			parts[i] = part;
		}
		dbvo.setEelDbvoParts(parts);

		return dbvo;
	}

	private EelDbbe createDbbe(EelDslw dslw) throws BusinessDomainException {
		EelDbbe dbbe = dslw.createDbbe();
		dbbe.setZahlBeginn(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
		BigDecimal brutto = EelDbbeHelper.getBeitrPflBrutto(mEelEmployee);
		dbbe.setBeitrPflBrutto(brutto);
		BigDecimal netto = BigDecimal.ZERO;
		// Net is calculated only for a gross above zero. Otherwise it is reported as zero.
		if (BigDecimalMapper.compareTo(brutto, BigDecimal.ZERO) == 1) {
			netto = EelDbbeHelper.getBeitrPflNetto(mEelEmployee, brutto);
		}
		dbbe.setBeitrPflNetto(netto);

		return dbbe;
	}

	private EelDblt createDblt(EelDslw dslw) throws BusinessDomainException {
		EelDblt dblt = dslw.createDblt();
		// Reason 22 leaves out the employment dates, occupation and legal area.
		if (dslw.getAbgabegrund() != 22) {
			dblt.setBvSeit(
					mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom).getDateOfEntry());
			Date withdrawal = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom)
					.getDateOfWithDrawal();
			// The end of employment is written only when a withdrawal date exists.
			if (withdrawal != null)
				dblt.setBvBis(withdrawal);
		dblt.setBvAls(mEelEmployee.getInsurance(mEelEmployee.getEffectiveTimePoint(), mValidFrom)
				.getOccupationDescription(mEelEmployee.getEffectiveTimePoint(), mValidFrom));
		}
		dblt.setAusbVerh(EelDbltHelper.getAusbVerh(mEelEmployee) ? "J" : "N");
		// Reasons 22 and 31 leave out prior illnesses, MmVerzichtBeitrags and the transition-area
		// flag.
		if (dslw.getAbgabegrund() != 22 && dslw.getAbgabegrund() != 31) {
			if (mAnrVorErk) {
				dblt.setVorer("J");
				// With private health insurance, a dbvo with GrundAv 3 and the absence start is
				// put on the record.
				if (mEelEmployee.getInsurance(mValidFrom).getPrivateHI()) {
					dslw.createDbvo();
					dslw.getDbvo().setGrundAv(3);
					dslw.getDbvo().setAuAbag(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
				} else {
					// Otherwise a dbvo is derived from the earlier account with creditable prior
					// illnesses. Without one, or if no dbvo is derived, Vorer becomes "N", and in
					// the second case the record's dbvo is destroyed and its flag cleared.
					EelAccount vorErk = EelDbltHelper.getAnrechenbareVorerkrankungen(mEelEmployee);
					if (vorErk != null) {
						EelDbvo newDbvo = vorErk.getEelDslw().getDbvo().createNewForReason11and12(dslw);
						if (newDbvo != null) {
							dslw.getDbvo().setAuAbag(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
						} else {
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
		BigDecimal vwl = EelDbltHelper.getVwl(mVwlValueType, mEelEmployee, mEelCompany, mAbwZeitraum);
		dblt.setVwl(vwl);
		BigDecimal brutto = EelDbltHelper.getBruttoSb(mEelEmployee, vwl);
		dblt.setBruttoSb(brutto);
		// Net for the gross is calculated for the month of the absence start, only when a gross
		// exists.
		if (brutto != null) {
			CertificateCalculationCase calc = new CertificateCalculationCase();
			calc.init(mEelEmployee.getEmployee(), mEelEmployee.getEffectiveTimePointForCalculation(),
					DateHelper
							.getFirstDayOfMonth(mEelEmployee.getEEAbsentTimeTP().getValidFrom()),
					brutto);
			calc.start();
			dblt.setNettoSb(calc.getNetWage());
		}
		if (dslw.getAbgabegrund() != 22 && dslw.getAbgabegrund() != 31) {
			if (DateHelper.before(EelDbaeHelper.getEazBeginn(mEelEmployee, mEelCompany, 0, mAbwZeitraum,
					EelDbalHelper.getMmKug(mEelEmployee, mEelCompany, mAbwZeitraum, null) == 1,
					mReasonOfDelivery, mEntgeltart), DATE_MMVERZBEITRAGS)) {
				dblt.setMmVerzichtBeitrags(EelDbltHelper.getMmVerzichtBeitrags(mEelEmployee) ? "J" : "N");
			} else {
				dblt.setMmVerzichtBeitrags("N");
			}
			dblt.setAeUebergangsbereich(EelDbltHelper.getAeGleitzone(mEelEmployee, mEelCompany, mAbwZeitraum) ? "J" : "N");
		}

		if (dslw.getAbgabegrund() != 22) {
			// The helper's value is stored as a string.
			dblt.setRechtskreis(
					"" + EelDbltHelper.getRechtskreis(mEelEmployee,
							mEelCompany));
		}
		return dblt;
	}

	private EelDbap createDbap(EelDslw dslw) throws BusinessDomainException {
		EelDbap result = dslw.createDbap();

		// current DSRV employer regulation
		DEUVSenderTP senderTP = mEelCompany.getDeuvSender().getDEUVSenderTP(
				VDate.getDateMax(), VDate.getDateMax());

		// which employer is the correct by employment relation?
		Employment employment = mEelEmployee.getEmployment(VDate.getDateMax(), mValidFrom);

		// The shared DEUV helper fills the record with the EEL communication type.
		getHelper().fillDbap(result.getDbapData(), senderTP, employment, mValidFrom,
				DeuvHelper.TypeOfCommunication.EEL);

		return result;
	}

	private EelDbid createDbid(EelDslw dslw) {
		EelDbid dbid = dslw.createDbid();

		// The reference is the company key, " / ", and the personnel number, for example "K1 /
		// 4711".
		dbid.setAktenzeichenVu(getAzvu());

		return dbid;
	}

	private EelAccount createEelAccount(EelDslw dslw) throws BusinessDomainException {
		EelAccount account = new EelAccount(mEelEmployee.getEmployee());
		account.setEelEmployee(mEelEmployee);
		account.setEelDslw(dslw);

		// Effective from now, moved forward to the employee master's effective date if that is
		// later.
		Date effectiveFrom = new Date();
		Date effectiveFromMaster =
				mEelEmployee.getEmployee()
						.getMaster(mEelEmployee.getEffectiveTimePoint(),
								mEelEmployee.getEEAbsentTimeTP().getValidFrom())
						.getEffectiveFrom();
		if (DateHelper.before(effectiveFrom, effectiveFromMaster)) {
			effectiveFrom = effectiveFromMaster;
		}
		account.setEffectiveFrom(effectiveFrom);
		account.setCreatedOn(getCreatedOnString());
		account.setValidFrom(mEelEmployee.getEEAbsentTimeTP().getValidFrom());
		account.setValidUntil(mEelEmployee.getEEAbsentTimeTP().getValidUntil());
		account.setReasonOfDelivery(dslw.getAbgabegrund());
		account.setCanceled("N");
		account.setErrorMessage("");
		// Every builder creates dbid, so the reference is present here.
		account.setAktenzeichenVU(dslw.getDbid().getAktenzeichenVu());
		// A new account starts as AUFGEBAUT, and its DEUV recipient comes from the health fund at
		// the absence start.
		account.setAdviceState(EelAdviceStateEnum.AUFGEBAUT);
		account.setDEUVRecipient(getDEUVRecipient(mValidFrom));

		return account;
	}

	// ///////////////////////////////
	// Nachrichtenkorrektur
	// ///////////////////////////////

	/**
	 * Deletes the given eel account. Accounts in status AUFGEBAUT or BEREIT are
	 * destroyed, accounts in status VERARBEITET get a cancellation via
	 * makeCancellation() and accounts in status VORSCHLAG_STORNO are reset. Any
	 * other status is not allowed.
	 */
	public void deleteAccount(EelAccount account) throws BusinessDomainException {
		// These reasons are rejected before any state check.
		if (account.getReasonOfDelivery() == 61 || account.getReasonOfDelivery() == 62
				|| account.getReasonOfDelivery() == 66 || account.getReasonOfDelivery() == 71) {
			throw new IllegalArgumentException(
					"The reason of delivery " + account.getReasonOfDelivery() + " is not supported.");
		}

		// Unsent accounts are destroyed. Processed ones get a cancellation suggestion. A pending
		// cancellation is undone: an account marked "X" goes back to VERARBEITET and is unmarked,
		// and any other becomes VORSCHLAG_STORNO_GELOESCHT.
		if (account.getAdviceState().equals(EelAdviceStateEnum.AUFGEBAUT)
				|| account.getAdviceState().equals(EelAdviceStateEnum.BEREIT)) {
			account.makeSaveable();
			account.destroy();
		}

		else if (account.getAdviceState().equals(EelAdviceStateEnum.VERARBEITET)) {
			makeCancellation(account);
		}

		else if (account.getAdviceState().equals(EelAdviceStateEnum.VORSCHLAG_STORNO)) {
			account.makeSaveable();
			if (account.getCanceled().equals("X")) {
				account.setAdviceState(EelAdviceStateEnum.VERARBEITET);
				account.setCanceled("N");
			} else {
				account.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT);
			}
		}

		// the account has no status that allows a deletion -> exception
		else {
			throw EelExceptionMapper.makeNoDeleteOrCancellationAllowedDomainException(
					account.getAktenzeichenVU() + " " + account.getValidFrom());
		}

	}

	/**
	 * Creates a canceled eel account for the given {@link EelAccount} object. The
	 * new canceled account gets the status VORSCHLAG_STORNO and is checked.
	 */
	public EelAccount makeCancellation(EelAccount account) throws BusinessDomainException {

		// The reason is taken from the account.
		mReasonOfDelivery = account.getReasonOfDelivery();

		// The real storno
		EelAccount storno = account.makeCancelation();
		storno.makeSaveable();

		// The cancellation is brought up to version 12 before any of its fields are updated.
		checkConvertToV12(storno);

		// Some general updates
		storno.setCreatedOn(mCreatedOnString);
		storno.getEelDslw().setDatumErstellung(getCreatedOnString());
		storno.getEelDslw().setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(mEelCompany.getDeuvSender()));
		// Fixed recipients stay as they are. Any other number is treated as a health fund and
		// mapped for the account's valid-from date.
		storno.getEelDslw().setBbnrEmpfaenger(getUpdatedRecipient(storno.getEelDslw().getBbnrEmpfaenger(), account.getValidFrom()));

		String stdCompNoKK = account.getEelDslw().getBbnrKK();
		String updatedStdCompNoKK = DeuvRecipientMap.updateStdCompNoHealthFund(stdCompNoKK, account.getValidFrom());
		storno.getEelDslw().setBbnrKK(updatedStdCompNoKK);
		// The company plant is resolved for the employee at the maximum effective date, not at the
		// employee's current effective time point.
		storno.getEelDslw()
				.setBbnrVU(getEECompanyPlantCancel(storno.getEmployee(), account.getValidFrom()).getCompanyNumber());
		storno.getEelDslw().setProdId(DeuvBasics.getProdId());
		storno.getEelDslw().setModId(DeuvBasics.getModId());
		storno.getEelDslw().setVersicherungsnr(storno.getEmployee().getActiveInsurance().getInsuranceNo());
		storno.setAdviceState(EelAdviceStateEnum.VORSCHLAG_STORNO);

		// The recipient mapping uses the original account's recipient and health-fund number. The
		// check at the end records any core-check errors on the cancellation.
		DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(account.getDEUVRecipient(),
				account.getEelDslw().getBbnrKK());
		storno.setDEUVRecipient(deuvRecipient);
		checkAttributes(storno);

		return storno;
	}

	//
	// Kernchecks
	//

	public void checkAttributes(EelAccount eelAccount) throws BusinessDomainException {
		// Runs the core check twice against the same prefix record: first on the DSKO record, then
		// on the record content. Errors from both are added to the account.
		Kernpruefung kp = new KernpruefungEEL12Impl();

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
	 * Converts the dslw of the given account from version 9 to version 10.
	 */
	// Even if there are no additional v10 attributes, the eel version must have a new
	// value
	private void checkConvertToV10(EelAccount storno) throws BusinessDomainException {
		// Converts only from exactly version 9. checkConvertToV12 calls V11, which calls V10, so a
		// version-9 record steps through 10 and 11 to 12, and a version-11 record takes only the
		// last step.
		if (storno.getEelDslw().getEelVersion() == 9) {
			storno.getEelDslw().setEelVersion(10);

			// entgeltart
			if (storno.getEelDslw().hasMmDbmu()) {
				EelDbmu dbmu = storno.getEelDslw().getDbmu();
				// "J" gives pay type 2. Anything else gives 1.
				if ("J".equals(dbmu.getAeFest())) {
					dbmu.setEntgArt(2); // feste Ez
				} else {
					dbmu.setEntgArt(1); // Regelentgeltersatz
				}
			}
			// VorerkrankungenAnrechnung
			if (storno.getEelDslw().hasMmDblt()) {
				EelDblt dblt = storno.getEelDslw().getDblt();
				if ("J".equals(dblt.getVorer())) {
					// vorerkrankungen
					EelDbvo dbvo = storno.getEelDslw().createDbvo();
					List<EelDbvoPart> parts = new ArrayList<EelDbvoPart>();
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

	private void checkConvertToV11(EelAccount storno) throws BusinessDomainException {
		checkConvertToV10(storno);
		if (storno.getEelDslw().getEelVersion() == 10) {
			storno.getEelDslw().setEelVersion(11);

			// The step to 11 sets only the program marker.
			storno.getEelDslw().setAbrechnungsprogramm(1);
		}
	}

	private void checkConvertToV12(EelAccount storno) throws BusinessDomainException {
		checkConvertToV11(storno);
		if (storno.getEelDslw().getEelVersion() == 11) {
			storno.getEelDslw().setEelVersion(12);
			if (storno.getEelDslw().hasMmDbal()) {
				EelDbal dbal = storno.getEelDslw().getDbal();
				// The step to 12 resets the child count in dbal and dbfr to 0.
				dbal.setKinderunter25(0);
			}
			if (storno.getEelDslw().hasMmDbfr()) {
				EelDbfr dbfr = storno.getEelDslw().getDbfr();
				dbfr.setKinderunter25(0);
			}
		}
	}

	// ///////////////////////////////
	// Nachrichtenempfaenger
	// ///////////////////////////////

	private String getRecipient() throws BusinessDomainException {
		// The absence key is read before the switch. Reasons 42, 51 and 99 branch on it.
		String key = mEelEmployee.getEEAbsentTimeTP().getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey();
		switch (mReasonOfDelivery) {
		case 1:
		case 2:
		case 3:
		case 4:
			// Reasons 1 to 4 and 41 go to the employee's health fund at the absence start.
			return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
		case 11:
		case 12:
			return DSRV;
		case 21:
		case 23:
			// Reasons 21 and 23 go to the health fund, unless it is a work disease or the employee
			// has private health insurance. Then SVLFG is checked by the IK number, then DGUV or
			// its test variant.
			if (isHealthFund())
				return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
			else if (isSVLFG(mIkuv))
					return SVLFG;

			else if (isTestSender()) {
				return DGUV_EVPT;
			} else {
				return DGUV;
			}
		case 22:
			if (isSVLFG(mIkuv))
				return SVLFG;

			else if (isTestSender()) {
				return DGUV_EVPT;
			} else {
				return DGUV;
			}
		// Reason 31 goes to BA, or BA_EVPT for a test sender.
		case 31:
			if (isTestSender()) {
				return BA_EVPT;
			} else {
				return BA;
			}
		case 41:
			return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
		case 42:
		case 51:
			if (mEelEmployee == null) {
				return null;
			} else if (key.equals("4.1") || key.equals("4.5")) {
				return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
			} else {
				EelAccount[] results = EelAccount.getEelAccountByEeAbsentTimeAI(
						mEelEmployee.getEmployee().getObjectid(),
						DateMapper.toString(mEelEmployee.getEEAbsentTimeTP().getValidFrom()));
				if (results != null && results.length != 0) {
					if (results[0].getEelDslw().hasMmDbun()) {
						mUnfallAz = results[0].getEelDslw().getDbun().getUnfallAz();
						mVtag = results[0].getEelDslw().getDbun().getVtag();
						mIkuv = results[0].getEelDslw().getDbun().getIkuv();
						mZuschlag1 = results[0].getEelDslw().getDbun().getZuschl1();
						mZuschlag2 = results[0].getEelDslw().getDbun().getZuschl2();
						mZuschlag3 = results[0].getEelDslw().getDbun().getZuschl3();
					}
					return results[0].getEelDslw().getBbnrEmpfaenger();

				} else {
					throw EelExceptionMapper.makeNoNewMessagesCreatedDomainException();
				}
			}

		case 99:
			// Reason 99 chooses by key: health-fund keys go to the health fund, and 4.3 uses
			// mRecipient. Any other key throws.
			switch (key) {
			case "1.1":
			case "4.1":
			case "4.2":
			case "4.5":
			case "10.9":
				return getHealthFundStdCompNo(mEelEmployee.getEmployee(), mValidFrom);
			case "4.3":
				switch (mRecipient) {
				case 1:
					return DSRV;
				case 2:
					if (isTestSender()) {
						return DGUV_EVPT;
					} else {
						return DGUV;
					}
				case 3:
					if (isTestSender()) {
						return BA_EVPT;
					} else {
						return BA;
					}
				default:
					throw new IllegalArgumentException(
							"The reason of delivery " + mReasonOfDelivery + " is not supported.");
				}

			default:
				throw new IllegalArgumentException(
						"The recipient " + mRecipient + " for reason 99 is not supported.");
			}

		default:
			throw new IllegalArgumentException("The reason of delivery " + mReasonOfDelivery + " is not supported.");
		}
	}

	private String getUpdatedRecipient(String bbnr, Date validTimePoint) throws BusinessDomainException {
		// Example: a stored DSRV number comes back unchanged. An unknown number is looked up as a
		// health fund, so a merged fund can be replaced.
		switch (bbnr) {
		case DSRV:
			return bbnr;
		case SVLFG:
			return bbnr;
		case DGUV_EVPT:
			return bbnr;
		case DGUV:
			return bbnr;
		case BA_EVPT:
			return bbnr;
		case BA:
			return bbnr;
		default: // update only if not already replaced
			return DeuvRecipientMap.updateStdCompNoHealthFund(bbnr, validTimePoint);
		}

	}

	private boolean isHealthFund() throws BusinessDomainException {
		// Returns false for a work disease or private health insurance. Otherwise true.
		if (mWorkDisease)
			return false;
		else if (mEelEmployee.getInsurance(mValidFrom).getPrivateHI())
			return false;
		else
			return true;
	}

	private boolean isSVLFG(String ikuv) {

		// True only when IK data exists for the number and its first name starts with "SVLFG".
		IKData ikdata = IKDataUtil.getIKDatasByFullIKnummer(ikuv);
		if (ikdata != null && ikdata.getName1().startsWith("SVLFG")) {
			return true;
		} else {
			return false;
		}
	}

	private String getHealthFundStdCompNo(Employee emp, Date validTimePoint)
			throws BusinessDomainException {
		// Looks up the fund's terms at the maximum effective date and the given time point to get
		// its standard company number.
		return getHealthFund(emp, validTimePoint)
				.getHealthFundTP(VDate.getDateMax(), validTimePoint).getStandardCompanyNumber();
	}

	private HealthFund getHealthFund(Employee emp, Date validTimePoint) throws BusinessDomainException {
		// Uses the insurance at the maximum effective date. Person groups 109, 110 and 190 switch
		// to the legal health fund, and mergers are then resolved for the time point.
		Insurance ins = emp.getInsurance(VDate.getDateMax(), validTimePoint);
		HealthFund hf = ins.getHealthFund();
		int pgs = ins.getPersonGroup();
		if (pgs == 109 || pgs == 110 || pgs == 190) {
			hf = ins.getLegalHealthFund();
		}
		return HealthFund.getHealthFundConsiderFusions(hf, validTimePoint);
	}

	public String getCreatedOnString() {
		return mCreatedOnString;
	}

	public Date getCreatedOnDate() {
		return mCreatedOnDate;
	}

	/**
	 * @return the start date of eel
	 * @throws BusinessDomainException
	 */
	public Date getEelStartDate() throws BusinessDomainException {
		// The later of the company's EEL start and its calculation start.
		return DateHelper.max(mEelCompany.getDateOfEelStart(),
				DeuvHelper.getCalculationStart(mEelCompany.getPCompany()));

	}

	public boolean isAffectedBySpecialAccess() {
		return mAffectedBySpecialAccess;
	}

	public void setAffectedBySpecialAccess(boolean affectedBySpecialAccess) {
		mAffectedBySpecialAccess = affectedBySpecialAccess;
	}

	public boolean isCreateOfSuggestionPossible() throws BusinessDomainException {
		// Reason 41 skips the valuation checks. All other reasons need a valued employee who is
		// not being valued or waiting for a calculation.
		if (mReasonOfDelivery != 41) {
			if (!mEelEmployee.getEmployee().getStateOfValuation()) {
				throw EelExceptionMapper.makeEmployeeWithCalculationStateException(
						mEelEmployee.getEmployee().getIDString());
			} else if (mEelEmployee.getEmployee().getInValuation()) {
				throw EelExceptionMapper
						.makeEmployeeInValuationException(mEelEmployee.getEmployee().getIDString());
			} else if (mEelEmployee.getEmployee().isCalculationScheduled()) {
				throw EelExceptionMapper.makeEmployeeWaitingForCalculationException(
						mEelEmployee.getEmployee().getIDString());
			}
		}
		if (mReasonOfDelivery == 42) {
			// Reason 42 needs an earlier account for the same absence start with one of these
			// reasons, in state UEBERMITTELT or VERARBEITET.
			String[] reasons = new String[] {
					"01",
					"04",
					"11",
					"12",
					"21",
					"22"
			};
			String[] states = new String[] { "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.UEBERMITTELT),
					"" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VERARBEITET) };
			EelAccount[] origins = EelAccount.getEelAccountOrigins(mEelEmployee.getEmployee().getObjectid(),
					mEelEmployee.getEEAbsentTimeTP().getValidFrom(),
					reasons, states);
			if (origins == null || origins.length < 1)
				throw EelExceptionMapper.makeReason42NotAllowedException();
		}
		String key = mEelEmployee.getEEAbsentTimeTP().getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey();
		Date calcStart = mCalcStart;
		Date lastPeriod = EelDbalHelper.getLetzterAbrMonatVon(mEelEmployee, mEelCompany, mAbwZeitraum);
		// If the last settlement month is before the calculation start, there is no calculated
		// month, so this throws.
		if (DateHelper.before(lastPeriod, calcStart)) {
			throw EelExceptionMapper.makeNoMonthCalculatedException();
		}

		// The first failing rule throws. Only one of these branches is checked, in this order.
		if (((mReasonOfDelivery == 2 || mReasonOfDelivery == 23))
				&& StringMapper.isNullString(mEelEmployee.getEEAbsentTimeTP().getAdditionalInfo())) {
			throw EelExceptionMapper.makeNoChildDomainException("1.1");
		} else if (mBruttoAbw && BigDecimalMapper.isZeroOrNull(mVereinbBrutto)
				&& mEntgeltart == 2) {
			throw EelExceptionMapper.makeAgreedGrossNeededDomainException();
		} else if (mReasonOfDelivery == 41) {
			// Reason 41 needs an absence in the last six months. For keys other than 4.3, fewer
			// than 30 days throws. Up to 42 days also throws when the absence ended before now.
			// Example: 35 days ending yesterday counts as not necessary.
			if (EelDbvoHelper.getFehlzeiten(mEelEmployee, 6).length == 0) {
				throw EelExceptionMapper.makeNoAUInLastSixMonthDomainException();
			} else if (!StringMapper.equal("4.3", key) && getDays() < 30) {
				throw EelExceptionMapper.makeNotEnoughDaysDomainException();
			} else if (!StringMapper.equal("4.3", key) && getDays() <= 42) {
				Date validUntil = mEelEmployee.getEEAbsentTimeTP().getValidUntil();
				if (validUntil != null
						&& DateHelper.before(validUntil, VDate.getCurrentLocalizedDateAndTime())) {
					throw EelExceptionMapper.makeNotNecessaryDomainException();
				}
			}
		}
		Insurance ins = mEelEmployee.getInsurance(mValidFrom);
		int pgs = ins.getPersonGroup();
		// Person groups of 900 and above are never accepted. The following branches restrict
		// person groups 109, 110 and 190 and health or pension insurance groups by reason.
		if (pgs >= 900) {
			throw EelExceptionMapper.makePGS9XXNotAllowedException();
		} else if ((mReasonOfDelivery == 1 || mReasonOfDelivery == 2 || mReasonOfDelivery == 3
				|| mReasonOfDelivery == 41) &&
				(pgs == 109 || pgs == 110 || pgs == 190) &&
						!(pgs == 109
								&& (mReasonOfDelivery == 41 && (ins.getDuesGroupHI() == 3)
										|| (ins.getDuesGroupPI() == 1))
								&& ins.getUseTransitionBy31122022())) {
			throw EelExceptionMapper.makePGSNotAllowedDomainException();

		} else if ((pgs == 109 || pgs == 110 || pgs == 190) && ins.getLegalHealthFund() == null) {
			throw EelExceptionMapper.makeDiffHealthFundNeededException();

		} else if ((mReasonOfDelivery == 1 || mReasonOfDelivery == 2 || mReasonOfDelivery == 3
				|| mReasonOfDelivery == 41 || mReasonOfDelivery == 21 || mReasonOfDelivery == 22
				|| mReasonOfDelivery == 23 || mReasonOfDelivery == 31) && pgs == 110) {
			throw EelExceptionMapper.makePGS110NotAllowedDomainException();

		} else if ((mReasonOfDelivery == 1 || mReasonOfDelivery == 2 || mReasonOfDelivery == 3
				|| mReasonOfDelivery == 41) && ins.getPrivateHI() && ins.getDuesGroupHI() <= 0) {
			throw EelExceptionMapper.makePrivateHiNotAllowedDomainException();

		} else if ((mReasonOfDelivery == 11 || mReasonOfDelivery == 12) && ins.getDuesGroupPI() <= 0) {
			throw EelExceptionMapper.makePiFreeNotAllowedDomainException();

		} else if (mReasonOfDelivery == 99) {
			if (StringMapper.equal("4.3", key) && mRecipient == 0) {
				throw EelExceptionMapper.makeReceipientNeededDomainException();
			} else if (!isAdviceableFor99()) {
				throw EelExceptionMapper.makeReason99NotAllowedDomainException();
			}
		}
		Date entry = mEelEmployee.getEmployment(mEelEmployee.getEffectiveTimePoint(), mValidFrom)
				.getDateOfEntry();
		// For these reasons, an entry on the absence start is rejected unless the calculation also
		// starts then or the employee has a predecessor.
		if ((mReasonOfDelivery == 1 || mReasonOfDelivery == 11 || mReasonOfDelivery == 12
				|| mReasonOfDelivery == 23 || mReasonOfDelivery == 3)
				&& DateHelper.equal(entry, mValidFrom)
				&& !DateHelper.equal(mCalcStart, mValidFrom) && !mEelEmployee.getEmployee()
				.isPredecessor()) {
			throw EelExceptionMapper.makeReceipientNeededDomainException();
		} else if (mDauEntgErh && DateHelper.getFirstDayOfMonth(entry)
				.equals(DateHelper.getFirstDayOfMonth(mValidFrom))) {
			throw EelExceptionMapper.makeCompensationIncreaseDomainException();
		} else {
			return true;
		}
	}

	private boolean isAdviceableFor99() {
		EECarriedForwardSystemSIBreak[] breaks = mEelEmployee.getEmployee()
				.getEECarriedForwardSystemSIBreak();
		Date calcStart = mEelEmployee.getEmployee().getCalculationStart();
		EEAbsentTimeTP actualAT = mEelEmployee.getEEAbsentTimeTP();
		for (EECarriedForwardSystemSIBreak each : breaks) {
			// True only when a carried-forward break ends the day before the employee's
			// calculation start, has the same absence key, and the current absence starts on that
			// calculation start. Example: a break ending on the 31st with calculation start on the
			// 1st matches an absence from the 1st.
			if (DateHelper.equal(DateHelper.tomorrow(each.getValidUntil()), calcStart)
					&& actualAT.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey()
							.equals(each.getAbsentTime().getDEUVAbsentTimeKey())
					&& DateHelper.equal(actualAT.getValidFrom(), calcStart)) {
				return true;
			}
		}

		return false;
	}

	public int getDays() {
		int result = 0;
		// Adds up the days of the absences from the last 12 months, then the current one. An
		// open-ended absence counts up to the creation date plus 7. If the helper gives 20 days,
		// that is 20 + 1 + 7 = 28. A closed absence from the 3rd to the 12th gives 9 + 1 = 10.
		for (EEAbsentTimeTP each : EelDbvoHelper.getFehlzeiten(mEelEmployee, 12)) {
			if (each.getValidUntil().equals(VDate.getDateMax()))
				result = result + DateHelper.getDiffInDays(mCreatedOnDate, each.getValidFrom()) + 1 + 7;
			else
				result = result + DateHelper.getDiffInDays(each.getValidUntil(), each.getValidFrom())
						+ 1;
		}

		EEAbsentTimeTP tp = mEelEmployee.getEEAbsentTimeTP();
		if (tp.getValidUntil().equals(VDate.getDateMax())) {
			result = result + DateHelper.getDiffInDays(mCreatedOnDate, tp.getValidFrom()) + 1 + 7;
		} else {
			result = result + DateHelper.getDiffInDays(tp.getValidUntil(), tp.getValidFrom()) + 1;
		}
		return result;
	}

	private IEECompanyPlant getEECompanyPlantCancel(Employee emp, Date validFrom) {
		// A bean is fetched from UtilitiesManager and configured for each call. The cancel variant
		// resolves at the maximum effective date.
		IEECompanyPlant mEECompanyPlant = (IEECompanyPlant) UtilitiesManager.getBean(
				"eeCompanyPlant", IEECompanyPlant.class);
		mEECompanyPlant.setEmployee(emp);
		mEECompanyPlant.setEffectiveFrom(VDate.getDateMax());
		mEECompanyPlant.setValidFrom(validFrom);

		return mEECompanyPlant;
	}

	private IEECompanyPlant getEECompanyPlant(Date validFrom) {
		IEECompanyPlant mEECompanyPlant = (IEECompanyPlant) UtilitiesManager.getBean(
				"eeCompanyPlant", IEECompanyPlant.class);
		mEECompanyPlant.setEmployee(mEelEmployee.getEmployee());
		mEECompanyPlant.setEffectiveFrom(mEelEmployee.getEffectiveTimePoint());
		mEECompanyPlant.setValidFrom(validFrom);

		return mEECompanyPlant;
	}

	private String getAzvu() {
		StringBuffer sb = new StringBuffer();
		sb.append(mEelCompany.getPCompany().getPCompanyKey());
		sb.append(" / ");
		sb.append(mEelEmployee.getEmployee().getPersonnelnumber());

		return sb.toString();
	}

	private StatisticalValue getStatisticalValue(String oidStatisticalValue) {
		// A null or empty OID returns null without a lookup.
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
		// Matches accounts in state BEREIT or VORSCHLAG_STORNO. The states are compared as their
		// integer codes in string form.
		return Restrictions.disjunction(new Criterion[] {
				Restrictions.eq("advicestate",
						"" + EelAdviceStateEnum
								.toInt(EelAdviceStateEnum.BEREIT)),
				Restrictions.eq("advicestate", "" + EelAdviceStateEnum
						.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO)) });
	}

	public List<EelAccount> getUntransmitteds(SpecialAccess specialAccess)
			throws BusinessDomainException {

		Criterion filter = getFilter();

		List<EelAccount> accounts = new ArrayList<EelAccount>();
		// Runs one query per employee filter of the company and joins the results. Special access
		// then filters them, and any removed account sets the affected flag.
		for (Criterion empFilter : EelAccount.getEmployeeFilter(mEelCompany
				.getPCompany().getObjectid(), null, null)) {
			EelAccount[] rows = getIEelAccountPM().query(null, Restrictions.and(filter, empFilter), true);
			accounts.addAll(Arrays.asList(rows));
		}

		EelAccount[] filtered = (EelAccount[]) specialAccess.filter(accounts
				.toArray(new EelAccount[accounts.size()]));
		if (accounts.size() != filtered.length) {
			setAffectedBySpecialAccess(true);
		}

		List<EelAccount> untransmittedsList = getUntransmittedsWithoutError(filtered);

		// The order of the database results is not usable for the transmission,
		// so the accounts are sorted with the eel account comparator.
		Collections.sort(untransmittedsList, getEelAccountComparator());

		return untransmittedsList;
	}

	public static List<EelAccount> getUntransmittedsWithoutError(
			EelAccount[] accounts) throws BusinessDomainException {
		List<EelAccount> untransmittedsList = new ArrayList<EelAccount>();
		for (EelAccount account : accounts) {
			// Accounts marked "X" are skipped. The others are kept when they have no errors, or
			// when their error message starts with the given prefix.
			if (!account.getCanceled().equals("X")) {
				if (!account.hasErrors() || account.getErrorMessage().startsWith("NCSZH10")) {
					untransmittedsList.add(account);
				}
			}
		}
		return untransmittedsList;
	}

	/**
	 * Protected, so a subclass can supply a different transmission order.
	 */
	protected Comparator<EelAccount> getEelAccountComparator() {
		return new EelAccountComparator();
	}

	public EelCompany getEelCompany() {
		return mEelCompany;
	}

	public String getCompanyDescription() throws BusinessDomainException {
		return mEelCompany.getPCompanyName();
	}

	private DEUVRecipient getDEUVRecipient(Date validTimePoint) throws BusinessDomainException {
		return mRecipientMap.getDeuvRecipient(getHealthFund(mEelEmployee.getEmployee(), validTimePoint));
	}

	public static final String formatEelTimestampForQuery(Date d) {
		// Formats in GMT as 14 digits, from year to second, whatever the server's time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(d);
	}

	public void makeCancellation() throws BusinessDomainException {
		Date eelStart = getEelStartDate();
		EelAccount[] accountToCheck = EelAccount.getEelAccountsForCancelCheck(
				eelStart, mEelCompany.getPCompany().getObjectid());

		// An empty candidate list throws at once. An empty result list throws at the end.
		if (accountToCheck.length < 1) {
			throw EelExceptionMapper.makeNoMessagesForCancellationDomainException();
		}

		List<EelAccount> created = new ArrayList<EelAccount>();
		for (EelAccount account : accountToCheck) {
			boolean storno = false;

			//case 1
			if (!account.isCancelDeleted(eelStart) && account.getReasonOfDelivery() != 71) {
				EEAbsentTimeTP absentTimeTP = account.getEEAbsentTimeTP();
				// Without an absence, only a cancellation is made, and the employee field is
				// cleared first.
				if (absentTimeTP == null) {
					// no absentime
					mEelEmployee = null;
					created.add(makeCancellation(account));
				} else if (account.isCancelationNewReason()) {
					if (account.hasModifications(absentTimeTP)) {
						// Employee, company and valid-from are replaced, because the helpers
						// called below read these fields instead of parameters.
						mEelEmployee = new EelEmployee(account.getEmployee(), absentTimeTP);
						mEelCompany = new EelCompany(account.getEmployee().getPCompany());
						mValidFrom = absentTimeTP.getValidFrom();
						EelAccount newAcc = account.createNew();
						newAcc.setLastuser(SessionContext
								.getInstance().getSession().getUserCode()); 
						// new account converted to v12
						checkConvertToV12(newAcc);

						// The cancellation of the old account is added before the new account gets
						// the changed absence values. Both end up in VORSCHLAG_STORNO and are
						// saved.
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

			//case 2
			if (!storno && account.getReasonOfDelivery() == 71 && !account.hasReason51(eelStart)) {

				// Case 2: a reason-71 account without a reason-51 follow-up. A reason-51 message
				// is built only when its origin has a dbae with a non-zero BruttoAe.
				EEAbsentTimeTP absentTimeTP = account.getEEAbsentTimeTP();
				if (absentTimeTP != null) {
					EelAccount origin = getOrigin(account);
					if (origin != null && origin.getEelDslw().hasMmDbae()) {
						if (!BigDecimalMapper.isZeroOrNull(origin.getEelDslw().getDbae().getBruttoAe())) {
							// The reason must be set before createDslw, because getRecipient
							// switches on it.
							mReasonOfDelivery = 51;
							mEelEmployee = new EelEmployee(account.getEmployee(), absentTimeTP);
							mEelCompany = new EelCompany(account.getEmployee().getPCompany());
							mValidFrom = absentTimeTP.getValidFrom();
							EelDslw dslw = createDslw();
							createHoeheBeitragspflEinnahmen(dslw);
							EelAccount newAccount = createAccount(dslw);
							checkAttributes(newAccount);
							// The new account becomes BEREIT only when the core checks found no
							// errors. Otherwise it stays AUFGEBAUT.
							if (!newAccount.hasErrors()) {
								newAccount.setAdviceState(EelAdviceStateEnum.BEREIT);
							}
							newAccount.makeSaveable();
						}
					}
				}
			}
		}

		if (created.isEmpty()) {
			throw EelExceptionMapper.makeNoMessagesForCancellationDomainException();
		}
	}


	/**
	 * Takes the validity of the absent time over into the new account and, if it
	 * has a dbfr, recalculates its release period with gross and net values.
	 *
	 * @param newAcc
	 * @param tp
	 * @throws BusinessDomainException
	 */
	private void setNewValues(EelAccount newAcc, EEAbsentTimeTP tp) throws BusinessDomainException {
		EelDslw dslw = newAcc.getEelDslw();

		// Only a dbfr is recalculated. The account's end date is taken over whether or not it has
		// one.
		if (dslw.hasMmDbfr()) {
			dslw.getDbfr().setFreiStVom(tp.getValidFrom());
			dslw.getDbfr().setFreiStBis(tp.getValidUntil());
			BigDecimal[] results = EelDbfrHelper
					.getFreiStResults(
							mEelEmployee, dslw.getDbfr().getFreiStVom(),
							dslw.getDbfr().getFreiStBis());
			dslw.getDbfr().setFreiStBrutto(results[0]);
			dslw.getDbfr().setFreiStNetto(results[1]);
		}

		newAcc.setValidUntil(tp.getValidUntil());
	}

	public static String[] getDeuvAbsentTimeKeys(int reasonOfDelivery) {
		String[] keys = null;
		// Maps a reason of delivery to the absence keys it accepts. Reasons 0 and 99 give the same
		// six keys. Unknown reasons throw.
		switch (reasonOfDelivery) {
		case 0:
			keys = new String[] {
					"1.1",
					"4.1",
					"4.2",
					"4.3",
					"4.5",
					"10.9"
			};
			break;
		case 1:
			keys = new String[] { "4.1", "10.9" };
			break;
		case 2:
		case 23:
			keys = new String[] { "1.1" };
			break;
		case 3:
			keys = new String[] { "4.5" };
			break;
		case 4:
			keys = new String[] {
					"4.1",
					"10.9",
					"4.11"
			};
			break;
		case 11:
		case 12:
		case 22:
		case 31:
			keys = new String[] { "4.3" };
			break;
		case 21:
			keys = new String[] { "4.2" };
			break;
		case 41:
		case 61:
			keys = new String[] {
					"10.31",
					"10.32",
					"10.33",
					"4.3",
					"4.1",
					"4.10",
					"10.10"
			};
			break;
		case 42:
		case 62:
			keys = new String[] {
					"4.1",
					"4.2",
					"4.3",
					"4.5",
					"1.1"
			};
			break;
		case 51:
			keys = new String[] { "4.1", "4.5" };

			break;
		case 71:
			keys = new String[] {
					"4.1",
					"4.2",
					"4.3",
					"1.1"
			};
			break;
		case 99:
			keys = new String[] {
					"1.1",
					"4.1",
					"4.2",
					"4.3",
					"4.5",
					"10.9"
			};
			break;
		case 100:
			keys = new String[] {
					"10.31",
					"10.32",
					"10.33"
			};
			break;

		default:
			throw new IllegalArgumentException("The reason of delivery " + reasonOfDelivery
					+ " is not supported.");
		}
		return keys;
	}

	// only if DGUV
	private boolean isDGUV(EelDslw dslw) {
		// True for DGUV and for its test variant.
		if (dslw.getBbnrEmpfaenger().equals(DGUV) || dslw.getBbnrEmpfaenger().equals(DGUV_EVPT)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isTestSender() throws BusinessDomainException {

		// The sender is resolved from the company on each call.
		if (DeuvHelper.getDeuvSender(mEelCompany.getPCompany()).isTestSender())
			return true;
		return false;
	}

	// true if a 2.20 absent time covers the whole month of the given date
	private boolean isFullAbsentTime220(Date from) {

		EEAbsentTimeTP[] tps = mEelEmployee.getEmployee().getEffectiveEEAbsentTimes(
				mEelEmployee.getEffectiveTimePoint(), from);
		for (EEAbsentTimeTP tp : tps) {
			if (tp.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey().equals("2.20")) {
				// The absence must start on or before the given date and end on or after the last
				// day of that month. So with a first-of-month date, it must cover the whole month.
				if (DateHelper.beforeOrEqual(tp.getValidFrom(), from)
						&& DateHelper.afterOrEqual(tp.getValidUntil(), DateHelper.getLastDayOfMonth(from)))
					return true;
			}
		}

		return false;
	}

	private EelAccount getOrigin(EelAccount account) {

		// Finds at most one origin account for the employee and valid-from with one of these
		// reasons. The codes are passed as strings without leading zeros.
		return EelAccount.getEelAccountOneOriginOrNull(account.getEmployee().getObjectid(),
				account.getValidFrom(), new String[] { "1", "3", "11", "12", "21", "22", "31" });

	}

	/**
	 * remove entries from the list that have no share for Reason 04
	 */
	public static EEAbsentTimeTP[] shrinkEEAbsentTimeTPListForReason04(EEAbsentTimeTP[] tps) {
		List<EEAbsentTimeTP> tpList = new ArrayList<>();
		for (EEAbsentTimeTP tp : tps) {
			// Key 4.11 is always kept. Other absences are kept when they overlap the window,
			// inclusive. For example, an absence ending on the window's first day is kept.
			if ("4.11".equals(tp.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey()) ||
					DateHelper.beforeOrEqual(tp.getValidFrom(), DATE_REASON_04_END) &&
							DateHelper.afterOrEqual(tp.getValidUntil(), DATE_REASON_04_BEGIN)) {
				tpList.add(tp);
			}
		}
		return tpList.toArray(new EEAbsentTimeTP[tpList.size()]);
	}

	private static IEelAccountPersistencyManager getIEelAccountPM() {
		// The persistency manager is fetched as a bean on each call.
		return (IEelAccountPersistencyManager) UtilitiesManager.getBean("eelAccountPersistencyManager",
				IEelAccountPersistencyManager.class);
	}

	private DeuvDbapFillHelper getHelper() {
		// The fill helper is taken from the application context by bean name on each call.
		return (DeuvDbapFillHelper) UtilitiesManager.getApplicationContext().getBean("deuvDbapFillHelper");
	}

}

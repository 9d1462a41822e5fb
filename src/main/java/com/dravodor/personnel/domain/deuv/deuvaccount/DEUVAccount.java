/*
 * Persistent DEUV advice record for one employee and period. It holds the header values of an
 * advice (sender, recipient, period, reason of delivery, payment, dues and person groups). It owns
 * either a DSME or a DSFZ record plus optional building blocks (DBME, DBNA, DBGB, DBAN, DBEU,
 * DBSO, DBUV, DBKV, DBST), which it creates, loads lazily, copies, cancels, destroys and switches
 * between read-only and saveable as a group. A new advice is normally built by init, which binds a
 * DEUVEmployee and a period, then create or initTimePeriods, which pick the insurance and
 * recipient, then computePayment, which sums value positions into mPayment and fills DBME fields.
 * Corrections go through createNew and makeCancellation, and makeErrors runs the Krips core check
 * plus local rules and stores the result in mErrorMessage and mCanceled. Static methods build
 * query criteria and return accounts sorted by creation stamp and serial number.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.DeuvComponents;
import com.dravodor.personnel.domain.deuv.DeuvTransfer;
import com.dravodor.personnel.domain.deuv.dbkv.DeuvDbkv;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.DisruptionImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.EntryImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbeu.DEUVDbeu;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.deuvdbso.DEUVDbso;
import com.dravodor.personnel.domain.deuv.deuvdbst.DEUVDbst;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuv.deuvdsfz.DEUVDsfz;
import com.dravodor.personnel.domain.deuv.deuvdsfz.DEUVDsfzPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsmePersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.dsvv.DsvvHelper;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateFilterEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.recipient.RecipientTP;
import com.dravodor.personnel.domain.global.recipient.TypeOfRecipientEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.library.ReportFilterMapper;
import com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar;
import com.dravodor.personnel.framework.CompareToOldUtil;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import de.deutscherv.gb0500.kernpruefung.krips.impl.Krips;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Priority-1 persistent object whose getEmployee satisfies IEmployeeReferenced; most getters call
 * requireLoaded, so an instance built from an object id is filled through load before its values
 * are read.
 */
public class DEUVAccount
        extends PersistentObject
        implements IEmployeeReferenced {

    // region constants

    private static final Logger LOGGER = LoggerFactory.getLogger(DEUVAccount.class);
    /**
     * Written as the DBME Gleitzone when the payment is zero, by update(BigDecimal, String) and by
     * updatePensionPayingInstitution; computePayment then leaves EntgeltRb null, because it checks
     * for exactly this value.
     */
    public static final String ZERO = "0";
    /**
     * Value of mCanceled for an active account, also used for the Mm flags and the DBME
     * Stornokennzeichen; toStringValues prints it for false booleans.
     */
    public static final String N = "N";
    /**
     * Value of mCanceled on a cancellation copy and of the Stornokennzeichen and Kennzst flags
     * that isCancellation reads; toStringValues prints it for true booleans.
     */
    public static final String J = "J";
    /**
     * Set on the original by makeCancellation; isCancelled treats it, like every value other than
     * N, as cancelled.
     */
    public static final String X = "X"; // ver\u00E4ndert, Storno wurde angelegt
    /**
     * Written by setErrorKey whenever an error message is kept; hasError tests for exactly this
     * value.
     */
    public static final String K = "K"; // Fehler
    /**
     * Written into BbnrVerursacher and Rechtskreis in place of a null plant number or law area.
     */
    private static final String LAW_AREA_ERROR = "?";
    /**
     * Priority handed to every PersistentObject constructor used here.
     */
    private static final int PRIORITY = 1;
    /**
     * isSeparateRequired answers false for any period that starts before this date.
     */
    private static final Date START_OF_REASON57 = DateMapper.toDate("2007-01-01");
    /**
     * Periods ending before this date are priced by getPaymentBefore2012 instead of the
     * minimum-base logic.
     */
    private static final Date START_OF_MBBGL = DateMapper.toDate("2012-01-01");
    /**
     * Equals 155.00 (15500 unscaled at scale 2); getPaymentBefore2012 raises any lower monthly
     * amount to it when the insurance asks for a monthly minimum.
     */
    private static final BigDecimal MONTHLY_MINIMUM = BigDecimal.valueOf(15500, 2);
    /**
     * getMinimumPayment only re-checks minimum positions whose effective date lies before this
     * date.
     */
    private static final Date START_OF_MBBGL_CORRECTION = DateMapper.toDate("2013-05-01");
    public static final Date BEGIN_OF_SEPARATE_EGA_GD54 = DateMapper.toDate("2011-01-01");

    /**
     * Source of insurances, payment positions, health funds and disruptions; set by init,
     * loadAdvicedState and setDEUVEmployee, and dereferenced by the payment, splitting and prompt
     * code, so it must be bound before those run.
     */
    private DEUVEmployee mDEUVEmployee;
    private Employee mEmployee;
    private PCompany mPCompany;
    /**
     * Effective date passed into every insurance and history lookup, so results reflect knowledge
     * as of this date rather than the latest data.
     */
    private Date mEffectiveFrom;

    /**
     * Timestamp string; DeuvAccountSortComparator orders accounts by plain string comparison of it
     * before the serial number.
     */
    private String mCreatedOn; //                              Erstellungsdatum der Meldung
    private Date mValidFrom; //                                Beginn des Beitragszeitraums
    private Date mValidUntil; //                               Ende des Beitragszeitraums
    /**
     * Two-digit code derived from the first two characters of mLongReasonOfDeliv by
     * updateReasonOfDelivery and update(BigDecimal, String).
     */
    private int mReasonOfDelivery; //                        Abgabegrund
    /**
     * Long reason such as "13.07"; the value _13_99 marks the state at DEUV begin and changes how
     * setCreatedOn, destroy, makeSaveable and makeErrors behave.
     */
    private String mLongReasonOfDeliv;
    private DEUVSender mDEUVSender;
    private DEUVRecipient mDEUVRecipient;
    private boolean mEeCertificate;
    /**
     * Once true, destroyImpl throws, makeSaveable no longer reaches the blocks and
     * updateUntransmitted throws, unless the account is the state at DEUV begin.
     */
    private boolean mTransmitted; //                        bereits \u00FCbertragen
    private int mCurrentFileNumber; //                         Dateinummer
    /**
     * Holds N, X, J or K as set by init, makeCancellation and setErrorKey; isCancelled and
     * hasError read it.
     */
    private String mCanceled;
    private String mInsuranceNo;
    private int mPersongroup;
    private String mDuesgroups;
    private BigDecimal mPayment;
    /**
     * Secondary sort key after mCreatedOn; invertSerialNumber flips its sign.
     */
    private int mSerialNumber;
    /**
     * Filled by initTimePeriods or initInsurance and not by load; getPaymentBefore2012,
     * createAdvicePeriod, makeErrors and isPensionBalanceDifferent read it, and the last two
     * tolerate null.
     */
    private Insurance mValidInsurance;

    //region To-One relationships

    private DEUVDsme mDEUVDsme;
    /**
     * Each block field caches what its getter loads through the DSME or DSFZ record; the destroy,
     * read-only and saveable cascades only reach blocks already held here.
     */
    private DEUVDbme mDEUVDbme;
    private DEUVDbna mDEUVDbna;
    private DEUVDbgb mDEUVDbgb;
    private DEUVDban mDEUVDban;
    private DEUVDbeu mDEUVDbeu;
    private DEUVDbso mDEUVDbso;
    private DEUVDbuv mDEUVDbuv;
    private DeuvDbkv mDeuvDbkv;
    private DEUVDbst mDeuvDbst;
    private DEUVDsfz mDeuvDsfz;

    //endregion To-One relationships

    private String mErrorMessage;
    /**
     * When set, makeCancellation passes a non-empty error message on to the cancellation copy;
     * makeErrors sets it for cases that need manual advice.
     */
    private boolean mManually;
    /**
     * Created on first use by getEECompanyPlant and bound to the employee, effective date and
     * valid date current at that moment; later changes to those values do not reach it.
     */
    private IEECompanyPlant mEECompanyPlant;

    /**
     * Set by updateSplitting and stripSplitting; makePersonalData returns its negation.
     */
    private boolean mSplitting;
    /**
     * When true, makeErrors prepends a manual-advice notice and reports the account as
     * recoverable.
     */
    private boolean mSystemChangeEga;
    /**
     * Same handling in makeErrors as mSystemChangeEga, with its own notice text.
     */
    private boolean mEgaInBZ;
    /**
     * Only calculatePayment assigns it, and only in the Bestandsschutz branch; it does not change
     * mPayment.
     */
    private BigDecimal mPaymentMidijob2022;
    /**
     * New accounts start in AUFGEBAUT; the query filters select by this state through
     * AdviceStateFilterEnum.
     */
    private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;
    private RvbeaDxar mRvbeaDxar;
    private boolean mSelfservice;
    /**
     * Decides through isDsme whether the DSME or the DSFZ record is loaded; createDeuvDsfz
     * switches it to DSFZ.
     */
    private TypeOfAccountEnum mTypeOfAccount = TypeOfAccountEnum.DSME;

    /**
     * Long reasons in the form "NN.MM"; parsing takes the first two characters, so _13_04 yields
     * reason 13.
     */
    public static final String _10_01 = "10.01";
    public static final String _10_02 = "10.02";
    public static final String _10_03 = "10.03";
    public static final String _10_04 = "10.04";
    public static final String _10_05 = "10.05";
    public static final String _11_01 = "11.01";
    public static final String _11_02 = "11.02";
    public static final String _11_03 = "11.03";
    public static final String _11_04 = "11.04";
    public static final String _11_05 = "11.05";
    public static final String _12_01 = "12.01";
    public static final String _12_02 = "12.02";
    public static final String _12_03 = "12.03";
    public static final String _13_01 = "13.01";
    public static final String _13_02 = "13.02";
    public static final String _13_03 = "13.03";
    public static final String _13_04 = "13.04";
    public static final String _13_05 = "13.05";
    public static final String _13_06 = "13.06";
    public static final String _13_07 = "13.07";
    public static final String _13_08 = "13.08";
    public static final String _13_09 = "13.09";
    public static final String _13_10 = "13.10";
    public static final String _13_11 = "13.11";
    public static final String _13_12 = "13.12";
    public static final String _13_13 = "13.13";
    public static final String _13_14 = "13.14";
    public static final String _13_99 = "13.99"; //   Stand bei DEUV-Beginn
    public static final String _30_01 = "30.01";
    public static final String _30_02 = "30.02";
    public static final String _30_03 = "30.03";
    public static final String _30_04 = "30.04";
    public static final String _30_05 = "30.05";
    public static final String _30_06 = "30.06";
    public static final String _31_01 = "31.01";
    public static final String _31_02 = "31.02";
    public static final String _31_03 = "31.03";
    public static final String _31_04 = "31.04";
    public static final String _31_05 = "31.05";
    public static final String _32_01 = "32.01";
    public static final String _32_02 = "32.02";
    public static final String _32_03 = "32.03";
    public static final String _33_01 = "33.01";
    public static final String _33_02 = "33.02";
    public static final String _33_03 = "33.03";
    public static final String _33_04 = "33.04";
    public static final String _33_05 = "33.05";
    public static final String _33_06 = "33.06";
    public static final String _33_07 = "33.07";
    public static final String _33_08 = "33.08";
    public static final String _33_09 = "33.09";
    public static final String _34_01 = "34.01";
    public static final String _34_02 = "34.02";
    public static final String _34_03 = "34.03";
    public static final String _34_04 = "34.04";
    public static final String _34_05 = "34.05";
    public static final String _35_01 = "35.01";
    public static final String _36_01 = "36.01";
    public static final String _49_01 = "49.01";
    public static final String _50_01 = "50.01";
    public static final String _51_01 = "51.01";
    public static final String _52_01 = "52.01";
    public static final String _53_01 = "53.01";
    public static final String _54_01 = "54.01"; //   EGA w\u00E4hrend Fehlzeit
    public static final String _55_01 = "55.01"; //   St\u00F6rfall
    public static final String _56_01 = "56.01";
    public static final String _57_01 = "57.01";
    public static final String _70_01 = "70.01";
    public static final String _71_01 = "71.01";
    public static final String _72_01 = "72.01";
    /**
     * Two-character long reasons; makeDeuvBegin writes _11 and _12 directly, updateSplitting
     * writes _10, updatePrompt writes _20, and _92 selects accounts in GetSpecialAiAnnual.
     */
    public static final String _31 = "31";
    public static final String _32 = "32";
    public static final String _33 = "33";
    public static final String _11 = "11";
    public static final String _12 = "12";
    public static final String _13 = "13";
    public static final String _20 = "20";
    public static final String _10 = "10";
    public static final String _30 = "30";
    public static final String _58 = "58";
    public static final String _92 = "92";
    public static final String _17 = "17";
    public static final String _37 = "37";

    // endregion constants

    protected DEUVAccount(int priority) {
        super(priority);
    }

    public DEUVAccount() {
        super(PRIORITY);
    }

    public DEUVAccount(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /**
     * Instance bound to a stored object id; its values arrive through load when requireLoaded is
     * first called.
     */
    public DEUVAccount(String oid) {
        super(PRIORITY, oid);
    }

    @Override
    protected void load() {
        // Reading, saving and deleting are all delegated to DEUVAccountPersistencyManager; the
        // blocks are handled by their own destroy and saveable cascades.
        DEUVAccountPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl()
            throws BusinessDomainException {
        DEUVAccountPersistencyManager.save(this);
    }

    @Override
    protected void deleteImpl() {
        DEUVAccountPersistencyManager.delete(this);
    }

    @Override
    protected void destroyImpl()
            throws BusinessDomainException {
        // Transmitted accounts may not be destroyed, except the state-at-DEUV-begin record;
        // specialDestroy skips this check.
        requireLoaded();
        if (!myStateAtDeuvBegin() && mTransmitted) {
            throw new IllegalStateException("never destroy transmitted accounts!");
        }
        partialDestroyImpl();
    }

    public final void specialDestroy()
            throws BusinessDomainException {
        // A read-only account is not destroyed at all; the call is only logged at debug level.
        if (isReadOnly()) {
            LOGGER.debug("tried to destroy readonly object {}, ObjectId <{}>", ((Object) this).getClass().getName(), getObjectid());
            return;
        }
        // Unlike destroyImpl, this path does not refuse transmitted accounts.
        registerForDelete();
        specialDestroyImpl();
        setDestroyed(true);
    }

    private void specialDestroyImpl()
            throws BusinessDomainException {
        // Registers the delete with the session's persistency session when the account is not
        // read-only, then destroys the blocks through the shared helper.
        if (!isReadOnly()) {
            SessionContext.getInstance().getPersistencySession().registerForDelete(this);
        }
        requireLoaded();
        partialDestroyImpl();
    }

    private void partialDestroyImpl()
            throws BusinessDomainException {
        // The DSFZ record is reached through getDeuvDsfz, which loads it for DSFZ accounts; every
        // other block is destroyed only if already held in its field, and loadAdvicedState is the
        // method that fills them all.
        if (mDEUVDsme != null) {
            mDEUVDsme.destroy();
        }
        if (getDeuvDsfz() != null) {
            mDeuvDsfz.destroy();
        }
        if (mDEUVDbme != null) {
            mDEUVDbme.destroy();
        }
        if (mDEUVDbna != null) {
            mDEUVDbna.destroy();
        }
        if (mDEUVDbgb != null) {
            mDEUVDbgb.destroy();
        }
        if (mDEUVDban != null) {
            mDEUVDban.destroy();
        }
        if (mDEUVDbeu != null) {
            mDEUVDbeu.destroy();
        }
        if (mDEUVDbuv != null) {
            mDEUVDbuv.destroy();
        }
        if (mDEUVDbso != null) {
            mDEUVDbso.destroy();
        }
        if (mDeuvDbkv != null) {
            mDeuvDbkv.destroy();
        }
        if (mDeuvDbst != null) {
            mDeuvDbst.destroy();
        }
    }

    private boolean myStateAtDeuvBegin() {
        // True only for the long reason _13_99; null compares false.
        return _13_99.equals(mLongReasonOfDeliv);
    }

    @Override
    public String getClassName() {
        return ((Object) this).getClass().getName();
    }

    @Override
    public String getDomainKey() {
        // Key in the form "<employee key> / <effective date> / <valid from>"; the employee part is
        // left out when no employee is set, leaving the text starting with " / ".
        requireLoaded();
        StringBuilder result = new StringBuilder();
        if (mEmployee != null) {
            result.append(mEmployee.getDomainKey());
        }
        result.append(" / ").append(DateMapper.toString(mEffectiveFrom));
        result.append(" / ").append(DateMapper.toString(mValidFrom));
        return result.toString();
    }

    public static DEUVAccount getDEUVAccount(String objectID) {
        // Does not query; the returned object reads its data when first accessed.
        return new DEUVAccount(objectID);
    }

    public static DEUVAccount[] getDEUVAccounts(String oidPCompany, Date validFrom, Date validUntil, boolean annoucement, 
            boolean prompt, boolean noticeOfWithdrawal, boolean annualReport, boolean adviceOfBreak, boolean specialAdvice, 
            boolean gkvMonthlyAdvice, boolean adviceOfModification, boolean adviceOfInsolvency, 
            boolean aiAnnualAdvice, boolean specialAiAnnualAdvice, boolean parentTime, int adviceState, 
            ReportFirstFilterStruct firstfilter, ReportSecondFilterStruct[] secondfilters) {
        // The special AI annual case ignores every other flag and the employee filters and
        // searches by company and reason 92 instead.
        if (specialAiAnnualAdvice) {
            List<DEUVAccount> results = GetSpecialAiAnnual(oidPCompany, validFrom, validUntil);
            return results.toArray(new DEUVAccount[results.size()]);
        }

        // A null array means no employee restriction and the company filter is used; an empty
        // array means the report filter matched nobody, so nothing is queried.
        String[] oidEmployees = ReportFilterMapper.getOidsFromReportFilter(oidPCompany, firstfilter, secondfilters);
        if (oidEmployees != null && oidEmployees.length == 0) {
            return new DEUVAccount[0];
        }

        List<Criterion> filters = createFilterForGetDEUVAccounts(oidEmployees, oidPCompany, validFrom, 
                validUntil, annoucement, prompt, noticeOfWithdrawal, annualReport, adviceOfBreak, specialAdvice, gkvMonthlyAdvice, adviceOfModification,
                adviceOfInsolvency, aiAnnualAdvice, parentTime, adviceState);
        List<DEUVAccount> results = new ArrayList<DEUVAccount>();
        // Each criterion is queried separately and the results are merged, so the sort below is
        // what gives the combined list its order.
        for (Criterion filter : filters) {
            DEUVAccount[] accounts = DEUVAccountPersistencyManager.queryAll(null, filter, true);
            results.addAll(Arrays.asList(accounts));
        }
        Collections.sort(results, new DeuvAccountSortComparator());
        return results.toArray(new DEUVAccount[results.size()]);
    }

    public static final Order[] getSortStruct() {
        // Same order as DeuvAccountSortComparator: creation stamp, then serial number.
        return new Order[] { 
            Order.asc("createdon"),
            Order.asc("serialnumber")
        };
    }

    public static List<Criterion> createFilterForGetDEUVAccounts(String[] oidEmployees, String oidPCompany,
            Date validFrom, Date validUntil, boolean annoucement, boolean prompt, boolean noticeOfWithdrawal,
            boolean annualReport, boolean adviceOfBreak, boolean specialAdvice, boolean gkvMonthlyAdvice,
            boolean adviceOfModification, boolean adviceOfInsolvency, boolean aiAnnualAdvice,
            boolean parentTime, int adviceState) {
        // Creation window on formatted timestamps: at or after validFrom and strictly before the
        // day after validUntil, so the whole last day is included.
        Conjunction filter = Restrictions.conjunction(
                Restrictions.lt(DEUVAccountPersistencyManager.CREATEDON, DeuvBasics.formatDEUVTimestamp(DateHelper.tomorrow(validUntil))),
                Restrictions.ge(DEUVAccountPersistencyManager.CREATEDON, DeuvBasics.formatDEUVTimestamp(validFrom)));

        // Despite the name this list collects reason-of-delivery codes as strings; each flag adds
        // its group of codes.
        List<String> oids = new ArrayList<String>();
        if (annoucement) {
            oids.add("10");
            oids.add("11");
            oids.add("12");
            oids.add("13");
        }
        if (prompt) {
            oids.add("20");
        }
        if (noticeOfWithdrawal) {
            oids.add("30");
            oids.add("31");
            oids.add("32");
            oids.add("33");
            oids.add("34");
            oids.add("35");
            oids.add("36");
            oids.add("49");
        }
        if (annualReport) {
            oids.add("50");
        }
        if (adviceOfBreak) {
            oids.add("51");
            oids.add("52");
            oids.add("53");
        }
        if (specialAdvice) {
            oids.add("54");
            oids.add("55");
            oids.add("56");
            oids.add("57");
            oids.add("91");
        }
        if (gkvMonthlyAdvice) {
            oids.add("58");
        }
        if (adviceOfModification) {
            oids.add("60");
            oids.add("61");
            oids.add("62");
            oids.add("63");
        }
        if (adviceOfInsolvency) {
            oids.add("70");
            oids.add("71");
            oids.add("72");
        }
        if (aiAnnualAdvice) {
            oids.add("92");
        }
        if (parentTime) {
            oids.add("17");
            oids.add("37");
        }
        // With no flag set no reason restriction is added, so accounts of every reason match.
        if (!oids.isEmpty()) {
            filter.add(Restrictions.in(DEUVAccountPersistencyManager.REASONOFDELIVERY, oids.toArray(new String[oids.size()])));
        }
        // A negative advice state disables the state filter.
        if (adviceState >= 0) {
            filter.add(AdviceStateFilterEnum.getFilter(adviceState));
        }

        List<Criterion> result = new ArrayList<Criterion>();
        // Without employee ids the shared conjunction is restricted to the company and returned as
        // the single criterion.
        if (oidEmployees == null) {
            result.add(filter.add(Restrictions.eq(DEUVAccountPersistencyManager.OIDPCOMPANY, oidPCompany)));
        } else {
            // Otherwise every criterion produced by PRestrictions.in for the employee ids is ANDed
            // with the same shared conjunction, giving one criterion per element.
            for (Criterion each : PRestrictions.in(DEUVAccountPersistencyManager.OIDEMPLOYEE, oidEmployees)) {
                result.add(Restrictions.and(filter, each));
            }
        }
        return result;
    }

    private static List<DEUVAccount> GetSpecialAiAnnual(String oidPCompany, Date validFrom, Date validUntil) {
        // Matches company-level accounts that have no employee, belong to the company through
        // OIDPCOMPANYOFDEUVACCOUNT, have reason 92 and fall in the same creation window as the
        // general filter.
        Criterion filter = new Conjunction(new Criterion[] {
            Restrictions.isNull(DEUVAccountPersistencyManager.OIDEMPLOYEE),
            Restrictions.eq(DEUVAccountPersistencyManager.OIDPCOMPANYOFDEUVACCOUNT, oidPCompany),
            Restrictions.eq(DEUVAccountPersistencyManager.REASONOFDELIVERY, _92),
            Restrictions.lt(DEUVAccountPersistencyManager.CREATEDON, DeuvBasics.formatDEUVTimestamp(DateHelper.tomorrow(validUntil))),
            Restrictions.ge(DEUVAccountPersistencyManager.CREATEDON, DeuvBasics.formatDEUVTimestamp(validFrom))
        });
        DEUVAccount[] accounts = DEUVAccountPersistencyManager.query(getSortStruct(), filter);
        return Arrays.asList(accounts);
    }

    public String getCreatedOn() {
        requireLoaded();
        return mCreatedOn;
    }

    public Date getCreatedOnDate() {
        // Prefers the bound DEUVEmployee's creation date and only parses the stored stamp when no
        // employee is bound.
        return mDEUVEmployee == null ? DeuvBasics.deuvDateStringToDate(mCreatedOn) : mDEUVEmployee.getCreatedOnDate();
    }

    public void setCreatedOn(String createdOn) {
        // For the state at DEUV begin the argument is ignored and the stamp is taken from the
        // employee's DEUV start, so mDEUVEmployee must be bound in that case.
        if (myStateAtDeuvBegin()) {
            mCreatedOn = DeuvBasics.formatDEUVTimestamp(mDEUVEmployee.getDEUVStart());
        } else {
            mCreatedOn = createdOn;
        }
    }

    public void updateUntransmitted(int serialnumber, String createdOn) {
        requireLoaded();
        // Only untransmitted accounts may be renumbered or restamped.
        if (mTransmitted) {
            throw new IllegalStateException("never change transmitted accounts!");
        }

        // Loads every block and, because the argument is null, unbinds mDEUVEmployee; it also
        // copies DBME and DSME values back into the header.
        loadAdvicedState(null);
        mSerialNumber = serialnumber;
        // Only DSME accounts carry the stamp in their DSME record.
        if (isDsme()) {
            mCreatedOn = createdOn;
            mDEUVDsme = getDEUVDsme();
            mDEUVDsme.setDatumErstellung(createdOn);
        }
        // Marks the account and all loaded blocks saveable so the new serial number and stamp are
        // written.
        makeSaveable();
    }

    public int getCurrentFileNumber() {
        requireLoaded();
        return mCurrentFileNumber;
    }

    public void setCurrentFileNumber(int currentFileNumber) {
        mCurrentFileNumber = currentFileNumber;
    }

    public boolean getEeCertificate() {
        requireLoaded();
        return mEeCertificate;
    }

    public void setEeCertificate(boolean eeCertificate) {
        mEeCertificate = eeCertificate;
    }

    public Date getEffectiveFrom() {
        requireLoaded();
        return mEffectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        mEffectiveFrom = effectiveFrom;
    }

    public String getLongReasonOfDeliv() {
        requireLoaded();
        return mLongReasonOfDeliv;
    }

    public void setLongReasonOfDeliv(String longReasonOfDeliv) {
        mLongReasonOfDeliv = longReasonOfDeliv;
    }

    public DEUVRecipient getDEUVRecipient() {
        requireLoaded();
        return mDEUVRecipient;
    }

    public void setDEUVRecipient(DEUVRecipient deuvRecipient) {
        mDEUVRecipient = deuvRecipient;
    }

    public DEUVSender getDEUVSender() {
        requireLoaded();
        return mDEUVSender;
    }

    public void setDEUVSender(DEUVSender deuvSender) {
        mDEUVSender = deuvSender;
    }

    @Override
    public Employee getEmployee() {
        requireLoaded();
        return mEmployee;
    }

    public void setEmployee(Employee employee) {
        mEmployee = employee;
    }

    public PCompany getPCompany() {
        requireLoaded();
        return mPCompany;
    }

    public void setPCompany(PCompany pCompany) {
        mPCompany = pCompany;
    }

    public int getReasonOfDelivery() {
        requireLoaded();
        return mReasonOfDelivery;
    }

    public void setReasonOfDelivery(int reasonOfDelivery) {
        mReasonOfDelivery = reasonOfDelivery;
        // The DSME copy of the reason and the Kennzkv flag are only updated when both the DSME
        // record and the employee are available; otherwise only the field changes.
        if (mDEUVDsme != null && mDEUVEmployee != null) {
            mDEUVDsme.setAbgabegrund(String.valueOf(reasonOfDelivery));
            mDEUVDsme.setKennzkv(mDEUVEmployee.getKennzkv(this));
        }
    }
    
    public void updateReasonOfDelivery() {
        // Null or one-character long reasons leave everything unchanged.
        if (mLongReasonOfDeliv == null || mLongReasonOfDeliv.length() < 2) {
            return;
        }
        // For "13.07" the reason becomes 13; non-digit prefixes make Integer.parseInt throw
        // NumberFormatException.
        String reason = mLongReasonOfDeliv.substring(0, 2);
        mReasonOfDelivery = Integer.parseInt(reason);
        // With a DSME record present the employee is used for Kennzkv, so mDEUVEmployee must be
        // bound.
        if (mDEUVDsme != null) {
            mDEUVDsme.setAbgabegrund(reason);
            mDEUVDsme.setKennzkv(mDEUVEmployee.getKennzkv(this));
        }
    }

    public boolean getTransmitted() {
        requireLoaded();
        return mTransmitted;
    }

    public void setTransmitted(boolean transmitted) {
        mTransmitted = transmitted;
    }

    public Date getValidFrom() {
        requireLoaded();
        return mValidFrom;
    }

    public void setValidFrom(Date validFrom) {
        mValidFrom = validFrom;
    }

    public Date getValidUntil() {
        requireLoaded();
        return mValidUntil;
    }

    public void setValidUntil(Date validUntil) {
        mValidUntil = validUntil;
    }

    public String getCanceled() {
        requireLoaded();
        return mCanceled;
    }

    public void setCanceled(String canceled) {
        mCanceled = canceled;
    }

    public String getDuesgroups() {
        requireLoaded();
        return mDuesgroups;
    }

    public void setDuesgroups(String duesgroups) {
        mDuesgroups = duesgroups;
    }

    public String getInsuranceNo() {
        requireLoaded();
        return mInsuranceNo;
    }

    public void setInsuranceNo(String insuranceno) {
        mInsuranceNo = insuranceno;
    }

    public BigDecimal getPayment() {
        requireLoaded();
        return mPayment;
    }

    public void setPayment(BigDecimal payment) {
        mPayment = payment;
    }

    public int getPersongroup() {
        requireLoaded();
        return mPersongroup;
    }

    public void setPersongroup(int persongroup) {
        mPersongroup = persongroup;
    }

    public int getSerialNumber() {
        requireLoaded();
        return mSerialNumber;
    }

    public void setSerialNumber(int counter) {
        mSerialNumber = counter;
    }

    public String getErrorMessage() {
        requireLoaded();
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public boolean getManually() {
        requireLoaded();
        return mManually;
    }

    public void setManually(boolean manually) {
        mManually = manually;
    }

    public void invertSerialNumber() {
        // A serial number of 5 becomes -5; a second call restores 5.
        mSerialNumber = -getSerialNumber();
    }

    public boolean isSystemChangeEga() {
        return mSystemChangeEga;
    }

    public void setSystemChangeEga(boolean systemChangeEga) {
        mSystemChangeEga = systemChangeEga;
    }

    public boolean isEgaInBZ() {
        return mEgaInBZ;
    }

    public void setEgaInBZ(boolean egaInBZ) {
        mEgaInBZ = egaInBZ;
    }

    public boolean isSplitting() {
        return mSplitting;
    }

    public void setSplitting(boolean splitting) {
        mSplitting = splitting;
    }

    public AdviceStateEnum getAdviceState() {
        requireLoaded();
        return mAdviceState;
    }

    public void setAdviceState(AdviceStateEnum adviceState) {
        mAdviceState = adviceState;
    }

    public RvbeaDxar getRvbeaDxar() {
        requireLoaded();
        return mRvbeaDxar;
    }

    public void setRvbeaDxar(RvbeaDxar rvbeaDxar) {
        mRvbeaDxar = rvbeaDxar;
    }

    public boolean getSelfservice() {
        requireLoaded();
        return mSelfservice;
    }

    public void setSelfservice(boolean selfservice) {
        mSelfservice = selfservice;
    }

    public TypeOfAccountEnum getTypeOfAccount() {
        requireLoaded();
        return mTypeOfAccount;
    }

    public void setTypeOfAccount(TypeOfAccountEnum typeOfAccount) {
        mTypeOfAccount = typeOfAccount;
    }

    public BigDecimal getPaymentMidijob2022() {
        // Null until calculatePayment has gone through the Bestandsschutz branch.
        return mPaymentMidijob2022;
    }

    public void toStringValues(StringBuilder b) {
        // Comma-separated values with a trailing comma; booleans print as J or N, and the employee
        // id is left out when no employee is set.
        b.append(mCanceled).append(',');
        b.append(mTransmitted ? J : N).append(',');
        b.append(mSelfservice ? J : N).append(',');
        b.append(mCreatedOn).append(',');
        b.append(DateMapper.toString(mValidFrom)).append(',');
        b.append(DateMapper.toString(mValidUntil)).append(',');
        if (mEmployee != null) {
            b.append(mEmployee.getDomainID()).append(',');
        }
        b.append(mLongReasonOfDeliv).append(',');
        b.append(mPayment).append(',');
    }

    // region complex operations

    public void init(DEUVEmployee de, DEUVTrigger trigger) {
        // Uses the trigger's period as the account period.
        init(de, trigger.getValidFrom(), trigger.getValidUntil());
    }

    public void init(DEUVEmployee de, Date validFrom) {
        // Open-ended period up to VDate.getDateMax, which isBeginOrModification treats as a begin
        // or modification.
        init(de, validFrom, VDate.getDateMax());
    }

    public void init(DEUVEmployee de, Date validFrom, Date validUntil) {
        // Binds the account to the employee and copies the stamp, effective date and sender from
        // the employee's advice; status values are reset as for a new advice.
        mDEUVEmployee = de;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
        mEmployee = mDEUVEmployee.getEmployee();
        DEUVAdvice advice = mDEUVEmployee.getDEUVAdvice();
        mCreatedOn = advice.getCreatedOn();
        mEffectiveFrom = mDEUVEmployee.getEffectiveFrom();
        mDEUVSender = advice.getDEUVSender();
        mCanceled = N;
        mCurrentFileNumber = 0;
        mEeCertificate = false;
        mTransmitted = false;
    }

    public boolean initTimePeriods()
            throws BusinessDomainException {
        // Returns false if there is no insurance for the start date; insurance number, person
        // group and dues groups are still filled when the insurance is not DEUV adviceable or has
        // no health fund, but the recipient is only set when true is returned.
        mValidInsurance = mDEUVEmployee.getInsuranceOrNull(mEffectiveFrom, mValidFrom);
        if (mValidInsurance == null) {
            return false;
        }
        mInsuranceNo = mDEUVEmployee.getInsuranceNo();
        mPersongroup = mValidInsurance.getPersonGroup();
        mDuesgroups = mValidInsurance.getDuesGroups();
        if (!mValidInsurance.isDEUVAdviceable()) {
            return false;
        }
        HealthFund healthfund = mValidInsurance.getHealthFund();
        if (healthfund == null) {
            return false;
        }
        mDEUVRecipient = mDEUVEmployee.getDEUVAdvice().getDEUVRecipient(healthfund);
        return true;
    }

    public void computePayment(Date endOfAbsentTime, boolean isEelAbsence)
            throws BusinessDomainException {
        // Special handling applies when the absence ends in the same month as the period and
        // either ends before the month's last day or the rest of the month after the period is
        // free of social insurance.
        if (PDateHelper.inSameMonth(mValidUntil, endOfAbsentTime) && (!PDateHelper.isLastDayOfMonth(endOfAbsentTime) || mDEUVEmployee.isSocialInsuranceFree(DateHelper.tomorrow(mValidUntil), DateHelper.getLastDayOfMonth(mValidUntil)))) {
            // A period inside one month then gets a zero payment; a longer period is priced up to
            // the last day of the previous month, e.g. from the 10th of one month to the 20th two
            // months later is priced up to the last day of the month before, and mValidUntil is
            // restored afterwards.
            if (PDateHelper.inSameMonth(mValidFrom, mValidUntil)) {
                computePayment(false);
            } else {
                Date temp = mValidUntil;
                mValidUntil = PDateHelper.getLastDayPreviousMonth(mValidUntil);
                computePayment();
                mValidUntil = temp;
            }
        } else {
            // For an Eel absence the period is priced to the end of its last month, then
            // mValidUntil is restored.
            if (isEelAbsence) {
                Date temp = mValidUntil;
                mValidUntil = DateHelper.getLastDayOfMonth(mValidUntil);
                computePayment();
                mValidUntil = temp;
            } else {
                computePayment();
            }
        }
    }

    public void computePayment()
            throws BusinessDomainException {
        // If the period starts mid-month right after an Eel absence, it is priced from the first
        // of that month and mValidFrom is restored afterwards.
        if (!PDateHelper.isFirstDayOfMonth(mValidFrom) && mDEUVEmployee.isEelAbsence(DateHelper.yesterday(mValidFrom))) {
            Date temp = mValidFrom;
            mValidFrom = DateHelper.getFirstDayOfMonth(mValidFrom);
            computePayment(true);
            mValidFrom = temp;
        } else {
            computePayment(true);
        }
    }

    private void computePayment(boolean payment)
            throws BusinessDomainException {
        // An inverted period only adds an error and processing continues; after this check
        // mValidFrom is clamped to the first day of mValidUntil's year and stays clamped unless a
        // caller restores it, e.g. a start in November of the previous year becomes the first of
        // January.
        if (DateHelper.before(mValidUntil, mValidFrom)) {
            addError("Fehler in der Verarbeitung. Ein Zeitraum vom " + DateMapper.toDDMMYYYYPointSeparationString(mValidFrom) + " bis " + DateMapper.toDDMMYYYYPointSeparationString(mValidUntil) + " ist unzul\u00E4ssig.");
        }
        // Berechnung fr\u00FChestens ab Jahresbeginn
        mValidFrom = DateHelper.max(mValidFrom, DateHelper.getFirstDayOfYear(mValidUntil));

        // Zahlung
        setPayment(payment ? calculatePayment() : BigDecimal.ZERO);

        // St\u00F6rfall
        mDEUVEmployee.makeStoerfall(mValidFrom, mValidUntil);

        // Needs mDEUVDbme and mDEUVDsme to exist, so the DSME and DBME must be created first; a
        // zero payment forces Gleitzone "0", otherwise the employee's low-wage type for the period
        // is used.
        mDEUVDbme.setGleitzone(BigDecimalMapper.isZero(getPayment()) ? ZERO : mDEUVEmployee.getLowWageType(mValidFrom, mValidUntil));

        // EntgeltRb is only filled when the Gleitzone is not "0".
        mDEUVDbme.setEntgeltRb(ZERO.equals(mDEUVDbme.getGleitzone()) ? null : getPaymentRv());

        // BBNR Krankenkasse muss ggf. angepasst werden 
        mDEUVDsme.setBbnrKrankenkasse(getBbnrKrankenkasse());
    }

    private BigDecimal calculatePayment()
            throws BusinessDomainException {
        // The order of the checks matters: a period entirely free of social insurance pays zero
        // before any date rule is applied.
        Date paymentFrom = getPaymentFrom();
        if (mDEUVEmployee.isSocialInsuranceFree(paymentFrom, mValidUntil)) {
            return BigDecimal.ZERO;
        }

        // Periods ending before the minimum-base start use the old monthly-minimum rule.
        if (DateHelper.before(mValidUntil, START_OF_MBBGL)) {
            return getPaymentBefore2012(paymentFrom);
        }

        // The Bestandsschutz figure is a side result stored in mPaymentMidijob2022; it does not
        // affect the returned payment.
        if (mDEUVEmployee.isBestandsschutz2022(mValidUntil)) {
            ValueInterval viPayment2022 = mDEUVEmployee.getPaymentPositions(mDEUVEmployee.getAdjustedDuesGroups2022(mDuesgroups));
            mPaymentMidijob2022 = viPayment2022.calculate(paymentFrom, mValidUntil);
        }

        ValueInterval viMbbgl = mDEUVEmployee.getMbbglPositions();
        // Pension-paying institutions from the start of 2020 are priced from BV positions; every
        // other case uses the positions of the account's dues groups, and both go through the
        // minimum-base check.
        if (isPensionPayingInstitution() && DateHelper.afterOrEqual(paymentFrom, DEUVAdvice.START_OF_2020)) {
            ValueInterval viPaymentBv = mDEUVEmployee.getPaymentBvPositions();
            return calculatePayment(paymentFrom, viMbbgl, viPaymentBv);
        }

        ValueInterval viPayment = mDEUVEmployee.getPaymentPositions(mDuesgroups);
        return calculatePayment(paymentFrom, viMbbgl, viPayment);
    }

    private BigDecimal calculatePayment(Date paymentFrom, ValueInterval viMbbgl, ValueInterval viPayment)
            throws BusinessDomainException {
        // When no minimum-base position overlaps the period, the whole period is priced in a
        // single call.
        if (!hasValuesForTimePeriod(viMbbgl, paymentFrom, mValidUntil)) {
            return viPayment.calculate(paymentFrom, mValidUntil);
        }

        // Monatsweise Berechnung, pr\u00FCfen, ob Mindestbeitragsbemessungsgrundlage angesetzt werden muss 
        int count = PDateHelper.countAffectedMonths(mValidUntil, paymentFrom);
        BigDecimal result = BigDecimal.ZERO;
        // Month by month from paymentFrom: for three affected months the start dates are
        // paymentFrom, one month later and two months later; a non-zero minimum replaces that
        // month's payment, otherwise the regular positions are priced for the single day
        // from..from.
        for (int i = 0; i < count; i++) {
            Date from = new VDate(paymentFrom).addMonths(i).getDate();
            BigDecimal minpayment = getMinimumPayment(viMbbgl, from);
            if (BigDecimalMapper.isZero(minpayment)) {
                result = result.add(viPayment.calculate(from, from));
            } else {
                result = result.add(minpayment);
            }
        }
        return result;
    }

    private BigDecimal getMinimumPayment(ValueInterval vi, Date from)
            throws BusinessDomainException {
        // Zero means no minimum applies for this month and the caller uses the regular payment.
        BigDecimal minpayment = vi.calculate(from, from);
        if (BigDecimalMapper.isZero(minpayment)) {
            return BigDecimal.ZERO;
        }

        // nur betroffen, wenn Minimumwert in Vergangenheit angelegt wurde
        boolean error = false;
        // Only positions covering the month and effective before the correction date are suspect.
        for (ValuePosition vp : vi.getValuePositions()) {
            if (DateHelper.between(from, vp.getValidFrom(), vp.getValidUntil()) && DateHelper.before(vp.getEffectiveFrom(), START_OF_MBBGL_CORRECTION)) {
                error = true;
                break;
            }
        }
        if (error) {
            BigDecimal monthlymin = mDEUVEmployee.getMinPaymentGfB(from);
            // A suspect stored minimum that is a whole multiple of the monthly minimum is replaced
            // by the monthly minimum, e.g. 465.00 stored with 155.00 monthly gives remainder 0 and
            // returns 155.00; BigDecimal.remainder throws ArithmeticException if the monthly
            // minimum is zero.
            if (BigDecimalMapper.isZero(minpayment.remainder(monthlymin))) {
                return monthlymin;
            }
            // Otherwise an error is recorded and the stored minimum is still returned.
            addError("Fehler bei der Ermittlung der Mindestbeitragsbemessungsgrundlage. Neuberechnung erforderlich!");
        }

        return minpayment;
    }

    private boolean hasValuesForTimePeriod(ValueInterval valueInterval, Date validFrom, Date validUntil) {
        // True as soon as any position's validity intersects the given range; an empty position
        // list gives false.
        boolean result = false;
        for (ValuePosition each : valueInterval.getValuePositions()) {
            if (PDateHelper.isIntersection(validFrom, validUntil, each.getValidFrom(), each.getValidUntil())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private BigDecimal getPaymentBefore2012(Date paymentFrom)
            throws BusinessDomainException {
        ValueInterval vi = mDEUVEmployee.getPaymentPositions(mDuesgroups);
        // Depends on mValidInsurance set by initTimePeriods; without the monthly-minimum flag the
        // whole period is priced at once.
        if (!mValidInsurance.isMonthlyMinimum()) {
            return vi.calculate(paymentFrom, mValidUntil);
        }

        // Monatsweise Berechnung, pr\u00FCfen, ob Minimum angesetzt werden muss 
        int count = PDateHelper.countAffectedMonths(mValidUntil, paymentFrom);
        BigDecimal result = BigDecimal.ZERO;
        // Monthly amounts of 120.00 and 200.00 add up to 155.00 + 200.00 = 355.00.
        for (int i = 0; i < count; i++) {
            Date from = new VDate(paymentFrom).addMonths(i).getDate();
            BigDecimal payment = vi.calculate(from, from);
            if (BigDecimalMapper.compareTo(payment, MONTHLY_MINIMUM) < 0) {
                result = result.add(MONTHLY_MINIMUM);
            } else {
                result = result.add(payment);
            }
        }
        return result;
    }

    private BigDecimal getPaymentRv()
            throws BusinessDomainException {
        // Periods ending before the middle of 2019 have no RV payment and return null.
        if (DateHelper.before(mValidUntil, DEUVAdvice.MID_OF_2019)) {
            return null;
        }

        BigDecimal result = BigDecimal.ZERO;
        // A period crossing that date is split: the part before is priced by calculatePayment with
        // mValidUntil temporarily set to the day before, and the midijob RV amount from the
        // cut-over to the end is added.
        if (DateHelper.before(mValidFrom, DEUVAdvice.MID_OF_2019)) {
            Date validUntil = mValidUntil;
            mValidUntil = DateHelper.yesterday(DEUVAdvice.MID_OF_2019);
            result = calculatePayment();
            mValidUntil = validUntil;
            result = result.add(mDEUVEmployee.getPaymentRvMidijob(DEUVAdvice.MID_OF_2019, mValidUntil));
        } else {
            result = mDEUVEmployee.getPaymentRvMidijob(mValidFrom, mValidUntil);
        }

        return result;
    }

    public static final BigDecimal truncate(BigDecimal amount) {
        // Rounds HALF_UP to whole units rather than cutting digits: 12.50 gives 13 and 12.49 gives
        // 12; null is returned unchanged.
        if (amount == null) {
            return amount;
        }
        return amount.setScale(0, RoundingMode.HALF_UP);
    }

    public DEUVDsme createDEUVDsme()
            throws BusinessDomainException {
        return createDEUVDsme(null);
    }

    public DEUVDsme createDEUVDsme(String bbnrKrankenkasse)
            throws BusinessDomainException {
        // Replaces any DSME already held; the header values used below come from getters that
        // require a loaded account.
        mDEUVDsme = new DEUVDsme();
        mDEUVDsme.setDEUVAccount(this);

        mDEUVDsme.setBbnrAbsender(getSenderCompanyNumber());
        mDEUVDsme.setDatumErstellung(getCreatedOn());

        mDEUVDsme.setVersicherungsnr(getInsuranceNo());
        String bbnrVerursacher = getEECompanyPlant().getCompanyNumber();
        if (bbnrVerursacher != null) {
            mDEUVDsme.setBbnrVerursacher(bbnrVerursacher);
        } else { // Eintrag darf nicht leer bleiben
            mDEUVDsme.setBbnrVerursacher(LAW_AREA_ERROR);
        }
        mDEUVDsme.setAzVerursacher(Deuv.toAzVerursacher(mEmployee.getIDString()));
        // A null argument derives the health-fund number from the insurance, taking fusions into
        // account; a given number is used unchanged.
        if (bbnrKrankenkasse == null) {
            mDEUVDsme.setBbnrKrankenkasse(getBbnrKrankenkasse());
        } else {
            mDEUVDsme.setBbnrKrankenkasse(bbnrKrankenkasse);
        }
        mDEUVDsme.setPersonengruppe(getPersongroup());
        mDEUVDsme.setAbgabegrund(String.valueOf(getReasonOfDelivery()));
        // Nationalit\u00E4t
        mDEUVDsme.setStaat(getNationalityKey());

        mDEUVDsme.setProdId(DeuvBasics.getProdId());
        mDEUVDsme.setModId(DeuvBasics.getModId());

        // The main employer number is only set for periods starting on or after the start of 2023.
        if (DateHelper.afterOrEqual(getValidFrom(), DEUVAdvice.START_OF_2023)) {
            String mainEmployerNumber = DEUVAdvice.getMainEmployerNumber(getEmployee(), mEffectiveFrom, getValidDate());
            mDEUVDsme.setHauptbetriebsnummer(mainEmployerNumber);
        }

        return mDEUVDsme;
    }

    public String getNationalityKey()
            throws BusinessDomainException {
        // Uses the insurance at the account's effective date and valid date; a missing insurance
        // or nationality would fail here.
        Insurance insurance = mEmployee.getInsurance(mEffectiveFrom, getValidDate());
        return insurance.getNationality().getState();
    }

    public String getBbnrKrankenkasse()
            throws BusinessDomainException {
        // getValidDate picks the start for open-ended accounts and the end for payment accounts.
        Date validDate = getValidDate();
        Insurance insurance = mEmployee.getInsurance(mEffectiveFrom, validDate); // wichtig fuer Fusion
        return getBbnrKrankenkasse(insurance.getHealthFund(), validDate);
    }

    private String getBbnrKrankenkasse(HealthFund healthFund, Date validDate)
            throws BusinessDomainException {
        // Resolves the health fund through any fusion at the valid date, then takes the standard
        // company number from its TP valid from the effective date.
        return HealthFund.getHealthFundConsiderFusions(healthFund, validDate).
                getHealthFundTP(mEffectiveFrom, VDate.getDateMax()).getStandardCompanyNumber();
    }

    public String getSenderCompanyNumber()
            throws BusinessDomainException {
        // Uses the sender TP at the maximum dates, i.e. the latest known sender data.
        DEUVSenderTP tp = mDEUVSender.getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax());
        return tp.getStdCompanyNumber();
    }

    public DEUVDbso createDEUVDbso() {
        // The DBSO block is created through the DSME, so the DSME must exist first.
        DEUVDbso dbso = mDEUVDsme.createDbso();
        dbso.setBeginn(mValidFrom);
        return dbso;
    }

    public DEUVDbme createDEUVDbme()
            throws BusinessDomainException {
        // Created through the DSME; an open-ended period leaves Ende unset.
        DEUVDbme dbme = mDEUVDsme.createDbme();
        dbme.setBeginn(mValidFrom);
        if (!VDate.getDateMax().equals(mValidUntil)) {
            dbme.setEnde(mValidUntil);
        }
        dbme.setEntgelt(mPayment);
        dbme.setBeitragsgruppe(mDuesgroups);
        dbme.setTaetigkeitssl(getOccupationKey());

        // The law area is only written for periods starting before 2025.
        if (DateHelper.before(getValidFrom(), DEUVAdvice.START_OF_2025)) {
            String rechtskreis = getEECompanyPlant().getLawArea();
            if (rechtskreis != null) {
                dbme.setRechtskreis(rechtskreis);
            } else { // Eintrag darf nicht leer bleiben
                dbme.setRechtskreis(LAW_AREA_ERROR);
            }
        }

        return dbme;
    }

    private String getOccupationKey()
            throws BusinessDomainException {
        Date validDate = getValidDate();
        // Unlike the nationality lookup this reads the employee insurance at the maximum effective
        // date, so the latest recorded occupation key is used.
        Insurance insurance = mDEUVEmployee.getInsurance(VDate.getDateMax(), validDate);
        return insurance.getOccupationKey(validDate);
    }

    public DEUVDbna createDEUVDbna() {
        // DBNA, DBGB and DBAN are created by the DSME and filled by the employee; only the DBNA
        // takes the period start.
        return mDEUVEmployee.fill(mDEUVDsme.createDEUVDbna(), mValidFrom);
    }

    public DEUVDbgb createDEUVDbgb() {
        return mDEUVEmployee.fill(mDEUVDsme.createDbgb());
    }

    public DEUVDban createDEUVDban() {
        return mDEUVEmployee.fill(mDEUVDsme.createDban());
    }

    private boolean isDsme() {
        // Reads the type through its getter, so the account must be loadable.
        return getTypeOfAccount() == TypeOfAccountEnum.DSME;
    }

    public static Criterion getFilterForDsme() {
        // Every stored type whose DB string sorts below DSFZ's counts as DSME.
        return Restrictions.lt(DEUVAccountPersistencyManager.TYPEOFACCOUNT, TypeOfAccountEnum.toDBString(TypeOfAccountEnum.DSFZ));
    }

    public static Criterion getFilterForDsfz() {
        return Restrictions.eq(DEUVAccountPersistencyManager.TYPEOFACCOUNT, TypeOfAccountEnum.toDBString(TypeOfAccountEnum.DSFZ));
    }
    
    public boolean isCurrentVersion() {
        // Delegates to the DSME or DSFZ record according to the type; both getters may load from
        // the database.
        if (isDsme()) {
            return getDEUVDsme().isCurrentVersion();
        }
        return getDeuvDsfz().isCurrentVersion();
    }

    public DEUVDsme getDEUVDsme() {
        // Loaded once by owner id; anything but exactly one DSME throws IllegalStateException, and
        // DSFZ accounts return the field as it is without querying.
        if (mDEUVDsme == null && isDsme()) {
            DEUVDsme[] rs = DEUVDsmePersistencyManager.query(null, Restrictions.eq("oiddeuvaccount", getObjectid()), true);
            if (rs.length != 1) {
                throw new IllegalStateException("Advice inconsistent, " + rs.length + " DSME (not 1).");
            }
            mDEUVDsme = rs[0];
        }
        return mDEUVDsme;
    }

    public DEUVDsfz getDeuvDsfz() {
        // Mirror image of getDEUVDsme for DSFZ accounts, with the same exactly-one rule.
        if (mDeuvDsfz == null && !isDsme()) {
            DEUVDsfz[] rs = DEUVDsfzPersistencyManager.query(null, Restrictions.eq("oiddeuvaccount", getObjectid()), true);
            if (rs.length != 1) {
                throw new IllegalStateException("Advice inconsistent, " + rs.length + " DSFZ (not 1).");
            }
            mDeuvDsfz = rs[0];
        }
        return mDeuvDsfz;
    }

    public DEUVDbme getDEUVDbme() {
        // Loaded through the DSME for DSME accounts; other types return the field unchanged.
        if (mDEUVDbme == null && isDsme()) {
            mDEUVDbme = getDEUVDsme().getDEUVDbme();
        }
        return mDEUVDbme;
    }

    public DEUVDbna getDEUVDbna() {
        // Personal blocks exist for both types, so they are read from whichever main record the
        // type selects.
        if (mDEUVDbna == null) {
            if (isDsme()) {
                mDEUVDbna = getDEUVDsme().getDEUVDbna();
            } else {
                mDEUVDbna = getDeuvDsfz().getDeuvDbna();
            }
        }
        return mDEUVDbna;
    }

    public DEUVDban getDEUVDban() {
        if (mDEUVDban == null) {
            if (isDsme()) {
                mDEUVDban = getDEUVDsme().getDEUVDban();
            } else {
                mDEUVDban = getDeuvDsfz().getDeuvDban();
            }
        }
        return mDEUVDban;
    }

    public DEUVDbgb getDEUVDbgb() {
        if (mDEUVDbgb == null) {
            if (isDsme()) {
                mDEUVDbgb = getDEUVDsme().getDEUVDbgb();
            } else {
                mDEUVDbgb = getDeuvDsfz().getDeuvDbgb();
            }
        }
        return mDEUVDbgb;
    }

    public DEUVDbuv getDEUVDbuv() {
        if (mDEUVDbuv == null && isDsme()) {
            mDEUVDbuv = getDEUVDsme().getDEUVDbuv();
        }
        return mDEUVDbuv;
    }

    public DEUVDbso getDEUVDbso() {
        if (mDEUVDbso == null && isDsme()) {
            mDEUVDbso = getDEUVDsme().getDEUVDbso();
        }
        return mDEUVDbso;
    }

    public DeuvDbkv getDeuvDbkv() {
        if (mDeuvDbkv == null && isDsme()) {
            mDeuvDbkv = getDEUVDsme().getDeuvDbkv();
        }
        return mDeuvDbkv;
    }

    public DEUVDbst getDeuvDbst() {
        if (mDeuvDbst == null && isDsme()) {
            mDeuvDbst = getDEUVDsme().getDEUVDbst();
        }
        return mDeuvDbst;
    }

    public boolean hasDbuv() {
        // These checks load the block on first use, so they may query the database.
        return getDEUVDbuv() != null;
    }

    public boolean hasDbso() {
        return getDEUVDbso() != null;
    }

    public boolean hasDbkv() {
        return getDeuvDbkv() != null;
    }

    public boolean hasDbst() {
        return getDeuvDbst() != null;
    }

    public void setDEUVDbuv(DEUVDbuv dbuv) {
        mDEUVDbuv = dbuv;
    }

    public void setDeuvDbst(DEUVDbst dbst) {
        mDeuvDbst = dbst;
    }

    public DEUVDsfz createDeuvDsfz() {
        // Switches the type so that the DSME getters no longer query for this account.
        mDeuvDsfz = new DEUVDsfz();
        mDeuvDsfz.setDeuvAccount(this);
        setTypeOfAccount(TypeOfAccountEnum.DSFZ);

        return mDeuvDsfz;
    }

    // endregion complex operations

    // region compare methods

    public boolean compareToOldAll(DEUVAccount other) {
        // Adds the DSME state, DBAN and DBNA to compareToOld; evaluation stops at the first
        // difference.
        return compareToOld(other)
                || mDEUVDsme.isStaatChanged(other.mDEUVDsme)
                || isDEUVDbanChanged(other)
                || isDEUVDbnaChanged(other);
    }

    public boolean compareToOld(DEUVAccount other) {
        // No previous account counts as changed.
        if (other == null) {
            return true;
        }

        // Gleitzone changes are only logged at debug level and do not decide the result.
        if (LOGGER.isDebugEnabled() && getDEUVDbme() != null && other.getDEUVDbme() != null) {
            if (StringMapper.compareTo(mDEUVDbme.getGleitzone(), other.mDEUVDbme.getGleitzone()) != 0) {
                LOGGER.debug("changed Gleitzonenkennzeichen <{}> <{}> <{}> <{}>", getDEUVDbme().getGleitzone(), other.getDEUVDbme().getGleitzone(), getDEUVDbme(), other.getDEUVDbme());
            }
        }

        // Differences are checked in order: reason, DSME, DBME, DBSO, DBKV.
        return CompareToOldUtil.isDifferent(getReasonOfDelivery(), other.getReasonOfDelivery())
                || getDEUVDsme().compareToOld(other.getDEUVDsme())
                || isDEUVDbmeChanged(other)
                || isDEUVDbsoChanged(other)
                || isDeuvDbkvChanged(other);
    }

    private boolean isDEUVDbmeChanged(DEUVAccount other) {
        // Compares the held fields directly; both null counts as unchanged, one missing counts as
        // changed.
        if (mDEUVDbme != null && other.mDEUVDbme != null) {
            return mDEUVDbme.compareToOld(other.mDEUVDbme);
        }
        if (mDEUVDbme == other.mDEUVDbme) {
            return false;
        }
        // nur eines von beiden vorhanden
        return true;
    }

    private boolean isDEUVDbsoChanged(DEUVAccount other) {
        // The getters load the blocks on both accounts before the fields are compared.
        if (getDEUVDbso() != null && other.getDEUVDbso() != null) {
            return mDEUVDbso.compareToOld(other.mDEUVDbso);
        }
        if (mDEUVDbso == other.mDEUVDbso) {
            return false;
        }
        // nur eines von beiden vorhanden
        return true;
    }

    private boolean isDeuvDbkvChanged(DEUVAccount other) {
        if (getDeuvDbkv() != null && other.getDeuvDbkv() != null) {
            return mDeuvDbkv.compareToOld(other.mDeuvDbkv);
        }
        if (mDeuvDbkv == other.mDeuvDbkv) {
            return false;
        }
        // nur eines von beiden vorhanden
        return true;
    }

    private boolean isDEUVDbnaChanged(DEUVAccount other) {
        if (getDEUVDbna() != null && other.getDEUVDbna() != null) {
            return mDEUVDbna.compareToOld(other.mDEUVDbna);
        }
        if (mDEUVDbna == other.mDEUVDbna) {
            return false;
        }
        // nur eines von beiden vorhanden
        return true;
    }

    private boolean isDEUVDbanChanged(DEUVAccount other) {
        if (getDEUVDban() != null && other.getDEUVDban() != null) {
            return mDEUVDban.compareToOld(other.mDEUVDban);
        }
        if (mDEUVDban == other.mDEUVDban) {
            return false;
        }
        // nur eines von beiden vorhanden
        return true;
    }

    public void loadAdvicedState(DEUVEmployee de) {
        // Binds the given employee, which may be null, then loads every block so later cascades
        // reach all of them.
        mDEUVEmployee = de;

        getDEUVDsme();
        getDeuvDsfz();
        getDEUVDbna();
        getDEUVDbgb();
        getDEUVDban();
        getDEUVDbme();
        getDEUVDbuv();
        getDEUVDbso();
        getDeuvDbkv();
        getDeuvDbst();

        // The stored DBME and DSME values overwrite the header fields; each correction marks the
        // account saveable so it is written back.
        if (mDEUVDbme != null) {
            String duesgroup = mDEUVDbme.getBeitragsgruppe();
            if (!StringMapper.equal(duesgroup, mDuesgroups)) {
                mDuesgroups = duesgroup;
                makeSaveable();
            }
            BigDecimal payment = mDEUVDbme.getEntgelt();
            if (BigDecimalMapper.compareTo(payment, mPayment) != 0) {
                setPayment(payment);
                makeSaveable();
            }
        }
        if (mDEUVDsme != null) {
            int persongroup = mDEUVDsme.getPersonengruppe();
            if (persongroup != mPersongroup) {
                mPersongroup = persongroup;
                makeSaveable();
            }
            String insuranceNo = mDEUVDsme.getVersicherungsnr();
            if (!StringMapper.equal(insuranceNo, mInsuranceNo)) {
                mInsuranceNo = insuranceNo;
                makeSaveable();
            }
        }
    }

    // endregion compare methods

    // region update methods

    public boolean create()
            throws BusinessDomainException {
        // The order matters: initTimePeriods supplies the insurance number, groups and recipient
        // that the DSME uses, and the DBME, DBNA and DBAN are created through the new DSME.
        if (!initTimePeriods()) {
            return false;
        }
        mDEUVDsme = createDEUVDsme();
        mDEUVDbme = createDEUVDbme();
        mDEUVDbna = createDEUVDbna();
        mDEUVDban = createDEUVDban();

        // A DBGB block is only added when no insurance number is known.
        if (isInsuranceUnknown()) {
            mDEUVDbgb = createDEUVDbgb();
        }
        return true;
    }

    public boolean isInsuranceUnknown() {
        // Null or empty insurance numbers count as unknown according to StringMapper.isNullString.
        return StringMapper.isNullString(getInsuranceNo());
    }

    @Override
    public void makeReadOnly() {
        super.makeReadOnly();
        // Cascades to every held block; the DSFZ record is loaded first through its getter.
        if (mDEUVDsme != null) {
            mDEUVDsme.makeReadOnly();
        }
        if (getDeuvDsfz() != null) {
            mDeuvDsfz.makeReadOnly();
        }
        if (mDEUVDbme != null) {
            mDEUVDbme.makeReadOnly();
        }
        if (mDEUVDbna != null) {
            mDEUVDbna.makeReadOnly();
        }
        if (mDEUVDbgb != null) {
            mDEUVDbgb.makeReadOnly();
        }
        if (mDEUVDban != null) {
            mDEUVDban.makeReadOnly();
        }
        if (mDEUVDbeu != null) {
            mDEUVDbeu.makeReadOnly();
        }
        if (mDEUVDbso != null) {
            mDEUVDbso.makeReadOnly();
        }
        if (mDEUVDbuv != null) {
            mDEUVDbuv.makeReadOnly();
        }
        if (mDeuvDbkv != null) {
            mDeuvDbkv.makeReadOnly();
        }
        if (mDeuvDbst != null) {
            mDeuvDbst.makeReadOnly();
        }
    }

    @Override
    public void makeSaveable() {
        // The account itself always becomes saveable; for a transmitted account other than the
        // state at DEUV begin the blocks are left untouched.
        super.makeSaveable();
        requireLoaded();
        if (!myStateAtDeuvBegin() && mTransmitted) {
            return;
        }
        partialMakeSaveable();
    }

    public void specialMakeSaveable() {
        // Cascades to the blocks even for transmitted accounts.
        requireLoaded();
        super.makeSaveable();
        partialMakeSaveable();
    }

    private void partialMakeSaveable() {
        if (mDEUVDsme != null) {
            mDEUVDsme.makeSaveable();
        }
        if (getDeuvDsfz() != null) {
            mDeuvDsfz.makeSaveable();
        }
        if (mDEUVDbme != null) {
            mDEUVDbme.makeSaveable();
        }
        if (mDEUVDbna != null) {
            mDEUVDbna.makeSaveable();
        }
        if (mDEUVDbgb != null) {
            mDEUVDbgb.makeSaveable();
        }
        if (mDEUVDban != null) {
            mDEUVDban.makeSaveable();
        }
        if (mDEUVDbeu != null) {
            mDEUVDbeu.makeSaveable();
        }
        if (mDEUVDbso != null) {
            mDEUVDbso.makeSaveable();
        }
        if (mDEUVDbuv != null) {
            mDEUVDbuv.makeSaveable();
        }
        if (mDeuvDbkv != null) {
            mDeuvDbkv.makeSaveable();
        }
        if (mDeuvDbst != null) {
            mDeuvDbst.makeSaveable();
        }
    }

    public boolean isCancelled() {
        requireLoaded();
        // Any value other than N, including X, J, K and null, counts as cancelled.
        return !StringMapper.equal(mCanceled, N);
    }

    public DEUVAccount createNew() {
        requireLoaded();
        // Fresh unsaved account with copies of every present block, each bound to the new DSME;
        // the DBST is copied with makeCopy instead of createNew.
        DEUVAccount copy = new DEUVAccount();
        copy.mEmployee = getEmployee();
        copy.mPCompany = getPCompany();
        copy.mDEUVEmployee = mDEUVEmployee;

        // The DSME is required here, and the blocks are loaded through their getters before
        // copying.
        copy.mDEUVDsme = getDEUVDsme().createNew(copy);
        if (getDEUVDbme() != null) {
            copy.mDEUVDbme = mDEUVDbme.createNew(copy.mDEUVDsme);
        }
        if (getDEUVDbna() != null) {
            copy.mDEUVDbna = mDEUVDbna.createNew(copy.mDEUVDsme);
        }
        if (getDEUVDbgb() != null) {
            copy.mDEUVDbgb = mDEUVDbgb.createNew(copy.mDEUVDsme);
        }
        if (getDEUVDban() != null) {
            copy.mDEUVDban = mDEUVDban.createNew(copy.mDEUVDsme);
        }
        if (getDEUVDbuv() != null) {
            copy.mDEUVDbuv = mDEUVDbuv.createNew(copy.mDEUVDsme);
        }
        if (getDEUVDbso() != null) {
            copy.mDEUVDbso = mDEUVDbso.createNew(copy.mDEUVDsme);
        }
        if (getDeuvDbkv() != null) {
            copy.mDeuvDbkv = mDeuvDbkv.createNew(copy.mDEUVDsme);
        }
        if (getDeuvDbst() != null) {
            copy.mDeuvDbst = mDeuvDbst.makeCopy(copy.mDEUVDsme);
        }

        // Not copied: mValidInsurance, the account type, the advice state, the DBEU and any DSFZ,
        // so the copy starts as a DSME account in AUFGEBAUT.
        copy.mEffectiveFrom = mEffectiveFrom;
        copy.mCreatedOn = mCreatedOn;
        copy.mValidFrom = mValidFrom;
        copy.mValidUntil = mValidUntil;
        copy.mReasonOfDelivery = mReasonOfDelivery;
        copy.mLongReasonOfDeliv = mLongReasonOfDeliv;
        copy.mDEUVSender = mDEUVSender;
        copy.mDEUVRecipient = mDEUVRecipient;
        copy.mInsuranceNo = mInsuranceNo;

        copy.mPersongroup = mPersongroup;
        copy.mDuesgroups = mDuesgroups;
        copy.setPayment(mPayment);

        // The copy starts as an untransmitted, uncancelled advice without serial number or errors.
        copy.mEeCertificate = false;
        copy.mTransmitted = false;
        copy.mCurrentFileNumber = 0;
        copy.mCanceled = N;
        copy.mSerialNumber = 0;
        copy.mErrorMessage = null;
        copy.mManually = false;
        return copy;
    }

    public void setDEUVEmployee(DEUVEmployee de) {
        mDEUVEmployee = de;
    }

    public void createAdvicePeriod(DEUVAccount adviced)
            throws BusinessDomainException {
        // Reads the insurance at the period end and keeps the recipient of the earlier advice.
        initInsurance(mValidUntil);
        mDEUVRecipient = adviced.mDEUVRecipient;

        mInsuranceNo = mDEUVEmployee.getInsuranceNo();

        mDuesgroups = mValidInsurance.getDuesGroups();
        // A different person group is only recorded as an error message, replacing any earlier
        // one; the new group is used anyway.
        if (adviced.getPersongroup() != mValidInsurance.getPersonGroup()) {
            setErrorMessage("PGS Anmeldung ungleich PGS Abmeldung");
        }
        mPersongroup = mValidInsurance.getPersonGroup();

        // Tabelle DSME
        DEUVDsme ds = adviced.getDEUVDsme();
        // Copies the earlier DSME and marks only the advice data as changed.
        mDEUVDsme = ds.createNew(this);
        mDEUVDsme.setMmName(N);
        mDEUVDsme.setMmGeburtsangaben(N);
        mDEUVDsme.setMmAnschrift(N);
        mDEUVDsme.setMmEuDaten(N);
        mDEUVDsme.setMmMeldedaten(J);
        mDEUVDsme.setDatumErstellung(mCreatedOn);
        mDEUVDsme.setVersicherungsnr(mInsuranceNo);
        mDEUVDsme.setPersonengruppe(mPersongroup);
        mDEUVDsme.setStaat(getNationalityKey());

        if (DateHelper.afterOrEqual(mValidUntil, DEUVAdvice.START_OF_2023)) {
            String mainEmployerNumber = DEUVAdvice.getMainEmployerNumber(getEmployee(), mEffectiveFrom, getValidDate());
            mDEUVDsme.setHauptbetriebsnummer(mainEmployerNumber);
        }

        // Tabelle DBME
        DEUVDbme db = adviced.getDEUVDbme();
        // Refuses a DBME that is not marked N, so a cancelled advice is never used as source.
        if (!N.equals(db.getStornokennzeichen())) {
            throw new IllegalStateException("Not N, never referr to a canceled advice.");
        }
        mDEUVDbme = db.createNew(mDEUVDsme);
        mDEUVDbme.setBeitragsgruppe(mDuesgroups);

        // Rechtskreis: ab 2025 leer, sonst nachziehen, falls nicht gesetzt
        if (DateHelper.afterOrEqual(mValidUntil, DEUVAdvice.START_OF_2025)) {
            mDEUVDbme.setRechtskreis(null);
        } else if (mDEUVDbme.getRechtskreis() == null) { // Meldung nachziehen
            String rechtskreis = getEECompanyPlant().getLawArea();
            if (rechtskreis != null) {
                mDEUVDbme.setRechtskreis(rechtskreis);
            } else { // Eintrag darf nicht leer bleiben
                mDEUVDbme.setRechtskreis(LAW_AREA_ERROR);
            }
        }
        mDEUVDbme.setTaetigkeitssl(getOccupationKey());
    }

    private void initInsurance(Date endOfPeriod)
            throws BusinessDomainException {
        // Uses getInsurance rather than getInsuranceOrNull for the given period end.
        mValidInsurance = mDEUVEmployee.getInsurance(mEffectiveFrom, endOfPeriod);
    }

    public boolean isCalendaryReason() {
        requireLoaded();
        // Delegates to DisruptionImpl with the numeric reason.
        return DisruptionImpl.isCalendarymonth(mReasonOfDelivery);
    }

    public void updateDbme()
            throws BusinessDomainException {
        mDEUVDbme.setBeginn(mValidFrom);
        // An open-ended period is written without Ende.
        if (VDate.isDateMax(mValidUntil)) {
            mDEUVDbme.setEnde(null);
        } else {
            mDEUVDbme.setEnde(mValidUntil);
        }
        mDEUVDbme.setEntgelt(mPayment);
        mDEUVDbme.setTaetigkeitssl(getOccupationKey());
    }

    public boolean isAffectedBy(Date validFrom) {
        requireLoaded();
        // Affected when the account starts on or after the date, or, for payment and special
        // accounts, when the day after its end is on or after the date; a payment account ending
        // on the 31st is affected by a change from the 1st of the next month.
        if (DateHelper.compare(mValidFrom, validFrom) >= 0) {
            return true;
        }
        if (isPaymentOrSpecial() && DateHelper.compare(DateHelper.tomorrow(mValidUntil), validFrom) >= 0) {
            return true;
        }
        return false;
    }

    private boolean isBeginOrModification() {
        // Open-ended accounts, with a null or maximum end, count as begin or modification.
        return mValidUntil == null || DateHelper.equal(mValidUntil, VDate.getDateMax());
    }

    public boolean isPayment() {
        requireLoaded();
        // Payment accounts have a closed period and are not reason 54, 55 or 56.
        return isPaymentOrSpecial() && !isSpecialCase();
    }

    private boolean isPaymentOrSpecial() {
        return !isBeginOrModification();
    }

    public boolean isEntry() {
        // Reasons 10 to 13 are entries.
        return getReasonOfDelivery() == 10 || getReasonOfDelivery() == 11 || getReasonOfDelivery() == 12 || getReasonOfDelivery() == 13;

    }

    public boolean isLeave() {
        requireLoaded();
        // Only reasons 30, 33, 34, 35 and 49 count as leave, not 31, 32 or 36.
        return mReasonOfDelivery == 30 || mReasonOfDelivery == 34 || mReasonOfDelivery == 35 || mReasonOfDelivery == 33 || mReasonOfDelivery == 49;
    }

    public boolean isReasonPrompt() {
        return getReasonOfDelivery() == 20;
    }

    private boolean isEgaInAbsence() {
        return getReasonOfDelivery() == 54;
    }

    private boolean isStoerfall() {
        return getReasonOfDelivery() == 55;
    }

    public boolean isReasonDbkv() {
        return getReasonOfDelivery() == 58;
    }

    public boolean isSpecialCase() {
        requireLoaded();
        // Reasons 54, 55 and 56 form the special cases.
        return isEgaInAbsence() || isStoerfall() || mReasonOfDelivery == 56;
    }

    public boolean isModification() {
        int reasonOfDelivery = getReasonOfDelivery();
        return reasonOfDelivery == 60
                || reasonOfDelivery == 61
                || reasonOfDelivery == 62
                || reasonOfDelivery == 63;
    }

    public boolean isUvReason() {
        return getReasonOfDelivery() == 91 || getReasonOfDelivery() == 92;
    }

    public void update(BigDecimal payment, String reason)
            throws BusinessDomainException {
        // The reason string must begin with two digits, e.g. "50.01" gives 50; otherwise substring
        // or parseInt throws.
        setPayment(payment);
        mReasonOfDelivery = Integer.parseInt(reason.substring(0, 2));
        mLongReasonOfDeliv = reason;

        // DSME and DBME are only rebuilt when an adviceable insurance with health fund exists, and
        // the Gleitzone is then forced to "0".
        if (initTimePeriods()) {
            mDEUVDsme = createDEUVDsme();
            mDEUVDbme = createDEUVDbme();

            mDEUVDbme.setGleitzone(ZERO);
        }
    }

    public void makeLeave(Date absenceUntil)
            throws BusinessDomainException {
        // The payment is computed first, then possibly zeroed, and updateDbme writes the result
        // into the DBME last.
        computePayment();

        // Entgeltfreistellung
        if (isPaymentExemtion(absenceUntil)) {
            setPayment(BigDecimal.valueOf(0));
        }
        updateDbme();
    }

    private boolean isPaymentExemtion(Date absenceUntil) {
        // Without an absence end there is no payment exemption.
        if (absenceUntil == null) {
            return false;
        }

        Date leaveAt = mValidUntil;
        DEUVAccount lastCreated = mDEUVEmployee.getLastCreated();
        // If the last created account has a calendar-month reason and the absence lasts at least
        // until the leave, the exemption applies at once.
        if (lastCreated != null && !DateHelper.before(absenceUntil, leaveAt) && lastCreated.isCalendaryReason()) {
            return true;
        }

        // Otherwise the leave month must be the month right after the disruption start or, without
        // a calendar disruption, after the account start; a start in March with a leave in April
        // compares the first of April with the first of March plus one month and gives true.
        Date firstOfLeave = DateHelper.getFirstDayOfMonth(leaveAt);
        if (mDEUVEmployee.isCalendaryReason()) {
            Date disruption = mDEUVEmployee.getDisruption().getValidAfter();
            disruption = DateHelper.getFirstDayOfMonth(disruption);
            disruption = new VDate(disruption).addMonths(1).getDate();
            return DateHelper.equal(firstOfLeave, disruption);
        } else {
            Date disruption = mValidFrom;
            disruption = DateHelper.getFirstDayOfMonth(disruption);
            disruption = new VDate(disruption).addMonths(1).getDate();
            return DateHelper.equal(firstOfLeave, disruption);
        }
    }

    public void clearDbanAssociation() {
        // The block becomes read-only before the reference is dropped, so this account's later
        // cascades no longer reach it.
        if (mDEUVDban != null) {
            mDEUVDban.makeReadOnly();
        }
        mDEUVDban = null;
    }

    public void clearDbnaAssociation() {
        if (mDEUVDbna != null) {
            mDEUVDbna.makeReadOnly();
        }
        mDEUVDbna = null;
    }

    public void clearDbstAssociation() {
        if (mDeuvDbst != null) {
            mDeuvDbst.makeReadOnly();
        }
        mDeuvDbst = null;
    }

    public void clearDbmeAssociation() {
        if (mDEUVDbme != null) {
            mDEUVDbme.makeReadOnly();
        }
        mDEUVDbme = null;
    }

    public void clearDbuvAssociation() {
        if (mDEUVDbuv != null) {
            mDEUVDbuv.makeReadOnly();
        }
        mDEUVDbuv = null;
    }

    // current = aktuelle DEUV-Meldungen f\u00FCr den Zeitraum
    public void update(DEUVAccount current) {
        // Reason 54 accounts change nothing, and calendar-month disruptions are handed to the
        // employee instead of being merged.
        if (isEgaInAbsence()) {
            return;
        }

        if (isDisruptionCalendary()) {
            mDEUVEmployee.setDisruption(this);
            return;
        }

        // gemeinsamer Kram
        current.mDEUVRecipient = mDEUVRecipient;
        current.mInsuranceNo = mInsuranceNo;
        current.mPersongroup = mPersongroup;
        current.mDuesgroups = mDuesgroups;
        current.mReasonOfDelivery = mReasonOfDelivery;
        current.mLongReasonOfDeliv = mLongReasonOfDeliv;

        // DSME sowieso
        current.mDEUVDsme = mDEUVDsme;

        // Zahlungsperiode
        if (mDEUVDbme != null) {
            // For open-ended accounts current takes this start; for closed payment periods current
            // starts the day after this end.
            current.mDEUVDbme = mDEUVDbme;
            if (isBeginOrModification())
            {
                 current.mValidFrom = mValidFrom;
            } else {
                current.mDEUVDbme = mDEUVDbme;

                current.setValidAfter(mValidUntil);
            }
        }
        // Blocks that are null here leave current's blocks unchanged.
        if (mDEUVDbna != null) {
            current.mDEUVDbna = mDEUVDbna;
        }
        if (mDEUVDbgb != null) {
            current.mDEUVDbgb = mDEUVDbgb;
        }
        if (mDEUVDban != null) {
            current.mDEUVDban = mDEUVDban;
        }
        if (mDEUVDbeu != null) {
            current.mDEUVDbeu = mDEUVDbeu;
        }
    }

    public boolean isDisruptionCalendary() {
        // Unlike isCalendaryReason this does not call requireLoaded.
        return DisruptionImpl.isCalendarymonth(mReasonOfDelivery);
    }

    public void setValidAfter(Date until) {
        // An end on the 30th sets the start to the 31st.
        mValidFrom = DateHelper.tomorrow(until);
    }

    public Date getValidAfter() {
        requireLoaded();
        // Open-ended accounts report their own start; closed ones report the day after their end.
        if (isBeginOrModification()) {
            return mValidFrom;
        }
        return DateHelper.tomorrow(mValidUntil);
    }

    public DEUVAccount makeCancellation(boolean hasErrors, DEUVAdvice deuvAdvice) throws BusinessDomainException {
        // With errors the original becomes read-only; otherwise it becomes saveable, in both cases
        // before X is set.
        if (hasErrors) {
            makeReadOnly();
        } else {
            makeSaveable();
        }
        mCanceled = X;

        // creates a copy of canceld account
        DEUVAccount storno = createNew();
        storno.mTransmitted = myStateAtDeuvBegin();
        storno.mCanceled = J;

        if (storno.mDEUVDbso != null) {
            storno.mDEUVDbso.setStornokennzeichen(J);
        }

        if (storno.mDEUVDbme != null) {
            storno.mDEUVDbme.setStornokennzeichen(J);
        }
        
        if (storno.mDeuvDbkv != null) {
            storno.mDeuvDbkv.setKennzst(J);
        }
        
        // The copy's DSME gets a new version and the current product ids, loses its DBUV, gets its
        // recipient set by the advice and points to the original record id.
        storno.mDEUVDsme.makeCancellation();
        storno.mDEUVDsme.updateVersionNr();
        storno.mDEUVDsme.setProdId(DeuvBasics.getProdId());
        storno.mDEUVDsme.setModId(DeuvBasics.getModId());
        storno.mDEUVDsme.clearDbuvAssociation();
        deuvAdvice.updateDeuvRecipient(storno);
        storno.mDEUVDsme.setDatensatzIdUrsprung(mDEUVDsme.getDatensatzId());

        // From 2025 the copy's law area and Kennzrk are cleared.
        if (storno.mDEUVDbme != null && DateHelper.afterOrEqual(mValidFrom, DEUVAdvice.START_OF_2025)) {
            storno.mDEUVDbme.setRechtskreis(null);
        }
        if (storno.mDeuvDbkv != null && DateHelper.afterOrEqual(mValidFrom, DEUVAdvice.START_OF_2025)) {
            storno.mDeuvDbkv.setKennzrk(null);
        }
        // manuelle Fehlermeldung an den Storno weitergeben
        if (getManually() && !StringMapper.isNullString(getErrorMessage())) {
            storno.setManually(true);
            storno.setErrorMessage(getErrorMessage());
            storno.setErrorKey();
        }
        return storno;
    }

    public boolean isInvalid() {
        // Reason 0 or a missing DSME make the account invalid.
        return mReasonOfDelivery == 0 || mDEUVDsme == null;
    }

    public boolean makeErrors(boolean hasErrors) {
        // Needs a bound employee to reach the advice.
        return makeErrors(hasErrors, mDEUVEmployee.getDEUVAdvice());
    }

    public boolean makeErrors(boolean hasErrors, DEUVAdvice deuvAdvice) {
        List<String> errorMessages = new ArrayList<String>();
        // BV recipients skip the Krips core check; otherwise messages are only collected when the
        // return code is 2 or higher and isErrorValid accepts them.
        if (!isRecipientDasBv()) {
            Kernpruefung kernpruefung = new Krips();
            String accountString = DeuvComponents.getContentDeuvAccount(this);
            String vosz = getContentVoszForCheck();
            Rueckgabe rueckgabe = kernpruefung.pruefe(accountString, vosz);
            if (rueckgabe.getReturnCode() >= 2) {
                for (String error : rueckgabe.getRueckgabeMeldungen()) {
                    if (isErrorValid(error)) {
                        errorMessages.add(error);
                    }
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        // An existing message and the core check messages come first; everything collected up to
        // the person-group check makes the error unrecoverable.
        builder.append(DeuvHelper.getErrorMessage(mErrorMessage, errorMessages, false));

        boolean isUnrecoverableError;

        // 1. Pr\u00FCfe SVNR-Historie nur bei Anmeldungen 
        if (getReasonOfDelivery() == 10 && mEmployee != null) {
            // Abfrage wurde nicht durchgef\u00FChrt
            if (!DsvvHelper.isValidForTransfer(mEmployee, getInsuranceNo())) {
                // SNVR wurde bereits \u00FCbertragen
                if (!StringMapper.isNullString(getInsuranceNo()) && isInsuranceNoUsedBefore(getInsuranceNo())) {
                    // erlaube Weiterarbeiten
                } else {
                    builder.append("Anmeldungen sind nur nach erfolgter \"Abfrage Versicherungsnummer\" m\u00F6glich!");
                }
            }
        }

        // 1b. Pr\u00FCfe ung\u00FCltige SVNR aus der schwarzen Liste 
        if (deuvAdvice != null && deuvAdvice.getInsuranceNoBlackList().contains(getInsuranceNo())) {
            builder.append("Ung\u00FCltige SV-Nummer. ");
        }

        // 1c. Mitarbeiter-Pr\u00FCflauf muss erfolgreich sein 
        if (mEmployee != null && !mEmployee.getMasterdatachecked()) {
            builder.append("Der Mitarbeiter-Pr\u00FCflauf wurde nicht erfolgreich durchgef\u00FChrt. ");
        }
        if (mReasonOfDelivery != 92 && !isCancellation() && DateHelper.before(mValidFrom, Insurance.START_OF_DISABILTTY_CERTICATE) && (mPersongroup == 107 || mPersongroup == 111 || mPersongroup == 127)) {
            builder.append("Meldungen f\u00FCr die PGS 107, 111, 127 k\u00F6nnen erst ab dem 01.01.2015 erstellt werden. ");
        }
        // Messages added after this point do not make the error unrecoverable; the manual-advice
        // cases even reset it to false.
        isUnrecoverableError = builder.length() != 0;

        if (mValidInsurance != null && mValidInsurance.isIncreasedDuesMinersPISheme() && mValidInsurance.getPersonGroup() != 109) {
            builder.append("Bei erh\u00F6htem Beitrag zur knappschaftlichen RV, werden keine DE\u00DCV-Meldungen erstellt. ");
            setManually(true);
        }

        if (isSystemChangeEga()) {
            builder.insert(0, "M\u00E4rzklausel nach Systemwechsel: Die Meldung betrifft einen Zeitraum vor Berechnungsbeginn und muss daher manuell f\u00FCr den letzten Besch\u00E4ftigungsmonat vor Systemwechsel gemeldet werden!");
            setManually(true);
            isUnrecoverableError = false;
        }

        if (isEgaInBZ()) {
            builder.insert(0, "Ega w\u00E4hrend Fehlzeit BZ, keine Besch\u00E4ftigung seit Berechnungsbeginn: EGA muss daher manuell f\u00FCr den letzten Besch\u00E4ftigungsmonat vor Systemwechsel gemeldet werden!");
            setManually(true);
            isUnrecoverableError = false;
        }

        // The state at DEUV begin never stores a message; otherwise the text gets a prefix and is
        // cut to at most 250 characters before " ***" is added, so a 300-character text becomes
        // 246 characters plus " ..." plus " ***", 254 in all.
        if (builder.length() != 0 && !myStateAtDeuvBegin()) {
            if (mEmployee != null) {
                builder.insert(0, "*** Achtung: Keine Meldung f\u00FCr Pers.-Nr. " + mEmployee.getPersonnelnumber() + " Abgabegrund " + mLongReasonOfDeliv + " ");
            } else {
                builder.insert(0, "*** ");
            }
            if (builder.length() > 250) {
                builder.setLength(246);
                builder.append(" ...");
            }
            builder.append(" ***");
            mErrorMessage = builder.toString();
        }

        // If the caller reports errors but no message exists, the dependency message is stored.
        if (hasErrors && StringMapper.isNullString(mErrorMessage)) {
            setErrorDependency();
        }

        // Any stored message marks the account with K.
        if (!StringMapper.isNullString(mErrorMessage)) {
            setErrorKey();
        }

        return isUnrecoverableError;
    }

    public String getContentVoszForCheck() {
        // Builds a fixed-width VOSZ header for the core check from 4, 5, 15, 15, 8, 6 and 50
        // character fields, followed by "01".
        StringBuilder b = new StringBuilder();

        DeuvTransfer.append(b, "VOSZ", 4);
        DeuvTransfer.append(b, getVerfahrenskennz(), 5);
        DeuvTransfer.append(b, getDEUVSender().getActiveDEUVSenderTP().getStdCompanyNumber(), 15);
        DeuvTransfer.append(b, getDEUVRecipient().getActiveDEUVRecipientTP().getStdCompanyNumber(), 15);
        DeuvTransfer.append(b, DeuvBasics.formatDEUVTimestamp(getCreatedOnDate()), 8);
        DeuvTransfer.append(b, getDEUVRecipient().getActiveDEUVRecipientTP().getFileNumberOfDEUV(), 6);
        DeuvTransfer.append(b, getDEUVSender().getActiveDEUVSenderTP().getName(), 50);
        DeuvTransfer.append(b, "01", 2, 105);

        return b.toString();
    }

    private String getVerfahrenskennz() {
        // Pension insurance recipients get AGTRV, every other recipient AGDEU.
        if (getDEUVRecipient().getTypeOfHealthFund() == TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG) {
            return "AGTRV";
        }
        return "AGDEU";
    }

    private boolean isErrorValid(String error) {
        boolean valid = true;
        // With a test sender DBME133 is ignored, and DSME628 is ignored for person group 109;
        // DSME644 is ignored for every sender.
        if (mDEUVSender.isTestSender()) {
            if (error.contains("DBME133")) {
                valid = false;
            }
            if (error.contains("DSME628") && getPersongroup() == 109) {
                valid = false;
            }
        } 
        if (error.contains("DSME644")) {
            valid = false;
        }
        return valid;
    }
    
    private boolean isInsuranceNoUsedBefore(String insuranceNo) {
        // Counts advices with this insurance number that are ERFOLGREICH, or UEBERMITTELT with a
        // creation stamp sorting below "2020" as a string.
        Criterion adviceStateFilter = Restrictions.conjunction(
                Restrictions.eq(DEUVAccountPersistencyManager.ADVICESTATE, AdviceStateEnum.toDBString(AdviceStateEnum.UEBERMITTELT)),
                Restrictions.lt(DEUVAccountPersistencyManager.CREATEDON, "2020"));
        adviceStateFilter = Restrictions.disjunction(
                Restrictions.eq(DEUVAccountPersistencyManager.ADVICESTATE, AdviceStateEnum.toDBString(AdviceStateEnum.ERFOLGREICH)),
                adviceStateFilter);
        return DEUVAccountPersistencyManager.getRowCount(Restrictions.conjunction(
                Restrictions.eq(DEUVAccountPersistencyManager.INSURANCENO, insuranceNo),
                adviceStateFilter)) > 0L;
    }

    public void setErrorDependency() {
        // Replaces any existing message rather than appending.
        mErrorMessage = "Abh\u00E4ngigkeit zu fehlerhafter DE\u00DCV-Meldung dieses Mitarbeiters. ";
        setErrorKey();
    }

    private void setErrorKey() {
        mCanceled = K;
    }

    public void addError(String errorMessage) {
        // Starts a new message or appends after trimming, so "A " plus "B" gives "A, B".
        if (StringMapper.isNullString(getErrorMessage())) {
            mErrorMessage = errorMessage;
        } else {
            mErrorMessage = mErrorMessage.trim() + ", " + errorMessage;
        }
    }

    public boolean compareToOldState(DEUVAccount other) {
        // No previous account counts as changed; otherwise only the DSME and the DBME state are
        // compared.
        return other == null
                || mDEUVDsme.compareToOld(other.mDEUVDsme) || mDEUVDbme.compareToOldState(other.mDEUVDbme);
    }

    public boolean isAbsenceHidden() {
        // Calendar-month accounts that are read-only count as hidden absences.
        return isReadOnly() && isCalendaryReason();
    }

    public boolean checkSplitting() {
        return checkSplitting(mPersongroup, mDuesgroups);
    }
    
    public static boolean checkSplitting(int persongroup, String duesgroups) {
        // Person groups 101 and 106 with dues groups starting with 6 but not ending in 000 need
        // splitting: "6111" gives true, "6000" false.
        return (persongroup == 101 || persongroup == 106) && duesgroups.startsWith("6") && !duesgroups.endsWith("000");
    }

    public void updateSplitting()
            throws BusinessDomainException {
        // Dues groups become "6000" in the header and DBME, and the DSME health-fund number and
        // recipient switch to the advice's minijob targets.
        mSplitting = true;
        mDuesgroups = "6000";
        if (mDEUVDbme != null) {
            mDEUVDbme.setBeitragsgruppe(mDuesgroups);
        }
        mDEUVDsme.setBbnrKrankenkasse(mDEUVEmployee.getDEUVAdvice().getMinijobStdCompanyNo());
        mDEUVRecipient = mDEUVEmployee.getDEUVAdvice().getBuknRecipient();

        // Anmeldungen werden zur Anmeldung mit Abgabegrund 10
        if (mLongReasonOfDeliv.startsWith("1")) {
            mReasonOfDelivery = 10;
            mLongReasonOfDeliv = _10;
            updateReasonOfDelivery();
        }
    }
    
    public void stripSplitting() {
        mSplitting = true;
        // Only the first dues-group character is set to 0, e.g. "6111" becomes "0111".
        char[] chars = mDuesgroups.toCharArray();
        chars[0] = '0';
        mDuesgroups = new String(chars);
        if (mDEUVDbme != null) {
            mDEUVDbme.setBeitragsgruppe(mDuesgroups);
        }
    }

    public boolean isBeginNotAbsence() {
        requireLoaded();
        // True for open-ended accounts that are neither modifications nor the begin-after-absence
        // sub-codes.
        return !isModification() && !isBeginAfterAbsence() && isBeginOrModification();
    }

    private boolean isBeginAfterAbsence() {
        // Only the long reasons 13.04, 13.08, 13.11, 13.13 and 13.14 count.
        return _13_04.equals(mLongReasonOfDeliv) || _13_08.equals(mLongReasonOfDeliv) 
                || _13_11.equals(mLongReasonOfDeliv) || _13_13.equals(mLongReasonOfDeliv) 
                || _13_14.equals(mLongReasonOfDeliv);
    }

    public boolean isBeginAfterAbsence(Date validFrom) {
        requireLoaded();
        // Also requires the account to start exactly on the given date.
        if (!DateHelper.equal(mValidFrom, validFrom)) {
            return false;
        }
        return isBeginAfterAbsence();
    }

    public boolean makePersonalData(DEUVAccount adviced) {
        // Cancelled accounts, and accounts that already have both blocks and are not the DEUV
        // begin state, are left alone and report true.
        if (isCancelled() || (mDEUVDbna != null && mDEUVDban != null && !myStateAtDeuvBegin())) {
            return true;
        }

        boolean changed = false;
        // Missing blocks are built and kept only if they differ from the earlier advice; otherwise
        // the matching Mm flag is set to N and the new block becomes read-only.
        if (mDEUVDbna == null) {
            DEUVDbna dbna = createDEUVDbna();
            if (dbna.compareToOld(adviced.mDEUVDbna)) {
                mDEUVDbna = dbna;
                changed = true;
            } else {
                mDEUVDsme.setMmName(N);
                dbna.makeReadOnly();
            }
        }
        if (mDEUVDban == null) {
            DEUVDban dban = createDEUVDban();
            if (dban.compareToOld(adviced.mDEUVDban)) {
                mDEUVDban = dban;
                changed = true;
            } else {
                mDEUVDsme.setMmAnschrift(N);
                dban.makeReadOnly();
            }
        }
        // Newly kept blocks trigger a fresh error check unless the account is already marked K.
        if (changed && !hasError()) {
            makeErrors(false);
        }

        return !mSplitting;
    }
     
    public void updateResume(DEUVAccount current) {
        // Untransmitted modifications do not replace the current advice data.
        if (isModification() && !mTransmitted) {
            return;
        }
        
        current.mDEUVDsme = mDEUVDsme;
        if (mDEUVDbna != null) {
            current.mDEUVDbna = mDEUVDbna;
        }
        if (mDEUVDban != null) {
            current.mDEUVDban = mDEUVDban;
        }
    }

    public boolean isInvalidOrInsignificant() {
        requireLoaded();
        // Invalid accounts and person group 110 accounts are both treated as insignificant.
        return isInvalid() || isPGS110();
    }

    public boolean isPGS110() {
        requireLoaded();
        return mPersongroup == 110;
    }

    public boolean isInsignificantForAnnual() {
        // Person group 110 accounts count as insignificant for annual advices only when they start
        // before 2009 or from 2017 on.
        return isPGS110() && mValidFrom != null
                &&
                (DateHelper.before(mValidFrom, DEUVAdvice.START_OF_2009)
                || DateHelper.afterOrEqual(mValidFrom, DEUVAdvice.START_OF_2017));
    }

    public DEUVAccount makeDeuvBegin()
            throws BusinessDomainException {
        // Decides the long reason for the first advice: group 110 becomes 13.99 and transmitted,
        // and without carried-forward data the reason is 13.07.
        EECarriedForwardSystemSI cfi = EECarriedForwardSystemSI.getEECarriedForwardSystemSI(mEmployee);

        if (mPersongroup == 110) {
            mLongReasonOfDeliv = _13_99;
            mTransmitted = true;
            return this;
        }

        if (cfi == null) {
            mLongReasonOfDeliv = _13_07;
            return this;
        }

        String cfDuesgroups = cfi.getDuesGroups();
        HealthFund cfh = cfi.getHealthFund();
        // With carried-forward dues other than "0000" or group 190, and a carried-forward health
        // fund, a fund that matches neither directly nor through fusion gives "11", different dues
        // give "12", and otherwise 13.07 applies.
        if (!"0000".equals(cfDuesgroups) || cfi.getPersonGroup() == 190) {
            if (cfh != null) {
                HealthFundTP cftp = mDEUVEmployee.getHealthFundTP(cfh, mEffectiveFrom, mValidFrom);
                String id = getBbnrKrankenkasse();
                if (!cftp.getStandardCompanyNumber().equals(id) && !getBbnrKrankenkasse(cfh, mValidFrom).equals(id)) {
                    mLongReasonOfDeliv = _11;
                    return this;
                }
                if (!mDuesgroups.equals(cfDuesgroups)) {
                    mLongReasonOfDeliv = _12;
                    return this;
                }

                mLongReasonOfDeliv = _13_07; // Begin
                return this;
            }
        }

        // All remaining cases take the reason from the person group; mReasonOfDelivery is not
        // updated in any branch.
        mLongReasonOfDeliv = EntryImpl.reasonBy(mPersongroup);
        return this;
    }

    public int fixReasonAtFusion(int reasonsIndex)
            throws BusinessDomainException {
        // Only index 16 is examined; it becomes -1 when the health fund before and after the
        // period end is the same or its successor.
        if (reasonsIndex != 16) {
            return reasonsIndex;
        }

        HealthFundTP previous = getHealthFundTP(mValidUntil);
        HealthFundTP current = getHealthFundTP(DateHelper.tomorrow(mValidUntil));
        if (previous != null && current != null) {
            if (StringMapper.equal(previous.getStandardCompanyNumberSuccessor(), current.getStandardCompanyNumber())) {
                return -1;
            } else if (StringMapper.equal(previous.getStandardCompanyNumber(), current.getStandardCompanyNumber())) {
                return -1;
            }
        }
        return reasonsIndex;
    }

    private HealthFundTP getHealthFundTP(Date validFrom) {
        // Lookup failures are turned into null, so fixReasonAtFusion keeps the index.
        try {
            Insurance in = mDEUVEmployee.getInsurance(mEffectiveFrom, validFrom);
            HealthFund hf = in.getHealthFund();
            return mDEUVEmployee.getHealthFundTP(hf, mEffectiveFrom, DateHelper.tomorrow(validFrom));
        } catch (BusinessDomainException e) {
            return null;
        }
    }

    public boolean hasError() {
        requireLoaded();
        // Only K means an error; J and X do not.
        return K.equals(mCanceled);
    }

    public boolean isSeparateRequired()
            throws BusinessDomainException {
        // True when the start equals the insurance's pension balance trigger date, or when the
        // start plus three months equals the start of pension payment.
        if (DateHelper.before(getValidFrom(), START_OF_REASON57)) {
            return false;
        }

        Insurance insurance = mEmployee.getInsurance(VDate.getDateMax(), getValidFrom());
        if (DateHelper.equal(getValidFrom(), insurance.getPensionBalanceTriggerDate())) {
            return true;
        }
        Date startOfPensionPayment = new VDate(getValidFrom()).addMonths(3).getDate();
        insurance = mEmployee.getInsurance(VDate.getDateMax(), startOfPensionPayment);
        if (DateHelper.equal(startOfPensionPayment, insurance.getStartOfPensionPayment())) {
            return true;
        }
        return false;
    }

    public boolean isPersongroupATZ() {
        requireLoaded();
        return mPersongroup == 103;
    }

    public boolean isPromptRequired()
            throws BusinessDomainException {
        requireLoaded();
        // A prompt is only considered for reason 10 accounts starting in 2009 or later, and then
        // the employee decides.
        if (mReasonOfDelivery != 10) {
            return false;
        }
        if (DateHelper.before(mValidFrom, DEUVAdvice.START_OF_2009)) {
            return false;
        }
        return mDEUVEmployee.isPromptRequired(getValidDate());
    }

    /**
     * Erstellt die Sofortmeldung.
     */
    public DEUVAccount createPrompt() {
        // Builds a prompt as a copy; build failures are stored as an error on the copy, which is
        // returned anyway.
        DEUVAccount account = createNew();
        try {
            account.updatePrompt();
        } catch (BusinessDomainException exception) {
            appendErrorMessage(account, "Sofortmeldung", exception);
        }
        return account;
    }

    private void appendErrorMessage(DEUVAccount result, String action, BusinessDomainException exception) {
        // Prints the exception and appends e.g. "Fehler bei Aufbau Sofortmeldung: <message>. " to
        // the target account.
        ExceptionMapper.printException(exception);
        result.appendErrorMessage("Fehler bei Aufbau " + action + ": " + exception.getMessage() + ". ");
    }

    private void updatePrompt()
            throws BusinessDomainException {
        // Turns the copy into reason 20; updateReasonOfDelivery uses the employee that createNew
        // copied over.
        mCanceled = N;

        mReasonOfDelivery = 20;
        mLongReasonOfDeliv = _20;
        updateReasonOfDelivery();

        // The DBAN is dropped only when an insurance number is known; the DBME is detached from
        // the DSME and the main employer number is cleared.
        if (mDEUVDban != null && !StringMapper.isNullString(mInsuranceNo)) {
            mDEUVDsme.clearDbanAssociation();
        }
        mDEUVDbme.clearDsmeAssociation();
        mDEUVDsme.setHauptbetriebsnummer(null);

        // Adds a DBSO from the account start and sends the prompt to the employee's prompt
        // recipient, using its latest TP number.
        mDEUVDbso = createDEUVDbso();
        mDEUVRecipient = mDEUVEmployee.getPromptRecipient();
        DEUVRecipientTP tp = mDEUVRecipient.getDEUVRecipientTP(VDate.getDateMax(), VDate.getDateMax());
        mDEUVDsme.setBbnrKrankenkasse(tp.getStdCompanyNumber());
    }

    private void appendErrorMessage(String message) {
        addError(message);
    }

    public boolean isStateAtDeuvBegin() {
        requireLoaded();
        return myStateAtDeuvBegin();
    }

    public void setStateAtDeuvBegin() {
        // Marks the account as state at DEUV begin, transmitted and read-only, then refreshes the
        // personal blocks.
        mLongReasonOfDeliv = _13_99;
        mReasonOfDelivery = 13;
        mTransmitted = true;
        makeReadOnly();
        updatePersonalData();
    }

    public void updatePersonalData() {
        try {
            // Failures are only logged as a warning and the blocks keep their old data.
            PersonalCurrentData pcd = new PersonalCurrentData(mEmployee, mValidFrom, mValidFrom);
            pcd.fill(mDEUVDban);
            pcd.fill(mDEUVDbna);
        } catch (BusinessDomainException e) {
            LOGGER.warn("Can't update personal data of {}", this);
        }
    }

    public boolean isPensionBalanceDifferent(DEUVAccount other) {
        // Missing accounts or insurances count as no difference.
        if (other == null || mValidInsurance == null || other.mValidInsurance == null) {
            return false;
        }
        return mValidInsurance.isPensionBalanceDifferent(other.mValidInsurance);
    }

    public boolean isPensionPayingInstitution() {
        // When an employee is bound and pension paying is disabled for the start, the answer is
        // false.
        if (mDEUVEmployee != null && !mDEUVEmployee.isPensionPayingEnabled(mValidFrom)) {
            return false;
        }

        // True only when the recipient's TP at the valid date is a Versorgungseinrichtung; missing
        // insurance, recipient or TP give false.
        Insurance insurance = getEmployee().getInsuranceHistory().getItemOrNull(mEffectiveFrom, getValidDate());
        if (insurance != null) {
            Recipient recipient = insurance.getRecipient();
            if (recipient != null) {
                RecipientTP tp = recipient.getHistory().getItemOrNull(mEffectiveFrom, getValidDate());
                if (tp != null) {
                    return TypeOfRecipientEnum.TORE_Versorgungseinrichtung == tp.getTypeOfRecipientEnum();
                }
            }
        }
        return false;
    }

    public void updatePensionPayingInstitution()
            throws BusinessDomainException {
        Insurance insurance = getEmployee().getInsurance(mEffectiveFrom, getValidDate());
        Recipient recipient = insurance.getRecipient();
        RecipientTP tp = recipient.getRecipientTP(mEffectiveFrom, getValidDate());
        // The DSME health-fund number is replaced by the recipient's number; missing numbers only
        // add errors and the work continues.
        mDEUVDsme.setBbnrKrankenkasse(tp.getStandardCompanyNumber());

        if (StringMapper.isNullString(tp.getStandardCompanyNumber())) {
            addError("die Betriebsnummer der berufsst\u00E4ndischen Versorgungseinrichtung fehlt");
        }

        String ppMembershipNumber = insurance.getPpMembershipNumber();
        if (StringMapper.isNullString(ppMembershipNumber)) {
            addError("die Mitgliedsnummer berufsst\u00E4ndische Versorgung fehlt");
        }
        mDEUVDsme.setAzKrankenkasse(ppMembershipNumber);

        // The DBST is dropped from the DSME for these advices.
        mDEUVDsme.clearDbstAssociation();
        // Dummy-Mitgliedsnummer BV beginnt mit "?"
        if (ppMembershipNumber != null && ppMembershipNumber.startsWith("?")) {
            if (isEntry()) {
                if (mDEUVDbna == null) {
                    mDEUVDbna = createDEUVDbna();
                }
                if (mDEUVDbgb == null) {
                    mDEUVDbgb = createDEUVDbgb();
                }
            } else {
                addError("die Dummy-Mitgliedsnummer BV ist nur bei Anmeldungen zul\u00E4ssig");
            }
        }
        // A set Gleitzone is reset to "0" and EntgeltRb is cleared.
        if (mDEUVDbme != null && !StringMapper.isNullString(mDEUVDbme.getGleitzone())) {
            mDEUVDbme.setGleitzone(ZERO);
            mDEUVDbme.setEntgeltRb(null);
        }
    }

    public Date getValidDate() {
        // Open-ended accounts use their start, no earlier than the first employment; payment
        // accounts use their end.
        if (isBeginOrModification()) {
            return getValidFromOrEntry();
        }
        return getValidUntil();
    }

    public Date getValidFromOrEntry() {
        // Takes the first employment from the history and returns the later of its start and the
        // account start.
        Employment[] es = getEmployee().getEmploymentHistory(VDate.getDateMax());
        Date first = es[0].getValidFrom();
        return DateHelper.max(first, getValidFrom());
    }

    private Date getPaymentFrom() {
        requireLoaded();
        // A start on the 1st, or without a disruption beginning then, is kept; a mid-month start
        // at a disruption begin moves to the first of the next month.
        if (PDateHelper.isFirstDayOfMonth(mValidFrom) || !mDEUVEmployee.isBeginDisruption(mValidFrom)) {
            return mValidFrom;
        }
        return PDateHelper.getFirstDayNextMonth(mValidFrom);
    }

    public int compareToResume(DEUVAccount anOther) {
        // Orders by start, reason, end descending, dues groups and finally recipient kind.
        int comp = DateHelper.compare(getValidFrom(), anOther.getValidFrom());
        if (comp == 0) {
            int thisVal = getReasonOfDelivery();
            int anotherVal = anOther.getReasonOfDelivery();
            comp = thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1);
        }
        if (comp == 0) {
            // absteigend nach Ende des Zeitraums
            comp = -DateHelper.compare(PDateHelper.toDate(getValidUntil()), PDateHelper.toDate(anOther.getValidUntil()));
        }
        if (comp == 0) {
            comp = compareDuesGroups(getDuesgroups(), anOther.getDuesgroups());
        }
        if (comp == 0) {
            comp = compareTo(reorder(this), reorder(anOther));
        }
        return comp;
    }

    private int reorder(DEUVAccount account) {
        // Accounts with other recipients sort first, then those without a recipient, then BV
        // recipients.
        if (account.getDEUVRecipient() == null) {
            return 0;
        }
        if (account.isRecipientDasBv()) {
            return 1;
        }
        return -1;
    }

    private int compareDuesGroups(String dues1, String dues2) {
        // For reason 58 the dues groups do not decide the order.
        if (getReasonOfDelivery() == 58) {
            return 0;
        }
        return StringMapper.compareTo(dues1, dues2);
    }

    private int compareTo(int one, int anOther) {
        return one < anOther ? -1 : (one == anOther ? 0 : 1);
    }

    public boolean isCancellation() {
        // The first present block among DBME, DBSO and DBKV decides; without any of them the
        // account is not a cancellation.
        if (getDEUVDbme() != null) {
            return J.equals(getDEUVDbme().getStornokennzeichen());
        } else if (getDEUVDbso() != null) {
            return J.equals(getDEUVDbso().getStornokennzeichen());
        } else if (getDeuvDbkv() != null) {
            return J.equals(getDeuvDbkv().getKennzst());
        }
        return false;
    }

    public void reorgCancelled(String cancelled) {
        // Only a changed value marks the account saveable.
        if (!cancelled.equals(getCanceled())) {
            setCanceled(cancelled);
            makeSaveable();
        }
    }

    public void update(DeuvDbkv dbkv) {
        mDeuvDbkv = dbkv;
        // The payment comes from Lfdrv unless it is zero or null, in which case Lfdkv is used.
        mPayment = BigDecimalMapper.isZeroOrNull(dbkv.getLfdrv()) ? dbkv.getLfdkv() : dbkv.getLfdrv();
    }

    public void update(DEUVDsme dsme, DEUVDbme dbme) {
        mDEUVDsme = dsme;
        mDEUVDbme = dbme;
    }

    public void update(DEUVDsme dsme, DeuvDbkv dbkv) {
        mDEUVDsme = dsme;
        mDeuvDbkv = dbkv;
    }

    public void updateKennzeichen()
            throws BusinessDomainException {
        // Only reasons 10 and 40 with a DSME get the status code.
        if (mDEUVDsme != null && (getReasonOfDelivery() == 10 || getReasonOfDelivery() == 40)) {
            Insurance insurance = mEmployee.getInsurance(mEffectiveFrom, getValidDate());
            mDEUVDsme.setStatuskennzeichen(insurance.getStatusCodeDEUV());

            // The seasonal-worker flag is set from 2018 for person groups 100 to 199 whose HI dues
            // group is 1, 2 or 3.
            if (mDEUVDbme != null && DateHelper.afterOrEqual(getValidFrom(), DEUVAdvice.START_OF_2018) && mPersongroup >= 100 && mPersongroup < 200) {
                int duesGroupHi = insurance.getDuesGroupHI();
                if (duesGroupHi == 1 || duesGroupHi == 2 || duesGroupHi == 3) {
                    mDEUVDbme.setKennzSaisonarbeitnehmer(DeuvBasics.asString(insurance.getSeasonalworker()));
                }
            }
        }
    }

    public boolean isAfterStartMidijob() {
        return DateHelper.afterOrEqual(getValidDate(), DEUVAdvice.MID_OF_2019);
    }

    public boolean isRecipientDasBv() {
        // True for Versorgung recipients or when the DSME carries an Az Krankenkasse, as
        // updatePensionPayingInstitution sets; && binds tighter than ||, and a recipient must be
        // set.
        return getDEUVRecipient().getTypeOfHealthFund() == TypeOfHealthFundEnum.TOHF_VERSORGUNG
                || getDEUVDsme() != null && !StringMapper.isNullString(getDEUVDsme().getAzKrankenkasse());
    }

    // region helper methods to get values by more complexe rules form DEUVComponents

    private IEECompanyPlant getEECompanyPlant() {
        // The bean is created once and keeps the valid date of its first call.
        if (mEECompanyPlant == null) {
            mEECompanyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
            mEECompanyPlant.setEmployee(getEmployee());
            mEECompanyPlant.setEffectiveFrom(getEffectiveFrom());
            mEECompanyPlant.setValidFrom(getValidDate());
        }
        return mEECompanyPlant;
    }

    // endregion helper methods to get values by more complexe rules form DEUVComponents

    private static class DeuvAccountSortComparator
            implements Comparator<DEUVAccount> {

        @Override
        public int compare(DEUVAccount acc1, DEUVAccount acc2) {
            // Creation stamps compare as strings, then serial numbers ascending.
            int diff = StringMapper.compareTo(acc1.getCreatedOn(), acc2.getCreatedOn());
            if (diff == 0) {
                diff = acc1.getSerialNumber() < acc2.getSerialNumber() ? -1 : (acc1.getSerialNumber() == acc2.getSerialNumber() ? 0 : 1);
            }
            return diff;
        }

    }
}

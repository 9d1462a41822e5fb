/*
 * Builds the monthly U1/U2 reimbursement accounts (AagAccount) for the employees of one company
 * and reconciles them with accounts already stored. For each employee, createMessagesForEmployee
 * splits every relevant absent time into one account per month. Each account gets a DSER record
 * with a DBAU, DBBT or DBZU component plus bank, sender and DBNA parts, and amounts are rebalanced
 * among consecutive accounts that share a month and calculation type. The new accounts are merged
 * against the stored transmitted ones, which yields cancellations and new accounts that accumulate
 * in mCreateds. checkAccountsForErrors then runs the core check on them, and further public
 * methods load the company's untransmitted accounts or update advice states. Most helpers read the
 * current employee held in mEmployee, so they only work after createMessagesForEmployee has set
 * it.
 */
package com.dravodor.personnel.domain.aag;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.aag.account.AagAccount;
import com.dravodor.personnel.domain.aag.account.AagAccountPersistencyManager;
import com.dravodor.personnel.domain.aag.dbaa.AagDbaa;
import com.dravodor.personnel.domain.aag.dbau.AagDbau;
import com.dravodor.personnel.domain.aag.dbbt.AagDbbt;
import com.dravodor.personnel.domain.aag.dbbv.AagDbbv;
import com.dravodor.personnel.domain.aag.dbna.AagDbna;
import com.dravodor.personnel.domain.aag.dbzu.AagDbzu;
import com.dravodor.personnel.domain.aag.dser.AagDser;
import com.dravodor.personnel.domain.aag.mapper.AagExceptionMapper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.mapper.TypeOfRefundEnumMapper;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.mapper.TypeOfEarnedIncomEnumMapper;
import com.dravodor.personnel.domain.employee.employment.mapper.TypeOfTimeOffEnumMapper;
import com.dravodor.personnel.domain.global.bank.BankTP;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.bitmarckservice.kernpruefung.aag.KernpruefungAAGImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class AagAdvice {

    /**
     * The U1 value keys are passed to AagEmployee.calculateValue in createDbau, one group per
     * case. ERSTF_EG gives the continued gross pay, ERSTF_SV_AGA gives the employer SI shares and,
     * with field FACTOR2, the SV wage. AG_ERSTATTUNG gives the refund amount and AG_LEISTUNG_BAV
     * the pension contribution. The suffixes K, U and S select the illness, accident and
     * Schädigung branch.
     */
    private static final int U1_ERSTF_EG_K_10_31 = 371210; //Erstattung Entgelt bei Krankheit
    private static final int U1_ERSTF_EG_U_10_32 = 371220; //Erstattung Entgelt bei Unfall (mit Kennzeichen Schädigung Dritter)
    private static final int U1_ERSTF_EG_S_10_33 = 371230; //Erstattung Entgelt bei Schädigung durch Dritte
    private static final int U1_AG_LEISTUNG_BAV_K = 371215; //Beitragsanteil des Arbeitgebers zur bav bei Krankheit
    private static final int U1_AG_LEISTUNG_BAV_U = 371225; //Beitragsanteil des Arbeitgebers zur bav bei Unfall (mit Kennzeichen Schädigung Dritter)
    private static final int U1_AG_LEISTUNG_BAV_S = 371235; //Beitragsanteil des Arbeitgebers zur bav bei Schädigung Dritter
    private static final int U1_ERSTF_SV_AGA_K = 371310; //AG-Anteile zur SV bei Krankheit
    private static final int U1_ERSTF_SV_AGA_U = 371320; //AG-Anteile zur SV bei Unfall (mit Kennzeichen Schädigung Dritter)
    private static final int U1_ERSTF_SV_AGA_S = 371330; //AG-Anteile zur SV bei Schädigung Dritter
    private static final int U1_AG_ERSTATTUNG_K = 371610; //Erstattung der AG-Anteile bei Krankheit
    private static final int U1_AG_ERSTATTUNG_U = 371620; //Erstattung der AG-Anteile bei Unfall (mit Kennzeichen Schädigung Dritter)
    private static final int U1_AG_ERSTATTUNG_S = 371630; //Erstattung der AG-Anteile bei Schädigung Dritter

    private static final int U2_ERSTF_EG_G_10_41 = 372220; //Erstattung Entgelt bei Generellem Beschäftigungsverbot
    private static final int U2_ERSTF_EG_I_10_42 = 372230; //Erstattung Entgelt bei Individuellem Beschäftigungsverbot
    private static final int U2_AG_LEISTUNG_BAV_G = 372225; //Beitragsanteil des Arbeitgebers zur bav bei genereller Verbot oder arbeiten an vom Arzt bezeichneten Arbeitsplätzen
    private static final int U2_AG_LEISTUNG_BAV_I = 372235; //Beitragsanteil des Arbeitgebers zur bav bei individuell Verbot
    private static final int U2_ERSTF_SV_AGA_G = 372320; //AG-Anteile zur SV bei Generellem Beschäftigungsverbot oder arbeiten an vom Arzt bezeichneten Arbeitsplätzen
    private static final int U2_ERSTF_SV_AGA_I = 372330; //AG-Anteile zur SV bei Individuellem Beschäftigungsverbot
    private static final int U2_AG_ZUSCHUSS_MUG = 372610; //Zuschuss zum MUG
    private static final int U2_AG_ERSTATTUNG_G = 372620; //Erstattung bei generell Verbot oder arbeiten an vom Arzt bezeichneten Arbeitsplätzen
    private static final int U2_AG_ERSTATTUNG_I = 372630; //Erstattung bei individuell Verbot

    /**
     * createDbzu reads these keys only when the employment at the account end does not flag its
     * own earned income as relevant for calculation.
     */
    private static final int MUG_BRUTTO_MTL = 372310;
    private static final int MUG_NETTO_TGL = 372312;
    private static final int MUG_NETTO_MTL = 372314;

    // Werte für deuv Erstattungsart (Überweisung / Verrechnung)
    private static final int UEBERWEISUNG = 0;
    /**
     * initDbbv compares Uebver with these two values: a transfer needs bank data, and an offset
     * needs a settlement month.
     */
    private static final int VERRECHNUNG = 1;
    // Werte für deuv Voreintrag Abtretung
    private static final String N = "N";

    /**
     * hasDeuvRecipientError compares the account creation timestamp with this cut-off, inclusive.
     */
    public final static Date MID_OF_2025 = DateMapper.toDate("2025-07-01");

    /**
     * The company whose sender, recipients, refund rates and bank data every record of this run
     * uses.
     */
    private final AagCompany mAagCompany;
    /**
     * The creation timestamp, captured once in the constructor, so every account and cancellation
     * of one run carries the same date.
     */
    private final String mCreatedOnString;
    private final Date mCreatedOnDate;
    /**
     * Result across all employees processed so far; createMessagesForEmployee appends to it, and
     * getUntransmitted replaces its content.
     */
    protected final List<AagAccount> mCreateds;
    /**
     * Work list for the current employee: first the freshly built accounts, and after
     * compareToTransmitteds the cancellations and new accounts only.
     */
    protected final List<AagAccount> mCreatedsEmployee;
    /**
     * The current employee, replaced in createMessagesForEmployee and again in makeCancellation;
     * most value lookups go through it.
     */
    private AagEmployee mEmployee;
    private final DeuvRecipientMap mRecipientMap;
    /**
     * Lazily fetched bean that getEECompanyPlant reconfigures on every call.
     */
    private IEECompanyPlant mEECompanyPlant;
    private HashSet<String> mInsuranceNoBlackList;

    /**
     * Pending group of consecutive accounts with the same month and calculation type, whose
     * amounts reCalculateValues splits before clearing the list.
     */
    private final List<AagAccount> mForReCalculation;
    private boolean mPreview;
    private boolean mAffectedBySpecialAccess;

    /**
     * The bean is looked up once per instance, when the field is initialised.
     */
    private final ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper", ReportHelper.class);

    /**
     * Sets up an instance that can create accounts: all work lists start empty, and preview and
     * special-access flags start false.
     */
    public AagAdvice(AagCompany aagCompany) throws BusinessDomainException {
        mAagCompany = aagCompany;
        mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
        mCreatedOnString = DeuvBasics.formatDEUVTimestamp(mCreatedOnDate);
        mCreateds = new ArrayList<>();
        mCreatedsEmployee = new ArrayList<>();
        mRecipientMap = new DeuvRecipientMap(mAagCompany.getDeuvSender());
        mForReCalculation = new ArrayList<>();
        mPreview = false;
        mAffectedBySpecialAccess = false;
    }

    // only the company is set up; no accounts can be created with this instance
    public AagAdvice(PCompany pCompany) throws BusinessDomainException {
        mPreview = false;
        mAagCompany = new AagCompany(pCompany);
        mCreatedOnDate = null;
        mCreatedOnString = null;
        mCreateds = null;
        mCreatedsEmployee = null;
        mRecipientMap = null;
        mForReCalculation = null;
        mAffectedBySpecialAccess = false;
    }

    /**
     * Processes one employee end to end: build accounts per absent time, flush the last pending
     * rebalancing group, merge with the transmitted accounts, then append the outcome to
     * mCreateds. The order matters, because compareToTransmitteds consumes mCreatedsEmployee and
     * refills it with the merge result. Both work lists are cleared first, so nothing carries over
     * from the previous employee.
     */
    public void createMessagesForEmployee(Employee employee) throws BusinessDomainException {
        mEmployee = new AagEmployee(employee, this);
        //create a ist list for employee to compare with ist list of db
        mCreatedsEmployee.clear();
        mForReCalculation.clear();
        for (AagAbsentTime absentTime : mEmployee.getRelevantAbsentTimes()) {
            createAccount(absentTime);
        }
        //if the end of ForReCalculation list contains last aag account to recalculate values
        reCalculateValues();
        compareToTransmitteds();
        mCreateds.addAll(mCreatedsEmployee);
    }

    /**
     * Cuts the absent time into month slices between a start and an end. The start is the later of
     * the absence start and getAagStartDate. The end is the earliest of the absence end, the
     * journalized-until date and the next withdrawal date. Example: an absence from 15 March to 10
     * May, journalized until 30 April, gives accounts for 15–31 March and 1–30 April.
     */
    private void createAccount(AagAbsentTime absentTime) throws BusinessDomainException {
        // split the absent time into one account per month
        Date start = DateHelper.max(absentTime.getFrom(), getAagStartDate());
        Date end = DateHelper.min(absentTime.getUntil(), mEmployee.getJournalizedUntil());
        // The search for a withdrawal starts at the original absence start, not at the clipped
        // start, and is bounded by the journalized-until date.
        Date withdrawal = mEmployee.getEmployee().getNextDateOfWithdrawal(absentTime.getFrom(), mEmployee.getJournalizedUntil());
        if (withdrawal != null) {
            end = DateHelper.min(end, withdrawal);
        }
        while (DateHelper.beforeOrEqual(start, end)) {
            Date tmpend = DateHelper.min(DateHelper.getLastDayOfMonth(start), end);
            // Validity is checked per slice against the slice end, so single months can drop out
            // when U1/U2 duty or assessability changes.
            if (isAbsentTimeValid(absentTime, tmpend)) {
                AagAccount account = createAagAccount(absentTime, start, tmpend);
                // Accounts with a zero MuG subsidy, or partial prohibitions in a month without
                // workdays, are still built, and so still join the rebalancing group in
                // createAagAccount. They are made read-only and are not added to the employee's
                // list.
                if (isWithoutZuschussMug(account) || isPartialWithoutWorkdays(absentTime, account)) {
                    account.makeReadOnly();
                } else {
                    mCreatedsEmployee.add(account);
                }
            }
            // The next slice starts the day after the slice end. When the slice end is the overall
            // end, this moves past it and the loop stops.
            start = DateHelper.tomorrow(tmpend);
        }
    }

    /**
     * Builds one monthly account. The absent-time type picks the component: 1 gives DBAU, 2 gives
     * DBBT and 3 gives DBZU; any other value adds none. The same type becomes the reason of
     * delivery and the Abgabegrund, which initDbbv reads to choose the transfer purpose text, so
     * it must be set before initDbbv. correctSameCalculationTypeInMonth runs last because
     * getCalculationType reads the filled component.
     */
    private AagAccount createAagAccount(AagAbsentTime absentTime, Date start, Date end) throws BusinessDomainException {
        AagAccount account = initAagAccount(start);
        account.setValidFrom(start);
        account.setValidUntil(end);
        AagDser dser = initDser(account);
        switch (absentTime.getTypeOfAbsentTime()) {
            case 1:
                createDbau(dser, absentTime);
                break;
            case 2:
                createDbbt(dser, absentTime);
                break;
            case 3:
                createDbzu(dser, absentTime);
                break;
        }
        account.setReasonOfDelivery(absentTime.getTypeOfAbsentTime());
        dser.setAbgabeGrund(absentTime.getTypeOfAbsentTime());
        initDbbv(dser);
        initDbaa(dser);
        initDbna(dser);
        correctSameCalculationTypeInMonth(account);
        return account;
    }

    /**
     * Type 1 (U1) is valid only if the company is assessable and the employee has U1 duty at the
     * slice end. A Schädigung case is rejected as well when its abandonment is "N". Every other
     * type is valid exactly when the employee has U2 duty at the slice end.
     */
    private boolean isAbsentTimeValid(AagAbsentTime absentTime, Date tmpend) throws BusinessDomainException {
        if (absentTime.getTypeOfAbsentTime() == 1) {
            if (mAagCompany.isAssessable(tmpend) && mEmployee.hasU1Duty(tmpend)) {
                if (absentTime.getType() == AagAbsentTime.AagType.AAG_EF_SCHAEDIGUNG) {
                    if (N.equals(absentTime.getAbandonment())) {
                        //without Abtretung -> no erstattung
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return mEmployee.hasU2Duty(tmpend);
        }
        return true;
    }

    /**
     * True only for DBZU accounts whose MuG subsidy is zero; accounts without DBZU give false.
     */
    private boolean isWithoutZuschussMug(AagAccount account) {
        AagDbzu aagDbzu = account.getAagDser().getAagDbzu();
        return aagDbzu != null && BigDecimalMapper.isZero(aagDbzu.getZuschussMug());
    }

    /**
     * For partial absences with a DBBT where the continued gross pay or the refund amount is zero,
     * the result is whether the employee's workdays over the account period are zero. Any other
     * case gives false.
     */
    private boolean isPartialWithoutWorkdays(AagAbsentTime absentTime, AagAccount account) throws BusinessDomainException {
        boolean result = false;
        if (absentTime.isPartialAbsentTime()) {
            AagDbbt aagDbbt = account.getAagDser().getAagDbbt();
            if (aagDbbt != null && (BigDecimalMapper.isZero(aagDbbt.getFortBruttoAE())
                    || BigDecimalMapper.isZero(aagDbbt.getErstattungsBetrag()))) {
                result = BigDecimalMapper.isZero(mEmployee.getWorkDays(account.getValidFrom(), account.getValidUntil()));
            }
        }
        return result;
    }

    /**
     * Compares the new account with the first pending account, at index 0 despite the variable
     * name. A different month or a different calculation type flushes the pending group first, so
     * a group only ever holds accounts of one month and one type. Example: two illness slices in
     * March stay together, while an April slice flushes them.
     */
    private void correctSameCalculationTypeInMonth(AagAccount account) {
        if (!mForReCalculation.isEmpty()) {
            AagAccount last = mForReCalculation.get(0);
            //if account first index of List and last index of list same month
            if (!PDateHelper.inSameMonth(last.getValidFrom(), account.getValidFrom())
                    || getCalculationType(last) != getCalculationType(account)) {
                reCalculateValues();
            }
        }
        mForReCalculation.add(account);
    }

    /**
     * Splits the amounts of the group's first account across all accounts in the group. Each
     * account but the last is scaled by its share of the group's absence, rounded to two decimals,
     * and subtracted from the first account's totals. The last account takes the remainder, so the
     * parts add up exactly. Groups of zero or one account are untouched, DBZU groups are not
     * split, and the list is cleared in every case.
     */
    private void reCalculateValues() {
        if (mForReCalculation.size() > 1) {
            AagAccount first = mForReCalculation.get(0);
            if (first.getAagDser().hasMDbau()) {
                AagDbau aagDbauFirst = first.getAagDser().getAagDbau();
                BigDecimal fortAgAnteileRest = aagDbauFirst.getFortAgAnteile();
                BigDecimal svEntgeltRest = aagDbauFirst.getSvae();
                BigDecimal fortBruttoAERest = aagDbauFirst.getFortBruttoAE();
                BigDecimal erstattungsBetragRest = aagDbauFirst.getErstattungsBetrag();
                BigDecimal agLeistungBavRest = aagDbauFirst.getEzb();
                BigDecimal absenttime = BigDecimal.ZERO;
                for (AagAccount account : mForReCalculation) {
                    // For DBAU the share is based on the summed Ausfallzeit; if that sum is zero,
                    // BigDecimal.divide throws ArithmeticException.
                    absenttime = absenttime.add(account.getAagDser().getAagDbau().getAusfallzeit());
                }
                for (int i = 0; i < mForReCalculation.size() - 1; i++) {
                    AagDbau aagDbau = mForReCalculation.get(i).getAagDser().getAagDbau();
                    // Example: Ausfallzeit 3 and 7 with a first FortBruttoAE of 1000.00 gives the
                    // factor 0.300000 and 300.00 for the first account, and the last account
                    // receives 1000.00 − 300.00 = 700.00.
                    BigDecimal factor = aagDbau.getAusfallzeit().divide(absenttime, 6, RoundingMode.HALF_UP);
                    aagDbau.setFortAgAnteile(aagDbau.getFortAgAnteile().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbau.setSvae(aagDbau.getSvae().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbau.setFortBruttoAE(aagDbau.getFortBruttoAE().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbau.setErstattungsBetrag(aagDbau.getErstattungsBetrag().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbau.setEzb(aagDbau.getEzb().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    fortAgAnteileRest = fortAgAnteileRest.subtract(aagDbau.getFortAgAnteile());
                    svEntgeltRest = svEntgeltRest.subtract(aagDbau.getSvae());
                    fortBruttoAERest = fortBruttoAERest.subtract(aagDbau.getFortBruttoAE());
                    erstattungsBetragRest = erstattungsBetragRest.subtract(aagDbau.getErstattungsBetrag());
                    agLeistungBavRest = agLeistungBavRest.subtract(aagDbau.getEzb());
                }
                // The last account's own values are overwritten by the remainders rather than
                // scaled, which absorbs all rounding differences.
                AagDbau aagDbauLast = mForReCalculation.get(mForReCalculation.size() - 1).getAagDser().getAagDbau();
                aagDbauLast.setFortAgAnteile(fortAgAnteileRest);
                aagDbauLast.setSvae(svEntgeltRest);
                aagDbauLast.setFortBruttoAE(fortBruttoAERest);
                aagDbauLast.setErstattungsBetrag(erstattungsBetragRest);
                aagDbauLast.setEzb(agLeistungBavRest);
            } else {
                if (first.getAagDser().hasMDbbt()) {
                    AagDbbt aagDbbtFirst = first.getAagDser().getAagDbbt();
                    BigDecimal fortAgAnteileRest = aagDbbtFirst.getFortAgAnteile();
                    BigDecimal svEntgeltRest = aagDbbtFirst.getSvae();
                    BigDecimal fortBruttoAERest = aagDbbtFirst.getFortBruttoAE();
                    BigDecimal erstattungsBetragRest = aagDbbtFirst.getErstattungsBetrag();
                    BigDecimal agLeistungBavRest = aagDbbtFirst.getEzb();
                    int absentTime = 0;
                    for (AagAccount account : mForReCalculation) {
                        // For DBBT the share is the number of calendar days, counted inclusively
                        // from the account validity.
                        absentTime += DateHelper.getDiffInDays(account.getValidUntil(), account.getValidFrom()) + 1;
                    }
                    for (int i = 0; i < mForReCalculation.size() - 1; i++) {
                        AagDbbt aagDbbt = mForReCalculation.get(i).getAagDser().getAagDbbt();
                        int diff = DateHelper.getDiffInDays(aagDbbt.getEzeitBis(), aagDbbt.getEzeitVom()) + 1;
                        // Example: slices of 10 and 21 days give a total of 31, so the first
                        // factor is 10/31 = 0.322581.
                        BigDecimal factor = BigDecimal.valueOf(diff).divide(BigDecimal.valueOf(absentTime), 6, RoundingMode.HALF_UP);
                        aagDbbt.setFortAgAnteile(aagDbbt.getFortAgAnteile().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                        aagDbbt.setSvae(aagDbbt.getSvae().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                        aagDbbt.setFortBruttoAE(aagDbbt.getFortBruttoAE().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                        aagDbbt.setErstattungsBetrag(aagDbbt.getErstattungsBetrag().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                        aagDbbt.setEzb(aagDbbt.getEzb().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                        fortAgAnteileRest = fortAgAnteileRest.subtract(aagDbbt.getFortAgAnteile());
                        svEntgeltRest = svEntgeltRest.subtract(aagDbbt.getSvae());
                        fortBruttoAERest = fortBruttoAERest.subtract(aagDbbt.getFortBruttoAE());
                        erstattungsBetragRest = erstattungsBetragRest.subtract(aagDbbt.getErstattungsBetrag());
                        agLeistungBavRest = agLeistungBavRest.subtract(aagDbbt.getEzb());
                    }
                    AagDbbt aagDbbtLast = mForReCalculation.get(mForReCalculation.size() - 1).getAagDser().getAagDbbt();
                    aagDbbtLast.setFortAgAnteile(fortAgAnteileRest);
                    aagDbbtLast.setSvae(svEntgeltRest);
                    aagDbbtLast.setFortBruttoAE(fortBruttoAERest);
                    aagDbbtLast.setErstattungsBetrag(erstattungsBetragRest);
                    aagDbbtLast.setEzb(agLeistungBavRest);
                }
            }
        }
        mForReCalculation.clear();
    }

    /**
     * Maps an account to a code that groups rebalancing. DBAU gives its UrsacheAU (0, 1 or 2) and
     * DBZU gives 3. A newly calculated DBBT gives 4 plus ArtVerbot. Any other DBBT gives 8 for
     * ArtVerbot 0 or 2 and 9 for 1 or 3. Without a component the code is -1, and later checks
     * overwrite earlier ones.
     */
    private int getCalculationType(AagAccount account) {
        int result = -1;
        AagDser dser = account.getAagDser();
        if (dser.hasMDbau()) {
            result = dser.getAagDbau().getUrsacheAU();
        }
        if (dser.hasMDbzu()) {
            result = 3;
        }
        if (dser.hasMDbbt()) {
            // The newly-calculated flag is set on the account by createDbbt.
            if (account.isNewCalculated()) {
                result = 4 + dser.getAagDbbt().getArtVerbot();
            } else {
                switch (dser.getAagDbbt().getArtVerbot()) {
                    case 0:
                    case 2:
                        result = 8; //generally
                        break;
                    case 1:
                    case 3:
                        result = 9; //individually
                }
            }
        }
        return result;
    }

    /**
     * Returns the company's employees sorted by personnel number, so callers can process them in
     * that order.
     */
    public Employee[] getAllEmployees() {
        return getIEmployeePM().query(
                new Order[]{Order.asc("PERSONNELNUMBER")},
                Restrictions.eq("OIDPCOMPANY", mAagCompany.getPCompany().getObjectid()),
                true
        );
    }

    /**
     * Fills the DBAU from values calculated over the account's month slice. initDbau must run
     * first, because the Ausfallzeit query uses the ArtAusfallzeit it sets. UrsacheAU is 0 for
     * illness, 2 for accident and 1 for Schädigung. Only Schädigung takes its Abtretung from
     * getAbandonment; the other two always use "N".
     */
    private AagDbau createDbau(AagDser dser, AagAbsentTime absentTime) throws BusinessDomainException {
        Date start = dser.getAagAccount().getValidFrom();
        Date end = dser.getAagAccount().getValidUntil();
        AagDbau result = initDbau(dser, start, end);
        result.setAusfallzeit(mEmployee.getAbsentTime(result.getArtAusfallzeit(), start, end));
        switch (absentTime.getType()) {
            case AAG_EF_KRANKHEIT:
                result.setFortBruttoAE(mEmployee.calculateValueWithFallback(U1_ERSTF_EG_K_10_31, start, end, ValueInterval.Field.PB4));
                result.setFortAgAnteile(mEmployee.calculateValue(U1_ERSTF_SV_AGA_K, start, end));
                result.setSvae(mEmployee.calculateValue(U1_ERSTF_SV_AGA_K, start, end, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U1_AG_ERSTATTUNG_K, start, end));
                result.setUrsacheAU(0);
                result.setEzb(mEmployee.calculateValue(U1_AG_LEISTUNG_BAV_K, start, end));
                result.setAbtretung(N);
                break;
            case AAG_EF_UNFALL:
                result.setFortBruttoAE(mEmployee.calculateValueWithFallback(U1_ERSTF_EG_U_10_32, start, end, ValueInterval.Field.PB4));
                result.setFortAgAnteile(mEmployee.calculateValue(U1_ERSTF_SV_AGA_U, start, end));
                result.setSvae(mEmployee.calculateValue(U1_ERSTF_SV_AGA_U, start, end, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U1_AG_ERSTATTUNG_U, start, end));
                result.setUrsacheAU(2);
                result.setEzb(mEmployee.calculateValue(U1_AG_LEISTUNG_BAV_U, start, end));
                result.setAbtretung(N);
                break;
            case AAG_EF_SCHAEDIGUNG:
                result.setFortBruttoAE(mEmployee.calculateValueWithFallback(U1_ERSTF_EG_S_10_33, start, end, ValueInterval.Field.PB4));
                result.setFortAgAnteile(mEmployee.calculateValue(U1_ERSTF_SV_AGA_S, start, end));
                result.setSvae(mEmployee.calculateValue(U1_ERSTF_SV_AGA_S, start, end, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U1_AG_ERSTATTUNG_S, start, end));
                result.setUrsacheAU(1);
                result.setEzb(mEmployee.calculateValue(U1_AG_LEISTUNG_BAV_S, start, end));
                result.setAbtretung(getAbandonment(absentTime, end));
                break;
        }
        // The waiting-day flag of the absent time becomes "J" or "N".
        result.setAutag(absentTime.isWaitingDay() ? "J" : "N");
        // The last working day is looked up from the original absence start, not from the slice
        // start, together with the company's calculation start.
        result.setLetzterArbeitstag(mEmployee.getLastWorkingDay(absentTime.getFrom(), mAagCompany.getCalculationStart()));
        return result;
    }

    private AagDbbt createDbbt(AagDser dser, AagAbsentTime absentTime) throws BusinessDomainException {
        AagDbbt result = initDbbt(dser);
        Date start = dser.getAagAccount().getValidFrom();
        Date end = dser.getAagAccount().getValidUntil();
        result.setEzeitVom(start);
        result.setEzeitBis(end);
        String keyAT = absentTime.getDeuvKey();
        switch (absentTime.getType()) {
            case AAG_BT_GENERELL:
            case AAG_BT_GENERELL_TEILW:
                result.setFortBruttoAE(mEmployee.calculateValue(U2_ERSTF_EG_G_10_41, start, end, keyAT));
                result.setFortAgAnteile(mEmployee.calculateValue(U2_ERSTF_SV_AGA_G, start, end, keyAT));
                result.setSvae(mEmployee.calculateValue(U2_ERSTF_SV_AGA_G, start, end, keyAT, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U2_AG_ERSTATTUNG_G, start, end, keyAT));
                result.setEzb(mEmployee.calculateValue(U2_AG_LEISTUNG_BAV_G, start, end, keyAT));
                dser.getAagAccount().setNewCalculated(mEmployee.isNewCalculated(U2_ERSTF_EG_G_10_41, start, end));
                break;
            case AAG_BT_INDIVIDUELL:
            case AAG_BT_INDIVIDUELL_TEILW:
                result.setFortBruttoAE(mEmployee.calculateValue(U2_ERSTF_EG_I_10_42, start, end, keyAT));
                result.setFortAgAnteile(mEmployee.calculateValue(U2_ERSTF_SV_AGA_I, start, end, keyAT));
                result.setSvae(mEmployee.calculateValue(U2_ERSTF_SV_AGA_I, start, end, keyAT, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U2_AG_ERSTATTUNG_I, start, end, keyAT));
                result.setEzb(mEmployee.calculateValue(U2_AG_LEISTUNG_BAV_I, start, end, keyAT));
                dser.getAagAccount().setNewCalculated(mEmployee.isNewCalculated(U2_ERSTF_EG_I_10_42, start, end));
                break;
        }
        result.setArtVerbot(absentTime.getTypeOfProhibition());
        result.setMutEntbindung(absentTime.getDuesDate());
        return result;
    }

    /**
     * Fills the DBZU for the slice, including the protection period from getSfirstVom and
     * getSfristBis. Gross and net pay come from the employment's stored averages when that
     * employment marks its earned income as relevant. Otherwise they come from the MUG value keys,
     * while the subsidy itself always comes from its calculated value.
     */
    private AagDbzu createDbzu(AagDser dser, AagAbsentTime absentTime) throws BusinessDomainException {
        AagDbzu result = initDbzu(dser);
        Date start = dser.getAagAccount().getValidFrom();
        Date end = dser.getAagAccount().getValidUntil();
        result.setEzeitVom(start);
        result.setEzeitBis(end);
        result.setSfristVom(getSfirstVom(absentTime));
        result.setSfristBis(getSfristBis(absentTime));
        if (mEmployee.getEmployment(end).getEarnedIncomeRelevantForCalculation()) {
            Employment employment = mEmployee.getEmployment(end);
            result.setBruttoMtl(employment.getAverageMonthlyGrossPay());
            result.setNettoTgl(employment.getCalendarDailyNetPay());
            result.setNettoMtl(employment.getAverageMonthlyNetPay());
        } else {
            result.setBruttoMtl(mEmployee.calculateValue(MUG_BRUTTO_MTL, start, end));
            result.setNettoTgl(mEmployee.calculateValue(MUG_NETTO_TGL, start, end));
            result.setNettoMtl(mEmployee.calculateValue(MUG_NETTO_MTL, start, end));
        }
        result.setZuschussMug(mEmployee.calculateValue(U2_AG_ZUSCHUSS_MUG, start, end));
        result.setMutEntbindung(absentTime.getDuesDate());
        return result;
    }

    //use the begin of the carried forward absent time if the absent time starts on calculation start
    private Date getSfirstVom(AagAbsentTime absentTime) throws BusinessDomainException {
        // Example: an absence starting exactly on the company's calculation start is looked up
        // among the carried-forward SI breaks, and a match moves the period start back to that
        // break's valid-from date. Without a match the absence start is kept.
        Date result = absentTime.getFrom();
        if (DateHelper.equal(absentTime.getFrom(), mAagCompany.getCalculationStart())) {
            EECarriedForwardSystemSIBreak cFAbsentTime = mEmployee.getCFAbsentTime(absentTime);
            if (cFAbsentTime != null) {
                result = cFAbsentTime.getValidFrom();
            }
        }
        return result;
    }

    /**
     * Only an open-ended absence, whose end equals VDate.getDateMax, gets a computed period end;
     * otherwise the absence end is used. Without a due date, 98 is added to the start, or 126 when
     * the type of birth is not 0. With a due date, the base is the later of start plus 41 and the
     * due date, and 56 or 84 is added to it.
     */
    private Date getSfristBis(AagAbsentTime absentTime) {
        Date result;
        if (DateHelper.equal(absentTime.getUntil(), VDate.getDateMax())) {
            Date start = absentTime.getFrom();
            if (absentTime.getDuesDate() == null) {
                if ((absentTime.getTypeOfBirth() == 0)) {
                    result = DateHelper.add(start, 98);
                } else {
                    result = DateHelper.add(start, 126);
                }
            } else {
                // Example: if the due date lies before start plus 41, start plus 41 becomes the
                // base; otherwise the due date does.
                start = DateHelper.max(DateHelper.add(start, 41), absentTime.getDuesDate());
                if ((absentTime.getTypeOfBirth() == 0)) {
                    result = DateHelper.add(start, 56);
                } else {
                    result = DateHelper.add(start, 84);
                }
            }
        } else {
            result = absentTime.getUntil();
        }
        return result;
    }

    /**
     * Creates the bare account. It takes effect the day after the journalized-until date, the
     * recipient comes from the assessment health fund at the given date, and the canceled flag is
     * "N".
     */
    private AagAccount initAagAccount(Date validTimePoint) throws BusinessDomainException {
        AagAccount account = new AagAccount(mEmployee.getEmployee());
        account.setEffectiveFrom(getEffectiveFrom());
        account.setCreatedOn(mCreatedOnDate);
        account.setDEUVSender(mAagCompany.getDeuvSender());
        account.setDEUVRecipient(getDEUVRecipient(validTimePoint));
        account.setCanceled(N);
        account.setInsuranceNo(mEmployee.getPersonalData().getInsuranceNo());
        return account;
    }

    /**
     * Creates and fills the DSER header. The recipient number and the insurance kind must be set
     * before setBnrKK, because getHealthFundStdCompNo returns the recipient number for kind 0 and
     * reads the kind to choose its branch. Error flag and error count start at zero for a fresh
     * record.
     */
    private AagDser initDser(AagAccount account) throws BusinessDomainException {
        AagDser result = account.createDser();
        result.setBnrAbsender(mAagCompany.getDeuvSenderStdCompNo());
        result.setBnrEmpfaenger(getRecipientStdCompNo(account.getValidFrom()));
        result.setErstellungsDatum(getCreatedOnDate());
        result.setFehlerKennz("0");
        result.setFehlerAnz(0);
        result.setVersicherungsNr(mEmployee.getPersonalData().getInsuranceNo());
        result.setGeburtsdatum(mEmployee.getPersonalData().getDateOfBirth());
        result.setBnrVerursacher(getEECompanyPlant(account.getValidFrom()).getCompanyNumber());
        result.setAzVerursacher(Deuv.toAzVerursacher(mEmployee.getIDString()));
        result.setArtVersicherung(mEmployee.getArtVersicherung(account.getValidFrom()));
        result.setBnrKK(getHealthFundStdCompNo(account.getValidFrom(), result));
        result.setBeschSeit(mEmployee.getDateOfEntry(account.getValidFrom()));
        result.setGeschlecht(mEmployee.getPersonalData().getSexString());
        result.setArtAbrechnungsProg(1);
        result.setProdId(DeuvBasics.getProdId());
        result.setModId(DeuvBasics.getModId());
        return result;
    }

    /**
     * Builds the DBAU base data. The wage type and earned income come from the active employment,
     * while the time-off type comes from getEmployment; both are read at the slice start. The
     * refund rate is U1 for the assessment health fund and plant on that date.
     */
    protected AagDbau initDbau(AagDser dser, Date validFrom, Date validUntil) throws BusinessDomainException {
        AagDbau result = dser.createDbau();
        result.setEzeitVom(validFrom);
        result.setEzeitBis(validUntil);
        result.setKennzv(0);
        Employment employment = mEmployee.getActiveEmployment(validFrom);
        result.setArtEntgelt(TypeOfEarnedIncomEnumMapper.toInt(employment.getTypeOfEarnedIncome()));
        result.setEntgelt(getEntgelt(employment.getEarnedIncome(), result.getArtEntgelt(), validFrom, validUntil));
        // ArtAusfallzeit is the mapped time-off type plus one. Only the resulting value 3 also
        // records the weekly and daily working time.
        result.setArtAusfallzeit(TypeOfTimeOffEnumMapper.toInt(mEmployee.getEmployment(validFrom).getTypeOfTimeOff()) + 1);
        if (result.getArtAusfallzeit() == 3) {
            result.setAzwoechentlich(mEmployee.getWeeklyWorkingTime(validFrom));
            result.setAztaeglich(mEmployee.getDailyWorkingTime(validFrom));
        }
        result.setErstattungsSatz(mAagCompany.getErstattungsSatzU1(mEmployee.getAssessmentHealthFund(validFrom), mEmployee.getPlant(validFrom), validFrom));
        result.setArtAbrechnung(-1);
        return result;
    }

    /**
     * Only for wage type 2 with a missing or zero employment income is a calculated wage used. The
     * SI days are summed over the full months around the slice. The calculated wage is taken when
     * those days equal 30 or equal the tax days; otherwise the employment value is returned
     * unchanged, even if null. Example: 28 SI days against 28 tax days uses the calculated value,
     * and 28 against 31 does not.
     */
    private BigDecimal getEntgelt(BigDecimal fromEmployment, int artEntgelt, Date validFrom, Date validUntil) throws BusinessDomainException {
        BigDecimal result = fromEmployment;
        // without earned income from the employment the calculated value is used if the SI days are 30 or equal to the tax days
        if (artEntgelt == 2 && BigDecimalMapper.isZeroOrNull(fromEmployment)) {
            Date from = DateHelper.getFirstDayOfMonth(validFrom);
            Date until = DateHelper.getLastDayOfMonth(validUntil);
            BigDecimal siDays = getEmployee().calculateValue(130590, from, until, ValueInterval.Field.FACTOR1);
            boolean valid = false;
            if (BigDecimalMapper.compareTo(BigDecimal.valueOf(30L), siDays) == 0) {
                valid = true;
            } else {
                BigDecimal taxDays = getEmployee().calculateValue(110590, from, until, ValueInterval.Field.FACTOR1);
                if (BigDecimalMapper.compareTo(siDays, taxDays) == 0) {
                    valid = true;
                }
            }
            if (valid) {
                result = getEmployee().calculateValue(371150, validFrom, validUntil);
            }
        }
        return result;
    }

    /**
     * An abandonment set on the absent time wins. An empty one falls back to "J" when the active
     * employment at the given date has its assignment flag, and "N" otherwise.
     */
    private String getAbandonment(AagAbsentTime absentTime, Date validTP) throws BusinessDomainException {
        String result = absentTime.getAbandonment();
        if (StringMapper.isNullString(result)) {
            result = mEmployee.getActiveEmployment(validTP).getAssignment() ? "J" : "N";
        }
        return result;
    }

    /**
     * The refund rate is U2 for the assessment health fund and plant at the account start;
     * StornoKennzeichen starts at 0.
     */
    private AagDbbt initDbbt(AagDser dser) throws BusinessDomainException {
        AagDbbt result = dser.createDbbt();
        Date validFrom = dser.getAagAccount().getValidFrom();
        result.setKennStorno(0);
        result.setErstattungsSatz(mAagCompany.getErstattungsSatzU2(mEmployee.getAssessmentHealthFund(validFrom), mEmployee.getPlant(validFrom), validFrom));
        result.setArtAbrechnung(-1);
        return result;
    }


    /**
     * The net income from another employment comes from the active employment at the account
     * start.
     */
    private AagDbzu initDbzu(AagDser dser) throws BusinessDomainException {
        AagDbzu result = dser.createDbzu();
        Date validFrom = dser.getAagAccount().getValidFrom();
        result.setKennzv(0);
        result.setNettoAndereBesch(mEmployee.getActiveEmployment(validFrom).getNetIncome());
        result.setArtAbrechnung(-1);
        return result;
    }

    /**
     * The bank data is read with the maximum date as validity.
     */
    protected void initDbbv(AagDser dser) throws BusinessDomainException {
        initDbbv(dser, VDate.getDateMax());
    }

    /**
     * The refund type comes from the company's assignment for the employee's assessment health
     * fund and plant, both taken at the account end. An offset sets the settlement month to the
     * first day of the following month; for example, an account ending 15 March is settled on 1
     * April. A transfer fills the bank data and purpose text. Other refund types get neither.
     */
    protected AagDbbv initDbbv(AagDser dser, Date bankValidDate) throws BusinessDomainException {
        AagDbbv result = dser.createDbbv();
        Date validDate = dser.getAagAccount().getValidUntil();
        AssignmentPCompanyHealthFundTP asshftp = mAagCompany.getAssignmentPCompanyHealthFundTP(
                mEmployee.getAssessmentHealthFund(validDate),
                mEmployee.getPlant(validDate),
                bankValidDate
        );
        result.setUebver(TypeOfRefundEnumMapper.toInt(asshftp.getTypeOfRefund()));
        if (result.getUebver() == VERRECHNUNG) {
            result.setVerMonat(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(validDate)));
        }
        if (result.getUebver() == UEBERWEISUNG) {
            CompanyAccount companyAccount = asshftp.getCompanyAccountForSetlementRefundAssessments();
            // The account assigned for refunds is preferred, then the company's standard account.
            // Having neither aborts with a domain exception naming the company and the health
            // fund.
            if (companyAccount == null) {
                companyAccount = CompanyAccount.getStandardBankAccount(mAagCompany.getPCompany(), VDate.getDateMax(), bankValidDate);
                if (companyAccount == null) {
                    throw AagExceptionMapper.makeNoBankAccountDomainException(mAagCompany.getPCompanyName()
                            + " - " + mEmployee.getAssessmentHealthFund(validDate).getHealthFund());
                }
            }
            BankTP bankTP = companyAccount.getBank().getBankTP(VDate.getDateMax(), VDate.getDateMax());
            result.setBic(bankTP.getBicCode());
            CompanyAccountTP accountTP = companyAccount.getCompanyAccountTP(VDate.getDateMax(), bankValidDate);
            result.setIban(accountTP.getIban());
            // The account holder is cut to 50 characters. The purpose text follows Abgabegrund 1,
            // 2 or 3, and any other value leaves it empty.
            result.setKtoinhaber(StringMapper.maxLength(accountTP.getAccountHolder(), 50));
            String Verwzweck = "";
            switch (dser.getAbgabeGrund()) {
                case 1:
                    Verwzweck = mReportHelper.getReasonForTransferU1(mEmployee.getActiveEmployment(VDate.getDateMax()));
                    break;
                case 2:
                    Verwzweck = mReportHelper.getReasonForTransferU2BT(mEmployee.getActiveEmployment(VDate.getDateMax()));
                    break;
                case 3:
                    Verwzweck = mReportHelper.getReasonForTransferU2ZU(mEmployee.getActiveEmployment(VDate.getDateMax()));
                    break;
            }
            result.setVerwzweck(Verwzweck);
        }
        return result;
    }

    protected AagDbaa initDbaa(AagDser dser) throws BusinessDomainException {
        AagDbaa result = dser.createDbaa();
        result.setGeschlecht(getAagCompany().getDeuvSenderPersonSex());
        Communication communication = getAagCompany().getCommunication();
        result.setCommunicationAag(new Communication(
                StringMapper.maxLength(communication.getTelephoneNumber(), 20), "",
                StringMapper.maxLength(communication.getFaxNumber(), 20),
                StringMapper.maxLength(communication.getEMailAddress(), 70), "",
                StringMapper.maxLength(communication.getContactPerson(), 30)));
        // The long sender name is split at CRLF, CR or LF into at most three name lines. Missing
        // lines become empty, and a fourth line onward is dropped.
        String[] names = getAagCompany().getDeuvSenderNameLong().split("\\r\\n?|\\n");
        result.setNabe1(StringMapper.maxLength(names[0], 30));
        result.setNabe2(StringMapper.maxLength(names.length > 1 ? names[1] : "", 30));
        result.setNabe3(StringMapper.maxLength(names.length > 2 ? names[2] : "", 30));
        PostalAddress address = getAagCompany().getDeuvSenderAddress();
        result.setAdresse(new PostalAddress(
                StringMapper.maxLength(address.getStreet(), 33), address.getPostalCode(),
                StringMapper.maxLength(address.getCity(), 34), ""));
        return result;
    }

    /**
     * Attaches an empty Dbna and lets the current employee fill it.
     */
    private AagDbna initDbna(AagDser dser) throws BusinessDomainException {
        AagDbna result = dser.createDbna();
        result.setDbnaData(new Dbna());
        mEmployee.fillDbna(result.getDbnaData());
        return result;
    }

    /**
     * Runs the core check on every account in mCreateds and merges the findings into each
     * account's error message. Accounts with errors are then moved to the front, keeping their
     * relative order. In preview mode every account is made read-only afterwards.
     */
    public void checkAccountsForErrors() throws BusinessDomainException {
        Kernpruefung kernpruefung = KernpruefungAAGImpl.getInstance();
        for (AagAccount account : mCreateds) {
            List<String> errorMessages = new ArrayList<>();
            // The blacklist is loaded once per instance, through getInsuranceNoBlackList.
            if (getInsuranceNoBlackList().contains(account.getInsuranceNo())) {
                errorMessages.add("Ungültige SV-Nummer. ");
            }
            // perform as if the account was transmitted
            String accountString = AagComponents.getContentAagAccount(account);
            String vosz = AagComponents.getContentVoszForCheck(account);
            Rueckgabe rueckgabe = kernpruefung.pruefe(accountString, vosz);
            // Messages are only taken when the return code is 2 or higher; each one passes
            // isErrorValid and is reworded by improveErrorMessage.
            if (rueckgabe.getReturnCode() >= 2) {
                for (String error : rueckgabe.getRueckgabeMeldungen()) {
                    if (isErrorValid(error)) {
                        errorMessages.add(improveErrorMessage(error));
                    }
                }
            }
            // The new messages are combined with any message the account already carries, for
            // example a missing legal health fund reported by getHealthFundStdCompNo.
            account.setErrorMessage(DeuvHelper.getErrorMessage(account.getErrorMessage(), errorMessages, true));
        }
        List<AagAccount> errors = new ArrayList<>();
        for (AagAccount each : mCreateds) {
            if (each.hasErrors()) {
                errors.add(each);
            }
        }
        if (!errors.isEmpty()) {
            // removeAll followed by addAll at index 0 moves the faulty accounts ahead of the rest.
            mCreateds.removeAll(errors);
            mCreateds.addAll(0, errors);
        }
        if (isPreview()) {
            for (AagAccount account : mCreateds) {
                account.makeReadOnly();
            }
        }
    }

    //DSER152 errors are ignored for a test sender
    private boolean isErrorValid(String error) throws BusinessDomainException {
        // Only a test sender ignores messages containing DSER152; every other message counts as an
        // error.
        boolean valid = true;
        if (mAagCompany.getDeuvSender().isTestSender() && error.contains("DSER152")) {
            valid = false;
        }
        return valid;
    }

    /**
     * A message containing DBAU071 is replaced entirely by a fixed explanatory text; all other
     * messages pass through unchanged.
     */
    private String improveErrorMessage(String error) {
        if (error.contains("DBAU071")) {
            return "DBAU071 Bei Ursache AU=1(Schädigung durch Dritte) ist Abtretung nur \"J\" zulässig";
        }
        return error;
    }

    /**
     * Merges two lists sorted by AagAccountComparator, the stored transmitted accounts and the
     * freshly built ones, and rebuilds mCreatedsEmployee from the result. Result -1 cancels the
     * stored account. Result 0 means an identical account exists, so the new one is made read-only
     * and dropped. Result 1 keeps the new account. The walk stays correct only while
     * compareAccounts orders accounts the same way as the comparator.
     */
    public void compareToTransmitteds() throws BusinessDomainException {
        //create storno or delegate per employee for all transmitted
        Deque<AagAccount> existing = new LinkedList<>(getActiveTransmitted());
        Collections.sort(mCreatedsEmployee, new AagAccountComparator());     //  todo: check if there is a criterion query to sort it
        Deque<AagAccount> createds = new LinkedList<>(mCreatedsEmployee);
        mCreatedsEmployee.clear();
        // Each branch removes at least one head element, so the loop ends once one of the deques
        // is empty.
        while (!existing.isEmpty() && !createds.isEmpty()) {
            AagAccount existent = existing.getFirst();
            AagAccount created = createds.getFirst();
            switch (compareAccounts(existent, created)) {
                case -1:
                    AagAccount storno = makeCancellation(existent);
                    mCreatedsEmployee.add(storno);
                    existing.removeFirst();
                    break;
                case 0:
                    created.makeReadOnly();
                    existing.removeFirst();
                    createds.removeFirst();
                    break;
                case 1:
                    mCreatedsEmployee.add(created);
                    createds.removeFirst();
            }
        }
        //delete all from existent list
        for (AagAccount account : existing) {
            AagAccount storno = makeCancellation(account);
            mCreatedsEmployee.add(storno);
        }
        //add all from createds list
        for (AagAccount account : createds) {
            mCreatedsEmployee.add(account);
        }
    }

    /**
     * Loads the employee's stored accounts from the AAG start date on and returns the transmitted,
     * non-cancellation accounts that are still in force. Untransmitted ones are destroyed, because
     * this run rebuilds them. Accounts with a recipient error are ignored, and transmitted
     * cancellations get canceled "J".
     */
    private List<AagAccount> getActiveTransmitted() throws BusinessDomainException {
        Criterion filter = Restrictions.conjunction(
                Restrictions.eq("oidemployee", mEmployee.getEmployee().getObjectid()),
                Restrictions.ge("validfrom", DateMapper.toString(getAagStartDate()))
        );
        List<AagAccount> query = Arrays.asList(AagAccountPersistencyManager.queryAll(null, filter, true));  //returns all active transmitted=Y and persisted transmitted=N from the given date for the given employee
        ArrayList<AagAccount> existents = new ArrayList<>(query);
        //untransmitted accounts are destroyed, cancellations are marked as canceled
        for (AagAccount account : new ArrayList<>(existents)) {
            if (!account.getTransmitted()) {
                existents.remove(account);
                account.makeSaveable();
                account.destroy();
            } else if (hasDeuvRecipientError(account)) {
                existents.remove(account);
            } else if (account.getAagDser().isCancelation()) {
                account.updateCanceled("J");
            }
        }
        // Sorting puts each account before the cancellations that follow it, which the pairing
        // loop below relies on.
        Collections.sort(existents, new AagAccountComparator());
        List<AagAccount> inputs = new LinkedList<>(existents);
        while (!inputs.isEmpty()) {
            AagAccount current = inputs.remove(0);
            // An account with canceled "X" is paired with the first later cancellation whose
            // origin record id equals its record id, or whose compareToOld against it is false.
            // Both are removed from the result. Without such a cancellation the account is reset
            // to "N" and stays.
            if (current.getCanceled().equals("X")) {
                for (AagAccount each : inputs) {
                    AagDser dser = each.getAagDser();
                    if (dser.isCancelation()
                            && ((!StringMapper.isNullString(dser.getDatensatzIdUrsprung())
                            && dser.getDatensatzIdUrsprung().equals(current.getAagDser().getDatensatzId()))
                            || !each.compareToOld(current))) {
                        // The inner loop stops right after removing from inputs, so the iteration
                        // is not continued over the changed list.
                        inputs.remove(each);
                        existents.remove(each);
                        existents.remove(current);
                        current = null;
                        break;
                    }
                }
                if (current != null) {
                    current.updateCanceled(N);
                }
            } else {
                // Cancellations not consumed by a pairing are removed, so only active originals
                // remain.
                if (current.getAagDser().isCancelation()) {
                    existents.remove(current);
                }
            }
        }
        return existents;
    }

    //accounts created since mid of 2025 with a recipient error from the core check are ignored
    private boolean hasDeuvRecipientError(AagAccount account) {
        return account.getAdviceState() == AdviceStateEnum.FEHLER_KERNPRUEFUNG &&
                DateHelper.afterOrEqual(account.getCreatedOn(), MID_OF_2025) &&
                //To see if account contains recipient error
                account.getErrorMessage().matches(".*DSER[A-K]32.*");
    }

    /**
     * Loads the company's untransmitted accounts read-only and keeps only those without errors.
     */
    public List<AagAccount> getUntransmittedsForExternalCheck() {
        AagAccount[] untransmitteds = filterUntransmitteds(true);
        return filterWithoutError(untransmitteds);
    }

    /**
     * Loads the company's untransmitted accounts writable and lets the special access filter them.
     * A shorter result sets the affected flag. mCreateds is then replaced by the error-free
     * remainder, sorted by AagAccountComparator.
     */
    public void getUntransmitteds(SpecialAccess specialAccess) throws BusinessDomainException {
        AagAccount[] untransmitteds = filterUntransmitteds(false);
        AagAccount[] filtered = specialAccess.filter(untransmitteds);
        if (untransmitteds.length != filtered.length) {
            setAffectedBySpecialAccess(true);
        }
        mCreateds.clear();
        mCreateds.addAll(filterWithoutError(filtered));
        Collections.sort(mCreateds, new AagAccountComparator());
    }

    /**
     * Selects the accounts of this company whose transmitted flag equals the mapped value of
     * false; the flag is passed on as the read-only argument of the query.
     */
    public AagAccount[] filterUntransmitteds(boolean readOnly) {
        Criterion filter = Restrictions.and(
                Restrictions.eq("oidpcompany", mAagCompany.getPCompany().getObjectid()),
                Restrictions.eq("transmitted", BooleanMapper.toString(false)));
        return AagAccountPersistencyManager.queryAll(null, filter, readOnly);
    }

    /**
     * Keeps the input order and drops every account whose hasErrors is true.
     */
    public List<AagAccount> filterWithoutError(AagAccount[] accounts) {
        List<AagAccount> untransmittedsList = new ArrayList<>();
        for (AagAccount account : accounts) {
            if (!account.hasErrors()) {
                untransmittedsList.add(account);
            }
        }
        return untransmittedsList;
    }

    /**
     * Personnel numbers are compared first. When they are equal, the sign of DateHelper.compare on
     * the two valid-from dates decides. On a tie of both, a true compareToOld gives -1. Example:
     * stored 100 against new 120 gives 20, mapped to -1, so the stored account is cancelled; new
     * 90 gives -10, mapped to 1, so the new account is kept.
     */
    private int compareAccounts(AagAccount existent, AagAccount created) throws BusinessDomainException {
        int result = created.getEmployee().getPersonnelnumber() - existent.getEmployee().getPersonnelnumber();
        if (result != 0) {
            result = result < 0 ? 1 : -1;
        }
        if (result == 0) {
            result = DateHelper.compare(existent.getValidFrom(), created.getValidFrom());
        }
        // Same person and start but changed content gives -1. The stored account is then cancelled
        // while the new one stays at the head and is kept in a later step.
        if (result == 0 && created.compareToOld(existent)) {
            result = -1;
        }
        return result;
    }

    /**
     * Turns a stored account into a cancellation with this run's timestamp, the employee's current
     * insurance number and ID string, and the current sender. The recipient is refreshed through
     * mRecipientMap from the stored recipient and its company number, then adjusted by
     * updateRecipient. As a side effect mEmployee is replaced by a new AagEmployee for the
     * account's employee.
     */
    private AagAccount makeCancellation(AagAccount account) throws BusinessDomainException {
        AagAccount storno = account.makeCancelation();
        mEmployee = new AagEmployee(account.getEmployee(), this);
        checkConvertToV6(storno);
        storno.getAagDser().setProdId(DeuvBasics.getProdId());
        storno.getAagDser().setModId(DeuvBasics.getModId());
        storno.setInsuranceNo(mEmployee.getPersonalData().getInsuranceNo());
        storno.getAagDser().setVersicherungsNr(storno.getInsuranceNo());
        storno.getAagDser().setErstellungsDatum(mCreatedOnDate);
        storno.setCreatedOn(mCreatedOnDate);
        storno.getAagDser().setAzVerursacher(Deuv.toAzVerursacher(mEmployee.getIDString()));
        storno.getAagDser().setBnrAbsender(mAagCompany.getDeuvSenderStdCompNo());
        DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(account.getDEUVRecipient(), account.getAagDser().getBnrEmpfaenger());
        storno.setDEUVRecipient(deuvRecipient);
        updateRecipient(storno);
        return storno;
    }

    private void checkConvertToV6(AagAccount storno) {
        // Every cancellation gets version number 6, whatever version the stored record carried.
        storno.getAagDser().setVersionsNr(6);
    }

    /**
     * Insurance kinds 0 to 2 have the recipient number updated for the health fund as of the
     * account end. Kind 3 keeps it, and any other kind throws IllegalArgumentException.
     */
    private void updateRecipient(AagAccount storno) throws BusinessDomainException {
        AagDser dser = storno.getAagDser();
        String bnrEmpfaenger = dser.getBnrEmpfaenger();
        switch (dser.getArtVersicherung()) {
            case 0:
            case 1:
            case 2:
                bnrEmpfaenger = DeuvRecipientMap.updateStdCompNoHealthFund(bnrEmpfaenger, storno.getValidUntil());
                break;
            case 3: // Bestandsschutz
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(dser.getArtVersicherung()));
        }
        dser.setBnrEmpfaenger(bnrEmpfaenger);
    }

    public void sortCreatedsForReport() {
        //todo consider the nummerung
    }

    public List<AagAccount> getCreateds() {
        // The returned list is a read-only view, so later changes to mCreateds show through it.
        return Collections.unmodifiableList(mCreateds);
    }

    private Date getEffectiveFrom() {
        // The day after the employee's journalized-until date.
        return DateHelper.tomorrow(mEmployee.getJournalizedUntil());
    }

    public AagCompany getAagCompany() {
        return mAagCompany;
    }

    public Date getCreatedOnDate() {
        return mCreatedOnDate;
    }

    public String getCreatedOnString() {
        return mCreatedOnString;
    }

    /**
     * The earliest month accounts are built for is the latest of three dates: the company's AAG
     * start, its calculation start, and the first day of the month monthsOfCalculation plus two
     * months before the journalized-until date. Example: with 12 months and journalized until 30
     * June 2024, it moves back 14 months to 30 April 2023, whose first day is 1 April 2023. This
     * needs mEmployee to be set.
     */
    public Date getAagStartDate() throws BusinessDomainException {
        Date maxMonthRR = DateHelper.addMonths(mEmployee.getJournalizedUntil(), -(mAagCompany.getMonthsOfCalculation() + 2));  // Calculation months
        return DateHelper.max(new Date[]{
                mAagCompany.getDateOfAagStart(),
                mAagCompany.getCalculationStart(),
                DateHelper.getFirstDayOfMonth(maxMonthRR),
        });
    }

    private DEUVRecipient getDEUVRecipient(Date validTimePoint) throws BusinessDomainException {
        // mRecipientMap resolves the recipient from the employee's assessment health fund.
        return mRecipientMap.getDeuvRecipient(getRecipientHealthFund(validTimePoint));
    }

    private String getRecipientStdCompNo(Date validTimePoint) throws BusinessDomainException {
        return getHealthFundStdCompNo(getRecipientHealthFund(validTimePoint), validTimePoint);
    }

    private HealthFund getRecipientHealthFund(Date validTimePoint) throws BusinessDomainException {
        // The recipient is the health fund which assesses the employee.
        return mEmployee.getAssessmentHealthFund(validTimePoint);
    }

    /**
     * The health fund company number depends on the insurance kind. Kind 0 reuses the recipient
     * number already on the DSER, kind 1 has none, and kind 2 uses the employee's health fund.
     * Kind 3 uses the employee's health fund under the 2022 rule, otherwise the legal health fund.
     * A missing legal health fund writes an error message onto the account and returns null. Any
     * other kind throws IllegalArgumentException.
     */
    private String getHealthFundStdCompNo(Date validTimePoint, AagDser dser) throws BusinessDomainException {
        switch (dser.getArtVersicherung()) {
            case 0:
                return dser.getBnrEmpfaenger();
            case 1:
                return null;
            case 2:
                return getHealthFundStdCompNo(mEmployee.getHealthFund(validTimePoint), validTimePoint);
            case 3: // Bestandsschutz
                if (mEmployee.isBestandsschutz2022(validTimePoint)) {
                    return getHealthFundStdCompNo(mEmployee.getHealthFund(validTimePoint), validTimePoint);
                } else {
                    HealthFund healthFund = mEmployee.getLegalHealthFund(validTimePoint);
                    if (healthFund == null) {
                        dser.getAagAccount().setErrorMessage("Die Angabe \"gesetzliche KV bei\" bzw. "
                                + "die Eingabe eines privaten KV-Unternehmens fehlt");  //todo internationalize Error message
                        return null;
                    } else {
                        return getHealthFundStdCompNo(healthFund, validTimePoint);
                    }
                }
            default:
                throw new IllegalArgumentException(String.valueOf(dser.getArtVersicherung()));
        }
    }


    private String getHealthFundStdCompNo(HealthFund healthFund, Date validTimePoint) throws BusinessDomainException {
        // Merged health funds are first resolved to the fund valid at the given date, and the
        // company number is then taken from its current time slice.
        HealthFund hf = HealthFund.getHealthFundConsiderFusions(healthFund, validTimePoint);
        return hf.getHealthFundTP(VDate.getDateMax(), VDate.getDateMax()).getStandardCompanyNumber();
    }

    /**
     * One bean instance is reused and reconfigured on every call, so the object returned earlier
     * reflects the settings of the latest call.
     */
    private IEECompanyPlant getEECompanyPlant(Date validFrom) {
        if (mEECompanyPlant == null) {
            mEECompanyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
        }
        mEECompanyPlant.setEmployee(mEmployee.getEmployee());
        mEECompanyPlant.setEffectiveFrom(getEffectiveFrom());
        mEECompanyPlant.setValidFrom(validFrom);
        return mEECompanyPlant;
    }

    private IEmployeePersistencyManager getIEmployeePM() {
        // The bean is looked up again on every call.
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

    public String getCompanyDescription() throws BusinessDomainException {
        return mAagCompany.getPCompanyName();
    }

    public boolean isPreview() {
        return mPreview;
    }

    public void setPreview(boolean preview) {
        mPreview = preview;
    }


    public boolean isAffectedBySpecialAccess() {
        return mAffectedBySpecialAccess;
    }

    public void setAffectedBySpecialAccess(boolean affectedBySpecialAccess) {
        mAffectedBySpecialAccess = affectedBySpecialAccess;
    }

    protected AagEmployee getEmployee() {
        return mEmployee;
    }

    public Set<String> getInsuranceNoBlackList() {
        // Loaded on first use and kept for the lifetime of this instance.
        if (mInsuranceNoBlackList == null) {
            mInsuranceNoBlackList = DeuvHelper.getInsuranceNoBlackList();
        }
        return mInsuranceNoBlackList;
    }

    // ====================================
    // Special Static Methods
    public static void updateAdviceState() {
        // Works across all companies. Every account whose TRANSMITTED column is "T" and whose
        // advice state is AUFGEBAUT is loaded writable and set to UEBERMITTELT.
        Criterion filter = Restrictions.and(
                Restrictions.eq("TRANSMITTED", "T"),
                Restrictions.eq("ADVICESTATE", AdviceStateEnum.toDBString(AdviceStateEnum.AUFGEBAUT)));

        for (AagAccount aagAccount : AagAccountPersistencyManager.queryAll(null, filter, false))
            aagAccount.setAdviceState(AdviceStateEnum.UEBERMITTELT);
    }
}

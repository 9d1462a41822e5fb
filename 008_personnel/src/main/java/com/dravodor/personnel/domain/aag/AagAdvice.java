/*
 * Builds AAG reimbursement advice records (AagAccount with an AagDser and its DBAU, DBBT, DBZU,
 * DBBV, DBAA and DBNA blocks) for the employees of one AagCompany, then validates them and
 * reconciles them with records already stored. createMessagesForEmployee cuts each relevant
 * absence of an employee into month slices, builds one account per slice, and spreads amounts
 * across slices that share a month and calculation type. The instance keeps state across calls:
 * mCreateds collects results for all employees, and mEmployee is swapped per employee and again
 * inside makeCancellation. Creation is expected to run first, followed by checkAccountsForErrors
 * and compareToTransmitteds. getUntransmitteds instead replaces mCreateds with stored, unsent,
 * error-free accounts.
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
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.mapper.TypeOfEarnedIncomEnumMapper;
import com.dravodor.personnel.domain.employee.employment.mapper.TypeOfTimeOffEnumMapper;
import com.dravodor.personnel.domain.global.bank.BankTP;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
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
import com.dravodor.serverbase.mapper.StringMapper;

import de.bitmarckservice.kernpruefung.aag.KernpruefungAAGImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * One instance serves one company run: the creation timestamp, recipient map and collected
 * accounts are shared by every employee processed through it.
 */
@SuppressWarnings({"JavaDoc"})
public class AagAdvice {

    private final static int U1_ERSTF_EG_K_10_31 = 371210;
    private final static int U1_ERSTF_EG_U_10_32 = 371220;
    private final static int U1_ERSTF_EG_S_10_33 = 371230;
    // Leistung des AG zur betBAV
    private final static int U1_AG_LEISTUNG_BAV_K = 371215;
    private final static int U1_AG_LEISTUNG_BAV_U = 371225;
    private final static int U1_AG_LEISTUNG_BAV_S = 371235;

    // Erstattungsfähige SV-Entgelt AGA -> Felder: SVAE & SVAE2 = Arbeitgeberzuschüsse
    private final static int U1_ERSTF_SV_AGA_K = 371310;
    private final static int U1_ERSTF_SV_AGA_U = 371320;
    private final static int U1_ERSTF_SV_AGA_S = 371330;

    private final static int U1_AG_ERSTATTUNG_K = 371610;
    private final static int U1_AG_ERSTATTUNG_U = 371620;
    private final static int U1_AG_ERSTATTUNG_S = 371630;

    private final static int U2_ERSTF_EG_G_10_41 = 372220;
    private final static int U2_ERSTF_EG_I_10_42 = 372230;
    // Leistung des AG zur betBAV
    private final static int U2_AG_LEISTUNG_BAV_G = 372225;
    private final static int U2_AG_LEISTUNG_BAV_I = 372235;

    // Erstattungsfähige SV-Entgelt AGA -> Felder: SVAE & SVAE2 = Arbeitgeberzuschüsse
    private final static int U2_ERSTF_SV_AGA_G = 372320;
    private final static int U2_ERSTF_SV_AGA_I = 372330;

    private final static int U2_AG_ZUSCHUSS_MUG = 372610;
    private final static int U2_AG_ERSTATTUNG_G = 372620;
    private final static int U2_AG_ERSTATTUNG_I = 372630;

    private final static int MUG_BRUTTO_MTL = 372310;
    private final static int MUG_NETTO_TGL = 372312;
    private final static int MUG_NETTO_MTL = 372314;

    private static final int UEBERWEISUNG = 0;
    private static final int VERRECHNUNG = 1;

    // ====================================
    // Variables
    private final AagCompany mAagCompany;

    // Formatted once from mCreatedOnDate in the constructor, so every account of a run carries the
    // same timestamp.
    private final String mCreatedOnString;
    private final Date mCreatedOnDate;
    // Accumulates accounts over all createMessagesForEmployee calls. compareToTransmitteds and
    // getUntransmitteds rebuild it in place, and getCreateds exposes it read-only.
    protected final List<AagAccount> mCreateds;
    // Current employee that most helpers read, such as initDser, createDbau and getEffectiveFrom.
    // It is reassigned per employee and also by makeCancellation, so helpers only give correct
    // results right after it is set.
    private AagEmployee mEmployee;
    private final DeuvRecipientMap mRecipientMap;
    private IEECompanyPlant mEECompanyPlant;
    private List<String> mInsuranceNoBlackList;

    // Pending group of accounts in creation order that share the first entry's month and
    // calculation type. reCalculateValues consumes the group and empties it.
    private final List<AagAccount> mForReCalculation;

    private boolean mPreview;

    // Set by getUntransmitteds when the special-access filter hides at least one stored account.
    private boolean mAffectedBySpecialAccess;

    private final ReportHelper mReportHelper = (ReportHelper) UtilitiesManager.getBean("reportHelper", ReportHelper.class);


    // Timestamp and recipient map are fixed here, so all accounts built by this instance share one
    // creation date and one sender-based recipient map.
    public AagAdvice(AagCompany aagCompany) throws BusinessDomainException {
        mAagCompany = aagCompany;
        mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
        mCreatedOnString = DEUVAdvice.formatDEUVTimestamp(mCreatedOnDate);
        mCreateds = new ArrayList<>();
        mRecipientMap = new DeuvRecipientMap(mAagCompany.getDeuvSender());
        mForReCalculation = new ArrayList<>();
        mPreview = false;
        mAffectedBySpecialAccess = false;
    }

    // ===========================================
    // processing
    public void createMessagesForEmployee(Employee employee) throws BusinessDomainException {
        // A fresh AagEmployee wraps the employee. Clearing the pending group keeps a group left
        // from a call that failed midway from being mixed into this employee's amounts.
        mEmployee = new AagEmployee(employee, this);
        mForReCalculation.clear();

        for (AagAbsentTime absentTime : mEmployee.getRelevantAbsentTimes())
            createAccount(absentTime);
        // Flushes the last pending group. correctSameCalculationTypeInMonth only recalculates when
        // a differing account arrives, so the final group would otherwise keep its raw amounts.
        reCalculateValues();
    }

    // The absence is first clamped to the AAG start, the journalized-until date and the next
    // withdrawal after its start. It is then walked one calendar month at a time. Example: an
    // absence from the 20th of one month to the 5th of the month after next gives three slices:
    // the 20th to month end, the whole middle month, and the 1st to the 5th.
    private void createAccount(AagAbsentTime absentTime) throws BusinessDomainException {
        Date start = DateHelper.max(absentTime.getFrom(), getAagStartDate());
        Date end = DateHelper.min(absentTime.getUntil(), mEmployee.getJournalizedUntil());
        Date withdrawal = mEmployee.getEmployee().getNextDateOfWithdrawal(absentTime.getFrom(), mEmployee.getJournalizedUntil());
        // A null withdrawal date means no exit within the journalized range, so the end stays
        // unchanged.
        if (withdrawal != null)
            end = DateHelper.min(end, withdrawal);

        // When the clamped start lies after the end (for example, an absence wholly before the AAG
        // start), no account is created.
        while (DateHelper.beforeOrEqual(start, end)) {
            Date tmpend = DateHelper.min(DateHelper.getLastDayOfMonth(start), end);

            // Because && binds tighter than ||, this reads (type 1 and company assessable and U1
            // duty) or (any other type and U2 duty). Duty is tested at the slice end date.
            if (absentTime.getTypeOfAbsentTime() == 1 && mAagCompany.isAssessable(tmpend) && mEmployee.hasU1Duty(tmpend)
                    || absentTime.getTypeOfAbsentTime() != 1 && mEmployee.hasU2Duty(tmpend)) {
                AagAccount account = createAagAccount(absentTime, start, tmpend);
                // Slices with a zero MuG subsidy, and partial absences whose DBBT amounts are zero
                // on days without work, are made read-only and not collected. They have still been
                // added to mForReCalculation inside createAagAccount.
                if (isWithoutZuschussMug(account) || isPartialWithoutWorkdays(absentTime, account))
                    account.makeReadOnly();
                else
                    mCreateds.add(account);
            }
            // next
            start = DateHelper.tomorrow(tmpend);
        }
    }

    // Validity must be set before initDser and the block builders run, because they read validFrom
    // and validUntil from the account. An absence type other than 1, 2 or 3 gets no amount block.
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
        // AbgabeGrund must be set before initDbbv, which chooses the transfer purpose text from
        // it.
        dser.setAbgabeGrund(absentTime.getTypeOfAbsentTime());
        initDbbv(dser);
        initDbaa(dser);
        initDbna(dser);

        // Runs last, after the amount block is filled, because grouping uses the block type and
        // its fields.
        this.correctSameCalculationTypeInMonth(account);

        return account;
    }

    // Only DBZU accounts can match. For any other account the DBZU block is null and the result is
    // false.
    private boolean isWithoutZuschussMug(AagAccount account) {
        AagDbzu aagDbzu = account.getAagDser().getAagDbzu();
        return aagDbzu != null && BigDecimalMapper.isZero(aagDbzu.getZuschussMug());
    }

    // True only for a partial absence whose DBBT gross pay or refund is zero and whose slice
    // contains zero workdays. A full absence always gives false.
    private boolean isPartialWithoutWorkdays(AagAbsentTime absentTime, AagAccount account) throws BusinessDomainException {
        boolean result = false;
        if (absentTime.isPartialAbsentTime()) {
            AagDbbt aagDbbt = account.getAagDser().getAagDbbt();
            if (aagDbbt != null && (BigDecimalMapper.isZero(aagDbbt.getFortBruttoAE()) || BigDecimalMapper.isZero(aagDbbt.getErstattungsBetrag())))
                result = BigDecimalMapper.isZero(mEmployee.getWorkDays(account.getValidFrom(), account.getValidUntil()));
        }

        return result;
    }

    // Compares with the first pending account. If the new account lies in a different month or has
    // another calculation type, the old group is redistributed and emptied before this account
    // starts or joins a group. A group therefore holds consecutive accounts, for example two
    // separate sick leaves in the same month.
    private void correctSameCalculationTypeInMonth(AagAccount account) {
        if (!mForReCalculation.isEmpty()) {
            AagAccount last = mForReCalculation.get(0);
            if (!PDateHelper.inSameMonth(last.getValidFrom(), account.getValidFrom()) || (getCalculationType(last) != getCalculationType(account)))
                reCalculateValues();
        }

        mForReCalculation.add(account);
    }

    // In a group of two or more, the first account's amounts act as the total. Each account except
    // the last is multiplied by its share of the absence and rounded to cents, and the last gets
    // the total minus those parts, so rounding differences land there. Groups of DBZU accounts
    // match neither branch and stay unchanged.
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

                // Sums Ausfallzeit over the whole group. Example: 3 and 7 give 10, so the first
                // account's FortBruttoAE of 1000.00 becomes 1000.00 × 0.300000 = 300.00 and the
                // last gets 700.00. A total of zero makes BigDecimal.divide throw
                // ArithmeticException.
                for (AagAccount account : mForReCalculation)
                    absenttime = absenttime.add(account.getAagDser().getAagDbau().getAusfallzeit());

                for (int i = 0; i < mForReCalculation.size() - 1; i++) {
                    AagDbau aagDbau = mForReCalculation.get(i).getAagDser().getAagDbau();

                    // The share is kept to six decimals before the amounts are scaled. Example:
                    // three equal slices give 0.333333, so with a total of 1000.00 the first two
                    // get 333.33 each and the last gets 333.34.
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

                // The last account receives the remainders, so the group sum equals the first
                // account's original amounts exactly.
                AagDbau aagDbauLast = mForReCalculation.get(mForReCalculation.size() - 1).getAagDser().getAagDbau();
                aagDbauLast.setFortAgAnteile(fortAgAnteileRest);
                aagDbauLast.setSvae(svEntgeltRest);
                aagDbauLast.setFortBruttoAE(fortBruttoAERest);
                aagDbauLast.setErstattungsBetrag(erstattungsBetragRest);
                aagDbauLast.setEzb(agLeistungBavRest);
            } else if (first.getAagDser().hasMDbbt()) {
                AagDbbt aagDbbtFirst = first.getAagDser().getAagDbbt();
                BigDecimal fortAgAnteileRest = aagDbbtFirst.getFortAgAnteile();
                BigDecimal fortBruttoAERest = aagDbbtFirst.getFortBruttoAE();
                BigDecimal erstattungsBetragRest = aagDbbtFirst.getErstattungsBetrag();
                BigDecimal agLeistungBavRest = aagDbbtFirst.getEzb();
                int absentTime = 0;

                // For DBBT, the share is based on inclusive calendar days (difference plus one)
                // instead of Ausfallzeit. Example: slices from the 1st to the 10th and the 21st to
                // the 30th count 10 days each, so each share is 0.500000.
                for (AagAccount account : mForReCalculation)
                    absentTime += DateHelper.getDiffInDays(account.getValidUntil(), account.getValidFrom()) + 1;

                for (int i = 0; i < mForReCalculation.size() - 1; i++) {
                    AagDbbt aagDbbt = mForReCalculation.get(i).getAagDser().getAagDbbt();

                    // EzeitVom and EzeitBis equal the account validity set in createDbbt, so these
                    // day counts match the ones summed above.
                    int diff = DateHelper.getDiffInDays(aagDbbt.getEzeitBis(), aagDbbt.getEzeitVom()) + 1;
                    BigDecimal factor = BigDecimal.valueOf(diff).divide(BigDecimal.valueOf(absentTime), 6, RoundingMode.HALF_UP);
                    aagDbbt.setFortAgAnteile(aagDbbt.getFortAgAnteile().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbbt.setFortBruttoAE(aagDbbt.getFortBruttoAE().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbbt.setErstattungsBetrag(aagDbbt.getErstattungsBetrag().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                    aagDbbt.setEzb(aagDbbt.getEzb().multiply(factor).setScale(2, RoundingMode.HALF_UP));

                    fortAgAnteileRest = fortAgAnteileRest.subtract(aagDbbt.getFortAgAnteile());
                    fortBruttoAERest = fortBruttoAERest.subtract(aagDbbt.getFortBruttoAE());
                    erstattungsBetragRest = erstattungsBetragRest.subtract(aagDbbt.getErstattungsBetrag());
                    agLeistungBavRest = agLeistungBavRest.subtract(aagDbbt.getEzb());
                }

                AagDbbt aagDbbtLast = mForReCalculation.get(mForReCalculation.size() - 1).getAagDser().getAagDbbt();
                aagDbbtLast.setFortAgAnteile(fortAgAnteileRest);
                aagDbbtLast.setFortBruttoAE(fortBruttoAERest);
                aagDbbtLast.setErstattungsBetrag(erstattungsBetragRest);
                aagDbbtLast.setEzb(agLeistungBavRest);
            }
        }

        // Runs on every call, so single-account groups are discarded without changes.
        mForReCalculation.clear();
    }

    // DBAU gives its UrsacheAU (0, 1 or 2 as set in createDbau), and DBZU gives 3. For DBBT, a
    // newly calculated account gives 4 plus ArtVerbot (ArtVerbot 1 gives 5); otherwise ArtVerbot 0
    // or 2 gives 8 and 1 or 3 gives 9. Any other ArtVerbot leaves the earlier result. Later checks
    // override earlier ones, and an account with no such block returns -1.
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
            if (account.isNewCalculated()) {
                result = 4 + dser.getAagDbbt().getArtVerbot();
            } else {
                switch (dser.getAagDbbt().getArtVerbot()) {
                    case 0:
                    case 2:
                        result = 8;
                        break;
                    case 1:
                    case 3:
                        result = 9;
                        break;
                }
            }
        }

        return result;
    }


    public Employee[] getAllEmployees() {
        // Returns all employees of this company, ordered ascending by personnel number.
        return getIEmployeePM().query(new Order[]{Order.asc("PERSONNELNUMBER")}, Restrictions.eq("OIDPCOMPANY", mAagCompany.getPCompany().getObjectid()), true);
    }


    // ==========================================
    // create special DSERS

    // ===============================
    // 1. Methoden für die Erzeugung der DBAU
    private AagDbau createDbau(AagDser dser, AagAbsentTime absentTime) throws BusinessDomainException {
        // initDbau runs first because it sets ArtAusfallzeit, which the Ausfallzeit calculation
        // below reads.
        AagDbau result = initDbau(dser);

        Date start = dser.getAagAccount().getValidFrom();
        Date end = dser.getAagAccount().getValidUntil();
        result.setEzeitVom(start);
        result.setEzeitBis(end);

        // ArtAbrechnung is 1 when the slice ends before the absence ends, meaning later slices
        // follow, and 0 for the slice that closes the absence.
        if (DateHelper.before(result.getEzeitBis(), absentTime.getUntil()))
            result.setArtAbrechnung(1);
        else
            result.setArtAbrechnung(0);

        result.setAusfallzeit(mEmployee.getAbsentTime(result.getArtAusfallzeit(), start, end));

        switch (absentTime.getType()) {
            case AAG_EF_KRANKHEIT:
                result.setFortBruttoAE(mEmployee.calculateValue(U1_ERSTF_EG_K_10_31, start, end));
                result.setFortAgAnteile(mEmployee.calculateValue(U1_ERSTF_SV_AGA_K, start, end));
                // SVAE reads the FACTOR2 field of the same key whose main value fills
                // FortAgAnteile.
                result.setSvae(mEmployee.calculateValue(U1_ERSTF_SV_AGA_K, start, end, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U1_AG_ERSTATTUNG_K, start, end));
                result.setUrsacheAU(0);
                result.setEzb(mEmployee.calculateValue(U1_AG_LEISTUNG_BAV_K, start, end));
                break;

            case AAG_EF_UNFALL:
                result.setFortBruttoAE(mEmployee.calculateValue(U1_ERSTF_EG_U_10_32, start, end));
                result.setFortAgAnteile(mEmployee.calculateValue(U1_ERSTF_SV_AGA_U, start, end));
                result.setSvae(mEmployee.calculateValue(U1_ERSTF_SV_AGA_U, start, end, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U1_AG_ERSTATTUNG_U, start, end));
                result.setUrsacheAU(2);
                result.setEzb(mEmployee.calculateValue(U1_AG_LEISTUNG_BAV_U, start, end));
                break;

            case AAG_EF_SCHAEDIGUNG:
                result.setFortBruttoAE(mEmployee.calculateValue(U1_ERSTF_EG_S_10_33, start, end));
                result.setFortAgAnteile(mEmployee.calculateValue(U1_ERSTF_SV_AGA_S, start, end));
                result.setSvae(mEmployee.calculateValue(U1_ERSTF_SV_AGA_S, start, end, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U1_AG_ERSTATTUNG_S, start, end));
                result.setUrsacheAU(1);
                result.setEzb(mEmployee.calculateValue(U1_AG_LEISTUNG_BAV_S, start, end));
                break;
        }

        // Overrides the assignment flag copied from the employment in initDbau. Only UrsacheAU 1
        // keeps that value.
        if (result.getUrsacheAU() != 1)
            result.setAbtretung("N");

        // The last working day is looked up from the absence start, not from the slice start, so
        // every slice of one absence gets the same value.
        result.setLetzterArbeitstag(mEmployee.getLastWorkingDay(absentTime.getFrom(), mAagCompany.getCalculationStart()));

        return result;
    }

    // =====================================
    // create DBBT
    private AagDbbt createDbbt(AagDser dser, AagAbsentTime absentTime) throws BusinessDomainException {
        AagDbbt result = initDbbt(dser);

        Date start = dser.getAagAccount().getValidFrom();
        Date end = dser.getAagAccount().getValidUntil();
        result.setEzeitVom(start);
        result.setEzeitBis(end);

        if (DateHelper.before(result.getEzeitBis(), absentTime.getUntil()))
            result.setArtAbrechnung(1);
        else
            result.setArtAbrechnung(0);

        // The absence's DEUV key narrows every U2 value lookup below to this absence.
        String keyAT = absentTime.getDeuvKey();

        switch (absentTime.getType()) {
            case AAG_BT_GENERELL:
            case AAG_BT_GENERELL_TEILW:
                result.setFortBruttoAE(mEmployee.calculateValue(U2_ERSTF_EG_G_10_41, start, end, keyAT));
                result.setFortAgAnteile(mEmployee.calculateValue(U2_ERSTF_SV_AGA_G, start, end, keyAT));
                result.setSvae(mEmployee.calculateValue(U2_ERSTF_SV_AGA_G, start, end, keyAT, ValueInterval.Field.FACTOR2));
                result.setErstattungsBetrag(mEmployee.calculateValue(U2_AG_ERSTATTUNG_G, start, end, keyAT));
                result.setEzb(mEmployee.calculateValue(U2_AG_LEISTUNG_BAV_G, start, end, keyAT));
                // Records whether the value was newly calculated. getCalculationType uses this to
                // choose between 4 plus ArtVerbot and the 8 or 9 codes.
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

    // =====================================
    // create DBZU
    private AagDbzu createDbzu(AagDser dser, AagAbsentTime absentTime) throws BusinessDomainException {
        AagDbzu result = initDbzu(dser);

        Date start = dser.getAagAccount().getValidFrom();
        Date end = dser.getAagAccount().getValidUntil();
        result.setEzeitVom(start);
        result.setEzeitBis(end);

        if (DateHelper.before(result.getEzeitBis(), absentTime.getUntil()))
            result.setArtAbrechnung(1);
        else
            result.setArtAbrechnung(0);

        // The protection period comes from the whole absence, not from the slice, and may reach
        // back to a carried-forward start (see getSfirstVom).
        result.setSfristVom(getSfirstVom(absentTime));
        result.setSfristBis(getSfristBis(absentTime));

        // Brutto/Nettoentgelt aus dem Employment, sofern für die Berechnung maßgeblich, sonst berechnet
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

        // A zero result here later makes isWithoutZuschussMug drop the account.
        result.setZuschussMug(mEmployee.calculateValue(U2_AG_ZUSCHUSS_MUG, start, end));
        result.setMutEntbindung(absentTime.getDuesDate());

        return result;
    }

    // An absence that starts exactly at the company's calculation start may continue an earlier
    // one. If a carried-forward SI-break record exists, its start is used instead.
    private Date getSfirstVom(AagAbsentTime absentTime) throws BusinessDomainException {
        Date result = absentTime.getFrom();
        if (DateHelper.equal(absentTime.getFrom(), mAagCompany.getCalculationStart())) {
            EECarriedForwardSystemSIBreak cFAbsentTime = mEmployee.getCFAbsentTime(absentTime);
            if (cFAbsentTime != null)
                result = cFAbsentTime.getValidFrom();
        }

        return result;
    }

    // Only an open absence (until equal to VDate.getDateMax()) gets a computed end; otherwise the
    // absence's own end is returned. Without a due date the period is start plus 98 days, or 126
    // when TypeOfBirth is not 0. With a due date the base is the later of start plus 41 days and
    // the due date, plus 56 or 84 days. Example: due date 30 days after start gives base start
    // plus 41 and end start plus 97.
    private Date getSfristBis(AagAbsentTime absentTime) {
        Date result;

        if (DateHelper.equal(absentTime.getUntil(), VDate.getDateMax())) {
            Date start = absentTime.getFrom();
            if (absentTime.getDuesDate() == null) {
                if (absentTime.getTypeOfBirth() == 0) {
                    // Allgemein Frist 98 Tage
                    result = DateHelper.add(start, 98);
                } else {
                    // Vielling Frist 126 Tage
                    result = DateHelper.add(start, 126);
                }
            } else {
                start = DateHelper.max(DateHelper.add(start, 41), absentTime.getDuesDate());
                if (absentTime.getTypeOfBirth() == 0)
                    // Allgemein Frist 56 Tage
                    result = DateHelper.add(start, 56);
                else
                    // Vielling Frist 84 Tage
                    result = DateHelper.add(start, 84);
            }
        } else {
            result = absentTime.getUntil();
        }

        return result;
    }

    // =========================================
    // special Methods for Defaults

    private AagAccount initAagAccount(Date validTimePoint) throws BusinessDomainException {
        // effectiveFrom is the day after journalized-until. The recipient is looked up from the
        // health fund valid at the given point, which is the slice start in createAagAccount.
        AagAccount account = new AagAccount(mEmployee.getEmployee());
        account.setEffectiveFrom(getEffectiveFrom());
        account.setCreatedOn(mCreatedOnDate);
        account.setDEUVSender(mAagCompany.getDeuvSender());
        account.setDEUVRecipient(getDEUVRecipient(validTimePoint));
        account.setCanceled("N");
        account.setInsuranceNo(mEmployee.getPersonalData().getInsuranceNo());

        return account;
    }

    private AagDser initDser(AagAccount account) throws BusinessDomainException {
        // Requires the account's validFrom, which drives the receiving company number, the plant,
        // the entry date and the insurance type.
        AagDser result = account.createDser();
        result.setBnrAbsender(mAagCompany.getDeuvSenderStdCompNo());
        result.setBnrEmpfaenger(getHealthFundStdCompNo(account.getValidFrom()));
        result.setErstellungsDatum(getCreatedOnDate());
        result.setFehlerKennz("0");
        result.setFehlerAnz(0);
        result.setVersicherungsNr(mEmployee.getPersonalData().getInsuranceNo());
        result.setGeburtsdatum(mEmployee.getPersonalData().getDateOfBirth());
        result.setBnrVerursacher(getEECompanyPlant(account.getValidFrom()).getCompanyNumber());
        result.setAzVerursacher(Deuv.toAzVerursacher(mEmployee.getIDString()));
        // The health fund number is copied from the receiver number, which getHealthFundStdCompNo
        // has already resolved through fund mergers.
        result.setBnrKK(result.getBnrEmpfaenger());
        result.setBeschSeit(mEmployee.getDateOfEntry(account.getValidFrom()));
        result.setArtVersicherung(mEmployee.getArtVersicherung(account.getValidFrom()));
        result.setGeschlecht(mEmployee.getPersonalData().getSexString());
        result.setArtAbrechnungsProg(1);
        result.setProdId(DeuvBasics.getProdId());
        result.setModId(DeuvBasics.getModId());

        return result;
    }

    protected AagDbau initDbau(AagDser dser) throws BusinessDomainException {
        AagDbau result = dser.createDbau();
        Date validFrom = dser.getAagAccount().getValidFrom();

        result.setKennzv(0);

        // The employment active at the slice start supplies pay, time-off type and assignment
        // flag. createDbau may later overwrite the Abtretung set here.
        Employment employment = mEmployee.getActiveEmployment(validFrom);
        result.setEntgelt(employment.getEarnedIncome());
        result.setArtEntgelt(TypeOfEarnedIncomEnumMapper.toInt(employment.getTypeOfEarnedIncome()));
        //Convert TypeOfTimeOff to ArtAusfPr: TypeOfTimeOff starts with 0 and ArtAusfPr starts with 1
        result.setArtAusfallzeit(TypeOfTimeOffEnumMapper.toInt(employment.getTypeOfTimeOff()) + 1);
        if (result.getArtAusfallzeit() == 3) {
            // Felder nur bei artAusfPr = 3 setzen
            result.setAzwoechentlich(mEmployee.getWeeklyWorkingTime(validFrom));
            result.setAztaeglich(mEmployee.getDailyWorkingTime(validFrom));
        }
        
        // The U1 refund rate depends on the health fund and the plant valid at the slice start.
        result.setErstattungsSatz(mAagCompany.getErstattungsSatzU1(mEmployee.getHealthFund(validFrom), mEmployee.getPlant(validFrom), validFrom));
        result.setAutag("N");
        result.setAbtretung((employment.getAssignment()) ? "J" : "N");

        return result;
    }

    private AagDbbt initDbbt(AagDser dser) throws BusinessDomainException {
        AagDbbt result = dser.createDbbt();
        Date validFrom = dser.getAagAccount().getValidFrom();

        result.setKennStorno(0);

        // The U2 refund rate is looked up in the same way as in initDbau, but with the U2 table.
        result.setErstattungsSatz(mAagCompany.getErstattungsSatzU2(mEmployee.getHealthFund(validFrom), mEmployee.getPlant(validFrom), validFrom));

        return result;
    }

    private AagDbzu initDbzu(AagDser dser) throws BusinessDomainException {
        AagDbzu result = dser.createDbzu();
        Date validFrom = dser.getAagAccount().getValidFrom();

        result.setKennzv(0);

        // Net income of other employment is taken from the employment active at the slice start.
        result.setNettoAndereBesch(mEmployee.getActiveEmployment(validFrom).getNetIncome());

        return result;
    }

    protected void initDbbv(AagDser dser) throws BusinessDomainException {
        // Uses the latest bank data by passing VDate.getDateMax() as the bank validity date.
        initDbbv(dser, VDate.getDateMax());
    }

    protected AagDbbv initDbbv(AagDser dser, Date bankValidDate) throws BusinessDomainException {
        AagDbbv result = dser.createDbbv();

        // Convert old TypeOfRefund to new DEUV coding
        Date validDate = dser.getAagAccount().getValidUntil();
        // The health fund assignment is taken at the slice end. Its refund type, mapped to the
        // DEUV coding, decides between the offset and transfer branches; any other value leaves
        // the bank fields empty.
        AssignmentPCompanyHealthFundTP asshftp = mAagCompany.getAssignmentPCompanyHealthFundTP(mEmployee.getHealthFund(validDate), mEmployee.getPlant(validDate), bankValidDate);
        result.setUebver(TypeOfRefundEnumMapper.toInt(asshftp.getTypeOfRefund()));

        // For Uebver 1, the settlement month is the first day after the slice's month. Example: a
        // slice ending on the 31st gives the 1st of the following month.
        if (result.getUebver() == 1)
            result.setVerMonat(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(validDate)));

        if (result.getUebver() == 0) {
            // For Uebver 0, the assignment's own account is preferred, and the company's standard
            // account is the fallback. When neither exists, a domain exception naming the company
            // and health fund stops creation.
            CompanyAccount companyAccount = asshftp.getCompanyAccountForSetlementRefundAssessments();
            if (companyAccount == null) {
                companyAccount = CompanyAccount.getStandardBankAccount(mAagCompany.getPCompany(), VDate.getDateMax(), bankValidDate);
                if (companyAccount == null)
                    throw AagExceptionMapper.makeNoBankAccountDomainException(mAagCompany.getPCompanyName()
                            + " - " + mEmployee.getHealthFund(validDate).getHealthFund());
            }

            BankTP bankTP = companyAccount.getBank().getBankTP(VDate.getDateMax(), VDate.getDateMax());
            result.setBic(bankTP.getBicCode());
            CompanyAccountTP accountTP = companyAccount.getCompanyAccountTP(VDate.getDateMax(), bankValidDate);
            result.setIban(accountTP.getIban());
            // Truncates the account holder to 50 characters. The purpose text below depends on
            // AbgabeGrund 1, 2 or 3 and stays empty for any other value.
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
        // Sender contact details are cut to field lengths: phone and fax 20, e-mail 70, contact
        // person 30. The two second fields are left empty.
        result.setCommunicationAag(new Communication(StringMapper.maxLength(communication.getTelephoneNumber(), 20), "",
                StringMapper.maxLength(communication.getFaxNumber(), 20), StringMapper.maxLength(communication.getEMailAddress(), 70), "",
                StringMapper.maxLength(communication.getContactPerson(), 30)));
        result.setNabe1(StringMapper.maxLength(getAagCompany().getDeuvSenderName(), 30));
        result.setNabe2("");
        result.setNabe3("");
        PostalAddress address = getAagCompany().getDeuvSenderAddress();
        // Street is cut to 33 characters and city to 34; the postal code is copied uncut.
        result.setAdresse(new PostalAddress(StringMapper.maxLength(address.getStreet(), 33), address.getPostalCode(),
                StringMapper.maxLength(address.getCity(), 34), ""));

        return result;
    }

    private AagDbna initDbna(AagDser dser) throws BusinessDomainException {
        AagDbna result = dser.createDbna();

        // The DBNA block is created on the DSER and then filled by the employee wrapper.
        return (AagDbna) mEmployee.fillDbna(result);
    }

    // ====================================
    // Prüfung mit Kernprüfungsdienst
    public void checkAccountsForErrors() {
        // Each collected account is serialized and passed to the core checker. A return code of 2
        // or more, or an insurance number on the blacklist, stores an error message on the
        // account; lower codes alone do not.
        Kernpruefung checker = KernpruefungAAGImpl.getInstance();
        for (AagAccount account : mCreateds) {
            String errors = "";
            if (getInsuranceNoBlackList().contains(account.getInsuranceNo()))
                errors = "Ungültige SV-Nummer. ";

            String accountString = AagComponents.getContentAagAccount(account);
            String vosz = AagComponents.getContentVoszForCheck(account);

            Rueckgabe rueckgabe = checker.pruefe(accountString, vosz);
            if (rueckgabe.getReturnCode() >= 2 || !errors.isEmpty())
                account.setErrorMessage(DeuvHelper.getErrorMessage(errors, rueckgabe, true));
        }

        // Sortierung: fehlerhafte Meldungen zuerst
        List<AagAccount> errors = new ArrayList<>();
        // Moves erroneous accounts to the front and keeps their relative order, as well as the
        // order of the rest.
        for (AagAccount each : mCreateds)
            if (each.hasErrors())
                errors.add(each);

        if (!errors.isEmpty()) {
            mCreateds.removeAll(errors);
            mCreateds.addAll(0, errors);
        }

        // In preview mode every collected account becomes read-only, including those without
        // errors.
        if (isPreview())
            for (AagAccount account : mCreateds)
                account.makeReadOnly();
    }

    // =====================================
    // Processing Canceled Entries
    public void compareToTransmitteds(boolean isSpecialAccess) throws BusinessDomainException {
        // Merges two lists sorted by AagAccountComparator. Existing accounts with no created
        // counterpart are cancelled, identical pairs are dropped, and unmatched created accounts
        // are kept. mCreateds is rebuilt from these decisions.
        Deque<AagAccount> existing = new LinkedList<>(getActiveTransmitted(isSpecialAccess));
        Collections.sort(mCreateds, new AagAccountComparator());
        Deque<AagAccount> createds = new LinkedList<>(mCreateds);
        mCreateds.clear();

        while (!existing.isEmpty() && !createds.isEmpty()) {
            AagAccount existent = existing.getFirst();
            AagAccount created = createds.getFirst();

            // -1: the existing account comes first or differs, so it is cancelled and the created
            // account stays at the head to be compared with the next existing one. 0: unchanged,
            // so the created copy is made read-only and dropped. 1: the created account is new.
            switch (compareAccounts(existent, created)) {
                case -1:
                    AagAccount storno = makeCancellation(existent);
                    mCreateds.add(storno);
                    existing.removeFirst();
                    break;

                case 0:
                    created.makeReadOnly();
                    existing.removeFirst();
                    createds.removeFirst();
                    break;

                case 1:
                    mCreateds.add(created);
                    createds.removeFirst();
                    break;
            }

        }

        // Existing accounts left after the merge have no counterpart and are all cancelled.
        // Created accounts left are all new.
        for (AagAccount account : existing) {
            AagAccount storno = makeCancellation(account);
            mCreateds.add(storno);
        }

        for (AagAccount account : createds)
            mCreateds.add(account);
    }

    private List<AagAccount> getActiveTransmitted(boolean isSpecialAccess) throws BusinessDomainException {
        // Nicht übermittelte Meldungen werden gelöscht, stornierte und ihre Stornos ausgefiltert
        Criterion filter = Restrictions.conjunction(Restrictions.eq("oidpcompany", mAagCompany.getPCompany().getObjectid()));
        // With special access, only stored accounts whose SPECIALACCESS column is "F" are
        // considered.
        if(isSpecialAccess) {
            filter = Restrictions.and(filter, Restrictions.eq("SPECIALACCESS", "F"));
        }
        List<AagAccount> query = Arrays.asList(AagAccountPersistencyManager.queryAll(null, filter, true));
        ArrayList<AagAccount> existents = new ArrayList<>(query);

        // Iterates over a copy because existents is shortened inside the loop. Untransmitted
        // accounts are deleted from storage, and cancellations are marked "J".
        for (AagAccount account : new ArrayList<>(existents)) {
            if (!account.getTransmitted()) {
                existents.remove(account);
                account.makeSaveable();
                account.destroy();

            } else if (account.getAagDser().isCancelation())
                account.updateCanceled("J");
        }

        Collections.sort(existents, new AagAccountComparator());

        List<AagAccount> inputs = new LinkedList<>(existents);
        while (!inputs.isEmpty()) {
            AagAccount current = inputs.remove(0);

            // An account marked "X" is paired with the first later cancellation that compareToOld
            // does not report as different. Both then leave the result. The removal from inputs is
            // directly followed by break, so the loop's iterator is not advanced after the change.
            // An unpaired "X" is reset to "N".
            if (current.getCanceled().equals("X")) {
                for (AagAccount each : inputs)
                    if (each.getAagDser().isCancelation() && !current.compareToOld(each)) {
                        inputs.remove(each);
                        existents.remove(each);
                        existents.remove(current);
                        current = null;
                        break;
                    }

                if (current != null)
                    current.updateCanceled("N");

            } else if (current.getAagDser().isCancelation())
                existents.remove(current);
        }

        return existents;
    }

    public void getUntransmitteds(SpecialAccess specialAccess) throws BusinessDomainException {
        Criterion filter = Restrictions.and(
                Restrictions.eq("oidpcompany", mAagCompany.getPCompany().getObjectid()),
                Restrictions.eq("transmitted", BooleanMapper.toString(false)));
        AagAccount[] untransmitteds = AagAccountPersistencyManager.queryAll(null, filter, false);

        // The special-access filter may drop accounts. A shorter result sets the affected flag so
        // callers can tell that some stored accounts were hidden.
        AagAccount[] filtered = (AagAccount[]) specialAccess.filter((IEmployeeReferenced[]) untransmitteds);
        if (untransmitteds.length != filtered.length)
            setAffectedBySpecialAccess(true);

        mCreateds.clear();
        // Replaces the collected accounts with the filtered ones, skipping any that carry errors.
        for (AagAccount account : filtered)
            if (!account.hasErrors())
                mCreateds.add(account);

        // Sortierung
        Collections.sort(mCreateds, new AagAccountComparator());
    }

    private int compareAccounts(AagAccount existent, AagAccount created) throws BusinessDomainException {
        // Personnel numbers decide first: a smaller created number gives 1 (new), a larger one
        // gives -1 (cancel existing). Example: existing 100 and created 105 give 5, mapped to -1.
        // With equal numbers, validFrom decides, and a reported difference on equal dates gives
        // -1.
        int result = created.getEmployee().getPersonnelnumber() - existent.getEmployee().getPersonnelnumber();
        if (result != 0)
            result = (result < 0) ? 1 : -1;

        if (result == 0)
            result = DateHelper.compare(existent.getValidFrom(), created.getValidFrom());

        if (result == 0 && created.compareToOld(existent))
            result = -1;

        return result;
    }

    private AagAccount makeCancellation(AagAccount account) throws BusinessDomainException {
        AagAccount storno = account.makeCancelation();

        // Replaces mEmployee with the cancelled account's employee. The personal data and
        // recipient lookups below depend on it, and later helpers will see this employee.
        mEmployee = new AagEmployee(account.getEmployee(), this);
        checkConvertToV5(storno);
        storno.getAagDser().setProdId(DeuvBasics.getProdId());
        storno.getAagDser().setModId(DeuvBasics.getModId());
        storno.setInsuranceNo(mEmployee.getPersonalData().getInsuranceNo());
        storno.getAagDser().setVersicherungsNr(storno.getInsuranceNo());
        storno.getAagDser().setErstellungsDatum(mCreatedOnDate);
        storno.setCreatedOn(mCreatedOnDate);
        storno.getAagDser().setBnrAbsender(mAagCompany.getDeuvSenderStdCompNo());
        // The recipient and the health fund number are refreshed from the stored values, with the
        // number updated for fund mergers at the account's end date.
        DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(account.getDEUVRecipient(), account.getAagDser().getBnrEmpfaenger());
        storno.setDEUVRecipient(deuvRecipient);
        String stdCompNo = account.getAagDser().getBnrKK();
        String updatedStdCompNo = DeuvRecipientMap.updateStdCompNoHealthFund(stdCompNo, account.getValidUntil());
        storno.getAagDser().setBnrEmpfaenger(updatedStdCompNo);
        storno.getAagDser().setBnrKK(updatedStdCompNo);

        return storno;
    }

    private void checkConvertToV5(AagAccount storno) {
        AagDser dser = storno.getAagDser();
        // Records with version 1 get block fields reset by AbgabeGrund before the version is
        // raised. Every cancellation leaves this method with version 5.
        if (dser.getVersionsNr() == 1) {
            dser.setArtAbrechnungsProg(1);
            switch (dser.getAbgabeGrund()) {
                case 1:
                    dser.getAagDbau().setAbtretung("J");
                    dser.getAagDbau().setHoebbg("");
                    dser.getAagDbau().setAnzahlStd(null);
                    break;
                case 2:
                    dser.getAagDbbt().setMutEntbindung(null);
                    dser.getAagDbbt().setLetzterArbeitstag(null);
                    break;
                case 3:
                    dser.getAagDbzu().setMutEntbindung(null);
                    break;
            }
        }

        dser.setVersionsNr(5);
    }


    public void sortCreatedsForReport() {

    }

    // ====================================
    // access methods
    public List<AagAccount> getCreateds() {
        // A read-only live view, so later changes to mCreateds show through it.
        return Collections.unmodifiableList(mCreateds);
    }

    private Date getEffectiveFrom() {
        // The day after the employee's journalized-until date. Requires mEmployee to be set.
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
     * Liefert das spätere Datum aus AAG-Start und Berechnungsbeginn der Firma; erst ab diesem Datum wird abgerechnet.
     */
    public Date getAagStartDate() throws BusinessDomainException {
        return DateHelper.max(mAagCompany.getDateOfAagStart(), mAagCompany.getCalculationStart());
    }

    private DEUVRecipient getDEUVRecipient(Date validTimePoint) throws BusinessDomainException {
        // The recipient is resolved through the shared map from the health fund valid at the given
        // date.
        return mRecipientMap.getDeuvRecipient(mEmployee.getHealthFund(validTimePoint));
    }

    private String getHealthFundStdCompNo(Date validTimePoint) throws BusinessDomainException {
        // The fund is first resolved through mergers at the given date. Its standard company
        // number is then read from the fund's latest data.
        HealthFund healthFund = mEmployee.getHealthFund(validTimePoint);
        healthFund = HealthFund.getHealthFundConsiderFusions(healthFund, validTimePoint);
        return mEmployee.getHealthFundTP(healthFund, VDate.getDateMax()).getStandardCompanyNumber();
    }

    // One bean is fetched lazily and reconfigured on each call, so an object returned earlier
    // reflects the settings of the latest call.
    private IEECompanyPlant getEECompanyPlant(Date validFrom) {
        if (mEECompanyPlant == null)
            mEECompanyPlant = (IEECompanyPlant) UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
        mEECompanyPlant.setEmployee(mEmployee.getEmployee());
        mEECompanyPlant.setEffectiveFrom(getEffectiveFrom());
        mEECompanyPlant.setValidFrom(validFrom);

        return mEECompanyPlant;
    }

    private IEmployeePersistencyManager getIEmployeePM() {
        return (IEmployeePersistencyManager) UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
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

    public List<String> getInsuranceNoBlackList() {
        // Loaded on first use and cached for the lifetime of this instance.
        if (mInsuranceNoBlackList == null)
            mInsuranceNoBlackList = DeuvHelper.getInsuranceNoBlackList();

        return mInsuranceNoBlackList;
    }

    // ====================================
    // Special Static Methods
    public static void updateAdviceState() {
        // Works on every company's stored accounts: each transmitted account still in state
        // AUFGEBAUT is moved to UEBERMITTELT.
        Criterion filter = Restrictions.and(
                Restrictions.eq("TRANSMITTED", "T"),
                Restrictions.eq("ADVICESTATE", AdviceStateEnum.toDBString(AdviceStateEnum.AUFGEBAUT)));

        for (AagAccount aagAccount : AagAccountPersistencyManager.queryAll(null, filter, false))
            aagAccount.setAdviceState(AdviceStateEnum.UEBERMITTELT);
    }
}

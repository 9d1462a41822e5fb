/*
 * Builds Pueg accounts (Anmeldungen, Kündigungen and Historienanfragen) for the employees of one
 * PCompany and sorts them into ready and faulty lists. After construction, create is called once
 * per employee. It gathers the change dates of the employment and insurance histories and loads
 * the relevant records for each date into shared fields. isRegisterable, isCancellable and
 * checkAbsentTime read those fields and also move the shared start and end dates before
 * createAnmeldung, createKuendigung or createHistorienanfrage build the account. The accounts
 * already stored, loaded at the start of each create call, drive the duplicate and
 * open-registration checks; setAsHistoricalSetup must be called before create to switch to a
 * single history query over a date range.
 */
package com.dravodor.personnel.domain.pueg.advice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesNIEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pueg.puegaccount.IPuegAccountPersistencyManager;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccountComparator;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAdviceStateEnum;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.pueg.pueganfrage.PuegAnfrage;
import com.dravodor.personnel.domain.pueg.puegkuendigung.PuegKuendigung;
import com.dravodor.personnel.domain.reports.zahls.ZahlsProtocolReport;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Bildet eine Puegtransmission.
 */

public class PuegAdvice {
    
    /**
     * Lower bound for loading stored accounts, and isNotPvObligatory never reports a date before
     * it as non-obligatory; the constructor also uses it as the starting review boundary.
     */
    static public final Date DATE_START_PUEG = DateMapper.toDate("2025-07-01");
    static public final Date DATE_MAX_HISTORIC = DateMapper.toDate("2023-07-01");
    /**
     * Written as Kundennummer into every Anfrage, used as the default in Kündigungen, and required
     * to match in both order-criterion checks.
     */
    private static final String KUNDENNUMMER = "0321404469";
    /** Dummieprotokoll nicht aussteuern/gelten lassen */
    public static final String noCancelationPhrase = "Rückstellung: ";

    /**
     * Company whose sender, foundations and employee filter are used; fixed for the lifetime of
     * the object.
     */
    private final PCompany mPCompany;
    private boolean mAffectedBySpecialAccess;
    /**
     * Timestamp taken once at construction and used as "today" in every check, as createdOn of
     * every account and for the sender and employer-number lookups.
     */
    private final Date mCreatedOnDate;
    /**
     * Sender time point resolved at construction; it supplies the sender, the recipient lookup and
     * the company number at the start of each Zuordnungsmerkmal.
     */
    private final DEUVSenderTP mDEUVSenderTP;
    /**
     * Insurance, master, employment and tax records of the employee currently in create; later
     * private checks read them, so create must load them first.
     */
    private Insurance mInsurance = null;
    private Master mMaster = null;
    private Employment mEmployment = null;
    private Tax mTax = null;
    protected final Date maxDate = VDate.getDateMax();

    /**
     * Error-free accounts from all create calls on this object, in BEREIT state.
     */
    private final List<PuegAccount> mCreated;
    /**
     * Accounts with errors from all create calls; those carrying noCancelationPhrase stay
     * editable, the rest are read-only.
     */
    private final List<PuegAccount> mCreatedError;
    /**
     * Accounts built during the current create call, in the order they were added; the index-based
     * lookups in create and getLastAnmeldungOrNull depend on that order.
     */
    private List<PuegAccount> mNewAccounts;

    /**
     * Stored accounts reloaded per create call: Anmeldungen, Kündigungen and Historienanfragen of
     * the employee from DATE_START_PUEG on.
     */
    private PuegAccount[] mAnmeldungen;
    private PuegAccount[] mAbmeldungen;
    private PuegAccount[] mHistAnfragen;

    /**
     * Ensure at most one Kündigung and one Anmeldung per automatic create run; reset at the start
     * of each such run.
     */
    private boolean mKuendigungCreated;
    private boolean mAnmeldungCreated;

    /**
     * Earliest date considered; starts at DATE_START_PUEG, and create only ever moves it later, so
     * it also carries over between employees.
     */
    private Date mMaxReviewDate;
    /**
     * Scratch start and end of the period being checked, shared by create, isRegisterable,
     * isCancellable, isOrderCriterion, isOrderCriterionForRegistration and checkAbsentTime, each
     * of which may overwrite them.
     */
    private Date mStartDate;
    private Date mEndDate;

    /**
     * Values taken over from the last Anmeldung by isCancellable; createKuendigung prefers them
     * over current data when they are set.
     */
    private Date mDevDateOfBirth;
    private String mDevTin;
    private String mDevKundennummer;
    private String mDevZuordnungsmerkmal;
    private String mDevOrdnungsbegriff;

    // Daten für Historienanfragen
    private Date mFrom;
    private Date mUntil;
    /**
     * Selects the history-query path in create; set only by setAsHistoricalSetup.
     */
    private boolean mHistorical;


    /**
     * The sender is resolved for the latest effective state at the creation timestamp, so a
     * missing sender fails construction with the exception thrown by DeuvHelper.
     */
    public PuegAdvice(final PCompany pCompany) throws BusinessDomainException {
        mPCompany = pCompany;
        mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
        mDEUVSenderTP = DeuvHelper.getDeuvSender(pCompany)
                .getDEUVSenderTP(VDate.getDateMax(), mCreatedOnDate);
        mCreated = new ArrayList<PuegAccount>();
        mCreatedError = new ArrayList<PuegAccount>();
        mMaxReviewDate = DATE_START_PUEG;   
    }
    
    /**
     * Formats as 14 digits in GMT, for example 2025-07-01 00:00:00 GMT gives "20250701000000"; a
     * new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
     * between threads.
     */
    public static final String formatTimestampForQuery(final Date d) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(d);
    }

    /**
     * Adds errors for a missing tax ID (null or empty per StringMapper) or a missing birth date;
     * create runs it on every new account, and any error sends the account to the error list.
     */
    public void checkAttributes(final PuegAccount account) throws BusinessDomainException {
        if (StringMapper.isNullString(account.getIdnr())) {
            account.addError("Die Angabe einer Steuer-ID ist erforderlich!");
        }
        if (account.getGeburtsdatum() == null) {
            account.addError("Die Angabe des Geburtsdatums ist erforderlich!");
        }
    }

    /**
     * Processes one employee and appends its new accounts to the created or error lists; it may be
     * called repeatedly on the same object.
     */
    public void create(
            final Employee emp)
            throws BusinessDomainException {

        // Moves the review boundary later to the employee's earliest retroactive calculation date
        // when that is later.
        final Date maxRR = emp.getMinDateOfRetroactiveCalculation();
        if (DateHelper.before(mMaxReviewDate, maxRR)) {
            mMaxReviewDate = maxRR;
        }
        // Caps the look-back at 48 months, for example a creation date of 2025-09-10 gives
        // 2021-09-10; with the DATE_START_PUEG start value this only matters once four years have
        // passed since that date.
        final Date mDate4YearsBefore = DateHelper.addMonths(mCreatedOnDate, - 48);
        if (DateHelper.before(mMaxReviewDate, mDate4YearsBefore)) {
            mMaxReviewDate = mDate4YearsBefore;
        }
        
        // Tax and master are read at the latest state, so tax ID and birth date reflect current
        // data rather than the data at the change dates.
        mTax = getTax(VDate.getDateMax(), VDate.getDateMax(), emp);
        mMaster = getMaster(VDate.getDateMax(),  VDate.getDateMax(), emp);
        
        mNewAccounts = new ArrayList<PuegAccount>();
        
        // State codes as strings of their int values, because the account queries compare them as
        // strings; only accounts in these states count as existing history.
        final String[] states = new String[] {
                "" + PuegAdviceStateEnum.toInt(PuegAdviceStateEnum.AUFGEBAUT), 
                "" + PuegAdviceStateEnum.toInt(PuegAdviceStateEnum.UEBERMITTELT),
                "" + PuegAdviceStateEnum.toInt(PuegAdviceStateEnum.VERARBEITET)
            };
        // Historienanfragen
        if (mHistorical) {
            // The history path loads only Anmeldungen: the Kündigung list is not needed, and
            // isRegisterable skips the order-criterion check, which is the only step reading it.
            initialAnmeldungen(emp, states);
            // For each change date the latest-effective records fix the start (the later of the
            // date and the entry date), and then the journalized records must exist before a query
            // is built.
            for (Date date : getDates(emp, mFrom, mUntil)) {
                mInsurance = getInsurance(VDate.getDateMax(),date, emp);
                mEmployment = getEmployment(VDate.getDateMax(), date, emp);
                mStartDate = date;
                if (DateHelper.after(mEmployment.getDateOfEntry(), mStartDate)) {
                    mStartDate = mEmployment.getDateOfEntry();
                }
                mInsurance = getInsuranceOrNull(emp.getJournalizedUntil(), date, emp);
                mEmployment = getEmploymentOrNull(emp.getJournalizedUntil(), date, emp);
                if ((mInsurance != null) && (mEmployment != null)) {
                    // End is the day after withdrawal; for example, a withdrawal on 2025-09-30
                    // gives 2025-10-01, and without one the requested until date is used.
                    mEndDate = mEmployment.getDateOfWithDrawal() != null ? 
                            DateHelper.tomorrow(mEmployment.getDateOfWithDrawal()) : null;
                    if (mEndDate == null) {
                        mEndDate = mUntil;
                    }
                    // isRegisterable clears mNewAccounts when called with true, so dummy accounts
                    // from earlier dates are dropped; the first registerable date yields exactly
                    // one query and the loop stops.
                    if (isRegisterable(emp, true)) {
                        mNewAccounts.clear();
                        PuegAccount newAccount = createHistorienanfrage(emp, mStartDate, mEndDate);
                        // Any stored Anmeldung whose valid date falls within the query period
                        // marks the new query as a duplicate.
                        if (!checkPuegHistoryForManHistAnfragen(mStartDate, mEndDate)){
                            newAccount.addError("Es existiert bereits eine Anfrage für den Zeitraum.");
                        }
                        mNewAccounts.add(newAccount);
                        break;
                    }
                }
            }
            // Automatische Erstellung
        } else {
            // Automatic path: all three stored account sets are loaded, and both flags start
            // cleared so the date loop can add at most one Anmeldung and one Kündigung.
            initialAnmeldungen(emp, states);
            initialAbmeldungen(emp, states);
            initialHistAnfragen(emp, states);

            mKuendigungCreated = false;
            mAnmeldungCreated = false;

            // Dates come from getDates in insertion order (employment changes first, then
            // insurance), not sorted, from the review boundary up to today.
            for (Date date : getDates(emp, mMaxReviewDate, mCreatedOnDate)) {
                mInsurance = getInsurance(VDate.getDateMax(), date, emp);
                mEmployment = getEmployment(VDate.getDateMax(), date, emp);
                mStartDate = date;
                if (DateHelper.after(mEmployment.getDateOfEntry(), mStartDate)) {
                    mStartDate = mEmployment.getDateOfEntry();
                }

                // createAnmeldung uses mStartDate after isRegisterable, which may have moved it
                // via isOrderCriterionForRegistration or checkAbsentTime.
                if (!mAnmeldungCreated) {
                    if (isRegisterable(emp, false)) {
                        mNewAccounts.add(createAnmeldung(emp, mStartDate));
                        mAnmeldungCreated = true;
                    }
                }

                // The Kündigung check uses only journalized records; if either is missing for this
                // date, no end date is derived and no Kündigung is attempted.
                mInsurance = getInsuranceOrNull(emp.getJournalizedUntil(), date, emp);
                mEmployment = getEmploymentOrNull(emp.getJournalizedUntil(), date, emp);

                if ((mInsurance != null) && (mEmployment != null)) {
                    /* Enddatum eruieren. begin */
                    mEndDate = mEmployment.getDateOfWithDrawal() != null ? 
                            DateHelper.tomorrow(mEmployment.getDateOfWithDrawal()) : null;
                    // Because && binds tighter than ||, the insurance start replaces the end date
                    // when there is no withdrawal, or when PV is not obligatory at the date and
                    // the insurance starts before the withdrawal end; a null end short-circuits,
                    // so before is never called with null.
                    if ((mEndDate == null) || 
                            (isNotPvObligatory(date)) && (DateHelper.before(
                            mInsurance.getValidFrom(), mEndDate))) {
                        mEndDate = mInsurance.getValidFrom();
                    }
                    /* Enddatum eruieren. end */
                    if (!mKuendigungCreated) {
                        // isCancellable may itself overwrite mEndDate, through isOrderCriterion or
                        // checkAbsentTime, before createKuendigung receives it.
                        if (isCancellable(emp)) {
                            mNewAccounts.add(createKuendigung(emp, mEndDate));
                            mKuendigungCreated = true;
                        }
                    }

                    // Warnung wenn am gleichen Tag Anmeldung und Kündigung beides
                    if (mAnmeldungCreated && mKuendigungCreated) {
                        // Takes the second new account as the Kündigung, relying on the Anmeldung
                        // having been added to mNewAccounts before it; the phrase prefix keeps the
                        // Kündigung editable for a later transmission.
                        PuegAccount abm = mNewAccounts.get(1);
                        abm.addError(noCancelationPhrase 
                            + "Es wurde ebenfalls eine Anmeldung aufgebaut. Diese muss zunächst übermittelt werden.");
                    }

                    // für die Dummie-Anmeldung checken, ob es eine Anmeldung
                    // in der Historie gibt
                    if (!mAnmeldungCreated && mKuendigungCreated) {
                        // With no Anmeldung in this run, the first new account is taken as the
                        // Kündigung; its createdOn equals the creation timestamp, so the check
                        // finds a stored Anmeldung built on the same day.
                        PuegAccount abm = mNewAccounts.get(0);
                        if (hasMessage(PuegReasonOfDeliveryEnum.ANFRAGE,abm.getCreatedOn())) {
                            abm.addError(noCancelationPhrase 
                                + "Es wurde bereits eine Anmeldung für diesen Tag übermittelt. Der Aufbau und die Übermittlung sind erst am Folgetag möglich.");
                        }
                    }
                }
            }
        }
        // Sorting step: checkAttributes may add errors, error-free accounts become saveable in
        // BEREIT, and faulty ones go to the error list.
        for (final PuegAccount each : mNewAccounts) {
            // Überprüfen der PuegAccountAttribute (hier: TIN & Geburtsdatum)
            checkAttributes(each);
            if (!(each.hasErrors())) {
                each.makeSaveable();
                each.setAdviceState(PuegAdviceStateEnum.BEREIT);
                mCreated.add(each);
            } else {
                // Rückstellungen bleiben bearbeitbar, andere Fehler werden schreibgeschützt
                if (!each.getErrorMessage().contains(noCancelationPhrase)) {
                    each.makeReadOnly();
                } else {
                    each.setAdviceState(PuegAdviceStateEnum.AUFGEBAUT);
                }
                mCreatedError.add(each);
            }
        }
    }

    /**
     * Checkt, ob es ein Account der übergebenen Set mit dem
     * spezifischen Datum gibt.
     * 
     * @param type Set
     * @param createdOn
     * @return true, wenn ein Account mit spezifischem Datum gefunden wurde.
     */
    private boolean hasMessage(PuegReasonOfDeliveryEnum type,Date createdOn) {
        
        // Compares createdOn of the stored Anmeldungen (ANFRAGE) or Kündigungen (KUENDIGUNG) with
        // the given date using DateHelper.equal; any other reason returns false.
        switch (type) {
        case ANFRAGE: 
            for (PuegAccount each : mAnmeldungen) {
                if (DateHelper.equal(each.getCreatedOn(),createdOn)) {
                    return true;
                }
            }            
            break;
        case KUENDIGUNG: 
            for (PuegAccount each : mAbmeldungen) {
                if (DateHelper.equal(each.getCreatedOn(),createdOn)) {
                    return true;
                }
            }
            break;
        default:break;    
        }
        return false;
    }

    private void initialAnmeldungen(final Employee emp, String[] states) {
        // The three loaders query the same employee and start date; Anmeldungen and
        // Historienanfragen share the ANFRAGE reason and differ only in the boolean argument (true
        // here, false there).
        mAnmeldungen = PuegAccount.getPuegAccounts("",
                emp.getObjectid(), DATE_START_PUEG, 
                PuegReasonOfDeliveryEnum.toInt(
                        PuegReasonOfDeliveryEnum.ANFRAGE), 
                true, states);
    }

    private void initialAbmeldungen(final Employee emp,  String[] states) {
        mAbmeldungen = PuegAccount.getPuegAccounts("",
                emp.getObjectid(), DATE_START_PUEG, 
                PuegReasonOfDeliveryEnum.toInt(
                        PuegReasonOfDeliveryEnum.KUENDIGUNG), 
                false, states);
    }

    private void initialHistAnfragen(final Employee emp, String[] states) {
        mHistAnfragen = PuegAccount.getPuegAccounts("",
                emp.getObjectid(), DATE_START_PUEG, 
                PuegReasonOfDeliveryEnum.toInt(
                        PuegReasonOfDeliveryEnum.ANFRAGE), 
                false, states);
    }

    /**
     * Queries all reasons for the whole company with no state filter and reports whether at least
     * one account exists since DATE_START_PUEG.
     */
    public boolean hasInitializedAccounts() {
        final PuegAccount[] accounts = PuegAccount.getPuegAccounts(
                mPCompany.getObjectid(), null, DATE_START_PUEG, 
                PuegReasonOfDeliveryEnum.toInt(
                        PuegReasonOfDeliveryEnum.ALLE), false, null);
        if ((accounts != null)&&(accounts.length >0)) {
            return true;
        }
        return false;
    }


    /**
     * Collects distinct valid-from dates of the journalized employment and insurance periods in
     * the range; null periods and null dates are skipped, and duplicates are removed through
     * Date.equals.
     */
    private List<Date> getDates(final Employee emp, final Date dateFrom, final Date dateUntil) 
            throws BusinessDomainException {
        final List<Date> dates = new ArrayList<Date>();
        for (Employment each : emp.getEmploymentHistory().getPeriods(
                emp.getJournalizedUntil(), dateFrom, dateUntil)) {
            if ((each != null) && (each.getValidFrom() != null)) {
                if (!dates.contains(each.getValidFrom())) {
                    dates.add(each.getValidFrom());
                }
            }
        }
        for (Insurance each : emp.getInsuranceHistory().getPeriods(
                emp.getJournalizedUntil(), dateFrom, dateUntil)) {
            if ((each != null) && (each.getValidFrom() != null)) {
                if (!dates.contains(each.getValidFrom())) {
                    dates.add(each.getValidFrom());
                }
            }
        }
        return dates;
    }

    /**
     * Decides whether an Anmeldung may be built at mStartDate. On several refusals it also adds a
     * read-only dummy account carrying the reason, so the reason shows up in the error list.
     */
    private boolean isRegisterable(final Employee emp, boolean forHistoricSetup) 
            throws BusinessDomainException {

        if (!forHistoricSetup) {
            // Called for its side effect only: when the identifying data differs from the last
            // Kündigung, mStartDate moves to the day after that Kündigung's valid date.
            isOrderCriterionForRegistration();
            // An entry date after both the review boundary and today is in the future, so nothing
            // is registered yet.
            if ((DateHelper.after(mEmployment.getDateOfEntry(), 
                    mMaxReviewDate)) && (DateHelper.after(
                        mEmployment.getDateOfEntry(),
                        mCreatedOnDate))) {
                return false;
            }
        } else {
            mNewAccounts.clear();
        }

        // An employment that ended before the review window needs no Anmeldung.
        if ((mEmployment.getDateOfWithDrawal() != null) && (
                DateHelper.before(mEmployment.getDateOfWithDrawal(),
                        mMaxReviewDate))) {
            return false;
        }

        /* Erneute Anmeldung erst am nächsten Tag. begin */
        if (DateHelper.after(mStartDate, mCreatedOnDate)) {
            final PuegAccount dummy = createAnmeldung(emp, mStartDate);
            dummy.addError("Die erneute Anmeldung nach Kündigung, z.B. wegen Wechselfall Ordnungskriterium, "
                    + "ist erst am Folgetag möglich.");
            dummy.makeReadOnly();
            mNewAccounts.add(dummy);
            return false;
        }
        /* Erneute Anmeldung erst am nächsten Tag. end */

        if (isNotPvObligatory(mStartDate)) {
            final PuegAccount dummy = createAnmeldung(emp, mStartDate);
            dummy.addError("Für diesen Mitarbeiter besteht keine PV-Pflicht.");
            dummy.makeReadOnly();
            mNewAccounts.add(dummy);
            return false;
        }

        // Besides returning true, checkAbsentTime may move mStartDate to the day after an absence;
        // later checks here and createAnmeldung in create then use the moved date.
        if (checkAbsentTime(emp, mStartDate, VDate.getDateMax())) {
            final PuegAccount dummy = createAnmeldung(emp, mStartDate);
            dummy.addError("Keine Anfrage aufgrund einer Fehlzeit 2.9.");
            dummy.makeReadOnly();
            mNewAccounts.add(dummy);
            return false;
        }

        // Beginn liegt nach dem Austritt
        if ((mEmployment.getDateOfWithDrawal() != null) && 
                (DateHelper.afterOrEqual(mEmployment.getDateOfWithDrawal(), mEmployment.getDateOfEntry())) &&
                (DateHelper.after(mStartDate, mEmployment.getDateOfWithDrawal()))) {
            return false;
        }

        // The history check needs the Kündigung list, which the historical path does not load.
        if (!forHistoricSetup) {
            if (!checkPuegHistoryForAnmeldung(mStartDate)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Allows a Kündigung when the withdrawal lies between the review boundary and today and not
     * after the employment's valid-until date, or PV is no longer obligatory, or the identifying
     * data changed, or a 2.9 absence is running. Short-circuit order matters, because the last two
     * checks overwrite mEndDate.
     */
    private boolean isCancellable(final Employee emp) throws BusinessDomainException {

        if (((mEmployment.getDateOfWithDrawal() != null) 
                && (DateHelper.afterOrEqual(mEmployment.getDateOfWithDrawal(),
                        mMaxReviewDate)) 
                        && (DateHelper.beforeOrEqual(mEmployment.getDateOfWithDrawal(),
                                mCreatedOnDate)) 
                                && (!DateHelper.after(mEmployment.getDateOfWithDrawal(),
                                        mEmployment.getValidUntil()))) 
                        || isNotPvObligatory(mEndDate)
                        || isOrderCriterion() 
                        || checkAbsentTime(emp, mEndDate, VDate.getDateMax())) {
            // Only when an open Anmeldung exists and no stored Kündigung has the same date are the
            // last Anmeldung's values stored, so the Kündigung repeats exactly what was
            // registered.
            if (checkPuegHistoryForKuendigung(mEndDate)) {
                // Daten für Parameter der Kündigung persistieren
                // Sie stammen normalerweise aus einer vorherigen Anmeldung
                final PuegAccount lastAnmeldung = getLastAnmeldungOrNull();
                if (lastAnmeldung != null) {
                    mDevTin = lastAnmeldung.getPuegAnfrage().getIdnr();
                    mDevDateOfBirth = lastAnmeldung.getPuegAnfrage().getGeburtsdatum();
                    mDevKundennummer = lastAnmeldung.getPuegAnfrage().getKundennummer();
                    mDevZuordnungsmerkmal = lastAnmeldung.getPuegAnfrage().getZuordnungsmerkmal();
                    mDevOrdnungsbegriff = lastAnmeldung.getPuegAnfrage().getOrdnungsbegriff();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Prefers the Anmeldung built in this run, which is the first new account when the flag is
     * set; otherwise takes the last element of the loaded array in query order, or null when none
     * are stored.
     */
    private PuegAccount getLastAnmeldungOrNull() {
        PuegAccount lastAnmeldung = null;
        if (mAnmeldungCreated) {
            lastAnmeldung = mNewAccounts.get(0);
        } else {
            if ((mAnmeldungen == null) || (mAnmeldungen.length < 1)) {
                return null;
            }
            lastAnmeldung = mAnmeldungen[mAnmeldungen.length - 1];
        }
        return lastAnmeldung;
    }
    
    /**
     * Dates before the Pueg start always count as obligatory. Inside a KVDR period a no-dues
     * choice means not obligatory; otherwise dues group 0 does, so mInsurance must already be
     * loaded.
     */
    private boolean isNotPvObligatory(final Date date) {
        
        if (DateHelper.before(date, DATE_START_PUEG)) {
            return false;
        }

        if (isKvdr(date)) {
            return ChoiseOfDuesNIEnum.CODNIE_KEIN_BEITRAG.equals(
                    mInsurance.getChoiseOfDuesNI());
        } 
    
        return mInsurance.getDuesGroupNI() == 0;
    }

    /**
     * On a change of identifying data, the Kündigung end date becomes today, which replaces the
     * end date derived in create.
     */
    private boolean isOrderCriterion() throws BusinessDomainException {
        final PuegAccount lastAnmeldung = getLastAnmeldungOrNull();
        if (checkOrderCriterion(lastAnmeldung) && checkResonse()) {
            mEndDate = mCreatedOnDate;
            return true;
        }
        return false;
    }

    /**
     * Returns false when no Kündigungen are stored; otherwise compares against the last array
     * element and, on a change, sets the restart to the day after that Kündigung's valid date, for
     * example 2025-08-31 gives 2025-09-01.
     */
    private boolean isOrderCriterionForRegistration() throws BusinessDomainException {
        
        if ((mAbmeldungen == null) || (mAbmeldungen.length < 1)) {
            return false;
        }

        final PuegAccount lastAbmeldung = mAbmeldungen[mAbmeldungen.length - 1];

        if (checkOrderCriterionForRegistration(lastAbmeldung) && checkResonse()) {
            mStartDate = DateHelper.add(lastAbmeldung.getValidDate(), 1);
            return true;
        }
        return false;
    }
    
    private boolean checkResonse() {
        return true;
    }

    /**
     * True means the current data no longer matches the last Anmeldung, which isOrderCriterion
     * turns into a forced Kündigung; a null Anmeldung counts as no change.
     */
    private boolean checkOrderCriterion(final PuegAccount lastAnmeldung)
            throws BusinessDomainException {

        if (lastAnmeldung == null) {
            return false;
        }

        final Employee emp = lastAnmeldung.getEmployee();

        // Returns true (criterion changed) unless TIN, birth date, customer number,
        // Zuordnungsmerkmal and Ordnungsbegriff all still match the last Anmeldung; a missing TIN
        // is compared as empty (checkAttributes reports it), a null birth date throws here.
        if (StringMapper.equal(mTax.getTin(), lastAnmeldung.getPuegAnfrage().getIdnr())
                && mMaster.getDateOfBirth().equals(lastAnmeldung.getPuegAnfrage().getGeburtsdatum())
                && PuegAdvice.KUNDENNUMMER.equals(lastAnmeldung.getPuegAnfrage().getKundennummer())
                && isSameZuordnungsmerkmal(getZuordnungsmerkmal(emp, mEndDate), 
                        lastAnmeldung.getPuegAnfrage().getZuordnungsmerkmal())
                        && emp.getIDString().equals(lastAnmeldung.getPuegAnfrage().getOrdnungsbegriff())) {
            return false;
        }

        return true;
    }

    /**
     * Mirror of checkOrderCriterion against the Kündigung payload; it has no null guard, and its
     * only caller passes an element of a non-empty array.
     */
    private boolean checkOrderCriterionForRegistration(final PuegAccount lastAbmeldung)
            throws BusinessDomainException {

        final Employee emp = lastAbmeldung.getEmployee();

        if (StringMapper.equal(mTax.getTin(), lastAbmeldung.getPuegKuendigung().getIdnr())
                && mMaster.getDateOfBirth().equals(lastAbmeldung.getPuegKuendigung().getGeburtsdatum())
                && PuegAdvice.KUNDENNUMMER.equals(lastAbmeldung.getPuegKuendigung().getKundennummer())
                && isSameZuordnungsmerkmal(getZuordnungsmerkmal(emp, mEndDate), 
                        lastAbmeldung.getPuegKuendigung().getZuordnungsmerkmal())
                        && emp.getIDString().equals(lastAbmeldung.getPuegKuendigung().getOrdnungsbegriff())) {
            return false;
        }

        return true;
    }

    /**
     * Compares only characters 0–7 and 18–25 and ignores the middle part; both strings must be at
     * least 26 characters long, or substring throws StringIndexOutOfBoundsException.
     */
    private boolean isSameZuordnungsmerkmal(final String currentZuordnungsmerkmal, 
            final String oldZuordnungsmerkmal) throws BusinessDomainException {

        final String currentPart1 = currentZuordnungsmerkmal.substring(0, 8); 
        final String currentPart3 = currentZuordnungsmerkmal.substring(18, 26);
        final String oldPart1 = oldZuordnungsmerkmal.substring(0, 8); 
        final String oldPart3 = oldZuordnungsmerkmal.substring(18, 26);

        if (StringMapper.equal(currentPart1, oldPart1) 
                && StringMapper.equal(currentPart3, oldPart3)) {
            return true;
        }
        return false;
    }

    /**
     * Scans non-deleted absences whose DEUV key is "2.9" for time points overlapping from..until
     * that began by today. Each such time point moves mStartDate to the day after its end, even
     * when the method then returns false. For example, an absence from 2025-08-01 to 2025-08-31
     * checked on 2025-09-10 gives a start of 2025-09-01 and no hit, while one running until
     * 2025-12-31 returns true and sets mEndDate to 2025-08-01.
     */
    private boolean checkAbsentTime(final Employee emp, 
            final Date from, final Date until) {
        for (final EEAbsentTime at : emp.getEEAbsentTimes()) {
            if (!at.getIsDeleted()) {
                if (isRelevantAt(at)) {
                    final EEAbsentTimeTP[] tps 
                            = at.getEEAbsentTimeHistory(VDate.getDateMax());
                    for (final EEAbsentTimeTP tp : tps) {
                        if (PDateHelper.isIntersection(
                                from, until, tp.getValidFrom(), 
                                tp.getValidUntil())) {
                            if (DateHelper.beforeOrEqual(
                                    tp.getValidFrom(), mCreatedOnDate)) {
                                mStartDate = DateHelper.tomorrow(tp.getValidUntil());
                                if (DateHelper.afterOrEqual(
                                        tp.getValidUntil(),mCreatedOnDate)) {
                                    mEndDate = tp.getValidFrom();
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only absences whose DEUV key is exactly "2.9" count; a null or empty key never matches.
     */
    private boolean isRelevantAt(final EEAbsentTime at) {
        final AbsentTime absentTime = at.getAbsentTime();
        final String deuvCode = absentTime.getDEUVAbsentTimeKey();
        if (!(StringMapper.isNullString(deuvCode))) {
            if (deuvCode.equals("2.9")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The KVDR range is widened to whole months: from the first day of the start month to the last
     * day of the end month, or open-ended when there is no end. For example, a start on 2025-03-15
     * already covers 2025-03-01.
     */
    private boolean isKvdr(final Date date) {
        final Date begin = mInsurance.getBeginKVDR();
        if (begin == null) {
            return false;
        }
        final Date end = mInsurance.getEndKVDR();
        if (end == null) {
            return DateHelper.afterOrEqual(date, DateHelper.getFirstDayOfMonth(begin));
        }
        return DateHelper.between(date, DateHelper.getFirstDayOfMonth(begin), 
                DateHelper.getLastDayOfMonth(end));
    }

    /**
     * With no stored Anmeldungen, any date passes. Otherwise an Anmeldung with the same date
     * blocks, and so does a registration still open, meaning more earlier Anmeldungen than earlier
     * Kündigungen; for example, two Anmeldungen and one Kündigung before the date give false.
     */
    private boolean checkPuegHistoryForAnmeldung(final Date date) {

        if ((mAnmeldungen != null) && (mAnmeldungen.length > 0)) {

            int anmeldungeBefore = 0;
            int abmeldungeBefore = 0;

            for (PuegAccount each : mAnmeldungen) {
                if (date.equals(each.getValidDate())) {
                    return false;
                }
                if (DateHelper.after(date, each.getValidDate())) {
                    anmeldungeBefore ++;
                }
            }
            for (PuegAccount each : mAbmeldungen) {
                if (DateHelper.after(date, each.getValidDate())) {
                    abmeldungeBefore ++;
                }
            }
            if (anmeldungeBefore != abmeldungeBefore) {
                return false;
            }
        }
        return true;
    }

    /**
     * Needs an Anmeldung, stored or built now, with the one built now counted as earlier. A stored
     * Kündigung on the same date blocks, and equal counts mean nothing is open; for example, one
     * Anmeldung and no Kündigung before the date give true.
     */
    private boolean checkPuegHistoryForKuendigung(final Date date) {

        if (!mAnmeldungCreated) {
            if ((mAnmeldungen == null) || (mAnmeldungen.length < 1)) {
                return false;
            }
        }

        int anmeldungeBefore = 0;
        int abmeldungeBefore = 0;

        for (PuegAccount each : mAnmeldungen) {
            if (DateHelper.after(date, each.getValidDate())) {
                anmeldungeBefore ++;
            }
        }

        if (mAnmeldungCreated) {
            anmeldungeBefore ++;
        }

        for (PuegAccount each : mAbmeldungen) {
            if (DateHelper.equal(date, each.getValidDate())) {
                return false;
            }
            if (DateHelper.after(date, each.getValidDate())) {
                abmeldungeBefore ++;
            }
        }

        if (anmeldungeBefore == abmeldungeBefore) {
            return false;
        }
        return true;
    }
    
    private boolean checkPuegHistoryForHistAnfragen(final Date date) {
        if ((mHistAnfragen != null) && (mHistAnfragen.length > 0)) {
            for (PuegAccount each : mHistAnfragen) {
                if (date.equals(each.getValidDate())) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * True when no stored Anmeldung has its valid date between from and until, inclusive per
     * DateHelper.between.
     */
    private boolean checkPuegHistoryForManHistAnfragen(
            final Date from, final Date until) {
        if ((mAnmeldungen != null) && (mAnmeldungen.length > 0)) {
            for (PuegAccount each : mAnmeldungen) {
                if (DateHelper.between(each.getValidDate(), from, until)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Common header of every new account: state AUFGEBAUT, creation timestamp, sender and
     * recipient, an empty error message, the valid date and the abo flag.
     */
    private PuegAccount createAccount(final Employee emp, final PuegReasonOfDeliveryEnum reason, 
            final Date ab, final boolean abo) throws BusinessDomainException {
        final PuegAccount account = new PuegAccount(emp);
        account.setAdviceState(PuegAdviceStateEnum.AUFGEBAUT);
        account.setReasonOfDelivery(reason);
        account.setCreatedOn(mCreatedOnDate);
        account.setDEUVSender(mDEUVSenderTP.getDEUVSender());
        account.setDEUVRecipient(getDEUVRecipient());
        account.setErrorMessage("");
        account.setValidDate(ab);
        account.setAbo(abo);
        return account;
    }

    private PuegAnfrage createAnfrage(final Employee employee, 
            final PuegAccount account, final Date ab, final boolean abo) throws BusinessDomainException {
        // Each Anfrage gets a new random UUID as its message ID; the Zuordnungsmerkmal depends on
        // whether the start date lies in a KVDR period.
        final PuegAnfrage anfrage = account.createAnfrage();
        final UUID uuid = UUID.randomUUID();
        anfrage.setMessageid(uuid.toString());
        anfrage.setDatumanfrage(DeuvBasics.getCurrentDeuvDateString());
        anfrage.setKundennummer(PuegAdvice.KUNDENNUMMER);
        anfrage.setZuordnungsmerkmal(getZuordnungsmerkmal(employee, ab));
        anfrage.setOrdnungsbegriff(employee.getIDString());

        anfrage.setIdnr(mTax.getTin());
        // Geburtsdatum aus dem ELSTAM-Verfahren hat Vorrang
        final Date date = DateMapper.toDateOrNull(mMaster.getDateOfBirthELSTAM());
        // A birth date that DateMapper cannot turn into a date gives null here, so the master
        // birth date is used instead.
        if (date != null) {
            anfrage.setGeburtsdatum(date);
        } else {
            anfrage.setGeburtsdatum(mMaster.getDateOfBirth());
        }

        anfrage.setAbdatum(ab);
        anfrage.setAbo(abo);
        // Open-ended by default; createHistorienanfrage sets the end date afterwards.
        anfrage.setBisdatum(null);

        return anfrage;
    }


    /**
     * An Anmeldung is an open-ended Anfrage with abo set.
     */
    private PuegAccount createAnmeldung(final Employee employee, final Date ab) 
        throws BusinessDomainException {
        final PuegAccount account = createAccount(
                employee, PuegReasonOfDeliveryEnum.ANFRAGE, ab, true);
        createAnfrage(employee, account, ab, true);
        return account;
    }

    /**
     * A Historienanfrage is a bounded Anfrage without abo, ending at bis.
     */
    private PuegAccount createHistorienanfrage(final Employee employee, final Date ab, 
            final Date bis) throws BusinessDomainException {
        final PuegAccount account = createAccount(
                employee, PuegReasonOfDeliveryEnum.ANFRAGE, ab, false);
        final PuegAnfrage anfrage = createAnfrage(employee, account, ab, false);
        anfrage.setBisdatum(bis);
        return account;
    }

    /**
     * Every identifying field falls back to current data or the defaults when no value was taken
     * over from an Anmeldung; the birth date follows the same ELSTAM-first order as createAnfrage.
     */
    private PuegAccount createKuendigung(final Employee employee, 
            final Date ab) throws BusinessDomainException {

        final PuegAccount account = createAccount(employee, 
                PuegReasonOfDeliveryEnum.KUENDIGUNG, ab, false);

        final PuegKuendigung kuendigung = account.createKuendigung();
        final UUID uuid = UUID.randomUUID();
        kuendigung.setMessageid(uuid.toString());
        kuendigung.setDatumanfrage(DeuvBasics.getCurrentDeuvDateString());

        // Parameter der Anmeldung oder die Defaults
        if (!(StringMapper.isNullString(mDevKundennummer))) {
            kuendigung.setKundennummer(mDevKundennummer);
        } else {
            kuendigung.setKundennummer(PuegAdvice.KUNDENNUMMER);
        }

        if (!(StringMapper.isNullString(mDevZuordnungsmerkmal))) {
            kuendigung.setZuordnungsmerkmal(mDevZuordnungsmerkmal);
        } else {
            kuendigung.setZuordnungsmerkmal(getZuordnungsmerkmal(employee, ab));
        }

        if (!(StringMapper.isNullString(mDevOrdnungsbegriff))) {
            kuendigung.setOrdnungsbegriff(mDevOrdnungsbegriff);
        } else {
            kuendigung.setOrdnungsbegriff(employee.getIDString());
        }

        if (!(StringMapper.isNullString(mDevTin))) {
            kuendigung.setIdnr(mDevTin);
        } else {
            kuendigung.setIdnr(mTax.getTin());
        }

        // Parameter der Anmeldung oder die aktuellen Daten
        if (mDevDateOfBirth != null) {
            kuendigung.setGeburtsdatum(mDevDateOfBirth);
        } else {
            final Date date = DateMapper.toDateOrNull(mMaster.getDateOfBirthELSTAM());
            if (date != null) {
                kuendigung.setGeburtsdatum(date);
            } else {
                kuendigung.setGeburtsdatum(mMaster.getDateOfBirth());
            }
        }

        return account;
    }

    /**
     * Collects stored company accounts in the given states, and of the given reason unless it is
     * ALLE. One query runs per employee criterion, the results are optionally filtered to
     * error-free accounts, and the list is sorted with PuegAccountComparator; a null filter list
     * gives an empty result.
     */
    public List<PuegAccount> getUntransmitteds(
            final PuegReasonOfDeliveryEnum reason, String[] states, boolean withoutErrors) 
            throws BusinessDomainException {

        final Junction filter = Restrictions.conjunction();

        // States are compared as strings, matching the form create uses for its own state list.
        filter.add(Restrictions.in("advicestate", states));

        if (!PuegReasonOfDeliveryEnum.ALLE.equals(reason)) {
            filter.add(Restrictions.eq("reasonofdelivery", 
                    "" + PuegReasonOfDeliveryEnum.toInt(reason)));
        }

        final List<Criterion> empFilterList = PuegAccount.getEmployeeFilter(
                mPCompany.getObjectid(), null, null);

        if (empFilterList == null) {
            return new ArrayList<PuegAccount>();
        }

        final List<PuegAccount> untransmitteds = new ArrayList<PuegAccount>();

        for (Criterion empFilter : empFilterList) {

            final PuegAccount[] rows = 
                    PuegAdvice.getIPuegAccountPM().query(
                    null, Restrictions.and(filter, empFilter), true);

            untransmitteds.addAll(Arrays.asList(rows));
        }

        final List<PuegAccount> untransmittedsList = new ArrayList<PuegAccount>();
        for (PuegAccount account : untransmitteds) {
            if (withoutErrors) {
                if (account.hasErrors()) {
                    continue;
                }
            }
            untransmittedsList.add(account);
        }
        Collections.sort(untransmittedsList, getPuegAccountComparator());
        return untransmittedsList;
    }

    /**
     * Builds "company number-X-X", where both X parts are the ZAHLS number when the date lies in a
     * KVDR period and the main employer number otherwise; isSameZuordnungsmerkmal compares only
     * fixed character ranges of this string.
     */
    private String getZuordnungsmerkmal(final Employee employee, 
            final Date date) throws BusinessDomainException {
        final StringBuffer sb = new StringBuffer();
        sb.append(mDEUVSenderTP.getStdCompanyNumber());
        sb.append("-");
        if (isKvdr(date)) {
            sb.append(ZahlsProtocolReport.getZahlsNumber(employee, VDate.getDateMax(), mCreatedOnDate));
        } else {
            sb.append(DEUVAdvice.getMainEmployerNumber(
                    employee, VDate.getDateMax(), mCreatedOnDate));
        }
        sb.append("-");
        if (isKvdr(date)) {
            sb.append(ZahlsProtocolReport.getZahlsNumber(employee, VDate.getDateMax(), mCreatedOnDate));
        } else {
            sb.append(DEUVAdvice.getMainEmployerNumber(
                    employee, VDate.getDateMax(), mCreatedOnDate));
        }
        return sb.toString();
    }


    /**
     * Looks up the persistence manager bean by name on every call.
     */
    private static IPuegAccountPersistencyManager getIPuegAccountPM(){
        return UtilitiesManager
            .getBean("puegAccountPersistencyManager",
                     IPuegAccountPersistencyManager.class);
    }
    
    
    public void setAffectedBySpecialAccess(final boolean affectedBySpecialAccess) {
        mAffectedBySpecialAccess = affectedBySpecialAccess;
    }

     
    public Date getCreatedOnDate() {
        return mCreatedOnDate;
    }

     
    /**
     * Returns the creation timestamp passed through DateHelper.correctDate.
     */
    public Date getCreatedOnDateTruncated() {
        return DateHelper.correctDate(mCreatedOnDate);
    }

     
    /**
     * Same result as getCompanyDescription: the short description of the company foundations valid
     * at the given time.
     */
    public String getPCompanyName(final Date validTimePoint) throws BusinessDomainException {
        return getFoundations(validTimePoint).getShortDescription();
    }

    private Foundations getFoundations(final Date validTimePoint) throws BusinessDomainException {
        return mPCompany
            .getCompanyFoundations(VDate.getDateMax(), validTimePoint)
            .getFoundations();
    }

     
    public String getCompanyDescription(final Date validTimePoint) throws BusinessDomainException {
        return getFoundations(validTimePoint).getShortDescription();
    }

     
    public boolean isAffectedBySpecialAccess() {
        return mAffectedBySpecialAccess;
    }

    /**
     * The recipient is the one registered for the pension-insurance health-fund type of this
     * sender, the same for every account.
     */
    private DEUVRecipient getDEUVRecipient() throws BusinessDomainException {
        return DeuvRecipientMap.getRecipientByTypeOfHealthFund(
                        TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG, 
                        mDEUVSenderTP.getDEUVSender());
    }

    public Insurance getInsurance(final Date effectiveTimePoint, 
            final Date validTimePoint, final Employee employee) throws BusinessDomainException {
        return employee.getInsurance(effectiveTimePoint, validTimePoint);
    }

    /**
     * The OrNull variants read the history directly; create passes the journalized-until date so
     * that only journalized records count, while the plain variants delegate to the employee.
     */
    public Insurance getInsuranceOrNull(final Date effectiveTimePoint, 
            final Date validTimePoint, final Employee employee) throws BusinessDomainException {
        return employee.getInsuranceHistory().
                getItemOrNull(effectiveTimePoint, validTimePoint);
    }

    public Master getMaster(final Date effectiveTimePoint, 
            final Date validTimePoint, final Employee employee) throws BusinessDomainException {
        return employee.getMaster(effectiveTimePoint, validTimePoint);
    }

    public Tax getTax(final Date effectiveTimePoint, 
            final Date validTimePoint, final Employee employee) throws BusinessDomainException {
        return employee.getTax(effectiveTimePoint, validTimePoint);
    }

    public Employment getEmployment(final Date effectiveTimePoint, 
            final Date validTimePoint, final Employee employee) throws BusinessDomainException {
        return employee.getEmployment(effectiveTimePoint, validTimePoint);
    }

    public Employment getEmploymentOrNull(final Date effectiveTimePoint, 
            final Date validTimePoint, final Employee employee) throws BusinessDomainException {
        return employee.getEmploymentHistory().
                getItemOrNull(effectiveTimePoint, validTimePoint);
    }

    /**
     * Like formatTimestampForQuery with milliseconds added, 17 digits in GMT; for example,
     * 2025-07-01 00:00:00.000 GMT gives "20250701000000000".
     */
    public static final String formatPuegTimestamp(final Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

     
    /**
     * Both getters return the live lists, which grow with every create call.
     */
    public List<PuegAccount> getCreated() {
        return mCreated;
    }

     
    public List<PuegAccount> getCreatedError() {
        return mCreatedError;
    }

     
    /**
     * Must be called before create; once set, every later create on this object takes the history
     * path for the from..until range.
     */
    public void setAsHistoricalSetup(final Date from, final Date until) {
        mHistorical = true; 
        mFrom = from;
        mUntil = until;
    }

    public Comparator<PuegAccount> getPuegAccountComparator() {
        return new PuegAccountComparator();
    }
}

/*
 * EelAccount is a persistent account record for an employee's EEL advice. It holds validity dates,
 * a reason of delivery, an advice state, a cancel flag and accumulated error text, and it owns one
 * EelDslw sub object that it loads lazily. Load, save and delete go through a persistency manager
 * bean looked up by name. Transmitted accounts refuse destroy and updateUntransmitted. The static
 * finders build Restrictions conjunctions over column names and return query results.
 * makeCancelation marks this account and uses createNew to build a storno copy that neither call
 * saves.
 */
package com.dravodor.personnel.domain.eel.eelaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eel.EelAdvice;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.dravodor.personnel.domain.elo2.account.Elo2Advice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 * Every constructor except EelAccount(int) passes PRIORITY to PersistentObject; getEmployee
 * satisfies IEmployeeReferenced.
 */
public class EelAccount extends PersistentObject implements IEmployeeReferenced {
    public static final String FD = ";";
    public static final String QM = "\"";
    public static final String LD = System.getProperty("line.separator");
    public static final String ZERO = "0";
    /**
     * N, J and X are the values written to and compared with the canceled column here: N means not
     * cancelled, makeCancelation sets X on the original and J on its copy, and toStringValues
     * prints transmitted as J or N.
     */
    public static final String N = "N";
    public static final String J = "J";
    public static final String X = "X";

    /**
     * Persistence priority handed to the superclass by the employee and object id constructors.
     */
    private static final int PRIORITY = 1;

    private EelEmployee mEelEmployee;
    private Employee mEmployee;
    private Date mEffectiveFrom;
    /**
     * Kept as a string and compared in queries against strings from EelAdvice and Elo2Advice
     * timestamp formatters.
     */
    private String mCreatedOn;
    private Date mValidFrom;
    private Date mValidUntil;
    private int mReasonOfDelivery;
    private boolean mTransmitted;
    /**
     * createNew resets this to 0; hasEelAccountToParse and getEelAccountsByFileNr match on it as a
     * string.
     */
    private int mCurrentFileNumber;
    /**
     * isCancelled treats any value other than N as cancelled.
     */
    private String mCanceled;
    /**
     * addError appends to this with ", " and caps it at 254 characters; createNew does not copy
     * it.
     */
    private String mErrorMessage;
    private String mAktenzeichenSV;
    private String mAktenzeichenVU;
    private EelAdviceStateEnum mAdviceState;
    private DEUVRecipient mDEUVRecipient;
    /**
     * Null until createEelDslw, setEelDslw or the lazy query in getEelDslw sets it; makeReadOnly,
     * makeSaveable and destroyImpl cascade to it only when it is set.
     */
    private EelDslw mEelDslw;

    public EelAccount(int priority) {
        super(priority);
    }

    /**
     * Same as the String constructor: an instance bound to an existing object id.
     */
    public static EelAccount getEelAccount(String objectID) {
        return new EelAccount(objectID);
    }

    /**
     * New account for the employee; every other field keeps its Java default until set.
     */
    public EelAccount(Employee employee) {
        super(PRIORITY);
        mEmployee = employee;
    }

    public EelAccount(Employee employee, boolean readOnly) {
        super(PRIORITY, readOnly);
        mEmployee = employee;
    }

    public EelAccount(String objectID) {
        super(PRIORITY, objectID);
    }

    public EelAccount(String objectID, int version) {
        super(PRIORITY, objectID, version);
    }

    /**
     * Fills the fields from storage through the persistency manager; the getters call
     * requireLoaded before reading.
     */
    protected void load() {
        getIEelAccountPM().load(this);
    }

    protected void saveImpl() throws BusinessDomainException {
        getIEelAccountPM().save(this);
    }

    protected void deleteImpl() {
        getIEelAccountPM().delete(this);
    }

    /**
     * requireLoaded comes first because mTransmitted is only meaningful after loading; a
     * transmitted account throws before any DSLW is touched.
     */
    protected void destroyImpl() throws BusinessDomainException {
        // cascade destroy must be explicitly done!
        requireLoaded();
        if (mTransmitted) {
            throw new IllegalStateException("never destroy transmitted accounts!");
        }
        // A DSLW held in memory is destroyed directly; otherwise the stored ones are queried and
        // destroyed.
        if (mEelDslw != null) {
            mEelDslw.destroy();
        } else {
            // No DSLW in memory, so every stored DSLW pointing at this account's object id is
            // destroyed, whatever their count.
            for (EelDslw dslw : EelDslw.getEelDslws(Restrictions.eq("oidEelAccount", getObjectid()), null)) {
                dslw.destroy();
            }
        }
    }

    @Override
    public void makeReadOnly() {
        super.makeReadOnly();
        if (mEelDslw != null) {
            mEelDslw.makeReadOnly();
        }
    }

    @Override
    public void makeSaveable() {
        // cascade makeSaveable has to be done explicitly
        // remember to also handle sub objects
        super.makeSaveable();
        requireLoaded();
        if (mTransmitted) {
            // transmitted accounts leave their sub objects untouched
            return;
        }
        if (mEelDslw != null) {
            mEelDslw.makeSaveable();
        }
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    /**
     * Getters call requireLoaded before returning the field; setters assign directly without
     * loading.
     */
    public String getCreatedOn() {
        requireLoaded();
        return mCreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        mCreatedOn = createdOn;
    }

    public int getCurrentFileNumber() {
        requireLoaded();
        return mCurrentFileNumber;
    }

    public void setCurrentFileNumber(int currentFileNumber) {
        mCurrentFileNumber = currentFileNumber;
    }

    public Date getEffectiveFrom() {
        requireLoaded();
        return mEffectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        mEffectiveFrom = effectiveFrom;
    }

    @Override
    public Employee getEmployee() {
        requireLoaded();
        return mEmployee;
    }

    public void setEmployee(Employee employee) {
        mEmployee = employee;
    }

    public int getReasonOfDelivery() {
        requireLoaded();
        return mReasonOfDelivery;
    }

    public void setReasonOfDelivery(int reasonOfDelivery) {
        // The new reason reaches the DSLW's Abgabegrund only when the DSLW is in memory; a stored
        // DSLW not yet loaded keeps its old value.
        mReasonOfDelivery = reasonOfDelivery;
        // update attached EelDslw
        if (mEelDslw != null) {
            // ggf. haben wir es nicht geladen !
            mEelDslw.setAbgabegrund(reasonOfDelivery);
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

    public String getErrorMessage() {
        requireLoaded();
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getAktenzeichenSV() {
        requireLoaded();
        return mAktenzeichenSV;
    }

    public void setAktenzeichenSV(String aktenzeichenSV) {
        mAktenzeichenSV = aktenzeichenSV;
    }

    public String getAktenzeichenVU() {
        requireLoaded();
        return mAktenzeichenVU;
    }

    public void setAktenzeichenVU(String aktenzeichenVU) {
        mAktenzeichenVU = aktenzeichenVU;
    }

    public EelAdviceStateEnum getAdviceState() {
        requireLoaded();
        return mAdviceState;
    }

    public void setAdviceState(EelAdviceStateEnum adviceState) {
        mAdviceState = adviceState;
    }

    public EelEmployee getEelEmployee() {
        requireLoaded();
        return mEelEmployee;
    }

    public void setEelEmployee(EelEmployee eelEmployee) {
        mEelEmployee = eelEmployee;
    }

    /**
     * updates EelAccount and all sub objects
     * @param createdOn new creation timestamp
     */
    public void updateUntransmitted(String createdOn) {
        // Loading first lets mTransmitted be checked; then the timestamp is replaced and
        // makeSaveable cascades to an in-memory DSLW.
        requireLoaded();
        if (mTransmitted) {
            throw new IllegalStateException("never change transmitted accounts!");
        }
        mCreatedOn = createdOn;

        makeSaveable();
    }

    public EelDslw createEelDslw() {
        // Checks only the in-memory reference; the new DSLW is linked back to this account through
        // setEelAccount.
        if (mEelDslw != null) {
            throw new IllegalStateException("EelDslw already exists");
        }
        mEelDslw = new EelDslw();
        mEelDslw.setEelAccount(this);
        return mEelDslw;
    }

    public void setEelDslw(EelDslw dslw) {
        // Replaces the reference without checks; passing null makes the next getEelDslw query
        // storage again.
        mEelDslw = dslw;
    }

    /**
     * always doing lazy load
     * @return Dslw for this account
     */
    public EelDslw getEelDslw() {
        // Unlike the other getters there is no requireLoaded here; the lookup uses only the object
        // id, and the result is cached so later calls skip the query.
        if (mEelDslw == null) {
            EelDslw[] rs = EelDslw.getEelDslws(Restrictions.eq("oidEelAccount", getObjectid()), null);
            // Exactly one DSLW per account is required: zero or two stored rows throw with the
            // count in the message.
            if (rs.length != 1) {
                throw new IllegalStateException("Advice inconsistent, " + rs.length + " DSLW (not 1).");
            }
            mEelDslw = rs[0];
        }
        return mEelDslw;
    }

    public boolean isCancelled() {
        requireLoaded();
        // Both X (original marked by makeCancelation) and J (its storno copy) count as cancelled;
        // only N does not.
        return !StringMapper.equal(mCanceled, N);
    }

    /**
     * Copy content from existing account to a new one.
     * For cancelation use makeCancelation()
     * @see makeCancelation()
     * No automatic savable, if needed call makeSaveable() or at least update()
     * @return new EelAccount copied from this object
     * @throws BusinessDomainException
     */
    public EelAccount createNew() throws BusinessDomainException {
        // create a new EelAccount and copy over content.
        EelAccount account = new EelAccount(getEmployee());
        // Reads through getters, so this account is loaded if needed; getEelDslw may query and
        // throws unless exactly one DSLW exists, and that DSLW's createNew builds the copy for the
        // new account.
        account.mEelEmployee = getEelEmployee();
        account.mEelDslw = getEelDslw().createNew(account);

        account.mEffectiveFrom = getEffectiveFrom();
        account.mCreatedOn = getCreatedOn();
        account.mValidFrom = getValidFrom();
        account.mValidUntil = getValidUntil();
        account.mReasonOfDelivery = getReasonOfDelivery();
        // The copy starts untransmitted with file number 0, so updateUntransmitted and destroy
        // stay allowed on it.
        account.mTransmitted = false;
        account.mCurrentFileNumber = 0;
        account.mCanceled = getCanceled();
        account.mAktenzeichenSV = getAktenzeichenSV();
        account.mAktenzeichenVU = getAktenzeichenVU();
        account.mAdviceState = getAdviceState();
        account.mDEUVRecipient = getDEUVRecipient();
        // errorMessage: not taken from original
        return account;
    }

    /**
     * log the reason for the error, trimmed to database field size
     * @param errorMessage to be saved (appended to existing error messages)
     */
    public void addError(String errorMessage) {
        // getErrorMessage loads the account if needed, so mErrorMessage is current before it is
        // read or extended.
        if (StringMapper.isNullString(getErrorMessage())) {
            mErrorMessage = errorMessage;
        } else {
            // Only the existing text is trimmed: "A " plus "B" gives "A, B"; the new message is
            // appended as given.
            mErrorMessage = mErrorMessage.trim() + ", " + errorMessage;
        }
        // Caps the combined text at 254 characters; a message of 300 characters keeps its first
        // 254.
        if (mErrorMessage.length() > 254) {
            mErrorMessage = mErrorMessage.substring(0, 254);
        }
    }

    /**
     * Reads fields directly without loading; each value is followed by a comma, and the employee's
     * domain id is added only when an employee is set.
     */
    public void toStringValues(StringBuilder b) {
        b.append(mCanceled).append(',');                  // 1
        b.append(mTransmitted ? J : N).append(',');       // 2
        b.append(mCreatedOn).append(',');                 // 3
        b.append(DateMapper.toString(mValidFrom)).append(',');    // 4
        b.append(DateMapper.toString(mValidUntil)).append(',');   // 5
        if (mEmployee != null) {
            b.append(mEmployee.getDomainID()).append(',');        // 6
        }
    }

    public static EelAccount[] getEelAccount(String oidPCompany, String oidPlant, String oidEmployee, Date fromDate, Date untilDate, int reasonOfDelivery, int adviceState) throws BusinessDomainException {
        // Results are ordered by aktenzeichenvu then createdon within each employee-filter query;
        // the chunks are concatenated in filter order.
        Order[] sort = {Order.asc("aktenzeichenvu"), Order.asc("createdon")};
        Criterion filter = createFilterEelAccount(fromDate, untilDate, reasonOfDelivery, adviceState);
        if (filter == null) {
            return new EelAccount[0];
        }

        // one query per employee filter
        List<EelAccount> accounts = new ArrayList<>();
        // getEmployeeFilter may yield several criteria or none; with none the loop never runs and
        // an empty array is returned.
        for (Criterion empFilter : getEmployeeFilter(oidPCompany, oidPlant, oidEmployee)) {
            EelAccount[] rows = getIEelAccountPM().query(sort, Restrictions.and(filter, empFilter), true);
            accounts.addAll(Arrays.asList(rows));
        }
        return accounts.toArray(new EelAccount[accounts.size()]);
    }


    /**
     * validFrom is compared as the string given, not converted through DateMapper as in the Date
     * overloads.
     */
    public static EelAccount[] getEelAccountByEeAbsentTime(String oidEmployee, String validFrom, int reasonOfDelivery) {
        Junction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("oidEmployee", oidEmployee));
        filter.add(Restrictions.eq("validFrom", validFrom));

        // For reasons 0, 1, 2, 3, 11, 12, 21, 22 and 23 the reason itself is not matched; instead
        // reasons 61, 62, 71 and 41 are excluded. Example: 11 finds accounts of any other reason,
        // while 51 finds only reason 51.
        if (reasonOfDelivery == 0 || reasonOfDelivery == 1 || reasonOfDelivery == 2 ||
                reasonOfDelivery == 3 || reasonOfDelivery == 11 || reasonOfDelivery == 12
                || reasonOfDelivery == 21 || reasonOfDelivery == 22 || reasonOfDelivery == 23) {
            filter.add(Restrictions.ne("reasonofdelivery", "61"));
            filter.add(Restrictions.ne("reasonofdelivery", "62"));
            filter.add(Restrictions.ne("reasonofdelivery", "71"));
            filter.add(Restrictions.ne("reasonofdelivery", "41"));
        } else {
            filter.add(Restrictions.eq("reasonofdelivery", String.valueOf(reasonOfDelivery)));
        }
        // Besides the two excluded advice states, only accounts whose canceled value is N qualify;
        // the result is unsorted.
        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)));
        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.ABGELEHNT)));
        filter.add(Restrictions.eq("canceled", N));
        return getIEelAccountPM().query(null, filter, true);
    }

    public static EelAccount[] getEelAccountByEeAbsentTimeAI(String oidEmployee, String validFrom) {
        // Matches only reasons 21, 22 and 23, newest validfrom first; unlike
        // getEelAccountByEeAbsentTime there is no canceled filter and only
        // VORSCHLAG_STORNO_GELOESCHT is excluded.
        String[] reasons = new String[]{"21", "22", "23"};
        Order[] sort = {Order.desc("validfrom")};
        Junction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("oidEmployee", oidEmployee));
        filter.add(Restrictions.eq("validFrom", validFrom));
        filter.add(Restrictions.in("reasonofdelivery", reasons));

        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)));
        return getIEelAccountPM().query(sort, filter, true);
    }

    public static EelAccount[] getEelAccount(String oidEmployee, Date validFrom, int reasonOfDelivery, EelAdviceStateEnum state) {
        Order[] sort = {Order.desc("createdon")};
        // validfrom is a lower bound here, not an equality, and errormessage must equal the empty
        // string; results come newest createdon first.
        Criterion filter = Restrictions.conjunction(new Criterion[]{
                Restrictions.eq("oidemployee", oidEmployee),
                Restrictions.ge("validfrom", DateMapper.toString(validFrom)),
                Restrictions.eq("reasonofdelivery", "" + reasonOfDelivery),//limit
                Restrictions.eq("advicestate", "" + EelAdviceStateEnum.toInt(state)), // limit damit nur anzeigefähiger wird
                Restrictions.eq("errormessage", "") //sonst Gültigkeit aber fehlerhaft
        });
        return getIEelAccountPM().query(sort, filter, true);
    }

    /**
     * method to check if import has been run by checking
     * if EelAccount for currentFileNumber already exists
     *
     * @param oidEmployee
     * @param validFrom
     * @param reasonOfDelivery
     * @param fileNumber
     * @return true if import has been run since EelAccount exists
     */
    public static boolean hasEelAccountToParse(String oidEmployee,
                                               Date validFrom, int reasonOfDelivery, int fileNumber) {
        // All four values must match exactly; the method returns true as soon as one row exists
        // and false for a null or empty result.
        Criterion filter = Restrictions.conjunction(new Criterion[]{
                Restrictions.eq("oidemployee", oidEmployee),
                Restrictions.eq("validfrom", DateMapper.toString(validFrom)),
                Restrictions.eq("reasonofdelivery", "" + reasonOfDelivery),
                Restrictions.eq("currentfilenumber", "" + fileNumber)
        });
        EelAccount[] result = getIEelAccountPM().query(null, filter, true);
        if (result != null && result.length > 0) {
            return true;
        }
        return false;
    }

    private static IEelAccountPersistencyManager getIEelAccountPM() {
        // The bean is looked up on every call rather than cached in a field.
        return UtilitiesManager.getBean("eelAccountPersistencyManager", IEelAccountPersistencyManager.class);
    }

    public static List<Criterion> getEmployeeFilter(String oidPCompany, String oidPlant, String oidEmployee) {
        String[] oidEmployees = null;
        // A given employee id wins over company and plant and yields a single equality criterion.
        if (StringMapper.isNullString(oidEmployee)) {
            if (!StringMapper.isNullString(oidPlant)) {
                ReportFirstFilterStruct firstFilter = new ReportFirstFilterStruct();
                firstFilter.oidPlant = oidPlant;
                firstFilter.oidPCompany = oidPCompany;
                // With a plant, the employee ids come from a report filter holding plant and
                // company; without one, from the whole company.
                oidEmployees = getEmployeePM().getOidEmployees(oidPCompany, firstFilter);
            } else {
                oidEmployees = getEmployeePM().getOidEmployees(oidPCompany);
            }

            // No employees gives an empty list, so callers run no query at all instead of an
            // unfiltered one.
            if (oidEmployees.length == 0) {
                return new ArrayList<>();
            }
            // Callers run one query per returned criterion and concatenate the results.
            return PRestrictions.in("oidemployee", oidEmployees);
        } else {
            List<Criterion> filter = new ArrayList<>();
            filter.add(Restrictions.eq("oidEmployee", oidEmployee));
            return filter;
        }
    }

    /**
     * Each date bound is optional; createdon is compared against timestamp strings from
     * EelAdvice.formatEelTimestampForQuery, with the upper bound moved to the day after untilDate.
     */
    private static Criterion createFilterEelAccount(Date fromDate, Date untilDate, int reasonOfDelivery, int adviceState) {
        Junction filter = Restrictions.conjunction();

        // special handling of timestamp values
        // createdon <= untilDate
        // create date (2015-09-23 00:00:00) is always < date (2015-09-23 14:01:02)
        // so add 1 day to tUntil
        if (fromDate != null && untilDate != null) {
            filter.add(Restrictions.le("createdon", EelAdvice.formatEelTimestampForQuery(DateHelper.tomorrow(untilDate))));
            filter.add(Restrictions.ge("createdon", EelAdvice.formatEelTimestampForQuery(fromDate)));
        } else if (fromDate != null && untilDate == null) {
            filter.add(Restrictions.ge("createdon", EelAdvice.formatEelTimestampForQuery(fromDate)));
        } else if (fromDate == null && untilDate != null) {
            filter.add(Restrictions.le("createdon", EelAdvice.formatEelTimestampForQuery(DateHelper.tomorrow(untilDate))));
        }

        // Zero or a negative reason adds no reason restriction, so every reason matches.
        if (reasonOfDelivery > 0) {
            filter.add(Restrictions.eq("reasonofdelivery", String.valueOf(reasonOfDelivery)));
        }

        // A non-negative state must match exactly; a negative one matches every state except
        // VORSCHLAG_STORNO_GELOESCHT.
        if (adviceState >= 0) {
            filter.add(Restrictions.eq("advicestate", "" + adviceState));
        } else {
            // adviceState<0 means "ALL"
            filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)));
        }
        return filter;
    }


    /**
     * @return create a copy of the current EelAccount, mark it for cancelation and return
     * @throws BusinessDomainException
     */
    public EelAccount makeCancelation() throws BusinessDomainException {
        // mark me as canceled
        mCanceled = X;
        // The original is marked and made saveable before createNew runs, so the copy inherits
        // advice state VORSCHLAG_STORNO along with the other copied fields.
        mAdviceState = EelAdviceStateEnum.VORSCHLAG_STORNO;
        makeSaveable();

        // create new one as copy and mark as canceled
        EelAccount storno = createNew();
        // The copy's canceled value J overrides the X it copied from the original.
        storno.mCanceled = J;

        storno.setLastuser(SessionContext.getInstance().getSession().getUserCode());

        // handle EelDslw within new one
        EelDslw dslw = storno.getEelDslw();
        dslw.setKennzStorno(J);
        dslw.setFehlerKennz(ZERO);
        // Neither the original nor the copy is saved here; the caller must save both.
        return storno;
    }

    public boolean hasErrors() {
        // Reads the field directly without loading; null and the empty string both count as no
        // errors.
        return mErrorMessage != null && !mErrorMessage.isEmpty();
    }


    /**
     * @return the DEUV recipient this account was transferred to
     * @see DEUVRecipient
     */
    public DEUVRecipient getDEUVRecipient() {
        requireLoaded();
        return mDEUVRecipient;
    }

    public void setDEUVRecipient(DEUVRecipient deuvRecipient) {
        mDEUVRecipient = deuvRecipient;
    }

    public void addIfError(Rueckgabe rueckgabe) {
        // return codes 2 to 4 carry messages to be logged
        if (rueckgabe.getReturnCode() == 2
                || rueckgabe.getReturnCode() == 3
                || rueckgabe.getReturnCode() == 4) {
            for (String error : rueckgabe.getRueckgabeMeldungen()) {
                addError(error);
            }
        }
    }

    public static EelAccount[] getEelAccountsForCancelCheck(Date eelStart, String oidPCompany) {
        List<EelAccount> accounts = new ArrayList<>();
        // Plant and employee are null, so every employee of the company is covered, one query per
        // returned criterion.
        for (Criterion empFilter : getEmployeeFilter(oidPCompany, null, null)) {
            EelAccount[] rows = getEelAccountsForCancelCheck(eelStart, empFilter);
            accounts.addAll(Arrays.asList(rows));
        }
        return accounts.toArray(new EelAccount[accounts.size()]);
    }

    private static EelAccount[] getEelAccountsForCancelCheck(Date eelStart, Criterion employeeFilter) {
        Order[] sort = {Order.asc("aktenzeichenvu"), Order.asc("createdon")};
        Junction filter = Restrictions.conjunction();
        // The lower bound is six months before now, raised to eelStart when eelStart is later.
        Date date = DateHelper.addMonths(VDate.getCurrentLocalizedDateAndTime(), -6);
        if (DateHelper.before(date, eelStart)) {
            date = eelStart;
        }

        // The bound is formatted with Elo2Advice.formatElo2Timestamp, while the other date checks
        // in this class use the ForQuery formatters.
        filter.add(Restrictions.ge("createdon", Elo2Advice.formatElo2Timestamp(date)));
        filter.add(Restrictions.eq("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VERARBEITET)));
        filter.add(Restrictions.eq("canceled", N));
        // Only VERARBEITET accounts with canceled N qualify, and reasons 41, 61, 62 and 66 are
        // left out.
        filter.add(Restrictions.ne("reasonofdelivery", "41")); // Sonderfallschlüssel nicht berücksichtigen
        filter.add(Restrictions.ne("reasonofdelivery", "61"));
        filter.add(Restrictions.ne("reasonofdelivery", "62"));
        filter.add(Restrictions.ne("reasonofdelivery", "66"));
        filter.add(employeeFilter);
        return getIEelAccountPM().query(sort, filter, true);
    }

    private static IEmployeePersistencyManager getEmployeePM() {
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

    public boolean hasModifications(EEAbsentTimeTP tp) {
        // Only validUntil is compared, by equals; any other difference from the absent time entry
        // is not reported.
        if (!getValidUntil().equals(tp.getValidUntil())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCancelationNewReason() {
        // True for every reason outside 1, 3, 4, 11, 12, 21, 22 and 31. Example: reason 2 gives
        // true, reason 21 gives false.
        if (getReasonOfDelivery() != 1 && getReasonOfDelivery() != 3 && getReasonOfDelivery() != 4 && getReasonOfDelivery() != 11 && getReasonOfDelivery() != 12 &&
            getReasonOfDelivery() != 21 && getReasonOfDelivery() != 22 && getReasonOfDelivery() != 31) {
            return true;
        } else {
            return false;
        }
    }

    public EEAbsentTimeTP getEEAbsentTimeTP() {
        Employee emp = null;
        // The employee of the linked EelEmployee is preferred; the account's own employee is used
        // only when no EelEmployee is set.
        if (getEelEmployee() != null) {
            emp = getEelEmployee().getEmployee();
        } else {
            emp = getEmployee();
        }
        // Matches entries of that employee with deleted F, effectiveuntil equal to
        // VDate.getDateMax(), the same validfrom, and an absent time key EelAdvice maps from this
        // reason.
        EEAbsentTimeTP[] tps = EEAbsentTimeTPPersistencyManager.queryAll(null,
                                                                         Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidemployee", emp.getObjectid()),
                                                                                     Restrictions.eq("deleted", "F"),
                                                                                     Restrictions.eq("effectiveuntil", DateMapper.toString(VDate.getDateMax())),
                                                                                     Restrictions.eq("validfrom", DateMapper.toString(getValidFrom())),
                                                                                     Restrictions.in("deuvabsenttimekey", EelAdvice.getDeuvAbsentTimeKeys(getReasonOfDelivery()))}),
                                                                         true);
        // Reason 4 results are first narrowed by the EelAdvice helper before the first entry is
        // taken.
        if (getReasonOfDelivery() == 4) {
            tps = EelAdvice.shrinkEEAbsentTimeTPListForReason04(tps);
        }
        // The query is unsorted, so with several matches the first row returned is used; no match
        // gives null.
        if (tps.length < 1) {
            return null;
        } else {
            return tps[0];
        }
    }

    public boolean isCancelDeleted(Date eelStart) {
        // True when at least one account of the same employee, validFrom and reason is in state
        // VORSCHLAG_STORNO_GELOESCHT; this account itself counts when it fits.
        return getEelAccountsForCancelDeletedCheck(eelStart).length > 0;
    }

    private EelAccount[] getEelAccountsForCancelDeletedCheck(Date eelStart) {
        Order[] sort = {Order.asc("aktenzeichenvu"), Order.asc("createdon")};
        Junction filter = Restrictions.conjunction();
        // DateHelper.add with -6 sets the lower bound, which is raised to eelStart when eelStart
        // is later.
        Date date = DateHelper.add(VDate.getCurrentLocalizedDateAndTime(), -6);
        if (DateHelper.before(date, eelStart)) {
            date = eelStart;
        }
        filter.add(Restrictions.eq("oidemployee", getEmployee().getObjectid()));
        filter.add(Restrictions.eq("validfrom", DateMapper.toString(getValidFrom())));
        filter.add(Restrictions.eq("reasonofdelivery", "" + getReasonOfDelivery()));
        filter.add(Restrictions.ge("createdon", Elo2Advice.formatElo2TimestampForQuery(date)));
        filter.add(Restrictions.eq("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)));
        return getIEelAccountPM().query(sort, filter, true);
    }

    public boolean hasReason51(Date eelStart) {
        // True when an uncancelled reason 51 account exists for the same employee and validFrom,
        // created on or after the bound.
        return getEelAccountsByReason51(eelStart).length > 0;
    }

    private EelAccount[] getEelAccountsByReason51(Date eelStart) {
        Order[] sort = {Order.asc("aktenzeichenvu"), Order.asc("createdon")};
        Junction filter = Restrictions.conjunction();
        // The same bound as in the cancel-deleted check: DateHelper.add with -6, raised to
        // eelStart when it is later.
        Date date = DateHelper.add(VDate.getCurrentLocalizedDateAndTime(), -6);
        if (DateHelper.before(date, eelStart)) {
            date = eelStart;
        }
        filter.add(Restrictions.eq("oidemployee", getEmployee().getObjectid()));
        filter.add(Restrictions.eq("validfrom", DateMapper.toString(getValidFrom())));
        filter.add(Restrictions.eq("reasonofdelivery", "51"));
        filter.add(Restrictions.eq("canceled", N));
        filter.add(Restrictions.ge("createdon", Elo2Advice.formatElo2TimestampForQuery(date)));
        return getIEelAccountPM().query(sort, filter, true);
    }

    public static EelAccount getEelAccountOneOriginOrNull(String oidEmployee, Date validFrom, String[] reasons) {
        EelAccount[] result = getEelAccountOrigins(oidEmployee, validFrom, reasons, null);
        // Returns an account only for exactly one match; zero or several matches both give null.
        if ((result != null) && (result.length == 1)) {
            return result[0];
        } else {
            return null;
        }
    }

    /** The youngest (latest start) EEL account of the employee with one of the reasons; null when none. */
    public static EelAccount getEelAccountYoungestOriginOrNull(String oidEmployee, String[] reasons) {
        // No validFrom restriction here, so accounts of any start date compete;
        // VORSCHLAG_STORNO_GELOESCHT and VORSCHLAG_STORNO are excluded.
        Junction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("oidEmployee", oidEmployee));
        filter.add(Restrictions.in("reasonofdelivery", reasons));
        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)));
        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO)));
        // Sorting by validfrom then createdon, both descending, makes the first row the latest
        // start, with ties going to the newest created.
        EelAccount[] result = getIEelAccountPM().query(new Order[]{Order.desc("validfrom"), Order.desc("createdon")}, filter, true);
        return result.length == 0 ? null : result[0];
    }

    public static EelAccount[] getEelAccountOrigins(String oidEmployee, Date validFrom, String[] reasons, String[] states) {
        Junction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("oidEmployee", oidEmployee));
        filter.add(Restrictions.eq("validFrom", DateMapper.toString(validFrom)));
        filter.add(Restrictions.in("reasonofdelivery", reasons));
        // The optional states list is combined with the two exclusions below, so listing an
        // excluded state in it still matches nothing for that state.
        if (states != null) {
            filter.add(Restrictions.in("advicestate", states));
        }
        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)));
        filter.add(Restrictions.ne("advicestate", "" + EelAdviceStateEnum.toInt(EelAdviceStateEnum.VORSCHLAG_STORNO)));
        return getIEelAccountPM().query(null, filter, true);
    }

    public static EelAccount[] getEelAccountsByFileNr(String dateiNr, DEUVRecipient responder) {
        Junction filter = Restrictions.conjunction();
        // The file number is matched as the given string, together with the recipient's object id.
        filter.add(Restrictions.eq("currentfilenumber", dateiNr));
        filter.add(Restrictions.eq("oiddeuvrecipient", responder.getObjectid()));
        return getIEelAccountPM().query(null, filter, true);
    }

    public void cleanUp() throws BusinessDomainException {
        // Applies only when the DSLW's Abgabegrund is neither 22 nor 31 and hasMmDbvo is true;
        // getEelDslw may query on first use, after which the cached DSLW is returned.
        if (getEelDslw().getAbgabegrund() != 22 && getEelDslw().getAbgabegrund() != 31  && getEelDslw().hasMmDbvo()) {
            // A Dbvo with getAnzahlAu below 1 is made saveable, then destroyed, and the DSLW's
            // flag is cleared so it no longer reports a Dbvo.
            if (getEelDslw().getDbvo().getAnzahlAu() < 1) {
                getEelDslw().getDbvo().makeSaveable();
                getEelDslw().getDbvo().destroy();
                getEelDslw().setMmDbvo(false);
                // When a Dblt exists, its Vorer value is reset to N after the Dbvo is removed.
                if (getEelDslw().getDblt() != null) {
                    getEelDslw().getDblt().setVorer(N);
                }
            }
        }
    }
}

/*
 * Decides, for one employee and the reason of delivery carried by an Elo2Advice, whether an
 * Elo2Account should be created or an open one refreshed, and fills its Elo2Duean, Elo2Dueab or
 * Elo2Dueum record. The constructor loads the latest employment, master and tax data and queries
 * the employee's existing non-deleted accounts into accountsByType and mEloUmmeldungen.
 * initElo2Account then runs general checks, a reuse check, reason-specific checks and cross
 * checks. These set createAccount, may move validFrom, and may replace activeEmployment, tax,
 * deviantDateOfEntry or deviantDateOfWithdrawal, which the fill methods read and then clear. Each
 * finding goes through addProtocolContent, where a non-empty message sets hasErrorMessages and so
 * blocks creation, while subclasses supply per-reason checks and special field values through the
 * abstract and overridable hooks.
 */
package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.types.date.GMTCalendar;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.elo2.AdviceStateEnum;
import com.dravodor.personnel.domain.elo2.DetailMarker;
import com.dravodor.personnel.domain.elo2.ProtocolContentEmployeeData;
import com.dravodor.personnel.domain.elo2.ProtocolPriority;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.elo2.dueab.Elo2Dueab;
import com.dravodor.personnel.domain.elo2.duean.Elo2Duean;
import com.dravodor.personnel.domain.elo2.dueum.Elo2Dueum;
import com.dravodor.personnel.domain.elo2.mapper.Elo2ExceptionMapper;
import com.dravodor.personnel.domain.elo2.mapper.ReasonOfDeliveryEnumMapper;
import com.dravodor.personnel.domain.elo2.transfer.Elo2Transfer;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxComparator;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.D;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class to prepare Elo2 fields.
 */
public abstract class Elo2Employee {

  
  /**
   * Shared logger; within this class it is used only to log, at debug level, a failure while
   * loading the tax record.
   */
  protected static final Logger LOGGER = LoggerFactory.getLogger(Elo2Employee.class);
  
  /**
   * matches() requires the whole string to fit, so "05.11.1970" passes while "5.11.1970" or
   * "1970-11-05" fail. Only the digit layout is checked, not whether day or month lie in a real
   * range.
   */
  protected static final Pattern DEVIANTBIRTH_PATTERN = Pattern.compile("(\\d{2})\\.(\\d{2})\\.(\\d{4})");

  protected static final Date SETUP_AFTER_WITHDRAWAL = DateMapper.toDate("2019-01-01"); 
  
  /**
   * Advice captioned as data container.
   */
  protected final Elo2Advice mElo2Advice;

  /**
   * Linked employee.
   */
  protected final Employee mEmployee;

  /**
   * Current Elo2 account linked to employee element is creating for.
   */
  protected Elo2Account mCurrentElo2Account;
  
  /**
   * Error messages for final description of account.
   */
  protected final StringBuilder errorsManualAccount;
  
  /**
   * Taken from tax.getTin() in initEmployee and null when no tax record was loaded. It is written
   * to the account and to every filled detail record and protocol line, and it is the key for the
   * several-tax-ids check.
   */
  protected String taxId;

  /**
   * Copied from the tax record. When true, the missing tax id and several-tax-ids checks are
   * skipped, and doFirstGeneralChecks reports non-participation for every reason except ABMELDUNG.
   */
  protected boolean noElstam;

  /**
   * Employment read at maxDate on both time axes. The Abmeldung and Anmeldung checks may swap in
   * an older employment, and the fill methods read entry and withdrawal dates from whatever is set
   * at that moment. Apart from isInEmployment and addProtocolContent, the methods here expect it
   * to be non-null.
   */
  protected Employment activeEmployment;

  /**
   * One-shot override of the begin date. Reason checks set it, and fillEloAn or fillEloAb consume
   * it and reset it to null. When it is null, those methods fall back to activeEmployment's date
   * of entry.
   */
  protected Date deviantDateOfEntry = null; 

  /**
   * From tax.getReregister(). It makes doChecksForAnmeldung stop with a protocol message, and it
   * is required before doChecksForUmmeldung creates anything outside the system-change case.
   */
  protected boolean reRegister;

  /**
   * The reference day for all checks. It is the requested valid-from of the input data, or the
   * current date when none was given, and it is fixed for the life of the element.
   */
  protected final Date currentDate;

  /**
   * Master data at maxDate, supplying birth dates and names. doFirstGeneralChecks and
   * addProtocolContent test it for null, while the fill methods use it directly.
   */
  protected Master master;

  /**
   * Tax record at maxDate, or null when loading threw. The Abmeldung and Anmeldung checks may
   * replace it with an entry from the tax history, and fillEloAn then falls back to whichever
   * record is held here.
   */
  protected Tax tax;

  /**
   * Request flag raised by the checks. initElo2Account fills an account only when this is true and
   * no message was recorded.
   */
  protected boolean createAccount = false;

  /**
   * Existing accounts per reason for the five single reasons, each array ordered newest createdon
   * first, so index 0 is the most recently created. The two UMMELDUNG reasons are kept together in
   * mEloUmmeldungen instead.
   */
  protected Map<ReasonOfDeliveryEnum, Elo2Account[]> accountsByType;

  /**
   * Set to true by the first addProtocolContent call that carries a non-empty message. Nothing in
   * this class resets it, so one message blocks creation for the rest of this element's life.
   */
  protected boolean hasErrorMessages;
  
  /**
   * When true, addProtocolContent still raises hasErrorMessages but writes nothing to the advice
   * protocol or to errorsManualAccount.
   */
  protected final boolean withoutProtocolling;

  /**
   * Day 1 of March in currentDate's year, computed once in the constructor.
   * checkPreviousYearsForRefDate compares currentDate against it to pick the earliest allowed
   * reference date.
   */
  protected Date firstMarch = null;

  /**
   * One-shot override of the end date for fillEloAb, which resets it to null after use. Besides
   * the Abmeldung checks, dateWithDrawalIsAfter can also set it as a side effect.
   */
  protected Date deviantDateOfWithdrawal = null;

  /**
   * When true, initElo2Account throws instead of returning null on failure. An existing manual
   * account is then refilled rather than only reported.
   */
  protected final boolean forManualCreation;
  
  /**
   * Input data kept for subclasses; this class takes everything it needs from it in the
   * constructor.
   */
  protected final Elo2EmplData emplData;
  
  /**
   * Valid-from of the resulting account, starting as the corrected currentDate. The checks and
   * fillCurrentElo2Account may move it forward to the valid-from of a newer existing account. Its
   * constructor value is also the upper bound used when fetching existing accounts.
   */
  protected Date validFrom;
  
  /**
   * Effective-from stamped on the account. It also bounds the effectivefrom column in
   * fetchExistingAccounts and is the date used to look up plant foundations in
   * doChecksForAnmeldung.
   */
  protected Date effectiveFrom;
  
  /**
   * Taken once, so an account created by this element gets the same createdon however late filling
   * happens.
   */
  protected final Date creationDate;
  
  /**
   * Passed as both dates to employee lookups to obtain the latest known state on both time axes.
   */
  protected final Date maxDate = VDate.getDateMax();
  
  /**
   * Existing UMMELDUNG and UMMELDUNG_SONSTIGERGRUND accounts in one array, newest createdon first,
   * with the same date bounds as accountsByType.
   */
  protected Elo2Account[] mEloUmmeldungen;
  
  /**
   * Creates the element from the employee data.
   * 
   * @param data
   *          For creation of element this data is used.
   */
  public Elo2Employee(Elo2EmplData data) throws BusinessDomainException {
    // The order below matters: dates first, then the queries that use them, then the protocol
    // buffer, then the employee data whose loading may already write to the protocol.
    mEmployee = data.getEmployee();
    mElo2Advice = data.getAdvice();
    withoutProtocolling = data.isWithoutProtocolling();
    forManualCreation = data.isForManual();
    emplData = data;
    
    // A given valid-from becomes currentDate, so all checks run as of that day rather than the
    // real date; a few checks still compare against new VDate() directly.
    if (data.getValidFrom() != null) {
      currentDate = data.getValidFrom();
    } else {
      currentDate = new VDate().getDate();
    }
    creationDate = VDate.getCurrentLocalizedDateAndTime();
    // validFrom and effectiveFrom must be set before fetchExistingAccounts, because
    // getStandardFilter uses them as upper bounds on the stored validfrom and effectivefrom.
    validFrom = DateHelper.correctDate(currentDate);
    effectiveFrom = DateHelper.correctDate(currentDate);
    accountsByType = new HashMap<ReasonOfDeliveryEnum, Elo2Account[]>();
    fetchExistingAccounts();
    // Must exist before initEmployee runs, because a missing tax record already produces a
    // protocol entry that is appended here.
    errorsManualAccount = new StringBuilder();
    initFirstMarchDate();
    // Runs last, since it may call addProtocolContent, and that needs errorsManualAccount,
    // currentDate and the already assigned activeEmployment.
    initEmployee();
  }
  

  
  /**
   * Keeps the year and time of day of currentDate and sets day 1 and month March in a GMT
   * calendar. For example, a currentDate of 20 October in year Y yields 1 March of year Y.
   */
  private void initFirstMarchDate() {
    final Calendar cal = GMTCalendar.getInstance();
    cal.setTime(currentDate);
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, Calendar.MARCH);

    firstMarch = cal.getTime();
  }

  /**
   * Lets callers see after initElo2Account whether any check produced a message, even when
   * protocolling was switched off.
   */
  public boolean getHasErrorMessages() {
    return hasErrorMessages;
  }

  /**
   * Returns Elo2Advice of this employee.
   * 
   * @return Reference to Elo2Advice.
   */
  public Elo2Advice getElo2Advice() {
    return mElo2Advice;
  }

  public Employee getEmployee() {
    return mEmployee;
  }

  /**
   * Loads employment, master and tax at maxDate. An exception from the employment or master lookup
   * propagates out of the constructor, while tax failures are absorbed below.
   */
  protected void initEmployee() throws BusinessDomainException {

    activeEmployment = mEmployee.getEmployment(maxDate, maxDate);
    
    master = mEmployee.getMaster(maxDate, maxDate);

    try {
      // Any Throwable from the tax lookup is logged and swallowed, leaving tax null. The null case
      // is then reported here, and reported again in doGeneralChecks, which then skips its
      // remaining checks.
      tax = mEmployee.getTax(maxDate, maxDate);
    } catch (final Throwable t) {
      LOGGER.debug(t.getMessage(), t);
    }
    if (tax == null) {
      addProtocolContent("Keine Steuerangaben für MA und den Zeitraum gefunden", null, ProtocolPriority.OPTIONAL);
    } else {
      // These three values are only set when a tax record exists. Otherwise taxId stays null and
      // both flags stay false.
      noElstam = tax.getNoElstam();
      taxId = tax.getTin();
      reRegister = tax.getReregister();
    }

  }

  /**
   * Returns current account linked to this element.
   * 
   * @return Element. May be null.
   */
  public Elo2Account getCurrent() {
    return mCurrentElo2Account;
  }

  @Override
  public String toString() {
    // Produces e.g. "SubclassName[employee,account]". The account part is null until
    // initElo2Account has picked or built one.
    final StringBuilder b = new StringBuilder();
    b.append(getClass().getSimpleName());
    b.append('[').append(mEmployee);
    b.append(',').append(mCurrentElo2Account);
    b.append(']');
    return b.toString();
  }

  public boolean checkIfAccountInitIsNecessary() {
    // Asks isInEmployment with the Elo2 start date. Note that isInEmployment still rejects entries
    // that lie after currentDate, whatever date is passed.
    final Date elo2Start = mElo2Advice.getElo2Start();
    return isInEmployment(elo2Start);
  }


  /**
   * Restricts to this employee's non-deleted accounts whose validfrom and effectivefrom are not
   * after this element's dates. The dates are passed in DateMapper's string form.
   */
  private Conjunction getStandardFilter() {
    final Conjunction filter = Restrictions.conjunction();
    filter.add(Restrictions.eq("oidemployee", mEmployee.getObjectid()));
    filter.add(Restrictions.le("validfrom", DateMapper.toString(validFrom)));
    filter.add(Restrictions.le("effectivefrom", DateMapper.toString(effectiveFrom)));
    filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));

    return filter;
  }
  
  /**
   * Same employee and deleted restriction without date bounds. fillCurrentElo2Account uses it to
   * find the latest validfrom across all of the employee's accounts.
   */
  private Conjunction getStandardReducedFilter() {
    final Conjunction filter = Restrictions.conjunction();
    filter.add(Restrictions.eq("oidemployee", mEmployee.getObjectid()));
    filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));

    return filter;
  }

  /**
   * Some checks if current afc is existing.
   */
  private void checkExistingAccountByReason() {
    // Both UMMELDUNG reasons share the mEloUmmeldungen list; any other reason reads its own list.
    // The newest account still in CREATED or READANSWERFAILED becomes mCurrentElo2Account, and
    // createAccount is raised so it is updated rather than duplicated. The subclass hook runs only
    // when the list exists but holds no such account; a null list skips both.
    final ReasonOfDeliveryEnum rod = mElo2Advice.getReasonOfDelivery();
    
    Elo2Account[] accounts;
    
    if (ReasonOfDeliveryEnum.UMMELDUNG.equals(rod) || ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND.equals(rod)) {
      accounts = mEloUmmeldungen;
    } else {
      accounts = accountsByType.get(rod);  
    }
    
    if (accounts != null) {
      for (final Elo2Account acc : accounts) {
        if (acc.getAdviceState() == AdviceStateEnum.CREATED || acc.getAdviceState() == AdviceStateEnum.READANSWERFAILED) {
          mCurrentElo2Account = acc;
          createAccount = true;
          return;
        }
      }
      specialCheckExistingAccountByReason();

    }

  }
  
  /**
   * Called from checkExistingAccountByReason only when accounts exist for the current reason but
   * none is open.
   */
  public abstract void specialCheckExistingAccountByReason();

  /**
   * For cross check of Reason of delivery entries of Employee.
   * If there exists unfinished accounts the new ones should be omitted.
   */
  private void checkUnfinishedAccounts() {
    // Runs only when no open account was reused. For any reason except ELSTAM, every open account
    // outside the ELSTAM list, and every open Ummeldung, is reported with a message. That sets
    // hasErrorMessages and so blocks creation; manual accounts get their own wording.
    final ReasonOfDeliveryEnum rod = mElo2Advice.getReasonOfDelivery();

    if (rod == ReasonOfDeliveryEnum.ELSTAM) {
      return;
    }
    
    for (final Map.Entry<ReasonOfDeliveryEnum, Elo2Account[]> me : accountsByType.entrySet()) {
      if (me.getKey() == ReasonOfDeliveryEnum.ELSTAM) {
        continue;
      }
      
      for (final Elo2Account acc : me.getValue()) {
        if (acc.getAdviceState() == AdviceStateEnum.CREATED || acc.getAdviceState() == AdviceStateEnum.READANSWERFAILED) {
          if (acc.getIsManual()) {
            addProtocolContent("Es existiert ein noch nicht versendetes manuelles Meldekonto " + acc.getDomainKey(), null, ProtocolPriority.OPTIONAL);            
          } else {
            addProtocolContent("Meldekonto kann nicht erstellt werden, es existiert ein noch nicht versendetes Konto: "
                + acc.getDomainKey(), null, ProtocolPriority.OPTIONAL);            
          }          
        }
      }
    }
    
    for (final Elo2Account acc : mEloUmmeldungen) {
      if (acc.getAdviceState() == AdviceStateEnum.CREATED || acc.getAdviceState() == AdviceStateEnum.READANSWERFAILED) {
        if (acc.getIsManual()) {
          addProtocolContent("Es existiert eine noch nicht versendete manuelle Ummeldung " + acc.getDomainKey(), null, ProtocolPriority.OPTIONAL);
        } else {
          addProtocolContent("Meldekonto kann nicht erstellt werden, es existiert eine noch nicht versendete Ummeldung: "
              + acc.getDomainKey(), null, ProtocolPriority.OPTIONAL);
        }        
      }
    }
  }

  /**
   * Check order matters. General checks come first, then reuse of an open account, then the
   * reason-specific rules, then unfinished accounts (only if nothing was reused), then duplicate
   * tax ids, and each may add messages that veto the fill. The result is the filled account, null,
   * or an exception for manual requests.
   */
  public Elo2Account initElo2Account(boolean isSpecialAccess) throws BusinessDomainException {
    
    try {
      D.enter();
      D.out(mEmployee.getIDString());
    
      doGeneralChecks(isSpecialAccess);
  
      checkExistingAccountByReason();
  
      doChecksByReasonOfDelivery();
  
      if (mCurrentElo2Account == null) {
        checkUnfinishedAccounts();
      }
  
      checkSeveralTaxIds();
  
      // This test is made before checkRefDate runs, so a message that checkRefDate adds about a
      // future or too-late reference date does not stop the fill already under way.
      if (!hasErrorMessages && createAccount) {
        fillCurrentElo2Account(checkRefDate());        
        return mCurrentElo2Account;
      } else if (hasErrorMessages && forManualCreation) {
        // For a manual request, all protocolled message texts collected in errorsManualAccount
        // become the exception text.
        throw Elo2ExceptionMapper.makeManualAccountCreationNotPossibleDomainException(errorsManualAccount.toString());
      }
      
    } finally {
      D.leave();
    }
    
    // Only manual requests reach this throw: either nothing asked for an account or no message was
    // recorded. Automatic runs return null in the same situation.
    if (forManualCreation) {
      throw Elo2ExceptionMapper.makeManualAccountCreationNotPossibleDomainException("Manuelles Meldekonto konnte nicht erstellt werden. Bitte prüfen Sie, ob es nicht schon ein Meldekonto gleichen Typs gibt." );
    }
    
    return null;
  }

  private void checkSeveralTaxIds() {
    // Skipped for employees outside ELSTAM, with a lump-sum tax valid at currentDate, or whose
    // withdrawal is more than six months before currentDate.
    if (noElstam || isLumpSum(tax) || !isWithDrawalNecessary()) {
      return;
    }

    if (!StringMapper.isNullString(taxId)) {

      // A non-empty result from the advice is reported together with its text, unless
      // isPersNrSplitting holds for a predecessor or successor relation.
      final String result = mElo2Advice.appendPersNrToSteuerId(taxId, Integer.toString(mEmployee.getPersonnelnumber()),
          isInEmployment(currentDate));
      if (!StringMapper.isNullString(result)) {
        if (!isPersNrSplitting()) {
          addProtocolContent("Steuer-ID ist mehrfach vorhanden. Pers-Nr.: " + result, null, ProtocolPriority.OPTIONAL);
        }
      }
    }
  }

  /**
   * Situation that only the pers nr of employee is displayed in tax id.
   * 
   * @return True if it's a pers nr splitting. Otherwise false.
   */
  private boolean isPersNrSplitting() {
    // For ABMELDUNG any successor employee counts. For every other reason, a predecessor whose
    // last withdrawal lies before the real current date counts, not before currentDate.
    if (ReasonOfDeliveryEnum.ABMELDUNG.equals(mElo2Advice.getReasonOfDelivery())) {
      final Employee sucEmp = mEmployee.getSuccessor();
      if (sucEmp != null) {
        return true;
      }
    } else {
      final Employee preEmp = mEmployee.getPredecessor();
      if (preEmp != null && preEmp.getLastDateOfWithdrawal() != null) {
        if (DateHelper.before(preEmp.getLastDateOfWithdrawal(),
            new VDate().getDate())) {
          return true;
        }
      }
    }
    return false;
  }

  private void fetchExistingAccounts() {
    // Five queries with one reason each plus one combined query, all using getStandardFilter
    // bounds and ordered newest createdon first, so index 0 of each result is the latest created
    // account.
    final Conjunction anFilter = getStandardFilter();
    anFilter.add(Restrictions.eq("reasonofdelivery",
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ANMELDUNG)));
    accountsByType.put(ReasonOfDeliveryEnum.ANMELDUNG,
        Elo2AccountPersistencyManager.query(new Order[] {Order.desc("createdon")}, anFilter, true));

    final Conjunction abFilter = getStandardFilter();
    abFilter.add(Restrictions.eq("reasonofdelivery",
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ABMELDUNG)));
    accountsByType.put(ReasonOfDeliveryEnum.ABMELDUNG,
        Elo2AccountPersistencyManager.query(new Order[] {Order.desc("createdon")}, abFilter, true));

    final Conjunction elstFilter = getStandardFilter();
    elstFilter.add(Restrictions.eq("reasonofdelivery",
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ELSTAM)));
    accountsByType.put(ReasonOfDeliveryEnum.ELSTAM,
        Elo2AccountPersistencyManager.query(new Order[] {Order.desc("createdon")}, elstFilter, true));
    
    final Conjunction anSonstFilter = getStandardFilter();
    anSonstFilter.add(Restrictions.eq("reasonofdelivery",
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND)));
    accountsByType.put(ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND,
        Elo2AccountPersistencyManager.query(new Order[] {Order.desc("createdon")}, anSonstFilter, true));

    final Conjunction abSonstFilter = getStandardFilter();
    abSonstFilter.add(Restrictions.eq("reasonofdelivery",
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ABMELDUNG_SONSTIGERGRUND)));
    accountsByType.put(ReasonOfDeliveryEnum.ABMELDUNG_SONSTIGERGRUND,
        Elo2AccountPersistencyManager.query(new Order[] {Order.desc("createdon")}, abSonstFilter, true));


    // The two UMMELDUNG reasons are joined with a disjunction into one list, so later checks treat
    // both kinds as a single history.
    final Conjunction umFilter = getStandardFilter();
    umFilter.add(Restrictions.disjunction(
        new Criterion[] {Restrictions.eq("reasonofdelivery",
            ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.UMMELDUNG)), 
            Restrictions.eq("reasonofdelivery",
              ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND))}));
    
    mEloUmmeldungen = Elo2AccountPersistencyManager.query(new Order[] {Order.desc("createdon")}, umFilter, true);

  }

  private Tax[] getTaxHistory() {
    return mEmployee.getActiveEffectiveTaxHistory();
  }

  private Employment[] getEmploymentHistory() {
    return mEmployee.getActiveEffectiveEmploymentHistory();
  }

  /**
   * For an employment with beginning at 01.03.XXXX2 with preexisting lump sum since 01.02.XXXX2
   * it's necessary to choose the 01.02.XXXX2.
   * 
   * @return Date to use for type.
   */
  private Date checkRefDate() {
    // Starts at the active employment's date of entry, then applies in turn the tax-history rule,
    // the Elo2 start, the year window and the ANMELDUNG entry floor.
    Date refDate = activeEmployment.getDateOfEntry();

    Tax lastTaxWithSV = null;

    boolean wasWithPausch = false;
    
    // Walks the tax history from its last element backwards and stops at the first entry with
    // bracket zero or below, or with noElstam. lastTaxWithSV is the entry one position after that
    // stop. For an array [lump sum, regular from 1 Feb, regular from 1 Apr], the walk visits Apr,
    // then Feb, stops at the lump sum, and keeps Feb.
    final Tax[] taxes = getTaxHistory();
    int i = taxes.length - 1;
    for (; i >= 0; i--) {
      if (taxes[i].getTaxBracket() <= 0 || taxes[i].getNoElstam()) {
        wasWithPausch = true;
        break;
      }
      lastTaxWithSV = taxes[i];
    }

    // If the walk never stops, or stops at the very last entry (leaving lastTaxWithSV null), the
    // date of entry is kept.
    if (wasWithPausch && lastTaxWithSV != null) {
      refDate = lastTaxWithSV.getValidFrom();
    }

    // The reference date is never earlier than the Elo2 start of the advice.
    if (DateHelper.before(refDate, mElo2Advice.getElo2Start())) {
      refDate = mElo2Advice.getElo2Start();
    }

    // Then it is raised to the first day of the previous or current year, depending on whether
    // currentDate lies before 1 March.
    refDate = checkPreviousYearsForRefDate(refDate);

    // Compared against the real current date. A future reference date only adds a message, and the
    // date is still returned.
    if (DateHelper.after(refDate, new VDate().getDate())) {
      addProtocolContent("Meldekonto kann nicht erzeugt werden, das erzeugte RefDatumAG liegt in der Zukunft",
          null, ProtocolPriority.OPTIONAL);
    }

    // For ANMELDUNG only: a withdrawal before the reference date is reported, and the result is
    // raised to the date of entry, since the tax-history rule can pull it earlier than the entry.
    if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.ANMELDUNG) {
      if (activeEmployment.getDateOfWithDrawal() != null
          && DateHelper.before(activeEmployment.getDateOfWithDrawal(), refDate)) {
        addProtocolContent("Meldekonto kann nicht erzeugt werden, RefDatumAG liegt nach Austrittsdatum", null,
            ProtocolPriority.OPTIONAL);
      }
      if (DateHelper.before(refDate, activeEmployment.getDateOfEntry())) {
        refDate = activeEmployment.getDateOfEntry();
      }
    }

    return refDate;
  }

  private void fillCurrentElo2Account(Date refDate) throws BusinessDomainException {
    // Queries all of the employee's non-deleted accounts by descending validfrom. If the newest
    // one is later than validFrom, its value is taken, so the new or refreshed account is never
    // dated before an existing one.
    final Conjunction anFilter = getStandardReducedFilter();
    final Elo2Account[] accounts = Elo2AccountPersistencyManager
        .query(new Order[] {Order.desc("validfrom")}, anFilter, true);

    if (accounts != null && accounts.length > 0 && DateHelper.before(validFrom, accounts[0].getValidFrom())) {
      validFrom = accounts[0].getValidFrom();
    }

    // Computed before any account is touched, so a too-long number throws while the current
    // account is still unchanged.
    final String employerTaxNumber = checkEmployerTaxNumber();

    // With no reused account, a new one is built in CREATED state from the advice, the employee
    // and this element's dates.
    if (mCurrentElo2Account == null) {

      mCurrentElo2Account = new Elo2Account(mEmployee);
      mCurrentElo2Account.setCreatedOn(VDate.formatCurrentDateAndTime(creationDate));
      mCurrentElo2Account.setPCompany(mElo2Advice.getPCompany());
      mCurrentElo2Account.setPlant(mElo2Advice.getPlant());
      mCurrentElo2Account.setReasonOfDelivery(mElo2Advice.getReasonOfDelivery());
      mCurrentElo2Account.setTaxnumber(taxId);
      mCurrentElo2Account.setAdviceState(AdviceStateEnum.CREATED);
      mCurrentElo2Account.setEffectiveFrom(effectiveFrom);
      mCurrentElo2Account.setValidFrom(validFrom);
      mCurrentElo2Account.setOrdnungsMerkmal(mEmployee.getDomainKey());
      mCurrentElo2Account.setEmployerTaxNumber(employerTaxNumber);
      
      // Runs after the common fields are set and before the detail record is built from the
      // account.
      mergeWithSpecialValues();
      

      // Reason values 0 and 4 get an Elo2Duean with the checked reference date. Values 1 and 5 get
      // an Elo2Dueab, and 2 and 6 get an Elo2Dueum dated currentDate. Other values get no detail
      // record.
      switch (mElo2Advice.getReasonOfDelivery().value()) {
      case 0:
      case 4:
        final Elo2Duean an = new Elo2Duean(mCurrentElo2Account);
        fillEloAn(an, refDate);
        break;
      case 1:
      case 5:
        // The Elo2Dueab takes its reference date from the newest An or Um account with the same
        // tax number, company and employee, ordered by validfrom then createdon. It falls back to
        // the checked date when none exists.
        final Elo2Account[] anUms = queryLastAnOrUmmeldung(mCurrentElo2Account.getTaxnumber(), mCurrentElo2Account
            .getPCompany().getObjectid(), mCurrentElo2Account.getEmployee().getObjectid());

        Date deviantRefDate = refDate;
        
        if (anUms != null && anUms.length > 0) {
          if (anUms[0].getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG || anUms[0].getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND) {
            deviantRefDate = anUms[0].getElo2Dueum().getRefDate();
          } else {
            deviantRefDate = anUms[0].getElo2Duean().getRefdatumag();  
          }
        }
        
        final Elo2Dueab ab = new Elo2Dueab(mCurrentElo2Account);
        fillEloAb(ab, deviantRefDate);
        break;
      case 2:
      case 6:
        final Elo2Dueum um = new Elo2Dueum(mCurrentElo2Account);
        fillEloUm(um, currentDate);
        break;
      default:
      }

    } else {
      // An open manual account found by an automatic run is only reported, and nothing on it
      // changes. A manual run refreshes it like any other.
      if (!forManualCreation && mCurrentElo2Account.getIsManual()) {
        protocolCurrentManualAccount();
        return;
      } else {
        // Refreshes the dates, tax numbers and special values, then marks the account as needing
        // to be saved.
        mCurrentElo2Account.setValidFrom(validFrom);
        mCurrentElo2Account.setTaxnumber(taxId);
        mCurrentElo2Account.setEffectiveFrom(effectiveFrom);
        mCurrentElo2Account.setEmployerTaxNumber(employerTaxNumber);
        mergeWithSpecialValues();
        mCurrentElo2Account.makeSaveable();
      }
      switch (mElo2Advice.getReasonOfDelivery().value()) {
      case 0:
      case 4:
        Elo2Duean an = mCurrentElo2Account.getElo2Duean();
        if (an == null) {
          an = new Elo2Duean(mCurrentElo2Account);
        }
        // Accounts in READANSWERFAILED or TRANSMITTED keep their stored refdatumag. Any other
        // state gets a reference date recomputed from the checked date and the latest Abmeldung.
        if ((mCurrentElo2Account.getAdviceState() != AdviceStateEnum.READANSWERFAILED) && (mCurrentElo2Account.getAdviceState() != AdviceStateEnum.TRANSMITTED)) {
          final Elo2Account[] abs = queryLastAbmeldung(mCurrentElo2Account.getTaxnumber(), mCurrentElo2Account.getPCompany()
              .getObjectid(), mCurrentElo2Account.getEmployee().getObjectid());

          Date deviantRefDate = null;

          if (abs != null && abs.length > 0) {
            if (abs[0].getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG || abs[0].getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND) {
              if (abs[0].getElo2Dueum() != null) {
                deviantRefDate = abs[0].getElo2Dueum().getRefDate();  
              }              
            } else {
              if (abs[0].getElo2Duean() != null) {
                deviantRefDate = abs[0].getElo2Duean().getRefdatumag();
              }              
            }
          }
          /*
           * The later of the last Abmeldung's reference date and the computed reference date is used.
           */
          if (deviantRefDate == null || DateHelper.after(refDate, deviantRefDate)) {
           deviantRefDate = refDate;  
          }
                    
          fillEloAn(an, deviantRefDate);
        } else {
          fillEloAn(an, an.getRefdatumag());
        }
        // Each branch ends by marking its detail record as needing to be saved, whether it was
        // loaded or newly attached.
        an.makeSaveable();
        break;
      case 1:
      case 5:
        Elo2Dueab ab = mCurrentElo2Account.getElo2Dueab();
        if (ab == null) {
          ab = new Elo2Dueab(mCurrentElo2Account);
        }
        // Here the states CREATED and READANSWERFAILED keep the stored reference date, and every
        // other state uses the checked one.
        if ((mCurrentElo2Account.getAdviceState() != AdviceStateEnum.READANSWERFAILED) && (mCurrentElo2Account.getAdviceState() != AdviceStateEnum.CREATED)) {
          fillEloAb(ab, refDate);
        } else {
          fillEloAb(ab, ab.getRefdatumag());
        }
        ab.makeSaveable();
        break;
      case 2:
      case 6:
        Elo2Dueum um = mCurrentElo2Account.getElo2Dueum();
        if (um == null) {
          um = new Elo2Dueum(mCurrentElo2Account);
        }
        // A failed Ummeldung keeps its stored reference date. Every other state is dated
        // currentDate.
        if (mCurrentElo2Account.getAdviceState() == AdviceStateEnum.READANSWERFAILED) {
          fillEloUm(um, um.getRefDate());
        } else {
          fillEloUm(um, currentDate);
        }        
        um.makeSaveable();
        break;
      default:
      }
    }

  }

  private String checkEmployerTaxNumber() throws BusinessDomainException {
    
    // The leading two characters of the tax office key are parsed as an int; a key whose first two
    // characters are not digits throws NumberFormatException. An empty key gives 0.
    final int bundesland = StringMapper.isNullString(mElo2Advice.getTaxOfficeKey()) ? 0 : Integer.parseInt(mElo2Advice.getTaxOfficeKey().substring(0, 2));
    
    // The plant's tax number is preferred, and the company's is used only when the plant has none.
    String employerTaxNumber =  !StringMapper.isNullString(mElo2Advice.getPlantTaxNumber()) ? 
        Elo2Transfer.getEmployerPartElsterTaxNumber(mElo2Advice.getPlantTaxNumber(), bundesland) : Elo2Transfer.getEmployerPartElsterTaxNumber(mElo2Advice.getCompanyTaxNumber(), bundesland); 
    // The result is key + "0" + employer part. With a 4-character key, an 8-character part gives 4
    // + 1 + 8 = 13 characters and is accepted, while a 9-character part gives 14 and throws.
    employerTaxNumber = mElo2Advice.getTaxOfficeKey() + "0" + employerTaxNumber;   
            
    if (employerTaxNumber.length() > 13) {
      throw Elo2ExceptionMapper.makeEmployerTaxNumberTooLongDomainException(employerTaxNumber);
    }
    return employerTaxNumber;
  }

  protected Date checkDateForSixWeeks(Date currentRefDate) {
    // getDiffInDays(currentDate, ref) counts how far ref lies before currentDate. Over 42 days (6
    // * 7) the date is clamped: 50 days back yields currentDate minus 42, while exactly 42 days
    // back is kept.
    if (DateHelper.getDiffInDays(currentDate, currentRefDate) > (6 * 7)) {
      return DateHelper.add(currentDate, -(6 * 7));
    }
    return currentRefDate;
  }

  private void protocolCurrentManualAccount() {
    // Reports the existing detail record with DUTY priority for values 0, 1 and 2 only. No message
    // is passed, so hasErrorMessages stays untouched.
    switch (mElo2Advice.getReasonOfDelivery().value()) {
    case 0:
      final Elo2Duean an = mCurrentElo2Account.getElo2Duean();
      addProtocolContent(null, an, ProtocolPriority.DUTY);
      break;
    case 1:
      final Elo2Dueab ab = mCurrentElo2Account.getElo2Dueab();
      addProtocolContent(null, ab, ProtocolPriority.DUTY);
      break;
    case 2:
      final Elo2Dueum um = mCurrentElo2Account.getElo2Dueum();
      addProtocolContent(null, um, ProtocolPriority.DUTY);
      break;
    default:
      break;
    }
  }

  private Elo2Account[] queryLastAnOrUmmeldung(String anIdNr, String compObjectId, String oidEmployee) {

    final Conjunction filter = Restrictions.conjunction();
    // Unlike getStandardFilter, there are no date bounds. It matches on tax number, employee and
    // company, and sorts newest validfrom first with createdon breaking ties.
    filter.add(Restrictions.eq("taxnumber", anIdNr));
    filter.add(Restrictions.eq("oidemployee", oidEmployee));
    filter.add(Restrictions.eq("oidpcompany", compObjectId));
    filter.add(Restrictions.in("reasonofdelivery", new String[] {
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ANMELDUNG),
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND),
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.UMMELDUNG),
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND)}));
    filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));

    return Elo2AccountPersistencyManager.query(new Order[] {Order.desc("validfrom"), Order.desc("createdon")}, filter, false);
    
  }
  
  

  private Elo2Account[] queryLastAbmeldung(String anIdNr, String compObjectId, String oidEmployee) {
    // Same matching and ordering as queryLastAnOrUmmeldung, but limited to the two ABMELDUNG
    // reasons.
    final Conjunction filter = Restrictions.conjunction();
    filter.add(Restrictions.eq("taxnumber", anIdNr));
    filter.add(Restrictions.eq("oidemployee", oidEmployee));
    filter.add(Restrictions.eq("oidpcompany", compObjectId));
    filter.add(Restrictions.in("reasonofdelivery", new String[] {
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ABMELDUNG),
        ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ABMELDUNG_SONSTIGERGRUND)}));
    filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));

    return Elo2AccountPersistencyManager.query(new Order[] {Order.desc("validfrom"), Order.desc("createdon")}, filter, false);
  }

  private Date checkPreviousYearsForRefDate(Date refDate) {
    // Before 1 March the floor is 1 January of the previous year, and from 1 March on it is 1
    // January of the current year. A currentDate of 10 February Y with ref 5 November Y-2 gives 1
    // January Y-1. A currentDate of 10 April Y with ref 5 November Y-1 gives 1 January Y. Later
    // dates pass unchanged.
    if (DateHelper.before(currentDate, firstMarch)) {
      final Calendar cal = GMTCalendar.getInstance();
      cal.setTime(currentDate);
      cal.add(Calendar.YEAR, -1);
      final Date prevYear = cal.getTime();
      final Date firstDayOfPrevYear = DateHelper.getFirstDayOfYear(prevYear);

      if (DateHelper.before(refDate, firstDayOfPrevYear)) {
        return firstDayOfPrevYear;
      }
    }

    if (DateHelper.afterOrEqual(currentDate, firstMarch)) {
      final Date firstOfCurrentYear = DateHelper.getFirstDayOfYear(currentDate);
      if (DateHelper.before(refDate, firstOfCurrentYear)) {
        return firstOfCurrentYear;
      }
    }

    return refDate;
  }

  private void doFirstGeneralChecks() {
    
    // A missing tax id counts only for employees inside ELSTAM, without a current lump-sum tax,
    // and with no withdrawal older than six months.
    if (StringMapper.isNullString(taxId) && !noElstam && !isLumpSum(tax) && isWithDrawalNecessary()) {
      addProtocolContent("Steuer-ID fehlt", null, ProtocolPriority.OPTIONAL);
    }

    if (master != null) {
      
      // The ELSTAM birth date string takes precedence. Only when it is blank must the regular
      // birth date exist; otherwise the string must fit DEVIANTBIRTH_PATTERN.
      if (StringMapper.isNullString(master.getDateOfBirthELSTAM())) {
        if (master.getDateOfBirth() == null) {
          addProtocolContent("Geburtsdatum fehlt", null, ProtocolPriority.OPTIONAL);
        }
      } else if (!isFormatOfDeviantBirthDateCorrect(master.getDateOfBirthELSTAM())) {
        addProtocolContent("Abw. melderechtliches Geb.-Datum ist nicht korrekt.", null, ProtocolPriority.OPTIONAL);
      }
    }

    // ABMELDUNG is exempt, but ABMELDUNG_SONSTIGERGRUND is not.
    if (noElstam && mElo2Advice.getReasonOfDelivery() != ReasonOfDeliveryEnum.ABMELDUNG) {
      addProtocolContent("Nimmt nicht am Elstam-Verfahren teil", null, ProtocolPriority.OPTIONAL);
    }
  }

  private void doGeneralChecks(boolean isSpecialAccess) throws BusinessDomainException {
    // Reported only when the caller asks for this check and the employee carries the
    // special-access flag.
    if (isSpecialAccess && mEmployee.getSpecialAccess()) {
      addProtocolContent("Mitarbeiter mit spez. Zugriffschutz", null, ProtocolPriority.OPTIONAL);
    }

    // Without a tax record the remaining general checks are skipped; the message already blocks
    // creation.
    if (tax == null) {
      addProtocolContent("Für den Mitarbeiter konnte kein gültiger Satz in der Besteuerung gefunden werden", null,
          ProtocolPriority.OPTIONAL);
      return;
    }

    doFirstGeneralChecks();

    if (isLumpSumAndNotDeregistration()) {
      addProtocolContent("Pauschalbesteuert", null, ProtocolPriority.OPTIONAL);
    }

    // Compared against the real current date, not currentDate.
    if (DateHelper.after(activeEmployment.getDateOfEntry(), new VDate().getDate())) {
      addProtocolContent("Beschäftigungsbeginn liegt in der Zukunft", null, ProtocolPriority.OPTIONAL);
    }

  }
  
  private boolean isLumpSumAndNotDeregistration() {
      // True only for a tax bracket of exactly 0 outside ABMELDUNG. Unlike isLumpSum, it ignores
      // the tax's valid-from.
      return tax != null && (tax.getTaxBracket() == 0) && !ReasonOfDeliveryEnum.ABMELDUNG.equals(mElo2Advice.getReasonOfDelivery());
  }
  
  private boolean isFormatOfDeviantBirthDateCorrect(String dateOfBirthELSTAM) {
    final Matcher matcher = DEVIANTBIRTH_PATTERN.matcher(dateOfBirthELSTAM);
    if (matcher.matches()) {
      return true;
    }
    return false;
  }

  private void doChecksByReasonOfDelivery() throws BusinessDomainException {
    // Exactly one reason-specific check runs. The three SONSTIGERGRUND hooks are empty here, so
    // those reasons create nothing unless a subclass overrides them or the reuse check already
    // picked an account.
    if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.ANMELDUNG) {
      doChecksForAnmeldung();
    } else if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.ABMELDUNG) {
      doChecksForAbmeldung();
    } else if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG) {
      doChecksForUmmeldung();
    } else if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.ELSTAM) {
      doChecksForElstam();
    } else if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND) {
      doChecksForUmmeldungSonstigerGrund();
    } else if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.ABMELDUNG_SONSTIGERGRUND) {
      doChecksForAbmeldungSonstigerGrund();
    } else if (mElo2Advice.getReasonOfDelivery() == ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND) {
      doChecksForAnmeldungSonstigerGrund();
    }
    
  }

  protected void doChecksForAnmeldungSonstigerGrund() throws BusinessDomainException {
    // empty by default, subclasses may override
  }

  protected void doChecksForAbmeldungSonstigerGrund() throws BusinessDomainException {
    // empty by default, subclasses may override
  }

  protected void doChecksForUmmeldungSonstigerGrund() throws BusinessDomainException {
    // empty by default, subclasses may override
  }

  private void doChecksForElstam() {
    // ELSTAM needs no further conditions. Whether the account is filled then depends only on the
    // absence of messages.
    createAccount = true;
  }

  /**
   * In the system-change case (company calculation start equals Elo2 start, entry before Elo2
   * start, flag set), an account is requested unless the employment ended before currentDate.
   * Otherwise it requires reRegister and a company calculation start strictly before the date of
   * entry.
   */
  protected void doChecksForUmmeldung() {
    
    /*
     * Ummeldung because of a system change.
     */
    if (DateHelper.equal(mElo2Advice.getCompanyCalucationStart(), mElo2Advice.getElo2Start()) && 
        DateHelper.before(activeEmployment.getDateOfEntry(), mElo2Advice.getElo2Start()) && mElo2Advice.getReRegisterBecauseSystemChange()) {
      if (activeEmployment.getDateOfWithDrawal() != null && DateHelper.before(activeEmployment.getDateOfWithDrawal(), currentDate)) {
        return;
      }
      createAccount = true;
      return;
      
    }
    
    /*
     * When it's not necessary to re-register you may return.
     */
    if (!reRegister) {
      return;
    }

    if (!DateHelper.before(mElo2Advice.getCompanyCalucationStart(), activeEmployment.getDateOfEntry())) {
      return;
    }

    createAccount = true;
  }

  protected void doChecksForAbmeldung() throws BusinessDomainException {
    // Without a tax id the method stops only for exempt employees. With a tax id the checks always
    // continue.
    if (StringMapper.isNullString(taxId) && (!isWithDrawalNecessary() || isLumpSum(tax) || noElstam)) {
      return;
    }
    
    Elo2Account[] anmeldungen = null;
    
    Elo2Account[] abmeldungen = null;

    Elo2Account[] anfragen = null;

    
    // Two main paths follow: an employment with a withdrawal date, which may need a final report,
    // and an open employment, where tax changes or re-entries can require an Abmeldung.
    if (activeEmployment.getDateOfWithDrawal() != null) {
      
      /*
       * Existing Meldungen are queried.
       */

      abmeldungen = accountsByType.get(ReasonOfDeliveryEnum.ABMELDUNG);
      anmeldungen = accountsByType.get(ReasonOfDeliveryEnum.ANMELDUNG);
      anfragen = accountsByType.get(ReasonOfDeliveryEnum.ELSTAM);
      
      Elo2Account anm = null;
      Elo2Account meldung = null;
      if (anmeldungen != null && anmeldungen.length > 0) {
        anm = anmeldungen[0];
      } 
      
      // The newest Anmeldung is the comparison base. It is replaced by the newest Ummeldung when
      // there is no Anmeldung or the Ummeldung has a later valid-from.
      meldung = anm;
      
      Elo2Account umm = null;
      if (mEloUmmeldungen != null && mEloUmmeldungen.length > 0) {
        umm = mEloUmmeldungen[0];        
      }
      
      if (anm == null || umm != null && DateHelper.after(umm.getValidFrom(), anm.getValidFrom())) {
        meldung = umm;
      } 
      
      Elo2Account anfrage = null;
      if (anfragen != null && anfragen.length > 0) {
        anfrage = anfragen[0];
      }
      
      /*
       * A withdrawal in the future may only be reported together with a lump sum or a change in taxation.
       */
      if (!DateHelper.after(activeEmployment.getDateOfWithDrawal(), currentDate) || isLumpSum(tax) || isTaxChange(tax, meldung, anfrage)) {
        /*
         * Additional because if there is a tax bracket change and withdrawal both Elo2Dueab has to be created.
         */
        
        if (isLumpSum(tax) || isTaxChange(tax, meldung, anfrage)) {
          // The end date becomes the day before the tax record's valid-from, but not before entry.
          // A tax from 1 June gives 31 May, while an entry on 5 June pushes it to 6 June.
          deviantDateOfWithdrawal = DateHelper.add(tax.getValidFrom(), -1);
          
          if (DateHelper.before(deviantDateOfWithdrawal, activeEmployment.getDateOfEntry())) {
            deviantDateOfWithdrawal = DateHelper.add(activeEmployment.getDateOfEntry(), 1);
          }
        }
        
        // Without any Abmeldung there must be an Anmeldung or Ummeldung to close. An account is
        // then requested unless the newest ELSTAM account shows bracket 6 on both sides and
        // dateWithDrawalIsAfter is false.
        if (abmeldungen == null || abmeldungen.length == 0) {
          if ((anmeldungen == null || anmeldungen.length == 0) && (mEloUmmeldungen == null || mEloUmmeldungen.length == 0)) {
            return;
          }

          /*
           * Test if employee has withdrawal date of taxlist.
           */
          if (anfrage == null || !isTaxChangedByElstam(tax, anfrage) || dateWithDrawalIsAfter(deviantDateOfWithdrawal, activeEmployment.getDateOfWithDrawal(), anfrage)) {
            createAccount = true;
            return;
          }
          
        } 
        
        // With an existing Abmeldung, the newest one is compared with the newest Anmeldung and
        // Ummeldung. A new one is requested only when the Anmeldung or Ummeldung is newer, or is
        // dated the same day but has a different reference date.
        Elo2Account ab = abmeldungen != null && abmeldungen.length > 0 ? abmeldungen[0] : null;

        anm = null;
        umm = null;
        if (anmeldungen != null && anmeldungen.length > 0) {
          anm = anmeldungen[0];
          // validFrom moves forward to the newest Anmeldung so the new account does not predate
          // it.
          if (anm != null && DateHelper.after(anm.getValidFrom(), validFrom)) {
            validFrom = anm.getValidFrom();
          }
        }
        if (mEloUmmeldungen != null && mEloUmmeldungen.length > 0) {
          umm = mEloUmmeldungen[0];
        }
        
        if (mEloUmmeldungen != null && mEloUmmeldungen.length > 0 && (umm == null || DateHelper.after(mEloUmmeldungen[0].getValidFrom(), umm.getValidFrom()))) {
          umm = mEloUmmeldungen[0];
        }

        // When the Anmeldung is newer than the Ummeldung, the Anmeldung decides. The
        // isDifferentRefDateByElstam guard and the same ELSTAM rule must also pass.
        if ((anm != null) && ((umm == null) || DateHelper.after(anm.getValidFrom(), umm.getValidFrom()))) {          
          if ((ab == null) || DateHelper.after(anm.getValidFrom(), ab.getValidFrom()) || ((DateHelper.equal(anm.getValidFrom(), ab.getValidFrom()) && (!DateHelper.equal(anm.getElo2Duean().getRefdatumag(), ab.getElo2Dueab().getRefdatumag()))))) {
            if (!isDifferentRefDateByElstam(anfrage, anm, ab)) {
              if (anfrage == null || !isTaxChangedByElstam(tax, anfrage) || dateWithDrawalIsAfter(deviantDateOfWithdrawal, activeEmployment.getDateOfWithDrawal(), anfrage)) {
                createAccount = true;
                return;
              }
            }
            
          }
        } else if (umm != null) {
          if ((ab == null) || (((anm != null) && DateHelper.after(anm.getValidFrom(), ab.getValidFrom()) && DateHelper.after(umm.getValidFrom(), ab.getValidFrom())) || (DateHelper.equal(umm.getValidFrom(), ab.getValidFrom()) && (!DateHelper.equal(umm.getElo2Dueum().getRefDate(), ab.getElo2Dueab().getRefdatumag()))))) {
            if (!isDifferentRefDateByElstam(anfrage, anm, ab)) {
              if (anfrage == null || !isTaxChangedByElstam(tax, anfrage) || dateWithDrawalIsAfter(deviantDateOfWithdrawal, activeEmployment.getDateOfWithDrawal(), anfrage)) {
                // In the Ummeldung case, the new account takes the Ummeldung's valid-from.
                validFrom = umm.getValidFrom();
                createAccount = true;
                return;
              }
            }
            
          }
        }
      } else {
        // Neither a current withdrawal nor a tax reason applies, so only a message is recorded.
        addProtocolContent("Austritt des Mitarbeiters liegt in der Zukunft und darf noch nicht gemeldet werden", null,
            ProtocolPriority.OPTIONAL);
      }
    } else {
      
      /*
       * Active employment without Austritt...
       */


      anmeldungen = accountsByType.get(ReasonOfDeliveryEnum.ANMELDUNG);
      abmeldungen = accountsByType.get(ReasonOfDeliveryEnum.ABMELDUNG);
      anfragen = accountsByType.get(ReasonOfDeliveryEnum.ELSTAM);

      // The newest Anmeldung's valid-from raises validFrom, then the tax history is scanned for
      // changes the Anmeldung does not yet reflect.
      if (anmeldungen != null && anmeldungen.length > 0) {
        final Elo2Account anm = anmeldungen[0];
        if (anm != null && DateHelper.after(anm.getValidFrom(), validFrom)) {
          validFrom = anm.getValidFrom();
        }
        
        /*
         * looking for existing taxes and checking if they have an entry in taxhistory as well.
         */

        final Tax[] taxHist = getTaxHistory();
        // The label lets inner checks leave the scan and fall through to the employment check
        // below.
        taxCheck:
        for (final Tax taxH : taxHist) {
          // Only tax entries starting between the date of entry and currentDate are considered.
          if (DateHelper.afterOrEqual(taxH.getValidFrom(), activeEmployment.getDateOfEntry())
              && DateHelper.afterOrEqual(currentDate, taxH.getValidFrom())) {
            Elo2Account anfrage = null;
            if (anfragen != null && anfragen.length > 0) {
              anfrage = anfragen[0];
            }
            // Compares against whichever is newer, the newest ELSTAM account or the Anmeldung.
            if (isTaxChangedSinceLastMeldung(taxH, anfrage != null && DateHelper.after(anfrage.getValidFrom(), anm.getValidFrom()) ? anfrage : anm)) {
              // The end date is the last day of the month before the tax change, e.g. 31 July for
              // a tax valid from 15 August. It is then held after the Anmeldung's begin.
              deviantDateOfWithdrawal = DateHelper.add(
                  DateHelper.getFirstDayOfMonth(taxH.getValidFrom()), -1);
              
              /*
               * Date of withdrawal has to be set at minimum at the day of entry.
               */
              if (DateHelper.before(deviantDateOfWithdrawal, anm.getElo2Duean().getBeschbeginn())) {
                deviantDateOfWithdrawal = DateHelper.add(anm.getElo2Duean().getBeschbeginn(), 1);
              }
              
              /*
               * Its possible that the new Meldung for Employee is an Abmeldung.
               * Therefore there is an additional check for existing Abmeldungen.
               */
              if (DateHelper.before(deviantDateOfWithdrawal, anm.getElo2Duean().getBeschbeginn()) || DateHelper.before(deviantDateOfWithdrawal, mElo2Advice.getElo2Start())) {
                continue;
              }
              
              // An end date before the Anmeldung's reference date moves on to the next tax entry.
              if (DateHelper.before(deviantDateOfWithdrawal, anm.getElo2Duean().getRefdatumag())) {
                continue;
              }
              
              // The Abmeldung to create reports the Anmeldung's original begin.
              deviantDateOfEntry = anm.getElo2Duean().getBeschbeginn();
              boolean abmExists = false;
              if (abmeldungen != null && abmeldungen.length > 0) {                
                // An Abmeldung with the same begin, or one ending the day before that begin while
                // the tax starts in the begin's month, ends the scan and leads to the employment
                // check. Otherwise any Abmeldung ending on the computed date counts as already
                // existing.
                if (DateHelper.equal(abmeldungen[0].getElo2Dueab().getBeschbeginn(), deviantDateOfEntry)) {
                  // continue with the employment check
                  break taxCheck;
                } else if (DateHelper.equal(taxH.getValidFrom(), DateHelper.getFirstDayOfMonth(deviantDateOfEntry)) && DateHelper.equal(abmeldungen[0].getElo2Dueab().getBeschende(), DateHelper.add(deviantDateOfEntry, -1))) {
                  // continue with the employment check
                  break taxCheck;
                } else {
                  for (final Elo2Account abm : abmeldungen) {
                    if (DateHelper.equal(abm.getElo2Dueab().getBeschende(), deviantDateOfWithdrawal)) {
                      abmExists = true;
                      break;
                    }
                  }                  
                }                
              }
              
              if (abmExists) {
                // The change is already covered by an existing Abmeldung, so nothing is requested.
                return;
              }                     
             
              boolean perAnfrage = false;
              // When the newest ELSTAM account and this entry both have bracket 6 and the entry is
              // not lump sum, the scan ends and control goes to the employment check.
              if (anfragen != null && anfragen.length > 0 && isTaxChangedByElstam(taxH, anfragen[0])) {
                if (!isLumpSum(taxH)) {
                  perAnfrage = true;
                  break taxCheck;
                }
              }
              
              if (!perAnfrage) {
                // The triggering tax entry replaces tax so that the filled records use it.
                tax = taxH;
                createAccount = true;
              } else if (anfragen != null && anfragen.length > 0 && !isTaxChangedByElstam(mEmployee.getTaxOrNull(maxDate, maxDate), anfragen[0])) {
                createAccount = true;
              }
              
              return;
            }
          }
        }

        /*
         * Now test if current employment fits to existing Anmeldungen
         */

        if (abmeldungen == null || abmeldungen.length < 1 || DateHelper.after(anm.getValidFrom(), abmeldungen[0].getValidFrom())
            || (DateHelper.equal(anm.getValidFrom(), abmeldungen[0].getValidFrom()) && !DateHelper.equal(anm
                .getElo2Duean().getRefdatumag(), abmeldungen[0].getElo2Dueab().getRefdatumag()))) {
          /*
           * If an/um was created before an existing ab a new anm/um should not be created.
           */
          Date validFrom = anm.getValidFrom();

          // The local validFrom here shadows the field. It is the later of the Anmeldung's
          // valid-from and its begin, and it is used only for the employment lookup.
          if (DateHelper.before(validFrom, anm.getElo2Duean().getBeschbeginn())) {
            /*
             * In case of creation of an anfrage the Meldungen historical time space is used.
             * employment of that meldung should not be determined at current date but at time before an existing
             * Meldung was created.
             */
            validFrom = anm.getElo2Duean().getBeschbeginn();
          }

          Employment emp;
          try {
            emp = mEmployee.getEmployment(anm.getEffectiveFrom(), validFrom);
          } catch (final BusinessDomainException e) {
            // Only error number 5009 gets a retry, using the first of the month after the
            // Anmeldung's effective date; any other error propagates.
            if (e.getErrorNumber() == 5009) {
              /*
               * Date of entry may be present at the moment of filling this.
               */
              emp = mEmployee.getEmployment(DateHelper.getFirstDayOfMonth(DateHelper.addMonths(anm
                  .getEffectiveFrom(), 1)), validFrom);
            } else {
              throw e;
            }
          }
          /*
           * If a re-entry occurred create an additional Meldung.
           */
          if (DateHelper.after(activeEmployment.getDateOfEntry(), emp.getDateOfEntry()) && !DateHelper.equal(activeEmployment.getDateOfEntry(), anm.getElo2Duean().getBeschbeginn())) {
            // On re-entry, the employment valid when the Anmeldung was made becomes
            // activeEmployment, and its entry date is stored as the end date for fillEloAb.
            deviantDateOfWithdrawal = emp.getDateOfEntry();
            activeEmployment = emp;
            createAccount = true;
          }
        }
        
      } 
      
      // Ummeldungen are checked the same way, but the tax scan starts at the newest Ummeldung's
      // reference date. A plain break ends this scan.
      if (mEloUmmeldungen != null && mEloUmmeldungen.length > 0) {
        final Elo2Account umm = mEloUmmeldungen[0];
        if (umm != null && DateHelper.after(umm.getValidFrom(), validFrom)) {
          validFrom = umm.getValidFrom();
        }

        /*
         * looking for existing taxes and checking if they have an entry in taxhistory as well.
         */
        final Tax[] taxHist = getTaxHistory();
        for (final Tax taxH : taxHist) {
          if (DateHelper.afterOrEqual(taxH.getValidFrom(), umm.getElo2Dueum().getRefDate())
              && DateHelper.afterOrEqual(currentDate, taxH.getValidFrom())) {
            Elo2Account anfrage = null;
            if (anfragen != null && anfragen.length > 0) {
              anfrage = anfragen[0];
            }
            if (isTaxChangedSinceLastMeldung(taxH, anfrage != null && DateHelper.after(anfrage.getValidFrom(), umm.getValidFrom()) ? anfrage : umm)) {
              deviantDateOfWithdrawal = DateHelper.add(
                  DateHelper.getFirstDayOfMonth(taxH.getValidFrom()), -1);
              // The end date is held after the Ummeldung's reference date, as the day after it at
              // the earliest.
              if (DateHelper.before(deviantDateOfWithdrawal, umm.getElo2Dueum().getRefDate())) {
                deviantDateOfWithdrawal = DateHelper.add(umm.getElo2Dueum().getRefDate(), 1);
              }
              
              if (DateHelper.before(deviantDateOfWithdrawal, mElo2Advice.getElo2Start())) {
                continue;
              }
              if (DateHelper.before(deviantDateOfWithdrawal, umm.getElo2Dueum().getRefDate())) {
                continue;
              }
              
              boolean abmExists = false;
              if (abmeldungen != null && abmeldungen.length > 0) {
                // An Abmeldung whose reference date is not before the Ummeldung's, one with a
                // later valid-from, or one ending on the computed date each ends the scan with
                // nothing requested.
                if (DateHelper.afterOrEqual(abmeldungen[0].getElo2Dueab().getRefdatumag(), umm.getElo2Dueum().getRefDate())) {
                  abmExists = true;
                  break;
                }
                if (DateHelper.after(abmeldungen[0].getValidFrom(), umm.getValidFrom())) {
                  abmExists = true;
                  break;
                }
                
                for (final Elo2Account abm : abmeldungen) {
                  if (DateHelper.equal(abm.getElo2Dueab().getBeschende(), deviantDateOfWithdrawal)) {
                    abmExists = true;
                    break;
                  }
                }   
              }
              
              if (abmExists) {
                break;
              }                     
              
              boolean perAnfrage = false;
              // The same ELSTAM bracket 6 rule as in the Anmeldung scan ends this scan without a
              // request.
              if (anfragen != null && anfragen.length > 0 && isTaxChangedByElstam(taxH, anfragen[0])) {
                if (!isLumpSum(taxH)) {
                  perAnfrage = true;
                  break;
                }
              }
              
              if (!perAnfrage) {
                tax = taxH;
                createAccount = true;
              } else if (anfragen != null && anfragen.length > 0 && !isTaxChangedByElstam(mEmployee.getTaxOrNull(maxDate, maxDate), anfragen[0])) {
                createAccount = true;
              }
              
              break;
            }
          }
        } 
        
        

      }

    }
  }

  private boolean dateWithDrawalIsAfter(Date deviantDateOfWdrawal, Date dateOfWithdrawal, Elo2Account elstam) {
    // Requires an ELSTAM account with its detail record. It is true when the computed end date
    // lies after the ELSTAM gueltigab but not after currentDate. Otherwise it is true when the
    // real withdrawal is not after currentDate, in which case that date is also copied into the
    // deviantDateOfWithdrawal field.
    if (elstam != null && elstam.getElo2Elstam() != null) {
      if (deviantDateOfWdrawal != null && (DateHelper.after(deviantDateOfWdrawal, elstam.getElo2Elstam().getGueltigab())
          && !DateHelper.after(deviantDateOfWdrawal, currentDate))) {
        return true;
          
      } 
      
      if (dateOfWithdrawal != null && !DateHelper.after(dateOfWithdrawal, currentDate)) {
        deviantDateOfWithdrawal = dateOfWithdrawal;
        return true;
      }        
    }  
    return false;
  }

  private boolean isLumpSum(Tax tax) {
    if (tax == null) {
      return false;
    }
    
    // A lump-sum record counts only once its valid-from has been reached by currentDate.
    return DateHelper.beforeOrEqual(tax.getValidFrom(), currentDate) && tax.isLumpSum();
  
  }

  private boolean isWithDrawalNecessary() {
    final Date withDrawal = activeEmployment.getDateOfWithDrawal();
    // Returns false once six months after the withdrawal lie before currentDate. A withdrawal on
    // 31 January gives false on 1 August and true on 31 July.
    if (withDrawal != null && DateHelper.before(DateHelper.addMonths(withDrawal, 6), currentDate)) {
      return false;
    }

    return true;
  }

  private boolean isDifferentRefDateByElstam(Elo2Account anfrage, Elo2Account anm, Elo2Account ab) {
    // True when the Anmeldung is not newer than the Abmeldung (and not the same day with a later
    // reference date), and the ELSTAM account's valid-from equals the Abmeldung's.
    if (anfrage == null || ab == null || anm == null) {
      return false;
    } else if (!DateHelper.after(anm.getValidFrom(), ab.getValidFrom())
        && !(DateHelper.equal(anm.getValidFrom(), ab.getValidFrom()) && DateHelper.after(anm.getElo2Duean()
            .getRefdatumag(), ab.getElo2Dueab().getRefdatumag()))
        && DateHelper.equal(anfrage.getValidFrom(), ab.getValidFrom())) {
      return true;
    }
    return false;
  }

  private boolean isTaxChange(Tax tax, Elo2Account meldung, Elo2Account anfrage) throws BusinessDomainException {
    if (tax == null) {
      return false;
    }
    
    // Uses the newer of the report and the ELSTAM account, or whichever exists. Without either, it
    // returns false.
    Elo2Account toCheck = meldung;
    if (meldung == null || (anfrage != null && DateHelper.after(anfrage.getValidFrom(), meldung.getValidFrom()))) {
      toCheck = anfrage;
    }
    
    if (toCheck == null) {
      return false;
    }
    
    return DateHelper.beforeOrEqual(tax.getValidFrom(), currentDate) && isTaxChangedSinceLastMeldung(tax, toCheck);
    
  }

  private boolean isTaxChangedSinceLastMeldung(Tax taxHist, Elo2Account meldung) throws BusinessDomainException {
    // The baseline is the Anmeldung's reference date when there is an Elo2Duean, and the account's
    // valid-from otherwise. Tax entries starting before it are ignored.
    Date date = meldung.getValidFrom();
    if (meldung.getElo2Duean() != null) {
      date = meldung.getElo2Duean().getRefdatumag();
    }
    
    if (DateHelper.before(taxHist.getValidFrom(), date)) {
      return false;
    }
    
    if (ReasonOfDeliveryEnum.ANMELDUNG.equals(meldung.getReasonOfDelivery())
        || ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND.equals(meldung.getReasonOfDelivery()) 
        || ReasonOfDeliveryEnum.UMMELDUNG.equals(meldung.getReasonOfDelivery())
        || ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND.equals(meldung.getReasonOfDelivery())) {
      boolean isAnmHag = false;
      if (meldung.getElo2Duean() != null) {
        // fillEloAn stores hauptag as the negation of the sideline flag. So equality at the check
        // below means the flag flipped: for hauptag true and a sideline tax now, the result is
        // true.
        isAnmHag = BooleanMapper.toBoolean(meldung.getElo2Duean().getHauptag());
      }

      if (meldung.getElo2Dueum() != null) {
      // For an Ummeldung, the flag comes from the tax at its valid-from, but no earlier than the
      // company calculation start.
      final Tax tax = mEmployee.getTax(maxDate, 
          DateHelper.before(meldung.getValidFrom(), mElo2Advice.getCompanyCalucationStart()) ? mElo2Advice
              .getCompanyCalucationStart() : meldung.getValidFrom());
      isAnmHag = !tax.getSidelineEmployer();
      }

      if (taxHist.getSidelineEmployer() == isAnmHag) {
        return true;
      }
      
    } else if (ReasonOfDeliveryEnum.ELSTAM.equals(meldung.getReasonOfDelivery())) {
      if (meldung.getElo2Elstam() != null) {

        final int skelstam = meldung.getElo2Elstam().getSteuerklasse();
        final int sktax = taxHist.getTaxBracket();

        // For ELSTAM, only a move into or out of bracket 6 counts. A change from 1 to 3 does not.
        if ((skelstam == 6 && sktax < 6) || (skelstam < 6 && sktax == 6)) {
          return true;
        }

      }
    }
    // Leaving ELSTAM, bracket 0 or a lump sum always count as a change, whatever the report type.
    if (taxHist.getNoElstam()) {
      return true;
    }

    if (taxHist.getTaxBracket() == 0) {
      return true;
    }

    if (taxHist.isLumpSum()) {
      return true;
    }

    return false;
  }

  private boolean isTaxChangedByElstam(Tax taxHist, Elo2Account elstam) {
    // False when any input is missing or the tax starts after the ELSTAM account. Otherwise true
    // only when both show bracket 6.
    if (elstam == null || taxHist == null || taxHist.getValidFrom() == null || elstam.getValidFrom() == null
        || DateHelper.after(taxHist.getValidFrom(), elstam.getValidFrom())) {
      return false;
    }
    if (taxHist != null && taxHist.getTaxBracket() == 6 && elstam != null && elstam.getElo2Elstam() != null
        && elstam.getElo2Elstam().getSteuerklasse() == 6) {
      return true;
    }
    return false;
  }

  private boolean isTaxChanged(Tax taxHist, Tax taxActive) {
    // Direction matters. Only bracket 0 to a positive bracket, or noElstam to participating,
    // counts, and the reverse moves do not.
    if (taxHist.getTaxBracket() == 0 && taxActive.getTaxBracket() > 0) {
      return true;
    }
    if (taxHist.getNoElstam() && !taxActive.getNoElstam()) {
      return true;
    }
    return false;
  }


  protected void doChecksForAnmeldung() throws BusinessDomainException {
    // Re-registration needs an Ummeldung instead, so it is reported and the checks stop.
    if (reRegister) {
      addProtocolContent("Für diesen Mitarbeiter muss eine Ummeldung aufgebaut werden", null, ProtocolPriority.OPTIONAL);
      return;
    }

    if (!isInEmployment(currentDate)) {
      // The missing employment becomes a message only while the withdrawal is within six months of
      // currentDate.
      if (isWithDrawalNecessary()) {
        addProtocolContent("Mitarbeiter hat keine aktive Beschäftigung", null, ProtocolPriority.OPTIONAL);
      }
      return;
    }

    // A current tax record starting after currentDate blocks the Anmeldung with a message.
    if (tax != null && DateHelper.before(currentDate, tax.getValidFrom())) {
      addProtocolContent("Das Gültig-ab der aktuellen Steuer liegt in der Zukunft", null, ProtocolPriority.OPTIONAL);
      return;
    }

    Elo2Account[] anmeldungen = accountsByType.get(ReasonOfDeliveryEnum.ANMELDUNG);

    /**
     * All entries of employment are checked if anmeldung/ummeldung exists.
     */
    if ((anmeldungen == null) || (anmeldungen.length == 0)) {
      // Without any Anmeldung or Ummeldung an account is requested. The exception is the
      // system-change case when the tax is unchanged since Elo2 start, which instead reports that
      // an Ummeldung is needed.
      if (mEloUmmeldungen == null || mEloUmmeldungen.length == 0) {
        /*
         * On a system change an Ummeldung is needed unless the taxation changed since Elo2 start.
         */
        if (DateHelper.equal(mElo2Advice.getCompanyCalucationStart(), mElo2Advice.getElo2Start())
            && DateHelper.before(activeEmployment.getDateOfEntry(), mElo2Advice.getElo2Start())
            && mElo2Advice.getReRegisterBecauseSystemChange()) {

          final Tax taxByEloStart = mEmployee.getTax(maxDate, mElo2Advice.getElo2Start());
          if (!isTaxChanged(taxByEloStart, tax)) {
            if (mEloUmmeldungen != null && mEloUmmeldungen.length >= 1) {
              return;
            }
            addProtocolContent("Für diesen Mitarbeiter muss eine Ummeldung aufgebaut werden", null,
                ProtocolPriority.OPTIONAL);
            return;
          }

        }
        createAccount = true;
        return;
      }
    }

    /*
     * If there is an existing Anmeldung in failed state but relevant Data has changed a new Anmeldung has to be
     * created.
     */
    for (final Elo2Account acc : anmeldungen) {
      // A failed Anmeldung with a validUntil is closed at currentDate, saved, and replaced by a
      // new request.
      if (acc.getAdviceState() == AdviceStateEnum.READANSWERFAILED && acc.getValidUntil() != null) {
        acc.setValidUntil(currentDate);
        acc.makeSaveable();
        createAccount = true;
        return;
      }
    }

    Elo2Account[] abmeldungen = accountsByType.get(ReasonOfDeliveryEnum.ABMELDUNG);

    // With an Abmeldung, a newer Anmeldung (or one on the same day with a different reference
    // date) already covers the employee, so nothing is requested.
    if (abmeldungen != null && abmeldungen.length > 0) {

      final Elo2Account abm = abmeldungen[0];

      if (anmeldungen.length > 0) {
        final Elo2Account lastAnm = anmeldungen[0];
        if (DateHelper.after(lastAnm.getValidFrom(), abm.getValidFrom())
            || (DateHelper.equal(lastAnm.getValidFrom(), abm.getValidFrom()) && !DateHelper.equal(lastAnm
                .getElo2Duean().getRefdatumag(), abm.getElo2Dueab().getRefdatumag()))) {
          return;
        }
      }

      final Employment[] emplHist = getEmploymentHistory();

      final Tax[] taxHist = getTaxHistory();
      // The history array is sorted with TaxComparator, and the same sorted array is reused by the
      // re-entry loop below.
      Arrays.sort(taxHist, new TaxComparator());

      for (int i = 0; i < taxHist.length; i++) {

        // Looks for a tax entry starting exactly one day after the Abmeldung's end (getDiffInDays
        // of 1) with a positive bracket, covered by an employment that began by then.
        if (abm.getElo2Dueab().getBeschende() != null
            && DateHelper.before(abm.getElo2Dueab().getBeschende(), taxHist[i].getValidFrom())
            && DateHelper.getDiffInDays(taxHist[i].getValidFrom(), abm.getElo2Dueab().getBeschende()) == 1
            && taxHist[i].getTaxBracket() > 0) {
          for (final Employment employm : emplHist) {
            if (DateHelper.beforeOrEqual(employm.getDateOfEntry(), taxHist[i].getValidFrom())
                && DateHelper.afterOrEqual(employm.getValidFrom(), taxHist[i].getValidFrom())) {
              // That tax start becomes the new begin. If no Anmeldung has it yet, tax and
              // employment are adopted, and noElstam gives a message instead of a request.
              deviantDateOfEntry = taxHist[i].getValidFrom();
              boolean anmExists = false;
              for (final Elo2Account anm : anmeldungen) {
                if (DateHelper.equal(anm.getElo2Duean().getBeschbeginn(),
                    deviantDateOfEntry)) {
                  anmExists = true;
                  break;
                }
              }

              if (!anmExists) {
                tax = taxHist[i];
                activeEmployment = employm;
                if (tax.getNoElstam()) {
                  addProtocolContent("Rückwirkende Anmeldung wegen Wechsel in Besteuerungsmerkmal nicht möglich. Mitarbeiter nimmt nicht am Elstam-Verfahren teil",
                      null, ProtocolPriority.OPTIONAL);
                } else {
                  createAccount = true;
                  return;
                }

              }
            }
          }
        }
      }


      /*
       * Re-entry with return Meldung.
       */
      for (final Employment employm : emplHist) {
        // An employment starting after the Abmeldung's end is a re-entry. It is reported when
        // there is no Anmeldung, or when the newest Anmeldung shares the Abmeldung's begin.
        if (abm.getElo2Dueab().getBeschende() != null
            && DateHelper.after(employm.getDateOfEntry(), abm.getElo2Dueab().getBeschende())) {

          if (anmeldungen.length == 0) {
            activeEmployment = employm;
            for (final Tax taxH : taxHist) {
              // The first history entry valid at the new entry date becomes tax. If none matches,
              // the previous tax is kept.
              if (taxH.inValidness(activeEmployment.getDateOfEntry())) {
                tax = taxH;
                break;
              }
            }
            createAccount = true;
            return;
          } else if (DateHelper.equal(anmeldungen[0].getElo2Duean().getBeschbeginn(), abm.getElo2Dueab().getBeschbeginn())) {
            activeEmployment = employm;
            for (final Tax taxH : taxHist) {
              if (taxH.inValidness(activeEmployment.getDateOfEntry())) {
                tax = taxH;
                break;
              }
            }
            createAccount = true;
            return;
          }
        }
      }

      // The Abmeldung is the latest report. The end comes from its record, or from the employment
      // valid at its valid-from when the record has none.
      if (anmeldungen.length < 1 || DateHelper.after(abm.getValidFrom(), anmeldungen[0].getValidFrom()) ||
          (DateHelper.equal(abm.getValidFrom(), anmeldungen[0].getValidFrom()) &&
          DateHelper.equal(abm.getElo2Dueab().getRefdatumag(), anmeldungen[0].getElo2Duean().getRefdatumag()))) {

        Date beschEnde = abm.getElo2Dueab().getBeschende();
        final Employment emp = mEmployee.getEmployment(maxDate, abm.getValidFrom());
        if (beschEnde == null) {
          beschEnde = emp.getDateOfWithDrawal();
        }

        final Employment actEmp = mEmployee.getEmployment(maxDate, maxDate);

        // If the current employment is still open or ends after that end, a new Anmeldung may
        // follow.
        if (actEmp.getDateOfWithDrawal() == null
            || DateHelper.after(actEmp.getDateOfWithDrawal(),
                (beschEnde != null) ? beschEnde : currentDate)) {

          if (beschEnde != null && DateHelper.equal(actEmp.getDateOfEntry(), emp.getDateOfEntry())) {
            // For the same employment the begin is the day after the end, e.g. the day after an
            // end of 30 April. The account is requested only if that day is not after currentDate.
            deviantDateOfEntry = DateHelper.add(beschEnde, 1);
          }

          if ((deviantDateOfEntry == null) || DateHelper.beforeOrEqual(deviantDateOfEntry, currentDate)) {
            createAccount = true;
            return;
          }
        }
      }
    }
    if (anmeldungen.length > 0) {
      final Elo2Account acc = anmeldungen[0];
      // Compares the federal state of the Anmeldung's plant at its own dates with the state now.
      // On a change, that Anmeldung is closed at currentDate and a new one is requested.
      if (acc.getPlant() != null) {
        final Plant p = acc.getPlant();
        final Foundations pfAcc = p.getPlantFoundations(acc.getEffectiveFrom(), acc.getValidFrom()).getFoundations();

        final Foundations pfNow = p.getPlantFoundations(effectiveFrom, validFrom).getFoundations();

        if (pfAcc.getFederalState().getFederalState() != pfNow.getFederalState().getFederalState()) {
          createAccount = true;
          acc.setValidUntil(currentDate);
          acc.makeSaveable();
        }
      }

    }

  }

  public String getEmployeeTaxId() {
    return taxId;
  }



  private void fillEloUm(Elo2Dueum um, Date refDate) {
    um.setAngebdat(master.getDateOfBirth());
    um.setAnidnr(taxId);
    um.setOrdnungsmerkmal(mEmployee.getDomainKey());
    // The Ummeldung's reference date passes through DateHelper.correctDate, unlike the Anmeldung
    // and Abmeldung dates.
    um.setRefDate(DateHelper.correctDate(refDate));
    um.setArgbStId(mCurrentElo2Account.getEmployerTaxNumber());
    um.setDateOfBirthElstam(master.getDateOfBirthELSTAM());
    fillSpecialUMFields(um);
    // DUTY entries carry no message, so they never raise hasErrorMessages.
    addProtocolContent(null, um, ProtocolPriority.DUTY);
  }

  private void fillEloAb(Elo2Dueab ab, Date refDate) {
    ab.setAngebdat(master.getDateOfBirth());
    ab.setAnidnr(taxId);
    // The one-shot begin and end overrides are consumed here, so a second fill in the same element
    // falls back to activeEmployment.
    if (deviantDateOfEntry != null) {
      ab.setBeschbeginn(deviantDateOfEntry);
      deviantDateOfEntry = null;
    } else {
      ab.setBeschbeginn(activeEmployment.getDateOfEntry());
    }
    if (deviantDateOfWithdrawal != null) {
      ab.setBeschende(deviantDateOfWithdrawal);
      deviantDateOfWithdrawal = null; 
    } else {
      ab.setBeschende(activeEmployment.getDateOfWithDrawal());  
    }    
    ab.setOrdnungsmerkmal(mEmployee.getDomainKey());
    ab.setStorno("F");
    ab.setRefdatumag(refDate);
    ab.setArbgStId(mCurrentElo2Account.getEmployerTaxNumber());
    ab.setDateOfBirthElstam(master.getDateOfBirthELSTAM());
    // The subclass hook runs after the common fields and before the record is protocolled.
    fillSpecialABFields(ab);
    addProtocolContent(null, ab, ProtocolPriority.DUTY);
  }
  
  public abstract void fillSpecialABFields(Elo2Dueab ab);

  public abstract void fillSpecialANFields(Elo2Duean an);
  
  public abstract void fillSpecialUMFields(Elo2Dueum um);

  private void fillEloAn(Elo2Duean an, Date refDate) {
    an.setAngebdat(master.getDateOfBirth());
    an.setAnidnr(taxId);
    if (deviantDateOfEntry != null) {
      an.setBeschbeginn(deviantDateOfEntry);
      deviantDateOfEntry = null;
    } else {
      an.setBeschbeginn(activeEmployment.getDateOfEntry());             
    }
    
    Tax taxToUse = null;
    // Uses the first history entry starting on or after the begin with a positive bracket inside
    // ELSTAM. Only when none exists does it fall back to tax, which must then be non-null.
    for (final Tax each : getTaxHistory()) {
      if (DateHelper.afterOrEqual(each.getValidFrom(), an.getBeschbeginn()) && each.getTaxBracket() > 0 && !each.getNoElstam()) {
        taxToUse = each;
        break;
      }
    }
    
    if (taxToUse != null) {
      an.setHauptag(BooleanMapper.toString(!taxToUse.getSidelineEmployer()));
      
      // The requested allowance is copied only for sideline employers.
      if (taxToUse.getSidelineEmployer()) {
        an.setWunschfreibetrag(taxToUse.getFreeAllowanceYY());
      }      
    } else {
      an.setHauptag(BooleanMapper.toString(!tax.getSidelineEmployer()));

      if (tax.getSidelineEmployer()) {
        an.setWunschfreibetrag(tax.getFreeAllowanceYY());
      }
    }
    
    an.setOrdnungsmerkmal(mEmployee.getDomainKey());
    an.setStorno("F");
    // The reference date is never earlier than the begin.
    if (DateHelper.before(refDate, an.getBeschbeginn())) {
      refDate = an.getBeschbeginn();
    }
    an.setRefdatumag(refDate);
    an.setArbgStId(mCurrentElo2Account.getEmployerTaxNumber());
    an.setDateOfBirthElstam(master.getDateOfBirthELSTAM());
    fillSpecialANFields(an);
    addProtocolContent(null, an, ProtocolPriority.DUTY);
  }


  /**
   * Retrieves master accounting to validfrom of eloaccount.
   * 
   * @param effectiveFrom
   *          whenDone
   * @param validFrom
   *          whenCreated
   * @return Master with all ranges.
   */
  public Master getMaster(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
    return mEmployee.getMaster(effectiveFrom, validFrom);
  }

  public boolean isInEmployment(Date validFrom) {

    // False without an employment, or when its entry lies after currentDate, whatever date is
    // passed.
    if (activeEmployment == null) {
      return false;
    }

    final Date start = activeEmployment.getDateOfEntry();

    if (DateHelper.after(start, currentDate)) {
      return false;
    }

    final Date end = activeEmployment.getDateOfWithDrawal();

    // An employment ended on or before the given date still counts while isNecessary holds.
    // Otherwise it counts only within 42 days of the end: 10 days after gives true, 50 days after
    // gives false.
    if (end != null && !DateHelper.after(end, validFrom) && !isNecessary(start, end)) {
      if (DateHelper.getDiffInDays(validFrom, end) < 42) {
          return true;
      } else {
        return false;
      }
    }

    return true;
  }

  private boolean isNecessary(Date start, Date end) {

    // True when the end lies in currentDate's year or later. An end in the previous year counts
    // only when getMonth of currentDate is at most 2 and the start also lies in that previous
    // year.
    if (DateHelper.getYear(end) < DateHelper.getYear(currentDate)) {
      if (DateHelper.getYear(end) == DateHelper.getYear(currentDate) - 1) {
        if (DateHelper.getMonth(currentDate) <= 2) {
          if (DateHelper.getYear(start) == DateHelper.getYear(currentDate) - 1) {
            return true;
          }
          return false;
        } else {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  /**
   * Marks that last protocolling was not successful and set new content for account.
   * 
   * @param message
   *          Resolved message
   * @param element
   *          Accounting data
   */
  protected void addProtocolContent(String message, DetailMarker element, ProtocolPriority priority) {
    // A non-empty message raises the error flag even when protocolling is off or the entry is
    // filtered.
    if (!StringMapper.isNullString(message)) {
      hasErrorMessages = true;
    }
    if (!withoutProtocolling && !isOutOfRange(priority)) {

      String plantKey = null;
      if (activeEmployment != null && activeEmployment.getPlant() != null) {
        plantKey = activeEmployment.getPlant().getPlantKey();
      }

      String birthDateAsString = "";
      String surname = "";
      String firstname = "";
      if (master != null) {
        surname = master.getSurname();
        firstname = master.getFirstname();
        // The ELSTAM birth date string is preferred over the formatted regular birth date.
        if (!StringMapper.isNullString(master.getDateOfBirthELSTAM())) {
          birthDateAsString = master.getDateOfBirthELSTAM();
        } else {
          birthDateAsString = DateMapper.toDDMMYYYYPointSeparationString(master.getDateOfBirth());
        }
      }

      final ProtocolContentEmployeeData empData = new ProtocolContentEmployeeData(plantKey, mEmployee.getPCompany()
          .getPCompanyKey(), mEmployee.getPersonnelnumber(), surname, firstname, birthDateAsString, taxId);
      mElo2Advice.addProtocolContent(empData, message, element, priority);
      
      // The same text is collected for the exception thrown on failed manual creation.
      errorsManualAccount.append(message).append(" ");
    }
  }

  /**
   * To only fill protocol with critical stuff.
   * @param priority
   *            To determine if messages should be really filled.
   * @return
   *         True if message should not be added to protocol. 
   *         Otherwise false.
   */
  private boolean isOutOfRange(ProtocolPriority priority) {
    // Priorities other than OPTIONAL are never filtered out.
    if (!ProtocolPriority.OPTIONAL.equals(priority)) {
      return false;
    }

    if ((activeEmployment.getDateOfWithDrawal() != null)
        && DateHelper.before(activeEmployment.getDateOfWithDrawal(), DateHelper.addMonths(currentDate, -6))) {
      return false;
    }

    return false;
  }

  /**
   * If country specfic fields should be set.
   */
  public abstract void mergeWithSpecialValues();
}

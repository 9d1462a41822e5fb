/*
 * Applies a pay scale level raise to the employees picked by the report filters, and collects the
 * data for the execution report. The constructor loads the raise by object id, checks its version
 * and resolves the pay scale and the optional pay scale group. execute() selects and deduplicates
 * the employees, then runs executeEmployee for each one inside a single transaction. That
 * transaction is read-only when the run is temporary. After the loop it triggers the valuations
 * and commits, or rolls back on an exception. The report getters read buffers that are only
 * created by execute, so they must be called after it.
 */
package com.dravodor.personnel.domain.reports.payscalelevelraise;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePayment;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.PayScaleTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.SortCriteriaEnum;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.audit.RequestAndAuditBc;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

/**
 * Diese Klasse enthält alle Anwendungsfall-spezifischen Anteile für die Durchführung der Tarifstufenerhöhung im
 * Zusammenspiel mit der Mitarbeiterselektion.
 *
 */
class PayScaleLevelRaiseExecute {
  private static final Logger LOGGER = LoggerFactory.getLogger(PayScaleLevelRaiseExecute.class);

  private final ISpecialAccessPersistencyContext mSpecialAccessPersistencyContext;
  private final ReportFileStructCallback mCallback;
  private final PayScaleLevelRaiseExecuteInformation mPayScaleLevelRaiseExecuteInformation;
  /**
   * Filled by EmployeeForReportGenerator during selection; a non-empty list is reported to the
   * callback but does not stop the run.
   */
  private final List<String> mErrorList;
  private final PCompany mPCompany;
  /**
   * Set to the maximum date VDate offers and used as the effective date for every lookup of
   * master, employment, company foundations and pay scale group data.
   */
  private final Date mEffectiveDate;
  private final PayScaleLevelRaise mPayScaleLevelRaise;
  private final PayScale mPayScale;
  private final PayScaleTP mPayScaleTP;
  private final PayScaleGroup mPayScaleGroup;
  private final PayScaleGroupTP mPayScaleGroupTP;
  // Inhalt für den Ausführungsbericht
  private List<ExecutedPayScaleLevelRaise> mExecutedPayScaleLevelRaises;
  /**
   * This field and the executed-raise list are only created in execute(), so they are null until
   * then; they are recreated on each call, and after a failed run they keep whatever was collected
   * before the exception.
   */
  private PayScaleLevelRaiseRejectedDataSets mRejectedDataSets;

  // Valuation
  private Valuations mValuations;

  /**
   * Konstruktor<br>
   *
   * @param specialAccessPersistencyContext ISpecialAccessPersistencyContext<br>
   * @param payScaleLevelRaiseExecuteInformation PayScaleLevelRaiseExecuteInformation<br>
   * @param callback ReportFileStructCallback<br>
   * @throws BusinessDomainException<br>
   */

  PayScaleLevelRaiseExecute(ISpecialAccessPersistencyContext specialAccessPersistencyContext,
      PayScaleLevelRaiseExecuteInformation payScaleLevelRaiseExecuteInformation, ReportFileStructCallback callback)
      throws BusinessDomainException {
    LOGGER.debug("PayScaleLevelRaiseExecute: Beginn");
    mSpecialAccessPersistencyContext = specialAccessPersistencyContext;
    mPayScaleLevelRaiseExecuteInformation = payScaleLevelRaiseExecuteInformation;
    mCallback = callback;

    mErrorList = new ArrayList<String>();
    // The company is resolved from the three report filters, the same filters that later drive the
    // employee selection.
    mPCompany = PCompanyPersistencyManager.getPCompany(ReportHelper.getOidPcompany(mPayScaleLevelRaiseExecuteInformation.firstFilter, mPayScaleLevelRaiseExecuteInformation.secondFilters, mPayScaleLevelRaiseExecuteInformation.thirdFilter));
    mEffectiveDate = VDate.getDateMax();

    // Bestimme Tarif, Tarifgruppe
    LOGGER.debug("PayScaleLevelRaiseExecute: Bestimme Tarif, Tarifgruppen");
    // Loads the raise by the object id from the request; if the version has changed since the
    // caller read it, a dataset-changed exception stops construction.
    mPayScaleLevelRaise = new PayScaleLevelRaise(payScaleLevelRaiseExecuteInformation.objectid);
    if (payScaleLevelRaiseExecuteInformation.version != mPayScaleLevelRaise.getVersion())
      throw PayScaleLevelRaiseExceptionMapper.makeDatasetChangedException();
    mPayScale = mPayScaleLevelRaise.getPayScale();
    // The active pay scale entry is only used for the report heading returned by getTarif().
    mPayScaleTP = mPayScale.getActivePayScale();
    mPayScaleGroup = mPayScaleLevelRaise.getPayScaleGroup();
    // A raise without a pay scale group leaves the group entry null; executeEmployee then accepts
    // every group of the pay scale and getTarifgruppe() returns null.
    mPayScaleGroupTP = mPayScaleGroup == null ? null : mPayScaleGroup.getPayScaleGroupTP(mEffectiveDate, mPayScaleLevelRaise.getValidUntil());
    LOGGER.debug("PayScaleLevelRaiseExecute: Ende");
  }

  /**
   * Führt die Tarifstufenerhöhung durch.<br>
   *
   * @throws BusinessDomainException<br>
   */

  void execute() throws BusinessDomainException {
    LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Beginn");

    // Sortierkriterien aufbereiten (die Personalnummer wird als Sortierkriterium ergänzt, falls sie fehlt)
    ReportSortStruct[] sortCriterions = getSortCriterions(mPayScaleLevelRaiseExecuteInformation.sorts);

    // Failures while updating the progress display are only logged, here and at each later update,
    // so they never abort the raise.
    ProgressBarUpdater mProgressBarUpdater = new ProgressBarUpdater(mCallback, 1, 2, "Ermittle Mitarbeiter für Tarifstufenerhöhung");
    try {
      mProgressBarUpdater.show();
    } catch (PutDataException e) {
      LOGGER.error("ProgressBarUpdate fehlgeschlagen", e);
    }

    // Ermittle zutreffende Mitarbeiter
    LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Erzeuge employeesForReport");
    // The generator fills mErrorList while it selects employees for the raise's validity period,
    // sorted by the criteria above.
    EmployeeForReportGenerator generator = new EmployeeForReportGenerator(mSpecialAccessPersistencyContext, mPayScaleLevelRaiseExecuteInformation.firstFilter, mPayScaleLevelRaiseExecuteInformation.secondFilters, mPayScaleLevelRaiseExecuteInformation.thirdFilter, sortCriterions, mEffectiveDate, mPayScaleLevelRaise.getValidFrom(), mPayScaleLevelRaise.getValidUntil(), mErrorList, mProgressBarUpdater);
    // Problems found during selection are passed to the callback as a domain exception, but
    // execution continues with the employees that were found.
    if (!mErrorList.isEmpty())
      mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(PayScaleLevelRaiseExceptionMapper.makeStickyEmployeesExistingException(mErrorList)));
    // removeDuplicates only drops adjacent entries, so it relies on the generator returning the
    // entries of one employee next to each other.
    EmployeeForReport[] employeesForReport = removeDuplicates(generator.getEmployeesForReport());

    mExecutedPayScaleLevelRaises = new ArrayList<>();
    mRejectedDataSets = new PayScaleLevelRaiseRejectedDataSets();
    mValuations = new Valuations();
    try {
      mProgressBarUpdater.nextStep("Führe " + (mPayScaleLevelRaiseExecuteInformation.temporary ? "vorläufige " : "") + "Tarifstufenerhöhungen durch");
      // The total is the deduplicated count, matching the one update() call per employee in the
      // loop below.
      mProgressBarUpdater.setTotal(employeesForReport.length);
    } catch (PutDataException e) {
      LOGGER.error("ProgressBarUpdate fehlgeschlagen", e);
    }

    LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Erzeuge Transaktion, ApplicationServiceAdapter");
    TransactionalServiceAdapter txServiceAdapter = new TransactionalServiceAdapter();
    // A temporary run uses a read-only transaction and a query service; executeEmployee also skips
    // every write in that case and only fills the report buffers.
    TransactionStatus txStatus = mPayScaleLevelRaiseExecuteInformation.temporary ? txServiceAdapter.getReadOnlyTransaction() : txServiceAdapter.getUpdateTransaction();
    ApplicationServiceAdapter applServiceAdapter = new ApplicationServiceAdapter();
    if (mPayScaleLevelRaiseExecuteInformation.temporary)
      applServiceAdapter.beginQueryService();
    else
      applServiceAdapter.beginUpdateService();
    PersistencySession context = applServiceAdapter.getContext();
    LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Erzeuge Tarifstufenerhöhungen");
    try {
      // Tarifstufenerhöhungen durchführen
      for (EmployeeForReport employeeForReport : employeesForReport) {
        // The employee is loaded through the persistency manager bean, which is looked up again
        // for every employee.
        Employee employee = getIEmployeePM().getEmployee(employeeForReport.getOidEmployee());

        executeEmployee(employee);

        // Flushing after each employee sends that employee's new history entries to the session
        // before the next employee is processed, all inside the one open transaction.
        context.flush();

        try {
          mProgressBarUpdater.update();
        } catch (PutDataException e) {
          LOGGER.error("ProgressBarUpdate fehlgeschlagen", e);
        }
      }

      // Bewertungen
      doValuations(mValuations.getValuations());

      LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Schließe Transaktion, ApplicationServiceAdapter");
      // Valuations are triggered after all employees are done, so each employee gets one valuation
      // with its earliest raise date, and still inside the transaction that is committed here.
      context.flush();
      txServiceAdapter.commit(txStatus);
    } catch (RuntimeException | Error e) {
      LOGGER.error(TextFactory.makeErrorMethod(getClass().getName(), "execute"), e);
      txServiceAdapter.rollbackOnException(txStatus, e);
      throw e;
    } catch (BusinessDomainException e) {
      LOGGER.error(TextFactory.makeErrorMethod(getClass().getName(), "execute"), e);
      txServiceAdapter.rollbackOnException(txStatus, e);
      throw e;
    } finally {
      applServiceAdapter.endService();
    }

    LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Ende");
  }

  private void doValuations(Collection<Valuation> valuations) throws BusinessDomainException {
    // Valuations are only triggered for a real run, one call per employee; the raise's class name
    // is passed along as the basis of the valuation.
    if (!mPayScaleLevelRaiseExecuteInformation.temporary) {
      LOGGER.debug("PayScaleLevelRaiseExecute.execute(): Erzeugung der Berechnunsanstöße");
      IValuationManager valuationManager = UtilitiesManager.getBean("valuationManager", IValuationManager.class);
      AuthorizationToken token = mSpecialAccessPersistencyContext.getSpecialAccess().getAccessToken();
      String classOfBasic = mPayScaleLevelRaise.getClass().getName();
      for (Valuation valuation : valuations)
        valuationManager.valuate(token, valuation.getEmployee(), valuation.getEffectiveFrom(), valuation.getValidFrom(), classOfBasic);
    }
  }

  /**
   * Keeps the first entry of each run of consecutive entries with the same employee oid; for
   * example, oids A, A, B, A give A, B, A.
   */
  private EmployeeForReport[] removeDuplicates(EmployeeForReport[] employeesForReport) {
    List<EmployeeForReport> result = new ArrayList<EmployeeForReport>(employeesForReport.length);

    for (int i = 0; i < employeesForReport.length; ++i) {
      // The i == 0 check comes first, so index i - 1 is never read for the first element.
      if (i == 0 || !StringMapper.equal(employeesForReport[i].getOidEmployee(), employeesForReport[i - 1].getOidEmployee()))
        result.add(employeesForReport[i]);
    }

    return result.toArray(new EmployeeForReport[0]);
  }

  /**
   * Es wird ein Feld von Sortierkriterien übergeben. Sollte dieses Feld <code>null</code> sein, wird ein entsprechendes
   * Feld erzeugt, ansonsten wird die Personalnummer als letztes Sortierkriterium angehängt, falls sie nicht bereits
   * enthalten ist.<br>
   *
   * @param sortCriterions ReportSortStruct[]<br>
   * @return ReportSortStruct[]<br>
   */

  private ReportSortStruct[] getSortCriterions(ReportSortStruct[] sortCriterions) {
    // Without criteria, the personnel number alone, built with the same flags as the appended
    // criterion below, becomes the sort order.
    if (sortCriterions == null)
      return new ReportSortStruct[] { new ReportSortStruct(SortCriteriaEnum.SCE_employee, true, false) };

    // Ist die Personalnummer bereits als Schlüssel-Sortierkriterium enthalten, wird das übergebene Feld
    // unverändert zurückgegeben
    for (ReportSortStruct reportSortStruct : sortCriterions) {
      // An employee criterion only counts when its key flag is set; one without the key flag still
      // causes a new employee criterion to be appended.
      if (reportSortStruct.criteria == SortCriteriaEnum.SCE_employee && reportSortStruct.key)
        return sortCriterions;
    }

    int n = sortCriterions.length;
    // For example, criteria [name] become [name, employee], so entries that tie on the earlier
    // criteria are ordered by employee.
    ReportSortStruct[] newSortCriterions = new ReportSortStruct[n + 1];
    System.arraycopy(sortCriterions, 0, newSortCriterions, 0, n);
    newSortCriterions[n] = new ReportSortStruct(SortCriteriaEnum.SCE_employee, true, false);
    return newSortCriterions;
  }

  private void executeEmployee(Employee employee) throws BusinessDomainException {
    LOGGER.debug("PayScaleLevelRaiseExecute.executeEmployee(): Ermittle Personalnummer");
    int personalNummer = employee.getPersonnelnumber();
    LOGGER.debug("PayScaleLevelRaiseExecute.executeEmployee(): Beginn " + personalNummer);
    // Name und Vorname ermitteln
    Master master = employee.getMaster(mEffectiveDate, mPayScaleLevelRaise.getValidUntil());
    // Formatted as "Surname, Firstname" and used in every rejection entry and report row for this
    // employee.
    String nameUndVorname = getSurnameAndFirstname(master);

    // Prüfen, ob der Austritt bereits gebucht ist
    Employment employment = employee.getEmployment(mEffectiveDate, mPayScaleLevelRaise.getValidUntil());
    // An employee whose withdrawal is already journalized is skipped silently, with no rejection
    // entry.
    if (employee.isDateOfWithdrawalJournalized(employment))
      return;

    // Prüfen, ob es einen ScalePayment-Datensatz gibt
    ScalePayment[] scalePayments = employee.getScalePayments();
    if (scalePayments.length == 0)
      return;

    for (ScalePayment scalePayment : scalePayments) {
      // Each scale payment is checked on its own, so one employee can produce several report rows
      // or rejections.
      PayScale eePayScale = scalePayment.getPayScale();

      // Prüfen, ob es sich um den gewünschten Tarif handelt
      if (!StringMapper.equal(mPayScale.getObjectid(), eePayScale.getObjectid()))
        continue;

      // History aufbereiten
      ScalePaymentTP[] scalePaymentTPs = scalePayment.getActiveEffectiveScalePaymentHistory();
      // Only the history entry with the latest validUntil is used below; this check guarantees
      // that getMaxValidUntil gets a non-empty array and never returns null here.
      if (scalePaymentTPs.length == 0)
        continue;

      // Maximum bestimmen
      ScalePaymentTP scalePaymentTP = getMaxValidUntil(scalePaymentTPs);

      // Prüfen, ob die Gültigkeit des ScalePayment-History-Datensatzes vor dem Beginn der Tarifstufenerhöhung endet
      if (DateHelper.before(scalePaymentTP.getValidUntil(), mPayScaleLevelRaise.getValidFrom()))
        continue;

      // Prüfen, ob die Tarifgruppe des Mitarbeiters der vorgegebenen Tarifgruppe entspricht (falls eine vorgegeben ist)
      PayScaleGroup eePayScaleGroup = scalePaymentTP.getPayScaleGroup();
      // A group mismatch is only checked when the raise names a group; otherwise every group of
      // the pay scale qualifies.
      if (mPayScaleGroup != null && !StringMapper.equal(mPayScaleGroup.getObjectid(), eePayScaleGroup.getObjectid()))
        continue;

      // An entry marked as excluded from automatic raises is listed as rejected instead of being
      // raised.
      if (scalePaymentTP.getNoAutomaticIncrease()) {
        // TarifstufenErhöhung wurde explizit ausgeschlossen
        mRejectedDataSets.addScalePaymentTPNoAutomaticIncrease(personalNummer, nameUndVorname);
        continue;
      }

      // Prüfen, ob ein Datum der letzten Tarifstufenerhöhung vorhanden ist
      Date lastUpgradingDate = scalePaymentTP.getLastUpgrading();
      // Without a last raise date no due date can be computed, so the entry is listed as rejected.
      if (lastUpgradingDate == null) {
        mRejectedDataSets.addScalePaymentTPEmptyLastUpgradingDate(personalNummer, nameUndVorname);
        continue;
      }

      // Für die Bestimmung der Tarifstufen wird das frühere Ende aus ScalePayment-History-Datensatz und
      // Tarifstufenerhöhung zugrunde gelegt
      Date eePayScaleGroupTPValidDate = DateHelper.min(scalePaymentTP.getValidUntil(), mPayScaleLevelRaise.getValidUntil());
      // The group's levels are read for the period ending at the earlier end date of the history
      // entry and the raise.
      PayScaleGroupTP eePayScaleGroupTP = eePayScaleGroup.getPayScaleGroupTP(mEffectiveDate, eePayScaleGroupTPValidDate);

      // Aktuelle und nächste Tarifstufe ermitteln
      int eePayScaleLevelValue = scalePaymentTP.getPayScaleLevel();
      PayScaleLevel currentPayScaleLevel = null;
      PayScaleLevel nextPayScaleLevel = null;
      // Finds the employee's current level and the level numbered one higher; if a level number
      // occurs more than once, the last match wins.
      for (PayScaleLevel payScaleLevel : eePayScaleGroupTP.getPayScaleLevels()) {
        if (payScaleLevel.getPayScaleLevel() == eePayScaleLevelValue)
          currentPayScaleLevel = payScaleLevel;
        if (payScaleLevel.getPayScaleLevel() == eePayScaleLevelValue + 1)
          nextPayScaleLevel = payScaleLevel;
      }

      // A missing current level throws and, through execute(), rolls back the whole run rather
      // than only skipping this employee.
      if (currentPayScaleLevel == null)
        throw PayScaleLevelRaiseExceptionMapper.makePayScaleLevelNotFound(scalePaymentTP, eePayScaleGroupTP, eePayScaleGroupTPValidDate);

      // Hat die aktuelle Tarifstufe keine Verweildauer und gibt es keine nächste Tarifstufe, wird diese Tarifstufe
      // nicht geändert
      int durationInMonth = currentPayScaleLevel.getDurationInMonth();
      // A final level without a duration is left unchanged silently, with no rejection entry.
      if (durationInMonth == 0 && nextPayScaleLevel == null)
        continue;

      // Prüfen, ob nächste Tarifstufe fällig ist und ob die ScalePayment-History bis zum nächsten Fälligkeitstermin gilt
      Date nextUpgradingDate = DateHelper.addMonths(DateHelper.getFirstDayOfMonth(lastUpgradingDate), durationInMonth);
      // The due date is the first of the month of the last raise plus the level's duration; for
      // example, a last raise on the 17th of month M with 24 months gives the 1st of month M+24.
      // Entries ending before that date are skipped.
      if (DateHelper.after(nextUpgradingDate, scalePaymentTP.getValidUntil()))
        continue;

      // Prüfen, ob die aktuelle Tarifstufe keine Verweildauer hat (0 Monate)
      if (durationInMonth == 0) {
        // A zero duration that still has a next level is reported as rejected; its due date would
        // be the first of the month of the last raise.
        mRejectedDataSets.addPayScaleLevelDurationInMonthIsZero(personalNummer, nameUndVorname, currentPayScaleLevel, eePayScaleGroupTPValidDate);
        continue;
      }

      // Prüfen, ob eine nächste Tarifstufe existiert
      if (nextPayScaleLevel == null) {
        // A non-zero duration with no next level defined is reported as rejected.
        mRejectedDataSets.addPayScaleLevelNextNotFound(personalNummer, nameUndVorname, currentPayScaleLevel, eePayScaleGroupTPValidDate);
        continue;
      }

      // Prüfen, ob der ScalePayment-History-Datensatz erst nach der nächsten Tarifstufenerhöhung beginnt
      if (DateHelper.after(scalePaymentTP.getValidFrom(), nextUpgradingDate)) {
        // A history entry starting after the due date cannot hold the raise, so it is reported as
        // rejected.
        mRejectedDataSets.addScalePaymentValidFromIsHigherThanNextUpgrading(personalNummer, nameUndVorname);
        continue;
      }

      // Prüfen, ob nächste Tarifstufe bereits gebucht wurde
      if (DateHelper.afterOrEqual(employee.getJournalizedUntil(), nextUpgradingDate)) {
        // If payroll is already journalized up to or past the due date, equal dates included, the
        // raise would fall into a booked period and is rejected.
        mRejectedDataSets.addScalePaymentNextUpgradingLowerThanJournalizedUntil(personalNummer, nameUndVorname);
        continue;
      }

      // Prüfen, ob nächste Tarifstufe innerhalb der Grenzen der Tarifstufenerhöhung liegt
      if (DateHelper.before(nextUpgradingDate, mPayScaleLevelRaise.getValidFrom()))
        continue;
      // Together with the check above, due dates outside the raise period are skipped without a
      // rejection entry; both bounds are inclusive because only strictly earlier or later dates
      // are skipped.
      if (DateHelper.after(nextUpgradingDate, mPayScaleLevelRaise.getValidUntil()))
        continue;

      // Both modes record the report row below; only a real run creates the new history entry, the
      // audit entry and the valuation.
      if (!mPayScaleLevelRaiseExecuteInformation.temporary) {
        // Datum der übernächsten Tarifstufenerhöhung ermitteln
        int nextDurationInMonth = nextPayScaleLevel.getDurationInMonth();
        // When the new level has no duration, no next raise date is stored; otherwise it is the
        // due date's month start plus the new level's duration.
        Date nextNextUpgradingDate = nextDurationInMonth == 0 ? null : DateHelper.addMonths(DateHelper.getFirstDayOfMonth(nextUpgradingDate), nextDurationInMonth);

        // Neue Tarifstufe anlegen und in die History aufnehmen
        ScalePaymentTP newScalePaymentTP = scalePaymentTP.createNew();
        newScalePaymentTP.setPayScaleLevel(eePayScaleLevelValue + 1);
        newScalePaymentTP.setLastUpgrading(nextUpgradingDate);
        newScalePaymentTP.setNextUpgrading(nextNextUpgradingDate);
        newScalePaymentTP.setValidFrom(nextUpgradingDate);
        scalePayment.addHistory(newScalePaymentTP, true);
        // Audit der Tarifstufenerhöhung
        ScalePaymentTP scalePaymentTPold = ScalePaymentTP.getScalePaymentTP(scalePaymentTP.getObjectid());
        new RequestAndAuditBc().auditPayScaleLevelRaise(newScalePaymentTP, scalePaymentTPold);
        // Collected per employee; several raises for the same employee are merged into one
        // valuation with the earliest date.
        mValuations.addValuation(employee, nextUpgradingDate);
      }

      // Alles in den Report-Puffer
      mExecutedPayScaleLevelRaises.add(new ExecutedPayScaleLevelRaise(personalNummer, nameUndVorname, eePayScaleGroupTP.getShortDescription(), currentPayScaleLevel.getShortDescription(), currentPayScaleLevel.getPayScaleValue(), nextUpgradingDate, nextPayScaleLevel.getShortDescription(), nextPayScaleLevel.getPayScaleValue()));
    }
    LOGGER.debug("PayScaleLevelRaiseExecute.executeEmployee(): Ende " + personalNummer);
  }

  /**
   * Returns null for an empty array; on equal validUntil dates the earlier element is kept,
   * because only a strictly later date replaces the current result.
   */
  private ScalePaymentTP getMaxValidUntil(ScalePaymentTP[] scalePaymentTPs) {
    if (scalePaymentTPs.length == 0)
      return null;
    ScalePaymentTP result = scalePaymentTPs[0];
    for (ScalePaymentTP scalePaymentTP : scalePaymentTPs) {
      if (DateHelper.after(scalePaymentTP.getValidUntil(), result.getValidUntil()))
        result = scalePaymentTP;
    }
    return result;
  }

  // ----------------------
  // Block Report-Puffer-(Be)abfragen
  // ----------------------

  /**
   * Es werden alle erfolgreich durchgeführten Tarifstufenerhöhungen zurückgeliefert. Diese sind nach den Tarifgruppen
   * sortiert (innerhalb der Tarifgruppe nach den vorgegebenen Sortierkriterien).<br>
   *
   * @return List(ExecutedPayScaleLevelRaise)<br>
   */

  List<ExecutedPayScaleLevelRaise> getExecutedPayScaleLevelRaises() {
    // Groups the rows by the group's short description, in the TreeSet's natural string order;
    // within each group the rows keep their processing order, which follows the employee sort
    // criteria.
    SortedSet<String> tarifgruppen = new TreeSet<>();
    Map<String, List<ExecutedPayScaleLevelRaise>> map = new HashMap<>();
    for (ExecutedPayScaleLevelRaise executedPayScaleLevelRaise : mExecutedPayScaleLevelRaises) {
      String tarifgruppe = executedPayScaleLevelRaise.tarifgruppe;
      tarifgruppen.add(tarifgruppe);
      List<ExecutedPayScaleLevelRaise> list = map.get(tarifgruppe);
      if (list == null) {
        list = new ArrayList<>();
        map.put(tarifgruppe, list);
      }
      list.add(executedPayScaleLevelRaise);
    }
    List<ExecutedPayScaleLevelRaise> result = new ArrayList<>(mExecutedPayScaleLevelRaises.size());
    for (String tarifgruppe : tarifgruppen)
      result.addAll(map.get(tarifgruppe));
    return result;
  }

  /**
   * Es werden alle während der Tarifstufenerhöhung erkannten Abweichungen bei den Dateninhalten zurückgeliefert.<br>
   *
   * @return PayScaleLevelRaiseRejectedDataSets<br>
   */

  PayScaleLevelRaiseRejectedDataSets getRejectedDataSets() {
    // Returns null if execute() has not run yet.
    return mRejectedDataSets;
  }

  /**
   * One report row per executed or previewed raise; the old values come from the current level and
   * the new values from the level above it.
   */
  class ExecutedPayScaleLevelRaise {
    private final int personalNummer;
    private final String nameUndVorname;
    private final String tarifgruppe;
    private final String tarifstufeAlt;
    private final BigDecimal betragAlt;
    private final Date datumDerErhoehung;
    private final String tarifstufeNeu;
    private final BigDecimal betragNeu;

    ExecutedPayScaleLevelRaise(int personalNummer, String nameUndVorname, String tarifgruppe, String tarifstufeAlt, BigDecimal betragAlt, Date datumDerErhoehung, String tarifstufeNeu, BigDecimal betragNeu) {
      this.personalNummer = personalNummer;
      this.nameUndVorname = nameUndVorname;
      this.tarifgruppe = tarifgruppe;
      this.tarifstufeAlt = tarifstufeAlt;
      this.betragAlt = betragAlt;
      this.datumDerErhoehung = datumDerErhoehung;
      this.tarifstufeNeu = tarifstufeNeu;
      this.betragNeu = betragNeu;
    }

    int getPersonalNummer() {
      return personalNummer;
    }

    String getNameUndVorname() {
      return nameUndVorname;
    }

    String getTarifgruppe() {
      return tarifgruppe;
    }

    String getTarifstufeAlt() {
      return tarifstufeAlt;
    }

    BigDecimal getBetragAlt() {
      return betragAlt;
    }

    Date getDatumDerErhoehung() {
      return datumDerErhoehung;
    }

    String getTarifstufeNeu() {
      return tarifstufeNeu;
    }

    BigDecimal getBetragNeu() {
      return betragNeu;
    }
  }

  // ------------------
  // Block Erzeugung Bewertungsanstöße
  // ------------------

  private class Valuation {
    /**
     * Holds one employee's valuation request; validFrom can only move to an earlier date, through
     * Valuations.addValuation.
     */
    private final Employee employee;
    private Date validFrom;

    public Valuation(Employee employee, Date validFrom) {
      this.employee = employee;
      this.validFrom = validFrom;
    }

    public Employee getEmployee() {
      return employee;
    }

    public Date getValidFrom() {
      return validFrom;
    }

    public void setValidFrom(Date validFrom) {
      this.validFrom = validFrom;
    }

    /**
     * Derived from the employee's journalized-until date with DateHelper.add(…, 1), and evaluated
     * when doValuations runs rather than when the valuation was recorded.
     */
    public Date getEffectiveFrom() {
      return DateHelper.add(employee.getJournalizedUntil(), 1);
    }
  }

  private class Valuations {
    /**
     * Keyed by personnel number, so each employee has at most one valuation.
     */
    private final Map<Integer, Valuation> valuations;

    private Valuations() {
      valuations = new HashMap<>();
    }

    /**
     * The first call stores the given date, and later calls keep the earlier of the two; raises
     * due in month 5 and then month 3 leave month 3.
     */
    public void addValuation(Employee employee, Date validFrom) {
      int personnelnumber = employee.getPersonnelnumber();
      Valuation valuation = valuations.get(personnelnumber);
      if (valuation == null)
        valuations.put(personnelnumber, new Valuation(employee, validFrom));
      else
        valuation.setValidFrom(DateHelper.min(validFrom, valuation.getValidFrom()));
    }

    public Collection<Valuation> getValuations() {
      // Returns the map's live values view, in no defined order.
      return valuations.values();
    }
  }

  // ------------------
  // Block Report-Puffer-Abfragen
  // ------------------

  /**
   * Es wird eine Zeichenkette mit dem Schlüssel und der Bezeichnung der Firma zurückgeliefert.<br>
   *
   * @return String<br>
   * @throws BusinessDomainException<br>
   */

  String getFirmenKeyUndBezeichnung() throws BusinessDomainException {
    // Combines the company key and the foundations' short description as "key / description".
    return mPCompany.getPCompanyKey() + " / " + getFirmenBezeichnung();
  }

  private String getFirmenBezeichnung() throws BusinessDomainException {
    // Company foundations are read for the same period as the other lookups, from the effective
    // date to the end of the raise.
    CompanyFoundations companyFoundations = mPCompany.getCompanyFoundations(mEffectiveDate, mPayScaleLevelRaise.getValidUntil());
    return companyFoundations.getFoundations().getShortDescription();
  }

  /**
   * Es wird der Beginn des eingegebenen Zeitraums zurückgeliefert.<br>
   *
   * @return Date<br>
   */

  Date getZeitraumBeginn() {
    return mPayScaleLevelRaise.getValidFrom();
  }

  /**
   * Es wird das Ende des eingegebenen Zeitraums zurückgeliefert.<br>
   *
   * @return Date<br>
   */

  Date getZeitraumEnde() {
    return mPayScaleLevelRaise.getValidUntil();
  }

  /**
   * Es wird die Kurzbezeichnung des Tarifs zurückgeliefert.<br>
   *
   * @return String<br>
   */

  String getTarif() {
    return mPayScaleTP.getShortDescription();
  }

  /**
   * Es wird die Kurzbezeichnung der Tarifgruppe zurückgeliefert. Ist keine Tarifgruppe vorgegeben, wird
   * <code>null</code> zurückgeliefert.<br>
   *
   * @return String<br>
   */

  String getTarifgruppe() {
    // Null when the raise names no pay scale group, matching mPayScaleGroupTP being null in that
    // case.
    return mPayScaleGroupTP == null ? null : mPayScaleGroupTP.getShortDescription();
  }

  /**
   * Es wird zurückgeliefert, ob es sich um eine vorläufige Tarifstufenerhöhung handelt.<br>
   *
   * @return Boolean<br>
   */

  Boolean getVorlaeufig() {
    // The temporary flag is autoboxed to a Boolean for the report.
    return mPayScaleLevelRaiseExecuteInformation.temporary;
  }

  // ---------------
  // Hilfsmethoden
  // ---------------

  private String getSurnameAndFirstname(Master master) {
    // Builds the "Surname, Firstname" form used in the rejection entries and report rows.
    return master.getSurname() + ", " + master.getFirstname();
  }

  private IEmployeePersistencyManager getIEmployeePM() {
    // The bean is looked up on every call, which means once per processed employee.
    return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
  }
}

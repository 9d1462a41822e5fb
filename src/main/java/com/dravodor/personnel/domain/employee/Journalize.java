/*
 * Journalizes a set of employees in one update transaction, then optionally rebuilds salary
 * history and queues a permanent calculation job for each employee that journalizing marked for
 * recalculation. When built with a company, it also prints a PDF protocol of the failed employees.
 * execute drives the run: setJournalDate walks the employees, advancing the progress bar and
 * filling a shared list of calculation requests plus, with a protocol, the report beans. After the
 * context is flushed, execute schedules the jobs, and createReport hands the report URL to the
 * callback. The progress bar has one step, or two when a protocol is printed.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.base.configuration.Settings;
import com.branerix.igf.core.scheduler.ExecutionGroup;
import com.branerix.igf.core.scheduler.PreferredScheduler;
import com.branerix.igf.core.scheduler.SchedulerService;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.setting.Setting;
import com.dravodor.framework.domain.setting.SettingPersistencyManager;
import com.dravodor.personnel.domain.calculation.PermanentCalculationJob;
import com.dravodor.personnel.domain.employee.salaryhistory.SalaryHistoryManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundationsPersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.domain.reports.SimpleCollectionReportDS;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Journalize extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

  private static Logger LOGGER = LoggerFactory.getLogger(Journalize.class);

  /**
   * The JASPER REPORT profile name.
   */
  private static String PROFILE_PREFIX = "JPR";

  /**
   * The report folder and name.
   */
  private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/journalize/";
  /**
   * Joined with REPORT_FOLDER and ".jrxml" to form the template resource path that is compiled on
   * each report run.
   */
  private static final String REPORT_NAME = "JournalizeReport";

  /**
   * True if a protocol of the journalize errors should be printed.
   */
  private boolean mWithProtocol = false;

  /**
   * The company for which journalized will be done.
   */
  private PCompany mPCompany;

  /**
   * The employees to be journalized.
   */
  private final EmployeeExtended[] mEmployeeExtendeds;

  private final LazyRunnableHolder mHolder;

  /**
   * The progress bar to be updated.
   */
  private final ProgressBarUpdater mProgressBar;

  /**
   * Status of the journalized (variable in bean).
   */
  public enum StatusOfJournalize {

    /**
     * Journalisiert.
     */
    ERFOLGREICH,

    /**
     * Bereits journalisiert.
     */
    BEREITS_JOURNALISIERT,

    /**
     * Fehlerhaft geprueft.
     */
    FEHLERHAFT_GEPRUEFT,

    /**
     * Aktuellen Prueflauf fehlt.
     */
    PRUEFLAUF_FEHLT,

    /**
     * In Berechnung.
     */
    IN_BERECHNUNG,

    /**
     * Fehlerhaft abgerechnet.
     */
    FEHLERHAFT_ABGERECHNET,

    /**
     * Sonstiges.
     */
    SONSTIGES;

    /**
     * Gives the German status text that goes into each protocol bean. A null argument makes the
     * switch throw NullPointerException, and any constant without a case would hit the
     * IllegalArgumentException.
     */
    public static String toString(final StatusOfJournalize e) {
      switch (e) {
        case ERFOLGREICH:
          return "erfolgreich";
        case BEREITS_JOURNALISIERT:
          return "bereits journalisiert";
        case FEHLERHAFT_GEPRUEFT:
          return "fehlerhaft geprüft";
        case PRUEFLAUF_FEHLT:
          return "aktueller Prüflauf fehlt";
        case IN_BERECHNUNG:
          return "in Berechnung";
        case FEHLERHAFT_ABGERECHNET:
          return "fehlerhaft abgerechnet";
        case SONSTIGES:
          return "sonstiges";
        default:
          throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(e));
      }
    }
  }

  /**
   * Without a company, mWithProtocol stays false and mPCompany stays null, so no report is printed
   * and the progress bar has a single step.
   */
  public Journalize(
      final AuthorizationToken token,
      final ReportFileStructCallback callback,
      final EmployeeExtended[] eeExtended,
      final LazyRunnableHolder holder) {
    super(token, callback, TransactionMode.UPDATE);

    mEmployeeExtendeds = eeExtended;
    mHolder = holder;

    // create progress bar
    mProgressBar = new ProgressBarUpdater(getCallback(), 1, 1, "Initialisierung...");
  }

  /**
   * Creates the command that also prints a protocol of the journalize errors for the given company.
   *
   * @param token
   * @param callback
   * @param oidPCompany
   * @param eeExtended
   * @param holder
   */
  public Journalize(
      final AuthorizationToken token,
      final ReportFileStructCallback callback,
      final String oidPCompany,
      final EmployeeExtended[] eeExtended,
      final LazyRunnableHolder holder) {
    super(token, callback, TransactionMode.UPDATE);

    mWithProtocol = true;

    // The company is loaded when the command is built and is used only as the report data source's
    // company.
    mPCompany = PCompanyPersistencyManager.getPCompany(oidPCompany);
    mEmployeeExtendeds = eeExtended;
    mHolder = holder;

    // create progress bar with two steps
    this.mProgressBar = new ProgressBarUpdater(getCallback(), 1, 2, "Initialisierung...");
  }

  @Override
  public void execute() throws BusinessDomainException, PutDataException {
    // The total is the employee count because setJournalDate updates the bar once per employee.
    mProgressBar.show();
    mProgressBar.setTotal(mEmployeeExtendeds.length);

    // For the employee for which the journalized happened and are not
    // journalized until today a salary calculation will be done.
    final List<EmployeeForCalculateStruct> toCalculate = new ArrayList<>();
    // Besides returning the protocol beans, this fills toCalculate through each employee's
    // journalize call.
    final List<JournalizeBean> protocolBeans = setJournalDate(mEmployeeExtendeds, toCalculate, getContext());

    // After saving the changed employees the data buffer is cleared.
    getContext().flush();

    // An empty input stops here, after the flush, so mEmployeeExtendeds[0] is never read and no
    // protocol is printed even when one was requested.
    if (mEmployeeExtendeds.length == 0)
      return;

    // loading the CompanySettings (the first employee suffices)
    Employee employee = getIEmployeePM().getEmployee(mEmployeeExtendeds[0].getObjectID());
    // The settings valid at the maximum date of the first employee's company decide salary-history
    // handling for every employee in the run.
    final CompanySettings pcSettings = employee.getPCompany().getCompanySettings(VDate.getDateMax(), VDate.getDateMax());

    if (pcSettings.getDevelopOfSalaryHistoryAtJournalize()) {
      // The bar total is reset because the journalize loop already used it up.
      mProgressBar.setTotal(mEmployeeExtendeds.length);
      SalaryHistoryManager.cleanAndCreateByJournalize(mEmployeeExtendeds, mProgressBar, getContext());
    }
    // Salary-history changes are flushed before any calculation job is queued.
    getContext().flush();

    final SchedulerService schedulerService = UtilitiesManager.getBean("schedulerService",
        SchedulerService.class);
    final EmployeeForCalculateStruct[] structs = toCalculate
        .toArray(new EmployeeForCalculateStruct[toCalculate.size()]);

    for (int i = 0; i < structs.length; i++) {
      employee = getIEmployeePM().getEmployee(structs[i].oidEmployee);

      // Calculation starts on the day after the journalized-until date that journalize has just
      // stored; for example, the last day of a month gives the first day of the next month.
      final Date effectiveFrom = new VDate(employee.getJournalizedUntil()).addDays(1).getDate();
      final Date validFrom = DateMapper.toDate(structs[i].calculateValidFrom);
      // The returned pair holds the corrected effective-from at index 0 and the corrected
      // valid-from at index 1.
      final Date[] dates = employee.checkAndCorrectStartOfCalculation(effectiveFrom, validFrom);
      // Both dates are turned into ISO-8601 local date-time text in the system time zone, because
      // the job parameters are strings.
      final String correctEffectiveFrom = LocalDateTime
          .ofInstant(Instant.ofEpochMilli(dates[0].getTime()), ZoneId.systemDefault()).toString();
      final String correctValidFrom = LocalDateTime
          .ofInstant(Instant.ofEpochMilli(dates[1].getTime()), ZoneId.systemDefault()).toString();

      final Map<String, String> parameter = new HashMap<>();
      parameter.put("oidEmployee", employee.getObjectid());
      parameter.put("effectiveFrom", correctEffectiveFrom);
      parameter.put("validFrom", correctValidFrom);
      // The job receives this command's class name and the employee's domain key along with the
      // employee oid and both dates.
      parameter.put("classOfBasic", getClass().getName());
      parameter.put("suppliedDomainKey", employee.getDomainKey());
      // The job runs in the calculation scheduler and group under the calling user's id, labelled
      // with the employee's scheduler description.
      schedulerService.addJob(PreferredScheduler.CALCULATION, ExecutionGroup.CALCULATION, getToken().getUserId(),
          employee.getSchedulerDescription().toString(), PermanentCalculationJob.class, parameter);

      getContext().flush();
    }

    if (mWithProtocol) {
      // sort the journalize-list by pers-nummer
      protocolBeans.sort((final JournalizeBean bean1, final JournalizeBean bean2) -> {
        return Integer.compare(bean1.getPersonnelnumber(), bean2.getPersonnelnumber());
      });
      mProgressBar.nextStep("Protokoll drucken ...");
      // The report is printed even when the list is empty, that is, when no employee failed.
      createReport(mPCompany, protocolBeans);
    }
  }

  /**
   * Journalizes the given employees.
   *
   * @param eeExtended
   * @param toCalculate
   * @param context
   * @return List of beans for protocol, if there occurred journalized-errors
   * @throws BusinessDomainException
   * @throws PutDataException
   */
  private List<JournalizeBean> setJournalDate(
      final EmployeeExtended[] eeExtended,
      final List<EmployeeForCalculateStruct> toCalculate,
      final PersistencySession context) throws BusinessDomainException, PutDataException {

    final Set<Date> differentJournalizeDates = new HashSet<>();
    // Read once for all companies and passed to every employee's journalize call.
    final Date minCalculationStart = CompanyFoundationsPersistencyManager.getMinCalculationStartAllOfCompanies();

    final List<JournalizeBean> beans = new ArrayList<>();

    for (final EmployeeExtended element : eeExtended) {
      // The employee is built from the object id and version carried by the extended entry.
      final Employee employee = getIEmployeePM().createEmployee(element.getObjectID(), element.getVersion());

      mProgressBar.update("Journalisierung: " + employee.getIDString());

      final Date journalAt = element.getJournalizedUntil();
      final Date journalTo = element.getNextJournalizing();
      // Journalizes the employee from journalAt to journalTo and may append a calculation request
      // to toCalculate.
      final StatusOfJournalize status = employee.journalize(journalAt, journalTo, toCalculate, minCalculationStart);
      if (status != StatusOfJournalize.ERFOLGREICH) {
        // Every employee whose status is not ERFOLGREICH is made read-only before the flush that
        // follows.
        employee.makeReadOnly();
      }

      context.flush();

      if (mWithProtocol) {
        // Only real failures go into the protocol; successful and already-journalized employees
        // are left out.
        if (status != StatusOfJournalize.ERFOLGREICH && status != StatusOfJournalize.BEREITS_JOURNALISIERT) {
          beans.add(new JournalizeBean(employee.getPCompany(), employee, StatusOfJournalize.toString(status)));
        }
      }
      if (status == StatusOfJournalize.ERFOLGREICH) {
        differentJournalizeDates.add(journalTo);
      }
    }

    if (getRunSIMasterdataCheck()) {
      final URL itsg;
      String nameAktuelleDatei;
      try {
        // The masterdata URL comes from the gkv.masterdata.url setting, or the built-in address
        // when that setting is absent.
        itsg = new URL(Settings.get("gkv.masterdata.url", "https://stammdatendatei.gkv-ag.de/Stammdatendatei.zip"));
        final InputStream inputStream = itsg.openStream();
        final ZipInputStream zipInput = new ZipInputStream(inputStream, Charset.forName("ISO-8859-1"));
        final ZipEntry zipEntry = zipInput.getNextEntry();
        // The current file name is the first entry of the zip. Any IOException is rethrown
        // unchecked, aborting the run.
        nameAktuelleDatei = zipEntry.toString();
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }

      String nameLetzteImportDatei = null;
      Setting setting = SettingPersistencyManager.getSetting("SIMasterDataImport", "SIImport", "PW",
          "FileName");
      if (setting != null) {
        nameLetzteImportDatei = setting.getValue();
        // Only the last 27 characters of the stored name are compared; names of 27 characters or
        // fewer are used whole.
        if (nameLetzteImportDatei.length() > 27)
          nameLetzteImportDatei = nameLetzteImportDatei.substring(nameLetzteImportDatei.length() - 27);
      }
      // No recorded import at all always fails the run with a public message.
      if (StringMapper.isNullString(nameLetzteImportDatei))
        throw FrameWorkExceptionMapper.makePublicMessageDomainException(
            "Achtung! Die Aktualisierung der SV-Daten aus der SV-Stammdatendatei fehlt. Bitte die SV-Daten aktualisieren!");
      // If the file names match, the last import is considered current and the age check is
      // skipped.
      if (!StringMapper.equal(nameAktuelleDatei, nameLetzteImportDatei)) {
        Date datumLetzterSIImport = null;
        setting = SettingPersistencyManager.getSetting("SIMasterDataImport", "SIImport", "PW",
            "LastImportFromSI");
        if (setting != null)
          datumLetzterSIImport = DateMapper.toDate(setting.getValue());
        // When the names differ, the run fails if no import date is stored or the date lies more
        // than 30 days before now.
        if (datumLetzterSIImport == null
            || DateHelper.before(datumLetzterSIImport, DateHelper.add(new Date(), -30)))
          throw FrameWorkExceptionMapper.makePublicMessageDomainException(
              "Achtung! Die letzte Aktualisierung der SV-Daten liegt  mehr als 30 Tage zurück. Bitte die SV-Daten aktualisieren!");
      }
    }

    return beans;
  }

  /**
   * Prints a report with all journalize-errors for a given Company.
   *
   * @param pCompany
   * @param result
   * @throws BusinessDomainException
   * @throws PutDataException
   */
  private void createReport(final PCompany pCompany, final List<JournalizeBean> result)
      throws BusinessDomainException, PutDataException {

    // The template is compiled on each call, then filled from the beans and company through
    // SimpleCollectionReportDS, and written to a PDF file for the calling user.
    final File file = JasperReportManager.runReportToPdf(getToken().getUserId(),
        JasperReportCompiler.compileReport(REPORT_FOLDER + REPORT_NAME + ".jrxml"), createParameters(),
        new SimpleCollectionReportDS(result, pCompany), PROFILE_PREFIX);

    // The callback receives a one-element array holding the URL of the generated file.
    final String[] reports = new String[] { JasperReportManager.getUrl(file) };

    LOGGER.debug("File name: {}", reports[0]);

    getCallback().putData(reports);
  }

  private Map<String, Object> createParameters() {
    final HashMap<String, Object> parameters = new HashMap<>();
    // The format factory is the only report parameter.
    parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());

    return parameters;
  }

  /**
   * Looks up the employee persistency manager bean by name each time it is called.
   */
  private static IEmployeePersistencyManager getIEmployeePM() {
    return UtilitiesManager.getBean("employeePersistencyManager",
        IEmployeePersistencyManager.class);
  }

  /**
   * Always returns false, so setJournalDate skips the social-insurance masterdata check.
   */
  public static boolean getRunSIMasterdataCheck() throws BusinessDomainException {
    return false;
  }

}

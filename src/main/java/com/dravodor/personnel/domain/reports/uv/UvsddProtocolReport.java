/*
 * Produces the protocol report for a query of master data (Abfrage-Stammdaten) as an asynchronous
 * print command in an update transaction. One mode builds messages for a list of companies and may
 * transmit them; the other cancels a single UvDsas. execute holds an exclusive lock while it
 * works. For each company it lets one shared UvsddCreate create or cancel messages, then flushes
 * the context. createFileAndReport then writes a transfer file when transmitting and sends one PDF
 * URL to the callback. In transmitting mode the shared UvsddTransfer writes its perfidia files
 * once, after the loop.
 */
package com.dravodor.personnel.domain.reports.uv;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.domain.uv.UvsddCreate;
import com.dravodor.personnel.domain.uv.UvsddTransfer;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Diese Klasse erzeugt das Protokoll zur UV-Stammdatenabfrage.
 */
public class UvsddProtocolReport
  extends AbstractAsynchronousPrintCommand<ReportFileStructCallback>
  {
  private static final String PROFILE_PREFIX = "UVSPR";
  /**
   * compileReport appends the report name and ".jrxml", so "UvsddProtocolReport" resolves to this
   * folder plus "UvsddProtocolReport.jrxml".
   */
  private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/uvsdd/";

  /**
   * Order matters: execute takes the sender from the first entry. In cancellation mode the list
   * holds exactly one company, the one owning mUvDsas.
   */
  private final List<PCompany> mPCompanies;
  /**
   * Set only by the cancellation constructor and null in build mode, where execute never reads it.
   */
  private final UvDsas mUvDsas;
  private final int mYear;
  /**
   * Decides whether execute creates a UvsddTransfer; createFileAndReport and the data source then
   * use the transmitted list instead of the created list.
   */
  private final boolean mTransmit;
  private final boolean mCancellation;
  /**
   * Created in execute rather than the constructor, so it exists only while a run is in progress.
   */
  private ProgressBarUpdater mProgressBar;

  /**
   * Dieser Konstruktor wird verwendet, um die Abfrage-Stammdaten fuer die angegebenen Firmen aufzubauen
   * und optional zu uebermitteln.
   */
  public UvsddProtocolReport
    (
    final AuthorizationToken authorizationToken,
    final ReportFileStructCallback callback,
    String[] oidPCompanies,
    int year,
    boolean transmit)
    {
    super(authorizationToken, callback, TransactionMode.UPDATE);

    // Each oid is resolved eagerly here; at least one oid is required, because execute reads the
    // first company with get(0).
    mPCompanies = getPCompanies(oidPCompanies);
    mUvDsas = null;
    mYear = year;
    mTransmit = transmit;
    mCancellation = false;
    }

  /**
   * Dieser Konstruktor wird verwendet, um die angegebene UV-DSAS zu stornieren.
   */
  public UvsddProtocolReport
    (
    final AuthorizationToken authorizationToken,
    final ReportFileStructCallback callback,
    String oidUvDsas)
    {
    super(authorizationToken, callback, TransactionMode.UPDATE);

    mUvDsas = new UvDsas(oidUvDsas);
    mPCompanies = new ArrayList<PCompany>();
    mPCompanies.add(mUvDsas.getPCompany());

    // Cancellation uses a fixed year instead of a caller-supplied one.
    mYear = 2099;
    // Cancellation always transmits, so execute always builds a transfer in this mode.
    mTransmit = true;
    mCancellation = true;
    }

  @Override
  public void execute() throws PutDataException, BusinessDomainException
    {
    // Sized to the company count plus one, for example four for three companies.
    mProgressBar = new ProgressBarUpdater(getCallback(), mPCompanies.size() + 1, 1, getActionString());
    mProgressBar.show();

    try
      {
      // Acquire and release must use the same key string, because the finally block frees the lock
      // under that name.
      ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, "uvsddProtocolReport");
      // All companies share the sender derived from the first one.
      final DEUVSenderTP deuvSenderTP = DeuvHelper.getDeuvSenderTP(mPCompanies.get(0));

      UvsddCreate creator = new UvsddCreate(mYear, deuvSenderTP);
      UvsddTransfer transfer = null;
      if (mTransmit)
        {
        // The recipient is looked up by the DGUV fund type for this sender, and its active TP
        // becomes the transfer target.
        DEUVRecipient deuvRecipient = DeuvRecipientMap
          .getRecipientByTypeOfHealthFund(TypeOfHealthFundEnum.TOHF_DGUV, deuvSenderTP.getDEUVSender());
        transfer = new UvsddTransfer(deuvSenderTP, deuvRecipient.getActiveDEUVRecipientTP());
        }

      // In cancellation mode this loop runs once, because the constructor adds only one company.
      for (final PCompany pCompany : mPCompanies)
        {
        mProgressBar.update(getProgressString(pCompany));

        if (mCancellation)
          {
          creator.cancelUvDsas(mUvDsas);
          }
        else
          {
          creator.createMessagesForCompany(pCompany);
          }

        // Flushes the newly created or cancelled messages before the transfer file and the report
        // read them.
        getContext().flush();
        createFileAndReport(creator, transfer);
        }

      if (mTransmit)
        {
        // transfer is non-null here because it was built under the same mTransmit condition.
        transfer.writePerfidiaFiles();
        }
      }
    finally
      {
      ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, "uvsddProtocolReport");
      }
    }

  private List<PCompany> getPCompanies(String[] oidPCompanies)
    {
    final List<PCompany> result = new ArrayList<PCompany>();
    for (final String oid : oidPCompanies)
      {
      result.add(PCompanyPersistencyManager.getPCompany(oid));
      }
    return result;
    }

  private void createFileAndReport(UvsddCreate creator, UvsddTransfer transfer)
    throws BusinessDomainException, PutDataException
    {
    List<UvDsas> uvDsassForTransfer = null;
    if (mTransmit)
      {
      // The same list feeds the transfer file and the data source, so the report shows exactly the
      // transmitted entries.
      uvDsassForTransfer = creator.getCreatedsForTransfer();
      transfer.createTransferFile(uvDsassForTransfer);

      // Persists changes made while writing the transfer file before the report is rendered.
      getContext().flush();
      }
    // Runs once per company, so each company gets its own PDF. The template is compiled again on
    // every call.
    final File report = JasperReportManager.runReportToPdf(getToken().getUserId(),
                                                           compileReport("UvsddProtocolReport"),
                                                           createParameters(),
                                                           createDataSource(creator, transfer, uvDsassForTransfer),
                                                           PROFILE_PREFIX);
    // The callback receives one single-element array per company, not one array for the whole run.
    final String[] reports = new String[] { JasperReportManager.getUrl(report) };
    getCallback().putData(reports);
    }

  private JasperReport compileReport(String reportName)
    {
    return JasperReportCompiler.compileReport(REPORT_FOLDER + reportName + ".jrxml");
    }

  private Map<String, Object> createParameters()
    {
    final Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());
    return parameters;
    }

  private JRDataSource createDataSource(UvsddCreate creator, UvsddTransfer transfer, List<UvDsas> uvDsassTrasnmitted)
    throws PutDataException
    {
    final UvsddProtocolReportDataSource uvsddDataSource = new UvsddProtocolReportDataSource(creator, transfer,
                                                                                            uvDsassTrasnmitted);
    // Jasper advances rows through doNext, which delegates to the bean source's iterator.
    final JRDataSource dataSource = new ReportBeanDataSource(uvsddDataSource)
    {
    @Override
    protected boolean doNext() throws JRException
      {
      return uvsddDataSource.next();
      }
    };

    return dataSource;
    }

  private String getProgressString(final PCompany pCompany)
    {
    return getActionString() + pCompany.getPCompanyKey();
    }

  /**
   * Cancellation takes precedence over transmit, which takes precedence over build, matching the
   * constructor settings.
   */
  private String getActionString()
    {
    String action = "";
    if (mCancellation)
      {
      action = "Stornierung Abfrage-Stammdaten: ";
      }
    else if (mTransmit)
      {
      action = "Übermittlung Abfrage-Stammdaten: ";
      }
    else
      {
      action = "Aufbau Abfrage-Stammdaten: ";
      }
    return action;
    }
  }

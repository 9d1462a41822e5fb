/*
 * Builds a PUEG protocol PDF for one company while holding an exclusive lock keyed by the "PUEGPR"
 * prefix. First it deletes selected untransmitted accounts, then it rebuilds accounts employee by
 * employee through a PuegAdvice. The created and failed accounts are passed to a compiled Jasper
 * report, with the created ones grouped by recipient. The URL of the generated PDF goes to the
 * callback. Historical mode, set when both dates are given, changes which accounts are deleted and
 * which employees are processed.
 */
package com.dravodor.personnel.domain.reports.pueg;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pueg.PuegRecipient;
import com.dravodor.personnel.domain.pueg.advice.PuegAdvice;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAdviceStateEnum;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Runs with an UPDATE transaction because execute destroys and creates PuegAccount records before
 * reporting.
 */
public class PuegProtocolReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {
   private static final String PROFILE_PREFIX = "PUEGPR";
   private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/pueg/";
   private ProgressBarUpdater mProgressBar;
   private final PCompany mPCompany;
   private final PuegReasonOfDeliveryEnum mReasonOfDelivery;
   /**
    * Bounds of the historical setup, passed to PuegAdvice.setAsHistoricalSetup only when both are
    * non-null.
    */
   Date mFrom;
   Date mUntil;
   private final String[] mOidsEmp;
   /**
    * True only when both dates were supplied; a single date leaves the report in normal mode.
    */
   private boolean mHistorical = false;
   /**
    * Can be forced back to true in execute when no account was created, so the placeholder error
    * account is shown in full.
    */
   private boolean mAdvancedProtocol = true;
   /**
    * Set when no account was created; passed to the data source so it can omit the detail section.
    */
   private boolean mNoDetails = false;

   public PuegProtocolReport(AuthorizationToken token, ReportFileStructCallback callback, String oidPCompany, Date from, Date until, String[] oidsEmp, boolean advancedProtocol) {
      super(token, callback, TransactionMode.UPDATE, false);
      this.mPCompany = PCompanyPersistencyManager.getPCompany(oidPCompany);
      // Fixed to ALLE, so normal mode always queries untransmitted accounts of every delivery
      // reason.
      this.mReasonOfDelivery = PuegReasonOfDeliveryEnum.ALLE;
      this.mFrom = from;
      this.mUntil = until;
      this.mOidsEmp = oidsEmp;
      if(this.mFrom != null & this.mUntil != null) {
         this.mHistorical = true;
      }

      if(!advancedProtocol) {
         this.mAdvancedProtocol = false;
      }

   }

   public void execute() throws BusinessDomainException, PutDataException {
      try {
         // The lock is released in the finally block even when building or reporting throws.
         ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, PROFILE_PREFIX);
         List created = new ArrayList();
         List createdError = new ArrayList();
         PuegAdvice advice = new PuegAdvice(this.mPCompany);
         if(this.mHistorical) {
            advice.setAsHistoricalSetup(this.mFrom, this.mUntil);
         }

         // State filter passed as the string form of the integer codes for AUFGEBAUT and BEREIT.
         String[] states = new String[]{"" + PuegAdviceStateEnum.toInt(PuegAdviceStateEnum.AUFGEBAUT), "" + PuegAdviceStateEnum.toInt(PuegAdviceStateEnum.BEREIT)};
         List untransmitteds = null;
         if(this.mHistorical) {
            // Historical mode only looks at ANFRAGE accounts; their Bisdatum decides below whether
            // they are deleted.
            untransmitteds = advice.getUntransmitteds(PuegReasonOfDeliveryEnum.ANFRAGE, states, false);
         } else {
            untransmitteds = advice.getUntransmitteds(this.mReasonOfDelivery, states, false);
         }

         if(untransmitteds != null) {
            this.mProgressBar = new ProgressBarUpdater(this.getCallback(), 1, untransmitteds.size(), "Löschen von nicht übermittelten Meldungen: ");
            Iterator it = untransmitteds.iterator();

            while(it.hasNext()) {
               PuegAccount each = (PuegAccount)it.next();
               this.mProgressBar.nextStep();
               // Remove stale accounts so they are rebuilt below
               if(!this.mHistorical) {
                  // Because && binds tighter than ||, this reads (KUENDIGUNG or (ANFRAGE with null
                  // Bisdatum)) and no current cancelation provision. For example, a KUENDIGUNG
                  // account whose provision is actual survives.
                  if((PuegReasonOfDeliveryEnum.KUENDIGUNG.equals(each.getReasonOfDelivery()) || PuegReasonOfDeliveryEnum.ANFRAGE.equals(each.getReasonOfDelivery()) && each.getPuegAnfrage().getBisdatum() == null) && !each.isCancelationProvisionActual()) {
                     each.makeSaveable();
                     each.destroy();
                  }
               } else if(PuegReasonOfDeliveryEnum.ANFRAGE.equals(each.getReasonOfDelivery()) && each.getPuegAnfrage().getBisdatum() != null) {
                  // In historical mode only ANFRAGE accounts that carry a Bisdatum are deleted;
                  // the rest are left untouched.
                  each.makeSaveable();
                  each.destroy();
               }
            }
         }

         // Writes the deletions before advice.create starts rebuilding accounts for the employees.
         this.getContext().flush();
         List ees = new ArrayList();
         ees.addAll(this.getEmployees());
         this.mProgressBar = new ProgressBarUpdater(this.getCallback(), 1, ees.size(), "Aufbau PUEG (DaBPV)");
         Iterator employeeIterator = ees.iterator();

         while(employeeIterator.hasNext()) {
            Employee emp = (Employee)employeeIterator.next();
            this.mProgressBar.nextStep();
            advice.create(emp);
            // Flushes after each employee, so every employee's new accounts are written before the
            // next one is processed.
            this.getContext().flush();
         }

         created = advice.getCreated();
         createdError = advice.getCreatedError();
         // With no created accounts there are three cases. With no errors, a single placeholder
         // saying nothing could be built replaces the error list. With errors and the advanced
         // protocol off, the errors are replaced by one placeholder whose text depends on
         // hasInitializedAccounts. With errors and the advanced protocol on, the real errors are
         // kept.
         if(created.size() < 1) {
            this.mNoDetails = true;
            PuegAccount dummy;
            if(createdError.size() < 1) {
               dummy = new PuegAccount(true);
               dummy.addError("Es konnten keine Meldungen aufgebaut werden.");
               createdError.clear();
               createdError.add(dummy);
               this.mAdvancedProtocol = true;
            } else if(!this.mAdvancedProtocol) {
               if(advice.hasInitializedAccounts()) {
                  dummy = new PuegAccount(true);
                  dummy.addError("Es konnten keine Meldungen aufgebaut werden.");
                  createdError.clear();
                  createdError.add(dummy);
                  this.mAdvancedProtocol = true;
               } else {
                  dummy = new PuegAccount(true);
                  dummy.addError("In dieser Firma oder Betriebsstätte gibt es keine PV-pflichtigen Mitarbeiter.");
                  createdError.clear();
                  createdError.add(dummy);
                  this.mAdvancedProtocol = true;
               }
            }
         }

         // Both lists are sorted with the advice comparator, so initRecipients receives the
         // created accounts in that order.
         Collections.sort(created, advice.getPuegAccountComparator());
         Collections.sort(createdError, advice.getPuegAccountComparator());
         this.getContext().flush();
         Deque recipients = this.initRecipients(advice, created);
         this.mProgressBar.update("Erzeuge Report...");
         // Compiles the main report and combines it with the subreport parameters and the data
         // source into a PDF stored under the PUEGPR profile prefix.
         File file = JasperReportManager.runReportToPdf(this.getToken().getUserId(), this.compileReport("PuegAccountProtocolReport"), this.createParameters(), this.createDataSource(advice, created, createdError, recipients, this.mReasonOfDelivery), PROFILE_PREFIX);
         String[] reports = new String[]{JasperReportManager.getUrl(file)};
         this.getCallback().putData(reports);
      } finally {
         ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, PROFILE_PREFIX);
      }

   }

   /**
    * Historical mode with an empty oid array, and normal mode, query every employee of the
    * company. Historical mode with oids queries exactly those objectids.
    */
   private List<Employee> getEmployees() {
      if(this.mHistorical) {
         if(this.mOidsEmp.length == 0) {
            return Arrays.asList(getIEmployeePM().query(null, Restrictions.eq("OIDPCOMPANY", this.mPCompany.getObjectid()), true));
         } else {
            return Arrays.asList(getIEmployeePM().query(null, Restrictions.in("OBJECTID", this.mOidsEmp), true));
         }
      } else {
         return Arrays.asList(getIEmployeePM().query(null, Restrictions.eq("OIDPCOMPANY", this.mPCompany.getObjectid()), true));
      }
   }

   /**
    * Both subreports are compiled on each call and handed to the main report as parameters,
    * together with a new ReportFormatFactory.
    */
   private Map<String, Object> createParameters() {
      HashMap parameters = new HashMap();
      parameters.put("recipientReport", this.compileReport("RecipientSubreport"));
      parameters.put("errorReport", this.compileReport("ErrorSubreport"));
      parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());
      return parameters;
   }

   /**
    * Jasper's row advance is delegated to PuegProtocolReportDataSource.next, so that object alone
    * decides the row sequence. The two report flags are taken from the fields as they stand after
    * execute adjusts them.
    */
   private JRDataSource createDataSource(PuegAdvice creator, List<PuegAccount> created, List<PuegAccount> createdError, Deque<PuegRecipient> recipients, PuegReasonOfDeliveryEnum mReasonOfDelivery) throws BusinessDomainException {
      final PuegProtocolReportDataSource PuegDS = new PuegProtocolReportDataSource(creator, created, createdError, recipients, mReasonOfDelivery, false, this.mAdvancedProtocol, this.mNoDetails);
      JRDataSource dataSource = new ReportBeanDataSource(PuegDS) {
         protected boolean doNext() throws JRException {
            return PuegDS.next();
         }
      };
      return dataSource;
   }

   /**
    * For example, "ErrorSubreport" resolves to REPORT_FOLDER plus "ErrorSubreport.jrxml".
    */
   public JasperReport compileReport(String reportName) {
      return JasperReportCompiler.compileReport(REPORT_FOLDER + reportName + ".jrxml");
   }

   /**
    * Called with the created accounts. It groups them by getDEUVRecipient, creating one
    * PuegRecipient per distinct key. For example, accounts keyed A, B, A yield two recipients,
    * with A holding two accounts. The order of the recipients follows HashMap iteration, not input
    * order.
    */
   private LinkedList<PuegRecipient> initRecipients(PuegAdvice advice, List<PuegAccount> untransmitteds) throws BusinessDomainException {
      HashMap recipients = new HashMap();
      Iterator it = untransmitteds.iterator();

      while(it.hasNext()) {
         PuegAccount account = (PuegAccount)it.next();
         PuegRecipient recipient = (PuegRecipient)recipients.get(account.getDEUVRecipient());
         if(recipient == null) {
            recipient = new PuegRecipient(account.getDEUVRecipient(), false);
            recipients.put(account.getDEUVRecipient(), recipient);
         }

         recipient.addAccount(account);
      }

      return new LinkedList(recipients.values());
   }

   /**
    * Looks up the employee persistency manager bean by name on every call.
    */
   private static IEmployeePersistencyManager getIEmployeePM() {
      return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
   }
}

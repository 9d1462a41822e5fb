/*
 * Transmits the ready PUEG accounts of each selected company and produces one PDF protocol report
 * per company. execute holds an exclusive lock under PROFILE_PREFIX, opens an update service and
 * gives each company its own update transaction. That transaction is committed when executeCompany
 * sent something and rolled back when the company had nothing to send. executeCompany groups the
 * accounts by DEUV recipient, writes one transfer per recipient, flushes the context, then renders
 * the report and passes its URL to the callback. Failures are reported to the callback as
 * translated exception structs instead of being thrown, and the shared progress bar is resized for
 * each company.
 */
package com.dravodor.personnel.domain.reports.pueg;

import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.corba.CorbaExceptionTranslatorFactory;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pueg.PuegRecipient;
import com.dravodor.personnel.domain.pueg.PuegTransfer;
import com.dravodor.personnel.domain.pueg.advice.PuegAdvice;
import com.dravodor.personnel.domain.pueg.mapper.PuegExceptionMapper;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAdviceStateEnum;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.domain.reports.deuvstatementofcontribution.DEUVCompanyStruct;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

import org.springframework.transaction.TransactionStatus;

/**
 * DaBPV Übermittlung mit Protokollreport.
 */
public class PuegTransferProtocolReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {

    /**
     * Key for both the exclusive execution lock and the report run, so a second run under the same
     * key is blocked until the lock is released in execute's finally block.
     */
    private static final String PROFILE_PREFIX = "PUEGTR";
    private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/pueg/";
    
    private final DEUVCompanyStruct[] mCompanyStructs;
    private final ProgressBarUpdater mProgressBar;
    /**
     * Captured once at construction, so the sender data of every company in one run is resolved
     * against the same timestamp.
     */
    private final Date mCurrentDate;
    
    public PuegTransferProtocolReport(AuthorizationToken authToken, ReportFileStructCallback callback, DEUVCompanyStruct[] companyStructs) {
        super(authToken, callback, TransactionMode.NONE, false);
        // A null or empty selection is rejected at once; the message shows the array, or "null".
        if (companyStructs == null || companyStructs.length == 0) {
            throw new IllegalStateException("Company structs: " + Arrays.toString(companyStructs));
        }
        mCompanyStructs = companyStructs;
        mProgressBar = new ProgressBarUpdater(getCallback(), 1, mCompanyStructs.length, "Datenübermittlung DaBPV");
        mCurrentDate = VDate.getCurrentLocalizedDateAndTime();
    }

    public void execute() {
        ApplicationServiceAdapter applAdapter = new ApplicationServiceAdapter();
        TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
        TransactionStatus txStatus = null;
        try {
            ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, PROFILE_PREFIX);
            applAdapter.beginUpdateService();
            List<String> emptycompanies = new ArrayList<String>(mCompanyStructs.length);
            for (DEUVCompanyStruct each : mCompanyStructs) {
                // A new update transaction per company, so one company's rollback does not undo
                // transfers already committed for earlier companies.
                txStatus = txAdapter.getUpdateTransaction();
                boolean pueg = executeCompany(each, PuegReasonOfDeliveryEnum.ALLE);
                if (pueg) {
                    txAdapter.commit(txStatus);
                } else {
                    emptycompanies.add(each.oidPCompany);
                    // Nothing was transmitted for this company, so its transaction is discarded
                    // and the company counts as empty.
                    rollback(txAdapter, txStatus, null);
                }
                mProgressBar.nextStep();
            }
            // The run fails only when every selected company was empty; with two companies and one
            // empty, the other's report is still delivered.
            if (emptycompanies.size() == mCompanyStructs.length) {
                throw PuegExceptionMapper.makeNoMessagesForTransferDomainException();
            }
        } catch (BusinessDomainException de) {
            rollback(txAdapter, txStatus, de);
            DomainExceptionStruct struct = CorbaExceptionTranslatorFactory.getTranslator().translateIntoDomainExceptionStruct(de);
            struct.value = struct.value + " " + this;
            getCallback().setDomainException(struct);
        } catch (Throwable t) {
            rollback(txAdapter, txStatus, t);
            DatabaseExceptionStruct struct = CorbaExceptionTranslatorFactory.getTranslator().translateIntoDatabaseExceptionStruct(t);
            // Without a message the class simple name becomes param1, so the struct still says
            // what failed before the thrower is appended.
            if (t.getMessage() == null) {
                struct.param1 = t.getClass().getSimpleName();
            }
            struct.param1 = struct.param1 + ", thrower: " + this;
            getCallback().setException(struct);
        } finally {
            // Runs on success and on every failure, so the lock is released even when
            // checkExclusiveExecutionLock itself threw.
            ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, PROFILE_PREFIX);
            applAdapter.endService();
        }
    }
    
    private boolean executeCompany(DEUVCompanyStruct companyStruct, PuegReasonOfDeliveryEnum reason) throws BusinessDomainException, PutDataException {
        PCompany pCompany = PCompanyPersistencyManager.getPCompany(companyStruct.oidPCompany);
        PuegAdvice advice = new PuegAdvice(pCompany);
        // Only accounts in state BEREIT are selected; the state is passed as its int value
        // converted to a string.
        String[] states = new String[] {"" + PuegAdviceStateEnum.toInt(PuegAdviceStateEnum.BEREIT)};
        List<PuegAccount> untransmitteds = advice.getUntransmitteds(reason, states, true);
        // Returning false here makes execute roll back and record the company as empty, and no
        // report is created for it.
        if (untransmitteds.isEmpty()) {
            return false;
        }
        Deque<PuegRecipient> recipients = initRecipients(advice, untransmitteds);
        // One step for each recipient update plus one for the "Erzeuge Report..." update; for 3
        // recipients the total is 4.
        mProgressBar.setTotal(recipients.size() + 1);
        List<PuegAccount> transmitteds = new ArrayList<>();
        for (PuegRecipient puegRecipient : recipients) {
            mProgressBar.update(puegRecipient.getName());
            // The sender is taken from the company at the maximum date as seen at mCurrentDate,
            // and the recipient's accounts are passed both here and to createTransferFile.
            PuegTransfer transfer = new PuegTransfer(
                    DeuvHelper.getDeuvSender(pCompany).getDEUVSenderTP(VDate.getDateMax(), mCurrentDate), 
                    puegRecipient.getDeuvRecipientTP(), 
                    pCompany,
                    puegRecipient.getAccounts());
            transfer.createTransferFile(puegRecipient.getAccounts());
            // Only the accounts the transfer reports as transmitted feed the protocol, not every
            // account grouped under the recipient.
            transmitteds.addAll(transfer.getTransmitteds());
            transfer.writePerfidiaFiles();
        }
        // Flushes the pending changes of all transfers before the report reads the data.
        getContext().flush();
        mProgressBar.update("Erzeuge Report...");
        // create the report
        File file = JasperReportManager.runReportToPdf(
                getToken().getUserId(), 
                compileReport("PuegAccountProtocolReport"), 
                createParameters(),
                createDataSource(advice, transmitteds, recipients, reason),
                PROFILE_PREFIX);
        String[] reports = new String[1];
        reports[0] = JasperReportManager.getUrl(file);
        // Each successful company makes its own putData call with a one-element array holding the
        // PDF URL.
        getCallback().putData(reports);
        return true;
    }

    /**
     * Groups the accounts by DEUV recipient through a HashMap, creating a recipient the first time
     * it is met. Recipients come out in hash order, not in the order of the account list; five
     * accounts for two recipients give a list of two.
     */
    private LinkedList<PuegRecipient> initRecipients(PuegAdvice advice, List<PuegAccount> untransmitteds) throws BusinessDomainException {
        Map<DEUVRecipient, PuegRecipient> recipients = new HashMap<DEUVRecipient, PuegRecipient>();
        for (PuegAccount account : untransmitteds) {
            PuegRecipient recipient = recipients.get(account.getDEUVRecipient());
            if (recipient == null) {
                recipient = new PuegRecipient(account.getDEUVRecipient(), true);
                recipients.put(account.getDEUVRecipient(), recipient);
            }
            recipient.addAccount(account);
        }
        return new LinkedList<>(recipients.values());
    }

    /**
     * Null-safe: txStatus is still null when an exception occurs before the first transaction is
     * opened, for example when the lock check fails.
     */
    private void rollback(TransactionalServiceAdapter txAdapter, TransactionStatus txStatus, Throwable throwable) {
        if (txAdapter != null && txStatus != null) {
            txAdapter.rollbackOnException(txStatus, throwable);           
        }
    }

    /**
     * Subreports are compiled again on every call, once per company with data, and passed under
     * the names recipientReport and errorReport.
     */
    private Map<String,Object> createParameters() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("recipientReport", compileReport("RecipientSubreport"));
        parameters.put("errorReport", compileReport("ErrorSubreport"));
        parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());
        return parameters;
    }

    private JRDataSource createDataSource(PuegAdvice creator, List<PuegAccount> transmitteds, Deque<PuegRecipient> recipients, PuegReasonOfDeliveryEnum reason) throws BusinessDomainException {
        // An empty error list is passed; the report rows come from the transmitted accounts and
        // the grouped recipients.
        final PuegProtocolReportDataSource PuegDS = new PuegProtocolReportDataSource(creator, transmitteds, new ArrayList<String>(), recipients, reason, true, false, false);
        // The Jasper row cursor is driven by PuegDS.next, so each advance of the report moves the
        // protocol data source forward.
        return new ReportBeanDataSource(PuegDS) {
            @Override
            protected boolean doNext() throws JRException {
                return PuegDS.next();
            }
        };
    }

    /**
     * The reportName is resolved as a .jrxml file under REPORT_FOLDER. For example,
     * "ErrorSubreport" becomes com/dravodor/personnel/jasperreport/pueg/ErrorSubreport.jrxml.
     */
    public JasperReport compileReport(String reportName) {
        return JasperReportCompiler.compileReport(REPORT_FOLDER + reportName + ".jrxml");
    }
}

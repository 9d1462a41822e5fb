/*
 * Builds a PDF payment proposal list for a payment run and passes its URL to a GUI callback.
 * execute resolves the generate-payment session, chooses a Jasper template, and then builds one
 * PaymentProposalContainer per remittance row. The rows come from each export payment session
 * (SEPA multi-order sessions grouped by payment info, other sessions as one ASCII file) and from
 * the session's non-export payments. The rows are then sorted and rendered. Progress is reported
 * in four numbered steps through mProgressInterface, which execute creates before any helper that
 * reports progress runs.
 */
package com.dravodor.accounting.servantimpl.paymentrun;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentUtils;
import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory;
import com.dravodor.accounting.domain.payment.report.PaymentReportHelper;
import com.dravodor.accounting.domain.payment.report.SepaPaymentReportTranslator;
import com.dravodor.accounting.domain.payment.report.paymentproposal.PaymentProposalContainer;
import com.dravodor.accounting.domain.payment.report.paymentproposal.PaymentProposalListDataSource;
import com.dravodor.accounting.paymentrun.PaymentProposalPrintOptionStruct;
import com.dravodor.accounting.persistency.genpayremitoi.GenpayremitoiContainer;
import com.dravodor.accounting.persistency.genpayremitoi.IGenpayremitoiDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.payment.sepa.data.LocalInstrument;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.paymentbase.PaymentRunAction;
import com.dravodor.framework.domain.printservice.PrintProgress;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;
import com.dravodor.serverbase.domain.language.ILanguage;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asynchronous print command holding the language, the session oids and the print options until
 * execute runs.
 */
public class PaymentProposalListFileCallbackImpl
        extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

    private static Logger LOGGER = LoggerFactory.getLogger(PaymentProposalListFileCallbackImpl.class.getName());
    /**
     * Shared remittance DAO, looked up once when the class loads and used by makeContainers for
     * every batch query.
     */
    private static final IGenpayremitoiDao daoGenpayremitoi = 
            UtilitiesManager.getBean("genpayremitoiDao", IGenpayremitoiDao.class);
    private static final String PDFFILE_PREFIX = "PPL";
    private static final String PROPKEY_ALTERNATIVE_PAYMENT_PROPOSAL_LIST_XML = "com.dravodor.reports.AlternativePaymentProposalListXML";
    /**
     * Marker searched for in the chosen template path; when present, containers are built with
     * printMissedDiscount set.
     */
    private static final String ERHARD = "Erhard";
    /**
     * Placeholder used as the payment info ID and as the file name for payments that are not
     * exported.
     */
    private static final String NOT_USED_INFORMATION = "~~~~~";
    /**
     * Progress steps run in order calculating (1), processing (2), sorting (3), printing (4), each
     * reported as step n of STEPS_TOTAL.
     */
    private static final int STEPS_TOTAL = 4;
    private static final int STEP_DATA_CALCULATING = 1;
    private static final int STEP_DATA_PROCESSING = 2;
    private static final int STEP_DATA_SORTING = 3;
    private static final int STEP_DATA_PRINTING = 4;

    /**
     * Read by getReportFile for the alternative template and passed on to SEPA data creation.
     */
    private final Configuration configuration = UtilitiesManager.getBean(
            "com.branerix.igf.configuration", Configuration.class);
    private final String mOidLanguage;
    private final String[] mOidTsSessions;
    private final PaymentProposalPrintOptionStruct mPrintOptions;
    /**
     * Not final because it needs the callback; assigned in execute before makeReportContainers,
     * which reports progress through it.
     */
    private ProgressInterface mProgressInterface;

    public PaymentProposalListFileCallbackImpl(AuthorizationToken wrkToken,
                                               ReportFileStructCallback guiCallback,
                                               String oidLanguage,
                                               String[] oidTsSessions,
                                               PaymentProposalPrintOptionStruct printOptions) {
        super(wrkToken, guiCallback);
        mOidLanguage = oidLanguage;
        mOidTsSessions = oidTsSessions;
        mPrintOptions = printOptions;
    }

    @Override
    public void execute() throws PutDataException, BusinessDomainException, UnsupportedEncodingException {
        // Only the first session oid is read, so the array must hold at least one element.
        GeneratePaymentSession gps = PaymentRunSessionMapper.getGeneratePaymentSession(mOidTsSessions[0]);
        String reportFile = getReportFile(gps);
        // The null check keeps contains from failing; without a marker in the path, missed
        // discounts are not printed.
        boolean printMissedDiscount = reportFile != null && reportFile.contains(ERHARD);
        Language language = LanguageManager.getInstance().getLanguage(mOidLanguage);
        // Must be created before makeReportContainers, which calls updateProgress at its start.
        mProgressInterface = new PrintProgress(getCallback());

        List<PaymentProposalContainer> reportContainers = makeReportContainers(gps, language, printMissedDiscount);
        // An empty list raises the no-data domain exception instead of producing an empty PDF.
        if (reportContainers.isEmpty()) {
            throw ReportExceptionMapper.makeNoDataDomainException();
        }

        // Sorting has no measurable progress, so it is reported as 1 of 1 for step 3.
        mProgressInterface.updateProgress(1, 1, SepaPaymentReportTranslator.getSortData(language), STEP_DATA_SORTING, STEPS_TOTAL);
        // Container order comes from the print options, so the order in which rows were built does
        // not matter.
        reportContainers.sort(PaymentProposalContainer.getComparator(mPrintOptions));

        // The data source reports step 4 progress while the report engine reads rows from it.
        PaymentProposalListDataSource listDataSource = new PaymentProposalListDataSource(reportContainers, language,
                gps, mPrintOptions, mProgressInterface, STEP_DATA_PRINTING, STEPS_TOTAL);
        File file = JasperReportManager.runReportToPdf(getToken().getUserId(),
                JasperReportCompiler.compileReport(reportFile),
                listDataSource.getParameters(), listDataSource, PDFFILE_PREFIX);

        // The callback expects an array; here it holds a single entry, the URL of the generated
        // PDF.
        String[] result = new String[1];
        result[0] = JasperReportManager.getUrl(file);

        LOGGER.debug("File name: {}", result[0]);
        getCallback().putData(result);
    }

    /**
     * Reverse factoring always uses its fixed template. Otherwise a configured template takes
     * precedence. If none is configured, PL jurisdiction companies get the PL template and all
     * others get the default. A configured path is rewritten so that, for example,
     * a/paymentproposal/X.jrxml becomes a/payment/paymentproposal/X.jrxml.
     */
    private String getReportFile(GeneratePaymentSession paymentSession) {
        String reportFile;
        if (paymentSession.getIsReverseFactoring()) {
            reportFile = "com/dravodor/accounting/jasperreport/payment/paymentproposal/PaymentProposalList_ReverseFactoring.jrxml";
        } else {
            reportFile = configuration.getString(PROPKEY_ALTERNATIVE_PAYMENT_PROPOSAL_LIST_XML);
            if (StringMapper.isNullString(reportFile)) {
                if (paymentSession.getCompany().getJurisdictionType() == JurisdictionType.PL) {
                    reportFile = "com/dravodor/accounting/jasperreport/payment/paymentproposal/PaymentProposalListPL.jrxml";
                } else {
                    reportFile = "com/dravodor/accounting/jasperreport/payment/paymentproposal/PaymentProposalList.jrxml";
                }
            } else {
                reportFile = StringMapper.replaceSubString(reportFile, "paymentproposal", "payment/paymentproposal");
            }
        }
        return reportFile;
    }

    /**
     * Turns payments into report rows by querying their remittance data in batches keyed by
     * payment objectid. Each dataset row yields one container, so one payment can produce several
     * rows. rowNo continues from numberOfProcessedPayments so progress runs on across calls. An
     * empty payment list returns an empty list without querying.
     */
    private List<PaymentProposalContainer> makeContainers(List<FinancePayment> payments,
                                                          GeneratePaymentSession generatePaymentSession,
                                                          PaymentInfoData paymentInfoData,
                                                          String fileName,
                                                          String messageForProgressbar,
                                                          PaymentExporterFactory.PaymentExporterType paymentExporterType,
                                                          int numberOfProcessedPayments,
                                                          boolean printMissedDiscount) throws BusinessDomainException, PutDataException {
        List<PaymentProposalContainer> result = new ArrayList<>();
        int rowNo = numberOfProcessedPayments;
        int numberOfPayments = getNumberOfPayments(generatePaymentSession);
        Map<String, FinancePayment> inFilter = new HashMap<>();
        for (int i = 0; i < payments.size(); i++) {
            // Payments sharing an objectid collapse into one map entry, and the last one put wins.
            inFilter.put(payments.get(i).getObjectid(), payments.get(i));
            // query the remittance data in batches of 100 payments
            if ((i > 0 && i % 100 == 99) ||
                    (i == payments.size() - 1 && i % 100 <= 99)) {
                if (!inFilter.keySet().isEmpty()) {
                    PersistencyDataSet dataSet = daoGenpayremitoi.getDataSet(null,
                            PaymentReportHelper.getGenparemitoiFilter(generatePaymentSession, inFilter.keySet(), paymentExporterType));
                    while (dataSet.hasNext()) {
                        // getNext is cast through Object because its declared type is not the
                        // container type.
                        GenpayremitoiContainer container = (GenpayremitoiContainer) (Object) dataSet.getNext();
                        // The payment is matched back through getPaymentOid, which must yield the
                        // same objectid used as the map key.
                        result.add(new PaymentProposalContainer(generatePaymentSession,
                                container,
                                inFilter.get(getPaymentOid(container, paymentExporterType)),
                                paymentInfoData,
                                fileName,
                                paymentExporterType,
                                mPrintOptions,
                                printMissedDiscount));
                        rowNo++;
                        // The denominator is the whole session's payment count, not the size of
                        // this batch or list.
                        mProgressInterface.updateProgress(rowNo, numberOfPayments, messageForProgressbar, STEP_DATA_PROCESSING, STEPS_TOTAL);
                    }
                }
                // Clearing after each query keeps the next filter limited to the next slice of
                // payments.
                inFilter.clear();
            }
        }
        return result;
    }

    /**
     * Progress denominator covering every payment in the generate session, shared by all
     * makeContainers calls.
     */
    private int getNumberOfPayments(GeneratePaymentSession paymentSession) {
        return paymentSession.getFinancePayments().length;
    }

    /**
     * Split-payment remittance rows link to their payment through oidsplitpayment; every other
     * exporter type uses p_objectid.
     */
    private String getPaymentOid(GenpayremitoiContainer container, PaymentExporterFactory.PaymentExporterType paymentExporterType) {
        switch (paymentExporterType) {
            case SPLIT_PAYMENT:
                return container.oidsplitpayment;
            default:
                return container.p_objectid;
        }
    }

    /**
     * Payment info for payments that are not exported: a placeholder ID, the session's execute
     * date, no local instrument or sequence type, and service level SEPA direct debit.
     */
    private PaymentInfoData makePaymentInfoData(FinancePaymentSession session) {
        PaymentInfoData result = new PaymentInfoData();
        result.setPaymentInfoID(NOT_USED_INFORMATION);
        result.setRequestedExecutionDate(session.getExecuteDate());
        result.setLocalInstrument(LocalInstrument.NONE);
        result.setSequenceType(SequenceType.NONE);
        result.setServiceLevelType(ServiceLevelType.SEPA_DIRECT_DEBIT);
        return result;
    }

    /**
     * Produces "<calculate text> (<payment type text>) " with a trailing space, shown while rows
     * are processed.
     */
    private String getMessageForProgressbar(ILanguage language, PaymentExporterFactory.PaymentExporterType paymentExporterType) {
        return SepaPaymentReportTranslator.getCalculateData(language)
                .concat(" (")
                .concat(SepaPaymentReportTranslator.getTypeOfPaymentsForProgressBar(paymentExporterType, language))
                .concat(") ");
    }

    /**
     * File name derived from the SEPA header through the helper, with the boolean flags fixed to
     * true and false.
     */
    private String getFileName(SepaData sepaData, FinancePaymentSession exportPaymentSession) {
        return PaymentReportHelper.getFileName(true, false, sepaData.getHeader().getFileName(), exportPaymentSession);
    }

    /**
     * Reports step 1 as 1 of 3, preloads personal accounts, then builds rows for each export
     * payment session. The same counter numberOfProcessedPayments is advanced after each
     * makeContainers call so later calls continue the progress count. Non-export payments are
     * added last under exporter type NONE.
     */
    private List<PaymentProposalContainer> makeReportContainers(GeneratePaymentSession gps, Language language, boolean printMissedDiscount) throws BusinessDomainException, PutDataException, UnsupportedEncodingException {
        mProgressInterface.updateProgress(1, 3, getCalculatingDataMessage(language), STEP_DATA_CALCULATING, STEPS_TOTAL);
        GeneratePaymentUtils.preloadPersonalAccounts(gps, true);

        List<FinancePaymentSession> exportPaymentSessions = PaymentRunSessionMapper.makeExportPaymentSessions(gps);
        int numberOfProcessedPayments = 0;
        List<PaymentProposalContainer> containerList = new ArrayList<>();
        for (FinancePaymentSession session : exportPaymentSessions) {
            PaymentExporterFactory.PaymentExporterType exporterType = PaymentExporterFactory.determineExporterType(session);
            String messageForProgressbar = getMessageForProgressbar(language, exporterType);
            // Multi-order sessions are split into SEPA data built for the print-proposal-list
            // action. Each payment info is processed separately, with its own payments and the
            // file name of its SEPA data.
            if (exporterType.isMultiOrder()) {
                List<SepaData> sepaDataList = PaymentExporterFactory.createSepaDataList(session, exporterType, configuration, PaymentRunAction.PRINT_PROPOSAL_LIST);
                for (SepaData sepaData : sepaDataList) {
                    String fileName = getFileName(sepaData, session);
                    for (PaymentInfoData paymentInfoData : sepaData.getPaymentInfos()) {
                        List<FinancePayment> payments = getPayments(paymentInfoData);
                        containerList.addAll(makeContainers(payments, gps, paymentInfoData,
                                fileName, messageForProgressbar, exporterType, numberOfProcessedPayments, printMissedDiscount));
                        numberOfProcessedPayments += payments.size();
                    }
                }
            } else {
                // Other sessions take all their payments as one group with ASCII-file payment info
                // and file name. Sessions without payments are skipped.
                List<FinancePayment> payments = getPayments(session);
                if (!payments.isEmpty()) {
                    containerList.addAll(makeContainers(payments, gps, PaymentReportHelper.makePaymentInfoDataForAsciiFile(session),
                            PaymentReportHelper.getFileNameAscii(session, PaymentRunAction.PRINT_PROPOSAL_LIST), messageForProgressbar, exporterType, numberOfProcessedPayments, printMissedDiscount));
                    numberOfProcessedPayments += payments.size();
                }
            }
        }
        List<FinancePayment> otherPayments = getOtherPayments(gps);
        if (!otherPayments.isEmpty()) {
            containerList.addAll(makeContainers(otherPayments, gps, makePaymentInfoData(gps), NOT_USED_INFORMATION,
                    getMessageForProgressbar(language, PaymentExporterFactory.PaymentExporterType.NONE),
                    PaymentExporterFactory.PaymentExporterType.NONE, numberOfProcessedPayments, printMissedDiscount));
        }
        return containerList;
    }

    /**
     * Collects the payment of each transaction in transaction order.
     */
    private List<FinancePayment> getPayments(PaymentInfoData paymentInfoData) {
        List<FinancePayment> payments = new ArrayList<>();
        for (TransactionInfoData transactionInfo : paymentInfoData.getTransactions()) {
            payments.add(transactionInfo.getPayment());
        }
        return payments;
    }

    /**
     * Fixed-size list view over the session's payment array.
     */
    private List<FinancePayment> getPayments(FinancePaymentSession paymentSession) {
        return Arrays.asList(paymentSession.getFinancePayments());
    }

    /**
     * Reverse-factoring runs add no extra rows. Otherwise every payment with isExportPayment false
     * is returned.
     */
    private List<FinancePayment> getOtherPayments(GeneratePaymentSession paymentSession) {
        if (paymentSession.getIsReverseFactoring()) {
            return Collections.emptyList();
        }
        List<FinancePayment> result = new ArrayList<>();
        for (FinancePayment payment : paymentSession.getFinancePayments()) {
            if (!payment.isExportPayment()) {
                result.add(payment);
            }
        }
        return result;
    }

    /**
     * Message shown for step 1 while personal accounts are preloaded and export sessions are
     * prepared.
     */
    private String getCalculatingDataMessage(Language language) {
        return SepaPaymentReportTranslator.getMakeData(language);
    }
}

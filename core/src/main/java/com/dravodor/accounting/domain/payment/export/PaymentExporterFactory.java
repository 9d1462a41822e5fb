package com.dravodor.accounting.domain.payment.export;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.SchemaVersionManager;
import com.dravodor.accounting.domain.payment.sepa.SepaDataMapper;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.paymentbase.PaymentRunAction;

import com.dravodor.accounting.domain.payment.report.PaymentReportHelper;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExporterFactory;
import com.dravodor.base.configuration.Settings;
import com.dravodor.framework.basictypes.FileExportStruct;
import com.dravodor.framework.domain.paymentbase.PaymentExporter;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.base.UtilitiesManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Chooses how the payments of a session are exported. */
public class PaymentExporterFactory
{
    /** the kinds of export; multi-order kinds (SEPA) split a session into several payment infos */
    public enum PaymentExporterType
    {
        /**
         * Multi-order kinds split a session into several payment infos.
         */
        NONE(false),
        ASCII(false),
        SEPA_CREDIT(true),
        SEPA_DEBIT(true),
        SPLIT_PAYMENT(true),
        REVERSE_FACTORING(false);

        private final boolean mMultiOrder;

        PaymentExporterType(boolean multiOrder)
        {
            mMultiOrder = multiOrder;
        }

        public boolean isMultiOrder()
        {
            return mMultiOrder;
        }
    }

    /**
     * Reverse factoring runs export per payment; SEPA sessions (bank account or session set to
     * SEPA) as SEPA credit transfer or direct debit; split payment runs as split payments; every
     * other session in the national (ASCII) format of its bank account.
     */
    public static PaymentExporterType determineExporterType(FinancePaymentSession session)
    {
        // Reverse factoring is checked before split payment, so a run flagged for both exports as
        // reverse factoring. Only generate payment sessions can be either.
        if (session.isGeneratePaymentSession())
        {
            GeneratePaymentSession gps = (GeneratePaymentSession) session;
            if (gps.getIsReverseFactoring())
                return PaymentExporterType.REVERSE_FACTORING;
            if (gps.isSplitPayment())
                return PaymentExporterType.SPLIT_PAYMENT;
        }
        // The session is SEPA if either the session or its bank account says so. Without a bank
        // account, the session flag alone decides.
        boolean sepa = session.getGenerateSepa() || (session.getBankAccount() != null && session.getBankAccount().getGenerateSepa());
        if (sepa)
            return session.getIsDirectDebit() ? PaymentExporterType.SEPA_DEBIT : PaymentExporterType.SEPA_CREDIT;
        return PaymentExporterType.ASCII;
    }

    /**
     * The SEPA data (one per file) of a SEPA session, built by the SEPA data mapper with the
     * schema version of the session's kind (credit transfer or direct debit, domestic or foreign).
     */
    public static List<SepaData> createSepaDataList(FinancePaymentSession session, PaymentExporterType type,
            Configuration configuration, PaymentRunAction action) throws BusinessDomainException
    {
        // The debit schema is chosen when the type is SEPA_DEBIT or the session is a direct debit.
        // A direct debit session passed as SEPA_CREDIT still gets the debit version.
        SchemaVersionManager.SchemaVersion version = SchemaVersionManager.getSchemaVersion(
                type == PaymentExporterType.SEPA_DEBIT || session.getIsDirectDebit(), session.getIsForeignPayment());
        return new SepaDataMapper(session, version).createSepaData();
    }

    /**
     * Writes the payment file(s) of a session into the output folder, as the payment run does when
     * the client asks for the file: a reverse factoring run through the exporter that
     * {@link ReverseFactoringExporterFactory} picks from the configuration, every other session
     * through the exporter class of its bank account's export format (createExport, then
     * getFileExport). Returns the names of the files written.
     */
    public static List<String> export(FinancePaymentSession session) throws Exception
    {
        FileExportStruct[] files;
        boolean completeFileName;
        if (determineExporterType(session) == PaymentExporterType.REVERSE_FACTORING)
        {
            // The configuration bean is looked up by name on every call.
            Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
            com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExporter exporter =
                    new ReverseFactoringExporterFactory(configuration).getReverseFactoringExporter((GeneratePaymentSession) session);
            files = exporter.getFileExport();
            completeFileName = exporter.completeFileName();
        }
        else
        {
            // The trimmed class name must denote a PaymentExporter with an accessible no-argument
            // constructor. Reflection failures propagate to the caller.
            String exporterClass = session.getIBankAccount().getExportFormat().getExporterClass().trim();
            PaymentExporter exporter = (PaymentExporter) Class.forName(exporterClass).getDeclaredConstructor().newInstance();
            exporter.setPaymentSessions(new PaymentSession[] {session});
            // createExport must run before getFileExport, which returns the files it built.
            exporter.createExport();
            files = exporter.getFileExport();
            completeFileName = exporter.completeFileName();
        }
        List<String> names = new ArrayList<String>();
        for (FileExportStruct file : files)
        {
            // The prefix is the company code plus "_", or empty. For example, code K01 and file
            // pay.xml give "K01_pay.xml" as input to getFileName. Without completeFileName, the
            // raw file name is used with no prefix.
            String company = session.getAccountingCompany() == null ? "" : session.getAccountingCompany().getCode() + "_";
            String name = completeFileName ? PaymentReportHelper.getFileName(true, true, company + file.fileName, session) : file.fileName;
            // Files.write with default options replaces an existing file of the same name in the
            // output folder.
            Files.write(new File(Settings.getOutputDir(), name).toPath(), file.binaryData);
            names.add(name);
        }
        return names;
    }
}

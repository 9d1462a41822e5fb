/*
 * Exports Swiss ISO 20022 payments as one or more UTF-8 XML files. getFileExport does all the
 * work, and createExport is left empty. The mapper splits the first payment session into
 * PaymentTransferData groups, and each group becomes its own file. That file's XML comes from the
 * credit or debit service, and its name is built from the company code, the session and the group
 * values. The session's direct-debit flag picks both the mapper and the XML service, so the two
 * always match.
 */
package ch.dravodor.accounting.domain.payment.iso;

import ch.dravodor.accounting.domain.payment.iso.data.PaymentTransferData;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChEscapeHandler;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChFieldFormatter;
import ch.dravodor.accounting.domain.payment.iso.mapper.CreditTransferDataMapper;
import ch.dravodor.accounting.domain.payment.iso.mapper.DebitTransferDataMapper;
import ch.dravodor.accounting.domain.payment.iso.mapper.PaymentTransferDataMapper;
import ch.dravodor.accounting.domain.payment.iso.schema.version3.credit.CreditService3;
import ch.dravodor.accounting.domain.payment.iso.schema.version3.debit.DebitService3;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.report.PaymentReportHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.FileExportStruct;
import com.dravodor.framework.domain.paymentbase.PaymentExporter;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.StringMapper;

import java.nio.charset.StandardCharsets;

public class ISO20022PaymentExporter extends PaymentExporter {

    private static final String FILE_NAME_PREFIX = "ISOCH_";

    @Override
    public FileExportStruct[] getFileExport() throws BusinessDomainException {

        // One file per mapped group; if the mapper returns an empty list, the result is an empty
        // array.
        return getPaymentTransferDataMapper().map(getPaymentSession()).stream()
                .map(this::createFileExportStruct)
                .toArray(FileExportStruct[]::new);
    }

    private FileExportStruct createFileExportStruct(PaymentTransferData transferData) {
        FileExportStruct result = new FileExportStruct();
        result.binaryData = createXmlBytes(transferData);
        result.fileName = buildFileName(transferData);
        return result;
    }

    private byte[] createXmlBytes(PaymentTransferData transferData) {
        // The service is created anew for each group; UTF-8 is fixed here regardless of the
        // session.
        return getPaymentTransferService().toXML(transferData).getBytes(StandardCharsets.UTF_8);
    }

    private String buildFileName(PaymentTransferData transferData) {
        final FinancePaymentSession session = getPaymentSession();
        // The prefix becomes "ISOCH_" plus the company code, e.g. "ISOCH_C01"; the rest of the
        // base name is produced by the report helper.
        String baseFileName = PaymentReportHelper.getFileName(true, true, FILE_NAME_PREFIX + session.getCompany().getCode(), session);
        // Example: group values {"CHF", "2"} append "_CHF_2", then ".xml"; spaces are stripped
        // afterwards, so spaces inside group values vanish too.
        String fileName = baseFileName.concat(buildFileNameSuffix(transferData)).concat(".xml");
        return StringMapper.removeChars(fileName, new char[] {' '});
    }

    private PaymentTransferService getPaymentTransferService() {
        return isDirectDebit() ? new DebitService3() : new CreditService3();
    }

    private PaymentTransferDataMapper getPaymentTransferDataMapper() {
        Iso20022ChFieldFormatter formatter = createFormatter();
        return isDirectDebit() ?
                new DebitTransferDataMapper(formatter):
                new CreditTransferDataMapper(formatter);
    }

    private Iso20022ChFieldFormatter createFormatter() {
        // The escape handler is tied to the session's own bank account, so formatting can differ
        // per account.
        final Iso20022ChEscapeHandler escapeHandler = new Iso20022ChEscapeHandler(getPaymentSession().getIBankAccount());
        return new Iso20022ChFieldFormatter(escapeHandler);
    }

    private String buildFileNameSuffix(PaymentTransferData transferData) {
        StringBuilder suffix = new StringBuilder();
        // A null groupByValues array throws NullPointerException here; an empty one adds no
        // suffix.
        for (String value : transferData.getGroupByValues()) {
            suffix.append('_').append(value);
        }
        return suffix.toString();
    }

    private boolean isDirectDebit() {
        return getPaymentSession().getIsDirectDebit();
    }

    private FinancePaymentSession getPaymentSession() {
        // Only the first session is used; a session of another type throws ClassCastException.
        return (FinancePaymentSession) mPaymentSessions [0];
    }

    @Override
    public boolean completeFileName() {
        return false;
    }
    @Override
    public void createExport() throws BusinessDomainException {
    }

    /**
     * The index constants below must match the order of these three entries.
     */
    private static final TranslateableResourceList LABELS =
            TranslateableResourceList.createTranslateableResourceList("ISO20022CHlabelnames",
                    new String[] {
                            "Absender-ID",
                            "Angabe Adresse des Absenders",
                            "ESR-Teilnehmer"
                    });

    /*
     * Разные лейблы
     */
    private static final int COMPANY_UNIQUE_ID_LABEL = 0;
    /**
     * Index 1 selects the second entry, the sender address label.
     */
    private static final int COMPANY_ADDRESS_LABEL = 1;
    private static final int COMPANY_ESR_MEMBER_NUMBER_LABEL = 2;

    public LocalizedStringStruct[] getLabel1() {
        // Each getLabelN returns every localized string stored for its entry.
        return LABELS.getLocalizedStrings(COMPANY_UNIQUE_ID_LABEL);
    }

    public LocalizedStringStruct[] getLabel2() {
        return LABELS.getLocalizedStrings(COMPANY_ADDRESS_LABEL);
    }

    public LocalizedStringStruct[] getLabel3() {
        return LABELS.getLocalizedStrings(COMPANY_ESR_MEMBER_NUMBER_LABEL);
    }
}

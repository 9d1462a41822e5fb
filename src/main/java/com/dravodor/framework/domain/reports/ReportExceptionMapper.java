/*
 * Builds BusinessDomainException objects for report errors, each under the report class constant
 * and one of thirteen numeric codes. The codes are tied to default texts in one static ErrorList.
 * Each factory method takes its text from that list and hands class, two context strings, code and
 * message to ExceptionMapper.makeDomainException. Six factories pass the result of
 * StacktraceUtils.getCallingClassAndMethod as the second argument, and the others pass a text code
 * or an empty string. Only the four-argument overload tries a localized message and fills
 * placeholders before building the exception.
 */
package com.dravodor.framework.domain.reports;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorListManager;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class ReportExceptionMapper {

    /**
     * The error list and every ExceptionMapper call here use this report class constant, so all
     * exceptions built here share one class whatever their code.
     */
    private static final String CLASS_GENERAL = ExceptionMapper.CLASS_REPORT;

    //EXCEPTION-NUMMERN
    private static final int NO_DATA = 1500;
    /**
     * Codes run from 1500 to 1512 without gaps. Each has exactly one ErrorMessage entry in
     * mErrorList, which is where the factories get their default text, so a new code needs an
     * entry there as well.
     */
    private static final int NO_XML_FILE = 1501;
    private static final int MISSING_LANGUAGE_VARIANT_FOR_TEXT = 1502;
    private static final int NO_XML_FILE_BILL = 1503;
    private static final int NO_REPORT_FOR_REPRT_UNDER_CONSTRUCTION = 1504;
    private static final int SPOOL_DIR_NOT_EXISTENT_OR_ACCESS_DENIED = 1505;
    private static final int MISSING_LANGUAGE__WITH_PACODE = 1506;
    private static final int NO_XML_FILE_FOR_BANK_ACCOUNT = 1507;
    private static final int MISSING_LANGUAGE_VARIANT = 1508;
    private static final int MISSING_LANGUAGE_VARIANT_IN_PROTOCOL = 1509;
    private static final int SCHEDULERISINACTIVE = 1510;
    private static final int PDFFILE_NOT_FOUND = 1511;
    private static final int PDFFILE_FOR_DUNNINGGROUP_NOT_FOUND = 1512;


    // ERROR LIST
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
                                                              new ErrorMessage[] { new ErrorMessage(NO_DATA, "No Data."),
                                                                                   new ErrorMessage(NO_XML_FILE, "No XML file"),
                                                                                   new ErrorMessage(
                                                                                           MISSING_LANGUAGE_VARIANT_FOR_TEXT,
                                                                                           "These Language Variants are not created for this text:"),
                                                                                   new ErrorMessage(NO_XML_FILE_BILL,
                                                                                                    "No XML file for Bill Of Exchange"),
                                                                                   new ErrorMessage(
                                                                                           NO_REPORT_FOR_REPRT_UNDER_CONSTRUCTION,
                                                                                           "Report is under construction"),
                                                                                   new ErrorMessage(
                                                                                           SPOOL_DIR_NOT_EXISTENT_OR_ACCESS_DENIED,
                                                                                           "Following spool directory is not existent or access is denied (see details of error message):"),
                                                                                   new ErrorMessage(MISSING_LANGUAGE__WITH_PACODE,
                                                                                                    "These Language Variants are not created for this text: #1. For Account #2 was no printout created."),
                                                                                   new ErrorMessage(NO_XML_FILE_FOR_BANK_ACCOUNT,
                                                                                                    "No XML file for Bank Account"),
                                                                                   new ErrorMessage(MISSING_LANGUAGE_VARIANT,
                                                                                                    "F\u00fcr eine oder mehrere Sprachen fehlen die Text-Varianten. F\u00fcr manche Konten wurde kein Druck erzeugt (siehe Details ganz unten)."),
                                                                                   new ErrorMessage(MISSING_LANGUAGE_VARIANT_IN_PROTOCOL,
                                                                                                    "F\u00fcr eine oder mehrere Sprachen fehlen die Text-Varianten. F\u00fcr manche Konten wurde kein Druck erzeugt. Bitte Protoll-Ausgabe beachten !"),
                                                                                   new ErrorMessage(SCHEDULERISINACTIVE, "Der Scheduler ist nicht aktiv !"),
                                                                                   new ErrorMessage(PDFFILE_NOT_FOUND, "Das PDF Mahnformular (DunningLetterFactoring.PDF) f\u00fcr Factoring wurde nicht gefunden !"),
                                                                                   new ErrorMessage(PDFFILE_FOR_DUNNINGGROUP_NOT_FOUND,
                                                                                                    "Das in der Mahngruppe hinterlegte PDF Mahnformular wurde nicht gefunden !") });


    /**
     * Carries no detail value. The second argument is whatever
     * StacktraceUtils.getCallingClassAndMethod(1) returns when called from inside this method, and
     * the message is the untranslated default text for 1500.
     */
    public static BusinessDomainException makeNoDataDomainException() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   StacktraceUtils.getCallingClassAndMethod(1),
                                                   "",
                                                   NO_DATA,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(NO_DATA));
    }

    /**
     * The caller's value goes in unchanged as the third argument, next to the default text for
     * 1501. The bank-account and bill variants follow the same pattern with codes 1507 and 1503.
     */
    public static BusinessDomainException makeNoXmlFileDomainException(String value) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   StacktraceUtils.getCallingClassAndMethod(1),
                                                   value,
                                                   NO_XML_FILE,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(NO_XML_FILE));
    }

    /**
     * Same shape as makeNoXmlFileDomainException, only with code 1507 and its text.
     */
    public static BusinessDomainException makeNoXmlFileForBankAccountDomainException(String value) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   StacktraceUtils.getCallingClassAndMethod(1),
                                                   value,
                                                   NO_XML_FILE_FOR_BANK_ACCOUNT,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(NO_XML_FILE_FOR_BANK_ACCOUNT));
    }

    /**
     * Unlike the other overloads of this name, uses code 1509 and its protocol-hint text, with
     * empty strings for both context arguments and no caller location.
     */
    public static BusinessDomainException makeMissingLanguageVariantForTextException() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   "",
                                                   "",
                                                   MISSING_LANGUAGE_VARIANT_IN_PROTOCOL,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(MISSING_LANGUAGE_VARIANT_IN_PROTOCOL));
    }

    // fuer einen Fehler
    public static BusinessDomainException makeMissingLanguageVariantForTextException(String textCode, String missingVariants) {
        // The variant list is appended straight after the colon of the default text with no
        // separator: missingVariants "FR, IT" gives "These Language Variants are not created for
        // this text:FR, IT". textCode goes in as the second argument and the raw list as the
        // third.
        String error = mErrorList.getDefaultString(MISSING_LANGUAGE_VARIANT_FOR_TEXT) + missingVariants;
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, textCode, missingVariants, MISSING_LANGUAGE_VARIANT_FOR_TEXT, error);
    }

    // fuer mehrere Fehler
    public static BusinessDomainException makeMissingLanguageVariantForTextException(String[] errorMessagesLanguageForTextNotFound) {
        // Joins the entries with line breaks behind one leading break: {"a", "b"} gives "\na\nb",
        // and an empty array gives just "\n". The array must not be null because its length is
        // read. The joined text becomes the third argument with code 1508 and an empty message, so
        // no default text is looked up here.
        StringBuilder errStringBuffer = new StringBuilder();
        errStringBuffer.append('\n');
        for (int i = 0; i < errorMessagesLanguageForTextNotFound.length; i++) {
            errStringBuffer.append(errorMessagesLanguageForTextNotFound[i]);

            // Skips the break after the last entry, so the text never ends with a line break.
            if (i < errorMessagesLanguageForTextNotFound.length - 1) {
                errStringBuffer.append('\n');
            }
        }
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   "",
                                                   errStringBuffer.toString(),
                                                   MISSING_LANGUAGE_VARIANT,
                                                   "");
    }

    public static BusinessDomainException makeMissingLanguageVariantForTextException(String textCode,
                                                                                     String missingVariants,
                                                                                     String codePA,
                                                                                     Language language) {

        // Starts from the untranslated default so that a text remains if the lookup below fails.
        var errorMess = mErrorList.getDefaultString(MISSING_LANGUAGE__WITH_PACODE);
        // Any exception while getting the ErrorListManager bean or the message, including the one
        // from a null language, is swallowed and leaves the default text in place.
        try {
            ErrorListManager errorListManager = UtilitiesManager.getBean("errorListManager", ErrorListManager.class);
            // Requests the translated text by the language's locale, the error list's module and
            // code 1506.
            errorMess = errorListManager.getErrorMessage(language.getLocale(), mErrorList.getModule(), MISSING_LANGUAGE__WITH_PACODE);
        } catch (Exception e) {
            // uebersetzter Text nicht verfuegbar: Default-Text bleibt
        }
        // Every #1 is replaced before any #2, so a #2 inside missingVariants is then replaced by
        // codePA too. With the default text, "DE" and "4711" give "...for this text: DE. For
        // Account 4711 was no printout created." replaceAll reads its replacement as a regex
        // replacement string, so a $ or \ in either value is interpreted rather than copied.
        errorMess = errorMess.replaceAll("#1", missingVariants);
        errorMess = errorMess.replaceAll("#2", codePA);

        // textCode and missingVariants become the two context arguments, and the filled-in message
        // takes the place of the default text.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, textCode, missingVariants, MISSING_LANGUAGE__WITH_PACODE, errorMess);
    }

    /**
     * Same shape as makeNoXmlFileDomainException, with code 1503 and its bill-of-exchange text.
     */
    public static BusinessDomainException makeNoXmlFileBillDomainException(String value) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   StacktraceUtils.getCallingClassAndMethod(1),
                                                   value,
                                                   NO_XML_FILE_BILL,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(NO_XML_FILE_BILL));
    }

    /**
     * No detail value: only the caller location, code 1504 and its default text.
     */
    public static BusinessDomainException makeReportUnderConstruction() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   StacktraceUtils.getCallingClassAndMethod(1),
                                                   "",
                                                   NO_REPORT_FOR_REPRT_UNDER_CONSTRUCTION,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(NO_REPORT_FOR_REPRT_UNDER_CONSTRUCTION));
    }

    /**
     * The directory goes in as the third argument. The default text for 1505 ends with a colon and
     * refers to the error details.
     */
    public static BusinessDomainException makeSpoolDirNotExistentDomainException(String directory) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   StacktraceUtils.getCallingClassAndMethod(1),
                                                   directory,
                                                   SPOOL_DIR_NOT_EXISTENT_OR_ACCESS_DENIED,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(SPOOL_DIR_NOT_EXISTENT_OR_ACCESS_DENIED));
    }

    /**
     * This factory and the two PDF factories below pass empty strings for both context arguments,
     * so those exceptions carry only the code and its default text.
     */
    public static BusinessDomainException makeSchedulerIsInactiveDomainException() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   "",
                                                   "",
                                                   SCHEDULERISINACTIVE,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(SCHEDULERISINACTIVE));
    }

    /**
     * Code 1511, whose default text names the factoring dunning form file.
     */
    public static BusinessDomainException makePDFForDunningLetterNotFoundDomainException() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   "",
                                                   "",
                                                   PDFFILE_NOT_FOUND,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(PDFFILE_NOT_FOUND));
    }

    /**
     * Code 1512, for the PDF form stored on a dunning group.
     */
    public static BusinessDomainException makePDFForDunningGroupNotFoundDomainException() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,
                                                   "",
                                                   "",
                                                   PDFFILE_FOR_DUNNINGGROUP_NOT_FOUND,
                                                   ReportExceptionMapper.mErrorList.getDefaultString(PDFFILE_FOR_DUNNINGGROUP_NOT_FOUND));
    }

}

package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.DeuvResponse;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.FileWithText;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for processing DEUV acknowledgement files.<br>
 * Each received file is checked against the VOSZ, NCSZ and DSKO records; depending on the result the file is handled
 * as error free, as a file error or as a file with dataset errors by the derived class.
 * 
 * @param <T> the type of the datasets with errors
 */

/* Protected abstract members to implement from derived classes. */
//@formatter:off
// - Information from/for a derived class:
//   - PerfidiaDataType  getPerfidiaDataType()        -> the Perfidia service datatype
//   - String            getVF()                      -> the service key used in the DSKO pattern
//   - String            getVFMM_SV_AG()              -> the service key of the VOSZ (SV-AG) record
//   - String            getVFMM_AG_SV()              -> the service key of the VOSZ/NCSZ (AG-SV) records
// - Handling (determined by derived classes):
//   - void processErrorFreeFile(File, int, int)      -> no errors
//   - void processFileError(File, int, int, String)  -> error affecting the whole file
//   - void processDatasetErrors(File, int, int, List<String>) -> errors reported in single datasets
//@formatter:on
public abstract class BasicAcknowledgement<T> extends  BasicReceive<T>
{

    private static final Logger LOGGER = LoggerFactory.getLogger(BasicAcknowledgement.class);

    /**
     * Group 1 is the 6-digit file number after 15+15 chars and an 8-digit block; group 2 is an
     * optional trailing DBFE error record of 76 chars.
     */
    private static final String VOSZ_ERRORPATTERN_V01 = ".{15}.{15}\\d{8}(\\d{6}).{50}01(DBFE.{72})?";

    //@formatter:off
    /* NCSZ regex pattern
     * - 15 chars
     * - 15 chars
     * - 8 digits
     * - 6 digits (group 1)
     * - 8 digits (group 2)
     * - constant 01
     */
    //@formatter:on
    private static final String NCSZ_BASEPATTERN_V01 = ".{15}.{15}\\d{8}(\\d{6})(\\d{8})01";

    /**
     * Same layout as NCSZ_BASEPATTERN_V01 plus an optional DBFE record as group 3; group 3 is null
     * when the record has no error part.
     */
    private static final String NCSZ_ERRORPATTERN_V01 = ".{15}.{15}\\d{8}(\\d{6})(\\d{8})01(DBFE.{72})?";

    private static final int NCSZ_LENGTH = 63;

    /**
     * Group 1 and group 2 are single digits, so the error counter read from group 2 ranges only 0
     * to 9; group 3 collects all trailing 76-char DBFE records, possibly empty.
     */
    private static final String DSKO_PATTERN_V04 = ".{15}.{15}\\d{2}\\d{20}(\\d)(\\d).{15}.{7}.{8}.{30}.{30}.{30}.{10}.{34}.{33}.{9}.{1}.{30}.{20}.{20}.{70}.{5}((DBFE.{72})*)";

    /**
     * The reluctant prefix lets group 1 take the longest run of complete DBFE records at the end;
     * a string ending in a partial record yields an empty group.
     */
    private static final String DBFE = ".*?((DBFE.{72})*)";

    /**
     * An NCSZ error text starting with this key is the one case treated as success.
     */
    protected static final String ERROR_FREE = "DBFENCSZH10";

    private static final String LINE_SEPARATOR = "\r\n";

    private static final int MAX_RECORD_COUNT = 9999;

    protected final Deque<DeuvResponse> mResponses = new LinkedList<DeuvResponse>();

    private final List<FileWithText> mFilesForReport = new ArrayList<FileWithText>();
    protected final List<T> mDatasetsWithErrors = new ArrayList<T>();

    /**
     * Each pattern is built in a field initializer, so the abstract getters run during super
     * construction, before any subclass field is assigned; an override may use constants only.
     */
    private final Pattern mVoszSVAG = getVoszPattern(getVFMM_SV_AG());
    private final Pattern mVoszAGSV = Pattern.compile("VOSZ" + getVFMM_AG_SV() + VOSZ_ERRORPATTERN_V01);
    private final Pattern mNsczAGSV = Pattern.compile("NCSZ" + getVFMM_AG_SV() + NCSZ_ERRORPATTERN_V01);
    private final Pattern mDsko = Pattern.compile("DSKO" + getVF() + DSKO_PATTERN_V04);
    private final Pattern mDbfe = Pattern.compile(DBFE);

    public BasicAcknowledgement(DEUVSender deuvSender)
    {
        super(deuvSender);
    }

    @Override
    public String getFileDescription()
    {
        return "Verarbeitungsergebnis(se)";
    }

    @Override
    public String getActionName()
    {
        return "verarbeiten";
    }

    @Override
    public void writeAcknowledgements() throws BusinessDomainException
    {
        // Let the processed files 'know' of their outcome.
        mAcknowledgement.setResponses(mResponses);

        // Write it!
        mAcknowledgement.writeAcknowledgements();
    }

    /**
     * Process files of all recipients. For each files of each recipient the processFile(File aFile) method is called.
     * Each derived class can ignore the other recipients and simple implement the processFile(File aFile) method to
     * handles the files of a specific recipient.<br>
     * <br>
     * Attention!!!<br>
     * Handling of files of other recipients must been performed by the derived class itself when calling the
     * processFiles method.
     */
    public void processFiles() throws BusinessDomainException
    {
        initFiles();

        for (Map.Entry<DEUVRecipient, List<File>> entry : mFiles.entrySet())
        {
            // Prepare and process files of a recipient...
            mRecipient = entry.getKey();
            for (File eachFile : entry.getValue())
                processFile(eachFile);
        }
    }

    /**
     * Process the files of the given recipient.
     */
    public void processFiles(DEUVRecipient aRecipient) throws BusinessDomainException
    {
        initFiles();

        mRecipient = aRecipient;

        for (File eachFile : mFiles.get(aRecipient))
        {
            processFile(eachFile);
        }
    }

    protected void processFile(File aFile) throws BusinessDomainException
    {
        mCurrent = aFile;

        // Lines of it...
        Deque<String> lines = PFileHelper.getFileLines(aFile, ISO_8859_1);

        // The acknowledgement (response) : BUT only processed if SV/AG structure fits...
        final Matcher mVoszSVAGMatcher = mVoszSVAG.matcher(lines.pollFirst());
        // The AG-SV VOSZ must be the second line; both header lines are consumed here, so later
        // polls start at the DSKO record.
        final Matcher mVoszAGSVMatcher = mVoszAGSV.matcher(lines.pollFirst());
        // A file whose first two lines do not fit is skipped silently, without a response or a log
        // entry.
        if (mVoszSVAGMatcher.matches() && mVoszAGSVMatcher.matches())
        {
            // Discard the very last line; the NCSZ record is the one before it.
            lines.pollLast();

            // NCSZ line ok?
            Matcher mNsczAGSVMatcher = mNsczAGSV.matcher(lines.pollLast());
            // A file with a malformed NCSZ is only logged and gets no response entry.
            if (mNsczAGSVMatcher.matches() == false)
            {
                LOGGER.warn("Fehler bei NCSZ: " + aFile.getAbsolutePath());
            }
            else
            {
                // group(1) is six digits, so parseInt cannot overflow; the value lies within 0 to
                // 999999.
                int fileNumberSV = Integer.parseInt(mVoszAGSVMatcher.group(1));
                int counterPartNoSV = getFileNumberRecv(aFile, Integer.parseInt(mVoszSVAGMatcher.group(1)));

                // So first of all...
                addProcessedFile(aFile, fileNumberSV, counterPartNoSV);

                // NCSZ: When errors on transmission-level -> do not process the file further!
                String ncszMessageTranscription = mNsczAGSVMatcher.group(3);
                // Any DBFE part on the NCSZ decides the outcome alone; VOSZ errors and DSKO are
                // not inspected then.
                if (ncszMessageTranscription != null)
                {
                    ncszMessageTranscription = ncszMessageTranscription.trim();

                    // No file content errors? So again continue...
                    if (isErrorFreeSign(ncszMessageTranscription))
                    {
                        processErrorFreeFile(aFile, fileNumberSV, counterPartNoSV);
                    }
                    else
                    {
                        processFileError(aFile, fileNumberSV, counterPartNoSV, ncszMessageTranscription);
                    }
                    return;
                }

                // VOSZ-01(AG-SV) general error seen?
                String vosz01AG_SV_Trans = mVoszAGSVMatcher.group(2);
                // Checked only after the NCSZ had no DBFE part.
                if (vosz01AG_SV_Trans != null)
                {
                    // A file assignment problem -> handle error
                    processFileError(aFile, fileNumberSV, counterPartNoSV, vosz01AG_SV_Trans);
                    return;
                }

                // DSKO line ok?
                Matcher mDskoMatcher = mDsko.matcher(lines.pollFirst());
                // A malformed DSKO is logged but does not stop processing; the remaining lines are
                // still passed on as dataset errors.
                if (mDskoMatcher.matches() == false)
                {
                    LOGGER.warn("Fehler bei DSKO: " + aFile.getAbsolutePath());
                }
                else
                {
                    // A counter of 0 falls through to the per-dataset check below.
                    int errorCounter = Integer.parseInt(mDskoMatcher.group(2));
                    if (errorCounter > 0)
                    {
                        // Hm, we have data errors...
                        String dbfeValues = getDbfeErrorString(mDskoMatcher.group(3));
                        // The DBFE records become one comma-separated text; a leading empty split
                        // part is not written, because the separator is added only after non-empty
                        // output.
                        processFileError(aFile, fileNumberSV, counterPartNoSV, dbfeValues);
                        return;
                    }
                }

                // Maybe the data's errors are now formulated in the following datasets...
                List<String> errorDatasets = new ArrayList<String>();
                // Whatever lies between DSKO and NCSZ counts as an error dataset; with no lines
                // left, nothing is reported for the file.
                while (lines.isEmpty() == false)
                {
                    errorDatasets.add(lines.pollFirst());
                }

                // Anything to do?
                if (errorDatasets.isEmpty() == false)
                {
                    processDatasetErrors(aFile, fileNumberSV, counterPartNoSV, errorDatasets);
                }
            }
        }
    }

    /**
     * The default returns the SV-AG number unchanged; subclasses may map it to the number of the
     * sent file.
     */
    protected int getFileNumberRecv(File aFile, int fileNumberSV)
    {
        // Default: the file number of the VOSZ (SV-AG) record.
        return fileNumberSV;
    }

    /**
     * @param transcriptionErrorKeys Whole transcription error keys
     * @return true if no error
     */
    private boolean isErrorFreeSign(String transcriptionErrorKeys)
    {
        // A null or blank text is never treated as error free.
        if (StringMapper.isNullString(transcriptionErrorKeys))
        {
            // Nothing to do
            return false;
        }

        // Caution: So far only the NCSZ "error" 'DBFENCSZH10' determines success!!!
        return transcriptionErrorKeys.startsWith(ERROR_FREE);
    }

    /**
     * Handles an acknowledged file that was processed without errors.
     */
    protected abstract void processErrorFreeFile(File aFile, int fileNumber, int counterPartNo)
        throws BusinessDomainException;

    /**
     * Handles an acknowledged file with an error that affects all data of the file.
     */
    protected abstract void processFileError(File aFile, int fileNumber, int counterPartNo, String errorText)
        throws BusinessDomainException;

    /**
     * Handles an acknowledged file with errors reported in the given single datasets.
     */
    protected abstract void processDatasetErrors(File aFile, int fileNumber, int counterPartNo,
        List<String> errorDatasets) throws BusinessDomainException;

    /**
     * Checks the content of the given file. This feature is provided because a file with same file name can be resend.
     * Must been called when receiving (= downloading) the files.
     * 
     * @return true or false if the file fits the criterias...
     */
    protected boolean isFileValid(File aFile, DEUVRecipient deuvRecipient) throws BusinessDomainException
    {
        // TODO brauche ich die CheckFile?
        PFileHelper.checkFile(aFile, getFileDescription() + " " + getProcedureName());
        // So get all the file lines...
        Deque<String> lines = PFileHelper.getFileLines(aFile, ISO_8859_1);

        // Here the second line is only peeked with getFirst, unlike processFile, which consumes
        // it.
        final Matcher voszSVAGMatcher = mVoszSVAG.matcher(lines.pollFirst());
        if (voszSVAGMatcher.matches())
        {
            // File transmission number for deciding the file
            int fileNumber = Integer.parseInt(voszSVAGMatcher.group(1));

            // The acknowledgement: only processed if SV/AG structure fits...
            Matcher agsvMatcher = mVoszAGSV.matcher(lines.getFirst());
            if (agsvMatcher.matches())
            {
                // File transmission number for deciding the file
                int counterPartNumber = Integer.parseInt(agsvMatcher.group(1));
                // Arguments are passed as (counterPartNumber, fileNumber), so the AG-SV number is
                // used as aFileNumberSV and the SV-AG number as aCounterPartNumberSV.
                return needProcessing(aFile, getPerfidiaDataType(), deuvRecipient, counterPartNumber, fileNumber);
            }
        }

        // Files whose header lines do not match are never processed.
        return false;
    }

    /**
     * Check if processing required (we outsource this to the entity)
     * 
     * @return true if the file won't been processed yet.
     */
    protected boolean needProcessing(File aFile, PerfidiaDataType aPerfidiaDatatype, TypeOfHealthFundEnum aType1,
        int aFileNumberSV, int aCounterPartNumberSV)
        throws BusinessDomainException
    {
        int perfidiaSubFolderNumber = PerfidiaHelper.getPerfidiaSubFolderNumber(mDeuvSender, aType1);

        return needProcessing(aFile, aPerfidiaDatatype, perfidiaSubFolderNumber, aFileNumberSV, aCounterPartNumberSV);
    }

    /**
     * Check if processing required (we outsource this to the entity)
     * 
     * @return true if the file won't been processed yet.
     */
    protected boolean needProcessing(File aFile, PerfidiaDataType aPerfidiaDatatype, DEUVRecipient aDEUVRecipient,
        int aFileNumberSV, int aCounterPartNumberSV)
        throws BusinessDomainException
    {
        int perfidiaSubFolderNumber = PerfidiaHelper.getPerfidiaSubFolderNumber(aDEUVRecipient);

        return needProcessing(aFile, aPerfidiaDatatype, perfidiaSubFolderNumber, aFileNumberSV, aCounterPartNumberSV);
    }

    /**
     * Check if processing required (we outsource this to the entity)
     * 
     * @return true if the file won't been processed yet.
     */
    protected boolean needProcessing(File aFile, PerfidiaDataType aPerfidiaDatatype, int perfidiaSubFolderNumber,
        int aFileNumberSV, int aCounterPartNumberSV)
        throws BusinessDomainException
    {
        // Test files start with 'T' or 't'
        int testMode = aFile.getName().startsWith("T") || aFile.getName().startsWith("t") ? 1 : 0;

        DeuvResponse deuvResponse = new DeuvResponse(aPerfidiaDatatype, perfidiaSubFolderNumber, aFileNumberSV,
            aCounterPartNumberSV, testMode);

        return deuvResponse.needAcknowlegement(mDeuvSender);
    }

    /**
     * Adds to acknowledgement with the subfolder of the current recipient.
     */
    protected void addProcessedFile(File aFile, int aFileNumberSV, int aCounterPartNumberSV)
        throws BusinessDomainException
    {
        int perfidiaSubFolderNumber = PerfidiaHelper.getPerfidiaSubFolderNumber(mRecipient);

        addProcessedFile(aFile, getPerfidiaDataType(), perfidiaSubFolderNumber, aFileNumberSV, aCounterPartNumberSV);
    }

    /**
     * Adds to acknowledgement with the subfolder of the sender and the given type of recipient.
     */
    protected void addProcessedFile(File aFile, PerfidiaDataType aPerfidiaDatatype, TypeOfHealthFundEnum aType,
        int aFileNumberSV, int aCounterPartNumberSV)
        throws BusinessDomainException
    {
        int perfidiaSubFolderNumber = PerfidiaHelper.getPerfidiaSubFolderNumber(mDeuvSender, aType);

        addProcessedFile(aFile, aPerfidiaDatatype, perfidiaSubFolderNumber, aFileNumberSV, aCounterPartNumberSV);
    }

    /**
     * Adds to acknowledgement with the given subfolder number.
     */
    protected void addProcessedFile(File aFile, PerfidiaDataType aPerfidiaDatatype, int perfidiaSubFolderNumber,
        int aFileNumberSV, int aCounterPartNumberSV)
        throws BusinessDomainException
    {
        // Test files start with 'T' or 't'
        int testMode = aFile.getName().startsWith("T") || aFile.getName().startsWith("t") ? 1 : 0;

        // The test-mode flag comes only from the first letter of the file name, matching
        // needProcessing, so both build the same response key.
        DeuvResponse deuvResponse = new DeuvResponse(aPerfidiaDatatype, perfidiaSubFolderNumber, aFileNumberSV,
            aCounterPartNumberSV, testMode);

        // Responses are collected in order of processing and handed over in writeAcknowledgements.
        mResponses.add(deuvResponse);
    }

    /**
     * Adds the given file to the list of files for the report.
     */
    protected void addFileForReport(File aFile, String aText)
    {
        mFilesForReport.add(new FileWithText(aFile, aText));
    }

    /**
     * Adds the given file of the report with the text "alle Datensätze fehlerhaft" or "Datensätze teilweise fehlerhaft"
     * if allDatasetsHaveErrors is true/false
     */
    protected void addFileForReport(File aFile, boolean allDatasetsHaveErrors)
    {
        String text = allDatasetsHaveErrors ? "alle Datensätze fehlerhaft" : "Datensätze teilweise fehlerhaft";

        mFilesForReport.add(new FileWithText(aFile, text));
    }

    /**
     * Uses the mDbfe pattern to extract the trailing DBFE records of the given string.
     * 
     * @param aString the string to check
     * @return the trailing DBFE records, or an empty string if the pattern does not match
     */
    protected String getDbfes(String aString)
    {
        String result = "";

        Matcher dbfeMatcher = mDbfe.matcher(aString);
        // matches() needs the whole string to fit; a non-matching input gives "".
        if (dbfeMatcher.matches())
        {
            result = dbfeMatcher.group(1);
        }

        return result;
    }

    /**
     * Splits the given string at "DBFE" and joins the trimmed parts, separated by ", ".
     */
    protected String getDbfeErrorString(String aString)
    {
        // For "DBFEA DBFEB" the split gives "", "A ", "B", and the result is "A, B".
        String[] linkedErrors = aString.split("DBFE");

        StringBuilder result = new StringBuilder();
        for (String eachMessage : linkedErrors)
        {
            if (result.length() > 0)
            {
                result.append(", ");
            }
            result.append(eachMessage.trim());
        }

        return result.toString();
    }

    //
    // Protected methods
    //
    protected abstract PerfidiaDataType getPerfidiaDataType();

    protected abstract String getVF();

    protected abstract String getVFMM_AG_SV();

    protected abstract String getVFMM_SV_AG();

    //
    // Derived classes interface
    //
    protected Pattern getVoszSVAGPattern()
    {
        return mVoszSVAG;
    }

    protected final Pattern getVoszAGSVPattern()
    {
        return mVoszAGSV;
    }

    protected final Pattern getNsczAGSVPattern()
    {
        return mNsczAGSV;
    }

    protected final Pattern getDskoPattern()
    {
        return mDsko;
    }

    protected String getAdviceStateDesc(AdviceStateEnum adviceState)
    {
        String result = "";

        // States without a case return "".
        switch (adviceState)
        {
            case ERFOLGREICH :
            {
                result = "fehlerfrei verarbeitet";
                break;
            }
            case FEHLER_DATEI :
            {
                // Ends in ": " so the error text can be appended.
                result = "Dateifehler: ";
                break;
            }
            case FEHLER_BESTANDSPRUEFUNG :
            {
                result = "Rückmeldung Bestandsfehler";
                break;
            }
        }

        return result;
    }

    protected Criterion getDeuvSenderCompanyFilter()
    {
        // The filter for the assigned companies...
        List<String> oidsPCOmpany = new ArrayList<String>();
        for (PCompany eachPCompany : mDeuvSender.getAssignedPCompanies())
        {
            oidsPCOmpany.add(eachPCompany.getObjectid());
        }

        // With no assigned companies the list is empty and the criterion selects no rows.
        return Restrictions.inProperty("oidpcompany", oidsPCOmpany);
    }

    protected Criterion getSenderRecipientFilter()
    {
        // The filter for the current sender and recipient...
        return Restrictions.and(Restrictions.eq("OIDDEUVSENDER", mDeuvSender.getObjectid()),
            Restrictions.eq("OIDDEUVRECIPIENT", mRecipient.getObjectid()));
    }

    //
    // -----------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------
    // Getter
    //
    public List<T> getDatasetsWithErrors()
    {
        // A read-only view; later additions remain visible through it.
        return Collections.unmodifiableList(mDatasetsWithErrors);
    }

    public List<FileWithText> getFilesForReport()
    {
        return Collections.unmodifiableList(mFilesForReport);
    }

}

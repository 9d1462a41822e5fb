/*
 * Reads the euBP response and acknowledgement files that perfidia delivers for pension-insurance
 * recipients. getDeuvRecipients groups the files by recipient. readEubpResponses parses each file
 * of one recipient into an EubpResponse using the shared account map. It then registers the file
 * with the acknowledgement and the result. The responses collect in a list that getEubpResponses
 * returns. isFileValid accepts a file only when its first two lines match the VOSZ and DSSM
 * patterns of EubpResponseCreator.
 */
package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.framework.PFileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Verarbeitet die Rückmeldungen (TEBR)
 */
public class EubpReceive extends BasicReceive<EubpAccount> {

    /**
     * Response prefixes TEBR0 and EEBR0, plus the acknowledgement prefixes that
     * FILENAMEPREFIXES_EBE repeats.
     */
    private static final String[] FILENAMEPREFIXES = {
            "TEBR0", // die Rückmeldungen
            "EEBR0",
            "TEBE0",
            "EEBE0"
    };

    private static final String[] FILENAMEPREFIXES_EBE = {
            "TEBE0",
            "EEBE0"
    };

    private final List<EubpResponse> mEubpResponses = new ArrayList<EubpResponse>();
    private final EubpAccountMap mEubpAccountMap;

    public EubpReceive(DEUVSender deuvSender, EubpAccountMap eubpAccountMap) {
        super(deuvSender);
        mEubpAccountMap = eubpAccountMap;
    }

    public FilenameFilter getFilenameFilter() {
        return PerfidiaHelper.getFilenameFilter(FILENAMEPREFIXES);
    }

    protected boolean isFileValid(File file, DEUVRecipient deuvRecipient) throws BusinessDomainException {
        PFileHelper.checkFile(file, "euBP: Rückmeldungen");
        try {
            // Reads at most two lines in ISO-8859-1. A file with fewer than two lines is invalid.
            // An IOException becomes the domain's file-read error.
            List<String> lines = getFileLines(file, ISO_8859_1, 2);
            return (lines.size() >= 2) &&
                    EubpResponseCreator.VOSZ_PATTERN.matcher(lines.get(0)).matches() &&
                    EubpResponseCreator.DSSM_PATTERN.matcher(lines.get(1)).matches();
        } catch (IOException e) {
            throw EubpExceptionMapper.makeFileReadError(file.getPath(), e);
        }
    }

    @Override
    public String getProcedureName() {
        return "euBP";
    }

    @Override
    public String getFileDescription() {
        return "Rückmeldungen elektronisch unterstützte Betriebsprüfung";
    }

    @Override
    public String getActionName() {
        return "importieren";
    }

    @Override
    public Set<DEUVRecipient> getDeuvRecipients() throws BusinessDomainException {
        initFiles(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
        return mFiles.keySet();
    }

    public void readEubpResponses(DEUVRecipient deuvRecipient) throws BusinessDomainException {
        // Calls initFiles itself, so reading does not depend on getDeuvRecipients having run
        // before.
        initFiles();
        mRecipient = deuvRecipient;
        // Sets mCurrent for each file before parsing it.
        for (File file : (List<File>) (List) mFiles.get(deuvRecipient)) {
            mCurrent = file;

            EubpResponse eubpResponse = new EubpResponseCreator(file, mEubpAccountMap).getEubpResponse();
            eubpResponse.setDEUVRecipient(deuvRecipient);
            mEubpResponses.add(eubpResponse);

            int subFolderNr = PerfidiaHelper.getPerfidiaSubFolderNumber(mDeuvSender, TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
            int fileNumberReceive = eubpResponse.getVosz().getDateinummer();
            // The receive file number comes from the parsed VOSZ record. Acknowledgement files are
            // registered as EUBP and response files as EUBP_R.
            mAcknowledgement.addProcessedFile(file, isEBE(file) ? PerfidiaDataType.EUBP : PerfidiaDataType.EUBP_R, subFolderNr, 0, fileNumberReceive);

            mPerfidiaResult.addReceivedFile(file);
        }
    }

    private boolean isEBE(File file) {
        // Upper-casing makes the prefix test case-insensitive, so "tebe0…" counts as an
        // acknowledgement.
        String fileName = file.getName().toUpperCase();

        for (String filenamePrefix : FILENAMEPREFIXES_EBE) {
            if (fileName.startsWith(filenamePrefix))
                return true;
        }
        return false;
    }

    public List<EubpResponse> getEubpResponses() {
        // Returns the live list. It is never cleared here, so responses read for several
        // recipients accumulate.
        return mEubpResponses;
    }

    /**
     * Liefert die ersten maxLines Zeilen der übergebenen Datei
     *
     * @param file     die Datei
     * @param charset  der Zeichensatz mit dem die Datei gelesen wird
     * @param maxLines die maximale Anzahl an Zeilen
     * @return die ersten maxLines Zeilen der Datei
     * @throws IOException wenn beim Lesen ein Fehler auftritt
     */
    private static List<String> getFileLines(final File file, String charset, int maxLines) throws IOException {
        final List<String> lines = new ArrayList<String>();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))) {
            String line;
            // The size test comes first, so no line beyond maxLines is read. The
            // try-with-resources block closes the reader even when reading fails.
            while (lines.size() < maxLines && (line = reader.readLine()) != null)
                lines.add(line);
        }
        return lines;
    }
}

/*
 * Handles incoming DSAK acknowledgement files for one sender on top of BasicAcknowledgement. This
 * class supplies the procedure codes, the filename prefixes and the Perfidia type, plus three
 * callbacks for the outcome of a file: error-free, file-level error, or per-dataset errors. Each
 * callback loads the DSAKs whose current file number equals the send file number for the current
 * sender and recipient, and sets their advice state. It then registers the file for the report.
 * Dataset records are parsed with a fixed-width pattern. DSAKs with a non-zero error count are
 * collected in mDatasetsWithErrors, and those records feed the report.
 */
package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeuvDsakAcknowledgement extends BasicAcknowledgement<DeuvDsak> {

        
    /**
     * Filename prefixes handed to PerfidiaHelper to pick which incoming files are treated as DSAK
     * acknowledgements.
     */
    public static final String [] FILENAMEFILTER = { "EAKA0", "TAKA0" };

    /**
     * Procedure code returned by getVF; the next two constants are returned by getVFMM_AG_SV and
     * getVFMM_SV_AG.
     */
    private static final String VF = "DEUEV";
    private static final String VFMM_AGSV = "AGDEU";
    private static final String VFMM_SVAG = "KVDEU";
    /**
     * The fixed part adds up to 400 characters: 9+1+15+15+2+20+7+8+32+32+1+1+15+20+15+2+100+5+100.
     * That is the length passed with it to checkInputGetMatcher. Unnamed runs are skipped.
     * Everything after the 400 characters is captured as DatenBausteine.
     */
    private static final Pattern DSAK = 
            Pattern.compile("DSAKDEUEV" +
                            "(?<KENNZST>[JN])" +
                            "(?<ABSN>.{15})" +
                            "(?<EPNR>.{15})" +
                            "01" +
                            "(?<ED>\\d{20})" +
                            ".{7}" +
                            ".{8}" +
                            "(?<DsId>.{32})" +
                            "(?<DsIdUr>.{32})" +
                            "\\d" +
                            "(?<FEHLERANZ>\\d)" +
                            "(?<BBNRVU>.{15})" +
                            "(?<AZVU>.{20})" +
                            "(?<BBNRAS>.{15})" +
                            "(?<GD>\\d{2})" +
                            ".{100}" +
                            "(?<MMGD>[JN])" +
                            "(?<MMKO>[JN])" +
                            "(?<MMDL>[JN])" +
                            "(?<MMWA>[JN])" +
                            "(?<MMSL>[JN])" +
                            ".{100}" +
                            "(?<DatenBausteine>.*)");

    
    public DeuvDsakAcknowledgement(DEUVSender deuvSender) {
        super(deuvSender);
    }

    public FilenameFilter getFilenameFilter() {
        return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
    }

    @Override
    public String getProcedureName() {
        return "Arbeitgeberkonto(DSAK)";
    }

    @Override
    protected String getVF() {
        return VF;
    }

    @Override
    protected String getVFMM_AG_SV() {
        return VFMM_AGSV;
    }

    @Override
    protected String getVFMM_SV_AG() {
        return VFMM_SVAG;
    }

    @Override
    protected PerfidiaDataType getPerfidiaDataType() {
        return PerfidiaDataType.DSAK;
    }

    @Override
    protected void processErrorFreeFile(File file, int fileNumberSend, int fileNumberRecv) throws BusinessDomainException {
        // Every DSAK sent in this file is marked successful, and the report entry carries only the
        // state description.
        for (DeuvDsak dsak : getDsaksForFilenumber(fileNumberSend)) {
            dsak.setAdviceState(AdviceStateEnum.ERFOLGREICH);
        }
        addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));
    }

    @Override
    protected void processFileError(File file, int fileNumberSend, int fileNumberRecv, String errors) throws BusinessDomainException {
        for (DeuvDsak dsak : getDsaksForFilenumber(fileNumberSend)) {
            dsak.setAdviceState(AdviceStateEnum.FEHLER_DATEI);
        }
        // The error text is appended directly after the state description, with no separator.
        addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errors);
    }

    @Override
    protected void processDatasetErrors(File file, int fileNumberSend, int fileNumberRecv, List<String> datasets) throws BusinessDomainException {
        // This list acts as a pool of unmatched DSAKs: matched ones are removed, and the ones left
        // over are treated as successful.
        List<DeuvDsak> dsaks = getDsaksForFilenumber(fileNumberSend);
        for (String dataSet : datasets) {
            Matcher matcherDsak = checkInputGetMatcher(dataSet, 400, DSAK);
            boolean found = false;
            // The transfer writes each DSAK's object id as its Datensatz-ID. The 32-character DsId
            // field is therefore matched back against it, with both sides trimmed.
            String datensatzId = matcherDsak.group("DsId");
            for (DeuvDsak dsak : dsaks) {
                if (StringMapper.equalWithTrim(dsak.getDatensatzId(), datensatzId)) {
                    found = true;
                    // FEHLERANZ is a single digit, so the error count is 0 to 9. A count of 0
                    // leaves the record without an error state, and it is set to success here.
                    int anzFehler = Integer.valueOf(matcherDsak.group("FEHLERANZ"));
                    if (anzFehler > 0) {
                        String rest = matcherDsak.group("DatenBausteine");
                        // The error text is built from the data blocks that follow the fixed 400
                        // characters of the record.
                        String errors = getDbfeErrorString(getDbfes(rest));
                        dsak.setAdviceState(AdviceStateEnum.FEHLER_KERNPRUEFUNG);
                        dsak.setErrorMessage(errors);
                        // Nur Datensaetze mit Fehlern aufnehmen
                        mDatasetsWithErrors.add(dsak);
                    } else {
                        dsak.setAdviceState(AdviceStateEnum.ERFOLGREICH);
                    }
                    // The break right after the removal is needed. Continuing the for-each over a
                    // list that has just been modified would throw
                    // ConcurrentModificationException.
                    dsaks.remove(dsak);
                    break;
                }
            }
        }
        // Alle uebrigen sind OK
        for (DeuvDsak dsak : dsaks) {
            dsak.setAdviceState(AdviceStateEnum.ERFOLGREICH);
        }
        // The flag is true only when every DSAK of the file was matched by a dataset record, or
        // when the file had no DSAKs at all.
        addFileForReport(file, dsaks.isEmpty());
    }

    /*
       Liefert die DSAKs zur Dateinummer des Senders/Empfaengers, jeweils speicherbar gemacht.
    */
    private List<DeuvDsak> getDsaksForFilenumber(int fileNumber) {
        // The file number is compared as its decimal string; for example, 7 becomes "7". It is
        // combined with the sender/recipient filter from the base class.
        Criterion filter = Restrictions.and(Restrictions.eq("currentfilenumber", 
                                                            String.valueOf(fileNumber)), 
                                            getSenderRecipientFilter());   
        List<DeuvDsak> result = new ArrayList<>();
        for (DeuvDsak account : DeuvDsakHelper.getDeuvDsakPM().query(null, filter, false)) {
            // Each DSAK is made saveable before the callers change its advice state and error
            // message.
            account.makeSaveable();
            result.add(account);
        }
        return result;
    }
}

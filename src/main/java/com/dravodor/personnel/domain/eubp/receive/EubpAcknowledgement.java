/*
 * Handles the perfidia acknowledgement files for euBP, selected by the TEBE0 and EEBE0 prefixes.
 * An error-free file and a rejected file both locate the single DSST sent under the send file
 * number. They then set its basic-record error flags, errors and advice state, recalculate the
 * account status, and record the file for the report and in mPerfidiaResult. Dataset errors are
 * only collected in EubpAcknowledgementErrors, which getEubpAcknowledgementErrors exposes.
 * Accounts come from the shared EubpAccountMap, so every change lands on one instance per account
 * OID.
 */
package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountPersistencyManager;
import com.dravodor.personnel.domain.eubp.account.EubpAccountStateEnum;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsstPersistencyManager;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.basictypes.PRestrictions;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Verarbeitung der euBP-Empfangsbestätigungen (EBE) von perfidia
 */
public class EubpAcknowledgement extends BasicAcknowledgement<EubpAccount> {
    /**
     * The same two prefixes appear in EubpReceive's filter list.
     */
    private static final String[] FILENAMEFILTER = {
            "TEBE0",
            "EEBE0"
    };

    private final PersistencySession mPersistencySession;
    private final EubpAcknowledgementErrors mEubpAcknowledgementErrors = new EubpAcknowledgementErrors();

    private final EubpAccountMap mEubpAccountMap;

    public EubpAcknowledgement(DEUVSender deuvSender, PersistencySession persistencySession, EubpAccountMap eubpAccountMap) {
        super(deuvSender);

        mPersistencySession = persistencySession;
        mEubpAccountMap = eubpAccountMap;
    }

    public FilenameFilter getFilenameFilter() {
        return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
    }

    @Override
    public String getProcedureName() {
        return "euBP";
    }

    @Override
    protected PerfidiaDataType getPerfidiaDataType() {
        return PerfidiaDataType.EUBP;
    }

    @Override
    protected String getVF() {
        // Five characters, including the trailing space.
        return "EUBP ";
    }

    @Override
    protected String getVFMM_SV_AG() {
        return "RVBPL";
    }

    @Override
    protected String getVFMM_AG_SV() {
        return "AGBPL";
    }

    @Override
    protected void processErrorFreeFile(File file, int fileNumberSend, int fileNumberRecv) throws BusinessDomainException {
        // Locates the DSST first and then takes the account from the shared map, so the account
        // marked saveable is the instance that owns that DSST.
        EubpDsst eubpDsst = getEubpDsst(file, fileNumberSend);
        EubpAccount eubpAccount = mEubpAccountMap.getEubpAccount(eubpDsst);
        eubpAccount.makeSaveable();
        // Zeroes both error flags and clears earlier errors, so a record rejected before shows no
        // stale errors.
        eubpDsst.getBasicRecord().setFean(0);
        eubpDsst.getBasicRecord().setFekz(0);
        eubpDsst.clearFehler();
        eubpDsst.setAdviceState(EubpAccountStateEnum.VERARBEITET);
        // Writes the session's pending changes before the report entry and the account status
        // recalculation.
        mPersistencySession.flush();

        addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));

        eubpAccount.calculateStatus();
        mPerfidiaResult.addReceivedFile(file);
    }

    @Override
    protected void processFileError(File file, int fileNumberSend, int fileNumberRecv, String errors) throws BusinessDomainException {
        EubpDsst eubpDsst = getEubpDsst(file, fileNumberSend);
        // Sets both error flags to 1 and marks the DSST rejected. The error string is split into a
        // 7-character number and the text from index 8 on. For example "DBFEABC1234 Datei fehlt"
        // loses its prefix, then gives number "ABC1234" and text "Datei fehlt". A string shorter
        // than 8 characters, such as "ABC12", gives the whole string as the number and an empty
        // text.
        eubpDsst.getBasicRecord().setFean(1);
        eubpDsst.getBasicRecord().setFekz(1);
        if (errors.startsWith("DBFE"))
            errors = errors.substring(4);
        String fehlernummer = errors.substring(0, Math.min(errors.length(), 7));
        String fehlertext = errors.length() < 8 ? "" : errors.substring(8);
        eubpDsst.setAdviceState(EubpAccountStateEnum.ABGELEHNT);
        eubpDsst.clearFehler();
        eubpDsst.addFehler(fehlernummer, fehlertext);
        EubpAccount eubpAccount = mEubpAccountMap.getEubpAccount(eubpDsst);
        eubpAccount.makeSaveable();
        // The account and the report both receive the error string without its "DBFE" prefix.
        eubpAccount.addError(errors);
        eubpAccount.calculateStatus();

        addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errors);

        mPerfidiaResult.addReceivedFile(file);
    }

    @Override
    protected void processDatasetErrors(File file, int fileNumberSend, int fileNumberRecv, List<String> datasets) throws BusinessDomainException {
        // Dataset errors are only collected here. This method changes no DSST or account.
        mEubpAcknowledgementErrors.add(file, datasets);
        mPerfidiaResult.addReceivedFile(file);
    }

    @Override
    protected int getFileNumberRecv(File file, int fileNumberVoszSV) {
        // Takes the receive number from the file name through EubpHelper. The fileNumberVoszSV
        // argument is not used.
        return EubpHelper.getFileNumber(file);
    }

    public EubpAcknowledgementErrors getEubpAcknowledgementErrors() {
        return mEubpAcknowledgementErrors;
    }

    /**
     * @return die EUBPAccounts
     */
    private EubpAccount[] getEubpAccounts() {
        EubpAccountPersistencyManager pm = EubpAccountPersistencyManager.getInstance();
        // Loads the accounts matched by the base class's sender/recipient filter.
        return pm.query(null, getSenderRecipientFilter(), true);
    }

    /**
     * @param file       die Datei
     * @param fileNumber die Dateinummer
     * @return die EubpDsst
     * @throws BusinessDomainException wenn keine oder mehr als eine EubpDsst gefunden wurden
     */
    private EubpDsst getEubpDsst(File file, int fileNumber) throws BusinessDomainException {
        // Gathers the OIDs of every account for this sender and recipient. PRestrictions.in
        // returns a list of criteria, and each one is combined with the file-number filter and
        // queried separately. The hits are merged into one list.
        EubpAccount[] eubpAccounts = getEubpAccounts();

        List<String> oidEubpAccounts = new ArrayList<String>();
        for (EubpAccount eubpAccount : eubpAccounts) {
            oidEubpAccounts.add(eubpAccount.getObjectid());
        }

        // 1. Filter nach OIDEUBPACCOUNT:
        List<Criterion> oidEubpAccountsFilters = PRestrictions.in("OIDEUBPACCOUNT", oidEubpAccounts);

        // 2. Filter nach FILENUMBER:
        Criterion filenumberFilter = Restrictions.eq("FILENUMBER", String.valueOf(fileNumber));

        // 3. Beide Filter kombinieren (1 AND 2):
        List<EubpDsst> result = new ArrayList<EubpDsst>();

        for (Criterion oidEubpAccountFilter : oidEubpAccountsFilters) {
            Criterion and = Restrictions.conjunction(new Criterion[]{oidEubpAccountFilter, filenumberFilter});
            EubpDsstPersistencyManager pm = EubpDsstPersistencyManager.getInstance();
            EubpDsst[] eubpDssts = pm.query(null, and, true);
            for (EubpDsst eubpDsst : eubpDssts) {
                result.add(eubpDsst);
            }
        }

        // Exactly one hit is accepted. None throws the "not found" error and several throw the
        // "multiple" error, both naming the file and the number.
        if (result.size() == 0)
            throw EubpExceptionMapper.makeEubpDsstNotFound(file, fileNumber);
        else if (result.size() > 1)
            throw EubpExceptionMapper.makeMultipleEubpDsstsFound(file, fileNumber);
        else {
            EubpDsst eubpDsst = result.get(0);
            // Returns the DSST held by the cached account instance rather than the query result.
            // Later edits then reach the object the account will save.
            return mEubpAccountMap.getEubpAccount(eubpDsst).getDsst(eubpDsst.getObjectid());
        }
    }
}

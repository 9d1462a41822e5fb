/*
 * Cancels a processed account by marking it and each of its VERARBEITET records as STORNIERT, then
 * building a new storno account with one storno record per cancelled record. Each storno record
 * gets the next file number from the recipient's EUBP counter and is written to its own file
 * through a shared PerfidiaResult. The map from original record id to storno record, and the
 * storno account itself, exist only after makeCancellation succeeds; the report data source reads
 * them through the getters. If anything fails while files are being created, the files from this
 * run are deleted and the exception is rethrown.
 */
package com.dravodor.personnel.domain.reports.eubp.cancel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountStateEnum;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.framework.PFileHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper for the cancellation of an EubpAccount.
 */
public class EubpCancellation {

    /** The EubpAccount to be cancelled. */
    private final EubpAccount mEubpAccount;
    /** The EubpAccount for cancellation. */
    private EubpAccount mEubpAccountStorno;
    /** The Map of EubpDsstStornos. */
    private final Map<String, EubpDsst> mEubpDsstStornoMap = new HashMap<>();

    /**
     * Standard-Constructor.
     * 
     * @param eubpAccount
     *            The EubpAccount to be cancelled.
     */
    public EubpCancellation(EubpAccount eubpAccount) {
        mEubpAccount = eubpAccount;
    }

    /**
     * Make the cancellation.
     * 
     * @throws BusinessDomainException
     *             The business exception.
     */
    public void makeCancellation() throws BusinessDomainException {
        // Three guards run before anything changes: the account must be VERARBEITET, must not
        // carry the canceled flag "J", and must own at least one VERARBEITET record.
        if (mEubpAccount.getAdviceState() != EubpAccountStateEnum.VERARBEITET) {
            throw EubpExceptionMapper.makeStatusNotVerarbeitetException();
        }
        if ("J".equals(mEubpAccount.getCanceled())) {
            throw EubpExceptionMapper.makeStornoNotStornable();
        }
        EubpDsst[] eubpDssts = mEubpAccount.getDsstsPersistent();
        // Since at least one record passes this check, the loop below always uses at least one
        // file number, so FileNumberFrom never exceeds FileNumberUntil.
        if (!hasDsstStatus(eubpDssts, EubpAccountStateEnum.VERARBEITET)) {
            throw EubpExceptionMapper.makeNoDsstWithStatusVerarbeitet();
        }

        mEubpAccount.makeSaveable();
        mEubpAccount.setAdviceState(EubpAccountStateEnum.STORNIERT);

        // new create information
        DEUVSender deuvSender = mEubpAccount.getDeuvSender();
        DEUVSenderTP deuvSenderTP = deuvSender.getActiveDEUVSenderTP();
        DEUVRecipientTP deuvRecipientTP = mEubpAccount.getDeuvRecipient().getActiveDEUVRecipientTP();
        // One timestamp is shared by the storno account and the basic record written into every
        // storno file.
        String createdOn = DeuvBasics.formatDEUVTimestamp(LocalDateTime.now());
        BasicRecord basicRecord = new BasicRecord(deuvSenderTP.getStdCompanyNumber(), deuvRecipientTP.getStdCompanyNumber(), createdOn, 0, 0);
        PerfidiaResult perfidiaResult = new PerfidiaResult();
        // Worked example: a counter of 41 with three VERARBEITET records gives FileNumberFrom 42,
        // files 42, 43 and 44, and a counter and FileNumberUntil of 44.
        int fileNumber = deuvRecipientTP.getFileNumberEUBP();
        mEubpAccountStorno = new EubpAccount();
        mEubpAccountStorno.setProdid(DeuvBasics.getProdId());
        mEubpAccountStorno.setModid(DeuvBasics.getModId());
        mEubpAccountStorno.setDeuvSender(deuvSender);
        mEubpAccountStorno.setDeuvRecipient(mEubpAccount.getDeuvRecipient());
        mEubpAccountStorno.setEffectiveFrom(mEubpAccount.getEffectiveFrom());
        mEubpAccountStorno.setValidFrom(mEubpAccount.getValidFrom());
        mEubpAccountStorno.setValidUntil(mEubpAccount.getValidUntil());
        mEubpAccountStorno.setBbnrvu(mEubpAccount.getBbnrvu());
        mEubpAccountStorno.setCreatedOn(createdOn);
        // The storno account itself carries the canceled flag "J", so the guard at the start would
        // reject cancelling it again.
        mEubpAccountStorno.setAdviceState(EubpAccountStateEnum.UEBERMITTELT);
        mEubpAccountStorno.setTransmitted(false);
        mEubpAccountStorno.setCanceled("J");
        mEubpAccountStorno.setReasonOfDelivery(0);
        mEubpAccountStorno.setFileNumberFrom(fileNumber + 1);
        mEubpAccountStorno.setDeliveryDate(mEubpAccount.getDeliveryDate());
        mEubpAccountStorno.setPCompany(mEubpAccount.getPCompany());
        mEubpAccountStorno.setPlant(mEubpAccount.getPlant());
        mEubpAccountStorno.setPlantPlace(mEubpAccount.getPlantPlace());
        try {
            // Records in any other state are left unchanged and get no map entry.
            for (EubpDsst eubpDsst : eubpDssts) {
                if (eubpDsst.getAdviceState() == EubpAccountStateEnum.VERARBEITET) {
                    eubpDsst.makeSaveable();
                    eubpDsst.setAdviceState(EubpAccountStateEnum.STORNIERT);
                    // The number is raised before use, so the first storno file gets counter + 1,
                    // matching setFileNumberFrom.
                    fileNumber++;
                    EubpDsst eubpDsstStorno = new EubpDsst();
                    eubpDsstStorno.setBasicRecord(basicRecord);
                    eubpDsstStorno.setBbnrVU(eubpDsst.getBbnrVU());
                    eubpDsstStorno.setBbnrAS(eubpDsst.getBbnrAS());
                    eubpDsstStorno.setBbnrMS(eubpDsst.getBbnrMS());
                    eubpDsstStorno.setZrVon(eubpDsst.getZrVon());
                    eubpDsstStorno.setZrBis(eubpDsst.getZrBis());
                    eubpDsstStorno.setKennzSeKo(eubpDsst.getKennzSeKo());
                    eubpDsstStorno.setKennzSt("J");
                    eubpDsstStorno.setAkAb(eubpDsst.getAkAb());
                    eubpDsstStorno.setFileNumber(fileNumber);
                    eubpDsstStorno.setEubpAccount(mEubpAccountStorno);
                    // do not handle EubpDsag
                    eubpDsstStorno.setEubpDsag(null);
                    eubpDsstStorno.setAdviceState(EubpAccountStateEnum.UEBERMITTELT);
                    // Keyed by the original record's object id, which is what the report data
                    // source looks up per row.
                    mEubpDsstStornoMap.put(eubpDsst.getObjectid(), eubpDsstStorno);
                    File perfidiaFile = EubpHelper.getPerfidiaFile(deuvSender, fileNumber);
                    // An existing file is never overwritten; the exception is caught below and the
                    // files already written in this run are removed.
                    if (perfidiaFile.exists()) {
                        throw EubpExceptionMapper.makeFileExists(perfidiaFile.getName());
                    }
                    // The writer is opened through perfidiaResult, the same object whose
                    // deletePerfidiaFiles runs on failure.
                    BufferedWriter writer = perfidiaResult.initPerfidiaFile(perfidiaFile);
                    try {
                        // Each file has four lines: VOSZ, DSKO, the storno record, and NCSZ
                        // without a trailing line separator.
                        writer.write(EubpHelper.getVOSZ(basicRecord, fileNumber, deuvSenderTP) + System.lineSeparator());
                        writer.write(EubpHelper.getDSKO(basicRecord, deuvSenderTP) + System.lineSeparator());
                        writer.write(eubpDsstStorno.print() + System.lineSeparator());
                        writer.write(EubpHelper.getNCSZ(basicRecord, fileNumber, 2)); // last line! no line end!!
                    }
                    catch (IOException ex) {
                        throw EubpExceptionMapper.makeWriteEubpFileException(ex);
                    }
                    finally {
                        // Closes the writer even when writing fails, before the IOException is
                        // turned into a business exception.
                        PFileHelper.close(writer);
                    }
                }
            }
            perfidiaResult.writePerfidiaFiles();
            // The recipient counter is saved only after every file is created and written, storing
            // the last number used.
            deuvRecipientTP.makeSaveable();
            deuvRecipientTP.setFileNumberEUBP(fileNumber);
            mEubpAccountStorno.setFileNumberUntil(fileNumber);
        }
        catch (BusinessDomainException | RuntimeException ex) {
            perfidiaResult.deletePerfidiaFiles();
            throw ex;
        }
    }

    /**
     * Check for given status.
     */
    private boolean hasDsstStatus(EubpDsst[] eubpDssts, EubpAccountStateEnum... status) {
        // Any of the given states matches; records with a null state never match.
        List<EubpAccountStateEnum> statusList = List.of(status);
        for (EubpDsst eubpDsst : eubpDssts) {
            if (eubpDsst.getAdviceState() != null && statusList.contains(eubpDsst.getAdviceState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the mEubpAccount.
     * 
     * @return the mEubpAccount.
     */
    public EubpAccount getEubpAccount() {
        return this.mEubpAccount;
    }

    /**
     * Gets the mEubpAccountStorno.
     * 
     * @return the mEubpAccountStorno.
     */
    public EubpAccount getEubpAccountStorno() {
        return this.mEubpAccountStorno;
    }

    /**
     * Gets the EubpDsst for cancellation of the given EubpDsst.
     * 
     * @param oidEubpDsst
     *            The object id of the cancelled EubpDsst.
     * @return the EubpDsst for cancellation.
     */
    public EubpDsst getEubpDsstStorno(String oidEubpDsst) {
        // Returns null for a record that was not cancelled, or for any id before makeCancellation
        // has run.
        return mEubpDsstStornoMap.get(oidEubpDsst);
    }

}

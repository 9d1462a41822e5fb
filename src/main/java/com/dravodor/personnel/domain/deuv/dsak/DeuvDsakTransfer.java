/*
 * Writes DSAK transmission files grouped by recipient. The list constructor keeps the DSAKs
 * without errors and groups them per recipient. createTransferFile then writes one Perfidia "AKA"
 * file for a recipient: it increments the recipient's file number, and writes a header, one
 * content line per DSAK and an NCSZ trailer. Each written DSAK is marked transmitted and stamped
 * with the file number and a Datensatz-ID equal to its object id. getTransmittedDsaks returns all
 * grouped DSAKs for the report.
 */
package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.DeuvComponents;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class DeuvDsakTransfer extends BasicTransfer<DeuvDsak> {
    
    private static String DEUV_FEATURE = "AGDEU";
    private static String DEUV_PROCEDURE = "DEUEV";


    public DeuvDsakTransfer(DEUVSenderTP deuvSenderTP, List<DeuvDsak> dsaks) {
       super(deuvSenderTP);
       initRecipients(dsaks);
    }
    
    public DeuvDsakTransfer(DEUVSenderTP deuvSenderTP, DEUVRecipient recipient) {
       super(deuvSenderTP, recipient);
    }
    
    public Set<DEUVRecipient> getRecipients() {
        return mRecipientMap.keySet();
    }

    /**
     * DSAKs with errors are dropped here, so they are neither written nor returned by
     * getTransmittedDsaks.
     */
    private void initRecipients(List<DeuvDsak> dsaks) {
        mRecipientMap.clear();
        mDataSets = dsaks.stream()
                         .filter(dsak -> !dsak.hasErrors())
                         .collect(Collectors.toList());
        for (DeuvDsak dsak : mDataSets) {
            // DSAKs whose recipients are equal as map keys share one list.
            List<DeuvDsak> dsakList = mRecipientMap.get(dsak.getDEUVRecipient());
            if (dsakList == null) {
                dsakList =  new ArrayList<>();
                mRecipientMap.put(dsak.getDEUVRecipient(), dsakList);
            }
            dsakList.add(dsak);
        }
    }
    
    public void createTransferFiles() throws BusinessDomainException {
        // Iterates the recipients of mRecipientMap, so the result depends on what was grouped
        // there beforehand.
        for (DEUVRecipient recipient : getRecipients()) {
            createTransferFile(recipient);
        }
    }
    
    public void createTransferFile(DEUVRecipient recipient) throws BusinessDomainException {
        List<DeuvDsak> dsakList = mRecipientMap.get(recipient);
        // When the list is missing or empty, nothing is written and the recipient's file number is
        // not incremented.
        if (dsakList != null && !dsakList.isEmpty()) {
            // Replaces mDataSets with this recipient's list, which the write loop below iterates.
            setDataSets(dsakList);
            mDeuvRecipientTP = getRecipientTP(recipient);
            // getFileNumber reads this same field, so every later call uses the new value. For
            // example, a stored 41 produces file 42, and each DSAK in the file gets 42.
            mDeuvRecipientTP.setFileNumberRVBEA(getFileNumber() + 1);
            //Direkt sichern
            mDeuvRecipientTP.makeSaveable();
            // Dateiname
            String filename = "AKA";
            // PERFIDIA-Datei anlegen
            mCurrentPerfidiaFile = PerfidiaHelper.createPerfidiaFile(mDeuvSenderTP.getDEUVSender(),
                                                                     mDeuvRecipientTP.getDEUVRecipient(),
                                                                     "AKA", getFileNumber());
            // The writer is closed by try-with-resources. An IOException is rethrown as an
            // unchecked IllegalStateException after the recipient period has already been made
            // saveable.
            try (Writer writer = mPerfidiaResult.initPerfidiaFile(mCurrentPerfidiaFile)) {
                writer.append(getFileHeader());
                // DSAK-Datensaetze schreiben
                for (DeuvDsak deuvDsak : mDataSets) {
                    deuvDsak.setAdviceState(AdviceStateEnum.UEBERMITTELT);
                    deuvDsak.setFileNumber(getFileNumber());
                    // Objekt-ID als Datensatz-ID vergeben
                    deuvDsak.setDatensatzId(deuvDsak.getObjectid());
                    writer.append(DeuvComponents.getContentDsak(deuvDsak)).append(getLineSeparator());
                }
                // NCSZ
                writer.append(getNcsz()).append(getLineSeparator());
                writer.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Alle DSAKs der Empfaenger, sortiert nach Betriebsnummer des Verursachers */
    public List<DeuvDsak> getTransmittedDsaks() {
        // Flattens every recipient's list and sorts it by the causer's company number. The result
        // is read-only.
        return Collections.unmodifiableList(mRecipientMap.values()
                                                         .stream()
                                                         .flatMap(list -> list.stream())
                                                         .sorted(Comparator.comparing(DeuvDsak::getBbnrVerursacher))
                                                         .collect(Collectors.toList()));
    }
    
    @Override
    public String getDeuvFeature() {
        return DEUV_FEATURE;
    }
    
    @Override
    public int getFileNumber() {
        // Reads the current recipient period, so it reflects the increment made in
        // createTransferFile.
        return mDeuvRecipientTP.getFileNumberRVBEA();
    }

    @Override
    public String getDeuvProcedure() {
        return DEUV_PROCEDURE;
    }

    @Override
    protected DeuvHelper.TypeOfCommunication getTypeOfCommunication() {
        return DeuvHelper.TypeOfCommunication.DEUV;
    }
}

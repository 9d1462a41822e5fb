/*
 * Serves as the row cursor and property source for the DSAK Jasper reports, in one of three modes
 * chosen by the constructor: creation, transmission or acknowledgement. next() first walks the
 * DSAK iterator and then the file iterator. The per-DSAK getters read the current DSAK and return
 * "" or null while the cursor sits on a file row. The title and isCreateOrTransfer are fixed per
 * mode. Only the acknowledgement mode has file rows.
 */
package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.dsak.dbdl.DsakDbdl;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.DsakDbgd;
import com.dravodor.personnel.domain.deuv.dsak.dbko.DsakDbko;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.DsakDbsl;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.DsakDbwu;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.FileWithText;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.shared.Version;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DeuvDsakReportDS {
    /**
     * Holds the DSAK rows. These are created DSAKs, transmitted DSAKs or DSAKs with errors,
     * depending on the constructor.
     */
    private final Iterator<DeuvDsak> mIterator;
    private final Iterator<FileWithText> mFileInterator;
    private DeuvDsak mDeuvDsak;
    private FileWithText mFile;
    private final DeuvDsakCreator mCreator;
    private final DEUVSender mDeuvSender;
    private final String mTitle;
    private final boolean mIsCreateOrTransfer;
    
    /**
     * Creation mode takes its DSAKs and its sender from the creator and has no file rows.
     */
    public DeuvDsakReportDS(DeuvDsakCreator creator, DeuvDsakTransfer transfer) {
        mCreator = creator;
        mIterator = creator.getCreateds().iterator();
        mDeuvSender = creator.getDeuvSender();
        mTitle = "Aufbau "
                 + "\r\n"
                 + "Arbeitgeberkonto(DSAK)";
        mFileInterator = Collections.emptyIterator();
        mIsCreateOrTransfer = true;
    }
    
    /**
     * Transmission mode takes the transmitted DSAKs, sorted by the causer's company number,
     * together with the sender supplied by the caller.
     */
    public DeuvDsakReportDS(DeuvDsakTransfer transfer, DEUVSender deuvSender) {
        mIterator = transfer.getTransmittedDsaks().iterator();
        mCreator = null;
        mDeuvSender = deuvSender;
        mTitle = "Datenübermittlung "
                 + "\r\n"
                 + "Arbeitgeberkonto(DSAK)";
        mFileInterator = Collections.emptyIterator();
        mIsCreateOrTransfer = true;
    }
    
    /**
     * Acknowledgement mode yields only the DSAKs that had dataset errors, followed by the files
     * registered for the report.
     */
    public DeuvDsakReportDS(DeuvDsakAcknowledgement acknowledgement) {
        mIterator = acknowledgement.getDatasetsWithErrors().iterator();
        mCreator = null;
        mDeuvSender = acknowledgement.getDeuvSender();
        mTitle = "Einlesen / Quittierung "
                 + "\r\n"
                 + "Verarbeitungsergebnisse "
                 + "DSAK";
        mFileInterator = acknowledgement.getFilesForReport().iterator();
        mIsCreateOrTransfer = false;
    }

    // Wenns kein Objekt gibt, wird evtl. das File angezeigt
    public boolean next() {
        // Example: with 2 error DSAKs and 3 files, the calls return true five times, giving two
        // DSAK rows and then three file rows, and the sixth call returns false. mFile stays null
        // during the DSAK rows because files only come afterwards. Clearing mDeuvDsak is what
        // makes the DSAK getters return empty values on file rows.
        boolean hasNext = mIterator.hasNext();
        if (hasNext) {
            mDeuvDsak = mIterator.next();
        } else {
            mDeuvDsak = null;
            hasNext = mFileInterator.hasNext();
            if (hasNext) {
                mFile = mFileInterator.next();
            }
        }
        return hasNext;
    }
    
    public String getTitle() {
        return mTitle;
    }
    
    public String getSenderName() throws BusinessDomainException {
        // Looks up the sender's period using VDate.getDateMax() for both dates and returns its
        // name.
        return mDeuvSender.getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax()).getName();
    }
    
    public String getHealthFundName() {
        String result = "";
        if (mDeuvDsak != null) {
            // Resolves the health fund from the recipient company number stored on the DSAK. On
            // file rows the result stays "".
            result = DeuvHelper.getHealthFundName(mDeuvDsak.getBbnrEmpfaenger());
        }
        return result;
    }
    
    public String getRecipientNumber() {
        // Read from the recipient's active period, not a dated one; on file rows the result is "".
        return (mDeuvDsak == null)
               ? ""
               : mDeuvDsak.getDEUVRecipient().getActiveDEUVRecipientTP().getStdCompanyNumber();
    }
    
    public String getRecipientName() {
        return (mDeuvDsak == null)
               ? ""
               : mDeuvDsak.getDEUVRecipient().getActiveDEUVRecipientTP().getName();
    }

    public DeuvDsak getDeuvDsak() {
        return mDeuvDsak;
    }
    
    public DsakDbgd getDsakDbgd() {
        // Each data-block getter returns null on file rows, so the template must handle a missing
        // block.
        return (mDeuvDsak == null)
                ? null : mDeuvDsak.getDbgd();
    }
    
    public DsakDbko getDsakDbko() {
        return (mDeuvDsak == null)
                ? null : mDeuvDsak.getDbko();
    }
    
    public DsakDbdl getDsakDbdl() {
        return (mDeuvDsak == null)
                ? null : mDeuvDsak.getDbdl();
    }
    
    public DsakDbwu getDsakDbwu() {
        return (mDeuvDsak == null)
                ? null : mDeuvDsak.getDbwu();
    }
    
    public DsakDbsl getDsakDbsl() {
        return (mDeuvDsak == null)
                ? null : mDeuvDsak.getDbsl();
    }
    
    public String getReasonOfDelivery() {
        return (mDeuvDsak == null)
                ? "" : mDeuvDsak.getLongReasonOfDelivery();
    }
    
    public FileWithText getFile() {
        return mFile;
    }
    
    public boolean isCreateOrTransfer() {
        // False only in acknowledgement mode, which lets the template tell a results report apart
        // from a creation or transmission report.
        return mIsCreateOrTransfer;
    }
    
    public List<String> getRecipients() {
        return null;
    }
    
    public String getUser() {
        // The user code, version and timestamp are evaluated on each call rather than stored.
        return SessionContext.getInstance().getSession().getUserCode();
    }
    
    public String getVersion() {
        return Version.getVersion();
    }
    
    public Date getDatumUhrzeit() {
        return VDate.getCurrentLocalizedDateAndTime();
    }

}

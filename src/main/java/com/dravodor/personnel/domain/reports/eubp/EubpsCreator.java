/*
 * Creates the EUBP transmission files for one company number and records the run in a new
 * EubpAccount. execute holds an exclusive lock for the whole run. It collects the employees per
 * company number through MandantenMap and resolves the DEUV sender and the TOHF_RENTENVERSICHERUNG
 * recipient. It then has createFiles write each company's employees in chunks of
 * COUNT_EMPLOYEES_PER_FILE from EubpHelper.getSublists, one EubpCreator per file. File numbers
 * continue the recipient's stored EUBP counter, are shared by all companies of the run, and the
 * last one is written back to the recipient and the account. Every file is registered in
 * mPerfidiaResult, so a BusinessDomainException or RuntimeException deletes all of them before it
 * is rethrown.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.EubpMandant;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountPersistencyManager;
import com.dravodor.personnel.domain.eubp.account.EubpAccountStateEnum;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.reports.mapper.DEUVExceptionMapper;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EubpsCreator extends SpecialAccessPrintCommand<ReportFileStructCallback>
{
    /**
     * Base path handed to every ReportDataTransfer created in execute.
     */
    public static final String SENDQ_PATH = "\\pem\\sendq\\";
    /**
     * Chunk size for EubpHelper.getSublists, and the divisor used to count files for the progress
     * bar.
     */
    private static final int COUNT_EMPLOYEES_PER_FILE = 500;
    /**
     * Enum form of the constructor's reason code. The raw int is kept in mDeliveryReasonCode and
     * stored in the account.
     */
    private final EubpDeliveryReasonEnum mDeliveryReason;
    private final int mDeliveryReasonCode;
    private final boolean mIsZustellung;
    private final String mEmailAddress;
    private final boolean mIsFragebogen;
    private final boolean mKennzLstAp;
    private final int mKennzWg;
    private final boolean mKennzFamilieMitarbeit;
    private final String mNameAp;
    private final String mTelAp;
    private final String mEmailAp;
    private final String mCompanyNumber;
    private final Date mDeliveryDate;
    private final Date mValidFrom;
    private final Date mValidUntil;
    private final Date mEffectiveDate;
    /**
     * Tracks every file opened in createFiles, so execute can call writePerfidiaFiles on success
     * or deletePerfidiaFiles on failure for all of them together.
     */
    private final PerfidiaResult mPerfidiaResult = new PerfidiaResult();
    /**
     * This field and the three below are set during execute and are null before it runs.
     */
    private DEUVSenderTP mDEUVSenderTP;
    private DEUVRecipientTP mDEUVRecipientTP;
    private BasicRecord mBasicRecord; // Stammsatz der Datei
    private EubpAccount mEubpAccount;
    private ReportDataTransfer mReportDataTransfer;
    private EubpProgressbar mProgressbar;
    /**
     * Last file number used: loaded from the recipient's EUBP counter, incremented before each
     * file, and written back at the end.
     */
    private int mFileNumber;

    /**
     * A run without the questionnaire data (reason 0, no delivery by mail, no contact person).
     */
    public EubpsCreator(AuthorizationToken token, ReportFileStructCallback callback, String companyNumber, Date deliveryDate, Date validFrom, Date validUntil)
    {
        this(token, callback, 0, false, null, false, false, 0, false, null, null, null, companyNumber, deliveryDate, validFrom, validUntil);
    }

    /**
     * The reason code is converted with EubpDeliveryReasonEnum.fromInt and is also kept as given.
     * The questionnaire and contact-person values are only stored here and read back through the
     * getters.
     */
    public EubpsCreator(AuthorizationToken token, ReportFileStructCallback callback, int deliveryReason, boolean isZustellung, String emailAddress, boolean isFragebogen, boolean kennzLstAp, int kennzWg, boolean kennzFamilieMitarbeit, String nameAp, String telAp, String emailAp, String companyNumber, Date deliveryDate, Date validFrom, Date validUntil)
    {
        super(token, callback, TransactionMode.UPDATE, true);
        mDeliveryReason = EubpDeliveryReasonEnum.fromInt(deliveryReason);
        mDeliveryReasonCode = deliveryReason;
        mIsZustellung = isZustellung;
        mEmailAddress = emailAddress;
        mIsFragebogen = isFragebogen;
        mKennzLstAp = kennzLstAp;
        mKennzWg = kennzWg;
        mKennzFamilieMitarbeit = kennzFamilieMitarbeit;
        mNameAp = nameAp; // Name des Ansprechpartners
        mTelAp = telAp; // Telefon-Nummer des Ansprechpartners
        mEmailAp = emailAp; // E-Mail-Adresse des Ansprechpartners
        mCompanyNumber = companyNumber;
        mDeliveryDate = deliveryDate;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
        // The effective date is the end of the validity period. It is the key date for the company
        // data, the sender lookup and the account.
        mEffectiveDate = mValidUntil;
    }

    /**
     * Erzeugt die Dateien und schreibt Eubps.
     *
     * @throws BusinessDomainException
     * @throws PutDataException
     */
    public void execute() throws BusinessDomainException, PutDataException
    {
        // Checked before the try, so if this check throws, the finally block that releases the
        // lock is never reached.
        ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, "EubpsCreator");
        // A provisional progress bar with no file total covers the selection step. It is replaced
        // once the file count is known.
        mProgressbar = new EubpProgressbar(getCallback(), 0);
        try
        {
            checkExistsEubpAccount();
            mProgressbar.nextStep(Step.SelectMandanten);
            MandantenMap mandantenMap = new MandantenMap(mProgressbar, mCompanyNumber, mEffectiveDate, mValidFrom, mValidUntil);
            if(!mandantenMap.hasEmployees())
            {
                throw EubpExceptionMapper.makeNoEmployeesFoundException(mCompanyNumber);
            }
            // The selected company's own entry supplies the sender and the account's company data.
            // Any other entries of the map only receive files.
            Mandanten mandantenBetriebsnummer = mandantenMap.getMandanten(mCompanyNumber);
            mDEUVSenderTP = mandantenBetriebsnummer.getDEUVSenderTP(mEffectiveDate, mValidUntil);
            if(mDEUVSenderTP == null)
            {
                throw DEUVExceptionMapper.makeNoDEUVSenderToSelectedCompanyDomainException();
            }
            String perfidiaPath = mDEUVSenderTP.getPerfidiaPath();
            // Without a Perfidia path on the sender, the transfer is built with the flag
            // constructor; otherwise it receives the sender record.
            if(StringMapper.isNullString(perfidiaPath))
            {
                mReportDataTransfer = new ReportDataTransfer(SENDQ_PATH, "EBE", false);
            }
            else
            {
                mReportDataTransfer = new ReportDataTransfer(SENDQ_PATH, "EBE", mDEUVSenderTP);
            }
            mDEUVRecipientTP = queryDEUVRecipientTP();
            // Numbering continues from the recipient's stored counter, so the first file of this
            // run gets that value plus one.
            mFileNumber = mDEUVRecipientTP.getFileNumberEUBP();
            // File header built once per run from the standardized company numbers and the current
            // timestamp. Its getEd value also becomes the account's creation date.
            mBasicRecord = new BasicRecord(mDEUVSenderTP.getStdCompanyNumber(),
                                           mDEUVRecipientTP.getStdCompanyNumber(),
                                           DeuvBasics.formatDEUVTimestamp(LocalDateTime.now()),
                                           0, 0);
            EubpMandant eubpMandant = mandantenBetriebsnummer.toEubpMandant(mEffectiveDate, mValidUntil);
            // Created after mFileNumber is loaded, because createEubpAccount stores mFileNumber +
            // 1 as the first file number.
            mEubpAccount = createEubpAccount(eubpMandant);
            Set<Map.Entry<String, Mandanten>> entrySet = mandantenMap.entrySet();
            int countFiles = 0;
            for(Map.Entry<String, Mandanten> entry : entrySet)
            {
                int countEmployees = entry.getValue().getEmployees().size();
                // Ceiling division: 1001 employees give (1001 + 499) / 500 = 3 files, 500 give 1,
                // and 0 give 0.
                countFiles += (countEmployees + COUNT_EMPLOYEES_PER_FILE - 1) / COUNT_EMPLOYEES_PER_FILE;
            }
            mProgressbar = new EubpProgressbar(getCallback(), countFiles);
            for(Map.Entry<String, Mandanten> entry : entrySet)
            {
                String betriebsnummer = entry.getKey();
                Mandanten mandanten = entry.getValue();
                createFiles(betriebsnummer, mandanten);
            }
            // Example: with a counter of 42 and two companies of 600 and 100 employees, the run
            // writes files 43, 44 and 45, so the account spans 43 to 45.
            mEubpAccount.setFileNumberUntil(mFileNumber);
            // If no file was written, the end stays one below the start (42 < 43) and the account
            // is destroyed.
            if(mEubpAccount.getFileNumberUntil() < mEubpAccount.getFileNumberFrom())
            {
                mEubpAccount.destroy();
            }
            // The recipient is read again and made saveable, and its counter is set to the last
            // file number, so the next run continues after it.
            mDEUVRecipientTP = queryDEUVRecipientTP();
            mDEUVRecipientTP.makeSaveable();
            mDEUVRecipientTP.setFileNumberEUBP(mFileNumber);
            getContext().flush();
            // The files are written out only after the pending changes have been flushed.
            mPerfidiaResult.writePerfidiaFiles();
            EubpCreateReport report = new EubpCreateReport(getCallback(), getToken(), mEubpAccount, mProgressbar);
            report.execute();
            getCallback().putData(new String[] {report.getURL()});
        }
        catch(BusinessDomainException | RuntimeException e)
        {
            // The catch lists only these two types, so a PutDataException passes through without
            // the files being deleted.
            mPerfidiaResult.deletePerfidiaFiles(); // Die angelegten Files wieder löschen
            throw e;
        }
        finally
        {
            // Reached on every path once the lock check has passed.
            ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, "EubpsCreator");
        }
    }

    /**
     * Writes one company's employees as consecutive chunks, one file per chunk, each with the next
     * run-wide file number.
     */
    private void createFiles(String betriebsnummer, Mandanten mandanten) throws BusinessDomainException
    {
        // isFirst and the !iterator.hasNext() argument below mark the company's first and last
        // file. A company with a single chunk gets both as true.
        boolean isFirst = true;
        List<EmployeeWithPeriods> allEmployees = mandanten.getEmployees();
        EubpMandant eubpMandant = mandanten.toEubpMandant(mEffectiveDate, mValidUntil);
        Iterator<List<EmployeeWithPeriods>> iterator = EubpHelper.getSublists(allEmployees, COUNT_EMPLOYEES_PER_FILE).iterator();
        while(iterator.hasNext())
        {
            List<EmployeeWithPeriods> employees = iterator.next();
            // Incremented before use, so the shared counter always holds the last number written.
            mFileNumber += 1;
            mProgressbar.nextFile(mFileNumber);
            File perfidiaFile = EubpHelper.getPerfidiaFile(mDEUVSenderTP.getDEUVSender(), mFileNumber);
            // An existing file with that number stops the run instead of being overwritten. The
            // resulting BusinessDomainException makes execute delete the files of this run.
            if(perfidiaFile.exists())
            {
                throw EubpExceptionMapper.makeFileExists(perfidiaFile.getPath());
            }
            mReportDataTransfer.setFFile(perfidiaFile);
            // Registered before anything is written, so even a partly written file is deleted if
            // the run fails.
            BufferedWriter writer = mPerfidiaResult.initPerfidiaFile(perfidiaFile); // merken, dass das Perfidia-File geschrieben worden ist, fürs Löschen bei Fehler
            try
            {
                new EubpCreator(this, writer, mFileNumber, betriebsnummer, eubpMandant, mandanten, employees, isFirst, !iterator.hasNext()).create();
            }
            catch(IOException e)
            {
                // Write errors become a BusinessDomainException, which the cleanup in execute
                // catches.
                throw EubpExceptionMapper.makeWriteEubpFileException(e);
            }
            finally
            {
                // The writer is closed whether or not writing succeeded.
                PFileHelper.close(writer);
            }
            isFirst = false;
        }
    }

    private void checkExistsEubpAccount() throws BusinessDomainException
    {
        EubpAccount[] eubpAccounts = EubpAccountPersistencyManager.getInstance()
                                                                  .query(null, Restrictions.conjunction(new Criterion[] {Restrictions.eq("BBNRVU", mCompanyNumber),
                                                                                                                         Restrictions.eq("ADVICESTATE", EubpAccountStateEnum.UEBERMITTELT.toDBString()),
                                                                                                                         Restrictions.eq("CANCELED", "N")}), true);
        if(eubpAccounts.length > 0)
        {
        }
    }

    /**
     * Erzeugt den Eintrag im EubpAccount für die erzeugten EUB.
     *
     * @param eubpMandant
     *
     * @return Der neue EubpAccount.
     *
     * @throws BusinessDomainException
     */
    private EubpAccount createEubpAccount(EubpMandant eubpMandant) throws BusinessDomainException
    {
        // Relies on mDEUVSenderTP, mDEUVRecipientTP, mBasicRecord and mFileNumber having been set
        // by execute first. The end of the file range is set only after the files are written.
        EubpAccount eubpAccount = new EubpAccount();
        eubpAccount.setProdid(DeuvBasics.getProdId());
        eubpAccount.setModid(DeuvBasics.getModId());
        eubpAccount.setDeuvSender(mDEUVSenderTP.getDEUVSender());
        eubpAccount.setDeuvRecipient(mDEUVRecipientTP.getDEUVRecipient());
        eubpAccount.setEffectiveFrom(mEffectiveDate);
        eubpAccount.setValidFrom(mValidFrom);
        eubpAccount.setValidUntil(mValidUntil);
        eubpAccount.setBbnrvu(mCompanyNumber);
        eubpAccount.setCreatedOn(mBasicRecord.getEd());
        eubpAccount.setAdviceState(EubpAccountStateEnum.UEBERMITTELT);
        eubpAccount.setTransmitted(false);
        eubpAccount.setCanceled("N"); // nicht storniert
        eubpAccount.setReasonOfDelivery(mDeliveryReasonCode);
        // This is the first file number of the run, since createFiles increments mFileNumber
        // before each file.
        eubpAccount.setFileNumberFrom(mFileNumber + 1);
        eubpAccount.setDeliveryDate(mDeliveryDate);
        eubpAccount.setErrorMessage(null);
        eubpAccount.setPCompany(eubpMandant.getPCompany());
        eubpAccount.setPlant(eubpMandant.getPlant());
        eubpAccount.setPlantPlace(eubpMandant.getPlantPlace());
        eubpAccount.setOnlyListOfEmployees(false);
        eubpAccount.setForAssignment(0);
        return eubpAccount;
    }

    /**
     * Needs mDEUVSenderTP to be set. Looks up the sender's TOHF_RENTENVERSICHERUNG recipient and
     * returns its current TP record.
     */
    private DEUVRecipientTP queryDEUVRecipientTP() throws BusinessDomainException
    {
        DeuvRecipientMap deuvRecipientMap = new DeuvRecipientMap(mDEUVSenderTP.getDEUVSender());
        DEUVRecipient dEUVRecipient = deuvRecipientMap.getDeuvRecipient(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG, true);
        return dEUVRecipient.getCurrentDEUVRecipientTP();
    }

    /**
     * @return Liefert den Grund der Lieferung
     */
    public EubpDeliveryReasonEnum getDeliveryReason()
    {
        return mDeliveryReason;
    }

    public boolean getIsZustellung()
    {
        return mIsZustellung;
    }

    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    /**
     * @return true, wenn Fragebogen
     */
    public boolean getIsFragebogen()
    {
        return mIsFragebogen;
    }

    public boolean getKennzLstAp()
    {
        return mKennzLstAp;
    }

    public int getKennzWg()
    {
        return mKennzWg;
    }

    public boolean getKennzFamilieMitarbeit()
    {
        return mKennzFamilieMitarbeit;
    }

    /**
     * @return Name des Ansprechpartners
     */
    public String getNameAp()
    {
        return mNameAp;
    }

    /**
     * @return Telefonnummer des Ansprechpartners
     */
    public String getTelAp()
    {
        return mTelAp;
    }

    /**
     * @return E-Mail-Adresse des Ansprechpartners
     */
    public String getEmailAp()
    {
        return mEmailAp;
    }

    /**
     * @return Die Betriebsnummer
     */
    public String getCompanyNumber()
    {
        return mCompanyNumber;
    }

    /**
     * @return Gültig von.
     */
    public Date getValidFrom()
    {
        return mValidFrom;
    }

    public Date getValidUntil()
    {
        return mValidUntil;
    }

    /**
     * Always equals getValidUntil, because the constructor copies the end date.
     */
    public Date getEffectiveDate()
    {
        return mEffectiveDate;
    }

    /**
     * @return Der DEUV-Sender.
     */
    public DEUVSenderTP getDEUVSenderTP()
    {
        // Null until execute has resolved the sender.
        return mDEUVSenderTP;
    }

    public EubpAccount getEubpAccount()
    {
        // Null until execute creates the account. After a run that wrote no files, destroy() has
        // been called on it.
        return mEubpAccount;
    }

    /**
     * @return Der Stammsatz der Datei.
     */
    public BasicRecord getBasicRecord()
    {
        // Null until execute builds it.
        return mBasicRecord;
    }

    public EubpProgressbar getProgressbar()
    {
        // Replaced once in execute, so the object returned depends on the stage of the run.
        return mProgressbar;
    }

    @Override
    public ReportFileStructCallback getCallback()
    {
        return super.getCallback();
    }
}

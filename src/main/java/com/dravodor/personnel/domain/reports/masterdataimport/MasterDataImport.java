/*
 * Imports one master data file in two transactions and keeps a result text for each area, which
 * the getters return once execute has run. The first transaction checks the file name, reads the
 * file and, for each flag set in the import struct, imports social insurance data, health funds,
 * accident insurance funds, recipients and employment offices. The second transaction compares
 * health funds, records the imported file name and date, and creates recalculations. Each step
 * advances the progress bar before it runs. A failure in the first transaction is rolled back and
 * rethrown; a failure in the second is rolled back and passed to the callback instead.
 */
package com.dravodor.personnel.domain.reports.masterdataimport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOfficeOfficial;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOfficeXmlImport;
import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.global.masterdata.StammdatendateiCreator;
import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStruct;
import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage.UpdateViaUnion;
import com.dravodor.personnel.domain.global.recipient.RecipientXmlImport;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.masterdataimport.accidentinsurancefund.AIFImport;
import com.dravodor.personnel.domain.reports.masterdataimport.comparisonhealthfund.ComparisonHealthFunds;
import com.dravodor.personnel.domain.reports.masterdataimport.socialinsurance.SocialInsuranceXmlImport;
import com.dravodor.personnel.framework.ManageViaSettingTable;
import com.dravodor.personnel.servantimpl.global.healthfund.HealthFundServantImpl;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains the logic for the update of the
 * <ul>
 * <li>global social insurance data</li>
 * <li>health fund</li>
 * <li>accident insurance fund</li>
 * <li>recipient of special catering</li>
 * <li>employment office</li>
 * </ul>
 */
public class MasterDataImport
{
    public static final Date START_OF_DSRA_2017 = DateMapper.toDate("2017-01-01");

    /**
     * Starting value of every result text except dateiInfo; it stays when a step's flag is off or
     * the step is never reached.
     */
    private static final String NOTUPDATED = "wurden nicht aktualisiert.";
    private static final Logger LOGGER = LoggerFactory.getLogger(MasterDataImport.class);

    /**
     * The file name is checked against the two patterns below only when the current date is after
     * this one.
     */
    public static final Date START_OF_VERSION_300 = DateMapper.toDate("2026-01-01");

    /**
     * Both patterns require exactly eight digits before the extension, and a conforming name such
     * as ESDD0-GES_V300_12345678.XML is exactly 27 characters long, which is the length execute
     * truncates to.
     */
    public static final Pattern FILE_NAME_PATTERN = Pattern.compile("ESDD0-GES_V300_([0-9]{8}).XML");
    public static final Pattern EVPT_FILE_NAME_PATTERN = Pattern.compile("ESDD0-EVP_V300_([0-9]{8}).XML");

    /**
     * Holds the source of the file (updateVia) and one flag per import area.
     */
    private final MasterDataImportStruct mMasterDataImport;
    private final MasterDataImportProgressBar mProgressBar;
    private final AuthorizationToken mToken;
    /**
     * Receives the exception from the second transaction, because execute returns normally in that
     * case.
     */
    private final ReportFileStructCallback mCallback;

    /**
     * Stays null until execute passes the file name checks.
     */
    private String dateiInfo;

    private String globaleSVDatenInfo = NOTUPDATED;

    private String gkvKrankenkassenInfo = NOTUPDATED;

    private String uvTraegerInfo = NOTUPDATED;

    private String bvEmpfaengerInfo = NOTUPDATED;

    private String baDienststellenInfo = NOTUPDATED;

    private String abgleichKrankenkassenInfo = NOTUPDATED;

    public MasterDataImport(MasterDataImportStruct masterDataImport, MasterDataImportProgressBar progressBar, AuthorizationToken token, ReportFileStructCallback callback)
    {
        mMasterDataImport = masterDataImport;
        mProgressBar = progressBar;
        mToken = token;
        mCallback = callback;
    }

    /**
     * Runs both transactions in order, and the second starts only after the first has committed.
     * Exceptions from the first are rethrown after rollback and endService. Exceptions from the
     * second are reported through mCallback, and the method then returns normally.
     */
    public void execute() throws BusinessDomainException
    {
        ApplicationServiceAdapter applServiceAdapter = new ApplicationServiceAdapter();
        TransactionStatusHolder txHolder = new TransactionStatusHolder();
        TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
        PersistencySession context = null;
        SocialInsuranceXmlImport socialInsuranceImporter = null;
        String fileName = null;
        // Recalculations and the health fund comparison start 12 months before the first day of
        // the current month; a run on any day of a March gives the first of March in the previous
        // year.
        Date firstDayOfMonth = DateHelper.getFirstDayOfMonth(new Date());
        Date startDate = DateHelper.addMonths(firstDayOfMonth, -12);
        // The accident insurance fund import starts at the later of the fixed floor date and 24
        // months before the current month's first day.
        Date aifStartDate = DateHelper.max(DateMapper.toDate("2025-01-01"), DateHelper.addMonths(firstDayOfMonth, -24));

        try
        {
            // The update service must be started before getContext, since the context is flushed
            // and cleared later.
            applServiceAdapter.beginUpdateService();
            context = applServiceAdapter.getContext();
            txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
            UpdateViaUnion updateVia = mMasterDataImport.updateVia;

            // check file name only for version 3.00
            fileName = StammdatendateiCreator.getFileName(updateVia);

            if (DateHelper.after(new VDate().getDate(), START_OF_VERSION_300))
            {
                // Keeps only the last 27 characters, the length of a conforming name, so a leading
                // path or prefix is dropped; for example "/in/ESDD0-GES_V300_12345678.XML" becomes
                // "ESDD0-GES_V300_12345678.XML".
                if (fileName.length() > 27)
                {
                    fileName = fileName.substring(fileName.length() - 27);
                }

                Matcher matcher = FILE_NAME_PATTERN.matcher(fileName);
                Matcher evpt_matcher = EVPT_FILE_NAME_PATTERN.matcher(fileName);

                // Either pattern is enough. Otherwise the IllegalStateException is caught below as
                // a RuntimeException, so the transaction is rolled back and the exception
                // rethrown.
                if (!matcher.matches() && !evpt_matcher.matches())
                {
                    throw new IllegalStateException(fileName + " don't match: " + matcher);
                }
            }

            // Rejects a file whose name equals the one recorded by the last completed run; when
            // the check above ran, the truncated name is compared.
            if (StringMapper.equal(ManageViaSettingTable.getFilenamLastImportMasterDataImport(), fileName))
            {
                throw ReportExceptionMapper.makeMasterDataFileAlreadyImportedException(fileName, ManageViaSettingTable.getDateLastImportMasterDataImport());
            }

            dateiInfo = createDateiInfo(fileName, updateVia);

            mProgressBar.nextStep(Step.ReadMasterData);
            Stammdatendatei stammdatendatei = StammdatendateiCreator.create(updateVia);
            // Remembers the chosen source kind for this user.
            ManageViaSettingTable.setUpdateViaForMasterDataXmlImport(mToken.getUserId(), updateVia.discriminator());
            // saving is only necessary if folder is used
            if (updateVia.discriminator() == 1)
            {
                // Only source kind 1 has a server path, matching case 1 in createDateiInfo.
                ManageViaSettingTable.setPathForMasterDataXmlImport(mToken.getUserId(), updateVia.serverPath());
            }

            /* *************************************** */
            /* import global Social Insurance data     */
            /* *************************************** */
            mProgressBar.nextStep(Step.ImportSocialInsurance);
            // Created even when the social insurance flag is off, because createCalculations is
            // called on it in the second transaction either way.
            socialInsuranceImporter = new SocialInsuranceXmlImport(mToken, mProgressBar, stammdatendatei);

            if (mMasterDataImport.importSocialInsurance)
            {
                socialInsuranceImporter.importXml();
                globaleSVDatenInfo = socialInsuranceImporter.getCreated() + " Sätze Sozialversicherung angelegt.";
                Date calculationDate = socialInsuranceImporter.getCalculationDate();
                if (calculationDate != null)
                {
                    // The calculation date from the file is moved forward to startDate if it is
                    // earlier; a date three years back therefore makes recalculation begin at
                    // startDate.
                    calculationDate = DateHelper.max(calculationDate, startDate);
                    socialInsuranceImporter.setCalculationDate(calculationDate);
                    globaleSVDatenInfo += "\nAlle nicht ausgetretenen Mitarbeiter werden ab " + DateMapper.toDDMMYYYYPointSeparationString(calculationDate) + " neu berechnet.";
                }
            }

            /* *************************************** */
            /* import global Health Fund data          */
            /* *************************************** */
            mProgressBar.nextStep(Step.ImportHealthFundItsg);

            if (mMasterDataImport.importHealthFundItsg)
            {
                // The servant returns the result text itself; the file name and import time are
                // recorded only when this flag is set.
                gkvKrankenkassenInfo = new HealthFundServantImpl().importStammdatendatei(stammdatendatei, mProgressBar);
                ManageViaSettingTable.setFileForSIMasterDataXmlImport(fileName);
                ManageViaSettingTable.setLastHealthFundImportBySIMasterData();
            }

            /* *************************************** */
            /* import global Stammdatendatei AIF       */
            /* *************************************** */
            mProgressBar.nextStep(Step.ImportAccidentInsuranceFund);

            if (mMasterDataImport.importAccidentInsuranceFund)
            {
                AIFImport aifImport = new AIFImport(stammdatendatei,
                        mToken, context, mProgressBar);
                aifImport.importXml(aifStartDate);
                // Writes the accident insurance fund changes to the session before the recipient
                // and employment office steps run.
                context.flush();
                uvTraegerInfo = aifImport.getCreated() + " Berufsgenossenschaften angelegt und " + aifImport.getUpdated() + " aktualisiert.";
            }

            mProgressBar.nextStep(Step.ImportRecipient);
            if (mMasterDataImport.importRecipient)
            {
                RecipientXmlImport recipientImporter = new RecipientXmlImport(stammdatendatei, mProgressBar);
                recipientImporter.importXml();
                bvEmpfaengerInfo = recipientImporter.getCreated() + " Versorgungseinrichtungen angelegt, "
                        + recipientImporter.getUpdated() + " Versorgungseinrichtungen aktualisiert.";
            }

            mProgressBar.nextStep(Step.ImportEmploymentOffice);
            if (mMasterDataImport.importEmploymentOffice)
            {
                EmploymentOfficeXmlImport employmentOfficeImporter = new EmploymentOfficeXmlImport(stammdatendatei, mProgressBar);
                // All existing employment offices are deleted first, so the import replaces them,
                // and only a created count is reported.
                EmploymentOfficeOfficial.deleteAll();
                employmentOfficeImporter.importXml();
                baDienststellenInfo = employmentOfficeImporter.getCreated() + " Dienstellen angelegt.";
            }

            LOGGER.debug("flush: begin");
            context.flush();
            LOGGER.debug("flush: end");
            LOGGER.debug("commit: begin");
            // Committing here keeps the imports even if the comparison transaction below fails.
            txAdapter.commit(txHolder.getTransactionStatus());
            LOGGER.debug("commit: end");
        }
        catch (RuntimeException | BusinessDomainException e)
        {
            LOGGER.debug("clearAll");
            // The context is null when beginUpdateService or getContext failed.
            if (context != null)
            {
                context.clearAll();
            }

            txHolder.getTransactionStatus().setRollbackOnly();
            LOGGER.debug("rollbackOnException");

            txAdapter.rollbackOnException(txHolder.getTransactionStatus(), e);
            LOGGER.debug("endService");
            applServiceAdapter.endService();
            LOGGER.debug("rethrow");
            // Result texts already set before the failure keep their values.
            throw e;
        }

        // korrektur health funds
        /* *************************************** */
        /* compare health fund data                */
        /* *************************************** */
        // create new transaction
        txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());

        // Runs in the new transaction just obtained; the context is non-null here because the
        // first block completed.
        try
        {
            mProgressBar.nextStep(Step.ComparisonHealthFund);

            ComparisonHealthFunds comparisonHealthFunds = new ComparisonHealthFunds(mToken, mProgressBar, txHolder, txAdapter);
            // The comparison returns its own result text and works with the shared transaction
            // holder and adapter.
            abgleichKrankenkassenInfo = comparisonHealthFunds.comparisonHealthFund(startDate);
            ManageViaSettingTable.setLastHealthFundUpdate();
            ManageViaSettingTable.setFileForHealthFundImport(fileName);

            /* *************************************** */
            /* save last imported file name            */
            /* *************************************** */
            ManageViaSettingTable.setDateLastImportMasterDataImport();
            // Recorded only after the comparison has succeeded; this is the name the duplicate
            // check in the first transaction compares against.
            ManageViaSettingTable.setFilenameLastImportMasterDataImport(fileName);

            /* *************************************** */
            /* create calculation                      */
            /* *************************************** */
            mProgressBar.nextStep(Step.CreateCalculations);
            LOGGER.debug("socialInsuranceImporter.createCalculations()");
            // Both calculation runs use the same startDate as the comparison.
            socialInsuranceImporter.createCalculations(mProgressBar, startDate);
            LOGGER.debug("comparisonHealthFunds.executeCalculations()");
            comparisonHealthFunds.executeCalculations(mProgressBar);
            LOGGER.debug("flush: begin");
            context.flush();
            LOGGER.debug("flush: end");
            LOGGER.debug("commit: begin");
            txAdapter.commit(txHolder.getTransactionStatus());
            LOGGER.debug("commit: end");
        }
        catch (BusinessDomainException | RuntimeException e)
        {
            LOGGER.debug("clearAll");
            context.clearAll();
            txHolder.getTransactionStatus().setRollbackOnly();
            LOGGER.debug("rollbackOnException");

            txAdapter.rollbackOnException(txHolder.getTransactionStatus(), e);
            LOGGER.debug("endService");
            applServiceAdapter.endService();

            // The comparison result text is replaced by the full stack trace so that the failure
            // shows in the report.
            abgleichKrankenkassenInfo = ExceptionUtils.getStackTrace(e);
            LOGGER.debug("setException");
            // Domain exceptions go through the CORBA domain struct; anything else is reported as a
            // database exception struct.
            if (e instanceof BusinessDomainException)
            {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct((BusinessDomainException) e));
            }
            else
            {
                mCallback.setException(ExceptionMapper.makeDatabaseExceptionStruct(e));
            }
            // Returns without rethrowing, and endService has already been called, so the call at
            // the end is skipped.
            return;
        }

        LOGGER.debug("endService");
        applServiceAdapter.endService();
    }

    private String createDateiInfo(String fileName, UpdateViaUnion updateVia)
    {
        int discriminator = updateVia.discriminator();
        // Kind 1 reports the server path, 2 a client download and 3 a server download; any other
        // value falls through to the fixed text.
        switch (discriminator)
        {
            case 1:
                return fileName + "; Pfad = " + updateVia.serverPath();
            case 2:
                return fileName + " (Client-Download)";
            case 3:
                return fileName + " (Server-Download)";
        }

        return "Keine Information über die Datei vorhanden.";
    }

    /**
     * returns the datei info
     *
     * @return datei info
     */
    public String getDateiInfo()
    {
        return dateiInfo;
    }

    /**
     * returns the globale sozialversicherungs daten info
     *
     * @return globale sozialversicherungs daten info
     */
    public String getGlobaleSVDatenInfo()
    {
        return globaleSVDatenInfo;
    }

    /**
     * returns the gesetzliche krankenkasse info
     *
     * @return gesetzliche krankenkasse info
     */
    public String getGkvKrankenkassenInfo()
    {
        return gkvKrankenkassenInfo;
    }

    /**
     * Counts of created and updated accident insurance funds, or the not-updated text.
     */
    public String getUvTraegerInfo()
    {
        return uvTraegerInfo;
    }

    public String getBvEmpfaengerInfo()
    {
        return bvEmpfaengerInfo;
    }

    public String getBaDienststellenInfo()
    {
        return baDienststellenInfo;
    }

    public String getAbgleichKrankenkassenInfo()
    {
        // May hold a stack trace when the second transaction failed.
        return abgleichKrankenkassenInfo;
    }
}

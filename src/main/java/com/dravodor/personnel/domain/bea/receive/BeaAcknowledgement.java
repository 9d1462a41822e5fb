/*
 * Processes returned acknowledgement files for the BEA reporting procedure by supplying the
 * procedure's identifiers, file name prefixes and data type to the inherited acknowledgement
 * handling, and by overriding three callbacks for files without errors, files rejected as a whole
 * and files carrying per-record results. Each callback loads the BeaAccount records sent under the
 * sending file number, sets their advice state to processed or rejected, and records the file for
 * the report. Record results are written into the inherited mDatasetsWithErrors collection.
 */
package com.dravodor.personnel.domain.bea.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.bea.BeaComponents;
import com.dravodor.personnel.domain.bea.account.BeaAccount;
import com.dravodor.personnel.domain.bea.account.BeaAccountPersistencyManager;
import com.dravodor.personnel.domain.bea.account.BeaAdviceStateEnum;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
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

public class BeaAcknowledgement extends BasicAcknowledgement<BeaAccount>
{
    // Filtermasken für TALG0xxxx und EALG0xxxx
    public static final String[] FILENAMEFILTER = new String[] { "EALG0", "TALG0" };
    private static final String VF = "DEUEV";
    private static final String VFMM_AGSV = "AGTBA";
    private static final String VFMM_SVAG = "BATAG";
    //untergeordnete Schichten für Dateirückmeldung
    private static final Pattern DSAB = Pattern.compile(BeaComponents.getDsabPattern());
    private static final Pattern DSEU = Pattern.compile(BeaComponents.getDseuPattern());
    private static final Pattern DSNE = Pattern.compile(BeaComponents.getDsnePattern());

    public BeaAcknowledgement(final DEUVSender deuvSender)
    {
        super(deuvSender);
    }

    public FilenameFilter getFilenameFilter()
    {
        return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#getProcedureName()
     */
    @Override
    public String getProcedureName()
    {
        return "BEA-Meldeverfahren";
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#getVF()
     */
    @Override
    protected String getVF()
    {
        return VF;
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#getVFMM_AG_SV()
     */
    @Override
    protected String getVFMM_AG_SV()
    {
        return VFMM_AGSV;
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#getVFMM_SV_AG()
     */
    @Override
    protected String getVFMM_SV_AG()
    {
        return VFMM_SVAG;
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#getPerfidiaDataType()
     */
    @Override
    protected PerfidiaDataType getPerfidiaDataType()
    {
        return PerfidiaDataType.BATAG;
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#processErrorFreeFile(java.io.File, int, int)
     */
    @Override
    protected void processErrorFreeFile(final File deuvFile, final int fileNumberSend, final int fileNumberRecv)
        throws BusinessDomainException
    {
        // A file-level success marks every account sent under this file number as processed, with
        // no record-level check.
        for (final BeaAccount beaAccount : getBeaAccountsForFilenumber(fileNumberSend))
        {
            // account-Status "verarbeitet" setzen
            beaAccount.setAdviceState(BeaAdviceStateEnum.VERARBEITET);
        }
        // File- und Bearbeitungszeitpunkt für Protokoll merken
        addFileForReport(deuvFile, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));
    }

    /**
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#processFileError(java.io.File, int, int,
     *      java.lang.String)
     */
    @Override
    protected void processFileError(final File deuvFile, final int fileNumberSend, final int fileNumberRecv,
        final String errors) throws BusinessDomainException
    {
        // The same error text is stored on every account of the file and appended directly,
        // without a separator, to the report description.
        for (final BeaAccount beaAccount : getBeaAccountsForFilenumber(fileNumberSend))
        {
            // account-Status "abgelehnt" setzen, Fehlermeldung einpflegen
            beaAccount.setAdviceState(BeaAdviceStateEnum.ABGELEHNT);
            beaAccount.setErrorMessage(errors);
        }
        // File- und Bearbeitungszeitpunkt für Protokoll merken
        addFileForReport(deuvFile, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errors);
    }

    /**
     * @throws BusinessDomainException
     * @see com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement#processDatasetErrors(java.io.File, int, int,
     *      java.util.List)
     */
    @Override
    protected void processDatasetErrors(final File deuvFile, final int fileNumberSend, final int fileNumberRecv,
        final List<String> datasets) throws BusinessDomainException
    {
        // A fresh mutable list, so removing matched accounts below touches only this local working
        // set; afterwards it holds the accounts that no record mentioned.
        final List<BeaAccount> beaAccounts = getBeaAccountsForFilenumber(fileNumberSend);
        // Dataset-Fehler auslesen (falls vorhanden), Datensatzstatus etc. aktualisieren
        // und die jeweiligen Accounts aus der Liste der gesendeten entfernen
        for (final String dataSet : datasets)
        {
            // Pattern matching anwenden
            final Matcher matcherDsab = DSAB.matcher(dataSet);
            final Matcher matcherDseu = DSEU.matcher(dataSet);
            final Matcher matcherDsne = DSNE.matcher(dataSet);
            // Index of the capture group holding the trailing error entries, which depends on the
            // record type: 19 for DSAB, 18 for DSEU (the default), 15 for DSNE.
            int group_rest = 18;
            Matcher matcher = null;
            // DSAB is tried first, then DSEU, then DSNE; a record matching none leaves matcher
            // null and is skipped without any effect.
            if (matcherDsab.matches())
            {
                matcher = matcherDsab;
                group_rest = 19;
            }
            else
            {
                if (matcherDseu.matches())
                {
                    matcher = matcherDseu;
                }
                else
                {
                    if (matcherDsne.matches())
                    {
                        matcher = matcherDsne;
                        group_rest = 15;
                    }
                }
            }
            if (matcher != null)
            {
                boolean found = false;
                // The record id is compared with the account's stored id after trimming both, so
                // padding differences do not prevent a match.
                final String datensatzId = matcher.group("DSID");
                for (final BeaAccount beaAccount : beaAccounts)
                {
                    if (StringMapper.equalWithTrim(beaAccount.getBasicRecord().getDatensatzid(), datensatzId))
                    {
                        // passender Account gefunden
                        found = true;
                        // und nun Dataset-Errors setzen
                        final int anzFehler = Integer.valueOf(matcher.group("FEAN"));
                        // nur wenn Fehler vorhanden
                        if (anzFehler > 0)
                        {
                            // Only the part after the fixed fields is parsed into individual error
                            // entries, which are then joined into the message text.
                            final String rest = matcher.group(group_rest);
                            final String errors = getDbfeErrorString(getDbfes(rest));
                            beaAccount.setAdviceState(BeaAdviceStateEnum.ABGELEHNT);
                            beaAccount.setErrorMessage(errors);
                            mDatasetsWithErrors.add(beaAccount);
                        }
                        // Removing the account prevents it from being marked processed below, and
                        // it cannot match a later record with the same id; the break that follows
                        // is required because continuing the for-each after a removal would throw
                        // ConcurrentModificationException.
                        beaAccounts.remove(beaAccount);
                        break;
                    }
                }
            }
        }
        // wenn von allen vormals gesendeten Accounts kein Fehler zurückgemeldet wurde, sind sie offensichtlich verarbeitet
        for (final BeaAccount beaAccount : beaAccounts)
        {
            // Accounts that no record mentioned are taken as processed.
            beaAccount.setAdviceState(BeaAdviceStateEnum.VERARBEITET);
        }
        // File- und Bearbeitungszeitpunkt für Protokoll merken
        addFileForReport(deuvFile, beaAccounts.isEmpty());
    }

    // BEA-Accounts zu einer Dateinummer abrufen
    private List<BeaAccount> getBeaAccountsForFilenumber(final int fileNumber)
    {
        // Matches the stored file number as a string and narrows the result by the inherited
        // sender/recipient criterion.
        final Criterion filter =
            Restrictions.and(Restrictions.eq("CURRENTFILENUMBER", String.valueOf(fileNumber)), getSenderRecipientFilter());
        final List<BeaAccount> result = new ArrayList<BeaAccount>();
        // The query result is copied into an ArrayList so that processDatasetErrors can remove
        // entries from it.
        for (final BeaAccount beaAccount : getPM().queryAll(null, filter, false))
        {
            result.add(beaAccount);
        }
        return result;
    }

    private BeaAccountPersistencyManager getPM()
    {
        // The persistence manager bean is looked up by name on every call rather than cached.
        return UtilitiesManager.getBean("beaAccountPersistencyManager",
            BeaAccountPersistencyManager.class);
    }
}

package com.dravodor.personnel.domain.eau.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.DataRecipientUtil;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.personnel.domain.deuv.DeuvResponse;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import com.dravodor.personnel.domain.eau.eauaccount.EauAdviceStateEnum;
import com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager;
import com.dravodor.personnel.domain.eau.eaudbap.EauDbap;
import com.dravodor.personnel.domain.eau.eaudxkk.EauDxkk;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Stellt den Prozess des Importierens einer Rückmeldung bzw. AU-Meldung für eine
 * elektronische Arbeitsunfähigkeitsbescheinigung von der GKV zur Verfügung.
 * 
 */
public class EauReceive extends BasicReceive<EauAccount> {

    /** Pattern für den Dateinamen */
    private static final String[] FILENAMEFILTER = {
            //
            "EEAA0",
            "TEAA0",
            "EEAR0",
            "TEAR0" };
    /**
     * 10 fixed + 5 + 15 + 15 + 20 + 6 = 71 characters, the VOSX prefix through the file number.
     */
    private static final int LENGTH_TO_FILENUMBER = 71;

    /** Pattern für VSOX: bis Dateinummer */
    private static final Pattern VOSX_TO_FILENUMBER = Pattern.compile(
            //
            "VOSX010000"
                    // Dateitestmarkierung  0
                    + "(.{5})"
                    // Sender  1
                    + "(.{15})"
                    // Empfänger 2
                    + "(.{15})"
                    // Erstellzeitpunkt 3
                    + "(\\d{20})"
                    // Dateinummer  4
                    + "(\\d{6})"
                    // Rest 5
                    + "(.*)");

    // Reading pattern
    private static final Pattern DXKK1 = Pattern.compile(
            //
            // Satzkennzeichen
            "DXKK"
            // Laufende Nummer im Datensatz
                    + "(\\d{6})"
                    // Beitragsnummer des erstellenden AGs
                    + "(.{15})"
                    // Beitragsnummer des empfangenden AGs
                    + "(.{15})"
                    // Erstellzeitpunkt
                    + "(\\d{20})"
                    // Versionsnummer des ERV-Verfahrens
                    + "(.{7})"
                    // Kassenidentifikation
                    + "(.{8})"
                    // Lfd Nr des Satzes innerhalb einer Übertragung
                    + "(.{32})"
                    // AZVU
                    + "(.{20})"
                    // Stornohinweis
                    + "(.{1})"
                    // Zuordnungsdaten aus Ursprungsdatensatz
                    + "(.{32})"
                    // Beitragsnummer des AG in dessen Auftrag der Vorgang
                    // durchgeführt wird
                    + "(.{15})"
                    // Kennzeichen MMSA, MMAP-Kennzeichen
                    + "(.{1})"
                    // Rest
                    + "(.*)");

    // Reading pattern
    private static final Pattern DBAP = Pattern.compile(
            //
            // Anredekennzeichen des Ansprechpartners im AG
            "(.{1})"
                    // Name des Ansprechpartners im AG
                    + "(.{30})"
                    // Telefonnummer des Ansprechpartners im AG
                    + "(.{20})"
                    // Faxnummer des Ansprechpartners im AG
                    + "(.{20})"
                    // E-Mail Adresse des Ansprechpartners im AG
                    + "(.{70})"
                    // Adresse
                    // Name 1
                    + "(.{30})"
                    // Name 2
                    + "(.{30})"
                    // Name 3
                    + "(.{30})"
                    // PLZ
                    + "(.{10})"
                    // Ort
                    + "(.{34})"
                    // Strasse
                    + "(.{33})"
                    // Hausnummer
                    + "(.{9})"
                    // Freies Format (nur wahlweise belegt)
                    + "(.{100})"
                    // Rest
                    + "(.*)");

    // Reading pattern
    private static final Pattern DXKK2_1 = Pattern.compile(
            //
            // Geschlecht des Mitarbeiters
            "(.{1})"
                    // Vorname des Mitarbeiters
                    + "(.{30})"
                    // Nachname des Mitarbeiters
                    + "(.{30})"
                    // Versicherungsnummer des Mitarbeiters
                    + "(.{12})"
                    // AU ab Arbeitgeber
                    + "(\\d{8})"
                    // AU seit
                    + "(\\d{8})"
                    // AU bis voraussichtlich
                    + "(\\d{8})"
                    // Feststellungsdatum
                    + "(\\d{8})"
                    // Kennzeichen aktuelle Arbeitsunfähigkeit
                    + "(.{1})"
                    // Bei Arbeitsunfall / Berufskr. = j
                    + "(.{1})"
                    // Durchgangsarzt zugewiesen
                    + "(.{1})"
                    // Sonstiger Unfall
                    + "(.{1})"
                    // Kennzeichen stationärer Aufenthalt = J
                    + "([J])"
                    // Beginn stationärer Aufenthalt
                    + "(.{8})"
                    // Ende stationärer Aufenthalt
                    + "(.{8})"
                    // Bescheinigungsart
                    + "(.{1})"
                    // Rest
                    + "(.*)");

    // Reading pattern
    private static final Pattern DXKK2_2 = Pattern.compile(
            //
            // Geschlecht des Mitarbeiters
            "(.{1})"
                    // Vorname des Mitarbeiters
                    + "(.{30})"
                    // Nachname des Mitarbeiters
                    + "(.{30})"
                    // Versicherungsnummer des Mitarbeiters
                    + "(.{12})"
                    // AU ab Arbeitgeber
                    + "(\\d{8})"
                    // AU seit
                    + "(\\d{8})"
                    // AU bis voraussichtlich
                    + "(\\d{8})"
                    // Feststellungsdatum
                    + "(\\d{8})"
                    // Kennzeichen aktuelle Arbeitsunfähigkeit
                    + "(.{1})"
                    // Bei Arbeitsunfall / Berufskr. = j
                    + "(.{1})"
                    // Durchgangsarzt zugewiesen
                    + "(.{1})"
                    // Sonstiger Unfall
                    + "(.{1})"
                    // Kennzeichen stationärer Aufenthalt = N
                    + "([N])"
                    // Bescheinigungsart
                    + "(.{1})"
                    // Rest
                    + "(.*)");

    /** Anzahl der Zeichen des Ansprechpartner-Blocks */
    private static final int DBAP_LENGTH = 416;
    /** Mindestanzahl der Zeichen bei stationärem Aufenthalt */
    private static final int DXKK2_1_LENGTH = 627;
    /** Mindestanzahl der Zeichen ohne stationären Aufenthalt */
    private static final int DXKK2_2_LENGTH = 611;
    /** Gruppennummer, ab der die Folgedaten kommen */
    private static final int DXKK_REST_GROUP = 13;

    /** Pattern für DXVE: Verarbeitungsergebnis */
    private static final Pattern DXVE = Pattern.compile(
            //
            // Satzkennzeichen
            "DXVE010000"
                    // Referenz-ID (Dateiende)
                    + "(.{32})"
                    // Verarbeitungsergebnis: Fehler beim Formatcheck = 1, Fehler beim
                    // Plausibilitätscheck = 2
                    + "(\\d{1})"
                    // Dateinummer
                    + "(\\d{6})"
                    // Fehlercode
                    + "(.{7})"
                    // Fehlertext (Freitext)
                    + "(.{2000})"
                    // Rest
                    + "(.*)");

    /** Pattern für DXVD: Sammelfehlerdatensatz */
    private static final Pattern DXVD = Pattern.compile(
            //
            // Satzkennzeichen
            "DXVD010000"
                    // Referenz-ID (Dateiende)
                    + "(.{32})"
                    // Dateinummer
                    + "(\\d{6})"
                    // Datensatz-ID
                    + "(.{32})"
                    // Anzahl Parserfehler 0 – xx
                    + "(\\d{1})"
                    // Rest
                    + "(.*)");

    /** Pattern für einen Parserfehler im DXVD */
    private static final Pattern DXVD_ERROR = Pattern.compile(
            //
            // Parserfehlercode
            "(.{7})"
                    // Parserfehlertext (Freitext)
                    + "(.{64})"
                    // Manuelle Qualifikation
                    + "(.{100})"
                    // Rest
                    + "(.*)");

    /**
     * Minimum length 10 + 32 + 1 + 6 + 7 + 2000 = 2056 fits the pattern; this check value is used
     * as given by checkInputGetMatcher.
     */
    private static final int DXVE_LENGTH = 2156;
    private static final int DXVD_MIN_LENGTH = 352;
    /**
     * One error block: code 7, text 64, manual qualification 100 characters.
     */
    private static final int DXVD_ERROR_LENGTH = 7 + 64 + 100;

    /** AuthorizationToken */
    private final AuthorizationToken mToken;

    /**
     * @param deuvSender DEUVSender
     * @param token AuthorizationToken
     */
    public EauReceive(DEUVSender deuvSender, AuthorizationToken token) {
        // The sender is passed on and later used to decide whether result files need
        // acknowledgement.
        super(deuvSender);

        mToken = token;
    }

    public FilenameFilter getFilenameFilter() {
        return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
    }

    protected boolean isFileValid(File file, DEUVRecipient deuvRecipient) throws BusinessDomainException {
        PFileHelper.checkFile(file, "Meldung elektronische Arbeitsunfähigkeitsbescheinigung");
        // Only the first 71 characters are read, enough for the VOSX prefix up to and including
        // the six-digit file number.
        CharSequence content = PFileHelper.getFileContent(file,
            ISO_8859_1, LENGTH_TO_FILENUMBER);
        Matcher matcherVosx = VOSX_TO_FILENUMBER.matcher(content);
        if (matcherVosx.matches()) {
            String name = file.getName().toUpperCase();
            // Only EEAA0/TEAA0 result files go through the acknowledgement check; any other name
            // that passed the filter and has a valid header is imported unconditionally.
            if (!name.startsWith("EEAA0") && !name.startsWith("TEAA0")) {
                return true;
            }
            Deque<String> records
                = PFileHelper.getFileLines(file, ISO_8859_1);
            // Drops the VOSX header so the first remaining line is the first data record; getFirst
            // throws if the file held only the header.
            records.pollFirst();

            // Berechne Datei-Nummern
            int fileNumberRecv = getFileNumberFromEnding(file.getName());
            // A negative value means the file name carried no number ending, so the file number
            // from the VOSX header is used instead.
            if (fileNumberRecv < 0) {
                fileNumberRecv = Integer.parseInt(matcherVosx.group(5));
            }
            // Stays 0 when the first record is neither DXVE nor DXVD, or when it does not match
            // its full fixed-length pattern.
            int fileNumberSend = 0;
            String firstRecord = records.getFirst();
            if (firstRecord.startsWith("DXVE")) {
                Matcher dxveMatcher = DXVE.matcher(firstRecord);
                if (dxveMatcher.matches()) {
                    fileNumberSend = asInteger(dxveMatcher.group(3));
                }
            } else if (firstRecord.startsWith("DXVD")) {
                Matcher dxvdMatcher = DXVD.matcher(firstRecord);
                if (dxvdMatcher.matches()) {
                    fileNumberSend = asInteger(dxvdMatcher.group(2));
                }
            }
            // The test-file flag passed on is 1 for names starting with "T" in either case, 0
            // otherwise.
            return needImport(
                file,
                deuvRecipient,
                PerfidiaDataType.EAA,
                fileNumberSend,
                fileNumberRecv);
        } else {
            return false;
        }
    }

    @Override
    public String getProcedureName() {
        return "eAU";
    }

    @Override
    public String getFileDescription() {
        return "Rückmeldung(en) elektronische AU";
    }

    @Override
    public String getActionName() {
        return "importieren";
    }

    /**
     * Führt das Einlesen der eAU Rückmeldung für einen DEUVRecipient durch.
     * 
     * @param deuvRecipient DEUVRecipient
     * @throws BusinessDomainException wenn ein Fehler auftritt
     */
    public void readEauReceives(DEUVRecipient deuvRecipient) throws BusinessDomainException {
        initFiles();
        mRecipient = deuvRecipient;
        for (File file : (List<File>) (List) mFiles.get(deuvRecipient)) {
            readEauReceives(file);
            // Flushes per file so that lookups for the next file see accounts changed by this one.
            SessionContext.getInstance().getPersistencySession().flush();
        }
    }

    /** Führt den Import <code>input</code> durch */
    private void readEauReceives(File input) throws BusinessDomainException {
        mCurrent = input;

        // Read statement info
        CharSequence content = PFileHelper.getFileContent(input,
            ISO_8859_1, LENGTH_TO_FILENUMBER);
        Matcher matcher = VOSX_TO_FILENUMBER.matcher(content);
        if (matcher.matches()) {

            // Berechne Datei-Nummer
            int currentFileNumber = getFileNumberFromEnding(input.getName());
            // Same fallback as in isFileValid: the header's file number applies only when the name
            // ending gives none.
            if (currentFileNumber < 0) {
                currentFileNumber = Integer.parseInt(matcher.group(5));
            }

            // Read all lines
            Deque<String> records
                = PFileHelper.getFileLines(input, ISO_8859_1);

            // Remove header and trailer record
            records.pollFirst();
            // Both header and trailer are removed; a file of fewer than two lines leaves the deque
            // empty and no records are processed.
            records.pollLast();
            String name = input.getName().toUpperCase();
            // EEAR0/TEAR0 files carry DXKK certificate data; all other accepted names are treated
            // as result files with DXVE/DXVD records.
            if (name.startsWith("EEAR0") || name.startsWith("TEAR0")) {// Read statement data
                while (!records.isEmpty()) {
                    readDxkk(records.pollFirst(), currentFileNumber);
                    // Flushing after each DXKK record writes its changes before the next record,
                    // which may look up the same account, is processed.
                    SessionContext.getInstance().getPersistencySession().flush();
                }
                mAcknowledgement
                    .addProcessedFile(
                        input,
                        PerfidiaDataType.EAR,
                        mRecipient,
                        currentFileNumber);
            } else {
                while (!records.isEmpty()) {
                    if (records.getFirst().startsWith("DXVE")) {
                        readDxve(
                            input,
                            records.pollFirst(),
                            currentFileNumber);
                    } else if (records.getFirst().startsWith("DXVD")) {
                        readDxvd(
                            input,
                            records.pollFirst(),
                            currentFileNumber);
                    } else {
                        // Skip unknown record
                        records.pollFirst();
                    }
                }
            }
            mPerfidiaResult.addReceivedFile(input);
        } else {
            // The file was accepted by isFileValid only if its header matched, so this is reached
            // only when the content changed in between.
            throw new IllegalStateException(input.getPath() + " don't match: "
                + matcher);
        }
    }

    /**
     * Führt einen Import für ein Verarbeitungsergebnis (DXVE) durch.
     * 
     * @param file zu importierende Datei
     * @param input String
     * @param currentFileNumber Akutelle Dateinummer
     * @throws BusinessDomainException wenn ein Fehler auftritt
     */
    private void readDxve(File file, String input, int currentFileNumber)
            throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXVE_LENGTH, DXVE);

        // Read data
        String status = asString(matcher.group(2));
        int dateiNr = Integer.parseInt(matcher.group(3));
        String errorNr = asString(matcher.group(4));
        String error = asString(matcher.group(5));

        EauAccount account;
        // Status "1" is a format error on the whole sent file, so no account can be matched; a
        // detached error-only account is recorded instead.
        if (status.equals("1")) {
            // Parse error
            account = new EauAccount(null, true);
            account.addError("Parser-Fehler bei gesendeten Antrag. Dateiname Verarbeitungsergebnis: "
                + file.getAbsolutePath() + ", Fehler: " + error + ".");
            account.setAnswerType("DXVE");
            mImporteds.add(account);
        } else {
            // For any other status every account sent under this file number is updated, except
            // those already in a final state VERARBEITET or ABGELEHNT.
            EauAccount[] accounts = EauAccount.getEauAccountsByFileNr(dateiNr, mRecipient);
            for (EauAccount acc : accounts) {
                if (!EauAdviceStateEnum.VERARBEITET.equals(acc.getAdviceState())
                    && !EauAdviceStateEnum.ABGELEHNT.equals(acc.getAdviceState())) {

                    acc.makeSaveable();
                    // A status other than "0" or "2" still marks the accounts saveable but leaves
                    // their state unchanged.
                    if (status.equals("0")) {
                        // Success
                        acc.setAdviceState(EauAdviceStateEnum.VERARBEITET);
                    } else if (status.equals("2")) {
                        // Error
                        acc.setAdviceState(EauAdviceStateEnum.ABGELEHNT);
                        acc.addError("(" + errorNr + ")" + error + ".");
                    }
                }
            }
        }
        // The acknowledgement is recorded for every DXVE record, including status "1", pairing the
        // sent file number with this received file number.
        mAcknowledgement
            .addProcessedFile(
                file,
                PerfidiaDataType.EAA,
                mRecipient,
                dateiNr,
                currentFileNumber);
    }

    /**
     * Führt einen Import für einen Sammelfehlerdatensatz (DXVD) durch.
     * 
     * @param file zu importierende Datei
     * @param input String
     * @param currentFileNumber Akutelle Dateinummer
     * @throws BusinessDomainException wenn ein Fehler auftritt
     */
    private void readDxvd(File file, String input, int currentFileNumber)
            throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXVD_MIN_LENGTH, DXVD);

        // Read first data
        int dateiNr = Integer.parseInt(matcher.group(2));
        String datensatzID = asString(matcher.group(3));
        // The error count is a single digit, so at most nine parser errors are read per DXVD
        // record.
        Integer anzahl = Integer.valueOf(asString(matcher.group(4)));
        String rest = matcher.group(5);

        // Find account
        EauAccount account = getOrigin(datensatzID);

        // No account for the record ID yields an error-only account so the result still shows up
        // in the import list.
        if (account == null) {
            account = new EauAccount(null, true);
            account.addError("Verarbeitungsergebnis wurde nicht eingelesen, da das eAU-Meldekonto nicht gefunden wurde:"
                + file.getName() + ".");
            mImporteds.add(account);
        } else if (!EauAdviceStateEnum.VERARBEITET.equals(account.getAdviceState())
            && !EauAdviceStateEnum.ABGELEHNT.equals(account.getAdviceState())) {
            account.setAdviceState(EauAdviceStateEnum.ABGELEHNT);
            account.makeSaveable();
        }
        account.setAnswerType("DXVD");

        // Each error block is 171 characters (7 + 64 + 100); the group 4 remainder feeds the next
        // iteration, and a remainder shorter than a block makes checkInputGetMatcher fail.
        for (int i = 0; i < anzahl; ++i) {
            // Read errors
            matcher = checkInputGetMatcher(rest, DXVD_ERROR_LENGTH, DXVD_ERROR);
            String errorNr = asString(matcher.group(1));
            String error = asString(matcher.group(2));
            rest = matcher.group(4);

            account.addError("(" + errorNr + ")" + error + ".");
        }

        mAcknowledgement
            .addProcessedFile(
                file,
                PerfidiaDataType.EAA,
                mRecipient,
                dateiNr,
                currentFileNumber);
    }

    /**
     * Liefert den eAU-Meldekonto anhand der Datensatz-ID <code>oid</code>.
     * 
     * @param oid String
     * @return EauAccount
     */
    private EauAccount getOrigin(String oid) {
        // Only purely numeric IDs of at most 18 digits are looked up as an OBJECTID; anything
        // else, including an empty ID, is reported as not found.
        return (StringUtils.isNumeric(oid) && oid.length() <= 18) ? getReceived(oid) : null;
    }

    /** Liefert den eAU-Meldekonto anhand der Datensatz-ID <code>oid</code> aus der Datenbank. */
    private EauAccount getReceived(String oid) {
        EauAccount[] receiveds = getPm().query(
            null,
            Restrictions.eq("OBJECTID", oid),
            true);
        // Returns the first hit if the OBJECTID query returns more than one account.
        return (receiveds.length == 0) ? null : receiveds[0];
    }

    /** Prüft ob <code>input</code> importiert werden muss. */
    private boolean needImport(
            File input,
            DEUVRecipient responder,
            PerfidiaDataType type,
            int fileNumberSend,
            int fileNumberRecv) throws BusinessDomainException {
        int perfidiaSubFolder
            = DataRecipientUtil.getSubFolderNumberByCompNo(responder
                .getCurrentDEUVRecipientTP().getStdCompanyNumber());
        DeuvResponse response
            = new DeuvResponse(
                type,
                perfidiaSubFolder,
                fileNumberSend,
                fileNumberRecv,
                (input.getName().startsWith("T") || input.getName().startsWith("t")) ? 1 : 0);

        return response.needAcknowlegement(mDeuvSender);
    }

    /**
     * Führt einen Import (DXKK) durch.
     * 
     * @param input String
     * @param currentFileNumber Akutelle Dateinummer
     * @throws BusinessDomainException wenn ein Fehler auftritt
     */
    @SuppressWarnings("synthetic-access")
    private void readDxkk(String input, int currentFileNumber)
            throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, 0, DXKK1);
        EauDxkk dxkk = createEauDxkk(matcher);

        // Find account
        EauAccount account = getOrigin(dxkk);
        // getOrigin never returns null: unmatched employees or accounts come back as new
        // error-carrying accounts.
        account.setAnswerType("DXKK");

        // Storno?
        if (dxkk.getKennzstorno().equals("J")) {
            account.setAdviceState(EauAdviceStateEnum.UEBERMITTELT);

            for (EauDxkk eauDxkk : account.getEauDxkk()) {
                if (eauDxkk.getAuabag().equals(dxkk.getAuabag())) {
                    eauDxkk.destroy();
                }
            }
        } else {
            account.setAdviceState(EauAdviceStateEnum.VERARBEITET);
            dxkk.makeSaveable();
        }

        // set recipient
        account.setDEUVRecipient(mRecipient);

        // Is EAU account mutable and contains no error?
        if (!account.isReadOnly()
            && StringMapper.isNullString(dxkk.getMessage())
        // Keine Übernahme bei AU-Status = 4 (=Kind krank) oder 1 (keine TP)
            && (!("4".contentEquals(dxkk.getKzaktuelleau()))
            && !("1".contentEquals(dxkk.getKzaktuelleau())))) {
            Date until = getUntil(dxkk);
            boolean isStorno = "J".equals(dxkk.getKennzstorno());
            doActionsByReason(account, until, isStorno, dxkk);
        }
        // The DXKK is attached for the protocol even when it was not applied, so its errors stay
        // visible.
        account.addEauDxkkForProtocol(dxkk);
        // Add account
        mImporteds.add(account);
    }

    /** Liefert aubisvoraussicht von <code>dxkk</code> soweit vorhanden, sonst stationbis. */
    private Date getUntil(EauDxkk dxkk) {
        // When no expected end date is sent ("99999999" maps to null), the end of the hospital
        // stay is used; both can be null.
        Date until = dxkk.getAubisvoraussicht();
        if (until == null) {
            until = dxkk.getStationbis();
        }
        return until;
    }

    /** Liefert den eAU-Meldekonto aus <code>dxkk</code> anhand von AZVU oder VSNR. */
    private EauAccount getOrigin(EauDxkk dxkk) {
        // The AZVU is normalised by collapsing " / " to "/" before the employee lookup; the error
        // text below still shows the raw value.
        String azvu = dxkk.getAzvu().replaceAll(" / ", "/");
        Employee employee = Deuv.findEmployeeByAzOrVsnr(
            azvu,
            dxkk.getVsnr(),
            dxkk.getBbnrempfaenger(),
            dxkk.getAuabag());
        if (employee == null) {
            EauAccount account = new EauAccount(null, true);
            account.addError("Zuordnung zum Mitarbeiter anhand AZVU oder VSNR nicht möglich: "
                + dxkk.getAzvu() + " / " + dxkk.getVsnr() + ".");
            return account;
        }

        EauAccount account = getReceived(employee, dxkk);
        if (account == null) {
            account = new EauAccount(employee, true);
            account.addError("Rückmeldung wurde nicht eingelesen, da das eAU-Meldekonto nicht gefunden wurde.");
        } else {
            // Clears earlier errors on the found account, because this record's outcome replaces
            // them.
            account.setErrorMessage("");

            EauDxkk[] dxkks = account.getEauDxkk();
            if (dxkks.length > 0) {
                boolean noSave = false;
                for (EauDxkk each : dxkks) {
                    // && binds tighter than ||: a stored DXKK is ignored if it is new and ends
                    // before the incoming one, or if its AU status is "4" or "1"; any other stored
                    // record means the incoming one is flagged and not applied.
                    if (each.isNew()
                        && !DateHelper.afterOrEqual(getUntil(each), getUntil(dxkk))
                        || ("4".contentEquals(each.getKzaktuelleau()))
                        || ("1".contentEquals(each.getKzaktuelleau()))) {
                        continue;
                    }
                    noSave = true;
                }
                if (noSave) {
                    dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da bereits eine Rückmeldung für das AU-ab-AG-Datum eingelesen wurde. Bitte ggf. prüfen.");
                }
            }

            account.makeSaveable();
            dxkk.setEauAccount(account);
            dxkk.makeSaveable();
        }
        return account;
    }

    /** Führt je nach <code>isStorno</code> Storno bzw. Änderungen auf der EAU-Fehlzeit durch. */
    private void doActionsByReason(EauAccount account, Date until, boolean isStorno, EauDxkk dxkk) throws BusinessDomainException {

        EEAbsentTimeTP absentTimeTP = account.getEEAbsentTimeTP();

        // Absence time is only changed when the employee's plant or company foundations enable AU
        // limitation; otherwise only the account's own end date is kept.
        boolean importToAT = getImportToAT(account);
        // wenn die eAU in die Fehlzeit übernommen werden soll
        if (importToAT) {

            if (absentTimeTP != null) {

                // Storno?
                if (isStorno) {
                    // abt.validuntil = abt.validuntil.INFINITY
                    absentTimeTP.setValidUntil(VDate.getDateMax());
                    // mAccount.validuntil = null
                    account.setValidUntil(null);
                    // mAccount.canceled = true
                    account.setCancelFromHF(true);
                } else {
                    // Datum in eAU prüfen
                    if (until == null) {
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da kein eAU-Bis übermittelt wurde.");
                        return;
                    }

                    // eAU-Bis < abt.validfrom?
                    if (DateHelper.before(until, absentTimeTP.getValidFrom())) {
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eAU-Bis = "
                            + DateMapper.toDDMMYYYYPointSeparationString(until)
                            + " vor dem Beginn der Fehlzeit = "
                            + DateMapper.toDDMMYYYYPointSeparationString(absentTimeTP
                                .getValidFrom()) + " ist.");
                        return;
                    }

                    // Ist Fehlzeit beendet?
                    Date validUntil = absentTimeTP.getValidUntil();
                    // An open-ended absence time accepts any end date; a closed one can only be
                    // extended, not shortened.
                    if (validUntil == null || VDate.isDateMax(validUntil)) {
                        // No end known, do nothing
                    } else if (DateHelper.afterOrEqual(until, validUntil)) {
                        // OK, valid
                    } else {
                        // not valid
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eAU-Bis = "
                            + DateMapper.toDDMMYYYYPointSeparationString(until)
                            + " vor dem Ende der Fehlzeit = "
                            + DateMapper.toDDMMYYYYPointSeparationString(validUntil) + " ist.");
                        return;
                    }

                    // abt.validuntil = until
                    absentTimeTP.setValidUntil(until);

                    // mAccount.validuntil = until
                    account.setValidUntil(until);
                }
                try {
                    // The post-condition is checked before anything is marked changed or saveable,
                    // so a failing check leaves the absence time untouched.
                    absentTimeTP.checkPostCondition();
                } catch (BusinessDomainException bde) {
                    dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit: " + bde.getLocalizedMessage());
                    return;
                }
                account.setAbsentTimeChanged(true);
                absentTimeTP.makeSaveable();
                try {
                    // A failure here is recorded on the DXKK after the absence time was already
                    // marked saveable and changed.
                    absentTimeTP.updateFromEELOrEAU(mToken);
                } catch (BusinessDomainException bde) {
                    dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit: "
                        + bde.getLocalizedMessage());
                }
            } else {
                dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eine passende Fehlzeit nicht gefunden wurde.");
            }
        } else {// else (not importTime)
              // Storno?
            if (isStorno) {
                // mAccount.validuntil = null
                // Storniert über HF
                account.setValidUntil(null);
                account.setCancelFromHF(true);
            } else {
                account.setValidUntil(until);
            }
        }
    }

    /** Liefert true, wenn eine eAU-Fehlzeit importiert werden muss. */
    private boolean getImportToAT(EauAccount account) throws BusinessDomainException {
        Employee emp = account.getEmployee();
        if (emp == null) {
            return false;
        }
        // Plant and company settings are read as of the account's valid-from date, the plant
        // first; a company setting enables import even if the plant's does not.
        Plant plant = emp.getAppurtenantPlant(
            VDate.getDateMax(),
            account.getValidFrom());
        PCompany comp = emp.getPCompany();
        if (plant != null
            && plant
                .getPlantFoundations(
                    VDate.getDateMax(),
                    account.getValidFrom())
                .getFoundations()
                .getAuLimitationOfAbsenttime()) {
            return true;
        }
        if (comp != null
            && comp
                .getCompanyFoundations(
                    VDate.getDateMax(),
                    account.getValidFrom())
                .getFoundations()
                .getAuLimitationOfAbsenttime()) {
            return true;
        }
        return false;
    }

    /** Erzeugt ein EauDxkk Daten des Mitarbeiterdaten aus <code>input</code>. */
    private EauDxkk createEauDxkk(Matcher matcher) throws BusinessDomainException {
        EauDxkk dxkk = initEauDxkk(matcher);
        // Read following data
        String rest = matcher.group(DXKK_REST_GROUP);
        // DBAP data
        if (dxkk.hasMmDbap()) {
            // The contact block is present only when the MMAP flag is "1"; its 416 fixed
            // characters are consumed and the remainder is returned.
            rest = initDbap(rest, dxkk.getDbap());
        }
        // MMSA, MMSE data
        rest = initDxkk2(rest, dxkk);

        // EauDxkk as immutable
        dxkk.makeReadOnly();
        return dxkk;
    }

    /**
     * Zieht die Daten des Mitarbeiterdaten aus <code>input</code> und initialisiert damit ein neues
     * Objekt.
     */
    private EauDxkk initEauDxkk(Matcher matcher) {
        // Read data
        int i = 1;
        // Laufende Nummer, skip
        asString(matcher.group(i++));
        String bbnrab = asString(matcher.group(i++));
        String bbnrep = asString(matcher.group(i++));
        String datumer = asString(matcher.group(i++));
        String prodid = asString(matcher.group(i++));
        String modid = asString(matcher.group(i++));
        String datensatzID = asString(matcher.group(i++));
        String azvu = asString(matcher.group(i++));
        String kennzst = asString(matcher.group(i++));
        String datensatzIDUrspung = asString(matcher.group(i++));
        // Fields are read in pattern group order; the counter must match the group order of DXKK1.
        String bbnrvu = asString(matcher.group(i++));
        String mmap = asString(matcher.group(i++));

        EauDxkk dxkk = new EauDxkk();
        dxkk.setBbnrabsender(bbnrab);
        dxkk.setBbnrempfaenger(bbnrep);
        dxkk.setDatumerstellung(datumer);
        dxkk.setProdid(prodid);
        dxkk.setModid(modid);
        dxkk.setDatensatzid(datensatzID);
        dxkk.setAzvu(azvu);
        dxkk.setKennzstorno(kennzst);
        dxkk.setDatensatzidursprung(datensatzIDUrspung);
        dxkk.setBbnrverursacher(bbnrvu);
        dxkk.setBbnrabrechnungsstelle("");
        if ("1".equals(mmap)) {
            // Ansprechpartnerdaten folgen
            dxkk.createDbap();
        }
        return dxkk;
    }

    /**
     * Zieht die Daten des Adressdaten aus <code>input</code> und initialisiert damit ein neues
     * Objekt.
     */
    private String initDbap(String input, EauDbap dbap) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DBAP_LENGTH, DBAP);
        // Read data
        int i = 1;
        // Anredekennzeichen des Ansprechpartners im AG
        String geschlechtAP = asString(matcher.group(i++));
        String nameAP = asString(matcher.group(i++));
        String telefonAP = asString(matcher.group(i++));
        String faxAP = asString(matcher.group(i++));
        String emailAP = asString(matcher.group(i++));
        String name1 = asString(matcher.group(i++));
        String name2 = asString(matcher.group(i++));
        String name3 = asString(matcher.group(i++));
        String plz = asString(matcher.group(i++));
        String ort = asString(matcher.group(i++));
        String strasse = asString(matcher.group(i++));
        String hausnr = asString(matcher.group(i++));
        // Freies Format (nur wahlweise belegt), skip

        Dbap data = new Dbap();
        data.setAnrap(geschlechtAP);
        data.setNameap(nameAP);
        data.setTelap(telefonAP);
        data.setFaxap(faxAP);
        data.setEmailap(emailAP);
        data.setName1(name1);
        data.setName2(name2);
        data.setName3(name3);
        data.setPlz(plz);
        data.setOrt(ort);
        data.setStrasse(strasse);
        data.setHausnr(hausnr);
        dbap.setDbapData(data);

        // Skips the free-format group so the returned value is the remainder after the
        // 416-character block.
        i++;
        // Rest
        return matcher.group(i);
    }

    /**
     * Zieht die Daten des Namen, AU, Stationie, Adressdaten aus <code>input</code> und
     * initialisiert damit ein neues Objekt.
     */
    private String initDxkk2(String input, EauDxkk dxkk) throws BusinessDomainException {
        // Mit stationärem Aufenthalt
        boolean mmsa;
        // The variant with hospital stay is tried first without failing; its "J" flag and two
        // extra dates make it 16 characters longer (627 against 611).
        Matcher matcher = checkInputGetMatcher(input, DXKK2_1_LENGTH, DXKK2_1, false);
        if (matcher == null) {
            // Ohne stationären Aufenthalt
            matcher = checkInputGetMatcher(input, DXKK2_2_LENGTH, DXKK2_2);
            mmsa = false;
        } else {
            mmsa = true;
        }
        int i = 1;
        // Geschlecht des Mitarbeiters
        String geschlecht = asString(matcher.group(i++));
        String vorname = asString(matcher.group(i++));
        String nachname = asString(matcher.group(i++));
        String vsnr = asString(matcher.group(i++));
        String auabag = asString(matcher.group(i++));
        String auseit = asString(matcher.group(i++));
        String aubis = asString(matcher.group(i++));
        String festgestelltam = asString(matcher.group(i++));
        String kennzAU = asString(matcher.group(i++));
        String arbeitsunfall = asString(matcher.group(i++));
        String darzt = asString(matcher.group(i++));
        String sonstUnfall = asString(matcher.group(i++));
        // Nur beim Krankenhausaufenthalt (bei MMSA, J vorhanden)
        String stationaer = asString(matcher.group(i++));
        // Hospital dates exist only in the "J" variant, so the group index advances by two more
        // only there.
        if (mmsa && "J".equals(stationaer)) {
            String aufnahme = asString(matcher.group(i++));
            String dauerKH = asString(matcher.group(i++));
            dxkk.setStationab(toDateYYYYMMDD(aufnahme));
            dxkk.setStationbis(toDateYYYYMMDD(dauerKH));
        }
        String bescheinigungsart = asString(matcher.group(i++));

        // Save data
        dxkk.setGeschlecht(geschlecht);
        dxkk.setVorname(vorname);
        dxkk.setFamilienname(nachname);
        dxkk.setVsnr(vsnr);
        dxkk.setAuabag(toDateYYYYMMDD(auabag));
        dxkk.setAuabkk(toDateYYYYMMDD(auseit));
        dxkk.setAubisvoraussicht(toDateYYYYMMDD(aubis));
        dxkk.setFestgestelltam(toDateYYYYMMDD(festgestelltam));
        dxkk.setKzaktuelleau(kennzAU);
        dxkk.setArbeitsunfall(arbeitsunfall);
        dxkk.setDarztzugewiesen(darzt);
        dxkk.setSonstigerunfall(sonstUnfall);

        // Type "1" is a first certificate, "2" a follow-up; any other value sets neither.
        if ("1".equals(bescheinigungsart)) {
            dxkk.setErstbescheinigung("J");
            dxkk.setFolgebescheinigung("N");
        } else if ("2".equals(bescheinigungsart)) {
            dxkk.setErstbescheinigung("N");
            dxkk.setFolgebescheinigung("J");
        } else {
            dxkk.setErstbescheinigung("N");
            dxkk.setFolgebescheinigung("N");
        }

        // Rest
        return "";
    }

    /**
     * Konvertiert ein String im Format JJJJMMTT in Date falls nicht "99999999" zurück geliefert
     * wird.
     */
    private Date toDateYYYYMMDD(String date) {
        // "99999999" marks an open date and becomes null; other values are parsed as YYYYMMDD.
        if ("99999999".equals(date)) {
            return null;
        }
        return PDateHelper.toDateYYYYMMDD(date);
    }

    /** Liefert den eAU-Meldekonto zu einem Mitarbeiter anhand von <code>dxkktemp</code>. */
    private EauAccount getReceived(Employee emp, EauDxkk dxkktemp) {

        // Matches non-cancelled accounts of the employee with delivery reason "0" whose valid-from
        // equals the AU-from-employer date and whose state is sent, processed or rejected; states
        // are compared by ordinal, so the enum order must stay stable.
        Criterion filter = Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("OIDEMPLOYEE", emp.getObjectid()),
            Restrictions.eq(
                "VALIDFROM",
                DateMapper.toString(dxkktemp.getAuabag())),
            Restrictions.eq("REASONOFDELIVERY", "0"),
            Restrictions.disjunction(new Criterion[] {
                Restrictions.eq(
                    "advicestate",
                    EauAdviceStateEnum.UEBERMITTELT.ordinal() + ""),
                Restrictions.eq(
                    "advicestate",
                    EauAdviceStateEnum.VERARBEITET.ordinal() + ""),
                Restrictions.eq(
                    "advicestate",
                    EauAdviceStateEnum.ABGELEHNT.ordinal() + "") }),
            Restrictions.eq("CANCELED", "N") });
        // Sorting by creation time makes the oldest matching account the one returned.
        Order[] sort = { Order.asc("CREATEDON") };
        EauAccount[] receiveds = getPm().query(sort, filter, true);
        if (receiveds == null || receiveds.length == 0) {
            return null;
        }
        // If multiple, return older
        return receiveds[0];
    }

    /** Liefert mgr. */
    private IEauAccountPersistencyManager getPm() {
        return (IEauAccountPersistencyManager) UtilitiesManager
            .getBean(
                "eauAccountPersistencyManager",
                IEauAccountPersistencyManager.class);
    }

    /**
     * Returns fileNumber from filename ending: the three characters before and the three
     * characters after the dot of a three-character file extension.
     * 
     * @param filename filename with ending
     * @return fileNoDeuv from ending <br>
     *         -1 if no fileNoDeuv found at ending
     */
    private int getFileNumberFromEnding(String filename) {
        String ending = null;
        // fileNo can only be placed at the end of filename
        if (filename != null
                && filename.length() >= 7
                && filename.charAt(filename.length() - 4) == '.') {
            // Takes the three digits before the dot and the three after it, e.g. "EEAA0ABC123.456"
            // gives "123" + "456" = 123456; any non-digit in those six characters yields -1.
            String firstPart = filename.substring(filename.length() - 7, filename.length() - 4);
            String secondPart = filename.substring(
                filename.length() - 3,
                filename.length());
            ending = firstPart.concat(secondPart);
        }
        // Parse int from string
        int fileNumber = -1;
        if (ending != null) {
            try {
                // parseInt also accepts a leading sign, so an ending such as "-12.345" parses to a
                // negative number and is treated like "not found" by callers that test for a value
                // below zero.
                fileNumber = Integer.parseInt(ending);
            } catch (NumberFormatException e) {
                // No number at ending
                fileNumber = -1;
            }
        }
        return fileNumber;
    }
}

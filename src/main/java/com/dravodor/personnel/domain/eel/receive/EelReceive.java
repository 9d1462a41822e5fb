/*
 * Reads the return files for EEL reports from one recipient's receive folder. Each fixed-width
 * DSLW record and its optional Bausteine are parsed with regex patterns, and the record is matched
 * to a stored EelAccount by its Datensatz-ID or turned into a new or error-only account. NCSZ
 * lines in EEEL0/TEEL0 files mark the accounts sent under a file number as processed or rejected.
 * Parsing chains init methods: each one consumes one Baustein from the front of the remaining text
 * and returns the rest, so the call order must follow the record layout. Call readEelReceives once
 * per recipient, then writeAcknowledgements and writePerfidiaFiles; imported accounts pile up in a
 * list across calls.
 */
package com.dravodor.personnel.domain.eel.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.DataRecipientUtil;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.personnel.domain.deuv.DeuvAcknowledgement;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.eel.EelAdvice;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import com.dravodor.personnel.domain.eel.eelaccount.EelAdviceStateEnum;
import com.dravodor.personnel.domain.eel.eelaccount.IEelAccountPersistencyManager;
import com.dravodor.personnel.domain.eel.eeldbae.EelDbae;
import com.dravodor.personnel.domain.eel.eeldbal.EelDbal;
import com.dravodor.personnel.domain.eel.eeldban.EelDban;
import com.dravodor.personnel.domain.eel.eeldbap.EelDbap;
import com.dravodor.personnel.domain.eel.eeldbaw.EelDbaw;
import com.dravodor.personnel.domain.eel.eeldbbe.EelDbbe;
import com.dravodor.personnel.domain.eel.eeldbee.EelDbee;
import com.dravodor.personnel.domain.eel.eeldbfe.EelDbfe;
import com.dravodor.personnel.domain.eel.eeldbfr.EelDbfr;
import com.dravodor.personnel.domain.eel.eeldbhe.EelDbhe;
import com.dravodor.personnel.domain.eel.eeldbid.EelDbid;
import com.dravodor.personnel.domain.eel.eeldblt.EelDblt;
import com.dravodor.personnel.domain.eel.eeldbmu.EelDbmu;
import com.dravodor.personnel.domain.eel.eeldbna.EelDbna;
import com.dravodor.personnel.domain.eel.eeldbun.EelDbun;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvo;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvoPart;
import com.dravodor.personnel.domain.eel.eeldbza.EelDbza;
import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Klasse zum Einlesen von Rückmeldungsdateien der dEÜV/SV Meldungen der Entgeltersatzleistungen.
 */
public class EelReceive {
    /**
     * Passed to PFileHelper.getFileContent. It equals the full width of VOSZ_TO_FILENUMBER, 9 + 8
     * + 7 + 15 + 8 + 6 = 53 characters, and matches() needs that whole width to succeed.
     */
    private static final int LENGTH_TO_FILENUMBER = 53;
    /**
     * Group 1, the eight digits after the prefix, is captured but not read. Group 2, the six
     * digits at the end, becomes the received file number.
     */
    private final static Pattern VOSZ_TO_FILENUMBER = Pattern.compile("VOSZSVEEL(\\d{8}).{7}.{15}.{8}(\\d{6})");
    /**
     * Used only to tell the versions apart. A record counts as version 11 when the two characters
     * after the two 15-character BBNR fields are "11"; any other value makes readDslw use DSLW_10.
     */
    private final static Pattern DSLW_VERSION11_CHECK = Pattern.compile("DSLWLEIST(.{15})(.{15})11(.*)");
    /**
     * Muster für Eingangs-DSLW
     * 1 - BBNR-Absender
     * 2 - BBNR-Empfänger
     * 3 - Version
     * 4 - Datum der Erstellung
     * 5 - Fehlerkennzeichen
     * 6 - Fehleranzahl
     * 7 - Versicherungsnummer
     * 8 - Geburtsdatum
     * 9 - VU-BBNR
     * 10 - Datensatz-ID
     * 11 - Produkt-ID
     * 12 - Modul-ID
     * 13 - Stand Datensatz
     * 14 - Verband
     * 15 - Rechwegnummer
     * 16 - SV-BBNR (Krankenkasse)
     * 17 - Fehlerkennzeichen Beginn Beschäftigung
     * 18 - Flag EEL-Abrechnung (KU15) vorhanden
     * 19 - Abgabegrund
     * 20 - Korrigierter Abgabegrund (BA 11)
     * 21 - Abrechnungsprogramm (BA 11)
     * 22 - Kennzeichen Storno
     * 23 bis 40 - Bausteine
     * 41 - Rest
     */
    private final static Pattern DSLW = Pattern.compile(
            "DSLWLEIST(.{15})(.{15})(\\d{2})(\\d{20})(\\d{1})(\\d{1})(.{12})(.{8})(.{15})(.{32})(.{7})(.{8})(.{8})(.{12})(.{2})(.{15})(.{15})([JN])(\\d{2})(\\d{2})(\\d{1})([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])(.*)");
    /**
     * Same layout as DSLW but without the two-digit corrected reason and the one-digit billing
     * program. The storno flag is therefore group 20 instead of 22, and the rest is group 39
     * instead of 41; initEelDslw covers both layouts by advancing one running index.
     */
    private final static Pattern DSLW_10 = Pattern.compile(
            "DSLWLEIST(.{15})(.{15})(\\d{2})(\\d{20})(\\d{1})(\\d{1})(.{12})(.{8})(.{15})(.{32})(.{7})(.{8})(.{8})(.{12})(.{2})(.{15})(.{15})([JN])(\\d{2})([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])([JN])(.*)");
    /**
     * Each Baustein pattern starts with its four-letter tag and captures fixed-width fields. It
     * ends in (.*), the text after the Baustein, which the matching init method returns so the
     * next Baustein can be parsed from it.
     */
    private final static Pattern DBEE = Pattern.compile("DBEE(.{8})(.{8})(.{8})(.{2})(.*)");
    private final static Pattern DBVO = Pattern.compile("DBVO(.{1})(.{8})(.{8})(.{1})(.{8})(.{2})(.*)");
    private final static Pattern DBVO_10 = Pattern.compile("DBVO(.{1})(.{8})(.{8})(.{1})(.{2})(.*)");
    /**
     * Has no tag: eight fields of 8, 8, 1, 8, 8, 1, 8 and 8 characters. It repeats once for each
     * AU counted in DBVO.
     */
    private final static Pattern DBVOPART = Pattern.compile("(.{8})(.{8})(.{1})(.{8})(.{8})(.{1})(.{8})(.{8})(.*)");
    private final static Pattern DBHE = Pattern.compile("DBHE(.{8})(.{8})(.{8})(.*)");
    private final static Pattern DBAP = Pattern.compile(
            "DBAP(.{1})(.{30})(.{20})(.{20})(.{70})(.{30})(.{30})(.{30})(.{10})(.{34})(.{33})(.{9})(.*)");
    private final static Pattern DBFR = Pattern.compile("DBFR(.{65})(.*)");
    private final static Pattern DBAL = Pattern.compile("DBAL(.{86})(.*)");
    private final static Pattern DBAE = Pattern.compile("DBAE(.{161})(.*)");
    private final static Pattern DBAW = Pattern.compile("DBAW(.{6})(.*)");
    private final static Pattern DBMU = Pattern.compile("DBMU(.{210})(.*)");
    private final static Pattern DBBE = Pattern.compile("DBBE(.{24})(.*)");
    private final static Pattern DBUN = Pattern.compile("DBUN(.{83})(.*)");
    private final static Pattern DBLT = Pattern.compile("DBLT(.{73})(.*)");
    private final static Pattern DBZA = Pattern.compile("DBZA(.{56})(.*)");
    private final static Pattern DBID = Pattern.compile("DBID(.{20})(.{20})(.*)");
    private final static Pattern DBFE = Pattern.compile("DBFE(.{72})(.*)");
    private final static Pattern DBNA = Pattern.compile("DBNA(.{30})(.{30})(.{20})(.{20})(.{20})(.{1})(.*)");
    private final static Pattern DBAN = Pattern.compile("DBAN(.{3})(.{10})(.{34})(.{33})(.{9})(.{40})(.*)");
    /**
     * 1 - BBNR-Absender
     * 2 - Dateinummer
     * 3 - zweistelliges Feld
     * 4 - REST
     */
    private final static Pattern NCSZ = Pattern.compile("NCSZAGEEL(.{15}).{15}.{8}(\\d{6}).{8}(\\d{2})(.*)");

    /**
     * Each length is the tag plus the fixed field widths of its pattern. For example, DBEE is
     * 4+8+8+8+2 = 30, DBFR is 4+65 = 69 and DBAP is 4+1+30+20+20+70+30+30+30+10+34+33+9 = 321;
     * checkInputGetMatcher rejects shorter input before matching.
     */
    private final static int DBEE_LENGTH = 30;
    private final static int DBVO_LENGTH = 32;
    /**
     * DBVO_10 lacks the eight-character Monatsfrist field, so its length is 32 - 8 = 24.
     */
    private final static int DBVO_10_LENGTH = 24;
    private final static int DBVOPART_LENGTH = 50;
    private final static int DBHE_LENGTH = 28;
    private final static int DBAP_LENGTH = 321;
    private final static int DBFR_LENGTH = 69;
    private final static int DBAL_LENGTH = 90;
    private final static int DBAE_LENGTH = 165;
    private final static int DBAW_LENGTH = 10;
    private final static int DBMU_LENGTH = 214;
    private final static int DBID_LENGTH = 44;
    private final static int DBFE_LENGTH = 76;
    private final static int DBNA_LENGTH = 125;
    private final static int DBAN_LENGTH = 133;
    private final static int DBBE_LENGTH = 28;
    private final static int DBUN_LENGTH = 87;
    private final static int DBLT_LENGTH = 77;
    private final static int DBZA_LENGTH = 60;

    /**
     * Group numbers of the trailing (.*) in DSLW (41), DSLW_10 (39) and NCSZ (4). createEelDslw
     * and readNcsz read the rest by these numbers, so they must change whenever a group is added
     * to or removed from those patterns.
     */
    private final static int DSLW_REST_GROUP = 41;
    private final static int DSLW_10_REST_GROUP = 39;
    private final static int NCSZ_REST_GROUP = 4;

    private final DEUVSender mDEUVSender;
    /**
     * Every account that readDslw builds or updates, in file order. The list is kept across all
     * readEelReceives calls on this instance.
     */
    private final List<EelAccount> mImporteds;
    private final PerfidiaResult mPerfidiaResult;
    /**
     * The file being read. It is set at the start of readEelReceives(File) and used only to prefix
     * error messages, so it is null until the first file is opened.
     */
    private File mCurrent;
    private final DeuvAcknowledgement mAcknowledgement;
    private final AuthorizationToken mToken;
    /**
     * The version date of the DSLW parsed most recently, or the first eight characters of its
     * creation date when the version field gives no date. initEelDslw sets it, and setDates reads
     * it for reason 66 within the same readDslw call, before the next record overwrites it.
     */
    private Date mDatumVer;

    /**
     * The acknowledgement is built from the same sender. It collects each processed file so that
     * writeAcknowledgements and writePerfidiaFiles can output them after reading.
     */
    public EelReceive(DEUVSender deuvSender, AuthorizationToken token) {
        mDEUVSender = deuvSender;
        mPerfidiaResult = new PerfidiaResult();
        mImporteds = new ArrayList<>();
        mAcknowledgement = new DeuvAcknowledgement(deuvSender);
        mToken = token;
    }

    /**
     * Liest alle EEL-Rückmeldungsdateien des Empfängers ein.
     *
     * @param responder Empfänger/Krankenkasse, für den die Daten einzulesen sind.
     * @throws BusinessDomainException
     */
    public void readEelReceives(DEUVRecipient responder) throws BusinessDomainException {
        String baseFolder = mDEUVSender.getPerfidiaPath();
        String subFolder = Deuv.getPerfidiaSubFolder(responder);

        // Builds base, separator, "pem", separator, "recv", separator, subfolder, separator,
        // "dat". With base "/base" and subfolder "07" on a system using "/", this gives
        // "/base/pem/recv/07/dat".
        File dir = new File(String.format("%1$s%2$spem%2$srecv%2$s%3$s%2$sdat", baseFolder, File.separator, subFolder));

        PFileHelper.checkFolder(dir, "Das Unterverzeichnis im Perfidia Datenordner");

        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The name is upper-cased before the prefix test, so lower-case file names are
                // accepted as well. readEelReceives(File) branches on the same four prefixes.
                String input = name.toUpperCase();
                return input.startsWith("EEEK0") || input.startsWith("TEEK0") || input.startsWith("EEEL0") || input.startsWith("TEEL0") ;
            }
        });
        // Files are handled in the order listFiles returns them, and File.listFiles does not
        // guarantee any particular order.
        for (File each : files) {
            PFileHelper.checkFile(each, "Meldung Entgeltersatzleistung");
            readEelReceives(each, responder);
            // The persistency session is flushed after each file, so each file's account changes
            // go to the session before the next file is parsed.
            SessionContext.getInstance().getPersistencySession().flush();
        }
    }

    /**
     * Reads one file. The file is registered with the acknowledgement and the result only after
     * every line has parsed; any parse failure throws before either registration.
     */
    private void readEelReceives(File input, DEUVRecipient responder) throws BusinessDomainException {
        mCurrent = input;
        // ISO-8859-1 maps each byte to exactly one char, so the 53-character header width is also
        // a byte count.
        CharSequence content = PFileHelper.getFileContent(input, "ISO-8859-1", LENGTH_TO_FILENUMBER);
        Matcher matcher = VOSZ_TO_FILENUMBER.matcher(content);
        if (matcher.matches()) {
            // Group 2 is exactly six digits, so parseInt cannot fail; for example, "000123" gives
            // 123.
            int currentFileNumber = Integer.parseInt(matcher.group(2));
            Deque<String> records = PFileHelper.getFileLines(input, "ISO-8859-1");
            // The first and last lines are dropped without parsing; only the lines between them
            // are treated as records.
            records.pollFirst();
            records.pollLast();
            // EEEK0/TEEK0 files contain only DSLW records. The file is acknowledged as AGEEK with
            // the responder and the received file number.
            if (input.getName().toUpperCase().startsWith("EEEK0") || input.getName().toUpperCase().startsWith("TEEK0")) {
                while (!records.isEmpty()) {
                    readDslw(records.pollFirst(), currentFileNumber, responder);
                }
                mAcknowledgement.addProcessedFile(input, PerfidiaDataType.AGEEK, responder, currentFileNumber);
            } else {
                // Stays 0 when the file has no NCSZ line; otherwise it holds the file number of
                // the last NCSZ line read.
                int fileNumberSend = 0;
                // EEEL0/TEEL0 files have two more leading lines, skipped here before records
                // start.
                records.pollFirst();
                records.pollFirst();
                while (!records.isEmpty()) {
                    // Lines are told apart only by the DSLWLEIST prefix. Any other line is parsed
                    // as NCSZ, and readNcsz throws IllegalStateException if it does not fit that
                    // pattern.
                    if (records.getFirst().startsWith("DSLWLEIST")) {
                        readDslw(records.pollFirst(), currentFileNumber, responder);
                        continue;
                    }
                    fileNumberSend = readNcsz(records.pollFirst(), responder);
                }
                // Unlike the AGEEK branch, this one passes the sent file number from the NCSZ
                // lines and a sub-folder number derived from the recipient.
                addProcessedFile(input, PerfidiaDataType.AGEEL, responder, fileNumberSend, currentFileNumber);
            }
            mPerfidiaResult.addReceivedFile(input);
            return;
        }
        // An unmatched header throws an unchecked exception out of the loop in
        // readEelReceives(DEUVRecipient). Later files in the folder are then not read, and this
        // file is not acknowledged.
        throw new IllegalStateException(input.getPath() + " don't match: " + matcher);
    }

    private void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, DEUVRecipient deuvRecipient, int fileNumberSend,
            int fileNumberRecv) throws BusinessDomainException {
        // The company number of the recipient's current DEUVRecipientTP decides the sub-folder
        // number sent with the acknowledgement.
        int perfidiaSubFolder = DataRecipientUtil.getSubFolderNumberByCompNo(deuvRecipient.getCurrentDEUVRecipientTP().getStdCompanyNumber());
        mAcknowledgement.addProcessedFile(file, perfidiaDataType, perfidiaSubFolder, fileNumberSend, fileNumberRecv);
    }

    /**
     * Parses one NCSZ line and returns its six-digit file number. When the rest starts with a
     * DBFE, that error text is applied to each account of this responder that was sent under the
     * same file number and whose DSLW sender BBNR equals the NCSZ sender BBNR.
     */
    private int readNcsz(String input, DEUVRecipient responder) throws BusinessDomainException {
        Matcher matcher = NCSZ.matcher(input);
        if (matcher.matches()) {
            String bbnrAbsender = asString(matcher.group(1));
            String dateiNr = asString(matcher.group(2));
            String rest = matcher.group(NCSZ_REST_GROUP);
            // nur wenn ein Fehler gemeldet wird, kommt ein DBFE
            if (!StringMapper.isNullString(rest) && rest.startsWith("DBFE")) {
                // The DBFE is parsed into a temporary read-only object; only its error text is
                // used afterwards.
                EelDbfe dbfeTemp = new EelDbfe();
                rest = initDbfe(rest, dbfeTemp);
                dbfeTemp.makeReadOnly();

                // hier nun ermitteln, welche EelAccounts (Mitarbeiter) zur Fehlermeldung gehören
                EelAccount[] accounts = EelAccount.getEelAccountsByFileNr(dateiNr, responder);

                // Accounts whose sender BBNR differs stay unchanged, even though they share the
                // file number.
                for (EelAccount account : accounts) {
                    if (account.getEelDslw().getBbnrAbsender().equals(bbnrAbsender)) {
                        account.makeSaveable();
                        // An error text starting with "NCSZH10" marks the account VERARBEITET and
                        // attaches nothing. Any other text rejects the account, replaces its DBFE
                        // array with one new saveable Baustein holding the text, sets the DBFE
                        // flag and adds the text to the account's errors.
                        if (dbfeTemp.getFehler().startsWith("NCSZH10")) {
                            account.setAdviceState(EelAdviceStateEnum.VERARBEITET);
                        } else {
                            // es wurde ein Fehler gemeldet
                            account.setAdviceState(EelAdviceStateEnum.ABGELEHNT);
                            // neuen Fehlerbaustein erzeugen
                            EelDbfe dbfe = new EelDbfe(account.getEelDslw());
                            dbfe.makeSaveable();
                            dbfe.setFehler(dbfeTemp.getFehler());
                            EelDbfe[] fehler = new EelDbfe[1];
                            fehler[0] = dbfe;
                            account.getEelDslw().setDbfe(fehler);
                            account.getEelDslw().setMmDbfe(true);
                            account.addError(dbfeTemp.getFehler());
                        }
                    }
                }
            }
            // dateiNr comes from a \d{6} group, so parseInt succeeds. The number is returned
            // whether or not a DBFE followed.
            return Integer.parseInt(dateiNr);
        }
        // Spaces are shown as dots so that fixed-width padding is visible in the message.
        throw new IllegalStateException(mCurrent.getPath() + ": " + input.replace(' ', '.') + " don't match into: " + NCSZ);
    }

    /**
     * Parses a DSLW line, decides which account it belongs to, fills that account and appends it
     * to mImporteds.
     */
    private void readDslw(String input, int currentFileNumber, DEUVRecipient responder) throws BusinessDomainException {
        // The version check runs first and selects whether DSLW (41 groups) or DSLW_10 (39 groups)
        // must match the whole line.
        Matcher matcher = DSLW_VERSION11_CHECK.matcher(input);
        EelDslw dslwtemp;
        if (matcher.matches()) { // Version 11
            matcher = DSLW.matcher(input);
            if (!matcher.matches()) {
                throw new IllegalStateException(mCurrent.getPath() + ": " + input.replace(' ', '.') + " don't match into: " + DSLW);
            }
            dslwtemp = createEelDslw(matcher);
        } else { // Version 10
            matcher = DSLW_10.matcher(input);
            if (!matcher.matches()) {
                throw new IllegalStateException(mCurrent.getPath() + ": " + input.replace(' ', '.') + " don't match into: " + DSLW_10);
            }
            dslwtemp = createEelDslw(matcher);
        }

        // Ursprungsmeldung anhand der Datensatz-ID ermitteln
        EelAccount accountOrigin = getOrigin(dslwtemp);
        // With an origin and a reason other than 61, 62, 66 or 71, the origin is updated. With one
        // of those four reasons, a new account is built for the employee found by AZVU, even when
        // an origin exists. With no employee found, or no origin and another reason, the error
        // account from getAccount is imported unchanged.
        EelAccount account;
        if (accountOrigin == null || (dslwtemp.getAbgabegrund() == 61 || dslwtemp.getAbgabegrund() == 62 || dslwtemp.getAbgabegrund() == 66
                || dslwtemp.getAbgabegrund() == 71)) {
            // Konto zum Mitarbeiter suchen
            account = getAccount(dslwtemp);
            // Mitarbeiter gefunden und Abgabegrund 61, 62, 66 oder 71?
            if ((account.getEmployee() != null)
                    && (dslwtemp.getAbgabegrund() == 61 || dslwtemp.getAbgabegrund() == 62 || dslwtemp.getAbgabegrund() == 66 || dslwtemp.getAbgabegrund() == 71) ) {
                // neuen EEL-Account mit Daten füllen
                account = new EelAccount(account.getEmployee());
                // Only the employee is taken from the account returned by getAccount; that
                // account's error message is not carried over.
                account.setErrorMessage(null);
                account.setEffectiveFrom(new Date());
                account.setCreatedOn(DeuvBasics.getCurrentDeuvDateString());
                account.setTransmitted(true);
                account.setCanceled("N");
                account.setErrorMessage("");
                // DBID-abhängige Werte
                account.setAktenzeichenVU(dslwtemp.getDbid().getAktenzeichenVu());
                // The reason has to be set before setDates runs, because setDates switches on
                // getReasonOfDelivery.
                account.setReasonOfDelivery(dslwtemp.getAbgabegrund());
                // createEelDslw left the DSLW read-only. Here it becomes saveable because it is
                // attached to the new account, while the origin branch leaves it read-only and
                // copies only its error data.
                dslwtemp.makeSaveable();
                // DSLW
                account.setEelDslw(dslwtemp);
                // account selber rückwärts in DSLW setzen
                dslwtemp.setEelAccount(account);

                // Datumswerte wurden noch nicht gesetzt
                setDates(account);
                // VERARBEITET is the default; an error flag of "1" below changes it to ABGELEHNT.
                account.setAdviceState(EelAdviceStateEnum.VERARBEITET);

                // Any error flag other than "1" keeps the state VERARBEITET.
                if (dslwtemp.getFehlerKennz().equals("1")) {
                    account.getEelDslw().setDbfe(dslwtemp.getDbfe());
                    account.getEelDslw().setFehlerKennz("1");
                    account.getEelDslw().setFehlerAnzahl(dslwtemp.getFehlerAnzahl());
                    account.setAdviceState(EelAdviceStateEnum.ABGELEHNT);
                }
                account.setAktenzeichenSV(dslwtemp.getDbid().getAktenzeichenSv());
                // The account records the received file number and the recipient, not the NCSZ
                // sent file number.
                account.setCurrentFileNumber(currentFileNumber);
                account.setDEUVRecipient(responder);
                // initDbfes created exactly getFehlerAnzahl DBFE entries, so this loop adds one
                // message per entry; with a count of 0 nothing is added.
                if (dslwtemp.getFehlerAnzahl() >= 1) {
                    for (EelDbfe dbfe : dslwtemp.getDbfe()) {
                        account.addError(dbfe.getFehler());
                    }
                }
                // ggf. Fehlzeit oder Mitarbeiter-Fehlzeit modifizieren
                doActionsByReason(dslwtemp.getAbgabegrund(), account);
            }
        } else {
            // The origin keeps its own DSLW. Only the DBFE array, error flag and error count of
            // the answer are copied into it, and its state, Aktenzeichen SV, file number and
            // recipient are overwritten.
            account = accountOrigin;
            // Ursprungsmeldung speicherfähig machen
            account.makeSaveable();
            account.setAdviceState(EelAdviceStateEnum.VERARBEITET);
            if (dslwtemp.getFehlerKennz().equals("1")) {
                account.getEelDslw().setDbfe(dslwtemp.getDbfe());
                account.getEelDslw().setFehlerKennz("1");
                account.getEelDslw().setFehlerAnzahl(dslwtemp.getFehlerAnzahl());
                account.setAdviceState(EelAdviceStateEnum.ABGELEHNT);
            }

            account.setAktenzeichenSV(dslwtemp.getDbid().getAktenzeichenSv());
            account.setCurrentFileNumber(currentFileNumber);
            account.setDEUVRecipient(responder);
            if (dslwtemp.getFehlerAnzahl() >= 1) {
                for (EelDbfe dbfe : dslwtemp.getDbfe()) {
                    account.addError(dbfe.getFehler());
                }
            }
            // ggf. Fehlzeit modifizieren
            doActionsByReason(dslwtemp.getAbgabegrund(), account);
        }
        // Accounts from every branch are collected, including error-only accounts without an
        // employee.
        mImporteds.add(account);
    }

    /**
     * The method sets the valid from/to according to the rules in "Baustein DBVO", "Baustein DBEE" oder "Baustein DBHE".
     * Depending on the reason delivery.
     *
     * @param account EelAccount
     */
    private void setDates(EelAccount account) {
        // Only reasons 61, 62, 66 and 71 set a date, and only 62 also sets validUntil. The cases
        // read DBVO, DBEE and DBHE without checking their presence flags, so the record is
        // expected to carry the Baustein its reason uses.
        switch (account.getReasonOfDelivery()) {
            case 61:
                account.setValidFrom(account.getEelDslw().getDbvo().getAuAbag());
                break;
            case 62:
                account.setValidFrom(account.getEelDslw().getDbee().getEelAbAg());
                // When the employer start date in DBEE was "99999999" it is null, and the SV start
                // date is used instead.
                if (account.getValidFrom() == null) {
                    account.setValidFrom(account.getEelDslw().getDbee().getEelAbSv());
                }
                account.setValidUntil(account.getEelDslw().getDbee().getEelEnde());
                break;
            case 66:
                // Reason 66 uses the version date of the record just parsed, which initEelDslw
                // placed in mDatumVer.
                account.setValidFrom(mDatumVer);
                break;
            case 71:
                account.setValidFrom(account.getEelDslw().getDbhe().getZahlBeginn());
                break;
            default:
                break;
        }
    }

    /**
     * The method creates an EelAccount for a response whose original advice could not be found.
     * <p/>
     * If the employee can be determined from the AZVU, an account for that employee is returned with an error
     * stating that the EEL account was not found.
     * <p/>
     * Otherwise an account without employee is returned with an error stating the AZVU.
     *
     * @param dslwtemp EelDslw
     * @return EelAccount
     */
    private EelAccount getAccount(EelDslw dslwtemp) {
        // AZVU auswerten
        EelAccount account = null;
        // Without DBID there is no AZVU to resolve, so an account without an employee is returned
        // with that message. Every account created here passes true as the second constructor
        // argument.
        if (dslwtemp.getDbid() == null) {
            account = new EelAccount(null, true);
            account.addError("Der Baustein DBID fehlt. Keine Zuordnung m\u00f6glich und Pr\u00fcfung notwendig.");
            return account;
        }
        // domain[0] is looked up as the company key and domain[1] as the employee key within that
        // company. Both must resolve; otherwise the AZVU text is reported.
        String[] domain = getDomain(dslwtemp);
        if (domain != null && domain[0] != null) {
            PCompany company = PCompanyPersistencyManager.getPCompanyByKey(domain[0]);
            if (company != null && domain[1] != null) {
                Employee emp = getIEmployeePM().getEmployeeByKey(company, domain[1]);
                if (emp != null) {
                    account = new EelAccount(emp, true);
                    account.addError("R\u00fcckmeldung wurde nicht eingelesen, da das EEL-Meldekonto nicht gefunden wurde.");
                    return account;
                }
            }
        }
        // Ergebnis
        account = new EelAccount(null, true);
        // Reached when AZVU lacks " / " or splits into more than two parts, or when the company or
        // employee is not found.
        account.addError("Zuordnung zum Mitarbeiter anhand AZVU nicht m\u00f6glich: " + dslwtemp.getDbid().getAktenzeichenVu());
        return account;
    }

    /**
     * The method returns domain information stored in the baustein 'DBID', entry 'AZVU'.
     *
     * @param dslwtemp EelDslw
     * @return String[]
     */
    public static String[] getDomain(EelDslw dslwtemp) {
        // DBID is dereferenced without a check, so callers must make sure it exists; getAccount
        // tests it first.
        String azvu = dslwtemp.getDbid().getAktenzeichenVu();
        if (azvu == null) {
            return null;
        }
        // For example, "K1 / 0042" gives {"K1", "0042"}. "K1/0042" yields one part and "A / B / C"
        // three parts, and both lead to null.
        String[] domain = azvu.split(" / ");
        if ((domain != null) && (domain.length == 2)) {
            return domain;
        }
        return null;
    }

    private EelAccount getOrigin(EelDslw dslwtemp) {
        // Datensatz-IDs that are empty or not all digits are not looked up, so such records count
        // as having no origin.
        if (!StringUtils.isNumeric(dslwtemp.getDatensatzId())) {
            return null;
        }
        // The Datensatz-ID of the answer is compared with the OBJECTID of stored accounts.
        return getReceived(dslwtemp.getDatensatzId());
    }

    /**
     * Die Methode führt Aktionen aus, die bei bestimmten Abgabegründen nötig sind.
     *
     * Aktionen:
     * 62: Wenn ein Ende gemeldet wurde, wird die Mitarbeiter-Fehlzeit mit dem Ende-Datum begrenzt.
     * 66: holt das originale EEL-Meldekonto und storniert es
     * 71: Holt die Mitarbeiter-Fehlzeit und setzt den Zahlbetrag entsprechend der Leistung
     *
     * @param reason  int
     * @param account EelAccount
     * @throws BusinessDomainException
     */
    private void doActionsByReason(int reason, EelAccount account) throws BusinessDomainException {
        // This check runs for every reason, before the switch, and only adds a warning to the
        // account.
        if (account.getEelDslw().hasMmDbee() && account.getEelDslw().getDbee().getEelEndeGrund() == 1) {
            account.addError("kein Leistungsbezug - überprüfen und ändern Sie die Mitarbeiter - Fehlzeit!");
        }
        EEAbsentTimeTP tp = null;
        switch (reason) {
            case 62:
                // Case 62 acts only when DBEE reports an end date. An absent time that already has
                // an end is left unchanged and a warning asks for manual handling.
                Date eelEnde = account.getEelDslw().getDbee().getEelEnde();
                if (eelEnde != null) {
                    tp = account.getEEAbsentTimeTP();
                    if (tp == null) {
                        account.addError("Zuordnung zur Mitarbeiter-Fehlzeit nicht m\u00f6glich");
                    } else {
                        if (tp.getValidUntil() != null) {
                            account.addError("Die Mitarbeiter-Fehlzeit wurde bereits begrenzt. Bitte pr\u00fcfen und ggf. manuell bearbeiten.");
                        } else {
                            // The end date is set first, then the object is made saveable and
                            // updated with the token given to the constructor.
                            tp.setValidUntil(eelEnde);
                            tp.makeSaveable();
                            tp.updateFromEELOrEAU(mToken);
                        }
                    }
                }
                break;
            case 66:
                // The origin is looked up again by this record's Datensatz-ID. When found, it is
                // cancelled here, while the new account built in readDslw holds the answer.
                EelAccount accountOrigin = getOrigin(account.getEelDslw());
                if (accountOrigin != null) {
                    // The advice is built for the company of the origin's employee.
                    EelAdvice advice = new EelAdvice(accountOrigin.getEmployee().getPCompany());
                    // Eelaccount wird von makeCancellation modifiziert.
                    EelAdviceStateEnum origin = accountOrigin.getAdviceState();
                    // The state captured before makeCancellation is written back, so the origin
                    // keeps its state. The storno becomes BEREIT when checkAttributes leaves no
                    // errors, and AUFGEBAUT otherwise.
                    EelAccount storno = advice.makeCancellation(accountOrigin);
                    accountOrigin.setAdviceState(origin);
                    advice.checkAttributes(storno);
                    if (!storno.hasErrors()) {
                        storno.setAdviceState(EelAdviceStateEnum.BEREIT);
                    } else {
                        storno.setAdviceState(EelAdviceStateEnum.AUFGEBAUT);
                    }
                    account.addError("Ursprungsmeldung wurde storniert. Bitte Neumeldung mit zur\u00fcckgemeldetem Abgabegrund aufbauen.");
                } else {
                    // The message names the corrected reason of the DSLW, which initEelDslw sets
                    // only for version 11 records.
                    account.addError("Ursprungsmeldung konnte nicht ermittelt werden. Bitte manuell stornieren und mit Abgabegrund "
                            + account.getEelDslw().getKorrabgabegrund() + " neumelden.");
                }
                break;
            case 71:
                tp = account.getEEAbsentTimeTP();
                if (tp == null) {
                    account.addError("Zuordnung zur Mitarbeiter-Fehlzeit nicht m\u00f6glich.");
                } else {
                    // The helper bean computes the amount for this account; it is written as stick
                    // pay and pushed with the token.
                    tp.setStickPay(getHelper().getEelAmount(account));
                    tp.makeSaveable();
                    tp.updateFromEELOrEAU(mToken);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetched from the application context on each call; the cast throws ClassCastException if the
     * bean "eelReceiveHelper" has another type.
     */
    private EelReceiveHelper getHelper() {
        return (EelReceiveHelper) UtilitiesManager.getApplicationContext().getBean("eelReceiveHelper");
    }

    /**
     * initEelDslw reads the header and creates each flagged Baustein. Every present Baustein then
     * consumes its part of the rest; DBVO parts follow DBVO, and the DBFEs come last.
     */
    private EelDslw createEelDslw(Matcher matcher) throws BusinessDomainException {
        // Daten füllen und Pflichtstruktur check
        EelDslw dslw = initEelDslw(matcher);
        String rest;
        // Version 11 reads the rest from group 41 and every other version from group 39, matching
        // the pattern readDslw chose for this line.
        if (dslw.getEelVersion() == 11) {
            rest = matcher.group(DSLW_REST_GROUP);
        } else {
            rest = matcher.group(DSLW_10_REST_GROUP);
        }
        // Bitte die Reihenfolge beibehalten - sie entspricht der Reihenfolge der Bausteine im Datensatz
        if (dslw.hasMmDbna()) {
            // Each init call receives the current rest and returns the text after its Baustein. A
            // Baustein flagged "J" whose text is missing or too short makes checkInputGetMatcher
            // throw.
            rest = initDbna(rest, dslw.getDbna());
        }
        if (dslw.hasMmDban()) {
            rest = initDban(rest, dslw.getDban());
        }
        if (dslw.hasMmDbal()) {
            rest = initDbal(rest, dslw.getDbal());
        }
        if (dslw.hasMmDbae()) {
            rest = initDbae(rest, dslw.getDbae());
        }
        if (dslw.hasMmDbza()) {
            rest = initDbza(rest, dslw.getDbza());
        }
        if (dslw.hasMmDbee()) {
            rest = initDbee(rest, dslw.getDbee());
        }
        if (dslw.hasMmDbaw()) {
            rest = initDbaw(rest, dslw.getDbaw());
        }
        if (dslw.hasMmDbfr()) {
            rest = initDbfr(rest, dslw.getDbfr());
        }
        if (dslw.hasMmDbun()) {
            rest = initDbun(rest, dslw.getDbun());
        }
        if (dslw.hasMmDbmu()) {
            rest = initDbmu(rest, dslw.getDbmu());
        }
        if (dslw.hasMmDbvo()) {
            rest = initDbvo(rest, dslw.getDbvo());
            // DBVO parts are read only when AnzahlAu is positive; with zero no parts array is set.
            if (dslw.getDbvo().getAnzahlAu() > 0) {
                rest = initDbvoParts(rest, dslw);
            }
        }
        if (dslw.hasMmDbhe()) {
            rest = initDbhe(rest, dslw.getDbhe());
        }
        if (dslw.hasMmDbbe()) {
            rest = initDbbe(rest, dslw.getDbbe());
        }
        if (dslw.hasMmDblt()) {
            rest = initDblt(rest, dslw.getDblt());
        }
        if (dslw.hasMmDbap()) {
            rest = initDbap(rest, dslw.getDbap());
        }
        if (dslw.hasMmDbid()) {
            rest = initDbid(rest, dslw.getDbid());
        }
        // Error Bausteine follow all others, and their count comes from the DSLW error count, not
        // from a flag.
        if (rest != null) {
            rest = initDbfes(rest, dslw);
        }
        // Read-only after parsing; readDslw makes it saveable only when it is attached to a new
        // account.
        dslw.makeReadOnly();
        return dslw;
    }

    private EelDslw initEelDslw(Matcher matcher) {
        // A running index lets one body serve both patterns. From the storno flag on, version 11
        // groups sit two positions higher than version 10 groups.
        int i = 1;
        /*
         * 1 - BBNR-Absender
         * 2 - BBNR-Empfänger
         * 3 - Version
         * 4 - Datum der Erstellung
         * 5 - Fehlerkennzeichen
         * 6 - Fehleranzahl
         * 7 - Versicherungsnummer
         * 8 - Geburtsdatum
         * 9 - VU-BBNR
         * 10 - Datensatz-Id
         * 11 - Produkt-id
         * 12 - Modul-id
         * 13 - Datum Version Modul
         * 14 - Verband (nicht verarbeitet)
         * 15 - Rechenwegnummer (nicht verarbeitet)
         * 16 - SV-BBNR
         * 17 - Fehlerkennzeichen Beginn Beschäftigung (nicht verarbeitet)
         * 18 - Flag EEL-Abrechnung (KU15) vorhanden
         * 19 - Abgabegrund
         * 20 - Korrigierter Abgabegrund (BA 11)
         * 21 - Abrechnungsprogramm (BA 11)
         * danach Kennzeichen Storno
         */
        String bbnrab = asString(matcher.group(i++));
        String bbnrep = asString(matcher.group(i++));
        String version = asString(matcher.group(i++));
        String datumer = asString(matcher.group(i++));
        String fehlerkennz = asString(matcher.group(i++));
        String fehleranzahl = asString(matcher.group(i++));
        String vsnr = asString(matcher.group(i++));
        String geburtsdat = asString(matcher.group(i++));
        String bbnrvu = asString(matcher.group(i++));
        String datensatzID = asString(matcher.group(i++));
        String prodid = asString(matcher.group(i++));
        String modid = asString(matcher.group(i++));
        String datumver = asString(matcher.group(i++));
        // Groups 14 and 15 are read and discarded, but the index must still step over them.
        asString(matcher.group(i++));
        asString(matcher.group(i++));
        String bbnrkk = asString(matcher.group(i++));
        // Group 17 is skipped the same way, so rueckEEL lands on group 18.
        asString(matcher.group(i++));
        String rueckEEL = asString(matcher.group(i++));
        String gd = asString(matcher.group(i++));
        String korrgd = "";
        String abprog = "";
        // The version is compared as text. readDslw chose the version 11 pattern from the same two
        // characters, so both decisions agree.
        if ("11".equals(version)) { // Version 1.1
            korrgd = asString(matcher.group(i++));
            abprog = asString(matcher.group(i++));
        }
        String kennzst = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBNA J/N
         */
        String mmna = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBAN J/N
         */
        String mman = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBAL J/N
         */
        String mmal = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBAE J/N
         */
        String mmae = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBZA J/N
         */
        String mmza = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBEE J/N
         */
        String mmee = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBAW J/N
         */
        String mmaw = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBFR J/N
         */
        String mmfr = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBUN J/N
         */
        String mmun = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBMU J/N
         */
        String mmmu = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBVO J/N
         */
        String mmvo = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBHE J/N
         */
        String mmhe = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBBE J/N
         */
        String mmbe = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBLT J/N
         */
        String mmlt = asString(matcher.group(i++));
        // zwei weitere Bausteinkennzeichen, nicht verarbeitet
        asString(matcher.group(i++));
        // The two flags between DBLT and DBAP are skipped, so createEelDslw has no parse step for
        // those Bausteine.
        asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBAP J/N
         */
        String mmap = asString(matcher.group(i++));
        /**
         * BST-KZ BST-KZ DBID J/N
         */
        String mmid = asString(matcher.group(i++));

        // DSLW erzeugen und setzen
        EelDslw dslw = new EelDslw();
        dslw.setBbnrAbsender(bbnrab);
        dslw.setBbnrEmpfaenger(bbnrep);
        // The version group is \d{2}, so Integer.valueOf cannot fail here.
        dslw.setEelVersion(Integer.valueOf(version));
        dslw.setDatumErstellung(datumer);
        dslw.setFehlerKennz(fehlerkennz);
        // The error count is a single digit, 0 to 9, and later sizes the DBFE array in initDbfes.
        dslw.setFehlerAnzahl(Integer.valueOf(fehleranzahl));
        dslw.setVersicherungsnr(vsnr);
        dslw.setGeburtsDat(toDateYYYYMMDD(geburtsdat));
        dslw.setBbnrVU(bbnrvu);
        dslw.setDatensatzId(datensatzID);
        dslw.setProdId(prodid);
        dslw.setModId(modid);
        // The creation date is 20 digits, so substring(0, 8) is always in range and serves as the
        // fallback when the version date is "99999999".
        this.mDatumVer = toDateYYYYMMDD(datumver);
        if (this.mDatumVer == null) {
            this.mDatumVer = toDateYYYYMMDD(datumer.substring(0, 8));
        }
        dslw.setBbnrKK(bbnrkk);
        dslw.setRueckEntgeltErsatz(rueckEEL);
        // Abgabegrund is \d{2}, so it parses; readDslw compares it with 61, 62, 66 and 71.
        dslw.setAbgabegrund(Integer.valueOf(gd));
        if ("11".equals(version)) {
            dslw.setKorrabgabegrund(Integer.valueOf(korrgd));
            dslw.setAbrechnungsprogramm(Integer.valueOf(abprog));
        }
        dslw.setKennzStorno(kennzst);
        // Only "J" creates the Baustein object; the pattern allows nothing but J or N in these
        // positions.
        if ("J".equals(mmna)) {
            dslw.createDbna();
        }
        if ("J".equals(mman)) {
            dslw.createDban();
        }
        if ("J".equals(mmal)) {
            dslw.createDbal();
        }
        if ("J".equals(mmae)) {
            dslw.createDbae();
        }
        if ("J".equals(mmza)) {
            dslw.createDbza();
        }
        if ("J".equals(mmee)) {
            dslw.createDbee();
        }
        if ("J".equals(mmaw)) {
            dslw.createDbaw();
        }
        if ("J".equals(mmfr)) {
            dslw.createDbfr();
        }
        if ("J".equals(mmun)) {
            dslw.createDbun();
        }
        if ("J".equals(mmmu)) {
            dslw.createDbmu();
        }
        if ("J".equals(mmvo)) {
            dslw.createDbvo();
        }
        if ("J".equals(mmhe)) {
            dslw.createDbhe();
        }
        if ("J".equals(mmbe)) {
            dslw.createDbbe();
        }
        if ("J".equals(mmlt)) {
            dslw.createDblt();
        }
        if ("J".equals(mmap)) {
            dslw.createDbap();
        }
        if ("J".equals(mmid)) {
            dslw.createDbid();
        }
        return dslw;
    }

    /**
     * Baustein Name - DBNA
     *
     * @param input String
     * @param dbna  EelDbna
     * @return String
     */
    private String initDbna(String input, EelDbna dbna) {
        // DBNA holds five text fields followed by a one-character field that is not read.
        Matcher matcher = checkInputGetMatcher(input, DBNA_LENGTH, DBNA);
        // After the five fields i is 6; ++i makes it 7, the rest group, so group 6 is skipped.
        int i = 1;
        String familienname = asString(matcher.group(i++));
        String vorname = asString(matcher.group(i++));
        String vorsatzwort = asString(matcher.group(i++));
        String namenszusatz = asString(matcher.group(i++));
        String titel = asString(matcher.group(i++));

        // Datenfelder setzen
        Dbna data = new Dbna();
        data.setFamilienname(familienname);
        data.setVorname(vorname);
        data.setVorsatzwort(vorsatzwort);
        data.setNamenszusatz(namenszusatz);
        data.setTitel(titel);
        dbna.setDbnaData(data);
        // DBNA hier NICHT speichern

        // einstelliges Feld überspringen
        return matcher.group(++i);
    }

    /**
     * Baustein Anschrift - DBAN
     *
     * @param input String
     * @param dban  EelDban
     * @return String
     */
    private String initDban(String input, EelDban dban) {
        Matcher matcher = checkInputGetMatcher(input, DBAN_LENGTH, DBAN);
        int i = 1;
        String ldkz = asString(matcher.group(i++));
        String plz = asString(matcher.group(i++));
        String wohnort = asString(matcher.group(i++));
        String strasse = asString(matcher.group(i++));
        String hausnr = asString(matcher.group(i++));
        String zusatz = asString(matcher.group(i++));

        // Datenfelder setzen
        Dban data = new Dban();
        data.setLaenderkennz(ldkz);
        data.setPostleitzahl(plz);
        data.setWohnort(wohnort);
        data.setStrasse(strasse);
        data.setHausnummer(hausnr);
        data.setAnschriftenzusatz(zusatz);
        dban.setDbanData(data);
        // DBAN hier NICHT speichern

        return matcher.group(i);
    }

    /**
     * Baustein DBEE
     *
     * @param input String
     * @param dbee  EelDbee
     * @return String
     */
    private String initDbee(String input, EelDbee dbee) {
        // DBEE holds three eight-character dates and a two-character end reason; "99999999" dates
        // become null.
        Matcher matcher = checkInputGetMatcher(input, DBEE_LENGTH, DBEE);
        int i = 1;
        String eelAbAg = asString(matcher.group(i++));
        String eelAbSv = asString(matcher.group(i++));
        String eelEnde = asString(matcher.group(i++));
        String eelEndeGrund = asString(matcher.group(i++));

        // Datenfelder setzen
        dbee.setEelAbAg(toDateYYYYMMDD(eelAbAg));
        dbee.setEelAbSv(toDateYYYYMMDD(eelAbSv));
        dbee.setEelEnde(toDateYYYYMMDD(eelEnde));
        // The pattern accepts any two characters, so a non-numeric end reason makes
        // Integer.valueOf throw NumberFormatException.
        dbee.setEelEndeGrund(Integer.valueOf(eelEndeGrund));
        return matcher.group(i);
    }

    /**
     * The DBVO variant depends on the version already stored on the owning DSLW, so initEelDslw
     * must run before this.
     */
    private String initDbvo(String input, EelDbvo dbvo) {
        // hier nun die beiden Varianten unterschieden (Version 1.1 und <1.1)
        Matcher matcher;
        if (dbvo.getEelDslw().getEelVersion() == 11) { // Version 1.1
            matcher = checkInputGetMatcher(input, DBVO_LENGTH, DBVO);
        } else { // < 1.1
            matcher = checkInputGetMatcher(input, DBVO_10_LENGTH, DBVO_10);
        }

        // For version 11 the index ends at 7, for other versions at 6; in both cases that is the
        // rest group.
        int i = 1;
        /*
         * 1 - Grund AV
         * 2 - AU ab (AG)
         * 3 - AU ab (SV)
         * 4 - Kennzeichen AKAU
         * 5 - Monatsfrist ab (nur Version 1.1)
         * 6 - Anzahl AU
         */
        String grundav = asString(matcher.group(i++));
        String auabag = asString(matcher.group(i++));
        String auabsv = asString(matcher.group(i++));
        String kzakau = asString(matcher.group(i++));
        String monatsfristab = "";
        if (dbvo.getEelDslw().getEelVersion() == 11) {
            monatsfristab = asString(matcher.group(i++));
        }
        // AnzahlAu decides how many 50-character parts initDbvoParts reads after DBVO.
        String anzahlau = asString(matcher.group(i++));

        // Datenfelder setzen
        dbvo.setGrundAv(Integer.valueOf(grundav));
        dbvo.setAuAbag(toDateYYYYMMDD(auabag));
        dbvo.setAuAbsv(toDateYYYYMMDD(auabsv));
        dbvo.setKzAkau(Integer.valueOf(kzakau));
        if (dbvo.getEelDslw().getEelVersion() == 11) {
            dbvo.setMonatsfristab(toDateYYYYMMDD(monatsfristab));
        }
        dbvo.setAnzahlAu(Integer.valueOf(anzahlau));
        return matcher.group(i++);
    }

    /**
     * Erzeugt mehrere Teilbausteine zum Baustein DBVO.
     *
     * @param input String
     * @param dbslw EelDslw
     * @return String
     */
    private String initDbvoParts(String input, EelDslw dbslw) throws BusinessDomainException {
        // Parts are read one after another from the rest. For example, AnzahlAu 3 consumes 3 × 50
        // = 150 characters before the next Baustein.
        String rest = input;
        EelDbvoPart[] parts = new EelDbvoPart[dbslw.getDbvo().getAnzahlAu()];
        for (int i = 0; i < dbslw.getDbvo().getAnzahlAu(); i++) {
            // Teilbaustein mit Referenz auf DBVO
            parts[i] = new EelDbvoPart(dbslw.getDbvo());
            // The DBVO reference is given both to the constructor and to the setter, so each part
            // points back to the DBVO of this DSLW.
            parts[i].setEelDbvo(dbslw.getDbvo());
            rest = initDbvoPart(rest, parts[i]);
        }
        // TeilBausteine setzen
        dbslw.getDbvo().setEelDbvoParts(parts);
        return rest;
    }

    private String initDbvoPart(String input, EelDbvoPart part) {
        // A part has no tag; its eight fields add up to exactly 50 characters.
        Matcher matcher = checkInputGetMatcher(input, DBVOPART_LENGTH, DBVOPART);
        int i = 1;

        /*
         * 1 - AU beginnt am
         * 2 - AU endet am
         * 3 - Kennzeichen Nachweis
         * 4 - Teil-Nachweis AU beginnt am
         * 5 - Teil-Nachweis AU endet am
         * 6 - Kennzeichen AU
         * 7 - Teil-Anrechnung AU beginnt am
         * 8 - Teil-Anrechnung AU endet am
         */
        String beginnau = asString(matcher.group(i++));
        String endeau = asString(matcher.group(i++));
        String kznachw = asString(matcher.group(i++));
        String teilnachwbeginn = asString(matcher.group(i++));
        String teilnachwende = asString(matcher.group(i++));
        String kzau = asString(matcher.group(i++));
        String teilanrbeginn = asString(matcher.group(i++));
        String teilanrende = asString(matcher.group(i++));

        // Datenfelder setzen

        part.setBeginnAu(toDateYYYYMMDD(beginnau));
        part.setEndeAu(toDateYYYYMMDD(endeau));
        part.setKzNachweis(Integer.valueOf(kznachw));
        part.setTeilNachweisAuBeginn(toDateYYYYMMDD(teilnachwbeginn));
        part.setTeilNachweisAuEnde(toDateYYYYMMDD(teilnachwende));
        part.setKzAu(Integer.valueOf(kzau));
        part.setTeilAnrAuBeginn(toDateYYYYMMDD(teilanrbeginn));
        part.setTeilAnrAuEnde(toDateYYYYMMDD(teilanrende));

        // hier NICHT das Objekt speichern

        return matcher.group(i);
    }

    /**
     * Baustein DBFR - Nicht verarbeitet!
     *
     * @param input String
     * @param dbfr  EelDbfr
     * @return String
     */
    private String initDbfr(String input, EelDbfr dbfr) {
        // Only shape and length are checked: 65 characters are skipped, nothing is stored in dbfr,
        // and the rest is returned.
        Matcher matcher = checkInputGetMatcher(input, DBFR_LENGTH, DBFR);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBAL - Nicht verarbeitet!
     *
     * @param input String
     * @param dbal  EelDbal
     * @return String
     */
    private String initDbal(String input, EelDbal dbal) {
        // Skips the 86-character DBAL body and returns the rest; dbal receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBAL_LENGTH, DBAL);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBAE - Nicht verarbeitet!
     *
     * @param input String
     * @param dbae  EelDbae
     * @return String
     */
    private String initDbae(String input, EelDbae dbae) {
        // Skips the 161-character DBAE body and returns the rest; dbae receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBAE_LENGTH, DBAE);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBAW - Nicht verarbeitet!
     *
     * @param input String
     * @param dbaw  EelDbaw
     * @return String
     */
    private String initDbaw(String input, EelDbaw dbaw) {
        // Skips the six-character DBAW body and returns the rest; dbaw receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBAW_LENGTH, DBAW);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBMU - Nicht verarbeitet!
     *
     * @param input String
     * @param dbmu  EelDbmu
     * @return String
     */
    private String initDbmu(String input, EelDbmu dbmu) {
        // Skips the 210-character DBMU body and returns the rest; dbmu receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBMU_LENGTH, DBMU);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBBE - Nicht verarbeitet!
     *
     * @param input String
     * @param dbbe  EelDbbe
     * @return String
     */
    private String initDbbe(String input, EelDbbe dbbe) {
        // Skips the 24-character DBBE body and returns the rest; dbbe receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBBE_LENGTH, DBBE);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBUN - Nicht verarbeitet!
     *
     * @param input String
     * @param dbun  EelDbun
     * @return String
     */
    private String initDbun(String input, EelDbun dbun) {
        // Skips the 83-character DBUN body and returns the rest; dbun receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBUN_LENGTH, DBUN);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBLT - Nicht verarbeitet!
     *
     * @param input String
     * @param dblt  EelDblt
     * @return String
     */
    private String initDblt(String input, EelDblt dblt) {
        // Skips the 73-character DBLT body and returns the rest; dblt receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBLT_LENGTH, DBLT);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein DBZA - Nicht verarbeitet!
     *
     * @param input String
     * @param dbza  EelDbza
     * @return String
     */
    private String initDbza(String input, EelDbza dbza) {
        // Skips the 56-character DBZA body and returns the rest; dbza receives no data.
        Matcher matcher = checkInputGetMatcher(input, DBZA_LENGTH, DBZA);
        int i = 1;
        asString(matcher.group(i++));
        return matcher.group(i);
    }

    /**
     * Baustein Ansprechpartner - DBAP
     *
     * @param input String
     * @param dbap  EelDbap
     * @return String
     */
    private String initDbap(String input, EelDbap dbap) {
        // Twelve fields are read in pattern order, leaving i at 13, the rest group.
        Matcher matcher = checkInputGetMatcher(input, DBAP_LENGTH, DBAP);
        int i = 1;
        String anrap = asString(matcher.group(i++));
        String nameap = asString(matcher.group(i++));
        String telap = asString(matcher.group(i++));
        String faxap = asString(matcher.group(i++));
        String emailap = asString(matcher.group(i++));
        String name1 = asString(matcher.group(i++));
        String name2 = asString(matcher.group(i++));
        String name3 = asString(matcher.group(i++));
        String plz = asString(matcher.group(i++));
        String ort = asString(matcher.group(i++));
        String strasse = asString(matcher.group(i++));
        String hausnr = asString(matcher.group(i++));

        // Datenfelder setzen
        Dbap data = new Dbap();
        data.setAnrap(anrap);
        data.setNameap(nameap);
        data.setTelap(telap);
        data.setFaxap(faxap);
        data.setEmailap(emailap);
        data.setName1(name1);
        data.setName2(name2);
        data.setName3(name3);
        data.setPlz(plz);
        data.setOrt(ort);
        data.setStrasse(strasse);
        data.setHausnr(hausnr);
        dbap.setDbapData(data);
        // DBAP hier NICHT speichern

        return matcher.group(i);
    }

    /**
     * Baustein DBHE.
     *
     * @param input String
     * @param dbhe  EelDbhe
     * @return String
     */
    private String initDbhe(String input, EelDbhe dbhe) {
        // DBHE holds a start date and two eight-digit amounts given in cents.
        Matcher matcher = checkInputGetMatcher(input, DBHE_LENGTH, DBHE);
        int i = 1;

        /*
         * Gruppe:
         * 1: Zahlungsbeginn
         * 2: EEL-Brutto
         * 3: EEL-Netto
         */
        String zahlbeginn = asString(matcher.group(i++));
        String eelbrutto = asString(matcher.group(i++));
        String eelnetto = asString(matcher.group(i++));

        // Datenfelder setzen
        dbhe.setZahlBeginn(toDateYYYYMMDD(zahlbeginn));
        // asCents turns the digits into euros with two decimals; for example, "00012345" becomes
        // 123.45.
        dbhe.setEelBrutto(asCents(eelbrutto));
        dbhe.setEelNetto(asCents(eelnetto));
        // Baustein NICHT speichern

        return matcher.group(i);
    }

    // "99999999" steht für kein Datum
    private Date toDateYYYYMMDD(String date) {
        // Other strings, including blanks, go to PDateHelper unchanged.
        if ("99999999".equals(date)) {
            return null;
        }
        return PDateHelper.toDateYYYYMMDD(date);
    }

    /**
     * Baustein Aktenzeichen - DBID
     *
     * @param input String
     * @param dbid  EelDbid
     * @return String
     */
    private String initDbid(String input, EelDbid dbid) {
        // DBID holds two 20-character Aktenzeichen. getDomain later splits the VU one to find the
        // employee.
        Matcher matcher = checkInputGetMatcher(input, DBID_LENGTH, DBID);
        int i = 1;
        String azsv = asString(matcher.group(i++));
        String azvu = asString(matcher.group(i++));

        // Datenfelder setzen
        dbid.setAktenzeichenSv(azsv);
        dbid.setAktenzeichenVu(azvu);
        // DBID hier NICHT speichern

        return matcher.group(i);
    }

    /**
     * Baustein Fehlerbaustein - DBFE
     * Dieser wird auch in @see readNcsz verwendet.
     *
     * @param input String
     * @param dbfe  EelDbfe
     * @return String
     */
    private String initDbfe(String input, EelDbfe dbfe) {
        // Shared by initDbfes and readNcsz; the error text is 72 characters wide.
        Matcher matcher = checkInputGetMatcher(input, DBFE_LENGTH, DBFE);
        int i = 1;
        String fehler = asString(matcher.group(i++));

        // Datenfelder setzen
        dbfe.setFehler(fehler);
        // Baustein Fehler nicht speichern

        return matcher.group(i);
    }

    private String initDbfes(String input, EelDslw dbslw) throws BusinessDomainException {
        String rest = input;
        // The array is sized by the error count, so a count of 0 gives an empty array. Each entry
        // consumes 76 characters; a count of 2 reads 152.
        EelDbfe[] fes = new EelDbfe[dbslw.getFehlerAnzahl()];
        for (int i = 0; i < dbslw.getFehlerAnzahl(); i++) {
            fes[i] = new EelDbfe(dbslw);
            rest = initDbfe(rest, fes[i]);
        }
        // Bausteine DBFE setzen
        dbslw.setDbfe(fes);
        // DSLW hier NICHT speichern
        return rest;
    }

    private EelAccount getReceived(String oid) {
        // When several accounts match the OBJECTID the first is used; a null or empty result means
        // no origin.
        EelAccount[] receiveds = getPm().query(null, Restrictions.eq("OBJECTID", oid), true);
        if (receiveds == null || receiveds.length == 0) {
            return null;
        }
        return receiveds[0];
    }

    /**
     * Writes the acknowledgements for every file registered so far, so it belongs after the
     * readEelReceives calls.
     */
    public void writeAcknowledgements() throws BusinessDomainException {
        mAcknowledgement.writeAcknowledgements();
    }

    /**
     * Acknowledgement files are written before the result's files.
     */
    public void writePerfidiaFiles() {
        mAcknowledgement.writePerfidiaFiles();
        mPerfidiaResult.writePerfidiaFiles();
    }

    public boolean hasImporteds() {
        return !mImporteds.isEmpty();
    }

    /**
     * Collections.unmodifiableList returns a read-only view, so later imports on this instance
     * show up in a list already returned.
     */
    public List<EelAccount> getImporteds() {
        return Collections.unmodifiableList(mImporteds);
    }

    public DEUVSender getDEUVSender() {
        return mDEUVSender;
    }

    /**
     * Looked up by bean name on each call; no instance is cached.
     */
    private IEelAccountPersistencyManager getPm() {
        return UtilitiesManager.getBean("eelAccountPersistencyManager", IEelAccountPersistencyManager.class);
    }

    private String asString(String value) {
        return StringMapper.toStringWithTrim(value);
    }

    private BigDecimal asCents(String source) {
        // The amount fields are eight characters wide, so at most 99,999,999 cents, which fits in
        // an int; scale 2 moves the decimal point two places left.
        int unscaledValue = Integer.parseInt(source);
        return BigDecimal.valueOf(unscaledValue, 2);
    }

    private Matcher checkInputGetMatcher(String input, int length, Pattern pattern) {
        // The length is checked before matching so that short input gets its own message, and so
        // that substring(0, length) in the mismatch message cannot go out of range.
        if (input.length() < length) {
            throw new IllegalArgumentException(mCurrent.getPath() + ": Input is to short: " + input.replace(' ', '.'));
        }
        Matcher matcher = pattern.matcher(input);
        if (!matcher.matches()) {
            // Only the fixed-width part is shown, with spaces as dots, to keep the message short.
            throw new IllegalStateException(mCurrent.getPath() + ": " + input.substring(0, length).replace(' ', '.') + " don't match into: " + pattern);
        }
        return matcher;
    }

    private static IEmployeePersistencyManager getIEmployeePM() {
        // Static, so getAccount can use it without instance state.
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }


}

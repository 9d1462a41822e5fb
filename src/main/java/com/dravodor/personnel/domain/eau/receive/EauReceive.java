/*
 * Imports fixed-width response files for the eAU procedure and applies their records to EauAccount
 * objects and, where configured, to employee absence periods. isFileValid screens each listed file
 * by its VOSX header and file numbers. The public readEauReceives walks the recipient's files, and
 * the private overload dispatches each record by file-name prefix: EEAR0/TEAR0 files go to
 * readDxkk, other files to readDxve or readDxvd. Every record is matched against the regex layouts
 * below, read field by field, and the persistency session is flushed after each record. Results
 * collect in the inherited mImporteds, mAcknowledgement and mPerfidiaResult. The fields mVersion2,
 * mArt and mId are rewritten for each DXKK record and only hold for the record being parsed.
 */
package com.dravodor.personnel.domain.eau.receive;

import static com.dravodor.base.persistency.criterion.Restrictions.conjunction;
import static com.dravodor.base.persistency.criterion.Restrictions.disjunction;
import static com.dravodor.base.persistency.criterion.Restrictions.eq;
import static com.dravodor.personnel.domain.eau.eauaccount.EauAdviceStateEnum.ABGELEHNT;
import static com.dravodor.personnel.domain.eau.eauaccount.EauAdviceStateEnum.UEBERMITTELT;
import static com.dravodor.personnel.domain.eau.eauaccount.EauAdviceStateEnum.VERARBEITET;
import static com.dravodor.personnel.domain.eau.eaudxkk.NachweisartEnum.ERSTNACHWEIS;
import static com.dravodor.personnel.domain.eau.eaudxkk.NachweisartEnum.FOLGENACHWEIS;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class EauReceive extends BasicReceive<EauAccount> {

    /**
     * Prefixes handed to PerfidiaHelper to build the file filter; isFileValid and readEauReceives
     * later split them into the EEAA0/TEAA0 group and the EEAR0/TEAR0 group.
     */
    private static final String[] FILENAMEFILTER = new String[]{"EEAA0", "TEAA0", "EEAR0", "TEAR0"};


    /**
     * Characters read from the start of a file for the header check: "VOSX" (4) + 6 + 5 + 15 + 15
     * + 20 + 6 = 71, so group 7 of VOSX_TO_FILENUMBER takes whatever lies beyond.
     */
    private static final int LENGTH_TO_FILENUMBER = 71;

    /**
     * Header layout; group 6 is the six-digit number used as the received file number when
     * getFileNumberFromEnding returns -1.
     */
    private static final Pattern VOSX_TO_FILENUMBER = Pattern.compile("VOSX(\\d{6})(.{5})(.{15})(.{15})(\\d{20})(\\d{6})(.*)");



    /**
     * Version 1 DXKK record head after the literal "DXKK010001"; initEauDxkk reads groups 1 to 11
     * in order, and group 11 is the digit that decides whether a DBAP block follows.
     */
    private static final Pattern DXKK1_A = Pattern.compile("DXKK010001(.{15})(.{15})(\\d{20})(.{7})(.{8})(.{32})(.{20})(.{1})(.{32})(.{15})(\\d{1})(.*)");

    /**
     * Index of the catch-all group in DXKK1_A; its text is handed to the DBAP and B parsers.
     */
    private static final int DXKK_REST_GROUP = 12;

    /**
     * Version 1 DBAP block: 1+30+20+20+70+30+30+30+10+34+33+9+100 = 417 characters, which matches
     * DBAP_LENGTH; group 14 is the remainder.
     */
    private static final Pattern DBAP = Pattern.compile("(.{1})(.{30})(.{20})(.{20})(.{70})(.{30})(.{30})(.{30})(.{10})(.{34})(.{33})(.{09})(.{100})(.*)");
    private static final int DBAP_LENGTH = 417;


    /**
     * Shorter version 1 B block: 1+30+30+12 + four 8-digit dates + six single characters + 500 =
     * 611, matching DXKK1_B_LENGTH.
     */
    private static final Pattern DXKK1_B = Pattern.compile("(.{1})(.{30})(.{30})(.{12})(\\d{8})(\\d{8})(\\d{8})(\\d{8})(.{1})(.{1})(.{1})(.{1})(.{1})(.{1})(.{500})(.*)");
    private static final int DXKK1_B_LENGTH = 611;

    /**
     * Longer version 1 B block with two extra 8-digit dates in place of the sixth single
     * character: 105 + 5 + 16 + 1 + 500 = 627. initDxkkB tries it before DXKK1_B.
     */
    private static final Pattern DXKK1_B2 = Pattern.compile("(.{1})(.{30})(.{30})(.{12})(\\d{8})(\\d{8})(\\d{8})(\\d{8})(.{1})(.{1})(.{1})(.{1})(.{1})(\\d{8})(\\d{8})(.{1})(.{500})(.*)");
    private static final int DXKK1_B2_LENGTH = 627;


    /**
     * Version 2 DXKK head after the literal "DXKK020000"; group 8 is the one-character kind stored
     * in mArt, group 9 the rest.
     */
    private static final Pattern DXKK2_A = Pattern.compile("DXKK020000(.{15})(.{15})(\\d{20})(.{7})(.{8})(.{36})(.{256})(.{1})(.*)");

    /**
     * Index of the catch-all group in DXKK2_A, passed on to the R or S block parsers.
     */
    private static final int DXKK2_REST_GROUP = 9;

    /**
     * Version 2 DBAP block: 256+20+20+320+256+32+256+256+9 = 1425 characters, matching
     * DBAP2_LENGTH; group 10 is the remainder.
     */
    private static final Pattern DBAP2 = Pattern.compile("(.{256})(.{20})(.{20})(.{320})(.{256})(.{32})(.{256})(.{256})(.{9})(.*)");
    private static final int DBAP2_LENGTH = 1425;

    /**
     * R block: 15 + 36 + one digit = 52; the digit decides whether a DBAP2 block follows.
     */
    private static final Pattern DXKK2_R = Pattern.compile("(.{15})(.{36})(\\d{1})(.*)");
    private static final int DXKK2_R_LENGTH = 52;

    /**
     * AN block: 256+256+12+2+8 = 534; group 4 is two digits, of which initDxkk2_AN keeps only the
     * second.
     */
    private static final Pattern DXKK2_AN = Pattern.compile("(.{256})(.{256})(.{12})(\\d{2})(\\d{8})(.*)");
    private static final int DXKK2_AN_LENGTH = 534;

    /**
     * NW block: three 8-character dates, 24 characters.
     */
    private static final Pattern DXKK2_NW = Pattern.compile("(.{8})(.{8})(.{8})(.*)");
    private static final int DXKK2_NW_LENGTH = 24;

    /**
     * AU block: an 8-character date and four single characters, 12 characters.
     */
    private static final Pattern DXKK2_AU = Pattern.compile("(.{8})(.{1})(.{1})(.{1})(.{1})(.*)");
    private static final int DXKK2_AU_LENGTH = 12;

    /**
     * S block: 36 characters plus one digit stored in mId, 37 characters.
     */
    private static final Pattern DXKK2_S = Pattern.compile("(.{36})(\\d{1})(.*)");
    private static final int DXKK2_S_LENGTH = 37;

    /**
     * VS block holding a single 12-character field.
     */
    private static final Pattern DXKK2_VS = Pattern.compile("(.{12})(.*)");
    private static final int DXKK2_VS_LENGTH = 12;

    /**
     * GD block holding two 256-character fields.
     */
    private static final Pattern DXKK2_GD = Pattern.compile("(.{256})(.{256})(.*)");
    private static final int DXKK2_GD_LENGTH = 512;

    /**
     * S2 block: two 256-character fields and an 8-digit date, 520 characters.
     */
    private static final Pattern DXKK2_S2 = Pattern.compile("(.{256})(.{256})(\\d{8})(.*)");
    private static final int DXKK2_S2_LENGTH = 520;

    /**
     * Exactly six digits under matches(); getFileNumberByErrorMessage uses it to accept only a
     * complete six-digit candidate.
     */
    private static final Pattern NUMBERPATTERN = Pattern.compile("(\\d{6})");


    /**
     * Version 1 DXVE record: group 2 is the status digit, group 3 the six-digit file number, group
     * 4 the error number, group 5 the 2000-character error text.
     */
    private static final Pattern DXVE = Pattern.compile("DXVE010000(.{32})(\\d{1})(\\d{6})(.{7})(.{2000})(.*)");

    /**
     * Version 2 DXVE record: literal (10) + 36 + status digit = 47, the DXVE2_MIN_LENGTH; group 3
     * is parsed by one of the three status-specific patterns below.
     */
    private static final Pattern DXVE2 = Pattern.compile("DXVE020000(.{36})(\\d{1})(.*)");

    /**
     * Rest of a version 2 DXVE record with status "0": a six-digit file number.
     */
    private static final Pattern DXVE2_CONFIRM = Pattern.compile("(\\d{6})(.*)");

    /**
     * Rest of a version 2 DXVE record with status "1": a 1024-character error text and no file
     * number.
     */
    private static final Pattern DXVE2_PARSEERROR = Pattern.compile("(.{1024})(.*)");

    /**
     * Rest of a version 2 DXVE record with any other status: file number (6) + error number (10) +
     * error text (1024) = 1040.
     */
    private static final Pattern DXVE2_FILEERROR = Pattern.compile("(\\d{6})(.{10})(.{1024})(.*)");


    /**
     * Version 1 DXVD record: group 2 is the file number, group 3 the 32-character record id, group
     * 4 the number of error blocks, group 5 the blocks.
     */
    private static final Pattern DXVD = Pattern.compile("DXVD010000(.{32})(\\d{6})(.{32})(\\d{1})(.*)");

    /**
     * One version 1 DXVD error block: 7 + 64 + 100 = 171 characters; group 3 is read by nobody,
     * and group 4 feeds the next block.
     */
    private static final Pattern DXVD_ERROR = Pattern.compile("(.{7})(.{64})(.{100})(.*)");

    /**
     * Version 2 DXVD record: literal (10) + 36 + 6 + 36 + one digit = 89, the DXVD2_MIN_LENGTH.
     */
    private static final Pattern DXVD2 = Pattern.compile("DXVD020000(.{36})(\\d{6})(.{36})(\\d{1})(.*)");

    /**
     * One version 2 DXVD error block: 10 + 1024 = 1034 characters; group 3 feeds the next block.
     */
    private static final Pattern DXVD2_ERROR = Pattern.compile("(.{10})(.{1024})(.*)");


    /**
     * Lengths passed as the second argument of checkInputGetMatcher together with the pattern they
     * belong to.
     */
    private static final int DXVE_LENGTH = 2156;
    private static final int DXVE2_MIN_LENGTH = 47;
    private static final int DXVE2_CONFIRM_LENGTH = 6;
    private static final int DXVE2_PARSEERROR_LENGTH = 1024;
    private static final int DXVE2_FILEERROR_LENGTH = 1040;

    private static final int DXVD_MIN_LENGTH = 352;
    private static final int DXVD_ERROR_LENGTH = 171;
    private static final int DXVD2_MIN_LENGTH = 89;
    private static final int DXVD2_ERROR_LENGTH = 1034;


    /**
     * Handed to EEAbsentTimeTP.updateFromEELOrEAU when an absence period is updated.
     */
    private final AuthorizationToken mToken;
    /**
     * Set by readDxkk for each record: false when DXKK1_A matched, true when it fell back to
     * DXKK2_A.
     */
    private boolean mVersion2 = false;

    /**
     * Kind of the current version 2 DXKK record, written by initEauDxkk2 and read by
     * createEauDxkk2 right after; "S" selects the S layout, anything else the R layout.
     */
    private String mArt;
    /**
     * Digit from the S block, written by initDxkk2_S; "1" makes createEauDxkk2 read a VS block,
     * any other value a GD block.
     */
    private String mId;


    public EauReceive(DEUVSender deuvSender, AuthorizationToken token) {
        super(deuvSender);
        mToken = token;
    }


    @Override
    public FilenameFilter getFilenameFilter() {
        return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
    }

    @Override
    protected boolean isFileValid(File file, DEUVRecipient deuvRecipient) throws BusinessDomainException {
        // The description text is passed to PFileHelper along with the file.
        PFileHelper.checkFile(file, "Meldung elektronische Arbeitsunfähigkeitsbescheinigung");

        // Only the first LENGTH_TO_FILENUMBER characters are read, which is enough for the header
        // match.
        CharSequence content = PFileHelper.getFileContent(file, ISO_8859_1, LENGTH_TO_FILENUMBER);
        Matcher matcherVosx = VOSX_TO_FILENUMBER.matcher(content);
        // A file whose header does not match is rejected. Among matching files, only those not
        // named EEAA0/TEAA0 are accepted at once; the rest pass through the file-number check
        // below.
        if (matcherVosx.matches()) {
            String name = file.getName().toUpperCase();
            if (!name.startsWith("EEAA0") && !name.startsWith("TEAA0")) {
                return true;
            }

            Deque<String> records = PFileHelper.getFileLines(file, ISO_8859_1);
            // Drops the header line so that the first remaining line is the first record.
            records.pollFirst();
            // The number from the file-name ending wins; the header number is the fallback when
            // the ending is not numeric.
            int fileNumberRecv = getFileNumberFromEnding(file.getName());
            if (fileNumberRecv < 0) {
                fileNumberRecv = Integer.parseInt(matcherVosx.group(6));
            }
            // Stays 0 when the first record matches none of the layouts below.
            int fileNumberSend = 0;
            String firstRecord = records.getFirst();
            if (firstRecord.startsWith("DXVE")) {
                // DXVE and DXVE2 start with different literals, so at most one of the two matchers
                // succeeds.
                Matcher dxveMatcher = DXVE.matcher(firstRecord);
                if (dxveMatcher.matches()) {
                    fileNumberSend = asInteger(dxveMatcher.group(3));
                }
                Matcher dxveMatcher2 = DXVE2.matcher(firstRecord);
                if (dxveMatcher2.matches()) {
                    final String status = asString(dxveMatcher2.group(2));
                    final String rest = dxveMatcher2.group(3);
                    // Status "0" takes the number from the confirmation rest, status "1" accepts
                    // the file with no further check because its rest holds only error text, and
                    // any other status takes the number from the file-error rest.
                    if (status.equals("0")) {
                        dxveMatcher2 = DXVE2_CONFIRM.matcher(rest);
                        if (dxveMatcher2.matches()) {
                            fileNumberSend = asInteger(dxveMatcher2.group(1));
                        }
                    } else if (status.equals("1")) {
                        return true;
                    } else {
                        dxveMatcher2 = DXVE2_FILEERROR.matcher(rest);
                        if (dxveMatcher2.matches()) {
                            fileNumberSend = asInteger(dxveMatcher2.group(1));
                        }
                    }
                }
            }

            else if (firstRecord.startsWith("DXVD")) {
                // Both DXVD layouts carry the sent file number in group 2, so whichever matches
                // sets it.
                Matcher dxvdMatcher = DXVD.matcher(firstRecord);
                if (dxvdMatcher.matches()) {
                    fileNumberSend = asInteger(dxvdMatcher.group(2));
                }
                Matcher dxvdMatcher2 = DXVD2.matcher(firstRecord);
                if (dxvdMatcher2.matches()) {
                    fileNumberSend = asInteger(dxvdMatcher2.group(2));
                }
            }

            // The file-number pair and the test flag derived from the name go to DeuvResponse,
            // which decides whether this file needs to be imported.
            return needImport(file, deuvRecipient, PerfidiaDataType.EAA, fileNumberSend, fileNumberRecv);
        }
        return false;
    }

    @Override
    public String getProcedureName() {
        return ("eAU");
    }

    @Override
    public String getFileDescription() {
        return ("Rückmeldung(en) elektronische AU");
    }

    @Override
    public String getActionName() {
        return ("importieren");
    }

    /**
     * initFiles fills the inherited mFiles map; mRecipient has to be set before any record is read
     * because the record parsers use it for lookups and acknowledgements.
     */
    public void readEauReceives(DEUVRecipient deuvRecipient) throws BusinessDomainException {
        initFiles();
        mRecipient = deuvRecipient;
        for (File file : mFiles.get(deuvRecipient)) {
            readEauReceives(file);
            // Flushes after each file so that the next file's queries see the accounts already
            // changed.
            SessionContext.getInstance().getPersistencySession().flush();
        }
    }

    private void readEauReceives(File input) throws BusinessDomainException {

        // Remembers the file being processed in the inherited mCurrent.
        mCurrent = input;

        CharSequence content = PFileHelper.getFileContent(input, ISO_8859_1, LENGTH_TO_FILENUMBER);
        Matcher matcher = VOSX_TO_FILENUMBER.matcher(content);
        if (matcher.matches()) {
            // Same file-number rule as isFileValid: the name ending first, the header's group 6
            // when the ending yields -1.
            int currentFileNumber = getFileNumberFromEnding(input.getName());
            if (currentFileNumber < 0) {
                currentFileNumber = Integer.parseInt(matcher.group(6));
            }
            Deque<String> records = PFileHelper.getFileLines(input, ISO_8859_1);
            // Header and trailer lines are removed, leaving only data records.
            records.pollFirst();
            records.pollLast();
            EauAccount account;

            String name = input.getName().toUpperCase();
            // Files not named EEAR0/TEAR0 hold DXVE/DXVD records, and each such record adds its
            // own acknowledgement. EEAR0/TEAR0 files hold DXKK records and are acknowledged once
            // for the whole file.
            if (!name.startsWith("EEAR0") && !name.startsWith("TEAR0")) {
                while (!records.isEmpty()) {
                    if (records.getFirst().startsWith("DXVE")) {
                        readDxve(input, records.pollFirst(), currentFileNumber);
                    } else if (records.getFirst().startsWith("DXVD")) {
                        readDxvd(input, records.pollFirst(), currentFileNumber);
                    } else {
                        // A record with an unknown prefix yields a placeholder account that
                        // carries only an error naming the file path; the record is consumed so
                        // that the loop moves on.
                        account = new EauAccount(null, true);
                        account.addError("Nicht plausibler Datensatz! Die Datei konnte nicht verarbeitet werden. Bitte prüfen und ggf. manuell eingreifen:\n" + input.getAbsolutePath());
                        mImporteds.add(account);
                        records.pollFirst();
                    }
                    // Flushes after each record so that account lookups for the next record see
                    // this record's changes.
                    SessionContext.getInstance().getPersistencySession().flush();
                }
            } else {
                while (!records.isEmpty()) {
                    readDxkk(records.pollFirst(), currentFileNumber);
                    SessionContext.getInstance().getPersistencySession().flush();
                }
                mAcknowledgement.addProcessedFile(input, PerfidiaDataType.EAR, mRecipient, currentFileNumber);
            }
            mPerfidiaResult.addReceivedFile(input);
        } else {
            // A header mismatch at this stage aborts the import with an unchecked exception
            // instead of being reported as an import error.
            throw new IllegalStateException(input.getPath() + " don't match: " + matcher);
        }
    }

    private void readDxve(File file, String input, int currentFileNumber) throws BusinessDomainException {
        Matcher matcher;
        boolean isVersion2 = false;
        // The four-argument call with false returns null on mismatch, so version 1 is tried
        // quietly first and version 2 is the fallback.
        matcher = checkInputGetMatcher(input, DXVE_LENGTH, DXVE, false);
        if (matcher == null) {
            matcher = checkInputGetMatcher(input, DXVE2_MIN_LENGTH, DXVE2);
            isVersion2 = true;
        }

        // Both layouts carry the status digit in group 2.
        final String status = asString(matcher.group(2));
        int dateiNr = 0;
        String errorNr = "";
        String error = "";

        if (isVersion2) {
            String rest = matcher.group(3);
            if (status.equals("0")) {
                // For version 2, the status selects the rest layout: "0" gives only a file number,
                // "1" gives only error text, any other status gives file number, error number and
                // text.
                matcher = checkInputGetMatcher(rest, DXVE2_CONFIRM_LENGTH, DXVE2_CONFIRM);
                dateiNr = Integer.parseInt(matcher.group(1));
            } else if (status.equals("1")) {
                matcher = checkInputGetMatcher(rest, DXVE2_PARSEERROR_LENGTH, DXVE2_PARSEERROR);
                error = asString(matcher.group(1));
            } else {
                matcher = checkInputGetMatcher(rest, DXVE2_FILEERROR_LENGTH, DXVE2_FILEERROR);
                dateiNr = Integer.parseInt(matcher.group(1));
                errorNr = asString(matcher.group(2));
                error = asString(matcher.group(3));
            }
        } else {
            dateiNr = Integer.parseInt(matcher.group(3));
            errorNr = asString(matcher.group(4));
            error = asString(matcher.group(5));
        }

        String message = "";
        // A parser error gets its own placeholder account in the import list. The referenced file
        // number is then taken from the error text, and the current file's number is used when the
        // text holds none.
        if (status.equals("1")) {
            EauAccount dummy = new EauAccount(null, true);
            message = "Parser-Fehler bei gesendeten Antrag. Dateiname Verarbeitungsergebnis: " + file.getAbsolutePath() + ", Fehler: " + error + ".";
            dummy.addError(message);
            dummy.setAnswerType("DXVE");
            mImporteds.add(dummy);
            dateiNr = getFileNumberByErrorMessage(error);

            if (dateiNr == 0) {
                dateiNr = currentFileNumber;
            }
        }

        // Updates every account sent under that file number for this recipient, skipping those
        // already VERARBEITET or ABGELEHNT.
        EauAccount[] accounts = EauAccount.getEauAccountsByFileNr(dateiNr, mRecipient);
        for (EauAccount account : accounts) {
            if (!VERARBEITET.equals(account.getAdviceState()) && !ABGELEHNT.equals(account.getAdviceState())) {
                // The account is made saveable even when the status is not 0, 1 or 2; in that case
                // its state stays unchanged.
                account.makeSaveable();
                if (status.equals("0")) {
                    account.setAdviceState(VERARBEITET);
                } else if (status.equals("1")) {
                    // With status "1", only accounts still UEBERMITTELT are switched to ABGELEHNT
                    // and given the parser message.
                    if (UEBERMITTELT.equals(account.getAdviceState())) {
                        account.setAdviceState(ABGELEHNT);
                        account.addError(message);
                    }
                } else if (status.equals("2")) {
                    account.setAdviceState(ABGELEHNT);
                    // The error number is put in parentheses: error number "123" and text "abc"
                    // give "(123)abc.".
                    account.addError("(" + errorNr + ")" + error + ".");
                }
            }
        }
        // The acknowledgement records both the file number that the answer refers to and the
        // number of the file just read.
        mAcknowledgement.addProcessedFile(file, PerfidiaDataType.EAA, mRecipient, dateiNr, currentFileNumber);
    }

    /**
     * Extracts the six-digit file number from a parser error message ("DTNR=" or "Dateinummer: " prefix), 0 if none.
     */
    protected static int getFileNumberByErrorMessage(final String error) {
        // A null or empty-string error text gives 0, which readDxve replaces with the current file
        // number.
        if (StringMapper.isNullString(error)) {
            return 0;
        }

        String number = "";
        // "DTNR=001234rest" gives substring(5, 11) = "001234", which parses to 1234. The two
        // prefixes differ in their first five characters, so at most one branch assigns.
        if (error.length() >= 11 && "DTNR=".equals(error.substring(0, 5))) {
            number = error.substring(5, 11);
        }
        if (error.length() >= 19 && "Dateinummer: ".equals(error.substring(0, 13))) {
            // "Dateinummer: 000042" gives substring(13, 19) = "000042", which parses to 42.
            number = error.substring(13, 19);
        }
        // A candidate that is not exactly six digits, such as "12a456", or no candidate at all
        // gives 0.
        Matcher matcher = NUMBERPATTERN.matcher(number);
        if (matcher.matches()) {
            return Integer.parseInt(number);
        }

        return 0;
    }

    private void readDxvd(File file, String input, int currentFileNumber) throws BusinessDomainException {
        Matcher matcher;
        boolean isVersion2 = false;
        // Same quiet version 1 then version 2 fallback as in readDxve.
        matcher = checkInputGetMatcher(input, DXVD_MIN_LENGTH, DXVD, false);
        if (matcher == null) {
            matcher = checkInputGetMatcher(input, DXVD2_MIN_LENGTH, DXVD2);
            isVersion2 = true;
        }

        int dateiNr = Integer.parseInt(matcher.group(2));
        String datensatzID = asString(matcher.group(3));

        Integer anzahl = Integer.valueOf(asString(matcher.group(4)));
        String rest = matcher.group(5);

        // The record id is looked up as the OBJECTID of an account.
        EauAccount account = getOrigin(datensatzID);
        // With no matching account, a placeholder carrying an error is added to the import list. A
        // found account is not added here; it is only switched to ABGELEHNT when it is not already
        // VERARBEITET or ABGELEHNT.
        if (account == null) {
            account = new EauAccount(null, true);
            account.addError("Verarbeitungsergebnis wurde nicht eingelesen, da das eAU-Meldekonto nicht gefunden wurde:" + file.getName() + ".");
            mImporteds.add(account);
        } else {
            if (!VERARBEITET.equals(account.getAdviceState()) && !ABGELEHNT.equals(account.getAdviceState())) {
                account.setAdviceState(ABGELEHNT);
                account.makeSaveable();
            }
        }

        account.setAnswerType("DXVD");

        // Consumes the declared number of error blocks one after another, each block's remainder
        // becoming the input for the next; a count of 2 appends two "(number)text." errors.
        for (int i = 0; i < anzahl.intValue(); i++) {
            final int restGroup;
            if (isVersion2) {
                matcher = checkInputGetMatcher(rest, DXVD2_ERROR_LENGTH, DXVD2_ERROR, false);
                restGroup = 3;
            } else {
                matcher = checkInputGetMatcher(rest, DXVD_ERROR_LENGTH, DXVD_ERROR, false);
                // Version 1 blocks have the extra 100-character group 3, so their remainder is
                // group 4.
                restGroup = 4;
            }
            final String errorNr = asString(matcher.group(1));
            final String error = asString(matcher.group(2));
            rest = matcher.group(restGroup);
            account.addError("(" + errorNr + ")" + error + ".");
        }
        mAcknowledgement.addProcessedFile(file, PerfidiaDataType.EAA, mRecipient, dateiNr, currentFileNumber);
    }

    private EauAccount getOrigin(String oid) {
        // An id that is not numeric or is longer than 18 characters gives null without querying.
        return StringUtils.isNumeric(oid) && oid.length() <= 18 ? getReceived(oid) : null;
    }

    private EauAccount getReceived(String oid) {
        // Returns the first hit of the OBJECTID query, or null when there is none.
        EauAccount[] receiveds = getPm().query(null, eq("OBJECTID", oid), true);
        return receiveds.length == 0 ? null : receiveds[0];
    }



    private boolean needImport(File input, DEUVRecipient responder, final PerfidiaDataType type, int fileNumberSend, int fileNumberRecv) throws BusinessDomainException {
        // The subfolder number is derived from the recipient's current standard company number.
        int perfidiaSubFolder = DataRecipientUtil.getSubFolderNumberByCompNo(responder.getCurrentDEUVRecipientTP().getStdCompanyNumber());
        // A name starting with "T" or "t" (the TEAA0/TEAR0 files) is passed as 1, any other name
        // as 0.
        DeuvResponse response = new DeuvResponse(type, perfidiaSubFolder, fileNumberSend, fileNumberRecv, input.getName().startsWith("T") || input.getName().startsWith("t") ? 1 : 0);
        return response.needAcknowlegement(mDeuvSender);
    }

    private void readDxkk(String input, int currentFileNumber) throws BusinessDomainException {
        // Reset for each record so that a version 2 record does not leave the flag set for a
        // following version 1 record.
        mVersion2 = false;

        // Version 1 is tried quietly first; the version 2 call has no false flag, and its result
        // is used without a null check.
        Matcher matcher = checkInputGetMatcher(input, 0, DXKK1_A, false);
        if (matcher == null) {
            matcher = checkInputGetMatcher(input, 0, DXKK2_A);
            mVersion2 = true;
        }

        EauDxkk dxkk;

        if (mVersion2) {
            dxkk = createEauDxkk2(matcher);
        } else {
            dxkk = createEauDxkk(matcher);
        }

        // Always yields an account, either a stored one or a placeholder carrying an error.
        EauAccount account = getOrigin(dxkk);

        account.setAnswerType("DXKK");

        // A storno record sets the account back to UEBERMITTELT. Any other record sets VERARBEITET
        // and makes the DXKK record saveable.
        if (dxkk.getKennzstorno().equals("J")) {
            account.setAdviceState(UEBERMITTELT);
        } else {
            account.setAdviceState(VERARBEITET);
            dxkk.makeSaveable();
        }

        account.setDEUVRecipient(mRecipient);

        // The absence update is skipped for a read-only account, for a record with a message, and
        // for a non-storno record whose Kzaktuelleau is "4" or "1"; those cases only set the
        // cancel flag from the storno marker.
        if (account.isReadOnly() || !StringMapper.isNullString(dxkk.getMessage()) || (!"J".equals(dxkk.getKennzstorno()) && ("4".contentEquals(dxkk.getKzaktuelleau()) || "1".contentEquals(dxkk.getKzaktuelleau())))) {
            account.setCancelFromHF("J".equals(dxkk.getKennzstorno()));
        } else {
            Date until = getUntil(dxkk);
            doActionsByReason(account, until, "J".equals(dxkk.getKennzstorno()), dxkk);
        }

        // Every record, including those with placeholder accounts, is attached for the protocol
        // and added to the import list.
        account.addEauDxkkForProtocol(dxkk);
        account.setCurrentFileNumberReceive(currentFileNumber);

        mImporteds.add(account);
    }

    private Date getUntil(EauDxkk dxkk) {
        // End date fallback chain: the actual end first, then the expected end, then the end of
        // the stationary stay; the result is null when all three are null.
        Date until = dxkk.getAubistatsaechlich();
        if (until == null) {
            until = dxkk.getAubisvoraussicht();
        }
        if (until == null) {
            until = dxkk.getStationbis();
        }

        return until;
    }

    private EauAccount getOrigin(EauDxkk dxkk) {
        // Removes the spaces around a slash before the lookup, for example "AB / 12" becomes
        // "AB/12".
        String azvu = dxkk.getAzvu().replaceAll(" \\/ ", "/");

        Employee employee = null;
        // Without an AU-ab-AG date, the employee is looked up at the maximum date instead.
        if (dxkk.getAuabag() == null) {
            employee = Deuv.findEmployeeByAzOrVsnr(azvu, dxkk.getVsnr(), dxkk.getBbnrempfaenger(), VDate.getDateMax());
        } else {
            employee = Deuv.findEmployeeByAzOrVsnr(azvu, dxkk.getVsnr(), dxkk.getBbnrempfaenger(), dxkk.getAuabag());
        }
        if (employee == null) {
            // The placeholder has no employee, so getImportToAT returns false for it.
            EauAccount account = new EauAccount(null, true);
            account.addError("Zuordnung zum Mitarbeiter anhand AZVU oder VSNR nicht möglich: " + dxkk.getAzvu() + " / " + dxkk.getVsnr() + ".");
            return account;
        }

        EauAccount account = getReceived(employee, dxkk);
        // A storno record whose own start date finds no account falls back to the account of the
        // original record, located through its record id.
        if (account == null && "J".equals(dxkk.getKennzstorno())) {
            account = getReceivedOriginByDsId(employee, dxkk);
        }
        if (account == null) {
            account = new EauAccount(employee, true);
            account.addError("Rückmeldung wurde nicht eingelesen, da das eAU-Meldekonto nicht gefunden wurde.");
        } else {
            // Clears the stored account error before the new record is attached.
            account.setErrorMessage("");
            EauDxkk[] dxkks = account.getEauDxkk();
            if (dxkks.length > 0) {
                boolean noSave = false;
                for (EauDxkk each : dxkks) {
                    // An existing record does not block only when it is new and
                    // DateHelper.afterOrEqual(its end, the incoming end) is false, or when its
                    // Kzaktuelleau is "4" or "1"; any other existing record adds the warning
                    // below. The warning does not stop the link and save steps that follow.
                    if ((each.isNew() && !DateHelper.afterOrEqual(getUntil(each), getUntil(dxkk))) || "4".contentEquals(each.getKzaktuelleau()) || "1".contentEquals(each.getKzaktuelleau())) {
                    } else {
                        noSave = true;
                    }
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

    private void doActionsByReason(EauAccount account, Date until, boolean isStorno, EauDxkk dxkk) throws BusinessDomainException {

        EEAbsentTimeTP absentTimeTP = account.getEEAbsentTimeTP();

        // Only when the plant or company flag is set is the employee's absence period changed;
        // otherwise only the account's own end date and cancel flag are updated.
        boolean importToAT = getImportToAT(account);
        if (importToAT) {
            if (absentTimeTP != null) {
                if (isStorno) {
                    // A storno opens the absence period to the maximum date and clears the
                    // account's end date.
                    absentTimeTP.setValidUntil(VDate.getDateMax());
                    account.setValidUntil(null);
                    account.setCancelFromHF(true);
                } else {
                    // Each check adds an error to the DXKK record and returns before anything is
                    // changed: no end date, an end before the absence start, an end before an
                    // absence end already set (ignoring null and the maximum date), or an end
                    // after the employee's last withdrawal date.
                    if (until == null) {
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da kein eAU-Bis übermittelt wurde.");
                        return;
                    } else if (DateHelper.before(until, absentTimeTP.getValidFrom())) {
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eAU-Bis = " + DateMapper.toDDMMYYYYPointSeparationString(until) + " vor dem Beginn der Fehlzeit = " + DateMapper.toDDMMYYYYPointSeparationString(absentTimeTP.getValidFrom()) + " ist.");
                        return;
                    }
                    Date validUntil = absentTimeTP.getValidUntil();
                    // An end may extend a set absence end but not shorten it; an incoming end of
                    // day 10 against an absence ending on day 15 is rejected.
                    if (validUntil != null && !VDate.isDateMax(validUntil) && !DateHelper.afterOrEqual(until, validUntil)) {
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eAU-Bis = " + DateMapper.toDDMMYYYYPointSeparationString(until) + " vor dem Ende der Fehlzeit = " + DateMapper.toDDMMYYYYPointSeparationString(validUntil) + " ist.");
                        return;
                    }
                    Date lastDateOfWithDrawal = account.getEmployee().getLastDateOfWithdrawal();
                    if (lastDateOfWithDrawal != null && DateHelper.after(until, lastDateOfWithDrawal)) {
                        dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eAU-Bis = " + DateMapper.toDDMMYYYYPointSeparationString(until) + " nach dem Austritt = " + DateMapper.toDDMMYYYYPointSeparationString(lastDateOfWithDrawal) + " liegt.");
                        return;
                    }
                    absentTimeTP.setValidUntil(until);
                    account.setValidUntil(until);
                }

                try {
                    // The absence period is marked changed and saveable only after its
                    // post-condition check passes. A failure is recorded on the DXKK record and
                    // ends the method.
                    absentTimeTP.checkPostCondition();
                } catch (BusinessDomainException bde) {
                    dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit: " + bde.getLocalizedMessage());
                    return;
                }

                account.setAbsentTimeChanged(true);
                absentTimeTP.makeSaveable();

                try {
                    // A failure here is recorded as an error on the DXKK record and is not
                    // rethrown, so the import goes on with the next record.
                    absentTimeTP.updateFromEELOrEAU(mToken);
                } catch (BusinessDomainException bde) {
                    dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit: " + bde.getLocalizedMessage());
                }
            } else {
                // The flag is set but the account has no absence period to update.
                dxkk.addError("Keine Übernahme in die Mitarbeiterfehlzeit, da eine passende Fehlzeit nicht gefunden wurde.");
            }
        } else {
            if (isStorno) {
                account.setValidUntil(null);
                account.setCancelFromHF(true);
            } else {
                account.setValidUntil(until);
            }
        }
    }

    private boolean getImportToAT(EauAccount account) throws BusinessDomainException {
        Employee emp = account.getEmployee();
        // An account without an employee, such as the placeholder created when no employee was
        // found, never triggers an absence update.
        if (emp == null) {
            return false;
        }

        // The plant foundations at the account's start date are checked first, then the company
        // foundations; a set flag in either returns true.
        Plant plant = emp.getAppurtenantPlant(VDate.getDateMax(), account.getValidFrom());
        PCompany comp = emp.getPCompany();
        if (plant != null) {
            if (plant.getPlantFoundations(VDate.getDateMax(), account.getValidFrom()).getFoundations().getAuLimitationOfAbsenttime()) {
                return true;
            }
        }
        if (comp != null) {
            if (comp.getCompanyFoundations(VDate.getDateMax(), account.getValidFrom()).getFoundations().getAuLimitationOfAbsenttime()) {
                return true;
            }

        }
        return false;
    }


    private EauDxkk createEauDxkk(Matcher matcher) throws BusinessDomainException {
        EauDxkk dxkk = initEauDxkk(matcher);
        String rest = matcher.group(DXKK_REST_GROUP);
        // The DBAP object exists only when initEauDxkk saw the flag "1", so the DBAP block is
        // parsed only for such records.
        if (dxkk.hasMmDbap()) {
            rest = initDbap(rest, dxkk.getDbap());
        }
        // initDxkkB returns an empty string, so nothing is read after the B block.
        rest = initDxkkB(rest, dxkk);
        // The record is made read-only before it is returned; readDxkk and getOrigin later make it
        // saveable.
        dxkk.makeReadOnly();
        return dxkk;
    }

    private EauDxkk createEauDxkk2(Matcher matcher) throws BusinessDomainException {
        EauDxkk dxkk = initEauDxkk2(matcher);
        String rest = matcher.group(DXKK2_REST_GROUP);
        // mArt was set by initEauDxkk2 a moment earlier from this record's head.
        if ("S".equals(mArt)) {
            rest = initDxkk2_S(rest, dxkk);
            // mId is set by initDxkk2_S on the line just above, so the choice between VS and GD
            // depends on this block order.
            if ("1".equals(mId)) {
                rest = initDxkk2_VS(rest, dxkk);
            } else {
                rest = initDxkk2_GD(rest, dxkk);
            }
            rest = initDxkk2_S2(rest, dxkk);
            // An S record is always treated as a storno.
            dxkk.setKennzstorno("J");
            dxkk.setNachweisart(ERSTNACHWEIS);
        } else {
            rest = initDxkk2_R(rest, dxkk);
            // hasMmDbap depends on initDxkk2_R having created the DBAP object, so the R block has
            // to be read first.
            if (dxkk.hasMmDbap()) {
                rest = initDbap2(rest, dxkk.getDbap());
            }
            rest = initDxkk2_AN(rest, dxkk);
            // Preset to ERSTNACHWEIS; the AU block can overwrite it with FOLGENACHWEIS.
            dxkk.setNachweisart(ERSTNACHWEIS);
            // A Kzaktuelleau of "2", "3" or "5" adds an NW block, and only "2" adds an AU block
            // after it. For "3" the order is R, optional DBAP2, AN, NW, and ERSTNACHWEIS remains.
            if ("2".contentEquals(dxkk.getKzaktuelleau()) || "3".contentEquals(dxkk.getKzaktuelleau()) || "5".contentEquals(dxkk.getKzaktuelleau())) {
                rest = initDxkk2_NW(rest, dxkk);
            }
            if ("2".contentEquals(dxkk.getKzaktuelleau())) {
                rest = initDxkk2_AU(rest, dxkk);
            }
        }
        dxkk.makeReadOnly();
        return dxkk;
    }

    private EauDxkk initEauDxkk(Matcher matcher) {
        int i = 1;
        // Integer.valueOf("010001") stores 10001 as the version number.
        String version = "010001";
        String bbnrab = asString(matcher.group(i++));
        String bbnrep = asString(matcher.group(i++));
        String datumer = asString(matcher.group(i++));
        String prodid = asString(matcher.group(i++));
        String modid = asString(matcher.group(i++));
        String datensatzID = asString(matcher.group(i++));
        String azvu = asString(matcher.group(i++));
        // Groups are read in the order of DXKK1_A, so i always points at the next group.
        String kennzst = asString(matcher.group(i++));
        String datensatzIDUrspung = asString(matcher.group(i++));
        String bbnrvu = asString(matcher.group(i++));
        String mmap = asString(matcher.group(i++));

        EauDxkk dxkk = new EauDxkk();
        dxkk.setEauVersion(Integer.valueOf(version));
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
        // Creating the DBAP object here is what makes hasMmDbap true in createEauDxkk.
        if ("1".equals(mmap)) {
            dxkk.createDbap();
        }

        return dxkk;
    }

    private String initDbap(String input, EauDbap dbap) throws BusinessDomainException {
        // Groups 1 to 12 are read in pattern order; the last value of i is 13.
        Matcher matcher = checkInputGetMatcher(input, DBAP_LENGTH, DBAP);

        int i = 1;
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
        // skip the reserved 100-character field
        return matcher.group(++i);
    }

    private String initDxkkB(String input, EauDxkk dxkk) throws BusinessDomainException {
        // The longer layout is tried quietly first; mmsa records which of the two layouts matched.
        Matcher matcher = checkInputGetMatcher(input, DXKK1_B2_LENGTH, DXKK1_B2, false);
        final boolean mmsa;
        if (matcher == null) {
            matcher = checkInputGetMatcher(input, DXKK1_B_LENGTH, DXKK1_B);
            mmsa = false;
        } else {
            mmsa = true;
        }
        int i = 1;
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
        String stationaer = asString(matcher.group(i++));

        if (mmsa) {
            // the record layout with stationary stay always carries both date fields
            String aufnahme = asString(matcher.group(i++));
            // Both dates are read whenever the longer layout matched, which keeps i in step with
            // the group numbers. They are stored only when the stationary flag is "J".
            String dauerKH = asString(matcher.group(i++));
            if ("J".equals(stationaer)) {
                dxkk.setStationab(toDateYYYYMMDD(aufnahme));
                dxkk.setStationbis(toDateYYYYMMDD(dauerKH));
            }
        }

        // This is group 14 for DXKK1_B and group 16 for DXKK1_B2, because i advanced past the two
        // extra date groups.
        String bescheinigungsart = asString(matcher.group(i++));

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

        // Values other than "1" and "2" leave the Nachweisart unset.
        if ("1".equals(bescheinigungsart)) {
            dxkk.setNachweisart(ERSTNACHWEIS);
        } else if ("2".equals(bescheinigungsart)) {
            dxkk.setNachweisart(FOLGENACHWEIS);
        }

        // The 500-character group and the remainder are not read.
        return "";
    }

    private EauDxkk initEauDxkk2(Matcher matcher) {
        int i = 1;
        // Stored as 20000. Storno marker, original id and causer number are left to the R or S
        // block parsers.
        String version = "020000";
        String bbnrab = asString(matcher.group(i++));
        String bbnrep = asString(matcher.group(i++));
        String datumer = asString(matcher.group(i++));
        String prodid = asString(matcher.group(i++));
        String modid = asString(matcher.group(i++));
        String datensatzID = asString(matcher.group(i++));
        String azvu = asString(matcher.group(i++));
        // Kept in a field so that createEauDxkk2 can choose the block sequence.
        mArt = asString(matcher.group(i++));

        EauDxkk dxkk = new EauDxkk();
        dxkk.setEauVersion(Integer.valueOf(version));
        dxkk.setBbnrabsender(bbnrab);
        dxkk.setBbnrempfaenger(bbnrep);
        dxkk.setDatumerstellung(datumer);
        dxkk.setProdid(prodid);
        dxkk.setModid(modid);
        dxkk.setDatensatzid(datensatzID);
        dxkk.setAzvu(azvu);

        return dxkk;
    }

    private String initDxkk2_R(String input, EauDxkk dxkk) throws BusinessDomainException {
        // The second group is read into a local and not stored on the record.
        Matcher matcher = checkInputGetMatcher(input, DXKK2_R_LENGTH, DXKK2_R);

        int i = 1;
        String bbnrvu = asString(matcher.group(i++));
        String bbnrab = asString(matcher.group(i++));
        String mmap = asString(matcher.group(i++));

        // R records are never stornos; the S branch of createEauDxkk2 sets "J" instead.
        dxkk.setKennzstorno("N");
        dxkk.setBbnrverursacher(bbnrvu);
        dxkk.setBbnrabrechnungsstelle("");

        // Creates the DBAP object that createEauDxkk2 checks next.
        if ("1".equals(mmap)) {
            dxkk.createDbap();
        }
        return matcher.group(i);
    }

    private String initDxkk2_S(String input, EauDxkk dxkk) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXKK2_S_LENGTH, DXKK2_S);

        int i = 1;
        // The original record id is what getReceivedOriginByDsId searches for when a storno finds
        // no account by date.
        String datensatzIDUrspung = asString(matcher.group(i++));
        mId = asString(matcher.group(i++));

        dxkk.setDatensatzidursprung(datensatzIDUrspung);
        return matcher.group(i);
    }

    private String initDbap2(String input, EauDbap dbap) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DBAP2_LENGTH, DBAP2);

        int i = 1;
        String nameAP = asString(matcher.group(i++));
        String telefonAP = asString(matcher.group(i++));
        String faxAP = asString(matcher.group(i++));
        String emailAP = asString(matcher.group(i++));
        String name1 = asString(matcher.group(i++));
        String plz = asString(matcher.group(i++));
        String ort = asString(matcher.group(i++));
        String strasse = asString(matcher.group(i++));
        String hausnr = asString(matcher.group(i++));

        Dbap data = new Dbap();
        data.setNameap(nameAP);
        data.setTelap(telefonAP);
        data.setFaxap(faxAP);
        data.setEmailap(emailAP);
        data.setName1(name1);
        data.setPlz(plz);
        data.setOrt(ort);
        data.setStrasse(strasse);
        data.setHausnr(hausnr);
        dbap.setDbapData(data);

        return matcher.group(i);
    }

    private String initDxkk2_AN(String input, EauDxkk dxkk) throws BusinessDomainException {
        // The two-digit group keeps only its second character, for example "02" is stored as "2".
        Matcher matcher = checkInputGetMatcher(input, DXKK2_AN_LENGTH, DXKK2_AN);

        int i = 1;
        String vorname = asString(matcher.group(i++));
        String familienname = asString(matcher.group(i++));
        String vsnr = asString(matcher.group(i++));
        String kennzR = asString(matcher.group(i++));
        String abwabag = asString(matcher.group(i++));

        dxkk.setVorname(vorname);
        dxkk.setFamilienname(familienname);
        dxkk.setVsnr(vsnr);
        dxkk.setKzaktuelleau(kennzR.substring(1));
        dxkk.setAuabag(toDateYYYYMMDD(abwabag));

        return matcher.group(i);
    }

    private String initDxkk2_NW(String input, EauDxkk dxkk) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXKK2_NW_LENGTH, DXKK2_NW);

        int i = 1;
        // Each date goes through toDateYYYYMMDD, so "99999999" becomes null and the getUntil chain
        // moves on to the next date.
        String nwseit = asString(matcher.group(i++));
        String vornwbis = asString(matcher.group(i++));
        String tatbis = asString(matcher.group(i++));

        dxkk.setAuabkk(toDateYYYYMMDD(nwseit));
        dxkk.setAubisvoraussicht(toDateYYYYMMDD(vornwbis));
        dxkk.setAubistatsaechlich(toDateYYYYMMDD(tatbis));

        return matcher.group(i);
    }

    private String initDxkk2_AU(String input, EauDxkk dxkk) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXKK2_AU_LENGTH, DXKK2_AU);

        int i = 1;
        // Same field sequence as the single characters of the version 1 B block, with the same
        // "1"/"2" mapping for Nachweisart.
        String festgestelltam = asString(matcher.group(i++));
        String arbeitsunfall = asString(matcher.group(i++));
        String darzt = asString(matcher.group(i++));
        String sonstUnfall = asString(matcher.group(i++));
        String nachweisart = asString(matcher.group(i++));

        dxkk.setFestgestelltam(toDateYYYYMMDD(festgestelltam));
        dxkk.setArbeitsunfall(arbeitsunfall);
        dxkk.setDarztzugewiesen(darzt);
        dxkk.setSonstigerunfall(sonstUnfall);
        if ("1".equals(nachweisart)) {
            dxkk.setNachweisart(ERSTNACHWEIS);
        } else if ("2".equals(nachweisart)) {
            dxkk.setNachweisart(FOLGENACHWEIS);
        }

        return matcher.group(i);
    }

    private String initDxkk2_VS(String input, EauDxkk dxkk) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXKK2_VS_LENGTH, DXKK2_VS);
        int i = 1;
        String vsnr = asString(matcher.group(i++));

        dxkk.setVsnr(vsnr);
        return matcher.group(i);
    }

    private String initDxkk2_GD(String input, EauDxkk dxkk) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXKK2_GD_LENGTH, DXKK2_GD);

        int i = 1;
        String geburtsname = asString(matcher.group(i++));
        String geburtsort = asString(matcher.group(i++));

        dxkk.setGebname(geburtsname);
        dxkk.setGebort(geburtsort);
        return matcher.group(i);
    }

    private String initDxkk2_S2(String input, EauDxkk dxkk) throws BusinessDomainException {
        Matcher matcher = checkInputGetMatcher(input, DXKK2_S2_LENGTH, DXKK2_S2);

        int i = 1;
        String familienname = asString(matcher.group(i++));
        String vorname = asString(matcher.group(i++));
        String geburtsd = asString(matcher.group(i++));

        dxkk.setFamilienname(familienname);
        dxkk.setVorname(vorname);
        dxkk.setGebdatum(toDateYYYYMMDD(geburtsd));
        return matcher.group(i);
    }

    private Date toDateYYYYMMDD(String date) {
        // "99999999" is treated as no date and gives null; any other text goes to PDateHelper.
        if ("99999999".equals(date)) {
            return null;
        }
        return PDateHelper.toDateYYYYMMDD(date);
    }

    private EauAccount getReceived(Employee emp, EauDxkk dxkktemp) {
        // Matches accounts of the employee with start date equal to the AU-ab-AG date,
        // REASONOFDELIVERY "0", not CANCELED, and an advicestate equal to the ordinal of
        // UEBERMITTELT, VERARBEITET or ABGELEHNT as text.
        Criterion filter = conjunction(new Criterion[]{
            eq("OIDEMPLOYEE", emp.getObjectid()),
            eq("VALIDFROM", DateMapper.toString(dxkktemp.getAuabag())),
            eq("REASONOFDELIVERY", "0"),
            disjunction(new Criterion[] {eq("advicestate", "" + UEBERMITTELT.ordinal()), eq("advicestate", "" + VERARBEITET.ordinal()), eq("advicestate", "" + ABGELEHNT.ordinal())}),
            eq("CANCELED", "N")
        });
        // Ascending by CREATEDON, so the first result is the earliest created account.
        Order[] sort = new Order[]{Order.asc("CREATEDON")};
        EauAccount[] receiveds = getPm().query(sort, filter, true);
        // When no account starts on day N, an account starting on day N + 1 is accepted; with
        // neither, the result is null.
        if (receiveds == null || receiveds.length == 0) {
            // retry with the following day as start
            filter = conjunction(new Criterion[]{
                eq("OIDEMPLOYEE", emp.getObjectid()),
                eq("VALIDFROM", DateMapper.toString(DateHelper.add(dxkktemp.getAuabag(), 1))),
                eq("REASONOFDELIVERY", "0"),
                disjunction(new Criterion[] {eq("advicestate", "" + UEBERMITTELT.ordinal()), eq("advicestate", "" + VERARBEITET.ordinal()), eq("advicestate", "" + ABGELEHNT.ordinal())}),
                eq("CANCELED", "N")
            });
            sort = new Order[]{Order.asc("CREATEDON")};
            receiveds = getPm().query(sort, filter, true);
            if (receiveds == null || receiveds.length == 0) {
                return null;
            }
        }
        return receiveds[0];
    }

    private EauAccount getReceivedOriginByDsId(Employee emp, EauDxkk dxkktemp) {

        // Searches DXKK records with this record's original id and storno marker "N".
        Criterion filter = conjunction(new Criterion[]{
            eq("DATENSATZID", dxkktemp.getDatensatzidursprung()),
            eq("STORNOKENNZEICHEN", "N")
        });
        // Descending by "ed", and the account of the first record found is returned.
        Order[] sort = new Order[]{Order.desc("ed")};
        EauDxkk[] dxkks = EauDxkk.getEauDxkks(filter, sort);

        if (dxkks == null || dxkks.length == 0) {
            return null;
        }
        return dxkks[0].getEauAccount();
    }

    private IEauAccountPersistencyManager getPm() {
        // Looks up the persistency manager bean on each call instead of caching it.
        return UtilitiesManager.getBean("eauAccountPersistencyManager", IEauAccountPersistencyManager.class);
    }

    /**
     * Builds the file number from the three characters before and after the extension dot, -1 if not numeric.
     */
    private int getFileNumberFromEnding(String filename) {
        String ending = null;
        // Needs at least 7 characters and a dot fourth from the end: "ABC123.456" gives "123" +
        // "456" = 123456.
        if (filename != null && (filename.length() >= 7) && filename.charAt(filename.length() - 4) == '.') {
            String firstPart = filename.substring(filename.length() - 7, filename.length() - 4);
            String secondPart = filename.substring(filename.length() - 3, filename.length());
            ending = firstPart.concat(secondPart);
        }
        int fileNumber = -1;
        if (ending != null) {
            try {
                // A non-numeric ending such as "ABC123.TXT" gives -1, which makes callers fall
                // back to the header number.
                fileNumber = Integer.parseInt(ending);
            } catch (NumberFormatException e) {
                fileNumber = -1;
            }
        }
        return fileNumber;

    }

}

/*
 * Reads one fixed-width ELStAM answer file and applies its records to employee tax data and report
 * accounts. readFile checks the 173-character header, then tries each body line as an employer
 * (ARBG) record and, failing that, as an employee (ELSTAM) record. Every record becomes protocol
 * content in the ReceiveProtocolHandler under the key "employerTaxId/companyKey". checkDetails
 * then walks those groups to update or create Elo2Account rows and Tax history, and readFile
 * exports a confirmation file at the end. The public follow-up calls (createValuationCalculates,
 * executeFileRenaming, writePerfidiaFiles) read state that only readFile fills, so they must run
 * after it.
 */
package com.dravodor.personnel.domain.elo2.transfer;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.EmployeeCalculate;
import com.dravodor.personnel.domain.companyplant.TaxNumberBean;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.elo2.AdviceStateEnum;
import com.dravodor.personnel.domain.elo2.BaseProtocolContent;
import com.dravodor.personnel.domain.elo2.CompOrPlantDetails;
import com.dravodor.personnel.domain.elo2.DetailMarker;
import com.dravodor.personnel.domain.elo2.ProtocolContentEmployeeData;
import com.dravodor.personnel.domain.elo2.ProtocolContentType;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.elo2.ReceiveAGProtocolContent;
import com.dravodor.personnel.domain.elo2.ReceiveProtocolDetailContent;
import com.dravodor.personnel.domain.elo2.ReceiveProtocolHandler;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.personnel.domain.elo2.account.Elo2AccountPersistencyManager;
import com.dravodor.personnel.domain.elo2.dueab.Elo2Dueab;
import com.dravodor.personnel.domain.elo2.duean.Elo2Duean;
import com.dravodor.personnel.domain.elo2.dueum.Elo2Dueum;
import com.dravodor.personnel.domain.elo2.elstam.Elo2Elstam;
import com.dravodor.personnel.domain.elo2.elstam.Elo2ElstamTemp;
import com.dravodor.personnel.domain.elo2.mapper.AdviceStateEnumMapper;
import com.dravodor.personnel.domain.elo2.mapper.Elo2ExceptionMapper;
import com.dravodor.personnel.domain.elo2.mapper.ReasonOfDeliveryEnumMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.EmployeeHelper;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.IncomeTaxReturnYYEnum;
import com.dravodor.personnel.domain.employee.tax.PAYETaxFindingsEnum;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.personnel.persistency.employee.taxall.ITaxallDao;
import com.dravodor.personnel.persistency.employee.taxall.TaxallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class Elo2Receive {

    /**
     * Looked up once when the class loads and shared by all instances, so loading the class needs
     * the "taxallDao" bean in the application context. It is used wherever the single open tax row
     * of an employee is needed.
     */
    private static ITaxallDao taxAllDao = (ITaxallDao) UtilitiesManager
            .getApplicationContext().getBean("taxallDao");
    /**
     * Equals the exact length the VOSZ pattern consumes (8 + 8 + 6 + 2 + 9 + 18 + 7 + 65 + 50 =
     * 173). matches() needs the whole prefix to fit, so this value and the pattern must change
     * together.
     */
    private final static int LENGTH_TO_FILENUMBER = 173;
    /**
     * Target directory and file-name prefix that readFile hands to Elo2Transfer for the
     * confirmation export.
     */
    private final static String PERFIDIA_CONFIRM_PATH = "/ofd/sendq/";
    private final static String PERFIDIA_CONFIRM_PREFIX = "PFDEQ0_";
    /**
     * Only three groups are read here: group 1 is the creation date as yyyyMMdd, group 6 is the
     * seven-digit file number, and group 8 is the 50-character list type checked in
     * checkForReasonOfDelivery.
     */
    private final static Pattern VOSZ = Pattern.compile("VOSZ01..(\\d{8})(\\d{6})(.{2})(\\d{9})(\\d{18})(\\d{7})(.{65})(.{50})");
    /**
     * The pattern covers exactly 512 characters (8 + 13 + 6 + 9 + 255 + 221), and a line only
     * counts as an ARBG record when it matches completely. Groups 1, 3 and 4 (tax id, code, reason
     * text) are used.
     */
    private final static Pattern ARBG = Pattern.compile(
            "ARBGSZ01" +                // Pflichtfeld, Kennzeichen der Anlagerl. Arbeitgebererklärungen
                    // bzw. der dazu innerhalb des ELStATZ01-Dateiformats
                    // korrespondierenden Datensätze
                    "(\\d{13})" +            // Pflichtfeld, fiktive Steuernummer der Firma
                    "(\\d{6})" +             // Optionales Feld, Ticketnummer 6stellig
                    "(\\d{9})" +             // Pflichtfeld, Code des Verfahrenshinweises
                    "(.{255})" +             // Optionales Feld, Angabe zu der
                    // Verfahrensrechtlichen Begründung
                    "(.{221})"              // unused
    );
    /**
     * Also exactly 512 characters long. Group 1 is the employer tax id, 2 the "company/persNr"
     * key, 3 the employee id, 4 the valid-from date, 5 the tax bracket, and 6 to 15 the scaled
     * amounts. Groups 16 and 17 are the church tax marks, 18 the code and 19 the message text.
     */
    private final static Pattern ELSTAM = Pattern.compile(
            "ELSTAM01(\\d{13})(.{20})(\\d{11})(\\d{8})(\\d{1})(\\d{4})(\\d{10})(\\d{10})(\\d{10})(\\d{10})" +
                    "(\\d{10})(\\d{10})(\\d{10})(\\d{10})(\\d{3})(.{2})(.{2})(\\d{9})(.{255})(.{96})"
    );
    private static Logger LOGGER = LoggerFactory.getLogger(Elo2Receive.class);
    /**
     * List-type names compared in checkForReasonOfDelivery after the header field is trimmed and
     * upper-cased.
     */
    private static final String ANMELD_LISTE = "ANMELDEBESTAETIGUNGSLISTE";
    private static final String ABMELD_LISTE = "ABMELDEBESTAETIGUNGSLISTE";
    private static final String UMMELD_LISTE = "UMMELDEBESTAETIGUNGSLISTE";
    private static final String MONATS_LISTE = "MONATSLISTE";
    private static final String BRUTTO_LISTE = "BRUTTOLISTE";

    /**
     * Collects the received file for renaming; executeFileRenaming and writePerfidiaFiles act on
     * it.
     */
    private final PerfidiaResult mPerfidiaResult;
    /**
     * Parses the yyyyMMdd fields of header and detail records in GMT. It belongs to this instance
     * because SimpleDateFormat keeps mutable parse state.
     */
    private final DateFormat mDateFormat;

    /**
     * Starts as the constructor's reason and may be refined by the header list type. Nearly every
     * branch in checkDetails and every account query depends on it.
     */
    private ReasonOfDeliveryEnum currentReasonOfDelivery;
    /**
     * Set only for the three registration reasons, and stays null otherwise. When it is non-null,
     * the account queries also accept the "other reason" variant.
     */
    private ReasonOfDeliveryEnum additionalReasonOfDelivery;
    private final ReasonOfDeliveryEnum initialReasonOfDelivery;
    /**
     * Every account that doActionForOtherReasons or doActionForAnfrage has acted on is appended
     * here.
     */
    private final Deque<Elo2Account> mElo2Accounts;
    /**
     * One bean per detail record that reaches the end of checkDetails. readFile adds a single
     * placeholder when there are none.
     */
    private final List<Elo2ConfirmDataBean> confirmBeans;
    /**
     * Filled in fillEmployeeTax whenever a tax change needs valuation, and turned into
     * calculations by createValuationCalculates.
     */
    private final List<ForValuation> emplTaxListForValuation = new ArrayList<Elo2Receive.ForValuation>();
    private final File currentFile;
    /**
     * Stays "0" until a header matches. Later it is parsed as an int for answer file numbers and
     * query filters.
     */
    private String currentFileNumber = "0";
    private String currentCreationDate;
    private final ReceiveProtocolHandler protocolHandler;
    /**
     * Object id of the most recently resolved company. fillCompOrPlantDetails and checkDetails
     * overwrite it, and a non-empty value is what allows the confirmation export.
     */
    private String compObjId;
    /**
     * Owned by the caller, mapping employee object id to personnel number. For reasons other than
     * ELSTAM it stops an employee from being processed twice, across every file that shares the
     * map.
     */
    private final Map<String, Integer> persNrList;
    /**
     * Employees whose test application of ELStAM values raised one of the tolerated errors.
     * fillEmployeeTax later switches off the annual adjustment for them.
     */
    private final List<String> oidEmployeesWithAutomaticLstJa = new ArrayList<String>();
    /**
     * Stands in for null tax amounts in compareTaxValuesForFormatting.
     */
    private final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Captured once at construction and used as "now" by allowedByYearChange.
     */
    protected final Date currentDate;
    /**
     * Set when checkByValidFrom2 skips a record because another one of the group was chosen. While
     * it is set, executeFileRenaming leaves the file unregistered.
     */
    private boolean mRepeatPerfidiaFile;

    /**
     * Only sets up state and performs no file I/O; the protocol handler is bound to the file and
     * to the initial reason before the header is read.
     */
    public Elo2Receive(AuthorizationToken token, File fileToRead, Map<String, Integer> persNrList, ReasonOfDeliveryEnum currentReason) throws BusinessDomainException {
        mDateFormat = new SimpleDateFormat("yyyyMMdd");
        mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mPerfidiaResult = new PerfidiaResult();
        mElo2Accounts = new LinkedList<Elo2Account>();
        confirmBeans = new ArrayList<Elo2ConfirmDataBean>();
        currentFile = fileToRead;
        initialReasonOfDelivery = currentReason;
        this.persNrList = persNrList;
        protocolHandler = new ReceiveProtocolHandler(currentFile, initialReasonOfDelivery);
        currentDate = new VDate().getDate();
    }

    public ReceiveProtocolHandler getProtocolHandler() {
        return protocolHandler;
    }

    /**
     * Wraps one employee record in detail content and files it under agStId + "/" + the content's
     * company key. Contents of the same employer and company end up in one list that checkDetails
     * processes together.
     */
    public void addProtocolContent(ProtocolContentEmployeeData employeeData, String message, DetailMarker detail, String agStId, String ordnungsMerkmal, Elo2Verfahrenshinweis hinweis) {
        ReceiveProtocolDetailContent cont = new ReceiveProtocolDetailContent(employeeData, detail, hinweis);
        cont.setAgStId(agStId);
        // readFile passes placeholder employee data, so the company key is only set when data is
        // present.
        if (employeeData != null) {
            cont.setCompOrPlantKey(employeeData.getCompanyKey());
        }

        if (!StringMapper.isNullString(message)) {
            cont.addMessage(message);
        }
        // Any action other than the four closing or protocol-formatting actions clears
        // createOrSetAccount, so checkDetails will not create or change an account for this
        // record. A record with no code or no action, or with one of those four actions, is marked
        // as AN_CONTENT instead.
        if (hinweis != null && hinweis.getAction() != null &&
                hinweis.getAction() != Elo2Action.CLOSE_ACCOUNT &&
                hinweis.getAction() != Elo2Action.CLOSE_ACCOUNT_OK_PROTOCOL
                && hinweis.getAction() != Elo2Action.PROTOCOL_DETAILS_FORMATTED
                && hinweis.getAction() != Elo2Action.CLOSE_NEWREFDATE) {
            cont.setCreateOrSetAccount(false);
        } else {
            cont.setProtocolContentType(ProtocolContentType.AN_CONTENT);
        }
        protocolHandler.addProtocolContent(agStId + "/" + cont.getCompanyKey(), cont);
    }

    /**
     * The file is checked and its first 173 characters are matched before the whole file is read
     * as lines. If the header does not match, nothing is processed and only a protocol entry
     * records the problem. No exception is thrown in that case.
     */
    public void readFile() throws BusinessDomainException {
        PFileHelper.checkFile(currentFile, "Elstam-Meldung");

        CharSequence content = PFileHelper.getFileContent(currentFile, "ISO-8859-1", LENGTH_TO_FILENUMBER);

        Matcher matcher = VOSZ.matcher(content);
        if (matcher.matches()) {
            // The reason of delivery must be settled before any record is read, because
            // checkDetails and the queries depend on it.
            checkForReasonOfDelivery(matcher.group(8));
            currentFileNumber = matcher.group(6);
            currentCreationDate = getCreationDate(matcher.group(1));
            // Seven digits always fit into an int, so this parse cannot overflow.
            protocolHandler.setPerfidiaFileNumber(Integer.parseInt(currentFileNumber));
            protocolHandler.setPerfidiaFilePathAndName(currentFile);
            protocolHandler.setPerfidiaFileCreation(currentCreationDate);
            Deque<String> records = PFileHelper.getFileLines(currentFile, "ISO-8859-1");
            // The first line is removed as the header and the last as the trailer, so the size
            // passed to checkNcsz is the number of data records.
            checkVosz(records.pollFirst());
            checkNcsz(records.pollLast(), records.size());
            while (!records.isEmpty()) {
                String lineContent = records.pollFirst();
                // Each line is tried as ARBG first. The result of isElstamLine is ignored, so a
                // line that matches neither pattern is dropped without any protocol entry.
                if (!isARBGLine(lineContent)) {
                    isElstamLine(lineContent);
                }
            }
            // Runs only after all lines are collected, because it sorts and deduplicates whole
            // groups per employee tax id.
            checkDetails();
            // compObjId is set only once some company has been resolved, so a file whose records
            // all failed produces no confirmation.
            if (!StringMapper.isNullString(compObjId)) {
                // Ensures at least one confirm line exists, with count "0" and the current file
                // number.
                if (confirmBeans.isEmpty()) {
                    confirmBeans.add(new Elo2ConfirmDataBean(getConfirmDataType(), "0", currentFileNumber));
                }
                Elo2Transfer transferConfirm = new Elo2Transfer(compObjId, null, PERFIDIA_CONFIRM_PATH, PERFIDIA_CONFIRM_PREFIX, currentReasonOfDelivery, null, getCurrentFileNameWithoutExtension());
                transferConfirm.setConfirmDataList(confirmBeans);
                transferConfirm.exportConfirm();
            }
        } else {
            // The placeholder employee data and the ONLY_PROTOCOL action make this a pure protocol
            // line with no account effect.
            addProtocolContent(getEmptyEmployeeDataForProtocol(), "Vorlaufsatz ist nicht korrekt. Datei kann nicht eingelesen werden: " + currentFile.getAbsolutePath(), null, "", "", new Elo2Verfahrenshinweis("", Elo2Action.ONLY_PROTOCOL));
        }
    }

    /**
     * Removes only the last extension. "EELAN0_12.txt" becomes "EELAN0_12", "a.b.c" becomes "a.b",
     * and a name without a dot stays as it is.
     */
    private String getCurrentFileNameWithoutExtension() {
        return currentFile.getName().replaceFirst("[.][^.]+$", "");
    }

    /**
     * Converts the header date from yyyyMMdd into the dotted day-month-year form used in the
     * protocol. Null or empty input is returned unchanged, and unparsable input becomes "".
     */
    private String getCreationDate(String crDate) {
        if (StringMapper.isNullString(crDate)) {
            return crDate;
        }
        String erg = "";
        Date d = null;
        try {
            d = mDateFormat.parse(crDate);
            erg = DateMapper.toDDMMYYYYPointSeparationString(d);
        } catch (ParseException e) {
            // nicht lesbares Datum ergibt einen leeren String
        }
        return erg;
    }

    /**
     * Returns true for every matching line, even when the code maps to no procedure hint, so such
     * a line is consumed without a protocol entry. fillCompOrPlantDetails throws when no company
     * has the tax id, and that aborts the whole readFile.
     */
    private boolean isARBGLine(String input) throws BusinessDomainException {
        Matcher m = ARBG.matcher(input);
        if (!m.matches()) {
            return false;
        }

        String stID = m.group(1);
        String vhCode = m.group(3);
        String vhMessage = m.group(4);

        // This must run before the hint lookup, so the company and plant details for this tax id
        // are registered even if the code turns out to be unknown.
        String compKey = fillCompOrPlantDetails(stID);
        Elo2Verfahrenshinweis hinweis = Elo2Verfahrenshinweise.getAGActionForVH(vhCode);

        if (hinweis != null) {
            ReceiveAGProtocolContent cont = new ReceiveAGProtocolContent(hinweis);
            cont.setAgStId(stID);
            cont.setCompOrPlantKey(compKey);
            if (!StringMapper.isNullString(vhMessage)) {
                // The reason text is stored on the shared hint object as well as on the content,
                // so checkDetails can later read it through getVerfahrensHinweis().getMessage().
                hinweis.setMessage(vhMessage);
                cont.addMessage(vhMessage);
            }
            protocolHandler.addProtocolContent(stID + "/" + compKey, cont);
        }
        return true;
    }

    /**
     * Each employer tax number is built as tax office + "0" + converted tax number and compared
     * with the 13-digit id from the record. The first bean whose plant key, or else whose company
     * key, equals compOrPlantKey registers one details entry, and the loop stops there. No match
     * throws.
     */
    private void fillCompOrPlantDetailsPerKey(String taxId, String compOrPlantKey) throws BusinessDomainException {
        TaxNumberBean[] taxNumbers = PCompany.getTaxNumberBean();
        String employerTaxNumber = "";
        CompOrPlantDetails compOrPlantDetails = null;
        for (TaxNumberBean tnb : taxNumbers) {
            employerTaxNumber = tnb.getGeneralTaxOffice().getTaxOffice().getTaxOffice() + "0" + tnb.getConvertedTaxNumber();
            if (employerTaxNumber.equals(taxId)) {
                // Plant beans are tested first. A bean with a plant whose key differs still gets
                // the company-key test against its own company.
                if (tnb.getPlant() != null && tnb.getPlant().getPlantKey().equals(compOrPlantKey)) {
                    compOrPlantDetails = new CompOrPlantDetails(taxId);
                    compOrPlantDetails.setPlantKey(tnb.getPlant().getPlantKey());
                    if (tnb.getPlant().getActivePlantFoundation() != null) {
                        compOrPlantDetails.setPlantShortName(tnb.getPlant().getActivePlantFoundation().getFoundations().getShortDescription());
                    }
                    compOrPlantDetails.setCompanyKey(tnb.getPlant().getHeadCompany().getPCompanyKey());
                    // A missing address only leaves the short name unset; the details are
                    // registered either way.
                    try {
                        compOrPlantDetails.setCompanyShortName(tnb.getPlant().getHeadCompany().getCompany().getCurrentAddress().getShortName());
                    } catch (ApplicationException aEx) {

                    }
                    protocolHandler.addToCompOrPlantDetailList(compOrPlantDetails);
                    break;

                } else if (tnb.getPcompany().getPCompanyKey().equals(compOrPlantKey)) {
                    compOrPlantDetails = new CompOrPlantDetails(taxId);
                    compOrPlantDetails.setCompanyKey(tnb.getPcompany().getPCompanyKey());
                    try {
                        compOrPlantDetails.setCompanyShortName(tnb.getPcompany().getCompany().getCurrentAddress().getShortName());
                    } catch (ApplicationException aEx) {

                    }
                    protocolHandler.addToCompOrPlantDetailList(compOrPlantDetails);
                    break;
                }
            }
        }

        if (compOrPlantDetails == null) {
            throw Elo2ExceptionMapper.makeNoCompanyFoundForTaxidDomainException(taxId, currentFile.getAbsolutePath());
        }
    }

    /**
     * Unlike fillCompOrPlantDetailsPerKey, this does not stop at the first match. Every bean with
     * the matching tax number adds its plant and company data to one details entry, so compObjId
     * ends up as the company of the last match. Beans without a plant are skipped when their tax
     * office has no ELStAM start date.
     */
    private String fillCompOrPlantDetails(String taxId) throws BusinessDomainException {
        CompOrPlantDetails details = protocolHandler.addCompOrPlantDetails(taxId);
        TaxNumberBean[] taxNumbers = PCompany.getTaxNumberBean();
        PCompany pComp = null;
        String employerTaxNumber = "";
        for (TaxNumberBean tnb : taxNumbers) {
            employerTaxNumber = tnb.getGeneralTaxOffice().getTaxOffice().getTaxOffice() + "0" + tnb.getConvertedTaxNumber();
            if (employerTaxNumber.equals(taxId)) {
                if (tnb.getPlant() != null) {
                    details.addPlantKey(tnb.getPlant().getPlantKey());
                    if (tnb.getPlant().getActivePlantFoundation() != null) {
                        details.addPlantShortName(tnb.getPlant().getActivePlantFoundation().getFoundations().getShortDescription());
                    }
                    pComp = tnb.getPlant().getHeadCompany();
                } else {
                    if (tnb.getGeneralTaxOffice().getDateStartELSTAM() == null) {
                        continue;
                    }
                    pComp = tnb.getPcompany();
                }
                // A matching bean whose company resolves to null aborts at once, even if later
                // beans would match.
                if (pComp == null) {
                    throw Elo2ExceptionMapper.makeNoCompanyFoundForTaxidDomainException(taxId, currentFile.getAbsolutePath());
                }
                details.addCompanyKey(pComp.getPCompanyKey());
                try {
                    details.addCompanyShortName(pComp.getCompany().getCurrentAddress().getShortName());
                } catch (ApplicationException aEx) {

                }
                compObjId = pComp.getObjectid();
            }
        }
        // Reached when no bean matched, or when every match was skipped for lacking an ELStAM
        // start date.
        if (pComp == null) {
            throw Elo2ExceptionMapper.makeNoCompanyFoundForTaxidDomainException(taxId, currentFile.getAbsolutePath());
        }
        return details.getCompanyKey();
    }

    /**
     * Returns false for lines that do not match and for lines rejected while resolving company or
     * employee. Rejected lines go to the catch-all protocol key "0000". Matching lines register
     * company details, build the temporary ELStAM values and add the detail content.
     */
    private boolean isElstamLine(String lineContent) throws BusinessDomainException {
        Matcher elstamMatcher = ELSTAM.matcher(lineContent);
        if (!elstamMatcher.matches()) {
            return false;
        }
        String vhCode = elstamMatcher.group(18);
        String anIdNr = elstamMatcher.group(3);
        String taxId = elstamMatcher.group(1);
        String ordnungsMerkmal = elstamMatcher.group(2);

        // The 20-character key must split into exactly two parts. For example "01/4711" padded
        // with blanks gives "01" and "4711" after trimming, while "01/4711/9" is rejected. "01/"
        // plus blanks gives an empty person part, which then fails the number parse below.
        String[] domainKeys = ordnungsMerkmal.split("/");
        if (domainKeys == null || domainKeys.length != 2) {
            ReceiveAGProtocolContent cont = new ReceiveAGProtocolContent(null);
            cont.setAgStId("0000");
            cont.addMessage("Folgende Zeile ist nicht korrekt und kann nicht eingelesen werden: " + lineContent);
            protocolHandler.addProtocolContent("0000", cont);
            return false;
        }

        String companyKey = domainKeys[0].trim();
        String persKey = domainKeys[1].trim();

        String message = null;

        Elo2Verfahrenshinweis hinweis = Elo2Verfahrenshinweise.getANActionForVH(vhCode);
        // The record's message text is kept only for hints with an action other than
        // CLOSE_ACCOUNT; otherwise message stays null and nothing is protocolled.
        if (hinweis != null && hinweis.getAction() != null && hinweis.getAction() != Elo2Action.CLOSE_ACCOUNT) {
            message = elstamMatcher.group(19);
            hinweis.setMessage(message);
        }

        PCompany pComp = null;
        int persNr = 0;
        try {
            // Only a wrong result count from the company lookup is turned into a protocol line;
            // other failures propagate.
            pComp = PCompany.getPCompanyByPCompanyKey(companyKey);
        } catch (IncorrectResultSizeDataAccessException iEx) {
            ReceiveAGProtocolContent cont = new ReceiveAGProtocolContent(null);
            cont.setAgStId("0000");
            cont.addMessage("Folgende Zeile ist nicht korrekt und kann nicht eingelesen werden (Firma wurde nicht gefunden): " + lineContent);
            protocolHandler.addProtocolContent("0000", cont);
            return false;
        }

        try {
            // The only purpose is to prove the person part is a decimal int: "0042" gives 42, and
            // blanks or letters reject the line. The lookup below still uses the string form.
            persNr = Integer.valueOf(persKey);
        } catch (NumberFormatException nfex) {
            ReceiveAGProtocolContent cont = new ReceiveAGProtocolContent(null);
            cont.setAgStId("0000");
            cont.addMessage("Folgende Zeile ist nicht korrekt und kann nicht eingelesen werden (Mitarbeiter wurde nicht gefunden): " + lineContent);
            protocolHandler.addProtocolContent("0000", cont);
            return false;
        }

        Employee empl = getIEmployeePM().getEmployeeByKey(pComp, persKey);

        /*
         * Mitarbeiter ueber ein vorhandenes Meldekonto mit gleichem Ordnungsmerkmal ermitteln
         */
        if (empl == null) {
            // Falls back to existing report accounts with the same untrimmed key in this company.
            // The first account supplies both the employee and the personnel number.
            Elo2Account[] accs = queryAccountsForOrdnungsmerkmal(ordnungsMerkmal, pComp.getObjectid());
            if (accs != null && accs.length > 0) {
                persNr = accs[0].getEmployee().getPersonnelnumber();
                empl = accs[0].getEmployee();
            }
        }

        ProtocolContentEmployeeData emplData = new ProtocolContentEmployeeData("", companyKey, persNr, "", "", "", anIdNr);
        // This throws when the tax id and company key fit no known company or plant, and that ends
        // readFile for the whole file.
        fillCompOrPlantDetailsPerKey(taxId, companyKey);

        boolean isBavaria = false;
        if (empl != null) {
            // Looks up the federal state relevant for church tax at the maximum date. State code 9
            // sets isBavaria, which changes only how the church tax mark "is" is mapped. Without
            // an employee it stays false.
            FederalState state = EmployeeHelper.getAppurtenantFederalStateForChurchTax(empl, VDate.getDateMax(), VDate.getDateMax());
            if (state != null && state.getFederalState() == 9) {
                isBavaria = true;
            }
        }
        // asDate throws an unchecked IllegalArgumentException for an unparsable valid-from date,
        // which also ends readFile.
        Elo2ElstamTemp tempElstam = createElo2ElstamTemp(elstamMatcher, anIdNr, isBavaria);
        addProtocolContent(emplData, message, tempElstam, taxId, ordnungsMerkmal, hinweis);
        return true;

    }

    /**
     * Works through each "taxId/companyKey" group in four steps. It first applies the group's
     * employer hint to open accounts. It then deduplicates and ranks the detail records, validates
     * each detail and acts on its account, and finally copies the employer content once per
     * company or plant. The copies go into a separate map that is merged after the loop, so the
     * map being iterated is never changed inside it.
     */
    private void checkDetails() throws BusinessDomainException {
        Map<String, List<BaseProtocolContent>> tempProtocolMapPerAgStId = new HashMap<String, List<BaseProtocolContent>>();
        Map<String, List<BaseProtocolContent>> contentMap = protocolHandler.getContentsMap();

        Elo2ElstamTemp elstamTemp;
        ReceiveProtocolDetailContent detCont;
        ReceiveAGProtocolContent agProtContent;

        for (Map.Entry<String, List<BaseProtocolContent>> entry : contentMap.entrySet()) {
            // For key "1234567890123/01" this gives "1234567890123", and for the catch-all key it
            // gives "0000".
            String agTaxId = entry.getKey().split("/")[0];
            List<BaseProtocolContent> protContList = entry.getValue();
            ReceiveAGProtocolContent agCont = null;
            detCont = null;

            for (BaseProtocolContent bpc : protContList) {
                if (bpc instanceof ReceiveAGProtocolContent) {
                    agCont = (ReceiveAGProtocolContent) bpc;
                    // For any reason other than ELSTAM, SETALL_CREATED resets every transmitted or
                    // failed account of this employer, matched on the current or additional
                    // reason, to CREATED.
                    if (agCont.getVerfahrensHinweis() != null && agCont.getVerfahrensHinweis().getAction() == Elo2Action.SETALL_CREATED && currentReasonOfDelivery != ReasonOfDeliveryEnum.ELSTAM) {
                        Elo2Account[] accounts = queryAccountsForAGTaxId(agTaxId);
                        for (Elo2Account acc : accounts) {
                            acc.setAdviceState(AdviceStateEnum.CREATED);
                            acc.makeSaveable();
                        }
                    } else if (agCont.getVerfahrensHinweis() != null && agCont.getVerfahrensHinweis().getAction() == Elo2Action.SET_ONE_TOCREATED && currentReasonOfDelivery != ReasonOfDeliveryEnum.ELSTAM) {
                        String vhMessage = agCont.getVerfahrensHinweis().getMessage();
                        if (!StringMapper.isNullString(vhMessage) && vhMessage.startsWith("Validierungs Fehler")) {
                            // A message such as "Validierungs Fehler ... NDTicket=123 ...
                            // IdNr=456" yields "123" and "456"; a missing part yields "". The
                            // ticket value is used as the employer filter. Accounts whose
                            // taxnumber equals the IdNr become CREATED, and all others found
                            // become READANSWERFAILED.
                            Pattern pat = Pattern.compile("NDTicket=(\\d*)");
                            Matcher mat = pat.matcher(vhMessage);
                            String argbNdTicket = mat.find() ? mat.group(1) : "";
                            pat = Pattern.compile("IdNr=(\\d*)");
                            mat = pat.matcher(vhMessage);
                            String emplIdNr = mat.find() ? mat.group(1) : "";

                            Elo2Account[] accounts = queryAccountsForAGTaxId(argbNdTicket);
                            for (Elo2Account acc : accounts) {
                                if (acc.getTaxnumber().equals(emplIdNr)) {
                                    acc.setAdviceState(AdviceStateEnum.CREATED);
                                    acc.makeSaveable();
                                } else {
                                    acc.setAdviceState(AdviceStateEnum.READANSWERFAILED);
                                    acc.makeSaveable();
                                }
                            }
                        }
                    }
                    // Only the first employer content in a group is evaluated; agCont keeps it for
                    // the copying step at the end.
                    break;
                }
            }
            // A single record needs no ranking; with more, checkByValidFrom2 may remove same-month
            // duplicates and re-sorts the list.
            if (protContList.size() > 1) {
                checkByValidFrom2(protContList);
            }

            for (BaseProtocolContent pc : protContList) {
                if (pc instanceof ReceiveProtocolDetailContent) {
                    detCont = (ReceiveProtocolDetailContent) pc;
                    // The cast relies on isElstamLine having stored an Elo2ElstamTemp as the
                    // details of every detail content.
                    elstamTemp = (Elo2ElstamTemp) detCont.getDetails();
                    PCompany pComp = PCompany.getPCompanyByPCompanyKey(detCont.getCompanyKey());
                    // Overwritten for each detail, so the confirmation export uses the company of
                    // the last detail processed.
                    compObjId = pComp.getObjectid();
                    Employee empl = getIEmployeePM().getEmployeeByKey(pComp, detCont.getPersNrAsString());
                    if (empl == null) {
                        StringBuilder sb = new StringBuilder("Fuer die angegebene Steuer-ID / PersNr. wurde kein Angestellter bzw. Besteuerungssatz gefunden ");
                        sb.append("(PersNr.: ").append(detCont.getPersNrAsString());
                        sb.append(" / SteuerID: ").append(detCont.getTaxID()).append(")");
                        detCont.addMessage(sb.toString());
                        detCont.setCreateOrSetAccount(false);
                        detCont.setMarkerToRemember(true);
                        continue;
                    }

                    /**
                     * Prüfen ob die Gültigkeit nach dem Austritt liegt.
                     */
                    Date dateWithDrawal = empl.getActiveEmployment().getDateOfWithDrawal();
                    // A valid-from after the withdrawal date blocks automatic import; the record
                    // stays in the protocol for manual work.
                    if (dateWithDrawal != null && elstamTemp.getGueltigab() != null) {
                        if (DateHelper.after(elstamTemp.getGueltigab(), dateWithDrawal)) {
                            StringBuilder sb = new StringBuilder("Die Gültigkeit des Datensatzes liegt nach dem Austritt des Mitarbeiters. Bitte prüfen und ggf. manuell einpflegen.");
                            sb.append("(PersNr.: ").append(detCont.getPersNrAsString());
                            sb.append(" / SteuerID: ").append(detCont.getTaxID()).append(")");
                            detCont.addMessage(sb.toString());
                            detCont.setCreateOrSetAccount(false);
                            detCont.setMarkerToRemember(true);
                            continue;
                        }
                    }

                    // Master data only fills the protocol's name and birth date; the ELStAM birth
                    // date string is preferred when present.
                    Master master = empl.getActiveMaster();
                    if (master != null) {
                        if (!StringMapper.isNullString(master.getDateOfBirthELSTAM())) {
                            detCont.setDateOfBirthAsString(master.getDateOfBirthELSTAM());
                        } else {
                            detCont.setDateOfBirthAsString(DateMapper.toDDMMYYYYPointSeparationString(master.getDateOfBirth()));
                        }
                        detCont.setSurName(master.getSurname());
                        detCont.setFirstName(master.getFirstname());
                    }
                    Date elstamValidFrom = elstamTemp.getGueltigab();
                    // For ELSTAM, an already closed request account with the same tax id, company,
                    // employee, file number and valid-from means this answer was read before.
                    // Differences are still flagged for the protocol, but no account is touched.
                    if (currentReasonOfDelivery == ReasonOfDeliveryEnum.ELSTAM) {
                        Elo2Account[] accounts = queryClosedAnfrageAccounts(detCont.getTaxID(), compObjId, null, empl.getObjectid(), currentFileNumber, elstamValidFrom);
                        if (accounts != null && accounts.length > 0) {
                            detCont.addMessage("Fuer diesen Zeitraum wurde bereits frueher eine Antwort eingelesen.");
                            detCont.setCreateOrSetAccount(false);
                            detCont.setMarkerToRemember(true);
                            if (elstamValidFrom != null) {
                                fetchTaxForValueCompare(pComp.getObjectid(), empl, elstamTemp, null);
                            }
                            continue;
                        }
                    } else {
                        // For other reasons, persNrList stops a second run over the same employee
                        // in this import. An employee is only entered in it when the record
                        // carries the remember marker.
                        Integer currentPersNr = empl.getPersonnelnumber();
                        String oidEmpl = empl.getObjectid();

                        if (persNrList.containsKey(oidEmpl)) {
                            detCont.addMessage("Diese PersNr. wurde im Einlesevorgang bereits bearbeitet. Evtl. manuell einpflegen.");
                            detCont.setCreateOrSetAccount(false);
                            continue;
                        } else if (detCont.getMarkerToRemember()) {
                            persNrList.put(oidEmpl, currentPersNr);
                        }
                    }

                    // checkTax can still veto the import here, setting createOrSetAccount to false
                    // with a message.
                    if (elstamValidFrom != null && detCont.isCreateOrSetAccount()) {
                        checkTax(elstamValidFrom, pComp.getObjectid(), empl, detCont, elstamTemp);
                    }

                    if (detCont.isCreateOrSetAccount() && currentReasonOfDelivery == ReasonOfDeliveryEnum.ELSTAM) {
                        doActionForAnfrage(detCont, empl);
                    }

                    // ELSTAM records that will not be imported still get their differing fields
                    // flagged, so the protocol can highlight them.
                    if (elstamValidFrom != null && !detCont.isCreateOrSetAccount() && currentReasonOfDelivery == ReasonOfDeliveryEnum.ELSTAM) {
                        fetchTaxForValueCompare(pComp.getObjectid(), empl, elstamTemp, null);
                    }
                    // This runs whatever createOrSetAccount says. doActionForOtherReasons still
                    // closes or flags the matching account and skips only the tax update.
                    if (currentReasonOfDelivery != ReasonOfDeliveryEnum.ELSTAM) {
                        doActionForOtherReasons(detCont, pComp, empl);
                    }
                    // One confirm line per detail record that was not skipped by a continue above.
                    confirmBeans.add(new Elo2ConfirmDataBean(getConfirmDataType(), "0", currentFileNumber));
                }
            }
            agProtContent = null;
            // When company or plant details exist for the tax id and the employer content already
            // has a key, one copy per entry is filed under the plant key, or the company key when
            // the plant key is empty. If the employer content has no key, it takes the key of each
            // entry in turn, so the last entry's key is the one that remains.
            if (protocolHandler.getCompOrPlantDetailsPerTaxId(agTaxId) != null) {
                List<CompOrPlantDetails> compOrPlantDetailsList = protocolHandler.getCompOrPlantDetailsPerTaxId(agTaxId);
                if (agCont != null) {
                    for (CompOrPlantDetails copd : compOrPlantDetailsList) {
                        if (!StringMapper.isNullString(agCont.getCompOrPlantKey())) {
                            agProtContent = new ReceiveAGProtocolContent(agCont.getVerfahrensHinweis());
                            agProtContent.setAgStId(agCont.getAgStId());
                            agProtContent.setPriority(agCont.getPriority());
                            agProtContent.setCompOrPlantKey(!StringMapper.isNullString(copd.getPlantKey()) ? copd.getPlantKey() : copd.getCompanyKey());
                            protocolHandler.addProtocolContentToTempMap(agCont.getAgStId() + "/" + agProtContent.getCompOrPlantKey(), agProtContent, tempProtocolMapPerAgStId);
                        } else {
                            agCont.setCompOrPlantKey(!StringMapper.isNullString(copd.getPlantKey()) ? copd.getPlantKey() : copd.getCompanyKey());
                        }
                    }
                }
            } else {
                // When no details exist for the tax id, a single copy under the employer content's
                // own key is filed.
                agProtContent = new ReceiveAGProtocolContent(agCont.getVerfahrensHinweis());
                agProtContent.setAgStId(agCont.getAgStId());
                agProtContent.setPriority(agCont.getPriority());
                agProtContent.setCompOrPlantKey(!StringMapper.isNullString(agCont.getCompOrPlantKey()) ? agCont.getCompOrPlantKey() : agProtContent.getCompOrPlantKey());
                protocolHandler.addProtocolContentToTempMap(agCont.getAgStId() + "/" + agProtContent.getCompOrPlantKey(), agProtContent, tempProtocolMapPerAgStId);
            }
        }
        // Merged only after the loop, once iteration over the contents map has finished.
        protocolHandler.addTempMapContent(tempProtocolMapPerAgStId);
    }

    /**
     * Finds the one open account (TRANSMITTED or READANSWERFAILED, current or additional reason)
     * for this employee. More than one account, or none outside the ANMELDUNG special case, stops
     * processing with a message. Otherwise it may update the tax, applies the hint's special
     * actions and sets the account state, and the account is kept in mElo2Accounts.
     */
    private void doActionForOtherReasons(ReceiveProtocolDetailContent detCont, PCompany pComp, Employee empl) throws BusinessDomainException {
        Elo2ElstamTemp elstamTemp = (Elo2ElstamTemp) detCont.getDetails();
        Elo2Account[] accounts = queryElo2Accounts(elstamTemp.getAnidnr(), pComp.getObjectid(), null, empl.getObjectid(), null);
        Elo2Account account;
        if (accounts != null && accounts.length != 0) {
            if (accounts.length > 1) {
                detCont.addMessage("Fuer die angegebene Steuer-ID und den Meldetyp wurden mehrere ELStAM-Meldekonten gefunden");
                detCont.setCreateOrSetAccount(false);
                return;
            } else {
                account = accounts[0];
            }

        } else {
            /**
             * Sonderfall fuer Meldegrund "A"
             */
            if (currentReasonOfDelivery == ReasonOfDeliveryEnum.ANMELDUNG && elstamTemp.getGueltigab() != null) {
                // In this special case a new account is created with reason ELSTAM, marked
                // transmitted and tied to this answer file number.
                account = new Elo2Account(empl);
                account.setValidFrom(elstamTemp.getGueltigab());
                account.setReasonOfDelivery(ReasonOfDeliveryEnum.ELSTAM);
                account.setCreatedOn(VDate.formatCurrentDateAndTime(VDate.getCurrentLocalizedDateAndTime()));
                account.setPCompany(empl.getPCompany());
                account.setPlant(null);
                account.setTaxnumber(elstamTemp.getAnidnr());
                account.setEffectiveFrom(VDate.getCurrentLocalizedDateAndTime());
                account.setEmployerTaxNumber(detCont.getAgStId());
                account.setAnswerFileNumber(Integer.parseInt(currentFileNumber));
                account.setTransmitted(true);
                account.setOrdnungsMerkmal(empl.getDomainKey());
            } else {
                detCont.addMessage("Fuer die angegebene Steuer-ID wurde kein ELStAM-Meldekonto gefunden.");
                detCont.setCreateOrSetAccount(false);
                return;
            }
        }
        if (elstamTemp.getGueltigab() != null) {
            Elo2Elstam elstam = createElo2Elstam(elstamTemp, account);
            // A failed tax update switches the hint to CLOSE_ACCOUNT_PROTOCOL, so the account is
            // still closed with RECEIPTCREATED and the error text is kept on the protocol.
            if (detCont.isCreateOrSetAccount()) {
                try {
                    fillEmployeeTax(account, elstam, detCont.getVerfahrensHinweis());
                } catch (BusinessDomainException bde) {
                    detCont.addMessage(bde.getMessage());
                    detCont.setCreateOrSetAccount(false);
                    detCont.setVerfahrensHinweis(new Elo2Verfahrenshinweis("", Elo2Action.CLOSE_ACCOUNT_PROTOCOL));
                }
            }
        }
        // With no hint at all, the account is simply closed.
        if (detCont.getVerfahrensHinweis() == null) {
            detCont.setVerfahrensHinweis(new Elo2Verfahrenshinweis("", Elo2Action.CLOSE_ACCOUNT));
        } else {
            checkForSpecialActions(detCont, account, elstamTemp.getSteuerklasse());
        }
        doAccountAction(detCont.getVerfahrensHinweis(), account);
        mElo2Accounts.add(account);
    }

    /**
     * Creates a new request account for an ELSTAM answer, unless the hint is NOACCOUNT_PROTOCOL or
     * DEFAULT_NEW_VH or the valid-from date is empty; in those cases only a message is added. The
     * account's reason is the current reason and its answer file number is the parsed header
     * number. The tax values are then applied to it.
     */
    private void doActionForAnfrage(ReceiveProtocolDetailContent detCont, Employee empl) throws BusinessDomainException {
        Elo2ElstamTemp elstamTemp = (Elo2ElstamTemp) detCont.getDetails();
        if (detCont.getVerfahrensHinweis() != null && (detCont.getVerfahrensHinweis().getAction() == Elo2Action.NOACCOUNT_PROTOCOL || detCont.getVerfahrensHinweis().getAction() == Elo2Action.DEFAULT_NEW_VH)) {
            detCont.addMessage("Fehler. Kein Konto erzeugt.");
        } else if (elstamTemp.getGueltigab() == null) {
            detCont.addMessage("Gueltig ab ist leer. Kein Anfrage-Meldekonto erzeugt. Grund siehe Verfahrenshinweis");
        } else {
            Elo2Account account = new Elo2Account(empl);
            account.setValidFrom(elstamTemp.getGueltigab());
            account.setReasonOfDelivery(currentReasonOfDelivery);
            account.setCreatedOn(VDate.formatCurrentDateAndTime(VDate.getCurrentLocalizedDateAndTime()));
            account.setPCompany(empl.getPCompany());
            account.setPlant(null);
            account.setTaxnumber(elstamTemp.getAnidnr());
            account.setEffectiveFrom(VDate.getCurrentLocalizedDateAndTime());
            account.setEmployerTaxNumber(detCont.getAgStId());
            account.setAnswerFileNumber(Integer.parseInt(currentFileNumber));
            account.setTransmitted(true);
            account.setOrdnungsMerkmal(empl.getDomainKey());

            if (elstamTemp.getGueltigab() != null) {
                try {
                    fillEmployeeTax(account, createElo2Elstam(elstamTemp, account), detCont.getVerfahrensHinweis());
                } catch (BusinessDomainException bde) {
                    detCont.addMessage(bde.getMessage());
                    detCont.setCreateOrSetAccount(false);
                    detCont.setVerfahrensHinweis(new Elo2Verfahrenshinweis("", Elo2Action.CLOSE_ACCOUNT_PROTOCOL));
                }
            }

            // The default here is CLOSE_ACCOUNT_PROTOCOL rather than CLOSE_ACCOUNT, but
            // doAccountAction maps both to RECEIPTCREATED.
            if (detCont.getVerfahrensHinweis() == null) {
                detCont.setVerfahrensHinweis(new Elo2Verfahrenshinweis("", Elo2Action.CLOSE_ACCOUNT_PROTOCOL));
            } else {
                checkForSpecialActions(detCont, account, elstamTemp.getSteuerklasse());
            }

            doAccountAction(detCont.getVerfahrensHinweis(), account);
            mElo2Accounts.add(account);
        }
    }

    /**
     * Acts only when the hint carries a new reference date and picks its branch by the hint code,
     * so the hint and its code must be non-null. For the first code under ELSTAM, the latest
     * closed registration or change account of the employee gets the date; otherwise a
     * registration account gets it, and for tax bracket 6 its main-employer flag becomes "F". The
     * other codes set the date on the current account's child record or only switch the protocol
     * type.
     */
    private void checkForSpecialActions(ReceiveProtocolDetailContent detCont, Elo2Account account, int steuerklasse) {
        Elo2Verfahrenshinweis hinweis = detCont.getVerfahrensHinweis();
        Date newRefDate = hinweis.getNewRefDate();
        if(newRefDate != null) {
            if (hinweis.getCode().equals("552020103")) {
                detCont.setProtocolContentType(ProtocolContentType.AN_CONTENT);

                /**
                 * Bei ELSTAM muss die letzte Anmeldung bzw. Ummeldung gesucht werden
                 */
                if (currentReasonOfDelivery == ReasonOfDeliveryEnum.ELSTAM) {
                    // The query sorts by valid-from and then created-on, both descending, so
                    // element 0 is the most recent closed account.
                    Elo2Account[] accounts = queryLastClosedAnOrUmmeldung(account.getTaxnumber(), account.getPCompany().getObjectid(), account.getEmployee().getObjectid());
                    if (accounts != null && accounts.length != 0) {
                        Elo2Account acc = accounts[0];
                        if (acc.getReasonOfDelivery() == ReasonOfDeliveryEnum.UMMELDUNG) {
                            Elo2Dueum um = acc.getElo2Dueum();
                            um.setRefDate(newRefDate);
                            um.makeSaveable();
                        } else {
                            Elo2Duean an = acc.getElo2Duean();
                            an.setRefdatumag(newRefDate);
                            an.makeSaveable();
                        }
                    }
                } else {
                    if (account.getReasonOfDelivery() == ReasonOfDeliveryEnum.ANMELDUNG) {
                        Elo2Duean an = account.getElo2Duean();
                        an.setRefdatumag(newRefDate);
                        if (steuerklasse == 6) {
                            an.setHauptag("F");
                        }
                        an.makeSaveable();
                    }
                }
            } else if (hinweis.getCode().equals("552020214")) {
                if (account.getReasonOfDelivery() == ReasonOfDeliveryEnum.ANMELDUNG) {
                    detCont.setProtocolContentType(ProtocolContentType.AN_CONTENT);
                    Elo2Duean an = account.getElo2Duean();
                    an.setRefdatumag(newRefDate);
                    an.makeSaveable();
                }
            } else if (hinweis.getCode().equals("552020303")) {
                if (account.getReasonOfDelivery() == ReasonOfDeliveryEnum.ABMELDUNG) {
                    Elo2Dueab ab = account.getElo2Dueab();
                    ab.setRefdatumag(newRefDate);
                    ab.makeSaveable();
                }
            } else if (hinweis.getCode().equals("552020306")) {
                detCont.setProtocolContentType(ProtocolContentType.AN_CONTENT);
            }
        }
    }

    /**
     * Adds the hint's message as an error on the account and maps the action to an advice state;
     * unknown actions leave the state unchanged. The persistence session is flushed every time,
     * even without a hint, so pending makeSaveable changes reach the database before the next
     * record is processed.
     */
    private void doAccountAction(Elo2Verfahrenshinweis hinweis, Elo2Account account) throws BusinessDomainException {
        if(hinweis != null && hinweis.getAction() != null) {
            Elo2Action action = hinweis.getAction();

            if(!StringMapper.isNullString(hinweis.getMessage())) {
                account.addError(hinweis.getMessage());
            }

            switch (action) {
                case CLOSE_ACCOUNT_PROTOCOL:
                    account.setAdviceState(AdviceStateEnum.RECEIPTCREATED);
                    account.makeSaveable();
                    break;
                case CLOSE_NEWREFDATE:
                    setRefDate(account, hinweis.getNewRefDate());
                    account.setAdviceState(AdviceStateEnum.RECEIPTCREATED);
                    account.makeSaveable();
                    break;
                case CLOSE_ACCOUNT:
                case CLOSE_ACCOUNT_OK_PROTOCOL:
                    account.setAdviceState(AdviceStateEnum.RECEIPTCREATED);
                    account.makeSaveable();
                    break;
                case SET_CREATED:
                    account.setAdviceState(AdviceStateEnum.CREATED);
                    account.makeSaveable();
                    break;
                case SETERROR_NEWREFDATE:
                    // For this code on a registration account, the reference date is first shifted
                    // with DateHelper.add(date, 1); without a date it falls through to the general
                    // case below.
                    if (hinweis.getCode().equals("552020213") && (account.getReasonOfDelivery().equals(ReasonOfDeliveryEnum.ANMELDUNG) || account.getReasonOfDelivery().equals(ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND))) {
                        final Date date = hinweis.getNewRefDate();
                        if (date != null) {
                            setRefDate(account, DateHelper.add(date, 1));
                            account.setAdviceState(AdviceStateEnum.READANSWERFAILED);
                            account.makeSaveable();
                            break;
                        }
                    }
                    setRefDate(account, hinweis.getNewRefDate());
                    account.setAdviceState(AdviceStateEnum.READANSWERFAILED);
                    account.makeSaveable();
                    break;
                case SETERROR_PROTOCOL:
                    account.setAdviceState(AdviceStateEnum.READANSWERFAILED);
                    account.makeSaveable();
                    break;
                case DEFAULT_NEW_VH:
                    account.setAdviceState(AdviceStateEnum.READANSWERFAILED);
                    account.makeSaveable();
                    break;
                default:
                    break;
            }
        }
        SessionContext.getInstance().getPersistencySession().flush();
    }

    /**
     * Chooses the child record by the enum's numeric value. Values 0 and 4 update Duean, 1 and 5
     * update Dueab, and 2 and 6 update Dueum. Any other value leaves the account unchanged.
     */
    private void setRefDate(Elo2Account account, Date newRefDate) {
        switch (account.getReasonOfDelivery().value()) {
            case 0:
                account.getElo2Duean().setRefdatumag(newRefDate);
                account.getElo2Duean().makeSaveable();
                break;
            case 1:
                account.getElo2Dueab().setRefdatumag(newRefDate);
                account.getElo2Dueab().makeSaveable();
                break;
            case 2:
                account.getElo2Dueum().setRefDate(newRefDate);
                account.getElo2Dueum().makeSaveable();
                break;
            case 4:
                account.getElo2Duean().setRefdatumag(newRefDate);
                account.getElo2Duean().makeSaveable();
                break;
            case 5:
                account.getElo2Dueab().setRefdatumag(newRefDate);
                account.getElo2Dueab().makeSaveable();
                break;
            case 6:
                account.getElo2Dueum().setRefDate(newRefDate);
                account.getElo2Dueum().makeSaveable();
                break;
            default:
                break;
        }
    }

    /**
     * Compares only when exactly one open tax row exists, meaning effective and valid until the
     * maximum date, not excluded from ELStAM, for this company and employee. It then sets the
     * field-format flags on elstamTemp and returns the tax's valid-from; otherwise it returns
     * null.
     */
    private Date fetchTaxForValueCompare(String oidCompany, Employee empl, Elo2ElstamTemp elstamTemp, Tax newestTax) {
        Junction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
        filter.add(Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
        filter.add(Restrictions.eq("noelstam", BooleanMapper.toString(Boolean.FALSE)));
        filter.add(Restrictions.eq("oidpcompany", oidCompany));
        filter.add(Restrictions.eq("oidemployee", empl.getObjectid()));
        TaxallContainer[] taxAll = taxAllDao.getRows(null, filter);
        Date taxValidFrom = null;
        if (taxAll != null && taxAll.length == 1) {
            taxValidFrom = fillEmployeeTaxForCompare(empl, elstamTemp, newestTax);
        }
        return taxValidFrom;
    }

    /**
     * Runs the same open-tax-row query and rejects the record when there are no rows or several,
     * or when the ELStAM valid-from lies before the row's valid-from. Otherwise it test-applies
     * the values; a BusinessDomainException turns into a message and false.
     */
    private boolean checkTax(Date elstamValidFrom, String oidCompany, Employee empl, ReceiveProtocolDetailContent detCont, Elo2ElstamTemp elstamTemp) {
        Junction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
        filter.add(Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
        filter.add(Restrictions.eq("noelstam", BooleanMapper.toString(Boolean.FALSE)));
        filter.add(Restrictions.eq("oidpcompany", oidCompany));
        filter.add(Restrictions.eq("oidemployee", empl.getObjectid()));
        TaxallContainer[] taxAll = taxAllDao.getRows(null, filter);

        if (taxAll == null || taxAll.length == 0) {
            detCont.addMessage("Keinen Besteuerungssatz gefunden oder keine Teilnahme am Elstam-Verfahren.");
            detCont.setCreateOrSetAccount(false);
            return false;

        } else if (taxAll.length > 1) {
            detCont.addMessage("Fuer die angegebene Steuer-ID wurden mehrere Besteuerungsangaben gefunden.");
            detCont.setCreateOrSetAccount(false);
            return false;

        } else if (DateHelper.before(elstamValidFrom, taxAll[0].validfrom)) {
            detCont.addMessage("Es existiert bereits ein juengerer Gueltigkeitszeitraum in den Besteuerungsdaten, kein automatischer ELStAM-Import moeglich, bitte prüfen und ggf. manuell verwalten.");
            detCont.setCreateOrSetAccount(false);
            return false;

        } else {
            try {
                fillEmployeeTaxForTest(empl, elstamTemp);
                return true;
            } catch (BusinessDomainException bde) {
                detCont.addMessage(bde.getMessage());
                detCont.setCreateOrSetAccount(false);
                return false;
            }
        }
    }

    /**
     * Groups detail records by employee tax id and orders each group with
     * ProtocolDetailComparator. The first record that can be imported and passes the
     * closed-account, tax and withdrawal checks becomes the chosen one. Every later dated record
     * in the group is then refused, which also sets mRepeatPerfidiaFile. Finally the whole list is
     * re-sorted for the protocol.
     */
    private void checkByValidFrom2(List<BaseProtocolContent> protContList) throws BusinessDomainException {
        Map<String, List<ReceiveProtocolDetailContent>> anStIdMap = new HashMap<String, List<ReceiveProtocolDetailContent>>();
        fillAnStIdMap(protContList, anStIdMap);

        Elo2ElstamTemp elstamTemp = null;
        boolean oneFoundForImport;

        for (List<ReceiveProtocolDetailContent> list : anStIdMap.values()) {
            Collections.sort(list, new ProtocolDetailComparator());
            oneFoundForImport = false;
            for (ReceiveProtocolDetailContent detCont : list) {
                PCompany pComp = PCompany.getPCompanyByPCompanyKey(detCont.getCompanyKey());
                Employee empl = getIEmployeePM().getEmployeeByKey(pComp, detCont.getPersNrAsString());
                // Records without an employee are left for checkDetails, which reports them.
                if (empl == null) {
                    continue;
                }
                elstamTemp = (Elo2ElstamTemp) detCont.getDetails();

                if (elstamTemp.getGueltigab() != null) {
                    if (oneFoundForImport) {
                        detCont.addMessage("Kein Import, da ein aelterer Satz bereits importiert wurde.");
                        detCont.setCreateOrSetAccount(false);
                        detCont.setMarkerToRemember(true);
                        mRepeatPerfidiaFile = true;
                        continue;
                    }
                    // The field-format flags on elstamTemp are set here, before canBeImported is
                    // asked on the same object.
                    fetchTaxForValueCompare(pComp.getObjectid(), empl, elstamTemp, null);

                    if (elstamTemp.canBeImported()) {
                        Date validFrom = elstamTemp.getGueltigab();
                        detCont.setCreateOrSetAccount(true);
                        if (currentReasonOfDelivery == ReasonOfDeliveryEnum.ELSTAM) {
                            Elo2Account[] accounts = queryClosedAnfrageAccounts(detCont.getTaxID(), pComp.getObjectid(), null, empl.getObjectid(), currentFileNumber, validFrom);
                            // An existing closed account for the same date means this answer was
                            // already applied, so it does not count as the chosen record.
                            if (accounts == null || accounts.length <= 0) {
                                oneFoundForImport = true;
                            }
                        } else {
                            Elo2Account[] accounts = queryClosedAccounts(detCont.getTaxID(), pComp.getObjectid(), null, empl.getObjectid(), currentFileNumber, validFrom, currentReasonOfDelivery);
                            if (accounts == null || accounts.length <= 0) {
                                oneFoundForImport = true;
                            }
                        }
                        // A failed tax check resets the choice, so a later record of the group can
                        // still be chosen.
                        if (!checkTax(elstamTemp.getGueltigab(), pComp.getObjectid(), empl, detCont, elstamTemp)) {
                            oneFoundForImport = false;
                        }

                        /**
                         * Prüfen ob die Gültigkeit nach dem Austritt liegt.
                         */
                        Date dateWithDrawal = empl.getActiveEmployment().getDateOfWithDrawal();
                        if (dateWithDrawal != null && elstamTemp.getGueltigab() != null) {
                            if (DateHelper.after(elstamTemp.getGueltigab(), dateWithDrawal)) {
                                oneFoundForImport = false;
                            }
                        }

                    } else if (!oneFoundForImport) {
                        Junction filter = Restrictions.conjunction();
                        filter.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
                        filter.add(Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
                        filter.add(Restrictions.eq("noelstam", BooleanMapper.toString(Boolean.FALSE)));
                        filter.add(Restrictions.eq("oidpcompany", pComp.getObjectid()));
                        filter.add(Restrictions.eq("oidemployee", empl.getObjectid()));
                        TaxallContainer[] taxAll = taxAllDao.getRows(null, filter);

                        if (taxAll != null && taxAll.length == 1 && DateHelper.before(elstamTemp.getGueltigab(), taxAll[0].validfrom)) {
                            detCont.addMessage("Kein Import. Es ist bereits ein jüngerer Zeitraum mit identischen ELStAM-Daten vorhanden (aufgrund des Vergleichs der gültig-ab-Daten aus ELStAM Änderungsliste und gültig-ab Steuerdaten Mitarbeiter). Bitte Zeitraum löschen und erneut importieren.");
                            detCont.setCreateOrSetAccount(false);
                            detCont.setMarkerToRemember(true);
                            continue;
                        }

                        detCont.addMessage("Kein Import, da sich fuer diese Gueltigkeit keine Aenderungen ergeben haben.");
                        detCont.setCreateOrSetAccount(true);
                        detCont.setMarkerToRemember(false);
                    }
                }
            }
        }
        Collections.sort(protContList, new ReceiveProtocolComparator());
    }

    /**
     * Sorts the whole list, then files each detail under its employee tax id. When a new detail's
     * valid-from falls in the same calendar month as an entry already filed, the later one wins.
     * For example, with days 3 and 15 of one month, day 3 is removed from both the map and
     * protContList. Details without a date are never replaced.
     */
    private void fillAnStIdMap(List<BaseProtocolContent> protContList,
                               Map<String, List<ReceiveProtocolDetailContent>> anStIdMap) {
        ReceiveProtocolDetailContent detailCont = null;
        Elo2ElstamTemp elstamTemp = null;
        List<BaseProtocolContent> removeList = new ArrayList<BaseProtocolContent>();

        Collections.sort(protContList, new BaseProtocolContentComparator());
        for (BaseProtocolContent pc : protContList) {
            if (pc instanceof ReceiveProtocolDetailContent) {
                detailCont = (ReceiveProtocolDetailContent) pc;
                elstamTemp = (Elo2ElstamTemp) detailCont.getDetails();
                List<ReceiveProtocolDetailContent> anList = anStIdMap.get(elstamTemp.getAnidnr());
                if (anList == null) {
                    anList = new ArrayList<ReceiveProtocolDetailContent>();
                    anStIdMap.put(elstamTemp.getAnidnr(), anList);
                }
                boolean add = true;
                ReceiveProtocolDetailContent remove = null;
                // remove is reset for each filed entry, and add is set by every same-month entry
                // compared, so both reflect the comparisons in list order.
                for (ReceiveProtocolDetailContent cont : anList) {
                    remove = null;
                    Elo2ElstamTemp temp = (Elo2ElstamTemp) cont.getDetails();
                    Elo2ElstamTemp tempNew = (Elo2ElstamTemp) detailCont.getDetails();
                    if (temp.getGueltigab() != null && tempNew.getGueltigab() != null &&
                            DateHelper.equal(DateHelper.getFirstDayOfMonth(temp.getGueltigab()), DateHelper.getFirstDayOfMonth(tempNew.getGueltigab()))) {
                        if (DateHelper.after(tempNew.getGueltigab(), temp.getGueltigab())) {
                            remove = cont;
                            add = true;
                        } else {
                            add = false;
                        }
                    }
                }
                if (remove != null) {
                    anList.remove(remove);
                    removeList.add(remove);
                }
                if (add) {
                    anList.add(detailCont);
                }
            }
        }
        // Removal happens after the loop, because changing protContList while iterating it would
        // throw ConcurrentModificationException.
        for (BaseProtocolContent each : removeList) {
            protContList.remove(each);
        }
    }

    /**
     * Flags each ELStAM field that differs from the employee's tax so the protocol can format it.
     * Null tax amounts count as zero, and compareTo ignores scale, so 5.00 and 5 are equal. Tax
     * bracket and both church tax marks are compared after mapping the stored ints back to enums.
     */
    private void compareTaxValuesForFormatting(Elo2ElstamTemp els, Tax emplTax) {
        BigDecimal taxTest = null;
        taxTest = emplTax.getAddAmountDaily() == null ? ZERO : emplTax.getAddAmountDaily();
        if (taxTest.compareTo(els.getHinzuBetrTag()) != 0) {
            els.getFieldFormat().setFormatHinzuBetrTag(true);
        }
        taxTest = emplTax.getAddAmountMM() == null ? ZERO : emplTax.getAddAmountMM();
        if (taxTest.compareTo(els.getHinzuBetrMonat()) != 0) {
            els.getFieldFormat().setFormatHinzuBetrMonat(true);
        }
        taxTest = emplTax.getAddAmountWeekly() == null ? ZERO : emplTax.getAddAmountWeekly();
        if (taxTest.compareTo(els.getHinzuBetrWoche()) != 0) {
            els.getFieldFormat().setFormatHinzuBetrWoche(true);
        }
        taxTest = emplTax.getAddAmountYY() == null ? ZERO : emplTax.getAddAmountYY();
        if (taxTest.compareTo(els.getHinzuBetrJahr()) != 0) {
            els.getFieldFormat().setFormatHinzuBetrJahr(true);
        }
        taxTest = emplTax.getFreeAllowanceYY() == null ? ZERO : emplTax.getFreeAllowanceYY();
        if (taxTest.compareTo(els.getFreiBetrJahr()) != 0) {
            els.getFieldFormat().setFormatFreiBetrJahr(true);
        }
        taxTest = emplTax.getFreeAllowanceMM() == null ? ZERO : emplTax.getFreeAllowanceMM();
        if (taxTest.compareTo(els.getFreiBetrMonat()) != 0) {
            els.getFieldFormat().setFormatFreiBetrMonat(true);
        }
        taxTest = emplTax.getChildRelief() == null ? ZERO : emplTax.getChildRelief();
        if (taxTest.compareTo(els.getAnzKindFrei()) != 0) {
            els.getFieldFormat().setFormatAnzKindFrei(true);
        }
        taxTest = emplTax.getPercentageSplit() == null ? ZERO : emplTax.getPercentageSplit();
        if (taxTest.compareTo(els.getFaktor()) != 0) {
            els.getFieldFormat().setFormatFaktor(true);
        }
        if (emplTax.getTaxBracket() != els.getSteuerklasse()) {
            els.getFieldFormat().setFormatSteuerklasse(true);
        }

        ChurchTaxEnum konfAn = ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfAn());
        ChurchTaxEnum konfEg = ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfEG());

        if (emplTax.getChurchTaxEE() != konfAn) {
            els.getFieldFormat().setFormatKonfAn(true);
        }
        if (emplTax.getChurchTaxSpouse() != konfEg) {
            els.getFieldFormat().setFormatKonfEG(true);
        }
    }

    /**
     * Uses the given tax when there is one; otherwise it reloads the employee and compares against
     * the active tax. Either way it returns that tax's valid-from.
     */
    private Date fillEmployeeTaxForCompare(Employee empl, Elo2ElstamTemp els, Tax newestTax) {
        Tax emplTax;
        if (newestTax != null) {
            emplTax = newestTax;
            compareTaxValuesForFormatting(els, emplTax);
            return newestTax.getValidFrom();
        } else {
            Employee reloaded = getIEmployeePM().getEmployee(empl.getObjectid());
            emplTax = reloaded.getActiveTax();
            compareTaxValuesForFormatting(els, emplTax);
            return emplTax.getValidFrom();
        }
    }

    /**
     * Writes the ELStAM values into the reloaded employee's active tax and runs the attribute
     * checks, to find out whether the import would fail. Three error numbers are tolerated: the
     * employee is noted in oidEmployeesWithAutomaticLstJa, which makes fillEmployeeTax switch off
     * the annual adjustment later. Any other error reaches checkTax and becomes a protocol
     * message.
     */
    private void fillEmployeeTaxForTest(Employee empl, Elo2ElstamTemp els) throws BusinessDomainException {
        Employee reloaded = getIEmployeePM().getEmployee(empl.getObjectid());
        Tax emplTax = reloaded.getActiveTax();
        ChurchTaxEnum konfAn = ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfAn());
        ChurchTaxEnum konfEg = ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfEG());

        compareTaxValuesForFormatting(els, emplTax);

        emplTax.setAddAmountMM(els.getHinzuBetrMonat());
        emplTax.setAddAmountYY(els.getHinzuBetrJahr());
        emplTax.setChildRelief(els.getAnzKindFrei());
        emplTax.setFreeAllowanceMM(els.getFreiBetrMonat());
        emplTax.setFreeAllowanceYY(els.getFreiBetrJahr());
        emplTax.setTaxBracket(els.getSteuerklasse());

        // Brackets 1 to 6 select the general wage tax table; any other value leaves the finding as
        // stored.
        if (els.getSteuerklasse() >= 1 && els.getSteuerklasse() <= 6) {
            emplTax.setPayeTaxFindings(PAYETaxFindingsEnum.PTFE_ALLGEMEINE_LST_TABELLE);
        }
        emplTax.setPercentageSplit(els.getFaktor());
        if (els.getSteuerklasse() == 6) {
            emplTax.setSidelineEmployer(true);
        } else {
            emplTax.setSidelineEmployer(false);
        }
        emplTax.setChurchTaxEE(konfAn);
        emplTax.setChurchTaxSpouse(konfEg);

        if (konfAn != ChurchTaxEnum.CTE_KEIN_EINTRAG) {
            emplTax.setChurchTaxDeduction(true);
        } else {
            emplTax.setChurchTaxDeduction(false);
        }

        try {
            emplTax.setSpecialChecks(true);
            emplTax.checkAttributes();
        } catch (BusinessDomainException bde) {
            if (bde.getErrorNumber() == 100234 || bde.getErrorNumber() == 23500 || bde.getErrorNumber() == 23550) {
                oidEmployeesWithAutomaticLstJa.add(empl.getObjectid());
            } else {
                throw bde;
            }
        }
    }

    /**
     * Creates one calculation per tax change collected during readFile, from the tax's valid-from
     * and its class name, so it must run after readFile.
     */
    public List<EmployeeCalculate> createValuationCalculates() throws BusinessDomainException {
        List<EmployeeCalculate> emplCalculates = new ArrayList<EmployeeCalculate>();
        for (ForValuation forVal : emplTaxListForValuation) {
            emplCalculates.add(UtilitiesManager.getBean("valuationManager", IValuationManager.class).createEmplCalculates(forVal.getEmployee(), forVal.getEmplTax().getValidFrom(), forVal.getEmplTax().getClass().getName()));
        }
        return emplCalculates;
    }

    /**
     * A file where a record was held back is not registered, so it stays unrenamed and can be read
     * again.
     */
    public void executeFileRenaming() {
        if (!mRepeatPerfidiaFile) {
            mPerfidiaResult.addReceivedFile(currentFile);
        }
    }

    /**
     * Always starts from the constructor's reason. Only an initial ELSTAM reason is refined by the
     * header list type: monthly and gross lists keep ELSTAM, and the three confirmation lists
     * switch to the matching registration reason. An unknown list type also keeps ELSTAM. For
     * example "  ummeldebestaetigungsliste " becomes UMMELDUNG, with UMMELDUNG_SONSTIGERGRUND as
     * the additional reason.
     */
    private void checkForReasonOfDelivery(String listTypeContent) {
        currentReasonOfDelivery = initialReasonOfDelivery;
        setAdditionalReasonOfDelivery();
        if (initialReasonOfDelivery != ReasonOfDeliveryEnum.ELSTAM) {
            return;
        }
        String listType = listTypeContent.trim().toUpperCase();
        if (listType.equals(MONATS_LISTE) || listType.equals(BRUTTO_LISTE)) {
            currentReasonOfDelivery = ReasonOfDeliveryEnum.ELSTAM;
        } else if (listType.equals(ANMELD_LISTE)) {
            currentReasonOfDelivery = ReasonOfDeliveryEnum.ANMELDUNG;
        } else if (listType.equals(ABMELD_LISTE)) {
            currentReasonOfDelivery = ReasonOfDeliveryEnum.ABMELDUNG;
        } else if (listType.equals(UMMELD_LISTE)) {
            currentReasonOfDelivery = ReasonOfDeliveryEnum.UMMELDUNG;
        }
        setAdditionalReasonOfDelivery();
        protocolHandler.setReasonOfDelivery(currentReasonOfDelivery);
    }

    /**
     * Other reasons leave additionalReasonOfDelivery as it was, which is null unless an earlier
     * call set it.
     */
    private void setAdditionalReasonOfDelivery() {
        if (currentReasonOfDelivery == ReasonOfDeliveryEnum.UMMELDUNG) {
            additionalReasonOfDelivery = ReasonOfDeliveryEnum.UMMELDUNG_SONSTIGERGRUND;
        } else if (currentReasonOfDelivery == ReasonOfDeliveryEnum.ANMELDUNG) {
            additionalReasonOfDelivery = ReasonOfDeliveryEnum.ANMELDUNG_SONSTIGERGRUND;
        } else if (currentReasonOfDelivery == ReasonOfDeliveryEnum.ABMELDUNG) {
            additionalReasonOfDelivery = ReasonOfDeliveryEnum.ABMELDUNG_SONSTIGERGRUND;
        }
    }

    /**
     * Header and trailer are only logged at debug level, not validated.
     */
    private void checkVosz(String vosz) {
        LOGGER.debug("VOSZ <{}>", vosz);
    }

    private void checkNcsz(String ncsz, int countOfRecords) {
        LOGGER.debug("NCSZ <{}>, count of records <{}>", ncsz, countOfRecords);
    }

    private ProtocolContentEmployeeData getEmptyEmployeeDataForProtocol() {
        return new ProtocolContentEmployeeData("", "", 0, "", "", "", "");
    }

    /**
     * Turns the fixed-width digit groups into typed values with fixed implied decimals. Factor
     * group "0875" with scale 3 gives 0.875, and child relief "015" with scale 1 gives 1.5. Yearly
     * and monthly amounts have no decimals, while weekly and daily amounts have two. A valid-from
     * of "00000000" becomes null.
     */
    private Elo2ElstamTemp createElo2ElstamTemp(Matcher m, String anIdNr, boolean isBavaria) throws BusinessDomainException {
        String ordMerkmal = asString(m.group(2));
        Date validFrom = asDate(m.group(4));
        int taxBracket = asInt(m.group(5));
        BigDecimal factor = asBigDecimal(m.group(6), 3);
        BigDecimal freiJahr = asBigDecimal(m.group(7), 0);
        BigDecimal freiMonat = asBigDecimal(m.group(8), 0);
        BigDecimal freiWoche = asBigDecimal(m.group(9), 2);
        BigDecimal freiTag = asBigDecimal(m.group(10), 2);
        BigDecimal hinzuJahr = asBigDecimal(m.group(11), 0);
        BigDecimal hinzuMonat = asBigDecimal(m.group(12), 0);
        BigDecimal hinzuWoche = asBigDecimal(m.group(13), 2);
        BigDecimal hinzuTag = asBigDecimal(m.group(14), 2);
        BigDecimal anzKindFrei = asBigDecimal(m.group(15), 1);
        int konfAN = findChurchTaxEnumAsInt(m.group(16), isBavaria);
        int konfEG = findChurchTaxEnumAsInt(m.group(17), isBavaria);

        Elo2ElstamTemp els = new Elo2ElstamTemp();
        els.setAnidnr(anIdNr);
        els.setAnzKindFrei(anzKindFrei);
        els.setFaktor(factor);
        els.setFreiBetrJahr(freiJahr);
        els.setFreiBetrMonat(freiMonat);
        els.setFreiBetrTag(freiTag);
        els.setFreiBetrWoche(freiWoche);
        els.setGueltigab(validFrom);
        els.setHinzuBetrJahr(hinzuJahr);
        els.setHinzuBetrMonat(hinzuMonat);
        els.setHinzuBetrTag(hinzuTag);
        els.setHinzuBetrWoche(hinzuWoche);
        els.setKonfAn(konfAN);
        els.setKonfEG(konfEG);
        els.setOrdnungsmerkmal(ordMerkmal);
        els.setSteuerklasse(taxBracket);
        return els;
    }

    /**
     * Copies every temporary field onto a new Elo2Elstam bound to the given account.
     */
    private Elo2Elstam createElo2Elstam(Elo2ElstamTemp elstamTemp, Elo2Account account) {
        Elo2Elstam els = new Elo2Elstam(account);
        els.setAnidnr(elstamTemp.getAnidnr());
        els.setAnzKindFrei(elstamTemp.getAnzKindFrei());
        els.setFaktor(elstamTemp.getFaktor());
        els.setFreiBetrJahr(elstamTemp.getFreiBetrJahr());
        els.setFreiBetrMonat(elstamTemp.getFreiBetrMonat());
        els.setFreiBetrTag(elstamTemp.getFreiBetrTag());
        els.setFreiBetrWoche(elstamTemp.getFreiBetrWoche());
        els.setGueltigab(elstamTemp.getGueltigab());
        els.setHinzuBetrJahr(elstamTemp.getHinzuBetrJahr());
        els.setHinzuBetrMonat(elstamTemp.getHinzuBetrMonat());
        els.setHinzuBetrTag(elstamTemp.getHinzuBetrTag());
        els.setHinzuBetrWoche(elstamTemp.getHinzuBetrWoche());
        els.setKonfAn(elstamTemp.getKonfAn());
        els.setKonfEG(elstamTemp.getKonfEG());
        els.setOrdnungsmerkmal(elstamTemp.getOrdnungsmerkmal());
        els.setSteuerklasse(elstamTemp.getSteuerklasse());
        return els;
    }


    /**
     * The mark "is" (in any case) with isBavaria returns 17 directly. Otherwise the raw
     * two-character value must equal an entry of the mapper's string list exactly, with no
     * trimming. Its index selects the enum, and an unknown value maps to CTE_KEIN_EINTRAG.
     */
    private int findChurchTaxEnumAsInt(String value, boolean isBavaria) {
        // Konfessionsmerkmal "is" wird in Bayern gesondert abgebildet
        if ("is".equalsIgnoreCase(value) && isBavaria) {
            return 17;
        } else {
            ChurchTaxEnum churchTax = ChurchTaxEnum.CTE_KEIN_EINTRAG;
            List<String> chTList = Arrays.asList(ChurchTaxEnumMapper.getStringListValues());
            int index = chTList.indexOf(value);
            if (index > -1) {
                churchTax = ChurchTaxEnumMapper.toChurchTaxEnum(index);
            }
            return churchTax.value();
        }
    }

    /**
     * Writes the ELStAM values into the reloaded active tax, then asks compareToOld whether
     * valuation is needed. With an equal valid-from the current period is replaced; with a later
     * valid-from a new period starting at the ELStAM date is added. An earlier valid-from changes
     * no history but is still queued for valuation, as are the other two cases.
     */
    private Tax fillEmployeeTax(Elo2Account account, Elo2Elstam els, Elo2Verfahrenshinweis hinweis) throws BusinessDomainException {
        if (els.getGueltigab() == null) {
            return null;
        }
        Tax emplTax;
        Employee reloaded = getIEmployeePM().getEmployee(account.getEmployee().getObjectid());
        emplTax = reloaded.getActiveTax();

        emplTax.setAddAmountMM(els.getHinzuBetrMonat());
        emplTax.setAddAmountYY(els.getHinzuBetrJahr());
        emplTax.setChildRelief(els.getAnzKindFrei());
        emplTax.setFreeAllowanceMM(els.getFreiBetrMonat());
        emplTax.setFreeAllowanceYY(els.getFreiBetrJahr());
        emplTax.setTaxBracket(els.getSteuerklasse());
        if (els.getSteuerklasse() >= 1 && els.getSteuerklasse() <= 6) {
            emplTax.setPayeTaxFindings(PAYETaxFindingsEnum.PTFE_ALLGEMEINE_LST_TABELLE);
        }
        emplTax.setPercentageSplit(els.getFaktor());
        emplTax.setChurchTaxEE(ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfAn()));
        emplTax.setChurchTaxSpouse(ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfEG()));
        if (ChurchTaxEnumMapper.toChurchTaxEnum(els.getKonfAn()) != ChurchTaxEnum.CTE_KEIN_EINTRAG) {
            emplTax.setChurchTaxDeduction(true);
        } else {
            emplTax.setChurchTaxDeduction(false);
        }
        // Only employees whose test check hit one of the tolerated errors in
        // fillEmployeeTaxForTest lose the annual adjustment here.
        if (oidEmployeesWithAutomaticLstJa.contains(reloaded.getObjectid())) {
            emplTax.setIncomeTaxReturnYY(IncomeTaxReturnYYEnum.ITRE_KEIN_JAHRESAUSGLEICH);
        }
        if (els.getSteuerklasse() == 6) {
            emplTax.setSidelineEmployer(true);
        } else {
            emplTax.setSidelineEmployer(false);
        }

        emplTax.compareToOld(account.getEmployee().getActiveTax());
        // Read before any change, so setTaxHistoryInternal can replace the period that had this
        // effective date.
        Date oldEffectiveFrom = emplTax.getEffectiveFrom();
        if (emplTax.getValuateNeeded()) {
            if (DateHelper.equal(els.getGueltigab(), emplTax.getValidFrom())) {
                try {
                    emplTax.setSpecialChecks(true);
                    emplTax.checkAttributes();
                } catch (BusinessDomainException e) {
                    // Errors 100155 and 100156 are tolerated only when allowedByYearChange accepts
                    // the journalized month and the valid-from year; otherwise a domain exception
                    // about ELStAM tax changes is thrown.
                    if (isErrorNotToConsider(e.getErrorNumber())) {
                        if (!allowedByYearChange(reloaded.getJournalizedUntil(), emplTax.getValidFrom())) {
                            throw EmployeeExceptionMapper.makeChangeOfTaxByElstamNotAllowedDomainException();
                        }
                    } else {
                        throw e;
                    }
                }
                reloaded.setTaxHistoryInternal(emplTax, false, oldEffectiveFrom);

            } else if (DateHelper.after(els.getGueltigab(), emplTax.getValidFrom())) {
                emplTax.setValidFrom(els.getGueltigab());
                try {
                    emplTax.setSpecialChecks(true);
                    emplTax.checkAttributes();
                } catch (BusinessDomainException e) {
                    if (isErrorNotToConsider(e.getErrorNumber())) {
                        if (!allowedByYearChange(reloaded.getJournalizedUntil(), emplTax.getValidFrom())) {
                            throw EmployeeExceptionMapper.makeChangeOfTaxByElstamNotAllowedDomainException();
                        }
                    } else {
                        throw e;
                    }
                }
                reloaded.addTaxHistoryInternal(emplTax, true);
            }
            emplTaxListForValuation.add(new ForValuation(emplTax, reloaded));
        }
        return emplTax;
    }

    /**
     * Prueft, ob eine Steueraenderung trotz bereits abgerechneter Daten
     * wegen des Jahreswechsels zulaessig ist.
     */
    private boolean allowedByYearChange(Date journalizedUntil, Date validFrom) {
        // The current year comes from currentDate, captured at construction, so a long-lived
        // instance keeps the year it was created in.
        VDate journDate = new VDate(journalizedUntil);
        VDate current = new VDate(currentDate);
        VDate validDate = new VDate(validFrom);

        // Passes when the journalized month value is below 1 in the current year and the
        // valid-from year is the current or the previous year.
        if (journDate.getMonth() < 1 && journDate.getYear() == current.getYear() && ((validDate.getYear() == current.getYear()) || (validDate.getYear() == (current.getYear() - 1)))) {
            return true;
        }
        // With month value 11, a journalization in the previous year allows the previous or
        // current year. A journalization in the current year allows the current or next year.
        // Example: journalized with month 11 in the current year and valid from next year gives
        // true.
        if (journDate.getMonth() == 11 && (((journDate.getYear() == (current.getYear() - 1)) && ((validDate.getYear() == current.getYear()) || (validDate.getYear() == (current.getYear() - 1)))) || ((journDate.getYear() == current.getYear()) && ((validDate.getYear() == current.getYear()) || validDate.getYear() == (current.getYear() + 1))))) {
            return true;
        }
        return false;
    }

    /**
     * Only these two check errors may be overridden by allowedByYearChange.
     */
    private boolean isErrorNotToConsider(int errorNumber) {
        return (errorNumber == 100155 || errorNumber == 100156);
    }

    /**
     * Finds closed (RECEIPTCREATED), undeleted ELSTAM accounts for one employee and valid-from. A
     * null plant id turns into an IS NULL condition. A non-empty fileNumber only switches the file
     * filter on; the value compared is currentFileNumber normalised through parseInt, so "0000123"
     * is compared as "123".
     */
    private Elo2Account[] queryClosedAnfrageAccounts(String anIdNr, String compObjectId, String plantObjectId, String oidEmployee, String fileNumber, Date validFrom) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("taxnumber", anIdNr));
        filter.add(Restrictions.eq("oidemployee", oidEmployee));
        filter.add(Restrictions.eq("oidpcompany", compObjectId));
        if (plantObjectId != null) {
            filter.add(Restrictions.eq("oidplant", plantObjectId));
        } else {
            filter.add(Restrictions.isNull("oidplant"));
        }
        filter.add(Restrictions.eq("reasonofdelivery", ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ELSTAM)));
        filter.add(Restrictions.eq("additionalenum1", AdviceStateEnumMapper.toString(AdviceStateEnum.RECEIPTCREATED)));

        if (!StringMapper.isNullString(fileNumber)) {
            filter.add(Restrictions.eq("additionalint1", Integer.toString(Integer.parseInt(currentFileNumber))));
        }

        filter.add(Restrictions.eq("validfrom", DateMapper.toString(validFrom)));
        filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));
        return Elo2AccountPersistencyManager.query(new Order[]{Order.asc("validfrom")}, filter, true);
    }

    /**
     * Same filters as queryClosedAnfrageAccounts, but for the given reason of delivery.
     */
    private Elo2Account[] queryClosedAccounts(String anIdNr, String compObjectId, String plantObjectId, String oidEmployee, String fileNumber, Date validFrom, ReasonOfDeliveryEnum reasonOfDelivery) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("taxnumber", anIdNr));
        filter.add(Restrictions.eq("oidemployee", oidEmployee));
        filter.add(Restrictions.eq("oidpcompany", compObjectId));
        if (plantObjectId != null) {
            filter.add(Restrictions.eq("oidplant", plantObjectId));
        } else {
            filter.add(Restrictions.isNull("oidplant"));
        }
        filter.add(Restrictions.eq("reasonofdelivery", ReasonOfDeliveryEnumMapper.toString(reasonOfDelivery)));
        filter.add(Restrictions.eq("additionalenum1", AdviceStateEnumMapper.toString(AdviceStateEnum.RECEIPTCREATED)));

        if (!StringMapper.isNullString(fileNumber)) {
            filter.add(Restrictions.eq("additionalint1", Integer.toString(Integer.parseInt(currentFileNumber))));
        }

        filter.add(Restrictions.eq("validfrom", DateMapper.toString(validFrom)));
        filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));
        return Elo2AccountPersistencyManager.query(new Order[]{Order.asc("validfrom")}, filter, true);
    }

    /**
     * Compares the key exactly as read from the record, including padding blanks.
     */
    private Elo2Account[] queryAccountsForOrdnungsmerkmal(String ordnungsMerkmal, String oidPcompany) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("oidpcompany", oidPcompany));
        filter.add(Restrictions.eq("ordnungsmerkmal", ordnungsMerkmal));
        filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));
        return Elo2AccountPersistencyManager.query(null, filter, true);
    }

    /**
     * Finds open accounts (TRANSMITTED or READANSWERFAILED) whose additionalstring2 equals the
     * given value, restricted to the current and additional reason, newest valid-from first.
     */
    private Elo2Account[] queryAccountsForAGTaxId(String taxId) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("additionalstring2", taxId));
        filter.add(getReasonOfDeliveryFilter());
        filter.add(Restrictions.in("additionalenum1", new String[]{AdviceStateEnumMapper.toString(AdviceStateEnum.TRANSMITTED), AdviceStateEnumMapper.toString(AdviceStateEnum.READANSWERFAILED)}));
        filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));
        return Elo2AccountPersistencyManager.query(new Order[]{Order.desc("validfrom")}, filter, false);
    }

    /**
     * Widens the filter to both reasons once an additional reason has been set.
     */
    private Criterion getReasonOfDeliveryFilter() {
        if (additionalReasonOfDelivery == null) {
            return Restrictions.eq("reasonofdelivery", ReasonOfDeliveryEnumMapper.toString(currentReasonOfDelivery));
        } else {
            return Restrictions.in("reasonofdelivery", new String[]{ReasonOfDeliveryEnumMapper.toString(currentReasonOfDelivery), ReasonOfDeliveryEnumMapper.toString(additionalReasonOfDelivery)});
        }
    }

    /**
     * Closed, undeleted registration or change accounts sorted newest first, so callers take
     * element 0 as the latest.
     */
    private Elo2Account[] queryLastClosedAnOrUmmeldung(String anIdNr, String compObjectId, String oidEmployee) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("taxnumber", anIdNr));
        filter.add(Restrictions.eq("oidemployee", oidEmployee));
        filter.add(Restrictions.eq("oidpcompany", compObjectId));
        filter.add(Restrictions.in("reasonofdelivery", new String[]{ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.ANMELDUNG), ReasonOfDeliveryEnumMapper.toString(ReasonOfDeliveryEnum.UMMELDUNG)}));
        filter.add(Restrictions.eq("additionalenum1", AdviceStateEnumMapper.toString(AdviceStateEnum.RECEIPTCREATED)));
        filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));
        return Elo2AccountPersistencyManager.query(new Order[]{Order.desc("validfrom"), Order.desc("createdon")}, filter, false);
    }

    /**
     * Unlike the closed-account queries, a null plant id adds no plant condition at all. The file
     * number is filtered only when one is given.
     */
    private Elo2Account[] queryElo2Accounts(String anIdNr, String compObjectId, String plantObjectId, String oidEmployee, String fileNumber) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("taxnumber", anIdNr));
        filter.add(Restrictions.eq("oidemployee", oidEmployee));
        filter.add(Restrictions.eq("oidpcompany", compObjectId));
        if (plantObjectId != null) {
            filter.add(Restrictions.eq("oidplant", plantObjectId));
        }

        filter.add(getReasonOfDeliveryFilter());
        filter.add(Restrictions.in("additionalenum1", new String[]{AdviceStateEnumMapper.toString(AdviceStateEnum.TRANSMITTED), AdviceStateEnumMapper.toString(AdviceStateEnum.READANSWERFAILED)}));
        filter.add(Restrictions.ne("deleted", BooleanMapper.toString(true)));

        if (!StringMapper.isNullString(fileNumber)) {
            filter.add(Restrictions.eq("currentfilenumber", fileNumber));
        }
        return Elo2AccountPersistencyManager.query(new Order[]{Order.desc("validfrom")}, filter, true);
    }

    /**
     * Picks the confirm type from the upper-cased file name prefix. For example "eelab0_x.txt"
     * gives "5", and any name without one of the three prefixes gives "7".
     */
    private String getConfirmDataType() {
        String result = "7";
        String fileName = currentFile.getName().toUpperCase();
        if (fileName.startsWith("EELAN0_")) {
            result = "4";
        } else if (fileName.startsWith("EELAB0_")) {
            result = "5";
        } else if (fileName.startsWith("EELUM0_")) {
            result = "6";
        }
        return result;
    }

    /**
     * Parses the digit string and applies the scale to its int value. For example "0001234550"
     * with scale 2 gives 12345.50. A non-digit string throws NumberFormatException.
     */
    private BigDecimal asBigDecimal(String source, int scale) {
        BigInteger bigInteger = new BigInteger(source);
        int unscaledValue = bigInteger.intValue();
        return BigDecimal.valueOf(unscaledValue, scale);
    }

    private int asInt(final String value) {
        return Integer.parseInt(value);
    }

    /**
     * All zeros mean "no date" and return null. Any other unparsable value throws
     * IllegalArgumentException carrying the raw text.
     */
    private Date asDate(final String source) {
        if ("00000000".equals(source)) {
            return null;
        }

        try {
            return mDateFormat.parse(source);
        } catch (ParseException e) {
            throw new IllegalArgumentException(source);
        }
    }

    private String asString(final String value) {
        return StringMapper.toStringWithTrim(value);
    }

    /**
     * Writes what mPerfidiaResult has collected, so it depends on executeFileRenaming having run
     * first.
     */
    public void writePerfidiaFiles() {
        mPerfidiaResult.writePerfidiaFiles();
    }

    /**
     * Looked up from the application context on every call rather than cached.
     */
    private IEmployeePersistencyManager getIEmployeePM() {
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

    /**
     * Steuersatz und Mitarbeiter fuer die spaetere Bewertung
     */
    private static class ForValuation {

        private final Tax emplTax;
        private final Employee employee;

        /**
         * Pairs a changed tax with the reloaded employee that owns it, for
         * createValuationCalculates.
         */
        public ForValuation(Tax emplTax, Employee employee) {
            this.emplTax = emplTax;
            this.employee = employee;
        }

        public Tax getEmplTax() {
            return emplTax;
        }

        public Employee getEmployee() {
            return employee;
        }
    }
}

/*
 * Compares the health fund data delivered by ITSG with the locally stored health fund from a start
 * date on. The constructor first lines up both histories on one merged, ascending list of validity
 * dates, pairing each date with the local and the ITSG version valid then. The later init steps
 * walk these parallel lists to find the first date needing revaluation, the employees affected
 * from then on and the field differences per date. The results feed a German text report, a batch
 * summary and a revaluation job. For a fund that is not yet persistent only the id is set.
 */
package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.WriteCalculationJob;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.springframework.dao.DataAccessException;

/**
 * Containerklasse für alle Unterschiede zwischen den Krankenkassendaten der ITSG und den lokalen.
 *
 */
public class DifferencesItsg { // NOSONAR

    /**
     * Field names as reported by Difference; the entry at each index is replaced by the caption at
     * the same index in FIELD_CAPTIONS, so both arrays must keep the same order and length.
     */
    private static final String[] FIELD_NAMES = { //
            "mValidFrom", // NOSONAR
            "mShortDescription", //
            "mLongDescription", //
            "mAnswerBackEnum", //
            "mTypeOfHealthFundEnum", //
            "mStandardCompanyNumber", //
            "mStandardCompanyNumberSuccessor", //
            "mStandardCompanyNumberValidUntil", //
            "mStreet", //
            "mPostalCode", //
            "mCity", //
            "mDistrict", //
            "mContributionForPensionersPercentage", //
            "mContributionForPensionersPercentageEE", //
            "mContributionForPensionersPercentageER", //
            "mPercentageGeneral", //
            "mPercentageReduced", //
            "mPercentageIncreased", //
            "mPercentageGeneralEE", //
            "mPercentageReducedEE", //
            "mPercentageIncreasedEE", //
            "mPercentageGeneralER", //
            "mPercentageReducedER", //
            "mPercentageIncreasedER", //
            "mDuesVHIGeneral", //
            "mDuesVHIReduced", //
            "mDuesVHIIncreased", //
            "mDuesVHIGeneralGrant", //
            "mDuesVHIReducedGrant", //
            "mDuesVHIIncreasedGrant", //
            "mDuesVNIGeneral", //
            "mVNIableForGrantGen", //
            "mAssessments", //
            "mHealthFundDAV", //
            "mAdditionalDues", //
            "mAdditionalDuesEE", //
            "mAdditionalDuesER", //
            "mHealthFund", //
            "mAdditionalDuesValidFrom" };

    /**
     * Display captions, index-aligned with FIELD_NAMES.
     */
    private static final String[] FIELD_CAPTIONS = { //
            "Gültig ab", // NOSONAR
            "Kurzbezeichnung", //
            "Name", //
            "Funktion", //
            "Kassenart", //
            "Betriebs-Nr.", //
            "Betriebs-Nr. Folgeorganisation", //
            "Betriebs-Nr. gültig bis", //
            "Straße/Postfach", //
            "Postleitzahl", //
            "Ort", //
            "Ortsteil", //
            "Beitragssatz Versorgungsbezüge Gesamter %-Satz", //
            "Beitragssatz Versorgungsbezüge AN-Anteil %-Satz", //
            "Beitragssatz Versorgungsbezüge AG-Anteil %-Satz", //
            "Gesetzl. KV Beitragssatz allgemein gesamter %-Satz", //
            "Gesetzl. KV Beitragssatz ermäßigt gesamter %-Satz", //
            "Gesetzl. KV Beitragssatz erhöht gesamter %-Satz", //
            "Gesetzl. KV Beitragssatz allgemein AN %-Satz", //
            "Gesetzl. KV Beitragssatz ermäßigt AN %-Satz", //
            "Gesetzl. KV Beitragssatz erhöht AN %-Satz", //
            "Gesetzl. KV Beitragssatz allgemein AG %-Satz", //
            "Gesetzl. KV Beitragssatz ermäßigt AG %-Satz", //
            "Gesetzl. KV Beitragssatz erhöht AG %-Satz", //
            "Freiw. KV Beitrag allgemein Gesamter Beitrag", //
            "Freiw. KV Beitrag ermäßigt Gesamter Beitrag", //
            "Freiw. KV Beitrag erhöht Gesamter Beitrag", //
            "Freiw. KV Beitrag allgemein AG-zuschussfähig", //
            "Freiw. KV Beitrag ermäßigt AG-zuschussfähig", //
            "Freiw. KV Beitrag erhöht AG-zuschussfähig", //
            "Freiw. PV Betrag allg. gesamter Beitrag", //
            "Freiw. PV Betrag allg. AG-zuschußfähig", //
            "Umlagesätze", // NOSONAR
            "Referenz Datenannahmestelle", // NOSONAR
            "Zusatzbeitrag gesamter %-Satz,", //
            "AN-Zusatzbeitrag gesamter %-Satz", //
            "AG-Zusatzbeitrag gesamter %-Satz", //
            "Krankenkasse (Schlüssel)", //
            "Gültig ab ZB bei Fusion (nur VBZ)" }; // NOSONAR

    private HealthFund mHealthFund;

    private String mId;

    private String mName;

    /**
     * Begins as the requested start date; initTPs moves it forward to the latest of that date and
     * the first validity dates of both histories.
     */
    private Date mValidFrom;

    /**
     * Ascending validity dates covering both histories; mFundTPs, mItsgTPs and mDifferences hold
     * one entry per date in the same order.
     */
    @Deprecated
    private List<Date> mDates;

    @Deprecated
    private List<HealthFundTP> mFundTPs;

    @Deprecated
    private List<HealthFundTP> mItsgTPs;

    /**
     * Employees of this fund from the first revaluation date on; null when the fund is not
     * persistent, empty when no revaluation is needed.
     */
    @Deprecated
    private Employee[] mEmployees;

    /**
     * For each date in mDates, the list of field differences between the local and the ITSG
     * version.
     */
    @Deprecated
    private List<List<Difference>> mDifferences;

    /**
     * First date in mDates whose local and ITSG versions made compareToOld return true; null if
     * none did.
     */
    private Date mFirstValuateNeeded;

    /**
     * Constructor.
     *
     * @param itsg neue Version aus itsg
     * @param begin Beginn
     * @throws BusinessDomainException Falls etwas schief geht.
     */
    @Deprecated
    public DifferencesItsg(HealthFundItsg itsg, Date begin) throws BusinessDomainException {
        // Looks up the local fund by the ITSG standard company number and delegates to the main
        // constructor.
        this(itsg, HealthFund.getByStdCompanyNo(getStandardCompanyNumber(itsg)), begin);
    }

    /**
     * Constructor.
     *
     * @param itsg neue Version aus itsg
     * @param orig lokale Version
     * @param begin Beginn
     * @throws BusinessDomainException Falls etwas schief geht.
     */
    public DifferencesItsg(HealthFundItsg itsg, HealthFund orig, Date begin) throws BusinessDomainException {

        // Ids ermitteln.
        this.mId = getStandardCompanyNumber(itsg);

        // Wurde die Krankenkasse bereits importiert?
        if (!HealthFund.isPersistent(mId)) { // neue Krankenkasse
            // Leaves mHealthFund, the date and version lists and mEmployees null, which
            // getValuateNeeded, isDifferent and toString treat as nothing to report.
            return;
        }

        this.mHealthFund = orig;
        this.mName = itsg.getHealthFund();
        this.mValidFrom = begin;
        this.mDates = new LinkedList<>();
        this.mFundTPs = new LinkedList<>();
        this.mItsgTPs = new LinkedList<>();

        // Order matters: initEmployees and initDifferences walk the lists that initTPs fills.
        initTPs(orig.getHealthFundHistory(begin), itsg.getHealthFundItsgHistory(begin));
        initEmployees();
        initDifferences();
    }

    /**
     * Die Standard-Betriebsnummer der Itsg-Krankenkasse wird ermittelt.
     *
     * @param itsg Krankenkassen-Itsg
     * @return die Standard-Betriebsnummer
     * @throws BusinessDomainException Falls etwas schief geht.
     */
    public static String getStandardCompanyNumber(HealthFundItsg itsg) throws BusinessDomainException {
        // Both arguments are the maximum date, so the number comes from the newest ITSG version.
        HealthFundTP tp = itsg.getHealthFundTP(VDate.getDateMax(), VDate.getDateMax());
        return tp.getStandardCompanyNumber();
    }

    /**
     * Die Listen werden mit den Daten der Krankenkasse gefüllt.
     *
     * @param ftps bestehende Daten
     * @param itps neue Daten
     */
    private void initTPs(HealthFundTP[] ftps, HealthFundTP[] itps) { // NOSONAR

        // Startdatum ermitteln, an dem die Daten gelten.
        Date first = itps[0].getValidFrom();
        // itps[0] is read directly, so the ITSG history needs at least one version; raising the
        // start to the first version of each history keeps every date covered by data on both
        // sides.
        if (DateHelper.after(first, this.mValidFrom)) {
            this.mValidFrom = first;
        }
        if (ftps.length > 0) {
            first = ftps[0].getValidFrom();
            if (DateHelper.after(first, this.mValidFrom)) {
                this.mValidFrom = first;
            }
        }

        // Walking newest first and inserting at the front yields ascending local dates; the early
        // break relies on the history being ordered by validity date.
        for (int i = ftps.length - 1; i >= 0; i--) {
            Date d = ftps[i].getValidFrom();
            if (DateHelper.before(d, this.mValidFrom)) {
                break;
            }
            this.mDates.add(0, d);
        }

        // Alle Gültigkeitsdaten der neuen Version einsammeln und historisch einfügen.
        for (int i = itps.length - 1; i >= 0; i--) {
            Date d = itps[i].getValidFrom();
            if (DateHelper.before(d, this.mValidFrom)) {
                break;
            }

            // Sorted insertion merges in the ITSG dates and skips a date already present. Example:
            // local dates A and C, ITSG dates A and B with A < B < C give A, B, C.
            int pos = Collections.binarySearch(this.mDates, d);
            if (pos < 0) {
                pos = -pos - 1;
                this.mDates.add(pos, d);
            }
        }

        // Wenn bisher kein Datum gesetzt sein sollte, dann wird das einfache gültigkeitsdatum genommen.
        if (this.mDates.isEmpty()) {
            // If every version predates mValidFrom, the list falls back to that single date, so
            // the pairing below still yields one pair.
            this.mDates.add(0, this.mValidFrom);
        }

        // Jetzt die Liste der alten und neuen Krankenkassenversionen auf die mDates - Länge anpassen.
        int i = ftps.length - 1;
        int j = itps.length - 1;
        ListIterator<Date> it = this.mDates.listIterator(this.mDates.size());
        // Each date, newest first, is paired with the version valid on it by stepping an index
        // back by one whenever its version starts after the date, never below zero. Continuing the
        // example: C pairs local C with ITSG B, B pairs local A with ITSG B, and A pairs A with A.
        while (it.hasPrevious()) {
            Date begin = it.previous();
            if (i > 0 && DateHelper.after(ftps[i].getValidFrom(), begin)) {
                i--;
            }
            if (j > 0 && DateHelper.after(itps[j].getValidFrom(), begin)) {
                j--;
            }
            this.mFundTPs.add(0, ftps[i]);
            this.mItsgTPs.add(0, itps[j]);
        }
    }

    /**
     * Die Liste der zu valuierenden Mitarbeiter ermitteln.
     */
    private void initEmployees() {
        if (this.mHealthFund == null) {
            return;
        }

        // Erstmal schauen ab wann valuiert werden soll
        Iterator<HealthFundTP> fit = this.mFundTPs.iterator();
        Iterator<HealthFundTP> iit = this.mItsgTPs.iterator();
        // The pairs are checked in ascending date order, so the earliest date needing revaluation
        // wins.
        for (Date differenceFrom : this.mDates) {
            HealthFundTP opt = fit.next();
            HealthFundTP npt = iit.next();
            if (opt.compareToOld(npt)) {
                this.mFirstValuateNeeded = differenceFrom;
                break;
            }
        }

        // Passende Mitarbeiter ermitteln.
        if (this.mFirstValuateNeeded != null) {
            // The lookup uses the fund's object id and the first revaluation date.
            this.mEmployees = getIEmployeePM().getAllEEHealthFund(this.mHealthFund.getObjectid(), this.mFirstValuateNeeded,
                    this.mFirstValuateNeeded, false);
        } else {
            this.mEmployees = new Employee[0];
        }
    }

    /**
     * Unterschiede suchen.
     */
    private void initDifferences() {
        // Created before the null check, so isDifferent and differencesString find a list once
        // this method has run.
        this.mDifferences = new ArrayList<>();

        if (this.mHealthFund == null) {
            return;
        }

        Iterator<HealthFundTP> fit = this.mFundTPs.iterator();
        Iterator<HealthFundTP> iit = this.mItsgTPs.iterator();
        while (fit.hasNext()) {
            HealthFundTP ftp = fit.next();
            HealthFundTP itp = iit.next();
            // One difference list per date, aligned with mDates for differencesString.
            this.mDifferences.add(ftp.differences(itp));
        }
    }

    public String getId() {
        return this.mId;
    }

    public String getName() {
        return this.mName;
    }

    public Date getBegin() {
        return this.mValidFrom;
    }

    public Date getValuateFrom() {
        return this.mFirstValuateNeeded;
    }

    public HealthFund getBo() {
        return this.mHealthFund;
    }

    public List<Date> getDates() {
        return this.mDates;
    }

    public List<HealthFundTP> getFundTPs() {
        return this.mFundTPs;
    }

    public List<HealthFundTP> getItsgTPs() {
        return this.mItsgTPs;
    }

    /**
     * False for a non-persistent fund, whose employee array stays null.
     */
    public boolean getValuateNeeded() {
        return this.mEmployees == null ? false : this.mEmployees.length != 0;
    }

    public Employee[] getEmployees() {
        return this.mEmployees;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(1024);
        if (this.mHealthFund != null) {
            StringBuilder b = new StringBuilder(1024);
            valuationsString(b);
            differencesString(b);
            if (b.length() > 0) {
                buffer.append("Betriebs-Nr. ").append(this.mId).append(", ");
                buffer.append(this.mName).append("\r\n");
                buffer.append(b).append("\r\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Example: two employees give "Durch die Änderung sind Abrechnungen von 2 Mitarbeitern
     * betroffen." followed by one indented ID line each; with none, nothing is appended.
     */
    private void valuationsString(StringBuilder buffer) {
        StringBuilder b = new StringBuilder(256);
        int len = this.mEmployees.length;
        if (len != 0) {
            if (len == 1) {
                b.append("einem Mitarbeiter");
            } else {
                b.append(len);
                b.append(" Mitarbeitern");
            }
            b.append(" betroffen.\r\n");

            // Jetzt noch die Mitarbeiter anhängen
            for (int i = 0; i < len; i++) {
                try {
                    // An employee whose ID string cannot be read is left out of the list, while
                    // the count above still includes it.
                    b.append(' ').append(this.mEmployees[i].getIDString());
                    b.append("\r\n");
                } catch (@SuppressWarnings("unused") ApplicationException ae) { // NOSONAR
                } catch (@SuppressWarnings("unused") DataAccessException de) { // NOSONAR
                }
            }
        }

        if (b.length() > 0) {
            buffer.append("Durch die Änderung sind Abrechnungen von ");
            buffer.append(b);
        }
    }

    /**
     * Walks mDifferences in step with mDates and writes a date heading only for dates with at
     * least one difference.
     */
    private void differencesString(StringBuilder buffer) {
        Iterator<List<Difference>> itd = this.mDifferences.iterator();
        for (Date validFrom : this.mDates) {
            StringBuilder b = new StringBuilder(1024);
            List<Difference> diffs = reorgFieldNames(itd.next());
            diffsToString(diffs, b);
            if (b.length() > 0) {
                buffer.append(DateMapper.toDDMMYYYYPointSeparationString(validFrom)).append(" ([Krankenkasse] [GKV-Beitragssatz] Bezeichnung)\r\n");
                buffer.append(b);
            }
        }
    }

    private List<Difference> reorgFieldNames(List<Difference> diffs) {
        List<Difference> result = new ArrayList<>(diffs.size());
        for (Difference diff : diffs) {
            result.add(reorgFieldName(diff));
        }
        return result;
    }

    /**
     * Renames the Difference object itself, so after one report the stored differences carry
     * captions; names not found in FIELD_NAMES stay as they are.
     */
    private Difference reorgFieldName(Difference d) {
        for (int i = 0; i < FIELD_NAMES.length; i++) {
            if (d.getFieldName().equals(FIELD_NAMES[i])) {
                d.setFieldName(FIELD_CAPTIONS[i]);
                return d;
            }
        }
        return d;
    }

    private void diffsToString(List<Difference> differences, StringBuilder buffer) {
        for (Difference element : differences) {
            buffer.append(' ').append(element).append("\r\n");
        }
    }

    /**
     * Schreibt die Zusammenfassung der gesamten Updates in den String.
     *
     * @param b Buffer, in den geschrieben wird.
     * @param count Anzahl gesamter Krankenkassen
     * @param differences Anzahl differenzen
     * @param valuations Anzahl, die Abrechnungen haben
     * @param notfound Anzahl selbstverwalteter krankenkassen.
     * @return gefüllter buffer
     */
    public static final StringBuilder summaryString(StringBuilder b, int count, int differences, int valuations, int notfound) { // NOSONAR
        // Zusammenfassung schreiben
        if (count == 1 && notfound == 1) {
            // This branch covers a batch of exactly one fund that was not found locally.
            b.append("Die Krankenkasse ist selbstverwaltet und kann nicht abgeglichen werden. \r\n\r\n");
        } else if (notfound == 1) {
            b.append("Eine Krankenkasse ist selbstverwaltet und kann nicht abgeglichen werden. \r\n\r\n");
        } else if (notfound > 1) {
            b.append(notfound).append(" Krankenkassen sind selbstverwaltet und können nicht abgeglichen werden. \r\n\r\n");
        }

        // Example: count 5, three funds with differences, one with revaluation and none unfound
        // gives "3 mit Differenzen, davon 1 mit Auswirkungen auf Mitarbeiter und Abrechnungen.";
        // with exactly one difference the numbers are omitted.
        if (differences == 0) {
            if (notfound == 0) {
                b.append("Keine Unterschiede gefunden. ");
            }
            // Keine noch Details notwendig, das ist schon von oben da
        } else {
            if (differences != 1) {
                b.append(differences).append(" mit ");
            }
            b.append("Differenzen");

            if (valuations == 0) {
                b.append(" ohne Auswirkung");
            } else {
                if (differences != 1) {
                    b.append(", davon ").append(valuations);
                }
                b.append(" mit Auswirkungen");
            }

            b.append(" auf Mitarbeiter und Abrechnungen.\r\n\r\n");
        }

        return b;
    }

    /**
     * Null when the fund is not persistent; otherwise true as soon as any date has a difference.
     */
    public boolean isDifferent() {
        if (this.mDifferences == null) {
            return false; // NOSONAR
        }
        for (List<Difference> differences : this.mDifferences) {
            if (!differences.isEmpty()) {
                return true;
            }
        }
        return false; // NOSONAR
    }

    /**
     * Die Abrechnungen sind nun geändert. Entsprechend ein Job zum Neuberechnen schicken.
     *
     * @param token Authorisation Token
     * @param schedulerTime Abrufzeitpunkt
     * @return WriteCalculationJob
     * @throws BusinessDomainException Falls etwas schief geht.
     */
    public WriteCalculationJob valuate(AuthorizationToken token, Date schedulerTime) throws BusinessDomainException {
        // Hands the current employee array and first revaluation date to the valuationManager
        // bean, so any filtering by removeWithdrawalEmployees has to happen before this call.
        return UtilitiesManager.getBean("valuationManager", IValuationManager.class).valuate(token, this.mEmployees, this.mFirstValuateNeeded, HealthFundItsg.class.getName(), schedulerTime);
    }

    /**
     * Behält nur die Mitarbeiter, deren letztes Austrittsdatum nach dem angegebenen Datum liegt.<br>
     * Alle anderen werden aus der Mitarbeiterliste entfernt.
     *
     * @param date aktuelles Systemdatum
     */
    public void removeWithdrawalEmployees(Date date) {
        // Does nothing for a non-persistent fund.
        if (this.mEmployees == null) {
            return;
        }

        // The set drops repeated employees; the remaining ones are then ordered by ascending
        // personnel number.
        Set<Employee> result = new HashSet<>();
        for (Employee employee : this.mEmployees) {
            if (employee.isLastDateOfWithdrawalAfter(date)) {
                result.add(employee);
            }
        }

        this.mEmployees = result.toArray(new Employee[result.size()]);
        Arrays.sort(this.mEmployees, (e1, e2) -> e1.getPersonnelnumber() - e2.getPersonnelnumber());
    }

    private IEmployeePersistencyManager getIEmployeePM() {
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

}

/*
 * Drives the ITSG update of health funds one comparison at a time while counting results for the
 * final messages. For each ITSG fund, initHealthFund is called repeatedly with its matching local
 * funds and builds a DifferencesItsg for the next one until it returns false. makeUpdate, valuate,
 * removeWithdrawalEmployees, isDiffValuateNeeded and appendToMessage then act on that current
 * comparison. setStartDate must come before initHealthFund, and setCount before the messages are
 * built.
 */
package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.WriteCalculationJob;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.Iterator;

public class UpdateJob {

    private int valuationCount;
    private int differenceCount;
    private int notFoundCount;

    /**
     * Comparison for the local fund last picked by initHealthFund.
     */
    private DifferencesItsg differences;
    private Date startDate;

    /**
     * Starts at the maximum date and is lowered by decreaseCurrent to the earliest begin of any
     * updated fund.
     */
    private Date currentDate = VDate.getDateMax();
    /**
     * Cursor over the local funds of the current ITSG fund; reset whenever a different ITSG object
     * is passed.
     */
    private HealthFundItsg currentHealthFundItsg;
    private HealthFund[] currentHealthFunds;
    private int currentHealthFundIndex;

    // Zu importierende Kassen
    private int count;

    /**
     * Writes one line per refused fund: id, name, "verweigert.", the exception message and the
     * server method in parentheses.
     */
    public void appendToMessage(BusinessDomainException exception, StringBuilder messageBuffer) {
        messageBuffer.append(this.differences.getId()).append(' ').append(this.differences.getName());
        messageBuffer.append(" verweigert. ").append(exception.getMessage());
        messageBuffer.append(" (").append(exception.getServerMethod()).append(")\r\n");
    }

    public String buildErrorMessage(StringBuilder messageBuffer) {
        return DifferencesItsg.summaryString(new StringBuilder(messageBuffer.length() + 256), this.count, this.differenceCount, this.valuationCount, this.notFoundCount).append(messageBuffer).toString();
    }

    /**
     * Example: count 3 gives "Aktualisiere Krankenkassen entsprechend 3 GKV-Beitragssätzen ab"
     * plus the start date, then the batch summary and the collected lines; buildErrorMessage
     * leaves this heading out.
     */
    public String buildResultMessage(StringBuilder messageBuffer) {
        StringBuilder b = new StringBuilder(messageBuffer.length() + 256);
        b.append("Aktualisiere ");
        if (this.count != 1) {
            b.append("Krankenkassen entsprechend ").append(this.count);
        } else {
            b.append("eine Krankenkasse entsprechend");
        }
        b.append(" GKV-Beitragssätzen ab " + DateMapper.toDDMMYYYYPointSeparationString(this.startDate) + ".\r\n\r\n");

        b = DifferencesItsg.summaryString(b, this.count, this.differenceCount, this.valuationCount, this.notFoundCount);
        b.append(messageBuffer);

        return b.toString();
    }

    private void decreaseCurrent(Date date) {
        if (DateHelper.after(this.currentDate, date)) {
            this.currentDate = date;
        }
    }

    public boolean initHealthFund(HealthFundItsg healthFundItsg, HealthFund[] healthfunds) throws BusinessDomainException {
        // The ITSG fund is compared by identity, so repeated calls with the same object continue
        // with the next local fund. Example: two local funds give true, true, then false, and an
        // empty array is counted once as not found.
        if (this.currentHealthFundItsg != healthFundItsg) {
            this.currentHealthFundItsg = healthFundItsg;
            this.currentHealthFunds = healthfunds;
            this.currentHealthFundIndex = 0;

            // Prüfen, welche Krankenkasse gemeint ist.
            if (healthfunds.length == 0) {
                this.notFoundCount++;
                return false;
            }
        }
        if (this.currentHealthFundIndex + 1 > this.currentHealthFunds.length) {
            return false;
        }

        HealthFund hf = this.currentHealthFunds[this.currentHealthFundIndex++];
        this.differences = new DifferencesItsg(healthFundItsg, hf, this.startDate);
        if (this.differences.getValuateNeeded()) {
            this.valuationCount++;
        }
        if (this.differences.isDifferent()) {
            this.differenceCount++;
        }

        return true;
    }

    public void setStartDate(Date systemStart) {
        this.startDate = systemStart;
    }

    public void makeUpdate() throws BusinessDomainException {
        HealthFund bo = this.differences.getBo();

        // Namen checken, hierzu muss der Alte bekannt sein.
        String[] code = bo.getHealthFund().split("\\s[(]\\d{1,}[)]$"); // ACHTUNG muss der Korrektheit noch geprüft werden!
        // The split drops a trailing suffix of a space and digits in parentheses, and number keeps
        // that suffix. Example: "Kasse Nord (12)" gives code[0] "Kasse Nord" and number " (12)";
        // without such a suffix number is empty.
        String number = bo.getHealthFund().substring(code[0].length(), bo.getHealthFund().length());

        // Setze zunächst die Bezeichnung.
        Date max = VDate.getDateMax();
        String name = this.differences.getName();
        if (StringMapper.equal(bo.getHealthFundTP(max, max).getStandardCompanyNumber(), "15035218")) {
            // Für diese Betriebsnummer erhält die Bezeichnung den Zusatz "alt".
            name = name.concat(" alt").trim();
        }
        // Only a changed name makes the fund saveable and rewrites its code, keeping the old
        // suffix.
        if (!code[0].equals(name)) {
            bo.makeSaveable();
            String newCode = name.concat(number).trim();

            // Wenn der Code größer als 50 Zeichen ist krachts.
            if (newCode.length() > 50) {
                // Das muss irgendwo dreckig abgeschnitten werden
                int d = newCode.length() - 50;
                // The surplus is cut from the name so the suffix survives. Example: a 48-character
                // name with " (12)" gives 53 characters, so three are cut from the name, leaving
                // 50.
                newCode = name.substring(0, name.length() - d).concat(number).trim();
            }

            bo.setHealthFund(newCode);
        }
        // Read from the newest local version before any new history is added, and every added
        // version gets this same value.
        Date effectiveFrom = bo.getHealthFundTP(max, max).getEffectiveFrom();

        Iterator<HealthFundTP> iit = this.differences.getItsgTPs().iterator();
        Iterator<Date> dit = this.differences.getDates().iterator();
        while (iit.hasNext()) {
            // Each ITSG version is converted for this fund and stored under its paired date from
            // the shared date list; the cast requires the ITSG versions to be HealthFundTPItsg.
            HealthFundTPItsg itp = (HealthFundTPItsg) iit.next();
            Date validFrom = dit.next();
            HealthFundTP tp = itp.getFor(bo);
            tp.setValidFrom(validFrom);
            tp.setEffectiveFrom(effectiveFrom);
            bo.addHistory(tp, true);
        }

        decreaseCurrent(this.differences.getBegin());
    }

    /**
     * Liefert, ob durch die Unterschiede Abrechnungen neu berechnet werden müssen.
     */
    public boolean isDiffValuateNeeded() {
        return this.differences.getValuateNeeded();
    }

    public void setCount(int count) {
        this.count = count;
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
        return this.differences.valuate(token, schedulerTime);
    }

    public void removeWithdrawalEmployees(Date date) {
        this.differences.removeWithdrawalEmployees(date);
    }

}

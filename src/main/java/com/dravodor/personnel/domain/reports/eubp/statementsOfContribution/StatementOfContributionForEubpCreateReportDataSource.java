/*
 * Feeds the created statements to the main report as a JasperReports data source. It produces one
 * row per statement in the set's sort order, with the company number and a multi-line list of
 * periods as fields. The two nested beans hold a statement's company number and periods, and an
 * error's periods and message. Both define the ordering used inside the sorted sets handed to the
 * report.
 */
package com.dravodor.personnel.domain.reports.eubp.statementsOfContribution;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;

import java.util.Iterator;
import java.util.SortedSet;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class StatementOfContributionForEubpCreateReportDataSource implements JRDataSource {

    final private SortedSet<EubpCreatedStatementsOfContribution> mCreated;

    /**
     * Created once in the constructor, so an instance can be walked through only once; a second
     * report run needs a new data source.
     */
    final private Iterator<EubpCreatedStatementsOfContribution> mIterator;

    /**
     * Row that getFieldValue reads; null until next has returned true.
     */
    private EubpCreatedStatementsOfContribution mCurrentStatement;

    public StatementOfContributionForEubpCreateReportDataSource(SortedSet<EubpCreatedStatementsOfContribution> created) {
        this.mCreated = created;
        this.mIterator = mCreated.iterator();
    }

    @Override
    public boolean next() throws JRException {
        // The iterator advances only when another element exists, so after the last row
        // mCurrentStatement still holds the last statement.
        boolean hasNext = this.mIterator.hasNext();
        if (hasNext) {
            this.mCurrentStatement = this.mIterator.next();
        }
        return hasNext;
    }

    /**
     * Looks fields up by name; any name other than Betriebsnummer or Zeitraeume yields an empty
     * string rather than an error.
     */
    public Object getFieldValue(String fieldName) {
        switch (fieldName) {
            case "Betriebsnummer":
                return mCurrentStatement.getStdCompanyNumber();
            case "Zeitraeume":
                // Builds one line per period as "from bis until" and drops the final newline; for
                // example, two periods give "A bis B", a newline, then "C bis D".
                StringBuilder stringBuilder = new StringBuilder();
                for (Period p : mCurrentStatement.getPeriods()) {
                    stringBuilder.append(p.getFromAsString() + " bis " + p.getUntilAsString() + "\n");
                }
                return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }

    @Override
    public Object getFieldValue(JRField jrField) {
        return getFieldValue(jrField.getName());
    }

    public static class EubpCreatedStatementsOfContribution implements Comparable<EubpCreatedStatementsOfContribution> {

        private final String mStdCompanyNumber;

        private final Periods mPeriods;

        public EubpCreatedStatementsOfContribution(String stdCompanyNumber, Periods periods) {
            super();
            this.mStdCompanyNumber = stdCompanyNumber;
            this.mPeriods = periods;
        }

        public String getStdCompanyNumber() {
            return this.mStdCompanyNumber;
        }

        public Periods getPeriods() {
            return mPeriods;
        }

        @Override
        public int compareTo(EubpCreatedStatementsOfContribution other) {
            int stdCompanyNumberThis;
            try {
                stdCompanyNumberThis = Integer.valueOf(this.getStdCompanyNumber());
            } catch (Exception e) {
                return 1;
            }
            int stdCompanyNumberOther;
            try {
                stdCompanyNumberOther = Integer.valueOf(other.getStdCompanyNumber());
            } catch (Exception e) {
                return -1;
            }
            return stdCompanyNumberThis - stdCompanyNumberOther;
        }
    }

    public static class EubpCreatedStatementsOfContributionErrorBean implements Comparable<EubpCreatedStatementsOfContributionErrorBean> {

        private final Periods mPeriods;

        private final String mErrorMessage;

        public EubpCreatedStatementsOfContributionErrorBean(Periods periods, String errorMessage) {
            super();
            this.mPeriods = periods;
            this.mErrorMessage = errorMessage;
        }

        public Periods getPeriods() {
            return mPeriods;
        }

        public String getErrorMessage() {
            return this.mErrorMessage;
        }

        /**
         * Produces the same one-line-per-period text as the Zeitraeume field of the main data
         * source, exposed here as a bean property.
         */
        public String getZeitraeume() {
            StringBuilder stringBuilder = new StringBuilder();
            for (Period p : mPeriods) {
                stringBuilder.append(p.getFromAsString() + " bis " + p.getUntilAsString() + "\n");
            }
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }

        @Override
        public int compareTo(EubpCreatedStatementsOfContributionErrorBean o) {
            // Compares only the start of each bean's first period, with the other bean's date as
            // the first argument, so the sense is reversed relative to this-versus-other; the
            // first period is whatever iteration over Periods yields first.
            return DateHelper.compare(o.getPeriods().iterator().next().from, mPeriods.iterator().next().from);
        }
    }
}

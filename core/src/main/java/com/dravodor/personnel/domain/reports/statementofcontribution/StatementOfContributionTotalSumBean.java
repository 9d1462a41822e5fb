package com.dravodor.personnel.domain.reports.statementofcontribution;

/**
 * The row of the total-sum subreport of the statement of contribution. The subreport prints its
 * totals from its own variables, so the row carries no values; it only makes the subreport print
 * once.
 */
public class StatementOfContributionTotalSumBean {
}

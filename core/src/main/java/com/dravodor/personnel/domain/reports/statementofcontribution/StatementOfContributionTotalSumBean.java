package com.dravodor.personnel.domain.reports.statementofcontribution;

/**
 * The row of the total-sum subreport of the statement of contribution. The subreport is the sum
 * subreport, so the row has the fields of a sum row ({@link StatementOfContributionSummBean}); the
 * statement keeps one such row and hands it over as the parameter subreport_totalsumm_bean.
 */
public class StatementOfContributionTotalSumBean extends StatementOfContributionSummBean {
}

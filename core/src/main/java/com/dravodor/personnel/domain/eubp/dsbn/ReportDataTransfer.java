/*
 * Declares no members; EubpDsek and EubpDsbn import the reports-package class explicitly.
 */
package com.dravodor.personnel.domain.eubp.dsbn;

public class ReportDataTransfer {
}

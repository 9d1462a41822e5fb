/*
 * Stores and removes the relation rows that link act taxation records to the amounts reported for
 * ritenuta. The two public setters turn either RitenutaActTaxation domain objects or journal
 * structs into RitenutaacttaxContainer rows. A shared loop then updates the row for each act
 * taxation OID if one exists, or inserts it if not, and flushes the persistency session at
 * intervals and at the end. Amounts taken from structs have their sign flipped when the linked tax
 * ledger entry is a debit. Deletion finds a report's act taxation rows and removes their relation
 * rows in one statement.
 */
package com.dravodor.accounting.domain.ritenutareport;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.persistency.acttaxation.ActtaxationContainer;
import com.dravodor.accounting.persistency.acttaxation.IActtaxationDao;
import com.dravodor.accounting.persistency.ritenutaacttax.IRitenutaacttaxDao;
import com.dravodor.accounting.persistency.ritenutaacttax.RitenutaacttaxContainer;
import com.dravodor.accounting.ritenutareport.RitenutaReportJournalEntryStruct;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.basictypes.OptAmountMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Persistency manager regarding relations between RitenutaActTaxation and ActTaxation.
 */
public class RitenutaActTaxationPersistencyManager {

    private static final IRitenutaacttaxDao dao = UtilitiesManager.getBean("ritenutaacttaxDao", IRitenutaacttaxDao.class);
    private static final IActtaxationDao daoActTaxation = UtilitiesManager.getBean("acttaxationDao", IActtaxationDao.class);

    private static final String OID_ACTTAXATION_PROPERTY_NAME = "OIDACTTAXATION";

    /**
     * Counts the relation rows keyed by this act taxation OID; any nonzero count sends the caller
     * down the update path instead of the insert path.
     */
    private static boolean hasRow(String oidActTaxation) {
        return (dao.getRowCount(Restrictions.eq(OID_ACTTAXATION_PROPERTY_NAME, oidActTaxation)) != 0);
    }

    /** Sets relation between actTaxation and ritenutaReport entries.
     * @param transactionContainers - entries for the ritenuta report.
     */
    public static void setRelationEntriesFromActTaxationContainer(
            RitenutaActTaxation[] transactionContainers) {
        RitenutaacttaxContainer[] containers = makeContainers(transactionContainers);
        setRelationEntries(containers);
    }

    public static void setRelationEntriesFromStruct(
            RitenutaReportJournalEntryStruct[] journals) {
        RitenutaacttaxContainer[] containers = makeContainers(journals);
        setRelationEntries(containers);
    }

    /**
     * Any exception from a lookup, update, insert or flush is rethrown as an application
     * exception, so callers see one exception type.
     */
    private static void setRelationEntries(RitenutaacttaxContainer[] containers) {
        try {
            for (int i = 0; i < containers.length; i++) {
                if (hasRow(containers[i].oidacttaxation)) {
                    // Only the five NEW* columns are overwritten, and every row matching the OID
                    // is updated; the key column is used for matching, never rewritten.
                    dao.updateAttributes(containers[i], new String[] {
                        "NEWTAXAMOUNT",
                        "NEWTOTALAMOUNT",
                        "NEWNETAMOUNT",
                        "NEWTAXDATE",
                        "NEWNOTFORRITENUTA"
                    }, Restrictions.eq(OID_ACTTAXATION_PROPERTY_NAME, containers[i].oidacttaxation));

                } else {
                    dao.insert(SessionContext.getInstance().getSession().getUserCode(), containers[i]);
                }

                // Flushes after every 100 containers, skipping index 0. With 250 containers it
                // flushes at i = 100 and i = 200, and the flush after the loop writes the last 50.
                if (i % 100 == 0 && i > 0) {
                    SessionContext.getInstance().getPersistencySession().flush();
                }
            }

            // This final flush writes whatever is still pending, and it runs even when the array
            // is empty.
            SessionContext.getInstance().getPersistencySession().flush();

        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Builds one container per input, in the same order and with the same length.
     */
    private static RitenutaacttaxContainer[] makeContainers(RitenutaActTaxation[] transactionContainers) {
        RitenutaacttaxContainer[] result = new RitenutaacttaxContainer[transactionContainers.length];
        for (int i = 0; i < transactionContainers.length; i++) {
            result[i] = fillContainer(transactionContainers[i]);
        }

        return result;
    }

    /**
     * Copies the reported amounts as they are, with no sign handling, unlike the struct variant.
     */
    private static RitenutaacttaxContainer fillContainer(RitenutaActTaxation container) {
        RitenutaacttaxContainer result = new RitenutaacttaxContainer();
        result.oidacttaxation = container.getOidActTaxation();
        result.newtaxdate = container.getTaxDate();
        result.newnetamount = container.getReportedAmounts().getNetAmount();
        result.newtaxamount = container.getReportedAmounts().getRitenutaAmount();
        result.newtotalamount = container.getReportedAmounts().getInvoiceAmount();
        result.newnotforritenuta = container.getReportedAmounts().getNotForRitenutaAmount();

        return result;
    }

    private static RitenutaacttaxContainer[] makeContainers(RitenutaReportJournalEntryStruct[] journals) {
        RitenutaacttaxContainer[] result = new RitenutaacttaxContainer[journals.length];
        for (int i = 0; i < journals.length; i++) {
            result[i] = fillContainer(journals[i]);
        }

        return result;
    }

    /**
     * Each struct needs two reads, the act taxation row and then its ledger entry, to get the
     * debit flag before any write happens.
     */
    private static RitenutaacttaxContainer fillContainer(RitenutaReportJournalEntryStruct struct) {
        RitenutaacttaxContainer result = new RitenutaacttaxContainer();
        result.oidacttaxation = struct.oidActTaxation;
        final boolean isDebit = isDebit(struct.oidActTaxation);
        result.newnetamount = removeSign(AmountMapper.fromIdl(struct.reportedNetAmount), isDebit);
        result.newtaxamount = removeSign(AmountMapper.fromIdl(struct.reportedTaxAmount), isDebit);
        result.newtotalamount = removeSign(AmountMapper.fromIdl(struct.reportedGrossAmount), isDebit);
        result.newtaxdate = DateMapper.toDate(struct.reportedTransactionDate);
        // removeSign returns null for a null amount, so a missing optional amount stays null in
        // the row.
        result.newnotforritenuta = removeSign(OptAmountMapper.fromIdl(struct.reportedNotForRitenutaAmount), isDebit);

        return result;
    }

    /**
     * Negates amounts for debit entries: with isDebit true, -120.00 becomes 120.00 and 120.00
     * becomes -120.00; for credits the amount is returned unchanged.
     */
    private static BigDecimal removeSign(BigDecimal signedAmount, boolean isDebit) {
        if (signedAmount == null) {
            return null;
        }

        return isDebit ? signedAmount.negate() : signedAmount;
    }

    /**
     * Follows the act taxation row to its oidtaxentry, then to that nominal ledger entry, and
     * returns the entry's debit flag.
     */
    private static boolean isDebit(String oidActTaxation) {
        ActtaxationContainer container = daoActTaxation.getRowByObjectID(oidActTaxation);
        NominalLedgerEntry entry = NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(container.oidtaxentry);
        return entry.getIsDebit();
    }

    /** Deletes the relation entries of the given ritenuta report from database. */
    public static void deleteEntries(RitenutaReport ritenutaReport) {
        // Relation rows are matched only through the OIDs of these act taxation rows, which are
        // selected by the report's object id.
        ActtaxationContainer[] actTaxationContainers = daoActTaxation.getRows(null,
                Restrictions.eq("oidritenutareport", ritenutaReport.getObjectid()));

        List<String> oidActTaxationList = new ArrayList<>();
        for (ActtaxationContainer acttaxationContainer : actTaxationContainers) {
            oidActTaxationList.add(acttaxationContainer.getObjectid());
        }

        // When the report has no act taxation rows, the delete is skipped, so no IN restriction is
        // built from an empty list.
        if(!oidActTaxationList.isEmpty()) {
            dao.delete(SessionContext.getInstance().getSession().getUserCode(),
                    Restrictions.in(OID_ACTTAXATION_PROPERTY_NAME, oidActTaxationList));
        }
    }
}

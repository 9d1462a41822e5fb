/*
 * Builds persistence criteria and sort orders for querying batches and the transactions that
 * belong to a batch. createBatchFilter starts one AND junction and passes it through a fixed chain
 * of helpers, each appending its own restriction. The company restriction is always added, while
 * the state and time-period helpers return early when their input is absent. The batch number is
 * validated before its wildcard restriction is built, so a malformed value raises a domain
 * exception instead of yielding a query. Transaction-level fields are wrapped in a correlated
 * EXISTS subquery over NLTRANSACTION_T that is tied back to the batch row.
 */
package com.dravodor.accounting.servantimpl.batch;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.branerix.igf.fi.model.batch.BatchFilterModel;
import com.dravodor.accounting.basictypes.filter.CriteriaUtils;
import com.dravodor.accounting.domain.batch.BatchExceptionMapper;
import com.dravodor.accounting.domain.batch.BatchState;
import com.dravodor.accounting.servantimpl.nominaltransactionbase.TransactionQueryBuilder;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class BatchQueryBuilder {

    /**
     * Accepts only digits and the SQL wildcard %, and matches() requires the whole string to
     * conform, so "12%" passes while "A1" or "1 2" is rejected.
     */
    private static final Pattern BATCH_NUMBER_PATTERN = Pattern.compile("[0-9%]+");

    private BatchQueryBuilder() {
    }

    /**
     * If validation throws partway through, nothing is returned, even though earlier helpers have
     * already filled the junction.
     */
    public static Criterion createBatchFilter(String oidCompany, BatchFilterModel filter) throws BusinessDomainException {
        Junction elements = Restrictions.conjunction();
        addCompany(oidCompany, elements);
        addBatchStateFilter(filter, elements);
        addCreatorFilter(filter, elements);
        addTimePeriodFilter(filter, elements);
        addBatchNumberFilter(filter, elements);
        addTransactionFilter(filter, oidCompany, elements);
        return elements;
    }

    private static void addCompany(String oidCompany, Junction elements) {
        elements.add(Restrictions.eq("oidcompany", oidCompany));
    }

    private static void addBatchNumberFilter(BatchFilterModel filter, Junction elements) throws BusinessDomainException {
        String batchNumber = filter.getBatchNumber();
        // Runs before the wildcard restriction is built so that a rejected value never reaches the
        // query.
        validateBatchNumber(batchNumber);
        CriteriaUtils.addWildcardIfPresent(elements, "OBJECTID", filter.getBatchNumber());
    }

    private static void validateBatchNumber(String batchNumber) throws BusinessDomainException {
        // A batch number that StringMapper treats as null is not a filter at all, so it skips the
        // pattern check.
        if (StringMapper.isNullString(batchNumber)) {
            return;
        }
        if (!BATCH_NUMBER_PATTERN.matcher(batchNumber).matches()) {
            throw BatchExceptionMapper.makeBatchNumberMustBeNumericDomainException();
        }
    }

    private static void addCreatorFilter(BatchFilterModel filter, Junction elements) {
        CriteriaUtils.addEqualsIfPresent(elements, "oidcreator", filter.getOidUser());
    }

    private static void addTransactionFilter(BatchFilterModel filter, String oidCompany, Junction elements) throws BusinessDomainException {
        // Transaction restrictions are collected in their own junction so they can be applied
        // inside the subquery rather than to batch columns.
        Junction transactionFilter = Restrictions.conjunction();
        TransactionQueryBuilder.addReferenceNumber(filter.getReferenceNumber(), transactionFilter, oidCompany, filter.getTransactionType());
        TransactionQueryBuilder.addSequenceNumber(filter.getSequenceNumber(), transactionFilter);
        TransactionQueryBuilder.addTransactionType(filter.getTransactionType(), transactionFilter);
        // If no transaction field added anything, no subquery is emitted; otherwise the
        // correlation on OIDBATCH makes EXISTS match only transactions of the current NLBATCH_T
        // row.
        if (!transactionFilter.isEmpty()) {
            transactionFilter.add(Restrictions.eqProperty("NLTRANSACTION_T.OIDBATCH", "NLBATCH_T.OBJECTID"));
            elements.add(Subqueries.exists(new SubSelect("SELECT OBJECTID FROM NLTRANSACTION_T", transactionFilter)));
        }
    }

    private static void addTimePeriodFilter(BatchFilterModel filter, Junction elements) {
        TimePeriodModel timePeriod = filter.getTimePeriod();
        if (timePeriod == null) {
            return;
        }
        // Each bound is optional on its own, so a period with only one end gives an open-ended
        // range.
        if (timePeriod.getValidFrom() != null) {
            Date validFrom = SimpleModelMapper.getInstance().toDate(timePeriod.getValidFrom());
            elements.add(Restrictions.ge("creationdate", TimestampMapper.toQueryString(validFrom)));
        }
        if (timePeriod.getValidTo() != null) {
            Date validUntil = SimpleModelMapper.getInstance().toDate(timePeriod.getValidTo());
            // Comparing strictly against the day after validTo keeps the end day inclusive: a
            // validTo on the 10th becomes creationdate < the 11th.
            elements.add(Restrictions.lt("creationdate", TimestampMapper.toQueryString(DateHelper.tomorrow(validUntil))));
        }
    }

    private static void addBatchStateFilter(BatchFilterModel filter, Junction elements) {
        List<BatchState> states = filter.getBatchStates();
        if (states == null || states.isEmpty()) {
            return;
        }
        // The chosen states are OR-ed together, so OPEN plus JOURNALIZED matches batches that are
        // either open or journalized, not only both.
        Disjunction disjunction = Restrictions.disjunction();
        for (BatchState state : states) {
            Criterion c = createBatchStateCriterion(state);
            if (c != null) {
                disjunction.add(c);
            }
        }
        elements.add(disjunction);
    }

    /**
     * Maps CLOSED/OPEN onto isclosed and JOURNALIZED/NOT_JOURNALIZED onto isjournalized; any other
     * constant returns null, and the caller drops it.
     */
    private static Criterion createBatchStateCriterion(BatchState state) {
        switch (state) {
            case CLOSED: {
                return CriteriaUtils.eq("isclosed", true);
            }
            case OPEN: {
                return CriteriaUtils.eq("isclosed", false);
            }
            case JOURNALIZED: {
                return CriteriaUtils.eq("isjournalized", true);
            }
            case NOT_JOURNALIZED: {
                return CriteriaUtils.eq("isjournalized", false);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Newest batches come first, and ties on creation date are ordered by isclosed ascending.
     */
    public static Order[] createBatchOrder() {
        return new Order[]{Order.desc("creationdate"), Order.asc("isclosed")};
    }

    /**
     * Selects the transactions whose owning batch id equals oidBatch.
     */
    public static Criterion createBatchTransactionsFilter(String oidBatch) {
        return Restrictions.eq("oidbatch", oidBatch);
    }

    /**
     * Transactions within a batch are listed oldest first, with ties ordered by reference number.
     */
    public static Order[] createBatchTransactionsOrder() {
        return new Order[]{Order.asc("creationdate"), Order.asc("REFERENCENUMBER")};
    }
}

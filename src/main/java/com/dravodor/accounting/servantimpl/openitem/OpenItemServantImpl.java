/*
 * Serves open items on personal accounts. Each public operation opens a query or update service
 * and closes it in a finally block, checks rights for the accounting company that owns the
 * account, then loads or builds OpenItem domain objects and maps them to and from transport models
 * through OpenItemMapper. Updates flush the context before mapping the result back. Read rights
 * pass through the overloaded checkReadRight methods, which narrow a filter or account oid down to
 * an account type and a company oid. List queries return tiny models sorted by reference number,
 * while getOpenItems only prepares a command for later execution.
 */
package com.dravodor.accounting.servantimpl.openitem;

import com.branerix.igf.fi.model.invoiceallocation.InvoiceAllocationModel;
import com.branerix.igf.fi.model.openitem.OpenItemFilterModel;
import com.branerix.igf.fi.model.openitem.OpenItemModel;
import com.branerix.igf.fi.model.openitem.OpenItemRestFilterModel;
import com.branerix.igf.fi.model.openitem.OpenItemTinyModel;
import com.branerix.igf.fi.model.openitem.OpenItemWinFilterModel;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountManager;
import com.dravodor.accounting.domain.invoiceallocation.IInvoiceAllocation;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.AllocationStatus;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemExceptionMapper;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;
import com.dravodor.accounting.openitem.OpenItemStructCallback;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.servantimpl.AccountingRightList;
import com.dravodor.accounting.servantimpl.invoiceallocation.InvoiceAllocationMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * Declares no fields, so every call depends only on its arguments and the inherited service
 * context.
 */
public class OpenItemServantImpl extends AbstractApplicationService implements OpenItemServantService {





    /**
     * Splits off a remainder. The open item named by the model is loaded, and a new remainder item
     * dated allocationDate in the given financial year is filled from the same model. The original
     * item's whole open amount is then allocated against that remainder. The model returned is
     * that of the original item, not of the remainder.
     */
    public OpenItemModel createRemainderOpenItem(AuthorizationToken token, OpenItemModel model, String allocationDate, String financialYearOid)
            throws BusinessDomainException {
        try {
            beginUpdateService();

            // The set right below comes from this item's personal account, so the item must
            // resolve to one with an account and company before any check is possible.
            OpenItem openItem = new OpenItem(model.getObjectIdentifier().getObjectID(), model.getObjectIdentifier().getVersion(), null);

            if (openItem.getPersonalAccount().isCustomer()) {
                token.checkAccess(AccountingRightList.getSetCustomerOpenItemRight(), openItem.getPersonalAccount().getAccountingCompany().getObjectid());
            } else {
                token.checkAccess(AccountingRightList.getSetSupplierOpenItemRight(), openItem.getPersonalAccount().getAccountingCompany().getObjectid());
            }

            FinancialYear financialYear = FinancialYearPersistencyManager.getFinancialYear(financialYearOid);

            Date transactionDate = DateMapper.toDate(allocationDate);

            // The remainder must exist and be filled before the allocation, because the allocation
            // takes its financial year, transaction date and account from the remainder.
            OpenItem remainderOpenItem = createRemainderOpenItem(openItem, model, transactionDate, financialYear);
            executeOpenItemAllocation(openItem, remainderOpenItem);

            // Pending changes to the original, the remainder and the allocation are flushed before
            // the original is mapped, so flush failures surface inside this service bracket.
            getContext().flush();
            return OpenItemMapper.getInstance().toModel(openItem);

        } finally {
            endService();
        }
    }

    /**
     * Reports allocation state from the first open item of the entry only; any further open items
     * of the same entry are ignored.
     */
    public AllocationStatus isDirectAllocationAllowed(AuthorizationToken token, String oidPersonalAccountEntry)
            throws BusinessDomainException {

        try {
            beginQueryService();

            // A missing oid returns NOT_ALLOCATED without any lookup and without a right check.
            if (StringMapper.isNullString(oidPersonalAccountEntry)) {
                return AllocationStatus.NOT_ALLOCATED;
            }

            // Loaded with version 0.
            PersonalAccountEntry personalAccountEntry = PersonalAccountEntry.getPersonalAccountEntry(oidPersonalAccountEntry, 0);

            OpenItem[] openItems = personalAccountEntry.getOpenItems();

            // No open items, or a first item not flagged as allocated, both count as not
            // allocated.
            if (openItems == null || openItems.length == 0 || !openItems[0].getIsAllocated()) {
                return AllocationStatus.NOT_ALLOCATED;
            }

            // An allocated item with a complete-allocation date is complete; without one it is
            // only partially allocated.
            if (openItems[0].getCompleteAllocationDate() != null) {
                return AllocationStatus.COMPLETE_ALLOCATED;
            } else {
                return AllocationStatus.PARTIALLY_ALLOCATED;
            }

        } finally {
            endService();
        }
    }

    /**
     * Amends an existing open item from the model after checking the customer or supplier set
     * right, then validates and flushes it.
     */
    public OpenItemModel setOpenItem(AuthorizationToken token, OpenItemModel model) throws BusinessDomainException {
        try {
            beginUpdateService();

            OpenItem bo = new OpenItem(model.getObjectIdentifier().getObjectID(), model.getObjectIdentifier().getVersion(), null);

            // Creating new open items through this method is refused before any right check or
            // mapping.
            if (bo.isNew()) {
                throw ExceptionMapper.makeApplicationException("setOpenItem: Amending only for existing open item");
            }

            if (bo.getPersonalAccount().isCustomer()) {
                token.checkAccess(AccountingRightList.getSetCustomerOpenItemRight(), bo.getPersonalAccount().getAccountingCompany().getObjectid());
            } else {
                token.checkAccess(AccountingRightList.getSetSupplierOpenItemRight(), bo.getPersonalAccount().getAccountingCompany().getObjectid());
            }

            try {
                OpenItemMapper.getInstance().fillBO(bo, model);
            } catch (BusinessDomainException e) {
                BusinessDomainException de = e;

                // a fully allocated open item reports a clearer error than the generic one
                if (BigDecimalMapper.isZeroOrNull(bo.getOpenAmount())
                        && de.getErrorNumber() == 107
                        && StringMapper.equal("OpenItem", de.getDomain())) {
                    de = OpenItemExceptionMapper.makeChangeNotAllowedAsCompleteAllocatedDomainException();
                }

                // Any other mapping failure is rethrown unchanged.
                throw de;
            }

            // Validation runs after the model is applied and before the flush, so a failed check
            // stops the changes from being flushed here.
            bo.checkOpenItem();
            getContext().flush();

            return OpenItemMapper.getInstance().toModel(bo);

        } finally {
            endService();
        }
    }

    /**
     * The read right is taken from the loaded item's own personal account.
     */
    public OpenItemModel getOpenItemByOid(AuthorizationToken token, String oidOpenItem) throws BusinessDomainException {
        try {
            beginQueryService();

            OpenItem bo = OpenItemPersistencyManager.getOpenItem(oidOpenItem);
            checkReadRight(token, bo.getPersonalAccount());

            return OpenItemMapper.getInstance().toModel(bo);
        } finally {
            endService();
        }
    }

    /**
     * Checks rights only for the account oid the filter carries, then queries containers and maps
     * them to tiny models.
     */
    public List<OpenItemTinyModel> getTinyOpenItems(AuthorizationToken token, OpenItemFilterModel queryFilter)
            throws BusinessDomainException {

        try {
            beginQueryService();

            checkReadRight(token, queryFilter.getPersonalAccountOid());

            Criterion filter = OpenItemFilterMapper.getInstance().fillQueryFilter(queryFilter);

            // Results come back in ascending reference-number order.
            OpenitemContainer[] openItems = OpenItemPersistencyManager
                    .getOpenItemContainers(new Order[]{Order.asc("REFERENCENUMBER")}, filter);

            return OpenItemMapper.getInstance().toTinyModel(openItems);
        } finally {
            endService();
        }
    }

    /**
     * Same steps as getTinyOpenItems, for the other filter model type.
     */
    public List<OpenItemTinyModel> getTinyOpenItemsByFilter(AuthorizationToken token, OpenItemWinFilterModel queryFilter)
            throws BusinessDomainException {

        try {
            beginQueryService();

            checkReadRight(token, queryFilter.getPersonalAccountOid());

            Criterion filter = OpenItemFilterMapper.getInstance().fillQueryFilter(queryFilter);

            OpenitemContainer[] openItems = OpenItemPersistencyManager
                    .getOpenItemContainers(new Order[]{Order.asc("REFERENCENUMBER")}, filter);

            return OpenItemMapper.getInstance().toTinyModel(openItems);
        } finally {
            endService();
        }
    }



    /**
     * Runs no query here. The filter is converted now, and an OpenItemQueryCommand is handed to
     * lazyHolder to run later. The callback therefore receives rows only after this service
     * bracket has ended.
     */
    public void getOpenItems(AuthorizationToken token, OpenItemFilterModel queryFilter,
            OpenItemStructCallback callback, LazyRunnableHolder lazyHolder) throws BusinessDomainException {

        try {
            beginQueryService();

            checkReadRight(token, queryFilter.getPersonalAccountOid());

            // Passed to the command as its row limit.
            int maxRows = 50;
            // Newest document date first, with ties broken by descending reference number.
            Order[] sort = new Order[]{Order.desc("DOCUMENTDATE"), Order.desc("REFERENCENUMBER")};
            Runnable command = new OpenItemQueryCommand(token, sort,
                    OpenItemFilterMapper.getInstance().fillQueryFilter(queryFilter),
                    queryFilter.getShowOutsourcedData(), callback, maxRows);

            lazyHolder.setStandardRunnable(command);

        } finally {
            endService();
        }
    }

    /**
     * Rights follow the rest filter's precedence rules in the filter overload of checkReadRight.
     */
    public List<OpenItemTinyModel> getOpenItemsByRestFilter(AuthorizationToken token, OpenItemRestFilterModel queryFilter)
            throws BusinessDomainException {

        try {
            beginQueryService();

            checkReadRight(token, queryFilter);

            Criterion filter = OpenItemFilterMapper.getInstance().fillQueryFilter(queryFilter);

            OpenitemContainer[] openItems = OpenItemPersistencyManager
                    .getOpenItemContainers(new Order[]{Order.asc("REFERENCENUMBER")}, filter);

            return OpenItemMapper.getInstance().toTinyModel(openItems);
        } finally {
            endService();
        }
    }


    /**
     * Builds a single allocation of type DONE, dated and placed in the financial year and account
     * of the remainder. Its only amount is the original item's full open amount at the original's
     * conversion rate. Setting the amounts and the remainder list must come before rework, which
     * processes the allocation using them.
     */
    private void executeOpenItemAllocation(OpenItem openItem, OpenItem remainderOpenItem)
            throws BusinessDomainException {

        OpenItemAllocation openItemAllocation = new OpenItemAllocation(remainderOpenItem.getFinancialYear(),
                remainderOpenItem.getTransactionDate(),
                InvoiceAllocationType.DONE,
                remainderOpenItem.getPersonalAccount());

        AllocationAmount allocationAmount = AllocationAmountManager.createAllocationAmount(
                openItem,
                openItemAllocation,
                openItem.getOpenAmount(),
                null,
                openItem.getConversionRate(),
                null);

        // Exactly one amount and one remainder take part.
        AllocationAmount[] allocationAmounts = new AllocationAmount[]{allocationAmount};
        openItemAllocation.setAllocationAmounts(allocationAmounts);

        OpenItem[] remainderOpenItems = new OpenItem[]{remainderOpenItem};
        openItemAllocation.setRemainderOpenItems(remainderOpenItems);

        openItemAllocation.rework();
    }

    /**
     * The helper derives the remainder from the original, date and year, then the model's fields
     * are written over it. Values set by the helper that the mapper also fills therefore end up
     * with the model's values.
     */
    private OpenItem createRemainderOpenItem(OpenItem openItem, OpenItemModel model, Date allocationDate,
            FinancialYear financialYear) throws BusinessDomainException {

        OpenItem remainderOpenItem = OpenItemHelper.createRemainderOpenItem(openItem, allocationDate, financialYear);
        OpenItemMapper.getInstance().fillBO(remainderOpenItem, model);
        return remainderOpenItem;
    }

    /**
     * An empty Optional performs no check at all.
     */
    private void checkReadRight(AuthorizationToken token, Optional<String> personalAccountOid) {

        personalAccountOid.ifPresent(id -> checkReadRight(token, id));
    }

    private void checkReadRight(AuthorizationToken token, String personalAccountOid) {

        // The account is loaded by oid only to learn its type and company.
        PersonalAccount personalAccount = PersonalAccountPersistencyManager.getPersonalAccount(personalAccountOid);
        checkReadRight(token, personalAccount);
    }

    private void checkReadRight(AuthorizationToken token, PersonalAccount personalAccount) {

        // Any account that is not a customer is checked as a supplier.
        PersonalAccountType personalAccountType = personalAccount.isCustomer() ? PersonalAccountType.CUSTOMER :
                PersonalAccountType.SUPPLIER;
        checkReadRight(token, personalAccountType, personalAccount.getAccountingCompany().getObjectid());
    }

    /**
     * An account oid takes precedence; otherwise a company oid is required, and a filter with
     * neither fails. For example, a filter with a company oid but no account type goes to the
     * overload that requires both the customer and the supplier read right.
     */
    private void checkReadRight(AuthorizationToken token, OpenItemRestFilterModel filter) {

        if (filter.getPersonalAccountOid().isPresent()) {
            checkReadRight(token, filter.getPersonalAccountOid());
        } else if (filter.getCompanyOid().isPresent()) {
            // In this branch the company oid is known to be present, so only the account type can
            // be null here.
            checkReadRight(token, filter.getPersonalAccountType().isPresent() ? filter.getPersonalAccountType().get() : null,
                    filter.getCompanyOid().isPresent() ? filter.getCompanyOid().get() : null);
        } else {
            throw ExceptionMapper.makeApplicationException("CompanyOid has to be specified.");
        }
    }

    // without an account type both the customer and the supplier right are required
    private void checkReadRight(AuthorizationToken token, PersonalAccountType personalAccountType, String companyOid) {

        // A null type makes both checks run, so the first missing right stops the call.
        if (personalAccountType == null) {
            token.checkAccess(AccountingRightList.getGetCustomerOpenItemRight(), companyOid);
            token.checkAccess(AccountingRightList.getGetSupplierOpenItemRight(), companyOid);
        } else if (personalAccountType == PersonalAccountType.CUSTOMER) {
            token.checkAccess(AccountingRightList.getGetCustomerOpenItemRight(), companyOid);
        } else {
            token.checkAccess(AccountingRightList.getGetSupplierOpenItemRight(), companyOid);
        }
    }

    /**
     * Guarded by the invoice allocation read right of the item's company, not by the open item
     * read rights used elsewhere.
     */
    public List<InvoiceAllocationModel> getInvoiceAllocationsByOpenItem(AuthorizationToken token, String oidOpenItem)
            throws BusinessDomainException {

        try {
            beginQueryService();

            OpenItem openItem = OpenItemPersistencyManager.getOpenItem(oidOpenItem);
            token.checkAccess(AccountingRightList.getGetInvoiceAllocationRight(), openItem.getPersonalAccount()
                              .getAccountingCompany().getObjectid());

            // The helper collects the allocations, and the mapper receives the open item as well
            // so each model can be built relative to it.
            IInvoiceAllocation[] invoiceAllocations = OpenItemAllocationHelper.getInvoiceAllocationsByOpenItem(openItem);

            return InvoiceAllocationMapper.getInstance().toModel(invoiceAllocations, openItem);
        } finally {
            endService();
        }
    }
}

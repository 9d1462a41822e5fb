/*
 * Supplier-side invoice or credit-note transaction that extends the generic invoice transaction
 * with three things: a two-way link to its reversal, a flag for postings made without
 * verification, and a set of transitory receivable transactions. Those transitory transactions are
 * loaded lazily by getTransitoryTransactions. adjustTransitoryTransactions creates, updates or
 * deletes them depending on the tax codes and the reverse-charge method. reverse reverses them
 * together with the invoice. saveImpl removes their stored links once deleteTransitoryTransactions
 * has set its flag. checkPostCondition enforces reference-number uniqueness and the JPK VAT data
 * before the base checks run.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.JournalTransactionGroupEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.purchaseregister.PurchaseRegisterInvoice;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Arrays;

public class InvoicePayableTransaction
        extends InvoiceTransaction
{
    protected static final String CLASSNAME = InvoicePayableTransaction.class.getName();

    /**
     * Two-way link. On a cancel transaction it points to the original, set by the private cancel
     * constructor. On the original it points to the cancel, set by createCancelTransaction.
     * deleteCancelTransaction clears the original's link.
     */
    private InvoicePayableTransaction mReverseTransaction;

    /**
     * Lazy cache: null means not yet loaded. After getTransitoryTransactions it is never null, and
     * an empty array means there are none.
     */
    private InvoiceReceivableTransaction[] mTransitoryTransactions;

    /**
     * When true, reverse throws, and destroyImpl throws unless the transaction comes from the
     * purchase invoice register.
     */
    private boolean mPostedWithoutVerification;

    /**
     * Set by deleteTransitoryTransactions so that the next saveImpl deletes the stored transitory
     * links.
     */
    private boolean mDeleteTransitoryTransactions = false;

    /**
     * Set when transitory transactions are newly built, either in adjustTransitoryTransactions or
     * for a cancel in reverse. It is not read inside this class.
     */
    public boolean mCreateTransitoryTransactions = false;

    /**
     * When true, the transaction is exempt from the reference-number uniqueness check and may be
     * destroyed even if it was posted without verification.
     */
    private boolean mFromPurchaseInvoiceRegister = false;

    /**
     * Constructor für einen DomainTransienten  oder einen DomainPersisten  Batch
     *
     * @param batch
     * @param transactionPersistencyType
     * @throws BusinessDomainException
     */
    public InvoicePayableTransaction(Batch batch,
                                     int transactionPersistencyType)
            throws BusinessDomainException
    {
        super(batch, transactionPersistencyType);
    }

    /**
     * Constructor für einen StaticLoadable
     *
     * @param readOnly
     * @param transactionPersistencyType
     */
    public InvoicePayableTransaction(boolean readOnly,
                                     int transactionPersistencyType)
    {
        super(readOnly, transactionPersistencyType);
    }

    /**
     * Constructor für einen BatchtirageTransient  des Typs
     *
     * @param company
     * @param transactionPersistencyType
     */
    public InvoicePayableTransaction(AccountingCompany company, int transactionPersistencyType)
    {
        super(company, transactionPersistencyType);
    }

    /**
     * Konstruktor für einen BatchtirageVolatil  des Typs
     *
     * @param objectid
     * @param transactionPersistencyType
     */
    protected InvoicePayableTransaction(String objectid, int transactionPersistencyType)
    {
        super(objectid, transactionPersistencyType);
    }

    /**
     * Konstruktor für einen BatchtirageLoadable  des Typs
     *
     * @param objectid
     * @param version
     * @param transactionPersistencyType
     */
    public InvoicePayableTransaction(String objectid, int version, int transactionPersistencyType)
    {
        super(objectid, version, transactionPersistencyType);
    }

    /**
     * Konstruktor für einen BatchtirageLoadable  des Typs
     *
     * @param objectid
     * @param version
     * @param batch
     * @param transactionPersistencyType
     */
    public InvoicePayableTransaction(String objectid, int version,
                                     Batch batch, int transactionPersistencyType)
    {
        super(objectid, version, batch, transactionPersistencyType);
    }

    /**
     * Konstruktor für die Stornobuchung
     *
     * @param toCancel
     * @param cancelData
     */
    private InvoicePayableTransaction(InvoicePayableTransaction toCancel, CancelData cancelData)
            throws BusinessDomainException
    {
        super(toCancel, cancelData);

        // The cancel points back to the original it reverses.
        setReverseTransaction(toCancel);
    }

    public InvoicePayableTransaction(PurchaseRegisterInvoice purchaseRegisterInvoice, Batch batch, boolean postedWithoutVerification) throws BusinessDomainException
    {
        super(batch, 0);
        // Takes a sub-priority one below the register invoice's, so a register sub-priority of 5
        // gives 4.
        setSubPriority(purchaseRegisterInvoice.getSubPriority() - 1);
        mPostedWithoutVerification = postedWithoutVerification;
        mFromPurchaseInvoiceRegister = true;
    }

    public void setFromPurchaseInvoiceRegister()
    {
        mFromPurchaseInvoiceRegister = true;
    }

    public boolean getFromPurchaseInvoiceRegister()
    {
        return mFromPurchaseInvoiceRegister;
    }

    @Override
    protected void saveImpl()
    {
        // Makes sure the transitory array is loaded (from storage if this transaction is not new)
        // before the delete and the base save.
        getTransitoryTransactions();

        if (mDeleteTransitoryTransactions)
        {
            TransitoryTransactionPersistencyManager.delete(this);
        }

        super.saveImpl();
    }

    @Override
    public void reverse(CancelData cancelData) throws BusinessDomainException
    {
        // After the base reverse, getReverseTransaction is used as the cancel transaction.
        // createCancelTransaction is what sets that link.
        super.reverse(cancelData);

        // The check runs after the base reverse, so a transaction posted without verification
        // throws here. It can only be amended in the purchase invoice register.
        if (getPostedWithoutVerification())
        {
            throw TransactionExceptionMapper.makeAmendingOnlyInPurchaseInvoiceRegisterDomainException();
        }

        getTransitoryTransactions();

        if (hasTransitoryTransactions())
        {
            // The journalized flag of the first transitory transaction alone decides how all of
            // them are handled.
            boolean journalised = mTransitoryTransactions[0].getIsJournalized();

            if (journalised)
            {
                // Journalized transitory transactions are reversed instead of deleted. Each
                // reversal is attached to the cancel and given the cancel's sequence number and a
                // sub-priority one below the cancel's. It is then added to the first transitory
                // transaction's batch, and that batch is closed after the loop.
                InvoicePayableTransaction cancel = getReverseTransaction();
                Batch batch = mTransitoryTransactions[0].getBatch();
                cancel.mTransitoryTransactions = new InvoiceReceivableTransaction[mTransitoryTransactions.length];
                cancel.mCreateTransitoryTransactions = true;
                for (int i = 0; i < mTransitoryTransactions.length; i++)
                {
                    mTransitoryTransactions[i].makeSaveable();

                    mTransitoryTransactions[i].reverse(cancelData);

                    cancel.mTransitoryTransactions[i] = mTransitoryTransactions[i].getReverseTransaction();
                    cancel.mTransitoryTransactions[i].setSequenceNumber(cancel.getSequenceNumber());
                    cancel.mTransitoryTransactions[i].setSubPriority(cancel.getSubPriority() - 1);
                    batch.addTransaction(cancel.mTransitoryTransactions[i]);
                }
                batch.close();
            } else
            {
                // Not journalized, so the transitory transactions are deleted outright.
                deleteTransitoryTransactions();
            }
        }
    }

/********************************* START CANCELLATION RELATED METHODS ***********************************************/

    /**
     * Delete this transaction, which is a cancel transaction
     */
    @Override
    protected void deleteCancelTransaction() throws BusinessDomainException
    {
        // only allowed if this is cancel-transaction. check:
        if (!getIsCancelTransaction())
        {
            throw ExceptionMapper.makeApplicationException("This isn't a cancel-transaction");
        }

        // The cancel of a down-payment final invoice may not be deleted.
        if (getIsDownPaymentFinalInvoice())
        {
            throw TransactionExceptionMapper.makeCancelledFinalInvoiceCannotBeDeletedDomainException();
        }

        // 1. remove cancelled when saved
        getReverseTransaction().makeSaveable();
        // The original must be made saveable before its back-link to this cancel is cleared.
        getReverseTransaction().setReverseTransaction(null);

        // The cancelled flag is cleared on the original.
        NominalLedgerEntryPersistencyManager.updateIsCancelled(getReverseTransaction(), false);

        // Now that the original is no longer cancelled, it re-evaluates its transitory
        // transactions, which may create, update or delete them.
        getReverseTransaction().adjustTransitoryTransactions();

        // 2. remove reverse allocations
        if (getPersonalAccountEntry().getReverseAllocation() != null)
        {
            getPersonalAccountEntry().getReverseAllocation().makeSaveable();
            getPersonalAccountEntry().getReverseAllocation().destroy();
        }
    }

    @Override
    protected void destroyImpl() throws BusinessDomainException
    {
        // transactions posted without verification may only be deleted when they come from the purchase invoice register
        if (!mFromPurchaseInvoiceRegister && getPostedWithoutVerification())
        {
            throw TransactionExceptionMapper.makeAmendingOnlyInPurchaseInvoiceRegisterDomainException();
        }

        // Deleting the transitory transactions also destroys any batch they leave empty. The
        // stored links are then removed here directly instead of waiting for saveImpl.
        if (hasTransitoryTransactions())
        {
            deleteTransitoryTransactions();
            TransitoryTransactionPersistencyManager.delete(this);
        }

        super.destroyImpl();
    }

    /**
     * Reverse this invoice
     *
     * @param cancelData
     */
    @Override
    protected void createCancelTransaction(CancelData cancelData) throws BusinessDomainException
    {
        // The private constructor points the cancel back to this transaction. This transaction
        // then points to the cancel, which makes the link two-way, and the stored cancelled flag
        // is set.
        InvoicePayableTransaction cancel = new InvoicePayableTransaction(this, cancelData);

        setReverseTransaction(cancel);

        NominalLedgerEntryPersistencyManager.updateIsCancelled(this, true);
    }

    public void setData(InvoicePayableTransaction reverseTransaction, boolean postedWithoutVerification)
    {
        // Assigns the fields directly and skips protocol, so unlike setReverseTransaction no
        // change is recorded.
        mReverseTransaction = reverseTransaction;
        mPostedWithoutVerification = postedWithoutVerification;
    }

    public boolean getPostedWithoutVerification()
    {
        requireLoaded();

        return mPostedWithoutVerification;
    }

    public InvoicePayableTransaction getReverseTransaction()
    {
        requireLoaded();

        return mReverseTransaction;
    }

/********************************* END CANCELLATION RELATED METHODS ***********************************************/

    /**
     * Setter for ReverseTransaction
     *
     * @param reverseTransaction
     */
    private void setReverseTransaction(InvoicePayableTransaction reverseTransaction)
    {
        // The old and new values go to protocol before the assignment so that the change is
        // recorded.
        protocol("reversetransaction", mReverseTransaction, reverseTransaction);
        mReverseTransaction = reverseTransaction;
    }

    @Override
    public NominalTransactionBase getReverseTransactionBase()
    {
        return getReverseTransaction();
    }

    @Override
    protected void checkPersonalAccountAndVoucherType()
    {
        // check personal account
        if (getPersonalAccountEntry().getPersonalAccount().isCustomer())
        {
            throw ExceptionMapper.makeApplicationException("The personal account isn't a supplier");
        }
        if (getPersonalAccountEntry().getIsDebit())
        {
            if (getPersonalAccountEntry().getTypeOfOpenItems() != OpenItemType.CREDITNOTE
            )
            {
                throw ExceptionMapper.makeApplicationException("This is an invoice and personal account has to be posted to credit");
            }
        } else
        {
            if (getPersonalAccountEntry().getTypeOfOpenItems() != OpenItemType.INVOICE
            )
            {
                throw ExceptionMapper.makeApplicationException("This is a credit note and personal account has to be posted to debit");
            }
        }
    }

    private boolean hasTransitoryTransactions()
    {
        // True only if at least one transitory transaction exists; they are loaded on first use.
        return getTransitoryTransactions() != null && getTransitoryTransactions().length > 0;
    }

    public InvoiceReceivableTransaction[] getTransitoryTransactions()
    {
        // Loaded from storage only for persisted transactions. A new transaction, or a load that
        // returns null, gets an empty array, so callers can read length without a null check.
        if (mTransitoryTransactions == null)
        {
            if (!isNew())
                mTransitoryTransactions = TransitoryTransactionPersistencyManager.getTransitoryTransactions(this);

            if (mTransitoryTransactions == null)
            {
                mTransitoryTransactions = new InvoiceReceivableTransaction[0];
            }
        }
        return mTransitoryTransactions;
    }

    private void deleteTransitoryTransactions() throws BusinessDomainException
    {
        getTransitoryTransactions();
        // Each one is destroyed and taken out of its batch, and a batch left empty is destroyed as
        // well.
        for (int i = 0; i < mTransitoryTransactions.length; i++)
        {
            mTransitoryTransactions[i].makeSaveable();
            mTransitoryTransactions[i].destroy();
            mTransitoryTransactions[i].getBatch().removeTransaction(mTransitoryTransactions[i]);

            if (mTransitoryTransactions[i].getBatch().isEmpty())
            {
                mTransitoryTransactions[i].getBatch().makeSaveable();
                mTransitoryTransactions[i].getBatch().destroy();
            }
        }
        // The flag makes the next saveImpl delete the stored links, and the empty array stops them
        // from being reloaded.
        mDeleteTransitoryTransactions = true;
        mTransitoryTransactions = new InvoiceReceivableTransaction[0];
    }

    protected void adjustTransitoryTransactions() throws BusinessDomainException
    {
        // Does nothing unless the transaction manager uses a transitory customer.
        if (!getTransactionManager().useTransitoryCustomer())
            return;

        getTransitoryTransactions();

        // True if the tax code of any tax entry is marked isEuErwerb.
        boolean useEcPurchaseTaxCode = Arrays.asList(getTaxEntries()).stream().anyMatch(e -> e.getTaxRate().getTaxCode().isEuErwerb());

        // Transitory transactions are kept only for such tax codes without the reverse-charge
        // method. For example, an isEuErwerb entry under reverse charge deletes them.
        if (!useEcPurchaseTaxCode || getReverseChargeMethod())
        {
            deleteTransitoryTransactions();
        } else
        {
            // Existing ones are deleted while the transaction is unfinished and updated once it is
            // finished. If there are none, they are created only when the transaction is finished.
            if (mTransitoryTransactions.length > 0)
            {
                if (getIsUnfinished())
                    deleteTransitoryTransactions();
                else
                    new TransitoryTransactionManager(this).updateTransitoryTransactions(mTransitoryTransactions);
            } else
            {
                if (!getIsUnfinished())
                {
                    mTransitoryTransactions = new TransitoryTransactionManager(this).createTransitoryTransactions(true);
                    mCreateTransitoryTransactions = true;
                }
            }
        }
    }

    @Override
    protected void checkPostCondition() throws BusinessDomainException
    {
        // The checks apply only after rework has run, and only to finished transactions that are
        // not cancel transactions.
        if (mReworkExecuted && !getIsUnfinished() && !getIsCancelTransaction())
        {
            // The combined case is tested first so that one error reports both a duplicate
            // reference number and missing JPK VAT data. Otherwise each problem is reported on its
            // own.
            if (shouldBeCheckedIfReferenceNumberUnique() &&
                    isReferenceNumberNotUnique() &&
                    jpkVATMustBeFilled() &&
                    JPKVATPersistentUtils.isEmpty(getJpkVAT()))
                throw TransactionExceptionMapper.makeReferenceNumberNotUniqueAndJpkVatNotFilledErrorMessage();
            else if (shouldBeCheckedIfReferenceNumberUnique() && isReferenceNumberNotUnique())
                throw TransactionExceptionMapper.makeReferenceNumberOfInvoicePayablePerFYNotUniqueDomainException(getReferenceNumber());
            else if (jpkVATMustBeFilled() && JPKVATPersistentUtils.isEmpty(getJpkVAT()))
                throw TransactionExceptionMapper.makeJpkVatNotFilledErrorMessage();
        }

        super.checkPostCondition();
    }

    private boolean shouldBeCheckedIfReferenceNumberUnique()
    {
        // Runs only when the transaction is new or its reference number or personal account
        // changed, and uniqueness is required. It is skipped for corrections and for transactions
        // from the register.
        return (isNew() || changedReferenceNumber() || changedPersonalAccount())
                && referenceNumberMustBeUnique()
                && !getIsCorrection()
                && !getFromPurchaseInvoiceRegister();
    }

    public TransactionType getTransactionType()
    {
        return TransactionType.INVOICE_PAYABLE;
    }

    public DocumentCategoryType makeDocumentCategory()
    {
        // The category depends on the transaction type and on whether the personal account is
        // posted to debit.
        return InvoiceTransactionHelper.getDocumentCategory(getTransactionType(),
                getPersonalAccountEntry().getIsDebit());
    }

    public boolean isPeriodClosed()
    {
        FinancialPeriod period = getFinancialYear().getFinancialPeriodDistribution().getFinancialPeriod(getTransactionDate());

        // A date with no financial period counts as closed, and so does a period closed for
        // suppliers.
        return period == null || period.getIsSuppliersClosed();
    }

    public JournalTransactionGroupEnum getJournalTransactionGroup()
    {

        return JournalTransactionGroupEnum.JTG_PURCHASE;
    }

    public boolean isInvoicePayableTransaction()
    {
        return true;
    }
}

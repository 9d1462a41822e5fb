/*
 * Runs qualified VAT checks for entries supplied by a subclass inside one transaction and stores
 * each result on its entries. execute starts the transaction and asks getVATCheckEntries for the
 * entries. It then groups them by a key built from every field that goes into a check request, so
 * each distinct request is sent to VATQualifiedCheckManager only once. Each response is set on all
 * entries of its group, progress is reported through the callback in two phases, and the context
 * is flushed and committed at the end. Any failure is printed, rolled back and rethrown, and the
 * holder's service is ended in every case.
 */
package com.dravodor.accounting.servantimpl.ecsaleslist;

import com.dravodor.accounting.domain.archivetransactiondata.StatusHolder;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesListExceptionMapper;
import com.dravodor.accounting.domain.ecsaleslist.IVATCheckEntry;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.VATNumberFactory;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckManager;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckRequest;
import com.dravodor.framework.domain.printservice.PrintProgress;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class AbstractQualifiedVATCheckCallbackImpl
extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

    /**
     * Resolved to the accounting company only when execute runs.
     */
    private final String oidCompany;
    private final ProgressInterface checkingProgress;

    public AbstractQualifiedVATCheckCallbackImpl(AuthorizationToken token, ReportFileStructCallback callback, String oidCompany) {
        // The base command is given no transaction mode; execute opens and ends its own
        // transaction through StatusHolder.
        super(token, callback, TransactionMode.NONE);
        this.oidCompany = oidCompany;
        this.checkingProgress = new PrintProgress(callback);
    }

    public void execute() throws BusinessDomainException, PutDataException {
        StatusHolder holder = new StatusHolder(false);
        try {
            holder.startTransaction();
            IVATCheckEntry[] entries = this.getVATCheckEntries();
            // A null or empty result is turned into a domain exception, which the catch blocks
            // below roll back and rethrow.
            if (entries == null || entries.length == 0) {
                throw ECSalesListExceptionMapper.makeNoDataAvailableForQualifiedVATCheckDomainException();
            }
            this.checkingProgress.updateProgress(1, 2, "", 1, 2, false);
            IAccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(this.oidCompany);
            VATQualifiedCheckManager checkManager = VATQualifiedCheckManager.getVATQualifiedCheckManager((ICompany)company);
            // Entries whose key strings are equal share one check: three entries with the same VAT
            // number, trader name, street, postcode, city and letter flag cause a single checkVat
            // call. Groups are visited in map order, not necessarily in input order.
            Map<String, List<IVATCheckEntry>> entriesGroupedByRequest = Arrays.stream(entries).collect(Collectors.groupingBy(this::getVATQualifiedCheckRequestKey));
            int count = entriesGroupedByRequest.size();
            int currentNo = 0;
            for (Map.Entry<String, List<IVATCheckEntry>> entry : entriesGroupedByRequest.entrySet()) {
                List<IVATCheckEntry> entriesWithSameCheckRequest = entry.getValue();
                // The first entry stands for the whole group, since every entry in it yields the
                // same key and so the same request fields.
                VATQualifiedCheckRequest vatQualifiedCheckRequest = this.getVATQualifiedCheckRequest(entriesWithSameCheckRequest.get(0));
                VATQualifiedCheck response = checkManager.checkVat(vatQualifiedCheckRequest, company);
                entriesWithSameCheckRequest.forEach(e -> e.setVatQualifiedCheck(response));
                // Reported before currentNo is incremented, so the last report in phase 2 is
                // count-1 of count.
                this.checkingProgress.updateProgress(currentNo, count, "", 2, 2, false);
                ++currentNo;
            }
            // Pending changes in the holder's context are flushed before the commit.
            holder.getContext().flush();
            holder.commit();
        }
        catch (RuntimeException e) {
            ExceptionMapper.printException(e);
            holder.rollback(e);
            throw e;
        }
        catch (Error e) {
            ExceptionMapper.printException(e);
            holder.rollback(e);
            throw e;
        }
        catch (BusinessDomainException | PutDataException e) {
            ExceptionMapper.printException(e);
            holder.rollback(e);
            throw e;
        }
        finally {
            // Runs after commit or rollback, on success and failure alike.
            holder.endService();
        }
    }

    private VATQualifiedCheckRequest getVATQualifiedCheckRequest(IVATCheckEntry vatCheckEntry) {
        VATQualifiedCheckRequest request = new VATQualifiedCheckRequest();
        // The lookup VAT number is the trimmed country code followed by the trimmed number, e.g.
        // "AT" and " U123 " give "ATU123" before the factory parses it.
        VATNumber lookupVAT = new VATNumberFactory().create(StringMapper.toStringWithTrim(vatCheckEntry.getEcCountryCode()) + StringMapper.toStringWithTrim(vatCheckEntry.getVatNumber()));
        request.setLookupVAT(lookupVAT);
        request.setTraderCity(vatCheckEntry.getPersonalAccountTown());
        request.setTraderName(vatCheckEntry.getPersonalAccountName());
        request.setTraderPostcode(vatCheckEntry.getPersonalAccountPostcode());
        request.setTraderStreet(vatCheckEntry.getPersonalAccountStreet());
        request.setWithCofirmationLetter(vatCheckEntry.isConfirmLetter());
        return request;
    }

    private String getVATQualifiedCheckRequestKey(IVATCheckEntry vatCheckEntry) {
        VATQualifiedCheckRequest request = this.getVATQualifiedCheckRequest(vatCheckEntry);
        // Joins the lookup VAT number's string form, the trimmed city, name, postcode and street,
        // and the letter flag with '/'; entries differing in any one of these, even only in the
        // flag, get separate checks.
        return request.getLookupVAT().toString() + "/" + StringMapper.toStringWithTrim(request.getTraderCity()) + "/" + StringMapper.toStringWithTrim(request.getTraderName()) + "/" + StringMapper.toStringWithTrim(request.getTraderPostcode()) + "/" + StringMapper.toStringWithTrim(request.getTraderStreet()) + "/" + StringMapper.toStringWithTrim(BooleanMapper.toString(request.isWithCofirmationLetter()));
    }

    protected abstract IVATCheckEntry[] getVATCheckEntries();
}

/*
 * Contract for one VAT check backend: given the requester's VAT number, a check request and the
 * accounting company, it returns a VATQualifiedCheck.
 */
package com.dravodor.framework.domain.country.vatcheck;

import com.dravodor.base.vat.VATNumber;
import com.dravodor.interfaces.IAccountingCompany;

/**
 * Interface for VAT check services.
 */
public interface IVATQualifiedCheckService {

    VATQualifiedCheck checkVat(
        VATNumber requesterVAT, VATQualifiedCheckRequest vatCheckRequest,
        IAccountingCompany accountingCompany
    );
}

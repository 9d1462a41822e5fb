/*
 * Chooses a VAT check backend for a company and then runs checks through it. The static factory
 * reads the company's EU VAT number, builds the requester VATNumber and picks the service once.
 * checkVat then forwards every request to that service together with the stored requester number.
 * Instances exist only through the factory, which sets both fields before returning.
 */
package com.dravodor.framework.domain.country.vatcheck;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.VATNumberFactory;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.country.vatcheck.bzst.BzstVATQualifiedCheckService;
import com.dravodor.framework.domain.country.vatcheck.bzst.BzstVATRestQualifiedCheckService;
import com.dravodor.framework.domain.country.vatcheck.vies.ViesVATQualifiedCheckService;
import com.dravodor.interfaces.IAccountingCompany;

/**
 * Manager class for performing VAT validation using various services.
 * Supports EU-level VIES checks and German BZSt checks.
 */
public class VATQualifiedCheckManager {

    private VATNumber requesterVAT;
    private IVATQualifiedCheckService checkService;

    private VATQualifiedCheckManager() {
    }

    public static VATQualifiedCheckManager getVATQualifiedCheckManager(ICompany company)
        throws BusinessDomainException {
        String companyVATRegistrationNumber = company.getECTaxNumber(true);
        // An empty VAT number stops creation with a domain exception, so a manager never exists
        // without a requester number.
        if (StringUtil.isEmpty(companyVATRegistrationNumber)) {
            throw VATCheckExceptionMapper.makeEuVatNumberOfCompanyMissingDomainException();
        }
        VATNumber requesterVAT = new VATNumberFactory().create(companyVATRegistrationNumber);

        VATQualifiedCheckManager result = new VATQualifiedCheckManager();
        result.setRequesterVAT(requesterVAT);

        // German requester numbers go to a BZSt service; all others go to VIES.
        if (requesterVAT.isGermany()) {
            // The older BZSt service is used only when the company note asks for it
            if (company.getNote().contains("deprecated_bzst-check")) {
                result.setCheckService(BzstVATQualifiedCheckService.getInstance());
            } else {
                result.setCheckService(BzstVATRestQualifiedCheckService.getInstance());
            }
        } else {
            result.setCheckService(ViesVATQualifiedCheckService.getInstance());
        }
        return result;
    }

    private IVATQualifiedCheckService getCheckService() {
        return checkService;
    }

    private void setCheckService(IVATQualifiedCheckService checkService) {
        this.checkService = checkService;
    }

    private void setRequesterVAT(VATNumber requesterVAT) {
        this.requesterVAT = requesterVAT;
    }

    private VATNumber getRequesterVAT() {
        return requesterVAT;
    }

    /**
     * The service was fixed at creation, so later changes to the company's note do not reroute
     * checks made through this manager.
     */
    public VATQualifiedCheck checkVat(VATQualifiedCheckRequest request, IAccountingCompany company) {
        return getCheckService().checkVat(getRequesterVAT(), request, company);
    }
}

/*
 * Runs a qualified VAT check against VIES through a ViesClient bean and turns the answer into a
 * VATQualifiedCheck. checkVat builds the request from the lookup and requester VAT ids plus four
 * trader fields passed on unchanged, then sends it and maps the reply. A VATException is turned
 * into a result by the inherited overload instead of being thrown. The class keeps no fields and
 * is used as a lazily created singleton.
 */
package com.dravodor.framework.domain.country.vatcheck.vies;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.viesclient.ViesClient;
import com.dravodor.base.vat.viesclient.ViesQualifiedRequestBuilder;
import com.dravodor.base.vat.viesclient.ViesResponse;
import com.dravodor.framework.domain.country.vatcheck.IVATQualifiedCheckService;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckRequest;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckService;
import com.dravodor.interfaces.IAccountingCompany;

/**
 * Gateway for European VAT-checks via VIES (VAT Information Exchange System)
 */
public class ViesVATQualifiedCheckService extends VATQualifiedCheckService implements IVATQualifiedCheckService {

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ViesVATQualifiedCheckService() {
    }

    /**
     * Initialised on the first getInstance call, so the single instance is built lazily and only
     * once.
     */
    private static class SingletonHelper {
        private static final ViesVATQualifiedCheckService INSTANCE = new ViesVATQualifiedCheckService();
    }

    /** Retrieve the single instance of VIES VAT check service */
    public static ViesVATQualifiedCheckService getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /** Perform a qualified VAT-check via VAT check client */
    @Override
    public VATQualifiedCheck checkVat(VATNumber requesterVAT, VATQualifiedCheckRequest request,IAccountingCompany company) {
        try {
            // All four trader fields are optional with-calls here, and toViesString hands them
            // over as given, so null or untrimmed values reach the builder.
            var builder = new ViesQualifiedRequestBuilder(
                    request.getLookupVAT(),
                    requesterVAT)
                    .withTraderName(toViesString(request.getTraderName()))
                    .withTraderCity(toViesString(request.getTraderCity()))
                    .withTraderPostcode(toViesString(request.getTraderPostcode()))
                    .withTraderStreet(toViesString(request.getTraderStreet()));

            // The client is looked up by bean name on every call.
            var client = UtilitiesManager.getBean(
                    "igf.vat.vies.client", ViesClient.class);

            var viesResponse = client.checkVat(builder);
            return toVATQualifiedCheckResponse(viesResponse, request);

        } catch (VATException e) {
            // Only VATException is caught; any other exception reaches the caller.
            return toVATQualifiedCheckResponse(e, request);
        }
    }

    /**
     * The VAT id comes from the request's toString and the date from the request timestamp in the
     * reply. A missing request identifier becomes an empty string.
     */
    private VATQualifiedCheck toVATQualifiedCheckResponse(ViesResponse viesResponse, VATQualifiedCheckRequest request) {
        return new VATQualifiedCheck(
                toCheckResultType(viesResponse.getTraderNameMatch()),
                toCheckResultType(viesResponse.getTraderStreetMatch()),
                toCheckResultType(viesResponse.getTraderPostcodeMatch()),
                toCheckResultType(viesResponse.getTraderCityMatch()),
                toCheckResultType(viesResponse.getResponseCode()),
                toDate(viesResponse.getRequestDateTime()),
                viesResponse.getResponseCode().getErrorId(),
                request.getLookupVAT().toString(),
                null, //VIES does not return date valid from
                null, //VIES does not return date valid to
                viesResponse.getRequestIdentifier().orElse(""),
                false);//VIES does not return confirmationletter
    }

    /** Pass the value to the VIES client unchanged. */
    private String toViesString(String s) {
        return s;
    }
}

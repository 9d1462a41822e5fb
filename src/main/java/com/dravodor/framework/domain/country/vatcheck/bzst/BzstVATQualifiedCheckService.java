/*
 * Runs a qualified VAT check against BZSt through a BZStClient bean and turns the answer into a
 * VATQualifiedCheck. checkVat trims the four trader fields, builds the client request, adds a
 * confirmation letter when asked, sends the request and maps the reply. A VATException is turned
 * into a result by the inherited toVATQualifiedCheckResponse(e, request) overload instead of being
 * thrown. The class keeps no fields of its own and is reached only through a lazily created
 * singleton.
 */
package com.dravodor.framework.domain.country.vatcheck.bzst;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.bzstclient.BZStClient;
import com.dravodor.base.vat.bzstclient.BZStQualifiedRequestBuilder;
import com.dravodor.base.vat.bzstclient.BZStResponse;
import com.dravodor.framework.domain.country.vatcheck.IVATQualifiedCheckService;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckRequest;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckService;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Gateway for German VAT-checks via BZSt (Bundeszentralamt für Steuern)
 */
public class BzstVATQualifiedCheckService extends VATQualifiedCheckService implements IVATQualifiedCheckService {

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BzstVATQualifiedCheckService() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is built
     * lazily, and JVM class initialisation builds it only once even when threads call
     * concurrently.
     */
    private static class SingletonHelper {
        private static final BzstVATQualifiedCheckService INSTANCE = new BzstVATQualifiedCheckService();
    }

    /** Retrieve the single instance of BZSt VAT check service */
    public static BzstVATQualifiedCheckService getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /** Perform a qualified VAT-check via BZSt VAT check client */
    @Override
    public VATQualifiedCheck checkVat(VATNumber requesterVAT, VATQualifiedCheckRequest request,IAccountingCompany company) {
        try {
            // Name and city are required constructor arguments of the builder, while postcode and
            // street are added through its optional with-methods.
            var traderName = toBzstString(request.getTraderName());
            var traderCity = toBzstString(request.getTraderCity());

            var builder = new BZStQualifiedRequestBuilder(
                    request.getLookupVAT(),
                    requesterVAT,
                    traderName,
                    traderCity)
                    .withTraderPostcode(toBzstString(request.getTraderPostcode()))
                    .withTraderStreet(toBzstString(request.getTraderStreet()));

            if (request.isWithCofirmationLetter()) {
                builder.withConfirmationLetter();
            }

            // The client is looked up by bean name on every call rather than kept in a field.
            var client = UtilitiesManager.getBean(
                    "igf.vat.bzst.client", BZStClient.class);

            var bzstResponse = client.checkVat(builder);
            return toVATQualifiedCheckResponse(bzstResponse);

        } catch (VATException e) {
            // Only VATException is caught here, and it covers both building and sending; any other
            // exception reaches the caller.
            return toVATQualifiedCheckResponse(e, request);
        }
    }

    /**
     * Each match field and the response code go through the inherited toCheckResultType. The
     * response code also supplies its error id, and the looked-up VAT id is taken from the
     * response rather than from the request.
     */
    private VATQualifiedCheck toVATQualifiedCheckResponse(BZStResponse bzstResponse) {
        return new VATQualifiedCheck(
                toCheckResultType(bzstResponse.getTraderNameMatch()),
                toCheckResultType(bzstResponse.getTraderStreetMatch()),
                toCheckResultType(bzstResponse.getTraderPostcodeMatch()),
                toCheckResultType(bzstResponse.getTraderCityMatch()),
                toCheckResultType(bzstResponse.getResponseCode()),
                toDate(bzstResponse.getResponseDateTime()),
                bzstResponse.getResponseCode().getErrorId(),
                bzstResponse.getLookupVatId().toString(),
                DateMapper.toDate(bzstResponse.getValidFrom()),
                DateMapper.toDate(bzstResponse.getValidUntil()),
                "",//no returned identifier from BZSt
                bzstResponse.isLetterRequested());
    }

    /** Convert value to BZSt client accepted format - not 'null'. */
    private String toBzstString(String s) {
        return StringMapper.toStringWithTrim(s);
    }
}

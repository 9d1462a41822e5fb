/*
 * Runs a qualified VAT check through the BZSt REST client and returns a VATQualifiedCheck.
 * checkVat trims the trader fields, sends both VAT ids and lets VATRestMapper build the result.
 * Unless the company note contains "show_evatr-codes", it then replaces the response code with a
 * legacy "VAT-nnn" code. An IOException or RuntimeException becomes an all-UNCHECKED result whose
 * code is the first evatr code found along the exception's cause chain, or else a fixed label. The
 * only shared state is the static regex, and the service itself is a lazily built singleton.
 */
package com.dravodor.framework.domain.country.vatcheck.bzst;

import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.bzstrestclient.BZStRestClient;
import com.dravodor.base.vat.bzstrestclient.VATRestMapper;
import com.dravodor.base.vat.bzstrestclient.VatQualifiedRestRequest;
import com.dravodor.base.vat.bzstrestclient.VatRestResponse;
import com.dravodor.framework.domain.country.vatcheck.IVATQualifiedCheckService;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckRequest;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckResultType;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckService;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gateway for German VAT-checks via BZSt (Bundeszentralamt für Steuern)
 */
public class BzstVATRestQualifiedCheckService  extends VATQualifiedCheckService implements IVATQualifiedCheckService {
    private BzstVATRestQualifiedCheckService() {
    }

    private static class SingletonHelper {
        private static final BzstVATRestQualifiedCheckService INSTANCE = new BzstVATRestQualifiedCheckService();
    }

    /** Retrieve the single instance of BZSt VAT check rest client */
    public static BzstVATRestQualifiedCheckService getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /** Perform a qualified VAT-check via BZSt VAT check rest client */
    @Override
    public VATQualifiedCheck checkVat(VATNumber requesterVAT, VATQualifiedCheckRequest request,IAccountingCompany company) {
        // The fields are trimmed once before the try, so the request and the mapper see the very
        // same values.
        var traderName = toBzstString(request.getTraderName());
        var traderCity = toBzstString(request.getTraderCity());
        var traderPostcode = toBzstString(request.getTraderPostcode());
        var traderStreet = toBzstString(request.getTraderStreet());
        try {
            // Each VAT id is sent as its country code directly followed by its number; for
            // example, "DE" and "123456789" give "DE123456789".
            var restReq = new VatQualifiedRestRequest(
                    requesterVAT.getCountryCode() + requesterVAT.getVatNumber(),
                    request.getLookupVAT().getCountryCode() + request.getLookupVAT().getVatNumber(),
                    traderName,
                    traderStreet,
                    traderPostcode,
                    traderCity);

            var client = new BZStRestClient();

            var restResp = client.checkQualified(restReq);

            // The mapper gets the lookup number without its country code.
            var result =  VATRestMapper.toVATQualifiedCheckMapper(
                    restResp,
                    traderName,
                    traderStreet,
                    traderPostcode,
                    traderCity,
                    request.getLookupVAT().getVatNumber());
            // This flag can only switch the letter on; when it is false, the mapper's value stays.
            if(request.isWithCofirmationLetter())
                result.setConfirmLetter(true);

            // The note text works as a switch: when the marker is present, the mapper's raw status
            // code stays in the result.
            if (!company.getNote().contains("show_evatr-codes")) {
                applyLegacyResponseCode(result, restResp);
            }
            return result;
        } catch (IOException e) {
            // With no evatr code in the chain, the label "io_exception" is used; in legacy mode it
            // then falls to the default branch and becomes "VAT-999".
            var code = extractEvatrCode(e);
            return toUncheckedResponse(code != null ? code : "io_exception", request,company);
        } catch (RuntimeException e) {
            var code = extractEvatrCode(e);
            return toUncheckedResponse(code != null ? code : "runtime_exception", request,company);
        }

    }
    /**
     * Matches "evatr", then a hyphen or dot, then four digits, in any letter case and anywhere in
     * the text.
     */
    private static final Pattern EVATR_CODE_PATTERN =
            Pattern.compile("evatr[-\\.]\\d{4}", Pattern.CASE_INSENSITIVE);

    /**
     * Walks the cause chain from the given throwable inward. For each throwable, the text from a
     * public getDetailMessage method, if one exists, is searched before getMessage. The first hit
     * is lower-cased with dots turned into hyphens, so "EVATR.2002" becomes "evatr-2002", the form
     * the legacy switch expects. Any exception from the reflective call is swallowed so that the
     * message check still runs, and null means no code was found anywhere.
     */
    private static String extractEvatrCode(Throwable t) {
        for (Throwable cur = t; cur != null; cur = cur.getCause()) {
            // Prefer reflective access
            try {
                Method m = cur.getClass().getMethod("getDetailMessage");
                var v = m.invoke(cur);
                if (v instanceof String s) {
                    Matcher mm = EVATR_CODE_PATTERN.matcher(s);
                    if (mm.find()) return mm.group().toLowerCase().replace('.', '-');
                }
            } catch (Exception ignore) {}

            // Fallback to message
            var msg = cur.getMessage();
            if (msg != null) {
                var m = EVATR_CODE_PATTERN.matcher(msg);
                if (m.find()) return m.group().toLowerCase().replace('.', '-');
            }
        }
        return null;
    }

    /**
     * Input is trimmed and lower-cased with Locale.ROOT, so " EVATR-2001 " yields "VAT-202". Null
     * and any unlisted value, including the fallback labels, give "VAT-999".
     */
    private static String mapRestStatusToLegacyVatCode(String status) {
        if (status == null) return "VAT-999";
        switch (status.trim().toLowerCase(Locale.ROOT)) {
            case "evatr-0000", "evatr-2008" -> { return "VAT-200"; }
            case "evatr-2003" -> { return "VAT-201"; }
            case "evatr-2001" -> { return "VAT-202"; }
            case "evatr-2002" -> { return "VAT-203"; }
            case "evatr-2006" -> { return "VAT-204"; }
            case "evatr-0004", "evatr-2005" -> { return "VAT-206"; }
            case "evatr-0005", "evatr-0012" -> { return "VAT-209"; }

            case "evatr-0006" -> { return "VAT-103"; }
            case "evatr-0002" -> { return "VAT-215"; }
            case "evatr-0003" -> { return "VAT-216"; }
            case "evatr-0007" -> { return "VAT-221"; }
            case "evatr-2007" -> { return "VAT-217"; }

            // These codes give the same "VAT-999" as the default branch.
            case "evatr-0001","evatr-0008","evatr-0011","evatr-0013",
                 "evatr-1001","evatr-1002","evatr-1003","evatr-1004",
                 "evatr-2004","evatr-2011","evatr-3011" -> { return "VAT-999"; }

            default -> { return "VAT-999"; }
        }
    }

    /**
     * Overwrites the code set by the mapper; a null response maps through a null status to
     * "VAT-999".
     */
    private static void applyLegacyResponseCode(VATQualifiedCheck result, VatRestResponse restResp) {
        String code = mapRestStatusToLegacyVatCode(restResp != null ? restResp.status : null);
        result.setResponseCode(code);
    }


    /** Convert value to BZSt client accepted format - not 'null'. */
    private String toBzstString(String s) {
        return StringMapper.toStringWithTrim(s);
    }
    /**
     * The result is stamped with the current time and holds the lookup number without its country
     * code. It leaves valid-from, valid-until and the identifier null, and echoes the requested
     * letter flag.
     */
    private VATQualifiedCheck toUncheckedResponse(String responseCode,VATQualifiedCheckRequest req,IAccountingCompany company) {
        if (!company.getNote().contains("show_evatr-codes")) { responseCode = mapRestStatusToLegacyVatCode(responseCode); }
        return new VATQualifiedCheck(
                VATQualifiedCheckResultType.UNCHECKED,
                VATQualifiedCheckResultType.UNCHECKED,
                VATQualifiedCheckResultType.UNCHECKED,
                VATQualifiedCheckResultType.UNCHECKED,
                VATQualifiedCheckResultType.UNCHECKED,
                new Date(),
                responseCode,
                req.getLookupVAT().getVatNumber(),
                null,
                null,
                null,
                req.isWithCofirmationLetter()

        );
    }

}

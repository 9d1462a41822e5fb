/*
 * Turns a deserialized BZSt eVAT REST response into the VATQualifiedCheck result used by the
 * domain layer. The static STATUS_MAP is filled once at class load and classifies the overall
 * evatr status code. A separate A/B rule classifies each of the four address-field results.
 * toVATQualifiedCheckMapper is the only entry point: it calls both helpers, converts the java.time
 * values to Date and assembles the result. The class keeps no mutable state and cannot be
 * instantiated.
 */
package com.dravodor.base.vat.bzstrestclient;

import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckResultType;

import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Mapping-Helfer für REST-Antworten von evatr_* → VATQualifiedCheck.
 * <p>
 * Status-Interpretation:
 * <ul>
 *   <li><b>Gültig</b>: evatr-0000, evatr-2008</li>
 *   <li><b>Ungültig</b>: evatr-0004, evatr-0005, evatr-0012,
 *       evatr-2001..2003, evatr-2005, evatr-2006</li>
 *   <li><b>Nicht geprüft</b>: evatr-0001..0003, evatr-0006..0008,
 *       evatr-0011, evatr-0013, evatr-1001..1004, evatr-2004,
 *       evatr-2007, evatr-2011, evatr-3011</li>
 * </ul>
 */
public final class VATRestMapper {

    /** Status-Mapping als unveränderlicher Stash. */
    private static final Map<String, VATQualifiedCheckResultType> STATUS_MAP;

    // =========================================================================
    // region static
    // =========================================================================

    static {
        // Keys must be lower case, because interpretStatus lowercases the incoming status before
        // lookup; an upper-case key here would never match.
        Map<String, VATQualifiedCheckResultType> m = new HashMap<>();

        // === VALID ===
        m.put("evatr-0000", VATQualifiedCheckResultType.VALID);
        m.put("evatr-2008", VATQualifiedCheckResultType.VALID);

        // === INVALID ===
        m.put("evatr-0004", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-0005", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-0012", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-2001", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-2002", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-2003", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-2005", VATQualifiedCheckResultType.INVALID);
        m.put("evatr-2006", VATQualifiedCheckResultType.INVALID);

        // === UNCHECKED ===
        m.put("evatr-0001", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0002", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0003", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0006", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0007", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0008", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0011", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-0013", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-1001", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-1002", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-1003", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-1004", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-2004", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-2007", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-2011", VATQualifiedCheckResultType.UNCHECKED);
        m.put("evatr-3011", VATQualifiedCheckResultType.UNCHECKED);

        // The map is wrapped in an unmodifiable view once filled, so the shared static map cannot
        // be altered at runtime, and the local HashMap never leaves this block.
        STATUS_MAP = Collections.unmodifiableMap(m);
    }

    // endregion
    // =========================================================================

    // region constructors
    // =========================================================================

    private VATRestMapper() {  }

    // endregion
    // =========================================================================

    // region public methods
    // =========================================================================

    /**
     * Mappt das REST-Ergebnis auf das tragbare DTO {@link VATQualifiedCheck}.
     *
     * @return DTO mit den Prüfergebnissen.
     */
    public static VATQualifiedCheck toVATQualifiedCheckMapper(
        VatRestResponse resp,
        String reqName,
        String reqStreet,
        String reqPlz,
        String reqTown,
        String lookupVatId
    ) {

        // Each field result follows one rule: blank or null gives UNCHECKED, "A" gives VALID, "B"
        // gives INVALID, and any other code gives UNCHECKED.
        VATQualifiedCheckResultType nameMatch = mapToVATQualifiedCeckResultTypeFromResponseAOrB(resp.ergFirmenname);
        // resp must be non-null, since its fields are read without a check; each of the four field
        // results is computed independently of the others.
        VATQualifiedCheckResultType streetMatch = mapToVATQualifiedCeckResultTypeFromResponseAOrB(resp.ergStrasse);
        VATQualifiedCheckResultType plzMatch = mapToVATQualifiedCeckResultTypeFromResponseAOrB(resp.ergPlz);
        VATQualifiedCheckResultType townMatch = mapToVATQualifiedCeckResultTypeFromResponseAOrB(
            resp.ergOrt);

        // The overall status drives responseMatch: "evatr-2001" yields INVALID, and any code
        // absent from STATUS_MAP yields UNCHECKED.
        VATQualifiedCheckResultType responseMatch = interpretStatus(resp.status);
        // Converting through Instant keeps the absolute moment of the request but drops its
        // original offset, since Date carries no zone.
        Date responseDateTime = resp.anfrageZeitpunkt == null ? null: Date.from(resp.anfrageZeitpunkt.toInstant());

        // Validity dates have no time part, so they are pinned to midnight in the JVM default
        // zone, and the resulting instant shifts with the server's zone setting.
        Date validFrom = resp.gueltigAb == null ? null: Date.from(
            resp.gueltigAb.atStartOfDay(ZoneId.systemDefault()).toInstant());
        Date validTo = resp.gueltigBis == null ? null: Date.from(
            resp.gueltigBis.atStartOfDay(ZoneId.systemDefault()).toInstant());

        // Results built here always report a null requestId and, from the last argument below, a
        // false confirmation-letter flag.
        String requestId = null;

        // responseCode receives the raw status string, untrimmed and in its original case, whereas
        // responseMatch was computed from the normalized key.
        return new VATQualifiedCheck(
            nameMatch, streetMatch, plzMatch, townMatch, responseMatch, responseDateTime, resp.status,
            lookupVatId, validFrom, validTo, requestId, false);
    }

    // endregion
    // =========================================================================

    private static VATQualifiedCheckResultType
        mapToVATQualifiedCeckResultTypeFromResponseAOrB(String v) {
        // Whitespace-only values count as absent, so "  " yields UNCHECKED just like null.
        if (v == null || v.trim().isEmpty()) {
            return VATQualifiedCheckResultType.UNCHECKED;
        } else {
            // Matching trims and ignores case, so " a " yields VALID and "b" yields INVALID; any
            // other letter falls through to UNCHECKED.
            return v.trim().equalsIgnoreCase("A")
                ? VATQualifiedCheckResultType.VALID
                : v.trim().equalsIgnoreCase("B")
                    ? VATQualifiedCheckResultType.INVALID
                    : VATQualifiedCheckResultType.UNCHECKED;
        }
    }

    /** Interpretiert einen evatr-* Status-Key. */
    private static VATQualifiedCheckResultType interpretStatus(String status) {
        // A null status is treated like an unknown code instead of failing on the trim below.
        if (status == null) {
            return VATQualifiedCheckResultType.UNCHECKED;
        }
        // Locale.ROOT keeps lowercasing independent of the server locale, so " EVATR-0000 "
        // becomes "evatr-0000" and maps to VALID on every machine.
        String key = status.trim().toLowerCase(Locale.ROOT);
        return STATUS_MAP.getOrDefault(key, VATQualifiedCheckResultType.UNCHECKED);
    }

}

/*
 * Picks how debtor postal addresses are laid out in the version-10 SEPA direct debit schema, keyed
 * by payment profile. Profiles listed in FORMAT_MAP get the structured strategy, and every other
 * profile gets the unstructured one. Both strategies wrap the same builder constructor, so only
 * the address layout differs between them.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.debit.PostalAddress24;

import java.util.Map;
import java.util.function.Function;

public class DebitPostalAddressStrategyFactory10 {

    private DebitPostalAddressStrategyFactory10() {
    }

    /**
     * This is the shared factory that turns a LocationData into a PostalAddress24 builder, and it
     * is handed to whichever strategy toStrategy selects.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress24>> BUILDER =
            DebitPostalAddressBuilder10::new;

    /**
     * Only SEPA_AT and SEPA_NL appear here, both as STRUCTURED; any profile missing from this map
     * falls back to UNSTRUCTURED in getDebtorAddressStrategy.
     */
    private static final Map<IsoPaymentProfile, AddressFormatMode> FORMAT_MAP = Map.of(
            IsoPaymentProfile.SEPA_AT, AddressFormatMode.STRUCTURED,
            IsoPaymentProfile.SEPA_NL, AddressFormatMode.STRUCTURED
    );

    public static PostalAddressStrategy<PostalAddress24> getDebtorAddressStrategy(
            IsoPaymentProfile paymentProfile) {
        AddressFormatMode mode = FORMAT_MAP.getOrDefault(paymentProfile, AddressFormatMode.UNSTRUCTURED);
        return toStrategy(mode);
    }

    private static PostalAddressStrategy<PostalAddress24> toStrategy(AddressFormatMode mode) {
        return switch (mode) {
            case STRUCTURED -> PostalAddressStrategy.structured(BUILDER);
            case UNSTRUCTURED -> PostalAddressStrategy.unstructured(BUILDER);
            // This arm is reached only for an AddressFormatMode other than the two above.
            // getDebtorAddressStrategy never passes one, because it yields only STRUCTURED or
            // UNSTRUCTURED.
            default -> throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(mode));
        };
    }

}

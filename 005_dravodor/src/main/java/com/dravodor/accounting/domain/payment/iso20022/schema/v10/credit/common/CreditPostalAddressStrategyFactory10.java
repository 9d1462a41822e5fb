/*
 * Picks how postal addresses are written into version 10 credit transfer files, based on the
 * payment profile. Both public methods call create with their own default mode: unstructured for
 * SEPA, structured for foreign payments. FORMAT_MAP can override that default for certain
 * profiles, and toStrategy turns the chosen mode into a PostalAddressStrategy. Every strategy is
 * built around the same BUILDER. For example, createForSepa(SEPA_STANDARD) finds no entry and
 * gives unstructured, while createForForeignPayment(FOREIGN_DE) gives hybrid.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.credit.PostalAddress24;

import java.util.Map;
import java.util.function.Function;

public class CreditPostalAddressStrategyFactory10 {

    /**
     * Constructor reference shared by all strategies this factory returns; each use makes a new
     * CreditPostalAddressBuilder10 for the given LocationData.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress24>> BUILDER = CreditPostalAddressBuilder10::new;

    /**
     * Per-profile overrides that take precedence over the caller's default mode. The lookup
     * ignores whether the method called was for SEPA or foreign payments, so SEPA_AT gives
     * structured from either method.
     */
    private static final Map<IsoPaymentProfile, AddressFormatMode> FORMAT_MAP = Map.of(
        IsoPaymentProfile.SEPA_AT, AddressFormatMode.STRUCTURED,
        IsoPaymentProfile.SEPA_NL, AddressFormatMode.STRUCTURED,
        IsoPaymentProfile.FOREIGN_DE, AddressFormatMode.HYBRID
    );

	/**
	 * Creates PostalAddressStrategy for SEPA, which could be in 'unstructured' address format or 'structured', depending on selected Bank (profile) .
	 * @param paymentProfile
	 */
	public PostalAddressStrategy<PostalAddress24> createForSepa(final IsoPaymentProfile paymentProfile) {
		// Profiles not in FORMAT_MAP fall back to unstructured, e.g. SEPA_LU, while SEPA_NL is
		// overridden to structured.
		return create(paymentProfile, AddressFormatMode.UNSTRUCTURED);
	}

	/**
	 * Creates PostalAddressStrategy for PAYMENTS (EXCLUDE SEPA), which could be in 'hybrid' address format or 'structured', depending on selected Bank (profile) .
	 * @param paymentProfile
	 */
	public PostalAddressStrategy<PostalAddress24> createForForeignPayment(final IsoPaymentProfile paymentProfile) {
		// Profiles not in FORMAT_MAP fall back to structured, e.g. FOREIGN_STANDARD, while
		// FOREIGN_DE is overridden to hybrid.
		return create(paymentProfile, AddressFormatMode.STRUCTURED);
	}

	private PostalAddressStrategy<PostalAddress24> create(final IsoPaymentProfile paymentProfile, final AddressFormatMode defaultMode) {
        final var mode = FORMAT_MAP.getOrDefault(paymentProfile, defaultMode);
		return toStrategy(mode);
	}

	private PostalAddressStrategy<PostalAddress24> toStrategy(final AddressFormatMode mode) {
		// Any mode other than the three handled cases throws IllegalArgumentException instead of
		// returning a strategy.
		switch (mode) {
			case STRUCTURED:
				return PostalAddressStrategy.structured(BUILDER);
			case UNSTRUCTURED:
				return PostalAddressStrategy.unstructured(BUILDER);
			case HYBRID:
				return PostalAddressStrategy.hybrid(BUILDER);
			default:
				throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(mode));
		}
	}

}

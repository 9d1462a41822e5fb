package com.dravodor.accounting.domain.payment.iso20022.common.strategy;

/**
 * Interface for auxiliary strategies which determine/control the presence of postal address in an ISO XML file
 * that should be sent to the bank.
 *
 * Most of ISO profiles use PostalAddress.
 *
 * The only exception is Austria Bank (SEPA_AT) which doesn't allow to use PostalAddress.
 *
 */
public interface PostalAddressPresenceStrategy {

    /**
     * @return true - if PostalAddress is required, false - otherwise.
     */
    boolean isPostalAddressRequired();

    /**
     * Stateless constant strategies; the answer never depends on the address itself.
     */
    static PostalAddressPresenceStrategy required() {
		return () -> true;
    }

    static PostalAddressPresenceStrategy none() {
		return () -> false;
    }

}

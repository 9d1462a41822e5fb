package com.dravodor.accounting.domain.payment.export.xml.profile;

import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;

/**
 * Groups payment profiles and gives each group a default address format: hybrid for SEPA,
 * unstructured for national, structured for foreign.
 */
public enum PaymentProfileGroup {

    SEPA(AddressFormatMode.HYBRID),

    NATIONAL(AddressFormatMode.UNSTRUCTURED),

    FOREIGN(AddressFormatMode.STRUCTURED);

    private final AddressFormatMode defaultAddressFormatMode;

    PaymentProfileGroup(AddressFormatMode defaultAddressFormatMode) {
        this.defaultAddressFormatMode = defaultAddressFormatMode;
    }

    public AddressFormatMode getDefaultAddressFormatMode() {
        return defaultAddressFormatMode;
    }
}

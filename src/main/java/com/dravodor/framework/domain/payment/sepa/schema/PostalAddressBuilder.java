/*
 * Base for builders that turn a LocationData into an address of type T: subclasses implement
 * build() and read the location and the chosen format through the protected getter and the mode
 * checks.
 */
package com.dravodor.framework.domain.payment.sepa.schema;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;

public abstract class PostalAddressBuilder<T> {

    private final LocationData location;
    private AddressFormatMode formatMode;

    protected PostalAddressBuilder(LocationData location) {
        this.location = location;
        // Unstructured is the default until setFormatMode is called; passing null there makes all
        // three mode checks return false.
        formatMode = AddressFormatMode.UNSTRUCTURED;
    }

    public PostalAddressBuilder<T> setFormatMode(AddressFormatMode formatMode) {
        this.formatMode = formatMode;
        return this;
    }

    public abstract T build();

    protected LocationData getLocation() {
        return location;
    }

    protected boolean isStructuredAddress() {
        return formatMode == AddressFormatMode.STRUCTURED;
    }

    protected boolean isHybridAddress() {
        return formatMode == AddressFormatMode.HYBRID;
    }

    protected boolean isUnstructuredAddress() {
        return formatMode == AddressFormatMode.UNSTRUCTURED;
    }
}

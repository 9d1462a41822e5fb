/*
 * Turns a LocationData into a schema-specific postal address, using an IsoPostalAddressFactory to
 * create the object and set its fields. The address format mode decides which parts of the
 * location are copied. Town and postal code are copied for structured and hybrid modes. The hybrid
 * lines are copied only in hybrid mode, and address and address1 only in unstructured mode. The
 * country is copied in every mode.
 */
package com.dravodor.accounting.domain.payment.iso20022.common.builder;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.List;

public abstract class IsoPostalAddressBuilder<T> extends PostalAddressBuilder<T> {

    private final IsoPostalAddressFactory<T> factory;

    protected IsoPostalAddressBuilder(IsoPostalAddressFactory<T> factory, LocationData location) {
        super(location);
        this.factory = factory;
    }

    @Override
    public T build() {
        // A null location yields a null address, not an empty one.
        if (getLocation() == null) {
            return null;
        }

        T result = this.factory.createPostalAddress();

        if (isStructuredAddress() || isHybridAddress()) {
            // The town is set even when it is blank. The postal code is set only when it is
            // non-empty.
            this.factory.setTwnNm(result, getLocation().getCity());

            if (StringUtil.isNotEmpty(getLocation().getPostalCode())) {
                this.factory.setPstCd(result, getLocation().getPostalCode());
            }
        }

        if (isHybridAddress()) {
            addAddressLine(this.factory.getAdrLine(result), getLocation().getHybridAddressLine1());
            addAddressLine(this.factory.getAdrLine(result), getLocation().getHybridAddressLine2());
        }

        if (isUnstructuredAddress()) {
            addAddressLine(this.factory.getAdrLine(result), getLocation().getAddress());
            addAddressLine(this.factory.getAdrLine(result), getLocation().getAddress1());
        }

        // Set in every mode, including when no other field was filled.
        this.factory.setCtry(result, getLocation().getCountryCode());
        return result;
    }

    /**
     * Skips null or blank lines so that no empty AdrLine entries are written. Relies on the
     * factory returning the result's own list, so the additions land in the result.
     */
    private void addAddressLine(List<String> addressLines, String addressLine) {
        if (StringMapper.isNullString(addressLine)) {
            return;
        }

        addressLines.add(addressLine);

    }
}

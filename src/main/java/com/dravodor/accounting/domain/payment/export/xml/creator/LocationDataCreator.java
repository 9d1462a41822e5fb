/*
 * Builds the LocationData for payment XML export from a postal address, filling up to three views
 * of it: unstructured lines (address, address1), structured fields (city, postal code, country)
 * and two hybrid lines. determineAddressData first picks a post office box or a street, and the
 * fill methods share that result. The layout of the unstructured lines depends on the country code
 * held by the PaymentContext, not on the address's own country. createFromBankAddress fills only
 * the structured fields. Each length limit is applied through the context's string converter.
 */
package com.dravodor.accounting.domain.payment.export.xml.creator;

import com.dravodor.accounting.domain.payment.export.xml.context.PaymentContext;
import com.dravodor.accounting.domain.payment.export.xml.converter.PaymentStringConverter;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Set;

public class LocationDataCreator {

    private static final int MAX_POST_CODE_LENGTH = 16;

    private static final int MAX_TOWN_LENGTH = 35;

    private static final int MAX_ADDRESS_LINE_LENGTH = 70;

    private static final int MAX_TWO_LINE_ADDRESS_LENGTH = 35;

    /**
     * Contexts with one of these country codes get a two-line layout: street on the first line,
     * postal code and town on the second.
     */
    private static final Set<String> TWO_LINE_ADDRESS_COUNTRIES = Set.of("BE", "NL", "FR", "IT");

    private static final String COUNTRY_CH = "CH";

    private final PaymentContext context;

    public LocationDataCreator(PaymentContext context) {
        this.context = context;
    }

    /**
     * A null address yields an empty LocationData, not null, unlike createFromBankAddress. Each
     * fill step writes its own set of fields.
     */
    public LocationData createLocation(IPostalAddress address) {
        if (address == null) {
            return new LocationData();
        }

        LocationData location = new LocationData();
        AddressData addressData = determineAddressData(address);

        fillAddressLines(location, addressData);
        fillAddress(location, addressData);
        fillHybridAddressLines(location, addressData);
        return location;
    }

    private void fillHybridAddressLines(LocationData location, AddressData addressData) {
        if (StringMapper.isNullString(addressData.streetOrPostOfficeBox)) {
            return;
        }

        String addressLine = context.getStringConverter().substring(addressData.streetOrPostOfficeBox, MAX_ADDRESS_LINE_LENGTH).trim();

        // After trimming, a street made only of spaces leaves nothing, so both hybrid lines stay
        // unset.
        if (StringMapper.isNullString(addressLine)) {
            return;
        }

        String line1 = addressLine.substring(0, Math.min(addressLine.length(), MAX_TWO_LINE_ADDRESS_LENGTH)).trim();
        location.setHybridAddressLine1(line1);

        if (addressLine.length() > MAX_TWO_LINE_ADDRESS_LENGTH) {
            String line2 = addressLine.substring(MAX_TWO_LINE_ADDRESS_LENGTH).trim();
            location.setHybridAddressLine2(line2);
        }
    }

    private void fillAddress(LocationData location, AddressData addressData) {
        location.setCity(trimTown(addressData.town));
        setPostalCode(location, addressData);
        location.setCountryCode(addressData.countryCode);
    }

    /**
     * In a Swiss context the postal code field stays unset here, because the Swiss address lines
     * already carry it.
     */
    private void setPostalCode(LocationData location, AddressData addressData) {
        if (requiresSwissFormat()) {
            return;
        }

        location.setPostalCode(trimPostalCode(addressData.postalCode));
    }

    /**
     * The Swiss check runs first, so CH never reaches the two-line list.
     */
    private void fillAddressLines(LocationData location, AddressData addressData) {
        if (requiresSwissFormat()) {
            fillSwissAddressLines(location, addressData.streetOrPostOfficeBox, addressData.town, addressData.postalCode);
        } else if (requiresTwoLineFormat()) {
            fillTwoLineAddressLines(location, addressData.streetOrPostOfficeBox, addressData.town, addressData.postalCode);
        } else {
            fillSingleLineAddress(location, addressData.streetOrPostOfficeBox, addressData.town, addressData.postalCode);
        }
    }

    private void fillSingleLineAddress(LocationData location, String street, String town, String postalCode) {
        // Missing parts are left out of the joined line.
        String fullLine = joinPresentParts(street, postalCode, town);
        // For example, street "Main St 5", postal code "1234" and town "Springfield" become "Main
        // St 5 1234 Springfield", limited to 70 characters.
        location.setAddress(context.getStringConverter().substring(fullLine, MAX_ADDRESS_LINE_LENGTH));
    }

    /**
     * Skips every part that StringMapper.isNullString flags and puts one space between the parts
     * it keeps. For example, (null, "1000", "Bern") gives "1000 Bern". If every part is skipped,
     * the result is an empty string.
     */
    private static String joinPresentParts(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (StringMapper.isNullString(part)) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(' ');
            }
            joined.append(part);
        }
        return joined.toString();
    }

    private void fillTwoLineAddressLines(LocationData location, String street, String town, String postalCode) {
        PaymentStringConverter converter = context.getStringConverter();

        location.setAddress(converter.substring(street, MAX_TWO_LINE_ADDRESS_LENGTH));
        location.setAddress1(converter.substring(joinPresentParts(postalCode, town), MAX_TWO_LINE_ADDRESS_LENGTH));
    }

    /**
     * Swiss direct debits use the two-line layout. Swiss credit transfers leave the town out of
     * the lines.
     */
    private void fillSwissAddressLines(LocationData location, String street, String town, String postalCode) {
        if (context.isDirectDebit()) {
            fillTwoLineAddressLines(location, street, town, postalCode);
            return;
        }

        fillSwissCreditAddressLines(location, street, postalCode);
    }

    private void fillSwissCreditAddressLines(LocationData location, String street, String postalCode) {
        PaymentStringConverter converter = context.getStringConverter();

        location.setAddress(converter.substring(street, MAX_TWO_LINE_ADDRESS_LENGTH));

        // If the postal code is missing, address1 stays unset instead of being set to a blank
        // value.
        if (!StringMapper.isNullString(postalCode)) {
            location.setAddress1(converter.substring(postalCode, MAX_TWO_LINE_ADDRESS_LENGTH));
        }
    }

    private boolean requiresSwissFormat() {
        return COUNTRY_CH.equals(context.getCountryIsoCode());
    }

    /**
     * Returns null when the bank address, its bank data or its postal address is missing. Only the
     * city, postal code and country are filled.
     */
    public LocationData createFromBankAddress(IPersonalAccountBankAddress bankAddress) {
        if (bankAddress == null || bankAddress.getBankData() == null) {
            return null;
        }

        IPostalAddress source = bankAddress.getBankData().getPostalAddress();

        if (source == null) {
            return null;
        }

        LocationData location = new LocationData();
        AddressData addressData = determineAddressData(source);

        fillAddress(location, addressData);
        // Sets the postal code even in a Swiss context, where fillAddress skipped it.
        location.setPostalCode(trimPostalCode(addressData.postalCode));
        return location;
    }

    private String trimTown(String town) {
        return context.getStringConverter().substring(town, MAX_TOWN_LENGTH);
    }

    private String trimPostalCode(String postalCode) {
        return context.getStringConverter().substring(postalCode, MAX_POST_CODE_LENGTH);
    }

    private boolean requiresTwoLineFormat() {
        return TWO_LINE_ADDRESS_COUNTRIES.contains(context.getCountryIsoCode());
    }

    /**
     * The post office box and its postcode are used only when both are present. Otherwise the
     * street and postal code are taken, even if one of them is blank. The address must have a
     * country, because getCountry() is dereferenced.
     */
    private AddressData determineAddressData(IPostalAddress address) {
        String street = address.getPostOfficeBox();
        String postalCode = address.getPostcodePostOfficeBox();

        if (StringMapper.isNullString(street) || StringMapper.isNullString(postalCode)) {
            street = address.getStreet();
            postalCode = address.getPostalCode();
        }

        return new AddressData(
            street,
            postalCode,
            address.getTown(),
            address.getCountry().getIsoCode()
        );
    }

    /**
     * Immutable holder that passes the chosen street or box, postal code, town and country code to
     * the fill methods.
     */
    private static class AddressData {

        private final String streetOrPostOfficeBox;

        private final String postalCode;

        private final String town;

        private final String countryCode;

        private AddressData(String streetOrPostOfficeBox, String postalCode, String town, String countryCode) {
            this.streetOrPostOfficeBox = streetOrPostOfficeBox;
            this.postalCode = postalCode;
            this.town = town;
            this.countryCode = countryCode;
        }
    }
}

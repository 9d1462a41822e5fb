/*
 * Turns an IPostalAddress into one of three ISO 20022 PostalAddress shapes. The structured form
 * formats street, postal code, town and country ISO code, each as an address field of up to 35
 * characters, and leaves the building number null. The unstructured and hybrid forms start from
 * that structured result and join its fields into address lines of up to 70 characters. As a
 * result, every value passes through the shared formatter's cleaning and escaping twice.
 */
package ch.dravodor.accounting.domain.payment.iso.factory;

import ch.dravodor.accounting.domain.payment.iso.data.PostalAddress;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChFieldFormatter;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PostalAddressFactory {

    private final Iso20022ChFieldFormatter formatter;

    public PostalAddressFactory(Iso20022ChFieldFormatter formatter) {
        this.formatter = formatter;
    }

    public PostalAddress createUnstructuredAddress(IPostalAddress postalAddress) {
        return buildUnstructured(postalAddress);
    }

    public PostalAddress createStructuredAddress(IPostalAddress postalAddress) {
        return buildStructured(postalAddress);
    }

    public PostalAddress createHybridAddress(IPostalAddress postalAddress) {
        return buildHybrid(postalAddress);
    }

    private PostalAddress buildStructured(IPostalAddress address) {
        return new PostalAddress(
                formatter.formatAddressField(address.getStreet()),
                null,
                formatter.formatAddressField(address.getPostalCode()),
                formatter.formatAddressField(address.getTown()),
                formatter.formatAddressField(address.getCountry().getIsoCode())
        );
    }

    private PostalAddress buildUnstructured(IPostalAddress address) {
        PostalAddress addr = buildStructured(address);
        List<String> unstructured = List.of(
                createLine(addr.getStreet(), addr.getBuildingNumber()),
                createLine(addr.getPostCode(), addr.getTown())
        );
        // The unstructured shape keeps only the two lines and the country, with the town carried
        // inside the second line.
        return new PostalAddress(unstructured, addr.getCountry());
    }

    private PostalAddress buildHybrid(IPostalAddress address) {
        PostalAddress addr = buildStructured(address);
        List<String> unstructured = List.of(
                createLine(addr.getStreet(), addr.getBuildingNumber()),
                createLine(addr.getPostCode())
        );
        // Hybrid keeps the town as its own field, so its second line holds only the postal code.
        return new PostalAddress(unstructured, addr.getTown(), addr.getCountry());
    }

    /**
     * Joins the fields that are not null-strings with a single space, then formats the whole line.
     * Empty source fields were already turned into "." by formatAddressField, so they are not
     * dropped here. For example, a null town with postal code 8000 gives the line "8000 .", while
     * the null building number is skipped.
     */
    private String createLine(String... fields) {
        return formatter.formatAddressLine(Stream.of(fields)
                .filter(f -> !StringMapper.isNullString(f))
                .collect(Collectors.joining(formatter.getAddressSeparator())));
    }

}

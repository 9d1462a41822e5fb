/*
 * A public class with no members. It shares its simple name with the enum in common.util that
 * holds the charge bearer codes, so imports must pick the package carefully.
 */
package com.dravodor.accounting.domain.payment.iso20022.core.schema;


public class IsoChargesType {

}

/*
 * An empty class in the XML export package, declaring no members.
 */
package com.dravodor.accounting.domain.payment.export.xml;


public class XmlPaymentDataUtils {

}

package ch.dravodor.accounting.domain.payment.iso.data;

/**
 * <p>Java class for ChargeBearerType1Code
 *
 * <pre>
 * &lt;simpleType name="ChargeBearerType1Code"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="DEBT"/&gt;
 *     &lt;enumeration value="CRED"/&gt;
 *     &lt;enumeration value="SHAR"/&gt;
 *     &lt;enumeration value="SLEV"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
public enum ChargeBearerType {
  /**
   * <p>
   * Charges are to be borne by the debtor.
   */
  OUR,
  /**
   * <p>
   * Charges are to be borne by the creditor.
   */
  BEN,
  /**
   * <p>
   * Charges are to be shared between the debtor and the creditor according to the rules agreed between them or, in the absence of such an agreement, according to
   * the roles and functions themselves.
   */
  SHAR,
  /**
   * <p>
   * Charges are to be borne according to the rules agreed upon in the service level and/or scheme.
   */
  SLEV

}

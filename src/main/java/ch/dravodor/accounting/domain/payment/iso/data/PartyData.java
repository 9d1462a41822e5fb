/*
 * Immutable payer or payee details: name, postal address and a unique id. It is created only
 * through builder().build(); fields left unset stay null, and the builder can be reused after
 * build.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

/**
 * Информация о плательщике или получателе.
 */
public class PartyData {

  private final String name;
  private final PostalAddress postalAddress;
  private final String uniqueId;

  /**
   * Values are copied from the builder when the object is built; the address reference is shared.
   */
  private PartyData(Builder builder) {
    name = builder.name;
    postalAddress = builder.postalAddress;
    uniqueId = builder.uniqueId;
  }

  public String getName() {
    return name;
  }

  public PostalAddress getPostalAddress() {
    return postalAddress;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private String name;
    private PostalAddress postalAddress;
    private String uniqueId;

    public PartyData build() {
      return new PartyData(this);
    }

    public Builder withName(String name) {
      this.name = name;
      return this;
    }

    public Builder withPostalAddress(PostalAddress postalAddress) {
      this.postalAddress = postalAddress;
      return this;
    }

    public Builder withUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }
  }
}

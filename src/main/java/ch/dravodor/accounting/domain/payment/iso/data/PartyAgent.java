/*
 * Immutable bank (agent) of a payment party: BIC, name, another identifier, bank sorting code and
 * postal address. It is created only through the Builder, which copies every field as it is at
 * build time. Any field left unset is null, and nothing checks that at least one identifier is
 * present.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

/**
 * Банк участника платежа: BIC / BC / Other
 */
public class PartyAgent {

  private final String bic;
  private final String name;
  private final String other;
  private final String bankSortingCode;
  private final PostalAddress postalAddress;

  /**
   * The builder's values are copied one by one, so changing the builder later does not alter this
   * agent.
   */
  private PartyAgent(Builder builder) {
    bic = builder.bic;
    name = builder.name;
    other = builder.other;
    bankSortingCode = builder.bankSortingCode;
    postalAddress = builder.postalAddress;
  }

  public String getBic() {
    return bic;
  }

  public String getName() {
    return name;
  }

  public String getOther() {
    return other;
  }

  public String getBankSortingCode() {
    return bankSortingCode;
  }

  public PostalAddress getPostalAddress() {
    // The address object is shared, not copied.
    return postalAddress;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private String bic;
    private String name;
    private String other;
    private String bankSortingCode;
    private PostalAddress postalAddress;

    public PartyAgent build() {
      return new PartyAgent(this);
    }

    public Builder withBic(String bic) {
      this.bic = bic;
      return this;
    }

    public Builder withName(String name) {
      this.name = name;
      return this;
    }

    public Builder withOther(String other) {
      this.other = other;
      return this;
    }

    public Builder withBankSortingCode(String bankSortingCode) {
      this.bankSortingCode = bankSortingCode;
      return this;
    }

    public Builder withPostalAddress(PostalAddress postalAddress) {
      this.postalAddress = postalAddress;
      return this;
    }
  }
}

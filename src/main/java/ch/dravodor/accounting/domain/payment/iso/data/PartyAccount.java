/*
 * Immutable account of a payment party. The Builder sets the IBAN, another identifier, or both;
 * anything not set stays null. The constructor is private, so builder().build() is the only way to
 * create one.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

/**
 * Счет участника платежа: IBAN или другой идентификатор
 */
public class PartyAccount {

  private final String iban;
  private final String other;

  private PartyAccount(Builder builder) {
    iban = builder.iban;
    other = builder.other;
  }

  public String getIban() {
    return iban;
  }

  public String getOther() {
    return other;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private String iban;
    private String other;

    public PartyAccount build() {
      // The builder can be reused; each build copies its current values.
      return new PartyAccount(this);
    }

    public Builder withIban(String iban) {
      this.iban = iban;
      return this;
    }

    public Builder withOther(String other) {
      this.other = other;
      return this;
    }
  }
}

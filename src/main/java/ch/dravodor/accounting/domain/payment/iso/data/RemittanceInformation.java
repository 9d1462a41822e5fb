package ch.dravodor.accounting.domain.payment.iso.data;

import java.util.Optional;

/**
 * Immutable remittance data: reference type, reference text and an optional note.
 */
public class RemittanceInformation {

  private final TransactionType.ReferenceType referenceType;
  private final String reference;
  private final Optional<String> note;

  /**
   * None of the arguments are checked; pass Optional.empty() rather than null for the note.
   */
  public RemittanceInformation(TransactionType.ReferenceType referenceType, String reference, Optional<String> note) {
    this.referenceType = referenceType;
    this.reference = reference;
    this.note = note;
  }

  public String getReference() {
    return reference;
  }

  public TransactionType.ReferenceType getReferenceType() {
    return referenceType;
  }

  public Optional<String> getNote() {
    return note;
  }
}

/*
 * Maps each Swiss SEPA schema version to a new debit or credit service instance for that version.
 * Each call builds a new service, so callers do not share service state. A constant with no case
 * here gets an empty Optional, and a null version makes the switch throw a NullPointerException.
 */
package ch.dravodor.accounting.domain.payment.sepa;

import ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.credit.SepaCreditServiceSps2025;
import ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.debit.SepaDebitServiceSps2025;
import ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit.SepaCreditService3;
import ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit.SepaDebitService3;

import com.dravodor.accounting.domain.payment.export.xml.service.SepaServiceFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;

import java.util.Optional;

public class SepaChServiceFactory implements
                                  SepaServiceFactory<SepaChSchemaVersion> {
  
  @Override
  public Optional<SepaService> createDebitService(SepaChSchemaVersion version) {
    switch (version) {
      case SEPA_CH_3:
        return Optional.of(new SepaDebitService3());
      case SEPA_CH_SPS2025:
        return Optional.of(new SepaDebitServiceSps2025());
      default:
        // Only reached by a constant with no case above; adding a version without a case makes it
        // yield empty instead of failing.
        return Optional.empty();
    }
  }
  
  @Override
  public Optional<SepaService> createCreditService(SepaChSchemaVersion version) {
    switch (version) {
      case SEPA_CH_3:
        return Optional.of(new SepaCreditService3());
      case SEPA_CH_SPS2025:
        return Optional.of(new SepaCreditServiceSps2025());
      default:
        return Optional.empty();
    }
  }
}

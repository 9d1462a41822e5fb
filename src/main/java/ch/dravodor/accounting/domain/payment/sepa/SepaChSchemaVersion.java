/*
 * Lists the Swiss SEPA schema versions, each with the date it is valid until and an optional
 * marker text tied to bank accounts. The date strings are parsed once, when the constants are
 * built. Every constant returns the same service factory, which builds the matching debit and
 * credit services.
 */
package ch.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.payment.export.xml.type.SchemaType;
import com.dravodor.accounting.domain.payment.export.xml.type.SchemaVersion;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;
import java.util.Optional;

public enum SepaChSchemaVersion implements SchemaVersion {
  
  SEPA_CH_3("2026-09-30", Optional.of("#SEPA-V3")),
  /**
   * The maximum date string leaves this version with no practical end date.
   */
  SEPA_CH_SPS2025(VDate.getDateMaxAsString(), Optional.of("#SEPA-SPS2025"));
  
  private final Date validUntil;
  private final Optional<String> versionByBankAccount;
  
  /**
   * Enum constants are built before static fields, so the constructor must not touch FACTORY;
   * getFactory is only safe to call after class initialization.
   */
  private static final SepaChServiceFactory FACTORY = new SepaChServiceFactory();
  
  SepaChSchemaVersion(String validUntil, Optional<String> versionByBankAccount) {
    this.validUntil = DateMapper.toDate(validUntil);
    this.versionByBankAccount = versionByBankAccount;
  }
  
  @Override
  public Date getValidUntil() {
    return validUntil;
  }
  
  @Override
  public SchemaType getSchemaType() {
    return SchemaType.SEPA_CH;
  }
  
  public Optional<String> getVersionByBankAccount() {
    return versionByBankAccount;
  }
  
  public SepaChServiceFactory getFactory() {
    return FACTORY;
  }
  
}

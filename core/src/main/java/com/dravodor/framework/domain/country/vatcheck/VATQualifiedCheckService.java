package com.dravodor.framework.domain.country.vatcheck;

/**
 * Base of the services that check a VAT id qualified (with name and address) against an
 * authority (BZSt, VIES); each implements {@link IVATQualifiedCheckService}.
 */
public abstract class VATQualifiedCheckService {
}

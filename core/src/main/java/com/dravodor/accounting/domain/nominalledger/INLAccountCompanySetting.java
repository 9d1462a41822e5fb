/*
 * Empty interface; NLAccountCompanySetting implements it as a type.
 */
package com.dravodor.accounting.domain.nominalledger;

public interface INLAccountCompanySetting {
}

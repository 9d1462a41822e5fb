package com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage;

/**
 * IDL union: holds a value when the discriminator is true.
 */
public class optTypeOfHealthFund {
}

package com.dravodor.framework.domain.currency;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Macht Sinn, um von überall, wo ein {@link ICurrency} reingegeben wird, entsprechende
 * Fallunterscheidungen einfacher machen zu können.
 */
public class CurrencyUtils {

    /**
     * Utility class with static methods only; not meant to be instantiated.
     */
    private CurrencyUtils(){}

    /**
     * Handelt es sich bei der übergebenen Währung um CHF?
     *
     * @param currency Die zu untersuchende Währung.
     * @return true, wenn die übergebene Währung CHF ist, ansonsten false. Sollte
     * null übergeben werden kommt false zurück.
     */
    public static boolean isChf(ICurrency currency) {
        return isCurrency(currency, CurrencyIsoCode.CHF);
    }

    /**
     * Handelt es sich bei der übergebenen Währung um Euro?
     *
     * @param currency Die zu untersuchende Währung.
     * @return true, wenn die übergebene Währung Euro ist, ansonsten false. Sollte
     * null übergeben werden kommt false zurück.
     */
    public static boolean isEuro(ICurrency currency) {
        return isCurrency(currency, CurrencyIsoCode.EUR);
    }

    /**
     * Only the SWIFT field is compared, after trimming, against the enum constant's name, so the
     * constant names must equal the currency codes exactly; null yields false.
     */
    private static boolean isCurrency(ICurrency currency, CurrencyIsoCode currencyIsoCode) {
        return currency != null && StringMapper.equalWithTrim(currency.getSwift(), currencyIsoCode.name());
    }

}

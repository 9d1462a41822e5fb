package com.dravodor.framework.domain.country;

import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Macht Sinn, um von überall, wo ein {@link ICountry} reingegeben wird, entsprechende
 * Fallunterscheidungen einfacher machen zu können.
 */
public class CountryHelper {

    /**
     * Constant names are matched by name() against the country's code fields, so each must be
     * spelled exactly like the ISO code it stands for.
     */
    enum CountryIsoCode{
        CH,   // Schweiz
        DK,   // Dänemark
        IT,   // Italien
        LV,   // Lettland
        NL,   // Niederlande
        LI    // Liechtenstein
    }


    // Ist das Switz?
    // Funktioniert bei country==null false
    public static boolean isCH(ICountry country){
        // Delegates to isCountry, which returns false for a null country.
        return isCountry(country, CountryIsoCode.CH);
    }

    // Ist das Italy?
    // Funktioniert bei country==null false
    public static boolean isIT(ICountry country){
        return isCountry(country, CountryIsoCode.IT);
    }

    // Ist das Latvia?
    // Funktioniert bei country==null false
    public static boolean isLV(ICountry country){
        return isCountry(country, CountryIsoCode.LV);
    }


    // Ist das Netherlands?
    // Funktioniert bei country==null false
    public static boolean isNL(ICountry country){
        return isCountry(country, CountryIsoCode.NL);
    }


    // Ist das Denmark?
    // Funktioniert bei country==null false
    public static boolean isDK(ICountry country){
        return isCountry(country, CountryIsoCode.DK);
    }

    // Ist das Liechtenstein?
    // Funktioniert bei country==null false
    public static boolean isLI(ICountry country){
        return isCountry(country, CountryIsoCode.LI);
    }



    // Vergleicht den Code und den ISO-Code des Landes mit dem gesuchten ISO-Code
    private static boolean isCountry(ICountry country, CountryIsoCode countryIsoCode){

        // A country matches if either its own code or its ISO code equals the constant after
        // trimming, so a record with only one of the two filled in is still recognised; null
        // yields false.
        return     country != null
                && (StringMapper.equalWithTrim(countryIsoCode.name(), country.getCode())
                    || StringMapper.equalWithTrim(countryIsoCode.name(), country.getIsoCode()));
    }

}

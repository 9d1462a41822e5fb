/*
 * Decides partner status by fetching the current license from a service bean and checking whether
 * its system id appears in a fixed list held in the code.
 */
package com.dravodor.personnel.framework;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.license.model.License;
import com.dravodor.license.service.ILicenseService;

import java.util.Arrays;
import java.util.List;

public class Licenses {

    /**
     * Calls getLicense with empty arguments and compares the license system id against a fixed
     * list; a null license causes a NullPointerException.
     */
    public static boolean isDravodorPartner() {
        License license = getLicenseService().getLicense("", "");
        String systemid = license.getSystemid();
        List<String> dravodorPartners = Arrays.asList(
                "282854",
                "282897",
                "109031-V",
                "284058",
                "284121",
                "284164",
                "284234",
                "284259",
                "284260",
                "284374",
                "285083",
                "999999"
        );
        // The match is exact and case-sensitive, via String.equals; a null system id returns false
        // because the list holds no null entry.
        return dravodorPartners.contains(systemid);
    }

    private static ILicenseService getLicenseService() {
        // The bean is looked up by the name licenseService on every call, so each check uses
        // whichever bean is registered at that moment.
        return UtilitiesManager.getBean("licenseService", ILicenseService.class);
    }
}

/*
 * Caches EubpAccount instances by object ID. Every DSST of the same account then resolves to the
 * first instance seen. EubpReceive and EubpAcknowledgement receive this map through their
 * constructors, so both act on the same objects.
 */
package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;

import java.util.HashMap;
import java.util.Map;

/**
 * Hält je OID eine EubpAccount-Instanz, damit bei Rückmeldungen dieselbe Instanz verwendet wird.
 */
public class EubpAccountMap {

    private final Map<String, EubpAccount> mEubpAccountMap = new HashMap<String, EubpAccount>();

    public EubpAccount getEubpAccount(EubpDsst eubpDsst) {
        EubpAccount eubpAccount;

        // The first DSST seen for an OID decides the cached instance. Later DSSTs whose account is
        // another object with the same OID get that first instance back.
        String oidEubpAccount = eubpDsst.getEubpAccount().getObjectid();
        eubpAccount = mEubpAccountMap.get(oidEubpAccount);
        if (eubpAccount == null) {
            eubpAccount = eubpDsst.getEubpAccount();
            mEubpAccountMap.put(oidEubpAccount, eubpAccount);
        }
        return eubpAccount;
    }
}

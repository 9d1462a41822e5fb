/*
 * Credit service variant whose only change is supplying the US transfer schema mapper.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.us;

import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.CreditService3;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version3.credit.CustomerCreditTransferInitiationV03;

public class UsTransferCreditService3 extends CreditService3 {

    /**
     * A new mapper is created on every call.
     */
    protected PaymentSchemaMapper<CustomerCreditTransferInitiationV03> getSchemaMapper() {
        return new UsTransferCreditSchemaMapper();
    }

}

/*
 * Connects the generic reverse factoring exporter to the Credit Agricole format. The session goes
 * to the base class, and both overridden methods delegate to one CreditAgricoleFactory built from
 * the configuration when the exporter is constructed.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.creditagricole;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExportFactory;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExporter;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringFileNameContext;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;

public class CreditAgricoleReverseFactoringExporter extends ReverseFactoringExporter {

    private final ReverseFactoringExportFactory factory;


    public CreditAgricoleReverseFactoringExporter(GeneratePaymentSession session, Configuration configuration) {
        super(session);
        factory = new CreditAgricoleFactory(configuration);
    }

    @Override
    protected LineGenerator getLineGenerator(GeneratePayment payment) throws BusinessDomainException {
        // Each call builds a new generator and context for the given payment.
        return factory.createLineGenerator(payment);
    }

    @Override
    protected String getFileName(ReverseFactoringFileNameContext context) {
        // The payment is read from the file name context, and the factory receives both the
        // payment and the context.
        return factory.createFileName(context.getPayment(), context);
    }
}

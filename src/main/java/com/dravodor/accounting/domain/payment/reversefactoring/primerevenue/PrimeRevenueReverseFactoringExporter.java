/*
 * Connects the PrimeRevenue format to the shared reverse-factoring export by handing line
 * generation and file naming to one PrimeRevenueFactory built from the session.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.primerevenue;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExportFactory;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExporter;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringFileNameContext;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;

public class PrimeRevenueReverseFactoringExporter extends ReverseFactoringExporter
{
    private final ReverseFactoringExportFactory factory;

    public PrimeRevenueReverseFactoringExporter(GeneratePaymentSession session)
    {
        super(session);
        // The buyer id is derived once from the session name: only digits and dots are kept, the
        // result is cut to 15 characters, and unknown is used when no digit remains. A name like
        // Supplier 4711 gives 4711. The buyer id and the creation date stay fixed for the
        // exporter's lifetime.
        this.factory = new PrimeRevenueFactory(PrimeRevenueUtils.toBuyerId(session.getName()),
                session.getCreationDate());
    }

    @Override
    protected LineGenerator getLineGenerator(GeneratePayment payment) throws BusinessDomainException
    {
        return factory.createLineGenerator(payment);
    }

    @Override
    protected String getFileName(ReverseFactoringFileNameContext fileContext)
    {
        return factory.createFileName(fileContext.getPayment(), fileContext);
    }
}

/*
 * Plugs the Eurofactor format into the shared reverse-factoring export. For each payment, the base
 * exporter asks this class for a line generator, which builds the semicolon-separated rows, and
 * for a file name, which is built from the payment's contract number, deposit number and deposit
 * date.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.eurofactor;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.ReverseFactoringHelper;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExporter;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringFileNameContext;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

public class EurofactorReverseFactoringExporter extends ReverseFactoringExporter
{
    public EurofactorReverseFactoringExporter(GeneratePaymentSession session)
    {
        super(session);
    }

    @Override
    protected LineGenerator getLineGenerator(GeneratePayment payment) throws BusinessDomainException
    {
        return new EurofactorReverseFactoringLineGeneratorImpl(payment);
    }

    @Override
    protected String getFileName(ReverseFactoringFileNameContext context)
    {
        // Parts are joined as contract-deposit_date.CSV, so contract C1 and deposit 42 give
        // C1-42_, then the mapped deposit date, then .CSV. Only the context's payment is read, so
        // the context index plays no part in the name.
        StringBuilder sb = new StringBuilder();

        sb.append(ReverseFactoringHelper.getContractNumber(context.getPayment()))
            .append("-")
            .append(StringMapper.toString(ReverseFactoringHelper.getDepositNumber(context.getPayment())))
            .append("_")
            .append(DateMapper.toDDMMYYPointSeparationString(ReverseFactoringHelper.getDepositDate(context.getPayment())))
            .append(".CSV");

        return sb.toString();
    }
}

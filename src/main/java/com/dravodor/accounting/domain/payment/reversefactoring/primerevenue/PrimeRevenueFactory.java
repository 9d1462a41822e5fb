/*
 * Supplies the PrimeRevenue line generator and file name for one export session, holding the buyer
 * id and session creation date that both of them need.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.primerevenue;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExportFactory;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringFileNameContext;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

public class PrimeRevenueFactory implements ReverseFactoringExportFactory
{
    /** Buyer id derived from the session name. */
    private final String buyerId;
    /** Creation date of session. Used as part of the filename generation. */
    private final Date creationDate;

    public PrimeRevenueFactory(String buyerId, Date creationDate)
    {
        this.buyerId = buyerId;
        this.creationDate = creationDate;
    }

    @Override
    public LineGenerator createLineGenerator(GeneratePayment payment)
            throws BusinessDomainException
    {
        return new PrimeRevenueReverseFactoringLineGeneratorImpl(payment, buyerId);
    }

    @Override
    public String createFileName(GeneratePayment payment,
                                 ReverseFactoringFileNameContext context)
    {
        // The name is buyerId_date_sequence.csv, where the date comes from the creation date and
        // an index below 10 is padded to two digits. Buyer id 123.45 with index 3 gives
        // 123.45_<date>_03.csv, and index 12 gives ..._12.csv. Only the index varies between the
        // files of one factory.
        String fileName = buyerId + "_" + DateMapper.toYYYYMMDDString(creationDate) + "_" +
                PrimeRevenueUtils.toSequenceNumber(context.getIndex()) + ".csv";

        return fileName;
    }
}

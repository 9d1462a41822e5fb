/*
 * Builds the Credit Agricole parts of a reverse factoring export for one payment: a
 * semicolon-separated line generator and the CSV file name. Both go through a new
 * CreditAgricolePaymentContext made from the payment and the stored configuration. Each call
 * therefore looks up the contract number, supplier id and upload date again, and the file name
 * never shares a context with the line generator.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.creditagricole;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringExportFactory;
import com.dravodor.accounting.domain.payment.reversefactoring.ReverseFactoringFileNameContext;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.mapper.DateMapper;

public class CreditAgricoleFactory implements ReverseFactoringExportFactory {

    private final Configuration configuration;

    public CreditAgricoleFactory(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public LineGenerator createLineGenerator(GeneratePayment payment) throws BusinessDomainException {
        return new CreditAgricoleReverseFactoringLineGeneratorImpl(payment, createContext(payment));
    }

    @Override
    public String createFileName(GeneratePayment payment, ReverseFactoringFileNameContext fileNameContext) {
        // The name joins the contract number, the contract type's file code and the upload date
        // from DateMapper.toYYYYMMDDString. For example, contract number 4711 with the INHOUSE
        // type gives 4711_INH_, then the date string, then .csv.
        CreditAgricolePaymentContext context = createContext(payment);
        return context.getContractNumber()
                + "_"
                + context.getContractType().fileName()
                + "_"
                + DateMapper.toYYYYMMDDString(context.getUploadDate())
                + ".csv";
    }

    private CreditAgricolePaymentContext createContext(GeneratePayment payment) {
        return new CreditAgricolePaymentContext(payment, configuration);
    }
}

/*
 * Contract for objects that supply, for each GeneratePayment, both the line generator for the file
 * content and the file name built from a ReverseFactoringFileNameContext.
 */
package com.dravodor.accounting.domain.payment.reversefactoring;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;

public interface ReverseFactoringExportFactory {

	LineGenerator createLineGenerator(GeneratePayment payment) throws BusinessDomainException;

	String createFileName(GeneratePayment payment, ReverseFactoringFileNameContext context);
}

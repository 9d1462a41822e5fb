/*
 * Sorts generate-payment remittances by the document date of their open items and breaks ties by
 * comparing reference numbers as strings. A single shared instance is handed out by getComparator.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Comparator;

class GeneratePaymentOpenItemComparator implements Comparator<GeneratePaymentRemittance>
{
	private static Comparator<GeneratePaymentRemittance> sComparator = new GeneratePaymentOpenItemComparator();

	@Override
	public int compare(GeneratePaymentRemittance g1, GeneratePaymentRemittance g2)
	{
		try
		{
			OpenItem openItem1 = g1.getOpenItem();
			OpenItem openItem2 = g2.getOpenItem();
			int comp = DateHelper.compareDate(openItem1.getDocumentDate(), openItem2.getDocumentDate());
			if (comp != 0)
				return comp;
			else
				return StringMapper.toString(openItem1.getReferenceNumber()).compareTo(StringMapper.toString(openItem2.getReferenceNumber()));
		}
		catch (Exception e)
		{
			// Any exception while reading the open items is printed, and the pair is treated as
			// equal, so the sort goes on instead of failing.
			ExceptionMapper.printException(e);
			return 0;
		}
	}

	public static Comparator<GeneratePaymentRemittance> getComparator()
	{
		return sComparator;
	}

}

package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WageTaxCertificateContainerQueries {
	public static Map<String, List<PlantfoundationsContainer>> queryMapPlantFoundations(String[] strings, Date date, Date date2, Date date3) {
		return null;
	}

	public static Map<String, List<PlanttaofficeallContainer>> queryMapPlantTaxOfficeAll(String[] strings, Date date, Date date2, Date date3) {
		return null;
	}

	public static TaxContainer queryTaxContainer(String string, Date date, Date date2) {
		return null;
	}
}

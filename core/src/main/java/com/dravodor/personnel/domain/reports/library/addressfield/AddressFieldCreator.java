/*
 * Turns an employee's master data into an AddressFieldBean. create joins the name parts, addendum,
 * street and number, postal code and domicile into lines and drops blank ones. It then adds the
 * state's long description when the state tag is set and is not "D". The sender line is built once
 * in the constructor from the company foundations and reused for every bean. Master data and state
 * slices are read as seen from the current moment.
 */
package com.dravodor.personnel.domain.reports.library.addressfield;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the address block of an employee: an optional sender line of the company, then name,
 * address addendum, street and number, postal code and domicile, and the state for foreign
 * addresses.
 */
public class AddressFieldCreator {

	private final Date mValidDate;
	private final String mSenderLine;

	AddressFieldCreator(Date validDate, String oidPCompanyForSettings, String oidPCompanyForFoundations) {
		mValidDate = validDate;
		// With no company for the foundations the sender line is empty; otherwise it is read once
		// here at the creator's date.
		mSenderLine = oidPCompanyForFoundations == null ? "" : senderLine(oidPCompanyForFoundations, validDate);
	}

	private static String senderLine(String oidPCompany, Date validDate) {
		try {
			Foundations foundations = PCompanyPersistencyManager.getPCompany(oidPCompany)
					.getCompanyFoundations(validDate, validDate).getFoundations();
			CompanyPlantPostalAddress address = foundations.getPostalAddress();
			// A description D, street S, postal code 12345 and city C give "D, S, 12345 C". With
			// no address only D remains, and a BusinessDomainException gives an empty sender line.
			return join(", ", foundations.getLongDescription(), address == null ? null : address.getStreet(),
					address == null ? null : join(" ", address.getPostalCode(), address.getCity()));
		} catch (BusinessDomainException e) {
			return "";
		}
	}

	public AddressFieldBean createAddressFieldBean(Employee employee, Date validDate) throws BusinessDomainException {
		// Only the master data uses the date passed in; the state line in create still uses the
		// creator's own date.
		return create(employee.getMaster(new Date(), validDate));
	}

	public AddressFieldBean createAddressFieldBean(Employee employee) throws BusinessDomainException {
		return createAddressFieldBean(employee, mValidDate);
	}

	/**
	 * The master data of the employee valid at the creator's date, seen from today. Unreadable
	 * master data is reported as an ApplicationException.
	 */
	public Master getMaster(Employee employee) {
		try {
			return employee.getMaster(new Date(), mValidDate);
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private AddressFieldBean create(Master master) {
		List<String> lines = new ArrayList<String>();
		add(lines, join(" ", master.getTitle(), master.getFirstname(), master.getNamePrefix(), master.getSurname(),
				master.getNameAffix()));
		add(lines, master.getAddressAddendum());
		add(lines, join(" ", master.getStreet(), master.getStreetNumber()));
		add(lines, join(" ", master.getPostalCode(), master.getDomicile()));
		String stateTag = master.getState() == null ? null
				: master.getState().getStateTP(new Date(), mValidDate).getStateTag();
		// No state or a null tag adds nothing; any other tag than "D" adds a line with the state's
		// long description.
		if (stateTag != null && !"D".equals(stateTag)) {
			add(lines, master.getState().getStateTP(new Date(), mValidDate).getLongDescription());
		}
		return new AddressFieldBean(mSenderLine, lines);
	}

	private static void add(List<String> lines, String line) {
		if (line != null && !line.trim().isEmpty()) {
			lines.add(line.trim());
		}
	}

	/**
	 * Trims each part and skips null or blank ones, putting the separator only between kept parts.
	 * All parts blank gives "", which add then drops.
	 */
	private static String join(String separator, String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (part != null && !part.trim().isEmpty()) {
				if (sb.length() > 0) {
					sb.append(separator);
				}
				sb.append(part.trim());
			}
		}
		return sb.toString();
	}
}

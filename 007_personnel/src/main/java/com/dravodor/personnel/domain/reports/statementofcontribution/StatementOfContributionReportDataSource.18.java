package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.attributive.AttributiveCompany;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import java.util.Comparator;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * DataSource for Jasper.
 * 
 */
@SuppressWarnings("unused")
public class StatementOfContributionReportDataSource implements JRDataSource,
		IPCompanyDataSource {

	/** Used company */
	protected PCompany mPCompany;

	private final AllCallback callback;

	/**
	 * @param de
	 */
	protected void setDomainException(BusinessDomainException de) {
		this.callback.setDomainException(CorbaExceptionMapper
				.toDomainExceptionStruct(de));
	}

	@Override
	public PCompany getPCompany() {
		return this.mPCompany;
	}

	/**
	 * Für Konzerne mit Tochterunternehmen, welche verbunden sein können, müssen
	 * die Daten der verbundenen Firmen ebenfalls herangezogen werden.
	 * 
	 * mit dieser Methode erhält man für alle Firmen, welche verbunden (zur Ab-
	 * erechnung zusammengefasst) sind, deren Object-Id, falls die als Parameter
	 * übergebene Firma Hauptfirma ist. Ist diese keine Hauptfirma und soll
	 * trotzdem abgerechnet werden, muss diese Firma dem Konzern zur Abrechnung
	 * angehängt werden. Dies gilt auch für Nur-Tochter-Unternehmen ohne
	 * Mitarbeiter, da wird nicht automatisch verbundene Firmen herangegeben,
	 * sondern nur die direkt ausgewählte
	 * 
	 * @param oidPcompany
	 * @return
	 * @throws BusinessDomainException
	 */
	private String[] getUsedOidPCompanies(String oidPcompany)
			throws BusinessDomainException {

		final PCompany rootCompany = PCompanyPersistencyManager
				.getPCompany(oidPcompany);

		String[] companySeq;
		// Hat die Firma ein Tochterunternehmen?
		// Und ist die Hauptfirma nun auch eine Superior Firma?? Dann nehme eine
		// Reihe auf;
		if (rootCompany.getIsSuperiorForConsolidation()) {
			final AttributiveCompany[] attributiveCompanySeq = rootCompany
					.getAttributiveCompany();

			// Sind da Hauptfirma auch Tochterfirmen, so muessen diese auch
			// beruecksichtigt werden?
			if (attributiveCompanySeq.length > 0) {
				companySeq = new String[attributiveCompanySeq.length];
				for (int i = 0; i < attributiveCompanySeq.length; i++) {
					companySeq[i] = attributiveCompanySeq[i]
							.getAttributiveCompany().getObjectid();
				}
			} else {
				// Nur die Hauptfirma selbst hat Mitarbeiter, aber verbindet
				// keine andere Firma,
				companySeq = new String[] { oidPcompany };
			}

		} else {
			companySeq = new String[] { oidPcompany };
		}

		return companySeq;
	}

	/**
	 * Bean lookup for the employee persistency manager
	 * 
	 * @return
	 */
	private IEmployeePersistencyManager getIEmployeePM() {
		final IEmployeePersistencyManager iEmployeePM = (IEmployeePersistencyManager) UtilitiesManager
				.getBean("employeePersistencyManager",
						IEmployeePersistencyManager.class);
		return iEmployeePM;
	}

	class StringComparator implements Comparator<String> {

		private final boolean mAscSort;

		public StringComparator(boolean asc) {
			this.mAscSort = asc;
		}

		@Override
		public int compare(String vpk1, String vpk2) {
			int comp = 0;

			comp = StringMapper.compareTo(vpk1, vpk2);

			if (!this.mAscSort) {
				comp *= -1;
			}

			return comp;
		}
	}

	class SOCTypeBeanListeTypComparatorASC implements
			Comparator<StatementOfContributionTypeBDBean> {

		private final boolean mAscSort;

		public SOCTypeBeanListeTypComparatorASC(boolean ascSort) {
			this.mAscSort = ascSort;
		}

		@Override
		public int compare(StatementOfContributionTypeBDBean ebb1,
				StatementOfContributionTypeBDBean ebb2) {
			int comp = 0;

			if (ebb1.getTypeOfListEnum().value() != ebb2.getTypeOfListEnum()
					.value()) {
				comp = ebb1.getTypeOfListEnum().value() > ebb2
						.getTypeOfListEnum().value() ? 1 : -1;
			}

			if (!this.mAscSort) {
				comp *= -1;
			}

			return comp;
		}
	}

	class SOCTypeBeanDateComparatorASC implements
			Comparator<StatementOfContributionTypeBDBean> {

		private final boolean mAscSort;

		public SOCTypeBeanDateComparatorASC(boolean ascSort) {
			this.mAscSort = ascSort;
		}

		@Override
		public int compare(StatementOfContributionTypeBDBean ebb1,
				StatementOfContributionTypeBDBean ebb2) {
			int comp = 0;

			comp = DateHelper.compare(ebb1.getSortDate(), ebb2.getSortDate());

			if (!this.mAscSort) {
				comp *= -1;
			}

			return comp;
		}
	}

}

package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Date;
import java.util.List;

public class BasicDeuvEmployerCreator {
	public Object getDeuvSender() {
		return null;
	}

	public void add(DeuvDsak deuvDsak) throws BusinessDomainException, PutDataException {
	}

	public List<DeuvDsak> getCreateds() {
		return null;
	}

	public Object getCreatedOn() {
		return null;
	}

	public Object getDeuvSenderTP() {
		return null;
	}

	public CompanySettings getSettings(PCompany pCompany) throws BusinessDomainException {
		return null;
	}

	public Object getValidTimePoint() {
		return null;
	}

	public Foundations getFoundations(PCompany pCompany) {
		return null;
	}

	public PCompany[] getAssignedPCompanies() {
		return null;
	}

	public Plant[] getPlantsForCompOids(List<String> list) {
		return null;
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice(PCompany pCompany) throws BusinessDomainException {
		return null;
	}

	public boolean isValid(String string, Foundations foundations) {
		return false;
	}

	public void add(DEUVDsbd dEUVDsbd) throws BusinessDomainException, PutDataException {
	}

	public Object getKennzLoeschenPa() {
		return null;
	}

	public Object query(Object aobject, Conjunction conjunction) throws PutDataException {
		return null;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() throws BusinessDomainException {
		return null;
	}

	public AssignmentPCompanyAccidentInsuranceFundTP[] queryAll(Object aobject, Conjunction conjunction) {
		return null;
	}

	public Date getValidUntilOfConsolidation() {
		return null;
	}

	public Plant getPlant() throws BusinessDomainException, PutDataException {
		return null;
	}

	public Object getStateTag(State state) {
		return null;
	}

	public CompanySettings getSettings(Plant plant) throws BusinessDomainException {
		return null;
	}

	public Object getHeadCompany() throws BusinessDomainException {
		return null;
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice(Plant plant) throws BusinessDomainException {
		return null;
	}

	public Foundations getFoundations(Plant plant) {
		return null;
	}

	public boolean isDifferent(Object aobject, Object aobject2) {
		return false;
	}

	public boolean isDifferent(String string, String string2) {
		return false;
	}

	public String getObjectid() {
		return null;
	}

	public Object getState() {
		return null;
	}

	public Object getActiveStateTP() {
		return null;
	}

	public boolean isDifferent(boolean bValue, boolean bValue2) {
		return false;
	}

	public String[] split(String string) {
		return null;
	}

	public String getPostalCode() throws BusinessDomainException {
		return null;
	}

	public Object getCity() throws BusinessDomainException {
		return null;
	}

	public String getStreet() {
		return null;
	}

	public CompanySettings getSettings(Object aobject) {
		return null;
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice(Object aobject) {
		return null;
	}

	public String getPCompanyKey() {
		return null;
	}

	public Object getStateTag() {
		return null;
	}

	public boolean isInvalidEmployerNumber(Object aobject) {
		return false;
	}

	public Object getAll() {
		return null;
	}

	public String getStdCompanyNumber() {
		return null;
	}
}

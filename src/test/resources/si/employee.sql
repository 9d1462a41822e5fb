-- employee 4711 Erika Muster of SIPC1 (entered 2024-01-01, journalized until 2024-12-31), insured with HF1 (TK)
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('SIEE1', 1, 'ADMIN', 'SIPC1', 4711, '2024-12-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO EMPLOYMENT_T (objectid, version, lastuserid, oidemployee, dateofentry, dateofentrysi, contractstart, effectivefrom, effectiveuntil, validfrom, validuntil,
  limitedemployment, specialchecks, withdrawaldeath, checkinsolvency, employmentcategory, typeofemployment)
  VALUES ('SIEM1', 1, 'ADMIN', 'SIEE1', '2024-01-01', '2024-01-01', '2024-01-01', '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31', 'F', 'F', 'F', 'F', 0, 0);
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIMA1', 1, 'ADMIN', 'SIEE1', 'Muster', 'Erika', '1980-02-29', 0, 'Lindenweg', '3', '80331', 'München', 'F',
  '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31');
INSERT INTO INSURANCE_T (objectid, version, lastuserid, oidemployee, oidhealthfund, persongroup, duesgrouphi, duesgroupni, duesgroupui, duesgrouppi, multiplyemployment, insuranceno,
  firstname, surname, placeofbirth, assessmentduty, choiseofdueshi, choiseofduesni, contscalevhi, contscalevni, contributionscalephi, demandoffreeamount, modeofpension,
  modeofcalculation, remittance, multipleincome, specialcategoryofpersons, typeageparttime, insolvencyduty, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIIN1', 1, 'ADMIN', 'SIEE1', 'HF1', 101, 1, 1, 1, 1, 0, '12290280M014', 'Erika', 'Muster', 'Berlin',
  -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, 'T', '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31');

-- PY8: employee 1002 of PC1 whose object id is a number, as the self-service password entry
-- (SELFSERVICEPASSWORD_T) shares it; his master has a service address, the entry exists
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('4711', 1, 'ADMIN', 'PC1', 1002, '2021-12-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  servicemailaddress, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('MA4711', 1, 'ADMIN', '4711', 'Musterfrau', 'Erika', '1987-03-02', 2, 'Lindenweg', '5', '80331', 'München', 'F',
  'erika@firma.de', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
INSERT INTO SELFSERVICEPASSWORD_T (objectid, version, lastuserid) VALUES ('4711', 1, 'ADMIN');

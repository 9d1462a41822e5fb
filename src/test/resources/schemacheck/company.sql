-- a personnel company with its foundations (read by ReportingOfPersonnelCosts over COMPFOUNDALL_V)
INSERT INTO PCOMPANY_T (objectid, version, lastuserid, pcompanykey) VALUES ('PCX', 1, 'ADMIN', '77');
INSERT INTO COMPANYFOUNDATIONS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, street, postalcode, city)
  VALUES ('PCXF', 1, 'ADMIN', 'PCX', '2020-01-01', '9999-12-31', '2020-01-01', '9999-12-31', 'Muster GmbH', 'Hauptstr. 1', '10115', 'Berlin');

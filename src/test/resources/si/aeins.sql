-- A1: the company works in the building trade (NACE section F, sector 6); France (state key 129) as country of posting
UPDATE COMPANYFOUNDATIONS_T SET economicsector = 6 WHERE objectid = 'SICF1';
INSERT INTO STATE_T (objectid, version, lastuserid, state) VALUES ('ST129', 1, 'ADMIN', '129');
INSERT INTO STATETP_T (objectid, version, lastuserid, oidstate, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, nationality, eueeacountryofbirth, statetag)
  VALUES ('STTP129', 1, 'ADMIN', 'ST129', '1900-01-01', '2099-12-31', '1900-01-01', '2099-12-31', 'Frankreich', 'französisch', 'T', 'F');
-- Germany (key 000) as nationality of the employee, whose address stands in the insurance
INSERT INTO STATE_T (objectid, version, lastuserid, state) VALUES ('ST000', 1, 'ADMIN', '000');
INSERT INTO STATETP_T (objectid, version, lastuserid, oidstate, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, nationality, eueeacountryofbirth, statetag)
  VALUES ('STTP000', 1, 'ADMIN', 'ST000', '1900-01-01', '2099-12-31', '1900-01-01', '2099-12-31', 'Deutschland', 'deutsch', 'T', 'D');
UPDATE INSURANCE_T SET oidnationality = 'ST000', street = 'Lindenweg', streetnumber = '3', postalcode = '80331', domicile = 'München' WHERE objectid = 'SIIN1';

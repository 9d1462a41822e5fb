-- Payroll global reference data: state Germany (DEUEV key 000), federal state Bavaria (9).
INSERT INTO STATE_T (objectid, version, lastuserid, state) VALUES ('ST000', 1, 'ADMIN', '000');
INSERT INTO STATETP_T (objectid, version, lastuserid, oidstate, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, nationality, eueeacountryofbirth, statetag)
  VALUES ('STTP000', 1, 'ADMIN', 'ST000', '1900-01-01', '2099-12-31', '1900-01-01', '2099-12-31', 'Deutschland', 'deutsch', 'T', 'D');
INSERT INTO FEDERALSTATE_T (objectid, version, lastuserid, federalstate) VALUES ('FS09', 1, 'ADMIN', 9);
INSERT INTO FEDERALSTATETP_T (objectid, version, lastuserid, oidfederalstate, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, lawarea, shortdescsocialinsurancelaw)
  VALUES ('FSTP09', 1, 'ADMIN', 'FS09', '1900-01-01', '2099-12-31', '1900-01-01', '2099-12-31', 'Bayern', 'W', 'BY');

-- a piecework of EE1 with an old and a corrected open-ended period (same validity): only the newest
-- valid-until of the open-ended rows is active
INSERT INTO EEPIECEWORK_T (objectid, version, lastuserid, oidemployee, oidvaluetype) VALUES ('PW1', 1, 'ADMIN', 'EE1', 'VT1');
INSERT INTO EEPIECEWORKTP_T (objectid, version, lastuserid, oideepiecework, oidemployee, ordernumber, result, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('PW1A', 1, 'ADMIN', 'PW1', 'EE1', 'A-1', 10, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31');
INSERT INTO EEPIECEWORKTP_T (objectid, version, lastuserid, oideepiecework, oidemployee, ordernumber, result, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('PW1B', 1, 'ADMIN', 'PW1', 'EE1', 'A-2', 12, '2022-01-01', '2099-12-31', '2022-02-01', '2022-02-28');

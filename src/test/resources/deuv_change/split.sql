-- DEUV changes of SIEE1 (after /si/deuv_employee.sql and /si4/deuv_withdrawal.sql): the insurance row SIIN1 ends on 2024-05-31,
-- a copy DCIN2 (the same data, changed by the other files of this folder) follows from 2024-06-01;
-- RV remuneration 3,000.00 in May 2024 (30 SV days)
UPDATE INSURANCE_T SET validuntil = '2024-05-31' WHERE objectid = 'SIIN1';
CREATE LOCAL TEMPORARY TABLE DC_INSURANCE AS SELECT * FROM INSURANCE_T WHERE objectid = 'SIIN1';
UPDATE DC_INSURANCE SET objectid = 'DCIN2', validfrom = '2024-06-01', validuntil = '2099-12-31';
INSERT INTO INSURANCE_T SELECT * FROM DC_INSURANCE;
DROP TABLE DC_INSURANCE;
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('DCRV05', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3000, '2024-05-01', '2099-12-31', '2024-05-01', '2024-05-31');
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, factor1, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('DCSV05', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, 0, '2024-05-01', '2099-12-31', '2024-05-01', '2024-05-31');

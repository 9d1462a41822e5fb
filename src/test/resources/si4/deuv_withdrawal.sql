-- DEUV registration and de-registration of SIEE1 (entered 2024-01-01, after the DEUV start 2020-01-01 of SND1):
-- withdrawal on 2024-11-30, RV remuneration 3,200.00 a month in October and November 2024 (30 SV days each, factor 1 of 130590)
UPDATE EMPLOYMENT_T SET dateofwithdrawal = '2024-11-30' WHERE objectid = 'SIEM1';
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('SIWRV10', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3200, '2024-10-01', '2099-12-31', '2024-10-01', '2024-10-31'),
  ('SIWRV11', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3200, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30');
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, factor1, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('SIWSV10', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, 0, '2024-10-01', '2099-12-31', '2024-10-01', '2024-10-31'),
  ('SIWSV11', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, 0, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30');
-- the insurance number 12290280M014 was reported successfully before (advice state 2 = ERFOLGREICH, by an earlier employer's
-- account), so the registration may go without an insurance-number query (DSVV), which the program does not keep
INSERT INTO DEUVACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, createdon, validfrom, validuntil, reasonofdelivery, longreasonofdeliv,
  transmitted, canceled, insuranceno, persongroup, duesgroups, advicestate, typeofaccount)
  VALUES ('SIDAOLD', 1, 'ADMIN', 'SIEEOLD', 'SIPCOLD', '20230105120000000000', '2022-01-01', '2022-12-31', 50, '50.01', 'T', 'N', '12290280M014', 101, '1111', 2, 0);

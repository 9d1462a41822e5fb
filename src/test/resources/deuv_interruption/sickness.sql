-- sickness benefit of SIEE1 (absent time "KG", DEUV key 10.9) from 2024-03-11 to 2024-05-20, covering April in full:
-- interruption (51) from the entry up to 2024-03-10, the withdrawal (30, with si4/deuv_withdrawal.sql) from 2024-05-21.
-- RV remuneration January-March and May (30 SV days each, factor 1 of 130590)
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('DIATKG', 1, 'ADMIN', 'KG', '10.9', 'T');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('DIATKGTP', 1, 'ADMIN', 'DIATKG', 'Krankengeld', 'F', 0, 0, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('DIEAKG', 1, 'ADMIN', 'SIEE1', 'F', 'DIATKG');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('DIEAKGT', 1, 'ADMIN', 'DIEAKG', 'SIEE1', 'F', 0, 0, 'F', '2024-01-01', '2099-12-31', '2024-03-11', '2024-05-20');
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('DIRV01', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3000, '2024-01-01', '2099-12-31', '2024-01-01', '2024-01-31'),
  ('DIRV02', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3000, '2024-02-01', '2099-12-31', '2024-02-01', '2024-02-29'),
  ('DIRV03', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 1000, '2024-03-01', '2099-12-31', '2024-03-01', '2024-03-31'),
  ('DIRV05', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 1500, '2024-05-01', '2099-12-31', '2024-05-01', '2024-05-31');
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, factor1, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('DISV01', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, 0, '2024-01-01', '2099-12-31', '2024-01-01', '2024-01-31'),
  ('DISV02', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, 0, '2024-02-01', '2099-12-31', '2024-02-01', '2024-02-29'),
  ('DISV03', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 10, 0, '2024-03-01', '2099-12-31', '2024-03-01', '2024-03-31'),
  ('DISV05', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 11, 0, '2024-05-01', '2099-12-31', '2024-05-01', '2024-05-31');

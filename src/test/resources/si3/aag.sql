-- AAG, with the data of eel.sql: the absent time "EFZ" (sickness with continued pay, DEUV key 10.31) and such a sickness of SIEE1
-- from 2022-02-07 to 2022-02-18 (in the journalized months)
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATEFZ', 1, 'ADMIN', 'EFZ', '10.31', 'T');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEA3', 1, 'ADMIN', 'SIEE1', 'F', 'SIATEFZ');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAT3', 1, 'ADMIN', 'SIEA3', 'SIEE1', 'F', 0, 0, 'F', '2022-01-01', '2099-12-31', '2022-02-07', '2022-02-18');
-- the assessments of the TK: U1 no. 1 (1.6 %, refund 80 %), U2 no. 2 (0.44 %, refund 100 %), as assigned to SIPC1 in si/dsak.sql
INSERT INTO ASSESSMENT_T (objectid, version, lastuserid, oidhealthfundtp, serialnumber, assessmentkey, submitpercentage, refundpcgenerale) VALUES
  ('SIAS1', 1, 'ADMIN', 'HFTP1', 1, 'U1', 1.6, 80), ('SIAS2', 1, 'ADMIN', 'HFTP1', 2, 'U2', 0.44, 100);
-- the journalized refund values of the sickness: continued pay 371210 1,400.00, employer's SV shares 371310 280.00 (of the SV pay 1,400.00
-- in factor 2), refund of the shares 371610 224.00
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VTA371210', 1, 'ADMIN', 371210, 0), ('VTA371310', 1, 'ADMIN', 371310, 0), ('VTA371610', 1, 'ADMIN', 371610, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTPA371210', 1, 'ADMIN', 'VTA371210', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'U1 Entgelt K', 'U1 Erstattung Entgelt Krankheit', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPA371310', 1, 'ADMIN', 'VTA371310', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'U1 AG-Anteile K', 'U1 AG-Anteile SV Krankheit', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPA371610', 1, 'ADMIN', 'VTA371610', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'U1 Erstattung K', 'U1 Erstattung AG-Anteile Krankheit', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, validfrom, validuntil, effectivefrom, effectiveuntil, factor2, results, category) VALUES
  ('SIAVP1', 1, 'ADMIN', 'SIEE1', 'VTA371210', 371210, '2022-02-07', '2022-02-18', '2022-02-01', '2099-12-31', 0, 1400.00, 15),
  ('SIAVP2', 1, 'ADMIN', 'SIEE1', 'VTA371310', 371310, '2022-02-07', '2022-02-18', '2022-02-01', '2099-12-31', 1400.00, 280.00, 15),
  ('SIAVP3', 1, 'ADMIN', 'SIEE1', 'VTA371610', 371610, '2022-02-07', '2022-02-18', '2022-02-01', '2099-12-31', 0, 224.00, 15);

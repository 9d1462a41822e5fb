-- PUEG (DaBPV): tax data of SIEE1 (tax id, with si/employee.sql), and the pension insurance (recipient_rv.sql) receives the requests
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister)
  VALUES ('SITX1', 1, 'ADMIN', 'SIEE1', '86095742719', 1, 0, 0, 0, 2, '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');

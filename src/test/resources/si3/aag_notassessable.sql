-- the company does not take part in the U1 levy (h18)
UPDATE COMPANYSETTINGS_T SET assessable = 'F' WHERE objectid = 'SICS1';

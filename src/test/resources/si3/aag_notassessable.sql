-- the company does not take part in the U1 levy
UPDATE COMPANYSETTINGS_T SET assessable = 'F' WHERE objectid = 'SICS1';

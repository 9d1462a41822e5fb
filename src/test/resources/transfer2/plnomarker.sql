-- C1 stays a PL company, its note without the marker
UPDATE COMPANY_T SET jurisdiction = 10, note = 'Kurs vom Belegdatum' WHERE objectid = 'C1';

-- Credit Agricole reverse factoring of run PSRF: the supplier's analysis codes hold the contract number (2nd) and
-- the supplier id at Credit Agricole (3rd); the payment carries the debitor number at the factoring company
UPDATE PERSONALACCOUNT_T SET analysiscodes = 'K1| CA-2026-77 |LF0815' WHERE objectid = 'PASUP1';
UPDATE PAYMENT_T SET numberatfactoringcompany = 'DEB-000123456789012345' WHERE objectid = 'PAYRF1';

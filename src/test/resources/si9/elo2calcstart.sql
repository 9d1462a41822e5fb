-- ELStAM requests (SI9): SIPC1 took up its payroll here on 2025-01-01 (calculation start), after the ELStAM
-- start of its tax office (2013, si3/elstam.sql): its ELStAM procedure starts 2025-01-01, and SIEE1
-- (entered 2024-01-01) is an employee taken over by this system change
UPDATE COMPANYFOUNDATIONS_T SET calculationstart = '2025-01-01' WHERE objectid = 'SICF1';


-- framework basics: languages, locales, users, sorts of report presets, stored exceptions
-- (booleans "T"/"F")
CREATE TABLE IF NOT EXISTS LOCALE_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    CODE VARCHAR(20) NOT NULL,
    DESCRIPTION VARCHAR(80)
);
CREATE TABLE IF NOT EXISTS LANGUAGE_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    CODE VARCHAR(20) NOT NULL,
    NAME VARCHAR(80),
    IMPORTCODE VARCHAR(20),
    ISUSEDFORLOCALIZEDSTRING CHAR(1) DEFAULT 'F' NOT NULL,
    ISDEFAULT CHAR(1) DEFAULT 'F' NOT NULL,
    OIDLOCALE VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS USER_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    CODE VARCHAR(40) NOT NULL UNIQUE,
    NAME VARCHAR(80),
    PHONE VARCHAR(40),
    EMAIL VARCHAR(120),
    TRGENERATINGFORDEPUTIZING CHAR(1) DEFAULT 'F' NOT NULL
);
CREATE TABLE IF NOT EXISTS USERDEPUTIZING_T (
    OIDUSER VARCHAR(40) NOT NULL,
    OIDDEPUTY VARCHAR(40) NOT NULL,
    PRIMARY KEY (OIDUSER, OIDDEPUTY)
);
CREATE TABLE IF NOT EXISTS SORT_T (
    OBJECTID VARCHAR(40) PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS SORTELEMENT_T (
    OIDSORT VARCHAR(40) NOT NULL,
    POSITION INT NOT NULL,
    ATTRIBUTE VARCHAR(80),
    PRIMARY KEY (OIDSORT, POSITION)
);
CREATE TABLE IF NOT EXISTS STOREDEXCEPTION_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    DOMAIN VARCHAR(80),
    ERRORNUMBER INT,
    MESSAGE VARCHAR(4000),
    SERVERMETHOD VARCHAR(400),
    EXVALUES VARCHAR(4000)
);

-- exclusive execution locks of jobs (ExclusiveExecutionLockHelper; the helper also creates it)
CREATE TABLE IF NOT EXISTS EXCLUSIVELOCK_T (
    LOCKNAME VARCHAR(100) NOT NULL PRIMARY KEY,
    OWNERKEY VARCHAR(255) NOT NULL,
    HOSTNAME VARCHAR(255) NOT NULL,
    PID BIGINT NOT NULL,
    LOCKEDAT TIMESTAMP NOT NULL
);

-- persistency core: every row container table has OBJECTID (32-character ids), VERSION (optimistic
-- lock, 1 on insert), LASTUSERID, OBJECTTS, then one column per public field of XxxContainer.
CREATE TABLE IF NOT EXISTS LONGSTRING_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    CONTENT BLOB
);
CREATE TABLE IF NOT EXISTS EXTFILTERELEMENT_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    OIDEXTFILTER VARCHAR(40),
    SEQUENCENO INT,
    ATTRIBUTECODE VARCHAR(80),
    OPERATION INT,
    STRINGVALUE VARCHAR(255),
    BRACKET CHAR(1) DEFAULT 'F',
    FILTERJOIN INT
);
-- texts of an object per language (LocalizedStringContainer); one such table per owner class
CREATE TABLE IF NOT EXISTS FIXEDASSETLS_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    OIDOBJECT VARCHAR(40) NOT NULL,
    OIDLANGUAGE VARCHAR(40) NOT NULL,
    TEXT VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS AVERAGEVT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidvaluetype VARCHAR(255),
  useforhours VARCHAR(255),
  useforamounts VARCHAR(255),
  usefordays VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS CALCULATIONBASIC_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(255),
  validfrom VARCHAR(255),
  effectivefrom DATE
);

CREATE TABLE IF NOT EXISTS COMPALLOCEXTEND_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  transferaccounting VARCHAR(255),
  transfercosting VARCHAR(255),
  allocationkey VARCHAR(255),
  shortdescription VARCHAR(255),
  oidaccount VARCHAR(255),
  oidnlaccountproxy VARCHAR(255),
  oidemployeecircle VARCHAR(255),
  oidcostcenter VARCHAR(255),
  oidcostunit VARCHAR(255),
  oiddepartment VARCHAR(255),
  oidorgunit VARCHAR(255),
  oidpersonincharge1 VARCHAR(255),
  oidpersonincharge2 VARCHAR(255),
  posbookingnote DECIMAL(19,6),
  accountigsymbol INT,
  accountingtext VARCHAR(255),
  oidtaxcode BOOLEAN,
  taxrateaccounting INT,
  taxrate DECIMAL(19,6),
  costcenteronbonote VARCHAR(255),
  oidcosttypebase BOOLEAN,
  oidcostingquantity BOOLEAN,
  assignmentcriteria VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPALLOCFDT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidaccount VARCHAR(255),
  oidnlaccountproxy VARCHAR(255),
  assignmentcriteria VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BANKTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  biccode VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ASSESSMENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  serialnumber VARCHAR(255),
  assessmentkey VARCHAR(255),
  submitpercentage VARCHAR(255),
  refundpcgenerale VARCHAR(255),
  oidhealthfundtp VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS SOCIALINSURANCE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  validfrom VARCHAR(255),
  eesurchargehi VARCHAR(255),
  totalduepcni VARCHAR(255),
  eesurchargeni VARCHAR(255),
  duepcphiallowance VARCHAR(255),
  duepcpiforlie DECIMAL(19,6),
  duepchiforlie DECIMAL(19,6),
  totalduepcpi DECIMAL(19,6),
  totalduepcui DECIMAL(19,6),
  additionaldueshi VARCHAR(255),
  percinsolvencyass BOOLEAN
);

CREATE TABLE IF NOT EXISTS PLANTFOUNDATIONS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  oidplant VARCHAR(255),
  oidfederalstate VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS CONSEQUENCEVT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  fororientation VARCHAR(255),
  buffercostunit VARCHAR(255),
  buffercostcenter VARCHAR(255),
  bufferperforfactor VARCHAR(255),
  bufferpercentage VARCHAR(255),
  bufferresult VARCHAR(255),
  bufferfactor2 VARCHAR(255),
  bufferfactor1 VARCHAR(255),
  delivcostunit VARCHAR(255),
  delivcostcenter VARCHAR(255),
  delivperformfactor VARCHAR(255),
  delivpercentage VARCHAR(255),
  delivresult VARCHAR(255),
  delivfactor2 VARCHAR(255),
  delivfactor1 VARCHAR(255),
  forclassification VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTINGYEAR_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP
);

CREATE TABLE IF NOT EXISTS COSTCENTREBASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  manager VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTUNITBASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  manager VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTTYPEBASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  oidcostaccount VARCHAR(255),
  code VARCHAR(255),
  subcode VARCHAR(255),
  description VARCHAR(255),
  fixvarsplit VARCHAR(1),
  fixpercentage DECIMAL(31,10)
);

CREATE TABLE IF NOT EXISTS COSTINGQUANTITY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  description VARCHAR(255),
  oidquantityunit VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTPLANVARIANT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTINGSETUP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  validfrom TIMESTAMP,
  oidbasecurrency VARCHAR(255),
  fixvarsplit VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS COSTINGGROUP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidroot VARCHAR(255),
  oidparent VARCHAR(255),
  code VARCHAR(255),
  description VARCHAR(255),
  grouptype INT,
  manager VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS DISTRIBUTIONKEY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcostingquantity VARCHAR(255),
  oidcostingyear VARCHAR(255),
  code VARCHAR(255),
  isaveragevalue VARCHAR(1),
  keytype SMALLINT,
  costingarea VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTCENTREDISTRIBUTION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddistributionkey VARCHAR(255),
  oidcostcentre VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTUNITDISTRIBUTION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddistributionkey VARCHAR(255),
  oidcostunit VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS QUANTITYELEMENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddistribution VARCHAR(255),
  perioddate TIMESTAMP,
  quantity DECIMAL(31,10)
);

CREATE TABLE IF NOT EXISTS COSTGROUPTYPE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidgroup VARCHAR(255),
  oidcosttype VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  name VARCHAR(255),
  oiddefaultlanguage VARCHAR(255),
  oidconsolidationcompanyma VARCHAR(255),
  oidcountry VARCHAR(255),
  ectaxnumber VARCHAR(255),
  note VARCHAR(255),
  jurisdiction INT,
  stoppedfrom TIMESTAMP
);

CREATE TABLE IF NOT EXISTS COMPANYADDRESS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  validfrom TIMESTAMP,
  shortname VARCHAR(255),
  name VARCHAR(255),
  street VARCHAR(255),
  postalcode VARCHAR(255),
  town VARCHAR(255),
  oidcountry VARCHAR(255),
  postofficebox VARCHAR(255),
  postcodepostofficebox VARCHAR(255),
  region VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COUNTRY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  isocode VARCHAR(255),
  description VARCHAR(255),
  eucodes VARCHAR(1),
  sepacodeset VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CURRENCY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  swift VARCHAR(255),
  description VARCHAR(255),
  decimalplaces INT,
  rappenrounding VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CONVERSIONTABLE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EXCHANGERATE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidconversiontable VARCHAR(255),
  oidcurrency VARCHAR(255),
  oidbasecurrency VARCHAR(255),
  validfrom TIMESTAMP,
  rate DECIMAL(31,10),
  inverserate VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS SETTING_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  application VARCHAR(255),
  section VARCHAR(255),
  username VARCHAR(255),
  settingkey VARCHAR(255),
  value VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS SYSTEMOPTIONS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  faxsoftware INT
);

CREATE TABLE IF NOT EXISTS SYSTEMOPTIONSEXT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  onlinesearchmode INT
);

CREATE TABLE IF NOT EXISTS ADVISOR_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  name VARCHAR(255),
  phone VARCHAR(255),
  email VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS QUANTITYUNIT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  names VARCHAR(255),
  decimalplaces INT
);

CREATE TABLE IF NOT EXISTS ANALYSISCODECATEGORY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  categorytype INT
);

CREATE TABLE IF NOT EXISTS ANALYSISCODETABLE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcategory VARCHAR(255),
  sequenceno INT,
  shortname VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ANALYSISCODEENTRY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidtable VARCHAR(255),
  code VARCHAR(255),
  text VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTSCTCCCU_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(40), oidcostcentre VARCHAR(40), oidcostunit VARCHAR(40), oidcosttypebase VARCHAR(40),
  oidcostingyear VARCHAR(40), oidcurrency VARCHAR(40), oidplanvariant VARCHAR(40), costingarea SMALLINT, currencytype INT,
  amountdebit DECIMAL(31,10), amountcredit DECIMAL(31,10), quantitydebit DECIMAL(31,10), quantitycredit DECIMAL(31,10),
  startamountdebit DECIMAL(31,10), startamountcredit DECIMAL(31,10), startquantdebit DECIMAL(31,10), startquantcredit DECIMAL(31,10),
  amountdebitfix DECIMAL(31,10), amountcreditfix DECIMAL(31,10), startamoundebitfix DECIMAL(31,10), startamoucreditfix DECIMAL(31,10),
  amountdebitvar DECIMAL(31,10), amountcreditvar DECIMAL(31,10), startamoundebitvar DECIMAL(31,10), startamoucreditvar DECIMAL(31,10),
  costcentreprevid DECIMAL(31,0), costunitprevid DECIMAL(31,0), planvariantprevid VARCHAR(40),
  balancedate DATE
);
-- balances as the costing analyses read them (CostingSplitKstKtrKoaBalancePersistencyManager)
CREATE VIEW IF NOT EXISTS ANALYSECTCCCUBAL_V AS
  SELECT b.*, b.oidcosttypebase AS oidcosttype FROM COSTSCTCCCU_T b;

-- social-insurance messaging and payroll reports
CREATE TABLE IF NOT EXISTS DEUVACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(4000),
    oidpcompany VARCHAR(4000),
    oidpcompanyofdeuvaccount VARCHAR(4000),
    personnelnumber VARCHAR(4000),
    specialaccess VARCHAR(4000),
    effectivefrom TIMESTAMP,
    createdon VARCHAR(4000),
    validfrom TIMESTAMP,
    validuntil TIMESTAMP,
    reasonofdelivery INT,
    longreasonofdeliv VARCHAR(4000),
    oiddeuvsender VARCHAR(4000),
    oiddeuvrecipient VARCHAR(4000),
    eecertificate VARCHAR(1),
    transmitted VARCHAR(1),
    currentfilenumber INT,
    canceled VARCHAR(4000),
    insuranceno VARCHAR(4000),
    persongroup INT,
    duesgroups VARCHAR(4000),
    payment DECIMAL(31,8),
    serialnumber INT,
    errormessage VARCHAR(4000),
    manually VARCHAR(1),
    splitting VARCHAR(1),
    systemchangeega VARCHAR(1),
    egainbz VARCHAR(1),
    advicestate INT,
    selfservice VARCHAR(1),
    typeofaccount INT
);
CREATE TABLE IF NOT EXISTS DEUVDSAK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionalstring VARCHAR(4000),
    additionalstring1 VARCHAR(4000),
    advicestate INT,
    azvu VARCHAR(4000),
    bbnrabsender VARCHAR(4000),
    bbnras VARCHAR(4000),
    bbnrempfaenger VARCHAR(4000),
    bbnrvu VARCHAR(4000),
    canceled VARCHAR(4000),
    currentfilenumber INT,
    datensatzid VARCHAR(4000),
    datensatzidursprun VARCHAR(4000),
    ed VARCHAR(4000),
    errormessage VARCHAR(4000),
    fean INT,
    fekz VARCHAR(4000),
    gd INT,
    kennung VARCHAR(4000),
    kennzst VARCHAR(4000),
    mmdl VARCHAR(4000),
    mmgd VARCHAR(4000),
    mmko VARCHAR(4000),
    mmsl VARCHAR(4000),
    mmwa VARCHAR(4000),
    modid VARCHAR(4000),
    oiddeuvrecipient VARCHAR(4000),
    oiddeuvsender VARCHAR(4000),
    prodid VARCHAR(4000),
    verfahren VARCHAR(4000),
    versionsnr VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS DEUVDSAKDBDL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionalstring VARCHAR(4000),
    dtga TIMESTAMP,
    emailap VARCHAR(4000),
    hausnr VARCHAR(4000),
    kennung VARCHAR(4000),
    kennzl VARCHAR(4000),
    ldkz VARCHAR(4000),
    name1 VARCHAR(4000),
    name2 VARCHAR(4000),
    name3 VARCHAR(4000),
    nameap VARCHAR(4000),
    oiddeuvdsak VARCHAR(4000),
    ort VARCHAR(4000),
    plz VARCHAR(4000),
    postfach VARCHAR(4000),
    str VARCHAR(4000),
    telap VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS DEUVSENDING_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpcompany VARCHAR(4000),
    dateofsending TIMESTAMP,
    typeofsending INT
);
CREATE TABLE IF NOT EXISTS EAUACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionaldate1 TIMESTAMP,
    additionaldate2 TIMESTAMP,
    additionalenum1 INT,
    additionalenum2 INT,
    additionalint1 INT,
    additionalint2 INT,
    additionalstring1 VARCHAR(4000),
    additionalstring2 VARCHAR(4000),
    absenttimechanged VARCHAR(1),
    advicestate INT,
    aktenzeichensv VARCHAR(4000),
    aktenzeichenvu VARCHAR(4000),
    canceled VARCHAR(4000),
    createdon VARCHAR(4000),
    currentfilenumber INT,
    daterefreshstatus TIMESTAMP,
    effectivefrom TIMESTAMP,
    errormessage VARCHAR(4000),
    iscanceldfromhf VARCHAR(1),
    oiddeuvrecipient VARCHAR(4000),
    oiddeuvsender VARCHAR(4000),
    oidemployee VARCHAR(4000),
    reasonofdelivery INT,
    reasonofinterrupt INT,
    succession VARCHAR(1),
    transmitted VARCHAR(1),
    validfrom TIMESTAMP,
    validuntil TIMESTAMP
);
CREATE VIEW IF NOT EXISTS EAUACCOUNTALL_T AS SELECT * FROM EAUACCOUNT_T;
CREATE TABLE IF NOT EXISTS EUBPDSAG_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absn VARCHAR(4000),
    additionalstring VARCHAR(4000),
    ed VARCHAR(4000),
    epnr VARCHAR(4000),
    fean VARCHAR(4000),
    fekz VARCHAR(4000),
    mandant VARCHAR(4000),
    mms1 VARCHAR(4000),
    oideubpaccount VARCHAR(4000),
    oideubpdsst VARCHAR(4000),
    oidpcompany VARCHAR(4000),
    oidplant VARCHAR(4000),
    oidplantplace VARCHAR(4000),
    versionsnr VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS EUBPDSAN_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absn VARCHAR(4000),
    additionalstring VARCHAR(4000),
    azvu VARCHAR(4000),
    ed VARCHAR(4000),
    epnr VARCHAR(4000),
    fean VARCHAR(4000),
    fekz VARCHAR(4000),
    mandant VARCHAR(4000),
    oidemployee VARCHAR(4000),
    oideubpaccount VARCHAR(4000),
    oideubpdsst VARCHAR(4000),
    versionsnr VARCHAR(4000),
    vsnr VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS COSTINGREACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidaccount VARCHAR(4000),
    oidnlaccountproxy VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS COSTINGREPORTPRE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    alignment INT,
    basisofreport VARCHAR(4000),
    changeofends1 BOOLEAN,
    changeofends2 BOOLEAN,
    changeofends3 BOOLEAN,
    changeofends4 BOOLEAN,
    changeofends5 BOOLEAN,
    changeofends6 BOOLEAN,
    column1 INT,
    column2 INT,
    column3 INT,
    column4 INT,
    column5 INT,
    column6 INT,
    includewithdrawal BOOLEAN,
    monthly BOOLEAN,
    reportname VARCHAR(4000),
    selectallvaluetype BOOLEAN,
    totalsformation1 BOOLEAN,
    totalsformation2 BOOLEAN,
    totalsformation3 BOOLEAN,
    totalsformation4 BOOLEAN,
    totalsformation5 BOOLEAN,
    totalsformation6 BOOLEAN
);
CREATE TABLE IF NOT EXISTS COSTINGREPORTVT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidvaluetype VARCHAR(4000),
    reversesign VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS COSTINGRESTATI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidstistcalval VARCHAR(4000)
);

-- payments of a payment run (com.dravodor.common.persistency.payment.PaymentContainer)
CREATE TABLE IF NOT EXISTS PAYMENT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcurrency VARCHAR(255), oidbankaccount VARCHAR(255), oidsession VARCHAR(255), oidpersonalacc VARCHAR(255), amount DECIMAL(19,4), baseamount DECIMAL(19,4), documentdate DATE, name VARCHAR(255), typeofpayment VARCHAR(255), esrnumber VARCHAR(255), postchequeaccount VARCHAR(255), membernumber VARCHAR(255), bankname VARCHAR(255), banksortingcode VARCHAR(255), bankaccountnumber VARCHAR(255), swift VARCHAR(255), shortaddressowner VARCHAR(255), sepamandate VARCHAR(255), note VARCHAR(255), referencenumber VARCHAR(255), sequencenumber VARCHAR(255), oidnominalaccount VARCHAR(255), processid VARCHAR(255));

-- asset accounting (helper p6b)
CREATE TABLE IF NOT EXISTS FIXEDASSET_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), code VARCHAR(40), oidparent VARCHAR(40), type INT,
  oidassetaccount VARCHAR(40), oidnewaddoffsetaccount VARCHAR(40), oiddisposaloffsetaccount VARCHAR(40),
  oidaccvaluationdepr VARCHAR(40), oidaccvaluationspecdepr VARCHAR(40), oidlocation VARCHAR(40), oidcostcenter VARCHAR(40),
  note VARCHAR(255), assetname VARCHAR(255), assettype INT, oidproject VARCHAR(40), oidcostunit VARCHAR(40),
  analysiscodes VARCHAR(1000), oidsupplieraccount VARCHAR(40), groupimage INT, quantity VARCHAR(40), oidquantityunit VARCHAR(40),
  acquisitiondate TIMESTAMP, commissioningdate TIMESTAMP, disposaldate TIMESTAMP, inventorydate TIMESTAMP,
  inventorynumber VARCHAR(80), serialnumber VARCHAR(80), validfromdate TIMESTAMP, validtodate TIMESTAMP,
  mainsubasset INT, oidmainasset VARCHAR(40), oidperson VARCHAR(40),
  numberallocation INT, numberrangeprefix VARCHAR(40), numberrangelength INT, numberrangenext BIGINT
);
CREATE TABLE IF NOT EXISTS FIXEDASSETAREA_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfixedasset VARCHAR(40), oiddeprearea VARCHAR(40), oidaccountgroup VARCHAR(40), depreciationstart INT,
  periodinyears SMALLINT, periodinmonth SMALLINT, oiddepreciationmethod VARCHAR(40), depreciationpercent DECIMAL(31,10),
  shiftfactor DECIMAL(31,10), perfinunits DECIMAL(31,10), residualunits DECIMAL(31,10), oidspecdepreciationmethod VARCHAR(40),
  specdepreciationpercent DECIMAL(31,10), depbelowzero VARCHAR(1), depresvalue DECIMAL(31,10), oidreplacementindex VARCHAR(40),
  oidimputedinterestmethod VARCHAR(40), imputedinterestpercent DECIMAL(31,10), deprstartdate TIMESTAMP, lastdeprdate TIMESTAMP,
  lastinterestcalcdate TIMESTAMP, specdeprstartdate TIMESTAMP, retirementdate TIMESTAMP, processingdate TIMESTAMP,
  resperiodinyears SMALLINT, resperiodinmonth SMALLINT, status INT, isfulldisposed VARCHAR(1), replacementvalue DECIMAL(31,10),
  historicalacquisitionvalue DECIMAL(31,10), acquisitionvalue DECIMAL(31,10), netbookvalue DECIMAL(31,10), accumdeprvalue DECIMAL(31,10),
  taxacquisitionvaluepl DECIMAL(31,10), interruptdeprfromdate TIMESTAMP, interruptdeprtodate TIMESTAMP, validfromdate TIMESTAMP,
  validtodate TIMESTAMP, oidcompany VARCHAR(40), lifeindays INT, reslifeindays INT, fixdepramount DECIMAL(31,10)
);
CREATE TABLE IF NOT EXISTS FACOSTCENTRE_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfixedasset VARCHAR(40), oidcostcentrebase VARCHAR(40), share INT
);

-- employee containers
CREATE TABLE IF NOT EXISTS ADDATTACHMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ATTACHMENTALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    iban VARCHAR(255),
    modeofpayment INT,
    oidbank VARCHAR(255),
    oidrecipient VARCHAR(255),
    reasonfortransfer VARCHAR(255),
    recipient VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS CFOFENTRYALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionalamount1 DECIMAL(19,6),
    additionalamount10 DECIMAL(19,6),
    additionalamount11 DECIMAL(19,6),
    additionalamount12 DECIMAL(19,6),
    additionalamount14 DECIMAL(19,6),
    additionalamount15 DECIMAL(19,6),
    additionalamount16 DECIMAL(19,6),
    additionalamount17 DECIMAL(19,6),
    additionalamount18 DECIMAL(19,6),
    additionalamount19 DECIMAL(19,6),
    additionalamount2 DECIMAL(19,6),
    additionalamount20 DECIMAL(19,6),
    additionalamount21 DECIMAL(19,6),
    additionalamount22 DECIMAL(19,6),
    additionalamount23 DECIMAL(19,6),
    additionalamount24 DECIMAL(19,6),
    additionalamount25 DECIMAL(19,6),
    additionalamount3 DECIMAL(19,6),
    additionalamount4 DECIMAL(19,6),
    additionalamount5 DECIMAL(19,6),
    additionalamount6 DECIMAL(19,6),
    additionalamount7 DECIMAL(19,6),
    additionalamount8 DECIMAL(19,6),
    additionalamount9 DECIMAL(19,6),
    additionalboolean1 BOOLEAN,
    additionalint INT,
    additionalint1 INT,
    churchtaxee INT,
    churchtaxeedy DECIMAL(19,6),
    churchtaxspouse INT,
    churchtaxspousedy DECIMAL(19,6),
    employmentfrom DATE,
    employmentuntil DATE,
    exclusionaitreturn BOOLEAN,
    grosspay DECIMAL(19,6),
    incometax DECIMAL(19,6),
    incometaxdy DECIMAL(19,6),
    reducedtaxedpaydy DECIMAL(19,6),
    solidaritycharge DECIMAL(19,6),
    solidaritychargedy DECIMAL(19,6),
    taxprivilegedpen1y DECIMAL(19,6),
    taxprivilegedpendy DECIMAL(19,6),
    typeofchurchtaxee INT,
    typeofchurchtaysp INT,
    yearofcertificate INT
);

CREATE TABLE IF NOT EXISTS CFOFSYSTEMCOMALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    duesgrouphi INT,
    duesgroupni INT,
    duesgrouppi INT,
    duesgroupui INT,
    foryear INT,
    hipayment DECIMAL(19,6),
    lawarea VARCHAR(255),
    nipayment DECIMAL(19,6),
    numberofhiday INT,
    numberofniday INT,
    numberofpiday INT,
    numberofuiday INT,
    occupation VARCHAR(255),
    oidhealthfund VARCHAR(255),
    persongroup INT,
    pipayment DECIMAL(19,6),
    uipayment DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS CFOFSYSTEMSIALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    duesgrouphi INT,
    duesgroupni INT,
    duesgrouppi INT,
    duesgroupui INT,
    hipayment DECIMAL(19,6),
    lawarea VARCHAR(255),
    nipayment DECIMAL(19,6),
    numberofhiday INT,
    numberofniday INT,
    numberofpiday INT,
    numberofuiday INT,
    occupation VARCHAR(255),
    oidhealthfund VARCHAR(255),
    persongroup INT,
    pipayment DECIMAL(19,6),
    uipayment DECIMAL(19,6),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS CFOFSYSTEMSIB_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidabsenttime VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS CFPARTCLASSRISK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    aipayment DECIMAL(19,6),
    classofrisk VARCHAR(255),
    oidaccidentins VARCHAR(255),
    serialnumberalpha VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEABSENTTIMEALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absenttimekey VARCHAR(255),
    comparisonnet DECIMAL(19,6),
    deleted BOOLEAN,
    deuvabsenttimekey VARCHAR(255),
    oidabsenttime VARCHAR(255),
    oidemployee VARCHAR(255),
    printonsoe BOOLEAN,
    sickpay DECIMAL(19,6),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEACCIDENTINSALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    classofrisk VARCHAR(255),
    oidaccidentins VARCHAR(255),
    oidemployee VARCHAR(255),
    serialnumberalpha VARCHAR(255),
    validfrom DATE,
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEANALYSISCODALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    ac0 VARCHAR(255),
    ac1 VARCHAR(255),
    ac2 VARCHAR(255),
    ac3 VARCHAR(255),
    ac4 VARCHAR(255),
    ac5 VARCHAR(255),
    ac6 VARCHAR(255),
    ac7 VARCHAR(255),
    ac8 VARCHAR(255),
    ac9 VARCHAR(255),
    oidemployee VARCHAR(255),
    validfrom DATE,
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEBANKDETAILSALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    accountnumber VARCHAR(255),
    deductionfromnet VARCHAR(255),
    effectivefrom DATE,
    firstname VARCHAR(255),
    foranticipation VARCHAR(255),
    forsalary VARCHAR(255),
    iban VARCHAR(255),
    includedretroactiv VARCHAR(255),
    modeofpayment INT,
    objectidroot VARCHAR(255),
    oidbank VARCHAR(255),
    oidcompanyaccount VARCHAR(255),
    oidemployee VARCHAR(255),
    oidpcompany VARCHAR(255),
    oidvtretentionnpay VARCHAR(255),
    ownerofaccount VARCHAR(255),
    rankingnumber VARCHAR(255),
    repetitionofname VARCHAR(255),
    retentionamtntpay DECIMAL(19,6),
    retentionpercntpay DECIMAL(19,6),
    surname VARCHAR(255),
    typeofbanktransfer VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEDISABILITYALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    domicileoffice VARCHAR(255),
    groupdisability INT,
    idcardno VARCHAR(255),
    issueofficeofproof INT,
    objectidroot VARCHAR(255),
    oidemployee VARCHAR(255),
    placecollective VARCHAR(255),
    placeofapprentice VARCHAR(255),
    placeofparagraph VARCHAR(255),
    referencenoproof VARCHAR(255),
    validfrom DATE,
    validuntil DATE,
    weeklyworkingtime INT
);

CREATE TABLE IF NOT EXISTS EEHOLIDAYYEARALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    expiryat DATE,
    foryear VARCHAR(255),
    oidemployee VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEMATERIALEXPALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    description VARCHAR(255),
    identnumber VARCHAR(255),
    issuedate DATE,
    monetarybenefit VARCHAR(255),
    objectidroot VARCHAR(255),
    oidemployee VARCHAR(255),
    oidmaterialexpen VARCHAR(255),
    owner INT,
    privateuse VARCHAR(255),
    returndate DATE,
    serialnumber VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEPENSSCHEMEALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    contracttype INT,
    dateofentry DATE,
    dateofwithdrawal DATE,
    iban VARCHAR(255),
    implementationway INT,
    modeofpayment INT,
    nameofrecipient VARCHAR(255),
    objectidroot VARCHAR(255),
    oidbank VARCHAR(255),
    oidemployee VARCHAR(255),
    oidrecipient VARCHAR(255),
    revaluation BOOLEAN,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EERELATIVEALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    cacalculation INT,
    cacertificate VARCHAR(255),
    capayment VARCHAR(255),
    capaymentuntil DATE,
    dateofbirth DATE,
    degreerelationship INT,
    firstname VARCHAR(255),
    objectidroot VARCHAR(255),
    oidemployee VARCHAR(255),
    parentalleave VARCHAR(255),
    sequence VARCHAR(255),
    surname VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEVBLUALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    cutexemptionlimit VARCHAR(255),
    dateofentry VARCHAR(255),
    eedateofwithdrawal VARCHAR(255),
    implemantationpath INT,
    oidemployee VARCHAR(255),
    oidrecipient VARCHAR(255),
    truncationofcont VARCHAR(255),
    validfrom DATE,
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEWAGEFACTORALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    dues VARCHAR(255),
    oidwagefactor VARCHAR(255),
    validfrom VARCHAR(255),
    wagefactorkey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEWORKALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oiddiffworkingtime VARCHAR(255),
    oidemployee VARCHAR(255),
    oidworkingtime VARCHAR(255),
    parttimework BOOLEAN,
    percparttimework DECIMAL(19,6),
    printonsoe BOOLEAN,
    validfrom DATE,
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EMPLOYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    allowableentrydate VARCHAR(255),
    dateofentry DATE,
    dateofentrysi DATE,
    dateofwithdrawal DATE,
    dateofwithdrawalsi DATE,
    effectiveuntil DATE,
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    oiddepartment VARCHAR(255),
    oidemployeecircle VARCHAR(255),
    oidemployeegroup VARCHAR(255),
    oidemploymentgroup VARCHAR(255),
    oidentryreason VARCHAR(255),
    oidorgunit VARCHAR(255),
    oidpersonincharge1 VARCHAR(255),
    oidpersonincharge2 VARCHAR(255),
    oidplant VARCHAR(255),
    oidwithdrawalrsn VARCHAR(255),
    personnelnumberold VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EMPLOYMENTALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    allowableentrydate VARCHAR(255),
    contractstart VARCHAR(255),
    datedsmrgn VARCHAR(255),
    dateofentry VARCHAR(255),
    dateofwithdrawal VARCHAR(255),
    dsmrgnby VARCHAR(255),
    employeeidcard VARCHAR(255),
    employmentcategory VARCHAR(255),
    employmentltdby VARCHAR(255),
    limitedemployment VARCHAR(255),
    limitedworkpermit VARCHAR(255),
    ltdresidencepermit VARCHAR(255),
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    oiddepartment VARCHAR(255),
    oiddsmrgnreason VARCHAR(255),
    oidemployee VARCHAR(255),
    oidemployeecircle VARCHAR(255),
    oidemployeegroup VARCHAR(255),
    oidemploymentgroup VARCHAR(255),
    oidentryreason VARCHAR(255),
    oidorgunit VARCHAR(255),
    oidpersonincharge1 VARCHAR(255),
    oidpersonincharge2 VARCHAR(255),
    oidplant VARCHAR(255),
    oidplantplace VARCHAR(255),
    oidwithdrawalrsn VARCHAR(255),
    probationend VARCHAR(255),
    probationstart VARCHAR(255),
    residpermitltdby VARCHAR(255),
    validfrom DATE,
    validuntil DATE,
    workpermitltdby VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS INSURANCE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    annualearningsglz DECIMAL(19,6),
    assessmentduty INT,
    baseratephi DECIMAL(19,6),
    beginageparttime DATE,
    beginworkexemption DATE,
    choiseofdueshi INT,
    choiseofduesni INT,
    compkeyofreplacer VARCHAR(255),
    contscalevhi INT,
    contscalevni INT,
    datenoexemptionpf DATE,
    decreaseofdues BOOLEAN,
    demandoffreeamount INT,
    duesgrouphi INT,
    duesgroupni INT,
    duesgrouppi INT,
    duesgroupui INT,
    education INT,
    endageparttime DATE,
    erallowancephi INT,
    erallowancepni INT,
    erallowancevhi INT,
    erallowancevni INT,
    euinsuranceno VARCHAR(255),
    freeamount DECIMAL(19,6),
    freeingoferduesui BOOLEAN,
    groupkeyofother VARCHAR(255),
    insuranceno VARCHAR(255),
    isnopenspar229 BOOLEAN,
    legalpension DECIMAL(19,6),
    limitofdues DECIMAL(19,6),
    manpowerprovision INT,
    modeofcalculation INT,
    multipleincome INT,
    multiplyemployment INT,
    nameaffixatbirth VARCHAR(255),
    nameatbirth VARCHAR(255),
    nameofreplacer VARCHAR(255),
    nameprefixatbirth VARCHAR(255),
    nichildeducation BOOLEAN,
    nichildofeduckvdr BOOLEAN,
    noexemptionpf BOOLEAN,
    oideustateofbirth VARCHAR(255),
    oidhealthfund VARCHAR(255),
    oidhealthfundkvdr VARCHAR(255),
    oidhfassessment VARCHAR(255),
    oidnationality VARCHAR(255),
    oidoccupation VARCHAR(255),
    oidoccupationgroup VARCHAR(255),
    oidoccupationlong VARCHAR(255),
    oidparttimemodel VARCHAR(255),
    oidrecipient VARCHAR(255),
    percincreasedues DECIMAL(19,6),
    percminnetincome DECIMAL(19,6),
    percpiincrease DECIMAL(19,6),
    persnoofreplacer INT,
    persongroup INT,
    pirehabresponsible BOOLEAN,
    placeofbirth VARCHAR(255),
    positionofjob INT,
    ppmembershipnumber VARCHAR(255),
    privatehi BOOLEAN,
    privateni BOOLEAN,
    profeducation INT,
    registrsiidcard DATE,
    remittance INT,
    schoolleaving INT,
    siidcard BOOLEAN,
    specialcategory INT,
    totaldues DECIMAL(19,6),
    typeofageparttime INT,
    typeofcontract INT,
    typeofpension INT,
    useparttimeage BOOLEAN
);

CREATE TABLE IF NOT EXISTS INSURANCEALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    assessmentduty VARCHAR(255),
    contscalevhi INT,
    contscalevni INT,
    duesgrouphi VARCHAR(255),
    duesgroupni VARCHAR(255),
    duesgrouppi INT,
    duesgroupui VARCHAR(255),
    education VARCHAR(255),
    groupkeyofother VARCHAR(255),
    insuranceno VARCHAR(255),
    managingdirector VARCHAR(255),
    manpowerprovision VARCHAR(255),
    modeofcalculation INT,
    multiplyemployment VARCHAR(255),
    nichildeducation VARCHAR(255),
    oidemployee VARCHAR(255),
    oideustateofbirth VARCHAR(255),
    oidhealthfund VARCHAR(255),
    oidhealthfundkvdr VARCHAR(255),
    oidnationality VARCHAR(255),
    oidoccupation VARCHAR(255),
    oidoccupationlong VARCHAR(255),
    oidrecipient VARCHAR(255),
    persongroup INT,
    placeofbirth VARCHAR(255),
    positionofjob VARCHAR(255),
    privatehi VARCHAR(255),
    privateni VARCHAR(255),
    profeducation VARCHAR(255),
    registrsiidcard VARCHAR(255),
    remittance INT,
    schoolleaving VARCHAR(255),
    siidcard VARCHAR(255),
    specialcategory VARCHAR(255),
    statuscode VARCHAR(255),
    typeofcontract VARCHAR(255),
    typeofpension INT,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS INSURANCEDUES_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);

CREATE TABLE IF NOT EXISTS LOANALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    interestrate DECIMAL(19,6),
    oidloan VARCHAR(255),
    oidvaluetype VARCHAR(255),
    startrepayment VARCHAR(255),
    totalamount DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS MASTERALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    addressaddendum VARCHAR(255),
    civilstatus INT,
    dateofbirth DATE,
    domicile VARCHAR(255),
    emailaddress VARCHAR(255),
    etinnumber VARCHAR(255),
    firstname VARCHAR(255),
    formofaddress VARCHAR(255),
    formofletter VARCHAR(255),
    internetaddress VARCHAR(255),
    journalizeduntil DATE,
    mobilenumber VARCHAR(255),
    nameaffix VARCHAR(255),
    nameprefix VARCHAR(255),
    oidemployee VARCHAR(255),
    oidpcompany VARCHAR(255),
    oidstate VARCHAR(255),
    personnelnumber INT,
    postalcode VARCHAR(255),
    sex INT,
    specialaccess VARCHAR(255),
    street VARCHAR(255),
    streetnumber VARCHAR(255),
    surname VARCHAR(255),
    telephonenumber VARCHAR(255),
    telephonenumber2 VARCHAR(255),
    title VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS PARTCOSTCENTER_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostcenter VARCHAR(255),
    percentage DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS PARTCOSTCENTRALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostcenter VARCHAR(255),
    oidemployee VARCHAR(255),
    percentage VARCHAR(255),
    validfrom VARCHAR(255),
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PARTCOSTUNIT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostunit VARCHAR(255),
    percentage DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS PARTCOSTUNITALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostunit VARCHAR(255),
    oidemployee VARCHAR(255),
    percentage VARCHAR(255),
    validfrom VARCHAR(255),
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PAYDEDUCTIONALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    accountnumber VARCHAR(255),
    amount DECIMAL(19,6),
    april VARCHAR(255),
    august VARCHAR(255),
    december VARCHAR(255),
    effectivefrom DATE,
    february VARCHAR(255),
    iban VARCHAR(255),
    january VARCHAR(255),
    july VARCHAR(255),
    june VARCHAR(255),
    march VARCHAR(255),
    may VARCHAR(255),
    modeofpayment INT,
    modetype INT,
    november VARCHAR(255),
    objectidroot VARCHAR(255),
    october VARCHAR(255),
    oidbank VARCHAR(255),
    oidcompanyaccount VARCHAR(255),
    oidemployee VARCHAR(255),
    oidpcompany VARCHAR(255),
    oidrecipient VARCHAR(255),
    oidvaluetype VARCHAR(255),
    reasonfortransfer VARCHAR(255),
    recipient VARCHAR(255),
    revalution BOOLEAN,
    september VARCHAR(255),
    typeofbanktransfer VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS SCALEPAYMENTALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    april VARCHAR(255),
    august VARCHAR(255),
    december VARCHAR(255),
    february VARCHAR(255),
    january VARCHAR(255),
    july VARCHAR(255),
    june VARCHAR(255),
    lastupgrading DATE,
    march VARCHAR(255),
    may VARCHAR(255),
    nextupgrading DATE,
    november VARCHAR(255),
    objectidroot VARCHAR(255),
    october VARCHAR(255),
    oidemployee VARCHAR(255),
    oidpayscale VARCHAR(255),
    oidpayscalegroup VARCHAR(255),
    payscalelevel INT,
    september VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS SMEESKILLALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    description VARCHAR(255),
    lastpractice DATE,
    objectidroot VARCHAR(255),
    oidcategory VARCHAR(255),
    oidemployee VARCHAR(255),
    oidsmcriterion VARCHAR(255),
    oidsmspecificity VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS TAX_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    addamountmm VARCHAR(255),
    addamountyy VARCHAR(255),
    associationee BOOLEAN,
    bonusofpension DECIMAL(19,6),
    childrelief DECIMAL(19,6),
    churchtaxee INT,
    churchtaxspouse INT,
    datectfcdbawouttax DATE,
    freeallowancemm VARCHAR(255),
    freeallowanceyy VARCHAR(255),
    fromdbawouttax DATE,
    incometaxreturnyy INT,
    monthlyearnings DECIMAL(19,6),
    oidcommunity VARCHAR(255),
    oidemployee VARCHAR(255),
    oidfederalstate VARCHAR(255),
    oidtaxofdbawouttax VARCHAR(255),
    oidtaxoffice VARCHAR(255),
    pension DECIMAL(19,6),
    pensionfreedues BOOLEAN,
    percentagesplit DECIMAL(19,6),
    startdateofpension DATE,
    taxacation INT,
    taxbracket INT,
    tin VARCHAR(255),
    untildbawouttax DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS TAXALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    addamountdaily VARCHAR(255),
    addamountmm VARCHAR(255),
    addamountweekly VARCHAR(255),
    addamountyy VARCHAR(255),
    associationee VARCHAR(255),
    childrelief VARCHAR(255),
    churchtaxdeduction VARCHAR(255),
    churchtaxee INT,
    churchtaxspouse INT,
    freeallowancedaily VARCHAR(255),
    freeallowancemm VARCHAR(255),
    freeallowanceweekl VARCHAR(255),
    freeallowanceyy VARCHAR(255),
    oidcommunity VARCHAR(255),
    oidemployee VARCHAR(255),
    oidtaxoffice VARCHAR(255),
    payetaxfindings VARCHAR(255),
    percentagesplit VARCHAR(255),
    taxacation INT,
    taxbracket VARCHAR(255),
    tin VARCHAR(255),
    validfrom DATE,
    validuntil VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS VALUEPOSITION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionalamount2 DECIMAL(19,6),
    buffer4 DECIMAL(19,6),
    buffer5 DECIMAL(19,6),
    category INT,
    effectivefrom DATE,
    effectiveuntil DATE,
    factor1 DECIMAL(19,4),
    factor2 DECIMAL(19,6),
    genesisparenttype INT,
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    oidemployee VARCHAR(255),
    oidgenesisparent VARCHAR(255),
    oidparent VARCHAR(255),
    oidrootgenesis VARCHAR(255),
    oidvaluetype VARCHAR(255),
    parenttype INT,
    percentage DECIMAL(19,6),
    performfactor DECIMAL(19,6),
    rankingnumber VARCHAR(255),
    results DECIMAL(19,2),
    validfrom DATE,
    validuntil DATE,
    valuetypenumber INT
);

-- payroll calculation and value types
ALTER TABLE CALCULATIONBASIC_T ALTER COLUMN validfrom DATE;
ALTER TABLE CALCULATIONBASIC_T ADD COLUMN IF NOT EXISTS triggerofcalculation VARCHAR(255);

CREATE TABLE IF NOT EXISTS EMPLOYEECALCULATE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(40),
  effectivefrom DATE,
  validfrom DATE,
  journalizeduntil DATE,
  triggerofcalculation VARCHAR(255),
  schedulertime TIMESTAMP,
  oidcalculationcase VARCHAR(40),
  calculatenecessary VARCHAR(1),
  deselectionisallowed VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CALCULATIONCASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(40),
  effectivefrom DATE,
  validfrom DATE,
  status VARCHAR(1),
  statusmessage VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS VALUETYPE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  valuetypenumber INT,
  typeofvaluetype INT,
  oidvaluetypegroup VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS VALUETYPETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidvaluetype VARCHAR(40),
  effectivefrom DATE,
  effectiveuntil DATE,
  validfrom DATE,
  validuntil DATE,
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  description VARCHAR(255),
  category INT,
  eraevaluation INT,
  typeofpayment INT,
  rankingnumber INT,
  paidovertimehour VARCHAR(1),
  compresstosummary VARCHAR(1),
  useinterval VARCHAR(1),
  intervalmonths VARCHAR(12),
  onetimecreate VARCHAR(1),
  f1unit INT, f1totals VARCHAR(1), f1formula VARCHAR(255), f1selection INT, f1fix INT, f1fixvalue DECIMAL(19,6),
  f1oidwagefactor VARCHAR(40), f1oidpayscale VARCHAR(40), f1oidpayscalegroup VARCHAR(40), f1payscalelevel INT,
  f2unit INT, f2totals VARCHAR(1), f2formula VARCHAR(255), f2selection INT, f2fix INT, f2fixvalue DECIMAL(19,6),
  f2oidwagefactor VARCHAR(40), f2oidpayscale VARCHAR(40), f2oidpayscalegroup VARCHAR(40), f2payscalelevel INT,
  resunit INT, restotals VARCHAR(1), resformula VARCHAR(255), resselection INT, resfix INT, resfixvalue DECIMAL(19,6),
  resoidwagefactor VARCHAR(40), resoidpayscale VARCHAR(40), resoidpayscalegroup VARCHAR(40), respayscalelevel INT,
  oidtaxablevt VARCHAR(40),
  oidvtcontributory VARCHAR(40),
  typeofpiecework INT,
  noprintbyzero INT,
  printonsoeresult INT,
  printonsoefactor1 INT,
  printonsoefactor2 INT,
  compressiononsoe INT,
  positiononsoe INT,
  fontonsoe INT,
  blanklineonsoe INT,
  costjournalfactor1 VARCHAR(1),
  costjournalresult VARCHAR(1),
  additionalboolean VARCHAR(1)
);

ALTER TABLE CONSEQUENCEVT_T ADD COLUMN IF NOT EXISTS oidvaluetypetp VARCHAR(40);
ALTER TABLE CONSEQUENCEVT_T ADD COLUMN IF NOT EXISTS oidconsequencevt VARCHAR(40);

CREATE VIEW IF NOT EXISTS VALUETYPESALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot,
         r.valuetypenumber, r.typeofvaluetype, r.oidvaluetypegroup,
         tp.oidvaluetype, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil,
         tp.shortdescription, tp.longdescription, tp.category,
         tp.noprintbyzero, tp.printonsoeresult, tp.printonsoefactor1, tp.printonsoefactor2, tp.compressiononsoe,
         tp.positiononsoe, tp.fontonsoe, tp.blanklineonsoe, tp.costjournalfactor1, tp.costjournalresult,
         tp.additionalboolean
  FROM VALUETYPE_T r JOIN VALUETYPETP_T tp ON tp.oidvaluetype = r.objectid;

CREATE TABLE IF NOT EXISTS BEADBAB_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    oidbeadsne VARCHAR(40),
    bortldkz VARCHAR(255),
    bplz VARCHAR(255),
    bort VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBSE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    stkl INT,
    fkt DECIMAL(19,4),
    kindfrb DECIMAL(19,4),
    aestedatbeg TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADBSA_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    oidbeadsne VARCHAR(40),
    bygra VARCHAR(255),
    persgra VARCHAR(255),
    knapprv VARCHAR(255),
    knapprvbeg TIMESTAMP,
    ttsc VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBSB_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    persbygrbeg TIMESTAMP,
    bygrb VARCHAR(255),
    persgrb VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBAZ_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    azwoech DECIMAL(19,4),
    azvg DECIMAL(19,4),
    azaegr INT,
    azaebeg TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADBEN_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    monatbeg TIMESTAMP,
    monatend TIMESTAMP,
    kennzrk VARCHAR(255),
    svbreglf DECIMAL(19,4),
    svbrege DECIMAL(19,4),
    fibr DECIMAL(19,4),
    fibgr INT,
    mia VARCHAR(255),
    miabeg TIMESTAMP,
    miaend TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADBFZ_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    fehlbeg TIMESTAMP,
    fehlart VARCHAR(255),
    fehlend TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADBEZ_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadseu VARCHAR(40),
    azwoech DECIMAL(19,4),
    azaegr INT,
    azaebeg TIMESTAMP,
    azduwoech DECIMAL(19,4),
    atduwoe DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS BEADBEE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadseu VARCHAR(40),
    monatbegeu TIMESTAMP,
    monatendeu TIMESTAMP,
    stbreglfeu DECIMAL(19,4),
    stbregsoeu DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS BEADBNE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsne VARCHAR(40),
    avend TIMESTAMP,
    monatbeg TIMESTAMP,
    monatend TIMESTAMP,
    svbreglf DECIMAL(19,4),
    svbrege DECIMAL(19,4),
    svbregebeg TIMESTAMP,
    svbregeend TIMESTAMP,
    nettolfd DECIMAL(19,4),
    nettoeinmal DECIMAL(19,4),
    azwoech DECIMAL(19,4),
    ttaufent INT,
    bvunfort VARCHAR(255),
    bvunfortu VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBNB_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsne VARCHAR(40),
    stu1kw DECIMAL(19,4),
    stu2kw DECIMAL(19,4),
    stu3kw DECIMAL(19,4),
    stu4kw DECIMAL(19,4),
    stu5kw DECIMAL(19,4),
    stu6kw DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS BEADBNA_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    oidbeadsne VARCHAR(40),
    familienname VARCHAR(255),
    vorname VARCHAR(255),
    vorsatzwort VARCHAR(255),
    namenszusatz VARCHAR(255),
    titel VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBAN_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    oidbeadsne VARCHAR(40),
    laenderkennz VARCHAR(255),
    postleitzahl VARCHAR(255),
    wohnort VARCHAR(255),
    strasse VARCHAR(255),
    hausnummer VARCHAR(255),
    anschriftenzusatz VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBAG_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    oidbeadseu VARCHAR(40),
    oidbeadsne VARCHAR(40),
    name1ag VARCHAR(255),
    name2ag VARCHAR(255),
    name3ag VARCHAR(255),
    agldkz VARCHAR(255),
    agplz VARCHAR(255),
    agort VARCHAR(255),
    agstr VARCHAR(255),
    aghausnr VARCHAR(255),
    agadrzu VARCHAR(255),
    agape VARCHAR(255),
    agtele VARCHAR(255),
    agemaile VARCHAR(255),
    agapp VARCHAR(255),
    agtelp VARCHAR(255),
    agemailp VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BEADBKE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadsab VARCHAR(40),
    avend TIMESTAMP,
    bvend TIMESTAMP,
    avbfr VARCHAR(255),
    avbfschr VARCHAR(255),
    avbfursp TIMESTAMP,
    avbfabschl TIMESTAMP,
    vlbav VARCHAR(255),
    avbfabvl TIMESTAMP,
    avbfrl VARCHAR(255),
    avkueam TIMESTAMP,
    avuwfwz VARCHAR(255),
    avuwfwzbeg TIMESTAMP,
    avletztrl TIMESTAMP,
    avkuedu INT,
    avkuesch VARCHAR(255),
    avkuebetr VARCHAR(255),
    avkueschukl VARCHAR(255),
    avkuezust INT,
    avkueal VARCHAR(255),
    avkuealam VARCHAR(255),
    avamdat TIMESTAMP,
    avkuezvb VARCHAR(255),
    saw VARCHAR(255),
    sawprsc VARCHAR(255),
    agkueam TIMESTAMP,
    agkuezu TIMESTAMP,
    kf INT,
    kfze INT,
    kfbz INT,
    ka VARCHAR(255),
    kau VARCHAR(255),
    kauaug VARCHAR(255),
    okgl VARCHAR(255),
    okglfg VARCHAR(255),
    avenlz VARCHAR(255),
    avenlzg INT,
    abf VARCHAR(255),
    abfhoe DECIMAL(19,4),
    betzu INT,
    bvegen VARCHAR(255),
    bvegenb TIMESTAMP,
    avenuag VARCHAR(255),
    bvenur TIMESTAMP,
    avenvl VARCHAR(255),
    avenvgb TIMESTAMP,
    avenvg DECIMAL(19,4),
    abfmonat VARCHAR(255),
    abfgez VARCHAR(255),
    bfhg TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADBKU_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeadseu VARCHAR(40),
    avend TIMESTAMP,
    bvend TIMESTAMP,
    avbfr VARCHAR(255),
    avbfursp TIMESTAMP,
    avuwfwz VARCHAR(255),
    avuwfwzbeg TIMESTAMP,
    avkueam TIMESTAMP,
    avkuedu INT,
    avkuebetr VARCHAR(255),
    avkueschukl VARCHAR(255),
    avkueal VARCHAR(255),
    avenlz VARCHAR(255),
    avenlzg INT,
    abf VARCHAR(255),
    abfhoe DECIMAL(19,4),
    betzu INT,
    bvegen VARCHAR(255),
    bvegenb TIMESTAMP,
    avenuag VARCHAR(255),
    urltageav INT,
    avenur TIMESTAMP,
    uaghoe DECIMAL(19,4),
    avverz INT,
    kf INT,
    kfze INT,
    kfbz INT
);

CREATE TABLE IF NOT EXISTS BEADSAB_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeaaccount VARCHAR(40),
    versionsnr INT,
    mmdbna BOOLEAN,
    mmdban BOOLEAN,
    mmdbag BOOLEAN,
    mmdbab BOOLEAN,
    mmdbse BOOLEAN,
    mmdbsa BOOLEAN,
    mmdbsb BOOLEAN,
    mmdbaz BOOLEAN,
    mmdben BOOLEAN,
    mmdbfz BOOLEAN,
    mmdbke BOOLEAN,
    bbnrab VARCHAR(255),
    ed VARCHAR(255),
    fekz INT,
    fean INT,
    vsnr VARCHAR(255),
    bbnrvu VARCHAR(255),
    azvu VARCHAR(255),
    bbnras VARCHAR(255),
    datensatzid VARCHAR(255),
    avbeg TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADSEU_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeaaccount VARCHAR(40),
    versionsnr INT,
    mmdbna BOOLEAN,
    mmdban BOOLEAN,
    mmdbag BOOLEAN,
    mmdbab BOOLEAN,
    mmdbse BOOLEAN,
    mmdbsa BOOLEAN,
    mmdbsb BOOLEAN,
    mmdbez BOOLEAN,
    mmdbee BOOLEAN,
    mmdbfz BOOLEAN,
    mmdbku BOOLEAN,
    bbnrab VARCHAR(255),
    ed VARCHAR(255),
    fekz INT,
    fean INT,
    vsnr VARCHAR(255),
    bbnrvu VARCHAR(255),
    azvu VARCHAR(255),
    bbnras VARCHAR(255),
    datensatzid VARCHAR(255),
    avbeg TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEADSNE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbeaaccount VARCHAR(40),
    versionsnr INT,
    mmdbna BOOLEAN,
    mmdban BOOLEAN,
    mmdbag BOOLEAN,
    mmdbab BOOLEAN,
    mmdbne BOOLEAN,
    mmdbsa BOOLEAN,
    mmdbnb BOOLEAN,
    bbnrab VARCHAR(255),
    ed VARCHAR(255),
    fekz INT,
    fean INT,
    vsnr VARCHAR(255),
    bbnrvu VARCHAR(255),
    azvu VARCHAR(255),
    bbnras VARCHAR(255),
    datensatzid VARCHAR(255),
    avbeg TIMESTAMP
);

CREATE TABLE IF NOT EXISTS BEAACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    oiddeuvsender VARCHAR(40),
    oiddeuvrecipient VARCHAR(40),
    createdon TIMESTAMP,
    advicestate INT,
    currentfilenumber INT,
    errormessage VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS EUBPACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    prodid VARCHAR(255),
    modid VARCHAR(255),
    oiddeuvsender VARCHAR(40),
    oiddeuvrecipient VARCHAR(40),
    effectivefrom TIMESTAMP,
    validfrom TIMESTAMP,
    validuntil TIMESTAMP,
    bbnrvu VARCHAR(255),
    createdon VARCHAR(255),
    advicestate INT,
    transmitted BOOLEAN,
    canceled VARCHAR(255),
    reasonofdelivery INT,
    filenumberfrom INT,
    filenumberuntil INT,
    deliverydate TIMESTAMP,
    errormessage VARCHAR(255),
    oidpcompany VARCHAR(40),
    oidplant VARCHAR(40),
    oidplantplace VARCHAR(40),
    onlylistofemployees BOOLEAN,
    forassignment INT
);

CREATE TABLE IF NOT EXISTS EUBPDSST_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    versionsnr VARCHAR(255),
    bbnrvu VARCHAR(255),
    bbnras VARCHAR(255),
    bbnrms VARCHAR(255),
    zrvon TIMESTAMP,
    zrbis TIMESTAMP,
    kennzseko VARCHAR(255),
    kennzst VARCHAR(255),
    verges VARCHAR(255),
    akab VARCHAR(255),
    filenumber INT,
    oideubpaccount VARCHAR(40),
    advicestate INT,
    absn VARCHAR(255),
    epnr VARCHAR(255),
    ed VARCHAR(255),
    fekz INT,
    fean INT
);
ALTER TABLE EUBPDSAN_T ALTER COLUMN fekz SET DATA TYPE INT;
ALTER TABLE EUBPDSAN_T ALTER COLUMN fean SET DATA TYPE INT;
ALTER TABLE EUBPDSAG_T ALTER COLUMN fekz SET DATA TYPE INT;
ALTER TABLE EUBPDSAG_T ALTER COLUMN fean SET DATA TYPE INT;

CREATE TABLE IF NOT EXISTS PUEGACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    oiddeuvsender VARCHAR(40),
    oiddeuvrecipient VARCHAR(40),
    createdon TIMESTAMP,
    reasonofdelivery INT,
    advicestate INT,
    currentfilenumber INT,
    errormessage VARCHAR(255),
    validdate TIMESTAMP,
    abo BOOLEAN
);

CREATE TABLE IF NOT EXISTS PUEGANFRAGE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpuegaccount VARCHAR(40),
    messageid VARCHAR(255),
    datumanfrage VARCHAR(255),
    kundennummer VARCHAR(255),
    zuordnungsmerkmal VARCHAR(255),
    ordnungsbegriff VARCHAR(255),
    idnr VARCHAR(255),
    geburtsdatum TIMESTAMP,
    abdatum TIMESTAMP,
    bisdatum TIMESTAMP,
    abo BOOLEAN
);

CREATE TABLE IF NOT EXISTS PUEGKUENDIGUNG_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpuegaccount VARCHAR(40),
    messageid VARCHAR(255),
    datumanfrage VARCHAR(255),
    kundennummer VARCHAR(255),
    zuordnungsmerkmal VARCHAR(255),
    ordnungsbegriff VARCHAR(255),
    idnr VARCHAR(255),
    geburtsdatum TIMESTAMP
);

-- p5c: personal accounts (customers and suppliers); container com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer
CREATE TABLE IF NOT EXISTS PERSONALACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  shortaddress VARCHAR(255),
  oidcompany VARCHAR(255),
  iscustomer BOOLEAN,
  oidaddress VARCHAR(255),
  oiddevaddress VARCHAR(255),
  stop BOOLEAN,
  commentforstop VARCHAR(255),
  oidstoprefusal VARCHAR(255),
  oidnominalacc VARCHAR(255),
  oiddownpaymacc VARCHAR(255),
  oiddefaultacc VARCHAR(255),
  oiddiscountacc VARCHAR(255),
  oidadjustmentacc VARCHAR(255),
  oidtaxcode VARCHAR(255),
  oidtermofpayment VARCHAR(255),
  oidtermofpaybill VARCHAR(255),
  toleranceoverdue SMALLINT,
  oidadvisor VARCHAR(255),
  oidcurrency VARCHAR(255),
  analysiscodes VARCHAR(255),
  analpresets VARCHAR(255),
  expensearrangement VARCHAR(255),
  declarationtype VARCHAR(255),
  remittancetype VARCHAR(255),
  paymenttype VARCHAR(255),
  withhold BOOLEAN,
  commentforwithhold VARCHAR(255),
  oidcostcenter VARCHAR(255),
  ownnumberatpartner VARCHAR(255),
  factoring BOOLEAN,
  factoringnote VARCHAR(255),
  negotiatedexchrate BOOLEAN,
  oneoffaccount BOOLEAN,
  splitpayment BOOLEAN,
  exclcentralpayment BOOLEAN,
  oidrelatedcompany VARCHAR(255),
  oidparentaccount VARCHAR(255),
  paymentdetailscode VARCHAR(255),
  paymentdetails VARCHAR(255),
  checkiban BOOLEAN,
  ignorecheckplafond BOOLEAN,
  anonymized BOOLEAN,
  importapplication VARCHAR(255),
  transitorycustomer BOOLEAN,
  deliverystop BOOLEAN,
  deliverystopcomment VARCHAR(255),
  oiddelivrefusal VARCHAR(255),
  oiddunninggroup VARCHAR(255),
  reminderphone BOOLEAN,
  reminderletter BOOLEAN,
  reminderfax BOOLEAN,
  reminderemail BOOLEAN,
  creditcontrol BOOLEAN,
  inscustnumber VARCHAR(255),
  tolerancebillrisk SMALLINT,
  oidcession VARCHAR(255),
  oidcessionbank VARCHAR(255),
  oidrepresentative VARCHAR(255),
  notifcustregister BOOLEAN,
  crefonumber VARCHAR(255),
  forcedpayment BOOLEAN,
  liablefortaxation BOOLEAN,
  certofexemption BOOLEAN,
  certvalidto TIMESTAMP,
  oidritenutataxcode VARCHAR(255)
);
CREATE INDEX IF NOT EXISTS PERSONALACCOUNT_I1 ON PERSONALACCOUNT_T (oidcompany, iscustomer, code);

-- asset accounting
CREATE TABLE IF NOT EXISTS FIXEDASSETREPORTPRESET_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidaccountingcompany VARCHAR(40),
  oidcurrency VARCHAR(40),
  dateforhistory TIMESTAMP,
  oidlanguage VARCHAR(40),
  printgrouptotalonly VARCHAR(1),
  printhistory VARCHAR(1),
  printinterest VARCHAR(1),
  printprotocol VARCHAR(1),
  printtypepl INT,
  withgrants VARCHAR(1),
  withsingletransactions VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS FALOCATION_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40),
  code VARCHAR(4000),
  name VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS FATRANSACTIONFROMACCOUNTING_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  amount DECIMAL(31,10),
  analysiscodes VARCHAR(4000),
  oidassetaccount VARCHAR(40),
  oidfinancialyear VARCHAR(40),
  foreignamount DECIMAL(31,10),
  oidforeigncurrency VARCHAR(40),
  oidnltransaction VARCHAR(40),
  postingtext VARCHAR(4000),
  quantity DECIMAL(31,10),
  referencenumber VARCHAR(4000),
  remainingamount DECIMAL(31,10),
  remainingforeignamount DECIMAL(31,10),
  remainingquantity VARCHAR(4000),
  transactiondate TIMESTAMP,
  transactionstatus INT,
  transactiontype INT
);
CREATE TABLE IF NOT EXISTS ASSETACCOUNTINGSETUP_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidbasecurrency VARCHAR(40),
  disposaloffsetaccounts DECIMAL(31,10),
  isdisposaloffsetacc VARCHAR(1),
  isnewaddingoffsetacc VARCHAR(1),
  note VARCHAR(4000),
  oidcompany VARCHAR(40),
  assetcodechangable VARCHAR(1),
  checkcostcentres INT,
  isindirdeprwithvalacc VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS OFFSETACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidoffsetaccount VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS PERFORMANCEUNITS_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  accumulatedunits DECIMAL(31,10)
);
CREATE TABLE IF NOT EXISTS PERIODUNITS_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  depreciation DECIMAL(31,10),
  isdepreciated VARCHAR(1),
  monthunits DECIMAL(31,10)
);
CREATE TABLE IF NOT EXISTS CALCMETHOD_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  baseforcalc INT,
  code VARCHAR(4000),
  methodtypeenum INT,
  note VARCHAR(4000),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  depreciationtype INT,
  firstcoefficient DECIMAL(31,10),
  nextcoefficient INT,
  oidnextdepreciationmethod VARCHAR(40),
  percentchangeover DECIMAL(31,10),
  percentage DECIMAL(31,10),
  periodinmonth INT,
  periodinyears INT,
  postcapcoefficient INT,
  restvaluechangeover DECIMAL(31,10),
  depreciationfirstyear INT,
  percents VARCHAR(4000),
  endofcalc INT,
  kind VARCHAR(60)
);
CREATE TABLE IF NOT EXISTS ASSETSAVERAGEUSEFULLLIFE_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ACCOUNTGROUP_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  code VARCHAR(4000),
  names VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS FAPROJECT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40),
  code VARCHAR(4000),
  name VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS INDEXSERIES_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  baseforcalc INT,
  indexvalues VARCHAR(4000),
  seriestype INT,
  names VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS FAPERSON_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40),
  code VARCHAR(4000),
  name VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS SPECIALRESERVE_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  startconsumptiondate TIMESTAMP
);
CREATE TABLE IF NOT EXISTS SPECIALRESERVETRANSACTION_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP
);
CREATE TABLE IF NOT EXISTS DEPRECIATIONAREA_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  addacquisitions INT,
  average VARCHAR(1),
  belongstobalancesheet VARCHAR(1),
  calcremlifeforpostcapitalization VARCHAR(1),
  calculative VARCHAR(1),
  code VARCHAR(4000),
  completeretirement INT,
  oidcurrency VARCHAR(40),
  dayexact VARCHAR(1),
  decplacesnetvalue VARCHAR(1),
  depbelowzero VARCHAR(1),
  deprtoresvaluefulldisposal VARCHAR(1),
  depreciationfrequencies INT,
  dispinyearofacqu VARCHAR(1),
  imputedinterest VARCHAR(1),
  jurisdictiontype VARCHAR(10),
  landofdepreciation VARCHAR(4000),
  limitamount DECIMAL(31,10),
  note VARCHAR(4000),
  partitialretirement INT,
  restdepreciation VARCHAR(1),
  roundingdep INT,
  specialdep VARCHAR(1),
  transferdatacost VARCHAR(1),
  transferdatafin VARCHAR(1),
  transferfaunderconstruction INT,
  names VARCHAR(4000),
  oidcompany VARCHAR(40),
  differingassetaccount VARCHAR(1),
  postwithanalysiscode INT
);
CREATE TABLE IF NOT EXISTS FAFINANCIALYEAR_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  code VARCHAR(4000),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  yearclosed VARCHAR(1),
  oidcompany VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS FAFINANCIALPERIODDETAIL_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  deprareaclosed VARCHAR(1),
  oidfinancialperiod VARCHAR(40),
  oiddeprarea VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS FAFINANCIALPERIOD_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  code VARCHAR(4000),
  oidfinancialyear VARCHAR(40),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  yearendperiod VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS FIXEDASSETTRANSACTION_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidaccvaluationdeprnew VARCHAR(40),
  oidaccvaluationdeprold VARCHAR(40),
  oidaccountgroupnew VARCHAR(40),
  oidaccountgroupold VARCHAR(40),
  oidaccountingcompany VARCHAR(40),
  accumdepr DECIMAL(31,10),
  accumdeprcancel DECIMAL(31,10),
  accumgrant DECIMAL(31,10),
  accumspecdepr DECIMAL(31,10),
  accumspecdeprcancel DECIMAL(31,10),
  accumwritedown DECIMAL(31,10),
  accumwriteup DECIMAL(31,10),
  acquisitionamount DECIMAL(31,10),
  amount DECIMAL(31,10),
  amountnotuseddeprit DECIMAL(31,10),
  analysiscodes VARCHAR(4000),
  oidassetaccount VARCHAR(40),
  oidassetaccountold VARCHAR(40),
  oidassetgroupnew VARCHAR(40),
  oidassetgroupold VARCHAR(40),
  automaticdepreciationtyp INT,
  barcodenumber VARCHAR(4000),
  basedonexternalaudit VARCHAR(1),
  oidcalcmethod VARCHAR(40),
  changeassetnumber VARCHAR(1),
  oidcostcentrenew VARCHAR(40),
  oidcostcentreold VARCHAR(40),
  oiddeprarea VARCHAR(40),
  depreciationamount DECIMAL(31,10),
  derivation VARCHAR(4000),
  determinationdisposalvaluetype INT,
  documentdate TIMESTAMP,
  oidfinancesetup VARCHAR(40),
  oidfinancialyear VARCHAR(40),
  oidfixedasset VARCHAR(40),
  oidfixedassettransferfrom VARCHAR(40),
  oidfixedassettransferto VARCHAR(40),
  fulldisposdeprecuntil INT,
  grant DECIMAL(31,10),
  incomeorexpense DECIMAL(31,10),
  incomeorexpensecancel DECIMAL(31,10),
  increaselifetype INT,
  increaseperiodinmonth SMALLINT,
  isbooked VARCHAR(1),
  iscancelation VARCHAR(1),
  iscanceled VARCHAR(1),
  isquantityfor_tofixedasset VARCHAR(1),
  lastdeprdate TIMESTAMP,
  lifeinmonth SMALLINT,
  oidlocationnew VARCHAR(40),
  oidlocationold VARCHAR(40),
  netbookvalue DECIMAL(31,10),
  netbookvaluebeginfy DECIMAL(31,10),
  newassetnumber VARCHAR(1),
  note VARCHAR(4000),
  oidcompany VARCHAR(40),
  oldassetnumber VARCHAR(4000),
  ordernumber VARCHAR(4000),
  partdisposalnetbookvalue DECIMAL(31,10),
  partdisposalpercent DECIMAL(31,10),
  partialdisposdeprecuntil INT,
  oidpersonalaccount VARCHAR(40),
  postingtext VARCHAR(4000),
  processingdate TIMESTAMP,
  quantity DECIMAL(31,10),
  oidquantityunit VARCHAR(40),
  referencenumber VARCHAR(4000),
  reslifeinmonth SMALLINT,
  reserveamount DECIMAL(31,10),
  reservecreationtype INT,
  salesamount DECIMAL(31,10),
  sequencenumber VARCHAR(4000),
  showasaddition VARCHAR(1),
  specdepreciationamount DECIMAL(31,10),
  summarizedpostingtext VARCHAR(4000),
  transactiondate TIMESTAMP,
  transactenum INT,
  transactionseqnumber INT,
  transactiontype INT,
  withdisposaldepr VARCHAR(1),
  accumulatedacquisitionamount DECIMAL(31,10),
  accumulateddepreciationamount DECIMAL(31,10),
  accumulatedgrant DECIMAL(31,10),
  accumulatedinterest DECIMAL(31,10),
  accumulatedquantity VARCHAR(4000),
  accumulatedspecdepreciationamount DECIMAL(31,10),
  oidfatransactionfromaccounting VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS FIXEDASSETHISTORY_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidaccountingcompany VARCHAR(40),
  oidfixedasset VARCHAR(40),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  code VARCHAR(4000),
  assetname VARCHAR(4000),
  note VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS FAINSURANCE_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfixedasset VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS FASPLITDEPRACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oiddepraccount VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS DEPRECIATIONPLANIT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  nonusedpercentage DECIMAL(31,10),
  plannedpercent DECIMAL(31,10),
  reducedpercent DECIMAL(31,10)
);
CREATE TABLE IF NOT EXISTS FIXEDASSETADDITIONALTEXT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  text VARCHAR(4000),
  oidfixedasset VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS FIXEDASSETATTACHMENT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP
);

CREATE TABLE IF NOT EXISTS PAYMENTSESSION_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, sessiontype VARCHAR(255), name VARCHAR(255), oidcompany VARCHAR(255), oidbankaccount VARCHAR(255), creationdate TIMESTAMP, executedate TIMESTAMP, transactiondate TIMESTAMP, oidfinancialyear VARCHAR(255), isforeignpayment VARCHAR(255), isdirectdebit VARCHAR(255), iscustomerrepayment VARCHAR(255), isreversefactoring VARCHAR(255), isbillpayable VARCHAR(255), isbillreceivable VARCHAR(255), isdirectdebitanticipated VARCHAR(255), isassociation VARCHAR(255), iscustomersession VARCHAR(255), basedatepayment TIMESTAMP, basedatesettlementdiscount TIMESTAMP, duefromdate TIMESTAMP, duetodate TIMESTAMP, nextdatepayment VARCHAR(255), invoicesoverdue VARCHAR(255), invoicesduewithdiscount VARCHAR(255), creditnotesdueimmediately VARCHAR(255), paymentperopenitem VARCHAR(255), withsubaccounts VARCHAR(255), minamountpayment DECIMAL(19,6), shiftamountforcheque DECIMAL(19,6), roundpaymentamount DECIMAL(19,6), generatepaymentformtype INT, splitpaymenttype VARCHAR(255), transfertype INT, ignorepayments VARCHAR(255), forcedpayments VARCHAR(255), generatesepa VARCHAR(255), considersepaarea VARCHAR(255), useopenitemstatus VARCHAR(255), checkbalance VARCHAR(255), nodownpaymentrequests VARCHAR(255), ignorenationalpaymentformat VARCHAR(255), splitectransfer VARCHAR(255), senddeviatingaddress VARCHAR(255), oidadvisor VARCHAR(255), oidcorrespondencetext VARCHAR(255), freeforpayment TIMESTAMP, paymentsposted TIMESTAMP, isdone TIMESTAMP, remittanceadvicedate TIMESTAMP, entrylimit INT, note VARCHAR(255));
CREATE TABLE IF NOT EXISTS PAYSESSBANKACC_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidsession VARCHAR(255), oidbankaccount VARCHAR(255), useopenitemstatus VARCHAR(255), bankaccountmodeofpayment VARCHAR(255), oidcurrencyofopenitems VARCHAR(255), maxtotalofpayments DECIMAL(19,6), totalofpayments DECIMAL(19,6), currentbankbalance DECIMAL(19,6), totalofnonpostedpaymentruns DECIMAL(19,6), issplitpayment VARCHAR(255), sortno INT);
CREATE TABLE IF NOT EXISTS BANKACCOUNT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcompany VARCHAR(255), code VARCHAR(255), oidcurrency VARCHAR(255), oidcountry VARCHAR(255), oidnominalaccount VARCHAR(255), bankname VARCHAR(255), banksortingcode VARCHAR(255), bankaccountnumber VARCHAR(255), swift VARCHAR(255), bic VARCHAR(255), otherreference VARCHAR(255), pccode VARCHAR(255), abanumber VARCHAR(255), deviatingowner VARCHAR(255), note VARCHAR(255), sepaserviceid VARCHAR(255), generatesepa VARCHAR(255), foreignbankaccount VARCHAR(255), referencereceiverbacs VARCHAR(255), referencesenderbacs VARCHAR(255), referenceapplicationbacs VARCHAR(255), exporterclass VARCHAR(255));
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS paymentclass VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS ecamount DECIMAL(19,6);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS conversionrate DECIMAL(19,6);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS isinverserate VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS transfertype INT;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS deviatingowner VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidbankcountry VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addressname VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addressstreet VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addresspostalcode VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addresstown VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidaddresscountry VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addresspostofficebox VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addresspostcodepob VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS addressregion VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS paymentnote VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS purposecode VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS stop VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS forcedpayment VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS urgentpayment VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS ledgertype INT;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidcashtransaction VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidbillofexchange VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS duedate TIMESTAMP;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS z5a VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS paymenttransactiontype VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS paymenttransactioncode VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS sepamandatedate TIMESTAMP;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS sepadirectdebittype INT;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS issepaoneoffdirectdebit VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS sepalastusage TIMESTAMP;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS validuntil TIMESTAMP;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS whitelistcheckstate VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS whitelistcheckedon TIMESTAMP;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS whitelistcheckrequestid VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS whitelistcheckerrorcode VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidesrpayment VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidassociation VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS withsubaccounts VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidfactoringsupplier VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS numberatfactoringcompany VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS executedate TIMESTAMP;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS issplitpayment VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS splitpaymentbasevatamount DECIMAL(19,6);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidsplitpayment VARCHAR(255);
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS sortnumber INT;
ALTER TABLE PAYMENT_T ADD COLUMN IF NOT EXISTS oidpaymentsessionbankaccount VARCHAR(255);
CREATE TABLE IF NOT EXISTS GENPAYREMIT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayment VARCHAR(40), oidopenitem VARCHAR(40), oidinvoiceallocation VARCHAR(40), amountofpayment DECIMAL(19,6), settlementamount DECIMAL(19,6), discountamount DECIMAL(19,6), discountpercent DECIMAL(19,6), issplitpayment VARCHAR(1));

-- P4 accounting core: row containers of com.dravodor.accounting.persistency.*
CREATE TABLE IF NOT EXISTS ACCSTREPNLENTRY_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    ac0 VARCHAR(255),
    ac1 VARCHAR(255),
    ac2 VARCHAR(255),
    ac3 VARCHAR(255),
    ac4 VARCHAR(255),
    ac5 VARCHAR(255),
    ac6 VARCHAR(255),
    ac7 VARCHAR(255),
    ac8 VARCHAR(255),
    ac9 VARCHAR(255),
    accperenddate TIMESTAMP,
    accperiodcode VARCHAR(255),
    amountcreditbc DECIMAL(28,10),
    amountcreditoc DECIMAL(28,10),
    amountcreditsec1 DECIMAL(28,10),
    amountcreditsec2 DECIMAL(28,10),
    amountcreditsec3 DECIMAL(28,10),
    amountcreditsec4 DECIMAL(28,10),
    amountdebitbc DECIMAL(28,10),
    amountdebitoc DECIMAL(28,10),
    amountdebitsec1 DECIMAL(28,10),
    amountdebitsec2 DECIMAL(28,10),
    amountdebitsec3 DECIMAL(28,10),
    amountdebitsec4 DECIMAL(28,10),
    contraacccode VARCHAR(255),
    contraaccpacountry VARCHAR(255),
    contraaccpaname VARCHAR(255),
    contraaccpavatno VARCHAR(255),
    contraaccshortname VARCHAR(255),
    controlaccrevpost VARCHAR(255),
    conversionrate DECIMAL(28,10),
    creationdate TIMESTAMP,
    currencycode VARCHAR(255),
    currencytype INT,
    description VARCHAR(255),
    documentdate TIMESTAMP,
    entryno INT,
    inverseconversrate BOOLEAN,
    iscomprposting BOOLEAN,
    isnullvalprintallo BOOLEAN,
    isopeningbalance BOOLEAN,
    journalnumber VARCHAR(255),
    nlentrytimestamp TIMESTAMP,
    oidnlentry VARCHAR(255),
    quantity DECIMAL(28,10),
    quantityunit VARCHAR(255),
    referencenumber VARCHAR(255),
    sequencenumber VARCHAR(255),
    sessionid VARCHAR(255),
    taxcode VARCHAR(255),
    transactiondate TIMESTAMP,
    transactiontype VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ACTTAXATION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidtaxentry VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS DUNNINGOPENITEMC_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);

-- GENPAYREMITOI_T is a view over payments, remittances and open items (created further below)

CREATE TABLE IF NOT EXISTS NLACCTRANSACT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    accounttype INT,
    baseamount DECIMAL(28,10),
    code VARCHAR(255),
    controlaccount BOOLEAN,
    conversionrate DECIMAL(28,10),
    creationdate TIMESTAMP,
    creatorid VARCHAR(255),
    dateofreceipt TIMESTAMP,
    debit BOOLEAN,
    description VARCHAR(255),
    documentcategory INT,
    e_objectid VARCHAR(255),
    enteredamount DECIMAL(28,10),
    entryno INT,
    entrytype INT,
    iscanceltransact VARCHAR(255),
    iscustomer VARCHAR(255),
    isdownpayment BOOLEAN,
    isjournalized BOOLEAN,
    netamount DECIMAL(28,10),
    oidactcosting VARCHAR(255),
    oidcontrapersacc VARCHAR(255),
    oidcustsupadr VARCHAR(255),
    oiddownpaymtaxcode VARCHAR(255),
    oidfinancesetup VARCHAR(255),
    oidfinancialyear VARCHAR(255),
    oidnomledgeritem VARCHAR(255),
    oidpersonalacc VARCHAR(255),
    oidtaxcode VARCHAR(255),
    oidtaxrate VARCHAR(255),
    processid VARCHAR(255),
    quantity VARCHAR(255),
    settingshortname VARCHAR(255),
    shortname VARCHAR(255),
    t_lastuserid VARCHAR(255),
    t_objectid VARCHAR(255),
    t_objectts TIMESTAMP,
    transactiondate VARCHAR(255),
    transactiontype VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS NLENTRY_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    ac0 VARCHAR(255),
    ac1 VARCHAR(255),
    ac2 VARCHAR(255),
    ac3 VARCHAR(255),
    ac4 VARCHAR(255),
    ac5 VARCHAR(255),
    ac6 VARCHAR(255),
    ac7 VARCHAR(255),
    ac8 VARCHAR(255),
    ac9 VARCHAR(255),
    baseamount DECIMAL(28,10),
    basetaxtotal DECIMAL(28,10),
    basetotalamount DECIMAL(28,10),
    conversionrate DECIMAL(28,10),
    creationdate TIMESTAMP,
    debit BOOLEAN,
    description VARCHAR(255),
    documentcategory VARCHAR(255),
    documentdate TIMESTAMP,
    enteredamount DECIMAL(28,10),
    entryno INT,
    entrytype INT,
    gross BOOLEAN,
    inverseconversrate BOOLEAN,
    inverseseccur1rate BOOLEAN,
    inverseseccur2rate BOOLEAN,
    inverseseccur3rate BOOLEAN,
    inverseseccur4rate BOOLEAN,
    inversetaxoffrate BOOLEAN,
    isdownpayment BOOLEAN,
    isinputtax BOOLEAN,
    journalno VARCHAR(255),
    journalrownumber DECIMAL(28,10),
    oidaccount VARCHAR(255),
    oidcompany VARCHAR(255),
    oidcontrabankacc VARCHAR(255),
    oidcontranlaccount VARCHAR(255),
    oidcontrapersacc VARCHAR(255),
    oidcontroneoffadr VARCHAR(255),
    oiddownpaymtaxcode VARCHAR(255),
    oidenteredcurrency VARCHAR(255),
    oidfinancialyear VARCHAR(255),
    oidfixtaxrate VARCHAR(255),
    oidpersonalacc VARCHAR(255),
    oidtaxrate VARCHAR(255),
    oidtransaction VARCHAR(255),
    processid VARCHAR(255),
    quantity DECIMAL(28,10),
    quantityunit VARCHAR(255),
    referencenumber VARCHAR(255),
    seccur4amount DECIMAL(28,10),
    seccurr1amount DECIMAL(28,10),
    seccurr1convrate DECIMAL(28,10),
    seccurr2amount DECIMAL(28,10),
    seccurr2convrate DECIMAL(28,10),
    seccurr3amount DECIMAL(28,10),
    seccurr3convrate DECIMAL(28,10),
    seccurr4convrate DECIMAL(28,10),
    sequencenumber VARCHAR(255),
    taxdate VARCHAR(255),
    taxofficerate DECIMAL(28,10),
    transactiondate TIMESTAMP,
    transactiontype INT,
    usetype VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS NLITEMCOMPANYSET_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);

CREATE TABLE IF NOT EXISTS NLTRANSACTION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    correctiontype INT,
    creationdate VARCHAR(255),
    creatorid VARCHAR(255),
    documentcategory VARCHAR(255),
    documentdate VARCHAR(255),
    isdpayfinalinvoice VARCHAR(255),
    isjournalized VARCHAR(255),
    isunfinished BOOLEAN,
    journalno VARCHAR(255),
    note VARCHAR(255),
    oidbankaccount VARCHAR(255),
    oiddocumenttype VARCHAR(255),
    oidenteredcurrency VARCHAR(255),
    oidfinancialyear VARCHAR(255),
    oidpersonalacc VARCHAR(255),
    oidtansactcancel VARCHAR(255),
    payment VARCHAR(255),
    processid VARCHAR(255),
    referencenumber VARCHAR(255),
    sequencenumber VARCHAR(255),
    taxdate VARCHAR(255),
    transactiondate VARCHAR(255),
    transactiontype VARCHAR(255),
    valuedate VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS OPENITEM_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    oidpersaccentry VARCHAR(40),
    oidpersonalacc VARCHAR(40),
    referencenumber VARCHAR(255),
    sequencenumber VARCHAR(255),
    processid VARCHAR(255),
    documentdate DATE,
    openitemtype INT,
    note VARCHAR(255),
    oidenteredcurrency VARCHAR(40),
    conversionrate DECIMAL(28,12),
    conversionrateinv VARCHAR(1),
    originalamount DECIMAL(28,10),
    originalbaseamount DECIMAL(28,10),
    openamount DECIMAL(28,10),
    openbaseamount DECIMAL(28,10),
    isallocated VARCHAR(1),
    completedallocdate DATE,
    oidcomplallocyear VARCHAR(40),
    iscanceled VARCHAR(1),
    iscancel VARCHAR(1),
    paymenttype INT,
    oidbankaddress VARCHAR(40),
    duedate DATE,
    valuedate DATE,
    oidtermofpayment VARCHAR(40),
    discountableamount DECIMAL(28,10),
    discountablebaseamount DECIMAL(28,10),
    withholddirectdebitto DATE,
    directdebitdetails VARCHAR(255),
    withholdremindertodate DATE,
    forcedpayment VARCHAR(1),
    importapplication VARCHAR(255),
    factoring VARCHAR(1),
    factoringnote VARCHAR(255),
    oidgenpaysession VARCHAR(40),
    paysessionexecutedate DATE,
    lastdunningdate DATE,
    ocrbdata VARCHAR(255),
    instalmentnumber INT,
    ac0 VARCHAR(255),
    ac1 VARCHAR(255),
    ac2 VARCHAR(255),
    ac3 VARCHAR(255),
    ac4 VARCHAR(255),
    ac5 VARCHAR(255),
    ac6 VARCHAR(255),
    ac7 VARCHAR(255),
    ac8 VARCHAR(255),
    ac9 VARCHAR(255),
    isdownpayment VARCHAR(1),
    oidremaindertaxcode VARCHAR(255),
    dpdiscountamount DECIMAL(28,10),
    dpbasediscountamount DECIMAL(28,10),
    dpbasetaxamount DECIMAL(28,10),
    oidfinancialyear VARCHAR(40),
    oiddptaxcode VARCHAR(255),
    transactiondate DATE,
    isdpfinalinvoice VARCHAR(1),
    isopeningbalance VARCHAR(1),
    hasnewconversionrate VARCHAR(1),
    dpamount DECIMAL(28,10),
    factoringesdate DATE,
    abstransferdate DATE,
    oidrepresentative VARCHAR(40),
    dunningstatus INT,
    isinterestopenitem VARCHAR(1),
    oidcostcentre VARCHAR(40),
    oidoriginalopenitem VARCHAR(40),
    allocationnumber VARCHAR(255),
    oidbspsession VARCHAR(40),
    documentcategory INT,
    taxdate DATE,
    oidbankaccount VARCHAR(40),
    discounttype INT,
    oidtaxrate VARCHAR(255),
    taxamount DECIMAL(28,10),
    basetaxamount DECIMAL(28,10),
    netamount DECIMAL(28,10),
    oidtaxrate2 VARCHAR(255),
    taxamount2 DECIMAL(28,10),
    netamount2 DECIMAL(28,10),
    oidtaxrate3 VARCHAR(255),
    taxamount3 DECIMAL(28,10),
    netamount3 DECIMAL(28,10),
    oidtaxrate4 VARCHAR(255),
    taxamount4 DECIMAL(28,10),
    netamount4 DECIMAL(28,10),
    oidtaxrate5 VARCHAR(255),
    taxamount5 DECIMAL(28,10),
    netamount5 DECIMAL(28,10),
    isunfinished VARCHAR(1),
    transactiontype INT,
    dptaxamount DECIMAL(28,10),
    isdiscountable1 VARCHAR(1),
    isdiscountable2 VARCHAR(1),
    isdiscountable3 VARCHAR(1),
    isdiscountable4 VARCHAR(1),
    isdiscountable5 VARCHAR(1),
    oidcontranlaccount VARCHAR(40),
    isdebit VARCHAR(1),
    iscorrection VARCHAR(1),
    isinputtax VARCHAR(1),
    interestcalcdate DATE,
    excludefromcentralpay VARCHAR(1),
    seccurr1originalamount DECIMAL(28,10),
    seccurr1openamount DECIMAL(28,10),
    seccurr1convrate DECIMAL(28,12),
    seccurr1convrateinv VARCHAR(1),
    seccurr2originalamount DECIMAL(28,10),
    seccurr2openamount DECIMAL(28,10),
    seccurr2convrate DECIMAL(28,12),
    seccurr2convrateinv VARCHAR(1),
    seccurr3originalamount DECIMAL(28,10),
    seccurr3openamount DECIMAL(28,10),
    seccurr3convrate DECIMAL(28,12),
    seccurr3convrateinv VARCHAR(1),
    seccurr4originalamount DECIMAL(28,10),
    seccurr4openamount DECIMAL(28,10),
    seccurr4convrate DECIMAL(28,12),
    seccurr4convrateinv VARCHAR(1),
    inprocessing VARCHAR(1),
    iscreatedbytransfer VARCHAR(1),
    isreturnpayment VARCHAR(1),
    isdprallocated VARCHAR(1),
    dpopenamount DECIMAL(28,10),
    dpbaseamount DECIMAL(28,10),
    dpbaseopenamount DECIMAL(28,10),
    oidcostunit VARCHAR(40),
    purchinvregstatus INT,
    iscustomeritem VARCHAR(1),
    currentstatustype INT,
    oidpersaccasso VARCHAR(255),
    transpersistencytype INT
);
CREATE INDEX IF NOT EXISTS OPENITEM_I1 ON OPENITEM_T (oidpersaccentry);
CREATE INDEX IF NOT EXISTS OPENITEM_I2 ON OPENITEM_T (oidpersonalacc, documentdate);

CREATE TABLE IF NOT EXISTS OPENITEMALLOC_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpayreceipt VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PAANALYSISDATA_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidfinancialperiod VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PAANALYSISPAYEXP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);

CREATE TABLE IF NOT EXISTS PAANALYSISPAYPRA_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);

CREATE TABLE IF NOT EXISTS PERSACCASSO_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);

CREATE TABLE IF NOT EXISTS RITENUTAACTTAX_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    newnetamount VARCHAR(255),
    newnotforritenuta VARCHAR(255),
    newtaxamount VARCHAR(255),
    newtaxdate VARCHAR(255),
    newtotalamount VARCHAR(255),
    oidacttaxation VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEACCIDENTINSURANCEFUND_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    aifpercent VARCHAR(255),
    oidaccidentinsurancefund VARCHAR(255),
    differentaccidentinsurancefund VARCHAR(255),
    specialchecks VARCHAR(255),
    specialuvreason VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS ADVANCEPAYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ADVANCEPAYMENTTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidadvancepayment VARCHAR(255),
    factor1 DECIMAL(19,6),
    factor2 DECIMAL(19,6),
    percentage DECIMAL(19,6),
    performancefactor DECIMAL(19,6),
    result DECIMAL(19,6),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEANALYSISCODE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEATTACHMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEATTACHMENTTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    attachingamount DECIMAL(19,6),
    attachmenttable VARCHAR(255),
    oideeattachment VARCHAR(255),
    modeofattachment VARCHAR(255),
    monthlyinstalment DECIMAL(19,6),
    orderfrom DATE,
    rankingnumber INT,
    receptdate DATE,
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEBANKDETAILS_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEBANKDETAILSTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    rankingnumber INT,
    oidemployee VARCHAR(255),
    oideebankdetails VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEDATACREDIT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEDATACREDITTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    amountcarriedforwardaganew DECIMAL(19,6),
    amountcarriedforwardeast DECIMAL(19,6),
    amountcarriedforwardeastnew DECIMAL(19,6),
    amountcarriedforwardwest DECIMAL(19,6),
    amountcarriedforwardwestnew DECIMAL(19,6),
    begineast DATE,
    beginwest DATE,
    oideedatacredit VARCHAR(255),
    hourscarriedforwardeast DECIMAL(19,6),
    hourscarriedforwardwest DECIMAL(19,6),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEDATAERA_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    choiceofpayment VARCHAR(255),
    classificationdate DATE,
    oidemployee VARCHAR(255),
    extrapayment1 VARCHAR(255),
    extrapayment2 VARCHAR(255),
    extrapayment3 VARCHAR(255),
    extrapayment4 VARCHAR(255),
    extrapayment5 VARCHAR(255),
    extrapayment6 VARCHAR(255),
    extrapayment7 VARCHAR(255),
    extrapayment8 VARCHAR(255),
    extrapayment9 VARCHAR(255),
    irwazconversion VARCHAR(255),
    methodofpayment VARCHAR(255),
    newclassification VARCHAR(255),
    percofperformanceera DECIMAL(19,6),
    pointofperformanceera VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEDEUVDSKKTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    egaalv DECIMAL(19,6),
    egaeg DECIMAL(19,6),
    egakv DECIMAL(19,6),
    egarv DECIMAL(19,6),
    gaeg DECIMAL(19,6),
    gaegalv DECIMAL(19,6),
    gaegkv DECIMAL(19,6),
    gaegrv DECIMAL(19,6),
    kennzegaalv VARCHAR(255),
    kennzegakv VARCHAR(255),
    kennzegarv VARCHAR(255),
    kennzlfdalv VARCHAR(255),
    kennzlfdkv VARCHAR(255),
    kennzlfdrv VARCHAR(255),
    kennzglz INT,
    kennzrk VARCHAR(255),
    svtg INT,
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEDISABILITY_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEDISABILITYTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    oideedisability VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EDUCATION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    dateofbegin DATE,
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEWAGEFACTOR_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEWAGEFACTORTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    dues DECIMAL(19,6),
    oideewagefactor VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS DISMISSAL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS allowanceltdby DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS amountcompensation DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS assignment VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS aucertificatefrom INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS automaticpersonincharge1 VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS automaticpersonincharge2 VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS averagemonthlygrosspay DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS averagemonthlynetpay DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS calendardailynetpay DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS carriedforwarddailynetzu DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS carriedforwardmonthlynetzu DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS checkinsolvency VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS contractstart DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS creditorcode VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS datedsmrgn DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS debitorcode VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS diffworkplacedomicile VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS diffworkplacepostalcode VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS dsmrgnby DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS dsmrgnonpartof INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS earnedincome DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS earnedincomerelevantforcalculation VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidemployee VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS employeeidcard VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS employmentcategory INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS employmentltdby DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS entrydatebranche DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS groupofperformance INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS inhouseaddress VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS insolvencydsmrgnreason INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS insolvencyentryreason INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS limitedbypurpose VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS limitedemployment VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS limitedworkpermit VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS ltdresidencepermit VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS maternitybenefit DECIMAL(19,6);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS netincome VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS noexportasciiinfosystem VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS pcompanykeyofmigration VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS passportvalidto DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS paymentgroup VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS personnelnumberofmigration VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS presumabledateofdelivery DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS probationend DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS probationstart DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS reasonfortransferu1 VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS reasonfortransferu2bt VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS reasonfortransferu2zu VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS residpermitltdby DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS specialchecks VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS typeofearnedincome INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS typeofemployment INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS typeoftimeoff INT;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS withdrawaldeath VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS workpermitltdby DATE;

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS mautomaticpersonincharge1 VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS mautomaticpersonincharge2 VARCHAR(255);

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS effectivefrom DATE;

CREATE TABLE IF NOT EXISTS FIXEDPAYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS FIXEDPAYMENTTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    factor1 DECIMAL(19,6),
    factor2 DECIMAL(19,6),
    oidfixedpayment VARCHAR(255),
    percentage DECIMAL(19,6),
    performancefactor DECIMAL(19,6),
    result DECIMAL(19,6),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEHOLIDAYYEAR_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEHOLIDAYYEARTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    oideeholidayyear VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS addressaddendum VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS annaulearningsglz DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS oidassessmenthealthfund VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS baserateprivateinsurance DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS begincapitalpayment VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS beginkvdr DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS capitalpayment VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS changepersonnelnumber INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS companykeyofreplacer VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS contributionscalephi INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS deuvadviceable VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS datecapitalpayment DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS dateofpensionbalance DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS dateofreceipt DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS dateofreceiptkvdr DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS dateofferforexemptionfrompi DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS decreaseofduesinreducedhours VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS differentpensionschemesetting VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS domicile VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS duesgrouphiofother INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS duesgroupniofother INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS duesgrouppiofother INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS duesgroupuiofother INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS duesgroups VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS dueshi DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS duesni DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS erpaysnisurcharge VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS erallowancehifarm DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS erallowancenifarm DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS oidemployee VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS employersallowance DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS endkvdr DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS eustateofbirthkey VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS exclusionfacts VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS exclusionfactscapital VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS firstname VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS healthfundlkk VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS increasedduesminerspisheme VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS insgofother VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS insolvencyduty VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS oidinsolvencyhealthfund VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS isnopensionforpar229capital VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS isnopensionforparagraph229 VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS oidlegalhealthfund VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS mangingdirector VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS membershipkvdr VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS modeofpension INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS monthlyminimum VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS noexcemptionofinsurancesgbvi VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS noregistrationkvdr VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS offerforexemptionfrompi VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS oldlowwagearea VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS orphanbenefit VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS pensionbalancetriggerdate DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS percentageminnetincome DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS percentagepiincrease DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS personnelnumberreplacer INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS postalcode VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS processno VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS professionaleducation INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS recipientphi VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS referencenumberhealthfund VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS referencenumberhealthfundcapitalpayment VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS referencenumberzahls VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS referencenumberzahlscapitalpayment VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS seasonalworker VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS specialcategoryofpersons INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS specialchecks VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS startofpensionpayment DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS startofpensionwith65 VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS statuscode VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS statuscodedeuv VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS street VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS streetnumber VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS surname VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS totalratetophi DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS totalratetopni DECIMAL(19,6);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS typeageparttime INT;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS useageparttime VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS usetransitionby31122022 VARCHAR(255);

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS effectivefrom DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS effectiveuntil DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS validfrom DATE;

ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS validuntil DATE;

CREATE TABLE IF NOT EXISTS INSURANCECHILD_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    manually VARCHAR(255),
    numberofchild INT,
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EELOAN_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EELOANTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oideeloan VARCHAR(255),
    instalment DECIMAL(19,6),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS MASTER_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    addressaddendum VARCHAR(255),
    civilstatus VARCHAR(255),
    companycommunication VARCHAR(255),
    dateofbirth DATE,
    dateofbirthelstam VARCHAR(255),
    domicile VARCHAR(255),
    oidemployee VARCHAR(255),
    etinnumber VARCHAR(255),
    firstname VARCHAR(255),
    mfasecret VARCHAR(255),
    nameaffix VARCHAR(255),
    nameprefix VARCHAR(255),
    nousemfaforservice VARCHAR(255),
    postalcode VARCHAR(255),
    privatecommunication VARCHAR(255),
    servicemailaddress VARCHAR(255),
    servicepassword VARCHAR(255),
    sex INT,
    specialchecks VARCHAR(255),
    street VARCHAR(255),
    streetnumber VARCHAR(255),
    surname VARCHAR(255),
    title VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEMATERIALEXPENSES_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEMATERIALEXPENSESTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    car VARCHAR(255),
    ebike VARCHAR(255),
    monetarybenefit VARCHAR(255),
    typeofcalculation INT,
    oidemployee VARCHAR(255),
    oideematerialexpenses VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEPAYMENTDEDUCTION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEPAYMENTDEDUCTIONTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    amount DECIMAL(19,6),
    oideepaymentdeduction VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEPENSIONSCHEME_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEPENSIONSCHEMETP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    carriedforwardsipaymentnew DECIMAL(19,6),
    carriedforwardyear INT,
    contracttype INT,
    dateofentry DATE,
    dateofwithdrawal DATE,
    dueseepaysasctpay VARCHAR(255),
    dueseepaysasextra VARCHAR(255),
    dueserpaysasctpay VARCHAR(255),
    dueserpaysasextra VARCHAR(255),
    oideepensionscheme VARCHAR(255),
    groupinsurance VARCHAR(255),
    lumpsumtaxacation VARCHAR(255),
    oidvteepaysasctpay VARCHAR(255),
    oidvteepaysasextra VARCHAR(255),
    oidvterpaysasctpay VARCHAR(255),
    oidvterpaysasextra VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEPIECEWORKTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    bookingdate DATE,
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    documentdate DATE,
    documentnumber VARCHAR(255),
    oideepiecework VARCHAR(255),
    oidemployee VARCHAR(255),
    factor1 DECIMAL(19,6),
    factor2 DECIMAL(19,6),
    ordernumber VARCHAR(255),
    partnumber VARCHAR(255),
    percentage DECIMAL(19,6),
    performancefactor DECIMAL(19,6),
    rateoflaborutilisation DECIMAL(19,6),
    result DECIMAL(19,6),
    setuptimeandunit DECIMAL(19,6),
    stagenumber VARCHAR(255),
    targetoftimeandunit DECIMAL(19,6),
    totaltarget DECIMAL(19,6),
    yield DECIMAL(19,6),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EERELATIVE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EERELATIVETP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    cacertprovided VARCHAR(255),
    caflagcalculation VARCHAR(255),
    capaymentuntil DATE,
    dateofbirth DATE,
    degreerelationship VARCHAR(255),
    dopayment VARCHAR(255),
    oideerelative VARCHAR(255),
    firstname VARCHAR(255),
    surname VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS SCALEPAYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpayscale VARCHAR(255),
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS SCALEPAYMENTTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    lastupgrading DATE,
    nextupgrading DATE,
    noautomaticincrease VARCHAR(255),
    oidpayscalegroup VARCHAR(255),
    payscalelevel INT,
    percentage DECIMAL(19,6),
    performancefactor DECIMAL(19,6),
    oidscalepayment VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS VARPAYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidvaluetype VARCHAR(255),
    oidemployee VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS VARPAYMENTTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcostcenter VARCHAR(255),
    oidcostunit VARCHAR(255),
    factor1 DECIMAL(19,6),
    factor2 DECIMAL(19,6),
    percentage DECIMAL(19,6),
    performancefactor DECIMAL(19,6),
    result DECIMAL(19,6),
    oidvarpayment VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEVBLU_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    carriedforward DECIMAL(19,6),
    carriedforwardyear INT,
    consumptionexemtionlimit VARCHAR(255),
    contpercee DECIMAL(19,6),
    contpercer DECIMAL(19,6),
    dateofentry DATE,
    dateofwithdrawal DATE,
    implementationpath INT,
    toshiftlumpsumctax VARCHAR(255),
    toshiftlumpsumitax VARCHAR(255),
    toshiftlumpsumstax VARCHAR(255),
    truncationofcontribution VARCHAR(255),
    oidvblu VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEWORK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    controlovertimehour VARCHAR(255),
    duringmonthbeginchange DATE,
    duringmonthendchange DATE,
    maxllaborutilizationrate DECIMAL(19,6),
    minlaborutilizationrate DECIMAL(19,6),
    parttimework VARCHAR(255),
    percentageofparttimework DECIMAL(19,6),
    reasonchangeofwt INT,
    regionforcalendar VARCHAR(255),
    oidemployee VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);
-- the working time models of the work period and its rounding of part-time hours (number of TruncationEnum and TruncationScaleEnum)
ALTER TABLE EEWORK_T ADD COLUMN IF NOT EXISTS oidworkingtime VARCHAR(40);
ALTER TABLE EEWORK_T ADD COLUMN IF NOT EXISTS oiddiffworkingtime VARCHAR(40);
ALTER TABLE EEWORK_T ADD COLUMN IF NOT EXISTS truncationparttimework INT;
ALTER TABLE EEWORK_T ADD COLUMN IF NOT EXISTS truncationscaleparttimework INT;
CREATE TABLE IF NOT EXISTS EMPLOYEE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpcompany VARCHAR(255),
    personnelnumber INT,
    journalizeduntil DATE,
    invaluation VARCHAR(255),
    waitforvaluation VARCHAR(255),
    stateofvaluation VARCHAR(255),
    valuateeffectivefrom DATE,
    valuatevalidfrom DATE,
    stateofvalmessage VARCHAR(255),
    dateofbanretroactivecalculation DATE,
    masterdatachecked VARCHAR(255),
    specialaccess VARCHAR(255),
    specialaccesslevel INT,
    retroactiveentry VARCHAR(255),
    starteffectivefrom DATE,
    licencecounter DECIMAL(19,6),
    lastcheck DATE
);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS taxcardpresented VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS issueyeartaxcard INT;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS entrydatetaxcard DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS datedelivered DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS datereturned DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS issuedatetaxcard DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS pseudonym VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS payetaxfindings INT;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS payetax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS churchtax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS solidaritycharge VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS computationofunderpaymentincometax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS computationofunderpaymentsolidaritycharge VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS computationofunderpaymentchurchtax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS churchtaxdomicile VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS erpayscontribut VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS devredhhbenfgrp INT;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS devredhhbenfrate INT;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS ctfcgfbwouttax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS ctfcyygfbwouttax INT;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS registrgfbwouttax DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS datectfcgfbwouttax DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS taxnumber VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS ctfcdbawouttax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS registrdbawouttax DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS oldagereliefamount VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS wagetaxcertificate VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS redofchurchtax VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS memo VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS churchtaxdeduction VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS evaluationtargetofpayment INT;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS taxofswitzerland DECIMAL(19,6);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS sidelineemployer VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS addamountweekly DECIMAL(19,6);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS addamountdaily DECIMAL(19,6);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS freeallowanceweekly DECIMAL(19,6);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS freeallowancedaily DECIMAL(19,6);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS noelstam VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS reregister VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS crossborderemployeefrance VARCHAR(255);

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS effectivefrom DATE;

ALTER TABLE TAX_T ADD COLUMN IF NOT EXISTS effectiveuntil DATE;

CREATE TABLE IF NOT EXISTS EEZVK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    calculateaddassessment VARCHAR(255),
    cutexemptionlimit VARCHAR(255),
    dateofentry DATE,
    dateofwithdrawl DATE,
    oidemployee VARCHAR(255),
    membershipnumber VARCHAR(255),
    toshiftlumpsumctax VARCHAR(255),
    toshiftlumpsumitax VARCHAR(255),
    toshiftlumpsumstax VARCHAR(255),
    typeofcalcaddcont INT,
    typeofcalculation INT,
    oidzvk VARCHAR(255),
    furtherinsurance INT,
    numberofchildren INT,
    changeofchildrendate DATE,
    numberofchildrenafter INT,
    beginageparttimebefore2003 VARCHAR(255),
    calculationofaddcont INT,
    advancementtypeasctpays INT,
    monthcompvalueeraddcont DECIMAL(19,6),
    priorinsurance VARCHAR(255),
    onlydateofwithdrawalchanged VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS EEPIECEWORK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    oidvaluetype VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EEABSENTTIMETP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    numberofhours DECIMAL(19,6),
    oidcostunit VARCHAR(255),
    oidcostcenter VARCHAR(255),
    halfleaveday VARCHAR(255),
    comparisonnet DECIMAL(19,6),
    stickpay DECIMAL(19,6),
    indexofconsequence INT,
    duedate DATE,
    typeofbirth INT,
    additionalinfo VARCHAR(255),
    numberofworkinghours DECIMAL(19,6),
    waitingday VARCHAR(255),
    abandonment VARCHAR(255),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE
);
CREATE TABLE IF NOT EXISTS EEABSENTTIME_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    isdeleted VARCHAR(255)
);

ALTER TABLE EEABSENTTIMETP_T ADD COLUMN IF NOT EXISTS oideeabsenttime VARCHAR(255);

ALTER TABLE EEABSENTTIMETP_T ADD COLUMN IF NOT EXISTS oidpredecessoreeabsenttime VARCHAR(255);

ALTER TABLE EERELATIVETP_T ALTER COLUMN degreerelationship SET DATA TYPE INT;
ALTER TABLE EERELATIVETP_T ALTER COLUMN caflagcalculation SET DATA TYPE INT;
ALTER TABLE EEACCIDENTINSURANCEFUND_T ALTER COLUMN specialuvreason SET DATA TYPE INT;

CREATE TABLE IF NOT EXISTS EELDSLW_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oideelaccount VARCHAR(40), bbnrabsender VARCHAR(15), bbnrempfaenger VARCHAR(15), eelversion INT, datumerstellung VARCHAR(20),
  fehlerkennz VARCHAR(1), fehleranzahl INT, versicherungsnr VARCHAR(12), geburtsdat TIMESTAMP, bbnrvu VARCHAR(15), datensatzid VARCHAR(32),
  prodid VARCHAR(7), modid VARCHAR(8), bbnrkk VARCHAR(15), rueckentgeltersatz VARCHAR(1), abgabegrund INT, korrabgabegrund INT,
  abrechnungsprogramm INT, kennzstorno VARCHAR(1), mmdbfe VARCHAR(1), blocks CLOB);
CREATE TABLE IF NOT EXISTS EELDBVO_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oideeldslw VARCHAR(40), grundav INT, auabag TIMESTAMP, auabsv TIMESTAMP, kzakau INT, monatsfristab TIMESTAMP, anzahlau INT);
CREATE TABLE IF NOT EXISTS EELDBVOPART_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oideeldbvo VARCHAR(40), beginnau TIMESTAMP, endeau TIMESTAMP, kznachweis INT, teilnachweisaubeginn TIMESTAMP, teilnachweisauende TIMESTAMP,
  kzau INT, teilanraubeginn TIMESTAMP, teilanrauende TIMESTAMP);

CREATE TABLE IF NOT EXISTS FSTATEREGCAL_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfstateregion VARCHAR(40), effectivefrom VARCHAR(10), effectiveuntil VARCHAR(10), validfrom VARCHAR(10), validuntil VARCHAR(10),
  calendardate VARCHAR(10), yyyy VARCHAR(4), mm VARCHAR(2), dayofweek INT, workingday VARCHAR(1), publicholiday VARCHAR(1), highlyholiday VARCHAR(1));
CREATE TABLE IF NOT EXISTS WORKINGTIME_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  workingtimekey VARCHAR(20), description VARCHAR(100));
CREATE TABLE IF NOT EXISTS WORKINGTIMETP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidworkingtime VARCHAR(40), effectivefrom VARCHAR(10), effectiveuntil VARCHAR(10), validfrom VARCHAR(10), validuntil VARCHAR(10),
  weeklyworkingtime DECIMAL(12,4), workingdaysperweek DECIMAL(12,4), paidpublicholiday VARCHAR(1),
  mondayhours DECIMAL(12,4), tuesdayhours DECIMAL(12,4), wednesdayhours DECIMAL(12,4), thursdayhours DECIMAL(12,4),
  fridayhours DECIMAL(12,4), saturdayhours DECIMAL(12,4), sundayhours DECIMAL(12,4),
  dailytargethours DECIMAL(12,4), monthlytargethours DECIMAL(12,4), monthlytargetdays DECIMAL(12,4));

CREATE TABLE IF NOT EXISTS FASINGLEPOSTING_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), oiddeprarea VARCHAR(40), transactiondate TIMESTAMP, valuedate TIMESTAMP, documentdate TIMESTAMP,
  amount DECIMAL(31,10), oidaccount VARCHAR(40), oidcontraaccount VARCHAR(40), analysiscode VARCHAR(255), postingtext VARCHAR(255),
  oidfinancialyear VARCHAR(40), oidfatransaction VARCHAR(40), referencenumber VARCHAR(80), oidfixedasset VARCHAR(40),
  analysiscodes VARCHAR(1000), postingtype INT
);
CREATE TABLE IF NOT EXISTS FATRANSACTIONSEQNO_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), lastnumber INT
);
CREATE TABLE IF NOT EXISTS TRANSFATRANSACT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidsession VARCHAR(40), noinsession INT, fixedassetid VARCHAR(40), oidfatransaction VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS TRANSFERFIXEDASS_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidsession VARCHAR(40), noinsession INT, code VARCHAR(40), oidfixedasset VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS FIXEDASSETAREAHISTORY_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfixedassethistory VARCHAR(40), oidfixedasset VARCHAR(40), oiddeprearea VARCHAR(40), validfrom TIMESTAMP, validuntil TIMESTAMP,
  oidaccountgroup VARCHAR(40), status INT, periodinyears SMALLINT, periodinmonth SMALLINT, resperiodinyears SMALLINT,
  resperiodinmonth SMALLINT, oiddepreciationmethod VARCHAR(40), depreciationpercent DECIMAL(31,10), deprstartdate TIMESTAMP
);
CREATE TABLE IF NOT EXISTS FIXEDASSETTE_T (
  objectid VARCHAR(40), version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), code VARCHAR(40), oidparent VARCHAR(40), type INT,
  oidassetaccount VARCHAR(40), oidnewaddoffsetaccount VARCHAR(40), oiddisposaloffsetaccount VARCHAR(40),
  oidaccvaluationdepr VARCHAR(40), oidaccvaluationspecdepr VARCHAR(40), oidlocation VARCHAR(40), oidcostcenter VARCHAR(40),
  note VARCHAR(255), assetname VARCHAR(255), assettype INT, oidproject VARCHAR(40), oidcostunit VARCHAR(40),
  analysiscodes VARCHAR(1000), oidsupplieraccount VARCHAR(40), groupimage INT, quantity VARCHAR(40), oidquantityunit VARCHAR(40),
  acquisitiondate TIMESTAMP, commissioningdate TIMESTAMP, disposaldate TIMESTAMP, inventorydate TIMESTAMP,
  inventorynumber VARCHAR(80), serialnumber VARCHAR(80), validfromdate TIMESTAMP, validtodate TIMESTAMP,
  mainsubasset INT, oidmainasset VARCHAR(40), oidperson VARCHAR(40),
  numberallocation INT, numberrangeprefix VARCHAR(40), numberrangelength INT, numberrangenext BIGINT, historydate TIMESTAMP,
  PRIMARY KEY (objectid, lastuserid)
);
CREATE TABLE IF NOT EXISTS FIXEDASSETAREATE_T (
  objectid VARCHAR(40), version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfixedasset VARCHAR(40), oiddeprearea VARCHAR(40), oidaccountgroup VARCHAR(40), depreciationstart INT,
  periodinyears SMALLINT, periodinmonth SMALLINT, oiddepreciationmethod VARCHAR(40), depreciationpercent DECIMAL(31,10),
  shiftfactor DECIMAL(31,10), perfinunits DECIMAL(31,10), residualunits DECIMAL(31,10), oidspecdepreciationmethod VARCHAR(40),
  specdepreciationpercent DECIMAL(31,10), depbelowzero VARCHAR(1), depresvalue DECIMAL(31,10), oidreplacementindex VARCHAR(40),
  oidimputedinterestmethod VARCHAR(40), imputedinterestpercent DECIMAL(31,10), deprstartdate TIMESTAMP, lastdeprdate TIMESTAMP,
  lastinterestcalcdate TIMESTAMP, specdeprstartdate TIMESTAMP, retirementdate TIMESTAMP, processingdate TIMESTAMP,
  resperiodinyears SMALLINT, resperiodinmonth SMALLINT, status INT, isfulldisposed VARCHAR(1), replacementvalue DECIMAL(31,10),
  historicalacquisitionvalue DECIMAL(31,10), acquisitionvalue DECIMAL(31,10), netbookvalue DECIMAL(31,10), accumdeprvalue DECIMAL(31,10),
  taxacquisitionvaluepl DECIMAL(31,10), interruptdeprfromdate TIMESTAMP, interruptdeprtodate TIMESTAMP, validfromdate TIMESTAMP,
  validtodate TIMESTAMP, oidcompany VARCHAR(40), lifeindays INT, reslifeindays INT, fixdepramount DECIMAL(31,10), historydate TIMESTAMP,
  PRIMARY KEY (objectid, lastuserid)
);
ALTER TABLE FIXEDASSETATTACHMENT_T ADD COLUMN IF NOT EXISTS oidfixedasset VARCHAR(40);
ALTER TABLE FIXEDASSETATTACHMENT_T ADD COLUMN IF NOT EXISTS attachmenttype INT;
ALTER TABLE FIXEDASSETATTACHMENT_T ADD COLUMN IF NOT EXISTS name VARCHAR(255);
ALTER TABLE FIXEDASSETATTACHMENT_T ADD COLUMN IF NOT EXISTS description VARCHAR(255);
ALTER TABLE FIXEDASSETATTACHMENT_T ADD COLUMN IF NOT EXISTS filename VARCHAR(1000);
ALTER TABLE FIXEDASSETATTACHMENT_T ADD COLUMN IF NOT EXISTS attachmentdate TIMESTAMP;
ALTER TABLE FASPLITDEPRACCOUNT_T ADD COLUMN IF NOT EXISTS oidfixedassetarea VARCHAR(40);
ALTER TABLE FASPLITDEPRACCOUNT_T ADD COLUMN IF NOT EXISTS percentage DECIMAL(31,10);
ALTER TABLE FIXEDASSETTRANSACTION_T ADD COLUMN IF NOT EXISTS oiddeprearea VARCHAR(40) GENERATED ALWAYS AS (oiddeprarea);

-- p5d: dunning groups
CREATE TABLE IF NOT EXISTS DUNNINGGROUP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcompany VARCHAR(40), code VARCHAR(40), description VARCHAR(255), specialdunningletterxmlfile VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSACCCONTACT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, title VARCHAR(255), contactperson VARCHAR(255), town VARCHAR(255), phone VARCHAR(255), mobilenumber VARCHAR(255), email VARCHAR(255), profession VARCHAR(255), note VARCHAR(255), fax VARCHAR(255), dateoflastcontact TIMESTAMP, emailcc VARCHAR(255), reminderdefault VARCHAR(255), oidpersonalaccount VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSACCNOTE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, notedate TIMESTAMP, note VARCHAR(255), name VARCHAR(255), subject VARCHAR(255), dateofnextcontact TIMESTAMP, creator VARCHAR(255), oidpersonalaccount VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSACCBANKADDRESS_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, isoneoffaddress VARCHAR(255), accountnumber VARCHAR(255), deviatingowner VARCHAR(255), postchequeaccount VARCHAR(255), sepamandate VARCHAR(255), sepamandatevaliduntil TIMESTAMP, creditoridentifier VARCHAR(255), validuntil TIMESTAMP, sepalastusage TIMESTAMP, oneoffdirectdebit VARCHAR(255), basicdirectdebit VARCHAR(255), sepamandatedate TIMESTAMP, isdefault VARCHAR(255), oidpersonalaccount VARCHAR(255));
-- the bank of a personal account's bank address (PersonalAccountBankAddress.getBankData), in the columns of the bank data of BANKACCOUNT_T
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS oidcountry VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS bankname VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS banksortingcode VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS swift VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS bic VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS otherreference VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS pccode VARCHAR(255);
ALTER TABLE PERSACCBANKADDRESS_T ADD COLUMN IF NOT EXISTS abanumber VARCHAR(255);
-- the reverse factoring of a supplier (Supplier.getReverseFactoring): the factoring supplier, the number there and the term of payment
ALTER TABLE PERSONALACCOUNT_T ADD COLUMN IF NOT EXISTS oidfactoringsupplier VARCHAR(255);
ALTER TABLE PERSONALACCOUNT_T ADD COLUMN IF NOT EXISTS numberatfactoringcompany VARCHAR(255);
ALTER TABLE PERSONALACCOUNT_T ADD COLUMN IF NOT EXISTS oidtermofpayfactoring VARCHAR(255);
ALTER TABLE PERSACCASSO_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(40);
ALTER TABLE PERSACCASSO_T ADD COLUMN IF NOT EXISTS code VARCHAR(40);
ALTER TABLE PERSACCASSO_T ADD COLUMN IF NOT EXISTS name VARCHAR(255);
ALTER TABLE PERSACCASSO_T ADD COLUMN IF NOT EXISTS oidheadaccount VARCHAR(40);
CREATE TABLE IF NOT EXISTS REPRESENTATIVE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcompany VARCHAR(40), usercode VARCHAR(40), representativetype INT, validfrom TIMESTAMP, validuntil TIMESTAMP);
CREATE TABLE IF NOT EXISTS REFUSALREASON_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcompany VARCHAR(40), code VARCHAR(40), description VARCHAR(255));

ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oiddsmrgnreason VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidemployeefunction VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidscalerule VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidlocation VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidoffice VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidpersonincharge3 VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidoccupationpriorer VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidoccupationreentry VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidoccupationgrouppriorer VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidoccupationgroupreentry VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oiddiffworkplacestate VARCHAR(255);
ALTER TABLE EMPLOYMENT_T ALTER COLUMN netincome SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EMPLOYMENT_T ALTER COLUMN allowableentrydate SET DATA TYPE DATE;
ALTER TABLE EMPLOYMENT_T ADD COLUMN IF NOT EXISTS oidplantplace VARCHAR(255);
ALTER TABLE EEDATAERA_T ALTER COLUMN choiceofpayment SET DATA TYPE INT;
ALTER TABLE EEDATAERA_T ALTER COLUMN methodofpayment SET DATA TYPE INT;
ALTER TABLE EEDATAERA_T ALTER COLUMN pointofperformanceera SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment1 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment2 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment3 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment4 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment5 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment6 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment7 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment8 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEDATAERA_T ALTER COLUMN extrapayment9 SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEMATERIALEXPENSESTP_T ALTER COLUMN car SET DATA TYPE VARCHAR(4000);
ALTER TABLE EEMATERIALEXPENSESTP_T ALTER COLUMN ebike SET DATA TYPE VARCHAR(4000);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS buffer1 DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS buffer2 DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS buffer3 DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS eracorrectionfactor DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS eravalue DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS documentdate DATE;
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS documentnumber VARCHAR(255);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS ordernumber VARCHAR(255);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS partnumber VARCHAR(255);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS setuptimeandunit DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS yield DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS targetoftimeandunit DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS totaltarget DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS rateoflaborutilisation DECIMAL(19,6);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS bookingdate DATE;
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS stagenumber VARCHAR(255);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS toanalyze VARCHAR(255);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS rootgenesistype INT;
ALTER TABLE VALUEPOSITION_T ALTER COLUMN rankingnumber SET DATA TYPE INT;

ALTER TABLE GENPAYREMIT_T ADD COLUMN IF NOT EXISTS paymentamounttype VARCHAR(20);
ALTER TABLE GENPAYREMIT_T ADD COLUMN IF NOT EXISTS splitpaymnetamount DECIMAL(19,6);
ALTER TABLE GENPAYREMIT_T ADD COLUMN IF NOT EXISTS splitpaymnetdiscamount DECIMAL(19,6);
ALTER TABLE GENPAYREMIT_T ADD COLUMN IF NOT EXISTS splitpaymbasevatamount DECIMAL(19,6);
ALTER TABLE GENPAYREMIT_T ADD COLUMN IF NOT EXISTS splitpaymbasevatdiscamount DECIMAL(19,6);

-- p4b accounting core: financial years, periods, finance setup
CREATE TABLE IF NOT EXISTS FINANCIALYEAR_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    code VARCHAR(20),
    oidcompany VARCHAR(40),
    oidcostingyear VARCHAR(40),
    validfrom DATE,
    validuntil DATE,
    closemark VARCHAR(1)
);
CREATE INDEX IF NOT EXISTS FINANCIALYEAR_I1 ON FINANCIALYEAR_T (oidcompany, validfrom);

CREATE TABLE IF NOT EXISTS FINANCIALPERIOD_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidfinancialyear VARCHAR(40),
    code VARCHAR(20),
    description VARCHAR(255),
    validfrom DATE,
    validuntil DATE,
    iscustomersclosed VARCHAR(1),
    issuppliersclosed VARCHAR(1),
    isnominalledgerclosed VARCHAR(1),
    isendperiod VARCHAR(1)
);
CREATE INDEX IF NOT EXISTS FINANCIALPERIOD_I1 ON FINANCIALPERIOD_T (oidfinancialyear, validfrom);

CREATE TABLE IF NOT EXISTS FINANCESETUP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    oidbasecurrency VARCHAR(40),
    blockpurchaseregisterinvoices VARCHAR(1),
    discountforassetaccounting VARCHAR(1),
    finalinvoicewithdownpaymentrequest VARCHAR(1),
    mandatoryreferencenumber VARCHAR(1),
    mandatorysequencenumber VARCHAR(1),
    permittedlimit DECIMAL(19,4),
    postblockdatefrom DATE,
    postblockdateto DATE,
    returnpaymentwithopenitemhistory VARCHAR(1),
    reversechargemethod VARCHAR(1),
    sepamulticollector VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS BATCH_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    oiduser VARCHAR(40),
    isclosed VARCHAR(1),
    isjournalized VARCHAR(1),
    hasimportedfinalinvoices VARCHAR(1),
    processed VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS REMAINDEROPENITEM_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidopenitemallocation VARCHAR(40),
    oidopenitem VARCHAR(40),
    oidassociationadjustment VARCHAR(40),
    oidforeigncurradjustment VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS OPENITEMSTATUS_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidbankaccount VARCHAR(40),
    statustype INT,
    code VARCHAR(20),
    description VARCHAR(255),
    oidcontraaccount VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS NOMINALLEDGERACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidnominalledger VARCHAR(40),
    code VARCHAR(40),
    shortname VARCHAR(255),
    controlaccount VARCHAR(1)
);

ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidnominalledgeraccount VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS nominalledgeritemcode VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS shortname VARCHAR(255);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS analysiscodes VARCHAR(255);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidforeigncurrency VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS postingstopdate DATE;
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS useopenitemsfromdate DATE;
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS freecosttypeentry VARCHAR(1);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS hascosting VARCHAR(1);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS nonetbalance VARCHAR(1);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS quantitytypeisfix VARCHAR(1);

-- p3g: report view rows of the personnel cost report, retyped columns
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS objectidroot VARCHAR(4000);
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(4000);
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS validuntil TIMESTAMP;
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS validfrom TIMESTAMP;
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS subtotal BOOLEAN;
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS accounting BOOLEAN;
ALTER TABLE COMPALLOCEXTEND_T ALTER COLUMN transfercosting SET DATA TYPE INT;
ALTER TABLE COMPALLOCEXTEND_T ALTER COLUMN assignmentcriteria SET DATA TYPE INT;
ALTER TABLE COMPALLOCFDT_T ADD COLUMN IF NOT EXISTS oidpcompany VARCHAR(4000);
ALTER TABLE COMPALLOCFDT_T ADD COLUMN IF NOT EXISTS effectivefrom TIMESTAMP;
ALTER TABLE COMPALLOCFDT_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
ALTER TABLE COMPALLOCFDT_T ADD COLUMN IF NOT EXISTS validfrom TIMESTAMP;
ALTER TABLE COMPALLOCFDT_T ADD COLUMN IF NOT EXISTS validuntil TIMESTAMP;
ALTER TABLE COMPALLOCFDT_T ADD COLUMN IF NOT EXISTS treatmentnegative INT;
ALTER TABLE EEABSENTTIMEALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEABSENTTIMEALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEACCIDENTINSALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEACCIDENTINSALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEANALYSISCODALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEANALYSISCODALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEBANKDETAILSALL_T ALTER COLUMN effectivefrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEBANKDETAILSALL_T ALTER COLUMN rankingnumber SET DATA TYPE INT;
ALTER TABLE EEBANKDETAILSALL_T ALTER COLUMN typeofbanktransfer SET DATA TYPE INT;
ALTER TABLE EEBANKDETAILSALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEBANKDETAILSALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEDISABILITYALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEDISABILITYALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEHOLIDAYYEARALL_T ALTER COLUMN expiryat SET DATA TYPE TIMESTAMP;
ALTER TABLE EEHOLIDAYYEARALL_T ALTER COLUMN foryear SET DATA TYPE INT;
ALTER TABLE EEHOLIDAYYEARALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEHOLIDAYYEARALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEMATERIALEXPALL_T ALTER COLUMN issuedate SET DATA TYPE TIMESTAMP;
ALTER TABLE EEMATERIALEXPALL_T ALTER COLUMN returndate SET DATA TYPE TIMESTAMP;
ALTER TABLE EEMATERIALEXPALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEMATERIALEXPALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEPENSSCHEMEALL_T ALTER COLUMN dateofentry SET DATA TYPE TIMESTAMP;
ALTER TABLE EEPENSSCHEMEALL_T ALTER COLUMN dateofwithdrawal SET DATA TYPE TIMESTAMP;
ALTER TABLE EEPENSSCHEMEALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEPENSSCHEMEALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EERELATIVEALL_T ALTER COLUMN capaymentuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EERELATIVEALL_T ALTER COLUMN dateofbirth SET DATA TYPE TIMESTAMP;
ALTER TABLE EERELATIVEALL_T ALTER COLUMN sequence SET DATA TYPE INT;
ALTER TABLE EERELATIVEALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EERELATIVEALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEVBLUALL_T ALTER COLUMN dateofentry SET DATA TYPE TIMESTAMP;
ALTER TABLE EEVBLUALL_T ALTER COLUMN eedateofwithdrawal SET DATA TYPE TIMESTAMP;
ALTER TABLE EEVBLUALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEVBLUALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EEWORKALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EEWORKALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN allowableentrydate SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN contractstart SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN datedsmrgn SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN dateofentry SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN dateofwithdrawal SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN dsmrgnby SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN employmentcategory SET DATA TYPE INT;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN employmentltdby SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN probationend SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN probationstart SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN residpermitltdby SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE EMPLOYMENTALL_T ALTER COLUMN workpermitltdby SET DATA TYPE TIMESTAMP;
ALTER TABLE INSURANCEALL_T ALTER COLUMN assessmentduty SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN duesgrouphi SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN duesgroupni SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN duesgroupui SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN multiplyemployment SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN registrsiidcard SET DATA TYPE TIMESTAMP;
ALTER TABLE INSURANCEALL_T ALTER COLUMN specialcategory SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN statuscode SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN typeofcontract SET DATA TYPE INT;
ALTER TABLE INSURANCEALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE INSURANCEALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE MASTERALL_T ALTER COLUMN dateofbirth SET DATA TYPE TIMESTAMP;
ALTER TABLE MASTERALL_T ALTER COLUMN journalizeduntil SET DATA TYPE TIMESTAMP;
ALTER TABLE MASTERALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE MASTERALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE PARTCOSTCENTRALL_T ALTER COLUMN percentage SET DATA TYPE DECIMAL(31,10);
ALTER TABLE PARTCOSTCENTRALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE PARTCOSTCENTRALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE PARTCOSTUNITALL_T ALTER COLUMN percentage SET DATA TYPE DECIMAL(31,10);
ALTER TABLE PARTCOSTUNITALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE PARTCOSTUNITALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE PAYDEDUCTIONALL_T ALTER COLUMN effectivefrom SET DATA TYPE TIMESTAMP;
ALTER TABLE PAYDEDUCTIONALL_T ALTER COLUMN typeofbanktransfer SET DATA TYPE INT;
ALTER TABLE PAYDEDUCTIONALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE PAYDEDUCTIONALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE SCALEPAYMENTALL_T ALTER COLUMN lastupgrading SET DATA TYPE TIMESTAMP;
ALTER TABLE SCALEPAYMENTALL_T ALTER COLUMN nextupgrading SET DATA TYPE TIMESTAMP;
ALTER TABLE SCALEPAYMENTALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE SCALEPAYMENTALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE SMEESKILLALL_T ALTER COLUMN lastpractice SET DATA TYPE TIMESTAMP;
ALTER TABLE SMEESKILLALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE SMEESKILLALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE TAXALL_T ALTER COLUMN addamountdaily SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN addamountmm SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN addamountweekly SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN addamountyy SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN childrelief SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN freeallowancedaily SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN freeallowancemm SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN freeallowanceweekl SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN freeallowanceyy SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN payetaxfindings SET DATA TYPE INT;
ALTER TABLE TAXALL_T ALTER COLUMN percentagesplit SET DATA TYPE DECIMAL(31,10);
ALTER TABLE TAXALL_T ALTER COLUMN taxbracket SET DATA TYPE INT;
ALTER TABLE TAXALL_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE TAXALL_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS buffer1 DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS buffer2 DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS buffer3 DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS eracorrectionfactor DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS eravalue DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS documentdate TIMESTAMP;
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS documentnumber VARCHAR(4000);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS ordernumber VARCHAR(4000);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS partnumber VARCHAR(4000);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS setuptimeandunit DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS yield DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS targetoftimeandunit DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS totaltarget DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS rateoflaborutilisation DECIMAL(31,10);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS bookingdate TIMESTAMP;
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS stagenumber VARCHAR(4000);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS toanalyze VARCHAR(4000);
ALTER TABLE VALUEPOSITION_T ADD COLUMN IF NOT EXISTS rootgenesistype INT;
ALTER TABLE VALUEPOSITION_T ALTER COLUMN effectivefrom SET DATA TYPE TIMESTAMP;
ALTER TABLE VALUEPOSITION_T ALTER COLUMN effectiveuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE VALUEPOSITION_T ALTER COLUMN rankingnumber SET DATA TYPE INT;
ALTER TABLE VALUEPOSITION_T ALTER COLUMN validfrom SET DATA TYPE TIMESTAMP;
ALTER TABLE VALUEPOSITION_T ALTER COLUMN validuntil SET DATA TYPE TIMESTAMP;
ALTER TABLE COSTINGREPORTPRE_T ALTER COLUMN basisofreport SET DATA TYPE INT;

CREATE TABLE IF NOT EXISTS AAGACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  OIDEMPLOYEE VARCHAR(40),
  OIDPCOMPANY VARCHAR(40),
  VALIDFROM TIMESTAMP,
  VALIDUNTIL TIMESTAMP,
  EFFECTIVEFROM TIMESTAMP,
  CREATEDON TIMESTAMP,
  CANCELED VARCHAR(4000),
  REASONOFDELIVERY INT,
  NEWCALCULATED VARCHAR(4000),
  INSURANCENO VARCHAR(4000),
  ERRORMESSAGE VARCHAR(4000),
  TRANSMITTED VARCHAR(4000),
  ADVICESTATE VARCHAR(4000),
  FILENUMBER INT,
  OIDDEUVSENDER VARCHAR(40),
  OIDDEUVRECIPIENT VARCHAR(40),
  HASDBAU VARCHAR(4000),
  HASDBBT VARCHAR(4000),
  HASDBZU VARCHAR(4000),
  HASDBBV VARCHAR(4000),
  HASDBAA VARCHAR(4000),
  HASDBNA VARCHAR(4000),
  DBAA_TELEPHONE VARCHAR(4000),
  DBAA_FAX VARCHAR(4000),
  DBAA_EMAIL VARCHAR(4000),
  DBAA_CONTACT VARCHAR(4000),
  DBAA_STREET VARCHAR(4000),
  DBAA_POSTALCODE VARCHAR(4000),
  DBAA_CITY VARCHAR(4000),
  DSER_VERSIONSNR INT,
  DSER_ABGABEGRUND INT,
  DSER_BNRABSENDER VARCHAR(4000),
  DSER_BNREMPFAENGER VARCHAR(4000),
  DSER_ERSTELLUNGSDATUM TIMESTAMP,
  DSER_FEHLERKENNZ VARCHAR(4000),
  DSER_FEHLERANZ INT,
  DSER_VERSICHERUNGSNR VARCHAR(4000),
  DSER_GEBURTSDATUM TIMESTAMP,
  DSER_BNRVERURSACHER VARCHAR(4000),
  DSER_AZVERURSACHER VARCHAR(4000),
  DSER_ARTVERSICHERUNG INT,
  DSER_BNRKK VARCHAR(4000),
  DSER_BESCHSEIT TIMESTAMP,
  DSER_GESCHLECHT VARCHAR(4000),
  DSER_ARTABRECHNUNGSPROG INT,
  DSER_PRODID VARCHAR(4000),
  DSER_MODID VARCHAR(4000),
  DSER_DATENSATZID VARCHAR(4000),
  DSER_DATENSATZIDURSPRUNG VARCHAR(4000),
  DSER_KENNZSTORNO VARCHAR(4000),
  DBAU_EZEITVOM TIMESTAMP,
  DBAU_EZEITBIS TIMESTAMP,
  DBAU_KENNZV INT,
  DBAU_ARTENTGELT INT,
  DBAU_ENTGELT DECIMAL(19,6),
  DBAU_ARTAUSFALLZEIT INT,
  DBAU_AZWOECHENTLICH DECIMAL(19,6),
  DBAU_AZTAEGLICH DECIMAL(19,6),
  DBAU_ERSTATTUNGSSATZ DECIMAL(19,6),
  DBAU_ARTABRECHNUNG INT,
  DBAU_AUSFALLZEIT DECIMAL(19,6),
  DBAU_FORTBRUTTOAE DECIMAL(19,6),
  DBAU_FORTAGANTEILE DECIMAL(19,6),
  DBAU_SVAE DECIMAL(19,6),
  DBAU_ERSTATTUNGSBETRAG DECIMAL(19,6),
  DBAU_EZB DECIMAL(19,6),
  DBAU_URSACHEAU INT,
  DBAU_ABTRETUNG VARCHAR(4000),
  DBAU_AUTAG VARCHAR(4000),
  DBAU_LETZTERARBEITSTAG TIMESTAMP,
  DBBT_EZEITVOM TIMESTAMP,
  DBBT_EZEITBIS TIMESTAMP,
  DBBT_KENNSTORNO INT,
  DBBT_ERSTATTUNGSSATZ DECIMAL(19,6),
  DBBT_ARTABRECHNUNG INT,
  DBBT_ARTVERBOT INT,
  DBBT_MUTENTBINDUNG TIMESTAMP,
  DBBT_FORTBRUTTOAE DECIMAL(19,6),
  DBBT_FORTAGANTEILE DECIMAL(19,6),
  DBBT_SVAE DECIMAL(19,6),
  DBBT_ERSTATTUNGSBETRAG DECIMAL(19,6),
  DBBT_EZB DECIMAL(19,6),
  DBZU_EZEITVOM TIMESTAMP,
  DBZU_EZEITBIS TIMESTAMP,
  DBZU_SFRISTVOM TIMESTAMP,
  DBZU_SFRISTBIS TIMESTAMP,
  DBZU_KENNZV INT,
  DBZU_ARTABRECHNUNG INT,
  DBZU_BRUTTOMTL DECIMAL(19,6),
  DBZU_NETTOTGL DECIMAL(19,6),
  DBZU_NETTOMTL DECIMAL(19,6),
  DBZU_NETTOANDEREBESCH DECIMAL(19,6),
  DBZU_ZUSCHUSSMUG DECIMAL(19,6),
  DBZU_MUTENTBINDUNG TIMESTAMP,
  DBBV_UEBVER INT,
  DBBV_VERMONAT TIMESTAMP,
  DBBV_BIC VARCHAR(4000),
  DBBV_IBAN VARCHAR(4000),
  DBBV_KTOINHABER VARCHAR(4000),
  DBBV_VERWZWECK VARCHAR(4000),
  DBAA_GESCHLECHT VARCHAR(4000),
  DBAA_NABE1 VARCHAR(4000),
  DBAA_NABE2 VARCHAR(4000),
  DBAA_NABE3 VARCHAR(4000),
  DBNA_FAMILIENNAME VARCHAR(4000),
  DBNA_NAMENSZUSATZ VARCHAR(4000),
  DBNA_TITEL VARCHAR(4000),
  DBNA_VORNAME VARCHAR(4000),
  DBNA_VORSATZWORT VARCHAR(4000)
);
CREATE INDEX IF NOT EXISTS AAGACCOUNT_EMP_I ON AAGACCOUNT_T(OIDEMPLOYEE);

CREATE TABLE IF NOT EXISTS COMPANYNOTE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYTAXOFFICENOTE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYEMPLOYMENTOFFICENOTE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYCOMMUNITYNOTE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYDISABILITYNOTE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYTAXOFFICECONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYEMPLOYMENTOFFICECONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYCOMMUNITYCONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYDISABILITYCONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS ATTRIBUTIVECOMPANY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPANYORDERDISABILITY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  notificationyear INT
);

CREATE TABLE IF NOT EXISTS COMPANYDISABILITYTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  effectivefrom VARCHAR(30),
  effectiveuntil VARCHAR(30),
  validfrom VARCHAR(30),
  validuntil VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS COMPANYALLOCATIONFOUNDATIONSTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  effectivefrom VARCHAR(30),
  effectiveuntil VARCHAR(30),
  validfrom VARCHAR(30),
  validuntil VARCHAR(30),
  location VARCHAR(255),
  trade VARCHAR(255),
  postalcode VARCHAR(255),
  city VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYALLOCATIONASSIGNMENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  oidallocationfoundations VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYALLOCATIONASSIGNMENTTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  effectivefrom VARCHAR(30),
  effectiveuntil VARCHAR(30),
  validfrom VARCHAR(30),
  validuntil VARCHAR(30),
  oidassignment VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS PCOMPANY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  pcompanykey VARCHAR(40),
  oidcompany VARCHAR(40),
  oidsuperiorcompany VARCHAR(40),
  issuperiorforconsolidation VARCHAR(1),
  ismultiple VARCHAR(1),
  dateofeventdsbd VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS DEUVDSME_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvaccount VARCHAR(40), bbnrabsender VARCHAR(255), bbnrempfaenger VARCHAR(255), versionsnr VARCHAR(255), datumerstellung VARCHAR(255), versicherungsnr VARCHAR(255), bbnrverursacher VARCHAR(255), azverursacher VARCHAR(255), bbnrkrankenkasse VARCHAR(255), azkrankenkasse VARCHAR(255), personengruppe INT, abgabegrund VARCHAR(255), staat VARCHAR(255), mmmeldedaten VARCHAR(255), mmname VARCHAR(255), mmgeburtsangaben VARCHAR(255), mmanschrift VARCHAR(255), mmuvdaten VARCHAR(255), mmknappschaftsee VARCHAR(255), mmsva VARCHAR(255), mmvergaberueck VARCHAR(255), mmrueckgrv VARCHAR(255), mmsodaten VARCHAR(255), statuskennzeichen VARCHAR(255), mmkv VARCHAR(255), mmsteuerdaten VARCHAR(255), prodid VARCHAR(255), modid VARCHAR(255), datensatzid VARCHAR(255), datensatzidursprung VARCHAR(255), hauptbetriebsnummer VARCHAR(255), mmbmdaten VARCHAR(255), kennzkv INT, mmeudaten VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDSFZ_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvaccount VARCHAR(40), bbnrabsender VARCHAR(255), epnr VARCHAR(255), versionsnr VARCHAR(255), datumerstellung VARCHAR(255), versicherungsnr VARCHAR(255), bbnrverursacher VARCHAR(255), azverursacher VARCHAR(255), abgabegrund VARCHAR(255), prodid VARCHAR(255), modid VARCHAR(255), datensatzid VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDBME_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), stornokennzeichen VARCHAR(255), gleitzone VARCHAR(255), beginn TIMESTAMP, ende TIMESTAMP, waehrung VARCHAR(255), entgelt DECIMAL(15,4), beitragsgruppe VARCHAR(255), taetigkeitssl VARCHAR(255), rechtskreis VARCHAR(255), mehrfachbesch VARCHAR(255), kennzsaisonarbeitnehmer VARCHAR(255), entgeltrb DECIMAL(15,4));
CREATE TABLE IF NOT EXISTS DEUVDBSO_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), stornokennzeichen VARCHAR(255), beginn TIMESTAMP);
CREATE TABLE IF NOT EXISTS DEUVDBKV_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), kennzst VARCHAR(255), svtg VARCHAR(255), zrbgkv TIMESTAMP, zrenkv TIMESTAMP, ezeg DECIMAL(15,4), bygr VARCHAR(255), kennzrk VARCHAR(255), lfdkv DECIMAL(15,4), lfdrv DECIMAL(15,4), lfdav DECIMAL(15,4));
CREATE TABLE IF NOT EXISTS DEUVDBST_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), steuerart INT, stag VARCHAR(255), idnran VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDBUV_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40));
CREATE TABLE IF NOT EXISTS DEUVDBUVPERIOD_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdbuv VARCHAR(40), position INT, uvgrund VARCHAR(255), bbnruv VARCHAR(255), mitgliedsnr VARCHAR(255), unrs VARCHAR(255), bbnrgts VARCHAR(255), gtstelle VARCHAR(255), uventgelt DECIMAL(15,4), arbstd DECIMAL(15,4), paymentdescription VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDBNA_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), oiddeuvdsfz VARCHAR(40), familienname VARCHAR(255), vorname VARCHAR(255), vorsatzwort VARCHAR(255), namenszusatz VARCHAR(255), titel VARCHAR(255), aenderung VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDBGB_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), oiddeuvdsfz VARCHAR(40), gebname VARCHAR(255), gebvorsatzwort VARCHAR(255), gebnamenszusatz VARCHAR(255), gebdatum TIMESTAMP, geschlecht VARCHAR(255), gebort VARCHAR(255), gebland VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDBAN_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsme VARCHAR(40), oiddeuvdsfz VARCHAR(40), laenderkennz VARCHAR(255), postleitzahl VARCHAR(255), wohnort VARCHAR(255), strasse VARCHAR(255), hausnummer VARCHAR(255), anschriftenzusatz VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDSAKDBGD_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsak VARCHAR(40), kennung VARCHAR(4), dtga TIMESTAMP, nameap VARCHAR(255), telap VARCHAR(255), emailap VARCHAR(255), name1 VARCHAR(255), name2 VARCHAR(255), name3 VARCHAR(255), plz VARCHAR(255), ort VARCHAR(255), str VARCHAR(255), hausnr VARCHAR(255), postfach VARCHAR(255), ldkz VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDSAKDBKO_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsak VARCHAR(40), kennung VARCHAR(4), dtga TIMESTAMP, name1 VARCHAR(255), name2 VARCHAR(255), name3 VARCHAR(255), plz VARCHAR(255), ort VARCHAR(255), str VARCHAR(255), hausnr VARCHAR(255), postfach VARCHAR(255), ldkz VARCHAR(255), kennzl VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDSAKDBWU_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsak VARCHAR(40), kennung VARCHAR(4), dtga TIMESTAMP, teilnahmeu1 VARCHAR(255), erstattungssatz DECIMAL(15,4));
CREATE TABLE IF NOT EXISTS DEUVDSAKDBSL_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvdsak VARCHAR(40), kennung VARCHAR(4), dtga TIMESTAMP, glaeubigerid VARCHAR(255), kontoinhaber VARCHAR(255), str VARCHAR(255), hausnr VARCHAR(255), plz VARCHAR(255), ort VARCHAR(255), iban VARCHAR(255));
CREATE TABLE IF NOT EXISTS DEUVDSKK_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidemployee VARCHAR(40), bbnrag VARCHAR(255), bbnrab VARCHAR(255), gd VARCHAR(255), ed VARCHAR(255), vsnr VARCHAR(255), datensatzid VARCHAR(255));

CREATE TABLE IF NOT EXISTS SOCIALINSURANCETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  effectivefrom VARCHAR(30),
  effectiveuntil VARCHAR(30),
  validfrom VARCHAR(30),
  validuntil VARCHAR(30),
  g_averagegeneralcontributionrateforallowanceinphi DECIMAL(17,6),
  g_eeaveragegeneralcontributionrateforallowanceinphi DECIMAL(17,6),
  g_eraveragegeneralcontributionrateforallowanceinphi DECIMAL(17,6),
  g_averagereducedcontributionrateforallowanceinphi DECIMAL(17,6),
  g_eeaveragereducedcontributionrateforallowanceinphi DECIMAL(17,6),
  g_eraveragereducedcontributionrateforallowanceinphi DECIMAL(17,6),
  g_totalcontributionrateforpensionersinsurance DECIMAL(17,6),
  g_eetotalcontributionrateforpi DECIMAL(17,6),
  g_ertotalcontributionrateforpi DECIMAL(17,6),
  g_totalcontributionrateforunemploymentinsurance DECIMAL(17,6),
  g_eetotalcontributionrateforui DECIMAL(17,6),
  g_ertotalcontributionrateforui DECIMAL(17,6),
  g_totalcontributionratefornursinginsurance DECIMAL(17,6),
  g_eetotalcontributionrateforni DECIMAL(17,6),
  g_ertotalcontributionrateforni DECIMAL(17,6),
  g_totalcontributionrateforminerspensionersinsurance DECIMAL(17,6),
  g_eetotalcontributionrateforminerspi DECIMAL(17,6),
  g_ertotalcontributionrateforminerspi DECIMAL(17,6),
  g_blanketcontributionrateforhealthinsuranceconcerninglowincomeearners DECIMAL(17,6),
  g_eeblanketcontributionrateforhiconcerninglowincomeearners DECIMAL(17,6),
  g_erblanketcontributionrateforhiconcerninglowincomeearners DECIMAL(17,6),
  g_blanketcontributionrateforpensionersinsuranceconcerninglowincomeearners DECIMAL(17,6),
  g_eeblanketcontributionrateforpiconcerninglowincomeearners DECIMAL(17,6),
  g_erblanketcontributionrateforpiconcerninglowincomeearners DECIMAL(17,6),
  g_insignificantmaximumlimitforlowincomeearnersamount DECIMAL(17,6),
  g_minimumcalculationbasisforlowincomeearnersamount DECIMAL(17,6),
  g_factorforformula DECIMAL(17,6),
  g_lowwagefrom DECIMAL(17,6),
  g_lowwageuntil DECIMAL(17,6),
  g_surchargeni DECIMAL(17,6),
  g_eesurchargeni DECIMAL(17,6),
  g_ersurchargeni DECIMAL(17,6),
  g_surchargehi DECIMAL(17,6),
  g_eesurchargehi DECIMAL(17,6),
  g_ersurchargehi DECIMAL(17,6),
  g_surchargeui DECIMAL(17,6),
  g_eesurchargeui DECIMAL(17,6),
  g_ersurchargeui DECIMAL(17,6),
  g_surchargepi DECIMAL(17,6),
  g_eesurchargepi DECIMAL(17,6),
  g_ersurchargepi DECIMAL(17,6),
  g_percentinsolvencyassessment DECIMAL(17,6),
  g_additionaldues DECIMAL(17,6),
  g_debtlimit DECIMAL(17,6),
  g_additionaldueshi DECIMAL(17,6),
  g_additionaldueskvdr DECIMAL(17,6),
  g_additionaldueshiee DECIMAL(17,6),
  g_additionaldueshier DECIMAL(17,6),
  g_factorforformulatransition DECIMAL(17,6),
  g_nursinginsurancereduction DECIMAL(17,6),
  g_eeratepensioninsurance DECIMAL(17,6),
  g_lumpsumminijob DECIMAL(17,6),
  w_basicamountforhealthandnursinginsurance DECIMAL(17,6),
  w_basicamountforpensionersandunemploymentinsurance DECIMAL(17,6),
  w_maximumassessableearningsforhealthandnursinginsurance DECIMAL(17,6),
  w_maximumassessableearningsforpensionersandunemploymentinsurance DECIMAL(17,6),
  w_maximumassessableearningsforminerspensionersinsurance DECIMAL(17,6),
  w_minimumcalculationbasisforcontributionofhealthandnursinginsurance DECIMAL(17,6),
  w_minimumcalculationbasisforcontributionofpensionersinsurance DECIMAL(17,6),
  w_calculationbasisforcontributionofhealthandnursinginsurance DECIMAL(17,6),
  w_calculationbasisforcontributionofpensionersandunemploymentinsurance DECIMAL(17,6),
  w_calculationbasisforcontributionofunemploymentinsurance DECIMAL(17,6),
  w_generalmarginalvalueoflowincomeearners DECIMAL(17,6),
  w_minimumincomelimitforcontributionofhealtandnursinginsuranceconcerningretirementincome DECIMAL(17,6),
  w_annualearningslimithi DECIMAL(17,6),
  e_basicamountforhealthandnursinginsurance DECIMAL(17,6),
  e_basicamountforpensionersandunemploymentinsurance DECIMAL(17,6),
  e_maximumassessableearningsforhealthandnursinginsurance DECIMAL(17,6),
  e_maximumassessableearningsforpensionersandunemploymentinsurance DECIMAL(17,6),
  e_maximumassessableearningsforminerspensionersinsurance DECIMAL(17,6),
  e_minimumcalculationbasisforcontributionofhealthandnursinginsurance DECIMAL(17,6),
  e_minimumcalculationbasisforcontributionofpensionersinsurance DECIMAL(17,6),
  e_calculationbasisforcontributionofhealthandnursinginsurance DECIMAL(17,6),
  e_calculationbasisforcontributionofpensionersandunemploymentinsurance DECIMAL(17,6),
  e_calculationbasisforcontributionofunemploymentinsurance DECIMAL(17,6),
  e_generalmarginalvalueoflowincomeearners DECIMAL(17,6),
  e_minimumincomelimitforcontributionofhealtandnursinginsuranceconcerningretirementincome DECIMAL(17,6),
  e_annualearningslimithi DECIMAL(17,6)
);

CREATE TABLE IF NOT EXISTS DEUVTRIGGER_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidemployee VARCHAR(40), typeofdeuvtriggervalue INT, effectivefrom TIMESTAMP, effectiveuntil TIMESTAMP, validfrom TIMESTAMP, validuntil TIMESTAMP, deuvabsenttimekey VARCHAR(255), createdautomatically BOOLEAN);

-- p4c: terms of payment
CREATE TABLE IF NOT EXISTS TERMOFPAYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    code VARCHAR(40),
    description VARCHAR(255),
    netdays INT,
    discountdays1 INT,
    discountpercent1 DECIMAL(10,4),
    discountdays2 INT,
    discountpercent2 DECIMAL(10,4),
    stop VARCHAR(1),
    instalment VARCHAR(1),
    instalmentbyamount VARCHAR(1)
);

-- p4c: sessions that work on open items (instalments, account clean-up, currency revaluation)
CREATE TABLE IF NOT EXISTS ACCOUNTCLEANUPSESSION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ACCOUNTCLEANUPSESSIONOI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidsession VARCHAR(40),
    oidopenitem VARCHAR(40),
    oidopenitemallocation VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS INSTALMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    contractnumber VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS INSTALMENTOI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidsession VARCHAR(40),
    oidopenitem VARCHAR(40),
    oidopenitemallocation VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS CURRENCYREVALUATIONSESSION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    code VARCHAR(255),
    automaticposting VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS CURRENCYREVALUATIONSESSIONOI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidsession VARCHAR(40),
    oidopenitem VARCHAR(40),
    oidopenitemallocation VARCHAR(40)
);

-- p4c: finance setup flags and rates
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS withoutcostcentre VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS withopeningandclosingentries VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS uniquereferencenumbersales VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS uniquereferencenumberpurchase VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS taxinvoicecreditnote VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS costingforconstructionworkcustomers VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS costingforconstructionworksuppliers VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS displaycurrencyrate DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS doctyperequiredformulticompany VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS doctyperequiredfortransaction VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS fictiveinterestrate DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS mandatorytermofpayment VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS onenlaccountopenitemforallbacs VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS onenlaccountopenitemforallcustomers VARCHAR(1);

CREATE TABLE IF NOT EXISTS LSTAACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  oidplant VARCHAR(40),
  oidtaxoffice VARCHAR(40),
  effectivefrom TIMESTAMP,
  validfrom TIMESTAMP,
  year INT,
  period INT,
  advicestate INT,
  taxnumber VARCHAR(255),
  ordnungsmerkmal VARCHAR(255),
  createdon VARCHAR(255),
  currentfilenumber INT,
  corrected VARCHAR(1),
  retroactivetreatment INT
);
CREATE TABLE IF NOT EXISTS LSTA_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidlstaaccount VARCHAR(40),
  empfaenger VARCHAR(255),
  ordnungsmerkmal VARCHAR(255),
  arbgname VARCHAR(255),
  arbgstra VARCHAR(255),
  arbgplz VARCHAR(255),
  arbgort VARCHAR(255),
  erstellungsdatum TIMESTAMP,
  jahr INT,
  zeitraum INT,
  steuernummer VARCHAR(255),
  kz09 VARCHAR(255),
  kz10 VARCHAR(255),
  kz23 VARCHAR(255),
  kz26 VARCHAR(255),
  kz29 VARCHAR(255),
  kz86 VARCHAR(255),
  kz90 VARCHAR(255),
  kz91 VARCHAR(255),
  kz92 VARCHAR(255),
  kz33 DECIMAL(19,4),
  kz35 DECIMAL(19,4),
  kz41 DECIMAL(19,4),
  kz42 DECIMAL(19,4),
  kz42vj DECIMAL(19,4),
  kz42fj DECIMAL(19,4),
  kz43 DECIMAL(19,4),
  kz44 DECIMAL(19,4),
  kz45 DECIMAL(19,4),
  kz46 DECIMAL(19,4),
  kz47 DECIMAL(19,4),
  kz48 DECIMAL(19,4),
  kz49 DECIMAL(19,4),
  kz49vj DECIMAL(19,4),
  kz49fj DECIMAL(19,4),
  kz61 DECIMAL(19,4),
  kz61vj DECIMAL(19,4),
  kz61fj DECIMAL(19,4),
  kz62 DECIMAL(19,4),
  kz62vj DECIMAL(19,4),
  kz62fj DECIMAL(19,4),
  kz63 DECIMAL(19,4),
  kz63vj DECIMAL(19,4),
  kz63fj DECIMAL(19,4),
  kz64 DECIMAL(19,4),
  kz64vj DECIMAL(19,4),
  kz64fj DECIMAL(19,4),
  kz65 DECIMAL(19,4),
  kz65vj DECIMAL(19,4),
  kz65fj DECIMAL(19,4),
  kz66 DECIMAL(19,4),
  kz66vj DECIMAL(19,4),
  kz66fj DECIMAL(19,4),
  kz67 DECIMAL(19,4),
  kz67vj DECIMAL(19,4),
  kz67fj DECIMAL(19,4),
  kz68 DECIMAL(19,4),
  kz68vj DECIMAL(19,4),
  kz68fj DECIMAL(19,4),
  kz72 DECIMAL(19,4),
  kz72vj DECIMAL(19,4),
  kz72fj DECIMAL(19,4),
  kz74 DECIMAL(19,4),
  kz74vj DECIMAL(19,4),
  kz74fj DECIMAL(19,4),
  kz78 DECIMAL(19,4),
  kz78vj DECIMAL(19,4),
  kz78fj DECIMAL(19,4),
  kz70 DECIMAL(19,4),
  kz73 DECIMAL(19,4),
  kz73vj DECIMAL(19,4),
  kz73fl DECIMAL(19,4),
  kz76 DECIMAL(19,4),
  kz77 DECIMAL(19,4),
  kz83 DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS DEUVDSBD_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddeuvsender VARCHAR(40), oiddeuvrecipient VARCHAR(40), transmitted VARCHAR(255), reserve VARCHAR(255), errormessage VARCHAR(255), warning VARCHAR(255), kennung VARCHAR(255), verfahren VARCHAR(255), bbnrabsender VARCHAR(255), bbnrempfaenger VARCHAR(255), versionsnr VARCHAR(255), datumerstellung VARCHAR(255), bbnrbetriebsstaett VARCHAR(255), bbnrabrstelle VARCHAR(255), abgabegrund VARCHAR(255), name1 VARCHAR(255), name2 VARCHAR(255), name3 VARCHAR(255), postleitzahl VARCHAR(255), ort VARCHAR(255), strasse VARCHAR(255), hausnummer VARCHAR(255), rechtsform VARCHAR(255), rechtsformergae VARCHAR(255), kennzbeendigung VARCHAR(255), nameap VARCHAR(255), telefonap VARCHAR(255), emailap VARCHAR(255), azverursacher VARCHAR(255), datensatzid VARCHAR(255), kennzname VARCHAR(255), kennzanschrift VARCHAR(255), kennzap VARCHAR(255), kennzunrs VARCHAR(255), prodid VARCHAR(255), modid VARCHAR(255), unrs VARCHAR(255), mainunrs VARCHAR(255), mmpa VARCHAR(255), pakennzloeschen VARCHAR(255), paart VARCHAR(255), paname1 VARCHAR(255), paname2 VARCHAR(255), paname3 VARCHAR(255), papostleitzahl VARCHAR(255), paort VARCHAR(255), pastrasse VARCHAR(255), pahausnummer VARCHAR(255), paplzpostfach VARCHAR(255), papostfach VARCHAR(255), palaenderkennz VARCHAR(255), currentfilenumber INT, datumereignis TIMESTAMP);
CREATE TABLE IF NOT EXISTS EAUDXAG_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oideauaccount VARCHAR(40), eauversion INT, bbnrabsender VARCHAR(255), bbnrempfaenger VARCHAR(255), bbnrverursacher VARCHAR(255), datumerstellung VARCHAR(255), prodid VARCHAR(255), modid VARCHAR(255), datensatzid VARCHAR(255), datensatzidursprung VARCHAR(255), kennzstorno VARCHAR(255), azvu VARCHAR(255), geschlecht VARCHAR(255), vorname VARCHAR(255), familienname VARCHAR(255), vsnr VARCHAR(255), gebname VARCHAR(255), gebdatum TIMESTAMP, gebort VARCHAR(255), auabag TIMESTAMP, mmdbap VARCHAR(255), apanrap VARCHAR(255), apnameap VARCHAR(255), aptelap VARCHAR(255), apfaxap VARCHAR(255), apemailap VARCHAR(255), apname1 VARCHAR(255), apname2 VARCHAR(255), apname3 VARCHAR(255), applz VARCHAR(255), aport VARCHAR(255), apstrasse VARCHAR(255), aphausnr VARCHAR(255));
CREATE TABLE IF NOT EXISTS EAUDXKK_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oideauaccount VARCHAR(40), eauversion INT, bbnrabsender VARCHAR(255), bbnrempfaenger VARCHAR(255), bbnrverursacher VARCHAR(255), bbnrabrechnungsstelle VARCHAR(255), ed VARCHAR(255), prodid VARCHAR(255), modid VARCHAR(255), datensatzid VARCHAR(255), datensatzidursprung VARCHAR(255), stornokennzeichen VARCHAR(255), azvu VARCHAR(255), geschlecht VARCHAR(255), vorname VARCHAR(255), familienname VARCHAR(255), vsnr VARCHAR(255), gebname VARCHAR(255), gebdatum TIMESTAMP, gebort VARCHAR(255), auabag TIMESTAMP, auabkk TIMESTAMP, aubisvoraussicht TIMESTAMP, aubistatsaechlich TIMESTAMP, festgestelltam TIMESTAMP, stationab TIMESTAMP, stationbis TIMESTAMP, kzaktuelleau VARCHAR(255), arbeitsunfall VARCHAR(255), darztzugewiesen VARCHAR(255), sonstigerunfall VARCHAR(255), nachweisart INT, message VARCHAR(1000), mmdbap VARCHAR(255), apanrap VARCHAR(255), apnameap VARCHAR(255), aptelap VARCHAR(255), apfaxap VARCHAR(255), apemailap VARCHAR(255), apname1 VARCHAR(255), apname2 VARCHAR(255), apname3 VARCHAR(255), applz VARCHAR(255), aport VARCHAR(255), apstrasse VARCHAR(255), aphausnr VARCHAR(255));

-- bank statement posting, dunning letters
CREATE TABLE IF NOT EXISTS BANKSTATSESSION_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  name VARCHAR(255), oidcompany VARCHAR(40), oidbankaccount VARCHAR(40), currentyear VARCHAR(10), bankstatementformat VARCHAR(255),
  transferformattype SMALLINT, discounttoleranceamount DECIMAL(28,10), discounttolerancepercent DECIMAL(28,10));
CREATE TABLE IF NOT EXISTS BANKSTATOPENITEM_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidsession VARCHAR(40), oidopenitem VARCHAR(40), oidallocatedpayment VARCHAR(40), foreignsettlement DECIMAL(28,10),
  basesettlement DECIMAL(28,10), foreigndiscount DECIMAL(28,10), basediscount DECIMAL(28,10), discountpercent DECIMAL(28,10),
  conversionrate DECIMAL(28,10));
CREATE INDEX IF NOT EXISTS BANKSTATOPENITEM_I1 ON BANKSTATOPENITEM_T (oidopenitem);
CREATE TABLE IF NOT EXISTS BANKSTATALLOCPAY_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidsession VARCHAR(40), oidallocatedpaymen VARCHAR(40));
CREATE TABLE IF NOT EXISTS DUNNINGSESSION_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), code VARCHAR(40), oidadvisor VARCHAR(40), oidrepresentative VARCHAR(40), oiddunninggroup VARCHAR(40),
  withitemsduenextforreport VARCHAR(1), withallopenitemforreport VARCHAR(1), customerselection VARCHAR(1), codefrom VARCHAR(40),
  codeto VARCHAR(40), withcession VARCHAR(10), baseduedate TIMESTAMP, isdone TIMESTAMP);
CREATE TABLE IF NOT EXISTS DUNNINGLETTER_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidsession VARCHAR(40), oidpersonalacc VARCHAR(40), oiddunninggrade VARCHAR(40), letterdate TIMESTAMP, baseunpaidamount DECIMAL(28,10));
CREATE INDEX IF NOT EXISTS DUNNINGLETTER_I1 ON DUNNINGLETTER_T (oidpersonalacc, letterdate);
CREATE TABLE IF NOT EXISTS DUNNINGGRADE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oiddunninggroup VARCHAR(40), processnumber SMALLINT, description VARCHAR(255));
CREATE TABLE IF NOT EXISTS DUNNINGOICOPY_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidsession VARCHAR(40), oidletter VARCHAR(40), oidopenitem VARCHAR(40), oidpersonalacc VARCHAR(40), oiddunninggrade VARCHAR(40),
  referencenumber VARCHAR(255), documentdate TIMESTAMP, duedate TIMESTAMP, originalamount DECIMAL(28,10), openamount DECIMAL(28,10),
  baseopenamount DECIMAL(28,10), oidcurrency VARCHAR(40), reminderbyletter VARCHAR(1), reminderbyemail VARCHAR(1),
  reminderbyfax VARCHAR(1), reminderbysales VARCHAR(1), reminderbycollect VARCHAR(1));
CREATE INDEX IF NOT EXISTS DUNNINGOICOPY_I1 ON DUNNINGOICOPY_T (oidopenitem);
CREATE OR REPLACE VIEW DUNNINGOPENITEMC_V AS SELECT objectid, version, lastuserid, objectts,
  oidsession AS d_oidsession, oidletter AS d_oidletter, oidopenitem AS d_oidopenitem, oidpersonalacc AS d_oidpersonalacc,
  oiddunninggrade AS d_oiddunninggrade, referencenumber AS d_referencenumber, documentdate AS d_documentdate, duedate AS d_duedate,
  originalamount AS d_originalamount, openamount AS d_openamount, baseopenamount AS d_baseopenamount, oidcurrency AS d_oidcurrency,
  reminderbyletter, reminderbyemail, reminderbyfax, reminderbysales, reminderbycollect
  FROM DUNNINGOICOPY_T;
-- payment analysis (the columns the records of PAANALYSISDATA_T, PAANALYSISPAYPRA_T, PAANALYSISPAYEXP_T store)
CREATE TABLE IF NOT EXISTS PAOPTIONS_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), paymentamount1 DECIMAL(28,10), expectedpaymentdays1 SMALLINT, expectedpaymentamount1 DECIMAL(28,10),
  calcmethodpaydays SMALLINT, periodstoobserve SMALLINT, fixedperiod VARCHAR(1), inclpurchaseinvoiceregister VARCHAR(1),
  color1 SMALLINT, color2 SMALLINT, color3 SMALLINT, color4 SMALLINT, color5 SMALLINT);
CREATE TABLE IF NOT EXISTS PAANALYSISOVERDUE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), oidpaassociation VARCHAR(40), oidpersonalacc VARCHAR(40), oidfinancialyear VARCHAR(40),
  oidfinancialperiod VARCHAR(40), recordtype SMALLINT, iscustomer VARCHAR(1), paymentdate TIMESTAMP, numberofpayments DECIMAL(28,10),
  sumpaymentsbc DECIMAL(28,10), numberofdays1 DECIMAL(28,10), numberofdays2 DECIMAL(28,10), numberofdays3 DECIMAL(28,10),
  sumweightedpayments1 DECIMAL(28,10), sumweightedpayments2 DECIMAL(28,10));
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sessionid VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidpaassociation VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidpersonalacc VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidfinancialyear VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidfinancialperiod VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS recordtype SMALLINT;
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS iscustomer VARCHAR(1);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdays1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdays2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdays3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofpayments DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofcashdiscounts DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofreductions DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofinvoices DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofcreditnotes DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumpaymentsbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumpaymentsfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumpaymentssec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumpaymentssec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumpaymentssec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumpaymentssec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscallowedbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscallowedfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscallowedsec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscallowedsec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscallowedsec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscallowedsec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscinfactbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscinfactfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscinfactsec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscinfactsec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscinfactsec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcashdiscinfactsec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumreductionsbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumreductionsfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumreductionssec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumreductionssec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumreductionssec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumreductionssec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS suminvoicesbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS suminvoicesfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS suminvoicessec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS suminvoicessec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS suminvoicessec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS suminvoicessec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofinvoicesbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofinvoicesfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofinvoicessec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofinvoicessec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofinvoicessec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofinvoicessec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcreditnotesbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcreditnotesfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcreditnotessec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcreditnotessec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcreditnotessec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS sumcreditnotessec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofcreditnotesbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofcreditnotesfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofcreditnotessec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofcreditnotessec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofcreditnotessec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS openofcreditnotessec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS amountoflastinvoicebc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS amountoflastinvoicefc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS amountoflastinvoicesec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS amountoflastinvoicesec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS amountoflastinvoicesec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS amountoflastinvoicesec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS turnoverbc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS turnoverfc DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS turnoversec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS turnoversec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS turnoversec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS turnoversec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdunnings1 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdunnings2 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdunnings3 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdunnings4 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdunnings5 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS numberofdunnings6 DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS interestrate DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastdunningamount DECIMAL(28,10);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS foreigncurrency VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS mostlypaidbank VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidlastpaymenttransaction VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastpaymenttransacttype SMALLINT;
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastpaymentdate TIMESTAMP;
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oidlastinvoicetransaction VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastinvoicetransacttype SMALLINT;
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastinvoicerefno VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS dateoflastinvoice TIMESTAMP;
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS oiddunningletter VARCHAR(255);
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastdunningdate TIMESTAMP;
ALTER TABLE PAANALYSISDATA_T ADD COLUMN IF NOT EXISTS lastdunninglevel SMALLINT;
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(255);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS oidpaassociation VARCHAR(255);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS oidpersonalacc VARCHAR(255);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS oidfinancialyear VARCHAR(255);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS oidfinancialperiod VARCHAR(255);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS oidopenitem VARCHAR(255);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS recordtype SMALLINT;
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS iscustomer VARCHAR(1);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS numberofdays1 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS numberofdays2 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS numberofdays3 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS weightedpa1_bc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS weightedpa2_bc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS paymentamountbc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS paymentamountfc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS paymentamountsec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS paymentamountsec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS paymentamountsec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYPRA_T ADD COLUMN IF NOT EXISTS paymentamountsec4 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(255);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS oidpaassociation VARCHAR(255);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS oidpersonalacc VARCHAR(255);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS oidopenitem VARCHAR(255);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS recordtype SMALLINT;
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS iscustomer VARCHAR(1);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentexpected TIMESTAMP;
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentexpectedwa TIMESTAMP;
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS blockedamountbc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS dubiousamountbc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS rebamountbc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentamountbc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentamountfc DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentamountsec1 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentamountsec2 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentamountsec3 DECIMAL(28,10);
ALTER TABLE PAANALYSISPAYEXP_T ADD COLUMN IF NOT EXISTS paymentamountsec4 DECIMAL(28,10);

-- print manager documents, correspondence texts
CREATE TABLE IF NOT EXISTS PRINTDOCUMENT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  recipient VARCHAR(40), creator VARCHAR(40), code VARCHAR(255), description VARCHAR(255),
  starttime TIMESTAMP, endtime TIMESTAMP, pathinarchive VARCHAR(1000), status INT, mediatype VARCHAR(20),
  reporttype VARCHAR(40), codepreset VARCHAR(255), groupreport VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS CORRESPONDENCETEXT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  code VARCHAR(40), description VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS LANGUAGEVARIANT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcorrespondencetext VARCHAR(40), oidlanguage VARCHAR(40), subject VARCHAR(1000), bodytext CLOB,
  footertext CLOB, emailtext CLOB
);

CREATE TABLE IF NOT EXISTS EECFZVK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    validfrom DATE,
    contributoryassessmenter DECIMAL(19,6),
    lumpsumadditionalcontrib DECIMAL(19,6),
    lumpsumassessmenter DECIMAL(19,6),
    sifreeadditionalcontrib DECIMAL(19,6),
    taxableadditionalcontriber DECIMAL(19,6),
    taxfreeadditionalcontriber DECIMAL(19,6),
    taxfreeassessmenter DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS EESUCCESSOR_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    oidsuccessor VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS EEAUDITPROTOCOL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    companykey VARCHAR(40),
    personnelnumber VARCHAR(40),
    action VARCHAR(40),
    description VARCHAR(4000),
    userid VARCHAR(40),
    audittime TIMESTAMP
);

CREATE TABLE IF NOT EXISTS EMPLOYEENOTE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    subject VARCHAR(255),
    notedate DATE,
    name VARCHAR(255),
    note VARCHAR(255),
    createtaskreminder VARCHAR(1),
    taskreminderdate DATE
);

CREATE TABLE IF NOT EXISTS EMPLOYEECONTACT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    contactperson VARCHAR(255),
    phone VARCHAR(255),
    fax VARCHAR(255),
    email VARCHAR(255),
    createtaskreminder VARCHAR(1),
    taskreminderdate DATE
);

ALTER TABLE EEATTACHMENTTP_T ALTER COLUMN attachmenttable SET DATA TYPE INT;
ALTER TABLE EEATTACHMENTTP_T ALTER COLUMN modeofattachment SET DATA TYPE INT;
ALTER TABLE EEPENSIONSCHEMETP_T ALTER COLUMN dueseepaysasctpay SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEPENSIONSCHEMETP_T ALTER COLUMN dueseepaysasextra SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEPENSIONSCHEMETP_T ALTER COLUMN dueserpaysasctpay SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EEPENSIONSCHEMETP_T ALTER COLUMN dueserpaysasextra SET DATA TYPE DECIMAL(19,6);
ALTER TABLE EELOAN_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(40);
ALTER TABLE ADVANCEPAYMENT_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(40);
ALTER TABLE EEATTACHMENT_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(40);
ALTER TABLE FIXEDPAYMENT_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(40);
ALTER TABLE EEPAYMENTDEDUCTION_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(40);
ALTER TABLE INSURANCE_T ALTER COLUMN statuscode SET DATA TYPE INT;
ALTER TABLE INSURANCE_T ALTER COLUMN exclusionfacts SET DATA TYPE INT;
ALTER TABLE INSURANCE_T ALTER COLUMN exclusionfactscapital SET DATA TYPE INT;
ALTER TABLE INSURANCE_T ALTER COLUMN orphanbenefit SET DATA TYPE INT;

CREATE TABLE IF NOT EXISTS BANK_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP
);

ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS oidbank VARCHAR(40);
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS effectivefrom TIMESTAMP;
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS validfrom TIMESTAMP;
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS validuntil TIMESTAMP;
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS shortdescription VARCHAR(255);
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS longdescription VARCHAR(255);
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS biccode VARCHAR(255);
ALTER TABLE BANKTP_T ADD COLUMN IF NOT EXISTS bankcodenumber VARCHAR(255);

CREATE TABLE IF NOT EXISTS TAXOFFICE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  taxoffice VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS TAXOFFICETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidtaxoffice VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMMUNITY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  generalcommunitykey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMMUNITYTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcommunity VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS STATE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  state VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS STATETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidstate VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255),
  nationality VARCHAR(255),
  eueeacountryofbirth VARCHAR(1),
  statetag VARCHAR(255)
);

CREATE VIEW IF NOT EXISTS STATEALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.state AS statekey, tp.oidstate, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.longdescription, tp.nationality, tp.eueeacountryofbirth, tp.statetag FROM STATE_T r JOIN STATETP_T tp ON tp.oidstate = r.objectid;

CREATE TABLE IF NOT EXISTS FEDERALSTATE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  federalstate INT
);

CREATE TABLE IF NOT EXISTS FEDERALSTATETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidfederalstate VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255),
  lawarea VARCHAR(255),
  shortdescsocialinsurancelaw VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS OCCUPATION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  akey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS OCCUPATIONTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidoccupation VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  malelongdescription VARCHAR(255),
  femalelongdescription VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ACCIDENTINSURANCEFUND_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  accidentinsurancefundkey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ACCIDENTINSURANCEFUNDTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidaccidentinsurancefund VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255),
  validuntilofconsolidation TIMESTAMP,
  stdcompanynoofaccins VARCHAR(15),
  yearlyupperlimit DECIMAL(17,4)
);

CREATE VIEW IF NOT EXISTS ACCIDENTINSALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.accidentinsurancefundkey, tp.oidaccidentinsurancefund, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.longdescription, tp.validuntilofconsolidation, tp.stdcompanynoofaccins, tp.yearlyupperlimit FROM ACCIDENTINSURANCEFUND_T r JOIN ACCIDENTINSURANCEFUNDTP_T tp ON tp.oidaccidentinsurancefund = r.objectid;

CREATE TABLE IF NOT EXISTS DEUVRECIPIENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  typeofhealthfund INT
);

CREATE TABLE IF NOT EXISTS DEUVRECIPIENTTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddeuvrecipient VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  stdcompanynumber VARCHAR(255),
  name VARCHAR(255),
  filenumberofdeuv INT,
  filenumberrvbea INT,
  filenumbereubp INT,
  filenumberofstatementofcontributions INT
);

CREATE TABLE IF NOT EXISTS DEUVSENDER_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  testsender VARCHAR(1),
  perfidiapath VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS DEUVSENDERTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddeuvsender VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  stdcompanynumber VARCHAR(255),
  name VARCHAR(255),
  dateofadmission TIMESTAMP,
  dateofstartpension TIMESTAMP,
  dateofstartaag TIMESTAMP,
  declarationbybreak VARCHAR(1),
  serviceprovider VARCHAR(1),
  sex VARCHAR(255),
  sexkvdr VARCHAR(255),
  sexaag VARCHAR(255),
  sexeel VARCHAR(255),
  sexuv VARCHAR(255),
  sexeau VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS REGION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  regionkey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS REGIONTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidregion VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255),
  oidfederalstate VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS RECIPIENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  recipientkey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS RECIPIENTTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidrecipient VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255),
  typeofrecipientenum INT,
  standardcompanynumber VARCHAR(255),
  modeofpaymentenum INT,
  typeofbanktransfer INT,
  oidbank VARCHAR(40),
  iban VARCHAR(255),
  accountnumber VARCHAR(255),
  reasonfortransfer VARCHAR(255)
);

CREATE VIEW IF NOT EXISTS RECIPIENTALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.recipientkey, tp.oidrecipient, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.longdescription, tp.typeofrecipientenum, tp.standardcompanynumber, tp.modeofpaymentenum, tp.typeofbanktransfer, tp.oidbank, tp.iban, tp.accountnumber, tp.reasonfortransfer FROM RECIPIENT_T r JOIN RECIPIENTTP_T tp ON tp.oidrecipient = r.objectid;

CREATE TABLE IF NOT EXISTS MATERIALEXPENSESMODEL_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  longdescription VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS MATERIALEXPENSESMODELTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidmaterialexpensesmodel VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  oidvaluetypebase VARCHAR(40),
  oidvaluetypebenefitcar VARCHAR(40),
  oidvaluetypebenefithyprid VARCHAR(40),
  oidvaluetypebenefitelectrical VARCHAR(40),
  oidvaluetypebenefitpedelec VARCHAR(40),
  oidvaluetypebaseride VARCHAR(40),
  oidvaluetypeworkplace3 VARCHAR(40),
  oidvaluetypeworkplacelumpsum VARCHAR(40),
  oidvaluetypeworkplace2 VARCHAR(40),
  oidvaluetypeworkplace1 VARCHAR(40),
  oidvaluetypepowercost VARCHAR(40),
  oidvaluetypevariableamountcarpedelec VARCHAR(40),
  oidvaluetypeownshare VARCHAR(40),
  oidvaluetypebaseebike VARCHAR(40),
  oidvaluetypeebikemandatory VARCHAR(40),
  oidvaluetypeemployeeleasingrate VARCHAR(40),
  oidvaluetypeemployerrate VARCHAR(40),
  oidvaluetypeebikefree VARCHAR(40),
  oidvaluetypeservicecost VARCHAR(40),
  oidvaluetypevariableamountebike VARCHAR(40)
);


CREATE TABLE IF NOT EXISTS FSTATEREGCONTRIB_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidfstateregion VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  ercontribrateni DECIMAL(17,4),
  contributionrate DECIMAL(17,4),
  duesminlimit DECIMAL(17,4),
  duesmaxlimit DECIMAL(17,4),
  bruttominlimit DECIMAL(17,4),
  bruttomaxlimit DECIMAL(17,4),
  churchtax DECIMAL(17,4),
  minamountmm DECIMAL(17,4),
  minamountdd DECIMAL(17,4),
  lumpsumctforest DECIMAL(17,4),
  lumpsumchurchtax DECIMAL(17,4)
);
CREATE TABLE IF NOT EXISTS HEALTHFUND_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  healthfundkey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS HEALTHFUNDTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidhealthfund VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  typeofhealthfund INT,
  answerback VARCHAR(2),
  stdcompanyno VARCHAR(255),
  standardcompanynumbersuccessor VARCHAR(255),
  standardcompanynumbervaliduntil TIMESTAMP,
  street VARCHAR(255),
  postalcode VARCHAR(255),
  city VARCHAR(255),
  district VARCHAR(255),
  contributionforpensionerspercentage DECIMAL(17,4),
  contributionforpensionerspercentageee DECIMAL(17,4),
  contributionforpensionerspercentageer DECIMAL(17,4),
  percentagegeneral DECIMAL(17,4),
  percentagereduced DECIMAL(17,4),
  percentageincreased DECIMAL(17,4),
  percentagegeneralee DECIMAL(17,4),
  percentagereducedee DECIMAL(17,4),
  percentageincreasedee DECIMAL(17,4),
  percentagegeneraler DECIMAL(17,4),
  percentagereduceder DECIMAL(17,4),
  percentageincreaseder DECIMAL(17,4),
  duesvhigeneral DECIMAL(17,4),
  duesvhireduced DECIMAL(17,4),
  duesvhiincreased DECIMAL(17,4),
  duesvhigeneralgrant DECIMAL(17,4),
  duesvhireducedgrant DECIMAL(17,4),
  duesvhiincreasedgrant DECIMAL(17,4),
  duesvnigeneral DECIMAL(17,4),
  vniableforgrantgen DECIMAL(17,4),
  administratebyuser VARCHAR(1),
  oidhealthfunddav VARCHAR(40),
  u1limitation VARCHAR(1),
  u1refundsocialinsuranceer INT,
  u1refundpercentagefact DECIMAL(17,4),
  u2limittationmother VARCHAR(1),
  u2limitationprohibitiontoemploy VARCHAR(1),
  u2refundsocialinsuranceer INT,
  u2refundpercentagefact DECIMAL(17,4),
  additionaldues DECIMAL(17,4),
  additionalduesee DECIMAL(17,4),
  additionaldueser DECIMAL(17,4),
  additionalduesvalidfrom TIMESTAMP,
  creditorid VARCHAR(255)
);

CREATE VIEW IF NOT EXISTS HEALTHFUNDALL_V AS SELECT tp.*, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot,
  r.objectts AS objecttsroot, r.healthfundkey FROM HEALTHFUND_T r JOIN HEALTHFUNDTP_T tp ON tp.oidhealthfund = r.objectid;

CREATE TABLE IF NOT EXISTS RESOURCETRANSLATION_T (language VARCHAR(10) NOT NULL, resourcemodule VARCHAR(40) NOT NULL,
  component VARCHAR(255) NOT NULL, parent VARCHAR(255) NOT NULL, caption VARCHAR(2000),
  PRIMARY KEY (language, resourcemodule, component, parent));

ALTER TABLE NLENTRY_T ALTER COLUMN documentcategory SET DATA TYPE INT;
ALTER TABLE NLENTRY_T ALTER COLUMN taxdate SET DATA TYPE TIMESTAMP;
ALTER TABLE NLENTRY_T ALTER COLUMN usetype SET DATA TYPE INT;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS oidbankaccount VARCHAR(40);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS oidnlaccopenitem VARCHAR(40);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS oidrelatedcompany VARCHAR(40);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS oidoneoffadr VARCHAR(40);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS oidjournal VARCHAR(40);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS oidsecondjournal VARCHAR(40);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS secjournalno VARCHAR(255);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS isdiscountable BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS isnondeductinputtax BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS usetaxnetamount DECIMAL(28,10);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS nonetbalance BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS isfixassetprediscount BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS accstatemnumber INT;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS paymenteffectivedate TIMESTAMP;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS ischequedeposit BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS isjournalized BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS isunfinished BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS ispostedinvoice BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS iscanceled BOOLEAN DEFAULT FALSE;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS downpaymprocessid VARCHAR(255);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS downpaymdiscount DECIMAL(28,10);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS iscorrespondingentry BOOLEAN;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS enteredbasenetamount DECIMAL(28,10);
CREATE INDEX IF NOT EXISTS NLENTRY_TRANS_I ON NLENTRY_T (oidtransaction);
ALTER TABLE NLTRANSACTION_T ALTER COLUMN creationdate SET DATA TYPE TIMESTAMP;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN documentcategory SET DATA TYPE INT;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN documentdate SET DATA TYPE TIMESTAMP;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN isdpayfinalinvoice SET DATA TYPE BOOLEAN;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN isjournalized SET DATA TYPE BOOLEAN;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN payment SET DATA TYPE BOOLEAN;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN taxdate SET DATA TYPE TIMESTAMP;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN transactiondate SET DATA TYPE TIMESTAMP;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN transactiontype SET DATA TYPE INT;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN valuedate SET DATA TYPE TIMESTAMP;
CREATE TABLE IF NOT EXISTS PAREPOSTINGOI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidreposting VARCHAR(40),
    oidopenitem VARCHAR(40),
    isprocessed BOOLEAN
);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS taxtoleranceamount DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS taxtolerancepercentage DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS currencytoleranceamount DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS currencytolerancepercentage DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS discounttoleranceamount DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS discounttolerancepercentage DECIMAL(28,10);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS toleranceforoverduepaymentscustomer SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS toleranceforoverduepaymentssupplier SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS sorttaxregistertype SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS analysecodeorderinnlsplit SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS cancellationallocationtype SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS currencymethod INT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS deliverystopautomaticremove VARCHAR(1);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS ecsalessendtype SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS journalizationfrequency SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS perfidiapath VARCHAR(255);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS reconciliationtype SMALLINT;
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidavdiscountaccount VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidretainedearningsaccount VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidclosingbalancesheetaccount VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidopeningbalancesheetaccount VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidcostcentre VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidconversiontable VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidintercompanyratestable VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidbankratestable VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidbankratestableseccurrency1 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidbankratestableseccurrency2 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidbankratestableseccurrency3 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidbankratestableseccurrency4 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidsalesinvoiceratestable VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidsalesinvoiceratestableseccurrency1 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidsalesinvoiceratestableseccurrency2 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidsalesinvoiceratestableseccurrency3 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidsalesinvoiceratestableseccurrency4 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidpurchaseinvoiceratestable VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidpurchaseinvoiceratestableseccurrency1 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidpurchaseinvoiceratestableseccurrency2 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidpurchaseinvoiceratestableseccurrency3 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidpurchaseinvoiceratestableseccurrency4 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidnltransactionratestable VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidnltransactionratestableseccurrency1 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidnltransactionratestableseccurrency2 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidnltransactionratestableseccurrency3 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidnltransactionratestableseccurrency4 VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidreversechargefinancialyear VARCHAR(40);

ALTER TABLE CALCMETHOD_T ADD COLUMN IF NOT EXISTS changeover INT;
ALTER TABLE CALCMETHOD_T ADD COLUMN IF NOT EXISTS distributionfirstyear INT;
ALTER TABLE DEPRECIATIONPLANIT_T ADD COLUMN IF NOT EXISTS oidfixedassetarea VARCHAR(40);
ALTER TABLE DEPRECIATIONPLANIT_T ADD COLUMN IF NOT EXISTS yearno INT;
ALTER TABLE PERFORMANCEUNITS_T ADD COLUMN IF NOT EXISTS oidfixedasset VARCHAR(40);
ALTER TABLE PERFORMANCEUNITS_T ADD COLUMN IF NOT EXISTS oidfixedassetarea VARCHAR(40);
ALTER TABLE PERFORMANCEUNITS_T ADD COLUMN IF NOT EXISTS oidfinancialyear VARCHAR(40);
ALTER TABLE PERIODUNITS_T ADD COLUMN IF NOT EXISTS oidperformanceunits VARCHAR(40);
ALTER TABLE PERIODUNITS_T ADD COLUMN IF NOT EXISTS perioddate TIMESTAMP;
ALTER TABLE SPECIALRESERVE_T ADD COLUMN IF NOT EXISTS oidfixedasset VARCHAR(40);
ALTER TABLE SPECIALRESERVE_T ADD COLUMN IF NOT EXISTS oidfixedassetarea VARCHAR(40);
ALTER TABLE SPECIALRESERVE_T ADD COLUMN IF NOT EXISTS amount DECIMAL(31,10);
ALTER TABLE SPECIALRESERVETRANSACTION_T ADD COLUMN IF NOT EXISTS oidspecialreserve VARCHAR(40);
ALTER TABLE SPECIALRESERVETRANSACTION_T ADD COLUMN IF NOT EXISTS processingdate TIMESTAMP;
ALTER TABLE SPECIALRESERVETRANSACTION_T ADD COLUMN IF NOT EXISTS documentdate TIMESTAMP;
ALTER TABLE SPECIALRESERVETRANSACTION_T ADD COLUMN IF NOT EXISTS amount DECIMAL(31,10);
ALTER TABLE SPECIALRESERVETRANSACTION_T ADD COLUMN IF NOT EXISTS iscanceled VARCHAR(1);
ALTER TABLE FIXEDASSETREPORTPRESET_T ADD COLUMN IF NOT EXISTS code VARCHAR(4000);
ALTER TABLE FIXEDASSETREPORTPRESET_T ADD COLUMN IF NOT EXISTS note VARCHAR(4000);
ALTER TABLE FIXEDASSETREPORTPRESET_T ADD COLUMN IF NOT EXISTS filter VARCHAR(1000000);
ALTER TABLE FIXEDASSETTRANSACTION_T ALTER COLUMN quantity SET DATA TYPE VARCHAR(100);
ALTER TABLE FIXEDASSETTRANSACTION_T ALTER COLUMN newassetnumber SET DATA TYPE VARCHAR(4000);

CREATE TABLE IF NOT EXISTS LSTB_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidlstbaccount VARCHAR(40),
  versionsnr VARCHAR(255),
  empfaenger VARCHAR(255),
  lstbart VARCHAR(255),
  lstbversion VARCHAR(255),
  dauerjahr VARCHAR(255),
  persgeschlecht VARCHAR(255),
  persnamensvorsatz VARCHAR(255),
  persnamenszusatz VARCHAR(255),
  perstitel VARCHAR(255),
  persgebname VARCHAR(255),
  persgebnamensvorsatz VARCHAR(255),
  persgebnamenszusatz VARCHAR(255),
  persgeburtsdatum TIMESTAMP,
  persmelderechtlichesgeburtsdatum VARCHAR(255),
  persadrstr VARCHAR(255),
  persadrhausnummer VARCHAR(255),
  persadrhnrzusatz VARCHAR(255),
  persadranschriftenzusatz VARCHAR(255),
  persadrort VARCHAR(255),
  persadrplz VARCHAR(255),
  persadrauslandlaenderkennzeichen VARCHAR(255),
  persadrauslandplz VARCHAR(255),
  persadrpostfach VARCHAR(255),
  persadrpostfachplz VARCHAR(255),
  anzahlu VARCHAR(255),
  bruttoarblohn DECIMAL(19,4),
  lsteuer DECIMAL(19,4),
  soli DECIMAL(19,4),
  arbnkisteuer DECIMAL(19,4),
  ehegkisteuer DECIMAL(19,4),
  ermstbetrmkaljahr DECIMAL(19,4),
  lsteuermkaljahr DECIMAL(19,4),
  solimkaljahr DECIMAL(19,4),
  kisteuerarbnmkaljahr DECIMAL(19,4),
  kisteuerehegmkaljahr DECIMAL(19,4),
  kurzarbgeld DECIMAL(19,4),
  kurzarbgeldanteilig DECIMAL(19,4),
  stfreiarblohndba DECIMAL(19,4),
  stfreiarblohnate DECIMAL(19,4),
  stfreiarbgleistg DECIMAL(19,4),
  pauscharbgleistg DECIMAL(19,4),
  stpflichtarblohnmkaljahr DECIMAL(19,4),
  stfreiverpfleg DECIMAL(19,4),
  stfreidophaushalt DECIMAL(19,4),
  ausgezkindergeld DECIMAL(19,4),
  grossbuchstaben VARCHAR(255),
  arbgname VARCHAR(255),
  arbgfanr VARCHAR(255),
  arbgfaname VARCHAR(255),
  arbgadrstr VARCHAR(255),
  arbgadrhausnummer VARCHAR(255),
  arbgadrhnrzusatz VARCHAR(255),
  arbgadranschriftenzusatz VARCHAR(255),
  arbgadrort VARCHAR(255),
  arbgadrplz VARCHAR(255),
  arbgadrgkplz VARCHAR(255),
  arbgadrauslandlaenderkennzeichen VARCHAR(255),
  arbgadrauslandplz VARCHAR(255),
  arbgadrpostfach VARCHAR(255),
  arbgadrpostfachplz VARCHAR(255),
  persnr VARCHAR(255),
  arbganteilrenvers DECIMAL(19,4),
  arbnanteilrenvers DECIMAL(19,4),
  persadrpostfachort VARCHAR(255),
  arbgadrpostfachort VARCHAR(255),
  persadrvermerk1 VARCHAR(255),
  persadrvermerk2 VARCHAR(255),
  persadrvermerk3 VARCHAR(255),
  ermstvbezmkalenderjahr1 DECIMAL(19,4),
  ermstvbezmkalenderjahrjahr1 VARCHAR(255),
  ermstvbezmkalenderjahr2 DECIMAL(19,4),
  ermstvbezmkalenderjahrjahr2 VARCHAR(255),
  ermstvbezmkalenderjahr3 DECIMAL(19,4),
  ermstvbezmkalenderjahrjahr3 VARCHAR(255),
  ermstvbezmkalenderjahr4 DECIMAL(19,4),
  ermstvbezmkalenderjahrjahr4 VARCHAR(255),
  vbez1 DECIMAL(19,4),
  vbezjahr1 VARCHAR(255),
  vbezbeginn1 VARCHAR(255),
  vbezende1 VARCHAR(255),
  vbezbmgfreibetrag1 DECIMAL(19,4),
  vbezeinmversbezug1 DECIMAL(19,4),
  vbez2 DECIMAL(19,4),
  vbezjahr2 VARCHAR(255),
  vbezbeginn2 VARCHAR(255),
  vbezende2 VARCHAR(255),
  vbezbmgfreibetrag2 DECIMAL(19,4),
  vbezeinmversbezug2 DECIMAL(19,4),
  vbez3 DECIMAL(19,4),
  vbezjahr3 VARCHAR(255),
  vbezbeginn3 VARCHAR(255),
  vbezende3 VARCHAR(255),
  vbezbmgfreibetrag3 DECIMAL(19,4),
  vbezeinmversbezug3 DECIMAL(19,4),
  vbez4 DECIMAL(19,4),
  vbezjahr4 VARCHAR(255),
  vbezbeginn4 VARCHAR(255),
  vbezende4 VARCHAR(255),
  vbezbmgfreibetrag4 DECIMAL(19,4),
  vbezeinmversbezug4 DECIMAL(19,4),
  kammerbeitraghb DECIMAL(19,4),
  kammerbeitragsl DECIMAL(19,4),
  arbnanteilwbumlage DECIMAL(19,4),
  arbganteilzusatzvers DECIMAL(19,4),
  arbnanteilzusatzvers DECIMAL(19,4),
  anzahlarbeitstage VARCHAR(255),
  stfreifahrtkausw DECIMAL(19,4),
  arbnanteilkrankvers DECIMAL(19,4),
  arbnanteilpflegvers DECIMAL(19,4),
  arbnanteilarblvers DECIMAL(19,4),
  beitrprkrankvers DECIMAL(19,4),
  nermstvbezmkalenderjahr1 DECIMAL(19,4),
  nermstvbezmkalenderjahrjahr1 VARCHAR(255),
  nermstvbezmkalenderjahr2 DECIMAL(19,4),
  nermstvbezmkalenderjahrjahr2 VARCHAR(255),
  nermstvbezmkalenderjahr3 DECIMAL(19,4),
  nermstvbezmkalenderjahrjahr3 VARCHAR(255),
  nermstvbezmkalenderjahr4 DECIMAL(19,4),
  nermstvbezmkalenderjahrjahr4 VARCHAR(255),
  arbganteilberufsvers DECIMAL(19,4),
  arbnanteilberufsvers DECIMAL(19,4),
  stfreiarbgzuschberufsvers DECIMAL(19,4),
  sortiermerkmal VARCHAR(255),
  stfreigekrankvers DECIMAL(19,4),
  stfreiprkrankvers DECIMAL(19,4),
  stfreigepflegevers DECIMAL(19,4),
  freibetragdbatuerkei DECIMAL(19,4),
  dauervon VARCHAR(255),
  dauerbis VARCHAR(255),
  etin VARCHAR(255),
  idnr VARCHAR(255),
  ordnungsmerkmal VARCHAR(255),
  persnachname VARCHAR(255),
  persvorname VARCHAR(255),
  arbgstnr VARCHAR(255),
  typeofinstruction INT,
  kmid VARCHAR(255),
  refkmid VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS LSTBMONAT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidlstb VARCHAR(40),
  steuerklasse INT,
  faktor DECIMAL(19,4),
  kinder DECIMAL(19,4),
  kistabzugchurchtax INT,
  kistabzugehegattechurchtax INT,
  steuerfreibetragjahr DECIMAL(19,4),
  hinzurechnungsbetragjahr DECIMAL(19,4),
  elstamgueltigab TIMESTAMP,
  kistabzugkonfession VARCHAR(255),
  kistabzugehegattekonfession VARCHAR(255),
  steuerfreibetragmonat DECIMAL(19,4),
  steuerfreibetragwoche DECIMAL(19,4),
  steuerfreibetragtag DECIMAL(19,4),
  hinzurechnungsbetragmonat DECIMAL(19,4),
  hinzurechnungsbetragwoche DECIMAL(19,4),
  hinzurechnungsbetragtag DECIMAL(19,4)
);
CREATE TABLE IF NOT EXISTS LSTBWERT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidlstb VARCHAR(40),
  lfdnr INT,
  wertname VARCHAR(255),
  wert DECIMAL(19,4)
);
CREATE TABLE IF NOT EXISTS LSTBACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(40),
  oidpcompany VARCHAR(40),
  effectivefrom TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  createdon TIMESTAMP,
  transmitted VARCHAR(1),
  acknowledged VARCHAR(1),
  incorrect VARCHAR(1),
  manual VARCHAR(1),
  deleted VARCHAR(1),
  errormessage VARCHAR(255),
  taxnumber VARCHAR(255),
  ordnungsmerkmal VARCHAR(255),
  idnr VARCHAR(255),
  etin VARCHAR(255),
  personnelnumber INT,
  surname VARCHAR(255),
  firstname VARCHAR(255),
  typeofinstruction INT,
  referenzkmid VARCHAR(255),
  kmid VARCHAR(255),
  canceled VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS RVBEADXAR_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(40),
  dsid VARCHAR(255),
  bbnras VARCHAR(255),
  bbnrvu VARCHAR(255),
  vsnr VARCHAR(255),
  azvu VARCHAR(255),
  anfgr VARCHAR(255),
  anfgrvers INT,
  ebjahrvon INT,
  ebmonatvon INT,
  ebjahrbis INT,
  ebmonatbis INT,
  createdon TIMESTAMP
);
CREATE TABLE IF NOT EXISTS RVBEADXRR_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  versionsnummer INT,
  dsid VARCHAR(255),
  bbnras VARCHAR(255),
  bbnrvu VARCHAR(255),
  anzregistrierung INT,
  hauptverfahren VARCHAR(255),
  teilverfahren VARCHAR(255),
  teilnahme VARCHAR(255),
  createdon TIMESTAMP
);
CREATE TABLE IF NOT EXISTS RVBEADXEB_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidrvbeadxar VARCHAR(40),
  versionsnummer INT,
  dsid VARCHAR(255),
  bbnras VARCHAR(255),
  bbnrvu VARCHAR(255),
  bezugsid VARCHAR(255),
  vsnr VARCHAR(255),
  azvu VARCHAR(255),
  anfgr VARCHAR(255),
  anfgrvers INT,
  hinderungsgrund INT,
  months VARCHAR(255),
  createdon TIMESTAMP
);

CREATE TABLE IF NOT EXISTS PERSACCPLAFOND_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpersonalaccount VARCHAR(255), amount DECIMAL(28,10), usedamount DECIMAL(28,10), documentnumber VARCHAR(255), validfrom TIMESTAMP, validto TIMESTAMP, oidtaxcode VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSACCFREEPAY_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpersonalaccount VARCHAR(255), fromday SMALLINT, frommonth SMALLINT, today SMALLINT, tomonth SMALLINT, oidtermofpayment VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSACCREFERENCE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcustomer VARCHAR(255), date TIMESTAMP, informant VARCHAR(255), shortaddress VARCHAR(255), phone VARCHAR(255), details VARCHAR(255), referencetype VARCHAR(1), creator VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSACCRECIPIENT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcustomer VARCHAR(255), name VARCHAR(255), email VARCHAR(255), reason SMALLINT, dispatch SMALLINT);
CREATE TABLE IF NOT EXISTS CREDITINSURANCE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, code VARCHAR(255), name VARCHAR(255));
CREATE TABLE IF NOT EXISTS CREDITINSCONTRACT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcreditinsurance VARCHAR(255), contractnumber VARCHAR(255), retention DECIMAL(28,10));
CREATE TABLE IF NOT EXISTS CUSTSUPADDRESS_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidcompany VARCHAR(40), shortaddress VARCHAR(255), name VARCHAR(255), street VARCHAR(255), postalcode VARCHAR(40), town VARCHAR(255),
  oidcountry VARCHAR(40), postofficebox VARCHAR(40), postcodepostofficebox VARCHAR(40), region VARCHAR(255), phone VARCHAR(80),
  fax VARCHAR(80), email VARCHAR(255), homepageurl VARCHAR(255), ectaxnumber VARCHAR(40), ectaxnumberwithprefix VARCHAR(40),
  vattaxnumber VARCHAR(40), oidcorrlanguage VARCHAR(40));
CREATE INDEX IF NOT EXISTS CUSTSUPADDRESS_I1 ON CUSTSUPADDRESS_T (oidcompany, shortaddress);

-- names of the quantity units per language (LocalizedStringContainer of QuantityUnit)
CREATE TABLE IF NOT EXISTS QUANTITYUNITLS_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    OIDOBJECT VARCHAR(40) NOT NULL,
    OIDLANGUAGE VARCHAR(40) NOT NULL,
    TEXT VARCHAR(255)
);

-- p2g: plants (Betriebsstätten) and their parts; company tax office / employment office / community periods

CREATE TABLE IF NOT EXISTS PLANT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidheadcompany VARCHAR(255),
  plantkey VARCHAR(255),
  dateofeventdsbd VARCHAR(255)
);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS effectivefrom VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS effectiveuntil VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS shortdescription VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS longdescription VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS location VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS branch VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS street VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS postalcode VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS city VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS district VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS pcodeofpigeonhole VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS pigeonhole VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidstate VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidregioncalendar VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidregionchurchtax VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidworkingtime VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidcurrency VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS phone VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS fax VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS email VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS mobilephone VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS homepage VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS typeofemployer INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS legalform INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS holidaydemand DECIMAL(19,6);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oideramodel VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS eracomparisonmonth VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS eraimplementation VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS payment1 DECIMAL(19,6);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS payment2 DECIMAL(19,6);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS payment3 DECIMAL(19,6);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS payment4 DECIMAL(19,6);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS typeofbusiness INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS otherdescription VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS otherstreet VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS otherpostalcode VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS othercity VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS otherdistrict VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS otherpcodeofpigeonhole VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS otherpigeonhole VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidotherstate VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS communitycode VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS statusbyinsolvency INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS insolventlyfrom VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS insolventlyuntil VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS economicsector INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidmaterialexpmodel VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS legalformdsbd INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS legalformadditiondsbd INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS typeofotheraddress INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS aucertificatefrom INT;

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS aulimitationofabsent VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS churchratestandard VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS oidlogo VARCHAR(255);

ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS logofilename VARCHAR(255);

CREATE TABLE IF NOT EXISTS PLANTTAXOFFICE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidplant VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  oidtaxoffice VARCHAR(255),
  taxnumber VARCHAR(255),
  datestartelstam VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PLANTEMPLOYMENTOFFICE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidplant VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  employernumber VARCHAR(255),
  diffmainemployerno VARCHAR(255),
  paymentpointphi VARCHAR(255),
  stdpaymentpointnophi VARCHAR(255),
  beginkugbezug VARCHAR(255),
  endkugbezug VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PLANTSETTINGS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidplant VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  assessable VARCHAR(255),
  insolvencyassessable VARCHAR(255),
  promptdeuvaccount VARCHAR(255),
  erpaysnisurcharge VARCHAR(255),
  oidrateassesshf VARCHAR(255),
  annualincometaxreturn VARCHAR(255),
  oidageparttimemodel VARCHAR(255),
  maxlaborutilrate DECIMAL(19,6),
  minlaborutilrate DECIMAL(19,6),
  pensionschemesettings INT,
  zvksettings INT,
  lawarea VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PLANTCONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidplant VARCHAR(255),
  typeofcontact INT,
  contactperson VARCHAR(255),
  phone VARCHAR(255),
  fax VARCHAR(255),
  email VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYTAXOFFICE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  oidtaxoffice VARCHAR(255),
  taxnumber VARCHAR(255),
  datestartelstam VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYEMPLOYMENTOFFICE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  employernumber VARCHAR(255),
  diffmainemployerno VARCHAR(255),
  paymentpointphi VARCHAR(255),
  stdpaymentpointnophi VARCHAR(255),
  beginkugbezug VARCHAR(255),
  endkugbezug VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYCOMMUNITY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  oidcommunity VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ELO2DUEAN_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidelo2account VARCHAR(40),
  anidnr VARCHAR(255),
  beschbeginn TIMESTAMP,
  hauptag VARCHAR(255),
  wunschfreibetrag DECIMAL(19,4),
  ordnungsmerkmal VARCHAR(255),
  storno VARCHAR(255),
  refdatumag TIMESTAMP,
  arbgstid VARCHAR(255),
  angebdat TIMESTAMP,
  dateofbirthelstam VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ELO2DUEAB_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidelo2account VARCHAR(40),
  anidnr VARCHAR(255),
  beschbeginn TIMESTAMP,
  beschende TIMESTAMP,
  ordnungsmerkmal VARCHAR(255),
  storno VARCHAR(255),
  refdatumag TIMESTAMP,
  arbgstid VARCHAR(255),
  angebdat TIMESTAMP,
  dateofbirthelstam VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ELO2DUEUM_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidelo2account VARCHAR(40),
  anidnr VARCHAR(255),
  ordnungsmerkmal VARCHAR(255),
  refdate TIMESTAMP,
  argbstid VARCHAR(255),
  angebdat TIMESTAMP,
  dateofbirthelstam VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ELO2ELSTAM_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidelo2account VARCHAR(40),
  anidnr VARCHAR(255),
  anzkindfrei DECIMAL(19,4),
  faktor DECIMAL(19,4),
  freibetrjahr DECIMAL(19,4),
  freibetrmonat DECIMAL(19,4),
  freibetrtag VARCHAR(255),
  freibetrwoche VARCHAR(255),
  gueltigab TIMESTAMP,
  hinzubetrjahr DECIMAL(19,4),
  hinzubetrmonat DECIMAL(19,4),
  hinzubetrtag VARCHAR(255),
  hinzubetrwoche VARCHAR(255),
  konfan INT,
  konfeg INT,
  ordnungsmerkmal VARCHAR(255),
  steuerklasse INT,
  angebdat TIMESTAMP,
  dateofbirthelstam VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ELO2ACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(40),
  oidpcompany VARCHAR(40),
  oidplant VARCHAR(40),
  advicestate INT,
  reasonofdelivery INT,
  ismanual VARCHAR(1),
  effectivefrom TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  createdon VARCHAR(255),
  taxnumber VARCHAR(255),
  ordnungsmerkmal VARCHAR(255),
  employertaxnumber VARCHAR(255),
  answerfilenumber INT,
  transmitted VARCHAR(1),
  errormessage VARCHAR(255)
);

-- tax codes and their rates (TaxCodePersistencyManager, TaxRatePersistencyManager)
CREATE TABLE IF NOT EXISTS TAXCODE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    code VARCHAR(40),
    importcode VARCHAR(40),
    description VARCHAR(255),
    jurisdiction INT,
    taxcodetype INT,
    taxhandlingtype INT,
    stop VARCHAR(1),
    edittaxbase VARCHAR(1),
    euerwerb VARCHAR(1),
    splitpayment VARCHAR(1),
    taxonimport VARCHAR(1),
    withcorrentry VARCHAR(1),
    taxtypecz INT,
    businesspurposecz INT,
    taxratetypecz INT,
    taxabledeliverytype INT,
    insolvency VARCHAR(1),
    deduction75 VARCHAR(1),
    taxtypees INT,
    basedatetaxpl INT
);
CREATE TABLE IF NOT EXISTS TAXRATE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidtaxcode VARCHAR(40),
    validfrom DATE,
    rate DECIMAL(28,10),
    description VARCHAR(255)
);
CREATE INDEX IF NOT EXISTS TAXRATE_CODE_I ON TAXRATE_T (oidtaxcode);
-- costings of nominal ledger entries (ActCostingPersistencyManager); ACTCOSTING_T.objectid = NLENTRY_T.objectid
CREATE TABLE IF NOT EXISTS ACTCOSTING_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    transpersisttype INT,
    oidcompany VARCHAR(40),
    oidcostingyear VARCHAR(40),
    transactiondate DATE,
    documentdate DATE,
    referencenumber VARCHAR(255),
    sequencenumber VARCHAR(255),
    importapplication VARCHAR(255),
    description VARCHAR(255),
    isdebit VARCHAR(1),
    isunfinished VARCHAR(1),
    oidenteredcurrency VARCHAR(40),
    conversionrate DECIMAL(28,12),
    costingsplittype INT,
    quantity DECIMAL(28,10),
    costingareatype INT,
    actcostingtype INT,
    oidcostplanvariant VARCHAR(40),
    oidpersonalacc VARCHAR(40),
    personalacccode VARCHAR(255),
    personalaccname VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS COSTINGSPLIT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidactcosting VARCHAR(40),
    splitno INT,
    oidcosttype VARCHAR(40),
    oidcostcentre VARCHAR(40),
    oidcostunit VARCHAR(40),
    enteredamount DECIMAL(28,10),
    enteredamountfix DECIMAL(28,10),
    enteredamountvar DECIMAL(28,10),
    baseamount DECIMAL(28,10),
    baseamountfix DECIMAL(28,10),
    quantity DECIMAL(28,10),
    quantityunit VARCHAR(40),
    oidcostingquantity VARCHAR(40),
    orderno VARCHAR(255),
    description VARCHAR(255),
    debitor VARCHAR(255),
    isfromendperiod VARCHAR(1),
    endperiodnumber INT,
    endperiodtransdate DATE,
    ac0 VARCHAR(255), ac1 VARCHAR(255), ac2 VARCHAR(255), ac3 VARCHAR(255), ac4 VARCHAR(255),
    ac5 VARCHAR(255), ac6 VARCHAR(255), ac7 VARCHAR(255), ac8 VARCHAR(255), ac9 VARCHAR(255)
);
CREATE INDEX IF NOT EXISTS COSTINGSPLIT_AC_I ON COSTINGSPLIT_T (oidactcosting);
ALTER TABLE COSTCENTREBASE_T ADD COLUMN IF NOT EXISTS iscostunitobligatory VARCHAR(1);

CREATE TABLE IF NOT EXISTS COMPANYCONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  typeofcontact INT,
  contactperson VARCHAR(255),
  phone VARCHAR(255),
  fax VARCHAR(255),
  email VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS UVDSAS_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpcompany VARCHAR(40), oidaccidentins VARCHAR(40), bbnrab VARCHAR(255), bbnrep VARCHAR(255), ed VARCHAR(255), datensatzid VARCHAR(255), vorgangsid VARCHAR(255), jahr INT, bbnruv VARCHAR(255), mnr VARCHAR(255), lfdnr INT, bbnrlb VARCHAR(255), bbnras VARCHAR(255), errormessage VARCHAR(4000), fehlerkennz VARCHAR(255), fehleranz INT, prodid VARCHAR(255), modid VARCHAR(255), kennzst VARCHAR(255), transmitted VARCHAR(1), currentfilenumber INT, canceled VARCHAR(255), advicestate INT, mnrpin VARCHAR(255), validfrom TIMESTAMP, validuntil TIMESTAMP, oidcompaccins VARCHAR(40), unrs VARCHAR(255), afgrund VARCHAR(255), ismaster VARCHAR(1), mmap VARCHAR(255), apanrap VARCHAR(255), apnameap VARCHAR(255), aptelap VARCHAR(255), apfaxap VARCHAR(255), apemailap VARCHAR(255), apname1 VARCHAR(255), apname2 VARCHAR(255), apname3 VARCHAR(255), applz VARCHAR(255), aport VARCHAR(255), apstrasse VARCHAR(255), aphausnr VARCHAR(255));
CREATE TABLE IF NOT EXISTS UVDSSD_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpcompany VARCHAR(40), oidaccidentins VARCHAR(40), bbnrab VARCHAR(255), bbnrep VARCHAR(255), ed VARCHAR(255), datensatzid VARCHAR(255), vorgangsid VARCHAR(255), jahr INT, bbnruv VARCHAR(255), mnr VARCHAR(255), lfdnr INT, bbnrlb VARCHAR(255), bbnras VARCHAR(255), errormessage VARCHAR(4000), oiduvdsas VARCHAR(40), versionsnr INT, mnrgvon TIMESTAMP, mnrgbis TIMESTAMP, beitragsmassstab INT, anzgtst INT);
CREATE TABLE IF NOT EXISTS UVDSLN_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpcompany VARCHAR(40), oidaccidentins VARCHAR(40), bbnrab VARCHAR(255), bbnrep VARCHAR(255), ed VARCHAR(255), datensatzid VARCHAR(255), vorgangsid VARCHAR(255), jahr INT, bbnruv VARCHAR(255), mnr VARCHAR(255), lfdnr INT, bbnrlb VARCHAR(255), bbnras VARCHAR(255), errormessage VARCHAR(4000), fehlerkennz VARCHAR(255), fehleranz INT, prodid VARCHAR(255), modid VARCHAR(255), kennzst VARCHAR(255), transmitted VARCHAR(1), currentfilenumber INT, canceled VARCHAR(255), advicestate INT, mnrpin VARCHAR(255), validfrom TIMESTAMP, validuntil TIMESTAMP, oiduvdssd VARCHAR(40), uvgrund VARCHAR(255), mdgrund VARCHAR(255), anuv INT, anzvers INT, mmap VARCHAR(255), apanrap VARCHAR(255), apnameap VARCHAR(255), aptelap VARCHAR(255), apfaxap VARCHAR(255), apemailap VARCHAR(255), apname1 VARCHAR(255), apname2 VARCHAR(255), apname3 VARCHAR(255), applz VARCHAR(255), aport VARCHAR(255), apstrasse VARCHAR(255), aphausnr VARCHAR(255));
CREATE TABLE IF NOT EXISTS UVDSSDDBGT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiduvdssd VARCHAR(40), bbnrgt VARCHAR(255), gtst VARCHAR(255), gtstname VARCHAR(255), gtstvon TIMESTAMP, gtstbis TIMESTAMP);
CREATE TABLE IF NOT EXISTS UVDSLNDBGT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiduvdsln VARCHAR(40), bbnrgt VARCHAR(255), gtst VARCHAR(255), uvegsumme DECIMAL(15,2), arbstdsumme DECIMAL(15,2), anzversgtst INT);
CREATE TABLE IF NOT EXISTS AAGDSRA_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidemployee VARCHAR(40), oidaagaccount VARCHAR(40), ed VARCHAR(20), datensatzid VARCHAR(40), content VARCHAR(4000));

ALTER TABLE ELO2ACCOUNT_T ALTER COLUMN IF EXISTS advicestate RENAME TO additionalenum1;
ALTER TABLE ELO2ACCOUNT_T ALTER COLUMN IF EXISTS answerfilenumber RENAME TO additionalint1;
ALTER TABLE ELO2ACCOUNT_T ALTER COLUMN IF EXISTS employertaxnumber RENAME TO additionalstring2;
ALTER TABLE ELO2ACCOUNT_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
ALTER TABLE ELO2ACCOUNT_T ADD COLUMN IF NOT EXISTS deleted VARCHAR(1);

ALTER TABLE BANKACCOUNT_T ADD COLUMN IF NOT EXISTS oidsplitpaymentbankaccount VARCHAR(40);
CREATE TABLE IF NOT EXISTS PRINTSERVICE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, name VARCHAR(255), connectionurl VARCHAR(1000));
CREATE TABLE IF NOT EXISTS BILLOFEXCHANGE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayment VARCHAR(40), reversebill VARCHAR(1), statustype INT, statusaccounttype INT);
-- payment proposal list rows: one per remittance of a payment, with its payment and open item
CREATE OR REPLACE VIEW GENPAYREMITOI_T AS
SELECT r.objectid, r.version, r.lastuserid, r.objectts,
  r.amountofpayment, o.directdebitdetails AS details, r.discountamount, r.discountpercent,
  o.duedate, o.isdebit, (r.issplitpayment = 'T') AS issplitpayment,
  p.numberatfactoringcompany AS numberatfactcomp,
  o.documentdate AS oi_documentdate, o.note AS oi_note, o.objectid AS oi_objectid,
  o.oidpersonalacc AS oi_oidpersonalacc, o.referencenumber AS oi_referencenumber, o.sequencenumber AS oi_sequencenumber,
  pa.oidaddress AS oidaddress, p.oidassociation, p.oidaddresscountry AS oidcountry, p.oidcurrency,
  p.oidpersonalacc, p.oidsplitpayment, o.openamount, o.originalamount,
  p.conversionrate AS p_conversionrate, p.documentdate AS p_documentdate, COALESCE(p.addressname, p.name) AS p_name,
  p.objectid AS p_objectid, p.addresspostalcode AS p_postalcode, p.addressstreet AS p_street, p.addresstown AS p_town,
  p.addresspostcodepob AS postalcodepobox, p.addresspostofficebox AS postofficebox, o.processid,
  r.settlementamount, r.splitpaymbasevatdiscamount AS splitpaymtaxdiscam, r.splitpaymbasevatamount AS taxbaseamount
FROM GENPAYREMIT_T r
  JOIN PAYMENT_T p ON p.objectid = r.oidpayment
  JOIN OPENITEM_T o ON o.objectid = r.oidopenitem
  LEFT JOIN PERSONALACCOUNT_T pa ON pa.objectid = p.oidpersonalacc;

ALTER TABLE PERSACCCONTACT_T ADD COLUMN IF NOT EXISTS oidcorrlanguage VARCHAR(40);
CREATE TABLE IF NOT EXISTS ACCMAINTNLACC_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, baseamounttotal DECIMAL(28,10), seccur1amounttotal DECIMAL(28,10), seccur2amounttotal DECIMAL(28,10), seccur3amounttotal DECIMAL(28,10), seccur4amounttotal DECIMAL(28,10), printeduntildate TIMESTAMP, printedfromdate TIMESTAMP, printnumber INT, hastransactions VARCHAR(1), oidfinyear VARCHAR(40), seccur4amountcredit DECIMAL(28,10), seccur4amountdebit DECIMAL(28,10), seccur3amountcredit DECIMAL(28,10), seccur3amountdebit DECIMAL(28,10), seccur2amountcredit DECIMAL(28,10), seccur2amountdebit DECIMAL(28,10), seccur1amountcredit DECIMAL(28,10), seccur1amountdebit DECIMAL(28,10), baseamountcredit DECIMAL(28,10), baseamountdebit DECIMAL(28,10), baseamountbegin DECIMAL(28,10), seccur4amountbegin DECIMAL(28,10), seccur3amountbegin DECIMAL(28,10), seccur2amountbegin DECIMAL(28,10), seccur1amountbegin DECIMAL(28,10), quantity DECIMAL(28,10), isprinted VARCHAR(1), basenetbalance DECIMAL(28,10), oidnlitem VARCHAR(40), ocnetbalance DECIMAL(28,10), ocamountbegin DECIMAL(28,10), ocamountdebit DECIMAL(28,10), ocamountcredit DECIMAL(28,10), ocamounttotal DECIMAL(28,10));
CREATE TABLE IF NOT EXISTS ACCMAINTPERSACC_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, baseamounttotal DECIMAL(28,10), seccur1amounttotal DECIMAL(28,10), seccur2amounttotal DECIMAL(28,10), seccur3amounttotal DECIMAL(28,10), seccur4amounttotal DECIMAL(28,10), printeduntildate TIMESTAMP, printedfromdate TIMESTAMP, printnumber INT, hastransactions VARCHAR(1), oidfinyear VARCHAR(40), seccur4amountcredit DECIMAL(28,10), seccur4amountdebit DECIMAL(28,10), seccur3amountcredit DECIMAL(28,10), seccur3amountdebit DECIMAL(28,10), seccur2amountcredit DECIMAL(28,10), seccur2amountdebit DECIMAL(28,10), seccur1amountcredit DECIMAL(28,10), seccur1amountdebit DECIMAL(28,10), baseamountcredit DECIMAL(28,10), baseamountdebit DECIMAL(28,10), baseamountbegin DECIMAL(28,10), seccur4amountbegin DECIMAL(28,10), seccur3amountbegin DECIMAL(28,10), seccur2amountbegin DECIMAL(28,10), seccur1amountbegin DECIMAL(28,10), quantity DECIMAL(28,10), isprinted VARCHAR(1), basenetbalance DECIMAL(28,10), oidpersaccount VARCHAR(40));

ALTER TABLE ELO2ELSTAM_T ALTER COLUMN freibetrtag SET DATA TYPE DECIMAL(19,4);
ALTER TABLE ELO2ELSTAM_T ALTER COLUMN freibetrwoche SET DATA TYPE DECIMAL(19,4);
ALTER TABLE ELO2ELSTAM_T ALTER COLUMN hinzubetrtag SET DATA TYPE DECIMAL(19,4);
ALTER TABLE ELO2ELSTAM_T ALTER COLUMN hinzubetrwoche SET DATA TYPE DECIMAL(19,4);

-- document types and sequence number ranges (DocumentType, SequenceNo, SequenceNoMapping[Manager])
CREATE TABLE IF NOT EXISTS DOCUMENTTYPE_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidcompany VARCHAR(40), code VARCHAR(40), description VARCHAR(255), isblocked VARCHAR(1),
    documentcategory INT, oidsequenceno VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS SEQUENCENO_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidcompany VARCHAR(40), code VARCHAR(40), description VARCHAR(255), prefix VARCHAR(40),
    numberlength INT, startnumber INT, assignmenttimepoint INT, withoutinterrupt VARCHAR(1), ascendingdate VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS SEQNOCOUNTER_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidsequenceno VARCHAR(40), oidfinancialyear VARCHAR(40), kind VARCHAR(1), lastnumber INT,
    seqnumber VARCHAR(255), transactiondate TIMESTAMP
);
CREATE TABLE IF NOT EXISTS SEQNOMAPPING_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidcompany VARCHAR(40), documentcategory INT, oidsequenceno VARCHAR(40)
);
-- transaction headers: the columns NominalTransactionBasePersistencyManager maps beyond the first ones
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidbatch VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS postedinvoice BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS iscancellation BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS iscorrection BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS total DECIMAL(28,10);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS basetotal DECIMAL(28,10);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidfixtaxcodes VARCHAR(1000);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidfixtaxrate VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS multipletaxcodes BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS dateofreceipt TIMESTAMP;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS isinputtax BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidtaxregister VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidjournal VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS taxregisterno VARCHAR(255);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidtaxregjournal VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS importapplication VARCHAR(255);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS costingalreadyposted BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS conversionrate DECIMAL(28,12);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS inverseconversrate BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr1rate DECIMAL(28,12);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr1inverse BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr2rate DECIMAL(28,12);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr2inverse BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr3rate DECIMAL(28,12);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr3inverse BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr4rate DECIMAL(28,12);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS seccurr4inverse BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS taxofficerate DECIMAL(28,12);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS inversetaxoffrate BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS transactionusetype INT;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS iscreatedbytransfer BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS isconsolidation BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidtransfersession VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidpuraivato VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS nonetbalance BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS discounttype INT;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS taxtotal DECIMAL(28,10);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS basetaxtotal DECIMAL(28,10);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS oidinsttermofpay VARCHAR(40);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS hasdpreqopenitems BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS deliverydate TIMESTAMP;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS jpkvatcodes VARCHAR(1000);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS chequenumber INT;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS ledgertype INT;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS allocationnumber VARCHAR(255);
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS isconversionadj BOOLEAN;
ALTER TABLE NLTRANSACTION_T ADD COLUMN IF NOT EXISTS issuppdiscountadj BOOLEAN;
ALTER TABLE NLTRANSACTION_T ALTER COLUMN isunfinished SET DATA TYPE BOOLEAN;
CREATE INDEX IF NOT EXISTS NLTRANSACTION_PA_I ON NLTRANSACTION_T (oidpersonalacc);

CREATE TABLE IF NOT EXISTS ELENAACCOUNT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidemployee VARCHAR(40), reasonofdeliver VARCHAR(10), createdon TIMESTAMP, advicestate INT);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS companytelephone VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS companymobile VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS companyfax VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS companyemail VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS companyhomepage VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS companycontactperson VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS privatetelephone VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS privatemobile VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS privatefax VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS privateemail VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS privatehomepage VARCHAR(255);
ALTER TABLE MASTER_T ADD COLUMN IF NOT EXISTS privatecontactperson VARCHAR(255);

-- p3i: paid statement-of-contribution rows (InsuranceDues)
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS additionaldecimal DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS additionaldueshier DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS additionalinteger INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS additionalstring VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS addititionaldueshi DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS addititionalduesvhi DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS assessmentpayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS companydescription VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS dateoflist TIMESTAMP;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS duesaccountnumber VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS duesgrouphi INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS duesgroupni INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS duesgrouppi INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS duesgroupui INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eehi1000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eehi2000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eehi3000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eelumpsumincometax DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eeni0001 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eeni0002 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eepi0100 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eepi0200 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eeui0010 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS eeui0020 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS effectivefrom TIMESTAMP;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erhi1000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erhi2000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erhi3000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erhi5000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erhi6000 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erlumpsumincometax DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erni0001 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erni0002 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erpi0100 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erpi0200 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erpi0300 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erpi0400 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erpi0500 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erpi0600 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erui0010 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS erui0020 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS firstname VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS hfcity VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS hfdescription VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS hfstdcompanyno VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS hfstreet VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS hipayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS insolvencyassessmentdues DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS insolvencyassessmentpayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS insuranceno VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS kugpayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS lawarea VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS nichildeducation VARCHAR(1);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS nipayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS numberofhiday INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS numberofniday INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS numberofpiday INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS numberofuiday INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS oidemployee VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS oidhealthfund VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS oidpcompany VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS oidplant VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS payment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS persongroup INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS personnelnumber INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS pidifference DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS pipayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS plantdescription VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS plantisemployer VARCHAR(1);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS surname VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS typeoflistenum INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS typeofpaymentenum INT;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS u1 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS u2 DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS uipayment DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS validfrom TIMESTAMP;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS validuntil TIMESTAMP;
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS vhi DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS vni DECIMAL(19,4);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS dravodorshortstring VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS street VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS stdcompanynumber VARCHAR(255);
-- p3i: rates stored with each paid-contribution row
CREATE TABLE IF NOT EXISTS PERCENTOFHEALTHFUND_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidinsurancedues VARCHAR(40),
  validfrom TIMESTAMP,
  pcgeneral DECIMAL(19,4),
  pcincreased DECIMAL(19,4),
  pcreduced DECIMAL(19,4)
);
CREATE TABLE IF NOT EXISTS PERCENTOFASSESSMENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidinsurancedues VARCHAR(40),
  validfrom TIMESTAMP,
  submitpercentage DECIMAL(19,4),
  refundpercentage DECIMAL(19,4),
  assessmentkey VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS PERCENTOFGLOBALSOCIALINSURANCE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidinsurancedues VARCHAR(40),
  validfrom TIMESTAMP,
  percenthi5000 DECIMAL(19,4),
  percenthi6000 DECIMAL(19,4),
  percentpi0500 DECIMAL(19,4),
  percentpi DECIMAL(19,4),
  percentpiaddon DECIMAL(19,4),
  percentui DECIMAL(19,4),
  percentni DECIMAL(19,4),
  percentniaddon DECIMAL(19,4)
);
CREATE TABLE IF NOT EXISTS PERCENTOFTAX_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidinsurancedues VARCHAR(40),
  validfrom TIMESTAMP,
  percentst DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS COMPACCINS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  oidplant VARCHAR(255),
  oidaccidentinsurancefund VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPACCINSTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompaccins VARCHAR(255),
  oidpcompany VARCHAR(255),
  oidplant VARCHAR(255),
  oidaccidentinsurancefund VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  membershipnumber VARCHAR(255),
  telephonenumber VARCHAR(255),
  mobilenumber VARCHAR(255),
  faxnumber VARCHAR(255),
  emailaddress VARCHAR(255),
  homepage VARCHAR(255),
  contactperson VARCHAR(255),
  generallyresponsible VARCHAR(255),
  participationonuv VARCHAR(255),
  pin VARCHAR(255),
  serialnumber INT,
  bbnrlb VARCHAR(255),
  bbnras VARCHAR(255),
  membershipnotvalid VARCHAR(255),
  unrs VARCHAR(255),
  membershipchanged VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPACCINSVT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompaccinstp VARCHAR(255),
  oidvaluetype VARCHAR(255),
  inclusioncontributorypayment INT
);

CREATE TABLE IF NOT EXISTS COMPACCINSCONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompaccins VARCHAR(255),
  contactperson VARCHAR(255),
  phone VARCHAR(255),
  fax VARCHAR(255),
  email VARCHAR(255)
);

CREATE VIEW IF NOT EXISTS PARTCLASSOFRISK_V AS
  SELECT e.objectid || '/' || m.objectid AS objectid, e.version, e.lastuserid, e.objectts,
         e.oidemployee, m.oidplant, e.oidaccidentinsurancefund AS oidaccidentins,
         e.differentaccidentinsurancefund AS oideeaccidentincor
  FROM EEACCIDENTINSURANCEFUND_T e JOIN EMPLOYMENT_T m ON m.oidemployee = e.oidemployee;

-- p3i: report views over existing base tables (style of VALUETYPESALL_V)
CREATE VIEW IF NOT EXISTS WORKINGTIMEALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot,
         r.workingtimekey, r.description,
         tp.oidworkingtime, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil,
         tp.weeklyworkingtime, tp.workingdaysperweek, tp.dailytargethours, tp.monthlytargethours, tp.monthlytargetdays
  FROM WORKINGTIME_T r JOIN WORKINGTIMETP_T tp ON tp.oidworkingtime = r.objectid;

CREATE VIEW IF NOT EXISTS PLANTFOUNDALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot,
         r.oidheadcompany, r.plantkey,
         tp.oidplant, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil,
         tp.shortdescription, tp.longdescription, tp.oidfederalstate, tp.oidworkingtime,
         tp.street, tp.postalcode, tp.city, tp.district, tp.pcodeofpigeonhole, tp.pigeonhole
  FROM PLANT_T r JOIN PLANTFOUNDATIONS_T tp ON tp.oidplant = r.objectid;

CREATE VIEW IF NOT EXISTS PLANTTAOFFICEALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS oidplant, r.plantkey, r.oidheadcompany,
         tp.oidtaxoffice, tp.taxnumber, tp.taxnumber AS license, tp.datestartelstam,
         tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil
  FROM PLANT_T r JOIN PLANTTAXOFFICE_T tp ON tp.oidplant = r.objectid;

CREATE VIEW IF NOT EXISTS COMPTAXOFFICEALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS oidpcompany, r.pcompanykey,
         tp.oidtaxoffice, tp.taxnumber, tp.datestartelstam,
         tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil
  FROM PCOMPANY_T r JOIN COMPANYTAXOFFICE_T tp ON tp.oidpcompany = r.objectid;

CREATE VIEW IF NOT EXISTS COMPALLOCALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot,
         r.oidpcompany, r.effectivefrom, r.effectiveuntil,
         COALESCE(tp.validfrom, r.validfrom) AS validfrom, COALESCE(tp.validuntil, r.validuntil) AS validuntil,
         COALESCE(tp.assignmentcriteria, r.assignmentcriteria) AS assignmentcriteria,
         COALESCE(tp.oidaccount, r.oidaccount) AS oidaccount, COALESCE(tp.oidnlaccountproxy, r.oidnlaccountproxy) AS oidnlaccountproxy,
         tp.oidemployeecircle, tp.oidcostcenter, tp.oidcostunit, tp.oiddepartment, tp.oidorgunit,
         tp.oidpersonincharge1, tp.oidpersonincharge2, tp.allocationkey, tp.shortdescription,
         tp.accountingtext, tp.accountigsymbol, tp.oidtaxcode, tp.oidvaluetype,
         CAST(NULL AS VARCHAR(40)) AS oidoffsetaccount
  FROM COMPALLOCFDT_T r JOIN COMPALLOCEXTEND_T tp ON tp.objectidroot = r.objectid;

-- recurring transactions and bank statement postings: the columns of NLTRANSACTION_T / NLENTRY_T
CREATE TABLE IF NOT EXISTS RECNLTRANSACTION_T AS SELECT * FROM NLTRANSACTION_T WHERE 1 = 0;
ALTER TABLE RECNLTRANSACTION_T ALTER COLUMN objectid SET NOT NULL;
ALTER TABLE RECNLTRANSACTION_T ADD CONSTRAINT IF NOT EXISTS RECNLTRANSACTION_PK PRIMARY KEY (objectid);
CREATE TABLE IF NOT EXISTS RECNLENTRY_T AS SELECT * FROM NLENTRY_T WHERE 1 = 0;
ALTER TABLE RECNLENTRY_T ALTER COLUMN objectid SET NOT NULL;
ALTER TABLE RECNLENTRY_T ADD CONSTRAINT IF NOT EXISTS RECNLENTRY_PK PRIMARY KEY (objectid);
CREATE INDEX IF NOT EXISTS RECNLENTRY_TRANS_I ON RECNLENTRY_T (oidtransaction);
CREATE TABLE IF NOT EXISTS BSPNLTRANSACTION_T AS SELECT * FROM NLTRANSACTION_T WHERE 1 = 0;
ALTER TABLE BSPNLTRANSACTION_T ALTER COLUMN objectid SET NOT NULL;
ALTER TABLE BSPNLTRANSACTION_T ADD CONSTRAINT IF NOT EXISTS BSPNLTRANSACTION_PK PRIMARY KEY (objectid);
CREATE TABLE IF NOT EXISTS BSPNLENTRY_T AS SELECT * FROM NLENTRY_T WHERE 1 = 0;
ALTER TABLE BSPNLENTRY_T ALTER COLUMN objectid SET NOT NULL;
ALTER TABLE BSPNLENTRY_T ADD CONSTRAINT IF NOT EXISTS BSPNLENTRY_PK PRIMARY KEY (objectid);
CREATE INDEX IF NOT EXISTS BSPNLENTRY_TRANS_I ON BSPNLENTRY_T (oidtransaction);
-- open items on nominal ledger accounts kept by open items (NLAccountOpenItemPersistencyManager)
CREATE TABLE IF NOT EXISTS NLACCOUNTOPENITEM_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidnlentry VARCHAR(40), oidtransaction VARCHAR(40), oidcompany VARCHAR(40), oidaccount VARCHAR(40),
    oidfinancialyear VARCHAR(40), referencenumber VARCHAR(255), sequencenumber VARCHAR(255), processid VARCHAR(255),
    documentdate TIMESTAMP, transactiondate TIMESTAMP, oiddocumenttype VARCHAR(40), documentcategory INT,
    isdebit VARCHAR(1), oidenteredcurrency VARCHAR(40), conversionrate DECIMAL(28,12), inverserate VARCHAR(1),
    originalamount DECIMAL(28,10), baseoriginalamount DECIMAL(28,10), openamount DECIMAL(28,10), baseopenamount DECIMAL(28,10),
    seccurr1originalamount DECIMAL(28,10), seccurr2originalamount DECIMAL(28,10), seccurr3originalamount DECIMAL(28,10),
    seccurr4originalamount DECIMAL(28,10), seccurr1openamount DECIMAL(28,10), seccurr2openamount DECIMAL(28,10),
    seccurr3openamount DECIMAL(28,10), seccurr4openamount DECIMAL(28,10), seccurr1conversionrate DECIMAL(28,12),
    seccurr2conversionrate DECIMAL(28,12), seccurr3conversionrate DECIMAL(28,12), seccurr4conversionrate DECIMAL(28,12),
    isallocated VARCHAR(1), completeallocdate TIMESTAMP, oidcomplallocyear VARCHAR(40)
);
CREATE INDEX IF NOT EXISTS NLACCOUNTOPENITEM_TRANS_I ON NLACCOUNTOPENITEM_T (oidtransaction);
-- allocation amounts (AllocationAmountPersistencyManager)
CREATE TABLE IF NOT EXISTS ALLOCATIONAMOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidopenitemalloc VARCHAR(40),
    oidopenitem VARCHAR(40),
    allocationamountnumber INT,
    retpaymstatus INT,
    isdebit VARCHAR(1),
    basetotalamount DECIMAL(28,10),
    foreigntotalamount DECIMAL(28,10),
    seccurr1totalamount DECIMAL(28,10),
    seccurr2totalamount DECIMAL(28,10),
    seccurr3totalamount DECIMAL(28,10),
    seccurr4totalamount DECIMAL(28,10),
    basesettlement DECIMAL(28,10),
    foreignsettlement DECIMAL(28,10),
    seccurr1settlement DECIMAL(28,10),
    seccurr2settlement DECIMAL(28,10),
    seccurr3settlement DECIMAL(28,10),
    seccurr4settlement DECIMAL(28,10),
    basediscount DECIMAL(28,10),
    foreigndiscount DECIMAL(28,10),
    seccurr1discount DECIMAL(28,10),
    seccurr2discount DECIMAL(28,10),
    seccurr3discount DECIMAL(28,10),
    seccurr4discount DECIMAL(28,10),
    baseresidue DECIMAL(28,10),
    foreignresidue DECIMAL(28,10),
    seccurr1residue DECIMAL(28,10),
    seccurr2residue DECIMAL(28,10),
    seccurr3residue DECIMAL(28,10),
    seccurr4residue DECIMAL(28,10),
    discountpercent DECIMAL(28,10),
    baseconversionamount DECIMAL(28,10),
    seccurr1conversionamount DECIMAL(28,10),
    seccurr2conversionamount DECIMAL(28,10),
    seccurr3conversionamount DECIMAL(28,10),
    seccurr4conversionamount DECIMAL(28,10),
    conversionrate DECIMAL(28,10),
    seccurr1conversionrate DECIMAL(28,10),
    seccurr2conversionrate DECIMAL(28,10),
    seccurr3conversionrate DECIMAL(28,10),
    seccurr4conversionrate DECIMAL(28,10),
    inverserate VARCHAR(1),
    seccurr1inverse VARCHAR(1),
    seccurr2inverse VARCHAR(1),
    seccurr3inverse VARCHAR(1),
    seccurr4inverse VARCHAR(1),
    interestamount DECIMAL(28,10),
    interestbaseamount DECIMAL(28,10),
    deduction DECIMAL(28,10),
    basededuction DECIMAL(28,10),
    alloweddiscount DECIMAL(28,10),
    allowedbasediscount DECIMAL(28,10),
    unauthoriseddeduction DECIMAL(28,10),
    unauthorisedbasededuction DECIMAL(28,10),
    factoringesdate TIMESTAMP,
    oiddiscountadj VARCHAR(40),
    oidresidueadj VARCHAR(40),
    oidbaseconvadj VARCHAR(40),
    oidseccurr1convadj VARCHAR(40),
    oidseccurr2convadj VARCHAR(40),
    oidseccurr3convadj VARCHAR(40),
    oidseccurr4convadj VARCHAR(40),
    oidforeigncurradj VARCHAR(40),
    oidassociationadj VARCHAR(40)
);
CREATE INDEX IF NOT EXISTS ALLOCATIONAMOUNT_ALLOC_I ON ALLOCATIONAMOUNT_T (oidopenitemalloc);
CREATE INDEX IF NOT EXISTS ALLOCATIONAMOUNT_OI_I ON ALLOCATIONAMOUNT_T (oidopenitem);
-- allocations of open items: the columns OpenItemAllocationPersistencyManager maps
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS allocationdate TIMESTAMP;
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidcompany VARCHAR(40);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidfinancialyear VARCHAR(40);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidassociation VARCHAR(40);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidpersonalacc VARCHAR(40);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS withsubaccounts VARCHAR(1);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS iscancellation VARCHAR(1);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS allocationtype INT;
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidresidueadj VARCHAR(40);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS factoringesdate TIMESTAMP;
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS claimfollowupaction INT;
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidclaimpaydiffsession VARCHAR(40);
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS status INT;
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS retpaymstatus INT;
ALTER TABLE OPENITEMALLOC_T ADD COLUMN IF NOT EXISTS oidforeigncurradj VARCHAR(40);

CREATE TABLE IF NOT EXISTS TASKFOLDER_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiduser VARCHAR(40), foldertype INT, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS Z4PAYMENT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidz4session VARCHAR(40), oidopenitem VARCHAR(40), oidallocation VARCHAR(40));
CREATE TABLE IF NOT EXISTS TRANSFERCONFIG_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, usesequencenumberofimportforreversetransaction BOOLEAN DEFAULT FALSE, purchaseinvoiceregisterimport BOOLEAN DEFAULT FALSE, checkconversionrate BOOLEAN DEFAULT FALSE, copynameintodescription BOOLEAN DEFAULT FALSE, allocatepayments BOOLEAN DEFAULT FALSE, ignoremissingopenitem BOOLEAN DEFAULT FALSE, postinnextfreeperiod BOOLEAN DEFAULT FALSE, cancelallocatedopenitem BOOLEAN DEFAULT FALSE);

-- workflow steps of purchase register invoices (PurchaseWorkflow)
CREATE TABLE IF NOT EXISTS PURCHASEWORKFLOW_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidinvoice VARCHAR(40), date TIMESTAMP, emailaddress VARCHAR(255), note VARCHAR(1000),
    sentfrom VARCHAR(255), sentto VARCHAR(255), status INT
);
-- charts of accounts and the tax accounts of their tax rates (NominalLedger, NominalLedgerTaxAccounts)
CREATE TABLE IF NOT EXISTS NOMINALLEDGER_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    code VARCHAR(40), description VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS TAXACCOUNTS_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidnominalledger VARCHAR(40), oidtaxrate VARCHAR(40), oidinputtaxaccount VARCHAR(40), oidoutputtaxaccount VARCHAR(40),
    oidnondeductibleaccount VARCHAR(40), oidtransitorypurchaseaccount VARCHAR(40), oidoutputtaxregister VARCHAR(40)
);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidnominalledger VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS analpresets VARCHAR(1000);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidmirroraccount VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidusefromyear VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS useopenitems VARCHAR(1);
ALTER TABLE COSTTYPEBASE_T ADD COLUMN IF NOT EXISTS oidcostingquantity VARCHAR(40);

CREATE OR REPLACE VIEW EERELATIVEALL_V AS
SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, tp.cacertprovided, tp.caflagcalculation, tp.capaymentuntil,
       tp.dateofbirth, tp.degreerelationship, tp.dopayment, tp.oideerelative, r.version AS versioneerelative,
       tp.firstname, tp.surname, tp.oidemployee, e.version AS versionemployee, e.personnelnumber, e.oidpcompany,
       e.specialaccess, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil
  FROM EERELATIVETP_T tp
  JOIN EERELATIVE_T r ON r.objectid = tp.oideerelative
  JOIN EMPLOYEE_T e ON e.objectid = tp.oidemployee;
ALTER TABLE EEWORK_T ALTER COLUMN controlovertimehour SET DATA TYPE INT;
CREATE TABLE IF NOT EXISTS NAMEAFFIX_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    term VARCHAR(40)
);
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME000', 1, 'Bar');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME001', 1, 'Baron');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME002', 1, 'Baroness');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME003', 1, 'Baronin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME004', 1, 'Brs');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME005', 1, 'Dame');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME006', 1, 'Freifrau');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME007', 1, 'Freiherr');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME008', 1, 'Frfr');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME009', 1, 'Frhr');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME010', 1, 'Fst');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME011', 1, 'Fstn');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME012', 1, 'Fürst');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME013', 1, 'Fürstin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME014', 1, 'Gr');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME015', 1, 'Graf');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME016', 1, 'Gräfin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME017', 1, 'Grf');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME018', 1, 'Hz');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME019', 1, 'Herzog');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME020', 1, 'Herzogin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME021', 1, 'Kronprinz');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME022', 1, 'Kronprinzessin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME023', 1, 'Landgraf');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME024', 1, 'Landgräfin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME025', 1, 'Markgraf');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME026', 1, 'Markgräfin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME027', 1, 'Prinz');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME028', 1, 'Prinzessin');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME029', 1, 'Pr');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME030', 1, 'Prs');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME031', 1, 'Ritter');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME032', 1, 'Edler');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME033', 1, 'Edle');
MERGE INTO NAMEAFFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME034', 1, 'Junker');
CREATE TABLE IF NOT EXISTS NAMEPREFIX_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    term VARCHAR(40)
);
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME000', 1, 'a');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME001', 1, 'am');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME002', 1, 'an');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME003', 1, 'auf');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME004', 1, 'aus');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME005', 1, 'd');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME006', 1, 'da');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME007', 1, 'de');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME008', 1, 'del');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME009', 1, 'della');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME010', 1, 'den');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME011', 1, 'der');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME012', 1, 'des');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME013', 1, 'di');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME014', 1, 'dos');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME015', 1, 'du');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME016', 1, 'el');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME017', 1, 'la');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME018', 1, 'le');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME019', 1, 'op');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME020', 1, 'ten');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME021', 1, 'ter');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME022', 1, 'van');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME023', 1, 'van de');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME024', 1, 'van den');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME025', 1, 'van der');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME026', 1, 'vom');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME027', 1, 'von');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME028', 1, 'von dem');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME029', 1, 'von den');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME030', 1, 'von der');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME031', 1, 'von und zu');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME032', 1, 'vor');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME033', 1, 'zu');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME034', 1, 'zum');
MERGE INTO NAMEPREFIX_T (objectid, version, term) KEY (objectid) VALUES ('NAME035', 1, 'zur');

CREATE TABLE IF NOT EXISTS ZAHLSACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidemployee VARCHAR(40), oidpcompany VARCHAR(40), oiddeuvsender VARCHAR(40), oidhealthfund VARCHAR(40),
  oidzahlsdsvz VARCHAR(40), oidcanceled VARCHAR(40), personnelnumber INT, name VARCHAR(100), azvu VARCHAR(20),
  kvnr VARCHAR(12), zahlnummer VARCHAR(15), bbnrrecipient VARCHAR(15), reason VARCHAR(2), validfrom TIMESTAMP,
  validuntil TIMESTAMP, duemonth TIMESTAMP, capitalpayment VARCHAR(1), advicestate INT, filenumber INT,
  createdon TIMESTAMP, transmittedon TIMESTAMP, errormessage VARCHAR(2000)
);
CREATE TABLE IF NOT EXISTS ZAHLSDSVZ_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  kennung VARCHAR(4), verfahren VARCHAR(5), bbnrabsender VARCHAR(15), bbnrempfaenger VARCHAR(15), versionsnr VARCHAR(2),
  ed VARCHAR(20), datensatzid VARCHAR(32), zahlnummer VARCHAR(15), kvnr VARCHAR(12), azvu VARCHAR(20), grund VARCHAR(2),
  beginn TIMESTAMP, ende TIMESTAMP, kapitalleistung VARCHAR(1), name VARCHAR(30), vorname VARCHAR(30), gebdatum TIMESTAMP
);

CREATE TABLE IF NOT EXISTS COMPANYFOUNDATIONS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  location VARCHAR(255),
  branch VARCHAR(255),
  street VARCHAR(255),
  postalcode VARCHAR(255),
  city VARCHAR(255),
  district VARCHAR(255),
  pcodeofpigeonhole VARCHAR(255),
  pigeonhole VARCHAR(255),
  oidstate VARCHAR(255),
  oidfederalstate VARCHAR(255),
  oidregioncalendar VARCHAR(255),
  oidregionchurchtax VARCHAR(255),
  oidworkingtime VARCHAR(255),
  oidcurrency VARCHAR(255),
  phone VARCHAR(255),
  fax VARCHAR(255),
  email VARCHAR(255),
  mobilephone VARCHAR(255),
  homepage VARCHAR(255),
  typeofemployer INT,
  legalform INT,
  holidaydemand DECIMAL(19,6),
  oideramodel VARCHAR(255),
  eracomparisonmonth VARCHAR(255),
  eraimplementation VARCHAR(255),
  payment1 DECIMAL(19,6),
  payment2 DECIMAL(19,6),
  payment3 DECIMAL(19,6),
  payment4 DECIMAL(19,6),
  typeofbusiness INT,
  otherdescription VARCHAR(255),
  otherstreet VARCHAR(255),
  otherpostalcode VARCHAR(255),
  othercity VARCHAR(255),
  otherdistrict VARCHAR(255),
  otherpcodeofpigeonhole VARCHAR(255),
  otherpigeonhole VARCHAR(255),
  oidotherstate VARCHAR(255),
  communitycode VARCHAR(255),
  statusbyinsolvency INT,
  insolventlyfrom VARCHAR(255),
  insolventlyuntil VARCHAR(255),
  economicsector INT,
  oidmaterialexpmodel VARCHAR(255),
  legalformdsbd INT,
  legalformadditiondsbd INT,
  typeofotheraddress INT,
  aucertificatefrom INT,
  aulimitationofabsent VARCHAR(255),
  calculationstart VARCHAR(255),
  monthsofcalculation INT,
  oidalternativecurrency VARCHAR(40),
  financialaccprogram INT,
  supplypathfafiles VARCHAR(255),
  differentcompnofa VARCHAR(255),
  costcentersupply VARCHAR(1),
  costunitsupply VARCHAR(1),
  costingprogram INT,
  differentcompnoco VARCHAR(255),
  oidlanguage VARCHAR(40),
  oidlogo VARCHAR(40),
  logofilename VARCHAR(255),
  costtypebasesupply VARCHAR(1),
  separator VARCHAR(255),
  specific INT,
  companykeyofpresystem VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYSETTINGS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(40),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  assessable VARCHAR(255),
  insolvencyassessable VARCHAR(255),
  promptdeuvaccount VARCHAR(255),
  erpaysnisurcharge VARCHAR(255),
  oidrateassesshf VARCHAR(255),
  annualincometaxreturn VARCHAR(255),
  oidageparttimemodel VARCHAR(255),
  maxlaborutilrate DECIMAL(19,6),
  minlaborutilrate DECIMAL(19,6),
  pensionschemesettings INT,
  zvksettings INT,
  lawarea VARCHAR(255),
  oiddeuvsender VARCHAR(40),
  correctionsoe INT,
  statementofcontribprocomp VARCHAR(1),
  stipulationevalpsinapt VARCHAR(1),
  usemfaforservice VARCHAR(1),
  developsalhistatjournal VARCHAR(1),
  useplants VARCHAR(1),
  deductionsincltransonsoe VARCHAR(1),
  garnishmentsonsoe VARCHAR(1),
  printemployeecircle VARCHAR(1),
  printemployeegroup VARCHAR(1),
  printemploymentgroup VARCHAR(1),
  printcostcenter VARCHAR(1),
  printcostunit VARCHAR(1),
  printdepartment VARCHAR(1),
  printorgunit VARCHAR(1),
  printpersonincharge1 VARCHAR(1),
  printpersonincharge2 VARCHAR(1),
  breakperiodsonsoe VARCHAR(1),
  loansonsoe VARCHAR(1),
  relativeofearnings VARCHAR(1),
  leaveaccountsonsoe VARCHAR(1),
  statisticsrunningtotsoe VARCHAR(1),
  auxiliarycostunitsonsoe VARCHAR(1),
  payscalewagefactorsoe VARCHAR(1),
  paymentcontribprevmonth VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CTCONSOLIDATION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidsettings VARCHAR(40),
  oidlumpsumincometax VARCHAR(40),
  modeofprocedure INT
);

CREATE TABLE IF NOT EXISTS LUMPSUMINCOMETAX_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  typeofconsolidation INT
);

CREATE TABLE IF NOT EXISTS LUMPSUMINCOMETAXTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidlumpsumincometax VARCHAR(40),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  amount DECIMAL(19,6),
  percentage DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS COMPZVKTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidrecipient VARCHAR(40),
  oidpcompany VARCHAR(40),
  oidplant VARCHAR(40),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  calculateassessmzvk VARCHAR(1),
  calculateaddcontzvk VARCHAR(1),
  monthlyrecapamount DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS INCREASEINPAYRATES_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpayscale VARCHAR(40),
  oidpayscalegroup VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS INCREASEINPAYRATESTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidincreaseinpayrates VARCHAR(40),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  percentofincrease DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS CFOFENTRY_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    serialnumber INT,
    yearofcertificate INT,
    employmentfrom DATE,
    employmentuntil DATE,
    taxbracket INT,
    numberofu INT,
    childallowance DECIMAL(19,6),
    childrelief DECIMAL(19,6),
    typeofchurchtaxee INT,
    typeofchurchtaxsp INT,
    freeallowanceyy VARCHAR(255),
    addamountyy VARCHAR(255),
    percentagesplit DECIMAL(19,6),
    exclusionaitreturn BOOLEAN,
    nosignificance BOOLEAN,
    lettere BOOLEAN,
    letterf BOOLEAN,
    letterm BOOLEAN,
    letters BOOLEAN,
    grosspay DECIMAL(19,6),
    grosspaybonus DECIMAL(19,6),
    incometax DECIMAL(19,6),
    solidaritycharge DECIMAL(19,6),
    churchtaxee DECIMAL(19,6),
    churchtaxspouse DECIMAL(19,6),
    taxprivilegedpen1y DECIMAL(19,6),
    taxprivilegedpendy DECIMAL(19,6),
    reducedtaxedpaydy DECIMAL(19,6),
    incometaxdy DECIMAL(19,6),
    solidaritychargedy DECIMAL(19,6),
    churchtaxeedy DECIMAL(19,6),
    churchtaxspousedy DECIMAL(19,6),
    wagereplacementbenefit DECIMAL(19,6),
    taxfreewagedba DECIMAL(19,6),
    taxfreewageate DECIMAL(19,6),
    taxfreecarfares DECIMAL(19,6),
    lumpsumtaxerworkofdrive DECIMAL(19,6),
    taxablecompensation DECIMAL(19,6),
    taxfreeallowanceofboard DECIMAL(19,6),
    redhhcompensation DECIMAL(19,6),
    erpi DECIMAL(19,6),
    erbv DECIMAL(19,6),
    eepi DECIMAL(19,6),
    eebv DECIMAL(19,6),
    eetotalsi DECIMAL(19,6),
    eeui DECIMAL(19,6),
    eeni DECIMAL(19,6),
    taxfreeerallowhiandni DECIMAL(19,6),
    taxfreeerallownipni DECIMAL(19,6),
    taxfreeerallowvhi DECIMAL(19,6),
    ratetophiandpnievid DECIMAL(19,6),
    taxableeeaddpension DECIMAL(19,6),
    taxableeraddpension DECIMAL(19,6),
    taxfreeerworkofdrive DECIMAL(19,6),
    taxfreeerworkofhh DECIMAL(19,6),
    deathinservicebenefit DECIMAL(19,6),
    doubletaxturkey DECIMAL(19,6),
    duesofeeassociation DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS CFOFSYSTEMSI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    validfrom DATE,
    validuntil DATE,
    persongroup INT,
    occupation VARCHAR(255),
    oidhealthfund VARCHAR(255),
    duesgrouphi VARCHAR(255),
    duesgrouppi VARCHAR(255),
    duesgroupui VARCHAR(255),
    duesgroupni VARCHAR(255),
    lawarea VARCHAR(255),
    numberofhiday INT,
    numberofpiday INT,
    numberofuiday INT,
    numberofniday INT,
    numberofinsgday INT,
    hipayment DECIMAL(19,6),
    pipayment DECIMAL(19,6),
    uipayment DECIMAL(19,6),
    nipayment DECIMAL(19,6),
    insgpayment DECIMAL(19,6),
    erallowancevhiair DECIMAL(19,6),
    erallowancevniair DECIMAL(19,6),
    increasedduesminerspi BOOLEAN
);

CREATE TABLE IF NOT EXISTS CFOFSYSTEMCOM_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    foryear INT,
    validfrom DATE,
    validuntil DATE,
    lastcalcperiodfrom DATE,
    persongroup INT,
    occupation VARCHAR(255),
    oidhealthfund VARCHAR(255),
    duesgrouphi VARCHAR(255),
    duesgrouppi VARCHAR(255),
    duesgroupui VARCHAR(255),
    duesgroupni VARCHAR(255),
    lawarea VARCHAR(255),
    numberofhiday INT,
    numberofpiday INT,
    numberofuiday INT,
    numberofniday INT,
    hipayment DECIMAL(19,6),
    pipayment DECIMAL(19,6),
    uipayment DECIMAL(19,6),
    nipayment DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS CFOFSIDISTANCE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    validfrom DATE,
    duesgrouppi INT,
    duesgroupui INT,
    hipaymentwest DECIMAL(19,6),
    pipaymentwest DECIMAL(19,6),
    uipaymentwest DECIMAL(19,6),
    nipaymentwest DECIMAL(19,6),
    hipaymenteast DECIMAL(19,6),
    pipaymenteast DECIMAL(19,6),
    uipaymenteast DECIMAL(19,6),
    nipaymenteast DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS CFOFVARPAYMENT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    validfrom DATE,
    validuntil DATE,
    valuetype VARCHAR(255),
    amount DECIMAL(19,6),
    quantity DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS CFOFSYSTEMAI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(255),
    oidpcompany VARCHAR(255),
    insuranceno VARCHAR(255),
    surname VARCHAR(255),
    firstname VARCHAR(255),
    validfrom DATE,
    validuntil DATE
);

CREATE TABLE IF NOT EXISTS INSURANCEDSBN_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpcompany VARCHAR(255),
    oidplant VARCHAR(255),
    bbnrabs VARCHAR(255),
    bbnrkk VARCHAR(255),
    zrbeg DATE,
    zrend DATE,
    kvbeitr1 DECIMAL(19,6),
    kvbeitr3 DECIMAL(19,6),
    pvbeitr DECIMAL(19,6),
    rvbeitr1 DECIMAL(19,6),
    zbp DECIMAL(19,6),
    avbeitr1 DECIMAL(19,6),
    rvbeitr3 DECIMAL(19,6),
    insgu DECIMAL(19,6),
    avbeitr2 DECIMAL(19,6),
    u1 DECIMAL(19,6),
    u2 DECIMAL(19,6),
    kvbeitr6 DECIMAL(19,6),
    rvbeitr5 DECIMAL(19,6),
    kvbeitrf DECIMAL(19,6),
    pvbeitrf DECIMAL(19,6),
    erstaag DECIMAL(19,6),
    zbf DECIMAL(19,6),
    beitr2 DECIMAL(19,6),
    beitr3 DECIMAL(19,6),
    summ DECIMAL(19,6),
    beitrsa DECIMAL(19,6),
    beitrsh DECIMAL(19,6),
    kennzrk VARCHAR(255),
    beitr DECIMAL(19,6),
    stnr VARCHAR(255),
    kv1schaetz DECIMAL(19,6),
    kv3schaetz DECIMAL(19,6),
    pvschaetz DECIMAL(19,6),
    rv1schaetz DECIMAL(19,6),
    zbpschaetz DECIMAL(19,6),
    av1schaetz DECIMAL(19,6),
    rv3schaetz DECIMAL(19,6),
    insgschaetz DECIMAL(19,6),
    av2scaetz DECIMAL(19,6),
    u1schaetz DECIMAL(19,6),
    u2schaetz DECIMAL(19,6),
    kv6schaetz DECIMAL(19,6),
    rv5schaetz DECIMAL(19,6),
    kvfschaetz DECIMAL(19,6),
    pvfschaetz DECIMAL(19,6),
    zbfschaetz DECIMAL(19,6),
    beitr2schaetz DECIMAL(19,6),
    beitr3schaetz DECIMAL(19,6),
    beitrschaetz DECIMAL(19,6),
    kv1rest DECIMAL(19,6),
    kv3rest DECIMAL(19,6),
    pvrest DECIMAL(19,6),
    rv1rest DECIMAL(19,6),
    zbprest DECIMAL(19,6),
    av1rest DECIMAL(19,6),
    rv3rest DECIMAL(19,6),
    insgrest DECIMAL(19,6),
    av2rest DECIMAL(19,6),
    u1rest DECIMAL(19,6),
    u2rest DECIMAL(19,6),
    kv6rest DECIMAL(19,6),
    rv5rest DECIMAL(19,6),
    kvfrest DECIMAL(19,6),
    pvfrest DECIMAL(19,6),
    zbfrest DECIMAL(19,6),
    beitr2rest DECIMAL(19,6),
    beitr3rest DECIMAL(19,6),
    beitrrest DECIMAL(19,6)
);

ALTER TABLE CFOFSYSTEMSIB_T ADD COLUMN IF NOT EXISTS oidemployee VARCHAR(255);
ALTER TABLE CFPARTCLASSRISK_T ADD COLUMN IF NOT EXISTS aihours DECIMAL(19,6);
ALTER TABLE CFPARTCLASSRISK_T ADD COLUMN IF NOT EXISTS oidcfofsystemsi VARCHAR(255);
ALTER TABLE CFPARTCLASSRISK_T ADD COLUMN IF NOT EXISTS oiddifferentaccins VARCHAR(255);

-- The *ALL_T report views over the carried-forward tables (they replace the earlier placeholder tables).
-- Dues groups are stored as one-character keys and shown as numbers; the carried-forward entry's
-- certificate lines are the additional amounts in the order the wage account report prints them,
-- its letters S, B, V and F the additional booleans 1 to 4 (no letter B or V is stored).
DROP TABLE IF EXISTS CFOFSYSTEMSIALL_T;
CREATE VIEW IF NOT EXISTS CFOFSYSTEMSIALL_T AS SELECT objectid, version, lastuserid, objectts, oidemployee,
    CAST(NULLIF(duesgrouphi, '') AS INT) AS duesgrouphi, CAST(NULLIF(duesgroupni, '') AS INT) AS duesgroupni,
    CAST(NULLIF(duesgrouppi, '') AS INT) AS duesgrouppi, CAST(NULLIF(duesgroupui, '') AS INT) AS duesgroupui,
    hipayment, lawarea, nipayment, numberofhiday, numberofniday, numberofpiday, numberofuiday, occupation,
    oidhealthfund, persongroup, pipayment, uipayment, validfrom, validuntil FROM CFOFSYSTEMSI_T;
DROP TABLE IF EXISTS CFOFSYSTEMCOMALL_T;
CREATE VIEW IF NOT EXISTS CFOFSYSTEMCOMALL_T AS SELECT objectid, version, lastuserid, objectts, oidemployee,
    CAST(NULLIF(duesgrouphi, '') AS INT) AS duesgrouphi, CAST(NULLIF(duesgroupni, '') AS INT) AS duesgroupni,
    CAST(NULLIF(duesgrouppi, '') AS INT) AS duesgrouppi, CAST(NULLIF(duesgroupui, '') AS INT) AS duesgroupui,
    foryear, hipayment, lawarea, nipayment, numberofhiday, numberofniday, numberofpiday, numberofuiday, occupation,
    oidhealthfund, persongroup, pipayment, uipayment, validfrom, validuntil FROM CFOFSYSTEMCOM_T;
DROP TABLE IF EXISTS CFOFENTRYALL_T;
CREATE VIEW IF NOT EXISTS CFOFENTRYALL_T AS SELECT objectid, version, lastuserid, objectts, oidemployee,
    yearofcertificate, employmentfrom, employmentuntil, taxbracket AS additionalint, childallowance AS additionalamount17,
    typeofchurchtaxee, typeofchurchtaxsp AS typeofchurchtaysp,
    CAST(NULLIF(freeallowanceyy, '') AS DECIMAL(19,6)) AS additionalamount18, CAST(NULLIF(addamountyy, '') AS DECIMAL(19,6)) AS additionalamount19,
    exclusionaitreturn, grosspay, incometax, solidaritycharge, churchtaxee, churchtaxspouse,
    taxprivilegedpen1y, taxprivilegedpendy, reducedtaxedpaydy, incometaxdy, solidaritychargedy, churchtaxeedy, churchtaxspousedy,
    numberofu AS additionalint1, letters AS additionalboolean1, FALSE AS additionalboolean2, FALSE AS additionalboolean3,
    letterf AS additionalboolean4,
    wagereplacementbenefit AS additionalamount1, taxfreewagedba AS additionalamount2, taxfreewageate AS additionalamount3,
    taxfreecarfares AS additionalamount4, lumpsumtaxerworkofdrive AS additionalamount5, taxablecompensation AS additionalamount6,
    taxfreeallowanceofboard AS additionalamount7, redhhcompensation AS additionalamount8, erpi AS additionalamount9,
    erbv AS additionalamount10, taxableeraddpension AS additionalamount24, taxableeeaddpension AS additionalamount25,
    eepi AS additionalamount11, eebv AS additionalamount12, taxfreeerallowhiandni AS additionalamount14,
    taxfreeerallownipni AS additionalamount15, taxfreeerallowvhi AS additionalamount16, eetotalsi AS additionalamount23,
    eeui AS additionalamount20, eeni AS additionalamount21, ratetophiandpnievid AS additionalamount22
    FROM CFOFENTRY_T;

ALTER TABLE PERSACCRECIPIENT_T ADD COLUMN IF NOT EXISTS validfrom TIMESTAMP;
ALTER TABLE PERSACCRECIPIENT_T ADD COLUMN IF NOT EXISTS validto TIMESTAMP;
ALTER TABLE PERSACCRECIPIENT_T ADD COLUMN IF NOT EXISTS note VARCHAR(2000);
ALTER TABLE PERSACCRECIPIENT_T ADD COLUMN IF NOT EXISTS oidlettertext VARCHAR(40);
CREATE TABLE IF NOT EXISTS PERSACCAGREEMENT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcustomer VARCHAR(40), oidparent VARCHAR(40), date TIMESTAMP, creator VARCHAR(255), contact VARCHAR(255), paymenttype SMALLINT, numberofrates SMALLINT, rateno SMALLINT, oidcurrency VARCHAR(40), openamount DECIMAL(31,8), promiseddate TIMESTAMP, promisedamount DECIMAL(31,8), taskreminder VARCHAR(1), state SMALLINT, note VARCHAR(2000), folderisclosed VARCHAR(1));
CREATE TABLE IF NOT EXISTS TRANSACTIONPRESET_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcompany VARCHAR(40), code VARCHAR(40), description VARCHAR(255), presettype SMALLINT, typeofsplit SMALLINT, changeable VARCHAR(1), taxtype SMALLINT);
CREATE TABLE IF NOT EXISTS NOMINALENTRYPRESET_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidtransactionpreset VARCHAR(40), sequenceno SMALLINT, oidaccount VARCHAR(40), isdebit VARCHAR(1), share DECIMAL(31,8), oidtaxcode VARCHAR(40), text VARCHAR(255));

ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS street VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS postalcode VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS district VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS fax VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS contactperson VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS telephonekvdr VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS faxkvdr VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS emailkvdr VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS contactpersonkvdr VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS telephoneaag VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS faxaag VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS emailaag VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS contactpersonaag VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS telephoneeel VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS faxeel VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS emaileel VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS contactpersoneel VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS telephoneuv VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS faxuv VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS emailuv VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS contactpersonuv VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS telephoneeau VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS faxeau VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS emaileau VARCHAR(255);
ALTER TABLE DEUVSENDERTP_T ADD COLUMN IF NOT EXISTS contactpersoneau VARCHAR(255);

CREATE TABLE IF NOT EXISTS STATISTICALVALUE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  statisticalvaluekey VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS STATISTICALVALUETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidstatisticalvalue VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  longdescription VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS STATVALUEVALUETYPE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidstatisticalvaluetp VARCHAR(40),
  oidvaluetype VARCHAR(40),
  inclusionresult INT,
  inclusionfactor1 INT
);

ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS note VARCHAR(1000);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS isprivate VARCHAR(1);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS postingstop VARCHAR(1);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS postingstopnote VARCHAR(1000);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidquantityunit VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oiddoctypeopening VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oiddoctypeclosing VARCHAR(40);
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidseqnonlaccalloc VARCHAR(40);
-- intercompany accounts of finance setups (FinanceSetupIntercompany)
CREATE TABLE IF NOT EXISTS FINANCESETUPIC_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidfinancesetup VARCHAR(40), oidaccountingcompany VARCHAR(40), oidassetaccount VARCHAR(40), oidliabilityaccount VARCHAR(40)
);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc1percent DECIMAL(9,4);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc1date DATE;
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc1amount DECIMAL(28,10);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc1baseamount DECIMAL(28,10);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc2percent DECIMAL(9,4);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc2date DATE;
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc2amount DECIMAL(28,10);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc2baseamount DECIMAL(28,10);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc3percent DECIMAL(9,4);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc3date DATE;
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc3amount DECIMAL(28,10);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS disc3baseamount DECIMAL(28,10);
-- links of payment, return payment and reversal allocations (ReturnPaymentAllocationRelPersistencyManager)
CREATE TABLE IF NOT EXISTS RETPAYALLOCREL_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidpaymentalloc VARCHAR(40), oidreturnalloc VARCHAR(40), oidreversalalloc VARCHAR(40)
);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS oidaccountoftransfer VARCHAR(40);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS transferredamount DECIMAL(28,10);
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS lastpaymentstatustype INT;
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS paymentsettlement DECIMAL(28,10);
-- allocations made while an open item's payment status holds (OpenItemStatusAllocationPersistencyManager)
CREATE TABLE IF NOT EXISTS OISTATUSALLOC_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidopenitem VARCHAR(40), oidopenitemalloc VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS COMPHEALTHFUN_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  oidplant VARCHAR(255),
  oidhealthfund VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPHEALTHFUNTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcomphealthfun VARCHAR(255),
  oidpcompany VARCHAR(255),
  oidplant VARCHAR(255),
  oidhealthfundroot VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  oidbank VARCHAR(255),
  accountnumber VARCHAR(255),
  telephonenumber VARCHAR(255),
  mobilenumber VARCHAR(255),
  faxnumber VARCHAR(255),
  emailaddress VARCHAR(255),
  homepage VARCHAR(255),
  contactperson VARCHAR(255),
  assessment1 INT,
  assessment2 INT,
  assessment3 INT,
  duesaccountnumber VARCHAR(255),
  headduesvalidation VARCHAR(255),
  oidhealthfundofcollection VARCHAR(255),
  signatureatproof VARCHAR(255),
  settlementrefundassessments VARCHAR(255),
  oidcompaccountrefund VARCHAR(255),
  socialinsuranceduesreport INT,
  modeofpaymentsi INT,
  reasonofsidues VARCHAR(255),
  kvdrduesreport INT,
  modeofpaymentkvdr INT,
  reasonofkvdrdues VARCHAR(255),
  oidcompaccountdues VARCHAR(255),
  entrytextforaccounting VARCHAR(255),
  entrytextforcosting VARCHAR(255),
  diffaddresshf VARCHAR(255),
  nameofhealthfund VARCHAR(255),
  street VARCHAR(255),
  postalcode VARCHAR(255),
  city VARCHAR(255),
  district VARCHAR(255),
  iban VARCHAR(255),
  typeofbanktransfersi INT,
  typeofbanktransferkvdr INT,
  oidpersonalaccount VARCHAR(255),
  oidtaxcode VARCHAR(255),
  typeofrefund INT
);

CREATE TABLE IF NOT EXISTS COMPHEALTHFUNCONTACT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcomphealthfun VARCHAR(255),
  contactperson VARCHAR(255),
  phone VARCHAR(255),
  fax VARCHAR(255),
  email VARCHAR(255)
);

CREATE VIEW IF NOT EXISTS COMPHEALTHFUNALL_V AS
  SELECT objectid, version, lastuserid, objectts, oidpcompany, oidplant, oidhealthfundroot, duesaccountnumber, typeofrefund,
    CAST(NULLIF(validfrom, '') AS DATE) AS validfrom, CAST(NULLIF(validuntil, '') AS DATE) AS validuntil,
    CAST(NULLIF(effectivefrom, '') AS DATE) AS effectivefrom, CAST(NULLIF(effectiveuntil, '') AS DATE) AS effectiveuntil
  FROM COMPHEALTHFUNTP_T;

CREATE TABLE IF NOT EXISTS OCCUPATIONLONG_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  occupationkey VARCHAR(255),
  notuse VARCHAR(255),
  occupationnew VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS OCCUPATIONLONGTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  objectidroot VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  longdescription VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS RECIPIENTZVK_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidrecipienttp VARCHAR(255),
  typeofzvk INT,
  monthlylumpsumlimit DECIMAL(19,6),
  monthlylumpsumlimitgi DECIMAL(19,6),
  partliableforsipercentage DECIMAL(19,6),
  recapitalisationpercentage DECIMAL(19,6),
  assessmenterpercentage DECIMAL(19,6),
  assessmenteepercentage DECIMAL(19,6),
  addconterpercentage DECIMAL(19,6),
  addconteepercentage DECIMAL(19,6),
  addassesmenterpercentage DECIMAL(19,6),
  extraaddcontributioner DECIMAL(19,6),
  marginalvalueaddassessmenter DECIMAL(19,6),
  duplicationmonth INT,
  duplicationduesaddassessmenter DECIMAL(19,6),
  maximumamount DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS RECIPIENTVBLU_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidrecipienttp VARCHAR(255),
  contpercee DECIMAL(19,6),
  contpercer DECIMAL(19,6)
);

CREATE TABLE IF NOT EXISTS PLANTPLACE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidplant VARCHAR(255),
  oidheadcompany VARCHAR(255),
  stdcompanyno VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS PLANTPLACETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidplantplace VARCHAR(255),
  oidplant VARCHAR(255),
  oidheadcompany VARCHAR(255),
  stdcompanyno VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  shortdescription VARCHAR(255),
  oidfederalstate VARCHAR(255),
  street VARCHAR(255),
  postalcode VARCHAR(255),
  domicile VARCHAR(255),
  district VARCHAR(255),
  closingdate VARCHAR(255)
);

CREATE VIEW IF NOT EXISTS PLANTPLACEALL_V AS
  SELECT t.objectid, t.version, t.lastuserid, t.objectts,
    p.objectid AS objectidroot, p.version AS versionroot, p.lastuserid AS lastuseridroot, p.objectts AS objecttsroot,
    CAST(NULLIF(t.validfrom, '') AS DATE) AS validfrom, CAST(NULLIF(t.validuntil, '') AS DATE) AS validuntil, t.effectivefrom, t.effectiveuntil,
    p.oidheadcompany, p.oidplant, p.stdcompanyno, t.shortdescription, t.oidfederalstate, t.postalcode, t.domicile,
    CAST(NULLIF(t.closingdate, '') AS DATE) AS closingdate
  FROM PLANTPLACETP_T t JOIN PLANTPLACE_T p ON p.objectid = t.oidplantplace;

CREATE TABLE IF NOT EXISTS VALUETYPEDATASHEETPRE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  presetkey VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS REMAINDAYSREPORTPRE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  presetkey VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EESTOCKREPORTPRE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  presetkey VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS QUALIMATRIXPRE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  presetkey VARCHAR(255),
  description VARCHAR(255)
);

ALTER TABLE TAXRATE_T ADD COLUMN IF NOT EXISTS nondeductiblepercent DECIMAL(9,4);
ALTER TABLE NOMINALLEDGERACCOUNT_T ADD COLUMN IF NOT EXISTS accountcategory INT;
ALTER TABLE NOMINALLEDGERACCOUNT_T ADD COLUMN IF NOT EXISTS accounttype INT;
ALTER TABLE NOMINALLEDGERACCOUNT_T ADD COLUMN IF NOT EXISTS isintercompany VARCHAR(1);
ALTER TABLE NOMINALLEDGERACCOUNT_T ADD COLUMN IF NOT EXISTS isaffiliatedcompany VARCHAR(1);

ALTER TABLE AVERAGEVT_T ADD COLUMN IF NOT EXISTS oidaveragetp VARCHAR(40);
ALTER TABLE AVERAGEVT_T ALTER COLUMN useforhours SET DATA TYPE INT;
ALTER TABLE AVERAGEVT_T ALTER COLUMN useforamounts SET DATA TYPE INT;
ALTER TABLE AVERAGEVT_T ALTER COLUMN usefordays SET DATA TYPE INT;
CREATE TABLE IF NOT EXISTS TASKREMINDER_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, name VARCHAR(255), note VARCHAR(4000), tasktype INT, entrydate TIMESTAMP, duedate TIMESTAMP, isdone VARCHAR(1), oidrecurringtask VARCHAR(40), oidcreator VARCHAR(40), oidcreatorfolder VARCHAR(40), oidrecipient VARCHAR(40), oidrecipientfolder VARCHAR(40));

CREATE TABLE IF NOT EXISTS ACCSTREPREVENTRY_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, sessionid VARCHAR(40), oidnlentry VARCHAR(40), lineno INT, accountcode VARCHAR(40), accountname VARCHAR(255), description VARCHAR(255), debitamount DECIMAL(31,8), creditamount DECIMAL(31,8));
CREATE TABLE IF NOT EXISTS ACCSTREPCOSTDIST_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, sessionid VARCHAR(40), oidnlentry VARCHAR(40), lineno INT, accountcode VARCHAR(40), accountname VARCHAR(255), description VARCHAR(255), debitamount DECIMAL(31,8), creditamount DECIMAL(31,8));
CREATE TABLE IF NOT EXISTS ACCSTREPINVALLOC_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, sessionid VARCHAR(40), oidnlentry VARCHAR(40), lineno INT, accountcode VARCHAR(40), accountname VARCHAR(255), description VARCHAR(255), debitamount DECIMAL(31,8), creditamount DECIMAL(31,8));

CREATE TABLE IF NOT EXISTS COMPANYACCOUNT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidpcompany VARCHAR(255),
  oidbank VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANYACCOUNTTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompanyaccount VARCHAR(255),
  oidpcompany VARCHAR(255),
  effectivefrom VARCHAR(255),
  effectiveuntil VARCHAR(255),
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  standardaccount VARCHAR(255),
  transfertype INT,
  iban VARCHAR(255),
  accountholder VARCHAR(255),
  accountnumber VARCHAR(255)
);

ALTER TABLE ATTRIBUTIVECOMPANY_T ADD COLUMN IF NOT EXISTS oidattributivecompany VARCHAR(40);
ALTER TABLE TAX_T ALTER COLUMN addamountmm SET DATA TYPE DECIMAL(15,2);
ALTER TABLE TAX_T ALTER COLUMN addamountyy SET DATA TYPE DECIMAL(15,2);
ALTER TABLE TAX_T ALTER COLUMN freeallowancemm SET DATA TYPE DECIMAL(15,2);
ALTER TABLE TAX_T ALTER COLUMN freeallowanceyy SET DATA TYPE DECIMAL(15,2);

ALTER TABLE ACTTAXATION_T ADD COLUMN IF NOT EXISTS oidopenitemalloc VARCHAR(40);
ALTER TABLE ACTTAXATION_T ADD COLUMN IF NOT EXISTS oidallocamount VARCHAR(40);
ALTER TABLE ACTTAXATION_T ADD COLUMN IF NOT EXISTS taxreportdate TIMESTAMP;
ALTER TABLE ACTTAXATION_T ADD COLUMN IF NOT EXISTS taxamount DECIMAL(28,10);
ALTER TABLE ACTTAXATION_T ADD COLUMN IF NOT EXISTS netamount DECIMAL(28,10);
ALTER TABLE ACTTAXATION_T ADD COLUMN IF NOT EXISTS oidritenutareport VARCHAR(40);

ALTER TABLE COMPANYCONTACT_T ADD COLUMN IF NOT EXISTS contactformofaddress VARCHAR(1);
ALTER TABLE PLANTCONTACT_T ADD COLUMN IF NOT EXISTS contactformofaddress VARCHAR(1);
ALTER TABLE EEACCIDENTINSURANCEFUND_T ADD COLUMN IF NOT EXISTS classofrisk VARCHAR(255);
ALTER TABLE EEPENSIONSCHEMETP_T ADD COLUMN IF NOT EXISTS advancementtypeasctpays INT DEFAULT -1;
ALTER TABLE EEPENSIONSCHEMETP_T ADD COLUMN IF NOT EXISTS monthcompvalueeraddcont DECIMAL(19,6);

ALTER TABLE COSTCENTREBASE_T ADD COLUMN IF NOT EXISTS oidcostinggroup VARCHAR(40);
ALTER TABLE COSTUNITBASE_T ADD COLUMN IF NOT EXISTS oidcostinggroup VARCHAR(40);
ALTER TABLE COSTPLANVARIANT_T ADD COLUMN IF NOT EXISTS isstandard VARCHAR(1);

CREATE TABLE IF NOT EXISTS VATQUALIFIEDCHECK_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(40),
  oidpersonalaccount VARCHAR(40),
  lookupvatid VARCHAR(40),
  tradername VARCHAR(255),
  traderstreet VARCHAR(255),
  traderpostcode VARCHAR(40),
  tradertown VARCHAR(255),
  namematch VARCHAR(20),
  streetmatch VARCHAR(20),
  postcodematch VARCHAR(20),
  townmatch VARCHAR(20),
  responsematch VARCHAR(20),
  responsecode VARCHAR(40),
  responsedatetime TIMESTAMP,
  validfrom TIMESTAMP,
  validto TIMESTAMP,
  requestid VARCHAR(255),
  confirmletter VARCHAR(1)
);

ALTER TABLE ASSESSMENT_T ALTER COLUMN serialnumber SET DATA TYPE INT;
ALTER TABLE ASSESSMENT_T ALTER COLUMN submitpercentage SET DATA TYPE DECIMAL(19,6);
ALTER TABLE ASSESSMENT_T ALTER COLUMN refundpcgenerale SET DATA TYPE DECIMAL(19,6);
CREATE TABLE IF NOT EXISTS LUMPSUMITAXALL_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  validfrom DATE,
  validuntil DATE,
  percentage DECIMAL(19,6)
);
ALTER TABLE COMPANYEMPLOYMENTOFFICE_T ADD COLUMN IF NOT EXISTS oidemploymentoffice VARCHAR(40);
ALTER TABLE COMPANYEMPLOYMENTOFFICE_T ADD COLUMN IF NOT EXISTS workinglossnumber VARCHAR(255);
ALTER TABLE COMPANYEMPLOYMENTOFFICE_T ADD COLUMN IF NOT EXISTS oidcompanyaccount VARCHAR(40);
ALTER TABLE PLANTEMPLOYMENTOFFICE_T ADD COLUMN IF NOT EXISTS oidemploymentoffice VARCHAR(40);
ALTER TABLE PLANTEMPLOYMENTOFFICE_T ADD COLUMN IF NOT EXISTS workinglossnumber VARCHAR(255);
ALTER TABLE PLANTEMPLOYMENTOFFICE_T ADD COLUMN IF NOT EXISTS oidcompanyaccount VARCHAR(40);
CREATE TABLE IF NOT EXISTS EMPLOYMENTOFFICE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP
);
CREATE TABLE IF NOT EXISTS EMPLOYMENTOFFICETP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemploymentoffice VARCHAR(40),
  effectivefrom TIMESTAMP,
  effectiveuntil TIMESTAMP,
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  street VARCHAR(255),
  postalcode VARCHAR(20),
  city VARCHAR(255),
  district VARCHAR(255)
);
ALTER TABLE VALUETYPETP_T ADD COLUMN IF NOT EXISTS compressonaccountofmovement VARCHAR(1);
ALTER TABLE EEWAGEFACTORALL_T ALTER COLUMN dues SET DATA TYPE DECIMAL(19,6);
ALTER TABLE VARPAYMENTTP_T ADD COLUMN IF NOT EXISTS addinformation VARCHAR(255);

ALTER TABLE NLACCTRANSACT_T ALTER COLUMN quantity SET DATA TYPE DECIMAL(28,10);
ALTER TABLE NLACCTRANSACT_T ALTER COLUMN transactiondate SET DATA TYPE TIMESTAMP;
ALTER TABLE NLACCTRANSACT_T ALTER COLUMN transactiontype SET DATA TYPE INT;
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS ksefnumber VARCHAR(255);
ALTER TABLE COSTINGSETUP_T ADD COLUMN IF NOT EXISTS hasparallelcurr VARCHAR(1);
ALTER TABLE COSTINGSETUP_T ADD COLUMN IF NOT EXISTS oidseccurr1 VARCHAR(40);
ALTER TABLE COSTINGSETUP_T ADD COLUMN IF NOT EXISTS oidseccurr2 VARCHAR(40);
ALTER TABLE COSTINGSETUP_T ADD COLUMN IF NOT EXISTS oidseccurr3 VARCHAR(40);
ALTER TABLE COSTINGSETUP_T ADD COLUMN IF NOT EXISTS oidseccurr4 VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidcorpaccasset VARCHAR(40);
ALTER TABLE NLITEMCOMPANYSET_T ADD COLUMN IF NOT EXISTS oidcorpaccliab VARCHAR(40);
ALTER TABLE ADVISOR_T ADD COLUMN IF NOT EXISTS usercode VARCHAR(255);

CREATE TABLE IF NOT EXISTS TRANSITORYTRANS_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidpayable VARCHAR(40),
  oidreceivable VARCHAR(40),
  position INT
);

CREATE TABLE IF NOT EXISTS DPREQOPENITEM_T (
  objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidfinalinvoice VARCHAR(40),
  oiddownpaymentreq VARCHAR(40),
  oidinvoicetrans VARCHAR(40),
  invoiceamount DECIMAL(28,10),
  sortno INT
);

-- payroll: installation-wide settings (PersonnelBasic), one row
CREATE TABLE IF NOT EXISTS PERSONNELBASIC_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  systemstart DATE,
  calculationmonths INT,
  limitretroactivecalc VARCHAR(1),
  cancelretroactivecalc VARCHAR(1),
  employeeselfserviceadmin VARCHAR(255),
  schedulertimehealthfund TIMESTAMP
);
-- company: participant number, UK/CUC numbers, creditor id and electronic address (AccountingCompany)
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS participantnumber VARCHAR(40);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS uktaxnumber VARCHAR(40);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS cucnumber VARCHAR(40);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS uniquecreditorident VARCHAR(40);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS phonenumber VARCHAR(40);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS fax VARCHAR(40);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS email VARCHAR(120);
ALTER TABLE COMPANY_T ADD COLUMN IF NOT EXISTS homepageurl VARCHAR(120);

-- DEUV messaging: received files of the communication server already processed (DeuvResponse)
CREATE TABLE IF NOT EXISTS DEUVRESPONSE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddeuvsender VARCHAR(40),
  perfidiadatatype INT,
  subfoldernumber INT,
  filenumbersend INT,
  filenumberrecv INT,
  testmode INT
);
-- RITENUTAACTTAX_T: amounts and date typed as RitenutaacttaxContainer holds them
ALTER TABLE RITENUTAACTTAX_T ALTER COLUMN newnetamount SET DATA TYPE DECIMAL(28,10);
ALTER TABLE RITENUTAACTTAX_T ALTER COLUMN newnotforritenuta SET DATA TYPE DECIMAL(28,10);
ALTER TABLE RITENUTAACTTAX_T ALTER COLUMN newtaxamount SET DATA TYPE DECIMAL(28,10);
ALTER TABLE RITENUTAACTTAX_T ALTER COLUMN newtotalamount SET DATA TYPE DECIMAL(28,10);
ALTER TABLE RITENUTAACTTAX_T ALTER COLUMN newtaxdate SET DATA TYPE TIMESTAMP;
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS paymenteffectivedate DATE;
-- PERSACCBALANCE_T (named by PaAnalysisBatchJobRun): balance per personal account and financial year, from its ledger entries
CREATE VIEW IF NOT EXISTS PERSACCBALANCE_T AS
    SELECT MIN(OBJECTID) AS OBJECTID, OIDPERSONALACC, OIDCOMPANY, OIDFINANCIALYEAR,
        SUM(CASE WHEN DEBIT THEN BASEAMOUNT ELSE 0 END) AS DEBIT,
        SUM(CASE WHEN DEBIT THEN 0 ELSE BASEAMOUNT END) AS CREDIT
    FROM NLENTRY_T WHERE OIDPERSONALACC IS NOT NULL AND ISUNFINISHED = FALSE
    GROUP BY OIDPERSONALACC, OIDCOMPANY, OIDFINANCIALYEAR;
-- the sequence number the allocation numbers of the finance setup are drawn from
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidseqnoalloc VARCHAR(40);

-- DEUV recipients belong to a DEUV sender (DeuvDsbdCreate queries them by OIDDEUVSENDER)
ALTER TABLE DEUVRECIPIENT_T ADD COLUMN IF NOT EXISTS oiddeuvsender VARCHAR(40);

-- payroll: kind and cancel flag of the DSKK records read by the calculation (CalculationCase.initDBBG)
ALTER TABLE EEDEUVDSKKTP_T ADD COLUMN IF NOT EXISTS kennung VARCHAR(4);
ALTER TABLE EEDEUVDSKKTP_T ADD COLUMN IF NOT EXISTS deleted VARCHAR(1);

-- DSBD reason of delivery of company and plant foundations (ReasonOfDeliveryDsbd, 0: none)
ALTER TABLE COMPANYFOUNDATIONS_T ADD COLUMN IF NOT EXISTS reasonofdeliverydsbd INT DEFAULT 0;
ALTER TABLE PLANTFOUNDATIONS_T ADD COLUMN IF NOT EXISTS reasonofdeliverydsbd INT DEFAULT 0;

-- payroll: months in which a fixed payment is paid (twelve flags T/F from January; null: every month)
ALTER TABLE FIXEDPAYMENTTP_T ADD COLUMN IF NOT EXISTS intervalmonths VARCHAR(12);
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS isconsolitrans VARCHAR(1) DEFAULT 'F';
-- the batch and the reference number of the transaction of each row (the posting journal sorts by them)
ALTER TABLE NLACCTRANSACT_T ADD COLUMN IF NOT EXISTS oidbatch VARCHAR(40);
ALTER TABLE NLACCTRANSACT_T ADD COLUMN IF NOT EXISTS referencenumber VARCHAR(255);

-- payroll: the employee of an absence period (read by the calculation)
ALTER TABLE EEABSENTTIMETP_T ADD COLUMN IF NOT EXISTS oidemployee VARCHAR(255);
-- the dunned open items of a run for the dunning letters, with the sort keys of the letters (account code) and of
-- the items within a letter (due date)
CREATE OR REPLACE VIEW DUNNINGOPENITEMC_V AS SELECT c.objectid, c.version, c.lastuserid, c.objectts,
  c.oidsession AS d_oidsession, c.oidletter AS d_oidletter, c.oidopenitem AS d_oidopenitem, c.oidpersonalacc AS d_oidpersonalacc,
  c.oiddunninggrade AS d_oiddunninggrade, c.referencenumber AS d_referencenumber, c.documentdate AS d_documentdate, c.duedate AS d_duedate,
  c.originalamount AS d_originalamount, c.openamount AS d_openamount, c.baseopenamount AS d_baseopenamount, c.oidcurrency AS d_oidcurrency,
  c.reminderbyletter, c.reminderbyemail, c.reminderbyfax, c.reminderbysales, c.reminderbycollect,
  pa.code AS d_sortnumber, c.duedate AS o_sortnumber
  FROM DUNNINGOICOPY_T c LEFT JOIN PERSONALACCOUNT_T pa ON pa.objectid = c.oidpersonalacc;
-- FINANCESETUP_T: intermediate account for down payment requests (FinanceSetup)
ALTER TABLE FINANCESETUP_T ADD COLUMN IF NOT EXISTS oidintermaccdpr VARCHAR(40);

-- the plant employment office periods with the head company of their plant (PlantEmploymentOfficePersistencyManager.queryAll)
CREATE VIEW IF NOT EXISTS PLANTEMPLOFFALL_V AS
  SELECT tp.*, r.oidheadcompany FROM PLANT_T r JOIN PLANTEMPLOYMENTOFFICE_T tp ON tp.oidplant = r.objectid;
-- actual costing of the nominal ledger entries per cost type and day (the cost type balances of the N/L account
-- balance list): the costing splits of the finished entries, in base currency and, where it differs, in the entered
-- currency
CREATE OR REPLACE VIEW ACCCOSTTYPEBAL_V AS
  SELECT s.oidcosttype AS oidcosttypebase, e.transactiondate AS balancedate, f.oidbasecurrency AS oidcurrency, fy.oidcostingyear,
    CASE WHEN e.debit THEN s.baseamount ELSE 0 END AS amountdebit, CASE WHEN e.debit THEN 0 ELSE s.baseamount END AS amountcredit,
    CASE WHEN e.debit THEN s.quantity ELSE 0 END AS quantitydebit, CASE WHEN e.debit THEN 0 ELSE s.quantity END AS quantitycredit
  FROM COSTINGSPLIT_T s JOIN NLENTRY_T e ON s.oidactcosting = e.objectid JOIN FINANCESETUP_T f ON f.oidcompany = e.oidcompany
    LEFT JOIN FINANCIALYEAR_T fy ON fy.objectid = e.oidfinancialyear
  WHERE e.isunfinished IS NULL OR e.isunfinished = FALSE
  UNION ALL
  SELECT s.oidcosttype, e.transactiondate, e.oidenteredcurrency, fy.oidcostingyear,
    CASE WHEN e.debit THEN s.enteredamount ELSE 0 END, CASE WHEN e.debit THEN 0 ELSE s.enteredamount END,
    CASE WHEN e.debit THEN s.quantity ELSE 0 END, CASE WHEN e.debit THEN 0 ELSE s.quantity END
  FROM COSTINGSPLIT_T s JOIN NLENTRY_T e ON s.oidactcosting = e.objectid JOIN FINANCESETUP_T f ON f.oidcompany = e.oidcompany
    LEFT JOIN FINANCIALYEAR_T fy ON fy.objectid = e.oidfinancialyear
  WHERE (e.isunfinished IS NULL OR e.isunfinished = FALSE) AND e.oidenteredcurrency <> f.oidbasecurrency;

-- payroll: whether an advance payment was paid out (checked when journalizing)
ALTER TABLE ADVANCEPAYMENTTP_T ADD COLUMN IF NOT EXISTS paid VARCHAR(1);
-- the batches as the batch search (BatchQueryBuilder) names them
CREATE OR REPLACE VIEW NLBATCH_T AS SELECT objectid, version, lastuserid, objectts, oidcompany, oiduser AS oidcreator,
    objectts AS creationdate, isclosed, isjournalized FROM BATCH_T;

-- payroll: pay scales (tariffs), their groups and levels, and pay scale level raises
CREATE TABLE IF NOT EXISTS PAYSCALE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, payscalekey VARCHAR(40));
CREATE TABLE IF NOT EXISTS PAYSCALETP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayscale VARCHAR(40),
  effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255));
CREATE TABLE IF NOT EXISTS PAYSCALEGROUP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayscale VARCHAR(40), payscalegroupkey VARCHAR(40));
CREATE TABLE IF NOT EXISTS PAYSCALEGROUPTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayscalegroup VARCHAR(40),
  effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255));
CREATE TABLE IF NOT EXISTS PAYSCALELEVEL_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayscalegrouptp VARCHAR(40),
  payscalelevel INT, shortdescription VARCHAR(255), durationinmonth INT, oidvaluetype VARCHAR(40), payscalevalue DECIMAL(19,6));
CREATE TABLE IF NOT EXISTS PAYSCALELEVELRAISE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpayscale VARCHAR(40),
  oidpayscalegroup VARCHAR(40), validfrom DATE, validuntil DATE, description VARCHAR(255));
-- cost unit balances by cost type as CostingSplitKstKtrKoaBalancePersistencyManager reads them (year as oidkoreyear)
CREATE VIEW IF NOT EXISTS ANALYSECUCTBAL_V AS
  SELECT b.*, b.oidcosttypebase AS oidcosttype, b.oidcostingyear AS oidkoreyear FROM COSTSCTCCCU_T b WHERE b.oidcostunit IS NOT NULL;
-- the costing splits with the data of their posting, amounts signed (debit +, credit -), as the export of the
-- actual costing reads them (ExportActCostingPersistencyManager, CostingSplitPersistencyManager)
CREATE VIEW IF NOT EXISTS COSTINGSPLITENTRY_V AS
  SELECT cs.*, ac.oidcompany, ac.oidcostingyear, ac.transactiondate, ac.documentdate, ac.referencenumber,
         ac.sequencenumber, ac.isdebit, ac.isunfinished, ac.transpersisttype, ac.costingareatype, ac.oidcostplanvariant,
         ac.oidenteredcurrency,
         CASE WHEN ac.isdebit = 'T' THEN cs.baseamount ELSE -cs.baseamount END AS signedbaseamount,
         CASE WHEN ac.isdebit = 'T' THEN cs.baseamountfix ELSE -cs.baseamountfix END AS signedbaseamountfix,
         CASE WHEN ac.isdebit = 'T' THEN cs.baseamount - cs.baseamountfix ELSE cs.baseamountfix - cs.baseamount END AS signedbaseamountvar,
         CASE WHEN ac.isdebit = 'T' THEN cs.quantity ELSE -cs.quantity END AS signedquantity
  FROM COSTINGSPLIT_T cs JOIN ACTCOSTING_T ac ON ac.objectid = cs.oidactcosting;
-- advice posting sessions and the open items they work on (AdvicePostingSessionPersistencyManager)
CREATE TABLE IF NOT EXISTS ADVICEPOSTINGSESSION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidcompany VARCHAR(40),
    advicenumber VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ADVICEPOSTINGSESSIONOI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidsession VARCHAR(40),
    oidopenitem VARCHAR(40)
);
-- wage factors (Vergütungsfaktoren) and their periods (statement of earnings)
CREATE TABLE IF NOT EXISTS WAGEFACTOR_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    wagefactorkey VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS WAGEFACTORTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidwagefactor VARCHAR(40),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE,
    longdescription VARCHAR(255),
    printonstatementofearnings VARCHAR(1),
    numberdecimalplaces INT
);
-- designations (value type groups, employee circles and groups, organisational units …) with their
-- periods; typeofdesignation is the number of TypeOfDesignationEnum (statement of earnings)
CREATE TABLE IF NOT EXISTS DESIGNATION_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    typeofdesignation INT,
    designationkey VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS DESIGNATIONTP_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oiddesignation VARCHAR(40),
    effectivefrom DATE,
    effectiveuntil DATE,
    validfrom DATE,
    validuntil DATE,
    shortdescription VARCHAR(255),
    longdescription VARCHAR(255)
);
CREATE VIEW IF NOT EXISTS VALUETYPEGROUALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS valuetypegroupkey, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 10;
CREATE VIEW IF NOT EXISTS EMPLOYEECIRCLALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS employeecirclekey, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 1;
CREATE VIEW IF NOT EXISTS EMPLOYEEGROUPALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS employeegroupkey, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 7;
CREATE VIEW IF NOT EXISTS ORGUNITALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS organizationalunit, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 5;

-- payroll: the personnel company of a PUEG account (CheckRun.checkPueg counts the accounts of a company)
ALTER TABLE PUEGACCOUNT_T ADD COLUMN IF NOT EXISTS oidpcompany VARCHAR(40);
-- church tax of a federal state (tax-law short description and rate), loans and wage factors of an
-- employee as the statement of earnings reads them
ALTER TABLE FEDERALSTATETP_T ADD COLUMN IF NOT EXISTS shortdesctaxlaw VARCHAR(255);
ALTER TABLE FEDERALSTATETP_T ADD COLUMN IF NOT EXISTS churchtax DECIMAL(19,6);
CREATE VIEW IF NOT EXISTS FSTATEREGCAALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, tp.oidfederalstate, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdesctaxlaw, tp.churchtax FROM FEDERALSTATETP_T tp;
ALTER TABLE EELOAN_T ADD COLUMN IF NOT EXISTS oidvaluetype VARCHAR(40);
ALTER TABLE EELOAN_T ADD COLUMN IF NOT EXISTS totalamount DECIMAL(19,6);
ALTER TABLE EELOAN_T ADD COLUMN IF NOT EXISTS interestrate DECIMAL(19,6);
ALTER TABLE EELOAN_T ADD COLUMN IF NOT EXISTS startrepayment VARCHAR(10);
CREATE VIEW IF NOT EXISTS LOANALL_V AS SELECT objectid, version, lastuserid, objectts, oidemployee, objectid AS oidloan, oidvaluetype, totalamount, interestrate, startrepayment FROM EELOAN_T;
ALTER TABLE EEWAGEFACTOR_T ADD COLUMN IF NOT EXISTS oidwagefactor VARCHAR(40);
CREATE VIEW IF NOT EXISTS EEWAGEFACTORALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.oidemployee, r.oidwagefactor, w.wagefactorkey, tp.dues, FORMATDATETIME(tp.validfrom, 'yyyy-MM-dd') AS validfrom, tp.validuntil, tp.effectivefrom, tp.effectiveuntil FROM EEWAGEFACTOR_T r JOIN EEWAGEFACTORTP_T tp ON tp.oideewagefactor = r.objectid JOIN WAGEFACTOR_T w ON w.objectid = r.oidwagefactor;
-- the master data of an employee with the employee's company, number and journalized month (statement of earnings)
CREATE VIEW IF NOT EXISTS MASTERALL_V AS SELECT m.objectid, m.version, m.lastuserid, m.objectts, m.addressaddendum,
  CAST(NULLIF(m.civilstatus, '') AS INT) AS civilstatus, m.dateofbirth, m.domicile, m.etinnumber, m.firstname, e.journalizeduntil,
  m.nameaffix, m.nameprefix, m.oidemployee, e.oidpcompany, e.personnelnumber, m.postalcode, m.sex, e.specialaccess, m.street,
  m.streetnumber, m.surname, m.title, m.effectivefrom, m.effectiveuntil, m.validfrom, m.validuntil
  FROM MASTER_T m JOIN EMPLOYEE_T e ON e.objectid = m.oidemployee;

-- payroll: ZVE accounts of employees (deleted with the employee)
CREATE TABLE IF NOT EXISTS ZVEACCOUNT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidemployee VARCHAR(40));
-- the statement of contribution filters the type of list under the name typeoflist
ALTER TABLE INSURANCEDUES_T ADD COLUMN IF NOT EXISTS typeoflist INT GENERATED ALWAYS AS (typeoflistenum);
-- the periods of the employees' absences with the deleted flag of their absence (EEAbsentTimeTPPersistencyManager.queryAll)
CREATE VIEW IF NOT EXISTS EEABSENTTIMETPALL_V AS SELECT tp.*, a.isdeleted AS deleted FROM EEABSENTTIMETP_T tp JOIN EEABSENTTIME_T a ON a.objectid = tp.oideeabsenttime;
-- the insurance periods with the company of the employee and the employment periods they overlap (IInsurancePersistencyManager.getRowCount, active employees of a DSAK)
CREATE VIEW IF NOT EXISTS INSURANCEEMPLOYMENT_V AS SELECT i.*, e.oidpcompany, em.oidplant, em.dateofentry, em.dateofwithdrawal
  FROM INSURANCE_T i JOIN EMPLOYEE_T e ON e.objectid = i.oidemployee
  JOIN EMPLOYMENT_T em ON em.oidemployee = i.oidemployee AND em.effectiveuntil = i.effectiveuntil AND em.validfrom <= i.validuntil AND em.validuntil >= i.validfrom;
-- contribution rates of the social insurance periods and lump-sum tax rates as the statement of
-- contribution prints them
CREATE VIEW IF NOT EXISTS SOCIALINSURANCEALL_V AS SELECT objectid, version, lastuserid, objectts,
  CAST(NULLIF(effectivefrom, '') AS DATE) AS effectivefrom, CAST(NULLIF(effectiveuntil, '') AS DATE) AS effectiveuntil,
  CAST(NULLIF(validfrom, '') AS DATE) AS validfrom, CAST(NULLIF(validuntil, '') AS DATE) AS validuntil,
  g_eesurchargehi AS eesurchargehi, g_totalcontributionratefornursinginsurance AS totalduepcni, g_eesurchargeni AS eesurchargeni,
  g_averagegeneralcontributionrateforallowanceinphi AS duepcphiallowance,
  g_blanketcontributionrateforpensionersinsuranceconcerninglowincomeearners AS duepcpiforlie,
  g_blanketcontributionrateforhealthinsuranceconcerninglowincomeearners AS duepchiforlie,
  g_totalcontributionrateforpensionersinsurance AS totalduepcpi, g_totalcontributionrateforunemploymentinsurance AS totalduepcui,
  g_additionaldueshi AS additionaldueshi, g_percentinsolvencyassessment AS percinsolvencyass
  FROM SOCIALINSURANCETP_T;
CREATE VIEW IF NOT EXISTS LUMPSUMITAXALL_V AS SELECT objectid, version, lastuserid, objectts,
  CAST(NULLIF(effectivefrom, '') AS DATE) AS effectivefrom, CAST(NULLIF(effectiveuntil, '') AS DATE) AS effectiveuntil,
  CAST(NULLIF(validfrom, '') AS DATE) AS validfrom, CAST(NULLIF(validuntil, '') AS DATE) AS validuntil, percentage
  FROM LUMPSUMINCOMETAXTP_T;
-- designation types: cost centers and cost units of a personnel company, persons in charge,
-- occupation groups (designationkey = the key, of an occupation group its A-key); their periods
-- link to the root through oiddesignation, as DESIGNATIONTP_T does
CREATE TABLE IF NOT EXISTS COSTCENTER_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpcompany VARCHAR(40), designationkey VARCHAR(255));
CREATE TABLE IF NOT EXISTS COSTCENTERTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddesignation VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255), longdescription VARCHAR(255), payrollhandling VARCHAR(1));
CREATE TABLE IF NOT EXISTS COSTUNIT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidpcompany VARCHAR(40), designationkey VARCHAR(255));
CREATE TABLE IF NOT EXISTS COSTUNITTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddesignation VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255), longdescription VARCHAR(255), payrollhandling VARCHAR(1));
CREATE TABLE IF NOT EXISTS PERSONINCHARGE_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, designationkey VARCHAR(255));
CREATE TABLE IF NOT EXISTS PERSONINCHARGETP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddesignation VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255), longdescription VARCHAR(255), telephonenumber VARCHAR(255), emailaddress VARCHAR(255));
CREATE TABLE IF NOT EXISTS OCCUPATIONGROUP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, designationkey VARCHAR(255));
CREATE TABLE IF NOT EXISTS OCCUPATIONGROUPTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddesignation VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, longdescription VARCHAR(255), femalelongdescription VARCHAR(255));
-- allocations of open items on nominal ledger accounts (NLAccountOpenItemAllocationPersistencyManager)
CREATE TABLE IF NOT EXISTS NLACCOUNTOIALLOC_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidnlaccount VARCHAR(40), oidfinancialyear VARCHAR(40), allocationdate TIMESTAMP, paymentplaceholder VARCHAR(1)
);
CREATE TABLE IF NOT EXISTS NLACCALLOCAMOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidallocation VARCHAR(40), oidnlaccountopenitem VARCHAR(40), iscredit VARCHAR(1), amount DECIMAL(28,10), baseamount DECIMAL(28,10),
    conversionrate DECIMAL(28,12), seccurr1conversionrate DECIMAL(28,12), seccurr2conversionrate DECIMAL(28,12),
    seccurr3conversionrate DECIMAL(28,12), seccurr4conversionrate DECIMAL(28,12)
);
CREATE INDEX IF NOT EXISTS NLACCALLOCAMOUNT_OI_I ON NLACCALLOCAMOUNT_T (oidnlaccountopenitem);
-- global child-allowance settings: the value type under which the child allowance is paid, per period
CREATE TABLE IF NOT EXISTS CHILDALLOWANCETP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidchildallowance VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, oidvaluetype VARCHAR(40));
-- the wage account (Lohnkonto) prints the value types marked for it: their result, factor 1 or
-- factor 2; the view of the value types gets these marks
ALTER TABLE VALUETYPETP_T ADD COLUMN IF NOT EXISTS mmpayrollresult VARCHAR(1);
ALTER TABLE VALUETYPETP_T ADD COLUMN IF NOT EXISTS mmpayrollfactor1 VARCHAR(1);
ALTER TABLE VALUETYPETP_T ADD COLUMN IF NOT EXISTS mmpayrollfactor2 VARCHAR(1);
CREATE OR REPLACE VIEW VALUETYPESALL_V AS
  SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
         r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot,
         r.valuetypenumber, r.typeofvaluetype, r.oidvaluetypegroup,
         tp.oidvaluetype, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil,
         tp.shortdescription, tp.longdescription, tp.category,
         tp.noprintbyzero, tp.printonsoeresult, tp.printonsoefactor1, tp.printonsoefactor2, tp.compressiononsoe,
         tp.positiononsoe, tp.fontonsoe, tp.blanklineonsoe, tp.costjournalfactor1, tp.costjournalresult,
         tp.additionalboolean, tp.mmpayrollresult, tp.mmpayrollfactor1, tp.mmpayrollfactor2
  FROM VALUETYPE_T r JOIN VALUETYPETP_T tp ON tp.oidvaluetype = r.objectid;
-- the wage account reads the absences of the employee known at the effective date
ALTER TABLE EEABSENTTIMEALL_T ADD COLUMN IF NOT EXISTS effectivefrom TIMESTAMP;
ALTER TABLE EEABSENTTIMEALL_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
ALTER TABLE EEWORKALL_T ADD COLUMN IF NOT EXISTS effectivefrom TIMESTAMP;
ALTER TABLE EEWORKALL_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
-- ITSG health funds: the health funds of the GKV master data file with their tariff periods, kept
-- apart from the health funds in use; the columns of HEALTHFUND_T and HEALTHFUNDTP_T
CREATE TABLE IF NOT EXISTS HEALTHFUNDITSG_T AS SELECT * FROM HEALTHFUND_T WHERE 1 = 0;
CREATE TABLE IF NOT EXISTS HEALTHFUNDTPITSG_T AS SELECT * FROM HEALTHFUNDTP_T WHERE 1 = 0;
-- a correction transaction and the document it corrects (NLTransactionCorrectionToTransactionPersistencyManager)
CREATE TABLE IF NOT EXISTS NLTRANSCORR_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidtransaction VARCHAR(40), oidcorrectedtransaction VARCHAR(40)
);
-- member numbers of personal accounts (MemberNumberPersistencyManager)
CREATE TABLE IF NOT EXISTS MEMBERNUMBER_T (
    objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
    oidpersonalacc VARCHAR(40), memberno VARCHAR(255)
);
-- the employment periods with the employee's company, as the reports read them
CREATE VIEW IF NOT EXISTS EMPLOYMENTALL_V AS SELECT em.*, e.oidpcompany FROM EMPLOYMENT_T em JOIN EMPLOYEE_T e ON e.objectid = em.oidemployee;

-- the absent-time catalogue (AbsentTime / AbsentTimeTP) and the kind of an employee's absence
CREATE TABLE IF NOT EXISTS ABSENTTIME_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  absenttimekey VARCHAR(10), deuvabsenttimekey VARCHAR(10), deuvrelevant VARCHAR(1));
CREATE TABLE IF NOT EXISTS ABSENTTIMETP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidabsenttime VARCHAR(40), oidvaluetype VARCHAR(40), shortdescription VARCHAR(255), halfleavedayallowed VARCHAR(1),
  cutofsocialinsurancedays INT, cutoftaxacationdays INT, calculationofparttimework VARCHAR(1), numberofu INT, deliminationofmonth VARCHAR(1),
  typeofdelivery INT, cutbyparttimepayperiod VARCHAR(1), foraggregationonly VARCHAR(1), isholiday VARCHAR(1),
  effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE);
ALTER TABLE EEABSENTTIME_T ADD COLUMN IF NOT EXISTS oidabsenttime VARCHAR(40);

-- the periods of all absences with the deleted flag and the DEUV key of their kind (Certificate102 filters on both)
CREATE OR REPLACE VIEW EEABSENTTIMETPALL_V AS SELECT tp.*, a.isdeleted AS deleted, at.deuvabsenttimekey AS deuvabsenttimekey, at.absenttimekey AS absenttimekey
  FROM EEABSENTTIMETP_T tp JOIN EEABSENTTIME_T a ON a.objectid = tp.oideeabsenttime LEFT JOIN ABSENTTIME_T at ON at.objectid = a.oidabsenttime;
-- credit models: the kind of an employee's working-time or value account (TypeOfCreditEnum number)
CREATE TABLE IF NOT EXISTS CREDITMODEL_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, creditmodelkey VARCHAR(255), typeofcredit INT);
CREATE TABLE IF NOT EXISTS CREDITMODELTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcreditmodel VARCHAR(40),
  effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255));
ALTER TABLE EEDATACREDIT_T ADD COLUMN IF NOT EXISTS oidcreditmodel VARCHAR(40);
-- the taxes of all employees with the employee's personnel company (ELStAM receipt, personnel cost
-- report read them through taxallDao)
CREATE VIEW IF NOT EXISTS TAXALL_V AS SELECT t.objectid, t.version, t.lastuserid, t.objectts, t.addamountdaily, t.addamountmm,
  t.addamountweekly, t.addamountyy, CASE WHEN t.associationee THEN 'T' ELSE 'F' END AS associationee, t.childrelief,
  t.churchtaxdeduction, t.churchtaxee, t.churchtaxspouse, t.freeallowancedaily, t.freeallowancemm, t.freeallowanceweekly AS freeallowanceweekl,
  t.freeallowanceyy, t.oidcommunity, t.oidemployee, t.oidtaxoffice, t.payetaxfindings, t.percentagesplit, t.taxacation, t.taxbracket, t.tin,
  t.validfrom, t.validuntil, t.effectivefrom, t.effectiveuntil, t.noelstam, e.oidpcompany
  FROM TAX_T t JOIN EMPLOYEE_T e ON e.objectid = t.oidemployee;
-- insurance periods of all employees with the company and personnel number of their employee and the plant, entry and
-- withdrawal of the employment periods they overlap (queryAll, h19)
CREATE VIEW IF NOT EXISTS INSURANCEALL_V AS SELECT i.*, e.oidpcompany, e.personnelnumber, em.oidplant, em.dateofentry, em.dateofwithdrawal
  FROM INSURANCE_T i JOIN EMPLOYEE_T e ON e.objectid = i.oidemployee
  LEFT JOIN EMPLOYMENT_T em ON em.oidemployee = i.oidemployee AND em.effectiveuntil = i.effectiveuntil AND em.validfrom <= i.validuntil AND em.validuntil >= i.validfrom;

-- costing report: part cost centres/units belong to an employment; preset value types, accounts and
-- statistical values belong to a preset; cost centres and cost units with their periods as one row
ALTER TABLE PARTCOSTCENTER_T ADD COLUMN IF NOT EXISTS oidemployment VARCHAR(40);
ALTER TABLE PARTCOSTUNIT_T ADD COLUMN IF NOT EXISTS oidemployment VARCHAR(40);
ALTER TABLE COSTINGREPORTVT_T ADD COLUMN IF NOT EXISTS oidcostingreport VARCHAR(40);
ALTER TABLE COSTINGREACCOUNT_T ADD COLUMN IF NOT EXISTS oidcostingreport VARCHAR(40);
ALTER TABLE COSTINGRESTATI_T ADD COLUMN IF NOT EXISTS oidcostingreport VARCHAR(40);
CREATE VIEW IF NOT EXISTS COSTCENTERALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS costcenterkey, r.oidpcompany, tp.oiddesignation AS oidcostcenter, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription, tp.payrollhandling FROM COSTCENTER_T r JOIN COSTCENTERTP_T tp ON tp.oiddesignation = r.objectid;
CREATE VIEW IF NOT EXISTS COSTUNITALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS costunitkey, r.oidpcompany, tp.oiddesignation AS oidcostunit, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription, tp.payrollhandling FROM COSTUNIT_T r JOIN COSTUNITTP_T tp ON tp.oiddesignation = r.objectid;

-- allocation export: the allocation rows are read with their company and effective period; accounting
-- accounts are designations of type 0 (TODE_ACCOUNTINGACCOUNT)
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS oidpcompany VARCHAR(40);
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS effectivefrom TIMESTAMP;
ALTER TABLE COMPALLOCEXTEND_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
CREATE VIEW IF NOT EXISTS ACCOUNTALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS accountkey, tp.oiddesignation AS oidaccount, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 0;
-- the EEL data record id is a UUID of 36 characters (EelAdvice.createDslw)
ALTER TABLE EELDSLW_T ALTER COLUMN datensatzid SET DATA TYPE VARCHAR(36);
-- EEL advices of employees' absences (EelAccountPersistencyManager); the record of an advice is in EELDSLW_T
CREATE TABLE IF NOT EXISTS EELACCOUNT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidemployee VARCHAR(40), effectivefrom TIMESTAMP, createdon VARCHAR(20), validfrom DATE, validuntil DATE, reasonofdelivery INT,
  transmitted VARCHAR(1), currentfilenumber INT, canceled VARCHAR(1), errormessage VARCHAR(4000), aktenzeichensv VARCHAR(255),
  aktenzeichenvu VARCHAR(255), advicestate INT, oiddeuvrecipient VARCHAR(40));
-- the periods of all absences as the view above, also with the DEUV relevance of their kind (the BEA DSAB filters on it)
CREATE OR REPLACE VIEW EEABSENTTIMETPALL_V AS SELECT tp.*, a.isdeleted AS deleted, at.deuvabsenttimekey AS deuvabsenttimekey, at.absenttimekey AS absenttimekey,
  at.deuvrelevant AS deuvrelevant
  FROM EEABSENTTIMETP_T tp JOIN EEABSENTTIME_T a ON a.objectid = tp.oideeabsenttime LEFT JOIN ABSENTTIME_T at ON at.objectid = a.oidabsenttime;
-- PUEG accounts are queried by their valid date and abo flag under the names ADDITIONALSTRING / ADDITIONALSTRING1 (PuegAccount.getPuegAccounts)
ALTER TABLE PUEGACCOUNT_T ADD COLUMN IF NOT EXISTS additionalstring VARCHAR(255);
ALTER TABLE PUEGACCOUNT_T ADD COLUMN IF NOT EXISTS additionalstring1 VARCHAR(255);
-- SI10 A1 applications (AEinsAccount): state, reason as ordinals; the record (DXA1/DXAV/DXAO/DXAG) as JSON text
CREATE TABLE IF NOT EXISTS AEINSACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    advicestate INT,
    aktenzeichenvu VARCHAR(4000),
    canceled VARCHAR(4000),
    createdon VARCHAR(4000),
    errormessage VARCHAR(4000),
    oiddeuvrecipient VARCHAR(4000),
    oidemployee VARCHAR(4000),
    oidpcompany VARCHAR(4000),
    reason INT,
    record VARCHAR(1000000),
    validfrom TIMESTAMP,
    validuntil TIMESTAMP
);

-- PUEG answers taken in by PuegReceiveReport (RECEIVE): answers to requests and to cancellations
CREATE TABLE IF NOT EXISTS PUEGANTWORT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    messageid VARCHAR(255),
    messageidref VARCHAR(255),
    datumanfrage VARCHAR(255),
    datumantwort VARCHAR(255),
    kundennummer VARCHAR(255),
    zuordnungsmerkmal VARCHAR(255),
    ordnungsbegriff VARCHAR(255),
    idnr VARCHAR(255),
    hinweiscode VARCHAR(2000),
    elterneigenschaftab TIMESTAMP
);

CREATE TABLE IF NOT EXISTS PUEGANTWORTKUENDIGUNG_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidemployee VARCHAR(40),
    messageid VARCHAR(255),
    messageidref VARCHAR(255),
    datumanfrage VARCHAR(255),
    datumantwort VARCHAR(255),
    kundennummer VARCHAR(255),
    zuordnungsmerkmal VARCHAR(255),
    ordnungsbegriff VARCHAR(255),
    idnr VARCHAR(255),
    hinweiscode VARCHAR(2000)
);
-- the personnel number of a PUEG account's employee, the first sort key of PuegAccount.getPuegAccount
ALTER TABLE PUEGACCOUNT_T ADD COLUMN IF NOT EXISTS personnelnumber INT;
-- the number of the account statement an entry was printed in by an audit trail (AccountStatementsReportDataSource: cash book,
-- nominal ledger account, personal account statement; 0 or null = not printed yet); the copies of NLENTRY_T share its container
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS cashbookprintno INT;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS accstmtprintno INT;
ALTER TABLE NLENTRY_T ADD COLUMN IF NOT EXISTS inaccstatementno INT;
ALTER TABLE RECNLENTRY_T ADD COLUMN IF NOT EXISTS cashbookprintno INT;
ALTER TABLE RECNLENTRY_T ADD COLUMN IF NOT EXISTS accstmtprintno INT;
ALTER TABLE RECNLENTRY_T ADD COLUMN IF NOT EXISTS inaccstatementno INT;
ALTER TABLE BSPNLENTRY_T ADD COLUMN IF NOT EXISTS cashbookprintno INT;
ALTER TABLE BSPNLENTRY_T ADD COLUMN IF NOT EXISTS accstmtprintno INT;
ALTER TABLE BSPNLENTRY_T ADD COLUMN IF NOT EXISTS inaccstatementno INT;
-- the dunning grade of an open item's last dunning (OpenItem.getDunningGrade; OpenItemFilterMapper compares its process number)
ALTER TABLE OPENITEM_T ADD COLUMN IF NOT EXISTS oidlastdungrade VARCHAR(40);
-- the representatives of the dunning letters to the sales representatives (DunningLetterReportFileCallbackImpl): how a
-- representative takes the sales information (SalesInformationType by ordinal) and their region manager, the representative
-- of the personal account under the name the given SQL uses
ALTER TABLE REPRESENTATIVE_T ADD COLUMN IF NOT EXISTS salesinformation INT;
ALTER TABLE REPRESENTATIVE_T ADD COLUMN IF NOT EXISTS oidregionmanager VARCHAR(40);
ALTER TABLE PERSONALACCOUNT_T ADD COLUMN IF NOT EXISTS oidrepresent VARCHAR(40) GENERATED ALWAYS AS (oidrepresentative);
-- the cancelled / cancellation flags of an asset transaction under the names FixedAssetArea.checkExistsActivation uses
ALTER TABLE FIXEDASSETTRANSACTION_T ADD COLUMN IF NOT EXISTS iscancelled VARCHAR(1) GENERATED ALWAYS AS (iscanceled);
ALTER TABLE FIXEDASSETTRANSACTION_T ADD COLUMN IF NOT EXISTS iscancellation VARCHAR(1) GENERATED ALWAYS AS (iscancelation);
-- columns the first-commit personnel queries name: the end of the effective period of a pay
-- deduction (StatementOfEarningsReportDataSource.createPayDeductionMap), the health fund of a DEUV
-- recipient period (HealthFundTP.isUnused); the employees with company and journalized date
-- (CompanyFoundations.checkEraImplementation counts them over EMPLOYEEALL_V)
ALTER TABLE PAYDEDUCTIONALL_T ADD COLUMN IF NOT EXISTS effectiveuntil TIMESTAMP;
ALTER TABLE DEUVRECIPIENTTP_T ADD COLUMN IF NOT EXISTS oidhealthfund VARCHAR(40);
CREATE VIEW IF NOT EXISTS EMPLOYEEALL_V AS SELECT * FROM EMPLOYEE_T;
-- the costing year of the combined balances also under the name the cost centre / cost unit balances of an analysis
-- group filter by (CostingSplitKstKtrKoaBalancePersistencyManager ...ReportBalancesForAnalysisGroup: oidKoreYear)
CREATE OR REPLACE VIEW ANALYSECTCCCUBAL_V AS
  SELECT b.*, b.oidcosttypebase AS oidcosttype, b.oidcostingyear AS oidkoreyear FROM COSTSCTCCCU_T b;
-- the member accounts of a personal account association, as the open item filter of an association reads them
-- (OpenItemFilterMapper: SELECT OIDPERSONALACC FROM PERSACCASSOREL_T WHERE OIDPERSACCASSO = ?)
CREATE TABLE IF NOT EXISTS PERSACCASSOREL_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP,
  oidpersaccasso VARCHAR(40), oidpersonalacc VARCHAR(40));
-- PY8: self-service password entries; the object id is the employee's object id (Employee.deleteSelfservicePassword)
CREATE TABLE IF NOT EXISTS SELFSERVICEPASSWORD_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP
);
-- the dunned open items with the region manager of the account's representative, by which the letters for the region
-- managers are grouped (DunningLetterReportDataSource, forRegionManager)
CREATE OR REPLACE VIEW DUNNINGOPENITEMC_V AS SELECT c.objectid, c.version, c.lastuserid, c.objectts,
  c.oidsession AS d_oidsession, c.oidletter AS d_oidletter, c.oidopenitem AS d_oidopenitem, c.oidpersonalacc AS d_oidpersonalacc,
  c.oiddunninggrade AS d_oiddunninggrade, c.referencenumber AS d_referencenumber, c.documentdate AS d_documentdate, c.duedate AS d_duedate,
  c.originalamount AS d_originalamount, c.openamount AS d_openamount, c.baseopenamount AS d_baseopenamount, c.oidcurrency AS d_oidcurrency,
  c.reminderbyletter, c.reminderbyemail, c.reminderbyfax, c.reminderbysales, c.reminderbycollect,
  pa.code AS d_sortnumber, c.duedate AS o_sortnumber, rep.oidregionmanager
  FROM DUNNINGOICOPY_T c LEFT JOIN PERSONALACCOUNT_T pa ON pa.objectid = c.oidpersonalacc
  LEFT JOIN REPRESENTATIVE_T rep ON rep.objectid = pa.oidrepresentative;
-- cost centers and cost units of payroll are written through the designation containers (DesignationContainer /
-- DesignationtpContainer), which carry the columns of all designation tables
ALTER TABLE COSTCENTER_T ADD COLUMN IF NOT EXISTS typeofdesignation INT;
ALTER TABLE COSTUNIT_T ADD COLUMN IF NOT EXISTS typeofdesignation INT;
ALTER TABLE COSTCENTERTP_T ADD COLUMN IF NOT EXISTS femalelongdescription VARCHAR(255);
ALTER TABLE COSTCENTERTP_T ADD COLUMN IF NOT EXISTS telephonenumber VARCHAR(255);
ALTER TABLE COSTCENTERTP_T ADD COLUMN IF NOT EXISTS emailaddress VARCHAR(255);
ALTER TABLE COSTUNITTP_T ADD COLUMN IF NOT EXISTS femalelongdescription VARCHAR(255);
ALTER TABLE COSTUNITTP_T ADD COLUMN IF NOT EXISTS telephonenumber VARCHAR(255);
ALTER TABLE COSTUNITTP_T ADD COLUMN IF NOT EXISTS emailaddress VARCHAR(255);
-- views the first-commit personnel queries name and the schema lacked; root + period rows as
-- in ACCOUNTALL_V: objectidroot etc. of the root, the period columns, the oid of the root under the
-- name the queries filter on. Designation types as in TypeOfDesignationEnum: entry reason 2,
-- dismissal/resignation reason 3, withdrawal reason 4, department 6, employee function 8 (the
-- "employment group" of EMPLOYMENT_T.oidemploymentgroup, DTE_MITARBEITERFUNKTION in ReportingOfPersonnelCosts)
CREATE VIEW IF NOT EXISTS ENTRYRSNALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS entryreasonkey, tp.oiddesignation AS oidentryreason, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 2;
CREATE VIEW IF NOT EXISTS DSMRGNRSNALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS dsmrgnreasonkey, tp.oiddesignation AS oiddsmrgnreason, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 3;
CREATE VIEW IF NOT EXISTS WITHDRAWALRSNALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS withdrawalrsnkey, tp.oiddesignation AS oidwithdrawalrsn, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 4;
CREATE VIEW IF NOT EXISTS DEPARTMENTALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS departmentkey, tp.oiddesignation AS oiddepartment, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 6;
CREATE VIEW IF NOT EXISTS EMPLOYMENTGROALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS employmentgroupkey, tp.oiddesignation AS oidemploymentgroup, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 8;
CREATE VIEW IF NOT EXISTS PERSONINCHARGALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS personinchargekey, tp.oiddesignation AS oidpersonincharge, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription, tp.telephonenumber, tp.emailaddress FROM PERSONINCHARGE_T r JOIN PERSONINCHARGETP_T tp ON tp.oiddesignation = r.objectid;
CREATE VIEW IF NOT EXISTS ABSENTTIMEALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.absenttimekey, r.deuvabsenttimekey, r.deuvrelevant, tp.oidabsenttime, tp.oidvaluetype, tp.shortdescription, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil FROM ABSENTTIME_T r JOIN ABSENTTIMETP_T tp ON tp.oidabsenttime = r.objectid;
CREATE VIEW IF NOT EXISTS STATISTICALVAALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.objectid AS oidstatisticalval, r.statisticalvaluekey, tp.longdescription, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil FROM STATISTICALVALUE_T r JOIN STATISTICALVALUETP_T tp ON tp.oidstatisticalvalue = r.objectid;
CREATE VIEW IF NOT EXISTS COMPFOUNDALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.pcompanykey, tp.oidpcompany, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription, tp.oidfederalstate, tp.oidworkingtime, tp.differentcompnofa, tp.differentcompnoco, tp.street, tp.postalcode, tp.city, tp.district, tp.pcodeofpigeonhole AS postcodepigeonhole, tp.pigeonhole FROM PCOMPANY_T r JOIN COMPANYFOUNDATIONS_T tp ON tp.oidpcompany = r.objectid;

-- EEPensionSchemeTP intervals (months the dues are paid, twelve flags 'T'/'F' from January; empty = every month)
ALTER TABLE EEPENSIONSCHEMETP_T ADD COLUMN IF NOT EXISTS eeexpensespays VARCHAR(12);
ALTER TABLE EEPENSIONSCHEMETP_T ADD COLUMN IF NOT EXISTS eepaysasextra VARCHAR(12);
ALTER TABLE EEPENSIONSCHEMETP_T ADD COLUMN IF NOT EXISTS erexpensespays VARCHAR(12);
ALTER TABLE EEPENSIONSCHEMETP_T ADD COLUMN IF NOT EXISTS erpaysasextra VARCHAR(12);
-- the periods of the employees' pieceworks under the name the given SQL of
-- EEPieceWork.getActiveEEPieceWorks correlates with (EEPieceWorkTPPersistencyManager.queryAll)
CREATE VIEW IF NOT EXISTS EEPIECEWORKALL_V AS SELECT tp.* FROM EEPIECEWORKTP_T tp;
-- an employer number of the insurance period that differs from the plant's (HealthFundTP.alertEmployerNumberHealthFund
-- counts the periods with a health fund's number over INSURANCEEMPLOYMENT_V, which is created again to show it)
ALTER TABLE INSURANCE_T ADD COLUMN IF NOT EXISTS diffemployernumber VARCHAR(255);
CREATE OR REPLACE VIEW INSURANCEEMPLOYMENT_V AS SELECT i.*, e.oidpcompany, em.oidplant, em.dateofentry, em.dateofwithdrawal
  FROM INSURANCE_T i JOIN EMPLOYEE_T e ON e.objectid = i.oidemployee
  JOIN EMPLOYMENT_T em ON em.oidemployee = i.oidemployee AND em.effectiveuntil = i.effectiveuntil AND em.validfrom <= i.validuntil AND em.validuntil >= i.validfrom;
-- EMPLOYMENTALL_V with the journalized date of the employee (PlantFoundations.checkEraImplementation
-- counts the employments of a plant journalized beyond the old ERA date)
CREATE OR REPLACE VIEW EMPLOYMENTALL_V AS SELECT em.*, e.oidpcompany, e.journalizeduntil FROM EMPLOYMENT_T em JOIN EMPLOYEE_T e ON e.objectid = em.oidemployee;
-- the material expenses (Sachmittel) and categories (Kategorien) of the personnel-cost extract
-- (ReportingOfPersonnelCosts.getRPCDesignations) are designation types like the views above: only key and
-- long description are read, and no form of their own edits them (the "Bezeichnungen" form does);
-- TypeOfDesignationEnum 11 = material expense, 12 = category
CREATE VIEW IF NOT EXISTS MATERIALEXPENALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS materialexpenkey, tp.oiddesignation AS oidmaterialexpen, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 11;
CREATE VIEW IF NOT EXISTS CATEGORYALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS categorykey, tp.oiddesignation AS oidcategory, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM DESIGNATION_T r JOIN DESIGNATIONTP_T tp ON tp.oiddesignation = r.objectid WHERE r.typeofdesignation = 12;
-- the criteria and specificities of a category (skill management, forms "Kriterien/Ausprägungen für
-- Kategorien") are no designation type: they belong to a category and a specificity has a quality
-- rating; tables of their own as PERSONINCHARGE_T, read over SMCRITERIONALL_V / SMSPECIFICITYALL_V
CREATE TABLE IF NOT EXISTS SMCRITERION_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, designationkey VARCHAR(255), oidcategory VARCHAR(40));
CREATE TABLE IF NOT EXISTS SMCRITERIONTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddesignation VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255), longdescription VARCHAR(255));
CREATE TABLE IF NOT EXISTS SMSPECIFICITY_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, designationkey VARCHAR(255), oidcategory VARCHAR(40));
CREATE TABLE IF NOT EXISTS SMSPECIFICITYTP_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oiddesignation VARCHAR(40), effectivefrom DATE, effectiveuntil DATE, validfrom DATE, validuntil DATE, shortdescription VARCHAR(255), longdescription VARCHAR(255), qualityrating DECIMAL(19,6));
CREATE VIEW IF NOT EXISTS SMCRITERIONALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS smcriterionkey, r.oidcategory, tp.oiddesignation AS oidsmcriterion, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription FROM SMCRITERION_T r JOIN SMCRITERIONTP_T tp ON tp.oiddesignation = r.objectid;
CREATE VIEW IF NOT EXISTS SMSPECIFICITYALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, r.objectid AS objectidroot, r.version AS versionroot, r.lastuserid AS lastuseridroot, r.objectts AS objecttsroot, r.designationkey AS smspecificitykey, r.oidcategory, tp.oiddesignation AS oidsmspecificity, tp.effectivefrom, tp.effectiveuntil, tp.validfrom, tp.validuntil, tp.shortdescription, tp.longdescription, tp.qualityrating FROM SMSPECIFICITY_T r JOIN SMSPECIFICITYTP_T tp ON tp.oiddesignation = r.objectid;
-- PR8 part cost centres/units of the employments (ReportingOfPersonnelCosts.getRPCPartCostCenters/-Units): the shares stored with
-- an employment (PARTCOSTCENTER_T/PARTCOSTUNIT_T by oidemployment) over the employment's period
CREATE VIEW IF NOT EXISTS PARTCOSTCENTRALL_V AS SELECT p.objectid, p.version, p.lastuserid, p.objectts, p.oidcostcenter, e.oidemployee,
  p.percentage, e.validfrom, e.validuntil, e.effectivefrom, e.effectiveuntil FROM PARTCOSTCENTER_T p JOIN EMPLOYMENT_T e ON e.objectid = p.oidemployment;
CREATE VIEW IF NOT EXISTS PARTCOSTUNITALL_V AS SELECT p.objectid, p.version, p.lastuserid, p.objectts, p.oidcostunit, e.oidemployee,
  p.percentage, e.validfrom, e.validuntil, e.effectivefrom, e.effectiveuntil FROM PARTCOSTUNIT_T p JOIN EMPLOYMENT_T e ON e.objectid = p.oidemployment;
-- the VBLU periods of the employees for the personnel-cost extract (ReportingOfPersonnelCosts.getRPCEmployees
-- through eevbluallDao) are the ones the program stores in EEVBLU_T (EEVBLUPersistencyManager), under the reader's names
CREATE VIEW IF NOT EXISTS EEVBLUALL_V AS SELECT objectid, version, lastuserid, objectts, oidemployee, oidvblu AS oidrecipient,
  implementationpath AS implemantationpath, dateofentry, dateofwithdrawal AS eedateofwithdrawal,
  consumptionexemtionlimit AS cutexemptionlimit, truncationofcontribution AS truncationofcont,
  validfrom, validuntil, effectivefrom, effectiveuntil FROM EEVBLU_T;
-- the relatives' periods for the personnel-cost extract (ReportingOfPersonnelCosts.getRPCEERelatives through
-- eerelativeallDao) are the ones the program stores in EERELATIVETP_T (EERelativeTPPersistencyManager), under the
-- reader's names; sequence and parental leave are kept nowhere by the program and stay unset
CREATE VIEW IF NOT EXISTS EERELATIVERPC_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, tp.oideerelative AS objectidroot,
  tp.oidemployee, tp.surname, tp.firstname, tp.degreerelationship, tp.dateofbirth, tp.caflagcalculation AS cacalculation,
  tp.capaymentuntil, tp.dopayment AS capayment, tp.cacertprovided AS cacertificate,
  tp.validfrom, tp.validuntil, tp.effectivefrom, tp.effectiveuntil FROM EERELATIVETP_T tp;
-- the employees' absences for the wage account, the payslip and the personnel-cost extract (eeabsenttimeallDao)
-- are the periods the program stores in EEABSENTTIMETP_T/EEABSENTTIME_T (EEAbsentTime*PersistencyManager), with the key
-- of their kind (ABSENTTIME_T), under the readers' names; "print on the payslip" is kept nowhere by the program and stays unset
CREATE VIEW IF NOT EXISTS EEABSENTTIMEALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts, tp.oidemployee,
  a.oidabsenttime, at.absenttimekey, at.deuvabsenttimekey, a.isdeleted AS deleted, tp.comparisonnet, tp.stickpay AS sickpay,
  tp.validfrom, tp.validuntil, tp.effectivefrom, tp.effectiveuntil
  FROM EEABSENTTIMETP_T tp JOIN EEABSENTTIME_T a ON a.objectid = tp.oideeabsenttime LEFT JOIN ABSENTTIME_T at ON at.objectid = a.oidabsenttime;
-- the employees' accident-insurance assignments for the personnel-cost extract (getRPCEmployees through
-- eeaccidentinsallDao) are the periods the program stores in EEACCIDENTINSURANCEFUND_T (EEAccidentInsuranceFundPersistencyManager),
-- under the reader's names; the program keeps no serial number with the class of risk (it stays unset, any of the fund's matches)
CREATE VIEW IF NOT EXISTS EEACCIDENTINSALL_V AS SELECT objectid, version, lastuserid, objectts, oidemployee,
  oidaccidentinsurancefund AS oidaccidentins, classofrisk, validfrom, validuntil, effectivefrom, effectiveuntil
  FROM EEACCIDENTINSURANCEFUND_T;
-- the employees' pay scale assignments for the payslip (StatementOfEarningsQueries.queryScalePaymentAllContainers) and the
-- personnel-cost extract (ReportingOfPersonnelCosts.getScalepayments) through scalepaymentallDao are the periods the program
-- stores in SCALEPAYMENTTP_T/SCALEPAYMENT_T (ScalePayment*PersistencyManager; the level raise PayScaleLevelRaiseExecute writes
-- level, last and next upgrading there), under the readers' names; the payment months (interval) are kept nowhere and stay unset
CREATE VIEW IF NOT EXISTS SCALEPAYMENTALL_V AS SELECT tp.objectid, tp.version, tp.lastuserid, tp.objectts,
  tp.oidscalepayment AS objectidroot, tp.oidemployee, s.oidpayscale, tp.oidpayscalegroup, tp.payscalelevel,
  tp.lastupgrading, tp.nextupgrading, tp.validfrom, tp.validuntil, tp.effectivefrom, tp.effectiveuntil
  FROM SCALEPAYMENTTP_T tp JOIN SCALEPAYMENT_T s ON s.objectid = tp.oidscalepayment;

-- Stand-in for the host CMS database's tables that OracleDAO reads (GMD links and throttling),
-- with only the columns it uses. Loaded into MariaDB in Oracle mode by sql/setup.sh.
SET sql_mode=ORACLE;

-- contract history: the GMD request of a contract's latest entry
CREATE TABLE contract_history (
  co_id    NUMBER(10) NOT NULL,
  ch_seqno NUMBER(5) NOT NULL,
  request  NUMBER(10),
  PRIMARY KEY (co_id, ch_seqno)
);

-- status history of a contract's services: the GMD request of a service's latest entry
CREATE TABLE pr_serv_status_hist (
  co_id      NUMBER(10) NOT NULL,
  sncode     NUMBER(10) NOT NULL,
  histno     NUMBER(5) NOT NULL,
  request_id NUMBER(10),
  PRIMARY KEY (co_id, sncode, histno)
);

-- GMD requests in progress, and those done
CREATE TABLE mdsrrtab (
  request   NUMBER(10) NOT NULL PRIMARY KEY,
  action_id NUMBER(5),
  co_id     NUMBER(10),
  status    NUMBER(3)
);

CREATE TABLE gmd_request_history (
  request   NUMBER(10) NOT NULL PRIMARY KEY,
  action_id NUMBER(5),
  co_id     NUMBER(10)
);

-- service parameter values and the GMD request that set them
CREATE TABLE parameter_value (
  prm_value_id NUMBER(10) NOT NULL PRIMARY KEY,
  request_id   NUMBER(10)
);

CREATE TABLE profile_service (
  co_id        NUMBER(10) NOT NULL,
  sncode       NUMBER(10) NOT NULL,
  prm_value_id NUMBER(10),
  PRIMARY KEY (co_id, sncode)
);

-- Oracle's names ignore case and OracleDAO writes both MDSRRTAB and mdsrrtab; MariaDB's do not
CREATE VIEW MDSRRTAB AS SELECT * FROM mdsrrtab;

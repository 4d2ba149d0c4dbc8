/*
 * Defines the XML element and attribute names as string constants, grouped by banner comments into
 * customer, contract, payment, OCC, money, tickler, billing account, itemize, tax exemption and
 * response sections. The class holds no state and no methods. Many names share one string across
 * sections, so a string alone does not tell which section a node belongs to; the enclosing element
 * decides. All fields are public static final Strings set to literals, which makes them
 * compile-time constants that javac copies into every class that uses them, so changing a value
 * means recompiling those classes too.
 */
package com.cyrero.cms.common;

/**
 * <p>
 * Definition of the various XML tags
 * </p>
 *
 */
public final class XmlTags {

  /************************************************************************************************
   * Common elements
   **********************************************************************************************/                                                             

	public static final String CUSTOMER_ID_TAG                   = "id";
	/**
	 * The customer id element is qualified by a type attribute whose value is cs_id, giving a
	 * start tag like <id type="cs_id">; OUTPUT_ID_CS holds that same pair already joined as text.
	 */
	public static final String CUSTOMER_ID_ATTRIBUTE             = "type";
	public static final String CUSTOMER_ID_ATTRIBUTE_VALUE       = "cs_id";
	public static final String IS_BUSINESS_PARTNER_TAG           = "is_business_partner";
	public static final String OCC_RATE_PLAN_CODE_TAG            = "occ_rate_plan_code";
	public static final String PRICE_GROUP_CODE_TAG              = "price_group_code";
	public static final String FAMILY_ID_TAG                     = "family_id";
	/**
	 * external_customer_id and external_customer_set_id are distinct names that differ only in the
	 * _set part, so they must not be used in place of each other.
	 */
	public static final String EXTERNAL_CUSTOMER_ID_TAG          = "external_customer_id";
	public static final String EXTERNAL_CUSTOMER_SET_ID_TAG      = "external_customer_set_id";
	public static final String COST_CENTER_TAG                   = "cost_center";
	public static final String BILLING_CYCLE_TAG                 = "billing_cycle";
	public static final String CUSTCAT_CODE_TAG                  = "custcat_code";
	public static final String CREDIT_LIMIT_TAG                  = "credit_limit";
	/**
	 * Like every value here this is only a name; it holds no password, only the label of the
	 * element that carries one.
	 */
	public static final String PASSWORD_TAG                      = "password";
	public static final String TRADE_CODE_TAG                    = "trade_code";
	public static final String CS_CREDIT_REMARK_TAG              = "cs_credit_remark";
	public static final String CS_REMARK_1_TAG                   = "cs_remark1";
	public static final String CS_REMARK_2_TAG                   = "cs_remark2";
	public static final String CUSTOMER_ID_HIGH_TAG              = "customer_id_high";
	public static final String CS_LEVEL_CODE_TAG                 = "cs_level_code";                                                
	public static final String IS_PAYMENT_RESP_TAG               = "is_payment_resp";
	public static final String IS_CONTRACT_RESP_TAG              = "is_contract_resp";
	public static final String PARENT_FAMILY_IND_TAG             = "parent_family_ind";
	public static final String SOURCE_FAMILY_ID_TAG              = "source_family_id";
	public static final String TARGET_FAMILY_ID_TAG              = "target_family_id";

  /**
   * The address group below shares the bare string id with CUSTOMER_ID_TAG, so an id node is only
   * an address id when it sits inside an address element.
   */
  public static final String ADDRESS_TAG                       = "address";
  public static final String ADDRESS_YEARS_TAG                 = "address_years";
  public static final String ADDRESS_ID                        = "id";

  /**
   * roles and role differ by one letter; swapping the constants still compiles, so the wrong one
   * yields a valid but unexpected element name.
   */
  public static final String ROLES_TAG                         = "roles";
  public static final String ROLE_TAG                          = "role";

	public static final String CUSTTYPE_TAG                      = "custtype";
	public static final String FIRST_NAME_TAG                    = "first_name";
	public static final String MIDDLE_NAME_TAG                   = "middle_name";
	public static final String LAST_NAME_TAG                     = "last_name";
	public static final String FULL_NAME_TAG                     = "full_name";
	public static final String TITLE_TAG                         = "title";
	public static final String SEX_TAG                           = "sex";
	public static final String EMAIL_TAG                         = "email";
	public static final String SMS_NO_TAG                        = "sms_no";
	/**
	 * The value is job_desc, shorter than the constant name suggests; documents must use the
	 * value, not the Java name.
	 */
	public static final String JOB_DESCRIPTION_TAG               = "job_desc";
	/**
	 * Each of cctn, cctn2 and fax has a companion constant ending in _area, giving three pairs of
	 * names.
	 */
	public static final String CCTN_TAG                          = "cctn";
	public static final String CCTN_AREA_TAG                     = "cctn_area";
	public static final String CCTN2_TAG                         = "cctn2";
	public static final String CCTN2_AREA_TAG                    = "cctn2_area";
	public static final String FAX_TAG                           = "fax";
	public static final String FAX_AREA_TAG                      = "fax_area";
	public static final String REMARK_TAG                        = "remark";

	public static final String STREET_TAG                        = "street";
	public static final String HOUSE_NO_TAG                      = "house_no";
	public static final String ZIP_CODE_TAG                      = "zip_code";
	public static final String CITY_TAG                          = "city";
	public static final String STATE_TAG                         = "state";
	public static final String COUNTRY_ID_TAG                    = "country_id";

	public static final String LANGUAGE_TAG                      = "language";
	/**
	 * The value is birth_date with an underscore, although the constant name BIRTHDATE has none.
	 */
	public static final String BIRTHDATE_TAG                     = "birth_date";
	public static final String ADDRESS_NOTE1_TAG                 = "address_note_1";
	public static final String ADDRESS_NOTE2_TAG                 = "address_note_2";
	public static final String ADDRESS_NOTE3_TAG                 = "address_note_3";
	public static final String NATIONALITY_TAG                   = "nationality";
	public static final String ID_TYPE_TAG                       = "id_type";
	/**
	 * passportno is written as one word in the value, unlike drive_licence_no and social_sec_no
	 * beside it, so exact spelling must be matched.
	 */
	public static final String PASSPORTNO_TAG                    = "passportno";
	public static final String SOCIAL_SEC_NO_TAG                 = "social_sec_no";
	public static final String DRIVE_LICENCE_NO_TAG              = "drive_licence_no";
	public static final String COMPANY_REG_NO_TAG                = "company_reg_no";
	public static final String COMPANY_TAX_NO_TAG                = "company_tax_no";
	public static final String IS_EMPLOYEE_TAG                   = "is_employee";
	public static final String MARITAL_STATUS_TAG                = "marital_status";

	public static final String PAYMENT_ARRANGEMENT_TAG           = "payment_arrangement";
	/**
	 * The value ends in _id, payment_method_id, although the constant name does not.
	 */
	public static final String PAYMENT_METHOD_TAG                = "payment_method_id";
	public static final String ACCOUNT_NO_TAG                    = "account_no";
	public static final String ACCOUNT_OWNER_TAG                 = "account_owner";
	public static final String BANK_NAME_TAG                     = "bank_name";
	public static final String BANK_ZIP_TAG                      = "bank_zip";
	public static final String BANK_CITY_TAG                     = "bank_city";
	public static final String SWIFT_TAG                         = "swift";

  /************************************************************************************************
   * Contract elements
   **********************************************************************************************/  

  public static final String CONTRACT_TAG                      = "contract";
  /**
   * Contracts reuse the bare string id, the same text as the customer, address and parameter id
   * names.
   */
  public static final String CONTRACT_ID_TAG                   = "id";
  public static final String CONTRACT_STATUS                   = "status";
  
  /**
   * The type attribute of a contract id chooses between three kinds of identifier: co_id, msisdn
   * and sim, for example <id type="sim">. The attribute name is the same string as
   * CUSTOMER_ID_ATTRIBUTE, so only its value separates a contract id from a customer id.
   */
  public static final String CONTRACT_ID_ATTRIBUTE             = "type";
  public static final String CONTRACT_ID_ATTRIBUTE_VALUE_ID    = "co_id";
  public static final String CONTRACT_ID_ATTRIBUTE_VALUE_DN    = "msisdn";
  public static final String CONTRACT_ID_ATTRIBUTE_VALUE_SIM   = "sim";
  
  /**
   * These contract names carry no _TAG suffix, but they hold plain names just like the suffixed
   * constants.
   */
  public static final String CONTRACT_DN_RETENTION_MODE        = "dn_retention_mode";
  public static final String CONTRACT_DEV_RETENTION_MODE       = "dev_retention_mode";
  public static final String CONTRACT_REASON                   = "reason";
  public static final String RATE_PLAN_CODE_TAG                = "rate_plan_code";
  public static final String NETWORK_CODE_TAG                  = "network_code";
  public static final String MARKET_CODE_TAG                   = "market_code";
  public static final String SUBMARKET_CODE_TAG                = "submarket_code";
  public static final String VALID_FROM_TAG                    = "valid_from";
  public static final String CALL_DETAIL                       = "call_detail";
  
  /**
   * Source and target names come in pairs: target_rateplan_code for the plan, and source_ and
   * target_service_package_code for the packages.
   */
  public static final String TARGET_RATEPLAN_CODE_TAG          = "target_rateplan_code";
  public static final String SOURCE_SERVICE_PACKAGE_CODE_TAG   = "source_service_package_code";
  public static final String TARGET_SERVICE_PACKAGE_CODE_TAG   = "target_service_package_code";

  public static final String FUTURE_REQUEST_TAG                = "future_request";
  public static final String NEXT_BILL_RUN_TAG                 = "next_bill_run";
  
  public static final String INSTALLATION_ADDRESS_TAG          = "installation_address";

  public static final String DEVICE_TAG                        = "device";
  
  /**
   * storage_medium_number and port_number are full words, while PORT_NUM_TAG below is the shorter
   * portnum; they are three different strings.
   */
  public static final String STORAGE_MEDIUM_NB_TAG             = "storage_medium_number";
  public static final String PORT_NB_TAG                       = "port_number";
  
  public static final String PORT_NUM_TAG                      = "portnum";
  public static final String PORT_HLCODE_TAG                   = "hlcode";
  public static final String PORT_NPCODE_TAG                   = "npcode";
  
  /**
   * A directory_number element can carry three attributes, main, npcode and create_if_unexisting,
   * named by the constants that follow.
   */
  public static final String DN_TAG                            = "directory_number";
  public static final String DN_TAG_MAIN_ATTRIBUTE             = "main";
  /**
   * The string npcode here is the same as PORT_NPCODE_TAG; one constant is named as an attribute
   * and the other as a tag.
   */
  public static final String DN_TAG_NPCODE_ATTRIBUTE           = "npcode";
  public static final String DN_TAG_CIU_ATTRIBUTE              = "create_if_unexisting";
  
  public static final String SERVICE_TAG                       = "service";
  
  public static final String SNCODE_TAG                        = "sncode";
  /**
   * The value service_package_code differs from the constant name SPCODE and equals
   * OCC_SPCODE_TAG.
   */
  public static final String SPCODE_TAG                        = "service_package_code";
  
  public static final String PARAMETER_TAG                     = "parameter";
  /**
   * A parameter is described by four names: id, no, value and des.
   */
  public static final String PARAMETER_ID_TAG                  = "id";
  public static final String PARAMETER_NO_TAG                  = "no";
  public static final String PARAMETER_VALUE_TAG               = "value";
  public static final String PARAMETER_DES_TAG                 = "des";

  public static final String ADDITIONAL_INFO_TAG               = "additional_info";
  public static final String NAME_TAG                          = "name";
  /**
   * VALUE_TAG and PARAMETER_VALUE_TAG hold the same string value.
   */
  public static final String VALUE_TAG                         = "value";
  
  

  /************************************************************************************************
   * Payment elements
   **********************************************************************************************/                                                             

	public static final String PAYMENT_CUSTOMER_ID_TAG           = "cs_id";
	/**
	 * The string cs_id is here a payment element name, while the customer section uses the same
	 * text as the value of an attribute.
	 */
	public static final String PAYMENT_TRANSACTION_ID_TAG        = "ohxact";
	public static final String PAYMENT_GLACCOUNT_ID_TAG          = "glacode";
	/**
	 * amount and currency are also the values of MONEY_AMOUNT_TAG and MONEY_CURRENCY_TAG.
	 */
	public static final String PAYMENT_AMOUNT_TAG                = "amount";
	public static final String PAYMENT_CURRENCY_TAG              = "currency";
	/**
	 * currency and currency_id are separate names, so both may appear in one payment.
	 */
	public static final String PAYMENT_CURRENCY_ID_TAG           = "currency_id";
  public static final String PAYMENT_MODE_TAG                  = "payment_mode";
  public static final String PAYMENT_REF_TAG                   = "reference";
	public static final String PAYMENT_CACHKDATE_TAG             = "cachkdate";
	public static final String PAYMENT_CARECDATE_TAG             = "carecdate";
	/**
	 * remark is shared with REMARK_TAG and OCC_REMARK_TAG.
	 */
	public static final String PAYMENT_REMARK_TAG                = "remark";

  /************************************************************************************************
   * OCC elements
   **********************************************************************************************/                                                             

	public static final String OCC_TAG                           = "occ";
	
	/**
	 * The OCC customer id uses the bare id string, not the cs_id used by payments.
	 */
	public static final String OCC_CUSTOMER_ID_TAG               = "id";
	public static final String OCC_ACTION_CODE                   = "action_code";
	public static final String OCC_FEE_TYPE                      = "fee_type";
  public static final String OCC_FEE_CLASS                     = "fee_class";
  public static final String OCC_SEQ_NO                        = "seqno";
  public static final String OCC_NUM_PERIODS                   = "num_periods";
  public static final String OCC_INVOICE_ID                    = "invoice_id";
  
  /**
   * co_id here is an element name with the same text as CONTRACT_ID_ATTRIBUTE_VALUE_ID.
   */
  public static final String OCC_CONTRACT_ID                   = "co_id";
  
  /**
   * rate_plan_code matches RATE_PLAN_CODE_TAG, and rate_plan_version has no counterpart in the
   * contract section.
   */
  public static final String OCC_RPCODE_TAG                    = "rate_plan_code";
  public static final String OCC_RPVERSION_TAG                 = "rate_plan_version";
  
  public static final String OCC_SPCODE_TAG                    = "service_package_code";
  public static final String OCC_SNCODE_TAG                    = "sncode";
  
  public static final String OCC_RECORD_ID                     = "record_id";
  public static final String OCC_RECORD_SUB_ID                 = "record_sub_id";
  
  public static final String OCC_BASE_PART_ID                  = "base_part_id";
  public static final String OCC_CHARGE_PART_ID                = "charge_part_id";
  
  public static final String OCC_EVENT_CODE                    = "event_code";
  public static final String OCC_FEE_AMOUNT                    = "fee_amount";
  public static final String OCC_FU_PACK_ID                    = "fu_pack_id";
  public static final String OCC_NUM_FU                        = "num_fu";
  public static final String OCC_REMARK_TAG                    = "remark";
  
  

  /************************************************************************************************
   * Money amount elements
   **********************************************************************************************/                                                             

  public static final String MONEY_AMOUNT_TAG                   = "amount";
  /**
   * The money pair holds the same strings as PAYMENT_AMOUNT_TAG and PAYMENT_CURRENCY_TAG.
   */
  public static final String MONEY_CURRENCY_TAG                 = "currency";

  
  /************************************************************************************************
   * Tickler elements 
   **********************************************************************************************/
  
	public static final String TICKLER_TAG                       = "tickler";
	/**
	 * Apart from follow_up_user, the tickler names all start with tickler_.
	 */
	public static final String TICKLER_FOLLOW_UP_USER_TAG        = "follow_up_user";
	public static final String TICKLER_CODE_TAG                  = "tickler_code";
	public static final String TICKLER_STATUS_TAG                = "tickler_status";
	/**
	 * The long description maps to tickler_desc and the short one to tickler_shdes, so the value
	 * names do not follow the LONG and SHORT wording of the constants.
	 */
	public static final String TICKLER_LONG_DESC_TAG             = "tickler_desc";
	public static final String TICKLER_SHORT_DESC_TAG            = "tickler_shdes";
  public static final String TICKLER_PRIORITY_TAG              = "tickler_priority";

  /************************************************************************************************
   * Billing account elements
   **********************************************************************************************/
  public static final String BILLING_ACCOUNT_TAG                = "billing_account";
  
  /**
   * Billing accounts reuse the bare id string as well.
   */
  public static final String BILLING_ACCOUNT_ID_TAG             = "id";
  public static final String BILLING_ACCOUNT_MEDIUM_TAG         = "billing_medium";
  
  /************************************************************************************************
   * itemize action tag  
   **********************************************************************************************/
  public static final String ITEMIZE_ACTION_TAG                = "action";
  /**
   * action is also the value of OUTPUT_ACTION in the response section.
   */
  public static final String ITEMIZE_ITEM_VALUE_TAG            = "itemize_value";

  /************************************************************************************************
   * TaxExemption  
   **********************************************************************************************/
  public static final String TAX_EXEMPTION_TAG                 = "taxExemption";
  /**
   * Unlike the snake_case names elsewhere, this section uses camelCase such as taxExemption and
   * exemptType; XML names are case-sensitive, so tax_exemption would not match.
   */
  public static final String TAX_EXEMPTION_ID_TAG              = "id";
  public static final String TAX_EXEMPTION_CODE_TAG            = "code";
  /**
   * exemptType is camelCase and must be written with that exact capitalisation.
   */
  public static final String TAX_EXEMPTION_TYPE_TAG            = "exemptType";
  public static final String TAX_EXEMPTION_RATE_TAG            = "rate";

  /************************************************************************************************
   * Support tags for the responses
   **********************************************************************************************/                                                             

	public static final String OUTPUT_RESULT                     = "result";
	/**
	 * result and success are the first response names; the rest of the section reuses contract,
	 * service and tickler names from above.
	 */
	public static final String OUTPUT_SUCCESS                    = "success";
  
	public static final String OUTPUT_CONTRACT                   = "contract";
      /**
       * customer appears only here, as a response name; the customer section above has no customer
       * tag.
       */
      public static final String OUTPUT_CUSTOMER                   = "customer";
      public static final String OUTPUT_ID                         = "id";
	/**
	 * These three values hold an element name with its type attribute already joined, for example
	 * id type="co_id", so they fit only where a start tag is built as text; the matching end tag
	 * uses OUTPUT_ID alone, because an end tag cannot carry attributes.
	 */
	public static final String OUTPUT_ID_CO                      = "id type=\"co_id\"";
	public static final String OUTPUT_ID_CS                      = "id type=\"cs_id\"";
	public static final String OUTPUT_ID_TICKLER                 = "id type=\"tk_id\"";

      /**
       * service and sncode are the same strings as SERVICE_TAG and SNCODE_TAG.
       */
      public static final String OUTPUT_SERVICE                    = "service";
      public static final String OUTPUT_SN_CODE                    = "sncode";

      /**
       * tickler and action repeat TICKLER_TAG and ITEMIZE_ACTION_TAG.
       */
      public static final String OUTPUT_TICKLER                    = "tickler";
      public static final String OUTPUT_ACTION                     = "action";


}

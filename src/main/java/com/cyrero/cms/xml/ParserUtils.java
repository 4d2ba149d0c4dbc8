/*
 * Converts JDOM elements from the input XML into the domain objects the rest of the program works
 * with: devices, services with their parameters, contracts, billing accounts, customer addresses,
 * payment arrangements, one-time charges, money amounts, ticklers and tax exemptions. Each public
 * method receives a parent element and reads its named children with getChild or getChildren.
 * parseContracts calls parseDevice and parseServices, and parseServices calls parseDirNum and
 * parseServiceParams; parseOCC calls parseCustomerId and parseMoney. The only shared state is the
 * logger and three constant codes, so the methods can be called in any order. Some missing
 * children are reported with XMLParserException, while others are read directly, so their absence
 * surfaces as a NullPointerException.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.ActionCode;
import com.cyrero.ccl.common.AdditionalInfo;
import com.cyrero.ccl.common.Address;
import com.cyrero.ccl.common.AddressCustomerType;
import com.cyrero.ccl.common.AddressRole;
import com.cyrero.ccl.common.BillingAccount;
import com.cyrero.ccl.common.CallDetail;
import com.cyrero.ccl.common.CallDetailType;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.ContractReasonStatus;
import com.cyrero.ccl.common.ContractStatus;
import com.cyrero.ccl.common.ContractType;
import com.cyrero.ccl.common.CustomerAddress;
import com.cyrero.ccl.common.Device;
import com.cyrero.ccl.common.FeeClass;
import com.cyrero.ccl.common.FeeType;
import com.cyrero.ccl.common.Gender;
import com.cyrero.ccl.common.Money;
import com.cyrero.ccl.common.OCC;
import com.cyrero.ccl.common.Parameter;
import com.cyrero.ccl.common.PaymentArrangement;
import com.cyrero.ccl.common.Service;
import com.cyrero.ccl.common.TaxExemption;
import com.cyrero.ccl.common.TaxExemptionType;
import com.cyrero.ccl.common.Tickler;
import com.cyrero.cms.common.Utils;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Element;

/**
 * This class include all common methods that need to be used to process the XML from the various
 * input files.
 */
public class ParserUtils {
	/**
	 * Logs each sncode and parameter id at info level, the configuration defaults used in
	 * parseDirNum at debug level, and every NumberFormatException at error level before it is
	 * rethrown as an XMLParserException.
	 */
	private static final Logger logger = Logger.getLogger(ParserUtils.class);

	/**
	 * A service package code of 0 means "not given". parseServices compares against this value
	 * and, for <service_package_code>0</service_package_code>, never calls setSpCode, so the
	 * service keeps its default instead of storing 0.
	 */
	private static final long UNDEFINED_SPCODE = 0;
	/**
	 * A 0 in the port number's <hlcode> means "not given". parseDevice then leaves the device's
	 * hlCode unset; for example, "0" sets nothing, while "12" stores 12.
	 */
	private static final long UNDEFINED_HLCODE = 0;
	/**
	 * A 0 in the port number's <npcode> means "not given" for parseDevice. The npcode attribute
	 * read in parseDirNum is not compared with this value and is stored even when it is 0.
	 */
	private static final long UNDEFINED_NPCODE = 0;

	/**
	 * @param element element which has a child with name device
	 * @return a Device object
	 */
	public Device parseDevice(Element element) {
		// Stays null when the element has no <device> child, which is how callers such as
		// parseContracts tell that there is no device.
		Device myDevice = null;

		Element DeviceElt = element.getChild("device");

		if (DeviceElt == null) {
			// The child with name "device" is optional
			return null;
		} else {
			// The child with name "device" has been found

			// instantiate myDevice which will be returned
			myDevice = new Device();

			// Test if the child element is simCard or phone
			Element StMedElt = DeviceElt.getChild("storage_medium_number");
			// A <storage_medium_number> child marks the device as a SIM card, and the whole port
			// branch is skipped. A <device> that has both children therefore yields only the
			// storage medium number.
			if (StMedElt != null) {
				// the device is a simCard
				myDevice.setStorageMediumNumber(StMedElt.getText());
			} else {
				// the device is a phone

				Element PortElt = DeviceElt.getChild("port_number");

				// In the phone branch, <port_number> and its <portnum>, <hlcode> and <npcode>
				// children must all be present, because getChild returns null and getText is then
				// called on it. Non-numeric code text throws a NumberFormatException that is not
				// converted here.
				myDevice.setPortNumber(PortElt.getChild("portnum").getText());

				// testing for hlCode presence
				Long hlCode = new Long(PortElt.getChild("hlcode").getText());
				// Only a non-zero hlcode reaches the device, so the text "0" leaves hlCode unset
				// and "12" stores 12.
				if ((hlCode != null) && (hlCode.longValue() != UNDEFINED_HLCODE)) {
					myDevice.setHlCode(hlCode);
				}

				// testing for npCode presence
				Long npCode = new Long(PortElt.getChild("npcode").getText());
				// Same rule as for hlcode: npcode "0" is treated as absent and only non-zero
				// values are stored.
				if ((npCode != null) && (npCode.longValue() != UNDEFINED_NPCODE)) {
					myDevice.setNpCode(npCode);
				}
			}
		}
		// Returns either null, a device with only a storage medium number, or a device with a port
		// number and any non-zero codes.
		return myDevice;
	}

	/**
	 * return all services nodes present into the given element
	 *
	 * @param element
	 * @return
	 */
	public ArrayList parseServices(Element element) {

		// Use JDom to parse the file
		List serviceEltList = element.getChildren("service");

		// Now loop and create a Service object for each service tag
		ArrayList services = new ArrayList();
		// Builds one Service for each <service> child, in document order. When there are no such
		// children the list is empty rather than null.
		for (Iterator i = serviceEltList.iterator(); i.hasNext(); ) {
			Element serviceElt = (Element) i.next();
			// The <sncode> child is mandatory and its text is parsed as a Long. A non-numeric
			// value throws a NumberFormatException, which this method does not catch.
			Service service = new Service();

			// sncode
			service.setSnCode(new Long(serviceElt.getChild("sncode").getText()));
			logger.info("found sncode=" + serviceElt.getChild("sncode").getText());

			// service package code
			Long spCode = new Long(serviceElt.getChild("service_package_code").getText());
			// Applies the zero sentinel: a package code of 0 leaves spCode unset, and any other
			// number is stored.
			if ((spCode != null) && (spCode.longValue() != UNDEFINED_SPCODE)) {
				service.setSpCode(spCode);
			}

			// dir num
			parseDirNum(serviceElt, service);

			// parameter
			ArrayList parameters = parseServiceParams(serviceElt);
			service.setParameters((Parameter[]) parameters.toArray(new Parameter[0]));

			services.add(service);
		}

		return services;
	}

	/**
	 * Parse informations concerning directoryNumber.
	 *
	 * @param element
	 * @param service
	 */
	private void parseDirNum(Element element, Service service) {
		// <directory_number> is optional. When it is missing, none of the directory-number fields
		// on the service are touched, including the create flag.
		Element dnElt = element.getChild("directory_number");
		if (dnElt != null) {
			String directoryNumber = dnElt.getText();
			// getAttributeValue returns null for a missing attribute. The equals calls below
			// therefore need the main and create_if_unexisting attributes to be present, and
			// npcode must be numeric text for the Long conversion.
			String isMain = dnElt.getAttributeValue("main");
			String NPCode = dnElt.getAttributeValue("npcode");
			String createIfUnexisting = dnElt.getAttributeValue("create_if_unexisting");

			// The comparison is exact and case-sensitive: only "true" enables creation, while
			// "TRUE", "yes" or "1" all count as false.
			if (createIfUnexisting.equals("true"))
			{
				service.setCreateDirNumIfUnexisting(Boolean.TRUE);

				//get default values for lacLength, hlCode and hmCode from the configuration
				Long lacLength = ConfigurationProperties.getInstance().getLacLength();
				Long hlCode = ConfigurationProperties.getInstance().getHlCode();
				Long hmCode = ConfigurationProperties.getInstance().getHmCode();

				logger.debug("parseDirNum() : creating external dirnum with lacLength="+lacLength
						+", hlCode="+hlCode	+", hmCode="+hmCode);

				service.setLacLengh(lacLength);
				service.setHlCode(hlCode);
				service.setHmCode(hmCode);

			} else
				service.setCreateDirNumIfUnexisting(Boolean.FALSE);

			// The same exact "true" test applies: any other value of the main attribute marks the
			// number as not main.
			if (isMain.equals("true")) {
				service.setMainDirNum(Boolean.TRUE);
			} else {
				service.setMainDirNum(Boolean.FALSE);
			}

			service.setDirNum(directoryNumber);
			// The npcode attribute is stored as given, 0 included, and non-numeric text throws a
			// NumberFormatException.
			service.setNpCode(new Long(NPCode));

		}
	}

	/**
	 * Parse informations concerning parameters
	 *
	 * @param element
	 * @return
	 */
	private ArrayList parseServiceParams(Element element) {
		// Use JDom to parse the file

		// parameters
		List paramEltList = element.getChildren("parameter");
		// Now loop and create a Parameter object for each parameter tag
		ArrayList parameters = new ArrayList();

		for (Iterator i = paramEltList.iterator(); i.hasNext(); ) {
			Element paramElt = (Element) i.next();
			Parameter parameter = new Parameter();

			parameter.setPrmId(new Long(paramElt.getChild("id").getText()));
			logger.info("found param_id=" + paramElt.getChild("id").getText());

			parameter.setPrmNo(new Long(paramElt.getChild("no").getText()));

			// The value and description keep their raw text from getText, with no trimming and no
			// type conversion.
			parameter.setValue(paramElt.getChild("value").getText());
			parameter.setValueDes(paramElt.getChild("des").getText());
			parameters.add(parameter);
		}

		return parameters;
	}

	/**
	 * Parse informations for the identifier.
	 *
	 * @param element The <contract_id> Element
	 * @return An ArrayList containing two elements, the first being the type of contract id
	 *         (CO_ID, DIRECTORY_NUMBER or STORAGE_MEDIUM_NUMBER) and the second being the identifier's value.
	 * @throws XMLParserException
	 */

	public ArrayList parseContractId(Element element) throws XMLParserException {
		// The result always holds exactly two entries: the ContractIdentifierType at index 0 and
		// the identifier text at index 1.
		ArrayList result = new ArrayList();

		// <id> is mandatory, and its absence is reported before the type attribute is examined.
		Element IDElt = element.getChild("id");
		if (IDElt == null) {
			throw new XMLParserException("Couldn't find element <id>");
		}
		// The type attribute is matched exactly: "co_id" maps to CO_ID, "msisdn" to
		// DIRECTORY_NUMBER and "sim" to STORAGE_MEDIUM_NUMBER. Any other value throws
		// XMLParserException, and a missing attribute is null, so the equals call throws a
		// NullPointerException.
		String attributeValue = IDElt.getAttributeValue("type");
		ContractIdentifierType identifier;
		if (attributeValue.equals("co_id")) {
			identifier = ContractIdentifierType.CO_ID;
		} else if (attributeValue.equals("msisdn")) {
			identifier = ContractIdentifierType.DIRECTORY_NUMBER;
		} else if (attributeValue.equals("sim")) {
			identifier = ContractIdentifierType.STORAGE_MEDIUM_NUMBER;
		} else {
			throw new XMLParserException("Attribute value <" + attributeValue + "> is unknown");
		}

		result.add(identifier);
		// The identifier is kept as raw text even for co_id, so callers convert it themselves. For
		// example, <id type="msisdn">…</id> gives [DIRECTORY_NUMBER, that text].
		result.add(IDElt.getText());

		return result;
	}

	/**
	 * Parse informations for the contract id.
	 *
	 * @param element The element <tickler>
	 * @return An ArrayList containing two elements, the first being the type of contract id
	 *         (CO_ID, DIRECTORY_NUMBER or STORAGE_MEDIUM_NUMBER) and the second being the contract id value,
	 *         or null if there is no <contract> element.
	 * @throws XMLParserException
	 */

	public ArrayList parseContractIdForTickler(Element element) throws XMLParserException {
		// Works like parseContractId but reads the <contract> child instead of <id>. When that
		// child is missing it returns null instead of throwing.
		ArrayList result = null;

		Element IDElt = element.getChild("contract");

		if (IDElt != null) {
			result = new ArrayList();
			// Uses the same exact mapping of co_id, msisdn and sim. An unknown value throws
			// XMLParserException even though the element itself is optional.
			String attributeValue = IDElt.getAttributeValue("type");
			ContractIdentifierType identifier;

			if (attributeValue.equals("co_id")) {
				identifier = ContractIdentifierType.CO_ID;
			} else if (attributeValue.equals("msisdn")) {
				identifier = ContractIdentifierType.DIRECTORY_NUMBER;
			} else if (attributeValue.equals("sim")) {
				identifier = ContractIdentifierType.STORAGE_MEDIUM_NUMBER;
			} else {
				throw new XMLParserException("Attribute value <" + attributeValue + "> is unknown");
			}

			result.add(identifier);
			result.add(IDElt.getText());
		}

		// Returns null or a two-entry list of type and value, which is the shape parseTicklers
		// accepts as its contractId argument.
		return result;
	}

	/**
	 * Parse the billingAccount id and billing medium. They will be set in a BillingAccount object
	 *
	 * @param element XML Element which should contain <id> and <billing_medium>. these information
	 *                will be set in a billing Account object
	 * @return A BillingAccount object initiated with information of the element <code> element </code>
	 * @throws XMLParserException
	 */
	public BillingAccount parseBillingAccount(Element element) throws XMLParserException {
		// billing_account_id
		Element IDElt = element.getChild("id");
		// Both <id> and <billing_medium> are checked before any object is built, so a missing
		// child never produces a partially filled BillingAccount.
		if (IDElt == null) {
			throw new XMLParserException("Couldn't find element <id>");
		}

		// billing_medium
		Element mediumElt = element.getChild("billing_medium");
		if (mediumElt == null) {
			throw new XMLParserException("Couldn't find element <billing_medium>");
		}

		// Return object
		BillingAccount ba = new BillingAccount();
		// Both values are parsed as Long. Non-numeric text throws a NumberFormatException that is
		// not wrapped into XMLParserException.
		ba.setBaId(new Long(IDElt.getText()));
		ba.setBaMedium(new Long(mediumElt.getText()));

		return ba;
	}

	/**
	 * @param element The XML Element which should contain information about Contracts.
	 * @return A list of Contracts that contain the information given in <code>element</code>
	 * @throws XMLParserException
	 */
	public ArrayList parseContracts(Element element) throws XMLParserException {
		// contracts
		Iterator contractEltIter = element.getChildren("contract").iterator();
		// Builds one Contract for each <contract> child, in document order, and returns an empty
		// list when there are none.
		ArrayList contracts = new ArrayList();

		while (contractEltIter.hasNext()) {
			Element contractElt = (Element) contractEltIter.next();
			Contract contract = new Contract();

			Element statusElt = contractElt.getChild("status");
			// A missing <status> gives activation. Only text equal to
			// ContractStatus.ON_HOLD.toString() selects on hold; any other text, including a
			// misspelling, falls back to activation with the activating reason.
			if (statusElt == null) {
				// if no value is given, then status will always be ACTIVATION
				contract.setCoStatus(ContractStatus.ACTIVATION);
				contract.setReason(ContractReasonStatus.ACTIVATING);
			} else {// otherwise the contract is here for non activation reasons i.e. on_hold
				if (statusElt.getText().equals(ContractStatus.ON_HOLD.toString())) {
					contract.setCoStatus(ContractStatus.ON_HOLD);
					contract.setReason(ContractReasonStatus.ON_HOLD);
				} else {
					contract.setCoStatus(ContractStatus.ACTIVATION);
					contract.setReason(ContractReasonStatus.ACTIVATING);
				}
			}
			// Every contract parsed here gets the CUSTOMER type, whatever the XML contains.
			contract.setType(ContractType.CUSTOMER);

			// Device - this will be null if missing
			Device device = parseDevice(contractElt);
			// A null device from parseDevice leaves the contract's device unset.
			if (device != null) {
				contract.setDevice(device);
			}

			// The rate plan, network, market and submarket codes are all required children and
			// must be numeric.
			contract.setRpCode(new Long(contractElt.getChild("rate_plan_code").getText()));
			contract.setPlCode(new Long(contractElt.getChild("network_code").getText()));
			contract.setScCode(new Long(contractElt.getChild("market_code").getText()));
			contract.setSubmId(new Long(contractElt.getChild("submarket_code").getText()));

			// <valid_from> is optional. Its accepted format is whatever Utils.stringDateToCalendar
			// parses, and a ParseException is rethrown as XMLParserException with the offending
			// text.
			Element validFromElt = contractElt.getChild("valid_from");
			if (validFromElt != null) {
				String validFrom = validFromElt.getText();
				Calendar calendar = null;
				try {
					calendar = Utils.stringDateToCalendar(validFrom);
				} catch (ParseException e) {
					throw new XMLParserException("ValidFrom is invalid : " + validFrom);
				}
				contract.setValidFrom(calendar);
			}

			// Now the call detail if exists
			Element callDetailElt = contractElt.getChild("call_detail");
			// The call detail type is resolved from the text of <call_detail>, but the medium is
			// read from a <billing_medium> sibling at contract level. That sibling must therefore
			// be present whenever <call_detail> is.
			if (callDetailElt != null) {
				// We have call details - construct object
				Element billMedElt = contractElt.getChild("billing_medium");
				CallDetail cd = new CallDetail();
				cd.setType(CallDetailType.resolve(callDetailElt.getText()));
				cd.setMedium(new Long(billMedElt.getText()));
				contract.setCallDetail(cd);
			}

			// installation address
			Element installationAddressElt = contractElt.getChild("installation_address");
			// The installation address is optional as a whole, but once <installation_address> is
			// present all nine children, including the three address notes, are required, and
			// country_id must be numeric.
			if (installationAddressElt != null) {
				Address address = new Address();

				address.setAdrStreet(installationAddressElt.getChild("street").getText());
				address.setAdrStreetNo(installationAddressElt.getChild("house_no").getText());
				address.setAdrZip(installationAddressElt.getChild("zip_code").getText());
				address.setAdrCity(installationAddressElt.getChild("city").getText());
				address.setAdrState(installationAddressElt.getChild("state").getText());
				address.setCountryId(new Long(installationAddressElt.getChild("country_id").getText()));
				address.setAdrNote1(installationAddressElt.getChild("address_note_1").getText());
				address.setAdrNote2(installationAddressElt.getChild("address_note_2").getText());
				address.setAdrNote3(installationAddressElt.getChild("address_note_3").getText());
				contract.setInstallationAddress(address);
			}

			// additionalInfo
			List additionalInfoEltList = contractElt.getChildren("additional_info");
			// Each <additional_info> child adds a name/value pair, and both children are required.
			// With no entries the contract still receives an empty array.
			ArrayList additionalInfos = new ArrayList();
			for (Iterator i = additionalInfoEltList.iterator(); i.hasNext(); ) {
				Element additionalInfoElt = (Element) i.next();

				String name = additionalInfoElt.getChild("name").getText();
				String value = additionalInfoElt.getChild("value").getText();
				AdditionalInfo additionalInfo = new AdditionalInfo(name, value);
				additionalInfos.add(additionalInfo);
			}
			contract.setAdditionalInfos((AdditionalInfo[]) additionalInfos.toArray(new AdditionalInfo[0]));

			/* SERVICES */
			ArrayList services = parseServices(contractElt);
			// Services are parsed last through parseServices. Every contract therefore carries
			// non-null arrays of additional infos and services, possibly empty.
			contract.setServices((Service[]) services.toArray(new Service[0]));

			contracts.add(contract);
		}
		return contracts;
	}

	/**
	 * Parse customer id. The expected input is the following structure:
	 * </pre>&lt;id&gt;value &lt;/id&gt;</pre>
	 *
	 * @param element The XML Element which contains the customer id.
	 * @return The String representation of the ID, if found.
	 * @throws XMLParserException If the tag is not found, then this object
	 * will be thrown.
	 */
	public String parseCustomerId(Element element) throws XMLParserException {
		// Throws when <id> is missing. Otherwise the text is returned unvalidated and untrimmed,
		// and parseOCC converts it to a Long.
		Element IDElt = element.getChild("id");
		if (IDElt == null) {
			throw new XMLParserException("Couldn't find element <id>");
		}

		return IDElt.getText();
	}

	/**
	 * Parse the address. The expected input is of the form:
	 * </pre>
	 * &lt;address&gt;
	 * &lt;roles&gt;
	 * &lt;role&gt;value1&lt;/role&gt;
	 * &lt;role&gt;value1&lt;/role&gt;
	 * &lt;/roles&gt;
	 * &lt;/address&gt;
	 * </pre>
	 *
	 * @param element The XML element which contains the address information
	 * @return An array list of addresses contained in <code>element</code>, null if the tag
	 * "address" was not found
	 * @throws XMLParserException
	 */
	public ArrayList parseAddresses(Element element) throws XMLParserException {
		// Only the first <address> child is read, so the returned list never holds more than one
		// CustomerAddress.
		ArrayList adresses = new ArrayList();

		Element addressTagElt = element.getChild("address");
		if (addressTagElt == null) {
			// Returns null, not an empty list, when there is no <address> child, so callers must
			// check for null.
			return null;
		}

		CustomerAddress customerAddress = new CustomerAddress();

		// The optional <id> becomes the address sequence number and must be numeric when present.
		Element seqElt = addressTagElt.getChild("id");
		if (seqElt != null) {
			customerAddress.setAdrSeqNo(new Long(seqElt.getText()));
		}

		// address role (Mandatory)
		Element rolesTagElt = addressTagElt.getChild("roles");
		// <roles> is mandatory here, and each role inside it is validated by parseRoles.
		if (rolesTagElt == null) {
			throw new XMLParserException("Couldn't find element <roles>");
		} else {
			customerAddress.setAdrRoles(parseRoles(rolesTagElt));
		}

		// address type
		Element typeElt = addressTagElt.getChild("custtype");
		// <custtype> is mandatory and must resolve to an AddressCustomerType. An unresolvable
		// value is reported with its text.
		if (typeElt == null) {
			throw new XMLParserException("Couldn't find element <custtype>");
		} else {
			AddressCustomerType addressType = AddressCustomerType.resolve(typeElt.getText());
			if (addressType == null) {
				throw new XMLParserException("Address type <" + typeElt.getText() + "> is unknown");
			} else {
				customerAddress.setAdrCustType(addressType);
			}
		}

		// <first_name> and <last_name> are required and read directly, while the middle and full
		// names are only set when present.
		customerAddress.setAdrFName(addressTagElt.getChild("first_name").getText());
		Element middleNameElt = addressTagElt.getChild("middle_name");
		if (middleNameElt != null) {
			customerAddress.setAdrMName(middleNameElt.getText());
		}

		customerAddress.setAdrLName(addressTagElt.getChild("last_name").getText());
		Element fullNameElt = addressTagElt.getChild("full_name");
		if (fullNameElt != null) {
			customerAddress.setAdrName(fullNameElt.getText());
		}

		Element titleElt = addressTagElt.getChild("title");
		if (titleElt != null) {
			// The title is stored as a numeric id, so its text must parse as a Long.
			customerAddress.setTitleId(new Long(titleElt.getText()));
		}

		Element sexElt = addressTagElt.getChild("sex");
		if (sexElt != null) {
			customerAddress.setAdrSex(Gender.resolve(sexElt.getText()));
		}

		Element emailElt = addressTagElt.getChild("email");
		if (emailElt != null) {
			customerAddress.setAdrEmail(emailElt.getText());
		}

		Element addrYearsElt = addressTagElt.getChild("address_years");
		if (addrYearsElt != null) {
			// address_years is parsed as an Integer, and non-numeric text throws a
			// NumberFormatException.
			customerAddress.setAdrYears(new Integer(addrYearsElt.getText()));
		}

		Element smsNoElt = addressTagElt.getChild("sms_no");
		if (smsNoElt != null) {
			customerAddress.setAdrSmsNo(smsNoElt.getText());
		}

		Element jobDescElt = addressTagElt.getChild("job_desc");
		if (jobDescElt != null) {
			customerAddress.setAdrJbDes(jobDescElt.getText());
		}

		Element cctnElt = addressTagElt.getChild("cctn");
		if (cctnElt != null) {
			customerAddress.setAdrPhn1(cctnElt.getText());
		}

		Element cctnAreaElt = addressTagElt.getChild("cctn_area");
		if (cctnAreaElt != null) {
			customerAddress.setAdrPhn1Area(cctnAreaElt.getText());
		}

		Element cctn2Elt = addressTagElt.getChild("cctn2");
		if (cctn2Elt != null) {
			customerAddress.setAdrPhn2(cctn2Elt.getText());
		}

		Element cctn2AreaElt = addressTagElt.getChild("cctn2_area");
		if (cctn2AreaElt != null) {
			customerAddress.setAdrPhn2Area(cctn2AreaElt.getText());
		}

		Element faxElt = addressTagElt.getChild("fax");
		if (faxElt != null) {
			customerAddress.setAdrFax(faxElt.getText());
		}

		Element faxAreaElt = addressTagElt.getChild("fax_area");
		if (faxAreaElt != null) {
			customerAddress.setAdrFaxArea(faxAreaElt.getText());
		}

		Element remarkElt = addressTagElt.getChild("remark");
		if (remarkElt != null) {
			customerAddress.setAdrRemark(remarkElt.getText());
		}

		// <street>, <house_no>, <zip_code>, <city> and <country_id> are required, while <state> is
		// optional. A missing required child fails at getText.
		customerAddress.setAdrStreet(addressTagElt.getChild("street").getText());
		customerAddress.setAdrStreetNo(addressTagElt.getChild("house_no").getText());
		customerAddress.setAdrZip(addressTagElt.getChild("zip_code").getText());
		customerAddress.setAdrCity(addressTagElt.getChild("city").getText());

		Element stateElt = addressTagElt.getChild("state");
		if (stateElt != null) {
			customerAddress.setAdrState(stateElt.getText());
		}

		customerAddress.setCountryId(new Long(addressTagElt.getChild("country_id").getText()));

		Element languageElt = addressTagElt.getChild("language");
		if (languageElt != null) {
			customerAddress.setLngCode(new Long(languageElt.getText()));
		}

		// The birth date is optional. An unparseable value is rethrown as XMLParserException that
		// includes the text.
		Element birthDateElt = addressTagElt.getChild("birth_date");
		if (birthDateElt != null) {
			String birthDate = birthDateElt.getText();
			Calendar calendar = null;
			try {
				calendar = Utils.stringDateToCalendar(birthDate);
			} catch (ParseException e) {
				throw new XMLParserException("Birthdate is invalid : " + birthDate);
			}
			customerAddress.setAdrBirthDt(calendar);
		}

		Element addrNoteElt1 = addressTagElt.getChild("address_note_1");
		if (addrNoteElt1 != null) {
			customerAddress.setAdrNote1(addrNoteElt1.getText());
		}

		Element addrNoteElt2 = addressTagElt.getChild("address_note_2");
		if (addrNoteElt2 != null) {
			customerAddress.setAdrNote2(addrNoteElt2.getText());
		}

		Element addrNoteElt3 = addressTagElt.getChild("address_note_3");
		if (addrNoteElt3 != null) {
			customerAddress.setAdrNote3(addrNoteElt3.getText());
		}

		Element nationalityElt = addressTagElt.getChild("nationality");
		if (nationalityElt != null) {
			customerAddress.setAdrNationality(new Long(nationalityElt.getText()));
		}

		Element idTypeElt = addressTagElt.getChild("id_type");
		if (idTypeElt != null) {
			customerAddress.setIdTypeCode(new Long(idTypeElt.getText()));
		}

		Element passportNoElt = addressTagElt.getChild("passportno");
		if (passportNoElt != null) {
			customerAddress.setAdrIdNo(passportNoElt.getText());
		}

		Element socialSecNoElt = addressTagElt.getChild("social_sec_no");
		if (socialSecNoElt != null) {
			customerAddress.setAdrSocialSeNo(socialSecNoElt.getText());
		}

		Element driveLicenceNoElt = addressTagElt.getChild("drive_licence_no");
		if (driveLicenceNoElt != null) {
			customerAddress.setAdrDriveLicence(driveLicenceNoElt.getText());
		}

		Element compRegNoElt = addressTagElt.getChild("company_reg_no");
		if (compRegNoElt != null) {
			customerAddress.setAdrCompNo(compRegNoElt.getText());
		}

		Element compTaxNoElt = addressTagElt.getChild("company_tax_no");
		if (compTaxNoElt != null) {
			customerAddress.setAdrTaxNo(compTaxNoElt.getText());
		}

		Element employeeElt = addressTagElt.getChild("is_employee");
		if (employeeElt != null) {
			// Boolean.valueOf gives TRUE only for "true" in any letter case; "yes", "1" or empty
			// text give FALSE.
			customerAddress.setAdrEmployee(Boolean.valueOf(employeeElt.getText()));
		}

		Element maritalStatusElt = addressTagElt.getChild("marital_status");
		if (maritalStatusElt != null) {
			customerAddress.setMasCode(new Long(maritalStatusElt.getText()));
		}

		// The list is created before parsing, so any exception above means no list is returned at
		// all.
		adresses.add(customerAddress);

		return adresses;
	}

	/**
	 * similar method to above, the difference being that every sub element is optional and
	 * only set when present
	 *
	 * @param element
	 * @return
	 * @throws XMLParserException
	 */

	public ArrayList parseAddressesForModification(Element element) throws XMLParserException {
		// Reads the same children as parseAddresses, but any child may be missing, and missing
		// values stay unset in the CustomerAddress. Values that are present are still validated:
		// custtype must resolve, numeric fields must parse, and the birth date must be a valid
		// date.
		ArrayList adresses = new ArrayList();

		Element addressTagElt = element.getChild("address");
		if (addressTagElt == null) {
			return null;
		}

		CustomerAddress address = new CustomerAddress();

		Element seqElt = addressTagElt.getChild("id");
		if (seqElt != null) {
			address.setAdrSeqNo(new Long(seqElt.getText()));
		}

		//address role
		Element rolesTagElt = addressTagElt.getChild("roles");
		// Roles are optional here. When present they go through parseRoles with the same rules, so
		// an unknown role still throws.
		if (rolesTagElt != null) {
			address.setAdrRoles(parseRoles(rolesTagElt));
		}

		// address type
		Element typeElt = addressTagElt.getChild("custtype");
		if (typeElt != null) {
			AddressCustomerType addressType = AddressCustomerType.resolve(typeElt.getText());
			if (addressType == null) {
				throw new XMLParserException("Address type <" + typeElt.getText() + "> is unknown");
			} else {
				address.setAdrCustType(addressType);
			}
		}

		Element fNameElt = addressTagElt.getChild("first_name");
		if (fNameElt != null) {
			address.setAdrFName(fNameElt.getText());
		}

		Element middleNameElt = addressTagElt.getChild("middle_name");
		if (middleNameElt != null) {
			address.setAdrMName(middleNameElt.getText());
		}

		Element lNameElt = addressTagElt.getChild("last_name");
		if (lNameElt != null) {
			address.setAdrLName(lNameElt.getText());
		}

		Element fullNameElt = addressTagElt.getChild("full_name");
		if (fullNameElt != null) {
			address.setAdrName(fullNameElt.getText());
		}

		Element titleElt = addressTagElt.getChild("title");
		if (titleElt != null) {
			address.setTitleId(new Long(titleElt.getText()));
		}

		Element sexElt = addressTagElt.getChild("sex");
		if (sexElt != null) {
			address.setAdrSex(Gender.resolve(sexElt.getText()));
		}

		Element emailElt = addressTagElt.getChild("email");
		if (emailElt != null) {
			address.setAdrEmail(emailElt.getText());
		}

		Element addrYearsElt = addressTagElt.getChild("address_years");
		if (addrYearsElt != null) {
			address.setAdrYears(new Integer(addrYearsElt.getText()));
		}

		Element smsNoElt = addressTagElt.getChild("sms_no");
		if (smsNoElt != null) {
			address.setAdrSmsNo(smsNoElt.getText());
		}

		Element jobDescElt = addressTagElt.getChild("job_desc");
		if (jobDescElt != null) {
			address.setAdrJbDes(jobDescElt.getText());
		}

		Element cctnElt = addressTagElt.getChild("cctn");
		if (cctnElt != null) {
			address.setAdrPhn1(cctnElt.getText());
		}

		Element cctnAreaElt = addressTagElt.getChild("cctn_area");
		if (cctnAreaElt != null) {
			address.setAdrPhn1Area(cctnAreaElt.getText());
		}

		Element cctn2Elt = addressTagElt.getChild("cctn2");
		if (cctn2Elt != null) {
			address.setAdrPhn2(cctn2Elt.getText());
		}

		Element cctn2AreaElt = addressTagElt.getChild("cctn2_area");
		if (cctn2AreaElt != null) {
			address.setAdrPhn2Area(cctn2AreaElt.getText());
		}

		Element faxElt = addressTagElt.getChild("fax");
		if (faxElt != null) {
			address.setAdrFax(faxElt.getText());
		}

		Element faxAreaElt = addressTagElt.getChild("fax_area");
		if (faxAreaElt != null) {
			address.setAdrFaxArea(faxAreaElt.getText());
		}

		Element remarkElt = addressTagElt.getChild("remark");
		if (remarkElt != null) {
			address.setAdrRemark(remarkElt.getText());
		}

		Element streetElt = addressTagElt.getChild("street");
		if (streetElt != null) {
			address.setAdrStreet(streetElt.getText());
		}

		Element streetNoElt = addressTagElt.getChild("house_no");
		if (streetNoElt != null) {
			address.setAdrStreetNo(streetNoElt.getText());
		}

		Element zipElt = addressTagElt.getChild("zip_code");
		if (zipElt != null) {
			address.setAdrZip(zipElt.getText());
		}

		Element cityElt = addressTagElt.getChild("city");
		if (cityElt != null) {
			address.setAdrCity(cityElt.getText());
		}

		Element stateElt = addressTagElt.getChild("state");
		if (stateElt != null) {
			address.setAdrState(stateElt.getText());
		}

		Element countryElt = addressTagElt.getChild("country_id");
		if (countryElt != null) {
			address.setCountryId(new Long(countryElt.getText()));
		}

		Element languageElt = addressTagElt.getChild("language");
		if (languageElt != null) {
			address.setLngCode(new Long(languageElt.getText()));
		}

		Element birthDateElt = addressTagElt.getChild("birth_date");
		if (birthDateElt != null) {
			String birthDate = birthDateElt.getText();
			Calendar calendar;
			try {
				calendar = Utils.stringDateToCalendar(birthDate);
			} catch (ParseException e) {
				throw new XMLParserException("Birthdate is invalid : " + birthDate);
			}
			address.setAdrBirthDt(calendar);
		}

		Element addrNoteElt1 = addressTagElt.getChild("address_note_1");
		if (addrNoteElt1 != null) {
			address.setAdrNote1(addrNoteElt1.getText());
		}

		Element addrNoteElt2 = addressTagElt.getChild("address_note_2");
		if (addrNoteElt2 != null) {
			address.setAdrNote2(addrNoteElt2.getText());
		}

		Element addrNoteElt3 = addressTagElt.getChild("address_note_3");
		if (addrNoteElt3 != null) {
			address.setAdrNote3(addrNoteElt3.getText());
		}

		Element nationalityElt = addressTagElt.getChild("nationality");
		if (nationalityElt != null) {
			address.setAdrNationality(new Long(nationalityElt.getText()));
		}

		Element idTypeElt = addressTagElt.getChild("id_type");
		if (idTypeElt != null) {
			address.setIdTypeCode(new Long(idTypeElt.getText()));
		}

		Element passportNoElt = addressTagElt.getChild("passportno");
		if (passportNoElt != null) {
			address.setAdrIdNo(passportNoElt.getText());
		}

		Element socialSecNoElt = addressTagElt.getChild("social_sec_no");
		if (socialSecNoElt != null) {
			address.setAdrSocialSeNo(socialSecNoElt.getText());
		}

		Element driveLicenceNoElt = addressTagElt.getChild("drive_licence_no");
		if (driveLicenceNoElt != null) {
			address.setAdrDriveLicence(driveLicenceNoElt.getText());
		}

		Element compRegNoElt = addressTagElt.getChild("company_reg_no");
		if (compRegNoElt != null) {
			address.setAdrCompNo(compRegNoElt.getText());
		}

		Element compTaxNoElt = addressTagElt.getChild("company_tax_no");
		if (compTaxNoElt != null) {
			address.setAdrTaxNo(compTaxNoElt.getText());
		}

		Element employeeElt = addressTagElt.getChild("is_employee");
		if (employeeElt != null) {
			address.setAdrEmployee(Boolean.valueOf(employeeElt.getText()));
		}

		Element maritalStatusElt = addressTagElt.getChild("marital_status");
		if (maritalStatusElt != null) {
			address.setMasCode(new Long(maritalStatusElt.getText()));
		}

		adresses.add(address);

		return adresses;
	}

	/**
	 * Parse an array of roles contained in the <code>element</code>
	 *
	 * @param element The element containing the roles
	 * @return The information in <code>element</code> converted to an array of
	 * AddressRole's
	 */
	public AddressRole[] parseRoles(Element element) throws XMLParserException {
		// Resolves each <role> from the first character of its text only, so "B" and "Bill" give
		// the same role. An empty role text throws StringIndexOutOfBoundsException, and an
		// unresolved character throws XMLParserException.
		List roleEltList = element.getChildren("role");
		ArrayList roles = new ArrayList();
		for (Iterator i = roleEltList.iterator(); i.hasNext(); ) {
			Element roleElt = (Element) i.next();
			AddressRole addressRole = AddressRole.resolve(roleElt.getText().charAt(0));
			if (addressRole == null) {
				throw new XMLParserException("Address role <" + roleElt.getText() + "> is unknown");
			}
			roles.add(addressRole);
		}

		// Copies the roles into a typed array in document order. An element with no <role>
		// children gives an empty array.
		AddressRole[] adrRoles = new AddressRole[roles.size()];
		for (int j = 0; j < adrRoles.length; j++) {
			adrRoles[j] = (AddressRole) roles.get(j);
		}
		return adrRoles;
	}

	/**
	 * @param element The element containing the payment arrangement information
	 * @return A PaymentArrangement object containing the information contained in
	 * <code>element</code>, null if the tag "payment_arrangement" was not found in
	 * <code>element</code>
	 * @throws XMLParserException
	 */
	public PaymentArrangement parsePaymentArrangement(Element element) throws XMLParserException {
		// The object is created before the presence check but is only returned when
		// <payment_arrangement> exists; otherwise the result is null.
		PaymentArrangement payment = new PaymentArrangement();

		Element PAElt = element.getChild("payment_arrangement");

		// if the child tag named "payment_arrangement" is missing, then we
		// return null
		if (PAElt == null) {
			return null;
		}

		// All seven children are required. payment_method_id is parsed as a Long, and the bank and
		// account fields are stored as raw text.
		payment.setCspPmntId(new Long(PAElt.getChild("payment_method_id").getText()));
		payment.setCspAccNo(PAElt.getChild("account_no").getText());
		payment.setCspAccOwner(PAElt.getChild("account_owner").getText());
		payment.setCspBankName(PAElt.getChild("bank_name").getText());
		payment.setCspBankZip(PAElt.getChild("bank_zip").getText());
		payment.setCspBankCity(PAElt.getChild("bank_city").getText());
		payment.setCspSwiftCode(PAElt.getChild("swift").getText());

		return payment;
	}

	/**
	 * @param element Element containing information on OCC.
	 * @return An OCC object containing the information from <code>element</code>
	 * @throws XMLParserException
	 */
	public OCC parseOCC(Element element) throws XMLParserException {
		// Validates in a fixed order: the customer id, then action code, fee type and fee class.
		// Each of the three codes must be present and must resolve, or an XMLParserException names
		// the tag or value.
		OCC occ = new OCC();
		try {
			// The customer id comes from the <id> child through parseCustomerId. A non-numeric id
			// is caught by the NumberFormatException handler at the end of this method.
			occ.setCsId(new Long(parseCustomerId(element)));

			// Now parse the action code
			Element actionCodeElt = element.getChild("action_code");
			if (actionCodeElt == null) {
				throw new XMLParserException("Couldn't find element <action_code>");
			}
			ActionCode actionCode = ActionCode.resolve(actionCodeElt.getText());
			if (actionCode == null) {
				throw new XMLParserException("Action code <" + actionCodeElt.getText() + "> is unknown");
			} else {
				occ.setActionCode(actionCode);
			}

			// Now parse the fee type
			Element feeTypeElt = element.getChild("fee_type");
			if (feeTypeElt == null) {
				throw new XMLParserException("Couldn't find element <fee_type>");
			}
			FeeType feeType = FeeType.resolve(feeTypeElt.getText());
			if (feeType == null) {
				throw new XMLParserException("Fee type <" + feeTypeElt.getText() + "> is unknown");
			} else {
				occ.setFeeType(feeType);
			}

			// Now parse the fee class
			Element feeClassElt = element.getChild("fee_class");
			if (feeClassElt == null) {
				throw new XMLParserException("Couldn't find element <fee_class>");
			}
			FeeClass feeClass = FeeClass.resolve(feeClassElt.getText());
			if (feeClass == null) {
				throw new XMLParserException("Fee type <" + feeClassElt.getText() + "> is unknown");
			} else {
				occ.setFeeClass(feeClass);
			}

			// If it's a deletion, only the sequence number is needed
			if (actionCode.equals(ActionCode.DELETE)) {
				// For a DELETE action only <seqno> is needed after the three codes. The method
				// returns here, so num_periods, the class-specific fields and the remark are never
				// read.
				Element seqNoElt = element.getChild("seqno");
				if (seqNoElt == null) {
					throw new XMLParserException("Couldn't find element <seqno>");
				}
				occ.setSeqNo(new Long(Long.parseLong(seqNoElt.getText())));
				return occ;
			}

			if (feeType.equals(FeeType.RECURRING)) {
				// A RECURRING fee type additionally requires <num_periods> as an integer, whatever
				// the fee class.
				Element numPeriodsElt = element.getChild("num_periods");
				if (numPeriodsElt == null) {
					throw new XMLParserException("Couldn't find element <num_periods>");
				}
				occ.setNumPeriods(new Integer(Integer.parseInt(numPeriodsElt.getText())));

			}
			if (feeClass.equals(FeeClass.INVOICE)) {
				// The INVOICE class needs only a numeric <invoice_id> in addition to the common
				// fields.
				Element invoiceIdElt = element.getChild("invoice_id");
				if (invoiceIdElt == null) {
					throw new XMLParserException("Couldn't find element <invoice_id>");
				}
				occ.setInvId(new Long(Long.parseLong(invoiceIdElt.getText())));
			} else if (feeClass.equals(FeeClass.CALL)) {
				// The CALL class needs the most fields: the contract id, rate plan code and
				// version, service package code, sncode, record and sub-record ids, base and
				// charge part ids, and the fee amount.
				Element coIdElt = element.getChild("co_id");
				if (coIdElt == null) {
					throw new XMLParserException("Couldn't find element <co_id>");
				}
				occ.setCoId(new Long(Long.parseLong(coIdElt.getText())));

				Element rpCodeElt = element.getChild("rate_plan_code");
				if (rpCodeElt == null) {
					throw new XMLParserException("Couldn't find element <rate_plan_code>");
				}
				occ.setRpCode(new Long(Long.parseLong(rpCodeElt.getText())));

				Element vsCodeElt = element.getChild("rate_plan_version");
				if (vsCodeElt == null) {
					throw new XMLParserException("Couldn't find element <rate_plan_version>");
				}
				occ.setRpVsCode(new Long(Long.parseLong(vsCodeElt.getText())));

				Element spCodeElt = element.getChild("service_package_code");
				if (spCodeElt == null) {
					throw new XMLParserException("Couldn't find element <service_package_code>");
				}
				occ.setSpCode(new Long(Long.parseLong(spCodeElt.getText())));

				Element snCodeElt = element.getChild("sncode");
				if (snCodeElt == null) {
					throw new XMLParserException("Couldn't find element <sncode>");
				}
				occ.setSnCode(new Long(Long.parseLong(snCodeElt.getText())));

				Element recIdElt = element.getChild("record_id");
				if (recIdElt == null) {
					throw new XMLParserException("Couldn't find element <record_id>");
				}
				occ.setRecordId(new Integer(Integer.parseInt(recIdElt.getText())));

				Element recSubIdElt = element.getChild("record_sub_id");
				if (recSubIdElt == null) {
					throw new XMLParserException("Couldn't find element <record_sub_id>");
				}
				occ.setRecordSubId(new Integer(Integer.parseInt(recSubIdElt.getText())));

				Element basePartIdElt = element.getChild("base_part_id");
				if (basePartIdElt == null) {
					throw new XMLParserException("Couldn't find element <base_part_id>");
				}
				occ.setBasePartId(new Integer(Integer.parseInt(basePartIdElt.getText())));

				Element chargePartIdElt = element.getChild("charge_part_id");
				if (chargePartIdElt == null) {
					throw new XMLParserException("Couldn't find element <charge_part_id>");
				}
				occ.setChargePartId(new Integer(Integer.parseInt(chargePartIdElt.getText())));

				// The <fee_amount> child is passed straight to parseMoney without a presence
				// check. If it is missing, parseMoney receives null and fails with a
				// NullPointerException rather than an XMLParserException.
				occ.setAmount(parseMoney(element.getChild("fee_amount")));

			} else if (feeClass.equals(FeeClass.EVS_OCC)) {
				// EVS_OCC reads the rate plan code and version, service package code, sncode,
				// event code and a fee amount.
				Element rpCodeElt = element.getChild("rate_plan_code");
				if (rpCodeElt == null) {
					throw new XMLParserException("Couldn't find element <rate_plan_code>");
				}
				occ.setRpCode(new Long(Long.parseLong(rpCodeElt.getText())));

				Element vsCodeElt = element.getChild("rate_plan_version");
				if (vsCodeElt == null) {
					throw new XMLParserException("Couldn't find element <rate_plan_version>");
				}
				occ.setRpVsCode(new Long(Long.parseLong(vsCodeElt.getText())));

				Element spCodeElt = element.getChild("service_package_code");
				if (spCodeElt == null) {
					throw new XMLParserException("Couldn't find element <service_package_code>");
				}
				occ.setSpCode(new Long(Long.parseLong(spCodeElt.getText())));

				Element snCodeElt = element.getChild("sncode");
				if (snCodeElt == null) {
					throw new XMLParserException("Couldn't find element <sncode>");
				}
				occ.setSnCode(new Long(Long.parseLong(snCodeElt.getText())));

				Element eventCodeElt = element.getChild("event_code");
				if (eventCodeElt == null) {
					throw new XMLParserException("Couldn't find element <event_code>");
				}
				occ.setEvCode(new Long(Long.parseLong(eventCodeElt.getText())));

				occ.setAmount(parseMoney(element.getChild("fee_amount")));

			} else if (feeClass.equals(FeeClass.EVS_SYS)) {
				// EVS_SYS reads the same five codes as EVS_OCC but no fee amount.
				Element rpCodeElt = element.getChild("rate_plan_code");
				if (rpCodeElt == null) {
					throw new XMLParserException("Couldn't find element <rate_plan_code>");
				}
				occ.setRpCode(new Long(Long.parseLong(rpCodeElt.getText())));

				Element vsCodeElt = element.getChild("rate_plan_version");
				if (vsCodeElt == null) {
					throw new XMLParserException("Couldn't find element <rate_plan_version>");
				}
				occ.setRpVsCode(new Long(Long.parseLong(vsCodeElt.getText())));

				Element spCodeElt = element.getChild("service_package_code");
				if (spCodeElt == null) {
					throw new XMLParserException("Couldn't find element <service_package_code>");
				}
				occ.setSpCode(new Long(Long.parseLong(spCodeElt.getText())));

				Element snCodeElt = element.getChild("sncode");
				if (snCodeElt == null) {
					throw new XMLParserException("Couldn't find element <sncode>");
				}
				occ.setSnCode(new Long(Long.parseLong(snCodeElt.getText())));

				Element eventCodeElt = element.getChild("event_code");
				if (eventCodeElt == null) {
					throw new XMLParserException("Couldn't find element <event_code>");
				}
				occ.setEvCode(new Long(Long.parseLong(eventCodeElt.getText())));

			} else if (feeClass.equals(FeeClass.FU)) {
				// FU needs a contract id, a free-unit package id and a number of free units. Any
				// other resolved fee class adds no class-specific fields.
				Element coIdElt = element.getChild("co_id");
				if (coIdElt == null) {
					throw new XMLParserException("Couldn't find element <co_id>");
				}
				occ.setCoId(new Long(Long.parseLong(coIdElt.getText())));

				Element fuPackIdElt = element.getChild("fu_pack_id");
				if (fuPackIdElt == null) {
					throw new XMLParserException("Couldn't find element <fu_pack_id>");
				}
				occ.setFuPackId(new Integer(Integer.parseInt(fuPackIdElt.getText())));

				Element fuNumElt = element.getChild("num_fu");
				if (fuNumElt == null) {
					throw new XMLParserException("Couldn't find element <num_fu>");
				}
				occ.setFreeUnits(new Integer(Integer.parseInt(fuNumElt.getText())));
			}

			// The remark is optional and applies to every action except DELETE.
			Element remarkElt = element.getChild("remark");
			if (remarkElt != null) {
				occ.setRemark(remarkElt.getText());
			}
		} catch (NumberFormatException e) {
			// Turns a NumberFormatException from any numeric field into an XMLParserException.
			// Only the parse message is kept, so it does not say which tag held the bad text.
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		}
		return occ;

	}

	/**
	 * @param element Element containing price information.
	 * @return A Money object containing the information from <code>element</code>
	 * @throws XMLParserException
	 */
	public Money parseMoney(Element element) throws XMLParserException {
		Money money = null;

		try {
			// <amount> must be whole-number text and <currency> is kept as given. For example,
			// amount 1250 with currency EUR gives Money(1250, "EUR").
			Long amount = new Long(element.getChild("amount").getText());
			String currency = element.getChild("currency").getText();

			money = new Money(amount.longValue(), currency);

		} catch (NumberFormatException e) {
			// Only number-format errors are wrapped. A null element or a missing <amount> or
			// <currency> child throws a NullPointerException that passes through unwrapped.
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		}
		return money;
	}

	/**
	 * @param element
	 * @param contractId
	 * @return
	 * @throws XMLParserException If a number isn't in the correct format
	 */
	public Tickler[] parseTicklers(Element element, ArrayList contractId) throws XMLParserException {
		// A null contractId is allowed and leaves both the identifier type and value null on every
		// tickler.
		ContractIdentifierType coIdType = null;
		String coIdVal = null;
		if (contractId != null) {
			// Expects the type at index 0 and the identifier text at index 1, as built by
			// parseContractIdForTickler and parseContractId.
			coIdType = (ContractIdentifierType) contractId.get(0);
			coIdVal = (String) contractId.get(1);
		}

		List ticklerEltList = element.getChildren("tickler");

		ArrayList ticklers = new ArrayList();
		// Every tickler from this element shares the same contract identifier, and the ticklers
		// keep their document order.
		for (Iterator i = ticklerEltList.iterator(); i.hasNext(); ) {
			Element ticklerElt = (Element) i.next();

			Tickler tickler = new Tickler();
			try {
				// identifier
				tickler.setIdentifierType(coIdType);
				tickler.setIdentifierValue(coIdVal);

				// follow up user
				Element followUpUserElt = ticklerElt.getChild("follow_up_user");
				if (followUpUserElt != null) {
					tickler.setFollowUpUser(followUpUserElt.getText());
				}

				// code
				tickler.setTicklerCode(ticklerElt.getChild("tickler_code").getText());

				// status
				Element statusElt = ticklerElt.getChild("tickler_status");
				// <tickler_code>, read just above, is the only required child. The status,
				// descriptions and follow-up user are set only when present.
				if (statusElt != null) {
					tickler.setTicklerStatus(statusElt.getText());
				}

				// description
				Element descElt = ticklerElt.getChild("tickler_desc");
				if (descElt != null) {
					tickler.setTicklerLDes(descElt.getText());
				}

				// short description
				Element shDescElt = ticklerElt.getChild("tickler_shdes");
				if (shDescElt != null) {
					tickler.setTicklerShDes(shDescElt.getText());
				}

				// priorty
				Element priorityElt = ticklerElt.getChild("tickler_priority");
				if (priorityElt != null) {
					// The priority must be integer text. A NumberFormatException is rethrown as
					// XMLParserException, and the first bad tickler aborts the whole call without
					// returning a partial array.
					tickler.setTicklerPriority(new Integer(priorityElt.getText()));
				}

				ticklers.add(tickler);
			} catch (NumberFormatException e) {
				logger.error("XML parsing failed", e);
				throw new XMLParserException(e.getMessage());
			}
		}

		// Copies the ticklers into a typed array, which is empty when the element has no <tickler>
		// children.
		Tickler[] ticks = new Tickler[ticklers.size()];
		for (int j = 0; j < ticks.length; j++) {
			ticks[j] = (Tickler) ticklers.get(j);
		}
		return ticks;
	}

	/**
	 * @param element The XML from which the tax exemption is parsed
	 * @return The tax exemption objects as array which are filled in the parsed data which is
	 * separate tax exemption tags.
	 * @throws XMLParserException
	 */
	public TaxExemption[] parseTaxExemption(Element element) throws XMLParserException {
		// Matches the camel-case tag name "taxExemption", unlike the underscore names used
		// elsewhere; JDOM name matching is case-sensitive.
		List taxExemptionEltList = element.getChildren("taxExemption");

		if (taxExemptionEltList == null) {
			return null;
		}

		Iterator taxExemptionEltIter = taxExemptionEltList.iterator();

		List taxExemptions = new ArrayList();
		while (taxExemptionEltIter.hasNext()) {
			Element taxExmptElt = (Element) taxExemptionEltIter.next();
			TaxExemption taxExmpt = new TaxExemption();

			// To identify tax exemption if requires
			Element idElt = taxExmptElt.getChild("id");
			// All four children are optional, so an empty <taxExemption/> still adds a
			// TaxExemption with no fields set. The id is stored as the sequence number.
			if (idElt != null) {
				taxExmpt.setSeqNo(new Long(idElt.getText()));
			}

			// tax exemption code
			Element codeElt = taxExmptElt.getChild("code");
			if (codeElt != null) {
				taxExmpt.setCode(new Long(codeElt.getText()));
			}

			// tax exemption type
			Element typeElt = taxExmptElt.getChild("exemptType");
			if (typeElt != null) {
				// The exemptType text is passed to TaxExemptionType.resolve, and whatever that
				// returns is stored.
				taxExmpt.setType(TaxExemptionType.resolve(typeElt.getText()));
			}

			// tax exemption rate
			Element rateElt = taxExmptElt.getChild("rate");
			if (rateElt != null) {
				// The rate is parsed as a Double, so "7.5" gives 7.5. A NumberFormatException from
				// the rate or from the numeric id or code is not wrapped here, unlike in
				// parseTicklers.
				taxExmpt.setRate(new Double(rateElt.getText()));
			}

			taxExemptions.add(taxExmpt);
		}
		// Convert data to array of tax exemption objects

		TaxExemption exempts[] = new TaxExemption[taxExemptions.size()];

		// Returns an empty array when the element contains no <taxExemption> children.
		for (int i = 0; i < exempts.length; i++) {
			exempts[i] = (TaxExemption) taxExemptions.get(i);
		}

		return exempts;
	}
}

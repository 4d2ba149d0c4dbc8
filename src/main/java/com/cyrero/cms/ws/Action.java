package com.cyrero.cms.ws;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.ws.common.AddServiceListOut;
import com.cyrero.cms.ws.common.ChangeContractProductOut;
import com.cyrero.cms.ws.common.CreateContractOut;
import com.cyrero.cms.ws.common.CreateTicklerOut;
import com.cyrero.cms.ws.common.DelServiceListOut;

import java.rmi.RemoteException;

public interface Action {
	/**
	 * <p> Create a customer in the BSCS database and its contract with a tmcode,
	 * a custcode and a ttmcode</p>
	 * <p> Minimum field to set in the input objects :<br>
	 * - HeaderCustomer :
	 *      name, region, customerType, customerSubType, paymentResponsibility,
	 *      mailingCompany, companyPebble, lastName, postCode, streetName, city,
	 *      customerStatus, accountType, productId<br>
	 * - HeaderContract :
	 *      rate_plan, io_billing_method (tcode), payment_type, minimumDepositAmount<br>
	 * - And for the CreateCustomer_1MOut object : ip1<br>
	 * </p>
	 * 
	 * @param header 
	 *            <p>The following methods needs to look at the HeaderCustomer structure to check the compulsory attributes
	 * @return The coid after the creation of the contract
	 * @throws RemoteException 
	 */
	public Long createCustomer(Customer header)throws RemoteException;
	
	/**
	 * </p>This methods creates one or more contracts related to the Customer 
	 * which local number is specified. The local number may refer to an
	 * existing Customer or to a new one.</p>
	 * <br>
	 * <p> Minimum field to set in the input objects :<br>
	 * - HeaderCustomer:
	 *      name, region, customerType, customerSubType, paymentResponsibility,
	 *      mailingCompany, companyPebble, lastName, phone_number<br>
	 * - HeaderContract :
	 *      contractCurrency, port, porttype, taxCode, assign_release, del=N, paymentType =C, mailingCompany, tmcode, servicecode <br>
	 * </p> 
	 * </p><br>
	 * <p> Possible return values:
	 * - 10 if the MSISDN does belong to a customer <br>
	 * - 9 if the MSISDN already has a contract assigned to that port <br>
	 * - 12 if the servicecode is invalid <br>
	 * - 8 if the tmcode is invalid <br></p>
	 * @throws RemoteException 
	 */
	public CreateContractOut[] createContract(Customer header)throws RemoteException;
	
	/**
	 * <p>This method removes the relation between the contract and the service</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - HeaderContract. co_id, assignRelease <br>
	 * - ThirdServiceNetworkIn. contract_services.servicecode, if_del= D<br><br>
	 * Contract_services list MUST be filled with one or several service code<br>
	 * - name<br>
	 * <br>  Error Code : - 7 if the contract do not exists, - 8 if TmCode is invalid, - 12 if Service code is invalid
	 * @param header
	 * @throws RemoteException 
	 */
	public DelServiceListOut[]  delServiceList(Customer header) throws RemoteException;
	
	/**
	 * <p>This method establish the relation between a customer contract and a service</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - HeaderContract. co_id, assignRelease <br>
	 * - ThirdServiceNetworkIn. contract_services.servicecode, if_del= D<br><br>
	 * Contract_services list MUST be filled with one or several service code<br>
	 * - name<br>
	 * <br>  Error Code : - 7 if the contract do not exists, - 8 if TmCode is invalid, - 12 if Service code is invalid
	 * @param header
	 * @throws RemoteException 
	 */
	public AddServiceListOut[] addServiceList(Customer header)throws RemoteException;
	
	/**
	 * <p>Modify in BSCS the status of all the contract of the customer</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - HeaderContractMod. ch_status'<br><br>
	 * - ToThirdServiceNetworkIn. custCode'<br>
	 * or<br>
	 * - FromThirdServiceNetworkIn. MSISDN<br>
	 * <br>
	 * Error Code : - 10 if customer do not exists.
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean changeContractStatus(Customer header) throws RemoteException;
	
	/**
	 * <p>Create a payment using the information set in the header payment parameters</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - CSAction. csCreatedby, csUsername <br>
	 * - HeaderPayment. csCustcode<br>
	 * - PaymentMean. cash_receipt_id , payment_type <br>
	 * - Payment. csAmmount, cashReceipt, cashdetailid <br><br>
	 * <br> Error Code : - 1337 if insufficient credit, - 6037 if invalid Cash receipt, - 6038 if occ is invalid, - 8002 if amount superior to minimum. 
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean createPayment(Payment header) throws RemoteException;
	
	
	/**
	 * 
	 * <p>Allow to create, update and delete occs.</p>
	 * <p> You have to specify the action you want to do with the Action field
	 * Action value :<br>
	 *  - O create the OCC<br>
	 *  - B delete the OCC<br>
	 *  - N modify the OCC<br></p>
	 * <p>The field OccType needs to be filled :<br>
	 *  - U if you want a unique OCC<br>
	 *  - M if you want a monthly basis OCC</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - Action <br>
	 * - OccType<br><br>
	 * <br> Error Code : - 6059 if occ amount is zero on modification, - 6061 if occ type is invalid, - 6060 if occ modification and delete has a difference value in the amount, - 6062 contract do not exists.</p>
	 * 
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean createOCC(OCC header) throws RemoteException;
	
	
	/**
	 * This methods allow to change a service.
	 * <br>
	 * <p> Minimum fields to set in :<br>
	 * - HeaderChangeContractProduct. mode, creator,effectiveDate <br>
	 * - ChangeDetails. custCode, serviceCode, newServiceCode <br>
	 * <p> Possible return values:<br> Error Code : - 10 if customer does not exists, - 7 if no active contract for this customer, - 8 if tmcode is invalid, - 12 if servicecode is invalid
	 * </p>
	 * 
	 * @param header
	 * @throws RemoteException 
	 */
	public ChangeContractProductOut[] changeContractProduct(Customer header)throws RemoteException;
	
	
	/**
	 * <p>Change the customer's inet node in many customer contract </p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - CustomerFamilyModification. mailingCompany <br>
	 * - FromThirdServiceNetworkIn. ntype, IPAdress  <br>
	 * - ToThirdServiceNetworkIn. ntype, IPAdress<br>
	 * - ThirdPartyContract. tmCode <br><br>
	 * Customer Point Of Contact list MUST be filled <br>
	 * <br> Error Code : - 8 if tmCode is invalid, - 10 contract do not exists.
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean familyMove(CustomerModification header) throws RemoteException;
	
	
	/**
	 * <p> This methods allow to modify the custom code, the payment type, the email and the address</p>
	 *  <p>If one of the input string parameters' length is null, the update will be performed regardless of the targeted field.</p>
	 *  <p>If one of the input string parameters's length is zero, the targeted field is updated to null.<br></p>
	 *  <p>Minimum fields to set in the input objects :<br>
	 * - HeaderCustomer: customerType<br>
	 * If customerType is different from L (large account)<br>
	 * - HeaderCustomerModify: custCode (or not null if customerType L)<br></p>---------------<br>
	 * <p>Customer Type L<br>
	 * > fields for an update:<br>
	 * LargeAccountDetails len(homePhone)==0<br>
	 * LargeAccountDetails len(workPhone)==0<br>
	 * LargeAccountDetails len(otherPhone)==0<br>
	 * LargeAccountDetails len(emailAddress1)==0<br>
	 * </p>
	 * > Possible chCustomerCode 
	 * 
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean modifyCustomer(Customer header) throws RemoteException;
	
	/**
	 * <p> Create a large account in the BSCS database and its contract with a tmcode,
	 * a custcode and a ttmcode</p>
	 * <p> Minimum field to set in the input objects :<br>
	 * - HeaderCustomer :
	 * customerType,paymentResponsibility,mailingCompany,companyPebble,lastName, postCode, streetName, city, ctClosedflag,
	 * ctUName,custCat1, biType, ctAccount, paymentType, largeAccountManager<br><br>
	 * - And for the LargeAccountDetails object : custcode, terminalcode, accountName1,branchcode, organization, customerConsProvCode <br>
	 * </p>
	 * 
	 * @param header 
	 *            <p>The following methods needs to look at the HeaderCustomer structure to check the compulsory attributes
	 * @return The coid after the creation of the contract
	 * @throws RemoteException 
	 */
	
	public Long createLargeAccount(Customer header)throws RemoteException;
	
	/**
	 * <p>Create a tickler for the specified customer</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - CreateTicklerIDN<br> 
	 * Only the tickler's fields :<br> 
	 * tic_type, cust_custcode<br>
	 * 
	 * @param header 
	 * @return The created tickler identifiers
	 * @throws RemoteException 
	 */
	
	public CreateTicklerOut createTickler(Customer header)throws RemoteException;
	
	
	/**
	 * 
	 * <p>Set the itemization on the bill boolean value (fl_detail)<br>
	 * in the customer's contracts.<br>
	 * You need to set the CustomerHeader and if not a large accountthe CustCode
	 * </p>
	 * <p>If customerType is L (large account), you have to set LargeAccountCustCode and
	 * LaCustCode else, only the CustCode.</p> 
	 * 
	 * @param header
	 * @return A boolean true if the value has been modified
	 * @throws RemoteException 
	 */
	
	public boolean setItemizeOnBill(Customer header) throws RemoteException;
	
	
	/**
	 * <p>Update one or several fields in the contract</p>
	 * <p>Minimum field to set in the input objects :<br>
	 * - HeaderContract: contractCurrency, port, assignRelease, contractType, paymentType.</p>
	 * 
	 * @param	header
	 * @return	boolean
	 * @throws RemoteException 
	 * 
	 */
	public boolean modifyContract(Customer header) throws RemoteException;
	
	/**
	 * 
	 * <p>Update the service parameters</p>
	 *  
	 * <p>Minimum fields to set in the input objects :<br>
	 * - ThirdPartyContract1: volumeLimited, contractType and tmCode<br>
	 * - Potential service list must be filled</p>---------------<br>
	 * Possible errors value :
	 * - 10 if the custcode does not belong to a customer. <br>
	 * - 12 if the servicecode is invalid.<br>
	 * - 8 if the tmcode does not belong to the customer.<br>
	 * - 7 if the contract do not have active relation services. <br>
	 * - 7 if the servicecode and the custcode do not belong to the same customer.<br>
	 * - 7 if the mobile phone number does not match with the custcode - servicecode pair and does not belong to the customer contract.<br>
	 * - 7 if the adsl phone number and does not belong to the customer contract.<br>
	 * - 7 if the line profile is invalid.<br>
	 * - 7 if the custcode - servicecode - mobile phone number pair is invalid.<br>
	 * - 6027 if the mandatory parameters are not set.<br>
	 * 
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean modifyServiceParameters(Customer header) throws RemoteException;
	
	/**
	 * 
	 * <p>Convert from the Large Account contract model (LA) to Flat (F) model</p>
	 * <p>Minimum fields to set in the input objects :<br>
	 * - ListOfThirdCustomerServices: custCode and custContracts</p>---------------<br>
	 * Possible errors value :
	 * - 10 if the custcode does not belong to a customer. <br>
	 * - 12 if the servicecode is invalid.<br>
	 * - 8 if the tmcode does not belong to the customer.<br>
	 * - 7 if the contract do not have active relation services. <br>
	 * - 7 if the servicecode and the custcode do not belong to the same customer.<br>
	 * - 7 if the mobile phone number does not match with the custcode - servicecode pair and does not belong to the customer contract.<br>
	 * - 7 if the adsl phone number and does not belong to the customer contract.<br>
	 * - 7 if the line profile is invalid.<br>
	 * - 7 if the custcode - servicecode - mobile phone number pair is invalid.<br>
	 * - 6027 if the mandatory parameters are not set.<br>
	 * 
	 * @param header
	 * @throws RemoteException 
	 */
	public boolean convertFromLAToFlat(Customer header) throws RemoteException;
}

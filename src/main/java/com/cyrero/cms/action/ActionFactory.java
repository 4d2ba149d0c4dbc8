/*
 * Maps an ActionName to an Action bean fetched by a fixed id from the Spring context that
 * ConfigurationProperties holds. Each supported name has one branch naming its bean, and any other
 * name is logged and rejected with UnknowActionException. Whether a call yields a fresh object or
 * a shared one is set by the bean's scope in the Spring configuration, not here. That matters
 * because several actions keep per-request link state in fields.
 */
package com.cyrero.cms.action;

import com.cyrero.cms.action.exception.UnknowActionException;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.config.ConfigurationProperties;

import org.apache.log4j.Logger;

public class ActionFactory {
	
	/** The logger */
	private static final Logger logger = Logger.getLogger(ActionFactory.class);

	/**
	 * A null actionName throws NullPointerException on the first equals test instead of reaching
	 * the unknown-name branch.
	 */
	public static Action createAction(ActionName actionName)throws UnknowActionException {
		logger.debug(">> createAction() : actionName=" + actionName);
		Action action;
		// Tests run top to bottom and the first match wins. Bean ids do not always echo the enum
		// name: CREATE_CUSTOMER_AND_CONTRACT_ACTION maps to create_customer_action, OCC_ACTION to
		// occ_payment_action, and MODIFY_CONTRACT_PRODUCT_ACTION to modify_contract_sp_action.
		// Adding a name needs both a branch here and a bean with the same id. A missing id makes
		// getBean throw a Spring exception, and a bean that is not an Action fails the cast.
		if (actionName.equals(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("create_customer_action");
		else if (actionName.equals(ActionName.CREATE_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("create_contract_action");
		else if (actionName.equals(ActionName.DEL_SERVICE_LIST_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("delete_services_action");
		else if (actionName.equals(ActionName.ADD_SERVICE_LIST_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("add_services_action");
		else if (actionName.equals(ActionName.SUSPEND_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("suspend_contract_action");
		else if (actionName.equals(ActionName.DEACTIVATE_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("deactivate_contract_action");
		else if (actionName.equals(ActionName.REACTIVATE_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("reactivate_contract_action");
		else if (actionName.equals(ActionName.INVOICE_PAYMENT1_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("invoice_payment1_action");
		else if (actionName.equals(ActionName.INVOICE_PAYMENT2_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("invoice_payment2_action");
		else if (actionName.equals(ActionName.ADVANCE_PAYMENT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("advance_payment_action");
		else if (actionName.equals(ActionName.DEPOSIT_PAYMENT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("deposit_payment_action");
		else if (actionName.equals(ActionName.OCC_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("occ_payment_action");
		else if (actionName.equals(ActionName.OCC_ADVANCE_PAYMENT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("occ_advance_payment_action");
		else if (actionName.equals(ActionName.CREATE_FURTHER_CHARGE_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("create_further_charge_action");
		else if (actionName.equals(ActionName.MODIFY_CONTRACT_PRODUCT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("modify_contract_sp_action");
		else if (actionName.equals(ActionName.ACTIVATE_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("activate_contract_action");
		else if (actionName.equals(ActionName.FAMILY_MOVE_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("family_move_action");
		else if (actionName.equals(ActionName.MODIFY_CUSTOMER_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("modify_customer_action");
		else if (actionName.equals(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("create_large_account_action");
		else if (actionName.equals(ActionName.CREATE_TICKLER))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("create_tickler_action");
		else if (actionName.equals(ActionName.MODIFY_CONTRACT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("modify_contract_action");
		else if (actionName.equals(ActionName.CONVERT_TO_FLAT_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("convert_to_flat_action");
		else if (actionName.equals(ActionName.MODIFY_SERVICE_PARAMETER_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("modify_service_parameter_action");
		else if (actionName.equals(ActionName.SET_ITEMIZE_ON_BILL_ACTION))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("set_itemize_on_bill_action");
		else if (actionName.equals(ActionName.WELCOME))
			action = (Action)ConfigurationProperties.getInstance().getSpringContext().getBean("welcome_action");
		else {
			// Any ActionName without a branch above lands here, so a constant that exists in the
			// enum but is not listed above still fails at run time.
			String error = "unknown action name : " + actionName;
			logger.error(error);
			throw new UnknowActionException(error);
		}
			
		// Reached only after a branch has assigned action; the unknown-name path leaves by
		// exception.
		logger.debug("<< createAction()");
		return action;
	}
}

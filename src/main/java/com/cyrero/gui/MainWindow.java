/*
 * Builds a two-tab Swing window for exercising the CMS interface. One tab lets the user pick an
 * action, load or type XML, validate it against that action's schema and run it as a CMS command;
 * the other runs database, CMS and web-service connection tests. The constructor first builds
 * every component through initComponents, then creates the GuiLogic helper from the config file
 * name and fills the action table, whose labels become the combo box items. Each handler reads the
 * selected label and the XML text, looks the label up in that table, hands the work to GuiLogic
 * and writes the returned string into a read-only result area.
 */
package com.cyrero.gui;

import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.config.ConfigurationException;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * GUI application to ease the tests of the CMS Interface Gateway.
 * <br/>It allows you to :
 * <ul>
 * <li>Verify connection to CMS BC and WS</li>
 * <li>Execute any of the currently available CMS BC methods</li>
 * </ul>
 *
 */
public class MainWindow extends JFrame 
{
    /**
     * Kept fixed because JFrame is Serializable; changing it marks earlier serialized forms of
     * this window as incompatible.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Set once in the constructor; every validation, file read, command run and connection test is
     * delegated to it, and no listener can fire before main shows the frame.
     */
    private GuiLogic guiLogic;
    
    /**
     * HashMap linking each action with the XSD schema file to be used
     * for validating the XML & with the corresponding ActionName
     */
    private HashMap actionSchemas;
    
    /**
     * Main GUI function.
     * 
     * @param CMSConfigFilename config filename to the used for CMS connection
     * @throws ConfigurationException
     */
	public MainWindow(String CMSConfigFilename) throws ConfigurationException 
	{
		// Must run first: it creates actionComboBox and splitPane, which the end of this
		// constructor fills and adjusts, and calling it later would leave those fields null here.
		initComponents();
		// Any ConfigurationException raised while building the window propagates out of this
		// constructor and out of main, so the frame is never shown.
		guiLogic = new GuiLogic(CMSConfigFilename);
		
		// Keys are the exact labels shown in the combo box; values are two-element arrays whose
		// index 0 is the schema path given to validateXML and index 1 the ActionName given to
		// executeCMSCommand. Handlers cast by position, so every entry must keep that order and
		// those types.
		actionSchemas = new HashMap();
		
		// Each put adds one selectable action; reusing a label would replace the earlier entry and
		// drop one choice from the combo box.
		actionSchemas.put("Customer and contracts creation", 
				new Object[]{"xsd/create.customer.xsd",
							 ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION});
		actionSchemas.put("Contract creation", 
				new Object[]{"xsd/create.contract.xsd",
							 ActionName.CREATE_CONTRACT_ACTION});
		actionSchemas.put("Delete list of services", 
				new Object[]{"xsd/del.service.list.xsd",
							 ActionName.DEL_SERVICE_LIST_ACTION});
		actionSchemas.put("Create list of services", 
				new Object[]{"xsd/add.service.list.xsd",
							 ActionName.ADD_SERVICE_LIST_ACTION});
		// The four contract status labels share change.contract.status.xsd, so they validate alike
		// and differ only in the ActionName they run.
		actionSchemas.put("Suspend contract", 
				new Object[]{"xsd/change.contract.status.xsd",
							 ActionName.SUSPEND_CONTRACT_ACTION});
		actionSchemas.put("Reactivate contract", 
				new Object[]{"xsd/change.contract.status.xsd",
							 ActionName.REACTIVATE_CONTRACT_ACTION});
		actionSchemas.put("Deactivate contract", 
				new Object[]{"xsd/change.contract.status.xsd",
							 ActionName.DEACTIVATE_CONTRACT_ACTION});
		actionSchemas.put("Activate contract", 
				new Object[]{"xsd/change.contract.status.xsd",
							 ActionName.ACTIVATE_CONTRACT_ACTION});
		// Six labels reuse payment.xsd (both invoice payments, advance, deposit, OCC advance
		// payment and further charge), again told apart only by ActionName.
		actionSchemas.put("Invoice payment 1 (CE2IN-X1)", 
				new Object[]{"xsd/payment.xsd",
							 ActionName.INVOICE_PAYMENT1_ACTION});
		actionSchemas.put("Invoice payment 2 (CE2IN-X2)", 
				new Object[]{"xsd/payment.xsd",
							 ActionName.INVOICE_PAYMENT2_ACTION});
		actionSchemas.put("Advance payment", 
				new Object[]{"xsd/payment.xsd",
							 ActionName.ADVANCE_PAYMENT_ACTION});
		actionSchemas.put("Deposit payment", 
				new Object[]{"xsd/payment.xsd",
							 ActionName.DEPOSIT_PAYMENT_ACTION});
		actionSchemas.put("OCC", 
				new Object[]{"xsd/occ.xsd",
							 ActionName.OCC_ACTION});
		actionSchemas.put("Advance payment for OCC", 
				new Object[]{"xsd/payment.xsd",
							 ActionName.OCC_ADVANCE_PAYMENT_ACTION});
		actionSchemas.put("Create further charge (CR-FC)", 
				new Object[]{"xsd/payment.xsd",
							 ActionName.CREATE_FURTHER_CHARGE_ACTION});
		// modify.contract.xsd also backs the Modify contract information entry below, with a
		// different ActionName.
		actionSchemas.put("Contract product modification (SP and/or RP)", 
				new Object[]{"xsd/modify.contract.xsd",
							 ActionName.MODIFY_CONTRACT_PRODUCT_ACTION});
		actionSchemas.put("Move family member (not available for BSCS v8)", 
				new Object[]{"xsd/family.move.xsd",
							 ActionName.FAMILY_MOVE_ACTION});
		actionSchemas.put("Customer information modification", 
				new Object[]{"xsd/modify.customer.xsd",
							 ActionName.MODIFY_CUSTOMER_ACTION});
		actionSchemas.put("Large account creation", 
				new Object[]{"xsd/create.large.account.xsd",
							 ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT});
		actionSchemas.put("Tickler creation", 
				new Object[]{"xsd/create.tickler.xsd",
							 ActionName.CREATE_TICKLER});
		actionSchemas.put("Modify contract information", 
				new Object[]{"xsd/modify.contract.xsd",
							 ActionName.MODIFY_CONTRACT_ACTION});
		actionSchemas.put("Convert from LA to flat customer", 
				new Object[]{"xsd/convert.to.flat.xsd",
							 ActionName.CONVERT_TO_FLAT_ACTION});
		actionSchemas.put("Modify service parameters", 
				new Object[]{"xsd/modify.service.parameter.xsd",
							 ActionName.MODIFY_SERVICE_PARAMETER_ACTION});
		actionSchemas.put("Set itemize on bill", 
				new Object[]{"xsd/itemize.bill.xsd",
							 ActionName.SET_ITEMIZE_ON_BILL_ACTION});
		
		
		
		// Adds the 24 labels in HashMap iteration order, which follows key hashes rather than the
		// order of the puts above. The first added item becomes the selection, so the handlers
		// never see a null selected item.
		Iterator iter = actionSchemas.keySet().iterator();
		
		while(iter.hasNext())
			actionComboBox.addItem(iter.next());
		
		// Runs after pack in initComponents; for the vertical split this places the divider 400
		// pixels from the top, giving the XML area that height above the result area.
		splitPane.setDividerLocation(400);
	}
	
	public static void main(String[] args) throws ConfigurationException
	{
		// Exactly one argument, the config file name, is accepted; any other count prints the
		// usage line and exits with status 0 before any window is built.
		if(args.length != 1){
			System.out.println("Usage : MainWindow <CMSInterface config file>");
			System.exit(0);
		}
		new MainWindow(args[0]).setVisible(true);
	}
	
	
	/** Return the actionComboBox */
	public JComboBox getActionComboBox() {
		return actionComboBox;
	}


	/** Return the XMLTextArea */
	public JTextArea getXMLTextArea() {
		// Returns the live editable component, so reading or setting its text reads or changes
		// what the user sees.
		return XMLTextArea;
	}

	
	/** Return the resultTextArea */
	public JTextArea getResultTextArea() {
		return resultTextArea;
	}


	/**
	 * Action performed handler when Validate XML button is clicked 
	 * @param e
	 */
	private void validateXMLButtonActionPerformed(ActionEvent e) 
	{
		// The selected item is one of the actionSchemas keys, because the combo box holds only
		// those labels; the String cast and the map lookup rely on that.
		String action = (String) actionComboBox.getSelectedItem();
		Object[] array = (Object[]) actionSchemas.get(action);
		// Index 0 is the schema path; validation does not use the ActionName.
		String schema = (String) array[0]; 
		
		String XML = XMLTextArea.getText();
		
		// Only zero-length text is refused; whitespace-only XML still goes to validation.
		if(XML.length() != 0)
		{
			
			// The header is written first and then replaced by header plus result, so output from
			// an earlier run is never kept. For example, with OCC selected the area shows "Parsing
			// XML using schema : xsd/occ.xsd" followed by whatever validateXML returns.
			String text = "Parsing XML using schema : " + schema +"\n";
			getResultTextArea().setText(text);
			String result = guiLogic.validateXML(XML, schema);
			text += result;
			getResultTextArea().setText(text);
		}
		else
		{
			// Empty input gets a modal error dialog and leaves the result area as it was.
			JOptionPane.showMessageDialog(MainWindow.this, "XML field is empty !", "CMSInterface GUI", JOptionPane.ERROR_MESSAGE);
		}
	}

	
	/**
	 * Action performed handler when About Menu Item is clicked 
	 * @param e
	 */
	private void AboutMenuItemActionPerformed(ActionEvent e) 
	{
		JOptionPane.showMessageDialog(MainWindow.this, "CMSInterface GUI (C) Example Telecom 2007", "About", JOptionPane.INFORMATION_MESSAGE);
	}

	
	/**
	 * Action performed handler when Exit Menu Item is clicked 
	 * @param e
	 */
	private void ExitMenuItemActionPerformed(ActionEvent e) 
	{
		// Ends the JVM with status 0 at once; this class makes no setDefaultCloseOperation call,
		// so closing the frame uses JFrame's default of hiding it, while this item stops the
		// program.
		System.exit(0);
	}

	
	/**
	 * Action performed handler when Open File button is clicked 
	 * @param e
	 */
	private void openFileButtonActionPerformed(ActionEvent e) 
	{
		try 
		{
			JFileChooser chooser = new JFileChooser();
			// One file per load, since the text area holds a single XML document.
			chooser.setMultiSelectionEnabled(false);
			
			int option = chooser.showOpenDialog(this);
			
			// Cancelling or closing the dialog leaves both text areas as they were.
			if(option == JFileChooser.APPROVE_OPTION)
			{
				File selectedFile = chooser.getSelectedFile();
				// If reading the file throws IOException, the two setText calls below are skipped,
				// so the old XML and result stay and only the error dialog appears.
				String XML =  guiLogic.XML2String(selectedFile);
				XMLTextArea.setText(XML);
				// Clears the old result, since it belonged to the XML just replaced.
				getResultTextArea().setText("");
			}
		} 
		catch (IOException e1) 
		{
			JOptionPane.showMessageDialog(MainWindow.this, "Error while opening file", "CMSInterface GUI", JOptionPane.ERROR_MESSAGE);
		}
	}

	
	/**
	 * Action performed handler when "test DB connection" button is clicked 
	 * @param e
	 */
	private void testDbCnxButtonActionPerformed(ActionEvent e) 
	{
		// Each of the three test handlers replaces, rather than appends to, the shared connection
		// result area, so only the latest test's output is visible.
		String result = guiLogic.testDbConnexion();
		getConnexionResultTextArea().setText(result);
	}

	
	/**
	 * Action performed handler when "test CMS connection" button is clicked 
	 * @param e
	 */
	private void testCMSCnxButtonActionPerformed(ActionEvent e) 
	{
		String result = guiLogic.testCMSConnexion();
		getConnexionResultTextArea().setText(result);
	}

	
	/**
	 * Action performed handler when "test WS connection" button is clicked 
	 * @param e
	 */
	private void testWSCnxButtonActionPerformed(ActionEvent e) 
	{
		String result = guiLogic.testWSConnexion();
		getConnexionResultTextArea().setText(result);
	}
	
	
	/** Return the connexionResultTextArea */
	public JTextArea getConnexionResultTextArea() {
		return connexionResultTextArea;
	}

	
	/**
	 * Action performed handler when "Execute CMS command" button is clicked 
	 * @param e
	 */
	private void executeCMSCommandButtonActionPerformed(ActionEvent e) 
	{
		String action = (String) actionComboBox.getSelectedItem();
		Object[] array = (Object[]) actionSchemas.get(action);
		// Index 1 of the same entry gives the ActionName; the header below prints it through its
		// string form.
		ActionName actionName = (ActionName) array[1];
		
		String XML = XMLTextArea.getText();
		
		// Same empty-text rule as validation; this handler does not call validateXML itself, so
		// the XML is sent whether or not Validate XML was clicked.
		if(XML.length() != 0)
		{
			String text = "Executing CMS command using action : " + actionName +"\n";
			getResultTextArea().setText(text);
			// As in validation, the returned string is appended after the header line and the
			// whole text replaces the area.
			String result = guiLogic.executeCMSCommand(XML, actionName);
			text += result;
			getResultTextArea().setText(text);
		}
		else
		{
			JOptionPane.showMessageDialog(MainWindow.this, "XML field is empty !", "CMSInterface GUI", JOptionPane.ERROR_MESSAGE);
		}
	}

	
	/**
	 * Creates every component before any layout, so the nested blocks below can add children in
	 * any order; the brace blocks only group code by container and introduce no local variables.
	 * Ends with pack, after which the constructor moves the split divider.
	 */
	private void initComponents() 
	{
		mainPanel = new JPanel();
		tabbedPane = new JTabbedPane();
		XMLValidatorPanel = new JPanel();
		contentPanel = new JPanel();
		actionPanel = new JPanel();
		actionComboBox = new JComboBox();
		buttonPanel = new JPanel();
		openFileButton = new JButton();
		validateXMLButton = new JButton();
		executeCMSCommandButton = new JButton();
		splitPane = new JSplitPane();
		XMLPanel = new JPanel();
		XMLScrollPane = new JScrollPane();
		XMLTextArea = new JTextArea();
		resultPanel = new JPanel();
		resultScrollPane = new JScrollPane();
		resultTextArea = new JTextArea();
		connexionTesterPanel = new JPanel();
		testButtonPanel = new JPanel();
		testDbCnxButton = new JButton();
		testCMSCnxButton = new JButton();
		testWSCnxButton = new JButton();
		connexionResultScrollPane = new JScrollPane();
		connexionResultTextArea = new JTextArea();
		menuBar = new JMenuBar();
		FileMenu = new JMenu();
		ExitMenuItem = new JMenuItem();
		HelpMenu = new JMenu();
		AboutMenuItem = new JMenuItem();

		//======== this ========
		setTitle("CMSInterface GUI");
		// Everything, menu bar included, sits in mainPanel at the centre of the content pane; the
		// menu bar is placed on mainPanel's north edge rather than through setJMenuBar.
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== mainPanel ========
		{
			mainPanel.setLayout(new BorderLayout());

			//======== tabbedPane ========
			{

				//======== XMLValidatorPanel ========
				{
					XMLValidatorPanel.setBorder(new EmptyBorder(12, 12, 12, 12));
					XMLValidatorPanel.setLayout(new BorderLayout());

					//======== contentPanel ========
					{
						// TableLayout takes column sizes first, then row sizes: one column filling
						// the width and three rows for the action chooser (preferred height), the
						// buttons (minimum height) and the split pane, which is FILL and so takes
						// all extra height when the window grows.
						contentPanel.setLayout(new TableLayout(new double[][] {
							{TableLayout.FILL},
							{TableLayout.PREFERRED, TableLayout.MINIMUM, TableLayout.FILL}}));
						((TableLayout)contentPanel.getLayout()).setHGap(5);
						((TableLayout)contentPanel.getLayout()).setVGap(5);

						//======== actionPanel ========
						{
							actionPanel.setBorder(new TitledBorder("Choose action"));
							actionPanel.setLayout(new TableLayout(new double[][] {
								{TableLayout.FILL},
								{TableLayout.FILL}}));
							((TableLayout)actionPanel.getLayout()).setHGap(5);
							((TableLayout)actionPanel.getLayout()).setVGap(5);
							// Constraints read first column, first row, last column, last row,
							// then horizontal and vertical alignment; 0,0,0,0 with FULL stretches
							// the combo box over the only cell.
							actionPanel.add(actionComboBox, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.FULL));
						}
						contentPanel.add(actionPanel, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.FULL));

						//======== buttonPanel ========
						{
							// Five columns with FILL at both ends share spare width equally,
							// keeping the three preferred-width buttons in columns 1 to 3 centred
							// as a group.
							buttonPanel.setLayout(new TableLayout(new double[][] {
								{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL},
								{TableLayout.PREFERRED}}));
							((TableLayout)buttonPanel.getLayout()).setHGap(5);
							((TableLayout)buttonPanel.getLayout()).setVGap(5);

							//---- openFileButton ----
							openFileButton.setText("Open File");
							openFileButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									openFileButtonActionPerformed(e);
								}
							});
							buttonPanel.add(openFileButton, new TableLayoutConstraints(1, 0, 1, 0, TableLayout.FULL, TableLayout.CENTER));

							//---- validateXMLButton ----
							validateXMLButton.setText("Validate XML");
							validateXMLButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									validateXMLButtonActionPerformed(e);
								}
							});
							buttonPanel.add(validateXMLButton, new TableLayoutConstraints(2, 0, 2, 0, TableLayout.CENTER, TableLayout.CENTER));

							//---- executeCMSCommandButton ----
							executeCMSCommandButton.setText("Execute CMS command");
							executeCMSCommandButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									executeCMSCommandButtonActionPerformed(e);
								}
							});
							buttonPanel.add(executeCMSCommandButton, new TableLayoutConstraints(3, 0, 3, 0, TableLayout.FULL, TableLayout.CENTER));
						}
						contentPanel.add(buttonPanel, new TableLayoutConstraints(0, 1, 0, 1, TableLayout.FULL, TableLayout.CENTER));

						//======== splitPane ========
						{
							// Vertical split puts the XML editor on top and the result below; the
							// divider position is set by the constructor after pack.
							splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

							//======== XMLPanel ========
							{
								XMLPanel.setBorder(new TitledBorder("XML"));
								XMLPanel.setLayout(new TableLayout(new double[][] {
									{TableLayout.FILL},
									{TableLayout.FILL}}));
								((TableLayout)XMLPanel.getLayout()).setHGap(5);
								((TableLayout)XMLPanel.getLayout()).setVGap(5);

								//======== XMLScrollPane ========
								{
									// The XML area is left editable so XML can be typed or pasted
									// as well as loaded from a file.
									XMLScrollPane.setViewportView(XMLTextArea);
								}
								XMLPanel.add(XMLScrollPane, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.FULL));
							}
							splitPane.setTopComponent(XMLPanel);

							//======== resultPanel ========
							{
								resultPanel.setBorder(new TitledBorder("Result"));
								resultPanel.setLayout(new TableLayout(new double[][] {
									{TableLayout.FILL},
									{TableLayout.FILL}}));
								((TableLayout)resultPanel.getLayout()).setHGap(5);
								((TableLayout)resultPanel.getLayout()).setVGap(5);

								//======== resultScrollPane ========
								{

									//---- resultTextArea ----
									resultTextArea.setEditable(false);
									// The result area is read-only; handlers fill it only through
									// setText.
									resultScrollPane.setViewportView(resultTextArea);
								}
								resultPanel.add(resultScrollPane, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.FULL));
							}
							splitPane.setBottomComponent(resultPanel);
						}
						contentPanel.add(splitPane, new TableLayoutConstraints(0, 2, 0, 2, TableLayout.FULL, TableLayout.FULL));
					}
					XMLValidatorPanel.add(contentPanel, BorderLayout.CENTER);
				}
				// Tabs appear in addTab order, so command execution is the first tab shown.
				tabbedPane.addTab("CMS command execution", XMLValidatorPanel);

				//======== connexionTesterPanel ========
				{
					// Rows are a fixed 10-pixel gap, the button row at preferred height, another
					// 10-pixel gap and the result area, which fills the remaining height.
					connexionTesterPanel.setLayout(new TableLayout(new double[][] {
						{TableLayout.FILL},
						{10, TableLayout.PREFERRED, 10, TableLayout.FILL}}));

					//======== testButtonPanel ========
					{
						// Same five-column pattern as buttonPanel, centring the three test buttons
						// between two FILL columns.
						testButtonPanel.setLayout(new TableLayout(new double[][] {
							{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL},
							{TableLayout.PREFERRED}}));
						((TableLayout)testButtonPanel.getLayout()).setHGap(5);
						((TableLayout)testButtonPanel.getLayout()).setVGap(5);

						//---- testDbCnxButton ----
						testDbCnxButton.setText("test DB connection");
						testDbCnxButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								testDbCnxButtonActionPerformed(e);
							}
						});
						testButtonPanel.add(testDbCnxButton, new TableLayoutConstraints(1, 0, 1, 0, TableLayout.FULL, TableLayout.FULL));

						//---- testCMSCnxButton ----
						testCMSCnxButton.setText("test CMS connection");
						testCMSCnxButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								testCMSCnxButtonActionPerformed(e);
							}
						});
						testButtonPanel.add(testCMSCnxButton, new TableLayoutConstraints(2, 0, 2, 0, TableLayout.FULL, TableLayout.FULL));

						//---- testWSCnxButton ----
						testWSCnxButton.setText("test WS connection");
						testWSCnxButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								testWSCnxButtonActionPerformed(e);
							}
						});
						testButtonPanel.add(testWSCnxButton, new TableLayoutConstraints(3, 0, 3, 0, TableLayout.FULL, TableLayout.FULL));
					}
					connexionTesterPanel.add(testButtonPanel, new TableLayoutConstraints(0, 1, 0, 1, TableLayout.FULL, TableLayout.FULL));

					//======== connexionResultScrollPane ========
					{

						//---- connexionResultTextArea ----
						connexionResultTextArea.setEditable(false);
						// Read-only like resultTextArea; only the three connection test handlers
						// write to it.
						connexionResultScrollPane.setViewportView(connexionResultTextArea);
					}
					connexionTesterPanel.add(connexionResultScrollPane, new TableLayoutConstraints(0, 3, 0, 3, TableLayout.FULL, TableLayout.FULL));
				}
				tabbedPane.addTab("Connection tester", connexionTesterPanel);
			}
			mainPanel.add(tabbedPane, BorderLayout.CENTER);

			//======== menuBar ========
			{
				menuBar.setBorderPainted(false);

				//======== FileMenu ========
				{
					FileMenu.setText("File");

					//---- ExitMenuItem ----
					ExitMenuItem.setText("Exit");
					ExitMenuItem.setMnemonic('X');
					ExitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
					ExitMenuItem.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							ExitMenuItemActionPerformed(e);
						}
					});
					FileMenu.add(ExitMenuItem);
				}
				menuBar.add(FileMenu);

				//======== HelpMenu ========
				{
					HelpMenu.setText("Help");

					//---- AboutMenuItem ----
					AboutMenuItem.setText("About");
					AboutMenuItem.setMnemonic('A');
					AboutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
					AboutMenuItem.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							AboutMenuItemActionPerformed(e);
						}
					});
					HelpMenu.add(AboutMenuItem);
				}
				menuBar.add(HelpMenu);
			}
			mainPanel.add(menuBar, BorderLayout.NORTH);
		}
		contentPane.add(mainPanel, BorderLayout.CENTER);
		// pack sizes the frame from the components' preferred sizes, so the first window size
		// comes from the widgets rather than a fixed value.
		pack();
	}

    /**
     * The UI fields below are assigned only in initComponents, which the constructor calls first;
     * the handlers and getters read them afterwards.
     */
    private JPanel mainPanel;
    private JTabbedPane tabbedPane;
    private JPanel XMLValidatorPanel;
    private JPanel contentPanel;
    private JPanel actionPanel;
    private JComboBox actionComboBox;
    private JPanel buttonPanel;
    private JButton openFileButton;
    private JButton validateXMLButton;
    private JButton executeCMSCommandButton;
    private JSplitPane splitPane;
    private JPanel XMLPanel;
    private JScrollPane XMLScrollPane;
    private JTextArea XMLTextArea;
    private JPanel resultPanel;
    private JScrollPane resultScrollPane;
    private JTextArea resultTextArea;
    private JPanel connexionTesterPanel;
    private JPanel testButtonPanel;
    private JButton testDbCnxButton;
    private JButton testCMSCnxButton;
    private JButton testWSCnxButton;
    private JScrollPane connexionResultScrollPane;
    private JTextArea connexionResultTextArea;
    private JMenuBar menuBar;
    private JMenu FileMenu;
    private JMenuItem ExitMenuItem;
    private JMenu HelpMenu;
    private JMenuItem AboutMenuItem;

}

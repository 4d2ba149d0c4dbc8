/*
 * Implements each CmsManager operation as a SOAP call assembled from Axis parts. A static table
 * holds one operation descriptor per method. The constructor lists Java classes with their XML
 * names and serializer factories, and createCall turns the stub's cached settings, plus those
 * mappings on first use, into an Axis Call. Each public method takes its descriptor by a fixed
 * index, sends its single argument, rethrows a returned RemoteException and casts or converts the
 * result. A stub needs an endpoint before any operation runs; the locator supplies one, but the
 * no-argument constructor does not.
 */
package com.cyrero.cms.ws.stub;

/**
 * Axis 1.4 client binding of CmsManager (RPC/encoded, SOAP 1.1). Beans and constant classes are
 * mapped in the namespace of their package, arrays in urn:CmsManager; the server side of the
 * service must register the same names.
 */
public class CmsManagerSoapBindingStub extends org.apache.axis.client.Stub implements com.cyrero.cms.ws.stub.CmsManager {
    /**
     * Java classes to map, kept parallel to the three vectors below. Position i in all four
     * vectors describes one mapping, and createCall reads them by that shared index, so an entry
     * added to one vector must be added to all four at the same position.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    /**
     * XML type names, in the same order as cachedSerClasses.
     */
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    /**
     * Serializer factory classes, not factory instances, one for each mapped type.
     */
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    /**
     * Deserializer factory classes, each matching the serializer entry at the same index.
     */
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Shared by every stub instance; the static initializer fills it once, after which it is only
     * read, with each public method picking its own slot.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Sixteen slots, indexes 0 to 15; each is filled below, and each is used by exactly one
        // operation method.
        _operations = new org.apache.axis.description.OperationDesc[16];
        // Runs during class initialization, so the table is complete before any constructor or
        // method of the stub runs.
        _initOperationDesc1();
    }

    /**
     * Builds each descriptor in the same order: operation name; one IN parameter with an
     * unqualified element name and its XML and Java types; the return type in XML and Java form;
     * the unqualified return element name; then RPC style and encoded use. The slot index is the
     * link to the methods below, so moving a block means changing the index its method reads.
     */
    private static void _initOperationDesc1(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        // Slot 0, read by changeContractProduct.
        oper.setName("changeContractProduct");
        // The two false flags say the parameter travels in the SOAP body, not in a header.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        // This array type name is registered in the constructor with the array factories and
        // ChangeContractProductOut[] as its Java class.
        oper.setReturnType(new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfChangeContractProductOut"));
        // The Java return class must match what the method casts to, here
        // ChangeContractProductOut[].
        oper.setReturnClass(com.cyrero.cms.ws.common.ChangeContractProductOut[].class);
        // The response element is expected under the unqualified name changeContractProductReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", "changeContractProductReturn"));
        // RPC style wraps the parameters in an element named for the operation; encoded use adds
        // SOAP encoding type information to the values.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[0] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 1, read by convertFromLAToFlat, which unboxes the result to a primitive boolean.
        oper.setName("convertFromLAToFlat");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        // xsd:boolean is an Axis built-in type, so no entry for it is needed in the mapping
        // vectors.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "convertFromLAToFlatReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[1] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 2, read by createCustomer.
        oper.setName("createCustomer");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        // xsd:long is also built in; the Java side is primitive long, so the method unboxes the
        // result.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "long"));
        oper.setReturnClass(long.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "createCustomerReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[2] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 3, read by createLargeAccount; same shape as createCustomer, with a Customer in and
        // an xsd:long out.
        oper.setName("createLargeAccount");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "long"));
        oper.setReturnClass(long.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "createLargeAccountReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[3] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 4, read by createOCC; unlike most slots, its single parameter is an OCC bean, named
        // occ on the wire.
        oper.setName("createOCC");
        // The XML type OCC in the ccl namespace matches the OCC bean mapping added in the
        // constructor.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "occ"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "OCC"), com.cyrero.ccl.common.OCC.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "createOCCReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[4] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 5, read by createPayment; its parameter is a Payment whose XML type sits in the
        // namespace of the cms common package rather than the ccl one.
        oper.setName("createPayment");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "payment"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.cms.cyrero.com", "Payment"), com.cyrero.cms.common.Payment.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "createPaymentReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[5] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 6, read by familyMove; the parameter element is named customerModification and
        // carries a CustomerModification bean.
        oper.setName("familyMove");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customerModification"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CustomerModification"), com.cyrero.ccl.common.CustomerModification.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "familyMoveReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[6] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 7, read by modifyContract; from here through slot 11 each descriptor takes a
        // Customer and returns xsd:boolean.
        oper.setName("modifyContract");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "modifyContractReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[7] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 8, read by modifyCustomer.
        oper.setName("modifyCustomer");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "modifyCustomerReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[8] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 9, read by modifyServiceParameters.
        oper.setName("modifyServiceParameters");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "modifyServiceParametersReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[9] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 10, read by setItemizeOnBill.
        oper.setName("setItemizeOnBill");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "setItemizeOnBillReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[10] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 11, read by changeContractStatus; the slot order is neither alphabetical nor
        // grouped by subject, so each index has to be looked up rather than inferred.
        oper.setName("changeContractStatus");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "changeContractStatusReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[11] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 12, read by addServiceList.
        oper.setName("addServiceList");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        // ArrayOfAddServiceListOut is among the constructor's array mappings, with
        // AddServiceListOut[] as its Java class.
        oper.setReturnType(new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfAddServiceListOut"));
        oper.setReturnClass(com.cyrero.cms.ws.common.AddServiceListOut[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "addServiceListReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[12] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 13, read by createContract, which returns an array of CreateContractOut.
        oper.setName("createContract");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfCreateContractOut"));
        oper.setReturnClass(com.cyrero.cms.ws.common.CreateContractOut[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "createContractReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[13] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 14, read by createTickler; this is the only descriptor whose return is a single
        // bean rather than an array or a primitive.
        oper.setName("createTickler");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        // CreateTicklerOut is typed in the ws common namespace and registered with the bean
        // factories, so the response is read through its setters.
        oper.setReturnType(new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "CreateTicklerOut"));
        oper.setReturnClass(com.cyrero.cms.ws.common.CreateTicklerOut.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "createTicklerReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[14] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Slot 15, the last, read by delServiceList.
        oper.setName("delServiceList");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer"), com.cyrero.ccl.common.Customer.class, false, false);
        oper.addParameter(param);
        // Like the other array results, this name is in urn:CmsManager and is mapped in the
        // constructor.
        oper.setReturnType(new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfDelServiceListOut"));
        oper.setReturnClass(com.cyrero.cms.ws.common.DelServiceListOut[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "delServiceListReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        // Adding an operation needs a larger array above, a new slot here and a method that reads
        // that slot.
        _operations[15] = oper;
    }

    /**
     * Leaves cachedEndpoint null, so every operation throws NoEndPointException until the stub is
     * given an endpoint.
     */
    public CmsManagerSoapBindingStub() throws org.apache.axis.AxisFault {
         this(null);
    }

    /**
     * Used by the locator, which passes itself as the service so that stubs from one locator share
     * one Axis service.
     */
    public CmsManagerSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         // Java requires the delegating constructor call first, so the endpoint is stored only
         // afterwards; a null URL leaves the stub without an endpoint.
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * Sets up the Axis service and fills the four mapping vectors; nothing is registered with Axis
     * yet, which waits for the first call. A given service must be an Axis client Service, because
     * it is cast to that class next.
     */
    public CmsManagerSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service gets a fresh Axis client Service that belongs to this stub alone.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
            // cls and qName are reused by every mapping block below; only their values at the
            // moment of each add matter.
            java.lang.Class cls;
            javax.xml.namespace.QName qName;
            // Bean factories suit classes with a public no-argument constructor and getter and
            // setter pairs, as the ccl beans such as OCC and Device have.
            java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
            java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
            // Enum factories suit constant classes that write through toString and read back
            // through a static fromString, which the shown ones such as FeeType and Gender
            // provide.
            java.lang.Class enumsf = org.apache.axis.encoding.ser.EnumSerializerFactory.class;
            java.lang.Class enumdf = org.apache.axis.encoding.ser.EnumDeserializerFactory.class;
            // Array factories are paired with the ArrayOf names in urn:CmsManager and the matching
            // Java array classes.
            java.lang.Class arraysf = org.apache.axis.encoding.ser.ArraySerializerFactory.class;
            java.lang.Class arraydf = org.apache.axis.encoding.ser.ArrayDeserializerFactory.class;
            // Each block appends the XML name, the Java class and both factories; the four adds
            // must stay together so the indexes line up.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "ActionCode");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.ActionCode.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "AdditionalInfo");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.AdditionalInfo.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Array names use urn:CmsManager, while their element classes keep their own mappings,
            // such as AdditionalInfo above.
            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfAdditionalInfo");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.AdditionalInfo[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Address");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Address.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "AddressCustomerType");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.AddressCustomerType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "AddressRole");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.AddressRole.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfAddressRole");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.AddressRole[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "BillingAccount");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.BillingAccount.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CallDetail");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CallDetail.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CallDetailType");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CallDetailType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            // Contract and its constant classes follow; ContractIdentifierType is also the type of
            // Tickler's identifierType.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Contract");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Contract.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "ContractIdentifierType");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.ContractIdentifierType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "ContractReasonStatus");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.ContractReasonStatus.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "ContractStatus");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.ContractStatus.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "ContractType");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.ContractType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfContract");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Contract[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // Customer is the parameter type of thirteen of the sixteen operations.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Customer");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Customer.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CustomerAddress");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CustomerAddress.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfCustomerAddress");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CustomerAddress[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // CustomerModification is needed for familyMove's parameter.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CustomerModification");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CustomerModification.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // CustomerReasonStatus and CustomerStatus each have a single constant, so their
            // fromString gives null for any other text.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CustomerReasonStatus");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CustomerReasonStatus.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "CustomerStatus");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.CustomerStatus.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Device");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Device.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // FeeClass and FeeType are the constant-class fields of OCC; FeeType writes the codes
            // N and R.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "FeeClass");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.FeeClass.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "FeeType");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.FeeType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            // Gender reads M or F; any other text gives null.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Gender");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Gender.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Itemize");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Itemize.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "ItemizeAction");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.ItemizeAction.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            // Money is both a nested field of OCC and a mapped type of its own.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Money");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Money.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // OCC is the parameter of createOCC.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "OCC");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.OCC.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Parameter");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Parameter.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Parameter arrays are what Service's parameters field holds.
            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfParameter");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Parameter[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "PaymentArrangement");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.PaymentArrangement.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // RetentionMode writes the constant's own name as its text.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "RetentionMode");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.RetentionMode.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Service");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Service.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // A Service nests the Parameter array mapped above.
            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfService");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Service[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "TaxExemption");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.TaxExemption.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // TaxExemptionType writes F or P.
            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "TaxExemptionType");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.TaxExemptionType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfTaxExemption");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.TaxExemption[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ccl.cyrero.com", "Tickler");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Tickler.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfTickler");
            cachedSerQNames.add(qName);
            cls = com.cyrero.ccl.common.Tickler[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // Payment is the only mapped class from the cms common package; createPayment sends
            // it.
            qName = new javax.xml.namespace.QName("http://common.cms.cyrero.com", "Payment");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.common.Payment.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // The operations' output beans follow here, each followed by its array mapping where
            // an operation returns an array.
            qName = new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "AddServiceListOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.AddServiceListOut.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfAddServiceListOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.AddServiceListOut[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "ChangeContractProductOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.ChangeContractProductOut.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfChangeContractProductOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.ChangeContractProductOut[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            qName = new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "CreateContractOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.CreateContractOut.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfCreateContractOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.CreateContractOut[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // CreateTicklerOut has no array mapping, because createTickler returns a single
            // object.
            qName = new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "CreateTicklerOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.CreateTicklerOut.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "DelServiceListOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.DelServiceListOut.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfDelServiceListOut");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.DelServiceListOut[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // ServicesMap is a bean made of action text and a Long array; its array form is mapped
            // next.
            qName = new javax.xml.namespace.QName("http://common.ws.cms.cyrero.com", "ServicesMap");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.ServicesMap.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfServicesMap");
            cachedSerQNames.add(qName);
            cls = com.cyrero.cms.ws.common.ServicesMap[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // Long[] is mapped as ArrayOfLong, the type of ServicesMap's services array.
            qName = new javax.xml.namespace.QName("urn:CmsManager", "ArrayOfLong");
            cachedSerQNames.add(qName);
            cls = java.lang.Long[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);
    }

    /**
     * Builds a fresh Call for each operation. It copies every cached stub setting that was set
     * and, on the stub's first call only, registers all collected type mappings. Any failure
     * inside, even an Error, comes back as an AxisFault, which is a RemoteException.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            // _createCall from the Axis Stub base starts a Call on this stub's service.
            org.apache.axis.client.Call _call = super._createCall();
            // Session handling is copied only when it was explicitly set on the stub; otherwise
            // the Call keeps its own default.
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            // Username, password, endpoint, timeout and port name are each copied only when not
            // null, so an unset value never overwrites a Call default.
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            // By the time an operation method gets here the endpoint is set, because each method
            // checks it first.
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // All stub properties are copied to each call; the keys are cast to String, so a
            // non-String key ends in the AxisFault below.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // The type mappings are registered in the service's registry on the first call.
            synchronized (this) {
                // The lock makes the first-call test and the registration a single step, so a
                // second thread sharing this stub waits until registration has finished instead of
                // calling with mappings missing.
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
                    // Reads the four vectors by one index; for example, index 0 registers
                    // ActionCode with the enum factories, and index 2 registers AdditionalInfo[]
                    // as ArrayOfAdditionalInfo with the array factories.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName =
                                (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        java.lang.Class sf = (java.lang.Class)
                                 cachedSerFactories.get(i);
                        java.lang.Class df = (java.lang.Class)
                                 cachedDeserFactories.get(i);
                        // The false flag keeps any mapping already registered for this class and
                        // name instead of replacing it.
                        _call.registerTypeMapping(cls, qName, sf, df, false);
                    }
                }
            }
            // Calls are not reused; each operation method asks for a new one.
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Wraps whatever was thrown, keeping it as the cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends a Customer and returns an array of ChangeContractProductOut. The steps below repeat in
     * every operation method; only the slot, operation name, argument and result type change.
     */
    public com.cyrero.cms.ws.common.ChangeContractProductOut[] changeContractProduct(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        // Checked before any Call is built, so a stub without an endpoint fails at once with
        // NoEndPointException.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        // An AxisFault from createCall propagates as the declared RemoteException.
        org.apache.axis.client.Call _call = createCall();
        // Slot 0 must be the changeContractProduct descriptor; a mismatched index would send
        // another operation's parameter and return metadata.
        _call.setOperation(_operations[0]);
        // The SOAPAction header is sent, but with an empty value.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // Fixes SOAP 1.1 envelopes, in line with the SOAP 1.1 encoding style set in createCall.
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // Names the RPC body element: local part changeContractProduct in the urn:CmsManager
        // namespace.
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "changeContractProduct"));

        // Copies the headers and attachments set on the stub into this call before sending.
        setRequestHeaders(_call);
        setAttachments(_call);
        // A one-element argument array, matching the single parameter in the descriptor.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        // A fault can come back as a returned RemoteException rather than a thrown one, so it is
        // rethrown here.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            // Response attachments are moved onto the stub, where callers can read them.
            extractAttachments(_call);
            try {
                // A null response passes this cast and is returned as null.
                return (com.cyrero.cms.ws.common.ChangeContractProductOut[]) _resp;
            } catch (java.lang.Exception _exception) {
                // Reached when the runtime type differs, for example an Object[] holding the
                // beans; JavaUtils.convert builds the typed array.
                return (com.cyrero.cms.ws.common.ChangeContractProductOut[]) org.apache.axis.utils.JavaUtils.convert(_resp, com.cyrero.cms.ws.common.ChangeContractProductOut[].class);
            }
        }
    }

    /**
     * Sends a Customer through slot 1 and unboxes the xsd:boolean result.
     */
    public boolean convertFromLAToFlat(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "convertFromLAToFlat"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // The response is expected as a Boolean; if the cast or unboxing fails,
                // JavaUtils.convert is asked for a boolean instead.
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                // convert returns the boolean as a Boolean object, which is then unboxed.
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Sends a Customer through slot 2 and returns the xsd:long result as a primitive.
     */
    public long createCustomer(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[2]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "createCustomer"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // Unboxes a Long; any other object type first goes through JavaUtils.convert to
                // long.
                return ((java.lang.Long) _resp).longValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Long) org.apache.axis.utils.JavaUtils.convert(_resp, long.class)).longValue();
            }
        }
    }

    /**
     * Same flow as createCustomer, but through slot 3 and the createLargeAccount body name.
     */
    public long createLargeAccount(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 3 must stay the createLargeAccount descriptor.
        _call.setOperation(_operations[3]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "createLargeAccount"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Long) _resp).longValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Long) org.apache.axis.utils.JavaUtils.convert(_resp, long.class)).longValue();
            }
        }
    }

    /**
     * Sends an OCC bean through slot 4; the argument array holds that OCC, not a Customer.
     */
    public boolean createOCC(com.cyrero.ccl.common.OCC occ) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[4]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "createOCC"));

        setRequestHeaders(_call);
        setAttachments(_call);
        // The OCC travels with its FeeType and FeeClass as text and its Money as a nested bean,
        // following the constructor's mappings.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {occ});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Sends a Payment through slot 5 and returns the boolean result.
     */
    public boolean createPayment(com.cyrero.cms.common.Payment payment) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[5]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "createPayment"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {payment});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Sends a CustomerModification through slot 6 and returns the boolean result.
     */
    public boolean familyMove(com.cyrero.ccl.common.CustomerModification customerModification) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[6]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "familyMove"));

        setRequestHeaders(_call);
        setAttachments(_call);
        // The element name customerModification comes from the slot 6 descriptor, not from this
        // variable.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customerModification});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Sends a Customer through slot 7 under the modifyContract body name and returns a boolean.
     */
    public boolean modifyContract(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[7]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "modifyContract"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Sends a Customer through slot 8 under the modifyCustomer body name and returns a boolean.
     */
    public boolean modifyCustomer(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[8]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "modifyCustomer"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Slot 9, modifyServiceParameters: Customer in, boolean out.
     */
    public boolean modifyServiceParameters(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[9]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "modifyServiceParameters"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Slot 10, setItemizeOnBill: Customer in, boolean out.
     */
    public boolean setItemizeOnBill(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[10]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "setItemizeOnBill"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Slot 11, changeContractStatus: Customer in, boolean out; the slot and the body name must
     * change together if operations are reordered.
     */
    public boolean changeContractStatus(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[11]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "changeContractStatus"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
    }

    /**
     * Sends a Customer through slot 12 and returns an AddServiceListOut array, converting the
     * response if its runtime type differs.
     */
    public com.cyrero.cms.ws.common.AddServiceListOut[] addServiceList(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[12]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "addServiceList"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // Null passes through as null; another array type leads to the conversion below.
                return (com.cyrero.cms.ws.common.AddServiceListOut[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.cyrero.cms.ws.common.AddServiceListOut[]) org.apache.axis.utils.JavaUtils.convert(_resp, com.cyrero.cms.ws.common.AddServiceListOut[].class);
            }
        }
    }

    /**
     * Sends a Customer through slot 13 and returns the CreateContractOut results as an array.
     */
    public com.cyrero.cms.ws.common.CreateContractOut[] createContract(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[13]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "createContract"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.cyrero.cms.ws.common.CreateContractOut[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.cyrero.cms.ws.common.CreateContractOut[]) org.apache.axis.utils.JavaUtils.convert(_resp, com.cyrero.cms.ws.common.CreateContractOut[].class);
            }
        }
    }

    /**
     * Sends a Customer through slot 14 and returns one CreateTicklerOut; it is the only method
     * here that returns a single bean.
     */
    public com.cyrero.cms.ws.common.CreateTicklerOut createTickler(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[14]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "createTickler"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // A null response is returned as null; any other type goes to JavaUtils.convert.
                return (com.cyrero.cms.ws.common.CreateTicklerOut) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.cyrero.cms.ws.common.CreateTicklerOut) org.apache.axis.utils.JavaUtils.convert(_resp, com.cyrero.cms.ws.common.CreateTicklerOut.class);
            }
        }
    }

    /**
     * Sends a Customer through slot 15, the last descriptor, and returns a DelServiceListOut
     * array.
     */
    public com.cyrero.cms.ws.common.DelServiceListOut[] delServiceList(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[15]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:CmsManager", "delServiceList"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {customer});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            // Response attachments are taken before the result is cast, so they are kept even if
            // the conversion then fails.
            extractAttachments(_call);
            try {
                return (com.cyrero.cms.ws.common.DelServiceListOut[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.cyrero.cms.ws.common.DelServiceListOut[]) org.apache.axis.utils.JavaUtils.convert(_resp, com.cyrero.cms.ws.common.DelServiceListOut[].class);
            }
        }
    }

}

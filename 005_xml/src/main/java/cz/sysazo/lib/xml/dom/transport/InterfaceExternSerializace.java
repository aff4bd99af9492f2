package cz.sysazo.lib.xml.dom.transport;

public interface InterfaceExternSerializace {

    /** nahraje objekt do xml z DOM */
    public void writeToParentNode(ExternWriteXML externWriteXML ) throws Exception;

    /** načte objekt z xml do DOM */
    public void readFromParentNode(ExternReadXML externReadXML) throws Exception;
}

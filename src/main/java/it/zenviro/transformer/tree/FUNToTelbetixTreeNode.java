/*
 * Runs a tree node's FUN and rebuilds the node from the XML response: XMLToTelbetixTreeNode adds
 * the children, while a chain of wrapping readers picks up the side data. An optional masking pass
 * then walks the finished tree and replaces the text of each content whose class MasqueratorHelper
 * says must be masked. transform builds a fresh root that holds the FUN and completes it.
 */
package it.zenviro.transformer.tree;

import com.telbetix.masquerade.MasqueratorHelper;
import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.ActionsEventReader;
import it.zenviro.loocup.connector.reader.CacheEventReader;
import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.RFunctionEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.UIPopupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import java.util.Enumeration;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fills a TelbetixTreeNode's children and side data by running the node's FUN. A connection must be
 * set first.
 */
public class FUNToTelbetixTreeNode {
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToTelbetixTreeNode.class.getName());
	private Connection connection;

	/**
	 * Masking runs only after complete has filled the tree, and it visits nodes in breadth-first
	 * order. Nodes with null content are skipped.
	 */
	public void complete(TelbetixTreeNode treeNode, boolean mask) {
		complete(treeNode);
		if (mask) {
			MasqueratorHelper helper = MasqueratorHelper.getInstance(getConnection());
			Enumeration<TelbetixTreeNode> ns = treeNode.breadthFirstEnumeration();
			while (ns.hasMoreElements()) {
				TelbetixTreeNode n = ns.nextElement();
				if(null != n.getContent()){
					if(helper.mustBeMasked(n.getContent().getTelbetixClass())){
						n.getContent().setTesto(helper.maskedText(getConnection(), n.getContent()));						
					}					
				}
			}
		}
	}

	public void complete(TelbetixTreeNode treeNode) {
		PreparedStatement preparedStatement = getConnection().prepareStatement(treeNode.getFun());
		// Children are dropped before the query runs, so calling complete twice rebuilds the
		// children rather than appending to them. A failed query leaves the node with no children.
		treeNode.removeAllChildren();
		UIPopupEventReader popupEventReader = null;
		try {
			// Raw events pass up through the RFunction, cache, setup, variables, actions, message
			// and popup readers in turn. The popup reader is outermost, and it is the one that is
			// consumed and later closed.
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();
			RFunctionEventReader rFunctionEventReader = new RFunctionEventReader(xmlEventReader);
			CacheEventReader cacheEventReader = new CacheEventReader(rFunctionEventReader);			
			SetupEventReader setupXMLEventReader = new SetupEventReader(cacheEventReader);
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			ActionsEventReader actionsEventReader = new ActionsEventReader(varXMLEventReader);
			MessageEventReader messageEventReader = new MessageEventReader(actionsEventReader);
			popupEventReader = new UIPopupEventReader(messageEventReader);
			XMLToTelbetixTreeNode.complete(treeNode, popupEventReader);
			// Flushing happens before any getter below reads what the wrapping readers gathered.
			popupEventReader.flush();
			treeNode.setRFunction(rFunctionEventReader.getRFunction());
			treeNode.setMessages(messageEventReader.getMessages());
			treeNode.setStato(messageEventReader.getStato());
			treeNode.setSetup(setupXMLEventReader.getSetup());
			treeNode.setDebugInfo(preparedStatement.getDebugInfo());
			treeNode.setActions(actionsEventReader.getActions());
			treeNode.setVariables(varXMLEventReader.getSetupVariables());
			treeNode.setUIPopup(popupEventReader.getUIPopup());
			// Without a cache config, the node's cache flag is left as it was.
			if(cacheEventReader.getCacheConfig() != null){
				treeNode.setCacheEnabled(cacheEventReader.getCacheConfig().getEnabled());				
			}
		} catch (XMLStreamException ex) {
			// As in FUNToTED, a parse error becomes a ConversionException built with the
			// statement's XML as a string.
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null, exception);
			throw exception;
		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			// Only the message is kept; the original TelbeTixException is not attached as the cause.
			throw new ConversionException(ex.getMessage());
		} finally {
			try {
				// This is null if anything threw before the popup reader was built. A failing
				// close is only logged.
				if (null != popupEventReader) {
					popupEventReader.close();
				}
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public TelbetixTreeNode transform(FUN fun, boolean mask) {
		TelbetixTreeNode rootNode = new TelbetixTreeNode();
		rootNode.setFun(fun);
		complete(rootNode, mask);
		return rootNode;
	}
	public TelbetixTreeNode transform(FUN fun) {
		return transform(fun, false);
	}
}

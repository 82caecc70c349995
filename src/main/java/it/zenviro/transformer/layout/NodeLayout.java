package it.zenviro.transformer.layout;

import it.zenviro.transformer.util.Node;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Node of a layout tree carrying content of type T. The attributes map is keyed by the XML
 * attribute names below. Parent and children links are filled in by XMLToLayout as elements are
 * read.
 */
public class NodeLayout<T extends Serializable> implements Node<T> {

	private static final long serialVersionUID = 1L;
	private static final String CLASS = "Class";
	static final String TOP_ATTR_NAME = "Top";
	static final String BOTTOM_ATTR_NAME = "Bottom";
	static final String LEFT_ATTR_NAME = "Left";
	static final String RIGHT_ATTR_NAME = "Right";
	static final String NAME_ATTR_NAME = "Name";
	/**
	 * XMLToLayout writes both Name and Nam whenever either one is read, so a lookup under either
	 * key finds the value.
	 */
	static final String NAM_ATTR_NAME = "Nam";
	static final String TITLE_ATTR_NAME = "Tit";
	static final String TXT_ATTR_NAME = "Txt";
	static final String TYPE_ATTR_NAME = "Type";
	static final String VAL_ATTR_NAME = "Val";
	static final String STYLE_ATTR_NAME = "Style";
	static final String STY_ATTR_NAME = "Sty";
	static final String CLASS_ATTR_NAME = CLASS;
	static final String COLUMNS_ATTR_NAME = "Columns";
	static final String LABEL_POSITION_ATTR_NAME = "LabelPosition";
	static final String PADDING_ATTR_NAME = "Pad";
	static final String COLLAPSIBLE_ATTR_NAME = "Collapsible";
	static final String BORDER_POSITION = "BorderPosition";
	static final String ROW_ATTR_NAME = "Row";
	static final String COL_ATTR_NAME = "Col";
	static final String HEIGHT_ATTR_NAME = "Hei";
	static final String WIDTH_ATTR_NAME = "Wid";
	private String id;
	private List<NodeLayout<T>> children = new LinkedList<NodeLayout<T>>();
	private boolean horizontal;
	/**
	 * Stays "" for a node read without a Top, Bottom, Left or Right attribute.
	 */
	private String dim = "";
	private String debugInfo;
	private NodeLayout<T> parent;
	private String key;
	private Map<String, String> attributes = new HashMap<>();
	private int columns;
	private T content;
	/**
	 * Record which side attribute placed this node. More than one can be true if the element
	 * carries several.
	 */
	private boolean left, right, top, bottom;

	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * Returns the Value associated to the queried Attribute. If no Attribute is
	 * found an empty String is returned.
	 * 
	 * @param attribute to be queried
	 * @return a String
	 */
	public String getAttributeByName(String attribute) {
		return Optional.ofNullable(getAttributes().get(attribute)).orElse("");
	}

	/**
	 * Returns the position of the border according to the node
	 * 
	 * @return the Position alignment or null if no key is present
	 */
	public String getBorderPosition() {
		return getAttributes().get(BORDER_POSITION);
	}

	/**
	 * Returns the CSS style for the class according to L// standard
	 * 
	 * @return the style class or null if no style is assigned
	 * 
	 */
	public String getStyleClass() {
		return getAttributes().get(CLASS);
	}

	/**
	 * Returns the children list of current node
	 * 
	 * @return the children list
	 */
	public List<NodeLayout<T>> getChildren() {
		return children;
	}

	/**
	 * @return the comp
	 */
	@Override
	public T getContent() {
		return content;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	/**
	 * @return the dim
	 */
	public String getDim() {
		return dim;
	}

	/**
	 * @return true if there are children nodes
	 */
	public boolean getHasChildren() {
		return !getChildren().isEmpty();
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Returns the type of a component label. If no type is defined null is
	 * returned
	 * 
	 * @return the type of label
	 */
	public String getLabelPosition() {
		return getAttributes().get(LABEL_POSITION_ATTR_NAME);
	}

	/**
	 * @return the list of leaves starting from the current node
	 */
	public List<NodeLayout<T>> getLeaves() {
		// Builds a new list on every call, in the order produced by leavesStream.
		return leavesStream().collect(Collectors.toList());
	}

	public String getName() {
		return getAttributes().get(NAME_ATTR_NAME);
	}

	/**
	 * Returns the parent node
	 * 
	 * @return the parent
	 */
	public NodeLayout<T> getParent() {
		return parent;
	}

	/**
	 * Returns the STY(le) used to key the CSS style within the FUN's context
	 * 
	 * @return the sty attribute
	 */
	public String getSty() {
		return getAttributes().get(STY_ATTR_NAME);
	}

	/**
	 * Returns the style of the panel
	 * 
	 * @return the style
	 */
	public String getStyle() {
		return getAttributes().get(STYLE_ATTR_NAME);
	}

	public String getTxt() {
		return getAttributes().get(TXT_ATTR_NAME);
	}

	public boolean hasPadding() {
		String pad = getAttributes().get(PADDING_ATTR_NAME);
		// Padding defaults to true when Pad is missing or empty. Any other value gives true only
		// for "Yes", ignoring case, so "no" or "off" give false.
		if(!(pad == null || pad.isEmpty())) {
			return "Yes".equalsIgnoreCase(pad);
		}
		return true;

	}

	/**
	 * Returns true if the Txt is not null nor empty.
	 * 
	 * @return true if the node has a Txt associated
	 */
	public boolean hasTxt() {
		String txt = getAttributeByName(TXT_ATTR_NAME);
		// Whitespace-only Txt counts as absent. getAttributeByName never returns null, so a
		// missing Txt also gives false.
		return txt != null && !txt.trim().isEmpty();
	}

	public boolean isCollapsible() {
		// True only for "Yes", ignoring case; a missing attribute gives false. This is the
		// opposite default from hasPadding.
		return "Yes".equalsIgnoreCase(getAttributeByName(COLLAPSIBLE_ATTR_NAME));
	}

	/**
	 * @return the horizontal
	 */
	public boolean isHorizontal() {
		return horizontal;
	}

	public boolean isLabelOnRight() {
		// equalsIgnoreCase with a null argument returns false, so a missing LabelPosition gives
		// false here and in the two checks below.
		return "RIGHT".equalsIgnoreCase(getLabelPosition());
	}

	public boolean isLabelOnTop() {
		return "TOP".equalsIgnoreCase(getLabelPosition());
	}

	public boolean isLabelInWatermark() {
		return "WATERMARK".equalsIgnoreCase(getLabelPosition());
	}

	/**
	 * @return the stream of leaves starting from the current node
	 */
	public Stream<NodeLayout<T>> leavesStream() {
		Stream<NodeLayout<T>> stream;
		// Depth-first, children in list order. A node with no children yields itself, so a
		// childless root is its own single leaf. Recursion depth equals tree depth.
		if (getHasChildren()) {
			stream = getChildren().stream().flatMap(n -> n.leavesStream());
		} else {
			stream = Stream.of(this);
		}
		return stream;
	}

	/**
	 * @param attributes the attributes to set
	 */
	public void setAttributes(Map<String, String> attributes) {
		// The map must be mutable, because XMLToLayout puts entries into it. Passing null makes
		// every attribute lookup throw NullPointerException.
		this.attributes = attributes;
	}

	/**
	 * @param comp the comp to set
	 */
	@Override
	public void setContent(T comp) {
		this.content = comp;
	}

	/**
	 * @param children the children to set
	 */
	public void setChildren(List<NodeLayout<T>> children) {
		// The list must be mutable, because XMLToLayout adds children to it. Passing null makes
		// getHasChildren and leavesStream throw.
		this.children = children;
	}

	/**
	 * @param debugInfo the debug information to set
	 */
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	/**
	 * @param dim the dim to set
	 */
	public void setDim(String dim) {
		this.dim = dim;
	}

	/**
	 * @param horizontal the horizontal to set
	 */
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(NodeLayout<T> parent) {
		this.parent = parent;
	}

	/**
	 * @return the columns
	 */
	public int getColumns() {
		// Holds 0 when no Columns attribute was read or its value was not an integer.
		return columns;
	}

	/**
	 * Set the number of columns assigned to this node
	 * 
	 * @param columns the columns to set
	 */
	public void setColumns(int columns) {
		this.columns = columns;
	}

	@Override
	public String toString() {
		// Children are printed recursively but the parent is not. This keeps the child-to-parent
		// link from causing endless recursion.
		return "NodeLayout [id=" + id + ", children=" + children + ", horizontal=" + horizontal + ", dim=" + dim
				+ ", key=" + key + ", attributes=" + attributes + ", comp=" + content + "]";
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow clone
		return super.clone();
	}

	/**
	 * @return the left
	 */
	public boolean isLeft() {
		return left;
	}

	/**
	 * @param left the left to set
	 */
	public void setLeft(boolean left) {
		this.left = left;
	}

	/**
	 * @return the right
	 */
	public boolean isRight() {
		return right;
	}

	/**
	 * @param right the right to set
	 */
	public void setRight(boolean right) {
		this.right = right;
	}

	/**
	 * @return the top
	 */
	public boolean isTop() {
		return top;
	}

	/**
	 * @param top the top to set
	 */
	public void setTop(boolean top) {
		this.top = top;
	}

	/**
	 * @return the bottom
	 */
	public boolean isBottom() {
		return bottom;
	}

	/**
	 * @param bottom the bottom to set
	 */
	public void setBottom(boolean bottom) {
		this.bottom = bottom;
	}

}

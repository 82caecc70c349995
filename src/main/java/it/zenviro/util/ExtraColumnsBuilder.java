/*
 * Builds extra columns from a pipe-separated formula string and gathers what is needed to fetch
 * their values: column codes, the object each refers to and the codes to send. getExtraColumns
 * parses descriptors; calculateColumnCode fills in the calculated code, column to add and object,
 * which extractInputData and getColumnObject later match against; buildExtraColumnFUN resolves the
 * object and formats a template with the codes. Data is read through two private helpers that
 * accept only tables and tree nodes.
 */
package it.zenviro.util;

import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.ExtendedTable;
import it.zenviro.transformer.table.ExtraColumn;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class ExtraColumnsBuilder {
	
	/**
	 * This function extracts the column searching it in the data structure in input (TelbetixTable or TelbetixTreeNode)
	 * @param data
	 * @param name
	 * @return The column found or null if doesn't exist
	 */
	private static Column dataGetColumnByName(TelbetixDataStructure data, String name) {
		if(data instanceof TelbetixTable) {
			return ((TelbetixTable)data).getColumnByName(name);
		}else if(data instanceof TelbetixTreeNode) {
			return ((TelbetixTreeNode)data).getColumnByName(name);
		}
		// Any other type, and null, give null, which callers treat as a missing column.
		return null;
	}
	
	/**
	 * This function extracts the column value list searching it in the data structure in input (TelbetixTable or TelbetixTreeNode)
	 * @param data
	 * @param name
	 * @return The values of the column, or null if the data structure is neither a TelbetixTable nor a TelbetixTreeNode
	 */
	private static List<TelbetixObject> dataGetColumnValues(TelbetixDataStructure data, String name) {
		if(data instanceof TelbetixTable) {
			return ((TelbetixTable)data).getColumnValues(name);
		}else if(data instanceof TelbetixTreeNode) {
			return ((TelbetixTreeNode)data).getColumnValues(name);
		}
		return null;
	}
	
	public static List<ExtraColumn> getExtraColumns(String formulas, TelbetixDataStructure data) {
		List<String> extraColumns = getExtraColumnsDescriptor(formulas);
		List<ExtraColumn> exCols = new ArrayList<>();
		extraColumns.forEach(exc -> {
			// The formula is the text between the first '(' and first ')' of the third part, e.g.
			// third part 'F(AB)' gives 'AB'; fewer than three parts or no ')' throws.
			String[] params = exc.split(";", 3);
			String formula = params[2].substring(params[2].indexOf("(") + 1, params[2].indexOf(")"));
			ExtraColumn extColumn = new ExtraColumn(formula);
			extColumn.setCompleteFormula(exc);
			// The caption defaults to empty; only a dec formula whose data is already set takes
			// its source column's text.
			extColumn.setCaption("");
			if(ExtraColumn.isDecColumn(extColumn.getFormula()) && extColumn.getData() != null) {
				Column column = extColumn.getData().getColumnByName(extColumn.getSourceColumn());
				if(null != column) {
					extColumn.setCaption(column.getText());
				}
			}
			exCols.add(extColumn);
		});
		return exCols;
	}
	
	public static List<String> getExtraColumnsDescriptor(String formulas) {
		List<String> extraColumns = new ArrayList<>();
		// Only pieces that match EXTRA_COLUMN_REGEX as a whole are kept, in input order; a null
		// string throws.
		String[] listOfFormulas = formulas.split("\\|");
		for (String string : listOfFormulas) {
			//note that for regex is the escape char to the | -> \\|.
			//But for the .matches is not necessary.
			if(string.matches(ExtendedTable.EXTRA_COLUMN_REGEX)) {
				extraColumns.add(string);
			}
		}
		return extraColumns;
	}
	
	/**
	 * Uses the data's columns minus the code columns CODICE and CO_GE. With several left, one new
	 * ExtraColumn per column is returned and the input is not; with exactly one, the input itself
	 * is filled in and returned; with none, the list is empty.
	 */
	public static List<ExtraColumn> calculateColumnCode(ExtraColumn extraColumn, List<ExtraColumn> extraColumns) {
		List<ExtraColumn> result = new ArrayList<>();

		if(extraColumn.getData().getColumns().size() > 0) {
			Collection<Column> colList = extraColumn.getData().getColumns().stream().filter(c -> !c.getCode().equals(ExtendedTable.CODICE) && !c.getCode().equals(ExtendedTable.CO_GE)).collect(Collectors.toList());
			colList.forEach(c -> {
				String code;
				// Description columns are named from source and attribute, others from source and
				// their own code, e.g. source 'S' with attribute 'A/B' gives 'S_A_B', and code
				// 'X/Y' gives 'S_I_X_Y'.
				if(c.getCode().equals(ExtendedTable.DESCRI) || c.getCode().equals(ExtendedTable.DE_GE)) {
					code = calculateSimpleColumnName(extraColumn.getSourceColumn(), extraColumn.getAttribute());
				}else {
					code = calculateComplexColumnName(extraColumn.getSourceColumn(), c.getCode());
				}
				String realObj = c.getOgg();
				if(colList.size() > 1) {
					ExtraColumn col = new ExtraColumn(extraColumn.getFormula());
					col.setColumnToAdd(c.getCode());
					col.setCalculatedColumnCode(code);
					col.setObject(realObj);
					col.setData(extraColumn.getData());
					result.add(col);
				}else {
					// Caption, then an earlier column's text, then a description not starting with
					// 'CALC' are applied in turn, so the last that applies wins; setText changes
					// the Column held in the shared data.
					if(extraColumn.getCaption() != null && !extraColumn.getCaption().isEmpty()) {
						c.setText(extraColumn.getCaption());
					}
					if(ExtraColumn.isDecColumn(extraColumn.getFormula())) {
						for(ExtraColumn eCol : extraColumns) {
							if(eCol.getCalculatedColumnCode() != null && eCol.getCalculatedColumnCode().equals(extraColumn.getSourceColumn()) && eCol.getData() != null && eCol.getColumnToAdd() != null) {
								Column sCol = eCol.getData().getColumnByName(eCol.getColumnToAdd());
								if(sCol != null) {
									c.setText(sCol.getText());
								}
							}
						}
					}
					if(!StringUtils.isEmpty(extraColumn.getDescription()) && !extraColumn.getDescription().startsWith("CALC")) {
						c.setText(extraColumn.getDescription());
					}
					extraColumn.setColumnToAdd(c.getCode());
					extraColumn.setCalculatedColumnCode(code);
					extraColumn.setObject(realObj);
					result.add(extraColumn);
				}
			});
		}
		
		return result;
	}
	
	/**
	 * An absent attribute still leaves the underscore, e.g. 'S' gives 'S_'.
	 */
	static String calculateSimpleColumnName(String joinColumn, Optional<String> attribute) {
		return joinColumn +  "_" +  attribute.orElse("").replace("/", "_");
	}
	
	static String calculateComplexColumnName(String joinColumn,String columnName) {
		return joinColumn + "_I_" + columnName.replace("/", "_");
	}

	/**
	 * Returns the first code column, the one calculateColumnCode leaves out, or null when there is
	 * none.
	 */
	public static Column getJoinColumn(ExtraColumn extraColumn) {
		Optional<Column> col = extraColumn.getData().getColumns().stream().filter(c -> c.getCode().equals(ExtendedTable.CODICE) || c.getCode().equals(ExtendedTable.CO_GE)).findFirst();
		return col.isPresent() ? col.get() : null;
	}
	
	/**
	 * A column present in the data wins; otherwise the last extra column whose calculated code
	 * matches supplies the object, or null if none does.
	 */
	public static String getColumnObject(TelbetixDataStructure data, List<ExtraColumn> exCols, String sourceColumnCode) {
		String obj = null;
		if(dataGetColumnByName(data, sourceColumnCode) != null) {
			obj = dataGetColumnByName(data, sourceColumnCode).getOgg();
		}else {
			for(ExtraColumn ex : exCols) {
				if(ex.getCalculatedColumnCode() != null && ex.getCalculatedColumnCode().equals(sourceColumnCode)) {
					obj = ex.getObject();
				}
			}
		}
		return obj;
	}
	
	public static String extractInputData(ExtraColumn extraColumn, String resolvedObject, List<ExtraColumn> extraColumns, TelbetixDataStructure data) {
		String inputData = null;
		// resolvedObject must not be null; an empty object, or codes that are empty or blank, give
		// null.
		if(!resolvedObject.isEmpty()) {
			StringJoiner codeJoiner = extractInputData(extraColumn.getSourceColumn(), extraColumns, data);
			if(!codeJoiner.toString().trim().isEmpty()) {
				inputData = codeJoiner.toString();
			}
		}
		return inputData;
	}
	
	/**
	 * Values come from the first extra column whose calculated code equals the name, read from its
	 * own data's columnToAdd, so each column checked must already have a calculated code. Only if
	 * that yields nothing is the data's own column used; if neither exists the joiner stays empty.
	 * Codes A, B, A give 'A|B'.
	 */
	private static StringJoiner extractInputData(String columnName, List<ExtraColumn> extraColumns, TelbetixDataStructure data) {
		StringJoiner codeJoiner = new StringJoiner("|");
		if(!columnName.isEmpty()) {
			List<TelbetixObject> objs = new ArrayList<>();
			
			if(extraColumns != null && extraColumns.size()>0) {
				for(ExtraColumn exc:extraColumns) {
					if(exc.getCalculatedColumnCode().equals(columnName)) {
						objs = exc.getData().getColumnValues(exc.getColumnToAdd());
						break;
					}
				}
			}
			if((objs.size() <= 0) && (dataGetColumnByName(data, columnName) != null)) {
				objs = dataGetColumnValues(data, columnName);
			}
			// Codes are joined with "|" after distinct(), which relies on TelbetixObject equality.
			// Null entries are dropped.
			objs.stream().distinct().filter(so -> so != null).forEach(so -> codeJoiner.add(so.getCodice()));
		}
		return codeJoiner;
	}
	
	public static String extractInputDataOnlyOfRequestedObject(ExtraColumn extraColumn, String requestedObject, String relatedObjectColumn, List<ExtraColumn> extraColumns, TelbetixDataStructure data) {
		String inputData = null;
		if(!requestedObject.isEmpty()) {
			StringJoiner codeJoiner = extractInputDataOnlyOfRequestedObject(extraColumn.getSourceColumn(), requestedObject, relatedObjectColumn, extraColumns, data);
			if(!codeJoiner.toString().trim().isEmpty()) {
				inputData = codeJoiner.toString();
			}
		}
		return inputData;
	}
	
	private static StringJoiner extractInputDataOnlyOfRequestedObject(String columnName, String requestedObject, String relatedObjectColumn, List<ExtraColumn> extraColumns, TelbetixDataStructure data) {
		StringJoiner codeJoiner = new StringJoiner("|");
		if(!columnName.isEmpty()) {
			List<TelbetixObject> objs = new ArrayList<>();
			List<TelbetixObject> relatedObjs = new ArrayList<>();
			
			// Extra columns are not consulted here; both columns are read from the data itself.
			// E.g. source codes A, B, C with related codes X, Y, X and requested X give 'A|C'.
			if((objs.size() <= 0) && (dataGetColumnByName(data, columnName) != null)) {
				objs = dataGetColumnValues(data, columnName);
			}
			if((relatedObjs.size() <= 0) && (dataGetColumnByName(data, relatedObjectColumn) != null)) {
				relatedObjs = dataGetColumnValues(data, relatedObjectColumn);				
			}
			List<TelbetixObject> filteredObjs = new ArrayList<>();
			// Rows pair by index: row i of the source column is kept only when row i of the
			// related column has the requested code. Without a related column no row is kept.
			for(int i=0; i < objs.size() && i < relatedObjs.size(); i++) {
				if(requestedObject.equals(relatedObjs.get(i).getCodice())) {
					filteredObjs.add(objs.get(i));
				}
			}
			filteredObjs.stream().distinct().filter(so -> so != null).forEach(so -> codeJoiner.add(so.getCodice()));
		}
		return codeJoiner;
	}
	
	/**
	 * Returns null when no codes are found. If the object resolves to text, codes come from the
	 * source column; otherwise only rows whose related column holds the requested object
	 * contribute.
	 */
	public static String buildExtraColumnFUN(ExtraColumn extraColumn, String templateFUN, List<ExtraColumn> extraColumns, TelbetixDataStructure data) {
		String fun = null;
		
		
		String resolvedObject = ExtraColumnsBuilder.resolveObject(data, extraColumn.getObject(), extraColumns);
		if(!StringUtils.isEmpty(resolvedObject)) {
			String inputData = ExtraColumnsBuilder.extractInputData(extraColumn, resolvedObject, extraColumns, data);

			if(inputData != null && !inputData.isEmpty()) {
				String obj = extraColumn.getObject();
				// A resolved value that differs only in case keeps the original spelling.
				if(!resolvedObject.equalsIgnoreCase(obj)) {
					obj = resolvedObject;
				}
				// Arguments fill {0} object, {1} param type, {2} requested object, {3} and {5}
				// attribute, {4} source column, {6} the joined codes; MessageFormat treats single
				// quotes in the template as quoting.
				fun = MessageFormat.format(
						templateFUN,
						obj,
						extraColumn.getParamType(),
						extraColumn.getRequestedObject(),
						extraColumn.getAttribute().orElse(""),
						extraColumn.getSourceColumn(),
						extraColumn.getAttribute().orElse(""),
						inputData);
			}
		}else {
			String requestedObject = null;
			String paramType = null;
			String attribute = extraColumn.getAttribute().orElse("");
			// For DEC, D_C and C_D the attribute names the requested object and the param type is
			// '**'.
			if("DEC".equals(extraColumn.getRequestedObject()) || "D_C".equals(extraColumn.getRequestedObject()) || "C_D".equals(extraColumn.getRequestedObject())) {
				requestedObject = attribute;
				paramType = "**";
			}else {
				requestedObject = extraColumn.getRequestedObject();
				paramType = extraColumn.getParamType();
			}

			// Every occurrence of the requested object is removed, e.g. attribute 'XY' with 'X'
			// gives 'Y'; in the three cases above the attribute becomes empty.
			attribute = attribute.replace(requestedObject, "");

			String relatedObjectColumn = ExtraColumnsBuilder.relatedObjectColumn(extraColumn);
			String inputData = ExtraColumnsBuilder.extractInputDataOnlyOfRequestedObject(extraColumn, requestedObject, relatedObjectColumn, extraColumns, data);
			if(inputData != null && !inputData.isEmpty()) {
				fun = MessageFormat.format(
						templateFUN,
						requestedObject,
						paramType,
						extraColumn.getRequestedObject(),
						attribute,
						extraColumn.getSourceColumn(),
						attribute,
						inputData);
			}
		}
		return fun;
	}
	
	/**
	 * This function binds an object with a specific column of the extracted data
	 * @param data
	 * @param object
	 * @param extraColumns
	 * @return The object binded
	 */
	public static String resolveObject(TelbetixDataStructure data, String object, List<ExtraColumn> extraColumns) {
		String codes;
		String resObject;
		if(object == null || object.isEmpty()) {
			resObject = "";
		}else {
			resObject = object;
			// Only text before the first '|' is used, and each '[name]' becomes that column's
			// codes; more than one distinct code becomes empty, so '[C]' gives 'A' for codes A, A
			// but '' for A, B.
			if(resObject.contains("|")) {
				resObject = object.substring(0,resObject.indexOf("|"));
			}
			if(resObject.contains("[") && resObject.contains("]")) {
				// With null data the brackets stay; a ']' before the first '[' makes substring
				// throw.
				while(data != null && resObject.contains("[") && resObject.contains("]")) {
					String colname = resObject.substring(resObject.indexOf("[")+1, resObject.indexOf("]"));

					StringJoiner codeJoiner = ExtraColumnsBuilder.extractInputData(colname, extraColumns, data);

					codes = codeJoiner.toString().trim();

					if(codes.contains("|")) {
						codes = "";
					}
					resObject = resObject.replace("["+ colname +"]", codes);	
				}
			}
		}
		return resObject;
	}
	

	
	/**
	 * This function binds objects with specific columns of the extracted data
	 * @param data
	 * @param object
	 * @param extraColumns
	 * @return The objects binded
	 */
	public static String[] resolveObjects(TelbetixDataStructure data, String object, List<ExtraColumn> extraColumns) {
		// Resolves like resolveObject but keeps multi-valued codes and splits on '|', e.g. '[C]'
		// with codes A, B gives ['A', 'B']; a null or empty object gives one empty string.
		String resObject = "";
		String codes;
		if(!(object == null || object.isEmpty())) {
			resObject = object;
			if(resObject.contains("|")) {
				resObject = object.substring(0,resObject.indexOf("|"));
			}
			if(resObject.contains("[") && resObject.contains("]")) {
				while(data != null && resObject.contains("[") && resObject.contains("]")) {
					String colname = resObject.substring(resObject.indexOf("[")+1, resObject.indexOf("]"));

					StringJoiner codeJoiner = ExtraColumnsBuilder.extractInputData(colname, extraColumns, data);

					codes = codeJoiner.toString().trim();

					resObject = resObject.replace("["+ colname +"]", codes);	
				}
			}
		}
		return resObject.split("\\|");
	}
	
	/**
	 * Returns only the first bracketed name before any '|', e.g. '[C]|X' gives 'C', or null when
	 * the object is empty or has no brackets.
	 */
	public static String relatedObjectColumn(ExtraColumn ec) {
		String object = ec.getObject();
		String colname = null;
		String resObject = "";
		if(!(object == null || object.isEmpty())) {
			resObject = object;
			if(resObject.contains("|")) {
				resObject = object.substring(0,resObject.indexOf("|"));
			}
			if(resObject.contains("[") && resObject.contains("]")) {
					colname = resObject.substring(resObject.indexOf("[")+1, resObject.indexOf("]"));
			}
		}
		return colname;
	}
}

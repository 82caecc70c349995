/*
 * Turns a data structure into a JSON string by picking, from its runtime type, a converter that
 * builds a DTO, then serializing that DTO with one static JSON-B instance. Five types are handled:
 * tables, tree nodes, FBK data, TED data and input panel responses. Each call creates a new
 * converter of the matching kind.
 */
package it.zenviro.util;

import com.telbetix.service.dto.TelbetixDataStructureDTO;
import com.telbetix.service.dto.converter.FBK2DTOConverter;
import com.telbetix.service.dto.converter.InputPanelResponse2DTOConverter;
import com.telbetix.service.dto.converter.TelbetixTED2DTOConverter;
import com.telbetix.service.dto.converter.TelbetixTable2DTOConverter;
import com.telbetix.service.dto.converter.TelbetixTreeNode2DTOConverter;
import com.telbetix.service.dto.fbk.FBKDTO;
import com.telbetix.service.dto.inputpanel.InputPanelResponseDTO;
import com.telbetix.service.dto.table.TelbetixTableDTO;
import com.telbetix.service.dto.ted.TedDTO;
import com.telbetix.service.dto.tree.TelbetixTreeNodeDTO;

import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.fbk.FBKData;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.ted.TelbetixTED;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;

public class DataStructureJsonify {
	
	private static final Jsonb JSONB = JsonbBuilder.create();
	
	/**
	 * The checks run in order and the first matching instanceof wins, so an object that is an
	 * instance of more than one listed type takes the earliest branch.
	 */
	public static String toJSONString(TelbetixDataStructure data) { 
		if(data instanceof TelbetixTable) {
			return convertTelbetixTable((TelbetixTable)data);
		}
		else if(data instanceof TelbetixTreeNode) {
			return convertTelbetixTreeNode((TelbetixTreeNode)data);
		}
		else if(data instanceof FBKData) {
			return convertFBK((FBKData)data);
		}
		else if(data instanceof TelbetixTED) {
			return convertTED((TelbetixTED)data);
		}
		else if(data instanceof InputPanelResponse) {
			return convertInputPanelResponse((InputPanelResponse)data);
		}
		// Null and any type not listed above return an empty string rather than throwing or giving
		// JSON null.
		return "";
	}
	
	/**
	 * Every helper does the same two steps, convert to the matching DTO and pass it to toJSON; a
	 * further type needs both a helper and its own branch in toJSONString.
	 */
	private static String convertTelbetixTable(TelbetixTable t) {
		TelbetixTable2DTOConverter converter = new TelbetixTable2DTOConverter();
		TelbetixTableDTO dto = converter.convert(t);
		return toJSON(dto);
	}
	
	private static String convertTelbetixTreeNode(TelbetixTreeNode node) {
		TelbetixTreeNode2DTOConverter converter = new TelbetixTreeNode2DTOConverter();
		TelbetixTreeNodeDTO dto = converter.convert(node);
		return toJSON(dto);
	}
	
	private static String convertFBK(FBKData data) {
		FBK2DTOConverter converter = new FBK2DTOConverter();
		FBKDTO dto = converter.convert(data);
		return toJSON(dto);
	}
	
	private static String convertTED(TelbetixTED data) {
		TelbetixTED2DTOConverter converter = new TelbetixTED2DTOConverter();
		TedDTO dto = converter.convert(data);
		return toJSON(dto);
	}
	
	private static String toJSON(TelbetixDataStructureDTO dto) {
		// One shared Jsonb instance serves every conversion.
		return JSONB.toJson(dto);
	}
	
	private static String convertInputPanelResponse(InputPanelResponse response) {
		InputPanelResponse2DTOConverter converter = new InputPanelResponse2DTOConverter();
		InputPanelResponseDTO dto = converter.convert(response);
		return toJSON(dto);	
	}
}

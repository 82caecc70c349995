/*
 * Checks that converters rebuild an input panel reply after a round trip through its DTO and
 * JSON-B text, and an input field group after a round trip through its DTO, with values, setup,
 * table, messages and actions intact.
 */
package com.telbetix.service.dto.converter;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telbetix.service.dto.inputpanel.InputPanelResponseDTO;

import it.zenviro.transformer.layout.FUNToInputPanelLayouts;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.FUNToInputPanelUpdate;
import it.zenviro.transformer.smeupobj.input.GraphComp;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.smeupobj.input.Rule;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.table.form.InputPanelSetupResponse;

import java.util.List;
import java.util.stream.Collectors;

import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;

import org.junit.jupiter.api.Test;

class InputPanelResponse2DTOConverterTest {

	/**
	 * Renders each field as name=value so that two field lists compare by content and order.
	 */
	private static List<String> values(List<InputField> fields) {
		return fields.stream().map(f -> f.getName() + "=" + f.getValue()).collect(Collectors.toList());
	}

	@Test
	void responseIsRebuiltFromItsDTO() {
		InputPanelResponse original = new FUNToInputPanelUpdate(CONNECTION).transform(fun("F(INP;JA_00_30;UPDATE)"));
		InputPanelResponse2DTOConverter converter = new InputPanelResponse2DTOConverter();
		Jsonb jsonb = JsonbBuilder.create();
		// convert, toJson, fromJson and convertBack run in turn, so every DTO field must survive
		// JSON-B serialization in both directions.
		InputPanelResponse back = converter.convertBack(jsonb.fromJson(jsonb.toJson(converter.convert(original)), InputPanelResponseDTO.class));

		assertEquals("1", back.getUpdate());
		assertEquals(values(original.getUpdateResponse().getFields()), values(back.getUpdateResponse().getFields()));
		assertEquals("Credit exceeded", back.getUpdateResponse().getFields().get(0).getMessage().getMessage());
		assertEquals("F06", back.getUpdateResponse().getCommands().get(0).getTelbetixObject().getCodice());
		InputPanelSetupResponse setup = back.getSetupResponse();
		// Insert comes back false while check and auto insert come back true.
		assertEquals(List.of(false, true, true), List.of(setup.isInsert(), setup.isCheck(), setup.isAutoInsert()));
		// Delete comes back null rather than false.
		assertNull(setup.isDelete());
		assertEquals(Rule.RuleFunction.READONLY, setup.getRules().get("R1").getFunction());
		assertEquals(GraphComp.AML, setup.getFields().get("CLIENTE").getGraphComp());
		assertEquals("1", setup.getFields().get("CLIENTE").getObb());
		// The combo values of STATO keep their codes in order.
		assertEquals(List.of("A", "S"), setup.getComboFields().get("STATO").getComboValues().stream().map(TelbetixObject::getCodice).collect(Collectors.toList()));
		// Column names must match in number and order.
		assertEquals(original.getTable().getColumnNames(), back.getTable().getColumnNames());
		assertEquals("V2;STATO;A", back.getTable().getDataRow(0).get("STATO").getTelbetixObject().getCanonicalForm());
		assertEquals("Customer", back.getTable().getColumnByName("CLIENTE").getText());
		assertEquals("Updated", back.getMessages().get(0).getMessage());
		assertEquals("F(EXD;JA_00_30;NEXT)", back.getActions().get(0).getExec());
	}

	@Test
	void fieldGroupIsRebuiltFromItsDTO() {
		// The group is the content of the first child of the first node layout.
		InputFieldGroup group = new FUNToInputPanelLayouts(CONNECTION).transform("F(LAY;JA_00_31;INP)").getNodeLayouts().get(0)
				.getChildren().get(0).getContent();
		InputFieldGroup2DTOConverter converter = new InputFieldGroup2DTOConverter();
		// Only the DTO round trip is exercised here, without JSON.
		InputFieldGroup back = converter.convertBack(converter.convert(group));
		// Fields per column stays an Integer, so it compares equal to 2.
		assertEquals(List.of("MAIN", "Customer", 2, "top"), List.of(back.getName(), back.getTitle(), back.getFieldsPerCol(), back.getPosition()));
		assertEquals(List.of("CLIENTE", "DATA"), back.getFields().stream().map(InputField::getName).collect(Collectors.toList()));
		assertEquals(GraphComp.AML, back.getFields().get(0).getGraphComp());
	}
}

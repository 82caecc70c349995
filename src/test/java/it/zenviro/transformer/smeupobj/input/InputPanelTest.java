/*
 * Covers the input panel replies: init values, the setup of fields, combos, rules and commands,
 * updates merged into forms, and exit messages. Each transformer reads its reply through the
 * shared connection. An update is then applied with TelbetixFormUtils.completeForm to a
 * TelbetixFormTable built from the reply's table, a row index and the CONTEXT choices, so the form
 * has to exist before completeForm runs. When several rows are updated, findForm picks the form
 * that matches each response id.
 */
package it.zenviro.transformer.smeupobj.input;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.table.form.InputPanelSetupResponse;
import it.zenviro.transformer.table.form.MultiInputPanelResponse;
import it.zenviro.transformer.table.form.TelbetixForm;
import it.zenviro.transformer.table.form.TelbetixFormTable;
import it.zenviro.transformer.table.form.TelbetixFormUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class InputPanelTest {

	/** The caller's choices: every column a field, and fields that the setup leaves out are output only. */
	private static final InputDataContext CONTEXT = new InputDataContext() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean showOnlyVisibleColumns() {
			return false;
		}

		@Override
		public boolean isOnlySetupFields() {
			return true;
		}
	};

	private static List<String> values(List<InputField> fields) {
		// Renders each field as name=value so that whole lists can be compared in one assertion.
		return fields.stream().map(f -> f.getName() + "=" + f.getValue()).collect(Collectors.toList());
	}

	@Test
	void initGivesTheFieldValues() {
		InputPanelResponse init = new FUNToInputPanelInit(CONNECTION).transform(fun("F(INP;JA_00_30;INIT)"));
		// Fields come back in the order of the reply.
		assertEquals(List.of("CLIENTE=C001", "DATA=20260131"), values(init.getFields()));
		assertEquals("Customer blocked", init.getFields().get(0).getMessage().getMessage());
	}

	@Test
	void setupGivesFlagsFieldsCombosRulesAndCommands() {
		// The setup reply is reached through getSetupResponse on the transformed result.
		InputPanelSetupResponse setup = new FUNToInputPanelSetup(CONNECTION).transform(fun("F(INP;JA_00_30;SETUP)")).getSetupResponse();
		assertEquals(List.of(true, true, false), List.of(setup.isInsert(), setup.isUpdate(), setup.isDelete()));
		// isCheck is a Boolean that stays null here, and List.of cannot hold null, so it is
		// checked on its own.
		assertNull(setup.isCheck());
		assertEquals("M1", setup.getMdvStr());
		InputField cliente = setup.getFields().get("CLIENTE");
		assertEquals(List.of("B", GraphComp.AML, "10", "1", "2"), List.of(cliente.getIO(), cliente.getGraphComp(), cliente.getLength(), cliente.getRow(), cliente.getCol()));
		assertTrue(cliente.getTooltip());
		assertEquals("Pick a customer", cliente.getMessage().getMessage());
		// Only the CLIENTE setting becomes a setup field, because a Field inside a Line is taken
		// as a value.
		assertEquals(List.of("CLIENTE"), List.copyOf(setup.getFields().keySet()), "a Field inside a Line is a value, not a setting");
		assertEquals(List.of("A", "S"), setup.getComboFields().get("STATO").getComboValues().stream().map(TelbetixObject::getCodice).collect(Collectors.toList()));
		// A combo can list its values directly, as for STATO, or give a FUN, as for AGENTE.
		assertEquals("F(EXB;JA_00_32;AGENTS)", setup.getComboFields().get("AGENTE").getComboFun());
		assertEquals(Rule.RuleFunction.REQUIRED, setup.getRules().get("R1").getFunction());
		assertTrue(setup.isResetCommands());
		assertEquals("save", setup.getCommands().get(0).getIcon());
		// isHidden returns a Boolean, so it is compared with the FALSE object.
		assertEquals(Boolean.FALSE, setup.getCommands().get(0).isHidden());
	}

	@Test
	void updateCompletesTheFormOverItsTable() {
		InputPanelResponse update = new FUNToInputPanelUpdate(CONNECTION).transform(fun("F(INP;JA_00_30;UPDATE)"));
		assertEquals("1", update.getUpdate());
		// A message level of 0 in the reply is raised to 1.
		assertEquals(1, update.getMessages().get(0).getLivello(), "a level of 0 becomes 1");
		assertEquals("F(EXD;JA_00_30;NEXT)", update.getActions().get(0).getExec());

		// The form is built from row 0 of the update table. CONTEXT turns every column into a
		// field and makes the fields that the setup leaves out output only.
		TelbetixFormTable form = new TelbetixFormTable(update.getTable(), 0, CONTEXT);
		// A description is set first, so that the next step can show that a changed code clears
		// it.
		form.getInputFieldByName("CLIENTE").getTelbetixObject().setTesto("Acme");
		TelbetixFormUtils.completeForm(update, form, CONTEXT);

		InputField cliente = form.getInputFieldByName("CLIENTE");
		assertEquals("C002", cliente.getValue());
		// The new code reaches both the field and the form's row data.
		assertEquals("C002", form.getRows().get(0).get("CLIENTE").getTelbetixObject().getCodice());
		assertEquals("", cliente.getTelbetixObject().getTesto(), "a changed value drops the old description");
		assertEquals("Credit exceeded", cliente.getMessage().getMessage());
		assertEquals("1", cliente.getObb());
		assertEquals(GraphComp.CAL, form.getInputFieldByName("DATA").getGraphComp());
		// STATO is output only because CONTEXT's isOnlySetupFields returns true and the setup
		// leaves it out.
		assertEquals("O", form.getInputFieldByName("STATO").getIO(), "a visible field that the setup leaves out");
		assertEquals("H", form.getInputFieldByName("ID").getIO());
		// Combo values are built with V2 as the type and STATO as the parameter in front of each
		// code.
		assertEquals(List.of("V2;STATO;A", "V2;STATO;S"), form.getInputFieldByName("STATO").getComboValues().stream()
				.map(TelbetixObject::getCanonicalForm).collect(Collectors.toList()));
		assertEquals(List.of(false, true, true), List.of(form.insertEnabled(), form.checkEnabled(), form.isAutoInsert()));
		assertEquals(Rule.RuleFunction.READONLY, form.getRules().get("R1").getFunction());
		assertEquals("F06", form.getCommands().get(0).getTelbetixObject().getCodice());
		// The data row id is read from the table row at index 0, and here it is 7.
		assertEquals(7, form.getDataRowId());
		assertFalse(update.isReloadLayout());
	}

	@Test
	void updateOfSeveralRowsGoesToTheFormOfEachRow() {
		MultiInputPanelResponse rows = new FUNToInputPanelUpdate(CONNECTION).transformFromList(fun("F(INP;JA_00_30;ROWS)"));
		// One form is built for each table row, at indexes 0 and 1.
		List<TelbetixForm> forms = List.of(new TelbetixFormTable(rows.getTable(), 0, CONTEXT), new TelbetixFormTable(rows.getTable(), 1, CONTEXT));
		for (InputPanelResponse row : rows.getResponses()) {
			// findForm matches each row response to its form by id before completing it.
			TelbetixFormUtils.completeForm(row, TelbetixFormUtils.findForm(forms, row.getId()), CONTEXT);
		}
		assertEquals("5", forms.get(0).getInputFieldByName("QTA").getValue());
		assertEquals("900", forms.get(1).getInputFieldByName("QTA").getValue());
		// The message is attached to the field of the second row only.
		assertEquals("Quantity too high", forms.get(1).getInputFieldByName("QTA").getMessage().getMessage());
		assertEquals("Rows checked", rows.getMessages().get(0).getMessage());
		// Index 5 is past the last row, so the id is -1 and no exception is thrown.
		assertEquals(-1, new TelbetixFormTable(rows.getTable(), 5, CONTEXT).getDataRowId(), "no row at the index");
	}

	@Test
	void exitGivesMessagesAndActions() {
		// This transformer is built with no connection, so setConnection must be called before
		// transform.
		FUNToInputPanelExit exit = new FUNToInputPanelExit();
		exit.setConnection(CONNECTION);
		InputPanelResponse response = exit.transform(fun("F(INP;JA_00_30;EXIT)"));
		assertEquals("Saved", response.getMessages().get(0).getMessage());
		assertEquals("Refresh", response.getActions().get(0).getType());
		// An exit reply carries no field updates, so getFields is null rather than empty.
		assertNull(response.getUpdateResponse().getFields());
	}
}

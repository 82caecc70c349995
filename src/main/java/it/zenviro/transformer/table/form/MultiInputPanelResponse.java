package it.zenviro.transformer.table.form;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to an input panel over several rows: one response a row, each with its row id, and
 * the messages, actions and variables shared by all.
 */
public class MultiInputPanelResponse extends InputPanelResponse {

    private static final long serialVersionUID = 1L;

    private final List<InputPanelResponse> responses = new ArrayList<>();

    public void add(InputPanelResponse response) {
        responses.add(response);
    }

    /**
     * @return the responses of the rows, in document order
     */
    public List<InputPanelResponse> getResponses() {
        return responses;
    }
}
